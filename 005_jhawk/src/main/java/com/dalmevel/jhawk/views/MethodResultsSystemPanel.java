/*
 * Shows every method of one system record in a single embedded MethodResultsPanel, loading the
 * rows lazily the first time this panel becomes visible. A ComponentListener registered during
 * construction calls refreshIfReady on each show, and that fills the results only when they are
 * empty. So after refreshResults clears them, the next show reloads from the current system
 * record. The results panel and the system record are both created on first request, and
 * exceptions on these paths are reported through ErrorDialog rather than thrown.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.JHawk;
import com.dalmevel.jhawk.filter.ComponentFactory;
import com.dalmevel.jhawk.parser.ast.SystemRecord;
import com.dalmevel.jhawk.ui.ErrorDialog;

import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;

public class MethodResultsSystemPanel extends JPanel {

	private static final long serialVersionUID = -2210667577244904421L;

	SystemPanelShownListener listener = new SystemPanelShownListener();
	
	private MethodResultsPanel methodResultsPanel = null;
	private SystemRecord systemRecord = null;
	boolean withSystemDetail = true;
	
	class SystemPanelShownListener implements ComponentListener {
		public void componentHidden(ComponentEvent e) {}
		public void componentMoved(ComponentEvent e) {}
		public void componentResized(ComponentEvent e) {}
		public void componentShown(ComponentEvent e) {
			// The listener is added only to this panel, but the source check keeps onShown from
			// running for events from any other component.
			if(e.getSource() == MethodResultsSystemPanel.this)
				onShown(e);
		}
	}
	public MethodResultsSystemPanel() {
		this(true);
	}
	public MethodResultsSystemPanel(boolean withSystemDetail) {
		this.withSystemDetail = withSystemDetail;
		initPanel();
	}
	/**
	 * Only clears; the rows come back the next time the panel is shown, through refreshIfReady.
	 */
	public void refreshResults() {
		getMethodResultsPanel().clearResults();
	}
	private void onShown(ComponentEvent evt) {
		try {
			refreshIfReady();
		}
		catch(Throwable e) {
			reportError(e);
		}
	}
	public void refreshIfReady() {
		if(getMethodResultsPanel().isEmptyResults())
			getMethodResultsPanel().showMethods(getSystemRecord().getMethodRecords());
	}
	public MethodResultsPanel getMethodResultsPanel() {
		if (methodResultsPanel == null) {
			try {
				methodResultsPanel = new MethodResultsPanel(false, withSystemDetail);
				methodResultsPanel.setName("MethodResultsPanel");
				methodResultsPanel.setHeaderText("All Methods In System");
				methodResultsPanel.setShowClassLabel(true);
			} catch(Throwable e) {
				reportError(e);
			}
		}
		return methodResultsPanel;
	}
	/**
	 * If no record was set, one is created through the application's record factory; a failure is
	 * reported, null is returned, and the next call tries again.
	 */
	public SystemRecord getSystemRecord() {
		if(systemRecord == null) {
			try {
				systemRecord = JHawk.AppContext.getRecordFactory().createSystemRecord();
			} catch(Throwable e) {
				reportError(e);
			}
		}
		return systemRecord;
	}
	private void reportError(Throwable e) {
		ErrorDialog.showException(e, "Error in Method Results for system Panel", true);		
	}
	private void addListeners() throws Exception {
		addComponentListener(listener);
	}
	/**
	 * This method initializes this
	 * 
	 */
	private void initPanel() {
		try {
			this.setName("MethodResultsForSystemPanel");
			this.setLayout(new GridBagLayout());
			this.setSize(803, 340);
			this.add(getMethodResultsPanel(), ComponentFactory.createConstraints(1, 1));
			addListeners();
		} catch(Throwable e) {
			reportError(e);
		}		
	}
	public void setSystemRecord(SystemRecord systemRecord) {
		this.systemRecord = systemRecord;
		// The record is kept for refreshIfReady and also handed to the results panel.
		getMethodResultsPanel().setSystemRecord(systemRecord);
	}

}
