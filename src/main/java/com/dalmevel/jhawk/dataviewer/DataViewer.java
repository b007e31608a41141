/*
 * Builds a Swing window that loads a series of XML system builds and charts how chosen metrics
 * change across them. The Analyze button hands the chosen files to getBuilds, whose background
 * thread loads each build, fills records, draws a first series for currentMetric and feeds the
 * tree, comparison, dashboard and package panels. Selecting a tree node calls
 * updateMetricsAndRecords, which either swaps the metric list for the node's level or recomputes
 * the charted series over the node's records. currentMetric is shared state: listeners, tree
 * handling and the loader set it, and calculateValuePoints reads it, so it must be set before any
 * series is computed.
 */
package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.Leveled;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.basic.interfaces.ReferenceFactory;
import com.dalmevel.jhawk.registry.implementation.JHawkClassRegistry;
import com.dalmevel.jhawk.registry.implementation.JHawkMethodRegistry;
import com.dalmevel.jhawk.registry.implementation.JHawkPackageRegistry;
import com.dalmevel.jhawk.registry.implementation.JHawkSystemRegistry;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.views.AboutDialog;
import com.dalmevel.jhawk.views.ImageLoader;
import com.dalmevel.jhawk.xjcmodels.XmlSystemLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneLayout;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Provides a GUI to load older builds of a system and track the
 * evolution of code using a series of metrics
 */
public class DataViewer extends JFrame implements ActionListener, Leveled {

	private static final long serialVersionUID = -5354899485276185172L;
	/**
	 * Preferred and minimum size of the content pane and preferred size of the frame; main narrows
	 * the frame's placement to the screen when the screen is smaller.
	 */
	public static final Dimension			DEFAULT_SIZE	= new Dimension(1024, 700);
	
	/**
	 * The widgets below are built lazily by their getters, which create each one on the first call
	 * and return the same instance afterwards.
	 */
	JPanel			mainPanel			= null;
	JPanel			contentPane			= null;
	JPanel			buttonPanel			= null;
	JTabbedPane 	mainTabPane 		= null;
    JMenuItem		aboutMenuItem;
	JMenuBar		menuBar;
	JPanel			leftPanel;
	JMenu			helpMenu;
	JPanel			statusBarPane;
	JLabel			statusMsg1Label;
    JLabel			statusMsg2Label;
	DifferencePane  differencesPane    		= null;
	DifferencePanel	dashboardDifferencesPane=null;
    JScrollPane		selectPane				= null;
	JSplitPane		mainSplitPane			= null;
    ChartPanel		drawingPane;
    JPanel          placeholderPanel;
    MetricsPanel2   metricsPane;
	FileListPanel	fileSelectPane			= null;
	MetricsPanel	visualizationPane		= null;
	PackageTablePanel packageLifecyclePane	= null;
    JButton			analyzeButton			= null;
    JButton			closeButton				= null;
    JTree			selectTree				= null;
	
    /**
     * Default for the lowest level; setCount may change it.
     */
    int lowestBasicLevel = 3;
    
	/**
	 * Inner class so it can reach updateMetricsAndRecords on the enclosing viewer; each
	 * DifferenceNode carries the level and the records to show.
	 */
	public class TreeSelectionHandler implements javax.swing.event.TreeSelectionListener
	{
		/**
		 * Switches the displayed records and metrics to the selected tree node.
		 */
		public void valueChanged (TreeSelectionEvent event)
		{
			TreePath[] paths = event.getPaths();
			DifferenceNode dn = null;
			int i;

			for (i = 0; i < paths.length; i++)
			{
				// Only newly selected paths are handled
				if (event.isAddedPath(i))
				{			
					// Nodes with any other user object are ignored; if one event adds several
					// matching nodes, each triggers an update and the last one's records stay
					// shown.
					if ( ((DefaultMutableTreeNode)paths[i].getLastPathComponent()).getUserObject() instanceof DifferenceNode)
					{
						dn = ((DifferenceNode)((DefaultMutableTreeNode)paths[i].getLastPathComponent()).getUserObject()); 
						updateMetricsAndRecords( dn.depth, dn.items );	
						continue;
					}
				}
			}
		}
	}

	   /**
	    * Metric that calculateValuePoints applies to each record; set by the listeners, by level
	    * changes and by the split pane setup, and swapped temporarily by reCalculateValuePoints.
	    */
	   protected JHawkMetricInterface currentMetric;

    /**
     * Records currently plotted, one chart point per element: the loaded builds after analysis, or
     * the records of the selected tree node.
     */
    ParserBasicRecordInterface[] records = null;
    /**
     * Same array that getBuilds returns, filled by its background thread after the call has
     * returned.
     */
    ParserSystemRecordInterface[] builds = null;
    /**
     * Level of the metric columns currently offered, 0 to 3 as mapped in updateMetricsAndRecords;
     * starts at 0, matching the system columns loaded in initLayout.
     */
    int metricMode = 0;
    MetricColumnDetailInterface[] metricColumns = null;
    /**
     * Column details of the metrics that have a series on the chart; cleared whenever the level
     * changes.
     */
    Set<MetricColumnDetailInterface> selectedColumns = new HashSet<MetricColumnDetailInterface>();
	/**
	 * Parses the strings that metrics return from calculate, using the default locale's grouping
	 * and decimal separators.
	 */
	NumberFormat numberFormat = NumberFormat.getInstance();

    @Override
    public int getCount() {
		return lowestBasicLevel;
	}

	@Override
	public void setCount(int l) {
		lowestBasicLevel = l;
	}
	/**
	 * Default constructor, builds the GUI
	 * @throws HeadlessException
	 */
	public DataViewer() {

		super();
		this.initLayout();
    }

	/**
	 * Every series is recomputed from the current records with the metric of the panel whose code
	 * keys it; currentMetric is restored afterwards. The same table is updated in place and returned.
	 */
	public Hashtable<String, DataSeries> reCalculateValuePoints(Hashtable<String, DataSeries> hashtable) {
		// Saved because calculateValuePoints works only through currentMetric, which the loop
		// overwrites with each panel's metric.
		JHawkMetricInterface shown = currentMetric;
		// Every child of the metric panel is cast to MetricColourPanel, so the panel must hold
		// only such children.
		for (Component c : metricsPane.getMetricPanel().getComponents()) {
			currentMetric = ((MetricColourPanel)c).getMetric();
			// Series are keyed by the metric code turned into a string, the same key
			// addMetricSeries and the check listener use; metrics with no series on the chart are
			// skipped.
			DataSeries ds = hashtable.get(currentMetric.getMetricColumnDetail().getCode()+"");
			if (ds != null) {
				 ds.setPoints(this.calculateValuePoints(records));
			}
		}
		currentMetric = shown;
		
		return hashtable;
	}



	/**
     * Main method. Gets things going.
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			
			// Default properties file, used when no -p option is given.
			String propertiesFile = "jhawk.properties";
			
			// Every -p followed by a value sets the file, so the last one wins; a trailing -p with
			// no value is ignored. For example, -p a.props -p b.props loads b.props.
			for (int lp =0; lp < args.length; lp++) {
				if (args[lp].equals("-p")) {
					if (lp+1 < args.length) {
						propertiesFile = args[lp+1];
					}
				}
			}
			
			// Must reset all of the Singleton registries
			JHawkSystemRegistry.instance = null;
			JHawkPackageRegistry.instance = null;
			JHawkClassRegistry.instance = null;
			JHawkMethodRegistry.instance = null;
			MetricConfiguration.loadConfiguration(propertiesFile);
			
			// Runs after loadConfiguration, so it overrides whatever factory class the loaded file
			// names.
			MetricConfiguration.getProperties().setProperty("jhawk.factoryclass", "com.dalmevel.jhawk.views.VMJHawkApplicationFactory");
			
			DataViewer dv2 = new DataViewer();
			Dimension scr = Toolkit.getDefaultToolkit().getScreenSize();
	
			// pack sizes the frame from its preferred sizes; the clamped copy below is used only
			// to place it, the frame keeps its packed size.
			dv2.pack();
			Dimension fs = dv2.getSize();
	
			// Clamping keeps the centering offsets non-negative: a 1024 by 700 frame on a 1280 by
			// 720 screen lands at (128, 10), while on an 800 by 600 screen the size used becomes
			// 800 by 600, giving (0, 0).
			if (fs.height > scr.height) {
				fs.height = scr.height;
			}
	
			if (fs.width > scr.width) {
				fs.width = scr.width;
			}
	
			// Centers the frame on the screen
			dv2.setLocation((scr.width - fs.width) / 2, (scr.height - fs.height)/ 2);
	
			// Shut down the program if the frame is closed
			dv2.addWindowListener(new WindowAdapter() {
				public void windowClosed(WindowEvent e) {
					System.exit(0);
				}
	
			});
	
			dv2.setVisible(true);
	
		}
		catch (Throwable t) {
			// Any start-up failure, including look-and-feel or configuration errors, is reported
			// here and main returns; the message goes to standard error but the stack trace to
			// standard output.
			System.err.println("Exception occurred in main() of JHawk");
			t.printStackTrace(System.out);
		}
	}

	/**
	 * Adds or replaces the chart series for currentMetric, computed over the current records,
	 * drawn in black and keyed by the metric code; a series already under that code is
	 * overwritten, then the chart is redrawn.
	 */
	private void addMetricSeries( DataViewer dv) {
		DataSeries ds = new DataSeries();
		Hashtable hashtable = dv.getDrawingPane().getSeries();
		
		ds.setPoints(this.calculateValuePoints(records));
		ds.setName(currentMetric.getMetricColumnDetail().getColumnHeader());
		ds.setColour(Color.BLACK);
		ds.setVisible(true);
		
		hashtable.put( currentMetric.getMetricColumnDetail().getCode()+"", ds);
		
		redrawDrawingPane(dv, hashtable);

	}


    /**
     * Displays an About Prompt
     */
    public void showAboutBox()
    {
    	AboutDialog dlg = new AboutDialog();
        
        // Centers the dialog over the frame: a 1024 by 700 frame at (100, 50) and a 400 by 300
        // dialog give (412, 250).
        Dimension dlgSize   = dlg.getPreferredSize();
        Dimension frmSize   = this.getSize();
        Point loc           = this.getLocation();

        dlg.setLocation(
            (frmSize.width  - dlgSize.width) / 2 + loc.x,
            (frmSize.height - dlgSize.height) / 2 + loc.y
        );
        // Modal, so setVisible blocks until the dialog is closed.
        dlg.setModal(true);
        dlg.setVisible(true);
    }

    
	/**
	 * Resets the chart's selection and background before installing the given series table, then
	 * repaints both the chart and the frame.
	 */
	private void redrawDrawingPane(DataViewer dv, Hashtable<String, DataSeries> hashtable) {
		dv.getDrawingPane().deselectAll();

		dv.getDrawingPane().clearBackground();
		dv.getDrawingPane().setSeries( hashtable );
		dv.getDrawingPane().setVisible(true);
		dv.getDrawingPane().repaint();
		dv.invalidate();
		dv.repaint();
	}

	/**
	 * Get the content pane, building it if necessary
	 * @return	the content pane
	 */
    private JPanel getContentPanel() {
        if (contentPane == null)
        {
            contentPane = new JPanel();
            contentPane.setName("JFrameContentPane");
            contentPane.setPreferredSize(DataViewer.DEFAULT_SIZE);
            contentPane.setLayout(new BorderLayout());
            contentPane.setMinimumSize(DataViewer.DEFAULT_SIZE);
            // Status bar goes south and the tabbed main panel fills the center.
            contentPane.add(this.getStatusBar(), BorderLayout.SOUTH);
            contentPane.add(this.getMainPanel(), BorderLayout.CENTER);
        }

        return contentPane;
    }

	/**
	 * Initialize the gui.  Just add in defaults.
	 *
	 */
    private void initLayout()
    {
		// Must run before getContentPanel, because building the content pane reaches
		// getMetricsPane, which reads metricColumns.
		metricColumns = MetricConfiguration.getSystemColumnDetails();
		
		setName("Viewer");
        // Closing disposes rather than exits; the windowClosed listener added in main turns that
        // into an exit.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setJMenuBar(this.getViewerMenuBar());
        this.setPreferredSize(DataViewer.DEFAULT_SIZE);
        this.setTitle("JHawk Data Viewer ");
        this.setIconImage(ImageLoader.loadIcon("hawk16.gif").getImage());
        this.setContentPane(this.getContentPanel());
    }

	/**
	 * Returns the menu bar used for the GUI.
	 * @return JMenuBar
	 */
    private JMenuBar getViewerMenuBar()
    {
        if (menuBar == null)
        {
            menuBar = new JMenuBar();
            menuBar.setName("menuBar");
            // menuBar is assigned just above, so this nested getter returns it at once instead of
            // recursing again.
            this.getViewerMenuBar().add(this.getHelpMenu());
        }

        return menuBar;
    }

	/**
	 * Creates the Main Split Pane. The top holds the system tree and the
	 * metric selection, the bottom holds the chart.
	 * @return The main JSplitPane
	 */
    private JSplitPane getMainSplitPane()
    {
        if (mainSplitPane == null)
        {
			// This is the panel that holds the tree and the metric selection.
			leftPanel = new JPanel();
			leftPanel.setLayout(new GridBagLayout());
			leftPanel.setMinimumSize(new Dimension(750,330));

			// Select pane sits in grid column 1 and the metrics pane in column 2, both 6 rows
			// high; weights 0.3 and 1.0 give the metrics pane most of the extra width.
			GridBagConstraints constraints = LayoutHelper.createPaddedConstraints(1, 1, 4, 4);
			constraints.gridheight = 6;
			constraints.gridwidth = 1;
			constraints.fill = GridBagConstraints.BOTH;
			constraints.weightx = .3d;
			constraints.weighty = 1d;


			leftPanel.add(this.getSelectPane(), constraints);
			leftPanel.add(this.getMetricsPane(metricColumns), createMainConstraints());

	        ChartPanel drawPane = this.getDrawingPane();

			// Orientation 0 is JSplitPane.VERTICAL_SPLIT, so the tree and metrics panel are on top
			// and the chart below; the divider starts 200 pixels from the top.
			mainSplitPane = new JSplitPane(0, leftPanel, drawPane);
            mainSplitPane.setName("MainSplitPane");
            mainSplitPane.setOneTouchExpandable(true);
            mainSplitPane.setDividerLocation(200);
            Dimension minimumSize = new Dimension(100, 50);

		    // Replaces the 750 by 330 minimum set earlier, letting the divider shrink the top part
		    // down to 100 by 50.
		    leftPanel.setMinimumSize(minimumSize);
		    drawPane.setMinimumSize(minimumSize);
			leftPanel.setVisible(true);
			// Runs after getMetricsPane has built metricsPane, so the first chart uses the metric
			// preselected there.
			currentMetric = metricsPane.selectedMetric;
			metricsPane.setVisible(true);
			metricsPane.repaint();

			mainSplitPane.setVisible(true);
			mainSplitPane.repaint();

        }

        return mainSplitPane;
    }

    /**
     * Returns fresh constraints on each call, because replaceMetricsPane adds a new metrics pane
     * at the same grid place.
     */
    private GridBagConstraints createMainConstraints() {
		GridBagConstraints constraints = LayoutHelper.createPaddedConstraints(2, 1, 4, 4);
        constraints.gridheight = 6;
        constraints.gridwidth = 5;
        constraints.fill = GridBagConstraints.BOTH;
        // Give the Metrics grid all the space
        constraints.weightx = 1.0d;
        constraints.weighty = 1.0d;
		return constraints;
	}

    private JPanel getMainPanel () {
        if (mainPanel == null) {
            mainPanel = new JPanel();
            mainPanel.setName("MainTabPaneHolder");
            mainPanel.setLayout(new BorderLayout());
            mainPanel.setMinimumSize(new Dimension(800, 450));

            mainPanel.add(this.getMainTabPane(), BorderLayout.CENTER);
            
            buttonPanel = new JPanel();	
            this.analyzeButton = new JButton();
            // Both buttons report to this frame's actionPerformed, which tells them apart by event
            // source.
            this.analyzeButton.addActionListener(this);
            this.analyzeButton.setText("Analyze Files");
            buttonPanel.add(analyzeButton);
            this.closeButton = new JButton();
            this.closeButton.addActionListener(this);
            this.closeButton.setText("Close");
            buttonPanel.add(closeButton);

            mainPanel.add(buttonPanel, BorderLayout.SOUTH);

        }

        return mainPanel;
    }
    
    /**
     * Displays a tabbed panel with other useful data views in it.
     * @return JTabbedPane
     */
    private JTabbedPane getMainTabPane()
    {
        if (mainTabPane == null)
        {
            mainTabPane = new JTabbedPane();
            mainTabPane.setName("MainTabPane");
            mainTabPane.setPreferredSize(new Dimension(750, 550));
            mainTabPane.setMinimumSize(new Dimension(750, 550));
            
            ImageIcon xmlIcon = ImageLoader.loadIcon("xml.gif");
            ImageIcon classGraphIcon = ImageLoader.loadIcon("graph.gif");
            ImageIcon visualizationIcon = ImageLoader.loadIcon("visual.gif");
            ImageIcon compareIcon = ImageLoader.loadIcon("txtcomp.gif");
            ImageIcon pieIcon = ImageLoader.loadIcon("pie.gif");
            int index = 0;
            
            // Tabs take indexes 0 to 5 in this order, and enableWidgets toggles indexes 0 to 3 by
            // position. The file tab must be built first because both difference panes read
            // fileSelectPane.files in their constructors.
            mainTabPane.insertTab("XML File Selection", xmlIcon, this.getFileSelectPane(), null, index++);
            mainTabPane.insertTab("Text Compare", compareIcon, this.getDifferencesPane(), null, index++);
            mainTabPane.insertTab("Dashboard Compare", pieIcon, this.getDashboardDifferencesPane(), null, index++);
            mainTabPane.insertTab("Graph", classGraphIcon, this.getMainSplitPane(), null, index++);
            mainTabPane.insertTab("Visualization", visualizationIcon, this.getVisualizationPane(), null, index++);
            mainTabPane.insertTab("Package Lifecycle", visualizationIcon, this.getPackageLifecyclePane(), null, index++);
        }
        
        return mainTabPane;
    }

	private PackageTablePanel getPackageLifecyclePane() {
		if (packageLifecyclePane == null) {
			// records is still null when this runs during construction; getBuilds supplies the
			// packages later through setPackages.
			packageLifecyclePane = new PackageTablePanel(this, records);
		}
		
		return packageLifecyclePane;
	}

	private Component getMetricsPane(MetricColumnDetailInterface[] mcdis) {
		// Built once per level; replaceMetricsPane clears metricsPane so that the next call builds
		// a pane for the new columns.
		if (metricsPane == null) {
		    metricsPane = new MetricsPanel2(mcdis, this);
		}
		
		return metricsPane;
	}    
    
	/**
	 * Creates the chart panel that draws the metric series.
	 * @return The new DrawingPane.
	 */
    public ChartPanel getDrawingPane()
    {
        if (drawingPane == null)
        {
            drawingPane = new ChartPanel();
            drawingPane.setName("graphPane");
            drawingPane.setPreferredSize(new Dimension(500, 450));
            drawingPane.setLayout(new BorderLayout());
            drawingPane.setMinimumSize(new Dimension(100, 100));
            drawingPane.setBackground(Color.WHITE);
            drawingPane.setForeground(Color.BLACK);
        }

        return drawingPane;
    }
    
    /**
     * Display the Metrics Panel - list of metrics selectable. This only gets
	 * built once!
	 * @return JPanel
	 */
    public MetricsPanel getVisualizationPane()
    {
        if (visualizationPane == null)
        {
            // Built from the class registry's ordered metric list with level 0 and an empty
            // string, not from metricColumns.
            visualizationPane = new MetricsPanel(MetricConfiguration.getClassRegistry().getOrderedListOfMetrics(), this, 0, "");
           
        }

        return visualizationPane;
    }

    /**
     * Contains a File List for Selecting System Files - This only gets built
	 * once.
     * @return FileListPanel
     */
    public FileListPanel getFileSelectPane()
    {
        if (fileSelectPane == null)
        {
            // Starts with an empty file list.
            fileSelectPane = new FileListPanel( new File[0]);
            fileSelectPane.setName("filePane");
            fileSelectPane.setPreferredSize(new Dimension(650, 450));
            fileSelectPane.setMinimumSize(new Dimension(650, 450));
            fileSelectPane.setVisible(true);
            fileSelectPane.repaint();
        }

        return fileSelectPane;
    }
    
    public DifferencePane getDifferencesPane() {
    	if (differencesPane == null) {
    		// Starts with no systems; getBuilds loads them once analysis finishes.
    		differencesPane = new DifferencePane( new ParserSystemRecordInterface[0], fileSelectPane.files);
    		
    		differencesPane.setName("differencePane");
    		differencesPane.setPreferredSize(new Dimension(650, 450));
            differencesPane.setMinimumSize(new Dimension(650, 450));
            differencesPane.setVisible(true);
            differencesPane.repaint();
    	}
    	
    	return differencesPane;
    }
    
    public DifferencePanel getDashboardDifferencesPane() {
    	if (dashboardDifferencesPane == null) {
    		dashboardDifferencesPane = new DifferencePanel( new ParserSystemRecordInterface[0], fileSelectPane.files);
    		
    		dashboardDifferencesPane.setName("dashboardDifferencePane");
    		dashboardDifferencesPane.setPreferredSize(new Dimension(650, 450));
            dashboardDifferencesPane.setMinimumSize(new Dimension(650, 450));
            dashboardDifferencesPane.setVisible(true);
            dashboardDifferencesPane.repaint();
    	}
    	
    	return dashboardDifferencesPane;
    }
    
	/**
	 * Scroll pane holding the system tree.
	 * @return The Select Pane.
	 */
    public JScrollPane getSelectPane()
    {
        // Built once. On the first call during construction selectTree is still null, so no
        // renderer or handler is installed and the scroll pane starts empty; getBuilds later sets
        // the view and adds the handler itself.
        if (selectPane == null) {
            if (selectTree != null) {
                ImageIcon methodIcon = ImageLoader.loadIcon("method.gif");

				if (methodIcon != null) {
					MetricTreeCellRenderer mcr = new MetricTreeCellRenderer();

					mcr.setLeafIcon(methodIcon);
                    selectTree.setCellRenderer(mcr);
                }
                
                selectTree.addTreeSelectionListener(new TreeSelectionHandler());
            }

            selectPane = new JScrollPane(selectTree);
            selectPane.setName("selectPane");
			selectPane.setLayout(new ScrollPaneLayout());
            selectPane.setPreferredSize(new Dimension(150, 450));
            selectPane.setMinimumSize(new Dimension(100, 100));
            selectPane.setVisible(true);
            selectPane.repaint();
        }
        
        return selectPane;
    }
    
    public JLabel getStatusMsg1() {
        if (statusMsg1Label == null) {
            statusMsg1Label = new JLabel();
            statusMsg1Label.setName("StatusMsg1");
            statusMsg1Label.setBorder(new EtchedBorder());
            // Placeholder text; the loader overwrites it with progress messages.
            statusMsg1Label.setText("StatusMsg1    ");
        }
        return statusMsg1Label;
    }

	public JLabel getStatusMsg2()
	{
        if (statusMsg2Label == null)
        {
            statusMsg2Label = new JLabel();
            statusMsg2Label.setName("StatusMsg2");
            statusMsg2Label.setBorder(new EtchedBorder());
            statusMsg2Label.setText("StatusMsg2");
        }

        return statusMsg2Label;
    }
    
	/**
	 * Point x is the 1-based position of the record and y the metric value parsed from the string
	 * calculate returns. Null records leave a null slot, so records {a, null, c} give {(1, a),
	 * null, (3, c)}; an unparseable value plots as 0.0, and a null array gives an empty array
	 * rather than null.
	 */
	public DataPoint[] calculateValuePoints(ParserBasicRecordInterface[] records2) {
		DataPoint[] points = null;
		
		if (records2 == null) {
			return new DataPoint[] {};
		}
		
		points = new DataPoint[records2.length];
		for (int lp=0; lp < records2.length; lp++) {
			if (records2[lp] != null) {
				try {
					points[lp] = new DataPoint( lp + 1, numberFormat.parse( currentMetric.calculate(records2[lp]) ).doubleValue());
				} catch (ParseException e) {
					points[lp] = new DataPoint( lp + 1, 0.0);
					e.printStackTrace();
				}
			}
		}
		
		return points;
	}      
    
	/**
	 * Creating either kind of listener also sets currentMetric to its metric, so the listener
	 * created last decides the current metric until one of them fires.
	 */
	protected ActionListener getMetricButtonListener(JHawkMetricInterface metric) {
		return new MetricButtonListener(metric);
	}

	protected ActionListener getMetricCheckListener(JHawkMetricInterface metric) {
		return new MetricCheckListener(metric);
	}

	/**
	 * Each click adds or replaces this metric's black series over the current records.
	 */
	public class MetricButtonListener implements ActionListener
	{
		protected JHawkMetricInterface metric = null;

        public MetricButtonListener(JHawkMetricInterface _metric)
        {
            this.metric = _metric;
            currentMetric = _metric;
        }

        public void actionPerformed(ActionEvent e)
        {
        	// Set again on each click because other listeners or a level change may have moved
        	// currentMetric since construction.
        	currentMetric = metric;
			DataViewer.this.addMetricSeries(DataViewer.this);
        }

	}

	public class MetricCheckListener implements ActionListener 
	{
		protected JHawkMetricInterface metric = null;
		/**
		 * Each checkbox keeps its own selection state. A repeated tick returns early without
		 * repainting; an untick always removes the series, also of a box ticked without an event.
		 */
		boolean wasSelected = false;
		
		public MetricCheckListener(JHawkMetricInterface _metric) {
			this.metric = _metric;
			currentMetric = _metric;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The checkbox must sit directly inside a MetricColourPanel, whose colour the new
			// series takes below.
			boolean selected = ((JCheckBox)e.getSource()).getModel().isSelected();
			Hashtable<String, DataSeries> hashtable = getDrawingPane().getSeries();
			
			if (selected) {
				if (wasSelected ) {
					// null op
					return;
				}
				//update graph, add series to  drawing pane and metric to selected list
		    	currentMetric = metric;
		    	getDrawingPane().deselectAll();
		    	// currentMetric was switched just above because calculateValuePoints reads it; the
		    	// series is keyed by the metric code as a string, like every other series.
		    	DataSeries ds = new DataSeries();
		    	ds.setPoints(calculateValuePoints(records));
		    	ds.setVisible(true);
				ds.setName(metric.getMetricColumnDetail().getColumnHeader());
				ds.setColour(  ((MetricColourPanel)((JCheckBox)e.getSource()).getParent()) .getColour());
				
				hashtable.put( metric.getMetricColumnDetail().getCode()+"", ds);

				selectedColumns.add(metric.getMetricColumnDetail());
				
		    	getDrawingPane().setSeries( hashtable);
			} else {
				//remove series from drawing pane and metric from selected list 
				hashtable.remove(metric.getMetricColumnDetail().getCode()+"");
				// Removing an absent key or column changes nothing, so unticking a box that never
				// added a series only repaints the chart.
				selectedColumns.remove( metric.getMetricColumnDetail() );

				getDrawingPane().setSeries(hashtable);
			}

			// Recorded after either branch; the early return skips this and leaves it true.
			wasSelected = selected;
			getDrawingPane().setVisible(true);
			getDrawingPane().repaint();
		}

	}
	public ParserBasicRecordInterface[] getRecords() {
		return records;
	}
	public void setRecords(ParserBasicRecordInterface[] records) {
		this.records = records;
	}

	public void actionPerformed(ActionEvent e) {
        File[] selectedFiles = null;

		// This listener serves the Analyze and Close buttons and the About menu item, each matched
		// by event source.
		if (e.getSource() == analyzeButton) {
            selectedFiles = this.fileSelectPane.getFiles();

			if (selectedFiles != null) {
                try {
				    // getBuilds returns at once with an array its thread fills later, and records
				    // is set to that same array; the thread assigns it again when loading ends.
				    builds = this.getBuilds(selectedFiles, null);
					records = builds;	
                }
                catch (Exception exception) {
                    exception.printStackTrace();
				}
            }
        }

        if (e.getSource() == this.getAboutMenuItem()) {
            showAboutBox();
        }
        
        if (e.getSource() == closeButton) {
            // Exits directly instead of disposing, so the windowClosed listener is not involved.
            System.exit(0);
        }
	}
	
	/**
	 * Loads the builds from the given XML files in a background thread and
	 * refreshes the panels once done.
	 * @param files
	 * @param id
	 * @throws Exception
	 */
    public ParserSystemRecordInterface[] getBuilds(final File[] files, final String id) throws Exception
    {
    	final DataViewer viewer = this;
        // One slot per file, returned before loading finishes; slots of files that fail to load
        // stay null and calculateValuePoints skips them.
        final ParserSystemRecordInterface sysRecords[] = new ParserSystemRecordInterface[files.length];

		(new Thread() {
            public void run()
            {
				// Wait cursor and disabled controls cover the whole load; both are restored at the
				// end of the thread.
				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				viewer.enableWidgets(false);

                try
                {
                    // Half-second pause before the repaint below; an interrupt just ends the pause
                    // early.
                    Thread.sleep(500);
                }
                catch (InterruptedException e2)
                {
                }

                viewer.repaint();

				// One reference dictionary is shared by every file of this load.
				ReferenceFactory treeFactory =
					MetricConfiguration.getParserFactory().createClassReferenceDictionary();

				for (int x = 0; x < files.length; x++) {
                    try {
                    	viewer.getStatusMsg1().setText("Processing " + files[x].getCanonicalPath() + "....");

                        // The file index and total are passed along with both status labels so the
                        // loader can report progress.
                        ParserSystemRecordInterface systemRecord = XmlSystemLoader.loadSystemWithProgress(files[x].getCanonicalPath(), 
                        		treeFactory, id, viewer.getStatusMsg1(), viewer.getStatusMsg2(), x, files.length, viewer);
                        sysRecords[x] = systemRecord;
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                viewer.getStatusMsg2().setText("Processing XML Files Complete");
                
				// The chart is reset to a single black series for currentMetric over all builds,
				// dropping earlier series; currentMetric must be non-null by now.
				DataSeries ds = new DataSeries();
				Hashtable hash = new Hashtable();

				ds.setName(currentMetric.getMetricColumnDetail().getColumnHeader());
				// viewer.records is assigned inside the argument, so later tree and checkbox
				// updates work on the loaded builds.
				ds.setPoints(DataViewer.this.calculateValuePoints(viewer.records = sysRecords));
				ds.setColour(Color.BLACK);
				hash.put( currentMetric.getMetricColumnDetail().getCode()+"", ds);

				DataViewer.this.getDrawingPane().setSeries(hash);
				DataViewer.this.getDrawingPane().setVisible(true);
				DataViewer.this.getDrawingPane().repaint();    
				
				// A new tree replaces any earlier one; the handler is added here because
				// getSelectPane installs one only when a tree exists at its first call.
				viewer.selectTree = SystemTreeBuilder.createTree(sysRecords, "All Systems");
				
				if (DataViewer.this.selectTree != null) {
					DataViewer.this.selectTree.addTreeSelectionListener(new TreeSelectionHandler());
				}
				
                // Each comparison pane receives both the loaded systems and the current file list.
                viewer.getDifferencesPane().loadSystems(sysRecords);
                viewer.getDifferencesPane().selector.loadFiles( viewer.fileSelectPane.files);
                viewer.getDashboardDifferencesPane().setRows(sysRecords);
                viewer.getDashboardDifferencesPane().selectionPanel.loadFiles( viewer.fileSelectPane.files);
                DataViewer.this.getSelectPane().setViewportView(viewer.selectTree);
				DataViewer.this.getSelectPane().repaint();
                DataViewer.this.getMainSplitPane().repaint();
                
				viewer.getPackageLifecyclePane().setPackages(sysRecords);

                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				viewer.getStatusMsg2().setText("Painting Graph Pane Complete");
                viewer.enableWidgets(true);
                try {
                    Thread.sleep(500);
                }
                catch (InterruptedException e3) {
                }
                viewer.repaint();
               
            }
        }).start();

        return sysRecords;
    }

	/**
	 * Shows the given records; when the level changes, the metric list and
	 * the chart are rebuilt for the new level.
	 * @param depth The level of the selected records.
	 * @param records2 The records to display.
	 */
	public void updateMetricsAndRecords(int depth, ParserBasicRecordInterface[] records2) {
		// records is replaced even when the level is unchanged, so the else branch recomputes the
		// existing series over the new records.
		this.records = records2;
		
		// A level change drops all series and selections, swaps the column list and starts a fresh
		// chart; depths outside 0 to 3 keep the previous columns but still update metricMode.
		if (metricMode != depth) {
			DataViewer.this.getDrawingPane().setSeries(new Hashtable<String, DataSeries>());
			metricMode = depth;
			selectedColumns.clear();
						
			switch (depth) {
				case 0:
					metricColumns = MetricConfiguration.getSystemColumnDetails();
					break;
				case 1:
					metricColumns = MetricConfiguration.getPackageColumnDetails();
					break;
				case 2:
					metricColumns = MetricConfiguration.getClassColumnDetails();
					break;
				case 3:
					metricColumns = MetricConfiguration.getMethodColumnDetails();
					break;
				default:
					break;
			}
			
			// pick a numeric metric if none is current
			for (MetricColumnDetailInterface mcdi : metricColumns) {
				// currentMetric is not cleared on a level change, so once it is set, no column
				// here changes it; a column whose instance cannot be created is skipped after its
				// stack trace is printed.
				if (mcdi.isNumeric()) {
					try {
						if (currentMetric == null) {
							currentMetric = (JHawkMetricInterface)mcdi.getClassInstance();
							selectedColumns.add(mcdi);
						}
					}
					catch (com.dalmevel.jhawk.exception.JHawkException a) {
						a.printStackTrace();
					}
				}
			}
			
			// Builds a metrics pane for the new columns with currentMetric marked as selected.
			this.replaceMetricsPane(metricColumns, currentMetric);
			// unselect other metric
			metricsPane.selectMetric(currentMetric);
			
			this.getDrawingPane().clearBackground();
			this.getDrawingPane().repaint();			

			this.setVisible(true);
			this.repaint();
			
			mainSplitPane.setVisible(true);
			mainSplitPane.repaint();
			
			// Draws the first series for currentMetric over the new records.
			this.addMetricSeries(this);
		} else {
			// Same level: every charted series is recomputed over the new records and redrawn.
			this.redrawDrawingPane(this, this.reCalculateValuePoints(this.getDrawingPane().getSeries()));
		}
	}

	void replaceMetricsPane(MetricColumnDetailInterface[] mcdis, JHawkMetricInterface metric) {
		// The old pane is removed and the field cleared, so the first getMetricsPane call below
		// builds one new pane and the later calls return that same pane.
		leftPanel.remove(metricsPane);
		metricsPane = null;
	    leftPanel.add(this.getMetricsPane(mcdis), createMainConstraints());
	    ((MetricsPanel2)getMetricsPane(mcdis)).clearMetricSelection();
		((MetricsPanel2)getMetricsPane(mcdis)).selectMetric(metric);
		getMetricsPane(mcdis).setVisible(true);
		getMetricsPane(mcdis).repaint();
	}
    
    
    /**
     * Enable or disable all of the main controls
	 * @param state
	 */
	public void enableWidgets(boolean state) {
        analyzeButton.setEnabled(state);
        this.getFileSelectPane().addDirectoryButton.setEnabled(state);
        this.getFileSelectPane().addFileButton.setEnabled(state);
        this.getFileSelectPane().clearButton.setEnabled(state);
        this.getFileSelectPane().upButton.setEnabled(state);
        this.getFileSelectPane().downButton.setEnabled(state);
        this.getFileSelectPane().removeButton.setEnabled(state);
        
        // Only tab indexes 0 to 3 are toggled, which are file selection, text compare, dashboard
        // compare and graph; the visualization and package lifecycle tabs stay enabled.
        for (int lp = 0; lp<4; lp++) {
        	this.getMainTabPane().setEnabledAt(lp, state);
        }

        this.getFileSelectPane().setEnabled(state);
        this.getDrawingPane().setEnabled(state);
        this.getVisualizationPane().setEnabled(state);
        this.getDifferencesPane().setEnabled(state);
        this.getDashboardDifferencesPane().setEnabled(state);
    }

	private JMenuItem getAboutMenuItem()
	{
		if (aboutMenuItem == null)
		{
			aboutMenuItem = new JMenuItem();
			aboutMenuItem.setName("About_BoxMenuItem");
			aboutMenuItem.setText("About Box");
			aboutMenuItem.addActionListener(this);
		}
		return aboutMenuItem;
	}

    
    private JMenu getHelpMenu()
    {
        if (helpMenu == null)
        {
            helpMenu = new JMenu();
            helpMenu.setName("HelpMenu");
            helpMenu.setText("Help");
            helpMenu.add(this.getAboutMenuItem());
        }

        return helpMenu;
    }

	private JPanel getStatusBar()
	{
        if (statusBarPane == null)
        {
            statusBarPane = new JPanel();
            statusBarPane.setName("StatusBarPane");
            statusBarPane.setLayout(new BorderLayout());
            // statusBarPane is assigned just above, so these nested getter calls return it without
            // recursing.
            this.getStatusBar().add(this.getStatusMsg1(), BorderLayout.WEST);
            this.getStatusBar().add(this.getStatusMsg2(), BorderLayout.CENTER);
        }

        return statusBarPane;
    }

}
