/*
 * Keeps an ordered list of FilterGroup objects that is created on first access. The list can be
 * copied into a ThresholdFilter, and groups whose identifier appears in another list can be
 * dropped from it.
 */
package com.dalmevel.jhawk.table;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupList {
    List<FilterGroup> groups;

    public FilterGroupList(List<FilterGroup> list) {
        this.groups = list;
    }

    public FilterGroupList() {
    }

    public List<FilterGroup> getGroups() {
        // clear sets the list to null, so the next access starts a new empty list.
        if (this.groups == null) {
            this.groups = new ArrayList<>();
        }
        return this.groups;
    }

    public void addGroup(FilterGroup rg) {
        getGroups().add(rg);
    }

    public int getGroupCount() {
        return getGroups().size();
    }

    public void clear() {
        this.groups = null;
    }

    public ThresholdFilter copy() {
        ThresholdFilter copy = new ThresholdFilter();
        if (this.groups != null) {
            for (FilterGroup fRecord : this.groups) {
                copy.addRules(fRecord);
            }
        }
        return copy;
    }

    public void removeGroupsIn(FilterGroupList zList) {
        List<FilterGroup> newList = new ArrayList<>();
        // A group is kept, in order, unless some group in zList has an equal identifier, e.g. A,
        // B, C minus B leaves A, C.
        for (FilterGroup rgFilter : this.groups) {
            boolean isIn = false;
            for (FilterGroup rgFilter2 : zList.getGroups()) {
                if (rgFilter2.getIdentifier().equals(rgFilter.getIdentifier())) {
                    isIn = true;
                }
            }
            if (!isIn) {
                newList.add(rgFilter);
            }
        }
        this.groups = newList;
    }
}
