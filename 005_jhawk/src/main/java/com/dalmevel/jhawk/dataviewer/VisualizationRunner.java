/*
 * Runs one metric analysis pass over a series of system records, which are either loaded one at a
 * time from files or passed in already built. Both run methods copy their arguments into static
 * fields and call startRun. Each record then goes through recordDate and analyseSystemRecord,
 * which picks packages, classes or methods by the level value and keeps a running count. The pass
 * ends with setRange and finishRun. All state is static, so the settings of one run stay in place
 * until the next run overwrites them.
 */
package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Date;
import java.util.Vector;

import javax.swing.JLabel;

import com.dalmevel.jhawk.interfaces.LevelSettings;
import com.dalmevel.jhawk.parser.ast.ClassRecord;
import com.dalmevel.jhawk.parser.ast.MethodRecord;
import com.dalmevel.jhawk.parser.ast.PackageRecord;
import com.dalmevel.jhawk.parser.ast.SystemRecord;
import com.dalmevel.jhawk.xjcmodels.ModelLoader;

public class VisualizationRunner extends AnalysisBase {

	/**
	 * Holds the formula argument of the latest run. It is printed in the per-file progress line
	 * and is the pattern that levels 11 to 13 search for in analyseSystemRecord.
	 */
	public static String tag = "";
	/**
	 * Passed to ModelLoader.load for each file. Only the file-based run assigns it, so the
	 * build-based run leaves whatever value an earlier call stored.
	 */
	static public LevelSettings levelSettings;

	public static void run(String[] files, String selectedMetrics, JHawkMetricInterface[] metrics, 
			int level, String matchPattern, 
			String fromVersion, String toVersion, int detailLevel, JLabel status, JLabel visualizationState,
			String formula, LevelSettings levelSettings) {

		// analyseFiles and analyseSystemRecord read these static fields, so they must be set
		// before analysis starts.
		VisualizationRunner.levelSettings = levelSettings;
		VisualizationRunner.metrics = metrics;
		VisualizationRunner.level = level;
		VisualizationRunner.tag = formula;
		startRun(selectedMetrics, matchPattern,detailLevel);

		// The files are loaded and analysed while the argument is evaluated, so setRange and
		// finishRun only run after every file has been processed or an exception has ended the
		// loop.
		analyseSingle(analyseFiles(files, status, visualizationState), fromVersion, toVersion, detailLevel);
	}

	/**
	 * Same sequence as the file-based run, but for records already in memory, so no loading or
	 * status labels are involved.
	 */
	public static void run(SystemRecord[] systems,
			String selectedMetrics, JHawkMetricInterface[] metrics, int level,
			String matchPattern, String fromVersion, String toVersion,
			String formula, int detailLevel) {

		VisualizationRunner.metrics = metrics;
		VisualizationRunner.level = level;
		VisualizationRunner.tag = formula;
		startRun(selectedMetrics, matchPattern,detailLevel);

		analyseSingle(analyseBuilds(systems), fromVersion, toVersion, detailLevel);
	}

	private static void analyseSingle(int numBuilds, String fromVersion, String toVersion, int detailLevel) {
		setRange(fromVersion, toVersion, detailLevel);
		finishRun();
	}

	/**
	 * Clears fresh and pending before the root name, label and level are set. The match pattern is
	 * used here only as the label suffix.
	 */
	private static void startRun(String selectedMetrics, String matchPattern,int detailLevel) {
		fresh = true;
		pending = null;
		setRootName(selectedMetrics);
		String suffix = matchPattern;
		setLabelAndLevel(suffix, detailLevel);
		beginRun();
	}

	/**
	 * Any exception stops the loop and returns the count reached so far. For example, if the third
	 * of five files fails to load, the result covers only the first two files and the remaining
	 * files are skipped.
	 */
	private static int analyseFiles(String[] files, JLabel status, JLabel visualizationState) {
		int fileCnt = files.length;

		int analysed = 0;
		String server = null;
		SystemRecord systemRecord = null;
		try {


			for (int i = 0; i < fileCnt; i++) {
				System.out.println("Analysing file " + files[i] + "  " + (new Date(System.currentTimeMillis()))
									+ " " + tag + " " + level);
				// The loop index and file count are passed along with the two labels, so the
				// loader is told each file's position in the batch.
				systemRecord = ModelLoader.load(files[i], server, "", status, visualizationState, i, fileCnt,
						levelSettings);
				
				recordDate(systemRecord.getDate(), i);
				analysed = analyseSystemRecord(systemRecord, analysed, i, tag);
				System.out.println("Finished Analysing file " + files[i] + "  " + (new Date(System.currentTimeMillis())));
				// Dropping the reference before the gc request means only one loaded model is held
				// by this loop at a time.
				systemRecord = null;
				
				System.gc();
			}


		} catch (Exception e) {
			e.printStackTrace();
		}
		return analysed;
	}
	
	/**
	 * The records stay referenced by the caller's array, so the gc call here does not free them
	 * between builds.
	 */
	private static int analyseBuilds(SystemRecord[] systemRecords) {
		int fileCnt = systemRecords.length;

		int analysed = 0;

		try {

			for (int i = 0; i < fileCnt; i++) {
				System.out.println("Analysing Build " + i + "  " + (System.currentTimeMillis()));
				
				recordDate(systemRecords[i].getDate(), i);
				analysed = analyseSystemRecord(systemRecords[i], analysed, i, tag);
				System.out.println("Finished Analysing file " + i + "  " + (System.currentTimeMillis()));
				System.gc();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return analysed;
	}


	/**
	 * Level 0 adds 1 per system. The other listed levels add the size of the vector they analyse,
	 * so with level 2 a system holding 40 classes adds 40. An unlisted level adds nothing. The tag
	 * parameter shadows the static field but both hold the same value.
	 */
	private static int analyseSystemRecord(SystemRecord sR, int analysed, int i, String tag) {
		switch (level) {
			case 0: // system
				analyseSystem(sR);
				analysed++;
				break;
			case 1: // packages
				analysed += countPackages(sR.getPackages());
				break;
			case 2: // classes
				analysed += countClasses(sR.getClasses());
				break;
			case 3: // methods
				analysed += countMethods(sR.getMethodRecords());
				break;
			case 11: // packages matching the pattern
				analysed += countPackages(sR.findPackages(tag));
				break;
			case 12: // classes matching the pattern
				analysed += countClasses(sR.findClasses(tag));
				break;
			case 13: // classes in packages matching the pattern
				analysed += countClasses(sR.findClassesByPackage(tag));
				break;
			default:
				break;
		}
		return analysed;
	}

	/**
	 * Each package is analysed before the size is returned. A null vector throws a
	 * NullPointerException, which the calling loop's catch ends the run with.
	 */
	private static int countPackages(Vector<PackageRecord> packageRecords) {
		for (PackageRecord packageRecord : packageRecords) {
			analysePackage(packageRecord);
		}
		return packageRecords.size();
	}

	private static int countClasses(Vector<ClassRecord> classRecords) {
		for (ClassRecord classRecord : classRecords) {
			analyseClass(classRecord);
		}
		return classRecords.size();
	}

	private static int countMethods(Vector<MethodRecord> methodRecords) {
		for (MethodRecord methodRecord : methodRecords) {
			analyseMethod(methodRecord);
		}
		return methodRecords.size();
	}

}
