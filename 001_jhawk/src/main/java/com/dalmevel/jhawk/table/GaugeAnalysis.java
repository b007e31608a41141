/*
 * Classifies parsed records into gauge levels for one metric and counts them. analyseGauges picks
 * the container type (system, package or class) and the scope of records inside it, builds the
 * metric through createMetric, and hands both to one of the count methods. Each count method
 * calculates the metric for each record, parses the text with an English-locale NumberFormat, maps
 * the number to NORMAL, WARNING or DANGER through gaugeLevel, stores that level on the record and
 * tallies it. The returned array holds the tallies for levels 0 to 2 in slots 0 to 2 and a total
 * in slot 3.
 */
package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.parser.records.BaseRecord;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.parser.records.PackageRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class GaugeAnalysis
{
  /**
   * Level values stored on records and used directly as indexes into the count arrays; gaugeLevel
   * returns the same 0, 1 and 2.
   */
  public static final int DANGER = 2;
  public static final int WARNING = 1;
  public static final int NORMAL = 0;
  /**
   * Selectors for the type and scope arguments of analyseGauges.
   */
  public static int PROJECT = 0;
  public static int PACKAGE = 1;
  public static int CLASS = 2;
  public static int METHOD = 3;
  /**
   * English locale so metric text such as "1,234.5" parses with a comma for grouping and a dot for
   * decimals, whatever the default locale is.
   */
  public static NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);

  /**
   * Loads the named metric's column detail from configuration, instantiates the metric class that
   * detail gives and attaches the detail to it; gaugeLevel reads the thresholds and comparison
   * type from that detail, so it must be set before any grading.
   */
  public static JHawkMetricInterface createMetric(String name) throws ConfigLoadException
  {
    MetricColumnDetailInterface columnDetail = MetricConfiguration.loadColumnDetail(name);
    JHawkMetricInterface metric = (JHawkMetricInterface)columnDetail.getClassInstance();

    metric.setMetricColumnDetail(columnDetail);
    return metric;
  }

  /**
   * Handled pairs are PROJECT with PACKAGE, CLASS or METHOD scope, and PACKAGE with CLASS or
   * METHOD scope; for CLASS type the scope is ignored. Any other pair, a null node or a
   * configuration load failure, which is printed, returns the all-zero array. The node is cast to
   * the record type matching type, so it must be a SystemRecord, PackageRecord or ClassRecord
   * accordingly.
   */
  public static int[] analyseGauges(BaseRecord node, int type,int scope,String metricName)
  {
    // slots 0-2 count the records at each gauge level, slot 3 holds the total
    int[] recCount = new int[4];

    if(node != null)
      {
        try
          {
            if(type==PROJECT)
              {
                if(scope==PACKAGE)
                  {
                    recCount=countPackageGauges((SystemRecord)node,createMetric(metricName));
                  }
                if(scope==CLASS)
                  {
                    recCount=countClassGauges((SystemRecord)node,createMetric(metricName));
                  }
                if(scope==METHOD)
                  {
                    recCount=countMethodGauges((SystemRecord)node,createMetric(metricName));
                  }
              }
            if(type==PACKAGE)
              {
                if(scope==CLASS)
                  {
                    recCount=countClassGaugesInPackage((PackageRecord)node,createMetric(metricName));
                  }
                if(scope==METHOD)
                  {
                    recCount=countMethodGaugesInPackage((PackageRecord)node,createMetric(metricName));
                  }
              }
            if(type==CLASS)
              {
                recCount=countMethodGaugesInClass((ClassRecord)node,createMetric(metricName));
              }
          }
        catch (ConfigLoadException e)
          {
            e.printStackTrace();
          }
      }
    return recCount;
  }


  public static int[] countPackageGauges(SystemRecord record,JHawkMetricInterface metric)
  {
    int[] recCount = new int[4];
    double total = 0.0;
    int i = -1;

    // Slot 3 is filled from the system's line total before the loop, so it is still returned on an
    // early exit after a parse failure.
    recCount[3] = record.getTotalLines();
    PackageRecord classes[] = record.getPackages();
    for(PackageRecord pRecord:classes)
      {
        try
          {
            total =numberFormat.parse(metric.calculate(pRecord)).doubleValue();
          }
        catch (ParseException e)
          {
            // A parse failure stops the loop and returns the tallies so far; records not yet
            // reached keep whatever gauge level they had. The message shows the previous record's
            // value, or 0.0 for the first record.
            System.out.println("Parse Error in Gauge Package Analysis " + total);
            return recCount;
          }
        // For example, with comparison type 1, warning 10 and danger 20, a value of 15 gives level
        // 1, which is stored on the package and adds one to recCount[1].
        i = gaugeLevel(total,metric);
        pRecord.setGaugeLevel(i);
        recCount[i] += 1;
      }
    return recCount;
  }

  public static int[] countClassGauges(SystemRecord record,JHawkMetricInterface metric)
  {
    int[] recCount = new int[4];
    double total = 0.0;
    int i = -1;

    recCount[3] = (int)record.getClassCount();
    ClassRecord classes[] = record.getClasses();
    for(ClassRecord cRecord:classes)
      {
        try
          {
            total =numberFormat.parse(metric.calculate(cRecord)).doubleValue();
          }
        catch (ParseException e)
          {
            System.out.println("Parse Error in Gauge Class Analysis " + total);
            return recCount;
          }
        i = gaugeLevel(total,metric);
        cRecord.setGaugeLevel(i);
        recCount[i] += 1;
      }
    return recCount;
  }

  public static int[] countMethodGauges(SystemRecord record,JHawkMetricInterface metric)
  {
    int[] recCount = new int[4];
    double total = 0.0;
    int i = -1;

    recCount[3] = record.getMethodCount();
    MethodRecord methods[] = record.getMethods();
    for(MethodRecord mRecord:methods)
      {
        try
          {
            total =numberFormat.parse(metric.calculate(mRecord)).doubleValue();
          }
        catch (ParseException e)
          {
            System.out.println("Parse Error in Gauge Method Analysis " + total);
            return recCount;
          }
        i = gaugeLevel(total,metric);
        mRecord.setGaugeLevel(i);
        recCount[i] += 1;
      }
    return recCount;
  }


  public static int[] countClassGaugesInPackage(PackageRecord record,JHawkMetricInterface metric)
  {
    int[] recCount = new int[4];
    double total = 0.0;
    int i = -1;

    // Slot 3 is set to the class count only after the loop completes, so a parse failure returns 0
    // there; a package with no class map returns all zeros.
    recCount[3] = 0;
    if(record.getClassMap() != null)
      {
        for(ClassRecord cRecord:record.getClassMap().values())
          {
            try
              {
                total =numberFormat.parse(metric.calculate(cRecord)).doubleValue();
              }
            catch (ParseException e)
              {
                System.out.println("Parse Error in Gauge Class Analysis " + total);
                return recCount;
              }
            i=gaugeLevel(total,metric);
            cRecord.setGaugeLevel(i);
            recCount[i] += 1;
          }
        recCount[3] = record.getClassMap().size();
      }
    return recCount;
  }



  public static int[] countMethodGaugesInPackage(PackageRecord record,JHawkMetricInterface metric)
  {
    int[] recCount = new int[4];
    double total = 0.0;
    int i = -1;

    recCount[3] = record.getMethods().size();
    for(MethodRecord mRecord:record.getMethods())
      {
        try
          {
            total =numberFormat.parse(metric.calculate(mRecord)).doubleValue();
          }
        catch (ParseException e)
          {
            System.out.println("Parse Error in Gauge Method Analysis " + total);
            return recCount;
          }
        i = gaugeLevel(total,metric);
        mRecord.setGaugeLevel(i);
        recCount[i] += 1;
      }
    return recCount;
  }

  public static int[] countMethodGaugesInClass(ClassRecord record,JHawkMetricInterface metric)
  {
    int[] recCount = new int[4];
    double total = 0.0;
    int i = -1;

    // As for classes in a package: a null method list returns all zeros, and slot 3 gets the
    // method count only when every method parsed.
    recCount[3] = 0;
    if(record.getMethods() != null)
      {
        for(MethodRecord mRecord:record.getMethods())
          {
            try
              {
                total =numberFormat.parse(metric.calculate(mRecord)).doubleValue();
              }
            catch (ParseException e)
              {
                System.out.println("Parse Error in Gauge Method Analysis " + total);
                return recCount;
              }
            i = gaugeLevel(total,metric);
            mRecord.setGaugeLevel(i);
            recCount[i] += 1;
          }
        recCount[3] = record.getMethods().size();
      }
    return recCount;
  }

  /**
   * Type 1 treats higher values as worse, type 2 lower values; any other type gives NORMAL.
   * Comparisons are strict, so a value equal to a threshold falls to the lower level. With type 1,
   * warning 10 and danger 20: 25 gives 2, 15 gives 1, 10 gives 0. With type 2, danger 5 and
   * warning 10: 3 gives 2, 7 gives 1, 10 gives 0. The danger test runs first, so it wins when both
   * thresholds are crossed.
   */
  public static int gaugeLevel(double level, JHawkMetricInterface metric)
  {
    if(metric.getMetricColumnDetail().getComparisonType()==1)
      {
        if(level>metric.getMetricColumnDetail().getDangerLevel())
          {
            return 2;
          }
        else if(level > metric.getMetricColumnDetail().getWarningLevel())
          {
            return 1;
          }
        return 0;
      }
    else if(metric.getMetricColumnDetail().getComparisonType()==2)
      {
        if(level<metric.getMetricColumnDetail().getDangerLevel())
          {
            return 2;
          }
        else if(level < metric.getMetricColumnDetail().getWarningLevel())
          {
            return 1;
          }
        return 0;
      }
    else
      {
        return 0;
      }
  }
}
