/*
 * Builds the SWT metric display controls, key-value pairs, a colour table cell renderer and a
 * number formatter for the Eclipse views. Both display methods read a parent Composite and a style
 * from a HashMap, create the control with empty starting content, then give it the label through
 * setName. The formatter is built once in the constructor and shared by every caller of
 * getTwoDecimalFormatter.
 */
package com.dalmevel.jhawk.eclipse.ui.views;

import com.dalmevel.jhawk.models.KeyValuePair;
import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;
import com.dalmevel.jhawk.factory.ApplicationFactory;
import com.dalmevel.jhawk.interfaces.VMJHawkFactoryInterface;
import com.dalmevel.jhawk.interfaces.LabelAndListMetricDisplayInterface;
import com.dalmevel.jhawk.interfaces.LabelAndTextMetricDisplayInterface;
import com.dalmevel.jhawk.views.ColourTableCellRenderer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

import javax.swing.table.DefaultTableCellRenderer;

import org.eclipse.swt.widgets.Composite;

public class VMJHawkEclipseFactory extends ApplicationFactory implements VMJHawkFactoryInterface {
	
	
	/**
	 * Set in the constructor; getTwoDecimalFormatter returns this same instance, so any change to
	 * it affects every caller.
	 */
	public NumberFormat decimalFormat;

	/**
	 * This gives exactly two decimals and no grouping, e.g. 1234.5 becomes "1234.50", with the
	 * decimal separator taken from the default locale.
	 */
	public VMJHawkEclipseFactory() {
		super();
		 decimalFormat=new DecimalFormat();
		 decimalFormat.setMaximumFractionDigits(2);
		 decimalFormat.setMinimumFractionDigits(2);
		 decimalFormat.setGroupingUsed(false);
		 	
	}
	
	@Override
	public LabelAndListMetricDisplayInterface createLabelAndListMetricDisplay(final String label, final Object parameters) {
		
		// parameters must be a HashMap holding a Composite under "PARENT" and an Integer under
		// "STYLE". A missing STYLE throws NullPointerException on unboxing.
		HashMap properties = (HashMap)parameters;
		
		Composite parent =(Composite)properties.get("PARENT");
		int style =(Integer)properties.get("STYLE");
		
		// The control is built with an empty string and an empty array, and the label is applied
		// only through setName.
		LabelAndListMetricDisplayInterface control= new LabelAndListMetricDisplay(parent,style,"",new String[0]);
		control.setName(label);
		return control;
	}
		
	@Override
	public LabelAndTextMetricDisplayInterface createLabelAndTextMetricDisplay(final String label, final Object parameters) {
		
		// Needs the same PARENT and STYLE entries as the list display, with the same failure on a
		// missing STYLE.
		HashMap properties = (HashMap)parameters;
		
		Composite parent =(Composite)properties.get("PARENT");
		int style =(Integer)properties.get("STYLE");
		
		LabelAndTextMetricDisplayInterface control = new LabelAndTextMetricDisplay(parent,style,"","");
		control.setName(label);
		return control;
	}

	@Override
	public KeyValuePairInterface createKeyValuePair(final String key, final String value) {
		return new KeyValuePair(key, value);
	}
	
	@Override
	public DefaultTableCellRenderer createColourTableRenderer() {
		// Unlike the formatter, each call returns a new renderer.
		return new ColourTableCellRenderer();
	}
	
	@Override
	public NumberFormat getTwoDecimalFormatter() {
		return decimalFormat;
	}

}
