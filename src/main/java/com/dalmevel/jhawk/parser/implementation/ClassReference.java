/*
 * Models a reference to a class by simple name, optionally tied to a package reference; without a
 * package the reference counts as ambiguous. The unique name is built on demand as package plus
 * dot plus name and cached, and the name and package setters clear that cache so it is rebuilt.
 * Ordering compares full unique names only when both sides have a package, otherwise simple names.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.PackageReferenceInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;

public class ClassReference implements ClassReferenceInterface {
    public String name;
    /**
     * Null means the qualified name has not been built yet or was cleared by a setter.
     */
    public String uniqueNameCache;
    public PackageReferenceInterface packageReference;
    public ParserClassRecordInterface referringClassRecord;

    public ClassReference(String name, PackageReferenceInterface packageReference) {
        this.name = name;
        this.packageReference = packageReference;
    }

    /**
     * Leaves packageReference null, so a reference made this way starts out ambiguous until a
     * package is set.
     */
    public ClassReference(ParserClassRecordInterface referringClassRecord, String name) {
        this.referringClassRecord = referringClassRecord;
        this.name = name;
    }

    public ClassReference() {
    }

    @Override
    public boolean isAmbiguous() {
        return packageReference == null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
        this.uniqueNameCache = null;
    }

    @Override
    public String getPackageName() {
        return packageReference == null ? null : packageReference.getPackageName();
    }

    @Override
    public void setPackageName(PackageReferenceInterface packageName) {
        this.packageReference = packageName;
        this.uniqueNameCache = null;
    }

    @Override
    public String getUniqueName() {
        if (uniqueNameCache != null) {
            return uniqueNameCache;
        }
        // An unqualified name is returned without caching, e.g. name List with no package yields
        // List.
        if (getPackageName() == null) {
            return getName();
        }
        // For example, package java.util and name List give java.util.List, which later calls
        // return directly.
        uniqueNameCache = getPackageName() + "." + getName();
        return uniqueNameCache;
    }

    @Override
    public ParserClassRecordInterface getReferringClassRecord() {
        return referringClassRecord;
    }

    @Override
    public void setReferringClassRecord(ParserClassRecordInterface referringClassRecord) {
        this.referringClassRecord = referringClassRecord;
    }

    @Override
    public String toString() {
        return getUniqueName();
    }

    @Override
    public int compareTo(ClassReferenceInterface reference) {
        // When either side lacks a package, simple names decide, so java.util.List and an
        // unresolved List compare as equal.
        if (!isAmbiguous() && !reference.isAmbiguous())
            return getUniqueName().compareTo(reference.getUniqueName());
        else
            return getName().compareTo(reference.getName());
    }

    @Override
    public boolean isPrimitive() {
        return false;
    }

    @Override
    public PackageReferenceInterface getPackageReference() {
        return packageReference;
    }
}
