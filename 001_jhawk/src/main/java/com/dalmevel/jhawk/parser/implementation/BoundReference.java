/*
 * Pairs a name with a TypeReference as a MethodEntry; both are set in the constructor and no
 * method here changes them, and isVararg answers false whatever the reference's type name is.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.core.reference.MethodEntry;
import com.dalmevel.jhawk.core.reference.TypeReference;

public class BoundReference implements MethodEntry{            

    TypeReference reference;
    String        name;           

    public BoundReference(String name, TypeReference reference){

        this.name = name;
        this.reference = reference;
    }

    @Override
    public String getName(){
        return name;
    }

    @Override 
    public TypeReference getReference(){
        return reference;
    }

    @Override
    public boolean isVararg(){
        return false;
    }
}
