package com.dalmevel.jhawk.interfaces;

import javax.swing.JLabel;

/**
 * This is the interface implemented by the main window for JHawk.
 * 
 */
public interface MainWindowInterface
{
  public void updateClassesPanel();

  public void updateMethodsPanel();

  public void updateFilters(Object source, Object methodSource, Object classSource, Object coreSource, Object infoSource);

  public void switchToPreferencesPane();

  /**
   * Gives callers direct access to the first status label so they can set its text.
   */
  public JLabel getStatusMsg1();
    
  /**
   * rowNum is passed through to the implementation unchanged.
   */
  public void updateTables(int rowNum);
}
