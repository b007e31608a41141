/*
 * Converts between a comma-separated text record and a metric column detail object. parseRecord
 * splits the text into thirteen fields in a fixed order, turns the numeric ones into ints and
 * doubles, builds the object, attaches the key and validates it. It returns null for empty input
 * or bad numbers, and the shared invalidRecord when fields are missing or validation fails.
 * formatRecord writes thirteen values from an existing object, joined by commas, in its own field
 * order.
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

public class MetricRecordCodec {

  /**
   * English locale, so a '.' in a level value is read as the decimal point.
   */
  public static NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
  
  /**
   * The same instance is returned for every record that is too short or fails validation, so
   * callers can detect it by reference.
   */
  public static MetricColumnDetailInterface invalidRecord = new MetricColumnDetail(-1, "INVALID", "INVALID ENTRY IN PROPERTIES FILE", false, 0, 0, 0, (double)0, (double)0, "Invalid entry in file", 0, 0, false);
  
  public static MetricColumnDetailInterface parseRecord (String data, String key) {
    if (data != null && data.length() !=0) {
      // StringTokenizer drops empty fields, so "1,,x" gives two tokens: an empty field shifts
      // every later field left and can make the record too short.
      StringTokenizer token = new StringTokenizer(data, ",");
      try {
        // read all fields first so a short record is reported as invalid
        String indexToken = token.nextToken();
        String className = token.nextToken();
        String header = token.nextToken();
        String bool_active = token.nextToken();
        String comparatorToken = token.nextToken();
        String widthToken = token.nextToken();
        String orderToken = token.nextToken();
        String dangerToken = token.nextToken();
        String warningToken = token.nextToken();
        String description = token.nextToken();
        String metricType = token.nextToken();
        String bool_options = token.nextToken();
        String bool_sortField = token.nextToken();
        int index = 0, comparator =0, type = 0, options = 0, active = 0, width = 0, order = 0, sortField = 0;
        double warningLevel = 0;
        double dangerLevel = 0;
        try {
          // Any NumberFormatException from here on makes the method return null rather than
          // invalidRecord.
          comparator = Integer.parseInt(comparatorToken);
          
          // map any booleans into integers
          if (bool_active.equals("true")) bool_active = "1";
          else bool_active = "0";
          if (bool_sortField.equals("true")) bool_sortField = "1";
          else bool_sortField = "0";
          
          active = Integer.parseInt(bool_active);
          index = Integer.parseInt(indexToken);
          width = Integer.parseInt(widthToken);
          order = Integer.parseInt(orderToken);
          // NumberFormat.parse reads only a leading number, so "2.5x" gives 2.5, while text with
          // no leading number throws ParseException.
          dangerLevel = ((Number) (numberFormat.parse(dangerToken))).doubleValue();
          warningLevel = ((Number) (numberFormat.parse(warningToken))).doubleValue();
          type = Integer.parseInt(metricType);
          // Unlike the active and sortField fields, bool_options gets no true/false mapping, so
          // the text "true" here throws NumberFormatException and yields null.
          options = Integer.parseInt(bool_options);
          sortField = Integer.parseInt(bool_sortField);
        } catch (NumberFormatException nfe) {
          System.out.println("Number Format Error attempting to load metric "
              + "Line " + data);
          return null;
        } catch (ParseException pe) {
          System.out.println("Parse Error attempting to load metric " + "Line "
              + data);
          return null;
        }
        // The 0/1 ints are turned back into booleans; only a value of 1 gives true.
        MetricColumnDetailInterface metric = new MetricColumnDetail(index, className, header,
            (active == 1), comparator, width, order, dangerLevel, warningLevel,
            description, type, options, sortField == 1);
        metric.setKey(key);
        // If validation throws ConfigLoadException, the method returns invalidRecord rather than null.
        metric.validate();
        return metric;
      } catch (NoSuchElementException nsee) {
        nsee.printStackTrace();
        return invalidRecord;
      } catch (ConfigLoadException me) {
        me.printStackTrace();
        return invalidRecord;
      }
    } else return null;
  }
  
  /**
   * Returns null for a null metric; boolean fields are written as "true" or "false".
   */
  public static String formatRecord (MetricColumnDetailInterface metric) {
    if (metric == null) return null;
    StringBuffer buffer = new StringBuffer();
    buffer.append(metric.getCode());
    buffer.append(',');
    buffer.append(metric.getColumnHeader());
    buffer.append(',');
    buffer.append(metric.getDescription());
    buffer.append(',');
    buffer.append(metric.isActive());
    buffer.append(',');
    buffer.append(metric.getOrder());
    buffer.append(',');
    buffer.append(metric.getComparisonType());
    buffer.append(',');
    buffer.append(metric.getAlignment());
    buffer.append(',');
    buffer.append(ColumnDetailCodec.formatLevel(metric.getWarningLevel()));
    buffer.append(',');
    buffer.append(ColumnDetailCodec.formatLevel(metric.getDangerLevel()));
    buffer.append(',');
    buffer.append(metric.getClassName());
    buffer.append(',');
    buffer.append(metric.getType());
    buffer.append(',');
    buffer.append(metric.createDashboardFlag());
    buffer.append(',');
    buffer.append(metric.isDefaultSortColumn());
    return buffer.toString();
  }
}
