/*
 * Single-method callback that takes any Object value.
 */
package com.dalmevel.jhawk.interfaces;

public interface ValueAcceptorInterface
 { void accept(Object value);
 }
