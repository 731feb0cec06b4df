/*
 * STAND-IN for CRAConfigReader of the maker's shared library com.cra.common.util,
 * which no registry serves. It reads the FPU settings file: fpu.properties in the
 * working directory, or the file named by the system property fpu.config.
 */
package com.cra.common.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CRAConfigReader {

	private static Properties config;

	private CRAConfigReader() {
	}

	// Returns the value of the key in the settings file, null when it is not there
	public static synchronized String getConfigVal(String key) {
		if (config == null) {
			config = new Properties();
			try (InputStream in = new FileInputStream(System.getProperty("fpu.config", "fpu.properties"))) {
				config.load(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config.getProperty(key);
	}
}
