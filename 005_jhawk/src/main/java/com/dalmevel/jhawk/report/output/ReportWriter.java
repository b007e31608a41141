/*
 * Collects report options and column selections set through the ReportOptions interface, and uses
 * them to turn parsed package, class and method records into sortable table models. When a
 * FilterList report context has been set, buildClassReport, buildMethodReport, buildTypeReport,
 * getFileTypes, getTypeMembers, getMemberMethods and getMemberLinks first pass their records
 * through the CollectionFilter that context produces; with no context the records pass through
 * unchanged. Text goes either to a file opened with openOutput and written line by line, or to an
 * optional ReportSink through reportLine and reportText. Static helpers cover directory creation,
 * dotted-path conversion, XML and file-name escaping and a shared two-decimal number format.
 */
package com.dalmevel.jhawk.report.output;

import com.dalmevel.jhawk.app.AppContext;
import com.dalmevel.jhawk.exception.JHawkWarningException;
import com.dalmevel.jhawk.filter.AbstractMetricTableModel;
import com.dalmevel.jhawk.filter.ClassReport;
import com.dalmevel.jhawk.filter.CollectionFilter;
import com.dalmevel.jhawk.filter.FilterList;
import com.dalmevel.jhawk.filter.QueryResultTableModel;
import com.dalmevel.jhawk.report.options.ReportOptions;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricDisplayFactory;
import com.dalmevel.jhawk.interfaces.ReportSink;
import com.dalmevel.jhawk.parser.ast.ClassRecord;
import com.dalmevel.jhawk.parser.ast.LinkNode;
import com.dalmevel.jhawk.parser.ast.MethodRecord;
import com.dalmevel.jhawk.parser.ast.PackageRecord;
import com.dalmevel.jhawk.parser.ast.SystemRecord;
import com.dalmevel.jhawk.tree.model.NodeContainer;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Common support for writing reports 
 * of JHawk results
 */
public class ReportWriter implements ReportOptions
{
    /**
     * Node kinds passed to getColumnHeaders: KIND_NONE selects the system metric register, then
     * package, class and method in that order.
     */
    public static final int KIND_NONE = 0;
    public static final int KIND_PACKAGE = 1;
    public static final int KIND_CLASS = 2;
    public static final int KIND_METHOD = 3;

    /**
     * Display options, each written by its ReportOptions setter below and false until set.
     */
    boolean hideEmpty = false;
    boolean showDetails = false;
    boolean showHeaders = false;
    boolean showTotals = false;
    boolean showNumbers = false;
    boolean showLinks = false;
    boolean sortDescending = false;

    /**
     * Header, footer and summary sections start enabled, unlike the display options above; the
     * counts start at zero and are set by callers through setClassCount, setMethodCount and
     * setFieldCount.
     */
    boolean headersEnabled = true;
    boolean footersEnabled = true;
    boolean summaryEnabled = true;
    int classCount = 0;
    int methodCount = 0;
    int fieldCount = 0;

    /**
     * When true, getColumnHeaders builds headers from the active metric column details, and the
     * flag is also passed to each table model's loadResults.
     */
    boolean useMetricColumns = false;

    /**
     * Column selections: classColumns feed buildClassReport, methodColumns feed buildMethodReport
     * and fieldColumnDetails feed the package-level buildTypeReport, while fieldColumns is only
     * stored by setFieldColumns.
     */
    MetricColumnDetailInterface[] fieldColumns;
    MetricColumnDetailInterface[] fieldColumnDetails;
    MetricColumnDetailInterface[] classColumns;
    MetricColumnDetailInterface[] methodColumns;



    /**
     * Read once at class load; writeLineTo appends lineSeparator after every line it writes, so
     * output uses the host platform's line ending.
     */
    public static String lineSeparator = System.getProperties().getProperty("line.separator");
    static String fileSeparator = System.getProperties().getProperty("file.separator");
    /**
     * Header rows for summary tables; the numbered variant adds a Number column between Feature
     * and Values.
     */
    static String [] summaryHeaders = { "Feature", "Value" };
    static String [] numberedSummaryHeaders = { "Feature", "Number", "Values" };
    /**
     * Shared by all writers; the static block below fixes it to exactly two decimals with no
     * grouping, so 1234.5 formats as 1234.50 and 3 as 3.00.
     */
    public static NumberFormat numberFormat = new DecimalFormat();
    
    static
    {
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
    }
    

    String quoteString = "";
    /**
     * Raised once per line actually written by writeLineTo; null or empty strings are not counted.
     */
    int lineCount = 0;

    /**
     * Both stay null until openOutput; writeLine passes printWriter to writeLineTo, so openOutput
     * must be called before any writeLine.
     */
    FileWriter fileWriter = null;
    PrintWriter printWriter = null;
    /**
     * Optional destination for reportLine and reportText; while it is null those calls are
     * dropped.
     */
    ReportSink reportSink = null;

    /**
     * While null, no filtering is applied anywhere in this class; once set, each filtering method
     * asks it for a CollectionFilter on every call.
     */
    FilterList reportContext = null;
    

    /**
     * Constructor for quoted format
     */
    public ReportWriter()
    {
        // quoteString is built from the single byte b[0], decoded with the platform default
        // charset.
        byte [] b = new byte[1];
        b[0] = 0x22;
        quoteString = new String(b);
    }

    
    /**
     * Closes the output writers
     */
    public void close()
    throws IOException
    {
        // Each writer is closed only if it was opened, so close is harmless before openOutput; the
        // fields keep their references afterwards.
        if (fileWriter != null)  {fileWriter.close();}
        if (printWriter != null) {printWriter.close();}
    }

    
    
    /**
     * createDirectory
     * Create a directory of files
     */
    public static void createDirectory(String outputFileName)
    {
        // Null or empty names create nothing; an existing path, whether a file or a directory, is
        // left as is, and the boolean returned by mkdirs is ignored, so a failed creation goes
        // unreported.
        if (null == outputFileName || outputFileName.length() == 0) 
        { return; }

        File outputPath = new File(outputFileName);
        if (! outputPath.exists() )
        {
            outputPath.mkdirs();
        }
    }

    
    
    /**
     * createDirectoryPath
     * Create the directory for a dotted path
     */
    public static void createDirectoryPath(String outputFileName)
    {
        // Example: com.example.report becomes com/example/report on a system whose file separator
        // is /, and every missing level is created.
        createDirectory(toPlatformPath(outputFileName));
    }

    
    
    /**
     * toPlatformPath
     * Replaces the dots by the file separator
     */
    public static String toPlatformPath(String input)
    {
        // Only the first character of the file.separator property is used, and every dot is
        // replaced, including one in a file extension, so a.txt becomes a/txt with separator /.
        return input.replace('.',System.getProperty("file.separator").charAt(0));
    }
    
    
    
    /**
     * buildClassReport
     */
    @SuppressWarnings("unchecked")
    public ClassReport buildClassReport(Vector<ClassRecord> records, int indent, int offset, boolean descending)
    {
        // With a context the records are filtered first; a JHawkWarningException leaves the
        // unfiltered list in place, whereas the get methods below return an empty list in that
        // case.
        if (this.reportContext != null)
        {
            //apply filtering
            CollectionFilter filter = this.reportContext.buildReport();
            Vector<ClassRecord> filteredRecords = records;

            try{
                // The raw casts treat the filter's Collection result as a Vector; a result of any
                // other type raises ClassCastException here.
                filteredRecords = (Vector)filter.filterClasses((Collection)records);
            }
            catch(JHawkWarningException jex)
            {
                //report the warning but plough on
                jex.printStackTrace();
            }
            
            records = filteredRecords;
            // Once filtering has run, the indent argument is replaced by the number of records
            // left, so the caller's indent reaches loadResults only when there is no report
            // context; for example 12 records filtered to 5 pass 5.
            indent = filteredRecords.size();
        }

        // The table receives classColumns both as its column set and in loadResults; sort runs
        // after loading, so it orders only the filtered rows.
        ClassReport cr = new ClassReport();
        cr.setColumns(classColumns);
        cr.loadResults(records, indent, this.classColumns, this.useMetricColumns);
        cr.sort(offset, descending);
        
        return cr;
    }

    
    
    /**
     * buildMethodReport
     */
    @SuppressWarnings("unchecked")
    public QueryResultTableModel buildMethodReport(Vector<MethodRecord> methods, int indent, boolean descending)
    {
        // Same filtering as buildClassReport, with the method list left unfiltered on a warning;
        // here indent is not changed by filtering and goes to sort after the rows are loaded with
        // methodColumns.
        if (this.reportContext != null)
        {
            //apply filtering
            CollectionFilter filter = this.reportContext.buildReport();
            Vector<MethodRecord> filteredMethods = methods;

            try{
                filteredMethods = (Vector)filter.filterMethods(methods);
            }
            catch(JHawkWarningException jex)
            {
                //report the warning but plough on
                jex.printStackTrace();
            }
            
            methods = filteredMethods;
        }

        QueryResultTableModel mt = new QueryResultTableModel();
        mt.loadResults(methods, this.methodColumns, this.useMetricColumns);
        mt.sort(indent, descending);

        return mt;
    }
    
    
    /**
     * buildTypeReport
     */
    @SuppressWarnings("unchecked")
    public AbstractMetricTableModel buildTypeReport(Vector<PackageRecord> records, int indent, boolean descending)
    {
        // Package records are filtered the same way, loaded with fieldColumnDetails, documented as
        // the package-level column set, and then sorted by indent.
        if (this.reportContext != null)
        {
            //apply filtering
            CollectionFilter filter = this.reportContext.buildReport();
            Vector<PackageRecord> filteredRecords = records;

            try{
                filteredRecords = (Vector)filter.filterPackages(records);
            }
            catch(JHawkWarningException jex)
            {
                //report the warning but plough on
                jex.printStackTrace();
            }
            
            records = filteredRecords;
        }

        AbstractMetricTableModel ff = new AbstractMetricTableModel();
        ff.loadResults(records, this.fieldColumnDetails, this.useMetricColumns);
        ff.sort(indent, descending);
        return ff;
    }
    
    
    
    /**
     * getFileTypes
     * This determines which packages
     * will be displayed in the report.
     */
    public Vector<PackageRecord> getFileTypes(SystemRecord system)
    {
        // Unlike the build methods, a warning from the filter yields an empty vector, so the
        // report shows no packages rather than all of them.
        if (this.reportContext != null)
        {
            //apply filtering
            CollectionFilter filter = this.reportContext.buildReport();
            Vector<PackageRecord> filteredRecords;

            try{
                filteredRecords = (Vector)filter.filterPackages(system.getPackages());
            }
            catch(JHawkWarningException jex)
            {
                //report the warning and show nothing
                jex.printStackTrace();
                return new Vector<>();
            }

            return filteredRecords;
        }
        else
        {
            return system.getPackages();
        }
    }
    
    
    /**
     * getTypeMembers
     * This determines which classes of a package
     * will be displayed in the report. 
     */
    public Vector<ClassRecord> getTypeMembers(PackageRecord typeRec)
    {
        // Filters the package's classes with the same rule: an empty vector on a warning, the
        // unfiltered list when no context is set.
        if (this.reportContext != null)
        {
            //apply filtering
            CollectionFilter filter = this.reportContext.buildReport();
            Vector<ClassRecord> filteredRecords;

            try{
                filteredRecords = (Vector)filter.filterClasses((Collection)typeRec.getClasses());
            }
            catch(JHawkWarningException jex)
            {
                //report the warning and show nothing
                jex.printStackTrace();
                return new Vector<>();
            }
            
            return filteredRecords;
        }
        else
        {
            return typeRec.getClasses();
        }
    }

    
    
    /**
     * getMemberMethods
     */
    public Vector<MethodRecord> getMemberMethods(ClassRecord memberRecord)
    {
        // Filters the class's methods with the same empty-on-warning rule as getTypeMembers.
        if (this.reportContext != null)
        {
            //apply filtering
            CollectionFilter filter = this.reportContext.buildReport();
            Vector<MethodRecord> filteredRecords;

            try{
                filteredRecords = (Vector)filter.filterMethods(memberRecord.getMethods());
            }
            catch(JHawkWarningException jex)
            {
                //report the warning and show nothing
                jex.printStackTrace();
                return new Vector<>();
            }
            
            return filteredRecords;
        }
        else
        {
            return memberRecord.getMethods();
        }
    }

    
    /**
     * getMemberLinks
     */
    public Vector<LinkNode> getMemberLinks(ClassRecord memberRecord)
    {
        // Takes getStaticBlocks of the class record as its source list and runs it through
        // filterLinks, with the same empty-on-warning rule.
        if (this.reportContext != null)
        {
            //apply filtering
            CollectionFilter filter = this.reportContext.buildReport();
            Vector<LinkNode> filteredRecords;

            try{
                filteredRecords = (Vector)filter.filterLinks(memberRecord.getStaticBlocks());
            }
            catch(JHawkWarningException jex)
            {
                //report the warning and show nothing
                jex.printStackTrace();
                return new Vector<>();
            }
            
            return filteredRecords;
        }
        else
        {
            return memberRecord.getStaticBlocks();
        }
    }

    
    /**
     * getMetricSet
     * Get an indexed set of the metrics available for this snapshot.
     * Used to get the metrics and label for the report columns.
     */
    public MetricDisplayFactory getMetricSet()
    {
        // Delegates to the application-wide factory in AppContext; nothing is cached here.
        return AppContext.getMetricDisplayFactory();
    }
    
    
    
    /**
     * getClassCount
     */
    public int getClassCount()
    {
        return this.classCount;
    }
    
    
    
    /**
     * getMethodCount
     */
    public int getMethodCount()
    {
        return this.methodCount;
    }
    
    
    
    /**
     * getFieldCount
     */
    public int getFieldCount()
    {
        return this.fieldCount;
    }
    
    
    
    /**
     * isHeadersEnabled
     */
    public boolean isHeadersEnabled()
    {
        return this.headersEnabled;
    }
    
    
    
    /**
     * isFootersEnabled
     */
    public boolean isFootersEnabled()
    {
        return this.footersEnabled;
    }
    
    
    
    /**
     * isSummaryEnabled
     */
    public boolean isSummaryEnabled()
    {
        return this.summaryEnabled;
    }
    
    
    
    /**
     * openOutput
     */
    public void openOutput(String fileName)
    throws IOException
    {
        // FileWriter creates or truncates fileName with its default charset; the PrintWriter wraps
        // it without auto-flush, so text reaches the file when the writers are flushed or closed.
        this.fileWriter = new FileWriter(fileName);
        this.printWriter = new PrintWriter(this.fileWriter);
    }
    
    
    /**
     * setSortDescending
     */
    @Override
    public void setSortDescending(boolean b)
    {
        this.sortDescending = b;
    }
    

    /**
     * setShowHeaders
     */
    @Override
    public void setShowHeaders(boolean b)
    {
        this.showHeaders = b;
    }

    
    /**
     * setShowTotals
     */
    @Override
    public void setShowTotals(boolean b)
    {
        this.showTotals = b;
    }


    /**
     * setShowNumbers
     */
    @Override
    public void setShowNumbers(boolean b)
    {
        this.showNumbers = b;
    }


    /**
     * setShowDetails
     */
    @Override
    public void setShowDetails(boolean b)
    {
        this.showDetails = b;
    }


    /**
     * SetHideEmpty
     */
    @Override
    public void setHideEmpty(boolean b)
    {
        this.hideEmpty = b;
    }
    
    
    /**
     * setHeadersEnabled
     */
    @Override
    public void setHeadersEnabled(boolean b)
    {
        this.headersEnabled = b;
    }
    
    
    /**
     * setClassCount
     */
    @Override
    public void setClassCount(int i)
    {
        this.classCount = i;
    }
    
    
    /**
     * setFootersEnabled
     */
    @Override
    public void setFootersEnabled(boolean b)
    {
        this.footersEnabled = b;
    }
    
    
    /**
     * setMethodCount
     */
    @Override
    public void setMethodCount(int i)
    {
        this.methodCount = i;
    }
    
    
    /**
     * setSummaryEnabled
     */
    @Override
    public void setSummaryEnabled(boolean b)
    {
        this.summaryEnabled = b;
    }
    
    
    /**
     * setFieldCount
     */
    @Override
    public void setFieldCount(int i)
    {
        this.fieldCount = i;
    }
    
    
    
    /**
     * writeLine
     */
    public void writeLine(String s)
    {
        // Only null is checked here; empty strings are dropped by writeLineTo.
        if(s != null)
        {
            writeLineTo(s, this.printWriter);
        }
    }
    


    /**
     * writeLineTo
     */
    public void writeLineTo(String s, PrintWriter pw)
    {
        // Example: writing abc appends abc plus lineSeparator and raises lineCount by one, while
        // an empty string writes nothing and leaves lineCount unchanged. write is used, so
        // PrintWriter's own println separator plays no part.
        if(s != null && s.length() > 0)
        {
            pw.write(s + ReportWriter.lineSeparator);
            this.lineCount++;
        }
    }
    
    
    
    /**
     * setUseMetricColumns
     */
    @Override
    public void setUseMetricColumns(boolean b)
    {
        this.useMetricColumns = b;
    }
    
    
    
    /**
     * getColumnHeaders
     * Get the column headings of a datatable for the specified node type.
     */
    public String [] getColumnHeaders(int nodeType)
    {
        String[] columnHeaders = null;
        // With metric columns, headers come from each active metric's column detail, placed at its
        // order index; otherwise the register supplies its own ordered header list.
        if (this.useMetricColumns)
        {
            JHawkMetricInterface[] metrics = null;
            switch (nodeType)
            {
                case KIND_NONE:
                    metrics = AppContext.getSystemMetricRegister().getOrderedListOfMetrics();
                    break;

                case KIND_PACKAGE:
                    metrics = AppContext.getPackageMetricRegister().getOrderedListOfMetrics();
                    break;

                case KIND_CLASS:
                    metrics = AppContext.getClassMetricRegister().getOrderedListOfMetrics();
                    break;

                case KIND_METHOD:
                    metrics = AppContext.getMethodMetricRegister().getOrderedListOfMetrics();
                    break;
            }
            
            // Two passes: the first counts active metrics to size the array, the second puts each
            // active header in the slot given by getOrder. Active orders must therefore be
            // distinct and lie from 0 to activeCount minus 1; for example 5 metrics with 3 active
            // at orders 2, 0 and 1 give a 3-element array with each header at its order index.
            int activeCount = 0;
            for (int i=0; i<metrics.length; i++)
            {
                if (metrics[i].getMetricColumnDetail().isActive()) 
                { 
                    activeCount++;
                }
            }
            columnHeaders = new String[activeCount];
            for (int i=0; i<metrics.length; i++)
            {
                if (metrics[i].getMetricColumnDetail().isActive()) 
                { 
                    columnHeaders[metrics[i].getMetricColumnDetail().getOrder()] = metrics[i].getMetricColumnDetail().getColumnHeader();
                }
            }
        }

        else
        {
            // Without metric columns the array comes straight from the chosen register, with no
            // active check.
            switch (nodeType)
            {
                case KIND_NONE:
                    columnHeaders = AppContext.getSystemMetricRegister().getOrderedListOfMetricHeaders();
                    break;
    
                case KIND_PACKAGE:
                    columnHeaders = AppContext.getPackageMetricRegister().getOrderedListOfMetricHeaders();
                    break;
    
                case KIND_CLASS:
                    columnHeaders = AppContext.getClassMetricRegister().getOrderedListOfMetricHeaders();
                    break;
    
                case KIND_METHOD:
                    columnHeaders = AppContext.getMethodMetricRegister().getOrderedListOfMetricHeaders();
                    break;
            }
        }

        return columnHeaders;
    }
    
    
    
    /**
     * getClassColumns
     */
    public MetricColumnDetailInterface[] getClassColumns()
    {
        return this.classColumns;
    }
    
    
    
    /**
     * setClassColumns
     */
    @Override
    public void setClassColumns(MetricColumnDetailInterface[] classMetrics)
    {
        this.classColumns = classMetrics;
    }
    
    
    
    /**
     * getMethodColumns
     */
    public MetricColumnDetailInterface[] getMethodColumns()
    {
        return this.methodColumns;
    }
    
    
    
    /**
     * setMethodColumns
     */
    @Override
    public void setMethodColumns(MetricColumnDetailInterface[] methodMetrics)
    {
        this.methodColumns = methodMetrics;
    }
    
    
    
    /**
     * setFieldColumns
     */
    @Override
    public void setFieldColumns(MetricColumnDetailInterface[] classFields)
    {
        this.fieldColumns = classFields;
    }
    
    
    
    /**
     * getFieldColumnDetails
     */
    public MetricColumnDetailInterface[] getFieldColumnDetails()
    {
        return this.fieldColumnDetails;
    }
    
    
    
    /**
     * setFieldColumnDetails
     * These are the columns used for the package level report
     */
    @Override
    public void setFieldColumnDetails(MetricColumnDetailInterface[] fieldColumns)
    {
        this.fieldColumnDetails = fieldColumns;
    }
    
    
    
    /**
     * isUseMetricColumns
     */
    public boolean isUseMetricColumns()
    {
        return this.useMetricColumns;
    }
    
    
    
    /**
     * isUseMetricsColumnsSet
     */
    @Override
    public boolean isUseMetricColumnsSet()
    {
        // Returns the same flag as isUseMetricColumns.
        return this.useMetricColumns;
    }
    
    
    
    /**
     * getFileWriter
     */
    @Override
    public FileWriter getFileWriter()
    {
        return this.fileWriter;
    }


    @Override
    public void setReportContext(Object frs)
    {
        // The argument is cast to FilterList, so any other type throws ClassCastException; null
        // clears the context and turns filtering off.
        this.reportContext = (FilterList)frs;
    }


    /**
     * Escapes the XML special characters.
     */
    public static String escapeXml(String in) {
        if (in == null) return "";
        StringBuffer buf = new StringBuffer();
        int length = in.length();
        for (int i = 0; i < length; i++) {
            char ch = in.charAt(i);
            // Only these five characters are replaced, each by its predefined XML entity. For
            // example a<b & 'c' becomes a&lt;b &amp; &apos;c&apos;, and null input yields the
            // empty string.
            if ('<' == ch) buf.append("&lt;");
            else if ('>' == ch) buf.append("&gt;");
            else if ('&' == ch) buf.append("&amp;");
            else if ('"' == ch) buf.append("&quot;");
            else if ('\'' == ch) buf.append("&apos;");
            else buf.append(ch);
        }
        return (buf.toString());
    }


    
    /**
     * Adhoc escape of HTML names for filenames etc
     * 
     */
    public static String escapeHtmlNames(String in) {
        // Only angle brackets and question marks are changed; for example List<String>? becomes
        // List_String_QM, and null gives the empty string.
        if (in == null) return "";
        StringBuffer buf = new StringBuffer();
        int length = in.length();
        for (int i = 0; i < length; i++) {
            char ch = in.charAt(i);
            if ('<' == ch) buf.append("_");
            else if ('>' == ch) buf.append("_");
            else if ('?' == ch) buf.append("QM");
            else buf.append(ch);
        }
        return (buf.toString());
    }
    
    
    
    /**
     * Get Values of metric for each node
     */
    public static Hashtable<String, String> getMetricValues(Hashtable<String, NodeContainer> metricData)
    {
        // Keys are copied unchanged; Hashtable rejects null values, so a root whose value is null
        // causes a NullPointerException at the put.
        Hashtable<String, String> metricValues = new Hashtable();
        Enumeration<String> kKey = metricData.keys();
        
        //take the value held at the root of each container
        while (kKey.hasMoreElements())
        {
            String key = (String)kKey.nextElement();
            NodeContainer node = (NodeContainer)metricData.get(key);
            metricValues.put(key,node.getRoot().getValue());
        }
        
        return metricValues;
    }

    
    
    /**
     * toStringList
     */
    public static Vector<String> toStringList(TreeSet ts)
    {
        // Elements come out in the TreeSet's sorted order and are stored as their toString values,
        // so the result follows the set's ordering, not string order.
        Vector<String> result = new Vector();
        Iterator is = ts.iterator();
        while (is.hasNext())
        {
            result.add(is.next().toString());
        }

        return result;
    }
    
    
    
    /**
     * getReportSink
     * Output sink for the results
     */
    @Override
    public ReportSink getReportSink()
    {
        return this.reportSink;
    }
    
    
    
    /**
     *setReportSink
     *Output sink for results
     */
    @Override
    public void setReportSink(ReportSink reportSink)
    {
        this.reportSink = reportSink;
    }
    
    
    
    /**
     * reportLine
     */
    @Override
    public void reportLine(String s)
    {
        // Lines and text are forwarded only when a sink has been set; otherwise they are discarded
        // without notice.
        if (this.reportSink != null)
        {
            this.reportSink.addLine(s);
        }
    }
    
    
    
    /**
     * reportText
     */
    @Override
    public void reportText(String s)
    {
        if (this.reportSink != null)
        {
            this.reportSink.addText(s);
        }
    }
    
    
    
    /**
     * resetMetricRegistries
     * Reset the flag so that the metric is not seen to be up to date.
     */
    @Override
    public void resetMetricRegistries()
    {
        AppContext.getSystemMetricRegister().setUpToDate(false);
        AppContext.getPackageMetricRegister().setUpToDate(false);
        AppContext.getClassMetricRegister().setUpToDate(false);
        AppContext.getMethodMetricRegister().setUpToDate(false);
    }
    
}
