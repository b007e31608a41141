/*
 * Holds the settings of one metric column as public mutable fields with getters and setters:
 * header, code, alignment, comparison, warning and danger thresholds, result type, order,
 * dashboard flags and the name of the implementing class. Dashboard settings travel as an int bit
 * flag; applyDashboardFlag decodes it and createDashboardFlag encodes it. validate checks the
 * alignment, comparison and type codes against MetricColumnConstants. It then loads and
 * instantiates the named class through instantiateMetric. A failure at any step throws
 * ConfigLoadException, so validate returns true or throws and never returns false.
 */
package com.dalmevel.jhawk.metriccolumns;

import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class MetricColumnDetail implements MetricColumnDetailInterface{
	/**
	 * Dot-separated key. MetricColumnTableModel shows its third part as the code, and
	 * MetricSelection.keyType reads ".class." or ".method." from it. No constructor sets it, so it
	 * stays null until setKey is called.
	 */
	public String key;
	public int code;
	public String columnHeader;
	public boolean active;
	public boolean dashboardSystem;
	public boolean dashboardPackage;
	public boolean dashboardClass;
	public String description;
	public boolean dashboard;
	/**
	 * Display position, or MetricColumnConstants.UNSET_ORDER when the column has none.
	 */
	public int order;
	/**
	 * Holds ALIGN_ codes, which are also the comparison codes: 0 for none, 1 for ">", 2 for "<".
	 */
	public int comparisonType;
	public int alignment;
	public double warningLevel;
	public double dangerLevel;
	public String className;
	public int type;
	public boolean defaultSortColumn;
	
	public MetricColumnDetail() {
		super();
	}

	public MetricColumnDetail(int code, String header, 
			String description, boolean active, 
			int order,
			int compare, 
			int alignment, 
			double warningLevel, 
			double dangerLevel, 
			String className, 
			int type, 
			int dashboard, 
			boolean defaultSortColumn) {
		super();
		this.code = code;
		this.columnHeader = header;
		this.description = description;
		this.active = active;
		this.order = order;
		this.comparisonType = compare;
		this.alignment = alignment;
		this.warningLevel = warningLevel;
		this.dangerLevel = dangerLevel;
		this.className = className;
		this.type = type;
		// The int flag is decoded here into the four dashboard booleans.
		applyDashboardFlag(dashboard);
		this.defaultSortColumn = defaultSortColumn;
	}
	
	public String toString() {
		return columnHeader + " Code=" + code 
		+ "  Active=" + active 
		+ " Order=" + order 
		+ " Type=" + type;
	}
	
	// Decodes the bit flag: 4 = system, 2 = package, 1 = class
	public void applyDashboardFlag(int dashboard) {
		// All four flags are cleared first, so each call replaces the previous state instead of
		// merging with it.
		this.dashboard = false;
		dashboardClass = false;
		dashboardPackage = false;
		dashboardSystem = false;
		
		if (dashboard == 0) {
			return;
		}
		this.dashboard = true;

		// The flag is decoded by subtracting from the top down. For example, 6 sets system
		// (6-4=2), then package (2-2=0), but not class. A value above 7 such as 9 sets all three,
		// because 5 and then 3 still pass the lower tests. A negative value passes no test,
		// leaving only the overall dashboard flag set.
		if (dashboard >= 4) {
			dashboard -= 4;
			dashboardSystem = true;	
		} 
		if (dashboard >= 2) {
			dashboard -= 2;
			dashboardPackage = true;
		} 
		if (dashboard >= 1) {
			dashboard -= 1;
			dashboardClass = true;
		}
	}
	
	/**
	 * Inverse of applyDashboardFlag for -1 to 7. The overall dashboard flag is encoded only when
	 * no level flag is set: it then gives -1, which decodes as on the dashboard with no flags.
	 */
	public int createDashboardFlag() {
		int dashboard = 0;
		if (dashboardSystem) {
			dashboard += 4;
		}
		if (dashboardPackage) {
			dashboard += 2;
		}
		if (dashboardClass) {
			dashboard += 1;
		}
		if (dashboard == 0 && this.dashboard) {
			dashboard = -1;
		}
		return dashboard;
	}
	
	public int getAlignment() {
		return alignment;
	}

	public int getCode() {
		return code;
	}

	public String getColumnHeader() {
		return columnHeader;
	}

	public int getComparisonType() {
		return comparisonType;
	}

	public double getDangerLevel() {
		return dangerLevel;
	}

	public String getDescription() {
		return description;
	}

	public int getOrder() {
		return order;
	}

	public int getType() {
		return type;
	}

	public double getWarningLevel() {
		return warningLevel;
	}

	public String getClassName() {
		return className;
	}
	
	/**
	 * A level of zero counts as unset, so both levels must be nonzero. For example, warning 10
	 * with danger 0 gives false.
	 */
	public boolean hasThresholds() {
		return warningLevel != 0.0d && dangerLevel != 0.0d;
	}

	public boolean isDefaultSortColumn() {
		return defaultSortColumn;
	}

	public void setDefaultSortColumn(final boolean value) {
		defaultSortColumn = value;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isNumeric() {
		return type == MetricColumnConstants.TYPE_INTEGER
		|| type == MetricColumnConstants.TYPE_DOUBLE;
	}

	public void setActive(final boolean value) {
		active = value;
	}

	public void setAlignment(int value) {
		alignment = value;
	}

	public void setClassName(final String value) {
		className = value;
	}

	public void setCode(final int value) {
		code = value;
	}

	public void setColumnHeader(final String value) {
		columnHeader = value;
	}

	public void setComparisonType(int value) {
		comparisonType = value;
	}

	public void setDangerLevel(double value) {
		dangerLevel = value;
	}

	public void setDescription(final String value) {
		description = value;
	}

	public void setOrder(final int value) {
		order = value;
	}

	public void setType(final int value) {
		type = value;
	}

	public void setWarningLevel(final double value) {
		warningLevel = value;
	}

	/**
	 * Matches headers case-insensitively and returns the first match. Returns -1 for a null array
	 * or when nothing matches. Each entry and its header must be non-null.
	 */
	public static int indexOfColumn(final MetricColumnDetailInterface[] mcdis, final String header) {
		if (mcdis != null) {
			for (int i = 0; i < mcdis.length;i++) {
				if (mcdis[i].getColumnHeader().equalsIgnoreCase(header)) {
					return i;
				}
			}
		}
		return -1;
	}

	public boolean validate() throws ConfigLoadException {
		int value = getAlignment();
		if (value != MetricColumnConstants.ALIGN_LEFT 
			&& value != MetricColumnConstants.ALIGN_RIGHT
			&& value != MetricColumnConstants.ALIGN_CENTER) {
			throw new ConfigLoadException("Alignment type invalid for metric " 
				+ columnHeader + " " + description + " Value was " + value);
		}
		value = getComparisonType();
		// Comparison codes are checked against the ALIGN_ constants because both sets share the
		// values 0 to 2.
		if (value != MetricColumnConstants.ALIGN_LEFT 
			&& value != MetricColumnConstants.ALIGN_RIGHT
			&& value != MetricColumnConstants.ALIGN_CENTER) {
			throw new ConfigLoadException("Comparison type invalid for metric " 
				+ columnHeader + " " + description + " Value was " + value);
		}
		value = getType();
		if (value < 0 || value >= MetricColumnConstants.TYPE_NAMES.length) {
			throw new ConfigLoadException("Result type type invalid for metric " 
				+ columnHeader + " " + description + " Value was " + value);
		}
		// The instance is discarded; only whether the class can be loaded, constructed and cast is
		// tested.
		getClassInstance(); // will throw exception if invalid
		return true;
	}

	public Object getClassInstance() throws ConfigLoadException {
		String className = getClassName();
		return instantiateMetric(className, columnHeader, description);
	}

	/**
	 * A null or empty class name falls through to the final "not defined" exception. Otherwise the
	 * class is loaded with the thread context class loader and initialized, then created through
	 * its no-argument constructor. Any result that is not a JHawkMetricInterface is rejected.
	 */
	public static Object instantiateMetric(String className, String columnHeader, String description)
	throws ConfigLoadException {
		if (className != null) {
			if (className.length()!=0){
				Object result = null;
				Class c = null;
				try {
					c = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
					result = null;
				} catch (Exception e) {
					throw new ConfigLoadException("Metric Class name " 
							+ className + " was not found on the class path for metric " 
							+ columnHeader + " " + description);
				}
				
				try {
					result = c.newInstance();
				} catch (InstantiationException e1) {
					throw new ConfigLoadException("Metric Class name " 
							+ className + " could not be instantiated (instantiation exception) from metric " 
							+ columnHeader + " " + description);
				} catch (IllegalAccessException e2) {
					throw new ConfigLoadException("Metric Class name " 
							+ className + " could not be instantiated (illegal access exception) from metric " 
							+ columnHeader + " " + description);
				}
				if (result instanceof JHawkMetricInterface) {
					return result;
				}
				throw new ConfigLoadException("Metric class name " 
						+ className + " was not found on the class path for metric " 
						+ columnHeader + " " + description);
			}
		}
		throw new ConfigLoadException("Metric class name not defined for metric " + columnHeader + " " + description);
	}

	public boolean isDashboard() {
		return dashboard;
	}
	
	public void setDashboard(boolean value) {
		dashboard = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(final String value) {
		key = value;
	}

	public boolean isDashboardSystem() {
		return dashboardSystem;
	}
	public void setDashboardSystem(boolean value) {
		dashboardSystem = value;
	}
	public boolean isDashboardPackage() {
		return dashboardPackage;
	}
	public void setDashboardPackage(boolean value) {
		dashboardPackage = value; 
	}
	public boolean isDashboardClass() {
		return dashboardClass;
	}
	public void setDashboardClass(boolean value) {
		dashboardClass = value;	
	}

}
