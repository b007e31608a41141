/*
 * Compares two parsed project trees level by level: system, packages, classes, methods. The
 * compare* methods build a nested diff record, and the *Equal methods give a plain yes or no. At
 * each level, the child collections are indexed into Hashtables keyed by name or unique name and
 * diffed by key into a CollectionDiff. Only keys found on both sides are compared deeper. A
 * boolean flag runs through every step, where true means no difference has been found so far;
 * helpers such as noDifferences, checkLineRecords and the check*Map methods take the flag in and
 * return it, and they can only turn it false. Each diff's changed flag follows the same rule, so
 * getChanged() returning false marks a difference, and a child diff is attached to its parent only
 * in that case.
 */
package com.dalmevel.jhawk.diff;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.VariableInfo;
import com.dalmevel.jhawk.basic.interfaces.VariableReferenceInterface;
import com.dalmevel.jhawk.parser.interfaces.LinesOfCodeRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserCompilationUnitRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserInterfaceRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Compares two parsed project hierarchies and records their differences.
 */

public class TreeComparator {

    /**
     * Compares two project tree hierarchies.
     * @param system_one - root ParserSystemRecordInterface for one hiearchy
     * @param system_two - root ParserSystemRecordInterface for the other hiearcy
     * @return SystemDiff
     */
    public static SystemDiff compareProjects(ParserSystemRecordInterface system_one,
            ParserSystemRecordInterface system_two) {
        // The result is filled in as the comparison goes on. Its changed flag is set only at the
        // end, from tree_of_change.
        SystemDiff system_diff = new SystemDiff();
        // Starts true, meaning no difference yet. Every later step can only turn it false, never
        // back to true.
        boolean tree_of_change = true;
        //diff the compilation units...
        CollectionDiff compilation_units_diff =
                diffEntries(system_one.getCompilationUnits(),
                system_two.getCompilationUnits());
        // Compilation units are diffed by key alone, so a unit whose key appears on both sides
        // counts as unchanged here even if its contents differ.
        system_diff.addListChange("compilationUnits", compilation_units_diff);
        // Any added or removed compilation unit makes the whole system count as different.
        tree_of_change = noDifferences(tree_of_change, compilation_units_diff);
        Enumeration packages_one = null;
        Enumeration packages_two = null;

        // allPackages() may be null. The enumeration then stays null, and indexPackages turns that
        // into an empty index, so a missing package list compares like an empty one.
        if (system_one.allPackages() != null) {
            packages_one = system_one.allPackages().elements();
        }

        if (system_two.allPackages() != null) {
            packages_two = system_two.allPackages().elements();
        }

        //Get a Hashtable of packages, where package names are the keys...
        Hashtable packages_one_index = indexPackages(packages_one);
        // Both indexes are keyed by package name. Two packages with the same name in one system
        // collapse into whichever is enumerated last.
        Hashtable packages_two_index = indexPackages(packages_two);

        //diff the two Hashtable of packages...
        CollectionDiff packages_diff = diffKeys(packages_one_index,
                packages_two_index);
        // diffKeys sorts the names into three groups: removed (only in system one), added (only in
        // system two) and unchanged (in both). Only the unchanged names are compared deeper below.
        system_diff.addListChange("packages", packages_diff);

        //unchanged reflects the subset of pacakges that may have changed...
        Hashtable packages_unchanged = packages_diff.getUnchanged();
        // An added or removed package marks the system as different, whatever happens to the
        // shared packages.
        tree_of_change = noDifferences(tree_of_change, packages_diff);
        // System-level line counts come next. checkLineRecords records only the first of its four
        // counts that differs.
        tree_of_change = checkLineRecords(tree_of_change, system_diff,
                system_one.getLinesOfCodeRecord(), system_two.getLinesOfCodeRecord());

        //Iterate over the unchanged packages...
        Enumeration possible_diff_packages = packages_unchanged.keys();
        // Each package name present on both sides is compared class by class. Example: packages
        // {a, b} against {b, c} give a as removed and c as added, and only b reaches
        // comparePackages here.
        while (possible_diff_packages.hasMoreElements()) {
            String some_package = (String) possible_diff_packages.nextElement();
            if (packages_unchanged.containsKey(some_package)) {
                PackageDiff intern_package_diff =
                        comparePackages((ParserPackageRecordInterface) packages_one_index.get(
                        some_package),
                        (ParserPackageRecordInterface) packages_two_index.get(some_package));
                // getChanged() false means comparePackages found a difference, so packages that
                // are the same are left out of the system diff. Any such package also marks the
                // system as different.
                if (intern_package_diff.getChanged() == false) {
                    system_diff.addPackage(some_package, intern_package_diff);
                    tree_of_change = false;
                }
            }
        }
        // False here means at least one difference was found anywhere in the tree.
        system_diff.setChanged(tree_of_change);
        return system_diff;
    }

    /**
     * Compares the shallow differences of two hashtables.
     * @param entries_one - first Hashtable
     * @param entries_two - second Hashtable
     * @return CollectionDiff
     */
    private static CollectionDiff diffEntries(
            Hashtable<String, ParserCompilationUnitRecordInterface> entries_one,
            Hashtable<String, ParserCompilationUnitRecordInterface> entries_two){
        // Builds a key-only diff of two compilation-unit tables. Values are used only as text for
        // added and removed entries, so matching keys stay unchanged even if their units differ.
        CollectionDiff data_diff = new CollectionDiff();

        // A null table is treated as empty. Example: null against {x} reports x as added and
        // nothing as removed.
        if (entries_one == null) {
            entries_one = new Hashtable<String, ParserCompilationUnitRecordInterface>();
        }

        if (entries_two == null) {
            entries_two = new Hashtable<String, ParserCompilationUnitRecordInterface>();
        }

        // compareSizes receives both sizes before any key is examined. diffIntegerMaps and
        // diffStringMaps skip this step.
        data_diff.compareSizes(entries_one.size(), entries_two.size());
        Enumeration entry_keys_one = entries_one.keys();
        String key_one = null;

        // First pass: keys of table one that are missing from table two are removed, and the rest
        // are unchanged.
        while (entry_keys_one.hasMoreElements()) {
            key_one = (String) entry_keys_one.nextElement();

            if (entries_two.containsKey(key_one) == false) {
                data_diff.addRemoved(key_one,
                        entries_one.get(key_one) + "");
            } else {
                data_diff.addUnchanged(key_one);
            }
        }

        Enumeration entry_keys_two = entries_two.keys();

        // Second pass finds keys that appear only in table two. Shared keys were already recorded,
        // so each key lands in exactly one of the three groups.
        while (entry_keys_two.hasMoreElements()) {
            String key_two = (String) entry_keys_two.nextElement();

            if (entries_one.containsKey(key_two) == false) {
                data_diff.addAdded(key_two, entries_two.get(key_two) + "");
            }
        }

        return data_diff;
    }

    /**
     * Checks if the two SystemRecords contain the same packages and whether
     * each pair of packages with the same name is equal.
     * @param system_one - first ParserSystemRecordInterface
     * @param system_two - second ParserSystemRecordInterface
     * @return boolean
     */
    public static boolean projectsEqual(ParserSystemRecordInterface system_one,
            ParserSystemRecordInterface system_two) {
        // Unlike compareProjects, only packages are checked here. Compilation units and
        // system-level line counts play no part.
        Enumeration packages_one = null;
        Enumeration packages_two = null;

        if (system_one.allPackages() != null) {
            packages_one = system_one.allPackages().elements();
        }

        if (system_two.allPackages() != null) {
            packages_two = system_two.allPackages().elements();
        }

        //index the packages by name...
        Hashtable packages_one_index = indexPackages(packages_one);
        // indexPackages never returns null, so two systems without package lists produce two empty
        // indexes and are equal.
        Hashtable packages_two_index = indexPackages(packages_two);

        // Package names must match in both directions before any package contents are compared.
        if (sameKeys(packages_one_index, packages_two_index) == false) {
            return false;
        } else {
            Enumeration package_names = packages_one_index.keys();
            String some_name = null;

            //Iterate over the packages...
            while (package_names.hasMoreElements()) {
                // Keys come from system one's index. The matching sameKeys check ensures each one
                // is also present in system two's index.
                some_name = (String) package_names.nextElement();

                // The first unequal package pair ends the search with false. Later packages are
                // not examined.
                if (packagesEqual((ParserPackageRecordInterface) packages_one_index.get(
                        some_name),
                        (ParserPackageRecordInterface) packages_two_index.get(some_name)) ==
                    false) {
                    return false;
                }
            }
        }

        // Reached when every shared package passed packagesEqual, and also when both systems have
        // no packages.
        return true;
    }

    /**
     * Compares two PackageRecords, class by class.
     * @param package_one - the first ParserPackageRecordInterface
     * @param package_two - the second ParserPackageRecordInterface
     * @return PackageDiff
     */
    public static PackageDiff comparePackages(ParserPackageRecordInterface package_one,
            ParserPackageRecordInterface package_two) {
        // true means no difference found so far, as in compareProjects.
        boolean tree_of_change = true;
        PackageDiff package_diff = new PackageDiff();

        // Owning systems with different names count as a difference, but no entry is written to
        // the diff for it.
        if (package_one.getOwningSystem().getName().equals(
                package_two.getOwningSystem().getName()) == false) {
            tree_of_change = false;
        }

        Enumeration classes_one = null;
        Enumeration classes_two = null;

        // A null class list leaves the enumeration null, and indexClasses treats that as an empty
        // index.
        if (package_one.getClasses() != null) {
            classes_one = package_one.getClasses().elements();
        }

        if (package_two.getClasses() != null) {
            classes_two = package_two.getClasses().elements();
        }

        // Classes are keyed by getName(). Classes with the same name in one package collapse into
        // whichever is enumerated last.
        Hashtable classes_one_index = indexClasses(classes_one);
        Hashtable classes_two_index = indexClasses(classes_two);

        //diff the two Hashtable of classes...
        CollectionDiff classes_diff = diffKeys(classes_one_index,
                classes_two_index);
        // The key-level class diff is always attached under "classes", even when nothing was added
        // or removed.
        package_diff.addListChange("classes", classes_diff);
        Hashtable classes_unchanged = classes_diff.getUnchanged();
        // Any added or removed class marks the package as different.
        tree_of_change = noDifferences(tree_of_change, classes_diff);
        // Package-level line counts are checked next. Only the first differing count is recorded.
        tree_of_change = checkLineRecords(tree_of_change, package_diff,
                package_one.getLinesOfCodeRecord(), package_two.getLinesOfCodeRecord());
        Enumeration possible_diff_classes = classes_unchanged.keys();
        String some_class = null;
        ClassDiff intern_class_diff;

        // Only classes present in both packages are compared member by member. Each class that
        // differs is attached to the package diff by name and marks the package as different.
        while (possible_diff_classes.hasMoreElements()) {
            some_class = (String) possible_diff_classes.nextElement();
            if (classes_unchanged.containsKey(some_class)) {
                intern_class_diff = compareClasses((ParserClassRecordInterface)
                        classes_one_index.get(
                        some_class),
                        (ParserClassRecordInterface) classes_two_index.get(some_class));

                if (intern_class_diff.getChanged() == false) {
                    package_diff.addClass(some_class, intern_class_diff);
                    tree_of_change = false;
                }
            }
        }

        // The flag combines the system-name check, the class key diff, the line counts and every
        // class comparison.
        package_diff.setChanged(tree_of_change);
        return package_diff;
    }

    /**
     * Checks if the two packages belong to systems of the same name and
     * contain the same classes, each pair of classes being equal.
     * @param package_one - first ParserPackageRecordInterface
     * @param package_two - second ParserPackageRecordInterface
     * @return boolean
     */
    public static boolean packagesEqual(ParserPackageRecordInterface package_one,
            ParserPackageRecordInterface package_two) {
        // Checks the owning system names first, as comparePackages does, and stops at the first
        // mismatch. Unlike comparePackages, no line counts are compared here.
        if (package_one.getOwningSystem().getName().equals(
                package_two.getOwningSystem().getName()) == false) {
            return false;
        }
        Enumeration classes_one = null;
        Enumeration classes_two = null;

        if (package_one.getClasses() != null) {
            classes_one = package_one.getClasses().elements();
        }

        if (package_two.getClasses() != null) {
            classes_two = package_two.getClasses().elements();
        }

        Hashtable classes_one_index = indexClasses(classes_one);
        Hashtable classes_two_index = indexClasses(classes_two);

        // Class names must match in both directions. indexClasses always returns a table, so a
        // package without classes equals another package without classes.
        if (sameKeys(classes_one_index, classes_two_index) == false) {
            return false;
        } else {
            Enumeration class_names = classes_one_index.keys();
            String some_name = null;

            //Iterate over the classes...
            while (class_names.hasMoreElements()) {
                some_name = (String) class_names.nextElement();

                // Each shared class pair must pass classesEqual. The first pair that fails ends
                // the loop with false.
                if (classesEqual((ParserClassRecordInterface) classes_one_index.get(some_name),
                        (ParserClassRecordInterface) classes_two_index.get(some_name)) ==
                    false) {
                    return false;
                }
            }
        }

        // Reached only when the system names, class names and every class pair all matched.
        return true;
    }

    /**
     * Compares two ClassRecords.
     * @param record_one - the first ParserClassRecordInterface
     * @param record_two - the second ParserClassRecordInterface
     * @return ClassDiff
     */
    public static ClassDiff compareClasses(ParserClassRecordInterface record_one,
            ParserClassRecordInterface record_two) {
        // true means no difference found so far. The checks below only ever lower it.
        boolean tree_of_change = true;
        ClassDiff class_diff = new ClassDiff();
        // When both records are interfaces they are compared by the interfaces they extend.
        if (record_one.isInterface() && record_two.isInterface()) {
            // Each extends list becomes a key-only index with empty-string values, so
            // checkObjectMap can only detect supertypes that were added or removed.
            Hashtable interface_one_index =
                    indexNames(((ParserInterfaceRecordInterface) record_one).
                    getExtendsList());
            Hashtable interface_two_index =
                    indexNames(((ParserInterfaceRecordInterface) record_two).
                    getExtendsList());
            // A difference in the extends lists is attached to the class diff under "extends".
            tree_of_change = checkObjectMap("extends", tree_of_change,
                    class_diff, interface_one_index, interface_two_index);
        } else if ((record_one.isInterface() == false) &&
                (record_two.isInterface() == false)) {
            // Non-interface classes are compared by superclass. A superclass missing from record
            // one but present in record two marks a difference without any entry. When record one
            // has a superclass, differing superclass names are recorded under "superclass".
            if (record_one.getSuperclass() == null) {
                if (record_two.getSuperclass() != null) {
                    tree_of_change = false;
                }
            } else {
                if (record_two.getSuperclass() == null &&
                    record_one.getSuperclass() != null) {
                    tree_of_change = false;
                }

                if (record_one.getSuperclassName().equals(record_two.getSuperclassName()) ==
                    false) {
                    recordStringDifference("superclass", class_diff,
                                           record_one.getSuperclassName(),
                                           record_two.getSuperclassName());
                    tree_of_change = false;
                }
            }
        } else {
            // An interface and a class always count as a difference.
            tree_of_change = false;
        }

        // Differing comment totals are recorded under "totalComments" as a pair of ints.
        if (intsEqual(record_one.totalComments(),
                      record_two.totalComments()) == false) {
            recordIntDifference("totalComments", class_diff,
                                record_one.totalComments(),
                                record_two.totalComments());
            tree_of_change = false;
        }

        // Class-level line counts are compared next. At most one differing count is recorded.
        tree_of_change = checkLineRecords(tree_of_change, class_diff,
                record_one.getLinesOfCodeRecord(), record_two.getLinesOfCodeRecord());

        // Modifiers are compared as a set of keys, so order and repeats are lost. Example:
        // [public, final] and [final, public] match.
        Hashtable import_one_index = indexNames(record_one.getModifiers());
        Hashtable import_two_index = indexNames(record_two.getModifiers());
        tree_of_change = checkObjectMap("modifiers", tree_of_change,
                                        class_diff, import_one_index,
                                        import_two_index);

        // Inner classes are compared by their ClassReferenceInterface keys only. Two inner classes with the same
        // key collapse into one entry.
        Hashtable inner_one_index = indexVariables(record_one.getInterfaces());
        Hashtable inner_two_index = indexVariables(record_two.getInterfaces());
        // As with modifiers, the values are empty strings, so only unique names that were added or
        // removed count as a difference under "interfaces".
        tree_of_change = checkObjectMap("interfaces", tree_of_change,
                                        class_diff, inner_one_index,
                                        inner_two_index);

        // Type counts are re-keyed by ExternalMethodReferenceInterface.toString(). Keys that print the same merge,
        // and whichever is enumerated last keeps its count.
        Hashtable external_methods_one_index =
                classRefCounts(record_one.getExternalMethodsCalled());
        Hashtable external_methods_two_index =
                classRefCounts(record_two.getExternalMethodsCalled());
        // checkIntegerMap compares the call counts as well as the keys. Example: a method called 2
        // times in one class and 3 times in the other is recorded as a change for that key.
        tree_of_change = checkIntegerMap("externalMethods", tree_of_change,
                                         class_diff, external_methods_one_index,
                                         external_methods_two_index);

        // Local call tables are passed on as returned, with no re-keying. diffIntegerMaps treats a
        // null table as empty.
        Hashtable local_methods_one_index = record_one.getLocalMethodCalls();
        Hashtable local_methods_two_index = record_two.getLocalMethodCalls();
        tree_of_change = checkIntegerMap("localMethods", tree_of_change,
                                         class_diff, local_methods_one_index,
                                         local_methods_two_index);

        // Each field's VariableInfo is reduced to its root node's key. Fields whose roots share a key
        // compare equal even if deeper nodes differ.
        Hashtable instance_variables_one_index =
                summarizeMethodInfo(record_one.getInstanceVariables());
        Hashtable instance_variables_two_index =
                summarizeMethodInfo(record_two.getInstanceVariables());
        // checkStringMap compares each field name's type key and records changed entries under
        // "instanceVariables".
        tree_of_change = checkStringMap("instanceVariables", tree_of_change,
                                        class_diff,
                                        instance_variables_one_index,
                                        instance_variables_two_index);

        //get the methods...
        Enumeration methods_one = null;
        Enumeration methods_two = null;

        // A null method list leaves the enumeration null, and indexMethods returns an empty table
        // for it.
        if (record_one.getMethods() != null) {
            methods_one = record_one.getMethods().elements();
        }

        if (record_two.getMethods() != null) {
            methods_two = record_two.getMethods().elements();
        }

        // Methods are keyed by getName() alone, so overloads that share a name collapse into one
        // entry: the last one enumerated.
        Hashtable methods_one_index = indexMethods(methods_one);
        Hashtable methods_two_index = indexMethods(methods_two);

        //diff the two Hashtable of methods...
        CollectionDiff methods_diff = diffKeys(methods_one_index,
                                               methods_two_index);
        // The key-level method diff is always attached under "methods".
        class_diff.addListChange("methods", methods_diff);
        Hashtable methods_unchanged = methods_diff.getUnchanged();
        // Any added or removed method marks the class as different.
        tree_of_change = noDifferences(tree_of_change, methods_diff);

        //Iterate over the possibly changed methods...
        Enumeration possible_diff_methods = methods_unchanged.keys();
        String some_method = null;
        MethodDiff intern_method_diff;

        // Each method present in both classes goes through compareMethods. Methods that report a
        // difference are attached by name and mark the class as different.
        while (possible_diff_methods.hasMoreElements()) {
            some_method = (String) possible_diff_methods.nextElement();

            if (methods_unchanged.containsKey(some_method)) {
                intern_method_diff =
                        compareMethods((ParserMethodRecordInterface) methods_one_index.get(
                        some_method),
                        (ParserMethodRecordInterface) methods_two_index.get(some_method));

                if (intern_method_diff.getChanged() == false) {
                    class_diff.addMethod(some_method, intern_method_diff);
                    tree_of_change = false;
                }
            }
        }
        // False means at least one check above, or at least one shared method, found a difference.
        class_diff.setChanged(tree_of_change);
        return class_diff;
    }

    /**
     * Tests if two classes are equivluent in structure.
     * @param record_one - first ParserClassRecordInterface
     * @param record_two - second ParserClassRecordInterface
     * @return boolean
     */
    public static boolean classesEqual(ParserClassRecordInterface record_one,
            ParserClassRecordInterface record_two) {
        // Mirrors compareClasses but returns false at the first difference and builds no diff.
        // Interfaces are compared by their extends lists, and an interface against a class is
        // unequal.
        if ((record_one.isInterface() == true) &&
            (record_two.isInterface() == true)) {
            Hashtable interface_one_index =
                    indexNames(((ParserInterfaceRecordInterface) record_one).
                    getExtendsList());
            Hashtable interface_two_index =
                    indexNames(((ParserInterfaceRecordInterface) record_two).
                    getExtendsList());

            if (objectMapsEqual(interface_one_index, interface_two_index) ==
                false) {
                return false;
            }
        } else if (record_one.isInterface() != record_two.isInterface()) {
            return false;
        } else if (record_one.getSuperclass() == null) {
            if (record_two.getSuperclass() != null) {
                return false;
            }
        } else if (record_one.getSuperclass() != null &&
                   (record_two.getSuperclass() == null)) {
            return false;
        } else if (record_one.getSuperclassName().equals(record_two.getSuperclassName()) ==
                   false) {
            return false;
        }

        // The order of checks matters only for speed. Any single mismatch gives false.
        if (intsEqual(record_one.totalComments(),
                      record_two.totalComments()) == false) {
            return false;
        }

        // Modifier lists are compared as key sets with empty-string values, so only membership
        // matters.
        Hashtable import_one_index = indexNames(record_one.getModifiers());
        Hashtable import_two_index = indexNames(record_two.getModifiers());

        if (objectMapsEqual(import_one_index, import_two_index) == false) {
            return false;
        }

        // Implemented interfaces are compared by their unique names only.
        Hashtable inner_one_index = indexVariables(record_one.getInterfaces());
        Hashtable inner_two_index = indexVariables(record_two.getInterfaces());

        if (objectMapsEqual(inner_one_index, inner_two_index) == false) {
            return false;
        }

        // External calls are re-keyed by toString() and compared with their counts.
        Hashtable external_methods_one_index =
                classRefCounts(record_one.getExternalMethodsCalled());
        Hashtable external_methods_two_index =
                classRefCounts(record_two.getExternalMethodsCalled());

        if (integerMapsEqual(external_methods_one_index,
                             external_methods_two_index) == false) {
            return false;
        }

        // Local call tables are compared as returned. integerMapsEqual treats both-null as equal
        // but one null table as unequal.
        Hashtable local_methods_one_index = record_one.getLocalMethodCalls();
        Hashtable local_methods_two_index = record_two.getLocalMethodCalls();

        if (integerMapsEqual(local_methods_one_index, local_methods_two_index) ==
            false) {
            return false;
        }

        // Fields are reduced to their type keys before the comparison, as in compareClasses.
        Hashtable instance_variables_one_index =
                summarizeMethodInfo(record_one.getInstanceVariables());
        Hashtable instance_variables_two_index =
                summarizeMethodInfo(record_two.getInstanceVariables());

        if (stringMapsEqual(instance_variables_one_index,
                            instance_variables_two_index) == false) {
            return false;
        }

        //get the methods...
        Enumeration methods_one = null;
        Enumeration methods_two = null;

        // A missing method list leaves the enumeration null, and the index is then empty.
        if (record_one.getMethods() != null) {
            methods_one = record_one.getMethods().elements();
        }

        if (record_two.getMethods() != null) {
            methods_two = record_two.getMethods().elements();
        }

        //index the methods by name...
        Hashtable methods_one_index = indexMethods(methods_one);
        // Methods are keyed by name, so overloads collapse here the same way they do in
        // compareClasses.
        Hashtable methods_two_index = indexMethods(methods_two);

        // Method names must match in both directions before any method bodies are compared.
        if (sameKeys(methods_one_index, methods_two_index) == false) {
            return false;
        } else {
            Enumeration method_names = methods_one_index.keys();
            String some_name = null;

            //Iterate over the methods...
            while (method_names.hasMoreElements()) {
                some_name = (String) method_names.nextElement();

                // The first pair that fails methodsEqual ends the loop with false.
                if (methodsEqual((ParserMethodRecordInterface) methods_one_index.get(some_name),
                                 (ParserMethodRecordInterface) methods_two_index.get(
                                         some_name)) ==
                    false) {
                    return false;
                }
            }
        }

        // Unlike compareClasses, the line counts of the class itself are not checked here.
        return true;
    }

    /**
     * Tests a string hashtables for equivalence in keys and values.
     * @param test_name - the name of the test to be executed
     * @param tree_of_correctness - true if the test has passed, false otherwise
     * @param test_record - is used to record the diff data.
     * @param table_one_index - hashtable A to test
     * @param table_two_index - hashtable B to test
     * @return boolean
     */
    private static boolean checkStringMap(String test_name,
                                          boolean tree_of_correctness,
                                          BaseDiff test_record,
                                          Hashtable<String, String> table_one_index,
                                          Hashtable<String, String> table_two_index) {
        // Key-level diff comes first. Keys only in table one are removed, and keys only in table
        // two are added.
        CollectionDiff table_diff = diffStringMaps(table_one_index,
                table_two_index);
        Hashtable table_unchanged = table_diff.getUnchanged();
        // Starts from true, not from the incoming flag, so map_same reflects only this map. It is
        // combined with the caller's flag at the end.
        boolean map_same = noDifferences(true, table_diff);
        Enumeration possible_differences = table_unchanged.keys();
        String table_key = null;

        // For shared keys, differing values are recorded through addChanged under the test name.
        // Example: {x: "int"} against {x: "long"} gives a changed entry for x with the values int
        // and long.
        while (possible_differences.hasMoreElements()) {
            table_key = (String) possible_differences.nextElement();

            if (table_unchanged.containsKey(table_key) == true) {
                if (((table_one_index.get(table_key)).equals(
                        table_two_index.get(table_key))) == false) {
                    map_same = false;
                    table_diff.addChanged(test_name, table_key,
                            (table_one_index.get(table_key)),
                            (table_two_index.get(table_key)));
                }
            }
        }
        // The diff is attached under test_name only when something differs. The record is then
        // marked changed-false and the returned flag becomes false. When the maps match, the
        // incoming flag is returned as it was.
        if (map_same == false) {
            test_record.addListChange(test_name, table_diff);
            test_record.setChanged(false);
            tree_of_correctness = false;
        }
        return tree_of_correctness;
    }

    /**
     * Tests a integer hashtables for equivalence in keys and values.
     * @param test_name - the name of the test to be executed
     * @param tree_of_correctness - true if the test has passed, false otherwise
     * @param test_record - is used to record the diff data.
     * @param table_one_index - hashtable A to test
     * @param table_two_index - hashtable B to test
     * @return boolean
     */
    private static boolean checkIntegerMap(String test_name,
                                           boolean tree_of_correctness,
                                           BaseDiff test_record,
                                           Hashtable<String, Integer> table_one_index,
                                           Hashtable<String, Integer> table_two_index) {
        // Same shape as checkStringMap but for Integer values. diffIntegerMaps treats null tables
        // as empty.
        CollectionDiff table_diff = diffIntegerMaps(table_one_index,
                table_two_index);
        Hashtable table_unchanged = table_diff.getUnchanged();
        boolean map_same = noDifferences(true, table_diff);
        Enumeration possible_differences = table_unchanged.keys();
        String table_key = null;

        while (possible_differences.hasMoreElements()) {
            table_key = (String) possible_differences.nextElement();

            if (table_unchanged.containsKey(table_key) == true) {
                // Integer.equals compares values, so two separately boxed 3s match. Changed counts
                // are stored as text.
                if (((table_one_index.get(table_key)).equals(
                        table_two_index.get(table_key))) == false) {
                    map_same = false;
                    table_diff.addChanged(test_name, table_key,
                            (table_one_index.get(table_key)).toString(),
                            (table_two_index.get(table_key)).toString());
                }
            }
        }
        // As in checkStringMap, a mismatch both attaches the diff and marks the record
        // changed-false.
        if (map_same == false) {
            test_record.addListChange(test_name, table_diff);
            test_record.setChanged(false);
            tree_of_correctness = false;
        }
        return tree_of_correctness;
    }

    /**
     * Tests a object hashtables for equivalence in keys and values.
     * @param test_name - the name of the test to be executed
     * @param tree_of_correctness - true if the test has passed, false otherwise
     * @param test_record - is used to record the diff data.
     * @param table_one_index - hashtable A to test
     * @param table_two_index - hashtable B to test
     * @return boolean
     */
    public static boolean checkObjectMap(String test_name,
                                          boolean tree_of_correctness,
                                          BaseDiff test_record,
                                          Hashtable<String, Object> table_one_index,
                                          Hashtable<String, Object> table_two_index) {
        // Uses diffKeys, so compareSizes is also recorded on this diff, unlike the string and
        // integer variants.
        CollectionDiff table_diff = diffKeys(table_one_index, table_two_index);
        Hashtable table_unchanged = table_diff.getUnchanged();
        boolean map_same = noDifferences(true, table_diff);
        Enumeration possible_differences = table_unchanged.keys();
        String table_key = null;

        // A value mismatch flips map_same but, unlike the string and integer variants, adds no
        // changed entry. With the empty-string values from indexNames and indexVariables, values
        // always match, so for those tables only added or removed keys can fail this check.
        while (possible_differences.hasMoreElements()) {
            table_key = (String) possible_differences.nextElement();

            if (table_unchanged.containsKey(table_key) == true) {
                if (((table_one_index.get(table_key)).equals(
                        table_two_index.get(table_key))) == false) {
                    map_same = false;
                }
            }
        }

        // The table diff is attached only when keys or values differ. The caller's flag is
        // otherwise returned unchanged.
        if (map_same == false) {
            test_record.addListChange(test_name, table_diff);
            test_record.setChanged(false);
            tree_of_correctness = false;
        }

        return tree_of_correctness;
    }

    /**
     * Tests a integer hashtables for equivalence in keys and values.
     * @param table_one_index - hashtable A to test
     * @param table_two_index - hashtable B to test
     * @return boolean
     */
    private static boolean integerMapsEqual(Hashtable<String, Integer> table_one_index,
                                            Hashtable<String, Integer> table_two_index) {
        // Two null tables count as equal, but one null table against an empty one does not,
        // because sameKeySets returns false when either table is null.
        if (table_one_index == null && table_two_index == null) {
            return true;
        } else if (sameKeySets(table_one_index, table_two_index) == false) {
            return false;
        } else {
            Enumeration table_keys = table_one_index.keys();
            String table_key = null;

            // Keys already match, so each count in table one is looked up in table two. The first
            // differing count gives false.
            while (table_keys.hasMoreElements()) {
                table_key = (String) table_keys.nextElement();

                if (((table_one_index.get(table_key)).equals(
                        table_two_index.get(table_key))) == false) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Tests a string hashtables for equivalence in keys and values.
     * @param table_one_index - hashtable A to test
     * @param table_two_index - hashtable B to test
     * @return boolean
     */
    private static boolean stringMapsEqual(Hashtable<String, String> table_one_index,
                                           Hashtable<String, String> table_two_index) {
        // Unlike integerMapsEqual, the key check here treats a null table as empty.
        if (table_one_index == null && table_two_index == null) {
            return true;
        } else if (stringMapKeysEqual(table_one_index, table_two_index) == false) {
            return false;
        } else {
            Enumeration table_keys = table_one_index.keys();
            String table_key = null;

            // Each value in table one is compared with the value under the same key in table two,
            // using String.equals.
            while (table_keys.hasMoreElements()) {
                table_key = (String) table_keys.nextElement();

                if (((table_one_index.get(table_key)).equals(
                        table_two_index.get(table_key))) == false) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * The keys are replaced by ClassReferenceInterface.getUniqueName(). Nodes with equal keys merge, and the last one
     * enumerated sets the count.
     */
    private static Hashtable<String, Integer> classRefCountsByName(Hashtable<ClassReferenceInterface,
            Integer> table_index) {
        Hashtable<String, Integer> new_hashtable = new Hashtable<String, Integer>();
        // A null source table gives an empty result.
        if (table_index != null) {
            Enumeration table_keys = table_index.keys();
            while (table_keys.hasMoreElements()) {
                ClassReferenceInterface node = (ClassReferenceInterface) table_keys.nextElement();
                new_hashtable.put(node.getUniqueName(),
                                  ((Integer) (table_index.get(node))).intValue());
            }
        }
        return new_hashtable;
    }

    private static CollectionDiff diffIntegerMaps(Hashtable<String, Integer> entries_one,
                                                  Hashtable<String, Integer> entries_two) {
        // Key-only diff of two count tables. Counts are used only as text for added and removed
        // entries, and comparing values is left to checkIntegerMap. Unlike diffKeys, no sizes are
        // recorded.
        CollectionDiff data_diff = new CollectionDiff();

        // Null tables are treated as empty, so null against {a: 1} reports a as added with text 1.
        if (entries_one == null) {
            entries_one = new Hashtable<String, Integer>();
        }

        if (entries_two == null) {
            entries_two = new Hashtable<String, Integer>();
        }

        Enumeration entry_keys_one = entries_one.keys();
        String key_one = null;

        // Keys of table one are split into removed or unchanged, depending on whether table two
        // holds them.
        while (entry_keys_one.hasMoreElements()) {
            key_one = (String) entry_keys_one.nextElement();

            if (entries_two.containsKey(key_one) == false) {
                data_diff.addRemoved(key_one,
                        entries_one.get(key_one) + "");
            } else {
                data_diff.addUnchanged(key_one);
            }
        }

        Enumeration entry_keys_two = entries_two.keys();
        String key_two = null;

        // Keys of table two that are missing from table one are reported as added, with their
        // counts as text.
        while (entry_keys_two.hasMoreElements()) {
            key_two = (String) entry_keys_two.nextElement();

            if (entries_one.containsKey(key_two) == false) {
                data_diff.addAdded(key_two, entries_two.get(key_two) + "");
            }
        }

        return data_diff;
    }

    /**
     * Two-way key comparison for count tables. It returns false if either table is null or the
     * sizes differ, and otherwise every key of each table must be in the other. Values are
     * ignored: {a: 1, b: 2} against {a: 5, b: 0} gives true.
     */
    private static boolean sameKeySets(Hashtable<String, Integer> hashtable_one,
                                       Hashtable<String, Integer> hashtable_two) {
        if (hashtable_one == null || hashtable_two == null) {
            return false;
        } else if (hashtable_one.size() != hashtable_two.size()) {
            return false;
        } else {
            // First pass: every key of table one must be in table two.
            Enumeration table_one_keys = hashtable_one.keys();
            Object keys_one = null;

            while (table_one_keys.hasMoreElements()) {
                keys_one = table_one_keys.nextElement();

                if (hashtable_two.containsKey(keys_one) == false) {
                    return false;
                }
            }

            Enumeration table_two_keys = hashtable_two.keys();
            Object keys_two = null;

            // Reverse pass: every key of table two must be in table one.
            while (table_two_keys.hasMoreElements()) {
                keys_two = table_two_keys.nextElement();

                if (hashtable_one.containsKey(keys_two) == false) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Records a labelled pair of ints on the method diff only when the two values differ.
     * Recording also marks the diff changed-false.
     */
    public static void reportIntDifference(int actual_one, int actual_two, String label, MethodDiff record) {
        if (intsEqual(actual_one,actual_two) == false) {
            recordIntDifference(label, record, actual_one, actual_two);
        }
    }

    /**
     * Compares two MethodRecords.
     * @param record_one - the first ParserMethodRecordInterface
     * @param record_two - the second ParserMethodRecordInterface
     * @return MethodDiff
     */
    public static MethodDiff compareMethods(ParserMethodRecordInterface record_one,
            ParserMethodRecordInterface record_two) {
        MethodDiff method_diff = new MethodDiff();
        // Starts true, so each reportIntDifference below can only turn it false. These int checks
        // must run before getChanged() is read for the line-count check.
        method_diff.setChanged(true);

        // Each metric is compared separately, and every differing one is recorded; nothing stops
        // at the first mismatch. Example: 2 against 3 arguments and 1 against 1 loops records only
        // numberOfArguments.
        reportIntDifference(record_one.getNumberOfArguments(),record_two.getNumberOfArguments(), "numberOfArguments",  method_diff);
        reportIntDifference(record_one.getNumberOfCasts(),record_two.getNumberOfCasts(), "numberOfCasts",  method_diff);
        reportIntDifference(record_one.totalComments(),record_two.totalComments(), "numberOfCommentsInMethod" + record_one.getName(),  method_diff);
        reportIntDifference(record_one.getNumberOfExpressions() ,record_two.getNumberOfExpressions(), "numberOfExpressions",  method_diff);
        reportIntDifference(record_one.getNumberOfLoops(),record_two.getNumberOfLoops(), "numberOfLoops",  method_diff);
        reportIntDifference(record_one.getNumberOfExpressions() ,record_two.getNumberOfExpressions(), "numberOfExpressions",  method_diff);
        // Halstead operand and operator counts come from each record's getHalsteadDetails().
        reportIntDifference(record_one.getHalsteadDetails().getNumberOfOperands(),record_two.getHalsteadDetails().getNumberOfOperands(), "numberOfOperands",  method_diff);
        reportIntDifference(record_one.getHalsteadDetails().getNumberOfOperators(),record_two.getHalsteadDetails().getNumberOfOperators(), "numberOfOperators",  method_diff);
        // Statement count, nesting depth, total nesting, branch points, case weight and extended
        // complexity weight follow, each under its own label.
        reportIntDifference(record_one.getStatements(),record_two.getStatements(), "numberOfStatements",  method_diff);
        reportIntDifference(record_one.getMaxDepthOfNesting(),record_two.getMaxDepthOfNesting(), "maxDepthOfNesting",  method_diff);
        reportIntDifference(record_one.getTotalNesting(),record_two.getTotalNesting(), "totalNesting",  method_diff);
        reportIntDifference(record_one.getLogicBranchPoints(),record_two.getLogicBranchPoints(), "logicBranchPoints",  method_diff);
        reportIntDifference(record_one.getCaseStatementWeight(),record_two.getCaseStatementWeight(), "caseStatementWeight",  method_diff);
        reportIntDifference(record_one.getExtendedComplexityWeight(),record_two.getExtendedComplexityWeight(), "extendedComplexityWeight",  method_diff);



        //now lets test some of the crummier non-integer ones...
        if (record_one.getReturnValue() != null) {
            // The return type is compared by unique name only when record one has one. A null
            // return value on record one skips this check.
            if (record_one.getReturnValue().getUniqueName().equals(
                    record_two.getReturnValue().getUniqueName()) == false) {
                recordStringDifference("returnValue", method_diff,
                        record_one.getReturnValue().getUniqueName(),
                        record_two.getReturnValue().getUniqueName());
            }
        }

        // The flag is seeded from getChanged(), which carries in any int difference found above.
        // checkLineRecords then records at most one differing line count.
        boolean tree_of_correctness = checkLineRecords(
                method_diff.getChanged(), method_diff,
                record_one.getLinesOfCodeRecord(), record_two.getLinesOfCodeRecord());

        // getCounts() is re-keyed by ExternalMethodReferenceInterface.toString(), the same way as the class-level
        // type counts.
        Hashtable classes_one_index = classRefCounts(record_one.getExternalMethodsCalled());
        // External method calls are compared with their counts under "externalMethods".
        Hashtable classes_two_index = classRefCounts(record_two.getExternalMethodsCalled());
        //test the counts...
        tree_of_correctness = checkIntegerMap("externalMethods",
                tree_of_correctness, method_diff, classes_one_index,
                classes_two_index);

        // Referenced classes are compared by unique name together with their reference counts,
        // under "classesReferenced".
        Hashtable operands_one_index =
                classRefCountsByName(record_one.getClassesReferenced());
        Hashtable operands_two_index =
                classRefCountsByName(record_two.getClassesReferenced());
        //test the counts...
        tree_of_correctness = checkIntegerMap("classesReferenced",
                                              tree_of_correctness,
                                              method_diff, operands_one_index,
                                              operands_two_index);

        // Method modifiers are compared as a set of keys, so their order is ignored.
        Hashtable symtable_one_index = indexNames(record_one.getModifiers());
        Hashtable symtable_two_index = indexNames(record_two.getModifiers());
        //test the counts...
        tree_of_correctness = checkObjectMap("modifiers", tree_of_correctness,
                                             method_diff, symtable_one_index,
                                             symtable_two_index);

        // Local method call tables go straight into checkIntegerMap, which handles null as empty.
        Hashtable throwable_one_index = record_one.getLocalMethodsCalled();
        Hashtable throwable_two_index = record_two.getLocalMethodsCalled();
        tree_of_correctness = checkIntegerMap("localMethods", tree_of_correctness,
                                              method_diff, throwable_one_index,
                                              throwable_two_index);

        // Referenced exceptions are re-keyed by unique name through variableCounts and compared
        // with their counts.
        Hashtable visibility_one_index =
                variableCounts(record_one.getExceptionsReferenced());
        Hashtable visibility_two_index =
                variableCounts(record_two.getExceptionsReferenced());
        //test the counts...
        tree_of_correctness = checkIntegerMap("exceptionsreferenced",
                                              tree_of_correctness,
                                              method_diff, visibility_one_index,
                                              visibility_two_index);

        // Declared variables keep their names as keys, while each value becomes its
        // ClassReferenceInterface's unique name. A variable whose reference key changes is
        // therefore recorded as changed under "variablesDeclared".
        Hashtable instance_one_index =
                variableNames(record_one.getVariablesDeclared());
        Hashtable instance_two_index =
                variableNames(record_two.getVariablesDeclared());
        //test the counts...
        tree_of_correctness = checkStringMap("variablesDeclared",
                                             tree_of_correctness,
                                             method_diff, instance_one_index,
                                             instance_two_index);

        // Referenced-variable counts are compared as returned, under the keys the record uses.
        Hashtable variables_one_index = record_one.getVariablesReferenced();
        Hashtable variables_two_index = record_two.getVariablesReferenced();
        //test the counts...
        tree_of_correctness = checkIntegerMap("variablesReferenced",
                                              tree_of_correctness,
                                              method_diff, variables_one_index,
                                              variables_two_index);
        // The combined flag becomes the diff's changed state. False means at least one difference
        // was recorded.
        method_diff.setChanged(tree_of_correctness);
        return method_diff;
    }

    /**
     * Tests if two methods have the same structure.
     * @param record_one - first ParserMethodRecordInterface
     * @param record_two - second ParserMethodRecordInterface
     * @return boolean
     */
    public static boolean methodsEqual(ParserMethodRecordInterface record_one,
            ParserMethodRecordInterface record_two) {
        // Checks largely the same metrics as compareMethods but returns false at the first
        // mismatch and records nothing.
        if (intsEqual(record_one.getNumberOfArguments(), record_two.getNumberOfArguments()) ==
            false) {
            return false;
        }

        if (intsEqual(record_one.getNumberOfCasts(), record_two.getNumberOfCasts()) ==
            false) {
            return false;
        }

        if (intsEqual(record_one.totalComments(),
                      record_two.totalComments()) == false) {
            return false;
        }

        if (intsEqual(record_one.getNumberOfExpressions(), record_two.getNumberOfExpressions()) ==
            false) {
            return false;
        }

        // Of the line counts, only total code lines are compared here. compareMethods instead
        // compares blank, total and comment lines through checkLineRecords.
        if (intsEqual(record_one.getLinesOfCodeRecord().getTotalCodeLines(),
                      record_two.getLinesOfCodeRecord().getTotalCodeLines()) == false) {
            return false;
        }

        if (intsEqual(record_one.getNumberOfLoops(), record_two.getNumberOfLoops()) == false) {
            return false;
        }

        if (intsEqual(record_one.getNumberOfExpressions(), record_two.getNumberOfExpressions()) ==
            false) {
            return false;
        }

        // The Halstead details must be present on both records, since their counts are read
        // directly.
        if (intsEqual(record_one.getHalsteadDetails().getNumberOfOperands(),
                      record_two.getHalsteadDetails().getNumberOfOperands()) == false) {
            return false;
        }

        if (intsEqual(record_one.getHalsteadDetails().getNumberOfOperators(),
                      record_two.getHalsteadDetails().getNumberOfOperators()) == false) {
            return false;
        }

        if (intsEqual(record_one.getStatements(), record_two.getStatements()) ==
            false) {
            return false;
        }

        if (intsEqual(record_one.getMaxDepthOfNesting(),
                      record_two.getMaxDepthOfNesting()) == false) {
            return false;
        }

        if (intsEqual(record_one.getTotalNesting(), record_two.getTotalNesting()) == false) {
            return false;
        }

        if (intsEqual(record_one.getLogicBranchPoints(), record_two.getLogicBranchPoints()) ==
            false) {
            return false;
        }

        if (intsEqual(record_one.getCaseStatementWeight(),
                      record_two.getCaseStatementWeight()) == false) {
            return false;
        }

        if (intsEqual(record_one.getExtendedComplexityWeight(),
                      record_two.getExtendedComplexityWeight()) == false) {
            return false;
        }

        // As in compareMethods, the return type is checked only when record one has one.
        if (record_one.getReturnValue() != null) {
            if (record_one.getReturnValue().getUniqueName().equals(
                    record_two.getReturnValue().getUniqueName()) == false) {
                return false;
            }
        }

        // External call counts are re-keyed by toString() on both sides before the comparison.
        Hashtable classes_one_index = classRefCounts(record_one.getExternalMethodsCalled());
        Hashtable classes_two_index = classRefCounts(record_two.getExternalMethodsCalled());
        //test the counts...
        if (integerMapsEqual(classes_one_index, classes_two_index) == false) {
            return false;
        }

        // Referenced classes are compared by unique name and count.
        Hashtable operands_one_index =
                classRefCountsByName(record_one.getClassesReferenced());
        Hashtable operands_two_index =
                classRefCountsByName(record_two.getClassesReferenced());
        //test the counts...
        if (integerMapsEqual(operands_one_index, operands_two_index) == false) {
            return false;
        }

        Hashtable symtable_one_index = indexNames(record_one.getModifiers());
        Hashtable symtable_two_index = indexNames(record_two.getModifiers());
        //test the counts...
        if (objectMapsEqual(symtable_one_index, symtable_two_index) == false) {
            return false;
        }

        // Local call tables are compared as returned. A null table on one side only makes the
        // methods unequal.
        Hashtable throwable_one_index = record_one.getLocalMethodsCalled();
        Hashtable throwable_two_index = record_two.getLocalMethodsCalled();
        //test the counts...
        if (integerMapsEqual(throwable_one_index, throwable_two_index) ==
            false) {
            return false;
        }

        // Referenced exceptions are compared by unique name and count.
        Hashtable visibility_one_index =
                variableCounts(record_one.getExceptionsReferenced());
        Hashtable visibility_two_index =
                variableCounts(record_two.getExceptionsReferenced());
        //test the counts...
        if (integerMapsEqual(visibility_one_index, visibility_two_index) ==
            false) {
            return false;
        }

        // Declared variables must have the same names and the same reference keys.
        Hashtable instance_one_index =
                variableNames(record_one.getVariablesDeclared());
        Hashtable instance_two_index =
                variableNames(record_two.getVariablesDeclared());
        //test the counts...
        if (stringMapsEqual(instance_one_index, instance_two_index) == false) {
            return false;
        }

        Hashtable variables_one_index = record_one.getVariablesReferenced();
        Hashtable variables_two_index = record_two.getVariablesReferenced();
        //test the counts...
        if (integerMapsEqual(variables_one_index, variables_two_index) == false) {
            return false;
        }

        // Reached only when every metric and every table matched.
        return true;
    }

    /**
     * Recording a difference also sets the record's changed flag to false. A diff that holds any
     * change entry added this way therefore reports getChanged() as false.
     */
    private static void recordIntDifference(String fail_reason, BaseDiff
                                            data_record, int value_one,
                                            int value_two) {
        data_record.addIntChange(fail_reason, value_one, value_two);
        data_record.setChanged(false);
    }

    /**
     * Same as recordIntDifference, but the two values are stored through addObjectChange.
     */
    private static void recordStringDifference(String fail_reason, BaseDiff
                                               data_record, String value_one,
                                               String value_two) {
        data_record.addObjectChange(fail_reason, value_one, value_two);
        data_record.setChanged(false);
    }

    /**
     * Performs a check on equivalence in strings.
     * @param string_one the first String
     * @param string_two the final String
     * @return boolean
     */
    public static boolean stringsEqual(String string_one, String string_two) {
        boolean is_equal = false;

        // string_one must not be null. A null string_two simply gives false through String.equals.
        if (string_one.equals(string_two)) {
            is_equal = true;
        }

        return is_equal;
    }

    /**
     * Performs a check on equivalence in integers.
     * @param number_one the first int
     * @param number_two the final int
     * @return boolean
     */
    public static boolean intsEqual(int number_one, int number_two) {
        // Plain int comparison, shared by every metric check above.
        return (number_one == number_two);
    }

    /**
     * Performs a check on equivalence in doubles.
     * @param number_one the first double
     * @param number_two the final double
     * @return boolean
     */
    public static boolean doublesEqual(double number_one, double number_two) {
        // Exact comparison with ==, so values that differ only by rounding are unequal, and NaN
        // never equals itself.
        return (number_one == number_two);
    }

    /**
     * Takes two object hashtables and diffs them by their keys only.
     * @param entries_one - first hashtable to diff
     * @param entries_two - second hashtable to diff
     * @return CollectionDiff
     */
    public static CollectionDiff diffKeys(Hashtable<String, Object> entries_one,
                                          Hashtable<String, Object> entries_two) {
        // Splits the keys of two tables into removed (only in one), added (only in two) and
        // unchanged (in both). Values are only turned into text for added and removed entries.
        // Example: {a, b} against {b, c} gives a removed, c added and b unchanged.
        CollectionDiff data_diff = new CollectionDiff();

        // Null tables are treated as empty, so callers always get a diff back.
        if (entries_one == null) {
            entries_one = new Hashtable<String, Object>();
        }

        if (entries_two == null) {
            entries_two = new Hashtable<String, Object>();
        }

        // Both sizes are recorded on the diff before the keys are sorted.
        data_diff.compareSizes(entries_one.size(), entries_two.size());
        Enumeration entry_keys_one = entries_one.keys();
        String key_one = null;

        while (entry_keys_one.hasMoreElements()) {
            key_one = (String) entry_keys_one.nextElement();

            if (entries_two.containsKey(key_one) == false) {
                data_diff.addRemoved(key_one,
                        entries_one.get(key_one) + "");
            } else {
                data_diff.addUnchanged(key_one);
            }
        }

        Enumeration entry_keys_two = entries_two.keys();
        String key_two = null;

        while (entry_keys_two.hasMoreElements()) {
            key_two = (String) entry_keys_two.nextElement();

            // A key already seen in table one was handled in the first pass, so only new keys are
            // added here.
            if (entries_one.containsKey(key_two) == false) {
                data_diff.addAdded(key_two, entries_two.get(key_two) + "");
            }
        }

        return data_diff;
    }

    /**
     * Tests an object hashtable keys for exact equivalence.
     * @param entries_one - first hashtable to diff
     * @param entries_two - second hashtable to diff
     * @return boolean
     */
    public static boolean sameKeys(Hashtable<String, Object> entries_one,
                                   Hashtable<String, Object> entries_two) {
        // Unlike stringMapKeysEqual, a null table makes the result false even when the other table
        // is empty.
        if (entries_one == null || entries_two == null) {
            return false;
        } else if (entries_one.size() != entries_two.size()) {
            // Different sizes settle the answer before any keys are looked up.
            return false;
        } else {
            Enumeration table_one_keys = entries_one.keys();
            String keys_one = null;

            // First pass: every key of table one must be present in table two.
            while (table_one_keys.hasMoreElements()) {
                keys_one = (String) table_one_keys.nextElement();

                if (entries_two.containsKey(keys_one) == false) {
                    return false;
                }
            }

            Enumeration table_two_keys = entries_two.keys();
            String keys_two = null;

            // Reverse pass: every key of table two must be present in table one.
            while (table_two_keys.hasMoreElements()) {
                keys_two = (String) table_two_keys.nextElement();

                if (entries_one.containsKey(keys_two) == false) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Transforms a list of MethodRecords into a hashtable based on the names
     * of the methods.
     * @param methods_one the first list of MethodRecords
     * @return Hashtable
     */
    public static Hashtable<String, Object> indexMethods(Enumeration<ParserMethodRecordInterface> methods_one) {
        // A null enumeration yields an empty table, never null.
        Hashtable<String, Object> index_one = new Hashtable<String, Object>();

        if (methods_one != null) {
            while (methods_one.hasMoreElements()) {
                ParserMethodRecordInterface some_method = (ParserMethodRecordInterface) methods_one.
                        nextElement();

                // Null elements are skipped. A later method with the same name overwrites the
                // earlier entry.
                if (some_method != null) {
                    index_one.put(some_method.getName(), some_method);
                }
            }
        }

        return index_one;
    }

    /**
     * Transforms a list of ClassRecords into a hashtable based on the names
     * of the classes.
     * @param classes_one the first list of ClassRecords
     * @return Hashtable
     */
    public static Hashtable<String, Object> indexClasses(Enumeration<ParserClassRecordInterface> classes_one) {
        // A null enumeration yields an empty table.
        Hashtable<String, Object> index_one = new Hashtable<String, Object>();

        if (classes_one != null) {
            while (classes_one.hasMoreElements()) {
                ParserClassRecordInterface some_class = (ParserClassRecordInterface) classes_one.nextElement();

                // Null elements are skipped. Classes that share a name keep only the last one
                // enumerated.
                if (some_class != null) {
                    index_one.put(some_class.getName(), some_class);
                }
            }
        }

        return index_one;
    }

    /**
     * Transforms a list of PackageRecords into a hashtable based on the names
     * of the packages.
     * @param enum_one the first list of PackageRecords
     * @return Hashtable
     */
    public static Hashtable<String, Object> indexPackages(Enumeration<ParserPackageRecordInterface> enum_one) {
        // A null enumeration yields an empty table.
        Hashtable<String, Object> index_one = new Hashtable<String, Object>();

        if (enum_one != null) {
            while (enum_one.hasMoreElements()) {
                ParserPackageRecordInterface some_package = (ParserPackageRecordInterface) enum_one.
                                             nextElement();

                // Null elements are skipped. A later package with the same name replaces the
                // earlier one.
                if (some_package != null) {
                    index_one.put(some_package.getName(), some_package);
                }
            }
        }

        return index_one;
    }

    public static Hashtable<String, Object> indexUnits(Enumeration<ParserCompilationUnitRecordInterface> enum_one) {
        // Indexes compilation units by getCompilationId(). A null enumeration yields an empty
        // table.
        Hashtable<String, Object> index_one = new Hashtable<String, Object>();

        if (enum_one != null) {
            while (enum_one.hasMoreElements()) {
                ParserCompilationUnitRecordInterface some_package = (ParserCompilationUnitRecordInterface) enum_one.
                                                     nextElement();

                // Null elements are skipped. Units with equal ids collapse into the last one
                // enumerated.
                if (some_package != null) {
                    index_one.put(some_package.getCompilationId(), some_package);
                }
            }
        }

        return index_one;
    }

    /**
     * Transforms a string list into a hashtable.
     * @param enum_one the list to be indexed
     * @return Hashtable
     */
    public static Hashtable<String, Object> indexNames(Vector<String> enum_one) {
        // Turns a list into a set. Each string becomes a key with an empty-string value, so
        // duplicates collapse and order is lost. A null list gives an empty table.
        Hashtable<String, Object> index_one = new Hashtable<String, Object>();

        if (enum_one != null) {
            String some_name = null;

            Iterator iter = enum_one.iterator();
            while (iter.hasNext()) {
                some_name = (String) iter.next();
                // The value carries no information. Every entry's value equals every other's, so
                // comparisons of these tables depend on keys alone.
                index_one.put(some_name, new String(""));
            }
        }

        return index_one;
    }

    /**
     * Transforms a ClassReferenceInterface list into a hashtable based on the key fields of
     * the TreeNodes.
     * @param vector_one the list to be indexed
     * @return Hashtable
     */
    public static Hashtable<String, Object> indexVariables(Vector<ClassReferenceInterface> vector_one) {
        // A null list gives an empty table.
        Hashtable<String, Object> index_one = new Hashtable<String, Object>();

        if (vector_one != null) {
            Enumeration some_variable = vector_one.elements();
            ClassReferenceInterface node = null;

            while (some_variable.hasMoreElements()) {
                node = (ClassReferenceInterface) some_variable.nextElement();

                // Keys are unique names with empty-string values, so references sharing a unique
                // name collapse into one entry.
                index_one.put(node.getUniqueName(), new String(""));
            }
        }

        return index_one;
    }

    /**
     * Converts hashtable keys from (ExternalMethodReferenceInterface, int) to (string, int),
     * with the string being the key of the ExternalMethodReferenceInterface.
     * @param table_index - The hashtable to convert
     * @return Hashtable
     */
    public static Hashtable<String, Integer> classRefCounts(Hashtable<ExternalMethodReferenceInterface, Integer> table_index) {
        // A null source table gives an empty result.
        Hashtable<String, Integer> new_hashtable = new Hashtable<String, Integer>();

        if (table_index != null) {
            Enumeration table_keys = table_index.keys();

            while (table_keys.hasMoreElements()) {
                ExternalMethodReferenceInterface node = (ExternalMethodReferenceInterface) table_keys.nextElement();

                // Keys become node.toString(). If two references print the same, the last one
                // enumerated keeps its count.
                new_hashtable.put(node.toString(), (Integer) (table_index.get(node)));
            }
        }

        return new_hashtable;
    }

    /**
     * Converts hashtable keys from (ClassReferenceInterface, int) to (string, int),
     * with the string being the key of the ClassReferenceInterface.
     * @param table_index - The hashtable to convert
     * @return Hashtable
     */
    public static Hashtable<String, Integer> variableCounts(Hashtable<ClassReferenceInterface, Integer> table_index) {
        // A null source table gives an empty result.
        Hashtable<String, Integer> new_hashtable = new Hashtable<String, Integer>();
        if (table_index != null) {
            Enumeration table_keys = table_index.keys();
            while (table_keys.hasMoreElements()) {
                ClassReferenceInterface node = (ClassReferenceInterface) table_keys.nextElement();
                // Keys become unique names. If two references share a name, the last one
                // enumerated keeps its count.
                new_hashtable.put(node.getUniqueName(), (Integer) (table_index.get(node)));
            }
        }
        return new_hashtable;
    }

    /**
     * Converts hashtable values from ClassReferenceInterface objects to string objects
     * representing the key value of the ClassReferenceInterface.
     * @param table_index - The hashtable to convert
     * @return Hashtable
     */
    public static Hashtable<String, String> variableNames(Hashtable<String, ClassReferenceInterface> table_index) {
        Hashtable<String, String> new_hashtable = new Hashtable<String, String>();

        // A null source table gives an empty result. Keys are kept as they are.
        if (table_index != null) {
            Enumeration table_keys = table_index.keys();
            String key_value = null;
            while (table_keys.hasMoreElements()) {
                key_value = (String) table_keys.nextElement();

                // Each ClassReferenceInterface value is replaced by its key, so two tables match when the same
                // names point to nodes with the same key.
                new_hashtable.put(key_value,
                                  ((ClassReferenceInterface) (table_index.get(key_value))).getUniqueName());
            }
        }

        return new_hashtable;
    }

    /**
     * Takes two string hashtables and diffs them by their keys only.
     * @param entries_one - first hashtable to diff
     * @param entries_two - second hashtable to diff
     * @return CollectionDiff
     */
    public static CollectionDiff diffStringMaps(Hashtable<String, String> entries_one,
                                                Hashtable<String, String> entries_two) {
        // Same as diffKeys, but for string tables and without compareSizes. Example: {a: "x"}
        // against {b: "y"} gives a removed with text x and b added with text y.
        CollectionDiff data_diff = new CollectionDiff();

        // Null tables are treated as empty.
        if (entries_one == null) {
            entries_one = new Hashtable<String, String>();
        }

        if (entries_two == null) {
            entries_two = new Hashtable<String, String>();
        }

        Enumeration entry_keys_one = entries_one.keys();
        String key_one = null;

        // First pass sorts table one's keys into removed or unchanged.
        while (entry_keys_one.hasMoreElements()) {
            key_one = (String) entry_keys_one.nextElement();

            if (entries_two.containsKey(key_one) == false) {
                data_diff.addRemoved(key_one,
                        entries_one.get(key_one) + "");
            } else {
                data_diff.addUnchanged(key_one);
            }
        }

        Enumeration entry_keys_two = entries_two.keys();
        String key_two = null;

        // Second pass adds keys that are only in table two.
        while (entry_keys_two.hasMoreElements()) {
            key_two = (String) entry_keys_two.nextElement();

            if (entries_one.containsKey(key_two) == false) {
                data_diff.addAdded(key_two, entries_two.get(key_two) + "");
            }
        }

        return data_diff;
    }

    /**
     * Tests object hashtables for equivalence in keys and values.
     * @param table_one_index - hashtable A to test
     * @param table_two_index - hashtable B to test
     * @return boolean
     */
    public static boolean objectMapsEqual(Hashtable<String, Object> table_one_index,
                                          Hashtable<String, Object> table_two_index) {
        // Two null tables are equal. One null table fails through sameKeys.
        if (table_one_index == null && table_two_index == null) {
            return true;
        } else if (sameKeys(table_one_index, table_two_index) == false) {
            return false;
        } else {
            Enumeration table_keys = table_one_index.keys();
            String table_key = null;

            // Keys already match, so each value is compared with equals. The first mismatch gives
            // false.
            while (table_keys.hasMoreElements()) {
                table_key = (String) table_keys.nextElement();

                if (((table_one_index.get(table_key)).equals(
                        table_two_index.get(table_key))) == false) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns false when the diff has any added or removed entry, and otherwise returns the
     * incoming flag unchanged. Example: true plus one added key gives false, and false with no
     * additions or removals stays false.
     */
    private static boolean noDifferences(boolean tree_of_changes, CollectionDiff
                                         class_diff) {
        if (class_diff.getAdded().size() > 0) {
            tree_of_changes = false;
        }

        if (class_diff.getRemoved().size() > 0) {
            tree_of_changes = false;
        }

        return tree_of_changes;
    }

    public static boolean checkLineRecords(boolean tree_of_changes, BaseDiff
                                           class_diff, LinesOfCodeRecordInterface
                                           line_count_one, LinesOfCodeRecordInterface
                                           line_count_two) {
        // Both records must be non-null, since their counts are read directly.
        if (line_count_one.getBlankLines() != line_count_two.getBlankLines()) {
            recordIntDifference(
                    "Difference in blank lines in line of Code Record ",
                    class_diff, line_count_one.getBlankLines(),
                    line_count_two.getBlankLines());
            return false;
        }

        if (line_count_one.getTotalLines() != line_count_two.getTotalLines()) {
            recordIntDifference(
                    "Difference in total lines in line of Code Record ",
                    class_diff, line_count_one.getTotalLines(),
                    line_count_two.getTotalLines());
            return false;
        }

        if (line_count_one.getCommentLinesInside() !=
            line_count_two.getCommentLinesInside()) {
            recordIntDifference(
                    "Difference in inside comment lines in line of Code Record ",
                    class_diff, line_count_one.getCommentLinesInside(),
                    line_count_two.getCommentLinesInside());
            return false;
        }

        if (line_count_one.getCommentLinesOutside() !=
            line_count_two.getCommentLinesOutside()) {
            recordIntDifference(
                    "Difference in outside comment lines in line of Code Record ",
                    class_diff, line_count_one.getCommentLinesOutside(),
                    line_count_two.getCommentLinesOutside());
            return false;
        }

        // All four counts matched, so the caller's flag passes through as it was.
        return tree_of_changes;
    }

    /**
     *  Checks if the keys of two string hashtables match. Values are ignored.
     * @param table_one_index - hashtable A to test
     * @param table_two_index - hashtable B to test
     * @return boolean
     */
    public static boolean stringMapKeysEqual(Hashtable<String, String> table_one_index,
                                             Hashtable<String, String> table_two_index) {
        // Null tables are treated as empty, so null against an empty table gives true.
        if (table_one_index == null) {
            table_one_index = new Hashtable<String, String>();
        }

        if (table_two_index == null) {
            table_two_index = new Hashtable<String, String>();
        }

        // Different sizes settle the answer before any keys are looked up.
        if (table_one_index.size() != table_two_index.size()) {
            return false;
        } else {
            Enumeration table_one_keys = table_one_index.keys();
            String keys_one = null;

            // First pass: every key of table one must be in table two.
            while (table_one_keys.hasMoreElements()) {
                keys_one = (String) table_one_keys.nextElement();

                if (table_two_index.containsKey(keys_one) == false) {
                    return false;
                }
            }

            Enumeration table_two_keys = table_two_index.keys();
            String keys_two = null;

            // Reverse pass: every key of table two must be in table one.
            while (table_two_keys.hasMoreElements()) {
                keys_two = (String) table_two_keys.nextElement();

                if (table_one_index.containsKey(keys_two) == false) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Takes a hashtable of VariableReferenceInterface objects and
     * returns a new hashtable with the same keys, with the values being
     * Strings, representing the key name of the contained root ClassReferenceInterface.
     * @param table_record - the list to be indexed
     * @return Hashtable
     */
    public static Hashtable<String, String> summarizeClassInfo(Hashtable<String, VariableReferenceInterface> table_record) {
        Hashtable<String, String> new_hashtable = new Hashtable<String, String>();

        // A null table gives an empty result.
        if (table_record != null) {
            Enumeration table_keys = table_record.keys();
            String key_one = null;
            VariableReferenceInterface node_one = null;
            ClassReferenceInterface root_node = null;

            while (table_keys.hasMoreElements()) {
                key_one = (String) table_keys.nextElement();
                node_one = (VariableReferenceInterface) (table_record.get(key_one));
                // Each variable reference is reduced to its getType() reference. Only that
                // reference's unique name is kept.
                root_node = node_one.getType();

                /*get only the key value field for the root node of the tree;
                     as this will determine if the data is equal or not */
                new_hashtable.put(key_one, root_node.getUniqueName());
            }
        }

        return new_hashtable;
    }

    /**
     * Takes a hashtable of VariableInfo objects and
     * returns a new hashtable with the same keys, with the values being
     * Strings, representing the key name of the contained root ClassReferenceInterface.
     * @param table_record - the list to be indexed
     * @return Hashtable
     */
    public static Hashtable<String, String> summarizeMethodInfo(Hashtable<String, VariableInfo> table_record) {
        Hashtable<String, String> new_hashtable = new Hashtable<String, String>();

        // A null table gives an empty result.
        if (table_record != null) {
            Enumeration table_keys = table_record.keys();
            String key_one = null;
            VariableInfo view = null;
            ClassReferenceInterface root_node = null;

            while (table_keys.hasMoreElements()) {
                key_one = (String) table_keys.nextElement();
                view = (VariableInfo) (table_record.get(key_one));
                // Each VariableInfo is reduced to its getType() reference. Entries whose types
                // share a unique name compare equal.
                root_node = view.getType();

                /*get only the key value field for the root node of the tree;
                     as this will determine if the data is equal or not */
                new_hashtable.put(key_one, root_node.getUniqueName());
            }
        }

        return new_hashtable;
    }



}
