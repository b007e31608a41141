/*
 * Keeps the names of the plain files in one directory for a list view, sorted by name ignoring
 * case. loadFiles turns a tree selection path into a directory and collects its regular files.
 * setFiles sorts the shared files array in place and refills the list with their names. The base
 * directory and selected path are kept so callers can rebuild full paths.
 */
package com.dalmevel.jhawk.filebased;

import java.io.File;
import java.util.Vector;

import javax.swing.tree.TreePath;

import com.dalmevel.jhawk.table.UniqueListModel;

public class FileListModel extends UniqueListModel {

	private static final long serialVersionUID = -2917424494389473227L;

	String selectedPath;

	String baseDirectory = "";
	
	public String getSelectedPath() {
		return this.selectedPath;
	}

	public String getBaseDirectory() {
		return this.baseDirectory;
	}

	public Object[] getItems() {
		return toArray();
	}

	File [] files;
	
	// Sorts files by name, ignoring case
	private int partition(int l, int h) {
		// The pivot is the last entry. For example, with b, A, c the pivot c stays at index 2. The
		// next pass on b, A stops both scans at index 0 and swaps them into A, b.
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
	public void setFiles(File [] files) {
		if (files != null) {
			this.files = files;
			quickSort(0, this.files.length-1);
			clear();
			for (int i = 0; i < this.files.length; i++) {
				if (this.files[i] != null) {
					addElement(this.files[i].getName());
				}
			}		
		}
	}

	public void setBaseDirectory(String s) {
		this.baseDirectory = s;
	}

	
	private void swap(int i, int h) {
		File a = this.files[i];
		this.files[i] = this.files[h];
		this.files[h] = a;
	}

	public void loadFiles(TreePath newSelection) {
		if (newSelection != null) {
			StringBuffer sb = new StringBuffer("");
			int count = newSelection.getPathCount();
			for (int i = 0; i < count; i++) {
				if (i > 0) {
					sb.append(File.separator);
				}
				// Each component prints as its FileNode name, and the root's name is empty. So
				// with \ as separator, the components root, src give \src.
				sb.append(newSelection.getPathComponent(i));
			}
			this.selectedPath = sb.toString();
			// list returns null when base plus path (for example C: plus \src) is not a readable
			// directory, and no files are then collected.
			String [] fileArray = new File(this.baseDirectory+this.selectedPath).list();
			String parent = this.baseDirectory + this.selectedPath + File.separator;
			Vector<File> files = new Vector<File>();
			if (fileArray != null) {
				for (int i = 0; i < fileArray.length; i++) {
					File f = new File(parent+fileArray[i]);
					if (f.isFile()) {
						files.addElement(f);
					}
				}
			}
			// When no files are found, the one-slot array comes back holding a null, which
			// setFiles skips.
			setFiles(files.toArray(new File [1]));
		}
	}
	
}
