/*
 * Gives JAXB a factory for the bound classes of this package and element declarations for
 * simple-content elements that have no class of their own. The no-argument create methods each
 * return a fresh instance with no values set. The JAXBElement methods wrap a String, Integer or
 * Long under a fixed element name in the empty namespace. They reuse the QName constants, which
 * are built once when the class loads and shared by every call.
 */
package com.dalmevel.jhawk.xjcmodels;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * XmlRegistry marks this class so that a JAXBContext built for the package scans its create
 * methods and XmlElementDecl entries.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each QName pairs an empty namespace URI with a local name. That local name must equal the
     * name in the matching XmlElementDecl below, or the declared element and the wrapped one would
     * differ.
     */
    private static final QName _RET_QNAME = new QName("", "RET");
    private static final QName _CNM_QNAME = new QName("", "CNM");
    private static final QName _MOD_QNAME = new QName("", "MOD");
    private static final QName _LLE_QNAME = new QName("", "LLE");
    private static final QName _OWP_QNAME = new QName("", "OWP");
    private static final QName _XTD_QNAME = new QName("", "XTD");
    private static final QName _OWS_QNAME = new QName("", "OWS");
    private static final QName _IMP_QNAME = new QName("", "IMP");
    private static final QName _INT_QNAME = new QName("", "INT");
    private static final QName _MDN_QNAME = new QName("", "MDN");
    private static final QName _TIM_QNAME = new QName("", "TIM");
    private static final QName _NAM_QNAME = new QName("", "NAM");
    private static final QName _LBP_QNAME = new QName("", "LBP");
    private static final QName _TNT_QNAME = new QName("", "TNT");
    private static final QName _SCL_QNAME = new QName("", "SCL");

    /**
     * Key and value start as null, even though both attributes are declared required.
     */
    public Extension createEXT() {
        return new Extension();
    }

    public Method createMTH() {
        return new Method();
    }

    /**
     * The ARG list inside stays null until getArgs is first called.
     */
    public ArgList createARGS() {
        return new ArgList();
    }

    public ArgPair createARG() {
        return new ArgPair();
    }

    public Location createLOC() {
        return new Location();
    }

    public ConstantList createCSTS() {
        return new ConstantList();
    }

    public Constant createCST() {
        return new Constant();
    }

    public ClassRefList createCLRS() {
        return new ClassRefList();
    }

    public ClassRef createCLR() {
        return new ClassRef();
    }

    public NameMetrics createCOM() {
        return new NameMetrics();
    }

    public ExceptionRefList createEXRS() {
        return new ExceptionRefList();
    }

    public ExceptionRef createEXR() {
        return new ExceptionRef();
    }

    public ExtensionList createEXTS() {
        return new ExtensionList();
    }

    public XmcList createXMCS() {
        return new XmcList();
    }

    public XmcPair createXMC() {
        return new XmcPair();
    }

    public LocalMethodCallList createLMCS() {
        return new LocalMethodCallList();
    }

    public LocalMethodCall createLMC() {
        return new LocalMethodCall();
    }

    /**
     * All thirteen int attributes start at zero, so an unset count looks the same as a real zero.
     */
    public BasicMetrics createBAS() {
        return new BasicMetrics();
    }

    public ModifierList createMODS() {
        return new ModifierList();
    }

    public VariableList createVRFS() {
        return new VariableList();
    }

    public Variable createVRF() {
        return new Variable();
    }

    public ViolationDetailsList createVDES() {
        return new ViolationDetailsList();
    }

    public ViolationDetail createVDE() {
        return new ViolationDetail();
    }

    public ImportList createIMPS() {
        return new ImportList();
    }

    public StatementList createSTTS() {
        return new StatementList();
    }

    public Statement createSTT() {
        return new Statement();
    }

    public ClassInfo createCLS() {
        return new ClassInfo();
    }

    /**
     * Every int count starts at zero until set.
     */
    public TotalCounts createTOTC() {
        return new TotalCounts();
    }

    /**
     * The two int counts start at zero, while effort and volume are BigDecimal and start as null.
     */
    public Halstead createHALS() {
        return new Halstead();
    }

    public InvariantList createIVRS() {
        return new InvariantList();
    }

    public InstanceVariable createIVR() {
        return new InstanceVariable();
    }

    public InterfaceList createINTS() {
        return new InterfaceList();
    }

    public MethodList createMTHS() {
        return new MethodList();
    }

    public TotalsSummary createTOTP() {
        return new TotalsSummary();
    }

    public ClassSet createCLSS() {
        return new ClassSet();
    }

    /**
     * All fifteen child elements start as null until their setters are called.
     */
    public Info createINF() {
        return new Info();
    }

    /**
     * The string list stays null until getDependencies is first called.
     */
    public DependencyList createXTDS() {
        return new DependencyList();
    }

    public CallUsageList createCUS() {
        return new CallUsageList();
    }

    /**
     * Name, owner and location start as null.
     */
    public CompilationUnit createCU() {
        return new CompilationUnit();
    }

    public SystemInfo createSYS() {
        return new SystemInfo();
    }

    public PackageList createPCKS() {
        return new PackageList();
    }

    public PackageRecord createPCK() {
        return new PackageRecord();
    }

    /**
     * A null scope makes RET a global element rather than one local to a class, and String.class
     * is the declared type used when it is marshalled.
     */
    @XmlElementDecl(namespace = "", name = "RET")
    public JAXBElement<String> createRET(String value) {
        return new JAXBElement<String>(_RET_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CNM")
    public JAXBElement<String> createCNM(String value) {
        return new JAXBElement<String>(_CNM_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "MOD")
    public JAXBElement<String> createMOD(String value) {
        return new JAXBElement<String>(_MOD_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "LLE")
    public JAXBElement<String> createLLE(String value) {
        return new JAXBElement<String>(_LLE_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "OWP")
    public JAXBElement<String> createOWP(String value) {
        return new JAXBElement<String>(_OWP_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "XTD")
    public JAXBElement<String> createXTD(String value) {
        return new JAXBElement<String>(_XTD_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "OWS")
    public JAXBElement<String> createOWS(String value) {
        return new JAXBElement<String>(_OWS_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "IMP")
    public JAXBElement<String> createIMP(String value) {
        return new JAXBElement<String>(_IMP_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "INT")
    public JAXBElement<String> createINT(String value) {
        return new JAXBElement<String>(_INT_QNAME, String.class, null, value);
    }

    /**
     * The value is a boxed Integer, so an int argument is autoboxed; Integer.class is the declared
     * type.
     */
    @XmlElementDecl(namespace = "", name = "MDN")
    public JAXBElement<Integer> createMDN(Integer value) {
        return new JAXBElement<Integer>(_MDN_QNAME, Integer.class, null, value);
    }

    /**
     * TIM is the only declaration here that carries a Long rather than a String or an Integer.
     */
    @XmlElementDecl(namespace = "", name = "TIM")
    public JAXBElement<Long> createTIM(Long value) {
        return new JAXBElement<Long>(_TIM_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "NAM")
    public JAXBElement<String> createNAM(String value) {
        return new JAXBElement<String>(_NAM_QNAME, String.class, null, value);
    }

    /**
     * LBP, like MDN and TNT, wraps an Integer under its own shared QName.
     */
    @XmlElementDecl(namespace = "", name = "LBP")
    public JAXBElement<Integer> createLBP(Integer value) {
        return new JAXBElement<Integer>(_LBP_QNAME, Integer.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TNT")
    public JAXBElement<Integer> createTNT(Integer value) {
        return new JAXBElement<Integer>(_TNT_QNAME, Integer.class, null, value);
    }

    /**
     * SCL wraps a String in the same way as RET, using its own shared QName.
     */
    @XmlElementDecl(namespace = "", name = "SCL")
    public JAXBElement<String> createSCL(String value) {
        return new JAXBElement<String>(_SCL_QNAME, String.class, null, value);
    }

}
