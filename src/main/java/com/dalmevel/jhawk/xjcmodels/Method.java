package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root MTH element with sixteen children, written in propOrder order. Each entry is a Java field
 * name and must match a mapped field exactly, so adding or renaming a field means editing this
 * list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"args", "loc", "csts", "cnm", "clrs", "com", "exrs", "exts", "xmcs", "lmcs", "bas", "mods", "nam", "ret", "vrfs", "vdes"})
@XmlRootElement(name = "MTH")
public class Method {
    // Every field is an object reference. A child missing on input stays null, since required=true
    // only affects a generated schema, so callers must check before dereferencing.
    @XmlElement(name = "ARGS", required = true)
    protected ArgList args;
    // Location, NameMetrics, ModifierList, XmcList and LocalMethodCallList are the same types
    // ClassInfo uses, so classes and methods share their XML shape.
    @XmlElement(name = "LOC", required = true)
    protected Location loc;
    @XmlElement(name = "CSTS", required = true)
    protected ConstantList csts;
    // CNM holds the class name as text. Nothing here keeps it in step with the ClassInfo that
    // lists this method.
    @XmlElement(name = "CNM", required = true)
    protected String cnm;
    @XmlElement(name = "CLRS", required = true)
    protected ClassRefList clrs;
    @XmlElement(name = "COM", required = true)
    protected NameMetrics com;
    @XmlElement(name = "EXRS", required = true)
    protected ExceptionRefList exrs;
    @XmlElement(name = "EXTS", required = true)
    protected ExtensionList exts;
    @XmlElement(name = "XMCS", required = true)
    protected XmcList xmcs;
    @XmlElement(name = "LMCS", required = true)
    protected LocalMethodCallList lmcs;
    // BAS is bound to BasicMetrics and exposed below as baseInfo.
    @XmlElement(name = "BAS", required = true)
    protected BasicMetrics bas;
    @XmlElement(name = "MODS", required = true)
    protected ModifierList mods;
    // NAM and RET are free text, and no check is made on their form.
    @XmlElement(name = "NAM", required = true)
    protected String nam;
    @XmlElement(name = "RET", required = true)
    protected String ret;
    @XmlElement(name = "VRFS", required = true)
    protected VariableList vrfs;
    // VDES holds a ViolationDetailsList; the accessors below call it variableDescriptions.
    @XmlElement(name = "VDES", required = true)
    protected ViolationDetailsList vdes;

    /**
     * Gets the value of the arguments property.
     *
     * @return possible object is
     * {@link ArgList }
     */
    public ArgList getArguments() {
        return args;
    }

    /**
     * Sets the value of the arguments property.
     *
     * @param value allowed object is
     *              {@link ArgList }
     */
    public void setArguments(ArgList value) {
        // Setters replace the child object outright. A list obtained from the previous value keeps
        // pointing at the old object, not at this method.
        this.args = value;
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
     * Gets the value of the constants property.
     *
     * @return possible object is
     * {@link ConstantList }
     */
    public ConstantList getConstants() {
        return csts;
    }

    /**
     * Sets the value of the constants property.
     *
     * @param value allowed object is
     *              {@link ConstantList }
     */
    public void setConstants(ConstantList value) {
        this.csts = value;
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
     * Gets the value of the classRefs property.
     *
     * @return possible object is
     * {@link ClassRefList }
     */
    public ClassRefList getClassRefs() {
        return clrs;
    }

    /**
     * Sets the value of the classRefs property.
     *
     * @param value allowed object is
     *              {@link ClassRefList }
     */
    public void setClassRefs(ClassRefList value) {
        this.clrs = value;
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
     * Gets the value of the exceptionRefs property.
     *
     * @return possible object is
     * {@link ExceptionRefList }
     */
    public ExceptionRefList getExceptionRefs() {
        return exrs;
    }

    /**
     * Sets the value of the exceptionRefs property.
     *
     * @param value allowed object is
     *              {@link ExceptionRefList }
     */
    public void setExceptionRefs(ExceptionRefList value) {
        this.exrs = value;
    }

    /**
     * Gets the value of the extensions property.
     *
     * @return possible object is
     * {@link ExtensionList }
     */
    public ExtensionList getExtensions() {
        return exts;
    }

    /**
     * Sets the value of the extensions property.
     *
     * @param value allowed object is
     *              {@link ExtensionList }
     */
    public void setExtensions(ExtensionList value) {
        this.exts = value;
    }

    /**
     * Gets the value of the xmcList property.
     *
     * @return possible object is
     * {@link XmcList }
     */
    public XmcList getXmcList() {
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
     * Gets the value of the baseInfo property.
     *
     * @return possible object is
     * {@link BasicMetrics }
     */
    public BasicMetrics getBaseInfo() {
        return bas;
    }

    /**
     * Sets the value of the baseInfo property.
     *
     * @param value allowed object is
     *              {@link BasicMetrics }
     */
    public void setBaseInfo(BasicMetrics value) {
        this.bas = value;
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
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return nam;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.nam = value;
    }

    /**
     * Gets the value of the returnType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnType() {
        return ret;
    }

    /**
     * Sets the value of the returnType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnType(String value) {
        this.ret = value;
    }

    /**
     * Gets the value of the variables property.
     *
     * @return possible object is
     * {@link VariableList }
     */
    public VariableList getVariables() {
        return vrfs;
    }

    /**
     * Sets the value of the variables property.
     *
     * @param value allowed object is
     *              {@link VariableList }
     */
    public void setVariables(VariableList value) {
        this.vrfs = value;
    }

    /**
     * Gets the value of the variableDescriptions property.
     *
     * @return possible object is
     * {@link ViolationDetailsList }
     */
    public ViolationDetailsList getVariableDescriptions() {
        // Returns null when VDES was absent on input or never set.
        return vdes;
    }

    /**
     * Sets the value of the variableDescriptions property.
     *
     * @param value allowed object is
     *              {@link ViolationDetailsList }
     */
    public void setVariableDescriptions(ViolationDetailsList value) {
        this.vdes = value;
    }

}
