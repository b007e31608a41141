/*
 * Declares a parsed package. Classes are added with addClass and read back as a vector, as a
 * name-keyed table or by lookup, and the package links to its system through setSystem and
 * getSystemRecord. It also reports class, method, field, comment and statement counts and
 * dependency and import sets, and it accepts metric sets through addMetrics.
 */
package com.dalmevel.jhawk.parser.ast;

import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import com.dalmevel.jhawk.parser.support.MetricSet;
import com.dalmevel.jhawk.tree.model.NodeTag;

public interface PackageRecord extends ParserRecord {

	public abstract void addClass(ClassRecord file);

	public abstract void setName(String name);

	public abstract String[] getNameParts();

	public abstract Vector<ClassRecord> getClasses();

	public abstract Vector<MethodRecord> getMethodList();

	public abstract Hashtable<String, ClassRecord> getClassTable();

	public abstract ClassRecord findClass(String className);

	public abstract Set<NodeTag> getDependencies();

	public abstract SystemRecord getSystemRecord();

	public abstract NodeTag getFullName();

	public abstract boolean containsClass(String string);

	public abstract void setSystem(SystemRecord sr);

	public abstract int getClassCount();

	public abstract int getMethodCount();

	public abstract int getFieldCount();

	public abstract int getCommentCount();

	public abstract int getStatementCount();

	/**
	 * getImports promises only a Set, whereas getSortedImports returns a TreeSet, so only the
	 * latter guarantees sorted iteration.
	 */
	public abstract Set<NodeTag>  getImports();

	public abstract TreeSet<NodeTag>  getSortedImports();

	public abstract void addMetrics(MetricSet metricSet, boolean layered);

}
