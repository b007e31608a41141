package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseListMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Vector;

/**
 * The reported count and the listed packages come from different getters.
 */
public class ImportedPackagesMetric extends BaseListMetric implements JHawkMetricInterface {
	
	public String calculate(Object component){
		return calcBasic(component)+ "";
	}
	
	/**
	 * The count is the record's imported package count, not the size of the listed set.
	 */
	public int calcBasic(Object component){
		return ((ParserClassRecordInterface)component).getNumberOfImportedPackages();
	}
	
	public String getXML(Object component){
		// The imported-package TreeSet is turned into a string list before building XML.
		return createXMLElementFromVector("importedPackages", "importedPackage", createStringListFromTreeSet(((ParserClassRecordInterface)component).getImportedPackages()));
	}

	public String getHTMLFeatureRow(Object component){
		String result = "";

		result = createHTMLFeatureRow("Imported Packages", calculate(component), ((ParserClassRecordInterface)component).getImportedPackages());

		return result;
	}

	/**
	 * A null component falls back to an empty Vector, so the update always gets a list.
	 */
	public Object updateComponent(Object component,Object oldValue){
		if(component == null)
			return super.updateComponent(component, oldValue, new Vector());
		else
			return super.updateComponent(component, oldValue, createStringListFromTreeSet(((ParserClassRecordInterface)component).getImportedPackages()));
	}

}
