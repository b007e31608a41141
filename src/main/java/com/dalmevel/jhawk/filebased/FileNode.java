/*
 * Wraps a File as a tree node value whose toString gives the bare name, and checks whether that
 * directory holds any subdirectory.
 */
package com.dalmevel.jhawk.filebased;

import java.io.File;

public class FileNode {

	private File file = new File("");

	public FileNode(File file) {
		setFile(file);
	}

	public FileNode(String string) {
		this(new File(string));
	}

	public File getFile() {
		return this.file;
	}

	public boolean hasSubdirectories() {
		boolean hasSubDirectory = false;
		// This is null for a non-directory or unreadable path, which gives false. The loop stops
		// at the first subdirectory found.
		String [] files = this.file.list();
		if (files != null) {
			String parent = this.file.getPath()+File.separator;
			for (int i = 0; !hasSubDirectory && i < files.length; i++) {
				File f = new File(parent+files[i]);
				if (f.isDirectory()) {
					hasSubDirectory = true;
				}
			}
		}
		return hasSubDirectory;
	}

	public void setFile(File filePath) {
		this.file = filePath;
	}

	public String toString() {
		return getFile().getName();
	}
}
