/*
 * Holds what the class and package results panels share: a caption, a Filter button, a scrolling
 * table and their GridBag positions. It also keeps the current system record and the export
 * settings that decide filtering. Subclasses fill the table in refreshResults, and
 * setExportSettings converts whatever settings object it receives before passing it to
 * setMethodSource, where each subclass stores it and reloads. Parts are created lazily on first
 * request, so subclass constructors must set typeName before they first ask for the header label.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.interfaces.ExportSourceInterface;
import com.dalmevel.jhawk.metrics.ExportSettings;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.AbstractTableModel;

/**
 * Base of the result panels: a caption, an optional Filter button, the results table and a label
 * below it.
 */
public abstract class ResultsPanel extends JPanel implements ExportSourceInterface {

	private static final long serialVersionUID = 1L;

	/**
	 * Read once, when getHeaderLabel first builds the caption; later changes do not update it.
	 */
	protected String typeName = "";

	/**
	 * Level passed to the filter dialog: 0 method, 1 class.
	 */
	protected int scope = -1;

	protected boolean compactView;

	protected boolean toolBarVisible;

	/**
	 * Lets ClassResultsPanel fall back to all system classes when no package list has been set.
	 */
	protected boolean systemView = false;

	/**
	 * The list last loaded; ClassResultsPanel stores its class Vector here.
	 */
	protected Object currentResults = null;

	/**
	 * Null, or settings with no groups, means results are shown unfiltered.
	 */
	protected ExportSettings metricsSource = null;

	protected ParserSystemRecordInterface systemRecord = null;

	private volatile boolean busy;

	private TablePanel tablePanel = null;

	private HeaderLabel headerLabel = null;

	private JButton toolBar = null;

	ResultsPanel(boolean compactView, boolean toolBarVisible) {
		this.compactView = compactView;
		this.toolBarVisible = toolBarVisible;
	}

	public boolean isBusy() {
		return busy;
	}

	public void setBusy(boolean busy) {
		// Written by the loading thread and polled by the caller of the load.
		this.busy = busy;
	}

	public TablePanel getTablePanel() {
		if (tablePanel == null)
			tablePanel = new TablePanel();
		return tablePanel;
	}

	public JTable getResultsTable() {
		return getTablePanel().getTable();
	}

	protected void resizeTable(JTable table, int w, int h) {
		Dimension d = new Dimension(w, h);
		// Setting the size, the preferred size and the viewport size together makes the scroll
		// pane size itself to the table; with auto-resize off, a table wider than the pane scrolls
		// horizontally.
		table.setSize(d);
		table.setPreferredSize(d);
		table.setPreferredScrollableViewportSize(d);
	}

	public HeaderLabel getHeaderLabel() {
		if (headerLabel == null)
			headerLabel = new HeaderLabel(typeName);
		return headerLabel;
	}

	public boolean isToolBarVisible() {
		return toolBarVisible;
	}

	protected JButton getToolBar() {
		if (toolBar == null) {
			toolBar = new JButton("Filter..");
			toolBar.setIcon(ImageLoader.loadIcon("filter.gif"));
			toolBar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Each click opens a new dialog for this panel's scope, with the current
					// settings turned into its filter list.
					new SelectFilterDialog(ResultsPanel.this, scope, ExportSettings.toFilterList(metricsSource), true).setVisible(true);
				}
			});
		}
		return toolBar;
	}

	/**
	 * Caption across columns 0 to 4 of row 0, the Filter button in column 5, the table in row 1
	 * and the label in row 2.
	 */
	protected GridBagConstraints headerConstraints() {
		GridBagConstraints c = LayoutUtil.createConstraints(0, 0, 5, false);
		c.insets = new Insets(2, 2, 2, 2);
		return c;
	}

	protected GridBagConstraints toolBarConstraints() {
		GridBagConstraints c = LayoutUtil.createConstraints(5, 0, 1, false);
		c.insets = new Insets(2, 2, 2, 2);
		// weightx 0 keeps the button at its own width while the caption and table take the spare
		// space.
		c.anchor = GridBagConstraints.WEST;
		c.weightx = 0;
		return c;
	}

	protected GridBagConstraints tablePanelConstraints() {
		GridBagConstraints c = LayoutUtil.createConstraints(0, 1);
		// Spans six columns; ClassResultsPanel shifts its start to column 1 to make room for the
		// package list.
		c.gridwidth = 6;
		return c;
	}

	protected GridBagConstraints classLabelConstraints() {
		GridBagConstraints c = LayoutUtil.createConstraints(0, 2, 1, false);
		c.anchor = GridBagConstraints.SOUTHWEST;
		c.insets = new Insets(2, 2, 2, 2);
		return c;
	}

	/**
	 * True when no filter groups are set.
	 */
	public boolean isUnfiltered() {
		return metricsSource == null || metricsSource.getGroupCount() < 1;
	}

	protected void applySourceOptions(ExportSettings settings) {
		metricsSource = settings;
	}

	@Override
	public void setExportSettings(Object settings) {
		// Whatever the caller passes goes through ExportSettings.from before the subclass stores
		// it and reloads.
		setMethodSource(ExportSettings.from(settings));
	}

	public void setSystemView(boolean systemView) {
		this.systemView = systemView;
	}

	public ParserSystemRecordInterface getSystemRecord() {
		return systemRecord;
	}

	public void setSystemRecord(ParserSystemRecordInterface systemRecord) {
		this.systemRecord = systemRecord;
	}

	public abstract void refreshResults();

	public abstract void setMethodSource(ExportSettings settings);

	public abstract void setColumnRenderers(JTable table, DefaultTableCellRenderer[] renderers);

	/**
	 * Caption above the table.
	 */
	public static class HeaderLabel extends JLabel {

		private static final long serialVersionUID = 1L;

		HeaderLabel(String text) {
			super(text);
		}

		public void setLabelText(String text) {
			setText(text);
		}
	}

	/**
	 * Scrollable results table.
	 */
	public static class TablePanel extends JScrollPane {

		private static final long serialVersionUID = 1L;
		private JTable table = new JTable();

		TablePanel() {
			table.setName("ScrollPaneTable");
			// With auto-resize off, columns keep their widths and resizeTable decides the table's
			// size.
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			table.setRowHeight(SortedListPanel.rowHeight);
			setViewportView(table);
		}

		public JTable getTable() {
			return table;
		}

		/**
		 * Redisplays the table's model, e.g. after it was emptied.
		 */
		public void clearTable() {
			// Only an AbstractTableModel can fire the change; any other model is just repainted.
			if (table.getModel() instanceof AbstractTableModel)
				((AbstractTableModel) table.getModel()).fireTableDataChanged();
			repaint();
		}
	}
}
