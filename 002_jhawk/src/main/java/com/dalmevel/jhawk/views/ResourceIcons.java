package com.dalmevel.jhawk.views;

import javax.swing.ImageIcon;

/**
 * Supplies the window's icons from the class path (null for a missing image).
 */
public class ResourceIcons {

	public static ImageIcon getIcon(String fileName) {
		return ImageLoader.loadIcon(fileName);
	}
}
