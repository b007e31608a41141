/*
 * Runs the JHawk command line as an Ant task. Ant fills the fields from the task's attributes
 * through the setters, then calls execute. execute turns every set field into command-line tokens
 * and passes them to JHawk.main in the same JVM. The fields keep the raw attribute values, and the
 * token list is rebuilt from them on each execution. Any Exception from the run is logged rather
 * than rethrown, so it does not fail the build.
 */
package com.dalmevel.jhawk.ant;

import com.dalmevel.jhawk.commandline.JHawk;

import java.util.ArrayList;

import org.apache.tools.ant.Task;

public class JHawkAntTask extends Task {
	boolean activeOnly;
	boolean basicOnly;
	String csvFileName;
	String htmlFileName;
	String htmlPath;
	String xmlFileName;
	String filePattern;
	String directoryPattern;
	String excludeFilePattern;
	String excludeDirectoryPattern;
	boolean recursive;
	String outputLevels;
	String nameLevels;
	String rawLevel;
	String startPath;
	String propertiesFile;
	String systemName;
	String encodingType;
	String csvSeparator;
	/**
	 * Token list for the current execute call; it is null until execute creates it, and
	 * addArgument relies on that.
	 */
	ArrayList<String> arguments;

	/**
	 * The booleans start false, so a bare flag is emitted only when its attribute is set to true.
	 */
	public JHawkAntTask() {
		activeOnly = false;
		basicOnly = false;
		recursive = false;
	}

	public void execute() {
		// A fresh list on each run stops tokens from an earlier execution of the same task
		// instance being passed again.
		arguments = new ArrayList<>();
		log("Executing JHawk Ant Task for JHawk6 v1.0");
		buildArguments();
		String[] args = new String[arguments.size()];
		for (int i = 0; i < args.length; i++)
			args[i] = arguments.get(i);
		try {
			JHawk.main(args);
		} catch (Exception e) {
			log(e.toString());
		}
		log("JHawk Ant Task complete");
	}

	/**
	 * Option/value pairs come first in a fixed order, then the bare flags. For example,
	 * csvfilename=out.csv, csvseparator=";" and recursive=true give the tokens -c out.csv -v ; -r.
	 */
	private void buildArguments() {
		if (hasValue(this.csvFileName)) {
			addArgument("-c", this.csvFileName);
			// The separator is sent only together with a CSV file name, so a separator attribute
			// without one is ignored.
			if (hasValue(this.csvSeparator))
				addArgument("-v", this.csvSeparator);
		}
		if (hasValue(this.htmlFileName))
			addArgument("-h", this.htmlFileName);
		if (hasValue(this.htmlPath))
			addArgument("-hp", this.htmlPath);
		if (hasValue(this.xmlFileName))
			addArgument("-x", this.xmlFileName);
		if (hasValue(this.filePattern))
			addArgument("-f", this.filePattern);
		if (hasValue(this.directoryPattern))
			addArgument("-d", this.directoryPattern);
		if (hasValue(this.excludeFilePattern))
			addArgument("-xf", this.excludeFilePattern);
		if (hasValue(this.excludeDirectoryPattern))
			addArgument("-xd", this.excludeDirectoryPattern);
		if (hasValue(this.outputLevels))
			addArgument("-l", this.outputLevels);
		if (hasValue(this.nameLevels))
			addArgument("-n", this.nameLevels);
		if (hasValue(this.rawLevel))
			addArgument("-raw", this.rawLevel);
		if (hasValue(this.startPath))
			addArgument("-s", this.startPath);
		if (hasValue(this.propertiesFile))
			addArgument("-p", this.propertiesFile);
		if (hasValue(this.systemName))
			addArgument("-system", this.systemName);
		if (hasValue(this.encodingType))
			addArgument("-e", this.encodingType);
		// Flags carry no value and are appended after every option/value pair.
		if (this.activeOnly)
			this.arguments.add("-a");
		if (this.basicOnly)
			this.arguments.add("-b");
		if (this.recursive)
			this.arguments.add("-r");
	}

	/**
	 * Null and "" both count as unset, so an empty attribute leaves its option out instead of
	 * passing an empty token; a blank string such as " " still counts as a value.
	 */
	private boolean hasValue(String value) {
		if (value == null)
			return false;
		if (value.length() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Adds the option and its value as two adjacent tokens, keeping the value directly after its
	 * option.
	 */
	private void addArgument(String option, String value) {
		this.arguments.add(option);
		this.arguments.add(value);
	}

	/**
	 * Ant matches attribute names to setters without regard to case, so the attribute activeonly
	 * reaches this method.
	 */
	public void setActiveonly(boolean value) {
		this.activeOnly = value;
	}

	public void setCsvfilename(String value) {
		this.csvFileName = value;
	}

	public void setHtmlfilename(String value) {
		this.htmlFileName = value;
	}

	public void setXmlfilename(String value) {
		this.xmlFileName = value;
	}

	public void setFilepattern(String value) {
		this.filePattern = value;
	}

	public void setDirectorypattern(String value) {
		this.directoryPattern = value;
	}

	public void setExcludefilepattern(String value) {
		this.excludeFilePattern = value;
	}

	public void setExcludedirectorypattern(String value) {
		this.excludeDirectoryPattern = value;
	}

	public void setBasiconly(boolean value) {
		this.basicOnly = value;
	}

	public void setRecursive(boolean value) {
		this.recursive = value;
	}

	public void setOutputlevels(String value) {
		this.outputLevels = value;
	}

	public void setNamelevels(String value) {
		this.nameLevels = value;
	}

	public void setRawlevel(String value) {
		this.rawLevel = value;
	}

	public void setStartpath(String value) {
		this.startPath = value;
	}

	public void setSystemname(String value) {
		this.systemName = value;
	}

	public void setEncodingtype(String value) {
		this.encodingType = value;
	}

	public void setCsvseparator(String value) {
		this.csvSeparator = value;
	}

	public void setHtmlpath(String value) {
		this.htmlPath = value;
	}

	public void setPropertiesfile(String value) {
		this.propertiesFile = value;
	}
}
