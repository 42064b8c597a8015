/*
 * Runs a one-shot load of MTD measurement files, covering midnight of the previous day up to the
 * moment of the run. It follows the same sequence as the MLI loader. It reads user, locale and ids
 * from its own property node, opens a pooled connection with auto-commit off, and loads the
 * locale's message bundle and the MTD file type code. It then calls
 * CenshpGcCargaFicherosMedicionesBatch.start. A BusinessRuleException or SQLException ends the
 * process with status 1; on success main simply returns.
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

public class CenShpGcBatchServiceLoadFilesMTD {

	
	private static final String _USER_NAME 		= "userName";
	private static final String _LANGUAGE_CODE 	= "languageCode";
	private static final String _COUNTRY_CODE 	= "countryCode";
	private static final String _USER_ID 		= "userId";
	private static final String _CTE_PROFILE 	= "profile_id";
	private static final String SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML"; 
	
	public static void main(String[] args) {

		Log.getInstance().trace("Comienzo procesar fichero MTD");
		 
		 try{
			 execute();
			 }
		    	catch (BusinessRuleException e) {
		    		e.printStackTrace();
		    		// Only this failure and the SQLException inside execute set a nonzero status
		    		// explicitly; unchecked exceptions, such as NumberFormatException from the id
		    		// properties, propagate out of main instead.
		    		System.exit(1);
		    	}
	}
	
	private static void execute() throws BusinessRuleException {
        
		Pool dbPool = null;
		Connection conn = null;
		ResourceBundle errorBundle = null;
	    
		try{
		
			
			/* Leer de propiedades */
			String strUserName = Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _USER_NAME);
			String strLanguage = Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _LANGUAGE_CODE);
			String strCountry  = Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _COUNTRY_CODE);
			long userId		   = new Long(Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _USER_ID)).longValue();
			long profileId	   = new Long(Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _CTE_PROFILE)).longValue();	
			
			/* Obtenemos DBPool */
			dbPool	= Pool.getInstance();
			conn = dbPool.getConnection(CenShpShared.DB, new CenShpGcBatchServiceLoadFilesMTD().getClass().getName());

			conn.setAutoCommit(false);
			
		  	/* Localizador de mensajes */
			errorBundle = java.util.ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new java.util.Locale(strLanguage, strCountry));
			
			/* Determinamos el Día de GAS Actual */
			Calendar cDiaGas = Calendar.getInstance();
			/* Nos quedamos solo con la fecha del sistema */
			cDiaGas.setTime(new Date((new java.sql.Date(new Date().getTime())).getTime()));
			/* Determinamos el día de gas (Día Actual - 1) */
			cDiaGas.set(cDiaGas.get(Calendar.YEAR), cDiaGas.get(Calendar.MONTH), cDiaGas.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0);
			// The preceding set moves back one day with lenient rollover (day 0 on the 1st becomes
			// the previous month's last day) and zeroes the time; clearing milliseconds completes
			// midnight of yesterday.
			cDiaGas.set(Calendar.MILLISECOND, 0);
			
			/* Día GAS */
			java.sql.Date dateBegin = new java.sql.Date(cDiaGas.getTime().getTime());
			// Unlike the begin date, the end is the current instant with its time of day, so the
			// range runs from yesterday's midnight to now.
			java.sql.Date dateEnd = new java.sql.Date(System.currentTimeMillis());
			
			String strFile 		= CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_COD_MEDICION_MTD, errorBundle);
			
			
			Log.getInstance().trace("Fecha Inicio    --> " + dateBegin);
			Log.getInstance().trace("Fecha Fin       --> " + dateEnd);
			Log.getInstance().trace("Tipo de Fichero --> " + strFile);
	
			CenshpGcCargaFicherosMedicionesBatch batch  = new CenshpGcCargaFicherosMedicionesBatch();
			batch.start(dateBegin, dateEnd, strFile, strLanguage, strCountry, profileId, userId, strUserName, conn, errorBundle, false);
						
			Log.getInstance().trace("Fin procesar fichero MTD");
		}
		catch (SQLException e){
			e.printStackTrace();
			System.exit(1);
		}
	
	}
}
