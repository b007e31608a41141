/*
 * Declares the factory that builds class, package, primitive, array, external and unresolved
 * references, and registers parser class records under a type name. Several creators take a
 * dimensions count. Some take an unnamed boolean whose meaning the interface does not state.
 */
package com.dalmevel.jhawk.basic.interfaces;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.PrimitiveClassReferenceInterface;

public interface ReferenceFactory {
	ClassReferenceInterface createClassReference(ParserClassRecordInterface parserClassRecordInterface,
			String typeName, String qualifier, boolean flag);

	ClassReferenceInterface createNestedClassReference(ParserClassRecordInterface parserClassRecordInterface,
			String typeName, String qualifier);

	ClassReferenceInterface createQualifiedClassReference(ParserClassRecordInterface parserClassRecordInterface,
			String typeName, String qualifier);

	ClassReferenceInterface createExternalClassReference(String typeName, String packageName, int dimensions,
			boolean flag);

	PackageReferenceInterface createPackageReference(String packageName);

	/**
	 * Unlike the other creators, this returns the narrower primitive reference type.
	 */
	PrimitiveClassReferenceInterface createPrimitiveReference(String typeName);

	ClassReferenceInterface createArrayReference(ParserClassRecordInterface parserClassRecordInterface,
			int dimensions);

	void registerClass(ParserClassRecordInterface parserClassRecordInterface, String typeName);

	ClassReferenceInterface createDimensionedReference(ParserClassRecordInterface parserClassRecordInterface,
			int dimensions, boolean flag);

	ClassReferenceInterface createExternalReference(String typeName, String packageName, int dimensions,
			boolean flag);

	ClassReferenceInterface createUnresolvedReference(String typeName);

	/**
	 * The interface declares reset, flush and init but does not fix an order for calling them.
	 */
	void reset();

	void flush();

	void init();
}
