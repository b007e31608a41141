package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.views.DashboardContentsPane;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows two builds side by side, keeping their selections in step.
 */
public class DifferencePanel extends JPanel implements ItemListener{
	private static final long serialVersionUID = 7510480763461669879L;
	//the records available for display
	ParserBasicRecordInterface[] rows = null;
	//control panel for this display
	BuildSelector selectionPanel = null;
	//2 versions of data
	DashboardContentsPane leftPane = null, rightPane = null;
	/**
	 * Constructor - takes data and file names to provide the  base for display
	 * @param s ParserSystemRecordInterface[] - not used here, rows are set with setRows
	 * @param files File[] that generated the System Records -used to label the different elements
	 */
	public DifferencePanel(ParserSystemRecordInterface [] s, File[] files) {
		// Final reference so the anonymous listeners below can reach the other pane.
		final DifferencePanel difference = this;
		setName("differencePane");
		//used for placement
		this.setLayout(new GridBagLayout());
		
		this.setPreferredSize(new Dimension(650,450));
		this.setMinimumSize(new Dimension(650, 450));
		GridBagConstraints gc = LayoutHelper.createPaddedConstraints(1,1,0,0);
		gc.weightx = 1;
		gc.weighty = 0;
		gc.gridwidth = 2;
		gc.fill = GridBagConstraints.HORIZONTAL;
		//selection panel to control which builds are shown
		selectionPanel = new BuildSelector(files);
		//Need to handle select of drop-down
		selectionPanel.firstCombo.addItemListener(this);
		selectionPanel.secondCombo.addItemListener(this);
		this.add(selectionPanel,gc);
		gc = LayoutHelper.createFillConstraints(1,2);
		leftPane = new DashboardContentsPane(false);
		leftPane.getPackageComboBox().addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent event){
				// Deselect events also arrive on every change. Only the newly selected item is
				// forwarded to the other pane.
				if (event.getStateChange() == ItemEvent.SELECTED){
					difference.rightPane.selectPackage(event, true);
				}
			}});
		leftPane.getClassComboBox().addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent event){
				if (event.getStateChange() == ItemEvent.SELECTED){
					difference.rightPane.selectClass(event, true);
				}
			}});
		this.add(leftPane, gc);
		gc = LayoutHelper.createFillConstraints(2,2);
		rightPane = new DashboardContentsPane(false);
		rightPane.getPackageComboBox().addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent event){
				if (event.getStateChange() == ItemEvent.SELECTED){
					difference.leftPane.selectPackage(event, true);
				}
			}});
		rightPane.getClassComboBox().addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent event){
				if (event.getStateChange() == ItemEvent.SELECTED){
					difference.leftPane.selectClass(event, true);
				}
			}});
		this.add(rightPane, gc);
		// Tabs are mirrored both ways. Setting an index that is already selected fires no further
		// change event, so the mirroring stops after one round.
		rightPane.getTabbedPane().addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent event){
				int left = ((JTabbedPane)event.getSource()).getSelectedIndex();
				difference.leftPane.getTabbedPane().setSelectedIndex(left);
			}});
		leftPane.getTabbedPane().addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent event){
				int right = ((JTabbedPane)event.getSource()).getSelectedIndex();
				difference.rightPane.getTabbedPane().setSelectedIndex(right);
			}});
		this.setVisible(true);
		this.repaint();
	}
	
	
	/**
	 * To handle events arising from the JComboBoxes
	 */
	public void itemStateChanged(ItemEvent event) {
		// Lets the selector change its boxes without reloading the panes.
		if (selectionPanel.populating == false) {
			int [] selected = selectionPanel.getSelectedIndices();
			// -1 means nothing is chosen in that box, and that pane keeps its current record.
			if (selected[0] != -1)
			{
				// Indices refer to rows, so setRows must have been called before any selection.
				// The constructor's array is not used for this.
				leftPane.setSystemRecord(((ParserSystemRecordInterface)rows[selected[0]]));
			}
			if (selected[1] != -1)
			{
				rightPane.setSystemRecord(((ParserSystemRecordInterface)rows[selected[1]]));
			}		
		}
	}

	/**
	 * Alter the rows used for display
	 * @param s ParserSystemRecordInterface[] to display
	 */
	public void setRows(ParserSystemRecordInterface [] s)
	{
		rows = s;
	}
}
