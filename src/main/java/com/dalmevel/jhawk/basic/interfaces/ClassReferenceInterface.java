/*
 * Declares a comparable reference to a class type, with its name, unique name, package, a parser
 * class record, and ambiguous and primitive flags.
 */
package com.dalmevel.jhawk.basic.interfaces;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;

public interface ClassReferenceInterface extends Comparable<ClassReferenceInterface> {
	boolean isAmbiguous();

	String getName();

	void setName(String name);

	String getPackageName();

	PackageReferenceInterface getPackageReference();

	/**
	 * The package is set as a reference object but can be read back either as a string or as that
	 * object.
	 */
	void setPackageName(PackageReferenceInterface packageReference);

	String getUniqueName();

	ParserClassRecordInterface getReferringClassRecord();

	void setReferringClassRecord(ParserClassRecordInterface classRecord);

	boolean isPrimitive();
}
