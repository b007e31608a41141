package com.dalmevel.jhawk.diff;

import com.dalmevel.jhawk.parser.ast.ClassRecord;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
public class ScopeMap {
	/**
	 * Holds one MetricCounts per ClassRecord key.
	 */
	private HashMap<ClassRecord,MetricCounts> counts = new HashMap<ClassRecord,MetricCounts>();
	
	
}
