package com.dalmevel.jhawk.report;

import com.dalmevel.jhawk.core.JHawkContext;
import com.dalmevel.jhawk.parser.records.BaseRecord;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.parser.records.PackageRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;
import com.dalmevel.jhawk.registry.basemetrics.NameMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.output.SummaryWriter;
import com.dalmevel.jhawk.table.ClassTableModel;
import com.dalmevel.jhawk.table.RecordTableModel;
import com.dalmevel.jhawk.table.ResultTableModel;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Writes system, package, class and method metrics as separated text. The inherited include flags
 * choose the sections: includePackageMetrics turns on method detail, includeMethodMetrics turns on
 * class overviews and includeClassMetrics turns on package overviews. Name columns follow a fixed
 * mapping: includeClassNames adds System, includeMethodNames adds Package and, in method tables,
 * includeSystemMetrics adds Class.
 */
public class TextReportWriter extends MetricReportWriter implements SummaryWriter {
    
    /**
     * Goes between values in every row and after each name column label.
     */
    protected String separator = ",";
    /**
     * Set by setOutputLevels. When true, writeSystem writes only the table for level and skips the
     * system overview.
     */
    protected boolean levelSelected = false;
    /**
     * 1 means packages, 2 classes and 3 methods. It is only read when levelSelected is true.
     */
    protected int level = -1;
    

	/**
	 * Writes the method details and the overview for a class
	 * @param inObject The class to write
	 */
    @Override
    public void writeClass(ClassRecord inObject) {
       // check if there is a result to add
    	if ( includePackageMetrics ) {
    		writeLine2("");
    		this.writeLine2("Details of methods for Class "+inObject.getName());
    		ResultTableModel rtm = buildMethodReport(inObject.getMethods(), 
    				tableStyle, showSummary);
    		// The false here must stay matched with the includeClass false passed to formatMethod
    		// below, so that the header and the rows have the same columns.
    		writeDetailHeader(includeClassNames, includeMethodNames, false);
		    int count = rtm.getRowCount();
		    JHawkMetricInterface[] mapSet = JHawkContext.getMethodRegistry().getOrderedListOfMetrics();
		    // Keep only the active metrics, in column order, when column headers are in use.
		    mapSet = filterActiveMetrics(mapSet);
		    for (int i = 0; i < count; i++) {
		    	this.writeLine2(
		    			formatMethod(rtm.getResultAt(i),
		   				mapSet, 
		    			false, includeMethodNames, includeClassNames ));
		    }

		   
    	}
    	
    	
    	
        // Summarise the class records if requested
    	if ( includeMethodMetrics ) {
    		writeLine2("");
    	    this.writeLine2("Class overview for class "+inObject.getName());
			// The argument order here is the reverse of formatClassSummary's, yet both write the
			// System column before the Package column.
			writeSummaryHeader(includeClassNames, includeMethodNames);
		    // Sets the values for the class
			JHawkMetricInterface[] mapSet = JHawkContext.getClassRegistry().getOrderedListOfMetrics();
			this.writeLine2(formatClassSummary(inObject,
					filterActiveMetrics(mapSet),
					includeMethodNames, includeClassNames));
    	}
    }
    
	@Override
	public void writePackage(PackageRecord inObject) {
		if ( includeMethodMetrics ) {
			writeLine2("");
			writeLine2("Details of classes for Package " + inObject.getName());
			// get the contents into a table model
			ClassTableModel mp = buildClassReport(inObject.getClassList(),inObject.getClassMap().size(),sortOrder, showTotals);
			// With method detail on, each class gets its own section through writeClass, which
			// also writes that class's overview.
			if ( includePackageMetrics ) {
		           // Send the output to the class writer
				int count = mp.getRowCount();
				ClassRecord cr = null;
				for ( int i = 0; i<count; i++ ) {
					// Rows without a record are skipped.
					if ( mp.getRecord(i) != null ) {
						cr = mp.getRecord(i);
						writeClass(cr);
		            }
		        }
			} else {
				// Without method detail, the classes go out as one summary table.
				writeClassTable(mp);
			}
		}

		// Summarise the package if requested
		if ( includeClassMetrics ) {
			writeLine2("");
			writeLine2("Package overview of package " + inObject.getName());
			writeSystemHeader(includeClassNames);
			JHawkMetricInterface[] mapSet = JHawkContext.getPackageRegistry().getOrderedListOfMetrics();
			writeLine2(formatPackage(inObject, filterActiveMetrics(mapSet), includeClassNames));
		}

		// Summarise the method records if requested
		if (includePackageMetrics ) {
			writeLine2("");
			writeLine2("Details of Methods for Package " + inObject.getName());
			Enumeration en= inObject.getClassMap().elements();
			
			// Collects every method of every class into one table. The capacity assumes about 8
			// methods per class, so 20 classes reserve 160 slots; this only sizes the vector and
			// is not a limit.
			Vector mv = new Vector<MethodRecord>(inObject.getClassMap().size()*8);
			while (en.hasMoreElements()) {
			  ClassRecord cr = (ClassRecord) en.nextElement();
			  mv.addAll(cr.getMethods());
			}
			this.writeMethodTable( this.buildMethodReport(mv, tableStyle, showSummary));
		}
	}

     /*
      *  Writes the system report at the selected levels followed by the system overview
     */
    @Override
    public void writeSystem(SystemRecord inObject) {
    	// A chosen level replaces the whole normal report, including the closing system overview.
    	if ( levelSelected) {
    		writeSystemAtLevel(inObject, level);
    	} else {
        // check the type of the Detail setting and select the appropriate method
        if ( !includeClassMetrics && !includeMethodMetrics && includePackageMetrics) { // selected methods
        	writeMethodTable(this.buildMethodReport(inObject.getMethods(),tableStyle,showSummary));
        } else if (!includeClassMetrics && includeMethodMetrics && !includePackageMetrics) { // selected classes
        	writeClassTable(this.buildClassReport(inObject.getClasses(), (int)inObject.getClassCount(),sortOrder, showTotals));
        } else
        if (includeClassMetrics && !includeMethodMetrics && !includePackageMetrics) { // selected packages
        	writePackageTable(this.buildPackageReport(inObject.getPackages(),outputFormat, printHeaders));
        } else { // selected everything
        	  Vector mg = inObject.getPackages();
              int count=mg.size();
              for (int i=0;i<count;i++) {
                // Null package entries are skipped.
                if (mg.get(i) != null)
                    writePackage((PackageRecord)mg.get(i));
              }
        }

        // Place the overview information at the end of the file
        writeLine2("");
        writeLine2("System overview for " + inObject.getName());
        writeSystemFooter();
        JHawkMetricInterface[] mapSet = JHawkContext.getSystemRegistry().getOrderedListOfMetrics();
        this.writeLine2(
        		this.formatSystem(inObject,filterActiveMetrics(mapSet)));
    	}
    }
    /**
     * Used to remove the Metrics marked inactive from the metricSet
     * @param metricSet
     * @return the active metrics in column order
     */
    private JHawkMetricInterface[] filterActiveMetrics( JHawkMetricInterface[] metricSet ) {
    		// Without column headers, the metrics are returned unfiltered in registry order.
    		if ( useColumnHeaders ) {
    		int count = 0;
    		
    		// First pass: count the active metrics to size the result.
    		for ( int i = 0; i < metricSet.length; i++ )  {
    			if (metricSet[i].getMetricColumnDetail().isActive()) {
    				count++;
    			}
    		}
    		
    		JHawkMetricInterface[] jhi = new JHawkMetricInterface[count];
    		
    		// Second pass: place each active metric at its column order. The orders of the active
    		// metrics must be distinct and run from 0 to count-1. A gap leaves a null slot, and an
    		// order at or above count throws ArrayIndexOutOfBoundsException. For example, with
    		// active metrics A order 2, B order 0 and C order 1, the result is [B, C, A].
    		for (int i=0; i < metricSet.length;i++ ) {
    			if (metricSet[i].getMetricColumnDetail().isActive())
    					jhi[metricSet[i].getMetricColumnDetail().getOrder()]=metricSet[i];
    		}
    		
    		return jhi;
    		
    		} else {
    			return metricSet;
    		}
    }
	/**
	 * Any level other than 1, 2 or 3 writes nothing.
	 */
	public void writeSystemAtLevel( SystemRecord inObject, int level ) {
		switch ( level ) {
			case 1: // want packages only
			writePackageTable(this.buildPackageReport(inObject.getPackages(),outputFormat,printHeaders));
			break;
			case 2:
				writeClassTable(this.buildClassReport(inObject.getClasses(),(int)inObject.getClassCount(),sortOrder, showTotals));
			break;
			case 3:
				writeMethodTable(this.buildMethodReport(inObject.getMethods(),tableStyle,showSummary));
			break;
		}
	}
    
    /**
	 * Formats a list of values for the inObject passed in
	 * @param inObject -
	 *            the MethodRecord which is being processed
	 * @param mapSet -
	 *            the list of metrics
	 * @return returns a String containing the values of the metrics
	 *         for the inObject
	 */
    public String formatMethod(MethodRecord inObject, JHawkMetricInterface[] mapSet, 
    		boolean includeClass, boolean includeMethod, boolean includePackage) {
		StringBuffer buffer = new StringBuffer();
		// A null record yields an empty string, so the caller writes a blank line.
		if (inObject != null) {
			// Name columns come before the metrics in the order system, package, class, matching
			// writeDetailHeader. Each name is quoted and followed by the separator.
			if (includePackage) {
				buffer = appendQuoted(buffer, inObject.getOwnerClass().getPackage().getSystem().getName(), true);
			}
			if (includeMethod) {
				buffer = appendQuoted(buffer, inObject.getOwnerClass().getPackage().getName(), true);
			}
			if (includeClass) {
				buffer = appendQuoted(buffer, inObject.getOwnerClass().getName(), true);
			}
			
			// add the metric values to the buffer
			buffer = appendMetricValues(buffer, inObject, mapSet);

		}
		return buffer.toString();
	}

    /**
	 * Formats a list of values for the inObject passed in
	 * @param inObject -
	 *            the ClassRecord which is being processed
	 * @param mapSet -
	 *            the list of metrics
	 * @return returns a String containing the values of the metrics
	 *         for the inObject
	 */
	@Override
	public String formatClassSummary(ClassRecord inObject, JHawkMetricInterface[] mapSet, 
			boolean includeSystem, boolean includePackage) {
		
		// inObject must not be null; the callers in this class skip null rows or use an object
		// they have already read.
		StringBuffer buffer = new StringBuffer();
		
		// includePackage writes the system name and includeSystem writes the package name, system
		// first, matching writeSummaryHeader.
		if ( includePackage ) {
			buffer = appendQuoted(buffer, inObject.getPackage().getSystem().getName(), true);
		}
		
		if ( includeSystem ) {
			buffer = appendQuoted(buffer, inObject.getPackage().getName(), true);
		}
		
		// add the metric values to the buffer
		buffer = appendMetricValues(buffer, inObject, mapSet);

		return buffer.toString();
	}

    /**
	 * Formats the metric values for a package
	 */
	public String formatPackage(PackageRecord inObject, JHawkMetricInterface[] mapSet, boolean includePackage) {
		
		StringBuffer buffer = new StringBuffer();
		// The owning system's name goes before the metrics, matching the column written by
		// writeSystemHeader.
		if ( includePackage ) {
			buffer = appendQuoted(buffer, inObject.getSystem().getName(), true);
		}
		
		// add the metric values to the buffer
		buffer = appendMetricValues(buffer, inObject, mapSet);

		return buffer.toString();
	}

    /**
     * Formats a list of values for the inObject passed in
     * @param inObject - the SystemRecord which is being processed
     * @param mapSet - the list of metrics
     * @return returns a String containing the values of the metrics for the inObject
     */
    
    public String formatSystem(SystemRecord inObject, JHawkMetricInterface[] mapSet) {
    	// There are no name columns; the system name already appears in the heading line above.
    	StringBuffer buffer = new StringBuffer("");
    	// add the metric values to the buffer 
    	buffer = appendMetricValues(buffer, inObject, mapSet);

        return buffer.toString() ;
    }

    

    /**
     * Class summary header, using level 2 column headers.
     */
    public void writeSummaryHeader( boolean includePackage, boolean includeClass ) {
    	StringBuffer buffer = new StringBuffer();
		if (includePackage) {
			buffer.append("System" + separator);
		}
		if (includeClass) {
			buffer.append("Package" + separator);
		}
		writeJoinedLine(super.getColumnHeaders(2),buffer);

		
	}
    
    /**
     * Method detail header, using level 3 column headers.
     */
    public void writeDetailHeader( boolean includeSystem, boolean includePackage, boolean includeClass ) {
    	StringBuffer buffer = new StringBuffer();
		if (includeSystem) {
			buffer.append("System" + separator);
		}
		if (includePackage) {
			buffer.append("Package" + separator);
		}
		if (includeClass) {
			buffer.append("Class" + separator);
		}
		writeJoinedLine(super.getColumnHeaders(3),buffer);
    }
    
	
	public void writeSummaryFor( String itemName, boolean includePackage ) {
		this.writeLine2("Summary for System "+itemName);
		writeSystemHeader(includePackage);
	}
    
    /**
     * Package header, using level 1 column headers.
     */
    public void writeSystemHeader( boolean includePackage ) {
		StringBuffer buffer = new StringBuffer();
		if (includePackage) {
			buffer.append("System" + separator);
		}
		
		writeJoinedLine(super.getColumnHeaders(1),buffer);
		
	}
    
	/**
	 * System header with level 0 columns and no name columns.
	 */
	public void writeSystemFooter() {
		writeJoinedLine(super.getColumnHeaders(0),new StringBuffer());
	}

	/**
	 * Appends the headers after whatever labels the buffer already holds. The separator plus a
	 * space goes between headers, with none after the last. With separator "," and buffer
	 * "System,", headers A and B give "System,A, B".
	 */
	private void writeJoinedLine(String[] headers, StringBuffer buffer) {
		for (int i=0;i<headers.length;i++) {
	    	buffer.append(headers[i]);
	        if ( i != headers.length-1 ) {
	        	buffer.append(separator+" ");
	        }
	    }
		this.writeLine2(buffer.toString());
	}

	/**
	 * Appends the quoted string to the buffer
	 * @param buffer
	 * @param string
	 * @param addComma if set, the separator is appended after the string
	 * @return the appended StringBuffer
	 */
    private StringBuffer appendQuoted( StringBuffer buffer, String string, boolean addComma ) {
		// Wraps the value in the inherited quote string. If addComma is set, the separator
		// follows, not a literal comma.
		buffer.append(quote);
		buffer.append(string);
		buffer.append(quote);
		if ( addComma ) {
			buffer.append(separator);
		}
		return buffer;
    }
    
    /**
     * Appends the metricSet
     * @param buffer The StringBuffer to be appended
     * @param br the BaseRecord that represents
     * @param metricSet the set of metrics to be displayed
     * @return the appended StringBuffer
     */
    private StringBuffer appendMetricValues( StringBuffer buffer, BaseRecord br, JHawkMetricInterface[] metricSet ) {
    	// NameMetric values are quoted; all others are written as calculated. The separator goes
    	// only between values and never after the last, so a row has no trailing separator.
    	for (int i=0; i < metricSet.length; i++ ) {
    		if (metricSet[i] instanceof NameMetric ) {
    			buffer=appendQuoted(buffer, metricSet[i].calculate( br ), i != metricSet.length-1 );
    		} else { 
    			buffer.append( metricSet[i].calculate( br ) );
    			if ( i != metricSet.length-1 ) {
    				buffer.append(separator);
    			}
    		}
		}
    	return buffer;
    }
    
    /**
	 * Writes a table of class data using Class summary metrics
	 * @param classT
	 */
    public void writeClassTable(ClassTableModel classT) {
    	// A null table writes nothing, not even the header.
    	if (classT != null) {
    		int count = classT.getRowCount();
    		
    		this.writeSummaryHeader(includeClassNames, includeMethodNames);

		    JHawkMetricInterface[] mapSet = JHawkContext.getClassRegistry().getOrderedListOfMetrics();
		    mapSet = filterActiveMetrics(mapSet);
		    for (int i = 0; i < count; i++) {
		    	if ( classT.getRecord(i) != null ) {
		            // Sets the values for a single row in the list model
		    		this.writeLine2(
		    				this.formatClassSummary(classT.getRecord(i),
		    				mapSet,
		    				includeMethodNames, includeClassNames));
		    	}
		    }
    	}
    }
    
    /**
	 * Writes a table of data using Method metrics
	 * @param resultSet
	 */
    
    public void writeMethodTable( ResultTableModel resultSet ) {
    	if (resultSet != null) {
    		int count = resultSet.getRowCount();
    		// Here includeSystemMetrics adds the Class column. setOutputLevels turns it on for the
    		// method level.
    		writeDetailHeader(includeClassNames, includeMethodNames, includeSystemMetrics);
		    JHawkMetricInterface[] mapSet = JHawkContext.getMethodRegistry().getOrderedListOfMetrics();
		    mapSet = filterActiveMetrics(mapSet);
		    // There is no null check on rows here; a null result becomes a blank line through
		    // formatMethod.
		    for (int i = 0; i < count; i++) {
		            // Sets the values for a single row in the list model
		    		this.writeLine2( this.formatMethod(resultSet.getResultAt(i)
		                , mapSet, includeSystemMetrics, includeMethodNames, includeClassNames));
		    }
    	}
    }

    /**
	 * Writes a table of package data using Package metrics
	 * @param packT
	 */
    public void writePackageTable(RecordTableModel packT) {
    	// A null table writes nothing, not even the header.
    	if (packT != null) {
    		int count = packT.getRowCount();
    		writeSystemHeader(includeClassNames);
    		JHawkMetricInterface[] mapSet = JHawkContext.getPackageRegistry().getOrderedListOfMetrics();
    		mapSet = filterActiveMetrics(mapSet);
    		for (int i = 0; i < count; i++) {
    			// Sets the values for a single row in the list model
    			this.writeLine2(this.formatPackage(
    					packT.getResultAt(i),
    					mapSet,
			   				includeClassNames));
    		}
    	}
    }

    @Override
    public void setSeparator(String newSeparator){
        this.separator = newSeparator;
    }
	
	public String getSeparator() {
		return this.separator;
	}
	@Override
	public void setOutputLevels(boolean includePackage, boolean includeClass,
			boolean includeMethod) {
		// Cleared first so that a call with no level chosen returns to the full report.
		this.levelSelected = false;
		// Later flags win: with package and class both set, level ends as 2. Any choice turns on
		// includeClassNames, which adds the System column. The class level also sets
		// includeMethodNames, and the method level also sets includeSystemMetrics. With all flags
		// false, the include flags and level keep their previous values.
		if ( includePackage || includeClass || includeMethod ) {
			levelSelected = true;
			if (includePackage)  {
				level = 1;	
			}
			if (includeClass) {
				includeMethodNames = true;
				level = 2;
			}
			if (includeMethod)  {
				includeSystemMetrics = true;
				level = 3;	
			}
			includeClassNames = true;
		}
		
	}
}
