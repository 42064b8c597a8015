package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Proceso batch para desactivar permisos PeTRs activos.
 */
public class CenOpePetrResetActiveBatch {

	/**
	 * Devuelve la representación en cadena del objeto.
	 * @return cadena de caracteres que representa la información del objeto.
	 */
	@Override
	public String toString(){
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Punto de entrada del proceso batch.
	 * @param args argumentos de la línea de comandos (no se usan)
	 */
	public static void main(String[] args) {
		
		Connection conn = null;
		ResourceBundle errorBundle = null;
		CenRqHeaderData header=null;
		
		_logInstance.trace("***********BEGIN CenOpePetrResetActiveBatch at : "+ new Timestamp(System.currentTimeMillis()).toString()+" ***********");	
		
		try {
			// The error bundle is loaded first because getConnection formats its failure message
			// from it and fillHeader stores it in the header.
			errorBundle = getErrorBundleOPE();
			conn = getConnection(errorBundle); 
			
			header = new CenRqHeaderData();
			fillHeader (header, conn, errorBundle);
			
			start  (header, conn);		
			_logInstance.trace("***********END CenOpePetrResetActiveBatch at at : "+ new Timestamp(System.currentTimeMillis()).toString()+" ***********");	
			
		} catch (BusinessRuleException e) {
			 // Only BusinessRuleException is caught here. Anything else, such as a
			 // NumberFormatException from fillHeader, propagates after the finally block has run.
			 e.printStackTrace();
				_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
		}finally {
			try {
				if (conn!=null) {
					// Commits on every path, including after a caught error, so whatever start
					// applied is kept. start itself never stops on a failed update.
					conn.commit();
				}
			} catch (SQLException ex) {
				_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString()+ "]");
			}
			if (conn != null) {
				 // The connection is always returned to the pool, even when the commit failed.
				 liberarConexion (conn);
			}
		}
		
	} 
	
	/**
	 * Desactiva los permisos activos y cierra las actividades abiertas del histórico.
	 * @param header cabecera con los datos del usuario automático
	 * @param conn conexión a la base de datos
	 * @throws BusinessRuleException
	 */
	private static void start(CenRqHeaderData header, Connection conn)  throws BusinessRuleException {
		List lActualizados = new ArrayList();
		String sUpdatePetrPermiso = null; 
		String sUpdateHistPermiso = null; 
	    
		//desactivar los permisos petr incluidos en la tabla de permisos CENOPE_PETR_PERMISO (Actualización)
		sUpdatePetrPermiso = "UPDATE CENOPE_PETR_PERMISO SET ACTIVO = 0, FEC_HOR_ACT = SYSDATE, COD_USUARIO_ACT = '"+header.getUser().getId()+ "'," +
							 "OPTIMIST_LOCK = OPTIMIST_LOCK + 1 WHERE ACTIVO = 1";
		
		//cerrar todas las actividades abiertas en el histórico de permisos CENOPE_PETR_HIST_ACTIVIDAD (Actualización)
		sUpdateHistPermiso = "UPDATE CENOPE_PETR_HIST_ACTIVIDAD SET FECHA_FIN = SYSDATE, FEC_HOR_ACT = SYSDATE, COD_USU_ACT = '" +
		                     header.getUser().getId()+"', COD_USU_DESACTIVACION = '" +
		                     CenOpeShared.getCodUsuarioAutomatico() +
		                     "',OPTIMIST_LOCK = OPTIMIST_LOCK + 1 WHERE FECHA_FIN IS NULL";
		
		try {
			//DynamicQueryObject (para ejecutar consultas y actualizaciones)
			lActualizados = DynamicQueryObject.executeTempSentence(conn, sUpdatePetrPermiso);
			
		} catch (BusinessRuleException e) {
			// Errors never abort the batch. Code -100 is swallowed silently and yields an empty
			// list; other codes print a trace and keep the previous list.
			if (e.getErrorCode() != (long)-100) {   //Solo se muestra la traza para códigos de error distintos de -100
				e.printStackTrace();
			}else {
				lActualizados = new ArrayList();
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
			lActualizados = new ArrayList();
		}
		
		// Logs unless executeTempSentence returned null. Catch paths reset or keep a list, so a
		// failed statement can still be logged.
		if (lActualizados != null) {
			 _logInstance.trace("Consulta : "+sUpdatePetrPermiso );
		}

		
		// Runs whatever the outcome of the first update. Both updates share the one transaction
		// committed in main.
		try {
			//DynamicQueryObject (para ejecutar consultas y actualizaciones)
			lActualizados = DynamicQueryObject.executeTempSentence(conn, sUpdateHistPermiso);
	
			
		} catch (BusinessRuleException e) {
			if (e.getErrorCode() != (long)-100) {   //Solo se muestra la traza para códigos de error distintos de -100
				e.printStackTrace();
			}else {
				lActualizados = new ArrayList();
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
			lActualizados = new ArrayList();
		}
		
		if (lActualizados != null) {
			 _logInstance.trace("Consulta : "+sUpdateHistPermiso );
		}
		
	}

	
	/**
	 * Obtiene una conexion para consultar contra la BBDD.
	 * @param errorBundle
	 *            ResourceBundle que contiene la persistencia local de
	 *            las excepciones propias de la aplicación.
	 * @return Connection - conexión a la BBDD.
	 * @throws CenBusinessRuleException si se produce una excepción en la conexión.
	 */
	private static Connection getConnection(ResourceBundle errorBundle)
	              throws CenBusinessRuleException {
	
		Pool refPool = null;
		Connection refConnection = null;
	
		try {
			refPool = Pool.getInstance();
			// The pool name dbcenope must match the one used in liberarConexion.
			refConnection = refPool.getConnection("dbcenope",
					"com.cydenex.ocen.operacion.domain.CenOpeInterfEMSEnergiaPosible");
			// With autocommit off, nothing is persisted until the final commit in main.
			refConnection.setAutoCommit(false);
	
		} catch (SQLException e) {
			String KEY = "ErrorWhileOperatingDatabase";
			// Failures become code -100, with the driver's message formatted into the bundle text.
			String MESSAGE = String_helper.format(errorBundle.getString(KEY), e
					.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY,
					MESSAGE);
		}
	
		return refConnection;
	}
	
	/**
	 * Libera una conexión de la pool.
	 * @param connection
	 *            Connection conexión objeto a liberar.
	 */
	private static void liberarConexion(Connection connection) {
		Pool refPool = null;
	
		refPool = Pool.getInstance();
		refPool.freeConnection(
				"dbcenope",
				(new CenOpePetrResetActiveBatch()).getClass().getName(),
				connection);
	}
	
	/**
	 * Rellena la cabecera con los datos del usuario automático.
	 * @param header cabecera a rellenar
	 * @param conn conexión a la base de datos
	 * @param errorBundle ResourceBundle de errores
	 * @throws BusinessRuleException
	 */
	private static void fillHeader(CenRqHeaderData header,Connection conn, ResourceBundle errorBundle) throws BusinessRuleException {
		PropertiesLoader propertiesLoader = null;
		Properties prop = null;
		String strLanguageCode = null;
		String strCountryCode = null;
		String strLoginName = null;
		String strLoginId = null;
		String strProfile = null;

		propertiesLoader = PropertiesLoader.getInstance();			
		// Same properties file that getErrorBundleOPE reads, so the header language and country
		// match the error bundle locale.
		prop = propertiesLoader.getProperties(_SZ_FILE_PROPERTIES_PETR_RESET_ACTIVO);
	
		strLanguageCode = prop.getProperty(_CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(_CTE_COUNTRY_CODE);
		strLoginId = prop.getProperty(_CTE_USER_ID);
		strProfile= prop.getProperty(_CTE_PROFILE);	
		
		//usuario automatico
		User user = new User();
		user.setName(strLoginName);
		// This call and Long.parseLong below throw NumberFormatException when the property is
		// missing or not numeric.
		user.setId(new Long(strLoginId));
		if (user.getName()=="" || strLoginName=="") {
			_logInstance.trace("ERROR, El usuario automático no ha sido creado.");			
		}
		//idioma
		Language language = new Language();
		language.setLanguageCode(strLanguageCode);
		//pais
		Country country = new Country();
		country.setCountryCode(strCountryCode);
		//Perfil
		Profile profile = new Profile();
		profile.setId(Long.parseLong(strProfile));
		
		header.setConn(conn);
		header.setErrBundle(errorBundle);
		header.setUser(user);
		header.setLanguage(language);
		header.setProfile(profile);
		header.setCountry(country);
		header.setLog(_logInstance);
	}
		
	/**
	 * Método privado por medio del cual obtendremos el ResourceBundle
	 * 					usado para capturar mensaje de error.
	 * @return ResourceBundle - que contiene la persistencia local de
	 * 		las excepciones propias de la aplicación.
	 * @throws CenBusinessRuleException en el caso de no poder localizar la persistencia de etiquetas
	 * 		de la aplicación.
	 */
	private static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException  {
		ResourceBundle errorBundle = null;
		PropertiesLoader propertiesLoader = null;
		Properties prop = null;
		String bundleClass = null;
		String strLanguageCode = null;
		String strCountryCode = null;


		// Obtenemos el nombre del package y el resourceBundle
		// definidos el properties de tipo del producto.
		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties(_SZ_OPE_PROPERTIES_BUNDLE);
		// For example, a baseNameBundle value of X gives com.cydenex.ocen.util.bundle.X.
		bundleClass = _SZ_BUNDLE_PACKAGE + _CHAR_POINT	        
	        + prop.getProperty(_CTE_BUNDLE_NAME);
		prop = propertiesLoader.getProperties(_SZ_FILE_PROPERTIES_PETR_RESET_ACTIVO);
		strLanguageCode = prop.getProperty(_CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(_CTE_COUNTRY_CODE);

		
		// A missing language_code or country_code makes new Locale throw NullPointerException. An
		// unknown bundle name makes getBundle throw MissingResourceException. Neither is a
		// CenBusinessRuleException.
		errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode, strCountryCode));

		return errorBundle;
	}

	
	// Propiedades
	private static Log _logInstance = Log
    				           				.getInstance();	
	/**
	 * Paquete de los ResourceBundle de la aplicación
	 */
	private static final String _SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";  
	/**
	 * Caracter separador de paquetes en Java
	 */
	private static final char _CHAR_POINT = '.';

	/**
	 * Clave del nombre del bundle con las etiquetas de la aplicación Operación.
	 */
	private static final String _CTE_BUNDLE_NAME = "baseNameBundle";
	
	/**
	 * Código de lenguaje para el usuario automatico
	 */
	private static final String _CTE_LANGUAGE_CODE = "language_code";

	/**
	 *  País para el usuario automatico
	 */
	private static final String _CTE_COUNTRY_CODE = "country_code";

	/**
	 *  ID del Usuario automatico
	 */
	private static final String _CTE_USER_ID = "user_id";	
	/**
	 * Perfil usado por el usuario automatico
	 */
	private static final String _CTE_PROFILE = "profile_id";	
	
	/**
	 * Nombre de Clase
	 */
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeInterfEMSEnergiaPosible";
	
	/**
	 * Código de Error
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
		
	
	/**
	 * Fichero properties del proceso PetrResetActivo
	 */
	private static final String _SZ_FILE_PROPERTIES_PETR_RESET_ACTIVO = "ocen.operacion.batchProcessList.PetrResetActivo";
	
	/**
	 * Fichero properties de la operación
	 */
	private static final String _SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle";

	
}
