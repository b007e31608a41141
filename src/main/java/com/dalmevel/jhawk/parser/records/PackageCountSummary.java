/*
 * Adds package-level totals for abstract types, interfaces and inward and outward package
 * references to the inherited system counts, each kept in an int field with a getter and setter.
 */
package com.dalmevel.jhawk.parser.records;

/**
 * Stored counts of a package; the statement count is the package's cumulative one.
 */
public class PackageCountSummary extends SystemCountSummary {
	/**
	 * These start at zero until set, and as package-private fields they can also be written
	 * directly by classes in this package.
	 */
	int totalAbstract, totalInterfaces, numberOfInwardPackageReferences, numberOfPackageReferences;

	/**
	 * Reads the inherited numberOfStatements field, so it always matches getNumberOfStatements and
	 * follows setNumberOfStatements.
	 */
	public int getCumulativeStatements() { return numberOfStatements; }
	public int getTotalAbstract() { return totalAbstract; }
	public void setTotalAbstract(int n) { totalAbstract = n; }
	public int getTotalInterfaces() { return totalInterfaces; }
	public void setTotalInterfaces(int n) { totalInterfaces = n; }
	public int getNumberOfInwardPackageReferences() { return numberOfInwardPackageReferences; }
	public void setNumberOfInwardPackageReferences(int n) { numberOfInwardPackageReferences = n; }
	public int getNumberOfPackageReferences() { return numberOfPackageReferences; }
	public void setNumberOfPackageReferences(int n) { numberOfPackageReferences = n; }
}
