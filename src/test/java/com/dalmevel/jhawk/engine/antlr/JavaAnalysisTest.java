/*
 * Drives the parser directly, as the command line would. The test writes a properties file naming
 * the parser factory, the registry and a small metric set per level, loads it into
 * MetricConfiguration, and analyses two source files held as strings. An observer records the
 * parse events; the system, package, class and method registries are then read and compared
 * element by element with counts worked out by hand from ALPHA and BETA. A second test checks that
 * reInitialise makes the next analysis start a fresh system.
 */
package com.dalmevel.jhawk.engine.antlr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dalmevel.jhawk.commandline.CommandLineFixture;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.event.FileParseEvent;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

/**
 * Two files in two packages go through the configured parser factory as the command line runs
 * them; counts and metric values are checked at each level against values counted by hand.
 */
public class JavaAnalysisTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static final String R = "com.dalmevel.jhawk.registry.";

	// 23 lines: blank 2, 6, 19; comments 3, 7-9. add: if + for = CC 3, lines 10-18; reset: CC 1.
	private static final String ALPHA = "package a;\n\n// Alpha holds one counter\npublic class Alpha {\n"
			+ "\tprivate int count;\n\n\t/**\n\t * Adds up to a limit.\n\t */\n\tpublic int add(int n) {\n"
			+ "\t\tif (n > 10) {\n\t\t\treturn count;\n\t\t}\n\t\tfor (int i = 0; i < n; i++) {\n"
			+ "\t\t\tcount++;\n\t\t}\n\t\treturn count;\n\t}\n\n\tpublic void reset() {\n\t\tcount = 0;\n\t}\n}";

	// 24 lines: blank 2, 4, 6, 17; comment 8. grade: if + else if = CC 3, lines 7-15; Gamma.run:
	// while = CC 2, lines 19-23.
	private static final String BETA = "package b;\n\nimport a.Alpha;\n\npublic class Beta extends Alpha {\n\n"
			+ "\tpublic String grade(int score) {\n\t\t// pick a letter\n\t\tif (score > 90 && score < 101) {\n"
			+ "\t\t\treturn \"A\";\n\t\t} else if (score > 50) {\n\t\t\treturn \"B\";\n\t\t}\n\t\treturn \"C\";\n\t}\n}\n\n"
			+ "class Gamma {\n\tvoid run() {\n\t\twhile (true) {\n\t\t\tbreak;\n\t\t}\n\t}\n}";

	/**
	 * Builds one active metric line with the same short and long header and the given column
	 * order, followed by the class under the registry package. The order fixes each value's
	 * position in the arrays compared below: line("TCC", 3, ...) puts TCC fourth at system level.
	 */
	private static String line(String header, int order, String className) {
		return "1," + header + "," + header + ",true," + order + ",0,2,0,0," + R + className + ",0,0,false";
	}

	@After
	public void resetRegistries() {
		CommandLineFixture.resetRegistries();
	}

	/**
	 * Creates the package folders first, since each source sits under src/a or src/b; the text is
	 * written as UTF-8.
	 */
	private File write(String path, String text) throws Exception {
		File file = new File(folder.getRoot(), path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void analysesTwoPackagesIntoSystemPackageClassAndMethodMetrics() throws Exception {
		Properties p = new Properties();
		p.setProperty("jhawk.parserfactoryclass", "com.dalmevel.jhawk.parser.implementation.VMJHawkParserFactory");
		p.setProperty("jhawk.metricregistryclass", R + "implementation.JHawkMetricRegistry");
		p.setProperty("metric.system.NAME", line("Name", 0, "basemetrics.NameMetric"));
		p.setProperty("metric.system.NOCL", line("Classes", 1, "systemmetrics.AllClassesMetric"));
		p.setProperty("metric.system.NOP", line("Packages", 2, "systemmetrics.AllPackagesMetric"));
		p.setProperty("metric.system.TCC", line("TCC", 3, "systemmetrics.TotalComplexityMetric"));
		p.setProperty("metric.system.LOC", line("LOC", 4, "basemetrics.LinesOfCodeMetric"));
		p.setProperty("metric.system.NOM", line("NOM", 5, "basemetrics.NumberOfMethodsMetric"));
		p.setProperty("metric.package.NAME", line("Name", 0, "basemetrics.NameMetric"));
		p.setProperty("metric.package.NOCL", line("Classes", 1, "packagemetrics.ClassesMetric"));
		p.setProperty("metric.package.TCC", line("TCC", 2, "packagemetrics.TotalComplexityMetric"));
		p.setProperty("metric.package.LOC", line("LOC", 3, "basemetrics.LinesOfCodeMetric"));
		p.setProperty("metric.package.NOM", line("NOM", 4, "basemetrics.NumberOfMethodsMetric"));
		p.setProperty("metric.class.NAME", line("Name", 0, "basemetrics.NameMetric"));
		p.setProperty("metric.class.NOM", line("NOM", 1, "basemetrics.NumberOfMethodsMetric"));
		p.setProperty("metric.class.TCC", line("TCC", 2, "basemetrics.TotalComplexityMetric"));
		p.setProperty("metric.class.LOC", line("LOC", 3, "basemetrics.LinesOfCodeMetric"));
		p.setProperty("metric.method.NAME", line("Name", 0, "basemetrics.NameMetric"));
		p.setProperty("metric.method.COMP", line("COMP", 1, "basemetrics.CyclomaticComplexityMetric"));
		p.setProperty("metric.method.LOC", line("LOC", 2, "basemetrics.LinesOfCodeMetric"));
		// Properties.store writes the values with its own escaping, so the class names and commas
		// load back unchanged.
		File props = new File(folder.getRoot(), "test.properties");
		try (FileOutputStream out = new FileOutputStream(props)) {
			p.store(out, null);
		}
		String alpha = write("src/a/Alpha.java", ALPHA).getPath();
		String beta = write("src/b/Beta.java", BETA).getPath();

		// Cleared before loading as well as after the test, so metrics registered by an earlier
		// test are not mixed with this file's.
		resetRegistries();
		MetricConfiguration.loadConfiguration(props.getPath());
		ParserInterface parser = MetricConfiguration.getParserFactory().getParser();
		// the factory shares one parser: start from a fresh system whatever ran before
		parser.setCurrentSystem(null);
		final List<FileParseEvent> events = new ArrayList<FileParseEvent>();
		// Each event argument is cast to FileParseEvent; an argument of any other type would fail
		// the cast inside the observer.
		parser.addObserver((o, arg) -> events.add((FileParseEvent) arg));
		parser.analyzeCode(new Object[] { alpha, beta });
		// analyzeCode got no system name here, so the system is called DEFAULT, which is the first
		// value of the system row.
		ParserSystemRecordInterface system = parser.getCurrentSystem();
		// Marks the analysis finished before any registry reads the system.
		system.analysisComplete();
		// The parser instance is shared, so the observer must be removed or it would keep adding
		// events to this list during later analyses.
		parser.deleteObservers();

		// start, one per file, end
		assertEquals(4, events.size());
		assertEquals("Starting file analysis....", events.get(0).getMessage());
		assertEquals("Analysis Complete", events.get(3).getStatus());

		// system: 16 + 19 code lines, CC 3 + 1 + 3 + 2, methods add, reset, grade, run
		assertArrayEquals(new String[] { "DEFAULT", "3", "2", "9", "35", "4" }, MetricConfiguration.getSystemRegistry().getData(system));

		// package a: its declaration line and Alpha; package b: declaration, import, Beta, Gamma
		ParserPackageRecordInterface a = system.getPackageNamed("a");
		ParserPackageRecordInterface b = system.getPackageNamed("b");
		// Package LOC adds the package's own lines to its classes': a is 1 + 15 = 16, and b is 1
		// (package) + 1 (import) + 10 + 7 = 19. TCC is 3 + 1 = 4 for a and 3 + 2 = 5 for b.
		assertArrayEquals(new String[] { "a", "1", "4", "16", "2" }, MetricConfiguration.getPackageData(a));
		assertArrayEquals(new String[] { "b", "2", "5", "19", "2" }, MetricConfiguration.getPackageData(b));

		// classes: lines 4-23 less 2 blank and 3 javadoc; 5-16 less blank and comment; 18-24
		ParserClassRecordInterface alphaClass = a.getClassNamed("Alpha");
		// Alpha spans 20 lines; less 5 that gives 15, and its TCC of 4 is add's 3 plus reset's 1.
		// Beta spans 12 lines; less 2 that gives 10.
		assertArrayEquals(new String[] { "Alpha", "2", "4", "15" }, MetricConfiguration.getClassData(alphaClass));
		assertArrayEquals(new String[] { "Beta", "1", "3", "10" }, MetricConfiguration.getClassData(b.getClassNamed("Beta")));
		assertArrayEquals(new String[] { "Gamma", "1", "2", "7" }, MetricConfiguration.getClassData(b.getClassNamed("Gamma")));
		// Beta's superclass, named through the import in package b, resolves to the record
		// analysed from package a.
		assertEquals("Alpha", b.getClassNamed("Beta").getSuperclass().getName());

		// methods: add lines 10-18, reset 20-22, grade 7-15 less its comment line, run 19-23
		ParserMethodRecordInterface add = alphaClass.getMethodNamed("add");
		// add's if and for give CC 1 + 1 + 1 = 3, and its nine lines include the signature and the
		// closing brace.
		assertArrayEquals(new String[] { "add", "3", "9" }, MetricConfiguration.getMethodData(add));
		assertArrayEquals(new String[] { "reset", "1", "3" }, MetricConfiguration.getMethodData(alphaClass.getMethodNamed("reset")));
		// The && inside grade's first condition adds nothing: CC is 1 plus the if and the else if,
		// which is 3.
		assertArrayEquals(new String[] { "grade", "3", "8" },
				MetricConfiguration.getMethodData(b.getClassNamed("Beta").getMethodNamed("grade")));
		assertArrayEquals(new String[] { "run", "2", "5" },
				MetricConfiguration.getMethodData(b.getClassNamed("Gamma").getMethodNamed("run")));
		// add takes one argument, n, and counts one loop, the for; its if is not counted as a
		// loop.
		assertEquals(1, add.getNumberOfArguments());
		assertEquals(1, add.getNumberOfLoops());
	}

	/** The main window's Analyse calls reInitialise first: the next analysis goes into a new system. */
	@Test
	public void reInitialiseStartsANewSystem() throws Exception {
		// Uses the shipped properties rather than a written file, so only the system's name and
		// package count are checked.
		resetRegistries();
		MetricConfiguration.loadConfiguration("src/main/resources/jhawk.properties");
		ParserInterface parser = MetricConfiguration.getParserFactory().getParser();
		// The second argument names the system; this first run holds package a only.
		parser.analyzeCode(new Object[] { write("src/a/Alpha.java", ALPHA).getPath() }, "first");
		// After this call the Beta run gets a system of its own, named second and holding only
		// package b, so the count below is 1 rather than 2.
		parser.reInitialise();
		parser.analyzeCode(new Object[] { write("src/b/Beta.java", BETA).getPath() }, "second");
		assertEquals("second", parser.getCurrentSystem().getName());
		assertEquals(1, parser.getCurrentSystem().getNumberOfPackages());
	}
}
