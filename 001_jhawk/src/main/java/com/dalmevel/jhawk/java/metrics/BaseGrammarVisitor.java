/*
 * Gives every parse rule a default visit that walks down the tree, so a metric visitor can
 * override only the rules it cares about and still reach nested nodes below rules it ignores. Each
 * method hands its context to visitChildren from AbstractParseTreeVisitor. That call starts from
 * defaultResult() and folds each child's result in through aggregateResult(). It checks
 * shouldVisitNextChild() before moving on to each child. The class holds no fields, so any state a
 * metric needs lives in the subclass. A single instance can walk several trees if that subclass
 * resets its own counters between walks.
 */
package com.dalmevel.jhawk.java.metrics;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * This class provides an empty implementation of {@link GrammarVisitor},
 * which can be extended to create a visitor which only needs to handle a subset
 * of the available methods.
 * 
 * @param <T>
 *          The return type of the visit operation. Use {@link Void} for
 *          operations with no return type.
 */
public class BaseGrammarVisitor<T> extends AbstractParseTreeVisitor<T> implements GrammarVisitor<T> {

	/**
	 * To act on this node, a subclass overrides the method. If it still needs the nodes below, it
	 * must call super or visitChildren itself. Returning without doing so skips the whole subtree,
	 * and no descendant rule method is reached.
	 */
	@Override
	public T visitParseRule1(@NotNull GrammarContexts.ParseRule1 ctx) {
		// visitChildren calls accept on each child in index order, left to right. For example,
		// with children returning 1, 2 and 3, the default aggregateResult keeps only the newest
		// value, so this returns 3.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule2(@NotNull GrammarContexts.ParseRule2 ctx) {
		// A context with no children never enters the loop, so the result is whatever
		// defaultResult() gives. That is null unless a subclass overrides it.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule3(@NotNull GrammarContexts.ParseRule3 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule4(@NotNull GrammarContexts.ParseRule4 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule5(@NotNull GrammarContexts.ParseRule5 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule6(@NotNull GrammarContexts.ParseRule6 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule7(@NotNull GrammarContexts.ParseRule7 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule8(@NotNull GrammarContexts.ParseRule8 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule9(@NotNull GrammarContexts.ParseRule9 ctx) {
		// Terminal children are sent to visitTerminal and error children to visitErrorNode. Unless
		// overridden, both return defaultResult(), so with the default folding a trailing token
		// can replace a useful result from an earlier child with null.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule10(@NotNull GrammarContexts.ParseRule10 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule11(@NotNull GrammarContexts.ParseRule11 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule12(@NotNull GrammarContexts.ParseRule12 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule13(@NotNull GrammarContexts.ParseRule13 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule14(@NotNull GrammarContexts.ParseRule14 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule15(@NotNull GrammarContexts.ParseRule15 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule16(@NotNull GrammarContexts.ParseRule16 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule17(@NotNull GrammarContexts.ParseRule17 ctx) {
		// For counting metrics, a subclass can override defaultResult to return 0 and
		// aggregateResult to add. For example, child counts of 2 and 3 then give 0 + 2 + 3 = 5
		// here, with no change to this method.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule18(@NotNull GrammarContexts.ParseRule18 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule19(@NotNull GrammarContexts.ParseRule19 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule20(@NotNull GrammarContexts.ParseRule20 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule21(@NotNull GrammarContexts.ParseRule21 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule22(@NotNull GrammarContexts.ParseRule22 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule23(@NotNull GrammarContexts.ParseRule23 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule24(@NotNull GrammarContexts.ParseRule24 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule25(@NotNull GrammarContexts.ParseRule25 ctx) {
		// With T bound to Void, every method here returns null. The walk then exists only for the
		// side effects of overridden methods, such as incrementing counters kept in subclass
		// fields.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule26(@NotNull GrammarContexts.ParseRule26 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule27(@NotNull GrammarContexts.ParseRule27 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule28(@NotNull GrammarContexts.ParseRule28 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule29(@NotNull GrammarContexts.ParseRule29 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule30(@NotNull GrammarContexts.ParseRule30 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule31(@NotNull GrammarContexts.ParseRule31 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule32(@NotNull GrammarContexts.ParseRule32 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule33(@NotNull GrammarContexts.ParseRule33 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule34(@NotNull GrammarContexts.ParseRule34 ctx) {
		// The walk recurses once per tree level through visitChildren and accept. Very deeply
		// nested input therefore grows the Java call stack in proportion to the nesting depth.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule35(@NotNull GrammarContexts.ParseRule35 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule36(@NotNull GrammarContexts.ParseRule36 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule37(@NotNull GrammarContexts.ParseRule37 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule38(@NotNull GrammarContexts.ParseRule38 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule39(@NotNull GrammarContexts.ParseRule39 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule40(@NotNull GrammarContexts.ParseRule40 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule41(@NotNull GrammarContexts.ParseRule41 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule42(@NotNull GrammarContexts.ParseRule42 ctx) {
		// shouldVisitNextChild is asked before each child, using the result gathered so far. A
		// subclass returning false, for instance once that result is non-null, ends the loop
		// early. This method then returns that partial result.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule43(@NotNull GrammarContexts.ParseRule43 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule44(@NotNull GrammarContexts.ParseRule44 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule45(@NotNull GrammarContexts.ParseRule45 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule46(@NotNull GrammarContexts.ParseRule46 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule47(@NotNull GrammarContexts.ParseRule47 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule48(@NotNull GrammarContexts.ParseRule48 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule49(@NotNull GrammarContexts.ParseRule49 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule50(@NotNull GrammarContexts.ParseRule50 ctx) {
		// The @NotNull annotation states the contract that ctx is a real node. visitChildren asks
		// the node for its child count before doing anything else, so it needs an actual context
		// object.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule51(@NotNull GrammarContexts.ParseRule51 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule52(@NotNull GrammarContexts.ParseRule52 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule53(@NotNull GrammarContexts.ParseRule53 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule54(@NotNull GrammarContexts.ParseRule54 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule55(@NotNull GrammarContexts.ParseRule55 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule56(@NotNull GrammarContexts.ParseRule56 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule57(@NotNull GrammarContexts.ParseRule57 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule58(@NotNull GrammarContexts.ParseRule58 ctx) {
		// @Override makes the compiler check this signature against GrammarVisitor. If that
		// interface gains, loses or renames a rule method, the mismatch shows up here as a build
		// error rather than a silently unvisited node.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule59(@NotNull GrammarContexts.ParseRule59 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule60(@NotNull GrammarContexts.ParseRule60 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule61(@NotNull GrammarContexts.ParseRule61 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule62(@NotNull GrammarContexts.ParseRule62 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule63(@NotNull GrammarContexts.ParseRule63 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule64(@NotNull GrammarContexts.ParseRule64 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule65(@NotNull GrammarContexts.ParseRule65 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule66(@NotNull GrammarContexts.ParseRule66 ctx) {
		// Because every rule defaults to descending, overriding one deeply nested rule is enough
		// for it to fire wherever it occurs. Any chain of unoverridden ancestors from the root
		// passes control down to it.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule67(@NotNull GrammarContexts.ParseRule67 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule68(@NotNull GrammarContexts.ParseRule68 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule69(@NotNull GrammarContexts.ParseRule69 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule70(@NotNull GrammarContexts.ParseRule70 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule71(@NotNull GrammarContexts.ParseRule71 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule72(@NotNull GrammarContexts.ParseRule72 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule73(@NotNull GrammarContexts.ParseRule73 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule74(@NotNull GrammarContexts.ParseRule74 ctx) {
		// The value returned here goes to the caller, usually the parent's visitChildren loop.
		// That loop folds it into the parent's result, so a subclass's aggregateResult decides how
		// values combine at every level.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule75(@NotNull GrammarContexts.ParseRule75 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule76(@NotNull GrammarContexts.ParseRule76 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule77(@NotNull GrammarContexts.ParseRule77 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule78(@NotNull GrammarContexts.ParseRule78 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule79(@NotNull GrammarContexts.ParseRule79 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule80(@NotNull GrammarContexts.ParseRule80 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule81(@NotNull GrammarContexts.ParseRule81 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule82(@NotNull GrammarContexts.ParseRule82 ctx) {
		// Overriding this method to return a value without visiting children still lets that value
		// flow upward through the ancestors' aggregation. It also cuts off every rule method
		// beneath this node.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule83(@NotNull GrammarContexts.ParseRule83 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule84(@NotNull GrammarContexts.ParseRule84 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule85(@NotNull GrammarContexts.ParseRule85 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule86(@NotNull GrammarContexts.ParseRule86 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule87(@NotNull GrammarContexts.ParseRule87 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule88(@NotNull GrammarContexts.ParseRule88 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule89(@NotNull GrammarContexts.ParseRule89 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule90(@NotNull GrammarContexts.ParseRule90 ctx) {
		// A subclass that overrides this method and calls visitChildren after its own work sees
		// the node before its descendants, which is a pre-order visit. Calling it first and then
		// acting gives a post-order visit instead.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule91(@NotNull GrammarContexts.ParseRule91 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule92(@NotNull GrammarContexts.ParseRule92 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule93(@NotNull GrammarContexts.ParseRule93 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule94(@NotNull GrammarContexts.ParseRule94 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule95(@NotNull GrammarContexts.ParseRule95 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule96(@NotNull GrammarContexts.ParseRule96 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule97(@NotNull GrammarContexts.ParseRule97 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule98(@NotNull GrammarContexts.ParseRule98 ctx) {
		// visitChildren reads the child count once, before its loop. Changing this context's
		// children from inside an overriding method while the walk runs can make the loop skip
		// children or index past the end.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule99(@NotNull GrammarContexts.ParseRule99 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule100(@NotNull GrammarContexts.ParseRule100 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule101(@NotNull GrammarContexts.ParseRule101 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule102(@NotNull GrammarContexts.ParseRule102 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule103(@NotNull GrammarContexts.ParseRule103 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule104(@NotNull GrammarContexts.ParseRule104 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule105(@NotNull GrammarContexts.ParseRule105 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule106(@NotNull GrammarContexts.ParseRule106 ctx) {
		// Every visit method has the same body, so which override runs is decided only by the
		// runtime context type passed to accept. No branching in this class is involved.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule107(@NotNull GrammarContexts.ParseRule107 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule108(@NotNull GrammarContexts.ParseRule108 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule109(@NotNull GrammarContexts.ParseRule109 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule110(@NotNull GrammarContexts.ParseRule110 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule111(@NotNull GrammarContexts.ParseRule111 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule112(@NotNull GrammarContexts.ParseRule112 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule113(@NotNull GrammarContexts.ParseRule113 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule114(@NotNull GrammarContexts.ParseRule114 ctx) {
		// Results of sibling subtrees are not stored anywhere by this class. A metric that needs
		// more than the last child's value must either override aggregateResult or accumulate into
		// its own fields.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule115(@NotNull GrammarContexts.ParseRule115 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule116(@NotNull GrammarContexts.ParseRule116 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule117(@NotNull GrammarContexts.ParseRule117 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule118(@NotNull GrammarContexts.ParseRule118 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule119(@NotNull GrammarContexts.ParseRule119 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule120(@NotNull GrammarContexts.ParseRule120 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule121(@NotNull GrammarContexts.ParseRule121 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule122(@NotNull GrammarContexts.ParseRule122 ctx) {
		// As with every default here, this rule adds nothing to the result itself. Its value is
		// exactly what its children produce, combined through defaultResult, aggregateResult and
		// shouldVisitNextChild.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule123(@NotNull GrammarContexts.ParseRule123 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule124(@NotNull GrammarContexts.ParseRule124 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule125(@NotNull GrammarContexts.ParseRule125 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule126(@NotNull GrammarContexts.ParseRule126 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule127(@NotNull GrammarContexts.ParseRule127 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule128(@NotNull GrammarContexts.ParseRule128 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule129(@NotNull GrammarContexts.ParseRule129 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule130(@NotNull GrammarContexts.ParseRule130 ctx) {
		// An exception thrown by any descendant's overridden method is not caught here. It unwinds
		// through each visitChildren call up to whoever began the visit.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule131(@NotNull GrammarContexts.ParseRule131 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule132(@NotNull GrammarContexts.ParseRule132 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule133(@NotNull GrammarContexts.ParseRule133 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule134(@NotNull GrammarContexts.ParseRule134 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule135(@NotNull GrammarContexts.ParseRule135 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule136(@NotNull GrammarContexts.ParseRule136 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule137(@NotNull GrammarContexts.ParseRule137 ctx) {
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule138(@NotNull GrammarContexts.ParseRule138 ctx) {
		// Visiting the same context twice repeats the full walk and any side effects of overrides.
		// Counts kept in fields would then be added twice.
		return visitChildren(ctx);
	}

	@Override
	public T visitParseRule139(@NotNull GrammarContexts.ParseRule139 ctx) {
		// The last rule keeps the same default as all the others, so adding a rule to the grammar
		// interface only needs one more method of this form.
		return visitChildren(ctx);
	}

}
