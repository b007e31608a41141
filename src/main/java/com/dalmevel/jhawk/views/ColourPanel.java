/*
 * Lets the user pick a colour: a button opens a colour chooser, and a bordered swatch panel beside
 * it shows the result as its background. Both children are created lazily by their getters, but
 * only the no-argument constructor lays them out and wires them to the one shared listener. That
 * listener handles button clicks. It also re-fires selected property changes of the button and the
 * swatch as property changes of this panel, under new names. Errors in construction and in
 * handlers are shown in an error dialog instead of being thrown.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.table.LayoutHelper;
import com.dalmevel.jhawk.ui.ErrorDialog;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;

/*
 * This panel allows a user to select a colour from a colour chooser dialog.
 */

public class ColourPanel extends JPanel {
	private static final long serialVersionUID = 7579394430307981339L;
	ColourPanelListener listener = new ColourPanelListener();
	private JButton colourSelectButton = null;
	private JPanel illustrativePanel = null;

	class ColourPanelListener implements java.awt.event.ActionListener, java.beans.PropertyChangeListener {
		@Override
		public void actionPerformed(java.awt.event.ActionEvent event) {
			if (event.getSource() == ColourPanel.this.getColourSelectButton())
				ColourPanel.this.chooseColour(event);
		}

		@Override
		public void propertyChange(java.beans.PropertyChangeEvent event) {
			// Only these four source and property pairs are forwarded; other property changes of
			// the children are ignored, and one event matches at most one pair.
			if (event.getSource() == ColourPanel.this.getColourSelectButton() && (event.getPropertyName().equals("text")))
				ColourPanel.this.onButtonTextChanged(event);
			if (event.getSource() == ColourPanel.this.getIllustrativePanel() && (event.getPropertyName().equals("background")))
				ColourPanel.this.onIllustrativePanelBackgroundChanged(event);
			if (event.getSource() == ColourPanel.this.getColourSelectButton() && (event.getPropertyName().equals("background")))
				ColourPanel.this.onButtonBackgroundChanged(event);
			if (event.getSource() == ColourPanel.this.getColourSelectButton() && (event.getPropertyName().equals("icon")))
				ColourPanel.this.onButtonIconChanged(event);
		}
	}

	public ColourPanel() {
		super();
		initLayout();
	}

	/**
	 * Unlike the no-argument constructor, this and the next two constructors skip initLayout, so
	 * the button and swatch are neither added nor given listeners; the accessors still create them
	 * on demand.
	 */
	public ColourPanel(java.awt.LayoutManager layout) {
		super(layout);
	}

	public ColourPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public ColourPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * buttonText property has been changed - fire a property change.
	 */
	private void onButtonTextChanged(java.beans.PropertyChangeEvent event) {
		try {
			firePropertyChange("colourSelectButtonText", event.getOldValue(), event.getNewValue());
		} catch (Throwable exception) {
			reportError(exception);
		}
	}

	/**
	 * Illustrative colour has changed. Fire a property change.
	 */
	private void onIllustrativePanelBackgroundChanged(java.beans.PropertyChangeEvent event) {
		try {
			firePropertyChange("illustrativeColourPanelBackground", event.getOldValue(), event.getNewValue());
		} catch (Throwable exception) {
			reportError(exception);
		}
	}

	/**
	 * button background has changed. Fire a property change.
	 */
	private void onButtonBackgroundChanged(java.beans.PropertyChangeEvent event) {
		try {
			firePropertyChange("colourSelectButtonBackground", event.getOldValue(), event.getNewValue());
		} catch (Throwable exception) {
			reportError(exception);
		}
	}

	/**
	 * button icon changed, fire a property change.
	 */
	private void onButtonIconChanged(java.beans.PropertyChangeEvent event) {
		try {
			firePropertyChange("colourSelectButtonIcon", event.getOldValue(), event.getNewValue());
		} catch (Throwable exception) {
			reportError(exception);
		}
	}

	/**
	 * Pop a colour chooser dialog and allow a user to pick a colour. Set the illustrative colour to match.
	 */
	private Color chooseColour(java.awt.event.ActionEvent actionEvent) {
		Color chosenColour = null;
		try {
			// showDialog blocks until the chooser closes, uses the button text as its title and
			// starts from the swatch colour. It returns null on cancel, so the swatch only changes
			// on a real choice, and that change is re-fired as illustrativeColourPanelBackground.
			chosenColour = JColorChooser.showDialog(this, getColourSelectButton().getText(), getIllustrativePanel().getBackground());
			if (chosenColour != null) {
				getIllustrativePanel().setBackground(chosenColour);
			}
		} catch (Throwable exception) {
			reportError(exception);
		}
		// Null on cancel or error; the action listener discards the result anyway.
		return chosenColour;
	}

	private JButton getColourSelectButton() {
		if (colourSelectButton == null) {
			try {
				colourSelectButton = new JButton();
				colourSelectButton.setName("ColourSelectButton");
				colourSelectButton.setText("Select Colour");
				colourSelectButton.setBackground(new java.awt.Color(170, 170, 255));
			} catch (Throwable exception) {
				// If building fails, the error is shown and the field may stay null or partly set
				// up, so this getter can return null.
				reportError(exception);
			}
		}
		return colourSelectButton;
	}

	public java.awt.Color getButtonColour() {
		return getColourSelectButton().getBackground();
	}

	public boolean isButtonEnabled() {
		return getColourSelectButton().isEnabled();
	}

	public Icon getButtonIcon() {
		return getColourSelectButton().getIcon();
	}

	public boolean isButtonOpaque() {
		return getColourSelectButton().isOpaque();
	}

	public String getButtonText() {
		return getColourSelectButton().getText();
	}

	private JPanel getIllustrativePanel() {
		if (illustrativePanel == null) {
			try {
				illustrativePanel = new JPanel();
				illustrativePanel.setName("IllustrativeColourPanel");
				illustrativePanel.setBorder(new javax.swing.border.EtchedBorder());
				illustrativePanel.setLayout(null);
			} catch (Throwable exception) {
				reportError(exception);
			}
		}
		return illustrativePanel;
	}

	public java.awt.Color getIllustrativeColour() {
		return getIllustrativePanel().getBackground();
	}

	/**
	 * Report an error.
	 */
	private void reportError(Throwable exception) {
		ErrorDialog.showException(exception, "Error in Select Colour Panel", true);
	}

	/**
	 * Add event listeners.
	 */
	private void addListeners() throws Exception {
		getColourSelectButton().addActionListener(listener);
		getColourSelectButton().addPropertyChangeListener(listener);
		// Watching the swatch is what lets colours set by setIllustrativeColour or by the chooser
		// reach this panel's listeners.
		getIllustrativePanel().addPropertyChangeListener(listener);
	}

	private void initLayout() {
		try {
			setName("SelectColourPanel");
			setOpaque(false);
			setLayout(new GridBagLayout());
			setSize(330, 39);
			add(getColourSelectButton(), LayoutHelper.createPaddedConstraints(1, 1, 34, 3));
			GridBagConstraints gbc = LayoutHelper.createSpanConstraints(2, 1, 1, false);
			gbc.weighty = 1.0;
			// The swatch gets 160 by 29 pixels of internal padding and all spare vertical weight,
			// so it stays large enough to show the colour next to the button in column 1.
			gbc.ipadx = 160;
			gbc.ipady = 29;
			gbc.insets = new java.awt.Insets(4, 5, 6, 11);
			add(getIllustrativePanel(), gbc);
			// Listeners come last, so the text and background set while building the button are
			// not re-fired.
			addListeners();
		} catch (Throwable exception) {
			reportError(exception);
		}
	}

	public void setButtonColour(java.awt.Color colour) {
		getColourSelectButton().setBackground(colour);
	}

	public void setButtonEnabled(boolean flag) {
		getColourSelectButton().setEnabled(flag);
	}

	public void setButtonIcon(Icon icon) {
		getColourSelectButton().setIcon(icon);
	}

	public void setButtonOpaque(boolean opaque) {
		getColourSelectButton().setOpaque(opaque);
	}

	public void setButtonText(String buttonText) {
		getColourSelectButton().setText(buttonText);
	}

	@Override
	public void setEnabled(boolean enable) {
		// In Swing a disabled JPanel does not disable its children, so both are switched
		// explicitly.
		super.setEnabled(enable);
		getColourSelectButton().setEnabled(enable);
		getIllustrativePanel().setEnabled(enable);
	}

	/**
	 * If the colour differs from the current one, the change is re-fired as
	 * illustrativeColourPanelBackground.
	 */
	public void setIllustrativeColour(java.awt.Color colour) {
		getIllustrativePanel().setBackground(colour);
	}
}
