/*
 * Shared constants for metric column settings: label and menu text, integer codes for alignment
 * and result type, the property keys for a column's settings, and a sentinel order value. The
 * integer codes are used as indexes into the matching name arrays, so each code must stay equal to
 * the position of its name.
 */
package com.dalmevel.jhawk.metriccolumns;

public class MetricColumnConstants {
	public static final String SHOW_ALL_CLASSES_MENU = "&Show the 'All Classes' Panel";
	public static final String SHOW_ALL_METHODS_MENU = "&Show the 'All Methods' Panel";
	public static final String NORMAL_COLOUR_LABEL = "&Set the normal colour to be used for the text of a metric";
	public static final String DANGER_COLOUR_LABEL = "&Set the colour to be used when a metric reaches the 'Danger' level";
	public static final String WARNING_COLOUR_LABEL = "&Set the colour to be used when a metric reaches the 'Warning' level";
	public static final String PACKAGE_FILTER_LABEL = "&Package Filter enabled";
	public static final String CLASS_FILTER_LABEL = "&Class Filter enabled";
	public static final String METHOD_FILTER_LABEL = "&Method Filter enabled";
	public static final String ALL_CLASSES_FILTER_LABEL = "&All Classes Filter enabled";
	public static final String ALL_METHODS_FILTER_LABEL = "&All Methods Filter enabled";

	/**
	 * The ALIGN_ codes index ALIGNMENT_NAMES, so ALIGN_RIGHT = 2 gives "Right".
	 * MetricColumnDetail.validate and MetricColumnTableModel.comparisonLabel also use them as
	 * comparison codes, read through COMPARISON_NAMES, so 1 is ">" and 2 is "<".
	 */
	public static final int ALIGN_LEFT = 0;
	public static final int ALIGN_CENTER = 1;
	public static final int ALIGN_RIGHT = 2;
	public static final String[] ALIGNMENT_NAMES = {"Left", "Center", "Right"};
	public static final String[] COMPARISON_NAMES = {"N/A", ">", "<"};

	public static final String[] TYPE_NAMES = {
		"Integer", "Double", "String", "List"};

	public static final String ORDER_KEY = "order";	
	public static final String ACTIVE_KEY = "active";	
	public static final String ALIGNMENT_KEY = "alignment";	
	public static final String CODE_KEY = "code";	
	public static final String HEADER_KEY ="header";	
	public static final String DESCRIPTION_KEY = "description";	
	public static final String COMPARATOR_KEY = "comparator";	
	public static final String WARNING_LEVEL_KEY = "warninglevel";	
	public static final String DANGER_LEVEL_KEY = "dangerlevel";	
	public static final String CLASS_NAME_KEY = "classname";	
	public static final String TYPE_KEY = "type";
	
	/**
	 * Each TYPE_ code indexes TYPE_NAMES. validate accepts only 0 to TYPE_NAMES.length - 1, so the
	 * codes and the array must change together.
	 */
	public static final int TYPE_INTEGER = 0;
	public static final int TYPE_DOUBLE = 1;
	public static final int TYPE_STRING = 2;
	public static final int TYPE_LIST = 3;

	/**
	 * Order for a column with no position. MetricColumnTableModel.reorderColumns packs columns
	 * with this order at the end of the array instead of using it as an index.
	 */
	public static int UNSET_ORDER = 9999;
}
