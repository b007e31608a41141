/*
 * Gathers constants in an interface so that classes can use them by implementing it or by naming
 * the interface: a regular expression that splits dotted names, a run of integer token kinds, and
 * the name given to the default package.
 */
package com.dalmevel.jhawk.engine.antlr;

/**
 * Constants shared by the parser classes.
 */
public interface JavaTokenConstants {

    /** Regular expression that splits a qualified name at its dots. */
    public static final String PACKAGE_SPLIT_REGEX = "[.]"; 

    /**
     * Each TOKEN_KIND constant holds the very number its name ends with. Code that compares
     * against one of them is comparing against that plain integer, so changing a value changes
     * every comparison that uses it.
     */
    public static final int TOKEN_KIND_0 = 0;
    public static final int TOKEN_KIND_1 = 1;
    public static final int TOKEN_KIND_2 = 2;
    public static final int TOKEN_KIND_3 = 3;
    public static final int TOKEN_KIND_4 = 4;
    public static final int TOKEN_KIND_5 = 5;
    public static final int TOKEN_KIND_6 = 6;
    public static final int TOKEN_KIND_7 = 7;
    public static final int TOKEN_KIND_8 = 8;
    public static final int TOKEN_KIND_9 = 9;
    public static final int TOKEN_KIND_10= 10;
    public static final int TOKEN_KIND_11= 11;
    public static final int TOKEN_KIND_12= 12;
    public static final int TOKEN_KIND_13= 13;
    public static final int TOKEN_KIND_14= 14;


    /**
     * The values jump from 14 to 20, so no constant in this interface holds 15 to 19.
     */
    public static final int TOKEN_KIND_20= 20 ;
    public static final int TOKEN_KIND_21 = 21;
    public static final int TOKEN_KIND_22 = 22;
    public static final int TOKEN_KIND_23 = 23;
    public static final int TOKEN_KIND_24 = 24;
    public static final int TOKEN_KIND_25 = 25;
    public static final int TOKEN_KIND_26 = 26;
    public static final int TOKEN_KIND_27 = 27;
    public static final int TOKEN_KIND_28 = 28;
    public static final int TOKEN_KIND_29 = 29;
    public static final int TOKEN_KIND_30 = 30;
    public static final int TOKEN_KIND_31 = 31;
    public static final int TOKEN_KIND_32 = 32;
    public static final int TOKEN_KIND_33 = 33;
    public static final int TOKEN_KIND_34 = 34;
    public static final int TOKEN_KIND_35 = 35;
    public static final int TOKEN_KIND_36 = 36;
    public static final int TOKEN_KIND_37 = 37;
    public static final int TOKEN_KIND_38 = 38;
    /**
     * Name used for the default package.
     */
    public static final String DEFAULT_PACKAGE_NAME = "JHawkDefaultPackage";
}
