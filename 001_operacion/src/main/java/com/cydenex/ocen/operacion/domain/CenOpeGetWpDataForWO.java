package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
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

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Obtiene los datos de los p.t. y p.t.c.c. generados para una OT con señalando su Id.
 */
public class CenOpeGetWpDataForWO {

	// ***** Atributos *****
	
	/** Tamaño por defecto del Array List resultante del método getWorkPermitDataForWO(Long) */
	private static final int _INT_ARRAY_SIZE = 100;
	/** Fichero de propiedades para los valores genéricos necesarios para el cálculo de datos */
	private static final String _SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.processBG";
	/** Clave para obtener el código del lenguage del fichero de propiedades */
	private static final String _CTE_LANGUAGE_CODE = "language_code";
	/** Clave para obtener el código del país del fichero de propiedades */
	private static final String _CTE_COUNTRY_CODE = "country_code";
	/** Clave para obtener el código del perfíl del fichero de propiedades */
	private static final String _CTE_PROFILE = "profile_id";
	/** Clave para obtener el código del usuario del fichero de propiedades */
	private static final String _CTE_USER_ID = "user_id";
	/** Nombre de la clase para obtener la conexión a la base de datos */
	private static final String _STR_CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeGetWpDataForWO";
	/** Nombre descriptivo del método sin espacios */
	private static final String _METHOD_NAME = "CENOPE_MET_PTCC_GET_DETAIL_PTS_BY_ID_OT";
	/** Nombre de la query a ejecutar para obtener los datos de p.t. y p.t.c.c asociados a la OT cuyo id es el dado */
	private static final String _QUERY_NAME = "CENOPE_QRY_PTCC_GET_DETAIL_PTS_BY_ID_OT";

	/**
	 * Recibe el id de la ot y obtiene el detalle de sus p.t. y p.t.c.c.
	 * @param lIdOt
	 * @return alReturn Array List con los datos del p.t. o p.t.c.c. para la OT.
	 */
	public static ArrayList getWorkPermitDataForWO(Long lIdOt) throws CenBusinessRuleException {
		// This runs without a caller's request. Language, country, user and profile come from the
		// properties file. _INT_ARRAY_SIZE is only the initial capacity, and more rows just grow
		// the list.
		ArrayList alReturn = new ArrayList(_INT_ARRAY_SIZE);
		Connection conn = null;
		CenOpeResourceBundle errorBundle = null;
		CenOpeRqHeaderData header = null;
		Country country = null;
		Language language = null;
		User user = null;
		Profile profile = null;
		String strCountry = null;
		String strLanguage = null;
		String strUserId = null;
		String strProfile = null;
		try {
			strCountry = Properties_helper.getPropertyFromNode(_SZ_FILE_PROPERTIES_GENERAL, _CTE_COUNTRY_CODE);
			country = new Country();
			country.setCountryCode(strCountry);
			strLanguage = Properties_helper.getPropertyFromNode(_SZ_FILE_PROPERTIES_GENERAL, _CTE_LANGUAGE_CODE);
			language = new Language();
			language.setLanguageCode(strLanguage);
			// The bundle locale is built from the configured language and country, so messages for
			// later failures use them.
			errorBundle = (CenOpeResourceBundle) ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", 
																			new Locale(language.getLanguageCode(), 
																					   country.getCountryCode()));
			
			// The connection is taken under this profile and class name and must be freed with the
			// same pair, as the finally block does.
			conn = Pool.getInstance().getConnection(CenOpeShared.getDbProfile(), _STR_CLASS_NAME);			

			strUserId = Properties_helper.getPropertyFromNode(_SZ_FILE_PROPERTIES_GENERAL,  _CTE_USER_ID);
			// user_id and profile_id must be numeric. Otherwise Long.parseLong throws
			// NumberFormatException, which is not one of the caught types.
			user = new User(Long.parseLong(strUserId), strUserId);
			strProfile = Properties_helper.getPropertyFromNode(_SZ_FILE_PROPERTIES_GENERAL, _CTE_PROFILE);
			profile = new Profile(Long.parseLong(strProfile));
			header = new CenOpeRqHeaderData(conn, user, profile, language, country);
										
			alReturn = getPtsDetail(header, conn, lIdOt);
			
		} catch (BusinessRuleException  e) {
			// Code -100 is used, and the description fills both message arguments.
			throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription(), Exception_helper.getStackTrace(e));
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, errorBundle);
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, errorBundle);
		}finally{
			// The connection is rolled back before it returns to the pool, so no open transaction
			// goes back with it.
			if (conn != null){
				try {
					conn.rollback();
				} catch (SQLException e) {
					throw CenOpeTreatExceptions.getBusinessRuleException(e, errorBundle);
				}
				Pool.getInstance().freeConnection(CenOpeShared.getDbProfile(), _STR_CLASS_NAME, conn);
			}
		}
		return alReturn;
	}

	/**
	 * Ejecuta la query de detalle de p.t. y p.t.c.c. para la OT indicada.
	 * @param header RqHeader
	 * @param conn Connection.
	 * @param lIdOt Id de la OT sobre la que necesitamos los datos
	 * @return ArrayList con un Vector de datos por cada p.t. o p.t.c.c.
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private static ArrayList getPtsDetail(CenOpeRqHeaderData header, Connection conn, Long lIdOt) throws CenBusinessRuleException, SQLException, GcqsQuerySystemException{

		ArrayList res = null;
    	GcqsQuerySystem querySystem = null;
    	ResultSet rs = null;
		
    	// Argumentos para el execute query...
		Vector vecArgumentsForQuery = null;
		Vector vecArgumentsValues = null;
    	
		Vector vecRes = null;
		
		try {
			vecArgumentsForQuery = new Vector(1);
			// The id is passed to the query as its decimal string. Query values are a Vector of
			// argument Vectors, here one set holding one value.
			vecArgumentsForQuery.addElement(lIdOt.toString());
									
			vecArgumentsValues = new Vector();
			vecArgumentsValues.addElement(vecArgumentsForQuery);
			
			// Recuperar la query según el id de la query
			querySystem = new GcqsQuerySystem(_METHOD_NAME, vecArgumentsValues, 
												 header.getUser().getId(), header.getUser().getName(),
												 header.getProfile().getId(), header.getLanguage().getLanguageCode(),
												 header.getCountry().getCountryCode());
			querySystem.setConnection(conn);
			querySystem.execute();
			
			rs = querySystem.getResultSet(_QUERY_NAME);
			
			// With no rows the method returns an empty list, never null.
			res = new ArrayList(_INT_ARRAY_SIZE);
			
			while (rs.next()){
				// Each row is a Vector of 13 values whose order callers rely on. Index 0 is the
				// permit id, read as a String. Indexes 7, 10, 11 and 12 are Timestamps, and the
				// rest are Strings.
				vecRes = new Vector(13);
				
				vecRes.add(rs.getString("ID_PERM_TRABAJO"));				// ID del permiso de trabajo
				vecRes.add(rs.getString("COD_PERM_TRABAJO"));				// Cód. P.T.
				
				vecRes.add(rs.getString("DES_ITEM"));						// Desc. Item 
				vecRes.add(rs.getString("DES_ELEMENTO"));					// Desc. Elemento
				
				vecRes.add(rs.getString("DES_ESTADO"));						// Desc. Estado
				
				vecRes.add(rs.getString("DES_AREA"));						// Desc. Area
				
				vecRes.add(rs.getString("DES_SOLICITANTE"));				// Desc. Solicitante
				vecRes.add(rs.getTimestamp("FECHA_SOLICITUD"));				// Fecha solicitud
				
				vecRes.add(rs.getString("DES_SUPERVISOR"));					// Desc. Supervisor
				vecRes.add(rs.getString("DES_EJECUTOR"));					// Desc. Ejecutor
				
				vecRes.add(rs.getTimestamp("FEC_EJECUCION"));				// Fecha ejecución
				vecRes.add(rs.getTimestamp("FEC_AUTORIZACION"));			// Fecha autorización
				vecRes.add(rs.getTimestamp("FEC_CIERRE"));					// Fecha cierre
				
				res.add(vecRes);
			}
			
		} finally{
			// This runs even when execute or reading fails. The null checks cover a failure before
			// either object was created.
			if (querySystem != null) querySystem.closeStatements();
			if (rs != null) rs.close();
		}
		
		return res;
		
	 }
	
}
