package com.dalmevel.jhawk.registry.implementation;

import com.dalmevel.jhawk.exception.ConfigLoadException;
import com.dalmevel.jhawk.registry.interfaces.JHawkMainMetricRegistryInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkRegistryInterface;

/**
 * Hands out the four level registries, building each one on its first request.
 */
public class JHawkMetricRegistry implements JHawkMainMetricRegistryInterface {

	/**
	 * Return class level registry Instantiates it if not already registered
	 */
	public JHawkRegistryInterface getClassRegistry() throws ConfigLoadException {
		// Once built, the same class registry is returned until initializeRegistry runs again.
		if (JHawkClassRegistry.instance == null) {
			// forces the registry to be loaded
			JHawkClassRegistry.initializeRegistry();
		}
		return JHawkClassRegistry.instance;
	}

	/**
	 * Return method level registry Instantiates it if not already registered
	 */
	public JHawkRegistryInterface getMethodRegistry() throws ConfigLoadException {
		// The method registry is built only when first asked for.
		if (JHawkMethodRegistry.instance == null) {
			// forces the registry to be loaded
			JHawkMethodRegistry.initializeRegistry();
		}
		return JHawkMethodRegistry.instance;
	}

	/**
	 * Return package level registry Instantiates it if not already registered
	 */
	public JHawkRegistryInterface getPackageRegistry() throws ConfigLoadException {
		// The package registry is built only when first asked for.
		if (JHawkPackageRegistry.instance == null) {
			// forces the registry to be loaded
			JHawkPackageRegistry.initializeRegistry();

		}
		return JHawkPackageRegistry.instance;
	}

	/**
	 * Return system level registry Instantiates it if not already registered
	 */
	public JHawkRegistryInterface getSystemRegistry() throws ConfigLoadException {
		// The system registry is built only when first asked for.
		if (JHawkSystemRegistry.instance == null) {
			// forces the registry to be loaded
			JHawkSystemRegistry.initializeRegistry();
		}
		return JHawkSystemRegistry.instance;
	}
}
