package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.HashMap;

/**
 * This class contains static methods that allow us to write the information
 * needed by google to generate its visualization to file. The methods of
 * interest are: open() close() writeHeader() writeChart() writeClassRow()
 * writePackageRow() writeBuildRow()
 * 
 */

public class ChartWriter {

	/**
	 * The writer for the output file. This class has an open and a close
	 * method for it
	 */
	public static PrintWriter writer = null;
	
	public static FileWriter fileWriter = null;

	/**
	 * Flag to keep track of the creation of the first date string. Used to
	 * provide us with JS variable names
	 */
	public static boolean firstWrite = true;

	/**
	 * Last date handed out for a repeated day. Each further repeat moves it on one more day.
	 */
	public static Calendar previousDate = null;

	/**
	 * Day keys already written in the current run; ChartRunner clears them when a run begins.
	 */
	public static HashMap<String, String> seenDates = new HashMap<String, String>();

	/**
	 * Letter to use for JS variables
	 */
	public static final String DATA_TABLE_VAR = "t";

	/**
	 * Names that identify chart types in the google JS API
	 */
	public static final String chartTypes[] = { "motionchart", "table" };
	public static final int MOTION_CHART = 0;
	public static final int TABLE_CHART = 1;

	/**
	 * Add carriage return/linefeed or linefeed
	 */
	static final String NEWLINE = System.getProperties().getProperty(
			"line.separator");

	/**
	 * Metric order here fixes both the column order in writeColumns and the value order in
	 * writeMetrics, so both must read the same array.
	 */
	public static JHawkMetricInterface metrics[] = new JHawkMetricInterface[0];

	/**
	 * Holds the analysis level set by ChartRunner (0 to 3, or 11 to 13), not an index into
	 * chartTypes.
	 */
	public static int chartType = -1;

	/**
	 * Close tags for page.
	 */
	public final static String footer = NEWLINE + "</body>" + NEWLINE
			+ "</html>" + NEWLINE;

	/**
	 * This method opens the file and creates a file writer object.
	 * 
	 * @param filename
	 *            the name of the file to write to
	 */
	public static void open(String filename) {
		// If opening fails, writer and fileWriter are cleared and a RuntimeException is thrown, so
		// nothing is written to an earlier file.
		try {
			fileWriter = new FileWriter(filename);
			writer = new PrintWriter(fileWriter);
		} catch (Throwable t) {
			writer = null;
			fileWriter = null;
			throw new RuntimeException("Cannot open " + filename, t);
		}
	}

	/**
	 * This method closes the file after first making sure it exists.
	 */
	public static void close() {

		try {

			// The null checks let close run even when open never succeeded.
			if (fileWriter != null)
				fileWriter.close();

			if (writer != null)
				writer.close();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * This method writes the opening tags of the file, up to and including the
	 * beginnings of the creation of the data table.
	 * 
	 * @param desc
	 *            a text description of the analysis
	 * @param type
	 *            the index of the chart type
	 * 
	 */
	public static void writeHeader(String desc, int type) {
		// type must be MOTION_CHART or TABLE_CHART, or chartTypes throws. writeChart must get the
		// same type so the loaded package matches the chart it builds.
		String buff = "<html><head>\n" + desc + NEWLINE
				+ "<script type=\"text/javascript\" src=\"http://www.google.com/jsapi\"></script>"
				+ NEWLINE + "<script type=\"text/javascript\">" + NEWLINE
				+ "google.load('visualization', '1', {'packages':['"
				+ chartTypes[type] + "']});" + NEWLINE
				+ "google.setOnLoadCallback(drawChart);" + NEWLINE
				+ "function drawChart() {" + NEWLINE + "var " + DATA_TABLE_VAR
				+ " = new google.visualization.DataTable();" + NEWLINE;

		writer.write(buff);
	}

	/**
	 * This method writes the code that draws the chart and the closing tags of
	 * the file.
	 * 
	 * @param desc
	 *            a text description of the analysis
	 * @param footer
	 *            the options passed to the chart
	 * @param type
	 *            the index of the chart type
	 */
	public static void writeChart(String desc, String footer, int type) {

		// Any other type writes nothing, so the script, head and body are never closed.
		switch (type) {
		case MOTION_CHART:
			writeMotionChart(desc, footer);
			break;
		case TABLE_CHART:
			writeTable(desc, footer);
			break;
		}
	}

	/**
	 * This method writes the core JS for creating a motionchart process.
	 * 
	 * @param desc
	 *            a text description of the analysis
	 * @param footer
	 *            not used for a motion chart
	 */
	public static void writeMotionChart(String desc, String footer) {

		// The size is fixed at 800x600 in both the draw options and the div. The footer argument
		// is ignored, and ChartWriter.footer is qualified because the parameter hides the field.
		String buff = "var chart = new google.visualization.MotionChart(document.getElementById('chart_div'));"
				+ NEWLINE
				+ "chart.draw("
				+ DATA_TABLE_VAR
				+ ", {width: 800, height:600});"
				+ NEWLINE
				+ "}"
				+ NEWLINE
				+ "</script>"
				+ NEWLINE
				+ "</head>" + NEWLINE + "<body>" + NEWLINE
				+ "<div id=\"chart_div\" style=\"width: 800px; height: 600px;\"></div>" + NEWLINE
				+ desc + ChartWriter.footer;

		writer.write(buff);
	}
	
	/**
	 * This method writes the core JS for creating a table.
	 * 
	 * @param desc
	 *            a text description of the analysis
	 * @param footer
	 *            the options passed to the table
	 */
	public static void writeTable(String desc, String footer) {

		// footer goes inside the braces as is, so it must be a valid list of JS object members, or
		// empty.
		String buff = "var chart = new google.visualization.Table(document.getElementById('chart_div'));"
				+ NEWLINE
				+ "chart.draw("
				+ DATA_TABLE_VAR
				+ ", {"
				+ footer
				+ "});"
				+ NEWLINE
				+ "}"
				+ NEWLINE
				+ "</script>"
				+ NEWLINE
				+ "</head>" + NEWLINE + "<body>" + NEWLINE
				+ "<div id=\"chart_div\" ></div>" + NEWLINE
				+ desc + ChartWriter.footer;

		writer.write(buff);
	}

	
	/**
	 * This method writes the column declarations of the data table: the name,
	 * the date and one column for each metric.
	 * 
	 */
	public static void writeColumns() {
		// Columns are Name, Date, then one number column per metric, matching each row written by
		// the row methods.
		String buff = "t.addColumn('string', \"Name\");" + NEWLINE + DATA_TABLE_VAR
				+ ".addColumn('date', \"Date\");" + NEWLINE;

		String desc = "";

		for (int i = 0; i < metrics.length; i++) {
			desc = metrics[i].getMetricColumnDetail().getColumnHeader() + " - "
					+ metrics[i].getMetricColumnDetail().getDescription();

			buff += DATA_TABLE_VAR + ".addColumn('number', \"" + desc + "\");" + NEWLINE;
		}

		writer.write(buff);
	}

	/**
	 * This method writes the date of the system record to the writer.  The
	 * method keeps track of when it is first called so that we can add
	 * "var " to the output string. The output string contains a JS date
	 * declaration that is converted to a column in the google visualization
	 * API.
	 * 
	 * @param d
	 *            the Calendar date of the most recent sample or snapshot of the
	 *            system
	 * 
	 * @param i
	 *            a locally stored index that represents 'system time' and which
	 *            will be used as a substitute date in the case of a lack of
	 *            information.
	 * 
	 */
	public static void writeDate(Calendar d, int i) {

		// Only the first date gets "var ". Later snapshots reassign the same JS variable d, which
		// every following row refers to.
		if (firstWrite) {
			writer.write("var ");
			firstWrite = false;
		}

		if (d != null) {

			// A day that has already been written is moved forward so each snapshot gets its own
			// point on the time axis. For example, a second snapshot on a day already seen is
			// written as the next day, and a third as the day after that.
			if (isRepeatedDate(d)) {
				// Start from a copy of this snapshot's own day and move on to the first day not
				// yet written, marking it as seen.
				previousDate = (Calendar) d.clone();
				do {
					previousDate.add(Calendar.DAY_OF_MONTH, 1);
				} while (isRepeatedDate(previousDate));

				d = previousDate;
			}

			// Calendar.MONTH is zero-based, like the month of a JS Date.
			writer.write("d = new Date (" + d.get(Calendar.YEAR) + ","
					+ d.get(Calendar.MONTH) + "," + d.get(Calendar.DAY_OF_MONTH)
					+ ");" + NEWLINE);

		} else {

			// With no timestamp, the input index becomes the day of a fixed January, so rows keep
			// their input order.
			writer
					.write("d = new Date (1988,0," + i + ");"
							+ NEWLINE);

		}

	}

	/**
	 * Compares only year, month and day. A null on either side gives false.
	 */
	private static boolean isSameDay(Calendar cal1, Calendar cal2) {
		if (cal1 == null) {
			return false;
		}
		if (cal2 == null) {
			return false;
		}

		if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
				&& cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
				&& cal1.get(Calendar.DAY_OF_MONTH) == cal2
						.get(Calendar.DAY_OF_MONTH)) {

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns false the first time a day is seen and records it. Every later call for that day
	 * returns true.
	 */
	private static boolean isRepeatedDate(Calendar d) {

		if (d == null) {
			return false;
		}

		// The key uses the zero-based month, in the form "year month day".
		String dateKey = d.get(Calendar.YEAR) + " "
				+ d.get(Calendar.MONTH) + " " + d.get(Calendar.DAY_OF_MONTH);

		if (seenDates.get(dateKey) == null) {
			seenDates.put(dateKey, "");
			return false;
		} else {
			return true;
		}

	}

	/**
	 * This program writes the metric information for a single class to file. A
	 * class row is formed as a javascript line that looks something like this:
	 * '[\'com.dalmevel.jhawk.dataviewer\',d,90,2,NaN,95,0]' To all
	 * intents and purposes a row is a string that represents a number of data
	 * items. The row itself is packed into an array via a call to the addRow
	 * method using standard Javascript formatting. That means strings must be
	 * surrounded by "'" and individual cells are surrounded by "[]" with cell
	 * elements separated by a ",".
	 * 
	 * @param f
	 *            the Class record for which we need to write information.
	 * 
	 */
	public static void writeClassRow(ParserClassRecordInterface f) {
		// d is the JS date from the latest writeDate, so a date must be written before the rows of
		// each snapshot. The name goes between single quotes as is.
		writer.write("t.addRow(['" + f.getName() + "',d");
		writeMetrics(f);
		writer.write("]);" + NEWLINE);
	}

	public static void writeMethodRow(ParserMethodRecordInterface q) {
		writer.write("t.addRow(['" + q.getName() + "',d");
		writeMetrics(q);
		writer.write("]);" + NEWLINE);
	}

	/**
	 * This program writes the metric information for a single package to file.
	 * A package row is formed as a javascript line that looks something like
	 * this: '[\'com.dalmevel.jhawk.dataviewer\',d,90,2,NaN,95,0]' To
	 * all intents and purposes a row is a string that represents a number of
	 * data items. The row itself is packed into an array via a call to the
	 * addRow method using standard Javascript formatting. That means strings
	 * must be surrounded by "'" and individual cells are surrounded by "[]"
	 * with cell elements separated by a ",".
	 * 
	 * @param p
	 *            the Package record for which we need to write information.
	 * 
	 */
	public static void writePackageRow(ParserPackageRecordInterface p) {
		writer.write("t.addRow(['" + p.getName() + "',d");
		writeMetrics(p);
		writer.write("]);" + NEWLINE);
	}

	/**
	 * This program writes the metric information for a System record to file. A
	 * system row is formed as a javascript line that looks something like this:
	 * '[\'com.dalmevel.jhawk.dataviewer\',d,90,2,NaN,95,0]' To all
	 * intents and purposes a row is a string that represents a number of data
	 * items. The row itself is packed into an array via a call to the addRow
	 * method using standard Javascript formatting. That means strings must be
	 * surrounded by "'" and individual cells are surrounded by "[]" with cell
	 * elements separated by a ",".
	 * 
	 * @param b
	 *            the System record for which we need to write information.
	 * 
	 */
	public static void writeBuildRow(ParserSystemRecordInterface b) {
		writer.write("t.addRow(['" + b.getName() + "',d" );
		writeMetrics(b);
		writer.write("]);" + NEWLINE);
	}

	/**
	 * This method writes the arguments for a single row of data to the writer.
	 * 
	 * @param obj
	 *            the record for which we need to write information.
	 * 
	 */
	public static void writeMetrics(Object obj) {

		String valueString = "";

		for (int i = 0; i < metrics.length; i++) {
			// Each value is appended after a comma as is, so calculate must return a JS literal
			// such as a number or NaN.
			valueString = metrics[i].calculate(obj);

			writer.write("," + valueString);
		}
	}


}
