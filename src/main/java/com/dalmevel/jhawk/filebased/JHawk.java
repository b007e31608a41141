/*
 * Builds and runs the main application window: a tabbed frame with welcome, file selection,
 * results, export and preferences tabs plus a status bar, each part created lazily by a getter on
 * first use. Analysis and XML loading run on background threads that clear the panels, obtain a
 * system record from the parser or loader, pass it to the panels through update, and then
 * re-enable the tabs. An inner event handler keeps the two status labels in step with the parser's
 * current class and method names in both directions, using boolean flags to stop the echo between
 * them. It also forwards system records chosen in the export and result panels back to the parser.
 * Tab enabling depends on the fixed tab order built in getMainTabs and getResultTabs, and on
 * configuration switches for the optional all-methods and all-classes panels.
 */
package com.dalmevel.jhawk.filebased;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.docpanels.CSVExportPanel;
import com.dalmevel.jhawk.docpanels.HtmlDocumentationPanel;
import com.dalmevel.jhawk.docpanels.XMLExportPanel;
import com.dalmevel.jhawk.ui.ErrorDialog;
import com.dalmevel.jhawk.interfaces.MainWindowInterface;
import com.dalmevel.jhawk.interfaces.StatusMessageInterface;
import com.dalmevel.jhawk.metriceditor.PreferencesPanel;
import com.dalmevel.jhawk.metrics.ExportSettings;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.views.JHawkAboutBox;
import com.dalmevel.jhawk.views.ClassResultsPanel;
import com.dalmevel.jhawk.views.ClassResultsSystemPanel;
import com.dalmevel.jhawk.views.DashboardContentsPane;
import com.dalmevel.jhawk.views.CircleButton;
import com.dalmevel.jhawk.views.MethodResultsByClassPanel;
import com.dalmevel.jhawk.views.MethodResultsSystemPanel;
import com.dalmevel.jhawk.views.ImageLoader;
import com.dalmevel.jhawk.views.SplashScreen;
import com.dalmevel.jhawk.views.SystemPanel;
import com.dalmevel.jhawk.xjcmodels.XmlSystemLoader;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

/**
 * The frame acts as the status-message sink and as the main-window callback target, and it is
 * handed to the preferences tables as their update listener; components are reached only through
 * their getters, so each one is created once.
 */
public class JHawk extends JFrame implements StatusMessageInterface, MainWindowInterface {

	private static final long serialVersionUID = 8824067858812272913L;



	private javax.swing.JMenuItem aboutMenuItem = null;

	/**
	 * One handler instance serves every registration in wireListeners and the exit button. It
	 * tells events apart by comparing each source with the getters' results.
	 */
	EventHandler eventHandler = new  EventHandler();

	private javax.swing.JMenu helpMenu = null;

	private javax.swing.JPanel mainPanel = null;

	private javax.swing.JPanel statusBarPanel = null;

	private JLabel statusMsg1Label = null;

	private javax.swing.JLabel statusMsg2Label = null;

	private CircleButton exitButton = null;

	private JTabbedPane mainTabs = null;

	private JTabbedPane resultTabs = null;

	private FileSelectionPane fileSelectionTab = null;

	/**
	 * Assigned only in setParser, which is reached from loadParserFromFileTab. Most uses check for
	 * null first; updateClassesPanel and updateMethodsPanel assume it is set.
	 */
	private ParserInterface currentParser = null;

	// guards against re-entrant updates while syncing the class name with the parser
	private boolean classNameSyncing = false;

	private CSVExportPanel csvTab = null;

	// guards against re-entrant updates while syncing the method name with the parser
	private boolean methodNameSyncing = false;

	private HtmlDocumentationPanel htmlPanel = null;

	private XMLExportPanel xmlPanel = null;

	private ClassResultsPanel classResultsTab = null;

	private ClassResultsSystemPanel allClassesTab = null;

	private MethodResultsSystemPanel allMethodsTab = null;

	private MethodResultsByClassPanel methodResultsTab = null;

	private DashboardContentsPane dashboardPanel;

	private PreferencesPanel preferencesPanel;

	/**
	 * Re-entry guard for pushing the class results tab's system record into the parser; the next
	 * two flags do the same for the methods-by-class and all-methods tabs.
	 */
	private boolean classSystemSyncing = false;

	private boolean methodSystemSyncing = false;

	private boolean allMethodsSystemSyncing = false;

	private javax.swing.JMenuBar menuBar = null;

	private javax.swing.JPanel jhawkPane = null;

	private javax.swing.JPanel resultsPane = null;

	private SystemPanel systemTab = null;

	private javax.swing.JPanel exportTab = null;

	private javax.swing.JTabbedPane exportTabs = null;

	private StartPanel openingPanel = null;

	/**
	 * Must equal the insertion index of the Preferences tab in getMainTabs; enableTabs also keeps
	 * index 4 enabled for that reason.
	 */
	private final static int PREFERENCES_TAB_INDEX = 4;

	/**
	 * Must equal the Select Files tab's insertion index in getMainTabs.
	 */
	private final static int SELECT_FILES_TAB_INDEX = 1;

	/**
	 * Shared preferred and minimum size for the frame and its main panes; pack in main sizes the
	 * window from these preferred sizes.
	 */
	public final static Dimension PANE_SIZE = new Dimension(1024, 800);

	/**
	 * Builds the whole window: initialize lays out every tab, then wires the listeners.
	 */
	public JHawk() {
		super();
		initialize();
	}

	/**
	 * Sets the title alone; components are created by the getters when first asked for, and no
	 * listeners are wired.
	 */
	public JHawk(String title) {
		super(title);
	}

	/**
	 * Empty hook that update calls first with each new system record.
	 */
	public void aJavaParser_CurrentSystem(ParserSystemRecordInterface psri) {
	}

	public void aJavaParser_PropertyChange(java.beans.PropertyChangeEvent event) {
	}

	/**
	 * Parse and analyse the selected files on a background thread
	 */
	public void analyzeFiles() {

		// The outer instance is captured as jhawk so the anonymous Thread can call frame methods.
		// The parser is read before the thread starts, so the run works with the parser the file
		// tab holds at the moment of the click.
		final JHawk jhawk = this;
		final ParserInterface parser = getFileSelectionTab().getParser2();
		// Disabled for the length of the run, from before the thread starts, so a second analysis
		// cannot be started. The finally block turns it back on even when analysis fails.
		getFileSelectionTab().getAnalyseButton().setEnabled(false);

		new Thread() {
			@Override
			public void run() {

				// The wait cursor is set, and the 500 ms pause plus repaint give Swing time to
				// show it before the long parse begins.
				jhawk.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				try {
					sleep(500);
				} catch (InterruptedException e) {/* ignore */}
				jhawk.repaint();

				try {
					// clear resets every panel and disables the result tabs before the parser is
					// reinitialised, so no panel keeps showing the previous system while the new
					// one is built.
					jhawk.clear();
					parser.reInitialise();

					Object[] items = jhawk.getFileSelectionTab().getFileListItems();

					// Observers from earlier runs are removed first so that only this run's
					// ProgressObserver reports. It receives the file count to measure progress
					// against, for example 40 for forty listed items.
					parser.deleteObservers();
					parser.addObserver(new ProgressObserver(jhawk.getStatusMsg1(), jhawk.getStatusMsg2(), items.length));
					parser.analyzeCode(items, jhawk.getFileSelectionTab().getSystemName());
					jhawk.getStatusMsg1().setText("Analysing parse results....");
					jhawk.getStatusMsg2().setText("");

					// analysisComplete runs before update, so the panels receive the system with
					// its post-parse analysis already done.
					parser.getCurrentSystem().analysisComplete();
					jhawk.update(parser.getCurrentSystem());
					jhawk.getStatusMsg1().setText("Analysis complete ");
					jhawk.getStatusMsg2().setText("Your results are now available ");
				} catch (Exception e) {
					// Any exception is shown in an error dialog; the finally block still restores
					// the button, the cursor and the tabs.
					jhawk.handleError(e);
				} finally {
					jhawk.getFileSelectionTab().getAnalyseButton().setEnabled(true);
					jhawk.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					// Tabs are re-enabled even after a failure; the result tabs then show whatever
					// the cleared panels hold.
					jhawk.enableTabs(true);

				}
				// A second pause before repaint gives the cursor change time to settle before the
				// frame is redrawn.
				try {
					sleep(500);
				} catch (InterruptedException e) {/* ignore */}
				jhawk.repaint();
			}
		}.start();
	}

	/**
	 * Resets every panel that shows a system and has the file tab reinitialise its parser;
	 * enableTabs(false) then disables the Results and Export main tabs. analyzeFiles and
	 * loadFromXMLFile call this first, and a file selection event calls it directly.
	 */
	public void clear() {
		boolean showTabs = false;
		getFileSelectionTab().reinitialiseParser();
		getSystemTab().clearResults();
		getCsvTab().resetSelections();
		getHtmlPanel().resetSelections();
		getClassResultsTab().clearResults();
		getMethodResultsTab().reset();
		getAllMethodsTab().refreshResults();
		getAllClassesTab().reset();
		getDashboardPanel().reset();
		enableTabs(showTabs);
	}

	/**
	 * Adopts the file selection tab's parser as the current one; errors go to the error dialog
	 * instead of stopping initialisation.
	 */
	private void loadParserFromFileTab() {
		try {

			setParser(getFileSelectionTab().getParser2());

		} catch (Throwable e) { handleError(e); }
	}

	/**
	 * Copies the first status label's text into the parser as its current class name. The flag is
	 * set around the call, so if the parser announces the change and pullClassNameFromParser runs,
	 * that pull is skipped instead of rewriting the label and pushing again. The catch clears the
	 * flag so one failure does not block later syncs.
	 */
	private void pushClassNameToParser() {
		try {
			if (!classNameSyncing) {
				classNameSyncing = true;
				if (getParser() != null)
					getParser().setCurrentClassName(getStatusMsg1().getText());
				classNameSyncing = false;
			}
		} catch (Throwable e) {
			classNameSyncing = false;
			handleError(e);
		}
	}

	/**
	 * Reverse of pushClassNameToParser, sharing the same flag, so writing the label here does not
	 * send the text straight back to the parser.
	 */
	private void pullClassNameFromParser() {
		try {
			if (!classNameSyncing) {
				classNameSyncing = true;
				if (getParser() != null)
					getStatusMsg1().setText(getParser().getCurrentClassName());
				classNameSyncing = false;
			}
		} catch (Throwable e) {
			classNameSyncing = false;
			handleError(e);
		}
	}

	/**
	 * Makes the class results tab's system record the parser's current system. The flag stops a
	 * nested call for the same tab while the parser is being set, and the catch clears it on
	 * failure.
	 */
	private void pushClassSystemToParser() {
		try {
			if (!classSystemSyncing) {
				classSystemSyncing = true;
				if (getParser() != null)
					getParser().setCurrentSystem(getClassResultsTab().getSystemRecord());
				classSystemSyncing = false;
			}
		} catch (Throwable e) {
			classSystemSyncing = false;
			handleError(e);
		}
	}

	/**
	 * Same as pushClassSystemToParser, for the methods-by-class tab.
	 */
	private void pushMethodSystemToParser() {
		try {
			if (!methodSystemSyncing) {
				methodSystemSyncing = true;
				if (getParser() != null)
					getParser().setCurrentSystem(getMethodResultsTab().getSystemRecord());
				methodSystemSyncing = false;
			}
		} catch (Throwable e) {
			methodSystemSyncing = false;
			handleError(e);
		}
	}

	/**
	 * Also requires the all-methods panel to be switched on in the configuration; otherwise the
	 * tab's record is not pushed.
	 */
	private void pushAllMethodsSystemToParser() {
		try {
			if (!allMethodsSystemSyncing) {
				allMethodsSystemSyncing = true;
				if (getParser() != null && MetricConfiguration.isAllMethodsPanel())
					getParser().setCurrentSystem(getAllMethodsTab().getSystemRecord());
				allMethodsSystemSyncing = false;
			}
		} catch (Throwable e) {
			allMethodsSystemSyncing = false;
			handleError(e);
		}
	}

	/**
	 * Copies the second status label's text into the parser as its current method name, guarded by
	 * methodNameSyncing in the same way as the class name sync.
	 */
	private void pushMethodNameToParser() {
		try {
			if (!methodNameSyncing) {
				methodNameSyncing = true;
				if (getParser() != null)
					getParser().setCurrentMethodName(getStatusMsg2().getText());
				methodNameSyncing = false;
			}
		} catch (Throwable e) {
			methodNameSyncing = false;
			handleError(e);
		}
	}

	/**
	 * Writes the parser's current method name into the second status label; the shared flag stops
	 * the resulting text change from being pushed back.
	 */
	private void pullMethodNameFromParser() {
		try {
			if (!methodNameSyncing) {
				methodNameSyncing = true;
				if (getParser() != null)
					getStatusMsg2().setText(getParser().getCurrentMethodName());
				methodNameSyncing = false;
			}
		} catch (Throwable e) {
			methodNameSyncing = false;
			handleError(e);
		}
	}

	/**
	 * Main tabs 1 to 3 and all six result tabs follow b. The last two result tabs are then forced
	 * off when their configuration switch is off, and main tabs 0, 1 and 4 are forced on. So
	 * enableTabs(false) leaves Welcome, Select Files and Preferences usable and disables Results
	 * and Export, while enableTabs(true) enables all five main tabs.
	 */
	public void enableTabs(boolean b) {

		//	set up tabs, keeping the optional result tabs off unless configured
		for (int i = 1; i < 4; i++) getMainTabs().setEnabledAt(i, b);
		// The bound of 6 matches the six tabs inserted by getResultTabs, since setEnabledAt needs
		// an existing index.
		for (int i = 0; i < 6; i++) getResultTabs().setEnabledAt(i, b);

		if (!MetricConfiguration.isAllMethodsPanel()) {
			// With six tabs this is index 4, the All Methods In System tab, which getResultTabs
			// inserts second to last.
			int allMethodsSystemTabIndex = getResultTabs().getTabCount() - 2;
			getResultTabs().setEnabledAt(allMethodsSystemTabIndex, false);
		}
		if (!MetricConfiguration.isAllClassesPanel()) {
			// With six tabs this is index 5, the All Classes in System tab.
			int allClassesSystemTabIndex = getResultTabs().getTabCount() - 1;
			getResultTabs().setEnabledAt(allClassesSystemTabIndex, false);
		}

		// The loop above set index 1 to b, so this line turns Select Files back on when b is
		// false.
		getMainTabs().setEnabledAt(0, true);
		getMainTabs().setEnabledAt(1, true);
		getMainTabs().setEnabledAt(4, true);
	}

	/**
	 * This method initializes aboutMenuItem
	 *
	 * @return JMenuItem
	 */
	private javax.swing.JMenuItem getAboutMenuItem() {
		// The component getters follow the same lazy pattern: the first call builds and names the
		// component, and later calls return that instance. If construction throws, the error
		// dialog is shown and the field can stay null, so the caller gets null and the next call
		// tries again.
		if (aboutMenuItem == null) {
			try {
				aboutMenuItem = new javax.swing.JMenuItem();
				aboutMenuItem.setName("About_BoxMenuItem");
				aboutMenuItem.setText("About Box");
			} catch (Throwable e) { handleError(e); }
		}
		return aboutMenuItem;
	}

	/**
	 * This method initializes the class results tab
	 *
	 * @return ClassResultsPanel
	 */
	private ClassResultsPanel getClassResultsTab() {
		// The tab receives its system through update and reports a chosen system through its
		// systemRecord property, which EventHandler forwards to the parser.
		if (classResultsTab == null) {
			try {
				classResultsTab = new ClassResultsPanel();
				classResultsTab.setName("aClassResultsTab");
			} catch (Throwable e) { handleError(e); }
		}
		return classResultsTab;
	}

	/**
	 * Returns currentParser, which is null until loadParserFromFileTab has adopted the file tab's
	 * parser.
	 */
	private ParserInterface getParser() {
		return currentParser;
	}

	/**
	 * This method initializes the all classes tab
	 *
	 * @return ClassResultsSystemPanel
	 */
	private ClassResultsSystemPanel getAllClassesTab() {
		// Always built and placed in the result tabs; whether it receives systems depends on the
		// all-classes switch checked in update and updateClassesPanel.
		if (allClassesTab == null) {
			try {
				allClassesTab = new ClassResultsSystemPanel();
				allClassesTab.setName("AllClassesInSystem");
			} catch (Throwable e) { handleError(e); }
		}
		return allClassesTab;
	}

	/**
	 * This method initializes AllMethodsTab
	 *
	 * @return com.dalmevel.jhawk.views.MethodResultsSystemPanel
	 */
	private MethodResultsSystemPanel getAllMethodsTab() {
		// Always built and placed in the result tabs; the all-methods switch decides whether
		// update and updateMethodsPanel feed it a system.
		if (allMethodsTab == null) {
			try {
				allMethodsTab = new MethodResultsSystemPanel();
				allMethodsTab.setName("AllMethodsInSystem");
			} catch (Throwable e) { handleError(e); }
		}
		return allMethodsTab;
	}

	/**
	 * This method initializes dashboard panel
	 *
	 * @return com.dalmevel.jhawk.views.DashboardContentsPane
	 */
	private DashboardContentsPane getDashboardPanel() {
		// The dashboard is the first result tab, and updateTables refreshes it after every
		// preference table change.
		if (dashboardPanel == null) {
			try {
				dashboardPanel = new DashboardContentsPane(true);
				dashboardPanel.setName("DashboardPanel");
			} catch (Throwable e) { handleError(e); }
		}
		return dashboardPanel;
	}

	/**
	 * This method initializes preferences panel
	 *
	 * @return com.dalmevel.jhawk.metriceditor.PreferencesPanel
	 */
	public PreferencesPanel getPreferencesPanel() {
		// The panel is given this frame, and wireListeners later makes the frame the update
		// listener of its four tables.
		if (preferencesPanel == null) {
			try {
				preferencesPanel = new PreferencesPanel(this);
				preferencesPanel.setName("PreferencesPanel");
			} catch (Throwable e) { handleError(e); }
		}
		return preferencesPanel;
	}

	/**
	 * A single-cell grid layout lets the result tabs fill the whole pane.
	 */
	private JPanel getResultsPane() {
		if (resultsPane == null) {
			try {
				resultsPane = new JPanel();
				resultsPane.setName("ResultsPane");
				resultsPane.setLayout(new GridLayout());
				resultsPane.setMinimumSize(PANE_SIZE);
				resultsPane.setPreferredSize(PANE_SIZE);
				resultsPane.add(getResultTabs(), getResultTabs().getName());
			} catch (Throwable e) { handleError(e); }
		}
		return resultsPane;
	}

	/**
	 * This method initializes the result tabs
	 *
	 * @return JTabbedPane
	 */


	public JTabbedPane getResultTabs() {
		if (resultTabs == null)
		{
			resultTabs = new JTabbedPane();
			resultTabs.setName("resulttabs");
			resultTabs.setPreferredSize(PANE_SIZE);
			resultTabs.setMinimumSize(PANE_SIZE);

		    // create icon
		    ImageIcon dashboardIcon     = ImageLoader.loadIcon("pie.gif");
		    ImageIcon allClassesIcon    = ImageLoader.loadIcon("classes.gif");
		    ImageIcon aClassIcon        = ImageLoader.loadIcon("class.gif");
		    ImageIcon aPackageIcon      = ImageLoader.loadIcon("package.gif");
		    ImageIcon aMethodIcon       = ImageLoader.loadIcon("method.gif");
		    ImageIcon systemIcon        = ImageLoader.loadIcon("project.gif");

			// Insertion order fixes each tab's index: dashboard 0, system 1, classes by package 2,
			// methods by class 3, all methods 4, all classes 5. enableTabs relies on six tabs,
			// with the two optional ones last.
			resultTabs.insertTab("Dashboard",               dashboardIcon,   getDashboardPanel(),        null, 0);
			resultTabs.insertTab("System",                    systemIcon,    getSystemTab(),               null, 1);
			resultTabs.insertTab("Classes by package",      aPackageIcon,    getClassResultsTab(),        null, 2);
			resultTabs.insertTab("Methods by class",        aClassIcon,      getMethodResultsTab(),       null, 3);
			resultTabs.insertTab("All Methods In System",   aMethodIcon,     getAllMethodsTab(),          null, 4);
			resultTabs.insertTab("All Classes in System",   allClassesIcon,  getAllClassesTab(),          null, 5);
		}
		return resultTabs;
	}

	/**
	 * Welcome tab, main tab 0, which enableTabs keeps enabled at all times.
	 */
	private StartPanel getOpeningPanel() {
		if (openingPanel == null) {
			try {
				openingPanel = new StartPanel(this);
				openingPanel.setName("OpeningPanel");
				openingPanel.setPreferredSize(PANE_SIZE);
				openingPanel.setMinimumSize(PANE_SIZE);
			} catch (Throwable e) { handleError(e); }
		}
		return openingPanel;
	}

	/**
	 * This method initializes the file selection tab
	 *
	 * @return FileSelectionPane
	 */
	private FileSelectionPane getFileSelectionTab() {
		// The file tab supplies the parser, the file list and the system name used by
		// analyzeFiles. Its analyse button is disabled while a background run is active.
		if (fileSelectionTab == null) {
			try {
				fileSelectionTab = new FileSelectionPane();
				fileSelectionTab.setName("fileSelectionTab");
				fileSelectionTab.setPreferredSize(PANE_SIZE);
				fileSelectionTab.setMinimumSize(PANE_SIZE);
			} catch (Throwable e) { handleError(e); }
		}
		return fileSelectionTab;
	}

	/**
	 * This method initializes csv output tab
	 *
	 * @return CSV Export
	 */
	private CSVExportPanel getCsvTab() {
		// The CSV tab's defaults are reloaded each time the export tab is shown; see getExportTab.
		if (csvTab == null) {
			try {
				csvTab = new CSVExportPanel();
				csvTab.setName("CSVTab");
				csvTab.setPreferredSize(PANE_SIZE);
				csvTab.setMinimumSize(PANE_SIZE);
			} catch (Throwable e) { handleError(e); }
		}
		return csvTab;
	}

	/**
	 * This method initializes exportTab
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getExportTab() {
		// exportTabs is created only inside this lazy branch, so it exists once getExportTab has
		// run. The HTML and XML tabs share the xml icon.
		if (exportTab == null) {
			try {
				ImageIcon csvIcon = ImageLoader.loadIcon("csv.gif");
				ImageIcon xmlIcon = ImageLoader.loadIcon("xml.gif");
				exportTab = new JPanel();
				exportTab.setName("ExportTab");
				exportTab.setPreferredSize(PANE_SIZE);
				exportTab.setMinimumSize(PANE_SIZE);
				exportTab.setLayout(new GridLayout());
				exportTabs = new JTabbedPane();
				exportTabs.setName("ExportTabs");
				exportTabs.setPreferredSize(PANE_SIZE);
				exportTabs.setMinimumSize(PANE_SIZE);
				exportTabs.insertTab("Create CSV File", csvIcon, getCsvTab(), null, 0);
				exportTabs.insertTab("Create HTML", xmlIcon, getHtmlPanel(), null, 1);
				exportTabs.insertTab("Create XML", xmlIcon, getXmlPanel(), null, 2);
				exportTab.add(exportTabs, exportTabs.getName());
				// Only componentShown acts: it reloads the CSV defaults whenever the export tab
				// becomes visible, for example on switching to the Export main tab.
				class ExportTabEventHandler implements ComponentListener	{
					@Override
					public void componentHidden(ComponentEvent e) {}
					@Override
					public void componentMoved(ComponentEvent e) {}
					@Override
					public void componentResized(ComponentEvent e) {}
					@Override
					public void componentShown(ComponentEvent e) {
						if (e.getSource() == exportTab) {
							getCsvTab().loadDefaults();
						}
					}
				}
				exportTab.addComponentListener(new ExportTabEventHandler());
			} catch (Throwable e) { handleError(e); }
		}
		return exportTab;
	}

	/**
	 * This method initializes jMenu
	 *
	 * @return JMenu
	 */
	private javax.swing.JMenu getHelpMenu() {
		// Holds the single About Box item; EventHandler answers its click by calling showAboutBox.
		if (helpMenu == null) {
			try {
				helpMenu = new javax.swing.JMenu();
				helpMenu.setName("HelpMenu");
				helpMenu.setText("Help");
				helpMenu.add(getAboutMenuItem());
			} catch (Throwable e) { handleError(e); }
		}
		return helpMenu;
	}

	/**
	 * This method initializes the HTML panel
	 *
	 * @return HtmlDocumentationPanel
	 */
	private HtmlDocumentationPanel getHtmlPanel() {
		if (htmlPanel == null) {
			try {
				htmlPanel = new HtmlDocumentationPanel();
				htmlPanel.setName("HTMLPanel");
				htmlPanel.setPreferredSize(PANE_SIZE);
				htmlPanel.setMinimumSize(PANE_SIZE);
				htmlPanel.setTarget(this);
			} catch (Throwable e) { handleError(e); }
		}
		return htmlPanel;
	}

	/**
	 * This method initializes the XML panel
	 *
	 * @return XMLExportPanel
	 */
	private XMLExportPanel getXmlPanel() {
		if (xmlPanel == null) {
			try {
				xmlPanel = new XMLExportPanel();
				xmlPanel.setName("XMLPanel");
				xmlPanel.setPreferredSize(PANE_SIZE);
				xmlPanel.setMinimumSize(PANE_SIZE);
			} catch (Throwable e) { handleError(e); }
		}
		return xmlPanel;
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getMainPanel() {
		// The status bar runs along the bottom and the main tabs fill the rest. The nested
		// getMainPanel calls return the panel just assigned, so they do not recurse.
		if (mainPanel == null) {
			try {
				mainPanel = new javax.swing.JPanel();
				mainPanel.setName("JFrameContentPane");
				mainPanel.setPreferredSize(PANE_SIZE);
				mainPanel.setLayout(new java.awt.BorderLayout());
				mainPanel.setMinimumSize(PANE_SIZE);
				getMainPanel().add(getStatusBarPanel(), java.awt.BorderLayout.SOUTH);
				getMainPanel().add(getJhawkPane(), java.awt.BorderLayout.CENTER);
			} catch (Throwable e) { handleError(e); }
		}
		return mainPanel;
	}

	/**
	 * This method initializes jMenuBar
	 *
	 * @return javax.swing.JMenuBar
	 */
	private javax.swing.JMenuBar getJhawkMenuBar() {
		// The menu bar holds only the Help menu.
		if (menuBar == null) {
			try {
				menuBar = new javax.swing.JMenuBar();
				menuBar.setName("JHawkMenuBar");
				menuBar.add(getHelpMenu());
			} catch (Throwable e) { handleError(e); }
		}
		return menuBar;
	}

	/**
	 * This method initializes jhawkPane
	 *
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJhawkPane() {
		// The nested getJhawkPane call returns the field already assigned; getMainTabs builds
		// every tab during this call.
		if (jhawkPane == null) {
			try {
				jhawkPane = new javax.swing.JPanel();
				jhawkPane.setName("JHawkPane");
				jhawkPane.setLayout(new GridLayout());
				jhawkPane.setMinimumSize(PANE_SIZE);
				getJhawkPane().add(getMainTabs(), getMainTabs().getName());
			} catch (Throwable e) { handleError(e); }
		}
		return jhawkPane;
	}

	/**
	 * This method initializes the method results tab
	 *
	 * @return MethodResultsByClassPanel
	 */
	private MethodResultsByClassPanel getMethodResultsTab() {
		// Receives the system through update and reports its selection back through the
		// systemRecord property.
		if (methodResultsTab == null) {
			try {
				methodResultsTab = new MethodResultsByClassPanel();
				methodResultsTab.setName("methodResultsTab");
			} catch (Throwable e) { handleError(e); }
		}
		return methodResultsTab;
	}

	/**
	 * This method initializes statusBarPanel
	 *
	 * @return JPanel
	 */
	private JPanel getStatusBarPanel() {
		// Status message 1 sits on the left, message 2 takes the remaining width, and the exit
		// button sits on the right.
		if (statusBarPanel == null) {
			try {
				statusBarPanel = new JPanel();
				statusBarPanel.setName("StatusBarPane");
				statusBarPanel.setLayout(new BorderLayout());
				getStatusBarPanel().add(getStatusMsg1(), BorderLayout.WEST);
				getStatusBarPanel().add(getStatusMsg2(), BorderLayout.CENTER);
				getStatusBarPanel().add(getExitButton(), BorderLayout.EAST);
			} catch (Throwable e) { handleError(e); }
		}
		return statusBarPanel;
	}

	/**
	 * This method initializes statusMsgLabel
	 *
	 * @return javax.swing.JLabel
	 */
	@Override
	public javax.swing.JLabel getStatusMsg1() {
		// EventHandler pushes each text change of this label into the parser as the current class
		// name, and pulls the parser's class name back into it.
		if (statusMsg1Label == null) {
			try {
				statusMsg1Label = new javax.swing.JLabel();
				statusMsg1Label.setName("StatusMsg1");
				statusMsg1Label.setBorder(new EtchedBorder());
				statusMsg1Label.setText("StatusMsg1    ");
			} catch (Throwable e) { handleError(e); }
		}
		return statusMsg1Label;
	}

	/**
	 * This method initializes statusMsg2Label
	 *
	 * @return javax.swing.JLabel
	 */
	public javax.swing.JLabel getStatusMsg2() {
		// Same role as the first label, for the method name, through pushMethodNameToParser and
		// pullMethodNameFromParser.
		if (statusMsg2Label == null) {
			try {
				statusMsg2Label = new javax.swing.JLabel();
				statusMsg2Label.setName("StatusMsg2");
				statusMsg2Label.setBorder(new EtchedBorder());
				statusMsg2Label.setText("StatusMsg2");
			} catch (Throwable e) { handleError(e); }
		}
		return statusMsg2Label;
	}

	/**
	 * This method initializes exitButton
	 *
	 * @return CircleButton
	 */
	private CircleButton getExitButton() {
		// EventHandler handles the button and ends the process with System.exit(0).
		if (exitButton == null) {
			try {
				exitButton = new CircleButton();
				exitButton.setName("exitButton");
				exitButton.setSize(new Dimension(93, 40));
				exitButton.setIcon(ImageLoader.loadIcon("ExitButton.gif"));
				exitButton.addActionListener(eventHandler);
			} catch (Throwable e) { handleError(e); }
		}
		return exitButton;
	}

	/**
	 * This method initializes System Tab
	 *
	 * @return SystemPanel
	 */
	private SystemPanel getSystemTab() {
		// Holds the system record that updateTables passes to the dashboard.
		if (systemTab == null) {
			systemTab = new SystemPanel();
			systemTab.setName("SystemTab");
		}
		return systemTab;
	}

	/**
	 * This method initializes jTabbedPane
	 *
	 * @return JTabbedPane
	 */
	private JTabbedPane getMainTabs() {
		// Insertion order fixes the main tab indices: Welcome 0, Select Files 1, Results 2, Export
		// 3, Preferences 4. PREFERENCES_TAB_INDEX, SELECT_FILES_TAB_INDEX and enableTabs depend on
		// these.
		if (mainTabs == null) {
			try {
				mainTabs = new JTabbedPane();
				mainTabs.setName("tabs");
				mainTabs.setPreferredSize(PANE_SIZE);
				mainTabs.setMinimumSize(PANE_SIZE);
				ImageIcon hawkIcon = ImageLoader.loadIcon("hawk16.gif");
			    ImageIcon dashboardIcon = ImageLoader.loadIcon("pie.gif");
			    ImageIcon projectIcon = ImageLoader.loadIcon("project.gif");
				ImageIcon settingsIcon = ImageLoader.loadIcon("spanner.gif");
				ImageIcon exportIcon = ImageLoader.loadIcon("export.gif");
				mainTabs.insertTab("Welcome", hawkIcon, getOpeningPanel(), null, 0);
				mainTabs.insertTab("Select Files", projectIcon, getFileSelectionTab(), null, 1);
				mainTabs.insertTab("Results", dashboardIcon, getResultsPane(), null, 2);
				mainTabs.insertTab("Export", exportIcon, getExportTab(), null, 3);
				// Preferences must already be at index 4 before the enableTabs call below. That
				// call is made after mainTabs is assigned, so its getMainTabs calls return this
				// pane instead of building another.
				mainTabs.insertTab("Preferences", settingsIcon, getPreferencesPanel(), null, 4);
				//deactivate all except welcome, select files and preferences tabs
				enableTabs(false);
			} catch (Throwable e) { handleError(e); }
		}
		return mainTabs;
	}

	/**
	 * Central error route for the frame: every caught failure is shown through ErrorDialog with
	 * the same title.
	 */
	private void handleError(Throwable e) {
		ErrorDialog.showException(e,"Error in main JHawk application", true);
	}

	/**
	 * Wire all the listeners
	 * @throws Exception
	 */
	private void wireListeners() throws Exception {
		// Runs after setContentPane has built every component, so each getter here returns the
		// instance already placed in the window.
		getAboutMenuItem().addActionListener(eventHandler);
		getStatusMsg2().addPropertyChangeListener(eventHandler);
		getStatusMsg1().addPropertyChangeListener(eventHandler);
		getCsvTab().addPropertyChangeListener(eventHandler);
		getHtmlPanel().addPropertyChangeListener(eventHandler);
		getXmlPanel().addPropertyChangeListener(eventHandler);
		getClassResultsTab().addPropertyChangeListener(eventHandler);
		getMethodResultsTab().addPropertyChangeListener(eventHandler);
		getAllMethodsTab().addPropertyChangeListener(eventHandler);
		getFileSelectionTab().addFileSelectionListener(eventHandler);
		// The four preference tables get this frame as their table update listener.
		getPreferencesPanel().getSystemPanel().setTableUpdateListener(this);
		getPreferencesPanel().getPackagePanel().setTableUpdateListener(this);
		getPreferencesPanel().getMethodPanel().setTableUpdateListener(this);
		getPreferencesPanel().getClassPanel().setTableUpdateListener(this);
		// These pulls and the update use whatever parser is current. loadParserFromFileTab then
		// adopts the file tab's parser through setParser, which repeats the same three steps for
		// it.
		pullMethodNameFromParser();
		pullClassNameFromParser();
		if (getParser() != null)
			update(getParser().getCurrentSystem());
		loadParserFromFileTab();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// The menu bar and content pane are set before wireListeners, because wiring uses
		// components that getMainPanel creates. A failure is shown through the error dialog and
		// leaves the frame as far as it got.
		try {
			this.setName("JHawk");
			this.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
			this.setJMenuBar(getJhawkMenuBar());
			this.setPreferredSize(PANE_SIZE);
			this.setTitle("JHawk 6 - The Java Metric Tool");
			this.setIconImage(ImageLoader.loadIcon("hawk16.gif").getImage());
			this.setContentPane(getMainPanel());
			wireListeners();
        } catch (Throwable e) { handleError(e); }
	}

	/**
	 * Listen for central events
	 */
	class EventHandler implements FileSelectionListener, ActionListener, PropertyChangeListener {
		/**
		 * Source comparisons identify the about item and the exit button; both come from the lazy
		 * getters, so the same instances are compared.
		 */
		@Override
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == getAboutMenuItem()) {
				showAboutBox();
			}
			if (e.getSource() == getExitButton()) {
				System.exit(0);
			}
		}
		/**
		 * Selecting a file clears the results; deselecting one starts a full analysis through
		 * analyzeFiles.
		 */
		@Override
		public void fileSelected(EventObject e) {
			if (e.getSource() == getFileSelectionTab()) {
				clear();
			}
		}
		@Override
		public void fileDeselected(EventObject e) {
			if (e.getSource() == getFileSelectionTab()) {
				analyzeFiles();
			}
		}
		/**
		 * Parser changes to names and the system flow to the labels and panels, label text changes
		 * flow back to the parser, and systemRecord changes from the export and result panels set
		 * the parser's current system. At most one branch matches an event, because each checks a
		 * distinct source and property pair.
		 */
		@Override
		public void propertyChange(java.beans.PropertyChangeEvent event) {
			 if (event.getSource() == getParser() && event.getPropertyName().equals("currentMethodName"))
				pullMethodNameFromParser();

			if (event.getSource() == getStatusMsg2() && event.getPropertyName().equals("text"))
				pushMethodNameToParser();

			if (event.getSource() == getParser() && event.getPropertyName().equals("currentClassName"))
				pullClassNameFromParser();

			if (event.getSource() == getStatusMsg1() && event.getPropertyName().equals("text"))
				pushClassNameToParser();

			if (event.getSource() == getParser() && event.getPropertyName().equals("currentSystem"))
				if (getParser() != null)
					update(getParser().getCurrentSystem());

			// The three export panels set the parser's system directly, with no re-entry flag,
			// while the result tabs below go through the guarded push methods.
			if (event.getSource() == getCsvTab() && event.getPropertyName().equals("systemRecord"))
				if (getParser() != null)
					getParser().setCurrentSystem(getCsvTab().systemRecord());

			if (event.getSource() == getHtmlPanel() && event.getPropertyName().equals("systemRecord"))
				if (getParser() != null)
					getParser().setCurrentSystem(getHtmlPanel().systemRecord());

			if (event.getSource() == getXmlPanel() && event.getPropertyName().equals("systemRecord"))
				if (getParser() != null)
					getParser().setCurrentSystem(getXmlPanel().systemRecord());

			if (event.getSource() == getClassResultsTab() && event.getPropertyName().equals("systemRecord"))
				pushClassSystemToParser();

			if (event.getSource() == getMethodResultsTab() && event.getPropertyName().equals("systemRecord"))
				pushMethodSystemToParser();

			if (event.getSource() == getAllMethodsTab() && event.getPropertyName().equals("systemRecord"))
				pushAllMethodsSystemToParser();

		}
	}

	public static void main(String[] args) {
		// The window makes its display components with the application factory, whatever factory
		// the settings name; the first window below already makes (and keeps) the factory.
		MetricConfiguration.setValue("jhawk.factoryclass", "com.dalmevel.jhawk.views.VMJHawkApplicationFactory");
		JHawk jhaw = new JHawk();
		try {
			// The system look and feel and the configuration file are loaded before the second
			// frame is built, so that frame uses both. If either step throws, the catch reports
			// through the first frame.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

			MetricConfiguration.loadConfiguration("jhawk.properties");
			jhaw = new JHawk();

			//Centre the splash screen
			Dimension sSize = Toolkit.getDefaultToolkit().getScreenSize();
			SplashScreen splash = new SplashScreen();
			splash.pack();
			Dimension frameSize = splash.getSize();

			if (frameSize.height > sSize.height)
				frameSize.height = sSize.height;
			if (frameSize.width > sSize.width)
				frameSize.width = sSize.width;
			// On a 1920 by 1080 screen, a 400 by 300 splash goes to (760, 390). A dimension larger
			// than the screen is clamped first, so neither offset is negative.
			splash.setLocation((sSize.width - frameSize.width) / 2, (sSize.height - frameSize.height) / 2);
			splash.setVisible(true);
			try {
				// The splash stays up for three seconds on the calling thread before the frame is
				// shown.
				Thread.sleep(3000);
			} catch (InterruptedException e) { /* ignore */}

			splash.dispose();

			// pack sizes the frame from PANE_SIZE and its children. The clamped size is used only
			// for centring; the frame keeps its packed size. For example, a 1024 by 800 frame on a
			// 1280 by 720 screen has its height clamped to 720 and is placed at (128, 0).
			jhaw.pack();
			frameSize = jhaw.getSize();

			if (frameSize.height > sSize.height)
				frameSize.height = sSize.height;
			if (frameSize.width > sSize.width)
				frameSize.width = sSize.width;

			jhaw.setLocation((sSize.width - frameSize.width) / 2, (sSize.height - frameSize.height) / 2);
			// With DISPOSE_ON_CLOSE set in initialize, closing the window disposes it and fires
			// windowClosed, which ends the process.
			jhaw.addWindowListener(new java.awt.event.WindowAdapter() {
				@Override
				public void windowClosed(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			jhaw.setVisible(true);
		} catch (Throwable e) {
			// jhaw may still be the first frame if the failure came before the second one was
			// built.
			jhaw.handleError(e);
			System.err.println("Exception occurred in main() of JHawk");
			e.printStackTrace(System.out);
		}
	}

	/**
	 * @param parser The parser to set.
	 */
	private void setParser(ParserInterface parser) {
		// Acts only on a different reference, so adopting the same parser twice does not refresh
		// anything again. On a change it pulls both names into the status labels and passes the
		// parser's current system to every panel.
		if (currentParser != parser) {
			currentParser = parser;
			pullMethodNameFromParser();
			pullClassNameFromParser();
			if (getParser() != null)
				update(getParser().getCurrentSystem());
		}
	}

	/**
	 * Display an about box
	 */
	public void showAboutBox() {
		// Centres the box over the frame, not over the screen: a 400 by 300 box over a 1024 by 800
		// frame at (100, 50) goes to (412, 300). The box is modal, so setVisible blocks until it
		// closes.
		JHawkAboutBox a = new JHawkAboutBox();
		Dimension d = a.getPreferredSize();
		Dimension dScrn = getSize();
		java.awt.Point scrnLoc = getLocation();
		a.setLocation(((dScrn.width - d.width) / 2) + scrnLoc.x, ((dScrn.height - d.height) / 2) + scrnLoc.y);
		a.setModal(true);
		a.setVisible(true);
	}

	@Override
	public void switchToPreferencesPane() {
		// Selects the Preferences tab, index 4 as built in getMainTabs.
		getMainTabs().setSelectedIndex(PREFERENCES_TAB_INDEX);
	}

	public void switchToSelectPane() {
		getMainTabs().setSelectedIndex(SELECT_FILES_TAB_INDEX);
	}

	/**
	 * Each call flips the status bar between shown and hidden.
	 */
	public void viewStatusBar() {
		getStatusBarPanel().setVisible(!getStatusBarPanel().isVisible());
	}


	/**
	 * Tab id 2 refreshes the system table, 1 the class tables and 0 the method tables. The
	 * all-classes and all-methods tables are touched only when switched on, and the dashboard is
	 * refreshed from the system tab's record for every id, including ids such as 3.
	 */
	@Override
	public void updateTables(int activePaneTabId){

		if (activePaneTabId == 2) getSystemTab().getResultsTable().showRecord(getSystemTab().getSystemRecord());
		if (activePaneTabId == 1) {
			if (MetricConfiguration.isAllClassesPanel())
				getAllClassesTab().getClassResultsPanel().refreshColumns();
			getClassResultsTab().refreshColumns();
		}
		if (activePaneTabId == 0) {
			if (MetricConfiguration.isAllMethodsPanel())
				getAllMethodsTab().getMethodResultsPanel().reset();
			getMethodResultsTab().getMethodResults().reset();
		}
		getDashboardPanel().setSystemRecord(getSystemTab().getSystemRecord());
	}


	/**
	 * Reads the parser's current system, so a parser must be set while the all-classes switch is
	 * on. With the switch off, the columns are still refreshed before the tab is disabled.
	 */
	@Override
	public void updateClassesPanel() {

		if (MetricConfiguration.isAllClassesPanel()) {
			getAllClassesTab().setEnabled(true);
			getAllClassesTab().getClassResultsPanel().refreshColumns();
			getAllClassesTab().setSystemRecord(getParser().getCurrentSystem());
			getAllClassesTab().refreshClasses();
		}
		else {
			getAllClassesTab().getClassResultsPanel().refreshColumns();
			getAllClassesTab().setEnabled(false);
		}
	}

	/**
	 * Same as updateClassesPanel, for the all-methods tab, resetting its results instead of
	 * refreshing columns.
	 */
	@Override
	public void updateMethodsPanel() {

		if (MetricConfiguration.isAllMethodsPanel()) {
			getAllMethodsTab().setEnabled(true);
			getAllMethodsTab().getMethodResultsPanel().reset();
			getAllMethodsTab().setSystemRecord(getParser().getCurrentSystem());
			getAllMethodsTab().refreshMethods();
		}
		else {
			getAllMethodsTab().getMethodResultsPanel().reset();
			getAllMethodsTab().setEnabled(false);
		}
	}

	/**
	 * Update all panels with a new system
	 * @param systemRecord
	 */
	public void update(ParserSystemRecordInterface systemRecord) {
		// The system tab gets the record both as its system and as its displayed record; the cast
		// requires the record to also implement ParserBasicRecordInterface. The optional tabs
		// receive it only when their switch is on, so a switched-off tab keeps the record it had.
		aJavaParser_CurrentSystem(systemRecord);
		getSystemTab().setSystem(systemRecord);
		this.getSystemTab().setRecord((ParserBasicRecordInterface)systemRecord);
		this.getClassResultsTab().setSystem(systemRecord);
		this.getMethodResultsTab().setSystemRecord(systemRecord);
		if (MetricConfiguration.isAllMethodsPanel())
			this.getAllMethodsTab().setSystemRecord(systemRecord);
		if (MetricConfiguration.isAllClassesPanel())
			this.getAllClassesTab().setSystemRecord(systemRecord);
		this.getCsvTab().setSystemRecord(systemRecord);
		this.getHtmlPanel().setSystemRecord(systemRecord);
		this.getXmlPanel().setSystemRecord(systemRecord);
		this.getDashboardPanel().setSystemRecord(systemRecord);
	}

	/**
	 * Update all panels with a new set of filter settings
	 */
	@Override
	public void updateFilters(
		Object systemExportSettings,
		Object classExportSettings,
		Object methodbyClassExportSettings,
		Object allClassesExportSettings,
		Object allMethodsExportSettings
		) {

		// Each argument must be an ExportSettings, or the cast throws ClassCastException. The
		// all-methods and all-classes settings are ignored while their panels are switched off.
		getSystemTab().getResultsTable().applySettings((ExportSettings) systemExportSettings);
		getClassResultsTab().setMethodSource((ExportSettings) classExportSettings);
		getMethodResultsTab().getMethodResults().setMethodSource((ExportSettings) methodbyClassExportSettings);
		if (MetricConfiguration.isAllMethodsPanel())
			getAllMethodsTab().getMethodResultsPanel().setMethodSource((ExportSettings)allMethodsExportSettings);
		if (MetricConfiguration.isAllClassesPanel())
			getAllClassesTab().getClassResultsPanel().setMethodSource((ExportSettings)allClassesExportSettings);
	}

	/**
	 * Load a previously saved system from an XML file on a background thread
	 */
	public void loadFromXMLFile(final String fileName, final JLabel statusLabel, final String packageFilter) {

		// Runs the same clear, load, update and restore sequence as analyzeFiles, but reads the
		// system from the XML file, applying packageFilter and reporting through statusLabel. Here
		// the analyse button is disabled inside the thread, after the first pause.
		new Thread() {
			@Override
			public void run() {

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				try {
					sleep(500);
				} catch (InterruptedException e) {/* ignore */}
				repaint();

				getFileSelectionTab().getAnalyseButton().setEnabled(false);
				try {
					clear();
					ParserSystemRecordInterface systemRecord = XmlSystemLoader.loadSystem(fileName, null, packageFilter, statusLabel);
					update(systemRecord);
				} catch (Exception e) {
					handleError(e);
				} finally {
					getFileSelectionTab().getAnalyseButton().setEnabled(true);
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					enableTabs(true);

				}
				try {
					sleep(500);
				} catch (InterruptedException e) {/* ignore */}
				repaint();
			}
		}.start();
	}

	/**
	 * Once listeners are wired, text set here is also pushed to the parser as the current class
	 * name by EventHandler.
	 */
	@Override
	public void showStatusMessage1(String s) {
		getStatusMsg1().setText(s);
	}

	/**
	 * Once listeners are wired, text set here is also pushed to the parser as the current method
	 * name.
	 */
	@Override
	public void showStatusMessage2(String s) {
		getStatusMsg2().setText(s);
	}
}
