/*
 * Builds table models and filtered record lists for metric reports. Callers first set column
 * arrays and display flags through the setters and may pass a filter group to writeObject; the
 * build and get methods then read that state. Each build or get method filters its records through
 * a fresh copy() of the filter group. On a ConfigException, the build methods keep the unfiltered
 * list, while the get methods return an empty one. Text goes either to a file opened by
 * writeToFile and closed by finish, or to the metric set passed to setMetricSet. flush marks all
 * four metric registries as out of date.
 */
package com.dalmevel.jhawk.report;

import com.dalmevel.jhawk.calltracker.callregistry.MethodEntry;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.interfaces.MetricSetInterface;
import com.dalmevel.jhawk.output.ReportOutput;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.parser.records.PackageRecord;
import com.dalmevel.jhawk.parser.records.StaticBlockMethodRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.table.ClassTableModel;
import com.dalmevel.jhawk.table.FilterGroupList;
import com.dalmevel.jhawk.table.RecordTableModel;
import com.dalmevel.jhawk.table.ResultTableModel;
import com.dalmevel.jhawk.table.ThresholdFilter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Fields are package-private and not synchronized, and the build methods read the flags and column
 * arrays when they run, so set these before building a table.
 */
public class MetricReportWriter implements ReportOutput {

    /**
     * Level codes for getColumnHeaders; the first three have the same values as the level
     * constants in ConfigKeys.
     */
    public final static int METHOD_LEVEL = 0;
    public final static int CLASS_LEVEL = 1;
    public final static int PACKAGE_LEVEL = 2;
    public final static int SYSTEM_LEVEL = 3;
    /**
     * These flags start false and change only through the interface setters below, whose names
     * differ from the field each one stores (setShowDetails stores includeSystemMetrics, for
     * example).
     */
    boolean includeClassNames = false;
    boolean includeMethodNames = false;
    boolean includeSystemMetrics = false;
    boolean includePackageMetrics = false;
    boolean includeClassMetrics = false;
    boolean includeMethodMetrics = false;
    /**
     * Totals, summary and headers default to on.
     */
    boolean showTotals = true;
    boolean showSummary = true;
    boolean printHeaders = true;
    /**
     * Stored by setIndentLevel, setColumnWidth and setPrecision respectively, and read back by
     * their getters.
     */
    int sortOrder = 0;
    int tableStyle = 0;
    int outputFormat = 0;
    /**
     * Passed to every table model, and chooses the branch getColumnHeaders takes; isEnabled also
     * returns it.
     */
    boolean useColumnHeaders = false;
    /**
     * Column definitions per level, null until the matching setter runs; the build methods pass
     * them directly to the table models.
     */
    MetricColumnDetailInterface[] systemColumns;
    MetricColumnDetailInterface[] packageColumns;
    MetricColumnDetailInterface[] classColumns;
    MetricColumnDetailInterface[] methodColumns;

    /**
     * Read once when the class loads; writeLineTo appends LINE_SEPARATOR to every line it writes.
     */
    public static String LINE_SEPARATOR = System.getProperties().getProperty("line.separator");
    static String FILE_SEPARATOR = System.getProperties().getProperty("file.separator");
    static String[] DEFAULT_HEADERS = {"Feature", "Value"};
    static String[] SUMMARY_HEADERS = {"Feature", "Number", "Values"};
    /**
     * Shared formatter fixed to exactly two fraction digits with no grouping, so 1234.5 prints as
     * 1234.50 in a locale whose decimal separator is a point.
     */
    public static NumberFormat NUMBER_FORMAT = new DecimalFormat();

    static {
        NUMBER_FORMAT.setMaximumFractionDigits(2);
        NUMBER_FORMAT.setMinimumFractionDigits(2);
        NUMBER_FORMAT.setGroupingUsed(false);
    }

    String quote = "";
    /**
     * Counts lines written by writeLineTo; null or empty lines are not counted.
     */
    int linesWritten = 0;
    /**
     * Both stay null until writeToFile runs.
     */
    FileWriter fileWriter = null;
    PrintWriter printWriter = null;
    /**
     * Receives writeString and writeHeading; while null, those two calls do nothing.
     */
    MetricSetInterface reporter = null;
    /**
     * Filter group stored by writeObject; while null, every record list passes through unfiltered.
     */
    FilterGroupList registryAccess = null;

    public MetricReportWriter() {
        // Sets quote to a one-character string holding a double quote.
        byte b[] = new byte[1];
        b[0] = '"';
        quote = new String(b);
    }

    /**
     * Each writer is closed only if writeToFile created it; the PrintWriter wraps that same
     * FileWriter.
     */
    public void finish() throws IOException {
        if (fileWriter != null) fileWriter.close();
        if (printWriter != null) printWriter.close();
    }

    /**
     * Null, empty or existing paths return at once; mkdirs also creates missing parent
     * directories, and its boolean result is not used.
     */
    public static void createDirectory(String from) {
        if (from == null || from.length() == 0) return;
        File fromDir = new File(from);

        if (fromDir.exists()) return;
        fromDir.mkdirs();
    }

    /**
     * from must not be null, because toPathString calls replace on it before createDirectory's
     * null check; for example pkg.sub creates pkg/sub on Unix.
     */
    public static void createPackageDirectory(String from) {
        createDirectory(toPathString(from));
    }

    /**
     * Replaces every dot with the first character of the file.separator property, so a.b.c becomes
     * a\b\c on Windows.
     */
    public static String toPathString(String from) {
        return from.replace('.', System.getProperty("file.separator").charAt(0));
    }


    /**
     * colA is the sort column and colB the second sortByColumn argument. length is the row count
     * passed to loadRecords; when a filter group is set, it is replaced by the size of the list
     * after filtering, so the caller's value applies only when there is no filtering.
     */
    public ClassTableModel buildClassReport(Vector<ClassRecord> classList, int length, int colA, boolean colB) {
        if (registryAccess != null) {
            ThresholdFilter registry = registryAccess.copy();
            try {
                classList = (Vector<ClassRecord>) registry.filterStatements(classList);

            } catch (ConfigException ex) {
                // The assignment above has not happened, so the unfiltered list is kept, and
                // length below still becomes its full size.
                ex.printStackTrace();
            }
            length = classList.size();

        }
        ClassTableModel tm = new ClassTableModel();
        // The column details are set before loadRecords, which receives the same array.
        tm.setColumnDetails(classColumns);

        tm.loadRecords(classList, length, classColumns, useColumnHeaders);
        tm.sortByColumn(colA, colB);
        return tm;
    }


    /**
     * Same flow as buildClassReport, but using filterTokens and with no row count; the table takes
     * the whole filtered list.
     */
    public ResultTableModel buildMethodReport(Vector<MethodRecord> classList, int colA, boolean colB) {
        if (registryAccess != null) {
            ThresholdFilter registry = registryAccess.copy();
            try {
                classList = (Vector<MethodRecord>) registry.filterTokens(classList);

            } catch (ConfigException ex) {
                ex.printStackTrace();
            }
        }
        ResultTableModel tm = new ResultTableModel();
        tm.setResults(classList, methodColumns, useColumnHeaders);
        tm.sortByColumn(colA, colB);
        return tm;
    }

    /**
     * Same flow using filterNodes, filling a RecordTableModel with the package columns.
     */
    public RecordTableModel buildPackageReport(Vector<PackageRecord> classList, int colA, boolean colB) {
        if (registryAccess != null) {
            ThresholdFilter registry = registryAccess.copy();
            try {
                classList = (Vector<PackageRecord>) registry.filterNodes(classList);

            } catch (ConfigException ex) {
                ex.printStackTrace();
            }
        }
        RecordTableModel tm = new RecordTableModel();
        tm.setResults(classList, packageColumns, useColumnHeaders);
        tm.sortByColumn(colA, colB);
        return tm;
    }

    // get the filtered list of packages
    public Vector<PackageRecord> getPackages(SystemRecord record) {
        // Unlike the build methods, a ConfigException here produces an empty list, so the caller
        // sees no packages rather than all of them.
        if (registryAccess != null) {
            ThresholdFilter registry = registryAccess.copy();
            try {
                return (Vector<PackageRecord>) registry.filterNodes(record.getPackages());

            } catch (ConfigException ex) {
                ex.printStackTrace();
                return new Vector<PackageRecord>();
            }
        } else {
            return record.getPackages();
        }
    }

    // get the filtered list of classes
    public Vector<ClassRecord> getClasses(PackageRecord record) {
        if (registryAccess != null) {
            ThresholdFilter registry = registryAccess.copy();
            try {
                return (Vector<ClassRecord>) registry.filterStatements(record.getClassList());

            } catch (ConfigException ex) {
                ex.printStackTrace();
                return new Vector<ClassRecord>();
            }
        } else {
            return record.getClassList();
        }
    }

    // get the filtered list of methods
    public Vector<MethodRecord> getMethods(ClassRecord record) {
        if (registryAccess != null) {
            ThresholdFilter registry = registryAccess.copy();
            try {
                return (Vector<MethodRecord>) registry.filterTokens(record.getMethods());

            } catch (ConfigException ex) {
                ex.printStackTrace();
                return new Vector<MethodRecord>();
            }
        } else {
            return record.getMethods();
        }
    }

    // get the filtered list of static blocks
    public Vector<StaticBlockMethodRecord> getFields(ClassRecord record) {
        // Returns the class's static block records, filtered through filterStaticBlocks when a
        // filter group is set; on failure it returns an empty list, like the other get methods.
        if (registryAccess != null) {
            ThresholdFilter registry = registryAccess.copy();
            try {
                return (Vector<StaticBlockMethodRecord>) registry.filterStaticBlocks(record.getStaticBlocks());

            } catch (ConfigException ex) {
                ex.printStackTrace();
                return new Vector<StaticBlockMethodRecord>();
            }
        } else {
            return record.getStaticBlocks();
        }
    }

    /**
     * Returns whatever factory MetricConfiguration currently holds.
     */
    public MetricFactoryInterface getRegistry() {
        MetricFactoryInterface factory = MetricConfiguration.getFactory();
        return factory;
    }

    /**
     * Get the sort order used by tables in report <code>integer</code>.
     *
     * @return <code>integer</code> as current sort order
     */
    public int getSortOrder() {
        return sortOrder;
    }

    public int getTableStyle() {
        return tableStyle;
    }

    public int getOutputFormat() {
        return outputFormat;
    }

    public boolean getShowTotals() {
        return showTotals;
    }

    public boolean getShowSummary() {
        return showSummary;
    }

    public boolean getPrintHeaders() {
        return printHeaders;
    }

    /**
     * Opens fileName for writing, replacing any existing content. A second call overwrites both
     * fields, so finish closes only the writers from the most recent call.
     */
    public void writeToFile(String fileName) throws IOException {
        fileWriter = new FileWriter(fileName);
        printWriter = new PrintWriter(fileWriter);
    }

    @Override
    public void setShowTotals(boolean o) {
        showTotals = o;
    }

    /**
     * setShowDetails, setShowNames and setShowTimes store the system, package and class metric
     * flags; setShowLocale and setShowMetrics store the method-name and class-name flags.
     */
    @Override
    public void setShowDetails(boolean o) {
        includeSystemMetrics = o;
    }

    @Override
    public void setShowNames(boolean o) {
        includePackageMetrics = o;
    }

    @Override
    public void setShowTimes(boolean o) {
        includeClassMetrics = o;
    }

    @Override
    public void setShowLocale(boolean o) {
        includeMethodNames = o;
    }

    @Override
    public void setShowMetrics(boolean o) {
        includeClassNames = o;
    }

    @Override
    public void setShowMethods(boolean o) {
        includeMethodMetrics = o;
    }

    /**
     * Stores the value that getSortOrder returns.
     */
    @Override
    public void setIndentLevel(int o) {
        sortOrder = o;
    }

    @Override
    public void setShowSummary(boolean o) {
        showSummary = o;
    }

    /**
     * Stores the value that getTableStyle returns.
     */
    @Override
    public void setColumnWidth(int o) {
        tableStyle = o;
    }

    /**
     * Stores the flag that getPrintHeaders returns.
     */
    @Override
    public void setShowFooter(boolean o) {
        printHeaders = o;
    }

    /**
     * Stores the value that getOutputFormat returns.
     */
    @Override
    public void setPrecision(int o) {
        outputFormat = o;
    }


    /**
     * Requires writeToFile first: printWriter is null before then, so a non-empty line would throw
     * NullPointerException.
     */
    public void writeLine2(String line) {
        if (line != null) writeLineTo(line, printWriter);
    }

    /**
     * Empty lines are dropped, so writeLineTo("") writes nothing and leaves linesWritten
     * unchanged.
     */
    public void writeLineTo(String line, PrintWriter out) {
        if (line != null && line.length() > 0) {
            out.write(line + LINE_SEPARATOR);
            linesWritten++;
        }
    }

    @Override
    public void setShowHeader(boolean o) {
        useColumnHeaders = o;
    }

    /**
     * Codes map to registries in this order: METHOD_LEVEL to the system registry, CLASS_LEVEL to
     * package, PACKAGE_LEVEL to class, and SYSTEM_LEVEL to method. With useColumnHeaders on, it
     * builds an array of the active metrics' headers placed by their order; otherwise it returns
     * the registry's ordered header list directly.
     */
    public String[] getColumnHeaders(int type) {
        String[] result = null;
        if (useColumnHeaders) {
            JHawkMetricInterface[] details = null;
            switch (type) {
                case METHOD_LEVEL:
                    details = MetricConfiguration.getSystemRegistry().getOrderedListOfMetrics();
                    break;
                case CLASS_LEVEL:
                    details = MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics();
                    break;
                case PACKAGE_LEVEL:
                    details = MetricConfiguration.getClassRegistry().getOrderedListOfMetrics();
                    break;
                case SYSTEM_LEVEL:
                    details = MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics();
                    break;
            }

            // count active
            int count = 0;
            for (int i = 0; i < details.length; i++)
                if (details[i].getMetricColumnDetail().isActive()) count++;
            // Every active order must lie in 0..count-1. For example, three active metrics with
            // orders 0, 2 and 5 fill slots 0 and 2, then throw ArrayIndexOutOfBoundsException at
            // 5; two metrics sharing an order leave a null slot.
            result = new String[count];
            for (int i = 0; i < details.length; i++)
                if (details[i].getMetricColumnDetail().isActive())
                    result[details[i].getMetricColumnDetail().getOrder()] = details[i].getMetricColumnDetail().getColumnHeader();


        } else {
            // An unknown type matches no case here and reaches the final return with result still
            // null.
            switch (type) {
                case METHOD_LEVEL:
                    return MetricConfiguration.getSystemRegistry().getOrderedListOfMetricHeaders();

                case CLASS_LEVEL:
                    return MetricConfiguration.getPackageRegistry().getOrderedListOfMetricHeaders();

                case PACKAGE_LEVEL:
                    return MetricConfiguration.getClassRegistry().getOrderedListOfMetricHeaders();

                case SYSTEM_LEVEL:
                    return MetricConfiguration.getMethodRegistry().getOrderedListOfMetricHeaders();

            }
        }
        return result;
    }

    public MetricColumnDetailInterface[] getClassColumns() {
        return classColumns;
    }

    /**
     * @param details The methodColumns to set.
     */
    @Override
    public void setMethodColumns(MetricColumnDetailInterface[] details) {
        methodColumns = details;
    }

    public MetricColumnDetailInterface[] getMethodColumns() {
        return methodColumns;
    }

    /**
     * @param details The packageColumns to set.
     */
    @Override
    public void setPackageColumns(MetricColumnDetailInterface[] details) {
        packageColumns = details;
    }

    /**
     * @param details The systemColumns to set.
     */
    @Override
    public void setSystemColumns(MetricColumnDetailInterface[] details) {
        systemColumns = details;
    }

    public MetricColumnDetailInterface[] getPackageColumns() {
        return packageColumns;
    }

    /**
     * @param details The classColumns to set.
     */
    @Override
    public void setClassColumns(MetricColumnDetailInterface[] details) {
        classColumns = details;
    }

    public boolean getUseColumnHeaders() {
        return useColumnHeaders;
    }

    /**
     * Reports the column-header flag as the enabled state.
     */
    @Override
    public boolean isEnabled() {
        return useColumnHeaders;
    }

    @Override
    public FileWriter getFileWriter() {
        return fileWriter;
    }


    @Override
    public void writeObject(Object o) {
        // Any argument that is not a FilterGroupList throws ClassCastException; passing null turns
        // filtering off for every later build and get call.
        registryAccess = (FilterGroupList) o;
    }

    /*
     * escape the xml special characters as entities
     */
    public static String escapeXml(String value) {
        // Null gives an empty string. E.g. a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
        if (value == null) return "";
        StringBuffer buffer = new StringBuffer();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            // Only these five characters are replaced; every other character, including control
            // characters, is copied unchanged.
            if ('<' == c)
                buffer.append("&lt;");
            else if ('>' == c)
                buffer.append("&gt;");
            else if ('&' == c)
                buffer.append("&amp;");
            else if ('"' == c)
                buffer.append("&quot;");
            else if ('\'' == c)
                buffer.append("&apos;");
            else buffer.append(c);
        }
        return buffer.toString();
    }

    /*
     * replace < and > with _ and ? with QM
     */
    public static String sanitizeName(String value) {
        if (value == null) return "";
        // For example, List<String>? becomes List_String_QM.
        StringBuffer buffer = new StringBuffer();

        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if ('<' == c)
                buffer.append("_");
            else if ('>' == c)
                buffer.append("_");
            else if ('?' == c)
                buffer.append("QM");
            else buffer.append(c);
        }
        return buffer.toString();
    }


    /**
     * Maps each key to the name of its entry's target; a null target throws NullPointerException,
     * and so does a null name, because Hashtable rejects null values.
     */
    public static Hashtable<String, String> toStringHashtable(Hashtable<String, MethodEntry> table) {
        Hashtable<String, String> result = new Hashtable<String, String>();
        Enumeration e = table.keys();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            result.put(key, table.get(key).getTarget().getName());
        }
        return result;
    }

    /**
     * Keeps the set's iteration order, which for a TreeSet is sorted order, and stores each
     * element's toString.
     */
    public static Vector<String> toStringList(TreeSet set) {
        Vector<String> result = new Vector<String>();
        for (Object x : set) {
            result.add(x.toString());
        }
        return result;
    }

    @Override
    public MetricSetInterface getMetricSet() {
        return reporter;
    }

    @Override
    public void setMetricSet(MetricSetInterface rep) {
        reporter = rep;
    }

    @Override
    public void writeString(String tmp) {
        // Forwards to the metric set, or does nothing when none has been given; writeHeading below
        // works the same way.
        if (reporter != null) reporter.writeString(tmp);
    }

    @Override
    public void writeHeading(String head) {
        if (reporter != null) reporter.writeHeading(head);
    }

    // mark the metrics in all registries as out of date
    @Override
    public void flush() {
        // Nothing is written to the file here; only the up-to-date flags of the four registries
        // change.
        MetricConfiguration.getSystemRegistry().setUpToDate(false);
        MetricConfiguration.getPackageRegistry().setUpToDate(false);
        MetricConfiguration.getClassRegistry().setUpToDate(false);
        MetricConfiguration.getMethodRegistry().setUpToDate(false);

    }

}
