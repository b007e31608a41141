/*
 * Holds fixed version numbers and a release date as constants. getVersion joins the three numbers
 * with dots, giving "6.1.7".
 */
package com.dalmevel.jhawk.version;

public class VersionInfo {

	public static final int MAJOR_VERSION = 6;
	public static final int MINOR_VERSION = 1;
	public static final int PATCH_VERSION = 7;

	public static final String RELEASE_DATE = "12th February 2020";
	
	public static String getVersion() {
		return MAJOR_VERSION + "." + MINOR_VERSION + "." + PATCH_VERSION;
	}

	public static String getReleaseDate() {
		return RELEASE_DATE;
	}
	
}
