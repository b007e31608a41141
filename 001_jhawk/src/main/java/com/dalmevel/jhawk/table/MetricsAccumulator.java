/*
 * Accumulates size and complexity figures across records through the MetricsRecord interface.
 * setOwner adds one record's Halstead effort and volume, computed by the shared static metric
 * objects, plus its token counter's complexity and length, and counts that record; addChild folds
 * in another MetricsRecord's totals.
 */
package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.parser.records.BaseRecord;
import com.dalmevel.jhawk.parser.records.MetricsRecord;
import com.dalmevel.jhawk.registry.basemetrics.HalsteadEffortMetric;
import com.dalmevel.jhawk.registry.basemetrics.HalsteadVolumeMetric;

public class MetricsAccumulator implements MetricsRecord
{
    public static HalsteadEffortMetric effortMetric = new HalsteadEffortMetric();
    public static HalsteadVolumeMetric volumeMetric = new HalsteadVolumeMetric();
    int totalLength = 0;
    int totalComplexity = 0;
    int count = 0;
    double effort      = 0;
    double volume      = 0;

    @Override
    public void setOwner(BaseRecord owner)
    {
        effort      += effortMetric.calcBasic(owner);
        volume      += volumeMetric.calcBasic(owner);
        totalComplexity += owner.getTokenCounter().getComplexity();
        totalLength     += owner.getTokenCounter().getLength();
        ++count;
    }


    //Sum the values held by a child
    @Override
    public void addChild(MetricsRecord child)
    {
        // The interface accessors map onto fields as operators to count, vocabulary to
        // totalComplexity, operands to totalLength, volume to effort and effort to volume, so a
        // child that is itself a MetricsAccumulator adds each of its fields into the same field
        // here.
        totalComplexity += child.getVocabulary();
        totalLength     += child.getOperands();
        count           += child.getOperators();
        effort          += child.getVolume();
        volume          += child.getEffort();
    }

    @Override
    public int getOperators()
    {
        return count;
    }

    @Override
    public int getVocabulary()   // Complexity
    {
        return totalComplexity;
    }

    @Override
    public int getOperands()
    {
        return totalLength;
    }

    @Override
    public double getVolume()
    {
        return effort;
    }

    @Override
    public double getEffort()
    {
        return volume;
    }

    /**
     * Same value as getOperators: the records added by setOwner plus the counts folded in from
     * children.
     */
    public int getCount()
    {
        return count;
    }


    @Override
    public void setOperators(int x)
    {
        count = x;
    }

    @Override
    public void setOperands(int x)
    {
        totalLength = x;
    }

    @Override
    public void setVocabulary(int i) // Complexity
    {
        totalComplexity = i;
    }


    @Override
    public void setVolume(double d)
    {
        effort = d;
    }

    @Override
    public void setEffort(double d)
    {
        volume = d;
    }

}
