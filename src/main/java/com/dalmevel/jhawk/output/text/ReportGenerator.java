/*
 * Base for text report writers: it holds the WriterBase output options and per-level metric
 * columns, writes lines to a file, filters parsed records, and builds sortable table models from
 * them. A caller opens output with writeRawText, sends lines through writeLine, which counts each
 * non-empty one, and ends with closeDocument. The FilterGroupList passed to write is shared state.
 * When it is set, every build*Results and *Of method filters through the ThresholdFilter returned
 * by its copy() before loading or returning records; when it is null, records pass through
 * unchanged. getHeaders reads column titles from the four MetricConfiguration registries, and
 * static helpers escape XML text, make file-safe names and create directories.
 */
package com.dalmevel.jhawk.output.text;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.basic.interfaces.VariableReferenceInterface;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.StatusMessageInterface;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.table.ClassTableModel;
import com.dalmevel.jhawk.table.FilterGroupList;
import com.dalmevel.jhawk.table.RecordTableModel;
import com.dalmevel.jhawk.table.ResultTableModel;
import com.dalmevel.jhawk.table.ThresholdFilter;
import com.dalmevel.jhawk.output.api.WriterBase;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserStaticBlockRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeSet;
import java.util.Vector;

public class ReportGenerator implements WriterBase {
  /**
   * getHeaders takes these level codes to choose which MetricConfiguration registry supplies the
   * column titles.
   */
  public static final int LEVEL_SYSTEM = 0;
  public static final int LEVEL_PACKAGE = 1;
  public static final int LEVEL_CLASS = 2;
  public static final int LEVEL_METHOD = 3;
  // What the flags select (setter in brackets): writeHtml packages (setIncludeClasses), showNames
  // classes (setIncludeNames), includePackages methods (setIncludePackages); name columns:
  // includeSummary system (setIncludeMetrics), includeDetails package (setIncludeMethods), verbose
  // class (setIncludeSystem); useMetricColumns active metrics only (setVerbose).
  protected boolean includeSummary = false;

  protected boolean includeDetails = false;
  protected boolean verbose = false;
  protected boolean includePackages = false;
  protected boolean writeHtml = false;
  protected boolean showNames = false;
  /**
   * These three default to true and change only through setIncludeStaticBlocks, setIncludeExtends
   * and setIncludeInterfaces.
   */
  protected boolean includeRecords = true;
  protected boolean exportEnabled = true;
  protected boolean showTotals = true;
  /**
   * maxDepth, minLines and maxLines start at 0 and are set by setIndentWidth, setMaxDepth and
   * setStartRow, in that order.
   */
  protected int maxDepth = 0;
  protected int minLines = 0;
  protected int maxLines = 0;

  /**
   * Each table model built here gets this flag, and isOpen returns it as well.
   */
  protected boolean useMetricColumns = false;
  /**
   * systemColumns is filled by setPackageColumns and packageColumns by setSummaryColumns;
   * buildClassResults and buildMethodResults pass classColumns and methodColumns to their models,
   * and buildPackageResults passes packageColumns.
   */
  protected MetricColumnDetailInterface[] systemColumns;
  protected MetricColumnDetailInterface[] packageColumns;
  protected MetricColumnDetailInterface[] classColumns;
  protected MetricColumnDetailInterface[] methodColumns;

  /**
   * Read once when the class loads; writeLine ends every line with it.
   */
  public static String lineSeparator =
      java.lang.System.getProperties().getProperty("line.separator");

  protected static String fileSeparator =
      java.lang.System.getProperties().getProperty("file.separator");

  protected static String[] detailHeaders = new String[] {"Feature", "Value"};

  protected static String[] summaryHeaders = new String[] {"Feature", "Number", "Values"};

  /**
   * Shared formatter that always prints exactly two decimals without grouping: 3 gives "3.00" and
   * 1234.5 gives "1234.50", with a decimal point in every locale (the XML loader reads it so).
   */
  public static NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);

  static {
    numberFormat.setMaximumFractionDigits(2);
    numberFormat.setMinimumFractionDigits(2);
    numberFormat.setGroupingUsed(false);
  }

  protected String quote = "";
  /**
   * Counts only the lines writeLine actually wrote, so null and empty lines do not add to it.
   */
  protected int lineCount = 0;
  /**
   * Both writers stay null until writeRawText runs.
   */
  protected FileWriter fileWriter = null;
  protected PrintWriter printWriter = null;
  /**
   * While null, log prints to standard output, and setFileName and setOutputPath show nothing.
   */
  protected StatusMessageInterface statusDisplay = null;
  /**
   * While null, no filtering takes place; write sets it.
   */
  protected FilterGroupList filterProvider = null;

  /**
   * Only sets quote; every option keeps its field default until a setter changes it.
   */
  public ReportGenerator() {
    super();
    // a single double-quote character
    byte[] quoteBytes = new byte[1];
    quoteBytes[0] = (byte) 0x22;
    quote = new String(quoteBytes);
  }

  /**
   * Closes the writers that writeRawText opened, so the document written through them is complete.
   */
  public void closeDocument() throws IOException {
    // Each writer is checked on its own, so calling this before writeRawText does nothing.
    if (fileWriter != null) fileWriter.close();
    if (printWriter != null) printWriter.close();
  }

  public static void ensureDirectory(String dirName) {
    // A null or empty name, such as the parent of a root path, needs no directory.
    if (dirName == null || dirName.length() == 0) return;

    File dir = new File(dirName);
    // An existing path of that name, even a plain file, ends the method.
    if (dir.exists()) return;

    // mkdirs also creates missing parents; its boolean result is not checked, so a failed creation
    // is not reported.
    dir.mkdirs();
  }

  /**
   * Creates the directory the named file goes in.
   */
  public static void prepareFile(String fileName) {
    // Making the name absolute first gives a bare name such as "out.txt" the working directory as
    // its parent instead of null; "reports/a.txt" creates the reports folder under the working
    // directory.
    ensureDirectory(new File(fileName).getAbsoluteFile().getParent());
  }

  /**
   * Progress goes to the status display when one is set, else to standard output.
   */
  public void log(String message) {
    if (statusDisplay != null) statusDisplay.showStatusMessage1(message);
    else System.out.println(message);
  }

  public static void createPackageDirectory(String name) {
    // The path is relative to the working directory, so "com.x.y" becomes com/x/y there on a
    // system whose separator is '/'.
    ensureDirectory(packageNameToPath(name));
  }

  public static String packageNameToPath(String name) {
    // Every dot becomes the platform's separator character, so "com.dalmevel" gives "com\dalmevel"
    // on Windows.
    char fileSeparator = System.getProperty("file.separator").charAt(0);
    return name.replace('.', fileSeparator);
  }

  /**
   * With a filter set, totalClasses is replaced by the size of the filtered list, so the count
   * passed in is used only when no filter is set.
   */
  public ClassTableModel buildClassResults(
      Vector<ParserClassRecordInterface> classList,
      int totalClasses,
      int colIndex,
      boolean colDirection) {
    if (filterProvider != null) {
      ThresholdFilter thresholdManager = filterProvider.copy();

      try {
        // If filtering throws, the trace is printed and classList keeps its unfiltered contents,
        // so the report still loads every class.
        classList = (Vector) thresholdManager.filterStatements((Collection) classList);
      } catch (JHawkException e) {
        e.printStackTrace();
      }
      totalClasses = classList.size();
    }
    ClassTableModel classResults = new ClassTableModel();

    // The column details are set and the records loaded before sortByColumn is called on the
    // model.
    classResults.setColumnDetails(classColumns);
    classResults.loadRecords(classList, totalClasses, classColumns, useMetricColumns);
    classResults.sortByColumn(colIndex, colDirection);
    return classResults;
  }

  /**
   * On a filter exception the unfiltered method list is loaded, the same fallback as
   * buildClassResults.
   */
  public ResultTableModel buildMethodResults(
      Vector<ParserMethodRecordInterface> methodList, int colIndex, boolean colDirection) {
    if (filterProvider != null) {
      ThresholdFilter thresholdManager = filterProvider.copy();

      try {

        methodList = (Vector) thresholdManager.filterTokens(methodList);
      } catch (JHawkException e) {
        e.printStackTrace();
      }
    }
    ResultTableModel methodResults = new ResultTableModel();

    methodResults.setResults(methodList, methodColumns, useMetricColumns);
    methodResults.sortByColumn(colIndex, colDirection);
    return methodResults;
  }

  /**
   * Packages go through filterNodes; an exception again leaves the unfiltered list in use.
   */
  public RecordTableModel buildPackageResults(
      Vector<ParserPackageRecordInterface> packageList, int colIndex, boolean colDirection) {
    if (filterProvider != null) {
      ThresholdFilter thresholdManager = filterProvider.copy();

      try {

        packageList = (Vector) thresholdManager.filterNodes(packageList);
      } catch (JHawkException e) {
        e.printStackTrace();
      }
    }

    RecordTableModel packageResults = new RecordTableModel();

    packageResults.setResults(packageList, packageColumns, useMetricColumns);
    packageResults.sortByColumn(colIndex, colDirection);
    return packageResults;
  }

  /**
   * Unlike the build methods, a filter exception here returns an empty Vector, so the caller sees
   * no packages at all.
   */
  public Vector<ParserPackageRecordInterface> packagesOf(ParserSystemRecordInterface systemRecord) {
    if (filterProvider != null) {
      ThresholdFilter thresholdManager = filterProvider.copy();

      try {
        return (Vector) thresholdManager.filterNodes(systemRecord.allPackages());
      } catch (JHawkException e) {
        e.printStackTrace();
        return new Vector<ParserPackageRecordInterface>();
      }
    } else return systemRecord.allPackages();
  }

  /**
   * Classes go through filterStatements; a failure gives an empty Vector, and with no filter set
   * the record's own vector is returned.
   */
  public Vector<ParserClassRecordInterface> classesOf(ParserPackageRecordInterface packageRecord) {
    if (filterProvider != null) {
      ThresholdFilter thresholdManager = filterProvider.copy();

      try {
        return (Vector) thresholdManager.filterStatements((Collection) packageRecord.getAllClasses());
      } catch (JHawkException e) {
        e.printStackTrace();
        return new Vector<ParserClassRecordInterface>();
      }
    } else return packageRecord.getAllClasses();
  }

  /**
   * Methods go through filterTokens, with the same empty-on-failure rule.
   */
  public Vector<ParserMethodRecordInterface> methodsOf(ParserClassRecordInterface classRecord) {
    if (filterProvider != null) {
      ThresholdFilter thresholdManager = filterProvider.copy();

      try {
        return (Vector) thresholdManager.filterTokens(classRecord.getMethods());
      } catch (JHawkException e) {
        e.printStackTrace();
        return new Vector<ParserMethodRecordInterface>();
      }
    } else return classRecord.getMethods();
  }

  /**
   * Static blocks go through filterClasses, with the same empty-on-failure rule.
   */
  public Vector<ParserStaticBlockRecordInterface> staticBlocksOf(ParserClassRecordInterface classRecord) {
    if (filterProvider != null) {
      ThresholdFilter thresholdManager = filterProvider.copy();

      try {
        return (Vector) thresholdManager.filterClasses(classRecord.getStaticBlocks());
      } catch (JHawkException e) {
        e.printStackTrace();
        return new Vector<ParserStaticBlockRecordInterface>();
      }
    } else return classRecord.getStaticBlocks();
  }

  public MetricFactoryInterface getFactory() {
    return MetricConfiguration.getFactory();
  }

  /**
   * Holds the value given to setIndentWidth.
   */
  public int getMaxDepth() {
    return maxDepth;
  }

  /**
   * Holds the value given to setMaxDepth.
   */
  public int getMinLines() {
    return minLines;
  }

  /**
   * Holds the value given to setStartRow.
   */
  public int getMaxLines() {
    return maxLines;
  }

  /**
   * Holds the value given to setIncludeStaticBlocks.
   */
  public boolean isIncludeRecords() {
    return includeRecords;
  }

  /**
   * Holds the value given to setIncludeExtends.
   */
  public boolean isExportEnabled() {
    return exportEnabled;
  }

  /**
   * Holds the value given to setIncludeInterfaces.
   */
  public boolean isShowTotals() {
    return showTotals;
  }

  /**
   * Must run before writeLine(String), which writes through printWriter. FileWriter creates or
   * truncates the file, but the directory must already exist (prepareFile can make it). A second
   * call replaces both fields.
   */
  public void writeRawText(String fileName) throws IOException {
    fileWriter = new FileWriter(fileName);
    printWriter = new PrintWriter(fileWriter);
  }
  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setIncludeNames(boolean)
   */
  @Override
  public void setIncludeNames(boolean includeNames) {
    showNames = includeNames;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setIncludeSystem(boolean)
   */
  @Override
  public void setIncludeSystem(boolean includeSystem) {
    verbose = includeSystem;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setIncludePackages(boolean)
   */
  @Override
  public void setIncludePackages(boolean includePackage) {
    includePackages = includePackage;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setIncludeClasses(boolean)
   */
  @Override
  public void setIncludeClasses(boolean includeClass) {
    writeHtml = includeClass;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setIncludeMethods(boolean)
   */
  @Override
  public void setIncludeMethods(boolean includeMethod) {
    includeDetails = includeMethod;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setIncludeMetrics(boolean)
   */
  @Override
  public void setIncludeMetrics(boolean includeMetrics) {
    includeSummary = includeMetrics;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setIncludeStaticBlocks(boolean)
   */
  @Override
  public void setIncludeStaticBlocks(boolean includeStaticBlocks) {
    // Stores into includeRecords, which isIncludeRecords returns.
    includeRecords = includeStaticBlocks;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setIndentWidth(int)
   */
  @Override
  public void setIndentWidth(int indentWidth) {
    // Stores into maxDepth, which getMaxDepth returns.
    maxDepth = indentWidth;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setIncludeExtends(boolean)
   */
  @Override
  public void setIncludeExtends(boolean includeExtends) {
    // Stores into exportEnabled, which isExportEnabled returns.
    exportEnabled = includeExtends;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setMaxDepth(int)
   */
  @Override
  public void setMaxDepth(int maxDepth) {
    // Stores into minLines, which getMinLines returns, not into maxDepth.
    minLines = maxDepth;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setIncludeInterfaces(boolean)
   */
  @Override
  public void setIncludeInterfaces(boolean includeInterfaces) {
    // Stores into showTotals, which isShowTotals returns.
    showTotals = includeInterfaces;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setStartRow(int)
   */
  @Override
  public void setStartRow(int startRow) {
    // Stores into maxLines, which getMaxLines returns.
    maxLines = startRow;
  }

  public void writeLine(String line) {
    // A null line is dropped here; the two-argument version also drops empty lines.
    if (line != null) writeLine(line, printWriter);
  }

  public void writeLine(String line, PrintWriter writer) {
    // empty lines are skipped
    if (line != null && line.length() > 0) {
      // Writes the text plus lineSeparator, so writing "a", then "", then "b" adds two lines and
      // raises lineCount by 2.
      writer.write(line + lineSeparator);
      lineCount++;
    }
  }
  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setVerbose(boolean)
   */
  @Override
  public void setVerbose(boolean verbose) {
    useMetricColumns = verbose;
  }

  /**
   * The level must be one of the four LEVEL_ constants. With useMetricColumns off, the registry's
   * ordered header list is returned as it is, and any other level gives null.
   */
  public String[] getHeaders(int level) {
    String[] headers = null;

    if (useMetricColumns) {
      JHawkMetricInterface[] metricList = null;
      switch (level) {
        case LEVEL_SYSTEM:
          metricList =
              MetricConfiguration.getSystemRegistry().getOrderedListOfMetrics();
          break;
        case LEVEL_PACKAGE:
          metricList =
              MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics();
          break;
        case LEVEL_CLASS:
          metricList =
              MetricConfiguration.getClassRegistry().getOrderedListOfMetrics();
          break;
        case LEVEL_METHOD:
          metricList =
              MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics();
          break;

        default:
          break;
      }
      // The first pass counts the active metrics so the array is sized exactly to them.
      int active = 0;
      for (int c = 0; c < metricList.length; c++) {
        if (metricList[c].getMetricColumnDetail().isActive()) active++;
      }
      headers = new String[active];

      // Each active header goes to the slot given by its getOrder(), so active orders must be
      // distinct values from 0 to active - 1. For example, if two of three metrics are active with
      // orders 1 and 0, the result is their headers in that order.
      for (int c = 0; c < metricList.length; c++) {
        if (metricList[c].getMetricColumnDetail().isActive())
          headers[metricList[c].getMetricColumnDetail().getOrder()] =
              metricList[c].getMetricColumnDetail().getColumnHeader();
      }
    } else {
      switch (level) {
        case LEVEL_SYSTEM:
          return MetricConfiguration.getSystemRegistry().getOrderedListOfMetricHeaders();
        case LEVEL_PACKAGE:
          return MetricConfiguration.getPackageRegistry().getOrderedListOfMetricHeaders();
        case LEVEL_CLASS:
          return MetricConfiguration.getClassRegistry().getOrderedListOfMetricHeaders();
        case LEVEL_METHOD:
          return MetricConfiguration.getMethodRegistry().getOrderedListOfMetricHeaders();
        default:
          break;
      }
    }
    return headers;
  }

  public MetricColumnDetailInterface[] getClassColumns() {
    return classColumns;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setClassColumns(com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface[])
   */
  @Override
  public void setClassColumns(MetricColumnDetailInterface[] classColumns) {
    this.classColumns = classColumns;
  }

  public MetricColumnDetailInterface[] getMethodColumns() {
    return methodColumns;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setMethodColumns(com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface[])
   */
  @Override
  public void setMethodColumns(MetricColumnDetailInterface[] methodColumns) {
    this.methodColumns = methodColumns;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setPackageColumns(com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface[])
   */
  @Override
  public void setPackageColumns(MetricColumnDetailInterface[] packageColumns) {
    // Fills systemColumns; getPackageColumns does not return this array.
    this.systemColumns = packageColumns;
  }

  public MetricColumnDetailInterface[] getPackageColumns() {
    return packageColumns;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setSummaryColumns(com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface[])
   */
  @Override
  public void setSummaryColumns(MetricColumnDetailInterface[] summaryColumns) {
    // packageColumns is set only here, so getPackageColumns returns what this setter stored.
    this.packageColumns = summaryColumns;
  }

  public boolean isUseMetricColumns() {
    return useMetricColumns;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#isOpen()
   */
  @Override
  public boolean isOpen() {
    // Gives the same flag as isUseMetricColumns, set by setVerbose; it does not tell whether a
    // file is open.
    return useMetricColumns;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#getFileWriter()
   */
  @Override
  public FileWriter getFileWriter() {
    // Null until writeRawText has run.
    return fileWriter;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#write(java.lang.Object)
   */
  @Override
  public void write(Object exportSettings) {
    // Any later filtering uses these settings. A non-FilterGroupList argument throws
    // ClassCastException, and null turns filtering off.
    filterProvider = (FilterGroupList) exportSettings;
  }

  /**
   * Null becomes "". The five XML special characters are replaced by entities, so a<b&"c" becomes
   * a&lt;b&amp;&quot;c&quot;.
   */
  public static String escape(String oldName) {
    if (oldName == null) return "";

    StringBuffer newName = new StringBuffer();
    int length = oldName.length();
    for (int c = 0; c < length; c++) {
      char charCur = oldName.charAt(c);
      // Each character is checked once, so an ampersand inside existing entity text is escaped
      // again: "&lt;" becomes "&amp;lt;".
      if ('<' == charCur) newName.append("&lt;");
      else if ('>' == charCur) newName.append("&gt;");
      else if ('&' == charCur) newName.append("&amp;");
      else if ('"' == charCur) newName.append("&quot;");
      else if ('\'' == charCur) newName.append("&apos;");
      else newName.append(charCur);
    }
    return newName.toString();
  }

  public static String fileSafeName(String oldName) {
    // Null becomes "". '<' and '>' become '_' and '?' becomes "QM", so "List<String>" gives
    // "List_String_" and "Map<?>" gives "Map_QM_"; every other character is kept.
    if (oldName == null) return "";
    StringBuffer newName = new StringBuffer();
    int length = oldName.length();
    for (int c = 0; c < length; c++) {
      char charCur = oldName.charAt(c);
      if ('<' == charCur) newName.append("_");
      else if ('>' == charCur) newName.append("_");
      else if ('?' == charCur) newName.append("QM");
      else newName.append(charCur);
    }
    return newName.toString();
  }

  /**
   * The result has the same keys as typeMap, each mapped to the unique name of the type its
   * variable reference reports.
   */
  public static Hashtable<String, String> getTypeNames(Hashtable<String, VariableReferenceInterface> typeMap) {
    Hashtable<String, String> typeNames = new Hashtable<String, String>();
    Enumeration keys = typeMap.keys();
    while (keys.hasMoreElements()) {
      String key = (String) keys.nextElement();
      typeNames.put(key, typeMap.get(key).getType().getUniqueName());
    }
    return typeNames;
  }

  /**
   * Elements are taken in the set's iteration order, so the strings keep the TreeSet's sorting,
   * each made with toString().
   */
  public static Vector<String> toStringVector(TreeSet list) {
    Vector<String> rVal = new Vector<String>();
    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
      Object ref = iterator.next();
      rVal.add(ref.toString());
    }
    return rVal;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#getOutputSettings()
   */
  @Override
  public StatusMessageInterface getOutputSettings() {
    return statusDisplay;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setOutputSettings(com.dalmevel.jhawk.interfaces.StatusMessageInterface)
   */
  @Override
  public void setOutputSettings(StatusMessageInterface settings) {
    // Passing null sends log output back to standard output.
    this.statusDisplay = settings;
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setFileName(java.lang.String)
   */
  @Override
  public void setFileName(String fileName) {
    if (statusDisplay != null) statusDisplay.showStatusMessage1(fileName);
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#setOutputPath(java.lang.String)
   */
  @Override
  public void setOutputPath(String path) {
    if (statusDisplay != null) statusDisplay.showStatusMessage2(path);
  }

  /* (non-Javadoc)
   * @see com.dalmevel.jhawk.output.api.WriterBase#flush()
   */
  @Override
  public void flush() {
    // mark the metric tables of every level as out of date
    MetricConfiguration.getSystemRegistry().setUpToDate(false);
    MetricConfiguration.getPackageRegistry().setUpToDate(false);
    MetricConfiguration.getClassRegistry().setUpToDate(false);
    MetricConfiguration.getMethodRegistry().setUpToDate(false);
  }
}
