/*
 * Lays out an icon label and a text label and exposes them through setIcon2/getIcon2 and
 * setText2/getText2. It listens to both labels and re-fires their "icon" and "text" changes as
 * "iconAreaIcon" and "textAreaText" property changes of the panel itself. Observers of the panel
 * therefore learn of label changes whether they came through the setters or not.
 */
package com.dalmevel.jhawk.views;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.dalmevel.jhawk.table.LayoutHelper;

public class IconWithLabelPanel extends JPanel {

	private static final long serialVersionUID = -4490786707264304075L;
	IconWithLabelListener listener = new IconWithLabelListener();

	/** 
	 * Forwards icon and text changes of the two labels as property changes of this panel.
	 */
	class IconWithLabelListener implements PropertyChangeListener {
		@Override
		public void propertyChange(PropertyChangeEvent event) {
			// Only the icon label's "icon" and the text label's "text" are forwarded; other label
			// properties are ignored.
			if(event.getSource() == getIconLabel() && event.getPropertyName().equals("icon"))
				fireIconChange(event);
			if(event.getSource() == getTextLabel() && event.getPropertyName().equals("text"))
				fireTextChange(event);
		}
	}
	private JLabel iconLabel = null;
	private JLabel textLabel = null;
	
	/**
	 * IconWithLabelPanel constructor
	 */
	public IconWithLabelPanel() {
		initComponents();
	}
	
	private void fireIconChange(PropertyChangeEvent event) {
		// Passes the label's old and new values through, so a listener sees the same pair under
		// the panel's property name.
		firePropertyChange("iconAreaIcon",event.getOldValue(),event.getNewValue());
	}
	
	private void fireTextChange(PropertyChangeEvent event) {
		firePropertyChange("textAreaText",event.getOldValue(),event.getNewValue());
	}
	
	private JLabel getIconLabel() {
		if(iconLabel == null) {
			iconLabel = new JLabel();
			iconLabel.setName("IconArea");
			iconLabel.setText("");
			// 2 is SwingConstants.LEFT, used both for the label's content and for the text
			// position relative to the icon.
			iconLabel.setHorizontalAlignment(2);
			iconLabel.setHorizontalTextPosition(2);
		}
		return iconLabel;
	}
	
	public Icon getIcon2() {
		return getIconLabel().getIcon();
	}
	
	private JLabel getTextLabel() {
		if(textLabel == null) {
			textLabel = new JLabel();
			textLabel.setName("TextArea");
			textLabel.setText("JLabel2");
			textLabel.setHorizontalAlignment(2);
			textLabel.setHorizontalTextPosition(2);
		}
		return textLabel;
	}
	
	public String getText2() {
		return getTextLabel().getText();
	}
	
	private void addListeners() {
		getIconLabel().addPropertyChangeListener(listener);
		getTextLabel().addPropertyChangeListener(listener);
	}
	
	private void initComponents() {
		setName("IconWithRightLabelPane");
		setLayout(new GridBagLayout());
		setSize(177,25);
		
		GridBagConstraints iconConstraints = LayoutHelper.createFixedConstraints(1,1,1,true);
		// Both labels are anchored WEST within their cells, so they stay to the left when the
		// panel is wider than their contents.
		iconConstraints.anchor = GridBagConstraints.WEST;
		add(getIconLabel(),iconConstraints);
		GridBagConstraints textConstraints = LayoutHelper.createFixedConstraints(2,1,1,true);
		textConstraints.anchor = GridBagConstraints.WEST;
		add(getTextLabel(),textConstraints);
		// Listeners are attached after the labels have their initial text, so those first setText
		// calls raise no panel events.
		addListeners();
	}
			
	public void setIcon2(Icon newValue) {
		getIconLabel().setIcon(newValue);
	}
	
	public void setText2(String newValue) {
		getTextLabel().setText(newValue);
	}
}
