package com.dalmevel.jhawk.parser.records;

/**
 * Stored counts of a class.
 */
public class ClassCountSummary extends SystemCountSummary {
}
