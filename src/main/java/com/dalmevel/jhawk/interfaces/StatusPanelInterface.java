/*
 * Controls a status display backed by a JLabel, with reset, clear, refresh, a level setter and a
 * five-part update taking untyped values.
 */
package com.dalmevel.jhawk.interfaces;

import javax.swing.JLabel;

public interface StatusPanelInterface
 { void reset();
   void clear();
   void updateDisplay (Object statusId, Object errorCode, Object levelId, Object resultId, Object messageId);
   void refresh();
   JLabel getLabel();
   void setLevel(int value);
 }
