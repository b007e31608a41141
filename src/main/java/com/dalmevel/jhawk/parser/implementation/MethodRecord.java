/*
 * Records the metrics of one parsed method or body: arguments, casts, exceptions, loops,
 * expressions, nesting depth, branch points and return type. The parser feeds it through the add,
 * increment and set methods. Type names are resolved against the owning class with resolveType
 * and, unless a flag says otherwise, also recorded as class references. analysisComplete then
 * resolves ambiguous references and matches referenced variable names to the owning class's
 * instance variables. It also replays the local method calls into the owning class. Most methods
 * go through getOwningClass and then to the package and system, so the owning class must be set
 * before anything else.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ReferenceFactory;
import com.dalmevel.jhawk.basic.interfaces.VariableInfo;
import com.dalmevel.jhawk.basic.interfaces.VariableReferenceInterface;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class MethodRecord extends AbstractClassRecord implements ParserMethodRecordInterface {
    /**
     * Stays null until setReturnValue runs. getReturnValue fills in void, but toString reads the
     * field directly and may print null.
     */
    protected ClassReferenceInterface returnValue;

    /**
     * Set by the two-argument constructor or by setOwningClass.
     */
    protected ParserClassRecordInterface owningClass;
    protected int numberOfLoops = 0;
    protected int numberOfCasts = 0;
    protected int numberOfExpressions = 0;
    /**
     * The current depth rises and falls with the increment and decrement calls. The max keeps the
     * peak, and the total counts every increment. For example, in, in, out, in leaves current 2,
     * max 2 and total 3.
     */
    protected int currentDepthOfNesting = 0;
    protected int maxDepthOfNesting = 0;
    protected int totalDepthOfNesting = 0;
    /**
     * These two weights only sum the counts passed to their increment methods; nothing else here
     * reads them.
     */
    protected int caseStatementWeight = 0;
    protected int extendedComplexityWeight = 0;
    /**
     * Starts at 1 because a method with no branches has cyclomatic complexity 1. Each branch point
     * adds to this base.
     */
    protected int logicBranchPoints = 1;
    protected int numberOfSwitchStatements = 0;
    /**
     * Maps each resolved cast target to the number of casts to it. It is null until the first
     * cast.
     */
    protected Hashtable<ClassReferenceInterface, Integer> casts = null;
    /**
     * Holds arguments in the order added. It is null until the first argument, so getArguments may
     * return null.
     */
    protected ArrayList<VariableReferenceInterface> arguments = null;
    /**
     * Rebuilt by analysisComplete. It covers owning-class fields both own and inherited.
     */
    protected Hashtable<VariableInfo, Integer> instanceVariablesReferenced = null;
    /**
     * Rebuilt by analysisComplete. It covers only fields declared in the owning class itself.
     */
    protected Hashtable<VariableInfo, Integer> localInstanceVariablesReferenced = null;
    protected Hashtable<ClassReferenceInterface, Integer> exceptionsReferenced = null;
    protected Hashtable<ClassReferenceInterface, Integer> exceptionsThrown = null;

    /**
     * Leaves name and owning class null; methods that call getOwningClass need setOwningClass
     * first.
     */
    public MethodRecord() {
    }

    public MethodRecord(String name, ParserClassRecordInterface owningClass) {
        super();
        // The name is kept in name2, which uniqueName, shortUniqueName and the accessor test read.
        this.name2 = name;
        this.owningClass = owningClass;
    }

    public void addArgument(String name, String type) {
        // This overload always records the type as a class reference.
        addArgument(name, type, true);
    }

    /**
     * The argument keeps its full type, array brackets and all. The class-reference entry is
     * recorded with the brackets stripped.
     */
    @Override
    public void addArgument(String name, String type, boolean updateClassRefs) {

        if (arguments == null) {
            arguments = new ArrayList<VariableReferenceInterface>();
        }
        // Adding the same name twice keeps both entries, and getArgumentType returns the first.
        // Resolution needs the owning class.
        getArgumentList().add(new NamedVariableReference(name, resolveType(getOwningClass(), type)));
        if (updateClassRefs) {
            addClassReferenced(stripArrayBrackets(type), getOwningClass());
        }
    }

    public void addCast(String castClass) {
        addCast(castClass, true);
    }

    /**
     * Every cast adds to numberOfCasts, primitives included. Only non-primitive targets are added
     * to the class references.
     */
    @Override
    public void addCast(String castClass, boolean updateClassRefs) {
        numberOfCasts++;
        if (casts == null) {
            casts = new Hashtable<ClassReferenceInterface, Integer>();
        }
        // Primitive targets are resolved and counted in the casts table too. For example, (int)
        // once and (String) twice give numberOfCasts 3, with int→1 and String→2.
        ClassReferenceInterface actualRef = resolveType(getOwningClass(), castClass);
        if (!isPrimitive(castClass) && updateClassRefs) {
            addClassReferenced(castClass, getOwningClass());
        }
        // This goes through getCasts, so each addition also re-resolves the table's ambiguous keys
        // before counting.
        incrementClassCount(actualRef, getCasts());
    }

    public void addExceptionReferenced(String exception) {
        addExceptionReferenced(exception, true);
    }

    @Override
    public void addExceptionReferenced(String exception, boolean updateClassRefs) {
        if (exceptionsReferenced == null) {
            exceptionsReferenced = new Hashtable<ClassReferenceInterface, Integer>();
        }
        // Reading through getExceptionsReferenced re-resolves the table's ambiguous keys on every
        // addition.
        incrementClassCount(resolveType(getOwningClass(), exception), getExceptionsReferenced());
        if (updateClassRefs) {
            addClassReferenced(exception, getOwningClass());
        }
    }

    @Override
    public void addExceptionsThrown(Vector<String> exceptions, boolean updateClassRefs) {
        // A null list is ignored.
        if (exceptions != null) {
            for (String exception : exceptions) {
                addExceptionThrown(exception, updateClassRefs);
            }
        }
    }

    public void addExceptionThrown(String exception) {
        addExceptionThrown(exception, true);
    }

    public void addExceptionThrown(String exception, boolean updateClassRefs) {
        if (exceptionsThrown == null) {
            exceptionsThrown = new Hashtable<ClassReferenceInterface, Integer>();
        }
        // Counts per resolved exception type, re-resolving ambiguous keys through
        // getExceptionsThrown.
        incrementClassCount(resolveType(getOwningClass(), exception), getExceptionsThrown());
        if (updateClassRefs) {
            addClassReferenced(exception, getOwningClass());
        }
    }

    @Override
    public void addExpression() {
        numberOfExpressions++;
    }

    @Override
    public void addLoop() {
        numberOfLoops++;
    }

    /**
     * Call once, after parsing the method. The metric cache is cleared first so no stale values
     * survive. The instance-variable maps are rebuilt from null, so their counts start fresh.
     */
    @Override
    public void analysisComplete() {
        clearMetricCache();
        /* Attempt to resolve any ambiguous class Refs */
        classesReferenced = resolveAmbiguousClassReferences(classesReferenced);

        // These getters are called for their side effect: each one rewrites its table with
        // ambiguous class keys resolved against the owning class.
        getCasts();
        getExceptionsReferenced();
        getExceptionsThrown();

        // Halstead figures are settled after the class references are resolved.
        rationaliseHalstead();

        uniqueName();

        /* Resolve any variables into attributes of the class */
        instanceVariablesReferenced = null;
        localInstanceVariablesReferenced = null;

        // The loop runs once per distinct referenced name, not once per use. For example, a field
        // x referenced as "x" and as "this.x" gives two names, and both add to the same
        // VariableInfo key, for a count of 2. Without an owning class, the loop is skipped.
        if ((variablesReferenced != null) && (getOwningClass() != null)) {
            for (Iterator<String> variableName = variablesReferenced.keySet().iterator(); variableName.hasNext(); ) {
                recordInstanceVariableUse(variableName.next());
            }
        }

        /* Resolve any ambiguous return values if possible */
        if ((returnValue != null) && !returnValue.isPrimitive() && returnValue.isAmbiguous()) {
            returnValue = resolveAmbiguousReference(returnValue);
        }

        // propagateMethodCalls pushes every call count into the owning class, so running this
        // method twice would double those class totals.
        resolveExternalMethodReferences();
        propagateMethodCalls();
    }

    private void recordInstanceVariableUse(String name) {

        // A local declaration or an argument with a field's name shadows the field, so it is never
        // counted.
        if (isDeclaredVariable(name)) {
            return;
        }

        if (hasArgument(name)) {
            return;
        }

        // A field declared in the owning class passes this check and the own-only check below, so
        // it is counted in both tables. An inherited field passes only this one.
        if (getOwningClass().isInstanceVariable(name, true)) {
            String correctedName = name;
            // Strips the six-character "super." prefix so the lookup uses the bare field name.
            if (correctedName.startsWith("super.")) {
                correctedName = correctedName.substring(6);
            }
            if (instanceVariablesReferenced == null) {
                instanceVariablesReferenced = new Hashtable<VariableInfo, Integer>();
            }
            /* Increment the instance variables counter array */
            incrementReferenceCount(correctedName, getInstanceVariablesReferenced());
        }

        if (getOwningClass().isInstanceVariable(name, false)) {
            String correctedName = name;
            // Strips the five-character "this." prefix.
            if (correctedName.startsWith("this.")) {
                correctedName = correctedName.substring(5);
            }
            if (localInstanceVariablesReferenced == null) {
                localInstanceVariablesReferenced = new Hashtable<VariableInfo, Integer>();
            }
            incrementReferenceCount(correctedName, getLocalInstanceVariablesReferenced());
        }
    }

    private void incrementReferenceCount(String correctedName, Hashtable<VariableInfo, Integer> variablesReferenced) {
        // Keys are the class's VariableInfo records, so different spellings that resolve to the
        // same field share one count.
        VariableInfo ref = getOwningClass().getInstanceVariableRef(correctedName, true);
        Integer value = variablesReferenced.get(ref);
        if (value == null) {
            variablesReferenced.put(ref, 1);
        } else {
            variablesReferenced.put(ref, value + 1);
        }
    }

    @Override
    public int cyclomaticComplexity() {
        // Includes the base of 1, so a method with no recorded branches reports 1.
        return logicBranchPoints;
    }

    @Override
    public void decrementDepthOfNesting() {
        // Only the current depth goes down; the max and the total keep their values.
        currentDepthOfNesting--;
    }

    public String[] getMetricNames() {
        // Uses the active column headers, whereas getMetricLabels returns the full method headers.
        return MetricConfiguration.getActiveMethodColumnHeaders();
    }

    @Override
    public ArrayList<VariableReferenceInterface> getArguments() {
        return arguments;
    }

    public ClassReferenceInterface getArgumentType(String variableName) {
        // Returns the type of the first argument with that name, or null if there is none.
        if (arguments == null) {
            return null;
        }
        for (Iterator<VariableReferenceInterface> i = getArgumentList().iterator(); i.hasNext(); ) {
            VariableReferenceInterface var = i.next();
            if (var.getName().equals(variableName)) {
                return var.getType();
            }
        }
        return null;
    }

    /**
     * Each call re-resolves ambiguous keys and replaces the table. Returns null if no cast was
     * ever added.
     */
    @Override
    public Hashtable<ClassReferenceInterface, Integer> getCasts() {
        if (casts != null) {
            casts = resolveAmbiguousKeys(casts, getOwningClass());
        }
        return casts;
    }

    @Override
    public Hashtable<ClassReferenceInterface, Integer> getExceptionsReferenced() {
        if (exceptionsReferenced != null) {
            exceptionsReferenced = resolveAmbiguousKeys(exceptionsReferenced, getOwningClass());
        }
        return exceptionsReferenced;
    }

    @Override
    public Hashtable<ClassReferenceInterface, Integer> getExceptionsThrown() {
        if (exceptionsThrown != null) {
            exceptionsThrown = resolveAmbiguousKeys(exceptionsThrown, getOwningClass());
        }
        return exceptionsThrown;
    }

    @Override
    public Hashtable<VariableInfo, Integer> getInstanceVariablesReferenced() {
        return instanceVariablesReferenced;
    }

    @Override
    public long getCumulativeStatements() {
        // For a method, the cumulative count is simply its own statements.
        return getStatements();
    }

    /**
     * Unlike getInstanceVariablesReferenced, this never returns null; an empty table is created on
     * demand.
     */
    @Override
    public Hashtable<VariableInfo, Integer> getLocalInstanceVariablesReferenced() {
        if (localInstanceVariablesReferenced == null) {
            localInstanceVariablesReferenced = new Hashtable<VariableInfo, Integer>();
        }
        return localInstanceVariablesReferenced;
    }

    @Override
    public Hashtable<String, Integer> getLocalMethodsCalled() {
        // Returns the raw local-call table, which is null if no local call was recorded.
        return localMethodCalls;
    }

    @Override
    public int getLogicBranchPoints() {
        return logicBranchPoints;
    }

    @Override
    public int getMaxDepthOfNesting() {
        return maxDepthOfNesting;
    }

    @Override
    public int getNumberOfArguments() {
        return getSize(arguments);
    }

    @Override
    public int getNumberOfCasts() {
        return numberOfCasts;
    }

    @Override
    public int getNumberOfExpressions() {
        return numberOfExpressions;
    }

    @Override
    public int getNumberOfLoops() {
        return numberOfLoops;
    }

    /**
     * Returns a list of the method's parameters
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
        // Walks from the class to its package and then to the system, so all three must be
        // present.
        return getOwningClass().getOwningPackage().getOwningSystem();
    }

    /**
     * Never returns null: an unset return type is filled in lazily as void.
     */
    @Override
    public ClassReferenceInterface getReturnValue() {
        if (returnValue == null) {
            // The void reference is stored, so later calls return the same object.
            returnValue = getOwningSystem().getClassReferenceDictionary().createPrimitiveReference("void");
        }
        return returnValue;
    }

    @Override
    public String[] getMetricLabels() {
        return MetricConfiguration.getMethodColumnHeaders();
    }

    /**
     * Returns null if the metric configuration cannot be read; the stack trace is printed.
     */
    @Override
    public String[] getMetricValues() {
        try {
            return MetricConfiguration.getMethodData(this);
        } catch (ConfigException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getNumberOfSwitchStatements() {
        return numberOfSwitchStatements;
    }

    @Override
    public int getTotalNesting() {
        return totalDepthOfNesting;
    }

    @Override
    public void incrementDepthOfNesting() {
        currentDepthOfNesting++;
        if (currentDepthOfNesting > maxDepthOfNesting) {
            maxDepthOfNesting = currentDepthOfNesting;
        }
        totalDepthOfNesting++;
    }

    @Override
    public void incrementLogicBranchPoints() {
        // The complexity equals 1 plus all increments. For example, three single increments and
        // one increment of 2 give 6.
        logicBranchPoints++;
    }

    @Override
    public void incrementLogicBranchPoints(int points) {
        logicBranchPoints = logicBranchPoints + points;
    }

    @Override
    public void incrementSwitchStatements(int numberOfSwitches) {
        // Adds to a running count rather than setting it.
        numberOfSwitchStatements = numberOfSwitchStatements + numberOfSwitches;

    }

    /**
     * Null-safe: returns false when no arguments have been added.
     */
    public boolean hasArgument(String argumentName) {
        if (arguments == null) {
            return false;
        }
        for (Iterator<VariableReferenceInterface> i = getArgumentList().iterator(); i.hasNext(); ) {
            VariableReferenceInterface var = i.next();
            if (var.getName().equals(argumentName)) {
                return true;
            }
        }
        return false;
    }

    public boolean isInstanceVariable(String name) {
        // By default inherited fields are included.
        return isInstanceVariable(name, true);
    }

    public boolean isInstanceVariable(String name, boolean testinherited) {
        return getOwningClass().isInstanceVariable(name, testinherited);
    }

    public boolean isDeclaredVariable(String name) {
        // Returns false while no variable has been declared.
        if (variablesDeclared == null) {
            return false;
        }
        return variablesDeclared.get(name) != null;
    }

    @Override
    public boolean isOverridingMethod() {
        // Passes the full signature from uniqueName. The class then matches it against each
        // inherited method's signature or name.
        return getOwningClass().isInHierarchy(uniqueName());
    }


    @Override
    public boolean isPossibleAccessor() {
        // Only fields declared in the owning class are considered; inherited ones are not.
        Set<String> instanceVariables = getOwningClass().getInstanceVariables().keySet();

        // The prefixes are tried in the order get, set, is, and the first match returns true.
        if (matchesAccessor("get", instanceVariables)) {
            return true;
        }
        if (matchesAccessor("set", instanceVariables)) {
            return true;
        }
        if (matchesAccessor("is", instanceVariables)) {
            return true;
        }
        return false;
    }

    /**
     * Case-insensitive match of the whole name against the prefix plus each field name. With field
     * "count", getCount and SETCOUNT both match, while getCounter does not.
     */
    private boolean matchesAccessor(String accessorType, Set<String> instanceVariables) {
        // The prefix test lowercases the name first. For example, "isReady" passes with field
        // "ready" because the later comparison also ignores case.
        if (name2.toLowerCase().startsWith(accessorType)) {
            for (Iterator<String> i = instanceVariables.iterator(); i.hasNext(); ) {
                if (name2.equalsIgnoreCase(accessorType + i.next())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A method is a query when its return type is not void.
     */
    @Override
    public boolean isQuery() {
        // This goes through getReturnValue, so a method whose return type was never set counts as
        // void and therefore as a command.
        return !getReturnValue().getName().equals("void");
    }


    /**
     * Each local call is replayed once per time it was seen. For example, foo seen 3 times gives 3
     * addMethodCall("foo") calls on the class.
     */
    public void propagateMethodCalls() {
        if (localMethodCalls != null) {
            ParserClassRecordInterface owningClass = getOwningClass();
            for (Iterator<String> i = localMethodCalls.keySet().iterator(); i.hasNext(); ) {
                String call = i.next();
                // Each replayed call goes through the class's addMethodCall, which classes it as
                // local, hierarchy or external by the class's rules.
                for (int j = 0; j < localMethodCalls.get(call); j++) {
                    owningClass.addMethodCall(call);
                }
            }
        }
    }

    @Override
    public void setOwningClass(ParserClassRecordInterface owningClass) {
        this.owningClass = owningClass;
    }

    public void setReturnValue(String value) {
        setReturnValue(value, true);
    }

    @Override
    public void setReturnValue(String value, boolean updateClassRefs) {
        // Both null and the string "null" are normalized to void.
        if (value == null) {
            value = "void";
        }
        if (value.equals("null")) {
            value = "void";
        }
        if (value.equals("void")) {
            returnValue = getOwningSystem().getClassReferenceDictionary().createPrimitiveReference("void");
        } else {
            // Primitive returns are never recorded as class references. Object returns are
            // recorded only when updateClassRefs is true.
            if (isPrimitive(value)) {
                returnValue = getOwningSystem().getClassReferenceDictionary().createPrimitiveReference(value);
            } else {
                if (updateClassRefs) {
                    addClassReferenced(value, getOwningClass());
                }
                returnValue = getOwningSystem().getClassReferenceDictionary().createClassReference(getOwningClass(), value, null, false);
            }
        }
    }

    @Override
    public String shortUniqueName() {
        // Built like uniqueName, but with false passed to joinVariableTypes instead of true.
        return name2 + "(" + joinVariableTypes(arguments, false) + ")";
    }

    @Override
    public String toString() {
        // Owner and exceptions default to empty strings, so a method without a class or exceptions
        // still prints.
        String owner = "";
        String exceptions = "";
        if (owningClass != null) {
            owner = owningClass.getName();
        }
        if (exceptionsReferenced != null) {
            exceptions = joinClassNames(exceptionsReferenced.keys());
        }
        return "\n" +
                owner +
                ">>" +
                name2 +
                " Return type " +
                returnValue +
                "    Exceptions thrown by method " + exceptions +
                "\nNumber of Arguments: " +
                getNumberOfArguments() +
                "  -  " +
                formatVariableList(arguments) +
                "\nNumber of Variable Declarations: " +
                variableDeclarationCount +
                "  -  " +
                formatClassTable(variablesDeclared) +
                "\nNumber of Variable references: " +
                variableReferenceCount +
                "  -  " +
                formatCountTable(variablesReferenced) +
                "\nNumber of Class references: " +
                classReferenceCount +
                "  -  " +
                formatClassCountTable(classesReferenced) +
                "\nNumber of Casts: " +
                numberOfCasts +
                "  -  " +
                formatClassCountTable(getCasts()) +
                "\nNumber of MethodCalls: " +
                methodCallCount +
                "\nLocal MethodCalls: " +
                formatCountTable(localMethodCalls) + "\n" +
                "External MethodCalls: " +
                formatMethodCountTable(externalMethodsCalled) +
                "\nNumber of Loops: " +
                numberOfLoops +
                "\nExceptions thrown by method " +
                formatClassCountTable(exceptionsThrown) +
                "\nExceptions thrown in method " +
                formatClassCountTable(exceptionsReferenced) +
                "\nNumber of Expressions: " +
                numberOfExpressions +
                "\nNumber of Statements: " +
                statements +
                "\nNumber of Comments: " +
                numberOfComments() +
                "\nTotal Depth of nesting: " +
                totalDepthOfNesting +
                " (Maximum : " + maxDepthOfNesting + ")";
    }

    /**
     * This full signature is the key used by isOverridingMethod to search the class hierarchy.
     */
    @Override
    public String uniqueName() {
        return name2 + "(" + joinVariableTypes(arguments, true) + ")";
    }

    @Override
    public int numberOfMethods() {
        // A method counts as exactly one method when method counts are summed.
        return 1;
    }

    @Override
    public ClassReferenceInterface getVariableType(String name) {
        ClassReferenceInterface retType;

        /* Try looking through the declared variables */
        if ((variablesDeclared != null) && (variablesDeclared.get(name) != null)) {
            return variablesDeclared.get(name);
        }
        if (hasArgument(name)) {
            return getArgumentType(name);
        }
        retType = getOwningClass().getInstanceVariableType(name, true);

        return retType;
    }

    @Override
    public boolean isVariableName(String name, boolean toAnalysisCompleteTime) {
        // When the flag is true, arguments are also accepted. When it is false, only declared
        // variables and fields, including inherited ones, count.
        if (toAnalysisCompleteTime) {
            return isKnownVariable(name);
        } else {
            return isDeclaredVariable(name) ||
                    isInstanceVariable(name);
        }
    }

    public boolean isKnownVariable(String name) {
        return isDeclaredVariable(name) ||
                hasArgument(name) ||
                isInstanceVariable(name);
    }

    @Override
    ReferenceFactory getReferenceDictionary() {
        return getOwningSystem().getClassReferenceDictionary();
    }

    @Override
    public void setMaxDepthOfNesting(int dOfN) {
        // Overwrites the value directly, without comparing it with the current depth.
        maxDepthOfNesting = dOfN;
    }

    @Override
    public void setTotalDepthOfNesting(int dOfN) {
        totalDepthOfNesting = dOfN;
    }

    @Override
    public void incrementCaseStatementWeight(int count) {
        caseStatementWeight = caseStatementWeight + count;

    }

    @Override
    public void incrementExtendedComplexityWeight(int count) {
        extendedComplexityWeight = extendedComplexityWeight + count;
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
    public void addCasts(List<String> casts, boolean updateClassRefs) {
        // Each entry goes through addCast, so numberOfCasts rises by the list's size.
        for (Iterator<String> i = casts.iterator(); i.hasNext(); ) {
            addCast(i.next(), updateClassRefs);
        }

    }

    @Override
    public void addExpressions(int expressions) {
        // Bulk form of addExpression, adding the given count at once.
        numberOfExpressions += expressions;
    }

    @Override
    public void addLoops(int loops) {
        // Bulk form of addLoop.
        numberOfLoops += loops;
    }

    @Override
    public long getTotalCyclomaticComplexity() {
        // A method reports 0 for the class-level complexity totals; its own figure comes from
        // cyclomaticComplexity.
        return 0;
    }

    @Override
    public int getMaximumCyclomaticComplexity() {
        return 0;
    }

}
