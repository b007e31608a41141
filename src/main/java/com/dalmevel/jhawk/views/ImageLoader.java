package com.dalmevel.jhawk.views;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Utility class used to supply GUI icons
 * 
 */
public class ImageLoader {

	/**
	 * Loads an icon of the given name
	 * 
	 * @param fileName
	 *            name of the file (relative to the classpath)
	 * @return the icon as an ImageIcon
	 */
	public static ImageIcon loadIcon(String fileName) {
		// The system class loader resolves the name against the classpath root, with no leading
		// slash.
		URL imgURL = ClassLoader.getSystemResource(fileName);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + fileName);
			// Callers must handle null.
			return null;
		}
	}
}
