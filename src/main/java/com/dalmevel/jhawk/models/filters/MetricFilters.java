/*
 * Loads filter definitions from an XML file and turns them into the table model. loadFilters
 * unmarshals the file into FilterGroups through JAXB, using a SAX reader with external entities
 * and external DTD loading switched off. toGroup then converts each group, and toRecord resolves
 * each record to a metric from the registry that its type selects. Those registries come from
 * MetricConfiguration, so its configuration must be loaded before loadFilters runs, as main does.
 */
package com.dalmevel.jhawk.models.filters;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.table.FilterGroupList;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.FileReader;
import java.util.ArrayList;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class MetricFilters {

    /**
     * Loads the configuration and then the filters from fixed local paths; failures are only
     * printed, and the returned list is discarded.
     */
    public static void main(String[] args){
        try {
            MetricConfiguration.loadConfiguration("D:\\jhawk.properties");
        } catch (ConfigException configException) {
            configException.printStackTrace();
        } catch (ConfigLoadException configLoadException) {
            configLoadException.printStackTrace();
        }
        try {
            // Load a local copy of the standard filters.
            MetricFilters.loadFilters("D:\\standardfilters.xml");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static FilterGroupList loadFilters(String aModelLocation) throws Exception {

        // The context path makes JAXB look for ObjectFactory in this package, which is how it
        // learns the FILTER_* classes.
        JAXBContext jc = JAXBContext.newInstance("com.dalmevel.jhawk.models.filters");
        Unmarshaller unmarshaller = jc.createUnmarshaller();
        // Parse without resolving external entities or DTDs
        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
        parserFactory.setNamespaceAware(true);
        parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
        // The reader is opened before the try, so the finally block closes it whether
        // unmarshalling succeeds or throws.
        FileReader fileReader = new FileReader(aModelLocation);
        FilterGroups filterGroups;
        try {
            SAXSource source = new SAXSource(xmlReader, new InputSource(fileReader));
            // The cast requires the document root to be FILTER_GROUPS; any other root ends in a
            // ClassCastException.
            filterGroups = (FilterGroups)unmarshaller.unmarshal(source);
        } finally {
            fileReader.close();
        }

        // Fully qualified because the table package has its own FilterGroup and FilterRecord with
        // the same simple names.
        ArrayList<com.dalmevel.jhawk.table.FilterGroup> metricFilterGroups = new ArrayList<com.dalmevel.jhawk.table.FilterGroup>();


        // Run through the generated filter groups and add them to the relevant objects
        for (FilterGroup filterGroup : filterGroups.getFilterGroups()){
            com.dalmevel.jhawk.table.FilterGroup group = toGroup(filterGroup);
            metricFilterGroups.add(group);
        }

        // Drop the unmarshalled groups before requesting a collection
        filterGroups = null;
        System.gc();
        return new FilterGroupList(metricFilterGroups);
    }

    /**
     * Copies identifier and description, so FILTER_DESCRIPTION must be present, then converts each
     * record in document order.
     */
    private static com.dalmevel.jhawk.table.FilterGroup toGroup(FilterGroup group) {
        com.dalmevel.jhawk.table.FilterGroup g = new com.dalmevel.jhawk.table.FilterGroup();
        g.setIdentifier(group.getFilterDescription().getIdentifier());
        g.setDescription(group.getFilterDescription().getDescription());
        // A group without a records block becomes a table group with no records rather than
        // failing.
        if (group.getFilterRecords() != null){
            for (FilterRecord record : group.getFilterRecords().getFilterRecords()){
                com.dalmevel.jhawk.table.FilterRecord t = toRecord(record);
                g.getRecords().add(t);
            }
        }
        return g;
    }

    /**
     * Takes the ordered metric list for type 0, 1 or 2 and returns a table record for the metric
     * whose column key equals the index, or null when none matches.
     */
    private static com.dalmevel.jhawk.table.FilterRecord toRecord(FilterRecord record) {
        JHawkMetricInterface jhmis[] = null;
        JHawkMetricInterface jhmi = null;
        
        final int metricType = record.getMetricType();
        switch (metricType) {
        case 0:
            jhmis = MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics();
            break;
        case 1:
            jhmis = MetricConfiguration.getClassRegistry().getOrderedListOfMetrics();
            break;
        case 2:
            jhmis = MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics();
            break;
        }
        final String metricName = record.getIndex();
        // The scan does not stop at a match, so if two metrics share the key, the later one in the
        // ordered list is used.
        for (JHawkMetricInterface jhmi1 : jhmis) {
            if (jhmi1.getMetricColumnDetail().getKey().equals(metricName)) {
                jhmi = jhmi1;
            }
        }
        if (jhmi != null) {
            return new com.dalmevel.jhawk.table.FilterRecord(jhmi, metricName, record.getRange(), metricType);
        }
        return null;
    }
}
