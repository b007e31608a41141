package com.dalmevel.jhawk.trial;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.config.Version;

public class AboutDialog extends JDialog {

	private static final long serialVersionUID = -4791630068429919261L;

	private JLabel appNameLabel = null;

	private JPanel buttonPane = null;

	/**
	 * Single listener instance for the OK button. Field initializers run before the constructor
	 * body, so it already exists when initDialog calls registerListeners.
	 */
	OkButtonListener okListener = new OkButtonListener();
	
	private JPanel contentPane = null;

	private JButton okButton = null;

	private JLabel spacerLabel = null;

	private JPanel textPane = null;

	private JLabel copyrightLabel = null;

	private JLabel versionLabel = null;

	public AboutDialog() {
		initDialog();
	}


	/**
	 * Disposing releases the window, which matches what the title-bar close does under
	 * DISPOSE_ON_CLOSE.
	 */
	private void closeDialog( ActionEvent event ) {
		dispose();
	}

	private JLabel getAppNameLabel() {
		if ( appNameLabel == null ) {
			appNameLabel = LayoutUtil.createLabel( "AppName", "JHawk Demo - this demo version will only analyse and \n\n display the results of a few classes from the classes selected" );
		}
		
		return appNameLabel;
	}

	private JPanel getButtonPane() {
		if ( buttonPane == null ) {
			buttonPane = new JPanel();
			buttonPane.setName( "ButtonPane" );
			buttonPane.setLayout( new FlowLayout() );
			// getOkButton is called twice here but returns the same cached button both times.
			// FlowLayout ignores the name passed as a constraint, so the button is simply placed
			// in the centred row.
			buttonPane.add( getOkButton(), getOkButton().getName() );
		}
		
		return buttonPane;
	}

	private JPanel createContentPane() {
		if ( contentPane == null ) {
			contentPane = new JPanel();
			contentPane.setName( "JDialogContentPane" );
			contentPane.setLayout( new GridBagLayout() );
			
			GridBagConstraints gridBagConstraints = LayoutUtil.createConstraints( 1, 2 );
			// ipadx adds 470 pixels to the button pane's minimum width, which stretches the button
			// row across most of the 700-pixel dialog.
			gridBagConstraints.ipadx = 470;
			gridBagConstraints.ipady = 5;
			gridBagConstraints.insets = new Insets( 3, 2, 28, 1 );
			contentPane.add( getButtonPane(), gridBagConstraints );
			
			// A new constraints object is built for the text pane so that the button pane's
			// padding and insets are not carried over.
			gridBagConstraints = LayoutUtil.createConstraints( 1, 1 );
			gridBagConstraints.insets = new Insets( 4, 4, 2, 4 );
			contentPane.add( getTextPane(), gridBagConstraints );
		}
		
		return contentPane;
	}

	private JButton getOkButton() {
		if ( okButton == null ) {
			okButton = new JButton();
			okButton.setName( "OkButton" );
			okButton.setText( "OK" );
		}
		
		return okButton;
	}

	private JLabel getSpacerLabel() {
		if ( spacerLabel == null ) {
			// The logo is loaded from the classpath root through this class's own loader. If it is
			// missing, getResource returns null and the ImageIcon constructor throws.
			spacerLabel = LayoutUtil.createIconLabel( "Spacer", "", new ImageIcon( AboutDialog.class.getResource( "/jhawklogo.gif" ) ) );
		}
		
		return spacerLabel;
	}

	private JPanel getTextPane() {
		if ( textPane == null ) {
			textPane = new JPanel();
			textPane.setName( "TextPane" );
			textPane.setLayout( new GridBagLayout() );
			
			// Each label gets its own constraints and insets. The second argument to
			// createConstraints runs from 1 to 4 in the order the labels are added.
			GridBagConstraints gridBagConstraints = LayoutUtil.createConstraints( 1, 1, 500, 18 );
			gridBagConstraints.insets = new Insets( 0, 8, 2, 7 );
			textPane.add( getAppNameLabel(), gridBagConstraints );
			
			GridBagConstraints gridBagConstraints1 = LayoutUtil.createConstraints( 1, 2, 500, 8 );
			gridBagConstraints1.insets = new Insets( 3, 8, 2, 7 );
			textPane.add( getVersionLabel(), gridBagConstraints1 );
			
			GridBagConstraints gridBagConstraints4 = LayoutUtil.createConstraints( 1, 3, 500, 4 );
			gridBagConstraints4.insets = new Insets( 2, 8, 8, 7 );
			textPane.add( getSpacerLabel(), gridBagConstraints4 );

			GridBagConstraints gridBagConstraints3 = LayoutUtil.createConstraints( 1, 4, 400, 16 );
			gridBagConstraints3.insets = new Insets( 8, 5, 0, 6 );
			textPane.add( getCopyrightLabel(), gridBagConstraints3 );
		}
		
		return textPane;
	}

	private JLabel getCopyrightLabel() {
		if ( copyrightLabel == null ) {
			copyrightLabel = LayoutUtil.createLabel( "UserName", "Copyright Example Software 2000,2015 All Rights Reserved" );
		}
		
		return copyrightLabel;
	}

	private JLabel getVersionLabel() {
		if ( versionLabel == null ) {
			// The version text is read once, on first call. The cached label does not change if
			// Version later reports something else.
			versionLabel = LayoutUtil.createLabel( "DemoVersion", "Demo Version " + Version.getVersion() + " (" + Version.getReleaseDate() + ")" );
		}
		
		return versionLabel;
	}

	private void registerListeners() {
		getOkButton().addActionListener( okListener );
	}

	private void initDialog() {
		setName( "JHawkAboutBox" );
		setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
		setSize( 700, 330 );
		setTitle( "Example Software - JHawk Demo" );
		// The content pane must be built before registerListeners runs. Both reach the button
		// through getOkButton, so the listener lands on the button that is actually shown.
		setContentPane( createContentPane() );
		registerListeners();
	}

	/**
	 * Standalone launcher that shows the dialog modally, so setVisible blocks until the dialog is
	 * disposed. Only a title-bar close reaches windowClosing and exits the JVM. The OK button
	 * disposes the dialog without firing windowClosing.
	 */
	public static void main3( String args[] ) {
		try {
			AboutDialog aboutDialog = new AboutDialog();
			aboutDialog.setModal( true );
			aboutDialog.addWindowListener( new WindowAdapter() {
				public void windowClosing( WindowEvent e ) {
					System.exit( 0 );
				}
			
			} );

			Insets insets = aboutDialog.getInsets();
			// Grows the 700 by 330 size by the frame borders. For example, insets of 8 left, 8
			// right, 31 top and 8 bottom give 716 by 369.
			aboutDialog.setSize( aboutDialog.getWidth() + insets.left + insets.right, aboutDialog.getHeight() + insets.top + insets.bottom );
			aboutDialog.setVisible( true );
		} catch ( Throwable exception ) {
			System.err.println( "Exception occurred in main() of javax.swing.JDialog" );
			exception.printStackTrace( System.out );
		}
	}

	class OkButtonListener implements ActionListener {
		public void actionPerformed( ActionEvent event ) {
			// The source is compared by identity with the cached button, so only events from that
			// exact instance close the dialog.
			if ( event.getSource() == getOkButton() )
				closeDialog( event );
		}
	}
}
