/*
 * Adds no behaviour to MethodInfo; it only ties that implementation to the ExtendedMethodEntry
 * interface.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.parser.model.ExtendedMethodEntry;

public class ExtendedMethodInfo extends MethodInfo implements ExtendedMethodEntry {
    public ExtendedMethodInfo(String name, ClassEntry t) {
      super(name, t);
    }
}
