package com.dalmevel.jhawk.views;

import javax.swing.JTable;

import com.dalmevel.jhawk.interfaces.Metric;

/**
 * Colours the text of numeric cells by the danger and warning thresholds of the Metric set through
 * setThresholds.
 */
public class ColourTableCellRenderer extends javax.swing.table.DefaultTableCellRenderer implements com.dalmevel.jhawk.interfaces.ColourRendererInterface
{
	private static final long serialVersionUID = 1L;
	/**
	 * Must be set before the first cell is rendered, because getTableCellRendererComponent reads
	 * it without a null check.
	 */
	Metric thresholds = null;
	/**
	 * ENGLISH locale, so "." is the decimal point and "," groups digits whatever the default
	 * locale is; "1,234.5" parses as 1234.5. The instance is static and shared by every renderer.
	 */
	public static java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance(java.util.Locale.ENGLISH);
	
	/**
	 * Overriden to set the value relative to some thresholds.
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(JTable, Object, boolean, boolean, int, int)
	 */
	@Override
	public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Call default renderer to set the default text and alignment
		java.awt.Component renderer = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// A null or unparsable value is coloured as if it were 0.0.
		double checkForZero = 0.0;
		if (value != null)
		{
			try
            {
                // The cell value must be a String. Parsing stops at the first character that is
                // not part of a number, so "12abc" gives 12.
                checkForZero = numberFormat.parse((String) value).doubleValue();
            }
            catch (java.text.ParseException e)
            {
				System.out.println("Parse Error in Table Cell Renderer");
            }
		}

		// In mode 1 higher values are worse, otherwise lower values are worse

		if (thresholds.getMode() == 1)
		{
			// Check danger threshold
			if ((checkForZero) > thresholds.getDangerThreshold())
			{
				// Set colour to danger colour
				renderer.setForeground(com.dalmevel.jhawk.config.JHawkConfig.getDangerColor());
			}
			// Check warning threshold
			else if ((checkForZero) > thresholds.getWarningThreshold())
			{
				// Set colour to warning colour
				renderer.setForeground(com.dalmevel.jhawk.config.JHawkConfig.getWarningColor());
			}
			// Else set colour to normal colour
			else
			{
				// Comparisons are strict. In mode 1 with danger 10 and warning 5, the value 11 is
				// danger, 10 and 6 are warning, and 5 is normal. Other modes run the same tests
				// with "<".
				renderer.setForeground(com.dalmevel.jhawk.config.JHawkConfig.getNormalColor());
			}
		}
		// Check case for the other modes
		else if ((checkForZero) < thresholds.getDangerThreshold())
		{
			// Set colour to danger colour
			renderer.setForeground(com.dalmevel.jhawk.config.JHawkConfig.getDangerColor());
		}
		else if ((checkForZero) < thresholds.getWarningThreshold())
		{
			// Set colour to warning colour
			renderer.setForeground(com.dalmevel.jhawk.config.JHawkConfig.getWarningColor());
		}
		else
		{
			// Set colour to normal colour
			renderer.setForeground(com.dalmevel.jhawk.config.JHawkConfig.getNormalColor());
		}
        // The super call configures this same renderer instance, so returning this returns the
        // configured component.
        return this;
	}

	/**
	 * Getter for the thresholds.
	 * @return Returns the thresholds.
	 */
	@Override
	public com.dalmevel.jhawk.interfaces.Metric getThresholds()
	{
        return thresholds;
	}
	
	/**
	 * Sets the thresholds for the colour renderer
	 * @param thresholds The thresholds to set.
	 */
	@Override
	public void setThresholds(com.dalmevel.jhawk.interfaces.Metric thresholds)
	{
		this.thresholds = thresholds;
	}
}
