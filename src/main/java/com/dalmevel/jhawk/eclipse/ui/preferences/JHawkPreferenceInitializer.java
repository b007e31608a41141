/*
 * Fills the plug-in's preference store with default values taken from MetricConfiguration. These
 * cover the panel and filter switches, the filter file names, three colours converted from AWT to
 * SWT RGB, and one formatted entry per metric column for the system, package, class and method
 * column sets. The store is fetched once per call and kept in a field that addMetrics relies on.
 */
package com.dalmevel.jhawk.eclipse.ui.preferences;

import com.dalmevel.jhawk.config.ColumnDetailCodec;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.eclipse.Activator;
import com.dalmevel.jhawk.interfaces.MetricColumnDetailInterface;

import java.awt.Color;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.graphics.RGB;

/**
 * Class used to initialize default preference values.
 */
public class JHawkPreferenceInitializer extends AbstractPreferenceInitializer {
	
	/**
	 * Set by initializeDefaultPreferences and read by addMetrics, so on a new instance addMetrics
	 * called first would find it null.
	 */
	IPreferenceStore preferenceStore;

	public JHawkPreferenceInitializer() {
		super();
	}

	/*
	 * @see AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {
		preferenceStore = Activator.getDefault().getPreferenceStore();

		/*
		 * Set up the defaults for the persistant JHawk settings
		 */

		// Panel preferences
		preferenceStore.setDefault("jhawk.allclasses.panel",
				new Boolean(MetricConfiguration.isAllClassesPanel()).booleanValue());
		
		// Wrapping in Boolean and unwrapping gives back the same primitive, so each default equals
		// the MetricConfiguration value at the moment this runs.
		preferenceStore.setDefault("jhawk.allmethods.panel",
				new Boolean(MetricConfiguration.isAllMethodsPanel()).booleanValue());
		
		
		// Filter Stuff
		preferenceStore.setDefault("jhawk.filters.package.enabled",
				new Boolean(MetricConfiguration.isPackageFilterEnabled()).booleanValue());
		preferenceStore.setDefault("jhawk.filters.class.enabled",
				new Boolean(MetricConfiguration.isClassFilterEnabled()).booleanValue());
		preferenceStore.setDefault("jhawk.filters.method.enabled",
				new Boolean(MetricConfiguration.isMethodFilterEnabled()).booleanValue());
		preferenceStore.setDefault("jhawk.filters.allclasses.enabled",
				new Boolean(MetricConfiguration.isAllClassesFilterEnabled()).booleanValue());
		preferenceStore.setDefault("jhawk.filters.allmethods.enabled",
				new Boolean(MetricConfiguration.isAllMethodsFilterEnabled()).booleanValue());
		preferenceStore.setDefault("jhawk.filters.package.file",
				MetricConfiguration.getPackageFilterFile());
		preferenceStore.setDefault("jhawk.filters.class.file",
				MetricConfiguration.getClassFilterFile());
		preferenceStore.setDefault("jhawk.filters.method.file",
				MetricConfiguration.getMethodFilterFile());
		preferenceStore.setDefault("jhawk.filters.allclasses.file",
				MetricConfiguration.getAllClassesFilterFile());
		preferenceStore.setDefault("jhawk.filters.allmethods.file",
				MetricConfiguration.getAllMethodsFilterFile());
		
		// Setup color preferences
		PreferenceConverter.setDefault(preferenceStore, "jhawk.normal.color",
				getRGB(MetricConfiguration.getNormalColor()));		
		PreferenceConverter.setDefault(preferenceStore, "jhawk.danger.color",
				getRGB(MetricConfiguration.getDangerColor()));		
		PreferenceConverter.setDefault(preferenceStore, "jhawk.warning.color",
				getRGB(MetricConfiguration.getWarningColor()));		

		//Metrics
		this.addMetrics("metric.system");
		this.addMetrics("metric.package");
		this.addMetrics("metric.class");
		this.addMetrics("metric.method");
	}

	/**
	 * Each column detail loaded for the type becomes a default. Its key is the detail's own key
	 * and its value is the detail's ColumnDetailCodec text form. An empty array adds nothing.
	 */
	public void addMetrics(final String type) {
		MetricColumnDetailInterface[] metrics=MetricConfiguration.loadColumnDetails(type);
		for (int i=0;i<metrics.length;i++){
			preferenceStore.setDefault(metrics[i].getKey(), ColumnDetailCodec.formatColumnDetail(metrics[i]));
		}
	
	}

	/**
	 * Copies the red, green and blue parts and drops alpha; an AWT colour of 200, 30, 30 gives
	 * RGB(200, 30, 30).
	 */
	public RGB getRGB(Color colour) {
		return new RGB(colour.getRed(), colour.getGreen(), colour.getBlue());
	}
	
}
