/*
 * Holds a fixed table of XML tag text in two parallel 48-slot arrays, one with short tag forms and
 * one with longer label forms. Both are filled in a static block and read by index through the int
 * constants. Paired elements use an even _START index for the opening tag and the next odd _END
 * index for the closing tag, while two unpaired indices hold bare names without angle brackets.
 * Callers choose the short or long vocabulary by choosing the array, with the same index in
 * either.
 */
package com.dalmevel.jhawk.output.text;

/**	Class used to store all the XML tags used in JHawk. It contains 2 arrays one for the Tag names and the other for the Tag Labels.
 * Part of the J Hawk system.
 */
public class XmlTags {

	/**
	 * Size 48 covers indices 0 to 47, the highest constant being CUS_END; a constant of 48 or
	 * above would make the static block throw and class initialisation fail.
	 */
	public static final String xmlTags[] = new String[48];
        /**
         * Same length and indexing as xmlTags, so one constant gives the matching label form;
         * CLASS_START, for example, gives <CLS> from xmlTags and <Class> from xmlLabels.
         */
        public static final String xmlLabels[] = new String[48];

        /**
         * Each _START value is even and its _END is one higher, so an end index can be derived as
         * start plus 1.
         */
        public static final int SYSTEM_START = 0;
	public static final int SYSTEM_END = 1;
	public static final int NAME_START = 2;
	public static final int NAME_END = 3;
	public static final int TIME_START = 4;
	public static final int TIME_END = 5;
	public static final int LOCALE_START = 6;
	public static final int LOCALE_END = 7;
	public static final int PACKAGES_START = 8;
	public static final int PACKAGES_END = 9;
	public static final int PACKAGE_START = 10;
	public static final int PACKAGE_END = 11;
	public static final int OWNING_SYSTEM_START = 12;
	public static final int OWNING_SYSTEM_END = 13;
	public static final int CLASSES_START = 14;
	public static final int CLASSES_END = 15;
	public static final int METHODS_START = 16;
	public static final int METHODS_END = 17;
	public static final int CLASS_START = 18;
	public static final int CLASS_END = 19;
	public static final int SUPERCLASS_START = 20;
	public static final int SUPERCLASS_END = 21;
	public static final int INTERFACE_START = 22;
	public static final int INTERFACE_END = 23;
	public static final int EXTENDS_START = 24;
	public static final int EXTENDS_END = 25;
	public static final int EXTEND_START = 26;
	public static final int EXTEND_END = 27;
	public static final int OWNING_PACKAGE_START = 28;
	public static final int OWNING_PACKAGE_END = 29;
	public static final int CLASS_NAME_START = 30;
	public static final int CLASS_NAME_END = 31;
	public static final int STATIC_BLOCKS_START = 32;
	public static final int STATIC_BLOCKS_END = 33;
	public static final int STATIC_BLOCK_START = 34;
	public static final int STATIC_BLOCK_END = 35;
	public static final int METHOD_START = 36;
	public static final int METHOD_END = 37;
	public static final int RETURN_VALUE_START = 38;
	public static final int RETURN_VALUE_END = 39;
	/**
	 * EXTENDS and EXTEND are the only unpaired indices; they sit between RETURN_VALUE_END and
	 * METRICS_START, so the paired sequence resumes at 42.
	 */
	public static final int EXTENDS = 40;
	public static final int EXTEND = 41;
	public static final int METRICS_START = 42;
	public static final int METRICS_END = 43;
	public static final int CU_START = 44;
	public static final int CU_END = 45;
	public static final int CUS_START = 46;
	public static final int CUS_END = 47;

	static {
		// Opening forms are set first, then closing forms, then the two bare names. Every index
		// from 0 to 47 receives a value in both arrays, so no lookup by these constants returns
		// null.
		xmlTags[SYSTEM_START] = "<SYS>";
		xmlLabels[SYSTEM_START] = "<System>";
		xmlTags[NAME_START] = "<NAM>";
		xmlLabels[NAME_START] = "<Name>";
		xmlTags[TIME_START] = "<TIM>";
		xmlLabels[TIME_START] = "<Time>";
		xmlTags[LOCALE_START] = "<LLE>";
		xmlLabels[LOCALE_START] = "<Locale>";
		xmlTags[PACKAGES_START] = "<PCKS>";
		xmlLabels[PACKAGES_START] = "<Packages>";
		xmlTags[PACKAGE_START] = "<PCK>";
		xmlLabels[PACKAGE_START] = "<Package>";
		xmlTags[OWNING_SYSTEM_START] = "<OWS>";
		xmlLabels[OWNING_SYSTEM_START] = "<OwningSystem>";
		xmlTags[CLASSES_START] = "<CLSS>";
		xmlLabels[CLASSES_START] = "<Classes>";
		xmlTags[METHODS_START] = "<MTHS>";
		xmlLabels[METHODS_START] = "<Methods>";
		xmlTags[CLASS_START] = "<CLS>";
		xmlLabels[CLASS_START] = "<Class>";
		xmlTags[SUPERCLASS_START] = "<SCL>";
		xmlLabels[SUPERCLASS_START] = "<SuperClass>";
		xmlTags[INTERFACE_START] = "<INF>";
		xmlLabels[INTERFACE_START] = "<Interface>";
		xmlTags[EXTENDS_START] = "<XTDS>";
		xmlLabels[EXTENDS_START] = "<Extends>";
		xmlTags[EXTEND_START] = "<XTD>";
		xmlLabels[EXTEND_START] = "<Extend>";
		xmlTags[OWNING_PACKAGE_START] = "<OWP>";
		xmlLabels[OWNING_PACKAGE_START] = "<OwningPackage>";
		xmlTags[CLASS_NAME_START] = "<CNM>";
		xmlLabels[CLASS_NAME_START] = "<ClassName>";
		xmlTags[STATIC_BLOCKS_START] = "<STTS>";
		xmlLabels[STATIC_BLOCKS_START] = "<StaticBlocks>";
		xmlTags[STATIC_BLOCK_START] = "<STT>";
		xmlLabels[STATIC_BLOCK_START] = "<StaticBlock>";
		xmlTags[METHOD_START] = "<MTH>";
		xmlLabels[METHOD_START] = "<Method>";
		xmlTags[RETURN_VALUE_START] = "<RET>";
		xmlLabels[RETURN_VALUE_START] = "<ReturnValue>";

		// For Metrics, CU and CUS the tag and label strings are identical, so either array yields
		// the same text.
		xmlTags[METRICS_START] = "<Metrics>";
		xmlLabels[METRICS_START] = "<Metrics>";
		xmlTags[CU_START] = "<CU>";
		xmlLabels[CU_START] = "<CU>";
		xmlTags[CUS_START] = "<CUS>";
		xmlLabels[CUS_START] = "<CUS>";

		// Each closing form is its opening form with a slash after the opening angle bracket.
		xmlTags[SYSTEM_END] = "</SYS>";
		xmlLabels[SYSTEM_END] = "</System>";
		xmlTags[NAME_END] = "</NAM>";
		xmlLabels[NAME_END] = "</Name>";
		xmlTags[TIME_END] = "</TIM>";
		xmlLabels[TIME_END] = "</Time>";
		xmlTags[LOCALE_END] = "</LLE>";
		xmlLabels[LOCALE_END] = "</Locale>";
		xmlTags[PACKAGES_END] = "</PCKS>";
		xmlLabels[PACKAGES_END] = "</Packages>";
		xmlTags[PACKAGE_END] = "</PCK>";
		xmlLabels[PACKAGE_END] = "</Package>";
		xmlTags[OWNING_SYSTEM_END] = "</OWS>";
		xmlLabels[OWNING_SYSTEM_END] = "</OwningSystem>";
		xmlTags[CLASSES_END] = "</CLSS>";
		xmlLabels[CLASSES_END] = "</Classes>";
		xmlTags[METHODS_END] = "</MTHS>";
		xmlLabels[METHODS_END] = "</Methods>";
		xmlTags[CLASS_END] = "</CLS>";
		xmlLabels[CLASS_END] = "</Class>";
		xmlTags[SUPERCLASS_END] = "</SCL>";
		xmlLabels[SUPERCLASS_END] = "</SuperClass>";
		xmlTags[INTERFACE_END] = "</INF>";
		xmlLabels[INTERFACE_END] = "</Interface>";
		xmlTags[EXTENDS_END] = "</XTDS>";
		xmlLabels[EXTENDS_END] = "</Extends>";
		xmlTags[EXTEND_END] = "</XTD>";
		xmlLabels[EXTEND_END] = "</Extend>";
		xmlTags[OWNING_PACKAGE_END] = "</OWP>";
		xmlLabels[OWNING_PACKAGE_END] = "</OwningPackage>";
		xmlTags[CLASS_NAME_END] = "</CNM>";
		xmlLabels[CLASS_NAME_END] = "</ClassName>";
		xmlTags[STATIC_BLOCKS_END] = "</STTS>";
		xmlLabels[STATIC_BLOCKS_END] = "</StaticBlocks>";
		xmlTags[STATIC_BLOCK_END] = "</STT>";
		xmlLabels[STATIC_BLOCK_END] = "</StaticBlock>";
		xmlTags[METHOD_END] = "</MTH>";
		xmlLabels[METHOD_END] = "</Method>";
		xmlTags[RETURN_VALUE_END] = "</RET>";
		xmlLabels[RETURN_VALUE_END] = "</ReturnValue>";

		xmlTags[METRICS_END] = "</Metrics>";
		xmlLabels[METRICS_END] = "</Metrics>";
		xmlTags[CU_END] = "</CU>";
		xmlLabels[CU_END] = "</CU>";
		xmlTags[CUS_END] = "</CUS>";
		xmlLabels[CUS_END] = "</CUS>";

		// Bare names without brackets, matching the text inside the EXTENDS_START and EXTEND_START
		// entries of each array.
		xmlTags[EXTENDS] = "XTDS";
		xmlLabels[EXTENDS] = "Extends";
		xmlTags[EXTEND] = "XTD";
		xmlLabels[EXTEND] = "Extend";

	}


}
