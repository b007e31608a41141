/*
 * Drives the Swing main window end to end. @BeforeClass writes a properties file with a few
 * metrics and two dashboard rows, loads it, builds JHawk on the event thread and analyses two
 * small classes of package p; every test then works on that one window and analysis. Tests reach
 * components by their Swing names through find, change them on the event thread through onEdt, and
 * poll with sleeps where the window works on background threads. Some tests change shared
 * settings, such as deleting a package metric or toggling the NOS column and restoring it, so
 * state carries from test to test.
 */
package com.dalmevel.jhawk.filebased;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.metriceditor.DashboardPane;
import com.dalmevel.jhawk.metriceditor.ImportExportPane;
import com.dalmevel.jhawk.metriceditor.MetricColumnEditor;
import com.dalmevel.jhawk.metriceditor.PreferencesPanel;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.views.ClassResultsPanel;
import com.dalmevel.jhawk.views.FileNamePanel;
import com.dalmevel.jhawk.views.GetFileNamePanel;
import com.dalmevel.jhawk.views.MethodRecordDialog;
import com.dalmevel.jhawk.views.MethodResultsByClassPanel;
import com.dalmevel.jhawk.views.SelectFilterDialog;
import com.dalmevel.jhawk.views.SystemPanel;

/**
 * Builds the main window and analyses two files from its file list, then reads the result tabs and
 * writes the exports (needs a display: run under Xvfb).
 */
public class JHawkWindowTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();


	@BeforeClass
	public static void configure() throws Exception {
		// Written as a Java literal, the filter becomes .*\\.java in the file, which
		// java.util.Properties reads as the regular expression .*\.java.
		File props = write("jhawk.properties",
				"jhawk.metricregistryclass=com.dalmevel.jhawk.registry.implementation.JHawkMetricRegistry\n"
				+ "jhawk.parserfactoryclass=com.dalmevel.jhawk.parser.implementation.VMJHawkParserFactory\n"
				+ "jhawk.factoryclass=com.dalmevel.jhawk.views.VMJHawkApplicationFactory\n"
				+ "jhawk.filetypefilter=.*\\\\.java\n"
				+ "jhawk.normal.color=0,0,0\njhawk.warning.color=255,200,0\njhawk.danger.color=255,0,0\n"
				+ metric("system", "NAME", 0, "NameMetric,2") + metric("package", "NAME", 0, "NameMetric,2")
				+ "metric.package.NOCL=1,NOCL,NOCL,true,1,0,0,0,0,com.dalmevel.jhawk.registry.packagemetrics.ClassesMetric,0,0,false\n"
				// an unordered (9999), inactive column
				+ "metric.package.ABS=2,ABS,ABS,false,9999,0,0,0,0,com.dalmevel.jhawk.registry.packagemetrics.AbstractnessMetric,1,0,false\n"
				+ metric("class", "NAME", 0, "NameMetric,2")
				// warning level 1, danger level 3
				+ "metric.class.NOM=1,NOM,NOM,true,1,0,0,1,3,com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric,0,7,false\n"
				+ metric("method", "NAME", 0, "NameMetric,2") + metric("method", "NOS", 1, "NumberOfStatementsMetric,0")
				// dashboard rows showing the names of methods by NOS and of classes by NOM
				+ "jhawk.dashboard.table.records=2\njhawk.dashboard.table.record_0=0,10,metric.method.NOS,metric.method.NAME\n"
				+ "jhawk.dashboard.table.record_1=1,10,metric.class.NOM,metric.class.NAME\n");
		// the display factory is kept once made; an earlier test in this JVM may have made another
		dropFactory();
		// Must follow dropFactory; the analysis below then runs against this configuration.
		MetricConfiguration.loadConfiguration(props.getPath());
		analyse();
	}

	/**
	 * Set on the event thread in analyse and used by every test; it stays null until configure has
	 * run.
	 */
	static JHawk jhawk;

	/**
	 * Reads the private static field by reflection; if the field is renamed, getDeclaredField
	 * throws NoSuchFieldException and the whole class fails in setup.
	 */
	static void dropFactory() throws Exception {
		Field factory = MetricConfiguration.class.getDeclaredField("factory");
		factory.setAccessible(true);
		factory.set(null, null);
	}

	/**
	 * Puts two files of package p in the window's file list and presses Analyse.
	 */
	static void analyse() throws Exception {
		// A has two methods, f and g, and B has one, h; the CSV and filter checks rely on these
		// counts.
		final File a = write("p/A.java", "package p;\npublic class A {\n  int f(int x) {\n    int y = x + 1;\n    return y;\n  }\n  void g() {\n  }\n}\n");
		final File b = write("p/B.java", "package p;\nclass B {\n  void h() {\n    System.out.println(1);\n  }\n}\n");
		onEdt(new Runnable() {
			public void run() {
				jhawk = new JHawk();
				jhawk.pack();
				jhawk.setVisible(true);
			}
		});
		final FileSelectionPane files = find(jhawk.getContentPane(), "fileSelectionTab");
		// A one-element array carries the flag out of the Runnable, because the locals it captures
		// must be effectively final.
		final boolean[] enabledDuringRun = new boolean[1];
		onEdt(new Runnable() {
			public void run() {
				files.getFileListModel().addUnique(a.getPath());
				files.getFileListModel().addUnique(b.getPath());
				files.setSystemName("demo");
				files.getAnalyseButton().doClick();
				// Read in the same event-thread task as the click, so it sees the button just
				// after the click handler has returned.
				enabledDuringRun[0] = files.getAnalyseButton().isEnabled();
			}
		});
		// a second press cannot start another analysis of the same files
		assertFalse(enabledDuringRun[0]);
		// Polls the status text for up to 150 × 200 ms, which is 30 seconds; the text must match
		// exactly, including the trailing space.
		for (int i = 0; i < 150 && !"Analysis complete ".equals(jhawk.getStatusMsg1().getText()); i++)
			Thread.sleep(200);
		assertEquals("Analysis complete ", jhawk.getStatusMsg1().getText());
	}

	@AfterClass
	public static void close() throws Exception {
		onEdt(new Runnable() {
			public void run() {
				jhawk.dispose();
			}
		});
		// Clears the factory again so that a later test class in the same JVM does not reuse the
		// one made for this window.
		dropFactory();
	}

	/** One column: code and order alike, no thresholds. */
	static String metric(String level, String key, int code, String classAndType) {
		// For example, metric("method", "NOS", 1, "NumberOfStatementsMetric,0") gives
		// metric.method.NOS=1,NOS,NOS,true,1,0,0,0,0,...NumberOfStatementsMetric,0,7,false. Code 0
		// puts 0 and true in the last two fields instead.
		return "metric." + level + "." + key + "=" + code + "," + key + "," + key + ",true," + code
				+ ",0,0,0,0,com.dalmevel.jhawk.registry.basemetrics." + classAndType + "," + (code == 0 ? 0 : 7) + "," + (code == 0) + "\n";
	}

	/**
	 * Parent folders are created so that names such as p/A.java work; the text is written in the
	 * platform's default charset.
	 */
	static File write(String name, String text) throws IOException {
		File file = new File(folder.getRoot(), name);
		file.getParentFile().mkdirs();
		FileWriter w = new FileWriter(file);
		w.write(text);
		w.close();
		return file;
	}

	@SuppressWarnings("unchecked")
	public static <T> T find(Container c, String name) {
		for (Component child : c.getComponents()) {
			if (name.equals(child.getName()))
				return (T) child;
			if (child instanceof Container) {
				T found = find((Container) child, name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** The showing window of the given type, or null. */
	public static <T extends Window> T showing(Class<T> type) {
		// Window.getWindows lists every window this application has made, so the isShowing test
		// leaves out the ones no longer on screen.
		for (Window window : Window.getWindows())
			if (type.isInstance(window) && window.isShowing())
				return type.cast(window);
		return null;
	}

	static void onEdt(Runnable r) throws Exception {
		// Blocks until the task has run on the event thread and rethrows any failure wrapped in
		// InvocationTargetException; calling it from the event thread itself throws an Error.
		SwingUtilities.invokeAndWait(r);
	}

	@Test
	public void startsWithTheShippedSettings() throws Exception {
		File dir = folder.newFolder("start");
		// The shipped settings come from the classpath resource, and the window runs in its own
		// JVM in a fresh folder, so this class's shared window and settings play no part.
		Files.copy(JHawkWindowTest.class.getResourceAsStream("/jhawk.properties"), new File(dir, "jhawk.properties").toPath());
		File out = new File(dir, "out.txt");
		Process window = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), JHawk.class.getName()).directory(dir).redirectErrorStream(true)
				.redirectOutput(out).start();
		// the splash screen shows for three seconds, then the window is built
		Thread.sleep(10000);
		// The process is killed rather than closed, so only the printed output is checked, not an
		// exit value.
		window.destroy();
		String printed = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		assertTrue(printed, printed.contains("Reading properties"));
		assertFalse(printed, printed.contains("Exception"));
	}

	@Test
	public void deletesAMetricBesideAnUnorderedColumn() throws Exception {
		// Removes NOCL from the package columns of the shared window. Of the other package
		// metrics, NAME stays and ABS is inactive, so one column is left.
		final MetricColumnEditor editor = jhawk.getPreferencesPanel().getPackagePanel();
		onEdt(new Runnable() {
			public void run() {
				for (MetricColumnDetailInterface detail : editor.getMetricColumnDetails())
					if (detail.getKey().equals("metric.package.NOCL"))
						// what Delete Metric does once confirmed
						editor.refreshTable(editor.removeMetric(detail));
			}
		});
		SystemPanel system = find(jhawk.getContentPane(), "SystemTab");
		JTable packages = system.getResultsTable().getResultsTable();
		assertEquals(1, packages.getColumnCount());
		assertEquals("p", packages.getValueAt(0, 0));
	}

	@Test
	public void showsTheAnalysisInTheResultTabs() throws Exception {
		// System tab: one package row
		SystemPanel system = find(jhawk.getContentPane(), "SystemTab");
		assertEquals("demo", system.getSystemRecord().getName());
		JTable packages = system.getResultsTable().getResultsTable();
		assertEquals(1, packages.getRowCount());
		assertEquals("p", packages.getValueAt(0, 0));

		// Classes by package: both classes once the package is chosen
		final ClassResultsPanel classes = find(jhawk.getContentPane(), "aClassResultsTab");
		final JList packageList = find(classes, "PackageList");
		onEdt(new Runnable() {
			public void run() {
				packageList.setSelectedIndex(0);
			}
		});
		JTable classTable = classes.getResultsTable();
		assertEquals(2, classTable.getRowCount());
		assertEquals("A", classTable.getValueAt(0, 0));
		// Column 1 is class NOM; A has two methods, f and g.
		assertEquals("2", classTable.getValueAt(0, 1));
		assertEquals("B", classTable.getValueAt(1, 0));

		// Methods by class: the methods of the class chosen in the lists
		final MethodResultsByClassPanel methods = find(jhawk.getContentPane(), "methodResultsTab");
		final JTabbedPane resultTabs = jhawk.getResultTabs();
		onEdt(new Runnable() {
			public void run() {
				resultTabs.setSelectedComponent(methods);
			}
		});
		final JList methodPackages = find(methods, "JList1");
		final JList methodClasses = find(methods, "JList2");
		// Waits up to 50 × 100 ms for the package list to fill after the tab is selected.
		for (int i = 0; i < 50 && methodPackages.getModel().getSize() == 0; i++)
			Thread.sleep(100);
		onEdt(new Runnable() {
			public void run() {
				methodPackages.setSelectedIndex(0);
				// Selecting while adjusting and then ending the adjustment means listeners see one
				// final, non-adjusting selection of A.
				methodClasses.setValueIsAdjusting(true);
				methodClasses.setSelectedValue("A", false);
				methodClasses.setValueIsAdjusting(false);
			}
		});
		// the methods load on a worker thread
		JTable methodTable = methods.getMethodResults().getResultsTable();
		// Polls for up to five seconds until rows appear and the panel reports it is no longer
		// busy.
		for (int i = 0; i < 50 && (methodTable.getRowCount() == 0 || methods.getMethodResults().isBusy()); i++)
			Thread.sleep(100);
		assertEquals(2, methodTable.getRowCount());
		// Each method row shows the name and parameter types, then the package and class in
		// parentheses.
		assertEquals("f(int) (p.A)", methodTable.getValueAt(0, 0));
		assertEquals("g() (p.A)", methodTable.getValueAt(1, 0));

		// one double click on a method row opens one details dialog
		final JTable rows = methodTable;
		onEdt(new Runnable() {
			public void run() {
				rows.setRowSelectionInterval(0, 0);
				// A MOUSE_CLICKED event with a click count of 2 at (5, 5), dispatched straight to
				// the table.
				rows.dispatchEvent(new MouseEvent(rows, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
			}
		});
		// Counts and closes every showing details dialog; a second dialog opened by the same click
		// would fail the count, and none is left open for later tests.
		int opened = 0;
		for (Window window : Window.getWindows())
			if (window instanceof MethodRecordDialog && window.isShowing()) {
				opened++;
				window.dispose();
			}
		assertEquals(1, opened);
	}

	/**
	 * Clicks the buttons of the panel that carry one of the texts (check boxes and radio buttons
	 * only when not yet selected).
	 */
	static void click(Container c, List<String> texts) {
		// A matching button is not searched inside. A toggle button that is already selected is
		// left alone, so a set radio button or check box is never switched off.
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && texts.contains(((AbstractButton) child).getText())) {
				if (!(child instanceof JToggleButton) || !((JToggleButton) child).isSelected())
					((AbstractButton) child).doClick();
			} else if (child instanceof Container)
				click((Container) child, texts);
		}
	}

	/**
	 * fileName goes into the field and written names the file to wait for, because the panels add
	 * an extension: "html/index" gives html/index.html and "m" gives m.xml.
	 */
	static String export(final String panelName, final String fieldName, final String buttonName, final String fileName,
			String written) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				Container panel = find(jhawk.getContentPane(), panelName);
				FileNamePanel field = find(panel, fieldName);
				field.setFileName(new File(folder.getRoot(), fileName).getPath());
				// Selects every level and both name columns, so each export covers the system,
				// package, class and method rows.
				click(panel, Arrays.asList("Entire System", "Package", "Class", "Method", "System Name", "Package Name"));
				AbstractButton create = find(panel, buttonName);
				create.doClick();
			}
		});
		// the panels write on a worker thread
		File file = new File(folder.getRoot(), written);
		// Polls up to 50 × 200 ms for the file to have content, then waits half a second more so
		// the writer can finish.
		for (int i = 0; i < 50 && file.length() == 0; i++)
			Thread.sleep(200);
		Thread.sleep(500);
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void writesCsvHtmlAndXml() throws Exception {
		String csv = export("CSVTab", "CSVFileNamePane", "CSVFileCreateButton", "m.csv", "m.csv");
		// Rows start with the system and package names; A's class row ends with its NOM, 2.
		assertTrue(csv, csv.contains("\"demo\",\"p\",\"f\","));
		assertTrue(csv, csv.contains("\"demo\",\"p\",\"A\",2\n"));
		String html = export("HTMLPanel", "HTMLFileSelectionPanel", "CreateHTMLButton", "html/index", "html/index.html");
		assertTrue(html, html.contains("p.html"));
		// The HTML export writes one page per package and one per class beside the index, here
		// p.html and p.A.html.
		assertTrue(new File(folder.getRoot(), "html/p.A.html").exists());
		String xml = export("XMLPanel", "HTMLFileSelectionPanel", "CreateXMLButton", "m", "m.xml");
		assertTrue(xml, xml.contains("<Name>demo</Name>"));
		assertTrue(xml, xml.contains("<Name>p</Name>"));
	}

	/**
	 * Presses the CSV panel's Filter.. button, then the given buttons of the Select Filter dialog,
	 * after naming the filter file when one is given; returns the number of groups it opened on.
	 */
	static int chooseFilters(final File filterFile, final String... buttons) throws Exception {
		final int[] shown = { -1 };
		onEdt(new Runnable() {
			public void run() {
				Container panel = find(jhawk.getContentPane(), "CSVTab");
				click(panel, Arrays.asList("Filter.."));
				// The dialog is looked up in the same task right after the click, so it must
				// already be showing when the Filter.. click returns.
				SelectFilterDialog dialog = showing(SelectFilterDialog.class);
				shown[0] = dialog.getSelectedFilters().size();
				if (filterFile != null)
					((GetFileNamePanel) find(dialog, "FilterFileNamePane")).setFileName(filterFile.getPath());
				click(dialog, Arrays.asList(buttons));
			}
		});
		return shown[0];
	}

	@Test
	public void filtersTheCsvExportByTheChosenGroups() throws Exception {
		// The group keeps classes whose NOM is past the warning level of 1: A's 2 is, and B's 1 is
		// not.
		String group = "<FILTER_GROUPS><FILTER_GROUP>"
				+ "<FILTER_DESCRIPTION IDENTIFIER=\"many\" DESCRIPTION=\"Methods past the warning level\"/><FILTER_RECORDS>"
				+ "<FILTER_RECORD INDEX=\"metric.class.NOM\" METRIC_TYPE=\"1\" RANGE=\"2\"/>"
				+ "</FILTER_RECORDS></FILTER_GROUP></FILTER_GROUPS>";
		// Returns 0 because no group is in use when the dialog first opens in this test.
		assertEquals(0, chooseFilters(write("filters.xml", group), "Add from File", "Use these filters"));
		String csv = export("CSVTab", "CSVFileNamePane", "CSVFileCreateButton", "filtered.csv", "filtered.csv");
		assertTrue(csv, csv.contains("\"demo\",\"p\",\"A\",2\n"));
		assertFalse(csv, csv.contains("\"B\""));

		// the same identifier at the danger level (3) replaces the group, and no class passes
		File danger = write("danger.xml", group.replace("RANGE=\"2\"", "RANGE=\"0\""));
		// Returns 1 because the dialog opens on the one group chosen above.
		assertEquals(1, chooseFilters(danger, "Add from File", "Use these filters"));
		csv = export("CSVTab", "CSVFileNamePane", "CSVFileCreateButton", "danger.csv", "danger.csv");
		// At the danger level of 3, A's NOM of 2 is not past it, so A's row drops out.
		assertFalse(csv, csv.contains("\"demo\",\"p\",\"A\",2\n"));

		// the dialog opens on the groups in use; Clear filters drops them; no group writes every class
		assertEquals(1, chooseFilters(null, "Clear filters"));
		assertEquals(0, chooseFilters(null, "Use these filters"));
		csv = export("CSVTab", "CSVFileNamePane", "CSVFileCreateButton", "all.csv", "all.csv");
		// B's row, with NOM 1, appears again once no group is in use.
		assertTrue(csv, csv.contains("\"demo\",\"p\",\"B\",1\n"));
	}

	@Test
	public void showsTheMetricsOfTheSelectedDashboardRowsLevel() throws Exception {
		// Takes the first DashboardPane found in the preferences panel, searching depth first.
		DashboardPane dashboard = findAll(jhawk.getPreferencesPanel(), DashboardPane.class, new ArrayList<DashboardPane>()).get(0);
		final JTable rows = find(dashboard, "Preferences Table");
		JList available = find(dashboard, "AllMetricsList");
		onEdt(new Runnable() {
			public void run() {
				// Row 0 is chosen first so that moving to row 1 is a real selection change; row 1
				// is the class-level row, so its metric list then holds NOM alone.
				rows.setRowSelectionInterval(0, 0);
				rows.setRowSelectionInterval(1, 1);
			}
		});
		assertEquals(1, available.getModel().getSize());
		assertEquals("NOM - NOM", available.getModel().getElementAt(0));
	}

	static <T> List<T> findAll(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				findAll((Container) child, type, found);
		}
		return found;
	}

	/**
	 * Reads the stored configuration, not the editor, and fails with the key's name when no method
	 * column has that key.
	 */
	static boolean isActive(String key) {
		for (MetricColumnDetailInterface detail : MetricConfiguration.getMethodColumnDetails())
			if (detail.getKey().equals(key))
				return detail.isActive();
		throw new AssertionError(key);
	}

	/**
	 * Switches the NOS method column on or off in the Method editor and stores it.
	 */
	static void toggleStatements(final MetricColumnEditor editor) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				JTable table = find(editor, "Preferences Table");
				// Row 1 is NOS, the method column with order 1 after NAME at 0. Each Active check
				// box is clicked, so one call turns NOS off and a second turns it on again.
				table.setRowSelectionInterval(1, 1);
				for (JCheckBox box : findAll(editor, JCheckBox.class, new ArrayList<JCheckBox>()))
					if (box.getText().equals("Active"))
						box.doClick();
				// The entry is saved in the editor first, then the editor's details are saved to
				// the store, which isActive reads.
				click(editor, Arrays.asList("Save Entry Changes"));
				click(editor, Arrays.asList("Save Details to Store"));
			}
		});
	}

	@Test
	public void exportsAndImportsTheMetricColumns() throws Exception {
		final PreferencesPanel preferences = jhawk.getPreferencesPanel();
		final File saved = new File(folder.getRoot(), "saved.properties");
		toggleStatements(preferences.getMethodPanel());
		assertFalse(isActive("metric.method.NOS"));
		final ImportExportPane pane = find(preferences, "ImportExportPane");
		// The fields come in depth-first order: the first is the export file and the second the
		// import file.
		final List<FileNamePanel> fields = findAll(pane, FileNamePanel.class, new ArrayList<FileNamePanel>());
		onEdt(new Runnable() {
			public void run() {
				fields.get(0).setFileName(saved.getPath());
				((AbstractButton) find(pane, "ExportButton")).doClick();
			}
		});
		// The exported line carries false in the active field for NOS.
		assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").contains("metric.method.NOS=1,NOS,NOS,false,"));

		// switched on again, then the saved file brings back the switched-off column
		toggleStatements(preferences.getMethodPanel());
		assertTrue(isActive("metric.method.NOS"));
		onEdt(new Runnable() {
			public void run() {
				fields.get(1).setFileName(saved.getPath());
				((AbstractButton) find(pane, "ImportButton")).doClick();
			}
		});
		assertFalse(isActive("metric.method.NOS"));
		// A third toggle leaves NOS active again for the other tests sharing this configuration.
		toggleStatements(preferences.getMethodPanel());
	}

	@Test
	public void loadsSavedMetricData() throws Exception {
		// an interchange-format XML export of the analysed system
		final Container xmlPanel = find(jhawk.getContentPane(), "XMLPanel");
		onEdt(new Runnable() {
			public void run() {
				// Switches the XML panel to the interchange format for this one export; it is
				// switched back right after, so later XML exports use the standard format.
				click(xmlPanel, Arrays.asList("JHawk Interchange format"));
			}
		});
		export("XMLPanel", "HTMLFileSelectionPanel", "CreateXMLButton", "saved", "saved.xml");
		onEdt(new Runnable() {
			public void run() {
				click(xmlPanel, Arrays.asList("Standard format"));
			}
		});

		final SystemPanel system = find(jhawk.getContentPane(), "SystemTab");
		final ParserSystemRecordInterface analysed = system.getSystemRecord();
		final StartPanel welcome = find(jhawk.getContentPane(), "OpeningPanel");
		onEdt(new Runnable() {
			public void run() {
				welcome.loadFileField.setFileName(new File(folder.getRoot(), "saved.xml").getPath());
				// Sends a press and a release as mouse events, which reach mouse listeners on the
				// button; doClick would fire only its action listeners.
				welcome.loadButton.dispatchEvent(new MouseEvent(welcome.loadButton, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
				welcome.loadButton.dispatchEvent(new MouseEvent(welcome.loadButton, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
			}
		});
		// Polls up to 50 × 200 ms for the System tab to hold a different record object, then waits
		// one second more.
		for (int i = 0; i < 50 && system.getSystemRecord() == analysed; i++)
			Thread.sleep(200);
		Thread.sleep(1000);
		ParserSystemRecordInterface loaded = system.getSystemRecord();
		// A new record object carrying the saved name and the same two classes shows that the load
		// replaced the analysed system.
		assertTrue(loaded != analysed);
		assertEquals("demo", loaded.getName());
		final ClassResultsPanel classes = find(jhawk.getContentPane(), "aClassResultsTab");
		final JList packageList = find(classes, "PackageList");
		onEdt(new Runnable() {
			public void run() {
				packageList.setSelectedIndex(0);
			}
		});
		assertEquals(2, classes.getResultsTable().getRowCount());
		assertEquals("A", classes.getResultsTable().getValueAt(0, 0));
		assertEquals("B", classes.getResultsTable().getValueAt(1, 0));
	}
}
