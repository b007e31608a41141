package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound to the INF element. propOrder names fields, not accessors, and sets the child element
 * order on output. Every mapped field must appear in it exactly once, or creating the JAXBContext
 * fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "totc",
    "hals",
    "xmcs",
    "loc",
    "imps",
    "ivrs",
    "ints",
    "lmcs",
    "mths",
    "mods",
    "cnm",
    "com",
    "owp",
    "xtds",
    "stts"
})
@XmlRootElement(name = "INF")
public class Info {

    // Every child is a reference, so an unset one is null and is omitted when marshalling. The
    // required flag is not checked at unmarshal time without a schema.
    @XmlElement(name = "TOTC", required = true)
    protected TotalCounts totc;
    @XmlElement(name = "HALS", required = true)
    protected Halstead hals;
    // Getter names differ from the fields (xmcs uses getClassMetrics, lmcs uses getLocalMetrics,
    // com uses getComments). propOrder must use the field names.
    @XmlElement(name = "XMCS", required = true)
    protected XmcList xmcs;
    // The same Location type is bound here and in CompilationUnit, so a change to it affects both
    // LOC elements.
    @XmlElement(name = "LOC", required = true)
    protected Location loc;
    @XmlElement(name = "IMPS", required = true)
    protected ImportList imps;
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
    // CNM and OWP are plain strings. ObjectFactory also declares both as global elements, so each
    // can be wrapped in a JAXBElement.
    @XmlElement(name = "CNM", required = true)
    protected String cnm;
    // COM holds a NameMetrics object, not comment text, despite the getter name.
    @XmlElement(name = "COM", required = true)
    protected NameMetrics com;
    @XmlElement(name = "OWP", required = true)
    protected String owp;
    // XTDS holds a DependencyList; the strings themselves are reached through getDependencies on
    // it.
    @XmlElement(name = "XTDS", required = true)
    protected DependencyList xtds;
    @XmlElement(name = "STTS", required = true)
    protected StatementList stts;

    /**
     * Gets the value of the totc property.
     *
     * @return possible object is {@link TotalCounts }
     *
     */
    public TotalCounts getTotals() {
        // Returns the stored object itself, or null if it was never set or was absent from the
        // XML.
        return totc;
    }

    /**
     * Sets the value of the totc property.
     *
     * @param value allowed object is {@link TotalCounts }
     *
     */
    public void setTotals(TotalCounts value) {
        // Setters store the reference they are given without copying it, so later changes to the
        // passed object show in this Info.
        this.totc = value;
    }

    /**
     * Gets the value of the hals property.
     *
     * @return possible object is {@link Halstead }
     *
     */
    public Halstead getHalstead() {
        return hals;
    }

    /**
     * Sets the value of the hals property.
     *
     * @param value allowed object is {@link Halstead }
     *
     */
    public void setHalstead(Halstead value) {
        this.hals = value;
    }

    /**
     * Gets the value of the xmcs property.
     *
     * @return possible object is {@link XmcList }
     *
     */
    public XmcList getClassMetrics() {
        return xmcs;
    }

    /**
     * Sets the value of the xmcs property.
     *
     * @param value allowed object is {@link XmcList }
     *
     */
    public void setClassMetrics(XmcList value) {
        this.xmcs = value;
    }

    /**
     * Gets the value of the loc property.
     *
     * @return possible object is {@link Location }
     *
     */
    public Location getLocation() {
        return loc;
    }

    /**
     * Sets the value of the loc property.
     *
     * @param value allowed object is {@link Location }
     *
     */
    public void setLocation(Location value) {
        this.loc = value;
    }

    /**
     * Gets the value of the imps property.
     *
     * @return possible object is {@link ImportList }
     *
     */
    public ImportList getImports() {
        return imps;
    }

    /**
     * Sets the value of the imps property.
     *
     * @param value allowed object is {@link ImportList }
     *
     */
    public void setImports(ImportList value) {
        this.imps = value;
    }

    /**
     * Gets the value of the ivrs property.
     *
     * @return possible object is {@link InvariantList }
     *
     */
    public InvariantList getInvariants() {
        return ivrs;
    }

    /**
     * Sets the value of the ivrs property.
     *
     * @param value allowed object is {@link InvariantList }
     *
     */
    public void setInvariants(InvariantList value) {
        this.ivrs = value;
    }

    /**
     * Gets the value of the ints property.
     *
     * @return possible object is {@link InterfaceList }
     *
     */
    public InterfaceList getInterfaces() {
        return ints;
    }

    /**
     * Sets the value of the ints property.
     *
     * @param value allowed object is {@link InterfaceList }
     *
     */
    public void setInterfaces(InterfaceList value) {
        this.ints = value;
    }

    /**
     * Gets the value of the lmcs property.
     *
     * @return possible object is {@link LocalMethodCallList }
     *
     */
    public LocalMethodCallList getLocalMetrics() {
        return lmcs;
    }

    /**
     * Sets the value of the lmcs property.
     *
     * @param value allowed object is {@link LocalMethodCallList }
     *
     */
    public void setLocalMetrics(LocalMethodCallList value) {
        this.lmcs = value;
    }

    /**
     * Gets the value of the mths property.
     *
     * @return possible object is {@link MethodList }
     *
     */
    public MethodList getMethods() {
        return mths;
    }

    /**
     * Sets the value of the mths property.
     *
     * @param value allowed object is {@link MethodList }
     *
     */
    public void setMethods(MethodList value) {
        this.mths = value;
    }

    /**
     * Gets the value of the mods property.
     *
     * @return possible object is {@link ModifierList }
     *
     */
    public ModifierList getModifiers() {
        return mods;
    }

    /**
     * Sets the value of the mods property.
     *
     * @param value allowed object is {@link ModifierList }
     *
     */
    public void setModifiers(ModifierList value) {
        this.mods = value;
    }

    /**
     * Gets the value of the cnm property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getClassName() {
        return cnm;
    }

    /**
     * Sets the value of the cnm property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setClassName(String value) {
        this.cnm = value;
    }

    /**
     * Gets the value of the com property.
     *
     * @return possible object is {@link NameMetrics }
     *
     */
    public NameMetrics getComments() {
        return com;
    }

    /**
     * Sets the value of the com property.
     *
     * @param value allowed object is {@link NameMetrics }
     *
     */
    public void setComments(NameMetrics value) {
        this.com = value;
    }

    /**
     * Gets the value of the owp property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOwningPackage() {
        return owp;
    }

    /**
     * Sets the value of the owp property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOwningPackage(String value) {
        this.owp = value;
    }

    /**
     * Gets the value of the xtds property.
     *
     * @return possible object is {@link DependencyList }
     *
     */
    public DependencyList getExternalTypes() {
        return xtds;
    }

    /**
     * Sets the value of the xtds property.
     *
     * @param value allowed object is {@link DependencyList }
     *
     */
    public void setExternalTypes(DependencyList value) {
        this.xtds = value;
    }

    /**
     * Gets the value of the stts property.
     *
     * @return possible object is {@link StatementList }
     *
     */
    public StatementList getStatements() {
        return stts;
    }

    /**
     * Sets the value of the stts property.
     *
     * @param value allowed object is {@link StatementList }
     *
     */
    public void setStatements(StatementList value) {
        this.stts = value;
    }

}
