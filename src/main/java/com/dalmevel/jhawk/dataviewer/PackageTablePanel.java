/*
 * Shows a table with one row per package name and one column per system record, filled with the
 * value of one numeric package metric chosen from a combo box. Radio buttons choose whether higher
 * or lower values count as better, and a Refresh button applies the choice. setPackages builds the
 * headers and the numeric-metric list, then the rows, and on its first call builds the whole
 * layout; later calls only swap rows into the existing model. Refresh rebuilds the rows for the
 * selected metric and sets MetricRow's shared comparison mode from the radio buttons. Picking a
 * metric changes the table only on the next Refresh.
 */
package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.views.CaptionLabel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

public class PackageTablePanel extends JPanel implements MouseListener, ActionListener {
	private static final long	serialVersionUID	= 1L;
	JScrollPane					tableScroll;
	JTable						table				= null;
	JComboBox<String>						metricCombo			= null;
	JRadioButton				higherRadio			= null;
	JRadioButton				lowerRadio			= null;
	JButton						refreshButton		= null;
	ButtonGroup					buttonGroup			= null;
	/**
	 * Only the numeric members of this list reach numericMetrics, which is the array that
	 * selectedIndex indexes.
	 */
	JHawkMetricInterface[]			metrics				= MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics();
	JHawkMetricInterface[]			numericMetrics	= null;

	String[]					headers				= null;
	/**
	 * Index into numericMetrics and headers together; the combo box starts at it and writes it
	 * back on selection.
	 */
	int							selectedIndex		= 0;

	MetricRow[]					rows				= null;
	PackageTableModel			tableModel;

	ParserBasicRecordInterface[]							packages;
	CaptionLabel				lifecycleLabel		= null;
	DataViewer viewer			= null;

	public PackageTablePanel (DataViewer viewer, ParserBasicRecordInterface[] p) {
		this.viewer=viewer;
		setLayout(new GridBagLayout());

		// With null nothing is built, and the layout appears only once setPackages is called.
		if (p != null) setPackages(p);

	}

	public void setPackages (ParserBasicRecordInterface[] p) {

		packages = p;
		// buildHeaders has to run before the rows, because it fills numericMetrics, which
		// buildRows and the caption both read.
		headers = buildHeaders(metrics);

		// With no records, two placeholder rows of four columns are shown instead.
		if (p == null || p.length == 0) {
			rows = createSampleRows();
		} else {
			rows = buildRows(p, true);
		}

		if (table == null) {
			tableModel = new PackageTableModel();
			tableModel.setPackages(rows);

			tableModel.setSortColumn(0, true);

			table = new JTable(tableModel);
			applyRenderers(table);
			tableScroll = new JScrollPane(table);
			table.setFillsViewportHeight(true);

			GridBagConstraints c;
			int row = 0;
			// The caption reads numericMetrics[selectedIndex], so at least one numeric package
			// metric is required here.
			lifecycleLabel = CaptionLabel.create("Show Package LifeCycle (" + numericMetrics[selectedIndex].getMetricColumnDetail().getColumnHeader() + ")");
			c = LayoutHelper.createPaddedConstraints(0, row, 4, 4);
			c.gridwidth = 4;
			c.gridheight = 1;

			c.weightx = 1;
			c.weighty = 0;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.anchor = GridBagConstraints.NORTHWEST;
			add(lifecycleLabel, c);
			row++;

			c = LayoutHelper.createPaddedConstraints(0, row, 4, 4);
			c.gridwidth = 4;
			c.gridheight = 10;

			c.weightx = 1;
			c.weighty = 1;
			c.fill = GridBagConstraints.BOTH;
			c.anchor = GridBagConstraints.NORTHWEST;
			add(tableScroll, c);
			row += 10;

			c = LayoutHelper.createPaddedConstraints(0, row, 4, 4);
			c.gridwidth = 2;
			c.gridheight = 1;

			c.weightx = 1;
			c.weighty = 0;
			c.fill = GridBagConstraints.HORIZONTAL;
			add(createMetricCombo(headers), c);

			c = LayoutHelper.createPaddedConstraints(2, row, 4, 4);
			c.gridwidth = 2;
			c.gridheight = 1;

			c.weightx = 1;
			c.weighty = 0;
			c.fill = GridBagConstraints.HORIZONTAL;
			add(getHigherRadio(), c);

			row++;
			c = LayoutHelper.createPaddedConstraints(0, row, 4, 4);
			c.gridwidth = 1;
			c.gridheight = 1;

			c.weightx = 1;
			c.weighty = 0;
			c.fill = GridBagConstraints.HORIZONTAL;
			add(getRefreshButton(), c);

			c = LayoutHelper.createPaddedConstraints(2, row, 4, 4);
			c.gridwidth = 2;
			c.gridheight = 1;

			c.weightx = 1;
			c.weighty = 0;
			c.fill = GridBagConstraints.HORIZONTAL;
			add(getLowerRadio(), c);

			// Sets comparisonMode and the matching radio button from the selected metric's
			// comparison type, overriding the preselection that both radio getters make.
			syncComparison();
		} else {
			((PackageTableModel) table.getModel()).setPackages(rows);
			applyRenderers(table);
		}

	}

	private JButton getRefreshButton () {
		if (refreshButton == null) {
			refreshButton = new JButton();
			refreshButton.setText("Refresh");
			refreshButton.addActionListener(this);
		}
		return refreshButton;
	}

	private JComboBox<String> createMetricCombo (String[] headers) {
		if (metricCombo == null) {
			metricCombo = new JComboBox<String>(headers);
			metricCombo.setSelectedIndex(selectedIndex);
			metricCombo.addActionListener(this);
		}
		return metricCombo;
	}

	private String[] buildHeaders (JHawkMetricInterface[] metrics) {
		// Computed once, so later calls return the cached headers whatever array they are given.
		// The first pass counts numeric metrics to size the array, and the second copies them in
		// order. Example: with 5 metrics of which 3 are numeric, numericMetrics and headers both
		// get length 3.
		if (headers == null) {
			int size = 0;
			for (int i = 0; i < metrics.length; i++) {
				if (metrics[i].getMetricColumnDetail().isNumeric()) size++;
			}
			numericMetrics = new JHawkMetricInterface[size];
			int pos = 0;
			for (int i = 0; i < metrics.length; i++) {
				if (metrics[i].getMetricColumnDetail().isNumeric()) {
					numericMetrics[pos] = metrics[i];
					pos++;
				}
			}
			headers = new String[numericMetrics.length];
			for (int i = 0; i < numericMetrics.length; i++) {
				headers[i] = numericMetrics[i].getMetricColumnDetail().getColumnHeader() + " ( " + numericMetrics[i].getMetricColumnDetail().getDescription() + " )";
			}
		}

		return headers;
	}

	public void applyRenderers (JTable table) {
		// The renderers come from this panel's own table model
		DefaultTableCellRenderer[] renderers = ((PackageTableModel) this.table.getModel()).getColumnRenderers();
		// The renderer array is indexed by view column, so it must hold at least as many entries
		// as the column model has columns.
		for (int col = 0; col < table.getColumnModel().getColumnCount(); col++) {
			table.getColumnModel().getColumn(col).setCellRenderer(renderers[col]);
		}

	}

	private MetricRow[] createSampleRows () {
		// These rows keep value 0 and present false in every column, so every cell renders as
		// absent.
		MetricRow[] sample = new MetricRow[2];
		sample[0] = new MetricRow("Package1", 4);
		sample[1] = new MetricRow("Package2", 4);

		return sample;
	}

	/**
	 * Column i holds the value from p[i], and each p[i] must be a ParserSystemRecordInterface. Rows are keyed by
	 * package name, so the same name in two systems shares a row. A package absent from a system
	 * keeps present false and value 0 in that column. The result is in hash order; the model sorts
	 * it.
	 */
	public MetricRow[] buildRows (ParserBasicRecordInterface[] p, boolean evaluate) {
		int size = p.length;
		Map<String, MetricRow> packageMap = new HashMap<String, MetricRow>();
		// Only the selected metric is computed, and its string result is parsed as a double, so a
		// non-numeric result throws NumberFormatException.
		JHawkMetricInterface m = numericMetrics[selectedIndex];
		for (int i = 0; i < size; i++) {
			ParserSystemRecordInterface s = (ParserSystemRecordInterface) p[i];
			Iterator<ParserPackageRecordInterface> j = s.allPackages().iterator();
			while (j.hasNext()) {
				ParserPackageRecordInterface pn = j.next();
				// Package metrics are recomputed only on the initial build (evaluate true) and only
				// when the viewer's lowest basic level is 3. The loader has completed the records.
				if (evaluate && viewer.getCount()==3) pn.clearMetricCache();
				MetricRow row;
				// The first system that contains a name creates its row, sized to the number of
				// systems. Example: package A in systems 0 and 2 of 3 yields one row with columns
				// 0 and 2 present and column 1 absent at 0.
				if (packageMap.get(pn.getName()) == null) {
					row = new MetricRow(pn.getName(), size);
					row.setValue(i, Double.parseDouble(m.calculate(pn)));
					row.setPresent(i, true);
					packageMap.put(pn.getName(), row);
				} else {
					row = (MetricRow) packageMap.get(pn.getName());
					row.setValue(i, Double.parseDouble(m.calculate(pn)));
					row.setPresent(i, true);
				}
			}
		}
		MetricRow[] result = new MetricRow[packageMap.size()];
		return packageMap.values().toArray(result);
	}

	private JRadioButton getHigherRadio () {
		if (higherRadio == null) {
			higherRadio = new JRadioButton();
			higherRadio.setName("HigherRadioButton");
			higherRadio.setSelected(true);
			higherRadio.setText("Higher values Better");
			higherRadio.addActionListener(this);
			getButtonGroup().add(higherRadio);

		}
		return higherRadio;
	}

	private JRadioButton getLowerRadio () {
		if (lowerRadio == null) {
			lowerRadio = new JRadioButton();
			lowerRadio.setName("LowerRadioButton");
			// Marked selected like the higher button; syncComparison later decides which of the
			// two stays selected.
			lowerRadio.setSelected(true);
			lowerRadio.setText("Lower values Better");
			lowerRadio.addActionListener(this);
			getButtonGroup().add(lowerRadio);

		}
		return lowerRadio;
	}

	private ButtonGroup getButtonGroup () {
		if (buttonGroup == null) {
			buttonGroup = new ButtonGroup();
		}
		return buttonGroup;
	}

	@Override
	public void mouseClicked (MouseEvent e) {
	}

	@Override
	public void mouseEntered (MouseEvent e) {
	}

	@Override
	public void mouseExited (MouseEvent e) {
	}

	@Override
	public void mousePressed (MouseEvent e) {
	}

	@Override
	public void mouseReleased (MouseEvent e) {
	}

	@Override
	public void actionPerformed (final ActionEvent e) {
		// The rebuild runs on the event thread after this handler returns, so refreshes and
		// painting do not overlap. The caption changes only after the rows are rebuilt.
		if (e.getSource() == getRefreshButton()) {
			Runnable t = new Runnable() {
				@Override
				public void run () {
					refreshTable();
					lifecycleLabel.setCaption("Show Package LifeCycle (" + numericMetrics[selectedIndex].getMetricColumnDetail().getColumnHeader() + ")");
					repaint();
				}
			};
			SwingUtilities.invokeLater(t);
		}
		// createMetricCombo acts as a lazy getter here and returns the existing combo for the
		// source comparison.
		if (e.getSource() == createMetricCombo(headers)) {

			// A new metric only records the index and resets the comparison defaults; the table
			// and caption change on the next Refresh.
			selectedIndex = ((JComboBox) e.getSource()).getSelectedIndex();
			syncComparison();
		}
	}

	private void refreshTable () {
		// Both checks run, and since the group allows one selected radio, at most one assignment
		// applies.
		if (getLowerRadio().isSelected()) MetricRow.comparisonMode = MetricRow.LOWER_IS_BETTER;
		if (getHigherRadio().isSelected()) MetricRow.comparisonMode = MetricRow.HIGHER_IS_BETTER;

		// The model is cleared, refilled with rows built without clearing metric caches, and
		// re-sorted on column 0.
		tableModel.clearPackages();

		rows = buildRows(packages, false);

		tableModel.setPackages(rows);
		tableModel.setSortColumn(0, true);

		table.setModel(tableModel);
		applyRenderers(table);
		invalidate();
	}

	private void syncComparison () {
		// Update the displays to match the selected metric default comparison
		if (numericMetrics[selectedIndex].getMetricColumnDetail().getComparisonType() == 1) {
			MetricRow.comparisonMode = MetricRow.LOWER_IS_BETTER;
			getLowerRadio().setSelected(true);
		} else {
			MetricRow.comparisonMode = MetricRow.HIGHER_IS_BETTER;
			getHigherRadio().setSelected(true);
		}
	}
}
