/*
 * Declares an empty class with no fields or methods.
 */
package com.dalmevel.jhawk.parser.implementation;

public class Placeholder {
}
