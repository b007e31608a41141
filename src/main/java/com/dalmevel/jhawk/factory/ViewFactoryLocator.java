/*
 * Finds the view factory and caches it. getInstance reads a class name from MetricConfiguration
 * and falls back to a fixed application factory name when none is set. It loads that class through
 * the current thread's context class loader and keeps the instance in a static field shared by all
 * callers. Every failure is only printed, so getInstance can return null.
 */
package com.dalmevel.jhawk.factory;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.VMJHawkFactoryInterface;
import com.dalmevel.jhawk.metriccolumns.MetricColumnDetail;
import com.dalmevel.jhawk.parser.interfaces.VMJHawkParserFactoryInterface;

public class ViewFactoryLocator {
	/**
	 * Stays null until a load succeeds, so each call after a failed attempt tries again.
	 */
	static VMJHawkFactoryInterface factory = null;
	public VMJHawkParserFactoryInterface parserFactory = null;

	/**
	 * Returns the factory used to create the views. The factory class name is read from the
	 * configuration; the application factory is used when none is defined.
	 * 
	 * @return the factory to use for this JHawk run
	 */
	public static VMJHawkFactoryInterface getInstance() {		

		if(factory == null){
			String className = MetricConfiguration.getFactoryClassName();
			
			if(className == null || className.length() == 0){
				System.out.println("Factory class name not defined - using default");
				className =  "com.dalmevel.jhawk.views.VMJHawkApplicationFactory";
			}
						
			Class factClass = null;				
			// Any loading error is only printed and leaves factClass null. newInstance needs an
			// accessible no-argument constructor.
			try{
				factClass = Thread.currentThread().getContextClassLoader().loadClass(className);
			}catch(Exception Eks){
				System.out.println("Factory class name not found on the class path");
			}
	
			Object ver = null;
			try{	
				if(factClass != null){
					ver = factClass.newInstance();
				}
			}catch(InstantiationException ins){
				System.out.println("Factory class name " + className + " could not be instantiated (instantiation exception)");
			}catch(IllegalAccessException ille){
				System.out.println("Factory Class name " + className + " could not be instantiated (illegal access exception)");
			}
			// A null instance also fails instanceof. So a class that could not be found or created
			// prints this message too, and the method returns null.
			if(!(ver instanceof VMJHawkFactoryInterface)){
				System.out.println("Factory class name " + className + " does not implement VMJHawkFactoryInterface");
			}else if(ver != null){
				factory = (VMJHawkFactoryInterface)ver;
			}
			
		}
		return factory;
	}
	
			
	/**
	 * Delegates to MetricColumnDetail.indexOfColumn to find the position of the column with the
	 * given header.
	 */
	public int getNameColumn(MetricColumnDetailInterface[] metrics, String header){
		return MetricColumnDetail.indexOfColumn(metrics, header);
	}
}
