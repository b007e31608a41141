/*
 * Writes a small build file that declares the Ant task and points it at generated sources and
 * properties. The test then parses and runs that build through Ant's Project API, in this JVM. It
 * checks that the CSV and XML reports name the system and classes given as task attributes.
 */
package com.dalmevel.jhawk.ant;

import static org.junit.Assert.assertTrue;

import com.dalmevel.jhawk.commandline.CommandLineFixture;

import java.io.File;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs a build file declaring the task through Ant's own Project API.
 */
public class JHawkAntTaskTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Registries are static and built from the first configuration loaded, so they are cleared on
	 * both sides of each test.
	 */
	@Before
	@After
	public void resetRegistries() {
		CommandLineFixture.resetRegistries();
	}

	@Test
	public void taskWritesTheReports() throws Exception {
		File dir = tmp.getRoot();
		File src = CommandLineFixture.writeSources(dir, "antrun");
		File props = CommandLineFixture.writeProperties(dir);
		File build = new File(dir, "build.xml");
		// The taskdef has no classpath, so the task class must be on the test's own classpath.
		CommandLineFixture.write(build, "<project default=\"metrics\">\n"
				+ " <taskdef name=\"jhawktask\" classname=\"com.dalmevel.jhawk.ant.JHawkAntTask\"/>\n"
				+ " <target name=\"metrics\">\n"
				+ "  <jhawktask propertiesfile=\"" + props + "\" startpath=\"" + src + "\" recursive=\"true\"\n"
				+ "   filepattern=\".*\\.java\" outputlevels=\"c\" namelevels=\"p\" systemname=\"Ant Run\"\n"
				+ "   csvfilename=\"" + dir + "/ant.csv\" xmlfilename=\"" + dir + "/ant.xml\"/>\n"
				+ " </target>\n</project>\n");
		Project project = new Project();
		project.init();
		// configureProject parses build.xml into targets; init must run first to set up the core
		// tasks and types.
		ProjectHelper.configureProject(project, build);
		project.executeTarget("metrics");

		String csv = CommandLineFixture.read(new File(dir, "ant.csv"));
		// With outputlevels c and namelevels p, each class row starts with its package, and Big's
		// three methods give the count 3.
		assertTrue(csv, csv.contains("\"antrun\",\"Big\",3"));
		String xml = CommandLineFixture.read(new File(dir, "ant.xml"));
		assertTrue(xml, xml.contains("<Name>Ant Run</Name>"));
		assertTrue(xml, xml.contains("<ClassName>Small</ClassName>"));
	}
}
