package com.dalmevel.jhawk.interfaces;

/**
 * A table of metric rows that the report writers and result tables read and sort.
 */
public interface ReportContext
{
  public String[] getColumnHeaders();

  public Object[] getRow(int row);

  public void allocateCells();

  public void quickSortDouble(int column, int left, int right, boolean ascending);

  public void quickSortInt(int column, int left, int right, boolean ascending);

  public void quickSortNumericString(int column, int left, int right, boolean ascending);

  public void quickSortString(int column, int left, int right, boolean ascending);

  public void setRowCount(int rowCount);

  public void sortByColumn(int column, boolean ascending);
}
