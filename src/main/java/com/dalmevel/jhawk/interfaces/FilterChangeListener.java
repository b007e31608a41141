package com.dalmevel.jhawk.interfaces;

/**
 * Listener a FilterGroupsPanel holds for changes to its filter groups.
 */
public interface FilterChangeListener {
}
