/*
 * Supplies the shared row storage, quicksort routines and cell renderers for the analysis tables.
 * Subclasses provide the column names and fill rows after allocateRows has sized rows and rowKeys
 * from rowCount and the column count. Each subclass's sort override chooses sortStrings or
 * sortNumericStrings for a column. Every sort is an in-place recursive quicksort over left..right
 * that swaps whole rows together with their keys, so rowKeys[i] keeps describing rows[i].
 * buildRowValues turns a full array of values into a row that holds only the wanted columns.
 */
package com.dalmevel.jhawk.analysis;

import com.dalmevel.jhawk.config.JHawkConfig;
import com.dalmevel.jhawk.interfaces.ColourRendererInterface;
import com.dalmevel.jhawk.interfaces.Metric;
import com.dalmevel.jhawk.interfaces.TableModelInterface;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public abstract class SortableTableModel extends AbstractTableModel
                                         implements TableModelInterface {
    private static final long serialVersionUID = 1L;

    String[] columnNames = null;
    /**
     * Each inner array is one displayed row, and cells are read by column index.
     */
    public Object[][] rows;
    /**
     * Number of rows shown; the sorts run over 0 to rowCount - 1, so the count must not exceed
     * rows.length.
     */
    public int rowCount;
    Metric[] columnDetails   = null;     // Details of the columns
    /**
     * Parallel to rows; slots stay null where a subclass never writes a key, and swapRows still
     * moves them.
     */
    String [] rowKeys;      // The keys of the rows
    /**
     * Uses the default locale, so parseNumber reads grouping and decimal marks by local rules.
     */
    protected NumberFormat numberFormat = NumberFormat.getInstance();
    
    /**
     * columnDetails and rowKeys are left unchanged; getValueAt returns "" while rows is null.
     */
    public void clear() {
        rowCount = 0;
        columnNames = null;
        rows = null;
    }

    /**
     * Builds one renderer per metric: a plain renderer when both the lower and upper limits are 0,
     * otherwise a colouring renderer from the factory that is given the metric. A null array gives
     * an empty array, and a null entry leaves a null renderer at its position.
     */
    public DefaultTableCellRenderer[] createRenderers(Metric[] metricDetails) {
        DefaultTableCellRenderer[] renderers = new DefaultTableCellRenderer[0];
        int count;

        if (metricDetails != null) {
            renderers = new DefaultTableCellRenderer[metricDetails.length];

            for (count = 0; count < metricDetails.length; count++) {
                if (metricDetails[count] != null) {
                    if (metricDetails[count].getLowerLimit() == 0 &&
                        metricDetails[count].getUpperLimit() == 0)
                    {
                        renderers[count] = new DefaultTableCellRenderer();
                    }
                    else {
                        renderers[count] = JHawkConfig.getFactory().
                                           createColourTableRenderer();
                        ((ColourRendererInterface)renderers[count]).
                            setMetric(metricDetails[count]);
                    }
                    renderers[count].setToolTipText(metricDetails[count].getDescription());
                    // Alignment codes: 2 right, 0 left, 1 centre
                    if (metricDetails[count].getAlignment() == 2) {
                        renderers[count].setHorizontalAlignment(SwingConstants.RIGHT);
                    }
                    if (metricDetails[count].getAlignment() == 0) {
                        renderers[count].setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    if (metricDetails[count].getAlignment() == 1) {
                        renderers[count].setHorizontalAlignment(SwingConstants.CENTER);
                    }
                }
            }
        }

        return renderers;
    }

    @Override
    public int getColumnCount() {
        // Depends on the subclass's getColumnNames, so allocateRows sizes rows to whatever column
        // set the subclass reports at that moment.
        return getColumnNames().length;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return getColumnNames()[columnIndex];
    }

    @Override
    public abstract String[] getColumnNames();

    @Override
    public Object[] getRow(int rowIndex) {
        return rows[rowIndex];
    }

    @Override
    public int getRowCount() {
        return rowCount;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (rows == null)
            return "";
        return rows[rowIndex][columnIndex];
    }

    @Override
    public void allocateRows() {
        // rows is created as a String[][], so every row stored in it later must be a String[];
        // storing any other array type throws ArrayStoreException.
        rows = new String[rowCount][getColumnCount()];
        rowKeys = new String[rowCount];
    }

    /**
     * Takes the last row's cell as pivot. top moves right past smaller cells and bot moves left
     * past larger ones; out-of-place pairs swap, and the pivot is finally swapped into slot top,
     * which is returned. For cells [3, 1, 2], top stops at 3 and bot at 1, and they swap to give
     * [1, 3, 2]. Then top stops at 3 and bot at 1, the scans have crossed, and the pivot swap
     * gives [1, 2, 3], returning 1. Cells must be Double objects or the cast fails.
     */
    private int partitionDoubleAsc(int column, int left, int right) {
        Double partition = (Double) rows[right][column];
        int top         = left - 1;
        int bot         = right;
        while (true) {
            // The bound checks keep both scans inside left..right: top cannot pass the pivot slot,
            // and bot stops at left.
            while (partition.compareTo((Double) rows[++top][column]) > 0 &&
                   top != right) {
            }
            while (partition.compareTo((Double) rows[--bot][
                   column]) < 0 && bot != left) ;

            if (top >= bot)
                break;
            else
                swapRows(top, bot);
        }
        swapRows(top, right);
        return top;
    }

    /**
     * Mirrors the ascending partition with the comparisons reversed, so larger cells end up to the
     * left of the pivot.
     */
    private int partitionDoubleDesc(int column, int left, int right) {
        Double partition = (Double) rows[right][column];
        int top         = left - 1;
        int bot         = right;

        while (true) {
            while (partition.compareTo((Double) rows[++top][column]) < 0 &&
                   top != right) {
            }
            while (partition.compareTo((Double) rows[--bot][column]) > 0 &&
                   bot != left) ;

            if (top >= bot)
                break;
            else
                swapRows(top, bot);
        }
        swapRows(top, right);
        return top;
    }

    /**
     * Same scheme as partitionDoubleAsc, for Integer cells.
     */
    private int partitionIntAsc(int column, int left, int right) {
        Integer partition = (Integer) rows[right][column];
        int top      = left - 1;
        int bot      = right;

        while (true) {
            while (partition.compareTo((Integer) rows[++top][column]) > 0 &&
                   top != right) {
            }
            while (partition.compareTo((Integer) rows[--bot][
                   column]) < 0 && bot != left) ;

            if (top >= bot)
                break;
            else
                swapRows(top, bot);
        }

        swapRows(top, right);
        return top;
    }

    private int partitionIntDesc(int column, int left, int right) {
        Integer partition = (Integer) rows[right][column];
         int top   = left - 1;
         int bot   = right;

         while (true) {
             while (partition.compareTo((Integer) rows[++top][column]) <
                    0 && top != right) {
             }
             while (partition.compareTo((Integer) rows[--bot][
                    column]) > 0 && bot != left) ;

             if (top >= bot)
                 break;
             else
                 swapRows(top, bot);
         }

         swapRows(top, right);
         return top;
    }

    /**
     * Both the pivot and every scanned cell are parsed with parseNumber on each comparison, so
     * text that does not parse sorts as 0.0; "abc", for example, ranks with "0".
     */
    private int partitionNumericAsc(int column, int left, int right) {
        Double partition = new Double(parseNumber((String) rows[right][
                                   column]));
        int top         = left - 1;
        int bot         = right;
        while (true) {
            while (partition.compareTo(new Double(parseNumber((String) rows[++top][column]))) > 0 &&
                   top != right);

            while (partition.compareTo(new Double(parseNumber((String) rows[--bot][column]))) < 0 &&
                   bot != left);

            if (top >= bot)
                break;
            else
                swapRows(top, bot);
        }
        swapRows(top, right);
        return top;
    }

    private int partitionNumericDesc(int column, int left, int right) {
         Double partition = new Double(parseNumber((String) rows[right][
                                    column]));
         int top   = left - 1;
         int bot   = right;
         while (true) {
             while (partition.compareTo(new Double(parseNumber((String) rows[++top][column]))) < 0 &&
                    top != right);
             while (partition.compareTo(new Double(parseNumber((String) rows[--bot][column]))) > 0 &&
                    bot != left) ;

             if (top >= bot)
                 break;
             else
                 swapRows(top, bot);
         }
         swapRows(top, right);
         return top;
     }

    /**
     * String.compareTo orders by character values, so uppercase letters come before lowercase ones
     * and "10" comes before "9".
     */
    private int partitionStringAsc(int column, int left, int right) {
        String partition = (String) rows[right][column];
        int top   = left - 1;
        int bot   = right;
        while (true) {
            while (partition.compareTo((String) rows[++top][column]) > 0 &&
                   top != right) {
            }
            while (partition.compareTo((String) rows[--bot][
                   column]) < 0 && bot != left) ;

            if (top >= bot)
                break;
            else
                swapRows(top, bot);
        }

        swapRows(top, right);
        return top;
    }

    private int partitionStringDesc(int column, int left, int right) {
        String partition = (String) rows[right][column];
        int top   = left - 1;
        int bot   = right;

        while (true) {
            while (partition.compareTo((String) rows[++top][column]) <
                   0 && top != right) {
            }
            while (partition.compareTo((String) rows[--bot][
                   column]) > 0 && bot != left) ;

            if (top >= bot)
                break;
            else
                swapRows(top, bot);
        }
        swapRows(top, right);
        return top;
    }

    /**
     * Recurses on both sides of the returned pivot slot; a range with fewer than two rows is
     * already in order.
     */
    @Override
    public void sortDoubles(int column, int left, int right, boolean ascending) {
        int partition = 0;
           if (right > left) {
               if (ascending)
                   partition = partitionDoubleAsc(column, left, right);
               else
                   partition = partitionDoubleDesc(column, left, right);
               sortDoubles(column, left, partition - 1, ascending);
               sortDoubles(column, partition + 1, right, ascending);
           }
       }

    /**
     * Same recursion as sortDoubles; cells in the column must be Integer objects.
     */
    @Override
    public void sortIntegers(int column, int left, int right, boolean ascending) {
        int partition = 0;
           if (right > left) {
               if (ascending)
                   partition = partitionIntAsc(column, left, right);
               else
                   partition = partitionIntDesc(column, left, right);
               sortIntegers(column, left, partition - 1, ascending);
               sortIntegers(column, partition + 1, right, ascending);
           }
       }

    /**
     * Suited to metric columns, whose cells are number text; parseNumber decides how text that is
     * not a number ranks.
     */
    @Override
    public void sortNumericStrings(int column, int left, int right, boolean ascending) {
        int partition = 0;
          if (right > left) {
              if (ascending)
                  partition = partitionNumericAsc(column, left, right);
              else
                  partition = partitionNumericDesc(column, left, right);
              sortNumericStrings(column, left, partition - 1, ascending);
              sortNumericStrings(column, partition + 1, right, ascending);
          }
      }

    @Override
    public void sortStrings(int column, int left, int right, boolean ascending) {
        int partition = 0;
           if (right > left) {
               if (ascending)
                   partition = partitionStringAsc(column, left, right);
               else
                   partition = partitionStringDesc(column, left, right);
               sortStrings(column, left, partition - 1, ascending);
               sortStrings(column, partition + 1, right, ascending);
           }
       }

    @Override
    public void setRowCount(int count) {
        this.rowCount = count;
    }

    @Override
    public abstract void sort(int column, boolean sortOrder);

    /**
     * Swaps the row arrays rather than their contents, and moves the keys with them.
     */
    private void swapRows(int indexA, int indexB) {
        Object[] tmp = rows[indexA];
        rows[indexA] = rows[indexB];
        rows[indexB] = tmp;

        String tmpKey = rowKeys[indexA];
        rowKeys[indexA] = rowKeys[indexB];
        rowKeys[indexB] = tmpKey;
    }

    public Metric[] getColumnDetails() {
        return columnDetails;
    }

    public void setColumnDetails(Metric[] columnDetails) {
        this.columnDetails = columnDetails;
    }

    /**
     * Null input or text with no leading number gives 0.0. A number followed by other text, such
     * as "12 ms", gives 12, because NumberFormat.parse stops at the first character it cannot use.
     */
    public double parseNumber(String numStr) {
        double result;
        try {
            result = numberFormat.parse(numStr).doubleValue();
        } catch (ParseException e) {
           result = 0.0;
        } catch (NullPointerException e1) {
            result = 0.0;
        }
        return result;
    }

    /**
     * With selectiveBuild, hidden columns are left out: offset counts them, and each visible
     * column is copied from values at its visible index into the same index of the row. For five
     * columns with two hidden, the row has three cells, or four when typeColumn is set, with type
     * in the last cell. Without selectiveBuild, every column is copied at its own index.
     */
    public static Object[] buildRowValues(String [] values, Metric [] columnDetails,
                                          boolean selectiveBuild,
                                          boolean typeColumn, Object type) {

        Object [] row;
        int offset = 0;

        if (selectiveBuild)
            for (int count = 0; count < columnDetails.length; count++)
                if (!columnDetails[count].isVisible()) offset++;
        Object typeHolder = null;
        if (typeColumn) {
            // With a type column the row is an Object[], so type need not be a String; otherwise
            // the row is a String[], which can be stored in rows.
            row = new Object[columnDetails.length + 1 - offset];
            row[(columnDetails.length - offset)] = type;

        } else
            row = new String[columnDetails.length - offset];

        if (selectiveBuild)
            for (int count = 0; count < columnDetails.length; count++) {
                if (columnDetails[count] == null || !columnDetails[count].isVisible())
                    continue;
                row[columnDetails[count].getVisibleIndex()] = values[columnDetails[count].getVisibleIndex()];
            }
        else {
            for (int count = 0; count < columnDetails.length; count++)
                row[columnDetails[count].getIndex()] = values[columnDetails[count].getIndex()];
        }
        return row;
    }
}
