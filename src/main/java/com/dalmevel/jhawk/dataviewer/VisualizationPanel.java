package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.views.CaptionLabel;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.EtchedBorder;

/**
 * Panel that allows user to select visualization, creates the objects necessary
 * to run the chart.
 */
public class VisualizationPanel extends JPanel implements ActionListener, ItemListener { 

	private static final long serialVersionUID = 985238535301808480L;
	//button that starts the visualization
	JButton createButton;
	JTextField fileNameField = null;
	//Combo for selecting the type of visualization - currently motion chart or table
	JComboBox visualizationCombo = null;
	MetricsSource chartPanel = null;
	JTextPane preText = null;
	JTextPane postText = null;
	//holder for the current chart - makes it easy to switch chart
	JPanel chartHolder;
	//Metrics for the chart
	JHawkMetricInterface[] metrics = new JHawkMetricInterface[0];
	//metric selected for the chart
	int metricIndex = -1;
	String outputDir;
	/**
	 * 
	 * @param jhmis JHawkMetricInterface that are defined for this JHawk run
	 * @param index int of JHawkMetricInterface in the array that will actually be used for visualization
	 * @param outputDir String with base directory for output
	 */
	public VisualizationPanel(JHawkMetricInterface[] jhmis, int index, String outputDir) {
		// The field must be set before buildLayout, because addMotionChart builds the selector
		// from this field, not from the parameter.
		metrics = jhmis;
		metricIndex = index;
		this.outputDir = outputDir;
		buildLayout(jhmis);
	}
	/**
	 * Update the JHawkMetricInterfaces
	 * @param jhmis JHawkMetricInterface[] to be used for visualization
	 * @param index int - index of JHawkMetricInterface that will be used for visualization 
	 * @param outputDir String with base directory for output
	 */
	public void updateMetrics(JHawkMetricInterface[] jhmis, int index, String outputDir)
	{
		metrics = jhmis;
		// chartPanel is first created in buildLayout, so this call relies on the constructor
		// having run. Keeping the field in step also means a later switch back to the motion chart
		// builds it with these metrics.
		chartPanel.setMetrics(jhmis);
		metricIndex = index;
		this.outputDir = outputDir;
	}
	//The viewer that supplies data and status labels
	DataViewer viewer = null;
	//Parsed data - used if we already have parsed data - in which case we do not need to re-parse
	ParserSystemRecordInterface [] parsedData = null;
	String[] fileNames = null;
	//Make an input File[] into a String[]
	private String[] toAbsolutePaths(File[] files){
		String[] paths = new String[files.length];
		for(int i = 0;i < files.length;i++){
			paths[i] = files[i].getAbsolutePath();
		}
		return paths;
	}
	//Set the viewer
	public void setViewer(DataViewer dv)
	{
		viewer = dv;
	}
	/**
	 * Action performed for button
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == createButton)
		{
			// Runs the visualization on its own thread so the button handler returns at once.
			Thread runThread = new Thread()
			{
				VisualizationPanel panel = VisualizationPanel.this;
				public void run()
				{
					boolean failed = false;
					try{
						viewer.statusMsg1Label.setText("");
						viewer.statusMsg2Label.setText("Running Visualization ....");
						// Disabled until the finally block, so a second run cannot start while
						// this one is going.
						panel.createButton.setEnabled(false);
						panel.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

						// Builds the viewer has already parsed take priority. The selected files
						// are only parsed when there are none.
						parsedData = (ParserSystemRecordInterface[]) viewer.builds;
						fileNames =  toAbsolutePaths(viewer.fileSelectPane.getFiles());
						// Output directory and metric index are re-read from the viewer at click
						// time, replacing the values given to the constructor or updateMetrics.
						outputDir = viewer.visualizationPane.metricSelect.matchPanel.getMatchField().getText();
						metricIndex = viewer.visualizationPane.metricSelect.level;
						// Comes from whichever chart panel the combo last installed, motion or
						// table.
						String colourScheme = panel.chartPanel.getLabel();
						// 0 is the motion chart and 1 is the table chart, in the order the items
						// were added.
						int visualizationType = visualizationCombo.getSelectedIndex();
						if (parsedData != null)
						{
							ChartRunner.runBuilds(parsedData, fileNameField.getText(), metrics, metricIndex, preText.getText(), postText.getText(), colourScheme, outputDir, visualizationType);
						}
						else{
							ChartRunner.runFiles(fileNames, fileNameField.getText(), metrics, metricIndex, preText.getText(), postText.getText(), colourScheme, visualizationType, viewer.getStatusMsg1(), viewer.getStatusMsg2(), outputDir, viewer);
						}
					} 
					catch (Exception ex) {
						failed = true;
						ex.printStackTrace();
					}
					finally {
						viewer.statusMsg1Label.setText("");
						viewer.statusMsg2Label.setText(failed ? "Visualization failed...." : "Your Visualization is now complete....");
						panel.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
						panel.createButton.setEnabled(true);
					}
				}	
			};
			runThread.start();
			
		}
	}
	
	//Construct the layout of the panel
	private void buildLayout(JHawkMetricInterface[] jhmis) {
		// Rows: caption 0, file name 1, type 2, chart holder from 2 over 8 rows, pre text caption
		// 10 with pane 11-13, post text caption 14 with pane 15-17, and the button at 19.
		setLayout(new GridBagLayout());
		this.setBorder(new EtchedBorder());
		CaptionLabel caption = CaptionLabel.create("Select Visualization to use");
		GridBagConstraints gbc = LayoutHelper.createPaddedConstraints(0, 0, 4, 4);
		gbc.gridwidth = 6;
		gbc.gridheight = 1;
		gbc.weightx = 1;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		add(caption,gbc);
		addLabel("File name", 0, 1, 3);
		fileNameField = new JTextField();
		gbc = LayoutHelper.createPaddedConstraints(3, 1, 4, 4);
		gbc.gridwidth = 3;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		add(fileNameField, gbc);
		addLabel("Visualization type ",0, 2, 3);
		gbc = LayoutHelper.createPaddedConstraints(3, 2,4,4);
		gbc.gridheight = 1;
		gbc.gridwidth = 6;
		gbc.fill = GridBagConstraints.NONE;
		add(getVisualizationCombo(),gbc);
		chartHolder = new JPanel();
		chartHolder.setLayout(new GridBagLayout());
		// Matches the combo's initial selection, index 0 ("Motion Chart").
		addMotionChart();
		gbc = LayoutHelper.createFillConstraints(0, 2);
		gbc.gridheight = 8;
		gbc.gridwidth = 6;
		add(chartHolder,gbc);
		preText = createTextPane("Pre visualization text - HTML", 11);
		preText.setText("<title>Visualization Chart produced by JHawk DataViewer</title>\n<h1>Visualization of data produced by JHawk</h1>\n");
		postText = createTextPane("Post visualization text - HTML", 15);
		createButton = new JButton();
		createButton.setText("Create Visualization");
		createButton.addActionListener(this);

		gbc = LayoutHelper.createPaddedConstraints(0,19,4,4);
		add(createButton,gbc);
	}
	//Add the motion chart panel
	private void addMotionChart()
	{
		chartPanel = new MetricSelectorPanel(metrics);
		GridBagConstraints gbc = LayoutHelper.createFillConstraints(0, 6);
		gbc.gridheight = 8;
		gbc.gridwidth = 6;
		gbc.insets = new Insets(8,0,0,0);
		chartHolder.add((Component)chartPanel, gbc);

	}
	//Add the table chart panel
	private void addTableChart()
	{
		chartPanel = new ParameterPanel();
		GridBagConstraints gbc = LayoutHelper.createFillConstraints(0, 6);
		gbc.gridheight = 8;
		gbc.gridwidth = 6;
		gbc.insets = new Insets(8,0,0,0);
		chartHolder.add((Component)chartPanel, gbc);

	}
	//Used to create the pre and post text panes with a caption above them
	private JTextPane createTextPane(String label, int position)
	{
		// The caption sits one row above the pane, which spans 3 rows. Positions therefore need to
		// be at least 4 apart: 11 and 15 give rows 10-13 and 14-17.
		addCaption(label, 0, position-1, 6);
		JTextPane pane = new JTextPane();
		GridBagConstraints gbc = LayoutHelper.createPaddedConstraints(0,position,4,4);
		gbc.gridheight = 3;
		gbc.gridwidth = 6;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		add(pane,gbc);
		return pane;
	}
	//Add label - inline code simplification
	private void addLabel(String label, int x, int y, int width)
	{
		JLabel jLabel = new JLabel(label);
		GridBagConstraints gbc = LayoutHelper.createPaddedConstraints(x,y,4,4);
		gbc.gridwidth = width;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.NONE;
		add(jLabel, gbc);
	}
	//Add caption - caption doesn't grow in Y - inline code simplification
	private void addCaption(String label, int x, int y, int width)
	{
		CaptionLabel caption = CaptionLabel.create(label);
		GridBagConstraints gbc = LayoutHelper.createPaddedConstraints(x, y, 4, 4);
		gbc.gridwidth = width;
		gbc.gridheight = 1;
		gbc.weightx = 1;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		add(caption,gbc);
	}
	//Create and return the combo-box - currently motion and table chart
	private JComboBox getVisualizationCombo() {
		// Created only once, so the item listener is registered only once.
		if (visualizationCombo == null) {
			visualizationCombo = new JComboBox();
			visualizationCombo.setName("VisualizationList");
			visualizationCombo.addItem("Motion Chart");
			visualizationCombo.addItem("Table Chart");
			// Added after the items. Adding the first item selects it and fires an item event,
			// which would reach itemStateChanged before chartHolder exists.
			visualizationCombo.addItemListener(this);
		}
		return visualizationCombo;
	}
	//Handle changes to the visualization type
	public void itemStateChanged(ItemEvent e) {
		// A selection change fires for both the deselected and the selected item. Each pass
		// rebuilds from the current selected index, so both end with the same panel.
		if(e.getSource() == visualizationCombo)
		{
			JComboBox source = (JComboBox)e.getSource();
			int index = source.getSelectedIndex();
			chartHolder.removeAll();
			// Cleared so that an index matching neither type leaves no stale panel, and the
			// validate below is skipped.
			chartPanel = null;
			if (index == 1)
			{
				addTableChart();
			}
			if (index == 0)
			{
				addMotionChart();
			}
			if (chartPanel != null)
			{
				((Component)chartPanel).validate();
				((Component)chartPanel).setVisible(true);
			}
			chartHolder.validate();
			repaint();
		}
	}

}
