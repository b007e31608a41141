/*
 * Lets the user move metrics between an available list and a selected list, then hands the
 * selection to a MetricSelectionDialog owner. Three arrays hold the state. allMetrics keeps the
 * constructor's array. availableMetrics and selectedMetrics are rebuilt as new arrays on each Add,
 * Remove or Clear, then pushed into the two JLists' DefaultListModels through setAvailableMetrics
 * and setSelectedMetrics. The constructor runs buildLayout first because it creates the lists and
 * buttons that every later refresh uses. selectMetrics preloads a selection by matching metric
 * keys.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.metrics.LayoutUtil;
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

public class MetricSelectionPanel extends JPanel implements ActionListener {
	
	private static final long serialVersionUID = -7345356085060250541L;
	JScrollPane scrollPane;
	JButton addMetricButton;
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
	 * Display index i in each JList matches index i in its array, because fillModel writes the
	 * strings in array order. actionPerformed relies on this when it maps getSelectedIndices back
	 * to metrics.
	 */
	JHawkMetricInterface[] selectedMetrics = new JHawkMetricInterface[0];
	JHawkMetricInterface[] availableMetrics = new JHawkMetricInterface[0];
	JHawkMetricInterface[] allMetrics = new JHawkMetricInterface[0];

	int columnCount = 3;
	
	/**
	 * Typed as Object, but Save and Cancel cast it to MetricSelectionDialog, and notifyOwner only
	 * calls it when its class is exactly MetricSelectionDialog.
	 */
	Object owner;
	
	public MetricSelectionPanel(JHawkMetricInterface[] availableMetrics, Object owner) {
		// allMetrics and availableMetrics start as the same array. Later steps copy with
		// System.arraycopy before clearing slots, so allMetrics keeps every original entry for
		// Clear.
		this.allMetrics = availableMetrics;
		this.availableMetrics = availableMetrics;
		this.owner = owner;
		buildLayout(availableMetrics);
	}
	
	public void actionPerformed(ActionEvent evt) {
		// Each button has its own if test, and an event source can match at most one of them.
		if (evt.getSource() == addMetricButton) {
			int[] indices = allMetricsList.getSelectedIndices();
			// false goes to the owner before the selection is checked, so an Add with nothing
			// picked still sends it.
			notifyOwner(false);

			if (indices.length > 0) {
				// The loop works on copies because clearEntry nulls slots in place, and
				// this.availableMetrics can be the same array as allMetrics.
				JHawkMetricInterface[] metrics = new JHawkMetricInterface[this.selectedMetrics.length];
				JHawkMetricInterface[] aMetrics = new JHawkMetricInterface[this.availableMetrics.length];
				System.arraycopy(this.selectedMetrics, 0, metrics, 0, this.selectedMetrics.length);
				System.arraycopy(this.availableMetrics, 0, aMetrics, 0, this.availableMetrics.length);

				// Example: available [A,B,C,D], selected [], picked indices [1,3]. B then D are
				// appended to metrics, and slots 1 and 3 of aMetrics become null, giving
				// [A,null,C,null]. removeNulls with 2 then yields [A,C]. Indices stay valid
				// because slots are only nulled until the loop ends.
				for (int i = 0; i < indices.length; i++) {
					metrics = this.appendMetric(metrics, this.availableMetrics[indices[i]]);
					aMetrics = this.clearEntry(aMetrics, indices[i]);
				}

				this.selectedMetrics = metrics;
				this.availableMetrics = this.removeNulls(aMetrics, indices.length);
				this.setSelectedMetrics(this.selectedMetrics);
				this.setAvailableMetrics(this.availableMetrics);
			}
		}
		// This mirrors Add. The picked selected entries are appended to the end of
		// availableMetrics rather than returned to their old positions, and only Clear restores
		// the original order.
		if (evt.getSource() == removeButton) {
			if (this.selectedMetrics.length > 0) {

				int[] indices = selectedMetricsList.getSelectedIndices();
				if (indices.length > 0) {
					JHawkMetricInterface[] metrics = new JHawkMetricInterface[this.selectedMetrics.length];
					JHawkMetricInterface[] aMetrics = new JHawkMetricInterface[this.availableMetrics.length];
					System.arraycopy(this.selectedMetrics, 0, metrics, 0, this.selectedMetrics.length);
					System.arraycopy(this.availableMetrics, 0, aMetrics, 0, this.availableMetrics.length);

					for (int i = 0; i < indices.length; i++) {
						aMetrics = this.appendMetric(aMetrics, this.selectedMetrics[indices[i]]);
						metrics = this.clearEntry(metrics, indices[i]);
					}

					this.availableMetrics = aMetrics;
					this.selectedMetrics = this.removeNulls(metrics, indices.length);
					this.setSelectedMetrics(this.selectedMetrics);
					this.setAvailableMetrics(this.availableMetrics);

					// true reaches the owner only when the last selected metric has been removed.
					if (this.selectedMetrics.length == 0) {
						notifyOwner(true);
					}
				}
			}
		}

		if (evt.getSource() == clearButton) {
			// Clear sends true to the owner before the lists are refilled, and resets
			// availableMetrics to the full constructor array.
			this.selectedMetrics = new JHawkMetricInterface[0];
			notifyOwner(true);
			this.setSelectedMetrics(this.selectedMetrics);
			this.availableMetrics = this.allMetrics;
			this.setAvailableMetrics(this.availableMetrics);
		}

		if (evt.getSource() == saveButton) {
			applyAndClose();
		}

		if (evt.getSource() == cancelButton) {
			((MetricSelectionDialog)owner).dispose();
		}

	}

	private void applyAndClose() {
		// With an empty selection no result is set, and the dialog is disposed anyway.
		if (selectedMetrics.length > 0) ((MetricSelectionDialog)owner).setResult(selectedMetrics);
		((MetricSelectionDialog)owner).dispose();
		
	}

	/*
	 * Notify the owning dialog whether the selected list of metrics
	 * is dirty, then repaint the parent.
	 */
	private void notifyOwner(boolean b) {
		// The class comparison is exact, so a subclass of MetricSelectionDialog, or any other
		// owner, gets no call and no repaint.
		if (owner.getClass() == MetricSelectionDialog.class) {
			((MetricSelectionDialog)owner).setDirty(b);
			this.getParent().repaint();
		}
	}
	
	/**
	 * Nulls the slot in place and returns the same array, so later indices in the caller's loop
	 * stay aligned.
	 */
	private JHawkMetricInterface[] clearEntry(JHawkMetricInterface[] a, int which) {
		a[which] = null;
		return a;
	}
	
	/**
	 * nulls must equal the number of null slots in a, e.g. [A,null,C,null] with 2 gives [A,C]. A
	 * smaller count leaves trailing nulls, and a larger one throws ArrayIndexOutOfBoundsException
	 * once b is full.
	 */
	private JHawkMetricInterface[] removeNulls(JHawkMetricInterface[] a, int nulls) {
		JHawkMetricInterface[] b = new JHawkMetricInterface[a.length - nulls];
		int j = 0;
		for (int i = 0; i < a.length; i++) {
			if (a[i] != null) {
				b[j++] = a[i];
			}
		}
		return b;
	}
	
	/**
	 * Returns a new array one shorter, without slot which, e.g. [A,B,C] with 1 gives [A,C]. The
	 * input a is left unchanged.
	 */
	public JHawkMetricInterface[] removeAt(JHawkMetricInterface[] a, int which) {
		JHawkMetricInterface[] b = new JHawkMetricInterface[a.length-1];
		for (int i = 0; i < which; i++) {
			b[i] = a[i];
		}
		for (int i = which+1; i < a.length; i++) {
			b[i-1] = a[i];
		}
		return b;
	}
	
	/**
	 * Always builds a new array one longer, e.g. [A,B] plus C gives [A,B,C]. The input is not
	 * modified, so callers must keep the return value.
	 */
	public JHawkMetricInterface[] appendMetric(JHawkMetricInterface[] a, JHawkMetricInterface m) {
		JHawkMetricInterface[] b = new JHawkMetricInterface[a.length+1];
		for (int i = 0; i < a.length; i++) {
			b[i] = a[i];
		}
		b[b.length-1] = m;
		return b;
	}
	
	public void buildLayout(JHawkMetricInterface[] metrics) {
		
		this.setLayout(new GridBagLayout());
		this.setBorder(new EtchedBorder());

		
		JPanel dialogPanel = new JPanel();
		dialogPanel.setLayout(new GridBagLayout());
		// These outer constraints place dialogPanel inside this panel and, through
		// fillConstraints, let it stretch both ways.
		GridBagConstraints gridBagConstraints = LayoutUtil.createConstraints(0, 2, 4, 4);
		gridBagConstraints = fillConstraints(8, 6, gridBagConstraints);
		
		GridBagConstraints lc;
		
		lc = LayoutUtil.createConstraints(0, 0, 3, false);
		lc.insets = new Insets(4, 4, 4, 4);
		dialogPanel.add(LayoutUtil.createLabel("avaiableMetricsLabel", "Available Metrics"), lc);

		lc = LayoutUtil.createConstraints(3, 0, 3, false);
		lc.insets = new Insets(4, 4, 4, 4);
		dialogPanel.add(LayoutUtil.createLabel("selectedMetricsLabel", "Selected Metrics"), lc);

		lc = LayoutUtil.createConstraints(0, 1, 4, 4);
		lc = this.fillConstraints(5, 3, lc);
		// setAvailableMetrics creates the list on first use, so the pane added next already shows
		// the metrics.
		this.setAvailableMetrics(metrics);
		dialogPanel.add(getAllMetricsPane(), lc);

		lc = LayoutUtil.createConstraints(3, 1, 4, 4);
		lc = this.fillConstraints(5, 3, lc);
		this.setSelectedMetrics(new JHawkMetricInterface[0]);
		dialogPanel.add(getSelectedMetricsPane(), lc);

		// All five buttons use row argument 8 in LayoutUtil.createConstraints, with column values
		// 1 to 5, and each registers this panel as its listener.
		addMetricButton = createButton(dialogPanel, "Add Metric..", 1);
		removeButton =    createButton(dialogPanel, "Remove", 2);
		clearButton =     createButton(dialogPanel, "Clear", 3);
		saveButton =      createButton(dialogPanel, "Save", 4);
		cancelButton =    createButton(dialogPanel, "Cancel", 5);
		
		this.add(dialogPanel, gridBagConstraints);
	}
	/**
	 * Sets the span, gives the cell full weight and BOTH fill so it grows with the container, and
	 * mutates and returns the same gc.
	 */
	public GridBagConstraints fillConstraints(int rowCount, int columnCount, GridBagConstraints gc) {
		gc.gridheight = rowCount;
		gc.gridwidth = columnCount;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.fill = GridBagConstraints.BOTH;
		return gc;
	}
	/**
	 * Like fillConstraints, but one row tall, with no horizontal weight and horizontal fill only.
	 */
	public GridBagConstraints horizontalConstraints(int columnCount, GridBagConstraints gc) {
		gc.gridheight = 1;
		gc.gridwidth = columnCount;
		gc.weightx = 0.0;
		gc.weighty = 1.0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		return gc;
	}
	private JButton createButton(JPanel parent, String anID, int column) {
		JButton result = new JButton();
		result.setText(anID);
		result.addActionListener(this);
		parent.add(result, LayoutUtil.createConstraints(column, 8, 4, 4));
		
		return result;
	}
	public void setAvailableMetrics(JHawkMetricInterface[] metrics) {
		// The cast relies on getAllMetricsList installing a DefaultListModel when it creates the
		// list.
		fillModel((DefaultListModel) this.getAllMetricsList().getModel(), metrics);
		this.getAllMetricsPane().setViewportView(getAllMetricsList());
	}
	
	public void setSelectedMetrics(JHawkMetricInterface[] metrics) {
		fillModel((DefaultListModel) this.getSelectedMetricsList().getModel(), metrics);
	}
	
	/**
	 * Clears the model before adding, so the list shows exactly the given metrics in array order.
	 * An empty array leaves it empty.
	 */
	public void fillModel(DefaultListModel model, JHawkMetricInterface[] metrics) {
		
		
		
		String[] values = toDisplayStrings(metrics);
		
		model.clear();
		for (int i = 0; i < values.length; i++) {
			model.addElement(values[i]);
		}
	}
	public String[] toDisplayStrings(JHawkMetricInterface[] metrics) {
		String[] result = new String[metrics.length];
		for (int i = 0; i < metrics.length; i++) {
		 	// Each entry is the column header, a spaced dash, then the description, e.g. header H
		 	// and description D give "H - D". A null element throws NullPointerException.
		 	result[i] = metrics[i].getMetricColumnDetail().getColumnHeader() + 
		 			" - " + metrics[i].getMetricColumnDetail().getDescription();
		}
		return result;
	}
	/**
	 * Return the AllMetricsList property value.
	 * @return JList
	 */
	public JList getAllMetricsList() {
		if (allMetricsList == null) {
			allMetricsList = new JList();
			allMetricsList.setModel(new DefaultListModel());
			allMetricsList.setName("AllMetricsList");
		}
		return allMetricsList;
	}
	/**
	 * Return the AllMetricsPane property value.
	 * @return JScrollPane
	 */
	public JScrollPane getAllMetricsPane() {
		if (allMetricsPane == null) {
			allMetricsPane = new JScrollPane();
			allMetricsPane.setName("All Metrics Pane");
			allMetricsPane.setToolTipText("The list of available metrics");
			allMetricsPane.setViewportView(getAllMetricsList());
		}
		return allMetricsPane;
	}
	/**
	 * Return the SelectedMetricsList property value.
	 * @return JList
	 */
	public JList getSelectedMetricsList() {
		
		if (selectedMetricsList == null) {
			selectedMetricsList = new JList();
			selectedMetricsList.setModel(new DefaultListModel());
			selectedMetricsList.setName("SelectedMetricsList");
		}
		return selectedMetricsList;
	}
	/**
	 * Return the SelectedMetricsPane property value.
	 * @return JScrollPane
	 */
	public JScrollPane getSelectedMetricsPane() {
		if (selectedMetricsPane == null) {
			selectedMetricsPane = new JScrollPane();
			selectedMetricsPane.setName("Selected Metrics Pane");
			selectedMetricsPane.setToolTipText("The list of selected metrics");
			selectedMetricsPane.setViewportView(getSelectedMetricsList());
		}
		return selectedMetricsPane;
	}
	/*
	 * Set the selected metrics and drop them from the available ones
	 */
	public void selectMetrics(JHawkMetricInterface[] metrics) {
		
		
		
		// Stores the caller's array itself as the selection. availableMetrics is filtered from a
		// copy, so allMetrics stays whole.
		selectedMetrics = metrics;
		
		JHawkMetricInterface[] aMetrics = new JHawkMetricInterface[this.availableMetrics.length];
		System.arraycopy(this.availableMetrics, 0, aMetrics, 0, this.availableMetrics.length);

		int n = 0;
		for (JHawkMetricInterface metric : metrics) {
			for (int i = 0; i < aMetrics.length; i++) {
				// Matches by metric key, not by object identity. The null test stops a slot
				// cleared for an earlier metric from being counted again, so n ends equal to the
				// number of null slots that removeNulls expects.
				if ((aMetrics[i] != null) && (aMetrics[i].getMetricColumnDetail().getKey().equals(metric.getMetricColumnDetail().getKey()))) {
					aMetrics[i] = null;
					n++;
				}
			}
		}

		this.availableMetrics = removeNulls(aMetrics, n);
		// Both refreshes use the list fields directly, so buildLayout must already have created
		// the lists.
		this.refreshSelectedList();
		this.refreshAvailableList();
	}
	private void refreshSelectedList() {
		selectedMetricsList.removeAll();
		setSelectedMetrics(selectedMetrics);
	}
	private void refreshAvailableList() {
		allMetricsList.removeAll();
		setAvailableMetrics(availableMetrics);
	}
}
