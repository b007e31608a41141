/*
 * Command-line entry point that passes its arguments unchanged to CommandLineRunner.main, letting
 * an IOException propagate.
 */
package com.dalmevel.jhawk.commandline;

import com.dalmevel.jhawk.commandlineservice.CommandLineRunner;

import java.io.IOException;

public class JHawk {
	public static void main(String[] args) throws IOException {
		CommandLineRunner.main(args);
	}
}
