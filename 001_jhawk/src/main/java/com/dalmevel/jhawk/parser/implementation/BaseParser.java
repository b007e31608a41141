/*
 * Shared base for per-file parser records: it holds the counters, offsets, metric records and a
 * lazily made property table that BaseRecord exposes, and supplies static helpers that tally
 * strings, method calls and type references in Hashtables. Method-call tallies merge keys that
 * share a name and owner. Type tallies can later be rebuilt once unresolved references can be
 * bound through the class record's reference dictionary. Formatting helpers turn those tables and
 * lists into "name  (value)" strings or arrays for output. selectColumns places the subclass's
 * getColumnValues into output slots by each column's order or code. A type name counts as
 * primitive when it matches, without trailing brackets, a word in a tilde-delimited list.
 */
package com.dalmevel.jhawk.parser.implementation;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.model.elements.InstanceVariable;
import com.dalmevel.jhawk.model.elements.MethodCall;
import com.dalmevel.jhawk.model.elements.MethodEntry;
import com.dalmevel.jhawk.model.elements.NamedCount;
import com.dalmevel.jhawk.model.elements.TypeReference;
import com.dalmevel.jhawk.parser.records.BaseRecord;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.LinesOfCodeRecord;
import com.dalmevel.jhawk.parser.records.MetricsRecord;
import com.dalmevel.jhawk.parser.records.TokenStatistics;
import com.dalmevel.jhawk.parser.support.DefaultLinesOfCodeRecord;
import com.dalmevel.jhawk.parser.support.DefaultScanner;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Subclasses supply getColumnNames and getColumnValues; everything else here works on the fields
 * below.
 */
public abstract class BaseParser implements BaseRecord
{

	/**
	 * Set by the constructor or setFileName and returned by getFileName; starts empty rather than
	 * null.
	 */
	protected String name = "";
	/**
	 * Returned by both getLineCount and getSequence; -1 until setSequence is called.
	 */
	protected int sequence = -1;
	
	/**
	 * Handed out by getTokenCounter and cleared by resetScanner.
	 */
	protected TokenStatistics scanner = new DefaultScanner();
	/**
	 * Built by the configured parser factory in the constructor; setMetrics replaces it.
	 */
	protected MetricsRecord halsteadRecord;
	/**
	 * Stays null until getAttributes or setProperty first needs it, so getProperty and
	 * clearProperties check for null instead of creating it.
	 */
	protected Hashtable<String, Object> properties = null;
	/**
	 * Raised by one on each reset call and reported by getStatementCount.
	 */
	protected int decisionCount = 0;
	/**
	 * Read by getEndTime and written by setEndTime; -1 until set.
	 */
	protected long mark = -1;
	protected long endOffset = -1;
	protected long startOffset = -1;
	/**
	 * Reported by getWarningCount; setMaxDepth overwrites it while setLineCount only ever raises
	 * it.
	 */
	protected int maxDepth = -1;
	protected int lineIndex = -1;
	protected long fileSize = -1;
	/**
	 * Defaults to a DefaultLinesOfCodeRecord; setLinesOfCode swaps it.
	 */
	protected LinesOfCodeRecord options;
	
	public BaseParser()
	{
		halsteadRecord = MetricConfiguration.getParserFactory().createHalsteadCumulativeRecord();
		options = new DefaultLinesOfCodeRecord();
	}
	
	public BaseParser(String aFileName)
	{
		// Chaining to the no-argument constructor first builds the metrics and lines-of-code
		// records, so both constructors leave them non-null.
		this();
		name = aFileName;
	}
	
	//primitive type names, each enclosed by ~
	public static final String PRIMITIVE_TYPES = "~boolean~int~double~byte~char~short~long~float~";
	public static final char GENERIC_OPEN = '<';
	public static final String GENERIC_CLOSE = ">";
	public static final String ARRAY_COMMA = "[,]";
	public static final String ARRAY_DOT = "[.]";
	
	public static final String ARRAY_SUFFIX = "[]";
	public static final String DOT = ".";
	public static final String SPACE = " ";
	public static final String OBJECT_TYPE = "java.lang.Object";
	public static final String THIS_KEYWORD = "this";
	public static final String SUPER_KEYWORD = "super";
	public static final int MODE_TWO = 2;
	public static final int MODE_ONE = 1;
	public static final int MODE_ZERO = 0;
	public static final int MODE_NONE = -1;
	
	/**
	 * Shorthand for adding one to a String-keyed tally.
	 */
	public static void increment(String aKey, Hashtable<String, Integer> aTable)
	{
		addCount(aKey, aTable, 1);
	}
	
	/**
	 * A missing key starts at aNum and an existing one grows by it, so two increments of "x" leave
	 * 2; a negative aNum lowers the count. A null key or table throws NullPointerException from
	 * Hashtable.
	 */
	public static void addCount(String aKey, Hashtable<String, Integer> aTable, int aNum)
	{
	  if(aTable.get(aKey) == null)
	  {
	  	aTable.put(aKey, new Integer(aNum));
	  }
	  else
	  {
	    aTable.put(aKey, new Integer(aTable.get(aKey).intValue() + aNum));
	  }
	}
  
	public static void increment(MethodCall aKey, Hashtable<MethodCall, Integer> aTable)
	{
		addCount(aKey, aTable, 1);
	}

	/**
	 * The direct lookup is tried first; on a miss, findEquivalentKey looks for a stored key naming
	 * the same method. E.g. with (Foo, bar)=2 stored, adding another MethodCall object for bar on
	 * Foo with aNum 1 makes the stored key 3 and adds no entry.
	 */
	public static void addCount(MethodCall aKey, Hashtable<MethodCall, Integer> aTable, int aNum)
	{
	  if(aTable.get(aKey) == null)
	  {
	  	// When a match is found the existing key keeps the tally, so equivalent calls are not
	  	// split across two entries.
	  	MethodCall temp = findEquivalentKey(aKey, aTable);
	  	
	  	if(temp == null)
	  	{
		  	aTable.put(aKey, new Integer(aNum));
	  	}
	  	else
	  	{
	  		aTable.put(temp, new Integer(aTable.get(temp).intValue() + aNum));
	  	}
	  }
	  else
	  {
	    aTable.put(aKey, new Integer(aTable.get(aKey).intValue() + aNum));
	  }
	}	
	
	//finds a key with the same name and, where both have owners, an equal owner type
	private static MethodCall findEquivalentKey(MethodCall aKey, Hashtable<MethodCall, Integer> aTable)
	{
		String name = aKey.getName();
		TypeReference owner = aKey.getOwner();
		
		// Returns the first match in the table's enumeration order, which Hashtable leaves
		// undefined. When either owner is null the name alone decides, so an ownerless bar matches
		// Foo's bar.
		for(Iterator<MethodCall> it = aTable.keySet().iterator(); it.hasNext();)
		{
			MethodCall aMethodCall = it.next();
			if(owner != null && aMethodCall.getOwner() != null)
			{
				// Owners are compared with compareTo rather than by identity, so distinct
				// reference objects that compare equal still match.
				if(owner.compareTo(aMethodCall.getOwner()) == 0 && aMethodCall.getName().equals(name))
				{
					return aMethodCall;
				}
			}
			else if (aMethodCall.getName().equals(name))
			{
				return aMethodCall;
			}
		}
		
		return null;
	}
	
	@Override
	public void reset()
	{
		//counts one more decision
		decisionCount++;
	}

	/**
	 * Matches a key either by its bare name or by its toString form, so both "bar" and the
	 * owner-qualified text of a QualifiedName can find it. The first hit in enumeration order
	 * wins, and null means no key matched.
	 */
	public static MethodCall findKeyByName(String name, Hashtable<MethodCall, Integer> aTable)
	{
		for(Iterator<MethodCall> it = aTable.keySet().iterator(); it.hasNext();)
		{
			MethodCall temp = it.next();
			if(temp.getName().equals(name))
			{
				return temp;
			}
			if(temp.toString().equals(name))
			{
				return temp;
			}
		}
		
		return null;
	}
	
	/**
	 * Resolves aType through the reference dictionary of the class's package system, counts that
	 * reference once in aTable and returns it, so the caller holds the same object that was
	 * counted.
	 */
	public static TypeReference addTypeReference(String aType, ClassRecord aClassRecord, Hashtable<TypeReference, Integer> aTable)
	{
		
		TypeReference entry = aClassRecord.getPackage().getSystem().getReferenceDictionary().lookupReference(aClassRecord, aType, null);
		addCount(entry, aTable, 1);
		return entry;
	}

	public static void addCount(TypeReference aType, Hashtable<TypeReference, Integer> aTable)
	{
		addCount(aType, aTable, 1);
	}
	
	/**
	 * Same tally rule as the String version: a missing reference starts at aNum and an existing
	 * one grows by it.
	 */
	public static void addCount(TypeReference aType, Hashtable<TypeReference, Integer> aTable, int aNum)
	{
	  if(aTable.get(aType) == null)
	  {
	  	aTable.put(aType, new Integer(aNum));
	  }
	  else
	  {
	    aTable.put(aType, new Integer(aTable.get(aType).intValue() + aNum));
	  }
	}
	
	/**
	 * Joins with " ," (space before the comma), e.g. a, b, c gives "a ,b ,c"; an empty enumeration
	 * gives "". The enumeration is used up by the call.
	 */
	public String joinNames(Enumeration<String> aEnum)
	{
		StringBuffer temp = new StringBuffer();
		boolean insertComma = false;
		
		while(aEnum.hasMoreElements())
		{
			if(insertComma)
			{
				temp.append(" ,");
			}
			else
			{
				insertComma = true;
			}
			temp.append(aEnum.nextElement());
		}
		
		return temp.toString();
	}
	
	/**
	 * Same joining as joinNames, writing each reference's full name.
	 */
	public String joinTypeNames(Enumeration<TypeReference> aEnum)
	{
		StringBuffer temp = new StringBuffer();
		boolean insertComma = false;
		
		while(aEnum.hasMoreElements())
		{
			if(insertComma)
			{
				temp.append(" ,");
			}
			else
			{
				insertComma = true;
			}
			temp.append(aEnum.nextElement().getFullName());
		}
		
		return temp.toString();
	}
	
	
	/**
	 * Writes each entry as the key, two spaces, then the value in parentheses, separated by " ,";
	 * e.g. {x=1} gives "x  (1)". Order follows Hashtable enumeration, and a null table gives "".
	 */
	public String formatStringMap(Hashtable<String, String> aTable)
	{
		if(aTable == null)
		{
			return "";
		}
		
		StringBuffer temp = new StringBuffer();
		boolean insertComma = false;
		Object current;
		
		for(Enumeration<String> en = aTable.keys(); en.hasMoreElements(); )
		{
			current = (en.nextElement());
			
			if(insertComma)
			{
				temp.append(" ,");
			}
			else
			{
				insertComma = true;
			}
			temp.append(current);
			temp.append("  (");
			temp.append(aTable.get(current));
			temp.append(")");
		}
		
		return temp.toString();
	}

	/**
	 * As formatStringMap, but the parenthesised part is the method entry's type.
	 */
	public String formatMethodMap(Hashtable<String, MethodEntry> aTable)
	{
		if(aTable == null)
		{
			return "";
		}
		
		StringBuffer temp = new StringBuffer();
		boolean insertComma = false;
		Object current;
		
		for(Enumeration<String> en = aTable.keys(); en.hasMoreElements(); )
		{
			current = (en.nextElement());
			
			if(insertComma)
			{
				temp.append(" ,");
			}
			else
			{
				insertComma = true;
			}
			temp.append(current);
			temp.append("  (");
			temp.append(aTable.get(current).getType());
			temp.append(")");
		}
		
		return temp.toString();
	}
	
	/**
	 * As formatStringMap, with the field's type in parentheses.
	 */
	public String formatFieldMap(Hashtable<String, InstanceVariable> aTable)
	{
		if(aTable == null)
		{
			return "";
		}
		
		StringBuffer temp = new StringBuffer();
		boolean insertComma = false;
		Object current;
		
		for(Enumeration<String> en = aTable.keys(); en.hasMoreElements(); )
		{
			current = (en.nextElement());
			
			if(insertComma)
			{
				temp.append(" ,");
			}
			else
			{
				insertComma = true;
			}
			temp.append(current);
			temp.append("  (");
			temp.append(aTable.get(current).getType());
			temp.append(")");
		}
		
		return temp.toString();
	}
	
	/**
	 * As formatStringMap, with the referenced type's full name in parentheses.
	 */
	public String formatTypeMap(Hashtable<String, TypeReference> aTable)
	{
		if(aTable == null)
		{
			return "";
		}
		
		StringBuffer temp = new StringBuffer();
		boolean insertComma = false;
		Object current;
		
		for(Enumeration<String> en = aTable.keys(); en.hasMoreElements(); )
		{
			current = (en.nextElement());
			
			if(insertComma)
			{
				temp.append(" ,");
			}
			else
			{
				insertComma = true;
			}
			temp.append(current);
			temp.append("  (");
			temp.append(aTable.get(current).getFullName());
			temp.append(")");
		}
		
		return temp.toString();
	}	
	
	/**
	 * Keeps list order, writing each NamedCount as its key followed by its value in parentheses.
	 */
	public String formatPairList(ArrayList<NamedCount> aList)
	{
		if(aList == null)
		{
			return "";
		}
		
		StringBuffer temp = new StringBuffer();
		boolean insertComma = false;
		
		for(Iterator<NamedCount> it = aList.iterator(); it.hasNext();)
		{
			NamedCount result = it.next();
			if(insertComma)
			{
				temp.append(" ,");
			}
			else
			{
				insertComma = true;
			}
			temp.append(result.getKey());
			temp.append("  (");
			temp.append(result.getValue());
			temp.append(")");
		}
		
		return temp.toString();
	}
	

	/**
	 * Each method is shown as its name with its type's full name in parentheses, in list order.
	 */
	public String formatMemberList(ArrayList<MethodEntry> aList)
	{
		if(aList == null)
		{
			return "";
		}
		
		StringBuffer temp = new StringBuffer();
		boolean insertComma = false;
		
		for(Iterator<MethodEntry> it = aList.iterator(); it.hasNext();)
		{
			MethodEntry result = it.next();
			
			if(insertComma)
			{
				temp.append(" ,");
			}
			else
			{
				insertComma = true;
			}
			
			temp.append(result.getName());

			temp.append("  (");
			temp.append(result.getType().getFullName());
			temp.append(")");
		}
		
		return temp.toString();
	}
	
	/**
	 * Lists only the values, separated by ", " (comma then space), unlike the key-and-value
	 * formatters.
	 */
	public String formatNameList(ArrayList<NamedCount> aList)
	{
		if(aList == null)
		{
			return "";
		}
		
		StringBuffer temp = new StringBuffer();
		boolean insertComma = false;
		
		for(Iterator<NamedCount> it = aList.iterator(); it.hasNext();)
		{
			NamedCount result = it.next();
			
			if(insertComma)
			{
				temp.append(", ");
			}
			else
			{
				insertComma = true;
			}
			
			temp.append(result.getValue());
		}
		
		return temp.toString();
	}

	/**
	 * Writes only each entry's type, the full name when aParameter is true and the short name
	 * otherwise, joined by ", ".
	 */
	public String formatSignatures(ArrayList<MethodEntry> aList, boolean aParameter)
	{
		if(aList == null)
		{
			return "";
		}
		
		StringBuffer temp = new StringBuffer();
		boolean insertComma = false;
		
		for(Iterator<MethodEntry> it = aList.iterator(); it.hasNext();)
		{
			MethodEntry result = it.next();
			
			if(insertComma)
			{
				temp.append(", ");
			}
			else
			{
				insertComma = true;
			}
			
			if(aParameter)
			{
				temp.append(result.getType().getFullName());
			}
			else
			{
				temp.append(result.getType().getShortName());
			}
		}
		
		return temp.toString();
	}
	
	/**
	 * Counts are written as int values, e.g. {foo=3} gives "foo  (3)".
	 */
	public String formatCounts(Hashtable<String, Integer> aTable)
	{
		if(aTable == null)
		{
			return "";
		}
		
		StringBuffer temp = new StringBuffer();
		boolean insertComma = false;
		Object current;
		
		for(Enumeration<String> en = aTable.keys(); en.hasMoreElements(); )
		{
			current = en.nextElement();
			
			if(insertComma)
			{
				temp.append(" ,");
			}
			else
			{
				insertComma = true;
			}
			temp.append(current);
			temp.append("  (");
			temp.append(aTable.get(current).intValue());
			temp.append(")");
		}
		
		return temp.toString();
	}
	

	/**
	 * Keys are written through the reference's toString.
	 */
	public String formatTypeCounts(Hashtable<TypeReference, Integer> aTable)
	{
		if(aTable == null)
		{
			return "";
		}
		
		StringBuffer temp = new StringBuffer();
		boolean insertComma = false;
		TypeReference current;
		
		for(Enumeration<TypeReference> en = aTable.keys(); en.hasMoreElements(); )
		{
			current = en.nextElement();
			
			if(insertComma)
			{
				temp.append(" ,");
			}
			else
			{
				insertComma = true;
			}
			temp.append(current.toString());
			temp.append("  (");
			temp.append(aTable.get(current).intValue());
			temp.append(")");
		}
		
		return temp.toString();
	}
	
	
	/**
	 * Keys are written through MethodCall.toString, which for a QualifiedName includes the owner
	 * when it has one.
	 */
	public String formatCallCounts(Hashtable<MethodCall, Integer> aTable)
	{
		if(aTable == null)
		{
			return "";
		}
		
		StringBuffer temp = new StringBuffer();
		boolean insertComma = false;
		MethodCall current;
		
		for(Enumeration<MethodCall> en = aTable.keys(); en.hasMoreElements(); )
		{
			current = en.nextElement();
			
			if(insertComma)
			{
				temp.append(" ,");
			}
			else
			{
				insertComma = true;
			}
			temp.append(current.toString());
			temp.append("  (");
			temp.append(aTable.get(current).intValue());
			temp.append(")");
		}
		
		return temp.toString();
	}
	
	/**
	 * Joins values only, with a bare comma, in enumeration order; keys are dropped.
	 */
	public String joinValues(Hashtable<String, String> aTable)
	{
		if(aTable == null)
		{
			return "";
		}
		
		StringBuffer temp = new StringBuffer();
		boolean insertComma = false;
		
		for(Enumeration<String> en = aTable.keys(); en.hasMoreElements(); )
		{
			if(insertComma)
			{
				temp.append(",");
			}
			else
			{
				insertComma = true;
			}
			temp.append(aTable.get(en.nextElement()));
		}
		
		return temp.toString();
	}

	/**
	 * Goes through getAttributes, so the first write creates the table.
	 */
	@Override
	public void setProperty(String aKey, Object aValue)
	{
		getAttributes().put(aKey, aValue);
	}
	
	/**
	 * Names that pass hasProperty, trailing [] ignored, go to the dictionary's primitive lookup,
	 * and all others are looked up in the class's scope. The original string, brackets included,
	 * is what gets passed in both branches, e.g. "int[]".
	 */
	public TypeReference resolveType(ClassRecord aScope, String aType)
	{
		if(!hasProperty(aType))
		{
			return aScope.getPackage().getSystem().getReferenceDictionary().lookupReference(aScope, aType, null);
		}
		
		return aScope.getPackage().getSystem().getReferenceDictionary().getPrimitiveReference(aType);

	}
	
	@Override
	public void clearProperties()
	{
		if(properties != null)
		{
			properties.clear();
		}
	}
	
	@Override
	public Object getProperty(String aKey)
	{
		// Does not create the table, so a read before any write returns null.
		if(properties != null)
		{
			return properties.get(aKey);
		}
		return null;
	}
	
	/**
	 * The same instance is returned on every later call, so changes made through it show up in
	 * getProperty.
	 */
	public Hashtable<String, Object> getAttributes()
	{
		//create lazily
		if(properties == null)
		{
			properties = new Hashtable<String, Object>();
		}
		return properties;
	}
	
	/**
	 * Does nothing at this level.
	 */
	@Override
	public void close()
	{
		
	}
	
	/**
	 * Header names for the output columns.
	 */
	public abstract String[] getColumnNames();
	
	/**
	 * selectColumns indexes this array by each column's code, so its layout must follow the codes.
	 */
	public abstract String[] getColumnValues();
	
	@Override
	public TokenStatistics getTokenCounter()
	{
		return scanner;
	}
	
	@Override
	public String getFileName()
	{
		return name;
	}
	
	@Override
	public MetricsRecord getMetrics()
	{
		return halsteadRecord;
	}
	
	@Override
	public LinesOfCodeRecord getLinesOfCode()
	{
		return options;
	}
	
	/**
	 * Reports sequence, the same value getSequence gives.
	 */
	@Override
	public int getLineCount()
	{
		return sequence;
	}
	
	/**
	 * Reports decisionCount, which reset raises.
	 */
	@Override
	public int getStatementCount()
	{
		return decisionCount;
	}
	
	@Override
	public long getEndTime()
	{
		return mark;
	}
	
	@Override
	public void setLinesOfCode(LinesOfCodeRecord aOptions)
	{
		options = aOptions;
	}
	
	/**
	 * Returns maxDepth, as set by setMaxDepth or raised by setLineCount.
	 */
	@Override
	public int getWarningCount()
	{
		return maxDepth;
	}
	
	@Override
	public void setMaxDepth(int aDepth)
	{
		maxDepth = aDepth;
	}
	
	//keeps the largest value passed in
	@Override
	public void setLineCount(int aLine)
	{
		// E.g. calls with 3, 7 and 5 leave 7; a value at or below the current one changes nothing.
		if(aLine > maxDepth)
		{
			maxDepth = aLine;
		}
	}
	
	public int getSequence()
	{
		return sequence;
	}
	
	public void setSequence(int aSequence)
	{
		sequence = aSequence;
	}
	
	@Override
	public long getEndOffset()
	{
		return endOffset;
	}
	
	public void setEndOffset(long aOffset)
	{
		endOffset = aOffset;
	}
	
	public long getStartOffset()
	{
		return startOffset;
	}
	
	public void setStartOffset(long aOffset)
	{
		startOffset = aOffset;
	}
	
	@Override
	public void setMetrics(MetricsRecord aRecord)
	{
		halsteadRecord = aRecord;
	}
	
	public void setEndTime(long aTime)
	{
		mark = aTime;
	}
	
	/**
	 * returns the size, or 0 when null
	 */
	@Override
	public int countEntries(Hashtable e)
	{
		
		if(e == null)
		{
			return 0;
		}
		
		return e.size();
	}
	
	/**
	 * returns the size, or 0 when null
	 */
	public int sizeOf(Set e)
	{
		
		if(e == null)
		{
			return 0;
		}
		
		return e.size();
	}
	
	/**
	 * returns the size, or 0 when null
	 */
	@Override
	public int countList(Vector e)
	{
		if(e == null)
		{
			return 0;
		}
		return e.size();
	}
	
	/**
	 * returns the size, or 0 when null
	 */
	@Override
	public int countArray(ArrayList e)
	{
		if(e == null)
		{
			return 0;
		}
		return e.size();
	}
	
	/**
	 * returns the size, or 0 when null
	 */
	@Override
	public int countItems(TreeSet e)
	{
		if(e == null)
		{
			return 0;
		}		
		return e.size();
	}
	

	/**
	 * formats each entry of a dictionary as "key  (value)"
	 */
	@Override
	public String[] sortedKeys(Hashtable<String, String> aTable)
	{
		if(aTable == null)
		{
			return new String[0];
		}	
		// The array length equals the table size, and the slots fill in enumeration order.
		String[] result = new String[aTable.size()];
		
		Object current;
		int count = 0;
		
		for(Enumeration<String> en = aTable.keys(); en.hasMoreElements(); )
		{
			current = en.nextElement();
			result[count++] = current + "  (" + aTable.get(current) + ")";
		}
		
		return result;
	}
	
	/**
	 * formats each entry of a list as "key  (value)"
	 */
	@Override
	public String[] namesOf(ArrayList<NamedCount> aList)
	{
		if(aList == null)
		{
			return new String[0];
		}
		
		String[] result = new String[aList.size()];
		
		int count = 0;
		
		for(Iterator<NamedCount> it = aList.iterator(); it.hasNext();)
		{
			NamedCount temp = it.next();
			
			result[count++] = temp.getKey() + "  (" + temp.getValue() + ")";
		}
		
		return result;
	}
	
	/**
	 * formats each entry of a dictionary as "key  (count)"
	 */
	@Override
	public String[] keysOf(Hashtable<String, Integer> aTable)
	{
		if(aTable == null)
		{
			return new String[0];
		}
		
		String[] result = new String[aTable.size()];
		
		Object current;
		int count = 0;
		
		for(Enumeration<String> en = aTable.keys(); en.hasMoreElements(); )
		{
			current = en.nextElement();
			result[count++] = current + "  (" + aTable.get(current).intValue() + ")";
		}
		
		return result;
	}
	
	
	public double log2(double aDouble)
	{
		// Change of base: log2(8) = ln 8 / ln 2 = 3. Zero gives negative infinity and a negative
		// input gives NaN.
		return Math.log(aDouble) / Math.log(2);
	}
	

	public void resetScanner()
	{
		scanner.reset();
	}

	@Override
	public void setFileName(String aFileName)
	{
		name = aFileName;
	}
	
	/***
	 * Selects the column values to output.
	 * If aOrder is set only active columns are placed, by their order, otherwise all columns by their code.
	 * If aIncludeRecord is set this record is added after the values.
	 * 
	 * @param aColumnDetails
	 * @param aOrder
	 * @param aIncludeRecord
	 */
	public Object[] selectColumns(MetricColumnDetailInterface[] aColumnDetails, boolean aOrder, boolean aIncludeRecord)
	{
		// Indexed by column code below, whichever mode is used.
		String[] values = getColumnValues();
		int inactiveCount = 0;
		Object[] result;
		
		//count to see if any inactive elements
		if(aOrder)
		{
			// Inactive columns are counted only in ordered mode, so only that mode shrinks the
			// result.
			for(int i = 0; i < aColumnDetails.length; i++ )
			{
			
				if (!aColumnDetails[i].isActive())
				{
					inactiveCount++;
				}
			}	
		}
		
		if(aIncludeRecord)
		{
			// One extra slot holds this record right after the last value slot; e.g. 5 columns
			// with 2 inactive give length 4 with the record at index 3.
			result = new Object[aColumnDetails.length + 1 - inactiveCount];
			//add the record to these outputs
			result[aColumnDetails.length - inactiveCount] = this;
		}
		else
		{
			// Without the record the array is a String[], so only Strings can be stored in it.
			result = new String[aColumnDetails.length - inactiveCount];
		}
		
		
		if(aOrder)
		{
			for(int j = 0; j < aColumnDetails.length; j++)
			{
				// Each active column's order must lie from 0 to the active count minus one or the
				// store throws ArrayIndexOutOfBoundsException, and its code must be a valid index
				// into values.
				if (aColumnDetails[j].isActive())
				{
					
					// The target slot is taken by order and the source value by code, as
					// getColumnValues is laid out in code positions.
					result[aColumnDetails[j].getOrder()] = values[aColumnDetails[j].getCode()]; 
				}
			}

		}
		else
		{
			
			for(int j = 0; j < aColumnDetails.length; j++)
			{
				
				// Unordered mode fills every column, active or not, at its code, so codes must run
				// from 0 to the column count minus one.
				result[aColumnDetails[j].getCode()] = values[aColumnDetails[j].getCode()]; 
			}
		}
		
		return result;
	}

	/**
	 * true if the value, without any array brackets, is a primitive type name
	 */
	@Override
	public boolean hasProperty(String value)
	{
		int index = -1;
		
		//strip any array as not relevant
		value = stripArrayBrackets(value);
			
		// The tildes force a whole-word match: "int" finds "~int~" while "in" or "nt" find
		// nothing, and "int[][]" matches after stripping.
		index = PRIMITIVE_TYPES.indexOf("~" + value + "~");
		if(index > -1)
		{
			return true;
		}
		
		return false;
	}
	
	
	/***
	 * Removes any trailing array identifiers denoted by [] applied to the value.
	 * So x[][][] == x
	 * 
	 * @param value
	 */
	protected String stripArrayBrackets(String value)
	{
		// Only trailing pairs are removed, e.g. "String[][]" becomes "String", while "a[]b" is
		// left as it is.
		while(value.endsWith(ARRAY_SUFFIX))
		{
			value = value.substring(0, value.length() - ARRAY_SUFFIX.length());
		}
		
		return value;
	}
	
	/***
	 * Removes any leading or trailing spaces from a string.
	 * 
	 * @param value
	 */
	protected String trimSpaces(String value)
	{
		// Only the space character is removed, not tabs or other whitespace; e.g. "  a b " becomes
		// "a b".
		while(value.endsWith(SPACE))
		{
			value = value.substring(0, value.length() - SPACE.length());
		}
		while(value.startsWith(SPACE))
		{
			value = value.substring(SPACE.length(), value.length());
		}
		
		return value;
	}
	
	/***
	 * Helper method used to resolve a current type reference if it is not fully resolved
	 * 
	 * @param aReference
	 * @param aScope
	 */
	protected TypeReference resolveTypeReference(TypeReference aReference, ClassRecord aScope)
	{
		//if not resolved then check to see can be resolved now
		if(aReference.isUnresolved())
		{
			// Searches by short name in the class's scope; when nothing is found, the unresolved
			// reference is returned unchanged.
			TypeReference superClass = aScope.getPackage().getSystem().getReferenceDictionary().findReference(aScope, aReference.getShortName(), null);
			//if resolved then update
			if(superClass != null)
			{
				aReference = superClass;
			}
		}
		return aReference;
	}
	
	/***
	 * Helper method to resolve any class type references that are not fully resolved
	 * 
	 * @param values
	 * @param aScope
	 */
	protected Hashtable<TypeReference, Integer> rebindKeys(Hashtable<TypeReference, Integer> values, ClassRecord aScope)
	{
		boolean unboundImports = false;
		
		// This first pass only detects; a table whose keys are all resolved is returned as the
		// same instance.
		for(Iterator<TypeReference> it = values.keySet().iterator(); it.hasNext(); )
		{
			TypeReference aType = it.next();
			if(aType.isUnresolved())
			{
				unboundImports = true;
				
			}
		}
		
		//if any are unresolved then rebuild the table with resolved keys
		if(unboundImports)
		{
			// A new table is built and the input is left as it is, so callers must use the
			// returned table. If two keys resolve to one reference, their counts are summed.
			Hashtable<TypeReference, Integer> temp = new Hashtable<TypeReference, Integer>();
			for(Iterator<TypeReference> it = values.keySet().iterator(); it.hasNext(); )
			{
				TypeReference aType = it.next();
				Integer count = values.get(aType);
				// E.g. an unresolved Foo counted 2 and a resolved Foo counted 3 end on one key
				// with 5 when both resolve to the same reference.
				aType = resolveTypeReference(aType, aScope);
				addCount(aType, temp, count.intValue());
			}
			values = temp;
		}
		
		return values;
	}
	
};
