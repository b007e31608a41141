/*
 * Declares operations shared by records that hold named entries. These cover registering classes
 * under string keys, setting and reading boolean and int attributes, removing entries, attributes
 * and members, and reaching the owning system, class record, counts table and child nodes.
 */
package com.dalmevel.jhawk.parser.ast;

import java.util.Hashtable;

import com.dalmevel.jhawk.tree.model.SelectionModel;
import com.dalmevel.jhawk.tree.model.TreeNode;

public interface ScopedRecord extends ParserRecord {
	public void addClassEntry(String key, String key2, ClassRecord parent,
			boolean b);

	public void putClass(String key, ClassRecord klass);

	public void addClass(String className, ClassRecord record);

	public void setBooleanValue(String name, boolean value);

	public void removeEntry(String string);

	public void setIntValue(String name, int value);

	public SystemRecord getSystem();

	public Hashtable<SelectionModel, Integer> getCounts();

	public ClassRecord getClassRecord();

	public boolean getBooleanValue(String string, boolean b);

	void removeAttribute(String key);

	void removeMember(String key);

	public TreeNode getChild(String child);
}
