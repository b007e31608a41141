package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.filter.ComponentFactory;
import com.dalmevel.jhawk.parser.ast.MetricsBase;
import com.dalmevel.jhawk.parser.ast.SystemRecord;
import com.dalmevel.jhawk.views.DashboardPanel;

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
	MetricsBase[] rows = null;
	//control panel for this display
	BuildSelector selectionPanel = null;
	//2 versions of data
	DashboardPanel leftPane = null, rightPane = null;
	/**
	 * Constructor - takes data and file names to provide the  base for display
	 * @param s SystemRecord[] - not used here, rows are set with setRows
	 * @param files File[] that generated the System Records -used to label the different elements
	 */
	public DifferencePanel(SystemRecord [] s, File[] files) {
		// Final reference so the anonymous listeners below can reach the other pane.
		final DifferencePanel difference = this;
		setName("differencePane");
		//used for placement
		this.setLayout(new GridBagLayout());
		
		this.setPreferredSize(new Dimension(650,450));
		this.setMinimumSize(new Dimension(650, 450));
		GridBagConstraints gc = ComponentFactory.createConstraints(1,1,0,0);
		gc.weightx = 1;
		gc.weighty = 0;
		gc.gridwidth = 2;
		gc.fill = GridBagConstraints.HORIZONTAL;
		//selection panel to control which builds are shown
		selectionPanel = new BuildSelector(files);
		//Need to handle select of drop-down
		selectionPanel.leftBox.addItemListener(this);
		selectionPanel.rightBox.addItemListener(this);
		this.add(selectionPanel,gc);
		gc = ComponentFactory.createConstraints(1,2);
		leftPane = new DashboardPanel(false);
		leftPane.getPackageCombo().addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent event){
				// Deselect events also arrive on every change. Only the newly selected item is
				// forwarded to the other pane.
				if (event.getStateChange() == ItemEvent.SELECTED){
					difference.rightPane.selectClass(event, true);
				}
			}});
		leftPane.getClassCombo().addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent event){
				if (event.getStateChange() == ItemEvent.SELECTED){
					difference.rightPane.selectPackage(event, true);
				}
			}});
		this.add(leftPane, gc);
		gc = ComponentFactory.createConstraints(2,2);
		rightPane = new DashboardPanel(false);
		rightPane.getPackageCombo().addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent event){
				if (event.getStateChange() == ItemEvent.SELECTED){
					difference.leftPane.selectClass(event, true);
				}
			}});
		rightPane.getClassCombo().addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent event){
				if (event.getStateChange() == ItemEvent.SELECTED){
					difference.leftPane.selectPackage(event, true);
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
		if (selectionPanel.suppressEvents == false) {
			int [] selected = selectionPanel.getSelectedIndices();
			// -1 means nothing is chosen in that box, and that pane keeps its current record.
			if (selected[0] != -1)
			{
				// Indices refer to rows, so setRows must have been called before any selection.
				// The constructor's array is not used for this.
				leftPane.setRecord(((SystemRecord)rows[selected[0]]));
			}
			if (selected[1] != -1)
			{
				rightPane.setRecord(((SystemRecord)rows[selected[1]]));
			}		
		}
	}

	/**
	 * Alter the rows used for display
	 * @param s SystemRecord[] to display
	 */
	public void setRows(SystemRecord [] s)
	{
		rows = s;
	}
}
