/*
 * Builds the concrete parser records for the program: each create method returns a new instance of
 * one implementation class behind the RecordFactory interface, so callers can work with interface
 * types only. The one method with shared state is getParser, which creates a parser on first use,
 * keeps it in a field and returns the same instance after that. The five-argument
 * createMethodRecord builds on the two-argument one, then sets the modifier, attaches comments and
 * stores parameters on the new method record.
 */
package com.dalmevel.jhawk.parser.implementation;

import java.util.Vector;

import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.CommentsRecord;
import com.dalmevel.jhawk.parser.records.ConstructorMethodRecord;
import com.dalmevel.jhawk.parser.records.LinesOfCodeRecord;
import com.dalmevel.jhawk.parser.records.MetricsRecord;
import com.dalmevel.jhawk.parser.records.ObservableRecord;
import com.dalmevel.jhawk.parser.records.RecordFactory;
import com.dalmevel.jhawk.parser.records.StaticBlockMethodRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;
import com.dalmevel.jhawk.references.model.ReferenceDictionary;

public class VMJHawkParserFactory implements RecordFactory
{
	/**
	 * Parser cached by getParser; it stays null until the first getParser call, and because it is
	 * public, assigning it from outside changes what getParser returns from then on.
	 */
	public com.dalmevel.jhawk.parser.records.ObservableRecord parser = null;
	
	@Override
	public ClassRecord createClassRecord() {
		return new JavaClassRecord();
	}

	@Override
	public ClassRecord createClassRecord(String name, com.dalmevel.jhawk.parser.records.PackageRecord parent, Vector<String> extendsList, Vector<String> interfaces) {
		return new JavaClassRecord(name,parent,extendsList,interfaces);
	}
	
	@Override
	public com.dalmevel.jhawk.parser.records.EnumRecord createEnumRecord(String name, com.dalmevel.jhawk.parser.records.PackageRecord parent, Vector<String> extendsList, Vector<String> interfaces) {
		return new EnumRecord(name,parent,extendsList,interfaces);
	}

	@Override
	public ConstructorMethodRecord createConstructorRecord(String name, ClassRecord parent) {
		return new ConstructorRecord(name,parent);
	}
	@Override
	public com.dalmevel.jhawk.parser.implementation.InterfaceRecord createInterfaceRecord(String name,com.dalmevel.jhawk.parser.records.PackageRecord parent, Vector<String> superClasses, Vector<String> interfaceList) {
		return new InterfaceRecord(name,parent,superClasses,interfaceList);
	}

	@Override
	public com.dalmevel.jhawk.parser.records.MethodRecord createMethodRecord() {
		return new MethodRecord();
	}

	@Override
	public com.dalmevel.jhawk.parser.records.MethodRecord createMethodRecord(String name, ClassRecord parent) {
		return new MethodRecord(name,parent);
	}
	@Override
	public StaticBlockMethodRecord createStaticBlockRecord(String name, ClassRecord parent) {
		return new StaticBlockRecord(name,parent);
	}	
	@Override
	public com.dalmevel.jhawk.parser.records.MethodRecord createMethodRecord(String name, ClassRecord parent,String qualifier,CommentsRecord method_comments, Vector<String> parameters) {
		// Goes through the two-argument factory method, so a subclass overriding that method also
		// changes the record built here.
		com.dalmevel.jhawk.parser.records.MethodRecord method = createMethodRecord(name,parent);
		method.setModifier(qualifier,true);
		// method_comments is dereferenced without a null check, so passing null throws a
		// NullPointerException before the parameters are set.
		method_comments.addMethodComments(method,false);
		method.setParameters(parameters);
		return method;
	}

	@Override
	public com.dalmevel.jhawk.parser.records.PackageRecord createPackageRecord() {
		return new PackageRecord();
	}

	@Override
	public SystemRecord createSystemRecord() {
		return new com.dalmevel.jhawk.parser.implementation.SystemImpl();
	}

	@Override
	public CommentsRecord createWaitingCommentsInstance() {
		return new com.dalmevel.jhawk.parser.data.WaitingComments();
	}

	@Override
	public LinesOfCodeRecord createLinesOfCodeRecord() {
		return new com.dalmevel.jhawk.parser.data.DefaultParserOptions();
	}

	@Override
	public ObservableRecord getParser() {
		// The first call creates the parser through createParserInstance; every later call returns
		// that same cached instance.
		if (parser == null) parser = createParserInstance();
		return parser;
	}

	@Override
	public ObservableRecord createParserInstance() {
		// Unlike getParser, this returns a new FileAnalyzer on every call and leaves the cached
		// parser field untouched.
		return new com.dalmevel.jhawk.java.metrics.FileAnalyzer();
	}
	
	@Override
	public com.dalmevel.jhawk.parser.records.CompilationUnitRecord createCompilationUnitRecord(String name,SystemRecord system) {
		return new com.dalmevel.jhawk.parser.implementation.CompilationUnitRecord(name,system);
	}
	@Override
	public MetricsRecord createHalsteadCumulativeRecord() {
		// PackageRecord.close takes a fresh accumulator from here on each close, adds each class's
		// metrics to it and then sets the package as its owner.
		return new com.dalmevel.jhawk.table.MetricsAccumulator();
	}
	@Override
	public ReferenceDictionary createClassReferenceDictionary() {
		return new DefaultReferenceResolver();
	}
}
