/*
 * Builds the System results tab: a grid of metric components stacked above a package table. The
 * constructor asks the system registry for its ordered metrics and creates one component per
 * metric against the current system record. It keeps each component at the same index as its
 * metric, so that setRecord can later push a record's values into every component. setSystem swaps
 * the record and fills the package table. clearResults goes back to a fresh record built by the
 * parser factory.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.ui.ErrorDialog;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The System results tab: one component per system metric, above the table of the system's
 * packages.
 */
public class SystemPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private PackageResultsPanel packageResults = null;
	private ParserSystemRecordInterface systemRecord = null;
	/**
	 * Starts empty so that setRecord has nothing to loop over if the constructor fails before
	 * filling it.
	 */
	private JHawkMetricInterface[] metrics = new JHawkMetricInterface[0];
	/**
	 * Parallel to metrics by index. A metric whose width is below 1 gets no component, and its
	 * slot stays null.
	 */
	private Object[] metricComponents = new Object[0];

	public SystemPanel() {
		try {
			setName("SystemPanel");
			setLayout(new GridBagLayout());
			JPanel metricsPanel = new JPanel();
			metricsPanel.setLayout(new GridBagLayout());
			// The metrics are read once, here, so later registry changes don't reach an existing
			// panel.
			metrics = MetricConfiguration.getSystemRegistry().getOrderedListOfMetrics();
			metricComponents = new Object[metrics.length];
			// wide components first, each on its own row, then single-width ones two per row
			int row = 0;
			// Example with widths [2,1,1,1] and height 1 each: the wide component goes at row 0,
			// then the singles at (0,1), (1,1) and (0,2).
			for (int i = 0; i < metrics.length; i++) {
				if (metrics[i].getComponentWidth() > 1) {
					// getSystemRecord builds a default record at this point, so every component
					// starts from that record's values.
					metricComponents[i] = metrics[i].getComponent(getSystemRecord(), null);
					metricsPanel.add((JComponent) metricComponents[i], LayoutUtil.createConstraints(0, row, metrics[i].getComponentWidth(), false));
					row += metrics[i].getComponentHeight();
				}
			}
			int col = 0;
			for (int i = 0; i < metrics.length; i++) {
				if (metrics[i].getComponentWidth() == 1) {
					metricComponents[i] = metrics[i].getComponent(getSystemRecord(), null);
					metricsPanel.add((JComponent) metricComponents[i], LayoutUtil.createConstraints(col, row, 1, false));
					// row only advances after the second column is filled. An odd last component
					// leaves row unchanged, which is harmless because row is not used afterwards.
					if (col == 1) {
						col = 0;
						row += metrics[i].getComponentHeight();
					} else
						col++;
				}
			}
			GridBagConstraints c = LayoutUtil.createConstraints(0, 0);
			// weighty 0.4 gives the metric grid part of the spare height, and the table takes the
			// rest.
			c.weighty = 0.4;
			add(metricsPanel, c);
			add(getResultsTable(), LayoutUtil.createConstraints(0, 1));
		} catch (Throwable t) {
			// Any failure, including an Error, is shown in a dialog, and the panel may be left
			// partly built.
			ErrorDialog.showException(t, "Error in System Panel", true);
		}
	}

	/**
	 * The table of the system's packages.
	 */
	public PackageResultsPanel getResultsTable() {
		if (packageResults == null) {
			packageResults = new PackageResultsPanel(false, true);
			packageResults.setTitle("Packages in system");
		}
		return packageResults;
	}

	public ParserSystemRecordInterface getSystemRecord() {
		if (systemRecord == null)
			systemRecord = MetricConfiguration.getParserFactory().createSystemRecord();
		return systemRecord;
	}

	/**
	 * Only the table is refreshed here; the metric components change only through setRecord.
	 */
	public void setSystem(ParserSystemRecordInterface record) {
		systemRecord = record;
		getResultsTable().showRecord(record);
	}

	/**
	 * Shows the record's values in the metric components.
	 */
	public void setRecord(ParserBasicRecordInterface record) {
		for (int i = 0; i < metrics.length; i++)
			metrics[i].updateComponent(record, metricComponents[i]);
		repaint();
	}

	public void clearResults() {
		// Nulling the field first makes getSystemRecord below create a new empty record instead of
		// returning the old one.
		systemRecord = null;
		getResultsTable().showRecord(null);
		setRecord((ParserBasicRecordInterface) getSystemRecord());
	}
}
