/*
 * Adds a class-level metric line for MyCustomMetric to the fixture's properties and runs the
 * command line over the fixture sources with XML and HTML output. It then looks for the metric's
 * tag, header and value in both reports. Registries are reset on both sides of the test, so
 * configuration loaded by other tests does not reach this one and this one's does not reach
 * theirs.
 */
package com.dalmevel.jhawk.demo.custommetric;

import static org.junit.Assert.assertTrue;

import com.dalmevel.jhawk.commandline.CommandLineFixture;
import com.dalmevel.jhawk.commandline.JHawk;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A metric line in the properties file adds MyCustomMetric at class level; the command line's
 * XML and HTML reports then carry its tag and value.
 */
public class MyCustomMetricTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	@After
	public void resetRegistries() {
		CommandLineFixture.resetRegistries();
	}

	@Test
	public void customMetricAppearsInTheXmlAndHtmlReports() throws Exception {
		File dir = tmp.getRoot();
		File src = CommandLineFixture.writeSources(dir, "custom");
		File props = CommandLineFixture.writeProperties(dir);
		// Appended as ISO-8859-1, the encoding java.util.Properties uses for byte streams. The
		// key's last part, mine, becomes the XML tag checked below.
		Files.write(props.toPath(), ("metric.class.mine=99,Mine,My Custom Metric,true,9999,1,2,0,0,"
				+ MyCustomMetric.class.getName() + ",0,0,false\n").getBytes(StandardCharsets.ISO_8859_1),
				StandardOpenOption.APPEND);
		JHawk.main(new String[] { "-p", props.getPath(), "-s", src.getPath(), "-r", "-f", ".*\\.java", "-l", "pc",
				"-x", dir + "/metrics.xml", "-h", dir + "/site/index.html" });

		String xml = CommandLineFixture.read(new File(dir, "metrics.xml"));
		assertTrue(xml, xml.contains("<mine>999</mine>"));
		// The class page custom.html is written under site beside index.html; the checks look for
		// the header Mine and for 999 as a cell's whole text.
		String page = CommandLineFixture.read(new File(dir, "site/custom.html"));
		assertTrue(page, page.contains("Mine"));
		assertTrue(page, page.contains(">999<"));
	}
}
