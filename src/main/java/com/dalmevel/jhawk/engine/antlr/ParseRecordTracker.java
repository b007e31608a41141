/*
 * Keeps the state of an ANTLR-driven parse pass (the current package, class and method records, an
 * integer scope code, source line, token position and token list) and sends each reported fact to
 * the record that owns it. The recording methods switch on the scope code. Codes 23 and 24 send
 * data to the current class, 26 and 27 send it to the current method, and 22 sends statements to
 * the package; any other code drops the data. The class and method stacks let nested declarations
 * save the enclosing record and restore it later. setSystem must be called before any package
 * lookup, because those lookups dereference the system record.
 */
package com.dalmevel.jhawk.engine.antlr;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.PackageReferenceInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserStaticBlockRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.parser.records.ParserSpanRecord;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.Stack;
import java.util.Vector;

import org.antlr.v4.runtime.Token;

public class ParseRecordTracker implements RecordTracker {

    /**
     * The value -1 marks sourceLine, scope and position as unset, and the clear methods put it
     * back. Scope -1 matches no case, so every routing switch ignores input until a scope is set.
     */
    private int sourceLine = -1;
    private int scope = -1;
    private int position = -1;
    /**
     * A single counter serves every class this tracker handles and is never reset, so static block
     * numbers keep rising across classes.
     */
    private int staticBlockCount = 0;
    private boolean active;
    private ArrayList<Token> tokens;
    private ParserSpanRecord metrics;

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void clearScope() {
        scope = -1;
    }

    /**
     * The first call with no package fetches or builds the default package, adds it to the system
     * and caches it. Later calls return the cached record until setCurrentPackage replaces it.
     */
    public ParserPackageRecordInterface getCurrentPackage() {
        if(currentPackage == null) {
            currentPackage = getDefaultPackage();
            getSystem().addPackage(currentPackage);
        }
        return currentPackage;
    }

    public void setCurrentPackage(ParserPackageRecordInterface currentPackage) {
        this.currentPackage = currentPackage;
    }

    /**
     * With no current class set, this tries to restore one from the class stack. If the stack is
     * empty, the result stays null.
     */
    public ParserClassRecordInterface getCurrentClass() {
        if(currentClass == null) {
            popCurrentClass();
        }
        return currentClass;
    }

    public void clearCurrentClass() {
        currentClass = null;
    }

    /**
     * Resetting the counter to -1 means the first nextIndex after a class change returns -1, and
     * the next call returns 0.
     */
    public void setCurrentClass(ParserClassRecordInterface currentClass) {
        this.currentClass = currentClass;
        indexCounter = -1;
    }

    public ParserMethodRecordInterface getCurrentMethod() {
        return currentMethod;
    }

    public void setCurrentMethod(ParserMethodRecordInterface currentMethod) {
        this.currentMethod = currentMethod;
    }

    public ParserSystemRecordInterface getSystem() {
        return system;
    }

    public void setSystem(ParserSystemRecordInterface system) {
        this.system = system;
    }

    public ArrayList<Token> getTokens() {
        return tokens;
    }

    public void setTokens(ArrayList<Token> tokens) {
        this.tokens = tokens;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getSourceLine() {
        return sourceLine;
    }

    public void setSourceLine(int sourceLine) {
        this.sourceLine = sourceLine;
    }

    public void clearSourceLine() {
        sourceLine = -1;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void clearPosition() {
        position = -1;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns the system's package with this name if one exists. Otherwise it builds a new record
     * with this name and links it to the system as its owner.
     */
    public ParserPackageRecordInterface getOrCreatePackage(String name) {
        ParserPackageRecordInterface ppri = system.getPackageNamed(name);
        if (ppri == null) {
            ppri = AntlrRecordVisitor.factory().createPackageRecord();
            ppri.setName(name);
            ppri.setOwningSystem(system);
        }
        return ppri;
    }

    ParserPackageRecordInterface currentPackage;
    ParserSystemRecordInterface system;
    ParserClassRecordInterface currentClass;
    ParserMethodRecordInterface currentMethod;
    int savedIndex = -1;
    int savedOffset = -1;
    int indexCounter = -1;
    /**
     * Used as a set: only key presence matters, and every value is an empty string.
     */
    protected HashMap<String, String> usedNames = new HashMap<String, String>();
    /**
     * One suffix counter is shared by all names, so suffixes are not numbered per name.
     */
    protected int uniqueSuffix = 0;
    boolean skipped = true;

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    /**
     * The post-increment returns the current value and then advances the counter.
     */
    public int nextIndex() {
         return indexCounter++;
    }

    public void noteIndex(int i) {
    }

    /**
     * The package field is read directly rather than through getCurrentPackage, so with qualify
     * true a package must already be set. The reference is built as nested relative to the current
     * class.
     */
    public ClassReferenceInterface lookupClassReference(String name, boolean qualify) {
        String packageQualifier = null;

        if(qualify) packageQualifier = currentPackage.getName();

        return system.getClassReferenceDictionary().createNestedClassReference(currentClass, name, packageQualifier);
    }

    @Override
    public boolean isSkipped() {
        return false;
    }


    @Override
    public void recordClassReference(String name) {
        // References in method scope still pass the current class as the context record.
        switch(getScope()) {
            // class scopes
            case 23:
            case 24:
                getCurrentClass().addClassReferenced(name,getCurrentClass());
                break;

            // method scopes
            case 26:
            case 27:
                getCurrentMethod().addClassReferenced(name,getCurrentClass());
                break;
        }
    }

    @Override
    public void recordMethodCall(String identifier,String pkg,String methodName, boolean qualified) {
        switch(getScope()) {
            case 23:
            case 24:
                if (qualified) {
                    if (identifier != null) {
                        getCurrentClass().addExternalMethodCall(identifier + "." + methodName);
                    } else {
                        getCurrentClass().addExternalMethodCall(methodName);
                    }
                } else {
                    getCurrentClass().addLocalMethodCall(methodName);
                }
                break;

            case 26:
            case 27:
                if (qualified) {
                    if (identifier != null) {
                        getCurrentMethod().addExternalMethodCall(identifier + "." + methodName);
                    } else {
                        if (pkg != null)
                            getCurrentMethod().addExternalMethodCall(pkg + "." + methodName);
                        else
                            getCurrentMethod().addExternalMethodCall(methodName);
                    }
                } else {
                    getCurrentMethod().addLocalMethodCall(methodName);
                }
                break;
        }
    }

    @Override
    public void recordVariableReference(String name,boolean forceLocal) {
        switch(getScope()) {
            case 23:
            case 24:
                if(forceLocal || resolveClassField(getCurrentClass(),name)) {
                    getCurrentClass().addVariableReference(name);
                }
                break;
            case 26:
            case 27:
                if(forceLocal || resolveMethodField(getCurrentMethod(),name)) {
                    getCurrentMethod().addVariableReference(name);
                }
                break;
        }
    }

    /**
     * A capitalised name counts as a field only if the class knows it as an instance variable or a
     * variable name. Otherwise it is recorded as a class reference and the variable reference is
     * dropped, so "Math" becomes a class reference. Names must be non-empty because charAt(0) is
     * read.
     */
    private boolean resolveClassField(ParserClassRecordInterface pcri,String name) {
        if(Character.isUpperCase(name.charAt(0))) {
            if (pcri.isInstanceVariable(name, true)) {
                return true;
            } else if (pcri.isVariableName(name, true)) {
                return true;
            } else { // probably a class name
                pcri.addClassReferenced(name, pcri);
                return false;
            }
        }
        return true;
    }

    /**
     * Only the method's own variables are checked here. An unknown capitalised name is recorded on
     * the method with its owning class as context.
     */
    private boolean resolveMethodField(ParserMethodRecordInterface pmri,String name) {
        if(Character.isUpperCase(name.charAt(0))) {
            if (pmri.isVariableName(name, true)) {
                return true;
            } else { // probably a class name
                pmri.addClassReferenced(name, pmri.getOwningClass());
                return false;
            }
        }
        return true;
    }

    @Override
    public void recordSpan(int startLine,int endLine) {
        if(metrics == null) createMetrics();
        metrics.addSpan(startLine,endLine);
    }

    @Override
    public ParserSpanRecord getMetrics() {
        return metrics;
    }

    public void createMetrics() {
        metrics = new ParserSpanRecord();
    }

    @Override
    public ParserPackageRecordInterface getDefaultPackage() {
        // Uses the same lookup-or-create pattern as getOrCreatePackage, with a fixed package name.
        ParserPackageRecordInterface ppri = getSystem().getPackageNamed("JHawkDefaultPackage");

        if(ppri == null) {
            ppri = AntlrRecordVisitor.factory().createPackageRecord();
            ppri.setOwningSystem(getSystem());
            ppri.setName("JHawkDefaultPackage");
        }
        return ppri;
    }

    @Override
    public ParserStaticBlockRecordInterface createStaticBlock() {
        return AntlrRecordVisitor.factory().createStaticBlockRecord(currentClass.getName() + "_StaticBlockNo_" + staticBlockCount++,currentClass);
    }

    private Stack<ParserClassRecordInterface> classStack = new Stack<ParserClassRecordInterface>();

    private Stack<ParserMethodRecordInterface> methodStack = new Stack<ParserMethodRecordInterface>();

    private String currentClassName = null;

    /**
     * The pushed record stays current, so a later pop restores the same object. getCurrentClass
     * may itself pop from the stack first if no class is set.
     */
    public void pushCurrentClass() {
        currentClassName = getCurrentClass().getName();
        classStack.push(getCurrentClass());
    }


    public void popCurrentClass() {
        // On an empty stack the current class is left unchanged; only the saved name is cleared.
        try {
            setCurrentClass(classStack.pop());
        } catch (EmptyStackException e) {
            currentClassName = null;
        }
    }

    public void setCurrentClassName(String name) {
        currentClassName = name;
    }

    public void pushCurrentMethod() {
        methodStack.push(getCurrentMethod());
    }

    public void popCurrentMethod() {
        // An empty stack is ignored, and the current method stays as it was.
        try {
            setCurrentMethod(methodStack.pop());
        } catch (EmptyStackException e) {
        }
    }

    public String getCurrentClassName() {
        return currentClassName;
    }

    /**
     * Class scopes ask the class, and method scopes ask only the method, not its class. Any other
     * scope answers false.
     */
    public boolean isKnownVariable(String name) {
        switch(getScope()) {
            case 23:
            case 24:
                return getCurrentClass().isVariableName(name,true);

            case 26:
            case 27:
                return getCurrentMethod().isVariableName(name,true);
        }
        return false;
    }

    @Override
    public boolean isPrimitiveType(String type) {
        // The tildes delimit whole type names, so fragments like "in" or "nt" never match.
        // "int[][]" is stripped to "int" and returns true, while "void" and "String" return false.
        if("~boolean~int~double~byte~char~short~long~float~".indexOf("~"+stripArrayBrackets(type)+"~") > -1) return true;
        return false;
    }

    private String stripArrayBrackets(String type) {
        int ab = type.indexOf("[");
        if(ab > -1) {
            return type.substring(0,ab);
        } else {
            return type;
        }
    }

    /**
     * In method scope a miss in the method falls back to the class's variables. A null qualifier,
     * an unmatched name or any other scope returns null.
     */
    public String getVariableType2(String qualifier) {
        if(qualifier != null) {
            ClassReferenceInterface cri;

            switch(getScope()) {
                case 23:
                case 24:
                    if((cri = getCurrentClass().getVariableType(qualifier)) != null) return cri.getName();
                    break;
                case 26:
                case 27:
                    if((cri = getCurrentMethod().getVariableType(qualifier)) != null) return cri.getName();
                    if((cri = getCurrentClass().getVariableType(qualifier)) != null) return cri.getName();
                    break;
            }

        }
        return null;
    }

    @Override
    public void countExpression() {
        switch(scope) {
            case 26:
            case 27:
                getCurrentMethod().addExpression();
        }
    }

    public void addStatement2() {
        switch(scope) {
            // file scope
            case 22:
                getCurrentPackage().addStatement();
                break;
            case 23:
            case 24:
                getCurrentClass().addStatement();
                break;
            case 26:
            case 27:
                getCurrentMethod().addStatement();
                break;
        }
    }

    /**
     * A zero or negative count adds nothing.
     */
    public void addStatements(int count) {
        for(int i = 0; i < count; i++) {
            addStatement2();
        }
    }

    /**
     * A non-empty name first records a qualified call built from the name and its last dotted
     * segment, so "a.b.C" gives "a.b.C.C". It is then recorded as a class reference and made
     * unique the same way uniqueName does.
     */
    public String registerName(String name) {
        if(name.length() != 0) {
            String simpleName = name;
            if (name.indexOf('.') > -1) {
                String[] parts = name.split("[.]");
                simpleName = parts[parts.length - 1];
            }
            recordMethodCall(null, null, name + "." + simpleName, true);
        }
        recordClassReference(name);
        if (usedNames.get(name) != null) {
            name = name + "_" + uniqueSuffix++;
        } else {
            usedNames.put(name, "");
        }
        return name;
    }

    /**
     * The first use returns the name unchanged, and repeats get the shared suffix. For example,
     * "a", "a", "b", "b" yield "a", "a_0", "b", "b_1". Suffixed forms are not themselves
     * registered.
     */
    public String uniqueName(String name) {
        if (usedNames.get(name) != null) {
            name = name + "_" + uniqueSuffix++;
        } else {
            usedNames.put(name, "");
        }
        return name;
    }

    @Override
    public boolean isConstantReference(String name) {
        if(Character.isUpperCase(name.charAt(0))
                && name.indexOf("(") < 1
                && !isKnownVariable(name)) {
            return true;
        }
        return false;
    }

    /**
     * Returns an empty vector when no current class is set.
     */
    public Vector<String> getImportedPackageNames() {
        Vector<String> packages = new Vector<String>();
        if(currentClass != null) {
            for (PackageReferenceInterface pri : currentClass.getImportedPackages()) {
                packages.add(pri.getPackageName());
            }
        }
        return packages;
    }

    /**
     * The depth counts only saved entries and excludes the current record.
     */
    public int getClassDepth() {
        return classStack.size();
    }

    public int getMethodDepth() {
        return methodStack.size();
    }

    @Override
    public void recordException(String text,boolean explicitThrow) {
        switch(scope) {
            case 23:
            case 24:
                getCurrentClass().addExceptionReferenced(text,explicitThrow);
                break;
            case 26:
            case 27:
                getCurrentMethod().addExceptionReferenced(text, explicitThrow);
                break;
        }
    }
}
