package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>.
 * <p/>
 * <pre>
 * &lt;complexType>.
 *   &lt;complexContent>.
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">.
 *       &lt;sequence>.
 *         &lt;element ref="{}CSTS"/>.
 *         &lt;element ref="{}LOC"/>.
 *         &lt;element ref="{}CNM"/>.
 *         &lt;element ref="{}CLRS"/>.
 *         &lt;element ref="{}COM"/>.
 *         &lt;element ref="{}EXRS"/>.
 *         &lt;element ref="{}EXTS"/>.
 *         &lt;element ref="{}XMCS"/>.
 *         &lt;element ref="{}LMCS"/>.
 *         &lt;element ref="{}BAS"/>.
 *         &lt;element ref="{}NAM"/>.
 *         &lt;element ref="{}RET"/>.
 *         &lt;element ref="{}VRFS"/>.
 *         &lt;element ref="{}VDES"/>.
 *       &lt;/sequence>.
 *     &lt;/restriction>.
 *   &lt;/complexContent>.
 * &lt;/complexType>.
 * </pre>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "csts",
        "loc",
        "cnm",
        "clrs",
        "com",
        "exrs",
        "exts",
        "xmcs",
        "lmcs",
        "bas",
        "nam",
        "ret",
        "vrfs",
        "vdes"
})
@XmlRootElement(name = "STT")
public class Statement {

    // Fourteen elements are written in propOrder order. Each propOrder entry names a field, so a
    // renamed field must be renamed there too, or the JAXB context fails to build.
    @XmlElement(name = "CSTS", required = true)
    protected ConstantList csts;
    // LOC, COM and NAM reuse names from PackageRecord. NAM here is returned by getMethodName, so
    // what a NAM means depends on its parent element.
    @XmlElement(name = "LOC", required = true)
    protected Location loc;
    // Plain String elements: a null value is omitted on marshal despite required = true.
    @XmlElement(name = "CNM", required = true)
    protected String cnm;
    // Unlike the list classes, these holder fields are not created on demand. Each getter returns
    // null until the setter or unmarshaller fills it.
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
    @XmlElement(name = "BAS", required = true)
    protected BasicMetrics bas;
    @XmlElement(name = "NAM", required = true)
    protected String nam;
    @XmlElement(name = "RET", required = true)
    protected String ret;
    // VRFS is VariableList's root name, so a nested list and a standalone one share the tag.
    @XmlElement(name = "VRFS", required = true)
    protected VariableList vrfs;
    // getViolationDetails here can return null, while ViolationDetailsList.getViolationDetails on
    // the held object never does. Check this level before reaching into the list.
    @XmlElement(name = "VDES", required = true)
    protected ViolationDetailsList vdes;

    /**
     * Gets the value of the csts property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.ConstantList }.
     */
    public ConstantList getConstants() {
        return csts;
    }

    /**
     * Sets the value of the csts property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.ConstantList }.
     */
    public void setConstants(ConstantList value) {
        this.csts = value;
    }

    /**
     * Gets the value of the loc property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.Location }.
     */
    public Location getLocation() {
        return loc;
    }

    /**
     * Sets the value of the loc property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.Location }.
     */
    public void setLocation(Location value) {
        this.loc = value;
    }

    /**
     * Gets the value of the cnm property.
     */
    public String getClassName() {
        return cnm;
    }

    /**
     * Sets the value of the cnm property.
     */
    public void setClassName(String value) {
        this.cnm = value;
    }

    /**
     * Gets the value of the clrs property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.ClassRefList }.
     */
    public ClassRefList getClassRefs() {
        return clrs;
    }

    /**
     * Sets the value of the clrs property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.ClassRefList }.
     */
    public void setClassRefs(ClassRefList value) {
        this.clrs = value;
    }

    /**
     * Gets the value of the com property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.NameMetrics }.
     */
    public NameMetrics getComments() {
        return com;
    }

    /**
     * Sets the value of the com property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.NameMetrics }.
     */
    public void setComments(NameMetrics value) {
        this.com = value;
    }

    /**
     * Gets the value of the exrs property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.ExceptionRefList }.
     */
    public ExceptionRefList getExceptions() {
        return exrs;
    }

    /**
     * Sets the value of the exrs property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.ExceptionRefList }.
     */
    public void setExceptions(ExceptionRefList value) {
        this.exrs = value;
    }

    /**
     * Gets the value of the exts property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.ExtensionList }.
     */
    public ExtensionList getExtensions() {
        return exts;
    }

    /**
     * Sets the value of the exts property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.ExtensionList }.
     */
    public void setExtensions(ExtensionList value) {
        this.exts = value;
    }

    /**
     * Gets the value of the xmcs property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.XmcList }.
     */
    public XmcList getMethodCalls() {
        return xmcs;
    }

    /**
     * Sets the value of the xmcs property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.XmcList }.
     */
    public void setMethodCalls(XmcList value) {
        this.xmcs = value;
    }

    /**
     * Gets the value of the lmcs property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.LocalMethodCallList }.
     */
    public LocalMethodCallList getLocalMethodCalls() {
        return lmcs;
    }

    /**
     * Sets the value of the lmcs property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.LocalMethodCallList }.
     */
    public void setLocalMethodCalls(LocalMethodCallList value) {
        this.lmcs = value;
    }

    /**
     * Gets the value of the bas property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.BasicMetrics }.
     */
    public BasicMetrics getBaseRecord() {
        return bas;
    }

    /**
     * Sets the value of the bas property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.BasicMetrics }.
     */
    public void setBaseRecord(BasicMetrics value) {
        this.bas = value;
    }

    /**
     * Gets the value of the nam property.
     */
    public String getMethodName() {
        return nam;
    }

    /**
     * Sets the value of the nam property.
     */
    public void setMethodName(String value) {
        this.nam = value;
    }

    /**
     * Gets the value of the ret property.
     */
    public String getReturnType() {
        return ret;
    }

    /**
     * Sets the value of the ret property.
     */
    public void setReturnType(String value) {
        this.ret = value;
    }

    /**
     * Gets the value of the vrfs property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.VariableList }.
     */
    public VariableList getVariables() {
        return vrfs;
    }

    /**
     * Sets the value of the vrfs property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.VariableList }.
     */
    public void setVariables(VariableList value) {
        this.vrfs = value;
    }

    /**
     * Gets the value of the vdes property.
     * <p/>
     * possible object is
     * {@link com.dalmevel.jhawk.xjcmodels.ViolationDetailsList }.
     */
    public ViolationDetailsList getViolationDetails() {
        // Returns the held object itself, so changes to its list show up when this statement is
        // marshalled.
        return vdes;
    }

    /**
     * Sets the value of the vdes property.
     * <p/>
     * <p/>
     * allowed object is
     * {@link com.dalmevel.jhawk.xjcmodels.ViolationDetailsList }.
     */
    public void setViolationDetails(ViolationDetailsList value) {
        // Passing null drops the VDES element from output.
        this.vdes = value;
    }

}
