package com.dalmevel.jhawk.trial;

import java.io.File;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * Tree model that loads the subdirectories of a node when they are first needed.
 */
public class FileTreeModel extends DefaultTreeModel {
	private static final long serialVersionUID = -1405963663986879966L;

	/**
	 * Scratch array for the directory being loaded. quickSort, partition and swap all work on it,
	 * so a load and its sort must not interleave with another.
	 */
	File files[];
	
	/** 
	* Creates TreeModel with root node. 
	*/ 
	public FileTreeModel() {
		super(new DefaultMutableTreeNode(new FileNode("")));
	}

	public FileTreeModel(DefaultMutableTreeNode rootFile) {
		super(rootFile);
	}

	// Loads the subdirectories the first time a node without children is queried.
	public int getChildCount(Object node) {

		TreeNode treeNode = (TreeNode) node;

		// A node with no children is listed again on every query, including a directory that has
		// no subdirectories.
		if (treeNode.getChildCount() == 0)
			loadSubdirectories(treeNode);

		return treeNode.getChildCount();
	}

	public boolean isLeaf(Object node) {
		FileNode fileNode = (FileNode) ((DefaultMutableTreeNode) node)
				.getUserObject();

		// Leaf status comes from FileNode, not from loaded children, so a node can show as
		// expandable before its children are loaded.
		return !fileNode.hasSubdirectories();
	}

	public void loadSubdirectories(TreeNode treeNode){
		if (treeNode != null) { 
			DefaultMutableTreeNode root = (DefaultMutableTreeNode)treeNode; 
			FileNode fileNode = (FileNode)root.getUserObject(); 
			File f = fileNode.getFile(); 
			int n = 0; 
			boolean listFiles = false; 
			// The root is listed even when its file is not a directory.
			if (root.equals((DefaultMutableTreeNode)getRoot())) { 
				// The root node is always listed.
				listFiles = true; 
			} 
			else { 
				// Find out if the parent is actually a directory. 
				listFiles = f.isDirectory(); 
			}
			if (listFiles) {
				// Add children nodes to parent 
				Vector fileList = new Vector(); 
				String children[] = f.list(); 
				int index = 0; 
				// File.list() returns null for a non-directory or on an I/O error, and then no
				// children are added.
				if (children != null) {
					for (int i = 0;i< children.length;i++) {
						File dirSubdir = new File(f.getPath() + File.separator + children[i]); 
						// Only subdirectories become nodes; plain files are skipped.
						if (dirSubdir.isDirectory()) {
							fileList.addElement(dirSubdir); // Cache results. 
						}
					}
					// Create an array
					files = new File[0];
					files = (File[])(fileList.toArray(files));
					// Sorting by name, ignoring case, before inserting makes the children appear
					// in alphabetical order.
					quickSort(0,files.length-1);
					
					for(int i =0;i< files.length;i++){
						// The index counts up from 0, so the sorted order is kept as the nodes are
						// inserted.
						root.insert(new DefaultMutableTreeNode(new FileNode(files[i])),index++);
					}
				}
			} 
		} 
	}

	
	// Quicksort partition around the last element, comparing names case-insensitively.
	private int partition(int p,int r){
		// The pivot is the last element; names are upper-cased on both sides before comparing.
		String x = files[r].getName();
		int i = p-1;
		int j = r;
		while (true){
			// The check i != r stops the left scan at the pivot, and j != p stops the right scan
			// at the lower bound.
			while(x.toUpperCase().compareTo(files[++i].getName().toUpperCase())> 0
					&& (i != r)){}
			while((x.toUpperCase().compareTo(files[--j].getName().toUpperCase()) < 0 )
					&& (j != p)){}
			if (i >= j) break;
			swap(i,j);
		}
		// This puts the pivot in its final position, with smaller names to its left.
		swap(i,r);
		return i;
	}

	public void quickSort(int p,int r){
		// A range of fewer than two elements is already sorted.
		if (r > p){
			int q = partition(p,r);
			quickSort(p,q-1);
			quickSort(q+1,r);
		}
	}

	private void swap(int x,int y){
		File s1 = files[x];
		files[x] = files[y];
		files[y] = s1;
	}

	
}
