/*
 * Receives message strings through two entry points, addMessage and showMessage.
 */
package com.dalmevel.jhawk.interfaces;

public interface MessageSinkInterface
 { void addMessage(String message);
   void showMessage(String message);
 }
