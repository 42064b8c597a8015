/*
 * Keeps one shared OfficeDocumentConverter backed by a running office manager, built on the first
 * getConverter call. Creation reads optional settings from a properties file, starts the manager
 * and registers a JVM shutdown hook. Creation and every teardown run under one static lock, so
 * callers never see a half-built converter. contextInitialized only logs default office locations.
 * Both contextDestroyed variants stop the manager and clear the fields, so the next getConverter
 * call builds a new one.
 */
package com.cydenex.ocen.util;

import isf.util.PropertiesLoader;
import isf.util.ResourceFileNotFound;
import isf.util.log.Log;

import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.artofsolving.jodconverter.OfficeDocumentConverter;
import org.artofsolving.jodconverter.document.DefaultDocumentFormatRegistry;
import org.artofsolving.jodconverter.document.DocumentFormatRegistry;
import org.artofsolving.jodconverter.office.DefaultOfficeManagerConfiguration;
import org.artofsolving.jodconverter.office.OfficeException;
import org.artofsolving.jodconverter.office.OfficeManager;
import org.artofsolving.jodconverter.office.OfficeUtils;

public class JodConverterManager implements ServletContextListener {
	// Office manager and converter are created lazily on the first getConverter() call
	private static OfficeManager officeManager = null;
	private static OfficeDocumentConverter instanceDocumentConverter = null;
	
	private static DocumentFormatRegistry registry = null;
	/**
	 * Guards creation, the shutdown hook and both teardown paths, so a stop never interleaves with
	 * a build.
	 */
	private static final Object lock = new Object();
	private static final String _SZFILEPROPERTIES = "ocen.util.jodconverter.properties";
	private static final String PORT_NUMBER = "PortNumber";
	private static final String OFFICE_HOME = "OfficeHome";
	private static final String EXECUTION_TIMEOUT = "ExecutionTimeout";

	public static OfficeDocumentConverter getConverter() {

		boolean modifyConfig = true;
		Properties prop = null;

		// Timeouts are in milliseconds: a task may wait 270000 (4.5 minutes) in the queue and run
		// for 240000 (4 minutes). Only the execution timeout can be overridden from the file.
		long taskQueueTimeout = 270000;
		long taskExecutionTimeout = 240000;
		synchronized (lock) {
			if (instanceDocumentConverter == null) {
				// Default values
				int defaultPort = 2002;
				Log.getInstance().trace("Starting JodConverter Manager for Open Office Connections");

				DefaultOfficeManagerConfiguration defConf = new DefaultOfficeManagerConfiguration().setPortNumber(defaultPort);
				try {
					prop = PropertiesLoader.getInstance().getProperties(
							_SZFILEPROPERTIES);
				} catch (ResourceFileNotFound rx) {
					Log.getInstance().trace("JodConverter Default configuration");

					// A missing properties file keeps port 2002 and the default timeouts; the flag
					// also keeps prop, never loaded, from being read.
					modifyConfig = false;
				}
				if (modifyConfig) {
					String timeout = prop.getProperty(EXECUTION_TIMEOUT);
					if(timeout != null) {
						// Values are trimmed before parsing, so " 8100 " is accepted; non-numeric
						// text throws NumberFormatException out of getConverter and leaves the
						// converter unbuilt.
						taskExecutionTimeout = Long.parseLong(timeout.trim());
					}

					String officeHome = prop.getProperty(OFFICE_HOME);
					if (officeHome != null) {
						defConf.setOfficeHome(officeHome);
					}

					String portNumber = prop.getProperty(PORT_NUMBER);
					if (portNumber != null) {
						int portNumberInt = Integer.parseInt(portNumber.trim());
						defConf.setPortNumber(portNumberInt);
					}
				}
				defConf.setTaskExecutionTimeout(taskExecutionTimeout);
				defConf.setTaskQueueTimeout(taskQueueTimeout);

				officeManager = defConf.buildOfficeManager();
				Log.getInstance().trace("Started JodConverter Manager");
				// The manager is started before the converter is wrapped around it.
				officeManager.start();
				registry = new DefaultDocumentFormatRegistry();
				instanceDocumentConverter = new OfficeDocumentConverter(
						officeManager, registry);

				// A hook is added on every build, including rebuilds after contextDestroyed; each
				// hook stops the manager only if it is still set.
				Runtime.getRuntime().addShutdownHook(
						new Thread("JODConverterShutdownHook") {
							@Override
							public void run() {
								Log.getInstance().trace("Stop JodConverter Manager for Open OfficeConnections"
									+ ", addShutdownHook");
								synchronized (lock) {
									if (officeManager != null) {
										try {
											officeManager.stop();
											officeManager = null;
										} catch (OfficeException ex) {
											Log.getInstance().trace(
														Exception_helper
																.getStackTrace(ex));
										}
									}
								}
							}
						});
			}
		}

		return instanceDocumentConverter;
	}

	public void contextInitialized(ServletContextEvent event) {
		Log.getInstance().trace("JodConverter Manager context Initialized");
		Log.getInstance().trace(
				"\tOpen Office Home: '" + OfficeUtils.getDefaultOfficeHome()
						+ "'");
		Log.getInstance().trace(
				"\tOpen Office, Profile Dir: '"
						+ OfficeUtils.getDefaultProfileDir() + "'");
	}

	public void contextDestroyed(ServletContextEvent event) {
		synchronized (lock) {
			if (officeManager != null) {
				Log
						.getInstance()
						.trace(
								"Stop JodConverter Manager for Open Office Connections"
										+ ", contextDestroyed");
				try {
					officeManager.stop();
					officeManager = null;
					// The fields are cleared only when stop succeeds; on OfficeException the trace
					// is logged and the old instances remain.
					instanceDocumentConverter = null;
				} catch (OfficeException ex) {
					Log.getInstance().trace(Exception_helper.getStackTrace(ex));
				}
			}
		}
	}

	/**
	 * Static form of contextDestroyed for callers without a ServletContextEvent; it performs the
	 * same stop and reset.
	 */
	public static void contextDestroyed() {
		synchronized (lock) {
			if (officeManager != null) {
				Log
						.getInstance()
						.trace(
								"Stop JodConverter Manager for Open Office Connections"
										+ ", contextDestroyed");
				try {
					officeManager.stop();
					officeManager = null;
					instanceDocumentConverter = null;
				} catch (OfficeException ex) {
					Log.getInstance().trace(Exception_helper.getStackTrace(ex));
				}
			}
		}
	}
}
