/*
 * Keeps an ordered list of XML files that the user builds with a table and six buttons. The files
 * array is the state the list depends on. Every add, remove or clear replaces that array and
 * rebuilds the table model from it through refreshTable, while Up and Down hand the reorder to
 * FileTableModel. A single-selection model survives every model swap, and this panel listens to it
 * to track the selected row. Directory adds walk the chosen folder and its subfolders for files
 * ending in ".xml".
 */
package com.dalmevel.jhawk.dataviewer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import com.dalmevel.jhawk.views.CaptionLabel;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class FileListPanel extends JPanel implements java.awt.event.ActionListener, javax.swing.event.ListSelectionListener{
	private static final long serialVersionUID = -7345356085060250541L;
	JScrollPane scrollPane;
	JButton upButton, downButton, addFileButton, addDirectoryButton, removeButton, clearButton;
	JTable fileTable;
	DefaultListSelectionModel selectionModel;
	// The array behind the table. It is replaced, never resized, on each change. The constructor's
	// argument must not be null, because addFiles and the remove branch read its length.
	File[] files = new File[0];
	// Lowest selected row as last reported by the selection model, or -1 when nothing is selected.
	int selectedIndex = -1;
 
	public FileListPanel(File[] files){
		this.files = files;
		initLayout(files);		
	}
	
	public void actionPerformed(java.awt.event.ActionEvent e) {
				if (e.getSource() == upButton) {
					int row = fileTable.getSelectedRow();
					FileTableModel model = (FileTableModel)(fileTable.getModel());
					
					// moveUp reports whether the row moved. Only then does the selection follow it
					// one row up, so the same file stays highlighted; for example, moving row 3
					// selects row 2.
					if (model.moveUp(row)) {
						this.getSelectionModel().setSelectionInterval(row - 1, row -1);
					}					
				}
				
				if (e.getSource() == downButton) {
				 	int row = fileTable.getSelectedRow();
				 	FileTableModel model = (FileTableModel)fileTable.getModel();				 
				 	// On a successful move the selection likewise follows the file one row down.
				 	if (model.moveDown(row)) {
				 		this.getSelectionModel().setSelectionInterval(row + 1, row + 1);
					}					
				}
				
				if (e.getSource() == addFileButton) {
					JFileChooser fc = createFileChooser("Select File..");					 
					if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
						File[] newFiles = fc.getSelectedFiles();
						// The chooser allows multiple selection, and each chosen file is appended
						// in turn, which rebuilds the table once per file.
						for (File file : newFiles) {
							if (file != null)
								addFile(file);
						}
					}
				}

				if (e.getSource() == addDirectoryButton) {
					JFileChooser dc = createDirectoryChooser("Select Directory for XML files");					
					if (dc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {

						// The search covers subfolders, and the Vector of results is copied into
						// an array so the whole batch is appended with a single table rebuild.
						Vector newFiles = findXmlFiles(dc.getSelectedFile().getAbsolutePath(), true);
						if (newFiles != null) {
							File[] files = new File[newFiles.size()];
							newFiles.copyInto(files);
							addFiles(files);
						
						}
					}
				}
				
			 	if ((e.getSource() == removeButton) && (files.length > 0)) {					 
			 		int row = fileTable.getSelectedRow();
			 		// The row must index an existing file; -1 means no selection.
			 		if ((row > -1) && (row < this.files.length)) {
			 			// Copies every file except the removed row, shifting later entries down by
			 			// one. For files [a, b, c] with row 1, the result is [a, c]. Removing the
			 			// only file leaves an empty array.
			 			File[] newFiles = new File[files.length - 1];
			 			if (newFiles.length > 0) {
			 				for (int j=0;j<row;j++) {
			 					newFiles[j] = files[j];
			 				}
			 				for (int j=row+1;j<files.length;j++) {
			 					newFiles[j-1] = files[j];
			 				}
			 			}		 		
			 			files=null;
			 			files = newFiles;
			 			refreshTable(this.files);
			 			// The selection stays at the same index, so the file that followed the
			 			// removed one becomes selected.
			 			this.getSelectionModel().setSelectionInterval(row, row);			 			
			 		}			 				 			
			 	}
				 	
				if (e.getSource() == clearButton) {
					// Replaces the list with an empty array. The table then shows no rows.
					files=new File[0];
					refreshTable(files);
				}

			}			 
	
	public void valueChanged(javax.swing.event.ListSelectionEvent e) {		
		updateSelectedIndex(e);
	}
	
	public void updateSelectedIndex(javax.swing.event.ListSelectionEvent e) {
		// getMinSelectionIndex gives -1 for an empty selection. The cast holds because this panel
		// registers only on its own DefaultListSelectionModel.
		selectedIndex = ((javax.swing.DefaultListSelectionModel)e.getSource()).getMinSelectionIndex();			
	}
	
	public void initLayout(File[] files) {
		this.setLayout(new GridBagLayout());
		JPanel innerPanel;
		this.setPreferredSize(new Dimension(650,1024));
		CaptionLabel cl = CaptionLabel.createCaption("Select XML Files");
		GridBagConstraints cons = com.dalmevel.jhawk.table.LayoutHelper.createPaddedConstraints(1, 1, 4, 4);
		cons.gridwidth = 6; cons.gridheight = 1;		
		cons.weightx = 1;cons.weighty = 0;
		cons.fill = GridBagConstraints.HORIZONTAL;
		// The caption spans the full width and takes no vertical weight; the inner panel below it
		// takes all extra height.
		this.add(cl,cons);
		// panel holding the file table and its buttons
		innerPanel = new JPanel();
		innerPanel.setLayout(new GridBagLayout());
		GridBagConstraints panelCons = com.dalmevel.jhawk.table.LayoutHelper.createPaddedConstraints(1, 2, 4, 4);
		panelCons.gridheight = 8; panelCons.gridwidth = 6;
		panelCons.fill = GridBagConstraints.BOTH;
		panelCons.weightx = 1; panelCons.weighty = 1;	
		innerPanel.setMinimumSize(new Dimension(100,100));
		
		fileTable = new JTable();
		fileTable.setName("File Name Table");
		fileTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		fileTable.setMaximumSize(new Dimension(4096,200000));
		fileTable.setPreferredScrollableViewportSize(new Dimension(1024, 1024));
		fileTable.setAutoCreateColumnsFromModel(true);
		fileTable.setPreferredSize(new Dimension(604,1024));
		fileTable.setBounds(0,0,604,158);
		fileTable.setMinimumSize(new Dimension(0,0));
		fileTable.setModel(new com.dalmevel.jhawk.dataviewer.FileTableModel(this.files));
		fileTable.createDefaultColumnsFromModel();
		// The table uses the shared single-selection model rather than its default one, so the
		// listener added at the end of this method follows the rows.
		fileTable.setSelectionModel(getSelectionModel());
		scrollPane = new JScrollPane();
		scrollPane.setName("Scroll Pane for table");
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollPane.setViewportView(fileTable);
		
		cons = com.dalmevel.jhawk.table.LayoutHelper.createPaddedConstraints(1, 2, 4, 4);
		cons.gridheight = 6; cons.gridwidth = 6;
		cons.fill = GridBagConstraints.BOTH;
		// The scroll pane carries weight 3 on both axes inside the inner panel, so it takes the
		// spare space ahead of the buttons added after it.
		cons.weightx = 3; cons.weighty = 3.0;		
		innerPanel.add(scrollPane, cons);

		addFileButton = new JButton();
		addFileButton.setText("Add File..");
		addFileButton.addActionListener(this);		
		cons = com.dalmevel.jhawk.table.LayoutHelper.createPaddedConstraints(1, 8, 4, 4);
				
		innerPanel.add(addFileButton,cons);

		addDirectoryButton = new JButton();
		addDirectoryButton.setText("Add Directory..");
		addDirectoryButton.addActionListener(this);		
		cons = com.dalmevel.jhawk.table.LayoutHelper.createPaddedConstraints(2, 8, 4, 4);
				
		innerPanel.add(addDirectoryButton,cons);
		
		removeButton = new JButton();
		removeButton.setText("Remove");
		removeButton.addActionListener(this);		
		cons = com.dalmevel.jhawk.table.LayoutHelper.createPaddedConstraints(3, 8, 4, 4);
				
		innerPanel.add(removeButton,cons);

		clearButton = new JButton();
		clearButton.setText("Clear");
		clearButton.addActionListener(this);		
		cons = com.dalmevel.jhawk.table.LayoutHelper.createPaddedConstraints(4, 8, 4, 4);
				
		innerPanel.add(clearButton,cons);

		upButton = new JButton();
		upButton.addActionListener(this);
		upButton.setText("Up");	
		cons = com.dalmevel.jhawk.table.LayoutHelper.createPaddedConstraints(5, 8, 4, 4);		
		innerPanel.add(upButton,cons);
		
		downButton = new JButton();
		downButton.setText("Down");
		downButton.addActionListener(this);		
		cons = com.dalmevel.jhawk.table.LayoutHelper.createPaddedConstraints(6, 8, 4, 4);		
		innerPanel.add(downButton,cons);
	

		this.add(innerPanel,panelCons);			
		// The listener is registered after the table and buttons exist, so events reach a fully
		// built panel.
		this.getSelectionModel().addListSelectionListener(this);
	}
 	 
	private javax.swing.DefaultListSelectionModel getSelectionModel() {
		if (selectionModel == null){
		selectionModel = new DefaultListSelectionModel();
		// Single selection makes the remove, up and down actions always act on exactly one row.
		selectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
		}
		return selectionModel;
	}

	
	public void refreshTable(File[] files) {	
		// A new model is built from the given array; the columns are recreated for it and the same
		// selection model is reattached, keeping this panel's listener in place.
		fileTable.setModel(new FileTableModel(files));
		fileTable.createDefaultColumnsFromModel();
		fileTable.setSelectionModel(getSelectionModel());		
	}
	
	public void addFiles(File[] newFiles) {
		// Concatenates the current and new arrays in order. With 2 files present and 3 added,
		// entries 0 to 1 are kept and entries 2 to 4 take new files 0 to 2. Duplicates are not
		// filtered, so a file added twice is listed twice.
		File[] modFiles = new File[this.files.length + newFiles.length];
		for (int i=0;i<this.files.length;i++) {
			modFiles[i] = files[i];
		}
		
		for (int i=this.files.length;i<this.files.length+newFiles.length;i++) {
			modFiles[i] = newFiles[i-this.files.length];
		}
		files=null;
		files = modFiles;
		refreshTable(modFiles);
	}

	public void addFile(File newFile) {
		File[] newFiles = new File[1];
		newFiles[0] = newFile;
		addFiles(newFiles);
	}
	
	 public Vector<File> findXmlFiles(String path, boolean searchSubdirs) {
		 Vector<File> results = new Vector<File>();
		 // A null path gives an empty result rather than an error.
		 if (path != null) {
			 File directory = new File(path);
			
			 String[] contents = directory.list();
			 String pathString = path + File.separator;
			 // File.list returns null when the path is not a readable directory, which also yields
			 // an empty result.
			 if (contents != null) {
				 for (int i=0;i<contents.length;i++) {
					 File file = new File(pathString + contents[i]);
					 // The suffix test is case-sensitive, so only names ending exactly in ".xml"
					 // match. Each subdirectory found is searched recursively when searchSubdirs
					 // is true.
					 if (file.isFile() && file.getName().endsWith(".xml")) {
						 results.addElement(file);
					 }					 
					 if (file.isDirectory() && searchSubdirs) {
						 results.addAll(findXmlFiles(file.getAbsolutePath(), searchSubdirs));
					 }
					 
				}
			}
		 }
		 return results;
	}

	private JFileChooser createFileChooser(String title) {
		JFileChooser aFileChooser = null;
	  try {	  
		  aFileChooser = new javax.swing.JFileChooser();
		  aFileChooser.setName("aChooser");
		  // Both choosers open in the process's working directory.
		  aFileChooser.setCurrentDirectory(new File("."));
		  aFileChooser.setDialogTitle(title);
		  aFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		  aFileChooser.setMultiSelectionEnabled(true);  
	  } catch (Throwable tbl) {
	  }
	  return aFileChooser;
	}
	
	private JFileChooser createDirectoryChooser(String title) {
		JFileChooser aFileChooser = null;
	  try {
		  aFileChooser = new javax.swing.JFileChooser();
		  aFileChooser.setCurrentDirectory(new File("."));
		  aFileChooser.setDialogTitle(title);
		  aFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		  // Only directories can be chosen, and the catch-all file filter is hidden.
		  aFileChooser.setAcceptAllFileFilterUsed(false);
		  aFileChooser.setName("aChooser");
	  } catch (Throwable tbl) {
	  }
	  return aFileChooser;
	}
	
	public File[] getFiles() {
		// Returns the live array, not a copy.
		return files;
	}

}
