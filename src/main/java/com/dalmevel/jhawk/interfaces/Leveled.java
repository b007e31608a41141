/*
 * Exposes one int count that can be read and replaced.
 */
package com.dalmevel.jhawk.interfaces;

public interface Leveled
 { int getCount();
   void setCount (int level);
 }
