/*
 * Loads property files through MetricConfiguration and checks the headers, registries and parser
 * factory that result. A missing file or a registry class that cannot be loaded must raise
 * ConfigException. One test checks that a column detail parses, formats and parses again without
 * losing its levels or dashboard flag. The last test loads the shipped jhawk.properties and checks
 * that each level's details line up one-to-one with its registry's metrics.
 */
package com.dalmevel.jhawk.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dalmevel.jhawk.commandline.CommandLineFixture;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.parser.implementation.VMJHawkParserFactory;
import com.dalmevel.jhawk.registry.interfaces.JHawkRegistryInterface;

public class MetricConfigurationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void resetRegistries() {
		CommandLineFixture.resetRegistries();
	}

	@Test
	public void aPropertiesFileGivenByNameIsTheOneUsedAndAMissingOneIsRefused() throws Exception {
		Properties p = new Properties();
		p.setProperty("jhawk.parserfactoryclass", VMJHawkParserFactory.class.getName());
		p.setProperty("jhawk.metricregistryclass", "com.dalmevel.jhawk.registry.implementation.JHawkMetricRegistry");
		// The first field is the order index, so NAME (0) comes before NOM (1) in the headers
		// checked below.
		p.setProperty("metric.class.NAME", "0,Name,Class name,true,0,0,0,0,0,com.dalmevel.jhawk.registry.basemetrics.NameMetric,2,0,true");
		p.setProperty("metric.class.NOM", "1,Methods,Methods,true,1,0,2,0,0,com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric,0,0,false");
		File file = new File(folder.getRoot(), "named.properties");
		try (FileOutputStream out = new FileOutputStream(file)) {
			p.store(out, null);
		}
		// Cleared just before loading, so the registries are built from this file and not from one
		// loaded earlier in the JVM.
		resetRegistries();
		MetricConfiguration.loadConfiguration(file.getPath());
		assertArrayEquals(new String[] { "Name", "Methods" }, MetricConfiguration.getClassColumnHeaders());
		assertArrayEquals(new String[] { "Name", "Methods" }, MetricConfiguration.getClassRegistry().getOrderedListOfMetricHeaders());
		assertTrue(MetricConfiguration.getParserFactory() instanceof VMJHawkParserFactory);

		try {
			// Loaded after a good configuration, so the catch can check that the failed load left
			// the first one in force.
			MetricConfiguration.loadConfiguration(new File(folder.getRoot(), "absent.properties").getPath());
			fail("a missing properties file must be refused");
		} catch (ConfigException e) {
			// the loaded configuration stays in force
			assertArrayEquals(new String[] { "Name", "Methods" }, MetricConfiguration.getClassColumnHeaders());
		}
	}

	@Test
	public void anUnknownRegistryClassIsRefused() throws Exception {
		Properties p = new Properties();
		p.setProperty("jhawk.metricregistryclass", "com.dalmevel.jhawk.NoSuchRegistry");
		File file = new File(folder.getRoot(), "badregistry.properties");
		try (FileOutputStream out = new FileOutputStream(file)) {
			p.store(out, null);
		}
		resetRegistries();
		try {
			MetricConfiguration.loadConfiguration(file.getPath());
			fail("a registry class that cannot be loaded must be refused");
		} catch (ConfigException e) {
			// refused with the configuration error, not a NullPointerException
		}
	}

	@Test
	public void aColumnDetailComesBackFromItsSavedLine() {
		MetricColumnDetailInterface saved = ColumnDetailCodec.parseColumnDetail("1,NOM,Methods,true,1,1,2,1500,2000,"
				+ "com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric,0,-1,false", "metric.class.NOM");
		// Round trip: format the parsed detail back to a line, then parse that line again.
		MetricColumnDetailInterface loaded = ColumnDetailCodec.parseColumnDetail(ColumnDetailCodec.formatColumnDetail(saved),
				"metric.class.NOM");
		assertEquals(1500, loaded.getWarningLevel(), 0);
		assertEquals(2000, loaded.getDangerLevel(), 0);
		assertTrue(loaded.isDashboard());
	}

	@Test
	public void everyMetricLineOfTheShippedPropertiesLoadsIntoItsRegistry() throws Exception {
		// The resource is turned into a File, which works only while it is a plain file on the
		// classpath and not inside a jar.
		File shipped = new File(getClass().getResource("/jhawk.properties").toURI());
		resetRegistries();
		MetricConfiguration.loadConfiguration(shipped.getPath());
		check(MetricConfiguration.getSystemColumnDetails(), MetricConfiguration.getSystemRegistry());
		check(MetricConfiguration.getPackageColumnDetails(), MetricConfiguration.getPackageRegistry());
		check(MetricConfiguration.getClassColumnDetails(), MetricConfiguration.getClassRegistry());
		check(MetricConfiguration.getMethodColumnDetails(), MetricConfiguration.getMethodRegistry());
		assertNotNull(MetricConfiguration.getParserFactory());
	}

	/**
	 * A null entry means a gap in the order numbers. Distinct class names mean no metric class is
	 * listed twice, and the registry must hold exactly as many metrics as there are lines.
	 */
	private void check(MetricColumnDetailInterface[] details, JHawkRegistryInterface registry) throws Exception {
		Set<String> classes = new HashSet<String>();
		for (MetricColumnDetailInterface detail : details) {
			assertNotNull("order slot left empty", detail);
			assertTrue(detail.getColumnHeader(), detail.validate());
			classes.add(detail.getClassName());
		}
		// Each level must put the name metric first.
		assertEquals("Name", details[0].getColumnHeader());
		assertEquals("one line per metric class", details.length, classes.size());
		assertEquals(details.length, registry.getOrderedListOfMetrics().length);
	}
}
