/*
 * Supplies a pass-through visitor over the JavaParser parse tree. Each visit method for a grammar
 * rule hands its context to the inherited visitChildren, so an unchanged walk reaches every node.
 * A subclass overrides only the rules it needs, and then either calls the matching super method to
 * keep descending or returns early to skip that subtree. Control goes from a visit call into
 * visitChildren, then to each child's accept method, which calls back into the visit method that
 * matches the child's context type. The class keeps no state of its own, so results travel only
 * through the return values that visitChildren combines.
 */
package com.dalmevel.jhawk.engine.antlr;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * This class provides an empty implementation of {@link JavaParserVisitor},
 * which can be extended to create a visitor which only needs to handle a subset
 * of the available methods.
 *
 * @param <T>
 *            The return type of the visit operation. Use {@link Void} for
 *            operations with no return type.
 */
public class JavaParseTreeVisitor<T> extends AbstractParseTreeVisitor<T> implements JavaParserVisitor<T> {

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCompilationUnit(JavaParser.CompilationUnitContext ctx) {
		// visitChildren starts from defaultResult(), then for each child in order calls
		// child.accept(this) and folds that child's value in with aggregateResult(result,
		// childResult). Because accept dispatches by context type, any subclass override of a rule
		// below is reached from here without extra wiring.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	
	public T visitPackageDeclaration(JavaParser.PackageDeclarationContext ctx) {
		// Under the inherited aggregateResult, each child value replaces the running one. Children
		// yielding a, b and c make this return c, and a and b are dropped unless a subclass
		// overrides aggregateResult to combine them.
		return visitChildren(ctx);
	}
	
	@Override
	public T visitVmPackageName(JavaParser.VmPackageNameContext ctx) {
		// A context with no children skips the loop in visitChildren entirely, so the result is
		// defaultResult(), which is null unless a subclass overrides it.
		return visitChildren(ctx);
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitImportDeclaration(JavaParser.ImportDeclarationContext ctx) {
		// Before each child, visitChildren asks shouldVisitNextChild(node, currentResult). That
		// returns true by default, and a subclass can override it to stop part way, in which case
		// the value gathered so far is returned.
		return visitChildren(ctx);
	}
	
	/**
	 * The class is concrete and implements JavaParserVisitor, so it must define every visit method
	 * that interface declares. When a rule is added to the grammar, a matching method has to be
	 * added here or this file will not compile.
	 */
	@Override
	public T visitVmImportName(JavaParser.VmImportNameContext ctx) {
		// Token leaves go to visitTerminal, which returns defaultResult(). If a rule's last child
		// is a token, the default aggregation therefore ends with that default result even when an
		// earlier child returned a value.
		return visitChildren(ctx);
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	
	@Override
	public T visitTypeDeclaration(JavaParser.TypeDeclarationContext ctx) {
		// An override that returns without calling visitChildren or its super method prunes the
		// whole subtree, so no visit method fires for any node nested beneath it.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitModifier(JavaParser.ModifierContext ctx) {
		// In a subclass, code placed before the super call runs before any child is visited, and
		// code after it runs once all children have returned. This gives pre-order and post-order
		// hooks from the same method.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitClassOrInterfaceModifier(JavaParser.ClassOrInterfaceModifierContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVariableModifier(JavaParser.VariableModifierContext ctx) {
		// A value returned by an override deeper down travels upward only through these default
		// returns. It survives only if no later sibling replaces it in aggregateResult.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitClassDeclaration(JavaParser.ClassDeclarationContext ctx) {
		// A subclass that overrides this and calls super.visitClassDeclaration(ctx) keeps the
		// descent into the children. Leaving out that call leaves every node below it unvisited.
		return visitChildren(ctx);
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmClassName(JavaParser.VmClassNameContext ctx) {
		// This method does nothing beyond descending, but it gives subclasses a separate hook for
		// this rule that is distinct from the enclosing declaration's hook.
		return visitChildren(ctx);
	}
	
	@Override
	public T visitVmExtendedType(JavaParser.VmExtendedTypeContext ctx) {
		// In a walk started above this node, the enclosing rule's visit method runs first, because
		// only that method's descent dispatches to this child.
		return visitChildren(ctx);
	}
	
	@Override
	public T visitVmImplementedTypes(JavaParser.VmImplementedTypesContext ctx) {
		// When T is Void, every method here returns null and the aggregation carries nothing, so
		// the walk is useful only for the side effects of overrides.
		return visitChildren(ctx);
	}
	
	@Override
	public T visitVmVariableIdentifier(JavaParser.VmVariableIdentifierContext ctx) {
		// This hook fires once per node in the tree, so a subclass counting identifiers sees each
		// repeated name as a separate visit rather than one per distinct name.
		return visitChildren(ctx);
	}
    
    @Override
    public T visitVmVariableIdentifierMayBeClass(JavaParser.VmVariableIdentifierMayBeClassContext ctx) {
        // This differs from visitVmVariableIdentifier only in the context type it receives.
        // Dispatch chooses between the two from the node the parser built, not from anything in
        // this class.
        return visitChildren(ctx);
    }

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTypeParameters(JavaParser.TypeParametersContext ctx) {
		// Visit order follows child order in the parse tree, which matches input order, so type
		// parameters are visited left to right.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTypeParameter(JavaParser.TypeParameterContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTypeParameterModifier(JavaParser.TypeParameterModifierContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTypeBound(JavaParser.TypeBoundContext ctx) {
		return visitChildren(ctx);
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	
	@Override
	public T visitVmEnumIdentifier(JavaParser.VmEnumIdentifierContext ctx) {
		return visitChildren(ctx);
	}
	
	@Override
	public T visitVmEnumConstantIdentifier(JavaParser.VmEnumConstantIdentifierContext ctx) {
		return visitChildren(ctx);
	}
	
	@Override
	public T visitEnumDeclaration(JavaParser.EnumDeclarationContext ctx) {
		// A subclass that overrides this and skips the super call hides every node nested under
		// the enum declaration from all other overrides.
		return visitChildren(ctx);
	}
	
	@Override
	public T visitEnumConstants(JavaParser.EnumConstantsContext ctx) {
		return visitChildren(ctx);
	}
	
	@Override
	public T visitEnumConstant(JavaParser.EnumConstantContext ctx) {
		// Each constant node gets its own visit, in source order. Under the default aggregation,
		// later constants' results replace earlier ones.
		return visitChildren(ctx);
	}
	
	@Override
	public T visitEnumBodyDeclarations(JavaParser.EnumBodyDeclarationsContext ctx) {
		return visitChildren(ctx);
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitInterfaceDeclaration(JavaParser.InterfaceDeclarationContext ctx) {
		// Interface declarations arrive through their own context type, not through
		// visitClassDeclaration. A subclass must override each declaration kind separately to
		// intercept it at its declaration node.
		return visitChildren(ctx);
	}
	
	@Override
	public T visitVmInterfaceName(JavaParser.VmInterfaceNameContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTypeList(JavaParser.TypeListContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitVmExtendedTypeList(JavaParser.VmExtendedTypeListContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmClassOrInterfaceBodyEnd(JavaParser.VmClassOrInterfaceBodyEndContext ctx) {
	    return visitChildren(ctx);
	}
	
    @Override
    public T visitVmEnumBodyEnd(JavaParser.VmEnumBodyEndContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitVmStaticBlockEnd(JavaParser.VmStaticBlockEndContext ctx) {
        return visitChildren(ctx);
    }

    
    @Override
    public T visitVmStaticBlockStart(JavaParser.VmStaticBlockStartContext ctx) {
        // This class does nothing to pair start and end hooks. Any stack a subclass keeps across
        // visitVmStaticBlockStart and visitVmStaticBlockEnd depends entirely on both nodes
        // appearing in the tree in that order.
        return visitChildren(ctx);
    }

	@Override
	public T visitClassBody(JavaParser.ClassBodyContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitInterfaceBody(JavaParser.InterfaceBodyContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitClassBodyDeclaration(JavaParser.ClassBodyDeclarationContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 *
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitMemberDeclaration(JavaParser.MemberDeclarationContext ctx) {
		return visitChildren(ctx);
	}
	
	@Override
	public T visitMethodDeclaration(JavaParser.MethodDeclarationContext ctx) {
		// For any rule nested inside another, the outer override runs first. By calling or
		// omitting its super call, it decides whether the inner override runs at all.
		return visitChildren(ctx);
	}
	
	@Override
	public T visitVmEnumMethodDeclaration(JavaParser.VmEnumMethodDeclarationContext ctx) {
	    return visitChildren(ctx);
	}
	
	@Override
	public T visitVmMethodIdentifier(JavaParser.VmMethodIdentifierContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitVmMethodFormalParameters(JavaParser.VmMethodFormalParametersContext ctx) {
		// The value returned here is one child result among several in the enclosing node's
		// visitChildren. To keep it, the enclosing override must capture it, or aggregateResult
		// must be overridden.
		return visitChildren(ctx);
	}

	@Override
	public T visitVmMethodReturnType(JavaParser.VmMethodReturnTypeContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitVmMethodExceptionsThrown(JavaParser.VmMethodExceptionsThrownContext ctx) {
		return visitChildren(ctx);
	}
	
	@Override
	public T visitGenericMethodDeclaration(JavaParser.GenericMethodDeclarationContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitConstructorDeclaration(JavaParser.ConstructorDeclarationContext ctx) {
		// Constructors arrive through their own context type, so overrides written for method
		// declarations never fire for them.
		return visitChildren(ctx);
	}
	
	@Override
	public T visitVmConstructorIdentifier(JavaParser.VmConstructorIdentifierContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitVmConstructorFormalParameters(JavaParser.VmConstructorFormalParametersContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitVmConstructorExceptionsThrown(JavaParser.VmConstructorExceptionsThrownContext ctx) {
		return visitChildren(ctx);
	}
	
	@Override
	public T visitVmCastType(JavaParser.VmCastTypeContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitGenericConstructorDeclaration(JavaParser.GenericConstructorDeclarationContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitFieldDeclaration(JavaParser.FieldDeclarationContext ctx) {
		return visitChildren(ctx);
	}

    @Override
    public T visitInterfaceBodyDeclaration(JavaParser.InterfaceBodyDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitInterfaceMemberDeclaration(JavaParser.InterfaceMemberDeclarationContext ctx) {
        return visitChildren(ctx);
    }
    
    @Override
    public T visitConstDeclaration(JavaParser.ConstDeclarationContext ctx) {
        return visitChildren(ctx);
    }
    
    @Override
    public T visitConstantDeclarator(JavaParser.ConstantDeclaratorContext ctx) {
        return visitChildren(ctx);
    }

	@Override
	public T visitInterfaceMethodDeclaration(JavaParser.InterfaceMethodDeclarationContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitGenericInterfaceMethodDeclaration(JavaParser.GenericInterfaceMethodDeclarationContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitVariableDeclarators(JavaParser.VariableDeclaratorsContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitVariableDeclarator(JavaParser.VariableDeclaratorContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitVariableDeclaratorId(JavaParser.VariableDeclaratorIdContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitVariableInitializer(JavaParser.VariableInitializerContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitArrayInitializer(JavaParser.ArrayInitializerContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitEnumConstantName(JavaParser.EnumConstantNameContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitType(JavaParser.TypeContext ctx) {
		// An override here fires for every TypeContext node, whichever declaration or expression
		// contains it.
		return visitChildren(ctx);
	}

	@Override
	public T visitClassOrInterfaceType(JavaParser.ClassOrInterfaceTypeContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitPrimitiveType(JavaParser.PrimitiveTypeContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitTypeArguments(JavaParser.TypeArgumentsContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitTypeArgument(JavaParser.TypeArgumentContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitQualifiedNameList(JavaParser.QualifiedNameListContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitFormalParameters(JavaParser.FormalParametersContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitFormalParameterList(JavaParser.FormalParameterListContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitFormalParameter(JavaParser.FormalParameterContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitLastFormalParameter(JavaParser.LastFormalParameterContext ctx) {
		return visitChildren(ctx);
	}

    @Override
	public T visitMethodReference(JavaParser.MethodReferenceContext ctx) {
		// The three method-reference hooks receive different context types, so an override on one
		// does not intercept nodes built as the others.
		return visitChildren(ctx);
	}

	@Override
	public T visitMethodReference_lf_primary(JavaParser.MethodReference_lf_primaryContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitMethodReference_lfno_primary(JavaParser.MethodReference_lfno_primaryContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitMethodBody(JavaParser.MethodBodyContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitConstructorBody(JavaParser.ConstructorBodyContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitQualifiedName(JavaParser.QualifiedNameContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitLiteral(JavaParser.LiteralContext ctx) {
		// Overriding this alone does not change how the enclosing rule is visited, because that
		// rule's default still combines results from all of its children.
		return visitChildren(ctx);
	}

	@Override
	public T visitAnnotation(JavaParser.AnnotationContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitAnnotationName(JavaParser.AnnotationNameContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitElementValuePairs(JavaParser.ElementValuePairsContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitElementValuePair(JavaParser.ElementValuePairContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitElementValue(JavaParser.ElementValueContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitElementValueArrayInitializer(JavaParser.ElementValueArrayInitializerContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitAnnotationTypeDeclaration(JavaParser.AnnotationTypeDeclarationContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitAnnotationTypeBody(JavaParser.AnnotationTypeBodyContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitAnnotationTypeElementDeclaration(JavaParser.AnnotationTypeElementDeclarationContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitAnnotationTypeElementRest(JavaParser.AnnotationTypeElementRestContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitAnnotationMethodOrConstantRest(JavaParser.AnnotationMethodOrConstantRestContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitAnnotationMethodRest(JavaParser.AnnotationMethodRestContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitAnnotationConstantRest(JavaParser.AnnotationConstantRestContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitDefaultValue(JavaParser.DefaultValueContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitBlock(JavaParser.BlockContext ctx) {
		// Rules can nest, so the same method may be entered again while an outer call to it is
		// still running. A subclass tracking depth should increment before its super call and
		// decrement after it.
		return visitChildren(ctx);
	}

	@Override
	public T visitBlockStatement(JavaParser.BlockStatementContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitLocalVariableDeclarationStatement(JavaParser.LocalVariableDeclarationStatementContext ctx) {
		return visitChildren(ctx);
	}
	
	@Override
	public T visitLocalVariableDeclaration(JavaParser.LocalVariableDeclarationContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitStatement(JavaParser.StatementContext ctx) {
		// Each level of nesting adds a visit frame and a visitChildren frame to the Java call
		// stack, so deeply nested input makes the descent equally deep.
		return visitChildren(ctx);
	}

	@Override
	public T visitCatchClause(JavaParser.CatchClauseContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitCatchType(JavaParser.CatchTypeContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitFinallyBlock(JavaParser.FinallyBlockContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitResourceSpecification(JavaParser.ResourceSpecificationContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitResources(JavaParser.ResourcesContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitResource(JavaParser.ResourceContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitSwitchBlockStatementGroup(JavaParser.SwitchBlockStatementGroupContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitSwitchLabel(JavaParser.SwitchLabelContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitForControl(JavaParser.ForControlContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitForInit(JavaParser.ForInitContext ctx) {
		return visitChildren(ctx);
	}
	
	@Override
	public T visitEnhancedForControl(JavaParser.EnhancedForControlContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitForUpdate(JavaParser.ForUpdateContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParExpression(JavaParser.ParExpressionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitExpressionList(JavaParser.ExpressionListContext ctx) {
		return visitChildren(ctx);
	}
	
	@Override
	public T visitVmMethodCallReference(JavaParser.VmMethodCallReferenceContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitVmMethodCaller(JavaParser.VmMethodCallerContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitVmBaseCallExpression(JavaParser.VmBaseCallExpressionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitVmInternalCallExpression(JavaParser.VmInternalCallExpressionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitVmSuperCallExpression(JavaParser.VmSuperCallExpressionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitVmMethodCallExpression(JavaParser.VmMethodCallExpressionContext ctx) {
		// Each call-expression hook receives its own context type. Which one fires for a given
		// call depends on the node the parser produced, since this class only descends.
		return visitChildren(ctx);
	}

	@Override
	public T visitStatementExpression(JavaParser.StatementExpressionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitConstantExpression(JavaParser.ConstantExpressionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitLambdaExpression(JavaParser.LambdaExpressionContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitLambdaParameters(JavaParser.LambdaParametersContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitInferredFormalParameterList(JavaParser.InferredFormalParameterListContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitLambdaBody(JavaParser.LambdaBodyContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitExpression(JavaParser.ExpressionContext ctx) {
		// Expressions are walked depth-first: each sub-expression is fully visited, with all its
		// own hooks, before the next sibling starts.
		return visitChildren(ctx);
	}

	@Override
	public T visitPrimary(JavaParser.PrimaryContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitCreator(JavaParser.CreatorContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitCreatedName(JavaParser.CreatedNameContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitInnerCreator(JavaParser.InnerCreatorContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitArrayCreatorRest(JavaParser.ArrayCreatorRestContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitClassCreatorRest(JavaParser.ClassCreatorRestContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitExplicitGenericInvocation(JavaParser.ExplicitGenericInvocationContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitNonWildcardTypeArguments(JavaParser.NonWildcardTypeArgumentsContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitTypeArgumentsOrDiamond(JavaParser.TypeArgumentsOrDiamondContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitNonWildcardTypeArgumentsOrDiamond(JavaParser.NonWildcardTypeArgumentsOrDiamondContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitSuperSuffix(JavaParser.SuperSuffixContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitExplicitGenericInvocationSuffix(JavaParser.ExplicitGenericInvocationSuffixContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitArguments(JavaParser.ArgumentsContext ctx) {
		// Arguments are visited in source order. With the default aggregation only the last
		// child's value reaches the caller, and that is the terminal's default result when the
		// last child is a token.
		return visitChildren(ctx);
	}
}
