/*
 * Holds one named row of per-column metric values, with flags for presence and computation and a
 * status code per column, and renders the row as an HTML table row coloured by that status.
 * compareWithPrevious grades a column against the column before it using the shared static
 * comparisonMode, which callers such as the package table set before rows are compared.
 */
package com.dalmevel.jhawk.dataviewer;

public class MetricRow {
	boolean[]	present;
	String		name;

	boolean[]			computed;
	double[]			values;
	int[]			status;

	public static final int WORSE = 0;

	public static final int SAME = 1;

	public static final int BETTER = 2;

	/**
	 * The two mode constants reuse the values of WORSE and BETTER, so comparisonMode holds 0 for
	 * lower-is-better and 2 for higher-is-better.
	 */
	public static final int LOWER_IS_BETTER = WORSE;

	public static final int HIGHER_IS_BETTER = BETTER;

	public static int comparisonMode = BETTER;

	public MetricRow (String n, int size) {
		present = new boolean[size];
		computed = new boolean[size];
		values = new double[size];
		status = new int[size];
		name = n;
	}

	public void markPresent(int index, boolean p) {
		present[index] = p;
	}

	public void setComputed (int index, boolean p) {
		computed[index] = p;
	}

	public void setValue (int index, int value) {
		values[index] = value;
	}

	public String toHtmlRow () {
		StringBuffer sb = new StringBuffer("<TR bgcolor=#CCCCCC><TD>" + name + "</TD>");
		for (int i = 0; i < present.length; i++) {
			sb.append("<TD bgcolor=#");
			// Absent columns get an empty grey cell; present columns show the value, and any
			// status other than SAME or BETTER falls through to the last colour.
			if (present[i]) {
				if (status[i] == SAME) {
					sb.append("00FF00");
				} else if (status[i] == BETTER) {
					sb.append("FF0000");
				} else {
					sb.append("80FFFF");
				}
				sb.append(" align=right>" + values[i] + "</TD>");
			} else {
				sb.append("808080  align=right></TD>");
			}
		}

		sb.append("</TR>");
		return sb.toString();
	}

	public int compareWithPrevious (int index) {
		// Column 0 has no predecessor, so it counts as SAME, as do equal neighbours. Example:
		// values 3 then 5 give BETTER in higher-is-better mode and WORSE in lower-is-better mode.
		if (index == 0 || values[index] == values[index - 1]) {
			return SAME;
		} else {
			if (comparisonMode == HIGHER_IS_BETTER) {
				if (values[index] > values[index - 1]) {
					return BETTER;
				} else {
					return WORSE;
				}
			} else { // lower is better so reverse comparison
				if (values[index] < values[index - 1]) {
					return BETTER;
				} else {
					return WORSE;
				}
			}
		}
	}

	public boolean[] getComputed () {
		return computed;
	}

	public String getName () {
		return name;
	}

	public double getValue (int index) {
		return values[index];
	}

	public boolean isPresent (int index) {
		return present[index];
	}

	public void setValue (int index, double value) {
		values[index] = value;

	}

	public void setPresent (int index, boolean present) {
		this.present[index] = present;
	}
}
