/*
 * Writes metric records as separator-delimited text tables for methods, classes, packages and a
 * whole system. writeSystemDetails is the entry point: after configureSections sets a filter it
 * writes one table picked by level; otherwise inherited flags choose a flat table or a walk
 * through writePackageDetails and writeClassDetails, followed by a system overview row. Each table
 * is a header line and one row per record, built by the format methods as optional quoted owner
 * names followed by metric values in the order filterActiveMetrics gives. Headers and rows share
 * the separator field.
 */
package com.dalmevel.jhawk.output.text;

import com.dalmevel.jhawk.table.ClassTableModel;
import com.dalmevel.jhawk.table.RecordTableModel;
import com.dalmevel.jhawk.table.ResultTableModel;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.output.api.RecordWriter;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.NameMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Enumeration;
import java.util.Vector;

public class SummaryReportWriter extends ReportGenerator implements RecordWriter {
	/**
	 * Column delimiter for headers and rows; a comma unless setSeparator changes it.
	 */
	protected String separator;
	//the filtered flag will be set to true when the document is to show only
	//summary information - either all summary information or the summary one
	//of a set of selected levels
	protected boolean filtered;
	//level specifies the level of summary information displayed when filtered is
	//true, i.e. 1 - summary package information, 2 - summary class
	//information 3 - summary methods information.
	protected int level;

	/**
	 * A level of -1 matches no case in writeSystemByLevel.
	 */
	public SummaryReportWriter() {
		this.separator = ",";
		this.filtered = false;
		this.level = -1;
	}

	@Override
	public void writeClassDetails(ParserClassRecordInterface pcri) {
		ResultTableModel f;
		JHawkMetricInterface[] jhmis;
		int rowCount;
		//if methods are required for this class write it
		if (includePackages) {

			// Method rows for this class carry system and package columns according to
			// includeSummary and includeDetails, but no class column, because the heading already
			// names the class.
			writeLine(""); writeLine("Details of methods for Class " + pcri.getName());
			f = buildMethodResults(pcri.getMethods(), minLines, exportEnabled);
			writeThreeLevelHeader(includeSummary, includeDetails, false);
			rowCount = f.getRowCount();
			jhmis = filterActiveMetrics(MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics());
			for(int i = 0 ; i < rowCount ; i++) {
				writeLine(formatMethodRecord(f.getResultAt(i), jhmis, false, includeDetails, includeSummary));
			}
		}
		//if requested write name record for the class
		if(showNames) {
			// One class row under a two-level header, using the same column flags.
			writeLine(""); writeLine("Class overview for class " + pcri.getName());
			writeTwoLevelHeader(includeSummary, includeDetails);
			writeLine(formatClassRecord(pcri,
					filterActiveMetrics(MetricConfiguration.getClassRegistry().getOrderedListOfMetrics()),
					includeDetails,
					includeSummary));
		}
	}

	@Override
	public void writePackageDetails(ParserPackageRecordInterface ppri) {
		int rowCount;
		//if classes are required for this package write it
		if(showNames) {
			writeLine(""); writeLine("Details of classes for Package " + ppri.getName());

			// With includePackages set, each class goes through writeClassDetails and gets its own
			// method rows; otherwise the classes form one flat table.
			ClassTableModel o = buildClassResults(ppri.getAllClasses(), ppri.getClasses().size(), maxDepth, includeRecords);

			if(includePackages) {
				rowCount = o.getRowCount();
				for(int i = 0 ; i < rowCount; i++) {
					if (o.getRecord(i) != null) {
						writeClassDetails(o.getRecord(i));
					}
				}
			}
		else writeClassTable(o);
		}
		//if package records are required for this package write it
		if(writeHtml) {
			writeLine(""); writeLine("Package overview of package " + ppri.getName());
			writeSystemHeaderLine(includeSummary);
			writeLine(formatPackageRecord(ppri,
					filterActiveMetrics(MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics()),
					includeSummary));
		}
		//if methods are required for this package write them
		if (includePackages) {
			writeLine(""); writeLine("Details of Methods for Package " + ppri.getName());
			// Collects the methods of every class from getClasses into one package-wide table. The
			// initial capacity allows eight per class, so 5 classes give 40, and the Vector grows
			// past that if needed.
			Enumeration enumeration = ppri.getClasses().elements();
			Vector vector = new Vector(ppri.getClasses().size() * 8);
			while (enumeration.hasMoreElements()) {
				vector.addAll(((ParserClassRecordInterface) enumeration.nextElement()).getMethods());
			}

			writeMethodTable(buildMethodResults(vector, minLines, exportEnabled));
		}
	}

	@Override
	public void writeSystemDetails(ParserSystemRecordInterface psri){
		Vector vector;
		int size;
		// A filter from configureSections writes a single table and skips the system overview.
		if(filtered) writeSystemByLevel(psri, level);
		else {
			// When exactly one of writeHtml, showNames and includePackages is set, one flat
			// whole-system table is written: packages, classes or methods respectively.
			if(!writeHtml && !showNames && includePackages)
				writeMethodTable(
						buildMethodResults(psri.getAllMethods(), minLines, exportEnabled)
				);
			else if (!writeHtml && showNames && !includePackages)
				writeClassTable(
						buildClassResults(
								psri.allClasses(),
								(int) psri.getCumulativeClasses(),
								maxDepth,
								includeRecords)
				);
			else if (writeHtml && !showNames && !includePackages) {
				writePackageTable(
						buildPackageResults(
								psri.allPackages(), maxLines, showTotals)
				);
			}
			else {
				// Any other mix, including none set or several set, walks each non-null package.
				// With none set, writePackageDetails writes nothing and only the overview follows.
				vector = psri.allPackages();
				size = vector.size();
				for(int i = 0 ; i < size ; i++) {
					if (vector.get(i) != null)
						writePackageDetails( (ParserPackageRecordInterface) vector.get(i));
				}
			}

			writeLine(""); writeLine("System overview for " + psri.getName());
			writeOverviewHeader();
			writeLine(formatSystemRecord(psri,
					filterActiveMetrics(MetricConfiguration.getSystemRegistry().getOrderedListOfMetrics())));
		}
	}

	/**
	 * With useMetricColumns set, returns the active metrics placed by column order, so the active
	 * orders must cover 0 to count minus 1; orders 2, 0 and 1, for example, fill a three-slot
	 * array. An order out of range throws ArrayIndexOutOfBoundsException, and a repeated order
	 * leaves a null slot. Otherwise the registry order is returned unchanged.
	 */
	private JHawkMetricInterface[] filterActiveMetrics(JHawkMetricInterface[] jhmis) {
		// keep only the active metric columns, placed at their configured order
		if (useMetricColumns) {
			int array_length = 0;
			for (int i = 0; i < jhmis.length; i++) {
				if (jhmis[i].getMetricColumnDetail().isActive())
					array_length++;
			}

			JHawkMetricInterface[] tmpJ = new JHawkMetricInterface[array_length];

			for (int i = 0; i < jhmis.length; i++) {
				if (jhmis[i].getMetricColumnDetail().isActive())
					tmpJ[jhmis[i].getMetricColumnDetail().getOrder()] = jhmis[i];
			}

			return tmpJ;
		}
		return jhmis;
	}

	/**
	 * Level 1 writes packages, 2 classes and 3 methods; any other value, such as the initial -1,
	 * writes nothing.
	 */
	public void writeSystemByLevel(ParserSystemRecordInterface psri, int level) {
        switch(level) {
        case 1:
			writePackageTable(
					buildPackageResults(psri.allPackages(), maxLines, showTotals)
			);
			break;
        case 2:
			writeClassTable(
					buildClassResults(
							psri.allClasses(),
							(int) psri.getCumulativeClasses(),
							maxDepth, includeRecords)
			);
			break;
        case 3:
            writeMethodTable(
					buildMethodResults(psri.getAllMethods(), minLines, exportEnabled)
			);
			break;
        }
    }

	/**
	 * Row order is the quoted system, package and owning class names, each optional, then the
	 * metrics. returnType is the flag for the class column, and a null record gives an empty
	 * string.
	 */
	public String formatMethodRecord(ParserMethodRecordInterface pmri, JHawkMetricInterface[] jhmis, boolean returnType, boolean packageName, boolean systemName){
		StringBuffer buffer = new StringBuffer();
		if (pmri != null) {
			if (systemName)
				buffer = appendQuoted(buffer, pmri.getOwningClass().getOwningPackage().getOwningSystem().getName(), true);
			if (packageName)
				buffer = appendQuoted(buffer, pmri.getOwningClass().getOwningPackage().getName(), true);
			if (returnType)
				buffer = appendQuoted(buffer, pmri.getOwningClass().getName(), true);
			buffer = appendMetrics(buffer, pmri, jhmis);
		}
		return buffer.toString();
	}

	@Override
	public String formatClassRecord(ParserClassRecordInterface pcri, JHawkMetricInterface[] jhmis, boolean packageName, boolean systemName){
		StringBuffer buffer = new StringBuffer();
		if (systemName) buffer = appendQuoted(buffer, pcri.getOwningPackage().getOwningSystem().getName(), true);
		if (packageName) buffer = appendQuoted(buffer, pcri.getOwningPackage().getName(), true);

		return appendMetrics (buffer, pcri, jhmis).toString();
	}

	public String formatPackageRecord(ParserPackageRecordInterface ppri, JHawkMetricInterface[] jhmis, boolean systemName){
		StringBuffer buffer = new StringBuffer();
		if (systemName)
			buffer = appendQuoted(buffer, ppri.getOwningSystem().getName(), true);

		return appendMetrics(buffer, ppri, jhmis).toString();
	}

	public String formatSystemRecord(ParserSystemRecordInterface psri, JHawkMetricInterface[] jhmis) {
		return appendMetrics(new StringBuffer(""), psri, jhmis).toString();
	}

	/**
	 * Prefix titles end with separator and no space. The getHeaders level follows the record kind:
	 * 0 system, 1 package, 2 class, 3 method.
	 */
	public void writeTwoLevelHeader(boolean systemName,boolean packageName) {
		StringBuffer buffer = new StringBuffer();
		if (systemName) buffer.append("System" + separator);
		if (packageName) buffer.append("Package" + separator);
		writeHeaders(getHeaders(2), buffer);
	}

	/**
	 * className must equal the returnType flag given to formatMethodRecord for header and row
	 * columns to line up.
	 */
	public void writeThreeLevelHeader(boolean systemName,boolean packageName,boolean className) {
		StringBuffer buffer = new StringBuffer();
		if (systemName) buffer.append("System" + separator);
		if (packageName) buffer.append("Package" + separator);
		if (className) buffer.append("Class" + separator);
		writeHeaders(getHeaders(3), buffer);
	}

	public void writeSystemSummary(String systemName,boolean includeSystem) {
		writeLine("Summary for System " + systemName);
		writeSystemHeaderLine(includeSystem);
	}

	public void writeSystemHeaderLine(boolean systemName) {
		StringBuffer buffer = new StringBuffer();
		if (systemName) buffer.append("System" + separator);
		writeHeaders(getHeaders(1), buffer);
	}

	public void writeOverviewHeader() {
		writeHeaders(getHeaders(0), new StringBuffer());
	}

	/**
	 * Joins the headers after any prefix using separator plus a space, with none after the last; a
	 * prefix System, with headers A and B gives System,A, B for a comma separator.
	 */
	private void writeHeaders(String[] headers,StringBuffer buffer) {
		for(int i = 0 ; i < headers.length ; i++) {
			buffer.append(headers[i]);
			if (i != (headers.length - 1)) buffer.append(separator + " ");
		}
		writeLine(buffer.toString());
	}

	/**
	 * Wraps text in the inherited quote string, then adds separator when the flag is set.
	 */
	private StringBuffer appendQuoted(StringBuffer buffer, String text, boolean seperator) {
		buffer.append(quote);
		buffer.append(text);
		buffer.append(quote);
		if(seperator) {
			buffer.append(separator);
		}
		return buffer;
	}

	/**
	 * Evaluates each metric on the record in array order and quotes only NameMetric values. A
	 * separator follows every value but the last, so a name then 12 and 3 give the quoted
	 * name,12,3; an empty array adds nothing.
	 */
	private StringBuffer appendMetrics(StringBuffer buffer, ParserBasicRecordInterface pbri, JHawkMetricInterface[] jhmis) {
		for (int i = 0; i < jhmis.length; i++) {
			if(jhmis[i] instanceof NameMetric) {
				buffer = appendQuoted(buffer, jhmis[i].calculate(pbri), (i != jhmis.length - 1));
			} else {
				buffer.append(jhmis[i].calculate(pbri));
				if (i != jhmis.length - 1) buffer.append(separator);
			}
		}

		return buffer;
	}

	public void writeClassTable(ClassTableModel table) {
		// A null table writes nothing, not even a header; null records are skipped.
		if (table != null) {
			int rowCount = table.getRowCount();
			writeTwoLevelHeader(includeSummary, includeDetails);
			JHawkMetricInterface[] jhmis = filterActiveMetrics(MetricConfiguration.getClassRegistry().getOrderedListOfMetrics());
			for(int i = 0 ; i < rowCount ; i++) {
				if (table.getRecord(i) != null)
					writeLine(formatClassRecord(table.getRecord(i),jhmis, includeDetails, includeSummary));
			}
		}
	}

	public void writeMethodTable(ResultTableModel model) {
		if (model != null) {
			int rowCount;
			JHawkMetricInterface[] jhmis;
			rowCount = model.getRowCount();
			// verbose controls the Class column in both the header and each row.
			writeThreeLevelHeader(includeSummary, includeDetails, verbose);
			jhmis = filterActiveMetrics(MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics());

			for(int i = 0 ; i < rowCount ; i++) {
                // A null result writes an empty line, since formatMethodRecord returns an empty
                // string for it.
                writeLine(formatMethodRecord(model.getResultAt(i), jhmis, verbose, includeDetails, includeSummary));
			}
		}
	}

	public void writePackageTable(RecordTableModel packageTable) {
		if (packageTable != null) {
			int rowCount = packageTable.getRowCount();
			writeSystemHeaderLine(includeSummary);
			JHawkMetricInterface[] jhmis = filterActiveMetrics(MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics());
			for(int i = 0 ; i < rowCount ; i++) {
				writeLine(formatPackageRecord(packageTable.getResultAt(i), jhmis, includeSummary));
			}
		}
	}

	@Override
	public void setSeparator(String separator) {
		this.separator = separator;
	}

	public  String getSeparator() {
		return separator;
	}

	@Override
	public void configureSections(boolean system, boolean packages, boolean classes) {
		// Resets filtered first. If any flag is true it sets filtered and includeSummary, and the
		// last true flag fixes the level, so system and classes give level 3 with verbose on;
		// packages also sets includeDetails. This method never clears includeSummary,
		// includeDetails or verbose, and with all flags false, level keeps its old value unused.
		filtered = false;
		if ((system) || (packages) || (classes)) {
			filtered = true;
			if (system) level = 1;
			if (packages) {
				includeDetails = true;
				level = 2;
			}
			if (classes) {
                verbose = true;
                level = 3;
			}

            includeSummary = true;
		}
	}
}
