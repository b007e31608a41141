/*
 * Declares a comparable, mutable holder for a package name string.
 */
package com.dalmevel.jhawk.basic.interfaces;

public interface PackageReferenceInterface extends Comparable<PackageReferenceInterface> {
	String getPackageName();

	void setPackageName(String packageName);
}
