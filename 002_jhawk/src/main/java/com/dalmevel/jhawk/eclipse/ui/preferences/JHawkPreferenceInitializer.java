package com.dalmevel.jhawk.eclipse.ui.preferences;

import com.dalmevel.jhawk.settings.JHawkSettings;
import com.dalmevel.jhawk.settings.MetricDefaults;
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
	 * This is set only by initializeDefaultPreferences, so calling addMetrics first would use a
	 * null store.
	 */
	IPreferenceStore preferenceStore;

	public JHawkPreferenceInitializer() {
		super();
	}

	/*
	 * @see AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {
		// Defaults go into the plug-in's own store, which JHawkPreferencePage also uses. Each
		// default copies the JHawkSettings value at this moment, so restoring defaults brings back
		// those values.
		preferenceStore = Activator.getDefault().getPreferenceStore();

		/*
		 * Set up the defaults for the persistant JHawk settings
		 */

		// Panel preferences
		preferenceStore.setDefault("jhawk.allclasses.panel",
				new Boolean(JHawkSettings.isAllClassesPanel()).booleanValue());
		
		preferenceStore.setDefault("jhawk.allmethods.panel",
				new Boolean(JHawkSettings.isAllMethodsPanel()).booleanValue());
		
		
		// Filter Stuff
		preferenceStore.setDefault("jhawk.filters.package.enabled",
				new Boolean(JHawkSettings.isPackageFilterEnabled()).booleanValue());
		preferenceStore.setDefault("jhawk.filters.class.enabled",
				new Boolean(JHawkSettings.isClassFilterEnabled()).booleanValue());
		preferenceStore.setDefault("jhawk.filters.method.enabled",
				new Boolean(JHawkSettings.isMethodFilterEnabled()).booleanValue());
		preferenceStore.setDefault("jhawk.filters.allclasses.enabled",
				new Boolean(JHawkSettings.isAllClassesFilterEnabled()).booleanValue());
		preferenceStore.setDefault("jhawk.filters.allmethods.enabled",
				new Boolean(JHawkSettings.isAllMethodsFilterEnabled()).booleanValue());
		preferenceStore.setDefault("jhawk.filters.package.file",
				JHawkSettings.getPackageFilterFile());
		preferenceStore.setDefault("jhawk.filters.class.file",
				JHawkSettings.getClassFilterFile());
		preferenceStore.setDefault("jhawk.filters.method.file",
				JHawkSettings.getMethodFilterFile());
		preferenceStore.setDefault("jhawk.filters.allclasses.file",
				JHawkSettings.getAllClassesFilterFile());
		preferenceStore.setDefault("jhawk.filters.allmethods.file",
				JHawkSettings.getAllMethodsFilterFile());
		
		// Setup color preferences
		PreferenceConverter.setDefault(preferenceStore, "jhawk.normal.color",
				getRGB(JHawkSettings.getNormalColor()));		
		PreferenceConverter.setDefault(preferenceStore, "jhawk.danger.color",
				getRGB(JHawkSettings.getDangerColor()));		
		PreferenceConverter.setDefault(preferenceStore, "jhawk.warning.color",
				getRGB(JHawkSettings.getWarningColor()));		

		//Metrics
		this.addMetrics("metric.system");
		this.addMetrics("metric.package");
		this.addMetrics("metric.class");
		this.addMetrics("metric.method");
	}

	/**
	 * Sets one default per column, stored under that column's own getKey(). An empty column array
	 * sets nothing.
	 */
	public void addMetrics(final String type) {
		MetricColumnDetailInterface[] metrics=JHawkSettings.getMetricColumns(type);
		for (int i=0;i<metrics.length;i++){
			preferenceStore.setDefault(metrics[i].getKey(), MetricDefaults.defaultValue(metrics[i]));
		}
	
	}

	/**
	 * Only the red, green and blue parts are copied and alpha is dropped, e.g. Color(255, 128, 0,
	 * 100) becomes RGB(255, 128, 0).
	 */
	public RGB getRGB(Color colour) {
		return new RGB(colour.getRed(), colour.getGreen(), colour.getBlue());
	}
	
}
