/*
 * Builds the start screen: a title in row 0 and four rows below it, each pairing a round icon
 * button with either a plain label or a file-name field, all stacked in column 0 of a grid-bag
 * layout. A single ActionHandler serves all four buttons and tells them apart by comparing the
 * event source with the stored button fields. The new and preferences buttons ask the JHawk window
 * to switch panes. The load button passes the typed path to the window's XML loader. The
 * load-preferences button reads a properties file on a background thread, then refreshes the four
 * preference tables if the preferences panel exists.
 */
package com.dalmevel.jhawk.filebased;

import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.metriceditor.PreferencesPanel;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.views.TitleLabel;
import com.dalmevel.jhawk.views.CircleButton;
import com.dalmevel.jhawk.views.ImageLoader;
import com.dalmevel.jhawk.views.FileNamePanel;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * StartPanel
 * 
 * Description: StartPanel This Panel represents the initial pane shown to the user,
 * it contains a set of options for standard functions: analyse a new set of
 * files, load previously analysed data, load saved preferences, modify
 * preferences - open the preferences pane
 */

public class StartPanel extends JPanel
{

  private static final long serialVersionUID = 1L;

  /**
   * Main window that receives pane switches, status text and load requests; the inner handler
   * reaches it through this field.
   */
  JHawk hawk;
  CircleButton newButton;
  CircleButton loadButton;
  CircleButton loadPreferencesButton;
  CircleButton preferencesButton;
  FileNamePanel loadFileField;
  FileNamePanel preferencesFileField;

  /**
   * One listener instance is registered on every button, so its checks depend on these button
   * fields being assigned first.
   */
  ActionHandler listener;

  public StartPanel(JHawk hawk)
  {
    this.hawk = hawk;
    setLayout(new GridBagLayout());

    listener = new ActionHandler();
    // Row 0 holds the title; weightx 1 and HORIZONTAL fill override the NONE fill from
    // createConstraints so the title stretches across the panel.
    GridBagConstraints gbc = createConstraints(0);
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    gbc.weighty = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;

    // title
    TitleLabel title = new TitleLabel();
    title.setPreferredSize(new Dimension(400,60));
    title.setMinimumSize(new Dimension(400,60));
    title.setTitleFont(new Font("SansSerif", Font.BOLD, 22));
    title.setTitle("Welcome to JHawk 6 - Select tab or use quick start buttons below");
    title.setTitleLocation(new Point(75, 41));
    title.setImage(ImageLoader.loadIcon("AquaHawkRound50.gif"));
    title.setImageLocation(new Point(5, 5));
    add(title, gbc);

    // The fields are created before the rows are built because createButtonPanel sets their label
    // text and places them in a row.
    loadFileField = new FileNamePanel(0);
    preferencesFileField = new FileNamePanel(0);
    // Rows 1 to 4 follow the title in this order; a null file field makes the row show a plain
    // label instead.
    newButton = createButtonPanel(1, "hawkNew75.gif", "Analyse a set of Java files to create a new set of Java Metric data", null);
    newButton.addActionListener(listener);

    loadButton = createButtonPanel(2, "hawkLoad75.gif", "Use previously saved JHawk Metric data  ", loadFileField);
    loadButton.addActionListener(listener);

    loadPreferencesButton = 
    	createButtonPanel(3, "loadPreferences75.gif", "Use a previously saved set of preferences", preferencesFileField);
    loadPreferencesButton.addActionListener(listener);

    preferencesButton = 
      createButtonPanel(4, "preferences75.gif", "Change current JHawk preferences",null);
    preferencesButton.addActionListener(listener);
  }

  /**
   * Puts the button in cell (0,0) of a sub-panel and the text in cell (1,0), adds that sub-panel
   * at row i, and returns the button so the caller can attach the listener.
   */
  private CircleButton createButtonPanel(int i, String localName, String string, FileNamePanel fileField)
  {
    JPanel fileSelectionPanel = new JPanel();
    fileSelectionPanel.setLayout(new GridBagLayout());

    CircleButton localButton = new CircleButton();
    localButton.setSize(new Dimension(75, 75));
    localButton.setIcon(ImageLoader.loadIcon(localName));
    fileSelectionPanel.add(localButton, LayoutUtil.getCellConstraints(0, 0, 1, false));
    // With a file field the description becomes the field's label, styled like the plain label in
    // the other branch.
    if (fileField != null)
    {
      fileField.getNameLabel().setFont(new Font("SansSerif", Font.BOLD, 16));
      fileField.setLabelText(string);
      fileSelectionPanel.add(fileField, LayoutUtil.getCellConstraints(1, 0, 1, false));
    }
    else
    {
      JLabel label = new JLabel();
      label.setFont(new Font("SansSerif", Font.BOLD, 16));
      label.setText(string);
      fileSelectionPanel.add(label, LayoutUtil.getCellConstraints(1, 0, 1, false));
    }

    add(fileSelectionPanel, createConstraints(i));
    return localButton;
  }

  /**
   * Column 0 at the given row with no fill and a 2-pixel inset on every side.
   */
  private GridBagConstraints createConstraints(int row)
  {
    GridBagConstraints gbc = LayoutUtil.getConstraints(0, row);
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets = new Insets(2, 2, 2, 2);
    return gbc;
  }

  /**
   * Listener for handling the dialogue. Takes the appropriate action for each
   * button on the dialogue.
   */
  class ActionHandler implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent event)
    {
      // These are separate ifs, but each button is a distinct object, so one event matches at most
      // one branch.
      if (event.getSource() == preferencesButton) 
      {
        hawk.switchToPreferencesPane();
      }
        
      if (event.getSource() == newButton) 
      {
        hawk.switchToSelectPane();
      }
        
      if (event.getSource() == loadPreferencesButton) 
      {
        final String loadPath = preferencesFileField.getFileName();
        // A null or empty path does nothing and shows no message.
        if ((loadPath != null) && (loadPath.length() > 0)) 
        {
        	// The outer instance is captured so the thread can change this panel's cursor.
        	final StartPanel startPanel = StartPanel.this;
	        // load in a separate thread so the wait cursor is shown
	        Thread loadThread = new Thread()
	  	    {
	  	      @Override
	  	      public void run()
	  	      {
	  	      	// The wait cursor is set here and reset after the refresh, so the whole load runs
	  	      	// under it off the event thread.
	  	      	startPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	  		    try 
	  		    {
	  			  // If loading the file throws, setProperties is not called and the current
	  			  // configuration stays.
	  			  MetricConfiguration.setProperties(MetricConfiguration.loadPropertiesFile(loadPath));
	  			} 
	  	        catch (JHawkException b) 
		  	    {
	  	          // On failure the exception is shown and the current preferences stay. The
	  	          // panels are still refreshed and the cursor is still reset.
	  	          b.printStackTrace();
	  	          com.dalmevel.jhawk.ui.ErrorDialog.showError(b.getMessage(), "Error loading preferences");
	  		    }
	  			// This runs after both success and failure, so the tables show whatever
	  			// configuration is current.
	  			PreferencesPanel pp = hawk.getPreferencesPanel();
	  	        // If no preferences panel exists yet, only the configuration changes.
	  	        if (pp != null)
	  	        {
	  	          // Each preference table is refreshed from its own column details: system,
	  	          // package, class and method.
	  	          pp.getSystemPanel().refreshTable(MetricConfiguration.getSystemColumnDetails());
	  	          pp.getPackagePanel().refreshTable(MetricConfiguration.getPackageColumnDetails());
	  	          pp.getClassPanel().refreshTable(MetricConfiguration.getClassColumnDetails());
	  	          pp.getMethodPanel().refreshTable(MetricConfiguration.getMethodColumnDetails());
	  	        }
	  	      	startPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	  	      }
	  	    };
	  		// Only starts the thread; actionPerformed returns at once.
	  		loadThread.start();
        }
      } 
      
      if (event.getSource() == loadButton) 
      {
        String loadPath = loadFileField.getFileName();
        if ((loadPath != null) && (loadPath.length() > 0)) 
        {
          hawk.getStatusMsg1().setText("Loading from XML File " + loadPath);
          hawk.loadFromXMLFile(loadPath, hawk.getStatusMsg2(), null);
        }
      }
    }
  }
}
