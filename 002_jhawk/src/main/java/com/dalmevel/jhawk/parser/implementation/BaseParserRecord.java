/*
 * Provides the shared base for parser metric records: each record holds a name, statement and
 * comment counts, Halstead and lines-of-code records, cumulative totals and a metric cache, and
 * subclasses supply the column headers and values. Static helpers keep occurrence counts in
 * hashtables keyed by strings, class references or external method references, merging
 * near-duplicate method keys before adding a new one. Type names are resolved through the class
 * reference dictionary reached from a class record's owning package and system, and ambiguous
 * class keys can be re-resolved later with their counts merged. The describe and join helpers
 * render tables as text, and formatColumns turns the subclass's column values into a row chosen
 * and ordered by column details.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.config.ConfigSettings;
import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.InstanceVariableReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;
import com.dalmevel.jhawk.basic.interfaces.VariableReferenceInterface;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.parser.records.HalsteadBasicsRecord;
import com.dalmevel.jhawk.parser.records.LinesOfCodeRecord;
import com.dalmevel.jhawk.parser.interfaces.HalsteadBasicsInterface;
import com.dalmevel.jhawk.parser.interfaces.HalsteadCumulativeInterface;
import com.dalmevel.jhawk.parser.interfaces.LinesOfCodeRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

public abstract class BaseParserRecord implements ParserBasicRecordInterface {

    // Strings...

    public static final String primitiveTypeList = "~boolean~int~double~byte~char~short~long~float~";

    public static final char ANGLE_OPEN = '<';

    public static final String ANGLE_CLOSE = ">";

    public static final String ARRAY_COMMA_SEPARATOR = "[,]";

    public static final String ARRAY_DOT_SEPARATOR = "[.]";

    public static final String ARRAY_SUFFIX = "[]";

    public static final String DOT = ".";

    public static final String SPACE = " ";

    public static final String OBJECT_CLASS_NAME = "java.lang.Object";

    public final static String THIS_KEYWORD = "this";

    public final static String SUPER_KEYWORD = "super";

    // Ints...

    public final static int LEVEL_TWO = 2;

    public final static int LEVEL_ONE = 1;

    public final static int LEVEL_ZERO = 0;

    /**
     * Marks a metric that has not been computed; getters on these fields return -1 until the
     * matching setter runs.
     */
    public final static int UNSET_VALUE = -1;

    // Member variables...................................................................

    protected String name = "";

    protected int commentCount = UNSET_VALUE;

    protected HalsteadBasicsInterface halsteadBasics = new HalsteadBasicsRecord();

    protected HalsteadCumulativeInterface cumulativeHalstead = ConfigSettings.getInstance().createHalsteadCumulativeRecord();

    /**
     * Created lazily by getMetricCache; getCachedMetric and clearMetricCache leave it null if
     * nothing was ever cached.
     */
    protected Hashtable<String, Object> metricCache = null;

    protected int statementCount = 0;

    protected long cumulativeStatements = UNSET_VALUE;

    protected long cumulativeClasses = UNSET_VALUE;

    protected long cumulativeMethods = UNSET_VALUE;

    /**
     * Raised by updateMetricLevel and set directly by setMetricLevel.
     */
    protected int metricLevel = UNSET_VALUE;

    protected int maxDepth = UNSET_VALUE;

    protected long codeLines = UNSET_VALUE;

    protected LinesOfCodeRecordInterface linesOfCodeRecord = new LinesOfCodeRecord();

    // Methods...............................................................................

    public BaseParserRecord() {
	super();
    }

    public BaseParserRecord(String name) {
	super();
	this.name = name;
    }

    // Utility Methods....................................................................

    public static void incrementCount(String name, Hashtable<String, Integer> table) {
	addCount(name, table, 1);
    }

    // Some elements of the metric record abstraction require counting the
    // number of references to a particular named element (such as a particular
    // token,
    // or the number of times reference is made to a particular variable name).
    // This method provides a convenient way of manipulating a hashtable of
    // such values, assuming that the key is a String object.

    public static void addCount(String name, Hashtable<String, Integer> table, int add) {
	// Hashtable rejects null keys and values, so name must be non-null; a missing key starts at
	// add, an existing one is replaced by a new Integer holding the sum.
	if (table.get(name) == null) {
	    table.put(name, new Integer(add));
	} else {
	    table.put(name, new Integer(((table.get(name)).intValue()) + add));
	}
    }

    // Some elements of the metric record abstraction require counting the
    // number of references to a particular named external method element
    // (such as a method call on an external class, or the number of times
    // reference is made to a particular variable name)

    // This method provides a convenient way of manipulating a hashtable of
    // such values, assuming that the key is a method item

    public static void incrementMethodCount(ExternalMethodReferenceInterface reference,
	    Hashtable<ExternalMethodReferenceInterface, Integer> table) {
	addMethodCount(reference, table, 1);
    }

    /**
     * Adds to the count for a method reference: an exact key match is used first, then a looser
     * match from findMatchingMethod, and only if both fail is the reference stored as a new key.
     * For example, with the table holding foo on type A with count 2, adding foo with a null type
     * finds the A entry and makes it 3 instead of adding a second key.
     */
    public static void addMethodCount(ExternalMethodReferenceInterface reference,
	    Hashtable<ExternalMethodReferenceInterface, Integer> table, int add) {
	ExternalMethodReferenceInterface matching = null;

	// The exact lookup depends on the reference's equals and hashCode.
	if (table.get(reference) == null) {
	    matching = findMatchingMethod(reference, table);
	    if (matching == null) {
		table.put(reference, new Integer(add));
	    } else {
		table.put(matching, new Integer(((table.get(matching)).intValue()) + add));
	    }
	} else {
	    table.put(reference, new Integer(((table.get(reference)).intValue()) + add));
	}
    }

    // ***************************************
    // Finds a method already stored in the table whose name matches the
    // given method's name, and whose type matches too where both types are known.

    private static ExternalMethodReferenceInterface findMatchingMethod(ExternalMethodReferenceInterface reference,
	    Hashtable<ExternalMethodReferenceInterface, Integer> table) {

	ExternalMethodReferenceInterface match = null;
	String name = reference.getMethodName();
	ClassReferenceInterface cri = reference.getType();

	Iterator<ExternalMethodReferenceInterface> i = table.keySet().iterator();

	while (i.hasNext()) {
	    match = i.next();

	    // Type equality is tested only when both sides know their type; if either is null the name
	    // alone decides, and the first key in iteration order that fits is returned.
	    if ((cri != null) && (match.getType() != null)) {
		if ((cri.compareTo(match.getType()) == 0) && (match.getMethodName().equals(name))) {
		    return match;
		}
	    } else {
		if (match.getMethodName().equals(name)) {
		    return match;
		}
	    }
	}

	return null;
    }

    // **************************

    @Override
    public void addStatement() {
	statementCount++;
    }

    // Finds a stored method whose name, or whose full string form, matches
    // the given name.

    public static ExternalMethodReferenceInterface findMethodByName(String methodName,
	    Hashtable<ExternalMethodReferenceInterface, Integer> table) {
	// The first key in keySet order whose short method name or full toString form equals
	// methodName is returned; null if none does.
	for (ExternalMethodReferenceInterface methodInfo : table.keySet()) {
	    if (methodInfo.getMethodName().equals(methodName)) {
		return methodInfo;
	    }
	    if (methodInfo.toString().equals(methodName)) {
		return methodInfo;
	    }
	}
	return null;
    }

    /**
     * Resolves the name through the class reference dictionary reached via the locus's owning
     * package and system, counts the resulting reference once in table, and returns it, so table
     * gains a key even for the first sighting.
     */
    public static ClassReferenceInterface resolveClassReference(String name, ParserClassRecordInterface locus,
	    Hashtable<ClassReferenceInterface, Integer> table) {
	ClassReferenceInterface dummy = locus.getOwningPackage().getOwningSystem().getClassReferenceDictionary()
		.resolveReference(locus, name, null);

	addClassCount(dummy, table, 1);
	return dummy;
    }

    public static void incrementClassCount(ClassReferenceInterface name, Hashtable<ClassReferenceInterface, Integer> table) {
	addClassCount(name, table, 1);
    }

    /**
     * Same counting rule as addCount, keyed by class reference, so the reference's equals and
     * hashCode decide which keys merge.
     */
    public static void addClassCount(ClassReferenceInterface name, Hashtable<ClassReferenceInterface, Integer> table, int add) {
	if (table.get(name) == null) {
	    table.put(name, new Integer(add));
	} else {
	    table.put(name, new Integer(((table.get(name)).intValue()) + add));
	}
    }

    // **************************************************************************

    public String joinStrings(Enumeration<String> e) {
	// The first flag suppresses the separator before the first element, so three elements give "a
	// ,b ,c" and an empty enumeration gives "".
	StringBuffer sb = new StringBuffer();
	boolean first = false;
	while (e.hasMoreElements()) {
	    if (first != false) {
		sb.append(" ,");
	    } else {
		first = true;
	    }
	    sb.append((e.nextElement()));
	}
	return (sb.toString());
    }

    public String joinClassUniqueNames(Enumeration<ClassReferenceInterface> e) {
	StringBuffer sb = new StringBuffer();
	boolean first = false;
	while (e.hasMoreElements()) {
	    if (first != false) {
		sb.append(" ,");
	    } else {
		first = true;
	    }
	    sb.append(((ClassReferenceInterface) (e.nextElement())).getUniqueName());
	}
	return (sb.toString());
    }

    // ************************************************************

    public String describeStringMap(Hashtable<String, String> table) {
	if (table == null) {
	    return ("");
	}

	StringBuffer sb = new StringBuffer();
	boolean first = false;
	Object o;
	for (Enumeration<String> e = table.keys(); e.hasMoreElements();) {
	    o = e.nextElement();
	    if (first != false) {
		sb.append(" ,");
	    } else {
		first = true;
	    }
	    sb.append(o);
	    sb.append("  (");
	    sb.append(table.get(o));
	    sb.append(")");
	}
	return (sb.toString());
    }

    /**
     * Like describeStringMap, but the bracketed part is the variable's type.
     */
    public String describeVariableMap(Hashtable<String, VariableReferenceInterface> table) {
	if (table == null) {
	    return ("");
	}

	StringBuffer sb = new StringBuffer();
	boolean first = false;
	Object o;
	for (Enumeration<String> e = table.keys(); e.hasMoreElements();) {
	    o = e.nextElement();
	    if (first != false) {
		sb.append(" ,");
	    } else {
		first = true;
	    }
	    sb.append(o);
	    sb.append("  (");
	    sb.append((table.get(o)).getType());
	    sb.append(")");
	}
	return (sb.toString());
    }

    public String describeBasicMap(Hashtable<String, InstanceVariableReferenceInterface> table) {
	if (table == null) {
	    return ("");
	}

	StringBuffer sb = new StringBuffer();
	boolean first = false;
	Object o;
	for (Enumeration<String> e = table.keys(); e.hasMoreElements();) {
	    o = e.nextElement();
	    if (first != false) {
		sb.append(" ,");
	    } else {
		first = true;
	    }
	    sb.append(o);
	    sb.append("  (");
	    sb.append((table.get(o)).getType());
	    sb.append(")");
	}
	return (sb.toString());
    }

    /**
     * Shows each key beside the unique name of the class reference it maps to.
     */
    public String describeClassMap(Hashtable<String, ClassReferenceInterface> table) {
	if (table == null) {
	    return ("");
	}

	StringBuffer sb = new StringBuffer();
	boolean first = false;
	Object o;
	for (Enumeration<String> e = table.keys(); e.hasMoreElements();) {
	    o = e.nextElement();
	    if (first != false) {
		sb.append(" ,");
	    } else {
		first = true;
	    }
	    sb.append(o);
	    sb.append("  (");
	    sb.append((table.get(o)).getUniqueName());
	    sb.append(")");
	}
	return (sb.toString());
    }

    /**
     * Keeps the list's own order, unlike the Hashtable-based describe methods.
     */
    public String describeKeyValuePairs(ArrayList<KeyValuePairInterface> table) {
	if (table == null) {
	    return ("");
	}

	StringBuffer sb = new StringBuffer();
	boolean first = false;
	KeyValuePairInterface o;

	for (Iterator<KeyValuePairInterface> i = table.iterator(); i.hasNext();) {
	    o = i.next();
	    if (first != false) {
		sb.append(" ,");
	    } else {
		first = true;
	    }
	    sb.append(o.getKey());
	    sb.append("  (");
	    sb.append(o.getValue());
	    sb.append(")");
	}
	return (sb.toString());
    }

    /**
     * Each variable is shown by name with its type's unique name in brackets, so every element
     * must have a non-null type.
     */
    public String describeVariables(ArrayList<VariableReferenceInterface> list) {
	if (list == null) {
	    return ("");
	}

	StringBuffer sb = new StringBuffer();
	boolean first = false;
	VariableReferenceInterface vri;

	for (Iterator<VariableReferenceInterface> i = list.iterator(); i.hasNext();) {
	    vri = i.next();
	    if (first != false) {
		sb.append(" ,");
	    } else {
		first = true;
	    }
	    sb.append(vri.getName());
	    sb.append("  (");
	    sb.append(vri.getType().getUniqueName());
	    sb.append(")");
	}
	return (sb.toString());
    }

    /**
     * Only the values are joined, with ", " between them; the keys are dropped.
     */
    public String joinKeyValues(ArrayList<KeyValuePairInterface> list) {
	if (list == null) {
	    return ("");
	}

	StringBuffer sb = new StringBuffer();
	boolean first = false;
	KeyValuePairInterface o;
	for (Iterator<KeyValuePairInterface> i = list.iterator(); i.hasNext();) {
	    o = i.next();
	    if (first != false) {
		sb.append(", ");
	    } else {
		first = true;
	    }
	    sb.append(o.getValue());
	}
	return (sb.toString());
    }

    /**
     * showQualified picks the type's unique name over its plain name.
     */
    public String joinVariableTypes(ArrayList<VariableReferenceInterface> list, boolean showQualified) {
	if (list == null) {
	    return ("");
	}

	StringBuffer sb = new StringBuffer();
	boolean first = false;
	VariableReferenceInterface o;
	for (Iterator<VariableReferenceInterface> i = list.iterator(); i.hasNext();) {
	    o = i.next();
	    if (first != false) {
		sb.append(", ");
	    } else {
		first = true;
	    }
	    if (showQualified) {
		sb.append(o.getType().getUniqueName());
	    } else {
		sb.append(o.getType().getName());
	    }

	}
	return (sb.toString());
    }

    public String describeIntegerMap(Hashtable<String, Integer> table) {
	if (table == null) {
	    return ("");
	}

	StringBuffer sb = new StringBuffer();
	boolean first = false;
	Object o;
	for (Enumeration<String> e = table.keys(); e.hasMoreElements();) {
	    o = e.nextElement();
	    if (first != false) {
		sb.append(" ,");
	    } else {
		first = true;
	    }
	    sb.append(o);
	    sb.append("  (");
	    sb.append((table.get(o)).intValue());
	    sb.append(")");
	}
	return (sb.toString());
    }

    /**
     * Keys are shown with toString here, not getUniqueName as in joinClassUniqueNames.
     */
    public String describeClassCounts(Hashtable<ClassReferenceInterface, Integer> table) {
	if (table == null) {
	    return ("");
	}

	StringBuffer sb = new StringBuffer();
	boolean first = false;
	ClassReferenceInterface o;
	for (Enumeration<ClassReferenceInterface> e = table.keys(); e.hasMoreElements();) {
	    o = e.nextElement();
	    if (first != false) {
		sb.append(" ,");
	    } else {
		first = true;
	    }
	    sb.append(o.toString());
	    sb.append("  (");
	    sb.append((table.get(o)).intValue());
	    sb.append(")");
	}
	return (sb.toString());
    }

    public String describeMethodCounts(Hashtable<ExternalMethodReferenceInterface, Integer> table) {
	if (table == null) {
	    return ("");
	}

	StringBuffer sb = new StringBuffer();
	boolean first = false;
	ExternalMethodReferenceInterface o;
	for (Enumeration<ExternalMethodReferenceInterface> e = table.keys(); e.hasMoreElements();) {
	    o = e.nextElement();
	    if (first != false) {
		sb.append(" ,");
	    } else {
		first = true;
	    }
	    sb.append(o.toString());
	    sb.append("  (");
	    sb.append((table.get(o)).intValue());
	    sb.append(")");
	}
	return (sb.toString());
    }

    /**
     * Only values are joined, with a bare "," and no space between them.
     */
    public String joinMapValues(Hashtable<String, String> table) {
	if (table == null) {
	    return ("");
	}

	StringBuffer sb = new StringBuffer();
	boolean first = false;
	for (Enumeration<String> e = table.keys(); e.hasMoreElements();) {
	    if (first != false) {
		sb.append(",");
	    } else {
		first = true;
	    }
	    sb.append((table.get(e.nextElement())));
	}
	return (sb.toString());
    }

    @Override
    public void cacheMetric(String key, Object value) {
	(getMetricCache()).put(key, value);
    }

    /**
     * Primitive names, including arrays of them since isPrimitive strips "[]" suffixes, go to
     * getPrimitiveReference with the name unchanged, for example "int[]" as given; every other
     * name is resolved in the context of locus.
     */
    public ClassReferenceInterface resolveType(ParserClassRecordInterface locus, String name) {
	if (!(isPrimitive(name))) {
	    return (locus.getOwningPackage().getOwningSystem().getClassReferenceDictionary().resolveReference(locus, name,
		    null));
	} else {
	    return (locus.getOwningPackage().getOwningSystem().getClassReferenceDictionary().getPrimitiveReference(name));
	}

    }

    @Override
    public void clearMetricCache() {
	// Empties the existing cache in place rather than dropping it, so the object stays allocated.
	if (metricCache != null) {
	    metricCache.clear();
	}
    }

    @Override
    public Object getCachedMetric(String key) {
	if (metricCache != null) {
	    return (metricCache.get(key));
	} else {
	    return (null);
	}
    }

    public Hashtable<String, Object> getMetricCache() {
	if (metricCache == null) {
	    metricCache = new Hashtable<String, Object>();
	}
	return (metricCache);
    }

    @Override
    public HalsteadBasicsInterface getHalsteadDetails() {
	return (halsteadBasics);
    }

    @Override
    public String getName() {
	return (name);
    }

    @Override
    public int getSize(Hashtable table) {
	if (table == null) {
	    return 0;
	} else {
	    return (table.size());
	}
    }

    public int countElements(Set set) {
	if (set == null) {
	    return 0;
	} else {
	    return (set.size());
	}
    }

    @Override
    public int getSize(Vector table) {
	if (table == null) {
	    return 0;
	} else {
	    return (table.size());
	}
    }

    @Override
    public int getSize(ArrayList table) {
	if (table == null) {
	    return 0;
	} else {
	    return (table.size());
	}
    }

    @Override
    public int getSize(TreeSet table) {
	if (table == null) {
	    return 0;
	} else {
	    return (table.size());
	}
    }

    /**
     * The array is sized from table.size() and filled in key enumeration order, each entry as "key
     * (value)"; a null table gives an empty array.
     */
    @Override
    public String[] keysAndValuesList(Hashtable<String, String> table) {

	if (table == null) {
	    return (new String[0]);
	}

	String[] array = new String[table.size()];

	Object o;
	int index = 0;

	for (Enumeration<String> e = table.keys(); e.hasMoreElements();) {
	    o = e.nextElement();
	    array[index++] = (o + "  (" + table.get(o) + ")");
	}

	return (array);
    }

    @Override
    public String[] keysAndValuesList(ArrayList<KeyValuePairInterface> table) {

	if (table == null) {
	    return (new String[0]);
	}

	String[] array = new String[table.size()];

	KeyValuePairInterface o;
	int index = 0;

	for (Iterator<KeyValuePairInterface> i = table.iterator(); i.hasNext();) {
	    o = i.next();
	    array[index++] = (o.getKey() + "  (" + o.getValue() + ")");
	}

	return (array);
    }

    @Override
    public String[] keysAndIntegerValuesList(Hashtable<String, Integer> table) {

	if (table == null) {
	    return (new String[0]);
	}

	String[] array = new String[table.size()];

	Object o;
	int index = 0;

	for (Enumeration<String> e = table.keys(); e.hasMoreElements();) {
	    o = e.nextElement();
	    // The value is unboxed with intValue, so each value must be non-null.
	    array[index++] = (o + "  (" + (table.get(o)).intValue() + ")");
	}

	return (array);
    }

    /**
     * Returns the base-2 logarithm of its argument, despite the parameter name: log2(8.0) is ln 8
     * / ln 2 = 3.0.
     */
    public double log2(double base) {
	return (Math.log(base) / Math.log(2.0));
    }

    /**
     * Delegates to the Halstead basics record; what rationalising changes lives in that record.
     */
    public void rationaliseHalstead() {
	halsteadBasics.rationalise();
    }

    @Override
    public void setName(String s) {
	name = s;
    }

    public Object[] formatColumns(MetricColumnDetailInterface[] list, boolean useOrdering, boolean includeObject) {

	// full is indexed by each column's getCode, so codes must be below the length of
	// getColumnValues.
	String[] full = getColumnValues();
	int inactiveCount = 0;

	// Inactive columns are counted only when ordering is used, to shrink the output; without
	// ordering every column gets a slot.
	if (useOrdering) {
	    for (int i = 0; i < list.length; i++) {
		if (!(list[i].isActive())) {
		    inactiveCount++;
		}
	    }
	}

	String[] subset = null;
	Object[] subset2 = null;

	// With includeObject the record itself goes in the last slot: for 5 columns with 2 inactive,
	// the array has 4 slots, active values at their orders 0 to 2 and this record at index 3.
	if (includeObject) {
	    subset2 = new Object[list.length + 1 - inactiveCount];
	    subset2[list.length - inactiveCount] = this;
	} else {
	    subset = new String[list.length - inactiveCount];
	}

	// Each active column's getOrder value is an index into the output array, and its getCode value
	// an index into getColumnValues. The order must therefore be below the number of active columns, or the store
	// throws ArrayIndexOutOfBoundsException.
	if (useOrdering) {
	    for (int i = 0; i < list.length; i++) {
		if (list[i].isActive()) {
		    if (includeObject) {
			subset2[list[i].getOrder()] = full[list[i].getCode()];
		    } else {
			subset[list[i].getOrder()] = full[list[i].getCode()];
		    }
		}
	    }
	} else {
	    // Without ordering each value is stored at its own getCode index, so codes must also be
	    // below list.length, and isActive is ignored.
	    for (int i = 0; i < list.length; i++) {
		if (includeObject) {
		    subset2[list[i].getCode()] = full[list[i].getCode()];
		} else {
		    subset[list[i].getCode()] = full[list[i].getCode()];
		}
	    }
	}

	if (includeObject) {
	    return (subset2);
	} else {
	    return (subset);
	}
    }

    @Override
    public boolean isPrimitive(String name_) {
	// Repeatedly drops trailing "[]", so "int[][]" is checked as "int" and gives true, while
	// "String[]" gives false.
	String name = name_;
	while (name.endsWith(ARRAY_SUFFIX)) {
	    name = name.substring(0, name.length() - 2);
	}
	if (primitiveTypeList.indexOf("~" + name + "~") > -1) {
	    return (true);
	} else {
	    return (false);
	}
    }

    /**
     * Removes every trailing "[]" pair, the same loop isPrimitive uses, so "char[][]" becomes
     * "char".
     */
    protected String stripArraySuffixes(String name_) {
	String name = name_;
	while (true) {
	    if (name.endsWith(ARRAY_SUFFIX)) {
		name = name.substring(0, name.length() - 2);
	    } else {
		break;
	    }
	}
	return (name);
    }

    /**
     * Only the space character is stripped from each end; tabs and other whitespace stay, unlike
     * String.trim.
     */
    protected String trimSpaces(String name_) {
	// trim
	String name = name_;
	while (name.endsWith(SPACE)) {
	    name = name.substring(0, name.length() - 1);
	}
	while (name.startsWith(SPACE)) {
	    name = name.substring(1, name.length());
	}
	return (name);
    }

    /**
     * Only an ambiguous reference is looked up again by name in the owner's dictionary; if that
     * lookup fails or the reference was not ambiguous, the reference passed in is returned
     * unchanged.
     */
    protected ClassReferenceInterface resolveAmbiguous(ClassReferenceInterface ambig, ParserClassRecordInterface owner) {
	ClassReferenceInterface real = null;
	if (ambig.isAmbiguous()) {
	    real = owner.getOwningPackage().getOwningSystem().getClassReferenceDictionary().findReference(owner, ambig.getName(),
		    null);
	    if (real != null) {
		ambig = real;
	    }
	}
	return (ambig);
    }

    /**
     * When no key is ambiguous the same table object is returned; otherwise a new table is built
     * and returned, so callers must use the return value rather than rely on the argument being
     * updated.
     */
    protected Hashtable<ClassReferenceInterface, Integer> resolveAmbiguousKeys(Hashtable<ClassReferenceInterface, Integer> table,
	    ParserClassRecordInterface owner) {
	// First must go through and check whether there are any ambiguity...

	boolean hasAmbiguity = false;

	for (ClassReferenceInterface ref : table.keySet()) {
	    if (ref.isAmbiguous()) {
		hasAmbiguity = true;
	    }
	}

	if (hasAmbiguity) {
	    Hashtable<ClassReferenceInterface, Integer> updated = new Hashtable<ClassReferenceInterface, Integer>();
	    Integer count;
	    // If two keys resolve to the same class, their counts are summed.
	    for (ClassReferenceInterface ref : table.keySet()) {
		count = (Integer) table.get(ref);
		addClassCount(resolveAmbiguous(ref, owner), updated, count.intValue());
	    }
	    table = updated;
	}
	return (table);
    }

    /**
     * Subclasses supply the row's headers and values; formatColumns indexes getColumnValues by
     * column code.
     */
    public abstract String[] getColumnHeaders();

    public abstract String[] getColumnValues();

    @Override
    public HalsteadCumulativeInterface getCumulativeHalsteadDetails() {
	return (cumulativeHalstead);
    }

    @Override
    public LinesOfCodeRecordInterface getLinesOfCodeRecord() {
	return (linesOfCodeRecord);
    }

    @Override
    public int totalComments() {
	// Returns UNSET_VALUE (-1) until setCommentCount has been called.
	return (commentCount);
    }

    @Override
    public int getStatements() {
	return (statementCount);
    }

    @Override
    public long getCumulativeStatements() {
	return (cumulativeStatements);
    }

    @Override
    public void setLinesOfCodeRecord(LinesOfCodeRecordInterface record) {
	linesOfCodeRecord = record;
    }

    @Override
    public int getMetricLevel() {
	return (metricLevel);
    }

    @Override
    public void setMetricLevel(int metricLevel) {
	this.metricLevel = metricLevel;
    }

    @Override
    public void updateMetricLevel(int level) {
	// Only raises the level: starting from -1, updateMetricLevel(1) sets 1 and a later
	// updateMetricLevel(0) leaves it at 1.
	if (level > metricLevel) {
	    metricLevel = level;
	}
    }

    public int getCommentCount() {
	return commentCount;
    }

    public void setCommentCount(int commentCount) {
	this.commentCount = commentCount;
    }

    @Override
    public long getCumulativeClasses() {
	return cumulativeClasses;
    }

    public void setCumulativeClasses(long cumulativeClasses) {
	this.cumulativeClasses = cumulativeClasses;
    }

    public long getCumulativeMethods() {
	return cumulativeMethods;
    }

    public void setCumulativeMethods(long cumulativeMethods) {
	this.cumulativeMethods = cumulativeMethods;
    }

    /**
     * Does nothing in this class; subclasses may override it.
     */
    @Override
    public void analysisComplete() {
    }

    @Override
    public void setCumulativeHalsteadDetails(HalsteadCumulativeInterface record) {
	cumulativeHalstead = record;
    }

    public void setCumulativeStatements(long cumulativeStatements) {
	this.cumulativeStatements = cumulativeStatements;
    }
}
