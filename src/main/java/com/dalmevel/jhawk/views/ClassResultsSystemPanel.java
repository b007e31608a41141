/*
 * Wraps one class results panel that lists every class of a system record, and loads that list
 * only when this panel is shown. A component listener calls refreshClasses on show, which reloads
 * only if the inner panel reports that it needs a refresh. The system record comes either from
 * setSystemRecord, which also passes it to the inner panel, or is created on first use by the
 * configured parser factory.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;

/**
 * Panel for viewing all classes in a system.
 */
public class ClassResultsSystemPanel extends JPanel {
	private static final long serialVersionUID = -3525635004575472821L;
	private ClassResultsPanel ivjClassResultsPanel = null;
	private ParserSystemRecordInterface systemRecord = null;
	VisibilityListener listener = new VisibilityListener();
	boolean withDetails = true;

	public ClassResultsSystemPanel() {
		this(true);

	}

	public ClassResultsSystemPanel(boolean details) {
		// Set before initGui because the inner panel is built there and takes this flag.
		withDetails = details;
		initGui();
	}

	public void reset() {
		getClassResultsPanel().clearResults();
	}

	public void refreshClasses() {
		if (getClassResultsPanel().needsRefresh()) {
			// The cumulative class count is narrowed to int for the inner panel.
			getClassResultsPanel().loadClasses(getSystemRecord().allClasses(),
					(int) getSystemRecord().getCumulativeClasses());
		}
	}
	/**
	 * Return the ClassResultsPanel property value.
	 * @return ClassResultsPanel
	 */
	public ClassResultsPanel getClassResultsPanel() {
		if (ivjClassResultsPanel == null) {
			ivjClassResultsPanel = new ClassResultsPanel(false, withDetails);
			ivjClassResultsPanel.setName("ClassResultsPanel");
			ivjClassResultsPanel.setHeaderText("All classes in system");
			ivjClassResultsPanel.setSystemView(true);
		}
		return ivjClassResultsPanel;
	}

	public ParserSystemRecordInterface getSystemRecord() {
		// Without a prior setSystemRecord, a new record is made from the parser factory so
		// refreshClasses has a record to read.
		if (systemRecord == null)
			systemRecord = MetricConfiguration.getParserFactory()
					.createSystemRecord();
		return systemRecord;
	}

	private void initGui() {
		setName("ClassResultsForSystemPanel");
		setLayout(new GridBagLayout());
		setSize(741, 424);
		add(getClassResultsPanel(), LayoutUtil.createConstraints(1, 1));
		addComponentListener(listener);

	}

	public void setSystemRecord(ParserSystemRecordInterface newSystemRecord) {
		systemRecord = newSystemRecord;
		getClassResultsPanel().setSystemRecord(newSystemRecord);

	}
	class VisibilityListener implements ComponentListener {
		@Override
		public void componentHidden(ComponentEvent arg1) {
		}
		@Override
		public void componentMoved(ComponentEvent arg1) {
		}
		@Override
		public void componentResized(ComponentEvent arg1) {
		}
		@Override
		public void componentShown(ComponentEvent arg1) {
			// Only this panel's own show event starts a load; events from other components are
			// ignored.
			if (arg1.getSource() == ClassResultsSystemPanel.this)
				refreshClasses();
		}
	}
}
