package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.config.ColumnDetailCodec;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Contains the methods for persisting and retrieving the dashboard 
 * properties.
 * <pre>
 * Saved settings include:
 * - The factory classes that are being used
 * - Directory for snapshots
 * - The files for the filters and whether they are enabled
 * - The rows displayed in the dashboard table
 * - The details of the metric columns
 * </pre>
 */
public class DashboardPersistence 
{
	/** 
	 * Saves properties to a file, for the following information:
	 * 
	 * 	Parser factory,
	 * 	Factory,
	 * 	Snapshot path and filter files, 
	 * 	Metric columns details,
	 * 	Rows of the table, 	
	 * 
	 * @param fileName The name of the file to use to store properties.
	 * @throws IOException thrown if the save call fails
	 */
	public static void saveToFile(String fileName) throws IOException
	{
		// A null file name writes nothing and does not throw.
		if( fileName != null )
		{
			// FileWriter truncates an existing file, so every save rewrites the whole file.
			FileWriter fw = new java.io.FileWriter(fileName);
	
			PrintWriter pw = new PrintWriter(fw);
			try
			{
			// Each line is key=value. A missing setting is written as the text null, because
			// string concatenation turns null into "null".
			pw.println("jhawk.factoryclass=" + getSetting("jhawk.factoryclass"));
			pw.println("jhawk.parserfactoryclass=" + getSetting("jhawk.parserfactoryclass"));	
			pw.println("jhawk.metricregistryclass=" + getSetting("jhawk.metricregistryclass"));
			pw.println("jhawk.filetypefilter=" + getSetting("jhawk.filetypefilter"));
			pw.println("jhawk.allclasses.panel=" + getSetting("jhawk.allclasses.panel"));
			pw.println("jhawk.allmethods.panel=" + getSetting("jhawk.allmethods.panel"));
			pw.println("jhawk.normal.color=" + getSetting("jhawk.normal.color"));
			pw.println("jhawk.warning.color=" + getSetting("jhawk.warning.color"));
			pw.println("jhawk.danger.color=" + getSetting("jhawk.danger.color"));
			// Paths, filter files and filter flags go through MetricConfiguration.toForwardSlashes, unlike
			// the factory and colour lines above.
			String newval = (String) getSetting("jhawk.snapshot.path");
			pw.println(MetricConfiguration.toForwardSlashes("jhawk.snapshot.path=" + newval));
			newval = (String) getSetting("jhawk.filters.package.file");
			pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.package.file=" + newval));
			newval = (String) getSetting("jhawk.filters.class.file");
			pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.class.file=" + newval));			
			newval = (String) getSetting("jhawk.filters.method.file");
			pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.method.file=" + newval));
			newval = (String) getSetting("jhawk.filters.allclasses.file");
			pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.allclasses.file=" + newval));
			newval = (String) getSetting("jhawk.filters.allmethods.file");
			pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.allmethods.file=" + newval));
			
			Object packageFile = getSetting("jhawk.filters.package.enabled");
			pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.package.enabled=" + packageFile));
			Object classFile = getSetting("jhawk.filters.class.enabled");
			pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.class.enabled=" + classFile));
			
			Object methFile = getSetting("jhawk.filters.method.enabled");
			pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.method.enabled=" + methFile));
			
			Object allClassesFile = getSetting("jhawk.filters.allclasses.enabled");
			pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.allclasses.enabled=" + allClassesFile));
			
			Object allMethodsFile = getSetting("jhawk.filters.allmethods.enabled");
			pw.println(MetricConfiguration.toForwardSlashes("jhawk.filters.allmethods.enabled=" + allMethodsFile));
			
			// Rows are read from the settings, not from a table model, so saveRows must run first
			// for edited rows to reach the file.
			DashboardRecord[] rows = loadRows();
			writeRows(rows,pw);
			
			// All four column groups are written as key=ColumnDetailCodec.formatColumnDetail(column), the same
			// form that saveColumnDetail puts into the settings.
			MetricColumnDetailInterface[] columns = MetricConfiguration.getSystemColumnDetails();
			writeColumnDetails(columns,pw);	
			MetricColumnDetailInterface[] cfColumns = MetricConfiguration.getPackageColumnDetails();
			writeColumnDetails(cfColumns,pw);
			MetricColumnDetailInterface[] afColumns = MetricConfiguration.getClassColumnDetails();
			writeColumnDetails(afColumns,pw);
			MetricColumnDetailInterface[] agColumns = MetricConfiguration.getMethodColumnDetails();
			writeColumnDetails(agColumns,pw);
			pw.flush();
			if( pw.checkError() )
			{
				throw new IOException("Could not write settings file " + fileName);
			}
			}
			finally
			{
				pw.close();
			}
		}
	}

	private static Object getSetting(Object key)
	{
		return MetricConfiguration.getValue(key);
	}
	
	private static void putSetting(Object key, Object value)
	{
		MetricConfiguration.getProperties().put(key,value);
	}
	
	/**
	 * Writes the array of columns to the Print writer passed in.
	 * 
	 * @param columns The column details
	 * @param pw The writer
	 */
	private static void writeColumnDetails(MetricColumnDetailInterface[] columns,PrintWriter pw)
	{
		for(int i=0;i<columns.length;i++)
		{
			pw.println(columns[i].getKey() + "="+ ColumnDetailCodec.formatColumnDetail(columns[i]));
		}	
	}
	
	/**
	 * Saves the dashboard rows to the settings.
	 * 
	 * @param rows The list of rows to save
	 */
	public static void saveRows(DashboardRecord[] rows) 
	{
		if( rows != null )
		{
			// The count is stored as a string. loadRows reads it with Integer.parseInt and then
			// reads keys record_0 to record_(count-1); for a count of 3 these are record_0,
			// record_1 and record_2.
			putSetting("jhawk.dashboard.table.records", rows.length +"");
			
			for( int i = 0; i < rows.length; i++ )
			{
				// Every element must be non-null, since toString is called on each; elements
				// before a failing one are already stored.
				putSetting("jhawk.dashboard.table.record_" + i, rows[i].toString());
			}
		}
	}

	/**
	 * Writes the rows passed in.
	 * 
	 * @param rows The rows to write out.
	 * @param pw The PrintWriter for output.
	 */
	private static void writeRows(DashboardRecord[] rows, PrintWriter pw) 
	{
		if( rows != null )
		{
			// Same keys and value format as saveRows.
			pw.println("jhawk.dashboard.table.records=" +rows.length);
			
			for( int i = 0; i < rows.length; i++ )
			{
				pw.println("jhawk.dashboard.table.record_" + i + "=" + rows[i].toString());
			}
		}
	}
	
	/**
	 * Retrieves the rows from the settings.
	 * 
	 */
	public static DashboardRecord[] loadRows()
	{
		DashboardRecord[] rows = null;
		// With no count setting the result is an empty array; a non-numeric count throws
		// NumberFormatException.
		String snum = (String)getSetting("jhawk.dashboard.table.records");
		rows = new DashboardRecord[0];
		if(snum != null )
		{
			int num = Integer.parseInt(snum);
			rows = new DashboardRecord[num];
			if(num != 0)
			{	
				for(int i=0;i<num;i++)
				{
					// A missing record_i entry passes null to DashboardRecord.parse.
					rows[i] = DashboardRecord.parse((String)getSetting("jhawk.dashboard.table.record_"+ i));
				}
			}
		}
		
		return rows;
	}

	/**
	 * Update column details in the settings with the 
	 * current values.
	 * 
	 * @param columnToBeUpdated the column detail to be updated in the settings
	 */
	public static void saveColumnDetail(MetricColumnDetailInterface columnToBeUpdated)
	{
		if(columnToBeUpdated != null)
		{
			// The column's key is also its settings key, so this replaces the value that
			// saveToFile later writes for it.
			putSetting(columnToBeUpdated.getKey(),ColumnDetailCodec.formatColumnDetail(columnToBeUpdated));
		}
	}
}
