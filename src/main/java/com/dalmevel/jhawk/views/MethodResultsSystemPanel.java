/*
 * Shows every method of a system in one MethodResultsPanel and loads the list lazily: the first
 * time this panel is shown, refreshMethods fills the list if it is still empty. The system record
 * is either set from outside, which also passes it to the results panel, or created on demand by
 * the configured parser factory. Failures in setup, loading or record creation are shown in an
 * error dialog instead of being thrown.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.ui.ErrorDialog;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;

public class MethodResultsSystemPanel extends JPanel
{
	private static final long serialVersionUID = -2210667577244904421L;
	ResizeListener componentListener = new ResizeListener();
	private MethodResultsPanel methodResultsPanel = null;
	private ParserSystemRecordInterface systemRecord = null;
	boolean resultsEnabled = true;

    class ResizeListener implements java.awt.event.ComponentListener {
        public void componentHidden(java.awt.event.ComponentEvent e) {
        }
        public void componentMoved(java.awt.event.ComponentEvent e) {
        }
        public void componentResized(java.awt.event.ComponentEvent e) {
        }
        public void componentShown(java.awt.event.ComponentEvent event) {
            // Events from other components are ignored; only showing this panel triggers loading.
            if (event.getSource() == MethodResultsSystemPanel.this)
                    onComponentShown(event);
            }
    };
	
	public MethodResultsSystemPanel() 
	{	
		this(true);
	}
	
	public MethodResultsSystemPanel(boolean resultsEnabled) 
	{	
		super();
		this.resultsEnabled = resultsEnabled;
		initialize();
	}
	
	public void refreshResults()
	{
		getMethodResultsPanel().refresh();
	}

/**
 * Catches every Throwable so a failed load ends in a dialog rather than escaping the listener.
 */
private void onComponentShown(java.awt.event.ComponentEvent event) 
{
	try
	{
		refreshMethods();
	} catch (Throwable e) 
	{
		reportError(e);
	}
}

	public void refreshMethods()
	{
		// Loads only while the panel is empty, so later shows keep the existing list;
		// refreshResults redraws it instead.
		if (getMethodResultsPanel().hasNoResults())
		{
			getMethodResultsPanel().loadMethods(getSystemRecord().getAllMethods());
		}
	}
	
/**
 * Return the MethodResultsPanel property value.
 */
public MethodResultsPanel getMethodResultsPanel() {
		if (methodResultsPanel == null) {
			// If construction fails, the error is shown, the field stays null and callers get
			// null; the next call tries again.
			try {
				methodResultsPanel = new MethodResultsPanel(false,resultsEnabled);
				methodResultsPanel.setName("MethodResultsPanel");
				methodResultsPanel.setHeaderText("All Methods In System");
				methodResultsPanel.setSystemView(true);
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return methodResultsPanel;
}

/**
 * Return the systemRecord property value.
 * @return ParserSystemRecordInterface
 */
public ParserSystemRecordInterface getSystemRecord() {
		// A record created here is not handed to the results panel; only setSystemRecord does
		// that.
		if (systemRecord == null) {
			try {
				systemRecord = MetricConfiguration.getParserFactory().createSystemRecord();
			} catch (Throwable e) {
				reportError(e);
			}
		}
		return systemRecord;
}

private void reportError(Throwable t)  
{
	ErrorDialog.showException(t,"Error in Method Results for system Panel",true);
}

private void addResizeListener() throws Exception 
{
	addComponentListener(componentListener);
}

private void initialize() 
{
	try 
	{
		setName("MethodResultsForSystemPanel");
		setLayout(new GridBagLayout());
		setSize(803,340);
		add(getMethodResultsPanel(), LayoutUtil.getConstraints(1,1));		
		// The listener is added after the results panel is in place, so a show event always finds
		// it.
		addResizeListener();
	} catch (Throwable t) 
	{
		reportError(t);
	}
}

	public void setSystemRecord(ParserSystemRecordInterface record)
	{
		this.systemRecord = record;
		getMethodResultsPanel().setSystemRecord(record);
	}
	
}
