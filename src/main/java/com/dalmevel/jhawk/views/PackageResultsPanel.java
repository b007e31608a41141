/*
 * Shows one metric row per package of the current system record. showRecord and setMethodSource
 * both end in refreshResults, which builds a fresh PackageTableModel from all packages of the
 * system. The packages are first narrowed by the threshold manager when filter groups are set. The
 * model is then handed to setModel, which rebuilds the columns, renderers and sizes.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.metrics.ExportSettings;
import com.dalmevel.jhawk.metrics.PackageTableModel;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.ui.ErrorDialog;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Results panel listing packages: all packages of a system, or a top-N dashboard table. Scope 2
 * is the package level.
 */
public class PackageResultsPanel extends ResultsPanel {

	private static final long serialVersionUID = 1L;
	private PackageTableModel packageTableModel = null;

	public PackageResultsPanel(boolean compact, boolean toolBar) {
		super(compact, toolBar);
		typeName = "Packages";
		scope = 2;
		setName("PackageResultsPanel");
		setLayout(new GridBagLayout());
		add(getHeaderLabel(), headerConstraints());
		if (isToolBarVisible())
			add(getToolBar(), toolBarConstraints());
		// The table panel keeps column 0 here, since this panel has no side list.
		add(getTablePanel(), tablePanelConstraints());
	}

	public void setTitle(String text) {
		getHeaderLabel().setLabelText(text);
	}

	public void setModel(TableModel model) {
		JTable table = getResultsTable();
		table.setModel(model);
		table.createDefaultColumnsFromModel();
		// Only a PackageTableModel supplies renderers; any other model keeps the table defaults.
		if (model instanceof PackageTableModel)
			setColumnRenderers(table, ((PackageTableModel) model).getCellRenderers());
		// Row height times the row count plus one, e.g. 5 packages at 16 pixels give 96; the
		// scroll pane gets two extra rows of height.
		int th = (model.getRowCount() + 1) * SortedListPanel.rowHeight;
		resizeTable(table, model.getColumnCount() * 100, th);
		getTablePanel().setPreferredSize(new Dimension(getTablePanel().getPreferredSize().width, th + 2 * SortedListPanel.rowHeight));
		revalidate();
		repaint();
	}

	/**
	 * Shows the packages of the system.
	 */
	public void showRecord(ParserSystemRecordInterface record) {
		setSystemRecord(record);
		refreshResults();
	}

	public void applySettings(ExportSettings settings) {
		setMethodSource(settings);
	}

	@Override
	public void refreshResults() {
		// A new model is built each time, so with no system record the table is emptied rather
		// than left showing old rows.
		packageTableModel = new PackageTableModel();
		if (systemRecord != null) {
			Vector<ParserPackageRecordInterface> packages = systemRecord.allPackages();
			if (!isUnfiltered()) {
				try {
					packages = new Vector<ParserPackageRecordInterface>(metricsSource.getThresholdManager().filterPackages(packages));
				} catch (JHawkException e) {
					e.printStackTrace();
					ErrorDialog.showError(e.getMessage(), "Error filtering packages");
					// A filter error shows a dialog and loads no packages instead of the
					// unfiltered list.
					packages = new Vector<ParserPackageRecordInterface>();
				}
			}
			packageTableModel.load(packages, MetricConfiguration.getActivePackageColumnDetails(), true);
		}
		setModel(packageTableModel);
	}

	@Override
	public void setMethodSource(ExportSettings settings) {
		// The settings are stored before refreshing because isUnfiltered reads them.
		applySourceOptions(settings);
		refreshResults();
	}

	@Override
	public void setColumnRenderers(JTable table, DefaultTableCellRenderer[] renderers) {
		for (int i = 0; i < table.getColumnModel().getColumnCount() && i < renderers.length; i++)
			table.getColumnModel().getColumn(i).setCellRenderer(renderers[i]);
	}
}
