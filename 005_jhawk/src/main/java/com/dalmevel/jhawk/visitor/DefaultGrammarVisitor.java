/*
 * Gives every parse-tree context type of GrammarVisitor a pass-through visit overload that does no
 * work of its own and hands the node to ANTLR's visitChildren, which walks the children in order
 * and folds their results into one value. A subclass overrides only the overloads it needs, and
 * each overload it leaves alone keeps the walk descending. Each overload's result is decided by
 * the inherited defaultResult, aggregateResult and shouldVisitNextChild hooks, so changing one of
 * those changes the outcome of every overload at once. No fields are declared, so nothing is
 * shared between calls here.
 */
package com.dalmevel.jhawk.visitor;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * Base visitor in which every rule method simply visits the children of the given context.
 */
public class DefaultGrammarVisitor<T> extends AbstractParseTreeVisitor<T> implements  GrammarVisitor<T>
{
    /**
     * visitChildren reads the node's child count, then visits children from index 0 upward by
     * calling accept(this) on each, so the whole subtree under this node is walked before the call
     * returns unless the walk is stopped early.
     */
    @Override
    public T visit(@NotNull GrammarParser.RBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * With the inherited hooks the running result starts at defaultResult(), which is null, and
     * aggregateResult returns the newest child result, so for children yielding a, b and c this
     * call returns c, the last one.
     */
    @Override
    public T visit(@NotNull GrammarParser.bBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * When the node has no children the loop body never runs, so the call returns defaultResult()
     * unchanged; that is null unless a subclass overrides defaultResult.
     */
    @Override
    public T visit(@NotNull GrammarParser.qAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * A subclass that makes defaultResult return 0 and aggregateResult return the sum turns this
     * into a total: children yielding 1, 2 and 3 give 0+1=1, then 1+2=3, then 3+3=6.
     */
    @Override
    public T visit(@NotNull GrammarParser.WContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * Before each child, shouldVisitNextChild receives the node and the result so far; the
     * inherited version always returns true, and a subclass returning false ends the loop and gets
     * back the aggregate built up to that point.
     */
    @Override
    public T visit(@NotNull GrammarParser.CContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * For example, if children yield null, X and Y and an override of shouldVisitNextChild stops
     * once the aggregate is non-null, the call returns X and the third child is never visited.
     */
    @Override
    public T visit(@NotNull GrammarParser.XContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * A child that is a token goes through visitTerminal and one made from a syntax error goes
     * through visitErrorNode; both inherited versions return defaultResult(), so those children
     * feed that value into aggregateResult.
     */
    @Override
    public T visit(@NotNull GrammarParser.CAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * Overriding this overload without calling visitChildren or super.visit stops the walk at this
     * node, so none of its descendants are visited through this call.
     */
    @Override
    public T visit(@NotNull GrammarParser.rContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * In an override, calling super.visit before the node's own work handles descendants first,
     * while calling it afterwards handles this node first; the value returned is what
     * visitChildren aggregated, so an override that ignores it drops the children's results.
     */
    @Override
    public T visit(@NotNull GrammarParser.MBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * Java picks among these overloads by the argument's compile-time type; a caller holding only
     * a ParseTree reaches the inherited visit(ParseTree), which calls accept on the tree instead
     * of calling one of these directly.
     */
    @Override
    public T visit(@NotNull GrammarParser.xContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.ZBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * If any child visit throws, the exception leaves this method at once, the remaining siblings
     * are skipped and no partial result is returned to the caller.
     */
    @Override
    public T visit(@NotNull GrammarParser.ABContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * A visitor that needs only side effects can be created with T as Void; every overload left
     * unchanged then returns null through the inherited defaultResult.
     */
    @Override
    public T visit(@NotNull GrammarParser.FContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.SAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.IAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.XAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.HAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.iAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.TContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.xAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.NAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.DAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.AAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * Results combine only at a shared parent: with the summing subclass, two children whose own
     * children yield 1 and 2, and 3 and 4, return 3 and 7, and this call returns 0+3+7=10.
     */
    @Override
    public T visit(@NotNull GrammarParser.jContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.QBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.RAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.oAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.hAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.YBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.yContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.pContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.jAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.QContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.OAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.AContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.EContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.XBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.MContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * Because this class holds no state, one instance can walk several trees; any counters or
     * collections a subclass adds keep their values from one walk to the next unless the subclass
     * resets them.
     */
    @Override
    public T visit(@NotNull GrammarParser.OBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.IContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.fContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.VBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.BContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.SContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.wContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.aBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.TBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.oContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.VAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.KBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.nContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.dAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.VContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * A value returned by an overridden child method enters the parent's fold exactly like any
     * other child result, so overrides must return values that the chosen aggregateResult can
     * combine.
     */
    @Override
    public T visit(@NotNull GrammarParser.kAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.rAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.WBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.YContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.mAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.tAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.cContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.mContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.hContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.fAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.JContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.uContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.uAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.RContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * With exactly one child, the inherited aggregateResult returns that child's result, so under
     * the default hooks a chain of single-child nodes passes the deepest result straight up
     * unchanged.
     */
    @Override
    public T visit(@NotNull GrammarParser.DollarBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.zContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.WAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.zAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.BAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.TAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.QAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.EBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.EAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.CBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.SBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.NBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.vAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.cAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * Leaving an overload unchanged does not hide its node from the walk: the node's children are
     * still visited and their results still reach the enclosing call.
     */
    @Override
    public T visit(@NotNull GrammarParser.HContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.DContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.sAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.aContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.wAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.ZContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.yAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.JAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.pAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.tContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.lAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.UBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.PAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * Stopping descent is decided per overload; overriding only this method to skip visitChildren
     * leaves nodes of every other type walked as before.
     */
    @Override
    public T visit(@NotNull GrammarParser.UnderscoreBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.GContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.LAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.iContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.sContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.qContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.gAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * aggregateResult is called once per visited child, with the older aggregate first and the new
     * child result second, so an order-sensitive combination such as appending to a list keeps
     * children in tree order.
     */
    @Override
    public T visit(@NotNull GrammarParser.DollarAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.GBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.kContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.UnderscoreAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.NContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.LContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.vContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.DBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.eContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.KAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.lContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.PBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.bAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.eAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.PContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.HBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.ZAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * defaultResult() is called at the start of every visitChildren call, so each node begins its
     * own fold from that value rather than from its parent's partial result.
     */
    @Override
    public T visit(@NotNull GrammarParser.UnderscoreContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.GAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.UContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.dContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.nAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.MAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.JBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.bContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.IBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.LBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.aAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.YAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.BBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.FAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.KContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.OContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.dBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.gContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.FBContext ctx)
    {
        return this.visitChildren(ctx);
    }

    @Override
    public T visit(@NotNull GrammarParser.UAContext ctx)
    {
        return this.visitChildren(ctx);
    }

    /**
     * Nothing in this class records which overload ran, so a hook such as shouldVisitNextChild
     * that needs the node type must inspect the node passed to it.
     */
    @Override
    public T visit(@NotNull GrammarParser.cBContext ctx)
    {
        return this.visitChildren(ctx);
    }
}
