/*
 * Holds the context a batch task carries between calls: a database connection, the platform
 * session, a resource bundle for messages and an optional time-zone string. The constructor fills
 * the first three through the final setters, and the time zone stays null until setTimeZone is
 * called.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.Session;

import java.sql.Connection;
import java.util.ResourceBundle;

public class CenSapBatchSessionObject {

	private Connection 		conn;
	private ResourceBundle 	bundle;
	private Session session;
	private String timeZone;
	
	public CenSapBatchSessionObject(Connection connIn, Session sessionIn, ResourceBundle bundleIn)
	{
		setConnection(connIn);
		setSession(sessionIn);
		setResourceBundle(bundleIn);
	}
	
	/**
	 * The text form is built by ObjectAnalyzer from this object's fields.
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	public final void setConnection(Connection conn) {
		this.conn = conn;
	}

	public final void setResourceBundle(ResourceBundle bundle) {
		this.bundle = bundle;
	}

	public final void setSession(Session sessionIn) {
		this.session = sessionIn;
	}

	public final Connection getConnection() {
		return conn;
	}

	public final ResourceBundle getResourceBundle() {
		return bundle;
	}

	public final Session getSession() {
		return session;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}
}
