/*
 * Declares factory methods for the parser model's records (class, compilation unit, enum,
 * constructor, interface, method, static block, package, system, line-count, Halstead and
 * waiting-comment) and for the parser itself and a node dictionary.
 */
package com.dalmevel.jhawk.parser.ast;

import java.util.Vector;

import com.dalmevel.jhawk.tree.model.NodeFactory;

public interface RecordFactory {
	NodeFactory createClassReferenceDictionary();

	/**
	 * @return the instance of the parser
	 */
	Parser createParserInstance();

	/**
	 * Get an instance of the Parser
	 * 
	 * @return the parser
	 */
	Parser getParser();

	ClassRecord createClassRecord();

	ClassRecord createClassRecord(String name, PackageRecord pr,
			Vector<String> mods, Vector<String> params);

	CompilationUnitRecord createCompilationUnitRecord(String name, SystemRecord sr);

	EnumRecord createEnumRecord(String name, PackageRecord parent,
			Vector<String> interfaces, Vector<String> mods);

	ConstructorRecord createConstructorRecord(String name, ClassRecord parent);

	InterfaceRecord createInterfaceRecord(String name, PackageRecord packageParent,
			Vector<String> interfaces, Vector<String> m);

	LineCountRecord createLinesOfCodeRecord();

	MethodRecord createMethodRecord();

	/**
	 * createMethodRecord is overloaded three ways: with no arguments, with a parent name and
	 * class, and with a parent, a string named dim, a WaitingComments and a vector of strings
	 * named types.
	 */
	MethodRecord createMethodRecord(String parentName,
			ClassRecord parentClass);

	LinkNode createStaticBlockRecord(String parentName,
			ClassRecord parentClassRecord);

	MethodRecord createMethodRecord(String mp, ClassRecord parent,
			String dim, WaitingComments expr, Vector<String> types);

	PackageRecord createPackageRecord();

	SystemRecord createSystemRecord();

	WaitingComments createWaitingCommentsInstance();

	HalsteadRecord createHalsteadCumulativeRecord();
}
