package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.basic.interfaces.ReferenceFactory;
import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassAndMethodRecordLevelInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.PrimitiveClassReferenceInterface;

import java.util.Hashtable;
import java.util.Vector;

public abstract class AbstractClassRecord extends ParserRecordBase implements ParserClassAndMethodRecordLevelInterface
{
	protected int variableDeclarationCount = 0;
	protected int variableReferenceCount = 0;
	protected int classReferenceCount = 0;
	protected int methodCallCount = 0;

	protected Hashtable<ClassReferenceInterface, Integer> classesReferenced = null;
	protected Hashtable<String, Integer> variablesReferenced = null;
	protected Hashtable<String, ClassReferenceInterface> variablesDeclared = null;
	protected Hashtable<String, Integer> localMethodCalls = null;
	protected Hashtable<ExternalMethodReferenceInterface, Integer> externalMethodsCalled = null;

	protected Vector<String> modifiers = null;

	/**
	 * Arrays are stripped before and after the generic split, so "List<int[]>" counts List and
	 * skips int. Empty parts are skipped, and every part is recorded as unqualified.
	 */
	public void addClassReferenced(String referenceStr,
			ParserClassRecordInterface ref)
	{
		if (referenceStr == null || referenceStr.length() <= 0)
			return;
		referenceStr = stripArraySuffixes(referenceStr);
		if (!isPrimitive(referenceStr))
		{
			Vector<String> embeddedClasses = splitGenericTypes(referenceStr);
			for (String className : embeddedClasses)
				if (className.length() > 0)
				{
					String arrayClass = stripArraySuffixes(className);
					if (isPrimitive(arrayClass))
						continue;
					addClassReference(arrayClass, ref, false);
				}
		}
	}

	public void addClassReference(String referenceStr,
			ParserClassRecordInterface sourceClassToBeAdded, boolean qualified)
	{
		if (classesReferenced == null)
			classesReferenced = new Hashtable<ClassReferenceInterface, Integer>();

		// Counted once per call, even when the same class is referenced again.
		classReferenceCount++;
		ClassReferenceInterface unambiguousReference = getClassReference2(sourceClassToBeAdded, referenceStr, qualified);

		incrementClassCount(unambiguousReference, classesReferenced);

	}

	/**
	 * A reference counts as qualified exactly when it contains a dot.
	 */
	public void addUnambiguousClassReferenced(String referenceStr,
			ParserClassRecordInterface ref)
	{
		if (referenceStr == null || referenceStr.length() <= 0)
			return;
		boolean qualified = false;
		if (referenceStr.indexOf('.') > -1)
			qualified = true;
		addClassReference(referenceStr, ref, qualified);
	}

	private ClassReferenceInterface getClassReference2(
			ParserClassRecordInterface sourceClassToBeAdded, String referenceStr,
			boolean qualified)
	{
		return sourceClassToBeAdded.getOwningPackage().getOwningSystem()
				.getClassReferenceDictionary()
				.createClassReference(sourceClassToBeAdded,
					referenceStr, null, qualified);
	}

	/**
	 * Removes only trailing pairs, so "int[][]" becomes "int".
	 */
	private String stripArraySuffixes(String className)
	{
		while (className.endsWith("[]"))
			className = className.substring(0,
					className.length() - "[]".length());
		return className;
	}

	protected String resolveClassName(
			ParserClassRecordInterface sourceClassRecord, String packageName, String className)
	{
		ClassReferenceInterface cRef = sourceClassRecord.getOwningPackage()
				.getOwningSystem().getClassReferenceDictionary()
				.createQualifiedClassReference(sourceClassRecord, className, null);
		// Falls back to packageName when the class is unknown or ambiguous.
		if (cRef == null || cRef.isAmbiguous())
			return packageName;
		return cRef.toString();
	}

	/**
	 * count is added to the per-method total, but methodCallCount grows by one per call, so count
	 * 3 adds 3 to the entry and 1 to methodCallCount.
	 */
	public void addExternalMethodCall(String methodName, int count)
	{
		if (externalMethodsCalled == null)
			externalMethodsCalled = new Hashtable<ExternalMethodReferenceInterface, Integer>();
		ExternalMethodReferenceInterface ref = findMethodByName(methodName, externalMethodsCalled);
		if (ref == null)
			ref = ExternalMethodReferenceFactory.fromQualifiedName(methodName, this);

		ref = findEquivalentMethodReference(ref);
		addMethodCount(ref, externalMethodsCalled, count);
		methodCallCount++;
	}

	/**
	 * Reuses an existing key with the same type and method name, so repeated calls add to one
	 * count. Keys with a null type never match.
	 */
	protected ExternalMethodReferenceInterface findEquivalentMethodReference(
			ExternalMethodReferenceInterface ref)
	{
		for (ExternalMethodReferenceInterface emr : externalMethodsCalled.keySet())
		{
			if (emr.getType() != null
					&& emr.getType().equals(ref.getType())
					&& emr.getMethodName().equals(ref.getMethodName()))
				return emr;
		}

		return ref;
	}

	/**
	 * Rebuilds externalMethodsCalled from scratch: only entries put into removeAmbiguous survive,
	 * so every branch that continues without a put drops that call. Keys are retyped in place, and
	 * retypeMethodReference reads the old count back from externalMethodsCalled.
	 */
	public void resolveExternalMethodReferences()
	{
		if (externalMethodsCalled == null)
			return;
		String methodName = "";

		String typeName = "";
		ClassReferenceInterface typeTmp = null;

		Hashtable<ExternalMethodReferenceInterface, Integer> removeAmbiguous = new Hashtable<ExternalMethodReferenceInterface, Integer>();

		for (ExternalMethodReferenceInterface emr : externalMethodsCalled.keySet())
		{
			methodName = "";
			typeName = "";

			ExternalMethodReferenceInterface item = emr;
			methodName = emr.getMethodName();

			// A type name ending in "()" marks the result of another call. Those go on to the
			// dotted-name or return-type handling below; any other typed entry is settled here.
			if (emr.getType() != null && !emr.getType().getName().endsWith("()"))
			{
				typeTmp = emr.getType();
				if (!typeTmp.isPrimitive() && typeTmp.isAmbiguous())
				{

					// firstly we check to see if typeTmp is the name of a
					// variable now;
					ClassReferenceInterface varType = getVariableType(typeTmp.getName());
					// A variable of that name takes precedence over the dictionary. The dictionary
					// is tried only when no variable matches or the variable's type is itself
					// ambiguous.
					if (varType == null || varType.isAmbiguous())
						varType = resolveAmbiguousReference(emr.getType());

					// A type that resolves to neither a variable nor a class is dropped from the
					// result, not kept as ambiguous.
					if (varType != null)
						emr.setType(varType);
					else
						emr = null;

				}

				if (emr != null)
					removeAmbiguous.put(emr, externalMethodsCalled.get(emr));

				continue;
			}

			// Splits on the last dot, so "a.b.foo" gives typeName "a.b" and methodName "foo".
			int dotLoc = methodName.lastIndexOf(".");
			if (dotLoc != -1)
			{
				typeName = methodName.substring(0, dotLoc);
				methodName = methodName.substring(dotLoc + 1,
						methodName.length());

				if (typeName.length() > 0)
				{

					ClassReferenceInterface varType = getVariableType(typeName);
					if (varType != null)
					{
						retypeMethodReference(item, removeAmbiguous, varType,
								methodName);
						continue;
					} else
					{
						if (isPrimitive(typeName))
						{
							PrimitiveClassReferenceInterface pcri = getOwningSystem().getClassReferenceDictionary()
									.createPrimitiveReference(typeName);
							if (pcri != null)
								retypeMethodReference(item, removeAmbiguous,
										pcri, methodName);

							continue;
						}

						// we have to test that the first character
						// is
						// what we
						// expect for a class reference (assumption, classes
						// are
						// capitalised)
						if (Character.isUpperCase(typeName.charAt(0)))
						{
							ClassReferenceInterface cReference = getOwningSystem().getClassReferenceDictionary()
									.createQualifiedClassReference(getOwningClass(), typeName, null);

							if (cReference != null)
								retypeMethodReference(item, removeAmbiguous,
										cReference, methodName);
						}

						continue;
					}
				} else
				{
					// A name with a leading dot and nothing before it is kept unchanged.
					removeAmbiguous.put(emr, externalMethodsCalled.get(emr));
					continue;
				}
			} else
			{
				// An undotted call with no call-result type is kept as recorded.
				if (emr.getType() == null || !emr.getType().getName().endsWith("()"))
				{
					removeAmbiguous.put(emr, externalMethodsCalled.get(emr));
					continue;
				}

				resolveReturnTypeCall(methodName, emr.getType().getName(), item,
						removeAmbiguous, emr);
				continue;
			}

		}
		externalMethodsCalled = removeAmbiguous;
	}

	/**
	 * Resolves a call made on another call's result, such as "getFoo()": the type becomes the
	 * return type of getFoo. Methods of the owning class are searched first, and the last non-void
	 * match wins. Otherwise the return type comes from the class records of external calls with
	 * that name.
	 */
	private void resolveReturnTypeCall(String methodName, String returnName,
			ExternalMethodReferenceInterface item,
			Hashtable<ExternalMethodReferenceInterface, Integer> removeAmbiguous,
			ExternalMethodReferenceInterface emr)
	{
		returnName = returnName.substring(0, returnName.indexOf("("));
		ClassReferenceInterface returnTypeName = null;
		for (ParserMethodRecordInterface mRecord : getOwningClass().getMethods())
			if (mRecord.getName().equals(returnName)
					&& !mRecord.getReturnValue().getName().equals("void"))
				returnTypeName = mRecord.getReturnValue();

		if (returnTypeName == null)
		{
			for (ExternalMethodReferenceInterface externalMethodRef : getOwningClass().getAllExternalMethodsCalled()
					.keySet())
			{
				if (externalMethodRef.getMethodName().equals(returnName)
						&& externalMethodRef.getType() != null
						&& externalMethodRef.getType().getReferringClassRecord() != null)
					for (ParserMethodRecordInterface mRecord : externalMethodRef.getType().getReferringClassRecord()
							.getMethods())
						if (mRecord.getName().equals(returnName))
							returnTypeName = mRecord.getReturnValue();
			}

			if (returnTypeName != null)
				retypeMethodReference(item, removeAmbiguous, returnTypeName,
						methodName);

			// In this fallback path the entry is always put back, whether or not a return type was
			// found.
			removeAmbiguous.put(emr, externalMethodsCalled.get(emr));

		} else
			retypeMethodReference(item, removeAmbiguous, returnTypeName,
					methodName);

	}

	/**
	 * Mutates original rather than copying it. The count is read from externalMethodsCalled, so
	 * original must still be a key there.
	 */
	private void retypeMethodReference(ExternalMethodReferenceInterface original,
			Hashtable<ExternalMethodReferenceInterface, Integer> removeAmbiguous,
			ClassReferenceInterface newType, String newMethodName)
	{

		original.setType(newType);
		original.setMethodName(newMethodName);
		addMethodCount(original, removeAmbiguous,
				externalMethodsCalled.get(original).intValue());
	}

	public void addExternalMethodCall(String methodName)
	{
		addExternalMethodCall(methodName, 1);
	}

	public void addLocalMethodCall(String methodName)
	{
		if (localMethodCalls == null)
			localMethodCalls = new Hashtable<String, Integer>();
		incrementCount(methodName, localMethodCalls);
		methodCallCount++;
	}

	/**
	 * Only constructor super calls are recorded, as local calls prefixed "super.". Other super
	 * calls are ignored.
	 */
	public void addSuperMethodCall(String methodCall, boolean isConstructor)
	{
		if (isConstructor)
			addLocalMethodCall("super." + methodCall);
	}

	/**
	 * "Map<String,List<Integer>>" yields Map, String, List, Integer. The outer brackets are cut
	 * and trailing '>' removed, leaving "String,List<Integer". Each comma part recurses, and
	 * "List<Integer" without a closing '>' still splits. Parts are not trimmed.
	 */
	private Vector<String> splitGenericTypes(String typeStr)
	{
		Vector<String> embeddedClasses = new Vector<String>();
		if (typeStr.indexOf('<') > -1)
		{
			embeddedClasses.add(typeStr.substring(0, typeStr.indexOf('<')));
			if (typeStr.endsWith(">"))
			{
				typeStr = typeStr.substring(typeStr.indexOf('<') + 1,
						typeStr.length() - 1);
				while (typeStr.endsWith(">"))
					typeStr = typeStr.substring(0, typeStr.length() - 1);
			} else
				typeStr = typeStr.substring(typeStr.indexOf('<') + 1,
						typeStr.length());

			String[] bits = typeStr.split("[,]");
			for (int i = 0; i < bits.length; i++)
				embeddedClasses.addAll(splitGenericTypes(bits[i]));
		} else
		{
			embeddedClasses.add(typeStr);
		}
		return embeddedClasses;
	}

	public void declareVariable(String name, String type, ParserClassRecordInterface sourceClass)
	{
		addVariableDeclaration(name, type, sourceClass, true);
	}

	/**
	 * With addReference false the declared type is not counted as a class reference, but the
	 * variable still maps to it. Redeclaring a name replaces its type.
	 */
	public void addVariableDeclaration(String name, String type,
			ParserClassRecordInterface sourceClass, boolean addReference)
	{
		variableDeclarationCount++;

		if (addReference)
			addClassReferenced(type, sourceClass);

		if (variablesDeclared == null)
			variablesDeclared = new Hashtable<String, ClassReferenceInterface>();

		getVariablesDeclared().put(name,
				resolveType(sourceClass, type));
	}

	public void addVariableReference(String var)
	{
		variableReferenceCount++;
		if (variablesReferenced == null)
			variablesReferenced = new Hashtable<String, Integer>();
		incrementCount(var, getVariablesReferenced());
	}

	public Hashtable<ClassReferenceInterface, Integer> getClassesReferenced()
	{
		return classesReferenced;
	}

	public Hashtable<ExternalMethodReferenceInterface, Integer> getExternalMethodsCalled()
	{
		return externalMethodsCalled;
	}

	public boolean isPublic()
	{
		return hasModifier("public");
	}

	public boolean isStatic()
	{
		return hasModifier("static");
	}

	public boolean isAbstract()
	{
		return hasModifier("abstract");
	}

	/**
	 * Case-insensitive match. A null modifier list means no modifiers.
	 */
	private boolean hasModifier(String mod)
	{
		if (modifiers == null)
			return false;
		for (String modifier : modifiers)
			if (modifier.equalsIgnoreCase(mod))
				return true;
		return false;
	}

	public Vector<String> getModifiers()
	{
		return modifiers;
	}

	public void setModifiers(Vector<String> modifiers)
	{
		this.modifiers = modifiers;
	}

	/**
	 * A dotted name is matched against unique names, a plain name against simple names, and the
	 * first match's count is returned. referenceStr must not be null.
	 */
	public int getNumberOfReferencesToClass(String referenceStr)
	{
		if (classesReferenced == null)
			return 0;
		if (referenceStr.indexOf(".") > -1)
		{
			for (ClassReferenceInterface cRef : getClassesReferenced().keySet())
				if (cRef.getUniqueName().equals(referenceStr))
					return getClassesReferenced().get(cRef);
		} else
			for (ClassReferenceInterface cRef : classesReferenced.keySet())
				if (cRef.getName().equals(referenceStr))
					return classesReferenced.get(cRef);
		return 0;
	}

	public int getNumberOfVariableDeclarations()
	{
		return variableDeclarationCount;
	}

	public int getNumberOfVariableReferences()
	{
		return variableReferenceCount;
	}

	public abstract ParserSystemRecordInterface getOwningSystem();

	public Hashtable<String, ClassReferenceInterface> getVariablesDeclared()
	{
		return variablesDeclared;
	}

	public Hashtable<String, Integer> getVariablesReferenced()
	{
		return variablesReferenced;
	}

	/**
	 * Returns a new table and leaves classReferences unchanged. Empty names are dropped and
	 * cleared from the dictionary. Resolved references carry the old count. Names that turn out to
	 * be variables become variable references and are dropped. Unresolved ambiguous references are
	 * kept as they are.
	 */
	public Hashtable<ClassReferenceInterface, Integer> resolveAmbiguousClassReferences(Hashtable<ClassReferenceInterface, Integer> classReferences)
	{
		if (classReferences == null)
			return null;

		Hashtable<ClassReferenceInterface, Integer> newReferences = new Hashtable<ClassReferenceInterface, Integer>();

		ClassReferenceInterface unambiguousReference = null;
		ReferenceFactory dict = getReferenceDictionary();
		for (ClassReferenceInterface cReference : classReferences.keySet())
		{
			Integer currentCount = classReferences.get(cReference);
			if (cReference.getName().length() < 1)
			{
				if (cReference.getReferringClassRecord() != null)
					dict.registerClass(
							cReference.getReferringClassRecord(),
							cReference.getName());

				unambiguousReference = null;
				continue;
			}



			if (cReference.isAmbiguous())
			{
				unambiguousReference = dict.createQualifiedClassReference(cReference.getReferringClassRecord(), cReference.getName(), null);

				if (unambiguousReference != null)
				{

					newReferences.put(unambiguousReference, currentCount);
					// Make sure the dictionary is clear before
					// continuing
					dict.registerClass(cReference.getReferringClassRecord(), cReference.getName());
					unambiguousReference = null;
				} else
				{
					// check to see if the ambiguous name is a variable
					if (isVariableName(cReference.getName(), true))
					{
						// if it is, we add it to the list of variables
						// if it isnt already there
						addVariableReference(cReference.getName());

						// then make sure the dictionary is clear
						if (cReference.getReferringClassRecord() != null)
							dict.registerClass(
									cReference.getReferringClassRecord(),
									cReference.getName());

						// only classes are added to the list of class
						// references, the var has been removed
						unambiguousReference = null;
					} else
						// we make the assumption that if a class is ambiguous
						// anywhere in the code, it is ambiguous (this will
						// simplify the process of reecognising classes in the
						// dictionary. Otherwise, given just the name of the
						// class, you would have to check recursively through
						// superclasses to find OUT if there was an imported
						// class which, in fact, is the ancestor
						// of the current class (which has the same name).
						// hence, if we dont see this reference in the
						// dictionary we have to add it as ambiguous as if it
						// was coming from an ambiguous class
						newReferences.put(cReference, currentCount);
				}
			} else
				newReferences.put(cReference, currentCount);
		}

		unambiguousReference = null;
		return newReferences;
	}

	/**
	 * Returns null for a reference that is not ambiguous, or that names a variable. In the
	 * variable case it also records a variable reference and clears the dictionary entry.
	 */
	public ClassReferenceInterface resolveAmbiguousReference(ClassReferenceInterface cReference)
	{
		ClassReferenceInterface unambiguousReference = null;
		ReferenceFactory dict = getReferenceDictionary();

		if (cReference.isAmbiguous())
		{
			unambiguousReference = dict.createQualifiedClassReference(cReference.getReferringClassRecord(), cReference.getName(), null);

			if (unambiguousReference != null)
			{

				return unambiguousReference;
			} else
			{
				// check to see if the ambiguous name is a variable
				if (isVariableName(cReference.getName(), true))
				{
					// if it is, we add it to the list of variables
					// if it isnt already there
					addVariableReference(cReference.getName());

					// then make sure the dictionary is clear
					dict.registerClass(cReference.getReferringClassRecord(), cReference.getName());

					// only classes are added to the list of class
					// references, the var has been removed
					unambiguousReference = null;
				} else
					// we make the assumption that if a class is ambiguous
					// anywhere in the code, it is ambiguous (this will
					// simplify the process of reecognising classes in the
					// dictionary. Otherwise, given just the name of the
					// class, you would have to check recursively through
					// superclasses to find OUT if there was an imported
					// class which, in fact, is the ancestor
					// of the current class (which has the same name).
					// hence, if we dont see this reference in the
					// dictionary we have to add it as ambiguous as if it
					// was coming from an ambiguous class
					return cReference;
			}
		}
		return null;
	}

	abstract ReferenceFactory getReferenceDictionary();
}
