/*
 * Hosts a single ClassResultsPanel in system view and loads every class of the system record into
 * it. Loading happens when the panel is shown, but only if the results panel reports that it needs
 * a refresh. The system record comes from setSystemRecord, which also forwards it to the results
 * panel, or is created by the parser factory the first time it is asked for.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

import java.awt.GridBagLayout;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;

public class ClassResultsForSystemPanel extends JPanel {

	private static final long serialVersionUID = -3525635004575472821L;

	private ClassResultsPanel classResultsPanel = null;

	private ParserSystemRecordInterface systemRecord = null;

	ComponentVisibilityListener listener = new ComponentVisibilityListener();
	
	/**
	 * This is read when the results panel is first built, so the constructor sets it before
	 * calling initComponents.
	 */
	boolean allClasses= true;

	public ClassResultsForSystemPanel() {
		this(true);
	}
	
	/**
	 * Constructor - the flag is passed on to the class results panel.
	 */
	public ClassResultsForSystemPanel(boolean showAllClasses) {
		super();
		this.allClasses = showAllClasses;
		initComponents();
	}

	public void refresh() {
		getClassResultsPanel().refreshResults();
	}
	
	public void loadClasses() {
		// Reloading is skipped while the results panel reports nothing to refresh. The cumulative
		// class count is truncated to an int before it is passed on.
		if(getClassResultsPanel().needsRefresh() == false)
			return;
		getClassResultsPanel().loadClasses(getSystemRecord().allClasses(), (int) getSystemRecord().getCumulativeClasses());
	}
	
	public ClassResultsPanel getClassResultsPanel() {
		if (classResultsPanel == null) {
				classResultsPanel = new ClassResultsPanel(false, this.allClasses);
				classResultsPanel.setName("ClassResultsPanel");
				classResultsPanel.setHeaderText("All classes in system");
				classResultsPanel.setSystemView(true);
		}
		return classResultsPanel;
	}
	
	public ParserSystemRecordInterface getSystemRecord() {
		if (this.systemRecord == null) {
			// This record is created lazily when none has been set, and it is not passed to the
			// results panel.
			systemRecord = MetricConfiguration.getParserFactory().createSystemRecord();
		}
		return systemRecord;
	}

	private void initComponents() {
		this.setName("ClassResultsForSystemPanel");
		this.setLayout(new GridBagLayout());
		this.setSize(741, 424);
		this.add(getClassResultsPanel(), LayoutUtil.createConstraints(1,1));
		this.addComponentListener(listener);
	}
	
	public void setSystemRecord(ParserSystemRecordInterface l1) {
		this.systemRecord = l1;
		getClassResultsPanel().setSystemRecord(l1);
	}
	
	class ComponentVisibilityListener implements ComponentListener {
		@Override
		public void componentHidden(java.awt.event.ComponentEvent e) {
		};

		@Override
		public void componentMoved(java.awt.event.ComponentEvent e) {
		};

		@Override
		public void componentResized(java.awt.event.ComponentEvent e) {
		};

		/**
		 * Only becoming visible triggers loading; hide, move and resize events are ignored.
		 */
		@Override
		public void componentShown(java.awt.event.ComponentEvent e) {
			if (e.getSource() == ClassResultsForSystemPanel.this)
				loadClasses();
		};
	};

}
