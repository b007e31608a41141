/*
 * Reads colours and panel flags from the plug-in's preference store on every call, so a value
 * changed on a preference page is seen by the next read.
 */
package com.dalmevel.jhawk.eclipse.ui.preferences;

import com.dalmevel.jhawk.eclipse.Activator;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.graphics.RGB;

/**
 * The JHawk values held in the plug-in's preference store.
 */
public class PreferenceValues {

	private static IPreferenceStore getStore() {
		return Activator.getDefault().getPreferenceStore();
	}

	public static RGB getNormalColor() {
		return PreferenceConverter.getColor(getStore(), "jhawk.normal.color");
	}

	public static RGB getWarningColor() {
		return PreferenceConverter.getColor(getStore(), "jhawk.warning.color");
	}

	public static RGB getDangerColor() {
		return PreferenceConverter.getColor(getStore(), "jhawk.danger.color");
	}

	/**
	 * Gives the store's default for the key when no value is set, which is false if no default was
	 * registered.
	 */
	public static boolean isAllClassesPanel() {
		return getStore().getBoolean("jhawk.allclasses.panel");
	}

	public static boolean isAllMethodsPanel() {
		return getStore().getBoolean("jhawk.allmethods.panel");
	}
}
