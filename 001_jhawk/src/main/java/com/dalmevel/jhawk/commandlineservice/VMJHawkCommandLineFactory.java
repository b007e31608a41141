package com.dalmevel.jhawk.commandlineservice;

import com.dalmevel.jhawk.display.LabelAndListMetricDisplay;
import com.dalmevel.jhawk.display.LabelAndTextMetricDisplay;
import com.dalmevel.jhawk.display.MetricDisplayFactory;
import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;
import com.dalmevel.jhawk.factory.JHawkFactory;
import com.dalmevel.jhawk.parser.data.KeyValuePair;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.table.DefaultTableCellRenderer;

/** Factory used by the command line interface; it creates no display components
 *
 */
public class VMJHawkCommandLineFactory extends JHawkFactory implements MetricDisplayFactory {

	/**
	 * Shared by every caller of getTwoDecimalFormatter, so changes here affect all formatted
	 * metrics. DecimalFormat() takes the default locale's symbols, so the decimal mark may be a
	 * comma.
	 */
	public NumberFormat numberFormat = new DecimalFormat();

	public VMJHawkCommandLineFactory()
	{
		super();
		// Always exactly two places, with DecimalFormat's default half-even rounding and no
		// grouping: 1234.5 prints as "1234.50" and 0.125 as "0.12".
		numberFormat.setMaximumFractionDigits(2); // two dec places
		numberFormat.setMinimumFractionDigits(2); // two dec places
		numberFormat.setGroupingUsed(false); // no thousands separators
	}

	@Override
	public LabelAndListMetricDisplay createLabelAndListMetricDisplay(String logicalName, Object baseObject) {
		return null;
	}

	@Override
	public LabelAndTextMetricDisplay createLabelAndTextMetricDisplay(String logicalName, Object baseObject) {
		return null;
	}

	@Override
	public KeyValuePairInterface createKeyValuePair(String key, String value) {
		return new KeyValuePair(key, value);
	}

	@Override
	public DefaultTableCellRenderer createColourTableRenderer() {
		return null;
	}

	@Override
	public NumberFormat getTwoDecimalFormatter() {
		return numberFormat;
	}

}
