/*
 * Contract for a display that shows a label and a list of item strings for one named metric.
 */
package com.dalmevel.jhawk.interfaces;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public interface LabelAndListMetricDisplayInterface
 { JHawkMetricInterface getMetric();
   void setMetric(JHawkMetricInterface value);
   void setLabelText (String displayName);
   void setItems (String[] items);
   void setName (String name);
 }
