/*
 * Gathers the shared constants for metric settings. These are menu labels, the codes for
 * alignment, comparison and result type, display names indexed by those codes, and the property
 * key names for a metric's fields.
 */
package com.dalmevel.jhawk.metrics;

public class MetricConstants {

	public static final String MENU_SHOW_ALL_CLASSES = "&Show the 'All Classes' Panel";
	public static final String MENU_SHOW_ALL_METHODS = "&Show the 'All Methods' Panel";
	public static final String MENU_NORMAL_COLOR = "&Set the normal colour to be used for the text of a metric";
	public static final String MENU_DANGER_COLOR = "&Set the colour to be used when a metric reaches the 'Danger' level";
	public static final String MENU_WARNING_COLOR= "&Set the colour to be used when a metric reaches the 'Warning' level";
	public static final String MENU_PACKAGE_FILTER_ENABLED = "&Package Filter enabled";
	public static final String MENU_CLASS_FILTER_ENABLED= "&Class Filter enabled";						
	public static final String MENU_METHOD_FILTER_ENABLED= "&Method Filter enabled";
	public static final String MENU_ALL_CLASSES_FILTER_ENABLED  = "&All Classes Filter enabled";						
	public static final String MENU_ALL_METHODS_FILTER_ENABLED = "&All Methods Filter enabled";

	/**
	 * Alignment codes accepted by MetricDefinition.validate; each code is also the index of its
	 * name in ALIGNMENT_NAMES.
	 */
	public static final int ALIGN_LEFT = 0;
	public static final int ALIGN_CENTER = 1;
	public static final int ALIGN_RIGHT = 2;
	
	public static final String[] ALIGNMENT_NAMES ={
		"Left",
		"Center",
		"Right"
	};

	/**
	 * Indexed by comparator codes 0, 1 and 2, the only codes MetricDefinition.validate accepts.
	 * MetricTableModel.compareSymbol returns the same texts.
	 */
	public static final String[] COMPARATOR_NAMES = {
			 "N/A",
			     ">",
			  "<",
		};
		
		/**
		 * Indexed by the RESULT_TYPE codes below. Its length of four bounds the types
		 * MetricDefinition.validate accepts, so a new type needs a new name here.
		 */
		public static final String[] RESULT_TYPE_NAMES = {
			"Integer",
			"Double",
			"String",
			"List"
		};
		
	public static final String KEY_ORDER = "order";
	public static final String KEY_ACTIVE = "active";
	public static final String KEY_ALIGNMENT = "alignment";
	public static final String KEY_CODE = "code";
	public static final String KEY_HEADER = "header";
	public static final String KEY_DESCRIPTION = "description";
	public static final String KEY_COMPARATOR = "comparator";
	public static final String KEY_WARNING_LEVEL = "warninglevel";
	public static final String KEY_DANGER_LEVEL = "dangerlevel";
	public static final String KEY_CLASS_NAME = "classname";
	public static final String KEY_TYPE = "type";
	
	/**
	 * Codes 0 and 1 are the ones MetricDefinition.isNumeric treats as numeric.
	 */
	public static final int RESULT_TYPE_INTEGER = 0;
	public static final int RESULT_TYPE_DOUBLE = 1;
	public static final int RESULT_TYPE_STRING = 2;
	public static final int RESULT_TYPE_LIST = 3;	
	/**
	 * Order value for a metric with no place in the column order; MetricTableModel.renumber packs
	 * such metrics at the end.
	 */
	public static int NOT_ORDERED = 9999;
		
}
