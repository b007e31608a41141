package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.ui.ErrorDialog;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.border.EtchedBorder;

/**
 * SplashScreen.java
 *  
 */
public class SplashScreen extends JWindow {

	private static final long serialVersionUID = 2429394722925060980L;
	/**
	 * The handler is created before the constructor body runs, so initialize() can register it.
	 */
	WindowHandler windowListener = new WindowHandler();
	private JLabel iconLabel = null;
	private JPanel contentPane = null;

	/**
	 * Create the splash screen.
	 */
	public SplashScreen() {
		super();
		initialize();
	}
	
	/**
	 * Close the window, freeing up the resources.
	 */
	private void closeWindow(WindowEvent event) {
		// A failure in dispose is reported and is not thrown out of the event handler.
		try {		
			dispose();
		} catch(Throwable e) {
			handleError(e);
		}
	}

	/**
	 * A blank label with the splash image defined.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getIconLabel() {
		// Built only once. If setup throws, the error is reported and the label is returned as far
		// as it was configured.
		if (iconLabel == null) {
			try {
				iconLabel = new javax.swing.JLabel();
				iconLabel.setName("JLabel1");			
				iconLabel.setIcon(ImageLoader.loadIcon("jhawklogo.gif"));
				iconLabel.setText("");
			} catch (Throwable e) {
				handleError(e);
			}
		}
		return iconLabel;
	}

	/**
	 * The etched content pane holding the splash image.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getWindowContentPane() {
		if (contentPane == null) {
			try {
				// contentPane must be assigned before line 653. The getter called there then
				// returns this same pane instead of recursing without end.
				contentPane = new javax.swing.JPanel();
				contentPane.setName("JWindowContentPane");			
				contentPane.setBorder(new EtchedBorder());
				contentPane.setLayout(new BorderLayout());
				getWindowContentPane().add(getIconLabel(), "East");
			} catch (Throwable e) {
				handleError(e);
			}
		}
		return contentPane;
	}
	
	/** 
	 * Handle an exception raised during the configuration of this dialog.
	 */
	private void handleError(Throwable e) {
		ErrorDialog.showException(e, "Error in Splash Screen", true);
	}

	/**
	 * Add listeners to the main window.
	 * @throws Exception An error occurred adding the listeners.
	 */
	private void addListeners() throws Exception {
		addWindowListener(windowListener);
	}

	/**
	 * Initialize the splash screen.
	 */
	private void initialize()  {
		// Any failure here is reported and the window is left partly set up. The constructor
		// itself never throws.
		try {
			setName("JHawkSplashScreen");
			// This is the fixed size of the splash window, 514 x 116 pixels.
			setSize(514, 116);
			setContentPane(getWindowContentPane());
			addListeners();
		} catch (Throwable e) {
			handleError(e);
		}
	}
		
	/**
	 * Shows the splash screen on its own, exiting when it is closed.
	 * @param args an array of command-line arguments
	 */
	public static void main4(java.lang.String[] args) {
		try {		
			SplashScreen aSplashScreen;		
			aSplashScreen = new SplashScreen();
			// When run on its own, closing the window ends the JVM.
			aSplashScreen.addWindowListener(new WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0); 
				};
			});
			// The window is enlarged by its insets so the content area keeps its full size.
			Insets insets = aSplashScreen.getInsets();
			aSplashScreen.setSize(aSplashScreen.getWidth() + insets.left + insets.right, aSplashScreen.getHeight() + insets.top + insets.bottom);
			aSplashScreen.setVisible(true);
		} catch (Throwable e) {
			System.err.println("Exception occurred in main() of javax.swing.JWindow");
			e.printStackTrace(System.out);
		}
	}
	
	/**
	 * Tidy up the screen if the close is selected.
	 */
	class WindowHandler implements WindowListener {

		public void windowActivated(WindowEvent event) {
		}
		
		public void windowClosed(WindowEvent event) {
		}
		
		public void windowClosing(WindowEvent event) {
			// Only close events from this window dispose it.
			if (event.getSource() == SplashScreen.this)
				closeWindow(event);
		}
		
		public void windowDeactivated(WindowEvent event) {
		}
		
		public void windowDeiconified(WindowEvent event) {
		}
		
		public void windowIconified(WindowEvent event) {
		}
		
		public void windowOpened(WindowEvent event) {
		}
	}
}
