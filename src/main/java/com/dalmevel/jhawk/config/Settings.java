/*
 * Holds shared constants: property keys for configuration entries, small int codes, and the metric
 * level indices with their display names.
 */
package com.dalmevel.jhawk.config;

public class Settings {

	public final static String FACTORY_CLASS_KEY = "jhawk.factoryclass";

	public final static String PARSER_FACTORY_CLASS_KEY = "jhawk.parserfactoryclass";

	public final static String METRIC_REGISTRY_CLASS_KEY = "jhawk.metricregistryclass";

	/**
	 * Keys under the "jhawk." prefix name individual configuration properties.
	 */
	public final static String FILE_TYPE_FILTER_KEY = "jhawk.filetypefilter";

	public final static String ALL_CLASSES_PANEL_KEY = "jhawk.allclasses.panel";

	public final static String ALL_METHODS_PANEL_KEY = "jhawk.allmethods.panel";

	public final static String NORMAL_COLOR_KEY = "jhawk.normal.color";

	public final static String DANGER_COLOR_KEY = "jhawk.danger.color";

	public final static String WARNING_COLOR_KEY = "jhawk.warning.color";

	public final static String SNAPSHOT_PATH_KEY = "jhawk.snapshot.path";

	/**
	 * Filter keys come in groups of three (file, enabled, filter) for package, class, method, all
	 * classes and all methods.
	 */
	public final static String PACKAGE_FILTER_FILE_KEY = "jhawk.filters.package.file";

	public final static String PACKAGE_FILTER_ENABLED_KEY = "jhawk.filters.package.enabled";

	public final static String PACKAGE_FILTER_KEY = "jhawk.filters.package.filter";

	public final static String CLASS_FILTER_FILE_KEY = "jhawk.filters.class.file";

	public final static String CLASS_FILTER_ENABLED_KEY = "jhawk.filters.class.enabled";

	public final static String CLASS_FILTER_KEY = "jhawk.filters.class.filter";

	public final static String METHOD_FILTER_FILE_KEY = "jhawk.filters.method.file";

	public final static String METHOD_FILTER_ENABLED_KEY = "jhawk.filters.method.enabled";

	public final static String METHOD_FILTER_KEY = "jhawk.filters.method.filter";

	public final static String ALL_CLASSES_FILTER_FILE_KEY = "jhawk.filters.allclasses.file";

	public final static String ALL_CLASSES_FILTER_ENABLED_KEY = "jhawk.filters.allclasses.enabled";

	public final static String ALL_CLASSES_FILTER_KEY = "jhawk.filters.allclasses.filter";

	public final static String ALL_METHODS_FILTER_FILE_KEY = "jhawk.filters.allmethods.file";

	public final static String ALL_METHODS_FILTER_ENABLED_KEY = "jhawk.filters.allmethods.enabled";

	public final static String ALL_METHODS_FILTER_KEY = "jhawk.filters.allmethods.filter";

	/**
	 * The metric keys use a "metric." prefix instead of "jhawk.", one for each level in
	 * LEVEL_NAMES.
	 */
	public final static String METRIC_SYSTEM_KEY = "metric.system";

	public final static String METRIC_PACKAGE_KEY = "metric.package";

	public final static String METRIC_CLASS_KEY = "metric.class";

	public final static String METRIC_METHOD_KEY = "metric.method";

	public final static String DASHBOARD_TABLE_RECORDS_KEY = "jhawk.dashboard.table.records";

	public final static String DASHBOARD_TABLE_RECORD_KEY = "jhawk.dashboard.table.record";

	/**
	 * These values are 0, 1, 2 and 4; there is no 3.
	 */
	public final static int KIND_NONE = 0;
	public final static int KIND_ONE = 1;
	public final static int KIND_TWO = 2;
	public final static int KIND_FOUR = 4;

	/**
	 * Indexed by the LEVEL_* constants: LEVEL_METHOD 0 gives "Method", and LEVEL_SYSTEM 3 gives
	 * "System".
	 */
	public final static String[] LEVEL_NAMES = { "Method", "Class", "Package",
			"System" };

	/**
	 * These indices must keep matching the positions in LEVEL_NAMES.
	 */
	public final static int LEVEL_METHOD = 0;
	public final static int LEVEL_CLASS = 1;
	public final static int LEVEL_PACKAGE = 2;
	public final static int LEVEL_SYSTEM = 3;

	public final static int SCOPE_0 = 0;
	public final static int SCOPE_1 = 1;
	public final static int SCOPE_2 = 2;
}
