/*
 * Builds a one-row form with a caption label, a file-name text field and a Browse button, so that
 * a path can be typed in or picked with an AWT file dialog. Pressing Browse opens the dialog and
 * writes the chosen directory plus file name into the text field, where getFileName reads it. Text
 * changes on the label are re-fired from the panel as labelText. The mode given to the
 * constructor, SAVE by default, decides whether the dialog is a save or an open dialog.
 */
package com.dalmevel.jhawk.views;

import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import com.dalmevel.jhawk.table.LayoutHelper;

public class GetFileNamePanel extends javax.swing.JPanel {

	private static final long serialVersionUID = 6768400378528526928L;
	private javax.swing.JButton browseButton = null;
	FileNamePanelListener listener = new FileNamePanelListener();
	private javax.swing.JLabel nameLabel = null;
	private java.awt.FileDialog fileDialog = null;
	private javax.swing.JTextField fileNameField = null;
	private int dialogMode = FileDialog.SAVE;

	public GetFileNamePanel() {
		this(FileDialog.SAVE);
	}

	public GetFileNamePanel(int mode) {
		super();
		dialogMode = mode;
		buildLayout();
	}

	/**
	 * One listener serves both the Browse button and the label, telling the two apart by the event
	 * source.
	 */
	class FileNamePanelListener implements java.awt.event.ActionListener, java.beans.PropertyChangeListener {

		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == GetFileNamePanel.this.getBrowseButton()) {
				GetFileNamePanel.this.onBrowse(e);
			}
		}

		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getSource() == GetFileNamePanel.this.getNameLabel() && evt.getPropertyName().equals("text")) {
				GetFileNamePanel.this.forwardLabelChange(evt);
			}
		}

	}

	private void forwardLabelChange(java.beans.PropertyChangeEvent evt) {
		firePropertyChange("labelText", evt.getOldValue(), evt.getNewValue());
	}

	/**
	 * AWT FileDialog is modal, so setVisible(true) returns only after the dialog is closed; on
	 * cancel the directory or file is null and the field is set to an empty string, replacing any
	 * typed text.
	 */
	private void onBrowse(java.awt.event.ActionEvent e) {
		getFileDialog().setVisible(true);
		String name = "";
		if (getFileDialog().getDirectory() != null && getFileDialog().getFile() != null)
			name = getFileDialog().getDirectory() + getFileDialog().getFile();
		setFileName(name);
	}

	/**
	 * The dialog is created once, with a new Frame as owner and the label's text at that moment as
	 * title; later label changes do not retitle it.
	 */
	private java.awt.FileDialog getFileDialog() {
		if (fileDialog == null) {
			fileDialog = new java.awt.FileDialog(new java.awt.Frame(), getLabelText(), dialogMode);
			fileDialog.setName("aFileDialog");
			fileDialog.setLayout(null);
		}
		return fileDialog;
	}

	private javax.swing.JButton getBrowseButton() {
		if (browseButton == null) {
			browseButton = new javax.swing.JButton();
			browseButton.setName("BrowseButton");
			browseButton.setText("Browse...");
		}
		return browseButton;
	}

	private javax.swing.JTextField getFileNameField() {
		if (fileNameField == null) {
			fileNameField = new javax.swing.JTextField();
			fileNameField.setName("FileNameField");
		}
		return fileNameField;
	}

	public String getFileName() {
		return getFileNameField().getText();
	}

	public javax.swing.JLabel getNameLabel() {
		if (nameLabel == null) {
			nameLabel = new javax.swing.JLabel();
			nameLabel.setName("NameLabel");
			nameLabel.setText("JLabel1");
		}
		return nameLabel;
	}

	public String getLabelText() {
		return getNameLabel().getText();
	}

	private void addListeners() {
		getNameLabel().addPropertyChangeListener(listener);
		getBrowseButton().addActionListener(listener);
	}

	/**
	 * The panel is fixed at 533 by 38, and the text field's internal padding of 284 makes it the
	 * widest of the three components.
	 */
	private void buildLayout() {

		setName("GetFileNamePanel");
		setLayout(new java.awt.GridBagLayout());
		setSize(533, 38);

		GridBagConstraints constraints;
		constraints = LayoutHelper.createFixedConstraints(1, 1, 1, false);
		constraints.ipadx = 67;
		constraints.insets = new Insets(12, 4, 12, 0);
		add(getNameLabel(), constraints);

		constraints = LayoutHelper.createFixedConstraints(2, 1, 1, false);
		constraints.ipadx = 284;
		constraints.insets = new Insets(9, 1, 9, 9);
		add(getFileNameField(), constraints);

		constraints = LayoutHelper.createFixedConstraints(3, 1, 1, false);
		constraints.ipadx = 12;
		constraints.insets = new Insets(5, 10, 8, 10);
		add(getBrowseButton(), constraints);

		// Listeners are added only after all three components have been created and placed.
		addListeners();
	}

	public void setFileName(String name) {
		getFileNameField().setText(name);
	}

	public void setLabelText(String title) {
		getNameLabel().setText(title);
	}
}
