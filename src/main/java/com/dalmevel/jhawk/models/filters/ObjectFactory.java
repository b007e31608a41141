package com.dalmevel.jhawk.models.filters;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB finds this registry when MetricFilters builds the context from the package name. Each
 * create method binds one element class, so a new element class needs a method here.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dalmevel.jhawk.models.filters
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link FilterDescription }
     * 
     */
    public FilterDescription createFILTERDESCRIPTION() {
        return new FilterDescription();
    }

    /**
     * Create an instance of {@link FilterGroups }
     * 
     */
    public FilterGroups createFILTERGROUPS() {
        return new FilterGroups();
    }

    /**
     * Create an instance of {@link FilterGroup }
     * 
     */
    public FilterGroup createFILTERGROUP() {
        return new FilterGroup();
    }


    /**
     * Create an instance of {@link FilterRecords }
     * 
     */
    public FilterRecords createFILTERRECORDS() {
        return new FilterRecords();
    }

    /**
     * Create an instance of {@link FilterRecord }
     * 
     */
    public FilterRecord createFILTERRECORD() {
        return new FilterRecord();
    }


}
