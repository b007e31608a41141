/*
 * Holds package, class and method totals with their amber and red counts, and writes and reads
 * them as Date and count key=value lines in a file. Green counts are never stored; they are
 * derived as the total minus red plus amber. The level-keyed methods let callers pick one of the
 * three groups by number. A snapshot built from an existing file gets its values from
 * loadProperties, and save writes to a new timestamped name.
 */
package com.dalmevel.jhawk.summary;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * stores data about package, class and method totals and counts.
 * is saved and loaded to/from JHawk properties files.
 *
 */
public class Snapshot {
	public static DateFormat displayFormat = new SimpleDateFormat("d MMM yyyy HH:mm:ss");	
	public static DateFormat fileFormat = new SimpleDateFormat("yyMMddHHmmss");

	private Date timestamp ;
	private String fileName;
	private int packageTotal;
	private int packageAmber;
	private int packageRed;

	private int classTotal;
	private int classAmber;
	private int classRed;

	private int methodTotal;
	private int methodAmber;
	private int methodRed;

	/**
	 * With a null name every count stays zero and the timestamp stays null; a name whose file does
	 * not exist leaves them the same way.
	 */
	public Snapshot(String fileName) {
		super();
		if ( fileName != null ) {
			this.fileName = fileName;
			loadProperties(fileName);
		}
	}
	public Date getTimestamp() {
		return timestamp;
	}
	public String getFileName() {
		return fileName;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public int getPackageTotal() {
		return packageTotal;
	}

	public void setPackageTotal(int packageTotal) {
		this.packageTotal = packageTotal;
	}

	/**
	 * For example, a total of 10 with 2 red and 3 amber gives 5 green; nothing stops this going
	 * negative if the counts exceed the total.
	 */
	public int getPackageGreen() {
		return packageTotal  - ( packageRed + packageAmber );
	}

	public int getPackageAmber() {
		return packageAmber;
	}

	public void setPackageAmber(int packageAmber) {
		this.packageAmber = packageAmber;
	}

	public int getPackageRed() {
		return packageRed;
	}

	public void setPackageRed(int packageRed) {
		this.packageRed = packageRed;
	}

	public int getClassTotal() {
		return classTotal;
	}

	public void setClassTotal(int classTotal) {
		this.classTotal = classTotal;
	}

	public int getClassGreen() {
		return classTotal  - ( classRed + classAmber );
	}

	public int getClassAmber() {
		return classAmber;
	}

	public void setClassAmber(int classAmber) {
		this.classAmber = classAmber;
	}

	public int getClassRed() {
		return classRed;
	}

	public void setClassRed(int classRed) {
		this.classRed = classRed;
	}

	public int getMethodTotal() {
		return methodTotal;
	}

	public void setMethodTotal(int methodTotal) {
		this.methodTotal = methodTotal;
	}

	public int getMethodGreen() {
		return methodTotal  - ( methodRed + methodAmber );
	}

	public int getMethodAmber() {
		return methodAmber;
	}

	public void setMethodAmber(int methodAmber) {
		this.methodAmber = methodAmber;
	}

	public int getMethodRed() {
		return methodRed;
	}

	public void setMethodRed(int methodRed) {
		this.methodRed = methodRed;
	}

	// level: 1 = packages, 2 = classes, 3 = methods
	public int totalFor(int level) { 
		// Any level other than 1, 2 or 3 falls through to 0, as in the three methods below.
		switch (level) {
			case 2: return classTotal;
			case 3 : return methodTotal;
			case 1 : return packageTotal;
		}
		return 0;
	}

	public int greenFor(int level ) {
		switch (level) {
			case 2: return classTotal - (classRed + classAmber);
			case 3 : return methodTotal - (methodRed + methodAmber);
			case 1 : return packageTotal - (packageRed + packageAmber);
	}
	return 0;
}


public int redFor(int level) {
	switch (level) {
		case 2: return classRed ;
		case 3 : return  methodRed ;
		case 1 : return packageRed ;
}
return 0;
}

public int amberFor(int level) {
	switch (level) {
		case 2: return classAmber;
		case 3 : return methodAmber;
		case 1 : return  packageAmber;
}
return 0;
}

/**
 * When the file is missing or loading throws IOException, no field changes and null is returned.
 * Otherwise all nine counts are replaced and the properties are returned.
 */
public Properties loadProperties(String fileName) {
	Properties props = null;
	if ( fileName != null ) {
		File ff = new File(fileName);
		if ( ff.exists() ) {
			try { 
				props = new Properties();
				FileInputStream fis = new FileInputStream(ff);
				try {
					props.load(fis);
				}
				finally {
					fis.close();
				}
			} catch (IOException e) {
				props = null;
			}
		}
	}
	if ( props != null ) {
		String dateString = props.getProperty("Date");
		// Each key must be present and hold an integer, since readCount does not catch the
		// NumberFormatException from Integer.parseInt; it would leave the method, and the
		// constructor, part way through.
		packageTotal = readCount(props, "PackageTotal");
		packageAmber = readCount(props, "PackageAmber");
		packageRed = readCount(props, "PackageRed");

		classTotal = readCount(props, "ClassTotal");
		classAmber = readCount(props, "ClassAmber");
		classRed = readCount(props, "ClassRed");

		methodTotal = readCount(props, "MethodTotal");
		methodAmber = readCount(props, "MethodAmber");
		methodRed = readCount(props, "MethodRed");
		try {
			// A date that will not parse only prints the trace, so the earlier timestamp is kept
			// while the new counts stand.
			timestamp = displayFormat.parse(dateString);
		}
		catch (ParseException pe ) {
			pe.printStackTrace();
		}
	}
	return props;
}

/**
 * get the int value for a variable called aName.
 * @param props
 * @param aName
 */
public int readCount(Properties props, String aName) {
	return Integer.parseInt((String) props.get(aName)) ;
}

/**
 * write variables to a properties file
 * @param fileName
 * @throws IOException 
 */
public void saveTo(String fileName) throws IOException {
	if ( fileName == null ) {
		throw new IOException("Unexpected null fileName");
	}
	FileWriter fileWriter = new FileWriter(fileName);
	PrintWriter out = new PrintWriter(fileWriter);
	// Saving an unset snapshot stamps it with the current time, so getTimestamp returns that time
	// afterwards.
	if ( timestamp == null ) 
		timestamp = new Date();
	// Uses the same displayFormat that loadProperties parses with, so a saved file reads back.
	// That format has no milliseconds, so a reloaded timestamp is only exact to the second.
	out.println("Date="+displayFormat.format(timestamp));
	out.println("PackageTotal="+packageTotal);
	out.println("PackageAmber="+packageAmber);
	out.println("PackageRed="+packageRed);

	out.println("ClassTotal="+classTotal);
	out.println("ClassAmber="+classAmber);
	out.println("ClassRed="+classRed);

	out.println("MethodTotal="+methodTotal);
	out.println("MethodAmber="+methodAmber); 
	out.println("MethodRed="+methodRed);

	out.flush();
	// Closing the PrintWriter also closes the FileWriter beneath it.
	out.close();
}

/**
 * saves to a new filename
 */
public void save() throws IOException {
	saveTo(newFileName());
}

/**
 * return a new filename
 */
static public String newFileName() {
	// The name starts with a two-digit-year-to-seconds stamp, so two saves within one second get
	// the same name, and the second one overwrites the first.
	return fileFormat.format(new Date()) +"_SNAP.jhf";
}
}
