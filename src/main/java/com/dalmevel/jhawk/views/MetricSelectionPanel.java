/*
 * Lets the user move metrics between an available list and a selected list, then hand the
 * selection to a FilterDialog. State lives in two arrays, availableMetrics and selectedMetrics.
 * Each button handler builds new arrays and refills both list models from them, so a list's row
 * index is also the index into its array. Save and Cancel cast the owner to FilterDialog and
 * dispose it, Save first applying a non-empty selection, and Clear restores the array given to the
 * constructor.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

import com.dalmevel.jhawk.table.LayoutHelper;

/**
 * Panel used to hold the two lists and five buttons that form a part of the
 * Filter dialog. The two lists display the names of Available and Selected
 * metrics.
 */
public class MetricSelectionPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = -7345356085060250541L;
	JScrollPane allMetricsScroll;
	JButton addButton;
	JButton removeButton;
	JButton clearButton;
	JButton saveButton;
	JButton cancelButton;
  	JList allMetricsList = null;
  	JScrollPane allMetricsPane = null;
  	JList selectedMetricsList = null;
  	JScrollPane selectedMetricsPane = null;
  	DefaultListSelectionModel selectionModel;
  	/**
  	 * Replaced by a new array on every change rather than edited in place; the selected list's
  	 * rows mirror it by index.
  	 */
  	JHawkMetricInterface[] selectedMetrics = new JHawkMetricInterface[0];
  	JHawkMetricInterface[] availableMetrics = new JHawkMetricInterface[0];
  	/**
  	 * The constructor's array, kept for Clear; availableMetrics starts as this very array, which
  	 * is why the Add handler nulls entries only in a copy.
  	 */
  	JHawkMetricInterface[] originalMetrics = new JHawkMetricInterface[0];
  	int columnCount = 3;
  	/**
  	 * Must be a FilterDialog for Save and Cancel, which cast it without a check; setDialogResult
  	 * checks the class first.
  	 */
  	Object dialogOwner;
  	
  	public MetricSelectionPanel(JHawkMetricInterface[] metrics,Object owner) {
  		originalMetrics = metrics;
  		availableMetrics = metrics;
  		dialogOwner = owner;
  		buildPanel(metrics);
  	}

  	@Override
  	public void actionPerformed(ActionEvent e) {
  		int[] selectedIndices;

  		if (e.getSource() == addButton) {
  			selectedIndices = allMetricsList.getSelectedIndices();
  			// The owner's list is disabled on every Add press, even when nothing is selected.
  			setDialogResult(false);
  			if (selectedIndices.length > 0) {
  				// Working copies: entries are nulled in availableSet, not in availableMetrics, so
  				// availableMetrics[selectedIndices[i]] keeps reading the right metric through the
  				// loop and the original array stays intact for Clear.
  				JHawkMetricInterface[] tmpSet = new JHawkMetricInterface[selectedMetrics.length];
  				JHawkMetricInterface[] availableSet = new JHawkMetricInterface[availableMetrics.length];
  				System.arraycopy(selectedMetrics,0,tmpSet,0,selectedMetrics.length);
  				System.arraycopy(availableMetrics,0,availableSet,0,availableMetrics.length);
  		
  				for (int i = 0; i < selectedIndices.length; i++) {
	  				tmpSet = append(tmpSet,availableMetrics[selectedIndices[i]]);
					availableSet = nullAt(availableSet,selectedIndices[i]);
  				}
		  		selectedMetrics = tmpSet;
  				// Example: with available [A, B, C, D] and rows 1 and 3 selected, selected gains B
  				// then D, and availableSet [A, null, C, null] is compacted with count 2 to [A, C].
  				availableMetrics = compact(availableSet,selectedIndices.length);
  				populateSelectedMetrics(selectedMetrics);
  				populateAllMetrics(availableMetrics);
  			}
  		}  		
  		if (e.getSource() == removeButton) {
	  		// Removed metrics are appended to the end of the available array, so they no longer
	  		// sit in their original order.
	  		if (selectedMetrics.length > 0) {
   			selectedIndices = selectedMetricsList.getSelectedIndices();
  				if (selectedIndices.length > 0) {
  					JHawkMetricInterface[] tmpSet = new JHawkMetricInterface[selectedMetrics.length];
   				JHawkMetricInterface[] availableSet = new JHawkMetricInterface[availableMetrics.length];
  					System.arraycopy(selectedMetrics,0,tmpSet,0,selectedMetrics.length);
  					System.arraycopy(availableMetrics,0,availableSet,0,availableMetrics.length);
  		
  					for (int i = 0; i < selectedIndices.length; i++) {
  						availableSet = append(availableSet,selectedMetrics[selectedIndices[i]]);
  						tmpSet = nullAt(tmpSet,selectedIndices[i]);
  					}
		  			availableMetrics = availableSet;
		  			selectedMetrics = compact(tmpSet,selectedIndices.length);
  					populateSelectedMetrics(selectedMetrics);
  					populateAllMetrics(availableMetrics);
  					// Emptying the selection re-enables the owner's list, as Clear does.
  					if (selectedMetrics.length == 0) {
  						setDialogResult(true);
  					}
  				}
  			}
  		}
  		if (e.getSource() == clearButton) {
	  		selectedMetrics = new JHawkMetricInterface[0];
	  		setDialogResult(true);
  			populateSelectedMetrics(selectedMetrics);
   		// Restores the original array itself, not a copy of it.
   		availableMetrics = originalMetrics;
  			populateAllMetrics(availableMetrics);
  		}
  		if (e.getSource() == saveButton) {
  			closeDialog();
  		}
  		if (e.getSource() == cancelButton) {
  			((FilterDialog)dialogOwner).dispose();
  		}
  	}
  	
  	private void closeDialog() {
  		// Saving with nothing selected disposes the owner without applying anything.
  		if (selectedMetrics.length > 0) {
  			((FilterDialog)dialogOwner).applySelection(selectedMetrics);
  		}
  		((FilterDialog)dialogOwner).dispose();
  	}
  	
  	private void setDialogResult(boolean result) {
  		// Exact class match, so an owner that is a FilterDialog subclass, or of any other type, is
  		// left untouched.
  		if (dialogOwner.getClass() == FilterDialog.class) {
  			((FilterDialog)dialogOwner).setListEnabled(result);
  			getParent().repaint();
  		}
  	}
  	
  	private JHawkMetricInterface[] nullAt(JHawkMetricInterface[] source, int index) {
  		// Edits the given array in place and returns that same array.
  		source[index] = null;
  		return source;
  	}
  	  		
  	private JHawkMetricInterface[] compact(JHawkMetricInterface[] source, int spareCount) {
  		// spareCount must equal the number of null entries: fewer nulls overflow the new array,
  		// while more nulls leave null slots at its end.
  		JHawkMetricInterface[] clone = new JHawkMetricInterface[source.length - spareCount];
  		int j = 0;
  		
  		for (int i = 0; i < source.length; i++) {
  			if (source[i] != null) {
  				clone[j++] = source[i];
  			}
  		}
  		return clone;
  	}
  	
  	public JHawkMetricInterface[] removeAt(JHawkMetricInterface[] source, int index) {
  		// index must lie in 0..length-1; every entry after it shifts down by one.
  		JHawkMetricInterface[] clone = new JHawkMetricInterface[source.length - 1];
  		for(int i = 0; i < index; i++) {
  			clone[i] = source[i];
  		}
  		for(int i = index + 1; i < source.length; i++) {
  			clone[i-1] = source[i];
  		}
  		return clone;
  	}
  	
  	public JHawkMetricInterface[] append(JHawkMetricInterface[] source, JHawkMetricInterface newValue) {
  		// Copies into an array one longer; because each call allocates, k appends onto n entries
  		// cost about k times n element copies.
  		JHawkMetricInterface[]clone = new JHawkMetricInterface[source.length + 1];
  		for(int i = 0; i < source.length; i++) {
  			clone[i] = source[i];
  		}
  		clone[clone.length - 1] = newValue;
  		return clone;
  	}
  	
  	/**
  	 * Lay out the labels, both lists and the five buttons
  	 */
  	public void buildPanel(JHawkMetricInterface[] metrics) {
 		setLayout(new GridBagLayout());
 		setBorder(new EtchedBorder());
 		
 		JPanel leftRightInstructionsPanel = new JPanel();
  		leftRightInstructionsPanel.setLayout(new GridBagLayout());	
		// The inner panel is added with fill in both directions and full weight, so it takes all
		// of this panel's space.
		GridBagConstraints fillAllSpace = fillSpan(8,6,
				LayoutHelper.createPaddedConstraints(0,2,4,4));
 		
  		GridBagConstraints leftLabelConstraints   =
			LayoutHelper.createFixedConstraints(0,0,3,false);
  		leftLabelConstraints.insets = new Insets(4,4,4,4);
		leftRightInstructionsPanel.add(
			LayoutHelper.createLabel("avaiableMetricsLabel",
			"Available Metrics"),
			leftLabelConstraints);
			
  		GridBagConstraints rightLabelConstraints   =
			LayoutHelper.createFixedConstraints(3,0,3,false);
  		rightLabelConstraints.insets = new Insets(4,4,4,4);
		leftRightInstructionsPanel.add(
		LayoutHelper.createLabel("selectedMetricsLabel",
			"Selected Metrics"),
			rightLabelConstraints);
			
 		GridBagConstraints allMetricsConstraints = fillSpan(5,3,LayoutHelper.createPaddedConstraints(0,1,4,4));		
 		// The lists are filled before being added; the selected list starts empty.
 		populateAllMetrics(metrics);
		leftRightInstructionsPanel.add(getAllMetricsPane(),allMetricsConstraints);
		
		GridBagConstraints selectedMetricsConstraints = fillSpan(5,3,LayoutHelper.createPaddedConstraints(3,1,4,4));
		populateSelectedMetrics(new JHawkMetricInterface[0]);
		leftRightInstructionsPanel.add(getSelectedMetricsPane(),selectedMetricsConstraints);
			
		// Each button is wired to this panel's actionPerformed, which tells the buttons apart by
		// comparing the event source.
		addButton = createButton(leftRightInstructionsPanel,"Add Metric..",1);	
		removeButton = createButton(leftRightInstructionsPanel,"Remove",2);	
		clearButton = createButton(leftRightInstructionsPanel,"Clear",3);	
		saveButton = createButton(leftRightInstructionsPanel,"Save",4);	
		cancelButton = createButton(leftRightInstructionsPanel,"Cancel",5);	
		
		add(leftRightInstructionsPanel,fillAllSpace);
 	}
  		
	/**
	 * Sets the given height and width of the constraints and lets the
	 * component fill its cells in both directions.
	 * @param gridHeight
	 * @param span
	 * @param constraints
	 * @return the changed constraints
	 */
	public GridBagConstraints fillSpan(int gridHeight,
									   int span,
									   GridBagConstraints constraints) {
 		constraints.gridheight = gridHeight;
 		constraints.gridwidth = span;
 		// Weights of 1 let the cell claim spare space in both directions when the container grows.
 		constraints.weightx = 1;
 		constraints.weighty = 1;
 		constraints.fill = GridBagConstraints.BOTH;
 		return constraints;
	}
	
	/**
	 * Makes the constraints one row high with the given width and lets the
	 * component fill its cells horizontally.
	 * @param span
	 * @param constraints
	 * @return the changed constraints
	 */
	public GridBagConstraints fillRow(int span,
									  GridBagConstraints constraints) {
		constraints.gridheight = 1;
 		constraints.gridwidth = span;
 		// weightx 0 keeps the row from taking extra width, while weighty 1 still lets it share
 		// vertical space.
 		constraints.weightx = 0;
 		constraints.weighty = 1;
 		constraints.fill = GridBagConstraints.HORIZONTAL;
		return constraints;
	}	
	
 	private JButton createButton(JPanel parentPanel, String name, int row) {
  		JButton newButton = new JButton();
  		
 		newButton.setText(name);
 		newButton.addActionListener(this);
 		parentPanel.add(newButton,
      					LayoutHelper.createPaddedConstraints(row,8,4,4));
  		return newButton;
  	}
  	
  	public void populateAllMetrics(JHawkMetricInterface[] metrics) {
  		// The cast holds because getAllMetricsList installs a DefaultListModel.
  		fillModel((DefaultListModel)getAllMetricsList().getModel(),metrics);
		getAllMetricsPane().setViewportView(getAllMetricsList());	  		
  	}
  	
  	public void populateSelectedMetrics(JHawkMetricInterface[] metrics) {
  		fillModel((DefaultListModel)getSelectedMetricsList().getModel(),metrics);
  	}
	
  	public void fillModel(DefaultListModel model,JHawkMetricInterface[] metrics) {
  		String[] displayStrings = toDisplayStrings(metrics);

  		// The model is cleared and rebuilt in the array's order, which keeps row indices equal to
  		// array indices.
  		model.clear();
  		for(int i = 0; i < displayStrings.length; i++) {
  			model.addElement(displayStrings[i]);
  		}
  	}
  	
  	public String[] toDisplayStrings(JHawkMetricInterface[] metrics) {
  		String[] items = new String[metrics.length];
  		for(int i = 0; i < metrics.length; i++) {
  			// Each row reads header, " - ", description: header H and description D give "H - D".
  			items[i] = metrics[i].getMetricColumnDetail().getColumnHeader()
     					+ " - "
    					+ metrics[i].getMetricColumnDetail().getDescription();
  		}
  		return items;
  	}
  	
	public JList getAllMetricsList() {
		if (allMetricsList == null) {
   			allMetricsList = new JList();
   			allMetricsList.setModel(new DefaultListModel());
  			allMetricsList.setName("AllMetricsList");
		}
		return allMetricsList;
	}
  	
	public JScrollPane getAllMetricsPane() {
		if (allMetricsPane == null) {
			allMetricsPane = new JScrollPane();
			allMetricsPane.setName("All Metrics Pane");
			allMetricsPane.setToolTipText("The list of available metrics");
			allMetricsPane.setViewportView(getAllMetricsList());
		}
		return allMetricsPane;
	}

	public JList getSelectedMetricsList() {
		if(selectedMetricsList == null) {
			selectedMetricsList = new JList();
			selectedMetricsList.setModel(new DefaultListModel());
			selectedMetricsList.setName("SelectedMetricsList");
			
		}
		return selectedMetricsList;
	}
	
	public JScrollPane getSelectedMetricsPane() {
		if (selectedMetricsPane == null) {
			selectedMetricsPane = new JScrollPane();
			selectedMetricsPane.setName("Selected Metrics Pane");
			selectedMetricsPane.setToolTipText("The list of selected metrics");
			selectedMetricsPane.setViewportView(getSelectedMetricsList());
		}
		return selectedMetricsPane;
	}
  	
	public void setSelectedMetrics(JHawkMetricInterface[] metrics) {
		// Keeps the caller's array as is; later Add and Remove presses copy it before editing, so
		// that array is not changed.
		selectedMetrics = metrics;
	
		// Reconcile Available Metrics
		JHawkMetricInterface[] availableSet = 
			new JHawkMetricInterface[availableMetrics.length];
		System.arraycopy(availableMetrics,0,availableSet,0,availableMetrics.length);
		// Matching is by column key rather than by object, against the current available array,
		// and deleteCount counts the nulled slots so compact gets the exact number. Example:
		// available keys [a, b, c] with selected key b leave [a, c].
		int deleteCount = 0;
		
		for(JHawkMetricInterface selected: metrics) {
			for(int i = 0; i < availableSet.length; i++) {
				// The null test keeps a slot from being counted twice when two selected metrics
				// share a key.
				if(availableSet[i] != null) {
					if(availableSet[i].getMetricColumnDetail().getKey()
						.equals(selected.getMetricColumnDetail().getKey())) {
						availableSet[i] = null;
						deleteCount++;
					}
				}
			}
		}
		availableMetrics = compact(availableSet,deleteCount);
		// Unlike the button handlers, this leaves the owner's list state unchanged.
		refreshSelectedList();
		refreshAllList();
	}
	
	private void refreshSelectedList() {
		// removeAll drops child components, not list rows; populateSelectedMetrics replaces the
		// rows. Both lists must already exist, which buildPanel ensures from the constructor.
		selectedMetricsList.removeAll();
		populateSelectedMetrics(selectedMetrics);
	}
	
	private void refreshAllList() {
		allMetricsList.removeAll();
		populateAllMetrics(availableMetrics);
	}
}
