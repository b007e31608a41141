package com.dalmevel.jhawk.parser.records;

/**
 * Counts stored for a system (e.g. when it is reloaded from a report), used in place of the
 * values computed from its packages.
 */
public class SystemCountSummary {
	int numberOfClasses, numberOfMethods, numberOfStatements, numberOfComments;
	int maximumCyclomaticComplexity;
	long totalCyclomaticComplexity;

	public int getNumberOfClasses() { return numberOfClasses; }
	public void setNumberOfClasses(int n) { numberOfClasses = n; }
	public int getNumberOfMethods() { return numberOfMethods; }
	public void setNumberOfMethods(int n) { numberOfMethods = n; }
	public int getNumberOfStatements() { return numberOfStatements; }
	public void setNumberOfStatements(int n) { numberOfStatements = n; }
	public int getNumberOfComments() { return numberOfComments; }
	public void setNumberOfComments(int n) { numberOfComments = n; }
	public long getTotalCyclomaticComplexity() { return totalCyclomaticComplexity; }
	public void setTotalCyclomaticComplexity(long n) { totalCyclomaticComplexity = n; }
	public int getMaximumCyclomaticComplexity() { return maximumCyclomaticComplexity; }
	public void setMaximumCyclomaticComplexity(int n) { maximumCyclomaticComplexity = n; }
}
