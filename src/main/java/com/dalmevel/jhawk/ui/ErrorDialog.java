package com.dalmevel.jhawk.ui;

import com.dalmevel.jhawk.table.LayoutHelper;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 *         Dialog for displaying an error message.
 */
public class ErrorDialog extends JDialog 
{
	/** This implements the listeners connected to the UI elements. */
	class ErrorDialogListener implements java.awt.event.ActionListener, java.beans.PropertyChangeListener 
	{
		@Override
		public void actionPerformed(java.awt.event.ActionEvent e) 
		{
			// Only the close button is handled; other action sources are ignored.
			if (e.getSource() == ErrorDialog.this.getCloseButton()) 
			{
				ErrorDialog.this.onCloseClicked(e);
			}
		}

		@Override
		public void propertyChange(java.beans.PropertyChangeEvent e) 
		{
			// Label text and icon changes are re-fired from the dialog as errorLabelText and
			// errorLabelIcon, so callers can listen on the dialog itself.
			if (e.getSource() == ErrorDialog.this.getErrorLabel()
					&& e.getPropertyName().equals("text")) 
			{
				ErrorDialog.this.onTextChange(e);
			}
			if (e.getSource() == ErrorDialog.this.getErrorLabel()
					&& e.getPropertyName().equals("icon")) 
			{
				ErrorDialog.this.onIconChange(e);
			}
		}
	}
	
	private static final long serialVersionUID = -6145884981970888246L;
	private javax.swing.JPanel contentPane = null;
	private JTextPane errorTextPane = null;
	/**
	 * This field is set right after super() returns and before a constructor body calls
	 * initialize, so bindListeners never finds it null.
	 */
	ErrorDialogListener listener = new ErrorDialogListener();
	private JButton closeButton = null;
	private JLabel errorLabel = null;

	/** ErrorDialog constructor. */
	public ErrorDialog() 
	{
		super();
		initialize();
	}

	/**
	 * Creates a modeless dialog with the specified owner dialog.
	 * 
	 * @param owner
	 *            java.awt.Dialog - The owner of the dialog.
	 */
	public ErrorDialog(java.awt.Dialog owner) 
	{
		super(owner);
		initialize();
	}

	/**
	 * Creates a modeless dialog with the specified owner dialog and title.
	 * 
	 * @param owner
	 *            java.awt.Dialog - The owner of the dialog.
	 * @param title
	 *            java.lang.String - The title of the dialog.
	 */
	public ErrorDialog(java.awt.Dialog owner, String title) 
	{
		super(owner, title);
		initialize();
	}

	/**
	 * Creates a dialog with the specified owner dialog, title and modality.
	 * 
	 * @param owner
	 *            java.awt.Dialog - The owner of the dialog.
	 * @param title
	 *            java.lang.String - The title of the dialog.
	 * @param modal
	 *            boolean - Whether the dialog is modal.
	 */
	public ErrorDialog(java.awt.Dialog owner, String title, boolean modal) 
	{
		super(owner, title, modal);
		initialize();
	}

	/**
	 * Creates a dialog with the specified owner dialog and modality.
	 * 
	 * @param owner
	 *            java.awt.Dialog - The owner of the dialog.
	 * @param modal
	 *            boolean - Whether the dialog is modal.
	 */
	public ErrorDialog(java.awt.Dialog owner, boolean modal) 
	{
		super(owner, modal);
		initialize();
	}

	/**
	 * Creates a modeless dialog with the specified owner frame.
	 * 
	 * @param owner
	 *            java.awt.Frame - The owner of the dialog.
	 */
	public ErrorDialog(java.awt.Frame owner) 
	{
		super(owner);
		initialize();
	}

	/**
	 * Creates a modeless dialog with the specified owner frame and title.
	 * 
	 * @param owner
	 *            java.awt.Frame - The owner of the dialog.
	 * @param title
	 *            java.lang.String - The title of the dialog.
	 */
	public ErrorDialog(java.awt.Frame owner, String title) 
	{
		super(owner, title);
		initialize();
	}

	/**
	 * Creates a dialog with the specified owner frame, title and modality.
	 * 
	 * @param owner
	 *            java.awt.Frame - The owner of the dialog.
	 * @param title
	 *            java.lang.String - The title of the dialog.
	 * @param modal
	 *            boolean - Whether the dialog is modal.
	 */
	public ErrorDialog(java.awt.Frame owner, String title, boolean modal) 
	{
		super(owner, title, modal);
		initialize();
	}

	/**
	 * Creates a dialog with the specified owner frame and modality.
	 * 
	 * @param owner
	 *            java.awt.Frame - The owner of the dialog.
	 * @param modal
	 *            boolean - Whether the dialog is modal.
	 */
	public ErrorDialog(java.awt.Frame owner, boolean modal) 
	{
		super(owner, modal);
		initialize();
	}

	private void onTextChange(java.beans.PropertyChangeEvent propertychangeevent) 
	{
		try 
		{
			String s = "errorLabelText";
			// Old and new values pass through unchanged; when they are equal and non-null no event
			// is fired.
			firePropertyChange(s, propertychangeevent.getOldValue(),
					propertychangeevent.getNewValue());
		} 
		catch (Throwable t) 
		{
			reportException(t);
		}
	}

	private void onIconChange(java.beans.PropertyChangeEvent propertychangeevent) 
	{
		try 
		{
			String s = "errorLabelIcon";
			firePropertyChange(s, propertychangeevent.getOldValue(),
					propertychangeevent.getNewValue());
		} 
		catch (Throwable t) 
		{
			reportException(t);
		}
	}

	private void onCloseClicked(ActionEvent actionevent) 
	{
		try 
		{
			// This has the same effect as closing from the title bar, because the default close
			// operation is DISPOSE_ON_CLOSE.
			dispose();
		} 
		catch (Throwable t) 
		{
			reportException(t);
		}
	}

	/**
	 * Built on the first call and reused after that. If construction throws, the error is only
	 * printed and a later call tries again.
	 */
	private JButton getCloseButton() 
	{
		if (closeButton == null) 
		{
			try 
			{
				closeButton = new JButton();
				closeButton.setName("CloseButton");
				closeButton.setText("OK");
			} 
			catch (Throwable t) 
			{
				reportException(t);
			}
		}
		return closeButton;
	}

	private JLabel getErrorLabel() 
	{
		if (errorLabel == null) 
		{
			try 
			{
				errorLabel = new JLabel();
				errorLabel.setName("ErrorLabel");
				errorLabel.setText("Error");
				errorLabel.setForeground(Color.red);
				errorLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				// The icon is looked up through the system class loader; when it is missing, the
				// label shows only its text.
				URL errorIcon = ClassLoader.getSystemResource("error.gif");
				if( errorIcon != null )
				{
					errorLabel.setIcon(new ImageIcon(ClassLoader.getSystemResource("error.gif")));
				}
				else
				{
					System.out.println("Error Icon not found in VMErrorDialog");
				}		
				
				errorLabel.setAlignmentX(0.5F);
				errorLabel.setFont(new Font("dialog.bold", Font.BOLD, 24));
				errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
			} 
			catch (Throwable t) 
			{
				reportException(t);
			}
		}
		return errorLabel;
	}

	public javax.swing.Icon getErrorIcon() 
	{
		return getErrorLabel().getIcon();
	}

	public String getErrorLabelText() 
	{
		return getErrorLabel().getText();
	}

	private JTextPane getErrorTextPane() 
	{
		if (errorTextPane == null) 
		{
			try 
			{
				errorTextPane = new JTextPane();
				errorTextPane.setName("ErrorTextPane");
				// Style 1 is Font.BOLD.
				errorTextPane.setFont(new java.awt.Font("Arial", 1, 18));
				errorTextPane.setForeground(Color.RED);
				errorTextPane.setEditable(false);
				errorTextPane.setEnabled(true);				
			} 
			catch (Throwable t) 
			{
				reportException(t);
			}
		}
		return errorTextPane;
	}

	public String getErrorText() 
	{
		return getErrorTextPane().getText();
	}

	/**
	 * The nested buildContentPane() calls below return the panel assigned just above, because
	 * contentPane is no longer null, so they do not recurse further.
	 */
	private JPanel buildContentPane() 
	{
		if (contentPane == null) 
		{
			try 
			{
				contentPane = new javax.swing.JPanel();
				contentPane.setName("JDialogContentPane");
				contentPane.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints gBC = LayoutHelper.createFillConstraints(1, 2);
				// ipadx and ipady add fixed padding on top of each component's preferred size.
				gBC.ipadx = 351;
				gBC.ipady = 102;
				gBC.insets = new java.awt.Insets(3, 30, 5, 34);
				buildContentPane().add(getErrorTextPane(), gBC);
		
				java.awt.GridBagConstraints gBC2 = LayoutHelper.createFixedConstraints(1, 1, 1, false);
				gBC2.ipadx = 180;
				gBC2.ipady = 5;
				gBC2.insets = new java.awt.Insets(7, 76, 3, 77);
				buildContentPane().add(getErrorLabel(), gBC2);
		
				java.awt.GridBagConstraints gBC3 = LayoutHelper.createFixedConstraints(1, 3,1, false);
				gBC3.ipadx = 253;
				gBC3.insets = new java.awt.Insets(6, 60, 24, 62);
				buildContentPane().add(getCloseButton(), gBC3);
		
			} 
			catch (Throwable t) 
			{
				reportException(t);
			}
		}
		return contentPane;
	}

	/**
	 * Failures in this dialog are printed to standard output and are never shown or rethrown.
	 */
	private void reportException(Throwable t) 
	{
		String diagnosticName = "Acme Software";
		String icName = "Error Dialog";
		System.out.println("--------- UNCAUGHT EXCEPTION In " + diagnosticName
				+ " " + icName + " ---------");
		t.printStackTrace(System.out);
	}

	private void bindListeners() throws Exception 
	{
		getCloseButton().addActionListener(listener);
		getErrorLabel().addPropertyChangeListener(listener);
	}

	private void initialize() 
	{
		try 
		{
			String diagnosticName = "Acme Software";

			String icName = "BTreeDiagnosticErrorDialog";

			setName(icName);
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			setSize(426, 240);
			setTitle(diagnosticName + " - Error detected");
			setContentPane(buildContentPane());

			// Listeners are bound last, so the components they attach to already exist.
			bindListeners();
		} 
		catch (Throwable t) 
		{
			reportException(t);
		}
	}

	public static void main2(String args[]) 
	{
		try 
		{
			ErrorDialog dialog = new ErrorDialog();
			// Because the dialog is modal, the first setVisible blocks until the dialog is closed.
			// Closing from the title bar exits the JVM; closing with OK falls through to the
			// resize and a second showing.
			dialog.setModal(true);
			dialog.addWindowListener(new java.awt.event.WindowAdapter() 
			{
				@Override
				public void windowClosing(java.awt.event.WindowEvent e) 
				{
					System.exit(0);
				};
			});
			dialog.setVisible(true);
			// The insets are read after the dialog has been displayed and are added to the 426x240
			// size.
			java.awt.Insets insets = dialog.getInsets();
			dialog.setSize(dialog.getWidth() + insets.left + insets.right,
					dialog.getHeight() + insets.top + insets.bottom);
			dialog.setVisible(true);
		} 
		catch (Throwable t) 
		{
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			t.printStackTrace(System.out);
		}
	}

	public void setErrorIcon(javax.swing.Icon errorIcon) 
	{
		getErrorLabel().setIcon(errorIcon);
	}

	public void setErrorLabelText(String errorLabelText) 
	{
		getErrorLabel().setText(errorLabelText);
	}

	public void setErrorText(String errorText) 
	{
		getErrorTextPane().setText(errorText);
	}

	public static void showError(String textToDisplay, String title) 
	{
		// The no-argument constructor makes a modeless dialog, so this returns as soon as the
		// dialog is shown.
		ErrorDialog dialog = new ErrorDialog();
		dialog.setErrorText(textToDisplay);
		dialog.setTitle(title);
		dialog.setVisible(true);
	}

	public static void showErrorWithDetail(String textToDisplay, String title, String label) 
	{
		ErrorDialog dialog = new ErrorDialog();
		dialog.setErrorText(textToDisplay);
		// The label replaces the default Error heading above the message text.
		dialog.setErrorLabelText(label);
		dialog.setTitle(title);
		dialog.setVisible(true);
	}

	public static void showException(Throwable t, String title, boolean trace) 
	{
		ErrorDialog dialog = new ErrorDialog();
		// Only t.toString() is shown. The stack trace goes to standard output, and only when trace
		// is true.
		dialog.setErrorText(t.toString());
		dialog.setTitle(title);
		dialog.setVisible(true);
		if (trace) 
		{
			System.out.println("--------- Acme Software trapped exception ---------");
			t.printStackTrace(System.out);
		}
	}
}
