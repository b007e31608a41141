package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * This class provides the concrete table model for tables that hold the top package records
 * ranked by a metric
 */
public class MethodTableModel extends RecordTableModel
{
    private static final long serialVersionUID = -8512878297039566176L;
    public static int SORT_NONE = 0;
    public static int SORT_DESCENDING = 1;
    public static NumberFormat numberFormat3 = NumberFormat.getInstance(Locale.ENGLISH);
    ParserPackageRecordInterface[] nodes;
    JHawkMetricInterface[] metrics;
    /**
     * thresholds[i] holds the ranking value of the record in row i. Unfilled slots stay 0.0, so
     * type 1 ranks only values above 0; type 2 treats an unfilled slot (null node) as free and
     * ranks any value there.
     */
    double thresholds[];
    JHawkMetricInterface metric;
    /**
     * keyIndex is the column of the ranking metric. It stays 0 when no column key matches.
     */
    int keyIndex;
    int spareIndex;
    double lastValue;
    int comparisonType = 1;

    /**
     * Construct the record table model.
     * @param metrics The metrics to display in the columns of the table.
     * @param metric The metric used to rank the records.
     * @param maxSize The maximum number of rows.
     */
    public MethodTableModel(JHawkMetricInterface[] metrics,JHawkMetricInterface metric,int maxSize)
    {
        rowCount = maxSize;
        this.metrics=metrics;
        columnDetails = new MetricColumnDetailInterface[metrics.length];
        columnNames   = new String[metrics.length];
        this.metric = metric;
        comparisonType = metric.getMetricColumnDetail().getComparisonType();
        thresholds = new double[maxSize];
        for(int i = 0; i<metrics.length; i++)
        {
            columnDetails[i] = metrics[i].getMetricColumnDetail();
            columnNames[i] = columnDetails[i].getColumnHeader();
            if(metrics[i].getMetricColumnDetail().getKey().equals(metric.getMetricColumnDetail().getKey()))
            {
                keyIndex = i;
            }
        }
        nodes = new ParserPackageRecordInterface[maxSize];
        // Headers become the metric descriptions, replacing the column headers set in the loop
        // above.
        refreshHeaders(false);
    }

    /**
     * nodes and thresholds are not reset here, so records ranked by an earlier call still compete
     * for places. After clear() they start again, with maxSize rows.
     */
    public void addNodes(Enumeration<ParserPackageRecordInterface> records)
    {
        if(nodes == null)
        {
            rowCount = thresholds.length;
            nodes = new ParserPackageRecordInterface[rowCount];
            thresholds = new double[rowCount];
        }
        refreshHeaders(false);
        if(columnNames.length>0)
        {
            this.initRows();
            while(records.hasMoreElements())
            {
                addNode(records.nextElement());
            }
        }
    }

    private void refreshHeaders(boolean longHeaders)
    {
        for(int i=0; i<columnDetails.length; i++)
        {
            columnNames[i] = columnDetails[i].getDescription();
        }
    }

    private void addNode(ParserPackageRecordInterface record)
    {
        if((record == null) || (columnDetails == null)){return;}

        //place the record at its ranked position, if it ranks within the rows
        double value = 0;
        // A value that fails to parse ranks as 0.
        try
        {
            value = numberFormat3.parse(metric.calculate(record)).doubleValue();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        int place = findInsertIndex(value);
        if(place != -1)
        {
            shiftNodesDown(place);
            thresholds[place] = value;
            rowLabels[place]=record.getName();
            rows[place] = calculateMetricValues(record);
            nodes[place] = record;
        }
    }

    private Object[] calculateMetricValues(ParserPackageRecordInterface record)
    {
        String[] values = new String[metrics.length];
        for(int i=0; i<metrics.length; i++)
        {
            if(metrics[i] != null)
            {
                values[i] = metrics[i].calculate(record);
            }
            else
            {
                System.out.println("Metric " + i + " not found in list");
            }
        }
        return values;
    }


    // comparison type 1 ranks higher values first, type 2 ranks lower values first
    private int findInsertIndex(double value)
    {
        // Returns the first row whose threshold the value strictly beats, or -1 if it beats none,
        // and a tie places the value below the existing row. For example, with type 1 and
        // thresholds {9,5,0}, 7 returns 1 and 5 returns 2.
        if(comparisonType == 1)
          {
            for(int i=0; i<nodes.length; i++)
            {
                if(value>thresholds[i])
                {
                    return i;
                }
            }
          }
        if(comparisonType == 2)
        {
          for(int i=0; i<nodes.length; i++)
          {
              if(nodes[i] == null || value<thresholds[i])
              {
                  return i;
              }
          }
        }
        return -1;
    }


    /**
     * Moves the rows from place onward down one slot, and the last row drops out. The four
     * arrays move together so they stay aligned.
     */
    private void shiftNodesDown(int place)
    {
        for(int i=(nodes.length-1); i>place; i--)
        {
            nodes[i] = nodes[i-1];
            thresholds[i] = thresholds[i-1];
            rowLabels[i] = rowLabels[i-1];
            rows[i] = rows[i-1];
        }
    }

    @Override
    public void clear()
    {
        super.clear();
        nodes = null;
    }

    @Override
    public DefaultTableCellRenderer[] getRenderers()
    {
        return createRenderers(columnDetails);
    }

    /**
     * Returns null after clear(). Otherwise i must be below maxSize, and an unfilled row gives
     * null.
     */
    @Override
    public ParserPackageRecordInterface getResultAt(int i)
    {
        if(nodes == null || nodes.length==0)
        {
            return null;
        }
        else
        {
            return nodes[i];
        }
    }

    public ParserPackageRecordInterface[] getNodes()
    {
        return nodes;
    }

    /**
     * @return The column names array.
     */
    @Override
    public String[] getColumnNames()
    {
        return columnNames;
    }

    @Override
    public MetricFactoryInterface getHelper()
    {
        return MetricConfiguration.getFactory();
    }

    @Override
    public void sortByColumn(int col, boolean up)
    {
        if((columnNames.length >0)  && (columnDetails.length >0))
        {
            // col must be within columnDetails, which holds one entry per metric.
            if(columnDetails[col].getType() == 2)
            {
                sortStrings(col , 0,rowCount-1,up);
            }
            else
            {
                sortNumericStrings(col,0,rowCount-1,up);
            }
        }
    }



    /**
     * @return the metrics
     */
    public JHawkMetricInterface[] getMetrics()
    {
        return this.metrics;
    }

    public JHawkMetricInterface getMetric()
    {
        return metric;
    }

    public void setMetric(JHawkMetricInterface metric)
    {
        this.metric = metric;
    }

    public int getKeyIndex()
    {
        return this.keyIndex;
    }

    public void setKeyIndex(int index)
    {
        this.keyIndex = index;
    }

}
