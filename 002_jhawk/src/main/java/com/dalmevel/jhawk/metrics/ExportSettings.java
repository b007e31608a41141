package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.table.FilterGroup;
import com.dalmevel.jhawk.table.FilterGroupList;

import java.util.List;

/**
 * The filter groups chosen for a results table or an export.
 */
public class ExportSettings extends FilterGroupList {

	public ExportSettings() {
	}

	public ExportSettings(List<FilterGroup> list) {
		super(list);
	}

	public ThresholdManager getThresholdManager() {
		ThresholdManager tm = new ThresholdManager();
		for (FilterGroup group : getGroups())
			tm.addRules(group);
		return tm;
	}
}
