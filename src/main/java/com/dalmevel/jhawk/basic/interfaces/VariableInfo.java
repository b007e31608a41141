/*
 * Extends a variable reference with its modifier strings and with static, final, array, public and
 * private tests.
 */
package com.dalmevel.jhawk.basic.interfaces;

import java.util.Vector;

public interface VariableInfo extends VariableReferenceInterface {
	Vector<String> getModifiers();

	boolean isStatic();

	boolean isFinal();

	boolean isArray();

	boolean isPublic();

	boolean isPrivate();
}
