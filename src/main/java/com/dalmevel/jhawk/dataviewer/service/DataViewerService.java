/*
 * Command-line entry point that turns a directory of saved XML snapshots into one HTML chart page.
 * main reads three positional arguments (output file, input directory, '^'-separated metric codes)
 * and dash options into static fields. It then loads the properties file, lists the XML files in
 * creation-date or path order, picks the requested metrics for the analysis level, and hands
 * everything to ChartRunner.runFiles. The static fields are not reset, so a second call to main in
 * the same JVM starts from the values the first one left.
 */
package com.dalmevel.jhawk.dataviewer.service;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.dataviewer.ChartRunner;
import com.dalmevel.jhawk.dataviewer.ChartWriter;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * This is a loader class with its own main. This class contains two main
 * methods
 * <p>
 * runLegacy and main
 * <p>
 * This is used to run the Google charts visualization capability of jhawkdataviewer from the command line.
 * 
 */

public class DataViewerService {

	/**
	 * Sort keys understood by listXmlFiles: path order or file creation time.
	 */
	public final static int ORDER_BY_PATH = 0;
	public final static int ORDER_BY_DATE = 1;
	public final static int ORDER_DEFAULT = ORDER_BY_PATH;

	static String outputPath = "";
	static String inputDirectory = "";
	static String metricCodes = "";
	static String preText = "";
	static String postText = "";
	/**
	 * Passed to runFiles as the chart index into ChartWriter.chartTypes (0 motion chart, 1 table);
	 * the only flag touching it, -tm, sets the motion chart.
	 */
	static int groupMode = ChartWriter.MOTION_CHART;
	// analysis level: 0 build, 1 package, 2 class, 3 method, 11-13 filtered by regex
	static int analysisLevel = 1;
	/**
	 * Passed to runFiles as the chart options; main never changes it, and the motion chart ignores
	 * options anyway.
	 */
	static String extraText = "";
	/**
	 * Filter applied only at levels 11 to 13.
	 */
	static String regex = "";
	static int sortMode = ORDER_BY_DATE;
	static String propertiesFile = "jhawk.properties";
	
	public static void main(String[] args) throws IOException {

		if (args.length == 0) {
			System.out.println("Insufficient number of arguments - use -? for help");
			return;
		}
		else if (args.length < 3) {
			if (args[0].equals("-?")) {
				showHelp();
				return;
			} else {
				System.out.println("Insufficient number of arguments - use -? for help");
				return;
			}
		} else {

			// output file, input directory and metric codes
			outputPath = args[0];
			inputDirectory = args[1];
			metricCodes = args[2];
			
			boolean haveRegEx = false;
			boolean havePreText = false;
			boolean havePostText = false;
			boolean havePropertyFile = false;
			boolean haveGroupMode = false;

			// The scan starts at index 0, so the three positional arguments also reach the else
			// branch, where they are ignored because no value is pending yet. Later level or order
			// flags override earlier ones.
			for (int i=0; i<args.length; i++) {
		
				if (args[i].startsWith("-")) {

					// The key is the argument without its leading dash; a key that matches no test
					// is silently ignored.
					String key = args[i].substring(1, args[i].length());

					if(key.equals("r"))
						haveRegEx = true;

					if(key.equals("tm")) {
						groupMode = ChartWriter.MOTION_CHART;
					}
					if(key.equals("a"))
						havePostText = true;

					if(key.equals("b"))
						havePreText = true;

					if(key.equals("lp"))
						analysisLevel = 1;

					if(key.equals("lc"))
						analysisLevel = 2;

					if(key.equals("lm"))
						analysisLevel = 3;

					if(key.equals("lpm"))
						analysisLevel = 11;

					if(key.equals("lcm"))
						analysisLevel = 12;

					if(key.equals("lcmp"))
						analysisLevel = 13;

					if(key.equals("p"))
						havePropertyFile = true;
					
					if(key.equals("od")) {
						sortMode = ORDER_BY_DATE;
					}
					if(key.equals("oa")) {
						sortMode = ORDER_BY_PATH;
					}
					
				} else {

					if (args[i] != "") {
						// Every pending value flag takes the same argument, so "-r -b X" sets both
						// regex and preText to X.
						if (haveRegEx) {
							regex = args[i];
							haveRegEx = false;
						}
						if (havePropertyFile) {
							propertiesFile = args[i];
							havePropertyFile = false;
						}
						if (havePreText) {
							preText = args[i];
							havePreText = false;
						}
						if (havePostText) {
							postText = args[i];
							havePostText = false;
						}
						
					}				
				}
			}
			
	        //run the visualization command here
	        try {
	        	// Runs before loadMetrics, which reads its metric lists from the same
	        	// MetricConfiguration.
	        	loadProperties();
	        	
	        	System.out.println("Running Visualization ....");
	        	
				//build list of files - ordered by creation date or by path
				String[] files = listXmlFiles(inputDirectory, sortMode);	        	
				
				//load metrics
				JHawkMetricInterface metricsArray[] = loadMetrics("^" + metricCodes + "^", analysisLevel);
				
				// null means the level had no registry list; a code string that matches nothing
				// gives an empty array, which still runs and writes a chart with no metric
				// columns.
				if (metricsArray != null) {

					// The two Swing labels are passed as null, and each run gets a fresh
					// CounterImpl as its counter.
					ChartRunner.runFiles(files, 
										 outputPath, 
										 metricsArray, 
										 analysisLevel, 
										 preText, 
										 postText, 
										 extraText,
										 groupMode,
										 null, 
										 null,
										 regex, new CounterImpl()); 
				} else {
					System.out.println("Invalid metrics parameter");
				}
	        } catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Printed even when the run threw, since it sits in finally.
				System.out.println("Your Visualization is now complete....");
			}
			
		}

	}//

	/**
	 * This method loads the JHawk properties file.
	 */
	private static void loadProperties() {
		// Load errors are only printed, so the run continues with whatever configuration
		// MetricConfiguration already holds.
		try {
			MetricConfiguration.loadConfiguration(propertiesFile);
		} catch (ConfigLoadException e) {
			e.printStackTrace();
		} catch (ConfigException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This method is used to run the visualization on previous distributions.
	 */
	private static void runLegacy(String[] args) {

		// Arguments are shifted one place compared with main: args[0] is not read, and output,
		// input and metrics come from args[1] to args[3].
		String outputPath = args[1]; 
		String inputDir = args[2]; //directory containing xml data
		String metricCodes = args[3];//codes we are interested in
		String preText = "";
		String postText = "";
		int groupMode = 0;
		int analysisLevel = 1;
		String options = "";
		String pkgPath = "";
		int sortMode = 1;
		
		if(args.length > 4){
			// A non-numeric level throws NumberFormatException here, outside the try, so it leaves
			// the method; args[5] becomes the regex filter passed to runFiles.
			analysisLevel = Integer.parseInt(args[4]);
			pkgPath = args[5];
		}

        //run the visualization command here
        try {
        	System.out.println("Running Visualization ....");
			// sortMode 1 is ORDER_BY_DATE and groupMode 0 is the motion chart.
			ChartRunner.runFiles(listXmlFiles(inputDir, sortMode), outputPath, loadMetrics("^" + metricCodes + "^", analysisLevel), analysisLevel, preText, postText, options, groupMode, null, null, pkgPath, new CounterImpl());
			
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
		
			System.out.println("Your Visualization is now complete....");
		}

	}

	
	private static String[] listXmlFiles(String path, int sortMode) {

		// Directory path here
    	String[] fileArray = new File(path).list();
      	TreeMap<String, String> orderedFiles = new TreeMap<String, String>();
    	String sortKey = "";	
    	File file;
	    String filePath = "";
	    
       	 if (fileArray != null) {
       		 
       		 filePath = path + File.separator;

             for (int i = 0;  i < fileArray.length; i++) {

            	 file = new File(filePath + fileArray[i]);
	               
	             // Only regular files whose names end in ".xml" are kept; subdirectories are
	             // skipped.
	             if (file.isFile() && file.getName().endsWith(".xml")) {
	            	 
	            	 if (sortMode == ORDER_BY_DATE) {
	            	 
		            	 try {
							BasicFileAttributes attr = Files.readAttributes(file.toPath(), BasicFileAttributes.class);

							// Appending the path keeps two files with the same creation time from
							// sharing a key; for example, a time of 1000 and path "in/a.xml" give
							// the key "1000 in/a.xml".
							sortKey = "" + attr.creationTime().toMillis() + " " + filePath + fileArray[i];
							
						} catch (IOException e) {
							e.printStackTrace();
						}
	            	}		
	            	
	            	if (sortMode == ORDER_BY_PATH) {
	            		sortKey = filePath + fileArray[i];
	            	}
	            	
	            	// The TreeMap orders entries by the key string, and a repeated key replaces
	            	// the earlier file.
	            	orderedFiles.put(sortKey, filePath + fileArray[i]);
	             }
            }
       	 }

       	 // Values come out in ascending key order, which becomes the order of the chart rows and
       	 // dates.
       	 return orderedFiles.values().toArray(new String[orderedFiles.values().size()]);
	}
	
	private static JHawkMetricInterface[] loadMetrics(String selectedMetrics, int analysisType) {

		JHawkMetricInterface loadedMetrics[] = null;
		ArrayList<JHawkMetricInterface> chosenList = new ArrayList<JHawkMetricInterface>();
		
    	// not all metrics can be shown in the same graphical depiction. We
		// have simple rule to show different metrics for different levels
		// of analysis
		switch (analysisType) {
			case 1:
				loadedMetrics = MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics();
				break;
			case 2:
				loadedMetrics = MetricConfiguration.getClassRegistry().getOrderedListOfMetrics();
				break;
			case 3:
				loadedMetrics = MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics();
				break;
			case 11:
				loadedMetrics = MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics();
				break;
			case 12:
				loadedMetrics = MetricConfiguration.getClassRegistry().getOrderedListOfMetrics();
				break;
			case 13:
				loadedMetrics = MetricConfiguration.getClassRegistry().getOrderedListOfMetrics();
				break;
			default:
		}

		if (loadedMetrics == null) {
			return null;
		}
		
		for (int i = 0; i < loadedMetrics.length; i++) {
			
			// selectedMetrics arrives wrapped in '^', so each code is delimited on both sides;
			// "RVF^NOS" becomes "^RVF^NOS^", and header NOS matches "^NOS^" but not a header like
			// NO. Kept metrics follow the registry's order, not the order of the codes typed.
			if(selectedMetrics.indexOf("^" + loadedMetrics[i].getMetricColumnDetail().getColumnHeader() + "^") > -1) {
				chosenList.add(loadedMetrics[i]);
			}
		}

		return chosenList.toArray(new JHawkMetricInterface[chosenList.size()]);
	}
	
	/**
	 * This method displays help for the command line programme.
	 */
	public static void showHelp(){

		System.out.println("Help for the JHawk DataView Service Command Line Interface\n");
		System.out.println("To run:");
		System.out.println("java -jar JHawkDataViewerService outputFile inputDirectory metrics [options]\n");
		System.out.println("outputfile must be a valid file path.");
		System.out.println("inputDirectory must be a valid directory path. All of the files in that directory will be selected for analysis.");
		System.out.println("metrics must be a string of metric codes separated by the '^' character e.g. RVF^NOS^AVCC^MI \n");
		
		// The default field values match this: analysis level 1, motion chart, date order.
		System.out.println("JHawkDataViewerService outputFile inputDirectory metrics (i.e. no options supplied) is equivalent to:");
		System.out.println("       JHawkDataViewerService outputFile inputDirectory metrics -lp -tm -od\n");
		
		System.out.println("-p propertiesfile        Use the JHawk properties file with the name propertiesfile (the default is to use jhawk.properties in the current directory)");

		// important options
		System.out.println("-r regular expression\tRegular expression to be used when matching classes or packages \n");

		// levels of analysis
		System.out.println("-lp     Analyze at package level (you can only supply package level metrics)");
		System.out.println("-lc     Analyze at class level (you can only supply package level metrics)");
		System.out.println("-lm     Analyze at method level (you can only supply package level metrics)");
		System.out.println("-lpm     Analyze packages that meet the regular expression supplied with -r");
		System.out.println("-lcm     Analyze classes that meet the regular expression supplied with -r");
		System.out.println("-lcmp    Analyze classes in packages that meet the regular expression supplied with -r");

		// text you can add before and after
		System.out.println("-a      post text");
		System.out.println("-b      pre text");

	}
	
	
}
