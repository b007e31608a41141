package com.dalmevel.jhawk.metrics;

import com.dalmevel.jhawk.exception.MetricException;
import com.dalmevel.jhawk.interfaces.Metric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.trial.MetricFactory;

/**
 * Holds one metric's settings as public fields. The key is set only through setKey.
 */
public class MetricDefinition implements Metric{
	public String key;
	public int index;
	public String header;
	public String description;
	public int order;
	public boolean active;
	public int alignment;
	public int comparator;
	public double warningLevel;
	public double dangerLevel;
	public String className;
	public int type;
	public boolean onDashboard;
	public boolean sortField;
	public boolean flagOne;
	public boolean flagTwo;
	public boolean flagFour;

	public MetricDefinition() {		
	}
		
	public MetricDefinition(int index,String header,String description,boolean active,int order,int comparator,int alignment, double warningLevel,double dangerLevel,String className, int type, int flags, boolean sortField) {
		this.index = index;
		this.header = header;
		this.description = description;
		this.active = active;
		this.order = order;
		this.alignment = alignment;
		this.comparator = comparator;
		this.warningLevel = warningLevel;
		this.dangerLevel = dangerLevel;
		this.className = className;
		this.type = type;
		// Sets onDashboard and the three flags from one code. sortField is assigned separately.
		decodeFlags(flags);
		this.sortField = sortField;
	}
	
	@Override
	public String toString(){
			return header + " " + index + " " + active + " " + order;
	}
		
	/**
	 * Decodes the dashboard flags: any non-zero code puts the metric on the dashboard,
	 * 4 sets flag four, 2 sets flag two and 1 sets flag one.
	 * 		 
	 * @param code the encoded flags
	 */
	public void decodeFlags(int code){
		// All four values are reset first, so a repeated decode leaves no stale flags.
		onDashboard = false;
		flagOne = false;
		flagTwo = false;
		flagFour = false;
		// Any non-zero code sets onDashboard. E.g. 5 sets flag four and flag one. 8 sets all three
		// flags, because each subtraction still succeeds. A negative code sets onDashboard and no
		// flags.
		if(code == 0) return;
		onDashboard = true;
		int val = code;
		if(val >= 4){ 
			val-=4; 
			flagFour = true;
		}
		if(val >= 2){ 
			val-=2; 
			flagTwo = true;
		}
		if(val >= 1){ 
			val-=1; 
			flagOne = true;
		}			
	}
	
	/**
	 * Reverse the decodeFlags method
	 * @return the encoded flags
	 */
	@Override
	public int encodeFlags(){
		// onDashboard is encoded only when no flag is set. A metric on the dashboard with no flags
		// encodes to -1, which decodes as on the dashboard with no flags.
		int val = 0;
		if(flagFour){ 
			val+=4; 			
		}
		if(flagTwo){ 
			val+=2; 
		}
		if(flagOne){ 
			val+=1; 
		}
		if(val == 0 && onDashboard){
			val = -1;
		}
		return val;
	}
	
	
	@Override
	public int getAlignment() {
		return alignment;
	}

	
	@Override
	public int getIndex() {
		return index;
	}

	
	@Override
	public String getHeader() {
		return header;
	}

	
	@Override
	public int getComparator() {
		return comparator;
	}

	
	@Override
	public double getDangerLevel() {
		return dangerLevel;
	}

	
	@Override
	public String getDescription() {
		return description;
	}

	
	@Override
	public int getOrder() {
		return order;
	}

	
	@Override
	public int getType() {
		return type;
	}

	
	@Override
	public double getWarningLevel() {
		return warningLevel;
	}

	
	@Override
	public String getClassName() {
		return className;
	}

	public boolean hasThresholds(){
		// A zero level means no threshold, so this is false if either level is 0.
		return warningLevel != 0d && dangerLevel != 0d;
	}
	
	
	@Override
	public boolean getSortField() {
		return sortField;
	}

	@Override
	public void setSortField(boolean val){
		sortField = val;
	}
	
	
	@Override
	public boolean getActive() {
		return active;
	}

	
	@Override
	public boolean isNumeric() {
		// Types 0 and 1 are RESULT_TYPE_INTEGER and RESULT_TYPE_DOUBLE.
		return (type == 0) || (type == 1);
	}

	
	@Override
	public void setActive(boolean active) {
		this.active = active;
	}

	
	@Override
	public void setIndex(int index){
		this.index = index;
	}
	
	
	@Override
	public void setClassName(String className) {
		this.className = className;
	}

	
	@Override
	public void setHeader(String header) {
		this.header = header;
	}

	
	@Override
	public void setDangerLevel(double dangerLevel) {
		this.dangerLevel = dangerLevel;
	}

	
	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	
	@Override
	public void setOrder(int order) {
		this.order = order;
	}

	
	@Override
	public void setType(int type) {
		this.type = type;
	}

	
	@Override
	public void setWarningLevel(double warningLevel) {
		this.warningLevel = warningLevel;
	}

	
	@Override
	public void setComparator(int comparator) {
		this.comparator = comparator;
	}

	
	@Override
	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}
		
	/**
	 * Work out the index of a metric in a list of metrics
	 *  
	 * @param metricsDetails the metrics to search
	 * @param colHeader the header of the required metric, compared ignoring case
	 * @return the index where that metric is located, or -1 if not found
	 */
	public static int indexOfMetric(Metric[] metricsDetails, String colHeader){
		if(metricsDetails != null){
			for(int i=0; i<metricsDetails.length; i++){
				// The first match wins. A null colHeader matches nothing and gives -1. A null
				// entry or header throws NullPointerException.
				if(metricsDetails[i].getHeader().equalsIgnoreCase(colHeader)){
					return i;
				}
			}
		}		
		return -1;
	}
	
	
	@Override
	public boolean validate() throws MetricException{
		int align = getAlignment();
		if(!(align == MetricConstants.ALIGN_LEFT) && !(align == MetricConstants.ALIGN_RIGHT) && !(align == MetricConstants.ALIGN_CENTER)){
			throw new MetricException("Alignment type invalid for metric " + this.getHeader() + " " + this.getDescription() + " Value was " + align);
		}
		int comp = getComparator();
		if(!(comp == 0) && !(comp == 1) && !(comp == 2)){
			throw new MetricException("Comparison type invalid for metric " + this.getHeader() + " " + this.getDescription() + " Value was " + comp);
		}
		int type = getType();
		// The valid range comes from RESULT_TYPE_NAMES, currently 0 to 3.
		if(!(type >= 0) || !(type < MetricConstants.RESULT_TYPE_NAMES.length)){
			throw new MetricException("Result type type invalid for metric " + this.getHeader() + " " + this.getDescription() + " Value was " + type);
		}
		// The instance is discarded; this only checks that the metric class can be created, and
		// any MetricException propagates.
		Object ob = loadMetricInstance();
		return true;		
	}
	
	/**
	 * Get a metric instance
	 * 
	 * @return an instance of the metric class
	 * @throws MetricException
	 */
	@Override
	public Object loadMetricInstance() throws MetricException{
		return MetricFactory.createMetric(getClassName());
	}
	
	/**
	 * The class needs an accessible no-argument constructor and must implement
	 * JHawkMetricInterface. Each failure becomes a MetricException naming the class, header and
	 * description.
	 */
	public static Object newMetricInstance(String className, String header, String description) throws MetricException{
		if(className == null || className.length() == 0){
			throw new MetricException("Metric class name not defined for metric " + header + " " + description);
		}
		Class met = null;				
		try{
			met = Thread.currentThread().getContextClassLoader().loadClass(className);
		}catch(Exception eks){
			throw new MetricException("Metric Class name " + className + " was not found on the class path for metric " + header + " " + description);
		}
		Object ob = null;
		try{	
			ob = met.newInstance();				
		}catch(java.lang.InstantiationException ines){
			throw new MetricException("Metric Class name " + className + " could not be instantiated (instantiation exception) from metric " + header + " " + description);
		}catch(IllegalAccessException ille){
			throw new MetricException("Metric Class name " + className + " could not be instantiated (illegal access exception) from metric " + header + " " + description);
		}
		if(!(ob instanceof JHawkMetricInterface)){
			throw new MetricException("Metric class name " + className + " was not found on the class path for metric " + header + " " + description);
		}
		return ob;
	}

	/**
	 * 
	 * @return true if the metric is shown on the dashboard
	 */
	@Override
	public boolean getOnDashboard(){
		return onDashboard;
	}
	
	/**
	 * 
	 * @param val determines if the metric is shown on the dashboard 
	 */
	@Override
	public void setOnDashboard(boolean val){
		onDashboard = val;
	}
	/**
	 * @return the metric key
	 */
	@Override
	public String getKey() {
		return key;
	}

	@Override
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * 
	 * @return flag four
	 */
	@Override
	public boolean getFlagFour() {
		return flagFour;
	}

	/**
	 * 
	 * @param flagFour the new value of flag four
	 */
	@Override
	public void setFlagFour(boolean flagFour) {
		this.flagFour = flagFour;
	}

	/**
	 * 
	 * @return flag two
	 */
	@Override
	public boolean getFlagTwo() {
		return flagTwo;
	}

	/**
	 * 
	 * @param flagTwo the new value of flag two
	 */
	@Override
	public void setFlagTwo(boolean flagTwo) {
		this.flagTwo = flagTwo;
	}

	/**
	 * 
	 * @return flag one
	 */
	@Override
	public boolean getFlagOne() {
		return flagOne;
	}

	/**
	 * 
	 * @param flagOne the new value of flag one
	 */
	@Override
	public void setFlagOne(boolean flagOne) {
		this.flagOne = flagOne;
	}
}
