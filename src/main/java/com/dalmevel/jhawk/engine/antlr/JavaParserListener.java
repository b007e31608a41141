package com.dalmevel.jhawk.engine.antlr;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link JavaParser}.
 */
public interface JavaParserListener extends ParseTreeListener {

    /**
     * Enter a parse tree produced by {@link JavaParser#compilationUnit}.
     *
     * @param ctx the parse tree
     */
    void enterCompilationUnit(JavaParser.CompilationUnitContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#compilationUnit}.
     *
     * @param ctx the parse tree
     */
    void exitCompilationUnit(JavaParser.CompilationUnitContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#packageDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterPackageDeclaration(JavaParser.PackageDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#packageDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitPackageDeclaration(JavaParser.PackageDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmPackageName}.
     *
     * @param ctx the parse tree
     */
    void exitVmPackageName(JavaParser.VmPackageNameContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmPackageName}.
     *
     * @param ctx the parse tree
     */
    void enterVmPackageName(JavaParser.VmPackageNameContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#importDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterImportDeclaration(JavaParser.ImportDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#importDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitImportDeclaration(JavaParser.ImportDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmImportName}.
     *
     * @param ctx the parse tree
     */
    void exitVmImportName(JavaParser.VmImportNameContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmImportName}.
     *
     * @param ctx the parse tree
     */
    void enterVmImportName(JavaParser.VmImportNameContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#typeDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterTypeDeclaration(JavaParser.TypeDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#typeDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitTypeDeclaration(JavaParser.TypeDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#modifier}.
     *
     * @param ctx the parse tree
     */
    void exitModifier(JavaParser.ModifierContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#modifier}.
     *
     * @param ctx the parse tree
     */
    void enterModifier(JavaParser.ModifierContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#classOrInterfaceModifier}.
     *
     * @param ctx the parse tree
     */
    void enterClassOrInterfaceModifier(JavaParser.ClassOrInterfaceModifierContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#classOrInterfaceModifier}.
     *
     * @param ctx the parse tree
     */
    void exitClassOrInterfaceModifier(JavaParser.ClassOrInterfaceModifierContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#variableModifier}.
     *
     * @param ctx the parse tree
     */
    void enterVariableModifier(JavaParser.VariableModifierContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#variableModifier}.
     *
     * @param ctx the parse tree
     */
    void exitVariableModifier(JavaParser.VariableModifierContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#classDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterClassDeclaration(JavaParser.ClassDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#classDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitClassDeclaration(JavaParser.ClassDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmClassName}.
     *
     * @param ctx the parse tree
     */
    void enterVmClassName(JavaParser.VmClassNameContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmClassName}.
     *
     * @param ctx the parse tree
     */
    void exitVmClassName(JavaParser.VmClassNameContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmExtendedType}.
     *
     * @param ctx the parse tree
     */
    void enterVmExtendedType(JavaParser.VmExtendedTypeContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmExtendedType}.
     *
     * @param ctx the parse tree
     */
    void exitVmExtendedType(JavaParser.VmExtendedTypeContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmImplementedTypes}.
     *
     * @param ctx the parse tree
     */
    void exitVmImplementedTypes(JavaParser.VmImplementedTypesContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmImplementedTypes}.
     *
     * @param ctx the parse tree
     */
    void enterVmImplementedTypes(JavaParser.VmImplementedTypesContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmVariableIdentifier}.
     *
     * @param ctx the parse tree
     */
    void enterVmVariableIdentifier(JavaParser.VmVariableIdentifierContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmVariableIdentifier}.
     *
     * @param ctx the parse tree
     */
    void exitVmVariableIdentifier(JavaParser.VmVariableIdentifierContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmVariableIdentifierMayBeClass}.
     *
     * @param ctx the parse tree
     */
    void exitVmVariableIdentifierMayBeClass(JavaParser.VmVariableIdentifierMayBeClassContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmVariableIdentifierMayBeClass}.
     *
     * @param ctx the parse tree
     */
    void enterVmVariableIdentifierMayBeClass(JavaParser.VmVariableIdentifierMayBeClassContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#typeParameters}.
     *
     * @param ctx the parse tree
     */
    void enterTypeParameters(JavaParser.TypeParametersContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#typeParameters}.
     *
     * @param ctx the parse tree
     */
    void exitTypeParameters(JavaParser.TypeParametersContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#typeParameter}.
     *
     * @param ctx the parse tree
     */
    void exitTypeParameter(JavaParser.TypeParameterContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#typeParameter}.
     *
     * @param ctx the parse tree
     */
    void enterTypeParameter(JavaParser.TypeParameterContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#typeParameterModifier}.
     *
     * @param ctx the parse tree
     */
    void enterTypeParameterModifier(JavaParser.TypeParameterModifierContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#typeParameterModifier}.
     *
     * @param ctx the parse tree
     */
    void exitTypeParameterModifier(JavaParser.TypeParameterModifierContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#typeBound}.
     *
     * @param ctx the parse tree
     */
    void exitTypeBound(JavaParser.TypeBoundContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#typeBound}.
     *
     * @param ctx the parse tree
     */
    void enterTypeBound(JavaParser.TypeBoundContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmEnumIdentifier}.
     *
     * @param ctx the parse tree
     */
    void enterVmEnumIdentifier(JavaParser.VmEnumIdentifierContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmEnumIdentifier}.
     *
     * @param ctx the parse tree
     */
    void exitVmEnumIdentifier(JavaParser.VmEnumIdentifierContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmEnumConstantIdentifier}.
     *
     * @param ctx the parse tree
     */
    void enterVmEnumConstantIdentifier(JavaParser.VmEnumConstantIdentifierContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmEnumConstantIdentifier}.
     *
     * @param ctx the parse tree
     */
    void exitVmEnumConstantIdentifier(JavaParser.VmEnumConstantIdentifierContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#enumDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterEnumDeclaration(JavaParser.EnumDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#enumDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitEnumDeclaration(JavaParser.EnumDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#enumConstants}.
     *
     * @param ctx the parse tree
     */
    void exitEnumConstants(JavaParser.EnumConstantsContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#enumConstants}.
     *
     * @param ctx the parse tree
     */
    void enterEnumConstants(JavaParser.EnumConstantsContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#enumConstant}.
     *
     * @param ctx the parse tree
     */
    void enterEnumConstant(JavaParser.EnumConstantContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#enumConstant}.
     *
     * @param ctx the parse tree
     */
    void exitEnumConstant(JavaParser.EnumConstantContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#enumBodyDeclarations}.
     *
     * @param ctx the parse tree
     */
    void enterEnumBodyDeclarations(JavaParser.EnumBodyDeclarationsContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#enumBodyDeclarations}.
     *
     * @param ctx the parse tree
     */
    void exitEnumBodyDeclarations(JavaParser.EnumBodyDeclarationsContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#interfaceDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterInterfaceDeclaration(JavaParser.InterfaceDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#interfaceDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitInterfaceDeclaration(JavaParser.InterfaceDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmInterfaceName}.
     *
     * @param ctx the parse tree
     */
    void enterVmInterfaceName(JavaParser.VmInterfaceNameContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmInterfaceName}.
     *
     * @param ctx the parse tree
     */
    void exitVmInterfaceName(JavaParser.VmInterfaceNameContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#typeList}.
     *
     * @param ctx the parse tree
     */
    void enterTypeList(JavaParser.TypeListContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#typeList}.
     *
     * @param ctx the parse tree
     */
    void exitTypeList(JavaParser.TypeListContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmExtendedTypeList}.
     *
     * @param ctx the parse tree
     */
    void exitVmExtendedTypeList(JavaParser.VmExtendedTypeListContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmExtendedTypeList}.
     *
     * @param ctx the parse tree
     */
    void enterVmExtendedTypeList(JavaParser.VmExtendedTypeListContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmClassOrInterfaceBodyEnd}.
     *
     * @param ctx the parse tree
     */
    void enterVmClassOrInterfaceBodyEnd(JavaParser.VmClassOrInterfaceBodyEndContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmClassOrInterfaceBodyEnd}.
     *
     * @param ctx the parse tree
     */
    void exitVmClassOrInterfaceBodyEnd(JavaParser.VmClassOrInterfaceBodyEndContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmEnumBodyEnd}.
     *
     * @param ctx the parse tree
     */
    void enterVmEnumBodyEnd(JavaParser.VmEnumBodyEndContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmEnumBodyEnd}.
     *
     * @param ctx the parse tree
     */
    void exitVmEnumBodyEnd(JavaParser.VmEnumBodyEndContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmStaticBlockEnd}.
     *
     * @param ctx the parse tree
     */
    void enterVmStaticBlockEnd(JavaParser.VmStaticBlockEndContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmStaticBlockEnd}.
     *
     * @param ctx the parse tree
     */
    void exitVmStaticBlockEnd(JavaParser.VmStaticBlockEndContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmStaticBlockStart}.
     *
     * @param ctx the parse tree
     */
    void exitVmStaticBlockStart(JavaParser.VmStaticBlockStartContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmStaticBlockStart}.
     *
     * @param ctx the parse tree
     */
    void enterVmStaticBlockStart(JavaParser.VmStaticBlockStartContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#classBody}.
     *
     * @param ctx the parse tree
     */
    void enterClassBody(JavaParser.ClassBodyContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#classBody}.
     *
     * @param ctx the parse tree
     */
    void exitClassBody(JavaParser.ClassBodyContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#interfaceBody}.
     *
     * @param ctx the parse tree
     */
    void enterInterfaceBody(JavaParser.InterfaceBodyContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#interfaceBody}.
     *
     * @param ctx the parse tree
     */
    void exitInterfaceBody(JavaParser.InterfaceBodyContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#classBodyDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterClassBodyDeclaration(JavaParser.ClassBodyDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#classBodyDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitClassBodyDeclaration(JavaParser.ClassBodyDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#memberDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitMemberDeclaration(JavaParser.MemberDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#memberDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterMemberDeclaration(JavaParser.MemberDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#methodDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterMethodDeclaration(JavaParser.MethodDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#methodDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitMethodDeclaration(JavaParser.MethodDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmEnumMethodDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterVmEnumMethodDeclaration(JavaParser.VmEnumMethodDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmEnumMethodDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitVmEnumMethodDeclaration(JavaParser.VmEnumMethodDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmMethodIdentifier}.
     *
     * @param ctx the parse tree
     */
    void exitVmMethodIdentifier(JavaParser.VmMethodIdentifierContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmMethodIdentifier}.
     *
     * @param ctx the parse tree
     */
    void enterVmMethodIdentifier(JavaParser.VmMethodIdentifierContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmMethodFormalParameters}.
     *
     * @param ctx the parse tree
     */
    void exitVmMethodFormalParameters(JavaParser.VmMethodFormalParametersContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmMethodFormalParameters}.
     *
     * @param ctx the parse tree
     */
    void enterVmMethodFormalParameters(JavaParser.VmMethodFormalParametersContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmMethodReturnType}.
     *
     * @param ctx the parse tree
     */
    void enterVmMethodReturnType(JavaParser.VmMethodReturnTypeContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmMethodReturnType}.
     *
     * @param ctx the parse tree
     */
    void exitVmMethodReturnType(JavaParser.VmMethodReturnTypeContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmMethodExceptionsThrown}.
     *
     * @param ctx the parse tree
     */
    void exitVmMethodExceptionsThrown(JavaParser.VmMethodExceptionsThrownContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmMethodExceptionsThrown}.
     *
     * @param ctx the parse tree
     */
    void enterVmMethodExceptionsThrown(JavaParser.VmMethodExceptionsThrownContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#genericMethodDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterGenericMethodDeclaration(JavaParser.GenericMethodDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#genericMethodDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitGenericMethodDeclaration(JavaParser.GenericMethodDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#constructorDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterConstructorDeclaration(JavaParser.ConstructorDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#constructorDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitConstructorDeclaration(JavaParser.ConstructorDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmConstructorIdentifier}.
     *
     * @param ctx the parse tree
     */
    void enterVmConstructorIdentifier(JavaParser.VmConstructorIdentifierContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmConstructorIdentifier}.
     *
     * @param ctx the parse tree
     */
    void exitVmConstructorIdentifier(JavaParser.VmConstructorIdentifierContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmConstructorFormalParameters}.
     *
     * @param ctx the parse tree
     */
    void exitVmConstructorFormalParameters(JavaParser.VmConstructorFormalParametersContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmConstructorFormalParameters}.
     *
     * @param ctx the parse tree
     */
    void enterVmConstructorFormalParameters(JavaParser.VmConstructorFormalParametersContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmConstructorExceptionsThrown}.
     *
     * @param ctx the parse tree
     */
    void exitVmConstructorExceptionsThrown(JavaParser.VmConstructorExceptionsThrownContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmConstructorExceptionsThrown}.
     *
     * @param ctx the parse tree
     */
    void enterVmConstructorExceptionsThrown(JavaParser.VmConstructorExceptionsThrownContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmCastType}.
     *
     * @param ctx the parse tree
     */
    void exitVmCastType(JavaParser.VmCastTypeContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmCastType}.
     *
     * @param ctx the parse tree
     */
    void enterVmCastType(JavaParser.VmCastTypeContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#genericConstructorDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitGenericConstructorDeclaration(JavaParser.GenericConstructorDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#genericConstructorDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterGenericConstructorDeclaration(JavaParser.GenericConstructorDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#fieldDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterFieldDeclaration(JavaParser.FieldDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#fieldDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitFieldDeclaration(JavaParser.FieldDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#interfaceBodyDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitInterfaceBodyDeclaration(JavaParser.InterfaceBodyDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#interfaceBodyDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterInterfaceBodyDeclaration(JavaParser.InterfaceBodyDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#interfaceMemberDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitInterfaceMemberDeclaration(JavaParser.InterfaceMemberDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#interfaceMemberDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterInterfaceMemberDeclaration(JavaParser.InterfaceMemberDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#constDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterConstDeclaration(JavaParser.ConstDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#constDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitConstDeclaration(JavaParser.ConstDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#constantDeclarator}.
     *
     * @param ctx the parse tree
     */
    void exitConstantDeclarator(JavaParser.ConstantDeclaratorContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#constantDeclarator}.
     *
     * @param ctx the parse tree
     */
    void enterConstantDeclarator(JavaParser.ConstantDeclaratorContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#interfaceMethodDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitInterfaceMethodDeclaration(JavaParser.InterfaceMethodDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#interfaceMethodDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterInterfaceMethodDeclaration(JavaParser.InterfaceMethodDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#genericInterfaceMethodDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterGenericInterfaceMethodDeclaration(JavaParser.GenericInterfaceMethodDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#genericInterfaceMethodDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitGenericInterfaceMethodDeclaration(JavaParser.GenericInterfaceMethodDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#variableDeclarators}.
     *
     * @param ctx the parse tree
     */
    void exitVariableDeclarators(JavaParser.VariableDeclaratorsContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#variableDeclarators}.
     *
     * @param ctx the parse tree
     */
    void enterVariableDeclarators(JavaParser.VariableDeclaratorsContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#variableDeclarator}.
     *
     * @param ctx the parse tree
     */
    void exitVariableDeclarator(JavaParser.VariableDeclaratorContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#variableDeclarator}.
     *
     * @param ctx the parse tree
     */
    void enterVariableDeclarator(JavaParser.VariableDeclaratorContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#variableDeclaratorId}.
     *
     * @param ctx the parse tree
     */
    void enterVariableDeclaratorId(JavaParser.VariableDeclaratorIdContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#variableDeclaratorId}.
     *
     * @param ctx the parse tree
     */
    void exitVariableDeclaratorId(JavaParser.VariableDeclaratorIdContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#variableInitializer}.
     *
     * @param ctx the parse tree
     */
    void enterVariableInitializer(JavaParser.VariableInitializerContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#variableInitializer}.
     *
     * @param ctx the parse tree
     */
    void exitVariableInitializer(JavaParser.VariableInitializerContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#arrayInitializer}.
     *
     * @param ctx the parse tree
     */
    void enterArrayInitializer(JavaParser.ArrayInitializerContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#arrayInitializer}.
     *
     * @param ctx the parse tree
     */
    void exitArrayInitializer(JavaParser.ArrayInitializerContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#enumConstantName}.
     *
     * @param ctx the parse tree
     */
    void enterEnumConstantName(JavaParser.EnumConstantNameContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#enumConstantName}.
     *
     * @param ctx the parse tree
     */
    void exitEnumConstantName(JavaParser.EnumConstantNameContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#type}.
     *
     * @param ctx the parse tree
     */
    void enterType(JavaParser.TypeContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#type}.
     *
     * @param ctx the parse tree
     */
    void exitType(JavaParser.TypeContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#classOrInterfaceType}.
     *
     * @param ctx the parse tree
     */
    void enterClassOrInterfaceType(JavaParser.ClassOrInterfaceTypeContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#classOrInterfaceType}.
     *
     * @param ctx the parse tree
     */
    void exitClassOrInterfaceType(JavaParser.ClassOrInterfaceTypeContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#primitiveType}.
     *
     * @param ctx the parse tree
     */
    void exitPrimitiveType(JavaParser.PrimitiveTypeContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#primitiveType}.
     *
     * @param ctx the parse tree
     */
    void enterPrimitiveType(JavaParser.PrimitiveTypeContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#typeArguments}.
     *
     * @param ctx the parse tree
     */
    void exitTypeArguments(JavaParser.TypeArgumentsContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#typeArguments}.
     *
     * @param ctx the parse tree
     */
    void enterTypeArguments(JavaParser.TypeArgumentsContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#typeArgument}.
     *
     * @param ctx the parse tree
     */
    void enterTypeArgument(JavaParser.TypeArgumentContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#typeArgument}.
     *
     * @param ctx the parse tree
     */
    void exitTypeArgument(JavaParser.TypeArgumentContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#qualifiedNameList}.
     *
     * @param ctx the parse tree
     */
    void enterQualifiedNameList(JavaParser.QualifiedNameListContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#qualifiedNameList}.
     *
     * @param ctx the parse tree
     */
    void exitQualifiedNameList(JavaParser.QualifiedNameListContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#formalParameters}.
     *
     * @param ctx the parse tree
     */
    void enterFormalParameters(JavaParser.FormalParametersContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#formalParameters}.
     *
     * @param ctx the parse tree
     */
    void exitFormalParameters(JavaParser.FormalParametersContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#formalParameterList}.
     *
     * @param ctx the parse tree
     */
    void exitFormalParameterList(JavaParser.FormalParameterListContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#formalParameterList}.
     *
     * @param ctx the parse tree
     */
    void enterFormalParameterList(JavaParser.FormalParameterListContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#formalParameter}.
     *
     * @param ctx the parse tree
     */
    void enterFormalParameter(JavaParser.FormalParameterContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#formalParameter}.
     *
     * @param ctx the parse tree
     */
    void exitFormalParameter(JavaParser.FormalParameterContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#lastFormalParameter}.
     *
     * @param ctx the parse tree
     */
    void exitLastFormalParameter(JavaParser.LastFormalParameterContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#lastFormalParameter}.
     *
     * @param ctx the parse tree
     */
    void enterLastFormalParameter(JavaParser.LastFormalParameterContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#methodReference}.
     *
     * @param ctx the parse tree
     */
    void enterMethodReference(JavaParser.MethodReferenceContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#methodReference}.
     *
     * @param ctx the parse tree
     */
    void exitMethodReference(JavaParser.MethodReferenceContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#methodReference_lf_primary}.
     *
     * @param ctx the parse tree
     */
    void exitMethodReferenceLfPrimary(JavaParser.MethodReference_lf_primaryContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#methodReference_lf_primary}.
     *
     * @param ctx the parse tree
     */
    void enterMethodReferenceLfPrimary(JavaParser.MethodReference_lf_primaryContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#methodReference_lfno_primary}.
     *
     * @param ctx the parse tree
     */
    void enterMethodReferenceLfnoPrimary(JavaParser.MethodReference_lfno_primaryContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#methodReference_lfno_primary}.
     *
     * @param ctx the parse tree
     */
    void exitMethodReferenceLfnoPrimary(JavaParser.MethodReference_lfno_primaryContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#methodBody}.
     *
     * @param ctx the parse tree
     */
    void enterMethodBody(JavaParser.MethodBodyContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#methodBody}.
     *
     * @param ctx the parse tree
     */
    void exitMethodBody(JavaParser.MethodBodyContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#constructorBody}.
     *
     * @param ctx the parse tree
     */
    void enterConstructorBody(JavaParser.ConstructorBodyContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#constructorBody}.
     *
     * @param ctx the parse tree
     */
    void exitConstructorBody(JavaParser.ConstructorBodyContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#qualifiedName}.
     *
     * @param ctx the parse tree
     */
    void exitQualifiedName(JavaParser.QualifiedNameContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#qualifiedName}.
     *
     * @param ctx the parse tree
     */
    void enterQualifiedName(JavaParser.QualifiedNameContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#literal}.
     *
     * @param ctx the parse tree
     */
    void exitLiteral(JavaParser.LiteralContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#literal}.
     *
     * @param ctx the parse tree
     */
    void enterLiteral(JavaParser.LiteralContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#annotation}.
     *
     * @param ctx the parse tree
     */
    void exitAnnotation(JavaParser.AnnotationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#annotation}.
     *
     * @param ctx the parse tree
     */
    void enterAnnotation(JavaParser.AnnotationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#annotationName}.
     *
     * @param ctx the parse tree
     */
    void enterAnnotationName(JavaParser.AnnotationNameContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#annotationName}.
     *
     * @param ctx the parse tree
     */
    void exitAnnotationName(JavaParser.AnnotationNameContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#elementValuePairs}.
     *
     * @param ctx the parse tree
     */
    void exitElementValuePairs(JavaParser.ElementValuePairsContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#elementValuePairs}.
     *
     * @param ctx the parse tree
     */
    void enterElementValuePairs(JavaParser.ElementValuePairsContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#elementValuePair}.
     *
     * @param ctx the parse tree
     */
    void enterElementValuePair(JavaParser.ElementValuePairContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#elementValuePair}.
     *
     * @param ctx the parse tree
     */
    void exitElementValuePair(JavaParser.ElementValuePairContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#elementValue}.
     *
     * @param ctx the parse tree
     */
    void exitElementValue(JavaParser.ElementValueContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#elementValue}.
     *
     * @param ctx the parse tree
     */
    void enterElementValue(JavaParser.ElementValueContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#elementValueArrayInitializer}.
     *
     * @param ctx the parse tree
     */
    void exitElementValueArrayInitializer(JavaParser.ElementValueArrayInitializerContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#elementValueArrayInitializer}.
     *
     * @param ctx the parse tree
     */
    void enterElementValueArrayInitializer(JavaParser.ElementValueArrayInitializerContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#annotationTypeDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitAnnotationTypeDeclaration(JavaParser.AnnotationTypeDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#annotationTypeDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterAnnotationTypeDeclaration(JavaParser.AnnotationTypeDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#annotationTypeBody}.
     *
     * @param ctx the parse tree
     */
    void enterAnnotationTypeBody(JavaParser.AnnotationTypeBodyContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#annotationTypeBody}.
     *
     * @param ctx the parse tree
     */
    void exitAnnotationTypeBody(JavaParser.AnnotationTypeBodyContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#annotationTypeElementDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitAnnotationTypeElementDeclaration(JavaParser.AnnotationTypeElementDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#annotationTypeElementDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterAnnotationTypeElementDeclaration(JavaParser.AnnotationTypeElementDeclarationContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#annotationTypeElementRest}.
     *
     * @param ctx the parse tree
     */
    void exitAnnotationTypeElementRest(JavaParser.AnnotationTypeElementRestContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#annotationTypeElementRest}.
     *
     * @param ctx the parse tree
     */
    void enterAnnotationTypeElementRest(JavaParser.AnnotationTypeElementRestContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#annotationMethodOrConstantRest}.
     *
     * @param ctx the parse tree
     */
    void exitAnnotationMethodOrConstantRest(JavaParser.AnnotationMethodOrConstantRestContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#annotationMethodOrConstantRest}.
     *
     * @param ctx the parse tree
     */
    void enterAnnotationMethodOrConstantRest(JavaParser.AnnotationMethodOrConstantRestContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#annotationMethodRest}.
     *
     * @param ctx the parse tree
     */
    void enterAnnotationMethodRest(JavaParser.AnnotationMethodRestContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#annotationMethodRest}.
     *
     * @param ctx the parse tree
     */
    void exitAnnotationMethodRest(JavaParser.AnnotationMethodRestContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#annotationConstantRest}.
     *
     * @param ctx the parse tree
     */
    void exitAnnotationConstantRest(JavaParser.AnnotationConstantRestContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#annotationConstantRest}.
     *
     * @param ctx the parse tree
     */
    void enterAnnotationConstantRest(JavaParser.AnnotationConstantRestContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#defaultValue}.
     *
     * @param ctx the parse tree
     */
    void enterDefaultValue(JavaParser.DefaultValueContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#defaultValue}.
     *
     * @param ctx the parse tree
     */
    void exitDefaultValue(JavaParser.DefaultValueContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#block}.
     *
     * @param ctx the parse tree
     */
    void exitBlock(JavaParser.BlockContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#block}.
     *
     * @param ctx the parse tree
     */
    void enterBlock(JavaParser.BlockContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#blockStatement}.
     *
     * @param ctx the parse tree
     */
    void enterBlockStatement(JavaParser.BlockStatementContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#blockStatement}.
     *
     * @param ctx the parse tree
     */
    void exitBlockStatement(JavaParser.BlockStatementContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#localVariableDeclarationStatement}.
     *
     * @param ctx the parse tree
     */
    void enterLocalVariableDeclarationStatement(JavaParser.LocalVariableDeclarationStatementContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#localVariableDeclarationStatement}.
     *
     * @param ctx the parse tree
     */
    void exitLocalVariableDeclarationStatement(JavaParser.LocalVariableDeclarationStatementContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#localVariableDeclaration}.
     *
     * @param ctx the parse tree
     */
    void exitLocalVariableDeclaration(JavaParser.LocalVariableDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#localVariableDeclaration}.
     *
     * @param ctx the parse tree
     */
    void enterLocalVariableDeclaration(JavaParser.LocalVariableDeclarationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#statement}.
     *
     * @param ctx the parse tree
     */
    void enterStatement(JavaParser.StatementContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#statement}.
     *
     * @param ctx the parse tree
     */
    void exitStatement(JavaParser.StatementContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#catchClause}.
     *
     * @param ctx the parse tree
     */
    void exitCatchClause(JavaParser.CatchClauseContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#catchClause}.
     *
     * @param ctx the parse tree
     */
    void enterCatchClause(JavaParser.CatchClauseContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#catchType}.
     *
     * @param ctx the parse tree
     */
    void enterCatchType(JavaParser.CatchTypeContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#catchType}.
     *
     * @param ctx the parse tree
     */
    void exitCatchType(JavaParser.CatchTypeContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#finallyBlock}.
     *
     * @param ctx the parse tree
     */
    void exitFinallyBlock(JavaParser.FinallyBlockContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#finallyBlock}.
     *
     * @param ctx the parse tree
     */
    void enterFinallyBlock(JavaParser.FinallyBlockContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#resourceSpecification}.
     *
     * @param ctx the parse tree
     */
    void exitResourceSpecification(JavaParser.ResourceSpecificationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#resourceSpecification}.
     *
     * @param ctx the parse tree
     */
    void enterResourceSpecification(JavaParser.ResourceSpecificationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#resources}.
     *
     * @param ctx the parse tree
     */
    void enterResources(JavaParser.ResourcesContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#resources}.
     *
     * @param ctx the parse tree
     */
    void exitResources(JavaParser.ResourcesContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#resource}.
     *
     * @param ctx the parse tree
     */
    void enterResource(JavaParser.ResourceContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#resource}.
     *
     * @param ctx the parse tree
     */
    void exitResource(JavaParser.ResourceContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#switchBlockStatementGroup}.
     *
     * @param ctx the parse tree
     */
    void exitSwitchBlockStatementGroup(JavaParser.SwitchBlockStatementGroupContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#switchBlockStatementGroup}.
     *
     * @param ctx the parse tree
     */
    void enterSwitchBlockStatementGroup(JavaParser.SwitchBlockStatementGroupContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#switchLabel}.
     *
     * @param ctx the parse tree
     */
    void enterSwitchLabel(JavaParser.SwitchLabelContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#switchLabel}.
     *
     * @param ctx the parse tree
     */
    void exitSwitchLabel(JavaParser.SwitchLabelContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#forControl}.
     *
     * @param ctx the parse tree
     */
    void exitForControl(JavaParser.ForControlContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#forControl}.
     *
     * @param ctx the parse tree
     */
    void enterForControl(JavaParser.ForControlContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#forInit}.
     *
     * @param ctx the parse tree
     */
    void enterForInit(JavaParser.ForInitContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#forInit}.
     *
     * @param ctx the parse tree
     */
    void exitForInit(JavaParser.ForInitContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#enhancedForControl}.
     *
     * @param ctx the parse tree
     */
    void exitEnhancedForControl(JavaParser.EnhancedForControlContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#enhancedForControl}.
     *
     * @param ctx the parse tree
     */
    void enterEnhancedForControl(JavaParser.EnhancedForControlContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#forUpdate}.
     *
     * @param ctx the parse tree
     */
    void enterForUpdate(JavaParser.ForUpdateContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#forUpdate}.
     *
     * @param ctx the parse tree
     */
    void exitForUpdate(JavaParser.ForUpdateContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#parExpression}.
     *
     * @param ctx the parse tree
     */
    void exitParExpression(JavaParser.ParExpressionContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#parExpression}.
     *
     * @param ctx the parse tree
     */
    void enterParExpression(JavaParser.ParExpressionContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#expressionList}.
     *
     * @param ctx the parse tree
     */
    void enterExpressionList(JavaParser.ExpressionListContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#expressionList}.
     *
     * @param ctx the parse tree
     */
    void exitExpressionList(JavaParser.ExpressionListContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmMethodCallReference}.
     *
     * @param ctx the parse tree
     */
    void enterVmMethodCallReference(JavaParser.VmMethodCallReferenceContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmMethodCallReference}.
     *
     * @param ctx the parse tree
     */
    void exitVmMethodCallReference(JavaParser.VmMethodCallReferenceContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmMethodCaller}.
     *
     * @param ctx the parse tree
     */
    void enterVmMethodCaller(JavaParser.VmMethodCallerContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmMethodCaller}.
     *
     * @param ctx the parse tree
     */
    void exitVmMethodCaller(JavaParser.VmMethodCallerContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmBaseCallExpression}.
     *
     * @param ctx the parse tree
     */
    void enterVmBaseCallExpression(JavaParser.VmBaseCallExpressionContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmBaseCallExpression}.
     *
     * @param ctx the parse tree
     */
    void exitVmBaseCallExpression(JavaParser.VmBaseCallExpressionContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmInternalCallExpression}.
     *
     * @param ctx the parse tree
     */
    void exitVmInternalCallExpression(JavaParser.VmInternalCallExpressionContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmInternalCallExpression}.
     *
     * @param ctx the parse tree
     */
    void enterVmInternalCallExpression(JavaParser.VmInternalCallExpressionContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmSuperCallExpression}.
     *
     * @param ctx the parse tree
     */
    void enterVmSuperCallExpression(JavaParser.VmSuperCallExpressionContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmSuperCallExpression}.
     *
     * @param ctx the parse tree
     */
    void exitVmSuperCallExpression(JavaParser.VmSuperCallExpressionContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#vmMethodCallExpression}.
     *
     * @param ctx the parse tree
     */
    void exitVmMethodCallExpression(JavaParser.VmMethodCallExpressionContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#vmMethodCallExpression}.
     *
     * @param ctx the parse tree
     */
    void enterVmMethodCallExpression(JavaParser.VmMethodCallExpressionContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#statementExpression}.
     *
     * @param ctx the parse tree
     */
    void exitStatementExpression(JavaParser.StatementExpressionContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#statementExpression}.
     *
     * @param ctx the parse tree
     */
    void enterStatementExpression(JavaParser.StatementExpressionContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#constantExpression}.
     *
     * @param ctx the parse tree
     */
    void exitConstantExpression(JavaParser.ConstantExpressionContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#constantExpression}.
     *
     * @param ctx the parse tree
     */
    void enterConstantExpression(JavaParser.ConstantExpressionContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#lambdaExpression}.
     *
     * @param ctx the parse tree
     */
    void enterLambdaExpression(JavaParser.LambdaExpressionContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#lambdaExpression}.
     *
     * @param ctx the parse tree
     */
    void exitLambdaExpression(JavaParser.LambdaExpressionContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#lambdaParameters}.
     *
     * @param ctx the parse tree
     */
    void enterLambdaParameters(JavaParser.LambdaParametersContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#lambdaParameters}.
     *
     * @param ctx the parse tree
     */
    void exitLambdaParameters(JavaParser.LambdaParametersContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#inferredFormalParameterList}.
     *
     * @param ctx the parse tree
     */
    void enterInferredFormalParameterList(JavaParser.InferredFormalParameterListContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#inferredFormalParameterList}.
     *
     * @param ctx the parse tree
     */
    void exitInferredFormalParameterList(JavaParser.InferredFormalParameterListContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#lambdaBody}.
     *
     * @param ctx the parse tree
     */
    void enterLambdaBody(JavaParser.LambdaBodyContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#lambdaBody}.
     *
     * @param ctx the parse tree
     */
    void exitLambdaBody(JavaParser.LambdaBodyContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#expression}.
     *
     * @param ctx the parse tree
     */
    void enterExpression(JavaParser.ExpressionContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#expression}.
     *
     * @param ctx the parse tree
     */
    void exitExpression(JavaParser.ExpressionContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#primary}.
     *
     * @param ctx the parse tree
     */
    void enterPrimary(JavaParser.PrimaryContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#primary}.
     *
     * @param ctx the parse tree
     */
    void exitPrimary(JavaParser.PrimaryContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#creator}.
     *
     * @param ctx the parse tree
     */
    void exitCreator(JavaParser.CreatorContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#creator}.
     *
     * @param ctx the parse tree
     */
    void enterCreator(JavaParser.CreatorContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#createdName}.
     *
     * @param ctx the parse tree
     */
    void exitCreatedName(JavaParser.CreatedNameContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#createdName}.
     *
     * @param ctx the parse tree
     */
    void enterCreatedName(JavaParser.CreatedNameContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#innerCreator}.
     *
     * @param ctx the parse tree
     */
    void exitInnerCreator(JavaParser.InnerCreatorContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#innerCreator}.
     *
     * @param ctx the parse tree
     */
    void enterInnerCreator(JavaParser.InnerCreatorContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#arrayCreatorRest}.
     *
     * @param ctx the parse tree
     */
    void enterArrayCreatorRest(JavaParser.ArrayCreatorRestContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#arrayCreatorRest}.
     *
     * @param ctx the parse tree
     */
    void exitArrayCreatorRest(JavaParser.ArrayCreatorRestContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#classCreatorRest}.
     *
     * @param ctx the parse tree
     */
    void enterClassCreatorRest(JavaParser.ClassCreatorRestContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#classCreatorRest}.
     *
     * @param ctx the parse tree
     */
    void exitClassCreatorRest(JavaParser.ClassCreatorRestContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#explicitGenericInvocation}.
     *
     * @param ctx the parse tree
     */
    void exitExplicitGenericInvocation(JavaParser.ExplicitGenericInvocationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#explicitGenericInvocation}.
     *
     * @param ctx the parse tree
     */
    void enterExplicitGenericInvocation(JavaParser.ExplicitGenericInvocationContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#nonWildcardTypeArguments}.
     *
     * @param ctx the parse tree
     */
    void enterNonWildcardTypeArguments(JavaParser.NonWildcardTypeArgumentsContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#nonWildcardTypeArguments}.
     *
     * @param ctx the parse tree
     */
    void exitNonWildcardTypeArguments(JavaParser.NonWildcardTypeArgumentsContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#typeArgumentsOrDiamond}.
     *
     * @param ctx the parse tree
     */
    void enterTypeArgumentsOrDiamond(JavaParser.TypeArgumentsOrDiamondContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#typeArgumentsOrDiamond}.
     *
     * @param ctx the parse tree
     */
    void exitTypeArgumentsOrDiamond(JavaParser.TypeArgumentsOrDiamondContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#nonWildcardTypeArgumentsOrDiamond}.
     *
     * @param ctx the parse tree
     */
    void enterNonWildcardTypeArgumentsOrDiamond(JavaParser.NonWildcardTypeArgumentsOrDiamondContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#nonWildcardTypeArgumentsOrDiamond}.
     *
     * @param ctx the parse tree
     */
    void exitNonWildcardTypeArgumentsOrDiamond(JavaParser.NonWildcardTypeArgumentsOrDiamondContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#superSuffix}.
     *
     * @param ctx the parse tree
     */
    void exitSuperSuffix(JavaParser.SuperSuffixContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#superSuffix}.
     *
     * @param ctx the parse tree
     */
    void enterSuperSuffix(JavaParser.SuperSuffixContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#explicitGenericInvocationSuffix}.
     *
     * @param ctx the parse tree
     */
    void enterExplicitGenericInvocationSuffix(JavaParser.ExplicitGenericInvocationSuffixContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#explicitGenericInvocationSuffix}.
     *
     * @param ctx the parse tree
     */
    void exitExplicitGenericInvocationSuffix(JavaParser.ExplicitGenericInvocationSuffixContext ctx);

    /**
     * Enter a parse tree produced by {@link JavaParser#arguments}.
     *
     * @param ctx the parse tree
     */
    void enterArguments(JavaParser.ArgumentsContext ctx);

    /**
     * Exit a parse tree produced by {@link JavaParser#arguments}.
     *
     * @param ctx the parse tree
     */
    void exitArguments(JavaParser.ArgumentsContext ctx);
}
