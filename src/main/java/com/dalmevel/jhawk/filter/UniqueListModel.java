/*
 * A Swing list model with helpers to add arrays or enumerations. Only addUnique and
 * addUniqueEnumeration skip elements already present, tested with contains.
 */
package com.dalmevel.jhawk.filter;

import java.util.Enumeration;

import javax.swing.DefaultListModel;

public class UniqueListModel extends DefaultListModel {
	private static final long serialVersionUID = 3749537860547253020L;

	public UniqueListModel() {
		super();
	}
	
	public void addArray(Object[] objs) {
		for (int i=0;i<objs.length;i++) {
			addElement(objs[i]);
		}
	}
		
	public  void addEnumeration(Enumeration e) {
		while (e.hasMoreElements()) {
			addElement(e.nextElement());
		}
	}

	public  void addUniqueEnumeration(Enumeration e) {
		while (e.hasMoreElements()) {
			this.addUnique(e.nextElement());
		}
	}	
	public void addUnique(Object o) {
		if (!contains(o)) {
			super.addElement(o);
		}	
	}
	public Enumeration getElementsEnumeration() {
		return elements();
	}
	/**
	 * Clears first, so a null array leaves the model empty; duplicates in data are kept.
	 */
	public void replaceAll(Object[] data) {
		clear();
		if (data != null)
			for (int i=0;i<data.length;i++) {
				addElement(data[i]);
			}
	}

}
