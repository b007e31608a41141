package com.dalmevel.jhawk.eclipse;

import com.dalmevel.jhawk.config.MetricConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;
import java.util.PropertyResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_NAME = "JHawk";

	// The shared instance
	private static Activator instance;

	protected PropertyResourceBundle bundle;

	protected Properties properties;
	
	/**
	 * Starts as an immutable empty list. AnalyzeFile replaces it on each run, so callers must not
	 * add to it.
	 */
	public Collection selection = Collections.EMPTY_LIST;

	/**
	 * Creates a plugin instance
	 */
	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext
	 * )
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);

		// Settings are loaded before the shared instance is published. getDefault() therefore
		// returns null while load runs, and stays null if load throws.
		MetricConfiguration.loadConfiguration("jhawk.properties");
	 
		instance = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the framework stop, so nothing reaches a half-stopped plug-in through
		// getDefault().
		instance = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return instance;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in
	 * relative path
	 * 
	 * @param path
	 *            the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_NAME, path);
	}

	/**
	 * Loaded once. The Properties object is assigned before reading, so after an IOException an
	 * empty or partial set is kept and the file is never read again.
	 */
	public Properties getJHawkProperties() {
		if (properties == null) {
			try {
				properties = new Properties();

				InputStream in = FileLocator.openStream(
						getBundle(), new Path("jhawk.properties"), false);
				try {
					bundle = new PropertyResourceBundle(in);
				} finally {
					in.close();
				}

				for (Enumeration e = bundle.getKeys(); e.hasMoreElements();) {
					String name = (String) e.nextElement();
					properties.put(name, bundle.getObject(name));
				}
			} catch (IOException ioe) {
				System.out.println(ioe.getMessage());
			}
		}

		return properties;
	}
	
	
	
}
