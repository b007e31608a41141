/*
 * Shared constants for the metrics parser: a pattern for splitting dotted names, token kind codes,
 * and a fallback package name.
 */
package com.dalmevel.jhawk.java.metrics;

public interface ParserConstants {
    /**
     * The dot is inside a character class, so it matches only a literal dot; for example, "a.b.c"
     * splits into three parts.
     */
    public static final String SPLIT_PATTERN = "[.]";
    // Token kinds; TreeUtils classifies tokens as KIND_OPERATOR or KIND_NAME
    public static final int KIND_0 = 0,            KIND_1 = 1,            KIND_2 = 2,            KIND_3 = 3, KIND_4 = 4,            KIND_5 = 5,            KIND_6 = 6,            KIND_7 = 7;
    public static final int KIND_8 = 8,            KIND_9 = 9,            KIND_10 = 10,          KIND_11 = 11,KIND_12 = 12,         KIND_13 = 13,          KIND_14 = 14;
    public static final int KIND_20 = 20,          KIND_21 = 21,          KIND_22 = 22,          KIND_23 = 23,KIND_24 = 24,         KIND_25 = 25,          KIND_26 = 26,          KIND_27 = 27;
    public static final int KIND_28 = 28,          KIND_29 = 29,          KIND_30 = 30,          KIND_31 = 31,KIND_32 = 32,         KIND_33 = 33,          KIND_34 = 34,          KIND_35 = 35;
    /**
     * TreeUtils.classifyToken returns only KIND_OPERATOR (37), KIND_NAME (38) or -1 for uncounted
     * tokens.
     */
    public static final int KIND_36 = 36,          KIND_OPERATOR = 37,    KIND_NAME = 38;
    public static final String DEFAULT_PACKAGE = "JHawkDefaultPackage";
}
