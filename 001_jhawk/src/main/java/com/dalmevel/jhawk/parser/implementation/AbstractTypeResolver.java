/*
 * Accumulates one parsed scope's counts of referenced types, declarations, strings, super calls
 * and method calls, and later rebinds the collected references through a reference dictionary.
 * Type names go from putEntry or addRecord through addTypeUsage into typeUsages, with array
 * brackets removed and generic arguments split out. Declarations go through addEntry into
 * declaredTypes, and calls go through recordCall and setCount into methodCalls, merged with a
 * stored call of the same target and name. Each count table is created lazily, so its getter
 * returns null until something is recorded. resolveMethodCalls and rebindTypeRefs rewrite the
 * collected entries and drop those that cannot be placed.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.core.reference.MethodCall;
import com.dalmevel.jhawk.core.reference.ReferenceDictionary;
import com.dalmevel.jhawk.core.reference.TypeReference;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.model.KnownType;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.parser.records.ScopedRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public abstract class AbstractTypeResolver extends BaseParser2 implements ScopedRecord {
    /**
     * Running totals that grow by one per recorded event, independent of how many distinct keys
     * the tables hold; setCount adds one to callCount even when its count argument is larger.
     */
    protected int declarationCount = 0;
    protected int stringCount = 0;
    protected int typeUsageCount = 0;
    protected int callCount = 0;

    /**
     * Occurrence tables keyed by reference or name; each stays null until its first entry, so
     * callers of the getters must handle null.
     */
    protected Hashtable<TypeReference, Integer> typeUsages = null;
    protected Hashtable<String, Integer> stringUsages = null;
    protected Hashtable<String, TypeReference> declaredTypes = null;
    protected Hashtable<String, Integer> superCalls = null;
    protected Hashtable<MethodCall, Integer> methodCalls = null;
    /**
     * Modifier words tested case-insensitively by hasModifier; setInterfaces stores the given
     * vector itself as this list and getFieldNamesList returns it.
     */
    protected Vector<String> modifiers = null;

    @Override
    public void putEntry(String name, ClassRecord enclosing) {
        // Null or empty names are ignored, so the string handling below never sees them.
        if (name == null || name.length() <= 0) {
            return;
        }

        // Trailing array suffixes are removed repeatedly, so "Foo[][]" becomes "Foo" before the
        // known-type test.
        name = stripArrayBrackets(name);
        if (isKnownType(name)) {
            return;
        }

        // Each piece of a generic name is counted on its own: "Map<String,List<Foo>>" gives Map,
        // String, List and Foo. The empty piece produced by "Foo<>" is skipped by the length
        // check.
        for (String entry : splitGenericType(name)) {
            if (entry.length() > 0) {
                entry = stripArrayBrackets(entry);
                if (!isKnownType(entry)) {
                    addTypeUsage(entry, enclosing, false);
                }
            }
        }
    }

    /**
     * Records one occurrence of typeName as seen from enclosing, which must not be null because
     * the dictionary is reached through its package and system.
     */
    public void addTypeUsage(String typeName, ClassRecord enclosing, boolean isFullRef) {
        if (typeUsages == null) {
            typeUsages = new Hashtable<>();
        }
        typeUsageCount++;
        // The key comes from the dictionary's findType, so which entry a name adds to depends on
        // the reference returned there.
        incrementTypeCount(createTypeRef(enclosing, typeName, isFullRef), typeUsages);
    }

    @Override
    public void addRecord(String typeName, ClassRecord enclosing) {
        if (typeName == null || typeName.length() <= 0) {
            return;
        }

        boolean isFullRef = false;
        // A dot marks the name as qualified: "java.util.List" is looked up as a full reference,
        // while "List" is not.
        if (typeName.indexOf('.') > -1) {
            isFullRef = true;
        }

        addTypeUsage(typeName, enclosing, isFullRef);
    }

    private TypeReference createTypeRef(ClassRecord enclosing, String typeName, boolean isFullRef) {
        return enclosing.getPackage().getSystem().getReferenceDictionary().findType(enclosing, typeName, null, isFullRef);
    }

    private String stripArrayBrackets(String name) {
        while (name.endsWith("[]")) {
            name = name.substring(0, name.length() - "[]".length());
        }
        return name;
    }

    /**
     * Returns the dictionary's text for typeName when it resolves, and falls back to inScope when
     * the lookup gives null or an unresolved reference.
     */
    protected String resolveTypeName(ClassRecord fileScope, String inScope, String typeName) {
        TypeReference resultRef = fileScope.getPackage().getSystem().getReferenceDictionary().lookupType(fileScope, typeName, null);
        if (resultRef != null) {
            if (!resultRef.isUnresolved()) {
                return resultRef.toString();
            }
        }
        return inScope;
    }

    @Override
    public void setCount(String name, int count) {
        if (methodCalls == null) {
            methodCalls = new Hashtable<>();
        }

        // An existing key found for this name is reused; otherwise a new call is built from the
        // name with this scope as context.
        MethodCall entry = findCall(name, methodCalls);
        if (entry == null) {
            entry = QualifiedName.createCall(name, this);
        }
        // Merges with any stored call that has the same target and name, so repeated calls add to
        // one count.
        MethodCall previous = findEquivalentCall(entry);

        addCallCount(previous, methodCalls, count);
        callCount++;
    }

    /**
     * Linear scan of the stored calls. A stored call matches only when it has a non-null target
     * equal to the entry's and the same name; otherwise the entry itself is returned.
     */
    protected MethodCall findEquivalentCall(MethodCall entry) {
        Enumeration<MethodCall> e = methodCalls.keys();
        while (e.hasMoreElements()) {
            MethodCall next = e.nextElement();
            if (next.getTarget() != null && next.getTarget().equals(entry.getTarget())) {
                if (next.getName().equals(entry.getName())) {
                    return next;
                }
            }
        }
        return entry;
    }

    // Binds each recorded call to the type it is called on, where that type can be found.
    public void resolveMethodCalls() {
        if (methodCalls == null) {
            return;
        }

        TypeReference ownerRef = null;
        String memberName = "", method = "";
        TypeReference result = null;
        MethodCall backup = null;
        Hashtable<MethodCall, Integer> resolved = new Hashtable<MethodCall, Integer>();

        for (MethodCall methodCall : methodCalls.keySet()) {
            method = "";
            memberName = "";
            result = null;
            backup = methodCall;
            String methodRef = methodCall.getName();
            // Calls whose target is not shaped like a call are kept, after rebinding a target that
            // is both unfixed and unresolved. A target named like "foo()" falls through to the
            // name-based handling below.
            if (methodCall.getTarget() != null && !methodCall.getTarget().getName().endsWith("()")) {
                ownerRef = methodCall.getTarget();

                if (!ownerRef.isFixed()) {
                    if (ownerRef.isUnresolved()) {
                        // Nested types are tried first, and resolveTypeRef is the fallback when
                        // that gives nothing or an unresolved reference.
                        result = getNested(ownerRef.getName());
                        if (result == null || result.isUnresolved()) {
                            result = resolveTypeRef(methodCall.getTarget());
                        }
                        if (result != null) {
                            methodCall.setTarget((TypeReference)result);
                        } else {
                            // Here a null from resolveTypeRef comes only from a name hasFlag
                            // accepts, which is counted as a string instead, so the call is
                            // dropped from the rebuilt table.
                            methodCall = null;
                        }
                    }
                }
                if (methodCall != null) {
                    resolved.put(methodCall, methodCalls.get(methodCall));
                }
                continue;
            }

            // A dotted name is split at its last dot: "helper.run" gives owner "helper" and method
            // "run", and "a.b.run" gives owner "a.b".
            int ix = methodRef.lastIndexOf(".");
            if (ix != -1) {
                method = methodRef.substring(ix+1,methodRef.length());
                memberName = methodRef.substring(0, ix);
                if (memberName.length() > 0) {
                    // The owner is tried first as a nested type, then as a known type, then, when
                    // it starts with a capital letter, as a class visible from this class. A call
                    // that none of these place is left out of the rebuilt table.
                    result = getNested(memberName);
                    if (result != null) {
                        bindCallOwner(backup, resolved, result, method);
                    } else if (isKnownType(memberName)) {
                        KnownType builtin = getSystem().getReferenceDictionary().findKnownType(memberName);
                        if (builtin != null) {
                            bindCallOwner(backup, resolved, builtin, method);
                        }
                    } else {
                        if (Character.isUpperCase(memberName.charAt(0))) {
                            TypeReference typeRef =
                                    getSystem().getReferenceDictionary().lookupType(getClassRecord(), memberName, null);
                            if (typeRef != null) {
                                bindCallOwner(backup, resolved, typeRef, method);
                            }
                        }
                    }
                } else {
                    // A name such as ".run", whose only dot comes first, has an empty owner and is
                    // kept unchanged.
                    resolved.put(methodCall, methodCalls.get(methodCall));
                }
            } else if (methodCall.getTarget() != null && methodCall.getTarget().getName().endsWith("()")) {
                // A call with no dot whose target is named like a call, such as "getItems()", is
                // placed by the method that the target names.
                resolveInheritedCall(methodRef, methodCall.getTarget().getName(), backup, resolved, methodCall);
            } else {
                // Calls with neither a dot nor a call-shaped target keep their original key and
                // count.
                resolved.put(methodCall, methodCalls.get(methodCall));
            }
        }
        // Only the rebuilt table survives, so any call not copied into resolved above is
        // discarded.
        methodCalls = resolved;
    }

    private void resolveInheritedCall(String methodRef, String callName, MethodCall backup, Hashtable<MethodCall, Integer> resolved, MethodCall methodCall) {
        ClassRecord classRecord;TypeReference result;
        // Cuts the target at its opening parenthesis, so "getItems()" becomes "getItems".
        callName = callName.substring(0, callName.indexOf("("));
        result = null;
        classRecord = getClassRecord();
        for (MethodRecord md : classRecord.getMethods()) {
            if (md.getName().equals(callName)) {
                // Methods whose owner is named void are skipped, and with several matches the last
                // one in the list wins.
                if (!md.getOwner().getName().equals("void")) {
                    result = md.getOwner();
                }
            }
        }

        if (result != null) {
            bindCallOwner(backup, resolved, result, methodRef);
        } else {
            // Second pass: the owner is taken from the last same-named method in the defining
            // class of any recorded call that has that name and a target.
            for (MethodCall mc : classRecord.getMemberCounts().keySet()) {
                if (mc.getName().equals(callName) && mc.getTarget() != null && (mc.getTarget().getDefiningClass()) != null) {
                    for (MethodRecord md :mc.getTarget().getDefiningClass().getMethods()) {
                        if (md.getName().equals(callName)) {
                            result = md.getOwner();
                        }
                    }
                }
            }

            if (result != null) {
                bindCallOwner(backup, resolved, result, methodRef);
            }
            // On this path the original call is always copied into resolved with its own count,
            // whether or not an owner was bound above.
            resolved.put(methodCall, methodCalls.get(methodCall));
        }
    }

    /**
     * Rewrites the original call in place with the found owner and the bare method name, then adds
     * its count from methodCalls into resolved, so it must run before methodCalls is replaced.
     */
    private void bindCallOwner(MethodCall backup, Hashtable<MethodCall, Integer> resolved, TypeReference result, String method) {
        backup.setTarget((TypeReference)result);
        backup.setName(method);
        addCallCount(backup, resolved, methodCalls.get(backup).intValue());
    }

    @Override
    public void recordCall(String methodRef) {
        setCount(methodRef, 1);
    }

    @Override
    public void pushScope(String name) {
        if (superCalls == null) {
            superCalls = new Hashtable<String, Integer>();
        }
        // Counts each name separately in superCalls, while callCount rises once per call.
        incrementNameCount(name, superCalls);
        callCount++;
    }

    public void recordSuperCall(String name, boolean isCall) {
        // Only actual calls are recorded, under the name with "super." in front, e.g.
        // "super.init".
        if (isCall) {
            pushScope("super." + name);
        }
    }

    // Splits a generic type name into its raw type and, recursively, the types of its arguments.
    private Vector<String> splitGenericType(String name) {
        String[] args;
        Vector<String> result = new Vector<String>();
        // Without '<' the name is returned as a single entry.
        if (name.indexOf('<') > -1) {
            result.add(name.substring(0, name.indexOf('<')));
            if (name.endsWith(">")) {
                // For a name ending in '>' the text between the first '<' and the end is kept,
                // with any further closing brackets removed: "List<Map<K,V>>" yields "Map<K,V".
                name = name.substring(name.indexOf('<')+1, name.length() - 1);
                while (name.endsWith(">")) {
                    name = name.substring(0, name.length()-1);
                }
            } else {
                // A name with no closing bracket, as produced by the recursion, keeps everything
                // after its first '<'.
                name = name.substring(name.indexOf('<')+1, name.length());
            }

            // Arguments are split at every comma, and each is split again recursively, so
            // "Map<K,V" yields Map, K and V.
            args = name.split("[,]");
            for (int a = 0; a < args.length; a++) {
                result.addAll(splitGenericType(args[a]));
            }
        } else {
            result.add(name);
        }
        return result;
    }

    /**
     * Declarations through this path always count the type as used as well.
     */
    public void addDeclaredType(String token, String type, ClassRecord enclosing) {
        addEntry(token, type, enclosing, true);
    }

    @Override
    public void addEntry(String token, String type, ClassRecord enclosing, boolean addType) {
        // Each call counts as one declaration, even when the token was declared before.
        declarationCount++;
        if (addType) {
            putEntry(type, enclosing);
        }
        if (declaredTypes == null) {
            declaredTypes = new Hashtable<>();
        }
        // A repeated token replaces its earlier type in declaredTypes; the stored value comes from
        // resolveReference for the enclosing class.
        getDeclaredTypes().put(token, resolveReference(enclosing, type));
    }

    @Override
    public void popScope(String str) {
        // Counts the string in stringUsages; stringCount grows once per call.
        stringCount++;
        if (stringUsages == null) {
            stringUsages = new Hashtable<>();
        }
        incrementNameCount(str, getStringUsages());
    }

    public Hashtable<TypeReference, Integer> getTypeCounts() {
        return typeUsages;
    }

    @Override
    public Hashtable<MethodCall, Integer> getCounts() {
        return methodCalls;
    }

    public boolean isPublic2() {
        return hasModifier("public");
    }

    public boolean isStatic() {
        return hasModifier("static");
    }

    public boolean isAbstract() {
        return hasModifier("abstract");
    }

    /**
     * Returns false when no modifier list has been set; matching ignores case, so "PUBLIC" also
     * counts.
     */
    private boolean hasModifier(String name) {
        if (modifiers == null) {
            return false;
        }
        for (String modifier : modifiers) {
            if (modifier.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public Vector<String> getFieldNamesList() {
        return modifiers;
    }

    public void setInterfaces(Vector<String> interfaceNames) {
        this.modifiers = interfaceNames;
    }


    public int getTypeUsageCount(String name) {
        if (typeUsages == null) {
            return 0;
        }
        // A dotted name is compared with each reference's full name, and a plain name with its
        // short name. The first match is returned, and because Hashtable iteration order is
        // unspecified, which match that is among several equal names is not fixed.
        boolean isLongName = name.indexOf(".") > -1;
        if (isLongName) {
            for (TypeReference token : getTypeCounts().keySet()) {
                if (token.getFullName().equals(name)) {
                    return (getTypeCounts().get(token)).intValue();
                }
            }
        } else {
            for (TypeReference token : typeUsages.keySet()) {
                if (token.getName().equals(name)) {
                    return (typeUsages.get(token)).intValue();
                }
            }
        }
        return 0;
    }

    public int getDeclarationCount() {
        return this.declarationCount;
    }

    public int getStringCount() {
        return this.stringCount;
    }

    @Override
    public abstract SystemRecord getSystem();

    public Hashtable<String, TypeReference> getDeclaredTypes() {
        return declaredTypes;
    }

    public Hashtable<String, Integer> getStringUsages() {
        return stringUsages;
    }

    // Replaces unresolved type references with resolved ones where the dictionary knows them.
    public Hashtable<TypeReference, Integer> rebindTypeRefs(Hashtable<TypeReference, Integer> tmpTypeUsages) {
        if (tmpTypeUsages == null) {
            return null;
        }
        Hashtable<TypeReference, Integer> result = new Hashtable<TypeReference, Integer>();

        TypeReference tmpClassReference = null;
        ReferenceDictionary dictionary = getDictionary();

        // Builds a new table, and the input table is only read.
        for (final TypeReference tmpMd :tmpTypeUsages.keySet()) {
            Integer count = tmpTypeUsages.get(tmpMd);
            // References with an empty name are recorded with the dictionary when they have a
            // defining class, but are not carried into the result.
            if (tmpMd.getName().length() < 1) {
                if (tmpMd.getDefiningClass() != null) {
                    dictionary.recordType(tmpMd.getDefiningClass(), tmpMd.getName());
                }
                continue;
            }

            if (tmpMd.isUnresolved()) {
                // An unresolved name that the dictionary now knows is stored under the resolved
                // reference with its original count; a later put with an equal key replaces that
                // count.
                tmpClassReference = dictionary.lookupType(tmpMd.getDefiningClass(), tmpMd.getName(), null);
                if (tmpClassReference != null) {
                    result.put(tmpClassReference, count);
                    dictionary.recordType(tmpMd.getDefiningClass(), tmpMd.getName());
                    tmpClassReference = null;
                } else if (hasFlag(tmpMd.getName(), true)) {
                    popScope(tmpMd.getName());
                    if (tmpMd.getDefiningClass() != null) {
                        dictionary.recordType(tmpMd.getDefiningClass(), tmpMd.getName());
                    }
                    tmpClassReference = null;
                } else {
                    result.put(tmpMd, count);
                }
            } else {
                result.put(tmpMd, count);
            }
        }
        tmpClassReference = null;
        return result;
    }

    /**
     * Returns the dictionary's resolution of an unresolved reference, or the reference itself when
     * nothing resolves it. It returns null for a name hasFlag accepts, after counting it as a
     * string, and for any reference that is already resolved.
     */
    public TypeReference resolveTypeRef(TypeReference tmpMd) {
        ReferenceDictionary dictionary = getDictionary();

        TypeReference tmpClassReference = null;

        if (tmpMd.isUnresolved()) {
            tmpClassReference = dictionary.lookupType(tmpMd.getDefiningClass(), tmpMd.getName(), null);
            if (tmpClassReference != null) {
                return tmpClassReference;
            }
            if (hasFlag(tmpMd.getName(), true)) {
                popScope(tmpMd.getName());
                dictionary.recordType(tmpMd.getDefiningClass(), tmpMd.getName());
            } else {
                return tmpMd;
            }
        }
        return null;
    }

    /**
     * Supplies the dictionary for rebindTypeRefs and resolveTypeRef; the other lookups here reach
     * a dictionary through a system record instead.
     */
    abstract ReferenceDictionary getDictionary();
}
