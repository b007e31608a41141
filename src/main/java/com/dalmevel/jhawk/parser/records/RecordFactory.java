package com.dalmevel.jhawk.parser.records;

import java.util.Vector;

import com.dalmevel.jhawk.basic.interfaces.ReferenceFactory;

/**
 * Single creation point for the parser's record types. The no-argument overloads return bare
 * records, and the other overloads take the name and the owning class or package up front.
 */
public interface RecordFactory {
	/**
	 * Create an instance of a reference dictionary
	 * suitable for this environment
	 * @return <code>ReferenceFactory</code> instance
	 */
	ReferenceFactory createClassReferenceDictionary();

	/**
	 * Creates a <code>Class</code> record object to represent 
	 * a class encountered in the source code being parsed
	 * @return the new <code>Class</code> record
	 */
	ClassRecord createClassRecord();

	/**
	 * Creates a new class record.
	 * @param name The name to associate with the new <code>Class</code> being created
	 * @param pkg The package of the class
	 * @param interfaces List of interfaces implemented by the class being created
	 * @param imports List of imported items for the class
	 * @return the newly created class record instance
	 */
	ClassRecord createClassRecord(String name, PackageRecord pkg, Vector<String> interfaces, Vector<String> imports);
	
	/**
	 * Creates a new compilation unit record.
	 * @param fileName The name to associated with this unit
	 * @param parentRoot The parent system context for the generated unit
	 * @return the generated <code>CompilationUnitRecord</code>
	 */
	CompilationUnitRecord createCompilationUnitRecord(String fileName, SystemRecord parentRoot);

	/**
	 * Create an enumeration record to represent an enum type.
	 * @param name The string naming the enum type.
	 * @param pkg The package containing the enum type
	 * @param interfaces The list of interfaces implemented by the enum type
	 * @param imports List of imported items for the enum type
	 * @return the newly create enum object 
	 */
	EnumRecord createEnumRecord(String name, PackageRecord pkg,	Vector<String> interfaces, Vector<String> imports);

	/**
	 * Creates a constructor record from its signature and
	 * the class record that holds the constructor.
	 * @param sig The full signature of the constructor as a string
	 * @param owner The class record that is to be associated with the newly created
	 * constructor record.
	 * @return the newly created constructor objection.
	 */
	ConstructorMethodRecord createConstructorRecord(String sig, ClassRecord owner);

	/**
	 * Creates a new interface record from the passed information.
	 * @param name The string that identifies the interface
	 * @param pkg The package that is to hold the newly created interface
	 * @param interfaces The list of interfaces this interface instance extends
	 * @param imports List of imported items for the interface
	 * @return the newly created interface record object
	 */
	InterfaceRecord createInterfaceRecord(String name, PackageRecord pkg,	Vector<String> interfaces, Vector<String> imports);

	/**
	 * Returns a fresh LinesOfCodeRecord of the kind that CompilationUnitRecord and BaseRecord
	 * accept through setLinesOfCode.
	 */
	LinesOfCodeRecord createLinesOfCodeRecord();

	/**
	 * Returns a newly created method record instance.
	 * @return the newly created method record
	 */
	MethodRecord createMethodRecord();

	/**
	 * Returns a newly created method record parameterized by the passed name and
	 * the passed owning class.
	 * @param name The passed name of the method being created/added
	 * @param owner The owning class of the new method to be added
	 * @return The newly constructed method record instance
	 */
	MethodRecord createMethodRecord(String name, ClassRecord owner);
	
	/**
	 * Takes the same name and owner arguments as createMethodRecord(String, ClassRecord). The
	 * result is a MethodRecord subtype, and ClassRecord.addStaticBlock accepts it.
	 */
	StaticBlockMethodRecord createStaticBlockRecord(String name, ClassRecord owner);

	/**
	 * Creates a fully parameterized new method record
	 * @param funcName The name to be associated with the new method to be added
	 * @param classRecord The <code>Class</code> the created method belongs to
	 * @param signature The full signature to be associated with the method added 
	 * @param operators The comments record for the method
	 * @param parameters The parameters of the method
	 * @return the newly created method record.
	 */
	MethodRecord createMethodRecord(String funcName, ClassRecord classRecord ,String signature, CommentsRecord operators, Vector<String> parameters);

	/**
	 * Factory method to return a new package record instance
	 * @return a newly created package record instance
	 */
	PackageRecord createPackageRecord();

	/**
	 * Returns a system record instance to be used as the root of the data
	 * collected in a parsing run.
	 * @return The root system record
	 */
	SystemRecord createSystemRecord();

	/**
	 * Creates an instance of a comments record that holds
	 * waiting comments.
	 * @return the newly created comments record
	 */
	CommentsRecord createWaitingCommentsInstance();
	
	/**
	 * Returns a MetricsRecord. Such records are combined through MetricsRecord.addChild and
	 * attached to a record through BaseRecord.setMetrics.
	 */
	MetricsRecord createHalsteadCumulativeRecord();
	/**
	 * Both this method and createParserInstance return an ObservableRecord. Only the second is
	 * named as creating one, so code should not assume the two give the same instance.
	 */
	ObservableRecord getParser();

	ObservableRecord createParserInstance();

}
