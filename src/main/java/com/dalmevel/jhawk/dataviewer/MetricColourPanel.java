package com.dalmevel.jhawk.dataviewer;

import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JPanel;

/**
 * Takes a JHawkMetricInterface and a colour that is used to produce JCheckBox and JButton pair.
 * The CheckBox is used select the metric and actionListener is called on an action event
 * The Button is used to change the colour assigned to the metric 
 */
public class MetricColourPanel extends JPanel {

	/**
	 * Serial UID
	 */
	private static final long serialVersionUID = -4032290789095775080L;
	//used to store the colour and select the metric
	private JCheckBox checkBox = null;
	//button used to change the colour
	private SizedButton colourButton = null;
	//metric that this is for
	private JHawkMetricInterface metric = null;
	//colour of metric
	private Color colour = Color.BLACK;
	//actionListener to assign to the checkBox
	public ActionListener actionListener = null;
	//max label width - used in padding the checkboxes
	public static int maxLabelWidth = 90;
	
	/**
	 * Create a panel with the specified metric on it and initialize the checkBox with the actionListener
	 * 
	 * @param jhmi JHawkMetricInterface that is to be used to store colour and represent selection
	 * @param a checkBox ActionListener
	 * @param colour Color to assign to the checkBox
	 */
	public MetricColourPanel(JHawkMetricInterface jhmi, ActionListener a, Color colour)
	{
		// The listener must be stored before initComponents, because getCheckBox attaches it only
		// when the check box is first created.
		this.setLayout(new GridBagLayout());
		this.colour = colour;
		this.actionListener = a;
		initComponents();
		// Comes after initComponents, since it measures the text with the check box's font.
		setMetric(jhmi);
		
	}
	
	/**
	 * Initialize the components - creates the button and set up the checkBox to be filled horizontally
	 */
	public void initComponents()
	{
		checkBox = this.getCheckBox();
		colourButton = this.getColourButton();
		colourButton.setForeground(colour);
		colourButton.addActionListener(new ColourButtonListener());
		checkBox.setVisible(true);
		colourButton.setVisible(true);
		GridBagConstraints gc = LayoutHelper.createPaddedConstraints(1,1,0,0);
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		this.add(colourButton,gc);
		gc = LayoutHelper.createPaddedConstraints(2, 1, 0, 0);
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		this.add(checkBox,gc);
	}
	
	/**
	 * Create the JCheckBox - assigns the actionListener
	 * @return checkBox
	 */
	public JCheckBox getCheckBox()
	{
		if (checkBox == null)
		{
			checkBox = new JCheckBox();
			// Attached once at creation. Later assignments to the public actionListener field do
			// not reach the check box.
			checkBox.addActionListener(actionListener);
		}
		return checkBox;
	}
	/**
	 * Create the JButton
	 * @return colourButton
	 */
	public SizedButton getColourButton()
	{
		if (colourButton == null)
		{	
			colourButton = new SizedButton(32,16);
			colourButton.setToolTipText("Click on this button to change the colour used in the graph");
		}
		return colourButton;
	}
	
	/**
	 * Associate the metric with the checkBox and formats the text - pad out the label and then set the tooltips
	 * @param jhmi JHawkMetricInterface
	 */
	public void setMetric(JHawkMetricInterface jhmi)
	{
		this.metric = jhmi;
		//add metric name to checkbox
		String text = this.metric.getMetricColumnDetail().getColumnHeader();
		FontMetrics fm = this.getCheckBox().getFontMetrics(this.getCheckBox().getFont());
		int width = fm.stringWidth(text);
		// Fits the header to maxLabelWidth (90 by default). A 120-pixel header loses two
		// characters at a time until it is under 90; a 60-pixel header gains spaces until it
		// reaches at least 90.
		String t =fitText(text, fm,width,maxLabelWidth);
		this.getCheckBox().setText(t);
		this.setToolTipText(metric.getMetricColumnDetail().getDescription());
		//set up tool-tip
		this.getCheckBox().setToolTipText(metric.getMetricColumnDetail().getDescription());
		
	}
	public Color getColour()
	{
		return this.colour;
	}

	/**
	 * Return the metric represented by this panel
	 * @return JHawkMetricInterface
	 */
	public JHawkMetricInterface getMetric()
	{
		return this.metric;
	}
	
	/**
	 * Supporting pad function - takes the name and fits it to a given width
	 * Trims two characters at a time while too wide, otherwise adds spaces until wide enough.
	 * 
	 * @param a String that is to be added to
	 * @param f FontMetrics for getting size
	 * @param curWidth Current length of string
	 * @param padWidth Desired length of string
	 * @return String either the shortened string (if it is too long) or the string with extra spaces added.
	 */
	private String fitText(String a, FontMetrics f, int curWidth, int padWidth)
	{
		String work = a;
		int currentWidth = curWidth;
		if (curWidth >= padWidth) {
			while (currentWidth >= padWidth) {
				// padWidth must be positive. Text cut below two characters while still too wide
				// gives a negative end index here.
				int lengthMin2 = work.length() - 2;
				String t = work.substring(0, lengthMin2);
				work = t;
				currentWidth = f.stringWidth(work);
			}
		}
		else {
			while (currentWidth < padWidth) {
				//slop a space on the end until the string is correctly padded
				work =  work + " ";
				currentWidth = f.stringWidth(work);
			}
		}
		return work;
	}
	
	/**
	 * Listener used to react to the colour selection button
	 *
	 */
	public class ColourButtonListener implements ActionListener {
		
		public void actionPerformed(ActionEvent event) {

			// showDialog returns null when the user cancels, and the previous colour is then
			// kept.
			Color chosen = JColorChooser.showDialog(MetricColourPanel.this
					, "Select Colour"
					, colour);
			if (chosen != null) colour = chosen;
			
			getColourButton().setForeground(colour);
			repaint();
		}
	}
	
	/**
	 * Set the colour for the button
	 * @param c Colour to be assigned
	 */
	public void setColour(Color c)
	{
		// The button shows the colour through its foreground, as the chooser listener does.
		this.colour = c;
		this.getColourButton().setForeground(c);
		this.getColourButton().repaint();
	}
}
