/*
 * Reference to a primitive type: it carries only a name and no package, so it is ambiguous and its
 * unique name is the bare name.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.interfaces.PrimitiveClassReferenceInterface;

public class PrimitiveTypeReference extends ClassReference implements PrimitiveClassReferenceInterface {

    public PrimitiveTypeReference(String name) {
        this.name = name;
    }

    @Override
    public boolean isPrimitive() {
        return true;
    }
}
