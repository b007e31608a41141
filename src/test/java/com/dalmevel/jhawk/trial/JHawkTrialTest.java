/*
 * Drives the trial's main window through its Swing components. The window is built once for the
 * whole class, so every test shares it. The first test writes six small Java sources into a
 * temporary folder, selects them and starts an analysis, then polls the tab pane until it
 * finishes. The other tests press the CSV create button and build a file tree model over a folder.
 * Static configuration is cleared before the window opens and again after the tests, so other test
 * classes in the same JVM start fresh.
 */
package com.dalmevel.jhawk.trial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dalmevel.jhawk.filebased.JHawkWindowTest.find;
import static com.dalmevel.jhawk.filebased.JHawkWindowTest.showing;

import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dalmevel.jhawk.commandline.CommandLineFixture;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.views.SystemPanel;

/**
 * The demo window (needs a display: run under Xvfb): six selected files give five analysed
 * classes, and an export button only shows the "not available" notice.
 */
public class JHawkTrialTest {

	/**
	 * One temporary folder serves the whole class and is deleted after all tests; both write and
	 * the folder test put files under it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Assigned on the event thread; invokeAndWait makes it visible to the tests before any of them
	 * runs.
	 */
	static JHawkTrial trial;

	@BeforeClass
	public static void openWindow() throws Exception {
		File props = new File("src/main/resources/jhawk.properties");
		// Clears static state first, so a factory or registry left by an earlier test class is not
		// reused.
		forgetFactories();
		// as JHawkTrial.main does
		MetricConfiguration.loadConfiguration(props.getPath());
		MetricConfiguration.getProperties().setProperty("jhawk.factoryclass", "com.dalmevel.jhawk.views.VMJHawkApplicationFactory");
		// The window is built and shown on the Swing event thread, and invokeAndWait blocks until
		// it is, so find can locate its components.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				trial = new JHawkTrial();
				trial.pack();
				trial.setVisible(true);
			}
		});
	}

	@AfterClass
	public static void closeWindows() throws Exception {
		for (Window w : Window.getWindows())
			w.dispose();
		forgetFactories();
	}

	/** The display factory and the metric registries are kept once made, across tests in one JVM. */
	static void forgetFactories() throws Exception {
		// Sets both private static fields to null; the names must match MetricConfiguration's
		// fields or getDeclaredField throws NoSuchFieldException.
		for (String name : new String[] { "factory", "mainMetricRegistry" }) {
			Field field = MetricConfiguration.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
		CommandLineFixture.resetRegistries();
	}


	static File write(String name, String text) throws IOException {
		File file = new File(folder.getRoot(), name);
		// Creates the package folder for names such as "p/C0.java".
		file.getParentFile().mkdirs();
		FileWriter w = new FileWriter(file);
		w.write(text);
		w.close();
		return file;
	}

	@Test
	public void analysesOnlyFiveOfSixFiles() throws Exception {
		final FileSelectionPane files = find(trial.getContentPane(), "fileSelectionTab");
		final String[] paths = new String[6];
		for (int i = 0; i < 6; i++)
			paths[i] = write("p/C" + i + ".java", "package p;\nclass C" + i + " {\n  int f() {\n    return " + i + ";\n  }\n}\n").getPath();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (String path : paths)
					files.getSelectedFiles().addUnique(path);
				files.setSystemName("six");
				files.getAnalyzeButton().doClick();
			}
		});
		JTabbedPane tabs = find(trial.getContentPane(), "tabs");
		// Waits up to 150 × 200 ms, about 30 seconds, for the tab at index 3 to become enabled,
		// which the test treats as the end of the analysis.
		for (int i = 0; i < 150 && !tabs.isEnabledAt(3); i++)
			Thread.sleep(200);
		assertTrue("analysis finished", tabs.isEnabledAt(3));
		SystemPanel system = find(trial.getContentPane(), "SystemTab");
		assertEquals("six", system.getSystemRecord().getName());
		assertEquals(5, system.getSystemRecord().allClasses().size());
	}

	@Test
	public void csvExportShowsTheNotAvailableNotice() throws Exception {
		final JButton create = find(trial.getContentPane(), "CSVFileCreateButton");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				create.doClick();
			}
		});
		// A null result means no dialog of that class is showing.
		NotAvailableDialog shown = showing(NotAvailableDialog.class);
		assertTrue("notice shown", shown != null);
		assertEquals("CSV Export function not available in Demo version", shown.getTitle());
		shown.dispose();
	}

	@Test
	public void aFolderWithoutSubfoldersHasNoChildNodes() throws Exception {
		File dir = folder.newFolder("flat");
		CommandLineFixture.write(new File(dir, "A.java"), "class A {}");
		// The folder holds only the file A.java, so the root is expected to have no children.
		FileTreeModel model = new FileTreeModel(new DefaultMutableTreeNode(new FileNode(dir)));
		assertEquals(0, model.getChildCount(model.getRoot()));
	}
}
