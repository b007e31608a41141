/*
 * Supplies list-style metric displays: getComponent builds a labelled list display through the
 * ObjectFactory singleton, and the update methods fill that display with string items taken from a
 * parser record, a Hashtable, an ArrayList of pairs or a Vector. Every update method turns a null
 * record into an empty list and otherwise returns the same display object it was given. The create
 * helpers convert reference collections into the pair lists, string Hashtables or string Vectors
 * the update methods accept, and five of the seven return an empty collection for null input.
 */
package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.factory.ObjectFactory;
import com.dalmevel.jhawk.basic.interfaces.InstanceVariableReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.ExternalMethodReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;
import com.dalmevel.jhawk.basic.interfaces.VariableReferenceInterface;
import com.dalmevel.jhawk.interfaces.LabelAndListMetricDisplayInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Base class for all metrics that display a list.
 */
public abstract class BaseListMetric extends BaseMetric {
    /**
     * The display's header and label both come from getMetricColumnDetail, and setMetric links the
     * display back to this metric before any items are filled in.
     */
    @Override
    public Object getComponent(Object componentLabelInterfaceDisplay, Object component) {
        LabelAndListMetricDisplayInterface display =
                ObjectFactory.getInstance().createLabelAndListMetricDisplay(getMetricColumnDetail().getColumnHeader(), component);
        display.setLabelText(getMetricColumnDetail().getDescription());
        display.setMetric(this);
        // The first argument is passed on as the record, so null yields an empty list; otherwise
        // it must be a ParserBasicRecordInterface and is listed with an empty Hashtable. The raw
        // Hashtable overload is chosen, not the ArrayList one.
        return (LabelAndListMetricDisplayInterface) updateStringComponent(componentLabelInterfaceDisplay, display, new Hashtable<String, String>());
    }

    /**
     * Like updateStringComponent, but the record is listed through keysAndIntegerValuesList, so
     * the Hashtable carries Integer values.
     */
    public Object updateIntegerComponent(Object record, Object display, Hashtable<String, Integer> integerHashtable) {
        if (record == null) {
            ((LabelAndListMetricDisplayInterface) display).setItems(new String[]{});
        } else {
            ParserBasicRecordInterface pb = (ParserBasicRecordInterface) record;
            ((LabelAndListMetricDisplayInterface) display).setItems(pb.keysAndIntegerValuesList(integerHashtable));
        }
        return display;
    }

    public Object updateStringComponent(Object record, Object display, Hashtable integerHashtable) {
        if (record == null) {
            ((LabelAndListMetricDisplayInterface) display).setItems(new String[]{});
        } else {
            ParserBasicRecordInterface pb = (ParserBasicRecordInterface) record;
            ((LabelAndListMetricDisplayInterface) display).setItems(pb.keysAndValuesList(integerHashtable));
        }
        return display;
    }

    /**
     * The record is only tested for null and never read; when non-null, the Vector's strings
     * become the items in the same order.
     */
    public Object updateComponent(Object record, Object display, Vector<String> list) {
        if (record == null) {
            ((LabelAndListMetricDisplayInterface) display).setItems(new String[]{});
        } else {
            ((LabelAndListMetricDisplayInterface) display).setItems(list.toArray(new String[list.size()]));
        }
        return display;
    }

    /**
     * Every list metric reports a width of 2 unless a subclass overrides this again.
     */
    @Override
    public int getComponentWidth() {
        return 2;
    }

    /**
     * Takes the pair lists built by the createKeyValueList helpers below and lists them through
     * the record's keysAndValuesList.
     */
    public Object updateStringComponent(Object record, Object display, ArrayList<KeyValuePairInterface> list) {
        if (record == null) {
            ((LabelAndListMetricDisplayInterface) display).setItems(new String[]{});
        } else {
            ParserBasicRecordInterface pb = (ParserBasicRecordInterface) record;
            ((LabelAndListMetricDisplayInterface) display).setItems(pb.keysAndValuesList(list));
        }
        return display;
    }

    /**
     * Items come out in the TreeSet's own ordering, so for a natural-order set holding "b" and "a"
     * the result is ["a", "b"]. A null set throws NullPointerException in the for-each.
     */
    public Vector<String> createStringListFromTreeSet(TreeSet treeSet) {
        Vector<String> retval = new Vector<String>();
        for (Object aTreeSet : treeSet) {
            retval.add(aTreeSet.toString());
        }
        return retval;
    }

    /**
     * Each reference becomes a pair of its name and its type's unique name, in list order.
     */
    public ArrayList<KeyValuePairInterface> createKeyValueListFromVariableReferenceList(
            ArrayList<VariableReferenceInterface> variableReferences) {
        ArrayList<KeyValuePairInterface> keyValues = new ArrayList<KeyValuePairInterface>();
        if (variableReferences == null) {
            return keyValues;
        }
        for (VariableReferenceInterface ref : variableReferences) {
            keyValues.add(ObjectFactory.getInstance().createKeyValuePair(ref.getName(), ref.getType().getUniqueName()));
        }
        return keyValues;
    }

    /**
     * The Hashtable key, not the reference's own name, becomes the pair key, and the order follows
     * Hashtable iteration, which is unspecified.
     */
    public ArrayList<KeyValuePairInterface> createKeyValueListFromVariableReferenceHashtable(
            Hashtable<String, VariableReferenceInterface> variableReferences) {
        ArrayList<KeyValuePairInterface> keyValues = new ArrayList<KeyValuePairInterface>();
        if (variableReferences == null) {
            return keyValues;
        }
        for (String key : variableReferences.keySet()) {
            VariableReferenceInterface vri = variableReferences.get(key);
            keyValues.add(ObjectFactory.getInstance().createKeyValuePair(key, vri.getType().getUniqueName()));
        }
        return keyValues;
    }

    public ArrayList<KeyValuePairInterface> createKeyValueListFromInstanceVariableReferenceList(
            ArrayList<InstanceVariableReferenceInterface> variableReferences) {
        ArrayList<KeyValuePairInterface> keyValues = new ArrayList<KeyValuePairInterface>();
        if (variableReferences == null) {
            return keyValues;
        }
        // Widening the loop variable to VariableReferenceInterface compiles only because
        // InstanceVariableReferenceInterface is assignable to it; the result matches the plain
        // variable version.
        for (VariableReferenceInterface ref : variableReferences) {
            keyValues.add(ObjectFactory.getInstance().createKeyValuePair(ref.getName(), ref.getType().getUniqueName()));
        }
        return keyValues;
    }


    /**
     * Same as the variable Hashtable version: the map key is the pair key and the order is
     * unspecified.
     */
    public ArrayList<KeyValuePairInterface> createKeyValueListFromInstanceVariableReferenceHashtable(
            Hashtable<String, InstanceVariableReferenceInterface> variableReferences) {
        ArrayList<KeyValuePairInterface> keyValues = new ArrayList<KeyValuePairInterface>();
        if (variableReferences == null) {
            return keyValues;
        }
        for (String key : variableReferences.keySet()) {
            InstanceVariableReferenceInterface ivri = variableReferences.get(key);
            keyValues.add(ObjectFactory.getInstance().createKeyValuePair(key, ivri.getType().getUniqueName()));
        }
        return keyValues;
    }

    /**
     * Returns a Hashtable, not a list, that maps the same keys to each class reference's toString
     * text.
     */
    public Hashtable<String,String> createKeyValueListFromClassReferenceHashtable(Hashtable<String, ClassReferenceInterface> classReferenceInterfaceHashtable) {
        Hashtable<String,String> hashtable = new Hashtable<String, String>();
        if (classReferenceInterfaceHashtable == null) {
            return hashtable;
        }
        for (String key : classReferenceInterfaceHashtable.keySet()) {
            ClassReferenceInterface vri = classReferenceInterfaceHashtable.get(key);
            hashtable.put(key, vri.toString());
        }
        return hashtable;
    }
    
    /**
     * There is no null guard, so a null table throws NullPointerException. Because keys are
     * reduced to toString text, two references with equal text collapse into one entry, and that
     * entry keeps the count of whichever was iterated last.
     */
    public Hashtable<String,Integer> createStringListFromHashtable(Hashtable<ExternalMethodReferenceInterface,Integer> methodReferenceHashtable) {
        Hashtable<String,Integer> hashtable = new Hashtable<String, Integer>();
        for (ExternalMethodReferenceInterface key : methodReferenceHashtable.keySet()) {
            hashtable.put(key.toString(), methodReferenceHashtable.get(key));
        }
        return hashtable;
    }
}
