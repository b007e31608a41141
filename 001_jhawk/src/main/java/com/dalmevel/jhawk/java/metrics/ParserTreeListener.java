/*
 * Declares typed enter and exit callbacks for 139 grammar rule context types, ParseRule1 through
 * ParseRule139, on top of ANTLR's ParseTreeListener. Each rule has exactly one enter and one exit
 * overload, told apart only by the context type of the parameter. With ANTLR's ParseTreeWalker a
 * rule node gets its enter callback, then its children are walked, then it gets its exit callback,
 * depth first. No method here has a default body, so an implementation must define all 278
 * overloads plus the four methods it inherits.
 */
package com.dalmevel.jhawk.java.metrics;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeListener;

public interface ParserTreeListener extends ParseTreeListener {

  void enter(@NotNull GrammarContexts.ParseRule1 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule1 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule2 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule2 ctx);
  
  /**
   * Declaration order within the interface has no effect; the compiler picks an overload by the
   * static type of the argument.
   */
  void exit(@NotNull GrammarContexts.ParseRule3 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule3 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule4 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule4 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule5 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule5 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule6 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule6 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule7 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule7 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule8 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule8 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule9 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule9 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule10 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule10 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule11 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule11 ctx);
  
  /**
   * The walker passes the same context instance to a node's enter and exit, so per-node state can
   * be keyed on that object between the two calls.
   */
  void enter(@NotNull GrammarContexts.ParseRule12 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule12 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule13 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule13 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule14 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule14 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule15 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule15 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule16 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule16 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule17 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule17 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule18 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule18 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule19 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule19 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule20 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule20 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule21 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule21 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule22 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule22 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule23 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule23 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule24 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule24 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule25 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule25 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule26 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule26 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule27 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule27 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule28 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule28 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule29 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule29 ctx);
  
  /**
   * Because every overload takes a distinct context type, a call such as enter(null) matches many
   * of them and does not compile unless the argument is cast to one context type.
   */
  void enter(@NotNull GrammarContexts.ParseRule30 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule30 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule31 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule31 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule32 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule32 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule33 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule33 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule34 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule34 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule35 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule35 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule36 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule36 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule37 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule37 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule38 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule38 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule39 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule39 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule40 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule40 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule41 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule41 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule42 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule42 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule43 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule43 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule44 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule44 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule45 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule45 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule46 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule46 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule47 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule47 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule48 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule48 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule49 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule49 ctx);
  
  /**
   * Adding a rule means adding both overloads here and implementing them in every class that
   * implements this interface, since there are no default bodies.
   */
  void enter(@NotNull GrammarContexts.ParseRule50 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule50 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule51 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule51 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule52 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule52 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule53 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule53 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule54 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule54 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule55 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule55 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule56 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule56 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule57 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule57 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule58 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule58 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule59 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule59 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule60 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule60 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule61 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule61 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule62 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule62 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule63 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule63 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule64 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule64 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule65 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule65 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule66 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule66 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule67 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule67 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule68 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule68 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule69 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule69 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule70 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule70 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule71 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule71 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule72 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule72 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule73 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule73 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule74 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule74 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule75 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule75 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule76 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule76 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule77 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule77 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule78 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule78 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule79 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule79 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule80 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule80 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule81 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule81 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule82 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule82 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule83 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule83 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule84 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule84 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule85 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule85 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule86 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule86 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule87 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule87 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule88 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule88 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule89 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule89 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule90 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule90 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule91 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule91 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule92 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule92 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule93 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule93 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule94 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule94 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule95 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule95 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule96 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule96 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule97 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule97 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule98 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule98 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule99 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule99 ctx);
  
  /**
   * Nothing in this interface links one rule's callbacks to another's; nesting follows only from
   * the tree being walked.
   */
  void enter(@NotNull GrammarContexts.ParseRule100 ctx);

  void exit(@NotNull GrammarContexts.ParseRule100 ctx);

  void enter(@NotNull GrammarContexts.ParseRule101 ctx);

  void exit(@NotNull GrammarContexts.ParseRule101 ctx);

  void exit(@NotNull GrammarContexts.ParseRule102 ctx);

  void enter(@NotNull GrammarContexts.ParseRule102 ctx);

  void exit(@NotNull GrammarContexts.ParseRule103 ctx);

  void enter(@NotNull GrammarContexts.ParseRule103 ctx);

  void exit(@NotNull GrammarContexts.ParseRule104 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule104 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule105 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule105 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule106 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule106 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule107 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule107 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule108 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule108 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule109 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule109 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule110 ctx);

  void enter(@NotNull GrammarContexts.ParseRule110 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule111 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule111 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule112 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule112 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule113 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule113 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule114 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule114 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule115 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule115 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule116 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule116 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule117 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule117 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule118 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule118 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule119 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule119 ctx);

  /**
   * For nested nodes, exits run in the reverse order of their enters: an inner node's exit comes
   * before its enclosing node's exit.
   */
  void exit(@NotNull GrammarContexts.ParseRule120 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule120 ctx);

  void enter(@NotNull GrammarContexts.ParseRule121 ctx);

  void exit(@NotNull GrammarContexts.ParseRule121 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule122 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule122 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule123 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule123 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule124 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule124 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule125 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule125 ctx);

  void enter(@NotNull GrammarContexts.ParseRule126 ctx);

  void exit(@NotNull GrammarContexts.ParseRule126 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule127 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule127 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule128 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule128 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule129 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule129 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule130 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule130 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule131 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule131 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule132 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule132 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule133 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule133 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule134 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule134 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule135 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule135 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule136 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule136 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule137 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule137 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule138 ctx);
  
  void enter(@NotNull GrammarContexts.ParseRule138 ctx);
  
  void exit(@NotNull GrammarContexts.ParseRule139 ctx);
  
  /**
   * With ParseTreeWalker, enterEveryRule runs before a context's own enter hook and exitEveryRule
   * after its exit hook, so generic handling wraps these rule-specific callbacks.
   */
  void enter(@NotNull GrammarContexts.ParseRule139 ctx);
}
