/*
 * Shows a message dialog made of a bold header label, a read-only text pane and an OK button that
 * disposes the dialog. Each component is created lazily by its getter and cached, and
 * getContentPanel stacks them in one grid column during initialize. The inner DialogListener
 * closes the dialog on OK and re-fires header label text and icon changes as the dialog's own
 * "paneLabelText" and "paneLabelIcon" properties. The no-argument constructor and the two titled
 * Frame constructors run initialize; the others only set owner, title and modality. The static
 * showMessage and showLabeledMessage helpers construct, fill and show a dialog in one call.
 */
package com.dalmevel.jhawk.trial;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

public class NotAvailableDialog extends JDialog {
	private static final long serialVersionUID = -6145884981970888246L;

	private JPanel contentPane = null;

	private JTextPane textPane = null;

	// cache a reference to a listener that I create once.
	DialogListener listener = new DialogListener();

	private JButton closeButton = null;

	private JLabel paneLabel = null;

	/**
	 * Runs initialize and is the constructor both static show helpers use, so the dialog has no
	 * owner and is modeless.
	 */
	public NotAvailableDialog() {
		initialize();
	}

	public NotAvailableDialog(Dialog owner) {
		super(owner);
	}

	public NotAvailableDialog(Dialog owner, String title) {
		super(owner, title);
	}

	public NotAvailableDialog(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	public NotAvailableDialog(Dialog owner, boolean modal) {
		super(owner, modal);
	}

	public NotAvailableDialog(Frame owner) {
		super(owner);
	}

	public NotAvailableDialog(Frame owner, String title) {
		super(owner, title);
		initialize();
	}

	public NotAvailableDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
	}

	public NotAvailableDialog(Frame owner, boolean modal) {
		super(owner, modal);
	}

	/**
	 * Re-fires a text change of the header label as the dialog's "paneLabelText" property, keeping
	 * the label's old and new values, so listeners on the dialog see label edits; any error is
	 * logged, not thrown.
	 */
	private void propagateTextChange(PropertyChangeEvent newEvent) {

		try {
			firePropertyChange("paneLabelText", newEvent.getOldValue(),
					newEvent.getNewValue());
		} catch (Throwable t) {
			logException(t);
		}
	}

	/**
	 * Same as propagateTextChange, but for the label icon under the name "paneLabelIcon".
	 */
	private void propagateIconChange(PropertyChangeEvent newEvent) {

		try {
			firePropertyChange("paneLabelIcon", newEvent.getOldValue(),
					newEvent.getNewValue());
		} catch (Throwable t) {
			logException(t);
		}
	}

	/**
	 * Disposes the dialog and releases its window resources; reached from the OK button through
	 * DialogListener.actionPerformed.
	 */
	private void closeDialog(ActionEvent ae) {

		try {
			this.dispose();
		} catch (Throwable t) {
			logException(t);
		}
	}

	/**
	 * Return the CloseButton property value.
	 * 
	 * @return JButton
	 */
	private JButton getCloseButton() {
		// Created on the first call and cached, so the identity test in
		// DialogListener.actionPerformed compares against the same button the listener was added
		// to.
		if (closeButton == null) {
			try {
				closeButton = new JButton();
				closeButton.setName("CloseButton");
				closeButton.setText("OK");

			} catch (Throwable t) {
				logException(t);
			}
		}
		return closeButton;
	}

	/**
	 * Return the paneLabel property value.
	 * 
	 * @return JLabel
	 */
	private JLabel getPaneLabel() {
		// Lazy and cached like the button; the default header text stays unless setPaneText
		// replaces it, and font style 1 is bold at size 24.
		if (paneLabel == null) {
			try {
				paneLabel = new JLabel();
				paneLabel.setName("paneLabel");
				paneLabel.setText("Not available in Demo");
				paneLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				paneLabel.setAlignmentX(0.5F);
				paneLabel.setFont(new java.awt.Font("dialog.bold", 1, 24));
				paneLabel.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (Throwable t) {
				logException(t);
			}
		}
		return paneLabel;
	}

	/**
	 * Return the TextPane property value.
	 * 
	 * @return JTextPane
	 */
	private JTextPane getTextPane() {
		if (textPane == null) {
			try {
				textPane = new JTextPane();
				textPane.setName("TextPane");
				textPane.setFont(new java.awt.Font("Arial", 1, 18));
				textPane.setEditable(false);
				textPane.setEnabled(true);
				// Calling getPaneLabel here creates the label if needed, so the text pane takes
				// the label's background colour.
				textPane.setBackground(this.getPaneLabel().getBackground());
			} catch (Throwable t) {
				logException(t);
			}
		}
		return textPane;
	}

	private JPanel getContentPanel() {
		// Builds the grid once: label in row 1, text pane in row 2 and button in row 3, all in
		// column 1.
		if (contentPane == null) {
			try {
				contentPane = new JPanel();
				contentPane.setName("JDialogContentPane");
				contentPane.setLayout(new GridBagLayout());

				GridBagConstraints constraintsTextPane = new GridBagConstraints();
				constraintsTextPane.gridx = 1;
				constraintsTextPane.gridy = 2;
				// Only the text pane has non-zero weights, so it takes all extra space on resize
				// while the label and button keep their preferred size plus ipad padding.
				constraintsTextPane.fill = GridBagConstraints.BOTH;
				constraintsTextPane.weightx = 1.0;
				constraintsTextPane.weighty = 1.0;
				constraintsTextPane.ipadx = 351;
				constraintsTextPane.ipady = 102;
				constraintsTextPane.insets = new java.awt.Insets(3, 30, 5,
						34);
				// contentPane was assigned above, so this getContentPanel call returns that same
				// panel instead of building another one.
				getContentPanel().add(getTextPane(), constraintsTextPane);

				GridBagConstraints constraintsPaneLabel = new GridBagConstraints();
				constraintsPaneLabel.gridx = 1;
				constraintsPaneLabel.gridy = 1;
				constraintsPaneLabel.ipadx = 180;
				constraintsPaneLabel.ipady = 5;
				constraintsPaneLabel.insets = new java.awt.Insets(7, 76, 3,
						77);
				getContentPanel().add(getPaneLabel(), constraintsPaneLabel);

				GridBagConstraints constraintsCloseButton = new GridBagConstraints();
				constraintsCloseButton.gridx = 1;
				constraintsCloseButton.gridy = 3;
				constraintsCloseButton.ipadx = 253;
				constraintsCloseButton.insets = new java.awt.Insets(6, 60,
						24, 62);
				getContentPanel().add(getCloseButton(),
						constraintsCloseButton);
			} catch (Throwable t) {
				logException(t);
			}
		}
		return contentPane;
	}

	/**
	 * Shared error sink for every try block in this class: prints a banner and the stack trace to
	 * standard output and lets execution continue.
	 */
	private void logException(Throwable throwable) {
		System.out
				.println("--------- UNCAUGHT EXCEPTION In Example Software Error Dialog ---------");
		throwable.printStackTrace(System.out);
	}

	/**
	 * The listener field is already set here because field initializers run before the constructor
	 * body calls initialize.
	 */
	private void addListeners() throws Exception {
		getCloseButton().addActionListener(listener);
		getPaneLabel().addPropertyChangeListener(listener);
	}

	/**
	 * All steps share one try block, so a failure, for example while loading the icon, skips
	 * setting the content pane and registering listeners and is only logged.
	 */
	private void initialize() {
		try {
			setName("Not Available Dialog");
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setSize(426, 526);
			setTitle("JHawk - Demo version - Functionality not available");
			
			setIconImage((com.dalmevel.jhawk.views.ImageLoader.loadIcon( "hawk16.gif" )).getImage());
			setContentPane(getContentPanel());
			addListeners();

		} catch (Throwable t) {
			logException(t);
		}
	}

	/**
	 * Shows a sample modal dialog; closing the window exits.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main2(java.lang.String[] args) {
		// Uses the no-argument constructor so the content exists before the message text is set;
		// closing the window ends the JVM.
		try {
			NotAvailableDialog dialog = new NotAvailableDialog();
			dialog.setModal(true);
			dialog
					.setMessageText("AAAAAA AAAAAAAA AAAAAAA AAAAAAA  AAAAA AAAAA AAAAAA AAAAAAAAAA AAAA AAAAAAAAA AAAAAAAAA AAAAAAAAAA AAAAAA  AAAAAAAA AAAAAAA AAAAAAAAA AAAAAA  AAAAAA AAAAA");
			dialog.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			dialog.setVisible(true);
			java.awt.Insets insets = dialog.getInsets();
			// Enlarges the dialog by the window decoration insets, which are only known after the
			// dialog has been shown.
			dialog.setSize(dialog.getWidth() + insets.left + insets.right,
					dialog.getHeight() + insets.top + insets.bottom);
			dialog.setVisible(true);
		} catch (Throwable t) {
			System.err
					.println("Exception occurred in main() of javax.swing.JDialog");
			t.printStackTrace(System.out);
		}
	}

	/**
	 * Goes through the label, whose "icon" property change DialogListener re-fires on the dialog.
	 */
	public void setPaneIcon(Icon icon) {
		getPaneLabel().setIcon(icon);
	}

	public void setPaneText(String text) {
		getPaneLabel().setText(text);
	}

	public void setMessageText(String text) {
		getTextPane().setText(text);
	}

	/**
	 * Creates a NotAvailableDialog and shows it
	 */
	public static void showMessage(String message, String title) {
		// The dialog is modeless and ownerless, so this returns right after showing it, and the
		// default header text is kept.
		NotAvailableDialog dialog = new NotAvailableDialog();
		dialog.setMessageText(message);
		dialog.setTitle(title);
		dialog.setVisible(true);
	}

	/**
	 * Creates a NotAvailableDialog with a label text and shows it
	 */
	public static void showLabeledMessage(String message, String title,
			String label) {
		// Same as showMessage, but also replaces the header label text.
		NotAvailableDialog dialog = new NotAvailableDialog();
		dialog.setMessageText(message);
		dialog.setPaneText(label);
		dialog.setTitle(title);
		dialog.setVisible(true);
	}

	/**
	 * Inner class implementation to localized the listeners to only those
	 * events that this class is interested in processing
	 */
	class DialogListener implements ActionListener, PropertyChangeListener {

		/**
		 * Invoked when an action occurs.
		 */
		public void actionPerformed(ActionEvent e) {

			if (e.getSource() == getCloseButton()) {
				closeDialog(e);
			}
		}

		/**
		 * Is called when a bound property is changed.
		 */
		public void propertyChange(PropertyChangeEvent propertyChange) {
			// Both tests compare the source by identity with the cached label; JLabel fires "text"
			// and "icon" changes from setText and setIcon, which setPaneText and setPaneIcon call.
			if ((propertyChange.getSource() == getPaneLabel())
					&& (propertyChange.getPropertyName().equals("text"))) {
				propagateTextChange(propertyChange);
			}

			if ((propertyChange.getSource() == getPaneLabel())
					&& (propertyChange.getPropertyName().equals("icon"))) {
				propagateIconChange(propertyChange);
			}

		}
	}

}
