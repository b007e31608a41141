/*
 * Implements ParserTreeListener with every callback left empty, so a tree walk that uses it runs
 * to the end without effect. The enter and exit overloads are paired per GrammarContexts type. A
 * subclass can override just the callbacks it needs and inherit silent handling for all the rest.
 * The four generic methods at the end take the same parameter types as ANTLR's ParseTreeListener
 * callbacks.
 */
package com.dalmevel.jhawk.java.metrics;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Holds no fields, so one instance can be reused across walks without carrying state between them.
 */
public class NoOpListener implements ParserTreeListener {
    @Override
    public void exit(@NotNull GrammarContexts.ParseRule1 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule1 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule2 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule2 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule3 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule3 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule4 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule4 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule5 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule5 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule6 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule6 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule7 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule7 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule8 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule8 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule9 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule9 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule10 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule10 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule11 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule11 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule12 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule12 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule13 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule13 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule14 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule14 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule15 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule15 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule16 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule16 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule17 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule17 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule18 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule18 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule19 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule19 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule20 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule20 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule21 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule21 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule22 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule22 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule23 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule23 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule24 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule24 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule25 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule25 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule26 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule26 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule27 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule27 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule28 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule28 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule29 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule29 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule30 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule30 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule31 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule31 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule32 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule32 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule33 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule33 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule34 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule34 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule35 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule35 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule36 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule36 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule37 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule37 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule38 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule38 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule39 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule39 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule40 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule40 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule41 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule41 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule42 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule42 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule43 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule43 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule44 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule44 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule45 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule45 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule46 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule46 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule47 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule47 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule48 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule48 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule49 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule49 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule50 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule50 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule51 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule51 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule52 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule52 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule53 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule53 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule54 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule54 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule55 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule55 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule56 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule56 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule57 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule57 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule58 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule58 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule59 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule59 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule60 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule60 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule61 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule61 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule62 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule62 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule63 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule63 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule64 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule64 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule65 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule65 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule66 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule66 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule67 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule67 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule68 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule68 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule69 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule69 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule70 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule70 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule71 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule71 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule72 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule72 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule73 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule73 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule74 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule74 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule75 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule75 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule76 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule76 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule77 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule77 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule78 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule78 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule79 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule79 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule80 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule80 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule81 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule81 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule82 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule82 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule83 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule83 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule84 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule84 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule85 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule85 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule86 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule86 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule87 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule87 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule88 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule88 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule89 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule89 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule90 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule90 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule91 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule91 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule92 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule92 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule93 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule93 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule94 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule94 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule95 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule95 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule96 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule96 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule97 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule97 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule98 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule98 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule99 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule99 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule100 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule100 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule101 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule101 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule102 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule102 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule103 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule103 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule104 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule104 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule105 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule105 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule106 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule106 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule107 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule107 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule108 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule108 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule109 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule109 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule110 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule110 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule111 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule111 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule112 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule112 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule113 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule113 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule114 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule114 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule115 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule115 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule116 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule116 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule117 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule117 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule118 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule118 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule119 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule119 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule120 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule120 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule121 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule121 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule122 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule122 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule123 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule123 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule124 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule124 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule125 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule125 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule126 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule126 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule127 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule127 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule128 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule128 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule129 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule129 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule130 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule130 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule131 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule131 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule132 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule132 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule133 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule133 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule134 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule134 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule135 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule135 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule136 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule136 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule137 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule137 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule138 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule138 ctx) {
    }

    @Override
    public void enter(@NotNull GrammarContexts.ParseRule139 ctx) {
    }

    @Override
    public void exit(@NotNull GrammarContexts.ParseRule139 ctx) {
    }

    /**
     * Takes the same parameter type as ANTLR's generic rule-entry callback; the empty body ignores
     * every rule.
     */
    public void enterEveryRule(@NotNull ParserRuleContext ruleContext) {
    }

    /**
     * Counterpart of enterEveryRule, also empty, so it does nothing after any rule.
     */
    public void exitEveryRule(@NotNull ParserRuleContext ruleContext) {
    }

    /**
     * Ignores each token leaf; a subclass that counts tokens would override this.
     */
    public void visitTerminal(@NotNull TerminalNode terminalNode) {
    }

    /**
     * Error nodes are ignored too, so malformed input produces no listener output here.
     */
    public void visitErrorNode(@NotNull ErrorNode errorNode) {
    }
}
