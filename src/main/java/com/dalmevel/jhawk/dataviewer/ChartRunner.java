package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.interfaces.Leveled;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.xjcmodels.XmlSystemLoader;

import java.util.Vector;

import javax.swing.JLabel;

/**
 * This class contains one main methods that allows us to controls the
 * generation of charting information using the Google charts visualization api
 * <p>
 * The method of interest is:
 * <p>
 * runFiles - the main method which runs the visualization for all chosen files.
 * 
 */

public class ChartRunner extends ChartWriter {

	/**
	 * Passed as the pattern or prefix to the record filters used by levels 11 to 13.
	 */
	public static String filterRegex = "";
	
	/**
	 * Handed to the system loader while each file loads.
	 */
	public static Leveled counter = null;
	
	/**
	 * 
	 * @param inFiles
	 *            an array of filenames to analyze
	 * @param outFile
	 *            the name of the output file
	 * @param metrics
	 *            the metrics to display
	 * @param chartType
	 *            the level of analysis
	 * @param descHead
	 *            the introductory text (header) for out discussion
	 * @param descFoot
	 *            a general footer
	 * @param options
	 *            options to pass to the chart
	 * @param createTableStep
	 *            the index of the chart type to draw
	 */
	public static void runFiles(String[] inFiles, String outFile,
			JHawkMetricInterface[] metrics, int chartType, String descHead,
			String descFoot, String options, int createTableStep, JLabel totalLabel, JLabel progressLabel, String filterExpr, Leveled cnt) {
		int finalStep = createTableStep;

		// chartType here is the analysis level. createTableStep is the ChartWriter chart-type
		// index.
		counter = cnt;

		ChartRunner.metrics = metrics;
		ChartRunner.chartType = chartType;
		ChartRunner.filterRegex = filterExpr;

		beginOutput(outFile, descHead, finalStep);

		int written = ChartRunner.analyzeFiles(inFiles, totalLabel, progressLabel);

		finish(written, descFoot, options, finalStep);

	}
	
	/**
	 * 
	 * @param inBuilds
	 *            an array of build information
	 * @param outFile
	 *            the name of the output file
	 * @param metrics
	 *            the metrics to display
	 * @param chartType
	 *            the level of analysis
	 * @param descHead
	 *            the introductory text (header) for out discussion
	 * @param descFoot
	 *            a general footer
	 * @param options
	 *            options to pass to the chart
	 * @param createTableStep
	 *            the index of the chart type to draw
	 */
	public static void runBuilds(ParserSystemRecordInterface[] inBuilds, String outFile,
			JHawkMetricInterface[] metrics, int chartType, String descHead,
			String descFoot, String options, String filterExpr, int createTableStep) {

		ChartRunner.metrics = metrics;
		ChartRunner.chartType = chartType;
		ChartRunner.filterRegex = filterExpr;

		beginOutput(outFile, descHead, createTableStep);

		int written = ChartRunner.analyzeBuilds(inBuilds);

		finish(written, descFoot, options, createTableStep);

	}//runBuilds

	
	/**
	 * Writes the code that draws the chart and closes the output file.
	 */
	private static void finish(int createdRecords, String descFoot,
			String options, int finalStep) {

		writeChart(descFoot, options, finalStep);

		close();
	}

	/**
	 * Opens the output file and writes the page header and the column
	 * declarations.
	 */
	private static void beginOutput(String filepath, String desc, int finalStep) {
		// Resets the date state so a second run in the same process begins with "var d" again.
		ChartWriter.firstWrite = true;
		ChartWriter.previousDate = null;
		ChartWriter.seenDates.clear();

		open(filepath);
		writeHeader(desc, finalStep);
		writeColumns();
	}

	private static int analyzeFiles(String[] files, JLabel totalLabel, JLabel progressLabel) {
		final int fileCount = files.length;

		int numRecs = 0;
		ParserSystemRecordInterface buildRecord = null;

		try {

			for (int i = 0; i < fileCount; i++) {

				System.out.println("Analysing file " + files[i] + "  "
						+ new java.util.Date(System.currentTimeMillis()) + " "
						+ filterRegex + " " + chartType);

				// Only one loaded system is held at a time. The reference is dropped and gc
				// requested after each file.
				buildRecord = XmlSystemLoader.loadSystemWithProgress(files[i], null, "", totalLabel, progressLabel, i, fileCount, counter);

				// One date per file, written before that file's rows so the rows pick it up.
				writeDate(buildRecord.getDate(), i);

				numRecs = analyzeBuild(buildRecord, numRecs, i, filterRegex);

				System.out.println("Finished Analysing file " + files[i]
						+ "  " + new java.util.Date(System.currentTimeMillis()));
				buildRecord = null;

				System.gc();

			}

		} catch (Exception e) {
			// An exception stops the loop, but the count so far is returned and the page is still
			// finished.
			e.printStackTrace();
		}

		return numRecs;
	}

	/**
	 * This method writes build rows to the datatable.
	 * 
	 * @param inBuilds
	 *            an array of system records
	 * 
	 * @return int the number of records written out
	 * 
	 */

	private static int analyzeBuilds(ParserSystemRecordInterface[] inBuilds) {

		final int buildCount = inBuilds.length;

		int numRecs = 0;

		try {

			for (int i = 0; i < buildCount; i++) {

				System.out.println("Analysing Build " + i + "  "
						+ System.currentTimeMillis());

				writeDate(inBuilds[i].getDate(), i);

				numRecs = analyzeBuild(inBuilds[i], numRecs, i, filterRegex);

				System.out.println("Finished Analysing file " + i + "  "
						+ System.currentTimeMillis());

				System.gc();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return numRecs;
	}

	/**
	 * This method writes the chart specific rows to the datatable.
	 * 
	 * @param b
	 *            the system record to write rows for
	 * 
	 * @return int the number of records written out
	 * 
	 */

	private static int analyzeBuild(ParserSystemRecordInterface b, int rec, int index, String regex) {

		int numRecs = rec;

		// Levels outside 0 to 3 and 11 to 13 write nothing and add nothing to the count.
		switch (chartType) {
		// package level
		case 1:
			numRecs += writePackages(b.allPackages());
			break;
		// class level
		case 2:
			numRecs += writeClasses(b.allClasses());
			break;
		// build level
		case 0:
			writeBuildRow(b);
			numRecs++;
			break;
		// method level
		case 3:
			numRecs += writeMethods(b.getAllMethods());
			break;
		// write packages that match a particular regex
		case 11:
			numRecs += writePackages(b.allPackagesMatching(regex));
			break;
		// write classes that match a particular regex
		case 12:
			numRecs += writeClasses(b.allClassesMatching(regex));
			break;
		// write classes in packages that match a particular regex
		case 13:
			numRecs += writeClasses(b.allClassesInPackagesMatching(regex));
			break;
		}

		return numRecs;

	}

	/**
	 * This method writes packages to the datatable.
	 * 
	 * @param packages
	 *            a vector of package records
	 * 
	 * @return int the number of records written out
	 * 
	 */

	private static int writePackages(Vector<ParserPackageRecordInterface> packages) {

		for (ParserPackageRecordInterface p : packages) {
			writePackageRow(p);
		}

		// Every element gets exactly one row, so the size equals the rows written.
		return packages.size();

	}

	private static int writeClasses(Vector<ParserClassRecordInterface> classes) {

		for (ParserClassRecordInterface f : classes) {

			writeClassRow(f);

		}

		return classes.size();

	}

	private static int writeMethods(Vector<ParserMethodRecordInterface> methods) {

		for (ParserMethodRecordInterface q : methods) {
			writeMethodRow(q);
		}

		return methods.size();

	}
	
}
