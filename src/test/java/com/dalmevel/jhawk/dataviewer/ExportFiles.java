/*
 * Builds the data viewer's test inputs as plain text: a properties file naming the registry and
 * parser classes plus one NOS metric per level, and two XML exports of a system called demo.
 * build1 and build2 nest the method, cls and pkg strings inside system and pass the result to
 * write, which returns the file so callers can pass its path on. properties calls
 * CommandLineFixture.resetRegistries before writing, so call it before loading the configuration
 * it writes.
 */
package com.dalmevel.jhawk.dataviewer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import com.dalmevel.jhawk.commandline.CommandLineFixture;

/**
 * Writes the configuration and two small XML exports (two builds of one system) that the data
 * viewer tests read.
 */
public class ExportFiles {

	/**
	 * Spliced between each metric's description and its class name: the active flag, then zeros
	 * for the numeric fields. All four NOS lines share it.
	 */
	static final String METRIC = ",true,0,0,0,0,0,";

	public static File properties(File dir) throws IOException {
		CommandLineFixture.resetRegistries();
		return write(new File(dir, "jhawk.properties"),
				"jhawk.metricregistryclass=com.dalmevel.jhawk.registry.implementation.JHawkMetricRegistry\n"
				+ "jhawk.parserfactoryclass=com.dalmevel.jhawk.parser.implementation.VMJHawkParserFactory\n"
				+ "jhawk.normal.color=0,255,0\njhawk.warning.color=255,255,0\njhawk.danger.color=255,0,0\n"
				+ "metric.system.NOS=1,NOS,Number of Statements" + METRIC + "com.dalmevel.jhawk.registry.basemetrics.NumberOfStatementsMetric,0,0,false\n"
				+ "metric.package.NOS=1,NOS,Number of Statements" + METRIC + "com.dalmevel.jhawk.registry.basemetrics.NumberOfStatementsMetric,0,0,false\n"
				+ "metric.class.NOS=1,NOS,Number of Statements" + METRIC + "com.dalmevel.jhawk.registry.basemetrics.NumberOfStatementsMetric,0,2,false\n"
				+ "metric.method.NOS=1,NOS,Number of Statements" + METRIC + "com.dalmevel.jhawk.registry.basemetrics.NumberOfStatementsMetric,0,1,false\n");
	}

	/** Build 1: p1.A.m1 (3 statements), p2.B.m2 (2 statements). */
	public static File build1(File dir) throws IOException {
		// Build 1 has the smaller TIM value, so it is the earlier of the two builds.
		return write(new File(dir, "build1.xml"), system(1500033600000L,
				pkg("p1", cls("A", "p1", method("A", "m1", 3))) + pkg("p2", cls("B", "p2", method("B", "m2", 2)))));
	}

	/** Build 2: p1.A.m1 (5 statements) and m3 (1), p2 gone, p3.C.m4 (4 statements). */
	public static File build2(File dir) throws IOException {
		// Package totals become p1 = 5 + 1 = 6 statements and p3 = 4, with p2 absent; the chart
		// test checks these figures.
		return write(new File(dir, "build2.xml"), system(1600000000000L,
				pkg("p1", cls("A", "p1", method("A", "m1", 5) + method("A", "m3", 1))) + pkg("p3", cls("C", "p3", method("C", "m4", 4)))));
	}

	static String system(long time, String packages) {
		// Wraps the packages in a SYS element whose TIM holds the given epoch milliseconds; the
		// name, LOC and language are fixed.
		return "<?xml version=\"1.0\"?>\n<SYS><NAM>demo</NAM><TIM>" + time + "</TIM>" + loc(40) + "<LLE>en</LLE><PCKS>" + packages + "</PCKS></SYS>\n";
	}

	static String pkg(String name, String classes) {
		return "<PCK><OWS>demo</OWS><NAM>" + name + "</NAM>" + loc(20) + com() + "<CLSS>" + classes + "</CLSS></PCK>";
	}

	static String cls(String name, String pkg, String methods) {
		return "<CLS><CNM>" + name + "</CNM><OWP>" + pkg + "</OWP><SCL>java.lang.Object</SCL>" + loc(10) + com() + "<MTHS>" + methods + "</MTHS></CLS>";
	}

	static String method(String cls, String name, int statements) {
		// EX, ST and LC all get the statement count, and TL is two more: 3 statements give TL 5.
		// The other BAS attributes are fixed.
		return "<MTH><CNM>" + cls + "</CNM><NAM>" + name + "</NAM><RET>void</RET>" + loc(statements + 2) + com()
				+ "<BAS LB=\"1\" MN=\"1\" CW=\"0\" EW=\"0\" EX=\"" + statements + "\" LO=\"0\" ND=\"2\" NR=\"3\" UD=\"1\" UR=\"2\" ST=\""
				+ statements + "\" TN=\"1\" LC=\"" + statements + "\"/></MTH>";
	}

	static String loc(int lines) {
		return "<LOC TL=\"" + lines + "\" BL=\"1\" CI=\"0\" CO=\"1\"/>";
	}

	static String com() {
		return "<COM S=\"1\" M=\"0\" F=\"0\" P=\"0\" SL=\"1\" ML=\"0\" FL=\"0\" PL=\"0\"/>";
	}

	/**
	 * Overwrites any existing file and writes the text in the platform's default charset.
	 */
	static File write(File file, String text) throws IOException {
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		return file;
	}
}
