/*
 * Runs a one-shot load of MLI measurement files for the previous gas day. execute reads the user
 * name, locale, user id and profile from its property node. It then opens a pooled connection with
 * auto-commit off, loads the message bundle for that locale and looks up the file type code
 * through the connection. All of it goes to CenshpGcCargaFicherosMedicionesBatch.start, with the
 * same date as both start and end. The process exit status tells whether start returned without
 * throwing.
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
import java.util.ResourceBundle;

public class CenShpGcBatchServiceLoadFilesMLI {

	
	private static final String _USER_NAME 		= "userName";
	private static final String _LANGUAGE_CODE 	= "languageCode";
	private static final String _COUNTRY_CODE 	= "countryCode";
	private static final String _USER_ID 		= "userId";
	private static final String _CTE_PROFILE 	= "profile_id";
	private static final String SZFILEPROPERTIES = "ocen.shp.CenShpGcLoadFilesMLI"; 
	
	public static void main(String[] args) {

		Log.getInstance().trace("Comienzo procesar fichero MLI");
		 
		 try{
			 execute();
			 }
		    	catch (BusinessRuleException e) {
		    		e.printStackTrace();
		    	}
	}
	
	private static void execute() throws BusinessRuleException {
        
		Pool dbPool = null;
		Connection conn = null;
		ResourceBundle errorBundle = null;
		boolean ok = false;
	    
		try{

			
			/* Leer de propiedades */
			String strUserName = Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _USER_NAME);
			String strLanguage = Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _LANGUAGE_CODE);
			String strCountry  = Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _COUNTRY_CODE);
			// new Long throws NumberFormatException when the property is missing or not numeric;
			// that is not a SQLException, so it escapes the catch and the finally exits with
			// status 1.
			long userId		   = new Long(Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _USER_ID)).longValue();
			long profileId	   = new Long(Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _CTE_PROFILE)).longValue();	
			
			/* Obtenemos DBPool */
			dbPool	= Pool.getInstance();
			conn = dbPool.getConnection(CenShpShared.DB, new CenShpGcBatchServiceLoadFilesMLI().getClass().getName());

			// With auto-commit off, whatever the batch writes on this connection stays in one
			// transaction until something commits it.
			conn.setAutoCommit(false);
			
		  	/* Localizador de mensajes */
			errorBundle = java.util.ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new java.util.Locale(strLanguage, strCountry));
			
			/* Determinamos el Día de GAS Actual */
			Calendar cDiaGas = Calendar.getInstance();
			/* Nos quedamos solo con la fecha del sistema */
			cDiaGas.setTime(new Date((new java.sql.Date(new Date().getTime())).getTime()));
			/* Determinamos el día de gas (Día Actual - 1) */
			cDiaGas.set(cDiaGas.get(Calendar.YEAR), cDiaGas.get(Calendar.MONTH), cDiaGas.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0);
			// The preceding set zeroes hours, minutes and seconds and moves back one day, relying
			// on lenient rollover (on the 1st, day 0 becomes the last day of the previous month);
			// clearing milliseconds here leaves exactly midnight of yesterday.
			cDiaGas.set(Calendar.MILLISECOND, 0);
			
			/* Día GAS */
			java.sql.Date dateBegin = new java.sql.Date(cDiaGas.getTime().getTime());
			// Start and end are the same midnight, so the run covers that single gas day only.
			java.sql.Date dateEnd = new java.sql.Date(cDiaGas.getTime().getTime());
			String strFile = CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_COD_MEDICION_MLI, errorBundle);

			
			Log.getInstance().trace("Fecha Inicio    --> " + dateBegin);
			Log.getInstance().trace("Fecha Fin       --> " + dateEnd);
			Log.getInstance().trace("Tipo de Fichero --> " + strFile);
			
			CenshpGcCargaFicherosMedicionesBatch batch  = new CenshpGcCargaFicherosMedicionesBatch();
			batch.start(dateBegin, dateEnd, strFile, strLanguage, strCountry, profileId, userId, strUserName, conn, errorBundle, false);
						
			Log.getInstance().trace("Fin procesar fichero MLI");
			ok = true;
		}
		catch (SQLException e){
			e.printStackTrace();
		}finally{
			
			// Every path ends the JVM here, with status 0 only when the load completed. An
			// exception still propagating is cut off here and never reaches the catch in main.
			System.exit(ok ? 0 : 1);
		}
	
	}
}
