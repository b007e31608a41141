package com.dalmevel.jhawk.commandline;

import com.dalmevel.jhawk.registry.implementation.JHawkClassRegistry;
import com.dalmevel.jhawk.registry.implementation.JHawkMethodRegistry;
import com.dalmevel.jhawk.registry.implementation.JHawkPackageRegistry;
import com.dalmevel.jhawk.registry.implementation.JHawkSystemRegistry;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Files the command-line tests analyse: a properties file with one name and one count metric per
 * level, and a package of two classes.
 */
public class CommandLineFixture {

	/**
	 * The registries are built once per JVM from the configuration loaded first: dropping them
	 * makes the next run build them from its own properties file.
	 */
	public static void resetRegistries() {
		JHawkSystemRegistry.instance = null;
		JHawkPackageRegistry.instance = null;
		JHawkClassRegistry.instance = null;
		JHawkMethodRegistry.instance = null;
	}

	public static File writeProperties(File dir) throws IOException {
		String m = "com.dalmevel.jhawk.registry.";
		String text = "jhawk.parserfactoryclass=com.dalmevel.jhawk.parser.implementation.VMJHawkParserFactory\n"
				+ "jhawk.metricregistryclass=" + m + "implementation.JHawkMetricRegistry\n"
				+ "jhawk.factoryclass=com.dalmevel.jhawk.commandlineservice.VMJHawkCommandLineFactory\n"
				+ "metric.system.name=0,Name,System name,true,0,0,0,0,0," + m + "basemetrics.NameMetric,2,0,true\n"
				+ "metric.system.classes=1,Classes,Number of classes,true,1,1,2,0,0," + m + "systemmetrics.AllClassesMetric,0,0,false\n"
				+ "metric.package.name=0,Name,Package name,true,0,0,0,0,0," + m + "basemetrics.NameMetric,2,0,true\n"
				+ "metric.package.classes=1,Classes,Number of classes,true,1,1,2,0,0," + m + "packagemetrics.ClassesMetric,0,0,false\n"
				+ "metric.class.name=0,Name,Class name,true,0,0,0,0,0," + m + "basemetrics.NameMetric,2,0,true\n"
				+ "metric.class.methods=1,Methods,Number of methods,true,1,1,2,2,4," + m + "basemetrics.NumberOfMethodsMetric,0,0,false\n"
				+ "metric.method.name=0,Name,Method name,true,0,0,0,0,0," + m + "basemetrics.NameMetric,2,0,true\n"
				+ "metric.method.cc=1,CC,Cyclomatic complexity,true,1,1,2,10,20," + m + "basemetrics.CyclomaticComplexityMetric,0,0,false\n";
		File file = new File(dir, "jhawk.properties");
		Files.write(file.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
		return file;
	}

	/**
	 * Big has three methods (decide: cyclomatic complexity 3), Small has one and a generic field.
	 */
	public static File writeSources(File dir, String pkg) throws IOException {
		File src = new File(dir, "src/" + pkg);
		src.mkdirs();
		write(new File(src, "Big.java"), "package " + pkg + ";\npublic class Big {\n"
				+ "  int decide(int a) {\n    if (a > 1) {\n      return 1;\n    }\n    while (a < 0) {\n      a++;\n    }\n    return a;\n  }\n"
				+ "  void one() {\n  }\n  void two() {\n  }\n}\n");
		write(new File(src, "Small.java"), "package " + pkg + ";\npublic class Small {\n  private java.util.List<Big> items;\n  void only() {\n  }\n}\n");
		return new File(dir, "src");
	}

	public static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	public static void write(File file, String text) throws IOException {
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
