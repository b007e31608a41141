package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserStaticBlockRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * A class that holds the threshold rules and filters records against them.
 */
public class ThresholdFilter {

	public static final int TYPE_NONE = 0;
	public static final int TYPE_WARNING = 1;
	public static final int TYPE_DANGER = 2;
	public static final int TYPE_CUSTOM = 3;
	public static final int TYPE_RANGE = 4;
	public static final int TYPE_EXTRA = 5;

	public static final int SCOPE_LOW = 0;
	public static final int SCOPE_HIGH = 1;
	public static final int SCOPE_MID = 2;
	public static final int SCOPE_ANY = 3;

	/**
	 * This instance is shared by every filter, and NumberFormat is not synchronized, so filtering
	 * on several threads needs outside locking. English separators apply whatever the default
	 * locale.
	 */
	public static java.text.NumberFormat numberFormat = java.text.NumberFormat
			.getInstance(java.util.Locale.ENGLISH);

	/**
	 * The filter...With methods replace this field with the caller's list rather than copying it,
	 * so later added rules also land in that list.
	 */
	ArrayList<MetricFilter> thresholds = new ArrayList<MetricFilter>();

	public ThresholdFilter() {
	}

	/**
	 * Filters a collection of PackageRecords into a collection of PackageRecords
	 * matching the rules that are contained within this ThresholdFilter.
	 */
	public Collection<ParserPackageRecordInterface> filterNodes(Collection<ParserPackageRecordInterface> nodes)
			throws ConfigException {
		return filterNodesWith(nodes, thresholds);
	}

	/**
	 * Filters a collection of ClassRecords into a collection of ClassRecords
	 * matching the rules that are contained within this ThresholdFilter.
	 */
	public Collection<ParserClassRecordInterface> filterStatements(Collection<ParserClassRecordInterface> statements)
			throws ConfigException {
		return filterStatementsWith(statements, thresholds);
	}

	/**
	 * Filters a collection of method tokens into a collection of method tokens
	 * matching the rules that are contained within this ThresholdFilter.
	 */
	public Collection<ParserMethodRecordInterface> filterTokens(Collection<ParserMethodRecordInterface> tokens)
			throws ConfigException {
		return filterTokensWith(tokens, thresholds);
	}

	public Collection<ParserStaticBlockRecordInterface> filterClasses(Vector<ParserStaticBlockRecordInterface> classes) throws ConfigException {
		return filterClassesWith(classes,thresholds);
	}

	/**
	 * Replaces the rules of this ThresholdFilter with the given ones and
	 * filters a collection of PackageRecords against them.
	 */
	public Collection<ParserPackageRecordInterface> filterNodesWith(Collection<ParserPackageRecordInterface> nodes, ArrayList<MetricFilter> thresholds)
			throws ConfigException {
		// Packages are tested only against danger-level rules. Rules of other levels count as
		// matched, so one such rule lets every package through. An empty rule list lets nothing
		// through.
		this.thresholds = thresholds;
		Collection<ParserPackageRecordInterface> result = new Vector<ParserPackageRecordInterface>();
		for (final ParserPackageRecordInterface node : nodes) {
			if (matchesAny(node, TYPE_DANGER)) {
				result.add(node);
			}
		}
		return result;
	}

	/**
	 * Replaces the rules of this ThresholdFilter with the given ones and
	 * filters a collection of ClassRecords against them.
	 */
	public Collection<ParserClassRecordInterface> filterStatementsWith(Collection<ParserClassRecordInterface> statements, ArrayList<MetricFilter> thresholds)
			throws ConfigException {
		this.thresholds = thresholds;
		Collection<ParserClassRecordInterface> result = new Vector<ParserClassRecordInterface>();
		for (final ParserClassRecordInterface statement : statements) {
			// Classes are tested only against warning-level rules.
			if (matchesAny(statement, TYPE_WARNING)) {
				result.add(statement);
			}
		}
		return result;
	}

	/**
	 * Replaces the rules of this ThresholdFilter with the given ones and
	 * filters a collection of method tokens against them.
	 */
	public Collection<ParserMethodRecordInterface> filterTokensWith(Collection<ParserMethodRecordInterface> tokens, ArrayList<MetricFilter> thresholds)
			throws ConfigException {
		this.thresholds = thresholds;
		Collection<ParserMethodRecordInterface> result = new Vector<ParserMethodRecordInterface>();
		for (final ParserMethodRecordInterface token : tokens) {
			// Method records are tested only against level 0 rules.
			if (matchesAny(token, TYPE_NONE)) {
				result.add(token);
			}
		}
		return result;
	}

	public Collection<ParserStaticBlockRecordInterface> filterClassesWith(Collection<ParserStaticBlockRecordInterface> classes, ArrayList<MetricFilter> thresholds)
			throws ConfigException {
		this.thresholds = thresholds;
		Collection<ParserStaticBlockRecordInterface> result = new Vector<ParserStaticBlockRecordInterface>();
		for (final ParserStaticBlockRecordInterface theClass : classes) {
			// Static blocks are also tested only against level 0 rules.
			if (matchesAny(theClass, TYPE_NONE)) {
				result.add(theClass);
			}
		}
		return result;
	}

	/**
	 * Returns true if any of the rules within this ThresholdFilter is matched.
	 * Otherwise returns false.
	 */
	public boolean matchesAny(ParserBasicRecordInterface object, int type) {
		return matchesAnyRule(object,type);
	}

	/**
	 * Determines if the given object matches any of the rules contained in this
	 * ThresholdFilter. Rules whose level differs from the given type count as
	 * matched.
	 */
	public boolean matchesAnyRule(ParserBasicRecordInterface object, int type) {
		// Stops at the first match, so later rules are not calculated. An empty rule list gives
		// false.
		for (final Iterator<MetricFilter> ruleIter = thresholds.iterator(); ruleIter
				.hasNext();) {
			final MetricFilter rule = (MetricFilter) ruleIter.next();
			if (matchesRule(object, rule, type)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Determines if the given object matches all of the rules contained in this
	 * ThresholdFilter. Rules whose level differs from the given type count as
	 * matched.
	 */
	public boolean matchesAll(ParserBasicRecordInterface object, int type) {
		// An empty rule list gives true.
		for (final Iterator<MetricFilter> ruleIter = thresholds.iterator(); ruleIter
				.hasNext();) {
			final MetricFilter rule = (MetricFilter) ruleIter.next();
			if (!matchesRule(object, rule, type)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns all the rules that match the given object for the given type.
	 */
	public ArrayList<MetricFilter> selectMatching(ParserBasicRecordInterface object, int type) {
		final ArrayList<MetricFilter> result = new ArrayList<MetricFilter>();
		for (final Iterator<MetricFilter> ruleIter = thresholds.iterator(); ruleIter
				.hasNext();) {
			final MetricFilter rule = (MetricFilter) ruleIter.next();
			if (matchesRule(object, rule, type)) {
				result.add(rule);
			}
		}
		return result;
	}

	/**
	 * Returns all the rules that are unfulfilled, i.e. that do not match the
	 * given object for the given type.
	 */
	public ArrayList<MetricFilter> selectNonMatching(ParserBasicRecordInterface object, int type) {
		final ArrayList<MetricFilter> result = new ArrayList<MetricFilter>();
		for (final Iterator<MetricFilter> ruleIter = thresholds.iterator(); ruleIter
				.hasNext();) {
			final MetricFilter rule = (MetricFilter) ruleIter.next();
			if (!matchesRule(object, rule, type)) {
				result.add(rule);
			}
		}
		return result;
	}

	/**
	 * Checks to see if a particular MetricFilter matches the given object
	 * according to the rule type required. A rule of another level always
	 * matches; otherwise the rule's metric is evaluated against the object and
	 * the value is checked against the rule.
	 */
	public boolean matchesRule(ParserBasicRecordInterface object, MetricFilter rule, int type) {
		// A rule of another level matches without its metric being calculated.
		if (type != rule.getLevel() ) {
			return true; 
		}
		double value = 0;
		try {
			final String stringValue = rule.getMetric().calculate(
					object);
			// A metric result that does not parse counts as 0 and is still checked against the
			// rule.
			value = numberFormat.parse(stringValue).doubleValue();
		} catch (final ParseException e) {
			// fine just treat as a 0 value
		}
		if (rule.matches(value) ) {
				return true;
			}
		return false;
	}

	/**
	 * Loops through all the rules contained in the specified FilterGroup and
	 * creates equivalent rule objects and adds these to the ThresholdFilter.
	 */
	public void addRules(FilterGroup rules) {
		for (final Iterator<FilterRecord> ruleIter = rules.getRecords().iterator(); ruleIter
				.hasNext();) {
			final FilterRecord jhawkRule = (FilterRecord) ruleIter.next();
			addRule(jhawkRule);
		}
	}

	/**
	 * Creates a MetricFilter or range rule and adds it to the ThresholdFilter
	 * according to the specification contained in the FilterRecord.
	 */
	public void addRule(FilterRecord jhawkRule) {
		final JHawkMetricInterface metric = jhawkRule.getMetric();
		final double dangerLevel = metric.getMetricColumnDetail().getDangerLevel();
		final double warningLevel = metric.getMetricColumnDetail().getWarningLevel();
		// A column with both levels at 0 produces no rule.
		if (dangerLevel == warningLevel && dangerLevel == 0) {
			return;
		}
		int comparisonType = 0;
		// Comparison type 2 maps to scope 1, and every other type maps to scope 0.
		if (metric.getMetricColumnDetail().getComparisonType() == 2) {
			comparisonType = 1;
		}
		// Range 0 adds a rule at the danger level, 1 adds a range rule from warning to danger, and
		// 2 adds a rule at the warning level. Other values add nothing. The column code is passed
		// as the last argument.
		switch (jhawkRule.getRange()) {
		case 0:
			addRuleCode(metric, comparisonType, metric.getMetricColumnDetail().getCode(),
					dangerLevel);
			break;
		case 1:
			addRuleRange(metric, warningLevel, dangerLevel,
					metric.getMetricColumnDetail().getCode());
			break;
		case 2:
			addRuleCode(metric, comparisonType, metric.getMetricColumnDetail().getCode(),
					warningLevel);
			break;
		default:
			break;
		}

	}

	/**
	 * Creates a MetricFilter from the supplied Metric object and level.
	 */
	public void addRuleCode(JHawkMetricInterface metric, int scope, int type,
			double value) {
		// Rules are appended with no duplicate check, so adding the same rule twice keeps both.
		thresholds.add(new MetricFilter(metric, scope, value, type));
	}	
	
	/**
	 * Creates a range MetricFilter from the supplied Metric object and levels.
	 */
	public void addRuleRange(JHawkMetricInterface metric, double warningLevel,
			double dangerLevel, int type) {
		thresholds.add(new MetricFilter(metric, warningLevel, dangerLevel, type));
	}

	public void addThreshold(MetricFilter rule) {
		thresholds.add(rule);
	}

	/**
	 * creates a new set of rules from some metrics, using the danger level of each column to create a rule.
	 */
	public static ThresholdFilter createRules(JHawkMetricInterface metrics[]) {
		ThresholdFilter filter = new ThresholdFilter();
		for (int n = 0; n < metrics.length; n++) {
			// Unlike addRule, this tests the sum of the levels, so opposite levels cancel out:
			// warning 3 and danger -3 give no rule. The last argument is the array index n, not
			// the column code, and the scope is 0.
			if (metrics[n].getMetricColumnDetail().getWarningLevel()
					+ metrics[n].getMetricColumnDetail().getDangerLevel() != 0)
				filter.addRuleCode(metrics[n], 0, n,
						metrics[n].getMetricColumnDetail().getDangerLevel());
		}
		return filter;
	}
	
	/**
	 * creates a new set of rules from some metrics, using both levels to create a range rule,
	 * optionally starting from the danger level rules.
	 */
	public static ThresholdFilter createRulesWith(JHawkMetricInterface metrics[], boolean adding) {
		ThresholdFilter filter = new ThresholdFilter();
		if(adding) {
			// With adding, each qualifying metric ends up with both a danger rule and a range
			// rule.
			filter = ThresholdFilter.createRules(metrics);
		}
		for (int n = 0; n < metrics.length; n++) {
			if (metrics[n].getMetricColumnDetail().getWarningLevel()
					+ metrics[n].getMetricColumnDetail().getDangerLevel() != 0)
				filter.addRuleRange(metrics[n], metrics[n].getMetricColumnDetail()
						.getWarningLevel(), metrics[n].getMetricColumnDetail()
						.getDangerLevel(), n);
		}
		return filter;
	}

	/**
	 * creates a new set of rules from some metrics, using the warning level of each column to create a rule.
	 */
	public static ThresholdFilter createWarningRules(JHawkMetricInterface metrics[]) {
		ThresholdFilter filter = new ThresholdFilter();
		for (int n = 0; n < metrics.length; n++) {
			if (metrics[n].getMetricColumnDetail().getWarningLevel()
					+ metrics[n].getMetricColumnDetail().getDangerLevel() != 0)
				filter.addRuleCode(metrics[n], 1, n,
						metrics[n].getMetricColumnDetail().getWarningLevel());
		}
		return filter;
	}

	/**
	 * @return Returns the thresholds.
	 */
	public ArrayList<MetricFilter> getThresholds() {
		// This is the live list, so a caller's changes alter this filter.
		return thresholds;
	}

	public void clearThresholds() {
		// A fresh list is created, so any list handed out or passed in earlier keeps its rules.
		this.thresholds = new ArrayList<MetricFilter>();
	}

}
