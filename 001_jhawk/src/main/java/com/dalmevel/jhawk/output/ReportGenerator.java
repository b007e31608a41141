package com.dalmevel.jhawk.output;

public interface ReportGenerator {

	/**
     * Access the Html report generator instance
     * @return the text writer
     */
	public TextWriter getTextWriter();
	
	/**
	 * Access the summary writer instance used for separated text output.
	 */
	public SummaryWriter getSummaryWriter();
	
	/**
     * Access the Xml report generator instance
     * @return the xml writer
     */
	public XmlWriter getXmlWriter();

}
