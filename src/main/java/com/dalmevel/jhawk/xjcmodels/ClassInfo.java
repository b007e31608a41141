package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root CLS element with fifteen children. propOrder lists Java field names, and every mapped field
 * must appear in it exactly once or creating the JAXBContext fails. The order given is the order
 * in which children are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"totc", "hals", "xmcs", "loc", "imps", "ivrs", "ints", "lmcs", "mths", "mods", "cnm", "com", "owp", "scl", "stts"})
@XmlRootElement(name = "CLS")
public class ClassInfo {

    // Every field here is an object reference, so an element missing from input leaves its field
    // null. required=true only marks the element mandatory in a generated schema and is not
    // checked when unmarshalling.
    @XmlElement(name = "TOTC", required = true)
    protected TotalCounts totc;
    @XmlElement(name = "HALS", required = true)
    protected Halstead hals;
    @XmlElement(name = "XMCS", required = true)
    protected XmcList xmcs;
    // LOC uses the same Location type as Method and SystemInfo, so changing Location's attributes
    // changes all three outputs.
    @XmlElement(name = "LOC", required = true)
    protected Location loc;
    @XmlElement(name = "IMPS", required = true)
    protected ImportList imps;
    // IVRS is bound to InvariantList; the accessors below expose it as instanceVariables.
    @XmlElement(name = "IVRS", required = true)
    protected InvariantList ivrs;
    @XmlElement(name = "INTS", required = true)
    protected InterfaceList ints;
    @XmlElement(name = "LMCS", required = true)
    protected LocalMethodCallList lmcs;
    @XmlElement(name = "MTHS", required = true)
    protected MethodList mths;
    @XmlElement(name = "MODS", required = true)
    protected ModifierList mods;
    // CNM, OWP and SCL are plain text elements, and no format is checked on them here.
    @XmlElement(name = "CNM", required = true)
    protected String cnm;
    // The XML name COM differs from the type name NameMetrics; only this annotation ties them
    // together.
    @XmlElement(name = "COM", required = true)
    protected NameMetrics com;
    @XmlElement(name = "OWP", required = true)
    protected String owp;
    @XmlElement(name = "SCL", required = true)
    protected String scl;
    @XmlElement(name = "STTS", required = true)
    protected StatementList stts;

    /**
     * Gets the value of the totals property.
     *
     * @return possible object is
     * {@link TotalCounts }
     */
    public TotalCounts getTotals() {
        // Returns the stored reference: null if TOTC was absent on input or never set.
        return totc;
    }

    /**
     * Sets the value of the totals property.
     *
     * @param value allowed object is
     *              {@link TotalCounts }
     */
    public void setTotals(TotalCounts value) {
        // The setters replace the whole child object. Nothing is merged, and a reference taken
        // from the previous value still points at the old object.
        this.totc = value;
    }

    /**
     * Gets the value of the halstead property.
     *
     * @return possible object is
     * {@link Halstead }
     */
    public Halstead getHalstead() {
        return hals;
    }

    /**
     * Sets the value of the halstead property.
     *
     * @param value allowed object is
     *              {@link Halstead }
     */
    public void setHalstead(Halstead value) {
        this.hals = value;
    }

    /**
     * Gets the value of the xmcList property.
     *
     * @return possible object is
     * {@link XmcList }
     */
    public XmcList getXmcList() {
        // May be null; XmcList's own list getter only helps once this object exists.
        return xmcs;
    }

    /**
     * Sets the value of the xmcList property.
     *
     * @param value allowed object is
     *              {@link XmcList }
     */
    public void setXmcList(XmcList value) {
        this.xmcs = value;
    }

    /**
     * Gets the value of the location property.
     *
     * @return possible object is
     * {@link Location }
     */
    public Location getLocation() {
        return loc;
    }

    /**
     * Sets the value of the location property.
     *
     * @param value allowed object is
     *              {@link Location }
     */
    public void setLocation(Location value) {
        this.loc = value;
    }

    /**
     * Gets the value of the imports property.
     *
     * @return possible object is
     * {@link ImportList }
     */
    public ImportList getImports() {
        return imps;
    }

    /**
     * Sets the value of the imports property.
     *
     * @param value allowed object is
     *              {@link ImportList }
     */
    public void setImports(ImportList value) {
        this.imps = value;
    }

    /**
     * Gets the value of the instanceVariables property.
     *
     * @return possible object is
     * {@link InvariantList }
     */
    public InvariantList getInstanceVariables() {
        return ivrs;
    }

    /**
     * Sets the value of the instanceVariables property.
     *
     * @param value allowed object is
     *              {@link InvariantList }
     */
    public void setInstanceVariables(InvariantList value) {
        this.ivrs = value;
    }

    /**
     * Gets the value of the interfaces property.
     *
     * @return possible object is
     * {@link InterfaceList }
     */
    public InterfaceList getInterfaces() {
        return ints;
    }

    /**
     * Sets the value of the interfaces property.
     *
     * @param value allowed object is
     *              {@link InterfaceList }
     */
    public void setInterfaces(InterfaceList value) {
        this.ints = value;
    }

    /**
     * Gets the value of the localMethodCallList property.
     *
     * @return possible object is
     * {@link LocalMethodCallList }
     */
    public LocalMethodCallList getLocalMethodCallList() {
        return lmcs;
    }

    /**
     * Sets the value of the localMethodCallList property.
     *
     * @param value allowed object is
     *              {@link LocalMethodCallList }
     */
    public void setLocalMethodCallList(LocalMethodCallList value) {
        this.lmcs = value;
    }

    /**
     * Gets the value of the methods property.
     *
     * @return possible object is
     * {@link MethodList }
     */
    public MethodList getMethods() {
        return mths;
    }

    /**
     * Sets the value of the methods property.
     *
     * @param value allowed object is
     *              {@link MethodList }
     */
    public void setMethods(MethodList value) {
        this.mths = value;
    }

    /**
     * Gets the value of the modifiers property.
     *
     * @return possible object is
     * {@link ModifierList }
     */
    public ModifierList getModifiers() {
        return mods;
    }

    /**
     * Sets the value of the modifiers property.
     *
     * @param value allowed object is
     *              {@link ModifierList }
     */
    public void setModifiers(ModifierList value) {
        this.mods = value;
    }

    /**
     * Gets the value of the className property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getClassName() {
        return cnm;
    }

    /**
     * Sets the value of the className property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setClassName(String value) {
        this.cnm = value;
    }

    /**
     * Gets the value of the nameMetrics property.
     *
     * @return possible object is
     * {@link NameMetrics }
     */
    public NameMetrics getNameMetrics() {
        return com;
    }

    /**
     * Sets the value of the nameMetrics property.
     *
     * @param value allowed object is
     *              {@link NameMetrics }
     */
    public void setNameMetrics(NameMetrics value) {
        this.com = value;
    }

    /**
     * Gets the value of the owningPackage property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOwningPackage() {
        return owp;
    }

    /**
     * Sets the value of the owningPackage property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOwningPackage(String value) {
        this.owp = value;
    }

    /**
     * Gets the value of the superClass property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSuperClass() {
        return scl;
    }

    /**
     * Sets the value of the superClass property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSuperClass(String value) {
        this.scl = value;
    }

    /**
     * Gets the value of the statements property.
     *
     * @return possible object is
     * {@link StatementList }
     */
    public StatementList getStatements() {
        return stts;
    }

    /**
     * Sets the value of the statements property.
     *
     * @param value allowed object is
     *              {@link StatementList }
     */
    public void setStatements(StatementList value) {
        this.stts = value;
    }

}
