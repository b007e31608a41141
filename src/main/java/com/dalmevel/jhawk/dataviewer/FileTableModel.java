/*
 * Presents an array of files as a three-column Swing table of absolute path, size in bytes and
 * last-modified date, one row per array element. The model keeps the array it was given and
 * reorders it in place through moveUp and moveDown, so getFiles returns that same reordered array
 * and row indices match array indices.
 */
package com.dalmevel.jhawk.dataviewer;

import java.io.File;
import java.util.Date;

import javax.swing.table.AbstractTableModel;

public class FileTableModel extends AbstractTableModel {	
	
	private static final long serialVersionUID = -4782490813210575505L;
	File[] files;
	String columnNames[] = { "Name", "Size", "Date" };
	public static final int NAME_COLUMN = 0;
	public static final int SIZE_COLUMN = 1;
	public static final int DATE_COLUMN = 2;	
	
	public FileTableModel(File[] files) {
		this.files = files;		
	}
	
	public String getColumnName(int column) {
		if (column < 0)
			return null;
		if (column >= columnNames.length)
			return null;
			
		return columnNames[column];
    }

	public int getRowCount() {
		if (files == null)
			return 0;
		
		return files.length;
	}

	public int getColumnCount() {
		return 3;
	}

	/**
	 * Out-of-range rows, null array entries and columns other than 0 to 2 yield null; size comes
	 * back as a string such as "2048".
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (rowIndex < 0)
			return null;
		if (rowIndex >= files.length)
			return null;
		
		File f = files[rowIndex];
		if (f == null)
			return null;
		
		switch(columnIndex) {
		case NAME_COLUMN:
			try {
				return f.getAbsolutePath();
			} catch(Exception e) {
				e.printStackTrace();
			}
		case SIZE_COLUMN:
			return f.length() + "";
		case DATE_COLUMN:
			return new Date(f.lastModified()).toString();
		} 
		
		return null;
	}

	/**
	 * Swaps the row with the one above and returns false, changing nothing, for an out-of-range or
	 * null row or row 0; no table change event is fired here.
	 */
	public boolean moveUp(int selectedRow) {
		if (selectedRow < 0 || selectedRow >= files.length)
			return false;
		File f = files[selectedRow];
		if (f == null)
			return false;		
		if (selectedRow == 0)
			return false;
		File prevFile = files[selectedRow-1];
		files[selectedRow] = prevFile;
		files[selectedRow-1] = f;
		return true;
	}
	
	public boolean moveDown(int selectedRow) {
		if (selectedRow < 0 || selectedRow >= files.length)
			return false;
		File f = files[selectedRow];
		if (f == null)
			return false;
		// Index of the last row; with 3 files size is 2, so moveDown(2) returns false.
		int size = files.length -1;
		if (selectedRow == size)
			return false;
		File nextFile = files[selectedRow+1];
		files[selectedRow] = nextFile;
		files[selectedRow+1] = f;
		return true;		
	}	
	
	
	public File getFile(int selectedRow) {
		if (selectedRow < 0)
			return null;
		if (selectedRow >= files.length)
			return null;
		
		return files[selectedRow];
		
	}
	
	public File [] getFiles() {
		return files;
	}

}
