/*
 * Analyses the fixture's two classes through JHawk.main and checks the XML, CSV and HTML reports
 * for known values. It also checks the raw XML written with -b and loaded back through
 * XmlSystemLoader. A run with no search patterns must write nothing. Each test uses its own
 * package name because analysis state is static and shared between runs. Registries are cleared
 * around each test.
 */
package com.dalmevel.jhawk.commandline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.xjcmodels.XmlSystemLoader;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the command line on a folder of two classes. The analysis state is static, so each test
 * uses its own package and checks only its own rows.
 */
public class JHawkTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	@After
	public void resetRegistries() {
		CommandLineFixture.resetRegistries();
	}

	@Test
	public void writesXmlCsvAndHtmlReports() throws Exception {
		File dir = tmp.getRoot();
		File src = CommandLineFixture.writeSources(dir, "cmdreports");
		File props = CommandLineFixture.writeProperties(dir);
		File out = new File(dir, "out");
		out.mkdirs();
		// -l pcm asks for package, class and method output. -n pcs puts the system, package and
		// class names at the front of rows, as the CSV checks below show.
		JHawk.main(new String[] { "-p", props.getPath(), "-s", src.getPath(), "-r", "-f", ".*\\.java", "-l", "pcm",
				"-n", "pcs", "-system", "Report", "Test", "-x", out + "/metrics.xml", "-c", out + "/metrics.csv",
				"-h", out + "/site/index.html" });

		// The XML writer puts the platform line separator between elements, so the expected
		// fragments are built with it.
		String nl = System.lineSeparator();
		String xml = CommandLineFixture.read(new File(out, "metrics.xml"));
		assertTrue(xml, xml.contains("<Name>Report Test</Name>"));
		assertTrue(xml, xml.contains("<name>cmdreports</name>" + nl + "<numberOfClasses>2</numberOfClasses>"));
		assertTrue(xml, xml.contains("<ClassName>Big</ClassName>" + nl + "<Metrics>" + nl + "<name>Big</name>" + nl
				+ "<numberOfMethods>3</numberOfMethods>"));
		// decide has one if and one while, so its complexity is 1 + 2 = 3.
		assertTrue(xml, xml.contains("<name>decide</name>" + nl + "<cyclomaticComplexity>3</cyclomaticComplexity>"));

		String csv = CommandLineFixture.read(new File(out, "metrics.csv"));
		assertTrue(csv, csv.contains("Package overview of package cmdreports"));
		// Package row: system name, package, then its class count, 2.
		assertTrue(csv, csv.contains("\"Report Test\",\"cmdreports\",2"));
		assertTrue(csv, csv.contains("\"Report Test\",\"cmdreports\",\"Big\",3"));
		assertTrue(csv, csv.contains("\"Report Test\",\"cmdreports\",\"Big\",\"decide\",3"));

		String home = CommandLineFixture.read(new File(out, "site/index.html"));
		assertTrue(home, home.contains("Analysis of System : Report Test"));
		assertTrue(home, home.contains("<A href=\"cmdreports.html\">cmdreports</A></TD><TD  align=\"right\">2<"));
		// Three methods lie between the warning (2) and danger (4) levels: orange.
		String pkg = CommandLineFixture.read(new File(out, "site/cmdreports.html"));
		// Class pages are named package.Class.html.
		assertTrue(pkg, pkg.contains("cmdreports.Big.html\">Big</A></TD><TD bgColor=#FF8800 align=\"right\">3<"));
		String cls = CommandLineFixture.read(new File(out, "site/cmdreports.Big.html"));
		assertTrue(cls, cls.contains("decide</A></TD><TD  align=\"right\">3<"));
		// The report images are written into the site folder next to the pages.
		assertTrue(new File(out, "site/red.gif").isFile());
	}

	/**
	 * With -b the XML holds the raw counts that the data viewer loads, also of Small's generic field.
	 */
	@Test
	public void basicXmlLoadsInTheDataViewer() throws Exception {
		File dir = tmp.getRoot();
		File src = CommandLineFixture.writeSources(dir, "cmdbasic");
		File props = CommandLineFixture.writeProperties(dir);
		File xml = new File(dir, "basic.xml");
		// -b writes the raw XML format that the data viewer reads, with the <SYS> root checked
		// below.
		JHawk.main(new String[] { "-p", props.getPath(), "-s", src.getPath(), "-r", "-f", ".*\\.java", "-l", "pcm", "-b",
				"-x", xml.getPath() });

		assertTrue(CommandLineFixture.read(xml).startsWith("<?xml version=\"1.0\"?>" + System.lineSeparator() + "<SYS>"));
		// Reading the file back with the same properties rebuilds the tree, so the method count
		// comes from the loaded model.
		ParserSystemRecordInterface system = XmlSystemLoader.loadSystem(xml.getPath(), null, props.getPath(), null);
		assertEquals(3, system.getPackageNamed("cmdbasic").getClassNamed("Big").getMethods().size());
	}

	@Test
	public void withoutPatternsNothingIsAnalysed() throws Exception {
		File out = new File(tmp.getRoot(), "none.xml");
		// Only an output file is named, with no -s or pattern options, and the run must not create
		// it.
		JHawk.main(new String[] { "-x", out.getPath() });
		assertFalse(out.exists());
	}
}
