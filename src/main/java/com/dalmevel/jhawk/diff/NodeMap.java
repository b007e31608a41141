package com.dalmevel.jhawk.diff;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
public class NodeMap {
	/**
	 * Holds one ScopeMap per package record key.
	 */
	private HashMap<ParserPackageRecordInterface,ScopeMap> nodes = new HashMap<ParserPackageRecordInterface,ScopeMap>();
	
	
}
