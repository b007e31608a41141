/*
 * Extends BaseMetric for metrics shown as a list. getComponent builds a list display, and the
 * update methods fill its items either from the record or from a given collection. Each update
 * method returns the display it was handed, and each treats a null record as an empty item list.
 * The create helpers turn tables and lists of variable, instance variable, class and method
 * references into key/value lists, string tables or string vectors. Callers then pass these to the
 * update methods or to BaseMetric's HTML and XML builders.
 */
package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;
import com.dalmevel.jhawk.basic.interfaces.VariableInfo;
import com.dalmevel.jhawk.basic.interfaces.VariableReferenceInterface;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.LabelAndListMetricDisplayInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

public abstract class BaseListMetric extends BaseMetric {

    /**
     * The new display is filled through the raw Hashtable overload with an empty table, so it
     * starts from keysAndValuesList of an empty table; a null record gives no items.
     */
    public Object getComponent(Object underlyingRecord, Object previousComponent) {
        LabelAndListMetricDisplayInterface metricDisplayInterface;
        // getMetricColumnDetail() must be non-null here, so setMetricColumnDetail has to run
        // before the first call.
        metricDisplayInterface = MetricConfiguration.getFactory().createListDisplay(getMetricColumnDetail().getColumnHeader(), previousComponent);
        metricDisplayInterface.setLabelText(getMetricColumnDetail().getDescription());
        metricDisplayInterface.setMetric(this);
        return (LabelAndListMetricDisplayInterface)updateStringComponent(underlyingRecord, metricDisplayInterface, new Hashtable());
    }

    /**
     * The display must be a LabelAndListMetricDisplayInterface, or the cast fails. The record
     * turns the table of counts into strings through keysAndIntegerValuesList, and the same
     * display object is returned.
     */
    public Object updateIntegerComponent(Object underlyingRecord, Object previousComponent, Hashtable<String, Integer> collection) {
        ParserBasicRecordInterface baseRecord;
        if (underlyingRecord == null) {
            ((LabelAndListMetricDisplayInterface) previousComponent).setItems(new String[0]);
        } else {
            baseRecord = (ParserBasicRecordInterface) underlyingRecord;
            ((LabelAndListMetricDisplayInterface) previousComponent).setItems(baseRecord.keysAndIntegerValuesList(collection));
        }
        return previousComponent;
    }

    /**
     * Same contract as updateIntegerComponent, but the items come from keysAndValuesList instead of
     * keysAndIntegerValuesList.
     */
    public Object updateStringComponent(Object underlyingRecord, Object previousComponent, Hashtable collection) {
        ParserBasicRecordInterface baseRecord;
        if (underlyingRecord == null) {
            ((LabelAndListMetricDisplayInterface) previousComponent).setItems(new String[0]);
        } else {
            baseRecord = (ParserBasicRecordInterface) underlyingRecord;
            ((LabelAndListMetricDisplayInterface)previousComponent).setItems(baseRecord.keysAndValuesList(collection));
        }
        return previousComponent;
    }


    /**
     * The record is only tested for null here. The items are the vector's strings in their order,
     * so a non-null record needs a non-null collection.
     */
    public Object updateComponent(Object underlyingRecord, Object previousComponent, Vector<String> collection) {
        if (underlyingRecord == null) {
            ((LabelAndListMetricDisplayInterface) previousComponent).setItems(new String[0]);
        } else {
            ((LabelAndListMetricDisplayInterface) previousComponent).setItems(collection.toArray(new String[collection.size()]));
        }
        return previousComponent;
    }

    /**
     * Overrides BaseMetric's width of 1, so list displays take two units.
     */
    public int getComponentWidth(){return 2;}

    /**
     * Items are the names of the key/value entries; a null record clears the list.
     */
    public Object updateStringComponent(Object underlyingRecord, Object previousComponent, ArrayList<KeyValuePairInterface> collection) {
        ParserBasicRecordInterface baseRecord;
        if (underlyingRecord == null) {
            ((LabelAndListMetricDisplayInterface) previousComponent).setItems(new String[0]);
        } else {
            baseRecord = (ParserBasicRecordInterface) underlyingRecord;
            ((LabelAndListMetricDisplayInterface) previousComponent).setItems(baseRecord.keysAndValuesList(collection));
        }
        return previousComponent;
    }

    /**
     * Elements are visited in the set's sorted order and converted with toString. For example, a
     * set holding the Integers 10 and 2 gives ["2", "10"].
     */
    public Vector<String> createStringListFromTreeSet(TreeSet treeSet) {
        Vector<String> dependencyVector;
        dependencyVector = new Vector<>();
        Iterator i = treeSet.iterator();
        while (i.hasNext()) {
            dependencyVector.add(i.next().toString());
        }
        return dependencyVector;
    }


    /**
     * A null list yields an empty list, never null. Each name is paired with its type's unique
     * name, so every entry needs a type.
     */
    public ArrayList<KeyValuePairInterface> createKeyValueListFromVariableReferenceList(ArrayList<VariableReferenceInterface> collection) {
        VariableReferenceInterface call;
        ArrayList<KeyValuePairInterface> stringVector;
        stringVector = new ArrayList<>();
        if(collection == null) return stringVector;
        for (VariableReferenceInterface methodCall : collection) {
            call = methodCall;
            stringVector.add(MetricConfiguration.getFactory().createStringPair(call.getName(), call.getType().getUniqueName()));
        }
        return stringVector;
    }

    /**
     * A null table yields an empty list. Entries follow the table's key iteration, which has no
     * defined order. Each value's type unique name becomes the pair's value, so every value needs
     * a type.
     */
    public ArrayList<KeyValuePairInterface> createKeyValueListFromVariableReferenceHashtable(Hashtable<String, VariableReferenceInterface> collection) {
        String key;
        Iterator i;
        ArrayList<KeyValuePairInterface> stringVector;
        stringVector = new ArrayList<>();
        if(collection == null) return stringVector;
        for (i = collection.keySet().iterator(); i.hasNext();) {
            key = (String) i.next();
            stringVector.add(MetricConfiguration.getFactory().createStringPair(key, collection.get(key).getType().getUniqueName()));
        }
        return stringVector;
    }


    /**
     * Same as the variable reference list variant, for instance variables; a null list yields an empty
     * list.
     */
    public ArrayList<KeyValuePairInterface> createKeyValueListFromInstanceVariableReferenceList(ArrayList<VariableInfo> collection) {
        VariableInfo call;
        ArrayList<KeyValuePairInterface> stringVector;
        stringVector = new ArrayList<>();
        if(collection == null) return stringVector;
        // Elements are cast to VariableInfo, which matches the declared element type.
        for (Object aCollection : collection) {
            call = (VariableInfo) aCollection;
            stringVector.add(MetricConfiguration.getFactory().createStringPair(call.getName(), call.getType().getUniqueName()));
        }
        return stringVector;
    }

    /**
     * Behaves like the variable reference table variant: a null table gives an empty list, order
     * follows the table's keys, and each value needs a type.
     */
    public ArrayList<KeyValuePairInterface> createKeyValueListFromInstanceVariableReferenceHashtable(Hashtable<String, VariableInfo> collection) {
        String key;
        Iterator i;
        ArrayList<KeyValuePairInterface> stringVector;
        stringVector = new ArrayList<KeyValuePairInterface>();
        if(collection == null) return stringVector;
        for (i = collection.keySet().iterator(); i.hasNext();) {
            key = (String) i.next();
            stringVector.add(MetricConfiguration.getFactory().createStringPair(key, collection.get(key).getType().getUniqueName()));
        }
        return stringVector;
    }

    /**
     * Keeps each key and maps it to its class reference's toString; a null table yields an empty
     * table.
     */
    public Hashtable<String, String> createKeyValueListFromClassReferenceHashtable(Hashtable<String, ClassReferenceInterface> collection) {
        String key;
        Iterator i;
        Hashtable<String, String> stringVector;
        stringVector = new Hashtable<>();
        if(collection == null) return stringVector;
        for (i = collection.keySet().iterator(); i.hasNext();) {
            key = (String) i.next();
            // Each class reference is stored as its toString, so the result has exactly the key
            // set of the input.
            stringVector.put(key, collection.get(key).toString());
        }
        return stringVector;
    }

    /**
     * Unlike the other helpers, this one has no null check, so the table must be non-null. Keys
     * become their toString. Two references with the same string collapse into one key, and the
     * count of whichever comes later in iteration overwrites the earlier one.
     */
    public Hashtable<String, Integer> createStringListFromHashtable(Hashtable<ExternalMethodReferenceInterface, Integer> collection) {
        String methodCallString;
        Iterator i;
        ExternalMethodReferenceInterface methodCall;
        Hashtable<String, Integer> stringVector = new Hashtable<>();
        for (i = collection.keySet().iterator(); i.hasNext();) {
            methodCall = (ExternalMethodReferenceInterface) i.next();
            methodCallString = methodCall.toString();
            stringVector.put(methodCallString, collection.get(methodCall));
        }
        return stringVector;
    }
}
