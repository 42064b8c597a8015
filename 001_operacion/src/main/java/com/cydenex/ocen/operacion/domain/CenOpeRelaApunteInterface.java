/*
 * Marks the apuntes tied to an OT on one element as no longer relevant, outside any request
 * service. manage logs its arguments and calls processData. processData builds a header with
 * buildHeader and returns early when the OT id, OT number or element id is missing. Otherwise it
 * gets the apunte ids from searchApuntes and passes them to updateApuntes, which updates each
 * record and commits once at the end. The header's connection is returned to the pool in a finally
 * block, and any CenBusinessRuleException or SQLException is logged rather than passed to the
 * caller.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Static entry point that takes its own pooled connection with autocommit off, builds user,
 * profile and locale from a properties file, finds the apuntes of an OT on the given element and
 * marks each one as not relevant with the given state.
 */
public class CenOpeRelaApunteInterface {
	
	//Constantes para la clase relapunte
	private static final String CLASS_NAME= "CenOpeDesvInterfInsert";
	/**
	 * Properties file read through PropertiesLoader; the keys below name its entries.
	 */
	private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.CenOpeRelaApunteInterface.properties";
	private static final String _CTE_LANGUAGE_CODE = "languageCode";
	private static final String _CTE_COUNTRY_CODE = "countryCode";
	private static final String _CTE_USER_ID = "userId";
	private static final String _CTE_USER_NAME = "userName";
	private static final String _CTE_PROFILE = "profileId";
	/**
	 * Base name of the error message bundle, loaded with the locale built from the language and
	 * country properties.
	 */
	private static final String _SZBUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Bundle key for the messages given when an update or the commit fails.
	 */
	private static final String _ERROR_ACT_APUNTE = "ErrorActApunte";
	

	/**
	 * Returns nothing and lets no caught error through, so a caller cannot tell from the call
	 * whether any apunte was updated; the outcome is only in the log.
	 */
	public static void manage(String stIdOt, String stNumOt, String stIdSecElem, String stCodEstado) {
		Log.getInstance().trace("Inicio CenOpeRelaApunteInterface.");
		Log.getInstance().trace("Recibidos los par\u00e1metros:");
		Log.getInstance().trace("id_OT: " + stIdOt);
		Log.getInstance().trace("num_OT: " + stNumOt);
		Log.getInstance().trace("id_sec_elem: " + stIdSecElem);
		Log.getInstance().trace("cod_estado: " + stCodEstado);
		
        //Busqueda y actualizacion de los apuntes asociados a la OT
		processData(stIdOt, stNumOt, stIdSecElem, stCodEstado);
		
		Log.getInstance().trace("Fin CenOpeRelaApunteInterface.");
	}

	/**
	 * Busca los apuntes y los actualiza */
	private static void processData(String stIdOt, String stNumOt, String stIdSecElem, String stCodEstado) {
		
		CenOpeRqHeaderData header	= null;
		
		List lstApuntes = null;
		List lstElements = null;
		
		try {
			// Built before the argument check, so the finally block frees the connection on the
			// early return too.
			header = buildHeader();
			
			// If any of the three values is null or "", nothing is searched or updated.
			if (stIdOt == null || stIdOt.equals("") ||
					 stNumOt == null || stNumOt.equals("") ||
						 stIdSecElem == null || stIdSecElem.equals("")){
				//Sin idot, numot o id secuencial elementos no sabemos que apuntes 
				//coger
				return;
			}else{
				//Buscamos aquellos apuntes que coincidan ...
				lstElements = new ArrayList(1);
				// Wrapped in a one-element list because searchApuntes takes a list of element ids
				// and sends them as an array.
				lstElements.add(stIdSecElem);
				lstApuntes = searchApuntes(stIdOt, stNumOt, lstElements, header);

				//Con lo que tenemos en lstApuntes, los recorremos y actualizamos
				updateApuntes(lstApuntes, header, stCodEstado);
				
			}
		} catch (CenBusinessRuleException e) {			
			Log.getInstance().error("Error: " + Exception_helper.getStackTrace(e));
		} catch (SQLException e) {			
			Log.getInstance().error("Error: " + Exception_helper.getStackTrace(e));		
		} finally{
			// Runs on every path, including the early return and both caught exceptions.
			freeConnection(header);
		}
		
	}	
	
	//Funcion que devuelve un listado de apuntes que coincidan con lo que nos llega 
	private static List searchApuntes(String stIdOt, String stNumOt, List lstElements, CenOpeRqHeaderData header) throws CenBusinessRuleException{
		
		Object[] record	 = null;
		Object[][]    obQueryValue 	= (Object[][]) null;
		List lstApuntes = null;
		String[] stElements = null;
		// Name of the query system method that returns the matching apuntes.
		String strMethodName 	= "CENOPE_QRY_INTERFASE_RELA_APUNTES_MTD";
		
		//Realizar la llamada. Se obtienen los apuntes que coincidan con todo lo que nos llega,
		//para deshabilitarlos despues.
		
		stElements = (String[]) lstElements.toArray(new String[lstElements.size()]);
		
		// One parameter row with four values: OT id, OT number, the constant "1" and the array of
		// element ids.
		obQueryValue 	= new Object[1][4];
		
		obQueryValue[0][0] = stIdOt;
		obQueryValue[0][1] = stNumOt;
		obQueryValue[0][2] = "1";
		obQueryValue[0][3] = stElements;
		
		// Starts empty, so a null query result gives an empty list and updateApuntes does nothing.
		lstApuntes = new ArrayList(10);
		
        List vecQS = CenOpeQuerySystemHelper.callQuerySystem(
    			      obQueryValue,
                      strMethodName,
                      header);
		
		if (vecQS != null)
        {
			// Only the first list of the result is read. Column 0 of each Object[] record is the
			// apunte id, kept as a String.
			List queryNumber = ((List) (vecQS.get(0)));

			Iterator iterator = queryNumber.iterator();
			
			while(iterator.hasNext()){
				record = (Object[])iterator.next();
				lstApuntes.add(record[0].toString());
			}
        } 
		
		return lstApuntes;
	}

	/**
	 * Runs every update on the header connection, which has autocommit off, and commits once after
	 * the loop. If one record fails, the exception leaves the method before the commit, so the
	 * earlier updates in the loop are not committed here.
	 */
	private static void updateApuntes(List lstApuntes, CenOpeRqHeaderData header, String stCodEstado) throws CenBusinessRuleException, SQLException{

		CenopeRelaApuntes pRelaApuntes = null;
		Long llApuntes = null;

		if(lstApuntes != null && !lstApuntes.isEmpty()){
						
			for(int i=0; i < lstApuntes.size(); i++){
				
				// Each id is parsed from its string form, so "42" becomes 42L.
				llApuntes = new Long(lstApuntes.get(i).toString());
				
				try	{
					Log.getInstance().trace("Actualizando registro: " + llApuntes.longValue());
					pRelaApuntes = CenopeRelaApuntes.read(header.getConn(), llApuntes);
					pRelaApuntes.setIndRelevante(false);
					// Update time is the current moment as a java.sql.Date.
					pRelaApuntes.setFecHorAct(new java.sql.Date(new java.util.Date().getTime()));
					// The acting user is the id read from the properties file, stored as a string.
					pRelaApuntes.setCodUsuarioAct( (new Long(header.getUser().getId())).toString());					
					pRelaApuntes.setEstadoOt(stCodEstado);
					
					pRelaApuntes.update(header.getConn());
				}catch(SQLException e){
					String class_name = "ErrorActApunte";
					String message =  header.getErrBundle().getString(class_name);
					Log.getInstance().error("Error al actualizar el apunte con id: " +  llApuntes);
					// SQL and corrupted-register failures are both reported under ErrorActApunte,
					// with the text from the header's bundle, and stop the loop at this record.
					throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, class_name, message);
				}catch(GcgcCorruptedRegisterException e){
					String class_name = "ErrorActApunte";
					String message =  header.getErrBundle().getString(class_name);
					Log.getInstance().error("Error al actualizar el apunte con id: " +  llApuntes);
					throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, class_name, message);
				}
			} 
			
			
			//Ejecutamos el commit
			try {			
				// The single commit that makes all updates of the loop visible together.
				header.getConn().commit();
			}catch(SQLException e){
				String class_name = "ErrorActApunte";
				String message =  header.getErrBundle().getString(class_name);
				Log.getInstance().error("Error al ejecutar el commit");
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, class_name, message);
			}
		}		
	}

	/**
	 * Metodo buildHeader que construye una cabecera de datos
	 * @return CenOpeRqHeaderData
	 */
	private static CenOpeRqHeaderData buildHeader(){
		// Takes a pooled connection with autocommit off, then reads user, profile, language and
		// country from the properties file. On any exception it logs it and returns null. For
		// example, a missing userId makes Long.parseLong(null) throw, the connection is returned
		// to the pool and null is returned.
		CenOpeRqHeaderData	rqHeader				= null;
		Properties			propiedades			= null;
		PropertiesLoader	propertiesLoader	 = null;
		Pool dbPool = null;
		Connection	conn				= null;
		ResourceBundle				errorBundle 			= null;
		User						user 					= null;
		String						userName				= null;
		Profile						profile					= null;
		Language 					language 				= null; 
		Country  					country  				= null;
		String languageCode									= null;
		String countryCode									= null;

		try{
			dbPool = Pool.getInstance();
			
			//Creamos una conexión
			conn = dbPool.getConnection("dbcenope", CLASS_NAME);
			//Asignamos a false el autocommit
			conn.setAutoCommit(false);
			
			//Obtenemos el properties
			propertiesLoader = PropertiesLoader.getInstance();
			propiedades = propertiesLoader.getProperties( _SZFILEPROPERTIESGENERAL);
			
			// The locale comes from the same languageCode and countryCode entries that are later
			// read into Language and Country.
			errorBundle = ResourceBundle.getBundle(_SZBUNDLECLASSNAME, new Locale(propiedades.getProperty(_CTE_LANGUAGE_CODE),propiedades.getProperty(_CTE_COUNTRY_CODE)));
			
			long idUser 								= Long.parseLong(propiedades.getProperty(_CTE_USER_ID));
	    	userName 									= propiedades.getProperty(_CTE_USER_NAME);
			
	    	//Obtenemos los recursos que vamos a necesitar
	    	languageCode 								= propiedades.getProperty(_CTE_LANGUAGE_CODE);
	    	countryCode 								= propiedades.getProperty(_CTE_COUNTRY_CODE);
	    	
	    	long idProfile				 				= Long.parseLong(propiedades.getProperty(_CTE_PROFILE));
	    	
	    	//Se crean los datos para establecer en el header
			user		= new User(idUser);
			user.setName(userName);	
			
			language	= new Language(languageCode);
			country 	= new Country(countryCode);
			
			profile 	= new Profile(idProfile);
			
			// From here on the header holds the connection, and freeConnection returns it to the
			// pool.
			rqHeader = new CenOpeRqHeaderData(conn, user, profile, language, country);
			rqHeader.setErrBundle(errorBundle);
			
		}
		catch(Exception ex){
			Log.getInstance().error(Exception_helper.getStackTrace(ex));					
			// The connection is freed here only when no header was built; once one exists,
			// freeConnection releases it.
			if(rqHeader == null && conn != null){
				try{
					dbPool.freeConnection("dbcenope", CLASS_NAME, conn);
				}catch(Exception exc){
					Log.getInstance().error(Exception_helper.getStackTrace(exc));
				}
			}
		}
		
		return rqHeader;
	}
	
	/**
	 * Libera al pool la conexion de la cabecera
	 * @param header
	 */
	private static void freeConnection(CenOpeRqHeaderData header){
		
		// Returns the header's connection under the same pool name and CLASS_NAME used when it was
		// taken. Connections that are already closed are skipped, and errors are logged, not
		// thrown.
		Pool dbPool = null;
		
		try{
			if(header.getConn() != null && !header.getConn().isClosed())
			{	
				dbPool = Pool.getInstance();
				dbPool.freeConnection("dbcenope", CLASS_NAME, header.getConn());
			}
		}catch(Exception exc){
			Log.getInstance().error(Exception_helper.getStackTrace(exc));
		}
	}
}
