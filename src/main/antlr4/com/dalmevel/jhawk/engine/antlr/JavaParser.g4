/*
 * JavaParser: parser grammar for Java 8 source, built on the tokens of JavaLexer.g4.
 *
 * The tree is walked by AntlrRecordVisitor (through the generated JavaParserVisitor),
 * which relies on the rule names, on the absence of #labels and on the positions of
 * some children. The vm* rules exist only to give the visitor a node at the point
 * where it records something (a type name, a method header part, a call, the end of
 * a body, ...). The grammar must parse in SLL mode with BailErrorStrategy, where an
 * ambiguity goes to the lowest alternative: keep alternative order in mind.
 */
parser grammar JavaParser;

options { tokenVocab=JavaLexer; }

// Compilation unit

compilationUnit
    :   packageDeclaration? importDeclaration* typeDeclaration* EOF
    ;

packageDeclaration
    :   annotation* PACKAGE vmPackageName SEMI
    ;

vmPackageName
    :   qualifiedName
    ;

importDeclaration
    :   IMPORT STATIC? vmImportName SEMI
    ;

// The text keeps a trailing ".*".
vmImportName
    :   qualifiedName (DOT MUL)?
    ;

// Top-level types; also local classes inside blocks.
typeDeclaration
    :   classOrInterfaceModifier* classDeclaration
    |   classOrInterfaceModifier* enumDeclaration
    |   classOrInterfaceModifier* interfaceDeclaration
    |   classOrInterfaceModifier* annotationTypeDeclaration
    |   SEMI
    ;

// Modifiers

modifier
    :   classOrInterfaceModifier
    |   NATIVE
    |   SYNCHRONIZED
    |   TRANSIENT
    |   VOLATILE
    |   DEFAULT
    ;

classOrInterfaceModifier
    :   annotation
    |   PUBLIC
    |   PROTECTED
    |   PRIVATE
    |   STATIC
    |   ABSTRACT
    |   FINAL
    |   STRICTFP
    ;

variableModifier
    :   FINAL
    |   annotation
    ;

// Classes

classDeclaration
    :   CLASS vmClassName typeParameters?
        (EXTENDS vmExtendedType)?
        (IMPLEMENTS vmImplementedTypes (COMMA vmImplementedTypes)*)?
        classBody
    ;

vmClassName
    :   Identifier
    ;

vmExtendedType
    :   type
    ;

// One node per implemented interface.
vmImplementedTypes
    :   type
    ;

vmVariableIdentifier
    :   Identifier
    ;

// A bare name in an expression: a variable, a field or a class.
vmVariableIdentifierMayBeClass
    :   vmVariableIdentifier
    ;

// Type parameters

typeParameters
    :   LT typeParameter (COMMA typeParameter)* GT
    ;

typeParameter
    :   typeParameterModifier* Identifier (EXTENDS typeBound)?
    ;

typeParameterModifier
    :   annotation
    ;

typeBound
    :   type (BITAND type)*
    ;

// Enums

vmEnumIdentifier
    :   Identifier
    ;

vmEnumConstantIdentifier
    :   Identifier
    ;

enumDeclaration
    :   ENUM vmEnumIdentifier
        (IMPLEMENTS vmImplementedTypes (COMMA vmImplementedTypes)*)?
        LBRACE enumConstants? COMMA? enumBodyDeclarations? vmEnumBodyEnd
    ;

enumConstants
    :   enumConstant (COMMA enumConstant)*
    ;

enumConstant
    :   annotation* vmEnumConstantIdentifier arguments? vmEnumMethodDeclaration?
    ;

enumBodyDeclarations
    :   SEMI classBodyDeclaration*
    ;

// Interfaces

interfaceDeclaration
    :   INTERFACE vmInterfaceName typeParameters? (EXTENDS vmExtendedTypeList)? interfaceBody
    ;

vmInterfaceName
    :   Identifier
    ;

typeList
    :   type (COMMA type)*
    ;

// The whole list of extended interfaces in one node.
vmExtendedTypeList
    :   typeList
    ;

// Ends of bodies and static initialisers

vmClassOrInterfaceBodyEnd
    :   RBRACE
    ;

vmEnumBodyEnd
    :   RBRACE
    ;

vmStaticBlockEnd
    :   RBRACE
    ;

vmStaticBlockStart
    :   STATIC LBRACE
    ;

// Bodies

classBody
    :   LBRACE classBodyDeclaration* vmClassOrInterfaceBodyEnd
    ;

interfaceBody
    :   LBRACE interfaceBodyDeclaration* vmClassOrInterfaceBodyEnd
    ;

classBodyDeclaration
    :   SEMI
    |   vmStaticBlockStart blockStatement* vmStaticBlockEnd
    |   block
    |   modifier* memberDeclaration
    ;

memberDeclaration
    :   methodDeclaration
    |   genericMethodDeclaration
    |   fieldDeclaration
    |   constructorDeclaration
    |   genericConstructorDeclaration
    |   interfaceDeclaration
    |   annotationTypeDeclaration
    |   classDeclaration
    |   enumDeclaration
    ;

// Methods and constructors

methodDeclaration
    :   vmMethodReturnType vmMethodIdentifier vmMethodFormalParameters (LBRACK RBRACK)*
        (THROWS vmMethodExceptionsThrown)?
        (   methodBody
        |   SEMI
        )
    ;

// The body of an enum constant: members only, closed by a plain brace.
vmEnumMethodDeclaration
    :   LBRACE classBodyDeclaration* RBRACE
    ;

vmMethodIdentifier
    :   Identifier
    ;

vmMethodFormalParameters
    :   formalParameters
    ;

vmMethodReturnType
    :   type
    |   VOID
    ;

vmMethodExceptionsThrown
    :   qualifiedNameList
    ;

genericMethodDeclaration
    :   typeParameters methodDeclaration
    ;

constructorDeclaration
    :   vmConstructorIdentifier vmConstructorFormalParameters
        (THROWS vmConstructorExceptionsThrown)?
        constructorBody
    ;

vmConstructorIdentifier
    :   Identifier
    ;

vmConstructorFormalParameters
    :   formalParameters
    ;

vmConstructorExceptionsThrown
    :   qualifiedNameList
    ;

// The type of a cast; several types for an intersection cast.
vmCastType
    :   type (BITAND type)*
    ;

genericConstructorDeclaration
    :   typeParameters constructorDeclaration
    ;

// Fields and interface members

fieldDeclaration
    :   type variableDeclarators SEMI
    ;

interfaceBodyDeclaration
    :   modifier* interfaceMemberDeclaration
    |   SEMI
    ;

interfaceMemberDeclaration
    :   constDeclaration
    |   interfaceMethodDeclaration
    |   genericInterfaceMethodDeclaration
    |   interfaceDeclaration
    |   annotationTypeDeclaration
    |   classDeclaration
    |   enumDeclaration
    ;

constDeclaration
    :   type constantDeclarator (COMMA constantDeclarator)* SEMI
    ;

constantDeclarator
    :   vmVariableIdentifier (LBRACK RBRACK)* ASSIGN variableInitializer
    ;

// Interface methods may have a body (default and static methods).
interfaceMethodDeclaration
    :   vmMethodReturnType vmMethodIdentifier vmMethodFormalParameters (LBRACK RBRACK)*
        (THROWS vmMethodExceptionsThrown)?
        (   methodBody
        |   SEMI
        )
    ;

genericInterfaceMethodDeclaration
    :   typeParameters interfaceMethodDeclaration
    ;

// Variables

variableDeclarators
    :   variableDeclarator (COMMA variableDeclarator)*
    ;

variableDeclarator
    :   variableDeclaratorId (ASSIGN variableInitializer)?
    ;

variableDeclaratorId
    :   vmVariableIdentifier (LBRACK RBRACK)*
    ;

variableInitializer
    :   arrayInitializer
    |   expression
    ;

arrayInitializer
    :   LBRACE (variableInitializer (COMMA variableInitializer)* COMMA?)? RBRACE
    ;

enumConstantName
    :   Identifier
    ;

// Types

type
    :   classOrInterfaceType (LBRACK RBRACK)*
    |   primitiveType (LBRACK RBRACK)*
    ;

classOrInterfaceType
    :   Identifier typeArguments? (DOT Identifier typeArguments?)*
    ;

primitiveType
    :   BOOLEAN
    |   CHAR
    |   BYTE
    |   SHORT
    |   INT
    |   LONG
    |   FLOAT
    |   DOUBLE
    ;

typeArguments
    :   LT typeArgument (COMMA typeArgument)* GT
    ;

typeArgument
    :   type
    |   QUESTION ((EXTENDS | SUPER) type)?
    ;

qualifiedNameList
    :   qualifiedName (COMMA qualifiedName)*
    ;

// Formal parameters

// A receiver parameter ("Outer this") is kept out of formalParameterList, so that
// it is not taken for a method argument.
formalParameters
    :   LPAREN formalParameterList? RPAREN
    |   LPAREN variableModifier* type (Identifier DOT)? THIS (COMMA formalParameterList)? RPAREN
    ;

formalParameterList
    :   formalParameter (COMMA formalParameter)* (COMMA lastFormalParameter)?
    |   lastFormalParameter
    ;

formalParameter
    :   variableModifier* type variableDeclaratorId
    ;

lastFormalParameter
    :   variableModifier* type ELLIPSIS variableDeclaratorId
    ;

// Method references. A reference on an expression ("this::m", "a.b::m", "f()::m")
// is an expression followed by methodReference_lf_primary; the forms starting with
// a type or with super come through primary as methodReference.

methodReference
    :   methodReference_lfno_primary
    |   type COLONCOLON typeArguments? NEW
    ;

methodReference_lf_primary
    :   COLONCOLON typeArguments? Identifier
    ;

methodReference_lfno_primary
    :   type COLONCOLON typeArguments? Identifier
    |   SUPER COLONCOLON typeArguments? Identifier
    |   type DOT SUPER COLONCOLON typeArguments? Identifier
    ;

// Bodies, names, literals

methodBody
    :   block
    ;

constructorBody
    :   block
    ;

qualifiedName
    :   Identifier (DOT Identifier)*
    ;

literal
    :   IntegerLiteral
    |   FloatingPointLiteral
    |   CharacterLiteral
    |   StringLiteral
    |   BooleanLiteral
    |   NullLiteral
    ;

// Annotations

annotation
    :   AT annotationName (LPAREN (elementValuePairs | elementValue)? RPAREN)?
    ;

annotationName
    :   qualifiedName
    ;

elementValuePairs
    :   elementValuePair (COMMA elementValuePair)*
    ;

elementValuePair
    :   Identifier ASSIGN elementValue
    ;

elementValue
    :   expression
    |   annotation
    |   elementValueArrayInitializer
    ;

elementValueArrayInitializer
    :   LBRACE (elementValue (COMMA elementValue)*)? COMMA? RBRACE
    ;

annotationTypeDeclaration
    :   AT INTERFACE Identifier annotationTypeBody
    ;

annotationTypeBody
    :   LBRACE annotationTypeElementDeclaration* RBRACE
    ;

annotationTypeElementDeclaration
    :   modifier* annotationTypeElementRest
    |   SEMI
    ;

annotationTypeElementRest
    :   type annotationMethodOrConstantRest SEMI
    |   classDeclaration SEMI?
    |   interfaceDeclaration SEMI?
    |   enumDeclaration SEMI?
    |   annotationTypeDeclaration SEMI?
    ;

annotationMethodOrConstantRest
    :   annotationMethodRest
    |   annotationConstantRest
    ;

annotationMethodRest
    :   Identifier LPAREN RPAREN defaultValue?
    ;

annotationConstantRest
    :   variableDeclarators
    ;

defaultValue
    :   DEFAULT elementValue
    ;

// Statements

block
    :   LBRACE blockStatement* RBRACE
    ;

blockStatement
    :   localVariableDeclarationStatement
    |   statement
    |   typeDeclaration
    ;

localVariableDeclarationStatement
    :   localVariableDeclaration SEMI
    ;

localVariableDeclaration
    :   variableModifier* type variableDeclarators
    ;

statement
    :   block
    |   ASSERT expression (COLON expression)? SEMI
    |   IF parExpression statement (ELSE statement)?
    |   FOR LPAREN forControl RPAREN statement
    |   WHILE parExpression statement
    |   DO statement WHILE parExpression SEMI
    |   TRY block (catchClause+ finallyBlock? | finallyBlock)
    |   TRY resourceSpecification block catchClause* finallyBlock?
    |   SWITCH parExpression LBRACE switchBlockStatementGroup* switchLabel* RBRACE
    |   SYNCHRONIZED parExpression block
    |   RETURN expression? SEMI
    |   THROW expression SEMI
    |   BREAK Identifier? SEMI
    |   CONTINUE Identifier? SEMI
    |   SEMI
    |   statementExpression SEMI
    |   Identifier COLON statement
    ;

catchClause
    :   CATCH LPAREN variableModifier* catchType Identifier RPAREN block
    ;

catchType
    :   qualifiedName (BITOR qualifiedName)*
    ;

finallyBlock
    :   FINALLY block
    ;

resourceSpecification
    :   LPAREN resources SEMI? RPAREN
    ;

resources
    :   resource (SEMI resource)*
    ;

resource
    :   variableModifier* classOrInterfaceType variableDeclaratorId ASSIGN expression
    ;

switchBlockStatementGroup
    :   switchLabel+ blockStatement+
    ;

switchLabel
    :   CASE constantExpression COLON
    |   CASE enumConstantName COLON
    |   DEFAULT COLON
    ;

forControl
    :   enhancedForControl
    |   forInit? SEMI expression? SEMI forUpdate?
    ;

forInit
    :   localVariableDeclaration
    |   expressionList
    ;

enhancedForControl
    :   variableModifier* type variableDeclaratorId COLON expression
    ;

forUpdate
    :   expressionList
    ;

parExpression
    :   LPAREN expression RPAREN
    ;

expressionList
    :   expression (COMMA expression)*
    ;

// Method calls. The call reference holds the method name as its first token; the
// visitor looks at the tokens just before it ("receiver ." or nothing).

vmMethodCallReference
    :   vmVariableIdentifier
    |   SUPER
    ;

vmMethodCaller
    :   vmMethodCallReference arguments
    ;

// A call after "receiver ."
vmBaseCallExpression
    :   vmMethodCaller
    ;

// An unqualified call, including "super(...)".
vmInternalCallExpression
    :   vmMethodCaller
    ;

vmSuperCallExpression
    :   SUPER DOT vmBaseCallExpression
    ;

vmMethodCallExpression
    :   vmSuperCallExpression
    |   vmInternalCallExpression
    ;

// Expressions

statementExpression
    :   expression
    ;

constantExpression
    :   expression
    ;

lambdaExpression
    :   lambdaParameters ARROW lambdaBody
    ;

lambdaParameters
    :   Identifier
    |   LPAREN formalParameterList? RPAREN
    |   LPAREN inferredFormalParameterList RPAREN
    ;

inferredFormalParameterList
    :   Identifier (COMMA Identifier)*
    ;

lambdaBody
    :   expression
    |   block
    ;

// One left-recursive rule without labels. Binary forms have the operator at child 1;
// earlier alternatives bind tighter. "x.super(...)" must match the DOT SUPER form
// before the qualified call, whose call reference also accepts super.
expression
    :   primary
    |   expression DOT vmVariableIdentifier
    |   expression DOT SUPER superSuffix
    |   expression DOT vmBaseCallExpression
    |   expression DOT THIS
    |   expression DOT NEW nonWildcardTypeArguments? innerCreator
    |   expression DOT explicitGenericInvocation
    |   expression LBRACK expression RBRACK
    |   expression methodReference_lf_primary
    |   NEW creator
    |   LPAREN vmCastType RPAREN expression
    |   expression (INC | DEC)
    |   (ADD | SUB | INC | DEC) expression
    |   (TILDE | BANG) expression
    |   expression (MUL | DIV | MOD) expression
    |   expression (ADD | SUB) expression
    |   expression (LT LT | GT GT GT | GT GT) expression
    |   expression (LE | GE | GT | LT) expression
    |   expression INSTANCEOF type
    |   expression (EQUAL | NOTEQUAL) expression
    |   expression BITAND expression
    |   expression CARET expression
    |   expression BITOR expression
    |   expression AND expression
    |   expression OR expression
    |   <assoc=right> expression QUESTION expression COLON expression
    |   <assoc=right> expression
        (   ASSIGN
        |   ADD_ASSIGN
        |   SUB_ASSIGN
        |   MUL_ASSIGN
        |   DIV_ASSIGN
        |   AND_ASSIGN
        |   OR_ASSIGN
        |   XOR_ASSIGN
        |   RSHIFT_ASSIGN
        |   URSHIFT_ASSIGN
        |   LSHIFT_ASSIGN
        |   MOD_ASSIGN
        )
        expression
    |   lambdaExpression
    ;

// The parenthesised expression comes first and calls come before a bare this/super.
primary
    :   LPAREN expression RPAREN
    |   vmMethodCallExpression
    |   THIS arguments
    |   THIS
    |   SUPER
    |   literal
    |   vmVariableIdentifierMayBeClass
    |   type DOT CLASS
    |   VOID DOT CLASS
    |   nonWildcardTypeArguments (explicitGenericInvocationSuffix | THIS arguments)
    |   methodReference
    ;

// Instance creation and generic invocations

creator
    :   nonWildcardTypeArguments createdName classCreatorRest
    |   createdName (arrayCreatorRest | classCreatorRest)
    ;

createdName
    :   Identifier typeArgumentsOrDiamond? (DOT Identifier typeArgumentsOrDiamond?)*
    |   primitiveType
    ;

innerCreator
    :   Identifier nonWildcardTypeArgumentsOrDiamond? classCreatorRest
    ;

arrayCreatorRest
    :   LBRACK
        (   RBRACK (LBRACK RBRACK)* arrayInitializer
        |   expression RBRACK (LBRACK expression RBRACK)* (LBRACK RBRACK)*
        )
    ;

classCreatorRest
    :   arguments classBody?
    ;

explicitGenericInvocation
    :   nonWildcardTypeArguments explicitGenericInvocationSuffix
    ;

nonWildcardTypeArguments
    :   LT typeList GT
    ;

typeArgumentsOrDiamond
    :   LT GT
    |   typeArguments
    ;

nonWildcardTypeArgumentsOrDiamond
    :   LT GT
    |   nonWildcardTypeArguments
    ;

superSuffix
    :   arguments
    |   DOT vmBaseCallExpression
    |   DOT Identifier
    ;

explicitGenericInvocationSuffix
    :   SUPER superSuffix
    |   Identifier arguments
    ;

arguments
    :   LPAREN expressionList? RPAREN
    ;
