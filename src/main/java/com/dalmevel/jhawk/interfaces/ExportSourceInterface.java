package com.dalmevel.jhawk.interfaces;

/**
 * A panel that takes the settings chosen in the filter dialog.
 */
public interface ExportSourceInterface
{
  public void setExportSettings(Object settings);
}
