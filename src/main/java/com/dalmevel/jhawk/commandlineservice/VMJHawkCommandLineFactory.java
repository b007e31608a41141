package com.dalmevel.jhawk.commandlineservice;

import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;
import com.dalmevel.jhawk.interfaces.LabelAndListMetricDisplayInterface;
import com.dalmevel.jhawk.interfaces.LabelAndTextMetricDisplayInterface;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.metriccolumns.MetricColumnDetail;
import com.dalmevel.jhawk.models.KeyValuePair;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.table.DefaultTableCellRenderer;

/** Factory used by the command line interface; it creates no display components
 *
 */
public class VMJHawkCommandLineFactory implements MetricFactoryInterface {

	/**
	 * Shared by every caller of getNumberFormat, so changes here affect all formatted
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
	public LabelAndListMetricDisplayInterface createListDisplay(String logicalName, Object baseObject) {
		return null;
	}

	@Override
	public LabelAndTextMetricDisplayInterface createTextDisplay(String logicalName, Object baseObject) {
		return null;
	}

	@Override
	public KeyValuePairInterface createStringPair(String key, String value) {
		return new KeyValuePair(key, value);
	}

	@Override
	public DefaultTableCellRenderer getCellRenderer() {
		return null;
	}

	@Override
	public NumberFormat getNumberFormat() {
		return numberFormat;
	}

	@Override
	public int findColumnIndex(MetricColumnDetailInterface[] columns, String columnName) {
		return MetricColumnDetail.indexOfColumn(columns, columnName);
	}

}
