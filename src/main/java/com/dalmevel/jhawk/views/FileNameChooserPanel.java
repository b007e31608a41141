/*
 * Lays out a label, a text field and a Browse button in one row, and lets the user fill the field
 * by picking a directory. Pressing Browse opens a directories-only chooser. An approved choice
 * writes its absolute path into the field, while any other outcome writes an empty string. Setting
 * the label's text is re-published by this panel as a "labelText" property change carrying the
 * label's old and new values, so listeners can watch the panel instead of its label.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.table.LayoutHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FileNameChooserPanel extends JPanel {

	private static final long serialVersionUID = 6768400378528526928L;
	private JButton browseButton = null;
	FileNameChooserListener listener = new FileNameChooserListener();
	private JLabel nameLabel = null;
	private JFileChooser fileChooser = null;
	private JTextField fileNameField = null;
	/**
	 * One instance serves both the button and the label, telling them apart by event source; for
	 * the label, only changes to its "text" property are passed on.
	 */
	class FileNameChooserListener implements ActionListener, PropertyChangeListener {
		public void actionPerformed(ActionEvent e) {
			if(e.getSource() == getBrowseButton())
				onBrowse(e);
		}
		public void propertyChange(PropertyChangeEvent evt) {
			if(evt.getSource() == getNameLabel() && evt.getPropertyName().equals("text"))
				onLabelChanged(evt);
		}
	}
	public FileNameChooserPanel() {
		initLayout();
	}
	private void onLabelChanged(PropertyChangeEvent evt) {
		firePropertyChange("labelText", evt.getOldValue(), evt.getNewValue());
	}
	private void onBrowse(ActionEvent e) {
		getFileChooser().setVisible(true);
		String filename = "";
		// getFileChooser on the line above creates the chooser, so the field is set here; the
		// dialog is modal and returns once the user closes it.
		if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			filename = fileChooser.getSelectedFile().getAbsolutePath();
		}
		// Runs even on cancel, so cancelling replaces any earlier path with an empty string.
		setFileName(filename);
	}
	private JFileChooser getFileChooser() {
		if(fileChooser == null) {
			fileChooser = new JFileChooser();
			fileChooser.setDialogTitle("Select Snapshot Directory");
			fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		}
		return fileChooser;
	}
	/**
	 * This method initializes browseButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBrowseButton() {
		if (browseButton == null) {
			browseButton = new JButton();
			browseButton.setName("BrowseButton");
			browseButton.setText("Browse...");
		}
		return browseButton;
	}
	/**
	 * This method initializes fileNameField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getFileNameField() {
		if (fileNameField == null) {
			fileNameField = new JTextField();
			fileNameField.setName("FileNameField");
		}
		return fileNameField;
	}
	/**
	 * This method returns the text of the file name field.
	 * 
	 * @return java.lang.String
	 */
	public String getFileName() {
		return getFileNameField().getText();
	}
	/**
	 * This method initializes nameLabel	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	public JLabel getNameLabel() {
		if (nameLabel == null) {
			nameLabel = new JLabel();
			nameLabel.setName("NameLabel");
			nameLabel.setText("JLabel1");
		}
		return nameLabel;
	}
/**
 * This method returns the Label Text
 * 
 * @return java.lang.String
 */
public String getLabelText() {
	return getNameLabel().getText();
}
/**
 * Called at the end of initLayout, once each component is in place.
 */
private void addListeners() {
	getNameLabel().addPropertyChangeListener(listener);
	getBrowseButton().addActionListener(listener);
}
/**
 * This method initializes this
 * 
 */
private void initLayout() {

	this.setName("GetFileNamePanel");
	this.setLayout(new GridBagLayout());
	this.setSize(533, 38);
	
 	GridBagConstraints c1 = LayoutHelper.createFixedConstraints(1, 1, 1, false);
	c1.insets = new Insets(12, 4, 12, 0);
	this.add(getNameLabel(), c1);
	
 	GridBagConstraints c2 = LayoutHelper.createFixedConstraints(2, 1, 1, false);
	// The internal padding widens the text field so it leaves room for a long path even while
	// empty.
	c2.ipadx = 284;
	c2.insets = new Insets(9, 1, 9, 9);
	this.add(getFileNameField(), c2);
	
 	GridBagConstraints c3 = LayoutHelper.createFixedConstraints(3, 1, 1, false);
	c3.ipadx = 12;
	c3.insets = new Insets(5, 10, 8, 10);
	this.add(getBrowseButton(), c3);
	addListeners();
}
/** 
 * This method sets the file name field.
 * 
 * @param fileName java.lang.String
 */
public void setFileName(String fileName) {
	getFileNameField().setText(fileName);
}
/**
 * Changing the label text also fires a "labelText" property change from this panel through the
 * registered listener.
 */
public void setLabelText(String labelText) {
	getNameLabel().setText(labelText);
}
}
