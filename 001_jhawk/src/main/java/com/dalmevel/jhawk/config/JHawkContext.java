package com.dalmevel.jhawk.config;

import com.dalmevel.jhawk.display.MetricDisplayFactory;
import com.dalmevel.jhawk.display.MetricOptions;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.models.ProjectModel;
import com.dalmevel.jhawk.models.filters.MetricFilters;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.VMJHawkParserFactoryInterface;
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

/**
 * JHawk's Context class where access is provided for various key properties.
 * This is a static utility class that allows access to properties loaded from the jhawk.properties file, the metric
 * registry and the Factory provided to allow the UI gui to be altered. 
 */
public class JHawkContext {

    /**
     * All state is static and shared by the whole application. m_properties is null until a load
     * succeeds, and the four level registries are set only by initialize.
     */
    private static Properties m_properties = null;
    private static JHawkMainMetricRegistryInterface m_metricRegistry;
    private static JHawkRegistryInterface m_systemRegistry;
    private static JHawkRegistryInterface m_packageRegistry;
    private static JHawkRegistryInterface m_classRegistry;
    private static JHawkRegistryInterface m_methodRegistry;
    /**
     * A relative name, resolved by java.io.File against the working directory of the process.
     */
    public final static String PROPERTIES_FILE_NAME = "jhawk.properties";
    private static MetricDisplayFactory m_factory;
    private static VMJHawkParserFactoryInterface m_parserFactory;

    /**
     * Parse the supplied value to produce either true or false.
     * @param value The string value to produce a boolean.
     * @return true if the supplied value is "TRUE" in any case, otherwise false.
     */
    public static boolean parseBoolean(String value) {
    	// Only the letters TRUE in any case count. "yes", "1", null and anything else give false.
    	return value != null && value.toUpperCase().equals("TRUE");
    }

    /**
     * Parse the supplied value to produce a Color object when supplied in the form RRR,GGG,BBB.
     * @param value The string value to produce the colour.
     * @return A new instance of Color, or null if the value cannot be parsed.
     */
    public static Color parseColor(String value) {
    	Color c = null;
    	if(value == null){
    		return null;
    	}
    	// Only the first three comma-separated tokens are read, and any further tokens are
    	// ignored. Tokens are not trimmed, so "255, 0, 0" fails parseInt and yields null.
    	StringTokenizer st = new StringTokenizer(value, ",");
    	try {
    		String redVal = st.nextToken();
    		String greenVal = st.nextToken();
    		String blueVal = st.nextToken();

    		int r = 0;
    		int g = 0;
    		int b = 0;
    		try {
    			r = Integer.parseInt(redVal);
    			// A non-numeric component returns at once. Any other failure falls through to the
    			// outer catches and also yields null.
    			g = Integer.parseInt(greenVal);
    			b = Integer.parseInt(blueVal);
    		}
    		catch (NumberFormatException exc) {
    			return null;
    		}

    		// Color rejects components outside 0 to 255 with IllegalArgumentException, caught
    		// below. Example: "300,0,0" gives null, and "255,0" gives null through
    		// NoSuchElementException.
    		c = new Color(r,g,b);
    	}
    	catch (NoSuchElementException exc) {
    		c = null;
    	}
    	catch (IllegalArgumentException exc) {
    		c = null;
    	}
    	return c;
    }

    /**
     * Translate the supplied string to a path that uses the / character independent of platform. Convert from Windows
     * style where required without converting UNC format.
     * @param path The path to convert
     * @return A string version of the path where the / character is used.
     */
    public static String toUnixPath(String path) {
    	if (path != null) {
			// Backslashes are converted only when no double backslash appears, so UNC paths such
			// as \\host\share stay as they are. Example: "C:\dir\f.txt" becomes "C:/dir/f.txt".
			// Null becomes an empty string rather than null.
			if (path.indexOf("\\") > -1 &&
				path.indexOf("\\\\") < 0) {
				path = path.replace("\\","/");
			}
    	}else{
    		path ="";
    	}
    	return path;
    }
    
    /**
     * Translate the supplied string to a native path, converting each <code>/</code> to the file separator
     * of the operating system.
     * @param path The path to convert
     * @return A string version of the path where necessary characters are swapped out, or an empty string for null.
     */
    public static String toNativePath(String path) {
    	if (path!=null){
    		if (path.indexOf("/")>-1 && System.getProperty("file.separator")!= "/") {
   				path = path.replace("/",System.getProperty("file.separator"));
    		}
    	}else{
    		// Null becomes an empty string, so callers such as loadFilter can test length()
    		// without a null check.
    		path ="";
    	}
    	return path;
    }   

    /**
     * Obtain a list all the class metrics currently configured as enabled.
     * @return An array of MetricDetail objects.
     */
    public static MetricOptions[] getEnabledClassMetrics() {
    	return selectEnabled(getClassMetrics());
    }
    
    /**
     * Obtain a list containing the names of only those class level metrics that are currently enabled.
     * @return An array of class metric names.
     */
    public static String[] getClassMetricNames() {
    	return namesOf(selectEnabled(getClassMetrics()));
    }

    /**
     * Obtain a list containing the names of all the configured class level metrics.
     * @return An array of all configured class metric names.
     */
    public static String[] getAllClassMetricNames() {
    	return namesOf(getClassMetrics());
    }

    /**
     * Return an ordered metric list that only contains the metrics that are actively being displayed.
     * @param metrics The array of metrics to process.
     * @return The array of metrics that are enabled.
     */
    public static MetricOptions[] selectEnabled(MetricOptions[] metrics) {
    	// The result is sized by the active count, so it holds exactly the active metrics once the
    	// gaps are squeezed out.
    	MetricOptions[] enabledMetrics = new MetricOptions[countEnabled(metrics)];
    	MetricOptions[] orderedMetrics = new MetricOptions[metrics.length];
    	
    	for (int i=0; i < metrics.length; i++) {
    		if (metrics[i] != null && metrics[i].isActiveOnly()) {
    			// A position is used directly as an index into an array of metrics.length slots.
    			// An unpositioned metric (9999) keeps its own index, as placed by loadMetrics.
    			int pos = metrics[i].getPosition();
    			orderedMetrics[pos == 9999 ? i : pos] = metrics[i];
    		}
    	}
    	int k = 0;
    	// This compacts the position-ordered slots so that gaps left by inactive or null metrics
    	// vanish. Example: three metrics, with active ones at positions 2 and 0, give [position 0,
    	// position 2].
    	for (int j=0; j < metrics.length; j++) {
    		if (orderedMetrics[j] != null) {
    			enabledMetrics[k++] = orderedMetrics[j];
    		}
    	}
    	return enabledMetrics;
    }

    /**
     * Extract just the names of the supplied array of MetricDetail objects.
     * @param metrics The array of MetricDetail objects to process.
     * @return An array of strings where each item in the array represents the name of each metric.
     */
    public static String[] namesOf(MetricOptions[] metrics) {
    	// The first pass sizes the result so that null entries leave no gaps. The entry used as
    	// the name is getStartPath().
    	int counted = 0;
    	for (int i=0; i < metrics.length; i++) {
    		if (metrics[i] != null) {
    			counted++;
    		}
    	}
    	String[] names = new String[counted];
    	int k = 0;
    	for (int i=0; i < metrics.length; i++) {
    		if (metrics[i] != null) {
    			names[k++] = metrics[i].getStartPath();
    		}
    	}
    	return names;
    }

    /**
     * Return an array of the metric objects that have currently been configured as enabled.
     * @return An array of MetricDetail objects.
     */
    public static MetricOptions[] getEnabledMethodMetrics() {
    	return selectEnabled(getMethodMetrics());
    }

    /**
     * Return an array containing the names of only those method metrics that are currently enabled.
     * @return An array of the names of enabled methods.
     */
    public static String[] getMethodMetricNames() {
    	return namesOf(selectEnabled(getMethodMetrics()));
    }

    /**
     * Return an array containing the names of all the configured method metrics.
     * @return An array of the names of the configured methods.
     */
    public static String[] getAllMethodMetricNames() {
    	return namesOf(getMethodMetrics());
    }

    /**
     * Return an array containing a list of objects that describe each of the currently enabled package metrics.
     * @return An array of MetricDetail objects for the enabled package metrics.
     */
    public static MetricOptions[] getEnabledPackageMetrics() {
    	return selectEnabled(getPackageMetrics());
    }

    /**
     * Return an array of just the currently enabled package metric names.
     * @return An array of metric names.
     */
    public static String[] getPackageMetricNames() {
    	return namesOf(selectEnabled(getPackageMetrics()));
    }

    /**
     * Return an array of the names of the configured package metrics.
     * @return An array of metric names.
     */
    public static String[] getAllPackageMetricNames() {
    	return namesOf(getPackageMetrics());
    }

    /**
     * Return an array of the names of the configured system metrics.
     * @return An array of metric names.
     */
    public static String[] getAllSystemMetricNames() {
    	return namesOf(getSystemMetrics());
    }

    /**
     * Return an array of the metrics that have been enabled for the whole system view.
     * @return An array of MetricDetail objects for the enabled system metrics.
     */
    public static MetricOptions[] getEnabledSystemMetrics() {
    	return selectEnabled(getSystemMetrics());
    }

    /**
     * Return an array of the names of the system metrics currently enabled.
     * @return An array of metric names.
     */
    public static String[] getSystemMetricNames() {
    	return namesOf(selectEnabled(getSystemMetrics()));
    }

    /**
     * Obtain a list of MetricDetail objects that describe each of the currently configured class level metrics.
     * @return An array of MetricDetail objects describing the class level metrics configured.
     */
    public static MetricOptions[] getClassMetrics() {
    	return loadMetrics("metric.class");
    }

    /**
     * Obtain a list of MetricDetail objects that describe each of the currently configured method level metrics.
     * @return An array of MetricDetail objects describing the method level metrics configured.
     */
    public static MetricOptions[] getMethodMetrics() {
    	return loadMetrics("metric.method");
    }

    /**
     * Describe each named metric, as configured in a jhawk.properties file under the given key group. This is accomplished
     * by finding the MetricDetail object for each named metric based on the names and the specified prefix to form a key.
     * @param prefix The prefix, e.g. metric.package
     * @param names The names of the metrics to search for.
     * @return An array of MetricDetail objects that match the supplied set of keys.
     */
    public static MetricOptions[] lookupMetrics(String prefix, String[] names) {
    	// The result has one slot per name, with null where a name has no setting. selectEnabled,
    	// namesOf and countEnabled all skip null entries.
    	MetricOptions[] metrics = new MetricOptions[names.length];
    	for (int i=0; i < names.length; i++) {
    		metrics[i] = lookupMetric(prefix, names[i]);
    	}
    	return metrics;
    }

    /**
     * Get all the metrics of the request type.
     * @param type The type of metrics to obtain: 0 method, 1 class, 2 package, 3 system.
     * @return An array of MetricDetail objects for each matching metric configured.
     */
    public static MetricOptions[] getMetricsByType(int type) {
    	// A type outside 0 to 3 returns this empty array rather than failing.
    	MetricOptions[] metrics = new MetricOptions[0];
    	switch(type) {
    		case 3 : metrics = JHawkContext.getSystemMetrics();
												 break;
       		case 2: metrics = JHawkContext.getPackageMetrics();
												 break;
       		case 1: 	 metrics = JHawkContext.getClassMetrics();
			 									 break;
       		case 0: metrics = JHawkContext.getMethodMetrics();
						 						break;
    	}
    	return metrics;
    }

    /**
     * Get the list of metrics configured at package level.
     * @return An array of MetricDetail objects for each matching metric configured.
     */
    public static MetricOptions[] getPackageMetrics() {
    	return JHawkContext.loadMetrics("metric.package");
    }

    /**
     * Get the list of metrics that represent the single system level metric.
     * @return An array of MetricDetail objects for each matching metric configured.
     */
    public static MetricOptions[] getSystemMetrics() {
    	return JHawkContext.loadMetrics("metric.system");
    }

    /**
     * Obtain the currently configured colour used to indicate a dangerous value for a metric.
     * @return The color value associated with the danger level.
     */
    public static Color getDangerColor() {
        // A missing key gives a null colour, as does any value parseColor rejects.
        String value = (String)getProperties().get("jhawk.danger.color");
    	return parseColor(value);
    }

    /**
     * Obtain the MetricDetail object that describes the key metric configured in the jhawk.properties file.
     * @param prefix The prefix to define the type of metric, e.g. metric.class.
     * @param name The name of the metric to obtain.
     * @return A MetricDetail object representing the metric in the context specified.
     */
    public static MetricOptions lookupMetric(String prefix, String name) {
    	return loadMetric(prefix + "." + name);
    }

    /**
     * Obtain the MetricDetail object that describes the key metric configured in the jhawk.properties file.
     * @param key The key to use to look up the metric in the properties file.
     * @return A MetricDetail object representing an instance of the metric configured for the given key or null if the key
     * does not exist in the properties file.
     */
    public static MetricOptions loadMetric(String key) {
    	// getSetting returns null when properties cannot be loaded, so a missing configuration and
    	// a missing key both yield null here.
    	String className = (String)JHawkContext.getSetting(key);
    	if (className == null) {
    		return null;
    	}
    	// The full key, including prefix and name, is passed along with the class name, so one
    	// class can back metrics under several keys.
    	return MetricDetailFactory.createMetricDetail(className,key);
    }
    
    /**
     * Obtain a list of the metrics configured for the given prefix. 
     * @param prefix The prefix to all metrics, e.g. metric.system etc.
     * @return An array of MetricDetail objects that match the given prefix and have appeared within the jhawk.properties file.
     */
    public static MetricOptions[] loadMetrics(String prefix) {
    	return loadMetrics(prefix,false);
    }

    /**
     * Obtain a list of the metrics configured for the given prefix. 
     * @param prefix The prefix to all metrics, e.g. metric.system etc.
     * @param enabledOnly Load only those configured metrics that have been explicitly enabled?
     * @return An array of MetricDetail objects that match the given prefix and have appeared within the jhawk.properties file.
     */
    public static MetricOptions[] loadMetrics(String prefix, boolean enabledOnly) {
    	ArrayList list = new ArrayList();
    	MetricOptions metric;
    	MetricOptions[] metrics;
        Properties properties = getProperties();
        Iterator iterator = properties.keySet().iterator();
        String key;
        // The trailing dot keeps the match to whole key segments, so prefix "metric.class" does
        // not pick up keys such as "metric.classes.x".
        String pfx = prefix + ".";
        int count = 0;
        int index;
        int last;
        // Properties iterates in hash order, not file order, so the order of the result comes only
        // from each metric's position.
        while (iterator.hasNext()) {
        	key = (String)iterator.next();
        	if (key.startsWith(pfx)) {
        		metric = loadMetric(key);
        		if (metric != null && (!enabledOnly || metric.isActiveOnly())) {
        			count++;
        			list.add(metric);
        		}
        	}
        }
        metrics = new MetricOptions[count];
        last = count-1;
        for (int i=0; i < count; i++) {
        	metric = (MetricOptions)list.get(i);
        	index = metric.getPosition();
        	// metrics without a position are placed from the end of the array
        	if (index == 9999) {
        		index = last--;
        	}
        	metrics[index] = metric;
        }
        return metrics;
    }

    /**
     * Obtain the metrics held in the registry of the requested type.
     * @param type The type of metrics to obtain: 0 method, 1 class, 2 package, 3 system.
     * @param enabledOnly Return only those metrics that have been enabled?
     * @return An array of MetricDetail objects ordered by their position.
     */
    public static MetricOptions[] getMetricsByType(int type, boolean enabledOnly) {
    	ArrayList list = new ArrayList();
    	MetricOptions metric;
    	MetricOptions[] metrics;
    	JHawkMetricInterface iMetric;
        int count = 0;
        int index;
        int last;
        Iterator iterator;
        JHawkRegistryInterface registry = null;
        
        // type must be 0 to 3. Any other value leaves registry null, and the call that follows
        // throws a NullPointerException.
        switch (type) {
        	case 3 : registry = m_systemRegistry;
        									 	 break;
        	case 2: registry = m_packageRegistry;
						 						 break;
        	case 1  : registry = m_classRegistry;
						 						 break;
        	case 0 : registry = m_methodRegistry;
						 						 break;
        }

        // The registry's own ordering decides which metric counts first among the unpositioned
        // ones. The final slot of every other metric still comes from getPosition().
        iterator = registry.getOrderedListOfMetrics().iterator();
        while (iterator.hasNext()) {
        	iMetric = (JHawkMetricInterface)iterator.next();
        	if (iMetric != null) {
        		metric = iMetric.getMetricColumnDetail();
            	if (metric != null && (!enabledOnly || metric.isActiveOnly())) {
            		count++;
            		list.add(metric);
            	}
        	}
        }
        metrics = new MetricOptions[count];
        last = count-1;
        for (int i=0; i < count; i++) {
        	metric = (MetricOptions)list.get(i);
        	index = metric.getPosition();
        	// Same rule as loadMetrics: 9999 means unpositioned, and such metrics fill the array
        	// from the end backwards. Positioned metrics must use distinct positions in the
        	// remaining range.
        	if (index == 9999) {
        		index = last--;
        	}
        	metrics[index] = metric;
        }
        return metrics;    	
    }
    
    /**
     * Count the number of metrics that have been flagged as active, i.e. they are to be displayed.
     * @param metrics The array of metrics to count.
     * @return The count of metrics that are currently active.
     */
    public static int countEnabled(MetricOptions[] metrics) {
    	// A null array counts as zero. Only non-null entries that are flagged active are counted.
    	int active = 0;
    	if (metrics != null) {
    		for (int i=0; i < metrics.length; i++) {
    			if (metrics[i] != null && metrics[i].isActiveOnly()) {
    				active++;
    	    	}
    		}
    	}
    	return active;
    }
    
    /**
     * Obtain the system level metric registry that has been loaded. Warning: making a configuration change would necessitate
     * reloading this.
     * @return The complete system level metric registry.
     */
    public static JHawkRegistryInterface getSystemRegistry() {
    	// This is null until initialize has succeeded.
    	return m_systemRegistry;
    }

    /**
     * Obtain the package level metric registry that has been loaded. Warning: making a configuration change would necessitate
     * reloading this.
     * @return The complete package level metric registry.
     */
     public static JHawkRegistryInterface getPackageRegistry() {
    	return m_packageRegistry;
    }

    /**
     * Obtain the method level metric registry that has been loaded. Warning: making a configuration change would necessitate
     * reloading this.
     * @return The complete method level metric registry.
     */
    public static JHawkRegistryInterface getMethodRegistry() {
    	return m_methodRegistry;
    }

    /**
     * Obtain the class level metric registry that has been loaded. Warning: making a configuration change would necessitate
     * reloading this.
     * @return The complete class level metric registry.
     */
    public static JHawkRegistryInterface getClassRegistry() {
    	return m_classRegistry;
    }

    /**
     * Obtain the data describing a package from the parser implementation.
     * @param packageRecord The record to obtain the metrics for.
     * @return The result of applying the package metrics to the given package record.
     * @throws ConfigException If the metric could not be found or its result could not be calculated.
     */
    public static String[] getPackageData(ParserPackageRecordInterface packageRecord) throws ConfigException {
    	// The package registry is set only by initialize, so properties must have been loaded
    	// before this is called.
    	return m_packageRegistry.getData(packageRecord);
    }

    /**
     * Obtain the data describing a class from the parser implementation.
     * @param classRecord The record to get the metrics for
     * @return The result of applying the class level metrics to the given class record.
     * @throws ConfigException If the metric could not be found or its result could not be calculated.
     */
    public static String[] getClassData(ParserClassRecordInterface classRecord) throws ConfigException {
        return m_classRegistry.getData(classRecord);
    }

    /**
     * Obtain the data describing a method by requesting it from the parser implementation.
     * @param methodRecord The record to get the metrics for
     * @return The result of applying the method level metrics to the given method record.
     * @throws ConfigException If the metric could not be found or its result could not be calculated.
     */
    public static String[] getMethodData(ParserMethodRecordInterface methodRecord) throws ConfigException {
        return m_methodRegistry.getData(methodRecord);
    }
    
    /**
     * Is the all classes panel switched on.
     * @return a true value is represented by "TRUE" in the file.
     */
    public static boolean isAllClassesPanel(){
    	// An absent key reads as false, so each panel and filter switch defaults to off.
    	String value = (String)getProperties().get("jhawk.allclasses.panel");
    	return parseBoolean(value);
    }
    
    /**
     * Is the all methods panel switched on.
     * @return a true value is represented by "TRUE" in the file.
     */
    public static boolean isAllMethodsPanel(){
    	String value = (String)getProperties().get("jhawk.allmethods.panel");
    	return parseBoolean(value);
    }
    
    /**
     * Is the package filter switched on. By default it is off
     * @return a true value is represented by "TRUE" in the file. 
     */
    public static boolean isPackageFilterEnabled(){
    	String value = (String)getProperties().get("jhawk.filters.package.enabled");
    	return parseBoolean(value);
    }
    
    /**
     * Is the class filter switched on, by default it is off.
     * @return a true value is represented by "TRUE" in the file.
     */
    public static boolean isClassFilterEnabled(){
    	String value = (String)getProperties().get("jhawk.filters.class.enabled");
    	return parseBoolean(value);
    }
    
    /**
     * Is the method filter switched on, by default it is off.
     * @return a true value is represented by "TRUE" in the file.
     */
    public static boolean isMethodFilterEnabled(){
    	String value = (String)getProperties().get("jhawk.filters.method.enabled");
    	return parseBoolean(value);
    }
    
    /**
     * Is the allclasses filter switched on, by default it is off.
     * @return a true value is represented by "TRUE" in the file.
     */
    public static boolean isAllClassesFilterEnabled(){
    	String value = (String)getProperties().get("jhawk.filters.allclasses.enabled");
    	return parseBoolean(value);
    }

    /**
     * Is the allmethods filter switched on, by default it is off.
     * @return a true value is represented by "TRUE" in the file.
     */
    public static boolean isAllMethodsFilterEnabled(){
    	String value = (String)getProperties().get("jhawk.filters.allmethods.enabled");
    	return parseBoolean(value);
    }
    /**
     * Return the saved filename for the package filter.
     * 
     * @return path and filename.
     */
    public static String getPackageFilterFile(){
    	// An absent key gives an empty string, not null.
    	String value = (String)getProperties().get("jhawk.filters.package.file");
    	return toNativePath(value);
    }
    
    /**
     * Return the saved filename for the class filter.
     * 
     * @return path and filename.
     */
    public static String getClassFilterFile(){
    	String value =(String)getProperties().get("jhawk.filters.class.file");
    	return toNativePath(value);
    }

    
    /**
     * Return the saved filename for the method filter.
     * 
     * @return path and filename.
     */
    public static String getMethodFilterFile(){
    	String value =(String)getProperties().get("jhawk.filters.method.file");
    	return toNativePath(value);
    }
    
    /**
     * Return the saved filename for the allclasses filter.
     * 
     * @return path and filename.
     */
    public static String getAllClassesFilterFile(){
    	String value =(String)getProperties().get("jhawk.filters.allclasses.file");
    	return toNativePath(value);
    }

    /**
     * Return the saved filename for the allmethods filter.
     * 
     * @return path and filename.
     */
    public static String getAllMethodsFilterFile(){
    	String value =(String)getProperties().get("jhawk.filters.allmethods.file");
    	return toNativePath(value);
    }

    /**
     * Return the package filter information.
     * @return the filter, or null if none is available.
     */
    public static ProjectModel getPackageFilter(){
    	return loadFilter("jhawk.filters.package.filter", "jhawk.filters.package.file");
    }
    
    /**
     * Return the Class filter information.
     * @return the filter, or null if none is available.
     */
    public static ProjectModel getClassFilter(){
    	return loadFilter("jhawk.filters.class.filter", "jhawk.filters.class.file");
    }
    
    /**
     * Return the Method filter information.
     * @return the filter, or null if none is available.
     */
    public static ProjectModel getMethodFilter(){
    	return loadFilter("jhawk.filters.method.filter", "jhawk.filters.method.file");
    }
    
    /**
     * Return the AllClasses filter information.
     * @return the filter, or null if none is available.
     */
    public static ProjectModel getAllClassesFilter(){
    	return loadFilter("jhawk.filters.allclasses.filter", "jhawk.filters.allclasses.file");
    }
    
    /**
     * Return the AllMethods filter information.
     * @return the filter, or null if none is available.
     */
    public static ProjectModel getAllMethodsFilter(){
    	return loadFilter("jhawk.filters.allmethods.filter", "jhawk.filters.allmethods.file");
    }
    
    /**
     * Load the filter either from the memory store, or from the file if necessary.
     * @param filterName key to the filter held in the global context.
     * @param keyValue key to the position in the global context holding the file name.
     * @return the filter information that has been loaded.
     */
    public static ProjectModel loadFilter(String filterName, String keyValue){
        // The properties table can hold any object, so an already built filter may be stored under
        // filterName and takes precedence over the file.
        ProjectModel filter = (ProjectModel)getProperties().get(filterName);
        if(filter == null){
        	String fileName = (String)getProperties().get(keyValue);
        	// toNativePath turns a missing key into an empty string, so the length test covers
        	// both an absent and a blank file setting.
        	fileName = JHawkContext.toNativePath(fileName);
        	if(fileName != null && fileName.length()>0){
        		try{
        			// A filter read from file is not stored back. Each call reads the file again
        			// until something places the filter under filterName. A load failure is
        			// printed and the method returns null.
        			filter = MetricFilters.loadFilters(fileName);
        		}catch(Exception exc){
        			exc.printStackTrace();	
        		}
        	}
        }
        return filter;
    }
    
    /**
     * Obtain the currently configured path information for snapshot support.
     * @return The currently defined directory.
     */
    public static String getSnapshotPath() {
        // An absent key gives an empty string, not null.
        return JHawkContext.toNativePath((String)getProperties().get("jhawk.snapshot.path"));
    }
    
    /**
     * Obtain the Java properties currently stored in memory. If this is the first time, properties are tried from
     * the default file.
     * @return Java.util.Properties object or null if unavailable.
     * @see java.util.Properties
     */
    public static Properties getProperties() {
    	// Loading is lazy and happens on first use. A failed load leaves m_properties null, so
    	// each later call tries again and returns null until a load succeeds.
    	if (m_properties == null) {
    		try {
    	    	JHawkContext.initialize(PROPERTIES_FILE_NAME);
    		}
    		catch (ConfigLoadException exc1) {
    			exc1.printStackTrace();
    			return null;
    		}
    		catch (ConfigException exc2) {
    			exc2.printStackTrace();
    			return null;
    		}
    	}
    	return m_properties;
    }
    
    /**
     * Obtain the value held in memory for the supplied key.
     * @param key The key to lookup in the properties held in memory.
     * @return The value held in memory associated with the supplied key.
     */
    public static Object getSetting(Object key) {
    	if (getProperties() == null) {
    		return null;
    	}
        return getProperties().get(key);
    }

    /**
     * Place the supplied value in the settings map or replace an existing value.
     * @param key The setting's key for search and retrieval.
     * @param value The setting to store for retrieval against the specified key.
     */
    public static void setSetting(Object key, Object value) {
    	// If properties cannot be loaded, the value is silently dropped.
    	if (getProperties() != null)
    		getProperties().put(key,value);
    }

    /**
     * Obtain the currently configured background color used for normal, non significant information.
     * @return The color value associated with the current normal reference level.
     */
    public static Color getNormalColor() {
        String value = (String)getProperties().get("jhawk.normal.color");
    	return parseColor(value);
    }

    /**
     * Obtain the currently configured background color value used to indicate a warning or mild problem for a metric.
     * @return The color value associated with the warning level.
     */
    public static Color getWarningColor() {
        String value = (String)getProperties().get("jhawk.warning.color");
    	return parseColor(value);
    }

    /**
     * Read the contents of the passed property file and return an object loaded with the properties in a Properties table.
     * @param propFileName The flat file formatted in name=value pairs in which all the properties are held.
     * @return A new instance of properties loaded from the supplied file if found, otherwise null if the file cannot be found or read.
     * @throws ConfigException When the supplied argument for the file name is null.
     */
    public static Properties readProperties(String propFileName) throws ConfigException {
        Properties props = null;
        // A null name throws. A missing or unreadable file gives null instead, which initialize
        // turns into a ConfigException.
        if (propFileName != null) {
        	File file = new File(propFileName);
        	if (file.exists()){
                try {
                    props = new Properties();
                    FileInputStream stream = new FileInputStream(file);
                    try {
                        props.load(stream);
                    }
                    finally {
                        // The stream is closed even when load fails part way. Any IOException then
                        // discards the partly filled Properties.
                        stream.close();
                    }
                }
                catch(IOException exc3) {
                	props = null;
                }
        	}
        	return props;
        }
        else {
            throw new ConfigException("Properties file " + propFileName + " does not exist");
        }
    }

    /**
     * Initialize the Java properties held in memory from the specified file.
     * @param propFileName The file of properties to load in name=value pair format.
     * @throws ConfigLoadException When the file cannot be loaded.
     * @throws ConfigException When errors occur during load.
     */
    public static void initialize(String propFileName) throws ConfigLoadException, ConfigException {
        // setProperties must come before getMetricRegistry, because the registry class name is
        // read from the properties just stored.
        Properties props = readProperties(propFileName);
        if (props != null) {
        	setProperties(props);
            // The main registry is created only once. A later initialize keeps the existing
            // instance even if the new properties name another class. The four level registries
            // are then copied from it.
            m_metricRegistry  = getMetricRegistry();
            if (m_metricRegistry == null) {
                throw new ConfigException("Metric registry could not be created from " + propFileName);
            }
            m_systemRegistry  = m_metricRegistry.getSystemRegistry();
            m_packageRegistry = m_metricRegistry.getPackageRegistry();
            m_classRegistry   = m_metricRegistry.getClassRegistry();
            m_methodRegistry  = m_metricRegistry.getMethodRegistry();
        }
        else {
            throw new ConfigException("Properties file " + propFileName + " not found");
        }
    }    

    /**
     * Set the properties for the application.
     * @param properties Properties held in name value pair in a Map.
     */
    public static void setProperties(Properties properties) {
    	JHawkContext.m_properties = properties;
    }

    /**
     * Set the colour used for values at the danger level.
     * @param color The color to associated with the dangerous condition threshold.
     */
    public static void setDangerColor(Color color) {
        // Colours are stored as "R,G,B" strings so the getters can read them back with parseColor.
        // A null colour stores a null value.
        setSetting("jhawk.danger.color",formatColor(color));
    }

    /**
     * Set the colour used for values at the warning level.
     * @param color The color associated with the warning state.
     */
    public static void setWarningColor(Color color) {
        setSetting("jhawk.warning.color",formatColor(color));
    }

    /**
     * Configure the normal background colour for cells on the screen which have no problems indicated.
     * @param color The color associated with a normal state.
     */
    public static void setNormalColor(Color color) {
        setSetting("jhawk.normal.color",formatColor(color));
    }
    
    /**
     * Get the Factory class name to use to adapt particular GUI settings for this application.
     * @return The class name of the factory.
     */
    public static String getFactoryClassName() {
    	// This is null when the key is absent. getFactory treats null and an empty string alike as
    	// not defined.
    	return (String)JHawkContext.getProperties().getProperty("jhawk.factoryclass");
    }

    /**
     * Get the optional user file type filter if specified.
     * @return The file type filter.
     */
    public static String getFileTypeFilter() {
        return JHawkContext.getProperties().getProperty("jhawk.filetypefilter");
    }

    /**
     * Get the Factory class name used to dynamically configure parser for this application.
     * @return The class name of the parser factory.
     */
    public static String getParserFactoryClassName() {
            return JHawkContext.getProperties().getProperty("jhawk.parserfactoryclass");
    }

    /**
     * Obtain the class name configured for use to implement the metric registry to be used for this application
     * @return The class name to use as a metric registry.
     */
    private static String getMetricRegistryClassName() {
            return JHawkContext.getProperties().getProperty("jhawk.metricregistryclass");
        }

    /**
     * Instantiate an instance of the configured factory. If this has not already been loaded, then an attempt
     * is made to derive the name from the properties file and create an instance of it.
     * @return An instance of MetricDisplayFactory.
     */
    public static MetricDisplayFactory getFactory() {
        Class factoryClass = null;
        Object oFactory = null;
        String className;
        // The factory is cached only after it loads successfully. Any failure leaves m_factory
        // null, so each later call tries again and prints its message again.
        if (m_factory == null) {
            className = getFactoryClassName();
            if (className != null && className.length() != 0) {
                try {
                	//load class from Class path.
                	factoryClass = Thread.currentThread().getContextClassLoader().loadClass(className);
                }
                catch (Exception e) {
                    System.out.println("Factory class name " + className + " not found on the class path");
                    factoryClass = null;
                }
                
                if (factoryClass != null) {
                    try {
                        // newInstance needs an accessible no-argument constructor. Without one,
                        // the exceptions below are caught and oFactory stays null.
                        oFactory = factoryClass.newInstance();
                    }
                    catch (InstantiationException e3) {
                        System.out.println("Factory class name " + className + " could not be instantiated (instantiation exception)");
                        oFactory = null;
                    }
                    catch (IllegalAccessException e4) {
                        System.out.println("Factory Class name " + className + " could not be instantiated (illegal access exception)");
                        oFactory = null;
                    }
                }
                // instanceof is false for null, so a class that failed to load or instantiate also
                // ends up here and leaves m_factory null.
                if (!(oFactory instanceof MetricDisplayFactory)) {
                    System.out.println("Factory class name " + className + " does not implement VMJHawkFactoryInterface");
                }
                else {
                    m_factory = (MetricDisplayFactory)oFactory;
                }
            }
            else {
            	System.out.println("Factory class name " + className + "not defined");
                m_factory = null;
            }    	
        }    

        return m_factory;
    }
    
    /**
     * Obtain the instance of the metric registry that has been instantiated
     * or if not created, then lookup the class name and attempt to instantiate it.
     * @return The instantiated class that has been loaded as a metric registry.
     */
    public static JHawkMainMetricRegistryInterface getMetricRegistry() {
        Class registryClass = null;
        Object oRegistry = null;
        String className;
        // Same pattern as getFactory: the registry is cached only on success, and null is returned
        // when the class is undefined, missing, not instantiable or of the wrong type.
        if (m_metricRegistry == null) {
            className = getMetricRegistryClassName();
            if (className != null && className.length() != 0) {
                try {
                    //load class from Class path.
                	registryClass = Thread.currentThread().getContextClassLoader().loadClass(className);
                }
                catch (Exception e) {
                    System.out.println("Metric Registry class name " + className + " not found on the class path");
                    registryClass = null;
                }
                
                if (registryClass != null) {
                    try {
                        oRegistry = registryClass.newInstance();
                    }
                    catch (InstantiationException e3) {
                        System.out.println("Metric Registry class name " + className + " could not be instantiated (instantiation exception)");
                        oRegistry = null;
                    }
                    catch (IllegalAccessException e4) {
                        System.out.println("Metric Registry Class name " + className + " could not be instantiated (illegal access exception)");
                        oRegistry = null;
                    }
                }
                // A null here makes initialize throw a ConfigException instead of asking it for
                // the level registries.
                if (!(oRegistry instanceof JHawkMainMetricRegistryInterface)) {
                    System.out.println("Metric Registry class name " + className + " does not implement JHawkMainMetricRegistryInterface");
                }
                else {
                    m_metricRegistry = (JHawkMainMetricRegistryInterface)oRegistry;
                }
            }
            else {
            	System.out.println("Metric Registry class name " + className + "not defined");
                m_metricRegistry = null;
            }    	
        }    

        return m_metricRegistry;    	
    }

    /**
     * Obtain the instantiated class to be used as the parser implementation. Once this has been obtained, it holds on to
     * and continue to return the parser factory that has been referenced in the properties file.
     * @return A class that implements VMJHawkParserFactoryInterface that has been loaded.
     */
    public static VMJHawkParserFactoryInterface getParserFactory() {
        Class factoryClass = null;
        Object oFactory = null;
        String className;
        // Same pattern as getFactory: the parser factory is cached on success and looked up again
        // on each call while it is still null.
        if (m_parserFactory == null) {
            className = getParserFactoryClassName();
            if (className != null && className.length() != 0) {
                try {
                	factoryClass = Thread.currentThread().getContextClassLoader().loadClass(className);
                }
                catch (Exception e) {
                    System.out.println("Parser Factory class name " + className + " not found on the class path");
                    factoryClass = null;
                }
                
                if (factoryClass != null) {
                    try {
                        oFactory = factoryClass.newInstance();
                    }
                    catch (InstantiationException e3) {
                        System.out.println("Parser Factory class name " + className + " could not be instantiated (instantiation exception)");
                        oFactory = null;
                    }
                    catch (IllegalAccessException e4) {
                        System.out.println("Parser Factory Class name " + className + " could not be instantiated (illegal access exception)");
                        oFactory = null;
                    }
                }
                if (!(oFactory instanceof VMJHawkParserFactoryInterface)) {
                    System.out.println("Parser Factory class name " + className + " does not implement VMJHawkFactoryInterface");
                }
                else {
                    m_parserFactory = (VMJHawkParserFactoryInterface)oFactory;
                }
            }
            else {
            	System.out.println("Parser Factory class name " + className + "not defined");
                m_parserFactory = null;
            }    	
        }    

        return m_parserFactory;
	}
    
    /**
     * Format the the supplied color in the form "RRR,GGG,BBB"
     * @param color The color to format.
     * @return The color in string format, or null for a null color.
     */
    public static String formatColor(Color color) {
    	if (color == null) {
    		return null;
    	}
    	// This is the inverse of parseColor. Example: pure red gives "255,0,0". Alpha is not
    	// written, so it does not survive a round trip.
    	StringBuffer bldr = new StringBuffer();
    	bldr.append(color.getRed() + "");
    	bldr.append(',');
    	bldr.append(color.getGreen() + "");
    	bldr.append(',');
    	bldr.append(color.getBlue() + "");
    	return bldr.toString();
    }

	/**
	 * Return the metric option that is to be used as the primary metric to drive ordering.
	 * It takes the first metric flagged as basic, otherwise the first metric.
	 * @param allMetrics The metrics to consider to identify the best metric.
	 * @return The identified most suitable metric.
	 */
	public static MetricOptions selectDefaultMetric(MetricOptions[] allMetrics) {
		// Callers must pass a non-empty array with no null entries. The first metric flagged basic
		// wins, and otherwise the first element is used.
		for (int i = 0; i<allMetrics.length;i++){
			if(allMetrics[i].isBasicOnly()){
				return allMetrics[i];
			}
		}
		return allMetrics[0];
	}
}
