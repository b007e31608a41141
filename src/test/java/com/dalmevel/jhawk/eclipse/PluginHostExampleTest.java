package com.dalmevel.jhawk.eclipse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in host example (in its own JVM, in a folder holding the plug-in's
 * jhawk.properties) on a small source folder: the plug-in starts, every preference page stores a
 * value and the view shows the analysed classes.
 */
public class PluginHostExampleTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void viewShowsTheSelectedFiles() throws Exception {
		File dir = tmp.getRoot();
		Files.copy(Paths.get("002_jhawk/src/main/plugin/jhawk.properties"), dir.toPath().resolve("jhawk.properties"));
		Path src = Files.createDirectories(dir.toPath().resolve("src/demo"));
		Files.write(src.resolve("Shapes.java"), ("package demo;\npublic class Shapes {\n"
				+ "\tpublic int area(int w, int h) {\n\t\tif (w < 0) {\n\t\t\treturn 0;\n\t\t}\n\t\treturn w * h;\n\t}\n}\n").getBytes());
		Files.write(src.resolve("Main.java"), "package demo;\npublic class Main {\n\tvoid run() {\n\t}\n}\n".getBytes());
		Files.write(src.resolve("notes.txt"), "not Java".getBytes());

		String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", cp,
				PluginHostExample.class.getName(), "-batch", "src").directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.txt")).start();
		boolean done = p.waitFor(120, TimeUnit.SECONDS);
		if (!done) {
			p.destroyForcibly();
		}
		String out = new String(Files.readAllBytes(dir.toPath().resolve("out.txt")));
		assertTrue(out, done);

		assertEquals(out, 0, p.exitValue());
		assertTrue(out, out.contains("page JHawkFilterPreferencePage stored"));
		assertTrue(out, out.contains("jhawk.allmethods.panel=true jhawk.filters.package.enabled=true jhawk.dashboard.table.records=1"));
		assertTrue(out, out.contains("Workbench has not been created yet"));
		assertTrue(out, out.contains("Classes: 2 rows"));
		assertTrue(out, out.contains("Shapes"));
	}
}
