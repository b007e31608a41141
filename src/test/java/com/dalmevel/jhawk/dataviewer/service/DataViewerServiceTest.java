/*
 * Writes the two builds into an exports folder and the properties beside it. It then runs
 * DataViewerService.main with the page path, that folder, the metric NOS, "-p" with the properties
 * file and "-oa", and reads the chart page back. Each row checked is one package in one build,
 * valued at the sum of its methods' statements.
 */
package com.dalmevel.jhawk.dataviewer.service;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dalmevel.jhawk.commandline.CommandLineFixture;
import com.dalmevel.jhawk.dataviewer.ExportFiles;

/**
 * Runs the command-line visualization over a folder of two exports.
 */
public class DataViewerServiceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void resetRegistries() {
		CommandLineFixture.resetRegistries();
	}

	@Test
	public void writesThePackageChartPage() throws Exception {
		// The properties file goes to the root rather than the exports folder, so the folder holds
		// only the two XML builds.
		File exports = folder.newFolder("exports");
		ExportFiles.build1(exports);
		ExportFiles.build2(exports);
		File properties = ExportFiles.properties(folder.getRoot());
		File page = new File(folder.getRoot(), "chart.html");

		DataViewerService.main(new String[] { page.getPath(), exports.getPath(), "NOS", "-p", properties.getPath(), "-oa" });

		String html = new String(Files.readAllBytes(page.toPath()));
		assertTrue(html, html.contains("google.load('visualization', '1', {'packages':['motionchart']});"));
		assertTrue(html, html.contains("t.addColumn('number', \"NOS - Number of Statements\");"));
		// build 1 (14 July 2017; JS months count from 0), then build 2 (13 September 2020)
		String[] builds = html.split("d = new Date \\(2020,8,13\\);");
		// Splitting on build 2's date line gives exactly two parts only if that line appears once;
		// the part before it holds build 1's rows.
		assertTrue(html, builds.length == 2 && builds[0].contains("var d = new Date (2017,6,14);"));
		assertTrue(html, builds[0].contains("t.addRow(['p1',d,3]);") && builds[0].contains("t.addRow(['p2',d,2]);"));
		// p1 in build 2 is m1's 5 plus m3's 1.
		assertTrue(html, builds[1].contains("t.addRow(['p1',d,6]);") && builds[1].contains("t.addRow(['p3',d,4]);"));
		assertTrue(html, !builds[1].contains("'p2'"));
	}
}
