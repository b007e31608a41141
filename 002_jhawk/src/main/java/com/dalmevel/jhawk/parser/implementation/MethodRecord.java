package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceDictionaryInterface;
import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.InstanceVariableReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.VariableReferenceInterface;
import com.dalmevel.jhawk.config.ConfigSettings;
import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * This holds all the key information about a single method including all its
 * metric and dependency details.
 */
public class MethodRecord extends MetricRecord implements ParserMethodRecordInterface {

    // the result type of the method
    protected ClassReferenceInterface returnValue;
    // the class owning the method
    protected ParserClassRecordInterface owningClass;

    // the number of loops found within this method
    protected int loopCount = 0;
    // the number of casts found within this method
    protected int castCount = 0;
    // the number of expressions found within this method
    protected int expressionCount = 0;
    // the current depth of nesting within this method
    protected int nestingDepth = 0;
    // the maximum depth of nesting
    protected int maxNestingDepth = 0;
    // the sum of the depths of nesting
    protected int totalNesting = 0;

    //weighted sum of cases in this method
    protected int caseStatementWeight = 0;
    // weights for different categories of logic constructs
    protected int extendedComplexityWeight = 0;
    // the logic branch points
    protected int logicBranchPoints = 1;
    // the number of switch statements
    protected int switchStatements = 0;

    // the types (class names) required for the casts found
    protected Hashtable<ClassReferenceInterface, Integer> casts = null;
    // the arguments of this method
    protected ArrayList<VariableReferenceInterface> arguments = null;
    // the instance variables referenced in this method, with their counts
    protected Hashtable<InstanceVariableReferenceInterface, Integer> instanceVariablesReferenced = null;
    // a sub-set of the variables currently defined by the owning class that are referenced within this method with local qualifiers
    protected Hashtable<InstanceVariableReferenceInterface, Integer> localInstanceVariablesReferenced = null;
    // the exceptions referenced in this method
    protected Hashtable<ClassReferenceInterface, Integer> exceptionsReferenced = null;
    // the exceptions thrown in this method
    protected Hashtable<ClassReferenceInterface, Integer> exceptionsThrown = null;

    /**
     * Create a new MethodRecord
     */
    public MethodRecord() {
    }

    /**
     * The owner must be set before any argument, cast, exception or return type is added, since
     * each of these resolves its type against getOwningClass().
     */
    public MethodRecord(String n, ParserClassRecordInterface owner) {
        super();
        name = n;
        owningClass = owner;
    }

    /**
     * Method addArgumentOfType
     * @param name
     * @param type
     */
    public void addArgumentOfType(String name, String type) {
        // Shorthand that always records the argument's type as a class reference as well.
        addArgument(name, type, true);
    }

    /**
     * Add an argument for this method along with its record
     * @param argumentName
     * @param argumentType
     * @param refd
     */
    @Override
    public void addArgument(String argumentName, String argumentType, boolean refd) {

        // The list is created on the first argument, so a method with no arguments keeps it null
        // and getArguments() and getArgumentList() then return null.
        if (arguments == null) {
            // create a list to hold the argument records
            arguments = new ArrayList<VariableReferenceInterface>();
        }

        // The variable record keeps the raw type name resolved against the owning class; only the
        // class-reference count below uses the normalised name.
        getArgumentList().add(new VariableRecord(argumentName, getClassReference(getOwningClass(), argumentType)));

        if (refd) {
            // Only the class-reference entry goes through normaliseTypeName; the argument list
            // entry is unaffected.
            addClassReferenced(normaliseTypeName(argumentType), getOwningClass());
        }
    }

    /**
     * Add a cast to the class cast list
     * @param castType
     */
    public void addCastReferenced(String castType) {
        addCast(castType, true);
    }

    /**
     * Method addCast
     * @param castType
     * @param classRef
     */
    @Override
    public void addCast(String castType, boolean classRef) {
        // castCount counts every cast, primitive or not and including repeats, while the casts
        // table holds one count per resolved type. For example, (int) a, (int) b and (String) c
        // give castCount 3 with table entries int=2 and String=1.
        castCount++;
        if (casts == null) {
            casts = new Hashtable<ClassReferenceInterface, Integer>();
        }

        ClassReferenceInterface cast = getClassReference(getOwningClass(), castType);

        // Primitive casts still appear in the casts table but never add a class reference.
        if (!isPrimitive(castType) && classRef) {
            addClassReferenced(castType, getOwningClass());
        }

        incrementClassReference(cast, getCasts());
    }

    /**
     * Add an exception referenced in this method along with its record
     * @param exceptionRef
     */
    public void addExceptionRef(String exceptionRef) {
        addExceptionReferenced(exceptionRef, true);
    }

    @Override
    public void addExceptionReferenced(String exceptionRefd, boolean classRef) {
        // Created on first use, so the table stays null for a method that references no exception.
        if (exceptionsReferenced == null) {
            // create a Hashtable to hold the exception records
            exceptionsReferenced = new Hashtable<ClassReferenceInterface, Integer>();
        }

        incrementClassReference(getClassReference(getOwningClass(), exceptionRefd), getExceptionsReferenced());

        if (classRef) {
            addClassReferenced(exceptionRefd, getOwningClass());
        }
    }

    @Override
    public void addExceptionsThrown(Vector<String> exceptions, boolean classRef) {

        // A null list is ignored; an empty one adds nothing.
        if (exceptions == null) {
            return;
        }

        for (String next : exceptions) {
            recordExceptionThrown(next, classRef);
        }
    }

    /**
     * Add an exception to the list thrown in this method
     * @param exceptionName
     */
    public void addThrownException(String exceptionName) {
        recordExceptionThrown(exceptionName, true);
    }

    /**
     * Add an exception to the list thrown in this method
     * @param exceptionName
     * @param classRef
     */
    public void recordExceptionThrown(String exceptionName, boolean classRef) {

        // Created on first use; it stays null when nothing is thrown.
        if (exceptionsThrown == null) {
            // create a Hashtable to hold the exception records
            exceptionsThrown = new Hashtable<ClassReferenceInterface, Integer>();
        }
        incrementClassReference(getClassReference(getOwningClass(), exceptionName), getExceptionsThrown());

        if (classRef) {
            addClassReferenced(exceptionName, getOwningClass());
        }

    }

    @Override
    public void addExpression() {
        expressionCount++;
    }

    @Override
    public void addLoop() {
        loopCount++;
    }

    /**
     * Method analysisComplete
     */
    @Override
    public void analysisComplete() {
        // The order matters: the cache is cleared before recomputing, class references are
        // normalised and the cast and exception tables resolved before computeMetrics() reads
        // them.
        clearMetricCache();

        // normalise the class references
        classReferences = normaliseClassReferences(classReferences);

        // check that the casts and exceptions sets are resolved to classes, if not fix
        getCasts();
        // These getters resolve their tables in place, so calling them here is what rewrites the
        // stored tables.
        getExceptionsReferenced();
        getExceptionsThrown();

        computeMetrics();

        uniqueName();

        // Both instance variable tables are rebuilt from scratch on every call, so a repeated call
        // does not double the counts.
        instanceVariablesReferenced = null;
        localInstanceVariablesReferenced = null;

        // Each name is checked against the owning class, so nothing is counted without an owner.
        if (variableReferences != null && getOwningClass() != null) {
            for (String varName : variableReferences.keySet()) {
                recordVariableReference(varName);
            }
        }

        // Only a non-primitive return type that is still ambiguous is resolved again here.
        if (returnValue != null && !returnValue.isPrimitive() && (returnValue.isAmbiguous())) {
            returnValue = resolveAmbiguousType(returnValue);
        }

        finishTypeResolution();
        // Every call passes the local call counts to the owner again, so running this method twice
        // adds them twice.
        addLocalMethodCalls();
    }

    // counts a referenced name as an instance variable use, unless it is a local variable or an argument
    private void recordVariableReference(String varName) {
        // Local declarations shadow arguments and fields, so they are checked first and never
        // counted.
        if (isLocalVariable(varName)) {
            return;
        }
        if (isArgumentName(varName)) {
            return;
        }
        // A name can land in both tables when both lookups accept it. "super." is stripped only
        // for the inherited count and "this." only for the local one, so "super.size" is looked up
        // as "size". The substring offsets 6 and 5 are the lengths of those prefixes.
        if (getOwningClass().isInstanceVariable(varName, true)) {
            String fieldName = varName;
            if (varName.startsWith("super.")) {
                fieldName = varName.substring(6);
            }
            if (instanceVariablesReferenced == null) {
                instanceVariablesReferenced = new Hashtable<InstanceVariableReferenceInterface, Integer>();
            }
            incrementInstanceVariableReference(fieldName, getInstanceVariablesReferenced());
        }
        if (getOwningClass().isInstanceVariable(varName, false)) {
            String fieldName = varName;
            if (varName.startsWith("this.")) {
                fieldName = varName.substring(5);
            }
            if (localInstanceVariablesReferenced == null) {
                localInstanceVariablesReferenced = new Hashtable<InstanceVariableReferenceInterface, Integer>();
            }
            incrementInstanceVariableReference(fieldName, getLocalInstanceVariablesReferenced());
        }
    }

    /**
     * The reference is always fetched with the inherited lookup, so both tables are keyed by the
     * same reference object for a given field name.
     */
    private void incrementInstanceVariableReference(String fieldName,
            Hashtable<InstanceVariableReferenceInterface, Integer> counts) {
        InstanceVariableReferenceInterface variableRef = getOwningClass().getInstanceVariableRef(fieldName, true);
        if (counts.get(variableRef) == null) {
            counts.put(variableRef, 1);
        } else {
            counts.put(variableRef, counts.get(variableRef).intValue() + 1);
        }
    }

    @Override
    public int cyclomaticComplexity() {
        // Branch points start at 1, so a method without branches scores 1. One if and one loop,
        // each reported through incrementLogicBranchPoints(), give 3.
        return logicBranchPoints;
    }

    @Override
    public void decrementDepthOfNesting() {
        // Nothing stops the depth going below zero; each call must pair with an earlier
        // incrementDepthOfNesting().
        nestingDepth--;
    }

    public String[] getMetricNames() {
        return ConfigSettings.getMethodMetricNames();
    }

    @Override
    public ArrayList<VariableReferenceInterface> getArguments() {
        return arguments;
    }

    /**
     * Get the type of the named argument. Will return null if the named
     * argument does not exist in this method
     * @param name
     * @return ClassReferenceInterface
     */
    public ClassReferenceInterface getArgumentType(String name) {
        if (arguments == null) {
            return null;
        }
        for (VariableReferenceInterface vri : getArgumentList()) {
            if (vri.getName().equals(name)) {
                return vri.getType();
            }
        }
        return null;
    }

    /**
     * Return the cast types found in this method with their counts
     * @return Hashtable<ClassReferenceInterface, Integer>
     */
    @Override
    public Hashtable<ClassReferenceInterface, Integer> getCasts() {
        // Each call replaces the stored table with its resolved form.
        if (casts != null) {
            casts = resolveReferences(casts, getOwningClass());
        }

        return casts;
    }

    @Override
    public Hashtable<ClassReferenceInterface, Integer> getExceptionsReferenced() {
        if (exceptionsReferenced != null) {
            exceptionsReferenced = resolveReferences(exceptionsReferenced, getOwningClass());
        }
        return exceptionsReferenced;
    }

    @Override
    public Hashtable<ClassReferenceInterface, Integer> getExceptionsThrown() {
        if (exceptionsThrown != null) {
            exceptionsThrown = resolveReferences(exceptionsThrown, getOwningClass());
        }
        return exceptionsThrown;
    }

    /**
     * Returns a hashtable where the key is the variable referenced and the value
     * is how often it has been referenced.
     * @return Hashtable<InstanceVariableReferenceInterface, Integer>
     */
    @Override
    public Hashtable<InstanceVariableReferenceInterface, Integer> getInstanceVariablesReferenced() {
        // Stays null until analysisComplete() finds a reference, unlike the local variant below,
        // which returns an empty table.
        return instanceVariablesReferenced;
    }

    @Override
    public long getCumulativeStatements() {
        // A method has no nested members, so its cumulative count is just its own statements.
        return getStatements();
    }

    /**
     * Returns instance variables referenced with local qualifiers, for example
     * this.foo but not super.foo.
     * @return Hashtable<InstanceVariableReferenceInterface, Integer>
     */
    @Override
    public Hashtable<InstanceVariableReferenceInterface, Integer> getLocalInstanceVariablesReferenced() {
        if (localInstanceVariablesReferenced == null) {
            localInstanceVariablesReferenced = new Hashtable<InstanceVariableReferenceInterface, Integer>();
        }
        return localInstanceVariablesReferenced;
    }

    /**
     * Returns a list of local methods called from this method
     * whose value is the number of calls made to that method
     * @return Hashtable
     */
    @Override
    public Hashtable<String, Integer> getLocalMethodsCalled() {
        return localMethodCalls;
    }

    @Override
    public int getLogicBranchPoints() {
        return logicBranchPoints;
    }

    @Override
    public int getMaxDepthOfNesting() {
        return maxNestingDepth;
    }

    @Override
    public int getNumberOfArguments() {
        return getSize(arguments);
    }

    @Override
    public int getNumberOfCasts() {
        return castCount;
    }

    @Override
    public int getNumberOfExpressions() {
        return expressionCount;
    }

    /**
     * @return Returns the loopCount.
     */
    @Override
    public int getNumberOfLoops() {
        return loopCount;
    }

    /**
     * @return Returns the argumentList.
     */
    public ArrayList<VariableReferenceInterface> getArgumentList() {
        return arguments;
    }

    @Override
    public ParserClassRecordInterface getOwningClass() {
        return owningClass;
    }

    @Override
    public ParserSystemRecordInterface getOwningSystem() {
        // Needs the owning class, its package and that package's system all set.
        return getOwningClass().getOwningPackage().getOwningSystem();
    }

    @Override
    public ClassReferenceInterface getReturnValue() {
        // With no return type recorded, the method is treated as void, and that reference is then
        // stored.
        if (returnValue == null) {
            returnValue = getOwningSystem().getClassReferenceDictionary().getBasicTypeReference("void");
        }

        return returnValue;
    }

    @Override
    public String[] getMetricLabels() {
        return ConfigSettings.getMethodMetricLabels();
    }

    @Override
    public String[] getMetricValues() {
        try {
            return ConfigSettings.getMetricValues(this);
        } catch (JHawkException e) {
            e.printStackTrace();
            // Callers receive null on failure, not an empty array.
            return null;
        }
    }

    public int getSwitchStatements() {
        return switchStatements;
    }

    @Override
    public int getTotalNesting() {
        return totalNesting;
    }

    @Override
    public void incrementDepthOfNesting() {
        // totalNesting grows by one per block entered, not by the block's depth. Entering block A,
        // then B inside A, then C alongside A gives totalNesting 3 and maxNestingDepth 2.
        nestingDepth++;

        if (nestingDepth > maxNestingDepth) {
            maxNestingDepth = nestingDepth;
        }

        totalNesting++;
    }

    @Override
    public void incrementLogicBranchPoints() {
        logicBranchPoints++;
    }

    @Override
    public void incrementLogicBranchPoints(int value) {
        logicBranchPoints += value;
    }

    @Override
    public void incrementSwitchStatements(int value) {
        switchStatements += value;
    }

    public boolean isArgumentName(String name) {
        // No arguments recorded means no name can match.
        if (arguments == null) {
            return false;
        }

        for (VariableReferenceInterface vri : getArgumentList()) {
            if (vri.getName().equals(name)) {
                return true;
            }
        }

        return false;
    }

    public boolean isInstanceVariableName(String name) {
        return isOwnInstanceVariable(name, true);
    }

    public boolean isOwnInstanceVariable(String name, boolean inherit) {
        return getOwningClass().isInstanceVariable(name, inherit);
    }

    public boolean isLocalVariable(String name) {
        if (variableDeclarations == null) {
            return false;
        }

        return (variableDeclarations.get(name) != null);
    }

    @Override
    public boolean isOverridingMethod() {
        return getOwningClass().isInHierarchy(uniqueName());
    }

    @Override
    public boolean isPossibleAccessor() {
        // Only the fields returned by the owning class's getInstanceVariables() are candidates.
        Set<String> iNames = getOwningClass().getInstanceVariables().keySet();

        if (matchesAccessor("get", iNames)) {
            return true;
        }

        if (matchesAccessor("set", iNames)) {
            return true;
        }

        if (matchesAccessor("is", iNames)) {
            return true;
        }

        return false;
    }

    private boolean matchesAccessor(String pre, Set<String> instances) {
        String match;

        // The prefix test is case-insensitive, and the whole name must equal the prefix plus a
        // field name ignoring case. With field "count", "getCount", "setcount" and "isCount" all
        // match, but "getCounter" does not.
        if (name.toLowerCase().startsWith(pre)) {
            for (String name1 : instances) {
                match = name1;
                if (name.equalsIgnoreCase(pre + match)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean isQuery() {
        // Uses getReturnValue(), so a method with no recorded return type counts as void and not
        // as a query.
        return !getReturnValue().getName().equals("void");
    }

    /**
     * Passes each local method call, once per call, to the owning class
     */
    public void addLocalMethodCalls() {
        if (localMethodCalls == null) {
            return;
        }

        ParserClassRecordInterface owner = getOwningClass();
        for (String name1 : localMethodCalls.keySet()) {
            // Each recorded call is passed once: a method called 3 times produces three
            // addMethodCall calls on the owner.
            for (int i = 0; i < localMethodCalls.get(name1).intValue(); i++) {
                owner.addMethodCall(name1);
            }
        }
    }

    /**
     * Method setOwningClass
     * @param classRecord
     */
    @Override
    public void setOwningClass(ParserClassRecordInterface classRecord) {
        owningClass = classRecord;
    }

    public void setReturnType(String returnTypeName) {
        setReturnValue(returnTypeName, true);
    }

    /**
     * Store the return type of the method
     * @param returnTypeClassName
     * @param classRef
     */
    @Override
    public void setReturnValue(String returnTypeClassName, boolean classRef) {
        // A missing type and the literal "null" are both treated as void.
        if (returnTypeClassName == null) {
            returnTypeClassName = "void";
        }
        if (returnTypeClassName.equals("null")) {
            returnTypeClassName = "void";
        }

        if (returnTypeClassName.equals("void")) {
            returnValue = getOwningSystem().getClassReferenceDictionary().getBasicTypeReference("void");
        } else {
            // Primitive return types never count as class references.
            if (isPrimitive(returnTypeClassName)) {
                returnValue = getOwningSystem().getClassReferenceDictionary().getBasicTypeReference(returnTypeClassName);
            } else {
                if (classRef) {
                    addClassReferenced(returnTypeClassName, getOwningClass());
                }
                // Non-primitive types are resolved against the owning class, whether or not a
                // class reference is recorded.
                returnValue =
                        getOwningSystem().getClassReferenceDictionary().resolveClassReference(getOwningClass(), returnTypeClassName, null, false);
            }
        }
    }

    /**
     * Return a unique name for a method - based on name argument types
     * @return String
     */
    @Override
    public String shortUniqueName() {
        // Differs from uniqueName() only in the flag passed to argumentsToString.
        return name + "(" + argumentsToString(arguments, false) + ")";
    }

    /**
     * Method toString
     * @return String
     */
    @Override
    public String toString() {
        String clname = "";
        String exceptions = "";

        if (owningClass != null) {
            clname = owningClass.getName();
        }

        if (exceptionsReferenced != null) {
            exceptions = keysToString(exceptionsReferenced.keys());
        }

        return "\n" + clname + ">>" + name + " Return type " + returnValue + "    Exceptions thrown by method " + exceptions + "\n" + "Number of Arguments: " + getNumberOfArguments()
                + "  -  " + argumentsToString(arguments) + "\n" + "Number of Variable Declarations: " + variableDeclarationCount + "  -  " + declarationsToString(variableDeclarations) + "\n"
                + "Number of Variable references: " + variableReferenceCount + "  -  " + namedCountsToString(variableReferences) + "\n" + "Number of Class references: " + classReferenceCount
                + "  -  " + classReferencesToString(classReferences) + "\n" + "Number of Casts: " + castCount + "  -  " + classReferencesToString(getCasts()) + "\n" + "Number of MethodCalls: "
                + methodCallCount + "\n" + "Local MethodCalls: " + namedCountsToString(localMethodCalls) + "\n" + "External MethodCalls: " + externalCallsToString(externalMethodCalls) + "\n"
                + "Number of Loops: " + loopCount + "\n" + "Exceptions thrown by method " + classReferencesToString(exceptionsThrown) + "\n" + "Exceptions thrown in method "
                + classReferencesToString(exceptionsReferenced) + "\n" + "Number of Expressions: " + expressionCount + "\n" + "Number of Statements: " + statementCount + "\n"
                + "Number of Comments: " + numberOfComments() + "\n" + "Total Depth of nesting: " + totalNesting + " (Maximum : " + maxNestingDepth + ")";
    }

    @Override
    public String uniqueName() {
        return name + "(" + argumentsToString(arguments, true) + ")";
    }

    @Override
    public int numberOfMethods() {
        // Each method counts as one when package and class totals add up numberOfMethods().
        return 1;
    }

    @Override
    public ClassReferenceInterface getVariableType(String name) {
        // Lookup order is local declaration, then argument, then field of the owning class or its
        // ancestors.
        if ((variableDeclarations != null) && (variableDeclarations.get(name) != null)) {
            return (ClassReferenceInterface) variableDeclarations.get(name);
        }

        if (isArgumentName(name)) {
            return getArgumentType(name);
        }

        return getOwningClass().getInstanceVariableType(name, true);
    }

    @Override
    public boolean isVariableName(String name, boolean fullCheck) {
        // Only the full check considers arguments; the quick check looks at locals and fields
        // only.
        if (fullCheck) {
            return isKnownVariable(name);
        }

        return (isLocalVariable(name) || isInstanceVariableName(name));
    }

    public boolean isKnownVariable(String name) {
        return isLocalVariable(name) || isArgumentName(name) || isInstanceVariableName(name);
    }

    @Override
    ClassReferenceDictionaryInterface getClassReferenceDictionary2() {
        return getOwningSystem().getClassReferenceDictionary();
    }

    @Override
    public void setMaxDepthOfNesting(int maxNesting) {
        // Overwrites the value built up by incrementDepthOfNesting().
        maxNestingDepth = maxNesting;

    }

    @Override
    public void setTotalDepthOfNesting(int totalNest) {
        // Overwrites the running total with no check against the maximum.
        totalNesting = totalNest;
    }

    @Override
    public void incrementCaseStatementWeight(int delta) {
        caseStatementWeight += delta;
    }

    @Override
    public void incrementExtendedComplexityWeight(int delta) {
        extendedComplexityWeight += delta;
    }

    @Override
    public int getCaseStatementWeight() {
        return caseStatementWeight;
    }

    @Override
    public int getExtendedComplexityWeight() {
        return extendedComplexityWeight;
    }

    @Override
    public void addCasts(List<String> names, boolean classRef) {
        for (String name : names) {
            addCast(name, classRef);
        }
    }

    @Override
    public void addExpressions(int expressionCount) {
        this.expressionCount += expressionCount;
    }

    @Override
    public void addLoops(int loopCount) {
        this.loopCount += loopCount;
    }

    @Override
    public long getTotalCyclomaticComplexity() {
        return 0;
    }

    @Override
    public int getMaximumCyclomaticComplexity() {
        return 0;
    }
}
