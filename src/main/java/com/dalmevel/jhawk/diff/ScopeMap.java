package com.dalmevel.jhawk.diff;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
public class ScopeMap {
	/**
	 * Holds one MetricCounts per class record key.
	 */
	private HashMap<ParserClassRecordInterface,MetricCounts> counts = new HashMap<ParserClassRecordInterface,MetricCounts>();
	
	
}
