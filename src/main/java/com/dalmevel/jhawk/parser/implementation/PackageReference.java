package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.basic.interfaces.PackageReferenceInterface;

/**
 * Represents a reference to a package by name.
 */
public class PackageReference
        implements PackageReferenceInterface
{
    public String packageName;

    /**
     * Creates a reference to the named package.
     * @param packageName the package name
     */
    public PackageReference(String packageName)
    {
        this.packageName = packageName;
    }

    /**
     * Returns the package name
     * @return the package name
     */
    @Override
    public String getPackageName()
    {
        return packageName;
    }

    /**
     * Sets the package name.
     * @param packageName the package name
     */
    @Override
    public void setPackageName(String packageName)
    {
        // ClassReferenceResolver caches instances under the name given at creation, so renaming
        // one leaves it filed under its old name.
        this.packageName = packageName;
    }

    /**
     * Compares this package name to another package name
     * @param packageReference the package name to compare to
     * @return the result of comparing the two package names
     */
    @Override
    public int compareTo(PackageReferenceInterface packageReference)
    {
        // Orders by String natural order, e.g. "java.lang" before "java.util". Throws
        // NullPointerException if either name is null. Without equals or hashCode, equal names are
        // still different objects outside sorted collections.
        return getPackageName().compareTo(packageReference.getPackageName());
    }

    /**
     * Returns the package name.
     * @return the package name as a String
     */
    @Override
    public String toString()
    {
        return packageName;
    }
}
