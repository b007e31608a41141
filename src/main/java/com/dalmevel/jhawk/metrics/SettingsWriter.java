/*
 * Writes the JHawk settings to a file as key=value lines and keeps dashboard records and metric
 * details in the MetricConfiguration properties. save writes the fixed settings, then the
 * dashboard records, then the column details for the system, package, class and method levels.
 * Dashboards are written from what getDashboards reads back from the properties, so changes must
 * be stored with putDashboards before save can include them.
 */
package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.config.ColumnDetailCodec;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.table.DashboardRecord;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class SettingsWriter {

	/**
	 * A null file name writes nothing. An IOException from opening the file is thrown before the
	 * try, when no writer exists yet.
	 */
	public static void save(String file) throws IOException{
		if(file == null) return;
		FileWriter fw = new FileWriter(file);
		PrintWriter pw = new PrintWriter(fw);				
		try{
		// A missing setting comes back as null, which string concatenation writes as the text
		// null.
		pw.println("jhawk.factoryclass=" + getSetting("jhawk.factoryclass"));
		pw.println("jhawk.parserfactoryclass=" + getSetting("jhawk.parserfactoryclass"));
		pw.println("jhawk.metricregistryclass=" + getSetting("jhawk.metricregistryclass"));
		pw.println("jhawk.filetypefilter=" + getSetting("jhawk.filetypefilter"));		
		pw.println("jhawk.allclasses.panel=" + getSetting("jhawk.allclasses.panel"));
		pw.println("jhawk.allmethods.panel=" + getSetting("jhawk.allmethods.panel"));
		pw.println("jhawk.normal.color=" + getSetting("jhawk.normal.color"));
		pw.println("jhawk.warning.color=" + getSetting("jhawk.warning.color"));
		pw.println("jhawk.danger.color=" + getSetting("jhawk.danger.color"));
		// The cast requires these settings to be strings. toForwardSlashes is applied to the whole
		// line, key included.
		pw.println(MetricConfiguration.toForwardSlashes("jhawk.snapshot.path="  + (String)getSetting("jhawk.snapshot.path")));
		pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.package.file=" + (String)getSetting("jhawk.filters.package.file")));
		pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.class.file=" + (String)getSetting("jhawk.filters.class.file")));					
		pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.method.file=" + (String)getSetting("jhawk.filters.method.file")));						
		pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.allclasses.file=" + (String)getSetting("jhawk.filters.allclasses.file")));						
		pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.allmethods.file=" + (String)getSetting("jhawk.filters.allmethods.file")));
		pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.package.enabled=" + getSetting("jhawk.filters.package.enabled")));
		pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.class.enabled=" + getSetting("jhawk.filters.class.enabled")));					
		pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.method.enabled=" + getSetting("jhawk.filters.method.enabled")));						
		pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.allclasses.enabled=" + getSetting("jhawk.filters.allclasses.enabled")));						
		pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.allmethods.enabled=" + getSetting("jhawk.filters.allmethods.enabled")));
		writeDashboards(getDashboards(), pw);
		writeMetrics(MetricConfiguration.getSystemColumnDetails(), pw);
		writeMetrics(MetricConfiguration.getPackageColumnDetails(), pw);
		writeMetrics(MetricConfiguration.getClassColumnDetails(), pw);
		writeMetrics(MetricConfiguration.getMethodColumnDetails(), pw);
		pw.flush();
		} finally {
			pw.close();
		}
		// PrintWriter does not throw on write errors, so its error flag is checked after close to
		// report them.
		if(pw.checkError()) throw new IOException("Could not write settings to " + file);
	}	
	
	private static Object getSetting(Object key){
		return MetricConfiguration.getValue(key);
	}
	
	private static void putSetting(Object key, Object setting){
		MetricConfiguration.getProperties().put(key,setting);		
	}
	
	/**
	 * Writes one line per column detail, keyed by its key and holding the text from
	 * ColumnDetailCodec; the array must not be null.
	 */
	private static void writeMetrics(MetricColumnDetailInterface[] metrics, PrintWriter pw){
		for(int i=0; i<metrics.length; i++){
			pw.println(metrics[i].getKey() + "=" + ColumnDetailCodec.formatColumnDetail(metrics[i]));
		}		
	}	

	/**
	 * Uses the same count-plus-indexed-keys layout that writeDashboards prints and getDashboards
	 * reads. Entries left over from an earlier, longer list stay in the properties but fall beyond
	 * the new count.
	 */
	public static void putDashboards(DashboardRecord[] dashboards){
		if(dashboards == null) return;
		putSetting("jhawk.dashboard.table.records", dashboards.length + "");
		for(int i=0; i<dashboards.length; i++){
			putSetting("jhawk.dashboard.table.record_" + i, dashboards[i].toString());
		}
	}
	
	private static void writeDashboards(DashboardRecord[] dashboards, PrintWriter pw){
		if(dashboards == null) return;
		pw.println("jhawk.dashboard.table.records=" + dashboards.length);
		for(int i=0; i<dashboards.length; i++){
			pw.println("jhawk.dashboard.table.record_" + i + "=" + dashboards[i].toString());
		}
	}
	
	public static DashboardRecord[] getDashboards(){
		// Without a count the result is an empty array. A count of 2 reads record_0 and record_1,
		// and a count that is not a number makes parseInt throw NumberFormatException.
		String sz = (String)getSetting("jhawk.dashboard.table.records");		
		DashboardRecord[] dashboards = new DashboardRecord[0];
		if(sz != null){
			int recs = Integer.parseInt(sz);
			dashboards = new DashboardRecord[recs];							
			if(recs != 0){						
				for(int i=0;i<recs;i++){
					// Each record index below the count must have a stored value for
					// DashboardRecord.parse to work on.
					dashboards[i] = DashboardRecord.parse((String)getSetting("jhawk.dashboard.table.record_" + i));
				}											
			}	
		}
		return dashboards;
	}
	
	/**
	 * A null metric is ignored; the stored value has the same format that writeMetrics writes.
	 */
	public static void putMetric(MetricColumnDetailInterface m){
		if(m == null) return;
		putSetting(m.getKey(), ColumnDetailCodec.formatColumnDetail(m));		
	}	
}
