/*
 * Builds the Swing display pieces that the metric code asks for: list and text metric displays,
 * key-value pairs, lines-of-code records, table cell renderers and a two-decimal number format.
 * Each create method returns a new object on every call, while the formatter is one instance held
 * by the factory. The later methods either delegate to the earlier ones or build related types:
 * createStringPair makes a KeyValuePair where createKeyValuePair makes a StringPair, and
 * getCellRenderer makes a MetricCellRenderer rather than the colour renderer.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.factory.ApplicationFactory;
import com.dalmevel.jhawk.interfaces.LabelAndListMetricDisplayInterface;
import com.dalmevel.jhawk.interfaces.LabelAndTextMetricDisplayInterface;
import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricDisplayFactory;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.models.KeyValuePair;
import com.dalmevel.jhawk.parser.support.LinesOfCodeRecord;
import com.dalmevel.jhawk.parser.support.StringPair;
import com.dalmevel.jhawk.tree.model.TreeItem;

import java.text.NumberFormat;

import javax.swing.table.DefaultTableCellRenderer;

public class VMJHawkApplicationFactory extends ApplicationFactory implements MetricDisplayFactory, MetricFactoryInterface {
	/**
	 * Uses the default locale, so the decimal separator follows the user's settings, unlike the
	 * English-only format in ColourTableCellRenderer.
	 */
	public java.text.NumberFormat twoDecimalFormat = new java.text.DecimalFormat();

	public VMJHawkApplicationFactory() {
		super();
		// Exactly two decimals with no grouping: 1234.5 formats as "1234.50" and 0.125 as "0.12",
		// since DecimalFormat rounds half-even by default.
		this.twoDecimalFormat.setMaximumFractionDigits(2);
		this.twoDecimalFormat.setMinimumFractionDigits(2);
		this.twoDecimalFormat.setGroupingUsed(false);
	}

	@Override
	public LabelAndListMetricDisplayInterface createLabelAndListMetricDisplay(String name, Object params) {
		// The params argument is not used; the display receives only its name.
		LabelAndListMetricDisplay labelAndList = new LabelAndListMetricDisplay();
		labelAndList.setName(name);
		return labelAndList;
	}

	@Override
	public LabelAndTextMetricDisplayInterface createLabelAndTextMetricDisplay(String name, Object params) {
		TwoLabelLeftBoldPanel twoLabelPanel = new TwoLabelLeftBoldPanel(0.6, 0.4);
		twoLabelPanel.setName(name);
		return twoLabelPanel;
	}

	@Override
	public TreeItem createKeyValuePair(String key, String value) {
		return new StringPair(key, value);
	}

	@Override
	public DefaultTableCellRenderer createColourTableRenderer() {
		// The renderer starts with no column detail, and its rendering method reads that detail,
		// so the caller has to call setColumnDetail before the table draws with it.
		return new ColourTableCellRenderer();
	}

	public LinesOfCodeRecord createLinesOfCodeRecord() {
		return new LinesOfCodeRecord();
	}

	@Override
	public NumberFormat getTwoDecimalFormatter() {
		// Returns the shared instance; changing its settings affects every later caller.
		return this.twoDecimalFormat;
	}

	// The same components under the names the metric registries call.

	public LabelAndListMetricDisplayInterface createListDisplay(String name, Object params) {
		return createLabelAndListMetricDisplay(name, params);
	}

	public LabelAndTextMetricDisplayInterface createTextDisplay(String name, Object params) {
		return createLabelAndTextMetricDisplay(name, params);
	}

	/**
	 * Builds a KeyValuePair typed by KeyValuePairInterface, not the StringPair TreeItem that
	 * createKeyValuePair returns.
	 */
	public KeyValuePairInterface createStringPair(String key, String value) {
		return new KeyValuePair(key, value);
	}

	public DefaultTableCellRenderer getCellRenderer() {
		return new MetricCellRenderer();
	}

	public NumberFormat getNumberFormat() {
		// Goes through getTwoDecimalFormatter, so both method names hand out the same formatter
		// instance.
		return getTwoDecimalFormatter();
	}

	public int findColumnIndex(MetricColumnDetailInterface[] columns, String name) {
		// Delegates the name lookup to the inherited getNameColumn.
		return getNameColumn(columns, name);
	}
}
