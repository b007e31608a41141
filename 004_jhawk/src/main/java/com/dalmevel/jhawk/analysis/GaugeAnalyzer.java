/*
 * Counts how many records at one level of a parsed system fall into the normal, warning and
 * critical ranges of one metric, and stores the range on each record through `setGaugeLevel`.
 * Every analyze method returns an `int[4]` in which indexes 0 to 2 count the ranges and index 3
 * holds the total number of records considered. `analyzeGauge` chooses the analyze method from the
 * current and deeper level, builds the metric with `createMetric`, and passes it in. Each record's
 * metric string is parsed with the shared English number format and placed in a range by
 * `classify`, using the metric's thresholds and sort order.
 */
package com.dalmevel.jhawk.analysis;

import com.dalmevel.jhawk.config.JHawkConfig;
import com.dalmevel.jhawk.exception.MetricException;
import com.dalmevel.jhawk.interfaces.Metric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.NumberFormat;
import java.text.ParseException;

public class GaugeAnalyzer {

	/**
	 * These range values double as indexes into the count arrays returned by the analyze methods.
	 */
	public static final int RANGE_CRITICAL = 2;
	public static final int RANGE_WARNING = 1;
	public static final int RANGE_NORMAL = 0;

	public static int LEVEL_PACKAGE = 0;
	public static int LEVEL_CLASS = 1;
	public static int LEVEL_METHOD = 2;
	public static int LEVEL_ENTRY = 3;

	/**
	 * Shared by all analyze methods to parse the metric strings, with English grouping and decimal
	 * marks.
	 */
	public static NumberFormat numberFormat = NumberFormat.getInstance(
			java.util.Locale.ENGLISH);

	/**
	 * The column detail must be attached here, because `classify` reads the thresholds and sort
	 * order through `getMetricColumnDetail`.
	 */
	public static JHawkMetricInterface createMetric(String key)
			throws MetricException {

		Metric col = JHawkConfig.getMetricByKey( key);
		JHawkMetricInterface metricInterface = (JHawkMetricInterface) col.getMetricImplementation();
		metricInterface.setMetricColumnDetail(col);		
		return metricInterface;	
	}
	/**
	 * A null item, or any combination of levels with no branch below, returns four zeros. The item
	 * must be the type cast in its branch. For example, current level 0 with deep level 2 needs a
	 * `SystemRecord` and counts all its classes. At current level 2 the deep level is not checked.
	 * A `MetricException` from `createMetric` is printed, and zeros are returned.
	 */
	public static int[] analyzeGauge(com.dalmevel.jhawk.parser.model.Record item,
			int currentLevel, int deepLevel, String metricKey) {
		
		int levels[] = new int[4];
		
		if (item != null) {

			try {

				if (currentLevel == LEVEL_PACKAGE) {
					if (deepLevel == LEVEL_CLASS) {
						levels = analyzePackages(
							(com.dalmevel.jhawk.parser.model.SystemRecord) item,
								createMetric(metricKey));
					}
					if (deepLevel == LEVEL_METHOD) {
						levels = analyzeClasses(
							(com.dalmevel.jhawk.parser.model.SystemRecord) item,
								createMetric(metricKey));
					}	
					if (deepLevel == LEVEL_ENTRY) {
						levels = analyzeMethods(
							(com.dalmevel.jhawk.parser.model.SystemRecord) item,
								createMetric(metricKey));
					}
				}
				if (currentLevel == LEVEL_CLASS) {
					if (deepLevel == LEVEL_METHOD) {
						levels = analyzeClassesInPackage(
							(com.dalmevel.jhawk.parser.model.ClassInfo) item,
								createMetric(metricKey));
					}
					if (deepLevel == LEVEL_ENTRY) {
						levels = analyzeMethodsInPackage(
							(com.dalmevel.jhawk.parser.model.ClassInfo) item,
								createMetric(metricKey));
					}
				}
				if (currentLevel == LEVEL_METHOD) {
					levels = analyzeMethodsInClass(
							(com.dalmevel.jhawk.parser.model.ClassEntry) item,
								createMetric(metricKey));
				}

			} catch (MetricException e) {
				e.printStackTrace();
			}
		}
		return levels;
	}
	
	public static int[] analyzePackages(
			com.dalmevel.jhawk.parser.model.SystemRecord systemRecord,
			JHawkMetricInterface metricInterface) {

		int levels[] = new int[4];
		double value = 0;
		int level = -1;
		// The total is set before the loop, so a parse error returns the partial counts with the
		// full total.
		levels[3] = systemRecord.getPackageCount();

		for (com.dalmevel.jhawk.parser.model.ClassInfo packageRecord : systemRecord
				.getPackages()) {

			try {
				value = numberFormat.parse(
						metricInterface.calculate(packageRecord))
						.doubleValue();
			} catch (ParseException e) {
				System.out.println("Parse Error in Gauge Package Analysis "
						+ value);
				return levels;
			}

			level = classify(value, metricInterface);
			packageRecord.setGaugeLevel(level);
			// `classify` returns only 0, 1 or 2, so this loop never touches the total in index 3.
			levels[level]++;
		}
		return levels;
	}

	public static int[] analyzeClasses(
			com.dalmevel.jhawk.parser.model.SystemRecord systemRecord,
			JHawkMetricInterface metricInterface) {

		int levels[] = new int[4];
		double value = 0;
		int level = -1;
		
		// The class count is narrowed to int with a cast.
		levels[3] = (int) systemRecord.getClassCount();

		for (com.dalmevel.jhawk.parser.model.ClassEntry classRecord : systemRecord
				.getClasses()) {

			try {
				value = numberFormat.parse(
						metricInterface.calculate(classRecord))
						.doubleValue();
			} catch (ParseException e) {
				System.out.println("Parse Error in Gauge Class Analysis "
						+ value);
				return levels;
			}
			level = classify(value, metricInterface);
			classRecord.setGaugeLevel(level);
			levels[level]++;
		}
		return levels;
	}

	public static int[] analyzeMethods(
			com.dalmevel.jhawk.parser.model.SystemRecord systemRecord,
			JHawkMetricInterface metricInterface) {

		int levels[] = new int[4];
		double value = 0;
		int level = -1;
		levels[3] = systemRecord.getMethodCount();

		for (com.dalmevel.jhawk.parser.model.MethodInfo mi : systemRecord
				.getMethods()) {

			try {
				value = numberFormat.parse(
						metricInterface.calculate(mi)).doubleValue();
			} catch (ParseException e) {
				System.out.println(
						"Parse Error in Gauge Method Analysis " + value);
				return levels;
			}

			level = classify(value, metricInterface);
			mi.setGaugeLevel(level);
			levels[level]++;
		}
		return levels;
	}

	public static int[] analyzeClassesInPackage(
			com.dalmevel.jhawk.parser.model.ClassInfo packageRecord,
			JHawkMetricInterface metricInterface) {
		
		int levels[] = new int[4];
		double value = 0.0;
		int level = -1;
		// The total is written only after a complete loop. A parse error returns a total of 0, and
		// so does a null class map.
		levels[3] = 0;
		
		if (packageRecord.getClassMap() != null) {

			for (com.dalmevel.jhawk.parser.model.ClassEntry classRecord : packageRecord.getClassMap().values()) {

				try {
					value = numberFormat.parse(
							metricInterface.calculate(classRecord)).doubleValue();
				} catch (ParseException e) {
					System.out.println("Parse Error in Gauge Class Analysis "
							+ value);
					return levels;
				}
				level = classify(value, metricInterface);
				classRecord.setGaugeLevel(level);
				levels[level]++;
			}
			levels[3] = packageRecord.getClassMap().size();
		}
		return levels;
	}

	public static int[] analyzeMethodsInPackage(
			com.dalmevel.jhawk.parser.model.ClassInfo packageRecord,
			JHawkMetricInterface metricInterface) {

		int levels[] = new int[4];
		double value = 0;
		int level = -1;
		// Unlike `analyzeMethodsInClass`, this does not check for null, so `getMethods` must not
		// return null here.
		levels[3] = packageRecord.getMethods().size();

		for (com.dalmevel.jhawk.parser.model.MethodInfo mi : packageRecord.getMethods()) {

			try {
				value = numberFormat.parse(
						metricInterface.calculate(mi)).doubleValue();
			} catch (ParseException e) {
				System.out.println(
						"Parse Error in Gauge Method Analysis " + value);
				return levels;
			}

			level = classify(value, metricInterface);
			mi.setGaugeLevel(level);
			levels[level]++;
		}
		return levels;
	}
	public static int[] analyzeMethodsInClass(com.dalmevel.jhawk.parser.model.ClassEntry classRecord,
			JHawkMetricInterface metricInterface) {

		int levels[] = new int[4];
		double value = 0;
		int level = -1;
		levels[3] = 0;
		
		// A null method list leaves all four counts at zero.
		if (classRecord.getMethods() != null)
		for (com.dalmevel.jhawk.parser.model.MethodInfo mi : classRecord.getMethods()) {

			try {
				value = numberFormat.parse(			
						metricInterface.calculate(mi)).doubleValue();
						
			} catch (ParseException e) {
				System.out.println(
						"Parse Error in Gauge Method Analysis " + value);
				return levels;
			}

			level = classify(value, metricInterface);
			mi.setGaugeLevel(level);
			levels[level]++;
		}
		if (classRecord.getMethods() != null)
			levels[3] =  classRecord.getMethods().size();
		
		return levels;
	}
	// Sort order 1 treats higher values as worse, sort order 2 lower values
	public static int classify(double value, JHawkMetricInterface metricInterface) {

		// Thresholds are strict upper bounds. With warning 10 and critical 20, the value 25 gives
		// 2, 15 gives 1, and 20 gives 1.
		if (metricInterface.getMetricColumnDetail()
				.getSortOrder() == 1) {

			if (value > metricInterface.getMetricColumnDetail()
					.getCriticalThreshold()) {
				return RANGE_CRITICAL;

			} else if (value > metricInterface.getMetricColumnDetail()
					.getWarningThreshold()) {
				return RANGE_WARNING;
			}

			return RANGE_NORMAL;
		}
		// Thresholds are strict lower bounds. With critical 5 and warning 10, the value 3 gives 2,
		// 7 gives 1, and 10 gives 0. Any other sort order falls through to normal.
		if (metricInterface.getMetricColumnDetail()
				.getSortOrder() == 2) {

			if (value < metricInterface.getMetricColumnDetail()
					.getCriticalThreshold()) {
				return RANGE_CRITICAL;

			} else if (value < metricInterface.getMetricColumnDetail()
					.getWarningThreshold()) {
				return RANGE_WARNING;
			}

			return RANGE_NORMAL;
		}

		return RANGE_NORMAL;
	}

}
