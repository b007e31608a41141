package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.CallTracker.CallRegistry.NamedCount;
import com.dalmevel.jhawk.CallTracker.CallRegistry.MethodCall;
import com.dalmevel.jhawk.CallTracker.CallRegistry.InstanceVariable;
import com.dalmevel.jhawk.CallTracker.CallRegistry.TypeReference;
import com.dalmevel.jhawk.CallTracker.CallRegistry.MethodEntry;
import com.dalmevel.jhawk.factory.ObjectFactory;
import com.dalmevel.jhawk.interfaces.LabelAndListMetricDisplayInterface;
import com.dalmevel.jhawk.parser.records.BaseRecord;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Base for metrics whose value is a list of names, shown in a list display two columns wide.
 */
public abstract class BaseListMetric extends BaseMetric {

    /**
     * The new display is filled through the raw Hashtable overload with an empty table, so it
     * starts from sortedKeys of an empty table; a null record gives no items.
     */
    public Object getComponent(Object underlyingRecord, Object previousComponent) {
        LabelAndListMetricDisplayInterface metricDisplayInterface;
        metricDisplayInterface = ObjectFactory.getInstance().createListDisplay(getMetricColumnDetail().getColumnHeader(), previousComponent);
        metricDisplayInterface.setLabelText(getMetricColumnDetail().getDescription());
        metricDisplayInterface.setMetric(this);
        return (LabelAndListMetricDisplayInterface)updateStringComponent(underlyingRecord, metricDisplayInterface, new Hashtable());
    }

    /**
     * previousComponent must be a LabelAndListMetricDisplayInterface or the cast throws. A null
     * record clears the list rather than keeping old items. The same display object is returned.
     */
    public Object updateIntegerComponent(Object underlyingRecord, Object previousComponent, Hashtable<String, Integer> collection) {
        BaseRecord baseRecord;
        if (underlyingRecord == null) {
            ((LabelAndListMetricDisplayInterface) previousComponent).setItems(new String[0]);
        } else {
            baseRecord = (BaseRecord) underlyingRecord;
            ((LabelAndListMetricDisplayInterface) previousComponent).setItems(baseRecord.keysOf(collection));
        }
        return previousComponent;
    }

    /**
     * Same contract as updateIntegerComponent, but the items come from sortedKeys instead of
     * keysOf.
     */
    public Object updateStringComponent(Object underlyingRecord, Object previousComponent, Hashtable collection) {
        BaseRecord baseRecord;
        if (underlyingRecord == null) {
            ((LabelAndListMetricDisplayInterface) previousComponent).setItems(new String[0]);
        } else {
            baseRecord = (BaseRecord) underlyingRecord;
            ((LabelAndListMetricDisplayInterface)previousComponent).setItems(baseRecord.sortedKeys(collection));
        }
        return previousComponent;
    }


    /**
     * Items keep the Vector's order. The collection is only read for a non-null record, so it may
     * be null when the record is null.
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
     * List displays are two columns wide; the BaseMetric default is one.
     */
    public int getComponentWidth(){return 2;}

    /**
     * Items are the names of the NamedCount entries; a null record clears the list.
     */
    public Object updateStringComponent(Object underlyingRecord, Object previousComponent, ArrayList<NamedCount> collection) {
        BaseRecord baseRecord;
        if (underlyingRecord == null) {
            ((LabelAndListMetricDisplayInterface) previousComponent).setItems(new String[0]);
        } else {
            baseRecord = (BaseRecord) underlyingRecord;
            ((LabelAndListMetricDisplayInterface) previousComponent).setItems(baseRecord.namesOf(collection));
        }
        return previousComponent;
    }

    /**
     * Keeps the TreeSet's sorted order and converts each element with toString.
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
     * A null list yields an empty list, never null. Each name is paired with its declaration's
     * description, so every entry needs a declaration.
     */
    public ArrayList<NamedCount> createKeyValueListFromVariableReferenceList(ArrayList<MethodEntry> collection) {
        MethodEntry call;
        ArrayList<NamedCount> stringVector;
        stringVector = new ArrayList<>();
        if(collection == null) return stringVector;
        for (MethodEntry methodCall : collection) {
            call = methodCall;
            stringVector.add(ObjectFactory.getInstance().createNamedCount(call.getName(), call.getDeclaration().getDescription()));
        }
        return stringVector;
    }

    /**
     * Keys become names. Hashtable iteration order is unspecified, so the output order may vary
     * between runs.
     */
    public ArrayList<NamedCount> createKeyValueListFromVariableReferenceHashtable(Hashtable<String, MethodEntry> collection) {
        String key;
        Iterator i;
        ArrayList<NamedCount> stringVector;
        stringVector = new ArrayList<>();
        if(collection == null) return stringVector;
        for (i = collection.keySet().iterator(); i.hasNext();) {
            key = (String) i.next();
            stringVector.add(ObjectFactory.getInstance().createNamedCount(key, collection.get(key).getDeclaration().getDescription()));
        }
        return stringVector;
    }


    /**
     * Same as the MethodEntry list variant, for instance variables; a null list yields an empty
     * list.
     */
    public ArrayList<NamedCount> createKeyValueListFromInstanceVariableReferenceList(ArrayList<InstanceVariable> collection) {
        InstanceVariable call;
        ArrayList<NamedCount> stringVector;
        stringVector = new ArrayList<>();
        if(collection == null) return stringVector;
        for (Object aCollection : collection) {
            call = (InstanceVariable) aCollection;
            stringVector.add(ObjectFactory.getInstance().createNamedCount(call.getName(), call.getDeclaration().getDescription()));
        }
        return stringVector;
    }

    /**
     * Hashtable form of the instance-variable variant; the output order follows the unspecified
     * key order.
     */
    public ArrayList<NamedCount> createKeyValueListFromInstanceVariableReferenceHashtable(Hashtable<String, InstanceVariable> collection) {
        String key;
        Iterator i;
        ArrayList<NamedCount> stringVector;
        stringVector = new ArrayList<NamedCount>();
        if(collection == null) return stringVector;
        for (i = collection.keySet().iterator(); i.hasNext();) {
            key = (String) i.next();
            stringVector.add(ObjectFactory.getInstance().createNamedCount(key, collection.get(key).getDeclaration().getDescription()));
        }
        return stringVector;
    }

    /**
     * Keeps each key and maps it to its TypeReference's toString; a null table yields an empty
     * table.
     */
    public Hashtable<String, String> createKeyValueListFromClassReferenceHashtable(Hashtable<String, TypeReference> collection) {
        String key;
        Iterator i;
        Hashtable<String, String> stringVector;
        stringVector = new Hashtable<>();
        if(collection == null) return stringVector;
        for (i = collection.keySet().iterator(); i.hasNext();) {
            key = (String) i.next();
            stringVector.put(key, collection.get(key).toString());
        }
        return stringVector;
    }

    /**
     * The collection must not be null. Calls with equal toString collapse into one key, and the
     * count kept is from whichever is iterated last.
     */
    public Hashtable<String, Integer> createStringListFromHashtable(Hashtable<MethodCall, Integer> collection) {
        String methodCallString;
        Iterator i;
        MethodCall methodCall;
        Hashtable<String, Integer> stringVector = new Hashtable<>();
        for (i = collection.keySet().iterator(); i.hasNext();) {
            methodCall = (MethodCall) i.next();
            methodCallString = methodCall.toString();
            stringVector.put(methodCallString, collection.get(methodCall));
        }
        return stringVector;
    }
}
