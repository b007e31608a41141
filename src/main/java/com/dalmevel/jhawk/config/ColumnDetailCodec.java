/*
 * Converts a metric column definition to and from one comma-separated line of thirteen fields.
 * parseColumnDetail reads the fields in a fixed order, parses the numbers, builds the detail, sets
 * its key and validates it; it reports bad input by returning null or INVALID_COLUMN.
 * formatColumnDetail writes the same fields in the same order. Both are static synchronized, so
 * calls that use the shared NUMBER_FORMAT run one at a time.
 */
package com.dalmevel.jhawk.config;

import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.metriccolumns.MetricColumnDetail;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class ColumnDetailCodec {
    /**
     * Uses the English locale so that threshold levels parse and print with a point as the decimal
     * separator, whatever the default locale is.
     */
    public static NumberFormat NUMBER_FORMAT = NumberFormat.getInstance(Locale.ENGLISH);
    // returned when an entry from the properties file is invalid
    public static MetricColumnDetailInterface INVALID_COLUMN = new MetricColumnDetail(-1, "INVALID", "INVALID ENTRY IN PROPERTIES FILE", false, 0, 0, 0, 0, 0, "Invalid entry in file", 0, 0, false);

    /*
     * Create a detail object from a comma separated list taken from a java properties file entry
     */
    public static synchronized MetricColumnDetailInterface parseColumnDetail(String details, String key) {

        // Null or empty input returns null. StringTokenizer skips empty tokens, so a,,b counts as
        // two fields, and a comma inside the description shifts every later field along.
        if (details == null || details.length() == 0) return null;

        StringTokenizer tokenizer = new StringTokenizer(details, ",");

        try {

            // Fewer than thirteen tokens throws NoSuchElementException, which is caught below;
            // tokens after the thirteenth are ignored.
            String codeTok = tokenizer.nextToken();
            String headerTok = tokenizer.nextToken();
            String descriptionTok = tokenizer.nextToken();
            String activeTok = tokenizer.nextToken();
            String orderTok = tokenizer.nextToken();
            String testTypeTok = tokenizer.nextToken();
            String alignmentTok = tokenizer.nextToken();
            String warnLevelTok = tokenizer.nextToken();
            String dangerLevelTok = tokenizer.nextToken();
            String classNameTok = tokenizer.nextToken();
            String typeTok = tokenizer.nextToken();
            String dashboardTok = tokenizer.nextToken();
            String defaultSortColumnTok = tokenizer.nextToken();


            int order = 0;
            double warningLevel = 0, dangerLevel = 0;
            int active = 0;
            int code = 0;
            int alignment = 0;
            int testType = 0;
            int type = 0;
            int dashboard = 0;
            int defaultSort = 0;


            try {
                order = Integer.parseInt(orderTok);
                // Only the exact string true counts as true; anything else, including TRUE,
                // becomes false.
                String activeStr = (activeTok.equals("true")) ? "1" : "0";
                String defaultSortColumnStr = (defaultSortColumnTok.equals("true")) ? "1" : "0";
                active = Integer.parseInt(activeStr);
                code = Integer.parseInt(codeTok);
                testType = Integer.parseInt(testTypeTok);
                alignment = Integer.parseInt(alignmentTok);
                // parse reads the longest valid prefix, so 10abc gives 10, while abc throws
                // ParseException and makes the method return null.
                warningLevel = NUMBER_FORMAT.parse(warnLevelTok).doubleValue();
                dangerLevel = NUMBER_FORMAT.parse(dangerLevelTok).doubleValue();
                type = Integer.parseInt(typeTok);
                dashboard = Integer.parseInt(dashboardTok);
                defaultSort = Integer.parseInt(defaultSortColumnStr);
            } catch (NumberFormatException e) {
                System.out.println("Number Format Error attempting to load metric Line " + details);
                return null;
            } catch (ParseException e) {
                System.out.println("Parse Error attempting to load metric Line " + details);
                return null;
            }


            // setKey runs before validate; a ConfigLoadException from validate is caught below and
            // yields INVALID_COLUMN.
            MetricColumnDetailInterface dtl = new MetricColumnDetail(code, headerTok, descriptionTok, (active == 1), order, testType, alignment, warningLevel, dangerLevel, classNameTok, type, dashboard, (defaultSort == 1));
            // set the key
            dtl.setKey(key);
            // validate the detail
            dtl.validate();
            return dtl;
        } catch (NoSuchElementException e) {
            e.printStackTrace();
            return INVALID_COLUMN;
        } catch (ConfigLoadException e) {
            e.printStackTrace();
            return INVALID_COLUMN;
        }
    }

    // Convert to comma separated value string
    public static synchronized String formatColumnDetail(MetricColumnDetailInterface detail) {
        // Fields are written unescaped, so a header or description that contains a comma will not
        // parse back into the same columns; booleans print as true or false, which the parser
        // reads back.
        if (detail == null) return null;
        StringBuffer sb = new StringBuffer();
        sb.append(detail.getCode());
        sb.append(',');
        sb.append(detail.getColumnHeader());
        sb.append(',');
        sb.append(detail.getDescription());
        sb.append(',');
        sb.append(detail.isActive());
        sb.append(',');
        sb.append(detail.getOrder());
        sb.append(',');
        sb.append(detail.getComparisonType());
        sb.append(',');
        sb.append(detail.getAlignment());
        sb.append(',');
        sb.append(formatLevel(detail.getWarningLevel()));
        sb.append(',');
        sb.append(formatLevel(detail.getDangerLevel()));
        sb.append(',');
        sb.append(detail.getClassName());
        sb.append(',');
        sb.append(detail.getType());
        sb.append(',');
        sb.append(detail.createDashboardFlag());
        sb.append(',');
        sb.append(detail.isDefaultSortColumn());
        return sb.toString();
    }

    // Format a threshold without grouping separators so it stays within one comma-separated field
    static String formatLevel(double value) {
        // Clones so the shared formatter stays unchanged; the English instance keeps at most three
        // fraction digits, so 1234.56789 becomes 1234.568.
        NumberFormat nf = (NumberFormat) NUMBER_FORMAT.clone();
        nf.setGroupingUsed(false);
        return nf.format(value);
    }

}
