/*
 * Filters packages, classes, methods and static blocks by passing each collection straight to an
 * inherited filter method and returning that method's result, with any ConfigException passed up
 * to the caller.
 */
package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.table.ThresholdFilter;

import java.util.Collection;
import java.util.Vector;

/**
 * Filters packages, classes, methods and static blocks by the rules of an ExportSettings.
 */
public class ThresholdManager extends ThresholdFilter {

	public Collection filterPackages(Collection packages) throws ConfigException {
		return filterNodes(packages);
	}

	public Collection filterClasses(Collection classes) throws ConfigException {
		return filterStatements(classes);
	}

	public Collection filterMethods(Collection methods) throws ConfigException {
		return filterTokens(methods);
	}

	public Collection filterStaticBlocks(Vector blocks) throws ConfigException {
		// Going through super reaches the inherited filterClasses, not the one declared here,
		// which would send the blocks to filterStatements.
		return super.filterClasses(blocks);
	}
}
