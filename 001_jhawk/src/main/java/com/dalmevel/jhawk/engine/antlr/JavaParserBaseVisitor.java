package com.dalmevel.jhawk.engine.antlr;

import org.antlr.v4.runtime.misc.NotNull;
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
public class JavaParserBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements JavaParserVisitor<T>
{
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmCastType(@NotNull JavaParser.VmCastTypeContext ctx)
	{
		// visitChildren walks the children left to right and keeps only the last child's result,
		// because aggregateResult returns its second argument unless overridden. Results from
		// earlier children are dropped.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitMemberDeclaration(@NotNull JavaParser.MemberDeclarationContext ctx)
	{
		// A subclass that overrides this and never calls visitChildren or super stops the walk
		// here. No method below this node is then called for that subtree.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitDefaultValue(@NotNull JavaParser.DefaultValueContext ctx)
	{
		// With no children the loop never runs and the result is defaultResult(), which is null
		// unless a subclass overrides it. Callers using the returned T must allow for null.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitAnnotationTypeElementDeclaration(@NotNull JavaParser.AnnotationTypeElementDeclarationContext ctx)
	{
		// The NotNull annotation only marks the parameter and checks nothing. A null ctx fails
		// with a NullPointerException when visitChildren asks it for its child count.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmEnumMethodDeclaration(@NotNull JavaParser.VmEnumMethodDeclarationContext ctx)
	{
		// Token children go to visitTerminal and error children go to visitErrorNode, never to a
		// method of this class. Their results still enter the aggregate in the same way.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitType(@NotNull JavaParser.TypeContext ctx)
	{
		// shouldVisitNextChild is asked before each child. Returning false from it ends the loop
		// early, and the result gathered so far is returned.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitAnnotationTypeBody(@NotNull JavaParser.AnnotationTypeBodyContext ctx)
	{
		// Work a subclass does before calling super runs before any child callback, and work done
		// after it runs after all of them. Swapping the two changes the order of anything the
		// subclass records.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitLambdaBody(@NotNull JavaParser.LambdaBodyContext ctx)
	{
		// A non-null result from a child does not stop the walk. Only shouldVisitNextChild can cut
		// it short.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitGenericInterfaceMethodDeclaration(@NotNull JavaParser.GenericInterfaceMethodDeclarationContext ctx)
	{
		// The same visitor instance handles every node, so state a subclass keeps in fields
		// carries across siblings and into nested declarations unless it is reset.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmMethodCaller(@NotNull JavaParser.VmMethodCallerContext ctx)
	{
		// The child count is read once before the loop. Adding or removing children of ctx from a
		// callback during the walk can skip a node or index past the end.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitClassBodyDeclaration(@NotNull JavaParser.ClassBodyDeclarationContext ctx)
	{
		// Each level of nesting adds several stack frames (visitChildren, accept, then the visit
		// method), so very deeply nested input can overflow the stack.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitBlock(@NotNull JavaParser.BlockContext ctx)
	{
		// Results are not cached. Visiting the same ctx twice repeats the whole walk below it,
		// including every subclass callback.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitEnumBodyDeclarations(@NotNull JavaParser.EnumBodyDeclarationsContext ctx)
	{
		// T is the same type for every node. A subclass that needs different result kinds per rule
		// must use a common supertype, or Void with results kept in fields.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmInterfaceName(@NotNull JavaParser.VmInterfaceNameContext ctx)
	{
		// Overriding this method alone leaves every other rule unchanged. The walk still reaches
		// this node through its parent's default visitChildren call.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitForUpdate(@NotNull JavaParser.ForUpdateContext ctx)
	{
		// Only the last child's result survives the default aggregate. For a node with several
		// children, a subclass that needs each value must override aggregateResult or collect the
		// values itself.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmPackageName(@NotNull JavaParser.VmPackageNameContext ctx)
	{
		// The default walk only reads ctx and its children. It never changes the tree, so several
		// visitors can walk one tree one after another.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitEnhancedForControl(@NotNull JavaParser.EnhancedForControlContext ctx)
	{
		// If a subclass returns a value without calling super, the children are not visited and
		// their callbacks never run, even though the node itself was handled.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitAnnotationConstantRest(@NotNull JavaParser.AnnotationConstantRestContext ctx)
	{
		// aggregateResult receives the running result and the child's result in that order. An
		// override that keeps the first instead of the second changes what every default method
		// here returns.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitExplicitGenericInvocation(@NotNull JavaParser.ExplicitGenericInvocationContext ctx)
	{
		// Calling visitChildren more than once from an override visits the same children again and
		// runs their callbacks twice.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitNonWildcardTypeArgumentsOrDiamond(@NotNull JavaParser.NonWildcardTypeArgumentsOrDiamondContext ctx)
	{
		// A subclass may call visit on a single child instead of visitChildren. Only that child's
		// subtree is then walked, and its siblings are skipped.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmMethodIdentifier(@NotNull JavaParser.VmMethodIdentifierContext ctx)
	{
		// The walk is depth-first. All of a child's subtree is finished before the next sibling is
		// visited.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitExpressionList(@NotNull JavaParser.ExpressionListContext ctx)
	{
		// Per the default aggregate, the result for a list node is whatever its last element's
		// subtree returned. Earlier elements contribute nothing to the value.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitAnnotationTypeElementRest(@NotNull JavaParser.AnnotationTypeElementRestContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitClassOrInterfaceType(@NotNull JavaParser.ClassOrInterfaceTypeContext ctx)
	{
		// Where a child result is null, the default aggregate still replaces the running result
		// with it. A later null therefore hides an earlier non-null value.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTypeBound(@NotNull JavaParser.TypeBoundContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVariableDeclaratorId(@NotNull JavaParser.VariableDeclaratorIdContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitPrimary(@NotNull JavaParser.PrimaryContext ctx)
	{
		// Overriding to skip visitChildren here cuts off every node nested beneath this context,
		// not just its direct children.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitClassCreatorRest(@NotNull JavaParser.ClassCreatorRestContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitInterfaceBodyDeclaration(@NotNull JavaParser.InterfaceBodyDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTypeArguments(@NotNull JavaParser.TypeArgumentsContext ctx)
	{
		// When there are no children, shouldVisitNextChild is never called, so any bookkeeping a
		// subclass puts there does not run for leaf contexts.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmEnumConstantIdentifier(@NotNull JavaParser.VmEnumConstantIdentifierContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitAnnotationName(@NotNull JavaParser.AnnotationNameContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitInferredFormalParameterList(@NotNull JavaParser.InferredFormalParameterListContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitFinallyBlock(@NotNull JavaParser.FinallyBlockContext ctx)
	{
		// Visit methods run in tree order, not in the order the code would execute at run time.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTypeParameters(@NotNull JavaParser.TypeParametersContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitLastFormalParameter(@NotNull JavaParser.LastFormalParameterContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitConstructorBody(@NotNull JavaParser.ConstructorBodyContext ctx)
	{
		// The return value is passed up to the parent's aggregate. With the default aggregate it
		// becomes the parent's result only if this node is the parent's last child.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitLiteral(@NotNull JavaParser.LiteralContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitAnnotationMethodOrConstantRest(@NotNull JavaParser.AnnotationMethodOrConstantRestContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCatchClause(@NotNull JavaParser.CatchClauseContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVariableDeclarator(@NotNull JavaParser.VariableDeclaratorContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTypeList(@NotNull JavaParser.TypeListContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitEnumConstants(@NotNull JavaParser.EnumConstantsContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmImportName(@NotNull JavaParser.VmImportNameContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitClassBody(@NotNull JavaParser.ClassBodyContext ctx)
	{
		// State that a subclass sets on entry and clears on exit must be cleared after calling
		// super. Clearing it before makes it invisible to nested callbacks.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCreatedName(@NotNull JavaParser.CreatedNameContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitEnumDeclaration(@NotNull JavaParser.EnumDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitFormalParameter(@NotNull JavaParser.FormalParameterContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmClassOrInterfaceBodyEnd(@NotNull JavaParser.VmClassOrInterfaceBodyEndContext ctx)
	{
		// This context is visited through its parent like any other. Overriding it has no effect
		// on the contexts that surround it.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitParExpression(@NotNull JavaParser.ParExpressionContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitAnnotation(@NotNull JavaParser.AnnotationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVariableInitializer(@NotNull JavaParser.VariableInitializerContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitElementValueArrayInitializer(@NotNull JavaParser.ElementValueArrayInitializerContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCreator(@NotNull JavaParser.CreatorContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitArrayCreatorRest(@NotNull JavaParser.ArrayCreatorRestContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmMethodCallReference(@NotNull JavaParser.VmMethodCallReferenceContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitExpression(@NotNull JavaParser.ExpressionContext ctx)
	{
		// A subclass handling nested constructs of one rule sees this method called again for each
		// nested occurrence, before the outer call returns.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitConstantExpression(@NotNull JavaParser.ConstantExpressionContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitQualifiedNameList(@NotNull JavaParser.QualifiedNameListContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmSuperCallExpression(@NotNull JavaParser.VmSuperCallExpressionContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitLambdaParameters(@NotNull JavaParser.LambdaParametersContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmStaticBlockStart(@NotNull JavaParser.VmStaticBlockStartContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitConstructorDeclaration(@NotNull JavaParser.ConstructorDeclarationContext ctx)
	{
		// An exception thrown by any callback below this node passes straight out through here.
		// The rest of the walk is abandoned, and any partial state in the subclass remains.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitForControl(@NotNull JavaParser.ForControlContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitSuperSuffix(@NotNull JavaParser.SuperSuffixContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmVariableIdentifier(@NotNull JavaParser.VmVariableIdentifierContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVariableDeclarators(@NotNull JavaParser.VariableDeclaratorsContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCatchType(@NotNull JavaParser.CatchTypeContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmImplementedTypes(@NotNull JavaParser.VmImplementedTypesContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmExtendedType(@NotNull JavaParser.VmExtendedTypeContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitClassOrInterfaceModifier(@NotNull JavaParser.ClassOrInterfaceModifierContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitEnumConstantName(@NotNull JavaParser.EnumConstantNameContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmEnumBodyEnd(@NotNull JavaParser.VmEnumBodyEndContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmEnumIdentifier(@NotNull JavaParser.VmEnumIdentifierContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitModifier(@NotNull JavaParser.ModifierContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmStaticBlockEnd(@NotNull JavaParser.VmStaticBlockEndContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmMethodCallExpression(@NotNull JavaParser.VmMethodCallExpressionContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitInnerCreator(@NotNull JavaParser.InnerCreatorContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitMethodReference_lfno_primary(@NotNull JavaParser.MethodReference_lfno_primaryContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitExplicitGenericInvocationSuffix(@NotNull JavaParser.ExplicitGenericInvocationSuffixContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVariableModifier(@NotNull JavaParser.VariableModifierContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTypeParameterModifier(@NotNull JavaParser.TypeParameterModifierContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitElementValuePair(@NotNull JavaParser.ElementValuePairContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitArrayInitializer(@NotNull JavaParser.ArrayInitializerContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitElementValue(@NotNull JavaParser.ElementValueContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmConstructorIdentifier(@NotNull JavaParser.VmConstructorIdentifierContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitLambdaExpression(@NotNull JavaParser.LambdaExpressionContext ctx)
	{
		// A subclass that keeps a stack of enclosing contexts must push before calling super and
		// pop after it, or nested callbacks see the wrong top.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitConstDeclaration(@NotNull JavaParser.ConstDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitResource(@NotNull JavaParser.ResourceContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmClassName(@NotNull JavaParser.VmClassNameContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitQualifiedName(@NotNull JavaParser.QualifiedNameContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmVariableIdentifierMayBeClass(@NotNull JavaParser.VmVariableIdentifierMayBeClassContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitResourceSpecification(@NotNull JavaParser.ResourceSpecificationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitFormalParameterList(@NotNull JavaParser.FormalParameterListContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitAnnotationTypeDeclaration(@NotNull JavaParser.AnnotationTypeDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCompilationUnit(@NotNull JavaParser.CompilationUnitContext ctx)
	{
		// Calling visit on this context with a fresh visitor walks the whole tree below it.
		// Reusing one visitor across trees keeps whatever field state it built up.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitAnnotationMethodRest(@NotNull JavaParser.AnnotationMethodRestContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmMethodReturnType(@NotNull JavaParser.VmMethodReturnTypeContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmInternalCallExpression(@NotNull JavaParser.VmInternalCallExpressionContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitSwitchBlockStatementGroup(@NotNull JavaParser.SwitchBlockStatementGroupContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTypeParameter(@NotNull JavaParser.TypeParameterContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitInterfaceBody(@NotNull JavaParser.InterfaceBodyContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitMethodDeclaration(@NotNull JavaParser.MethodDeclarationContext ctx)
	{
		// If an override calls super and then returns its own value, the aggregated child result
		// is discarded. The parent sees only the override's value.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitMethodBody(@NotNull JavaParser.MethodBodyContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTypeArgument(@NotNull JavaParser.TypeArgumentContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmMethodFormalParameters(@NotNull JavaParser.VmMethodFormalParametersContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTypeDeclaration(@NotNull JavaParser.TypeDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitGenericConstructorDeclaration(@NotNull JavaParser.GenericConstructorDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmMethodExceptionsThrown(@NotNull JavaParser.VmMethodExceptionsThrownContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitClassDeclaration(@NotNull JavaParser.ClassDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitMethodReference_lf_primary(@NotNull JavaParser.MethodReference_lf_primaryContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitEnumConstant(@NotNull JavaParser.EnumConstantContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitStatement(@NotNull JavaParser.StatementContext ctx)
	{
		// Returning early from an override without calling super skips the children for that call
		// only. Other nodes of the same rule are still walked in full.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitImportDeclaration(@NotNull JavaParser.ImportDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmConstructorExceptionsThrown(@NotNull JavaParser.VmConstructorExceptionsThrownContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitPrimitiveType(@NotNull JavaParser.PrimitiveTypeContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitInterfaceDeclaration(@NotNull JavaParser.InterfaceDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitLocalVariableDeclarationStatement(@NotNull JavaParser.LocalVariableDeclarationStatementContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitBlockStatement(@NotNull JavaParser.BlockStatementContext ctx)
	{
		// Because shouldVisitNextChild receives the running result, a subclass can stop after the
		// first child that returns a chosen value.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitFieldDeclaration(@NotNull JavaParser.FieldDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitConstantDeclarator(@NotNull JavaParser.ConstantDeclaratorContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitResources(@NotNull JavaParser.ResourcesContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitStatementExpression(@NotNull JavaParser.StatementExpressionContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitInterfaceMethodDeclaration(@NotNull JavaParser.InterfaceMethodDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitPackageDeclaration(@NotNull JavaParser.PackageDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitElementValuePairs(@NotNull JavaParser.ElementValuePairsContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitLocalVariableDeclaration(@NotNull JavaParser.LocalVariableDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitNonWildcardTypeArguments(@NotNull JavaParser.NonWildcardTypeArgumentsContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitInterfaceMemberDeclaration(@NotNull JavaParser.InterfaceMemberDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitMethodReference(@NotNull JavaParser.MethodReferenceContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitSwitchLabel(@NotNull JavaParser.SwitchLabelContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitForInit(@NotNull JavaParser.ForInitContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitFormalParameters(@NotNull JavaParser.FormalParametersContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitArguments(@NotNull JavaParser.ArgumentsContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmExtendedTypeList(@NotNull JavaParser.VmExtendedTypeListContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitGenericMethodDeclaration(@NotNull JavaParser.GenericMethodDeclarationContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmConstructorFormalParameters(@NotNull JavaParser.VmConstructorFormalParametersContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTypeArgumentsOrDiamond(@NotNull JavaParser.TypeArgumentsOrDiamondContext ctx)
	{
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitVmBaseCallExpression(@NotNull JavaParser.VmBaseCallExpressionContext ctx)
	{
		// Subclasses override only the rules they care about. Every rule left at its default still
		// passes the walk through to its children.
		return visitChildren(ctx);
	}
}
