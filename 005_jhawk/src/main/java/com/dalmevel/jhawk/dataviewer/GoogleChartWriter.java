package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.parser.ast.ClassRecord;
import com.dalmevel.jhawk.parser.ast.MethodRecord;
import com.dalmevel.jhawk.parser.ast.PackageRecord;
import com.dalmevel.jhawk.parser.ast.SystemRecord;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.HashMap;

/*
 * Generates the Javascript calls to Google visualisation API for rendering
 * charts on the web
 *
 */
public class GoogleChartWriter {
    /**
     * All output goes through these shared static writers, so only one chart file can be written
     * at a time. The write methods need a successful openFile first.
     */
    public static PrintWriter writer = null;
    public static FileWriter fileWriter = null;
    /**
     * needsVarKeyword, previousDate and seenDates carry over between files, because nothing in
     * this class resets them.
     */
    public static boolean needsVarKeyword = true;
    public static Calendar previousDate = null;
    public static HashMap<String, String> seenDates = new HashMap<String, String>();

    public static final String TABLE_VAR = "t";
    /**
     * Indexed by MOTION_CHART and TABLE. Pass the same type to writeHeader and writeChart so the
     * package that is loaded matches the chart that is drawn.
     */
    public static final String [] CHART_TYPES = { "motionchart", "table" };
    public static final int MOTION_CHART = 0;
    public static final int TABLE = 1;

    static final String NEWLINE = System.getProperties().getProperty(
            "line.separator");

    /**
     * Sets the numeric columns. Keep the same array for writeColumnHeaders and every row so each
     * row has 2 + metrics.length values.
     */
    public static JHawkMetricInterface[] metrics = new JHawkMetricInterface[0];

    public static int currentIndex = -1;

    public static final String HTML_FOOTER = GoogleChartWriter.NEWLINE + "</body>"
            + GoogleChartWriter.NEWLINE + "</html>" + GoogleChartWriter.NEWLINE;

    public GoogleChartWriter() {
    }

  
    public static void openFile(String fileName) {
        try {
            fileWriter = new FileWriter(fileName);
            writer = new PrintWriter(fileWriter);
        } catch (Throwable t) {
            writer = null;
            fileWriter = null;
            throw new RuntimeException("Cannot open " + fileName, t);
        }
    }

    public static void closeFile() {
        try {
            if (fileWriter != null)
                fileWriter.close();
            if (writer != null)
                writer.close();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Opens html, head and the drawChart function and declares t. writeChart closes them. title is
     * inserted as given.
     */
    public static void writeHeader(String title, int type) {
        String s = "<html><head>" + NEWLINE + title
                + NEWLINE
                +  "<script type=\"text/javascript\" src=\"http://www.google.com/jsapi\"></script>"
                + NEWLINE
                +  "<script type=\"text/javascript\">"
                + NEWLINE
                +  "google.load('visualization', '1', {'packages':['" + CHART_TYPES[type] + "']});"
                + NEWLINE
                + "google.setOnLoadCallback(drawChart);"
                + NEWLINE
                + "function drawChart() {"
                + NEWLINE
                + "var "
                + TABLE_VAR
                + " = new google.visualization.DataTable();"
                + NEWLINE;
        
        writer.write(s);
    }

  
    /**
     * Any type other than MOTION_CHART or TABLE writes nothing.
     */
    public static void writeChart(String data, String config, int type) {
    	switch (type) {
		case MOTION_CHART	: writeMotionChart(data, config); break;
		case TABLE			: writeTableChart(data, config);  break;
    	}
    }
    
    /**
     * 
     * 
     * @param data  The data for chart
     */
    public static void writeMotionChart(String data, String config) {
        // Width and height are fixed at 800 by 600, both in the draw options and on the div.
        String s = 
          "var chart = new google.visualization.MotionChart(document.getElementById('chart_div'));"
                + NEWLINE
                + "chart.draw("
                + TABLE_VAR
                + ", {width: 800, height:600});"
                + NEWLINE
                + "}"
                + NEWLINE
                + "</script>"
                + NEWLINE
                + "</head>"
                + NEWLINE
                + "<body>"
                + NEWLINE
                + "<div id=\"chart_div\" style=\"width: 800px; height: 600px;\"></div>"
                + NEWLINE + data
                + HTML_FOOTER;
        writer.write(s);
    }
    
    /**
     * 
     * 
     * @param data  Data for the chart
     */
    public static void writeTableChart(String data, String config) {
        // config becomes the body of the options object, so "width: 500" gives {width: 500}.
        String s = 
          "var chart = new google.visualization.Table(document.getElementById('chart_div'));"
                + NEWLINE
                + "chart.draw("
                + TABLE_VAR
                + ", {"+config+"});"
                + NEWLINE
                + "}"
                + NEWLINE
                + "</script>"
                + NEWLINE
                + "</head>"
                + NEWLINE
                + "<body>"
                + NEWLINE
                + "<div id=\"chart_div\" ></div>"
                + NEWLINE 
                + data
                + HTML_FOOTER;
        writer.write(s);
    }

    /**
     * Generates the column definition lines for the data
     * The script for columns looks like this:
     * 
     * t.addColumn('string', "Name");
     * t.addColumn('date', "Date");
     * t.addColumn('number', "Header - Description");
     */
    public static void writeColumnHeaders() {
        // The column order is Name, Date, then one number column per metric in array order. Rows
        // must write their values in the same order.
        String s = "";

        // add the column for class/package etc name
        s += "t.addColumn('string', \"Name\");" + NEWLINE;

        // add the column for date
        s += TABLE_VAR + ".addColumn('date', \"Date\");" + NEWLINE;

        // add the columns
        s += "";
        int i = 0;
        String columnHeader = "";

        for (i = 0; i < GoogleChartWriter.metrics.length; i++) {
            columnHeader = GoogleChartWriter.metrics[i]
                    .getMetricColumnDetail().getColumnHeader()
                    + " - "
                    + metrics[i].getMetricColumnDetail().getDescription();
            s += TABLE_VAR + ".addColumn('number', \"" + columnHeader + "\");"
                    + NEWLINE;
        }

        writer.write(s);
    }

    /**
     * Writes a date entry in the following format:
     * var d = new Date (1988,0,1);
     * 
     * Only the first date entry uses 'var'. The following entries 
     * just change the date and use the same variable.
     * 
     * @param calendar
     *            the date to write
     * @param defaultDate
     *            used only when the calendar parameter doesn't have a date
     */
    public static void writeDate(Calendar calendar, int defaultDate) {
        // Only the first call writes "var d". Later calls reassign d.
        if (needsVarKeyword) {
            writer.write("var ");
            needsVarKeyword = false;
        }

        if (calendar != null) {
        	// A day already written is replaced by previousDate moved one day later. For example,
        	// Jan 1 written three times comes out as Jan 1, Jan 2 and Jan 3.
        	if (isDuplicateDate(calendar)) {
        		// need to increment by one or duplicate dates
        		// causes problems
        		if (previousDate == null)
        			previousDate = (Calendar) calendar.clone();
        		
        		previousDate.add(Calendar.DATE, 1);
        		calendar = previousDate;
        	} else {
        		previousDate = (Calendar) calendar.clone();
        	}
            // Calendar and JavaScript Date months are both zero-based
            writer.write("d = new Date (" + calendar.get(Calendar.YEAR) + ","
                    + calendar.get(Calendar.MONTH) + ","
                    + calendar.get(Calendar.DATE) + ");" + NEWLINE);
        } else {
            // With no calendar, the date is day defaultDate of January 1988. JavaScript rolls
            // larger days forward, so 32 gives 1 Feb 1988.
            writer.write("d = new Date (1988,0," + defaultDate + ");"
                    + NEWLINE);
        }
    }
    
    
    /**
     * Matches on year, month and day only. Returns false if either argument is null.
     */
    private static boolean isSameDay(Calendar c1, Calendar c2) {
    	if (c1==null) return false;
    	if (c2==null) return false;
    	if (
    			c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
    			c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
    			c1.get(Calendar.DATE) == c2.get(Calendar.DATE) ) {
    			return true;
    	}
    	return false;
    }
    
    /**
     * The key is "year month day", and only its presence matters. The first sighting records the
     * key and returns false.
     */
    private static boolean isDuplicateDate(Calendar c1) {
    	if (c1==null)
    		return false;
    	String key = c1.get(Calendar.YEAR)+" "+c1.get(Calendar.MONTH)+" "+c1.get(Calendar.DATE);
    	String val = seenDates.get(key);
    	if (val==null) {
    		seenDates.put(key,"");
    		return false;
    	}
   		return true;
    }

    /**
     * Writes a row for a class record. The row looks like this:
     * 
     * t.addRow(['name',d,...]);
     * 
     * 
     * @param classRecord
     *            the class record to write
     */
    public static void writeRow(ClassRecord classRecord) {
        // The row is the name, then d, which is the date set by the latest writeDate, then the
        // metric values. writeDate must come before the first row.
        String s = "t.addRow(['" + classRecord.getName() + "',d";
        writer.write(s);
        writeMetricValues(classRecord);
        writer.write("]);" + NEWLINE);
    }

    /**
     * Writes a row for a package record. The row looks like this:
     * 
     * t.addRow(['name',d,...]);
     * 
     * @param pkgRecord
     *            the package record to write
     */
    public static void writeRow(PackageRecord pkgRecord) {
        String s = "t.addRow(['" + pkgRecord.getName() + "',d";
        writer.write(s);
        writeMetricValues(pkgRecord);
        writer.write("]);" + NEWLINE);
    }
    
    /**
     * Writes a row for a method record. The row looks like this:
     * 
     * t.addRow(['name',d,...]);
     * 
     * @param methodRecord
     *            the method record to write
     */
    public static void writeRow(MethodRecord methodRecord) {
        String s = "t.addRow(['" + methodRecord.getName() + "',d";
        writer.write(s);
        writeMetricValues(methodRecord);
        writer.write("]);" + NEWLINE);
    }
    
    /**
     * Writes a row for a system record. The row looks like this:
     * 
     * t.addRow(['name',d,...]);
     * 
     * @param systemRecord
     *            the system record to write
     */
    public static void writeRow(SystemRecord systemRecord) {
        String s = "t.addRow(['" + systemRecord.getName() + "',d";
        writer.write(s);
        writeMetricValues(systemRecord);
        writer.write("]);" + NEWLINE);
    }

    /**
     * Given an object, this method will iterate over the list of metrics to be
     * calculated and write the metrics for that object
     * 
     * @param obj
     *            the object to write
     */
    public static void writeMetricValues(java.lang.Object obj) {
        String s = "";

        // Each value is written unquoted, so calculate must return text that is a JavaScript
        // number to fit the 'number' columns.
        for (int i = 0; i < metrics.length; i++) {
            String metricValue = metrics[i].calculate(obj);
            writer.write("," + metricValue);

        }
    }

}
