/*
 * Builds a parsed system from the fixture's sources, then fills several table models using rows
 * made by DashboardRecord.parse. The tests check the ranking by the order metric, the behaviour
 * after clear, and that a re-sorted top-methods table still maps each row to its own method
 * record. The registries are reset both before and after each test.
 */
package com.dalmevel.jhawk.table;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dalmevel.jhawk.commandline.CommandLineFixture;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.metrics.TopMethodsTableModel;
import com.dalmevel.jhawk.parser.interfaces.ParserInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

/**
 * The Dashboard's top-N package table, as DashboardContentsPane fills it from a dashboard row.
 */
public class MethodTableModelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Runs both before and after, so each test starts and ends with empty static registries.
	 */
	@Before
	@After
	public void resetRegistries() {
		CommandLineFixture.resetRegistries();
	}

	/**
	 * A package that ranks above one placed earlier moves that one's row down with it.
	 */
	@Test
	public void ranksARecordAboveAnEarlierOne() throws Exception {
		File dir = tmp.getRoot();
		// The fixture writes Big.java and Small.java under src/ranktwo, which are the paths
		// analysed below.
		CommandLineFixture.writeSources(dir, "ranktwo");
		new File(dir, "src/rankone").mkdirs();
		File one = new File(dir, "src/rankone/Only.java");
		// rankone has a single class, so its class count is 1, against ranktwo's 2.
		CommandLineFixture.write(one, "package rankone;\nclass Only {\n}\n");
		MetricConfiguration.loadConfiguration(CommandLineFixture.writeProperties(dir).getPath());
		ParserInterface parser = MetricConfiguration.getParserFactory().getParser();
		parser.analyzeCode(new Object[] { one.getPath(), new File(dir, "src/ranktwo/Big.java").getPath(),
				new File(dir, "src/ranktwo/Small.java").getPath() });
		ParserSystemRecordInterface system = parser.getCurrentSystem();
		system.analysisComplete();
		Vector<ParserPackageRecordInterface> packages = new Vector<ParserPackageRecordInterface>();
		// rankone is added first so that ranktwo, which ranks higher, must move above it.
		packages.add(system.getPackageNamed("rankone"));
		packages.add(system.getPackageNamed("ranktwo"));

		// This row gives two shown metrics, name then class count, and getColumnCount confirms
		// this after clear.
		DashboardRecord row = DashboardRecord.parse("2,3,metric.package.classes,metric.package.name,metric.package.classes");
		MethodTableModel model = new MethodTableModel(row.getShownMetrics(), row.getOrderMetric(), row.getShownCount());
		model.addNodes(packages.elements());
		assertEquals("ranktwo", model.getValueAt(0, 0));
		assertEquals("2", model.getValueAt(0, 1));
		assertEquals("rankone", model.getValueAt(1, 0));
		assertEquals("1", model.getValueAt(1, 1));

		// cleared, the table still answers its columns, and a load after it ranks afresh
		model.clear();
		// Clearing drops the rows but keeps the columns taken from the row's metrics.
		assertEquals(2, model.getColumnCount());
		model.addNodes(packages.elements());
		assertEquals("ranktwo", model.getValueAt(0, 0));
		assertEquals("rankone", model.getValueAt(1, 0));
		// Built with no row, this model has no columns, and clear leaves the count at 0.
		ClassTableModel classes = new ClassTableModel();
		classes.clear();
		assertEquals(0, classes.getColumnCount());
		row = DashboardRecord.parse("1,2,metric.class.methods,metric.class.name,metric.class.methods");
		TopResultsTableModel topClasses = new TopResultsTableModel(row.getShownMetrics(), row.getOrderMetric(), row.getShownCount());
		topClasses.clear();
		// allClasses covers both packages, and Big ranks first by its method count.
		topClasses.fill(system.allClasses().elements());
		assertEquals("Big", topClasses.getValueAt(0, 0));
		row = DashboardRecord.parse("0,2,metric.method.cc,metric.method.name,metric.method.cc");
		MetricResultsTable topMethods = new MetricResultsTable(row.getShownMetrics(), row.getOrderMetric(), row.getShownCount());
		topMethods.clear();
		topMethods.loadResults(system.getAllMethods().elements());
		// decide has the highest cyclomatic complexity among all the analysed methods.
		assertEquals("decide", topMethods.getValueAt(0, 0));
	}

	/**
	 * The Dashboard's top-N method table, sorted by name: each row still gives its own method.
	 */
	@Test
	public void aSortedTopMethodsRowGivesItsOwnMethod() throws Exception {
		File dir = tmp.getRoot();
		CommandLineFixture.writeSources(dir, "ranked");
		MetricConfiguration.loadConfiguration(CommandLineFixture.writeProperties(dir).getPath());
		ParserInterface parser = MetricConfiguration.getParserFactory().getParser();
		parser.analyzeCode(new Object[] { new File(dir, "src/ranked/Big.java").getPath(),
				new File(dir, "src/ranked/Small.java").getPath() });
		ParserSystemRecordInterface system = parser.getCurrentSystem();
		system.analysisComplete();

		// Shows four rows, which the loop below walks.
		DashboardRecord row = DashboardRecord.parse("0,4,metric.method.cc,metric.method.name,metric.method.cc");
		TopMethodsTableModel model = new TopMethodsTableModel(row.getShownMetrics(), row.getOrderMetric(), row.getShownCount());
		model.populate(system.getAllMethods().elements());
		// Before any re-sort, rows follow the order metric, so decide comes first.
		assertEquals("decide", model.getMethodRecord(0).getName());
		// Re-sorts by the name column; the loop then checks that getMethodRecord follows the rows
		// as displayed, so each record still matches the name shown in its row.
		model.sortByColumn(0, false);
		for (int i = 0; i < 4; i++) {
			assertEquals(model.getValueAt(i, 0), model.getMethodRecord(i).getName());
		}
	}
}
