/*
 * Adds no members to ClassReferenceInterface, so its instances differ from other class references
 * only by type.
 */
package com.dalmevel.jhawk.parser.interfaces;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;

public interface PrimitiveClassReferenceInterface extends ClassReferenceInterface {

}
