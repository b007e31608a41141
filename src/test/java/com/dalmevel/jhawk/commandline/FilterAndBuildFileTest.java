/*
 * Runs the command line with a metric filter file and checks which classes reach the CSV. It also
 * checks that a filter group survives a write and a reload with special characters in its
 * description. The last test checks that -z turns the options into an Ant build file whose taskdef
 * and jhawktask attributes match the arguments. Each test resets the static registries before and
 * after it runs.
 */
package com.dalmevel.jhawk.commandline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.dalmevel.jhawk.filter.FilterGroup;
import com.dalmevel.jhawk.filter.xml.FilterLoader;

public class FilterAndBuildFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	@After
	public void resetRegistries() {
		CommandLineFixture.resetRegistries();
	}

	/**
	 * The filter keeps classes whose method count is beyond the warning level (2): Big, not Small.
	 */
	@Test
	public void filterFileSelectsTheClassesReported() throws Exception {
		File dir = tmp.getRoot();
		File src = CommandLineFixture.writeSources(dir, "cmdfilter");
		File props = CommandLineFixture.writeProperties(dir);
		File filter = new File(dir, "filters.xml");
		// One filter group holding one record on the class method-count metric defined in the
		// fixture's properties.
		CommandLineFixture.write(filter, "<FILTER_GROUPS><FILTER_GROUP>"
				+ "<FILTER_DESCRIPTION IDENTIFIER=\"big\" DESCRIPTION=\"Many methods\"/><FILTER_RECORDS>"
				+ "<FILTER_RECORD INDEX=\"metric.class.methods\" METRIC_TYPE=\"1\" RANGE=\"2\"/>"
				+ "</FILTER_RECORDS></FILTER_GROUP></FILTER_GROUPS>");
		File csv = new File(dir, "classes.csv");
		// No -f pattern is given here; -d .*cmdfilter and -r decide where the sources are
		// searched.
		JHawk.main(new String[] { "-p", props.getPath(), "-s", src.getPath(), "-r", "-d", ".*cmdfilter", "-l", "c",
				"-n", "p", "-ff", filter.getPath(), "-c", csv.getPath() });

		String text = CommandLineFixture.read(csv);
		// Big has 3 methods and Small has 1, so only Big's row appears.
		assertTrue(text, text.contains("\"cmdfilter\",\"Big\",3"));
		assertFalse(text, text.contains("\"cmdfilter\",\"Small\""));
	}

	/**
	 * A filter group saved by the main window reads back with the description it was given.
	 */
	@Test
	public void aSavedFilterGroupKeepsItsDescription() throws Exception {
		File file = new File(tmp.getRoot(), "saved.xml");
		// The description holds &, quotes and angle brackets, so the check only passes if toXml
		// escapes them and the loader unescapes them.
		CommandLineFixture.write(file, "<FILTER_GROUPS>" + new FilterGroup("big", "Many & \"long\" <ones>").toXml() + "</FILTER_GROUPS>");
		assertEquals("Many & \"long\" <ones>", FilterLoader.loadFilters(file.getPath()).getFilters().get(0).getDescription());
	}

	/**
	 * -z writes the options as an Ant build file; -? then stops the run before any analysis.
	 */
	@Test
	public void buildFileCarriesTheOptions() throws Exception {
		File build = new File(tmp.getRoot(), "build.xml");
		// -system takes the next two words, My and App, and joins them with a space. -? comes
		// last, so no analysis runs but the build file is still written.
		JHawk.main(new String[] { "-z", build.getPath(), "-s", "src", "-r", "-f", ".*\\.java", "-l", "pc",
				"-c", "out.csv", "-v", ";", "-system", "My", "App", "-?" });

		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(build);
		Element taskdef = (Element) doc.getElementsByTagName("taskdef").item(0);
		assertEquals("com.dalmevel.jhawk.ant.JHawkAntTask", taskdef.getAttribute("classname"));
		// The task is declared with JHawkCommandLine.jar as its classpath.
		assertEquals("JHawkCommandLine.jar", taskdef.getAttribute("classpath"));
		Element task = (Element) doc.getElementsByTagName("jhawktask").item(0);
		assertEquals("src", task.getAttribute("startpath"));
		assertEquals("true", task.getAttribute("recursive"));
		assertEquals(".*\\.java", task.getAttribute("filepattern"));
		assertEquals("pc", task.getAttribute("outputlevels"));
		assertEquals("out.csv", task.getAttribute("csvfilename"));
		assertEquals(";", task.getAttribute("csvseparator"));
		assertEquals("My App", task.getAttribute("systemname"));

		// values are written as XML attributes; a trailing -z names no file and is ignored
		JHawk.main(new String[] { "-z", build.getPath(), "-system", "R&D", "<App>", "-?" });
		// The file is parsed again so that the stored attribute shows the &, < and > written
		// escaped and read back literally.
		task = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(build)
				.getElementsByTagName("jhawktask").item(0);
		assertEquals("R&D <App>", task.getAttribute("systemname"));
		// This passes as long as no exception is thrown.
		JHawk.main(new String[] { "-?", "-z" });
	}
}
