/*
 * Writes metric reports as XML files, one per call, for a whole system, a package or a single
 * class. Each entry point opens a file under the stored output prefix and writes the XML
 * declaration. It then descends from system to packages, classes, methods and static blocks. Each
 * level writes an opening tag, its attributes, either a configured metric list or detailed
 * elements, and then the matching closing tag. Tag strings come from the shared tags array, which
 * writeXmlSystem switches between the detailed and named sets, and the other entry points use
 * whichever set was last chosen, starting with the named one. The include flags and
 * useColumnHeaders inherited from the superclass decide how deep the tree goes and which metrics
 * appear.
 */
package com.dalmevel.jhawk.report;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.CallTracker.CallRegistry.InstanceVariable;
import com.dalmevel.jhawk.output.XmlWriter;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.CompilationUnitRecord;
import com.dalmevel.jhawk.parser.records.InterfaceRecord;
import com.dalmevel.jhawk.parser.records.LinesOfCodeRecord;
import com.dalmevel.jhawk.parser.records.MetricsRecord;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.parser.records.PackageRecord;
import com.dalmevel.jhawk.parser.records.StaticBlockMethodRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * Report writer for XML format.
 */
public class XmlReportWriter extends MetricReportWriter implements XmlWriter
{
	/** The output prefix. */
	String outputPrefix = "";
	
	/** The tags. */
	String[]  tags = XmlTags.xmlNames;
	
	/**
	 * Write xml class.
	 * 
	 * @param cls the class
	 * @param detail the detail
	 * @param fileName the output name
	 * 
	 * @throws IOException  throws IOException
	 */
	@Override
	public void writeXmlClass(final ClassRecord cls, final boolean detail, final String fileName) throws IOException
	{
		FileWriter       fw = null;
    	PrintWriter      pw = null;
        // The file path is outputPrefix + fileName + ".xml", so a prefix of "out/" and a name of
        // "Foo" give "out/Foo.xml". The prefix is whatever writeXmlText last stored and stays
        // empty until then. This method does not pick a tag set, so it uses the one last chosen by
        // writeXmlSystem.
        fw = new FileWriter(outputPrefix+fileName+".xml");
        pw = new PrintWriter(fw);
		writeXmlHeader(pw);
		writeType(cls,detail,pw);
		fw.close();
		pw.close();
	}

	/**
	 * Write xml package.
	 * 
	 * @param pkg the package
	 * @param detail the detail 
	 * @param fileName the FileName
	 * 
	 * @throws IOException throws IOException
	 */
	@Override
	public void writeXmlPackage(final PackageRecord pkg, final boolean detail, final String fileName) throws IOException
	{
		FileWriter       fw = null;
    	PrintWriter      pw = null;
        // The file naming and the tag-set rule are the same as in writeXmlClass. The package
        // element and its classes come from writePackageContents, so the include flags decide how
        // much of each class is written.
        fw = new FileWriter(outputPrefix+fileName+".xml");
        pw = new PrintWriter(fw);
		writeXmlHeader(pw);
		writePackageContents(pkg,detail,pw);
		fw.close();
		pw.close();
	}

	/**
	 * Write xml system.
	 * 
	 * @param system the system record
	 * @param detail the detail
	 * @param fileName the output name
	 * @throws IOException throws IOException
	 */
	@Override
	public void writeXmlSystem(final SystemRecord system, final boolean detail, final String fileName) throws IOException
	{
		FileWriter       fw = null;
    	PrintWriter      pw = null;
        fw = new FileWriter(outputPrefix+fileName+".xml");
        pw = new PrintWriter(fw);
        
        // Picks the tag set for this run. Because the field stays set, later writeXmlClass and
        // writeXmlPackage calls reuse it.
        if (detail == true)
        	this.tags = XmlTags.xmlTags;
        else
        	this.tags = XmlTags.xmlNames;
		//Write the header and system element
        writeXmlHeader(pw);
		// tags[0] opens the root element that tags[1] closes at the end of this method, so every
		// branch below must write only between them.
		writeLineTo(tags[0],pw);
		// The system name loses one leading "<" and one trailing ">" before it becomes element
		// text.
		writeLineTo(tags[2] + stripAngles(system.getFileName()) + tags[3],pw);
		// Writes raw milliseconds since the epoch, not a formatted date.
		writeLineTo(tags[4] + System.currentTimeMillis() + tags[5],pw);
		// Writes the default locale in its toString form, such as "en_US".
		writeLineTo(tags[6] + Locale.getDefault() + tags[7],pw);
		writeLineTo(linesOfCodeXml(system.getLinesOfCode()),pw);
		// The compilation-unit list appears only in detail mode.
		if (detail)
			writeHashEntries(system.getUnits(),pw);
		// With all three include flags off, no package tree is written, and the system metric list
		// follows only in non-detail mode. A detailed run with every flag off therefore ends right
		// after the unit list.
		if (super.includeClassMetrics == false && super.includeMethodMetrics == false && super.includePackageMetrics == false)
		{			
			if (detail == false)
			{
				writeLineTo(tags[42],pw);
				for (JHawkMetricInterface jhmi : MetricConfiguration.getSystemRegistry().getOrderedListOfMetrics())
				{
					// When useColumnHeaders is true, only metrics whose column detail is active
					// are written; otherwise every metric is written in registry order. The same
					// rule holds in the other metric loops of this writer.
					if (super.useColumnHeaders){
						if (jhmi.getMetricColumnDetail().isActive())
							writeLineTo(jhmi.getXML(system), pw);
					}
					else
						writeLineTo(jhmi.getXML(system), pw);
				}
				writeLineTo(tags[43],pw);
			}
			
		}
		else
		{
			// tags[8] and tags[9] wrap the whole package list.
			writeLineTo(tags[8],pw);
			for (PackageRecord pkg: getPackages(system))
			{
				// With includeClassMetrics, each package gets its full contents through
				// writePackageContents, metrics included. Otherwise the package gets only its
				// header and a class list, with no package metrics.
				if (super.includeClassMetrics == true)
					writePackageContents(pkg,detail,pw);
				else
				{
					writePackageHeader(pkg,pw);
					writeLineTo(tags[14],pw);
					for (ClassRecord cls: getClasses(pkg))
					{
						// Without method metrics, each class gets its header and, if
						// includePackageMetrics is set, its members. It then gets a closing tag
						// that matches the header: tags[23] when isPublic holds, tags[19]
						// otherwise. With method metrics, the whole type goes through writeType
						// instead.
						if (super.includeMethodMetrics == false)
						{
							writeTypeHeader(cls,pw);
							if (super.includePackageMetrics == true)
								writeTypeMembers(cls,detail,pw);
							if (cls.isPublic())
								writeLineTo(tags[23],pw);
							else
								writeLineTo(tags[19],pw);
						}
						else
							writeType(cls,detail,pw);
					}
					// tags[15] closes the class list opened by tags[14], and tags[11] closes the
					// package element opened in writePackageHeader.
					writeLineTo(tags[15],pw);
					writeLineTo(tags[11],pw);
					
				}
			}
			writeLineTo(tags[9],pw);
		}
		writeLineTo(tags[1],pw);
		
		//Close the file
		fw.close();
		pw.close();
		
		
	}
	
	/**
	 * Write hash entries.
	 * 
	 * @param units the supplied units
	 * @param pw the output stream
	 */
	private void writeHashEntries(Hashtable<String, CompilationUnitRecord> units, PrintWriter pw)
	{
		// tags[46] and tags[47] wrap the list. Each unit sits between tags[44] and tags[45] with
		// its escaped name, its system's name stripped of angles, and its line counts. Units
		// follow the Hashtable's iteration order, not insertion order.
		writeLineTo(tags[46],pw);
		for (CompilationUnitRecord unit : units.values())
		{
			writeLineTo(tags[44],pw);
			writeLineTo(tags[2] + escapeXml(unit.getName()) + tags[3],pw);
			writeLineTo(tags[12] + stripAngles(unit.getSystem().getFileName()) + tags[13],pw);
			writeLineTo(linesOfCodeXml(unit.getLinesOfCode()),pw);
			writeLineTo(tags[45],pw);
		}
		writeLineTo(tags[47],pw);
	}
	
	/**
	 * Strip angles from the name if any.
	 * 
	 * @param name the name
	 * 
	 * @return the stripped name
	 */
	private String stripAngles(final String name)
	{
		// Removes at most one character from each end. "<default>" becomes "default", "<>" and "<"
		// both become "", and a name without angles comes back unchanged. A null name throws
		// NullPointerException at startsWith.
		String tmp = name;
		if (tmp.startsWith("<"))
			tmp = tmp.substring(1);
		if (tmp.endsWith(">"))
			tmp = tmp.substring(0,tmp.length()-1);
		return tmp;
	}
	
	/* (non-Javadoc)
	 * @see com.dalmevel.jhawk.output.XmlWriter#writeXmlText(java.lang.String)
	 */
	@Override
	public void writeXmlText(final String filePrefix)
	{
		// Only stores the prefix and writes nothing. A missing FILE_SEPARATOR is appended so that
		// file names can be joined straight on; with "/" as the separator, "reports" becomes
		// "reports/" and "reports/" stays as it is. This must run before the write methods for
		// files to land under the prefix, and a null argument throws NullPointerException.
		String tmpFilePrefix = filePrefix;
		
		if (!tmpFilePrefix.endsWith(FILE_SEPARATOR))
			tmpFilePrefix = tmpFilePrefix + FILE_SEPARATOR;
		this.outputPrefix = tmpFilePrefix;
		
	}
	
	/**
	 * Write xml header.
	 * 
	 * @param pw the output stream
	 */
	public void writeXmlHeader(final PrintWriter pw)
	{
		// This declaration is written first in each file, ahead of the root element.
		writeLineTo("<?xml version=\"1.0\"?>",pw);
	}

	/**
	 * Write type.
	 * 
	 * @param cls the class
	 * @param detail the detail
	 * @param pw the output stream
	 */
	public void writeType(final ClassRecord cls,final boolean detail,final PrintWriter pw)
	{
		// A null class writes nothing at all.
		if (cls != null)
		{
			// When isPublic holds, the record is cast to InterfaceRecord and written through
			// writeRoutine, which closes with tags[23]. The cast throws ClassCastException if the
			// record is not an InterfaceRecord. Other records get a header, their metrics and the
			// closing tags[19].
			if (cls.isPublic())
			{
				//This is an interface so use another XML tag
				writeRoutine((InterfaceRecord)cls, detail, pw);
			}
			else
			{
				writeTypeHeader(cls, pw);
				writeTypeMetrics(cls,detail,pw);
				writeLineTo(tags[19],pw);
			}
		}
	}
	
	/**
	 * Write routine.
	 * 
	 * @param routine the routine
	 * @param detail the detail
	 * @param pw the output stream
	 */
	public void writeRoutine(final InterfaceRecord routine,final boolean detail,final PrintWriter pw)
	{
		// A null routine writes nothing; otherwise the tags[22] element opened by
		// writeRoutineHeader is closed here with tags[23].
		if (routine != null)
		{
			writeRoutineHeader(routine, pw);
			writeTypeMetrics(routine,detail,pw);
			writeLineTo(tags[23],pw);
		}		
	}
	
	/**
	 * Write type header.
	 * 
	 * @param cls the class
	 * @param pw the output stream
	 */
	public void writeTypeHeader(final ClassRecord cls, final PrintWriter pw)
	{
		// Opens the element but does not close it, so callers write the closing tag and must
		// follow the same isPublic branch to pick it.
		if (cls.isPublic())
			//This is an interface so use another XML tag
			writeRoutineHeader((InterfaceRecord)cls, pw); 
		else
		{
			//write element type and attributes
			writeLineTo(tags[18],pw);
			// The source path is escaped before it goes into the element.
			writeLineTo(tags[20] + escapeXml(cls.getSourcePath()) + tags[21],pw);
			writeTypeAttributes(cls,pw);
		}
	}
	
	/**
	 * Write routine header.
	 * 
	 * @param routine the routine
	 * @param pw the output stream
	 */
	public void writeRoutineHeader(final InterfaceRecord routine, final PrintWriter pw)
	{
		writeLineTo(tags[22],pw);
		// The record's interfaces are listed between tags[40] and tags[41], ahead of the
		// attributes shared with plain classes.
		writeLineTo(BaseMetric.createXMLElementFromVector(tags[40],tags[41],routine.getInterfaces()),pw);			
		writeTypeAttributes(routine, pw);			

	}
	/**
	 * Write type attributes.
	 * 
	 * @param cls the class
	 * @param pw the output stream
	 */
	public void writeTypeAttributes(final ClassRecord cls, final PrintWriter pw)
	{
		//Write the element attributes
		writeLineTo(tags[28] + cls.getPackage().getFileName() + tags[29],pw);
		// Both header kinds call this method, so class elements and routine elements carry the
		// same package and file name lines.
		writeLineTo(tags[30] + escapeXml(cls.getFileName()) + tags[31],pw);
	}
	
	/**
	 * Write type metrics.
	 * 
	 * @param cls the class
	 * @param detail the detail
	 * @param pw the output stream
	 */
	private void writeTypeMetrics(final ClassRecord cls, final boolean detail, final PrintWriter pw)
	{
		// Detail mode writes fixed element groups built from the record's vectors and hashtables.
		// Non-detail mode writes the class registry's metric list between tags[42] and tags[43].
		if (detail)
		{
			writeLineTo(BaseMetric.createXMLElementFromVector("IMPS","IMP",toStringList(cls.getSourceFiles())),pw);
			writeLineTo(variableReferencesXml(cls.getFieldMetrics()),pw);
			writeLineTo(BaseMetric.createXMLElementFromVector("INTS","INT",cls.getParentTypes()),pw);
			writeLineTo(BaseMetric.createXMLElementFromVector("MODS","MOD",cls.getFieldNamesList()),pw);
			writeLineTo(BaseMetric.createXMLElementFromHashtable("XMCS","XMC",cls.getCounts()),pw);
			writeLineTo(BaseMetric.createXMLElementFromHashtable("LMCS","LMC",cls.getCounts2()),pw);
			writeLineTo(BaseMetric.createXMLCommentElement(cls),pw);
			writeLineTo(linesOfCodeXml(cls.getLinesOfCode()),pw);
			// In detail mode, the Halstead and totals elements appear only when
			// includePackageMetrics is off, while the members below appear only when it is on. A
			// detailed class written here therefore carries one or the other, never both.
			if (!super.includePackageMetrics)
			{
				writeLineTo(halsteadXml(cls.getMetrics()),pw);
				writeLineTo(classTotalsXml(cls),pw);
			}
		}
		else
		{
			writeLineTo(tags[42],pw);
			for (JHawkMetricInterface jhmi : MetricConfiguration.getClassRegistry().getOrderedListOfMetrics())
			{
				if (super.useColumnHeaders){
					if (jhmi.getMetricColumnDetail().isActive())
						writeLineTo(jhmi.getXML(cls), pw);
				}
				else
					writeLineTo(jhmi.getXML(cls), pw);
			}
			writeLineTo(tags[43],pw);
		}
		// Members follow in both modes whenever includePackageMetrics is set.
		if (super.includePackageMetrics)
			writeTypeMembers(cls,detail,pw);
	}
	
	/**
	 * Write type members.
	 * 
	 * @param cls the class
	 * @param detail the detail
	 * @param pw the output stream
	 */
	public void writeTypeMembers(final ClassRecord cls,final boolean detail,final PrintWriter pw)
	{
		//write the members
		writeLineTo(tags[16],pw);
		// Methods come from getMethods and sit between tags[16] and tags[17], and writeMethod
		// skips any null entry.
		for (MethodRecord method : getMethods(cls))
			writeMethod(method,detail,pw);
		writeLineTo(tags[17],pw);
		// The tags[32]/tags[33] list appears only when getStaticBlocks is non-null, and its
		// entries come from getFields. Each element is cast to StaticBlockMethodRecord as the loop
		// reads it, so any other element type throws ClassCastException.
		if (cls.getStaticBlocks() != null)
		{
			Vector fields = getFields(cls);
			writeLineTo(tags[32],pw);
			for (StaticBlockMethodRecord variable : (Vector<StaticBlockMethodRecord>)fields)
				writeVariable(variable,detail,pw);
			writeLineTo(tags[33],pw);
		}
	}
	
	/**
	 * Write variable.
	 * 
	 * @param variable the variable
	 * @param detail the detail
	 * @param pw the output stream
	 */
	public void writeVariable(final StaticBlockMethodRecord variable, final boolean detail, final PrintWriter pw)
	{
		// A static block is written like a method and uses the method registry. It lacks the owner
		// line, argument list and callee list that writeMethod adds.
		if (variable != null)
		{
			writeLineTo(tags[34],pw);
			// The owning class's qualified name is escaped before it is written.
			writeLineTo(tags[30] + escapeXml(variable.getOwningClass().getQualifiedName()) + tags[31],pw);
			writeLineTo(tags[2] + escapeXml(variable.getFileName()) + tags[3],pw);
			if (detail)
			{
				writeLineTo(BaseMetric.createXMLElementFromHashtable("CSTS","CST",variable.getOperatorCounts()),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("CLRS","CLR",variable.getOperandCounts()),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("EXRS","EXR",variable.getCallCounts()),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("EXTS","EXT",variable.getFieldCounts()),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("XMCS","XMC",variable.getCounts()),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("LMCS","LMC",variable.getNameCounts()),pw);
				writeLineTo(BaseMetric.createXMLCommentElement(variable),pw);
				writeLineTo(linesOfCodeXml(variable.getLinesOfCode()),pw);
				writeLineTo(methodAttributesXml(variable),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("VDES","VDE",variable.getVariableDeclarations()),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("VRFS","VRF",variable.getLocalCounts()),pw);
			}
			else
			{
				writeLineTo(tags[42],pw);
				for (JHawkMetricInterface jhmi : MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics())
				{
					if (super.useColumnHeaders){
						if (jhmi.getMetricColumnDetail().isActive())
							writeLineTo(jhmi.getXML(variable), pw);
					}
					else
						writeLineTo(jhmi.getXML(variable), pw);
				}
				writeLineTo(tags[43],pw);
			}
			writeLineTo(tags[35],pw);
		}
	}

	/**
	 * Write method.
	 * 
	 * @param method the method
	 * @param detail the detail
	 * @param pw the output stream
	 */
	public void writeMethod(final MethodRecord method,final boolean detail,final PrintWriter pw)
	{
		if (method != null)
		{
			writeLineTo(tags[36],pw);
			writeLineTo(tags[30] + escapeXml(method.getOwningClass().getQualifiedName()) + tags[31],pw);
			writeLineTo(tags[2] + escapeXml(method.getFileName()) + tags[3],pw);
			// The owner's name goes between tags[38] and tags[39], after the class and method
			// names.
			writeLineTo(tags[38] + escapeXml(method.getOwner().getName()) + tags[39],pw);
			if (detail)
			{
				// Detail elements follow a fixed order: ARGS comes from the parameter array, the
				// hashtable groups come next, and MODS from the callees comes last.
				writeLineTo(BaseMetric.createXMLElementFromVariableReferenceArray("ARGS","ARG",method.getParameters()),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("CSTS","CST",method.getOperatorCounts()),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("CLRS","CLR",method.getOperandCounts()),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("EXRS","EXR",method.getCallCounts()),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("EXTS","EXT",method.getFieldCounts()),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("XMCS","XMC",method.getCounts()),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("LMCS","LMC",method.getNameCounts()),pw);
				writeLineTo(BaseMetric.createXMLCommentElement(method),pw);
				writeLineTo(linesOfCodeXml(method.getLinesOfCode()),pw);
				writeLineTo(methodAttributesXml(method),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("VDES","VDE",method.getVariableDeclarations()),pw);
				writeLineTo(BaseMetric.createXMLElementFromHashtable("VRFS","VRF",method.getLocalCounts()),pw);
				writeLineTo(BaseMetric.createXMLElementFromVector("MODS","MOD",method.getCallees()),pw);
			}
			else
			{
				writeLineTo(tags[42],pw);
				// Methods use the method registry, just as static blocks do.
				for (JHawkMetricInterface jhmi : MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics())
				{
					if (super.useColumnHeaders){
						if (jhmi.getMetricColumnDetail().isActive())
							writeLineTo(jhmi.getXML(method), pw);
					}
					else
						writeLineTo(jhmi.getXML(method), pw);
				}
				writeLineTo(tags[43],pw);
			}
			writeLineTo(tags[37],pw);
		}
	}

	
	/**
	 * Method attributes xml.
	 * 
	 * @param mr the mr
	 * 
	 * @return the string
	 */
	public String methodAttributesXml(final MethodRecord mr)
	{
		// Builds one self-closing BAS element in which each value sits between two copies of the
		// inherited quote string. The trailing "" appends add nothing. With a double quote as
		// quote, the output starts like <BAS LB="12" MN="3".
		StringBuffer rc = new StringBuffer("");
		
		rc.append("<BAS LB=" + quote + mr.getStatementCount2() + quote +  "");
		rc.append(" MN=" + quote + mr.getDecisionCount() + quote + "");
		rc.append(" CW=" + quote + mr.getCyclomaticComplexity() + quote + "");
		rc.append(" EW=" + quote + mr.getNestingDepth() + quote + "");
		rc.append(" EX=" + quote + mr.getThrowCount() + quote + "");
		rc.append(" LO=" + quote + mr.getTryCount() + quote + "");
		rc.append(" ND=" + quote + mr.getHalsteadMetrics().getOperands() + quote + "");
		rc.append(" NR=" + quote + mr.getHalsteadMetrics().getEffort() + quote + "");
		rc.append(" UD=" + quote + mr.getHalsteadMetrics().getVocabulary() + quote + "");
		rc.append(" UR=" + quote + mr.getHalsteadMetrics().getOperators() + quote + "");
		rc.append(" ST=" + quote + mr.getStatementCount() + quote + "");
		rc.append(" TN=" + quote + mr.getSize() + quote + "");
		// LC takes getFileName of the lines-of-code record rather than a count.
		rc.append(" LC=" + quote + mr.getLinesOfCode().getFileName() + quote + " />");
		return rc.toString();
		
	}

	
	
	/**
	 * Halstead xml.
	 * 
	 * @param mr the metrics record
	 * 
	 * @return the string
	 */
	public String halsteadXml(final MetricsRecord mr)
	{
		StringBuffer rc = new StringBuffer("");
		
		// The operand count and vocabulary go in as they are, while volume and effort pass through
		// NUMBER_FORMAT, so their digits depend on that format.
		rc.append("<HALS TO=" + quote + mr.getOperands() + quote +  "");
		rc.append(" TA=" + quote + mr.getVocabulary() + quote + "");
		rc.append(" HE=" + quote + NUMBER_FORMAT.format(mr.getVolume()) + quote + "");
		rc.append(" HV=" + quote + NUMBER_FORMAT.format(mr.getEffort()) + quote + " />");
		return rc.toString();
		
	}
	
	/**
	 * Variable references xml.
	 * 
	 * @param vrefs the variable references
	 * 
	 * @return the string
	 */
	public String variableReferencesXml(final Hashtable<String, InstanceVariable> vrefs)
	{
		StringBuffer rc = new StringBuffer("");
		// A null or empty table gives an empty string, which writeTypeMetrics still passes on to
		// writeLineTo.
		if (vrefs != null && vrefs.isEmpty() == false)
		{
			rc.append("<IVRS>" + LINE_SEPARATOR);
			// Writes one IVR element per entry, in Hashtable iteration order, from the variable's
			// name, the entry's key and its modifiers.
			for (InstanceVariable iv : vrefs.values())
				rc.append(variableReferenceXml(iv.getVariable().getName(), iv.getKey(), iv.getModifiers()));
			rc.append("</IVRS>" + LINE_SEPARATOR);
			
		}
		return rc.toString();
	}
	
	/**
	 * Variable reference xml.
	 * 
	 * @param var the var
	 * @param qual the qual
	 * @param vec the vec
	 * 
	 * @return the string
	 */
	private String variableReferenceXml(final String var, final String qual, final Vector<String> vec)
	{
		StringBuffer rc = new StringBuffer("");
		rc.append("<IVR ");
		rc.append("K=" + quote + qual + quote + " ");
		rc.append("V=" + quote + var + quote + " ");
		rc.append(">" + LINE_SEPARATOR);
		// The MODS group is nested only when modifiers are present; otherwise the IVR element
		// holds nothing between its tags.
		if (vec != null && vec.isEmpty() == false)
			rc.append(BaseMetric.createXMLElementFromVector("MODS","MOD",vec));
		rc.append("</IVR>" + LINE_SEPARATOR);
		return rc.toString();
		
	}
	
	/**
	 * Lines of code xml.
	 * 
	 * @param loc the loc
	 * 
	 * @return the string
	 */
	public String linesOfCodeXml(final LinesOfCodeRecord loc)
	{
		StringBuffer rc = new StringBuffer("");
		
		// loc must be non-null, or getTotal throws NullPointerException. A record with 10 total, 2
		// blank, 6 code and 2 comment lines gives TL="10" BL="2" CI="6" CO="2" when quote is a
		// double quote.
		rc.append("<LOC TL=" + quote + loc.getTotal() + quote +  "");
		rc.append(" BL=" + quote + loc.getBlank() + quote + "");
		rc.append(" CI=" + quote + loc.getCode() + quote + "");
		rc.append(" CO=" + quote + loc.getComment() + quote + " />");
		return rc.toString();

	}
	
	/**
	 * Package totals xml.
	 * 
	 * @param pkg the package
	 * 
	 * @return the string
	 */
	public String packageTotalsXml(final PackageRecord pkg)
	{
		StringBuffer rc = new StringBuffer("");
		
		// Each attribute comes from one getter, and the whole element stays on a single line. LOC
		// holds getFileName of the package's lines-of-code record.
		rc.append("<TOTP NM=" + quote + pkg.getNodeCount() + quote +  "");
		rc.append(" LOC=" + quote + pkg.getLinesOfCode().getFileName() + quote + "");
		rc.append(" NI=" + quote + pkg.getEnumCount() + quote + "");
		rc.append(" NA=" + quote + pkg.getClassCount() + quote + "");
		rc.append(" NC=" + quote + pkg.getMethodCount() + quote + "");
		rc.append(" NPR=" + quote + pkg.getLineCount2() + quote + "");
		rc.append(" NSP=" + quote + pkg.getLineCount2() + quote + "");
		rc.append(" NIP=" + quote + pkg.getInterfaceCount() + quote + "");
		rc.append(" NS=" + quote + pkg.getEndTime() + quote + "");
		rc.append(" TC=" + quote + pkg.getStartTime() + quote + "");
		rc.append(" MC=" + quote + pkg.getErrorCount() + quote + " />");
		return rc.toString();

	}

	/**
	 * Class totals xml.
	 * 
	 * @param cls the class
	 * 
	 * @return the string
	 */
	public String classTotalsXml(final ClassRecord cls)
	{
		StringBuffer rc = new StringBuffer("");
		// Like packageTotalsXml, this builds one single-line self-closing element in which each
		// attribute reads one getter of the class record.
		rc.append("<TOTC NM=" + quote + cls.getNodeCount() + quote +  "");
		rc.append(" NIV=" + quote + cls.getStaticCount() + quote + "");
		rc.append(" NEM=" + quote + cls.getFieldCount() + quote + "");
		rc.append(" NHM=" + quote + cls.getLinesOfCode2() + quote + "");
		rc.append(" NIP=" + quote + cls.getCommentCount() + quote + "");
		rc.append(" NIM=" + quote + cls.getBlankCount() + quote + "");
		rc.append(" NLM=" + quote + cls.getOperatorCount() + quote + "");
		rc.append(" NNS=" + quote + cls.getMethodCount() + quote + "");
		rc.append(" MOD=" + quote + cls.getOperandCount() + quote + "");
		rc.append(" SUB=" + quote + cls.getConstructorCount() + quote + "");
		rc.append(" SUP=" + quote + cls.getInnerCount() + quote + "");
		rc.append(" SCR=" + quote + cls.getMaxDepth() + quote + "");
		rc.append(" NCR=" + quote + cls.getMaxDepth() + quote + "");
		rc.append(" NIC=" + quote + cls.getNestingDepth() + quote + "");
		rc.append(" NS=" + quote + cls.getEndTime() + quote + "");
		rc.append(" LOC=" + quote + cls.getLinesOfCode().getFileName() + quote + "");
		rc.append(" NCO=" + quote + cls.getModifierBits() + quote + "");
		rc.append(" NQU=" + quote + cls.getDepth2() + quote + "");
		rc.append(" TC=" + quote + cls.getStartTime() + quote + "");
		rc.append(" MC=" + quote + cls.getErrorCount() + quote + " />");
		return rc.toString();
	}
	
	/**
	 * Write package header.
	 * 
	 * @param pkg the package
	 * @param pw the output stream
	 */
	public void writePackageHeader(final PackageRecord pkg, final PrintWriter pw)
	{
		// Opens the package element with tags[10]. Callers write tags[11] after the class list, so
		// the header and its closing tag must stay paired.
		writeLineTo(tags[10],pw);
		// The owning system's name is stripped of its angles, as in the system element.
		writeLineTo(tags[12] + stripAngles(pkg.getSystem().getFileName()) + tags[13],pw);
		writeLineTo(tags[2] + pkg.getFileName() + tags[3],pw);
	}
	
	
	/**
	 * Write package contents.
	 * 
	 * @param pkg the package
	 * @param detail the detail
	 * @param pw the output stream
	 */
	public void writePackageContents(final PackageRecord pkg,final boolean detail,final PrintWriter pw)
	{
		// Packages split on detail the same way classes do. Non-detail mode writes the package
		// registry's metrics, while detail mode writes the comment, Halstead, totals and
		// line-count elements.
		writePackageHeader(pkg,pw);
		if (!detail)
		{
			
			//write out the metrics
			writeLineTo(tags[42],pw);
			for (JHawkMetricInterface jhmi : MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics())
			{
				if (super.useColumnHeaders){
					if (jhmi.getMetricColumnDetail().isActive())
						writeLineTo(jhmi.getXML(pkg), pw);
				}
				else
					writeLineTo(jhmi.getXML(pkg), pw);
			}
			writeLineTo(tags[43],pw);
		}
		else
		{
			writeLineTo(BaseMetric.createXMLCommentElement(pkg),pw);
			writeLineTo(halsteadXml(pkg.getMetrics()),pw);
			writeLineTo(packageTotalsXml(pkg),pw);
			writeLineTo(linesOfCodeXml(pkg.getLinesOfCode()),pw);
			
		}
		// includeMethodMetrics takes precedence, and every class in the class map goes through
		// writeType in full. Otherwise includePackageMetrics writes each class as its header plus
		// members, with a closing tag matching isPublic. With both flags off, no class list is
		// written.
		if (super.includeMethodMetrics)
		{
			writeLineTo(tags[14],pw);
			//write out the classes
			for (ClassRecord clsRecord : pkg.getClassMap().values())
			{
			 	writeType(clsRecord,detail,pw);
			 }
			writeLineTo(tags[15],pw);
		}
		else
			if (super.includePackageMetrics)
			{
				writeLineTo(tags[14],pw);
				//write out the classes
				for (ClassRecord clsRecord : pkg.getClassMap().values())
				{
					writeTypeHeader(clsRecord,pw);
					writeTypeMembers(clsRecord,detail,pw);
					if (clsRecord.isPublic())
						writeLineTo(tags[23],pw);
					else
						writeLineTo(tags[19],pw);
				}
				writeLineTo(tags[15],pw);
			}
		
		// Closes the package element opened by writePackageHeader, whichever branch ran above.
		writeLineTo(tags[11],pw);
	}	

}
