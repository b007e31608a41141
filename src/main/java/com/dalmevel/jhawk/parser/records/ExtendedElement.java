package com.dalmevel.jhawk.parser.records;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;

/**
 * <code>ExtendedElement</code> interface is a marker for
 * type references produced by the parser.
 */
public interface ExtendedElement extends ClassReferenceInterface {
}
