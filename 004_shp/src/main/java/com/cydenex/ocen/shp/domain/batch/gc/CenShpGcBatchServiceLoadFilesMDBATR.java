/*
 * Loads the previous day's MDBATR measurement file as a standalone process. execute reads the user
 * name, locale, user id and profile id from the CenShpGcLoadFilesMLI properties node and takes a
 * pooled connection with autocommit off. It resolves the MDBATR file code as a global constant
 * through that connection. It then passes yesterday as both start and end date, with the same
 * connection, to CenshpGcCargaFicherosMedicionesBatch.start. Finally it exits the JVM with a
 * status showing whether that call returned.
 */
package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenShpGcBatchServiceLoadFilesMDBATR
{
	
	private final static String _USER_NAME		= "userName";
	private final static String _LANGUAGE_CODE	= "languageCode";
	private final static String _COUNTRY_CODE	= "countryCode";
	private final static String _USER_ID				= "userId";
	private final static String _CTE_PROFILE			= "profile_id";
	
	private final static String SZFILEPROPERTIES	= "ocen.shp.CenShpGcLoadFilesMLI";
	
	public static void main(String[] args)
	{
		Log.getInstance().trace("Comienzo procesar fichero MDBATR");
		try{
			execute();
		}
		catch(BusinessRuleException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Because the finally block calls System.exit, the process always ends here, with status 0
	 * only on success, and nothing propagates to main.
	 */
	@SuppressWarnings("finally")
	private static void execute() throws BusinessRuleException
	{
        Pool  dbPool = null;
		Connection conn = null;
		ResourceBundle	errorBundle = null;
		// This is set only after start returns. Any thrown exception leaves it false, so the exit
		// in finally reports 1.
		boolean bOk = false;
		try
		{
			
			String strUserName =		Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _USER_NAME);
			String strLanguage =		Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _LANGUAGE_CODE);
			String strCountry =			Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _COUNTRY_CODE);			
			// A value that is not a decimal long throws NumberFormatException here, before the
			// pool is touched.
			long userId = new Long(Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _USER_ID)).longValue();			
			long profileId =				new Long(Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _CTE_PROFILE)).longValue();
			
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(CenShpShared.DB, new CenShpGcBatchServiceLoadFilesMDBATR().getClass().getName());
			conn.setAutoCommit(false);
         
			errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(strLanguage, strCountry ) );
		
			Calendar cDiaGas = Calendar.getInstance();
			// The round trip through java.sql.Date keeps the same instant. The next two lines drop
			// the time of day.
			cDiaGas.setTime(new Date(new java.sql.Date(new Date().getTime()).getTime()));			
			// Lenient Calendar arithmetic resolves day minus one across month ends: run on 1 May,
			// it gives 30 April at 00:00:00.000 once milliseconds are cleared.
			cDiaGas.set(cDiaGas.get(Calendar.YEAR), cDiaGas.get(Calendar.MONTH), cDiaGas.get(Calendar.DATE)-1, 0, 0, 0);			
			cDiaGas.set(Calendar.MILLISECOND, 0);
			
			java.sql.Date dateBegin = new java.sql.Date(cDiaGas.getTime().getTime());

			// With dateEnd equal to dateBegin, the range is one day.
			java.sql.Date dateEnd = new java.sql.Date(cDiaGas.getTime().getTime());
			
			String strFile = CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_COD_MEDICION_MDBATR, errorBundle);

			Log.getInstance().trace("Fecha Inicio    --> "+ dateBegin);
			Log.getInstance().trace("Fecha Fin       --> "+ dateEnd);
			Log.getInstance().trace("Tipo de Fichero --> "+ strFile);
			
			CenshpGcCargaFicherosMedicionesBatch batch = new CenshpGcCargaFicherosMedicionesBatch();
			// Nothing here commits conn, so what is written depends on what start does with the
			// connection.
			batch.start(dateBegin, dateEnd, strFile, strLanguage, strCountry, profileId, userId, strUserName, conn, errorBundle, false);
			
			Log.getInstance().trace("Fin procesar fichero MDBATR");
			bOk = true;
		
		}catch (SQLException e){
			e.printStackTrace();
		}
		finally
		{
			System.exit(bOk ? 0 : 1);
		}
	}
}
