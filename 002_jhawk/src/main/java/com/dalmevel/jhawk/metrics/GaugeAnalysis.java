package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.models.MetricGauge;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;

/**
 * Counts for the dashboard gauges.
 */
public class GaugeAnalysis {

	public static int[] getBandCounts(ParserBasicRecordInterface record, int scope, int level, String key) {
		return MetricGauge.gauge(record, scope, level, key);
	}
}
