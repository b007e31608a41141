/*
 * Table model for class metrics that keeps each row's class record reachable by its unique name.
 * loadRecords fills rows from the first max records, builds the name-to-record map and then sorts
 * on column 0; getRecord maps a row index back to its record through rowLabels and that map.
 * Column headers and the details used for sorting come from the active class configuration unless
 * loadRecords is called with filtering off.
 */
package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.DefaultTableCellRenderer;

/**
* This class provides the concrete table model for the class table
*/

public class ClassTableModel extends MetricTableModel
{
  private static final long serialVersionUID = -8512878297039566176L;
  Hashtable<String, ParserClassRecordInterface> recordsByName = new Hashtable<>();
  /**
   * Details consulted by sortByColumn to choose string or numeric sorting; replaced by the
   * caller's details only when loadRecords runs unfiltered.
   */
  MetricColumnDetailInterface columnDetails3[] = MetricConfiguration.getActiveClassColumnDetails();
  int nameColumnIndex = 0;
  public ClassTableModel()
  {
    super();
    columnNames = MetricConfiguration.getActiveClassColumnHeaders();
  }

  /**
   * Does nothing when details is null or empty. records must hold at least max elements, because
   * elementAt is called for every index below max. Each call replaces the map, so records from an
   * earlier load can no longer be looked up.
   */
  public void loadRecords(Vector<ParserClassRecordInterface> records,int max, MetricColumnDetailInterface[] details,boolean filter)
  {
    if(details != null && details.length>0)
      {
        this.columnDetails = details;
        if(filter)
          {
            columnNames = MetricConfiguration.getActiveClassColumnHeaders();
          }
        else
          {
            columnDetails3 = details;
            columnNames = MetricConfiguration.getClassColumnHeaders();
          }
        // getRecord returns null while this index is negative.
        nameColumnIndex = getMetricFactory().findColumnIndex(columnDetails,"NAME");
        if(columnNames.length>0)
          {
            rowCount = max;
            initRows();
            recordsByName = new Hashtable<>(rowCount);
            for(int i=0; i<rowCount; i++)
              {
                addRecordRow(records.elementAt(i), i ,details,filter);
              }
            sortByColumn(0,true);
          }
      }
  }

  private void addRecordRow(ParserClassRecordInterface cr, int index, MetricColumnDetailInterface[] details,boolean filter)
    {
      // A null record leaves its row and label slots untouched by this call and adds nothing to
      // the map.
      if((cr == null) || (details == null)){return;}

      String[] rowValues = null;
      if(filter)
        {
          rowValues = (String[])filterColumns(getRowValues(cr),details,filter,false,null);
        }
      else
        {
          rowValues = getRowValues(cr);
        }
      // Rows are keyed by uniqueName, so two records sharing a name both label their rows with it
      // but the map keeps only the later one.
      recordsByName.put(cr.uniqueName(),cr);
      rowLabels[index] = cr.uniqueName();
      rows[index] = rowValues;
    }

  /**
   * Returns null when configuration cannot produce the class data, after printing the trace.
   */
  public String[] getRowValues(ParserClassRecordInterface cr)
  {
    String[] rowValues = null;
    try
      {
        rowValues = MetricConfiguration.getClassData(cr);
      }
    catch (ConfigException e)
      {
        e.printStackTrace();
      }
    return rowValues;
    }

  @Override
  public void clear()
  {
    super.clear();
    recordsByName = new Hashtable<>();
  }

  public DefaultTableCellRenderer[] createRenderers()
  {
    return createRenderers(MetricConfiguration.getActiveClassColumnDetails());
  }

  public ParserClassRecordInterface getRecord(int i)
    {
      if(recordsByName == null || recordsByName.size()==0)
        {
          return null;
        }
      else
        {
          if(nameColumnIndex <0)
            {
              return null;
            }
          String name = rowLabels[i];
          return recordsByName.get(name);
        }
    }
  public Hashtable<String,ParserClassRecordInterface> getRecords()
  {
    return recordsByName;
  }

  public Collection<ParserClassRecordInterface> getRecordCollection()
  {
    // Returns null rather than an empty collection when nothing is loaded; otherwise the map's
    // live view of its values.
    if(recordsByName == null || recordsByName.size()==0)
    {
      return null;
    }
    else
    {
      return recordsByName.values();
    }
  }

  /**
   * @return The column names array.
   */
  @Override
  public String[] getColumnNames()
  {
    return columnNames;
  }


  public MetricFactoryInterface getMetricFactory()
    {
      return MetricConfiguration.getFactory();
    }

  @Override
  public void sortByColumn(int col, boolean up)
  {
    // Sorts rows 0 to rowCount-1; col indexes columnDetails3, so it must lie within that array.
    if((columnNames.length >0)  && (columnDetails3.length >0))
      {
        // columns of type 2 are sorted as strings
        if(columnDetails3[col].getType() == 2)
          {
            sortStrings(col , 0,rowCount-1,up);
          }
        else
          {
            sortNumericStrings(col,0,rowCount-1,up);
          }
      }
  }
}
