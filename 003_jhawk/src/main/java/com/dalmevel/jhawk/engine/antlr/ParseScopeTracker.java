/*
 * Holds the mutable scope state used while a parse of Java source is walked: the current package,
 * class and method records, stacks that save and restore enclosing class and method records, and
 * an integer mode that picks which record the name, resolution and finishing calls act on. Modes
 * 23 and 24 route to the class record and 26 and 27 to the method record, mode 22 reaches the
 * package only on finish, and any other mode makes most of these calls do nothing. Callers push
 * the current record before entering a nested scope and pop to restore it afterwards. It also
 * hands out unique names, sequence numbers, static block names and recorded source ranges.
 */
package com.dalmevel.jhawk.engine.antlr;

import com.dalmevel.jhawk.model.types.FieldRecord;
import com.dalmevel.jhawk.model.types.TypeRecord;
import com.dalmevel.jhawk.parser.records.ClassEntry;
import com.dalmevel.jhawk.parser.records.MethodEntry;
import com.dalmevel.jhawk.parser.records.MetricNode;
import com.dalmevel.jhawk.parser.records.StaticBlockRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;
import com.dalmevel.jhawk.parser.source.SourceMap;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.Stack;
import java.util.Vector;

import org.antlr.v4.runtime.Token;

public class ParseScopeTracker implements ScopeTracker {

    /**
     * A value of -1 means unset; clearMarkerIndex, clearCurrentMode and clearSavedOffset all
     * restore -1.
     */
    private int markerIndex = -1;
    private int currentMode = -1;

    private int savedOffset = -1;

    private int staticBlockCount = 0;
    private boolean inDeclaration;
    private boolean suppressed;

    private ArrayList<Token> tokens;
    private SourceMap sourceMap;
    private Stack<ClassEntry> classStack = new Stack<ClassEntry>();
    private Stack<MethodEntry> methodStack = new Stack<MethodEntry>();

    private String currentName = null;

    SystemRecord compilationUnit;

    MetricNode currentPackage;
    ClassEntry classRecord;
    MethodEntry methodRecord;

    int sourceIndex = -1;
    int resultIndex = -1;
    int sequence = -1;
    /**
     * Only the keys matter; the stored values are always empty strings, so a non-null lookup means
     * the name was already handed out.
     */
    protected HashMap<String, String> uniqueNames = new HashMap<>();
    protected int uniqueCounter = 0;
    boolean enabled = true;


    public int getCurrentMode() { return currentMode; }
    public void setCurrentMode(int value) { currentMode = value; }
    public void clearCurrentMode() { currentMode = -1; }


    /**
     * Lazily attaches the default package to the compilation unit the first time a record is
     * needed before any package was set.
     */
    public MetricNode getOrCreateCurrentPackage() {
        if (currentPackage == null) {
            currentPackage = getDefaultPackage();
            getCompilationUnit().addPackage(currentPackage);
        }

        return currentPackage;
    }

    public void setCurrentPackage(MetricNode node) { currentPackage = node;  }


    /**
     * When no class is set, this restores the enclosing class from the stack; if the stack is
     * empty, popClassRecord only clears currentName, so this returns null.
     */
    public ClassEntry getClassRecord() {
        if (classRecord == null)
            popClassRecord();
        return classRecord;
    }
    public void clearClassRecord() { classRecord = null; }
    /**
     * Resetting sequence ties the nextSequence numbering to the class just set, including classes
     * restored by popClassRecord.
     */
    public void setClassRecord(ClassEntry rec) { classRecord = rec; sequence = -1; }

    public MethodEntry getMethodRecord() { return methodRecord; }
    public void setMethodRecord(MethodEntry m) { methodRecord = m; }

    public SystemRecord getCompilationUnit() { return compilationUnit; }
    public void setCompilationUnit(SystemRecord compilationUnit) { this.compilationUnit = compilationUnit; }

    public ArrayList<Token> getTokens() { return tokens; }
    public void setTokens(ArrayList<Token> tokens) { this.tokens = tokens; }

    public boolean isInDeclaration() { return inDeclaration; }
    public void setInDeclaration(boolean inDeclaration) { this.inDeclaration = inDeclaration; }

    public int getMarkerIndex() { return markerIndex; }
    public void setMarkerIndex(int value) { markerIndex = value; }
    public void clearMarkerIndex() { markerIndex = -1; }

    public void setSavedOffset(int value) { savedOffset = value; }
    public void clearSavedOffset() { savedOffset = -1; }
    public int getSavedOffset() { return savedOffset; }

    /**
     * Looks the name up in the compilation unit first; a newly created record is given its name
     * and system here but is not added through addPackage, unlike getOrCreateCurrentPackage.
     */
    public MetricNode findOrCreatePackage(String pkgName) {
        MetricNode packageRecord = compilationUnit.findPackage(pkgName);
        if (packageRecord == null) {
            packageRecord = ModelBuildingVisitor.getRecordFactory().createPackageRecord();

            packageRecord.setName(pkgName);
            packageRecord.setSystem(compilationUnit);
        }
        return packageRecord;
    }


    /**
     * Post-increment returns the old value, so right after setClassRecord the first call yields
     * -1, then 0, then 1.
     */
    public int nextSequence() { return  sequence++; }

    /**
     * When updateDefaultPackage is true, currentPackage must already be set, since its name is
     * read directly; otherwise the package argument is null.
     */
    public TypeRecord createTypeRecord(String name, boolean updateDefaultPackage) {
        String strPackage = null;
        if (updateDefaultPackage)
            strPackage = currentPackage.getName();

        return compilationUnit.getTypeRegistry().createTypeRecord(classRecord, name, strPackage);
    }



    public void onIndexEvent(int index) { }

    public boolean isPreprocessing() { return false; }
    public boolean isGeneric() { return false; }
    public boolean isAnnotated() { return false; }

    public void registerName(String name) {
        switch (getCurrentMode()) {
            // class scopes
            case 23:
            case 24:
                getClassRecord().addReference(name, getClassRecord());
                break;

            // method scopes
            case 26:
            case 27:
                getMethodRecord().addReference(name, getClassRecord());
                break;

            default:
                break;
        }

    }
    /**
     * Class modes build a super name from qualifier and name only, while method modes fall back to
     * the expression when there is no qualifier; for example, qualifier null, expression "list"
     * and name "size" give "list.size" in a method but just "size" in a class.
     */
    public void recordQualifiedName(String qualifier, String expression, String name, boolean addToSuperNamesList) {

        switch (getCurrentMode()) {
            case 23:
            case 24:
                if (addToSuperNamesList) {
                    if (qualifier != null)
                        getClassRecord().addSuperName(qualifier + "." + name);
                    else
                        getClassRecord().addSuperName(name);
                }
                else
                    getClassRecord().addSimpleName(name);
                break;

            case 26:
            case 27:
                if (addToSuperNamesList)
                    if (qualifier != null)
                        getMethodRecord().addSuperName(qualifier + "." + name);
                    else
                        if (expression != null)
                            getMethodRecord().addSuperName(expression + "." + name);
                        else
                            getMethodRecord().addSuperName(name);
                else
                    getMethodRecord().addSimpleName(name);
                break;

            default:
                break;
        }
    }

    /**
     * A name is stored as a type name either when the caller forces it through addToSuperNamesList
     * or when the scope check treats it as resolved; a rejected name has already been recorded as
     * a reference by the check.
     */
    public void resolveName(String name, boolean addToSuperNamesList) {
        switch (getCurrentMode()) {
            case 23:
            case 24:
                if (addToSuperNamesList || checkClassNameResolved(getClassRecord(), name))
                    getClassRecord().addTypeName(name);

                break;

            case 26:
            case 27:
                if (addToSuperNamesList || checkMethodNameResolved(getMethodRecord(), name))
                    getMethodRecord().addTypeName(name);

                break;

            default:
                break;
        }
    }

    // Capitalised names not yet known are recorded as references and reported unresolved
    private boolean checkClassNameResolved(ClassEntry rec, String name) {
        if (Character.isUpperCase(name.charAt(0)))
            if (rec.hasDeclaredType(name, true))
                return true;
            else
                if (rec.hasName(name, true))
                    return true;
                else {
                    rec.addReference(name, rec);
                    return false;
                }

        return true;
    }

    /**
     * Unlike the class check, only hasName is consulted here, and the reference is filed against
     * the method's owning class.
     */
    private boolean checkMethodNameResolved(MethodEntry rec, String name) {
        if (Character.isUpperCase(name.charAt(0)))
            if (rec.hasName(name, true))
                return true;
            else {
                rec.addReference(name, rec.getOwnerClass());
                return false;
            }

        return true;
    }



    /**
     * The source map is created on first use, so ranges can be recorded without an explicit
     * initSourceMap call; calling initSourceMap later discards earlier ranges.
     */
    public void recordPosition(int startIndex, int endIndex) {
        if (sourceMap == null)
            initSourceMap();

        sourceMap.addRange(startIndex, endIndex);
    }

    public SourceMap getSourceMap() { return sourceMap; }
    public void initSourceMap() { sourceMap = new SourceMap(); }

    public MetricNode getDefaultPackage() {
        MetricNode packageNode = getCompilationUnit().findPackage("JHawkDefaultPackage");
        if (packageNode == null) {
            packageNode = ModelBuildingVisitor.getRecordFactory().createPackageRecord();
            packageNode.setSystem(getCompilationUnit());
            packageNode.setName("JHawkDefaultPackage");
        }
        return packageNode;
    }

    public StaticBlockRecord newStaticBlock() {
        // The counter is never reset when the class changes, so block numbers keep rising across
        // classes; a first block in Outer gets "Outer_StaticBlockNo_0".
        return ModelBuildingVisitor.getRecordFactory().createStaticBlockRecord(classRecord.getName() + "_StaticBlockNo_" + staticBlockCount++, classRecord);
    }

    /**
     * Saves the current class so a nested class can replace it; uses getClassRecord, so an unset
     * class is first restored from the stack before being pushed back.
     */
    public void pushClassRecord() {
        currentName = getClassRecord().getName();
        classStack.push(getClassRecord());
    }

    public void popClassRecord() {
        try {
            ClassEntry rec = classStack.pop();
            setClassRecord(rec);
        }
        catch (EmptyStackException ex) {
            // An empty stack is treated as leaving every class, so only the current name is
            // cleared and classRecord keeps its previous value.
            currentName = null;
        }
    }

    public void setCurrentName(String name) { currentName = name; }

    public void pushMethodRecord() { methodStack.push(getMethodRecord()); }
    public void popMethodRecord() {
        try {
            MethodEntry m = methodStack.pop();
            setMethodRecord(m);
        }
        catch (EmptyStackException ex) {} //Empty method stack OK
    }


    public String getCurrentName() {
        return currentName;
    }

    /**
     * Modes outside the class and method scopes report every name as not in scope.
     */
    public boolean hasNameInScope(String typeID) {
        switch (getCurrentMode()) {
            case 23:
            case 24:
                return  getClassRecord().hasName(typeID, true);

            case 26:
            case 27:
                return getMethodRecord().hasName(typeID, true);

            default:
                return false;
        }
    }


    public boolean isPrimitiveType(String typeID) {
        // The tilde delimiters stop partial matches: "int[]" is stripped to "int" and found as
        // "~int~", while "in" becomes "~in~" and is not found.
        if ("~boolean~int~double~byte~char~short~long~float~".indexOf("~" + stripArrayBrackets(typeID) + "~") > -1)
            return true;
        return false;
    }

    /**
     * Cuts at the first bracket, so "long[][]" becomes "long"; a name with no bracket is returned
     * unchanged.
     */
    private String stripArrayBrackets(String typeName) {
        int pos = typeName.indexOf("[");
        if (pos > -1) {
            typeName = typeName.substring(0, pos);
        }
        return typeName;
    }

    /**
     * In method modes the method's own types are checked first and the class's types serve as a
     * fallback; class modes skip straight to the class lookup, and any other mode returns null
     * without looking.
     */
    public String lookupQualifiedName(String name) {

        TypeRecord fr = null;
        if (name != null) {
            switch (getCurrentMode()) {
                case 23:
                case 24:
                    break;

                case 26:
                case 27:
                    fr = getMethodRecord().findType(name);
                    if (fr != null)
                        return fr.getQualifiedName();

                    break;

                default:
                    return null;
            }

            fr = getClassRecord().findType(name);
            if (fr != null)
                return fr.getQualifiedName();
        }

        return null;
    }

    /**
     * Closing applies only in method modes; any other mode leaves the method record untouched.
     */
    public void closeMethodRecord() {
        switch (currentMode) {
            case 26:
            case 27:
                getMethodRecord().close();
                break;

            default:
                break;
        }
    }



    public void finishCurrentRecord() {
        switch (currentMode) {
            // package declaration
            case 22:
                getOrCreateCurrentPackage().finish();
                break;
            case 23:
            case 24:
                getClassRecord().finish();
                break;

            case 26:
            case 27:
                getMethodRecord().finish();
                break;

            default:
                break;
        }
    }

    /**
     * The mode and records are not changed between calls, so each call acts on whatever record is
     * current at that point; zero or a negative count does nothing.
     */
    public void finishRecords(int numRecords) {
        for(int i = 0; i < numRecords; i++)
            finishCurrentRecord();
    }

    /**
     * A dotted name contributes its last segment, so "a.b.run" records the super name
     * "a.b.run.run" before the name is registered and made unique.
     */
    public String registerUniqueName(String methodName) {
        if (methodName.length() == 0)
            ;
        else {
            String rawName = methodName;
            int pos = methodName.indexOf('.');
            if (pos > -1) {
                String[] parts = methodName.split("[.]");
                rawName = parts[parts.length-1];
            }
            recordQualifiedName(null, null, methodName + "." + rawName, true);
        }
        registerName(methodName);

        // One counter is shared by all names, so a second "run" becomes "run_0" and a later repeat
        // of "stop" becomes "stop_1"; suffixed names are not stored, so they are not checked
        // again.
        if (uniqueNames.get(methodName) != null)
            methodName = methodName + "_" + (uniqueCounter++);
        else
            uniqueNames.put(methodName, "");

        return methodName;
    }

    /**
     * Same uniqueness rule as registerUniqueName, without registering the name or recording any
     * super name.
     */
    public String makeUniqueName(String name) {
        if (uniqueNames.get(name) != null)
            name = name + "_" + (uniqueCounter++);
        else
            uniqueNames.put(name, "");

        return name;
    }


    public boolean isNewTypeName(String typeName) {
        // Needs a capital first letter, no "(" after the first character and no match in the
        // current scope; "Foo" unseen passes, while "Foo(" fails because its "(" sits at index 3.
        if (Character.isUpperCase(typeName.charAt(0)) && typeName.indexOf("(") < 1 && !hasNameInScope(typeName))
            return true;

        return false;
    }

    /**
     * Reads the field directly rather than through getClassRecord, so it never pops the class
     * stack; with no class set it returns an empty vector.
     */
    public Vector<String> getMemberNames() {
        Vector<String> memberNames = new  Vector<String>();
        if (classRecord != null)
            for (FieldRecord field : classRecord.getFields())
                memberNames.add(field.getName());

        return memberNames;
    }

    /**
     * Counts only the saved enclosing records on each stack, not the current class or method
     * record.
     */
    public int getClassDepth() { return classStack.size(); }
    public int getMethodDepth() { return methodStack.size(); }

    /**
     * Modes other than the class and method scopes declare nothing.
     */
    public void declareName(String name, boolean builtIn) {
        switch (currentMode) {
            case 23:
            case 24:
                getClassRecord().declareName(name, builtIn);
                break;

            case 26:
            case 27:
                getMethodRecord().declareName(name, builtIn);
                break;
        }
    }

    public void setSuppressed(boolean value) { this.suppressed = value; }
    public boolean isSuppressed() { return this.suppressed; }

}
