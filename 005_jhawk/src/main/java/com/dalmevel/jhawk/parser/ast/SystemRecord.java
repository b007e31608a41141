/*
 * Declares the top-level record of an analysed system, extending MetricsBase. It gathers packages
 * and compilation units, then answers lookups of classes, packages and compilation units by name
 * or path. It also lists classes, methods and names and returns coupling sets for a given node. It
 * carries the system's name, timestamp and class-reference dictionary, and offers a clearCache
 * operation.
 */
package com.dalmevel.jhawk.parser.ast;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

import com.dalmevel.jhawk.parser.support.SourceInfo;
import com.dalmevel.jhawk.tree.model.NodeFactory;
import com.dalmevel.jhawk.tree.model.TreeNode;

public interface SystemRecord extends MetricsBase {

	public abstract void addPackage(PackageRecord rootDirectory);

	/**
	 * Compilation units are keyed by path here and fetched back with getCompilationUnit(path) or
	 * as the whole String-keyed Hashtable.
	 */
	public abstract void addCompilationUnit(String path,
			CompilationUnitRecord custr);

	public abstract Vector<ClassRecord> getClassList();

	public abstract Vector<ClassRecord> findClasses(String string);

	public abstract Vector<ClassRecord> findClassesByPackage(String string);

	public abstract Vector<MethodRecord> getMethodRecords();

	/**
	 * Incoming and outgoing couplings are separate queries, with getAllCouplings as a third, and
	 * each returns a TreeSet, so no node repeats within a result.
	 */
	public abstract TreeSet<TreeNode> getIncomingCouplings(TreeNode tr);

	public abstract TreeSet<TreeNode> getOutgoingCouplings(TreeNode tr);

	public abstract TreeSet<TreeNode> getAllCouplings(TreeNode tr);

	public abstract ClassRecord getClassRecord(String name);

	public abstract NodeFactory getDictionary();

	public abstract ClassRecord getClassByName(String fqn);

	public abstract PackageRecord getPackage(String name);

	public abstract void clearCache();

	public abstract Vector<PackageRecord> getPackages();

	public abstract Vector<PackageRecord> findPackages(String name);

	public abstract int getPackageCount();

	public abstract void setLevel2(int i);

	public abstract String[] getNameParts(String name);

	public abstract TreeSet<String> getAllNames();

	/**
	 * The timestamp is set as a long, while getDate returns a Calendar.
	 */
	public abstract void setTimestamp(long timestamp);

	public abstract void setClassReferences(NodeFactory classReferences);

	public abstract void setName(String name);

	public abstract Calendar getDate();

	public abstract TreeSet<String> getClassNames();

	public abstract void addMetrics(SourceInfo sourceInfo, boolean layered);

	public abstract CompilationUnitRecord getCompilationUnit(String path);

	public abstract Hashtable<String, CompilationUnitRecord> getCompilationUnits();

}
