/*
 * Holds the settings a report writer receives through its ReportOptions setters and the helpers
 * that writers share. The call order is open, then writeLine, then close. When a ViewContext has
 * been set, every getter and table builder first runs its collection through that context's
 * ResultConverter. If conversion fails, the stack trace is printed; getters then return an empty
 * vector and builders keep the unconverted input. Column headers come from the four ExportSettings
 * registries, chosen by the level constants. Static helpers escape XML, make names usable as file
 * names, and turn metric maps and sets into strings.
 */
package com.dalmevel.jhawk.report;

import com.dalmevel.jhawk.exception.ConversionException;
import com.dalmevel.jhawk.interfaces.MetricDescriptor;
import com.dalmevel.jhawk.interfaces.ReportListener;
import com.dalmevel.jhawk.interfaces.VMJHawkFactoryInterface;
import com.dalmevel.jhawk.metrics.values.MetricValue;
import com.dalmevel.jhawk.model.MethodTableModel;
import com.dalmevel.jhawk.model.PackageTableModel;
import com.dalmevel.jhawk.model.ResultConverter;
import com.dalmevel.jhawk.model.ResultsTableModel;
import com.dalmevel.jhawk.model.ViewContext;
import com.dalmevel.jhawk.parser.nodes.AttributeEntry;
import com.dalmevel.jhawk.parser.nodes.ClassEntry;
import com.dalmevel.jhawk.parser.nodes.MetricNode;
import com.dalmevel.jhawk.parser.nodes.MethodEntry;
import com.dalmevel.jhawk.parser.nodes.SystemRecord;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.report.options.ReportOptions;
import com.dalmevel.jhawk.version.ExportSettings;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Holds report options and common helpers for writing metric reports.
 */
public class MetricReport implements ReportOptions {

	/**
	 * Level codes select which ExportSettings registry getColumnHeaders reads. In the header-list
	 * branch a code outside 0..3 matches no case and yields null.
	 */
	public static final int CLASS_LEVEL = 0;
	public static final int METHOD_LEVEL = 1;
	public static final int PACKAGE_LEVEL = 2;
	public static final int PROJECT_LEVEL = 3;

	/**
	 * Only enabled, showTotals and showSummary start true; the other flags stay false until a
	 * setter changes them.
	 */
	boolean
		includeHeaders = false, 
		showDetails = false, 
		wrapLines = false,
		quoteValues = false,
		summaryOnly = false,
		sortRows = false,
		enabled = true,
		showTotals = true,
		showSummary = true;

	/**
	 * Zero by default; these values are only stored and returned here.
	 */
	int maxDepth = 0, minDepth = 0, limit = 0;
	boolean useRegistry = false;

	/**
	 * The class, method and package arrays become the columns or rows of the table models built
	 * below; fileMetrics is only stored.
	 */
	MetricDescriptor[] fileMetrics, packageMetrics, classMetrics, methodMetrics;

  /**
   * Appended after every line that writeLineTo writes.
   */
  public static String lineSeparator = System.getProperties().getProperty("line.separator");
  static String fileSeparator = System.getProperties().getProperty("file.separator");

	static String[] headerNames = new String[]{"Feature", "Value"};
	static String[] detailHeaderNames = new String[]{"Feature", "Number", "Values"};

	/**
	 * Shared by every report, so each number always shows exactly two decimals with no grouping:
	 * 1234.5 formats as "1234.50" and 3 as "3.00".
	 */
	public static NumberFormat numberFormat = new DecimalFormat();
	static {
		numberFormat.setMaximumFractionDigits(2);
		numberFormat.setMinimumFractionDigits(2);
		numberFormat.setGroupingUsed(false);
	};

	String quoteString = "";

	/**
	 * Incremented for each non-empty line written, to any writer passed in; nothing here resets
	 * it.
	 */
	int lineCount = 0;

	/**
	 * Both writers stay null until open and are released by close.
	 */
	FileWriter fileWriter = null;
	PrintWriter printWriter = null;
	ReportListener listener = null;
	
	// optional context whose converter filters the exported results
	ViewContext metricsContext = null;

	{
		// Sets quoteString to a single double-quote character.
		byte[] quoteBytes = new byte[1];
		quoteBytes[0] = '"';
		quoteString = new String(quoteBytes);
	}


	/**
	 * Closes the FileWriter first; closing it again through the PrintWriter has no effect.
	 */
	public void close() throws IOException {
		if(fileWriter != null) fileWriter.close();
		if(printWriter != null) printWriter.close();
	}

	/**
	 * Does nothing for null, empty or existing paths, including an existing plain file; otherwise
	 * mkdirs also creates any missing parents, and its result is not checked.
	 */
	public static void createDirectory(String path) {
		if(path == null || path.length() == 0) return;
		File file = new File(path);
		if (file.exists()) return;
		file.mkdirs();
	}

	/**
	 * The directory is relative, so it resolves against the current working directory.
	 */
	public static void createPackageDirectory(String packageName){
		String path = packageToPath(packageName);
		createDirectory(path);
	}

	public static String packageToPath(String packageName){
		// Replaces each dot with the first character of the file separator: "com.dalmevel.jhawk"
		// becomes "com/dalmevel/jhawk" on Unix.
		String path = packageName.replace('.', System.getProperty("file.separator").charAt(0));
		return path;
	}

	public ResultsTableModel buildClassTable(Vector<ClassEntry> exportClasses, 
		int nClasses, int exportMetricSort, boolean ascending
	){

		// With a context, nClasses is reset to the converted vector's size and the caller's count
		// is ignored. If conversion fails, the unconverted vector is kept and nClasses becomes its
		// full size.
		if (metricsContext != null) {
			ResultConverter rc = metricsContext.getResultConverter();
			try {
				exportClasses = (Vector<ClassEntry>)rc.convertCollection(exportClasses);
			} catch(ConversionException ce) {
				ce.printStackTrace();
			}
			nClasses = exportClasses.size();
		}
		
		ResultsTableModel classTable = new ResultsTableModel();
		// Columns and rows both come from classMetrics, so rows line up with the columns set here.
		// configure then applies the sort metric and direction.
		classTable.setColumns(classMetrics);
		classTable.setRows(exportClasses, nClasses, classMetrics, useRegistry);
		classTable.configure(exportMetricSort, ascending);
		return classTable;
	}

	public MethodTableModel buildMethodTable(Vector<MethodEntry> exportMethods, int exportMetricSort, boolean ascending){

		// Same filtering as buildClassTable, without a row count; a conversion failure keeps the
		// unconverted methods.
		if (metricsContext != null) {
			ResultConverter rc = metricsContext.getResultConverter();
			try {
				exportMethods = (Vector<MethodEntry>)rc.convertMethods(exportMethods);
			} catch(ConversionException ce) {
				ce.printStackTrace();
			}
		}

		MethodTableModel methodTable = new MethodTableModel();
		methodTable.setRows(exportMethods, methodMetrics, useRegistry);
		methodTable.configure(exportMetricSort, ascending);
		return methodTable;
	}

	public PackageTableModel buildPackageTable(Vector<MetricNode> exportPackages, int exportMetricSort, boolean ascending){

		// A conversion failure leaves the unconverted packages in the table.
		if (metricsContext != null) {
			ResultConverter rc = metricsContext.getResultConverter();
			try {
				exportPackages = (Vector<MetricNode>)rc.convertPackages(exportPackages);
			} catch(ConversionException ce) {
				ce.printStackTrace();
			}
		}
		
		PackageTableModel packageTable = new PackageTableModel();
		packageTable.setRows(exportPackages, packageMetrics, useRegistry);
		packageTable.configure(exportMetricSort, ascending);
		return packageTable;
	}
	
	public Vector<MetricNode>getPackages(SystemRecord systemRecord) {
		
		// Unlike the table builders, a conversion failure here returns an empty vector, so the
		// report shows no packages instead of unfiltered ones.
		if(metricsContext != null) {
			ResultConverter rc = metricsContext.getResultConverter();
			try {

				return (Vector<MetricNode>)rc.convertPackages(systemRecord.getPackageNodes());
				
			} catch(ConversionException ce) {

				ce.printStackTrace();
				
				return new Vector<MetricNode>();
			}
		} else {
			return systemRecord.getPackageNodes();
		}
	}
	
	public Vector<ClassEntry> getClasses(MetricNode pNode) {
		
		// Same pattern for one package's classes; a failure gives an empty vector.
		if(metricsContext != null) {
			ResultConverter rc = metricsContext.getResultConverter();
			try {

				return (Vector<ClassEntry>)rc.convertCollection(pNode.getClassEntries());
				
			} catch(ConversionException ce) {

				ce.printStackTrace();
				
				return new Vector<ClassEntry>();
			}
		} else {
			return pNode.getClassEntries();
		}
	}
	
	public Vector<MethodEntry> getMethods(ClassEntry classEntry) {
		// A failure gives an empty method list for this class.
		if(metricsContext != null) {
			ResultConverter rc = metricsContext.getResultConverter();
			try {

				return (Vector<MethodEntry>)rc.convertMethods(classEntry.getMethodEntries());

			} catch(ConversionException ce) {
				ce.printStackTrace();
				return new Vector<MethodEntry>();
			}
		} else {
			return classEntry.getMethodEntries();
		}
	}

	public Vector<AttributeEntry> getAttributes(ClassEntry classEntry) {
		// A failure gives an empty attribute list for this class.
		if(metricsContext != null) {
			ResultConverter rc = metricsContext.getResultConverter();
			try {

				return (Vector<AttributeEntry>)rc.convertAttributes(classEntry.getAttributeEntries());

			} catch(ConversionException ce) {
				ce.printStackTrace();
				return new Vector<AttributeEntry>();
			}
		} else {
			return classEntry.getAttributeEntries();
		}
	}
	
	public VMJHawkFactoryInterface getFactory() {
		return ExportSettings.factory();
	}
	
	public int getMaxDepth() {return maxDepth;}

	public int getMinDepth() {return minDepth;}
	
	public int getLimit() {return limit;}

	public boolean isEnabled() {return enabled;}

	public boolean getShowTotals(){return showTotals;}    

	public boolean getShowSummary(){return showSummary;}    

	public void open(String fileName) throws IOException {
		fileWriter = new FileWriter(fileName);
		printWriter = new PrintWriter(fileWriter);
	}

	@Override
	public void setSortRows(boolean sortRows){this.sortRows = sortRows;}
	
	@Override
	public void setWrapLines(boolean wrapLines){this.wrapLines = wrapLines;}

	@Override
	public void setQuoteValues(boolean quoteValues){this.quoteValues = quoteValues;}

	@Override
	public void setSummaryOnly(boolean summaryOnly){this.summaryOnly = summaryOnly;}

	@Override
	public void setShowDetails(boolean showDetails){this.showDetails = showDetails;}

	@Override
	public void setIncludeHeaders(boolean includeHeaders){this.includeHeaders = includeHeaders;}
	
	@Override
	public void setEnabled(boolean enabled){this.enabled = enabled;}
	
	@Override
	public void setMaxDepth(int maxDepth) {this.maxDepth = maxDepth;}

	@Override
	public void setShowTotals(boolean showTotals){this.showTotals = showTotals;}

	@Override
	public void setMinDepth(int minDepth) {this.minDepth = minDepth;}
	
	@Override
	public void setShowSummary(boolean showSummary){this.showSummary = showSummary;}

	@Override
	public void setLimit(int limit) {this.limit = limit;}

	public void writeLine(String line) {
		// open must have been called first, because printWriter is null until then.
		if(line != null) writeLineTo(line, printWriter);
	}

	public void writeLineTo(String line, PrintWriter writer) {
		// Empty strings are skipped as well as null, so writeLine("") writes nothing and does not
		// increase lineCount.
		if(line != null && line.length() > 0){
			writer.write(line + lineSeparator);
			lineCount++;
		}
	}

	@Override
	public void setUseRegistry(boolean useRegistry){this.useRegistry = useRegistry;}

	public String[] getColumnHeaders(int level) {

		String[] columnHeaders = null;

		// Counts the visible metrics to size the array, then puts each header at its own column
		// index. For example, visible metrics with indexes 2, 0 and 1 fill slots 2, 0 and 1.
		// Visible column indexes must be distinct and lie in 0..nVisible-1; otherwise a slot stays
		// null or the array index is out of bounds.
		if(useRegistry) {
			JHawkMetricInterface[] metrics = null;

			switch (level) {

			case CLASS_LEVEL : metrics = ExportSettings.classMetricsRegistry().getOrderedListOfMetrics();
			break;
			case METHOD_LEVEL : metrics = ExportSettings.methodMetricsRegistry().getOrderedListOfMetrics();
			break;
			case PACKAGE_LEVEL : metrics = ExportSettings.packageMetricsRegistry().getOrderedListOfMetrics();
			break;
			case PROJECT_LEVEL: metrics = ExportSettings.projectMetricsRegistry().getOrderedListOfMetrics();
			break;
			default: break;
			}

			int nVisible = 0;
			for (int i = 0; i < metrics.length; i++) {
				if (metrics[i].getMetricColumnDetail().isVisible()) nVisible++;
			}

			columnHeaders = new String[nVisible];
			for (int i = 0; i < metrics.length; i++) {
				if (metrics[i].getMetricColumnDetail().isVisible()) {
					columnHeaders[metrics[i].getMetricColumnDetail().getColumnIndex()] = metrics[i].getMetricColumnDetail().getHeaderName();
				}

			}
		} else {
			// Without the registry option, the registry's ordered header list is returned
			// directly.
			switch (level) {
			case CLASS_LEVEL : return ExportSettings.classMetricsRegistry().getOrderedListOfMetricHeaders();
			case METHOD_LEVEL : return ExportSettings.methodMetricsRegistry().getOrderedListOfMetricHeaders();
			case PACKAGE_LEVEL : return ExportSettings.packageMetricsRegistry().getOrderedListOfMetricHeaders();
			case PROJECT_LEVEL: return ExportSettings.projectMetricsRegistry().getOrderedListOfMetricHeaders();
			default: break;
			}
		}

		return columnHeaders;
	}

	public MetricDescriptor[] getClassMetrics() {return classMetrics;}

	@Override
	public void setClassMetrics(MetricDescriptor[] classMetrics) {this.classMetrics = classMetrics;}

	public MetricDescriptor[] getMethodMetrics() {return methodMetrics;}
    
	@Override
	public void setMethodMetrics(MetricDescriptor[] methodMetrics) {this.methodMetrics = methodMetrics;}

	@Override
	public void setFileMetrics(MetricDescriptor[] fileMetrics){this.fileMetrics = fileMetrics;}

	public MetricDescriptor[] getPackageMetrics() {return packageMetrics;}
	
	@Override
	public void setPackageMetrics(MetricDescriptor[] packageMetrics) {this.packageMetrics = packageMetrics;}

	/**
	 * @return Returns the useRegistry.
	 */
	public boolean getUseRegistry() {
		return useRegistry;
	}

	@Override
	public boolean isUseRegistry(){return useRegistry;}

	/**
	 * @return Returns the fileWriter.
	 */
	@Override
	public FileWriter getFileWriter() {
		return fileWriter;
	}
	
	@Override
	public void setMetricsContext(Object metricsContext) {
		// Any object that is not a ViewContext throws ClassCastException; passing null turns the
		// filtering off.
		this.metricsContext = (ViewContext)metricsContext;
	}
	
	/**
	 * Null becomes "". The input a<b & "c" becomes a&lt;b &amp; &quot;c&quot;, which makes the
	 * result usable in element text and attribute values.
	 */
	public static String escapeXml(String xmlValue) {
		if (xmlValue == null) return "";
		StringBuffer normalValue = new StringBuffer();
	    for (int i = 0, length = xmlValue.length(); i < length; ++i) {
	        char ch = xmlValue.charAt(i);
	        if('<' == ch) {
	        	normalValue.append("&lt;");
	        } else if('>' == ch) {
	        	normalValue.append("&gt;");
	        } else if('&' == ch) {
	        	normalValue.append("&amp;");
	        } else if('"' == ch) {
	        	normalValue.append("&quot;");
	        } else if('\'' == ch) {
	        	normalValue.append("&apos;");
	        } else {
	        	normalValue.append(ch);
	        }
	    }
	    
		return normalValue.toString();
	}

	/**
	 * Null becomes "". Angle brackets become underscores and each question mark becomes QM, so
	 * "List<?>" becomes "List_QM_".
	 */
	public static String sanitizeName(String name) {

		if(name == null) return "";

		StringBuffer sb = new StringBuffer();

		for(int i = 0, length = name.length(); i < length; ++i) {
			char c = name.charAt(i);
			if('<' == c) {
				sb.append("_");
			} else if('>' == c) {
				sb.append("_");
			} else if('?' == c) {
				sb.append("QM");
			} else {
				sb.append(c);
			}
		}
		
		return sb.toString();
	}
	
	public static Hashtable<String, String> toMetricMap(
		Hashtable<String, MetricValue> packageMetrics
	){
		// Copies each entry's result value as a string. A null result value makes Hashtable.put
		// throw NullPointerException.
		Hashtable<String, String> metricMap = new Hashtable<String, String>();
		for (Enumeration<String> e = packageMetrics.keys(); e.hasMoreElements();) {
			String key = (String)e.nextElement();
			MetricValue value = (MetricValue)packageMetrics.get(key);
			metricMap.put(key, value.getResult().getValue());
		}
		return metricMap;
	}

	public static Vector<String> toStringList(TreeSet ts) {
		// Keeps the TreeSet's sorted order and converts each element with toString.
		Vector<String> result = new Vector<String>();
		for (Iterator i = ts.iterator(); i.hasNext();){
			Object o = i.next();
			result.add(o.toString());
		}
		return result;
	}

	@Override
	public ReportListener getListener() {
		return listener;
	}

	@Override
	public void setListener(ReportListener listener) {
		this.listener = listener;
	}

	@Override
	public void notifyMessage(String message) {
		// Messages are dropped when no listener is set; notifyError follows the same rule.
		if(listener != null) listener.notifyMessage(message);
	}

	@Override
	public void notifyError(String message) {
		if(listener != null) listener.notifyError(message);
	}
	
	@Override
	public void invalidateRegistries() {
		// Marks all four registries as not up to date.
		ExportSettings.classMetricsRegistry().setUpToDate(false);
		ExportSettings.methodMetricsRegistry().setUpToDate(false);
		ExportSettings.packageMetricsRegistry().setUpToDate(false);
		ExportSettings.projectMetricsRegistry().setUpToDate(false);
	}
}
