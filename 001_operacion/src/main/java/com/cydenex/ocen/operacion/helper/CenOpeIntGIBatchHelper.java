/*
 * Prepares the batch processing of the GI interface file: getDataFromFileGI launches the "FI-GI"
 * interface and formatDataGI regroups a flat list of values into rows. getRequestHeader builds the
 * request identity around a given connection from the "ocen.interfaces.gi" configuration node, and
 * getDataFromFileGI needs such a header. createConnection and freeConnection both look up the
 * database profile under "ocen.operacion.general", so a pooled connection is taken and returned
 * under the same profile. The connection is handed out with auto-commit off.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CenOpeIntGIBatchHelper 
{
	private static final String _NODE_PROPERTY_INTERFACE="ocen.interfaces.gi";
	private static final String _LANGUAGE_CODE="languageCode";
	private static final String _COUNTRY_CODE="countryCode";
	private static final String _PROFILE_QS="profileQS";
	private static final String _USER="loginName";
	private static final String _USER_ID="userId";
	
	private static final String _NODE_PROPERTY="ocen.operacion.general";
	private static final String _PROFILE="dbProfileName";

    // METODOS
    // =========
    public String toString()
    {
        return ObjectAnalyzer.toString(this , false, true);
    }

    /**
	 * Recupera los datos contenidos en el fichero salida para posteriormente llamar ser procesados.
	 * @param rqHeader - datos necesarios para obtener los parametros
	 * @return List
	 * @throws BusinessRuleException
	 */
	public static List getDataFromFileGI(CenRqHeaderData rqHeader) throws BusinessRuleException 
	{
		List listSalida = null;
		List listArg = new ArrayList(0);
		List listArgLabels = new ArrayList(0);
		String strInterface = null;
		
		strInterface = "FI-GI";
		// Passes an empty argument list and an empty label list and returns the launcher's result
		// list unchanged; a BusinessRuleException from the launcher propagates.
		listSalida = CenBdiInterfaceLaunchHelper.launchInterfaceByName(rqHeader, strInterface,(ArrayList)listArg,(ArrayList)listArgLabels);
      
		return listSalida;
	}

    /**
     * Formatea los datos generados por el fichero en un arrayList para el uso aplicativo
     * @param listData
     * @param listLabels
     * @return List
     */
	public static List formatDataGI(List listData, List listLabels)
	{
	    List listRows = null;
		List listFields = null;
		// A null list counts as size zero; if either list is null no rows are built and null is
		// returned.
		int iSIZEDATA = (listData != null) ? listData.size() : 0;
		int iSIZELABELS = (listLabels != null) ? listLabels.size() : 0;
    
	
        if(listData!=null && listLabels!=null){
            listFields = new ArrayList();
            listRows = new ArrayList();
    
            if (iSIZELABELS!=0){
                Log.getInstance().trace("El numero de Filas obtenidas: "+(iSIZEDATA / iSIZELABELS));
            }
            
            // Cuts the flat data list into chunks of one entry per label; with no labels the loop
            // never runs and an empty row list comes back.
            for(int i = 0; iSIZELABELS > 0 && i < iSIZEDATA; i += iSIZELABELS)
            {
                listFields = new ArrayList(0);
                
                for(int j = i; j < (i + iSIZELABELS); j++)
                {
                    // Keeps each entry of a chunk except its last and drops nulls, trimming the
                    // rest. Example with three labels and data " a", "b ", c, d, null, f: the rows
                    // become [a, b] and [d], so a null shifts the later fields of its row to the
                    // left.
                    if( ((j + 1) < (i + iSIZELABELS)) && ( listData.get(j)!=null) )
                    {
                        listFields.add((((String) listData.get(j)).trim()));
                    }
                }
                listRows.add(listFields);
            }
        }
       else
            Log.getInstance().trace("El numero de Filas obtenidas es 0");
		return listRows;
	}


	/**
	 * Devuele la cabecera de la petición
	 * @param conn
	 * @return CenRqHeaderData
	 * @throws SQLException
	 */
	public static CenRqHeaderData getRequestHeader(Connection conn) throws SQLException
	  {
		  	// Inicializamos
		    String strLanguage = null;
		    String strCountry = null;
		    String strProfile = null;
		    String strUserId=null;
		    String strUser = null;
		    User stUser = null;
		    Profile stProfile = null;
		    Language stLanguage = null;
		    Country stCountry = null;
		    CenRqHeaderData rqHeader = null;

	
		    // rqHeader is always null here, so a new header is built on every call.
		    if (rqHeader == null)
		    {
		      strLanguage = com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(_NODE_PROPERTY_INTERFACE, _LANGUAGE_CODE);
		      strCountry = com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(_NODE_PROPERTY_INTERFACE, _COUNTRY_CODE);
		      strUserId=com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(_NODE_PROPERTY_INTERFACE, _USER_ID);
		      strUser=com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(_NODE_PROPERTY_INTERFACE, _USER);
		      strProfile = com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(_NODE_PROPERTY_INTERFACE, _PROFILE_QS);
      
		      stUser = new User();
		      // userId and profileQS must hold decimal numbers; a missing or non-numeric value
		      // makes Long.parseLong throw NumberFormatException, and no header is returned.
		      stUser.setId(Long.parseLong(strUserId));
		      stUser.setName(strUser);
		      
		      stLanguage = new Language();
		      stLanguage.setLanguageCode(strLanguage);
		       
		      stCountry = new Country();
		      stCountry.setCountryCode(strCountry);
		        
		      stProfile = new Profile();
		      stProfile.setId(Long.parseLong(strProfile));
		      
		      // The header carries the given connection, so work done through it runs on the
		      // caller's connection and transaction.
		      rqHeader = new CenRqHeaderData(conn,stUser,stProfile,stLanguage,stCountry);
		    }

		    return rqHeader;
	  }

	/**
	 *  Genera una nueva conexion
	 * @param strClassName
	 * @return Connection
	 * @throws SQLException
	 */
	public static Connection createConnection(String strClassName) throws SQLException
    {
		Connection conn = null;
		String profileDB = com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(_NODE_PROPERTY,_PROFILE);
      
        // Obtenemos  la conexion al pool
        conn = Pool.getInstance().getConnection(profileDB,strClassName);

        // Hacemos que el AutoCommit sea falso para que la conexion se controle por programa
        conn.setAutoCommit(false);
        
        // With auto-commit off, nothing written through this connection persists until the caller
        // commits.
        return conn;
    }

	
	/**
	 * Liberamos la conexion
	 * @param conn
	 * @param strClassName
	 */
	public static void freeConnection(Connection conn, String strClassName)
  {
		// The profile is read again, so the connection goes back under the profile it was taken
		// from as long as the property is unchanged.
		String profileDB = com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(_NODE_PROPERTY,_PROFILE);	
    
    //Liberamos la conexion del pool
		Pool.getInstance().freeConnection(profileDB,strClassName,conn);
	}

}
