package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.table.LayoutHelper;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*
 * About box.
 */
public class AboutDialog extends javax.swing.JDialog {
	private static final long serialVersionUID = -4791630068429919261L;
	private JLabel appNameLabel = null;
	private JPanel buttonPane = null;

	class OkButtonListener implements java.awt.event.ActionListener {
		@Override
		public void actionPerformed(java.awt.event.ActionEvent event) {
			if (event.getSource() == AboutDialog.this.getOkButton())
				AboutDialog.this.onOkPressed(event);
		}
	}

	/**
	 * Field initialisers run before the constructor body, so this listener exists when initDialog
	 * calls addListeners.
	 */
	OkButtonListener okListener = new OkButtonListener();
	private JPanel contentPane = null;
	private JButton okButton = null;
	private JLabel logoLabel = null;
	private JPanel textPane = null;
	private JLabel userNameLabel = null;
	private JLabel versionLabel = null;

	public AboutDialog() {
		super();
		initDialog();
	}

	/**
	 * OK button has been pressed. Close dialog.
	 */
	private void onOkPressed(java.awt.event.ActionEvent actionEvent) {
		// Same effect as closing the window, since the dialog uses DISPOSE_ON_CLOSE.
		this.dispose();
	}

	/**
	 * Gets the appNameLabel property (javax.swing.JLabel) value.
	 * 
	 * @return The appNameLabel property value.
	 */
	private JLabel getAppNameLabel() {
		if (appNameLabel == null) {
			appNameLabel = LayoutHelper.createLabel("AppName", "JHawk");
		}
		return appNameLabel;
	}

	/**
	 * Gets the buttonPane property (javax.swing.JPanel) value.
	 * 
	 * @return The buttonPane property value.
	 */
	private JPanel getButtonPane() {
		if (buttonPane == null) {
			buttonPane = new JPanel();
			buttonPane.setName("ButtonPane");
			buttonPane.setLayout(new FlowLayout());
			// The name is passed as the add constraint; FlowLayout ignores it.
			buttonPane.add(getOkButton(), getOkButton().getName());
		}
		return buttonPane;
	}

	/**
	 * Gets the contentPane property (javax.swing.JPanel) value.
	 * 
	 * @return The contentPane property value.
	 */
	private JPanel getDialogContentPane() {
		if (contentPane == null) {
			contentPane = new JPanel();
			contentPane.setName("JDialogContentPane");
			contentPane.setLayout(new GridBagLayout());

			GridBagConstraints gbc = LayoutHelper.createFillConstraints(1, 2);
			gbc.ipadx = 5;
			gbc.ipady = 5;
			gbc.insets = new java.awt.Insets(5, 5, 5, 5);
			contentPane.add(getButtonPane(), gbc);

			GridBagConstraints gbc1 = LayoutHelper.createFillConstraints(1, 1);
			gbc1.insets = new java.awt.Insets(5, 5, 5, 5);
			contentPane.add(getTextPane(), gbc1);
		}
		return contentPane;
	}

	/**
	 * Gets the okButton property (javax.swing.JButton) value.
	 * 
	 * @return The okButton property value.
	 */
	private JButton getOkButton() {
		if (okButton == null) {
			okButton = new JButton();
			okButton.setName("OkButton");
			okButton.setText("OK");
		}
		return okButton;
	}

	/**
	 * Gets the logoLabel property (javax.swing.JLabel) value.
	 * 
	 * @return The logoLabel property value.
	 */
	private JLabel getLogoLabel() {
		if (logoLabel == null) {
			// The logo is looked up through this class's own loader: getResource returns null if it
			// is missing, and the ImageIcon constructor then throws, so the dialog cannot be built.
			logoLabel = LayoutHelper.createIconLabel("Spacer", "", new ImageIcon(AboutDialog.class.getResource("/jhawklogo.gif")));
		}
		return logoLabel;
	}

	/**
	 * Gets the textPane property (javax.swing.JPanel) value.
	 * 
	 * @return The textPane property value.
	 */
	private JPanel getTextPane() {
		if (textPane == null) {
			textPane = new JPanel();
			textPane.setName("TextPane");
			textPane.setLayout(new GridBagLayout());
			GridBagConstraints gbc = LayoutHelper.createPaddedConstraints(1, 1, 472, 18);
			gbc.insets = new java.awt.Insets(5, 5, 5, 5);
			textPane.add(getAppNameLabel(), gbc);

			GridBagConstraints gbc1 = LayoutHelper.createPaddedConstraints(1, 2, 381, 8);
			gbc1.insets = new java.awt.Insets(5, 5, 5, 5);
			textPane.add(getVersionLabel(), gbc1);

			GridBagConstraints gbc2 = LayoutHelper.createPaddedConstraints(1, 3, 5, 5);
			gbc2.insets = new java.awt.Insets(5, 5, 5, 5);
			textPane.add(getLogoLabel(), gbc2);

			GridBagConstraints gbc3 = LayoutHelper.createPaddedConstraints(1, 4, 184, 16);
			gbc3.insets = new java.awt.Insets(5, 5, 5, 5);
			textPane.add(getUserNameLabel(), gbc3);
		}
		return textPane;
	}

	/**
	 * Gets the userNameLabel property (javax.swing.JLabel) value.
	 * 
	 * @return The userNameLabel property value.
	 */
	private JLabel getUserNameLabel() {
		if (userNameLabel == null) {
			userNameLabel = LayoutHelper.createLabel("UserName", "Copyright Example Software 2000,2016 All Rights Reserved");
		}
		return userNameLabel;
	}

	/**
	 * Gets the versionLabel property (javax.swing.JLabel) value.
	 * 
	 * @return The versionLabel property value.
	 */
	private JLabel getVersionLabel() {
		if (versionLabel == null) {
			// The text is built once, on first call; later changes to the version or build number
			// are not shown in an existing dialog.
			versionLabel = LayoutHelper.createLabel("Version", "Version " + com.dalmevel.jhawk.version.VersionInfo.getVersion() + " (" + com.dalmevel.jhawk.version.VersionInfo.getReleaseDate() + ") Academic License NOT FOR COMMERCIAL USE");
		}
		return versionLabel;
	}

	/**
	 * Add event listeners.
	 */
	private void addListeners() {
		getOkButton().addActionListener(okListener);
	}

	/**
	 * Initialises the dialog.
	 */
	private void initDialog() {
		setName("JHawkAboutBox");
		// Closing from the title bar frees the dialog just as OK does; main4 adds its own listener
		// that ends the program instead.
		setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
		setSize(556, 323);
		setTitle("Example Software - JHawk");
		setContentPane(getDialogContentPane());
		setIconImage(ImageLoader.loadIcon("hawk16.gif").getImage());
		// Listeners are attached last, after the content pane has been built.
		addListeners();
	}

	/**
	 * Shows the about box as a modal dialog; closing its window exits the application.
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main4(java.lang.String[] args) {
		try {
			AboutDialog aAboutDialog;
			aAboutDialog = new AboutDialog();
			// Modal, so setVisible below blocks until the dialog is closed.
			aAboutDialog.setModal(true);
			aAboutDialog.addWindowListener(new java.awt.event.WindowAdapter() {
				@Override
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Ends the whole JVM, not just the dialog; the OK button only disposes.
					System.exit(0);
				};
			});
			java.awt.Insets insets = aAboutDialog.getInsets();
			// Adds the frame insets to each side, e.g. insets of 30 top and 4 elsewhere turn 556 x
			// 323 into 564 x 357.
			aAboutDialog.setSize(aAboutDialog.getWidth() + insets.left + insets.right, aAboutDialog.getHeight() + insets.top + insets.bottom);
			aAboutDialog.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}
}
