/*
 * Servlet whose constructor, while the static _instanciated flag is false, loads
 * ocen.bundle.properties, reads its locales entry and gets the Log instance. The flag is set only
 * after all three steps succeed.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.BaseServlet;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.util.Properties;

public class CenSapVcServlet extends BaseServlet{
    
    private static boolean _instanciated = false; 
    public CenSapVcServlet() {
        super();
        if (_instanciated == false ) {
            PropertiesLoader pl = PropertiesLoader.getInstance();
            Properties ocen_pty = pl.getProperties("ocen.bundle.properties");
            ocen_pty.getProperty("locales");

            Log.getInstance();
            _instanciated = true;
        }
    }
}
