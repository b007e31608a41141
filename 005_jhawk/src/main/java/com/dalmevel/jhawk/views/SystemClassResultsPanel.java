package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.app.AppContext;
import com.dalmevel.jhawk.filter.ComponentFactory;
import com.dalmevel.jhawk.parser.ast.SystemRecord;

/**
 * Shows all classes in the system through one ClassResultsPanel. Loading waits until this panel is
 * first shown.
 */
public class SystemClassResultsPanel extends javax.swing.JPanel {

	private static final long serialVersionUID = -3525635004575472821L;
	private ClassResultsPanel classResultsPanel = null;
	private SystemRecord systemRecord = null;
	SystemClassResultsListener listener = new SystemClassResultsListener();
	boolean compactMode = true;

	class SystemClassResultsListener implements java.awt.event.ComponentListener {

		public void componentHidden(java.awt.event.ComponentEvent e) {
		}

		public void componentMoved(java.awt.event.ComponentEvent e) {
		}

		public void componentResized(java.awt.event.ComponentEvent e) {
		}

		/**
		 * Fires when this panel becomes visible, so records are fetched only once they are needed
		 * on screen.
		 */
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
		compactMode = isCompactMode;
		buildLayout();
	}

	public void clearResults() {
		getClassResultsPanel().refresh();
	}

	public void loadSystemRecord() {
		// Loads only while the inner panel is empty, so showing the panel again does not reload.
		if (getClassResultsPanel().isEmpty2()) {
			getClassResultsPanel().loadClasses(getSystemRecord().getClassRecords(), (int) getSystemRecord().getClassCount());
		}
	}

	public ClassResultsPanel getClassResultsPanel() {
		if (classResultsPanel == null) {
			classResultsPanel = new ClassResultsPanel(false, compactMode);
			classResultsPanel.setName("ClassResultsPanel");
			classResultsPanel.filterClasses("All classes in system");
			classResultsPanel.setSystemMode(true);
		}
		return classResultsPanel;
	}

	public SystemRecord getSystemRecord() {
		if (systemRecord == null) {
			// Without an assigned record, a new one is created from the record factory on first
			// use.
			systemRecord = AppContext.getRecordFactory().createSystemRecord();
		}
		return systemRecord;
	}

	private void buildLayout() {
		this.setName("ClassResultsForSystemPanel");
		this.setLayout(new java.awt.GridBagLayout());
		this.setSize(741, 424);
		add(getClassResultsPanel(), ComponentFactory.createConstraints(1, 1));
		addComponentListener(listener);
	}

	/**
	 * Hands the record to the inner panel but does not reload it. Loading still happens on show.
	 */
	public void setSystemRecord(SystemRecord newSystemRecord) {
		this.systemRecord = newSystemRecord;
		getClassResultsPanel().setSystemRecord(newSystemRecord);
	}
}
