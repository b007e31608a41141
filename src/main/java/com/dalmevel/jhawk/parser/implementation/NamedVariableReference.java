package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.VariableReferenceInterface;

/**
 * Represents a reference to a named variable of a given type.
 */
public class NamedVariableReference implements VariableReferenceInterface
{
    ClassReferenceInterface type;
    String name;

    /**
     * Constructor
     * @param name the name of the variable
     * @param type the type of the variable
     */
    public NamedVariableReference(String name, ClassReferenceInterface type)
    {
        // Both values are stored as given; neither is checked for null.
        this.name = name;
        this.type = type;
    }

    /**
     * Returns the name of this reference.
     * @return the name as a String
     */
    @Override
    public String getName()
    {
        return name;
    }

    /**
     * Returns the type of this reference.
     * @return the type of this reference
     */
    @Override
    public ClassReferenceInterface getType()
    {
        return type;
    }

    /**
    * Returns the instance variable state of this reference.
    * @return the instance variable state of this reference
    */
    @Override
    public boolean isInstanceVariable()
    {
        // Always false: this reference never denotes an instance variable, whatever its name or
        // type.
        return false;
    }
}
