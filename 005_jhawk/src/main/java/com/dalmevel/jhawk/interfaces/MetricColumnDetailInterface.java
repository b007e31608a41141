/*
 * Declares the settings of one metric column: whether it is active, its position, code, header,
 * alignment, warning and danger thresholds, description, key, type, class name and comparison
 * type, and which dashboard levels show it. Nearly every getter has a matching setter, so an
 * implementation is a mutable holder that callers read and edit in place. validate and
 * getClassInstance are the only members declared to throw JHawkException.
 */
package com.dalmevel.jhawk.interfaces;

import com.dalmevel.jhawk.exception.JHawkException;

public interface MetricColumnDetailInterface {

	public boolean isActive();

	public int getOrder();

	public int getCode();

	public String getColumnHeader();

	public int getAlignment();

	public double getWarningLevel();

	public double getDangerLevel();

	public String getDescription();

	public String getKey();

	/**
	 * Declared both to return a boolean and to throw JHawkException, so callers must handle a
	 * false result and also the checked exception.
	 */
	public boolean validate() throws JHawkException;

	public int createDashboardFlag();

	public boolean isDefaultSortColumn();

	public int getType();

	public String getClassName();

	public int getComparisonType();

	public boolean isNumeric();

	public Object getClassInstance() throws JHawkException;

	public void setOrder(int order);

	/**
	 * Declared without public, but interface methods are implicitly public, so implementers must
	 * still declare it public.
	 */
	boolean isDashboard();

	void setDefaultSortColumn(boolean sortColumn);

	public boolean isDashboardClass();

	public boolean isDashboardPackage();

	public boolean isDashboardSystem();

	public void setDescription(String description);

	public void setDashboard(boolean value);

	public void setDashboardClass(boolean value);

	public void setDashboardPackage(boolean value);

	public void setDashboardSystem(boolean value);

	public void setColumnHeader(String value);

	public void setAlignment(int value);

	public void setComparisonType(int value);

	public void setDangerLevel(double value);

	public void setWarningLevel(double value);

	public void setClassName(String className);

	public void setCode(int value);

	public void setActive(boolean isActive);

	public void setType(int type);

	public void setKey(String text);

}
