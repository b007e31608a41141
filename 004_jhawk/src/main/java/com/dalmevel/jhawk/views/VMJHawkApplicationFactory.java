package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.common.model.KeyValuePair;
import com.dalmevel.jhawk.interfaces.LabelListSource;
import com.dalmevel.jhawk.interfaces.LabelPairSource;
import com.dalmevel.jhawk.interfaces.VMJHawkFactoryInterface;
import com.dalmevel.jhawk.factory.ViewFactoryLocator;
import com.dalmevel.jhawk.parser.api.LinesOfCodeRecordInterface;
import com.dalmevel.jhawk.parser.impl.LinesOfCodeRecord;

import java.text.NumberFormat;

import javax.swing.table.DefaultTableCellRenderer;

public class VMJHawkApplicationFactory extends ViewFactoryLocator implements VMJHawkFactoryInterface
{
    /**
     * The same instance is returned by every call to getTwoDecimalFormatter, so a change made to
     * it affects all users.
     */
    public NumberFormat twoDecimalFormat = new java.text.DecimalFormat();
    
    public VMJHawkApplicationFactory() {
        super();
        // Exactly two fraction digits and no grouping, so 1234.5 formats as "1234.50" and 3 as
        // "3.00". The decimal separator follows the default locale.
        twoDecimalFormat.setMaximumFractionDigits(2);
        twoDecimalFormat.setMinimumFractionDigits(2);
        twoDecimalFormat.setGroupingUsed(false);
    }
	
	/*
	 * @see com.dalmevel.jhawk.interfaces.VMJHawkFactoryInterface#createLabelAndListMetricDisplay(java.lang.String, java.lang.Object)
	 */
	@Override
	public LabelListSource createLabelAndListMetricDisplay(String name, Object data)
	{
		// The display is created with only its name set.
		LabeledListPane display = new LabeledListPane();
		display.setName(name);
        return display;
	}

	/*
	 * @see com.dalmevel.jhawk.interfaces.VMJHawkFactoryInterface#createLabelAndTextMetricDisplay(java.lang.String, java.lang.Object)
	 */
	@Override
	public LabelPairSource createLabelAndTextMetricDisplay(String name, Object data)
	{
		TwoLabelLeftBoldPanel display = new TwoLabelLeftBoldPanel(0.6, 0.4);
		display.setName(name);
        return display;
	}
	
    /**
     * Creates a key/value pair.
     * @return A {@link KeyValuePair}.
     */
    @Override
    public KeyValuePair createKeyValuePair(String key, String value)
    {
        // Returns a new pair on every call.
        return new com.dalmevel.jhawk.parser.impl.SimpleKeyValuePair(key, value);
    }

    /**
     * Method to create and return the colour renderer
     * which colours table cells according to the
     * warning and danger thresholds.
     * @return the colour renderer which renders tables
     * columns with threshold colours.
     */
	@Override
	public DefaultTableCellRenderer createColourTableRenderer()
	{
		// Returns a new renderer on each call; setThresholds must be called on it before the table
		// renders.
		return new ColourTableCellRenderer();
	}

    /*
     * Creates an empty lines of code record.
     */
    public LinesOfCodeRecordInterface createLinesOfCodeRecord()
    {
        return new LinesOfCodeRecord();
    }

    /**
     * @return {@link NumberFormat} with maximum and minimum 
     * fraction digits set to two.
     */
    @Override
    public NumberFormat getTwoDecimalFormatter() {
    	
        // Returns the shared field, not a copy.
        return twoDecimalFormat;
    }

}
