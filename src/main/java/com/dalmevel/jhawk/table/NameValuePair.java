/*
 * Mutable pair of strings implementing KeyValuePairInterface, with name serving as the key.
 */
package com.dalmevel.jhawk.table;

import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;

/**
 * Represents a name/value pair
 *
 */
public class NameValuePair implements KeyValuePairInterface
{
    String name;
    String value;

    public NameValuePair(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey()
    {
        return name;
    }

    @Override
    public void setKey(String name)
    {
        this.name = name;
    }

    @Override
    public String getValue()
    {
        return value;
    }

    @Override
    public void setValue(String value)
    {
        this.value = value;
    }

    @Override
    public String toString()
    {
        // Renders as "name : value", for example "size : 12"; a null field prints as "null".
        return name + " : " + value;
    }
}
