/*
 * Shows a label, a text field and a Browse button in one row. Browse opens an AWT file dialog and
 * writes the chosen path into the field, and getFileName reads it back from there. The file dialog
 * is built lazily in the mode given to the constructor, which defaults to SAVE. Changes to the
 * label's text are announced again as a "labelText" property change of the panel itself.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.metrics.LayoutUtil;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;

/**
 * This class implements a Panel for getting a file name.
 */
public class FileNamePanel extends javax.swing.JPanel {
	private static final long serialVersionUID = 6768400378528526928L;
	private JButton ivjBrowseButton = null;
	FileNamePanelListener ivjEventHandler = new FileNamePanelListener();
	private javax.swing.JLabel ivjNameLabel = null;
	private java.awt.FileDialog ivjFileDialog = null;
	private javax.swing.JTextField ivjFileNameField = null;
	private int mode = FileDialog.SAVE;

	public FileNamePanel() {
		this(FileDialog.SAVE);
	}

	public FileNamePanel(int mode) {
		this.mode = mode;
		initComponents();
	}

	private void onNameLabelChanged(java.beans.PropertyChangeEvent properyChangeEvent) {
		// The label's old and new text are fired again under the name "labelText", so listeners on
		// this panel see label changes.
		firePropertyChange("labelText", properyChangeEvent.getOldValue(), properyChangeEvent.getNewValue());

	}

	private void onBrowseClicked(java.awt.event.ActionEvent actionEvent) {
		// setVisible blocks until the user closes the FileDialog. On cancel, getFile is null and
		// the field is set to an empty string; otherwise the directory and the file name are
		// joined.
		this.getFileDialog().setVisible(true);
		String name = "";
		if (this.getFileDialog().getDirectory() != null && this.getFileDialog().getFile() != null) {
			name = this.getFileDialog().getDirectory() + this.getFileDialog().getFile();
		}
		this.setFileName(name);
	}

	private java.awt.FileDialog getFileDialog() {
		if (ivjFileDialog == null) {
			// The title is taken from the label text only when the dialog is first created, so
			// later label changes do not retitle the reused dialog. A new parent Frame is created
			// for it.
			ivjFileDialog = new java.awt.FileDialog(new Frame(), getLabelText(), this.mode);
			ivjFileDialog.setName("aFileDialog");
			ivjFileDialog.setLayout(null);
		}
		return ivjFileDialog;
	}

	private JButton getBrowseButton() {
		if (ivjBrowseButton == null) {
			ivjBrowseButton = new JButton();

			ivjBrowseButton.setName("BrowseButton");
			ivjBrowseButton.setText("Browse...");
		}
		return ivjBrowseButton;
	}

	private javax.swing.JTextField getFileNameField() {
		if (ivjFileNameField == null) {
			ivjFileNameField = new javax.swing.JTextField();

			ivjFileNameField.setName("FileNameField");
		}
		return ivjFileNameField;
	}

	/**
	 * @return String
	 */
	public String getFileName() {
		return getFileNameField().getText();
	}

	/**
	 * Return the NameLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	public javax.swing.JLabel getNameLabel() {
		if (ivjNameLabel == null) {
			ivjNameLabel = new javax.swing.JLabel();

			ivjNameLabel.setName("NameLabel");

			// This placeholder text stays until setLabelText is called.
			ivjNameLabel.setText("JLabel1");
		}
		return ivjNameLabel;
	}

	/**
	 * Return the text of the name label.
	 * 
	 * @return java.lang.String
	 */
	public String getLabelText() {
		return getNameLabel().getText();
	}

	private void addListeners() {
		getNameLabel().addPropertyChangeListener(ivjEventHandler);

		getBrowseButton().addActionListener(ivjEventHandler);
	}

	private void initComponents() {
		this.setName("GetFileNamePanel");
		this.setLayout(new GridBagLayout());
		this.setSize(533, 38);
		GridBagConstraints gbc;
		gbc = LayoutUtil.createSpanConstraints(1, 1, 1, false);
		// The ipadx values of 67, 284 and 12 make the text field the widest of the three
		// components.
		gbc.ipadx = 67;
		gbc.insets = new Insets(12, 4, 12, 0);
		this.add(getNameLabel(), gbc);
		gbc = LayoutUtil.createSpanConstraints(2, 1, 1, false);
		gbc.ipadx = 284;
		gbc.insets = new Insets(9, 1, 9, 9);
		this.add(getFileNameField(), gbc);
		gbc = LayoutUtil.createSpanConstraints(3, 1, 1, false);
		gbc.ipadx = 12;
		gbc.insets = new Insets(5, 10, 8, 10);
		this.add(getBrowseButton(), gbc);
		addListeners();
	}

	/**
	 * @param newValue
	 *            String
	 */
	public void setFileName(String newValue) {
		getFileNameField().setText(newValue);
	}

	/**
	 * @param newValue
	 */
	public void setLabelText(String newValue) {
		getNameLabel().setText(newValue);
	}

	class FileNamePanelListener implements java.awt.event.ActionListener, java.beans.PropertyChangeListener {
		@Override
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == FileNamePanel.this.getBrowseButton())
				onBrowseClicked(e);
		};

		@Override
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			// Only changes to the label's "text" property are forwarded; other property events
			// from the label are dropped.
			if (evt.getSource() == FileNamePanel.this.getNameLabel()
					&& (evt.getPropertyName().equals("text")))
				onNameLabelChanged(evt);
		};
	};

}
