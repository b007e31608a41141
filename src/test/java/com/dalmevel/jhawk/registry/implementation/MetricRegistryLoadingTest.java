/*
 * Checks how the metric registries build their column lists from metric.class.* and
 * metric.method.* properties. A line whose class is missing or is not a metric is reported on
 * System.err, and the other lines still load. Explicit orders place columns, and lines with order
 * 9999 fill the slots that remain. Removing a metric closes the gap it leaves. The static
 * registries are reset after each test.
 */
package com.dalmevel.jhawk.registry.implementation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dalmevel.jhawk.commandline.CommandLineFixture;
import com.dalmevel.jhawk.config.MetricConfiguration;

public class MetricRegistryLoadingTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Package prefix of the built-in metrics used as valid entries.
	 */
	private static final String BASE = "com.dalmevel.jhawk.registry.basemetrics.";

	/**
	 * Same layout as the class-metric tests, except that the third field is the header plus "
	 * metric". For example, line("LOC", 9999, BASE + "LinesOfCodeMetric") puts 9999 in the fifth
	 * field.
	 */
	private static String line(String header, int order, String className) {
		return "1," + header + "," + header + " metric,true," + order + ",0,2,0,0," + className + ",0,0,false";
	}

	@After
	public void resetRegistries() {
		CommandLineFixture.resetRegistries();
	}

	@Test
	public void badMetricLinesAreReportedAndTheOtherMetricsStillLoad() throws Exception {
		Properties p = new Properties();
		p.setProperty("jhawk.metricregistryclass", JHawkMetricRegistry.class.getName());
		p.setProperty("metric.class.name", line("Name", 0, BASE + "NameMetric"));
		// One class that does not exist and one that exists but is not a metric; neither may end
		// up among the headers.
		p.setProperty("metric.class.missing", line("Missing", 9999, "com.dalmevel.jhawk.NoSuchMetric"));
		p.setProperty("metric.class.string", line("Text", 9999, "java.lang.String"));
		p.setProperty("metric.class.loc", line("LOC", 9999, BASE + "LinesOfCodeMetric"));
		// The method registry is built separately from metric.method.* keys, so the same
		// NameMetric can appear at both levels.
		p.setProperty("metric.method.name", line("Name", 0, BASE + "NameMetric"));
		File file = folder.newFile("jhawk.properties");
		try (FileOutputStream out = new FileOutputStream(file)) {
			p.store(out, null);
		}
		resetRegistries();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream oldErr = System.err;
		// Loading errors are printed to System.err; the stream is swapped out so the messages can
		// be asserted, and it is restored in finally even if loading throws.
		System.setErr(new PrintStream(err, true));
		try {
			MetricConfiguration.loadConfiguration(file.getPath());
		} finally {
			System.setErr(oldErr);
		}
		// Name, at order 0, comes first and LOC, at 9999, fills the next slot; the two bad lines
		// leave no columns.
		assertArrayEquals(new String[] {"Name", "LOC"}, MetricConfiguration.getClassRegistry().getOrderedListOfMetricHeaders());
		assertArrayEquals(new String[] {"Name"}, MetricConfiguration.getMethodRegistry().getOrderedListOfMetricHeaders());
		String messages = err.toString();
		// The expected texts are matched exactly, including "Class" capitalised in the first
		// message and lower case in the second, so rewording either message fails these
		// assertions.
		assertTrue(messages, messages.contains("Metric Class name com.dalmevel.jhawk.NoSuchMetric was not found on the class path for metric Missing"));
		assertTrue(messages, messages.contains("Metric class name java.lang.String was not found on the class path for metric Text"));
	}

	@Test
	public void metricsTakeTheirColumnOrderAndUnorderedOnesFillFromTheRight() throws Exception {
		Properties p = new Properties();
		p.setProperty("metric.class.name", line("Name", 0, BASE + "NameMetric"));
		p.setProperty("metric.class.methods", line("NOM", 1, BASE + "NumberOfMethodsMetric"));
		p.setProperty("metric.class.loc", line("LOC", 9999, BASE + "LinesOfCodeMetric"));
		// A custom metric outside the registry's own packages also loads when it is on the class
		// path.
		p.setProperty("metric.class.mine", line("Mine", 9999, "com.dalmevel.jhawk.demo.custommetric.MyCustomMetric"));
		// Sets the properties directly and initialises only the class registry, with no file
		// involved.
		MetricConfiguration.setProperties(p);
		JHawkClassRegistry.initializeRegistry();
		String[] headers = JHawkClassRegistry.instance.getOrderedListOfMetricHeaders();
		assertEquals(4, headers.length);
		assertEquals("Name", headers[0]);
		assertEquals("NOM", headers[1]);
		// Compared as sets because the shown code does not fix the relative order of the two 9999
		// metrics.
		assertEquals(new HashSet<String>(Arrays.asList("LOC", "Mine")), new HashSet<String>(Arrays.asList(headers[2], headers[3])));
	}

	@Test
	public void aMetricTakenOutLeavesNoGapInTheColumns() throws Exception {
		Properties p = new Properties();
		p.setProperty("metric.class.name", line("Name", 0, BASE + "NameMetric"));
		p.setProperty("metric.class.methods", line("NOM", 1, BASE + "NumberOfMethodsMetric"));
		p.setProperty("metric.class.loc", line("LOC", 2, BASE + "LinesOfCodeMetric"));
		MetricConfiguration.setProperties(p);
		JHawkClassRegistry.initializeRegistry();
		// A metric is removed by its property key, not by its header.
		JHawkClassRegistry.instance.deRegisterMetricWithKey("metric.class.methods");
		// LOC was given order 2 but moves up to index 1 once NOM is removed.
		assertArrayEquals(new String[] {"Name", "LOC"}, JHawkClassRegistry.instance.getOrderedListOfMetricHeaders());
	}
}
