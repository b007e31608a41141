package com.dalmevel.jhawk.report;

/**
 * This class defines the tags which are used to format Xml tables for output
 */
public class XmlTags {
    
    /**
     * All Tags for output to Xml files are stored in this table
     */
    public static final String[] xmlTags = new String[48];
    
    /**
     * All Tag names for output to Xml files are stored in this table
     */
    public static final String[] xmlNames = new String[48];
    
    /**
     * A tag representing the System
     */
    public static final int SYSTEM_OPEN = 0;
    
    /**
     * A tag representing the /System
     */
    public static final int SYSTEM_CLOSE = 1;
    
    /**
     * A tag representing the Name
     */
    public static final int NAME_OPEN = 2;
    
    /**
     * A tag representing the /Name
     */
    public static final int NAME_CLOSE = 3;
    
    /**
     * A tag representing date and time
     */
    public static final int TIME_OPEN = 4;
    
    /**
     * A tag representing the /Time
     */
    public static final int TIME_CLOSE = 5;

    /**
     * A tag representing the Locale
     */
    public static final int LOCALE_OPEN = 6;
    
    /**
     * A tag representing the /Locale
     */
    public static final int LOCALE_CLOSE = 7;
    
    /**
     * A tag representing the Packages
     */
    public static final int PACKAGES_OPEN = 8;
    
    /**
     * A tag representing the /Packages
     */
    public static final int PACKAGES_CLOSE = 9;
    /**
     * A tag representing the Package
     */
    public static final int PACKAGE_OPEN = 10;
    
    /**
     * A tag representing the /Package
     */
    public static final int PACKAGE_CLOSE = 11;
    
    /**
     * A tag representing the OwningSystem
     */
    public static final int OWNING_SYSTEM_OPEN = 12;
    
    /**
     * A tag representing the /OwningSystem
     */
    public static final int OWNING_SYSTEM_CLOSE = 13;
    
    /**
     * A tag representing the Classes
     */
    public static final int CLASSES_OPEN = 14;
    
    /**
     * A tag representing the /Classes
     */
    public static final int CLASSES_CLOSE = 15;
    
    /**
     * A tag representing the Methods
     */
    public static final int METHODS_OPEN = 16;
    
    /**
     * A tag representing the /Methods
     */
    public static final int METHODS_CLOSE = 17;
    
    /**
     * A tag representing the Class
     */
    public static final int CLASS_OPEN = 18;
    
    /**
     * A tag representing the /Class
     */
    public static final int CLASS_CLOSE = 19;

    /**
     * A tag representing the SuperClass
     */
    public static final int SUPER_CLASS_OPEN = 20;
    
    /**
     * A tag representing the /SuperClass
     */
    public static final int SUPER_CLASS_CLOSE = 21;
    
    /**
     * A tag representing the Interface
     */
    public static final int INTERFACE_OPEN = 22;
    
    /**
     * A tag representing the /Interface
     */
    public static final int INTERFACE_CLOSE = 23;

    /**
     * A tag representing the Extends tag
     */
    public static final int EXTENDS_OPEN = 24;

    /**
     * A tag representing the EXTENDS Close tag
     */
    public static final int EXTENDS_CLOSE = 25;
    
    /**
     * A tag representing the Extend tag
     */
    public static final int EXTEND_OPEN = 26;

    /**
     * A tag representing the EXTEND Close tag
     */
    public static final int EXTEND_CLOSE = 27;
    /**
     * A tag representing the OWP tag
     */
    public static final int OWNING_PACKAGE_OPEN = 28;
    
    /**
     * A tag representing the /OWP tag
     */
    public static final int OWNING_PACKAGE_CLOSE = 29;
    
    /**
     * A tag representing the Class Name tag
     */
    public static final int CLASS_NAME_OPEN = 30;
    
    /**
     * A tag representing the /Class Name tag
     */
    public static final int CLASS_NAME_CLOSE = 31;
    
    /**
     * A tag representing the Static Blocks
     */
    public static final int STATIC_BLOCKS_OPEN = 32;
    
    /**
     * A tag representing the /Static Blocks
     */
    public static final int STATIC_BLOCKS_CLOSE = 33;
    
    /**
     * A tag representing the Static Block
     */
    public static final int STATIC_BLOCK_OPEN = 34;
    
    /**
     * A tag representing the /Static Block
     */
    public static final int STATIC_BLOCK_CLOSE = 35;
    
    /**
     * A tag representing the Method tag
     */
    public static final int METHOD_OPEN = 36;
    
    /**
     * A tag representing the /Method tag
     */
    public static final int METHOD_CLOSE = 37;
    
    /**
     * A tag representing the Return Value tag
     */
    public static final int RETURN_VALUE_OPEN = 38;
    
    /**
     * A tag representing the /Return Value tag
     */
    public static final int RETURN_VALUE_CLOSE = 39;
    
    /**
     * A tag representing the Extends Tag
     */
    public static final int EXTENDS_TAG = 40;

    /**
     * A tag representing the Extend Tag
     */
    public static final int EXTEND_TAG = 41;

    
    /**
     * A tag representing the Metrics Tag
     */
    public static final int METRICS_OPEN = 42;
    
    /**
     * A tag representing the /Metrics tag
     */
    public static final int METRICS_CLOSE = 43;
 
    /**
     * A tag representing the CU Tag
     */
    public static final int CU_OPEN = 44;
    
    /**
     * A tag representing the CU Close Tag
     */
    public static final int CU_CLOSE = 45;
    
    /**
     * A tag representing the CUS Tag
     */
    public static final int CUS_OPEN = 46;
    
    /**
     * A tag representing the CUS Close Tag
     */
    public static final int CUS_CLOSE = 47;

    
    static {
        // Opening tags. Each index holds two forms: the short tag in xmlTags and the full name in
        // xmlNames. For Metrics, CU and CUS the two forms are the same. These blocks must stay
        // below the array declarations, because the arrays have to exist before they are filled.
        xmlTags[SYSTEM_OPEN] = "<SYS>";
        xmlNames[SYSTEM_OPEN] = "<System>";
        xmlTags[NAME_OPEN] = "<NAM>";
        xmlNames[NAME_OPEN] = "<Name>";
        xmlTags[TIME_OPEN] = "<TIM>";
        xmlNames[TIME_OPEN] = "<Time>";
        xmlTags[LOCALE_OPEN] = "<LLE>";
        xmlNames[LOCALE_OPEN] = "<Locale>";
        xmlTags[PACKAGES_OPEN] = "<PCKS>";
        xmlNames[PACKAGES_OPEN] = "<Packages>";
        xmlTags[PACKAGE_OPEN] = "<PCK>";
        xmlNames[PACKAGE_OPEN] = "<Package>";
        xmlTags[OWNING_SYSTEM_OPEN] = "<OWS>";
        xmlNames[OWNING_SYSTEM_OPEN] = "<OwningSystem>";
        xmlTags[CLASSES_OPEN] = "<CLSS>";
        xmlNames[CLASSES_OPEN] = "<Classes>";
        xmlTags[METHODS_OPEN] = "<MTHS>";
        xmlNames[METHODS_OPEN] = "<Methods>";
        xmlTags[CLASS_OPEN] = "<CLS>";
        xmlNames[CLASS_OPEN] = "<Class>";
        xmlTags[SUPER_CLASS_OPEN] = "<SCL>";
        xmlNames[SUPER_CLASS_OPEN] = "<SuperClass>";
        xmlTags[INTERFACE_OPEN] = "<INF>";
        xmlNames[INTERFACE_OPEN] = "<Interface>";
        xmlTags[EXTENDS_OPEN] = "<XTDS>";
        xmlNames[EXTENDS_OPEN] = "<Extends>";
        xmlTags[EXTEND_OPEN] = "<XTD>";
        xmlNames[EXTEND_OPEN] = "<Extend>";
        xmlTags[OWNING_PACKAGE_OPEN] = "<OWP>";
        xmlNames[OWNING_PACKAGE_OPEN] = "<OwningPackage>";
        xmlTags[CLASS_NAME_OPEN] = "<CNM>";
        xmlNames[CLASS_NAME_OPEN] = "<ClassName>";
        xmlTags[STATIC_BLOCKS_OPEN] = "<STTS>";
        xmlNames[STATIC_BLOCKS_OPEN] = "<StaticBlocks>";
        xmlTags[STATIC_BLOCK_OPEN] = "<STT>";
        xmlNames[STATIC_BLOCK_OPEN] = "<StaticBlock>";
        xmlTags[METHOD_OPEN] = "<MTH>";
        xmlNames[METHOD_OPEN] = "<Method>";
        xmlTags[RETURN_VALUE_OPEN] = "<RET>";
        xmlNames[RETURN_VALUE_OPEN] = "<ReturnValue>";
        xmlTags[METRICS_OPEN] = "<Metrics>";
        xmlNames[METRICS_OPEN] = "<Metrics>";
        xmlTags[CU_OPEN] = "<CU>";
        xmlNames[CU_OPEN] = "<CU>";
        xmlTags[CUS_OPEN] = "<CUS>";
        xmlNames[CUS_OPEN] = "<CUS>";
    }
    
    static {
        // Closing tags. Each one sits at its opening index plus one, so OPEN + 1 gives the
        // matching close for every pair. Indexes 40 and 41 are not a pair. Both arrays hold 48
        // slots, one per constant from 0 to 47. A new tag needs new constants, larger arrays and
        // entries in both arrays, both here and in the opening block.
        xmlTags[SYSTEM_CLOSE] = "</SYS>";
        xmlNames[SYSTEM_CLOSE] = "</System>";
        xmlTags[NAME_CLOSE] = "</NAM>";
        xmlNames[NAME_CLOSE] = "</Name>";
        xmlTags[TIME_CLOSE] = "</TIM>";
        xmlNames[TIME_CLOSE] = "</Time>";
        xmlTags[LOCALE_CLOSE] = "</LLE>";
        xmlNames[LOCALE_CLOSE] = "</Locale>";
        xmlTags[PACKAGES_CLOSE] = "</PCKS>";
        xmlNames[PACKAGES_CLOSE] = "</Packages>";
        xmlTags[PACKAGE_CLOSE] = "</PCK>";
        xmlNames[PACKAGE_CLOSE] = "</Package>";
        xmlTags[OWNING_SYSTEM_CLOSE] = "</OWS>";
        xmlNames[OWNING_SYSTEM_CLOSE] = "</OwningSystem>";
        xmlTags[CLASSES_CLOSE] = "</CLSS>";
        xmlNames[CLASSES_CLOSE] = "</Classes>";
        xmlTags[METHODS_CLOSE] = "</MTHS>";
        xmlNames[METHODS_CLOSE] = "</Methods>";
        xmlTags[CLASS_CLOSE] = "</CLS>";
        xmlNames[CLASS_CLOSE] = "</Class>";
        xmlTags[SUPER_CLASS_CLOSE] = "</SCL>";
        xmlNames[SUPER_CLASS_CLOSE] = "</SuperClass>";
        xmlTags[INTERFACE_CLOSE] = "</INF>";
        xmlNames[INTERFACE_CLOSE] = "</Interface>";
        xmlTags[EXTENDS_CLOSE] = "</XTDS>";
        xmlNames[EXTENDS_CLOSE] = "</Extends>";
        xmlTags[EXTEND_CLOSE] = "</XTD>";
        xmlNames[EXTEND_CLOSE] = "</Extend>";
        xmlTags[OWNING_PACKAGE_CLOSE] = "</OWP>";
        xmlNames[OWNING_PACKAGE_CLOSE] = "</OwningPackage>";
        xmlTags[CLASS_NAME_CLOSE] = "</CNM>";
        xmlNames[CLASS_NAME_CLOSE] = "</ClassName>";
        xmlTags[STATIC_BLOCKS_CLOSE] = "</STTS>";
        xmlNames[STATIC_BLOCKS_CLOSE] = "</StaticBlocks>";
        xmlTags[STATIC_BLOCK_CLOSE] = "</STT>";
        xmlNames[STATIC_BLOCK_CLOSE] = "</StaticBlock>";
        xmlTags[METHOD_CLOSE] = "</MTH>";
        xmlNames[METHOD_CLOSE] = "</Method>";
        xmlTags[RETURN_VALUE_CLOSE] = "</RET>";
        xmlNames[RETURN_VALUE_CLOSE] = "</ReturnValue>";
        xmlTags[METRICS_CLOSE] = "</Metrics>";
        xmlNames[METRICS_CLOSE] = "</Metrics>";
        xmlTags[CU_CLOSE] = "</CU>";
        xmlNames[CU_CLOSE] = "</CU>";
        xmlTags[CUS_CLOSE] = "</CUS>";
        xmlNames[CUS_CLOSE] = "</CUS>";
    }
    
    static {
        // Bare names without angle brackets, unlike every other slot; any use as a tag has to add
        // the brackets itself.
        xmlTags[EXTENDS_TAG] = "XTDS";
        xmlNames[EXTENDS_TAG] = "Extends";
        xmlTags[EXTEND_TAG] = "XTD";
        xmlNames[EXTEND_TAG] = "Extend";
    }
}
