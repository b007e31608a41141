package com.dalmevel.jhawk.trial;

import com.dalmevel.jhawk.table.UniqueListModel;

import java.io.File;
import java.util.Vector;

import javax.swing.tree.TreePath;

/**
 * FileListModel.java
 *
 * Sorted model for the list of files showing in the tree style view.
 */
public class FileListModel extends UniqueListModel {

	private static final long serialVersionUID = -2917424494389473227L;
	String currentPath;
	String baseDirectory = "";
	File [] files;

	/**
	 *
	 * Returns the currentPath.
	 * @return String
	 */
	public String getCurrentPath() {
		return currentPath;
	}

	/**
	 *
	 * Returns the baseDirectory.
	 * @return String
	 */
	public String getBaseDirectory() {
		return baseDirectory;
	}

	/**
	 *
	 * Returns the list of currently items currently shown in the list.
	 * @return Object[]
	 */
	public Object[] getItems() {
		return toArray();
	}

	/**
	 * Partition the files around the name of the last file in the range, ignoring case.
	 */
	private int partition(int p, int r) {
		// The pivot is the name of the last element, files[r]. Both sides are upper-cased, so
		// "apple" sorts before "Banana".
		String pivot = files[r].getName();
		int i = p - 1;
		for (int j = r; ;)
		{
			// Move i up to the first name not below the pivot. The i != r check stops it at the
			// pivot, so it never runs past the range.
			do {
				i++;
			} while (pivot.toUpperCase().compareTo(files[i].getName().toUpperCase()) > 0 && i != r);
			// Move j down to the first name not above the pivot. The j != p check keeps it from
			// running below the start of the range.
			do {
				j--;
			} while (pivot.toUpperCase().compareTo(files[j].getName().toUpperCase()) < 0 && j != p);
			if (i >= j)
				break;
			swap(i, j);
		}
		// Put the pivot where i stopped. Everything left of i is not above it and everything right
		// is not below it.
		swap(i, r);
		return i;
	}

	/**
	 * Quick sort the files in the given range by name, ignoring case.
	 */
	public void sort(int p, int r) {
		if (r > p)  {
			int q = partition(p, r);
			sort(p, q - 1);
			sort(q + 1, r);
		}
	}

	/**
	 *
	 * Set the array of files to a new value.  This will force the files to be sorted.
	 */
	public void setFiles(File [] files) {
		// A null array leaves the list and the stored files as they were.
		if (files != null) {
			this.files = files;
			sort(0, files.length - 1);
			this.clear();
			// Null entries are skipped, so they never show up as names in the list.
			for (int i = 0; i < files.length; i++) {
				if (files[i] != null) {
					addElement(files[i].getName());
				}
			}
		}
	}

	/**
	 * Set the baseDirectory.
	 * @param baseDirectory The baseDirectory to set.
	 */
	public void setBaseDirectory(String baseDirectory) {
		this.baseDirectory = baseDirectory;
	}

	/**
	 *
	 * Swap the values in the array files around.
	 */
	private void swap(int i, int j) {
		File tmp = files[i];
		files[i] = files[j];
		files[j] = tmp;
	}
	/**
	 * Set the path to show list the file names.
	 * @param path The selected path in the tree.
	 */
	public void setPath(TreePath path) {

		if (path != null) {

			StringBuffer buf = new StringBuffer("");
			// Join the tree components with the platform separator. For example, "src", "app"
			// becomes "src/app" on Unix.
			int count = path.getPathCount();
			for (int i = 0; i < count; i++) {
				if (i > 0)
					buf.append(File.separator);
				buf.append(path.getPathComponent(i));
			}

			currentPath = buf.toString();

			// baseDirectory is prepended with no separator, so any separator between the two must
			// already be part of baseDirectory.
			File folder = new File(baseDirectory + currentPath);
			// File.list returns null if the path is not a readable directory. Line 141 checks for
			// that.
			String [] files = folder.list();
			String folderName = baseDirectory + currentPath + File.separator;

			// We are only interested in actual files.
			Vector<File> fileList = new Vector<File>();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					File fileRecord = new File(folderName + files[i]);
					if (fileRecord.isFile())
						fileList.addElement(fileRecord);
				}
			}

			// If fileList is empty, toArray fills the one-slot array with null. The model then
			// gets one null entry, which setFiles skips.
			setFiles((File[])fileList.toArray(new File[1]));
		}
	}
}
