/*
 * Writes a properties file that names the parser factory, the registry, the command-line factory
 * and five class metrics, then writes four small Java sources into a temporary package folder. It
 * loads that configuration, parses the sources into one system record and checks the class data
 * rows and several metrics' XML against values worked out from those sources. The registries are
 * static, so they are reset before the configuration is loaded and again after the test.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dalmevel.jhawk.commandline.CommandLineFixture;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.CyclomaticComplexityMetric;
import com.dalmevel.jhawk.registry.methodmetrics.ArgumentsMetric;

/**
 * Class metrics read the records the configured parser builds: inheritance, coupling and the
 * listed instance variables and arguments.
 */
public class ClassMetricsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Base has one field and two methods: run, from Runnable, and add, which takes an int and a
	 * String. Leaf extends Base and calls add, which gives the one-subclass and coupling counts
	 * asserted below.
	 */
	private static final String BASE = "package a;\n\npublic class Base implements Runnable {\n\tprivate int count;\n"
			+ "\tpublic void run() {\n\t\tcount = 0;\n\t}\n\tpublic int add(int n, String label) {\n"
			+ "\t\treturn count + n;\n\t}\n}\n";

	private static final String LEAF = "package a;\n\npublic class Leaf extends Base {\n\tpublic void grow() {\n"
			+ "\t\tadd(1, \"x\");\n\t}\n}\n";

	/**
	 * Pair has two fields, and each of its methods writes only one of them; the LCOM check at the
	 * end relies on this.
	 */
	private static final String PAIR = "package a;\n\npublic class Pair {\n\tprivate int x;\n\tprivate int y;\n"
			+ "\tpublic void a() {\n\t\tx = 1;\n\t}\n\tpublic void b() {\n\t\ty = 2;\n\t}\n}\n";

	/**
	 * One declaration carries two constants, so the instance-variable listing must split it into
	 * two entries.
	 */
	private static final String LIMITS = "package a;\n\npublic interface Limits {\n\tint LOW = 1, HIGH = 2;\n}\n";

	/**
	 * Builds a metric definition line in which the header fills the second and third fields and
	 * the order fills the fifth. For example, line("DIT", 0, "DITMetric") gives
	 * "1,DIT,DIT,true,0,0,2,0,0,com.dalmevel.jhawk.registry.classmetrics.DITMetric,0,0,false".
	 */
	private static String line(String header, int order, String className) {
		return "1," + header + "," + header + ",true," + order + ",0,2,0,0,com.dalmevel.jhawk.registry.classmetrics."
				+ className + ",0,0,false";
	}

	/**
	 * Clears the static registries that this test loads, so its metrics do not leak into the next
	 * test.
	 */
	@After
	public void resetRegistries() {
		CommandLineFixture.resetRegistries();
	}

	@Test
	public void classMetricsComeFromTheAnalysedRecords() throws Exception {
		Properties p = new Properties();
		p.setProperty("jhawk.parserfactoryclass", "com.dalmevel.jhawk.parser.implementation.VMJHawkParserFactory");
		p.setProperty("jhawk.metricregistryclass", "com.dalmevel.jhawk.registry.implementation.JHawkMetricRegistry");
		p.setProperty("jhawk.factoryclass", "com.dalmevel.jhawk.commandlineservice.VMJHawkCommandLineFactory");
		// Orders 0 to 4 fix the column order of getClassData as DIT, Subclasses, Interfaces, CBO,
		// IV, and the expected arrays below are written in that order.
		p.setProperty("metric.class.DIT", line("DIT", 0, "DITMetric"));
		p.setProperty("metric.class.NSUB", line("Subclasses", 1, "SubClassesMetric"));
		p.setProperty("metric.class.INTF", line("Interfaces", 2, "InterfacesMetric"));
		p.setProperty("metric.class.CBO", line("CBO", 3, "CBOMetric"));
		p.setProperty("metric.class.NIV", line("IV", 4, "InstanceVariablesMetric"));
		File props = folder.newFile("jhawk.properties");
		try (FileOutputStream out = new FileOutputStream(props)) {
			p.store(out, null);
		}
		File base = new File(folder.newFolder("a"), "Base.java");
		Files.write(base.toPath(), BASE.getBytes(StandardCharsets.UTF_8));
		File leaf = new File(base.getParentFile(), "Leaf.java");
		Files.write(leaf.toPath(), LEAF.getBytes(StandardCharsets.UTF_8));

		File pair = new File(base.getParentFile(), "Pair.java");
		Files.write(pair.toPath(), PAIR.getBytes(StandardCharsets.UTF_8));
		File limits = new File(base.getParentFile(), "Limits.java");
		Files.write(limits.toPath(), LIMITS.getBytes(StandardCharsets.UTF_8));

		// Called before the load as well, because the static registries may still hold metrics
		// loaded by another test class.
		resetRegistries();
		MetricConfiguration.loadConfiguration(props.getPath());
		ParserInterface parser = MetricConfiguration.getParserFactory().getParser();
		parser.setCurrentSystem(null);
		// All four files go into one call, so the cross-class metrics (subclasses, coupling) are
		// computed over the whole set.
		parser.analyzeCode(new Object[] { base.getPath(), leaf.getPath(), pair.getPath(), limits.getPath() });
		ParserSystemRecordInterface system = parser.getCurrentSystem();
		// Marks the analysis as finished before any metric is read from the records.
		system.analysisComplete();
		ParserPackageRecordInterface a = system.getPackageNamed("a");
		ParserClassRecordInterface baseClass = a.getClassNamed("Base");

		// Base: root of the hierarchy, one subclass, Runnable, coupled to Leaf, one field
		assertArrayEquals(new String[] { "1", "1", "1", "1", "1" }, MetricConfiguration.getClassData(baseClass));
		// Leaf sits one level below Base, so DIT is 2. It has no subclasses and no fields. Its
		// interface count is 0, so the Runnable it inherits from Base is not counted. CBO is 1,
		// for Base.
		assertArrayEquals(new String[] { "2", "0", "0", "1", "0" }, MetricConfiguration.getClassData(a.getClassNamed("Leaf")));
		// Each field is listed with its name as K and its type as V, with one entry per line using
		// the platform line separator.
		assertEquals("<instanceVariables>" + System.lineSeparator() + "<instanceVariable K=\"count\" V=\"int\"/>"
				+ System.lineSeparator() + "</instanceVariables>", new InstanceVariablesMetric().getXML(baseClass));
		// The String argument is reported by its fully qualified name, and the argument count
		// follows the closing tag.
		assertEquals("<arguments>" + System.lineSeparator() + "<argument K=\"n\" V=\"int\"/>" + System.lineSeparator()
				+ "<argument K=\"label\" V=\"java.lang.String\"/>" + System.lineSeparator()
				+ "</arguments><numberOfArguments>2</numberOfArguments>",
				new ArgumentsMetric().getXML(baseClass.getMethodNamed("add")));
		// outside a method, the total of run and add
		assertEquals("<tcc>2</tcc>", new CyclomaticComplexityMetric().getXML(baseClass));
		// each method of Pair uses one of its two fields: ((1/2)*2 - 2) / (1 - 2)
		assertEquals(1.0, new LCOMMetric().calcBasic(a.getClassNamed("Pair")), 0);
		// both constants of one declaration are listed
		String constants = new InstanceVariablesMetric().getXML(a.getClassNamed("Limits"));
		// The XML is passed as the failure message, so a failing run shows what was actually
		// listed.
		assertTrue(constants, constants.contains("K=\"LOW\"") && constants.contains("K=\"HIGH\""));
	}
}
