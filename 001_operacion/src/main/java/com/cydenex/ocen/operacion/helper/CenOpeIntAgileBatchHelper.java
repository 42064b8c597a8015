package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeDegeTramos;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Batch steps for the INT-AGILE interface: fetch the interface output, group it into rows, then
 * update CENOPE_DEGE_DETALLE and CENOPE_DEGE_TRAMOS with those rows.
 */
public class CenOpeIntAgileBatchHelper 
{
	private static final String NODE_PROPERTY_INTERFACE="ocen.interfaces.gi";
	private static final String LANGUAGE_CODE="languageCode";
	private static final String COUNTRY_CODE="countryCode";
	private static final String PROFILE_QS="profileQS";
	private static final String USER="loginName";
	private static final String USER_ID="userId";
	private static final String NODE_PROPERTY="ocen.operacion.general";
	private static final String PROFILE="dbProfileName";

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
	public static List getDataFromFileAgile(CenRqHeaderData rqHeader) throws BusinessRuleException 
	{
		List listSalida = null;
		List listArg = new ArrayList(0);
		List listArgLabels = new ArrayList(0);
		String strInterface = null;
		
		// The interface runs by name with empty argument and label lists.
		strInterface = "INT-AGILE";
		listSalida = CenBdiInterfaceLaunchHelper.launchInterfaceByName(rqHeader, strInterface,(ArrayList)listArg,(ArrayList)listArgLabels);
      
		return listSalida;
	}
    /**
     * Formatea los datos generados por el fichero en un arrayList para el uso aplicativo
     * @param listData
     * @param listLabels
     * @return List
     */
	public static List formatDataAgile(List listData, List listLabels)
	{
	    List listRows = null;
		List listFields = null;
		// A null list counts as size zero, so the trace and the loop guard below never touch a
		// null list.
		int iSIZEDATA = (listData != null) ? listData.size() : 0;
		int iSIZELABELS = (listLabels != null) ? listLabels.size() : 0;
    

        // If either list is null the method returns null, not an empty list.
        if(listData!=null && listLabels!=null)
        {
            listFields = new ArrayList();
            listRows = new ArrayList();
    
            if (iSIZELABELS!=0)
            {
                // Integer division, so the logged count drops a partial group: 7 values with 3
                // labels logs 2.
                Log.getInstance().trace("El numero de Filas obtenidas: "+(iSIZEDATA / iSIZELABELS));
            }
            
            // listData is flat, and each run of iSIZELABELS values is one row. The iSIZELABELS > 0
            // guard stops an endless loop (i += 0) when there are no labels; the result is then an
            // empty list.
            for(int i = 0; iSIZELABELS > 0 && i < iSIZEDATA; i += iSIZELABELS)
            {
                listFields = new ArrayList(0);
                
                for(int j = i; j < (i + iSIZELABELS); j++)
                {
                    // The last value of each group is never copied, and null values are skipped,
                    // so later fields shift left. With 3 labels, values a,b,c,d,e,f give rows
                    // [a,b] and [d,e].
                    if( ((j + 1) < (i + iSIZELABELS)) && ( listData.get(j)!=null) )
                    {
                        // Each non-null value must be a String; it is trimmed before storing.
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
	 * Modifica el contenido de las tablas CENOPE_DEGE_DETALLE y CENOPE_DEGE_TRAMOS dependiendo 
	 * de lo encontrado en la lista anteriormete creada
	 * @param alListData
	 * @param header
	 * @return boolean
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static boolean setDatiReadDege(List alListData, CenRqHeaderData header) throws SQLException,GcgcCorruptedRegisterException         
	{
		// Returns the result of processDataFile unchanged.
		boolean booResult = false;
		//llamada al metodo de procesar los datos del fichero		
		booResult=processDataFile(alListData, header);
		
		return booResult;			
	}
	  
	/**
	 * Recoge la lista obtenida de un ficheroe y modifica las tablas CENOPE_DEGE_TRAMOS, CENOPE_DEGE_DETALLE 
	 * @param alListData
	 * @param header
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	private static boolean processDataFile(List alListData, CenRqHeaderData header) throws SQLException,GcgcCorruptedRegisterException         
	{
		int i = 0;
		int j = 0;
		// The inner loop uses <=, so it reads indexes 0 to 3 and every row needs at least four
		// fields. Because formatDataAgile drops the last value of each group, this means at least
		// five labels.
		int iNUMFIELD = 3;
		List lstDataField = null;
		
		String strCodDetalle = null;
		String strValue = null;
		String strStatoIndis = null;
		List vList = null;
		boolean booOk = true;
		Connection conn = null;
		//...obtenemos la conexion
		conn = header.getConn();
		
		
		//objetos de modlos
		CenopeDegeDetalle pCenopeDegeDetalle = null;
		CenopeDegeTramos pCenopeDegeTramos = null;
		
		for(i= 0; i < alListData.size(); i++)
		{
			lstDataField = new ArrayList();
			lstDataField = (ArrayList)alListData.get(i);
			pCenopeDegeDetalle = new CenopeDegeDetalle();
		
			for(j = 0; j <= iNUMFIELD; j++)
			{
				strValue = (String)lstDataField.get(j);
				// Only field 1 (detail code) and field 3 (unavailability status) are kept; fields
				// 0 and 2 are read but ignored.
				if ( j== 1)
				{
				strCodDetalle = strValue;		
				}
				else if(j==2)
				{
				
				}			
				else if(j==3)
				{
				strStatoIndis = strValue;	
				}								
			}
		
			// se escapan las comillas simples del valor leido del fichero
			String strCodDetalleSql = (strCodDetalle != null) ? strCodDetalle.replace("'", "''") : null;
			// Only the first matching detail is updated, even if the code matches several rows.
			vList = CenopeDegeDetalle.search(conn,"COD_DEGE_DESCARGOS_USU='"+strCodDetalleSql+"'" ,"");	
		
			if  (!vList.isEmpty() )
			{				
				int k = 0;

				pCenopeDegeDetalle =(CenopeDegeDetalle) vList.get(0);
				//seteo el nuevo estado indisponibilidad
				pCenopeDegeDetalle.setCodStatusIndisp(strStatoIndis);
				// Sets the update time to the current time as a java.sql.Date.
				pCenopeDegeDetalle.setFecHorActExtended(new Date(System.currentTimeMillis()));	
				// No commit here. On a connection from createConnection the updates stay pending
				// until the caller commits.
				pCenopeDegeDetalle.update(conn);
			
				Log.getInstance().trace("Modify Section (ID_DEGE_DETALLE): " + pCenopeDegeDetalle.getIdDegeDetalle());
				
				//obtenemos los registas de tramos para modificar la terna
				vList = CenopeDegeTramos.search(conn,"ID_DEGE_DETALLE = " + pCenopeDegeDetalle.getIdDegeDetalle(),"");
				// recorremos la lista para modificar
				for(k = 0; k < vList.size(); k++)
				{
					pCenopeDegeTramos = (CenopeDegeTramos)vList.get(k);
					// seteamos el cod_degre-usuario = ID_TERNA
					pCenopeDegeTramos.setIdTerna(strCodDetalle);
					pCenopeDegeTramos.setFecHorActExtended(new Date(System.currentTimeMillis()));
					pCenopeDegeTramos.update(conn);
					Log.getInstance().trace("Modify Section (ID_DEGE_TRAMOS): " + pCenopeDegeTramos.getIdDegeTramos());					
				}	
			}	
			else
			{
				// A row with no matching detail is only logged, and processing goes on with the
				// next row.
				Log.getInstance().error(" No se ha encontrado el  registro "+i+ " de la lista en la tabla");
			}			 
		} 
		 
		// booOk is never changed, so the method returns true whenever no exception is thrown.
		return booOk;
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

	
		    // rqHeader is null at this point, so the header is always rebuilt from properties.
		    if (rqHeader == null)
		    {
		      strLanguage = com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(NODE_PROPERTY_INTERFACE, LANGUAGE_CODE);
		      strCountry = com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(NODE_PROPERTY_INTERFACE, COUNTRY_CODE);
		      strUserId=com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(NODE_PROPERTY_INTERFACE, USER_ID);
		      strUser=com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(NODE_PROPERTY_INTERFACE, USER);
		      strProfile = com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(NODE_PROPERTY_INTERFACE, PROFILE_QS);
      
		      stUser = new User();
		      // userId and profileQS under ocen.interfaces.gi must be numeric. Long.parseLong
		      // throws NumberFormatException otherwise.
		      stUser.setId(Long.parseLong(strUserId));
		      stUser.setName(strUser);
		      
		      stLanguage = new Language();
		      stLanguage.setLanguageCode(strLanguage);
		       
		      stCountry = new Country();
		      stCountry.setCountryCode(strCountry);
		        
		      stProfile = new Profile();
		      stProfile.setId(Long.parseLong(strProfile));
		      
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
		// The pool profile is read from ocen.operacion.general on every call.
		String profileDB = com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(NODE_PROPERTY,PROFILE);
      
        // Obtenemos  la conexion al pool
        conn = Pool.getInstance().getConnection(profileDB,strClassName);

        // Hacemos que el AutoCommit sea falso para que la conexion se controle por programa
        conn.setAutoCommit(false);
        
        // The caller owns the connection. It must commit or roll back, then return it through
        // freeConnection.
        return conn;
    }
	
	/**
	 * Liberamos la conexion
	 * @param conn
	 * @param strClassName
	 */
	public static void freeConnection(Connection conn, String strClassName)
    {
		// The profile is re-read, so the class name must match the one given to createConnection.
		String profileDB = com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(NODE_PROPERTY,PROFILE);	
      
      //Liberamos la conexion del pool
		Pool.getInstance().freeConnection(profileDB,strClassName,conn);
	}

}
