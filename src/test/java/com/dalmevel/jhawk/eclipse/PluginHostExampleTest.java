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
 * jhawk.properties) on a file, a folder, a folder holding no Java file and a compilation unit in
 * two packages: the plug-in starts, every preference page stores a value with no view open, the
 * settings hold the main page's change and the view shows the classes without the unticked NOM.
 */
public class PluginHostExampleTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void viewShowsTheSelectedFiles() throws Exception {
		File dir = tmp.getRoot();
		Files.copy(Paths.get("src/main/plugin/jhawk.properties"), dir.toPath().resolve("jhawk.properties"));
		Path src = Files.createDirectories(dir.toPath().resolve("src/demo"));
		Files.write(src.resolve("Shapes.java"), ("package demo;\npublic class Shapes {\n"
				+ "\tpublic int area(int w, int h) {\n\t\tif (w < 0) {\n\t\t\treturn 0;\n\t\t}\n\t\treturn w * h;\n\t}\n}\n").getBytes());
		Files.write(src.resolve("Main.java"), "package demo;\npublic class Main {\n\tvoid run() {\n\t}\n}\n".getBytes());
		Files.write(src.resolve("notes.txt"), "not Java".getBytes());
		Path geo = Files.createDirectories(dir.toPath().resolve("src/geo"));
		Files.write(geo.resolve("Point.java"), "package geo;\npublic class Point {\n\tint x;\n}\n".getBytes());
		Files.write(geo.resolve("Line.java"), "package geo;\npublic class Line {\n\tPoint a, b;\n}\n".getBytes());
		Files.write(Files.createDirectories(dir.toPath().resolve("empty")).resolve("readme.txt"), "no Java".getBytes());

		String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", cp,
				PluginHostExample.class.getName(), "-batch", "src/demo", "src/geo/Point.java", "empty", "-cu", "src/geo/Line.java").directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.txt")).start();
		boolean done = p.waitFor(120, TimeUnit.SECONDS);
		if (!done) {
			p.destroyForcibly();
		}
		String out = new String(Files.readAllBytes(dir.toPath().resolve("out.txt")));
		assertTrue(out, done);

		assertEquals(out, 0, p.exitValue());
		assertTrue(out, out.contains("page DashboardTablePreferencesPage stored"));
		// the three shipped dashboard rows and the one the example adds
		assertTrue(out, out.contains("jhawk.allmethods.panel=true jhawk.filters.package.enabled=true jhawk.dashboard.table.records=4"));
		assertTrue(out, out.contains("Workbench has not been created yet"));
		assertTrue(out, out.contains("Packages: 2 rows"));
		assertTrue(out, out.contains("Classes: 4 rows"));
		assertTrue(out, out.contains("| Name Shapes | TCC 2 |"));
		assertTrue(out, out.contains("| Name Point |") && out.contains("| Name Line |"));
	}
}
