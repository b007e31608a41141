/*
 * Orders package records by name with String.compareTo, which is case sensitive, so for ASCII
 * names uppercase letters sort before lowercase ones.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;

import java.util.Comparator;

public class PackageNameComparator implements Comparator<ParserPackageRecordInterface> {

    @Override
    public int compare(ParserPackageRecordInterface left, ParserPackageRecordInterface right) {

        return left.getName().compareTo(right.getName());
    }

}
