/*
 * Builds a borderless splash window whose content panel has an etched border and shows the logo
 * image on its east side. The content panel and icon label are created lazily, and any failure
 * while building them is shown through ErrorDialog instead of being thrown. A window-closing event
 * disposes the window. main3 opens the window on its own, growing it by its insets and ending the
 * process when it closes.
 */
package com.dalmevel.jhawk.views;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.border.EtchedBorder;

import com.dalmevel.jhawk.ui.ErrorDialog;

public class SplashScreen extends JWindow
{
  private static final long serialVersionUID = 2429394722925060980L;

  /**
   * Registered in addListeners, this disposes the window when it is closing.
   */
  WindowCloseListener windowCloseListener = new WindowCloseListener();

  private JLabel iconLabel = null;

  private JPanel contentPanel = null;

  public SplashScreen()
  {
    super();
    initialize();
  }

  private void closeWindow(java.awt.event.WindowEvent e)
  {
    try
    {
      dispose();
    }
    catch (Throwable exception)
    {
      showError(exception);
    }
  }

  /**
   * Getter for iconLabel
   */
  private JLabel getIconLabel()
  {
    // If setting up the label fails, the error is shown and whatever was created is returned,
    // which may be a label with no icon.
    if (iconLabel == null)
    {

      try
      {
        iconLabel = new JLabel();
        iconLabel.setName("JLabel1");
        iconLabel.setIcon(IconLoader.load("jhawklogo.gif"));
        iconLabel.setText("");
      }
      catch (Throwable e)
      {
        showError(e);
      }
    }
    return iconLabel;
  }

  /**
   * Getter for contentPanel
   */
  private JPanel getContentPanel()
  {
    if (contentPanel == null)
    {
      try
      {
        contentPanel = new JPanel();
        contentPanel.setName("JWindowContentPane");
        contentPanel.setBorder(new EtchedBorder());
        contentPanel.setLayout(new BorderLayout());
        // contentPanel is already assigned at this point, so this call returns the same panel and
        // does not recurse again.
        getContentPanel().add(getIconLabel(), BorderLayout.EAST);
      }
      catch (Throwable exception)
      {
        showError(exception);
      }
    }
    return contentPanel;
  }

  private void showError(Throwable exception)
  {
    ErrorDialog.showException(exception, "Error in Splash Screen", true);
  }

  private void addListeners() throws Exception
  {
    this.addWindowListener(this.windowCloseListener);
  }

  /**
   * Sets up the window, its content and its listeners.
   */
  private void initialize()
  {
    try
    {
      this.setName("JHawkSplashScreen");
      this.setSize(514, 116);
      // The content panel is installed before the listeners, so a failure in either is reported by
      // the same handler.
      this.setContentPane(getContentPanel());
      addListeners();
    }
    catch (Throwable exception)
    {
      showError(exception);
    }
  }

  public static void main3(String[] args)
  {
    try
    {
      SplashScreen aSplashScreen = new SplashScreen();

      aSplashScreen.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          System.exit(0);
        }
      });
      // Grow the window by its insets
      Insets insets = aSplashScreen.getInsets();
      // The insets are added to the 514 × 116 size, e.g. insets of 2 on each side give 518 × 120.
      aSplashScreen.setSize(aSplashScreen.getWidth() + insets.left + insets.right, aSplashScreen.getHeight() + insets.top + insets.bottom);

      aSplashScreen.setVisible(true);
    }
    catch (Throwable exception)
    {
      System.err.println("Exception occurred in main() of javax.swing.JWindow");
      exception.printStackTrace(System.out);
    }
  }

  class WindowCloseListener implements WindowListener
  {
    /**
     * @see java.awt.event.WindowListener#windowActivated(java.awt.event.WindowEvent)
     */
    public void windowActivated(java.awt.event.WindowEvent event)
    {}

    /**
     * @see java.awt.event.WindowListener#windowClosed(java.awt.event.WindowEvent)
     */
    public void windowClosed(java.awt.event.WindowEvent event)
    {}

    /**
     * @see java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
     */
    public void windowClosing(java.awt.event.WindowEvent event)
    {
      // Disposal only happens for closing events from this window itself.
      if (event.getSource() == SplashScreen.this)
      {
        closeWindow(event);
      }
    }

    /**
     * @see java.awt.event.WindowListener#windowDeactivated(java.awt.event.WindowEvent)
     */
    public void windowDeactivated(java.awt.event.WindowEvent event)
    {}

    /**
     * @see java.awt.event.WindowListener#windowDeiconified(java.awt.event.WindowEvent)
     */
    public void windowDeiconified(java.awt.event.WindowEvent event)
    {}

    /**
     * @see java.awt.event.WindowListener#windowIconified(java.awt.event.WindowEvent)
     */
    public void windowIconified(java.awt.event.WindowEvent event)
    {}

    /**
     * @see java.awt.event.WindowListener#windowOpened(java.awt.event.WindowEvent)
     */
    public void windowOpened(java.awt.event.WindowEvent event)
    {}
  }

}
