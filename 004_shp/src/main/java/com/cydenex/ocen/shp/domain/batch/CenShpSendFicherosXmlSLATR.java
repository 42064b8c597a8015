/*
 * Generates the daily XML measurement files for the previous gas day and collects the log ids of
 * the files whose web-service sending is active, then emails about them. main works out the day
 * from an optional yyyy-mm-dd argument and opens the connection. It calls execute, then rolls back
 * and returns the connection to the pool. execute runs each file generator in a fixed order. It
 * passes each one the inverse of that file type's sending flag and re-reads the flag before
 * keeping the returned id.
 */
package com.cydenex.ocen.shp.domain.batch;

import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcBatchServiceLoadFilesMCC;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcFicheroMedicionDefinitivaExistencias;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcFicheroMedicionDiariaAutoc;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcFicheroMedicionDiariaExistencias;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcFicheroMedicionDiariaGeneral;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcFicheroMedicionDiariaPCDB;
import com.cydenex.ocen.shp.helper.CenShpCreateXmlRepartoDiarioHelper;
import com.cydenex.ocen.shp.helper.CenShpGcFicherosHelper;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpSendFicherosXmlSLATR {

private static final String _LANGUAGE_CODE = "languageCode" ;
	private static final String	_COUNTRY_CODE = "countryCode" ;
  private static final String SZFILEPROPERTIES = "ocen.shp.CenShpWsFicherosSLATR";

	public static void main(String[] args) {
		Log.getInstance().trace("Comienzo Batch Envio ficheros XML a Enagás");
		
		Pool dbPool					= null;
    Connection conn = null;
    ResourceBundle errorBundle = null ;
    
    String strLanguage = Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _LANGUAGE_CODE);
    String strCountry  = Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _COUNTRY_CODE);
    dbPool = Pool.getInstance();
    // The connection is registered under another batch class's name, while freeConnection in the
    // finally block uses this class's name.
    conn = dbPool.getConnection(CenShpShared.DB, new CenShpGcBatchServiceLoadFilesMCC().getClass().getName()); 
    errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",new Locale(strLanguage,strCountry));
		try {
        Calendar cDiaGas = Calendar.getInstance();
        // With no argument, or more than one, today is the base date. A single argument must be
        // yyyy-mm-dd for Timestamp.valueOf, and a bad format throws before the try.
        if ( args.length != 1 ){
          cDiaGas.setTime(new java.util.Date(new java.sql.Date(new java.util.Date().getTime()).getTime()));
        }else {
          cDiaGas.setTime( Timestamp.valueOf(args[0] +" 00:00:00.000000000" ));
        }
        // Sets the time to midnight on the previous day; the lenient Calendar rolls back the
        // month, so a base date of 1 March gives the last day of February.
        cDiaGas.set( cDiaGas.get(Calendar.YEAR), cDiaGas.get(Calendar.MONTH), cDiaGas.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0);
        cDiaGas.set( Calendar.MILLISECOND, 0);
        java.util.Date dateBegin = new java.util.Date(cDiaGas.getTime().getTime());
        // Begin and end are the same instant, so each generator is given a single gas day.
        java.util.Date dateEnd   = new java.util.Date(cDiaGas.getTime().getTime());
        Log.getInstance().trace("Fecha Inicio    --> " + dateBegin );
        Log.getInstance().trace("Fecha Fin       --> " + dateEnd   );
        execute(dateBegin, dateEnd, strLanguage, strCountry, errorBundle, conn);
    }
    catch( BusinessRuleException e ){
              e.printStackTrace();
    } finally {
              try {
                // Always rolls back, so any work the generators leave uncommitted on this
                // connection is discarded.
                conn.rollback();
              } catch (SQLException e) {
                e.printStackTrace();
              }
              Pool.getInstance().freeConnection(CenShpShared.DB, new CenShpSendFicherosXmlSLATR().getClass().getName(), conn);
    }
		
	}
	
	/**
	 * Builds listaIds from the log ids of the generated files and, if any exist, emails about
	 * them. SQLException is printed and stops the remaining files. BusinessRuleException
	 * propagates to main.
	 */
	public static void execute(Date dateBegin, Date dateEnd, String strLanguage, String strCountry, ResourceBundle errorBundle, Connection conn) throws BusinessRuleException {
	
	    List          listaIds = new Vector();
	    long lIdLogWsFich = 0L;
	    
	    try {
	     
	        Log.getInstance().trace("FICHERO DE MEDICION EXISTENCIAS DIARIAS");
	        // Fichero de medición de existencias diarias
	        lIdLogWsFich = CenShpGcFicheroMedicionDiariaExistencias.generateXMLExisDiarias(!CenShpShared.getActiveEnvioWSExisDiar(conn,errorBundle),dateBegin, dateEnd, strLanguage, strCountry, errorBundle, conn);
	        if(lIdLogWsFich!=0 && CenShpShared.getActiveEnvioWSExisDiar(conn,errorBundle)){
	        	listaIds.add(new Long(lIdLogWsFich));
	        }
	        
	        
	        Log.getInstance().trace("FICHERO DE MEDICION GENERAL DIARIAS");
	        // Fichero de medición de general diarias
	        lIdLogWsFich = CenShpGcFicheroMedicionDiariaGeneral.generateXMLGeneDiarias(!CenShpShared.getActiveEnvioWSGenDiar(conn,errorBundle),dateBegin, dateEnd, strLanguage, strCountry, errorBundle, conn);
	        if(lIdLogWsFich!=0 && CenShpShared.getActiveEnvioWSGenDiar(conn,errorBundle)){
	        	listaIds.add(new Long(lIdLogWsFich));
	        }
	        
	        Log.getInstance().trace("FICHERO DE AUTOCONSUMOS DIARIAS");
	        // Fichero de medición de autoconsumos diarias
	        lIdLogWsFich = CenShpGcFicheroMedicionDiariaAutoc.generateXMLAutocDiarias(!CenShpShared.getActiveEnvioWSAutoDiar(conn,errorBundle),dateBegin, dateEnd, strLanguage, strCountry, errorBundle, conn);
	        if(lIdLogWsFich!=0 && CenShpShared.getActiveEnvioWSAutoDiar(conn,errorBundle)){
	        	listaIds.add(new Long(lIdLogWsFich));
	        }

	        Log.getInstance().trace("FICHERO DE MEDICION PCDB DIARIAS");
	        // Fichero de medición PCDB diarias: devuelve los ids de medición y de reparto
	        List lValueLong = CenShpGcFicheroMedicionDiariaPCDB.generateXMLPCDBDiarias(!CenShpShared.getActiveEnvioWSPcdbDiar(conn,errorBundle),dateBegin, dateEnd, strLanguage, strCountry, errorBundle, conn);
	        Log.getInstance().trace("lValueLong: " + lValueLong);
	        // The PCDB generator returns two ids: index 0 for measurement and index 1 for
	        // allocation. Each one is kept under its own flag, and the allocation id uses the PCDB
	        // allocation flag.
	        long lIdLogWsFichMD = (Long) lValueLong.get(0);
	        long lIdLogWsFichRD = (Long) lValueLong.get(1);
	        Log.getInstance().trace("lIdLogWsFichMD: " +lIdLogWsFichMD);
	        Log.getInstance().trace("lIdLogWsFichRD: " +lIdLogWsFichRD);
	        if(lIdLogWsFichMD > 0 && CenShpShared.getActiveEnvioWSPcdbDiar(conn,errorBundle)){
	        	listaIds.add(new Long(lIdLogWsFichMD));
	        	Log.getInstance().trace("Se añade a la lista de envio de correo: " +lIdLogWsFichMD);
	        }
	        if(lIdLogWsFichRD>0 && CenShpShared.getActEnvWSRepPcdbDia(conn,errorBundle)){
	        	listaIds.add(new Long(lIdLogWsFichRD));
	        	Log.getInstance().trace("Se añade a la lista de envio de correo: " +lIdLogWsFichRD);
	        }
	        
	        
	        java.sql.Date daActual = new java.sql.Date(dateBegin.getTime());
	        Log.getInstance().trace("FICHERO DE REPARTO PCCC DIARIAS");
	        // Fichero de reparto PCCC diarias
	        List lIdLogWsFichList = new ArrayList();
	        lIdLogWsFichList = CenShpCreateXmlRepartoDiarioHelper.envioFicheroPcccRepartoDiario(!CenShpShared.getActEnvWSRepPcccDia(conn,errorBundle), daActual, conn, errorBundle);
	        // The PCCC allocation flag is re-checked on each pass, so an inactive flag adds none
	        // of the returned ids.
	        for(int i = 0; i<lIdLogWsFichList.size() && CenShpShared.getActEnvWSRepPcccDia(conn,errorBundle); i++){
	        	listaIds.add(lIdLogWsFichList.get(i));
	        }

	        Log.getInstance().trace("FICHERO DE EXISTENCIAS DEFINITIVAS");
	        // Fichero de medición de existencias definitivas
	        lIdLogWsFich = CenShpGcFicheroMedicionDefinitivaExistencias.generateXMLExisDefinitivas(!CenShpShared.getActiveEnvioWSMedExisDef(conn,errorBundle),dateBegin, dateEnd, strLanguage, strCountry, errorBundle, conn);
	        // This id is added regardless of its value or flag, so the list is never empty at the
	        // check below and the mail step always runs when no exception occurs.
	        listaIds.add(new Long( lIdLogWsFich));
	        
	        if(!listaIds.isEmpty()){
	        	CenShpGcFicherosHelper.sendMailFichWebservice(listaIds, conn, errorBundle);
	        }
	        
	    } catch( SQLException e ){
	        e.printStackTrace();
	    }
	}
	
}
