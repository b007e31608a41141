/*
 * Holds the program's configuration as static state: a Properties table loaded lazily from a file,
 * and typed views over it. The first getProperties call runs loadConfiguration. That reads the
 * file, installs the table, then builds the main metric registry by reflection from a class name
 * in the table and caches its system, package, class and method registries. Metric column
 * definitions are properties under prefixes such as metric.class; getMetrics turns them into
 * arrays placed by their code, and orderMetrics keeps the active ones in code order. Other getters
 * read flags, colours, paths and filters, and two factories are created by reflection and cached
 * on first use; all of this state is shared through static fields.
 */
package com.dalmevel.jhawk.config;

import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.VMJHawkFactoryInterface;
import com.dalmevel.jhawk.models.filters.MetricFilters;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.VMJHawkParserFactoryInterface;
import com.dalmevel.jhawk.table.FilterGroupList;
import com.dalmevel.jhawk.registry.interfaces.JHawkMainMetricRegistryInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkRegistryInterface;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

public class JHawkConfig
{
	/**
	 * Stays null until the first successful load; getProperties checks it to decide whether to
	 * load, and loadConfiguration resets it to null when the registry cannot be built, so a later
	 * call tries again.
	 */
	private static Properties configProperties = null;
	/**
	 * Created at most once by getMetricRegistry; loadConfiguration copies the four level
	 * registries below from it, so those stay null until a load succeeds.
	 */
	private static JHawkMainMetricRegistryInterface mainMetricRegistry;
	private static JHawkRegistryInterface systemRegistry;
	private static JHawkRegistryInterface packageRegistry;
	private static JHawkRegistryInterface classRegistry;
	private static JHawkRegistryInterface methodRegistry;
	/**
	 * Relative path, so it is resolved against the process working directory when getProperties
	 * loads it implicitly.
	 */
	public static final String PROPERTIES_FILE = "jhawk.properties";
	/**
	 * Both factories are cached after the first successful reflective creation; a failed attempt
	 * leaves the field null, so the next call tries again.
	 */
	private static VMJHawkFactoryInterface factory;
	private static VMJHawkParserFactoryInterface parserFactory;

	/**
	 * Case-insensitive match on "true" only: "True" gives true, while "yes", "1", an empty string
	 * or null (a missing key) give false.
	 */
	public static boolean parseBoolean(String value)
	{
		boolean b = false;
		if ((value != null) && value.toUpperCase().equals("TRUE")) {
			b = true;
		}
		return b;
	}
	
	/**
	 * Parses "r,g,b" into a Color, e.g. "255,128,0" gives Color(255,128,0); any problem yields
	 * null rather than an exception.
	 */
	public static Color parseColor(String colorString)
	{
		if (colorString == null) {
			return null;
		}
		int r, g, b;
		// Tokens beyond the third are ignored, and surrounding spaces are kept, so "255, 128, 0"
		// fails in parseInt and returns null.
		StringTokenizer tokens = new StringTokenizer(colorString, ",");
		try {
			String rs = tokens.nextToken();
			String gs = tokens.nextToken();
			String bs = tokens.nextToken();
			r = 0;
			g = 0;
			b = 0;
			try {
				r = Integer.parseInt(rs);
				g = Integer.parseInt(gs);
				b = Integer.parseInt(bs);
			} catch (NumberFormatException e) {
				return null;
			}
			return new Color(r, g, b);
		} catch (NoSuchElementException e) {
			return null;
		} catch (IllegalArgumentException e) {
			return null;
		}
		
	}
	
	/**
	 * Converts backslashes to slashes only when the path has no doubled backslash: "C:\a\b"
	 * becomes "C:/a/b", while a path containing "\\" is returned unchanged. Null becomes an empty
	 * string.
	 */
	public static String toForwardSlashes(String path)
	{
		if (path!= null) {
			if ((path.indexOf("\\") > -1)
					&& (path.indexOf("\\\\") < 0)) {
				path = path.replace("\\", "/");
			}
		} else {
			path = "";
		}
		return path;
	}
	/**
	 * Replaces each slash with the file.separator system property, e.g. "a/b" becomes "a\b" where
	 * that property is a backslash. Null becomes an empty string, so the path getters below return
	 * "" instead of null for a missing key.
	 */
	public static  String toNativeSeparators(String path) {
		if (path !=null) {
			if (
				(path.indexOf("/") > -1) 
				&& 
				(System.getProperty("file.separator") != "/")) {
				path = path.replace("/", System.getProperty("file.separator"));
			}
		} else {
			path = "";
		}
		return path;
	}
	public static MetricColumnDetailInterface[] getOrderedClassMetrics() {
		return orderMetrics(getClassMetrics());
	}
	
	public static String[] getOrderedClassMetricNames() {
		return getNames(orderMetrics(getClassMetrics()));
	}
	
	public static String[] getClassMetricNames() {
		return getNames(getClassMetrics());
	}
	
	/**
	 * Keeps only enabled, non-null metrics, sorted by getIndex and packed with no gaps. Each
	 * enabled metric's index other than 9999 must be below metrics.length, because it is used
	 * directly as a slot in temp; a 9999 metric keeps its own position in the array.
	 * Example: enabled metrics with indexes 2 and 0 in an array of 3 give [index 0, index
	 * 2].
	 */
	public static MetricColumnDetailInterface[] orderMetrics(MetricColumnDetailInterface[] metrics) {
		// temp is indexed by code or original position, so it has the input's length; rslt is
		// sized to the number of active entries that will be packed into it.
		MetricColumnDetailInterface[] temp = new MetricColumnDetailInterface[metrics.length];
		MetricColumnDetailInterface[] rslt = new MetricColumnDetailInterface[JHawkConfig.countEnabled(metrics)];
		for (int i = 0; i < metrics.length; i++) {
			if ((metrics[i] != null) && metrics[i].isActive()) {
				temp[(metrics[i].getCode() == 9999) ? i : metrics[i].getCode()] = metrics[i];
			}
		}
		// Second pass walks temp in slot order and copies the non-null entries into rslt without
		// gaps.
		int j = 0;
		for (int i = 0; i < metrics.length; i++) {
			if (temp[i] != null) {
				rslt[j++] = temp[i];
			}
		}
		return rslt;
	}
	
	/**
	 * Headers follow the array order and null entries are skipped: [a, null, b] gives [a's header,
	 * b's header].
	 */
	public static String[] getNames(MetricColumnDetailInterface[] metrics) {
		int len = 0;
		for (int i = 0; i < metrics.length; i++) {
			if (metrics[i] != null) {
				len++;
			}
		}
		String[] names = new String[len];
		int j = 0;
		for (int i = 0; i < metrics.length; i++) {
			if (metrics[i] != null) {
				names[j++] = metrics[i].getColumnHeader();
			}
		}
		return names;
	}
	
	public static MetricColumnDetailInterface[] getOrderedMethodMetrics()
	{
		return orderMetrics(getMethodMetrics());
	}
	
	public static String[] getOrderedMethodMetricNames()
	{
		return getNames(orderMetrics(getMethodMetrics()));
	}
	
	public static String[] getMethodMetricNames()
	{
		return getNames(getMethodMetrics());
	}
	
	public static MetricColumnDetailInterface[] getOrderedPackageMetrics()
	{
		return orderMetrics(getPackageMetrics());
	}
	
	public static String[] getOrderedPackageMetricNames()
	{
		return getNames(orderMetrics(getPackageMetrics()));
	}
	
	public static String[] getPackageMetricNames()
	{
		return getNames(getPackageMetrics());
	}
	
	public static String[] getSystemMetricNames()
	{
		return getNames(getSystemMetrics());
	}
	
	public static MetricColumnDetailInterface[] getOrderedSystemMetrics()
	{
		return orderMetrics(getSystemMetrics());
	}
	
	public static String[]getOrderedSystemMetricNames()
	{
		return getNames(orderMetrics(getSystemMetrics()));
	}

	public static MetricColumnDetailInterface[] getClassMetrics()
	{
		return getMetrics("metric.class");
	}
	public static MetricColumnDetailInterface[] getMethodMetrics()
	{
		return getMetrics("metric.method");
	}
	
	/**
	 * Looks up each name as the property key + "." + name; the result has the same length as
	 * names, with null wherever no such property exists.
	 */
	public static MetricColumnDetailInterface[] lookupMetrics(String key, String[] names)
	{
		MetricColumnDetailInterface[] rslt = new MetricColumnDetailInterface[names.length];
		for (int i = 0; i < names.length; i++) {
			rslt[i] = lookupMetric(key, names[i]);
		}
		return rslt;
	}
	// kind: 0 = method, 1 = class, 2 = package, 3 = system
	public static MetricColumnDetailInterface[] getMetricsByKind(int kind)
	{
		// Any kind outside 0..3 falls through the switch and returns this empty array.
		MetricColumnDetailInterface[] rslt = new MetricColumnDetailInterface[0];
		switch (kind) {
			case 0:
				rslt = JHawkConfig.getMethodMetrics();
				break;
			case 1:
				rslt = JHawkConfig.getClassMetrics();
				break;
			case 2:
				rslt = JHawkConfig.getPackageMetrics();
				break;
			case 3:
				rslt = JHawkConfig.getSystemMetrics();
				break;
		}
		return rslt;
		
	}
	public static MetricColumnDetailInterface[] getPackageMetrics()
	{
		return getMetrics("metric.package");
	}
	public static MetricColumnDetailInterface[] getSystemMetrics()
	{
		return getMetrics("metric.system");
	}	
	public static Color getDangerColor()
	{
		// Reads the raw table entry, so a missing key gives null through parseColor.
		return parseColor((String)getProperties().get("jhawk.danger.color"));
	}
	
	/**
	 * For example key "metric.class" and name "loc" look up the property "metric.class.loc".
	 */
	public static MetricColumnDetailInterface lookupMetric(String key, String name)
	{
		return getMetricByKey(key + "." + name);
	}
	
	/**
	 * The property string and its full key are both handed to ColumnDetailCodec.parseColumnDetail;
	 * a missing key returns null without parsing.
	 */
	public static MetricColumnDetailInterface getMetricByKey(String key)
	{
		String metricString = (String)getProperty2(key);
		return (metricString == null) ? null : ColumnDetailCodec.parseColumnDetail(metricString, key);
	}

	/**
	 * Passes enabledOnly as false, so inactive metrics are included; the ordered getters filter
	 * them out later through orderMetrics.
	 */
	public static MetricColumnDetailInterface[] getMetrics (String key)
	{
		return getMetrics(key, false);
	}
		
	public static MetricColumnDetailInterface[] getMetrics (String key, boolean enabledOnly)
	{ 
		int count = 0;
		MetricColumnDetailInterface metric;
		String property;
		ArrayList<MetricColumnDetailInterface> metricList = new ArrayList<MetricColumnDetailInterface>();
		Properties properties = getProperties();
		// The trailing dot keeps "metric.class" from matching keys such as "metric.classic.x".
		String keyPrefix = key + ".";
		// The table is a Hashtable, whose key iteration order is not defined, so metricList's
		// order is arbitrary; only the 9999 entries depend on it for their slot.
		for (Iterator i = properties.keySet().iterator(); i.hasNext(); ) {
			property = (String) (i.next());
			if (property.startsWith(keyPrefix)) {
				metric = getMetricByKey(property);
				if ((metric != null) && (!enabledOnly || metric.isActive())) {
					count++;
					metricList.add(metric);
				}
			}
		}
		
        // Each explicit code must lie in 0..count-1 and be unique, because it is used directly as
        // an index; it must also not reach the slots taken from the end by the 9999 entries, or
        // one entry overwrites another.
        MetricColumnDetailInterface[] metrics = new MetricColumnDetailInterface[count];
        MetricColumnDetailInterface m;

        // metrics without an explicit index (9999) fill the array from the end
        int maxIndex = count-1;
        
		for (int i = 0; i < count; i++) {
			m = (MetricColumnDetailInterface) metricList.get(i);
            int index = m.getCode();
            // Example with count 4: codes 0, 9999, 1, 9999 in list order put the first 9999 entry
            // at slot 3 and the second at slot 2.
            if(index == 9999)
                index = maxIndex--;
            metrics[index] = m;
		}
		return metrics;
	}
	
    /**
     * Same placement scheme as getMetrics, but the metrics come from a level registry's ordered
     * list instead of property keys. type uses the numbering of getMetricsByKind: 0 method, 1
     * class, 2 package, 3 system.
     */
    public static MetricColumnDetailInterface[] getRegistryMetrics(int type, boolean enabledOnly)
    {
		int count = 0;
        MetricColumnDetailInterface metric = null;
        JHawkRegistryInterface mr = null;
		JHawkMetricInterface m = null;
        ArrayList<MetricColumnDetailInterface> metricList = new ArrayList<MetricColumnDetailInterface>();
        JHawkMetricInterface[] metricArray = null;
        // Any other type leaves mr null, and the registries themselves are null until
        // loadConfiguration succeeds; both cases fail on the call below.
        switch (type) {
            case 0:
                mr = methodRegistry;
                break;
            case 1:
                mr = classRegistry;
                break;
            case 2:
                mr = packageRegistry;
                break;
            case 3:
                mr = systemRegistry;
                break;
		}
        // Null array entries and metrics without a column detail are skipped, so count may be
        // smaller than the registry's list.
        metricArray = mr.getOrderedListOfMetrics();

		for (int i = 0; i < metricArray.length; i++) {
			m = (JHawkMetricInterface)(metricArray[i]);
			if (m != null) {	
				metric = m.getMetricColumnDetail(); 
				if ((metric != null) && (!enabledOnly || metric.isActive())) {
					count++;
					metricList.add(metric);
				}
			}
		}
		
        MetricColumnDetailInterface[] metrics = new MetricColumnDetailInterface[count];
        MetricColumnDetailInterface msr;

        // As in getMetrics, explicit codes must be unique and below count, and 9999 entries take
        // slots from the end.
        int maxIndex = count - 1;
        
        for (int i = 0; i < count; i++) {
            msr = (MetricColumnDetailInterface) metricList.get(i);
            int index = msr.getCode();
            if(index == 9999)
                index = maxIndex--;
            metrics[index] = msr;
        }
		return metrics;
	}
    
	/**
	 * A null array and an array of only null or inactive entries both give 0; this is the size
	 * orderMetrics uses for its result.
	 */
	public static int countEnabled(MetricColumnDetailInterface[] metrics)
	{
		int count = 0;
		if (metrics != null) {
			for (int i = 0; i < metrics.length; i++) {
				if ((metrics[i] != null) && metrics[i].isActive()) {
					count++;
				}
			}
		}
		return count;
	}
	
	public static JHawkRegistryInterface getSystemRegistry()	
	{
		return systemRegistry;
	}

	public static JHawkRegistryInterface getPackageRegistry()	
	{
		return packageRegistry;
	}
	
	public static JHawkRegistryInterface getMethodRegistry()	
	{
		return methodRegistry;
	}
	
	public static JHawkRegistryInterface getClassRegistry()	
	{
		return classRegistry;
	}
	
	/**
	 * These three delegate to the level registries, which are set only by a successful
	 * loadConfiguration, for example one triggered by an earlier getProperties call.
	 */
	public static String[] getPackageData(ParserPackageRecordInterface packageInfo) throws ConfigException
	{
		return packageRegistry.getData(packageInfo);
	}
	
	public static String[] getClassData(ParserClassRecordInterface classEntry) throws ConfigException
	{
		return classRegistry.getData(classEntry);		
	}
	
	public static String[] getMethodData(ParserMethodRecordInterface methodInfo) throws ConfigException
	{
		return methodRegistry.getData(methodInfo);		
	}

	
	
	/**
	 * The flag getters below all go through parseBoolean, so an absent key reads as false.
	 */
	public static boolean isAllClassesPanel() 
	{
		return parseBoolean((String)getProperties().get("jhawk.allclasses.panel"));
	}
	
	public static boolean isAllMethodsPanel()
	{
		return parseBoolean((String)getProperties().get("jhawk.allmethods.panel"));
	}
	
	public static boolean isPackageFilterEnabled()
	{
		return parseBoolean((String)getProperties().get("jhawk.filters.package.enabled"));
	}

	public static boolean isClassFilterEnabled()
	{
		return parseBoolean((String)getProperties().get("jhawk.filters.class.enabled"));
	}
	
	public static boolean isMethodFilterEnabled()
	{
		return parseBoolean((String)getProperties().get("jhawk.filters.method.enabled"));
	}
	
	public static boolean isAllClassesFilterEnabled()
	{
		return parseBoolean((String)getProperties().get("jhawk.filters.allclasses.enabled"));
	}
	
	public static boolean isAllMethodsFilterEnabled()
	{
		return parseBoolean((String)getProperties().get("jhawk.filters.allmethods.enabled"));
	}
	
	public static String getPackageFilterFile()
	{
		// Reads the raw entry, so a missing key comes back as "" from toNativeSeparators.
		return toNativeSeparators((String)getProperties().get("jhawk.filters.package.file"));
	}
	
	public static String getClassFilterFile()
	{
		return toNativeSeparators((String)getProperties().get("jhawk.filters.class.file"));
	}
	
	public static String getMethodFilterFile()
	{
		return toNativeSeparators((String)getProperties().get("jhawk.filters.method.file"));
	}
	
	public static String getAllClassesFilterFile()
	{
		return toNativeSeparators((String)getProperties().get("jhawk.filters.allclasses.file"));
	}
	
	public static String getAllMethodsFilterFile()
	{
		return toNativeSeparators((String)getProperties().get("jhawk.filters.allmethods.file"));
	}
	
	public static FilterGroupList getPackageFilter()
	{
		// Each filter getter pairs a key holding an in-memory filter object with a key holding a
		// file path; see loadFilter.
		return loadFilter("jhawk.filters.package.filter", "jhawk.filters.package.file");
	}
	
	public static FilterGroupList getClassFilter()
	{
		return loadFilter("jhawk.filters.class.filter", "jhawk.filters.class.file");
	}
	
	public static FilterGroupList getMethodFilter()
	{
		return loadFilter("jhawk.filters.method.filter", "jhawk.filters.method.file");
	}
	
	public static FilterGroupList getAllClassesFilter()
	{
		return loadFilter("jhawk.filters.allclasses.filter", "jhawk.filters.allclasses.file");
	}
	
	public static FilterGroupList getAllMethodsFilter()
	{
		return loadFilter("jhawk.filters.allmethods.filter", "jhawk.filters.allmethods.file");
	}
	
	/**
	 * A FilterGroupList object stored under filterKey, for example through setProperty, takes
	 * precedence over the file. A filter read from the file is not stored, so each call parses the
	 * file again. Creation errors are printed, and null is returned.
	 */
	public static FilterGroupList loadFilter(String filterKey, String fileKey)
	{
		FilterGroupList filter = (FilterGroupList)getProperties().get(filterKey);
		if (filter == null) {
			// toNativeSeparators turns a missing key into "", so the length test, not the null
			// test, is what skips the file.
			String path = toNativeSeparators((String)getProperties().get(fileKey));
			if ((path != null) && (path.length() > 0)) {
				try {
					filter = MetricFilters.loadFilters(path);
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		return filter;
	}
	
	public static String getSnapshotPath()	
	{
		return toNativeSeparators((String)getProperties().get("jhawk.snapshot.path"));
	}
	
	/**
	 * Lazily loads PROPERTIES_FILE on first use; if loading fails the error is printed, null is
	 * returned, and the next call tries again. Callers that call get on the result directly need a
	 * successful load.
	 */
	public static Properties getProperties()
	{
		if (configProperties == null) {
			try {
				loadConfiguration(PROPERTIES_FILE);
			} catch (ConfigLoadException e) {
				e.printStackTrace();
				return null;
			} catch (ConfigException e) {
				e.printStackTrace();
				return null;
			}
		}
		return configProperties;
	}
	
	/**
	 * Unlike the direct getProperties().get calls elsewhere, this returns null when the
	 * configuration cannot be loaded.
	 */
	public static Object getProperty2(Object key)
	{
		return getProperties() == null ? null : getProperties().get(key);
	}
	
	/**
	 * Silently does nothing when no configuration can be loaded. Values go into the Hashtable with
	 * put, which rejects a null value, so a null Color passed to the colour setters below fails
	 * there, because formatColor returns null.
	 */
	public static void setProperty(Object key, Object value)
	{
		if (getProperties() != null) {
			getProperties().put(key, value);
		}
	}

	public static Color getNormalColor()
	{
		return parseColor((String)getProperties().get("jhawk.normal.color"));
	}
	
	public static Color getWarningColor()
	{
		return parseColor((String)getProperties().get("jhawk.warning.color"));
	}

	/**
	 * Reads and loads the jhawk Properties from the specified file.
	 *
	 * @param propertiesPath The path of the Properties file.	 
	 */
	public static Properties readPropertiesFile(String propertiesPath) throws ConfigException
	{
		// A missing file or an IOException makes this return null rather than throw; only a null
		// path throws, and its message then reads "Properties file null does not exist".
		Properties properties = null;
		if (propertiesPath != null) {
			File file = new File(propertiesPath);
			if (file.exists()) {
				try {
					properties = new Properties();
					FileInputStream in = new FileInputStream(file);
					try {
						properties.load(in);
					} finally {
						// Closing in finally releases the file handle even when load fails; the
						// IOException still reaches the outer catch.
						in.close();
					}
				} catch(IOException ex) {
					// Couldn't read Properties file
					properties = null;
				}
			}
		} else {
			throw new ConfigException("Properties file " + propertiesPath + " does not exist");
		}
		return properties;
	}

	/**
	 * Loads the application configuration.
	 */
	public static void loadConfiguration(String propertiesPath) throws ConfigLoadException, ConfigException
	{
	    // A null result covers both a missing and an unreadable file and ends in the "not found"
	    // exception below.
	    Properties properties = readPropertiesFile(propertiesPath);
		if (properties != null) {
			// Must come before getMetricRegistry, which reads its class name through
			// getProperties; with the table still null that call would start another load of
			// PROPERTIES_FILE.
			setProperties(properties);
			// Returns the already cached registry if one exists, so a second load with new
			// properties keeps the first registry.
			mainMetricRegistry = getMetricRegistry();
			if (mainMetricRegistry == null) {
				// Clearing the table makes getProperties reload on its next call instead of
				// serving properties with no registries.
				setProperties(null);
				throw new ConfigException("Metric registry could not be created");
			}
			systemRegistry = mainMetricRegistry.getSystemRegistry();
			packageRegistry = mainMetricRegistry.getPackageRegistry();
			classRegistry = mainMetricRegistry.getClassRegistry();
			methodRegistry = mainMetricRegistry.getMethodRegistry();
		} else {
			throw new ConfigException("Properties file " + propertiesPath + " not found");
		}
	}

	/**
	 * Replaces the whole table without touching the cached registries or factories.
	 */
	public static void setProperties(Properties properties)
	{
		configProperties = properties;		
	}

	public static void setDangerColor(Color color)
	{
		// Stored as "r,g,b" text through formatColor, so getDangerColor can parse it back.
		setProperty("jhawk.danger.color", formatColor(color));
	}
	
	public static void setWarningColor(Color color)
	{
		setProperty("jhawk.warning.color", formatColor(color));
	}
	
	public static void setNormalColor(Color color)
	{
		setProperty("jhawk.normal.color", formatColor(color));
	}
	
	/**
	 * getProperty returns only String values, so a non-String entry stored through setProperty
	 * reads as null here.
	 */
	public static String getFactoryClassName()
	{
		return getProperties().getProperty("jhawk.factoryclass");
	}
	
	public static String getFileTypeFilterClassName()
	{
		return getProperties().getProperty("jhawk.filetypefilter");
	}
		
	public static String getParserFactoryClassName()
	{
		return getProperties().getProperty("jhawk.parserfactoryclass");
	}
	
	/**
	 * Loads the class named by jhawk.factoryclass through the thread's context class loader and
	 * creates it with its no-argument constructor. Every failure prints a message and returns
	 * null, and nothing is cached then, so each later call tries again.
	 */
	public static VMJHawkFactoryInterface getFactory() {
		if (factory == null) {
			String factoryClassName = getFactoryClassName();
			if ((factoryClassName == null) || (factoryClassName.length() == 0)) {
				System.out.println("Factory class name " + factoryClassName + "not defined");
			} else {
				Class factoryClass = null;
				try {
					factoryClass = Thread.currentThread().getContextClassLoader().loadClass(factoryClassName);
				} catch (Exception e) {
					System.out.println("Factory class name " + factoryClassName + " not found on the class path");
					// An unloadable class returns straight away; instantiation failures instead
					// fall through with factoryObject null, and the instanceof check below then
					// rejects it.
					return null;
				}
				Object factoryObject = null;
				try {
					factoryObject = factoryClass.newInstance();
				} catch (java.lang.InstantiationException ie) {
					System.out.println("Factory class name " + factoryClassName + " could not be instantiated (instantiation exception)");
					
				} catch (IllegalAccessException iae) {
					System.out.println("Factory Class name " + factoryClassName + " could not be instantiated (illegal access exception)");
				}
				if (!(factoryObject instanceof VMJHawkFactoryInterface)) {
					System.out.println("Factory class name " + factoryClassName + " does not implement VMJHawkFactoryInterface");
				} else {
					factory = (VMJHawkFactoryInterface)factoryObject;
				}
			}
		}
		return factory;
	}
	
	/**
	 * Same lazy pattern as getFactory, for the class named by jhawk.metricregistryclass;
	 * loadConfiguration treats a null result as fatal.
	 */
	public static JHawkMainMetricRegistryInterface getMetricRegistry() {
		if (mainMetricRegistry == null) {
			String mainMetricRegistryClassName = getMetricRegistryClassName();
			if ((mainMetricRegistryClassName == null) || (mainMetricRegistryClassName.length() == 0)) {
				System.out.println("Metric Registry class name " + mainMetricRegistryClassName + "not defined");
			} else {
				Class mainMetricRegistryClass = null;
				try {
					mainMetricRegistryClass = Thread.currentThread().getContextClassLoader().loadClass(mainMetricRegistryClassName);
				} catch (Exception e) {
					System.out.println("Metric Registry class name " + mainMetricRegistryClassName + " not found on the class path");
					return null;
				}
				Object mainMetricRegistryObject = null;
				try {
					mainMetricRegistryObject = (mainMetricRegistryClass.newInstance());
				} catch (java.lang.InstantiationException ie) {
					System.out.println("Metric Registry class name " + mainMetricRegistryClassName + " could not be instantiated (instantiation exception)");
					
				} catch (IllegalAccessException iae) {
					System.out.println("Metric Registry Class name " + mainMetricRegistryClassName + " could not be instantiated (illegal access exception)");
				}
				if (!(mainMetricRegistryObject instanceof JHawkMainMetricRegistryInterface)) {
					System.out.println("Metric Registry class name " + mainMetricRegistryClassName + " does not implement JHawkMainMetricRegistryInterface");
				} else {
					mainMetricRegistry = (JHawkMainMetricRegistryInterface)mainMetricRegistryObject;
				}
			}
		}
		return mainMetricRegistry;
	}

	
	/**
	 * Reads through getProperties, so it depends on the table already being installed, as
	 * loadConfiguration arranges.
	 */
	private static String getMetricRegistryClassName() {
		return getProperties().getProperty("jhawk.metricregistryclass");
	}

	/**
	 * Same lazy, cached pattern. The object must be a VMJHawkParserFactoryInterface.
	 */
	public static VMJHawkParserFactoryInterface getParserFactory() {
		if (parserFactory == null) {
			String parserFactoryClassName = getParserFactoryClassName();
			if ((parserFactoryClassName == null) || (parserFactoryClassName.length() == 0)) {
				System.out.println("Parser Factory class name " + parserFactoryClassName + "not defined");
			} else {
				Class parserFactoryClass = null;
				try {
					parserFactoryClass = Thread.currentThread().getContextClassLoader().loadClass(parserFactoryClassName);
				} catch (Exception e) {
					System.out.println("Parser Factory class name " + parserFactoryClassName + " not found on the class path");
					return null;
				}
				Object parserFactoryObject = null;
				try {
					parserFactoryObject = (parserFactoryClass.newInstance());
				} catch (java.lang.InstantiationException ie) {
					System.out.println("Parser Factory class name " + parserFactoryClassName + " could not be instantiated (instantiation exception)");
					
				} catch (IllegalAccessException iae) {
					System.out.println("Parser Factory Class name " + parserFactoryClassName + " could not be instantiated (illegal access exception)");
				}
				if (!(parserFactoryObject instanceof VMJHawkParserFactoryInterface)) {
					System.out.println("Parser Factory class name " + parserFactoryClassName + " does not implement VMJHawkFactoryInterface");
				} else {
					parserFactory = (VMJHawkParserFactoryInterface)parserFactoryObject;
				}
			}
		}
		return parserFactory;
	}
	
	/**
	 * Inverse of parseColor: Color(255,0,0) gives "255,0,0". Alpha is dropped, and null gives
	 * null.
	 */
	public static String formatColor(Color color)
	{
		if (color == null) {
			return null;
		}
		StringBuffer colorSpec = new StringBuffer();
		colorSpec.append(color.getRed() + "");
		colorSpec.append(',');
		colorSpec.append(color.getGreen() + "");
		colorSpec.append(',');
		colorSpec.append(color.getBlue() + "");
		return colorSpec.toString();
	}
	
	/**
	 * Returns the first entry flagged as default sort column and otherwise the first entry. The
	 * array must be non-empty and must have no null entries before a flagged one, as orderMetrics
	 * and getMetrics output does when every slot is filled.
	 */
	public static MetricColumnDetailInterface getDefaultMetric(MetricColumnDetailInterface[] metrics) {
    	for (int i = 0; i < metrics.length; i++) {
    		if (metrics[i].isDefaultSortColumn()) {
    			return metrics[i];
    		}
    	}
    	// With no flagged column the first entry is the default, so for an ordered array this is
    	// the metric with the lowest code.
    	return metrics[0];
    }

}
