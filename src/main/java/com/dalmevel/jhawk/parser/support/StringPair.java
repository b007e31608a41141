/*
 * Holds two strings as a TreeItem, mapping the item's label onto the key field and the item's key
 * onto the value field.
 */
package com.dalmevel.jhawk.parser.support;

import com.dalmevel.jhawk.tree.model.TreeItem;

public class StringPair implements TreeItem {
    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
    @Override
    public String getLabel() {
        return key;
    }
    @Override
    public void setLabel(String label) {
        this.key = label;
    }
    /**
     * Returns the value field, not key: new StringPair("a", "b").getKey() gives "b", while
     * getLabel() gives "a".
     */
    @Override
    public String getKey() {
        return this.value;
    }
    @Override
    public void setKey(String key) {
        this.value = key;
    }
    @Override
    public String toString() {
        // Shows both fields, for example "a : b".
        return key + " : " + value;
    }
    String key;
    String value;
}
