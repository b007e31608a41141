/*
 * Writes metric reports as linked HTML pages: a system page, then package, class or method pages
 * chosen by inherited flags, each with a banner, an optional dashboard of pie-chart images,
 * summary tables and a footer. writeText must run first to set the output directory, and
 * writeHeading to set the home page name, because every file path and Home link is built from
 * them. Each table is a string made from formatIndexed, a header row, one basicRow per record and
 * getSeparator. The alternateRow field is shared by every row builder, so shading carries on from
 * one table to the next. The fileWritten flag gives the first class or package file the caller's
 * name and later ones a name derived from the record, which is the name the row links point to.
 */
package com.dalmevel.jhawk.report.html;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.models.MetricGauge;
import com.dalmevel.jhawk.output.api.MetricWriter;
import com.dalmevel.jhawk.output.text.ReportGenerator;
import com.dalmevel.jhawk.report.PieChartRenderer;
import com.dalmevel.jhawk.table.ClassTableModel;
import com.dalmevel.jhawk.table.MetricTableModel;
import com.dalmevel.jhawk.table.RecordTableModel;
import com.dalmevel.jhawk.table.ResultTableModel;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.NameMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Implements the HTML writer on top of the inherited report generator, whose flags (showNames,
 * writeHtml, includePackages, includeSummary, includeDetails, verbose, useMetricColumns) decide
 * which pages and which context columns are produced.
 */
public class HtmlReportWriter extends ReportGenerator implements MetricWriter {
    // outputDir is the base directory for all HTML pages.
    String outputDir = "";
    // homePage is the base name of the page that the Home links point to.
    public String homePage;
    // is the alternate row of a table dark or light grey?
    boolean alternateRow = true;
    // have all the images etc. been copied to the output directory?
    boolean resourcesCopied = false;
    // has the first HTML file been written?
    boolean fileWritten = false;
    /**
     * Row openers: the light and dark ones alternate according to alternateRow, while the header
     * colour is used for header rows, which never flip the shading.
     */
    public static final String rowLightColor = "<TR bgcolor=#DDDDDD>";
    public static final String rowDarkColor = "<TR bgcolor=#CCCCCC>";
    public static final String headerColor = "<TR bgcolor=#8080FF>";
    /**
     * Levels passed to the gauge and to headerCells, columnCount and dataCells; method tables use
     * the literal 3 for the level below classes.
     */
    public static final int levelSystem = 0;
    public static final int levelPackage = 1;
    public static final int levelClass = 2;
    /**
     * Read once from the system properties; baseName and writeText use it to find and append the
     * directory separator, while formatName reads the same property itself.
     */
    public static final String fileSeparator = System.getProperties().getProperty("file.separator");
    /**
     * Indexed by a record's metric level plus one, so level -1 gives no image and levels 0, 1 and
     * 2 give the green, orange and red icons that writeBannerTitled copies into the output
     * directory.
     */
    public static final String levelImages[] = {"", "<IMG src=\"green.gif\"/>", "<IMG src=\"orange.gif\"/>", "<IMG src=\"red.gif\"/>"};
    // metric values are displayed with a different background color based on the warning/error levels
    public static final String redColor = "bgColor=#FF0000";
    /**
     * These attribute strings are returned by metricColor and placed inside a cell's opening TD
     * tag.
     */
    public static final String orangeColor = "bgColor=#FF8800";

    // Falls back to the directory part of the path when no base is given.
    @Override
    public String formatName(String base, String previous) {
        // Example with separator '/': an empty base and previous "out/report.html" give "out"; if
        // previous holds no separator, the null or empty base is returned unchanged.
        String newBase = base;
        if (base == null || base.length() == 0) {
            int index = previous.lastIndexOf(System.getProperty("file.separator"));
            if (index != -1)
                newBase = previous.substring(0, index);
        }
        return newBase;
    }

    /**
     * Adds one "..\" step per level and one more per dot in s. Example: s "a.b.c" at level 1 gives
     * three steps, while a zero or negative level adds nothing for the level part.
     */
    public static String relativePrefix(String s, int level) {
        int counter = 0;
        StringBuffer sbuff = new StringBuffer();
        if (level > 0) {
            for (counter = 0; counter < level; counter++) {
                sbuff.append("..\\");
            }
        }
        int dotPlace = s.indexOf(".");
        while (dotPlace != -1) {
            sbuff.append("..\\");
            dotPlace = s.indexOf(".", dotPlace + 1);
        }
        return sbuff.toString();
    }

    /**
     * Makes a two-cell name/value row and flips alternateRow, so consecutive pairs alternate
     * between light and dark grey.
     */
    @Override
    public String formatPair(String name, String value) {
        String tag = rowDarkColor;
        if (alternateRow)
            tag = rowLightColor;
        alternateRow = !alternateRow;
        StringBuffer sbuff = new StringBuffer();
        sbuff.append(tag);
        sbuff.append(cellPair(name, value));
        sbuff.append("</TR>");
        return sbuff.toString();
    }

    /**
     * Each of these three formatters builds a three-cell data row whose last cell lists the
     * collection's entries one per line; dataRow handles the shading.
     */
    @Override
    public String formatTable(String u, String p, Hashtable h, boolean f) {
        Object[] row = {u, p, hashtableToString(h, f)};
        return dataRow(row);
    }

    @Override
    public String formatList(String u, String p, Vector v) {
        Object[] row = {u, p, vectorToString(v)};
        return dataRow(row);
    }

    @Override
    public String formatSet(String u, String p, TreeSet t) {
        Object[] row = {u, p, treeSetToString(t)};
        return dataRow(row);
    }

    /**
     * The first empty header sits above the level icon that basicRow writes first, followed by the
     * optional System/Package/Class cells and one cell per metric, so the row has
     * columnCount(level) plus metricSet.length cells.
     */
    public String metricHeaderRow(JHawkMetricInterface[] metricSet, String headerCells) {
        StringBuffer headerRow = new StringBuffer("");
        headerRow.append(headerColor);
        headerRow.append(element("TH", ""));
        headerRow.append(headerCells);
        for (int i = 0; i < metricSet.length; i++) {
            headerRow.append(element("TH", metricSet[i].getMetricColumnDetail().getColumnHeader()));
        }
        headerRow.append("</TR>");
        return headerRow.toString();
    }

    public String systemSummary(ParserSystemRecordInterface system) {
        // Returns a table containing the total number of classes in the system.
        StringBuffer summaryTable = new StringBuffer();

        // The title spans two columns to match the name/value pairs below, and the single data row
        // comes from formatPair, so it takes part in row shading.
        summaryTable.append(formatIndexed("Summary of " + system.getName(), 2));
        summaryTable.append(formatArray(summaryHeaders, true));
        summaryTable.append(formatPair("Total Number of classes", system.getCumulativeClasses() + ""));
        summaryTable.append(getSeparator());
        return summaryTable.toString();
    }


    /**
     * rowIndexes must be a ClassTableModel because it is cast; the title spans the class column
     * count plus the level's extra columns, which equals the header width when the metric list
     * follows classColumns.
     */
    public String classesInSystemTable(ParserSystemRecordInterface system, MetricTableModel rowIndexes, JHawkMetricInterface[]
            jhmis) {
        // Returns a table of summary information for the classes in the system.
        int counter = 0;
        StringBuffer classSummaryTable = new StringBuffer();
        ClassTableModel ci = (ClassTableModel) rowIndexes;

        classSummaryTable.append(formatIndexed("Classes in System: " + system.getName() + " ",
                classColumns.length + columnCount(levelClass)));
        classSummaryTable.append(metricHeaderRow(jhmis, headerCells(levelClass)));
        int limit = ci.getRowCount();
        for (counter = 0; counter < limit; counter++) {
            // A fresh buffer is used for each row because classRow appends to the buffer it is
            // given and returns it.
            classSummaryTable.append(classRow(ci.getRecord(counter), jhmis, new StringBuffer("")).toString());
            classSummaryTable.append(lineSeparator);
        }
        classSummaryTable.append(getSeparator());

        return classSummaryTable.toString();
    }

    /**
     * Same layout as classesInSystemTable, but a line separator follows the header row and rows
     * whose record is null are left out.
     */
    public String classesInPackageTable(ParserPackageRecordInterface ppri, MetricTableModel classIndex, JHawkMetricInterface[]
            jhmis) {
        // Returns a table of summary information for the classes in a package.

        int limit = classIndex.getRowCount();
        int k;
        StringBuffer sbuff = new StringBuffer();
        ClassTableModel classes = (ClassTableModel) classIndex;

        sbuff.append(formatIndexed("Classes in Package: " + ppri.getName() + " ",
                classColumns.length + columnCount(levelClass)));
        sbuff.append(metricHeaderRow(jhmis, headerCells(levelClass)));
        sbuff.append(lineSeparator);
        for (k = 0; k < limit; k++) {
            // Skip rows without a class.
            if (classes.getRecord(k) != null) {
                sbuff.append(classRow(classes.getRecord(k),
                        jhmis, new StringBuffer("")).toString());
                sbuff.append(lineSeparator);
            }
        }
        sbuff.append(getSeparator());
        return sbuff.toString();
    }

    /**
     * A null index returns an empty string, which is how the summary-only layout of writeSystem
     * leaves this table out.
     */
    public String packagesInSystemTable(ParserSystemRecordInterface system,
                                        MetricTableModel packageIndex,
                                        JHawkMetricInterface[] jhmis) {
        // Returns a table of summary information for a system.  This table
        // consists of a row for each package in the package index.

        if (packageIndex == null)
            return "";

        int counter;
        StringBuffer sbuff = new StringBuffer();
        int limit = packageIndex.getRowCount();
        // The index is cast to RecordTableModel and read through getResultAt, unlike the class
        // tables, which read ClassTableModel records.
        RecordTableModel packages = (RecordTableModel) packageIndex;

        sbuff.append(formatIndexed("Packages in System: " + system.getName(),
                packageColumns.length + columnCount(levelPackage)));
        sbuff.append(metricHeaderRow(jhmis, headerCells(levelPackage)));
        sbuff.append(lineSeparator);
        for (counter = 0; counter < limit; counter++) {
            sbuff.append(packageRow(packages.getResultAt(counter), jhmis, new StringBuffer("")).toString());
            sbuff.append(lineSeparator);
        }
        sbuff.append(getSeparator());
        return sbuff.toString();
    }

    /**
     * fileName is handed to every methodRow: an empty name makes rows link to anchors on the
     * current page, otherwise to fileName.html. The index must be a ResultTableModel, and 3 is the
     * method level.
     */
    @Override
    public String computeClassMetrics(ParserClassRecordInterface
                                  cr, MetricTableModel methodIndex, JHawkMetricInterface[] jhmis, String fileName) {
        // Generates a table showing the methods in a class.
        // The style of the summary information is similar to Class Summary information.
        int limit = methodIndex.getRowCount();

        StringBuffer classSummaryTable = new StringBuffer();
        ResultTableModel methods = (ResultTableModel) methodIndex;

        classSummaryTable.append(formatIndexed(
                "Methods in Class : " + cr.uniqueName() + " ", methodColumns.length + columnCount(3)));

        classSummaryTable.append(metricHeaderRow(jhmis, headerCells(3)));

        classSummaryTable.append(lineSeparator);

        for (int counter = 0; counter < limit; counter++) {
            classSummaryTable.append(methodRow(methods.getResultAt(counter), jhmis, new StringBuffer(""), fileName).toString());
            classSummaryTable.append(lineSeparator);
        }
        classSummaryTable.append(getSeparator());

        return classSummaryTable.toString();
    }

    /**
     * With showNames the file name is chosen by writeClassFile, and a null record writes nothing;
     * otherwise the page is outputDir plus fileName plus .html, written by writeClassPage.
     */
    @Override
    public void writeClass(ParserClassRecordInterface cr, String fileName) throws IOException {
        log("Exporting HTML for Class " + (cr != null ? cr.getName() : null));
        PrintWriter pout = null;
        FileWriter writer = null;

        if (showNames) {
            if (cr != null)
                writeClassFile(cr, fileName);
        } else {
            prepareFile(outputDir + fileName + ".html");
            writer = new FileWriter(outputDir + fileName + ".html");
            pout = new PrintWriter(writer);
            writeClassPage(cr, pout);
            writer.close();
            pout.close();
        }
    }

    /**
     * writeHtml routes to writePackageFile, whose name depends on fileWritten; otherwise the page
     * is outputDir plus fileName plus .html.
     */
    @Override
    public void writePackage(ParserPackageRecordInterface ppri, String fileName) throws IOException {
        log("Exporting HTML for Package " + ppri.getName());
        PrintWriter pout = null;
        FileWriter writer = null;
        String newFile;

        if (writeHtml)
            writePackageFile(ppri, fileName);
        else {
            newFile = outputDir + fileName + ".html";
            prepareFile(newFile);
            writer = new FileWriter(newFile);
            pout = new PrintWriter(writer);
            writePackagePage(ppri, pout, fileName);
            writer.close();
            pout.close();
        }
    }


    /**
     * The system page always goes to outputDir plus fileName plus .html. Setting fileWritten
     * before anything else makes every class or package file written afterwards take its
     * record-derived name.
     */
    @Override
    public void writeSystem(ParserSystemRecordInterface system, String fileName)
            throws IOException {
        log("Exporting HTML for System " + system.getName());
        String title = "";
        PrintWriter pout = null;
        FileWriter writer = null;
        String newFile;
        ClassTableModel classes;
        RecordTableModel packages;
        ResultTableModel methods;
        Vector cls;
        ParserClassRecordInterface cr;
        int k;

        newFile = outputDir + fileName + ".html";
        prepareFile(newFile);
        writer = new FileWriter(newFile);
        pout = new PrintWriter(writer);
        fileWritten = true;

        // Exactly one layout is written. writeHtml gives the package table; showNames without
        // writeHtml gives the class table; includePackages without either gives the method table;
        // and none of the three gives the summary alone in the block after this chain.
        if (writer != null) try {
            title = system.getName();
            // Method layout: every method in the system, each row linking to its owning class's
            // unique name plus .html. Those class pages are written afterwards under the same
            // names, because writeClass without showNames uses the name it is given.
            if ((!writeHtml) && (!showNames) && includePackages) {
                writeHead("Methods in System: " + title, pout);
                writeBannerTitled(pout, "System", title);
                writeSystemDashboard(system, pout);
                methods = buildMethodResults(system.getAllMethods(), minLines, exportEnabled);
                int limit = methods.getRowCount();
                writeLine(formatIndexed(title, methodColumns.length + columnCount(3)), pout);
                // filterMetrics is applied per table, so when useMetricColumns is set the columns
                // follow methodColumns and the title span computed above matches them.
                JHawkMetricInterface[] jhmis = filterMetrics(MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics(), methodColumns);
                writeLine(metricHeaderRow(jhmis, headerCells(3)), pout);
                for (int counter = 0; counter < limit; counter++) {
                    ParserMethodRecordInterface pmri = methods.getResultAt(counter);
                    writeLine(methodRow(pmri, jhmis, new StringBuffer(""),
                            pmri.getOwningClass().uniqueName()).toString(), pout);
                }
                writeLine(getSeparator(), pout);
                writeFooter(pout);
                // Write a separate page for each class, as the method rows link to these pages
                String[] classnames = system.getAllUniqueClassNames().toArray(new String[0]);
                for (int j = 0; j < classnames.length; j++) {
                    ParserClassRecordInterface pcr = system.getUniqueClassNamed(classnames[j]);
                    writeClass(pcr, classnames[j]);
                }
            } else if (showNames && !writeHtml) {
                // Class layout: rows link to package.class page names, and writeClass then writes
                // each class through writeClassFile, which uses exactly those names because
                // fileWritten is already set.
                writeHeader(pout, title, "System", "Classes in System: ");
                writeSystemDashboard(system, pout);
                classes = buildClassResults(system.allClasses(),
                        (int) system.getCumulativeClasses(), maxDepth, includeRecords);
                JHawkMetricInterface[] jhmis = filterMetrics(MetricConfiguration.getClassRegistry().getOrderedListOfMetrics(), classColumns);
                writeLine(systemSummary(system), pout);
                writeLine(classesInSystemTable(system, classes, jhmis), pout);
                writeFooter(pout);
                cls = system.allClasses();
                k = cls.size();
                for (int counter = 0; counter < k; counter++) {
                    cr = (ParserClassRecordInterface) cls.get(counter);
                    // fileName matters to writeClassFile only for the first file, and here
                    // fileWritten is already true, so each page is named from its record.
                    writeClass(cr, fileName);
                }
            } else if (writeHtml) {
                // Package layout: rows link to each package name plus .html, the name
                // writePackageFile picks once fileWritten is set, and each package page may go on
                // to write class pages.
                packages = buildPackageResults(system.allPackages(), maxLines, true);
                writeHeader(pout, title, "System", "Packages in System: ");
                writeSystemDashboard(system, pout);
                writeLine(summaryTable(system,
                        MetricConfiguration.getSystemRegistry().getOrderedListOfMetrics(),
                        new StringBuffer(), 3).toString(), pout);
                writeLine(packagesInSystemTable(system,
                        packages, filterMetrics(MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics(), packageColumns)).toString(), pout);
                writeFooter(pout);
                cls = system.allPackages();
                k = cls.size();
                for (int counter = 0; counter < k; counter++) {
                    writePackage((ParserPackageRecordInterface)
                            cls.get(counter), fileName);
                }
            }
            // Summary-only layout: the null index makes packagesInSystemTable return nothing, so
            // the page holds the dashboard and the system summary.
            if (!writeHtml && !includePackages && !showNames) {
                writeHeader(pout, title, "System", "Packages in System: ");
                writeSystemDashboard(system, pout);
                writeLine(summaryTable(system,
                        MetricConfiguration.getSystemRegistry().getOrderedListOfMetrics(),
                        new StringBuffer(), 3).toString(), pout);
                writeLine(packagesInSystemTable(system,
                        null, filterMetrics(MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics(), packageColumns)).toString(), pout);
                writeFooter(pout);
            }
            writer.close();
            pout.close();
        } finally {
            pout.close();
        }
    }

    /**
     * Doctype, a HEAD titled msg plus title, then the banner, which copies the images the first
     * time it runs.
     */
    private void writeHeader(PrintWriter pout, String title, String detail, String msg) {
        writeDoctype(pout);
        writeHead(msg + title, pout);
        writeBannerTitled(pout, detail, title);
    }

    public static String hashtableToString(Hashtable imp, boolean f) {
        // Returns the keys of the table, each optionally followed by its value,
        // separated by line breaks.
        if (imp == null)
            return "";
        Enumeration ie = imp.keys();
        Object o;
        StringBuffer ib = new StringBuffer();

        // Keys come in the Hashtable's enumeration order, not sorted. Example: with f set, {"a"=1}
        // gives "a  (1)<BR>".
        while (ie.hasMoreElements()) {
            o = ie.nextElement();
            ib.append(o);
            if (f) {
                ib.append("  (");
                ib.append(imp.get(o));
                ib.append(")");
            }
            ib.append("<BR>");
        }

        // An empty table yields " - " so the cell is never blank; a null table gives an empty
        // cell.
        if (imp.size() == 0) {
            ib.append(" - ");
        }
        return ib.toString();
    }

    /**
     * Used by formatPair to build its two cells.
     */
    public static String cellPair(String title, String detail) {
        StringBuffer sbuff = new StringBuffer();
        sbuff.append(cell(title));
        sbuff.append(cell(detail));
        return sbuff.toString();
    }

    public static String cell(String title) {
        return "<TD>" + title + "</TD>";
    }

    /**
     * Closes the table that formatIndexed opened; every table builder here ends with it.
     */
    @Override
    public String getSeparator() {
        StringBuffer sb = new StringBuffer();
        sb.append("</LEFT></TABLE></TBODY>");
        return sb.toString();
    }

    /**
     * Each element is cast to String, so all must be Strings. Header rows use TH and the header
     * colour and leave alternateRow alone; data rows take the current shade and flip it. Example:
     * a three-element data row yields two TD cells.
     */
    @Override
    public String formatArray(Object[] row, boolean isHeader) {
        StringBuffer stringRow = new StringBuffer("");
        String tag = "TD";
        int limit = row.length - 1;
        String color = rowDarkColor;
        if (alternateRow)
            color = rowLightColor;
        if (isHeader) {
            // A header row shows every column; a data row leaves out the last one.
            tag = "TH";
            color = headerColor;
            limit += 1;
        } else
            alternateRow = !alternateRow;
        stringRow.append(color);
        for (int counter = 0; counter < limit; counter++) {
            stringRow.append(element(tag, (String) row[counter]));
        }
        stringRow.append("</TR>");

        return stringRow.toString();
    }

    /**
     * Unlike formatArray, this writes every element as a TD, then flips the shading after the row
     * is built.
     */
    public String dataRow(Object[] row) {
        StringBuffer stringRow = new StringBuffer("");
        String color = rowDarkColor;
        if (alternateRow)
            color = rowLightColor;
        stringRow.append(color);
        for (int counter = 0; counter < row.length; counter++) {
            stringRow.append(element("TD", (String) row[counter]));
        }
        stringRow.append("</TR>");
        alternateRow = !alternateRow;
        return stringRow.toString();
    }

    public static String vectorToString(Vector imp) {
        // Returns the elements of the vector separated by line breaks.
        if (imp == null)
            return "";
        Enumeration ie = imp.elements();
        Object o;
        StringBuffer ib = new StringBuffer();

        // Elements appear in the vector's index order.
        while (ie.hasMoreElements()) {
            o = ie.nextElement();
            ib.append(o);
            ib.append("<BR>");
        }

        if (imp.size() == 0) {
            ib.append(" - ");
        }
        return ib.toString();
    }

    public static String treeSetToString(TreeSet imp) {
        // Returns the elements of the set separated by line breaks.
        if (imp == null)
            return "";
        Object o;
        StringBuffer ib = new StringBuffer();

        // TreeSet iteration is in sorted order, so the lines come out sorted.
        Iterator ie = imp.iterator();
        while (ie.hasNext()) {
            o = ie.next();
            ib.append(o);
            ib.append("<BR>");
        }

        if (imp.size() == 0) {
            ib.append(" - ");
        }
        return ib.toString();
    }

    /**
     * The dash fills a third cell so the row lines up with the three-cell rows of formatTable,
     * formatList and formatSet.
     */
    @Override
    public String formatKeyValue(String title, String detail) {
        Object[] row = {title, detail, "-"};
        return dataRow(row);
    }

    /**
     * Returns the value stored by writeHeading; it is null until that runs.
     */
    public String getHomePage() {
        return homePage;
    }

    /**
     * This returns the text after the last fileSeparator, or the whole path when there is none.
     * writeText always ends outputDir with the separator, so for outputDir this is empty
     * and the footer's Home link stays relative.
     */
    public static String baseName(String path) {
        // Steps forward from separator to separator until none is left. Example with '/':
        // "a/b/page" gives "page".
        int index = path.indexOf(fileSeparator);
        int referenceIndex = 0;
        while (index != -1) {
            referenceIndex = index + 1;
            index = path.indexOf(fileSeparator, referenceIndex);
        }
        return path.substring(referenceIndex, path.length());
    }

    /**
     * Must run before any page is written, since outputDir prefixes every page, chart and copied
     * image. Example with '/': "out" becomes "out/", and the directory is created together with
     * any missing parents.
     */
    @Override
    public void writeText(String name) {
        if (!name.endsWith(fileSeparator))
            name = name + fileSeparator;
        File fh = new File(name);

        if (!fh.exists())
            fh.mkdirs();
        outputDir = name;
    }

    /**
     * Stores the base name used by the Home links in the banner and footer; if pages are written
     * before this, the links read "null.html".
     */
    @Override
    public void writeHeading(String fileName) {
        homePage = fileName;
    }

    /**
     * Ends a page with a coloured bar holding a Top link to the TOP anchor the banner writes and a
     * Home link, then closes BODY and HTML, so it must be the last thing written to pout.
     */
    public void writeFooter(PrintWriter pout) {
        //  Generate BACKTOTOP line and Home Page Link TABLE
        writeLine(
                "<BR><BR><TABLE cellSpacing=3 cellPadding=0 width=\"100%\" border=0>", pout);
        writeLine("<TBODY><TR><TD align=left width=\"20%\" colSpan=3></TD></TR>", pout);
        writeLine("<TR bgColor=#336699>", pout);
        writeLine("<TD align=middle width=\"10%\" height=30><A href=\"#TOP\"><FONT color=#ffffff><B>Top of this page</B></FONT></TD>", pout);
        writeLine("<TD align=\"center\" width=\"15%\" height=30><A href=\"http://www.metrics-vendor.example/product.htm\"><FONT color=#ffffff><B>Data Generated by JHawk - The Java Metrics tool</B></A></TD>", pout);
        writeLine(
                "<TD align=middle width=\"10%\" height=30><A href=\"" + baseName(outputDir) +
                        getHomePage() + ".html\"><FONT color=#ffffff><B>Home</B> </FONT></TD>", pout);
        writeLine("</TR></TBODY></TABLE>", pout);
        writeLine("</BODY></HTML>", pout);
    }

    /**
     * Opens the HTML element that writeFooter closes.
     */
    public void writeDoctype(PrintWriter pout) {
        writeLine("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\"><HTML>", pout);
    }

    /**
     * Banner with empty statements, so the title reads "Analysis of  : ".
     */
    public void writeBanner(PrintWriter pout) {
        writeBannerTitled(pout, "", "");
    }

    public void writeBannerTitled(PrintWriter pout, String statement1, String statement2) {
        // Images are copied only once per writer, before the first banner, because the banner and
        // every metric row reference them by a relative src. setIncludeFooter(false) forces
        // another copy.
        if (!resourcesCopied) {
            copyResource("jhawk170by60.png");
            copyResource("red.gif");
            copyResource("green.gif");
            copyResource("orange.gif");
            resourcesCopied = true;
        }
        // Writes the logo, the analysis title, a Home link to homePage.html, then the TOP anchor
        // that the footer's Top link jumps to.
        writeLine("<FONT face=\"Verdana\"><H1><TABLE border=0 cellPadding=2 cellSpacing=1 width=\"100%\"><TBODY><TR valign=\"top\">", pout);
        writeLine("<TD><IMG src=\"jhawk170by60.png\" width=\"170\" height=\"60\"></TD><TD wrap=1><FONT face=\"Verdana\" size=4>" +
                "Analysis of " + statement1 + " : " + statement2 + "</FONT></TD>", pout);
        writeLine("<TD align=\"center\" width=\"15%\" height=60><A href=\"" + homePage +
                ".html\"><FONT face=\"Verdana\" size=4>Home</FONT></A></TD>", pout);
        writeLine("</H1></TR></TBODY></TABLE>", pout);
        writeLine("<a name=\"TOP\"></a>", pout);
    }

    /**
     * The first file this writer produces takes fileName; once fileWritten is set, the name is
     * fileSafeName of outputDir plus package.class.html, the same target classRow links to.
     */
    public void writeClassFile(ParserClassRecordInterface cr, String fileName) throws IOException {
        PrintWriter pout = null;
        FileWriter writer = null;
        String newFile = "";
        if (fileWritten) {
            newFile = fileSafeName(outputDir + cr.getOwningPackage().getName() + "." + cr.getName() + ".html");
        } else {
            newFile = outputDir + fileName + ".html";
            fileWritten = true;
        }
        writer = new FileWriter(newFile);
        pout = new PrintWriter(writer);
        writeClassPage(cr, pout);
        writer.close();
        pout.close();
    }

    /**
     * Lets the caller preset fileWritten: true gives the next class or package file its
     * record-derived name, and false gives it the caller's name.
     */
    @Override
    public void setIncludeHeader(boolean set) {
        fileWritten = set;
    }

    /**
     * Writes an anchor named after fileName, the method's feature table, then a link back to nav.
     * writeClassPage passes the short unique name, so the anchor equals the target methodRow
     * builds; sanitizeName only turns commas and spaces into underscores, so applying it twice, as
     * methodRow does, gives the same text.
     */
    public StringBuffer methodAnchorRow(ParserMethodRecordInterface mr,
                                        String fileName,
                                        JHawkMetricInterface[] jhmis,
                                        String nav, StringBuffer b) {
        b.append("<A name=" + sanitizeName(fileName) + "><BR>");
        StringBuffer x = featureTable(mr, jhmis, b,
                "Analysis of Method : " + mr.shortUniqueName() + "  in Class : " +
                        mr.getOwningClass().uniqueName(),
                3);
        x.append("<BR><A href=\"" + nav + "\"><FONT size=3>Top of this page</FONT></A>");
        return x;
    }

    /**
     * A feature table titled "Summary of" plus the record's name; extraColumns is the span of that
     * title cell.
     */
    public StringBuffer summaryTable(
            ParserBasicRecordInterface pcr,
            JHawkMetricInterface[] jhmis,
            StringBuffer summaryTable,
            int extraColumns) {
        return featureTable(pcr, jhmis, summaryTable, "Summary of " + pcr.getName(), extraColumns);
    }

    /**
     * Each metric renders its own cells through getHTMLFeatureRow, and this method adds only the
     * row tags and shading, flipping alternateRow once per metric.
     */
    public StringBuffer featureTable(ParserBasicRecordInterface pcr,
                                     JHawkMetricInterface[] jhmis,
                                     StringBuffer sb,
                                     String tableTitle, int extraColumns) {
        sb.append(formatIndexed(tableTitle, extraColumns));
        sb.append(formatArray(detailHeaders, true));
        String tag = rowDarkColor;
        for (int counter = 0; counter < jhmis.length; counter++) {
            tag = rowDarkColor;
            if (alternateRow)
                tag = rowLightColor;
            alternateRow = !alternateRow;
            sb.append(tag);
            sb.append(jhmis[counter].getHTMLFeatureRow(pcr));
            sb.append("</TR>");
        }
        sb.append(getSeparator());

        return sb;
    }


    /**
     * Shared by the package, class and method rows: the icon cell, the level's context cells, then
     * one cell per metric. Only a NameMetric cell carries the link, and only when active; aref
     * opens the anchor and this method closes it inside the cell.
     */
    public StringBuffer basicRow(ParserBasicRecordInterface pbr,
                                 JHawkMetricInterface[] jhmis,
                                 String aref,
                                 StringBuffer row,
                                 boolean active, String cells) {
        String tag = rowDarkColor;
        if (alternateRow)
            tag = rowLightColor;
        alternateRow = !alternateRow;
        row.append(tag);
        // getMetricLevel must lie between -1 and 2 to index levelImages. Example: level 1 gives
        // index 2, the orange icon.
        row.append("<TD>" + levelImages[pbr.getMetricLevel() + 1] + "</TD>");
        row.append(cells);
        String metricValue, spColor;
        String imageType = "";
        String warningColor = "";
        for (int counter = 0; counter < jhmis.length; counter++) {

            metricValue = jhmis[counter].calculate(pbr);
            // The colour is computed for every metric, so each value must parse as a number
            // whenever its column has both thresholds set, even for NameMetric cells that never
            // use the colour.
            spColor = metricColor(metricValue, jhmis[counter].getMetricColumnDetail());
            if (jhmis[counter] instanceof NameMetric) {
                if (active)
                    row.append("<TD>" + aref + metricValue + "</A></TD>");
                else
                    row.append("<TD>" + metricValue + "</TD>");
            } else {
                // Alignment codes: 0 and any unknown code leave the default alignment, 1 centres
                // the cell and 2 right-aligns it.
                switch (jhmis[counter].getMetricColumnDetail().getAlignment()) {
                    case 0:
                        row.append("<TD " + spColor + ">" + metricValue + "</TD>");
                        break;
                    case 1:
                        row.append("<TD " + spColor + " align=\"center\">" + metricValue + "</TD>");
                        break;
                    case 2:
                        row.append("<TD " + spColor + " align=\"right\">" + metricValue + "</TD>");
                        break;
                    default:
                        row.append("<TD " + spColor + ">" + metricValue + "</TD>");
                }

            }
        }
        row.append("</TR>");
        return row;
    }

    private String metricColor(String value, MetricColumnDetailInterface colDetail) {
        // no coloring unless both thresholds are set
        double t1 = colDetail.getWarningLevel();
        double t2 = colDetail.getDangerLevel();
        if (t1 == 0 || t2 == 0)
            return "";
        double dval = Double.parseDouble(value);

        // comparisonType 1 means higher is worse; any other type means lower is worse. Example
        // with warning 10 and danger 20 under type 1: 25 is red, 15 orange and 10 plain, since the
        // comparisons are strict.
        if (colDetail.getComparisonType() == 1) {
            if (dval > t2)
                return redColor;
            else if (dval > t1)
                return orangeColor;
        } else {
            if (dval < t2)
                return redColor;
            else if (dval < t1)
                return orangeColor;
        }
        return "";
    }

    /**
     * Package names link to name.html only with writeHtml, the layout in which those pages are
     * written; at this level the context cells can only add System.
     */
    public StringBuffer packageRow(ParserPackageRecordInterface ppri, JHawkMetricInterface[] jhmis, StringBuffer row) {
        String aref = "";
        String x = dataCells(levelPackage, ppri.getOwningSystem().getName(), "", "");
        if (writeHtml)
            aref = "<A href=\"" + ppri.getName() + ".html\">";
        return basicRow(ppri, jhmis, aref, row, writeHtml, x);
    }

    /**
     * Links only when showNames is set, pointing to the same fileSafeName(package.class.html) that
     * writeClassFile produces once fileWritten is set.
     */
    public StringBuffer classRow(ParserClassRecordInterface cr, JHawkMetricInterface[] jhmis, StringBuffer row) {

        String aref = "";
        String x = dataCells(levelClass, cr.getOwningSystem().getName(), cr.getOwningPackage().getName(), "");
        if (showNames)
            aref = "<A href=\"" + fileSafeName(cr.getOwningPackage().getName() + "." + cr.getName() + ".html") + "\">";
        return basicRow(cr, jhmis, aref, row, showNames, x);
    }

    /**
     * A null record gives an empty buffer. The link target is "#name" when newFile is empty and
     * "newFile.html#name" otherwise, where name is the sanitized short unique name; links appear
     * only with includePackages, the setting under which those anchors and pages are written.
     */
    public StringBuffer methodRow(ParserMethodRecordInterface mr, JHawkMetricInterface[] jhmis, StringBuffer row, String newFile) {
        if (mr != null) {
            String aref = "";
            String x = dataCells(3, mr.getOwningSystem().getName(),
                    mr.getOwningClass().getOwningPackage().getName(), mr.getOwningClass().getName());
            String className = sanitizeName(mr.shortUniqueName());
            if (newFile.equals(""))
                className = "#" + className;
            else
                className = newFile + ".html#" + className;
            if (includePackages)
                aref = "<A href=\"" + sanitizeName(className) + "\">";
            return basicRow(mr, jhmis, aref, row, includePackages, x);
        } else {
            return new StringBuffer("");
        }
    }

    /**
     * Per-class page: a dashboard of method charts, the class summary, a method table linking to
     * anchors on the same page, the per-method feature tables when includePackages is set, then
     * the footer.
     */
    public void writeClassPage(ParserClassRecordInterface cr, PrintWriter pout) {
        ResultTableModel ci = buildMethodResults(cr.getMethods(), minLines, exportEnabled);
        writeDoctype(pout);
        writeHead("Analysis of " + cr.getName(), pout);
        writeLine("<A name=\"TOP\"/A><BR>", pout);
        writeBannerTitled(pout, "Class", cr.uniqueName() + " (Includes summary list of methods in class)");
        writeClassDashboard(cr, pout);
        writeLine(summaryTable(cr, filterMetrics(MetricConfiguration.getClassRegistry().getOrderedListOfMetrics(),
                classColumns), new StringBuffer(""), 3).toString(), pout);

        JHawkMetricInterface[] jhmis = filterMetrics(MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics(),
                methodColumns);
        writeHead("Summary of methods in " + cr.uniqueName(), pout);
        // An empty file name makes each method row link to an anchor on this same page. Those
        // anchors are written by methodAnchorRow below only when includePackages is set.
        writeLine(computeClassMetrics(cr, ci, jhmis, ""), pout);
        if (includePackages) {
            StringBuffer methLinks = new StringBuffer("");
            int limit = ci.getRowCount();
            for (int k = 0; k < limit; k++) {
                ParserMethodRecordInterface mr = ci.getResultAt(k);
                if (mr != null)
                    methLinks = methodAnchorRow(mr, mr.shortUniqueName(), jhmis, "#TOP", methLinks);
            }
            writeLine(methLinks.toString(), pout);
        }
        writeFooter(pout);
    }

    /**
     * The class table appears unless method mode (includePackages without showNames) is on. With
     * showNames, each listed class then gets its own page through writeClass; in method mode the
     * method table links to pages named by each owning class's unique name, which are then written
     * under that name.
     */
    public void writePackagePage(ParserPackageRecordInterface ppri, PrintWriter pout, String fileName)
            throws IOException {
        // Writes the HTML page for a package.
        String aTag = "(Includes Summary of classes in package)";
        ClassTableModel ci = buildClassResults(ppri.getAllClasses(),
                ppri.getClasses().size(), maxDepth, includeRecords);
        writeDoctype(pout);
        writeHead("Analysis of Package: " + ppri.getName(), pout);
        if (includePackages) aTag = "(Includes Summary of methods in package)";
        writeBannerTitled(pout, "Package", ppri.getName() + aTag);
        writePackageDashboard(ppri, pout);
        writeLine(summaryTable(ppri, filterMetrics(MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics(),
                packageColumns), new StringBuffer(), 3).toString(), pout);
        if (!includePackages || showNames) {
            JHawkMetricInterface[] jhmis = filterMetrics(MetricConfiguration.getClassRegistry().getOrderedListOfMetrics(),
                    classColumns);
            writeHead("Summary of classes in " + ppri.getName(), pout);
            writeLine(classesInPackageTable(ppri, ci,
                    jhmis), pout);
            writeFooter(pout);
        }
        if (showNames) {
            int limit = ci.getRowCount();
            for (int k = 0; k < limit; k++) {

                writeClass(ci.getRecord(k), fileName);
            }
        } else if (includePackages) {
            writeHead("Summary of methods in " + ppri.getName(), pout);
            writeLine(formatIndexed(ppri.getName(),
                    methodColumns.length + columnCount(3)), pout);
            JHawkMetricInterface[] jhmis = filterMetrics(MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics(),
                    methodColumns);
            writeLine(metricHeaderRow(jhmis, headerCells(3)), pout);
            ResultTableModel methods = buildMethodResults(ppri.getAllMethods(), minLines, exportEnabled);
            int limit = methods.getRowCount();
            StringBuffer methLinks = new StringBuffer("");
            for (int k = 0; k < limit; k++) {
                ParserMethodRecordInterface mr = methods.getResultAt(k);
                // methodRow appends to methLinks and returns it, so all rows collect in one buffer
                // that is written once.
                methLinks = methodRow(mr, jhmis, methLinks, mr.getOwningClass().uniqueName());
            }
            writeLine(methLinks.toString(), pout);
            writeLine(getSeparator(), pout);
            writeFooter(pout);
            // Write a separate page for each class, as the method rows link to these pages
            String[] classnames = ppri.allClassNames();
            for (int j = 0; j < classnames.length; j++) {
                ParserClassRecordInterface pcr = ppri.getClassNamed(classnames[j]);
                writeClass(pcr, pcr.uniqueName());
            }
        }
    }

    /**
     * When useMetricColumns is set, the result has one slot per config entry and follows the
     * config's order, not the order of the metric list. Metrics are paired with entries by key.
     * Otherwise the list is returned unchanged.
     */
    private JHawkMetricInterface[] filterMetrics(JHawkMetricInterface[] jhlhi, MetricColumnDetailInterface[] config) {

        // Example: config keys [B, A] with metrics [A, B, C] give [B, A]; a config key that
        // matches no metric leaves its slot null.
        if (useMetricColumns) {
            JHawkMetricInterface[] jots = new JHawkMetricInterface[config.length];
            int i = 0;
            for (MetricColumnDetailInterface detail : config) {
                for (JHawkMetricInterface jhl : jhlhi) {
                    if ((detail.getKey()).equals(jhl.getMetricColumnDetail().getKey())) {
                        jots[i++] = jhl;
                    }
                }
            }
            return jots;
        } else
            return jhlhi;
    }

    /**
     * Same naming rule as writeClassFile: the first file takes fileName, later ones the package
     * name plus .html without fileSafeName, which is the target packageRow links to.
     */
    public void writePackageFile(ParserPackageRecordInterface ppri, String fileName) throws IOException {
        PrintWriter pout = null;
        FileWriter writer = null;

        if (fileWritten)
            writer = new FileWriter(outputDir + ppri.getName() + ".html");
        else {
            writer = new FileWriter(outputDir + fileName + ".html");
            fileWritten = true;
        }
        pout = new PrintWriter(writer);
        writePackagePage(ppri, pout, fileName);
        writer.close();
        pout.close();
    }

    /**
     * Emits a HEAD holding a TITLE; writeClassPage and writePackagePage call it again partway
     * through the page before their second table.
     */
    public void writeHead(String title, PrintWriter pout) {
        writeLine("<HEAD>", pout);
        writeLine(element("TITLE", title), pout);
        writeLine("</HEAD>", pout);
    }

    /**
     * Copies a bundled resource into the output directory.
     */
    public void copyResource(String str) {
        int byte_read = 0;
        java.io.InputStream image = null;
        java.io.FileOutputStream fos = null;
        try {
            // getResourceAsStream resolves str relative to this class's package on the class path,
            // and the copy is written under the same name in outputDir.
            image = new java.io.BufferedInputStream
                    (this.getClass().getResourceAsStream(str));
            File file = new File(outputDir + str);
            fos = new java.io.FileOutputStream(file);

            byte[] buf = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((byte_read = image.read(buf)) > 0)
                fos.write(buf, 0, byte_read);
            image.close();
            fos.close();
        } catch (java.io.FileNotFoundException e) {
            // A FileNotFoundException is printed to standard output, other I/O errors are dropped,
            // and the finally block closes whatever was opened.
            System.out.println(e);
        } catch (java.io.IOException e) {
            // ignored
        } finally {
            try {
                if (image != null)
                    image.close();
            } catch (java.io.IOException e) {
                // ignored
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (java.io.IOException e) {
                // ignored
            }
        }
    }

    /**
     * Builds up to four charts per table row from the package, class and method column details
     * marked for the system dashboard, in that order. imagesDone carries over between the three
     * loops, so one row can mix kinds: three package charts and two class charts give one full row
     * of four and a second row with one chart.
     */
    public void writeSystemDashboard(ParserSystemRecordInterface psri, PrintWriter pout) {
        int imagesDone = 0;
        int[] data;
        String caption = "(All Packages in system)";
        StringBuffer results = new StringBuffer("");
        String imagerow = "";
        String captionrow = "";
        String systemname = sanitizeName(psri.getName());
        String file = "";
        for (MetricColumnDetailInterface detail : MetricConfiguration.getPackageColumnDetails()) {
            if (detail.isDashboard() && detail.isDashboardSystem()) {
                data = MetricGauge.gauge(psri, levelSystem, levelPackage, detail.getKey());
                file = systemname + "SYSPACK" + detail.getCode() + ".png";
                // Each chart is written as a PNG in outputDir, named from the sanitized system
                // name, a kind tag and the column code, and the page refers to it by that bare
                // name.
                PieChartRenderer.writeChartPng(outputDir + file, data, caption);
                imagerow = imageCell(imagerow, file, imagesDone);
                captionrow = labelCell(captionrow, detail.getDescription(), imagesDone);
                ++imagesDone;
                // After the fourth cell, imageCell and labelCell have closed both row strings, so
                // they are flushed into results and restarted.
                if (imagesDone == 4) {
                    results.append(imagerow);
                    results.append(captionrow);
                    imagerow = "";
                    captionrow = "";
                    imagesDone = 0;
                    continue;
                }
            }
        }
        caption = "(All Classes in system)";
        for (MetricColumnDetailInterface detail : MetricConfiguration.getClassColumnDetails()) {
            if (detail.isDashboard() && detail.isDashboardSystem()) {
                data = MetricGauge.gauge(psri, levelSystem, levelClass, detail.getKey());
                file = systemname + "SYSCLASS" + detail.getCode() + ".png";
                PieChartRenderer.writeChartPng(outputDir + file, data, caption);
                imagerow = imageCell(imagerow, file, imagesDone);
                captionrow = labelCell(captionrow, detail.getDescription(), imagesDone);
                ++imagesDone;
                if (imagesDone == 4) {
                    results.append(imagerow);
                    results.append(captionrow);
                    imagerow = "";
                    captionrow = "";
                    imagesDone = 0;
                    continue;
                }
            }
        }
        caption = "(All Methods in system)";
        for (MetricColumnDetailInterface detail : MetricConfiguration.getMethodColumnDetails()) {
            if (detail.isDashboard() && detail.isDashboardSystem()) {
                data = MetricGauge.gauge(psri, levelSystem, 3, detail.getKey());
                file = systemname + "SYSMETH" + detail.getCode() + ".png";
                PieChartRenderer.writeChartPng(outputDir + file, data, caption);
                imagerow = imageCell(imagerow, file, imagesDone);
                captionrow = labelCell(captionrow, detail.getDescription(), imagesDone);
                ++imagesDone;
                if (imagesDone == 4) {
                    results.append(imagerow);
                    results.append(captionrow);
                    imagerow = "";
                    captionrow = "";
                    imagesDone = 0;
                    continue;
                }
            }
        }
        // Flushes a partly filled last row.
        if (imagerow.length() > 0) {
            results.append(imagerow);
            results.append(captionrow);
        }
        writeDashboardTable(results, pout, "Dashboard for System : " + psri.getName());
    }

    /**
     * Package dashboard: class charts, then method charts, both from details marked for packages,
     * with the same four-per-row packing and file naming pattern as the system dashboard.
     */
    public void writePackageDashboard(ParserPackageRecordInterface ppri, PrintWriter pout) {
        int imagesDone = 0;
        int[] data;
        String caption = "(All Classes in package)";
        StringBuffer results = new StringBuffer("");
        String imagerow = "";
        String captionrow = "";
        String packagename = sanitizeName(ppri.getName());
        String file = "";

        for (MetricColumnDetailInterface detail : MetricConfiguration.getClassColumnDetails()) {
            if (detail.isDashboard() && detail.isDashboardPackage()) {
                data = MetricGauge.gauge(ppri, levelPackage, levelClass, detail.getKey());
                file = packagename + "PACKCLASS" + detail.getCode() + ".png";
                PieChartRenderer.writeChartPng(outputDir + file, data, caption);
                imagerow = imageCell(imagerow, file, imagesDone);
                captionrow = labelCell(captionrow, detail.getDescription(), imagesDone);
                ++imagesDone;
                if (imagesDone == 4) {
                    results.append(imagerow);
                    results.append(captionrow);
                    imagerow = "";
                    captionrow = "";
                    imagesDone = 0;
                    continue;
                }
            }
        }
        caption = "(All Methods in package)";
        for (MetricColumnDetailInterface detail : MetricConfiguration.getMethodColumnDetails()) {
            if (detail.isDashboard() && detail.isDashboardPackage()) {
                data = MetricGauge.gauge(ppri, levelPackage, 3, detail.getKey());
                file = packagename + "PACKMETH" + detail.getCode() + ".png";
                PieChartRenderer.writeChartPng(outputDir + file, data, caption);
                imagerow = imageCell(imagerow, file, imagesDone);
                captionrow = labelCell(captionrow, detail.getDescription(), imagesDone);
                ++imagesDone;
                if (imagesDone == 4) {
                    results.append(imagerow);
                    results.append(captionrow);
                    imagerow = "";
                    captionrow = "";
                    imagesDone = 0;
                    continue;
                }
            }
        }
        if (imagerow.length() > 0) {
            results.append(imagerow);
            results.append(captionrow);
        }
        writeDashboardTable(results, pout, "Dashboard for Package : " + ppri.getName());
    }

    /**
     * Class dashboard: method charts only; the class name goes through sanitizeName and
     * fileSafeName before it names the chart files.
     */
    public void writeClassDashboard(ParserClassRecordInterface pcri, PrintWriter pout) {
        int imagesDone = 0;
        int[] data;
        String caption = "(All Methods in class)";
        StringBuffer results = new StringBuffer("");
        String imagerow = "";
        String captionrow = "";
        String classname = fileSafeName(sanitizeName(pcri.uniqueName()));
        String file = "";

        for (MetricColumnDetailInterface detail : MetricConfiguration.getMethodColumnDetails()) {
            if (detail.isDashboard() && detail.isDashboardClass()) {
                data = MetricGauge.gauge(pcri, levelClass, 3, detail.getKey());
                file = classname + "CLASSMETH" + detail.getCode() + ".png";
                PieChartRenderer.writeChartPng(outputDir + file, data, caption);
                imagerow = imageCell(imagerow, file, imagesDone);
                captionrow = labelCell(captionrow, detail.getDescription(), imagesDone);
                ++imagesDone;
                if (imagesDone == 4) {
                    results.append(imagerow);
                    results.append(captionrow);
                    imagerow = "";
                    captionrow = "";
                    imagesDone = 0;
                    continue;
                }
            }
        }
        if (imagerow.length() > 0) {
            results.append(imagerow);
            results.append(captionrow);
        }
        writeDashboardTable(results, pout, "Dashboard for Class : " + pcri.uniqueName());
    }

    /**
     * imagesDone is the cell's position in the row: 0 starts a new row string and 3 closes it, so
     * callers pass values from 0 to 3.
     */
    public String imageCell(String imagerow, String filename, int imagesDone) {
        if (imagesDone == 0) {
            imagerow = "<TR align=\"center\">";
        }
        imagerow = imagerow + "<TD width=\"25%\" wrap=1 ><IMG src=\"" + filename + "\" " +
                "width=180 height=250></TD>";
        if (imagesDone == 3) {
            imagerow = imagerow + "</TR>";
        }
        return imagerow;
    }


    /**
     * Caption counterpart of imageCell; the same position rules keep each caption under its chart.
     */
    public String labelCell(String captionrow, String label, int imagesDone) {
        if (imagesDone == 0) {
            captionrow = "<TR align=\"center\" valign=\"top\">";
        }
        captionrow = captionrow + "<TD  bgcolor=#CCCCCC width=\"25%\" wrap=1 >"
                + label + "</TD>";
        if (imagesDone == 3) {
            captionrow = captionrow + "</TR>";
        }
        return captionrow;
    }

    /**
     * Writes nothing when no chart was made; the title spans four columns to match the four charts
     * per row.
     */
    private void writeDashboardTable(StringBuffer results, PrintWriter pout, String title) {
        if (results.length() != 0) {
            writeLine("<FONT face=\"Helvetica\" size=\"3\">", pout);
            writeLine(formatIndexed(title, 4), pout);
            writeLine(results.toString(), pout);
            writeLine("</TBODY></TABLE></FONT>", pout);
        }
    }

    /**
     * headerCells, columnCount and dataCells must agree for each level, with columnCount being one
     * more than the cells the other two emit. Example at level 3 with includeSummary and verbose
     * set but not includeDetails: System and Class headers, and columnCount 3.
     */
    private String headerCells(int level) {
        String headerCells = "";
        switch (level) {
            case levelClass:
                if (includeSummary)
                    headerCells = "<TH>System</TH>";
                if (includeDetails)
                    headerCells += "<TH>Package</TH>";
                break;
            case levelPackage:
                if (includeSummary)
                    headerCells = "<TH>System</TH>";
                break;
            case 3:
                if (includeSummary)
                    headerCells = "<TH>System</TH>";
                if (includeDetails)
                    headerCells += "<TH>Package</TH>";
                if (verbose)
                    headerCells += "<TH>Class</TH>";
                break;
        }
        return headerCells;
    }

    private int columnCount(int level) {
        // The starting 1 counts the icon column that basicRow always writes.
        int columns = 1;

        switch (level) {
            case levelClass:
                if (includeSummary)
                    ++columns;
                if (includeDetails)
                    ++columns;
                break;
            case levelPackage:
                if (includeSummary)
                    ++columns;
                break;
            case 3:
                if (includeSummary)
                    ++columns;
                if (includeDetails)
                    ++columns;
                if (verbose)
                    ++columns;
                break;
        }
        return columns;
    }

    /**
     * Uses the same flags and levels as headerCells, so each data row has the same context cells
     * as its header; an unknown level gives no cells.
     */
    private String dataCells(int level, String systemName, String packageName, String className) {
        String dataCells = "";
        switch (level) {
            case levelClass:
                if (includeSummary)
                    dataCells = "<TD>" + systemName + "</TD>";
                if (includeDetails)
                    dataCells += "<TD>" + packageName + "</TD>";
                break;
            case levelPackage:
                if (includeSummary)
                    dataCells = "<TD>" + systemName + "</TD>";
                break;
            case 3:
                if (includeSummary)
                    dataCells = "<TD>" + systemName + "</TD>";
                if (includeDetails)
                    dataCells += "<TD>" + packageName + "</TD>";
                if (verbose)
                    dataCells += "<TD>" + className + "</TD>";
                break;
        }
        return dataCells;
    }

    /**
     * Opens a table and writes its title cell spanning cols columns; the table stays open for rows
     * and is closed by getSeparator or writeDashboardTable.
     */
    @Override
    public String formatIndexed(String title, int cols) {

        StringBuffer banner = new StringBuffer();

        banner.append("<BR>");
        banner.append("<LEFT>");// align page left
        banner.append("<TABLE cellSpacing=3 cellPadding=3 align=\"center\" width=\"95%\">");
        banner.append("<TBODY>");
        banner.append("<TH bgColor=#8080ff align=\"left\" colSpan=" + cols + " height=30>");
        banner.append("<FONT face=\"Helvetica\" size=\"3\" color=#ffffff>");
        banner.append(title);
        banner.append("</FONT>");
        banner.append("</TH>");
        return banner.toString();
    }

    /**
     * Wraps text in an opening and closing tag of the given name.
     */
    public String element(String tag, String text) {
        return "<" + tag + ">" + text + "</" + tag + ">";
    }

    /**
     * Example: "get(int, int)" becomes "get(int__int)"; only commas and spaces are replaced, so
     * the result is stable if applied again.
     */
    public String sanitizeName(String s) {
        return s.replace(',', '_').replace(' ', '_');
    }

    /**
     * Reports resourcesCopied, so it becomes true once a banner has been written.
     */
    @Override
    public boolean isSummaryOnly() {
        return resourcesCopied;
    }

    /**
     * Sets the flag writeBannerTitled checks: true skips the copy entirely, so the images must
     * already be present in outputDir.
     */
    @Override
    public void setIncludeFooter(boolean set) {
        resourcesCopied = set;
    }

}
