package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.table.UniqueListModel;

/**
 * List model of names shown in the window's lists.
 */
public class StringListModel extends UniqueListModel {

	private static final long serialVersionUID = 1L;

	public void setItems(Object[] items) {
		replaceAll(items);
	}

	public void addItem(Object item) {
		addUnique(item);
	}
}
