/*
 * Checks how the runner gathers files. Include patterns for files and folders are matched against
 * the whole canonical path. Exclusions win over inclusions, and recursion is switched by a flag.
 * The helper compiles regexes through the runner's own compilePattern, so the tests use the same
 * pattern handling as the command line.
 */
package com.dalmevel.jhawk.commandlineservice;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandLineRunnerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * With no arguments it gives an empty vector, which stands for no patterns of that kind.
	 */
	private static Vector<Pattern> patterns(String... regex) {
		Vector<Pattern> result = new Vector<Pattern>();
		for (String r : regex)
			result.add(CommandLineRunner.compilePattern(r));
		return result;
	}

	/**
	 * Patterns match the whole canonical path, exclusions win, and subfolders are searched only
	 * with -r and when they pass the folder patterns.
	 */
	@Test
	public void collectsFilesByPattern() throws Exception {
		File root = tmp.getRoot();
		new File(root, "keep/gen").mkdirs();
		for (String name : new String[] { "A.java", "B.txt", "keep/C.java", "keep/CTest.java", "keep/gen/D.java" })
			new File(root, name).createNewFile();

		// Arguments in order: start folder, file includes, file excludes, folder includes, folder
		// excludes, recursive. A.java and keep/C.java pass; B.txt fails the file pattern;
		// CTest.java is excluded; keep/gen matches .*gen and is skipped.
		Vector<String> files = CommandLineRunner.collectFiles(root.getPath(), patterns(".*\\.java"),
				patterns(".*Test\\.java"), patterns(".*keep.*"), patterns(".*gen"), true);
		// Sorted because the order of the collected paths is not fixed.
		Collections.sort(files);
		assertEquals(Arrays.asList(new File(root, "A.java").getCanonicalPath(), new File(root, "keep/C.java").getCanonicalPath()),
				files);
		// Without recursion only A.java in the root is found.
		assertEquals(1, CommandLineRunner.collectFiles(root.getPath(), patterns(".*\\.java"), patterns(), patterns(),
				patterns(), false).size());
		// \.java must match the whole path, so no file qualifies.
		assertEquals(0, CommandLineRunner.collectFiles(root.getPath(), patterns("\\.java"), patterns(), patterns(),
				patterns(), false).size());
	}
}
