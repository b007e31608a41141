package com.dalmevel.jhawk.report.html;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.basic.interfaces.VariableInfo;
import com.dalmevel.jhawk.output.api.HeaderWriter;
import com.dalmevel.jhawk.output.text.ReportGenerator;
import com.dalmevel.jhawk.output.text.XmlTags;
import com.dalmevel.jhawk.parser.interfaces.HalsteadCumulativeInterface;
import com.dalmevel.jhawk.parser.interfaces.LinesOfCodeRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserCompilationUnitRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserInterfaceRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserStaticBlockRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/* A class to create the XML reports.
*/
public class XmlReportWriter extends ReportGenerator implements HeaderWriter
{
    /* The output directory for the report. */
    String outputDir = "";

    /* An array containing the strings for the tags for XML elements. */
    String [] labels = XmlTags.xmlLabels;

    /* Creates a class report.
    @param pcri the class to write the report for.
    @param detailed whether the report should be detailed or not.
    @param fileName the name of the file to write to.
    @throws IOException if any filesystem problems occur during writing.
    */
    @Override
    public void writeClassHeader(
        ParserClassRecordInterface pcri,
        boolean detailed,
        String fileName)
        throws IOException {
        Object doc = null;
        Object root = null;

        // ".xml" is always appended to fileName. FileWriter replaces any existing file of that
        // name. If no output directory was set, the path is resolved against the working
        // directory.
        FileWriter cpw = new FileWriter(outputDir + fileName + ".xml");

        PrintWriter pw = new PrintWriter(cpw);
        try {
            writeXmlHeader(pw);
            writeClassElement(pcri, detailed, pw);
        } finally {
            // A PrintWriter built on a Writer adds no buffer of its own, so closing the FileWriter
            // first still flushes all output. The later pw.close() then has nothing left to do.
            cpw.close();
            pw.close();
        }
    }

    /* Creates a package report.
    @param ppri the package to write the report for.
    @param detailed whether the report should be detailed or not.
    @param fileName the name of the file to write to.
    @throws IOException if any filesystem problems occur during writing.
    */
    @Override
    public void writePackageHeader(
        ParserPackageRecordInterface ppri,
        boolean detailed,
        String fileName)
        throws IOException {
        Object doc = null;
        Object root = null;

        FileWriter ppw = new FileWriter(outputDir + fileName + ".xml");

        PrintWriter pw = new PrintWriter(ppw);
        try {
            writeXmlHeader(pw);
            writePackageBody(ppri, detailed, pw);
        } finally {
            ppw.close();
            pw.close();
        }
    }

    /* Creates a system report.
    @param psri the system to write the report for.
    @param detailed whether the report should be detailed or not.
    @param fileName the name of the file to write to.
    @throws IOException if any filesystem problems occur during writing.
    */
    @Override
    public void writeSystemHeader(
        ParserSystemRecordInterface psri,
        boolean detailed,
        String fileName)
        throws IOException {

        FileWriter spw = new FileWriter(outputDir + fileName + ".xml");

        PrintWriter pw = new PrintWriter(spw);
        try {
        if (detailed)
        {
            // Only this method switches the label set, so class and package files written later
            // use whichever set the last system report chose. Before any system report they use
            // XmlTags.xmlLabels.
            labels = XmlTags.xmlTags;
        }
        else
        {
            labels = XmlTags.xmlLabels;
        }
        writeXmlHeader(pw);
        // labels[0] opens the root element and labels[1] at the end closes it. The labels in
        // between are used as opening and closing pairs around a value or a nested section.
        writeLine(labels[0], pw);
        writeLine(
            labels[2]
                + stripAngleBrackets(psri.getName())
                + labels[3],
            pw);
        // This is the raw epoch time in milliseconds, not a formatted date.
        writeLine(
            labels[4] + System.currentTimeMillis() + labels[5],
            pw);
        // This is the default Locale's toString(), for example "en_GB", taken from the machine
        // running the report.
        writeLine(
            labels[6] + Locale.getDefault() + labels[7],
            pw);
        // Lines of code are written for the system whether or not the report is detailed.
        // Compilation units are added only in detailed mode.
        writeLine(linesOfCodeXml((psri.getLinesOfCodeRecord())), pw);
        if (detailed)
        {
            writeCompilationUnits(psri.getCompilationUnits(), pw);
        }
        // Precedence is packages, then classes, then methods. Each level writes full elements and
        // the levels below it write only headers and wrappers. Inside the non-package branch at
        // least one of showNames or includePackages is set, because of this condition.
        if ((writeHtml) || (showNames) || (includePackages)) {
            writeLine(labels[8], pw);
            Iterator packageIterator = packagesOf(psri).iterator();
            while (packageIterator.hasNext())
            {
                ParserPackageRecordInterface ppri = (ParserPackageRecordInterface)packageIterator.next();
                if (writeHtml)
                {
                    writePackageBody(ppri, detailed, pw);
                }
                else
                {
                    writePackageHeader(ppri, pw);
                    writeLine(labels[14], pw);
                    // This path lists classes through classesOf(ppri), while writePackageBody
                    // iterates ppi.getClasses().values() directly.
                    Iterator classIterator = classesOf(ppri).iterator();
                    while (classIterator.hasNext())
                    {
                        ParserClassRecordInterface pcri = (ParserClassRecordInterface)classIterator.next();
                        if (showNames)
                        {
                            writeClassElement(pcri, detailed, pw);
                        }
                        else
                        {
                            writeClassHeader(pcri, pw);
                            if (includePackages)
                            {
                                writeClassMembers(pcri, detailed, pw);
                            }
                            // The closing tag has to match the one writeClassHeader opened:
                            // labels[22] for interfaces pairs with labels[23], and labels[18] for
                            // classes pairs with labels[19].
                            if (pcri.isInterface())
                            {
                                writeLine(labels[23], pw);
                            }
                            else
                            {
                                writeLine(labels[19], pw);
                            }
                        }
                    }
                    writeLine(labels[15], pw);
                    writeLine(labels[11], pw);
                }
            }
            writeLine(labels[9], pw);
        }
        else {
            // With no package, class or method output, a summary report falls back to system-level
            // metrics. A detailed one then carries only the lines-of-code record and the
            // compilation units.
            if (!(detailed)) {
                writeLine(labels[42], pw);
                Iterator metricsIter = Arrays.asList(MetricConfiguration.getSystemRegistry().getOrderedListOfMetrics()).iterator();
                JHawkMetricInterface jhm;
                while (metricsIter.hasNext()) {
                    jhm = (JHawkMetricInterface)metricsIter.next();
                    if (useMetricColumns) {
                        if (jhm.getMetricColumnDetail().isActive()) {
                            writeLine(jhm.getXML(psri), pw);
                        }
                    } else {
                        writeLine(jhm.getXML(psri), pw);
                    }
                }
                writeLine(labels[43], pw);
            }
        }
        writeLine(labels[1], pw);
        } finally {
        spw.close();
        pw.close();
        }
    }

    private void writeCompilationUnits(Hashtable<String, ParserCompilationUnitRecordInterface> compilationUnits, PrintWriter pw) {
        writeLine(labels[46], pw);
        // Units come out in Hashtable iteration order, which is unspecified and need not match
        // source or name order.
        Iterator compilationUnitIterator = compilationUnits.values().iterator();
        while (compilationUnitIterator.hasNext()) {
            ParserCompilationUnitRecordInterface parserCompilationUnitRecordInterface = (ParserCompilationUnitRecordInterface)compilationUnitIterator.next();
            writeLine(labels[44], pw);
            // The compilation id is escaped, while the owning system name only has its angle
            // brackets stripped.
            writeLine(labels[2] + escape(parserCompilationUnitRecordInterface.getCompilationId()) + labels[3], pw);
            writeLine(labels[12] + stripAngleBrackets(parserCompilationUnitRecordInterface.getOwningSystem().getName()) + labels[13], pw);
            writeLine(linesOfCodeXml(parserCompilationUnitRecordInterface.getLinesOfCodeRecord()), pw);
            writeLine(labels[45], pw);
        }
        writeLine(labels[47], pw);
    }

    private String stripAngleBrackets(String name) {
        String strippedName = name;
        // The leading "<" and the trailing ">" are each removed at most once and independently.
        // For example "<System>" becomes "System", "<A" becomes "A", and "<>" becomes "". A null
        // name throws a NullPointerException.
        if (strippedName.startsWith("<")) {
            strippedName = strippedName.substring(1);
        }
        if (strippedName.endsWith(">")) {
            int length = strippedName.length();
            strippedName = strippedName.substring(0, length - 1);
        }
        return strippedName;
    }

    /* Sets the directory to write the report to.
    @param outputDir the directory the file should be written to.
    */
    @Override
    public void writeTitle(String outputDir) {
        // A separator is appended only when it is missing. With "/" as the separator, "reports"
        // becomes "reports/" while "reports/" stays as it is. An empty argument becomes just the
        // separator, and a null argument throws a NullPointerException.
        if (!outputDir.endsWith(fileSeparator)) {
            outputDir += fileSeparator;
        }
        this.outputDir = outputDir;
    }

    /* Writes a standard XML header to the output.
    @param pw the writer to write to.
    */
    public void writeXmlHeader(PrintWriter pw) {
        writeLine("<?xml version=\"1.0\"?>", pw);
    }

    /* Writes an appropriate element for the class to the writer
    @param pw the writer to write the details to
    @param detailed whether the report should be detailed or not
    @param pci the class to write the report for
    */
    public void writeClassElement(ParserClassRecordInterface pci, boolean detailed, PrintWriter pw)
    {
        // A null record writes nothing, so writeClassFile with null leaves a file holding only the
        // XML header.
        if (pci != null)
        {
            if (pci.isInterface())
            {
                // This cast assumes every record whose isInterface() is true implements
                // ParserInterfaceRecordInterface. Any other record fails here with a
                // ClassCastException.
                writeInterfaceElement((ParserInterfaceRecordInterface)pci, detailed, pw);
            }
            else
            {
                writeClassHeader(pci, pw);
                writeClassMetrics(pci, detailed, pw);
                writeLine(labels[19], pw);
            }
        }
    }

    /* Writes an appropriate element for the interface to the writer
    @param pw the writer to write the details to
    @param detailed whether the report should be detailed or not
    @param pii the interface to write the report for
    */
    public void writeInterfaceElement(ParserInterfaceRecordInterface pii, boolean detailed, PrintWriter pw)
    {
        if (pii != null)
        {
            writeInterfaceHeader(pii, pw);
            writeClassMetrics(pii, detailed, pw);
            writeLine(labels[23], pw);
        }
    }

    /* Writes the appropriate XML header for the class to the writer.
    @param pci the class to write the details for
    @param pw the writer to write to
    */
    public void writeClassHeader(ParserClassRecordInterface pci, PrintWriter pw)
    {
        if (pci.isInterface())
        {
            writeInterfaceHeader((ParserInterfaceRecordInterface)pci, pw);
        }
        else
        {
            writeLine(labels[18], pw);
            writeLine(labels[20] + escape(pci.getSuperclassName()) + labels[21], pw);
            writeClassNames(pci, pw);
        }
    }

    public void writeInterfaceHeader(ParserInterfaceRecordInterface pii, PrintWriter pw)
    {
            writeLine(labels[22], pw);
            /* Interfaces write their extends list instead of a superclass. */
            writeLine(BaseMetric.createXMLElementFromVector(labels[40], labels[41], pii.getExtendsList()), pw);
        writeClassNames(pii, pw);
    }

    /* Writes the class(es) name to the writer.
    @param pci the class to write the details for
    @param pw the writer to write to
    */
    public void writeClassNames(ParserClassRecordInterface pci, PrintWriter pw)
    {
        writeLine(
            labels[28] + pci.getOwningPackage().getName() + labels[29],
            pw);
        writeLine(
            labels[30] + escape(pci.getName()) + labels[31],
            pw);
    }

    /* Writes the metrics for the class to the writer.
    @param pci the class to write the details for
    @param pw the writer to write to
    */
    private void writeClassMetrics(ParserClassRecordInterface pci, boolean detailed, PrintWriter pw)
    {
        if (detailed)
        {
            // Imported packages pass through toStringVector before conversion, while interfaces
            // and modifiers are handed over as they come.
            writeLine(BaseMetric.createXMLElementFromVector("IMPS", "IMP", toStringVector(pci.getImportedPackages())), pw);
            writeLine(instanceVariablesXml(pci.getInstanceVariables()), pw);
            writeLine(BaseMetric.createXMLElementFromVector("INTS", "INT", pci.getInterfaces()), pw);
            writeLine(BaseMetric.createXMLElementFromVector("MODS", "MOD", pci.getModifiers()), pw);
            writeLine(BaseMetric.createXMLElementFromHashtable("XMCS", "XMC", pci.getExternalMethodsCalled()), pw);
            writeLine(BaseMetric.createXMLElementFromHashtable("LMCS", "LMC", pci.getLocalMethodCalls()), pw);
            writeLine(BaseMetric.createXMLCommentElement(pci), pw);
            writeLine(linesOfCodeXml(pci.getLinesOfCodeRecord()), pw);
            // Class-level Halstead and totals appear only when methods are not reported. When
            // methods are reported, per-method detail is written in their place below.
            if (!includePackages)
            {
                writeLine(halsteadXml(pci.getCumulativeHalsteadDetails()), pw);
                writeLine(classTotalsXml(pci), pw);
            }
        }
        else
        {
            writeLine(labels[42], pw);
            // Metrics follow the registry's ordered list. With useMetricColumns set, only
            // metrics whose column detail is selected are written. This filter repeats at system,
            // package, class, method and static-block level.
            Iterator metricsIter = Arrays.asList(MetricConfiguration.getClassRegistry().getOrderedListOfMetrics()).iterator();
            JHawkMetricInterface jhm;
            while(metricsIter.hasNext())
            {
                jhm = (JHawkMetricInterface)metricsIter.next();
                if (useMetricColumns)
                {
                    if (jhm.getMetricColumnDetail().isActive())
                    {
                        writeLine(jhm.getXML(pci), pw);
                    }
                }
                else
                {
                    writeLine(jhm.getXML(pci), pw);
                }
            }
            writeLine(labels[43], pw);
        }
        if (includePackages)
        {
            writeClassMembers(pci, detailed, pw);
        }
    }

    /* Writes the class members (methods and static blocks) to the writer.
    @param pci the class to write the details for
    @param pw the writer to write to
    */
    public void writeClassMembers(ParserClassRecordInterface pci, boolean detailed, PrintWriter pw)
    {
        writeLine(labels[16], pw); // Methods tag.
        Iterator methodIterator = methodsOf(pci).iterator();
        while (methodIterator.hasNext())
        {
            writeMethod((ParserMethodRecordInterface)methodIterator.next(), detailed, pw);
        }
        writeLine(labels[17], pw); // End of methods tag.
        // The static-block wrapper is written only when getStaticBlocks() is non-null. A non-null
        // but empty collection still produces an empty wrapper. The methods wrapper at the top is
        // always written, even for a class with no methods.
        if (pci.getStaticBlocks() != null)
        {
            Vector staticBlocks = staticBlocksOf(pci);
            writeLine(labels[32], pw); // Start of static blocks tag.
            methodIterator = staticBlocks.iterator();
            while(methodIterator.hasNext())
            {
                ParserStaticBlockRecordInterface sb = (ParserStaticBlockRecordInterface)methodIterator.next();
                writeStaticBlock(sb, detailed, pw);
            }
            writeLine(labels[33], pw); // End of static blocks tag.
        }
    }

    /* Writes the static blocks to the XML
    @param psb the static block to write the details for
    @param pw a Writer to write to
    @param detailed whether the report should be detailed or not
    */
    public void writeStaticBlock(ParserStaticBlockRecordInterface psb, boolean detailed, PrintWriter pw)
    {
        if (psb != null)
        {
            writeLine(labels[34], pw);
            writeLine(
                labels[30] + escape(psb.getOwningClass().uniqueName()) + labels[31], pw);
            writeLine(labels[2] + escape(psb.getName()) + labels[3], pw);
            if (detailed)
            {
                writeLine(BaseMetric.createXMLElementFromHashtable("CSTS", "CST", psb.getCasts()), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("CLRS", "CLR", psb.getClassesReferenced()), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("EXRS", "EXR", psb.getExceptionsReferenced()), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("EXTS", "EXT", psb.getExceptionsThrown()), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("XMCS", "XMC", psb.getExternalMethodsCalled()), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("LMCS", "LMC", psb.getLocalMethodsCalled()), pw);
                writeLine(BaseMetric.createXMLCommentElement(psb), pw);
                writeLine(linesOfCodeXml(psb.getLinesOfCodeRecord()), pw);
                // Passing psb here compiles only because a static block record is a
                // ParserMethodRecordInterface, so it gets the same BAS attributes as a method.
                writeLine(methodComplexityXml(psb), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("VDES", "VDE", psb.getVariablesDeclared()), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("VRFS", "VRF", psb.getVariablesReferenced()), pw);
            }
            else
            {
                writeLine(labels[42], pw);
                Iterator metricsIter = Arrays.asList(MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics()).iterator();
                JHawkMetricInterface jhm;
                while(metricsIter.hasNext())
                {
                    jhm = (JHawkMetricInterface)metricsIter.next();
                    if (useMetricColumns)
                    {
                        if (jhm.getMetricColumnDetail().isActive())
                        {
                            writeLine(jhm.getXML(psb), pw);
                        }
                    }
                    else
                    {
                        writeLine(jhm.getXML(psb), pw);
                    }
                }
                writeLine(labels[43], pw);
            }
            writeLine(labels[35], pw);
        }
    }

    /* Writes a method to to the report.
    @param pmi the method to write the details for
    @param pw the writer to write to
    @param detailed whether the report should be detailed or not
    */
    public void writeMethod(ParserMethodRecordInterface pmi, boolean detailed, PrintWriter pw)
    {
        if (pmi != null)
        {
            writeLine(labels[36], pw);
            writeLine(labels[30] + escape(pmi.getOwningClass().uniqueName()) + labels[31], pw);
            writeLine(labels[2] + escape(pmi.getName()) + labels[3], pw);
            writeLine(labels[38] + escape(pmi.getReturnValue().getUniqueName()) + labels[39], pw);
            if (detailed)
            {
                writeLine(BaseMetric.createXMLElementFromVariableReferenceArray("ARGS", "ARG", pmi.getArguments()), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("CSTS", "CST", pmi.getCasts()), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("CLRS", "CLR", pmi.getClassesReferenced()), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("EXRS", "EXR", pmi.getExceptionsReferenced()), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("EXTS", "EXT", pmi.getExceptionsThrown()), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("XMCS", "XMC", pmi.getExternalMethodsCalled()), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("LMCS", "LMC", pmi.getLocalMethodsCalled()), pw);
                writeLine(BaseMetric.createXMLCommentElement(pmi), pw);
                writeLine(linesOfCodeXml(pmi.getLinesOfCodeRecord()), pw);
                writeLine(methodComplexityXml(pmi), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("VDES", "VDE", pmi.getVariablesDeclared()), pw);
                writeLine(BaseMetric.createXMLElementFromHashtable("VRFS", "VRF", pmi.getVariablesReferenced()), pw);
                writeLine(BaseMetric.createXMLElementFromVector("MODS", "MOD", pmi.getModifiers()), pw);
            }
            else
            {
                writeLine(labels[42], pw);
                Iterator metricsIter = Arrays.asList(MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics()).iterator();
                JHawkMetricInterface jhm;
                while(metricsIter.hasNext())
                {
                    jhm = (JHawkMetricInterface)metricsIter.next();
                    if (useMetricColumns)
                    {
                        if (jhm.getMetricColumnDetail().isActive())
                        {
                            writeLine(jhm.getXML(pmi), pw);
                        }
                    }
                    else
                    {
                        writeLine(jhm.getXML(pmi), pw);
                    }
                }
                writeLine(labels[43], pw);
            }
            writeLine(labels[37], pw);
        }
    }

    /* Converts some complexity metrics for a method to XML.
    @param pmi a method to write the details for
    @return an XML fragment
    */
    public String methodComplexityXml(ParserMethodRecordInterface pmi)
    {
        StringBuffer sb = new StringBuffer("");
        sb.append("<BAS LB=" + quote + pmi.getLogicBranchPoints() + quote + "");
        sb.append(" MN=" + quote + pmi.getMaxDepthOfNesting() + quote + "");
        sb.append(" CW=" + quote + pmi.getCaseStatementWeight() + quote + "");
        sb.append(" EW=" + quote + pmi.getExtendedComplexityWeight() + quote + "");
        sb.append(" EX=" + quote + pmi.getNumberOfExpressions() + quote + "");
        sb.append(" LO=" + quote + pmi.getNumberOfLoops() + quote + "");
        // ND carries the operand count and NR the operator count. Readers of the report rely on
        // these attribute keys, so they must not be renamed or swapped.
        sb.append(" ND=" + quote + pmi.getHalsteadDetails().getNumberOfOperands() + quote + "");
        sb.append(" NR=" + quote + pmi.getHalsteadDetails().getNumberOfOperators() + quote + "");
        sb.append(" UD=" + quote + pmi.getHalsteadDetails().getNumberOfUniqueOperands() + quote + "");
        sb.append(" UR=" + quote + pmi.getHalsteadDetails().getNumberOfUniqueOperators() + quote + "");
        sb.append(" ST=" + quote + pmi.getStatements() + quote + "");
        sb.append(" TN=" + quote + pmi.getTotalNesting() + quote + "");
        sb.append(" LC=" + quote + pmi.getLinesOfCodeRecord().getTotalCodeLines() + quote + " />");
        return sb.toString();
    }

    /* Returns an XML fragment detailing the cumulative Halstead details.
    @param hci a set of cumulative Halstead details to write details for
    @return the XML fragment
    */
    public String halsteadXml(HalsteadCumulativeInterface hci)
    {
        StringBuffer sb = new StringBuffer("");
        sb.append("<HALS TO=" + quote + hci.getTotalOperators() + quote + "");
        sb.append(" TA=" + quote + hci.getTotalOperands() + quote + "");
        // Effort and volume go through numberFormat, while the operator and operand totals are
        // written as raw numbers.
        sb.append(" HE=" + quote + numberFormat.format(hci.getCumulativeEffort()) + quote + "");
        sb.append(" HV=" + quote + numberFormat.format(hci.getCumulativeVolume()) + quote + " />");
        return sb.toString();
    }

    /* Returns an XML fragment detailing the instance variables for the class.
    @param instanceVariables a hashtable of instance variables to write details for
    @return the XML fragment
    */
    public String instanceVariablesXml(Hashtable<String, VariableInfo> instanceVariables)
    {
        StringBuffer sb = new StringBuffer("");
        // A null or empty table yields an empty string rather than an empty IVRS element.
        if ((instanceVariables != null) && (!instanceVariables.isEmpty()))
        {
            sb.append("<IVRS>" + lineSeparator);
            Iterator ivIterator = instanceVariables.values().iterator();
            while(ivIterator.hasNext())
            {
                // Variables are written in Hashtable iteration order, so declaration order is not
                // kept.
                VariableInfo vi = (VariableInfo)ivIterator.next();
                sb.append(instanceVariableXml(vi.getType().getUniqueName(), vi.getName(), vi.getModifiers()));
            }
            sb.append("</IVRS>" + lineSeparator);
        }
        return sb.toString();
    }

    /* Returns an XML fragment detailing the details of a single instance variable.
    @param type the type of the instance variable
    @param name the name of the instance variable
    @param modifiers the modifiers for the instance variable
    @return the XML fragment
    */
    private String instanceVariableXml(String type, String name, Vector<String> modifiers)
    {
        StringBuffer sb = new StringBuffer("");
        sb.append("<IVR ");
        sb.append("K=" + quote + escape(name) + quote + " ");
        sb.append("V=" + quote + escape(type) + quote + " ");
        sb.append(">" + lineSeparator);
        // The MODS child is added only when there is at least one modifier, so a variable without
        // modifiers gets an IVR holding just K and V.
        if ((modifiers != null) && (!modifiers.isEmpty()))
        {
            sb.append(BaseMetric.createXMLElementFromVector("MODS", "MOD", modifiers));
        }
        sb.append("</IVR>" + lineSeparator);
        return sb.toString();
    }

    /* Returns an XML fragment detailing a line of code record.
    @param locr a line of code record to write the details for
    @return the XML fragment
    */
    public String linesOfCodeXml(LinesOfCodeRecordInterface locr)
    {
        StringBuffer sb = new StringBuffer("");
        sb.append("<LOC TL=" + quote + locr.getTotalLines() + quote + "");
        sb.append(" BL=" + quote + locr.getBlankLines() + quote + "");
        sb.append(" CI=" + quote + locr.getCommentLinesInside() + quote + "");
        sb.append(" CO=" + quote + locr.getCommentLinesOutside() + quote + " />");
        return sb.toString();
    }

    /* Returns an XML fragment detailing the totals for the package.
    @param ppri the package to write the details for
    @return the XML fragment
    */
    public String packageTotalsXml(ParserPackageRecordInterface ppri)
    {
        StringBuffer sb = new StringBuffer("");
        sb.append("<TOTP NM=" + quote + ppri.numberOfMethods() + quote + "");
        sb.append(" LOC=" + quote + ppri.getLinesOfCodeRecord().getTotalCodeLines() + quote + "");
        sb.append(" NI=" + quote + ppri.getTotalInterface() + quote + "");
        sb.append(" NA=" + quote + ppri.getTotalAbstract() + quote + "");
        sb.append(" NC=" + quote + ppri.getNumberOfClasses() + quote + "");
        sb.append(" NPR=" + quote + ppri.getNumberOfPackageReferences() + quote + "");
        // NSP is filled from the same getNumberOfPackageReferences() value as NPR, so the two
        // attributes always match.
        sb.append(" NSP=" + quote + ppri.getNumberOfPackageReferences() + quote + "");
        sb.append(" NIP=" + quote + ppri.getNumberOfInwardPackageReferences() + quote + "");
        sb.append(" NS=" + quote + ppri.getCumulativeStatements() + quote + "");
        sb.append(" TC=" + quote + ppri.getTotalCyclomaticComplexity() + quote + "");
        sb.append(" MC=" + quote + ppri.getMaximumCyclomaticComplexity() + quote + " />");
        return sb.toString();
    }

    /* Returns an XML fragment detailing the totals for the class.
    @param pci the class to write the details for
    @return the XML fragment
    */
    public String classTotalsXml(ParserClassRecordInterface pci)
    {
        StringBuffer sb = new StringBuffer("");
        sb.append("<TOTC NM=" + quote + pci.numberOfMethods() + quote + "");
        sb.append(" NIV=" + quote + pci.getNumberOfInstanceVariables() + quote + "");
        sb.append(" NEM=" + quote + pci.getNumberOfExternalMethodsCalled() + quote + "");
        sb.append(" NHM=" + quote + pci.getNumberOfHierarchyMethodCalls() + quote + "");
        sb.append(" NIP=" + quote + pci.getNumberOfImportedPackages() + quote + "");
        sb.append(" NIM=" + quote + pci.getNumberOfInheritedMethods() + quote + "");
        sb.append(" NLM=" + quote + pci.getNumberOfLocalMethodCalls() + quote + "");
        sb.append(" NNS=" + quote + pci.getNumberOfNonStaticOverridingMethods() + quote + "");
        sb.append(" MOD=" + quote + pci.getNumberOfModifiers() + quote + "");
        sb.append(" SUB=" + quote + pci.getNumberOfSubclasses() + quote + "");
        sb.append(" SUP=" + quote + pci.getNumberOfSuperclasses() + quote + "");
        sb.append(" SCR=" + quote + pci.getNumberOfClassReferences() + quote + "");
        // NCR is filled from the same getNumberOfClassReferences() value as SCR, so the two
        // attributes always match.
        sb.append(" NCR=" + quote + pci.getNumberOfClassReferences() + quote + "");
        sb.append(" NIC=" + quote + pci.getNumberOfInwardClassReferences() + quote + "");
        sb.append(" NS=" + quote + pci.getCumulativeStatements() + quote + "");
        sb.append(" LOC=" + quote + pci.getLinesOfCodeRecord().getTotalCodeLines() + quote + "");
        sb.append(" NCO=" + quote + pci.numberOfCommands() + quote + "");
        sb.append(" NQU=" + quote + pci.numberOfQueries() + quote + "");
        sb.append(" TC=" + quote + pci.getTotalCyclomaticComplexity() + quote + "");
        sb.append(" MC=" + quote + pci.getMaximumCyclomaticComplexity() + quote + " />");
        return sb.toString();
    }

    /* Writes the package header to the writer
    @param ppi the package to write the header for
    @param pw the writer to write to
    */
    public void writePackageHeader(ParserPackageRecordInterface ppi, PrintWriter pw)
    {
        writeLine(labels[10], pw);
        // The system name is stripped of angle brackets here, the same way as in the system and
        // compilation-unit headers.
        writeLine(labels[12] + stripAngleBrackets(ppi.getOwningSystem().getName()) + labels[13], pw);
        writeLine(labels[2] + ppi.getName() + labels[3], pw);
    }

    /* Writes the package body to the writer
    @param ppi the package to write the body for
    @param pw the writer to write to
    @param detailed whether the report should be detailed or not
    */
    public void writePackageBody(ParserPackageRecordInterface ppi, boolean detailed, PrintWriter pw)
    {
        // Write the package to the report.
        writePackageHeader(ppi, pw);
        if (!detailed)
        {
            writeLine(labels[42], pw);
            Iterator metricsIter = Arrays.asList(MetricConfiguration.getPackageRegistry().getOrderedListOfMetrics()).iterator();
            JHawkMetricInterface jhm;
            while(metricsIter.hasNext())
            {
                jhm = (JHawkMetricInterface)metricsIter.next();
                if (useMetricColumns)
                {
                    if (jhm.getMetricColumnDetail().isActive())
                    {
                        writeLine(jhm.getXML(ppi), pw);
                    }
                }
                else
                {
                    writeLine(jhm.getXML(ppi), pw);
                }
            }
            writeLine(labels[43], pw);
        }
        else
        {
            writeLine(BaseMetric.createXMLCommentElement(ppi), pw);
            writeLine(halsteadXml(ppi.getCumulativeHalsteadDetails()), pw);
            writeLine(packageTotalsXml(ppi), pw);
            writeLine(linesOfCodeXml(ppi.getLinesOfCodeRecord()), pw);
        }

        // showNames wins over includePackages. Full class elements already include their members
        // when includePackages is set, through writeClassMetrics. When neither flag is set, the
        // package has no classes wrapper.
        if (showNames)
        {
            writeLine(labels[14], pw);
            Iterator classIterator = ppi.getClasses().values().iterator();
            while (classIterator.hasNext())
            {
                writeClassElement((ParserClassRecordInterface)classIterator.next(), detailed, pw);
            }
            writeLine(labels[15], pw);
        }
        else if (includePackages)
        {
            // Methods without classes: each class gets only its header and members, and is then
            // closed with the tag matching that header.
            writeLine(labels[14], pw);
            Iterator classIterator = ppi.getClasses().values().iterator();
            while (classIterator.hasNext())
            {
                ParserClassRecordInterface pcri = (ParserClassRecordInterface)classIterator.next();
                writeClassHeader(pcri, pw);
                writeClassMembers(pcri, detailed, pw);
                if (pcri.isInterface())
                {
                    writeLine(labels[23], pw);
                }
                else
                {
                    writeLine(labels[19], pw);
                }
            }
            writeLine(labels[15], pw);
        }

        writeLine(labels[11], pw);
    }
}
