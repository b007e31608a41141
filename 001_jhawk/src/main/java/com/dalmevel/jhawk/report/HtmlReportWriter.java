package com.dalmevel.jhawk.report;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.table.ClassTableModel;
import com.dalmevel.jhawk.table.GaugeAnalysis;
import com.dalmevel.jhawk.table.RecordTableModel;
import com.dalmevel.jhawk.table.ResultTableModel;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.TableSource;
import com.dalmevel.jhawk.output.TextWriter;
import com.dalmevel.jhawk.parser.records.BaseRecord;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.parser.records.PackageRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;
import com.dalmevel.jhawk.registry.basemetrics.NameMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Writes metric results in HTML format.
 */
public class HtmlReportWriter extends MetricReportWriter implements TextWriter
{
	String outputDirectory ="";
	public String homePage;
	/**
	 * This is shared by every row builder in the writer, so row shading continues across tables
	 * and pages rather than restarting at each table.
	 */
	boolean alternateRow=true;
	boolean resourcesCopied = false;
	/**
	 * Once true, class and package files are named after their class or package; before that, the
	 * first file takes the name passed in.
	 */
	boolean fileStarted=false;

	public static final String ROW_LIGHT_COLOR = "<TR bgcolor=#DDDDDD>";
	public static final String ROW_DARK_COLOR = "<TR bgcolor=#CCCCCC>";
	public static final String HEADER_ROW_COLOR = "<TR bgcolor=#8080FF>";

	public static final int ALIGN_LEFT=0;
	public static final int ALIGN_CENTER=1;
	public static final int ALIGN_RIGHT=2;

	//Status images, indexed by record status + 1.
	public static final String[] STATUS_IMAGES = {"", "<IMG src=\"green.gif\"/>", "<IMG src=\"orange.gif\"/>", "<IMG src=\"red.gif\"/>"};


	//***********************************************************************************************
	/**
	* format Name
	* Returns the directory part of the filename if the className value is null or an empty string,
	* otherwise the className.
	* @param	className	Name of class to be parsed.
	* @param	filename	Name of file (includes full path)
	* @return			Formatted string.
	*/
	@Override
	public String formatName(String className, String filename)
	{
		// A non-empty className is returned as it is. Otherwise the result is the part of filename
		// before its last separator. If filename has no separator, className is returned unchanged
		// even when null or empty. Example: "src" + separator + "Foo.java" gives "src".
		String result = className;
		if (className == null || className.length()==0)
		{
			int sep = filename.lastIndexOf(System.getProperty("file.separator"));

			if (sep!= -1)
			{
				result = filename.substring(0, sep);
			}
		}
		return result;
	}

	//***********************************************************************************************
	/**
	* relative Root Path
	* Returns a relative path made of one "..\" for each of pathLength levels and for each '.' in name.
	* @param	name		Name whose dots each add a level.
	* @param	pathLength	Number of additional levels to prepend.
	* @return			Path to append to root directory.
	*/
	public static String relativeRootPath(String name, int pathLength)
	{
		// One level is added for each of pathLength and for each '.' in name, always with
		// backslash separators. Example: name "a.b.c" with pathLength 1 gives three levels.
		StringBuffer sb = new StringBuffer();


		if (pathLength > 0)
		{
			for(int j=0;j<pathLength; j++)
			{
				sb.append(".."+"\\");
			}
		}

		int lastSep = name.indexOf(".");
		while (lastSep != -1)
		{
			sb.append("..\\");
			lastSep = name.indexOf(".", lastSep+1);
		}
		return sb.toString();
	}


	//***********************************************************************************************
	/**
	* format Pair - reports a name - value pair in an alternately coloured table row.
	* @param	col1	Value for first column.
	* @param	col2	Value for second column.
	* @return			String representing the row of table HTML.
	*/
	@Override
	public String formatPair(String col1, String col2)
	{
		String row = ROW_DARK_COLOR;
		if (alternateRow)
		{
			row = ROW_LIGHT_COLOR;
		}
		alternateRow = !alternateRow;

		return row+
			twoCells(col1, col2)+
			"</TR>";
	}

	//***********************************************************************************************
	/**
	* format Table - reports name/value pairs from a Hashtable in an alternately coloured table row.
	* @param	heading		Value for first column.
	* @param	subHeading	Value for second column.
	* @param	ht			Hashtable containing data for the third column.
	* @param	showValues	Flags whether values should be shown.
	* @return			String representing the row.
	*/
	@Override
	public String formatTable(String heading, String subHeading, Hashtable ht, boolean showValues)
	{
		return dataRow(new String[] { heading, subHeading, hashtableToHtml(ht, showValues)});
	}

	//***********************************************************************************************
	/**
	* format Vector - reports values from a Vector in an alternately coloured table row.
	* @param	heading		Value for first column.
	* @param	subHeading	Value for second column.
	* @param	vt			Vector containing data for the third column.
	* @return			String representing the row.
	*/
	@Override
	public String formatVector(String heading, String subHeading, Vector vt)
	{
		return dataRow(new String[] { heading, subHeading, vectorToHtml(vt)});
	}

	//***********************************************************************************************
	/**
	* format Sorted Set - reports values from a TreeSet in an alternately coloured table row.
	* @param	heading		Value for first column.
	* @param	subHeading	Value for second column.
	* @param	ts			Tree set containing data for the third column.
	* @return			String representing the row.
	*/
	@Override
	public String formatSortedSet(String heading, String subHeading, TreeSet ts)
	{
		return dataRow(new String[] { heading, subHeading, treeSetToHtml(ts)});
	}

	/**
	 * This method returns a string representing a header row in a table. After an empty cell and the name
	 * title cells, the remaining cells will display the title of each metric.
	 *
	 * @param	metrics 	Ordered set of metrics to be displayed.
	 * @param 	nameTitle 	Header cells to be shown for the name columns (eg System, Package, Class)
	 * @return			String representing a row in a table.
	 */
	public String metricHeaderRow(JHawkMetricInterface[] metrics, String nameTitle)
	{
		// Each header row mirrors metricRow: an empty cell above the status image, then the name
		// headers, then one heading per metric in array order.
		StringBuffer sb= new StringBuffer("");
		sb.append(HEADER_ROW_COLOR);
		sb.append(wrapTag("TH", ""));
		sb.append(nameTitle);

		for (int j=0; j<metrics.length; j++)
		{
			sb.append(wrapTag("TH", metrics[j].getMetricColumnDetail().getColumnHeader()));
		}
		sb.append("</TR>");
		return sb.toString();
	}

	/**
	 * This method displays information about the system level analysis.
	 *
	 * @param	sr	System record being reported on.
	 * @return			String for system level information.
	 */
	public String systemSummary(SystemRecord sr)
	{
		StringBuffer sb= new StringBuffer();
		sb.append(formatIndented("Summary of "+sr.getName(), 2));
		sb.append(formatArray(systemSummaryHeaders, true));
		sb.append(formatPair("Total Number of classes", sr.getNumberOfClasses()+""));
		sb.append(endTable());
		return sb.toString();
	}

	/**
	 * This method displays information about classes in the system level analysis.
	 *
	 * @param	sr		System record being reported on.
	 * @param	model	Table model containing the classes.
	 * @param	metrics	Ordered set of metrics to be displayed.
	 * @return			String for information about classes in the system.
	 */
	public String systemClassesTable(SystemRecord sr, TableSource model, JHawkMetricInterface[] metrics)
	{
		StringBuffer sb= new StringBuffer();
		// model must be a ClassTableModel, or this cast throws ClassCastException.
		ClassTableModel ct = ((ClassTableModel)model);
		sb.append(formatIndented("Classes in System: "+sr.getName()+" ", classColumns.length+columnCount(2)));
		sb.append(metricHeaderRow(metrics, headerCells(2)));

		int max = ct.getRowCount();
		for (int i=0; i<max; i++)
		{
			sb.append(classSection(ct.getClassAt(i), metrics, new StringBuffer("")).toString());
			sb.append(ROW_SEPARATOR);
		}
		sb.append(endTable());
		return sb.toString();
	}

	/**
	 * This method displays information about classes in the package level analysis.
	 *
	 * @param	pr		Package record being reported on.
	 * @param	model	Table model containing the classes.
	 * @param	metrics	Ordered set of metrics to be displayed.
	 * @return			String for information about classes in the package.
	 */
	public String packageClassesTable(PackageRecord pr, TableSource model, JHawkMetricInterface[] metrics)
	{
		StringBuffer sb= new StringBuffer();
		int max = model.getRowCount();


		ClassTableModel ct = ((ClassTableModel)model);
		sb.append(formatIndented("Classes in Package: "+pr.getName()+" ", classColumns.length+columnCount(2)));
		sb.append(metricHeaderRow(metrics, headerCells(2)));
		sb.append(ROW_SEPARATOR);

		for (int i=0; i<max; i++)
		{
			// Rows with no class record are skipped, so they add neither a row nor a separator.
			if (ct.getClassAt(i)!= null)
			{
				sb.append(classSection(ct.getClassAt(i), metrics, new StringBuffer("")).toString());
				sb.append(ROW_SEPARATOR);
			}
		}
		sb.append(endTable());
		return sb.toString();
	}

	/**
	 * This method displays information about packages in the system level analysis.
	 *
	 * @param	sr		System record being reported on.
	 * @param	model	Table model containing the packages, may be null.
	 * @param	metrics	Ordered set of metrics to be displayed.
	 * @return			String for information about packages in the system.
	 */
	public String systemPackagesTable(SystemRecord sr, TableSource model, JHawkMetricInterface[] metrics)
	{
		// A null model gives an empty string, with no title or header.
		if (model==null)
		{
			return "";
		}
		StringBuffer sb= new StringBuffer();
		int max = model.getRowCount();

		sb.append(formatIndented("Packages in System: "+sr.getName(), packageColumns.length+columnCount(1)));
		sb.append(metricHeaderRow(metrics, headerCells(1)));
		sb.append(ROW_SEPARATOR);
		for (int i=0; i<max; i++)
		{
			sb.append(packageSection(((RecordTableModel)model).getPackageAt(i), metrics, new StringBuffer("")).toString());
			sb.append(ROW_SEPARATOR);
		}
		sb.append(endTable());
		return sb.toString();
	}


	//***********************************************************************************************
	/**
	* format Class Metrics - reports the metrics for all of the methods of a single class.
	* @param	cr				Class record of class being reported on
	* @param	tm				TableModel containing the methods and their result rows.
	* @param	metrics 	Ordered set of metrics to be displayed.
	* @param	operation		Name of the page the method links point to, or an empty string for the current page.
	* @return			String representation of main 'Result Table'
	*/
	@Override
	public String formatClassMetrics(ClassRecord cr, TableSource tm, JHawkMetricInterface[] metrics, String operation)
	{
		StringBuffer sb= new StringBuffer();
		int max = tm.getRowCount();
		sb.append(formatIndented("Methods in Class : "+cr.getFullName()+" ", methodColumns.length+columnCount(3)));
		sb.append(metricHeaderRow(metrics, headerCells(3)));
		sb.append(ROW_SEPARATOR);

		// tm must be a ResultTableModel. Null method rows come back from methodSection as empty
		// text, but a separator is still added for them.
		ResultTableModel ct = ((ResultTableModel)tm);


		for (int i=0; i<max; i++)
		{
			sb.append(methodSection(ct.getMethodAt(i), metrics, new StringBuffer(""), operation).toString());
			sb.append(ROW_SEPARATOR);
		}
		sb.append(endTable());
		return sb.toString();
	}


	//***********************************************************************************************
	/**
	* write Class
	* Writes metric results for 1 class to HTML file.
	* @param	cr					Class record of class being reported on
	* @param	fileName			Name of file being used to capture this class's data.
	* Throws IOException 			Thrown if report file could not be opened.
	*/
	@Override
	public void writeClass(ClassRecord cr, String fileName) throws IOException
	{
		// Logging comes first, for both output modes.
		writeLine("Exporting HTML for Class "+cr.getName());
		FileWriter fw;
		if(includeMethodMetrics)
		{
			// With method metrics, the class goes through exportClassFile, which picks the file
			// name from fileStarted. Otherwise it is written to the given name.
			if (cr!=null)
			{
				exportClassFile(cr, fileName);
			}
		}
		else
		{
			fw = null;
			PrintWriter pw = null;
			// The file is opened only after setShowTotals has been given its full path.
			setShowTotals(outputDirectory+fileName+".html");
			fw 	= new FileWriter(outputDirectory+fileName+".html");
			pw 	= new PrintWriter(fw);
			writeClassPage(cr, pw);
			fw.close();
			pw.close();
		}
	}


	//***********************************************************************************************
	/**
	* write Package
	* Writes metric results for 1 package to HTML file.
	* @param	pr					Package record of package being reported on
	* @param	fileName			Name of file being used to capture this package's data.
	* Throws IOException 			Thrown if report file could not be opened.
	*/
	@Override
	public void writePackage(PackageRecord pr, String fileName) throws  IOException
	{
		FileWriter fw;

		writeLine("Exporting HTML for Package "+pr.getName());

		// With class metrics, the page goes through exportPackageFile, which names the file from
		// fileStarted. Otherwise the given name is used directly.
		if(includeClassMetrics)
		{
			exportPackageFile(pr, fileName);
		}
		else
		{
			setShowTotals(outputDirectory+fileName+".html");
			fw = new FileWriter(outputDirectory+fileName+".html");
			PrintWriter pw = new PrintWriter(fw);
			writePackagePage(pr, pw, fileName);
			fw.close();
			pw.close();
		}
	}

	//***********************************************************************************************
	/**
	* write System
	* Writes metric results for 1 system to HTML file.
	* @param	sr					System record of system being reported on
	* @param	fileName			Name of file being used to capture the system's data.
	* Throws IOException 			Thrown if report file could not be opened.
	*/
	@Override
	public void writeSystem(SystemRecord sr, String fileName) throws  IOException
	{
		writeLine("Exporting HTML for System "+sr.getName());

		setShowTotals(outputDirectory+fileName+".html");
		FileWriter fw = new FileWriter(outputDirectory+fileName+".html");
		PrintWriter pw = new PrintWriter(fw);

		// This is set before the branches below call writePackage and writeClass. From then on,
		// exportPackageFile and exportClassFile name each file after its package or class instead
		// of reusing fileName, which is the system page just opened.
		fileStarted = true;



		if (fw != null)
		{
			String systemName = sr.getName();

			// Exactly one of the three branches runs, chosen by the flag combination. Each branch
			// writes the system page and then the child pages it links to.
			if (!includeClassMetrics && !includeMethodMetrics && includePackageMetrics)
			{
				writeHead("Methods in System: "+systemName,pw );
				writeSectionHeader(pw, "System", systemName);
				writeSystemDashboard(sr, pw);

				// Every method in the system is listed here, before the per-package pages are
				// written.
				ResultTableModel rtm = methodsModel(sr.getMethods(), showTotals, showSummary) ;
				int max = rtm.getRowCount();
				writeTitle(formatIndented(systemName, methodColumns.length+columnCount(3)), pw);
				JHawkMetricInterface[]  metrics = selectMetrics(MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics(), methodColumns);
				writeTitle(metricHeaderRow(metrics, headerCells(3)), pw);
				for (int i=0; i<max; i++)
				{
					MethodRecord mr = rtm.getMethodAt(i);
					writeTitle(methodSection(mr, metrics, new StringBuffer(""), mr.getOwnerClass().getFullName()).toString(), pw);
				}
				writeTitle(endTable(), pw);
				writeFooter(pw);

				String[] packageNames = sr.getPackageNames();
				for (String packageName: packageNames)
				{
					PackageRecord pr = sr.getPackageRecord(packageName);
					writePackage(pr, packageName);
				}
			}
			else if (includeMethodMetrics && !includeClassMetrics)
			{

				writeTitleBar(pw, systemName, "System", "Classes in System: ");
				writeSystemDashboard(sr, pw);

				ClassTableModel cm = classesModel(sr.getClasses(),(int)sr.getNumberOfClasses(), sortOrder, sortDirection);
				JHawkMetricInterface[]  metrics = selectMetrics(MetricConfiguration.getClassRegistry().getOrderedListOfMetrics(), classColumns);
				writeTitle(systemSummary(sr), pw);
				writeTitle(systemClassesTable(sr, cm, metrics), pw);
				writeFooter(pw);

				Vector classes = sr.getClasses();
				int maxNumberOfClasses = classes.size();
				for (int i = 0;  i  < maxNumberOfClasses; i++)
				{
					ClassRecord cr = (ClassRecord)classes.get(i);
					writeClass(cr, fileName);
				}
			}
			else if (includeClassMetrics) //packages have metrics
			{
				RecordTableModel pm = systemPackagesModel(sr.getPackages(), outputFormat, true);
				writeTitleBar(pw, systemName, "System", "Packages in System: ");
				writeSystemDashboard(sr, pw);
				writeTitle(summaryRows(sr, MetricConfiguration.getSystemRegistry().getOrderedListOfMetrics(), new StringBuffer(), 3).toString(), pw);
				writeTitle(systemPackagesTable(sr, pm, selectMetrics(MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics(), packageColumns)).toString(), pw);
				writeFooter(pw);
				java.util.Vector packages = sr.getPackages();
				int maxNumberOfPackages = packages.size();
				for (int i = 0;  i  < maxNumberOfPackages; i++)
				{
					PackageRecord pr = (PackageRecord)packages.get(i);
					writePackage(pr, fileName);
				}
			}

			//Nothing else so just show package metrics
			if (!includeClassMetrics && !includePackageMetrics && !includeMethodMetrics)
			{
				writeTitleBar(pw, systemName, "System", "Packages in System: ");
				writeSystemDashboard(sr, pw);
				writeTitle(summaryRows(sr, MetricConfiguration.getSystemRegistry().getOrderedListOfMetrics(), new StringBuffer(), 3).toString(), pw);
				writeTitle(systemPackagesTable(sr, null, selectMetrics(MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics(), packageColumns)).toString(), pw);
				writeFooter(pw);
			}
			fw.close();
			pw.close();
		}
	}

	/**
	 * The doctype must come first, then the head, then the section header, which also copies the
	 * image resources on first use.
	 */
	private void writeTitleBar(PrintWriter pw, String systemName, String heading, String message)
	{
		writeDoctype(pw);
		writeHead(message+systemName, pw);
		writeSectionHeader(pw, heading, systemName);
	}


	//***********************************************************************************************
	/**
	* hashtable to Html - Lists the keys of a Hashtable, one per line.
	* @param	ht			Values to be reported on.
	* @param	showValues	Flags whether or not the values are shown after the keys.
	* @return			String representation of the Hashtable contents.
	*/
	public static String hashtableToHtml(Hashtable ht, boolean showValues)
	{
		// null gives an empty string and an empty table gives " - ". Keys come in Hashtable
		// enumeration order, which is not sorted.
		if (ht == null)
		{
			return "";
		}

		StringBuffer sb = new StringBuffer();
		Enumeration e = ht.keys();
		while (e.hasMoreElements())
		{
			Object element = e.nextElement();
			sb.append(element);
			if (showValues)
			{
				sb.append("  (");
				sb.append(ht.get(element));
				sb.append(")");
			}
			sb.append("<BR>");
		}
		if (ht.size()==0)	//empty table.
		{
			sb.append(" - ");
		}
		return  sb.toString();
	}


	//***********************************************************************************************
	/**
	* two cells
	* Used to format two table cells.
	* @param	col1S	Value for first cell in row.
	* @param	col2S	Value for second cell in row
	* @return			String representation of the two cells.
	*/
	public static String twoCells(String col1S, String col2S)
	{
		return cell(col1S)+cell(col2S);
	}

	//***********************************************************************************************
	/**
	* cell (String s) - Returns a String embedded by a <TD></TD> tag.
	* @return	String representation of cell.
	*/
	public static String cell(String s)
	{
		return "<TD>"+s+"</TD>";
	}


	//***********************************************************************************************
	@Override
	public String endTable()
	{
		// Closes the table opened by formatIndented; the two calls must be paired.
		return "</LEFT></TABLE></TBODY>";
	}

	//***********************************************************************************************
	/**
	* format table row.
	* Formats the items in the array into a table row.  Data rows alternate colours.
	* @param	array	Values for the cells in the row; the last value is skipped unless this is a header row.
	* @param	useTDUnlessHeader		Flag that indicates that the row should be rendered using TH tags.
	* @return			String representation of table row.
	*/
	@Override
	public String formatArray(Object[] array, boolean useTDUnlessHeader)
	{
		StringBuffer sb= new StringBuffer("");
		// Data rows drop the last array element, while header rows use every element. Example: a
		// 3-element data array gives 2 cells. Only data rows toggle alternateRow, so a header does
		// not break the light/dark sequence. Elements must be Strings because of the cast below.
		int max = array.length-1;
		String tag="TD";
		String color=ROW_DARK_COLOR;
		if (alternateRow)
		{
			color=ROW_LIGHT_COLOR;
		}
		if (useTDUnlessHeader) //Header row which is all HEADER_ROW_COLOR
		{
			max++;
			tag="TH";
			color=HEADER_ROW_COLOR;
		}
		else //All data rows which alternate between light and dark
		{
			alternateRow = !alternateRow;
		}

		sb.append(color ); //Pick color based on if normal or header row
		for (int i=0; i<max; i++)
		{
			sb.append(wrapTag(tag, (String)array[i]));
		}
		sb.append("</TR>");
		return sb.toString();
	}


	//***********************************************************************************************
	/**
	* data row
	* Formats all items in the array as cells of an alternately coloured table row.
	*/
	public String dataRow(Object[] array)
	{
		StringBuffer sb= new StringBuffer("");
		String color=ROW_DARK_COLOR;
		if (alternateRow)
		{
			color=ROW_LIGHT_COLOR;
		}

		sb.append(color );
		for (int i=0; i<array.length; i++)
		{
			sb.append(wrapTag("TD", (String)array[i]));
		}
		sb.append("</TR>");

		// The colour is toggled after it is used, so consecutive data rows alternate.
		alternateRow = !alternateRow;
		return sb.toString();
	}


	//***********************************************************************************************
	/**
	* vectorToHtml
	* Lists the elements of a vector, one per line.
	* @param	v	Vector of values to be reported on.
	* @return			String representation of the Vector contents.
	*/
	public static String vectorToHtml(Vector v)
	{
		// null gives an empty string and an empty Vector gives " - ".
		if (v == null)
		{
			return "";
		}
		Object o;
		StringBuffer sb = new StringBuffer();
		Enumeration e = v.elements();
		while (e.hasMoreElements())
		{
			o = e.nextElement();
			sb.append(o);
			sb.append("<BR>");
		}
		if (v.size()==0)	//empty table.
		{
			sb.append(" - ");
		}
		return  sb.toString();
	}

	//***********************************************************************************************
	/**
	* treeSetToHtml
	* Lists the elements of a TreeSet, one per line.
	* @param	ts	TreeSet of values to be reported on.
	* @return			String representation of the TreeSet contents.
	*/
	public static String treeSetToHtml(TreeSet ts)
	{
		// null gives an empty string and an empty set gives " - ". Elements come in the set's sort
		// order.
		if (ts == null)
		{
			return "";
		}
		Iterator iter;
		Object o;
		StringBuffer sb = new StringBuffer();
		iter =  ts.iterator();
		while(iter.hasNext())
		{
			o = iter.next();
			sb.append(o);
			sb.append("<BR>");
		}

		if (ts.size()==0)	//empty table.
		{
			sb.append(" - ");
		}
		return  sb.toString();
	}

	//***********************************************************************************************
	/**
	* format Pair with placeholder - reports a name - value pair followed by a "-" cell in an alternately coloured table row.
	* @param	col1	Value for first column.
	* @param	col2	Value for second column.
	* @return			String representing the row of table HTML.
	*/
	@Override
	public String formatPairWithPlaceholder(String col1, String col2)
	{
		// The trailing "-" fills the third column so these rows line up with formatTable rows.
		return dataRow(new String[]{col1,col2,"-"});
	}

	//***********************************************************************************************
	public String getHomePage()
	{
		return homePage;
	}

	//***********************************************************************************************
	public static final String FILE_SEPARATOR2 =  System.getProperties().getProperty("file.separator");

	//***********************************************************************************************
	public static String baseName(String s)
	{
		// Returns the text after the last separator. Example: "out" + separator + "html" gives
		// "html". A path that ends in a separator gives "".
		int sep = s.indexOf(FILE_SEPARATOR);
		int last = 0;

		while (sep != -1)
		{
			last=sep+1;
			sep = s.indexOf(FILE_SEPARATOR,sep+1);
		}
		return s.substring(last,s.length());
	}

	//***********************************************************************************************
	/**
	* set Output Directory
	* Creates the directory if needed and uses it for all output files.
	*/
	@Override
	public void setOutputDirectory(String s)
	{
		// The trailing separator lets every file path be built as outputDirectory + name. mkdirs
		// also creates any missing parent directories.
		if(!s.endsWith(FILE_SEPARATOR))
		{
			s=s+FILE_SEPARATOR;
		}
		File f = new File(s);
		if (!f.exists())
		{
			f.mkdirs();
		}
		outputDirectory =s;
	}

	//***********************************************************************************************
	/**
	* set Home Page
	*/
	@Override
	public void setHomePage(String s)
	{
		homePage = s;
	}

	//***********************************************************************************************
	/**
	* write Footer
	*/
	public void writeFooter(PrintWriter pw)
	{
		writeTitle("<BR><BR><TABLE cellSpacing=3 cellPadding=0 width=\"100%\" border=0>", pw);
		writeTitle("<TBODY><TR><TD align=left width=\"20%\" colSpan=3></TD></TR>", pw);
		writeTitle("<TR bgColor=#336699>", pw);
		writeTitle("<TD align=middle width=\"10%\" height=30><A href=\"#TOP\"><FONT color=#ffffff><B>Top of this page</B></FONT></TD>", pw);
		writeTitle("<TD align=\"center\" width=\"15%\" height=30><A href=\"http://www.metrics-tool.example/product.htm\"><FONT color=#ffffff><B>Data Generated by JHawk - The Java Metrics tool</B></A></TD>", pw);
		// setOutputDirectory always leaves a trailing separator, so once it has been called
		// baseName returns "" and the Home link is just the home page name, relative to the page.
		writeTitle("<TD align=middle width=\"10%\" height=30><A href=\""+baseName(outputDirectory)+getHomePage()+".html\"><FONT color=#ffffff><B>Home</B> </FONT></TD>", pw);
		writeTitle("</TR></TBODY></TABLE>", pw);
		writeTitle("</BODY></HTML>", pw);
	}

	//***********************************************************************************************
	public void writeDoctype(PrintWriter pw)
	{
		writeTitle("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\"><HTML>", pw);
	}

	//***********************************************************************************************
	public void writeHeader(PrintWriter pw)
	{
		writeSectionHeader(pw, "", "");
	}
	//***********************************************************************************************
	public void writeSectionHeader(PrintWriter pw, String type, String name)
	{
		// Image files are copied once per writer, on the first header written. The flag is also
		// read by isTextMode and set by setShowPackage, so passing false there makes the next
		// header copy them again.
		if (!resourcesCopied) //used to prevent files from being copied for each file (eg 1 for each class.)
		{
			copyResource("jhawk170by60.png");
			copyResource("red.gif");
			copyResource("green.gif");
			copyResource("orange.gif");
			resourcesCopied = true;
		}

		writeTitle("<FONT face=\"Verdana\"><H1><TABLE border=0 cellPadding=2 cellSpacing=1 width=\"100%\"><TBODY><TR valign=\"top\">",  pw);
		writeTitle("<TD><IMG src=\"jhawk170by60.png\" width=\"170\" height=\"60\"></TD><TD wrap=1><FONT face=\"Verdana\" size=4>Analysis of "+type+" : "+name+"</FONT></TD>", pw);
		writeTitle("<TD align=\"center\" width=\"15%\" height=60><A href=\""+homePage+".html\"><FONT face=\"Verdana\" size=4>Home</FONT></A></TD>", pw);
		writeTitle("</H1></TR></TBODY></TABLE>", pw);
		writeTitle("<a name=\"TOP\"></a>", pw);
	}


	//***********************************************************************************************
	/**
	* export Class file
	* Writes metric results for 1 class to HTML file.
	* Once the first file has been started, the file name is the class name prefixed with the enclosing package + ".".
	* @param	cr					Class record of class being reported on
	* @param	fileName			Name of the first file being written.
	* Throws IOException 			Thrown if report file could not be opened.
	*/
	public void exportClassFile(ClassRecord cr, String fileName) throws IOException
	{
		FileWriter fw;
		String name;
		// The first class written takes the caller's fileName; later classes are named package +
		// "." + class.
		if (fileStarted)
		{
			name = sanitizeName(outputDirectory+cr.getPackage().getName()+"."+cr.getName()+".html");
		}
		else
		{
			name = outputDirectory+fileName + ".html";
			fileStarted = true;
		}
		fw 	= new FileWriter(name);
		PrintWriter pw 	= new PrintWriter(fw);

		writeClassPage(cr, pw);
		fw.close();
		pw.close();

	}

	//***********************************************************************************************
	//Sets whether the first output file has already been started.
	@Override
	public void setShowSystem(boolean showSystem)
	{
		// true makes the next class or package file use its own name instead of the name passed
		// in.
		this.fileStarted = showSystem;
	}

	//***********************************************************************************************
	public  StringBuffer methodSection(MethodRecord mr, String internalRef, JHawkMetricInterface[] metrics, String operationString, StringBuffer sb)
	{
		// The anchor name goes through toSafeName, like the link built for it. Methods whose names
		// are equal after sanitizing share an anchor, and links go to the first one on the page.
		sb.append("<A name="+toSafeName(internalRef)+"><BR>");
		sb= summaryRowsTitled(mr, metrics, sb,  "Analysis of Method : "+mr.getMethodName()+"  in Class : "+mr.getOwnerClass().getFullName(),  3);
		sb.append("<BR><A href=\""+operationString+"\"><FONT size=3>Top of this page</FONT></A>");
		return sb;
	}
	//***********************************************************************************************
	public StringBuffer summaryRows(BaseRecord br, JHawkMetricInterface[] metrics, StringBuffer sb, int cols)
	{
		return summaryRowsTitled(br, metrics, sb, "Summary of "+br.getName(),  cols);
	}


	public StringBuffer summaryRowsTitled(BaseRecord br, JHawkMetricInterface[] metrics, StringBuffer sb, String title,int cols)
	{
		sb.append(formatIndented(title, cols));
		sb.append(formatArray(summaryHeaders, true ));

		String color2 = ROW_DARK_COLOR;

		//Add each metrics in turn.
		for (int j=0; j<metrics.length; j++)
		{
			color2 = ROW_DARK_COLOR;
			if (alternateRow)
			{
				color2 = ROW_LIGHT_COLOR;
			}
			alternateRow= ! alternateRow;
			sb.append(color2 );
			sb.append(metrics[j].getHTMLFeatureRow(br) );
			sb.append("</TR>");
		}
		sb.append(endTable());
		return sb;
	}

	//***********************************************************************************************
	public StringBuffer metricRow(BaseRecord br, JHawkMetricInterface[] metrics, String tag, StringBuffer sb, boolean linksOnName, String prefix)
	{
		String color = ROW_DARK_COLOR;
		if (alternateRow)
		{
			color = ROW_LIGHT_COLOR;
		}


		alternateRow = !alternateRow;

		sb.append(color );
		// The array is indexed by status + 1, so the status must be in -1..2. -1 gives an empty
		// cell, and 0, 1 and 2 give the green, orange and red images.
		sb.append("<TD>"+STATUS_IMAGES[br.getStatus()+1]+"</TD>");
		sb.append(prefix );
		String gaugeColor="";
		String metricValue="";

		// Cells follow metric array order, matching metricHeaderRow. The name column carries the
		// link when linksOnName is set, and tag is an open anchor that is closed here.
		for (int j=0; j<metrics.length; j++)
		{
			metricValue = metrics[j].calculate(br);
			gaugeColor = thresholdColor(metricValue, metrics[j].getMetricColumnDetail());

			if( metrics[j] instanceof NameMetric)
			{
				if (linksOnName)
				{
					sb.append("<TD>"+tag+metricValue+"</A></TD>");
				}
				else
				{
					sb.append("<TD>"+metricValue+"</TD>");
				}
			}
			else
			{
				switch (metrics[j].getMetricColumnDetail().getAlignment())
				{
					case HtmlReportWriter.ALIGN_RIGHT: sb.append("<TD "+gaugeColor+" align=\"right\">"+metricValue+"</TD>");
										break;

					case HtmlReportWriter.ALIGN_CENTER: sb.append("<TD "+gaugeColor+" align=\"center\">"+metricValue+"</TD>");
										break;

					case HtmlReportWriter.ALIGN_LEFT: sb.append("<TD "+gaugeColor+">"+metricValue+"</TD>");
										break;

					// Any alignment other than the three constants is rendered like ALIGN_LEFT.
					default		: sb.append("<TD "+gaugeColor+">"+metricValue+"</TD>");
				}
			}
		}
		sb.append("</TR>"  );

		return sb;
	}

	//Defines the String to add to a cell to indicate that its value is of a 'warning'
	// or 'danger' status.
	public final static String DANGER_COLOR_ATTR = "bgColor=#FF0000";
	public final static String WARNING_COLOR_ATTR = "bgColor=#FF8800";

	private String thresholdColor(String metricValue, MetricColumnDetailInterface mcd  )
	{
		// Colouring needs both levels to be non-zero; if either is 0.0 the cell is left
		// uncoloured. When both are set, the metric value must parse as a double, or
		// Double.parseDouble throws NumberFormatException.
		String gaugeColor = "";

		//See if this item should be color coded (only if a warning and danger levels have been defined.)
		double warningLevel = mcd.getWarningLevel();
		double dangerLevel = mcd.getDangerLevel();
		if ((warningLevel != 0.0)&&
		    (dangerLevel != 0.0))
		{
			double metricValueD = Double.parseDouble(metricValue);
			// Comparison type 1 means higher is worse, and danger is tested before warning. With
			// warning 10 and danger 20, the value 25 is danger, 15 is warning, and 10 gets no
			// colour because the tests are strict.
			if (mcd.getComparisonType() == 1)
			{
				if (metricValueD > dangerLevel)
				{
					gaugeColor = DANGER_COLOR_ATTR;
				}
				else if(metricValueD > warningLevel)
				{
					gaugeColor = WARNING_COLOR_ATTR;
				}
			}
			else //Comparison to be made in the opposite direction  (i.e Safe threshold is over warning limit.)
			{
				// Lower is worse here. With warning 50 and danger 20, the value 10 is danger, 30
				// is warning, and 50 gets no colour.
				if (metricValueD < dangerLevel)
				{
					gaugeColor = DANGER_COLOR_ATTR;
				}
				else if(metricValueD < warningLevel)
				{
					gaugeColor = WARNING_COLOR_ATTR;
				}
			}
		}
		return gaugeColor;
	}

	//***********************************************************************************************
	public StringBuffer packageSection(PackageRecord pr, JHawkMetricInterface[] metrics, StringBuffer sb)
	{
		String tag = "";
		String prefix = "";

		prefix = headerCells(1, pr.getParentSystem().getName(), "", "");
		if (includeClassMetrics)
		{
			// Matches the name exportPackageFile gives package pages once the first file has been
			// started.
			tag = "<A href=\""+pr.getName()+".html\">";
		}
		return metricRow(pr, metrics, tag, sb, includeClassMetrics, prefix);
	}

	//***********************************************************************************************
	public StringBuffer classSection(ClassRecord cr, JHawkMetricInterface[] metrics, StringBuffer sb)
	{
		String tag = "";
		String prefix = "";

		prefix = headerCells(2, cr.getSystem().getName(), cr.getPackage().getName(), "");
		if (includeMethodMetrics)
		{
			// Built from package and class name the same way as the file name in exportClassFile,
			// so the link finds the class page.
			tag = "<A href=\""+sanitizeName(cr.getPackage().getName()+"."+cr.getName()+".html")+"\">";
		}
		return metricRow(cr, metrics, tag, sb, includeMethodMetrics, prefix);
	}


	//***********************************************************************************************
	public StringBuffer methodSection(MethodRecord mr, JHawkMetricInterface[] metrics, StringBuffer sb, String operationString)
	{
		// A null method record gives an empty buffer, so callers can skip rows without checking.
		if(mr!=null )
		{
			String tag = "";
			String prefix = "";

			prefix = headerCells(3, mr.getSystem().getName(), mr.getOwnerClass().getPackage().getName(), mr.getOwnerClass().getName());
			String refString = toSafeName(mr.getMethodName());
			String link = "";

			// An empty operationString links to an anchor on the current page. Otherwise it links
			// to the named page. Either way the anchor is the sanitized method name, matching the
			// anchor that the five-argument methodSection writes.
			if (operationString.equals(""))
			{
				link = "#"+refString;
			}
			else
			{
				link = operationString+".html#"+refString;
			}
			// Links are made only when includePackageMetrics is set, which is the same flag that
			// makes writeClassPage write the per-method sections the links point to.
			if (includePackageMetrics)
			{
				tag = "<A href=\""+toSafeName(link)+"\">";
			}
			return metricRow(mr, metrics, tag, sb, includePackageMetrics, prefix);
		}
		else
		{
			return new StringBuffer("");
		}
	}

	//***********************************************************************************************
	public void writeClassPage(ClassRecord cr, PrintWriter pw)
	{
		// The table model is built before any output, because both the summary table and the
		// per-method sections below read it.
		ResultTableModel tm = methodsModel(cr.getMethods(), showTotals, showSummary);

		writeDoctype(pw);
		writeHead("Analysis of "+cr.getName(), pw);
		writeTitle("<A name=\"TOP\"/A><BR>", pw);
		writeSectionHeader(pw, "Class", cr.getFullName()+" (Includes summary list of methods in class)");
		writeClassDashboard(cr, pw);
		writeTitle(summaryRows(cr, selectMetrics(MetricConfiguration.getClassRegistry().getOrderedListOfMetrics(), classColumns), new StringBuffer(""), 3).toString(), pw);

		JHawkMetricInterface[]  metrics = selectMetrics(MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics(), methodColumns);
		writeHead("Summary of methods in "+cr.getFullName(), pw);
		writeTitle(formatClassMetrics(cr,tm, metrics, ""), pw);

		if (includePackageMetrics)
		{
			int max = tm.getRowCount();
			MethodRecord mr;
			StringBuffer sb = new StringBuffer("");

			for (int i=0; i<max; i++)
			{
				mr = tm.getMethodAt(i);
				if(mr!=null )
				{
					// Every section goes into one buffer, and each "Top of this page" link points
					// to the TOP anchor written by writeSectionHeader.
					sb = methodSection(mr, mr.getMethodName(), metrics, "#TOP", sb);
				}
			}
			writeTitle(sb.toString(), pw);
		}
		writeFooter(pw);
	}

	//***********************************************************************************************
	public void writePackagePage(PackageRecord pr, PrintWriter pw, String fileName) throws  IOException
	{

		String additionalReference = "(Includes Summary of classes in package)";
		ClassTableModel ctm = classesModel(pr.getClasses(), pr.getClassTable().size(), sortOrder, sortDirection) ;
		writeDoctype(pw);
		writeHead("Analysis of Package: "+pr.getName(), pw);

		if (includePackageMetrics)
		{
			additionalReference = "(Includes Summary of methods in package)";
		}

		writeSectionHeader(pw, "Package", pr.getName()+additionalReference);
		writePackageDashboard(pr, pw);
		writeTitle(summaryRows(pr, selectMetrics(MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics(), packageColumns), new StringBuffer(), 3).toString(), pw);

		// The class table is skipped only when per-method detail is requested without class pages;
		// the method listing below replaces it.
		if (!includePackageMetrics || includeMethodMetrics)
		{
			JHawkMetricInterface[]  metrics = selectMetrics(MetricConfiguration.getClassRegistry().getOrderedListOfMetrics(), classColumns);
			writeHead("Summary of classes in "+pr.getName(), pw);
			writeTitle(packageClassesTable(pr,ctm, metrics), pw);
			writeFooter(pw);
		}

		// writeClass reaches exportClassFile here, and fileStarted is already true, so fileName
		// only matters if no file has been started yet.
		if (includeMethodMetrics)
		{
			int rowCount = ctm.getRowCount();
			for (int i = 0; i  < rowCount; i++)
			{
				ClassRecord cr = ctm.getClassAt(i);
				writeClass(cr, fileName);
			}

		}
		else if (includePackageMetrics)
		{
			writeHead("Summary of methods in "+pr.getName(), pw);
			writeTitle(formatIndented(pr.getName(), methodColumns.length+columnCount(3)), pw);

			JHawkMetricInterface[]  metrics = selectMetrics(MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics(), methodColumns);
			writeTitle(metricHeaderRow(metrics, headerCells(3)), pw);
			ResultTableModel tm = methodsModel(pr.getMethods(),showTotals, showSummary);


			MethodRecord mr;
			int rowCount = tm.getRowCount();

			StringBuffer sb = new StringBuffer("");
			for (int i=0; i<rowCount; i++)
			{
				mr = tm.getMethodAt(i);
				sb = methodSection(mr, metrics, sb, mr.getOwnerClass().getFullName());
			}
			writeTitle(sb.toString(), pw );
			writeTitle(endTable(), pw);

			writeFooter(pw);


			String[] classNames = pr.getClassNames();
			for (String className: classNames)
			{
				ClassRecord cr = pr.getClassRecord(className);
				// With includeMethodMetrics false, writeClass writes straight to outputDirectory +
				// the given name + ".html". Passing the full class name therefore gives each class
				// its own file.
				writeClass(cr, cr.getFullName());

			}

		}
	}

	/**
	* Returns an array containing the metrics from metricRegistry in the order specified by columnDetails,
	* or metricRegistry itself if column headers are not used.
	* @param	metricRegistry	List of metrics.
	* @param	columnDetails	Ordered set of columns to be displayed.
	* @return			Ordered array of metrics.
	*/
	private JHawkMetricInterface[] selectMetrics(JHawkMetricInterface[] metricRegistry, MetricColumnDetailInterface[] columnDetails)
	{
		// With column headers on, the result follows the order of columnDetails, not the registry.
		// Each column key must match exactly one registry metric. A key with no match leaves a
		// null at the end of the array, and the header and row builders then fail on it. A key
		// matched twice runs index past the array length.
		if(useColumnHeaders)
		{
			JHawkMetricInterface[] metrics = new JHawkMetricInterface[columnDetails.length];
			int index = 0;
			for (MetricColumnDetailInterface mc : columnDetails)
			{
				for (JHawkMetricInterface metric : metricRegistry)
				{
					if( mc.getKey().equals(metric.getMetricColumnDetail().getKey())  )
					{
						metrics[index++] = metric;
					}
				}
			}
			return metrics;
		}
		return metricRegistry;
	}

	//***********************************************************************************************
	public void exportPackageFile(PackageRecord pr, String fileName) throws IOException
	{
		FileWriter fw =null;
		PrintWriter pw = null;

		// The first package written takes the caller's fileName; later packages are named after
		// the package, matching the links built by packageSection.
		if (fileStarted)
		{
			fw = new FileWriter(outputDirectory+pr.getName()+".html");
		}
		else
		{
			fw = new FileWriter(outputDirectory+fileName+".html");
			fileStarted = true;
		}

		pw 	= new PrintWriter(fw);
		writePackagePage(pr, pw, fileName);
		fw.close();
		pw.close();
	}

	//***********************************************************************************************
	public void writeHead(String s2, PrintWriter pw)
	{
		writeTitle("<HEAD>", pw);
		writeTitle(wrapTag("TITLE", s2), pw);
		writeTitle("</HEAD>", pw);
	}

	//***********************************************************************************************
	/**
	* copy Resource
	* Copies a resource from the current classloader to a file with the same name in the output directory.
	* @param	filename				Name of resource and file.
	*/
	public void copyResource(String filename)
	{
		try
		{
			// A name without a leading '/' is looked up relative to this class's package by
			// Class.getResourceAsStream.
			InputStream InStream = new BufferedInputStream(this.getClass().getResourceAsStream(filename)); //Open an input stream
			File f = new File (outputDirectory+filename);
			OutputStream OutStream = new FileOutputStream(f);

			byte[] buffer = new byte[1024]; //Make a buffer to hold the file
			int n;

			// read returns -1 at end of stream, which ends the loop. Each chunk of up to 1024
			// bytes is written with its actual length n.
			while ((n = InStream.read(buffer)) > 0) //Copy the file
			{
				OutStream.write(buffer, 0, n);
			}
			InStream.close();
			OutStream.close();
		}
		catch (FileNotFoundException nFError)
		{
			// A missing file is only reported on the console, and other I/O errors are ignored, so
			// a failed image copy does not stop the report.
			System.out.println(nFError);
		}
		catch(IOException IOError)
		{

		}
	}

	//***********************************************************************************************
	/**
	* write SystemDashboard
	*/
	public void writeSystemDashboard(SystemRecord sr, PrintWriter out)
	{
		// scope counts the gauges in the current dashboard row and is not reset between the three
		// loops, so a row can mix package, class and method gauges.
		int scope = 0;
		StringBuffer scopeInfo = new StringBuffer("");
		String system = "";
		String description = "";
		String prefix = toSafeName(sr.getName());

		for (MetricColumnDetailInterface mcd: MetricConfiguration.getPackageColumnDetails())
		{
			if (mcd.isDashboard() && mcd.isDashboardSystem())
			{
				int[] output = GaugeAnalysis.analyseGauges(sr, 0, 1, mcd.getKey());
				// The system name prefix and the level tag keep chart files from different systems
				// and levels apart in the shared output directory.
				String outputFile = prefix + "SYSPACK" + mcd.getCode() + ".png";
				String outputPath = outputDirectory + outputFile;
				PieChartRenderer.writeChartPng(outputPath, output, "(All Packages in system)");
				system = dashboardImageCell(system, outputFile, scope);
				description = dashboardDescriptionCell(description, mcd.getDescription(), scope);
				scope++;
				// After four gauges, the image row and its description row are flushed together.
				// Example: six dashboard metrics give one full row of four and a partial row of
				// two, added after the loops.
				if (scope == 4)
				{
					scopeInfo.append(system);
					scopeInfo.append(description);
					system = "";
					description = "";
					scope = 0;
				}
			}
		}

		for (MetricColumnDetailInterface mcd: MetricConfiguration.getClassColumnDetails())
		{
			if (mcd.isDashboard() && mcd.isDashboardSystem())
			{
				int[] output = GaugeAnalysis.analyseGauges(sr, 0, 2, mcd.getKey());
				String outputFile = prefix + "SYSCLASS" + mcd.getCode() + ".png";
				String outputPath = outputDirectory + outputFile;
				PieChartRenderer.writeChartPng(outputPath, output, "(All Classes in system)");
				system = dashboardImageCell(system, outputFile, scope);
				description = dashboardDescriptionCell(description, mcd.getDescription(), scope);
				scope++;
				if (scope == 4)
				{
					scopeInfo.append(system);
					scopeInfo.append(description);
					system = "";
					description = "";
					scope = 0;
				}
			}
		}

		for (MetricColumnDetailInterface mcd: MetricConfiguration.getMethodColumnDetails())
		{
			if (mcd.isDashboard() && mcd.isDashboardSystem())
			{
				int[] output = GaugeAnalysis.analyseGauges(sr, 0, 3, mcd.getKey());
				String outputFile = prefix + "SYSMETH" + mcd.getCode() + ".png";
				String outputPath = outputDirectory + outputFile;
				PieChartRenderer.writeChartPng(outputPath, output, "(All Methods in system)");
				system = dashboardImageCell(system, outputFile, scope);
				description = dashboardDescriptionCell(description, mcd.getDescription(), scope);
				scope++;
				if (scope == 4)
				{
					scopeInfo.append(system);
					scopeInfo.append(description);
					system = "";
					description = "";
					scope = 0;
				}
			}
		}

		//catch any partially complete rows
		if (system.length() > 0)
		{
			scopeInfo.append(system);
			scopeInfo.append(description);
		}
		writeDashboardSection(scopeInfo, out, "Dashboard for System : " + sr.getName());
	}

	//***********************************************************************************************
	/**
	* write Package Dashboard
	*/
	public void writePackageDashboard(PackageRecord pr, PrintWriter out)
	{
		int scope = 0;
		StringBuffer scopeInfo = new StringBuffer("");
		String system = "";
		String description = "";
		String prefix = toSafeName(pr.getName());

		for (MetricColumnDetailInterface mcd: MetricConfiguration.getClassColumnDetails())
		{
			if (mcd.isDashboard() && mcd.isDashboardPackage())
			{
				int[] output = GaugeAnalysis.analyseGauges(pr, 1, 2, mcd.getKey());
				String outputFile = prefix + "PACKCLASS" + mcd.getCode() + ".png";
				String outputPath = outputDirectory + outputFile;
				PieChartRenderer.writeChartPng(outputPath, output, "(All Classes in package)");
				system = dashboardImageCell(system, outputFile, scope);
				description = dashboardDescriptionCell(description, mcd.getDescription(), scope);
				scope++;
				if (scope == 4)
				{
					scopeInfo.append(system);
					scopeInfo.append(description);
					system = "";
					description = "";
					scope = 0;
				}
			}
		}

		for (MetricColumnDetailInterface mcd: MetricConfiguration.getMethodColumnDetails())
		{
			if (mcd.isDashboard() && mcd.isDashboardPackage())
			{
				int[] output = GaugeAnalysis.analyseGauges(pr, 1, 3, mcd.getKey());
				String outputFile = prefix + "PACKMETH" + mcd.getCode() + ".png";
				String outputPath = outputDirectory + outputFile;
				PieChartRenderer.writeChartPng(outputPath, output, "(All Methods in package)");
				system = dashboardImageCell(system, outputFile, scope);
				description = dashboardDescriptionCell(description, mcd.getDescription(), scope);
				scope++;
				if (scope == 4)
				{
					scopeInfo.append(system);
					scopeInfo.append(description);
					system = "";
					description = "";
					scope = 0;
				}
			}
		}

		//catch any partially complete rows
		if (system.length() > 0)
		{
			scopeInfo.append(system);
			scopeInfo.append(description);
		}
		writeDashboardSection(scopeInfo, out, "Dashboard for Package : " + pr.getName());
	}

	//***********************************************************************************************
	/**
	* write Class Dashboard
	*/
	public void writeClassDashboard(ClassRecord cr, PrintWriter out)
	{
		int scope = 0;
		StringBuffer scopeInfo = new StringBuffer("");
		String system = "";
		String description = "";
		// Class names are passed through both toSafeName and sanitizeName because the prefix
		// becomes part of a file name in the output directory.
		String prefix = sanitizeName(toSafeName(cr.getFullName()));

		for (MetricColumnDetailInterface mcd: MetricConfiguration.getMethodColumnDetails())
		{
			if (mcd.isDashboard() && mcd.isDashboardClass())
			{
				int[] output = GaugeAnalysis.analyseGauges(cr, 2, 3, mcd.getKey());
				String outputFile = prefix + "CLASSMETH" + mcd.getCode() + ".png";
				String outputPath = outputDirectory + outputFile;
				PieChartRenderer.writeChartPng(outputPath, output, "(All Methods in class)");
				system = dashboardImageCell(system, outputFile, scope);
				description = dashboardDescriptionCell(description, mcd.getDescription(), scope);
				scope++;
				if (scope == 4)
				{
					scopeInfo.append(system);
					scopeInfo.append(description);
					system = "";
					description = "";
					scope = 0;
				}
			}
		}

		//catch any partially complete rows
		if (system.length() > 0)
		{
			scopeInfo.append(system);
			scopeInfo.append(description);
		}
		writeDashboardSection(scopeInfo, out, "Dashboard for Class : " + cr.getFullName());
	}

	//***********************************************************************************************
	/**
	* dashboard image cell
	*/
	public String dashboardImageCell(String system, String params, int scope)
	{
		if (scope == 0)
		{
			system = "<TR align=\"center\">";
		}
		system += "<TD width=\"25%\" wrap=1 >" + "<IMG src=\"" + params + "\" width=" + 180 + " height=" + 250 + "></TD>";
		if (scope == 4)
		{
			system += "</TR>";
		}

		return system;
	}

	//***********************************************************************************************
	/**
	* dashboard description cell
	* This method generates the HTML needed to format the description of a gauge.
	*/
	public String dashboardDescriptionCell(String system, String params, int scope)
	{
		if (scope == 0)
		{
			system = "<TR align=\"center\" valign=\"top\">";
		}

		system += "<TD  bgcolor=#CCCCCC width=\"25%\" wrap=1 >" + params + "</TD>";
		if (scope == 4)
		{
			system += "</TR>";
		}

		return system;
	}

	private void writeDashboardSection(StringBuffer scopeInfo, PrintWriter out, String section)
	{
		// With no dashboard gauges, nothing is written, not even the heading. The span of 4
		// matches the four cells per gauge row.
		if (scopeInfo.length() != 0)
		{
			writeTitle("<FONT face=\"Helvetica\" size=\"3\">", out);
			writeTitle(formatIndented(section, 4), out);
			writeTitle(scopeInfo.toString(), out);
			// Closes the TBODY and TABLE that formatIndented opened.
			writeTitle("</TBODY></TABLE></FONT>", out);
		}
	}

	/**
	 * The System column follows includeClassNames, Package follows includeMethodNames, and Class
	 * follows includeSystemMetrics. The data-cell overload below tests the same flags in the same
	 * order, so header and data cells stay aligned.
	 */
	private String headerCells(int tableConstant)
	{
		String header = "";
		switch (tableConstant)
		{
			case 1: if (includeClassNames)  {header = "<TH>System</TH>";} break;
			case 2:	if (includeClassNames)  {header += "<TH>System</TH>";}
				if (includeMethodNames) {header += "<TH>Package</TH>";}
				break;
			case 3: if (includeClassNames)  {header += "<TH>System</TH>";}
				if (includeMethodNames) {header += "<TH>Package</TH>"; }
				if (includeSystemMetrics)   {header += "<TH>Class</TH>"; }
				break;
		}

		return header;
	}

	/**
	 * The count starts at 1 for the status-image column that metricRow always emits. For tables 2
	 * and 3 it adds one for each name column that headerCells emits. Example: 5 class columns with
	 * includeClassNames and includeMethodNames set gives a title span of 5 + 3 = 8.
	 */
	private int columnCount(int tableConstant)
	{
		int colCount = 1;
		switch (tableConstant)
		{
			case 1: if (includeClassNames)  {colCount = 1;} break;
			case 2:	if (includeClassNames)  {colCount++;}
				if (includeMethodNames) 	{colCount++;}
				break;
			case 3: if (includeClassNames)  {colCount++;}
				if (includeMethodNames) 	{colCount++; }
				if (includeSystemMetrics)   {colCount++; }
				break;
		}

		return colCount;
	}

	//***********************************************************************************************
	/**
	* headerCells
	*/
	private String headerCells(int tableConstant, String systemName, String packageName, String className)
	{
		// This must emit the same cells, in the same order, as the header overload for the same
		// tableConstant. Otherwise metric values shift under the wrong headings.
		String header = "";
		switch (tableConstant)
		{
			case 1: if (includeClassNames)  {header = "<TD>"+systemName+"</TD>";} break;
			case 2:	if (includeClassNames)  {header = "<TD>"+systemName+"</TD>";}
				if (includeMethodNames) {header += "<TD>"+packageName+"</TD>";}
				break;
			case 3: if (includeClassNames)  {header = "<TD>"+systemName+"</TD>";}
				if (includeMethodNames) {header += "<TD>"+packageName+"</TD>";}
				if (includeSystemMetrics)   {header += "<TD>"+className+"</TD>";}
				break;
		}

		return header;
	}

	//***********************************************************************************************
	/**
	* format Indented
	*/
	@Override
	public String formatIndented(String indentLine, int columnCount)
	{
		// The title header spans columnCount cells, so the count must equal the number of cells in
		// each row that follows.
		return "<BR><LEFT><TABLE cellSpacing=3 cellPadding=3 align=\"center\" width=\"95%\"><TBODY><TH bgColor=#8080ff align=\"left\" colSpan="+
			columnCount+
			" height=30><FONT face=\"Helvetica\" size=\"3\" color=#ffffff>"+
			indentLine+
			"</FONT><TH>";
	}

	//***********************************************************************************************
	/**
	* wrap Tag
	*/
	public String wrapTag(String tag, String s)
	{
		return "<"+tag+">"+s+"</"+tag+">";
	}

	// Replaces commas and spaces, which are not safe in HTML anchor names and hrefs.
	public String toSafeName(String s)
	{
		// Example: "foo(int, String)" becomes "foo(int__String)", because the comma and the space
		// each become '_'.
		return s.replace(',', '_').replace(' ', '_');
	}

	/**
	 * Reports whether the image resources have already been copied; it reads the same flag as
	 * setShowPackage.
	 */
	@Override
	public boolean isTextMode()
	{
		return resourcesCopied;
	}

	/**
	 * Sets the resource-copied flag, so false causes the images to be copied again on the next
	 * header.
	 */
	@Override
	public void setShowPackage(boolean showPackage)
	{
		this.resourcesCopied = showPackage;
	}
}
