/*
 * Counts review-metric violations by short key in one static map shared by all callers, and prints
 * the whole table to standard output after every increment. Each named method is a fixed-key
 * shortcut into increment.
 */
package com.dalmevel.jhawk.registry.testclassmetrics;

import java.util.HashMap;
import java.util.Map;

public class ReviewMetricLogger {
    /**
     * Counts accumulate across every class scored in the process; nothing here resets them.
     */
    public static Map<String, Integer> violationCounts = new HashMap<String, Integer>();

    public static void ccViolation() {
        increment("cc");
    }

    public static void ivViolation() {
        increment("iv");
    }

    /**
     * A key starts at 1 on its first use and gains one on each later use.
     */
    public static void increment(String metric) {
        if(violationCounts.get(metric) != null) {
            violationCounts.put(metric, violationCounts.get(metric)+1);
        } else {
            violationCounts.put(metric, 1);
        }

        // Printing here produces one full table per violation.
        show();
    }

    /**
     * HashMap iteration order is unspecified, so the row order can differ between prints.
     */
    public static void show() {
        System.out.println("Main violations");
        for(String v : violationCounts.keySet()) {
            System.out.println(v+"     "+violationCounts.get(v));
        }
    }

    public static void xmrViolation() {
        increment("xmr");
    }

    public static void cmrViolation() {
        increment("cmr");
    }

    public static void dvrViolation() {
        increment("dvr");
    }

    public static void locViolation() {
        increment("loc");
    }

    public static void ifaceViolation() {
        increment("iface");
    }

    public static void javalibViolation() {
        increment("javalib");
    }

    public static void samepackagerefViolation() {
        increment("samepack");
    }

    public static void tppackagerefViolation() {
        increment("tppack");
    }

    public static void otherpackagerefViolation() {
        increment("otpack");
    }

    public static void expDensityViolation() {
        increment("expDensity");
    }

    public static void methccViolation() {
        increment("methcc");
    }

    public static void argsViolation() {
        increment("args");
    }

    public static void varDeclViolation() {
        increment("varDecl");
    }

    public static void castsViolation() {
        increment("casts");
    }

    public static void methLocViolation() {
        increment("methloc");
    }

    public static void extMethViolation() {
        increment("extmeth");
    }

}
