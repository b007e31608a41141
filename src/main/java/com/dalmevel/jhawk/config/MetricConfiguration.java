package com.dalmevel.jhawk.config;

import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.models.filters.MetricFilters;
import com.dalmevel.jhawk.table.FilterGroupList;
import com.dalmevel.jhawk.interfaces.MetricFactoryInterface;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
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
 * configuration utility class, holds properties loaded from file and/or set during the
 * current application run, with static methods to access configuration information.
 * Also contains methods to initialise and control metric handling
 */

public class MetricConfiguration {

    /**
     * All configuration state lives in static fields shared by every caller in the process.
     * Properties and registries are null until the first successful load.
     */
    private static Properties properties = null;
    private static JHawkMainMetricRegistryInterface mainMetricRegistry;
    /**
     * These are assigned only in loadConfiguration, so they stay null until a configuration has
     * been loaded.
     */
    private static JHawkRegistryInterface systemRegistry, packageRegistry, classRegistry, methodRegistry;

    public static final String PROPERTIES_FILE_NAME = "jhawk.properties";

    private static MetricFactoryInterface factory = null;
    private static VMJHawkParserFactoryInterface parserFactory = null;

    /**
     * @param value String
     * @return boolean
     */
    public static boolean parseBoolean(String value) {
        if (value != null) {
            // Only "true" in any letter case counts. Null, "yes", "1" and everything else give
            // false.
            if (value.toUpperCase().equals("TRUE")) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param value String (color values delimited by comma ',' and in RGB e.g. 0,255,255 for cyan)
     *
     * @return Color
     */
    public static Color parseColor(String value) {
        // in case of missing entry in jhawk.properties
        if (value == null) {
            return null;
        }

        StringTokenizer st = new StringTokenizer(value, ",");

        try {
            String red = st.nextToken();
            String green = st.nextToken();
            String blue = st.nextToken();

            int r = 0, g = 0, b = 0;

            // Integer.parseInt does not trim, so "0, 255, 255" fails on " 255" and yields null.
            // Only "0,255,255" parses.
            try {
                // colors are in 0 to 255 range
                // so constructor Color(r,g,b) is used
                r = Integer.parseInt(red);
                g = Integer.parseInt(green);
                b = Integer.parseInt(blue);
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
     * swaps \ for / in filenames and returns empty string (not null) if filename is null
     * @param path String file path
     * @return String file path with separators swapped and no possibility of null (will be empty string)
     */
    public static String toForwardSlashes(String path) {
        if (path != null) {
            // A path that contains a doubled backslash is returned unchanged. A path with only
            // single backslashes, such as C:\dir\f, becomes C:/dir/f.
            if (path.indexOf("\\") > -1 &&
                path.indexOf("\\\\") < 0) {
                path = path.replace("\\", "/");
            }
        } else {
            path = "";
        }
        return path;
    }

    /**
     * straightens file path for win/unix depending on OS
     * @param path String
     * @return String
     */
    public static String toNativeSeparators(String path) {
        // The separator comes from the running system, so on Unix a path is left as it is.
        if (path != null) {
            if (path.indexOf("/") > -1 &&
                System.getProperty("file.separator") != "/") {
                path = path.replace("/", System.getProperty("file.separator"));
            }
        } else {
            path = "";
        }
        return path;
    }

    /**
     *
     * @return MetricColumnDetailInterface[]
     */
    public static MetricColumnDetailInterface[] getActiveClassColumnDetails() {
        return orderActiveColumns(getClassColumnDetails());
    }

    /**
     *
     * @return String[]
     */
    public static String[] getActiveClassColumnHeaders() {
        return toColumnHeaders(orderActiveColumns(getClassColumnDetails()));
    }

    /**
     *
     * @return String[]
     */
    public static String[] getClassColumnHeaders() {
        return toColumnHeaders(getClassColumnDetails());
    }

    /**
     *
     * maps active column headers to their indexes (i.e. their order)
     *
     * @param mcdis MetricColumnDetailInterface[]
     * @return MetricColumnDetailInterface[]
     */
    public static MetricColumnDetailInterface[] orderActiveColumns(MetricColumnDetailInterface[] mcdis) {
        // The result holds exactly as many entries as there are active, non-null details.
        MetricColumnDetailInterface[] activeMcdis = new MetricColumnDetailInterface[countActiveColumns(mcdis)];
        MetricColumnDetailInterface[] temp = new MetricColumnDetailInterface[mcdis.length];

        /**
         * populates array of original size with active column details at their order
         */
        for (int i = 0; i < mcdis.length; i++) {
            if (mcdis[i] != null) {
                if (mcdis[i].isActive()) {
                    // The details already stand at their slots (unordered 9999 columns included)
                    temp[i] = mcdis[i];
                }
            }
        }

        /**
         * populates new resized array so that all active columns are contiguous
         * e.g. if there were a total of five columns prior to activation status being
         * check and three were inactive, the active will be ordered 0,1,2 with the
         * present order (which goes from 0 to 4) being undisturbed
         */
        int counter = 0;
        for (int i = 0; i < mcdis.length; i++) {
            if (temp[i] != null) {
                activeMcdis[counter++] = mcdis[i];
            }
        }

        return activeMcdis;
    }

    /**
     * @param mcdis MetricColumnDetailInterface[]
     * @return String[]
     */
    public static String[] toColumnHeaders(MetricColumnDetailInterface[] mcdis) {
        // Null entries are dropped, so the result can be shorter than the input, and the remaining
        // headers keep their array order.
        int validColumnHeaders = 0;
        for (int i = 0; i < mcdis.length; i++) {
            if (mcdis[i] != null) {
                validColumnHeaders++;
            }
        }

        String[] columnHeaders = new String[validColumnHeaders];
        int counter = 0;
        for (int i = 0; i < mcdis.length; i++) {
            if (mcdis[i] != null) {
                columnHeaders[counter++] = mcdis[i].getColumnHeader();
            }
        }
        return columnHeaders;
    }

    /**
     *
     * @return MetricColumnDetailInterface[]
     */
    public static MetricColumnDetailInterface[] getActiveMethodColumnDetails() {
        return orderActiveColumns(getMethodColumnDetails());
    }

    /**
     *
     * @return String[]
     */
    public static String[] getActiveMethodColumnHeaders() {
        return toColumnHeaders(orderActiveColumns(getMethodColumnDetails()));
    }

    /**
     *
     * @return String[]
     */
    public static String[] getMethodColumnHeaders() {
        return toColumnHeaders(getMethodColumnDetails());
    }

    /**
     *
     * @return MetricColumnDetailInterface[]
     */
    public static MetricColumnDetailInterface[] getActivePackageColumnDetails() {
        return orderActiveColumns(getPackageColumnDetails());
    }

    /**
     *
     * @return String[]
     */
    public static String[] getActivePackageColumnHeaders() {
        return toColumnHeaders(orderActiveColumns(getPackageColumnDetails()));
    }

    /**
     *
     * @return String[]
     */
    public static String[] getPackageColumnHeaders() {
        return toColumnHeaders(getPackageColumnDetails());
    }

    /**
     *
     * @return String[]
     */
    public static String[] getSystemColumnHeaders() {
        return toColumnHeaders(getSystemColumnDetails());
    }

    /**
     *
     * @return MetricColumnDetailInterface[]
     */
    public static MetricColumnDetailInterface[] getActiveSystemColumnDetails() {
        return orderActiveColumns(getSystemColumnDetails());
    }

    /**
     *
     * @return String[]
     */
    public static String[] getActiveSystemColumnHeaders() {
        return toColumnHeaders(orderActiveColumns(getSystemColumnDetails()));
    }

    /**
     *
     * @return MetricColumnDetailInterface[]
     */
    public static MetricColumnDetailInterface[] getClassColumnDetails() {
        return loadColumnDetails("metric.class");
    }

    /**
     *
     * @return MetricColumnDetailInterface[]
     */
    public static MetricColumnDetailInterface[] getMethodColumnDetails() {
        return loadColumnDetails("metric.method");
    }

    /**
     *
     * @param prefix String
     * @param metricsToPopulate String[]
     * @return MetricColumnDetailInterface[]
     */
    public static MetricColumnDetailInterface[] getColumnDetailsByName(String prefix, String[] metricsToPopulate) {
        // The result keeps one slot per requested name. A name with no property leaves its slot
        // null.
        MetricColumnDetailInterface[] mcdis = new MetricColumnDetailInterface[metricsToPopulate.length];
        for (int i = 0; i < metricsToPopulate.length; i++) {
            mcdis[i] = getColumnDetail(prefix, metricsToPopulate[i]);
        }
        return mcdis;
    }

    /**
     * @param code int (0 method, 1 class, 2 package, 3 system)
     * @return MetricColumnDetailInterface[]
     */
    public static MetricColumnDetailInterface[] getColumnDetailsForLevel(int code) {
        // An unrecognised code yields an empty array rather than null.
        MetricColumnDetailInterface[] mcdis = new MetricColumnDetailInterface[0];

        switch (code) {
        case 0:
            mcdis = getMethodColumnDetails();
            break;

        case 1:
            mcdis = getClassColumnDetails();
            break;

        case 2:
            mcdis = getPackageColumnDetails();
            break;

        case 3:
            mcdis = getSystemColumnDetails();
            break;
        }
        return mcdis;
    }

    /**
     *
     * @return MetricColumnDetailInterface[]
     */
    public static MetricColumnDetailInterface[] getPackageColumnDetails() {
        return loadColumnDetails("metric.package");
    }

    /**
     *
     * @return MetricColumnDetailInterface[]
     */
    public static MetricColumnDetailInterface[] getSystemColumnDetails() {
        return loadColumnDetails("metric.system");
    }

    /**
     * @return Color
     */
    public static Color getDangerColor() {
        return parseColor((String) getProperties().get("jhawk.danger.color"));
    }

    /**
     * utility method to build metric column details properties
     *
     * @param levelType String
     * @param key String
     * @return a single populated Metric
     *
     */
    public static MetricColumnDetailInterface getColumnDetail(String levelType, String key) {
        // The property key is the level prefix, a dot, and the metric key, for example
        // "metric.class" and "x" give "metric.class.x".
        return loadColumnDetail(levelType + "." + key);
    }

    /**
     * utility method that takes a key string and builds a new MetricColumnDetailInterface from it
     * @param key String
     * @return MetricColumnDetailInterface
     */
    public static MetricColumnDetailInterface loadColumnDetail(String key) {
        String value = (String) MetricConfiguration.getValue(key);

        // An absent key yields null. Callers that build arrays skip these entries.
        if (value == null) {
            return null;
        }

        return ColumnDetailCodec.parseColumnDetail(value, key);
    }

    /**
     * loads metric detail from a prefix stub e.g. "metric.package", "metric.class"
     *
     * @param prefix String
     * @return MetricColumnDetailInterface[]
     */
    public static MetricColumnDetailInterface[] loadColumnDetails(String prefix) {
        return loadColumnDetailsFiltered(prefix, false);
    }

    /**
     *
     * @param prefix String
     * @param isActiveOnly boolean
     * @return MetricColumnDetailInterface[]
     */
    public static MetricColumnDetailInterface[] loadColumnDetailsFiltered(String prefix, boolean isActiveOnly) {
        ArrayList a = new ArrayList();

        Properties p = getProperties();

        Iterator it = p.keySet().iterator();

        int counter = 0;

        // The trailing dot stops "metric.class" from also matching keys such as "metric.classx.y".
        String test = prefix + ".";

        while (it.hasNext()) {
            String key = (String) it.next();
            if (key.startsWith(test)) {
                MetricColumnDetailInterface mcdi = loadColumnDetail(key);
                if (mcdi != null && mcdi != ColumnDetailCodec.INVALID_COLUMN) {
                    // With isActiveOnly false, every parsed detail is kept. Entries whose value
                    // parses to null or to the invalid entry are always dropped.
                    if (!isActiveOnly ||
                        (isActiveOnly && mcdi.isActive())) {
                        counter++;
                        a.add(mcdi);
                    }
                }
            }
        }

        MetricColumnDetailInterface[] mcis = new MetricColumnDetailInterface[a.size()];
        // Slots are filled by each column's own order, so explicit orders must be unique and lie
        // between 0 and the number of loaded columns minus one. A duplicate order overwrites the
        // earlier column and leaves another slot null.
        int defaultOrder = mcis.length - 1;
        for (int i = 0; i < counter; i++) {
            MetricColumnDetailInterface mcdi = (MetricColumnDetailInterface) a.get(i);
            int order = mcdi.getOrder();
            // 9999 marks a column without an explicit order
            if (order == 9999) {
                // Unordered columns (9999) fill from the last slot leftwards. With five columns,
                // where two have orders 0 and 1 and three are unordered, the unordered ones land
                // in slots 4, 3 and 2. They are placed in the order the keys are met, and
                // Properties key iteration follows hash order rather than file order.
                order = defaultOrder--; // go from right to left
            }

            mcis[order] = mcdi;
        }

        return mcis;
    }

    /**
     * generates MetricColumnDetailInterface[] from the information contained in a particular MetricRegistiry
     *
     * @param levelType int (0 method, 1 class, 2 package, 3 system)
     * @param isActiveOnly boolean
     * @return MetricColumnDetailInterface[]
     */
    public static MetricColumnDetailInterface[] getRegistryColumnDetails(int levelType, boolean isActiveOnly) {
        ArrayList a = new ArrayList();
        JHawkRegistryInterface registry = null;
        int counter = 0;

        // levelType must be 0 to 3, because no registry is chosen for any other value.
        switch (levelType) {
            case 0:
                registry = methodRegistry;
                break;
            case 1:
                registry = classRegistry;
                break;
            case 2:
                registry = packageRegistry;
                break;
            case 3:
                registry = systemRegistry;
                break;
        }

        // The registry's list gives the default order, and that order decides where unordered
        // columns land.
        for (Object element : registry.getOrderedListOfMetrics()) { // gets details in their default order
            JHawkMetricInterface jMetr = (JHawkMetricInterface) element;
            if (jMetr != null) {
                MetricColumnDetailInterface mcdi = jMetr.getMetricColumnDetail();
                if (mcdi != null) {
                    if (!isActiveOnly ||
                        (isActiveOnly && mcdi.isActive())) {
                        counter++;
                        a.add(mcdi);
                    }
                }
            }
        }

        MetricColumnDetailInterface[] mcis = new MetricColumnDetailInterface[a.size()];
        // Placement follows the same rule as loadColumnDetailsFiltered, so explicit orders must be
        // unique and within the array. Unordered columns fill from the right in the registry's
        // list order.
        int defaultOrder = mcis.length - 1;
        for (int i = 0; i < counter; i++) {
            MetricColumnDetailInterface mcdi = (MetricColumnDetailInterface) a.get(i);
            int order = mcdi.getOrder();

            // 9999 marks a column without an explicit order
            if (order == 9999) {
                order = defaultOrder--; // go from right to left
            }
            mcis[order] = mcdi;
        }

        return mcis;
    }

   /**
    * counts active metrics in list of allowed/required metrics
    * @param mcdis MetricColumnDetailInterface[]
    * @return int
    */
    public static int countActiveColumns(MetricColumnDetailInterface[] mcdis) {
        int counter = 0;
        // A null array counts as zero, and null entries are skipped.
        if (mcdis != null) {
            for (int i = 0; i < mcdis.length; i++) {
                if (mcdis[i] != null) {
                    if (mcdis[i].isActive()) {
                        counter++;
                    }
                }
            }
        }

        return counter;
    }

    /**
     * returns system metric registry
     * @return JHawkRegistryInterface
     */
    public static JHawkRegistryInterface getSystemRegistry() {
        // Null until a configuration has been loaded.
        return systemRegistry;
    }

    /**
     * returns package metric registry
     * @return JHawkRegistryInterface
     */
    public static JHawkRegistryInterface getPackageRegistry() {
        return packageRegistry;
    }

    /**
     * returns method metric registry
     * @return JHawkRegistryInterface
     */
    public static JHawkRegistryInterface getMethodRegistry() {
        return methodRegistry;
    }

    /**
     * returns class metric registry
     * @return JHawkRegistryInterface
     */
    public static JHawkRegistryInterface getClassRegistry() {
        return classRegistry;
    }

    /**
     * gets data for a package
     * @param pkgRecord ParserPackageRecordInterface
     * @return String[]
     */
    public static String[] getPackageData(ParserPackageRecordInterface pkgRecord) throws ConfigException {
        // Uses the registry assigned by loadConfiguration, so configuration must already be
        // loaded.
        return packageRegistry.getData(pkgRecord);
    }

    /**
     * gets data for a class
     * @param clsRecord ParserClassRecordInterface
     * @return String[]
     */
    public static String[] getClassData(ParserClassRecordInterface clsRecord) throws ConfigException {
        return classRegistry.getData(clsRecord);
    }

    /**
     * gets data for a method
     * @param mthdRecord ParserMethodRecordInterface
     * @return String[]
     */
    public static String[] getMethodData(ParserMethodRecordInterface mthdRecord) throws ConfigException {
        return methodRegistry.getData(mthdRecord);
    }

    /**
     * get all classes panel setting
     * @return boolean
     */
    public static boolean isAllClassesPanel() {
        return parseBoolean((String) getProperties().get("jhawk.allclasses.panel"));
    }

    /**
     * get all methods panel setting
     * @return boolean
     */
    public static boolean isAllMethodsPanel() {
        return parseBoolean((String) getProperties().get("jhawk.allmethods.panel"));
    }

    /**
     * is package filtering enabled?
     * @return boolean
     */
    public static boolean isPackageFilterEnabled() {
        return parseBoolean((String) getProperties().get("jhawk.filters.package.enabled"));
    }

    /**
     * is class filtering enabled?
     * @return boolean
     */
    public static boolean isClassFilterEnabled() {
        return parseBoolean((String) getProperties().get("jhawk.filters.class.enabled"));
    }

    /**
     * is method filtering enabled?
     * @return boolean
     */
    public static boolean isMethodFilterEnabled() {
        return parseBoolean((String) getProperties().get("jhawk.filters.method.enabled"));
    }

    /**
     * is all classes filtering enabled?
     * @return boolean
     */
    public static boolean isAllClassesFilterEnabled() {
        return parseBoolean((String) getProperties().get("jhawk.filters.allclasses.enabled"));
    }

    /**
     * is all methods filtering enabled?
     * @return boolean
     */
    public static boolean isAllMethodsFilterEnabled() {
        return parseBoolean((String) getProperties().get("jhawk.filters.allmethods.enabled"));
    }

    /**
     * package filter file
     * @return String
     */
    public static String getPackageFilterFile() {
        // An absent entry gives an empty string, not null.
        return toNativeSeparators((String) getProperties().get("jhawk.filters.package.file"));
    }

    /**
     * class filter file
     * @return String
     */
    public static String getClassFilterFile() {
        return toNativeSeparators((String) getProperties().get("jhawk.filters.class.file"));
    }

    /**
     * method filter file
     * @return String
     */
    public static String getMethodFilterFile() {
        return toNativeSeparators((String) getProperties().get("jhawk.filters.method.file"));
    }

    /**
     * all classes filter file
     * @return String
     */
    public static String getAllClassesFilterFile() {
        return toNativeSeparators((String) getProperties().get("jhawk.filters.allclasses.file"));
    }

    /**
     * all methods filter file
     * @return String
     */
    public static String getAllMethodsFilterFile() {
        return toNativeSeparators((String) getProperties().get("jhawk.filters.allmethods.file"));
    }

    /**
     *
     * @return FilterGroupList
     */
    public static FilterGroupList getPackageFilter() {
        return loadFilter("jhawk.filters.package.filter", "jhawk.filters.package.file");
    }

    /**
     *
     * @return FilterGroupList
     */
    public static FilterGroupList getClassFilter() {
        return loadFilter("jhawk.filters.class.filter", "jhawk.filters.class.file");
    }

    /**
     *
     * @return FilterGroupList
     */
    public static FilterGroupList getMethodFilter() {
        return loadFilter("jhawk.filters.method.filter", "jhawk.filters.method.file");
    }

    /**
     *
     * @return FilterGroupList
     */
    public static FilterGroupList getAllClassesFilter() {
        return loadFilter("jhawk.filters.allclasses.filter", "jhawk.filters.allclasses.file");
    }

    /**
     *
     * @return FilterGroupList
     */
    public static FilterGroupList getAllMethodsFilter() {
        return loadFilter("jhawk.filters.allmethods.filter", "jhawk.filters.allmethods.file");
    }

    /**
     *
     * @param filterName String
     * @param fileName String
     * @return FilterGroupList
     */
    public static FilterGroupList loadFilter(String filterName, String fileName) {
        FilterGroupList fgl = null;

        // A FilterGroupList stored under filterName through setValue takes precedence over the
        // file. A filter read from the file is not stored, so each call reads the file again.
        fgl = (FilterGroupList) getProperties().get(filterName);

        if (fgl == null) {
            String fName = toNativeSeparators((String) getProperties().get(fileName));
            // An absent or empty file name gives null without touching the file system.
            if (fName != null && fName.length() > 0) {
                try {
                    fgl = MetricFilters.loadFilters(fName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return fgl;
    }

    /**
     * returns snapshot file path
     * @return String
     */
    public static String getSnapshotPath() {
        // An absent entry gives an empty string, not null.
        return toNativeSeparators((String) getProperties().get("jhawk.snapshot.path"));
    }

    /**
     * returns the configuration properties, loading them from jhawk.properties on first use
     * @return Properties
     */
    public static Properties getProperties() {
        // If loading fails, null is returned and properties stays null, so every later call tries
        // to load the file again.
        if (properties == null) {
            try {
                loadConfiguration(PROPERTIES_FILE_NAME);
            } catch (ConfigLoadException e) {
                e.printStackTrace();
                return null;
            } catch (ConfigException e) {
                e.printStackTrace();
                return null;
            }
        }
        return properties;
    }

    /**
     * primitive retrieval mechanism
     * @param key Object
     * @return Object
     */
    public static Object getValue(Object key) {
        // A null result also covers a configuration that could not be loaded, not only an absent
        // key.
        if (getProperties() == null) {
            return null;
        }
        return getProperties().get(key);
    }

    /**
     * set a value in properties
     * @param key Object property key
     * @param value Object property value
     */
    public static void setValue(Object key, Object value) {
        // When no configuration could be loaded, the value is silently dropped.
        if (getProperties() != null) {
            getProperties().put(key, value);
        }
    }

    /**
     * returns normal color
     * @return Color
     */
    public static Color getNormalColor() {
        return parseColor((String) getProperties().get("jhawk.normal.color"));
    }

    /**
     * returns warning color
     * @return Color
     */
    public static Color getWarningColor() {
        return parseColor((String) getProperties().get("jhawk.warning.color"));
    }

    /**
     * Loads properties from named file
     *
     * @param fileName String
     * @return Properties, or null if the file does not exist or cannot be read
     * @throws ConfigException if the file name is null
     */
    public static Properties loadPropertiesFile(String fileName) throws ConfigException {
        Properties props = null;

        // A null name throws. A missing or unreadable file returns null instead, and
        // loadConfiguration turns that into an exception. A relative name is resolved against the
        // working directory.
        if (fileName != null) {
            // Check that the file exists.
            File file = new File(fileName);
            if (file.exists()) {
                try {
                    props = new Properties();

                    FileInputStream is = new FileInputStream(file);
                    try {
                        // Load the properties from file.
                        props.load(is);
                    } finally {
                        is.close();
                    }
                } catch (IOException e) {
                    props = null;
                }
            }
            return props;
        } else {
            throw new ConfigException("Properties file " + fileName +
                                      " does not exist");
        }
    }

    /**
     * loads configuration information from properties file
     * @param fileName String properties file
     * @throws ConfigLoadException
     * @throws ConfigException
     */
    public static void loadConfiguration(String fileName) throws ConfigLoadException, ConfigException {

        // Properties must be set before the registry is created, because the registry class name
        // is read through getProperties. If that read came first, properties would still be null
        // and loading would start again.
        Properties loadedProperties = loadPropertiesFile(fileName);

        if (loadedProperties != null) {
            setProperties(loadedProperties);
            // A registry that already exists is kept, so reloading the configuration swaps the
            // properties but not the registry class.
            mainMetricRegistry = getMainMetricRegistry();
            if (mainMetricRegistry == null) {
                throw new ConfigException("Metric registry could not be created from " + fileName);
            }
            systemRegistry = mainMetricRegistry.getSystemRegistry();
            packageRegistry = mainMetricRegistry.getPackageRegistry();
            classRegistry = mainMetricRegistry.getClassRegistry();
            methodRegistry = mainMetricRegistry.getMethodRegistry();
        } else {
            throw new ConfigException("Properties file " + fileName +
                                      " not found");
        }
    }

    /**
     * populates private global property object
     * @param p Properties
     */
    public static void setProperties(Properties p) {
        properties = p;
    }

    /**
     * sets the danger color
     * @param c Color
     */
    public static void setDangerColor(Color c) {
        setValue("jhawk.danger.color", colorToString(c));
    }

    /**
     * sets the warning color
     * @param c Color
     */
    public static void setWarningColor(Color c) {
        setValue("jhawk.warning.color", colorToString(c));
    }

    /**
     * sets the normal color
     * @param c Color
     */
    public static void setNormalColor(Color c) {
        setValue("jhawk.normal.color", colorToString(c));
    }

    /**
     * @return String
     */
    public static String getFactoryClassName() {
        return getProperties().getProperty("jhawk.factoryclass");
    }


     /**
     * @return String
     */
    public static String getFileTypeFilter() {
        return getProperties().getProperty("jhawk.filetypefilter");
    }

    /**
     * @return String
     */
    public static String getParserFactoryClassName() {
        return getProperties().getProperty("jhawk.parserfactoryclass");
    }

    /**
     * instantiates new metrics factory
     * @return MetricFactoryInterface
     */
    public static MetricFactoryInterface getFactory() {
        // The factory is cached only after a successful creation. On any failure it stays null, so
        // the next call tries again.
        if (factory == null) {
            String className = getFactoryClassName();
            if (className == null || className.length() == 0) {
                System.out.println("Factory class name " + className +
                                   "not defined");
            } else {
                Class c = null;
                try {
                    // The context class loader is used, so the class must be visible to the
                    // calling thread's loader.
                    c = Thread.currentThread().getContextClassLoader().loadClass(className);
                } catch (Exception e) {
                    System.out.println("Factory class name " + className +
                                       " not found on the class path");
                    return null;
                }
                Object o = null;
                try {
                    o = c.newInstance();
                } catch (InstantiationException e) {
                    System.out.println("Factory class name " + className +
                                       " could not be instantiated (instantiation exception)");
                } catch (IllegalAccessException e) {
                    System.out.println("Factory Class name " + className +
                                       " could not be instantiated (illegal access exception)");
                }
                if (!(o instanceof MetricFactoryInterface)) {
                    System.out.println("Factory class name " + className +
                                       " does not implement VMJHawkFactoryInterface");
                } else {
                    factory = (MetricFactoryInterface) o;
                }

            }
        }
        return factory;
    }
    
    
     /**
     * instantiates the main metric registry
     * @return JHawkMainMetricRegistryInterface
     */
    public static JHawkMainMetricRegistryInterface getMainMetricRegistry() {
        // The registry is created once and then reused. It stays null, and is retried, until a
        // class named by jhawk.metricregistryclass loads and implements the interface.
        if (mainMetricRegistry == null) {
            String className = getMetricRegistryClassName();
            if (className == null || className.length() == 0) {
                System.out.println("Metric Registry class name " + className +
                                   "not defined");
            } else {
                Class c = null;
                try {
                    c = Thread.currentThread().getContextClassLoader().loadClass(className);
                } catch (Exception e) {
                    System.out.println("Metric Registry class name " + className +
                                       " not found on the class path");
                    return null;
                }
                Object o = null;
                try {
                    o = c.newInstance();
                } catch (InstantiationException e) {
                    System.out.println("Metric Registry class name " + className +
                                       " could not be instantiated (instantiation exception)");
                } catch (IllegalAccessException e) {
                    System.out.println("Metric Registry Class name " + className +
                                       " could not be instantiated (illegal access exception)");
                }
                if (!(o instanceof JHawkMainMetricRegistryInterface)) {
                    System.out.println("Metric Registry class name " + className +
                                       " does not implement JHawkMainMetricRegistryInterface");
                } else {
                    mainMetricRegistry = (JHawkMainMetricRegistryInterface) o;
                }

            }
        }
        return mainMetricRegistry;
    }

    
     /**
     * @return String
     */
    private static String getMetricRegistryClassName() {
        return getProperties().getProperty("jhawk.metricregistryclass");
    }

    public static VMJHawkParserFactoryInterface getParserFactory() {
        // The parser factory is cached the same way as the metric factory. Failures leave it null,
        // so it is retried on the next call.
        if (parserFactory == null) {
            String className = getParserFactoryClassName();
            if (className == null || className.length() == 0) {
                System.out.println("Parser Factory class name " + className +
                                   "not defined");
            } else {
                Class c = null;
                try {
                    c = Thread.currentThread().getContextClassLoader().loadClass( className);
                } catch (Exception e) {
                    System.out.println("Parser Factory class name " + className +
                                       " not found on the class path");
                    return null;
                }
                Object o = null;
                try {
                    o = c.newInstance();
                } catch (InstantiationException e) {
                    System.out.println("Parser Factory class name " + className +
                                       " could not be instantiated (instantiation exception)");
                } catch (IllegalAccessException e) {
                    System.out.println("Parser Factory Class name " + className +
                                       " could not be instantiated (illegal access exception)");
                }
                if (!(o instanceof VMJHawkParserFactoryInterface)) {
                    System.out.println("Parser Factory class name " + className +
                                       " does not implement VMJHawkFactoryInterface");
                } else {
                    parserFactory =
                            (VMJHawkParserFactoryInterface) o;
                }

            }
        }
        return parserFactory;
    }

    /**
     * Writes the same "r,g,b" form that parseColor reads, for example pure red becomes "255,0,0".
     * A null colour gives null.
     */
    public static String colorToString(Color c) {
        if (c == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        sb.append(c.getRed() + "");
        sb.append(',');
        sb.append(c.getGreen() + "");
        sb.append(',');
        sb.append(c.getBlue() + "");

        return sb.toString();
    }

    /**
     * get default sort column for each level - if none is set then first is defaulted
     * @param mcdis MetricColumnDetailInterface[]
     * @return MetricColumnDetailInterface
     */
    public static MetricColumnDetailInterface getDefaultSortColumn(MetricColumnDetailInterface[] mcdis) {
        // mcdis must be non-empty with no null entries. The first column marked as the default
        // sort column wins.
        for (int i = 0; i < mcdis.length; i++) {
            if (mcdis[i].isDefaultSortColumn()) {
                return mcdis[i];
            }
        }
        // If no column is marked, the first column is the default.
        return mcdis[0];
    }

}
