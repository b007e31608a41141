/*
 * Contract for a display that shows a label and a single value text for one named metric.
 */
package com.dalmevel.jhawk.interfaces;

import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public interface LabelAndTextMetricDisplayInterface
 { JHawkMetricInterface getMetric();
   void setMetric(JHawkMetricInterface metric);
   void setLabelText (String labelText);
   void setValueText (String text);
   void setName (String value);
 }
