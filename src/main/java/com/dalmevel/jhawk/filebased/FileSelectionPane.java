/*
 * Swing panel for choosing source files. On the left are a disk combo box, a lazily loaded
 * directory tree, and the plain files of the picked directory; on the right is the list of chosen
 * full paths. ControlListener routes every button, combo and tree event. A tree selection reloads
 * the directory file list, Select File(s) and Select All add paths to the chosen list, and Clear
 * and Analyse notify FileSelectionListener subscribers. The directory model holds the base
 * directory and selected path that both adding methods join into full paths.
 */
package com.dalmevel.jhawk.filebased;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.parser.interfaces.ParserInterface;
import com.dalmevel.jhawk.views.LeftFieldWithLabelPanel;
import com.dalmevel.jhawk.views.TitleLabel;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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

public class FileSelectionPane extends JPanel {

	private static final long serialVersionUID = 8927650148407420741L;

	/**
	 * selectAll replaces this object with a new model, so callers should fetch it through
	 * getFileListModel rather than keep an old reference.
	 */
	private FileListModel fileListModel = null;

	/**
	 * One instance handles all action, item and tree events and tells their sources apart by
	 * identity.
	 */
	ControlListener controlListener = new ControlListener();

	private JButton moveBackButton = null;
	private JList mainFileList = null;
	private JPanel selectedFilesPanel = null;
	/**
	 * This is null until a listener is added. It then holds either a single listener or a
	 * FileSelectionMulticaster chain.
	 */
	protected transient FileSelectionListener fileSelectionListener = null;
	private JScrollPane fileListScrollPane = null;
	private JSplitPane mainSplitPane = null;
	private JButton fileSelectButton = null;
	private JPanel fileSelectPanel = null;
	private JScrollPane directoryScrollPane = null;
	private JScrollPane directoryListScrollPane = null;
	private JTree directoryTree = null;
	private JList directoryList = null;
	private FileTreeModel fileTreeModel = null;
	private DefaultComboBoxModel diskListModel = null;
	private JComboBox diskList = null;
	/**
	 * Model of the plain files in the directory picked in the tree. It also carries the base
	 * directory and the selected path.
	 */
	private FileListModel directoryModel = null;
	/**
	 * The root text before its first separator, for example C: for C:\ and an empty string for /.
	 * It prefixes every path added by addSelectedFiles.
	 */
	private String currentRoot;
	private ParserInterface parser = null;
	private JButton clearButton = null;
	private LeftFieldWithLabelPanel systemNameField = null;

	private DefaultTreeSelectionModel treeSelectionModel = null;

	private JButton analyseButton = null;

	private JButton selectAllButton = null;
	
	/**
	 * This is the default constructor
	 */
	public FileSelectionPane() {
		super();
		// initialise builds the layout and then wires listeners and models. Each component is
		// created lazily by its getter.
		initialise();
	}

	public void addFileSelectionListener(FileSelectionListener l) {
		this.fileSelectionListener = FileSelectionMulticaster.addFileSelectionListener(this.fileSelectionListener, l);
	}

	public void addSelectedFiles() {
		// The path from the tree starts with a separator, so currentRoot C:, path \src and file
		// A.java give C:\src\A.java.
		String directory = getDirectoryModel().getSelectedPath() + File.separator;
		
		// Every selected name is added, not just the first.
		Object [] files =  getDirectoryList().getSelectedValues();

		for (int i = 0; i < files.length; i++) {
			getFileModel().addUnique(this.currentRoot+directory+files[i]);
		}
	}


	public void reinitialiseParser() {
		getParser2().reInitialise();
	}

	private void onAnalyse(ActionEvent e) {
		// Analyse is reported through fileDeselected. The button handler reinitialises the parser
		// before this call.
		fireFileDeselected(new EventObject(this));
	}

	private void onClear(ActionEvent e) {
		// Clear is reported through fileSelected, before the handler empties the chosen list.
		fireFileSelected(new EventObject(this));
	}
	
	private boolean removeSelected(ActionEvent e) {
		// Only the first selected entry, as returned by getSelectedValue, is removed.
		return getFileListModel().removeElement(getMainFileList().getSelectedValue());
	}

	
	private void initDirectoryTree() { 
		getDirectoryTree().setSelectionModel(getTreeSelectionModel());
		String userdir = System.getProperty("user.dir");
		// Keeps the working directory up to and including its first separator: C:\work\x gives
		// C:\, and /home/x gives /.
		String root = userdir.substring(0, userdir.indexOf(System.getProperty("file.separator"))+1);
		// The match ignores case. The item listener is already registered, so changing the
		// selection here can also run onDiskSelected.
		for (int i = 0, size = getDiskListModel().getSize(); i < size; i++) {
			Object o = getDiskListModel().getElementAt(i);
			if (((String)o).equalsIgnoreCase(root)) {
				getDiskListModel().setSelectedItem(o);
			}
		}
		
		setRootDirectory(root);
		// The tree listener is already attached, so this calls loadFiles with the bare separator
		// as the whole path. For example, base C: plus \ fills the file list from C:\.
		getDirectoryTree().setSelectionPath(new TreePath(System.getProperty("file.separator")));
	}

	public void onDiskSelected(ItemEvent e) {
		setRootDirectory((String) e.getItem());
	}
	
	public void setRootDirectory(String dirString) {
		// This throws if dirString holds no separator, because indexOf returns -1. Roots such as
		// C:\ give C:, and / gives an empty string.
		this.currentRoot = dirString.substring(0, dirString.indexOf(System.getProperty("file.separator")));
		getDirectoryModel().setBaseDirectory(this.currentRoot);
		// Each call makes a new tree model, discarding any nodes loaded under the previous root.
		this.fileTreeModel = new FileTreeModel(new DefaultMutableTreeNode(new FileNode(dirString)));
		// Loading now gives the root a non-zero child count. getChildCount then never loads it
		// again, which would append duplicate children.
		this.fileTreeModel.loadChildren((DefaultMutableTreeNode) this.fileTreeModel.getRoot());
		getDirectoryTree().setModel(this.fileTreeModel);
		repaint();
	}

	protected void fireFileSelected(EventObject e) {
		if (this.fileSelectionListener == null) {
			return;
		}
		// With several subscribers this is a FileSelectionMulticaster, which forwards the event to
		// each one in turn.
		this.fileSelectionListener.fileSelected(e);
	}
	
	protected void fireFileDeselected(EventObject e) {
		if (this.fileSelectionListener == null) {
			return;
		}
		this.fileSelectionListener.fileDeselected(e);
	}
	
	public FileListModel getFileListModel() {
		if (this.fileListModel == null) {
			this.fileListModel = new FileListModel();
		}
		return this.fileListModel;
	}

	public FileListModel getFileModel() {
		return getFileListModel();
	}
	
	public JButton getAnalyseButton() {
		if (this.analyseButton == null) {
			this.analyseButton = new JButton();
			this.analyseButton.setName("AnalyzeButton");
			this.analyseButton.setText("Analyse ");
		}
		return this.analyseButton;
	}

	private JButton getClearButton() {
		if (this.clearButton == null) {
			this.clearButton = new JButton();
			this.clearButton.setName("clearButton");
			this.clearButton.setText("Clear");
		}
		return this.clearButton;
	}

	private JTree getDirectoryTree() {
		if (this.directoryTree == null) {
			this.directoryTree = new JTree();
			this.directoryTree.setName("DirectoryTree");
			this.directoryTree.setBounds(0, 0, 26, 72);
		}
		return this.directoryTree;
	}

	private DefaultComboBoxModel getDiskListModel() {
		if (this.diskListModel == null) {
			this.diskListModel = new DefaultComboBoxModel();
			// One entry per file-system root, such as C:\ and D:\, or /. The first one added
			// becomes the combo's initial selection.
			File [] roots = File.listRoots();
			for (int i = 0; i < roots.length; i++) {
				this.diskListModel.addElement(roots[i].getPath());
			}
		}
		return this.diskListModel;
	}


	private JComboBox getDiskList() {
		if (this.diskList == null) {
			this.diskList = new JComboBox();
			this.diskList.setName("DiskList");
		}
		return this.diskList;
	}

	private FileListModel getDirectoryModel() {
		if (this.directoryModel == null) {
			this.directoryModel = new FileListModel();
		}
		return this.directoryModel;
	}

	private JList getDirectoryList() {
		if (this.directoryList == null) {
			this.directoryList = new JList();
			this.directoryList.setName("FileListPane");
			this.directoryList.setBounds(0, 0, 97, 120);
		}
		return this.directoryList;
	}
	
	private FileTreeModel getTreeModel() {
		if (this.fileTreeModel == null) {
			// This branch runs only if no root has been set. After initDirectoryTree, the field
			// already holds the model made by setRootDirectory.
			this.fileTreeModel = new FileTreeModel();
		}
		return this.fileTreeModel;
	}

	/**
	 * Reads the current model, so the result includes any model swapped in by selectAll.
	 */
	public Object [] getFileListItems() {
		return getFileListModel().getItems();
	}

	private JButton getFileSelectButton() {
		if (this.fileSelectButton == null) {
			this.fileSelectButton = new JButton();
			this.fileSelectButton.setName("fileSelectButton");
			this.fileSelectButton.setText("Select File(s) >>");
		}
		return this.fileSelectButton;
	}

	public Vector<String> findFiles(String baseDir, boolean recurse) {
		Vector<String> files = new Vector<String>();
		// The regex must match the whole file name, as String.matches requires. Directories
		// themselves are never returned.
		String regex = MetricConfiguration.getFileTypeFilter();
		if (baseDir != null) {
			String [] fileArray = new File(baseDir).list();
			String parent = baseDir + File.separator;
			if (fileArray != null) {
				for (int i = 0; i < fileArray.length; i++) {
					File f = new File(parent+fileArray[i]);
					if (f.isFile() && f.getName().matches(regex)) {
						files.addElement(f.getAbsolutePath());
					}
					// Results follow listing order, with each subdirectory's matches inserted
					// where that directory appears. A null or unreadable baseDir gives an empty
					// vector.
					if (f.isDirectory() && recurse) {
						Vector<String> tempFiles = findFiles(f.getAbsolutePath(), recurse);
						files.addAll(tempFiles);
					}
				}
			}

		}
		return files;
	}

	private JButton getMoveBackButton() {
		if (this.moveBackButton == null) {
			this.moveBackButton = new JButton();
			this.moveBackButton.setName("moveBackButton");
			this.moveBackButton.setText("<<");
		}
		return this.moveBackButton;
	}

	private JList getMainFileList() {
		if (this.mainFileList == null) {
			this.mainFileList = new JList();
			this.mainFileList.setName("MainFileList");
		}
		return this.mainFileList;
	}

	private JPanel getSelectedFilesPanel() {
		if (this.selectedFilesPanel == null) {
			this.selectedFilesPanel = new JPanel();
			this.selectedFilesPanel.setName("JPanel1");
			this.selectedFilesPanel.setLayout(new GridBagLayout());
			// Adds the title, the chosen-files list, the system-name field and three buttons. Each
			// ipadx/ipady value enlarges or shrinks that component's minimum size.
			GridBagConstraints gridBagConstraints = LayoutUtil.createGridConstraints(1, 1, 3, false);
			gridBagConstraints.insets = new java.awt.Insets(2,2,2,2);
			this.selectedFilesPanel.add( TitleLabel.create("Selected Files"), gridBagConstraints); 
			GridBagConstraints gridBagConstraints1 = LayoutUtil.createConstraints(1, 2);
			gridBagConstraints1.gridwidth = 3;
			gridBagConstraints1.ipadx = 267;
			gridBagConstraints1.ipady = 217;
			gridBagConstraints1.insets = new java.awt.Insets(4,4,2,4);
			this.selectedFilesPanel.add(getFileListScrollPane(), gridBagConstraints1);
			GridBagConstraints gridBagConstraints2 = LayoutUtil.createGridConstraints(1, 3, 3, false);
			gridBagConstraints2.ipadx = -20;
			gridBagConstraints2.ipady = -7;
			gridBagConstraints2.insets = new java.awt.Insets(2,7,2,8);
			this.selectedFilesPanel.add(getSystemNameField(), gridBagConstraints2);
			GridBagConstraints gridBagConstraints3 = LayoutUtil.createGridConstraints(1, 4, 1, false);
			gridBagConstraints3.ipadx = 25;
			gridBagConstraints3.insets = new java.awt.Insets(3,8,7,8);
			this.selectedFilesPanel.add(getMoveBackButton(), gridBagConstraints3);
			GridBagConstraints gridBagConstraints4 = LayoutUtil.createGridConstraints(2, 4, 1, false);
			gridBagConstraints4.ipadx = 20;
			gridBagConstraints4.insets = new java.awt.Insets(3,8,7,11);
			this.selectedFilesPanel.add(getClearButton(), gridBagConstraints4);
			GridBagConstraints gridBagConstraints5 = LayoutUtil.createGridConstraints(3, 4, 1, false);
			gridBagConstraints5.ipadx = 2;
			gridBagConstraints5.insets = new java.awt.Insets(5,12,5,6);
			this.selectedFilesPanel.add(getAnalyseButton(), gridBagConstraints5);
		}
		return this.selectedFilesPanel;
	}

	private JPanel getFileSelectPanel() {
		if (this.fileSelectPanel == null) {
			this.fileSelectPanel = new JPanel();
			this.fileSelectPanel.setName("FileSelectPanel");
			this.fileSelectPanel.setLayout(new GridBagLayout());
			// Adds the title, the disk combo, the tree, the file list and two selection buttons.
			// The large ipadx/ipady values set the starting sizes of the tree and the list.
			GridBagConstraints gridBagConstraints = LayoutUtil.createGridConstraints(1, 1, 2, false);
			gridBagConstraints.insets = new java.awt.Insets(2,2,2,2);
			this.fileSelectPanel.add(TitleLabel.create("Select Files"), gridBagConstraints);
			GridBagConstraints gridBagConstraints1 = LayoutUtil.createGridConstraints(1, 2, 2, false);
			gridBagConstraints1.ipadx = 262;
			gridBagConstraints1.insets = new java.awt.Insets(10,5,3,5);
			this.fileSelectPanel.add(getDiskList(), gridBagConstraints1);
			GridBagConstraints gridBagConstraints2 = LayoutUtil.createConstraints(1, 3);
			gridBagConstraints2.gridwidth = 2;
			gridBagConstraints2.ipadx = 367;
			gridBagConstraints2.ipady = 97;
			gridBagConstraints2.insets = new java.awt.Insets(4,4,1,5);
			this.fileSelectPanel.add(getDirectoryScrollPane(), gridBagConstraints2);
			GridBagConstraints gridBagConstraints3 = LayoutUtil.createConstraints(1, 4);
			gridBagConstraints3.gridwidth = 2;
			gridBagConstraints3.ipadx = 368;
			gridBagConstraints3.ipady = 116;
			gridBagConstraints3.insets = new java.awt.Insets(2,4,0,4);
			this.fileSelectPanel.add(getDirectoryListScrollPane(), gridBagConstraints3);
			GridBagConstraints gridBagConstraints4 = LayoutUtil.createGridConstraints(2, 5, 1, false);
			gridBagConstraints4.ipadx = 44;
			gridBagConstraints4.insets = new java.awt.Insets(2,34,6,6);
			this.fileSelectPanel.add(getFileSelectButton(), gridBagConstraints4);
			GridBagConstraints gridBagConstraints5 = LayoutUtil.createGridConstraints(1, 5, 1, false);
			gridBagConstraints5.ipadx = 64;
			gridBagConstraints5.insets = new java.awt.Insets(1,5,7,33);
			this.fileSelectPanel.add(getSelectAllButton(), gridBagConstraints5);
		}
		return this.fileSelectPanel;
	}

	private JScrollPane getFileListScrollPane() {
		if (this.fileListScrollPane == null) {
			this.fileListScrollPane = new JScrollPane();
			this.fileListScrollPane.setName("FileListScrollPane");
			this.fileListScrollPane.setViewportView(getMainFileList());
		}
		return this.fileListScrollPane;
	}

	private JScrollPane getDirectoryScrollPane() {
		if (this.directoryScrollPane == null) {
			this.directoryScrollPane = new JScrollPane();
			this.directoryScrollPane.setName("DirectoryScrollPane");
			this.directoryScrollPane.setViewportView(getDirectoryTree());
		}
		return this.directoryScrollPane;
	}


	private JScrollPane getDirectoryListScrollPane() {
		if (this.directoryListScrollPane == null) {
			this.directoryListScrollPane = new JScrollPane();
			this.directoryListScrollPane.setName("directoryListScrollPane");
			this.directoryListScrollPane.setViewportView(getDirectoryList());
		}
		return this.directoryListScrollPane;
	}

	private JSplitPane getMainSplitPane() {
		if (this.mainSplitPane == null) {
			// The divider starts 340 pixels from the left, and 240 is recorded as its previous
			// location.
			this.mainSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
			this.mainSplitPane.setName("MainSplitPane");
			this.mainSplitPane.setLastDividerLocation(240);
			this.mainSplitPane.setDividerLocation(340);
			// The constraint strings left and right put each panel on its side of the divider.
			this.mainSplitPane.add(getFileSelectPanel(), "left");
			this.mainSplitPane.add(getSelectedFilesPanel(), "right");
		}
		return this.mainSplitPane;
	}


	private JButton getSelectAllButton() {
		if (this.selectAllButton == null) {
			this.selectAllButton = new JButton();
			this.selectAllButton.setName("selectFiles");
			this.selectAllButton.setToolTipText("Select all code files under this directory");
			this.selectAllButton.setText("Select All");
		}
		return this.selectAllButton;
	}

	private LeftFieldWithLabelPanel getSystemNameField() {
		if (this.systemNameField == null) {
			this.systemNameField = new LeftFieldWithLabelPanel();
			this.systemNameField.setName("systemName");
			this.systemNameField.setLabelText("System name");
			// getSystemName returns this default text until the user or setSystemName changes it.
			this.systemNameField.setFieldText("No System Name");
		}
		return this.systemNameField;
	}
	/**
	 * @return Returns the system name.
	 */
	public String getSystemName() {
		return getSystemNameField().getFieldText();
	}


	private DefaultTreeSelectionModel getTreeSelectionModel() {
		if (this.treeSelectionModel == null) {
			this.treeSelectionModel = new DefaultTreeSelectionModel();
		}
		return this.treeSelectionModel;
	}

	public ParserInterface getParser2() {
		if (this.parser == null) {
			// The parser is made once from the configured factory and reused, and
			// reinitialiseParser resets that same instance.
			this.parser = MetricConfiguration.getParserFactory().getParser();
		}
		return this.parser;
	}
	
	/**
	 * Listeners are attached before the models are loaded, so the disk and tree selections made in
	 * initDirectoryTree reach ControlListener.
	 */
	private void addListeners() {
		getAnalyseButton().addActionListener(this.controlListener);
		getDiskList().addItemListener(this.controlListener);
		getFileSelectButton().addActionListener(this.controlListener);
		getClearButton().addActionListener(this.controlListener);
		getSelectAllButton().addActionListener(this.controlListener);
		getMoveBackButton().addActionListener(this.controlListener);
		
		getDirectoryTree().addTreeSelectionListener(this.controlListener);
		
		// Load models into views
		getDiskList().setModel(getDiskListModel());
		// This must run before getTreeModel below. It sets fileTreeModel for the chosen root, so
		// getTreeModel returns that model instead of making an empty one.
		initDirectoryTree();
		getMainFileList().setModel(getFileListModel());
		getDirectoryTree().setModel(getTreeModel());
		// This is the same directory model that loadFiles already filled during initDirectoryTree.
		getDirectoryList().setModel(getDirectoryModel());
	}

	private void initialise() {
		this.setName("FileSelectionPane");
		this.setLayout(new GridBagLayout());
		this.setSize(707, 339);
		GridBagConstraints gridBagConstraints = LayoutUtil.createConstraints(0, 0);
		gridBagConstraints.ipadx = 115;
		gridBagConstraints.insets = new java.awt.Insets(1,0,3,0);
		this.add(getMainSplitPane(), gridBagConstraints);
		// addListeners also loads every model, so it runs after the layout has created the
		// components.
		addListeners();
	}


	public void removeFileSelectionListener(FileSelectionListener l) {
		this.fileSelectionListener = FileSelectionMulticaster.removeFileSelectionListener(this.fileSelectionListener, l);
	}

	public void selectAll() {
		// The scan runs on a new thread. Meanwhile the cursor shows busy and Analyse stays
		// disabled.
		new Thread() {
			public void run() {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				try {
					Thread.sleep(500);
				}
				catch(InterruptedException ex) {
				}
				getAnalyseButton().setEnabled(false);
				FileListModel m = new FileListModel();
				// Starts from the current chosen items, so entries already chosen stay ahead of
				// the new ones.
				m.replaceAll(((FileListModel)getMainFileList().getModel()).getItems()); 
				// Scans recursively. For example, C: plus \src covers C:\src and all its
				// subdirectories for names matching the file-type filter.
				Vector<?> files =  findFiles(getDirectoryModel().getBaseDirectory()+getDirectoryModel().getSelectedPath(), true);
				for(Object element : files) {
					m.addUnique(element);
				}
				// The field and the list both switch to the new model, so later Clear, << and
				// getFileListModel calls act on it.
				FileSelectionPane.this.fileListModel = m;
				getMainFileList().setModel(m);
				getFileListScrollPane().setViewportView(getMainFileList());
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				getAnalyseButton().setEnabled(true);
				try {
					Thread.sleep(500);
				}
				catch(InterruptedException ex) {
				}
				getFileListScrollPane().repaint();
				repaint();
			}
		}.start();
	}


	/**
	 * @param v The systemName to set.
	 */
	public void setSystemName(String v) {
		getSystemNameField().setFieldText(v);
	}


	class ControlListener implements ActionListener,
	ItemListener,
	TreeSelectionListener {
		public void actionPerformed(ActionEvent e) {
			// Each block tests the source again, so the order of the blocks is the order of the
			// steps. Analyse reinitialises the parser and only then notifies listeners.
			if (e.getSource() == getAnalyseButton()) {
				reinitialiseParser();
			}
			if (e.getSource() == getAnalyseButton()) {
				onAnalyse(e);
			}
			if (e.getSource() == getFileSelectButton()) {
				addSelectedFiles();
			}
			if (e.getSource() == getClearButton()) {
				onClear(e);
			}
			// This returns at once, and the scan continues on its own thread.
			if (e.getSource() == getSelectAllButton()) {
				selectAll();
			}
			if (e.getSource() == getClearButton()) {
				// Clear empties the chosen list only after onClear has notified listeners.
				getFileListModel().clear();
			}
			if (e.getSource() == getMoveBackButton()) {
				removeSelected(e);
			}
		}
		
		public void itemStateChanged(ItemEvent e) {
			if (e.getSource() == getDiskList()) {
				// A combo change delivers a deselect event for the old item and then a select
				// event for the new one. The root is therefore set twice and ends on the new disk.
				onDiskSelected(e);
			}
			if (e.getSource() == getDiskList()) {
				// The file list stays empty until a directory is picked in the new tree.
				getDirectoryModel().clear();
			}
		}
		
		public void valueChanged(TreeSelectionEvent e) {
			if (e.getSource() == getDirectoryTree()) {
				// The path is null when the selection is cleared, and loadFiles then leaves the
				// previous list unchanged.
				getDirectoryModel().loadFiles(((JTree)e.getSource()).getSelectionPath());
			}
		}
		
		
	}   


}
