/*
 * Reads a filter XML file with JAXB into the classes of the models.filters package and converts
 * them into the application's FilterGroup and FilterRecord objects, returned as one FilterList.
 * Each record's metric is resolved by key from the MetricConfiguration registry that its metric
 * type selects, so configuration has to be loaded before loadFilters runs. main does both steps in
 * that order with fixed paths.
 */
package com.dalmevel.jhawk.filter.xml;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.filter.FilterGroup;
import com.dalmevel.jhawk.filter.FilterList;
import com.dalmevel.jhawk.filter.FilterRecord;
import com.dalmevel.jhawk.models.filters.FilterGroups;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.FileReader;
import java.util.ArrayList;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class FilterLoader {

	public FilterLoader() {
	}

	/**
	 * MetricConfiguration must be loaded before any filters, because convertRecord looks metrics
	 * up in its registries.
	 */
	public static void main(String args[]) {

		/*
		 * need to set MetricConfiguration
		 */
		try {
			MetricConfiguration
					.loadConfiguration("D:\\jhawk.properties");

		} catch (JHawkException e) {

			e.printStackTrace();

		}

		// A configuration failure is only printed, and filter loading still runs.
		try {
			FilterLoader.loadFilters("D:\\standardfilters.xml");
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	public static FilterList loadFilters(String filename) throws Exception {

		// The context path names a package, so that package must carry JAXB's ObjectFactory or
		// jaxb.index for the context to be built.
		JAXBContext filtercontext = JAXBContext
				.newInstance("com.dalmevel.jhawk.models.filters");
		Unmarshaller unm = filtercontext.createUnmarshaller();

		// The root element must bind to FilterGroups, or this cast throws ClassCastException.
		FilterGroups tempGroups;
		// If the file cannot be opened, the constructor throws before the try; once the file is
		// open, the finally closes the reader even when unmarshalling fails.
		FileReader reader = new FileReader(filename);
		try {
			tempGroups = (FilterGroups) unm.unmarshal(reader);
		} finally {
			reader.close();
		}

		ArrayList<FilterGroup> groups = new ArrayList<FilterGroup>();

		for (com.dalmevel.jhawk.models.filters.FilterGroup tempgroup : tempGroups.getFilterGroups()) {
			FilterGroup currentGroup = convertGroup(tempgroup);
			groups.add(currentGroup);
		}
		tempGroups = null;
		// Only a request to the JVM, made after the raw model has been dropped.
		System.gc();

		FilterList filterlist = new FilterList(groups);
		return filterlist;
	}

	

	/**
	 * A group with no records element yields a group with no filters. convertRecord returns null
	 * for an unresolved key, and that null is added to the list as it is.
	 */
	private static FilterGroup convertGroup(com.dalmevel.jhawk.models.filters.FilterGroup tempgroup) {
		FilterGroup currentGroup = new FilterGroup();
		currentGroup.setIdentifier(tempgroup.getFilterDescription().getIdentifier());
		currentGroup.setDescription(tempgroup.getFilterDescription().getDescription());

		if (tempgroup.getFilterRecords() != null) {
			for (com.dalmevel.jhawk.models.filters.FilterRecord tempRecord : tempgroup.getFilterRecords().getFilterRecords()) {
				FilterRecord filter  = convertRecord(tempRecord);
				currentGroup.getFilters().add(filter);
			}
		}
		return currentGroup;
	}

	private static FilterRecord convertRecord(com.dalmevel.jhawk.models.filters.FilterRecord tempRecord) {

		JHawkMetricInterface[] metrics = null;
		JHawkMetricInterface currentMetric = null;
		int metricType = tempRecord.getMetricType();
		// Types 0, 1 and 2 pick the method, class and package registries; any other type leaves
		// metrics null, and the loop below then throws NullPointerException.
		switch (metricType) {
		case 0: {
			metrics = MetricConfiguration.getMethodRegistry()
					.getOrderedListOfMetrics();
			break;
		}
		case 1: {
			metrics = MetricConfiguration.getClassRegistry()
					.getOrderedListOfMetrics();
			break;
		}
		case 2: {
			metrics = MetricConfiguration.getPackageRegistry()
					.getOrderedListOfMetrics();
			break;
		}
		default:
			break;
		}

		String metricName = tempRecord.getIndex();
		// The loop does not stop at a match, so if several metrics share the key the last one
		// wins; with no match the method returns null.
		for (JHawkMetricInterface m : metrics) {
			if (m.getMetricColumnDetail().getKey().equals(metricName))
				currentMetric = m;
		}

		if (currentMetric != null) {

			FilterRecord filter = new FilterRecord(currentMetric,
					tempRecord.getIndex(), tempRecord.getRange(), metricType);
			return filter;
		}

		return null;
	}

}
