package com.dalmevel.jhawk.views;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;

import com.dalmevel.jhawk.metrics.LayoutUtil;

/**
 * A class that displays a button to select a colour and a JPanel whose colour is
 * set by the result of the colour dialog. 
 */
public class ColourSelectPanel extends javax.swing.JPanel
{
	private static final long serialVersionUID = 7579394430307981339L;
	/**
	 * One Handler instance receives both the button's action events and the property changes of
	 * the button and the swatch panel.
	 */
	Handler listener = new Handler();
	private javax.swing.JButton colourSelectButton = null;
	private javax.swing.JPanel illustrativePanel = null;
	
	/**
     * Creates the panel and its components.
     */
    public ColourSelectPanel()
    {
        super();
        initComponents();
    }
    
    /**
     * @param layout java.awt.LayoutManager
     */
    public ColourSelectPanel(java.awt.LayoutManager layout)
    {
        // Unlike the no-argument constructor, this one does not call initComponents, so nothing is
        // laid out and no listeners are bound. The lazy getters still create the button and swatch
        // on first use.
        super(layout);
    }
    
    /**
     * @param layout java.awt.LayoutManager
     * @param isDoubleBuffered boolean
     */
    public ColourSelectPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered)
    {
        super(layout, isDoubleBuffered);
    }
	
	/**
     * @param isDoubleBuffered boolean
     */
    public ColourSelectPanel(boolean isDoubleBuffered)
    {
        super(isDoubleBuffered);
    }
	
	/**
	 * Re-fires the button's "text" change from this panel as "colourSelectButtonText" with the
	 * original old and new values, so listeners on the panel can follow it.
	 */
	private void firePropertyChangeText(java.beans.PropertyChangeEvent evt)
    {
    	try
    	{
    	    firePropertyChange("colourSelectButtonText", evt.getOldValue(), evt.getNewValue());
    	} 
    	catch (java.lang.Throwable e)
    	{
    		// A Throwable from a panel listener is reported here and does not propagate back into
    		// the button's own property change dispatch.
    		reportError(e);
    	}
    }
	
	/**
	 * Re-fires the swatch's "background" change from this panel as
	 * "illustrativeColourPanelBackground".
	 */
	private void firePanelBackgroundChange(java.beans.PropertyChangeEvent evt) 
	{
		try 
		{
			firePropertyChange("illustrativeColourPanelBackground", evt.getOldValue(), evt.getNewValue());
		} 
		catch (java.lang.Throwable e) 
		{
			reportError(e);
		}
	}

	/**
	 * Re-fires the button's "background" change from this panel as "colourSelectButtonBackground".
	 */
	private void fireButtonBackgroundChange(java.beans.PropertyChangeEvent evt) 
	{
		try 
		{
			firePropertyChange("colourSelectButtonBackground", evt.getOldValue(), evt.getNewValue());
		} 
		catch (java.lang.Throwable e) 
		{
			reportError(e);
		}
	}

	/**
	 * Re-fires the button's "icon" change from this panel as "colourSelectButtonIcon".
	 */
	private void fireButtonIconChange(java.beans.PropertyChangeEvent evt) 
	{
		try 
		{
			firePropertyChange("colourSelectButtonIcon", evt.getOldValue(), evt.getNewValue());
		} 
		catch (java.lang.Throwable e) 
		{
			reportError(e);
		}
	}

	/**
     * Method to display the colour picker.
     * This method displays the picker and 
     * enables the user to select a colour. 
     * When selected, the colour is set as the
     * background of the illustrative panel.
     */
    private Color chooseColour(java.awt.event.ActionEvent actionEvent)
    {
		// Stays null if the dialog is cancelled or throws, and the swatch is then left unchanged.
		Color newColour = null;
		try
		{
		    // The dialog title is the button's current text, and the dialog starts on the swatch's
		    // current colour.
		    newColour = JColorChooser.showDialog(this, getColourSelectButton().getText(), getIllustrativePanel().getBackground());
		    if (newColour != null)
		    {
		        // This fires a "background" change on the swatch, which Handler re-fires as
		        // "illustrativeColourPanelBackground".
		        getIllustrativePanel().setBackground(newColour);
		    }
		}
		catch (Throwable e)
		{
		    reportError(e);
		}
		return newColour;
    }

    /**
     * This method initializes colourSelectButton
     *
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getColourSelectButton()
    {
        // Created once and reused after that. If creation throws, the error is reported and the
        // method may return null.
        if (colourSelectButton == null)
        {
            try
            {
                colourSelectButton = new javax.swing.JButton();
                colourSelectButton.setName("ColourSelectButton");
                colourSelectButton.setText("Select Colour");
                // The default button background is RGB(170, 170, 255) until setButtonBackground
                // changes it.
                colourSelectButton.setBackground(new java.awt.Color(170, 170, 255));
            }
            catch (Throwable e)
            {
                reportError(e);
            }
        }
        return colourSelectButton;
    }

	/**
     * Method to return background colour of the button.
     * @return background colour of the this colour Select Button.
     * @see JButton#getBackground().
     */
    public java.awt.Color getButtonBackground()
    {
        return getColourSelectButton().getBackground();
    }
    
    /*
     * Returns the button's enabled state.
     */
    public boolean isButtonEnabled()
    {
        return getColourSelectButton().isEnabled();
    }
    
    /**
     * Method to return icon displayed on the button.
     * @return Returns the icon displaying the colour select button, 
     * or null if no icon has been set.
     * @see JButton#getIcon().
     */
    public javax.swing.Icon getButtonIcon()
    {
        return getColourSelectButton().getIcon();
    }
    
    /**
     * Method to return whether button is opaque.
     * @return true, if button is opaque.
     * @see JButton#isOpaque().
     */
    public boolean isButtonOpaque()
    {
        return getColourSelectButton().isOpaque();
    }
    
    /**
     * Method to return text on the button.
     * @return Text of the button.
     * @see JButton#getText().
     */
    public String getButtonText()
    {
        return getColourSelectButton().getText();
    }
    
    /**
     * This method initializes illustrativePanel
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getIllustrativePanel()
    {
        if (illustrativePanel == null)
        {
            try
            {
                illustrativePanel = new javax.swing.JPanel();
                illustrativePanel.setName("IllustrativeColourPanel");
                illustrativePanel.setBorder(new javax.swing.border.EtchedBorder());
                // The swatch has no layout and no children; it only shows its background colour.
                illustrativePanel.setLayout(null);
            }
            catch (Throwable e)
            {
                reportError(e);
            }
        }
        return illustrativePanel;
    }
    
    /**
     * Method to return background colour of the 
     * Illustrative panel.
     * @return background colour of the this illustrative colour panel.
     * @see JPanel#getBackground().
     */
    public java.awt.Color getIllustrativeBackground()
    {
        return getIllustrativePanel().getBackground();
    }

	private void reportError(Throwable e)
    {
        com.dalmevel.jhawk.ui.ErrorDialog.showException(e, "Error in Select Colour Panel", true);
    }
    
    /* 
     * Add listeners to user interface controls.
     */
    private void bindListeners() throws Exception
    {
    	// Listeners are added after the getters have set text, name and background, so those
    	// initial values are not re-fired as panel property changes.
    	getColourSelectButton().addActionListener(listener);
    	getColourSelectButton().addPropertyChangeListener(listener);
    	getIllustrativePanel().addPropertyChangeListener(listener);
    }

    /**
     * This method initializes the components.
     * 
     * Lays out the button and the illustrative panel
     * and binds the listeners.
     */
    private void initComponents()
    {
    	GridBagConstraints constraints;
        try
        {
            setName("SelectColourPanel"); 
            setOpaque(false);
            setLayout(new GridBagLayout());
            // This is only a starting size; GridBagLayout places the children from their
            // constraints.
            setSize(330, 39);           
            constraints = LayoutUtil.createConstraints(1, 1, 34, 3);
            add(getColourSelectButton(), constraints);
            constraints = LayoutUtil.createConstraints(2, 1, 1, false);
            // The swatch gets the spare vertical space. Its empty null-layout content has almost
            // no minimum size, so ipadx 160 and ipady 29 set its visible size. The insets keep 4,
            // 5, 6 and 11 pixels clear on the top, left, bottom and right.
            constraints.weighty =1.0;
            constraints.ipadx = 160;
            constraints.ipady = 29;
            constraints.insets = new java.awt.Insets(4, 5, 6, 11);
            add(getIllustrativePanel(), constraints);
    		// Bound last, once both children exist and are added.
    		bindListeners();
        }
        catch (Throwable e)
        {
            // If a step fails, the panel may be left partly built.
            reportError(e);
        }
    }

    /**
     * Method to set the background colour of the colour select button.
     * @param bree A {@link Color}
     * @see JButton#setBackground(Color bg).
     */
    public void setButtonBackground(java.awt.Color bree)
    {
        getColourSelectButton().setBackground(bree);
    }
    
    /**
     * Enable or disable the colour select button.
     *
     * @param enable a boolean value, where true means the button is
     * enabled
     * @see #isButtonEnabled
     */
    public void setButtonEnabled(boolean enable)
    {
        getColourSelectButton().setEnabled(enable);
    }
    
    /**
     * Method to set the icon displaying the colour select button.
     *
     * @param aicon an icon to display on the button
     * @see #getButtonIcon
     */
    public void setButtonIcon(javax.swing.Icon aicon)
    {
        getColourSelectButton().setIcon(aicon);
    }
    
    /**
     * Method to set whether button should be opaque,
     * where true means the button is opaque.
     * Otherwise it is not.
     * @param isOpaque whether button is opaque.
     * @see JButton#setOpaque(boolean).
     */
    public void setButtonOpaque(boolean isOpaque)
    {
        getColourSelectButton().setOpaque(isOpaque);
    }
    
    /**
     * Method to set text to be displayed on the button.
     * @param buttonText new text to display on the button.
     * @see JButton#setText(String).
     */
    public void setButtonText(String buttonText)
    {
        getColourSelectButton().setText(buttonText);
    }
    
    /**
     * Method to enable the panel to be accessed.
     *
     * @param enable a boolean value, where true means the panel and
     * button are enabled
     * @see #isEnabled
     */
    @Override
    public void setEnabled(boolean enable)
    {
        // The panel, the button and the swatch all change state, so isEnabled() on this panel
        // follows enable.
        super.setEnabled(enable);
        getColourSelectButton().setEnabled(enable);
        getIllustrativePanel().setEnabled(enable);
    }
    
    /**
     * Method to set the background colour of the Illustrative panel.
     * @param bree A {@link Color}.
     * @see JPanel#setBackground(Color bg).
     */
    public void setIllustrativeBackground(java.awt.Color bree)
    {
        getIllustrativePanel().setBackground(bree);
    }
    
    /**
     * Routes events by comparing the source object and the property name. Each property name is
     * mapped to its own panel-level name.
     */
    class Handler implements ActionListener, PropertyChangeListener
    {
		
		@Override
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
	        // Compared by identity, so only this panel's own button opens the dialog.
	        if (e.getSource() == getColourSelectButton())
	        {
	            chooseColour(e);
	        }
		}
	
		/*
		 * A property has changed.
		 */
		@Override
		public void propertyChange(java.beans.PropertyChangeEvent evt)
		{
		    // The checks are independent, but each source and name pair matches at most one
		    // branch.
		    if (evt.getSource() == getColourSelectButton() && (evt.getPropertyName().equals("text")))
		    {
		        firePropertyChangeText(evt);
			}
		    if (evt.getSource() == getIllustrativePanel() && (evt.getPropertyName().equals("background")))
		    {
		    	firePanelBackgroundChange(evt);
			}
		    if (evt.getSource() == getColourSelectButton() && (evt.getPropertyName().equals("background")))
		    {
		    	fireButtonBackgroundChange(evt);
			}
		    if (evt.getSource() == getColourSelectButton() && (evt.getPropertyName().equals("icon")))
		    {
		    	fireButtonIconChange(evt);
			}
		}
	}
}
