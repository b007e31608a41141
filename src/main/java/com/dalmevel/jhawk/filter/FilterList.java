/*
 * Holds an ordered list of filter groups, created lazily on first access and dropped by clear.
 * buildReport feeds every group into a new CollectionFilter, and removeFiltersIn drops groups
 * whose identifier appears in another list.
 */
package com.dalmevel.jhawk.filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterList {
	List<FilterGroup> filters;
	
	
	public FilterList() {
		
	}
	
	public FilterList(List<FilterGroup> filters) {
		this.filters = filters;
	}
	
	public List<FilterGroup> getFilters() {
		if (this.filters == null) this.filters = new ArrayList<FilterGroup>();
		return filters;
	}
		
	public void addFilter(FilterGroup group) {
		getFilters().add(group);
	}
	
	public int size() {
		return getFilters().size();
	}
	
	public void clear() {
		this.filters = null;
	}
	
	/**
	 * After clear, or with no groups, this returns an empty CollectionFilter rather than null.
	 */
	public CollectionFilter buildReport() {
		CollectionFilter filter = new CollectionFilter();
		if (this.filters != null) {
			Iterator itr = this.filters.iterator();
			while (itr.hasNext()) {
				FilterGroup group = (FilterGroup)itr.next();
				filter.addGroup(group);				
			}
		}
		return filter;
	}
	
	
	/**
	 * Reads this.filters directly, so the list must already exist through a constructor or
	 * getFilters; the surviving groups replace the old list.
	 */
	public void removeFiltersIn(FilterList list) {
		List newFilters = new ArrayList();
		Iterator itr = this.filters.iterator();
		while (itr.hasNext()) {
			FilterGroup group = (FilterGroup)itr.next();
			Iterator itr2 = list.getFilters().iterator();
			boolean matches = false;
			while (itr2.hasNext()) {
				FilterGroup group2 = (FilterGroup)itr2.next();
				if (group2.getIdentifier().equals(group.getIdentifier())) {
					matches = true;
				}
			}	
			if (!matches) newFilters.add(group);
		}
		this.filters = newFilters;
	}
	
	
	
	

}
