/*
 * Groups threshold filter records under an identifier and description and serialises the group to
 * XML. Records come from a metric array sharing one lower and upper bound, from another group
 * copied wholesale, or from a merge that skips records FilterRecord.matches already finds. toXml
 * writes the escaped description and identifier as attributes, then each record's own XML inside
 * FILTER_RECORDS.
 */
package com.dalmevel.jhawk.filter;

import com.dalmevel.jhawk.output.text.ReportGenerator;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterGroup {
	String identifier;
	String description;
	List<FilterRecord> filters = new ArrayList<FilterRecord>();
	
	
	public FilterGroup() {
		
	}
	
	public FilterGroup(String identifier,String description) {
		clearFilters();
		this.identifier = identifier;
		this.description = description;
	}
	
	public FilterGroup(JHawkMetricInterface[] metrics, int lower, int upper,String identifier,String description) {
		this(identifier,description);		
		addMetrics(metrics,lower,upper);
	}
	public String getIdentifier() {
		return identifier;
	}
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}	
	public List<FilterRecord> getFilters() {
		return filters;
	}

	public String toXml() {
		StringBuffer sb = new StringBuffer("");
		// Description and identifier go XML-escaped between quote() marks.
		sb.append("<FILTER_GROUP>" + FilterRecord.NEWLINE + "<FILTER_DESCRIPTION DESCRIPTION=");
		sb.append(FilterRecord.quote() + ReportGenerator.escape(this.description) + FilterRecord.quote() + " IDENTIFIER=" );
		sb.append(FilterRecord.quote() + ReportGenerator.escape(this.identifier) + FilterRecord.quote() + " />" + FilterRecord.NEWLINE);
		sb.append("<FILTER_RECORDS>" + FilterRecord.NEWLINE);
		Iterator itr = this.filters.iterator();
		while (itr.hasNext()) {
			FilterRecord fr = (FilterRecord)itr.next();
			sb.append(fr.toXmlString() + FilterRecord.NEWLINE);
		}
		sb.append("</FILTER_RECORDS>" + FilterRecord.NEWLINE);
		sb.append("</FILTER_GROUP>" + FilterRecord.NEWLINE);	
		return sb.toString();	
	}
	public void addMetrics(JHawkMetricInterface[] metricsDetails,int lower,int upper) {
		for (int i=0;i<metricsDetails.length;i++) {
			// Each record is keyed by the metric's column-detail key, and every metric in the
			// array gets the same bounds.
			filters.add(new FilterRecord(metricsDetails[i],metricsDetails[i].getMetricColumnDetail().getKey(),lower,upper));
		}			
	}
	/**
	 * Appends every record, duplicates included; mergeFilters is the variant that skips matches.
	 */
	public void addAllFilters(FilterGroup filters) {
		Iterator itr = filters.getFilters().iterator();
		while (itr.hasNext()) {
			FilterRecord filter = (FilterRecord)itr.next();
			this.filters.add(filter);			
		}		
	}
	
	public void mergeFilters(FilterGroup filters) {
		Iterator itr = filters.getFilters().iterator();
		while (itr.hasNext()) {
			FilterRecord filterRecord = (FilterRecord)itr.next();
			// Each incoming record is checked against the list as it grows, so duplicates within
			// the incoming group are dropped too.
			if (!this.containsFilter(filterRecord)) this.filters.add(filterRecord);
			
		}		
	}
	
	public boolean containsFilter(FilterRecord filterRecord) {
		Iterator itr = this.filters.iterator();
		while (itr.hasNext()) {
			FilterRecord fRec = (FilterRecord)itr.next();
			if (fRec.matches(filterRecord)) return true;
		}
		return false;
		
	}
	
	public void clearFilters() {
		// Installs a new list rather than emptying the old one, so a list obtained earlier from
		// getFilters keeps its records.
		this.filters = new ArrayList<FilterRecord>();
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
	

}
