/*
 * Declares the configuration and output surface that HeaderWriter, MetricWriter and RecordWriter
 * all extend: include flags that choose which levels and parts appear, layout values such as
 * indent width, maximum depth and start row, column details for each report level, the output file
 * name and path, and access to the underlying FileWriter and the output settings object.
 */
package com.dalmevel.jhawk.output.api;

import com.dalmevel.jhawk.interfaces.StatusMessageInterface;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;

import java.io.FileWriter;

public interface WriterBase{

    public boolean isOpen();

    public void setVerbose(boolean b);

    public void write(Object content);

    public void setIncludeNames(boolean includeNames);

    public void setIncludeSystem(boolean includeSystem);

    public void setIncludePackages(boolean includePackages);

    public void setIncludeClasses(boolean includeClasses);

    public void setIncludeMethods(boolean includeMethods);

    public void setIncludeMetrics(boolean includeMetrics);

    public void setIncludeStaticBlocks(boolean includeStaticBlocks);

    public void setIndentWidth(int indentWidth);

    public void setIncludeExtends(boolean includeExtend);

    public void setMaxDepth(int maxDepth);

    public void setIncludeInterfaces(boolean includeInterfaces);

    public void setStartRow(int startRow);

    /**
     * Summary, class, method and package levels each get their own array of column details.
     */
    public void setSummaryColumns(MetricColumnDetailInterface[] metricColumnDetails);

    public void setClassColumns(MetricColumnDetailInterface[] metricColumnDetails);

    public void setMethodColumns(MetricColumnDetailInterface[] metricColumnDetails);

    public void setPackageColumns(MetricColumnDetailInterface[] metricColumnDetails);

    public FileWriter getFileWriter();

    public StatusMessageInterface getOutputSettings();

    public void setOutputSettings(StatusMessageInterface outputSettings);

    public void setFileName(String fileName);

    public void setOutputPath(String outputPath);

    public void flush();
}
