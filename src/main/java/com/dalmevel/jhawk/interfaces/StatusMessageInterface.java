/*
 * Shows a string in either of two status message slots.
 */
package com.dalmevel.jhawk.interfaces;

public interface StatusMessageInterface
{
  public void showStatusMessage1(String s);

  public void showStatusMessage2(String s);
}
