/*
 * Collects measurements for one parsed method of a ClassRecord: counters changed through interface
 * calls, tables counting cast, thrown and caught types, an argument list, and field reference
 * tables. Parser callbacks add arguments, casts, exceptions and return types, and most can also
 * record a class reference through addClassReference. finish() then resolves the type tables and
 * class references, rebuilds the field reference tables from variableReferences, resolves a leaf
 * return type, runs completeMetrics and passes local call counts to the owning class. Several
 * interface methods read or change a counter whose name differs from the method's; for example,
 * getLoopCount returns expressionCount and getDepth returns loopCount.
 */
package com.dalmevel.jhawk.parser.implementation;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import com.dalmevel.jhawk.tree.model.NodeContainer;
import com.dalmevel.jhawk.tree.model.NodeFactory;
import com.dalmevel.jhawk.tree.model.TreeNode;
import com.dalmevel.jhawk.tree.model.TreeView;
import com.dalmevel.jhawk.errors.MetricsException;
import com.dalmevel.jhawk.language.LanguageTokens;
import com.dalmevel.jhawk.parser.ast.ClassRecord;
import com.dalmevel.jhawk.parser.ast.MethodRecord;
import com.dalmevel.jhawk.parser.ast.SystemRecord;

/**
 * Represents information about methods parsed from the source
 * code.
 */
public class MethodMetrics extends BaseMetrics implements
		MethodRecord {

	/** The class that contains this method. */ 
	protected ClassRecord owner;
	
	/** The return type of this method. */
	protected TreeNode returnType;
	
	/** The number of loops in this method.*/
	protected int loopCount = 0;
	
	/** The number of casts in this method. */
	protected int castCount = 0;
	
	/** The number of expressions in this method.*/
	protected int expressionCount = 0;
	
	/** Keeps track of depth when working through a method. */
	protected int currentDepth = 0;
	
	/** Keeps track of the maximum nesting depth for a method. */
	protected int maxDepth = 0;
	
	/** Total depth of nesting.*/
	protected int totalDepth = 0;
	
	/**
	 * Summed by setComplexity and returned by getNestingDepth.
	 */
	protected int statementCount = 0;
	
	/**
	 * Summed by setLoopCount and returned by getParameterCount, separately from the size of the
	 * argument list.
	 */
	protected int parameterCount = 0;
	
	/** Complexity count, starting at 1. */
	protected int blockCount = 1;

	/** Total number of references. */
	protected int totalRefs = 0;
	
	/**  Used to store cast types and the number of times they are used. */
	protected Hashtable<TreeNode, Integer> castTypes = null;
	
	/** The set of arguments to this method.*/
	protected ArrayList<NodeContainer> arguments = null;
	
	/** Reference counts for local and external fields. */
	protected Hashtable<TreeView, Integer> localCallCounts = null;
	/**
	 * Both call-count tables are keyed by the TreeView that getTypeInfo returns. finish() clears
	 * them before countReference rebuilds them.
	 */
	protected Hashtable<TreeView, Integer> externalCallCounts = null;

	/** Exceptions thrown in the method, with counts. */
	protected Hashtable<TreeNode, Integer> thrownTypes = null;
	
	/** Exceptions declared as thrown by the method, with counts. */
	protected Hashtable<TreeNode, Integer> caughtTypes = null;
	
	/**
	 * Leaves owner null, so setOwner must be called before anything that goes through
	 * getClassRecord, such as getSystem or finish.
	 */
	public MethodMetrics() {}
	
	
	/**
	 * @param name The name of the method.
	 */
	public MethodMetrics(String name, ClassRecord owner) {
		super();
		this.name = name;
		this.owner = owner;
	}
	
	/**
	 * Add a method argument of a given type to this method.
	 */
	public void addArgument(String id, String type) {
		// Passes isLocal as true, so every argument type is also recorded as a class reference of
		// the owning class.
		setQualifiedName(id,type,true);
	}

	@Override
	public void setQualifiedName(String id, String type, boolean isLocal) {
		// Created on first use. isArgument treats a null list as "no arguments", while
		// getArgumentList and getStatements return the field as it is.
		if(arguments == null) arguments = new ArrayList<NodeContainer>();
		getArgumentList().add(new MethodArgument(id,createType(getClassRecord(),type)));	
		// The class reference uses the normalised type name, while the stored argument keeps the
		// type created from the raw string.
		if(isLocal) addClassReference(normaliseType(type),getClassRecord());	
	}

	public void addCast(String castType) {
		setAnnotation(castType, true);
	}
	
	@Override
	public void setAnnotation(String castType, boolean addRef) {
		// castCount rises on every call, repeats included, while castTypes keeps one count per
		// distinct type.
		castCount ++;
		// Must exist before countType runs, because getOperatorCounts returns castTypes and passes
		// null through until it is created.
		if(castTypes == null) castTypes = new Hashtable();
		TreeNode type = createType(getClassRecord(),castType);
		// Built-in types never become class references, even when addRef is true.
		if(!isBuiltInType(castType) && addRef) addClassReference(castType,getClassRecord());
    		countType(type,getOperatorCounts());
	}
	
	public void addThrownException(String thrownType) {
		setBooleanValue(thrownType,true);
	}
	
	@Override
	public void setBooleanValue(String thrownType, boolean addRef) {
		if(thrownTypes == null) thrownTypes = new Hashtable();
		// The count lands in thrownTypes, which getUniqueOperators resolves and then returns.
		countType(createType(getClassRecord(),thrownType),getUniqueOperators());
		if(addRef) addClassReference(thrownType,getClassRecord());	
	}
	
	@Override
	public void addParameters(Vector<String> parameters, boolean addRef) {
		// A null vector is ignored. Each entry is counted as a caught type with the same addRef
		// choice.
		if(parameters!= null) for(String parameter : parameters) addCaughtType(parameter,addRef);
	}
	
	public void addCaughtException(String caughtType) {
		addCaughtType(caughtType,true);
	}
	
	public void addCaughtType(String caughtType, boolean addRef) {
		if(caughtTypes == null) caughtTypes = new Hashtable();
		// The count lands in caughtTypes, which getUniqueOperands resolves and then returns.
		countType(createType(getClassRecord(),caughtType),getUniqueOperands());
		if(addRef) addClassReference(caughtType,getClassRecord());
		
	}

	@Override
	public void incrementComplexity() {
		// Each call adds one to expressionCount, which getLoopCount reports.
		expressionCount ++;
	}
	
	@Override
	public void resetCounters() {
		// Each call adds one to loopCount, which getDepth reports.
		loopCount ++;
	}
	/**
	 * Method finished, post-process the method metrics.
	 */
	@Override
	public void finish() {
		
		// References must be prepared before resolveReferences replaces classReferences with its
		// resolved form.
		prepareReferences();
		classReferences = resolveReferences(classReferences);
		// These three getters are called for their side effect: each one replaces its table with
		// the result of resolveTypes.
		getOperatorCounts();
		getUniqueOperators();
		getUniqueOperands();
	
		collectMethodCalls();
		getSignature();
		// Reset here so the loop below rebuilds both tables from variableReferences each time
		// finish runs.
		localCallCounts = null;
		externalCallCounts = null;
		
		// If we have variable references for this method then record them.
		if(variableReferences != null && getClassRecord() != null) {	
			// Each distinct key adds exactly one to a table, whatever count variableReferences
			// holds for it.
			for(String memberName : variableReferences.keySet()) countReference(memberName);
		}
		// if we haven't found a return type then parse it now
		if (returnType != null && !returnType.isSelected() && returnType.isLeaf()) returnType= resolveType(returnType);
		completeMetrics();
		// Runs after completeMetrics and sends every recorded local call to the owning class.
		flushLocalCalls();
	}	
	
	/**
	 * Method to count a variable reference as either a local/global 
	 * field ref or an external field ref. Exclude any matching arguments.
	 */
	private void countReference(String id) {
		// Local variables and then arguments are checked first, so a name that shadows a field is
		// never counted.
		if(isLocalVariable(id)) return; // ignore local variables
		if(isArgument(id)) return; // ignore arguments
		
		// local field ref 
		if (getClassRecord().hasFlag(id, true)) {
			String memberName = id;
			// if we have super.xxx -- remove prefix
			if(id.startsWith("super.")) {
				// "super." is six characters, so "super.count" becomes "count".
				memberName = id.substring(6);
			}
			if(localCallCounts == null) localCallCounts = new Hashtable<TreeView, Integer>();

			// Adds to localCallCounts through getCallCounts, which returns that table as it is.
			incrementCount(memberName, getCallCounts());
		}
		// is this a local/external imported field access reference
		if (getClassRecord().hasFlag(id, false)) {
			String memberName = id;
			// if we have this.xxx -- remove prefix
			if(id.startsWith("this.")) memberName = id.substring(5);
			if(externalCallCounts == null) externalCallCounts = new Hashtable<TreeView, Integer>();
			// Goes through getReferenceCounts, which returns externalCallCounts.
			incrementCount(memberName, getReferenceCounts());
		}
	}
	
	private void incrementCount(String memberName, Hashtable<TreeView, Integer> table) {

        // Names that resolve to the same TreeView share one count.
        TreeView field = getClassRecord().getTypeInfo(memberName, true);

        // The first hit stores 1, and later hits add one to the stored value.
        if(table.get(field) == null) table.put(field,1);
        else table.put(field,table.get(field).intValue()+1);
	}

	
	/**
	 * @return the complexity count.
	 */
	@Override
	public int getComplexity() {
		// blockCount starts at 1, gains one for each finalizeMetrics call and l for each
		// setDepth(l). For example, two finalizeMetrics calls and setDepth(3) give 6.
		return blockCount;
	}
	
	@Override
	public void clearStatements() {
		// Undoes one reset() step. maxDepth and totalDepth keep what they already recorded.
		currentDepth --;
	}
	
	public String[] getOperators() {
		return LanguageTokens.getOperators();
	}	
	@Override
	public ArrayList<NodeContainer> getStatements() {
		return arguments;
	}
	@Override
	public int getCodeLines() {
		// Counts entries in the argument list that getStatements returns.
		return countEntries(getStatements());
	}

	@Override
	public int getCommentLines() {
		// Reports maxDepth, the deepest nesting that reset() reached or that setWeight set.
		return maxDepth;
	}

	@Override
	public int getLineCount() {
		// Returns the same blockCount as getComplexity.
		return blockCount;
	}	

 	// retrieve a list of the arguments for this method.
 	public ArrayList<NodeContainer> getArgumentList() {
 	    	return arguments;
 	}
	
 	@Override
 	public int getLoopCount() {
		return expressionCount;
	}

 	@Override
 	public int getBranchCount() {
		return castCount;
	}
	
 	@Override
 	public int getDepth() {
		return loopCount;
	}
	
	public TreeNode findArgument(String name) {
		// look through the list of arguments to find a matching field
	    	for(NodeContainer argument : getArgumentList()) {
	        	// Returns the root of the first argument whose name matches exactly, or null when
	        	// none matches.
	        	if(argument.getName().equals(name)) return argument.getRoot();
	    	}
		return null;
	}
	
	@Override
	public String toString() {
	    	String fullName = "";
	    	String thrownNames = "";
		// Without an owner, the printout starts with an empty class name.
		if(owner != null) fullName = owner.getName();
		if(thrownTypes != null) thrownNames = keysToString(thrownTypes.keys());
		return "\n"+fullName+">>"+name+" Return type " + returnType+
			"    Exceptions thrown by method "+thrownNames+
			"\nNumber of Arguments: "+getCodeLines()+"  -  "+listToString(getStatements())+
			"\nNumber of Variable Declarations: "+variableDeclarationCount+
			"  -  "+ declarationsToString(variableDeclarations)+
			"\nNumber of Variable references: "+variableReferenceCount+
			"  -  "+ countsToString(variableReferences)+
			"\nNumber of Class references: "+classReferenceCount+
   			"  -  "+typeCountsToString(classReferences)+
   			"\nNumber of Casts: "+castCount+
   			"  -  "+typeCountsToString(getOperatorCounts())+
   			"\nNumber of MethodCalls: "+methodCallCount+
   			"\nLocal MethodCalls: "+countsToString(localMethodCalls)+
			"\nExternal MethodCalls: "+externalCallsToString(externalMethodCalls)+
   			"\nNumber of Loops: "+loopCount+
   			"\nExceptions thrown by method "+typeCountsToString(caughtTypes)+
	    	"\nExceptions thrown in method "+typeCountsToString(thrownTypes)+
			"\nNumber of Expressions: "+expressionCount+		
			"\nNumber of Statements: "+numberOfStatements+
   			"\nNumber of Comments: "+ getCommentCount()+
   			"\nTotal Depth of nesting: "+totalDepth+" (Maximum : "+maxDepth+")";
	}
	
	/** Signature of the method.
	 *  methodname(arguments)
	 */
	@Override
	public String getSignature() {
		// Built from the argument list with the flag true, while getReturnType builds the same
		// shape with false.
		return name+"("+argumentsToString(arguments,true)+")";
	}
	@Override
	public String[] getReservedWords() {
		return LanguageTokens.getReservedWords();
	}
	@Override
	public String[] getMethodTokens() {
		try {
			// On a MetricsException the stack trace is printed and null is returned, so callers
			// must allow for null.
			return LanguageTokens.getTokens(this);
		} catch(MetricsException e) {
			e.printStackTrace();
			return null;
		}
	}
	@Override
	public int getMetricType() {
		return 1;
	}


	@Override
	public long getCompactCount() {
	    return calculateCompactCount();
	}
	@Override
	public Hashtable<TreeView, Integer> getReferenceCounts() {
		// Created on demand, so this getter never returns null, unlike getCallCounts.
		if(externalCallCounts == null)externalCallCounts = new Hashtable<TreeView, Integer>();

		return externalCallCounts;
	}
	@Override
	public Hashtable<String, Integer> getNameCounts() {
		return localMethodCalls;
	}
	@Override
	public TreeNode getOwner() {
	    	// Returns the return type. When none is set, the parsed "void" type is stored and
	    	// returned.
	    	if(returnType == null) returnType = getSystem().getDictionary().parseClass("void");
		return returnType;
	}
	@Override
	public ClassRecord getClassRecord() {
		return owner;
	}
	@Override
	public SystemRecord getSystem() {
		// Needs an owner whose package record leads to a SystemRecord.
		return getClassRecord().getPackageRecord().getSystem();
	}
	@Override
	public boolean isConstructor() {
		// True when the owning class reports a method with this method's signature.
		return getClassRecord().hasMethod(getSignature());
	}
	
	// return true if we are a getter/setter method
	@Override
	public boolean isPrivate() {
		// True when the name is "get", "set" or "is" followed by a field name, ignoring case. For
		// example, "getCount" with a field "count" returns true.
		Set<String> fieldNames = getClassRecord().getFieldTypes().keySet();
			// check for getter/setter method
			if(matchesAccessor("get", fieldNames)) return true;
			else if(matchesAccessor("set", fieldNames)) return true;
			else if(matchesAccessor("is", fieldNames)) return true;
			else return false;
	}
	
	// check if we are an accessor prefix match
	private boolean matchesAccessor(String prefix, Set<String> fieldNames) {
		// A cheap prefix test comes first. The full name is then compared, ignoring case, with the
		// prefix plus each field name, so "isvalid" matches the field "Valid".
		if(name.toLowerCase().startsWith(prefix)) {
		    	for(String fieldName : fieldNames) {
		        	if(name.equalsIgnoreCase(prefix+fieldName)) return true;
		    	}
		}
		return false;
	}	
	
	@Override
	public Hashtable<TreeView, Integer> getCallCounts() {
		return localCallCounts;
	}
	@Override
	public Hashtable<TreeNode, Integer> getOperatorCounts() {
	    // Resolved again on each call, and the field keeps the result.
	    if(castTypes != null) castTypes = resolveTypes(castTypes,getClassRecord());
	    return castTypes;
	}
	@Override
	public int getWeight() {
		return totalDepth;
	}
	@Override
	public Hashtable<TreeNode, Integer> getUniqueOperators() {
	    if(thrownTypes != null) thrownTypes = resolveTypes(thrownTypes,getClassRecord());
	    return thrownTypes;
	}
	@Override
	public Hashtable<TreeNode, Integer> getUniqueOperands() {
	    if(caughtTypes != null) caughtTypes = resolveTypes(caughtTypes,getClassRecord());
	    return caughtTypes;
	}	
	@Override
	public boolean isStatic() {
		// True whenever the return type's path is not "void". Through getOwner, a missing return
		// type counts as "void" and gives false.
		return !getOwner().getPath().equals("void");
	}
	
	public int getTotalRefs() {
	    	return totalRefs;
	}
	
	@Override
	public void reset() {
		// Tracks nesting. For example, reset, reset, clearStatements, reset leaves currentDepth 2,
		// maxDepth 2 and totalDepth 3.
		currentDepth ++;
		if (currentDepth>maxDepth) maxDepth=currentDepth;
			totalDepth ++;
	}
	
	@Override
	public void finalizeMetrics() {
		// Adds one branch to the complexity that starts at 1.
		blockCount ++;		
	}
	
	@Override
	public void setDepth(int l) {
		blockCount += l;
	}
	
	@Override
	public void addTotalRefs(int l) {
		totalRefs += l;
	}
	
	public boolean isArgument(String key) {
		if(arguments == null) return false; // if no parameters
	    	for(NodeContainer argument : getArgumentList()) {
	        	if(argument.getName().equals(key)) return true;
	    	}
		return false;
	}
	
   	public boolean isKnownIdentifier(String key) {
   	    	// Asks the owning class with the flag true, the same flag countReference uses for its
   	    	// local-field test.
   	    	return isLocalReference(key,true);
   	}
	
	public boolean isLocalReference(String varName, boolean p) {
	    return getClassRecord().hasFlag(varName, p);
	}
	public boolean isLocalVariable(String name) {
		// Matches only names declared as local variables of this method.
		if(variableDeclarations == null) return false; // if no local variables
		return variableDeclarations.get(name) != null;
	}
	public void setReturnType(String type) {
		setVisibility(type, true);
	}
	@Override
	public void setVisibility(String type, boolean p) {
	    	// null and the text "null" are both treated as "void".
	    	if(type == null) type = "void";
	    	if(type.equals("null")) type = "void";
	    	if(type.equals("void")) {
	    		returnType = getSystem().getDictionary().parseClass("void");
	    		return;
	    	}
	    	// Built-in types are parsed directly and never recorded as class references.
	    	if(isBuiltInType(type)) returnType = getSystem().getDictionary().parseClass(type);
	    	else {
	    		if(p == true) addClassReference(type,getClassRecord());
	    		// Other types become a node created against the owning class, after an optional
	    		// class reference.
	    		returnType = getSystem().getDictionary().createNode(getClassRecord(), type, null, false);
	    	}
	}
	@Override
	public String getReturnType() {	
	    	return name+"("+argumentsToString(getStatements(),false)+")";
	}

	@Override
	public TreeNode getChild(String key) {
		// look through variableDeclaration records
		if(variableDeclarations != null && variableDeclarations.get(key) != null) return variableDeclarations.get(key);
		else if(isArgument(key)) return findArgument(key);
		else return getClassRecord().findMember(key, true);
	}
	
	@Override
	public boolean getBooleanValue(String key, boolean calledFromFlags) {
		// With calledFromFlags, arguments also count as known. Without it, only locals and
		// class-level names count.
		if(calledFromFlags) return isKnownSymbol(key);
  	    	return isLocalVariable(key) || isKnownIdentifier(key);
	}

	public boolean isKnownSymbol(String key) {
	    return isLocalVariable(key) || isArgument(key) || isKnownIdentifier(key);
	}
	
	@Override
	public void setOwner(ClassRecord record) {
		owner = record;
	}
	@Override
	NodeFactory getNodeFactory() {
	    	return getSystem().getDictionary();
	}
	@Override
	public void setWeight(int l) {
		// setWeight and setModifiers overwrite maxDepth and totalDepth, while setComplexity and
		// setLoopCount add to their counters.
		maxDepth = l;
	}
	@Override
	public void setModifiers(int l) {
		totalDepth = l;
	}
	@Override
	public void setComplexity(int l) {
		statementCount += l;
	}
	@Override
	public void setLoopCount(int l) {
		parameterCount += l;
	}
	@Override
	public int getNestingDepth() {
		return statementCount;
	}
	@Override
	public int getParameterCount() {
		return parameterCount;
	}
	@Override
	public void addModifiers(List<String> annotationList, boolean addClass) {
		// Each annotation goes through setAnnotation, so it is counted like a cast and stored in
		// castTypes.
		for(String annotation : annotationList) setAnnotation(annotation,addClass);
		
	}

	@Override
	public void setStartLine(int startLine) {
	    	// Adds to expressionCount, the value getLoopCount reports.
	    	expressionCount +=startLine;
	}
	@Override
	public void setEndLine(int endLine) {
	    	// Adds to loopCount, the value getDepth reports.
	    	loopCount +=endLine;
	}
	@Override
	public int getDefaultValue() {
	    return 0;
	}
	@Override
	public long getLongValue() {
	    return 0;
	}
	public void flushLocalCalls() {
		 if(localMethodCalls != null) {
			 ClassRecord p = getClassRecord();
			Iterator<String> names = localMethodCalls.keySet().iterator();

		 
		 while(names.hasNext()) { 
			 String id = names.next();
			 // setPackageName is called once per recorded call. For example, "foo" counted 3 times
			 // gives three calls. The table is not cleared, so a second flush repeats them.
			 for(int i=0;i<localMethodCalls.get(id).intValue();i++) p.setPackageName(id);
		 }
		 }
		 
		
	}
}
