/*
 * A demo integer metric whose basic value is the constant 999 for any tree, tagged "mine" in XML
 * output.
 */
package com.dalmevel.jhawk.demo.custommetric;

import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

public class MyCustomMetric extends BaseIntMetric implements JHawkMetricInterface
{        
    public int calcBasic(Object tree)
    {
        return 999;
    }

    public String getXMLTag()
    {
        return "mine";
    }

    public String getHTMLFeatureRow(Object tree)
    {
        // The shown value comes from the inherited calculate, not from calcBasic directly.
        return createHTMLWideFeatureRow("My Custom Metric ", this.calculate(tree));
    }
}
