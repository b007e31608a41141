/*
 * Supplies the release number and release date as constants.
 */
package com.dalmevel.jhawk.config;

public class Version {

	public static final String RELEASE_DATE = "9th September 2015";
	public final static int MAJOR_VERSION = 6;
	public final static int MINOR_VERSION = 1;
	public final static int PATCH_VERSION = 0;

	/**
	 * Joins the three parts with dots, giving "6.1.0".
	 */
	public static String getVersion() {
		return MAJOR_VERSION + "." + MINOR_VERSION + "." + PATCH_VERSION;
	}

	public static String getReleaseDate() {
		return RELEASE_DATE;
	}
}
