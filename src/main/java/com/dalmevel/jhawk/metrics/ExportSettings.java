package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.filter.FilterList;
import com.dalmevel.jhawk.table.FilterGroup;
import com.dalmevel.jhawk.table.FilterGroupList;
import com.dalmevel.jhawk.table.FilterRecord;

import java.util.List;

/**
 * The filter groups chosen for a results table or an export. SelectFilterDialog works on a
 * filter.FilterList; from and toFilterList copy the groups between the two forms.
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

	/**
	 * The settings for the groups of a FilterList handed back by SelectFilterDialog; null (Clear
	 * filters) and a list with no groups give null, which writes unfiltered.
	 */
	public static ExportSettings from(Object filterList) {
		if (filterList == null || ((FilterList) filterList).getFilters().isEmpty())
			return null;
		ExportSettings settings = new ExportSettings();
		for (com.dalmevel.jhawk.filter.FilterGroup group : ((FilterList) filterList).getFilters()) {
			FilterGroup copy = new FilterGroup(group.getIdentifier(), group.getDescription());
			for (com.dalmevel.jhawk.filter.FilterRecord r : group.getFilters())
				copy.getRecords().add(new FilterRecord(r.getMetric(), r.getIndexName(), r.getRange(), r.getMetricType()));
			settings.addGroup(copy);
		}
		return settings;
	}

	/**
	 * The groups of settings as SelectFilterDialog shows them; null when no settings are set.
	 */
	public static FilterList toFilterList(ExportSettings settings) {
		if (settings == null)
			return null;
		FilterList list = new FilterList();
		for (FilterGroup group : settings.getGroups()) {
			com.dalmevel.jhawk.filter.FilterGroup copy = new com.dalmevel.jhawk.filter.FilterGroup(group.getIdentifier(), group.getDescription());
			for (FilterRecord r : group.getRecords())
				copy.getFilters().add(new com.dalmevel.jhawk.filter.FilterRecord(r.getMetric(), r.getIndex(), r.getRange(), r.getMetricType()));
			list.addFilter(copy);
		}
		return list;
	}
}
