package com.dalmevel.jhawk.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter groups a report is built from (FilterList.buildReport).
 */
public class CollectionFilter {
	List<FilterGroup> groups = new ArrayList<FilterGroup>();

	public void addGroup(FilterGroup group) {
		groups.add(group);
	}
}
