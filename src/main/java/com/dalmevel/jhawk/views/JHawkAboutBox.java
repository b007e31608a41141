package com.dalmevel.jhawk.views;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

public class JHawkAboutBox extends javax.swing.JDialog
{
	private static final long serialVersionUID = -4791630068429919261L;
	private javax.swing.JLabel appNameLabel = null;
	private javax.swing.JPanel buttonPane = null;
	/**
	 * Forwards presses of the OK button to closeDialog.
	 */
	Handler listener = new Handler();
	private javax.swing.JPanel contentPane = null;
	private javax.swing.JButton okButton = null;
	private javax.swing.JLabel spacerLabel = null;
    private javax.swing.JPanel textPane = null;
	private javax.swing.JLabel userNameLabel = null;
    private javax.swing.JLabel versionLabel = null;
	/**
	 * AboutBox constructor comment.
	 */
	public JHawkAboutBox()
	{
		super();
		// The dialog is not made modal here; callers choose modality, as main5 does.
		initDialog();
	}

	/**
	 * Method performed when the button is pressed.
	 */
	private void closeDialog(java.awt.event.ActionEvent actionEvent)
	{
		// Close Dialog
		dispose();
	}
	
	/**
	 * Method do retrieve the label with 
	 * the application name in it.
	 * @return Returns the appNameLabel.
	 */
	private javax.swing.JLabel getAppNameLabel()
	{
		if (appNameLabel == null)
		{
			appNameLabel = com.dalmevel.jhawk.metrics.LayoutUtil.createLabel("AppName", "JHawk");
		}
		return appNameLabel;
	}
	
	/**
	 * This method initializes buttonPane
	 *
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getButtonPane()
	{
		if (buttonPane == null)
		{
			buttonPane = new javax.swing.JPanel();
			buttonPane.setName("ButtonPane");
			buttonPane.setLayout(new FlowLayout());
			// The getter returns the same button on both calls, so one button is added under its
			// own name.
			buttonPane.add(getOkButton(), getOkButton().getName());
		}
		return buttonPane;
	}

	/**
	 * This method initializes the dialog content pane
	 *
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getDialogContentPane()
	{
		if (contentPane == null)
		{
			contentPane = new javax.swing.JPanel();
			contentPane.setName("JDialogContentPane");
			contentPane.setLayout(new java.awt.GridBagLayout());
			// Grid positions come from the constraints, not from the order of add. ipadx 470
			// widens the button strip, and the 28-pixel bottom inset leaves space below it.
			GridBagConstraints c = com.dalmevel.jhawk.metrics.LayoutUtil.createConstraints(1, 2);
			c.ipadx = 470;
			c.ipady = 5;
			c.insets = new java.awt.Insets(3, 2, 28, 1);
			contentPane.add(getButtonPane(), c);
			c = com.dalmevel.jhawk.metrics.LayoutUtil.createConstraints(1, 1);
			// A 28-pixel top inset separates the text block from the top of the dialog.
			c.insets = new java.awt.Insets(28, 4, 2, 4);
			contentPane.add(getTextPane(), c);
		}
		return contentPane;
	}

	/**
	 * This method initializes okButton
	 *
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getOkButton()
	{
		if (okButton == null)
		{
			okButton = new javax.swing.JButton();
			okButton.setName("OkButton");
			okButton.setText("OK");
		}
		return okButton;
	}

    /**
     * Returns the label showing the logo.
     * @return {@link JLabel}
     */
    private JLabel getSpacerLabel()
    {
        if (spacerLabel == null)
        {
            // The logo is looked up through the class loader that loaded this class.
            spacerLabel = com.dalmevel.jhawk.metrics.LayoutUtil.createIconLabel("Spacer", "", new javax.swing.ImageIcon(JHawkAboutBox.class.getResource("/jhawklogo.gif")));
            }
        return spacerLabel;
    }

    /**
	 * This method initializes textPane
	 *
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getTextPane()
	{
		if (textPane == null)
		{
			textPane = new javax.swing.JPanel();
			textPane.setName("TextPane");
			textPane.setLayout(new java.awt.GridBagLayout());
			GridBagConstraints c = com.dalmevel.jhawk.metrics.LayoutUtil.createConstraints(1, 1, 472, 18);
		    c.insets = new java.awt.Insets(0, 8, 2, 7);
		    textPane.add(getAppNameLabel(), c);
			c = com.dalmevel.jhawk.metrics.LayoutUtil.createConstraints(1, 2, 381, 8);
			c.insets = new java.awt.Insets(3, 8, 2, 7);
		    textPane.add(getVersionLabel(), c);
		    c = com.dalmevel.jhawk.metrics.LayoutUtil.createConstraints(1, 3, -1, 4);
		    c.insets = new java.awt.Insets(2, 8, 8, 7);
		    textPane.add(getSpacerLabel(), c);
		    c = com.dalmevel.jhawk.metrics.LayoutUtil.createConstraints(1, 4, 184, 16);
		    c.insets = new java.awt.Insets(8, 5, 0, 6);
		    textPane.add(getUserNameLabel(), c);
		}
		return textPane;
	}
	
	/**
	 * Method to return the label with the 
	 * copyright info.
	 * @return Returns the userNameLabel.
	 */
	private javax.swing.JLabel getUserNameLabel()
	{
		if (userNameLabel == null)
		{
			userNameLabel = com.dalmevel.jhawk.metrics.LayoutUtil.createLabel("UserName", "Copyright Example Software 2000,2015 All Rights Reserved");
		}
		return userNameLabel;
	}

    /**
     * Returns the label showing the version and release date.
     * @return {@link JLabel}
     */
    private JLabel getVersionLabel()
    {
        if (versionLabel == null)
        {
            // The date follows the version in parentheses with no space; version "X" and date "Y"
            // show as "X(Y)".
            versionLabel = com.dalmevel.jhawk.metrics.LayoutUtil.createLabel("Version", com.dalmevel.jhawk.config.Version.getVersion() + "(" + com.dalmevel.jhawk.config.Version.getReleaseDate() + ")");
        }
        return versionLabel;
    }

    /* 
     * Add listeners to user interface controls.
     */
    private void bindListeners()
    {
    	// Only the OK button is wired here. The window's close control relies on DISPOSE_ON_CLOSE.
    	getOkButton().addActionListener(listener);
    }
    
    /**
     * Method to initialize the layout and size of the dialog.
     */
    private void initDialog()
    {
        setName("JHawkAboutBox"); 
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// This size covers the whole window; main5 later enlarges it by the window insets.
		setSize(556, 323);
		setTitle("Example Software - JHawk");
		setContentPane(getDialogContentPane());
		bindListeners();
    }

/**
 * Shows the dialog modally and exits when it is closed.
 * @param args an array of command-line arguments
 */
	public static void main5(java.lang.String[] args)
	{
		try
		{
			JHawkAboutBox aboutBox = new JHawkAboutBox();
			// Modal, so setVisible below blocks until the dialog closes.
			aboutBox.setModal(true);
			aboutBox.addWindowListener(new java.awt.event.WindowAdapter()
			{
				@Override
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					// Only the window's close control raises windowClosing. OK calls dispose,
					// which does not, so System.exit is not reached that way.
					System.exit(0);
				}
			});
			aboutBox.addNotify();
			Insets insets = aboutBox.getInsets();
			// Adds the decoration insets to the earlier size; insets of 30, 8, 8 and 8 turn
			// 556x323 into 572x361.
			aboutBox.setSize(aboutBox.getWidth() + insets.left + insets.right, aboutBox.getHeight() + insets.top + insets.bottom);
			aboutBox.setVisible(true);
		}			
		catch (Throwable exception)
		        {
			// The message goes to standard error, but the stack trace goes to standard output.
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}
	
	/**
	 * Class to handle events from the user interface.
	 * 
	 * Passes the event through to the appropriate
	 * method of the outer class.
	 */
	class Handler implements ActionListener
	{
		/*
		 * An action has occured.
		 */
		@Override
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
	        // Compared by identity with this dialog's own OK button.
	        if (e.getSource() == getOkButton())
	        {
	            closeDialog(e);
	        }
		}
	}
}
