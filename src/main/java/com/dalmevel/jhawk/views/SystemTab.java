/*
 * Shows system-wide metric components in a grid above a PackageResultsPanel. A system record is
 * created lazily from the parser factory unless one has been set. Metric components are laid out
 * from the system registry's ordered metrics, and updateMetrics pushes the record into each
 * component and into the package panel. A component listener repeats that update whenever the tab
 * is shown, and errors during construction or lazy creation are reported through ErrorDialog
 * instead of being thrown.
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
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class SystemTab extends JPanel {

	private static final long serialVersionUID = -3673333957409865239L;

	ComponentVisibilityListener visibilityListener = new ComponentVisibilityListener();
	private PackageResultsPanel packageResultsPanel = null;

	private ParserSystemRecordInterface systemRecord = null;
	/**
	 * Filled by addMetricComponents in layout order; updateMetrics expects each entry to be a
	 * MetricPanel.
	 */
	Object[] metricComponents = new JComponent[0];

	boolean showPackageResults = true;

	public SystemTab() {
		this(true);
	}

	public SystemTab(boolean showPackages) {
		showPackageResults = showPackages;
		initialise();
	}

	public void refreshResults() {
		getPackageResultsPanel().showRecord(null);
	}

	/**
	 * If construction fails, the error is reported and null is returned, and the next call tries
	 * again.
	 */
	public PackageResultsPanel getPackageResultsPanel() {
		if (packageResultsPanel == null) {
			try {
				packageResultsPanel = new PackageResultsPanel(false,
						showPackageResults);
				packageResultsPanel.setName("PackageResultsPanel");
			} catch (java.lang.Throwable ivjExc) {
				reportError(ivjExc);
			}
		}
		return packageResultsPanel;
	}

	public ParserSystemRecordInterface getSystemRecord() {
		if (systemRecord == null) {
			try {
				systemRecord = MetricConfiguration.getParserFactory().createSystemRecord();
			} catch (java.lang.Throwable ivjExc) {
				reportError(ivjExc);
			}
		}
		return systemRecord;
	}

	private void reportError(Throwable exc) {
		ErrorDialog.showException(exc, "Error in System Tab", true);
	}

	private void addVisibilityListener() throws Exception {
		addComponentListener(visibilityListener);
	}

	private void initialise() {
		try {
			setName("SystemTab");
			setLayout(new GridBagLayout());
			JHawkMetricInterface[] metrics = MetricConfiguration.getSystemRegistry()
					.getOrderedListOfMetrics();
			JPanel metricsPanel = new JPanel();
			metricsPanel.setLayout(new GridBagLayout());
			addMetricComponents(metricsPanel, metrics, getSystemRecord(), 0);
			GridBagConstraints constraints = LayoutUtil.createConstraints(0, 0);
			constraints.gridwidth = 2;
			constraints.weighty = 0.4;
			add(metricsPanel, constraints);
			constraints = LayoutUtil.createConstraints(0, 1);
			constraints.gridwidth = 2;
			add(getPackageResultsPanel(), constraints);
			addVisibilityListener();
			updateMetrics(getSystemRecord());
		} catch (java.lang.Throwable ivjExc) {
			reportError(ivjExc);
		}
	}

	/**
	 * Here y is the grid column and x the grid row, passed to the constraint helpers in that
	 * order. Wide components go first, one per row at column 0, each moving the row down by its
	 * height. Single-width components then fill columns 0 and 1, moving down after each pair.
	 * Example starting at row 0: two wide metrics of height 1 take rows 0 and 1, then three single
	 * ones of height 1 land at (0,2), (1,2) and (0,3), and 3 is returned.
	 */
	public int addMetricComponents(JPanel resultscatAPanel,
			JHawkMetricInterface metrics[], ParserBasicRecordInterface rec, int x) {
		int counter = 0;
		int y = 0;
		metricComponents = new JComponent[metrics.length];
		// wide components first, each on its own row
		for (int u = 0; u < metrics.length; u++) {
			if (metrics[u].getComponentWidth() > 1) {
				metricComponents[counter] = metrics[u].getComponent(rec, null);
				resultscatAPanel.add(
						(JComponent) metricComponents[counter++],
						createSpanningConstraints(y, x, metrics[u].getComponentWidth(), metrics[u].getComponentHeight()));
				x += metrics[u].getComponentHeight();
			}
		}
		// then single-width components, two per row
		y = 0;
		for (int u = 0; u < metrics.length; u++) {
			if (metrics[u].getComponentWidth() == 1) {
				metricComponents[counter] = metrics[u].getComponent(rec, null);
				resultscatAPanel.add((JComponent) metricComponents[counter++],
						createConstraints(y, x, metrics[u].getComponentHeight()));
				if (y == 1) {
					y = 0;
					x += metrics[u].getComponentHeight();
				} else {
					y++;
				}
			}
		}
		return x;
	}

	/**
	 * The cast requires rec to be a system record. Each component is then updated through the
	 * metric held by its MetricPanel.
	 */
	public void updateMetrics(ParserBasicRecordInterface rec) {
		getPackageResultsPanel().showRecord((ParserSystemRecordInterface) rec);
		//此处更新度量信息
		for (int u = 0; u < metricComponents.length; u++) {
			((MetricPanel) metricComponents[u]).getMetric().updateComponent(rec, metricComponents[u]);
		}
		repaint();
	}

	/**
	 * Spans gridheight rows with no vertical weight, so the metric cells do not take extra height.
	 */
	protected GridBagConstraints createConstraints(int x, int y, int gridheight) {
		GridBagConstraints constraints = LayoutUtil.createConstraints(x, y, 1, false);
		constraints.gridheight = gridheight;
		constraints.weighty = 0;
		return constraints;
	}

	/**
	 * Width is w, but height is fixed at one row whatever gridheight is passed.
	 */
	protected GridBagConstraints createSpanningConstraints(int x, int y,
			int w, int gridheight) {
		GridBagConstraints constraints = createConstraints(x, y, gridheight);
		constraints.gridwidth = w;
		constraints.gridheight = 1;
		return constraints;
	}

	/**
	 * Opens the tab alone in a window; closing the window exits the JVM.
	 */
	public static void main5(String[] args) {
		try {
			JFrame frame = new JFrame();
			SystemTab aSystemTab;
			aSystemTab = new SystemTab();
			frame.setContentPane(aSystemTab);
			frame.setSize(aSystemTab.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right,
					frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	
	/**
	 * A record set here is used by the next show or updateMetrics call, because getSystemRecord
	 * only creates one when the field is null.
	 */
	public void setSystemRecord(ParserSystemRecordInterface r) {
		systemRecord = r;
	}


	/**
	 * Only componentShown acts, and only for this tab, so the metrics are refreshed each time the
	 * tab becomes visible.
	 */
	class ComponentVisibilityListener implements ComponentListener {

		public void componentHidden(ComponentEvent arg0) {
		}

		public void componentMoved(ComponentEvent arg0) {
		}

		public void componentResized(ComponentEvent arg0) {
		}

		public void componentShown(ComponentEvent event) {
			if (event.getSource() == SystemTab.this) {
				updateMetrics(getSystemRecord());
			}
		}
	};

}
