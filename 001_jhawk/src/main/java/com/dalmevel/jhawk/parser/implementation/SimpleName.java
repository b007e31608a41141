/*
 * Wraps a plain string as a QualifiedName ordered by String.compareTo on the names; with no equals
 * or hashCode override, hash lookups match only the same instance, not an equal name.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.core.reference.QualifiedName;

public class SimpleName implements QualifiedName{
    public String name;

    public SimpleName(String str){
        name = str;
    }

    @Override
    public String getName(){
        return name;
    }

    @Override
    public void setName(String newString){
        name = newString;
    }

    @Override
    public int compareTo(QualifiedName target){
        return getName().compareTo (target.getName());
    }

    @Override
    public String toString(){
        return name;
    }
}
