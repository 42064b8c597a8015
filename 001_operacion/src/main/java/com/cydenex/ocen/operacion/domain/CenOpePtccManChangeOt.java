package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Decides whether a work order may be modified by checking the states of its work permits; every
 * public method returns a two-element list: a Boolean, then the permits that were checked.
 */
public class CenOpePtccManChangeOt {

  private static final  String _STR_CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpePtccManChangeOt";
  private static final int _INT_ARRAY_SIZE = 100;
  private static final String _SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.processBG";
  private static final String _CTE_LANGUAGE_CODE = "language_code";
  private static final String _CTE_COUNTRY_CODE = "country_code";
  private static final String _CTE_PROFILE = "profile_id";
  private static final String _CTE_USER_ID = "user_id";
  private static final String _METHOD_NAME = "CENOPE_MET_PTCC_GET_PTS_OT";
  private static final String _QUERY_NAME = "CENOPE_QRY_PTCC_GET_PTS_OT";
  // Exception Keys
  private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
  private static final String _KEY_SEND_MAIL_ERROR = "MessagingError";
  private static final String _KEY_QUERY_SYSTEM_ERROR = "ErrorWhileOperatingQuerySystem";  

/**
 * @param args
 * @throws CenBusinessRuleException 
 * @throws SQLException 
 */
public static void main(String[] args) throws CenBusinessRuleException, SQLException, GcqsQuerySystemException {
	String strIdOt = "841667";
	// Always a two-element list: the Boolean verdict, then the permit list or an empty list.
	ArrayList list = allowModifyWo(strIdOt);
	
	Log.getInstance().trace(list.toString());
	
}

/**
 * Result is true with an empty list when the check is switched off, the order has no permits, or
 * its first permit is not a PTS; only a PTS returns the real permit list.
 */
public static ArrayList allowModifyWo(String strIdOt) throws CenBusinessRuleException, SQLException {
	ArrayList alReturn = new ArrayList(_INT_ARRAY_SIZE);
	ArrayList alList = new ArrayList(_INT_ARRAY_SIZE);
	Vector vAux = new Vector(2);
	Connection conn = null;

	// Informacion para el mensaje
	CenOpeResourceBundle errorBundle = null; // Bundle con mensajes de error.
	CenOpeRqHeaderData header = null; // Informacion datos comun.

	Country country = null; // Pais actual.
	Language language = null; // Idioma actual.
	User user = null; // Usuario actual.
	Profile profile = null; // Perfil Actual.

	// Propiedades
	String strCountry = null; // Codigo de pais.
	String strLanguage = null; // Codigo de idioma.
	String strUserId = null; // Usuario.
	String strProfile = null; // Perfil.

	try {
		// obtencion del pais a traves del properties (INFORMACION COMUN)
		strCountry = Properties_helper.getPropertyFromNode(
				_SZ_FILE_PROPERTIES_GENERAL, _CTE_COUNTRY_CODE);
		country = new Country();
		country.setCountryCode(strCountry);

		// obtencion del idioma a traves del properties (INFORMACION COMUN)
		strLanguage = Properties_helper.getPropertyFromNode(
				_SZ_FILE_PROPERTIES_GENERAL, _CTE_LANGUAGE_CODE);
		language = new Language();
		language.setLanguageCode(strLanguage);

		// mensajes de error (INFORMACION COMUN)
		errorBundle = (CenOpeResourceBundle) ResourceBundle
				.getBundle(
						"com.cydenex.ocen.util.bundle.CenOpeResourceBundle",
						new Locale(language.getLanguageCode(), country
								.getCountryCode()));

		// Consigo conexion
		conn = Pool.getInstance().getConnection(
				CenOpeShared.getDbProfile(), _STR_CLASS_NAME);

		// obtengo el user a traves del properties (INFORMACION COMUN)
		strUserId = Properties_helper.getPropertyFromNode(
				_SZ_FILE_PROPERTIES_GENERAL, _CTE_USER_ID);
		// A non-numeric user or profile id throws NumberFormatException, which none of the catches
		// below handle; the finally block still returns the connection.
		user = new User(Long.parseLong(strUserId), strUserId);

		// obtengo mi perfil ID
		strProfile = Properties_helper.getPropertyFromNode(
				_SZ_FILE_PROPERTIES_GENERAL, _CTE_PROFILE);
		profile = new Profile((Long.parseLong(strProfile)));

		// The header holds this connection, but getWorkPermit takes its own connection from the
		// pool rather than using it.
		header = new CenOpeRqHeaderData(conn, user, profile, language,
				country);
		
		// When this setting is off, no permit is looked up and modification is always allowed.
		if (CenOpeShared.getPtccModifyOt()) {
			alList = getWorkPermit(strIdOt, header);
			
			if (!alList.isEmpty()){
				vAux = (Vector)alList.get(0);
				
				// Only the first permit decides whether the order is a PTS; the state check below
				// still covers every permit.
				long lIdPt = ((Long)vAux.get(0)).longValue();
				CenopePtccPermTrabajo pPtcc = null;
				
				pPtcc = CenopePtccPermTrabajo.read(conn, lIdPt);
				
				// chequeo si es un PTS el PTCC
				if (CenOpePtccHelper.getTipoPts(header,pPtcc.getCodElemento(),pPtcc.getFecHorSolicitud(), errorBundle) != 0){
					if (isAllowed(alList)){
						alReturn.add(new Boolean(true));
					}else{
						alReturn.add(new Boolean(false));	
					}
					alReturn.add(alList);
				}else{
					//es un ptcc, entonces devuelvo un arraylist vacio.
					alReturn.add(new Boolean(true));
					alReturn.add(new ArrayList());
				}
				

				
			}else{
				//devuelvo true y un arraylist vacio
				alReturn.add(new Boolean(true));
				alReturn.add(new ArrayList());	
			}

		}else{
			//Se permite la modifiacion de la OT
			alReturn.add(new Boolean(true));		
			alReturn.add(new ArrayList());
		}	
		
		
	}
	catch (BusinessRuleException e){
	    throw new CenBusinessRuleException(
	    		-100, _KEY_SEND_MAIL_ERROR,
	    		errorBundle.getString(_KEY_SEND_MAIL_ERROR), 
	    		Exception_helper.getStackTrace(e));
	}
	catch (SQLException e) {
	    throw new CenBusinessRuleException(
	    		-100, _KEY_DATABASE_ERROR,
	    		errorBundle.getString(_KEY_DATABASE_ERROR), 
	    		Exception_helper.getStackTrace(e));
	}
	catch (GcqsQuerySystemException e) {
		throw new CenBusinessRuleException(
	    		-100, _KEY_QUERY_SYSTEM_ERROR,
	    		errorBundle.getString(_KEY_QUERY_SYSTEM_ERROR), 
	    		Exception_helper.getStackTrace(e));
	}  
	finally {
		// The connection is returned to the pool on both success and failure, so callers must not
		// keep it.
		if (conn != null){
			Pool.getInstance().freeConnection(
		    		 CenOpeShared.getDbProfile(), _STR_CLASS_NAME, conn);
		}
	}		
	
	
	
	return alReturn;	
	
}
/******************** FIS CODE **********************************************/

public static ArrayList allowModifyWoFisCode(String strIdOt) throws CenBusinessRuleException, SQLException {
	ArrayList alReturn = new ArrayList(_INT_ARRAY_SIZE);
	ArrayList alList = new ArrayList(_INT_ARRAY_SIZE);
	Vector vAux = new Vector(2);
	Connection conn = null;

	// Informacion para el mensaje
	CenOpeResourceBundle errorBundle = null; // Bundle con mensajes de error.
	CenOpeRqHeaderData header = null; // Informacion datos comun.

	Country country = null; // Pais actual.
	Language language = null; // Idioma actual.
	User user = null; // Usuario actual.
	Profile profile = null; // Perfil Actual.

	// Propiedades
	String strCountry = null; // Codigo de pais.
	String strLanguage = null; // Codigo de idioma.
	String strUserId = null; // Usuario.
	String strProfile = null; // Perfil.

	try {
		// obtencion del pais a traves del properties (INFORMACION COMUN)
		strCountry = Properties_helper.getPropertyFromNode(
				_SZ_FILE_PROPERTIES_GENERAL, _CTE_COUNTRY_CODE);
		country = new Country();
		country.setCountryCode(strCountry);

		// obtencion del idioma a traves del properties (INFORMACION COMUN)
		strLanguage = Properties_helper.getPropertyFromNode(
				_SZ_FILE_PROPERTIES_GENERAL, _CTE_LANGUAGE_CODE);
		language = new Language();
		language.setLanguageCode(strLanguage);

		// mensajes de error (INFORMACION COMUN)
		errorBundle = (CenOpeResourceBundle) ResourceBundle
				.getBundle(
						"com.cydenex.ocen.util.bundle.CenOpeResourceBundle",
						new Locale(language.getLanguageCode(), country
								.getCountryCode()));

		// Consigo conexion
		conn = Pool.getInstance().getConnection(
				CenOpeShared.getDbProfile(), _STR_CLASS_NAME);

		// obtengo el user a traves del properties (INFORMACION COMUN)
		strUserId = Properties_helper.getPropertyFromNode(
				_SZ_FILE_PROPERTIES_GENERAL, _CTE_USER_ID);
		user = new User(Long.parseLong(strUserId), strUserId);

		// obtengo mi perfil ID
		strProfile = Properties_helper.getPropertyFromNode(
				_SZ_FILE_PROPERTIES_GENERAL, _CTE_PROFILE);
		profile = new Profile((Long.parseLong(strProfile)));

		header = new CenOpeRqHeaderData(conn, user, profile, language,
				country);
		
			alList = getWorkPermit(strIdOt, header);
			
			if (!alList.isEmpty()){
				vAux = (Vector)alList.get(0);
				
				long lIdPt = ((Long)vAux.get(0)).longValue();
				CenopePtccPermTrabajo pPtcc = null;
				
				pPtcc = CenopePtccPermTrabajo.read(conn, lIdPt);
				
				// chequeo si es un PTS el PTCC
				if (CenOpePtccHelper.getTipoPts(header,pPtcc.getCodElemento(),pPtcc.getFecHorSolicitud(), errorBundle) != 0){
					// isAllowedFisCode returns false if the configured state list is empty.
					if (isAllowedFisCode(alList)){
						alReturn.add(new Boolean(true));
					}else{
						alReturn.add(new Boolean(false));	
					}
					alReturn.add(alList);
				}else{
					//es un ptcc, entonces devuelvo un arraylist vacio.
					alReturn.add(new Boolean(true));
					alReturn.add(new ArrayList());
				}
				

				
			}else{
				//devuelvo true y un arraylist vacio
				alReturn.add(new Boolean(true));
				alReturn.add(new ArrayList());	
			  }	
	}
	catch (BusinessRuleException e){
	    throw new CenBusinessRuleException(
	    		-100, _KEY_SEND_MAIL_ERROR,
	    		errorBundle.getString(_KEY_SEND_MAIL_ERROR), 
	    		Exception_helper.getStackTrace(e));
	}
	catch (SQLException e) {
	    throw new CenBusinessRuleException(
	    		-100, _KEY_DATABASE_ERROR,
	    		errorBundle.getString(_KEY_DATABASE_ERROR), 
	    		Exception_helper.getStackTrace(e));
	}
	catch (GcqsQuerySystemException e) {
		throw new CenBusinessRuleException(
	    		-100, _KEY_QUERY_SYSTEM_ERROR,
	    		errorBundle.getString(_KEY_QUERY_SYSTEM_ERROR), 
	    		Exception_helper.getStackTrace(e));
	}  
	finally {
		if (conn != null){
			Pool.getInstance().freeConnection(
		    		 CenOpeShared.getDbProfile(), _STR_CLASS_NAME, conn);
		}
	}		
	
	
	
	return alReturn;	
	
}


/**
 * @param strIdOt Identificador de la OT.
 * @param header Informacion datos comun.
 * @return Lista de vectores con el id del permiso de trabajo y su estado.
 */ 
private static ArrayList getWorkPermit(String strIdOt, CenOpeRqHeaderData header) throws CenBusinessRuleException, SQLException, GcqsQuerySystemException {
	
	ArrayList res = null;
	Connection conn = null;
	PropertiesLoader propertiesLoader = null;
	Properties prop = null;
	GcqsQuerySystem querySystem = null;
	ResultSet rs = null;
	Vector vecArgumentsForQuery = null;
	Vector vecArgumentsValues = null;
	Vector vecRes = null;
	
	
	try{
		conn = Pool.getInstance().getConnection(
				CenOpeShared.getDbProfile(), _STR_CLASS_NAME);
		
		// se obtiene lo necesario para levantar el query system
		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties(_SZ_FILE_PROPERTIES_GENERAL);
		
		//seteo el vector con argumentos para el metodo 	
		vecArgumentsForQuery = new Vector(1);
		vecArgumentsForQuery.addElement(strIdOt);
		vecArgumentsValues = new Vector();
		// The query system takes a vector of argument vectors; here there is one inner vector
		// holding only the order id.
		vecArgumentsValues.addElement(vecArgumentsForQuery);

		// se crea el query system con el metodo de permisos de la OT
		querySystem = new GcqsQuerySystem(
						_METHOD_NAME,
						vecArgumentsValues,
						header.getUser().getId(),
						header.getUser().getName(),
						header.getProfile().getId(),
						header.getLanguage().getLanguageCode(),
						header.getCountry().getCountryCode());

		// se ejecuta el query para obtener los permisos de trabajo
		querySystem.setConnection(conn);
		querySystem.execute();
		rs = querySystem.getResultSet(_QUERY_NAME);
		res = new ArrayList(_INT_ARRAY_SIZE);
	
		while (rs.next()){
			
			vecRes = new Vector(2);
		
			// These column names must match what the configured query returns.
			long lPtccId = rs.getLong("ID_PERM_TRABAJO");
			String strPtccState = rs.getString("DES_ESTADO");
			
			vecRes.add(new Long(lPtccId));
			vecRes.add(strPtccState);
			res.add(vecRes);
			
		}
		
	}
	finally{
		Pool.getInstance().freeConnection(
		 CenOpeShared.getDbProfile(), _STR_CLASS_NAME, conn);
		// se liberan los recursos del query system
		if (querySystem != null)
			querySystem.closeStatements();
		if (rs != null)
			rs.close();
	}
	
	return res;

}

/**
 * True unless some permit's state is in the not-allowed list; an empty permit list gives true. A
 * match does not stop the loop, but the result is the same.
 */
private static  boolean isAllowed(ArrayList list) throws CenBusinessRuleException{

	boolean res = true;
	Vector vecAux = new Vector(2);
	Vector vecStates = getStates();
	
	// no se permite si algun permiso esta en un estado no permitido
	for (int i = 0; i < list.size(); i++) {
		
		vecAux = (Vector)list.get(i);
		
		String strPtccState = (String)vecAux.get(1);
		for (int j=0; j < vecStates.size();j++){
			if (strPtccState.equals(vecStates.get(j))){
				res = false;	
			}
		}
	}
	
	return res;
}

/**
 * Splits the configured list on commas without trimming. For example, "A,B" gives [A, B], "A, B"
 * gives [A, " B"] (so " B" never matches "B"), "A,,B" gives [A, "", B], "A," gives [A], and an
 * empty string gives an empty vector. A null setting throws at length().
 */
private static  Vector getStates() throws CenBusinessRuleException{
	
	Vector vecRes = new Vector();
	String strAux = "";
	
	String strStates = CenOpeShared.getPtccGetStatesNotAllowed();
	
	// separa la lista de estados por comas
	for (int i = 0; i < strStates.length(); i++){
		if (strStates.charAt(i) == ',')
		{
			vecRes.add(strAux);
			strAux = "";
		}else{
			// The last token has no trailing comma, so it is added when the final character is
			// reached.
			if ((i+1) == strStates.length()){
				strAux = strAux + strStates.charAt(i);
				vecRes.add(strAux);
				strAux = "";
			}else{
				strAux = strAux + strStates.charAt(i);	
			}
			
		}
	}
	
	return vecRes;
	
}

/**
 * Unlike isAllowed, this starts from false, so an empty permit list or an empty state list returns
 * false.
 */
private static  boolean isAllowedFisCode(ArrayList list) throws CenBusinessRuleException{

	boolean res = false;
	Vector vecAux = new Vector(2);
	Vector vecStates = getStatesFisCode();
	
	// se permite solo si todos los permisos estan en alguno de los estados configurados
	for (int i = 0; i < list.size(); i++) {
		
		vecAux = (Vector)list.get(i);
		
		String strPtccState = (String)vecAux.get(1);
		for (int j=0; j < vecStates.size();j++){
			if (strPtccState.equals(vecStates.get(j))){
               res = true;	
			   break;
			}else
				res = false;
		}
		// Stops at the first permit whose state is not listed, because one such permit already
		// makes the answer false.
		if (!res)
		    break;
	}
	
	return res;
}

/**
 * Same comma splitting as getStates, applied to the state list used by the FIS code check.
 */
private static  Vector getStatesFisCode() throws CenBusinessRuleException{
	
	Vector vecRes = new Vector();
	String strAux = "";
	
	String strStates = CenOpeShared.getPtccGetStatesNotAllowedFisCode();
	
	// separa la lista de estados por comas
	for (int i = 0; i < strStates.length(); i++){
		if (strStates.charAt(i) == ',')
		{
			vecRes.add(strAux);
			strAux = "";
		}else{
			if ((i+1) == strStates.length()){
				strAux = strAux + strStates.charAt(i);
				vecRes.add(strAux);
				strAux = "";
			}else{
				strAux = strAux + strStates.charAt(i);	
			}
			
		}
	}
	
	return vecRes;
	
}

}
