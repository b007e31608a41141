package com.dalmevel.jhawk.diff;

import com.dalmevel.jhawk.parser.ast.PackageRecord;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
public class NodeMap {
	/**
	 * Holds one ScopeMap per PackageRecord key.
	 */
	private HashMap<PackageRecord,ScopeMap> nodes = new HashMap<PackageRecord,ScopeMap>();
	
	
}
