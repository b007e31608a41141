/*
 * List model that adds items either plainly or only when no equal item is already present, with
 * bulk forms for arrays and enumerations.
 */
package com.dalmevel.jhawk.table;

import java.util.Enumeration;

import javax.swing.DefaultListModel;

public class UniqueListModel extends DefaultListModel {
    private static final long serialVersionUID = 3749537860547253020L;

    public void appendAll(Object[] items) {
        for (int i = 0; i < items.length; i++) {
            addElement(items[i]);
        }
    }

    public void addEnumerated(Enumeration i) {
        while (i.hasMoreElements()) {
            // No duplicate check here, unlike appendEnumerated.
            addElement(i.nextElement());
        }
    }

    public void appendEnumerated(Enumeration i) {
        while (i.hasMoreElements()) {
            addUnique(i.nextElement());
        }
    }

    public void addUnique(Object item) {
        // contains compares with equals, so an equal object already listed blocks the add.
        if (!contains(item)) {
            super.addElement(item);
        }
    }

    public Enumeration getElements() {
        return elements();
    }

    public void replaceAll(Object[] items) {
        clear();
        // A null array just leaves the list cleared.
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                addElement(items[i]);
            }
        }
    }
}
