package com.dalmevel.jhawk.trial;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import com.dalmevel.jhawk.engine.antlr.AbstractCodeAnalyzer;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.views.LeftFieldWithLabelPanel;
import com.dalmevel.jhawk.views.TitleLabel;

/**
 * Panel for selecting Java files to be analysed.
 * 
 */

public class FileSelectionPane extends JPanel {

	private static final long serialVersionUID = 8927650148407420741L;

	/**
	 * The files that have been selected for processing.
	 */
	private FileListModel selectedFiles = null;

	/**
	 * The listener for user interface events.
	 */
	EventDispatcher listener = new EventDispatcher();

	private JButton moveBackButton = null;

	private JList mainFileList = null;

	private JPanel selectedFilesPanel = null;

	protected transient PanelEventListener eventListener = null;

	private JScrollPane fileListScrollPane = null;

	private JSplitPane mainSplitPane = null;

	private JButton fileSelectButton = null;

	private JPanel fileSelectPanel = null;

	private JScrollPane directoryScrollPane = null;

	private JScrollPane directoryListScrollPane = null;

	private JTree directoryTree = null;

	private JList fileListPane = null;

	private FileTreeModel directoryModel = null;

	private DefaultComboBoxModel diskListModel = null;

	private JComboBox diskList = null;

	private FileListModel fileModel = null;

	/**
	 * The root directory for file browsing.
	 */
	private String rootDirectory;

	private AbstractCodeAnalyzer analyzer = null;

	private JButton clearButton = null;

	private LeftFieldWithLabelPanel systemNameField = null;

	private DefaultTreeSelectionModel treeSelectionModel = null;

	private JButton analyzeButton = null;

	private JButton selectAllButton = null;

	public FileSelectionPane() {
		super();
		initLayout();
	}

	/**
	 * Add a change listener.
	 *
	 * @param j The listener to add.
	 */

	public void addEventListener(PanelEventListener j) {
		// The new listener is combined with any listeners already added, so every one of them
		// receives the events.
		eventListener = ListenerMulticaster.combine(eventListener, j);
	}

	/**
	 * Add selected files to list of files.
	 */

	public void addSelectedFiles() {
		// rootDirectory has its separator stripped, so the current path must supply the separator
		// after the drive. For example, with root C: and a current path of \src, Foo.java becomes
		// C:\src\Foo.java.
		String s = getFileModel().getCurrentPath() + File.separator;
		{
			Object[] selectedValues = getFileList().getSelectedValues();
			for (int i = 0; i < selectedValues.length; i++) {
				getSelectedFileModel().addUnique((Object)(rootDirectory + s + selectedValues[i]));
			}
		}
	}

	public void analyze() {
		getAnalyzer().reInitialise();
	}

	/**
	 * The call to initilaise the execution of the analysis code.
	 */
	private void fireAnalyzeEvent(ActionEvent event) {
		fireStateChange(new EventObject(this));
	}

	/**
	 * Notify listeners that the selected files were cleared.
	 */

	private void fireClearEvent(ActionEvent event) {
		fireAction(new EventObject(this));
	}

	private boolean removeSelectedFile(ActionEvent event) {
		// Only the first selected entry is removed, even when several are selected.
		return getSelectedFiles().removeElement(getMainFileList().getSelectedValue());
	}

	/**
	 * Initialise the directory tree.
	 *
	 */
	private void initDirectoryTree() {
		getDirectoryTree().setSelectionModel(getTreeSelectionModel());

		// get the system's version of the user directory
		String sUserDirectory = System.getProperty("user.dir");
		// drill back to the root of the file system: assume windows
		String rootDirectory =
			sUserDirectory.substring(
				0,
				1 + sUserDirectory.indexOf(System.getProperty("file.separator")));
		// rootDirectory keeps user.dir up to and including the first file separator, so
		// C:\work\proj gives C:\. It is compared with the disk list case-insensitively.
		for (int i = 0, n = getDiskListModel().getSize(); i < n; i++) {
			Object o = getDiskListModel().getElementAt(i);
			if (((String) o).equalsIgnoreCase(rootDirectory)) {
				// The combo box model is already set and the dispatcher already wired. If this
				// differs from the current selection, it fires item events, so onDiskChanged and
				// the file list clear also run here.
				getDiskListModel().setSelectedItem(o);
			}
		}

		// This runs even when no listed disk matched, so the tree is still built from the derived
		// root.
		setRootDirectory(rootDirectory);
		// Selecting this path fires valueChanged, which hands the path to the file model as its
		// current path.
		getDirectoryTree().setSelectionPath(new TreePath(System.getProperty("file.separator")));
	}

	/**
	 * Respond to a change of disk.
	 *
	 * @param arg0 The event.
	 */

	public void onDiskChanged(ItemEvent arg0) {
		// A JComboBox sends a DESELECTED event for the old disk and then a SELECTED event for the
		// new one. This therefore runs twice per change, and the selected disk is handled last.
		setRootDirectory((String) arg0.getItem());
	}

	/**
	 * Set the root directory for file exploration.
	 * 
	 * @param rootDirectory
	 *            the root.
	 */
	public void setRootDirectory(String rootDirectory) {
		// The argument must contain the file separator, and only the part before its first
		// occurrence is stored. For example, C:\ becomes C:. The tree root below is built from the
		// full argument instead.
		this.rootDirectory = rootDirectory.substring(0, rootDirectory.indexOf(System.getProperty("file.separator")));
		getFileModel().setBaseDirectory(this.rootDirectory);
		directoryModel = new FileTreeModel(new DefaultMutableTreeNode(new FileNode(rootDirectory)));
		directoryModel.loadSubdirectories((DefaultMutableTreeNode) directoryModel.getRoot());
		getDirectoryTree().setModel(directoryModel);
		this.repaint();
	}

	/**
	 * Fire an action event.
	 *
	 * @param The event.
	 */

	protected void fireAction(EventObject e) {
		// With no listener added, events are dropped.
		if (eventListener == null)
			return;
		eventListener.onDataChanged(e);
	}

	/**
	 * Fire an state change event.
	 *
	 * @param The event.
	 */

	protected void fireStateChange(EventObject e) {
		if (eventListener == null)
			return;
		eventListener.onSelectionChanged(e);
	}

	/**
	 * Get the list of selected files.
	 * 
	 * @return The selected files.
	 */

	public FileListModel getSelectedFiles() {
		// Created on first use. selectAllJavaFiles may later replace it with a new list.
		if (selectedFiles == null) {
			selectedFiles = new FileListModel();
		}
		return selectedFiles;
	}

	/**
	 * Get the file model.
	 * 
	 * @return the file model
	 */
	public FileListModel getSelectedFileModel() {
		// Returns the same object as getSelectedFiles.
		return getSelectedFiles();
	}

	/**
	 * This method initializes button
	 *
	 * @return javax.swing.JButton
	 */
	public JButton getAnalyzeButton() {
		if (analyzeButton == null) {
			analyzeButton = new JButton();
			analyzeButton.setName("AnalyzeButton");
			analyzeButton.setText("Analyse ");
		}
		return analyzeButton;
	}

	/**
	 * This method initializes button
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getClearButton() {
		if (clearButton == null) {
			clearButton = new JButton();
			clearButton.setName("clearButton");
			clearButton.setText("Clear");
		}
		return clearButton;
	}

	/**
	 * This method initializes the directory tree
	 *
	 * @return javax.swing.JTree
	 */
	private JTree getDirectoryTree() {
		if (directoryTree == null) {
			directoryTree = new JTree();
			directoryTree.setName("DirectoryTree");
			directoryTree.setBounds(0, 0, 26, 72);
		}
		return directoryTree;
	}

	/**
	 * Get the disk list model.
	 * 
	 * @return The model.
	 */

	private DefaultComboBoxModel getDiskListModel() {
		if (diskListModel == null) {
			diskListModel = new DefaultComboBoxModel();
			File[] roots = File.listRoots();
			for (int i = 0; i < roots.length; i++) {
				// One entry per file system root, as a path string such as C:\. initDirectoryTree
				// matches against these strings.
				diskListModel.addElement(roots[i].getPath());
			}
		}
		return diskListModel;
	}

	/**
	 * Get the combo box for choosing a disk.
	 * 
	 * @return The combo box.
	 * 
	 */
	private JComboBox getDiskList() {
		if (diskList == null) {
			diskList = new JComboBox();
			diskList.setName("DiskList");
		}
		return diskList;
	}

	/**
	 * Get the file model.
	 * 
	 * @return The file model.
	 */

	private FileListModel getFileModel() {
		if (fileModel == null) {
			fileModel = new FileListModel();
		}
		return fileModel;
	}

	/**
	 * This method initializes FileList widget
	 *
	 * @return javax.swing.JList
	 */
	private JList getFileList() {
		if (fileListPane == null) {
			fileListPane = new JList();
			fileListPane.setName("FileListPane");
			fileListPane.setBounds(0, 0, 97, 120);
		}
		return fileListPane;
	}

	/**
	 * Get the directory model.
	 * 
	 * @return the directory model.
	 */

	private FileTreeModel getDirectoryModel() {
		if (directoryModel == null) {
			directoryModel = new FileTreeModel();
		}
		return directoryModel;
	}

	/**
	 * Get the selected file values.
	 * 
	 * @return The file values.
	 */

	public Object[] getSelectedFileObjects() {
		return getSelectedFiles().getItems();
	}

	/**
	 * This method initializes button
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getFileSelectButton() {
		if (fileSelectButton == null) {
			fileSelectButton = new JButton();
			fileSelectButton.setName("fileSelectButton");
			fileSelectButton.setText("Select File(s) >>");
		}
		return fileSelectButton;
	}

	/**
	 * Get the java files from the directory given.
	 *
	 * @param path
	 *            The path.
	 * @param recursive
	 *            Flag to include files in subdirectories.
	 * @return The files.
	 */

	public Vector<String> listJavaFiles(String path, boolean recursive) {
		// A null path or an unreadable directory gives an empty result.
		Vector v = new Vector();
		if (path != null) {
			String[] files = new File(path).list();
			String name = path + File.separator;
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					File f = new File(name + files[i]);
					// Only names ending in ".java" (case-sensitive) are kept, and they are stored
					// as absolute paths.
					if (f.isFile() && f.getName().endsWith(".java")) {
						v.addElement(f.getAbsolutePath());
					}
					// Subdirectories are walked only when recursive is set, and their files are
					// appended after the entries already found.
					if (f.isDirectory() && recursive) {
						v.addAll(listJavaFiles(f.getAbsolutePath(), recursive));
					}
				}
			}
		}
		return v;
	}

	/**
	 * This method initializes button
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getMoveBackButton() {
		if (moveBackButton == null) {
			moveBackButton = new JButton();
			moveBackButton.setName("moveBackButton");
			moveBackButton.setText("<<");
		}
		return moveBackButton;
	}

	/**
	 * This method initializes FileList
	 *
	 * @return javax.swing.JList
	 */
	private JList getMainFileList() {
		if (mainFileList == null) {
			mainFileList = new JList();
			mainFileList.setName("MainFileList");
		}
		return mainFileList;
	}

	/**
	 * This method initializes panel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getSelectedFilesPanel() {
		if (selectedFilesPanel == null) {
			selectedFilesPanel = new JPanel();
			selectedFilesPanel.setName("JPanel1");
			selectedFilesPanel.setLayout(new GridBagLayout());
			GridBagConstraints constraints =
				LayoutUtil.createConstraints(1, 1, 3, false);
			constraints.insets = new Insets(2, 2, 2, 2);
			selectedFilesPanel.add(TitleLabel.create("Selected Files"), constraints);
			constraints = LayoutUtil.createConstraints(1, 2);
			constraints.gridwidth = 3;
			constraints.ipadx = 267;
			constraints.ipady = 217;
			constraints.insets = new Insets(4, 4, 2, 4);
			selectedFilesPanel.add(getFileListScrollPane(), constraints);
			constraints = LayoutUtil.createConstraints(1, 3, 3, false);
			constraints.ipadx = -20;
			constraints.ipady = -7;
			constraints.insets = new Insets(2, 7, 2, 8);
			selectedFilesPanel.add(getSystemNamePanel(), constraints);
			constraints = LayoutUtil.createConstraints(1, 4, 1, false);
			constraints.ipadx = 25;
			constraints.insets = new Insets(3, 8, 7, 8);
			selectedFilesPanel.add(getMoveBackButton(), constraints);
			constraints = LayoutUtil.createConstraints(2, 4, 1, false);
			constraints.ipadx = 20;
			constraints.insets = new Insets(3, 8, 7, 11);
			selectedFilesPanel.add(getClearButton(), constraints);
			constraints = LayoutUtil.createConstraints(3, 4, 1, false);
			constraints.ipadx = 2;
			constraints.insets = new Insets(5, 12, 5, 6);
			selectedFilesPanel.add(getAnalyzeButton(), constraints);
		}
		return selectedFilesPanel;
	}

	/**
	 * This method initializes panel.
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getFileSelectPanel() {
		if (fileSelectPanel == null) {
			fileSelectPanel = new JPanel();
			fileSelectPanel.setName("FileSelectPanel");
			fileSelectPanel.setLayout(new GridBagLayout());
			GridBagConstraints constraints =
				LayoutUtil.createConstraints(1, 1, 2, false);
			constraints.insets = new Insets(2, 2, 2, 2);
			fileSelectPanel.add(TitleLabel.create("Select Files"), constraints);
			constraints = LayoutUtil.createConstraints(1, 2, 2, false);
			constraints.ipadx = 262;
			constraints.insets = new Insets(10, 5, 3, 5);
			fileSelectPanel.add(getDiskList(), constraints);
			constraints = LayoutUtil.createConstraints(1, 3);
			constraints.gridwidth = 2;
			constraints.ipadx = 367;
			constraints.ipady = 97;
			constraints.insets = new Insets(4, 4, 1, 5);
			fileSelectPanel.add(getDirectoryScrollPane(), constraints);
			constraints = LayoutUtil.createConstraints(1, 4);
			constraints.gridwidth = 2;
			constraints.ipadx = 368;
			constraints.ipady = 116;
			constraints.insets = new Insets(2, 4, 0, 4);
			fileSelectPanel.add(getDirectoryListScrollPane(), constraints);
			constraints = LayoutUtil.createConstraints(2, 5, 1, false);
			constraints.ipadx = 44;
			constraints.insets = new Insets(2, 34, 6, 6);
			fileSelectPanel.add(getFileSelectButton(), constraints);
			constraints = LayoutUtil.createConstraints(1, 5, 1, false);
			constraints.ipadx = 64;
			constraints.insets = new Insets(1, 5, 7, 33);
			fileSelectPanel.add(getSelectAllButton(), constraints);
		}
		return fileSelectPanel;
	}

	/**
	 * This method initializes scrollPane.
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getFileListScrollPane() {
		if (fileListScrollPane == null) {
			fileListScrollPane = new JScrollPane();
			fileListScrollPane.setName("FileListScrollPane");
			fileListScrollPane.setViewportView(getMainFileList());
		}
		return fileListScrollPane;
	}

	/**
	 * This method initializes scrollPane.
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getDirectoryScrollPane() {
		if (directoryScrollPane == null) {
			directoryScrollPane = new JScrollPane();
			directoryScrollPane.setName("DirectoryScrollPane");
			directoryScrollPane.setViewportView(getDirectoryTree());
		}
		return directoryScrollPane;
	}

	/**
	 * This method initializes scrollPane.
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getDirectoryListScrollPane() {
		if (directoryListScrollPane == null) {
			directoryListScrollPane = new JScrollPane();
			directoryListScrollPane.setName("directoryListScrollPane");
			directoryListScrollPane.setViewportView(getFileList());
		}
		return directoryListScrollPane;
	}

	/**
	 * Get the main split pane.
	 * 
	 * @return The split pane.
	 */

	private JSplitPane getMainSplitPane() {
		if (mainSplitPane == null) {
			mainSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
			mainSplitPane.setName("MainSplitPane");
			mainSplitPane.setLastDividerLocation(240);
			mainSplitPane.setDividerLocation(340);
			mainSplitPane.add(getFileSelectPanel(), JSplitPane.LEFT);
			mainSplitPane.add(getSelectedFilesPanel(), JSplitPane.RIGHT);
		}
		return mainSplitPane;
	}

	/**
	 * Get the select all button.
	 *
	 * @return the button.
	 */

	private JButton getSelectAllButton() {
		if (selectAllButton == null) {
			selectAllButton = new JButton();
			selectAllButton.setName("selectJava");
			selectAllButton.setToolTipText("Select all java files under this directory");
			selectAllButton.setText("Select All");
		}
		return selectAllButton;
	}

	/**
	 * Get the system name panel.
	 * 
	 * @return The panel.
	 */

	private LeftFieldWithLabelPanel getSystemNamePanel() {
		if (systemNameField == null) {
			systemNameField = new LeftFieldWithLabelPanel();
			systemNameField.setName("systemName");
			systemNameField.setLabelText("System name");
			systemNameField.setFieldText("No System Name");
		}
		return systemNameField;
	}

	/**
	 * Get the system name.
	 *
	 * @return The name.
	 */

	public String getSystemName() {
		return getSystemNamePanel().getFieldText();
	}

	private DefaultTreeSelectionModel getTreeSelectionModel() {
		if (treeSelectionModel == null) {
			treeSelectionModel = new DefaultTreeSelectionModel();
		}
		return treeSelectionModel;
	}

	public AbstractCodeAnalyzer getAnalyzer() {
		if (analyzer == null) {
			analyzer = new AbstractCodeAnalyzer();
		}
		return analyzer;
	}

	private void wireComponents() {
		// Listeners are added before the disk and tree selections are made, so the initial
		// selections update the file model.
		getAnalyzeButton().addActionListener(listener);
		getDiskList().addItemListener(listener);
		getFileSelectButton().addActionListener(listener);
		getClearButton().addActionListener(listener);
		getSelectAllButton().addActionListener(listener);
		getMoveBackButton().addActionListener(listener);
		getDirectoryTree().addTreeSelectionListener(listener);

		// The model must be on the combo box before initDirectoryTree selects a disk, or the
		// selection would not show or notify the dispatcher.
		getDiskList().setModel(getDiskListModel());
		initDirectoryTree();

		// These models are attached after initDirectoryTree. By then directoryModel has already
		// been built by setRootDirectory, so the tree gets the same model again.
		getMainFileList().setModel(getSelectedFiles());
		getDirectoryTree().setModel(getDirectoryModel());
		getFileList().setModel(getFileModel());
	}

	/**
	 * This method initializes this.
	 */
	private void initLayout() {
		setName("FileSelectionPane");
		setLayout(new GridBagLayout());
		setSize(707, 339);
		GridBagConstraints constraints =
			LayoutUtil.createConstraints(0, 0);
		constraints.ipadx = 115;
		constraints.insets = new Insets(1, 0, 3, 0);
		add(getMainSplitPane(), constraints);
		// Wiring comes last, after all components are in the split pane.
		wireComponents();
	}

	/**
	 * Remove a change listener.
	 *
	 * @param j The listener to remove.
	 */

	public void removeEventListener(PanelEventListener j) {
		eventListener = ListenerMulticaster.without(eventListener, j);
	}

	/**
	 * Select all java files starting at the chosen directory
	 * 
	 */

	public void selectAllJavaFiles() {
		new Thread() {
			public void run() {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				try {
					sleep(500); // just let the waiting cursor flicker into view
				} catch (InterruptedException x) {
				}
				// The Analyse button stays disabled while the directory walk runs, and is enabled
				// again once the new list is in place.
				getAnalyzeButton().setEnabled(false);
				FileListModel newList = new FileListModel();
				// start with the files already selected
				newList.replaceAll(((FileListModel) getMainFileList().getModel()).getItems());
				// Scans from the base directory joined with the current path, recursing into
				// subdirectories. The base directory is the stripped root set in setRootDirectory.
				for (Object o : listJavaFiles(
						getFileModel().getBaseDirectory() + getFileModel().getCurrentPath(), true)) {
					newList.addUnique(o);
				}
				// Replacing the field makes getSelectedFiles, clear and remove work on the new
				// list from here on.
				selectedFiles = newList;

				getMainFileList().setModel(newList);
				getFileListScrollPane().setViewportView(getMainFileList());
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				getAnalyzeButton().setEnabled(true);
				try {
					// A second pause comes before the final repaint of the list and panel.
					sleep(500);
				} catch (InterruptedException x) {
				}
				getFileListScrollPane().repaint();
				repaint();
			}
		}.start();
	}

	/**
	 * Set the system name.
	 * 
	 * @param systemName
	 *            The system name.
	 */

	public void setSystemName(String systemName) {
		getSystemNamePanel().setFieldText(systemName);
	}

	/**
	 * Dispatches user interface events to the panel.
	 */
	class EventDispatcher implements java.awt.event.ActionListener, java.awt.event.ItemListener, TreeSelectionListener {
		/**
		 * Generic responder to action events.
		 *
		 * @param e
		 *            The event.
		 */

		public void actionPerformed(java.awt.event.ActionEvent e) {
			// analyze() is called before listeners receive onSelectionChanged, so they are
			// notified only after it returns.
			if (e.getSource() == getAnalyzeButton()) {
				analyze();
			}
			if (e.getSource() == getAnalyzeButton()) {
				fireAnalyzeEvent(e);
			}
			if (e.getSource() == getFileSelectButton()) {
				addSelectedFiles();
			}
			// Listeners get onDataChanged before the list below is cleared, so they still see the
			// old files.
			if (e.getSource() == getClearButton()) {
				fireClearEvent(e);
			}
			if (e.getSource() == getSelectAllButton()) {
				selectAllJavaFiles();
			}
			if (e.getSource() == getClearButton()) {
				getSelectedFiles().clear();
			}
			if (e.getSource() == getMoveBackButton()) {
				removeSelectedFile(e);
			}
		}

		public void itemStateChanged(java.awt.event.ItemEvent e) {
			if (e.getSource() == getDiskList()) {
				onDiskChanged(e);
			}
			if (e.getSource() == getDiskList()) {
				// Runs after the root has been reset, for both the deselect and the select event.
				getFileModel().clear();
			}
		}

		public void valueChanged(TreeSelectionEvent e) {
			if (e.getSource() == getDirectoryTree()) {
				getFileModel().setPath(getDirectoryTree().getSelectionPath());
			}
		}
	}

}
