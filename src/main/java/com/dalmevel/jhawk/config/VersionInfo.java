/*
 * Exposes the release as a dotted major.minor.patch string built from three int constants, plus a
 * fixed release-date string.
 */
package com.dalmevel.jhawk.config;

public class VersionInfo {

    public static final int MAJOR_VERSION = 6;
    public static final int MINOR_VERSION = 1;
    public static final int PATCH_VERSION = 3;
    public static final String RELEASE_DATE = "7th April 2017";

    public static String getVersion() {
        return MAJOR_VERSION + "." + MINOR_VERSION + "." + PATCH_VERSION;
    }

    public static String getReleaseDate() {
        return RELEASE_DATE;
    }
}
