package com.dalmevel.jhawk.models.filters;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class FilterFileModelTest {

    @Test
    public void readsFilterGroupsFromAFilterFile() throws Exception {
        String xml = "<FILTER_GROUPS><FILTER_GROUP>"
                + "<FILTER_DESCRIPTION IDENTIFIER=\"big\" DESCRIPTION=\"Big classes\"/>"
                + "<FILTER_RECORDS><FILTER_RECORD INDEX=\"metric.class.loc\" METRIC_TYPE=\"1\" RANGE=\"2\"/></FILTER_RECORDS>"
                + "</FILTER_GROUP></FILTER_GROUPS>";
        FilterGroups groups = (FilterGroups) JAXBContext.newInstance("com.dalmevel.jhawk.models.filters")
                .createUnmarshaller().unmarshal(new StringReader(xml));
        FilterGroup group = groups.getFilterGroups().get(0);
        assertEquals("big", group.getFilterDescription().getIdentifier());
        FilterRecord record = group.getFilterRecords().getFilterRecords().get(0);
        assertEquals("metric.class.loc", record.getIndex());
        assertEquals(1, record.getMetricType());
        assertEquals(2, record.getRange());
    }
}
