/*
 * Wraps a File for display, showing only its last name element and reporting whether any direct
 * child is a directory.
 */
package com.dalmevel.jhawk.trial;

import java.io.File;

public class FileNode {

	private File file = new File("");

    public FileNode( File file ) {
        this.setFile( file );
    }

    public FileNode( String filename ) {
        this( new File( filename ) );
    }

    public File getFile() {
        return file;
    }

    /**
     * File.list returns null for a non-directory or on an I/O error, and both cases give false.
     * The loop stops at the first child that is a directory.
     */
    public boolean hasSubdirectories() {
		boolean result = false;
		String[] fields = file.list();

		if ( fields != null ) {
			String path = file.getPath() + File.separator;
			for ( int i = 0 ; i < fields.length && !result ; i++ ) {
				File file = new File( path + fields[ i ] );
				if ( file.isDirectory() )
					result = true;
			}
		}

		return result;
    }

    public void setFile(File file) {
        this.file = file;
    }

    @Override
	public String toString() {
        return getFile().getName();
    }
}
