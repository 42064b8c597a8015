package com.cydenex.ocen.util;

import isf.util.log.Log;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Starts the pool status poller daemon with the web application (listener in web.xml) and
 * switches its polling off when the application stops.
 */
public class CenDBPoolStatusPollerDaemonStarter implements ServletContextListener {

	public void contextInitialized(ServletContextEvent event) {
		Log.getInstance().trace("Starting the DB pool status poller daemon");
		CenDBPoolStatusPollerDaemon.getInstance();
	}

	public void contextDestroyed(ServletContextEvent event) {
		CenDBPoolStatusPollerDaemon.getInstance().setPollingActive(false);
	}
}
