/*
 * Abstract base for parser records. It holds statement, comment, cumulative, lines-of-code and
 * Halstead counters that subclasses and later analysis stages fill in. It also offers a lazily
 * created cache of computed metrics. Static helpers keep occurrence counts in Hashtables keyed by
 * names, class references or method references, merging equivalent method references. Formatting
 * helpers render those tables and lists as text, and type names are resolved through the class
 * reference dictionary of the owning system. Subclasses supply metric labels and values, which
 * selectArguments picks from by option level.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;
import com.dalmevel.jhawk.basic.interfaces.VariableInfo;
import com.dalmevel.jhawk.basic.interfaces.VariableReferenceInterface;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.display.MetricOptions;
import com.dalmevel.jhawk.parser.interfaces.HalsteadBasicsInterface;
import com.dalmevel.jhawk.parser.interfaces.HalsteadCumulativeInterface;
import com.dalmevel.jhawk.parser.interfaces.LinesOfCodeRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.records.HalsteadCounts;
import com.dalmevel.jhawk.parser.support.LinesOfCodeRecord;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Base class for JHawk parser records, providing counting, metric caching and
 * formatting of tables and lists
 */
public abstract class ParserBasicRecord implements ParserBasicRecordInterface {

	/**
	 * Tildes mark word boundaries so isPrimitive can search for "~name~". "int" matches, but a
	 * fragment such as "in" or "nt" never does.
	 */
	public final static String PRIMITIVE_TYPE_LIST = "~boolean~int~double~byte~char~short~long~float~";

	public final static char GENERIC_OPEN = '<';

	public final static String GENERIC_CLOSE = ">";
	
	public final static String ARRAY_COMMA_SEPARATOR = "[,]";
	
	public final static String ARRAY_DOT_SEPARATOR = "[.]";

	public final static String ARRAY_SUFFIX = "[]";

	public final static String DOT = ".";

	public final static String SPACE = " ";
	
	public static final String OBJECT_CLASS_NAME = "java.lang.Object";

	public final static String THIS_KEYWORD = "this";

	public final static String SUPER_KEYWORD = "super";

	public final static int LEVEL_TWO = 2;

	public final static int LEVEL_ONE = 1;

	public final static int LEVEL_ZERO = 0;

	/**
	 * Marks a value not yet computed or set. commentCount and metricLevel start here, so
	 * totalComments returns -1 until setCommentCount is called.
	 */
	public final static int UNSET = -1;
	
	protected String name2 = "";

	protected int commentCount = UNSET;

	/**
	 * A set of Halstead metrics grouped for methods and classes
	 */

	protected HalsteadBasicsInterface halsteadBasics = new HalsteadCounts();

	/**
	 * A set of Halstead metrics grouped for cumulative counts
	 */

	protected HalsteadCumulativeInterface halsteadCumulative = MetricConfiguration.getParserFactory()
			.createHalsteadCumulativeRecord();

	/**
	 * Stays null until the first cacheMetric call creates it through ensureMetricCache. The read
	 * and clear methods both accept the null state.
	 */
	protected Hashtable<String, Object> metricCache = null;

	/**
	 * Counts the number of statements
	 */

	protected int statements = 0;
	
	/**
	 * The cumulative counters read -1 until their setters are called, which distinguishes "not yet
	 * aggregated" from a real zero.
	 */
	protected long cumulativeStatements = -1;

	protected long cumulativeClasses = -1;

	protected long cumulativeTotal = -1;

	protected int metricLevel = UNSET;

	protected int sourceDepth = UNSET;

	protected long cumulativeLines = -1;

	protected LinesOfCodeRecordInterface linesOfCodeRecord = new LinesOfCodeRecord();

	public ParserBasicRecord() {

	}

	public ParserBasicRecord(String name) {
		this.name2 = name;
	}

	public static void incrementCount(String key, Hashtable<String, Integer> table) {
		addCount(key, table, 1);
	}

	/**
	 * A missing key starts at count, and an existing one is increased by it. Adding 3 then 2 for
	 * "x" leaves 5. Hashtable rejects null keys, so key must not be null.
	 */
	public static void addCount(String key, Hashtable<String, Integer> table, int count) {
		if (table.get(key) == null) {
			table.put(key, new Integer(count));
		} else {
			table.put(key, new Integer(table.get(key).intValue() + count));
		}
	}

	public static void incrementMethodCount(ExternalMethodReferenceInterface emri,
			Hashtable<ExternalMethodReferenceInterface, Integer> table) {
		addMethodCount(emri, table, 1);
	}

	/**
	 * When the exact key is absent, an equivalent reference with the same name and a matching or
	 * missing type receives the count instead. ExternalMethodReferenceFactory does not override
	 * equals or hashCode, so the direct lookup only finds the same object. The equivalence scan is
	 * what merges two separate references to the same method.
	 */
	public static void addMethodCount(ExternalMethodReferenceInterface emri,
			Hashtable<ExternalMethodReferenceInterface, Integer> table, int count) {
		if (table.get(emri) == null) {
			ExternalMethodReferenceInterface eri = findEquivalentMethod(emri, table);
			if (eri == null)
				table.put(emri, new Integer(count));
			else
				table.put(eri, new Integer(table.get(eri).intValue() + count));
		} else {
			table.put(emri, new Integer(table.get(emri).intValue() + count));
		}
	}

	/**
	 * A missing type on either side acts as a wildcard, so "foo" with no type matches "T.foo".
	 * Otherwise the types must compare equal and the names must match. The first hit in Hashtable
	 * key order, which is unspecified, is returned.
	 */
	private static ExternalMethodReferenceInterface findEquivalentMethod(ExternalMethodReferenceInterface matchEmri,
			Hashtable<ExternalMethodReferenceInterface, Integer> table) {
		String methodName = matchEmri.getMethodName();
		ClassReferenceInterface methodType = matchEmri.getType();
		Set<ExternalMethodReferenceInterface> methods = table.keySet();
		for (ExternalMethodReferenceInterface emri : methods) {
			if ((methodType == null) || (emri.getType() == null)) {
				if (emri.getMethodName().equals(methodName)) {
					return emri;
				}
			} else {
				if ((methodType.compareTo(emri.getType()) == 0) && (emri.getMethodName().equals(methodName))) {
					return emri;
				}
			}
		}
		return null;
	}

	@Override
	public void addStatement() {
		statements++;
	}

	/**
	 * Accepts either the bare method name or the full toString form. With several candidates, the
	 * first in Hashtable order wins.
	 */
	public static ExternalMethodReferenceInterface findMethodByName(String searchKey,
			Hashtable<ExternalMethodReferenceInterface, Integer> table) {
		Set<ExternalMethodReferenceInterface> methods = table.keySet();
		for (ExternalMethodReferenceInterface emri : methods) {
			if (emri.getMethodName().equals(searchKey)) {
				return emri;
			}
			if (emri.toString().equals(searchKey)) {
				return emri;
			}
		}
		return null;
	}

	/**
	 * Resolves the name as nested within the given class and records one dependency on the result
	 * in the same call.
	 */
	public static ClassReferenceInterface resolveClassReference(String type, ParserClassRecordInterface clsRef,
			Hashtable<ClassReferenceInterface, Integer> dependencies) {
		ClassReferenceInterface cri = clsRef.getOwningPackage().getOwningSystem().getClassReferenceDictionary()
				.createNestedClassReference(clsRef, type, null);
		addClassCount(cri, dependencies, 1);
		return cri;
	}

	public static void incrementClassCount(ClassReferenceInterface cri, Hashtable<ClassReferenceInterface, Integer> table) {
		addClassCount(cri, table, 1);
	}

	/**
	 * Same merge rule as addCount, keyed by class reference.
	 */
	public static void addClassCount(ClassReferenceInterface cri, Hashtable<ClassReferenceInterface, Integer> table,
			int count) {
		if (table.get(cri) == null) {
			table.put(cri, new Integer(count));
		} else {
			table.put(cri, new Integer(table.get(cri).intValue() + count));
		}
	}

	/**
	 * Entries are separated by " ," with the space before the comma, giving "a ,b". An empty
	 * enumeration yields "".
	 */
	public String joinNames(Enumeration<String> e) {
		StringBuffer sb = new StringBuffer();
		boolean commaRequired = false;
		for (; e.hasMoreElements();) {
			String s = e.nextElement();
			if (commaRequired) {
				sb.append(" ,");
			} else {
				commaRequired = true;
			}
			sb.append(s);
		}
		return sb.toString();
	}

	public String joinClassNames(Enumeration<ClassReferenceInterface> e) {
		StringBuffer sb = new StringBuffer();
		boolean commaRequired = false;
		for (; e.hasMoreElements();) {
			ClassReferenceInterface cri = e.nextElement();
			if (commaRequired) {
				sb.append(" ,");
			} else
				commaRequired = true;
			sb.append(cri.getUniqueName());
		}
		return sb.toString();
	}

	/**
	 * Each entry is rendered as "key  (value)" in Hashtable enumeration order. A null table yields
	 * an empty string, as do the other format methods.
	 */
	public String formatStringTable(Hashtable<String, String> table) {
		if (table == null)
			return "";
		StringBuffer sb = new StringBuffer();
		boolean commaRequired = false;
		for (Enumeration e = table.keys(); e.hasMoreElements();) {
			Object key = e.nextElement();
			if (commaRequired) {
				sb.append(" ,");
			} else
				commaRequired = true;
			sb.append(key);
			sb.append("  (");
			sb.append(table.get(key));
			sb.append(")");
		}
		return sb.toString();
	}

	/**
	 * The type is appended through its toString, while formatVariableList below uses the type's
	 * unique name.
	 */
	public String formatVariableTable(Hashtable<String, VariableReferenceInterface> table) {
		if (table == null)
			return "";
		StringBuffer sb = new StringBuffer();
		boolean commaRequired = false;
		for (Enumeration e = table.keys(); e.hasMoreElements();) {
			Object key = e.nextElement();
			if (commaRequired) {
				sb.append(" ,");
			} else
				commaRequired = true;
			sb.append(key);
			sb.append("  (");
			sb.append(table.get(key).getType());
			sb.append(")");
		}
		return sb.toString();
	}

	public String formatTypedVariableTable(Hashtable<String, VariableInfo> table) {
		if (table == null)
			return "";
		StringBuffer sb = new StringBuffer();
		boolean commaRequired = false;
		for (Enumeration e = table.keys(); e.hasMoreElements();) {
			Object key = e.nextElement();
			if (commaRequired) {
				sb.append(" ,");
			} else
				commaRequired = true;
			sb.append(key);
			sb.append("  (");
			sb.append(table.get(key).getType());
			sb.append(")");
		}
		return sb.toString();
	}

	public String formatClassTable(Hashtable<String, ClassReferenceInterface> classRefs) {
		if (classRefs == null)
			return "";
		StringBuffer sb = new StringBuffer();
		boolean commaRequired = false;
		for (Enumeration e = classRefs.keys(); e.hasMoreElements();) {
			Object key = e.nextElement();
			if (commaRequired) {
				sb.append(" ,");
			} else
				commaRequired = true;
			sb.append(key);
			sb.append("  (");
			sb.append(classRefs.get(key).getUniqueName());
			sb.append(")");
		}
		return sb.toString();
	}

	public String formatKeyValueList(ArrayList<KeyValuePairInterface> keyValues) {
		if (keyValues == null)
			return "";
		StringBuffer sb = new StringBuffer();
		boolean commaRequired = false;
		for (KeyValuePairInterface kvpi : keyValues) {
			if (commaRequired) {
				sb.append(" ,");
			} else
				commaRequired = true;
			sb.append(kvpi.getKey());
			sb.append("  (");
			sb.append(kvpi.getValue());
			sb.append(")");
		}
		return sb.toString();
	}

	public String formatVariableList(ArrayList<VariableReferenceInterface> variables) {
		if (variables == null)
			return "";
		StringBuffer sb = new StringBuffer();
		boolean commaRequired = false;
		for (VariableReferenceInterface vri : variables) {
			if (commaRequired) {
				sb.append(" ,");
			} else
				commaRequired = true;
			sb.append(vri.getName());
			sb.append("  (");
			sb.append(vri.getType().getUniqueName());
			sb.append(")");
		}
		return sb.toString();
	}

	/**
	 * Only values are written, separated by ", ", unlike the " ," used by the format methods.
	 */
	public String joinValues(ArrayList<KeyValuePairInterface> keyValues) {
		if (keyValues == null)
			return "";
		StringBuffer sb = new StringBuffer();
		boolean commaRequired = false;
		for (KeyValuePairInterface kvpi : keyValues) {
			if (commaRequired) {
				sb.append(", ");
			} else
				commaRequired = true;
			sb.append(kvpi.getValue());
		}
		return sb.toString();
	}

	/**
	 * When nameRequired is true, each type's unique name is written; otherwise its plain name is
	 * written.
	 */
	public String joinVariableTypes(ArrayList<VariableReferenceInterface> variables, boolean nameRequired) {
		if (variables == null)
			return "";
		StringBuffer sb = new StringBuffer();
		boolean commaRequired = false;
		for (VariableReferenceInterface vri : variables) {
			if (commaRequired) {
				sb.append(", ");
			} else
				commaRequired = true;
			if (nameRequired)
				sb.append(vri.getType().getUniqueName());
			else
				sb.append(vri.getType().getName());
		}
		return sb.toString();
	}

	public String formatCountTable(Hashtable<String, Integer> classRefs) {
		if (classRefs == null)
			return "";
		StringBuffer sb = new StringBuffer();
		boolean commaRequired = false;
		for (Enumeration e = classRefs.keys(); e.hasMoreElements();) {
			Object key = e.nextElement();
			if (commaRequired) {
				sb.append(" ,");
			} else
				commaRequired = true;
			sb.append(key);
			sb.append("  (");
			sb.append(classRefs.get(key).intValue());
			sb.append(")");
		}
		return sb.toString();
	}

	public String formatClassCountTable(Hashtable<ClassReferenceInterface, Integer> classRefs) {
		if (classRefs == null)
			return "";
		StringBuffer sb = new StringBuffer();
		boolean commaRequired = false;
		for (Enumeration e = classRefs.keys(); e.hasMoreElements();) {
			ClassReferenceInterface cri = (ClassReferenceInterface) e.nextElement();
			if (commaRequired) {
				sb.append(" ,");
			} else
				commaRequired = true;
			sb.append(cri.toString());
			sb.append("  (");
			sb.append(classRefs.get(cri).intValue());
			sb.append(")");
		}
		return sb.toString();
	}

	public String formatMethodCountTable(Hashtable<ExternalMethodReferenceInterface, Integer> externalMethods) {
		if (externalMethods == null)
			return "";
		StringBuffer sb = new StringBuffer();
		boolean commaRequired = false;
		for (Enumeration e = externalMethods.keys(); e.hasMoreElements();) {
			ExternalMethodReferenceInterface emri = (ExternalMethodReferenceInterface) e.nextElement();
			if (commaRequired) {
				sb.append(" ,");
			} else
				commaRequired = true;
			sb.append(emri.toString());
			sb.append("  (");
			sb.append(externalMethods.get(emri).intValue());
			sb.append(")");
		}
		return sb.toString();
	}

	/**
	 * Values only, joined by a bare comma, in key enumeration order.
	 */
	public String joinTableValues(Hashtable<String, String> hashtable) {
		if (hashtable == null)
			return "";
		StringBuffer sb = new StringBuffer();
		boolean commaRequired = false;
		for (Enumeration e = hashtable.keys(); e.hasMoreElements();) {
			if (commaRequired) {
				sb.append(",");
			} else
				commaRequired = true;
			sb.append(hashtable.get(e.nextElement()));
		}
		return sb.toString();
	}

	@Override
	public void cacheMetric(String name, Object value) {
		Hashtable<String, Object> mc = ensureMetricCache();
		mc.put(name, value);
	}

	/**
	 * The primitive test ignores trailing "[]", but the name is passed on unchanged. "int[]"
	 * therefore goes to createPrimitiveReference with its brackets, and "String" goes to the
	 * nested class lookup.
	 */
	public ClassReferenceInterface resolveType(ParserClassRecordInterface cri, String name) {
		if (!isPrimitive(name)) {
			return cri.getOwningPackage().getOwningSystem().getClassReferenceDictionary().createNestedClassReference(cri, name, null);
		} else {
			return cri.getOwningPackage().getOwningSystem().getClassReferenceDictionary().createPrimitiveReference(name);
		}
	}

	/**
	 * Utility method to clear all cached metric values for this record
	 * 
	 */

	@Override
	public void clearMetricCache() {
		if (metricCache != null)
			metricCache.clear();
	}

	@Override
	public Object getCachedMetric(String name) {
		if (metricCache != null)
			return metricCache.get(name);
		return null;
	}

	/**
	 * Utility method to insure that the metric cache is available when a metric
	 * needs to be cached.
	 * 
	 * @return a reference to the metric cache
	 */

	public Hashtable<String, Object> ensureMetricCache() {
		if (metricCache == null)
			metricCache = new Hashtable<>();
		return metricCache;
	}

	@Override
	public HalsteadBasicsInterface getHalsteadDetails() {
		return halsteadBasics;
	}

	@Override
	public String getName() {
		return name2;
	}

	/**
	 * Null collections count as zero here and in the other size helpers, so callers need no null
	 * checks.
	 */
	@Override
	public int getSize(@SuppressWarnings("rawtypes") Hashtable ht) {
		if (ht == null)
			return 0;
		else
			return ht.size();
	}

	public int sizeOfSet(Set set) {
		if (set == null)
			return 0;
		else
			return set.size();
	}

	@Override
	public int getSize(@SuppressWarnings("rawtypes") Vector vc) {
		if (vc == null)
			return 0;
		else
			return vc.size();
	}

	@Override
	public int getSize(@SuppressWarnings("rawtypes") ArrayList al) {
		if (al == null)
			return 0;
		else
			return al.size();
	}

	@Override
	public int getSize(TreeSet ts) {
		if (ts == null)
			return 0;
		else
			return ts.size();
	}

	@Override
	public String[] keysAndValuesList(Hashtable<String, String> ht) {
		if (ht == null)
			return new String[0];
		// The array is sized from the table first. The loop header advances the index once per
		// key, filling every slot.
		String[] results = new String[ht.size()];
		int index = 0;
		for (Enumeration e = ht.keys(); e.hasMoreElements(); index++) {
			Object key = e.nextElement();
			results[index] = key + "  (" + ht.get(key) + ")";
		}
		return results;
	}

	@Override
	public String[] keysAndValuesList(ArrayList<KeyValuePairInterface> ar) {
		if (ar == null)
			return new String[0];
		String[] results = new String[ar.size()];
		int index = 0;
		for (KeyValuePairInterface kvpi : ar) {
			results[index++] = kvpi.getKey() + "  (" + kvpi.getValue() + ")";
		}
		return results;
	}

	@Override
	public String[] keysAndIntegerValuesList(Hashtable<String, Integer> ht) {
		if (ht == null)
			return new String[0];
		String[] results = new String[ht.size()];
		int index = 0;
		for (Enumeration e = ht.keys(); e.hasMoreElements(); index++) {
			Object key = e.nextElement();
			results[index] = key + "  (" + ht.get(key).intValue() + ")";
		}
		return results;
	}

	/**
	 * Change of base: log2(8) = ln 8 / ln 2 = 3. An input of 0 gives negative infinity and a
	 * negative input gives NaN, following Math.log.
	 */
	public double log2(double inputVal) {
		return (Math.log(inputVal) / Math.log(2));
	}

	public void rationaliseHalstead() {
		halsteadBasics.rationalise();
	}

	@Override
	public void setName(String name) {
		this.name2 = name;
	}

	/**
	 * Builds the argument array from getMetricValues. With stringsOnly, options that are not
	 * active-only are counted and the array shrinks by that count; only active-only options are
	 * then copied, each to its raw level. Otherwise every option is copied to its name level. With
	 * selfAsObject, one extra slot at the end holds this record. For example, 3 options with 1 not
	 * active-only, stringsOnly and selfAsObject give length 3 with this at index 2. Levels must
	 * stay below the array length.
	 */
	public Object[] selectArguments(MetricOptions[] options, boolean stringsOnly, boolean selfAsObject) {
		String[] arguments = getMetricValues();
		int ignore = 0;
		if (stringsOnly) {
			for (int i = 0; i < options.length; i++) {
				MetricOptions option = options[i];
				if (!option.isActiveOnly())
					ignore++;
			}
		}
		Object[] results = null;
		Object objResult = null;
		if (selfAsObject) {
			results = new Object[options.length + 1 - ignore];
			results[options.length - ignore] = this;
		} else {
			results = new String[options.length - ignore];
		}
		if (stringsOnly) {
			for (int i = 0; i < options.length; i++) {
				MetricOptions option = options[i];
				if (option.isActiveOnly()) {
					results[option.getRawLevel()] = arguments[option.getRawLevel()];
				}
			}
		} else {
			for (int i = 0; i < options.length; i++) {
				MetricOptions option = options[i];
				results[option.getNameLevel()] = arguments[option.getNameLevel()];
			}
		}
		return results;
	}

	/**
	 * All trailing "[]" pairs are removed first, so "int[][]" is primitive while "Integer" and
	 * "int[" are not.
	 */
	@Override
	public boolean isPrimitive(String val) {
		while (val.endsWith("[]"))
			val = val.substring(0, val.length() - 2);
		if (PRIMITIVE_TYPE_LIST.indexOf("~" + val + "~") > -1)
			return true;
		else
			return false;
	}

	protected String stripArrayBrackets(String typeName) {
		while (typeName.endsWith("[]")) {
			typeName = typeName.substring(0, typeName.length() - 2);
		}
		return typeName;
	}

	/**
	 * Only space characters are removed from both ends; tabs and other whitespace stay.
	 */
	protected String trimSpaces(String s) {
		while (s.endsWith(" ")) {
			s = s.substring(0, s.length() - 1);
		}
		while (s.startsWith(" ")) {
			s = s.substring(1, s.length());
		}
		return s;
	}
	
	/**
	 * Only ambiguous references are looked up again, using the class record as context. If the
	 * dictionary returns null, the original reference is kept.
	 */
	protected ClassReferenceInterface resolveAmbiguous(ClassReferenceInterface objCri, ParserClassRecordInterface clsRef) {
		if (objCri.isAmbiguous()) {
			ClassReferenceInterface result = clsRef.getOwningPackage().getOwningSystem().getClassReferenceDictionary().createQualifiedClassReference(clsRef, objCri.getName(), null);
			if (result != null) {
				objCri = result;
			}
		}
		return objCri;		
	}
	
	/**
	 * The same table is returned when no key is ambiguous. Otherwise a new table is built. If two
	 * keys resolve to the same reference, their counts are summed.
	 */
	protected Hashtable<ClassReferenceInterface, Integer> resolveAmbiguousKeys(Hashtable<ClassReferenceInterface, Integer> table, ParserClassRecordInterface pcri) {
		// The first pass only detects ambiguity, so the common case returns the input table
		// without copying it. The input table is never modified, so callers must use the returned
		// one.
		boolean needUpdate = false;
		for (ClassReferenceInterface cri : table.keySet()) {
			if (cri.isAmbiguous())
				needUpdate = true;
		}
		Hashtable<ClassReferenceInterface, Integer> updateTable = table;
		if (needUpdate) {
			updateTable = new Hashtable<>();
			for (ClassReferenceInterface cri : table.keySet()) {
				Integer count = table.get(cri);
				addClassCount(resolveAmbiguous(cri, pcri), updateTable, count.intValue());
			}
		}
		return updateTable;
	}
	
	/**
	 * Empty here; subclasses can override it to run work once parsing of the record has finished.
	 */
	@Override 
	public void analysisComplete() {
		
	}

	public abstract String[] getMetricLabels();
	
	/**
	 * Values must line up with the option levels that selectArguments uses as indexes.
	 */
	public abstract String[] getMetricValues();

	@Override
	public HalsteadCumulativeInterface getCumulativeHalsteadDetails() {
		return halsteadCumulative;
	}

	@Override
	public LinesOfCodeRecordInterface getLinesOfCodeRecord() {
		return linesOfCodeRecord;
	}
	
	@Override
	public int totalComments() {
		return commentCount;
	}

	@Override
	public int getStatements() {
		return statements;
	}

	@Override
	public long getCumulativeStatements() {
		return cumulativeStatements;
	}

	@Override
	public void setLinesOfCodeRecord(LinesOfCodeRecordInterface linesOfCodeRecord) {
		this.linesOfCodeRecord = linesOfCodeRecord;
	}

	@Override
	public int getMetricLevel() {
		return metricLevel;
	}

	@Override
	public void setMetricLevel(int metricLevel) {
		this.metricLevel = metricLevel;
	}

	/**
	 * Only ever raises the level. From UNSET, level 1 then 0 leaves 1.
	 */
	@Override
	public void updateMetricLevel(int level) {
		if (level > this.metricLevel) {
			this.metricLevel = level;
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
	
	public void setCumulativeClasses(long classes) {
		this.cumulativeClasses = classes;
	}

	public long getCumulativeTotal() {
		return cumulativeTotal;
	}
	
	public void setCumulativeTotal(long total) {
		cumulativeTotal = total;
	}

	@Override
	public void setCumulativeHalsteadDetails(HalsteadCumulativeInterface halsteadDetails) {
		this.halsteadCumulative = halsteadDetails;
	}
	
	public void setCumulativeStatements(long statements) {
		this.cumulativeStatements = statements;
	}
}
