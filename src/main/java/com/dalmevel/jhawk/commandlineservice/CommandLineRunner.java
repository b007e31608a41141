/*
 * Runs a code-metrics analysis from command-line arguments. main walks the arguments as a small
 * state machine: each "-" flag arms a state variable, and that variable decides how the following
 * plain arguments are used. It then gathers source files under a start directory with
 * regular-expression filters, loads a properties configuration and passes the files to a parser.
 * From the resulting system record it writes XML, CSV and/or HTML reports. A "-z" argument first
 * makes main turn the same arguments into an Ant build file through writeAntBuildFile.
 * collectFiles, isIncluded and matches2 together select paths, and the static verbose field gates
 * every line that log prints.
 */
package com.dalmevel.jhawk.commandlineservice;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.models.filters.MetricFilters;
import com.dalmevel.jhawk.output.text.ReportGenerator;
import com.dalmevel.jhawk.output.text.SummaryReportWriter;
import com.dalmevel.jhawk.table.FilterGroupList;
import com.dalmevel.jhawk.parser.interfaces.ParserInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.report.html.HtmlReportWriter;
import com.dalmevel.jhawk.report.html.XmlReportWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static, so the class holds no per-instance state and is driven entirely through
 * main and its helpers.
 */
public class CommandLineRunner {

	/**
	 * Public, static and initially true, so the progress and timing lines from log print unless
	 * other code clears this before main calls log.
	 */
	static public boolean verbose = true;

	/**
	 * Compile a regular expression used to select files or directories.
	 * 
	 * @param pattern
	 *            The regular expression
	 * @return The compiled pattern
	 */

	public static Pattern compilePattern(String pattern) {

		// Pattern.compile throws PatternSyntaxException on a malformed expression, and main does
		// not catch it, so a bad -d, -f, -xd or -xf value ends the run before any file is read.
		return Pattern.compile(pattern);
	}

	/**
	 * Collect the canonical paths of the files in a directory that pass the
	 * file patterns.
	 * 
	 * <p>
	 * Subdirectories are searched only if searchSubDirectories is set and the
	 * subdirectory passes the directory patterns.
	 * <p>
	 * All patterns are regular expressions matched against the full path.
	 * 
	 * @param baseDirectory
	 *            The directory to look for files in
	 * @param includePatterns
	 * 
	 * @param excludeFilePatterns
	 * 
	 * @param directoryPatterns
	 * @param excludeDirectoryPatterns
	 * @param searchSubDirectories
	 * @return The paths of the files that were selected
	 */
	public static Vector<String> collectFiles(String baseDirectory, Vector<Pattern> includePatterns, Vector<Pattern> excludeFilePatterns, Vector<Pattern> directoryPatterns, Vector<Pattern> excludeDirectoryPatterns, boolean searchSubDirectories) {
		// Results keep the order of the directory listing, with each subdirectory's files spliced
		// in at the position of that directory.
		Vector<String> files = new Vector<String>();
		String fileLocation = null, fullFileLocation = null;
		File file;
		// A null base directory skips all work and returns the empty vector.
		if (baseDirectory != null) {
			File dir = new File(baseDirectory);
			// File.list returns null when the path is not a readable directory, and the check
			// below then yields an empty result instead of an exception.
			String files1[] = dir.list();
			// list() returns bare entry names, so the separator is appended once here to rebuild a
			// full path for each entry.
			String newBaseDir = baseDirectory + File.separator;

			if (files1 != null) {
				for (int j = 0; j < files1.length; j++) {
					file = new File(newBaseDir + files1[j]);

					fileLocation = file.getName(); // File Name
					try {
						// The canonical path is absolute, with "." and ".." resolved, so every
						// pattern is matched against it; under start path "." a file src/A.java is
						// tested as an absolute path ending in /src/A.java.
						fullFileLocation = file.getCanonicalPath();
					} catch (IOException e) {
						// On failure the bare name is used, so a pattern that expects a directory
						// prefix will not match this entry.
						fullFileLocation = fileLocation;
					}
					// With -r off, a directory fails both branches below and is skipped; with -r
					// on, directories are tested only against the directory patterns, never the
					// file patterns.
					boolean isFile = file.isFile();
					boolean isDir = file.isDirectory();
					// /Check for Directory and if subdirectories true then
					// continue
					if ((isDir == true) && (searchSubDirectories == true)) {
						// /recursively go through all files and
						// directories
						if (isIncluded(fullFileLocation, directoryPatterns, excludeDirectoryPatterns))
							files.addAll(collectFiles(fullFileLocation, includePatterns, excludeFilePatterns, directoryPatterns, excludeDirectoryPatterns, searchSubDirectories));

					} else if ((isFile == true) && isIncluded(fullFileLocation, includePatterns, excludeFilePatterns))
						files.addElement(fullFileLocation);
				} // loop End

			}
		} // if base dir is null return empty
		// The vector is never null, so the caller can take its size directly.
		return files;
	}

	/**
	 * Arguments are read in two passes: the first only handles -z, the second does the real
	 * parsing. Single-use flags (-l, -raw, -n) consume one value and clear themselves. The others
	 * keep taking values until the next flag, so "-f A.* B.*" adds two patterns, while "-x a.xml
	 * b.xml" leaves xmlFileName as b.xml.
	 */
	public static void main(String[] args) throws IOException {
		// Set from the -l value: the detail levels to report.
		boolean methods = false, packages = false, classes = false;
		// Set from -n and -raw; the -raw values also imply the coarser summaries.
		boolean systemsum = false, psum = false, csum = false;
		boolean active = false;
		// Used as on/off switches: 1 means the next plain argument is an output file name.
		int xml = 0, csv = 0, html = 0;
		boolean rawp = false, rawc = false, rawm = false;
		boolean basicOnly = false;
		// An empty file name means no output of that kind; "." makes the file search start in the
		// working directory.
		String xmlFileName = "", csvFileName = "", htmlFileName = "", filterFile = "", startPath = ".";
		// Relative, so it is resolved against the working directory unless -p gives another name.
		String propertiesFileName = "jhawk.properties";
		String htmlPath = "";
		String csvSeparator = ",";
		String systemName = "";

		boolean searchSubDirectories = false;
		boolean paths = false, levels = false, patterns = false, types = false, exclude_paths = false, exclude_patterns = false;
		boolean startPathFlag = false, prop = false, encoding = false, csvvar = false, htmlPathFlag = false, rawFlag = false;
		boolean namesFlag = false, systemNameFlag = false;
		// The path lists hold directory patterns (-d, -xd), and the type lists hold file patterns
		// (-f, -xf).
		Vector<Pattern> path_patterns = new Vector<Pattern>();
		Vector<Pattern> type_patterns = new Vector<Pattern>();
		Vector<Pattern> exclude_path_patterns = new Vector<Pattern>();
		Vector<Pattern> exclude_type_patterns = new Vector<Pattern>();
		FilterGroupList filterModel = null;

		// Dump build file if required

		for (int i = 0; i < args.length; i++) {
			// A trailing "-z" with no following name is ignored. Each -z that has a name writes a
			// build file. The second pass does not recognise "z", so -z just clears the armed
			// flags and its file name is consumed by nothing.
			if (args[i].equals("-z") && i + 1 < args.length) {
				// write out the Ant Task build file
				String fileName = args[i + 1];
				try {
					writeAntBuildFile(args, fileName);

				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}

		for (int i = 0; i < args.length; i++) {
			// Flags are detected only by the leading hyphen, so a pattern value that starts with
			// "-" is read as a flag.
			if (args[i].startsWith("-")) {
				// Clearing every value-taking flag binds a value only to the most recent flag. -r,
				// -a, -b and the level and name booleans are not cleared here, so they accumulate
				// across the line.
				paths = false;
				levels = false;
				patterns = false;
				types = false;
				exclude_paths = false;
				exclude_patterns = false;

				xml = 0;
				startPathFlag = false;
				namesFlag = false;
				prop = false;
				encoding = false;
				csvvar = false;
				rawFlag = false;
				csv = 0;
				html = 0;
				htmlPathFlag = false;
				systemNameFlag = false;
				// "-" alone gives an empty string that matches no option; unknown options are
				// silently ignored but have still cleared the armed flags above.
				String textAfterHyphen = args[i].substring(1, args[i].length());

				// Help returns before any analysis, but a build file requested with -z has already
				// been written by the first pass.
				if (textAfterHyphen.equals("?")) {
					printHelp();
					return;
				}

				if (textAfterHyphen.equals("r")) {
					searchSubDirectories = true;
				}

				if (textAfterHyphen.equals("a")) {
					active = true;
				}

				if (textAfterHyphen.equals("b")) {
					basicOnly = true;
				}

				if (textAfterHyphen.equals("l")) {
					levels = true;
				}

				if (textAfterHyphen.equals("d")) {
					paths = true;
				}

				if (textAfterHyphen.equals("f")) {
					patterns = true;
				}

				if (textAfterHyphen.equals("x")) {
					xml = 1;
				}
				if (textAfterHyphen.equals("c")) {
					csv = 1;
				}
				if (textAfterHyphen.equals("h")) {
					html = 1;
				}

				if (textAfterHyphen.equals("n")) {
					namesFlag = true;
				}

				if (textAfterHyphen.equals("s")) {
					startPathFlag = true;
				}

				if (textAfterHyphen.equals("p")) {
					prop = true;
				}
				if (textAfterHyphen.equals("e")) {
					encoding = true;
				}
				if (textAfterHyphen.equals("raw")) {
					rawFlag = true;
				}
				if (textAfterHyphen.equals("v")) {
					csvvar = true;
				}
				if (textAfterHyphen.equals("hp")) {
					htmlPathFlag = true;
				}
				if (textAfterHyphen.equals("system")) {
					systemNameFlag = true;
				}
				if (textAfterHyphen.equals("xf")) {
					exclude_patterns = true;
				}
				if (textAfterHyphen.equals("xd")) {
					exclude_paths = true;
				}
				if (textAfterHyphen.equals("ff")) {
					types = true;
				}

			} else if (!args[i].equals(""))
			{
				// Each value overwrites the last, so with "-s a b" the search starts at b.
				if (startPathFlag) {
					startPath = args[i];
				}
				if (levels) {
					// Letters are found anywhere in the value, so "pcm" sets all three levels, and
					// a value with none of them sets nothing.
					if (args[i].indexOf("p") > -1)
						packages = true;
					if (args[i].indexOf("c") > -1)
						classes = true;
					if (args[i].indexOf("m") > -1)
						methods = true;
					levels = false;
				}
				// Here the value must be exactly p, c or m. Each level also turns on the summaries
				// above it: "c" sets systemsum and psum as well as rawc, and "m" sets systemsum,
				// psum, csum and rawm.
				if (rawFlag) {
					if (args[i].equals("p")) {
						systemsum = true;
						rawp = true;
					}
					if (args[i].equals("c")) {
						systemsum = true;
						psum = true;
						rawc = true;
					}
					if (args[i].equals("m")) {
						systemsum = true;
						psum = true;
						csum = true;
						rawm = true;
					}
					rawFlag = false;
				}

				// Letters are found anywhere, so "ps" turns on both package and system names.
				if (namesFlag) {
					if (args[i].indexOf("p") > -1)
						psum = true;
					if (args[i].indexOf("c") > -1)
						csum = true;
					if (args[i].indexOf("s") > -1)
						systemsum = true;

					namesFlag = false;
				}

				// The file-name switches stay armed until the next flag, so a later value replaces
				// an earlier one.
				if (xml > 0) {
					xmlFileName = args[i];
				}
				if (csv > 0) {
					csvFileName = args[i];
				}
				if (html > 0) {
					htmlFileName = args[i];
				}
				if (prop) {
					propertiesFileName = args[i];
				}
				if (encoding) {
					String encodingType = args[i];
				}
				if (htmlPathFlag) {
					htmlPath = args[i];
				}
				if (csvvar) {
					csvSeparator = args[i];
				}
				if (systemNameFlag) {
					// Words are joined with a trailing space so that a name can span arguments:
					// "-system My App" builds "My App ", trimmed before use.
					systemName = systemName + args[i] + " ";
				}

				// -ff names the filter file, loaded only after parsing and only if analysis runs.
				if (types)
					filterFile = args[i];

				if (paths)
					path_patterns.add(compilePattern(args[i]));
				if (patterns)
					type_patterns.add(compilePattern(args[i]));
				if (exclude_paths)
					exclude_path_patterns.add(compilePattern(args[i]));
				if (exclude_patterns)
					exclude_type_patterns.add(compilePattern(args[i]));

			}
		}

		// Analysis runs only if at least one pattern was given; "-f .*" selects every file,
		// because an include pattern of .* matches any full path.
		int patternCount = path_patterns.size() + type_patterns.size() + exclude_path_patterns.size() + exclude_type_patterns.size();

		if (patternCount > 0) {
			Vector<String> files;

			// The argument order is file includes, file excludes, directory includes, directory
			// excludes, which differs from the order the lists were declared in.
			files = collectFiles(startPath, type_patterns, exclude_type_patterns, path_patterns, exclude_path_patterns, searchSubDirectories);
			try {
				// A failed load is printed and execution carries on to the parser lookup below.
				MetricConfiguration.loadConfiguration(propertiesFileName);
			} catch (ConfigLoadException e1) {
				e1.printStackTrace();
			} catch (ConfigException e1) {
				e1.printStackTrace();
			}
			long startParse = System.currentTimeMillis();
			log("Starting file analysis....");
			// The parser comes from the configuration, so this line follows the load above.
			ParserInterface parserInterface = MetricConfiguration.getParserFactory().getParser();
			// The observer is given the file count up front so that it can relate later progress
			// to the total.
			parserInterface.addObserver(new ProgressObserver(files.size()));
			// toArray yields Object[], which is what analyzeCode receives here.
			parserInterface.analyzeCode(files.toArray());
			ParserSystemRecordInterface systemRecord = parserInterface.getCurrentSystem();
			long finishParse = System.currentTimeMillis();
			// Timings are wall-clock milliseconds from System.currentTimeMillis.
			long parseTime = finishParse - startParse;
			log("File Analysis took " + parseTime);
			log("Starting post analysis completion....");
			long startPost = System.currentTimeMillis();
			// Runs after parsing and before every writer, so the reports read a record whose
			// analysis has been completed.
			systemRecord.analysisComplete();
			long finishPost = System.currentTimeMillis();
			long postTime = finishPost - startPost;
			log("Post Analysis completion took " + postTime);

			long startOutput = System.currentTimeMillis();

			// Removes the single space left by the join at the -system step; if no -system was
			// given the name stays empty and is still set.
			if (systemName.endsWith(" ")) {

				systemName = systemName.substring(0, systemName.length() - 1);
			}

			systemRecord.setName(systemName);
			// read the filter file if one was given
			if (filterFile != "")
				try {
					// Any failure is printed and filterModel stays null, so none of the writers
					// below is given a filter.
					filterModel = MetricFilters.loadFilters(filterFile);
				} catch (Exception e) {
					e.printStackTrace();
				}
			// Each report type runs only when its file name was supplied, and the three are
			// independent, so one run can produce all three.
			if (xmlFileName != "") {
				log("Starting XML file creation ....");
				XmlReportWriter xmlOut = new XmlReportWriter();
				xmlOut.setIncludePackages(methods);
				xmlOut.setIncludeClasses(packages);
				xmlOut.setIncludeNames(classes);
				xmlOut.setIncludeMetrics(systemsum);
				xmlOut.setIncludeMethods(psum);
				xmlOut.setIncludeSystem(csum);
				// The -a switch does two jobs: it sets writer verbosity and picks the active-only
				// column sets below.
				xmlOut.setVerbose(active);
				if (filterModel != null)
					xmlOut.write(filterModel);
				if (active) {
					xmlOut.setMethodColumns(MetricConfiguration.getActiveMethodColumnDetails());
					xmlOut.setClassColumns(MetricConfiguration.getActiveClassColumnDetails());
					xmlOut.setSummaryColumns(MetricConfiguration.getActivePackageColumnDetails());

				} else {
					xmlOut.setMethodColumns(MetricConfiguration.getMethodColumnDetails());
					xmlOut.setClassColumns(MetricConfiguration.getClassColumnDetails());
					xmlOut.setSummaryColumns(MetricConfiguration.getPackageColumnDetails());
				}

				// basicOnly is passed only to the XML writer; "out.xml" is reduced to "out" before
				// being handed over.
				xmlOut.writeSystemHeader(systemRecord, basicOnly, stripExtension(xmlFileName, ".xml"));
				// startOutput is taken before the XML block, so this logged time covers the XML
				// report only.
				long finishOutput = System.currentTimeMillis();
				long outputTime = finishOutput - startOutput;
				log("XML file creation took " + outputTime);
			}
			if (csvFileName != "") {
				SummaryReportWriter csvOut = new SummaryReportWriter();
				// The CSV file name is handed to the writer first, before any of the settings
				// below are applied.
				csvOut.writeRawText(csvFileName);
				csvOut.setIncludePackages(methods);
				csvOut.setIncludeClasses(packages);
				csvOut.setIncludeNames(classes);
				csvOut.setVerbose(active);
				csvOut.setIncludeMetrics(systemsum);
				csvOut.setIncludeMethods(psum);
				csvOut.setIncludeSystem(csum);
				// The separator from -v, default ",", can be changed for locales that use a comma
				// as the decimal mark.
				csvOut.setSeparator(csvSeparator);
				// The three raw switches come only from -raw values; with no -raw all are false.
				csvOut.configureSections(rawp, rawc, rawm);
				if (filterModel != null)
					csvOut.write(filterModel);
				if (active) {
					csvOut.setMethodColumns(MetricConfiguration.getActiveMethodColumnDetails());
					csvOut.setClassColumns(MetricConfiguration.getActiveClassColumnDetails());
					csvOut.setSummaryColumns(MetricConfiguration.getActivePackageColumnDetails());

				} else {
					csvOut.setMethodColumns(MetricConfiguration.getMethodColumnDetails());
					csvOut.setClassColumns(MetricConfiguration.getClassColumnDetails());
					csvOut.setSummaryColumns(MetricConfiguration.getPackageColumnDetails());
				}

				csvOut.writeSystemDetails(systemRecord);
				// closeDocument follows writeSystemDetails; the CSV writer is the only one given
				// an explicit close here.
				csvOut.closeDocument();
			}
			if (htmlFileName != "") {
				HtmlReportWriter htmlOut = new HtmlReportWriter();
				htmlOut.setIncludePackages(methods);
				htmlOut.setIncludeClasses(packages);
				htmlOut.setIncludeNames(classes);
				htmlOut.setVerbose(active);
				// we need to remove base path bit from the name
				htmlPath = htmlOut.formatName(htmlPath, htmlFileName);
				// An empty result is replaced by "." so that the following steps work relative to
				// the current directory.
				if (htmlPath.length() == 0)
					htmlPath = ".";
				htmlOut.writeText(htmlPath);
				// Drops the path plus one separator character: htmlPath "site" and htmlFileName
				// "site/index.html" give "index.html", which stripExtension then turns into
				// "index".
				if (htmlFileName.startsWith(htmlPath))
					htmlFileName = htmlFileName.substring(htmlPath.length() + 1);
				htmlOut.setIncludeMetrics(systemsum);
				htmlOut.setIncludeMethods(psum);
				htmlOut.setIncludeSystem(csum);
				if (filterModel != null)
					htmlOut.write(filterModel);
				if (active) {
					htmlOut.setMethodColumns(MetricConfiguration.getActiveMethodColumnDetails());
					htmlOut.setClassColumns(MetricConfiguration.getActiveClassColumnDetails());
					htmlOut.setSummaryColumns(MetricConfiguration.getActivePackageColumnDetails());

				} else {
					htmlOut.setMethodColumns(MetricConfiguration.getMethodColumnDetails());
					htmlOut.setClassColumns(MetricConfiguration.getClassColumnDetails());
					htmlOut.setSummaryColumns(MetricConfiguration.getPackageColumnDetails());
				}
				// The heading and the system pages get the same extension-free base name.
				htmlOut.writeHeading(stripExtension(htmlFileName, ".html"));
				htmlOut.writeSystem(systemRecord, stripExtension(htmlFileName, ".html"));
			}
			// Only asks the JVM to collect garbage once all reports are written.
			System.gc();
		} else {
			// Printed when no -d, -f, -xd or -xf pattern was given; nothing is parsed or written.
			System.out.println("No file patterns selected - call with -? for help if required");
		}

	}

	/**
	 * A file is included if it does not match any of the exclusion patterns AND
	 * if it matches any of the inclusion patterns. If no inclusion patterns are
	 * provided then a file is included if it does not match any of the exclusion
	 * patterns
	 */
	public static boolean isIncluded(String name, Vector<Pattern> inclusionPatterns, Vector<Pattern> exclusionPatterns) {

		// included by default
		if (exclusionPatterns.size() + inclusionPatterns.size() == 0)
			return true;

		// Exclusions are checked first, so a name that matches both an exclusion and an inclusion
		// is excluded.
		for (Pattern p : exclusionPatterns) {
			if (matches2(p, name) == true)
				return false;
		}

		// Any single inclusion match is enough to accept the name.
		for (Pattern p : inclusionPatterns) {
			if (matches2(p, name) == true)
				return true;
		}

		// With only exclusions given, every name not excluded above is accepted; for example -xf
		// ".*Test.*" alone keeps every non-test file.
		if (inclusionPatterns.size() == 0)
			return true;

		return false;
	}

	/**
	 * The writers add the extension themselves: "out.xml" becomes "out".
	 */
	static String stripExtension(String fileName, String extension) {
		// The match is case-sensitive, so "OUT.XML" is returned unchanged.
		if (fileName.endsWith(extension))
			return fileName.substring(0, fileName.length() - extension.length());
		return fileName;
	}

	/**
	 * matches() requires the whole string to match, unlike find(), so a file pattern must be
	 * written like ".*\.java" rather than "\.java".
	 */
	public static boolean matches2(Pattern pattern, String s) {
		Matcher matcher = pattern.matcher(s);
		return matcher.matches();
	}

	/**
	 * Prints only to standard output and has no side effects; main returns right after calling it.
	 */
	public static void printHelp() {
		System.out.println("Showing help");
		System.out.println("Help for the JHawk Command Line Interface\n\n");
		System.out.println("To run");
		System.out.println("java -jar JHawkCommandLine.jar [-p propertiesfile] [-c csvfile] [-raw level] [-v csvSeparator] [-d directories] [-f files] [-h htmlfile] [-hp htmlpath] [-l levels] [-a] [-b] [-r] [-s startpath] [-x xmlfile] [-xd excludedirectories] [-xf excludedfiles] [-p propertiesFile] [-n names] [-system name]\n");
		System.out.println("directories, files, excludedfiles and excludeddirectories are all regular expressions\n");
		System.out.println("-p propertiesfile        Use the JHawk properties file with the name propertiesfile (the default is to use jhawk.properties in the current directory)");
		System.out.println("-c csvfile        Output results in csv format to file with name csvfile");
		System.out.println("-raw level        Output results in raw csv format with no summary at either package (p), class(c) or method (m) level");
		System.out.println("-x xmlfile        Output results in xml format to file with name xmlfile");
		System.out.println("-h htmlfile       Output results in html format - the main page of the site produced will be the file with name htmlfile\n");
		System.out.println("-hp htmlpath      Output results in html format to files in the directory htmlpath\n");
		System.out.println("-f files          Only analyze files that meet the regular expression files\n");
		System.out.println("-d directories    Only analyze files in directories that meet the regular expression directories\n");
		System.out.println("-xf excludedfiles  Don't analyze files that meet the regular expression excludedfiles\n");
		System.out.println("-xd excludeddirectories  Don't analyze files in directories that meet the regular expression excludeddirectories\n");
		System.out.println("-a                Use only metrics that are marked as active (default is to use all metrics)\n");
		System.out.println("-b                Export basic data only (applies only to XML exports)\n");
		System.out.println("-r                Recursively search subdirectories for files to analyze\n");
		System.out.println("-l levels         The levels string indicates the level of detail to be output and can contain the values p, c and m to represent packages, classes and methods repectively. All analysis will start with the system summary\n");
		System.out.println("-n names         The Names string indicates the names to be output on each line and can contain the values p, c and s to represent package, class and system names respectively. All analysis will start with the system summary\n");
		System.out.println("-s startpath      The path of the directory from which the search for files to analyze will start - the default is the current directory ('.')\n");
		System.out.println("-v csv_separator  Set the string to be used to separate entries on a CSV line. This can be used to overcome issues with numeric formatting in regions where ',' is used as the decimal separator.\n");
		System.out.println("-system name  \t  Set the System name to be used in the files.\n");
	}

	/**
	 * Put info line if verbose is on.
	 * 
	 * @param str
	 */
	static public void log(String str) {
		// Output goes to standard output, not to a log file.
		if (verbose) {
			System.out.println(str);
		}
	}

	/**
	 * 
	 * Method written to transform the args passed to this class into XML file
	 * that can be used to run JHawk via the Ant task.
	 * 
	 * @param args
	 * @param fileName
	 *            XML file to write the Ant builder file out to.
	 * @throws IOException
	 */
	public static void writeAntBuildFile(String[] args, String fileName) throws IOException {
		// Follows main's flag state machine, but each value is written as an attribute as soon as
		// it is read instead of being stored. Only the system name is buffered, so that its words
		// can be joined before it is written at the end.
		int xml = 0, csv = 0, html = 0;

		boolean paths = false, levels = false, patterns = false, exclude_paths = false, exclude_patterns = false;
		boolean startPathFlag = false, prop = false, encoding = false, csvvar = false, htmlPathFlag = false, rawFlag = false;
		boolean namesFlag = false, systemNameFlag = false;
		String systemName = "";
		// Checked before FileWriter is created, so a null name fails without touching the file
		// system.
		if (fileName == null) {
			throw new IOException("Unexpected null fileName");
		}

		// FileWriter creates the file or overwrites an existing one.
		FileWriter fWriter = new FileWriter(fileName);
		PrintWriter outFile = new PrintWriter(fWriter);

		// Dump the file header info
		writeAntHeader(outFile);

		for (int i = 0; i < args.length; i++) {
			if (args[i].startsWith("-")) {
				paths = false;
				levels = false;
				patterns = false;
				exclude_paths = false;
				exclude_patterns = false;

				xml = 0;
				startPathFlag = false;
				prop = false;
				encoding = false;
				csvvar = false;
				rawFlag = false;
				csv = 0;
				html = 0;
				htmlPathFlag = false;
				namesFlag = false;
				systemNameFlag = false;

				// Index 1 skips the single leading hyphen.
				int textAfterHyphen = 1;

				String parameter = args[i].substring(textAfterHyphen, args[i].length());

				// Switches that take no value are written straight away as attributes set to
				// "true".
				if (parameter.equals("r")) {
					writeAntAttribute("recursive", "true", outFile);
				}

				if (parameter.equals("a")) {
					writeAntAttribute("activeonly", "true", outFile);
				}

				if (parameter.equals("b")) {
					writeAntAttribute("basiconly", "true", outFile);
				}

				if (parameter.equals("l")) {
					levels = true;
				}

				if (parameter.equals("d")) {
					paths = true;
				}

				if (parameter.equals("f")) {
					patterns = true;
				}

				if (parameter.equals("x")) {
					xml = 1;
				}
				if (parameter.equals("c")) {
					csv = 1;
				}
				if (parameter.equals("h")) {
					html = 1;
				}

				if (parameter.equals("n")) {
					namesFlag = true;
				}

				if (parameter.equals("s")) {
					startPathFlag = true;
				}

				if (parameter.equals("p")) {
					prop = true;
				}
				if (parameter.equals("e")) {
					encoding = true;
				}
				if (parameter.equals("raw")) {
					rawFlag = true;
				}
				if (parameter.equals("v")) {
					csvvar = true;
				}
				if (parameter.equals("hp")) {
					htmlPathFlag = true;
				}
				if (parameter.equals("system")) {
					systemNameFlag = true;
				}
				if (parameter.equals("xf")) {
					exclude_patterns = true;
				}
				if (parameter.equals("xd")) {
					exclude_paths = true;
				}
				// Recognised only so that -z clears the armed flags like any other flag; its file
				// name is then consumed by no switch.
				if (parameter.equals("z")) {
					// Do nothing, build file dump flag
				}
			} else if (args[i] != "")
			{
				// Value switches stay armed, so several values after one flag produce one
				// attribute line each.
				if (startPathFlag) {
					writeAntAttribute("startpath", args[i], outFile);
				}
				if (levels) {
					writeAntAttribute("outputlevels", args[i], outFile);
				}
				if (rawFlag) {
					writeAntAttribute("rawlevel", args[i], outFile);
				}

				if (namesFlag) {
					writeAntAttribute("namelevels", args[i], outFile);
				}
				if (xml > 0) {
					writeAntAttribute("xmlfilename", args[i], outFile);
				}
				if (csv > 0) {
					writeAntAttribute("csvfilename", args[i], outFile);
				}
				if (html > 0) {
					writeAntAttribute("htmlfilename", args[i], outFile);
				}
				if (htmlPathFlag) {
					writeAntAttribute("htmlpath", args[i], outFile);
				}
				if (prop) {
					writeAntAttribute("propertiesfile", args[i], outFile);
				}
				if (encoding) {
					writeAntAttribute("encodingtype", args[i], outFile);
				}
				if (csvvar) {
					writeAntAttribute("csvseparator", args[i], outFile);
				}
				if (systemNameFlag) {
					// Buffered rather than written at once, so a multi-word name becomes a single
					// attribute.
					systemName = systemName + args[i] + " ";
				}
				if (patterns)
					writeAntAttribute("filepattern", args[i], outFile);
				if (paths)
					writeAntAttribute("directorypattern", args[i], outFile);
				if (exclude_patterns)
					writeAntAttribute("excludefilepattern", args[i], outFile);
				if (exclude_paths)
					writeAntAttribute("excludedirectorypattern", args[i], outFile);
			}
		}

		// Written last, after every other attribute; the substring drops the trailing space added
		// during the join.
		if (systemName.length() > 0) {
			writeAntAttribute("systemname", systemName.substring(0, systemName.length() - 1), outFile);
		}

		// Must follow every attribute line, because the header leaves the task element open.
		writeAntFooter(outFile);

		// Flushing and closing here write the buffered lines to disk; nothing reaches the file if
		// an exception stops the method before these lines.
		outFile.flush();
		outFile.close();
	}

	/**
	 * Leaves the jhawktask tag open without a closing ">", so the attribute lines that follow sit
	 * inside the tag until the footer closes it with "/>".
	 */
	private static void writeAntHeader(PrintWriter outFile) {
		writeLine("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>", outFile);
		writeLine("<project basedir=\".\" default=\"jhawkant\" name=\"Task\">", outFile);
		writeLine("     <target name=\"jhawkant\">", outFile);
		writeLine("         <taskdef name=\"jhawktask\"", outFile);
		writeLine("             classname=\"com.dalmevel.jhawk.ant.JHawkAntTask\"", outFile);
		writeLine("             classpath=\"JHawkCommandLine.jar\"/>", outFile);
		writeLine("         \t<jhawktask", outFile);
	}

	private static void writeAntFooter(PrintWriter outFile) {
		writeLine("     \t\t/>", outFile);
		writeLine("     </target>", outFile);
		writeLine("</project>", outFile);
	}

	private static void writeAntAttribute(String attribut, String val, PrintWriter outFile) {
		// Only the value is escaped; the attribute names come from fixed literals in this class.
		writeLine("         \t     " + attribut + "=\"" + ReportGenerator.escape(val) + "\"", outFile);
	}

	private static void writeLine(String line, PrintWriter outFile) {
		// println ends each line with the platform line separator.
		outFile.println(line);
	}

}
