/*
 * Holds the shared base for metrics: the column detail behind their on-screen displays, builders
 * that write values as XML elements and HTML table cells, and character escaping. getComponent and
 * updateComponent show the text produced by calculate, which the subclasses supply. Most XML and
 * HTML builders are static and share numberFormat, numericPattern and lineSeparator. Cell text
 * normally passes through createHTMLDataElement, which escapes it. Column elements already joined
 * with <BR> go through the NoEscape variants so their markup survives.
 */
package com.dalmevel.jhawk.registry.basemetrics;

import com.dalmevel.jhawk.basic.interfaces.KeyValuePairInterface;
import com.dalmevel.jhawk.basic.interfaces.VariableInfo;
import com.dalmevel.jhawk.basic.interfaces.VariableReferenceInterface;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.LabelAndTextMetricDisplayInterface;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageLevelRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

public abstract class BaseMetric implements JHawkMetricInterface {

    /**
     * Set through setMetricColumnDetail and read by getComponent and toString. It is null until
     * set, and getComponent then fails when it reads the header.
     */
    MetricColumnDetailInterface metricColumnDetail;

    /**
     * Read once at class load from system properties. lineSeparator ends each child line in the
     * XML builders below.
     */
    public static String lineSeparator = System.getProperty("line.separator");
    public static String fileSeparator = System.getProperty("file.separator");
    public static String quote = "\"";

    public void setMetricColumnDetail(MetricColumnDetailInterface metricColumnDetailInterface){metricColumnDetail = metricColumnDetailInterface;}


    /**
     * Tested with String.matches, so the whole value must fit the pattern. "3.50", "-2" and "12"
     * match, while "-", "n/a" and "" do not.
     */
    public static String numericPattern = "((-|\\+)?[0-9]+(\\.[0-9]+)?)+" ;
    /**
     * One static formatter serves all metrics and is built for the default locale. The decimal
     * separator therefore follows that locale, and a comma separator stops numericPattern from
     * matching the formatted text.
     */
    public static NumberFormat numberFormat = new DecimalFormat();

    static {
        // Fraction digits are fixed at exactly two and grouping is off, so 1234.5 formats as
        // "1234.50" and 2 as "2.00".
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
    }

    /**
     * Uses the change-of-base rule, so 8 gives 3.0 up to rounding. An input of 0 gives negative
     * infinity and a negative input gives NaN, with no exception in either case.
     */
    public double log2(double value) {
    	double returnValue;
    	
    	returnValue = Math.log(value)   / Math.log(2);
        return returnValue;
	}

    public MetricColumnDetailInterface getMetricColumnDetail(){return metricColumnDetail;}
    
    /**
     * Removes one '<' at the start and one '>' at the end of the value, then escapes it. The tag
     * name itself is inserted unescaped.
     */
    public String createSimpleTag(String tagPair, String value) {
        return "<" + tagPair + ">" + this.escapeTagContent(value) + "</" + tagPair + ">";
    }
    /**
     * The value is written as is, for content that already holds markup, and null becomes an empty
     * element.
     */
    public String createSimpleTagNoAdjustment(String tagPair, String value) {
        return "<" + tagPair + ">" + this.emptyIfNull(value) + "</" + tagPair + ">";
    }
    /**
     * The opening part may carry attributes, such as "TD align=left", so the closing tag is passed
     * separately. The value is escaped without any bracket stripping.
     */
    public String createTagWithAttributesCheckNull(String tagWithAttributes, String closingTag, String value) {
        return "<" + tagWithAttributes + ">" + this.escapeOrEmpty(value) + "</" + closingTag + ">";
    }
    /**
     * Same as the variant above but without escaping, for cells that hold prebuilt markup.
     */
    public String createTagWithAttributesCheckNullNoEscape(String tagWithAttributes, String closingTag, String value) {
        return "<" + tagWithAttributes + ">" + this.emptyIfNull(value) + "</" + closingTag + ">";
    }
    /**
     * Unlike createSimpleTag(String, String), brackets are kept: "<init>" is written as
     * "&lt;init&gt;".
     */
    public String createSimpleTagCheckNull(String tagPair, String value) {
        return "<" + tagPair + ">" + this.escapeOrEmpty(value) + "</" + tagPair + ">";
    }

    private static String openTag(String tagPair) {
        return "<" + tagPair + ">";
    }
    
    private static String closeTag(String tagPair) {
        return "</" + tagPair + ">" ;
    }

    /**
     * The number is appended by string concatenation without escaping.
     */
    public String createSimpleTag(String tagPair, int value) {
        return openTag(tagPair) + value + closeTag(tagPair);
    }

     /**
      * The value's toString is written unescaped, and a null value produces the text "null". Boxed
      * doubles and longs from BaseDoubleMetric and BaseLongMetric arrive here.
      */
     public String createSimpleTag(String tagPair, Object value) {
        return openTag(tagPair) + value + closeTag(tagPair);
    }

    public String createHTMLDataElement(String text, String alignment) {
        // The alignment goes into the attribute unquoted, as in <TD align=right>. Null text gives
        // an empty cell.
        return this.createTagWithAttributesCheckNull("TD align=" + alignment, "TD", text);
    }

     public String createHTMLDataElementNoEscape(String text, String alignment) {
        // Used for column elements that already contain <BR> separators, which escaping would turn
        // into visible text.
        return this.createTagWithAttributesCheckNullNoEscape("TD align=" + alignment, "TD", text);
    }

    /**
     * Goes through createSimpleTag, so a header such as "<init>" loses its brackets and becomes
     * "init".
     */
    public String createHTMLHeaderElement(String text) {
        return this.createSimpleTag("TH", text);
    }
    
    /**
     * Each text and alignment entry is cast to String, and the alignment array must be at least as
     * long as the text array. The cells are not wrapped in a TR element.
     */
    public String createHTMLTableRow(Object[] text, Object[] alignment) {
        StringBuffer htmlRow;
        htmlRow = new StringBuffer("");
        for (int i = 0; i < text.length; i++) {
            htmlRow.append(this.createHTMLDataElement((String)text[i], (String)alignment[i]));
        }
        return htmlRow.toString();
    }

    /**
     * Keys are appended unescaped, values are escaped, and each entry ends in <BR>, in the table's
     * enumeration order. With values included, {a=1} gives "a  (1)<BR>"; an empty table gives " -
     * " and null gives "".
     */
    public static String createHTMLHashtableColumnElement(Hashtable hashtable, boolean includeValue) {

        if(hashtable == null) return "";

        StringBuffer buffer = new StringBuffer();

      
        Enumeration e = hashtable.keys();

        while (e.hasMoreElements()) {
            Object current = e.nextElement();
            buffer.append(current );
            if (includeValue) {
                buffer.append("  (");
                buffer.append(escape(hashtable.get(current).toString()));
                buffer.append(")");
            }
            buffer.append("<BR>");
        }

        if (hashtable.size() == 0) {
            buffer.append(" - ");  // no entry
        }

        return buffer.toString();
    }

    /**
     * Neither keys nor values are escaped here, and entries keep list order. An empty list gives "
     * - " and null gives "".
     */
    public static String createHTMLArrayListColumnElement(ArrayList<KeyValuePairInterface> arrayList, boolean showValues) {
        if (arrayList == null) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();

        for (KeyValuePairInterface nc : arrayList) {
            buffer.append(nc.getKey());
           
            if (showValues) {
                buffer.append("  (");
                buffer.append(nc.getValue());
                buffer.append(")");
            }
            buffer.append("<BR>");
        }

        if (arrayList.size() == 0) {
            buffer.append(" - ");  // no entry
        }

        return buffer.toString();
    }

    /**
     * These feature-row overloads produce three cells with no TR wrapper: the name, the summary
     * value, and the prebuilt column element.
     */
    public String createHTMLFeatureRow(String columnName,String noValue, Vector vector) {
        return this.createHTMLFeatureRowCells(columnName, noValue, this.createVectorColumnElement(vector));
    }

    public String createHTMLFeatureRow(String columnName,String noValue, ArrayList<KeyValuePairInterface> vector, boolean showValues) {
        return this.createHTMLFeatureRowCells(columnName,noValue, this.createHTMLArrayListColumnElement(vector, showValues));
    }

    public String createHTMLFeatureRow(String columnName,String noValue, TreeSet vector) {
        return this.createHTMLFeatureRowCells(columnName,noValue, this.createTreeSetColumnElement(vector));
    }

    public String createHTMLFeatureRow(String columnName,String noValue, Hashtable vector, boolean showValues) {
        return this.createHTMLFeatureRowCells(columnName,noValue, this.createHTMLHashtableColumnElement(vector, showValues));
    }

    /**
     * The summary cell's alignment follows its content. Numeric text is right-aligned, a lone "-"
     * is centred, and other text and null are left-aligned, with null giving an empty cell. The
     * third cell is inserted unescaped because column elements carry <BR> markup.
     */
    protected String createHTMLFeatureRowCells(String columnName,String noValue, String cells) {
        StringBuffer buffer;
        buffer = new StringBuffer();
        buffer.append(this.createHTMLDataElement(columnName, "left"));
        if(noValue != null) {
            // For example, "12.50" takes the right-aligned branch, while "none" falls through to
            // left.
            if(noValue.matches(numericPattern)) {
                buffer.append(this.createHTMLDataElement(noValue, "right"));
            }
            else {
                if(noValue.equals("-")) {
                    buffer.append(this.createHTMLDataElement(noValue, "center"));
                }
                else {
                    buffer.append(this.createHTMLDataElement(noValue, "left"));
                }
            }
        }
        else {
            buffer.append(this.createHTMLDataElement(noValue, "left"));
        }
        
        buffer.append(this.createHTMLDataElementNoEscape(cells, "left"));
        return buffer.toString();
    }

    /**
     * Unlike the wide rows, these produce two cells wrapped in a TR element.
     */
    public String createHTMLFeatureRow(String columnName, String columnValue) {
        return "<TR>" + createHTMLNameValueElements(columnName, columnValue, "left") +
               "</TR>";
    }

    public String createHTMLFeatureRow(String columnName, String columnValue, String alignment) {
        return "<TR>" + createHTMLNameValueElements(columnName, columnValue, alignment) +
               "</TR>";
    }

    public String createHTMLNameValueElements(String columnName, String columnValue, String alignment) {
        return this.createHTMLDataElement(columnName, "left") +
               this.createHTMLDataElement(columnValue, alignment);
    }

    /**
     * Each element is cast to String, escaped and followed by <BR>. An empty vector gives " - "
     * and null gives "".
     */
    public static String createVectorColumnElement(Vector<String> vector) {
		
		if(vector == null) return "";
		
        StringBuffer buffer;
        Iterator i;
        String str;
        buffer = new StringBuffer();
        for (i = vector.iterator(); i.hasNext();) {
            str = (String) i.next();
            buffer.append(escape(str));
            buffer.append("<BR>");
        }
        if (vector.size() == 0) {
            buffer.append(" - ");  // no entry
        }
        return buffer.toString();
    }

    /**
     * Same layout as the vector variant, using each element's toString in the set's sorted order.
     */
    public static String createTreeSetColumnElement(TreeSet vector) {
		if(vector == null) return "";
        StringBuffer buffer;
        Iterator i;

        buffer = new StringBuffer();
        for (i = vector.iterator(); i.hasNext();) {
            buffer.append(escape(i.next().toString()));
            buffer.append("<BR>");
        }
        if (vector.size() == 0) {
            buffer.append(" - ");  // no entry
        }
        return buffer.toString();
    }

    /**
     * The value cell defaults to right alignment.
     */
    public String createHTMLWideFeatureRow(String columnName, String cells) {
        return this.createHTMLWideFeatureRow(columnName, cells, "right");
    }

    public String createHTMLWideFeatureRow(String columnName, String cells, String alignment) {
        // Three cells: the name on the left, the value in the given alignment, and a centred "-".
        // No TR wrapper is added.
        return this.createHTMLTableRow(new String[] {columnName, cells, "-"}, new String[] {"left", alignment, "center"});
    }

    /**
     * Writes one <keyIndexName K="key" V="value"/> line per entry inside an elementName wrapper. A
     * null or empty table gives "" with no wrapper.
     */
    public static String createXMLElementFromHashtable(String elementName, String keyIndexName, Hashtable collection) {
		
		if(collection == null) return "";
	
        StringBuffer xmlElement = new StringBuffer("");
        String key;
        String value;

        String keyName;

        if (collection.size() > 0) {
            xmlElement.append(openTag(elementName));
            xmlElement.append(lineSeparator);
            // The trailing space here makes each child begin with "<keyIndexName K=".
            keyName = "<" + keyIndexName + " ";
            Enumeration e = collection.keys();

           
            while (e.hasMoreElements()) {
                Object current = e.nextElement();
                key = current.toString();
                key = escape(key);
                // Entries whose key or value escapes to an empty string are skipped. The wrapper
                // is still written, so a table holding only such entries yields an empty wrapper.
                if(key.length() > 0) {
                    value = collection.get(current).toString();
                    value = escape(value);
                    if(value.length() > 0) {
                        xmlElement.append(keyName);
                        xmlElement.append("K=" + quote);
                        xmlElement.append(key);
                        xmlElement.append(quote + " ");
                        xmlElement.append("V=" + quote);
                        xmlElement.append(value);
                        xmlElement.append(quote);
                        xmlElement.append("/>");
                        xmlElement.append(lineSeparator);
                    }
                }
            }
            xmlElement.append(closeTag(elementName));
        }
        return xmlElement.toString();
    }

    /**
     * Same layout as the table variant, but in list order and without skipping empty keys or
     * values. Each key must be non-null because its toString is taken; a null value is written as
     * an empty V.
     */
    public static String createXMLElementFromKeyValueArray(String elementName, String keyIndexName, ArrayList<KeyValuePairInterface> list) {

        StringBuffer xmlElement = new StringBuffer("");
        String key;
        String value;

        String keyName;

        if (list != null && list.size() > 0) {
            xmlElement.append(openTag(elementName));
            xmlElement.append(lineSeparator);
            keyName = "<" + keyIndexName ;

            for(KeyValuePairInterface nc:list) {
               key = escape(nc.getKey().toString());
               value = escape(nc.getValue());
               xmlElement.append(keyName);
               xmlElement.append(" K=" + quote);
               xmlElement.append(key);
               xmlElement.append(quote + " ");
               xmlElement.append("V=" + quote);
               xmlElement.append(value);
               xmlElement.append(quote);
               xmlElement.append("/>");
               xmlElement.append(lineSeparator);
            }
            xmlElement.append(closeTag(elementName));
        }
        return xmlElement.toString();
    }

    /**
     * K is the name and V its type's unique name, so each entry needs a type.
     */
    public static String createXMLElementFromVariableReferenceArray(String elementName, String keyIndexName, ArrayList<VariableReferenceInterface> collection) {
        StringBuffer xmlElement = new StringBuffer("");
        String key;
        String value;
        VariableReferenceInterface variableReference;
        String keyName;

        // A null or empty list gives "" with no wrapper.
        if ( collection!=null && (collection).size() > 0) {
            xmlElement.append(openTag(elementName));
            xmlElement.append(lineSeparator);
            keyName = "<" + keyIndexName ;

            for (VariableReferenceInterface methodEntry : collection) {
                variableReference = methodEntry;
                key = escape(variableReference.getName().toString());
                value = escape(variableReference.getType().getUniqueName());
                xmlElement.append(keyName);
                xmlElement.append(" K=" + quote);
                xmlElement.append(key);
                xmlElement.append(quote + " ");
                xmlElement.append("V=" + quote);
                xmlElement.append(value);
                xmlElement.append(quote);
                xmlElement.append("/>");
                xmlElement.append(lineSeparator);
            }
            xmlElement.append(closeTag(elementName));
        }
        return xmlElement.toString();
    }

      /**
       * K is the type's unique name and V the count, so two entries with the same type give
       * repeated K values.
       */
      public static String createXMLElementFromVariableReferenceHashtable(String elementName, String keyIndexName, Hashtable<VariableReferenceInterface, Integer> collection) {
        StringBuffer xmlElement = new StringBuffer("");
        String key;
        String value;
        VariableReferenceInterface variableReference;
        String keyName;

        if ( collection!=null && (collection).size() > 0) {
            xmlElement.append(openTag(elementName));
            xmlElement.append(lineSeparator);
            keyName = "<" + keyIndexName ;

            // Entry order follows the table's key set, which has no defined order.
            for (VariableReferenceInterface result : collection.keySet()) {
                variableReference = result;
                key = escape(variableReference.getType().getUniqueName());
                value = escape(collection.get(result).intValue() + "");
                xmlElement.append(keyName);
                xmlElement.append(" K=" + quote);
                xmlElement.append(key);
                xmlElement.append(quote + " ");
                xmlElement.append("V=" + quote);
                xmlElement.append(value);
                xmlElement.append(quote);
                xmlElement.append("/>");
                xmlElement.append(lineSeparator);
            }
            xmlElement.append(closeTag(elementName));
        }
        return xmlElement.toString();
    }



    /**
     * Same layout as the variable reference variant, for instance variables with their counts.
     */
    public static String createXMLElementFromInstanceVariableReferenceHashtable(String elementName, String keyIndexName, Hashtable<VariableInfo, Integer> collection) {
        StringBuffer xmlElement = new StringBuffer("");
        String key;
        String value;
        VariableInfo variableReference;
        String keyName;

        if ( collection!=null && (collection).size() > 0) {
            xmlElement.append(openTag(elementName));
            xmlElement.append(lineSeparator);
            keyName = "<" + keyIndexName ;

            for (VariableInfo result : collection.keySet()) {
                variableReference = result;
                key = escape(variableReference.getType().getUniqueName());
                value = escape(collection.get(result).intValue() + "");
                xmlElement.append(keyName);
                xmlElement.append(" K=" + quote);
                xmlElement.append(key);
                xmlElement.append(quote + " ");
                xmlElement.append("V=" + quote);
                xmlElement.append(value);
                xmlElement.append(quote);
                xmlElement.append("/>");
                xmlElement.append(lineSeparator);
            }
            xmlElement.append(closeTag(elementName));
        }
        return xmlElement.toString();
    }

    /**
     * A null argument gives "". S, M, F and P come from numberOfCommentsOfType(0..3), and SL, ML, FL
     * and PL from numberOfCommentLinesOfType(0..3). All are appended unescaped.
     */
    public static String createXMLCommentElement(ParserPackageLevelRecordInterface modifierConstants) {
        StringBuffer xmlElement;
        String s;
        String elementName = "COM";

        xmlElement = new StringBuffer("");
        // The result is one self-closing element with no wrapper and no trailing line separator.
        if(modifierConstants != null) {
            s = "<" + elementName;
            xmlElement.append(s);
            xmlElement.append(" S=" + quote);
            xmlElement.append(modifierConstants.numberOfCommentsOfType(0));
            xmlElement.append(quote);
            xmlElement.append(" M=" + quote);
            xmlElement.append(modifierConstants.numberOfCommentsOfType(1));
            xmlElement.append(quote);
            xmlElement.append(" F=" + quote);
            xmlElement.append(modifierConstants.numberOfCommentsOfType(2));
            xmlElement.append(quote);
            xmlElement.append(" P=" + quote);
            xmlElement.append(modifierConstants.numberOfCommentsOfType(3));
            xmlElement.append(quote);

            xmlElement.append(" SL=" + quote);
            xmlElement.append(modifierConstants.numberOfCommentLinesOfType(0));
            xmlElement.append(quote);
            xmlElement.append(" ML=" + quote);
            xmlElement.append(modifierConstants.numberOfCommentLinesOfType(1));
            xmlElement.append(quote);
            xmlElement.append(" FL=" + quote);
            xmlElement.append(modifierConstants.numberOfCommentLinesOfType(2));
            xmlElement.append(quote);
            xmlElement.append(" PL=" + quote);
            xmlElement.append(modifierConstants.numberOfCommentLinesOfType(3));
            xmlElement.append(quote);
            xmlElement.append("/>");
        }
        return xmlElement.toString();
    }

    /**
     * Each non-null element becomes an escaped <elementName> line inside the collectionName
     * wrapper, and null elements are skipped. The wrapper is still written even if every element
     * is null. A null or empty vector gives "".
     */
    public static String createXMLElementFromVector(String collectionName, String elementName, Vector collection) {
		if(collection == null) return "";
        StringBuffer xmlElement;
        String openElement;
        String closeElement;
        Object current;

        xmlElement = new StringBuffer("");
        if (collection.size() > 0) {
            xmlElement.append(openTag(collectionName));
            xmlElement.append(lineSeparator);
            openElement = openTag(elementName);
            closeElement = closeTag(elementName);

            Enumeration e = collection.elements();
            while(e.hasMoreElements()) {
                current = e.nextElement();
                if(current != null) {
                    xmlElement.append(openElement);
                    xmlElement.append(escape(current.toString()));
                    xmlElement.append(closeElement);
                    xmlElement.append(lineSeparator);
                }
            }
            xmlElement.append(closeTag(collectionName));
        }
        return xmlElement.toString();
    }

    /**
     * Only one bracket is removed at each end, e.g. "<<a>>" becomes "<a>" and is then escaped to
     * "&lt;a&gt;".
     */
    private String escapeTagContent(String value) {

		if(value == null) return "";
        String s;
        s = value;
        // "<>" is reduced to "", and a lone "<" becomes "" before the end check runs.
        if (s.startsWith("<")) {
            s = s.substring(1);
        }
        if (s.endsWith(">")) {
            s = s.substring(0, s.length() - 1);
        }
        s = escape(s);
        return s;
    }

     private String escapeOrEmpty(String value) {

		if(value == null) return "";
        return escape(value);
    }

    private String emptyIfNull(String value) {

		if(value == null) return "";
        return value;
    }

    /**
     * Builds a text display from the column detail's header and description, then fills it through
     * updateComponent. setMetricColumnDetail must have been called first. BaseListMetric overrides
     * this method with a list display.
     */
    public Object getComponent(Object underlyingRecord, Object previousComponent) {
        LabelAndTextMetricDisplayInterface latmdi;

        latmdi = MetricConfiguration.getFactory().createTextDisplay(getMetricColumnDetail().getColumnHeader(), previousComponent);
        latmdi.setLabelText(getMetricColumnDetail().getDescription());
        latmdi.setMetric(this);
        return (LabelAndTextMetricDisplayInterface)updateComponent(underlyingRecord, latmdi);
    }

    public Object updateComponent(Object underlyingRecord, Object previousComponent) {
        // A null record shows "." instead of a value. Otherwise the text is calculate's output,
        // such as "3.50" for a double metric.
        if (underlyingRecord == null) {
            ((LabelAndTextMetricDisplayInterface) previousComponent).setValueText(".");  // no entry
        } else {
            ((LabelAndTextMetricDisplayInterface) previousComponent).setValueText(calculate(underlyingRecord));
        }
        return previousComponent;
    }


    /**
     * BaseListMetric overrides the width to 2.
     */
    public int getComponentHeight(){return 1;}

    public int getComponentWidth(){return 1;}

    /**
     * Each getSize overload returns 0 for null, so callers can size an absent collection without
     * checking first.
     */
    public int getSize(Vector vector) {
		if(vector == null) return 0;
        return vector.size();
    }

    public int getSize(ArrayList vector) {
		if(vector == null) return 0;
        return vector.size();
    }

    public int getSize(Hashtable vector) {
		if(vector == null) return 0;
        return vector.size();
    }
  
    /**
     * Escapes the five XML special characters one by one, so existing entities are escaped again,
     * e.g. "&lt;" becomes "&amp;lt;". Null gives "".
     */
    public static String escape(String value) {
		if(value == null) return "";
        if(value.indexOf("<BR>") > -1) {
            int a = 3;
        }
        int length;
        char ch;

        StringBuffer buffer;
        buffer = new StringBuffer();
        length = value.length();
        // Works one char at a time, and only the five ASCII characters are replaced. All other
        // text, including surrogate pairs, passes through unchanged.
        for (int i = 0; i < length; i++) {
            ch = value.charAt(i);
            if('<' == ch) {
                buffer.append("&lt;");
            } else if('>' == ch) {
                buffer.append("&gt;");
            } else if('&' == ch) {
                buffer.append("&amp;");
            } else if('"' == ch) {
                buffer.append("&quot;");
            } else if('\'' == ch) {
                buffer.append("&apos;");
            } else {
                buffer.append(ch);
            }
        }

        return buffer.toString();
    }

    /**
     * Shows "null" for the detail when none has been set.
     */
    public String toString() {
        return " Metric Column Detail = " + metricColumnDetail;
    }            


  }
