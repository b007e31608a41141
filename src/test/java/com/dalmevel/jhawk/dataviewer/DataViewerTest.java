/*
 * Drives the data viewer from a test. Two export builds are added, the analysis is started on the
 * event thread, and the test polls the status bar until painting ends. Then the Text Compare text
 * and the Package Lifecycle table are checked. The configuration is loaded once for the class and
 * the registries are reset after it. A second test expects the XML loader to reject a file that is
 * not an export.
 */
package com.dalmevel.jhawk.dataviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dalmevel.jhawk.commandline.CommandLineFixture;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.xjcmodels.XmlSystemLoader;

/**
 * Loads two builds through the viewer's "Analyze Files" and reads the Text Compare and Package
 * Lifecycle tabs (needs a display: run under Xvfb).
 */
public class DataViewerTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The viewer reads MetricConfiguration, so the configuration must be loaded before any test
	 * builds one.
	 */
	@BeforeClass
	public static void configure() throws Exception {
		MetricConfiguration.loadConfiguration(ExportFiles.properties(folder.getRoot()).getPath());
	}

	@AfterClass
	public static void resetRegistries() {
		CommandLineFixture.resetRegistries();
	}

	@Test
	public void analyzesTwoBuilds() throws Exception {
		final DataViewer viewer = new DataViewer();
		viewer.getFileSelectPane().addFile(ExportFiles.build1(folder.getRoot()));
		viewer.getFileSelectPane().addFile(ExportFiles.build2(folder.getRoot()));
		// The click runs on the Swing event thread, and invokeAndWait blocks until the click
		// handler returns.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				viewer.analyzeButton.doClick();
			}
		});
		// Waits at most 100 × 200 ms, about 20 seconds, for the status text, since painting
		// finishes after the click has returned.
		for (int i = 0; i < 100 && !viewer.getStatusMsg2().getText().equals("Painting Graph Pane Complete"); i++) {
			Thread.sleep(200);
		}
		// Fails here if the wait ran out before the final status appeared.
		assertEquals("Painting Graph Pane Complete", viewer.getStatusMsg2().getText());

		// Text Compare: first against last build
		String diff = viewer.getDifferencesPane().diffText.getText();
		assertTrue(diff, diff.contains("The packages list has changed"));
		assertTrue(diff, diff.contains(" + p3"));
		assertTrue(diff, diff.contains(" - p2"));
		assertTrue(diff, diff.contains("p1 has changed"));

		// Package Lifecycle: statements of each package in build 1 and build 2
		PackageTableModel table = viewer.packageLifecyclePane.tableModel;
		// One row per package seen in either build; the columns are the name and one per build.
		assertEquals(3, table.getRowCount());
		assertEquals(3, table.getColumnCount());
		assertRow(table, 0, "p1", "3", "6");
		// An empty string marks a build in which the package is absent.
		assertRow(table, 1, "p2", "2", "");
		assertRow(table, 2, "p3", "", "4");
		viewer.dispose();
	}

	static void assertRow(PackageTableModel table, int row, String name, String first, String second) {
		assertEquals(name, table.getValueAt(row, 0));
		assertEquals(first, table.getValueAt(row, 1));
		assertEquals(second, table.getValueAt(row, 2));
	}

	@Test(expected = javax.xml.bind.UnmarshalException.class)
	public void rejectsAFileThatIsNotAnExport() throws Exception {
		// The root element is System, not the export root, so unmarshalling is expected to throw.
		File other = ExportFiles.write(folder.newFile("other.xml"), "<?xml version=\"1.0\"?>\n<System><Name>demo</Name></System>\n");
		XmlSystemLoader.loadSystem(other.getPath(), null, null, null);
	}
}
