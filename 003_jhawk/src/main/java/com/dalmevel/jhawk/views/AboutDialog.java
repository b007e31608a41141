/*
 * Builds a fixed-size about box whose widgets are created lazily by getters the first time they
 * are asked for, so the call to getDialogContentPane in initLayout pulls in the whole tree of
 * labels, logo and OK button. The constructor only runs initLayout, which also wires the single
 * listener. Clicking OK disposes the dialog. main2 shows the box modally on its own and ends the
 * process when the window is closed.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.common.ComponentFactory;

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

public class AboutDialog extends JDialog{

	private static final long serialVersionUID = -4791630068429919261L;
	private JLabel appNameLabel = null;
	private JPanel buttonPane = null;
	/**
	 * Created in the field initializer, which runs before the constructor body, so
	 * registerListeners finds it ready; one instance serves the OK button.
	 */
	AboutDialogEvents listener = new AboutDialogEvents();
	private JPanel dialogContentPane = null;
	private JButton okButton = null;
	private JLabel logoLabel = null;
	private JPanel textPane = null;
	private JLabel copyrightLabel = null;
	private JLabel versionLabel = null;

	public AboutDialog(){
		initLayout();
	}

	/**
	 * Disposing releases the window; with DISPOSE_ON_CLOSE the title-bar close ends in the same
	 * state.
	 */
	private void onOkClicked(ActionEvent e) {
		dispose();
	}

	private JLabel getAppNameLabel() {
		if (appNameLabel == null){
			appNameLabel = ComponentFactory.createLabel("AppName", "JHawk");
		}
		return appNameLabel;
	}

	//This method initializes buttonPane

	private JPanel getButtonPane() {
		// Every getter here follows one rule: build and configure the component only while its
		// field is null, then return the cached instance, so repeated calls never add a second
		// copy to a container.
		if (buttonPane == null){
			buttonPane = new JPanel();
			buttonPane.setName("ButtonPane");
			buttonPane.setLayout(new FlowLayout());	
			// getOkButton is called twice but returns the same cached button, so the name passed
			// as the constraint is that of the button being added.
			buttonPane.add(getOkButton(),getOkButton().getName());
		}

		return buttonPane;
		}
	
	/**
	* This method initializes dialogContentPane
	*
	* @return JPanel
	*/
		
	private JPanel getDialogContentPane() {
		if (dialogContentPane == null){
			dialogContentPane = new JPanel();
			dialogContentPane.setName("JDialogContentPane");
			dialogContentPane.setLayout(new GridBagLayout());

			// The button row gets 5 pixels of internal padding on top of the 5-pixel insets on
			// every side, while the text pane gets only the insets; the two differ in the second
			// constraint argument, 2 for the buttons and 1 for the text.
			GridBagConstraints gridbagconstraints1 = ComponentFactory.createConstraints(1,2);
			gridbagconstraints1.ipadx = 5;
			gridbagconstraints1.ipady = 5;
			gridbagconstraints1.insets = new java.awt.Insets(5,5,5,5);
			dialogContentPane.add(getButtonPane(),gridbagconstraints1);

			GridBagConstraints gridbagconstraints2 = ComponentFactory.createConstraints(1,1);
			gridbagconstraints2.insets = new java.awt.Insets(5,5,5,5);
			dialogContentPane.add(getTextPane(),gridbagconstraints2);
		}

		return dialogContentPane;
	}

	//This method initializes okButton
	
	private JButton getOkButton() {
		if ( okButton == null){
			okButton = new JButton();
			okButton.setName("OkButton");
			okButton.setText("OK");
		}
		
		return okButton;
	}

	private JLabel getLogoLabel() {
		if ( logoLabel == null){
			// The image is looked up through the class loader that loaded this class at the root of
			// the class path, so it must sit at the top level there.
			logoLabel = ComponentFactory.createIconLabel("Spacer","",new ImageIcon(AboutDialog.class.getResource("/jhawklogo.gif")));
		}
		return logoLabel;
	}

	//This method initializes textPane
	
	private JPanel getTextPane() {
		if (textPane == null){
			textPane = new JPanel();
			textPane.setName("TextPane");
			textPane.setLayout(new GridBagLayout());
			
			GridBagConstraints gridbagconstraints5 = ComponentFactory.createSizedConstraints(1,1,472,18);
			gridbagconstraints5.insets = new java.awt.Insets(5,5,5,5);
			textPane.add(getAppNameLabel(),gridbagconstraints5);
			
			GridBagConstraints gridbagconstraints6 = ComponentFactory.createSizedConstraints(1,2,381,8);
			gridbagconstraints6.insets = new java.awt.Insets(5,5,5,5);
			textPane.add(getVersionLabel(),gridbagconstraints6);
			
			GridBagConstraints gridbagconstraints8 = ComponentFactory.createSizedConstraints(1,3,5,5);
			gridbagconstraints8.insets = new java.awt.Insets(5,5,5,5);
			textPane.add(getLogoLabel(),gridbagconstraints8);
			
			GridBagConstraints gridbagconstraints7 = ComponentFactory.createSizedConstraints(1,4,184,16);
			gridbagconstraints7.insets = new java.awt.Insets(5,5,5,5);
			textPane.add(getCopyrightLabel(),gridbagconstraints7);
		}
		
		return textPane;
	}

	private JLabel getCopyrightLabel() {
		if (copyrightLabel == null){
			copyrightLabel = ComponentFactory.createLabel("UserName", "Copyright Example Software 2000,2016 All Rights Reserved");
		}
		return copyrightLabel;
	}

	private JLabel getVersionLabel() {
		if (versionLabel == null){
			// Reads the version and release date at first use, so a version v and date d yield
			// "Version v (d)"; later calls reuse the label and never reread them.
			versionLabel = ComponentFactory.createLabel("Version", "Version " + com.dalmevel.jhawk.version.VersionInfo.getVersion() + " (" + com.dalmevel.jhawk.version.VersionInfo.getReleaseDate() + ")" );
		}
		return versionLabel;
	}

	private void registerListeners(){
		getOkButton().addActionListener(listener);
	}

	//This method initializes this dialog.

	private void initLayout(){
		setName("JHawkAboutBox");
		// The size is set directly and pack is never called, so the children are laid out inside a
		// fixed 556 by 323 window.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(556,323);
		setTitle("Example Software - JHawk");
		setContentPane(getDialogContentPane());
		setIconImage(IconLoader.getIcon("hawk16.gif").getImage());
		// Runs after the content pane is built; getOkButton returns that same button, so the
		// listener lands on the one on screen.
		registerListeners();			
	}

	public static void main2(String args[]){
		try{

			AboutDialog aboutDialog1 = new AboutDialog();
			// Modal, so setVisible blocks the calling thread until the dialog closes.
			aboutDialog1.setModal(true);
			// Closing the window exits the JVM, ending a stand-alone run instead of leaving the
			// process alive after dispose.
			aboutDialog1.addWindowListener(new WindowAdapter(){public void windowClosing(WindowEvent e){System.exit(0);}});

			java.awt.Insets insets = aboutDialog1.getInsets();

			// Grows the window by its border insets so the usable area stays near the size set in
			// initLayout; insets of 4 left, 4 right, 30 top and 4 bottom turn 556 by 323 into 564
			// by 357.
			aboutDialog1.setSize(aboutDialog1.getWidth() + insets.left + insets.right, aboutDialog1.getHeight() + insets.top + insets.bottom);
			aboutDialog1.setVisible(true);

		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}


	class AboutDialogEvents implements ActionListener{
		
		public void actionPerformed(ActionEvent e){
			// Identity comparison works because getOkButton always returns the cached instance the
			// listener was registered on.
			if (e.getSource() == getOkButton())
				onOkClicked(e);
		}
	}

}
