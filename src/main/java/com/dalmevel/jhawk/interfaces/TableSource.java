/*
 * Table data source that gives column names, header names, row values and single cells by index,
 * and supports row deletion, clearing all data and selection changes. The four range methods share
 * one signature: a start and end index, an int control flag and a boolean next flag.
 */
package com.dalmevel.jhawk.interfaces;

public interface TableSource
 { int getColumnCount();
   String getColumnName (int columnIndex);
   String[] getHeaderNames();
   Object[] getRowValues (int rowIndex);
   int getRowCount();
   Object getValueAt (int rowIndex, int columnIndex);
   void clearData();
   void deleteRow (int rowIndex);
   void deselectRange (int startIndex, int endIndex, int controlFlag, boolean nextFlag);
   void selectRange (int startIndex, int endIndex, int controlFlag, boolean nextFlag);
   void extendRange (int startIndex, int endIndex, int controlFlag, boolean nextFlag);
   void toggleRange (int startIndex, int endIndex, int controlFlag, boolean nextFlag);
   void setRowSelected (int rowIndex, boolean values)
; }
