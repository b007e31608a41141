/*
 * Builds the main window of the JHawk demo: a tabbed frame where the user selects Java files,
 * analyses them on a background thread and browses or exports the resulting metrics. Every panel
 * is created lazily by its getter, and initialize wires them into the frame before setUpListeners
 * attaches one shared MainEventHandler. That handler routes file-selection events to clear or
 * analyzeFiles, and routes property changes between the status labels, the result panels and the
 * current AbstractCodeAnalyzer held in system. After an analysis, update hands the new system
 * record to every result and export panel, and enableTabs unlocks the tabs that need results.
 */
package com.dalmevel.jhawk.trial;

import com.dalmevel.jhawk.ui.ErrorDialog;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.engine.antlr.AbstractCodeAnalyzer;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.views.CircleButton;
import com.dalmevel.jhawk.views.ClassResultsSystemPanel;
import com.dalmevel.jhawk.views.DashboardContentsPane;
import com.dalmevel.jhawk.views.MethodResultsSystemPanel;
import com.dalmevel.jhawk.views.ImageLoader;
import com.dalmevel.jhawk.views.MethodResultsByClassPanel;
import com.dalmevel.jhawk.views.ClassResultsPanel;
import com.dalmevel.jhawk.views.SplashScreen;
import com.dalmevel.jhawk.views.SystemPanel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

public class JHawkTrial extends JFrame {
	
	private static final long serialVersionUID = 8824067858812272913L;
	/**
	 * Handed to Help > About as its menu item; actionPerformed opens the about box when this exact
	 * instance is the event source.
	 */
	private JMenuItem aboutMenuItem = null;
	/**
	 * The single listener shared by the menu item, exit button, status labels, result and export
	 * panels and the file selection pane; it tells them apart by comparing event sources.
	 */
	MainEventHandler eventHandler = new MainEventHandler();
	private JMenu helpMenu = null;
	private JPanel contentPane = null;
	private JPanel statusBarPane = null;
	private JLabel statusMsg1 = null;
	private JLabel statusMsg2 = null;
	private CircleButton exitButton = null;
	private JTabbedPane tabs = null;
	private JTabbedPane resultTabs = null; 
	private FileSelectionPane fileSelectionTab = null;
	/**
	 * Current analyzer whose class name, method name and system record the status bar and panels
	 * mirror; it stays null until reloadFileSelection runs, and every push or pull step does
	 * nothing while it is null.
	 */
	private AbstractCodeAnalyzer system = null;
	/**
	 * Re-entrancy guard for statusMsg1: it is true while a push or pull is in progress, so the
	 * property change fired by that same update is ignored instead of echoing back.
	 */
	private boolean updatingStatusMsg1 = false;
	private CsvExportPanel csvTab = null;
	/**
	 * Re-entrancy guard for statusMsg2, used in the same way as updatingStatusMsg1.
	 */
	private boolean updatingStatusMsg2 = false;
	private HtmlExportPanel htmlTab = null;
	private XmlExportPanel xmlTab = null;
	private ClassResultsPanel classResultsTab = null;
	private ClassResultsSystemPanel allClassesTab = null;
	private MethodResultsSystemPanel allMethodsTab = null;
	private MethodResultsByClassPanel methodResultsTab = null;
	private DashboardContentsPane dashboardTab;
	private PreferencesPanel preferencesTab;
	/**
	 * The next three flags guard the three system-record push methods against re-entry, one flag
	 * per method.
	 */
	private boolean updatingClasses = false;
	private boolean updatingMethods = false;
	private boolean updatingDashboard = false;
	private JMenuBar menuBar = null;
	private JPanel jhawkPane = null;
	private JPanel resultsPane = null;
	private SystemPanel systemTab = null;
	private JPanel exportTab = null;
	private JTabbedPane exportTabs = null;
	private WelcomePanel demoTab = null;
	private StartPanel openingTab = null;
	
	/**
	 * Upper bound, exclusive, of the first loop in enableTabs; together with FIRST_TAB_INDEX it
	 * covers top-level tab indices 2 to 4.
	 */
	private static final int TAB_COUNT = 5;
	private static final int FIRST_TAB_INDEX = 2;

	/**
	 * Constructs a new JHawkTrial
	 */
	public JHawkTrial() {
		// initialize builds all components and wires the listeners, so a frame made with this
		// constructor is ready to pack and show.
		super();
		
		initialize();
	}

	/**
	 * Constructs a new JHawkTrial with the given title; its components are not initialized
	 * @param applicationName the frame title
	 */
	public JHawkTrial(String applicationName) {
		super(applicationName);
	}


	/**
	 * Runs one full analysis on a new thread so that the caller returns at once. The thread shows
	 * a wait cursor and parses every selected file into a new system record. It then pushes that
	 * record to all panels through update. Any exception goes to the error dialog, and the finally
	 * block restores the button, the cursor and the tabs whether or not parsing succeeded.
	 */
	public void analyzeFiles()
	{
		final JHawkTrial frame = this;
		// The analyzer is fetched once, before the thread starts, so the whole run uses the same
		// instance even if the selection pane later hands out another.
		final AbstractCodeAnalyzer analyzer = getFileSelectionTab().getAnalyzer();
		
		Thread analysisThread = new Thread()
		{		
			@Override
			public void run()
			{
				// Display wait cursor
				frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The pause of half a second gives the frame time to paint the wait cursor before
				// the long parse starts; an interruption only shortens the wait.
				try
				{
					// Sleep a bit to allow repaint to occur
					Thread.sleep(500);
				}
				catch (InterruptedException e)
				{
				}
				// Update display
				frame.repaint();
				
				// Disabling Analyze stops a second analysis from being started while this one is
				// still parsing.
				frame.getFileSelectionTab().getAnalyzeButton().setEnabled(false);
				try
				{
					// Clears the analyzer's state from any earlier run before parsing again.
					analyzer.reInitialise();
					// Each run gets a new record from the configured parser factory, named after
					// the system name entered on the selection pane.
					ParserSystemRecordInterface system = MetricConfiguration.getParserFactory().createSystemRecord();
					system.setName(frame.getFileSelectionTab().getSystemName());
					analyzer.parseFiles(frame.getFileSelectionTab().getSelectedFileObjects(), system);
					// Marks the record as finished before any panel receives it through update.
					system.analysisComplete();
					
					// Here system is the local record, not the analyzer field; every result and
					// export panel is repointed at it.
					frame.update(system);
				}
				catch (Exception ex)
				{
					frame.showError(ex);
				}
				finally
				{
					frame.getFileSelectionTab().getAnalyzeButton().setEnabled(true);
					// Restore default cursor
					frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					// Tabs are enabled even when parsing failed, so the user can still reach the
					// panels after an error.
					frame.enableTabs(true);
				}
				
				// A second pause and repaint let the restored cursor and re-enabled tabs show
				// before the thread ends.
				try
				{
					// Sleep a bit to allow repaint to occur
					Thread.sleep(500);
				}
				catch (InterruptedException e)
				{
				}
				// Update display
				frame.repaint();
			}
		};
		analysisThread.start();
	}

	/**
	 * Resets the frame after the file selection changes: it calls analyze on the selection pane,
	 * empties or resets each result and export panel, and then locks the result-dependent tabs
	 * again with enableTabs(false).
	 */
	public void clear()
	{
		getFileSelectionTab().analyze();
		getSystemTab().clearResults();
		getCsvTab().resetSelections();
		getHtmlTab().resetSelections();
		getClassResultsTab().clearResults();
		getMethodResultsTab().reset();
		getAllMethodsTab().refreshResults();
		getAllClassesTab().reset();
		enableTabs(false);
	}

	/**
	 * Adopts the selection pane's analyzer as the current system; setSystem then refreshes the
	 * status bar and the panels. Errors are reported rather than thrown, because this runs during
	 * construction.
	 */
	private void reloadFileSelection() 
	{

		try 
		{ 
			this.setSystem(this.getFileSelectionTab().getAnalyzer());
		} 
		catch (Throwable ex) 
		{ this.showError(ex); }
	}

	/**
	 * Copies the label text into the analyzer's current class name. If the flag is already set,
	 * the call returns without effect: setting the flag blocks the loop in which a model change
	 * updates the label and the label's text change then writes back to the model.
	 */
	private void pushStatusMsg1ToModel() 
	{

		try 
		{ 
			if (this.updatingStatusMsg1 == false) 
			{
				this.updatingStatusMsg1 = true;
				if (this.getSystem() != null) 
				{
					this.getSystem().setCurrentClassName(this.getStatusMsg1().getText());
				}
				this.updatingStatusMsg1 = false;
			}
		} 
		catch (Throwable ex) 
		{ 
			// Clearing the flag on failure keeps later updates from being ignored forever.
			this.updatingStatusMsg1 = false;
			this.showError(ex); 
		}
	}

	/**
	 * The reverse of pushStatusMsg1ToModel: it shows the analyzer's current class name in the left
	 * status label, guarded by the same flag so that the label's own text-change event does not
	 * push the value straight back.
	 */
	private void pullStatusMsg1FromModel() 
	{

		try 
		{ 
			if (this.updatingStatusMsg1 == false) 
			{
				this.updatingStatusMsg1 = true;
				if (this.getSystem() != null) 
				{
					this.getStatusMsg1().setText(this.getSystem().getCurrentClassName());
				}
				this.updatingStatusMsg1 = false;
			}
		} 
		catch (Throwable ex) 
		{ 
			this.updatingStatusMsg1 = false;
			this.showError(ex); 
		}
	}

	/**
	 * Makes the class-results panel's record the analyzer's current system; called when that panel
	 * fires a systemRecord change, and guarded by updatingClasses so a nested change during the
	 * call is ignored.
	 */
	private void pushSystemRecordToCsv() 
	{

		try 
		{ 
			if (this.updatingClasses == false) 
			{
				this.updatingClasses = true;
				if (this.getSystem() != null) 
				{
					this.getSystem().setCurrentSystem(this.getClassResultsTab().getSystemRecord());
				}
				this.updatingClasses = false;
			}
		} 
		catch (Throwable ex) 
		{ 
			this.updatingClasses = false;
			this.showError(ex); 
		}
	}

	/**
	 * Makes the method-by-class panel's record the analyzer's current system; guarded by
	 * updatingMethods in the same way.
	 */
	private void pushSystemRecordToClassResults() 
	{

		try 
		{ 
			if (this.updatingMethods == false) 
			{
				this.updatingMethods = true;
				if (this.getSystem() != null) 
				{
					this.getSystem().setCurrentSystem(this.getMethodResultsTab().getSystemRecord());
				}			
				this.updatingMethods = false;
			}
		} 
		catch (Throwable ex) 
		{ 
			this.updatingMethods = false;
			this.showError(ex); 
		}
	}
	
	/**
	 * Makes the all-methods panel's record the current system, but only while that panel is
	 * switched on in the configuration; guarded by updatingDashboard.
	 */
	private void pushSystemRecordToMethodResults() 
	{

		try 
		{ 
			if (this.updatingDashboard == false) 
			{
				this.updatingDashboard = true;
				if (this.getSystem() != null && MetricConfiguration.isAllMethodsPanel()) 
				{
					this.getSystem().setCurrentSystem(this.getAllMethodsTab().getSystemRecord());
				}
				this.updatingDashboard = false;
			}
		} 
		catch (Throwable ex) 
		{ 
			this.updatingDashboard = false;
			this.showError(ex); 
		}
	}
	
	
	
	/**
	 * Pushes the right status label's text into the analyzer's current method name, using the same
	 * guard pattern as the class-name label.
	 */
	private void pushStatusMsg2ToModel() 
	{

		try 
		{ 
			if (this.updatingStatusMsg2 == false) 
			{
				this.updatingStatusMsg2 = true;
				if (this.getSystem() != null) 
				{
					this.getSystem().setCurrentMethodName(this.getStatusMsg2().getText());
				}
				this.updatingStatusMsg2 = false;
			}
		} 
		catch (Throwable ex) 
		{ 
			this.updatingStatusMsg2 = false;
			this.showError(ex); 
		}
	}

	/**
	 * Shows the analyzer's current method name in the right status label; the flag stops the
	 * resulting text event from writing it back.
	 */
	private void pullStatusMsg2FromModel() 
	{

		try 
		{ 
			if (this.updatingStatusMsg2 == false) 
			{
				this.updatingStatusMsg2 = true;
				if (this.getSystem() != null) 
				{
					this.getStatusMsg2().setText(this.getSystem().getCurrentMethodName());
				}
				this.updatingStatusMsg2 = false;
			}
		} 
		catch (Throwable ex) 
		{ 
			this.updatingStatusMsg2 = false;
			this.showError(ex); 
		}
	}

	public void aJavaParser_PropertyChange(PropertyChangeEvent arg0)
	{
	}
	
	public void aJavaParser_CurrentSystem(ParserSystemRecordInterface arg0)
	{
	}

	/**
	 * Switches the tabs that need analysis results on or off. The first loop sets top-level tabs 2
	 * to 4; tabs 0, 1, 2 and 5 are then forced back on, so in effect only Results (3) and Export
	 * (4) follow the argument. The indices match the insertion order in getTabs and getResultTabs.
	 */
	public void enableTabs(boolean enable)
	{
		int i;
		for (i = FIRST_TAB_INDEX; i < TAB_COUNT; i++)
			this.getTabs().setEnabledAt(i, enable);
		// All six result tabs follow the argument, and then the two optional tabs, 4 (all methods)
		// and 5 (all classes), are kept disabled when the configuration turns them off.
		for (i = 0; i < 6; i++)
			getResultTabs().setEnabledAt(i, enable);
		if (!MetricConfiguration.isAllMethodsPanel())
			getResultTabs().setEnabledAt(4, false);
		if (!MetricConfiguration.isAllClassesPanel())
			getResultTabs().setEnabledAt(5, false);

		getTabs().setEnabledAt(0, true);
		getTabs().setEnabledAt(1, true);
		getTabs().setEnabledAt(2, true);
		getTabs().setEnabledAt(5, true);
	}
	
	/**
	 * Every lazy getter below follows one pattern: the component is created on first call and
	 * stored in its field. If construction throws, the error dialog is shown and null is returned,
	 * and the field stays null so the next call tries again.
	 */
	private JMenuItem getAboutMenuItem() {
		
		if (this.aboutMenuItem == null) 
		{
			try 
			{
				this.aboutMenuItem = new JMenuItem();
				this.aboutMenuItem.setName("About_BoxMenuItem");
				this.aboutMenuItem.setText("About Box");
			} 
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.aboutMenuItem;
	}

	private ClassResultsPanel getClassResultsTab() {
		
		if (this.classResultsTab == null) 
		{
			try 
			{
				this.classResultsTab = new ClassResultsPanel();
				this.classResultsTab.setName("aClassResultsTab");
			} 
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.classResultsTab;
	}

	private AbstractCodeAnalyzer getSystem() 
	{
		return this.system;
	}

	/**
	 * Panel listing every class of the system; update and updateClassesPanel give it a record only
	 * when isAllClassesPanel is true.
	 */
	private ClassResultsSystemPanel getAllClassesTab() 
	{
		if (this.allClassesTab == null) 
		{
			try
			{
				this.allClassesTab = new ClassResultsSystemPanel();
				this.allClassesTab.setName("AllClassesInSystem");	
			}
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.allClassesTab;
	}
	
	/**
	 * Panel listing every method of the system; used only while isAllMethodsPanel is true.
	 */
	private MethodResultsSystemPanel getAllMethodsTab() 
	{
		if (this.allMethodsTab == null) 
		{
			try
			{
				this.allMethodsTab = new MethodResultsSystemPanel();
				this.allMethodsTab.setName("AllMethodsInSystem");	
			}
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.allMethodsTab;
	}
	
	private DashboardContentsPane getDashboardTab() 
	{
		if (this.dashboardTab == null) 
		{
			try
			{
				this.dashboardTab = new DashboardContentsPane(true);
				this.dashboardTab.setName("DashboardPanel");	
			}
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.dashboardTab;
	}
	
	/**
	 * Public because the preferences subtabs are wired back to this frame in setUpListeners; the
	 * panel also gets the frame in its constructor.
	 */
	public PreferencesPanel getPreferencesPanel()
	{
		if (preferencesTab == null)
		{
			try
			{
				preferencesTab = new PreferencesPanel(this);
				preferencesTab.setName("PreferencesPanel");
			}
			catch (Throwable e)
			{
				showError(e);
			}
		}
		return preferencesTab;
	}
	/**
	 * Wraps the result tabs in a single-cell GridLayout panel so that they fill the Results tab.
	 */
	private JPanel getResultsPane() 
	{
		if (this.resultsPane == null) 
		{
			try 
			{
				this.resultsPane = new JPanel();
				this.resultsPane.setName("ResultsPane");
				this.resultsPane.setLayout(new GridLayout());
				this.resultsPane.setMinimumSize(DEFAULT_SIZE);
				this.resultsPane.setPreferredSize(DEFAULT_SIZE);
				this.resultsPane.add(this.getResultTabs(), this.getResultTabs().getName());
			} 
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.resultsPane;
	}
	
	/**
	 * The insertion order fixes the indices that enableTabs relies on: 0 Dashboard, 1 System, 2
	 * classes by package, 3 methods by class, 4 all methods, 5 all classes. Unlike the other
	 * getters, this one has no error handling of its own.
	 */
	public JTabbedPane getResultTabs()
	{
		if (resultTabs == null)
		{
			resultTabs = new JTabbedPane();
			resultTabs.setName("resulttabs");
			resultTabs.setPreferredSize(DEFAULT_SIZE);
			resultTabs.setMinimumSize(DEFAULT_SIZE);
			ImageIcon iDashboard = ImageLoader.loadIcon("pie.gif");
			ImageIcon iClasses = ImageLoader.loadIcon("classes.gif"); 
			ImageIcon iClass = ImageLoader.loadIcon("class.gif");
			ImageIcon iPackage = ImageLoader.loadIcon("package.gif");
			ImageIcon iMethod = ImageLoader.loadIcon("method.gif");
			ImageIcon iSystem = ImageLoader.loadIcon("project.gif");
			
			resultTabs.insertTab("Dashboard", iDashboard, getDashboardTab(), null, 0);
			resultTabs.insertTab("System", iSystem, getSystemTab(), null, 1);
			resultTabs.insertTab("Classes by package", iPackage, getClassResultsTab(), null, 2);
			resultTabs.insertTab("Methods by class", iClass, getMethodResultsTab(), null, 3);
			resultTabs.insertTab("All Methods In System", iMethod, getAllMethodsTab(), null, 4);
			resultTabs.insertTab("All Classes in System", iClasses, getAllClassesTab(), null, 5);

			
		}
		
		return resultTabs;
	}

	private StartPanel getOpeningTab() 
	{
		if (this.openingTab == null) 
		{
			try 
			{
				this.openingTab = new StartPanel(this);
				this.openingTab.setName("OpeningPanel");
				this.openingTab.setPreferredSize(DEFAULT_SIZE);
				this.openingTab.setMinimumSize(DEFAULT_SIZE);
			} 
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.openingTab;
	}
	
	private WelcomePanel getDemoTab() 
	{
		if (this.demoTab == null) 
		{
			try 
			{
				this.demoTab = new WelcomePanel(this);
				this.demoTab.setName("DemoPanel");
				this.demoTab.setPreferredSize(DEFAULT_SIZE);
				this.demoTab.setMinimumSize(DEFAULT_SIZE);
			} 
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.demoTab;
	}

	private FileSelectionPane getFileSelectionTab() 
	{
		if (this.fileSelectionTab == null) 
		{
			try 
			{
				this.fileSelectionTab = new FileSelectionPane();
				this.fileSelectionTab.setName("fileSelectionTab");
				this.fileSelectionTab.setPreferredSize(DEFAULT_SIZE);
				this.fileSelectionTab.setMinimumSize(DEFAULT_SIZE);
			} 
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
	
		
		return this.fileSelectionTab;
	}

	private CsvExportPanel getCsvTab() 
	{
		if (this.csvTab == null) 
		{
			try 
			{
				this.csvTab = new CsvExportPanel();
				this.csvTab.setName("CSVTab");
				this.csvTab.setPreferredSize(DEFAULT_SIZE);
				this.csvTab.setMinimumSize(DEFAULT_SIZE);
			} 
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.csvTab;
	}

	/**
	 * Builds the Export tab as a nested tabbed pane holding the CSV, HTML and XML panels, at
	 * indices 0 to 2.
	 */
	private JPanel getExportTab() 
	{
		if (this.exportTab == null) 
		{
			try 
			{
				ImageIcon iCSV = ImageLoader.loadIcon("csv.gif");
				ImageIcon iXML = ImageLoader.loadIcon("xml.gif");
				this.exportTab = new JPanel();
				this.exportTab.setName("ExportTab");
				this.exportTab.setPreferredSize(DEFAULT_SIZE);
				this.exportTab.setMinimumSize(DEFAULT_SIZE);
				this.exportTab.setLayout(new GridLayout());
				this.exportTabs = new JTabbedPane();
				this.exportTabs.setName("ExportTabs");
				this.exportTabs.setPreferredSize(DEFAULT_SIZE);
				this.exportTabs.setMinimumSize(DEFAULT_SIZE);
				this.exportTabs.insertTab("Create CSV File", iCSV, this.getCsvTab(), null, 0);
				this.exportTabs.insertTab("Create HTML", iXML, this.getHtmlTab(), null, 1);
				this.exportTabs.insertTab("Create XML", iXML, this.getXmlTab(), null, 2);
				this.exportTab.add(this.exportTabs, this.exportTabs.getName());
				// Local listener that reacts only to the tab becoming visible: each time Export is
				// shown, the CSV panel reloads the analyzer's current system record, so it
				// reflects the latest analysis.
				class ExportTabEventHandler implements ComponentListener 
				{
					@Override
					public void componentHidden(ComponentEvent e){}
					@Override
					public void componentMoved(ComponentEvent e){}
					@Override
					public void componentResized(ComponentEvent e){}
					@Override
					public void componentShown(ComponentEvent e)
					{
						// The source check limits the reload to the export panel itself.
						if (e.getSource() == JHawkTrial.this.exportTab)
						{
							JHawkTrial.this.getCsvTab().loadSystemRecord(JHawkTrial.this.getSystem().getCurrentSystem());
						}
					}
				}
				this.exportTab.addComponentListener(new ExportTabEventHandler());
			} 
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.exportTab;
	}

	private JMenu getHelpMenu() 
	{
		if (this.helpMenu == null) 
		{
			try 
			{
				this.helpMenu = new JMenu();
				this.helpMenu.setName("HelpMenu");
				this.helpMenu.setText("Help");
				this.helpMenu.add(this.getAboutMenuItem());
			} 
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.helpMenu;
	}

	private HtmlExportPanel getHtmlTab() 
	{
		if (this.htmlTab == null) 
		{
			try 
			{
				this.htmlTab = new HtmlExportPanel();
				this.htmlTab.setName("HTMLPanel");
				this.htmlTab.setPreferredSize(DEFAULT_SIZE);
				this.htmlTab.setMinimumSize(DEFAULT_SIZE);
			} 
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.htmlTab;
	}

	private XmlExportPanel getXmlTab() 
	{
		if (this.xmlTab == null) 
		{
			try 
			{
				this.xmlTab = new XmlExportPanel();
				this.xmlTab.setName("XMLPanel");
				this.xmlTab.setPreferredSize(DEFAULT_SIZE);
				this.xmlTab.setMinimumSize(DEFAULT_SIZE);
			} 
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.xmlTab;
	}

	/**
	 * The content pane puts the status bar in the south and the main tabs in the center.
	 */
	private JPanel getJFrameContentPane() 
	{
		
		if (this.contentPane == null) 
		{
			try 
			{
				this.contentPane = new JPanel();
				this.contentPane.setName("JFrameContentPane");
				this.contentPane.setPreferredSize(DEFAULT_SIZE);
				this.contentPane.setLayout(new BorderLayout());
				this.contentPane.setMinimumSize(DEFAULT_SIZE);
				// The nested getJFrameContentPane call returns the field assigned above instead of
				// recursing; this works only because the field is set before these add calls.
				this.getJFrameContentPane().add(this.getStatusBarPane(), BorderLayout.SOUTH);
				this.getJFrameContentPane().add(this.getJhawkPane(), BorderLayout.CENTER);
			} 
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.contentPane;
	}

	private JMenuBar getJHawkMenuBar() {
		
		if (this.menuBar == null) 
		{
			try 
			{
				this.menuBar = new JMenuBar();
				this.menuBar.setName("JHawkMenuBar");
				this.menuBar.add(this.getHelpMenu());
			} 
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.menuBar;
	}

	/**
	 * Single-cell panel that lets the top-level tabs fill the center of the content pane.
	 */
	private JPanel getJhawkPane() 
	{
		if (this.jhawkPane == null) 
		{
			try 
			{
				this.jhawkPane = new JPanel();
				this.jhawkPane.setName("JHawkPane");
				this.jhawkPane.setLayout(new GridLayout());
				this.jhawkPane.setMinimumSize(DEFAULT_SIZE);
				// As in getJFrameContentPane, the field is assigned first, so the nested getter
				// returns it without recursion.
				this.getJhawkPane().add(this.getTabs(), this.getTabs().getName());
			} 
			catch (Throwable ex) 
			{ 
				this.showError(ex); 
			}
		}
		return this.jhawkPane;
	}

	private MethodResultsByClassPanel getMethodResultsTab() {
		
		if (this.methodResultsTab == null) {
			
			try {
				this.methodResultsTab = new MethodResultsByClassPanel();
				this.methodResultsTab.setName("methodResultsTab");
			} catch (Throwable ex) { 
				
				this.showError(ex); 
			}
		}
		return this.methodResultsTab;
	}


	/**
	 * Status bar layout: class-name label on the left, method-name label stretching in the center,
	 * exit button on the right.
	 */
	private JPanel getStatusBarPane() {
		
		if (this.statusBarPane == null) {
			
			try {
				this.statusBarPane = new JPanel();
				this.statusBarPane.setName("StatusBarPane");
				this.statusBarPane.setLayout(new BorderLayout());
				// These nested getStatusBarPane calls rely on the field having been assigned just
				// above.
				this.getStatusBarPane().add(this.getStatusMsg1(), BorderLayout.WEST);
				this.getStatusBarPane().add(this.getStatusMsg2(), BorderLayout.CENTER);
				this.getStatusBarPane().add(this.getExitButton(), BorderLayout.EAST);
			} catch (Throwable ex) { 
				
				this.showError(ex); 
			}
		}
		return this.statusBarPane;
	}

	/**
	 * Left status label, kept in sync with the analyzer's current class name by the push and pull
	 * methods; the trailing spaces in the initial text widen it until a real name arrives.
	 */
	public JLabel getStatusMsg1() {
		
		if (this.statusMsg1 == null) {
			
			try {
				this.statusMsg1 = new JLabel();
				this.statusMsg1.setName("StatusMsg1");
				this.statusMsg1.setBorder(new EtchedBorder());
				this.statusMsg1.setText("StatusMsg1    ");
				
			} catch (Throwable ex) { 
				
				this.showError(ex); 
			}
		}
		
		return this.statusMsg1;
	}

	/**
	 * Right status label, kept in sync with the analyzer's current method name.
	 */
	public JLabel getStatusMsg2() {
		
		if (this.statusMsg2 == null) {
			
			try {
				this.statusMsg2 = new JLabel();
				this.statusMsg2.setName("StatusMsg2");
				this.statusMsg2.setBorder(new EtchedBorder());
				this.statusMsg2.setText("StatusMsg2");
			} catch (Throwable ex) { 
				
				this.showError(ex); 
			}
		}
		return this.statusMsg2;
	}

	/**
	 * Exit button; a click reaches MainEventHandler.actionPerformed, which ends the process.
	 */
	private CircleButton getExitButton() {
		
		if (this.exitButton == null) 
		{
			try 
			{
				this.exitButton = new CircleButton();
				this.exitButton.setName("exitButton");
				this.exitButton.setSize(new Dimension(93, 40));
				this.exitButton.setIcon(ImageLoader.loadIcon("ExitButton.gif"));
				this.exitButton.addActionListener(this.eventHandler);
			}
			catch (Throwable ex)
			{ 
				this.showError(ex); 
			}
		}
		return this.exitButton;
	}

	/**
	 * Created without a try/catch, so a failure here propagates to whichever getter or caller
	 * asked for it.
	 */
	private SystemPanel getSystemTab() 
	{
		if (this.systemTab == null) 
		{
			this.systemTab = new SystemPanel();
			this.systemTab.setName("SystemTab");
			
		}
		return this.systemTab;
	}

	

	/**
	 * Top-level tabs, by index: 0 demo, 1 welcome, 2 file selection, 3 results, 4 export, 5
	 * preferences. switchToSelectPane and switchToPreferencesPane select tabs by these numbers.
	 */
	private JTabbedPane getTabs() 
	{
		if (this.tabs == null) {
			
			try {
				this.tabs = new JTabbedPane();
				this.tabs.setName("tabs");
				this.tabs.setPreferredSize(DEFAULT_SIZE);
				this.tabs.setMinimumSize(DEFAULT_SIZE);
				
				ImageIcon iLogo = ImageLoader.loadIcon("hawk16.gif");
				ImageIcon iSystem = ImageLoader.loadIcon("pie.gif");
				ImageIcon iDir = ImageLoader.loadIcon("project.gif");
				ImageIcon iPrefs = ImageLoader.loadIcon("spanner.gif");
				ImageIcon iExport = ImageLoader.loadIcon("export.gif");
				
				this.tabs.insertTab("JHawk Demo", iLogo, this.getDemoTab(), null, 0);
				this.tabs.insertTab("Welcome", iLogo, this.getOpeningTab(), null, 1);
				this.tabs.insertTab("Select Files", iDir, this.getFileSelectionTab(), null, 2);
				this.tabs.insertTab("Results", iSystem, this.getResultsPane(), null, 3);
				this.tabs.insertTab("Export", iExport, this.getExportTab(), null, 4);
				this.tabs.insertTab("Preferences", iPrefs, this.getPreferencesPanel(), null, 5);
				// The tabs start locked until an analysis finishes. The call is safe here because
				// the tabs field is already assigned and the result tabs were already built
				// through getResultsPane.
				this.enableTabs(false);
		
		
			} catch (Throwable ex) { 
				
				this.showError(ex); 
			}
		}
		return this.tabs;
	}

	private void showError(Throwable ex) 
	{
		ErrorDialog.showException(ex, "Error in main JHawk application", true);
	}

	/**
	 * Must run after the content pane is built, since it registers the shared handler on
	 * components that the getters would otherwise create a second time. At this point system is
	 * still null, so the two pulls and the update check do nothing. reloadFileSelection then
	 * installs the analyzer, and that triggers the real first synchronisation.
	 */
	private void setUpListeners() throws Exception 
	{			
		this.getAboutMenuItem().addActionListener(this.eventHandler);
		this.getStatusMsg2().addPropertyChangeListener(this.eventHandler);
		this.getStatusMsg1().addPropertyChangeListener(this.eventHandler);
		this.getCsvTab().addPropertyChangeListener(this.eventHandler);
		this.getHtmlTab().addPropertyChangeListener(this.eventHandler);
		this.getXmlTab().addPropertyChangeListener(this.eventHandler);
		this.getClassResultsTab().addPropertyChangeListener(this.eventHandler);
		this.getMethodResultsTab().addPropertyChangeListener(this.eventHandler);
		this.getAllMethodsTab().addPropertyChangeListener(this.eventHandler);
		this.getFileSelectionTab().addEventListener(this.eventHandler);
		this.getPreferencesPanel().getSystemTab().setTrialWindow(this);
		this.getPreferencesPanel().getClassTab().setTrialWindow(this);
		this.getPreferencesPanel().getMethodTab().setTrialWindow(this);
		this.getPreferencesPanel().getPackageTab().setTrialWindow(this);
		
		this.pullStatusMsg2FromModel();
		this.pullStatusMsg1FromModel();
		if (this.getSystem() != null) 
		{
			this.update(this.getSystem().getCurrentSystem());
		}
		this.reloadFileSelection();
	}

	/**
	 * Order matters: the menu bar and content pane build every component before setUpListeners
	 * attaches handlers to them. Any failure is shown in the error dialog instead of stopping
	 * construction.
	 */
	private void initialize() {
		
		try {
			
			this.setName("JHawk");
			// The frame is only disposed on close; the windowClosed listener added in main then
			// ends the JVM.
			this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			this.setJMenuBar(this.getJHawkMenuBar());
			this.setPreferredSize(DEFAULT_SIZE);
			this.setTitle("JHawk 6 - The Java Metric Tool (DEMO version)");
			this.setIconImage(ImageLoader.loadIcon("hawk16.gif").getImage());
			this.setContentPane(this.getJFrameContentPane());
			this.setUpListeners();
		} catch (Throwable ex) { 
			
			this.showError(ex); 
		}
	}

	/**
	 * One listener for every event source in the frame; it identifies the sender by reference
	 * rather than by separate listener objects.
	 */
	class MainEventHandler implements PanelEventListener, ActionListener, PropertyChangeListener {
		
		@Override
		public void actionPerformed(ActionEvent evt) {
			
			// The checks are independent ifs, so a source matching neither branch is ignored.
			if (evt.getSource() == JHawkTrial.this.getAboutMenuItem()) 
			{
				JHawkTrial.this.showAboutBox();
			}
			if (evt.getSource() == JHawkTrial.this.getExitButton())
			{
				System.exit(0);
			}
		}
		
		@Override
		public void onDataChanged(EventObject e)
		{
			// A change to the selected files clears the earlier results and locks the result tabs.
			if (e.getSource() == getFileSelectionTab())
			{
				clear();
			}
		}
		
		@Override
		public void onSelectionChanged(EventObject e)
		{
			// A selection event from the file pane starts a background analysis.
			if (e.getSource() == getFileSelectionTab())
			{
				analyzeFiles();
			}
		}
		
		@Override
		public void propertyChange(PropertyChangeEvent evt) 
		{
			
			// Each property branch is tested on its own rather than with else-if. The routes are:
			// analyzer name changes are pulled into the labels, label text changes are pushed into
			// the analyzer, and panel record changes become the analyzer's current system.
			if (evt.getSource() == JHawkTrial.this.getSystem() && evt.getPropertyName().equals("currentMethodName")) 
			{
				JHawkTrial.this.pullStatusMsg2FromModel();
			}
			if (evt.getSource() == JHawkTrial.this.getStatusMsg2() && evt.getPropertyName().equals("text")) 
			{
				JHawkTrial.this.pushStatusMsg2ToModel();
			}
			if (evt.getSource() == JHawkTrial.this.getSystem() && evt.getPropertyName().equals("currentClassName")) 
			{
				JHawkTrial.this.pullStatusMsg1FromModel();
			}
			if (evt.getSource() == JHawkTrial.this.getStatusMsg1() && evt.getPropertyName().equals("text")) 
			{
				JHawkTrial.this.pushStatusMsg1ToModel();
			}
			// A new current system on the analyzer is sent out to every panel through update.
			if (evt.getSource() == JHawkTrial.this.getSystem() && evt.getPropertyName().equals("currentSystem") && JHawkTrial.this.getSystem() != null) 
			{
				JHawkTrial.this.update(JHawkTrial.this.getSystem().getCurrentSystem());
			}
			// The three export panels each set the analyzer's current system directly from their
			// own record when they fire systemRecord.
			if (evt.getSource() == JHawkTrial.this.getCsvTab() && evt.getPropertyName().equals("systemRecord") && JHawkTrial.this.getSystem() != null) 
			{
				JHawkTrial.this.getSystem().setCurrentSystem(JHawkTrial.this.getCsvTab().systemRecord());
			}
			if (evt.getSource() == JHawkTrial.this.getHtmlTab() && evt.getPropertyName().equals("systemRecord") && JHawkTrial.this.getSystem() != null) 
			{
				JHawkTrial.this.getSystem().setCurrentSystem(JHawkTrial.this.getHtmlTab().systemRecord());
			}
			if (evt.getSource() == JHawkTrial.this.getXmlTab() && evt.getPropertyName().equals("systemRecord") && JHawkTrial.this.getSystem() != null) 
			{
				JHawkTrial.this.getSystem().setCurrentSystem(JHawkTrial.this.getXmlTab().systemRecord());
			}
			if (evt.getSource() == JHawkTrial.this.getClassResultsTab() && evt.getPropertyName().equals("systemRecord")) 
			{
				JHawkTrial.this.pushSystemRecordToCsv();
			}
			if (evt.getSource() == JHawkTrial.this.getMethodResultsTab() && evt.getPropertyName().equals("systemRecord")) 
			{
				JHawkTrial.this.pushSystemRecordToClassResults();
			}
			if (evt.getSource() == JHawkTrial.this.getAllMethodsTab() && evt.getPropertyName().equals("systemRecord")) 
			{
				JHawkTrial.this.pushSystemRecordToMethodResults();
			}
		}
	}

/**
 * Starts the demo: native look and feel, configuration, frame construction, then a three-second
 * splash screen before the frame is centered and shown.
 */
public static void main(String[] args) 
{
	try 
	{

		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		MetricConfiguration.loadConfiguration("jhawk.properties");
		// Written after loading, so this factory class replaces whatever value the properties file
		// supplied for that key.
		MetricConfiguration.getProperties().setProperty("jhawk.factoryclass", "com.dalmevel.jhawk.views.VMJHawkApplicationFactory");
		JHawkTrial application = new JHawkTrial();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

		// Show the splash screen
		SplashScreen splashScreen = new SplashScreen();
		// Center it on the display
		splashScreen.pack();
		// Both size values are capped at the screen size so that the centering offset cannot go
		// negative. For example, a 600x400 splash on a 1920x1080 screen is placed at (660, 340).
		Dimension splashSize = splashScreen.getSize();
		if (splashSize.height > screen.height) 
		{
			splashSize.height = screen.height;
		}
		if (splashSize.width > screen.width) 
		{
			splashSize.width = screen.width;
		}
		splashScreen.setLocation((screen.width - splashSize.width) / 2, (screen.height - splashSize.height) / 2);
		splashScreen.setVisible(true);

		// Sleep the main thread for a few seconds while the splash image is
		// visible
		try 
		{
			Thread.sleep(3000);
		}
		catch(InterruptedException e) 
		{         
		}
		splashScreen.dispose();

		application.pack();
		// getSize returns a copy, so capping it only changes the position calculation, not the
		// frame's size. For example, with the preferred 1024x800 on a 1280x720 screen, the height
		// is capped to 720 and the frame is placed at (128, 0).
		Dimension frameSize = application.getSize();
		if (frameSize.height > screen.height) 
		{
			frameSize.height = screen.height;
		}
		if (frameSize.width > screen.width) 
		{
			frameSize.width = screen.width;
		}
		application.setLocation((screen.width - frameSize.width) / 2, (screen.height - frameSize.height) / 2);

		application.addWindowListener(new WindowAdapter() 
		{
			@Override
			public void windowClosed(WindowEvent evt) 
			{
				
				// Closing the window disposes it because of DISPOSE_ON_CLOSE, and this then ends
				// the process.
				System.exit(0);
			}
		});
		application.setVisible(true);
	} 
	catch (Throwable t) 
	{
		
		// Startup failures are reported on the console only, with the message on standard error
		// and the trace on standard output.
		System.err.println("Exception occurred in main() of JHawk");
		t.printStackTrace(System.out);
	}
}

	
	/**
	 * Only acts when a different analyzer reference is passed: it refreshes both status labels
	 * and, for a non-null analyzer, sends its current record to every panel.
	 */
	private void setSystem(AbstractCodeAnalyzer newSystem) 
	{
		
		if (this.system != newSystem) 
		{
			this.system = newSystem;
			this.pullStatusMsg2FromModel();
			this.pullStatusMsg1FromModel();
			if (this.getSystem() != null) 
			{
				this.update(this.getSystem().getCurrentSystem());
			}
		}
	}

	/**
	 * Centers the about box over the frame, not the screen. For example, a 400x300 dialog over a
	 * 1024x800 frame at (100, 50) lands at (412, 300). Because the dialog is modal, setVisible
	 * blocks until it is closed.
	 */
	public void showAboutBox() 
	{
		AboutDialog aboutDialog = new AboutDialog();
		Dimension dialogSize = aboutDialog.getPreferredSize();
		Dimension frameSize = getSize();
		Point loc = getLocation();
		aboutDialog.setLocation((frameSize.width - dialogSize.width) / 2 + loc.x, (frameSize.height - dialogSize.height) / 2 + loc.y);
		aboutDialog.setModal(true);
		aboutDialog.setVisible(true);
	}
	
	public void switchToPreferencesPane()
	{
		getTabs().setSelectedIndex(5);
	}

	public void switchToSelectPane() 
	{
		getTabs().setSelectedIndex(2);
	}
	
	/**
	 * Toggles the status bar each time it is called.
	 */
	public void viewStatusBar()
	{
		getStatusBarPane().setVisible(!getStatusBarPane().isVisible());
	}

	/**
	 * Default preferred and minimum size for the frame and most panels; being static, it is set
	 * before any instance getter reads it.
	 */
	public static final Dimension DEFAULT_SIZE = new Dimension(1024, 800);

	/**
	 * Refreshes table columns after a preferences change: 1 redraws the system table, 2 the class
	 * tables and 3 the method tables; any other value does nothing. The all-classes and
	 * all-methods panels are touched only when enabled.
	 */
	public void updateTables(int which) {
		if (which == 1) {
			this.getSystemTab().getResultsTable().showRecord(this.getSystemTab().getSystemRecord());
		}
		if (which == 2) {
			if (MetricConfiguration.isAllClassesPanel()) {
				this.getAllClassesTab().getClassResultsPanel().refreshColumns();
			}
			this.getClassResultsTab().refreshColumns();
		}
		if (which == 3) {
			if (MetricConfiguration.isAllMethodsPanel()) {
				this.getAllMethodsTab().getMethodResultsPanel().reset();
			}
			this.getMethodResultsTab().getMethodResults().reset();
		}
	}


	/**
	 * Both branches refresh the column layout; only when the all-classes panel is enabled is it
	 * also given the analyzer's current record and reloaded, which needs a non-null system.
	 */
	public void updateClassesPanel() 
	{
		if (MetricConfiguration.isAllClassesPanel()) 
		{
			this.getAllClassesTab().getClassResultsPanel().refreshColumns();
			this.getAllClassesTab().setSystemRecord(this.getSystem().getCurrentSystem());
			this.getAllClassesTab().refreshClasses();
		}
		else
		{
			this.getAllClassesTab().getClassResultsPanel().refreshColumns();
		}
	}

	/**
	 * The same pattern as updateClassesPanel, applied to the all-methods panel.
	 */
	public void updateMethodsPanel()
	{
		if (MetricConfiguration.isAllMethodsPanel()) 
		{
			this.getAllMethodsTab().getMethodResultsPanel().reset();
			this.getAllMethodsTab().setSystemRecord(this.getSystem().getCurrentSystem());
			this.getAllMethodsTab().refreshMethods();
		}
		else
		{
			this.getAllMethodsTab().getMethodResultsPanel().reset();
		}
	}

	
	
	/**
	 * Central fan-out for a system record: every result and export panel receives the same record,
	 * and the two optional system-wide panels receive it only while the configuration enables
	 * them.
	 */
	public void update(ParserSystemRecordInterface system)
	{
		this.aJavaParser_CurrentSystem(system);
		this.getClassResultsTab().setSystem(system);
		this.getMethodResultsTab().setSystemRecord(system);
		if (MetricConfiguration.isAllMethodsPanel())
			this.getAllMethodsTab().setSystemRecord(system);
		if (MetricConfiguration.isAllClassesPanel())		
			this.getAllClassesTab().setSystemRecord(system);
		this.getCsvTab().setSystemRecord(system);
		this.getHtmlTab().setSystemRecord(system);
		this.getXmlTab().setSystemRecord(system);
		this.getSystemTab().setSystem(system);
		this.getSystemTab().setRecord(system);
		this.getDashboardTab().setSystemRecord(system);
	}
}
