/*
 * Shows every class of a parsed system through one embedded ClassResultsPanel and loads the class
 * list lazily, when this panel becomes visible. The componentShown listener calls
 * loadSystemRecord, which loads only when the inner panel reports that it needs a refresh, so
 * showing the panel again does not repeat a load by itself. The system record comes from
 * setSystemRecord, which also hands it to the inner panel, or is created from the parser factory
 * on first use.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

public class SystemClassResultsPanel extends javax.swing.JPanel {

	private static final long serialVersionUID = -3525635004575472821L;
	private ClassResultsPanel classResultsPanel = null;
	private ParserSystemRecordInterface systemRecord = null;
	SystemClassResultsListener listener = new SystemClassResultsListener();
	boolean compactMode = true;

	class SystemClassResultsListener implements java.awt.event.ComponentListener {

		public void componentHidden(java.awt.event.ComponentEvent e) {
		}

		public void componentMoved(java.awt.event.ComponentEvent e) {
		}

		public void componentResized(java.awt.event.ComponentEvent e) {
		}

		public void componentShown(java.awt.event.ComponentEvent e) {
			if (e.getSource() == SystemClassResultsPanel.this) {
				SystemClassResultsPanel.this.loadSystemRecord();
			}
		}
	}

	public SystemClassResultsPanel() {
		this(true);
	}

	public SystemClassResultsPanel(boolean isCompactMode) {
		super();
		// compactMode has to be set before buildLayout, because creating the inner panel reads it.
		compactMode = isCompactMode;
		buildLayout();
	}

	public void clearResults() {
		getClassResultsPanel().clearResults();
	}

	public void loadSystemRecord() {
		if (getClassResultsPanel().needsRefresh()) {
			// The cumulative class count is cast to int before it is passed on, dropping any
			// fractional part.
			getClassResultsPanel().loadClasses(getSystemRecord().allClasses(), (int) getSystemRecord().getCumulativeClasses());
		}
	}

	public ClassResultsPanel getClassResultsPanel() {
		if (classResultsPanel == null) {
			classResultsPanel = new ClassResultsPanel(false, compactMode);
			classResultsPanel.setName("ClassResultsPanel");
			classResultsPanel.setHeaderText("All classes in system");
			classResultsPanel.setSystemView(true);
		}
		return classResultsPanel;
	}

	public ParserSystemRecordInterface getSystemRecord() {
		if (systemRecord == null) {
			// A record created here is not passed to the inner panel, unlike one given to
			// setSystemRecord.
			systemRecord = MetricConfiguration.getParserFactory().createSystemRecord();
		}
		return systemRecord;
	}

	private void buildLayout() {
		this.setName("ClassResultsForSystemPanel");
		this.setLayout(new java.awt.GridBagLayout());
		this.setSize(741, 424);
		add(getClassResultsPanel(), LayoutHelper.createFillConstraints(1, 1));
		addComponentListener(listener);
	}

	public void setSystemRecord(ParserSystemRecordInterface newSystemRecord) {
		this.systemRecord = newSystemRecord;
		getClassResultsPanel().setSystemRecord(newSystemRecord);
	}
}
