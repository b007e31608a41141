package com.dalmevel.jhawk.output;

import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricSetInterface;

import java.io.FileWriter;

/**
 * Operations and settings shared by the report writers
 */

public interface ReportOutput {
	
	/**
	 * Writes a heading line to the report output.
	 */
	public void writeHeading(String inString);

	/**
	 * Flushes the Output Buffers
	 */
    public void flush() ;
    
    /**
     * Gets a value which indicates whether there is a report being built
     * @return Returns the textEnabled.
     */
    public boolean isEnabled();

    /**
     * Sets a flag to control whether the text output is generated
     * @param textEnabled The textEnabled to set.
     */
    public void setEnabled(boolean textEnabled);
    
    /**
     * Writes the string to the report output.
     */
    public void writeString(String outputString);
    
    /**
     * Sets the precision to use for float output
     * @param outputPrecision The outputPrecision to set.
     */
    public void setPrecision(int outputPrecision);

    /**
     * Sets the columns for the system table
     */
    public void setSystemColumns(MetricColumnDetailInterface[] systemMetricSets);

    /**
     * Sets the columns for the package table
     */
    public void setPackageColumns(MetricColumnDetailInterface[] packageMetricSets);
    
    /**
     * Sets the columns for the class table
     */
    public void setClassColumns(MetricColumnDetailInterface[] classMetricSets);
    
    /**
     * Sets the columns for the method table
     */
    public void setMethodColumns(MetricColumnDetailInterface[] methodMetricSets);
    
    /**
     * Gets the file writer used for the output
     */
    public FileWriter getFileWriter();

    /**
     * Sets a flag to control metric output
     */
    public void setShowMetrics(boolean showSummary);

    /**
     * Sets a flag to control date/time output
     * @param showTimes The showTimes to set.
     */
    public void setShowTimes(boolean showTimes);
    
    /**
     * Sets a flag to control locale flag output
     * @param showLocale The showLocale to set.
     */
    public void setShowLocale(boolean showLocale);
    
    /**
    * Sets a flag to control name output 
    * @param showNames The showNames to set.
    */
   public void setShowNames(boolean showNames);

   /**
    * Sets a flag to control header flag output
    * @param showHeaders The showHeaders to set.
    */
   public void setShowHeader(boolean showHeaders);

   /**
    * Sets a flag to control footer flag output
    * @param showFooters The showFooters to set.
    */
    public void setShowFooter(boolean showFooters);

    /**
     * Sets a flag to control document summary output
     * @param showSummary The showSummary to set.
     */
    public void setShowSummary(boolean showSummary);

    /**
     * Sets a flag to control table total field output for tables
     * @param showTotals The showTotals to set.
     */
    public void setShowTotals(boolean showTotals);

    /**
     * Sets a flag to control detail output
     * @param showDetails The showDetails to set.
     */
    public void setShowDetails(boolean showDetails);

    /**
     * Sets the indent level
     * @param intentLevel The intentLevel to set.
     */
    public void setIndentLevel(int intentLevel);
    
	/**
	 * Gets the metric set the report is built from, as last given to setMetricSet.
	 */
	public MetricSetInterface getMetricSet() ;
	
	public void setMetricSet(MetricSetInterface inSet);

	/**
	 * The data is passed as a plain Object, so no type is checked here; the implementing writer
	 * has to cast it to the type it expects.
	 */
	public void setReportData(Object data);
	
    /**
     * Sets the column width used when laying out table output.
     */
    public void setColumnWidth( int inColumnWidth ) ;
}
