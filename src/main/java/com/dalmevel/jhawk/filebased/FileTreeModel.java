/*
 * Tree model holding only directories, filled lazily. getChildCount loads a node's subdirectories
 * the first time it reports none, sorting them by name ignoring case with quickSort over the
 * shared files array. isLeaf asks the file system whether a directory has any subdirectory.
 */
package com.dalmevel.jhawk.filebased;

import java.io.File;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class FileTreeModel extends DefaultTreeModel {

	private static final long serialVersionUID = -1405963663986879966L;

	File [] files;
	
	public FileTreeModel() {	
		super(new DefaultMutableTreeNode(new FileNode("")));
	} 
	
	public FileTreeModel(DefaultMutableTreeNode root) {
		super(root);
	}
	

	public int getChildCount(Object parent) {
		// A directory without subdirectories stays at zero children and is rescanned on every
		// call. A node that already has children is never reloaded, so children are never inserted
		// twice.
		if ( ((TreeNode)parent).getChildCount() == 0) {
			loadChildren((TreeNode) parent);
		}
		return ((TreeNode)parent).getChildCount();
	}
	
	public boolean isLeaf(Object node) {
		FileNode fileNode = (FileNode) ((DefaultMutableTreeNode)node).getUserObject();
		return !fileNode.hasSubdirectories();
	}
	
	public void loadChildren(TreeNode parent) {
		if (parent != null) {
			DefaultMutableTreeNode root = (DefaultMutableTreeNode) parent;
			FileNode parentNode = (FileNode) root.getUserObject();
			File parentFile = parentNode.getFile();
			String [] files = null;
			boolean isRoot = true;
			// DefaultMutableTreeNode does not override equals, so this is an identity test against
			// the root node.
			if (!root.equals( ((DefaultMutableTreeNode) getRoot()))) {
				isRoot = false;
			}
			// The root is listed even without the isDirectory check. For a non-directory, list
			// returns null and nothing is added.
			if (isRoot || parentFile.isDirectory()) {
				Vector<File> filesV = new Vector<File>();
				files = parentFile.list();
				int index = 0;
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						File nextFile = new File(parentFile.getPath() +File.separator+files[i]);
						if (nextFile.isDirectory()) {
							filesV.addElement(nextFile);
						}
					}
					// With no subdirectories the array is empty, and quickSort(0, -1) does
					// nothing.
					this.files = filesV.toArray(new File [0]);
					quickSort(0, this.files.length-1);
					for (int i = 0; i < this.files.length; i++){
						DefaultMutableTreeNode n = 
							new DefaultMutableTreeNode(new FileNode(this.files[i]));
						root.insert(n, index++);
					} 
				}
			}
		}	
	}
	
	// Sorts directories by name, ignoring case
	private int partition(int l, int h) {
		String p = this.files[h].getName();
		int i = l - 1;
		int j = h;
		for (;;) {
			while (p.toUpperCase().compareTo(this.files[++i].getName().toUpperCase()) > 0 && i != h)
				;
			while (p.toUpperCase().compareTo(this.files[--j].getName().toUpperCase()) < 0 && j != l)
				;
			if (i >= j)
				break;
			swap(i, j);
		}
		swap(i, h);
		return i;
	}
	
	public void quickSort(int l, int h) {
		if (h > l) {
			int p = partition(l, h);
			quickSort(l, p - 1);
			quickSort(p + 1, h);
		}
	}
	
	private void swap(int i, int h) {
		File a = this.files[i];
		this.files[i] = this.files[h];
		this.files[h] = a;
	}
	

}
