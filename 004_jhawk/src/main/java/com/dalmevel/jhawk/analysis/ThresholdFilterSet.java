/*
 * Keeps a list of `MetricFilter` rules and keeps the records for which at least one rule of the
 * tested type matches. The `apply` methods replace the rule list with the list they are given and
 * then test each record at a fixed level: 2 for packages, 1 for classes and 0 for methods and
 * entries. The `filter` methods call them with the current list. Rules come from metric
 * thresholds, through `addThreshold` for filter records or through the static factories, which
 * build a new set from an array of metrics. `matchesRule` parses the metric's string value and
 * leaves the final test to the rule.
 */
package com.dalmevel.jhawk.analysis;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class ThresholdFilterSet {

	public static final int LEVEL_PACKAGE = 0;
	public static final int LEVEL_CLASS = 1;
	public static final int LEVEL_METHOD = 2;
	public static final int LEVEL_FIELD = 3;
	public static final int LEVEL_ENTRY = 4;
	public static final int LEVEL_OTHER = 5;
	
	public static final int MODE_NONE = 0;
	public static final int MODE_ANY = 1;
	public static final int MODE_ALL = 2;
	public static final int MODE_NOT = 3;
	
	public static NumberFormat numberFormat = NumberFormat.getInstance(java.util.Locale.ENGLISH);
	
	/**
	 * Shared by all matching methods. An `apply` call can swap this for the caller's own list.
	 */
	ArrayList<MetricFilter> rules = new ArrayList<MetricFilter>();

	public Collection <com.dalmevel.jhawk.parser.model.ClassInfo> filterPackages( Collection<com.dalmevel.jhawk.parser.model.ClassInfo> records) throws com.dalmevel.jhawk.exception.ConfigException{
		
		// Passes the current rules in, so the assignment inside `applyPackageFilter` leaves them
		// as they were.
		return applyPackageFilter( records, rules);
	}
	
	public Collection <com.dalmevel.jhawk.parser.model.ClassEntry> filterClasses( Collection<com.dalmevel.jhawk.parser.model.ClassEntry> records) throws com.dalmevel.jhawk.exception.ConfigException{
		
		return applyClassFilter( records, rules);
	}
	public Collection <com.dalmevel.jhawk.parser.model.MethodInfo> filterMethods( Collection<com.dalmevel.jhawk.parser.model.MethodInfo> records) throws com.dalmevel.jhawk.exception.ConfigException{
		
		return applyMethodFilter( records, rules);
	}
	
	public Collection <com.dalmevel.jhawk.parser.model.EntryRecord> filterEntries( Vector< com.dalmevel.jhawk.parser.model.EntryRecord> records) throws com.dalmevel.jhawk.exception.ConfigException{
		
		return applyEntryFilter( records, rules);
	}
	/*
	 * Apply a Filter Set to a collection of Records
	 * return the new collection of records
	 */
	public Collection <com.dalmevel.jhawk.parser.model.ClassInfo>applyPackageFilter(Collection<com.dalmevel.jhawk.parser.model.ClassInfo> records, ArrayList<MetricFilter> rules) throws com.dalmevel.jhawk.exception.ConfigException{
		
		// The caller's list object becomes the rule list itself, so later `add` calls here change
		// that list too.
		this.rules = rules;
		Collection <com.dalmevel.jhawk.parser.model.ClassInfo> newRecords = new Vector <com.dalmevel.jhawk.parser.model.ClassInfo>();
		
		for (com.dalmevel.jhawk.parser.model.ClassInfo record: records) {
		
			// A package is kept only if a rule of type 2 matches it, so an empty rule list gives
			// an empty result. Output keeps input order.
			if (matches( record, 2)){
				newRecords.add(record);
			}
		}
		return newRecords;
	}
	
	public Collection <com.dalmevel.jhawk.parser.model.ClassEntry>applyClassFilter(Collection<com.dalmevel.jhawk.parser.model.ClassEntry> records, ArrayList<MetricFilter> rules) throws com.dalmevel.jhawk.exception.ConfigException{
		
		this.rules = rules;
		Collection <com.dalmevel.jhawk.parser.model.ClassEntry> newRecords = new Vector <com.dalmevel.jhawk.parser.model.ClassEntry>();
		
		for (com.dalmevel.jhawk.parser.model.ClassEntry record: records) {
			
			// Classes are tested at level 1.
			if (matches( record, 1)){
				newRecords.add(record);
			}
		}
		return newRecords;
	}
	public Collection <com.dalmevel.jhawk.parser.model.MethodInfo>applyMethodFilter(Collection<com.dalmevel.jhawk.parser.model.MethodInfo> records, ArrayList<MetricFilter> rules) throws com.dalmevel.jhawk.exception.ConfigException{
		
		this.rules = rules;
		Collection <com.dalmevel.jhawk.parser.model.MethodInfo> newRecords = new Vector <com.dalmevel.jhawk.parser.model.MethodInfo>();
		
		for (com.dalmevel.jhawk.parser.model.MethodInfo record: records) {
			
			// Methods are tested at level 0.
			if (matches( record, 0)){
				newRecords.add(record);
			}
		}
		return newRecords;
	}
	
	public  Collection <com.dalmevel.jhawk.parser.model.EntryRecord>applyEntryFilter(Collection< com.dalmevel.jhawk.parser.model.EntryRecord> records, ArrayList<MetricFilter> rules) throws com.dalmevel.jhawk.exception.ConfigException{
		
		this.rules = rules;
		Collection <com.dalmevel.jhawk.parser.model.EntryRecord> newRecords = new Vector < com.dalmevel.jhawk.parser.model.EntryRecord>();
		
		for (com.dalmevel.jhawk.parser.model.EntryRecord record: records) {
			
			// Entries are tested at level 0, the same as methods.
			if (matches( record, 0)){
				newRecords.add(record);
			}
		}
		return newRecords;
	}
	public boolean matches(com.dalmevel.jhawk.parser.model.Record item, int level) {

		return  matchesAnyRule(item, level);     // OR rule
	}
	
	/**
	 * Rules of another type are skipped here, so a record with no applicable rule does not match.
	 */
	public boolean matchesAnyRule(com.dalmevel.jhawk.parser.model.Record item, int level) {
			
		for (MetricFilter rule : rules) {
			
			if (level == rule.getType() && matchesRule( item, rule, level)) {
				return true;
			}
		}
		return false;	
	}
	
	/**
	 * Rules of another type count as matched through `matchesRule`, so an empty list or one with
	 * no applicable rules returns true.
	 */
	public boolean matchesAllRules(com.dalmevel.jhawk.parser.model.Record item, int level) {
		
		for (MetricFilter rule : rules) {
			
			if (! matchesRule( item, rule, level)) {
				return false;
			}
		}
		return true;	
	}	
	
	public ArrayList<MetricFilter> getMatchingRules(com.dalmevel.jhawk.parser.model.Record item, int level) {
		
		ArrayList<MetricFilter> matchedRules = new ArrayList<MetricFilter>();

		for (MetricFilter rule : rules) {
			
			if (matchesRule( item, rule, level)) {
				matchedRules.add( rule);
			}
		}
		return matchedRules;	
	}
	
	public ArrayList<MetricFilter> getNonMatchingRules(com.dalmevel.jhawk.parser.model.Record item, int level) {
		
		ArrayList<MetricFilter> failRules = new ArrayList<MetricFilter>();
		
		for (MetricFilter rule : rules) {
			
			// Only rules whose type equals `level` can land here, because `matchesRule` passes
			// every other rule.
			if (!matchesRule( item, rule, level)) {
				failRules.add( rule);
			}
		}
		return failRules;	
	}
	
	public boolean matchesRule(com.dalmevel.jhawk.parser.model.Record item, MetricFilter metricFilter, int level) {
	
		// A rule whose type differs from the level counts as matched. It therefore appears in
		// getMatchingRules; matchesAnyRule skips such rules.
		if (level != metricFilter.getType()) {
			return true; // does not apply to rule
		}

		double value;
		
		try {
			// A metric string that cannot be parsed is tested as 0.0 rather than rejecting the
			// record.
			value = numberFormat.parse( metricFilter.getMetric().calculate(item)).doubleValue();
						
		} catch (ParseException e) {
			value = 0.0;
		} 
	
		if(metricFilter.matches(value)){
			return true;
		}
			
		return false;
		
	}	
	
	public void addThresholdsFrom(FilterGroup filterGroup) {
		
		// Adds one threshold per filter record in iteration order. Records whose metric has both
		// thresholds at zero add nothing.
		for (FilterRecord f: filterGroup.getFilters()) {
		
			addThreshold(f);
		}
	}

	public void addThreshold( FilterRecord filter) {
		
		JHawkMetricInterface metric = filter.getMetric();
		// The critical threshold serves as the upper fail value and the warning threshold as the
		// lower one.
		double failUpper = metric.getMetricColumnDetail().getCriticalThreshold();
		double failLower = metric.getMetricColumnDetail().getWarningThreshold();
		// The rule is skipped only when both are zero. A single zero threshold still produces a
		// rule.
		if ((failUpper == failLower) && (failUpper == 0.0)) return;
		// metrics sorted in order 2 get rule type 1, all others rule type 0
		int direction = 0;
		if (metric.getMetricColumnDetail().getSortOrder() == 2)
			direction = 1;
		
		// Limit type 0 limits at critical, 1 covers the range from warning to critical, and 2
		// limits at warning. Any other limit type adds nothing. Example: sort order 2, warning 10,
		// critical 5, limit type 2 leads to `addLimitRule(metric, 1, level, 10)`.
		switch (filter.getLimitType()) {

			case 0:
				addLimitRule(metric, direction, metric.getMetricColumnDetail().getLevel(), failUpper);
				break;
			case 1:
				addRangeRule(metric,  failLower, failUpper, metric.getMetricColumnDetail().getLevel());
				break;
			case 2:
				addLimitRule(metric, direction , metric.getMetricColumnDetail().getLevel(), failLower);
				break;
		}
	}
	
	/**
	 * `type` goes to the constructor's second argument and `level` to its fourth.
	 */
	public void addLimitRule( JHawkMetricInterface metric, int type, int level, double upper) {
		
		rules.add( new MetricFilter(metric, type, upper, level));
	}
	
	public void addRangeRule( JHawkMetricInterface metric, double lower, double upper , int level) {
		
		rules.add( new MetricFilter(metric, lower, upper, level));
	}
	
	public void addRule(MetricFilter rule) {
		
		rules.add( rule);
	}
	
	/**
	 * The array index is passed as the level of each rule, so metric i gets level i. Rule type 0
	 * is limited at the critical threshold.
	 */
	public static ThresholdFilterSet createMinimumFilter(JHawkMetricInterface metrics[]) {
		
		ThresholdFilterSet thresholds = new ThresholdFilterSet();
		
		for (int index=0; index < metrics.length; index++) {
			
			// The test is on the sum, so warning -5 with critical 5 is skipped as well as zero
			// with zero.
			if (metrics[index].getMetricColumnDetail().getWarningThreshold() + metrics[index].getMetricColumnDetail().getCriticalThreshold() == 0.0D)
				continue;
			
			thresholds.addLimitRule(metrics[index], 0, index, metrics[index].getMetricColumnDetail().getCriticalThreshold());
		}
		return thresholds;
	}
	public static ThresholdFilterSet createFilter(JHawkMetricInterface metrics[], boolean includeLowerBound) {
		
		ThresholdFilterSet thresholds = new ThresholdFilterSet();
		// With the lower bound, the set starts from the minimum filter. Each metric with
		// thresholds then gets a limit rule and a range rule, both at level equal to its index.
		if (includeLowerBound)
			thresholds = createMinimumFilter( metrics);
			
		for (int index=0; index < metrics.length; index++) {
			
			if ( (metrics[index].getMetricColumnDetail().getWarningThreshold() + metrics[index].getMetricColumnDetail().getCriticalThreshold()) == 0.0D)
				continue;
			
			thresholds.addRangeRule(metrics[index],metrics[index].getMetricColumnDetail().getWarningThreshold() , metrics[index].getMetricColumnDetail().getCriticalThreshold(), index);
		}
		
		return thresholds;
	}
	
	public static ThresholdFilterSet createMaximumFilter(JHawkMetricInterface metrics[]) {
		
		ThresholdFilterSet thresholds = new ThresholdFilterSet();
		
		for (int index=0; index < metrics.length; index++) {
			
			if (metrics[index].getMetricColumnDetail().getWarningThreshold() + metrics[index].getMetricColumnDetail().getCriticalThreshold() == 0.0D)
				continue;
			
			// Rule type 1 is limited at the warning threshold, again with the array index as
			// level.
			thresholds.addLimitRule(metrics[index], 1, index, metrics[index].getMetricColumnDetail().getWarningThreshold());
		}
		return thresholds;	
	}
	
	public ArrayList<MetricFilter> getRules() {
		
		return rules;
	}
	public void clearRules() {
		
		// Installs a new list and leaves the old one untouched, so a list passed earlier to an
		// `apply` method keeps its rules.
		rules = new ArrayList<MetricFilter>();
	}
}
