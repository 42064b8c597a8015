/*
 * Servlet whose first construction loads ocen.bundle.properties, reads its locales key and creates
 * the Log instance. The static _instanciated flag makes later constructions skip this.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.BaseServlet;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.util.Properties;

public class CenSapServlet extends BaseServlet
{


	private static boolean _instanciated = false;



	public CenSapServlet()
	{
		super();	
		
		if (_instanciated == false)
		{
			Properties ocen_pty = PropertiesLoader.getInstance().getProperties("ocen.bundle.properties");
			ocen_pty.getProperty("locales");
	
			Log.getInstance();
			_instanciated = true;
		}
	
	}



}
