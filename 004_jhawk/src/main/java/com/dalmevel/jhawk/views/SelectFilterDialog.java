/*
 * Shows a FilterPanel built from a given MetricFilter2 above three buttons, and reports the user's
 * choice to a FilterCallback. The constructor stores the callback and level before calling
 * initDialog, because createContentPane reads the level when it populates the panel. All three
 * buttons share one Handler. Use passes the panel's current filter to the callback, clear passes
 * null, and cancel calls nothing; each then closes the dialog with dispose.
 */
package com.dalmevel.jhawk.views;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import com.dalmevel.jhawk.analysis.GridBagHelper;
import com.dalmevel.jhawk.analysis.MetricFilter2;
import com.dalmevel.jhawk.interfaces.FilterCallback;

/**
 * Displays the metric filters and allows the user to select 
 * the filters to use on the metrics. 
 */
public class SelectFilterDialog extends javax.swing.JDialog
{
	private static final long serialVersionUID = 5111014277550932062L;
	
	FilterCallback callback;
	
    JButton useButton;
	
    JButton clearButton;
	
    JButton cancelButton;
	
    FilterPanel filterPanel;

    /**
     * Created during field initialisation, which runs before the constructor body, so it exists
     * when createContentPane attaches it to the buttons.
     */
    Handler handler = new Handler();
    
    int level;
    
    /**
     * <code>SelectFilterDialog</code> constructor from {@link FilterCallback}, the view
     * eventually responsible for applying the filters selected.
     *  
     * @param callback A {@link FilterCallback}.
     */
    public SelectFilterDialog(FilterCallback callback, int level, MetricFilter2 filter, boolean isMethodFilter)
    {
		this.callback = callback;
		this.level = level;
        initDialog(filter, isMethodFilter);
    }
    
    /**
     * Delegates to the panel, so the result reflects the user's edits; filterPanel is only set
     * once createContentPane has run.
     */
    public MetricFilter2 getFilter() {
    	return filterPanel.getMetricFilter();
    }

	private void initDialog(MetricFilter2 filter, boolean isMethodFilter) {
		// Any failure while building is printed and swallowed, so the constructor still returns,
		// possibly without a content pane.
		try
		{
			setName("SelectFilterDialog");
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setSize(670, 850);
			setTitle("Select Filter");
			setContentPane(createContentPane(filter, isMethodFilter));
		}
		catch (Throwable exception)
		{
			exception.printStackTrace();
		}
	}

    private javax.swing.JPanel createContentPane(MetricFilter2 filter, boolean isMethodFilter)
    {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        
        filterPanel = new FilterPanel(filter);
        filterPanel.populate(this.level, isMethodFilter);
        GridBagConstraints constraints = GridBagHelper.createConstraints(0, 0);
        // The filter panel is given a width of three grid cells, a height of ten and weight 1.0 in
        // both directions, so it grows as the 670x850 dialog is resized.
        constraints.gridheight = 10;
        constraints.gridwidth = 3;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        panel.add(filterPanel, constraints);
	
        useButton = new JButton();
        useButton.addActionListener(handler);
		useButton.setText("Use these filters");
        panel.add(useButton, GridBagHelper.createConstraints(0, 10, 1, false));
		
        clearButton = new JButton();
		clearButton.setText("Clear filters");
        clearButton.addActionListener(handler);
        panel.add(clearButton, GridBagHelper.createConstraints(1, 10, 1, false));
		
        cancelButton = new JButton();
		cancelButton.setText("Cancel");
        cancelButton.addActionListener(handler);
        panel.add(cancelButton, GridBagHelper.createConstraints(2, 10, 1, false));
        
        
        return panel;
    }
    
    private FilterCallback getCallback() {
        return callback;
    }
	
    /**
    * Class to handle all events fired by the user interface.
    * Passes the event to the appropriate handler.
    */
    class Handler implements java.awt.event.ActionListener
    {
	    
    	@Override
    	public void actionPerformed(java.awt.event.ActionEvent e)
    	{
            if (e.getSource() == useButton)
            {
            	getCallback().apply(getFilter());
                dispose();
            }
            if (e.getSource() == clearButton)
            {
            	// Clearing is reported as a null filter rather than an empty one, so apply must
            	// cope with null.
            	getCallback().apply(null);
                dispose();
            }
            // Cancel closes the dialog without calling the callback, so no filter is reported.
            if (e.getSource() == cancelButton)
            {
                dispose();
            }
    	}
    }
}
