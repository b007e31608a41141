/*
 * Holds the property keys for settings, filters, metric definitions and dashboard records, and
 * integer codes for levels, column alignment and metric types. All of these are compile-time
 * constants, so Java inlines their values into the classes that use them, and those classes must
 * be recompiled after a value changes.
 */
package com.dalmevel.jhawk.config;

public class ConfigKeys {


    /**
     * Each of these keys follows the pattern jhawk.<name>, under the same prefix as the colour,
     * snapshot, filter and dashboard keys.
     */
    public static final String FACTORY_CLASS_KEY = "jhawk.factoryclass";
    public static final String PARSER_FACTORY_CLASS_KEY = "jhawk.parserfactoryclass";
    public static final String METRIC_REGISTRY_CLASS_KEY = "jhawk.metricregistryclass";
    public static final String FILE_TYPE_FILTER_KEY = "jhawk.filetypefilter";
    public static final String ALL_CLASSES_PANEL_KEY = "jhawk.allclasses.panel";
    public static final String ALL_METHODS_PANEL_KEY = "jhawk.allmethods.panel";

    // Colours of metrics range
    public static final String NORMAL_COLOR_KEY = "jhawk.normal.color";
    public static final String DANGER_COLOR_KEY = "jhawk.danger.color";
    public static final String WARNING_COLOR_KEY = "jhawk.warning.color";

    // Snapshots
    public static final String SNAPSHOT_PATH_KEY = "jhawk.snapshot.path";

    // Filters
    public static final String PACKAGE_FILTER_FILE_KEY = "jhawk.filters.package.file";
    /**
     * Each of the five filter targets has three keys, named jhawk.filters.<target>.file, .enabled
     * and .filter.
     */
    public static final String PACKAGE_FILTER_ENABLED_KEY = "jhawk.filters.package.enabled";
    public static final String PACKAGE_FILTER_KEY = "jhawk.filters.package.filter";
    public static final String CLASS_FILTER_FILE_KEY = "jhawk.filters.class.file";
    public static final String CLASS_FILTER_ENABLED_KEY = "jhawk.filters.class.enabled";
    public static final String CLASS_FILTER_KEY = "jhawk.filters.class.filter";
    public static final String METHOD_FILTER_FILE_KEY = "jhawk.filters.method.file";
    public static final String METHOD_FILTER_ENABLED_KEY = "jhawk.filters.method.enabled";
    public static final String METHOD_FILTER_KEY = "jhawk.filters.method.filter";
    public static final String ALL_CLASSES_FILTER_FILE_KEY = "jhawk.filters.allclasses.file";
    public static final String ALL_CLASSES_FILTER_ENABLED_KEY = "jhawk.filters.allclasses.enabled";
    public static final String ALL_CLASSES_FILTER_KEY = "jhawk.filters.allclasses.filter";
    public static final String ALL_METHODS_FILTER_FILE_KEY = "jhawk.filters.allmethods.file";
    public static final String ALL_METHODS_FILTER_ENABLED_KEY = "jhawk.filters.allmethods.enabled";
    public static final String ALL_METHODS_FILTER_KEY = "jhawk.filters.allmethods.filter";

    // Metrics file
    public static final String SYSTEM_METRIC_KEY = "metric.system";
    /**
     * One metric key per level; SYSTEM_METRIC_KEY above completes the set of four.
     */
    public static final String PACKAGE_METRIC_KEY = "metric.package";
    public static final String CLASS_METRIC_KEY = "metric.class";
    public static final String METHOD_METRIC_KEY = "metric.method";
    // Dashboard file
    public static final String DASHBOARD_TABLE_RECORDS_KEY = "jhawk.dashboard.table.records";
    public static final String DASHBOARD_TABLE_RECORD_KEY = "jhawk.dashboard.table.record";

    /**
     * Level codes 0 to 2 match MetricReportWriter's levels; LEVEL_NAMES has LEVEL_COUNT entries
     * indexed by these codes, with System at index 3.
     */
    public static final int METHOD_LEVEL = 0;
    public static final int CLASS_LEVEL = 1;
    public static final int PACKAGE_LEVEL = 2;
    public static final int LEVEL_COUNT = 4;
    public static final String[] LEVEL_NAMES = {"Method", "Class", "Package", "System"};

    /**
     * Alignment codes: center is 0, left is 1 and right is 2.
     */
    public static final int ALIGN_CENTER = 0;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;


    // Metric types
    public static final int SYSTEM_TYPE = 3;
    public static final int METHOD_TYPE = 0;
    public static final int CLASS_TYPE = 1;
    public static final int PACKAGE_TYPE = 2;

}
