package com.cydenex.ocen.util;

import isf.domain.gcdb.GcdbStatusDBPool;
import isf.servlets.RequestDOMImp;
import isf.servlets.Result;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

/**
 * Writes the current DB pool status text to a file under the directory configured in
 * ocen.openlink.dbpool_logs.properties.
 */
public class CenDBPoolToFile 
{	
	/**
	 * Método para obtener de ocen.openlink.dbpool_logs.properties el directorio donde se escribe la traza del Pool
	 * 
	 * @return directorio terminado en separador, o null si no está configurado
	 */
	private static String loadDataProperties()
	{
		String  sAuxP				= null; 
		String  sAuxT				= null; 
			
		Properties prop = PropertiesLoader.getInstance().getProperties("ocen.openlink.dbpool_logs.properties");
		
		sAuxP = prop.getProperty("root_string");
		// The separator is appended so a file name can be concatenated directly. For example, root
		// "/logs" becomes "/logs/" on Unix.
		if(sAuxP != null)
			sAuxP = sAuxP+System.getProperty("file.separator");
		return sAuxP;
	}
	
	/**
	 * 
	 * @return traza del Pool
	 */
	private static String getStatusPool() 
	{
		final String szRequestDrv = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><content method=\"getStatusDBPool\" sessionId=\"apphost.example-7943a4:f7f6efc5c9:-7e13\" authorityId=\"apphost.example.GCCOM.ssn-1\" user=\"21\" userName=\"POLL SERVICE\" language=\"es\" country=\"ES\"></content>";

	     // RequestDOMImp Request Object
	    RequestDOMImp      rq   = null;
	    Result             rs   = null;

	    GcdbStatusDBPool   lsdbpDomain   = null;

	    try
	    {
	        // Any failure building or running the status request yields null, and then no text is
	        // written.
	        rq = new RequestDOMImp(DOMHelper.stringToDOM(szRequestDrv));
	        lsdbpDomain = new GcdbStatusDBPool();
	        rs = lsdbpDomain.execute(rq);
	    }
	    catch( Exception ex )
	    {
	        ex.printStackTrace();
	    }
	    return rs != null ? rs.toString() : null;
	}

	/**
	 * Método que crea un archivo en el root especificado por el properties y
	 * lleno de la traza del pool.
	 * 
	 * @summary Terciaria - Pool en un Archivo de Texto
	 */
	public static void printTracePool(String sName)
	{
		File 	    	salTrazaF				= null;
		String	    	straza					= null;
		String			sRootString				= null;
		BufferedWriter	salTrazaPool 			= null;
		
		
		try 
		{
			sRootString = loadDataProperties();
			// Does nothing if no directory is configured or no name is given. Name "A" with root
			// "/logs/" gives "/logs/A_Pool.txt".
			if (sRootString != null && !sRootString.equals("") && sName != null )
			{//Existe un path para el archivo que almacen la traza del pool
				salTrazaF = new File(sRootString+sName+"_Pool.txt");
				// The previous file is removed, so each call leaves only the latest status.
				salTrazaF.delete();
				salTrazaF = null;
				salTrazaPool = new BufferedWriter(new FileWriter(sRootString+sName+"_Pool.txt"));
				if (salTrazaPool != null)
				{
					straza = getStatusPool();
					if (straza != null)
					{
						salTrazaPool.write(straza);
						salTrazaPool.flush();
					}
				}
			}
		}
		catch (IOException e)
		{
			Log.getInstance().trace("[CenDBPoolToFile.printTracePool]Error al sacar la traza del Pool.");
		}
		finally
		{
			// The writer is closed even when writing fails. An exception other than IOException
			// still propagates after the close.
			if (salTrazaPool != null)
			{
				try
				{
					salTrazaPool.close();
				}
				catch (IOException e)
				{
					Log.getInstance().trace("[CenDBPoolToFile.printTracePool]Error al cerrar la traza del Pool.");
				}
			}
		}
	}
}
