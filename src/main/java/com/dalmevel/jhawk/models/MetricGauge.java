/*
 * Sorts records at one level of the parsed model into normal, warning and critical by a single
 * metric. gauge picks a routine from the scope and level, loads the metric from its configuration
 * path and passes the record down. Each routine parses the metric value of every child record with
 * an English number format and maps it to a level with levelFor. It then stores that level on the
 * record through updateMetricLevel and counts it. The returned array holds the counts per level in
 * slots 0 to 2 and the record total in slot 3.
 */
package com.dalmevel.jhawk.models;

import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class MetricGauge {
    public static final int LEVEL_CRITICAL = 2;
    public static final int LEVEL_WARNING = 1;
    public static final int LEVEL_NORMAL = 0;
    /**
     * The same constants serve both as the scope argument and as the level argument of gauge.
     */
    public static int SCOPE_SYSTEM = 0;
    public static int SCOPE_PACKAGE = 1;
    public static int SCOPE_CLASS = 2;
    public static int SCOPE_METHOD = 3;
    public static NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
    
    /**
     * The configured class instance must implement JHawkMetricInterface or the cast throws
     * ClassCastException; the loaded column detail is attached so levelFor can read its
     * thresholds.
     */
    public static JHawkMetricInterface loadMetric(String metricPath) throws ConfigLoadException {
    	MetricColumnDetailInterface options = MetricConfiguration.loadColumnDetail(metricPath);
    	JHawkMetricInterface jhmi = (JHawkMetricInterface)options.getClassInstance();
		jhmi.setMetricColumnDetail(options);
		return jhmi;
    }

    /**
     * A null record or any unhandled scope and level pair, such as class scope with package level,
     * returns four zeros. A ConfigLoadException is printed and also gives zeros. pbri must be the
     * record type that matches scope, or the cast throws ClassCastException.
     */
    public static int[] gauge(ParserBasicRecordInterface pbri, int scope, int level, String metricPath) {
        int[] results = new int[4];

        if (pbri != null) {
        	try {
                if (scope == SCOPE_SYSTEM) {
                    if (level == SCOPE_PACKAGE)
                    	results = gaugeSystemPackages((ParserSystemRecordInterface)pbri, loadMetric(metricPath));
                    if (level == SCOPE_CLASS)
                    	results = gaugeSystemClasses((ParserSystemRecordInterface)pbri,loadMetric(metricPath));
                    if (level == SCOPE_METHOD)
                        results = gaugeSystemMethods((ParserSystemRecordInterface)pbri,loadMetric(metricPath));
                }

                if (scope == SCOPE_PACKAGE) {
                    if (level == SCOPE_CLASS)
                    	results = gaugePackageClasses((ParserPackageRecordInterface)pbri,loadMetric(metricPath));
                    if (level == SCOPE_METHOD)
                    	results = gaugePackageMethods((ParserPackageRecordInterface)pbri,loadMetric(metricPath));
                }

                if (scope == SCOPE_CLASS)
                    results = gaugeClassMethods((ParserClassRecordInterface)pbri,loadMetric(metricPath));
        	} catch (ConfigLoadException e) {
        		e.printStackTrace();
        	}
        }
        return results;
    }
           
    // Slots 0-2 count the records per level, slot 3 holds the total number of records.
    public static int[] gaugeSystemPackages(ParserSystemRecordInterface psri, JHawkMetricInterface metric) {
        // The total is set before the loop, so an early return after a parse error still reports
        // it. With 10 packages and a failure on the 4th, slots 0 to 2 sum to 3 and slot 3 holds
        // 10.
        int[] results = new int[4];
        double value = 0;
        int level = -1;
        results[3] = psri.getNumberOfPackages();

        for (ParserPackageRecordInterface ppri : psri.allPackages()) {
            try {
                value = numberFormat.parse(metric.calculate(ppri)).doubleValue();
            }      
            catch (ParseException e) {
                // The value printed comes from the previous record, or is 0, not the text that
                // failed to parse.
                System.out.println("Parse Error in Gauge Package Analysis " + value);
                return results;
            }

            level = levelFor(value, metric);
            ppri.updateMetricLevel(level);
            // levelFor returns only 0, 1 or 2, so the loop never increments slot 3.
            results[level]++;
        }
           
        return results;
    }
         
    public static int[] gaugeSystemClasses(ParserSystemRecordInterface psri, JHawkMetricInterface metric) {
        int[] results = new int[4];
        double value = 0;
        int level = -1;
        // The cumulative class count is cast to int, so any fractional part is truncated.
        results[3] = (int) psri.getCumulativeClasses();

        for (ParserClassRecordInterface pcri : psri.allClasses()) {
            try {
                value = numberFormat.parse(metric.calculate(pcri)).doubleValue();
            } catch (ParseException e) {
                System.out.println("Parse Error in Gauge Class Analysis " + value);
                return results;
            }

            level = levelFor(value, metric);
            pcri.updateMetricLevel(level);
            results[level]++;
        }
           
        return results;
    }
   
    public static int[] gaugeSystemMethods(ParserSystemRecordInterface psri, JHawkMetricInterface metric) {
        int[] results = new int[4];
        double value = 0;
        int level = -1;
        results[3] = psri.numberOfMethods();
      
        for (ParserMethodRecordInterface pmri : psri.getAllMethods()) {
            try {
                value = numberFormat.parse(metric.calculate(pmri)).doubleValue();
            } catch (ParseException e) {
                System.out.println("Parse Error in Gauge Method Analysis " + value);
                return results;
            }

            level = levelFor(value, metric);
            pmri.updateMetricLevel(level);
            results[level]++;
        }
           
        return results;
    }

   
    public static int[] gaugePackageClasses(ParserPackageRecordInterface ppri, JHawkMetricInterface metric) {
        int[] results = new int[4];
        double value = 0;
        int level = -1;
        // Unlike the system routines, the total is filled in only after a full pass, so an early
        // parse error or a null class map leaves it at 0.
        results[3] = 0;
      
        if (ppri.getClasses() != null) {
            for (ParserClassRecordInterface pcri : ppri.getClasses().values()) {
            	try {
            		value = numberFormat.parse(metric.calculate(pcri)).doubleValue();
            	} catch (ParseException e) {
            		System.out.println("Parse Error in Gauge Class Analysis " + value);
            		return results;
            	}

            	level = levelFor(value, metric);
            	pcri.updateMetricLevel(level);
            	results[level]++;
            }
           
            results[3] = ppri.getClasses().size();
        }
        
        return results;
    }
   
    public static int[] gaugePackageMethods(ParserPackageRecordInterface ppri, JHawkMetricInterface metric) {
        int[] results = new int[4];
        double value = 0;
        int level = -1;
        // getAllMethods must be non-null here; it is called once for the total and again for the
        // loop.
        results[3] = ppri.getAllMethods().size();
      
        for (ParserMethodRecordInterface pmri : ppri.getAllMethods()) {
            try {
                value = numberFormat.parse(metric.calculate(pmri)).doubleValue();
            }
            catch (ParseException e) {
                System.out.println("Parse Error in Gauge Method Analysis " + value);
                return results;
            }

            level = levelFor(value, metric);
            pmri.updateMetricLevel(level);
            results[level]++;
        }
           
        return results;
    }
         
    public static int[] gaugeClassMethods(ParserClassRecordInterface pcri, JHawkMetricInterface metric) {
        int[] results = new int[4];
        double value = 0;
        int level = -1;
        // As with package classes, the total is set only after every method parses; a null method
        // list returns all zeros.
        results[3] = 0;
      
        if (pcri.getMethods() != null) {
            for (ParserMethodRecordInterface pmri : pcri.getMethods()) {
            	try {
            		value = numberFormat.parse(metric.calculate(pmri)).doubleValue();
            	}
            	catch (ParseException e) {
            		System.out.println("Parse Error in Gauge Method Analysis " + value);
            		return results;
            	}

            	level = levelFor(value, metric);
            	pmri.updateMetricLevel(level);
            	results[level]++;
            }
           
            results[3] = pcri.getMethods().size();
        }
         
        return results;
    }
       
    /**
     * Comparison type 1 treats higher values as worse. With warning 10 and danger 20, a value of
     * 15 gives warning, 25 gives critical, and exactly 20 gives warning because the test is
     * strict. Type 2 treats lower values as worse. With danger 5 and warning 10, a value of 3
     * gives critical, 7 gives warning and 10 gives normal. Any other comparison type always gives
     * normal.
     */
    public static int levelFor(double value, JHawkMetricInterface metric) {
    	if (metric.getMetricColumnDetail().getComparisonType() == LEVEL_WARNING){
            if (value > metric.getMetricColumnDetail().getDangerLevel()) return LEVEL_CRITICAL;
            if (value > metric.getMetricColumnDetail().getWarningLevel()) return LEVEL_WARNING;
            return LEVEL_NORMAL;
        }
    	if (metric.getMetricColumnDetail().getComparisonType() == LEVEL_CRITICAL){
    		if (value < metric.getMetricColumnDetail().getDangerLevel()) return LEVEL_CRITICAL;
    		if (value < metric.getMetricColumnDetail().getWarningLevel()) return LEVEL_WARNING;
            return LEVEL_NORMAL;
        }
    	return LEVEL_NORMAL;
    }
}
