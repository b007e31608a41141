package com.dalmevel.jhawk.factory;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;
import com.dalmevel.jhawk.interfaces.MetricDisplayFactory;
import com.dalmevel.jhawk.parser.interfaces.ParserInterface;
import com.dalmevel.jhawk.metriccolumns.MetricColumnDetail;

/**
 * Provides the application factory whose class name is given in the settings.
 * 
 */
public class ApplicationFactory 
{
	static MetricDisplayFactory instance = null;
	public ParserInterface parser = null;

	/**
	 * Gets the instance.
	 * 
	 * @return the instance
	 */
	public static MetricDisplayFactory getInstance() 
	{
		// The instance is cached only after a successful load. Any failure returns null, and the
		// next call tries again.
		if (instance == null) 
		{
		    //Use the context class loader to load the factory class
			Thread t = Thread.currentThread();
		    // The context class loader is used so that a factory outside this class's own loader
		    // can still be found.
		    ClassLoader loader = t.getContextClassLoader();
			String cname = MetricConfiguration.getFactoryClassName();
			
			// A missing or empty setting falls back to the VMJHawkApplicationFactory class.
			if( (cname == null) || (cname.length() == 0) )
			{
				System.out.println("Factory class name not defined - using default");
				cname = "com.dalmevel.jhawk.views.VMJHawkApplicationFactory";
			}
			
			Class<?> cl = null;

			try 
			{
				cl = loader.loadClass(cname);
			} 
			catch (Exception e) 
			{
				System.out.println("Factory class name not found on the class path");
			}

			Object o = null;

			if (cl != null)
			{
				try 
				{
					
					o = cl.newInstance();
				} 
				catch (InstantiationException e) 
				{
					System.out.println("Factory class name " + cname + " could not be instantiated (instantiation exception)");
				} 
				catch (IllegalAccessException e) 
				{
					System.out.println("Factory Class name " + cname + " could not be instantiated (illegal access exception)");
				}
			}

			// A failed load, or an object that does not implement MetricDisplayFactory, leaves
			// instance null.
			if (o instanceof MetricDisplayFactory) 
			{
				if (o != null) 
				{
					instance = (MetricDisplayFactory) o;
				}
			} 
			else 
			{
				System.out.println("Factory class name " + cname
						+ " does not implement VMJHawkFactoryInterface");
			}
		}

		return instance;
	}

	/**
	 * Returns the number of the name column.
	 * 
	 * @param mcdis the metric columns details
	 * @param colName the name of the column
	 * @return the column
	 */
	public int getNameColumn(MetricColumnDetailInterface[] mcdis,String colName)
	{
		return MetricColumnDetail.indexOfColumn(mcdis,colName);
	}

}
