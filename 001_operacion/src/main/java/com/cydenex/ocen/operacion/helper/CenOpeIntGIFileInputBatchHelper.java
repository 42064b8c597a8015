/*
 * Applies the rows parsed from the GI file to CENOPE_DEGE_TRAMOS records: setDatiReadDege hands
 * the list to processDataFile, which works on the connection held by the request header. Each row
 * names one tramo by its descargo and tramo ids and carries the new terna, unavailability type and
 * status. Updates are not committed here. True is returned whenever the loop finishes, and
 * database and parsing failures propagate as exceptions.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.persistence.CenopeDegeTramos;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CenOpeIntGIFileInputBatchHelper
{
  /** CONST **/
  protected static final int _INITIAL_SIZE = 20;

  /**
   * Modifica el contenido de la tabla CENOPE_DEGE_TRAMOS dependiendo de lo encontrado en la lista anteriormete
   * creada
   * @param alListData
   * @param header
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  public static boolean setDatiReadDege(List alListData, CenRqHeaderData header) throws SQLException,GcgcCorruptedRegisterException 
  {
	  boolean booResult = false;
	  				
	  booResult=processDataFile(alListData, header);
      return booResult;      
  }

  
  /**
 * Recorre la lista leida del fichero y actualiza el tramo indicado en cada fila
 * (terna, tipo y estado de indisponibilidad).
 * @param alListData
 * @param header
 * @throws SQLException
 * @throws GcgcCorruptedRegisterException
 */

private static boolean  processDataFile(List alListData, CenRqHeaderData header)throws SQLException,GcgcCorruptedRegisterException 
  {
	int i = 0;
	int j = 0;
	int iNUMFIELD = 4;
	
	List lstDataField=null;
    String strValueCad = null;
    String strWhere = null;
	String strIdTerna = null;
	String strTipoIndis = null;
	String strStatoIndis = null;
	
	List vListInstace = new Vector(_INITIAL_SIZE);
	boolean booOk = true;		
	
	Connection conn = null;
	//...obtenemos la conexion
	conn = header.getConn();
    
  
	//bojeto de modelo
	CenopeDegeTramos pCenopeDegeTramos = null;
		
	  for(i= 0; i < alListData.size(); i++)
	  {
		lstDataField = new ArrayList();
		lstDataField = (ArrayList)alListData.get(i);
		long lIdDegeTramos = 0;
	    long lIdDegeDescargo = 0;
	    strWhere = null;
	    pCenopeDegeTramos = new CenopeDegeTramos();

		// Each row must hold at least four entries; any further entries are ignored.
		for(j= 0; j < iNUMFIELD; j++)
		{
			strValueCad = (String)lstDataField.get(j);

			if(j==0)
			{
			 int iValuePosG = 0;
			 // The first field has the form descargo-tramo and is split at its first hyphen:
			 // "120-7" gives descargo 120 and tramo 7. Without a hyphen substring throws, and
			 // non-numeric parts throw NumberFormatException.
			 iValuePosG =strValueCad.indexOf('-');
			 lIdDegeDescargo = new Long(strValueCad.substring(0,iValuePosG)).longValue();
			 lIdDegeTramos = new Long(strValueCad.substring(iValuePosG+1)).longValue();
			
			}
			else if(j==1)
			{
				strIdTerna = strValueCad;
			}
			else if(j==2)
			{
				strTipoIndis = 	strValueCad;
			}
			else if(j==3)
			{
				strStatoIndis = strValueCad;
			}
		}
			
		// Both ids are parsed longs, so the filter text holds only digits.
		strWhere = "ID_DEGE_TRAMOS = "+lIdDegeTramos+" AND ID_DEGE_DESCARGO = "+lIdDegeDescargo;
			
		vListInstace = CenopeDegeTramos.search(conn,strWhere, "");

		// Only an exact single match is updated; zero or several matches are logged with the row
		// index and the row is skipped.
		if(vListInstace.size() == 1)
		{
			pCenopeDegeTramos = (CenopeDegeTramos)vListInstace.get(0);
		
			pCenopeDegeTramos.setTipoIndGis(strTipoIndis);
			pCenopeDegeTramos.setStatusIndGis(strStatoIndis);
			// The update time is the current moment, stored as a java.sql.Date.
			pCenopeDegeTramos.setFecHorAct(new Date(new java.util.Date().getTime()));
			pCenopeDegeTramos.setIdTerna(strIdTerna);
			
			pCenopeDegeTramos.update(conn);
			Log.getInstance().trace("Modify Section (ID_DEGE_TRAMOS): " + lIdDegeTramos);
	    }
	    else
	    {
	    	Log.getInstance().error(" No se ha encontrado el  registro "+i+ " de la lista en la tabla");
	    }
	}		
      return booOk;
  }
    
}
