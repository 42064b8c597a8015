package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiTranslateFilesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import com.cydenex.ocen.util.genbundle.DeviceException;

import isf.db.Pool;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import com.cydenex.ocen.bdi.persistence.CenbdtArbolVirtualElem;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.util.Exception_helper;
import java.util.List;

/**
 * CenOpeShared class
 * 
 * Class whose operations implement Singleton pattern 
 * to maintain a list of OPE characteristic.
 */
public final class CenOpeShared {

    
    //	 Derivated instance.	 	 	 	 
    private static CenOpeShared instance = null;

    /** Clase */
    public static String _CLASS_NAME = null;
    
    //	 HashTable that have valid characteristic values
    private static Hashtable listOfCte;

	/** Perfil BDI */
	public static final String _DB_PROFILE_BDI = "dbcenbdi";

    //bundle de properties para leer el locale.
    private static String _BUNDLE_NODE = "ocen.operacion.bundle";
    
    //Key del fihero de properties para obtener el idioma de BD
    private static String _LOCALE = "locales";

    // Valores del tratamiento del string
    private static String _BLANK_SPACE = " ";
    private static int _INITIAL_POSITION = 0;
    
    private static String _CTE_NULL = "TheValueOfCteIsNull" ;

	/** Error Message: Global Characteristic Not Found */
	private static final String _GLOBAL_CTE_NOT_FOUND = "GlobaCteNotFound"; // Número de error: -100

	/** DB **/
	public static final String DB = "dbcenope";

	/** Is a business rules exception */	
	public static final int ERROR_BUSSINES_CODE = -100;

	/** Is a warning */
	public static final int WARN_BUSSINES_CODE = 100;

	public static final String ERROR_MESSAGES_FILE_ES = "CenOpeResourceBundle_es.properties";
	public static final String ERROR_MESSAGES_FILE_EN = "CenOpeResourceBundle_en.properties";
	public static final String COMMON_ERROR_MESSAGES_FILE  = "CenOpeResourceBundle_es.properties";

	public static final String OPE_RESOURCE_BUNDLE = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	public static final String BDI_RESOURCE_BUNDLE = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
	 
	/**
	 * Constructor.
	 *
	 */
	private CenOpeShared() {
		// Every new instance replaces the static table, so creating one drops all cached
		// characteristics.
		_CLASS_NAME = this.getClass().getName();   
		listOfCte  = new Hashtable ();
	}

	/**
	 * This method commits, rolls back and returns the BDI connection to the pool
	 */
	private static void freeBDIConnection(Connection connBDI){
		try{
			// The finally block always runs, so rollback and freeConnection follow the commit
			// whether the commit succeeded or not. After a successful commit the rollback has no
			// pending work to undo.
			connBDI.commit();
		} catch (SQLException eSQL) {
			Log.getInstance().trace("Error en commit: "+eSQL.getMessage());
		} finally {
			try{
				connBDI.rollback();
				Pool.getInstance().freeConnection(_DB_PROFILE_BDI, _CLASS_NAME, connBDI);
			} catch (SQLException eSQL) {
				Pool.getInstance().freeConnection(_DB_PROFILE_BDI, _CLASS_NAME, connBDI);
			}
		}

	}

	/**
	 * This method returns the value for a given characteristic without throw any error
	 */
	public static String getCteValueWithOutException(String key) {
		String retval = null;
		try{
			// getInstance is called first because listOfCte is created only by the constructor and
			// is null before it runs.
			getInstance();
			// Here a missing key is never fatal, and any exception, including one from translate,
			// is swallowed. If translate throws, the raw cached value is returned, because retval
			// was already assigned from the table.
			verifyExistCte(key, false, false);
			retval = (String) listOfCte.get(key);
			retval = CenBdiTranslateFilesHelper.getInstance().translate(retval); 
		}catch(Exception e){
			Log.getInstance().warning("The characteristic was not found: " + key);
		}
		
		return retval;
	}

	/**
	 * This method verifies that the especified characteristic is in memory.
	 * If it isnt, we will check if it is in the BD.
	 * If the characteristic is not at database and error is set, a exception will occur.
	 */
	private static synchronized void verifyExistCte(String strKey, boolean aprox, boolean error) throws CenBusinessRuleException {
		// This is synchronized so that concurrent callers do not both query the database for the
		// same missing key. Entries stay in the table until refreshHashTableValues replaces it.
		if (!listOfCte.containsKey(strKey)){
			getDataBaseCteValues(strKey, aprox, error);
		}
	}

	
	/**
	 * This method retrieves the cte values from the data base.
	 * @param strKey is the cte's key
	 * @return a Hastable with the new values
	 */
	private static Hashtable getDataBaseCteValues(String strKey, boolean aprox, boolean error) throws CenBusinessRuleException {
		CenbdtGlobalCte pCenbdtGlobalCte = new CenbdtGlobalCte();
		Connection conn = Pool.getInstance().getConnection(_DB_PROFILE_BDI, _CLASS_NAME);
		Vector<CenbdtGlobalCte> vecElements = new Vector<CenbdtGlobalCte>();
		CenBdiResourceBundle errorBundle = null;
		StringBuffer sbWhere = new StringBuffer();
		String sOrderBy = null;
		
		try {
			errorBundle = new CenBdiResourceBundle();

			sbWhere.append("GLOBAL_CTE");
			if( aprox )
			{
				sbWhere.append(" LIKE '");
				sOrderBy = "GLOBAL_CTE";
			}
			else
				sbWhere.append(" = '");
			// Single quotes are doubled so the key stays inside the SQL literal
			sbWhere.append(strKey.replace("'", "''"));
			// Only characteristics of the OPE module are matched.
			sbWhere.append("' AND (MODULOS='OPE')");

			vecElements = CenbdtGlobalCte.search(conn,sbWhere.toString(), sOrderBy);

			// A null result and an empty result both count as not found.
			if (vecElements != null && !vecElements.isEmpty())
			{
			
				// In approximate mode the key is a LIKE pattern. The non-null values of all
				// matching rows are joined in GLOBAL_CTE order and cached under the pattern
				// itself. Rows A_1="ab", A_2=null and A_3="c" for pattern "A_%" cache "abc" under
				// "A_%".
				if( aprox )
				{
					StringBuffer sbCteValue = new StringBuffer();
					for( CenbdtGlobalCte cte : vecElements )
					{
						if( cte.isNullValor() == false)
						{
							sbCteValue.append(cte.getValor());
						}
					}
					listOfCte.put(strKey,sbCteValue.toString());

				}else {
					// In exact mode only the first returned row is used, and no order is
					// requested. The entry is cached under the row's own GLOBAL_CTE, so a later
					// containsKey(strKey) hits only when strKey equals that stored name exactly.
					pCenbdtGlobalCte = vecElements.elementAt(0);
	
					if (pCenbdtGlobalCte.isNullValor() == false){				
						listOfCte.put(pCenbdtGlobalCte.getGlobalCte(),pCenbdtGlobalCte.getValor());
					}else{
						listOfCte.put(pCenbdtGlobalCte.getGlobalCte(), null);
					}
				}

			}else{
				// The error flag decides whether a missing key is fatal. When it is true, the
				// caller gets CenBusinessRuleException with code -100. When it is false, only a
				// warning is logged and nothing is cached, so the next call queries again.
				if(error)
				{
					String message =  String_helper.format(errorBundle.getString(_GLOBAL_CTE_NOT_FOUND), strKey);
					// Log and stack parameters are not reported to the monitor
					if( !strKey.startsWith("BDI_Log") && !strKey.startsWith("BDI_Stack") ) {
							CenBdiLogMonitor.paramError(message, true);
					}
					
					throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, _GLOBAL_CTE_NOT_FOUND, message);		
				}
				else
				{
					Log.getInstance().warning("The characteristic was not found: " + strKey);
				}


			}
		} catch (SQLException eSQL) {
			Log.getInstance().trace("Error al buscar la constante: "+eSQL.getMessage());
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, eSQL.getClass().getName(), eSQL.getMessage());
		} catch (DeviceException e) {
			e.printStackTrace();
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e.getClass().getName(), e.getMessage());
		} finally {
			freeBDIConnection(conn);
		}
		// This is the shared table itself, not a copy. The callers shown here ignore it.
		return listOfCte;
	}


	/**
	 * This method retrieves the cte value from the data base.
	 * @param strKey is the cte's key
	 * @return the value of the cte
	 */
	private static String getDataBaseCteValuesBBDD(String strKey, boolean aprox, boolean error) throws CenBusinessRuleException {

		CenbdtGlobalCte pCenbdtGlobalCte = new CenbdtGlobalCte();
		Connection conn = Pool.getInstance().getConnection(_DB_PROFILE_BDI, _CLASS_NAME);
		Vector<CenbdtGlobalCte> vecElements = new Vector<CenbdtGlobalCte>();
		CenBdiResourceBundle errorBundle = null;
		StringBuffer sbWhere = new StringBuffer(35);
		String sOrderBy = null;
		String strValue = null;
		
		try {
			errorBundle = new CenBdiResourceBundle();

			sbWhere.append("GLOBAL_CTE");
			if( aprox )
			{
				sbWhere.append(" LIKE '");
				sOrderBy = "GLOBAL_CTE";
			}
			else
				sbWhere.append(" = '");
			// Single quotes are doubled so the key stays inside the SQL literal
			sbWhere.append(String.valueOf(strKey).replace("'", "''"));
			// Because the key goes through String.valueOf above, a null key is searched as the
			// text "null".
			sbWhere.append("' AND (MODULOS='OPE')");

			vecElements = CenbdtGlobalCte.search(conn,sbWhere.toString(), sOrderBy);

			if (vecElements != null && !vecElements.isEmpty())
			{
			
				if( aprox )
				{
					StringBuffer sbCteValue = new StringBuffer();
					for( CenbdtGlobalCte cte : vecElements )
					{
						if( cte.isNullValor() == false)
						{
							sbCteValue.append(cte.getValor());
						}
					}
					strValue = sbCteValue.toString();

				}else {
					pCenbdtGlobalCte = vecElements.elementAt(0);
	
					if (pCenbdtGlobalCte.isNullValor() == false){				
						strValue = pCenbdtGlobalCte.getValor();
					}
				}

			}else{
				if(error)
				{
					String message =  String_helper.format(errorBundle.getString(_GLOBAL_CTE_NOT_FOUND), strKey);
					// Log and stack parameters are not reported to the monitor
					if( !strKey.startsWith("BDI_Log") && !strKey.startsWith("BDI_Stack") ) {
							CenBdiLogMonitor.paramError(message, true);
					}
					
					throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, _GLOBAL_CTE_NOT_FOUND, message);		
				}
				else
				{
					Log.getInstance().warning("The characteristic was not found: " + strKey);
				}


			}
		} catch (SQLException eSQL) {
			Log.getInstance().trace("Error al buscar la constante: "+eSQL.getMessage());
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, eSQL.getClass().getName(), eSQL.getMessage());
		} catch (DeviceException e) {
			e.printStackTrace();
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e.getClass().getName(), e.getMessage());
		} finally {
			freeBDIConnection(conn);
		}
		return strValue;
	}

	/**
	 * This method retrieves the cte values from the data base.
	 * @param str_Key is the cte's key
	 * @return a Hastable with the new values
	 */
	private static Hashtable getDataBaseCteValues(String str_Key) throws CenBusinessRuleException{
		CenbdtGlobalCte pCenbdtGlobalCte = new CenbdtGlobalCte();
		Connection conn = Pool.getInstance().getConnection(_DB_PROFILE_BDI, _CLASS_NAME);
		Vector vec_Elements = new Vector();
		try {
			Log.getInstance().trace("Vamos a la BD a buscar la constante: " + str_Key);
			Log.getInstance().dump();
			// Single quotes are doubled so the key stays inside the SQL literal
			vec_Elements = CenbdtGlobalCte.search(conn,"GLOBAL_CTE='"+str_Key.replace("'", "''")+"' AND MODULOS='OPE'", null);
		    Log.getInstance().trace("Se han encontrado " + vec_Elements.size() + " constanes.");
			Log.getInstance().dump();
			if (vec_Elements.isEmpty()) {
				throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, _GLOBAL_CTE_NOT_FOUND, str_Key);
			}
			pCenbdtGlobalCte = (CenbdtGlobalCte) vec_Elements.elementAt(0);
			Log.getInstance().trace("El valor de la constante que metemos es ->" + pCenbdtGlobalCte.getValor() + "<-" );
			Log.getInstance().dump();
			// A row whose value is null is not cached, so every later lookup of that key goes back
			// to the database.
			if (pCenbdtGlobalCte.isNullValor() == false){
				listOfCte.put(pCenbdtGlobalCte.getGlobalCte(),pCenbdtGlobalCte.getValor());				
			}
		} catch (SQLException eSQL) {
			Log.getInstance().trace("Error al buscar la constante: "+eSQL.getMessage());
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, eSQL.getClass().getName(), eSQL.getMessage());
		} finally {
			freeBDIConnection(conn);
		}
		return listOfCte;
	}

	/**
	 * This method refresh the Hashtable that retain all characteristic's values.
	 * All old values are deleted.
	 *
	 * @return int the number of deleted values.
	 */
	public static int refreshHashTableValues() throws CenBusinessRuleException{
		// This returns the number of entries held before the reset. With 12 cached keys it returns
		// 12 and leaves an empty table. If no instance was ever created, listOfCte is null and it
		// returns 0.
		int borrados = 0;
		if (listOfCte != null) {
			borrados = listOfCte.size();
			instance = new CenOpeShared();
		} else {
			instance = new CenOpeShared();
		}	
		return borrados;
	}

	/**
	 * This method returns the instance or if is null 
	 * create a new instance of CenOpeShared
	 */
	public static CenOpeShared getInstance() {
		if (instance == null) {
			instance = new CenOpeShared();
		}
		return instance;
	}

	private static String getLanguage(){

		// The locales property must contain a space, and only the text before the first space is
		// returned: "es ES" gives "es". Without a space, indexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException.
		String strLocale = Properties_helper.getPropertyFromNode(_BUNDLE_NODE, _LOCALE);
		int indexBlank = strLocale.indexOf(_BLANK_SPACE);
		String strLanguageCode =
			strLocale.substring(_INITIAL_POSITION,indexBlank);
		return strLanguageCode;		
	}
	
	private static String getCountry(){
		String strLocale = Properties_helper.getPropertyFromNode(_BUNDLE_NODE, _LOCALE);
		int indexBlank = strLocale.indexOf(_BLANK_SPACE);
		String strLanguageCode =
			strLocale.substring(_INITIAL_POSITION,indexBlank);
		// The result is the upper-cased text before the first space, not the text after it: "es
		// ES" gives "ES" and "en GB" gives "EN".
		String strCountryCode = strLanguageCode.toUpperCase();
		return strCountryCode;
	}
	
    /**
	 * verifyExistCte method
	 *
	 * This method verifies that the especified characteristic is in memory.
	 * If it isnt, we will check if it is in the BD.
	 * If the characteristic is not at database a exception will occur.
	 */
	private static void verifyExistCte(String strKey) throws CenBusinessRuleException{
		// This overload has no aprox or error flag, so a missing key depends on the loader's own
		// failure when no row exists.
		if (!listOfCte.containsKey(strKey)){
			getDataBaseCteValues(strKey);
		}
	}

	/**
	 * The cache keeps the raw value, and translation is applied on every call. A key with no
	 * database row surfaces here as the CenBusinessRuleException thrown by the loader.
	 */
	private static final String getCteValue(String strCte) throws CenBusinessRuleException {
		getInstance();
		verifyExistCte(strCte);
		String strKey = (String) listOfCte.get(strCte);
		return CenBdiTranslateFilesHelper.getInstance().translate(strKey);
	}

	
	
//	 Singleton Control. If is true the singleton has been instanciated.
	public static boolean  _instanciated = false;
	
	private static final String _OPE_RELA_MOSTRAR_EV_ACT	=	"OPE_RELA_MOSTRAR_EV_ACT";
	private static final String _OPE_INDISP_REN			=	"OPE_INDISP_REN";
	private static final String _OPE_RELA_SAVE_PARAM	=	"OPE_RELA_SAVE_PARAM";
	private static final String _OPE_MANUAL			=	"OPE_MANUAL";
	private static final String _OPE_AUTO			=	"OPE_AUTO";
	private static final String _OPE_Indisp_SOAP_Envelope	=	"OPE_Indisp_SOAP_Envelope";
	private static final String _OPE_Ruta_Local_OASIS_ESIM	=	"OPE_Ruta_Local_OASIS_ESIM";
	private static final String _OPE_module_id				=	"OPE_module_id";
	private static final String _OPE_entity_EVACT			=	"OPE_entity_EVACT";
	private static final String _OPE_Activa_Campo_Adjuntos_LR			=	"OPE_Activa_Campo_Adjuntos_LR";
	/**
	 * The characteristic looked up is the string value OPE_Reabrir_Deges, whatever the constant is
	 * called.
	 */
	private static final String _OPE_Activa_Reabrir_Deges			=	"OPE_Reabrir_Deges";
	private static final String _OPE_Activa_Alcance_PTs_Relatorio			=	"OPE_Activa_Alcance_PTs_Relatorio";
	private static final String _OPE_Activa_Filtro_CodPT_NumOT			=	"OPE_Activa_Filtro_CodPT_NumOT";
	private static final String _OPE_Activo_Calendario_Turnos			=	"OPE_Activo_Calendario_Turnos";
	private static final String _OPE_VALOR_CARACTERISTICA_TIPO_ELEMENTO_GRUPO = "OPE_VALOR_CARACTERISTICA_TIPO_ELEMENTO_GRUPO";
	private static final String _OPE_VALOR_CARACTERISTICA_TIPO_ELEMENTO_INSTALACION   	 = "OPE_VALOR_CARACTERISTICA_TIPO_ELEMENTO_INSTALACION";
	private static final String _OPE_valor_caract_tipo_elemento_LINEA = "OPE_valor_caract_tipo_elemento_LINEA";
	private static final String _OPE_valor_caract_tipo_elemento_subestacion = "OPE_valor_caract_tipo_elemento_subestacion";
	private static final String _OPE_BOP_Envio_MJ_Allegro = "OPE_BOP_Envio_MJ_Allegro";
	
	private static final String _OPE_Activo_Inge_Dege_Motivo_Inspeccion = "OPE_Activo_Inge_Dege_Motivo_Inspeccion";
    private static final String _OPE_Ptcc_Extendidos = "OPE_Ptcc_Extendidos";
	
	private static final String _OPE_activate_filter_date_shift   	 = "OPE_activate_filter_date_shift";
	private static final String _OPE_tipo_calc       = "OPE_tipo_calc";
	private static final String _OPE_HOURLY_CHANGE_ENE_INDIS       = "OPE_HOURLY_CHANGE_ENE_INDIS";

	private static final String _OPE_activate_virtual_tree =	"OPE_activate_virtual_tree";
	private static final String _OPE_MAX_NIVEL_GROUP =	"OPE_MAX_NIVEL_GROUP";
	private static final String _OPE_type_virtual_tree =	"OPE_type_virtual_tree";

	// Propiedades para la activacion de las PTCC
	private static final String _OPE_PTCC_LAA_AB = "OPE_PTCC_LAA_AB";
	private static final String _OPE_PTCC_LAA_CR = "OPE_PTCC_LAA_CR";
	private static final String _OPE_RELATYPE_PROCA = "OPE_RelaType_Proca";
	private static final String _OPE_PTCC_LAA_BL = "OPE_PTCC_LAA_BL";
	private static final String _OPE_PTCC_LAA_EX = "OPE_PTCC_LAA_EX";
	private static final String _OPE_PTCC_LAA_IN = "OPE_PTCC_LAA_IN";
	private static final String _OPE_PTCC_LAA_AT = "OPE_PTCC_LAA_AT";
	private static final String _OPE_PTCC_LAA_AB_V = "OPE_PTCC_LAA_AB_V";
	private static final String _OPE_PTCC_LAA_CR_V = "OPE_PTCC_LAA_CR_V";
	private static final String _OPE_PTCC_LAA_BL_V = "OPE_PTCC_LAA_BL_V";
	
	
	// Propiedades para el apunte por defecto en APUNTE MANUAL (BOPS)
	private static final String _OPE_tipo_apunte_manual = "OPE_tipo_apunte_manual";
	
	// Propiedades para el remitente y el envio de las indisponibilidades
	private static final String _OPE_ID_REMITENTE_REE_UFG = "OPE_ID_REMITENTE_REE_UFG";
	private static final String _OPE_ID_REMITENTE_REE_NGS = "OPE_ID_REMITENTE_REE_NGS";
	private static final String _OPE_URL_INDISP_REE = "OPE_URL_INDISP_REE";
	private static final String _OPE_SEND_INDISP_BY_WS = "OPE_SEND_INDISP_BY_WS";



	/*Claves a cte para formatear el mensaje*/
	private static final String _OPE_XSL_PAFU_TERM		= "OPE_XSL_PAFU_TERM";
	private static final String _OPE_XSL_PTCC_DESC		= "OPE_XSL_PTCC_DESC";
	private static final String _OPE_XSL_PTCC_SOLICITUD_TERM	= "OPE_XSL_PTCC_SOLICITUD_TERM";

		// Apunte por defecto para el envío de cada PTCC
	private final static String _OPE_tipo_apunte_ptcc      = "OPE_tipo_apunte_ptcc";
	
	private static final String _OPE_XSL_PAFU_HID = "OPE_XSL_PAFU_HID";	
	private static final String _OPE_XSL_PAFU_CIC = "OPE_XSL_PAFU_CIC";

	// Nodos OPE de interés
	private static final String _OPE_GROUP_NET	      = "OPE_group_net";
	private static final String _OPE_STATION_NET      = "OPE_station_net";
	private static final String _OPE_PRESENT_STATE_NET = "OPE_IS_PRESENT_STATE";
	private static final String _OPE_IND_OK_OP_SIS		= "OPE_IND_OK_OP_SIS";
	private static final String _OPE_NIVEL_NET = "OPE_nivel_net";
	// Campos a nivel de instalación en subestaciones
	private final static String _OPE_ININ_STATE_OPEN   = "OPE_ININ_STATE_OPEN";
	private final static String _OPE_ININ_STATE_CLOSE  = "OPE_ININ_STATE_CLOSE";

	// Activación de la aplicación de formulas
	private static final String _OPE_RELA_ACTIVATE_FORMULA    = "OPE_RELA_ACTIVATE_FORMULA";
	/**
	 * Lookups use this value as written, without the OPE_ prefix.
	 */
	private static final String _OPE_SUPLEMENTO_MEDIDA_FORMULA_OPERACION = "SUPLEMENTO_MEDIDA_FORMULA_OPERACION";

	// Flags para activar los esquema de gestión de causas y funciones en otros mercados
	private static final String  _OPE_ACTIVATE_REQ_MANAGEMENT_CAUSES           = "OPE_activate_req_management_causes";
	private static final String  _OPE_ACTIVATE_REQ_MANAGEMENT_FUNCTION_GROUP   = "OPE_activate_req_management_function_group";
	private static final String  _OPE_ACTIVATE_REQ_VALIDATION_EVENTS           = "Enel RQ: V2005.1";

	private static final String _OPE_COD_TIPO_ELEMENTO_AREA = "OPE_COD_TIPO_ELEMENTO_AREA";

    /** 
     * Niveles de los nodos
     */
    private static final String OPE_LEVEL_NODES = "OPE_LEVEL_NODES";

	/**
	 * Identificador de los nodos de despacho y su correspondencia con los nodos de cliente
	 */
	private static final String OPE_ID_NODO_DESPACHO = "OPE_ID_NODO_DESPACHO";

	/**
	 * Parametrizacion del profile de la base de datos
	 */
	private static final String OPE_DB_PROFILE = "OPE_DB_PROFILE";

//PADI UNAVAILABILITIES: CARACTERISTICAS PARA FICHERO PADI_UNA ///////////////////////////////////////////////////////////
	private static final String OPE_PADI_UNA_SUMMARY_CAUSE_PRO_MAINTENANCE = "OPE_PADI_UNA_SUMMARY_CAUSE_PRO_MAINTENANCE";
	private static final String OPE_PADI_UNA_SUMMARY_CAUSE_PRO_PRO_MAINTENANCE = "OPE_PADI_UNA_SUMMARY_CAUSE_PRO_PRO_MAINTENANCE";
	private static final String OPE_PADI_UNA_SUMMARY_CAUSE_OCCASIONAL_MAINTENANCE = "OPE_PADI_UNA_SUMMARY_CAUSE_OCCASIONAL_MAINTENANCE";
	private static final String OPE_PADI_UNA_SUMMARY_CAUSE_LACK_STEAM = "OPE_PADI_UNA_SUMMARY_CAUSE_LACK_STEAM";
	private static final String OPE_PADI_UNA_SUMMARY_CAUSE_EXTERNAL_CAUSE = "OPE_PADI_UNA_SUMMARY_CAUSE_EXTERNAL_CAUSE";
	private static final String OPE_PADI_UNA_SUMMARY_CAUSE_NO_OCCASIONAL_MAINTENANCE = "OPE_PADI_UNA_SUMMARY_CAUSE_NO_OCCASIONAL_MAINTENANCE";
	private static final String OPE_PADI_UNA_SUMMARY_CAUSE_DAMAGE = "OPE_PADI_UNA_SUMMARY_CAUSE_DAMAGE";
	private static final String OPE_PADI_UNA_SUMMARY_CAUSE_NO_LACK_STEAM = "OPE_PADI_UNA_SUMMARY_CAUSE_NO_LACK_STEAM";
	private static final String OPE_PADI_UNA_SUMMARY_CAUSE_NO_EXTERNAL_CAUSE = "OPE_PADI_UNA_SUMMARY_CAUSE_NO_EXTERNAL_CAUSE";
	private static final String OPE_PADI_UNA_SUMMARY_CAUSE_EXTERN_CAUSE = "OPE_PADI_UNA_SUMMARY_CAUSE_EXTERN_CAUSE";
	private static final String OPE_cod_mag_energy = "OPE_cod_mag_energy";
	private static final String OPE_cod_unit_energy = "OPE_cod_unit_energy";
	private static final String OPE_cod_mag_power = "OPE_cod_mag_power";
	private static final String OPE_cod_unit_power = "OPE_cod_unit_power";

// fichero PADI BALANCING ENERGY  ///////////////////////////////////////////////////////////////////////////////////
    private static final String OPE_PADI_ENEL_SECTION_BAL_ENE = "OPE_PADI_ENEL_SECTION_BAL_ENE";
		
// fichero PADI ANOMALIES  ///////////////////////////////////////////////////////////////////////////////////////
		private static final String OPE_PADI_ENEL_SECTION_ANOMALY = "OPE_PADI_ENEL_SECTION_ANOMALY";
				
// fichero PADI REPORTING UNAVAILABILITIES  //////////////////////////////////////////////////////////////////////////
		private static final String OPE_PADI_SECTION_UNAVAILABILITY_LIST = "OPE_PADI_SECTION_UNAVAILABILITY_LIST";
		private static final String OPE_PADI_SECTION_EVENTY_LIST = "OPE_PADI_SECTION_EVENTY_LIST";
		private static final String OPE_PADI_SECTION_UNAVAILABILITY_SUMMARY = "OPE_PADI_SECTION_UNAVAILABILITY_SUMMARY";		
		
// fichero PADI FORECAST  ////////////////////////////////////////////////////////////////////////////////////////////////
		private static final String OPE_PADI_SECTION_SPEED_WIND = "OPE_PADI_SECTION_SPEED_WIND";
		private static final String OPE_PADI_SECTION_STEAM = "OPE_PADI_SECTION_STEAM";
		private static final String OPE_PADI_SECTION_SPILL = "OPE_PADI_SECTION_SPILL";
		private static final String OPE_PADI_SECTION_LOAD_CURVE = "OPE_PADI_SECTION_LOAD_CURVE";
		
// fichero PADI MEASURES	///////////////////////////////////////////////////////////////////////////////////////////////			
		private static final String OPE_padi_enel_sec_p_measure	= "OPE_padi_enel_sec_p_measure";
		
//Obtener código cuencas   ////////////////////////////////////////////////////////////////////////////////////////
		private static final String OPE_COD_TIPO_ELEMENTO_BACINO = "OPE_COD_TIPO_ELEMENTO_BACINO";


    /*************************************************************************************/
    /* Codes for type of comunication between users according with profiles */
    /*************************************************************************************/
    public static final String _OPE_ACTIVATE_MANAGEMENT_COMUNICATION_TYPES = "OPE_activate_management_comunication_types";

    /**
     * These public String fields are initialised with literals, so they are compile-time
     * constants. The compiler copies them into every class that uses them. Changing a value has no
     * effect on those classes until they are recompiled.
     */
    public static final String OPE_ININADM_TYPE_WARNING = "OPE_ininadm_type_warning";
    /*************************************************************************************/

    public static final String _OPE_AREA_CICLOS = "OPE_area_ciclos";

    public static final String _OPE_TIPO_RESTO_UP = "OPE_tipo_resto_UP";

    /**
     * The value keeps the mixed case "Termo_Area". String.equals compares case-sensitively, so the
     * exact case is part of the key.
     */
    public static final String _OPE_TERMO_AREA = "OPE_Termo_Area";

    public static final String _OPE_GROUP_TYPE_TG = "OPE_Group_Type_Turbogas";

    public static final String _OPE_GROUP_TYPE_TV = "OPE_Group_Type_Vapor";

    public static final String _OPE_HIDRO_AREA = "OPE_Hidro_Area";

    /**
     * "Asseto" is spelled the same way in the value, so the spelling is part of the key.
     */
    public static final String _OPE_ASSETO_MODALITY_COM = "OPE_Asseto_Modality_Com";

    public static final String _OPE_ASSETO_MODALITY_ISO = "OPE_Asseto_Modality_Iso";

    public static final String _OPE_GEST_TEMPORARY_SEPARATION = "OPE_gest_temporary_separation";


    /*********************************************************************************************************/

    private static final String OPE_COD_TIPO_ELEMENTO_SERBATOIO= "OPE_COD_TIPO_ELEMENTO_SERBATOIO";

    private static final String OPE_COD_TIPO_ELEMENTO_TRAVERSA= "OPE_COD_TIPO_ELEMENTO_TRAVERSA";

    private static final String OPE_COD_TIPO_ELEMENTO_IMMISSIONE= "OPE_COD_TIPO_ELEMENTO_IMMISSIONE";

    private static final String OPE_COD_TIPO_ELEMENTO_VASCA_ACCUMULAZIONE= "OPE_COD_TIPO_ELEMENTO_VASCA_ACCUMULAZIONE";

    private static final String OPE_COD_TIPO_ELEMENTO_VASCA_CARICO= "OPE_COD_TIPO_ELEMENTO_VASCA_CARICO";

    private static final String OPE_COD_TIPO_ELEMENTO_FITTIZIO= "OPE_COD_TIPO_ELEMENTO_FITTIZIO";


    /**Hydraulic restos*/

    private static final String OPE_tipo_resto_CUENCA_HIDRA_BAI= "OPE_tipo_resto_CUENCA_HIDRA_BAI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_SEI= "OPE_tipo_resto_CUENCA_HIDRA_SEI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_TRV= "OPE_tipo_resto_CUENCA_HIDRA_TRV";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_ISI= "OPE_tipo_resto_CUENCA_HIDRA_ISI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_VAI= "OPE_tipo_resto_CUENCA_HIDRA_VAI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_VCI= "OPE_tipo_resto_CUENCA_HIDRA_VCI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_FIT= "OPE_tipo_resto_CUENCA_HIDRA_FIT";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_BAI= "OPE_tipo_resto_CUENCA_HIDRA_PRO_BAI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_SEI= "OPE_tipo_resto_CUENCA_HIDRA_PRO_SEI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_TRV= "OPE_tipo_resto_CUENCA_HIDRA_PRO_TRV";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_ISI= "OPE_tipo_resto_CUENCA_HIDRA_PRO_ISI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_VAI= "OPE_tipo_resto_CUENCA_HIDRA_PRO_VAI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_VCI= "OPE_tipo_resto_CUENCA_HIDRA_PRO_VCI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_FIT= "OPE_tipo_resto_CUENCA_HIDRA_PRO_FIT";

    /**Hydraulic reg restos*/

    private static final String OPE_tipo_resto_COTA_MAX_REG_BAI= "OPE_tipo_resto_COTA_MAX_REG_BAI";

    /**
     * Each REG family repeats the same seven suffixes in the same order as the CUENCA_HIDRA
     * families above. A new suffix needs one entry in every family to keep them aligned.
     */
    private static final String OPE_tipo_resto_COTA_MAX_REG_SEI= "OPE_tipo_resto_COTA_MAX_REG_SEI";

    private static final String OPE_tipo_resto_COTA_MAX_REG_TRV= "OPE_tipo_resto_COTA_MAX_REG_TRV";

    private static final String OPE_tipo_resto_COTA_MAX_REG_ISI= "OPE_tipo_resto_COTA_MAX_REG_ISI";

    private static final String OPE_tipo_resto_COTA_MAX_REG_VAI= "OPE_tipo_resto_COTA_MAX_REG_VAI";

    private static final String OPE_tipo_resto_COTA_MAX_REG_VCI= "OPE_tipo_resto_COTA_MAX_REG_VCI";

    private static final String OPE_tipo_resto_COTA_MAX_REG_FIT= "OPE_tipo_resto_COTA_MAX_REG_FIT";

    private static final String OPE_tipo_resto_COTA_MIN_REG_BAI= "OPE_tipo_resto_COTA_MIN_REG_BAI";

    private static final String OPE_tipo_resto_COTA_MIN_REG_SEI= "OPE_tipo_resto_COTA_MIN_REG_SEI";

    private static final String OPE_tipo_resto_COTA_MIN_REG_TRV= "OPE_tipo_resto_COTA_MIN_REG_TRV";

    private static final String OPE_tipo_resto_COTA_MIN_REG_ISI= "OPE_tipo_resto_COTA_MIN_REG_ISI";

    private static final String OPE_tipo_resto_COTA_MIN_REG_VAI= "OPE_tipo_resto_COTA_MIN_REG_VAI";

    private static final String OPE_tipo_resto_COTA_MIN_REG_VCI= "OPE_tipo_resto_COTA_MIN_REG_VCI";

    private static final String OPE_tipo_resto_COTA_MIN_REG_FIT= "OPE_tipo_resto_COTA_MIN_REG_FIT";

    private static final String OPE_tipo_resto_VOL_UTIL_REG_BAI= "OPE_tipo_resto_VOL_UTIL_REG_BAI";

    private static final String OPE_tipo_resto_VOL_UTIL_REG_SEI= "OPE_tipo_resto_VOL_UTIL_REG_SEI";

    private static final String OPE_tipo_resto_VOL_UTIL_REG_TRV= "OPE_tipo_resto_VOL_UTIL_REG_TRV";

    private static final String OPE_tipo_resto_VOL_UTIL_REG_ISI= "OPE_tipo_resto_VOL_UTIL_REG_ISI";

    private static final String OPE_tipo_resto_VOL_UTIL_REG_VAI= "OPE_tipo_resto_VOL_UTIL_REG_VAI";

    private static final String OPE_tipo_resto_VOL_UTIL_REG_VCI= "OPE_tipo_resto_VOL_UTIL_REG_VCI";

    private static final String OPE_tipo_resto_VOL_UTIL_REG_FIT= "OPE_tipo_resto_VOL_UTIL_REG_FIT";


    private static final String OPE_padi_enel_sec_product= "OPE_padi_enel_sec_product";

    private static final String OPE_COD_TIPO_ELEMENTO_DERIVACION= "OPE_COD_TIPO_ELEMENTO_DERIVACION";

    /**Str_code restos*/
    private static final String OPE_tipo_resto_CUENCA_HIDRA_DER= "OPE_tipo_resto_CUENCA_HIDRA_DER";

    /**
     * DER entries exist only for CUENCA_HIDRA, its PRO variant and EMBALSE_PRINCIPAL. The
     * COTA_MAX_REG, COTA_MIN_REG and VOL_UTIL_REG families stop at the seven suffixes BAI, SEI,
     * TRV, ISI, VAI, VCI and FIT.
     */
    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_DER= "OPE_tipo_resto_CUENCA_HIDRA_PRO_DER";

    /**
     * The field name spells ENVALSE, but the stored value spells EMBALSE. Any search or lookup by
     * value has to use the EMBALSE spelling.
     */
    private static final String OPE_tipo_resto_ENVALSE_PRINCIPAL_DER= "OPE_tipo_resto_EMBALSE_PRINCIPAL_DER";

    /**
     * The value here also spells EMBALSE while the field name says ENVALSE.
     */
    private static final String OPE_ID_TABLA_CORRELACION_CURVA_ENVALSE= "OPE_ID_TABLA_CORRELACION_CURVA_EMBALSE";

    /**
     * The value spells EMBALSE, as in the field above, and adds the POMPAGGIO suffix after it.
     */
    private static final String OPE_ID_TABLA_CORRELACION_CURVA_ENVALSE_POMPAGGIO= "OPE_ID_TABLA_CORRELACION_CURVA_EMBALSE_POMPAGGIO";

    /**
     * The value joins DERIVACION and GRUPO with a hyphen. A Java identifier cannot hold a hyphen,
     * so the field name uses an underscore instead. Copy the value as written, not the name.
     */
    private static final String OPE_TIPO_REL_DERIV_DERIVACION_GRUPO= "OPE_TIPO_REL_DERIV_DERIVACION-GRUPO";

    /**
     * The value has a hyphen between NODOHIDMONTE and DERIVACVALLE, which the field name turns
     * into an underscore.
     */
    private static final String OPE_TIPO_REL_DERIV_NODOHIDMONTE_DERIVACVALLE= "OPE_TIPO_REL_DERIV_NODOHIDMONTE-DERIVACVALLE";

    /**
     * The value has a hyphen between DERIVACMONTE and DERIVACVALLE, which the field name turns
     * into an underscore.
     */
    private static final String OPE_TIPO_REL_DERIV_DERIVACMONTE_DERIVACVALLE= "OPE_TIPO_REL_DERIV_DERIVACMONTE-DERIVACVALLE";



    /*Operation features*/

   private static final String _OPE_activate_UP_from_INGE = "OPE_activate_UP_from_INGE";

   private static final String _OPE_COD_TIPO_GRUPO_CC = "OPE_COD_TIPO_GRUPO_CC";

   private static final String _OPE_TIPO_GRUPO_CC = "OPE_TIPO_GRUPO_CC";

   private static final String _OPE_id_type_technology = "OPE_id_type_technology";

   private static final String _OPE_padi_enel_tec_term = "OPE_padi_enel_tec_term";

   private static final String _OPE_padi_enel_tec_hidr = "OPE_padi_enel_tec_hidr";

   private static final String _OPE_padi_enel_tec_geo = "OPE_padi_enel_tec_geo";

   private static final String _OPE_padi_enel_tec_eol = "OPE_padi_enel_tec_eol";

   /**
    * The value is "OPE_Function_Type_Pompaggio", which the field name does not reflect.
    */
   private static final String _OPE_function_pompaggio = "OPE_Function_Type_Pompaggio";

   private static final String _OPE_tipo_resto_EFEC_MODUL_CALC= "OPE_tipo_resto_EFEC_MODUL_CALC";

   private static final String _OPE_tipo_resto_REND_POMPAGGIO_DERIV= "OPE_tipo_resto_REND_POMPAGGIO_DERIV";

   private static final String _OPE_tipo_resto_COEF_ENERG_MEDIO_DERIV= "OPE_tipo_resto_COEF_ENERG_MEDIO_DERIV";

   private static final String _OPE_tipo_resto_ANYO_INI_ELAB_PRODUCTIV_DERIV= "OPE_tipo_resto_ANYO_INI_ELAB_PRODUCTIV_DERIV";

   private static final String _OPE_tipo_resto_CATEG_TEC_DERIV= "OPE_tipo_resto_CATEG_TEC_DERIV";

   private static final String _OPE_COD_ENUM_CATEG_TEC_DERIV_FLUENTE= "OPE_COD_ENUM_CATEG_TEC_DERIV_FLUENTE";

   private static final String _OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_PURO= "OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_PURO";

   private static final String _OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_MIXTO_SERBATOIO= "OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_MIXTO_SERBATOIO";

   private static final String _OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_MIXTO_BACINO= "OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_MIXTO_BACINO";

   /**************************************/
   private static final String _OPE_MAX_NIVEL_ELEM_GRUPO= "OPE_MAX_NIVEL_ELEM_GRUPO";

   /** Modules IDs*/

    private static final String _OPE_ID_COMUN_MODULO_RELATORIO= "OPE_ID_COMUN_MODULO_RELATORIO";

    private static final String _OPE_ID_COMUN_MODULOS_INGE= "OPE_ID_COMUN_MODULOS_INGE";

    private static final String _OPE_ID_COMUN_MODULOS_DEGE= "OPE_ID_COMUN_MODULOS_DEGE";

    private static final String _OPE_ID_COMUN_MODULOS_ININ = "OPE_ID_COMUN_MODULOS_ININ";

    private static final String _OPE_RELA_STATE_IN_SOPESO = "OPE_RELA_STATE_IN_SOPESO";

    private static final String _OPE_ID_COMUN_MODULOS_SFIORO= "OPE_ID_COMUN_MODULOS_SFIORO";

    private static final String _OPE_ID_COMUN_MODULOS_BLOQ= "OPE_ID_COMUN_MODULOS_BLOQ";

    private static final String _OPE_ID_COMUN_MODULOS_PROCA= "OPE_ID_COMUN_MODULOS_PROCA";

    private static final String _OPE_ID_USUARIO_SISTEMA_PARA_DEMONIO_OPERACION= "OPE_ID_USUARIO_SISTEMA_PARA_DEMONIO_OPERACION";

    private static final String OPE_PADI_ORA_FUORI_PARALLELO = "OPE_PADI_ORA_FUORI_PARALLELO";

    private static final String OPE_PADI_ORA_RIENTRO = "OPE_PADI_ORA_RIENTRO";

    private static final String OPE_PADI_ORA_CAUSA_FP = "OPE_PADI_ORA_CAUSA_FP";

    private static final String OPE_PADI_ORA_PIANIFICAZ = "OPE_PADI_ORA_PIANIFICAZ";

    /**
     * PEDIODICITY is spelled the same way inside the value. Renaming the private field changes
     * nothing outside this class, but changing the value changes the key itself.
     */
    private static final String OPE_MEASURE_PEDIODICITY_DAILY = "OPE_MEASURE_PEDIODICITY_DAILY";

    private static final String OPE_MEASURE_PERIODICITY_HOUR = "OPE_MEASURE_PERIODICITY_HOUR";

    private static final String OPE_MEASURE_PERIODICITY_MONTHLY = "OPE_MEASURE_PERIODICITY_MONTHLY";

    private static final String OPE_MEASURE_PERIODICITY_ANNUAL = "OPE_MEASURE_PERIODICITY_ANNUAL";

    private static final String OPE_MEASURE_PERIODICITY_WEEKLY= "OPE_MEASURE_PERIODICITY_WEEKLY";

    private static final String FORMULADOR_OPERACION= "FORMULADOR_OPERACION";

    private static final String OPE_multiformula_allowed= "OPE_multiformula_allowed";

    /**
     * The values of the three detach keys are lower case after OPE, while their field names are
     * upper case.
     */
    private static final String _OPE_DETACH_ENERGY = "OPE_detach_energy";

    private static final String _OPE_DETACH_PRICE = "OPE_detach_price";

    private static final String _OPE_DETACH_VER_ENERGY = "OPE_detach_ver_energy";

    private static final String _OPE_PADI_ENEL_IND_MODULE= "OPE_padi_enel_ind_module";

    /**
     * These three values are the only action codes here. Each is just OPE_ plus the action word.
     */
    private static final String OPE_ALTA= "OPE_ALTA";
    private static final String OPE_MODIFICACION= "OPE_MODIFICACION";
    private static final String OPE_BAJA= "OPE_BAJA";



    public static final String _OPE_PADI_ENEL_BALAN_ACT_BRUTA_D= "OPE_PADI_ENEL_BALAN_ACT_BRUTA_D";

    public static final String _OPE_PADI_ENEL_BALAN_ACT_NETA_D= "OPE_PADI_ENEL_BALAN_ACT_NETA_D";

    public static final String _OPE_PADI_ENEL_BALAN_NAT_NETA_D= "OPE_PADI_ENEL_BALAN_NAT_NETA_D";

    public static final String _OPE_PADI_ENEL_BALAN_BOM_PROD_D= "OPE_PADI_ENEL_BALAN_BOM_PROD_D";

    public static final String _OPE_PADI_ENEL_BALAN_BOM_ABSR_D= "OPE_PADI_ENEL_BALAN_BOM_ABSR_D";

    public static final String _OPE_PADI_ENEL_BALAN_CSMO_AUX_D= "OPE_PADI_ENEL_BALAN_CSMO_AUX_D";

    public static final String _OPE_PADI_ENEL_BALAN_PERDIDAS_D= "OPE_PADI_ENEL_BALAN_PERDIDAS_D";

    /**
     * The _D and _H endings appear in both field name and value. The two CURVE keys end in _H,
     * while the rest of this group ends in _D.
     */
    public static final String _OPE_PADI_ENEL_CURVE_POT_BRUTA_H= "OPE_PADI_ENEL_CURVE_POT_BRUTA_H";

    public static final String _OPE_PADI_ENEL_CURVE_POT_NETA_H= "OPE_PADI_ENEL_CURVE_POT_NETA_H";

    public static final String _OPE_PADI_ENEL_SPEED_VELOC_MED_D= "OPE_PADI_ENEL_SPEED_VELOC_MED_D";

    public static final String _OPE_PADI_ENEL_SPEED_VELOC_MAX_D= "OPE_PADI_ENEL_SPEED_VELOC_MAX_D";

    public static final String _OPE_PADI_ENEL_SPEED_VELOC_MIN_D= "OPE_PADI_ENEL_SPEED_VELOC_MIN_D";

    public static final String _OPE_PADI_ENEL_STEAM_CSMO_VAPOR_D= "OPE_PADI_ENEL_STEAM_CSMO_VAPOR_D";

    public static final String _OPE_PADI_ENEL_STEAM_ENTALP_VAPOR_D= "OPE_PADI_ENEL_STEAM_ENTALP_VAPOR_D";

    public static final String _OPE_PADI_ENEL_STEAM_ENER_TERM_D= "OPE_PADI_ENEL_STEAM_ENER_TERM_D";

    public static final String _OPE_PADI_ENEL_STEAM_CSMO_ESP_BRUT_D= "OPE_PADI_ENEL_STEAM_CSMO_ESP_BRUT_D";

    public static final String _OPE_PADI_ENEL_STEAM_CSMO_ESP_NET_D= "OPE_PADI_ENEL_STEAM_CSMO_ESP_NET_D";

    /**
     * The value puts the words in a different order from the field name:
     * "automatic_type_generation".
     */
    public static final String _OPE_TYPE_GENERATION_AUTOMATIC = "OPE_automatic_type_generation";

    /** Stated codes */
    public static final String _DEGE_STATE_REQUESTED = "OPE_dege_state_requested";

    /**
     * The value ends in "RejectedWA", unlike the lower-case pattern of the other dege states. The
     * name alone does not give the key.
     */
    public static final String _DEGE_STATE_REJECTED = "OPE_dege_state_RejectedWA";

    public static final String _DEGE_STATE_FINISHED = "OPE_dege_state_finished";

    /**
     * PREPARED appears only in the _COD form. REQUESTED and FINISHED appear both with and without
     * _COD, and the two forms are distinct values.
     */
    public static final String _DEGE_STATE_PREPARED_COD = "OPE_dege_state_prepared_cod";

    public static final String _DEGE_STATE_REQUESTED_COD = "OPE_dege_state_requested_cod";

    public static final String _DEGE_STATE_FINISHED_COD = "OPE_dege_state_finished_cod";

    /**
     * From here the state values end in upper case, such as DRAFT or ANALISIS_SMT, while the
     * states above end in lower case. Any case-sensitive match needs the exact case.
     */
    public static final String _DEGE_STATE_DRAFT = "OPE_dege_state_DRAFT";

    public static final String _DEGE_STATE_ANALISIS_SMT = "OPE_dege_state_ANALISIS_SMT";

    public static final String _DEGE_STATE_APROBADA_SMT = "OPE_dege_state_APROBADA_SMT";

    public static final String _DEGE_STATE_PROPUESTA_COE= "OPE_dege_state_PROPUESTA_COE";

    public static final String _DEGE_STATE_ANALISIS_COE = "OPE_dege_state_ANALISIS_COE";

    public static final String _DEGE_STATE_FINALIZADA = "OPE_dege_state_FINALIZADA";

    public static final String _DEGE_COMMENT_CHANGE_STATE_BATCH = "OPE_dege_default_coment_change_state_batch";

    /**
     * The value is written in camel case with no underscore after OPE, unlike the field name.
     */
    public static final String _OPE_Dege_Datos_Ons = "OPE_DegeDatosOns";

    public static final String _OPE_Dege_Inge_Modify_by_profile = "OPE_dege_inge_modify_by_profile";

    public static final String _OPE_DEGE_RECHAZADA_UPDATE = "OPE_DEGE_RECHAZADA_UPDATE";

    public static final String _OPE_INGE_SEND_REPORT_NEW_INGE = "OPE_INGE_SEND_REPORT_NEW_INGE";

    /**
     * The value contains an APP_ segment that the field name leaves out.
     */
    public static final String _OPE_TIPO_RESTO_OPR_INDISP = "OPE_tipo_resto_APP_OPR_INDISP";

    /**
     * The value reads "cod_caract_APP", while the field name reads COD_CARAC without APP.
     */
    public static final String _OPE_COD_CARAC_OPR_INDISP = "OPE_cod_caract_APP_OPR_INDISP";

    public static final String _OPE_INGE_SEND_REPORT_NAME_NEW_INGE = "OPE_INGE_SEND_REPORT_NAME_NEW_INGE";

    /**PDR*/

    public static final String _OPE_PDR_ID_APARTADO_DAILY_PRODUCTION = "OPE_PDR_ID_APARTADO_DAILY_PRODUCTION";

    public static final String _OPE_PDR_ID_APARTADO_CONSUMPTION = "OPE_PDR_ID_APARTADO_CONSUMPTION";

    public static final String _OPE_PDR_ID_APARTADO_LEVEL_TANKS = "OPE_PDR_ID_APARTADO_LEVEL_TANKS";

    public static final String _OPE_PDR_ID_APARTADO_OPERATION_HOURS = "OPE_PDR_ID_APARTADO_OPERATION_HOURS";

    public static final String _OPE_PDR_ID_APARTADO_CONSUMO_ELECTRICO = "OPE_PDR_ID_APARTADO_CONSUMO_ELECTRICO";

    public static final String _OPE_PDR_APART_CONSUMO_ELECT_DIARY_MEASURE = "OPE_PDR_APART_CONSUMO_ELECT_DIARY_MEASURE";

    public static final String _OPE_PDR_APART_CONSUMO_ELECT_MENSUAL_MEASURE = "OPE_PDR_APART_CONSUMO_ELECT_MENSUAL_MEASURE";

    public static final String _OPE_PDR_APART_CONSUMO_ELECT_ANNUAL_MEASURE = "OPE_PDR_APART_CONSUMO_ELECT_ANNUAL_MEASURE";

    public static final String _OPE_PDR_ID_APARTADO_LOADED_CISTERNS = "OPE_PDR_ID_APARTADO_LOADED_CISTERNS";

    public static final String _OPE_PDR_ID_APARTADO_LOAD_CURVE = "OPE_PDR_ID_APARTADO_LOAD_CURVE";

    public static final String _OPE_PDR_ID_APARTADO_AUX_LEVEL_TANKS = "OPE_PDR_ID_APARTADO_AUX_LEVEL_TANKS";

    public static final String _OPE_PDR_ID_APARTADO_SHIP = "OPE_PDR_ID_APARTADO_SHIP";

    public static final String _OPE_PDR_ID_APARTADO_GAS_QUALITY = "OPE_PDR_ID_APARTADO_GAS_QUALITY";

    public static final String _OPE_PDR_ID_APARTADO_COMMENTS = "OPE_PDR_ID_APARTADO_COMMENTS";

    public static final String _OPE_PDR_ID_APARTADO_INCI = "OPE_PDR_ID_APARTADO_INCI";

    public static final String _OPE_XSL_PDR_SAGGAS = "OPE_XSL_PDR_SAGGAS";

    public static final String _OPE_LOGO_PDR_SAGGAS = "OPE_LOGO_PDR_SAGGAS";

	/**
	 * The five keys on this line and the next ones have the same "_POS_ENERG" suffix and differ
	 * only in the word before it.
	 */
	private final static String _OPE_SCADA_INTERFACE_ENABLE_POS_ENERG = "OPE_SCADA_INTERFACE_ENABLE_POS_ENERG";
	private final static String _OPE_SCADA_INTERFACE_CODE_POS_ENERG   = "OPE_SCADA_INTERFACE_CODE_POS_ENERG";
	private final static String _OPE_SCADA_INTERFACE_NAME_POS_ENERG   = "OPE_SCADA_INTERFACE_NAME_POS_ENERG";
	private final static String _OPE_SCADA_INTERFACE_SEPARATOR_POS_ENERG = "OPE_SCADA_INTERFACE_SEPARATOR_POS_ENERG";
	private final static String _OPE_SCADA_ROUND_PRECISION = "OPE_SCADA_ROUND_PRECISION";
	private final static String _OPE_SCADA_VALUES_SEPARATOR= "OPE_SCADA_VALUES_SEPARATOR";
	private final static String _OPE_SCADA_CERO_VALUE= "OPE_SCADA_CERO_VALUE";
	private final static String _OPE_SCADA_NUM_PERIOD= "OPE_SCADA_NUM_PERIOD";


	/**
	 * The value contains a dot and mixed case that the field name leaves out. It must be written
	 * exactly as it is, because String.equals treats case and punctuation as significant.
	 */
	private final static String _OPE_ACTIVA_RQ2010_014_NOTA_EJERCICIO= "OPE_Activa_RQ2010.014ENEL_Nota_Ejercicio";

	private final static String _OPE_Activa_Send_Mail_Report_ININ= "OPE_Activa_Send_Mail_Report_ININ";
	private final static String _OPE_Activa_FirmaSPM_Perm_Trab_Ext= "OPE_Activa_FirmaSPM_Perm_Trab_Ext";
	private final static String _OPE_Activa_Flag_Indisponibilidad_Tecnica= "OPE_Activa_Flag_Indisponibilidad_Tecnica";

	private final static String _OPE_DESVIOS_DB = "OPE_Desvios_DB";
	private final static String _OPE_IND_GEN_LIMITE_GESTIONABILIDAD = "OPE_IND_GEN_LIMITE_GESTIONABILIDAD";

	private final static String _OPE_FEC_ALTA_INGE_INDICE_INDISPONIBILIDAD = "OPE_fec_alta_inge_Indice_Indisponibilidad";
	private final static String _OPE_fec_Implantacion_Cambios_Caracteristicas_term = "OPE_fec_Implantacion_Cambios_Caracteristicas_term";
	private final static String _OPE_fec_Implantacion_Cambios_Caracteristicas_ciclos = "OPE_fec_Implantacion_Cambios_Caracteristicas_ciclos";
	
	private final static String _OPE_COD_INTERFASE_OPE_MAN_AMS_INDISP = "OPE_COD_INTERFASE_OPE_MAN_AMS_INDISP";
	private final static String _OPE_COD_INTERFASE_OPE_MAN_WOS_INDISP = "OPE_COD_INTERFASE_OPE_MAN_WOS_INDISP";
	private final static String _OPE_COD_INTERFASE_OPE_MAN_WOS_STOPS  = "OPE_COD_INTERFASE_OPE_MAN_WOS_STOPS";
	private final static String _OPE_estado_descargo_limitacion_solic = "OPE_estado_descargo_limitacion_solic";
	private final static String _OPE_act_delete_apuntes_aut_DG = "OPE_act_delete_apuntes_aut_DG";
	private final static String _OPE_act_inge_rel_inin_all_status = "OPE_act_inge_rel_inin_all_status";
	
	private final static String _OPE_DELI_REPOSICION_DIARIA = "OPE_DELI_REPOSICION_DIARIA";
	private final static String _OPE_DELI_REPOSICION_NODIARIA = "OPE_DELI_REPOSICION_NODIARIA";
	private final static String _OPE_DELI_MOTIVO_EXCEL = "OPE_DELI_MOTIVO_EXCEL";
	private final static String _OPE_DELI_ORIGEN_EXCEL = "OPE_DELI_ORIGEN_EXCEL";
	
    private final static String _OPE_OCULTA_RP_IN_PT = "OPE_oculta_rp_in_pt";
	private final static String _OPE_Activa_Flag_Campos_Extra_Dege = "OPE_Activa_Flag_Campos_Extra_Dege";
	private final static String _OPE_Rango_Valido_Calidad_Pi = "OPE_Rango_Valido_Calidad_Pi";

	private final static String _OPE_act_flag_evidencia_rela = "OPE_act_flag_evidencia_rela";
	private final static String _OPE_Inge_Delete_Variac = "OPE_Inge_Delete_Variac";
	
	/**
	 * The value uses different capitalisation from the field name, for example "IdOrden". The
	 * string as written is the key.
	 */
	private final static String _OPE_indisp_idOrden_tipo_cadena = "OPE_Indisp_IdOrden_Tipo_Cadena";
	
	private final static String _OPE_id_tipo_entidad_evact = "OPE_id_tipo_entidad_evact";
	
	private final static String _OPE_act_caract_sumin_ciclos = "OPE_act_caract_sumin_ciclos";
	private final static String _OPE_act_caract_sumin_termicas = "OPE_act_caract_sumin_termicas";
	private final static String _OPE_id_doc_impreso_caracteristicas_term = "OPE_id_doc_impreso_caracteristicas_term";
	private final static String _OPE_id_doc_impreso_caracteristicas_ciclos = "OPE_id_doc_impreso_caracteristicas_ciclos";
	
	private final static String _OPE_id_tipo_resto_pt_gestore = "OPE_id_tipo_resto_pt_gestore";

	private final static String _OPE_Separador_Mails_Variaciones = "OPE_Separador_Mails_Variaciones";
	private final static String _OPE_VariacNotifDefaultRecipients = "OPE_VariacNotifDefaultRecipients";
	private final static String _OPE_Correo_Concepto_OASI ="OPE_Correo_Concepto_OASI";
	private final static String _OPE_PETR_TIPO_ACCION_AISLAMIENTO ="OPE_PETR_TIPO_ACCION_AISLAMIENTO";
	
	private final static String _OPE_url_wostatus_maximo = "OPE_url_wostatus_maximo";
	
	private final static String _OPE_ACTIVE_RQ_2016_001_WORK_PERMIT = "OPE_ACTIVE_RQ_2016_001_WORK_PERMIT";
	private final static String _OPE_XSL_PTCC_SOLICITUD_2016_01 = "OPE_XSL_PTCC_SOLICITUD_2016_01";	
	private final static String _OPE_LOGO_PADICC_RQ_2016_01 = "OPE_LOGO_PADICC_RQ_2016_01";
	
	/**
	 * The "_STR_" prefix belongs only to the field name. The value starts with "OPE_" like the
	 * other keys.
	 */
	private final static String _STR_ACTIVATE_BOP_REPORT_SEND_MAILS = "OPE_Activate_Bop_Report_Send_Mails";	

	private final static String _OPE_DELI_TIPO_LIMITACION_DES = "OPE_DELI_TIPO_LIMITACION_DES";
	private final static String _OPE_DELI_ESTADO_AUTORIZADO = "OPE_DELI_ESTADO_AUTORIZADO";
	
	/**
	 * This field name has no OPE prefix, but its value does. The two margin keys below follow the
	 * same pattern.
	 */
	private final static String _DEGE_STATE_PREPARED = "OPE_dege_state_prepared";
	
	private final static String _MARGIN_OPR = "OPE_margin_OPR";
	private final static String _MARGIN_GRTN = "OPE_margin_GRTN";
	
	/**
	 * The value, "OPE_activate_req_DEGE_status_deletion", is longer than the field name and worded
	 * differently. Edit the string, not the name, to change the key.
	 */
	private final static String _OPE_DEGE_STATUS_DELETION = "OPE_activate_req_DEGE_status_deletion";
	
	/**
	 * These public fields are compile-time constants, so Java copies their values into each class
	 * that reads them. After changing a value, recompile those classes or they keep using the old
	 * string.
	 */
	public final static String _OPE_XSL_PADICC ="OPE_XSL_PADICC";
	public final static String _OPE_LOGO_PADICC_UFG = "OPE_LOGO_PADICC_UFG";
	public final static String _OPE_LOGO_PADICC_NGS = "OPE_LOGO_PADICC_NGS";
	public final static String _OPE_XSL_PADICC_PALOS = "OPE_XSL_PADICC_PALOS";
	public final static String _OPE_XSL_PADICC_NGS = "OPE_XSL_PADICC_NGS";
	public final static String _OPE_XSL_PADICC_ACECA = "OPE_XSL_PADICC_ACECA";
	public final static String _OPE_XSL_PADICC_SABON = "OPE_XSL_PADICC_SABON";
	
	private final static String _OPE_WORKMANAGER_BATCH_DEFAULT = "OPE_WORKMANAGER_BATCH_DEFAULT";
	private final static String _OPE_WORKMANAGER_BATCH_DEFAULT_SERV_OPENLINK = "OPE_WORKMANAGER_BATCH_DEFAULT_SERV_OPENLINK";
	/**
	 * The field name repeats "OPE_", but the value contains it only once. The value is the key.
	 */
	private final static String _OPE_OPE_WORKMANAGER_FICHERO_ENV_MAIL = "OPE_WORKMANAGER_FICHERO_ENV_MAIL";
	private final static String _OPE_WORKMANAGER_MEDICIONES_INSERCION = "OPE_WORKMANAGER_MEDICIONES_INSERCION";
	private final static String _OPE_WORKMANAGER_PARTE_DEFAULT =  "OPE_WORKMANAGER_PARTE_DEFAULT";
	private final static String _OPE_WORKMANAGER_CEI_DEFAULT = "OPE_WORKMANAGER_CEI_DEFAULT"; 
	private final static String _OPE_COD_CLAVE_PARAM_PORCEN_UFG = "OPE_COD_CLAVE_PARAM_PORCEN_UFG";
	
	private final static String _OPE_FECHA_PUESTA_EN_MARCHA = "OPE_FECHA_PUESTA_EN_MARCHA";
	private final static String _OPE_INGE_ARBOL_VIRTUAL = "OPE_INGE_ARBOL_VIRTUAL";
	
	/**
	 * These four public keys are inlined into callers at compile time, like the XSL and logo keys
	 * above. The company keys next to them are private, so only this class can read those.
	 */
	public final static String _OPE_enable_interfaz_DD_MEX_HER = "OPE_enable_interfaz_DD_MEX_HER";
	public final static String _OPE_enable_interfaz_DD_MEX_TUX = "OPE_enable_interfaz_DD_MEX_TUX";
	public final static String _OPE_enable_interfaz_DD_MEX_NAC = "OPE_enable_interfaz_DD_MEX_NAC";
	public final static String _OPE_enable_interfaz_DD_MEX_DUR = "OPE_enable_interfaz_DD_MEX_DUR";
	private final static String _OPE_MEX_HER_COMPANY = "OPE_MEX_HER_COMPANY";
	private final static String _OPE_MEX_TUX_COMPANY = "OPE_MEX_TUX_COMPANY";
	private final static String _OPE_MEX_NAC_COMPANY = "OPE_MEX_NAC_COMPANY";
	private final static String _OPE_MEX_DUR_COMPANY = "OPE_MEX_DUR_COMPANY";
	private final static String _OPE_DESC_HEC_CONTABLE_FACT_CARGA = "OPE_DESC_HEC_CONTABLE_FACT_CARGA";
	private final static String _OPE_DESC_HEC_CONTABLE_GENERADA_MAX = "OPE_DESC_HEC_CONTABLE_GENERADA_MAX";
	
	/**
	 * The public and private keys alternate here. Only the public ones can be read outside this
	 * class, and their values are compiled into callers.
	 */
	public final static String _OPE_enable_interfaz_DD_COL_EPS = "OPE_enable_interfaz_DD_COL_EPS";
	private final static String _OPE_COL_EPS_COMPANY = "OPE_COL_EPS_COMPANY";
	public final static String _OPE_enable_interfaz_DD_COL_CET = "OPE_enable_interfaz_DD_COL_CET";
	private final static String _OPE_COL_CET_COMPANY = "OPE_COL_CET_COMPANY";
	
	private final static String _OPE_ACTIVAR_GESTION_INDISP_TIEMPO_REPOSICION = "OPE_ACTIVAR_GESTION_INDISP_TIEMPO_REPOSICION";
	private final static String _OPE_COD_TIP_REPOSIC_DIARIA = "OPE_COD_TIP_REPOSIC_DIARIA";
	private final static String _OPE_COD_TIP_REPOSIC_FIN_SEMANA = "OPE_COD_TIP_REPOSIC_FIN_SEMANA";
	
	private final static String _OPE_ASUNTO_MAIL_REPORT_DEGE = "OPE_ASUNTO_MAIL_REPORT_DEGE";
	/**
	 * The value "OPE_ID_GRUPO_CORREO" has a different wording from the field name. Keep the string
	 * as it is if the field is renamed.
	 */
	private final static String _ID_GRUPO_MAIL_REPORT_DEGE = "OPE_ID_GRUPO_CORREO";
	/**
	 * The value is in mixed case and ends in "_UP", which the field name does not show.
	 */
	private final static String _OPE_TIPO_RESTO =  "OPE_tipo_resto_UP";
	private final static String _OPE_ID_LOGO_IMAGE_REPORT = "OPE_ID_LOGO_IMAGE";
	private final static String _OPE_CT_OMER_SISTEMA  = "OPE_CT_OMER_SISTEMA";
	private final static String _OPE_CT_OMER_OPERADOR = "OPE_CT_OMER_OPERADOR";
	private final static String _OPE_CT_OMER_AGENTE = "OPE_CT_OMER_AGENTE";
	private final static String _OPE_CT_COD_FICH_CONSIGNA= "OPE_CT_COD_FICH_CONSIGNA";
	
	private final static String _OPE_CT_COD_FICH_SEG_CUMP= "OPE_CT_COD_FICH_SEG_CUMP";
	private final static String _OPE_CT_COD_FICH_LIQ_PROV= "OPE_CT_COD_FICH_LIQ_PROV";
	private final static String _OPE_CT_COD_FICH_LIQ_DEF= "OPE_CT_COD_FICH_LIQ_DEF";	
	private final static String _OPE_CT_COD_INTERFACE = "OPE_CT_COD_INTERFACE";
	private final static String _OPE_CT_OMER_AGENTE_NGS = "OPE_CT_OMER_AGENTE_NGS";	
	private final static String _OPE_CT_NOM_SAGUNTO_FICH = "OPE_CT_NOM_SAGUNTO_FICH";
	private final static String _OPE_CT_NOM_SAGUNTO_OCEN = "OPE_CT_NOM_SAGUNTO_OCEN";
	private final static String _OPE_CT_TIPO_FICH_PROV = "OPE_CT_TIPO_FICH_PROV";
	private final static String _OPE_CT_TIPO_FICH_DEF = "OPE_CT_TIPO_FICH_DEF";
	private final static String _OPE_CT_GUARDAR_HORA_LOCAL = "OPE_CT_GUARDAR_HORA_LOCAL";
	private final static String _OPE_CT_COD_INTERFACE_AGC = "OPE_CT_COD_INTERFACE_AGC";
	private final static String _OPE_CT_NOM_FICH_AGC = "OPE_CT_NOM_FICH_AGC";
	
	private final static String _OPE_OMER_COD_FIC_IND_CIERR = "OPE_OMER_COD_FIC_IND_CIERR";

	private final static String _OPE_ESTADO_INGE_NUEVA = "OPE_ESTADO_INGE_NUEVA";
	private final static String _OPE_ESTADO_INGE_CFF = "OPE_ESTADO_INGE_CFF";
	private final static String _OPE_ESTADO_INGE_CFI = "OPE_ESTADO_INGE_CFI";
	private final static String _OPE_ESTADO_INGE_CIF = "OPE_ESTADO_INGE_CIF";
	private final static String _OPE_ESTADO_INGE_ANUL = "OPE_ESTADO_INGE_ANUL";
	
	private final static String _OPE_PTCC_COD_TIPO_ELEMENT_FILTRO = "OPE_PTCC_COD_TIPO_ELEMENT_FILTRO";
	
	private final static String _OPE_DESVIOS_LOG_DIRECTORY = "OPE_Desvios_Log_Directory";
	private final static String _OPE_DESVIOS_LOG_DATE_FORMAT = "OPE_Desvios_Log_Date_Format";

	
	/**
	 * These five status keys differ only in their last word. Each value matches its field name
	 * exactly, including case.
	 */
	private final static String _OPE_Desvios_Estado_Carga = "OPE_Desvios_Estado_Carga";
	private final static String _OPE_Desvios_Estado_Modificado = "OPE_Desvios_Estado_Modificado";
	private final static String _OPE_Desvios_Estado_Informado = "OPE_Desvios_Estado_Informado";
	private final static String _OPE_Desvios_Estado_Actualizado = "OPE_Desvios_Estado_Actualizado";
	private final static String _OPE_Desvios_Estado_Rechazado = "OPE_Desvios_Estado_Rechazado";
	
	private final static String _OPE_WORKMANAGER_DESVIOS = "OPE_WORKMANAGER_DESVIOS";
	
	
	private final static String _OPE_TIPO_CAUSA_DESV_MACRO = "OPE_TIPO_CAUSA_DESV_MACRO";
	private final static String _OPE_TIPO_CAUSA_DESV_CAUSA = "OPE_TIPO_CAUSA_DESV_CAUSA";
	private final static String _OPE_TIPO_CAUSA_DESV_TECNICA = "OPE_TIPO_CAUSA_DESV_TECNICA";

	private final static String _OPE_Desvios_XSD_Docum	="OPE_Desvios_XSD_Docum";
	private final static String _OPE_interf_man_pts_closed = "OPE_interf_man_pts_closed";
	/**
	 * This key is public while the key just above it is private. A change to its value reaches
	 * other classes only when they are recompiled.
	 */
	public final static String _OPE_activate_man_pts_closed = "OPE_activate_man_pts_closed";
	
	private final static String _OPE_WORKMANAGER_PROCESS_ALA_INDISP  = "OPE_WORKMANAGER_PROCESS_ALA_INDISP";
	
	private final static String _OPE_Variaciones_XSD_Docum	="OPE_Variaciones_XSD_Docum";
	
	private final static String _OPE_INDISP_ENERG_DELAY_SET_AERO = "OPE_INDISP_ENERG_DELAY_SET_AERO";
	
	private final static String _OPE_COD_INTERFASE_OPENLINK_HORAS_VIENTO   = "OPE_COD_INTERFASE_OPENLINK_HORAS_VIENTO";
	private final static String _OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIBLE = "OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIBLE";
	private final static String _OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIDA  = "OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIDA";
	private final static String _OPE_COD_CARACTERISTICA_HORAS_VIENTO = "OPE_COD_CARACTERISTICA_HORAS_VIENTO";
	
	private final static String _OPE_PROCESS_ALA_INDISP_MANUAL_TYPE   = "OPE_PROCESS_ALA_INDISP_MANUAL_TYPE";
	private final static String _OPE_PROCESS_ALA_INDISP_SLEEP_TIME    = "OPE_PROCESS_ALA_INDISP_SLEEP_TIME";
	private final static String _OPE_PROCESS_ALA_INDISP_SOURCE        = "OPE_PROCESS_ALA_INDISP_SOURCE";
	/**
	 * The value here is not the field name. Any lookup sees the value, so renaming the field
	 * changes nothing, while editing the string changes the key. The next field follows the same
	 * pattern.
	 */
	private final static String _OPE_PROCESS_ALA_INDISP_SET_TYPE  = "OPE_COD_TIPO_INSTALACION_SET";
	private final static String _OPE_PROCESS_ALA_INDISP_AERO_TYPE = "OPE_COD_TIPO_INSTALACION_AERO";
	private final static String _OPE_PROCESS_ALA_INDISP_PROCESS         = "OPE_PROCESS_ALA_INDISP_PROCESS";
	private final static String _OPE_PROCESS_ALA_INDISP_LIMITATION_TYPE = "OPE_PROCESS_ALA_INDISP_LIMITATION_TYPE";
	private final static String _OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_VALOR_1 = "OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_VALOR_1";
	private final static String _OPE_PROCESS_ALA_INDISP_RELA_EV_ACT    = "OPE_PROCESS_ALA_INDISP_RELA_EV_ACT";
	private final static String _OPE_PROCESS_ALA_INDISP_ID_TREE     = "OPE_PROCESS_ALA_INDISP_ID_TREE";
	private final static String _OPE_PROCESS_INDISP_DELI_SEPARATOR  = "OPE_PROCESS_INDISP_DELI_SEPARATOR";
	
	private final static String _OPE_PROCESS_CALL_OPENLINK_MAX_VALUES   = "OPE_PROCESS_CALL_OPENLINK_MAX_VALUES";
	private final static String _OPE_COD_INTERFASE_OPENLINK_MAXIMO  = "OPE_COD_INTERFASE_OPENLINK_MAXIMO";
	private final static String _OPE_COD_INTERFASE_OPENLINK_TOTAL  = "OPE_COD_INTERFASE_OPENLINK_TOTAL";
	private final static String _OPE_COD_INTERFASE_VALORES_REALES       = "OPE_COD_INTERFASE_VALORES_REALES";
	private final static String _OPE_PROCESS_NUM_DAYS_BACK = "OPE_PROCESS_NUM_DAYS_BACK";
	
	private final static String _OPE_DELI_TIPO_DESCARGO_DES = "OPE_DELI_TIPO_DESCARGO_DES";
	private final static String _OPE_DELI_ESTADO_SOLICITADO = "OPE_DELI_ESTADO_SOLICITADO";
	
	private final static String _OPE_COD_CARACTERISTICA_CUT_IN = "OPE_COD_CARACTERISTICA_CUT_IN";
	private final static String _OPE_COD_CARACTERISTICA_CUT_OFF = "OPE_COD_CARACTERISTICA_CUT_OFF";
	private final static String _OPE_COD_CARACTERISTICA_POTENCIA = "OPE_COD_CARACTERISTICA_POTENCIA";
	/**
	 * The key is the alarm event-type string, not a string built from the field name. Edit the
	 * value, not the name, to change which key is used.
	 */
	private final static String _OPE_PROCESS_RELA_EV_ACT_TYPE = "OPE_COD_TIPO_EVENTO_ALARMA";

	private final static String _OPE_ACTIVATE_ALARM_CONFIG = "OPE_activate_alarm_config";

	private final static String _OPE_COD_TIPO_ELEM_TECNOLOGIA = "OPE_COD_TIPO_ELEM_TECNOLOGIA";

	
	private final static String _OPE_DELI_POT_MAX_ID_TIPO_RESTO = "OPE_DELI_POT_MAX_ID_TIPO_RESTO";
	private final static String _OPE_COD_CARACTERISTICA_TIPO_ELEMENTO  = "OPE_COD_CARACTERISTICA_TIPO_ELEMENTO";
	
	/**
	 * Each of these values is in mixed case, with a lower-case middle part that differs from line
	 * to line.
	 */
	private final static String _OPE_motivo_deli_longitud = "OPE_motivo_deli_longitud";	private final static String _OPE_origen_deli_longitud = "OPE_origen_deli_longitud";	private final static String _OPE_agente_deli_longitud = "OPE_agente_deli_longitud";	private final static String _OPE_Generacion_deli_longitud = "OPE_Generacion_deli_longitud";	private final static String _OPE_posicion_deli_longitud = "OPE_posicion_deli_longitud";	private final static String _OPE_tbjo_realizar_deli_longitud = "OPE_tbjo_realizar_deli_longitud";	private final static String _OPE_observaciones_deli_longitud = "OPE_observaciones_deli_longitud";	
	private final static String _OPE_ALARM_INDISP_PROCESS_CALL_MEA_MAX_VALUES = "OPE_ALARM_INDISP_PROCESS_CALL_MEA_MAX_VALUES";
	private final static String _OPE_ALARM_INDISP_PROCESS_CONTINUE_EXECUTION = "OPE_ALARM_INDISP_PROCESS_CONTINUE_EXECUTION"; 
	
	/**
	 * These four keys differ only in the trailing digit, 0 to 3. A wrong digit still compiles and
	 * points to a different key.
	 */
	private final static String _OPE_COD_TIPO_INDISP_CASO_0 = "OPE_COD_TIPO_INDISP_CASO_0";
	private final static String _OPE_COD_TIPO_INDISP_CASO_1 = "OPE_COD_TIPO_INDISP_CASO_1";
	private final static String _OPE_COD_TIPO_INDISP_CASO_2 = "OPE_COD_TIPO_INDISP_CASO_2";
	private final static String _OPE_COD_TIPO_INDISP_CASO_3 = "OPE_COD_TIPO_INDISP_CASO_3";


    /**
     * Public static final String fields with literal values are compile-time constants, so other
     * classes compile the text itself into their code. After changing a value, recompile every
     * class that uses it, or those classes keep the old string.
     */
    public static final String _OPE_process_inef_max_values = "OPE_process_inef_max_values";

    public static final String _OPE_tipo_dato_perfil = "OPE_tipo_dato_perfil";


    public static final String _OPE_PETR_ACC_TYPE = "OPE_PETR_ACC_TYPE";

    public static final String _OPE_ptcc_desc_tip_estado_activo = "OPE_PTCC_DESC_TIP_ESTADO_ACTIVO";


    public static final String _OPE_log_process_data_max_days = "OPE_LOG_PROCESS_DATA_MAX_DAYS";

    public static final String _OPE_literal_tarj_peligro_COD_PLANT = "OPE_literal_tarj_peligro_COD_PLANT";

    /**
     * Private constants can be used only inside this class. Making one public turns its value into
     * a compile-time constant that other classes compile into their own code.
     */
    private static final String _OPE_COD_TIPO_INDISP_CASO_10 = "OPE_COD_TIPO_INDISP_CASO_10";

    private static final String _OPE_COD_SUBTIPO_INDISP_CASO_10 = "OPE_COD_SUBTIPO_INDISP_CASO_10";

    private static final String _OPE_activate_responsable_deges = "OPE_activate_responsable_deges";

    private static final String _OPE_ININ_ACT_HIST_REAPERTURA = "OPE_ININ_ACT_HIST_REAPERTURA";

    private static final String _OPE_STATES_DELIS_DUPLICATE_VAL = "OPE_STATES_DELIS_DUPLICATE_VAL";

    /**
     * The value keeps its lower-case part ("check_exists_apunte") even though the name is all
     * upper case. String.equals and hash lookups tell case apart, so the value must be kept
     * exactly as written.
     */
    private static final String _OPE_CHECK_EXISTS_APUNTE = "OPE_check_exists_apunte";

    private static final String _OPE_ININ_NUM_MAX_REAPERTURAS = "OPE_ININ_NUM_MAX_REAPERTURAS";

    private static final String _OPE_ININ_MAX_POWER = "OPE_ININ_MAX_POWER";

    private static final String _OPE_COD_MOTIVO_INDISP_OPERAC_REE = "OPE_COD_MOTIVO_INDISP_OPERAC_REE";

    private static final String _OPE_COD_MOTIVO_INDISP_MANT_PREV_REE = "OPE_COD_MOTIVO_INDISP_MANT_PREV_REE";

    private static final String _OPE_RELA_SEVERAL_BOOKS = "OPE_RELA_SEVERAL_BOOKS";

    /**
     * The value ends in FORMULADOR_VALOR_2, not in the name's MIXTO. Anything that compares or
     * looks up by string sees only that value.
     */
    private static final String _OPE_COD_TIP_GENE_EV_ACT_MIXTO = "OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_VALOR_2";

    private static final String _OPE_RELA_EV_CIERRE_GENERA_ENVIA_INFORME = "OPE_RELA_EV_CIERRE_GENERA_ENVIA_INFORME";

    private static final String _OPE_COD_INTERFASE_OPE_MAN_DATA_BOOK = "OPE_COD_INTERFASE_OPE_MAN_DATA_BOOK";

    private static final String _OPE_rela_act_ug_column = "OPE_rela_act_ug_column";

    private static final String _OPE_cod_caract_nombre_corto = "OPE_cod_caract_nombre_corto";

    private static final String _OPE_ACTIVAR_TIPOS_PTCC = "OPE_Activar_Tipos_PTCC";


    /**
     * The value is OPE_PTCC_LITERAL_AUTORIZAC_DIRECTA, which differs from the constant's name. The
     * string value, not the name, is what gets compared.
     */
    private static final String _OPE_LITERAL_AUTOR_ELECTR = "OPE_PTCC_LITERAL_AUTORIZAC_DIRECTA";

    private static final String _OPE_rela_act_nombre_corto_instalacion = "OPE_rela_act_nombre_corto_instalacion";

    /**
     * The value contains Ñ, which is not an ASCII character. The source file must be compiled with
     * the encoding it was saved in; otherwise the constant holds different characters and stops
     * equalling the same text written correctly elsewhere.
     */
    private static final String _OPE_DELI_ACTIVAR_PESTAÑA_REPOSICION = "OPE_DELI_ACTIVAR_PESTAÑA_REPOSICION";

    private static final String _OPE_COD_CLAVE_MED_PRECIO_ENERGIA = "OPE_COD_CLAVE_MED_PRECIO_ENERGIA";

    private static final String _OPE_DAEMON_VALIDATE_ENUM = "OPE_DAEMON_VALIDATE_ENUM";

    /**
     * The value ends in lower-case "type" while the name ends in TYPE. Case counts when strings
     * are compared.
     */
    private static final String _OPE_WP_PTA_TYPE = "OPE_WP_PTA_type";
    private static final String _OPE_COD_USER_MAXIMO = "OPE_COD_USER_MAXIMO";
    private static final String _OPE_INTERF_MAN_OT_MAXIMO = "OPE_INTERF_MAN_OT_MAXIMO";

    /**
     * These four values start with CENOPE_, not OPE_. They differ only in their last segment, so a
     * change to any suffix gives a different key.
     */
    private static final String _CENOPE_PTCC_CHANGE_STATE_INT_PEND = "CENOPE_PTCC_CHANGE_STATE_INT_PEND";
    private static final String _CENOPE_PTCC_CHANGE_STATE_INT_IN_PROGRESS = "CENOPE_PTCC_CHANGE_STATE_INT_IN_PROGRESS";
    private static final String _CENOPE_PTCC_CHANGE_STATE_OK = "CENOPE_PTCC_CHANGE_STATE_OK";
    private static final String _CENOPE_PTCC_CHANGE_STATE_KO = "CENOPE_PTCC_CHANGE_STATE_KO";

    private static final String OPE_string_site_id = "OPE_string_site_id";

    /**
     * The value starts with BATCH_ and has no OPE_ segment. Matching by an OPE_ prefix would not
     * include it.
     */
    private static final String _BATCH_CHNG_ST_MAX_MAIL_GROUP = "BATCH_CHNG_ST_MAX_MAIL_GROUP";

    private static final String _OPE_act_camb_est_PropuestaPPO_DEGE = "OPE_act_camb_est_PropuestaPPO_DEGE";

    private static final String _OPE_NumDiasCambioEstadoPropuestaPPO_DEGE = "OPE_NumDiasCambioEstadoPropuestaPPO_DEGE";

    private static final String _OPE_dege_state_requested_ppo = "OPE_dege_state_requested_ppo";

    private static final String _OPE_act_camb_est_aut_Borrador_DEGE = "OPE_act_camb_est_aut_Borrador_DEGE";

    private static final String _OPE_dege_state_reviewed = "OPE_dege_state_reviewed";

    private static final String _OPE_act_check_consumes_cmb = "OPE_act_check_consumes_cmb";

    private static final String _OPE_decimals_padi_consumos = "OPE_decimals_padi_consumos";

    private static final String _OPE_zona_horaria_Plantilla_CasEnergia = "OPE_zona_horaria_Plantilla_CasEnergia";

    private static final String _OPE_COD_CARACTERISTICA_CASACION_ENERG = "OPE_COD_CARACTERISTICA_CASACION_ENERG";

    /**
     * The value is OPE_COD_TIPO_INSTALACION_LINEA, which differs from the name. The value is what
     * callers pass around.
     */
    private static final String _OPE_PROCESS_ALA_INDISP_LINEA_TYPE = "OPE_COD_TIPO_INSTALACION_LINEA";

    private static final String _OPE_COD_TIPO_INDISP_CASO_11 = "OPE_COD_TIPO_INDISP_CASO_11";

    private static final String _OPE_COD_TIPO_INDISP_CASO_11_DEFAULT = "OPE_COD_TIPO_INDISP_CASO_11_DEFAULT";

    private static final String _OPE_COD_SUBTIPO_INDISP_CASO_11 = "OPE_COD_SUBTIPO_INDISP_CASO_11";

    private static final String _OPE_act_name_ev_plantilla = "OPE_act_name_ev_plantilla";

    private static final String _OPE_literal_tarj_peligro_activar_COD_PLANTILLA_ED3 = "OPE_literal_tarj_peligro_activar_COD_PLANTILLA_ED3";

    private static final String _OPE_literal_tarj_peligro_COD_PLANT_ED3 = "OPE_literal_tarj_peligro_COD_PLANT_ED3";

    private static final String _OPE_literal_N_BUZON = "OPE_literal_N_BUZON";
    private static final String _OPE_PT_DATE_CHANGE_PT = "OPE_PT_DATE_CHANGE_PT";

    private static final String _OPE_dege_state_leida = "OPE_dege_state_leida";

    private static final String _OPE_NumDiasChangeDegeAnaSMTProPPO = "OPE_NumDiasChangeDegeAnaSMTProPPO";
    public static final String _OPE_APPLY_DATE_CHANGE_PADI = "OPE_APPLY_DATE_CHANGE_PADI";

    /**
     * The value uses mixed case ("Servidor_Control_Tensiones"). Case-sensitive comparisons need it
     * written exactly as it is.
     */
    public static final String _OPE_SERVIDOR_CONTROL_TENSIONES = "OPE_Servidor_Control_Tensiones";

    public static final String _OPE_DELETE_BACKUP_CONTROL_TENSIONES = "OPE_delete_backup_control_tensiones";
    public static final String _OPE_APLICA_EJECUTOR_EXT = "OPE_APLICA_EJECUTOR_EXT";
    public static final String _OPE_coes_literal_fijo_cod = "OPE_coes_literal_fijo_cod";

    /**
     * The value puts its words in a different order from the name (estado_coe_cancelado). Compare
     * against the value, not against a string built from the name.
     */
    public static final String _OPE_COES_ESTADO_CANCELADO = "OPE_estado_coe_cancelado";

    public static final String _OPE_rela_cod_tipo_apunte_coes = "OPE_rela_cod_tipo_apunte_coes";

    public static final String _OPE_cod_interface_get_ots_by_id_num = "OPE_cod_interface_get_ots_by_id_num";

    public static final String _OPE_tipo_apunte_OT = "OPE_tipo_apunte_OT";

    public static final String _OPE_INDISP_REE_SEND_NEW = "OPE_INDISP_REE_SEND_NEW";

    public static final String _OPE_URL_INDISP_REE_NEW = "OPE_URL_INDISP_REE_NEW";

    public static final String _OPE_MONTHS_ALARM_OPEN_RNV_PROCESS = "OPE_months_alarm_open_rnv_process";
    /**
     * The value has no OPE_ prefix and no underscores (CenOpeConTensIntentosObtenerFichero). It
     * does not follow the pattern of the surrounding keys.
     */
    public static final String _OPE_CON_TENS_INTENTOS_OBTENER_FICHEROS = "CenOpeConTensIntentosObtenerFichero";
    private static final String _OPE_PTCC_NOT_ALLOWED_STATES_MAXIMO = "OPE_PTCC_NOT_ALLOWED_STATES_MAXIMO";

    public static final String _OPE_ACTIVATE_REQ_LRD16001 = "OPE_ACTIVATE_REQ_LRD16001";

    public static final String _OPE_RELA_ACTIVA_NEW_EVENT_ACTIVO_DESAC = "OPE_RELA_ACTIVA_NEW_EVENT_ACTIVO_DESAC";

    public static final String _OPE_RELA_NEW_EVENT_ACTIVO_DESAC = "OPE_RELA_NEW_EVENT_ACTIVO_DESAC";

    public static final String _OPE_PT_ACTIVATE_REPORT_PDF_PRUEBAS_MODIF = "OPE_PT_ACTIVATE_REPORT_PDF_PRUEBAS_MODIF";

    public static final String _OPE_literal_tarj_peligro_COD_PLANT_ED3_pdf = "OPE_literal_tarj_peligro_COD_PLANT_ED3_pdf";

    /**
     * The value starts with XSL_, not OPE_. Matching by an OPE_ prefix would not include it.
     */
    public static final String _XSL_PTCC_LIST_ACC_AISL_UNIFICADOS_PRUEBAS = "XSL_PTCC_LIST_ACC_AISL_UNIFICADOS_PRUEBAS";

    /**
     * The value is partly lower case (OPE_check_status_deges) while the name is upper case. Case
     * counts when strings are compared.
     */
    public static final String _OPE_CHECK_STATUS_DEGES = "OPE_check_status_deges";

    public static final String _OPE_INI_TIPO_AVISO = "OPE_INI_TIPO_AVISO";

    public static final String _OPE_EMS_ENER_POS_EXCLUYE_NODOS = "OPE_EMS_ENER_POS_EXCLUYE_NODOS";

    public static final String _OPE_INDISP_RESP_NOK_VERSION = "OPE_indisp_resp_nok_version";

    public static final String _OPE_act_envio_indisp_mini_hidr = "OPE_act_envio_indisp_mini_hidr";

    public static final String _OPE_fila_cabecera_maniobra_aero = "OPE_fila_cabecera_maniobra_aero";

    public static final String _OPE_max_maniobras_aero = "OPE_max_maniobras_aero";

    public static final String _OPE_max_descargos_aero = "OPE_max_descargos_aero";

    public static final String _OPE_fila_cabecera_descargo_aero = "OPE_fila_cabecera_descargo_aero";

    public static final String _OPE_mode_ws_create_AdM = "OPE_mode_ws_create_AdM";

    private static final String _OPE_DELI_ID_CONCEPTO_EST_SOLI_AERO = "OPE_DELI_ID_CONCEPTO_EST_SOLI_AERO";

    public static final String _OPE_RELA_close_Shift_save_with_jdbc = "OPE_RELA_close_Shift_save_with_jdbc";

    public static final String _OPE_url_F28_enable_validation = "OPE_url_F28_enable_validation";

    public static final String _OPE_url_F28_user = "OPE_url_F28_user";

    public static final String _OPE_url_F28_password = "OPE_url_F28_password";

    public static final String OPE_ENTITY_DERE = "OPE_entity_DERE";

    public static final String _OPE_ptcc_Fecha_Impl_cambios_laa = "OPE_ptcc_Fecha_Impl_cambios_laa";
    public static final String OPE_caract_tec_equip_monarch = "OPE_caract_tec_equip_monarch";
    public static final String OPE_tipo_evento_monarch = "OPE_tipo_evento_monarch";
    public static final String OPE_cod_interf_ope_monarch1 = "OPE_cod_interf_ope_monarch1";
    public static final String OPE_cod_interf_ope_monarch2 = "OPE_cod_interf_ope_monarch1";
    public static final String OPE_id_grupo_correo_int_monarch = "OPE_id_grupo_correo_int_monarch";
    public static final String OPE_ACTIVA_INTEGRACION_MONARCH = "OPE_ACTIVA_INTEGRACION_MONARCH";
    private static final String _OPE_ACT_ENER_MIN_POS_EMS = "OPE_ACT_ENER_MIN_POS_EMS";
    private static final String _OPE_ID_TIPO_RESTO_MIN_TEC = "OPE_ID_TIPO_RESTO_MIN_TEC";
    private static final String _OPE_ACT_ENER_MIN_POS_SCADA = "OPE_ACT_ENER_MIN_POS_SCADA";
    private static final String _OPE_ENERGIA_MAX_SCADA = "OPE_ENERGIA_MAX_SCADA";
    private static final String _OPE_ENERGIA_MIN_SCADA = "OPE_ENERGIA_MIN_SCADA";

    private static final String _OPE_ACTIVATE_POS_MIN_ENERGY = "OPE_ACTIVATE_POS_MIN_ENERGY";
    private static final String _OPE_NUM_LEVEL_COD_ELEM_MONARCH = "OPE_num_level_cod_elem_Monarch";
    private static final String _OPE_PT_ID_MAIL_TEXT_AUTH = "OPE_PT_ID_MAIL_TEXT_AUTH";

    private static final String _OPE_ININ_ACTIVATE_PE_00409 = "OPE_ININ_ACTIVATE_PE_00409";
    private static final String _OPE_ININ_COD_CARACTERISTICA_COD_ININ = "OPE_ININ_COD_CARACTERISTICA_COD_ININ";
    private static final String _OPE_ININ_ACTIVATE_DATE_PE_00409 = "OPE_ININ_ACTIVATE_DATE_PE_00409";
    private static final String _OPE_PTCC_act_disp_consigna = "OPE_PTCC_act_disp_consigna";
    private static final String _OPE_PTCC_fec_implantacion_disp_consigna = "OPE_PTCC_fec_implantacion_disp_consigna";
    private static final String _OPE_RELA_NUM_MAX_CARACTERES_SMS = "OPE_RELA_NUM_MAX_CARACTERES_SMS";

    public static final String _OPE_max_equipos_aero = "OPE_max_equipos_aero";

    public static final String _OPE_fila_cabecera_equipos_aero = "OPE_fila_cabecera_equipos_aero";

    public static final String _OPE_INDISP_ACT_REE_PROTOCOLS = "OPE_INDISP_ACT_REE_PROTOCOLS";

    private static final String _OPE_INGE_ACTIVATE_IS_FROM_DEGE = "OPE_INGE_ACTIVATE_IS_FROM_DEGE";

    /**
     * The value is camel case (OPE_PtccGetStatesNotAllowFisCode), not the name's upper-case form
     * with underscores.
     */
    private static final String _OPE_PTCC_GET_STATES_NOT_ALLOW_FIS_CODE = "OPE_PtccGetStatesNotAllowFisCode";

    private static final String _OPE_PAFU_TERM_ACT_TIPOS_ARR = "OPE_PAFU_TERM_ACT_TIPOS_ARR";

    /**
     * The value has a DELI_ segment (OPE_DELI_PERMITIR_LIMITACION_SOLAPADA) that the name leaves
     * out.
     */
    private static final String _OPE_PERMITIR_LIMITACION_SOLAPADA = "OPE_DELI_PERMITIR_LIMITACION_SOLAPADA";

    private static final String _OPE_Max_Rows_Deres_EMS_OCEN = "OPE_Max_Rows_Deres_EMS_OCEN";

    private static final String _OPE_SEGE_POS_MIN_ENERGY_REGU = "OPE_SEGE_POS_MIN_ENERGY_REGU";

    private static final String _OPE_COD_SUBTIPO_INDISP_CASO_21 = "OPE_COD_SUBTIPO_INDISP_CASO_21";

    // Tipos de Motivo de limitación:
    private static final String _OPE_DELI_MOTIVO_SERVICIO_AJUSTE = "OPE_DELI_MOTIVO_SERVICIO_AJUSTE";

    private static final String _OPE_DELI_MOTIVO_EXCE_PRODUC = "OPE_DELI_MOTIVO_EXCE_PRODUC";

    private static final String _OPE_DELI_MOTIVO_CONGESTION_EVACUA = "OPE_DELI_MOTIVO_CONGESTION_EVACUA";

    private static final String _OPE_DELI_MOTIVO_OTROS = "OPE_DELI_MOTIVO_OTROS";

    // Subtipos de Indisponibilidad por limitación:
    private static final String _OPE_COD_SUBTIPO_INDISP_LIMIT_EXCED = "OPE_COD_SUBTIPO_INDISP_LIMIT_EXCED";

    private static final String _OPE_COD_SUBTIPO_INDISP_LIMIT_CONGES = "OPE_COD_SUBTIPO_INDISP_LIMIT_CONGES";

    private static final String _OPE_COD_SUBTIPO_INDISP_LIMIT_OTROS = "OPE_COD_SUBTIPO_INDISP_LIMIT_OTROS";

    private static final String _OPE_SEGE_POS_MIN_ENER_REGU_EMS = "OPE_SEGE_POS_MIN_ENER_REGU_EMS";

    private static final String _OPE_SEGE_POS_MIN_ENER_REGU_SCA = "OPE_SEGE_POS_MIN_ENER_REGU_SCA";

    private static final String _OPE_ENERGIA_MIR_SCADA = "OPE_ENERGIA_MIR_SCADA";

    private static final String _OPE_RELA_CARACT_ERROR_SMS_CORREO = "OPE_RELA_CARACT_ERROR_SMS_CORREO";
    public static final String _OPE_ININ_LISTA_AREAS_MONARCH = "OPE_ININ_LISTA_AREAS_MONARCH";
    public static final String _OPE_DELI_ACTIVATE_DATE_EQUIPOS = "OPE_DELI_ACTIVATE_DATE_EQUIPOS";
    public static final String _OPE_DELI_ACTIVATE_EQUIPOS = "OPE_DELI_ACTIVATE_EQUIPOS";
    private static final String _OPE_RELA_FILTRO_EVENT_MONARCH = "OPE_RELA_FILTRO_EVENT_MONARCH";
    private static final String _OPE_APLICA_CASO_10_FALLO_COMUNICAC = "OPE_APLICA_CASO_10_FALLO_COMUNICAC";
    private static final String _OPE_RELA_OCULTA_EV_ACT = "OPE_RELA_OCULTA_EV_ACT";
    public static final String _OPE_ACTIVA_INDISP_TIPO_LINEA = "OPE_ACTIVA_INDISP_TIPO_LINEA";
    public static final String _OPE_RELA_ACTIVA_SMS_CORREO = "OPE_RELA_ACTIVA_SMS_CORREO";

    public static final String _OPE_cod_interface_get_solic_by_num = "OPE_cod_interface_get_solic_by_num";

    public static final String _OPE_cod_interface_get_ot_by_cod_ot = "OPE_cod_interface_get_ot_by_cod_ot";

    /**
     * The value is OPE_PTMOBILE_NUMERO_DIAS, not a string formed from the name.
     */
    public static final String _OPE_num_dias_filtro_PT = "OPE_PTMOBILE_NUMERO_DIAS";

    /**
     * The value is OPE_PTMOBILE_NUMERO_REGISTROS, not a string formed from the name.
     */
    public static final String _OPE_num_registros_filtro_PT = "OPE_PTMOBILE_NUMERO_REGISTROS";

    public static final String _OPE_DERE_REPORT_HANDLING_DOC = "OPE_DERE_REPORT_HANDLING_DOC";

    public static final String _OPE_DERE_ICONO_GENERIC = "OPE_DERE_ICONO_GENERIC";

    public static final String _OPE_DERE_ICONO_IMAGEN = "OPE_DERE_ICONO_IMAGEN";

    public static final String _OPE_DERE_ICONO_DOCUMEN = "OPE_DERE_ICONO_DOCUMEN";

    public static final String _OPE_DERE_ICONO_HOJA = "OPE_DERE_ICONO_HOJA";

    public static final String _OPE_DERE_ICONO_PRESENT = "OPE_DERE_ICONO_PRESENT";

    public static final String _OPE_DERE_ICONO_PDF = "OPE_DERE_ICONO_PDF";

    public static final String _OPE_DERE_ICONO_CORREO = "OPE_DERE_ICONO_CORREO";

    /**
     * The value ends in MANTENIMIENTO while the name is shortened to MANT. The full value is what
     * is compared.
     */
    private static final String _OPE_INGE_SEND_STATE_GROUP_PI_MANT = "OPE_INGE_SEND_STATE_GROUP_PI_MANTENIMIENTO";

    private static final String _OPE_INGE_SEND_STATE_GROUP_PI_INDISP = "OPE_INGE_SEND_STATE_GROUP_PI_INDISP";

    /**
     * The value ends in DISPONIBLE while the name is shortened to DISP. The full value is what is
     * compared.
     */
    private static final String _OPE_INGE_SEND_STATE_GROUP_PI_DISP = "OPE_INGE_SEND_STATE_GROUP_PI_DISPONIBLE";

    private static final String _OPE_INGE_SEND_STATE_GROUP_PI = "OPE_INGE_SEND_STATE_GROUP_PI";

    public static final String _OPE_INGE_INTERFASE_WWSPI = "OPE_INGE_INTERFASE_WWSPI";

    private static final String _OPE_INGE_MAX_FAILED_SEND_PI = "OPE_INGE_MAX_FAILED_SEND_PI";

    private static final String _OPE_INGE_MAIL_FAILED_SEND_PI = "OPE_INGE_MAIL_FAILED_SEND_PI";
    private static final String _OPE_PTS_SEPARADOR_OTS_EXTERNAS = "OPE_PTS_SEPARADOR_OTS_EXTERNAS";
    private static final String _OPE_ACTIVAR_TIPOS_EV_APUNTE_POR_LIBRO = "OPE_ACTIVAR_TIPOS_EV_APUNTE_POR_LIBRO";
    private static final String _OPE_INGE_DEGE_ACT_FLAG_RELEVANTE = "OPE_inge_dege_act_flag_relevante";

    /**
     * The value mixes cases (OPE_PTCC_act_desarrollos_ENDESA). Keep it exactly as written for
     * case-sensitive comparison.
     */
    private static final String _OPE_PTCC_ACT_DESARROLLOS_ENDESA = "OPE_PTCC_act_desarrollos_ENDESA";

    private static final String _OPE_PTCC_ACT_INDISPONIBILIDADES = "OPE_PTCC_act_indisponibilidades";

    //  PT Estado "Aprobado"
    private static final String _OPE_PTCC_ESTADO_APROBADO = "OPE_PTCC_estado_aprobado";

    //  PT Estado "En Curso"
    private static final String _OPE_PTCC_ESTADO_EN_CURSO = "OPE_PTCC_estado_en_curso";

    //  Planes de Trabajo Genéricos Relacionados con PTCC
    private static final String _OPE_PTCC_PT_GENERICO_RELACIONADO = "OPE_ptcc_pt_generico_relacionado";

    //  Planes de Trabajo generado a partir de PTCC
    private static final String _OPE_PTCC_PT_ASOCIADO_PADRE = "OPE_ptcc_pt_asociado_padre";

    private static final String _OPE_PTCC_act_descargos = "OPE_PTCC_act_descargos";

    //  Tipo de entidad OCEN para DEGE:
    private static final String _OPE_TIPO_ENTIDAD_DEGE = "OPE_TIPO_ENTIDAD_DEGE";


	/** Clave para la prioridad del aviso creado por el WS */
	public static final String 			OPE_RELA_WS_CREAR_AVISO_PRIORIDAD 						= "OPE_RELA_WS_CREAR_AVISO_PRIORIDAD";
	
	/** Clave para el c&oacute;digo de tipo de elemento del aviso creado por el WS*/
	public static final String 			OPE_RELA_WS_CREAR_AVISO_CODE_TIPO_ELEM 					= "OPE_RELA_WS_CREAR_AVISO_CODE_TIPO_ELEM";

	/** Clave para el error de timeout al crear el aviso por el WS*/
	public static final String 			OPE_RELA_WS_CREAR_AVISO_ERROR_TIMEOUT 					= "OPE_RELA_WS_CREAR_AVISO_ERROR_TIMEOUT";
	
	
	/** Clave para activar la exportaci&oacute;n por FTP de los cambios de PTCC*/
	private static final String     	OPE_PTCC_ACTIVA_CHANGE_EXPORT_INFO_FTP 				= "OPE_PTCC_ACTIVA_CHANGE_EXPORT_INFO_FTP";

	/** Clave para identificar el Work Manager del env&iacute;o FTP de cambios de PTCC */
	private static final String		  	_OPE_WORKMANAGER_PTCC_CHANGE_SEND_FTP				= "OPE_WORKMANAGER_PTCC_CHANGE_SEND_FTP";

	/** N&uacute;mero m&aacute;ximo de registros en la tablet. */
	public static final String     		OPE_RELA_NUM_MAX_REGISTROS_TABLET 					= "OPE_RELA_NUM_MAX_REGISTROS_TABLET";

	/** Mostrar apuntes por tipo de libro. */
	public static final String     		OPE_RELA_ACT_SHOW_APU_TIPO_LIBRO 					= "OPE_RELA_ACT_SHOW_APU_TIPO_LIBRO";

	/**
	 * Lista de tipos de apunte multilibro.
	 */
	public static final String     		OPE_RELA_LISTA_TIPO_APUNTES_MULTILIBRO 			= "OPE_RELA_LISTA_TIPO_APUNTES_MULTILIBRO";

	/**
	 * Activa la Fecha de Cierre Prevista.
	 */
	public static final String     		OPE_PTCC_ACTIVA_FECHA_CIERRE_PREVISTA 			= "OPE_PTCC_ACTIVA_FECHA_CIERRE_PREVISTA";
	

	/**
	 * Flags para habilitar la segunda m&aacute;quina de EMS.
	 */
	public static final String			OPE_ENABLE_SECOND_MACHINE_EMSEP 			= "OPE_ENABLE_SECOND_MACHINE_EMSEP";
	/**
	 * The EMSEP and EMSIN switches are two independent keys. Enabling one has no effect on the
	 * other.
	 */
	public static final String			OPE_ENABLE_SECOND_MACHINE_EMSIN 			= "OPE_ENABLE_SECOND_MACHINE_EMSIN";


	/** Autor de los avisos **/
	private static final String 	    OPE_RELA_WS_CREAR_AVISO_AUTORAVISO               			= "OPE_RELA_WS_CREAR_AVISO_AUTORAVISO";
	
	/** Origen y causas de los avisos con TM **/
	private static final String 	    OPE_RELA_WS_CREAR_AVISO_ORIGENAVISO_TM               	= "OPE_RELA_WS_CREAR_AVISO_ORIGENAVISO_TM";
	/**
	 * Own-cause and external-cause keys for TM notices are separate settings from the origin key
	 * above. Each one is read under its own exact text.
	 */
	private static final String 	    OPE_RELA_WS_CREAR_AVISO_CAUSAPROPIA_TM               	= "OPE_RELA_WS_CREAR_AVISO_CAUSAPROPIA_TM";
	private static final String 	    OPE_RELA_WS_CREAR_AVISO_CAUSAAJENA_TM               	= "OPE_RELA_WS_CREAR_AVISO_CAUSAAJENA_TM";

	
	/** Indica si hay integración con el sistema Monarch a través de un XML **/
	public static final String 	   OPE_ACTIVA_INTEGRACION_MONARCH_XML								= "OPE_ACTIVA_INTEGRACION_MONARCH_XML";
	
	/** Ver si est&aacute; habilitado el interfaz para
	* integraci&oacute;n con el sistema Apipro.  */
	public static final String 			OPE_PTCC_ACTIVA_INTERFASE_APIPRO = "OPE_PTCC_ACTIVA_INTERFASE_APIPRO";
	/**
	 * This key text is identical to the one in the private _OPE_PTCC_ORIGEN_MAXIMO. Renaming one
	 * string without the other would split readers of the same setting across two different keys.
	 */
	public static final String 			OPE_PTCC_ORIGEN_MAXIMO           = "OPE_PTCC_ORIGEN_MAXIMO";
	/**
	 * The field name says APIPRO, but the key text it holds is written API_PRO. That is the same
	 * text as _OPE_PTCC_ORIGEN_API_PRO, so trace this setting by its key string, not by the field
	 * name.
	 */
	public static final String 			OPE_PTCC_ORIGEN_APIPRO           = "OPE_PTCC_ORIGEN_API_PRO";
	private static final String 	    _OPE_PTCC_NOT_ALLOWED_STATES_APIPRO   = "OPE_PTCC_NOT_ALLOWED_STATES_APIPRO";
	
	/** Indica si un interfaz pide crear &oacute;rden de trabajo de mantenimiento
	*  con la informaci&oacute;n del mismo.
	*/
	private static final String 		_OPE_INTERFASE_CREATE_OT_MAN = "OPE_INTERFASE_CREATE_OT_MAN";
	
	/** C&oacute;digo de usuario a mapear para Apipro */
	private static final String 		_OPE_COD_USER_APIPRO         = "OPE_COD_USER_APIPRO";
	
	/** Origen M&aacute;ximo */
	private static final String 		_OPE_PTCC_ORIGEN_MAXIMO   	 = "OPE_PTCC_ORIGEN_MAXIMO";	
	/** Origen Apipro. */
	private static final String 		_OPE_PTCC_ORIGEN_API_PRO  = "OPE_PTCC_ORIGEN_API_PRO";

	/** ID de grupo de correo apipro */
	private static final String 		_OPE_PTCC_ID_GRUPO_CORREO_APIPRO  = "OPE_PTCC_ID_GRUPO_CORREO_APIPRO";



	/**
	 * This key text starts with MAM and is in mixed case, although it sits among the OPE keys. The
	 * public constant on the next line is a separate key, not a second name for this one.
	 */
	private static final String 		_MAM_ACTION_SEND_MIN_TECNICO_OPE   	              			= "MAM_action_send_min_tecnico_ope";
	public static final String 			OPE_activate_action_send_min_tecnico          = "OPE_activate_action_send_min_tecnico";



	/** Estado PTCC En Vigor. */
	public static final String 			OPE_ESTADO_PTCC_EN_VIGOR                      = "OPE_estado_ptcc_en_vigor";

	/** Estado PTCC Suspendido. */
	public static final String 			OPE_ESTADO_PTCC_EN_SUSPENDIDO                 = "OPE_estado_ptcc_en_suspendido";
	
	/** Nombre de campo para LocacionTecnica inicio componente cadena para crear Tag Identificativo de un PTCC.*/
	public static final String 			OPE_PTCC_ACC_AISLAM_FIELD_LOCATION_IC_TEMPLATE = "OPE_PTCC_ACC_AISLAM_FIELD_LOCATION_IC_TEMPLATE";

	/** Nombre de campo para cadena libre a&ntilde;adida al inicio del Tag Identificativo de un PTCC.*/
	public static final String     		OPE_PTCC_ACC_AISLAM_FIELD_TAG_IC_TEMPLATE = "OPE_PTCC_ACC_AISLAM_FIELD_TAG_IC_TEMPLATE";

	/** PTCC Cascada. */
	/** No se permite un numero mayor de niveles de PTCC en cascada **/
	public static final String 			OPE_PTCC_NUM_MAXIMO_NIVEL_CASCADA = "OPE_PTCC_NUM_MAXIMO_NIVEL_CASCADA";


	/** Activar la visibilidad del c&oacute;digo HRO. */
 	public static final String 			OPE_PTCC_VISIBLE_CODIGO_HRO = "OPE_ptcc_visible_codigo_hro" ;


	/** Habilita la posici&oacute;n de prueba STT */
	public static final String 					OPE_PTCC_ENABLE_STT_TEST_POSITION = "OPE_PTCC_ENABLE_STT_TEST_POSITION";



	/** Indica si el sistema tiene que generar el XML de integración con el sistema MONARCH para efectuar las
	*   modificaciones sobre la instalación solicitadas en una variación.
	* 
	*/
	public static final String OPE_ACTIVA_INTEGRACION_MONARCH_XML_WITH_CHANGES	= "OPE_ACTIVA_INTEGRACION_MONARCH_XML_WITH_CHANGES";


/** Estado abierta (pendiente de cerrar) */
	public static final String      		_OPE_COES_ESTADO_ABIERTA 						= "OPE_coes_estado_abierta";

	/** Estado anulado de un v&eacute;rtido. */	
	private static final String 		_OPE_ESTADO_VERTIDO_ANULADO			= "OPE_estado_vertido_anulado";
	
	/** Servicio externo AGC */
	private static final String			_OPE_CT_SERV_EXTERNO_AGC		= "OPE_CT_SERV_EXTERNO_AGC";

	/** Ruta local AGC */
	private static final String			_OPE_CT_AGC_RUTA_LOCAL		= "OPE_CT_AGC_RUTA_LOCAL";

	/** Activa el rolling de PDP de v&eacute;rtidos */
	public static final String      		OPE_VERTI_ACT_PDP_ROLLING 			= "OPE_verti_act_pdp_rolling";
	/** Tipo de firma de una PT. */
	private static final String 	    _OPE_PTCC_COD_TIPO_FIRMAS_PT        = "OPE_PTCC_COD_TIPO_FIRMAS_PT";
	
	/** Tipo de firma de un PT CyM. */
	private static final String 	    _OPE_PTCC_COD_TIPO_FIRMAS_CYM       = "OPE_PTCC_COD_TIPO_FIRMAS_CYM";
	
	/** Se activa el soporte de los PT auxiliares. */
	private static final String 	    _OPE_PTCC_ACTIVATE_PTs_AUXILIARES   = "OPE_PTCC_ACTIVATE_PTs_AUXILIARES";
	
	/** Se activa el log de la configuraci&oacute;n de firmas. */
	private static final String 	    _OPE_PTCC_FIRMAS_CONFIG_ACTIVA_LOG  = "OPE_PTCC_FIRMAS_CONFIG_ACTIVA_LOG";
	/** Se activa cambio de literal en dep&oacute;sito. **/
	private static final String 	    _OPE_PTCC_ACT_CAMBIO_LITERAL_EN_DEPOSITO = "OPE_PTCC_activa_cambio_literal_en_deposito";
	
	/** Activa el env&iacute;o del enlace en el email de indisponibilidad **/
	private static final String 	    _OPE_ENABLE_INDISP_EMAIL_LINK = "OPE_enable_indisp_email_link";

	/** Operaci&oacute;n especial -> Estado Cancelado */
	private static final String 	    _OPE_OPER_ESP_ESTADO_CANCELADO    	= "OPE_OPER_ESP_ESTADO_CANCELADO";

	/** Act/Desact. filtro por tipos de apunte **/
	private static final String 		_OPE_RELA_ACT_FILT_TIPOS_APUNTE  	= "OPE_RELA_ACT_FILT_TIPOS_APUNTE";

	/** Separador del relatorio **/
	private static final String 		_OPE_RELA_SEPARADOR  	= "OPE_RELA_SEPARADOR";

	/** Act la interfase de sgm para que se env&iacute;e el cod del nodo PT. */
	private static final String 		_OPE_RELA_INTERF_SGM_SEND_NODE_PT = "OPE_RELA_INTERF_SGM_SEND_NODE_PT";

	/** El n&uacute;mero de registros de consultas de indisponibilidades. */
	private static final String 		_OPE_INDISP_NUM_MAX_REGISTROS_CONSUL_INDISP 	= "OPE_INDISP_NUM_MAX_REGISTROS_CONSUL_INDISP";

	/** El color de los <b>ptccs</b> sin indisponibilidad en la gr&aacute;fica. */
	private static final String 		_OPE_INDISP_COLOR_GRAPH_NO_INDISP 		= "OPE_INDISP_COLOR_GRAPH_NO_INDISP";
	
	
	/** Act/desact. selecci&oacute;n autom&aacute;tica de &aacute;reas en PT m&oacute;vil. **/
	private static final String 		_OPE_PT_MOBILE_ACT_SEL_AUTO_AREAS 			= "OPE_PT_MOBILE_ACT_SEL_AUTO_AREAS";
	
	/** Act/desact. d la descr. del comentario en las instantaneas **/
	private static final String 	    _OPE_RELA_ACT_DESCRIPCION_COMENTARIO 	= "OPE_rela_act_descripcion_comentario";

	/** Activa el env&iacute;o de email de duplicidad de eventos **/
	private static final String 	    _OPE_RELA_EMAIL_EVENTO_DUPLICADO 	= "OPE_rela_email_evento_duplicado";
	
	/** Activa la interfaz de las &oacute;rdenes de mantenimiento con los PTs asociados. **/
	private static final String 		_OPE_PTCC_ACTIVA_INTERFASE_MAN_OTS_PTS = "OPE_PTCC_ACTIVA_INTERFASE_MAN_OTS_PTS";
	/** De donde se dar&aacute; de alta las PTs con &oacute;rdenes de mantenimiento. **/
	private static final String 		_OPE_COD_INTERFACE_ASOCIACION_PT_OT 		= "OPE_cod_interface_asociacion_pt_ot";
	
	
	/** Act. de la descripcion de usuarios en ET/ST **/
	private static final String         _OPE_RELA_ACT_ET_ST_DESCRIPCION_USU = "OPE_rela_act_et_st_descripcion_usuarios";

	/** Prioridad de alarmas id generico **/
	private static final String 	    _OPE_ALAR_PRIORIDAD_DEFAULT         	= "OPE_ALAR_PRIORIDAD_DEFAULT";

	/** Actualizaci&oacute;n del dep&oacute;sito en indisponibilidades */
	private static final String 	    _OPE_INDISP_UPDATE_DEP         	= "OPE_INDISP_UPDATE_DEP";

	/** Horas de env&iacute;o de modificaciones al EMS*/
	private static final String 	    _OPE_INTERF_EMS_MODIF_HORAS_ENVIO = "OPE_INTERF_EMS_MODIF_HORAS_ENVIO";
	/** Horas de env&iacute;o de modificaciones al SCADA*/
	private static final String 	    _OPE_INTERF_SCADA_MODIF_HORAS_ENVIO = "OPE_INTERF_SCADA_MODIF_HORAS_ENVIO";

	/** Activar envío xml a SEOS*/
	private static final String 	    _OPE_DELI_ACTIVA_ENVIO_XML_SEOS 			= "OPE_DELI_ACTIVA_ENVIO_XML_SEOS";
	/**
	 * The SEOS charset, the two send interfaces and the file name each have their own key. The
	 * second interface is a separate key, not a fallback for the first.
	 */
	private static final String 	    _OPE_CHARSET_EXPORT_SEOS 			= "OPE_charset_export_SEOS";
	private static final String 	    _OPE_INTERFASE_SEOS_ENVIO 			= "OPE_interfase_seos_envio";
	private static final String 	    _OPE_INTERFASE_SEOS_ENVIO_2 		= "OPE_interfase_seos_envio_2";
	private static final String 	    _OPE_NOMBRE_FICHERO_SEOS 			= "OPE_nombre_fichero_seos";


	
	/**
	 * new Long parses the stored text as a signed decimal on every call, with no caching here, so
	 * "42" gives 42. Null, empty text, surrounding spaces or a fraction such as "3.0" throw
	 * NumberFormatException. That exception is unchecked and is not wrapped in
	 * CenBusinessRuleException.
	 */
	public static final long getOpePetrTipoAccionAislamiento() throws CenBusinessRuleException {		
		return new Long(getCteValue("OPE_PETR_TIPO_ACCION_AISLAMIENTO")).longValue();
	}

	/**
	 * id del documento impreso para caracteristicas de t&eacute;rmicas.
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static final long getOpeIdDocImpresoCaractTerm()throws CenBusinessRuleException {
		// The document identifier must be stored as plain digits. Anything else throws
		// NumberFormatException at the point of reading.
		return new Long(getCteValue("OPE_id_doc_impreso_caracteristicas_term")).longValue();
	}

	/**
	 * id del documento impreso para caracteristicas de ciclos.
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static final long getOpeIdDocImpresoCaractCiclos()throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_id_doc_impreso_caracteristicas_ciclos")).longValue();
	}


	/**
	 * Se puede hacer alta, consulta, etc, de la Caracteristica del PT y las caracteristicas
	 * de los suministros de ciclos.
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static final boolean getOpeActCaractSuminCiclos() throws CenBusinessRuleException {
		// new Boolean yields true only for "true" in any letter case, so "TRUE" gives true. "1",
		// "yes", " true" with a leading space, an empty string and null all give false. A missing
		// or mistyped value therefore switches the feature off instead of raising an error.
		return new Boolean(getCteValue("OPE_act_caract_sumin_ciclos")).booleanValue();
	}

	/**
	 * Permite hacer alta, consulta, etc, de las caracteristicas de los suministros de t&eacute;rmicas
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static final boolean getOpeActCaractSuminTermicas() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_act_caract_sumin_termicas")).booleanValue();
	}


	/**
	 * Separador de la interfaz SCADA de posible energ&iacute;a
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static final String getScadaInterfaceSeparator() throws CenBusinessRuleException {
		// Returned exactly as stored, with no trimming and no default. Any spaces around the
		// separator are part of it.
		return getCteValue("OPE_SCADA_INTERFACE_SEPARATOR_POS_ENERG");
	}
	
	/**
	 * Indica si el sistema tiene que mostrar los campos extras al rellenar una deges.
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static final boolean getOpeActivaFlagCamposExtra() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_Activa_Flag_Campos_Extra_Dege")).booleanValue();
	}


	/**
	 * La inin creada debe tener una relacionada opcional con un inge en
	 * cualquier estado.
	 */
	public static final boolean getOpeActIngeRelIninAllStatus() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_act_inge_rel_inin_all_status")).booleanValue();
	}

	/**
	 * El tr&aacute;mite de env&iacute;o a autorizar la deges, tiene que borrar el apunte asociado
	 * a la deges.
	 */
	public static final boolean getOpeActDeleteApuntesAutDG() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_act_delete_apuntes_aut_DG")).booleanValue();
	}

	/**
	 * El estado de solicitud de un deli
	 */
	public static final String getOpeEstadoDeliSolic() throws CenBusinessRuleException {
		return getCteValue("OPE_estado_descargo_limitacion_solic");
	}


	/**
	 * La clave que identifica al interface para integraci&oacute;n entre la operaci&oacute;n
	 * y mantenimiento, exporta las indisponibilidades.
	 */
	public static final String getOpeCodInterfaseOpeManAmsIndisp() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_INTERFASE_OPE_MAN_AMS_INDISP");
	}

	public static final String getOpeCodInterfaseOpeManWosIndisp() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_INTERFASE_OPE_MAN_WOS_INDISP");
	}


	public static final String getOpeCodInterfaseOpeManWosStops() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_INTERFASE_OPE_MAN_WOS_STOPS");
	}

	/**
	 * This limit is read and parsed on each call, so a changed setting takes effect at the next
	 * call. A blank value throws NumberFormatException.
	 */
	public static final long getOpeIndGenLimiteGestionabilidad()throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_IND_GEN_LIMITE_GESTIONABILIDAD")).longValue();
	}

	/**
	 * @return  fecha de implantaci&oacute;n de los cambios de caracter&iacute;sticas de t&eacute;rmicas.
	 * @throws CenBusinessRuleException
	 */
	public static final String getFecImplantacionCambiosCaractTerm() throws CenBusinessRuleException {
		// The implementation date is returned as raw text in whatever format is stored. Callers
		// must parse or compare it themselves; nothing here validates it.
		return getCteValue("OPE_fec_Implantacion_Cambios_Caracteristicas_term");
	}


	/**
	 * @return  fecha de implantaci&oacute;n de los cambios de caracter&iacute;sticas de ciclos.
	 * @throws CenBusinessRuleException
	 */
	public static final String getFecImplantacionCambiosCaractCiclos() throws CenBusinessRuleException {
		return getCteValue("OPE_fec_Implantacion_Cambios_Caracteristicas_ciclos");
	}

	/**
	 * @return  tipo resto pt gestore.
	 * @throws CenBusinessRuleException
	 */
	public static final long getIdTipoRestoPtGestore()throws CenBusinessRuleException {
		// The stored identifier must fit in a long; a value outside its range throws
		// NumberFormatException instead of wrapping around.
		return new Long(getCteValue("OPE_id_tipo_resto_pt_gestore")).longValue();
	}

	
	/**
	 * Returns the whole stored string. Any splitting into several recipients is done by the
	 * caller, not here.
	 */
	public static final String getVariacNotifDefaultRecipients() throws CenBusinessRuleException {
		return getCteValue("OPE_VariacNotifDefaultRecipients");
	}

	public static final String getSeparadorMailsVariaciones() throws CenBusinessRuleException {
		return getCteValue("OPE_Separador_Mails_Variaciones");
	}

	public static final String getCorreoConceptoOASI () throws CenBusinessRuleException{
		return getCteValue("OPE_Correo_Concepto_OASI");
	}
	
	public static final String getFecAltaIngeIndiceIndisponibilidad() throws CenBusinessRuleException {
		return getCteValue("OPE_fec_alta_inge_Indice_Indisponibilidad");
	}

	/**
	 * Off unless the stored text is "true", letter case ignored. A missing value leaves the
	 * possible-energy interface disabled.
	 */
	public static final boolean getSCADAInterfaceEnablePosibleEnerg() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_SCADA_INTERFACE_ENABLE_POS_ENERG")).booleanValue();
	}

	public static final String getScadaInterfaceCode() throws CenBusinessRuleException {
		return getCteValue("OPE_SCADA_INTERFACE_CODE_POS_ENERG");
	}
	
	public static final String getScadaInterfaceCode2() throws CenBusinessRuleException {
		return getCteValue("OPE_SCADA_INTERFACE_CODE_POS_ENERG_2");
	}
	public static final String getScadaInterfaceName() throws CenBusinessRuleException {
		return getCteValue("OPE_SCADA_INTERFACE_NAME_POS_ENERG");
	}
	
	/**
	 * Precision, value separator, zero value and period count all come back as text. Parsing them,
	 * and handling their failure cases, is left to each caller.
	 */
	public static final String getScadaRoundPrecision() throws CenBusinessRuleException {
		return getCteValue("OPE_SCADA_ROUND_PRECISION");
	}
	public static final String getScadaValuesSeparator() throws CenBusinessRuleException {
		return getCteValue("OPE_SCADA_VALUES_SEPARATOR");
	}

	public static final String getScadaCeroValue() throws CenBusinessRuleException {
		return getCteValue("OPE_SCADA_CERO_VALUE");
	}

	public static final String getScadaNumPeriod() throws CenBusinessRuleException {
		return getCteValue("OPE_SCADA_NUM_PERIOD");
	}
	/**
	 * The GNF and NGS switches are read under independent keys, so both can be true, or both
	 * false, at the same time.
	 */
	public static final boolean getConTenGNF() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_CON_TEN_GNF")).booleanValue();
	}

	public static final boolean getConTenNGS() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_CON_TEN_NGS")).booleanValue();
	}
	
	public static final String getPadiTermHorFuncIni() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_TERM_HOR_FUNC_INI");
	}
	public static final String getPadiTermHorFuncFin() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_TERM_HOR_FUNC_FIN");
	}
	public static final String getPadiTermHorFunc() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_TERM_HOR_FUNC");
	}

 public static final String getAdpProductionRateDay() throws CenBusinessRuleException {
    return getCteValue("OPE_ADP_Production_Rate_Day");
 }

 public static final String getAdpProductionRateMonth() throws CenBusinessRuleException {
    return getCteValue("OPE_ADP_Production_Rate_Month");
 }

 public static final String getAdpProductionRateYear() throws CenBusinessRuleException {
    return getCteValue("OPE_ADP_Production_Rate_Year");
 }
 public static final String getAdpProductionRateFromStart() throws CenBusinessRuleException {
    return getCteValue("OPE_ADP_Production_Rate_From_Start");
 }
 
 /**
  * Company codes come back as stored text with no trimming. Comparisons against them must match
  * that text exactly.
  */
 public static final String getCodEmpresaGN() throws CenBusinessRuleException {
	  return getCteValue("OPE_COD_EMPRESA_GN");
	}
 public static final String getCodEmpresaNGS() throws CenBusinessRuleException {
	  return getCteValue("OPE_COD_EMPRESA_NGS");
	}
 
 public static final String getIdRemitenteReeGn() throws CenBusinessRuleException {
	  return getCteValue("OPE_ID_REMITENTE_REE_GN");
	}
  
 /**
  * Same boolean rule as the other switches: anything other than "true" in any case reads as false.
  */
 public static final boolean getOpeActivateOrigenIngeDege() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_ACTIVATE_ORIGEN_INGE_DEGE")).booleanValue();
	}
 
 public static final boolean getActivaFiltroIngeCodigo() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_Activa_Filtro_Inge_Codigo")).booleanValue();
	}
 
 public static final boolean getIngeFiltroCodigoAgrupadas() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_IngeFiltroCodigoAgrupadas")).booleanValue();
	}

 public static final boolean getIngeColumnasPetrobras() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_IngeColumnasPetrobras")).booleanValue();
	}
 
 public static final boolean getOpeDegeDefaultComment() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_DEGE_DEFAULT_COMMENT")).booleanValue();
	}
 
 public static final String getSpecialCharacter() throws CenBusinessRuleException {
	  return getCteValue("OPE_PADI_EPSA_SPECIAL_CHARACTER");
	}
 
 public static final boolean getActivateLostValues() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_EPSA_ACTIVATE_LOST_VALUES")).booleanValue();
	}
 
 public static final boolean getActivateUsuarioAutomatico() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_ACTIVATE_USUARIO_AUTOMATICO")).booleanValue();
	}
 
 /**
  * This read does not check getActivateUsuarioAutomatico. Any dependency between the flag and the
  * user code has to be enforced by the caller.
  */
 public static final String getCodUsuarioAutomatico() throws CenBusinessRuleException {
	  return getCteValue("OPE_COD_USUARIO_AUTOMATICO");
	}

 
 /**
  * The key text OPE_Reabrir_Deges does not follow the method name. Search by the key string when
  * tracing this setting.
  */
 public static final boolean getActivaReabrirDeges() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_Reabrir_Deges")).booleanValue();
	}

 public static final boolean getActivaAlcancePtsRelatorio() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_Activa_Alcance_PTs_Relatorio")).booleanValue();
	}

 public static final boolean getActivaFiltroCodPTNumOT() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_Activa_Filtro_CodPT_NumOT")).booleanValue();
	}

 public static final boolean getActivoCalendarioTurnos() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_Activo_Calendario_Turnos")).booleanValue();
	}

 /** Activa el env&iacute;o MJ a Allegro en BOP **/
 public static final boolean get_BOP_Envio_MJ_Allegro() throws CenBusinessRuleException {
	 // Parsed with the same new Boolean rule: off unless the stored text is "true", with letter
	 // case ignored.
	 return new Boolean(getCteValue("OPE_BOP_Envio_MJ_Allegro")).booleanValue();
 }

 public static final boolean getActivoIngeDegeMotivoInspeccion() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_Activo_Inge_Dege_Motivo_Inspeccion")).booleanValue();
	}

 public static final boolean getPtccExtendidos() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_Ptcc_Extendidos")).booleanValue();
	}

 public static final boolean getActivateFilterDateShift() throws CenBusinessRuleException {
	  return new Boolean(getCteValue("OPE_activate_filter_date_shift")).booleanValue();
	}

 /**
  * Returns a boxed Long instead of a primitive long, but the parsing is the same as above. The
  * result is never null here, and a non-numeric value throws NumberFormatException rather than
  * returning null.
  */
 public static final Long getTipoCalc() throws CenBusinessRuleException {
	  return new Long(getCteValue("OPE_tipo_calc"));
	}
 
 public static final Long getMaxNivelGroup() throws CenBusinessRuleException {
	  return new Long(getCteValue("OPE_MAX_NIVEL_GROUP"));
	}
 
 public static final Long getHourlyChangeEneIndis() throws CenBusinessRuleException {
	  return new Long(getCteValue("OPE_HOURLY_CHANGE_ENE_INDIS"));
	}

 /**
  * Despite "activate" in the name, this value is parsed as a number, not as a flag. A stored
  * "true" throws NumberFormatException, so the setting must hold digits, for example "1".
  */
 public static final Long getActivateVirtualTree() throws CenBusinessRuleException {
	  return new Long(getCteValue("OPE_activate_virtual_tree"));
	}
 
 public static final Long getTypeVirtualTree() throws CenBusinessRuleException {
	  return new Long(getCteValue("OPE_type_virtual_tree"));
	}
 
 /**
  * Although the name reads like a switch, this returns the raw stored text, not a boolean. Callers
  * decide how to interpret it, unlike the boolean getters that go through new Boolean.
  */
 public static final String getOpeDegeActivateHistInformados() throws CenBusinessRuleException {
	  return getCteValue("OPE_dege_activate_hist_informados");
	}
 public static final String getOpeIngeActivateHistInformados() throws CenBusinessRuleException {
	  return getCteValue("OPE_inge_activate_hist_informados");
	}
 /** 
  * Plantillas del Jasper de informaci&oacute;n diaria
  * @return
  * @throws CenBusinessRuleException
  */
 public static final String getOpePlanJasperInfDiaHidType1() throws CenBusinessRuleException {
	 // These four template keys differ only by their HID or GEN_CSM part and their TYPE1 or TYPE2
	 // suffix. Each method reads exactly one of them.
	 return getCteValue("OPE_PLANT_JASPER_INF_DIA_HID_TYPE1"); 
 }
 public static final String getOpePlanJasperInfDiaHidType2() throws CenBusinessRuleException {
	 return getCteValue("OPE_PLANT_JASPER_INF_DIA_HID_TYPE2"); 
 }
 public static final String getOpePlanJasperInfDiaGenCsmType1() throws CenBusinessRuleException {
	 return getCteValue("OPE_PLANT_JASPER_INF_DIA_GEN_CSM_TYPE1"); 
 }
 public static final String getOpePlanJasperInfDiaGenCsmType2() throws CenBusinessRuleException {
	 return getCteValue("OPE_PLANT_JASPER_INF_DIA_GEN_CSM_TYPE2"); 
 }
 
 /** Informes diarios de indisponibilidades **/
 public static final String getLogoEpsa() throws CenBusinessRuleException {
	 return getCteValue("OPE_LOGO_EPSA");
 }
 public static final String getCodCabCabecera() throws CenBusinessRuleException {
	 return getCteValue("OPE_COD_CAB_CABECERA");
 }
 public static final String getCodCabPara() throws CenBusinessRuleException {
	 return getCteValue("OPE_COD_CAB_PARA");
 }


    /**
     * Retorna el cod_cabecera que identifica al sistema de AREANEG para los
     * mensajes de codigos de area de referencia
     *
     * @return String Cod_cabecera.
     */
    public static final String getCodCabReferencia() throws CenBusinessRuleException {

        // The class keeps no fields, so each accessor looks its key up again on every call. Any
        // CenBusinessRuleException from the lookup reaches the caller unchanged, because no
        // accessor catches it.
        return getCteValue("OPE_COD_CAB_REFERENCIA");
    }

    /**
     * String accessors like this one hand back the value exactly as read, with no trimming,
     * parsing or default, so callers must handle blank or null text themselves.
     */
    public static final String getMethodInfDiaHid() throws CenBusinessRuleException {
        return getCteValue("OPE_METHOD_INF_DIA_HID");
    }

    public static final String getMethodInfDiaGenCSM() throws CenBusinessRuleException {
        return getCteValue("OPE_METHOD_INF_DIA_GEN_CSM");
    }

    public static final String getFormatoPDF() throws CenBusinessRuleException {
        return getCteValue("OPE_FORMATO_PDF");
    }

    public static final String getFormatoXLS() throws CenBusinessRuleException {
        return getCteValue("OPE_FORMATO_XLS");
    }

    public static final String getPadiHidSecLastMed1() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_HID_SEC_LAST_MED_1");
    }

    public static final String getPadiHidSecLastMed2() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_HID_SEC_LAST_MED_2");
    }

    public static final String getPadiHidSecLastMed3() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_HID_SEC_LAST_MED_3");
    }

    public static final String getMethodInfDiaPerOpe() throws CenBusinessRuleException {
        return getCteValue("OPE_METHOD_INF_DIA_PER_OPE");
    }

    public static final String getPadiDescConceptoNoAplicable() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_DESC_CONCEPTO_NO_APLICABLE");
    }

    public static final String getOpePadiHidSecAveMed1() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_HID_SEC_AVE_MED_1");
    }

    /**
     * new Boolean(String) is true only when the text equals "true" ignoring case, so "TRUE" and
     * "True" also work. Any other text, an empty string or null gives false, so a misspelt value
     * quietly turns the option off instead of failing. The result is then unboxed to a primitive
     * boolean.
     */
    public static final boolean getOpeIngeDegeOcultColumns() throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_INGE_DEGE_ocult_columns"));

    }

    /**
     * This flag is parsed the same way: only "true" in any case gives true, and everything else,
     * null included, gives false.
     */
    public static final boolean getOpeChangeState() throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_change_state"));
    }

    public static final String getOpePtccLaaAB() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_AB");
    }

    public static final String getOpePtccLaaCR() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_CR");
    }

    public static final String getOpeRelaTypeProca() throws CenBusinessRuleException {
        return getCteValue("OPE_RelaType_Proca");
    }

    public static final String getOpePtccLaaBL() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_BL");
    }

    public static final String getOpePtccLaaEX() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_EX");
    }

    public static final String getOpePtccLaaIN() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_IN");
    }

    public static final String getOpePtccLaaAT() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_AT");
    }

    public static final String getOpePtccLaaABV() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_AB_V");
    }

    public static final String getOpePtccLaaCRV() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_CR_V");
    }

    public static final String getOpePtccLaaBLV() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_BL_V");
    }

    /**
     * Key case is kept as written ("OPE_group_net" here, upper case elsewhere). The text passed
     * must match the stored key character for character.
     */
    public static final String getCodGroupNet()
            throws CenBusinessRuleException {
        return getCteValue("OPE_group_net");
    }

    public static final String getCodStationNet()
            throws CenBusinessRuleException {
        return getCteValue("OPE_station_net");
    }

    public static final String getPresentStateNet()
            throws CenBusinessRuleException {
        return getCteValue("OPE_IS_PRESENT_STATE");
    }

    public static final String getIndOkOpSis() throws CenBusinessRuleException {
        return getCteValue("OPE_IND_OK_OP_SIS");
    }

    public static final String getIninStateOpen()
            throws CenBusinessRuleException {
        return getCteValue("OPE_ININ_STATE_OPEN");
    }

    public static final String getIninStateClose()
            throws CenBusinessRuleException {
        return getCteValue("OPE_ININ_STATE_CLOSE");
    }

    public static final String getNivelNet()
            throws CenBusinessRuleException {
        return getCteValue("OPE_nivel_net");
    }

    public static final String getCodTipoElementoArea()
            throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_AREA");
    }

    public static final String getLevelNodes()
            throws CenBusinessRuleException {
        return getCteValue("OPE_LEVEL_NODES");
    }

    public static final String getIdNodoDespacho()
            throws CenBusinessRuleException {
        return getCteValue("OPE_ID_NODO_DESPACHO");
    }

    public static final String getDbProfile() throws CenBusinessRuleException {
        return getCteValue("OPE_DB_PROFILE");
    }

    /**
     * The same case-insensitive "true" parsing applies, so "1" or "yes" reads as false.
     */
    public static final boolean getOpeRelaActivateFormula()
            throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_RELA_ACTIVATE_FORMULA"));
    }

    public static final int getOpeSuplementoMedidaFormulaOperacion()
            throws CenBusinessRuleException {
        // new Integer(String) accepts only an optional sign and decimal digits. For example, "12"
        // gives 12, but " 12", "1.5" or a value above 2147483647 throws NumberFormatException.
        // That exception is unchecked and is not wrapped in CenBusinessRuleException, so callers
        // that catch only the declared exception will not see it.
        return new Integer(getCteValue("SUPLEMENTO_MEDIDA_FORMULA_OPERACION"));
    }

    public static final boolean getOpeActivateReqManagementCauses()
            throws CenBusinessRuleException {
        boolean flag = false;

        // Only the exact text "1" turns the flag on. "true", "TRUE" or " 1" with padding read as
        // false. A null value throws NullPointerException here rather than giving false.
        if (getCteValue("OPE_activate_req_management_causes").equals("1")) {
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    public static final String getTipoApunteManual()
            throws CenBusinessRuleException {
        return getCteValue("OPE_tipo_apunte_manual");
    }

    public static final String getIdRemitenteReeUFG()
            throws CenBusinessRuleException {
        return getCteValue("OPE_ID_REMITENTE_REE_UFG");
    }

    public static final String getIdRemitenteReeNGS()
            throws CenBusinessRuleException {
        return getCteValue("OPE_ID_REMITENTE_REE_NGS");
    }

    /**
     * The URL is returned as plain text and is not checked for form here. getSendIndispByWs
     * decides separately whether sending by web service is on.
     */
    public static final String getUrlIndispRee() throws CenBusinessRuleException {
        return getCteValue("OPE_URL_INDISP_REE");
    }

    /**
     * Only the exact upper-case text "TRUE" turns this flag on. "true", "True" and "1" all give
     * false, unlike the Boolean-based flags in this class, which ignore case.
     */
    public static final boolean getSendIndispByWs() throws CenBusinessRuleException {
        boolean flag = false;

        // equals is called on the value that was read, so a null value throws NullPointerException
        // instead of reading as false.
        if (getCteValue("OPE_SEND_INDISP_BY_WS").equals("TRUE")) {
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    public static final String getTipoApuntePtcc()
            throws CenBusinessRuleException {
        return getCteValue("OPE_tipo_apunte_ptcc");
    }

    public static final String getXslPafuTerm()
            throws CenBusinessRuleException {
        return getCteValue("OPE_XSL_PAFU_TERM");
    }

    public static final String getXslPtccDesc()
            throws CenBusinessRuleException {
        return getCteValue("OPE_XSL_PTCC_DESC");
    }

    public static final String getXslPtccSolicitudTerm()
            throws CenBusinessRuleException {
        return getCteValue("OPE_XSL_PTCC_SOLICITUD_TERM");
    }

    public static final String getXslPafuHid()
            throws CenBusinessRuleException {
        return getCteValue("OPE_XSL_PAFU_HID");
    }

    public static final String getXslPafuCic()
            throws CenBusinessRuleException {
        return getCteValue("OPE_XSL_PAFU_CIC");
    }

    public static final boolean getOpeActivateManagementFunctionGroup() throws CenBusinessRuleException {
        boolean flag = false;
        // The same "1"-only rule applies: any other text, including "true", leaves the flag false.
        if (getCteValue("OPE_activate_req_management_function_group").equals("1")) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public static final boolean getOpeActivateReqValidationEvents() throws CenBusinessRuleException {

        boolean flag = false;
        // The same "1"-only rule applies. The key is looked up exactly as written here, spaces and
        // colon included, so renaming it means changing the stored key too.
        if (getCteValue("Enel RQ: V2005.1").equals("1")) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public static final String getPaDiCauseProMaintenance() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_PRO_MAINTENANCE");
    }

    public static final String getPaDiCauseProProMaintenance() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_PRO_PRO_MAINTENANCE");
    }

    public static final String getPaDiCauseOccasionalMaintenance() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_OCCASIONAL_MAINTENANCE");
    }

    public static final String getPaDiCauseLackSteam() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_LACK_STEAM");
    }

    public static final String getPaDiCauseExternalCause() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_EXTERNAL_CAUSE");
    }

    public static final String getPaDiCauseNoOccasionalMaintenance() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_NO_OCCASIONAL_MAINTENANCE");
    }

    public static final String getPaDiCauseDamage() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_DAMAGE");
    }

    public static final String getPaDiCauseNoLackSteam() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_NO_LACK_STEAM");
    }

    public static final String getPaDiCauseNoExternalCause() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_NO_EXTERNAL_CAUSE");
    }

    public static final String getPaDiCauseExternCause() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_EXTERN_CAUSE");
    }

    public static final long getMagnitudeEnergyElectric() throws CenBusinessRuleException {
        // Long.parseLong accepts only an optional sign and digits, within
        // -9223372036854775808..9223372036854775807. Blank text, spaces or null throw the
        // unchecked NumberFormatException, not CenBusinessRuleException. These four unit and
        // magnitude codes come back as primitive long, unlike the Long-returning tipo_resto
        // accessors further down.
        return Long.parseLong(getCteValue("OPE_cod_mag_energy"));
    }

    public static final long getUnitBaseEnergyElectric() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_cod_unit_energy"));
    }

    public static final long getMagnitudePower() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_cod_mag_power"));
    }

    public static final long getUnitBasePower() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_cod_unit_power"));
    }

    public static final String getPadiEnelSectionBalEne() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_ENEL_SECTION_BAL_ENE");
    }

    public static final String getPadiEnelSectionAnomaly() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_ENEL_SECTION_ANOMALY");
    }

    public static final String getPadiEnelSectionUnavailabilityList() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_SECTION_UNAVAILABILITY_LIST");
    }

    public static final String getPadiEnelSectionEventyList() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_SECTION_EVENTY_LIST");
    }

    public static final String getPadiEnelSectionUnavailabilitySummary() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_SECTION_UNAVAILABILITY_SUMMARY");
    }

    public static final String getPadiEnelSectionSpeedWind() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_SECTION_SPEED_WIND");
    }

    public static final String getPadiEnelSectionSteam() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_SECTION_STEAM");
    }

    public static final String getPadiEnelSectionSpill() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_SECTION_SPILL");
    }

    public static final String getPadiEnelSectionLoadCurve() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_SECTION_LOAD_CURVE");
    }

    public static final String getPadiEnelSectionPMesure() throws CenBusinessRuleException {
        return getCteValue("OPE_padi_enel_sec_p_measure");
    }

    public static final String getCodTipoElementoBacino() throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_BACINO");
    }

    public static final String getCodTipoElementoSerbatoio() throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_SERBATOIO");
    }

    public static final String getCodTipoElementoTraversa() throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_TRAVERSA");
    }

    public static final String getCodTipoElementoImmissione() throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_IMMISSIONE");
    }

    public static final String getCodTipoElementoVascaAccumulazione() throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_VASCA_ACCUMULAZIONE");
    }

    public static final String getCodTipoElementoVascaCarico() throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_VASCA_CARICO");
    }

    public static final String getUnidadPotencia() throws CenBusinessRuleException {
        return getCteValue("OPE_Unidad_Potencia");
    }

    public static final String getMensajeErrorEMSOCEN() throws CenBusinessRuleException {
        return getCteValue("OPE_Mensaje_Error_EMS_OCEN");
    }

    /**
     * new Long(String) parses exactly as Long.parseLong does, and the immediate longValue() makes
     * the result a primitive long. A non-numeric or out-of-range row limit throws
     * NumberFormatException when this is called.
     */
    public static final long getMaxRowsDegesEMSOCEN() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_Max_Rows_Deges_EMS_OCEN")).longValue();
    }

    /**
     * The same parsing and exceptions apply as for the Deges limit above.
     */
    public static final long getMaxRowsIngesEMSOCEN() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_Max_Rows_Inges_EMS_OCEN")).longValue();
    }

    public static final long getMaxRowsIndispEMSOCEN() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_Max_Rows_Indisp_EMS_OCEN")).longValue();
    }

    public static final long getMaxRowsAcoplamEMSOCEN() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_Max_Rows_Acoplam_EMS_OCEN")).longValue();
    }

    public static final long getMaxRowsDisparosEMSOCEN() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_Max_Rows_Disparos_EMS_OCEN")).longValue();
    }

    public static final String getMedCodTipoParamDisparos() throws CenBusinessRuleException {
        return getCteValue("OPE_MED_COD_TIPO_PARAM_DISPAROS");
    }

    public static final String getMedCodTipoParamArranques() throws CenBusinessRuleException {
        return getCteValue("OPE_MED_COD_TIPO_PARAM_ARRANQUES");
    }

    public static final String getCodTipoElementoFittizio() throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_FITTIZIO");
    }

    /**
     * This returns a boxed Long that is freshly created on every call. Comparing two results with
     * == compares references and can be false even for equal values, so compare them with equals
     * or longValue(). Non-numeric text throws NumberFormatException.
     */
    public static final Long getTipoRestoCuencaHidraBAI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_BAI"));
    }

    public static final Long getTipoRestoCuencaHidraSEI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_SEI"));
    }

    public static final Long getTipoRestoCuencaHidraTRV() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_TRV"));
    }

    public static final Long getTipoRestoCuencaHidraISI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_ISI"));
    }

    public static final Long getTipoRestoCuencaHidraVAI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_VAI"));
    }

    public static final Long getTipoRestoCuencaHidraVCI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_VCI"));
    }

    public static final Long getTipoRestoCuencaHidraFIT() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_FIT"));
    }

    /**
     * The PRO variants use their own keys and parse the same way: each call returns a new Long,
     * and non-numeric text throws NumberFormatException.
     */
    public static final Long getTipoRestoCuencaHidraProBAI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_BAI"));
    }

    public static final Long getTipoRestoCuencaHidraProSEI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_SEI"));
    }

    public static final Long getTipoRestoCuencaHidraProTRV() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_TRV"));
    }

    public static final Long getTipoRestoCuencaHidraProISI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_ISI"));
    }

    public static final Long getTipoRestoCuencaHidraProVAI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_VAI"));
    }

    public static final Long getTipoRestoCuencaHidraProVCI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_VCI"));
    }

    public static final Long getTipoRestoCuencaHidraProFIT() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_FIT"));
    }

    /**
     * The COTA_MAX_REG codes follow the same boxed-Long rules, so compare them by value, not with
     * ==.
     */
    public static final Long getTipoRestoCotaMaxRegBAI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MAX_REG_BAI"));
    }

    public static final Long getTipoRestoCotaMaxRegSEI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MAX_REG_SEI"));
    }

    public static final Long getTipoRestoCotaMaxRegTRV() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MAX_REG_TRV"));
    }

    public static final Long getTipoRestoCotaMaxRegISI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MAX_REG_ISI"));
    }

    public static final Long getTipoRestoCotaMaxRegVAI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MAX_REG_VAI"));
    }

    public static final Long getTipoRestoCotaMaxRegVCI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MAX_REG_VCI"));
    }

    /**
     * @return the OPE_DELI_TIPO_LIMITACION_DES
     */
    public static String getDeliTipoLiminatacionDes() throws CenBusinessRuleException {
        // This returns the OPE_DELI_TIPO_LIMITACION_DES value as read. It is public but not final,
        // unlike most accessors here.
        return getCteValue("OPE_DELI_TIPO_LIMITACION_DES");
    }

    /**
     * @return the OPE_DELI_ESTADO_AUTORIZADO
     */
    public static String getDeliEstadoAutorizado() throws CenBusinessRuleException {
        // This returns the OPE_DELI_ESTADO_AUTORIZADO value as read. It is public but not final,
        // like the accessor above.
        return getCteValue("OPE_DELI_ESTADO_AUTORIZADO");
    }

    public static final Long getTipoRestoCotaMaxRegFIT()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MAX_REG_FIT"));
    }

    /**
     * The COTA_MIN_REG codes follow the same boxed-Long rules and exceptions as the COTA_MAX_REG
     * group.
     */
    public static final Long getTipoRestoCotaMinRegBAI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MIN_REG_BAI"));
    }

    public static final Long getTipoRestoCotaMinRegSEI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MIN_REG_SEI"));
    }

    public static final Long getTipoRestoCotaMinRegTRV()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MIN_REG_TRV"));
    }

    public static final Long getTipoRestoCotaMinRegISI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MIN_REG_ISI"));
    }

    public static final Long getTipoRestoCotaMinRegVAI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MIN_REG_VAI"));
    }

    public static final Long getTipoRestoCotaMinRegVCI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MIN_REG_VCI"));
    }

    public static final Long getTipoRestoCotaMinRegFIT()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MIN_REG_FIT"));
    }

    /**
     * The VOL_UTIL_REG codes follow the same boxed-Long rules. Unlike the COTA groups, there is no
     * FIT variant for this group in this class.
     */
    public static final Long getTipoRestoVolUtilRegBAI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_VOL_UTIL_REG_BAI"));
    }

    public static final Long getTipoRestoVolUtilRegSEI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_VOL_UTIL_REG_SEI"));
    }

    public static final Long getTipoRestoVolUtilRegTRV()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_VOL_UTIL_REG_TRV"));
    }

    public static final Long getTipoRestoVolUtilRegISI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_VOL_UTIL_REG_ISI"));
    }

    public static final Long getTipoRestoVolUtilRegVAI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_VOL_UTIL_REG_VAI"));
    }

    public static final Long getTipoRestoVolUtilRegVCI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_VOL_UTIL_REG_VCI"));
    }


	// Operacion
	/**
	 * Identificador del tipo resto del vol. util regulable FIT
	 * @return Tipo resto de "VOL_UTIL_REG_FIT"
	 */
	public static final Long getTipoRestoVolUtilRegFIT() throws CenBusinessRuleException {
		// The stored text must be a plain decimal long. For example, "12" and "+12" give 12L,
		// while " 12", "12.0" and "" throw NumberFormatException. That exception is unchecked and
		// is not turned into a CenBusinessRuleException, so callers catching only the declared
		// exception will not see a bad value. The result is boxed but never null.
		return new Long(getCteValue("OPE_tipo_resto_VOL_UTIL_REG_FIT"));
	}

	//-----------------------------------------------------------------------------//

	public static final String getPadiEnelSectionProduct() throws CenBusinessRuleException {
		// Returned as stored, with no parsing or trimming. Any comparison or conversion is the
		// caller's job.
		return getCteValue("OPE_padi_enel_sec_product");
	}

	//-----------------------------------------------------------------------------------//

	public static final String getCodTipoElementoDerivacion() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_ELEMENTO_DERIVACION");
	}

	//-----------------------------------------------------------------------------------//

	public static final Long getTipoRestoCuencaHidraDER() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_DER"));
	}

	public static final Long getTipoRestoCuencaHidraProDER() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_DER"));
	}

	public static final Long getTipoRestoEnvalsePrincipalDER() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_EMBALSE_PRINCIPAL_DER"));
	}
	
	public static final Long getIdTablaCorrelacionCurvaEnvalse() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_TABLA_CORRELACION_CURVA_EMBALSE"));
	}
	
	public static final Long getIdTablaCorrelacionCurvaEnvalsePompaggio() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_TABLA_CORRELACION_CURVA_EMBALSE_POMPAGGIO"));
	}
	

	//-----------------------------------------------------------------------------------//

	// Cte relaciones de derivación
	public static final String getTipoRelDerivDerivacionGrupo() throws CenBusinessRuleException {
		return getCteValue("OPE_TIPO_REL_DERIV_DERIVACION-GRUPO");
	}

	public static final String getCodTipoGrupoCC() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_GRUPO_CC");
	}
	
	public static final String getTipoGrupoCC() throws CenBusinessRuleException {
		return getCteValue("OPE_TIPO_GRUPO_CC");
	}

	public static final String getTipoRelDerivNodoHidMonteDerivacValle() throws CenBusinessRuleException {
		return getCteValue("OPE_TIPO_REL_DERIV_NODOHIDMONTE-DERIVACVALLE");
	}

	public static final String getTipoRelDerivDerivacMonteDerivacValle() throws CenBusinessRuleException {
		return getCteValue("OPE_TIPO_REL_DERIV_DERIVACMONTE-DERIVACVALLE");
	}

	
	//	activación de unidades de programación desde INGE
	public static final Long getActivateUpFromInge() throws CenBusinessRuleException {
		// This activation setting is parsed as a number, not as a "1"-only boolean like the flags
		// further down. Any long value passes, and the caller decides what it means.
		return new Long(getCteValue("OPE_activate_UP_from_INGE"));
	}

	public static final Long getIdTypeTechnology() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_id_type_technology"));
	}


	//cod padiEnel para tecnologia

	public static final String getPadiEnelTecTerm() throws CenBusinessRuleException {
		return getCteValue("OPE_padi_enel_tec_term");
	}	
	public static final String getPadiEnelTecHidr() throws CenBusinessRuleException {
		return getCteValue("OPE_padi_enel_tec_hidr");
	}
	public static final String getPadiEnelTecGeo() throws CenBusinessRuleException {
		return getCteValue("OPE_padi_enel_tec_geo");
	}
	public static final String getPadiEnelTecEol() throws CenBusinessRuleException {
		return getCteValue("OPE_padi_enel_tec_eol");
	}
	public static final String getFunctionPompaggio() throws CenBusinessRuleException {
			return getCteValue("OPE_Function_Type_Pompaggio");
		}
	


	public static final Long getTipoRestoEfecModulCalcDeriv() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_EFEC_MODUL_CALC"));
	}


	//tipo_resto para el rendimiento de pompaggio

	public static final Long getTipoRestoRendPompaggioDeriv() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_REND_POMPAGGIO_DERIV"));
	}

	//tipo resto para coeficiente energetico medio

	public static final Long getTipoRestoCoefEnergMedioDeriv() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_COEF_ENERG_MEDIO_DERIV"));
	}

	//tipo para elaboracion productiv
	public static final Long getTipoRestoAnyoIniElabProductivDeriv() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_ANYO_INI_ELAB_PRODUCTIV_DERIV"));
	}
	

	//-----------------------------------------------------------------------------------//

	public static final Long getTipoRestoCategTecDeriv() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_CATEG_TEC_DERIV"));
	}



	public static final String getCodEnumCategTecDerivFluente() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_ENUM_CATEG_TEC_DERIV_FLUENTE");
	}

	public static final String getCodEnumCategTecDerivPompaggioPuro() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_PURO");
	}

	public static final String getCodEnumCategTecDerivPompaggioMixtoSerbatoio() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_MIXTO_SERBATOIO");
	}

	public static final String getCodEnumCategTecDerivPompaggioMixtoBacino() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_MIXTO_BACINO");
	}

	//-----------------------------------------------------------------------------------//

	public static final Long getMaxNivelElemGrupo() throws CenBusinessRuleException {
		// A maximum level read as a Long with no bounds check. Zero or negative stored values are
		// returned as parsed.
		return new Long(getCteValue("OPE_MAX_NIVEL_ELEM_GRUPO"));
	}

	public static final Long getIdComunModuloRelatorio() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULO_RELATORIO"));
	}

	public static final Long getIdComunModulosInge() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_INGE"));
	}

	public static final Long getIdComunModulosDege() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_DEGE"));
	}

	public static final Long getIdUsuarioSistemaParaDemonioOperacion() throws CenBusinessRuleException {
		// The user id is parsed as a Long on each call. It follows the same format rules as the
		// other numeric getters, with leading or trailing spaces rejected.
		return new Long(getCteValue("OPE_ID_USUARIO_SISTEMA_PARA_DEMONIO_OPERACION"));
	}	
	
	// Padi-Enel
	public static final String getPadiEnelOraFuoriParallelo() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ORA_FUORI_PARALLELO");
	}
	public static final String getPadiEnelOraRientro() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ORA_RIENTRO");
	}
	public static final String getPadiEnelOraCausaFP() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ORA_CAUSA_FP");
	}
	public static final String getPadiEnelOraPianificaz() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ORA_PIANIFICAZ");
	}


	public static final String getMeasurePeriodicityWeekly() throws CenBusinessRuleException {
		return getCteValue("OPE_MEASURE_PERIODICITY_WEEKLY");
	}

	public static final String getMeasurePeriodicityDaily() throws CenBusinessRuleException {
		// The key is read exactly as spelled here. The looked-up value depends on this literal,
		// not on the method name.
		return getCteValue("OPE_MEASURE_PEDIODICITY_DAILY");
	}

	public static final String getMeasurePeriodicityHour() throws CenBusinessRuleException {
		return getCteValue("OPE_MEASURE_PERIODICITY_HOUR");
	}

	public static final String getMeasurePeriodicityMonthly() throws CenBusinessRuleException {
		return getCteValue("OPE_MEASURE_PERIODICITY_MONTHLY");
	}

	public static final String getMeasurePeriodicityAnnual() throws CenBusinessRuleException {
		return getCteValue("OPE_MEASURE_PERIODICITY_ANNUAL");
	}

	public static final String getFormuladorOperacion() throws CenBusinessRuleException {
		return getCteValue("FORMULADOR_OPERACION");
	}
	//-----------------------------------------------------------------------------------//
	
	/******************************************************************************************************************/
    //
	//multiformula allowed
    //
	public static final boolean getOPEMultiformulaAllowed() throws CenBusinessRuleException {
		boolean enabled = false;
		// Only the exact text "1" enables the feature. "0", "true", "01" and " 1" all give false.
		// The comparison is called on the looked-up value, so a null result throws
		// NullPointerException instead of meaning false.
		if (getCteValue("OPE_multiformula_allowed").equals("1"))
			enabled=true;
		else
			enabled=false;

		return enabled;
	}	
	/******************************************************************************************************************/
    //
	//Valores para el detach
    //
	public static final String getDetachEnergy() throws CenBusinessRuleException {
		return getCteValue("OPE_detach_energy");
	}
	
	public static final String getDetachPrice() throws CenBusinessRuleException {
		return getCteValue("OPE_detach_price");
	}
	
	public static final String getDetachVersionEnergy() throws CenBusinessRuleException {
		return getCteValue("OPE_detach_ver_energy");
	}
	/******************************************************************************************************************/
	/**
	 * indisponibilidad preprogramada 
	 */
	public static final long getPadiEnelIndModule() throws CenBusinessRuleException {
		// Parsed straight to a primitive long, so it follows the same parsing rules as the boxed
		// getters. For example, "7" gives 7, and non-numeric text throws NumberFormatException.
		// There is no null result for callers to check.
		return  Long.parseLong( getCteValue("OPE_padi_enel_ind_module"));
	}
	//-----------------------------------------------------------------------------------//

	
	// Especifica si se aprueban o no los DEGEs automáticamente
	public static final String getActivacionAutoaprobacionDege() throws CenBusinessRuleException {
		// The approval setting is returned as raw text, not reduced to true or false. The caller
		// decides which values mean "on".
		return getCteValue("OPE_activacion_autoaprobacion_dege");
	}


	
	public static final String getPadiEnelMeasureBalEneGross()throws CenBusinessRuleException{
		return getCteValue("OPE_PADI_ENEL_BALAN_ACT_BRUTA_D");
	}
	public static final String getPadiEnelMeasureBalEneNet() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_BALAN_ACT_NETA_D");
	}
	public static final String getPadiEnelMeasureBalEneNaturalNet() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_BALAN_NAT_NETA_D");
	}	

	public static final String getPadiEnelMeasureBalEneProducedPump() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_BALAN_BOM_PROD_D");
	}
	public static final String getPadiEnelMeasureBalEneAbsorbedPump() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_BALAN_BOM_ABSR_D");
	}
	public static final String getPadiEnelMeasureBalEneAuxiliaryConsumption() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_BALAN_CSMO_AUX_D");
	}
	public static final String getPadiEnelMeasureBalEneLoss() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_BALAN_PERDIDAS_D");
	}

	public static final String getPadiEnelMeasureLoadCurveGrossPower() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_CURVE_POT_BRUTA_H");
	}
	public static final String getPadiEnelMeasureLoadCurveNetPower() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_CURVE_POT_NETA_H");
	}

	public static final String getPadiEnelMeasureSpeedWindAvg() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_SPEED_VELOC_MED_D");
	}
	public static final String getPadiEnelMeasureSpeedWindMax() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_SPEED_VELOC_MAX_D");
	}
	public static final String getPadiEnelMeasureSpeedWindMin() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_SPEED_VELOC_MIN_D");
	}
	public static final String getPadiEnelMeasureSteamConsumption() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_STEAM_CSMO_VAPOR_D");
	}
	public static final String getPadiEnelMeasureSteamEnthalpy() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_STEAM_ENTALP_VAPOR_D");
	}
	public static final String getPadiEnelMeasureSteamThermalEnergy() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_STEAM_ENER_TERM_D");
	}
	public static final String getPadiEnelMeasureSteamSpecificGross() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_STEAM_CSMO_ESP_BRUT_D");
	}
	
	public static final String getPadiEnelMeasureSteamSpecificNet() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_STEAM_CSMO_ESP_NET_D");
	}

/*****************************/
	public static final String getTypeGenerationAutomatic() throws CenBusinessRuleException {
		return getCteValue("OPE_automatic_type_generation");
	}

	
	
	public static final String getSaggasDailyProduction() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_DAILY_PRODUCTION");
	}
	
	
	/******************************************************************************************************************/
    //
	//activación de la gestión de tipos de comunicación
    //
	public static final boolean getOpeActivateManagementComunicationTypes() throws CenBusinessRuleException {
		boolean enabled = false;
		// Same rule as the multiformula flag: only "1" turns the feature on. Anything else turns
		// it off, and a null lookup result throws NullPointerException.
		if (getCteValue("OPE_activate_management_comunication_types").equals("1"))
			enabled=true;
		else
			enabled=false;

		return enabled;
	}	
	
	
	public static final String getSaggasConsumption() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_CONSUMPTION");
	}

	public static final String getSaggasLevelTanks() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_LEVEL_TANKS");
	}


	public static final String getSaggasOperationHours() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_OPERATION_HOURS");
	}

	public static final String getSaggasConsumoElectrico() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_CONSUMO_ELECTRICO");
	}	


	public static final String getSaggasDescApartCEDiaryMeasure() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_APART_CONSUMO_ELECT_DIARY_MEASURE");
	}	

	public static final String getSaggasDescApartCEMensualMeasure() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_APART_CONSUMO_ELECT_MENSUAL_MEASURE");
	}	

	public static final String getSaggasDescApartCEAnnualMeasure() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_APART_CONSUMO_ELECT_ANNUAL_MEASURE");
	}	
	public static final String getSaggasLoadedCisterns() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_LOADED_CISTERNS");
	}

	public static final String getSaggasLoadCurve() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_LOAD_CURVE");
	}


	public static final String getSaggasAuxLevelTanks() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_AUX_LEVEL_TANKS");
	}


	public static final String getSaggasComments() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_COMMENTS");
	}


	public static final String getSaggasInci() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_INCI");
	}
	
	
	public static final String getXslPdrSaggas() throws CenBusinessRuleException {
		return getCteValue("OPE_XSL_PDR_SAGGAS");
	}
	public static final String getDegeStatusPrepared() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_state_prepared");
	}
	/**
	 * The margin is returned as text and is not parsed here. A non-numeric value only fails where
	 * a caller converts it.
	 */
	public static final String getMarginOPRcte()  throws CenBusinessRuleException{
		return getCteValue("OPE_margin_OPR");
	}
	public static final String getMarginGRTNcte()  throws CenBusinessRuleException{
		return getCteValue("OPE_margin_GRTN");
	}
	
	//-----------------------------------------------------------------------------------//

	public static final String getIninadmTypeWarning() throws CenBusinessRuleException {
		return getCteValue("OPE_ininadm_type_warning");
	}
	

	public static final String getDegeHistoricStatusDeletion() throws CenBusinessRuleException {
		// This setting is returned as raw text rather than as a boolean, so its interpretation is
		// left to the caller.
		return getCteValue("OPE_activate_req_DEGE_status_deletion");
	}
	public static final String getXslPadiCC() throws CenBusinessRuleException {
		return getCteValue("OPE_XSL_PADICC");
	}
	public static final String getLogoPadiCCUFG() throws CenBusinessRuleException {
		return getCteValue("OPE_LOGO_PADICC_UFG");
	}

	public static final String getLogoPadiCCNGS() throws CenBusinessRuleException {
		return getCteValue("OPE_LOGO_PADICC_NGS");
	}
	
	public static final String getXslPadiCCPalos() throws CenBusinessRuleException {
		return getCteValue("OPE_XSL_PADICC_PALOS");
	}
	
	public static final String getXslPadiCCNGS() throws CenBusinessRuleException {
		return getCteValue("OPE_XSL_PADICC_NGS");
	}
	public static final String getXslPadiCCAceca() throws CenBusinessRuleException {
		return getCteValue("OPE_XSL_PADICC_ACECA");
	}
	public static final String getXslPadiCCSabon() throws CenBusinessRuleException {
		return getCteValue("OPE_XSL_PADICC_SABON");
	}
	//-----------------------------------------------------------------------



	public static final String getOPEAreaCiclos() throws CenBusinessRuleException {
		return getCteValue("OPE_area_ciclos");
	}
	
	public static final String getSaggasShip() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_SHIP");
	}
	
	public static final String getSaggasGasQuality() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_GAS_QUALITY");
	}
	
	
	// tipos de restricciones
	public static final long getRestTypeUP() throws CenBusinessRuleException {
		// Returned as a primitive long, while most other tipo_resto getters return Long and some
		// return String. Callers must compare with the matching type.
		return  Long.parseLong( getCteValue("OPE_tipo_resto_UP"));
	}


	public static final String getTermoArea() throws CenBusinessRuleException {
		return getCteValue("OPE_Termo_Area");
	}
	
	public static final String getHidroArea() throws CenBusinessRuleException {
		return getCteValue("OPE_Hidro_Area");
	}

	public static final String getAssetoModalityCom() throws CenBusinessRuleException {
		return getCteValue("OPE_Asseto_Modality_Com");
	}

	public static final String getAssetoModalityIso() throws CenBusinessRuleException {
		return getCteValue("OPE_Asseto_Modality_Iso");
	}

	public static final String getGroupTypeTG() throws CenBusinessRuleException {
		return getCteValue("OPE_Group_Type_Turbogas");
	}

	public static final String getGroupTypeTV() throws CenBusinessRuleException {
		return getCteValue("OPE_Group_Type_Vapor");
	}

	public static final String getLogoPdrSaggas() throws CenBusinessRuleException {
		return getCteValue("OPE_LOGO_PDR_SAGGAS");
	}	
	
	
	public static final int getGestTemporarySeparation() throws CenBusinessRuleException {
		// Parsed as an int, not a long. A value above 2147483647 or below -2147483648 throws
		// NumberFormatException even though a long getter would accept it.
		return (new Integer(getCteValue("OPE_gest_temporary_separation"))).intValue();

	}
	
	
	
	public static final String getDegeStatusRequested() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_state_requested");
	}
	public static final String getDegeStatusFinished() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_state_finished");
	}
	public static final String getDegeStatusPreparedCod() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_state_prepared_cod");
	}
	public static final String getDegeStatusFinishedCod() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_state_finished_cod");
	}
	public static final String getDegeStatusRequestedCod() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_state_requested_cod");
	}
		
	
	/**
	 * Identificador del tipo resto de Potencia Máxima 
	 * @return  Tipo resto de "POT_MAXIMA"
	 */
	public static final String getTipoRestoPotMaxima() throws CenBusinessRuleException {
		// This tipo_resto is returned as raw text, unlike the numeric tipo_resto getters above. A
		// caller comparing it with a Long identifier must convert it first.
		return  getCteValue("OPE_tipo_resto_POT_MAXIMA");
	} 
	
	public static final String getDdTipoRestoPotBruta() throws CenBusinessRuleException {
		return getCteValue("OPE_DD_tipo_resto_POT_BRUTA");
	}
	
	public static final String getDdTipoRestoPotNeta() throws CenBusinessRuleException {
		return getCteValue("OPE_DD_tipo_resto_POT_NETA");
	}
	
	public static final String getSeGePrefijoColumna() throws CenBusinessRuleException {
		return getCteValue("OPE_SEGE_PREFIJO_COLUMNA");
	}
	
	public static final String getSeGeEnergyCode() throws CenBusinessRuleException {
		return getCteValue("OPE_SEGE_ENERGY_CODE");
	}
	
	public static final String getSeGePriceCode() throws CenBusinessRuleException {
		return getCteValue("OPE_SEGE_PRICE_CODE");
	}
	
	public static final String getSeGeEmptyValue() throws CenBusinessRuleException {
		return getCteValue("OPE_SEGE_EMPTY_VALUE");
	}
	
	public static final int getSeGeColStartPrice() throws CenBusinessRuleException {
		// A column position parsed as an int. It has the same overflow and format rules as the
		// other int getters. No range or ordering is checked against the energy start column.
		return (new Integer(getCteValue("OPE_SEGE_NUM_COL_START_PRICE"))).intValue();
	}
	
	public static final int getSeGeColStartEnergy() throws CenBusinessRuleException {
		// Parsed independently of the price start column. Nothing here stops both constants from
		// naming the same column.
		return (new Integer(getCteValue("OPE_SEGE_NUM_COL_START_ENERGY"))).intValue();
	}
	
	public static final String getTipoRestoPotMinima() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_resto_POT_MINIMA");
	}
	
	public static final String getTipoRestoSemibanda() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_resto_SEMIBANDA");
	}
	
	public static final String getTipoRestoGradUp() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_resto_GRAD_UP");
	}
	
	public static final String getTipoRestoGradDown() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_resto_GRAD_DOWN");
	}
	
	public static final String getTipoRestoTArranque() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_resto_TARRANQUE");
	}
	
	public static final String getTipoRestoTParada() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_resto_TPARADA");
	}
	
	public static final String getCodModule() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_ELEMENTO_MODULO");
	}
	
	public static final String getCodIndispPropostaStatus() throws CenBusinessRuleException {
		return getCteValue("OPE_estado_indisp_proposta");
	}
	
	public static final String getCodIndispRichiestaStatus() throws CenBusinessRuleException {
		return getCteValue("OPE_estado_indisp_richiesta");
	}
	
	public static final String getCodIndispLettaStatus() throws CenBusinessRuleException {
		return getCteValue("OPE_estado_indisp_letta");
	}


    /* Se obtiene el estado de indisponibilidad asociado con la constante CONCORDATA */
    public static final String getCodIndispConcordataStatus() throws CenBusinessRuleException{
        // The indisponibility states are returned as text. Callers comparing them to stored states
        // must use equals, not ==.
        return getCteValue("OPE_estado_indisp_concordata");
    }

    /* Se obtiene el estado de indisponibilidad asociado con la constante ANNULATA */
    public static final String getCodIndispAnnulataStatus() throws CenBusinessRuleException{
        return getCteValue("OPE_estado_indisp_annulata");
    }
    /* Se obtiene el estado de indisponibilidad asociado con la constante RIFIUTA */
    public static final String getCodIndispRifiuta() throws CenBusinessRuleException{
        return getCteValue("OPE_estado_indisp_rifiuta");
    }
    /* Estado de la indisponibilidad en curso */
    public static final String getCodIndispInCorsoStatus() throws CenBusinessRuleException{
        return getCteValue("OPE_estado_indisp_in_corso");
    }
    /* Estado de la indisponibilidad realizada */
    public static final String getCodIndispRealizzattaStatus() throws CenBusinessRuleException{
        return getCteValue("OPE_estado_indisp_realizzatta");
    }

   public static final String getTipoRestoGVR1() throws CenBusinessRuleException{
      return getCteValue("OPE_tipo_resto_GVR1");
   }

   public static final String getTipoRestoGVR2() throws CenBusinessRuleException{
      return getCteValue("OPE_tipo_resto_GVR2");
   }
   /* Tipos de modulo */
   public static final String getTipoModuloR1TG() throws CenBusinessRuleException{
        // The method suffixes and the keys follow different naming. R1TG and R2TG read Com_1 and
        // Com_2, while CC1TG, CC2TG and CC2TV read Val_1, Val_2 and Val_3, in that order.
        return getCteValue("OPE_Module_Type_Com_1");
    }
   public static final String getTipoModuloR2TG() throws CenBusinessRuleException{
        return getCteValue("OPE_Module_Type_Com_2");
    }
   public static final String getTipoModuloCC1TG() throws CenBusinessRuleException{
        return getCteValue("OPE_Module_Type_Val_1");
    }
   public static final String getTipoModuloCC2TG() throws CenBusinessRuleException{
        return getCteValue("OPE_Module_Type_Val_2");
    }
   public static final String getTipoModuloCC2TV() throws CenBusinessRuleException{
        return getCteValue("OPE_Module_Type_Val_3");
    }
   public static final String getTipoRestoOrden() throws CenBusinessRuleException{
      return getCteValue("OPE_tipo_resto_ORDER");
   }

   /* Tipo de grupo Turbogas. */
   public static final String getGroupTypeTurbogas() throws CenBusinessRuleException{
        return getCteValue("OPE_Group_Type_Turbogas");
    }

   public static final String getGroupTypeVapor() throws CenBusinessRuleException{
        return getCteValue("OPE_Group_Type_Vapor");
    }

    public static final String getTipoRestoTipoGrupo() throws CenBusinessRuleException{
        return getCteValue("OPE_tipo_resto_TIPO_GRUPO");
    }

    public static final String getTipoRestoTipoModulo() throws CenBusinessRuleException{
        return getCteValue("OPE_tipo_resto_TIPO_MODULO");
    }

    public static final String getTipoRestoFuncionGrupo() throws CenBusinessRuleException{
        return getCteValue("OPE_tipo_resto_FUNCION_GRUPO");
    }

    /**
     * FUNZIONE here and FUNCION in getTipoRestoFuncionGrupo are separate keys, so the two methods
     * can return different values.
     */
    public static final String getTipoRestoFunzioneGrupo() throws CenBusinessRuleException{
        return getCteValue("OPE_tipo_resto_FUNZIONE_GRUPO");
    }

    /* Tipo de función Generación. */
    public static final String getFunctionGeneration() throws CenBusinessRuleException{
        return getCteValue("OPE_Function_Type_Generazione");
    }

    public static final String getProcaEstElaboracion() throws CenBusinessRuleException{
        return getCteValue("OPE_PROCA_EstElaboracion");
    }

    public static final String getProcaEstBlock() throws CenBusinessRuleException{
        return getCteValue("OPE_PROCA_EstBlock");
    }

    public static final String getMamEventAct() throws CenBusinessRuleException{
        return getCteValue("OPE_MAM_Event_Act");
    }

    /**
     * The key ends in EstConvalidado, not EstConvalidacion as the method name suggests, and it
     * must stay as written.
     */
    public static final String getProcaEstConvalidacion() throws CenBusinessRuleException{
        return getCteValue("OPE_PROCA_EstConvalidado");
    }

    /* Constante con el estado de disposición no disponible. */
    public static final Long getDispositionNotAvailable() throws CenBusinessRuleException{
        // The value is parsed into a boxed Long, so "3" gives 3L. Text that is not a base-10
        // integer within the long range, including text with leading or trailing spaces, throws
        // NumberFormatException. That exception is unchecked and is not the declared
        // CenBusinessRuleException.
        return new Long(getCteValue("OPE_disposition_not_available"));
    }

    public static final String getProcaEstElaboracionDeca() throws CenBusinessRuleException{
        return getCteValue("OPE_PROCA_EstElaboracionDeca");
    }

    public static final String getProcaEstBlockDeca() throws CenBusinessRuleException{
        return getCteValue("OPE_PROCA_EstBlockDeca");
    }

    /**
     * As with getProcaEstConvalidacion, the key reads EstConvalidadoDeca.
     */
    public static final String getProcaEstConvalidacionDeca() throws CenBusinessRuleException{
        return getCteValue("OPE_PROCA_EstConvalidadoDeca");
    }

    /* Obtiene el codigo FTP de la constante OPE_COD_FTP_INTERFASE_GOME */
    public static final String getCodFTPInterfaseGome() throws CenBusinessRuleException{
        return getCteValue("OPE_COD_FTP_INTERFASE_GOME");
    }

    public static final String getOpeCaracTecSubtypeCmb() throws CenBusinessRuleException{
        return getCteValue("OPE_CARACT_TEC_SUBTYPE_CMB");
    }

    public static final String getOpeParam2ConsultConsum() throws CenBusinessRuleException{
        return getCteValue("OPE_PARAM_2_CONSULT_CONSUM");
    }

    public static final String getOpePadiCmbCsil() throws CenBusinessRuleException{
        return getCteValue("OPE_PADI_CMB_CSIL");
    }

    public static final String getOpePadiCmbCsin() throws CenBusinessRuleException{
        return getCteValue("OPE_PADI_CMB_CSIN");
    }

    public static final String getOpeCaracTecElementStoreCmb() throws CenBusinessRuleException{
        return getCteValue("OPE_CARACT_TEC_ELEMENT_STORE_CMB");
    }

    public static final String getOpePadiEnelSectionConsComb() throws CenBusinessRuleException{
        return getCteValue("OPE_PADI_ENEL_SECTION_CONS_COMB");
    }

    /**
     * This key and the next are lower case, unlike OPE_PADI_ENEL_SECTION_CONS_COMB. Each is passed
     * exactly as written.
     */
    public static final String getOpePadiEnelSectionArranque() throws CenBusinessRuleException{
        return getCteValue("OPE_padi_enel_sec_arranque");
    }

    public static final String getOpePadiEnelSectionHoraFunc() throws CenBusinessRuleException{
        return getCteValue("OPE_padi_enel_sec_hora_func");
    }

    public static final String getOpeCodTipoElementoUnidadNegocio() throws CenBusinessRuleException{
        return getCteValue("OPE_COD_TIPO_ELEMENTO_UNIDAD_NEGOCIO");
    }

    public static final String getPdfPadiCCNGS() throws CenBusinessRuleException{
        return getCteValue("OPE_PDF_PADICC_NGS");
    }

    public static final String getPdfPadiCCPalos() throws CenBusinessRuleException{
        return getCteValue("OPE_PDF_PADICC_PALOS");
    }

    public static final String getPdfPadiCCAceca() throws CenBusinessRuleException{
        return getCteValue("OPE_PDF_PADICC_ACECA");
    }

    public static final String getPdfPadiCCSabon() throws CenBusinessRuleException{
        return getCteValue("OPE_PDF_PADICC_SABON");
    }

    public static final String getIdCentralCCCPalos() throws CenBusinessRuleException{
        return getCteValue("OPE_ID_CENTRAL_CCC_PALOS");
    }

    public static final String getIdCentralCCCAceca() throws CenBusinessRuleException{
        return getCteValue("OPE_ID_CENTRAL_CCC_ACECA");
    }

    public static final String getIdCentralCCCSagunto() throws CenBusinessRuleException{
        return getCteValue("OPE_ID_CENTRAL_CCC_SAGUNTO");
    }

    public static final String getIdCentralCCCNGS() throws CenBusinessRuleException{
        return getCteValue("OPE_ID_CENTRAL_CCC_NGS");
    }

    public static final String getXslDere() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_DERE");
    }

    public static final String getLogoUFGN3() throws CenBusinessRuleException{
        return getCteValue("OPE_LOGO_UFGN3");
    }

    /* Obtiene el codigo FTP de la constante OPE_COD_FTP_INTERFASE_SIMMER */
    public static final String getCodFTPInterfaseSimmer() throws CenBusinessRuleException{
        return getCteValue("OPE_COD_FTP_INTERFASE_SIMMER");
    }

    /* Obtiene el intervalo de años para la interfaz de Simmer de
     *            la constante OPE_INTERVALO_ANYOS_INTERFASE_SIMMER */
    public static final int getOpeIntervaloAnyosInterfaseSimmer() throws CenBusinessRuleException{
        // The value is parsed as a base-10 int, so "5" gives 5. Non-numeric text, surrounding
        // spaces or values above 2147483647 throw NumberFormatException rather than the declared
        // exception.
        return (new Integer(getCteValue("OPE_INTERVALO_ANYOS_INTERFASE_SIMMER"))).intValue();
    }

    public static final String getXslTarjPeligro() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_TARJ_PELIGRO");
    }

    public static final String getXslTarjPrecaucion() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_TARJ_PRECAUCION");
    }
    /* XSL de la tarjeta de solicitud. */
    public static final String getXslTarjSolicitud() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_TARJ_SOLICITUD");
    }

    /* Obtiene el Tipo de Mercado de PlanGiorno. */
    public static final String getCodTipoMercadoPlanGiorno() throws CenBusinessRuleException{
        // This key and the two TIBCO keys below use the CENOPE_ prefix rather than OPE_.
        return getCteValue("CENOPE_COD_TIPO_MERCADO_PLAN_GIORNO");
    }
    /* Constante con el tipo de mercado 11 de TIBCO */
    public static final String getTibcoTipoMercadoInt11() throws CenBusinessRuleException{
        return getCteValue("CENOPE_TIBCO_TIPO_MERCADO_INT_11");
    }

    /* Constante con el tipo de mercado 38 de TIBCO */
    public static final String getTibcoTipoMercadoInt38() throws CenBusinessRuleException{
        return getCteValue("CENOPE_TIBCO_TIPO_MERCADO_INT_38");
    }


    /**********************************************************************
     . Constantes de los informes de PAFU.                                 .
     *********************************************************************/
    public static final String getPafuReportTerm() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_TERM");
    }

    public static final String getPafuReportHid() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_HID");
    }

    public static final String getPafuReportCCC() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_CCC");
    }

    public static final String getPafuReportCostes() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_COSTES");
    }

    public static final String getPafuReportConsumos() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_CONSUMOS");
    }

    public static final String getXslPafuConsumos() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_PAFU_CONSUMOS");
    }

    public static final String getXslPafuCostes() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_PAFU_COSTES");
    }

    /**************************************************************************
     . Informes PAFU Nuevo Formato                                            .
     **************************************************************************/
    /**
     * Ruta informe costes
     * @return
     * @throws CenBusinessRuleException
     */
    public static final String getXslPafuCostesNuevoInf() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_PAFU_COSTES_NUEVO_INF");
    }

    /**
     * Ruta excel nuevo informe costes
     * @return
     * @throws CenBusinessRuleException
     */
    public static final String getPafuReportCostesNuevoInf() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_COSTES_NUEVO_INF");
    }

    //INFORMES PAFU CCC'S
    public static final String getPafuReportConsumosCC() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_CONSUMOS_CC");
    }

    public static final String getPafuReportCostesCC() throws CenBusinessRuleException{
        return getCteValue("OPE_PAFU_REPORT_COSTES_CC");
    }

    public static final String getXslPafuConsumosCC() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_PAFU_CONSUMOS_CC");
    }

    public static final String getXslPafuCostesCC() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_PAFU_COSTES_CC");
    }

    /**
     * Estado anulado de las disponibilidades
     *
     * @return
     */
    public static final String getOpeDegeStateAnnulled() throws CenBusinessRuleException {
        return getCteValue("OPE_DEGE_STATE_ANNULLED");
    }

    /**
     * Indica si se activa la gestión de la potencia disponible.
     *
     * @return
     */
    public static final String getOpeActivateAvailablePowerManagement() throws CenBusinessRuleException {
        // The flag is returned as text, not parsed, so the caller decides which value means
        // active. The same holds for getAutoautorizacionDege, getRelaFilterEndDate and
        // getRelaFilterByFecHorAct.
        return getCteValue("OPE_activate_available_power_management");
    }

    /**
     * Activa si se pueden generar autoautorizaciones de indisponibilidades.
     * En función del valor de la constante podremos activar o no la autoautorización
     * de la indisponibilidad
     *
     * @return
     */
    public static final String getAutoautorizacionDege() throws CenBusinessRuleException {
        return getCteValue("OPE_autoautorizacion_dege");
    }

    /**
     * Obtiene si un nodo pertenece o no a un árbol virtual
     * @param lNodo El nodo
     * @param lIdArbol El árbol
     * @param conn La conexión
     * @return si el elemento pertenece o no al árbol
     * @throws SQLException
     */

    public static boolean isInTree(long lNodo, Long lIdArbol, Connection conn)
                                                    throws SQLException {
        // Returns true when the virtual-tree element search finds at least one row with both ids,
        // and false when it finds none. Any number of matching rows, duplicates included, gives
        // the same true. lIdArbol must not be null, because toString is called on it, so a null
        // throws NullPointerException before any query runs. An SQLException from the search
        // propagates unchanged.
        boolean bResult = false;
        String sFilter = null;
        Vector vResult = null;

        // Both values are numbers, so the filter text holds only digits, an optional minus sign
        // and the fixed column words. For example, lNodo 42 and lIdArbol 7 give "ID_ARBOL = 7 AND
        // ID_ELEMENTO = 42".
        sFilter = "ID_ARBOL = " + lIdArbol.toString() + " AND ID_ELEMENTO = " +
                    (new Long(lNodo)).toString() ;
        vResult = (new CenbdtArbolVirtualElem()).search(conn, sFilter, "");

        // The result vector is used only for its size; the rows it holds are never read.
        if (vResult.size() > 0) {
            bResult = true;
        } else {
            bResult = false;
        }
        return bResult;
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_BORRADOR'
     * @return valor de la constante 'ESTADO_PTCC_BORRADOR'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccBorrador() throws CenBusinessRuleException {
        // Every ESTADO_PTCC getter from here down, including the three without javadoc, parses
        // with Long.parseLong. Each stored value must therefore be plain base-10 text such as
        // "10", and anything else throws NumberFormatException. The result is a primitive long, so
        // it can be compared with == and cannot be null.
        return Long.parseLong(getCteValue("OPE_estado_ptcc_borrador"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_SOLICITADO'
     * @return valor de la constante 'ESTADO_PTCC_SOLICITADO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccSolicitado() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_solicitado"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_AUTORIZADO'
     * @return valor de la constante 'ESTADO_PTCC_AUTORIZADO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccAutorizado() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_autorizado"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_PRUEBAS'
     * @return valor de la constante 'ESTADO_PTCC_PRUEBAS'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccPruebas() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_pruebas"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_ANULADO'
     * @return valor de la constante 'ESTADO_PTCC_ANULADO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccAnulado() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_anulado"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_CERRADO'
     * @return valor de la constante 'ESTADO_PTCC_CERRADO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccCerrado() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_cerrado"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_DEVUELTO'
     * @return valor de la constante 'ESTADO_PTCC_DEVUELTO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccDevuelto() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_devuelto"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_PREPARACION'
     * @return valor de la constante 'ESTADO_PTCC_PREPARACION'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccPreparacion() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_preparacion"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_AISLAMIENTO'
     * @return valor de la constante 'ESTADO_PTCC_AISLAMIENTO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccAislamiento() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_aislamiento"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_AISLADO'
     * @return valor de la constante 'ESTADO_PTCC_AISLADO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccAislado() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_aislado"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_AISLAMIENTO_CONFIRMADO'
     * @return valor de la constante 'ESTADO_PTCC_AISLAMIENTO_CONFIRMADO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccAislamientoConfirmado() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_aislamiento_confirmado"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_DEVOLVER_PT'
     * @return valor de la constante 'ESTADO_PTCC_DEVOLVER_PT'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccDevolverPt() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_devolver_pt"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_LEVANTAMIENTO_PRUEBAS'
     * @return valor de la constante 'ESTADO_PTCC_LEVANTAMIENTO_PRUEBAS'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccLevantamientoPruebas() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_levantamiento_pruebas"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_LEVANTADO_PRUEBAS'
     * @return valor de la constante 'ESTADO_PTCC_LEVANTADO_PRUEBAS'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccLevantadoPruebas() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_levantado_pruebas"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_VUELTA_DESCARGO'
     * @return valor de la constante 'ESTADO_PTCC_VUELTA_DESCARGO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccVueltaDescargo() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_vuelta_descargo"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_SOL_FIN_TRABAJO'
     * @return valor de la constante 'ESTADO_PTCC_SOL_FIN_TRABAJO'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccSolFinTrabajo() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_sol_fin_trabajo"));
    }

    /**
     * Obtiene el valor de la constante 'ESTADO_PTCC_FIN_TRABAJO_EJECUTOR'
     * @return valor de la constante 'ESTADO_PTCC_FIN_TRABAJO_EJECUTOR'
     * @throws CenBusinessRuleException
     */
    public static final long getOpeEstadoPtccFinTrabajoEjecutor() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_fin_trabajo_ejecutor"));
    }

    public static final long getOpeEstadoPtccLevantamiento() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_levantamiento"));
    }

    public static final long getOpeEstadoPtccLevantado() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_levantado"));
    }

    public static final long getOpeEstadoPtccDeposito() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_estado_ptcc_deposito"));
    }

    /**
     * Obtiene el valor de la constante 'OPE_act_comp_padre_autorizar_pt'
     * @return valor de la constante 'OPE_act_comp_padre_autorizar_pt'
     * @throws CenBusinessRuleException
     */
    public static final boolean getOpeActivateCompPadreAutorizar() throws CenBusinessRuleException {
        // parseBoolean gives true only for "true" in any letter case. "1", "yes", an empty string
        // or null all give false. This rule differs from getOpePtccSendCambioEstadoToWebPortal,
        // which expects "1".
        return Boolean.parseBoolean(getCteValue("OPE_act_comp_padre_autorizar_pt"));
    }

    /**
     * Obtiene el valor de la constante 'OPE_ptcc_cod_tipo_elementos'
     * @return valor de la constante 'OPE_ptcc_cod_tipo_elementos'
     * @throws CenBusinessRuleException
     */
    public static final String getOpePtccCodTipoElementos() throws CenBusinessRuleException {
        return getCteValue("OPE_ptcc_cod_tipo_elementos");
    }

    /**
     * Obtiene el valor de la constante 'OPE_PTCC_PERFIL_OTS_EXTERNAS'
     */
    public static final String getOpePtccPerfilOtsExternas() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_PERFIL_OTS_EXTERNAS");
    }

    /**
     * Obtiene si ha de enviar el cambio de estado a los portales
     * @return boolean
     * @throws CenBusinessRuleException
     */
    public static final boolean getOpePtccSendCambioEstadoToWebPortal() throws CenBusinessRuleException {
        // Only the exact text "1" switches this on. "true", "01", " 1" or "Y" all give false.
        // equals is called on the looked-up value, so a null value would throw
        // NullPointerException rather than give false.
        if (getCteValue("OPE_PTCC_SEND_CAMBIO_ESTADO_TO_WEB_PORTAL").equals("1")){
            // new Boolean(String) ignores letter case, so "True" yields true here and "False"
            // yields false below.
            return new Boolean("True").booleanValue();
        }else {
            return new Boolean("False").booleanValue();
        }
    }
    /**
     * Obtiene la XSL de las tarjetas
     * @return String
     * @throws CenBusinessRuleException
     */
	public static final String getXslDeInTarjetas() throws CenBusinessRuleException {
		return getCteValue("OPE_XSL_DEIN_TARJETAS");
	}

    /**
     * Obtiene el valor de la constante de combustible consumido utilizado.
     * @return cadena con el valor del consumo
     * @throws CenBusinessRuleException
     */
    public static final String getOPECmbConsumUtiliz() throws CenBusinessRuleException {
        return getCteValue("OPE_cmb_consum_utiliz");
    }

    /**
     * Obtiene el valor de la constante 'OPE_PTCC_ACC_AISLAM_REPORT_HIST'
     * para obtener el nombre del informe en histórico
    * @return valor de la constante 'OPE_PTCC_ACC_AISLAM_REPORT_HIST'
     * @throws CenBusinessRuleException
     */

    public static final String getPtccAccAislamReportHist() throws CenBusinessRuleException{
        return getCteValue("OPE_PTCC_ACC_AISLAM_REPORT_HIST");
    }

    /**
     * Obtiene el valor de la constante 'OPE_XSL_PTCC_LIST_ACC_AISL_TERM'
     * para obtener el nombre del informe de térmica ACC
    * @return valor de la constante 'OPE_XSL_PTCC_LIST_ACC_AISL_TERM'
     * @throws CenBusinessRuleException
     */
    public static final String getXlsPtccListAccAislamTerm() throws CenBusinessRuleException{
        // The method name says Xls while the key says XSL. The key string is what is looked up.
        return getCteValue("OPE_XSL_PTCC_LIST_ACC_AISL_TERM");
    }

    /**
     * Obtiene el valor de la constante 'OPE_XSL_PTCC_LIST_ACC_AISL'
     * para obtener el nombre del informe ACC
    * @return valor de la constante 'OPE_XSL_PTCC_LIST_ACC_AISL'
     * @throws CenBusinessRuleException
     */
    public static final String getXlsPtccListAccAislam() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_PTCC_LIST_ACC_AISL");
    }
    /**
     * pide el codigo de los PTCC que estan en estado borrador
      * @return valor de la constante 'OPE_CODE_BORRADOR'
     * @throws CenBusinessRuleException
     */
    public static final String getCodeBorrador()throws CenBusinessRuleException{
        // The code is returned as text, while getOpeEstadoPtccBorrador returns a parsed long from
        // a different key. The two are not interchangeable.
        return getCteValue("OPE_CODE_BORRADOR");
    }
    /**
     * Obtiene el valor de la constante 'OPE_XSL_PTCC_SOLICITUD'
     * @return valor de la constante 'OPE_XSL_PTCC_SOLICITUD'
     * @throws CenBusinessRuleException
     */
    public static final String getXlsPtccSolicitud() throws CenBusinessRuleException{
        return getCteValue("OPE_XSL_PTCC_SOLICITUD");
    }

    /**
     * Obtiene el valor de la constante OPE_tipo_resto_POT_MAX_BRUTA
     * @return valor de la constante OPE_tipo_resto_POT_MAX_BRUTA
     * @throws CenBusinessRuleException
     */
   public static final String getTipoRestoPotMaxBruta() throws CenBusinessRuleException{
         return getCteValue("OPE_tipo_resto_POT_MAX_BRUTA");
   }

    /**
     * Obtiene el valor de la constante OPE_BOP_REPORT_TYPE_VALIDATE
     * @return valor de la constante OPE_BOP_REPORT_TYPE_VALIDATE
     * @throws CenBusinessRuleException
     */
   public static final String getBOPReportTypeValidation() throws CenBusinessRuleException {
         return getCteValue("OPE_BOP_REPORT_TYPE_VALIDATE");
   }

    /**
     * Obtiene el valor de la constante OPE_ID_COMUN_MODULOS_INIM
     * @return valor de la constante OPE_ID_COMUN_MODULOS_INIM
     * @throws CenBusinessRuleException
     */
   public static final String getIdComunModulosInim() throws CenBusinessRuleException {
         return getCteValue("OPE_ID_COMUN_MODULOS_INIM");
   }

    /**
     * Obtiene el valor de la constante OPE_PROCA_SEND
     * @return valor de la constante OPE_PROCA_SEND
     * @throws CenBusinessRuleException
     */
   public static final String getOpeProcaSend() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCA_SEND");
   }

    /**
     * Obtiene el valor de la constante OPE_PROCA_INTERFAZ_OK
     * @return valor de la constante OPE_PROCA_INTERFAZ_OK
     * @throws CenBusinessRuleException
     */
   public static final String getOpeProcaInterfazOk() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCA_INTERFAZ_OK");
   }

    /**
     * Obtiene el valor de la constante OPE_PROCA_INTERFAZ_KO
     * @return valor de la constante OPE_PROCA_INTERFAZ_KO
     * @throws CenBusinessRuleException
     */
   public static final String getOpeProcaInterfazKo() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCA_INTERFAZ_KO");
   }

    /**
     * Obtiene el valor de la constante OPE_PROCA_NO_SEND
     * @return valor de la constante OPE_PROCA_NO_SEND
     * @throws CenBusinessRuleException
     */
   public static final String getOpeProcaNoSend() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCA_NO_SEND");
   }

   /**
    * obtiene el resto tipo para relacion para porcentage
    */
   public static final String getTipoRestoPorcentage() throws CenBusinessRuleException{
    // This reads OPE_enterprise_part_on_central_type. The key is the one that matters, whatever
    // the method name says.
    return getCteValue("OPE_enterprise_part_on_central_type");
   }

    /**
     * Obtiene el valor de la constante OPE_enable_interfaz_DD_UFG
     * @return valor de la constante OPE_enable_interfaz_DD_UFG
     * @throws CenBusinessRuleException
     */
   public static final boolean getEnableInterfazDDUFG() throws CenBusinessRuleException{
    // new Boolean(String) follows the same rule as parseBoolean. "TRUE" or "true" enable the
    // interface, "1" does not, and null gives false without an exception.
    return (new Boolean(getCteValue("OPE_enable_interfaz_DD_UFG"))).booleanValue();
   }

    /**
     * Obtiene el valor de la constante OPE_enable_interfaz_DD_NGS
     * @return valor de la constante OPE_enable_interfaz_DD_NGS
     * @throws CenBusinessRuleException
     */
   public static final boolean getEnableInterfazDDNGS() throws CenBusinessRuleException{
    // Parsed like getEnableInterfazDDUFG: only "true" in any letter case enables it.
    return (new Boolean(getCteValue("OPE_enable_interfaz_DD_NGS"))).booleanValue();
   }

    /*
     * Obtiene el valor de la constante OPE_RELA_FILTER_END_DATE
     * Indica si se debe filtrar por fecha fin además de fecha inicio.
     */
    public static final String getRelaFilterEndDate() throws CenBusinessRuleException{
        return getCteValue("OPE_RELA_FILTER_END_DATE");
    }

    /*
     * Obtiene el valor de la constante OPE_RELA_FILTER_BY_FEC_HOR_ACT
     */
    public static final String getRelaFilterByFecHorAct() throws CenBusinessRuleException{
        return getCteValue("OPE_RELA_FILTER_BY_FEC_HOR_ACT");
    }

   /**
    * The key mixes a lower-case prefix with the upper-case AUTORIZADO and is passed as written.
    */
   public static final String getOPEDegeStateAutorizado() throws CenBusinessRuleException{
    return getCteValue("OPE_dege_state_AUTORIZADO");
   }
   
    /**
     * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_INDICADORE
     * @return valor de la constante OPE_PAME_ENEL_SECTION_INDICADORE
     * @throws CenBusinessRuleException 
     */
   public static final String getPaMeEnelSectionIndicadore() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_INDICADORE");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_CONTIPCMB
    * @return valor de la constante OPE_PAME_ENEL_SECTION_CONTIPCMB
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionConTipCmb() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_CONTIPCMB");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_CALORIE
    * @return valor de la constante OPE_PAME_ENEL_SECTION_CALORIE
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionCalorie() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_CALORIE");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_PRBRTICMB
    * @return valor de la constante OPE_PAME_ENEL_SECTION_PRBRTICMB
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionPrBrTiCmb() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_PRBRTICMB");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_PRNETICMB
    * @return valor de la constante OPE_PAME_ENEL_SECTION_PRNETICMB
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionPrNeTiCmb() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_PRNETICMB");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_PORCCALORI
    * @return valor de la constante OPE_PAME_ENEL_SECTION_PORCCALORI
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionPorcCalori() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_PORCCALORI");
   }
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_COSPNETICM
    * @return valor de la constante OPE_PAME_ENEL_SECTION_COSPNETICM
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionCoSpNeTiCM() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_COSPNETICM");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_COSPBRTICM
    * @return valor de la constante OPE_PAME_ENEL_SECTION_COSPBRTICM
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionCoSpBrTiCM() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_COSPBRTICM");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_PCIXTIP
    * @return valor de la constante OPE_PAME_ENEL_SECTION_PCIXTIP
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionPCIxTip() throws CenBusinessRuleException{
    return getCteValue("OPE_PAME_ENEL_SECTION_PCIXTIP");
   }
   
   /**
    * Obtiene el valor de la constante OPE_PAME_ENEL_SECTION_PORCZOLFO
    * @return valor de la constante OPE_PAME_ENEL_SECTION_PORCZOLFO
    * @throws CenBusinessRuleException 
    */
   public static final String getPaMeEnelSectionPorcZolfo() throws CenBusinessRuleException{
	return getCteValue("OPE_PAME_ENEL_SECTION_PORCZOLFO");
   }
  
   /**
    * Obtiene el valor del tipo de resto con pot lorda efi
    * @return
    * @throws CenBusinessRuleException
    */
   public static final String getTipoRestoPotLordaEfi() throws CenBusinessRuleException{
	// Tab-indented like its neighbours but read the same way, with the key passed unchanged.
	return getCteValue("OPE_tipo_resto_pot_lorda_efi");
   }
   
    /*
     * Obtiene el valor de la constante OPE_tipo_resto_approvazione_PCG
     */
   public static final String getTipoRestoApprovazionePCG() throws CenBusinessRuleException{
	return getCteValue("OPE_tipo_resto_approvazione_PCG");
   }
   
   /* Obtiene el valor del tipo de carácteristica
    *  tipo grupo E
    */
   public static final String getValorCaracTipoGrupoE() throws CenBusinessRuleException{
	return getCteValue("OPE_valor_carac_tipo_grupo_e");
   }

   /**************************************************************************
    . Contraseña del DIV                                                      .
    **************************************************************************/
   public static final String getPasswordDIV() throws CenBusinessRuleException {
	   // The value comes back as plain text from the same lookup as every other constant. This
	   // method neither transforms nor caches it.
	   return getCteValue("OPE_PASSWORD_DIV");
   }
   /**************************************************************************
    . Usuario del DIV                                                         .
    **************************************************************************/
   public static final String getLoginDIV() throws CenBusinessRuleException {
	   return getCteValue("OPE_LOGIN_DIV");
   }


	/** DIV */
	public final static String getSistemaOrigenDIV() throws CenBusinessRuleException {
		return getCteValue("OPE_SISTEMA_ORIGEN_DIV");}
	public final static String getUrlDIV() throws CenBusinessRuleException {
		return getCteValue("OPE_URL_DIV");}
	public final static String getTipoContDespachoDIV() throws CenBusinessRuleException {
		// This key has no DIV suffix, unlike OPE_SISTEMA_ORIGEN_DIV and OPE_URL_DIV, so search by
		// the key text rather than by the method name.
		return getCteValue("OPE_TIPO_CONT_DESPACHO");}
	public final static String getTipoContDespachoDiariaDIV() throws CenBusinessRuleException {
		return getCteValue("OPE_TIPO_CONT_DESPACHO_DIARIA");}

	/** Hecho contable EOH */
	public final static String getDescHechoContableEOH() throws CenBusinessRuleException {
		return getCteValue("OPE_DESC_HEC_CONTABLE_EOH");}

	/** Hecho contable PE */
	public final static String getDescHechoContablePotNeta() throws CenBusinessRuleException {
		return getCteValue("OPE_DESC_HEC_CONTABLE_NETA");}

	/** Hecho contable PB */
	public final static String getDescHechoContablePotBruta() throws CenBusinessRuleException {
		return getCteValue("OPE_DESC_HEC_CONTABLE_BRUTA");}

	/** Hecho contable IT */
	public final static String getDescHechoContableDispTec() throws CenBusinessRuleException {
		return getCteValue("OPE_DESC_HEC_CONTABLE_DISP_TEC");}

	/** Tipos de hechos contables */
	public final static String getTipoHechoContableDiario() throws CenBusinessRuleException {
		return getCteValue("OPE_TYPE_HEC_CONTABLE_DIARIO");}
	public final static String getTipoHechoContableMensual() throws CenBusinessRuleException {
		return getCteValue("OPE_TYPE_HEC_CONTABLE_MENSUAL");}

	/** NGS */
	public final static String getCompanyNGS() throws CenBusinessRuleException {
		return getCteValue("OPE_NGS_COMPANY");}

	/** UFG */
	public final static String getCompanyUFG() throws CenBusinessRuleException {
		return getCteValue("OPE_UFG_COMPANY");}

	/** Elemento SEC Area Termo. */
	public final static long getOpeIdSecElemTermoArea() throws CenBusinessRuleException {
		// new Long(String) parses base 10, so "12" gives 12. It throws NumberFormatException,
		// which is unchecked and not declared here, for null, empty text, surrounding blanks such
		// as " 12", a decimal point, or anything outside the long range.
		return new Long(getCteValue("OPE_ID_SEC_ELEM_Termo_Area")).longValue();}

	/** OPE: Tipos de resto de combustibles */
	public final static long getTipoCombusLiquido() throws CenBusinessRuleException	{
		// The three fuel types are parsed independently, so a bad value in one key fails only its
		// own getter.
		return new Long(getCteValue("OPE_tipo_combus_liquido")).longValue();}
	public final static long getTipoCombusGaseoso() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_combus_gaseoso")).longValue();}
	public final static long getTipoCombusSolido() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_combus_solido")).longValue();}
	public final static String getUnidadCombusGaseoso() throws CenBusinessRuleException {
		return getCteValue("OPE_unidad_combus_gaseoso");}
	public final static String getUnidadCombusLiquidoSolido() throws CenBusinessRuleException {
		return getCteValue("OPE_unidad_combus_liquido_solido");}
	/** PAME EnelSection Rettifiche */
	public final static String getPaMeEnelSectionRettifiche() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_ENEL_SECTION_RETTIFICHE");}

	/** Unidades */
	public final static String getUnitMwh() throws CenBusinessRuleException {
		return getCteValue("OPE_unit_Mwh");}
	public final static String getUnitTon() throws CenBusinessRuleException {
		return getCteValue("OPE_unit_ton");}
	public final static String getUnitPercent() throws CenBusinessRuleException {
		return getCteValue("OPE_unit_percent");}
	public final static String getUnitKCalKWh() throws CenBusinessRuleException {
		return getCteValue("OPE_unit_kCal_kWh");}
	public final static String getUnitGCal() throws CenBusinessRuleException {
		return getCteValue("OPE_unit_GCal");}

	/** PAME EnelSection IndicDisp*/
	public final static String getPameIndispKCI() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_KCI");}
	public final static String getPameIndispKCII() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_KCII");}
	public final static String getPameIndispKCE() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_KCE");}
	public final static String getPameIndispKI() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_KI");}
	public final static String getPaMeEnelSectionIndicDisp() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_ENEL_SECTION_INDICDISP");}
	public final static String getPaMeIndispPianificate() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_PIANIFICATE");}
	public final static String getPaMeIndispDesPianificate() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_DES_PIANIFICATE");}
	public final static String getPaMeIndispNonPianificate() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_NON_PIANIFICATE");}
	public final static String getPaMeIndispDesNonPianificate() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_DES_NON_PIANIFICATE");}

	/** Variables de entorno*/
	public final static String getPathScriptEnviromentVariables() throws CenBusinessRuleException {
		return getCteValue("PATH_SCRIPT_ENVIROMENT_VARIABLES");}
	public final static String getFileScriptEnviromentVariables() throws CenBusinessRuleException {
		return getCteValue("PATH_FILE_ENVIROMENT_VARIABLES");}

	/** ID TIPO RESTO CT */
	public final static String getIdTipoRestoCtUtf() throws CenBusinessRuleException {
		return getCteValue("OPE_ID_TIPO_RESTO_CT_UTF");}

	/** COD_UTF Regionales*/
	public final static String getOpeCodUtf111() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_111");}

	public final static String getOpeCodUtf119() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_119");}

	public final static String getOpeCodUtf511() throws CenBusinessRuleException{
		return getCteValue("OPE_CODEUTF_511");}

	public final static String getOpeCodUtf519() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_519");}


	/** COD_UTF */
	public final static String getOpeCodUtf121X1() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_121X1");}

	public final static String getOpeCodUtf521X1() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_521X1");}

	public final static String getOpeCodUtf121X9() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_121X9");}

	public final static String getOpeCodUtf521X9() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_521X9");}

	public final static String getOpeCodUtf129X1() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_129X1");}

	public final static String getOpeCodUtf529X1() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_529X1");}

	public final static String getOpeCodUtf129X9() throws CenBusinessRuleException	{
		return getCteValue("OPE_CODEUTF_129X9");}

	public final static String getOpeCodUtf529X9() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_529X9");}

	public final static String getOpeCodUtf139X9() throws CenBusinessRuleException {

		return getCteValue("OPE_CODEUTF_139X9");}

	public final static String getOpeCodUtf539X9() throws CenBusinessRuleException {

		return getCteValue("OPE_CODEUTF_539X9");}

	public final static String getOpeCodUtf139X1() throws CenBusinessRuleException {

		return getCteValue("OPE_CODEUTF_139X1");}

	public final static String getOpeCodUtf539X1() throws CenBusinessRuleException{

		return getCteValue("OPE_CODEUTF_539X1");}

	public final static String getOpeCodUtf141X9() throws CenBusinessRuleException {

		return getCteValue("OPE_CODEUTF_141X9");}

	public final static String getOpeCodUtf541X9() throws CenBusinessRuleException {

		return getCteValue("OPE_CODEUTF_541X9");}

	public final static String getOpeCodUtf149X9() throws CenBusinessRuleException {

		return getCteValue("OPE_CODEUTF_149X9");}

	public final static String getOpeCodUtf549X9() throws CenBusinessRuleException {

		return getCteValue("OPE_CODEUTF_549X9");}

	/** SADA */
	public final static boolean getEnableInterfazSADA() throws CenBusinessRuleException {
		// new Boolean(String) yields true only for "true" in any letter case. Anything else,
		// including "1", "yes", " true", an empty string or null, gives false. A mistyped value
		// therefore turns the SADA interface off silently instead of raising an error.
		return (new Boolean(getCteValue("OPE_enable_interfaz_SADA")).booleanValue());}


	/** ID Tipos de nodo: Area Termo. */
	public final static String getIdNodoTermicas() throws CenBusinessRuleException {
		return getCteValue("OPE_ID_NODO_TERMICAS");}
	/** ID Tipos de nodo: Area Hidraulica. */
	public final static String getIdNodoHidraulica() throws CenBusinessRuleException {
		return getCteValue("OPE_ID_NODO_HIDRAULICA_AREA");}
	/** ID Tipos de nodo: Area Termo. Ciclo Combinado. */
	public final static String getIdNodoCicloCombinado() throws CenBusinessRuleException {
		return getCteValue("OPE_ID_NODO_CICLO_COMBINADO");}
	/** ID Tipos de nodo: Area Termo. Grupos de C. Combinado. */
	public final static String getIdNodoCiclosCombinados() throws CenBusinessRuleException {
		return getCteValue("OPE_ID_NODO_CICLOS_COMBINADOS");}

	/** EMS: Envío de Energia Posible y Energia a coemprar por cada AGO **/
	public final static boolean getEnableInterfazEMSEnergPosible() throws CenBusinessRuleException {
		// Follows the same rule as the SADA flag: only "true", in any case, enables sending
		// energia posible; any other stored text disables it without an error.
		return (new Boolean(getCteValue("OPE_enable_interfaz_EMS_Ener_Pos")).booleanValue());
	}


	/** EMS: Envio de Indisponibilidades **/
	public final static boolean getEnableInterfazEMSIndisponibilidades() throws CenBusinessRuleException {
		// Only "true", in any case, enables sending indisponibilidades; any other value reads as
		// false.
		return (new Boolean(getCteValue("OPE_enable_interfaz_EMS_Indisp")).booleanValue());
	}

	/** Conversion Kwh */
	public final static long getUnitKwh() throws CenBusinessRuleException {
		// Long.parseLong accepts a leading sign, so "-1000" parses as well as "1000". Nothing here
		// rejects zero or a negative conversion factor, and text that is not a whole number throws
		// NumberFormatException.
		return Long.parseLong(getCteValue("OPE_unit_Kwh"));
	}

	/** Conversion Gwh */
	public final static long getUnitGwh() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_unit_Gwh"));
	}

	/** Conversion Mwh/m3 */
	public final static long getUnitMwhm3() throws CenBusinessRuleException {
		// The key contains a slash and is passed to the lookup exactly as written.
		return Long.parseLong(getCteValue("OPE_unit_Mwh/m3"));
	}

	/** Conversion Kwh/m3 */
	public final static long getUnitKwhm3() throws CenBusinessRuleException {
		// The key contains a slash and is passed to the lookup exactly as written.
		return Long.parseLong(getCteValue("OPE_unit_Kwh/m3"));
	}

	/** ID INTERFASE CENBDMRS01 */
	public final static String getIdInterfCENBDMRS01() throws CenBusinessRuleException {
		return getCteValue("OPE_ID_INTERFASE_CENBDMRS01");}

	/** Constante de ID Comun de los modulos de contingencias */
	public final static long getIdComunModuleCont() throws CenBusinessRuleException {
		// A non-numeric value fails with NumberFormatException on every call, because nothing is
		// parsed once and kept.
		return Long.parseLong(getCteValue("OPE_ID_COMUN_MODULOS_CONT"));}

	// OPE Cons: Estados de vertido de la tabla tiposvertido.
	public final static String getEstadoVertidoAbierto() throws CenBusinessRuleException {
		return getCteValue("OPE_estado_vertido_abierto");}

	public final static String getEstadoVertidoCerrado() throws CenBusinessRuleException	{
		return getCteValue("OPE_estado_vertido_cerrado");}

	// OPE Cons: Estados de la tabla DATCOMISINGENIERIA.
	public final static long getIngeEstadoAbierto() throws CenBusinessRuleException {
		// The key is the in curso state, not one spelled "abierto". The returned code is whatever
		// that key holds, parsed as a long.
		return Long.parseLong(getCteValue("OPE_inge_state_in_curso"));}

	public final static long getIngeEstadoFinalizada() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_inge_state_FINALIZADA"));}

	/* Comprueban si se cambia de estado en las demandas*/
	public final static boolean getOpeIngeDegeEnableChangeStateFinish() throws CenBusinessRuleException{
		// Only "true", in any case, allows the state change; any other value reads as false.
		return (new Boolean(getCteValue("OPE_INGE_ENABLE_CHANGE_STATE_FINISH")).booleanValue());
	}

	/** Constante Datos ONS*/
	public final static Boolean getDegeDatosOns() throws CenBusinessRuleException {

		// Returns a boxed Boolean that is never null. new Boolean always builds a fresh object, so
		// comparing it with == against Boolean.TRUE or against another call's result is always
		// false; use booleanValue() or equals instead. The same holds for the other Boolean
		// getters below.
		return (new Boolean(getCteValue("OPE_DegeDatosOns")));

	}

	public final static Boolean getDegeIngeModifyByProfile() throws CenBusinessRuleException  {
		return (new Boolean(getCteValue("OPE_dege_inge_modify_by_profile")));
		}

	// Constante de actualizacion de demandas rechazadas
	public final static Boolean getDegeRechazadaUpdate() throws CenBusinessRuleException {

		return (new Boolean(getCteValue("OPE_DEGE_RECHAZADA_UPDATE")));
	}

	// Constante Datos Send Report Inge
	public final static Boolean getIngeSendReportNewInge() throws CenBusinessRuleException {

		return (new Boolean(getCteValue("OPE_INGE_SEND_REPORT_NEW_INGE")));
	}

	// Flag de habilitacion de logs xml de las peticiones batch que cambian de estados de portales
	public final static Boolean getOpeDegeEnableXmlLogChangeStateBatch() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_dege_enable_xml_log_change_state_batch")));
	}



	/** APP OPR - Indisponibilidades **/
	public final static long getOpeTipoRestoOPR() throws CenBusinessRuleException {
		// The tipo resto for App OPR indisponibilidades is returned as a primitive long, not a
		// boxed Long, so it can be compared with ==.
		return Long.parseLong(getCteValue("OPE_tipo_resto_APP_OPR_INDISP"));
	}

	public final static long getOpeCodCaracOPR() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_cod_caract_APP_OPR_INDISP"));}

	/**INGE - Constante de los parametros de ingeSendReport */
	public final static String getOpeIngeSendReportNameNewInge() throws CenBusinessRuleException {
		return getCteValue("OPE_INGE_SEND_REPORT_NAME_NEW_INGE");}

	public final static String getOpeIngeSendReportMethodNewInge() throws CenBusinessRuleException {
		return getCteValue("OPE_INGE_SEND_REPORT_METHOD_NEW_INGE");}

	public final static String getOpeIngeSendReportNewIngeIdGroup() throws CenBusinessRuleException {
		return getCteValue("OPE_INGE_SEND_REPORT_NEW_INGE_ID_GROUP");}

	/**
	 * The closed state comes from its own key and is parsed like the other two inge states, so any
	 * of the three may hold a value that fails to parse.
	 */
	public final static long getIngeEstadoCerrado() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_inge_state_closed"));}

	/** Constantes: Caracteristica de resto de UOG y tipo de relacion entre UOG*/


	public final static String getOpeCodUog() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_UOG");}

	public final static String getOpeUogRela() throws CenBusinessRuleException {
		return getCteValue("OPE_UOG_RELA");}

	// Constante de Tipos de generacion generica. Duplicado el Id_combustible
	public final static String getManualTypeGeneration() throws CenBusinessRuleException {
		return getCteValue("OPE_manual_type_generation");}

	// Constantes modulos iniciativas
	public final static Long getIdComunModulosInin() throws CenBusinessRuleException {
		// Each call allocates a new Long, so == between two results, or against a Long from
		// Long.valueOf, is false even when the numbers are equal; compare with equals or
		// longValue(). Unboxing the result never meets null, because the constructor either
		// returns an object or throws NumberFormatException.
		return (new Long(getCteValue("OPE_ID_COMUN_MODULOS_ININ")));
	}

	public final static Long getActivateRequirementsEnel() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_activate_requirements_ENEL")));
	}

	public final static Long getRelaStateInSopeso() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RELA_STATE_IN_SOPESO")));
	}

	public final static Long getIdComunModulosSfioro() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_ID_COMUN_MODULOS_SFIORO")));
	}

	public final static Long getIdComunModulosBloq() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_ID_COMUN_MODULOS_BLOQ")));
	}

	public final static Long getIdComunModulosProca() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_ID_COMUN_MODULOS_PROCA")));
	}

	/**
	 * Each relation id is parsed from its own key on every call, so a bad value fails only that
	 * getter, with NumberFormatException.
	 */
	public final static Long getRelaComunUsuario() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RelaDatComunUSUARIO")));
	}

	public final static Long getRelaComunPwd() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RelaDatComunPASSWORD")));
	}

	public final static Long getRelaComunFFin() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RelaDatComunFECHAFIN")));
	}

	public final static Long getRelaComunFFinPrev() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RelaDatComunFECHAFINPREV")));
	}

	public final static Long getRelaComunComentario() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RelaDatComunCOMENTARIO")));
	}

	public final static Long getRelaComunEAfectado() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RelaDatComunEAFECTADO")));
	}

	public final static Long getRelaComunAdb() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RelaDatComunADB")));
	}

	public final static Long getActivateIntGisEnel() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_activate_int_gis_enel")));
	}

	public final static String getIndisStatoGisEnel() throws CenBusinessRuleException {
		// new String copies the looked-up text, so == against a literal or another call's result
		// is false; compare with equals. If the lookup returns null, the copy throws
		// NullPointerException, whereas the plain String getters above would hand the null back to
		// the caller.
		return (new String(getCteValue("OPE_indis_stato_gis_enel")));
	}

	public final static String getIndisStatoGisModEnel() throws CenBusinessRuleException {
		return (new String(getCteValue("OPE_indis_stato_gis_mod_enel")));
	}

	public final static String getIndisStatoGisEliEnel() throws CenBusinessRuleException {
		return (new String(getCteValue("OPE_indis_stato_gis_eli_enel")));
	}

	public final static String getIndisStatoGisConEnel() throws CenBusinessRuleException {
		return (new String(getCteValue("OPE_indis_stato_gis_con_enel")));
	}

	//Constantes de los numeros de restos de las TA.
	public final static Long getTipoRestoIntMaxIndTa() throws CenBusinessRuleException {
		// The TA resto type ids are returned boxed, so the equals rule applies when comparing
		// them.
		return (new Long(getCteValue("OPE_intMaxIndTa_IdTipoResto_enel")));
	}

	public final static Long getTipoRestoDurMaxIndTa() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_durMaxIndTa_IdTipoResto_enel")));
	}

	//PADI G3E PLUGIN
	public final static String getPadiG3ECodGraf() throws CenBusinessRuleException {
		return getCteValue("OPE_cod_graf_g3e");}

	public final static String getPadiG3EBalEnergia() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_BAL_ENERGIA");}

	public final static String getPadiG3EOperacion() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_OPERACION");}

	public final static String getPadiG3EMeteorologia() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_METEOROLOGIA");}

	public final static String getPadiG3EPrueba() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_PRUEBA");}

	public final static String getPadiG3EMatPrimas() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_MAT_PRIMAS");}

	public final static String getPadiG3ETG1() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_TG1");}

	public final static String getPadiG3ETG2() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_TG2");}

	public final static String getPadiG3ETG3() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_TG3");}

	public final static String getPadiG3ETG4() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_TG4");}

	public final static String getPadiG3ETV() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_TV");}

	public final static String getPadiG3EAux() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_AUX");}

	public final static String getPadiG3EBalTot() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_BAL_TOT");}

	public final static String getPadiG3EHorOpe() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_HOR_OPE");}

	public final static String getPadiG3EArranques() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ARRANQUES");}

	public final static String getPadiG3EFreqUtil() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_FREQ_UTIL");}

	public final static String getPadiG3EFactCarga() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_FACT_CARGA");}

	public final static String getPadiG3EAgua() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_AGUA");}

	public final static String getPadiG3EAguaDes() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_AGUA_DES");}

	public final static String getPadiG3EGasNat() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_GAS_NAT");}

	public final static String getPadiG3EVapor() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_VAPOR");}

	public final static String getPadiG3ECondGen() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_COND_GEN");}

	public final static String getPadiG3EPruCap() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_PRU_CAP");}

	public final static String getPadiG3EPotInst() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_POT_INST");}

	public final static String getPadiG3EEBrutaD() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_BRUTA_D");}

	public final static String getPadiG3EEBrutaM() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_BRUTA_M");}

	public final static String getPadiG3EEBrutaA() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_BRUTA_A");}

	public final static String getPadiG3EETeoricaD() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_TEORICA_D");}

	public final static String getPadiG3EETeoricaM() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_TEORICA_M");}

	public final static String getPadiG3EETeoricaA() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_TEORICA_A");}

	public final static String getPadiG3EENetaD() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_NETA_D");}

	public final static String getPadiG3EENetaM() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_NETA_M");}

	public final static String getPadiG3EENetaA() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_NETA_A");}

	public final static String getPadiG3EEAuxD() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_AUX_D");}

    /**
     * Get the padi g3e parameters
     * @return the value
     */

    public static final String getPadiG3EEAuxM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_ENERGIA_AUX_M"); }
    /**
     * Each call goes through getCteValue again, since the class keeps no fields, so a changed
     * stored value shows up on the next call. Any CenBusinessRuleException from the lookup passes
     * through uncaught.
     */
    public static final String getPadiG3EEAuxA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_ENERGIA_AUX_A"); }
    public static final String getPadiG3EWTPD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_WTP_D"); }
    public static final String getPadiG3EWTPM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_WTP_M"); }
    public static final String getPadiG3EWTPA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_WTP_A"); }
    public static final String getPadiG3ECompGasD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_COMP_GAS_D"); }
    public static final String getPadiG3ECompGasM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_COMP_GAS_M"); }
    public static final String getPadiG3ECompGasA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_COMP_GAS_A"); }
    public static final String getPadiG3ECaptacionD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CAPTACION_D"); }
    public static final String getPadiG3ECaptacionM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CAPTACION_M"); }
    public static final String getPadiG3ECaptacionA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CAPTACION_A"); }
    /**
     * TG1 to TG4 each get the same D, M and A triple of keys. A fifth unit would need three new
     * accessors following the same pattern.
     */
    public static final String getPadiG3ETG1D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG1_D"); }
    public static final String getPadiG3ETG1M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG1_M"); }
    public static final String getPadiG3ETG1A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG1_A"); }
    public static final String getPadiG3ETG2D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG2_D"); }
    public static final String getPadiG3ETG2M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG2_M"); }
    public static final String getPadiG3ETG2A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG2_A"); }
    public static final String getPadiG3ETG3D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG3_D"); }
    public static final String getPadiG3ETG3M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG3_M"); }
    public static final String getPadiG3ETG3A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG3_A"); }
    public static final String getPadiG3ETG4D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG4_D"); }
    public static final String getPadiG3ETG4M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG4_M"); }
    public static final String getPadiG3ETG4A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG4_A"); }
    public static final String getPadiG3ETVD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TV_D"); }
    public static final String getPadiG3ETVM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TV_M"); }
    public static final String getPadiG3ETVA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TV_A"); }
    /**
     * These come in R, MAX and MIN triples for temperature, humidity and gas pressure, each
     * returned as the raw string with no range check between them.
     */
    public static final String getPadiG3ETempR() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TEMP_R"); }
    public static final String getPadiG3ETempMax() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TEMP_MAX"); }
    public static final String getPadiG3ETempMin() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TEMP_MIN"); }
    public static final String getPadiG3EHumR() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_HUM_R"); }
    public static final String getPadiG3EHumMax() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_HUM_MAX"); }
    public static final String getPadiG3EHumMin() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_HUM_MIN"); }
    public static final String getPadiG3EPGasR() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_P_GAS_R"); }
    public static final String getPadiG3EPGasMax() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_P_GAS_MAX"); }
    public static final String getPadiG3EPGasMin() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_P_GAS_MIN"); }
    /**
     * For each of TG1 to TG4 and TV there is an F and a P key, separate from the D, M and A keys
     * above.
     */
    public static final String getPadiG3ETG1F() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG1_F"); }
    public static final String getPadiG3ETG1P() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG1_P"); }
    public static final String getPadiG3ETG2F() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG2_F"); }
    public static final String getPadiG3ETG2P() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG2_P"); }
    public static final String getPadiG3ETG3F() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG3_F"); }
    public static final String getPadiG3ETG3P() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG3_P"); }
    public static final String getPadiG3ETG4F() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG4_F"); }
    public static final String getPadiG3ETG4P() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG4_P"); }
    public static final String getPadiG3ETVF() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TV_F"); }
    public static final String getPadiG3ETVP() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TV_P"); }
    public static final String getPadiG3EVertidoD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_VERTIDO_D"); }
    public static final String getPadiG3EVertidoM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_VERTIDO_M"); }
    public static final String getPadiG3EVertidoA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_VERTIDO_A"); }
    public static final String getPadiG3EPotableD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_POTABLE_D"); }
    public static final String getPadiG3EPotableM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_POTABLE_M"); }
    public static final String getPadiG3EPotableA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_POTABLE_A"); }
    public static final String getPadiG3ETotalD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TOTAL_D"); }
    public static final String getPadiG3ETotalM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TOTAL_M"); }
    public static final String getPadiG3ETotalA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TOTAL_A"); }
    public static final String getPadiG3EERMD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_ERM_D"); }
    public static final String getPadiG3EERMM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_ERM_M"); }
    public static final String getPadiG3EERMA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_ERM_A"); }
    /**
     * Cald1 to Cald4 repeat the D, M and A triple; the keys spell CALD plus the digit with no
     * separator.
     */
    public static final String getPadiG3ECald1D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD1_D"); }
    public static final String getPadiG3ECald1M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD1_M"); }
    public static final String getPadiG3ECald1A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD1_A"); }
    public static final String getPadiG3ECald2D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD2_D"); }
    public static final String getPadiG3ECald2M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD2_M"); }
    public static final String getPadiG3ECald2A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD2_A"); }
    public static final String getPadiG3ECald3D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD3_D"); }
    public static final String getPadiG3ECald3M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD3_M"); }
    public static final String getPadiG3ECald3A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD3_A"); }
    public static final String getPadiG3ECald4D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD4_D"); }
    public static final String getPadiG3ECald4M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD4_M"); }
    public static final String getPadiG3ECald4A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD4_A"); }

    /**
     * The value is returned as the raw string with no numeric conversion, unlike the Long
     * accessors further down.
     */
    public static final String getIdCentralCCCEscatron() throws CenBusinessRuleException { return getCteValue("OPE_ID_CENTRAL_CCC_ESCATRON"); }

    /**
     * The RAWEC configuration codes cover day, month, year and SINCE_POCD; the last one keeps that
     * suffix exactly in its key.
     */
    public static final String getPadiRawecConfMedidaCodDay() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_CONF_MEDIDA_COD_DAY"); }
    public static final String getPadiRawecConfMedidaCodMonth() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_CONF_MEDIDA_COD_MONTH"); }
    public static final String getPadiRawecConfMedidaCodYear() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_CONF_MEDIDA_COD_YEAR"); }
    public static final String getPadiRawecConfMedidaCodSincePocd() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_CONF_MEDIDA_COD_SINCE_POCD"); }
    /**
     * Each RAWEC group has a SECTION key followed by its row keys: power, then steam, water, fuel
     * and gas. All of them are plain strings.
     */
    public static final String getPadiRawecPowerSection() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_POWER_SECTION"); }
    public static final String getPadiRawecPowerGrossEnergy() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_POWER_GROSS_ENERGY"); }
    public static final String getPadiRawecPowerGenTransLossUnit() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_POWER_GEN_TRANS_LOSS_UNIT"); }
    public static final String getPadiRawecPowerGenTransLossPercent() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_POWER_GEN_TRANS_LOSS_PERCENT"); }
    public static final String getPadiRawecPowerNetEneGen() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_POWER_NET_ENE_GEN"); }
    public static final String getPadiRawecSteamSection() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_SECTION"); }
    public static final String getPadiRawecSteamGross() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_GROSS"); }
    public static final String getPadiRawecSteamForPower() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_FOR_POWER"); }
    public static final String getPadiRawecSteamHHP() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_HHP"); }
    public static final String getPadiRawecSteamHP() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_HP"); }
    public static final String getPadiRawecSteamMP() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_MP"); }
    public static final String getPadiRawecSteamLP() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_LP"); }
    public static final String getPadiRawecSteamTotalNet() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_TOTAL_NET"); }
    public static final String getPadiRawecWaterSection() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_SECTION"); }
    public static final String getPadiRawecWaterBoilHHP() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_BOIL_HHP"); }
    public static final String getPadiRawecWaterBoilMP() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_BOIL_MP"); }
    public static final String getPadiRawecWaterBoilNetPR() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_BOIL_NET_PR"); }
    public static final String getPadiRawecWaterDemineralGross() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_DEMINERAL_GROSS"); }
    public static final String getPadiRawecWaterDemineralPowerPlant() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_DEMINERAL_POWER_PLANT"); }
    public static final String getPadiRawecWaterDemineralNetPR() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_DEMINERAL_NET_PR"); }
    public static final String getPadiRawecWaterDesaltGross() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_DESALT_GROSS"); }
    public static final String getPadiRawecWaterDesaltPowerPlant() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_DESALT_POWER_PLANT"); }
    public static final String getPadiRawecWaterDesaltNetPR() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_DESALT_NET_PR"); }
    public static final String getPadiRawecWaterTotalNet() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_TOTAL_NET"); }
    public static final String getPadiRawecFuelSection() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_FUEL_SECTION"); }
    public static final String getPadiRawecFuelDailyEntry() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_FUEL_DAILY_ENTRY"); }
    public static final String getPadiRawecFuelStockYesterday() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_FUEL_STOCK_YESTERDAY"); }
    public static final String getPadiRawecFuelStockToday() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_FUEL_STOCK_TODAY"); }
    public static final String getPadiRawecFuelDailyCons() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_FUEL_DAILY_CONS"); }
    public static final String getPadiRawecFuelNetHeatRate() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_FUEL_NET_HEAT_RATE"); }
    public static final String getPadiRawecGasSection() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_GAS_SECTION"); }
    public static final String getPadiRawecGasDailyEntry() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_GAS_DAILY_ENTRY"); }
    public static final String getPadiRawecGasStockYesterday() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_GAS_STOCK_YESTERDAY"); }
    public static final String getPadiRawecGasStockToday() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_GAS_STOCK_TODAY"); }
    public static final String getPadiRawecGasDailyCons() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_GAS_DAILY_CONS"); }

    /**
     * The logo setting is returned as the stored string and is not interpreted here.
     */
    public static final String getPadiRawecLogo() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_LOGO"); }

    /**
     * Reads the activation flag for the RAWEC report.
     */
    public static final boolean getActivatePadiRawec() throws CenBusinessRuleException {
        // The default is false, so any value other than the exact string "1" leaves the report
        // off.
        boolean bRet = false; String cte;
        cte=getCteValue("OPE_ACTIVATE_PADI_RAWEC");
        // The comparison is exact and case-sensitive, so "true", "01" and " 1" all give false.
        // Because equals is called on cte, a null value throws NullPointerException here instead
        // of returning false.
        if (cte.equals("1")) bRet=true;
        return bRet;
    }


    /**
     * These accessors store the value in a local before returning it. They behave exactly like the
     * one-line accessors above.
     */
    public static final String getPadiRawecPowerDesalinatedTransf1() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_DESALINATED_TRANSF_1"); return cte;}
    public static final String getPadiRawecPowerDesalinatedTransf2() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_DESALINATED_TRANSF_2"); return cte;}
    public static final String getPadiRawecPowerDesalinatedAux() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_DESALINATED_AUX"); return cte;}
    public static final String getPadiRawecPowerPowerPlantConsTransf1() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_POWER_PLANT_CONS_TRANSF_1"); return cte;}
    public static final String getPadiRawecPowerPowerPlantConsTransf2() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_POWER_PLANT_CONS_TRANSF_2"); return cte;}
    public static final String getPadiRawecPowerPowerPlantConsAux() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_POWER_PLANT_CONS_AUX"); return cte;}
    public static final String getPadiRawecPowerImportedGeneration() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_IMPORTED_GENERATION"); return cte;}
    /**
     * Unlike its neighbours, this accessor has no "get" prefix and starts with "PE". Callers
     * depend on that exact name, so renaming it changes every call site.
     */
    public static final String PEPadiRawecPowerExportedGeneration() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_EXPORTED_GENERATION"); return cte;}
    /**
     * The key spells DIFERENCE with one F, and it must stay that way to match the stored name.
     */
    public static final String getPadiRawecSteamForDiference() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_STEAM_FOR_DIFERENCE"); return cte;}
    public static final String getPadiRawecWaterDemineralSteamCond() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_WATER_DEMINERAL_STEAM_COND"); return cte;}
    public static final String getPadiRawecWaterDemineralDesal() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_WATER_DEMINERAL_DESAL"); return cte;}

    /**
     * Get Id de tipo de resto tipo calculo prod
     * @return ide tipo resto
     * @throws CenBusinessRuleException
     */
    public static final Long getIdTipoRestoTipoCalcProd() throws CenBusinessRuleException {
        // new Long(String) parses with Long.parseLong, so "42" gives 42L. A null, empty, decimal
        // ("4.2"), space-padded or out-of-range value throws NumberFormatException, which is
        // unchecked and not a CenBusinessRuleException. The key reads CALCOLO, while the method
        // name says Calc.
        return new Long(getCteValue("OPE_TIPO_RESTO_TIPO_CALCOLO_PROD"));
    }

    /**
     * Get valor carac tipo prod salto
     * @return valor carac tipo prod salto
     * @throws CenBusinessRuleException
     */
    public static final Long getValorCaracTipoProdSalto() throws CenBusinessRuleException {
        // This key is in lower case, unlike the others, and is passed exactly as written. The
        // value goes through the same Long parsing as above, with the same NumberFormatException
        // on any non-integer text.
        return new Long(getCteValue("OPE_valor_carac_tipo_prod_salto"));
    }

    /**
     * Get valor carac tipo prod portata
     * @return valor carac tipo prod portata
     * @throws CenBusinessRuleException
     */
    public static final Long getValorCaracTipoProdPortata() throws CenBusinessRuleException {
        // The key is in lower case like the one for salto; only the last word differs. The value
        // must parse as a whole number, and a leading sign such as "-3" is accepted.
        return new Long(getCteValue("OPE_valor_carac_tipo_prod_portata"));
    }

    /**
     * Get ID TIPO RESTO POT EFFICIENTE
     * @return pot efficiente
     * @throws CenBusinessRuleException
     */
    public static final Long getIdTipoRestoPotEff() throws CenBusinessRuleException {
        // The value must be a plain integer string. If it is not, the call fails with
        // NumberFormatException rather than returning a default.
        return new Long(getCteValue("OPE_TIPO_RESTO_POT_EFFICIENTE"));
    }

    /**
     * Get ID TIPO RESTO SALTO UTILE LORDO
     * @return salto utile lordo
     * @throws CenBusinessRuleException
     */
    public static final Long getIdTipoRestoSaltoUtileLordo() throws CenBusinessRuleException {
        // This parses the same way as the other TIPO_RESTO keys: an integer string becomes a Long,
        // and anything else throws NumberFormatException.
        return new Long(getCteValue("OPE_TIPO_RESTO_SALTO_UTILE_LORDO"));
    }

     /**
     * Get Codigo parametro Quota Media
     * @return codigo parametro quota media
     * @throws CenBusinessRuleException
     */
    public static final Long getCodParamQuotaMedia() throws CenBusinessRuleException {
      // Codes read as Long must fit in a signed 64-bit range. A stored value such as
      // "9223372036854775808" overflows and throws NumberFormatException.
      return new Long(getCteValue("OPE_COD_PARAM_QUOTA_MEDIA"));
    }


    /**
     * Get Codigo parametro Portata Media Derivata
     * @return codigo parametro portata media derivata
     * @throws CenBusinessRuleException
     */
    public static final Long getCodParamPortataMediaDeriv() throws CenBusinessRuleException {
      // The key spells PORTATA_MEDIA_DERIVATA in full, while the method name shortens it to Deriv.
      return new Long(getCteValue("OPE_COD_PARAM_PORTATA_MEDIA_DERIVATA"));
    }


     /**
     * Get Codigo parametro Quota Media Hora
     * @return codigo parametro quota media hora
     * @throws CenBusinessRuleException
     */
    public static final Long getCodParamQuotaMediaHora() throws CenBusinessRuleException {
      // This key differs from the QUOTA_MEDIA key only by its _HORA suffix. Keeping the two
      // literals distinct is what keeps the two codes apart.
      return new Long(getCteValue("OPE_COD_PARAM_QUOTA_MEDIA_HORA"));
    }


     /**
     * Get Codigo parametro Indisponibilidad Idraulica
     * @return codigo parametro indisponibilidad hidraulica
     * @throws CenBusinessRuleException
     */
    public static final Long getCodParamIndispHidra() throws CenBusinessRuleException {
      // The key reads INDISP_HIDRA. The value is parsed into a Long like the other parameter
      // codes, so non-numeric text fails at this call.
      return new Long(getCteValue("OPE_COD_PARAM_INDISP_HIDRA"));
    }


	/**
	 * new Long(String) uses the same rules as Long.parseLong. Text that is not a plain decimal
	 * integer, or a null value, throws NumberFormatException, which is unchecked and is not
	 * wrapped in CenBusinessRuleException.
	 */
	public final static Long getIdTipoRestoMaxPortataDeriv() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_TIPO_RESTO_MAX_PORTATA_DERIV"));
	}

	public final static Long getIdSecElemProdGeo() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_SEC_ELEM_PROD_GEO"));
	}

	public final static Long getIdSecElemAdbGeo() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_SEC_ELEM_Adb_GEO"));
	}

	public final static String getTypeAreaGeotermica() throws CenBusinessRuleException {
		return getCteValue("OPE_TYPE_AREA_GEOTERMICA");
	}
	
	public final static String getDegeStatusRejectedWA() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_state_RejectedWA");
	}

	public final static String getPeriodicityMonthly() throws CenBusinessRuleException {
		return getCteValue("OPE_periodicity_monthly");
	}

	public final static String getPeriodicityDaily() throws CenBusinessRuleException {
		return getCteValue("OPE_periodicity_daily");
	}

	public final static Long getOpeDegeStateIncidencia() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_dege_state_INCIDENCIA"));
	}

	public final static String getOpeCodigoIndisponibilidadAnulada() throws CenBusinessRuleException {
		return getCteValue("OPE_CODIGO_INDISPONIBILIDAD_ANULADA");
	}

	public final static Long getOpeLevelNodes() throws CenBusinessRuleException{
		return new Long(getCteValue("OPE_LEVEL_NODES"));
	}

	/**
	 * The value is returned exactly as looked up. The local variable adds no conversion.
	 */
	public final static String getOpePadiSabonStationCode() throws CenBusinessRuleException{
		String cte = getCteValue("OPE_PADI_sabon_station_code");
		return cte;
	}

	public final static String getOpePadiSabonGroupICode() throws CenBusinessRuleException{
		String cte = getCteValue("OPE_PADI_sabon_group_I");
		return cte;
	}

	public final static String getOpeYes() throws CenBusinessRuleException{
		String cte = getCteValue("OPE_yes");
		return cte;
	}

	public final static String getOpeNo() throws CenBusinessRuleException{
		String cte = getCteValue("OPE_no");
		return cte;
	}

	public final static String getOpePadiSabonGroupIICode() throws CenBusinessRuleException{
		String cte = getCteValue("OPE_PADI_sabon_group_II");
		return cte;
	}

	public final static String getOpePadiSabonGroupIIICode() throws CenBusinessRuleException{
		String cte = getCteValue("OPE_PADI_sabon_group_III");
		return cte;
	}

	public final static String getOpeDegeStateTerminado() throws CenBusinessRuleException{
		return getCteValue("OPE_dege_state_TERMINADO");
	}
    
    public final static String getTypeAreaProduzione() throws CenBusinessRuleException{
        return getCteValue("OPE_TYPE_AREA_PRODUZIONE");
    }
    
    public final static String getOpePtccSinTipoAsociado() throws CenBusinessRuleException{
        return getCteValue("OPE_PTCC_SIN_TIPO_ASOCIADO");
    }

    /**
     * The mask is returned as text. Parsing or applying it is up to the caller.
     */
    public final static String getOpePadiIntegerFormatMask() throws CenBusinessRuleException{
		return getCteValue("OPE_padi_integer_format_mask");
    }

    public final static String getOpePadiDecimalFormatMask() throws CenBusinessRuleException{
		return getCteValue("OPE_padi_decimal_format_mask");
    }

    /**
     * The separator is returned as a String, not a char. Its length is not checked here.
     */
    public final static String getOpePadiDecimalSeparatorChar() throws CenBusinessRuleException{
		return getCteValue("OPE_padi_decimal_separator_char");
    }

    public final static String getOpePadiGroupSeparatorChar() throws CenBusinessRuleException{
		return getCteValue("OPE_padi_group_separator_char");
    }
    
    /**
     * Long.parseLong does not trim and accepts no decimals: "12" gives 12 and "-3" gives -3, but "
     * 12" or "12.0" throws NumberFormatException. The result is a primitive, unlike the getters
     * above that return Long.
     */
    public final static long getDegeStateDraft() throws CenBusinessRuleException{
    	return Long.parseLong(getCteValue("OPE_dege_state_DRAFT"));
    }
    
    public final static long getDegeStateAnalisisSMT() throws CenBusinessRuleException{
    	return Long.parseLong(getCteValue("OPE_dege_state_ANALISIS_SMT"));
    }
    
    public final static long getDegeStateAprobadaSMT() throws CenBusinessRuleException{
    	return Long.parseLong(getCteValue("OPE_dege_state_APROBADA_SMT"));
    }
    
    public final static long getDegeStatePropuestaCOE() throws CenBusinessRuleException{
    	return Long.parseLong(getCteValue("OPE_dege_state_PROPUESTA_COE"));
    }
    
    public final static long getDegeStateAnalisisCOE() throws CenBusinessRuleException{
    	return Long.parseLong(getCteValue("OPE_dege_state_ANALISIS_COE"));
    }
    
    public final static long getDegeStateFinalizada() throws CenBusinessRuleException{
    	return Long.parseLong(getCteValue("OPE_dege_state_FINALIZADA"));
    }
    
    public final static String getDegeCommentChangeStateBatch() throws CenBusinessRuleException{
    	return getCteValue("OPE_dege_default_coment_change_state_batch");
    }
    
    public final static String getOpeEnergyProductedImmessa() throws CenBusinessRuleException{
    	return getCteValue("OPE_energy_producted_immessa");
    }
    
    public final static String getOpeEnergyProductedPrelevata() throws CenBusinessRuleException{
    	return getCteValue("OPE_energy_producted_prelevata");
    }
    
    public final static String getOpeEnergyProductedSbilanciamento() throws CenBusinessRuleException{
    	return getCteValue("OPE_energy_producted_sbilanciamento");
    }
    
    public final static String getOpeEnergyProductedCausa() throws CenBusinessRuleException{
    	return getCteValue("OPE_energy_producted_causa");
    }
    
    /**
     * new Boolean(String) is true only for "true" in any letter case. "TRUE" gives true, while
     * "yes", "1", "si" or null give false. So a mistyped value quietly disables the option instead
     * of failing.
     */
    public final static boolean getActivarGestionTurnosNivelCentral()throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL"));
    }
    
    public final static boolean getActivarGestionTurnosFecActualLibReg()throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_ACTIVAR_GESTION_TURNOS_FEC_ACTUAL_LIB_REG"));
    }
    
    /**
     * This is the only group of getters that does not let a lookup failure reach the caller. A
     * CenBusinessRuleException from the lookup is swallowed and the shared default from
     * CenBdiShared is returned instead. Any other exception still propagates.
     */
    public static String getWorkManagerBatchDefault()throws CenBusinessRuleException{
    	// Both branches assign before the return, so this empty string is only a placeholder.
    	String strWorkManager = "";
    	try{
    		strWorkManager = getCteValue("OPE_WORKMANAGER_BATCH_DEFAULT");
    	}catch(CenBusinessRuleException o_ex){
    		// The stack trace and trace message are the only record of the fallback. The caller
    		// gets a normal-looking value and cannot tell it came from the default.
    		o_ex.printStackTrace();
    		Log.getInstance().trace("No existe valor para la constante OPE_WORKMANAGER_BATCH_DEFAULT. Se tomará el WorkManager por defecto.");
    		strWorkManager = CenBdiShared.getWorkManagerDefault();
    	}
    	return strWorkManager;
    }
    /**
     * Same fallback as getWorkManagerBatchDefault, for the OPENLINK batch key.
     */
    public static String getWorkManagerBatchDefaultServOPENLINK()throws CenBusinessRuleException{
    	String strWorkManager = "";
    	try{
	    	strWorkManager = getCteValue("OPE_WORKMANAGER_BATCH_DEFAULT_SERV_OPENLINK");
		}catch(CenBusinessRuleException o_ex){
			o_ex.printStackTrace();
			Log.getInstance().trace("No existe valor para la constante OPE_WORKMANAGER_BATCH_DEFAULT_SERV_OPENLINK. Se tomará el WorkManager por defecto.");
			strWorkManager = CenBdiShared.getWorkManagerDefault();
		}
    	return strWorkManager;
    }
    
    /**
     * Same fallback as getWorkManagerBatchDefault, for the mail file sending key.
     */
    public static String getWorkManagerFicheroEnvMAIL() throws CenBusinessRuleException{
    	String strWorkManager = "";
    	try{
    		strWorkManager = getCteValue("OPE_WORKMANAGER_FICHERO_ENV_MAIL");
    	}catch(CenBusinessRuleException o_ex){
    		o_ex.printStackTrace();
    		Log.getInstance().trace("No existe valor para la constante OPE_WORKMANAGER_FICHERO_ENV_MAIL. Se tomará el WorkManager por defecto.");
    		strWorkManager = CenBdiShared.getWorkManagerDefault();
    	}
    	return strWorkManager;
    }
    
    /**
     * Same fallback as getWorkManagerBatchDefault, for the measurement insertion key.
     */
    public static String getWorkManagerMedicionesInsercion() throws CenBusinessRuleException{
    	String strWorkManager = "";
    	try{
    		strWorkManager = getCteValue("OPE_WORKMANAGER_MEDICIONES_INSERCION");
    	}catch(CenBusinessRuleException o_ex){
    		o_ex.printStackTrace();
    		Log.getInstance().trace("No existe valor para la constante OPE_WORKMANAGER_MEDICIONES_INSERCION. Se tomará el WorkManager por defecto.");
    		strWorkManager = CenBdiShared.getWorkManagerDefault();
    	}
    	return strWorkManager;
    }
    
    /**
     * Same fallback as getWorkManagerBatchDefault, for the PARTE key.
     */
    public static String getWorkManagerParteDefault() throws CenBusinessRuleException{
    	String strWorkManager = "";
    	try{
    		strWorkManager = getCteValue("OPE_WORKMANAGER_PARTE_DEFAULT");
    	}catch(CenBusinessRuleException o_ex){
    		o_ex.printStackTrace();
    		Log.getInstance().trace("No existe valor para la constante OPE_WORKMANAGER_PARTE_DEFAULT. Se tomará el WorkManager por defecto.");
    		strWorkManager = CenBdiShared.getWorkManagerDefault();
    	}
    	return strWorkManager;
    }
    
    /**
     * Same fallback as getWorkManagerBatchDefault, for the CEI key.
     */
    public static String getWorkManagerCEIDefault() throws CenBusinessRuleException{
    	String strWorkManager = "";
    	try{
    		strWorkManager = getCteValue("OPE_WORKMANAGER_CEI_DEFAULT");
    	}catch(CenBusinessRuleException o_ex){
    		o_ex.printStackTrace();
    		Log.getInstance().trace("No existe valor para la constante OPE_WORKMANAGER_CEI_DEFAULT. Se tomará el WorkManager por defecto.");
    		strWorkManager = CenBdiShared.getWorkManagerDefault();
    	}
    	return strWorkManager;
    }
    
    
    
    
    /**
     * Same conversion as the other boolean flags: only "true", ignoring case, enables it.
     */
    public final static boolean getActivarGestionTurnosOcupacionLibReg()throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_ACTIVAR_GESTION_TURNOS_OCUPACION_LIB_REG"));
    }
    
        /**
         * This boxes and then unboxes. The parse rules and the NumberFormatException on bad text
         * are those of Long.parseLong.
         */
        public final static long getAttrFicticio() throws CenBusinessRuleException{
    	return new Long(getCteValue("OPE_attr_ficticio")).longValue();
    }
    
    /**
     * Same conversion as getAttrFicticio. A non-numeric value throws NumberFormatException.
     */
    public static long getCodClaveParamPorCenUFG () throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_COD_CLAVE_PARAM_PORCEN_UFG")).longValue();

    }

    /**
     * The raw number is returned unchanged, and no date conversion happens here.
     */
    public static long getFechaPuestaMarcha () throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_FECHA_PUESTA_EN_MARCHA")).longValue();
    }

    public static long getIndiceGenArbolVirtual() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_INGE_ARBOL_VIRTUAL")).longValue();
    }
	/**
	 * The module ids from here to getIdComunModulosRPro all parse the same way. Each key must hold
	 * a plain integer.
	 */
	public static long getIdComunModulosRBil() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RBIL")).longValue();
	}
	public static long getIdComunModulosRAnd() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RAND")).longValue();
	}
	public static long getIdComunModulosRCon() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RCON")).longValue();
	}
	public static long getIdComunModulosROre() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RORE")).longValue();
	}
	public static long getIdComunModulosRAvv() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RAVV")).longValue();
	}
	public static long getIdComunModulosRVel() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RVEL")).longValue();
	}

	public static long getIdComunModulosRDat() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RDAT")).longValue();
	}

	public static long getIdComunModulosRPro() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RPRO")).longValue();
	}

	
	/**
	 * The interface flags from here on use new Boolean, so any value other than "true", ignoring
	 * case, reads as disabled.
	 */
	public final static boolean getEnableInterfazDDMEXHER() throws CenBusinessRuleException{
		return new Boolean(getCteValue("OPE_enable_interfaz_DD_MEX_HER"));		
	}
    
    public final static boolean getEnableInterfazDDMEXTUX() throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_enable_interfaz_DD_MEX_TUX"));	
    }
    
    public final static boolean getEnableInterfazDDMEXNAC() throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_enable_interfaz_DD_MEX_NAC"));	
    }
    public final static boolean getEnableInterfazDDMEXDUR() throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_enable_interfaz_DD_MEX_DUR"));	
    }
    /**
     * The company codes are returned as stored, with no trimming or case change.
     */
    public final static String getCompanyMEXHER() throws CenBusinessRuleException{
    	return getCteValue("OPE_MEX_HER_COMPANY");
    }
    
    public final static String getCompanyMEXTUX() throws CenBusinessRuleException{
    	return getCteValue("OPE_MEX_TUX_COMPANY");
    }
    
    public final static String getCompanyMEXNAC() throws CenBusinessRuleException{
    	return getCteValue("OPE_MEX_NAC_COMPANY");
    }
    public final static String getCompanyMEXDUR() throws CenBusinessRuleException{
    	return getCteValue("OPE_MEX_DUR_COMPANY");
    }
    
    public final static String getDescHechoContableFactCarga() throws CenBusinessRuleException{
    	return getCteValue("OPE_DESC_HEC_CONTABLE_FACT_CARGA");
    }
    
    public final static String getDescHechoContablePotGeneradaMax() throws CenBusinessRuleException{
    	return getCteValue("OPE_DESC_HEC_CONTABLE_GENERADA_MAX");
    }
             
    public final static boolean getEnableInterfazDDCOLEPS() throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_enable_interfaz_DD_COL_EPS"));
    }
    
    public final static String getCompanyCOLEPS() throws CenBusinessRuleException{
    	return getCteValue("OPE_COL_EPS_COMPANY");
    }
    
    public final static boolean getEnableInterfazDDCOLCET() throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_enable_interfaz_DD_COL_CET"));
    }
    
   public final static String getCompanyCOLCET() throws CenBusinessRuleException{
    	return getCteValue("OPE_COL_CET_COMPANY");
   }
  public final static boolean getActivarGestionIndispTiempoReposicion() throws CenBusinessRuleException{
   	return new Boolean(getCteValue("OPE_ACTIVAR_GESTION_INDISP_TIEMPO_REPOSICION"));
  }
   public final static String getCodTipReposicDiaria() throws CenBusinessRuleException{
     return getCteValue("OPE_COD_TIP_REPOSIC_DIARIA");
   }
  
  public final static String getCodTipReposicFinSemana() throws CenBusinessRuleException{
   	return getCteValue("OPE_COD_TIP_REPOSIC_FIN_SEMANA");
  }
  
 public final static String getAsuntoMailReportDege() throws CenBusinessRuleException{
  	return getCteValue("OPE_ASUNTO_MAIL_REPORT_DEGE");
 }
public final static String getIdGrupoMailReportDege() throws CenBusinessRuleException{
 	return getCteValue("OPE_ID_GRUPO_CORREO");
}
   
    
    public final static String getTipoRestoUp() throws CenBusinessRuleException{
        return getCteValue("OPE_tipo_resto_UP");
    }
    
    public final static String getIdLogoImage() throws CenBusinessRuleException{
         return getCteValue("OPE_ID_LOGO_IMAGE");
    }
    
    
    public final static String getOmerSistema() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_OMER_SISTEMA");
    }
    public final static String getOmerOperador() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_OMER_OPERADOR");
    }
    public final static String getOmerAgente() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_OMER_AGENTE");
    }
    public final static String getCodFichConsigna() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_COD_FICH_CONSIGNA");
    }
    public final static String getCtCodInterface() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_COD_INTERFACE");
    }
    public final static String getOmerAgenteNgs() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_OMER_AGENTE_NGS");
    }
    public final static String getNomSaguntoFich() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_NOM_SAGUNTO_FICH");
    }
    public final static String getCodFichSegCump() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_COD_FICH_SEG_CUMP");
    }
    public final static String getNomSaguntoOcen() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_NOM_SAGUNTO_OCEN");
    }
    public final static String getCodFichLiqProv() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_COD_FICH_LIQ_PROV");
    }
    public final static String getCodFichLiqDef() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_COD_FICH_LIQ_DEF");
    }
    public final static String getCodTipoFichProv() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_TIPO_FICH_PROV");
    }
    public final static String getCodTipoFichDef() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_TIPO_FICH_DEF");
    }
    
    public final static String getCtGuardarHoraLocal() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_GUARDAR_HORA_LOCAL");
    }

	public final static String getCtCodInterfaceAgc() throws CenBusinessRuleException {
		return getCteValue("OPE_CT_COD_INTERFACE_AGC");
	}

	public final static String getCtNomFichAgc() throws CenBusinessRuleException {
		return getCteValue("OPE_CT_NOM_FICH_AGC");
	}


	public final static String getCodFichIndispCierre() throws CenBusinessRuleException {
		return getCteValue("OPE_OMER_COD_FIC_IND_CIERR");
	}
    
	public final static String getOpeEstadoIngeNueva() throws CenBusinessRuleException{
    	return getCteValue("OPE_ESTADO_INGE_NUEVA");
    }
    public final static String getOpeEstadoIngeCff() throws CenBusinessRuleException{
    	return getCteValue("OPE_ESTADO_INGE_CFF");
    }
    public final static String getOpeEstadoIngeCfi() throws CenBusinessRuleException{
    	return getCteValue("OPE_ESTADO_INGE_CFI");
    }

    public final static String getOpeEstadoIngeCif() throws CenBusinessRuleException{
    	return getCteValue("OPE_ESTADO_INGE_CIF");
    }
    
    public final static String getOpeEstadoIngeAnul() throws CenBusinessRuleException{
    	return getCteValue("OPE_ESTADO_INGE_ANUL");
    }
    
    
	
	public final static String getPtccCodTipoElementoFiltro() throws CenBusinessRuleException{
    	return getCteValue("OPE_PTCC_COD_TIPO_ELEMENT_FILTRO");
    }
	
	public static String getOpePtccLaaABvalv() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_AB_valv");			
	}

	public static String getOpePtccLaaCRvalv() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_CR_valv");			
	}

	public static String getOpePtccLaaBLvalvInt() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_BL_valv_int");			
	}
	
	public static String getOpePtccLaaABint() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_AB_int");			
	}

	public static String getOpePtccLaaCRint() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_CR_int");			
	}

	public static String getOpePtccLaaEXint() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_EX_int");			
	}

	public static String getOpePtccLaaINInt() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_IN_INT");			
	}
	
	public static String getOpePtccLaaATint() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_AT_int");			
	}

	/**
	 * The result matches new Boolean for any non-null text: true only for "true", ignoring case.
	 * The difference is that a null value throws NullPointerException here instead of giving
	 * false.
	 */
	public static boolean getOpeNewXlsPtccLaa() throws CenBusinessRuleException{
	   	// Always overwritten by the if/else below, so this initial true is never returned.
	   	boolean newXls = true;

    	if (getCteValue("OPE_NEW_XLS_PTCC_LAA").equalsIgnoreCase("true")){
    		newXls = true;
    	}else{
    		newXls = false;
    	}
		return newXls;
	}	
	

	public static String getOpeAl1CodInterface() throws CenBusinessRuleException{
		return getCteValue("OPE_AL1_COD_INTERFACE");			
	}

	public static String getOpeAl2CodInterface() throws CenBusinessRuleException{
		return getCteValue("OPE_AL2_COD_INTERFACE");			
	}

	public static String getOpeAl3CodInterface() throws CenBusinessRuleException{
		return getCteValue("OPE_AL3_COD_INTERFACE");			
	}

	public static String getOpeAl4CodInterface() throws CenBusinessRuleException{
		return getCteValue("OPE_AL4_COD_INTERFACE");			
	}
	
	
	/**
	 * These report ids are returned boxed as Long, so callers comparing them must use equals
	 * rather than ==, except for small values.
	 */
	public final static Long getReportBpActualOutput() throws CenBusinessRuleException{
		return new Long(getCteValue("OPE_REPORT_BP_ACTUAL_OUTPUT"));
	}
	public final static Long getReportBpQuantityQuality() throws CenBusinessRuleException{
		return new Long(getCteValue("OPE_REPORT_BP_QUANTITY_QUALITY"));
	}
	public final static Long getReportBpMonthlySummary() throws CenBusinessRuleException{
		return new Long(getCteValue("OPE_REPORT_BP_MONTHLY_SUMMARY"));
	}
	/**
	 * Like the other flags, only "true", ignoring case, activates the interface.
	 */
	public final static boolean getOpeActivateInterfaceAllegro() throws CenBusinessRuleException{
		return new Boolean(getCteValue("OPE_activate_Interface_Allegro"));
	}
	public final static String getOpeAllegroInterfacesUser() throws CenBusinessRuleException{
		return getCteValue("OPE_ALLEGRO_INTERFACES_USER");
	}
	public final static String getOpeAllegroInterfacesPwd() throws CenBusinessRuleException{
		return getCteValue("OPE_ALLEGRO_INTERFACES_PWD");
	}
	public final static String getOpeAllegroInterfacesDomain() throws CenBusinessRuleException{
		return getCteValue("OPE_ALLEGRO_INTERFACES_DOMAIN");
	}

	public final static Long getReportBpBopManagement() throws CenBusinessRuleException{
		return new Long(getCteValue("OPE_REPORT_BP_BOP_MANAGEMENT"));
	}
	public final static Long getReportBpFeedGas() throws CenBusinessRuleException{
		return new Long(getCteValue("OPE_REPORT_BP_FEED_GAS"));
	}

	
    public final static String getAllegroDailyLngProduction() throws CenBusinessRuleException{
    	return getCteValue("OPE_Allegro_Daily_Lng_Production");
    }

    
    /**
     * The plain string getters return the looked-up value unchanged, with no trimming, defaulting
     * or conversion. Any CenBusinessRuleException from the lookup reaches the caller.
     */
    public static  final  String getAllegroFeedGas() throws CenBusinessRuleException
  {
    return getCteValue("OPE_Allegro_Feed_Gas");
  }
  
  public static  final  String getAllegroTai() throws CenBusinessRuleException
  {
    return getCteValue("OPE_Allegro_Tai");
  }
  
   public static  final  String getAllegroTao() throws CenBusinessRuleException
  {
    return getCteValue("OPE_Allegro_Tao");
  }

  public static  final  Long getReportBpTollersBop() throws CenBusinessRuleException
  {
    // new Long(String) parses like Long.parseLong: "42" gives 42. Null, an empty string,
    // surrounding spaces or a value outside the long range throw an unchecked
    // NumberFormatException, which the throws clause does not list.
    return  new Long(getCteValue("OPE_REPORT_BP_TOLLERS_BOP"));
  }

  public static int getAlta() throws CenBusinessRuleException {
    // The same parsing applies for int. "2147483648" or "1.0" throws NumberFormatException instead
    // of being clipped or rounded, and nothing here supplies a default.
    return  new Integer(getCteValue("OPE_ALTA")).intValue();
  }  
  public static int getModficacion() throws CenBusinessRuleException {
    return  new Integer(getCteValue("OPE_MODIFICACION")).intValue();
  }
  public static int getBaja()  throws CenBusinessRuleException {
    return  new Integer(getCteValue("OPE_BAJA")).intValue();
  }
  public static String getOpeCodUsuarioSfioro()  throws CenBusinessRuleException {
    return  getCteValue("OPE_COD_USUARIO_SFIORO");
  }
  public static final  String getOpePtccEstadoCerrado() throws CenBusinessRuleException
  {
    return getCteValue("OPE_PTCC_ESTADO_CERRADO");
  }

  public static final  String getOpePtccEstadoAnulado() throws CenBusinessRuleException
  {
    return getCteValue("OPE_PTCC_ESTADO_ANULADO");
  }

  public static final  String getOpePtccEstadoBorrador() throws CenBusinessRuleException
  {
    return getCteValue("OPE_PTCC_ESTADO_BORRADOR");
  }
  
  public static int getOpeActivateEventoOdc()  throws CenBusinessRuleException {
    // This switch is read as an int, not a boolean, so the stored value must be numeric; "true"
    // throws NumberFormatException.
    return  new Integer(getCteValue("OPE_activate_evento_odc")).intValue();
  }


  /**
   * Getter for property OpeXslPadiCCGN.
   * @return Value of property OpeXslPadiCCGN.
   */
  public static final String getOpeXslPadiCCGN() throws CenBusinessRuleException {
    return getCteValue("OPE_XSL_PADICC_GN");
  }

  /**
   * Getter for property OpeXslPadiCCGNContractor.
   * @return Value of property OpeXslPadiCCGNContractor.
   */
  public static final String getOpeXslPadiCCGNContractor() throws CenBusinessRuleException {
    return getCteValue("OPE_XSL_PADICC_GN_CONTRACTOR");
  }
  
  /**
   * Getter for property OpePdfPadiCCGN.
   * @return Value of property OpePdfPadiCCGN.
   */
  public static final String getOpePdfPadiCCGN() throws CenBusinessRuleException {
    return getCteValue("OPE_PDF_PADICC_GN");
  }
  /**
   * Getter for property OpeLogoPadiCCGN.
   * @return Value of property OpeLogoPadiCCGN.
   */
  public static final String getOpeLogoPadiCCGN() throws CenBusinessRuleException {
    return getCteValue("OPE_LOGO_PADICC_GN");
  }
  /**
   * Getter for property OpeIdTipoRestoFechaContrato.
   * @return Value of property OpeIdTipoRestoFechaContrato.
   */
  public static final long getOpeIdTipoRestoFechaContrato() throws CenBusinessRuleException {
    // This identifier is parsed without a fallback, so the stored text must be a plain integer
    // within the long range.
    return new Long( getCteValue("OPE_id_tipo_resto_Fecha_Contrato")).longValue();
  }

  
  
  /**
   * Getter for property OpeIdTipoRestoPerformanceTest.
   * @return Value of property OpeIdTipoRestoPerformanceTest.
   */
  public static final long getOpeIdTipoRestoPerformanceTest() throws CenBusinessRuleException {
    return new Long( getCteValue("OPE_id_tipo_resto_Performance_Test")).longValue();
  }
  
  

  /**
   * Getter for property OpeIdTipoRestoHeatRate.
   * @return Value of property OpeIdTipoRestoHeatRate.
   */
  public static final long getOpeIdTipoRestoHeatRate() throws CenBusinessRuleException {
    return new Long( getCteValue("OPE_id_tipo_resto_Heat_Rate")).longValue();
  }
  
  /**
   * Getter for property OpeIdTipoRestoFechaPerformTest.
   * @return Value of property OpeIdTipoRestoFechaPerformTest.
   */
  public static final long getOpeIdTipoRestoFechaPerformTest() throws CenBusinessRuleException {
    return new Long( getCteValue("OPE_id_tipo_resto_Fecha_Perform_Test")).longValue();
  }



  public static final boolean getBopAllegroEnvioMasaEnergia() throws CenBusinessRuleException {
      // new Boolean(String) is true only for the text "true" in any letter case. "1", "yes", an
      // empty string and null all give false, so a flag stored as "1" reads as off in every getter
      // built this way.
      return new Boolean(getCteValue("OPE_Bop_Allegro_Envio_Masa_Energia")).booleanValue();
  }


  public static final  String getIdPerfilContractor() throws CenBusinessRuleException
  {
    return getCteValue("OPE_Id_PerfilContratista");
  }

  public static final  String getOpeSistemaMittenteMultisap() throws CenBusinessRuleException
  {
    return getCteValue("OPE_Sistema_Mitente_MultiSap");
  }
  
  public static final String getOpePadiArrubalStationCode() throws CenBusinessRuleException
  {
      return getCteValue("OPE_PADI_ARRUBAL_STATION_CODE");
  }  




  public static final String getPdfPadiCCSagunto() throws CenBusinessRuleException {
    return getCteValue("OPE_PDF_PADICC_SAGUNTO");
  }
  

  
  public static final String getOpeModuleId() throws CenBusinessRuleException
  {
      return getCteValue("OPE_module_id");
  }

     public static final  String getOpeEntityEvact() throws CenBusinessRuleException
  {
    return getCteValue("OPE_entity_EVACT");
  }
  
  /**
   * Getter for property OpeActivaCampoAdjuntosLR.
   * @return Value of property OpeActivaCampoAdjuntosLR.
   */
  public static final boolean getOpeActivaCampoAdjuntosLR() throws CenBusinessRuleException {
      return new Boolean(getCteValue("OPE_Activa_Campo_Adjuntos_LR")).booleanValue();
  }

  
  /**
   * Getter for property OpeActivaFlagComunicataTerna.
   * @return Value of property OpeActivaFlagComunicataTerna.
   */
  public static final boolean getOpeActivaFlagComunicataTerna() throws CenBusinessRuleException {
      return new Boolean(getCteValue("OPE_Activa_Flag_Comunicata_Terna")).booleanValue();
  }
  
  /**
   * Getter for property OpeActivaNotaEjercicio.
   * @return Value of property OpeActivaNotaEjercicio.
   */
  public static final boolean getOpeActivaNotaEjercicio() throws CenBusinessRuleException {
      return new Boolean(getCteValue("OPE_Activa_RQ2010.014ENEL_Nota_Ejercicio")).booleanValue();
  }
  
  /**
   * Getter for property OpeActivaSendMailReportInin.
   * @return Value of property OpeActivaSendMailReportInin.
   */
  public static final boolean getOpeActivaSendMailReportInin() throws CenBusinessRuleException {
      return new Boolean(getCteValue("OPE_Activa_Send_Mail_Report_ININ")).booleanValue();
  }
  
  /**
   * Getter for property OpeActivaFirmaSPMPermTrabExt.
   * @return Value of property OpeActivaFirmaSPMPermTrabExt.
   */
  public static final boolean getOpeActivaFirmaSPMPermTrabExt() throws CenBusinessRuleException {
      return new Boolean(getCteValue("OPE_Activa_FirmaSPM_Perm_Trab_Ext")).booleanValue();
  }

/**
 * Getter for property DesviosLogDirectory.
 * @return Value of property DesviosLogDirectory.
 */
public static final String getDesviosLogDirectory() throws CenBusinessRuleException
{
    return getCteValue("OPE_Desvios_Log_Directory");
}

/**
 * Getter for property DesviosLogDateFormat.
 * @return Value of property DesviosLogDateFormat.
 */
public static final String getDesviosLogDateFormat() throws CenBusinessRuleException
{
        return getCteValue("OPE_Desvios_Log_Date_Format");
}

/**
 * Getter for property DesviosEstadoCarga.
 * @return Value of property DesviosEstadoCarga.
 */
public static final String getDesviosEstadoCarga() throws CenBusinessRuleException
{
        return getCteValue("OPE_Desvios_Estado_Carga");
}

/**
 * Getter for property DesviosEstadoModificado.
 * @return Value of property DesviosEstadoModificado.
 */
public static final String getDesviosEstadoModificado() throws CenBusinessRuleException
{
    return getCteValue("OPE_Desvios_Estado_Modificado");
}

/**
 * Getter for property DesviosEstadoInformado.
 * @return Value of property DesviosEstadoInformado.
 */
 public static final String getDesviosEstadoInformado() throws CenBusinessRuleException
{
    return getCteValue("OPE_Desvios_Estado_Informado");
}

/**
 * Getter for property DesviosEstadoActualizado.
 * @return Value of property DesviosEstadoActualizado.
 */
 public static final String getDesviosEstadoActualizado() throws CenBusinessRuleException
{
    return getCteValue("OPE_Desvios_Estado_Actualizado");
}

/**
 * Getter for property DesviosEstadoRechazado.
 * @return Value of property DesviosEstadoRechazado.
 */
 public static final String getDesviosEstadoRechazado() throws CenBusinessRuleException
{
    return getCteValue("OPE_Desvios_Estado_Rechazado");
}

/**
 * Getter for property WorkManagerDesvios.
 * @return Value of property WorkManagerDesvios.
 */
 public static final String getWorkManagerDesvios() throws CenBusinessRuleException
{
    return getCteValue("OPE_WORKMANAGER_DESVIOS");
}

/**
 * Getter for property DesviosTipoCausaMacro.
 * @return Value of property DesviosTipoCausaMacro.
 */
 public static final String getDesviosTipoCausaMacro() throws CenBusinessRuleException
{
    return getCteValue("OPE_TIPO_CAUSA_DESV_MACRO");
}

/**
 * Getter for property DesviosTipoCausa.
 * @return Value of property DesviosTipoCausa.
 */
 public static final String getDesviosTipoCausa() throws CenBusinessRuleException
{
    return getCteValue("OPE_TIPO_CAUSA_DESV_CAUSA");
}

/**
 * Getter for property DesviosTipoCausaTecnica.
 * @return Value of property DesviosTipoCausaTecnica.
 */
 public static final String getDesviosTipoCausaTecnica() throws CenBusinessRuleException
{
    return getCteValue("OPE_TIPO_CAUSA_DESV_TECNICA");
}

/**
 * Getter for property DesviosXSDDocum.
 * @return Value of property DesviosXSDDocum.
 */
 public static final String getDesviosXSDDocum() throws CenBusinessRuleException
{
    return getCteValue("OPE_Desvios_XSD_Docum");
}

/**
 * Getter for property OPE_Activa_Flag_Indisponibilidad_Tecnica.
 * @return Value of property OPE_Activa_Flag_Indisponibilidad_Tecnica.
 */
  public static final boolean getOPE_Activa_Flag_Indisponibilidad_Tecnica() throws CenBusinessRuleException
{
    return new Boolean(getCteValue("OPE_Activa_Flag_Indisponibilidad_Tecnica")).booleanValue();
}

/**
 * Getter for property InterfManPtsClosed.
 * @return Value of property InterfManPtsClosed.
 */
public static String getInterfManPtsClosed() throws CenBusinessRuleException {
    return getCteValue("OPE_interf_man_pts_closed");
}

/**
 * This flag follows the "true" text convention, while the getter just below it expects "1".
 */
public static boolean getActivateInterfOpeManPtsClosed() throws CenBusinessRuleException {
    return new Boolean(getCteValue("OPE_activate_man_pts_closed")).booleanValue();
  }
public static final boolean getOpeActivateBopReportSendMails() throws CenBusinessRuleException {
    // This flag uses the "1" convention instead: only the exact string "1" turns it on, and
    // "true", " 1" or "01" leave it false. If the lookup returns null, equals is called on null
    // and throws NullPointerException rather than giving false.
    boolean activate = false;
    if (getCteValue("OPE_Activate_Bop_Report_Send_Mails").equals("1"))
    activate = true;
    else
    activate = false;
    return activate;
}

/**
 * Getter for property DesviosDB.
 * @return Value of property DesviosDB.
 */
 public static String getDesviosDB() throws CenBusinessRuleException
{
    return getCteValue("OPE_Desvios_DB");
}


public static String getWorkManagerProcessAlaIndisp() throws CenBusinessRuleException
{

    // This is the only getter that recovers from a failed lookup. A CenBusinessRuleException is
    // logged and replaced by CenBdiShared.getWorkManagerDefault(), so callers still get a work
    // manager name.
    try
    {
        return getCteValue("OPE_WORKMANAGER_PROCESS_ALA_INDISP");
    }
    catch (CenBusinessRuleException e)
    {
        // The stack trace goes to standard error, in addition to the trace entry below.
        e.printStackTrace();

        Log.getInstance().trace("No existe valor para la constante OPE_WORKMANAGER_PROCESS_ALA_INDISP. Se tomará el WorkManager por defecto.");

        // An exception thrown by the default lookup propagates out of this catch block. A null
        // returned by the first lookup without an exception is returned as is and is not replaced
        // by the default.
        return CenBdiShared.getWorkManagerDefault();

    }

}

/**
 * Getter for property VariacionesXSDDocum.
 * @return Value of property VariacionesXSDDocum.
 */
 public static final String getVariacionesXSDDocum() throws CenBusinessRuleException
{
    return getCteValue("OPE_Variaciones_XSD_Docum");
}

public static int getOpeIndispEnergDelaySetAero() throws CenBusinessRuleException {
    return  new Integer(getCteValue("OPE_INDISP_ENERG_DELAY_SET_AERO")).intValue();
}

/**
 * Getter for property CodInterfaseOpenlinkHorasViento.
 * @return Value of property CodInterfaseOpenlinkHorasViento.
 */
public static String getCodInterfaseOpenlinkHorasViento() throws CenBusinessRuleException {
    return getCteValue("OPE_COD_INTERFASE_OPENLINK_HORAS_VIENTO");
}

/**
 * Getter for property codCaracteristicaEnergiaProducible.
 * @return Value of property codCaracteristicaEnergiaProducible.
 */
public static int getOpeCodCaracteristicaEnergiaProducible() throws CenBusinessRuleException{
    return  new Integer(getCteValue("OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIBLE")).intValue();
}

/**
 * Getter for property codCaracteristicaEnergiaProducida.
 * @return Value of property codCaracteristicaEnergiaProducida.
 */
public static int getOpeCodCaracteristicaEnergiaProducida() throws CenBusinessRuleException{
    return  new Integer(getCteValue("OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIDA")).intValue();
}

/**
 * Getter for property codCaracteristicaHorasViento.
 * @return Value of property codCaracteristicaHorasViento.
 */
public static int getOpeCodCaracteristicaHorasViento() throws CenBusinessRuleException{
    return  new Integer(getCteValue("OPE_COD_CARACTERISTICA_HORAS_VIENTO")).intValue();
}

/**
 * Getter for property AlaIndispManualType.
 * @return Value of property AlaIndispManualType.
 */
public static int getOpeAlaIndispManualType() throws CenBusinessRuleException{
    return  new Integer(getCteValue("OPE_PROCESS_ALA_INDISP_MANUAL_TYPE")).intValue();
}

/**
 * Getter for property ProcessAlaIndispSleepTime.
 * @return Value of property ProcessAlaIndispSleepTime.
 */
public static String getProcessAlaIndispSleepTime() throws CenBusinessRuleException{
    // The value is returned as text, and nothing here checks that it is numeric before callers
    // convert it.
    return getCteValue("OPE_PROCESS_ALA_INDISP_SLEEP_TIME");
}

/**
 * Getter for property ProcessAlaIndispSource.
 * @return Value of property ProcessAlaIndispSource.
 */
public static String getProcessAlaIndispSource() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCESS_ALA_INDISP_SOURCE");
}

/**
 * Getter for property ProcessAlaIndispSetType.
 * @return Value of property ProcessAlaIndispSetType.
 */
public static String getProcessAlaIndispSetType() throws CenBusinessRuleException{
    // This reads a key without the PROCESS prefix that its neighbours use. The key string, not the
    // method name, decides which constant is read.
    return getCteValue("OPE_COD_TIPO_INSTALACION_SET");
}

/**
 * Getter for property ProcessAlaIndispAeroType.
 * @return Value of property ProcessAlaIndispAeroType.
 */
public static String getProcessAlaIndispAeroType() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INSTALACION_AERO");
}

/**
 * Getter for property ProcessAlaIndispProcess.
 * @return Value of property ProcessAlaIndispProcess.
 */
public static String getProcessAlaIndispProcess() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCESS_ALA_INDISP_PROCESS");
}

/**
 * Getter for property ProcessAlaIndispLimitationType.
 * @return Value of property ProcessAlaIndispLimitationType.
 */
public static String getProcessAlaIndispLimitationType() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCESS_ALA_INDISP_LIMITATION_TYPE");
}

/**
 * Getter for property CodTypeGenerationEvAct.
 * @return Value of property CodTypeGenerationEvAct.
 */
public static String getCodTypeGenerationEvAct() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_VALOR_1");
}

/**
 * Getter for property ProcessAlaIndispRelaEvAct.
 * @return Value of property ProcessAlaIndispRelaEvAct.
 */
public static String getProcessAlaIndispRelaEvAct() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCESS_ALA_INDISP_RELA_EV_ACT");
}

/**
 * Getter for property ProcessAlaIndispIdTree.
 * @return Value of property ProcessAlaIndispIdTree.
 */
public static String getProcessAlaIndispIdTree() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCESS_ALA_INDISP_ID_TREE");
}

/**
 * Getter for property ProcessIndispDeliSeparator.
 * @return Value of property ProcessIndispDeliSeparator.
 */
public static String getProcessIndispDeliSeparator() throws CenBusinessRuleException{
    return getCteValue("OPE_PROCESS_INDISP_DELI_SEPARATOR");
}

/**
 * Getter for property ProcessCallOpenlinkMaxValues.
 * @return Value of property ProcessCallOpenlinkMaxValues.
 */
public static long getProcessCallOpenlinkMaxValues() throws CenBusinessRuleException{

    // The value starts at 0, so a null value and an unparseable one both yield 0. Callers cannot
    // tell a stored "0" from either case.
    long loValue = 0;
    String strCteValue = getCteValue("OPE_PROCESS_CALL_OPENLINK_MAX_VALUES");
    try
    {
        if (strCteValue != null)
        {
            // Long.parseLong does not trim. "500" gives 500, but " 500", "5e2" or a number above
            // 9223372036854775807 throw and end up as 0.
            loValue = Long.parseLong(strCteValue);
        }
    }
    catch (NumberFormatException e)
    {
        loValue = 0;
    }

    return loValue;
}

/**
 * Getter for property CodInterfaseOpenlinkMaximo.
 * @return Value of property CodInterfaseOpenlinkMaximo.
 */
public static String getCodInterfaseOpenlinkMaximo() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_INTERFASE_OPENLINK_MAXIMO");
}

/**
 * Getter for property CodInterfaseOpenlinkTotal.
 * @return Value of property CodInterfaseOpenlinkTotal.
 */
public static String getCodInterfaseOpenlinkTotal() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_INTERFASE_OPENLINK_TOTAL");
}

/**
 * Getter for property CodInterfaseValoresReales.
 * @return Value of property CodInterfaseValoresReales.
 */
public static String getCodInterfaseValoresReales() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_INTERFASE_VALORES_REALES");
}

/**
 * Getter for property ProcessNumDaysBack.
 * @return Value of property ProcessNumDaysBack.
 */
public static int getProcessNumDaysBack() throws CenBusinessRuleException{

    // This uses the same fallback for int. "7" gives 7 and "-3" gives -3, since negatives are not
    // rejected. "abc" or "3000000000", which is beyond int range, gives 0.
    int nValue = 0;
    String strCteValue = getCteValue("OPE_PROCESS_NUM_DAYS_BACK");
    try
    {
        if (strCteValue != null)
        {
            nValue = Integer.parseInt(strCteValue);
        }
    }
    catch (NumberFormatException e)
    {
        nValue = 0;
    }

    return nValue;
}

/**
 * Getter for property DeliTipoDescargoDes.
 * @return Value of property DeliTipoDescargoDes.
 */
public static String getDeliTipoDescargoDes() throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_TIPO_DESCARGO_DES");
}

/**
 * Getter for property DeliEstadoSolicitado.
 * @return Value of property DeliEstadoSolicitado.
 */
public static String getDeliEstadoSolicitado() throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_ESTADO_SOLICITADO");
}

/**
 * Getter for property DeliReposicionDiaria.
 * @return Value of property DeliReposicionDiaria.
 */
public static String getDeliReposicionDiaria() throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_REPOSICION_DIARIA");
}

/**
 * Getter for property DeliReposicionNoDiaria.
 * @return Value of property DeliReposicionNoDiaria.
 */
public static String getDeliReposicionNoDiaria() throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_REPOSICION_NODIARIA");
}

/**
 * Getter for property DeliMotivoExcel.
 * @return Value of property DeliMotivoExcel.
 */
public static String getDeliMotivoExcel() throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_MOTIVO_EXCEL");
}

/**
 * Getter for property DeliOrigenExcel.
 * @return Value of property DeliOrigenExcel.
 */
public static String getDeliOrigenExcel() throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_ORIGEN_EXCEL");
}

/**
 * Getter for property OcultaRpInPt.
 * @return Value of property OcultaRpInPt.
 */
public static boolean getOcultaRpInPt()  throws CenBusinessRuleException{
    return  new Boolean(getCteValue("OPE_oculta_rp_in_pt")).booleanValue();
}

/**
 * Getter for property codCaracteristicaCutIn.
 * @return Value of property codCaracteristicaCutIn.
 */
public static int getOpeCodCaracteristicaCutIn() throws CenBusinessRuleException{
    return  new Integer(getCteValue("OPE_COD_CARACTERISTICA_CUT_IN")).intValue();
}

/**
 * Getter for property codCaracteristicaCutOff.
 * @return Value of property codCaracteristicaCutOff.
 */
public static int getOpeCodCaracteristicaCutOff() throws CenBusinessRuleException{
    return  new Integer(getCteValue("OPE_COD_CARACTERISTICA_CUT_OFF")).intValue();
}

/**
 * Getter for property codCaracteristicaPotencia.
 * @return Value of property codCaracteristicaPotencia.
 */
public static long getOpeCodCaracteristicaPotencia() throws CenBusinessRuleException{
    return  new Long(getCteValue("OPE_COD_CARACTERISTICA_POTENCIA")).longValue();
}

/**
 * Getter for property ActivateAlarmConfig.
 * @return Value of property ActivateAlarmConfig.
 */
public static boolean getActivateAlarmConfig() throws CenBusinessRuleException{
    // Only the exact string "1" gives true here. A null lookup result throws NullPointerException
    // from equals.
    return  (getCteValue("OPE_activate_alarm_config").equals("1")?true:false);
}

/**
 * Getter for property ProcessRelaEvActType.
 * @return Value of property ProcessRelaEvActType.
 */
public static String getProcessRelaEvActType() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_EVENTO_ALARMA");
}

/**
 * Getter for property CodTipoElemTecnologia.
 * @return Value of property CodTipoElemTecnologia.
 */
public static String getCodTipoElemTecnologia() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_ELEM_TECNOLOGIA");
}

/**
 * Getter for property OpeRangoValidoCalidadPi.
 * @return Value of property OpeRangoValidoCalidadPi.
 */
public static long getOpeRangoValidoCalidadPi() throws CenBusinessRuleException{
    return  new Long(getCteValue("OPE_Rango_Valido_Calidad_Pi")).longValue();
}

/**
 * Getter for property ActFlagEvidenciaRela.
 * @return Value of property ActFlagEvidenciaRela.
 */
public static boolean getActFlagEvidenciaRela() throws CenBusinessRuleException {
    return new Boolean(getCteValue("OPE_act_flag_evidencia_rela")).booleanValue();
}

/**
 * Getter for property IngeDeleteVariacion.
 * @return Value of property IngeDeleteVariacion.
 */
public static boolean getIngeDeleteVariacion() throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_Inge_Delete_Variac")).booleanValue();
}
    
/**
 * Getter for property OpeIdTipoEntidadEvAct.
 * @return Value of property OpeIdTipoEntidadEvAct.
 */
     public static long getOpeIdTipoEntidadEvAct() throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_id_tipo_entidad_evact")).longValue();
}

/**
 * Getter for property IndispIdOrdenTipoCadena.
 * @return Value of property IndispIdOrdenTipoCadena.
 */
public static boolean getIndispIdOrdenTipoCadena() throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_Indisp_IdOrden_Tipo_Cadena")).booleanValue();
}

/**
 * Getter for property OpeRelaSaveParam.
 * @return Value of property OpeRelaSaveParam.
 */
    public static Boolean getOpeRelaSaveParam() throws CenBusinessRuleException {
    // The primitive result is boxed again, so the returned Boolean is never null. Text other than
    // "true" in any case gives false.
    return new Boolean(getCteValue("OPE_RELA_SAVE_PARAM")).booleanValue();
}

/**
 * Getter for property OpeRelaMostrarEvAct.
 * @return Value of property OpeRelaMostrarEvAct.
 */
public static Boolean getOpeRelaMostrarEvAct() throws CenBusinessRuleException {
    return new Boolean(getCteValue("OPE_RELA_MOSTRAR_EV_ACT")).booleanValue();
}

/**
 * Getter for property OpeIndispRen.
 * @return Value of property OpeIndispRen.
 */
public static Boolean getOpeIndispRen() throws CenBusinessRuleException {
    // This getter also uses the "1" convention, unlike the two Boolean getters above it that parse
    // "true". The Boolean it returns is never null, but a null lookup value throws
    // NullPointerException from equals.
    return new Boolean(getCteValue("OPE_INDISP_REN").equals("1"));
}

/**
 * Getter for property OpeManual.
 * @return Value of property OpeManual.
 */
public static String getOpeManual() throws CenBusinessRuleException {
    return getCteValue("OPE_MANUAL");
}

/**
 * Getter for property OpeAuto.
 * @return Value of property OpeAuto.
 */
public static String getOpeAuto() throws CenBusinessRuleException {
    return getCteValue("OPE_AUTO");
}
/**
 * Getter for property indispSOAPEnvelope
 * @return Value of property indispSOAPEnvelope
 */
public static String getIndispSOAPEnvelope() throws CenBusinessRuleException
{
	return getCteValue("OPE_Indisp_SOAP_Envelope");
}

/**
 * Getter for property rutaLocalOasisEsim.
 * @return Value of property rutaLocalOasisEsim.
 */
public static String getRutaLocalOasisEsim()  throws CenBusinessRuleException{
    return getCteValue("OPE_Ruta_Local_OASIS_ESIM");
}

/**
 * Getter for property ValorCaractTipoElemGrupo.
 * @return Value of property ValorCaractTipoElemGrupo.
 */
public static String getValorCaractTipoElemGrupo() throws CenBusinessRuleException{
    return getCteValue("OPE_VALOR_CARACTERISTICA_TIPO_ELEMENTO_GRUPO");
}

/**
 * Getter for property ValorCaractTipoElemInstalacion.
 * @return Value of property ValorCaractTipoElemInstalacion.
 */
public static String getValorCaractTipoElemInstalacion() throws CenBusinessRuleException{
    return getCteValue("OPE_VALOR_CARACTERISTICA_TIPO_ELEMENTO_INSTALACION");
}

/**
 * Getter for property valorCaractTipoElemLinea.
 * @return Value of property valorCaractTipoElemLinea.
 */
public static String getValorCaractTipoElemLinea() throws CenBusinessRuleException{
    return getCteValue("OPE_valor_caract_tipo_elemento_LINEA");
}

/**
 * Getter for property valorCaractTipoElemSubestacion.
 * @return Value of property valorCaractTipoElemSubestacion.
 */
public static String getValorCaractTipoElemSubestacion() throws CenBusinessRuleException{
    return getCteValue("OPE_valor_caract_tipo_elemento_subestacion");
}

/**
 * Getter for property DeliPotMaxIdTipoResto.
 * @return Value of property DeliPotMaxIdTipoResto.
 */
public static String getDeliPotMaxIdTipoResto() throws CenBusinessRuleException {
    return getCteValue("OPE_DELI_POT_MAX_ID_TIPO_RESTO");
}

/**
 * Getter for property codCaracTipoResto.
 * @return Value of property codCaracTipoResto.
 */
public static String getCodCaracTipoResto() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_CARACTERISTICA_TIPO_ELEMENTO");
}
/**
 * Getter for property LongitudMotivoDeli.
 * @return Value of property LongitudMotivoDeli.
 */
public static long getLongitudMotivoDeli() throws CenBusinessRuleException{
    // The length limits are parsed with no fallback. Non-numeric or blank text throws
    // NumberFormatException instead of yielding 0.
    return new Long(getCteValue("OPE_motivo_deli_longitud")).longValue();
}
/**
 * Getter for property LongitudOrigenDeli.
 * @return Value of property LongitudOrigenDeli.
 */
public static long getLongitudOrigenDeli() throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_origen_deli_longitud")).longValue();
}

/**
 * Getter for property LongitudAgenteDeli.
 * @return Value of property LongitudAgenteDeli.
 */
public static long getLongitudAgenteDeli() throws CenBusinessRuleException  {
    return new Long(getCteValue("OPE_agente_deli_longitud")).longValue();
}

/**
 * Getter for property LongitudGeneracionDeli.
 * @return Value of property LongitudGeneracionDeli.
 */
public static long getLongitudGeneracionDeli() throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_Generacion_deli_longitud")).longValue();
}

/**
 * Getter for property LongitudPosicionDeli.
 * @return Value of property LongitudPosicionDeli.
 */
public static long getLongitudPosicionDeli() throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_posicion_deli_longitud")).longValue();
}

/**
 * Getter for property LongitudTbjoRealiDeli.
 * @return Value of property LongitudTbjoRealiDeli.
 */
public static long getLongitudTbjoRealiDeli() throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_tbjo_realizar_deli_longitud")).longValue();
}

/**
 * Getter for property LongitudObservDeli.
 * @return Value of property LongitudObservDeli.
 */
public static long getLongitudObservDeli() throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_observaciones_deli_longitud")).longValue();
}

/**
 * Getter for property AlarmIndispProcessCallMeaMaxValues.
 * @return Value of property AlarmIndispProcessCallMeaMaxValues.
 */
public static long getAlarmIndispProcessCallMeaMaxValues() throws CenBusinessRuleException{

    // Null or unparseable text yields 0 here as well, so 0 stands for both a configured zero and
    // an unusable value.
    long loValue = 0;
    String strCteValue = getCteValue("OPE_ALARM_INDISP_PROCESS_CALL_MEA_MAX_VALUES");
    try
    {
        if (strCteValue != null)
        {
            loValue = Long.parseLong(strCteValue);
        }
    }
    catch (NumberFormatException e)
    {
        loValue = 0;
    }

    return loValue;
}

/**
 * Getter for property AlarmIndispProcessContinueExecution.
 * @return Value of property AlarmIndispProcessContinueExecution.
 */
public static boolean getAlarmIndispProcessContinueExecution() throws CenBusinessRuleException {
    return new Boolean(getCteValue("OPE_ALARM_INDISP_PROCESS_CONTINUE_EXECUTION")).booleanValue();
}

/**
 * Getter for property CodTipoIndispCasoDescargo.
 * @return Value of property CodTipoIndispCasoDescargo.
 */
    public static String getCodTipoIndispCasoDescargo() throws CenBusinessRuleException{
    // This reads the case-0 key. The case getters map one to one onto keys ending in 0 through 9.
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_0");
}

/**
 * Getter for property CodTipoIndispCaso1.
 * @return Value of property CodTipoIndispCaso1.
 */
public static String getCodTipoIndispCaso1() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_1");
}

/**
 * Getter for property CodTipoIndispCaso2.
 * @return Value of property CodTipoIndispCaso2.
 */
public static String getCodTipoIndispCaso2() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_2");
}

/**
 * Getter for property CodTipoIndispCaso3.
 * @return Value of property CodTipoIndispCaso3.
 */
public static String getCodTipoIndispCaso3() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_3");
}

/**
 * Getter for property CodTipoIndispCaso4.
 * @return Value of property CodTipoIndispCaso4.
 */
public static String getCodTipoIndispCaso4() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_4");
}

/**
 * Getter for property CodTipoIndispCaso5.
 * @return Value of property CodTipoIndispCaso5.
 */
public static String getCodTipoIndispCaso5() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_5");
}

/**
 * Getter for property CodTipoIndispCaso6.
 * @return Value of property CodTipoIndispCaso6.
 */
public static String getCodTipoIndispCaso6() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_6");
}

/**
 * Getter for property CodTipoIndispCaso7.
 * @return Value of property CodTipoIndispCaso7.
 */
public static String getCodTipoIndispCaso7() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_7");
}



/**
 * Getter for property CodTipoIndispCaso9.
 * @return Value of property CodTipoIndispCaso9.
 */
public static String getCodTipoIndispCaso9() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_9");
}
/**
 * Getter for property CodTipoIndispCaso8.
 * @return Value of property CodTipoIndispCaso8.
 */
public static String getCodTipoIndispCaso8() throws CenBusinessRuleException{
    return getCteValue("OPE_COD_TIPO_INDISP_CASO_8");
}

public static long getDuracionCaractIndispScada() throws CenBusinessRuleException{
    long loValue = 0;
    // This has the same zero fallback as the other guarded long getters, so a stored "0" and an
    // invalid value look alike to callers.
    String strCteValue = getCteValue("OPE_DURACION_CARACT_INDISP_SCADA");

    try
    {
        if (strCteValue != null)
        {
            loValue = Long.parseLong(strCteValue);
        }
    }
    catch (NumberFormatException e)
    {
        loValue = 0;
    }

    return loValue;
}

public static long getPorcentajeEstadosIrreales() throws CenBusinessRuleException {
    // Unlike the zero-defaulting getters above, an unparseable value here throws
    // NumberFormatException. No range is enforced, so a stored "150" returns 150.
    return new Long(getCteValue("OPE_PORCENTAJE_ESTADOS_IRREALES")).longValue();
}


    /**
     * @return boolean Indicador para realizar la copia environmentCopy o no.
     */
    public static final boolean getOpeDaemonEnvCopyAutomaticDG()
    throws CenBusinessRuleException {
        boolean activo = false;
        // Only the text "true", in any letter case, turns the copy on, and any other text gives
        // false. A null value would throw NullPointerException here because equalsIgnoreCase is
        // called on the returned value. The accessors that put the literal first, or use new
        // Boolean, treat null as false instead.
        if (getCteValue("OPE_DAEMON_ENV_COPY_AUTOMATIC_DG").equalsIgnoreCase("TRUE")) {
            activo = true;
        } else {
            activo = false;
        }
        return activo;
    }

    /**
     * Devuelve el código de tipo de elemento padre en la BdI, desde donde se deberá recoger
     * las imagenes de los eventos.
     */
    public static String getTipoElementoPadreEventos() throws CenBusinessRuleException {
        return getCteValue("OPE_tipo_elemento_padre_eventos");
    }

    /**
     * Devuelve el identificador del elemento raiz propio de la BdI que se recoge a
     * traves de la estructura.
     */
    public static long getOpeIdSecElemRaiz() throws CenBusinessRuleException {
        // The text must be a plain decimal long, such as "42" or "-7". Anything else, including
        // surrounding spaces, a decimal point or null, raises NumberFormatException. That
        // exception is unchecked and does not become a CenBusinessRuleException. Every new Long
        // and Long.parseLong conversion in this class follows the same rule.
        return (new Long(getCteValue("OPE_ID_SEC_ELEM_RAIZ_ARBOL_BDI")).longValue());
    }

    public static long getOpeNumPiMedidasCommit() throws CenBusinessRuleException {
        return (new Long(getCteValue("OPE_NUM_PI_MEDIDAS_COMMIT")).longValue());
    }

    public static long getOpeIdNodoAlarErrorPi() throws CenBusinessRuleException {
      return (new Long(getCteValue("OPE_ID_NODO_ALAR_ERROR_PI")).longValue());
    }

    public static String getIndicadorActivoBatchCaract() throws CenBusinessRuleException {
        return getCteValue("OPE_Indicador_Activo_Batch_Caracterizacion");
    }

    /**
     * Devuelve el valor de la constante del código de la característica almacenada en bdm que
     * será utilizada para obtener la potencia máxima indisponible.
     */
    public static int getOpeCodCaracteristicaPotProdBdm() throws CenBusinessRuleException {
        // Only the int range is accepted, so "2147483648" raises NumberFormatException even though
        // the long accessors would take it.
        return (new Integer(getCteValue("OPE_COD_CARACTERISTICA_POT_PROD_BDM")).intValue());
    }

   /**
     * Devuelve un valor entero el cual determina si se debe activar la actualización de
     * la ed3_estado de las afecciones de un evento cuando una afección es validada, invalidada
     * o rechazada o se borra más afecciones de un evento en estado automático o gestionado
     */
    public static int getOpeActivateSetCodEquiAfecEvAutomManual()
        throws CenBusinessRuleException {

        // Any int parses here, so the returned value is not limited to 0 and 1.
        return (new Integer(getCteValue("OPE_ACTIVATE_SET_COD_EQUI_AFEC_EV_AUTOM_MANUAL")).intValue());

    }

    public static String getOpeCodDocumentoLogoInin() throws CenBusinessRuleException {

        return getCteValue("OPE_COD_DOCUMENTO_LOGO_ININ");
    }

    public static String getOpeDateIninReportPdfActive() throws CenBusinessRuleException {

        return getCteValue("OPE_DATE_ININ_REPORT_PDF_ACTIVE");
    }

    public static boolean getActivaCaso3BatchCaract()
        throws CenBusinessRuleException {

        // new Boolean(String) is true only for "true" ignoring case. "TRUE" gives true, but "1",
        // "yes" or " true" with a space give false. A null value gives false rather than an
        // exception. The result is unboxed to boolean on return, and all the new Boolean accessors
        // below read the value the same way.
        return new Boolean(getCteValue("OPE_activa_caso3_batch_caract"));
    }

    public static long getIdAplicacionOasiRT() throws CenBusinessRuleException {
        return (new Long(getCteValue("OPE_ID_APLICACION_OASI_RT")).longValue());
    }

    public static long getIdAplicacionOasiMA() throws CenBusinessRuleException {
        return (new Long(getCteValue("OPE_ID_APLICACION_OASI_MA")).longValue());
    }

    public static double getFactorConvFuncionTotalBatchRNV()
        throws CenBusinessRuleException {

        // Double parsing trims leading and trailing whitespace and only accepts a dot as the
        // decimal separator. "0.25" gives 0.25 and "1e3" gives 1000.0, while "0,25" raises
        // NumberFormatException. A null value raises NullPointerException rather than
        // NumberFormatException.
        return (new Double(getCteValue("OPE_Factor_Conversion_Funcion_Total_Batch_RNV")).doubleValue());
    }

    // Indisponibilidades COM y REE
    public static boolean getActivateShowIndispAccept_REE()
        throws CenBusinessRuleException {

        return new Boolean(getCteValue("OPE_Activate_Show_INDISP_Accept_REE"));
    }

    // Indisponibilidades COM y REE
    public static boolean getActivateValidFechasIndispCierreInge()
        throws CenBusinessRuleException {

        return new Boolean(getCteValue("OPE_Activate_Valid_Fechas_Indisp_Cierre_Inge"));
    }

    public static String getPtccGetStatesNotAllowed() throws CenBusinessRuleException {
        return getCteValue("OPE_PtccGetStatesNotAllowed");
    }

    public static boolean getPtccModifyOt() throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_PtccModifyOt"));
    }

    public static String getOpeLlaveSalaControl() throws CenBusinessRuleException {
        return getCteValue("OPE_llave_sala_control");
    }

    public static String getOpeLlaveBuzon() throws CenBusinessRuleException {
        return getCteValue("OPE_llave_buzon");
    }

    /**
     * @return the getMaxEnergyDataBaseValueRNV
     */
    public static double getMaxEnergyDataBaseValueRNV()
        throws CenBusinessRuleException {

        // Parsed as in getFactorConvFuncionTotalBatchRNV, and the returned double is not checked
        // against any range.
        return new Double(getCteValue("OPE_MAX_ENERGY_DATABASE_VALUE_RNV")).doubleValue();
    }

    /**
     * @return the getOpeDegeIngeActivaPotIndisp
     * Boolean
     */
    public static boolean getOpeDegeIngeActivaPotIndisp()
        throws CenBusinessRuleException {

        return  new Boolean(getCteValue("OPE_dege_inge_activa_POT_INDISP")).booleanValue();
    }
    /**
    * @return the getOpeIngeDatosOns
    * Boolean
    */
   public static boolean getOpeIngeDatosOns()
       throws CenBusinessRuleException {

       return  new Boolean(getCteValue("OPE_IngeDatosOns")).booleanValue();
   }
    /**
     * @return the getOpeDegeIngeActivaEqPrincipal
     * Boolean
     */
    public static boolean getOpeDegeIngeActivaEqPrincipal()
        throws CenBusinessRuleException {

        return  new Boolean(getCteValue("OPE_dege_inge_activa_EQ_PRINCIPAL")).booleanValue();
    }


    /**
     * @return the getOpeDegeIngeActivaEqPrincipal
     * Boolean
     */
    public static boolean getOpeDegeIngeActivateEqPrincipal()
        throws CenBusinessRuleException {

        // Reads the same constant as getOpeDegeIngeActivaEqPrincipal, so the two methods always
        // return the same value.
        return  new Boolean(getCteValue("OPE_dege_inge_activa_EQ_PRINCIPAL")).booleanValue();
    }

    /**
     * Notificar después de todas las acciones en base de datos de un procesamiento de un mensaje (1 solo commit)
     */
    public static boolean getOpeDaemonActivateOneCommit()
        throws CenBusinessRuleException {

        return  new Boolean(getCteValue("OPE_daemon_activate_one_commit")).booleanValue();
    }

    public static boolean getOpeActivateIncidenciasInternasEInformes()
        throws CenBusinessRuleException {
            return (new Boolean(getCteValue("OPE_Activate_Incidencias_Internas_e_Informes"))).booleanValue();
    }

    public static String getOpeIninOrigenMecanico() throws CenBusinessRuleException {
        return getCteValue("OPE_ININ_cod_Mecanico_largo");
    }

    /**
     * Devuelve la fecha en la que se aplicara la nueva lógica de la informacion
     * de ININ dentro de las intervenciones.
     * Esta lógica permite la posibilidad de tener varios informes de ININ
     * dentro de una intervenicón, asi como informes de otros orígenes con
     * informės adicionales. Se aplicará esta nueva lógica a partir de la fecha
     * devuelta para todos los eventos que estén en estado cerrado (CE) con fecha
     * posterior o igual.
     */
    public static final String getOpeFecImplantacionCambiosInformININ() throws CenBusinessRuleException {
        return getCteValue("OPE_fec_Implantacion_Cambios_Inform_ININ");
    }
    /**
     *
     * @return código para el pies de página del PTCC
     */
    public static String getCodDocumPiePagImpresionPtcc() throws CenBusinessRuleException {
        return getCteValue("OPE_cod_docum_pie_pag_impresion_ptcc");
    }

   /**
     * @return boolean que indica si la solicitud de pt se recibe vía mail o por jms.
     */
    public static boolean getPtccSolicitudPtDinamica() throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_ptcc_solicitud_pt_dinamica")).booleanValue();
    }

    public static String getCodDocumPiePagLAAPtcc() throws CenBusinessRuleException {
        return getCteValue("OPE_cod_docum_pie_pag_laa_ptcc");
    }

    public static Boolean getOpeActivarEd5Pts() throws CenBusinessRuleException {
        // The declared type is Boolean, but the value is built from a primitive, so this method
        // never returns null. A null constant value yields Boolean.FALSE.
        return new Boolean(getCteValue("OPE_ACTIVAR_ED5_PTS")).booleanValue();
    }

    public static boolean getOpeCausasDegesInges()
        throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_Causas_Deges_Inges")).booleanValue();
    }


    public static boolean getOpeTurnoMultiUsuarios() throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_TurnoMultiUsuarios")).booleanValue();
    }

    public static String getLiteralItem() throws CenBusinessRuleException {
        return getCteValue("OPE_ptcc_literal_campo_item");
    }

    public static String getLiteralPosAislamiento() throws CenBusinessRuleException {
        return getCteValue("OPE_literal_POS_AISL");
    }

    public static String getLiteralNumCandado() throws CenBusinessRuleException {
        return getCteValue("OPE_literal_N_CANDADO");
    }

    public static String getLiteralPosAislamientoIs() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_POS_AISLAMIENTO_I_S_DEFECTO");
    }

    public static String getLiteralPosAislamientoValv() throws CenBusinessRuleException{
        return getCteValue("OPE_PTCC_POS_AISLAMIENTO_VALV_DEFECTO");
    }

    /**
    * Devuelve una constante ya que si cambia la url del documento xsd
    * que define el xml de intercambio Oasis, se pueda configurar facilmente
    * sin tener que compilar.
    */
   public static final String getOnsXSDDocum() throws CenBusinessRuleException {
       return getCteValue("OPE_ONS_XSD_Docum");
   }

   public static final String getOnsXmlAGente() throws CenBusinessRuleException {
       return getCteValue("OPE_ONS_XML_agente");
   }

   public static final String getOnsTiempoRetorno() throws CenBusinessRuleException {
       return getCteValue("OPE_ONS_XML_tiempo_retorno");
   }

   public static final String getOnsCodCaractDefecto() throws CenBusinessRuleException {
       return getCteValue("OPE_ONS_XML_cod_caract_defect");
   }

   // Constantes para el job de indisponibilidad de grandes comercializadores.
   /* Tipo de registros para insertar, en la tabla de indisponibilidades de grandes comercializadores, los registros
    * para la ingeniería de gestión de datos.
    */
    public static String getCodTipoRegIngeIndispCom() throws CenBusinessRuleException{
        return getCteValue("OPE_cod_tipo_reg_inge_indisp_com");
    }
   /* Tipo de registros para insertar, en la tabla de indisponibilidades de grandes comercializadores, los registros
    * para la degestora de datos.
    */
   public static String getCodTipoRegDegeIndispCom() throws CenBusinessRuleException{
       return getCteValue("OPE_cod_tipo_reg_dege_indisp_com");
   }
   /**
    * Código del tipo de ejecución diaria de un job.
    */
   public static String getCodTipoEjecucionDiaria() throws CenBusinessRuleException{
       return getCteValue("OPE_cod_tipo_ejecucion_diaria");
   }
   /**
    * Código del tipo de ejecución continua de un job.
    */
   public static String getCodTipoEjecucionContinua() throws CenBusinessRuleException{
       return getCteValue("OPE_cod_tipo_ejecucion_continua");
   }

   // Constantes para el job de indisponibilidad.

   /**
    * Código del tipo de reposición inmediata.
    */
   public static String getCodTipoReposInmediata() throws CenBusinessRuleException{
       return getCteValue("OPE_cod_reposicion_inmediata");
   }

   /**
    * Código del tiempo de retorno I.
    */
   public static String getCodTiempoRetornoI() throws CenBusinessRuleException{
       return getCteValue("OPE_cod_tiempo_retorno_i");
   }
   
   /**
    * Código del tiempo de retorno M.
    */
   public static String getCodTiempoRetornoM() throws CenBusinessRuleException{
       return getCteValue("OPE_cod_tiempo_retorno_m");
   }

   
   /**
    * Código del tipo de reposición semanal.
    */
   public static String getCodTipoReposSemanal() throws CenBusinessRuleException{
       return getCteValue("OPE_cod_reposicion_semanal");
   }

   public static long getCodCharactAgenteResp() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_cod_charact_agente_resp")).longValue();
   }

   public static long getCodCharactAgenteSolic() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_cod_charact_agente_solic")).longValue();
   }

   /*
   * Constante que contiene el literal para de la entidad de tipo ingeniería.
   */
   public static String getCodTypeEntidadInge() throws CenBusinessRuleException{
       return  getCteValue("OPE_indisp_com_entidad_inge");
   }
   
   // Códigos del estado de la indisponibilidad para el workflow.
   public static String getCodStatusOnsNew() throws CenBusinessRuleException{
       return  getCteValue("OPE_cod_indisp_com_ons_nueva");
   }
   
   public static String getCodStatusOnsReported() throws CenBusinessRuleException{
       return  getCteValue("OPE_cod_indisp_com_ons_informada");
   }

   public static long getCodCharactAgenteProp() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_cod_charact_agente_propietario")).longValue();
   }

   public static long getCodCharactFamilia() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_cod_charact_familia")).longValue();
   }

   public static long getCodCharactCodONS() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_cod_charact_codigo_ons")).longValue();
   }

   public static long getCodCharactRedOper() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_cod_charact_red_operacion")).longValue();
   }

   public static long getIdTipoRestoCalcPotIndisp() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_id_tipo_resto_calc_pot_indisp")).longValue();
   }

   // Activar proceso de calculo de potencias
   public static boolean getOpeActCalculoPotencias()
       throws CenBusinessRuleException {

       return new Boolean(getCteValue("OPE_act_calculo_potencias"));
   }

   public static long getIndispCaractMinAntes() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_INDISP_CARACT_MIN_ANTES")).longValue();
   }

   public static long getIndispCaractMinDespues() throws CenBusinessRuleException {
     return new Long(getCteValue("OPE_INDISP_CARACT_MIN_DESPUES")).longValue();
   }

   // Constantes de estados standby
   public static String getDeliEstadoCerrado() throws CenBusinessRuleException {
       return getCteValue("OPE_DELI_ESTADO_CERRADO");
   }

   public static String getDeliEstadoRechazado() throws CenBusinessRuleException {
       return getCteValue("OPE_DELI_ESTADO_RECHAZADO");
   }

   public static String getDeliEstadoCancelado() throws CenBusinessRuleException {
       return getCteValue("OPE_DELI_ESTADO_CANCELADO");
   }

   public static long getDeliIdConceptoEstSoli() throws CenBusinessRuleException {
       return new Long(getCteValue("OPE_DELI_ID_CONCEPTO_EST_SOLI")).longValue();
   }

   public static boolean getOpeDegeIngeActConfEstMail()
       {
	   boolean bRetValue=false;
	   try {
		// A CenBusinessRuleException from the lookup is swallowed and the method returns false.
		// Callers therefore cannot tell a failed lookup from a configured false. The stack trace
		// goes to standard error and the message to the trace log. The other catch blocks below
		// follow the same pattern with their own defaults.
		bRetValue=new Boolean(getCteValue("OPE_dege_inge_act_conf_est_mail")).booleanValue();
	} catch (CenBusinessRuleException e) {
		e.printStackTrace();
		Log.getInstance().trace("No existe valor para la constante OPE_dege_inge_act_conf_est_mail. Se tomará el valor False por defecto.");
	}
        return bRetValue;
    }

   public static String getOpeDegeIngeIdTabConfEstMail()
   {
	 String sRetValue=null;
	try {
		// On a failed lookup this returns null, so callers must handle a null result.
		sRetValue = getCteValue("OPE_dege_inge_id_tab_conf_est_mail");
	} catch (CenBusinessRuleException e) {
		e.printStackTrace();
		Log.getInstance().trace("No existe valor para la constante OPE_dege_inge_id_tab_conf_est_mail. Se tomará el valor False por defecto.");
	}
	return sRetValue;
   }

   public static boolean getOpeDegeAgrupaUnCodigo()
   {
	   boolean bRetValue=false;
	   try {
		bRetValue=new Boolean(getCteValue("OPE_DegeAgrupadaCodigo")).booleanValue();
	} catch (CenBusinessRuleException e) {
		e.printStackTrace();
		Log.getInstance().trace("No existe valor para la constante OPE_DegeAgrupadaCodigo. Se tomará el valor False por defecto.");
	}
	   return bRetValue;
   }

   public static boolean getOpeIngeAgrupaUnCodigo()
   {
       boolean bRetValue=false;
       try {
        bRetValue=new Boolean(getCteValue("OPE_IngeAgrupadaCodigo")).booleanValue();
    } catch (CenBusinessRuleException e) {
        e.printStackTrace();
        Log.getInstance().trace("No existe valor para la constante OPE_IngeAgrupadaCodigo. Se tomará el valor False por defecto.");
    }
       return bRetValue;
   }

   public static long getOpeIdSecuencialUFG() {
       long lRetValue = 0;
       try {
        // A failed lookup gives 0, which cannot be told apart from a configured 0. Only
        // CenBusinessRuleException is caught, so non-numeric text still raises
        // NumberFormatException to the caller.
        lRetValue=new Long(getCteValue("OPE_ID_SECUENCIAL_UFG")).longValue();
    } catch (CenBusinessRuleException e) {
        e.printStackTrace();
        Log.getInstance().trace("No existe valor para la constante OPE_ID_SECUENCIAL_UFG. Se tomará el valor False por defecto.");
    }
       return lRetValue;
   }

   public static long getIndisBatchArbolVirtual() throws CenBusinessRuleException{
       long lRetValue = 0;
       try {
           // Same fallback as getOpeIdSecuencialUFG: a failed lookup gives 0, and
           // NumberFormatException from bad text still escapes.
           lRetValue=new Long(getCteValue("OPE_INDIS_BATCH_ARBOL_VIRTUAL")).longValue();
       } catch (CenBusinessRuleException e) {
           e.printStackTrace();
           Log.getInstance().trace("No existe valor para la constante OPE_INDIS_BATCH_ARBOL_VIRTUAL. Se tomará el valor False por defecto.");
       }
       return lRetValue;
   }

   public static boolean getOpeHistoricoAlteraciones()
   {
	   boolean bRetValue=false;
	   try {
		bRetValue=new Boolean(getCteValue("OPE_HistoricoAlteraciones")).booleanValue();
	} catch (CenBusinessRuleException e) {
		e.printStackTrace();
		Log.getInstance().trace("No existe valor para la constante OPE_HistoricoAlteraciones. Se tomará el valor False por defecto.");
	}
	   return bRetValue;
   }

   public static boolean getOpeRelaActCierreTurnosInt()
   throws CenBusinessRuleException{
       return new Boolean(getCteValue("OPE_rela_act_cierre_turnos_int")).booleanValue();
   }

    public static boolean getOpeLogoReportExport()
        throws CenBusinessRuleException {
        return (new Boolean(getCteValue("OPE_LogoReportExport"))).booleanValue();
    }

    public static String getOpePathLogo() throws CenBusinessRuleException {
        // new String builds a String with the same characters. A null value raises
        // NullPointerException here, whereas the plain String accessors return whatever
        // getCteValue gives, null included.
        return (new String(getCteValue("OPE_PathLogo")));
    }

    public static String getOpeUrlLogo1() throws CenBusinessRuleException {
        return (new String(getCteValue("OPE_UrlLogo1")));
    }

    public static String getOpeUrlLogo2() throws CenBusinessRuleException {
        return (new String(getCteValue("OPE_UrlLogo2")));
    }

    public static String getOpeUrlLogo3() throws CenBusinessRuleException {
        // toString() on a String returns that same String, so this behaves like getOpeUrlLogo2.
        return (new String(getCteValue("OPE_UrlLogo3")).toString());
    }

    /**
    * Método utilizado para acceder al valor de configuración
    * para determinar si se debe generar el mensaje de cambio de estado
    * del registro en el libro
    *
    * @throws CenBusinessRuleException
    */
    public static boolean getOpeLibroRegCambioEstado()
        throws CenBusinessRuleException {
        return (new Boolean(getCteValue("OPE_LibroRegCambioEstado"))).booleanValue();
    }

    /**
     * Constante valor
     * @return Es una constante es lógica para activar o desactivar el cumplimiento de la normativa
     */
    public static boolean getActivaReglasCambioEstado_DEGE() throws CenBusinessRuleException
    {
    	return new  Boolean(getCteValue("OPE_activa_reglas_cambio_estado_DEGE")).booleanValue();
    }    
    
    /**
     * Constante valor numero de días de retraso para llevar acabo la normativa en DEGE
     */
    public static int getDiasRetrasoReglasCambioEstadoDEGE() throws CenBusinessRuleException
    {
    	// Integer.valueOf parses like the new Integer accessors: "2" gives 2, negative values are
    	// accepted, and no range check is applied to the day count.
    	return Integer.valueOf(getCteValue("OPE_NumDiasReglasCambioEstado_DEGE")).intValue();
    }
    
    /**
     * Constante valor numero de horas de retraso para llevar acabo la normativa en DEGE
     */
    public static int getHoraReglasCambioEstadoDEGE() throws CenBusinessRuleException
    {
    	// The hour count is parsed as an int with no check that it lies between 0 and 23, so "30"
    	// is returned as 30.
    	return Integer.valueOf(getCteValue("OPE_HorasReglasCambioEstado_DEGE")).intValue();
    }
    
    /**
     * Método para la activación o desactivación del nuevo calendario.
     * Accede al valor de configuración para determinar la periodicidad del calendario.
     */
    public static boolean getOpePeriodicidade() throws CenBusinessRuleException
    {
    	return new Boolean(getCteValue("OPE_Periodicidade")).booleanValue();
    }

    // Cambios en el informe de intervenciones.
    public static boolean getOpeInformeIntervenciones()
        throws CenBusinessRuleException {

        return (new Boolean(getCteValue("OPE_cambios_informe_intervenciones")).booleanValue());
    }

    // Rela: Activar el cierre de los turnos intermedios después del número de turnos de
    // duración del turno.
    public static boolean getOpeRelaCierreTurnosIntermedios()
        throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_rela_cierre_turnos_intermedios")).booleanValue();
    }
    
      public static boolean getOpeMonitorActive(){
       boolean boActive = false;
       String stValue = null;
       
       try {
           stValue = getCteValue("OPE_MONITOR_ACTIVE");
           // The literal comes first, so a null value gives false instead of throwing. Only "true"
           // in any case turns the monitor on. A failed lookup also gives false, and unlike the
           // accessors above it writes nothing to the log.
           if("true".equalsIgnoreCase(stValue)) boActive = true;
       } catch (CenBusinessRuleException ex) {
           boActive = false;
       }
       return boActive;
   }

    public static boolean getZonaHorariaPlantillaDescargos(){
        boolean boActive = false;
        String stValue = null;
        
        try {
            stValue = getCteValue("OPE_zona_horaria_Plantilla_Descargos");
            // Same rule as getOpeMonitorActive: null, any text other than "true", or a failed
            // lookup all give false.
            if("true".equalsIgnoreCase(stValue)) boActive = true;
        } catch (CenBusinessRuleException ex) {
            boActive = false;
        }
        return boActive;
    }
    public static boolean getZonaHorariaPlantillaLimitaciones(){
        boolean boActive = false;
        String stValue = null;
        
        try {
            stValue = getCteValue("OPE_zona_horaria_Plantilla_Limitaciones");
            // Same rule as getOpeMonitorActive: null, any text other than "true", or a failed
            // lookup all give false.
            if("true".equalsIgnoreCase(stValue)) boActive = true;
        } catch (CenBusinessRuleException ex) {
            boActive = false;
        }
        return boActive;
    }
    public static boolean getZonaHorariaPiWebservice(){
        boolean boActive = false;
        String stValue = null;
        
        try {
            stValue = getCteValue("OPE_zona_horaria_PI_Webservice");
            // Same rule as getOpeMonitorActive: null, any text other than "true", or a failed
            // lookup all give false.
            if("true".equalsIgnoreCase(stValue)) boActive = true;
        } catch (CenBusinessRuleException ex) {
            boActive = false;
        }
        return boActive;
    }

    /** Devuelve un valor booleano indicando si se ha de mostrar el literal %PT-RE de substitución del PT en PT
     * para que una vez firmado y magnetizado se evite repetir dos veces el literal.
     */
    public static final boolean getOpePTCambiaLiteralRePt()
        throws CenBusinessRuleException
    {
        return (new Boolean(getCteValue("OPE_cambia_literal_re_pt")).booleanValue());
    }

    public static final boolean getOpeGestUnifDegeInge()
        throws CenBusinessRuleException {
        return (new Boolean(getCteValue("OPE_gest_unif_dege_inge")).booleanValue());
    }

    public static final long getOpeIdComunModulosNAdb()
        throws CenBusinessRuleException {
        return (new Long(getCteValue("OPEIdComunModulosNAdb")).longValue());
    }

    /**
     * Método utilizado para acceder al valor de configuración
     * para determinar si se debe activar la utilización de Husos Horarios para las descargos, etc...
     */
    public static final boolean getOpeActivateHusosHorarios() throws CenBusinessRuleException
    {
    	return new Boolean(getCteValue("OPE_activate_husos_horarios")).booleanValue();
    }

    // Constantes para el reporting mensual.
    public static String getOpeReportingMensualExtensionVigente() throws CenBusinessRuleException {
        return new String(getCteValue("OPE_REPORTING_MENSUAL_EXTENSION_VIGENTE"));
    }
    public static String getOpeReportingMensualNodos() throws CenBusinessRuleException {
    return new String(getCteValue("OPE_REPORTING_MENSUAL_NODOS"));
    }

    public static final long getOpeBatchCaractSleep()
        throws CenBusinessRuleException {
        return (new Long(getCteValue("OPE_BATCH_CARACT_SLEEP"))).longValue();
    }

    /** Devuelve un valor booleano para si se deba tener o no en cuenta la
     * prioridad del PT, IT general ante nuevos descargos.
     */
    public static final boolean getOpeActivatePrioriDesMensajeMotivo()
        throws CenBusinessRuleException {
        return (new Boolean(getCteValue("OPE_priori_des_mensaje_motivo")).booleanValue());
    }

    /**
     * Devuelve en la constante si se deben de usar los nuevos PTs unificados
     */
    public static final boolean getPtccUnificados() throws CenBusinessRuleException {
      return new Boolean(getCteValue ("OPE_Ptcc_Unificados")).booleanValue();
    }

    /**
     * Devuelve en la constante la fecha de entrada en vigor de los nuevos PTs
     */
    public static final String getPtccFechaImplantacion() throws CenBusinessRuleException {
        return getCteValue("OPE_Ptcc_Fecha_Implantacion");
    }

    public static final String getListaIdNodoTermicas() throws CenBusinessRuleException {
        return getCteValue("OPE_LISTA_ID_NODO_TERMICAS");
    }
    
    /**
     * Devuelve la constante OPE_REN_MARGEN_POTENCIA_VAL.
     */
    public static final double getRenMargenPotenciaVal() throws CenBusinessRuleException {
        // Parsed as a double under the same rules as getFactorConvFuncionTotalBatchRNV, so a comma
        // decimal separator raises NumberFormatException.
        return (new Double(getCteValue("OPE_REN_MARGEN_POTENCIA_VAL"))).doubleValue();
    }

    /** Devuelve la posicion del campo del fichero XML de REE que determina si debe de coger el motivo o se lo inventa */
    public static final long getReeLeerCampoMotivoFicheroXml() throws CenBusinessRuleException {
        // The position is parsed as a long, and nothing here checks that it is zero or positive.
        return (new Long(getCteValue("OPE_ree_leer_campo_motivo_fichero_xml")).longValue());
    }
    
    /** Indica si se activa la redaccion del motivo de indisponibilidad en los literales sobre afecciones en eventos REE */
    public static final boolean getOpeReeActivaMotivoIndisp()
    throws CenBusinessRuleException {
        return (new Boolean(getCteValue("OPE_REE_ACTIVA_MOTIVO_INDISP")).booleanValue());
    }
    //Codigo para el pie de página del laa unificado.
    public static String getCodDocumPiePagLAAPtccUnifi() throws CenBusinessRuleException {
      return getCteValue("OPE_cod_docum_pie_pag_laa_ptcc_unifi");
    }
    public static final String getXlsPtccListAccAislamUnifi() throws CenBusinessRuleException {
      return getCteValue("XSL_PTCC_LIST_ACC_AISL_UNIFICADOS");
    }
    public static final String getOpePtccTextOtNa() throws CenBusinessRuleException {
      return getCteValue("OPE_PTCC_TEXT_OT_NA");
    }
    public static final long getOpePtccNumCondWatermark() throws CenBusinessRuleException {
      // Long.parseLong applies the same rule as new Long: "3" gives 3, while "3.0" raises
      // NumberFormatException.
      return Long.parseLong(getCteValue("OPE_PTCC_NUM_COND_WATERMARK"));
    }
    public static final String getXlsPtccSolReportUnif() throws CenBusinessRuleException {
      return getCteValue("XSL_PTCC_SOL_REPORT_UNIF");
    }
    public static final String getXlsPtccSolPreRender() throws CenBusinessRuleException {
      return getCteValue("XSL_PTCC_SOL_REPORT_UNIF_PRE_RENDER");
    }


	/**
	 * Each accessor looks its key up through getCteValue on every call. This class keeps no cached
	 * copy, so a call sees a changed setting as far as getCteValue reflects it.
	 */
	public static String getCodDocumPiePagPtccUnif() throws CenBusinessRuleException {
		return getCteValue("OPE_cod_docum_pie_pag_ptcc_unif");		
	}

	public static boolean getSegregacionNGSActiva() throws CenBusinessRuleException {
		// new Boolean(String) gives true only for "true" in any letter case, such as "TRUE" or
		// "True". Values like "1", "yes", " true" with a leading space, or null all give false, so
		// a missing or mistyped flag reads as off without any error.
		return (new Boolean(getCteValue("OPE_SEGREGACION_NGS_ACTIVA"))).booleanValue();				
	}		
	
	public static long getNodeNGS() throws CenBusinessRuleException {
		// new Long(String) accepts only a plain decimal integer, such as "322" or "-7". Inputs
		// like "", null, "7.0" or " 7" throw NumberFormatException, which is unchecked and is not
		// wrapped in the declared CenBusinessRuleException.
		return (new Long(getCteValue("OPE_GFSGM_322_node_CCC_NGS"))).longValue();				
	}		
	
	public static String getEsiosPriorityFile() throws CenBusinessRuleException {
		return getCteValue("OPE_esios_priority_file");		
	}
	
	public static long getIdTipoRestoCalcPotIndispPi() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_id_tipo_resto_calc_pot_indisp_pi"))).longValue();
	}
	
	public static String getUrlWsM4Plants() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_url_ws_m4plants");
	}
	
	public static String getContentWsM4Plants() throws CenBusinessRuleException {
		// The key is spelled "mp4plants", unlike the "m4plants" in the URL key above. Each key is
		// looked up with its exact spelling.
		return getCteValue("OPE_dege_charset_content_ws_mp4plants");
	}

	public static boolean getMultiAreaUsuario() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_multi_area_usuario"))).booleanValue();
	}
	
	public static boolean getOpeActHistoricoEnvioIndisp() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_act_historico_envio_indisp"))).booleanValue();
	}
	
	public static int getOpePetrDiasAmpliacion() throws CenBusinessRuleException {
		// new Integer(String) parses the same way but within int range. "2147483647" is the
		// largest value accepted; "3000000000" throws NumberFormatException instead of wrapping
		// around.
		return (new Integer(getCteValue("OPE_petr_dias_ampliacion"))).intValue();
	}
	
	public static boolean getOpeActEntityCodeFormatoMeses() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_act_Entity_code_formato_meses"))).booleanValue();
	}
	
	public static String getIngeLiteralAsocInin() throws CenBusinessRuleException {
		return getCteValue("OPE_INGE_literal_asoc_ININ");
	}
	
	public static boolean getOpePtccActSinMan() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_ptcc_act_sin_man"))).booleanValue();
	}
	
	public static boolean getOpeActivateNewColumnsCtGi() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_activate_new_columns_CT_GI"))).booleanValue();
	}
	
	public static boolean getOpeRelaConfEstadosTipoApunte() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_RELA_CONF_ESTADOS_TIPO_APUNTE"))).booleanValue();
	}
	
	public static String getOpeCodDocumLogoPetrobras() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_DOCUM_LOGO_PETROBRAS");
	}
	
	/**
	 * Devuelve el número de caracteres máximo de un nombre OT para una indisponibilidad
	 */
	public static String getOpeIndispCarNumCaracteresNombreOT() throws CenBusinessRuleException {
		// The value is returned as unparsed text even though it holds a character count. Callers
		// convert it and must cope with text that is not a number.
		return getCteValue("OPE_INDISP_CARACT_NUM_CARACTERES_NOMBRE_OT");
	}
	
	/**
	 * Devuelve el número de caracteres máximo de las observaciones asociadas a una OT
	 */
	public static String getOpeIndispCarNumCaracteresObservOT() throws CenBusinessRuleException {
		// The value is returned as text even though it holds a character count, so parsing is left
		// to the caller.
		return getCteValue("OPE_INDISP_CARACT_NUM_CARACTERES_OBSERV_OT");
	}
	
	/**
	 * Devuelve si es limitación automatica
	 */
	public static boolean getAplicaProcesoLimitAutom() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_rnv_aplica_proceso_limit_autom"))).booleanValue();
	}
	
	/**
	 * Devuelve el id del solicitador de la limitación automática
	 */
	public static long getProcLimitAutoIdSolicitante() throws CenBusinessRuleException {
		// The value must be a plain integer within long range. An empty setting throws
		// NumberFormatException instead of returning a default.
		return (new Long(getCteValue("OPE_PROC_LIMIT_AUTO_ID_SOLICITANTE"))).longValue();
	}
	
	/**
	 * Devuelve el Literal de la limitación automática
	 */
	public static String getOpeProcLimitAutoLimitAuto() throws CenBusinessRuleException {
		return getCteValue("OPE_PROC_LIMIT_AUTO_LITERAL_LIMIT_AUTOMATICA");
	}
	
	public static String getOpeProcLimitReposicionPorDefecto() throws CenBusinessRuleException {
		return getCteValue("OPE_PROC_LIMIT_REPOSICION_POR_DEFECTO");
	}
	
	public static String getOpeProcLimitMotivoPorDefecto() throws CenBusinessRuleException {
		return getCteValue("OPE_PROC_LIMIT_MOTIVO_POR_DEFECTO");
	}
	
	public static String getOpeProcLimitOrigenPorDefecto() throws CenBusinessRuleException {
		return getCteValue("OPE_PROC_LIMIT_ORIGEN_POR_DEFECTO");
	}

	/**
	 * Devuelve el id del elemeto raiz del arbol virtual.
	 */
	public static long getIdElemRaizArbolVirtual() throws CenBusinessRuleException {
		// The value is parsed as a long with no fallback. A missing or non-numeric value throws
		// instead of pointing at some default root.
		return (new Long(getCteValue("OPE_ID_ELEM_RAIZ_ARBOL_VIRTUAL"))).longValue();
	}

	public static String getTipoEvento() throws CenBusinessRuleException {
		return getCteValue("OPE_Tipo_Evento");		
	}
	
	public static String getTipoActividad() throws CenBusinessRuleException {
		return getCteValue("OPE_Tipo_Actividad");		
	}
	
	public static boolean getRelaPopUpBorradoLogico() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_RELA_POP_UP_BORRADO_LOGICO"))).booleanValue(); 
	}
	
	public static String getCodTipoIndispCasoDefault() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_INDISP_CASO_DEFAULT");		
	}

	public static boolean getAplicaCaso3ScadaCaract() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_APLICA_CASO_3_SCADA_CARACT"))).booleanValue();
	}

	public static String getEstadosLimitaciones() throws CenBusinessRuleException {
		return getCteValue("OPE_LIMITACIONES_ESTADOS");		
	}
	
	public static String getEstadosDescargos() throws CenBusinessRuleException {
		return getCteValue("OPE_DESCARGOS_ESTADOS");		
	}
	
	public static long getCaractOffsetTimeAero() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_CARACT_OFFSET_TIME_AERO"))).longValue();		
	}
	
	public static long getCaractResetTimeAero() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_CARACT_RESET_TIME_AERO"))).longValue();		
	}
	
	public static String getCaractShortTimeType() throws CenBusinessRuleException {
		return getCteValue("OPE_CARACT_SHORT_TIME_TYPE");		
	}
	
	public static boolean getOpeRelaSaltoLinea() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_RELA_SALTO_LINEA"))).booleanValue();
	}
	
	public static String getOpeLiteralGuion() throws CenBusinessRuleException {
		return getCteValue("OPE_LITERAL_GUION");
	}

	public static String getOpeLiteralREE() throws CenBusinessRuleException {
		return getCteValue("OPE_LITERAL_REE");
	}
	
	public static String getOpeSubtypeCaractCaseDefault() throws CenBusinessRuleException {
		return getCteValue("OPE_SUBTYPE_CARACT_CASE_DEFAULT");
	}
	
	public static boolean getOpeAlarPiActCheckXml() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_ALAR_PI_ACT_CHECK_XML"))).booleanValue();
	}
	
	public static boolean getOpeTabIndispIae() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_TAB_INDISP_IAE"))).booleanValue();
	}

	public static boolean getOpeRelaActFilterFecHorApunte() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_rela_act_filter_fec_hor_apunte"))).booleanValue();
	}
	
	public static boolean getOpeRunGenLimit() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_GEN_LIMITACIONES")).booleanValue();
	}
	
	public static boolean getOpeRunAsociaIndisp() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_ASOCIA_INDISP")).booleanValue();
	}

	public static boolean getOpeRunAsociaEnergiasIndisp() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_ASOCIA_ENERGIAS_INDISP")).booleanValue();
	}

	public static boolean getOpeRunIneficiencias() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_INEFICIENCIAS")).booleanValue();
	}

	public static boolean getOpeRunAsociaOts() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_ASOCIA_OTS")).booleanValue();
	}
	
	public static boolean getOpeRunAsociaAutoLimit() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_ASOCIA_AUTO_LIMIT")).booleanValue();
	}
	
	public static boolean getOpeRunAsociaAutoDesc() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_ASOCIA_AUTO_DESC")).booleanValue();
	}
	
	public static boolean getOpeRunBatchCaract() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_BATCH_CARACTERIZACION")).booleanValue();
	}

	public static boolean getOpeRunAgrupIndispDescCaract() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_AGRUP_INDISP_DESC_CARACT")).booleanValue();
	}

	public static boolean getOpeActivaPresupVistaPestanas() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_activa_presup_vista_pestanas")).booleanValue();
	}
	
	public static long getOpeTimeoutWsPI() throws CenBusinessRuleException {
		// The timeout is parsed as a long exactly as stored. This method applies no unit
		// conversion or minimum.
		return (new Long(getCteValue("OPE_RNV_TIMEOUT_WS_PI"))).longValue();
	}
	
	public static boolean getOpeActivateNumDecPotIngeDege() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_ACTIVATE_NUM_DEC_POT_INGE_DEGE"))).booleanValue();
	}
	
//	si OPE_ACTIVATE_NUM_DEC_POT_INGE_DEGE, para decimales potencia INGE DEGE
	public static long getOpeNumDecPotIngeDege() throws CenBusinessRuleException {
		// This reads OPE_RELA_NUM_DEC_POT_INGE_DEGE, a different key from the activation flag read
		// by getOpeActivateNumDecPotIngeDege. This method does not check that flag, so it parses
		// the value whether the flag is on or not.
		return (new Long(getCteValue("OPE_RELA_NUM_DEC_POT_INGE_DEGE"))).longValue();
	}
	
	public static String getOpeTipoDatoLinkElementos() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_dato_link_elementos");
	}
	
	public static int getProcessInefMaxValues() throws CenBusinessRuleException {
		// The value is parsed as an int with no bound check here, so zero or a negative number
		// passes through to callers unchanged.
		return (new Integer(getCteValue("OPE_process_inef_max_values"))).intValue();
	}
	
	public static String getOpeTipoDatoPerfil() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_dato_perfil");
	}
	
	public static long getOpePetrAccType() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_PETR_ACC_TYPE"))).longValue();
	}

	public static long getOpePtccDescTipEstadoActivo() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_PTCC_DESC_TIP_ESTADO_ACTIVO"))).longValue();		
	}
	
	/**
	 * The value is returned as text even though it holds a number of days, so converting it is up
	 * to the caller.
	 */
	public static String getOpeLogProcessDataMaxDays() throws CenBusinessRuleException {
		return getCteValue("OPE_LOG_PROCESS_DATA_MAX_DAYS");
	}
	
	public static String getOpeLiteralTarjPeligroCodPlant() throws CenBusinessRuleException {
		return getCteValue("OPE_literal_tarj_peligro_COD_PLANT");		
	}
	
	public static String getCodTipoIndispCaso10() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_INDISP_CASO_10");		
	}
	
	public static String getCodSubTipoIndispCaso10() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_SUBTIPO_INDISP_CASO_10");		
	}
	
	public static boolean getOpeActResponsableDeges() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_activate_responsable_deges")).booleanValue();
	}

	public static Boolean getOpeIninActHistReapertura() throws CenBusinessRuleException {
		// booleanValue() yields a primitive that is boxed again on return, so this Boolean is
		// never null. A missing value, or any value other than "true", comes back as
		// Boolean.FALSE.
		return (new Boolean(getCteValue("OPE_ININ_ACT_HIST_REAPERTURA"))).booleanValue();
	}

	public static String getOpeStatesDelisDuplicateVal() throws CenBusinessRuleException {
		return getCteValue("OPE_STATES_DELIS_DUPLICATE_VAL");
	}
	
	public static boolean getOpeCheckExistsApunte() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_check_exists_apunte"))).booleanValue();
	}
	
	public static long getOpeNumMaxReaperturas() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_ININ_NUM_MAX_REAPERTURAS"))).longValue();
	}
	
	public static Boolean getOpeIninMaxPower() throws CenBusinessRuleException {
		// The primitive is boxed again on return, so the result is never null. Any value other
		// than "true" in some letter case gives Boolean.FALSE.
		return (new Boolean(getCteValue("OPE_ININ_MAX_POWER"))).booleanValue();
	}

	public static String getCodMotivoIndispOpeRee() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_MOTIVO_INDISP_OPERAC_REE");
	}

	public static String getCodMotivoIndispMantPrevRee() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_MOTIVO_INDISP_MANT_PREV_REE");
	}

	public static boolean getOpeRelaSeveralBooks() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_RELA_SEVERAL_BOOKS"))).booleanValue();
	}

	public static String getOpeCodTipGenEvActMixto() throws CenBusinessRuleException {
		// The method name and the key differ: this reads
		// OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_VALOR_2. Search by key, not by method name, when
		// tracing where the setting is used.
		return getCteValue("OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_VALOR_2");
	}

	public static boolean getOpeRelaEvCierreGeneraEnviaInforme() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_RELA_EV_CIERRE_GENERA_ENVIA_INFORME"))).booleanValue();
	}

	public static String getOpeCodInterfaseOpeManDataBook() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_INTERFASE_OPE_MAN_DATA_BOOK");
	}
	
	public static boolean getOpeRelaActUgColumn() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_rela_act_ug_column")).booleanValue();
	}
	
	public static long getOpeCodCaractNombreCorto() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_cod_caract_nombre_corto"))).longValue();
	}
	
	public static boolean getOpeActivarTiposPtcc() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_Activar_Tipos_PTCC"))).booleanValue();
	}
	
	public static boolean getOpeLiteralAutorElectr() throws CenBusinessRuleException {
		// The key's value is parsed as a boolean, not returned as text, so only "true" in some
		// letter case gives true.
		return (new Boolean(getCteValue("OPE_PTCC_LITERAL_AUTORIZAC_DIRECTA"))).booleanValue();
	}
	
	public static boolean getOpeRelaActNombreCortoInstalacion() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_rela_act_nombre_corto_instalacion")).booleanValue();
	}
	
	public static boolean getOpeDeliActivarPestañaReposicion() throws CenBusinessRuleException {
		// The key contains "Ñ", so the string passed to getCteValue depends on the source file
		// being compiled with the encoding it was saved in. Changing the file encoding changes the
		// key.
		return (new Boolean(getCteValue("OPE_DELI_ACTIVAR_PESTAÑA_REPOSICION"))).booleanValue();
	}
	
	public static long getCodClaveMedPrecioEnerg() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_COD_CLAVE_MED_PRECIO_ENERGIA"))).longValue();
	}

	public static boolean getOpeDaemonValidateEnum() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_DAEMON_VALIDATE_ENUM")).booleanValue();		
	}

	public static String getOpeUrlWOStatusMaximo() throws CenBusinessRuleException {
		return getCteValue("OPE_url_wostatus_maximo");		
	}

	public static long getWpPtaType() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_WP_PTA_type")).longValue();
	}

	public static String getWpCodUserMaximo() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_USER_MAXIMO");			
	}	

	public static String getInterfManWoMaximo() throws CenBusinessRuleException {
		return getCteValue("OPE_INTERF_MAN_OT_MAXIMO");			
	}	

	public static String getPtccChangeStateIntPend() throws CenBusinessRuleException {
		// These four keys start with CENOPE_ rather than OPE_. The full key, prefix included, is
		// what gets looked up.
		return getCteValue("CENOPE_PTCC_CHANGE_STATE_INT_PEND");
	}

	public static String getPtccChangeStateIntInProgress() throws CenBusinessRuleException {
		return getCteValue("CENOPE_PTCC_CHANGE_STATE_INT_IN_PROGRESS");
	}

	public static String getPtccChangeStateIntOk() throws CenBusinessRuleException {
		return getCteValue("CENOPE_PTCC_CHANGE_STATE_OK");
	}

	public static String getPtccChangeStateIntKo() throws CenBusinessRuleException {
		return getCteValue("CENOPE_PTCC_CHANGE_STATE_KO");
	}
	
	public static String getOpeStringSiteId() throws CenBusinessRuleException {
		return getCteValue("OPE_string_site_id");			
	}	
	
	public static long getBatchChangeStatusMaximoMailGroup() throws CenBusinessRuleException {
		// This key starts with BATCH_ and has no OPE_ prefix. The value must be a plain integer
		// within long range.
		return new Long(getCteValue("BATCH_CHNG_ST_MAX_MAIL_GROUP")).longValue();		
	}

	public static boolean getOpeActCambEstPropuestaPPODege() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_act_camb_est_PropuestaPPO_DEGE")).booleanValue();		
	}
	
	public static int getOpeNumDiasCambioEstadoPropuestaPPODege() throws CenBusinessRuleException {
		// The value is parsed as an int, so a day count such as "30" is read as 30, and a value
		// above int range throws.
		return new Integer(getCteValue("OPE_NumDiasCambioEstadoPropuestaPPO_DEGE")).intValue();		
	}
	
	public static long getOpeDegeStateRequestedPPO() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_dege_state_requested_ppo"))).longValue();		
	}

	public static boolean getOpeActCambEstAutBorradorDege() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_act_camb_est_aut_Borrador_DEGE")).booleanValue();		
	}
	
	public static long getOpeDegeStateReviewed() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_dege_state_reviewed"))).longValue();		
	}
	
	public static boolean getOpeActCheckConsumeCmb() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_act_check_consumes_cmb")).booleanValue();		
	}	
	
	public static long getDecimalsPadiConsumos() throws CenBusinessRuleException {
		// The value is parsed as a long even though it holds a number of decimals, so "2" reads as
		// 2 and "2.0" throws.
		return new Long(getCteValue("OPE_decimals_padi_consumos")).longValue();
	}	

	public static boolean getZonaHorariaPlantillaCasEnergia() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_zona_horaria_Plantilla_CasEnergia")).booleanValue();		
	}
	
	public static long getOpeCodCaracteristicaCasacionEnerg() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_COD_CARACTERISTICA_CASACION_ENERG"))).longValue();
	}
	
	public static String getProcessAlaIndispLineaType() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_INSTALACION_LINEA");		
	}

        public  static String getOpeCodTipoIndispCaso11() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_INDISP_CASO_11");		
	}
        public  static String getOpeCodTipoIndispCaso11Default() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_INDISP_CASO_11_DEFAULT");		
	}
        public  static String getOpeCodSubTipoIndispCaso11() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_SUBTIPO_INDISP_CASO_11");		
	}
	
	public  static boolean getActNameEvPlantilla() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_act_name_ev_plantilla")).booleanValue();		
	}

	public  static boolean getLiteralTarjPeligroActivarCodPlantillaEd3() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_literal_tarj_peligro_activar_COD_PLANTILLA_ED3")).booleanValue();		
	}

	public  static String getOpeLiteralTarjPeligroCodPlantEd3() throws CenBusinessRuleException {
		return getCteValue("OPE_literal_tarj_peligro_COD_PLANT_ED3");		
	}
	
	public  static String getOpeLiteralNumeroBuzon() throws CenBusinessRuleException {
		return getCteValue("OPE_literal_N_BUZON");		
	}	
	
	public  static String getOpePtDateChangePt() throws CenBusinessRuleException {
		// The value is returned as raw text, and any date format in it is for the caller to parse.
		return getCteValue("OPE_PT_DATE_CHANGE_PT");		
	}	

	public static long getOpeDegeStateLeida() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_dege_state_leida"))).longValue();		
	}
	
	
	public static long getOpeNumDiasChangeDegeAnaSMTProPPO() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_NumDiasChangeDegeAnaSMTProPPO"))).longValue();		
	}
	
	public static String getOpeApplyDateChangePadi() throws CenBusinessRuleException {
		// The value is returned as raw text, and any date format in it is for the caller to parse.
		return getCteValue("OPE_APPLY_DATE_CHANGE_PADI");			
	}	
	

	public static String getOpeServidorControlTensiones() throws CenBusinessRuleException {
		return getCteValue("OPE_Servidor_Control_Tensiones");			
	}

	public static boolean getOpeDeleteBackupControlTensiones() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_delete_backup_control_tensiones")).booleanValue();		
	}	
	
	public static boolean getOpeAplicaEjecutorExt() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_APLICA_EJECUTOR_EXT")).booleanValue();
	}

	public static String getOpeCoesLiteralFijoCod() throws CenBusinessRuleException {
		return getCteValue("OPE_coes_literal_fijo_cod");			
	}	
	
	public static long getOpeCoesEstadoCancelando() throws CenBusinessRuleException {
		// The method name and the key differ: this reads OPE_estado_coe_cancelado, and the result
		// is parsed as a long.
		return (new Long(getCteValue("OPE_estado_coe_cancelado"))).longValue();		
	}	

	public static String getOpeRelaCodTipoApunteCoes() throws CenBusinessRuleException {
		return getCteValue("OPE_rela_cod_tipo_apunte_coes");			
	}	
	
	public static String getOpeCodInterfaceGetOtsByIdNum() throws CenBusinessRuleException {
		return getCteValue("OPE_cod_interface_get_ots_by_id_num");
	}

	public static String getOpeTipoApunteOt() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_apunte_OT");
	}

	public static boolean getOpeIndispReeSendNew() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_INDISP_REE_SEND_NEW")).booleanValue();
	}

	public static String getOpeUrlIndispReeNew() throws CenBusinessRuleException {
		return getCteValue("OPE_URL_INDISP_REE_NEW");
	}

	public static int getMonthsAlarmOpenRnvProcess() throws CenBusinessRuleException {
		return new Integer(getCteValue("OPE_months_alarm_open_rnv_process")).intValue();
	}
	
	public static int getConTensIntentosObtenerFichero() throws CenBusinessRuleException {
		// This key is written in camel case with no OPE_ prefix. The value must fit in an int; for
		// example "3" means three.
		return new Integer(getCteValue("CenOpeConTensIntentosObtenerFichero")).intValue();
	}

  public static String getNotAllowedStatesMaximo() throws CenBusinessRuleException{
    return getCteValue("OPE_PTCC_NOT_ALLOWED_STATES_MAXIMO");
  }

  public static boolean getOpeActivateReqLRD16001() throws CenBusinessRuleException{
    // Boolean parsing is true only when the text is "true" in any letter case. Null, empty or any
    // other text, including "1" or "yes", gives false, so a misspelt value turns the feature off
    // without an error. This holds for every flag getter here, whichever of new Boolean, valueOf
    // or parseBoolean it uses.
    return (new Boolean(getCteValue("OPE_ACTIVATE_REQ_LRD16001"))).booleanValue();
  }

  public static boolean getOpeRelaActivaNewEventActivoDesac()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_RELA_ACTIVA_NEW_EVENT_ACTIVO_DESAC"))).booleanValue();
  }

  public static long getOpeRelaNewEventActivoDesac()
    throws CenBusinessRuleException{
    // new Long(String) throws NumberFormatException when the value is null, empty, padded with
    // spaces or not a whole number. The same applies to every Long and Integer getter in this
    // class.
    return (new Long(getCteValue("OPE_RELA_NEW_EVENT_ACTIVO_DESAC"))).longValue();
  }

	public static boolean getOpePtActivateReportPdfPruebasMod()
	throws CenBusinessRuleException{
		return (new Boolean(getCteValue("OPE_PT_ACTIVATE_REPORT_PDF_PRUEBAS_MODIF"))).booleanValue();
	}

  public static String getLiteralTarjPeligroCodPlantEd3Pdf()
    throws CenBusinessRuleException{
    return getCteValue("OPE_literal_tarj_peligro_COD_PLANT_ED3_pdf");
  }

  public static String getXslPtccListAccAislUnificadosPruebas()
    throws CenBusinessRuleException{
    return getCteValue("XSL_PTCC_LIST_ACC_AISL_UNIFICADOS_PRUEBAS");
  }

  public static boolean getActiveRq2016001WorkPermit()
    throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_ACTIVE_RQ_2016_001_WORK_PERMIT")).
      booleanValue();
  }

  public static String getXslPtccSolicitud201601()
    throws CenBusinessRuleException{
    return getCteValue("OPE_XSL_PTCC_SOLICITUD_2016_01");
  }

  public static String getLogoPadiCCRq201601() throws CenBusinessRuleException{
    return getCteValue("OPE_LOGO_PADICC_RQ_2016_01");
  }

  public static boolean getOpeCheckStatusDeges()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_check_status_deges"))).booleanValue();
  }

  public static String getOpeIniTipoAviso() throws CenBusinessRuleException{
    return getCteValue("OPE_INI_TIPO_AVISO");
  }

  public static String getOpeEMSEnerPosExcluyeNodos()
    throws CenBusinessRuleException{
    return getCteValue("OPE_EMS_ENER_POS_EXCLUYE_NODOS");
  }

  public static String getOpeIndispRespNOKVersion()
    throws CenBusinessRuleException{
    return getCteValue("OPE_indisp_resp_nok_version");
  }

  /**
   * Obtiene el flag que indica si las indisponibilidades de tipo Maquinas y
   * Equipos se envían a <b>mini Hidraulicas</b>.
   * @return isPostMeriEcon - indica si las indisponibilidades de tipo
   * M+E se deben enviar o no a MiniHidraulicas.
   * @throws CenBusinessRuleException
   */
  public static boolean getMiniHidraulica() throws CenBusinessRuleException{
    boolean isPostMeriEcon =
      Boolean.valueOf(getCteValue("OPE_act_envio_indisp_mini_hidr")).booleanValue();
    return isPostMeriEcon;
  }

  public static final int getFilaCaberaManiobraAero()
    throws CenBusinessRuleException{
    // Integer-based getters also reject values outside the int range. For example, 3000000000 fits
    // a long but throws here.
    return (new Integer(getCteValue("OPE_fila_cabecera_maniobra_aero"))).intValue();
  }

  public static final int getMaxManiobrasAero() throws CenBusinessRuleException{
    return (new Integer(getCteValue("OPE_max_maniobras_aero"))).intValue();
  }

  public static final int getMaxDescargosAero() throws CenBusinessRuleException{
    return (new Integer(getCteValue("OPE_max_descargos_aero"))).intValue();
  }

  public static final int getFilaCaberaDescargoAero()
    throws CenBusinessRuleException{
    return (new Integer(getCteValue("OPE_fila_cabecera_descargo_aero"))).intValue();
  }

  public static long getOpeModeWsCreateAdM() throws CenBusinessRuleException{
    // Parsed as a long, so a mode stored as text instead of a number fails with
    // NumberFormatException rather than falling back.
    return new Long(getCteValue("OPE_mode_ws_create_AdM")).longValue();
  }

  public static long getDeliIdConceptoEstSoliAero()
    throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_DELI_ID_CONCEPTO_EST_SOLI_AERO")).
      longValue();
  }

  public static boolean getRelaCloseShiftWithJdbc()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_RELA_close_Shift_save_with_jdbc")).
      booleanValue();
  }

  /**
   * getMailListUnavNullProd
   *
   * @return String
   * @throws CenBusinessRuleException
   */
  public static String getMailListUnavNullProd() throws CenBusinessRuleException{
    return getCteValue("OPE_MAIL_UNAV_NULL_PROD");
  }

  /**
   * Obtiene el valor del flag de activación de la validación de disponible
   * con datos en el Justificante F28.
   * @return true si se tienen que realizar las validaciones F28, en otro caso
   * false.
   * @throws CenBusinessRuleException
   */
  public static boolean getUrlF28EnableValidation() throws CenBusinessRuleException{
    // Parsed with the same flag rule as above. Anything other than "true" means the F28
    // validations are skipped.
    return Boolean.valueOf(getCteValue("OPE_url_F28_enable_validation")).booleanValue();
  }

  /**
   * Obtiene el usuario con el cual distintas operaciones en el ADM
   * @return user
   * @throws CenBusinessRuleException
   */
  public static String getUrlF28User() throws CenBusinessRuleException{
    return getCteValue("OPE_url_F28_user");
  }

  /**
   * Obtiene la contrasena con la cual distintas operaciones en el ADM
   * @return password
   * @throws CenBusinessRuleException
   */
  public static String getUrlF28Password() throws CenBusinessRuleException{
    return getCteValue("OPE_url_F28_password");
  }

  /**
   * Obtiene la URL a la cual se tiene que enviar el justificante F28
   * concatenando los valores de varias CTE, obtenidas con una sola select.
   * @return la URL concatenada
   */
  public static String getLongUrlF28AdM(){
    StringBuffer sbValue = new StringBuffer();

    CenbdtGlobalCte pCenbdtGlobalCte = new CenbdtGlobalCte();

    //Se trabaja directamente en la conexión a BDI
    Connection conn = Pool.getInstance().getConnection("dbcenbdi",
      _CLASS_NAME);
    List lstElements = null;
    try{
      // Selects every OPE constant whose name starts with OPE_url_F28_envia_adm_. The URL is their
      // values appended in the order the list returns them, so renaming, splitting or adding a row
      // changes the result. For example, rows valued "ab" and "cd" give "abcd".
      lstElements = CenbdtGlobalCte.search(conn,
        "GLOBAL_CTE LIKE 'OPE_url_F28_envia_adm_%' AND MODULOS='OPE'",
        "GLOBAL_CTE");

      //Obtenemos la URL y la añadimos a la cte.
      for(int i = 0; i < lstElements.size(); i++){
        pCenbdtGlobalCte = (CenbdtGlobalCte)lstElements.get(i);
        sbValue.append(pCenbdtGlobalCte.getValor());
      }


      //Se guarda el valor concatenado en el caché de constantes.
      listOfCte.put("OPE_url_F28_envia_adm",sbValue.toString());
    } catch(SQLException e){
      Log.getInstance().error(Exception_helper.getStackTrace(e));
    }
    finally{
      //Siempre se libera la conexión.
      freeBDIConnection(conn);
    }
    return sbValue.toString();
  }

  public static String getOpeEntityDere() throws CenBusinessRuleException{
    return getCteValue("OPE_entity_DERE");
  }

  public static final String getPtccFechaImplCambiosLAA()
    throws CenBusinessRuleException{
    return getCteValue("OPE_ptcc_Fecha_Impl_cambios_laa");
  }

  public static final String getCodCaractTecEquipMonarch()
    throws CenBusinessRuleException{
    return getCteValue("OPE_caract_tec_equip_monarch");
  }

  public static final String getTipoEventoMonarch()
    throws CenBusinessRuleException{
    return getCteValue("OPE_tipo_evento_monarch");
  }

  public static final String getCodInterfOpeMonarch1()
    throws CenBusinessRuleException{
    return getCteValue("OPE_cod_interf_ope_monarch1");
  }

  public static final String getCodInterfOpeMonarch2()
    throws CenBusinessRuleException{
    return getCteValue("OPE_cod_interf_ope_monarch1");
  }

  public static final Long getIdGrupoCorreoIntMonarch()
    throws CenBusinessRuleException{
    // parseLong yields a primitive that is autoboxed to the declared Long, so this never returns
    // null. A missing or non-numeric value throws instead.
    return Long.parseLong(getCteValue("OPE_id_grupo_correo_int_monarch"));
  }

  /**
   * getActivaIntegMonarch
   *
   * @return boolean
   * @throws CenBusinessRuleException
   */
  public static boolean getActivaIntegMonarch()
    throws CenBusinessRuleException{
    boolean boDisponible =
      Boolean.valueOf(getCteValue("OPE_ACTIVA_INTEGRACION_MONARCH")).booleanValue();
    return boDisponible;
  }

  public static boolean getOpeActEnerMinPosEMS()
    throws CenBusinessRuleException{
    return Boolean.parseBoolean(getCteValue("OPE_ACT_ENER_MIN_POS_EMS"));
  }

  public static long getIdTipoRestoMinTec() throws CenBusinessRuleException{
    return new Long(getCteValue("OPE_ID_TIPO_RESTO_MIN_TEC")).longValue();
  }

  public static boolean getOpeActEnerMinPosScada()
    throws CenBusinessRuleException{
    return Boolean.parseBoolean(getCteValue("OPE_ACT_ENER_MIN_POS_SCADA"));
  }

  public static String getOpeEnergiaMaxScada() throws CenBusinessRuleException{
    return getCteValue("OPE_ENERGIA_MAX_SCADA");
  }

  public static String getOpeEnergiaMinScada() throws CenBusinessRuleException{
    return getCteValue("OPE_ENERGIA_MIN_SCADA");
  }

  public static boolean getActivatePosMinEnergy()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_ACTIVATE_POS_MIN_ENERGY"))).booleanValue();
  }

  public static long getOpeNumLevelCodElemMonarch()
    throws CenBusinessRuleException{
    return (new Long(getCteValue("OPE_num_level_cod_elem_Monarch"))).
      longValue();
  }

  public static String getIdNodesForMailTextAuth()
    throws CenBusinessRuleException{
    return getCteValue("OPE_PT_ID_MAIL_TEXT_AUTH");
  }

  /**
   * Obtiene la cte para indicar si se activa la ejecución del proceso del
   * receptor PE00409.
   *
   * @return boolean - trae el valor de la cte almacenada en la BDI.
   * @throws CenBusinessRuleException
   */
  public static boolean getOpeIninActivatePe00409()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_ININ_ACTIVATE_PE_00409"))).
      booleanValue();
  }

  public static boolean getOpeIninCodCaracteristicaCodInIn()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_ININ_COD_CARACTERISTICA_COD_ININ"))).
      booleanValue();
  }

  /**
   * Obtiene la fecha de activación del proceso del PE00409
   *
   * @return String - fecha de activación del proceso,
   * almacenada en la BDI.
   * @throws CenBusinessRuleException
   */
  public static String getOpeIninDatePe00409() throws CenBusinessRuleException{
    // Returned as the stored text, with no date parsing here. Format checks are left to the
    // caller, as with the other date constants in this class.
    return getCteValue("OPE_ININ_ACTIVATE_DATE_PE_00409");
  }

  public static boolean getOpePtccActDispConsigna()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_PTCC_act_disp_consigna"))).
      booleanValue();
  }

  public static String getOpePtccFecImplantacionDispConsigna() throws
    CenBusinessRuleException{
    return getCteValue("OPE_PTCC_fec_implantacion_disp_consigna");
  }

  public static long getOpeRelaNumMaxCaractSms()
    throws CenBusinessRuleException{
    // The maximum SMS length has no default. A missing or non-numeric value throws when it is
    // read.
    return new Long(getCteValue("OPE_RELA_NUM_MAX_CARACTERES_SMS")).longValue();
  }

  public static int getMaxEquiposAero() throws CenBusinessRuleException{
    return new Integer(getCteValue("OPE_max_equipos_aero")).intValue();
  }

  public static int getFilaCabeceraEquiposAero()
    throws CenBusinessRuleException{
    return new Integer(getCteValue("OPE_fila_cabecera_equipos_aero")).intValue();
  }

  public static boolean getActIndispReeProtocols() throws
    CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_INDISP_ACT_REE_PROTOCOLS")).
      booleanValue();
  }

  public static boolean getIngeActivateIsFromDege()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_INGE_ACTIVATE_IS_FROM_DEGE"))).
      booleanValue();
  }

  public static String getPtccGetStatesNotAllowedFisCode() throws
    CenBusinessRuleException{
    return getCteValue("OPE_PtccGetStatesNotAllowFisCode");
  }

  public static boolean getOpePafuTermActTiposArr()
    throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_PAFU_TERM_ACT_TIPOS_ARR")).booleanValue();
  }

  /**
   * getOpePermitirLimitacionSolapada
   *
   * @return boolean, false si no se puede leer la cte.
   */
  public static boolean getOpePermitirLimitacionSolapada(){
    // Unlike the other flag getters, this one never throws. Boolean parsing cannot fail, so only
    // an error from getCteValue reaches the catch. That error is logged as a message plus a stack
    // trace, and the result is false.
    boolean boActive = false;
    try{
      boActive =
          (new Boolean(getCteValue("OPE_DELI_PERMITIR_LIMITACION_SOLAPADA"))).
          booleanValue();
    } catch(CenBusinessRuleException ex){
      Log.getInstance().error(
          "Error al leer la cte: OPE_DELI_PERMITIR_LIMITACION_SOLAPADA. Se usa valor false por defecto.");
      Log.getInstance().error(Exception_helper.getStackTrace(ex));
      boActive = false;
    }

    return boActive;
  }

  /**
   * getMaxRowsDeresEMSOCEN
   *
   * @return long
   */
  public static long getMaxRowsDeresEMSOCEN()
    throws CenBusinessRuleException{
    // A value above Long.MAX_VALUE or with a decimal part throws NumberFormatException. There is
    // no default row limit.
    return Long.parseLong(getCteValue("OPE_Max_Rows_Deres_EMS_OCEN"));
  }

  public static boolean getActivatePosMinEnergyReg()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_SEGE_POS_MIN_ENERGY_REGU"))).
      booleanValue();
  }

  public static String getOpeCodSubTipoIndispCaso21()
    throws CenBusinessRuleException{
    return getCteValue("OPE_COD_SUBTIPO_INDISP_CASO_21");
  }

  public static String getOpeDeliMotivoServAjuste()
    throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_MOTIVO_SERVICIO_AJUSTE");
  }

  public static String getOpeDeliMotivoExceProduc()
    throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_MOTIVO_EXCE_PRODUC");
  }

  public static String getOpeDeliMotivoCongestionEvacua()
    throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_MOTIVO_CONGESTION_EVACUA");
  }

  public static String getOpeDeliMotivoOtros()
    throws CenBusinessRuleException{
    return getCteValue("OPE_DELI_MOTIVO_OTROS");
  }

  public static String getOpeCodSubTipoIndispIndispExced()
    throws CenBusinessRuleException{
    return getCteValue("OPE_COD_SUBTIPO_INDISP_LIMIT_EXCED");
  }

  public static String getOpeCodSubTipoIndispIndispConges()
    throws CenBusinessRuleException{
    return getCteValue("OPE_COD_SUBTIPO_INDISP_LIMIT_CONGES");
  }

  public static String getOpeCodSubTipoIndispIndispOtros()
    throws CenBusinessRuleException{
    return getCteValue("OPE_COD_SUBTIPO_INDISP_LIMIT_OTROS");
  }

  public static boolean getActivatePosMinEnergyRegEMS()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_SEGE_POS_MIN_ENER_REGU_EMS"))).
      booleanValue();
  }

  public static boolean getActivatePosMinEnergyRegSCA()
    throws CenBusinessRuleException{
    return (new Boolean(getCteValue("OPE_SEGE_POS_MIN_ENER_REGU_SCA"))).
      booleanValue();
  }

  public static String getOpeEnergiaMirScada() throws CenBusinessRuleException{
    return getCteValue("OPE_ENERGIA_MIR_SCADA");
  }

  public static int getOpeCaractErrorSmsCorreo()
    throws CenBusinessRuleException{
    // Read as an int, so values beyond the int range throw NumberFormatException, the same as the
    // other Integer getters.
    int caracteres = new Integer(getCteValue(
      "OPE_RELA_CARACT_ERROR_SMS_CORREO")).intValue();
    return caracteres;
  }

  public static String getListaAreasMonarch()
    throws CenBusinessRuleException{
    return getCteValue("OPE_ININ_LISTA_AREAS_MONARCH");
  }

  public static String getDeliActDateEquipos() throws
    CenBusinessRuleException{
    return getCteValue("OPE_DELI_ACTIVATE_DATE_EQUIPOS");
  }

  public static boolean getDeliActivateEquipos()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_DELI_ACTIVATE_EQUIPOS")).booleanValue();
  }

  /**
   * Obtiene la información de si debe filtrarse o no los eventos venideros de MONARCH.
   * @return true si se filtran los eventos de MONARCH.
   * @throws CenBusinessRuleException
   */
  public static boolean getOpeRelaFiltroEventMonarch()
    throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_RELA_FILTRO_EVENT_MONARCH")).booleanValue();
  }

  /**
   * Obtiene la información de si MONARCH genera una indisponibilidad fortuita y
   * automática debido a un fallo de comunicación.
   * @return true si se aplica el caso 10 de fallo de comunicación.
   * @throws CenBusinessRuleException
   */
  public static boolean getOpeAplicaCaso10FalloComunic()
    throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_APLICA_CASO_10_FALLO_COMUNICAC")).booleanValue();
  }


  /**
   * Obtiene el indicador de Ocultación/Activación de Indisponibilidad de Campo
  */
  public static boolean getOpeRelaOcultaEvAct()
    throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_RELA_OCULTA_EV_ACT")).booleanValue();
  }

  /**
   * Obtiene la información de si las indisponibilidades de tipo Línea generan o no correo
   * @return true si las indisponibilidades de tipo Línea generan correo.
   * @throws CenBusinessRuleException
   */
  public static boolean getActivateIndispLinea()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_ACTIVA_INDISP_TIPO_LINEA")).booleanValue();
  }

  public static boolean getActivateSmsCorreo()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_RELA_ACTIVA_SMS_CORREO")).booleanValue();
  }

  public static String getCodInterfaseGetSolicByNumSol()
    throws CenBusinessRuleException{
    return getCteValue("OPE_cod_interface_get_solic_by_num");
  }

  public static String getOtInterfaseGetOtBynumOt()
    throws CenBusinessRuleException{
    return getCteValue("OPE_cod_interface_get_ot_by_cod_ot");
  }

  /**
   * The number of days is returned as text, not parsed. Callers that need a number must handle
   * non-numeric content themselves.
   */
  public static String getNumDiasFiltroPt() throws CenBusinessRuleException{
    return getCteValue("OPE_PTMOBILE_NUMERO_DIAS");
  }

  /**
   * Returned as text for the same reason. A non-numeric value does not fail here, only where the
   * caller converts it.
   */
  public static String getNumRegistrosPt() throws CenBusinessRuleException{
    return getCteValue("OPE_PTMOBILE_NUMERO_REGISTROS");
  }

  public static boolean getDereReportHandlingDocs()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_DERE_REPORT_HANDLING_DOC")).booleanValue();
  }

  public static String getIconoGenerico() throws CenBusinessRuleException{
    return getCteValue("OPE_DERE_ICONO_GENERIC");
  }

  public static String getIconoImagen() throws CenBusinessRuleException{
    return getCteValue("OPE_DERE_ICONO_IMAGEN");
  }

  public static String getIconoDocumento() throws CenBusinessRuleException{
    return getCteValue("OPE_DERE_ICONO_DOCUMEN");
  }

  public static String getIconoHojaCalculo() throws CenBusinessRuleException{
    return getCteValue("OPE_DERE_ICONO_HOJA");
  }

  public static String getIconoPresentacion() throws CenBusinessRuleException{
    return getCteValue("OPE_DERE_ICONO_PRESENT");
  }

  public static String getIconoPDF() throws CenBusinessRuleException{
    return getCteValue("OPE_DERE_ICONO_PDF");
  }

  public static String getIconoCorreo() throws CenBusinessRuleException{
    return getCteValue("OPE_DERE_ICONO_CORREO");
  }

  public static String getIngeSendStatePIMant()
    throws CenBusinessRuleException{
    return getCteValue("OPE_INGE_SEND_STATE_GROUP_PI_MANTENIMIENTO");
  }

  public static String getIngeSendStatePIIndisp()
    throws CenBusinessRuleException{
    return getCteValue("OPE_INGE_SEND_STATE_GROUP_PI_INDISP");
  }

  public static String getIngeSendStatePIDisp()
    throws CenBusinessRuleException{
    return getCteValue("OPE_INGE_SEND_STATE_GROUP_PI_DISPONIBLE");
  }

  public static boolean getOpeIngeSendStateGroupPI()
    throws CenBusinessRuleException{
    return new Boolean(getCteValue("OPE_INGE_SEND_STATE_GROUP_PI")).booleanValue();
  }

  public static String getCodInterfaseWWSPI()
    throws CenBusinessRuleException{
    return getCteValue("OPE_INGE_INTERFASE_WWSPI");
  }

  public static long getIngeMaxFailedSendPI()
    throws CenBusinessRuleException{
    // The failed-send threshold has no default. A missing or non-numeric value throws instead of
    // allowing unlimited retries.
    return Long.parseLong(getCteValue("OPE_INGE_MAX_FAILED_SEND_PI"));
  }

  public static long getIngeMailFailedSendPI()
    throws CenBusinessRuleException{
    return Long.parseLong(getCteValue("OPE_INGE_MAIL_FAILED_SEND_PI"));
  }

  public static String getOpePtsSeparadorOtsExternas()
    throws CenBusinessRuleException{
    return getCteValue("OPE_PTS_SEPARADOR_OTS_EXTERNAS");
  }

  public static boolean getOpeActivarTiposEvApuntePorLibro()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_ACTIVAR_TIPOS_EV_APUNTE_POR_LIBRO")).booleanValue();
  }

  public static boolean getOpeIngeDegeActFlagRelevante()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_inge_dege_act_flag_relevante")).booleanValue();
  }

  public static boolean getOpePtccActDesarrollosEndesa()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_PTCC_act_desarrollos_ENDESA")).booleanValue();
  }

  public static boolean getOpePtccActIndisponibilidades()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_PTCC_act_indisponibilidades")).booleanValue();
  }

  public static long getOpePtccEstadoAprobado()
    throws CenBusinessRuleException{
    return Long.parseLong(getCteValue("OPE_PTCC_estado_aprobado"));
  }

  public static long getOpePtccEstadoCurso()
    throws CenBusinessRuleException{
    return Long.parseLong(getCteValue("OPE_PTCC_estado_en_curso"));
  }

  public static String getOpePtccPtGenericoRelacionado()
    throws CenBusinessRuleException{
    return getCteValue("OPE_ptcc_pt_generico_relacionado");
  }

  public static String getOpePtccPtAsociadoPadre()
    throws CenBusinessRuleException{
    return getCteValue("OPE_ptcc_pt_asociado_padre");
  }

  public static boolean getOpePtccActDescargos()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_PTCC_act_descargos")).booleanValue();
  }

  public static String getOpeTipoEntidadDege()
    throws CenBusinessRuleException{
    return getCteValue("OPE_TIPO_ENTIDAD_DEGE");
  }

  public static String getOpeTipoEntidadInge()
    throws CenBusinessRuleException{
    return getCteValue("OPE_TIPO_ENTIDAD_INGE");
  }

  public static String getOpePtccTipoAccionS()
    throws CenBusinessRuleException{
    return getCteValue("OPE_PTCC_TIPO_ACCION_S");
  }

  public static boolean getOpePtccActInterlocutores()
    throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_PTCC_act_interlocutores")).booleanValue();
  }

  public static String getDesviosInterfazHoraria()
    throws CenBusinessRuleException{
    return getCteValue("OPE_DESVIOS_interfaz_horaria");
  }

  public static String getDesviosInterfazCuartoHoraria()
    throws CenBusinessRuleException{
    return getCteValue("OPE_DESVIOS_interfaz_cuartohoraria");
  }

  public static String getDesviosGranularidadHoraria()
    throws CenBusinessRuleException{
    return getCteValue("OPE_DESVIOS_granularidad_horaria");
  }

  public static double getDesviosPreviosLimMin(){
    // Any exception gives the default. This covers a missing constant, a null value, or text
    // Double.parseDouble rejects, such as a decimal comma in "0,01".
    String stValue = null;
    double dbValue = 0;
    try{
      stValue = getCteValue("OPE_DESVIOS_PREVIOS_LIM_MIN");
      dbValue = Double.parseDouble(stValue);
    } catch(Exception ex){
      // Default lower limit. Together with the maximum's default it forms the band -0.005 to
      // 0.005. Each end falls back on its own, so one end may come from the database while the
      // other uses its default.
      dbValue = -0.005;
    }
    return dbValue;
  }

  /**
   * Same fallback rule as the minimum, with default 0.005. No check keeps the stored maximum above
   * the stored minimum.
   */
  public static double getDesviosPreviosLimMax(){
    String stValue = null;
    double dbValue = 0;
    try{
      stValue = getCteValue("OPE_DESVIOS_PREVIOS_LIM_MAX");
      dbValue = Double.parseDouble(stValue);
    } catch(Exception ex){
      dbValue = 0.005;
    }
    return dbValue;
  }
	
	/**
	 * Numeric getters use Long.parseLong, so a stored value with spaces, decimals or letters
	 * throws NumberFormatException instead of CenBusinessRuleException. A null value does the
	 * same. For example, "12" gives 12, while " 12" or "12.0" throws.
	 */
	public static long getDesviosPreviosCausaNormal () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DESVIOS_PREVIOS_CAUSA_NORMAL"));
	}
	
	public static long getDesviosPreviosCausaTecNormal() throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DESVIOS_PREVIOS_CAUSA_TEC_NORMAL"));
	}
	
	public static long getDesviosPreviosCausaDesvio() throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DESVIOS_PREVIOS_CAUSA_DESVIO"));
	}
	
	public static long getDesviosPreviosCausaTecDesvio() throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DESVIOS_PREVIOS_CAUSA_TEC_DESVIO"));
	}
	
	public static String getRelaTipoYellowTag () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_TIPO_YELLOW_TAG");
	}
	
	public static String getDesviosEstadosMail () throws CenBusinessRuleException {
		return getCteValue("OPE_DESVIOS_ESTADOS_MAIL");
	}
	
	/**
	 * The value is parsed as a long and then narrowed to int, so values outside the int range wrap
	 * silently. For example, 4294967297 becomes 1.
	 */
	public static int getNumDiasBatchEnvio() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_NUM_DIAS_BATCH_ENVIO")).intValue();
	}
	
	public static String getDesviosNodosEstado () throws CenBusinessRuleException {
		return getCteValue("OPE_DESVIOS_NODOS_ESTADO_VERIFICADO");
	}
	
	public static String getExcludedNodesComTerma () throws CenBusinessRuleException {
		return getCteValue("OPE_excluded_nodes_com_terna");
	}
	
	/**
	 * Boolean.valueOf returns true only for "true" in any letter case. "1", "yes", "" or null all
	 * give false, so a mistyped flag reads as off.
	 */
	public static boolean getOpeInInReportMx () throws CenBusinessRuleException {
		return Boolean.valueOf (getCteValue("OPE_ININ_REPORT_MEX")).booleanValue ();
	}

	public static String getOpeCodDocumentoLogoIninMex () throws CenBusinessRuleException {
		return getCteValue("OPE_COD_DOCUMENTO_LOGO_ININ_MEX");
	}
	
	public static String getOpeIninDateReportPrelMex () throws CenBusinessRuleException {
		return getCteValue("OPE_ININ_DATE_REPORT_PREL_MX");
	}
	public static long getOpeIngeEstadoCancelada () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_inge_estado_cancelada"));
	}
	
	public static long getOpeDegeEstadoCancelado () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_dege_estado_cancelado"));
	}
	public static long getOpePdrEstadoPropuesta () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PDR_ESTADO_PROPUESTA"));
	}
	
	public static long getOpePdrEstadoOficial () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PDR_ESTADO_OFICIAL"));
	}
	
	public static long getOpePdrEstadoBorrador () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PDR_ESTADO_BORRADOR"));
	}
	
	public static long getOpePDRIdUnidadKWh () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PDR_ID_UNIDAD_KWh"));
	}
	
	public static String getOpeIninSistemaAmbExterno  () throws CenBusinessRuleException {
		return getCteValue ("OPE_ININ_VALUE_SISTEMA_AMB_EXT");
	}
	
	public static String getOpeIninCodigoSapDE () throws CenBusinessRuleException {
		return getCteValue ("OPE_ININ_CODIGO_SAP_DE");
	}
	
	public static String getOpeIninProvocaDisparo () throws CenBusinessRuleException {
		return getCteValue ("OPE_ININ_VALUE_PROVOCA_DISPARO");
	}

	public static String getOpeIninProvocaParada () throws CenBusinessRuleException {
		return getCteValue ("OPE_ININ_VALUE_PROVOCA_PARADA");
	}

	public static String getIninCodFuncNodeParent () throws CenBusinessRuleException {
		return getCteValue("OPE_inin_cond_func_node_parent");
	}

	public static long getOpeVegeEstadoBorrador () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_VEGE_ESTADO_BORRADOR"));
	}

	public static long getOpeVegeEstadoValido () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_VEGE_ESTADO_VALIDO"));
	}
	public static long getOpeIdComunModulosPDP () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_ID_COMUN_MODULOS_PDP"));
	}
	public static long getOpePdpEstadoPropuesta () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PDP_ESTADO_PROPUESTA"));
	}
	
	public static long getOpePdpEstadoOficial () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PDP_ESTADO_OFICIAL"));
	}
	
	public static long getOpePdpEstadoBorrador () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PDP_ESTADO_BORRADOR"));
	}
	public static String getIninNodeParentSendSap () throws CenBusinessRuleException {
		return getCteValue("OPE_inin_node_parent_send_Sap");
	}

	public static String getOpePDPPrefijoCodigo () throws CenBusinessRuleException {
		return getCteValue ("OPE_PDP_PREFIJO_CODIGO");
	}

	public static long getOpeCodCaracPerdidaTransformacion () throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_COD_CARAC_PERDIDA_TRANSFORMACION"));
	}

	
	public static String getOpeCodTipoMedidaEnergiaBruta () throws CenBusinessRuleException {
		return getCteValue ("OPE_COD_TIPO_MEDIDA_ENERGIA_BRUTA");
	}
	public static String getOpeVertiCodEstadoAnulado() throws CenBusinessRuleException {
		return getCteValue("OPE_VERTI_COD_ESTADO_ANULADO");
	}
	public static boolean getOpePDPDeGeVertiChangeStateAnul () throws CenBusinessRuleException {
		return Boolean.valueOf(getCteValue("OPE_PDP_DEGE_VERTI_CHANGE_STATE_ANUL")).booleanValue();
	}
	
	public static boolean getOpePDPDeGeVertiChangeStateCurso () throws CenBusinessRuleException {
		return Boolean.valueOf(getCteValue("OPE_PDP_DEGE_VERTI_CHANGE_STATE_CURSO")).booleanValue();
	}

	public static String getOpeCausaVertiIndispReal() throws CenBusinessRuleException {
		return getCteValue("OPE_causa_vertido_indisponibilidad");
	}
	public static String getOpeVertiCausaDege() throws CenBusinessRuleException {
		return getCteValue("OPE_VERTI_CAUSA_DEGE");
	}
	public static boolean getOpePDPVertiChangeCause () throws CenBusinessRuleException {
		return Boolean.valueOf(getCteValue("OPE_PDP_VERTI_CHANGE_CAUSE")).booleanValue();
	}

	public static long getOpePdrPdpTipoBdg () throws CenBusinessRuleException{
		return Long.parseLong(getCteValue("OPE_PDR_PDP_TIPO_BDG"));
	}
	public static long getOpePdrPdpTipoFrc () throws CenBusinessRuleException{
		return Long.parseLong(getCteValue("OPE_PDR_PDP_TIPO_FRC"));
	}
	public static long getOpePdrPdpTipoPc () throws CenBusinessRuleException{
		return Long.parseLong(getCteValue("OPE_PDR_PDP_TIPO_PC"));
	}
	public static long getGrupoCorreoAlarPI() throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_ALAR_PI_DATOS_CORREO"));
	}

	/**
	 * new Boolean(String) uses the same rule as Boolean.valueOf: only "true", ignoring case, is
	 * true.
	 */
	public static boolean getAlarPiDatosActivo() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_ALAR_PI_DATOS_ACTIVO")).booleanValue();
	}
	
	public static boolean getPtccModifPTBorradorDevuelto() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_PTCC_MODIF_PT_BORRADOR_DEVUELTO")).booleanValue();
	}

	public static boolean getAlarPiDatosActivoBD() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_ALAR_PI_DATOS_ACTIVO_BD")).booleanValue();
	}
	
	public static long getOpePtccEstadoReposicion () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_PTCC_ESTADO_REPOSICION"));
	}

	public static boolean getIngeFiltraEnerIndisp () throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_INGE_FILTRA_ENER_INDISP")).booleanValue();
	}
	public static boolean getOpeRelaAplicaConfigAnyoTurnos() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RELA_APLICA_CONFIG_ANYO_TURNOS")).booleanValue();
	}
	
	public static String getOpePdpMonthlyProdCalcProcNodes () throws CenBusinessRuleException {
		return getCteValue ("OPE_NODES_BATCH_MEN_PROD");
	}

	/**
	 * This is parsed directly as an Integer, so a value beyond the int range throws
	 * NumberFormatException instead of wrapping as in getNumDiasBatchEnvio.
	 */
	public static int getNumDiasLogsTimer() throws CenBusinessRuleException {
		return new Integer(getCteValue("OPE_COMUN_NUM_DIAS_TIMER_LOGS")).intValue();
	}

	public static String getOpeCodParamEnergiaBrutaBombeo () throws CenBusinessRuleException {
		return getCteValue ("OPE_cod_param_Ener_Lorda_Pomp");
	}
	
	public static String getPtccFechaImplMobile() throws CenBusinessRuleException {
		return getCteValue ("OPE_PTCC_fec_implantacion_mobile");
	}

	public static boolean getPtccActivaMobile() throws CenBusinessRuleException {
		return new Boolean(getCteValue ("OPE_PTCC_activa_mobile")).booleanValue();
	}
	
	public static long getOpeTipoRiesgo() throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_ptcc_valor_tipo_riesgo"));
	}
	
	public static long getOpeTipoMedio() throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_ptcc_valor_tipo_medio"));
	}

	public static boolean getOpeClosedEvAct() throws CenBusinessRuleException {
		return new Boolean(getCteValue ("OPE_closed_event_enel")).booleanValue();
	}

	public static String getPtMobileEstDefecPtsCyM() throws CenBusinessRuleException {
		return getCteValue ("OPE_PTMOBILE_LIST_ESTADOS_PT_CYM_DEFECTO");
	}

	public static String getPtMobileEstDefecPts() throws CenBusinessRuleException {
		return getCteValue ("OPE_PTMOBILE_ESTADOS_PT_CONSULTA_DEFECTO");
	}

	public static String getPtMobileEstDefecOts() throws CenBusinessRuleException {
		return getCteValue ("OPE_PTMOBILE_ESTADOS_OT_CONSULTA_DEFECTO");
	}

	/**
	 * new Long(...).longValue() parses exactly as Long.parseLong does.
	 */
	public static long getNumRegsMaxDescIngen() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_PT_MOBILE_NUM_MAX_DESCARGA_INGEN")).longValue();
	}

	public static boolean getOpeIninActTipoAdmByNodo () throws CenBusinessRuleException {
		return new Boolean(getCteValue ("OPE_ININ_ACT_TIPO_ADM_BY_NODO")).booleanValue();
	}
	
	public static String getOpeCodInterfChangeUserMobile () throws CenBusinessRuleException {
		return getCteValue ("OPE_cod_interface_change_user_mobile");
	}



	public static long getOpeIdComunModulosTurn () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_ID_COMUN_MODULOS_TURN"));
	}
	
	public static boolean getOpeActivateSendDetailsCte () throws CenBusinessRuleException {
		return new Boolean(getCteValue ("OPE_activate_send_details_cte")).booleanValue();
	}

	public static String getLiteralAutorizante() throws CenBusinessRuleException {
		return getCteValue("LiteralAutorizante");
	}

	public static String getLiteralEjecutor() throws CenBusinessRuleException {
		return getCteValue("LiteralEjecutor");
	}
	public static String getRelaInterfSgmLoginNameSap() throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_INTERF_SGM_LOGIN_NAME_SAP");
	}

	public static String getRelaInterfSgmTipoEnumSolic() throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_INTERF_SGM_TIPO_ENUM_SOLIC");
	}

	public static String getRelaInterfSgmCodFuncAlmacSubt() throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_INTERF_SGM_COD_FUNC_ALMAC_SUBT");
	}
	public static String getRelaTipoEventoConexion() throws CenBusinessRuleException {
		return getCteValue("OPE_rela_tipo_evento_conexion");
	}
	/**
	 * The same key is also read as a number by getUserSAPInterfEvConexDesconex. That getter only
	 * works if the stored value is all digits.
	 */
	public static String getUserSapInterfEvConexDesconex() throws CenBusinessRuleException {
		return getCteValue("OPE_user_sap_interf_ev_conex_desconex");
	}

	public static boolean getIngeFiltraTipoInterrupcion() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_INGE_TYPE_INTERRUPTION")).booleanValue();
	}

	public static String getOpeRelaTipoEventoForzadoSsdSaa() throws CenBusinessRuleException {
		return getCteValue("OPE_rela_tipo_evento_forzado_ssd_saa");
	}

	public static String getOpeRelaTipoEventoForzado() throws CenBusinessRuleException {
		return getCteValue("OPE_rela_tipo_evento_forzados");
	}
	public static String getPtccAreasOperacion() throws CenBusinessRuleException {
		return getCteValue("OPE_PTCC_AREAS_OPERACION");
	}
	
	public static boolean getRelaUpdateCheckSendMail() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_rela_update_check_send_mail")).booleanValue();
	}

	public static long getDemIdDocumTemplateInge () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DEM_ID_DOCUM_TEMPLATE_INGE"));
	}
	
	/**
	 * Long.valueOf parses like Long.parseLong, so the same NumberFormatException rule applies.
	 */
	public static long getCodInformePlantillaAccAislam () throws CenBusinessRuleException {
		return Long.valueOf (getCteValue("OPE_cod_informe_plantilla_acc_aislam_normal")).longValue();
	}
	
	public static long getCodInformePlantillaAccAislamPru () throws CenBusinessRuleException {
		return Long.valueOf (getCteValue("OPE_cod_informe_plantilla_acc_aislam_pruebas")).longValue();
	}
	
	public static long getCodInformePlantillaSolicitudPT () throws CenBusinessRuleException {
		return Long.valueOf (getCteValue("OPE_cod_informe_plantilla_solicitud_pt")).longValue();
	}
	
	public static long getCodInformePlantillaCondMedios () throws CenBusinessRuleException {
		return Long.valueOf (getCteValue("OPE_cod_informe_plantilla_condiciones_medios_protec")).longValue();
	}
	
	public static boolean getDereAutorizaDocDCG() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_DERE_AUTORIZA_DOC_DCG")).booleanValue();
	}
	
	public static long getDemIdDocumTemplateDege () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DEM_ID_DOCUM_TEMPLATE_DEGE"));
	}
	
	public static long getDemIdDocumTemplateIndInst () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DEM_ID_DOCUM_TEMPLATE_INDINST"));
	}	
	
	public static String getRelaWSTarjRojaRemitente () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_WS_TARJ_ROJA_REMITENTE");
	}

	public static String getRelaWSTarjRojaDestinatario () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_WS_TARJ_ROJA_DESTINATARIO");
	}

	public static long getRelaWSTarjRojaNumIntentosTimeOut () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_RELA_WS_TARJ_ROJA_NUM_INTENTOS_TIMEOUT"));
	}
	
	public static long getRelaWSTarjRojaNumSegTimeOut () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue ("OPE_RELA_WS_TARJ_ROJA_NUM_SEG_TIMEOUT"));
	}

	/**
	 * Reads the same key as getUserSapInterfEvConexDesconex, but as a long. Any non-numeric value
	 * throws NumberFormatException.
	 */
	public static long getUserSAPInterfEvConexDesconex () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_user_sap_interf_ev_conex_desconex"));
	}

	
	public static long getRelaEvEspecifEstadoConectado () throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_RELA_EV_ESPECIF_ESTADO_CONECTADO"));
	}

	public static String getRelaWSTarjRojaUsuarioConn () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_WS_TARJ_ROJA_USUARIO_CONN");
	}

	public static String getRelaWSTarjRojaPasswordConn () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_WS_TARJ_ROJA_PASSWORD_CONN");
	}

	public static String getRelaLiteralDatoPropioTarjRojaWSDL () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_LITERAL_DATO_PROPIO_TARJ_ROJA_WSDL");
	}
	public static String getRelaLiteralDatoPropioPermTrabWSDL () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_LITERAL_DATO_PROPIO_PERM_TRAB_WSDL");
	}
	
	/**
	 * Unlike the other getters, this one declares no CenBusinessRuleException. It falls back to
	 * the split form of the URL when the short key gives nothing usable. It can still return "" if
	 * no pieces are found.
	 */
	public static String getRelaWSTarjRojaURL () {
		String szValue = getCteValueWithOutException("OPE_RELA_WS_TARJ_ROJA_URL");
		if (szValue == null) szValue = ""; // Por las probabilidades.
		// The trimmed value is lowercased before the contains test. So a marker such as
		// "OPE_RELA_WS_TARJ_ROJA_URL_LONG" in any letter case sends the lookup to the pieces
		// stored under the _LONG_ keys.
		if (szValue.trim().equals("") || szValue.trim().toLowerCase().contains("ope_rela_ws_tarj_roja_url_long"))
			szValue = getLongRelaWSTarjRojaURL();
		return szValue;
	}

	/**
	 * Builds the URL by joining every OPE constant whose name starts with the _LONG_ prefix. This
	 * lets a URL longer than one stored value be spread over several rows. It opens its own
	 * dbcenbdi connection for the query.
	 */
	public static String getLongRelaWSTarjRojaURL () {
		StringBuffer sbValue = new StringBuffer();
		// This instance is only a placeholder. Each loop pass overwrites it with an element of the
		// search result.
		CenbdtGlobalCte pCenbdtGlobalCte = new CenbdtGlobalCte();
		Connection conn = isf.db.Pool.getInstance().getConnection("dbcenbdi", _CLASS_NAME);
		List lstElements = null;
		
		try {
			// In SQL LIKE, "_" matches any single character and "%" matches any run. So the
			// pattern also accepts names where the underscores are other characters. The pieces
			// are appended in the order the search returns them. If that order is by GLOBAL_CTE,
			// it is textual, so _LONG_10 sorts before _LONG_2. Pieces with two-digit suffixes
			// therefore need zero padding, for example _LONG_01, to keep their intended order.
			lstElements = CenbdtGlobalCte.search(conn, "GLOBAL_CTE LIKE 'OPE_RELA_WS_TARJ_ROJA_URL_LONG_%' AND (MODULOS='OPE')", "GLOBAL_CTE");
			// An empty result leaves the buffer empty. The empty string is then cached and
			// returned.
			for (int i = 0; i < lstElements.size(); i++) {
				pCenbdtGlobalCte = (CenbdtGlobalCte)lstElements.get(i);
				sbValue.append(pCenbdtGlobalCte.getValor());
			}
			// The cache is updated only after all pieces are appended without error. A failed
			// query never stores a partial URL under the short key.
			listOfCte.put("OPE_RELA_WS_TARJ_ROJA_URL", sbValue.toString());
		} catch (SQLException e) {
			// The SQLException is logged and not rethrown. The caller receives whatever was
			// appended before the failure, possibly "".
			Log.getInstance().error (Exception_helper.getStackTrace (e));
		} finally {
			// Se cierra la conexión de BDI
			freeBDIConnection(conn);
		}		
		// This returns the same text that was cached. Callers get the joined URL even on the first
		// call, without reading the cache again.
		return sbValue.toString();
	}

	public static long getTipoFirmaPreventivo() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_PTCC_CM_TIPO_FIRMA_PREVENTIVO"));
	}

	public static long getTipoFirmaPreventivoSuperv() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_PTCC_CM_TIPO_FIRMA_PREV_SUPERV"));
	}

	public static long getTipoFirmaTecPrev() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_PTCC_CM_TIPO_FIRMA_TEC_PREV"));
	}

	public static long getTipoFirmaPreligrSolic() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_PTCC_CM_TIPO_FIRMA_PELIGR_SOLIC"));
	}
	
	public static long getTipoFirmaJefeAutoriz() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_PTCC_CM_TIPO_FIRMA_RIESG_JEFE_AUTOR"));
	}
	
	public static long getTipoFirmaJefeSolic() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_PTCC_CM_TIPO_FIRMA_RIESG_JEFE_SOLIC"));
	}
	
	public static long getTipoFirmaJefeOm() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_PTCC_CM_TIPO_FIRMA_RIESG_JEFE_OM"));
	}
	
	public static long getDemIdDocumTemplateRela () throws CenBusinessRuleException {
		return Long.parseLong (getCteValue("OPE_DEM_ID_DOCUM_TEMPLATE_RELA"));
	}
	
	public static String getOpeCodInterfChangeInterlocutor () throws CenBusinessRuleException {
		return getCteValue ("OPE_cod_interface_change_interlocutor");
	}
	
	public static boolean getOpePtccActModInterlocutor () throws CenBusinessRuleException {
		return Boolean.valueOf (getCteValue("OPE_PTCC_ACTIVA_MODIFY_INTERLOCUTOR")).booleanValue();
	}
	
	public static boolean getOpePtccActMailDevInfoAmpliada () throws CenBusinessRuleException {
		return Boolean.valueOf (getCteValue("OPE_ptcc_act_mail_dev_info_ampliada")).booleanValue();
	}
	
	public static boolean getOpeRelaActEvidDefecto () throws CenBusinessRuleException {
		return Boolean.valueOf (getCteValue("OPE_rela_act_evid_defecto")).booleanValue();
	}

	public static String getOpeRelaCodTipoShiftHandover () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_COD_TIPO_SHIFT_HANDOVER");
	}
	

	
	public static String getOpeRelaCodTipoLogbook () throws CenBusinessRuleException {
		return getCteValue("OPE_RELA_COD_TIPO_LOGBOOK");
	}

  // valor por el que comparar para saber si el estado de la incidencia esta
  // abierto
  public static String getOpeInciValorEstadoAbierto() throws CenBusinessRuleException {
    return getCteValue("OPE_INCI_VALOR_ESTADO_ABIERTO");
  }

  // valor por el que comparar para saber si el estado de la incidencia esta
  // cerrado
  public static String getOpeInciValorEstadoCerrado() throws CenBusinessRuleException {
    return getCteValue("OPE_INCI_VALOR_ESTADO_CERRADO");
  }

  // valor por el que comparar para saber si el estado del trabajo de
  // mantenimiento esta abierto
  public static String getOpeTrabMantValorEstadoAbierto() throws CenBusinessRuleException {
    return getCteValue("OPE_TRAB_MANT_VALOR_ESTADO_ABIERTO");
  }

  // valor por el que comparar para saber si el estado del trabajo de
  // mantenimiento esta cerrado
  public static String getOpeTrabMantValorEstadoCerrado() throws CenBusinessRuleException {
    return getCteValue("OPE_TRAB_MANT_VALOR_ESTADO_CERRADO");
  }

    // Valor del codigo tipo apunte en relaciones para incidencias
  public static String getOpeRelaCodTipoApunteInci() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_COD_TIPO_APUNTE_INCI");
  }

  // Valor del codigo tipo apunte en relaciones para tman
  public static String getOpeRelaCodTipoApunteTman() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_COD_TIPO_APUNTE_TMAN");
  }

  // Valor del idioma para operacion.
  public static String getOpeSapCodIdiomaDefecto() throws CenBusinessRuleException {
    // Key casing is mixed across these getters (lowercase suffix here). Each key is passed exactly
    // as written, so keep its spelling and case when editing.
    return getCteValue("OPE_sap_cod_idioma_defecto");
  }

//FUNCIONALIDAD RELACIONES EVENTO-CONTINGENCIA
  public static long getRelaWSDLLongMsjEvConDesc() throws CenBusinessRuleException {
    // new Long(String) parses like Long.parseLong and throws the same NumberFormatException on
    // non-numeric text.
    return (new Long(getCteValue("OPE_RELA_WSDL_LONG_MSJ_EV_CON_DESC"))).longValue();
  }

  // To recover ptcc high risk operation code
  public static String getOpeHighRiskOperationCode() throws CenBusinessRuleException {
    return getCteValue("OPE_ptcc_high_risk_operation_code");
  }

  public static boolean getPtccActHighRiskOperation() throws CenBusinessRuleException {
    // Boolean.valueOf gives true only for "true" in any letter case. "1", "yes", "" or null all
    // give false, so a mistyped flag reads as disabled. The same rule holds for every boolean
    // getter in this class.
    return Boolean.valueOf(getCteValue("OPE_ptcc_act_high_risk_operation")).booleanValue();
  }

  //AGENDA MENSUAL BY FECHA_FIN
  public static boolean getOpeRelaActivaAgendaByFecFin() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_RELA_ACTIVA_AGENDA_BY_FEC_FIN")).booleanValue();
  }

  public static String getOpePtccValidaCambioEstadoAsoc() throws CenBusinessRuleException {
    // Returned as the raw configured string, with no parsing or splitting done here.
    return getCteValue("OPE_PTCC_validacion_cambio_estado_asociado");
  }
  
  public static String getOpePtccValidaCambioEstadoGenericoCerrado() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_validacion_cambio_estado_generico_cerrado");
  }
    
  public static String getOpePtccValidaCambioEstadoGenericoPtsAsoc() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_validacion_cambio_estado_generico_cerrado_pts_asoc");
  }

  public static String getOpePtccValidaCambioEstadoGenericoEnPruebas() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_validacion_cambio_estado_generico_en_pruebas");
  }
  
  public static String getOpePtccValidaCambioEstadoGenericoEnPruebasPtsAsoc() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_validacion_cambio_estado_generico_en_pruebas_pts_asoc");
  }

  public static String getOpePtccValidaCambioEstadoGenericoDeposito() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_validacion_cambio_estado_generico_deposito");    
  }

  public static String getOpePtccValidaCambioEstadoGenericoDepositoPtsAsoc() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_validacion_cambio_estado_generico_deposito_pts_asoc");    
  }

  //FUNCIONALIDAD INTEGRACION CON AVISOS
  public static String getRelaWSCrearAvisoURL() { 
    String szValue = getCteValueWithOutException("OPE_RELA_WS_CREAR_AVISO_URL");
    // The lookup used here does not throw, so a missing key arrives as null. Turning it into ""
    // sends it down the same rebuild path as a blank value.
    if (szValue == null) {
      szValue = "";
    }
    // A blank value, or one that still holds the marker text OPE_RELA_WS_CREAR_AVISO_URL_LONG
    // (compared ignoring case), means the URL is kept split over several rows. The pieces are then
    // joined from the database instead of returning the marker itself.
    if ((szValue.trim().equals("")) || (szValue.trim().toLowerCase().contains("OPE_RELA_WS_CREAR_AVISO_URL_LONG".toLowerCase()))) {
      // The rebuilt value is returned as is, and it may be "" if no part rows exist or the read
      // failed.
      szValue = getLongOpeRelaWsCrearAvisoUrl();
    }
    return szValue;
  }

  /**
   * Rebuilds a URL too long for one configuration row by concatenating the VALOR of every OPE row
   * whose key starts with OPE_RELA_WS_CREAR_AVISO_URL_LONG_. For example, parts "abc" and "def"
   * give "abcdef". Returns "" when no row matches. On SQLException it logs and returns only the
   * pieces appended before the failure.
   */
  public static String getLongOpeRelaWsCrearAvisoUrl() {
    List lstElements = null;
    StringBuffer sbValue = new StringBuffer();

    CenbdtGlobalCte pCenbdtGlobalCte = new CenbdtGlobalCte();

    // Connection taken from the "dbcenbdi" pool. It must reach the finally block below, which
    // releases it.
    Connection conn = Pool.getInstance().getConnection("dbcenbdi", _CLASS_NAME);

    try {
      // Pieces are appended in the order the search returns them, with GLOBAL_CTE passed as the
      // third argument, so the part keys decide how the final string is put together. In SQL LIKE
      // each '_' matches any single character, so the pattern accepts any character at those
      // positions, not only a literal underscore.
      lstElements = CenbdtGlobalCte.search(conn,"GLOBAL_CTE LIKE 'OPE_RELA_WS_CREAR_AVISO_URL_LONG_%' AND (MODULOS='OPE')", "GLOBAL_CTE");
      for (int i = 0; i < lstElements.size(); i++) {
        pCenbdtGlobalCte = (CenbdtGlobalCte)lstElements.get(i);
        sbValue.append(pCenbdtGlobalCte.getValor());
      }
      
      // Stores the joined value under the short key in listOfCte. This step is skipped when the
      // search throws, so a failed read is never stored.
      listOfCte.put("OPE_RELA_WS_CREAR_AVISO_URL", sbValue.toString());
    }
    catch (SQLException e) {
      Log.getInstance().error(Exception_helper.getStackTrace(e));
    }
    finally {
      // Runs on both success and failure, so the pooled connection is always handed back.
      freeBDIConnection(conn);
    }

    return sbValue.toString();
  }

  //FUNCIONALIDAD INTEGRACION CON AVISOS
  public static String getOpeRelaWsCrearAvisoUsuarioConn() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_USUARIO_CONN");
  }

  public static String getOpeRelaWsCrearAvisoPasswordConn() throws CenBusinessRuleException {
    // Returned exactly as stored.
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_PASSWORD_CONN");
  }

  public static long getRelaWSCrearAvisosNumIntentosTimeOut() throws CenBusinessRuleException {
    // Long.parseLong throws NumberFormatException, which is unchecked and not a
    // CenBusinessRuleException, for null, empty text, surrounding spaces or values beyond the long
    // range. For example, "30" gives 30 while " 30" fails.
    return Long.parseLong(getCteValue("OPE_RELA_WS_CREAR_AVISO_NUM_INTENTOS_TIMEOUT"));
  }

  public static long getRelaWSCrearAvisoNumSegTimeOut() throws CenBusinessRuleException {
    return Long.parseLong(getCteValue("OPE_RELA_WS_CREAR_AVISO_NUM_SEG_TIMEOUT"));
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //CONTADOR TRANSFORMADORES
  public static String getOpeRelaWsCrearAvisoCodeIn() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_CODE_IN");
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //CONTADOR TRANSFORMADORES
  public static String getOpeRelaWsCrearAvisoCodeTm() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_CODE_TM");
  }

  // FUNCIONALIDAD VALIDACION EVENTOS:
  // NODOS PARA VALIDACION DE EVENTOS
  public static String getOpeRelaNodosPopUpValidacionEventos() throws CenBusinessRuleException  {
    return getCteValue("OPE_RELA_NODOS_POPUP_VALIDACION_EVENTOS");
  }
  //FUNCIONALIDAD VALIDACION EVENTOS:
  // NUMERO MAXIMO DE EVENTOS A MOSTRAR EN EL Pop up
  public static long getOpeNumMaxEventosValidarTablet() throws CenBusinessRuleException {
    return Long.parseLong(getCteValue("OPE_NUM_MAX_EVENTOS_VALIDAR_TABLET"));
  }
  //FUNCIONALIDAD VALIDACION EVENTOS:
  // codigo caracteristica arbol virtual
  public static long getOpeCodCaracteristicaArbolVirtual() throws CenBusinessRuleException {
    return Long.parseLong(getCteValue("OPE_COD_CARACTERISTICA_ARBOL_VIRTUAL"));
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //CONTADOR TRANSFORMADORES
  public static boolean getOpeRelaWsCrearAvisoActiveInterfaseIn() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_RELA_WS_CREAR_AVISO_ACTIVE_INTERFASE_IN")).booleanValue();
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //CONTADOR TRANSFORMADORES
  public static boolean getOpeRelaWsCrearAvisoActiveInterfaseTm() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_RELA_WS_CREAR_AVISO_ACTIVE_INTERFASE_TM")).booleanValue();
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //CONTADOR TRANSFORMADORES
  public static String getOpeRelaWsCrearAvisoEmisor() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_EMISOR");
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //PARAMETRO destino del servicio
  public static String getOpeRelaWsCrearAvisoEntryPoint() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_ENTRYPOINT");
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //PARAMETRO parametro TIPO_AVISO
  public static String getOpeRelaWsCrearAvisoTipoAviso() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_TIPO_AVISO");
  }

  // Activa las OTs externas
  public static boolean getPtccActOtsExt() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACTIVA_OTS_EXTERNAS")).booleanValue();
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //PARAMETRO parametro PUESTO DE TRABAJO RESPONSABLE
  public static String getOpeRelaWsCrearAvisoPuestroTRabajoResp() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_PUESTO_TRABAJO_RESP");
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //PARAMETRO parametro SOLICITANTE
  public static String getOpeRelaWsCrearAvisoSolicitante() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_SOLICITANTE");
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //PARAMETRO parametro PRIORIDAD
  public static String getOpeRelaWsCrearAvisoPrioridad() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_PRIORIDAD");
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //PARAMETRO parametro TIPO_ELEMENTO
  public static String getOpeRelaWsCrearAvisoCodeTipoElem() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_CODE_TIPO_ELEM");
  }

  //FUNCIONALIDAD INTEGRACION CON:
  //AVISOS
  //PARAMETRO parametro TIMEOUT
  public static String getOpeRelaWsCrearAvisoErorTimeout() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_ERROR_TIMEOUT");
  }

  // Integracion FTP
  public static boolean getPtccActChangeExportInfoFtp() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACTIVA_CHANGE_EXPORT_INFO_FTP")).booleanValue();
  }

  // Work Manager
  public static String getWorkManagerPtccChangeSendFtp() throws CenBusinessRuleException {
    return getCteValue("OPE_WORKMANAGER_PTCC_CHANGE_SEND_FTP");
  }

  //FUNCIONALIDAD FAMILIA_EQUIPOS
  public static long getOpeRelaNumMaxRegistrosTablet() throws CenBusinessRuleException {
    return Long.parseLong(getCteValue("OPE_RELA_NUM_MAX_REGISTROS_TABLET"));
  }

  //FUNCIONALIDAD FILTROS_TIPO_APUNTES
  public static boolean getOpeRelaActShowApuTipoLibro() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_RELA_ACT_SHOW_APU_TIPO_LIBRO")).booleanValue();
  }

  //FUNCIONALIDAD FILTROS_TIPO_APUNTES => MULTILIBRO
  public static String getOpeRelaListTipoApuntes() throws CenBusinessRuleException {
    // Returned as one raw string. Splitting it into a list of apunte types is done by callers.
    return getCteValue("OPE_RELA_LISTA_TIPO_APUNTES_MULTILIBRO");
  }
  
  //FUNCIONALIDAD FECHA CIERRE PREVISTA
  public static boolean getOpeActivaFechaCierrePrev()  throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACTIVA_FECHA_CIERRE_PREVISTA")).booleanValue();
  }

  public static boolean getOpeEnableIntSecondMachineEMSEP() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_ENABLE_SECOND_MACHINE_EMSEP")).booleanValue();
  }

  public static boolean getOpeEnableIntSecondMachineEMSIN() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_ENABLE_SECOND_MACHINE_EMSIN")).booleanValue();
  }
  
  //p_autoraviso
  public static String getOpeRelaWsCrearAvisoAutorAviso() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_AUTORAVISO");
  }

  //p_origenaviso_tm
  public static String getOpeRelaWsCrearAvisoOrigenAvisoTm() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_ORIGENAVISO_TM");
  }

  //p_causapropia_tm
  public static String getOpeRelaWsCrearAvisoCausaPropiaTm() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_CAUSAPROPIA_TM");
  }

  //p_causaajena_Tm
  public static String getOpeRelaWsCrearAvisoCausaAjenaTm() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_WS_CREAR_AVISO_CAUSAAJENA_TM");
  }

  // Integracion Central con Monarch
  public static boolean getOpeActivaIntegracionMonarchXml() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_ACTIVA_INTEGRACION_MONARCH_XML")).booleanValue();
  }

  // Metodo que devuelve true o false segun si esta activa
  // la interfase con Api-Pro.
  public static boolean getOpePtccActivaInterfApiPro() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACTIVA_INTERFASE_APIPRO")).booleanValue();
  }
  // Método que devuelve el valor del origen máximo.
  public static String getPtccOrigenMaximo() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_ORIGEN_MAXIMO");
  }

  // Método que devuelve el valor del origen Api-Pro.
  public static String getPtccOrigenApiPro() throws CenBusinessRuleException {
    return getCteValue("OPE_PTCC_ORIGEN_API_PRO");
  }

  // Método que devuelve los diferentes estados de OT distintos a los cerrados posibles.
  public static String getNotAllowedStatesApiPro() throws CenBusinessRuleException {
    // Returned as one raw string holding all the states. Splitting it is done by callers.
    return getCteValue("OPE_PTCC_NOT_ALLOWED_STATES_APIPRO");
  }
  // Método que devuelve el codigo de la interface para crear las
  // Ordenes de Trabajo en Mantenimiento.
  public static String getInterfaseCreateOtMan() throws CenBusinessRuleException {
    return getCteValue("OPE_INTERFASE_CREATE_OT_MAN");
  }

  // Método que devuelve el codigo de usuario en gestion para las
  // ordenes generadas atraves de Api-Pro.
  public static String getWpCodUserApiPro() throws CenBusinessRuleException {
    return getCteValue("OPE_COD_USER_APIPRO");
  }

  //Método que devuelve la información del origen MAXIMO.
  public static String getOrigenMaximo() throws CenBusinessRuleException {
    // Reads the same key as getPtccOrigenMaximo, so both methods always return the same value.
    String szORIGEN_MAXIMO_VALUE = getCteValue("OPE_PTCC_ORIGEN_MAXIMO");

    return szORIGEN_MAXIMO_VALUE;
  }

  //Método que devuelve la información del origen APIPRO.
  public static String getOrigenApriPro() throws CenBusinessRuleException {
    // Reads the same key as getPtccOrigenApiPro, so both methods always return the same value.
    String szORIGEN_APIPRO_VALUE = getCteValue("OPE_PTCC_ORIGEN_API_PRO");

    return szORIGEN_APIPRO_VALUE;
  }

  //Método que devuele el valor del Id del grupo de correo de notificacion Api-Pro
  public static long getBatchChangeStatusApriProMailGroup() throws CenBusinessRuleException {

    // Parsed like the other numeric getters. A non-numeric group id throws NumberFormatException.
    long lBatchChangeStatusApriProMailGroup = new Long(getCteValue("OPE_PTCC_ID_GRUPO_CORREO_APIPRO")).longValue();

    return lBatchChangeStatusApriProMailGroup;
  }

  // Método que devuelve el valor si se debe enviar accion al técnico de operacion
  // despues de que el mantenimiento lo haya devuelto a OPERACION.
  public static String getMAMactionSendMinTecnicoOpe() throws CenBusinessRuleException {

    // This key has the MAM_ prefix, not OPE_, and is passed exactly as written.
    String szMAMactionSendMinTecnicoOpe = getCteValue("MAM_action_send_min_tecnico_ope");

    return szMAMactionSendMinTecnicoOpe;
  }

  // Método que devuelve el id de estado "En Vigor" para PTs.
  public static long getOpeEstadoPtccEnVigor() throws CenBusinessRuleException {
    // Long.valueOf follows the same parsing rule, so a state id configured with extra spaces or
    // letters throws NumberFormatException.
    return Long.valueOf(getCteValue("OPE_estado_ptcc_en_vigor")).longValue();
  }

  // Método que devuelve el id de estado "En Suspendido" para PTs.
  public static long getOpeEstadoPtccEnSuspendido() throws CenBusinessRuleException  {

    return Long.valueOf(getCteValue("OPE_estado_ptcc_en_suspendido")).longValue();
  }

  // Método que indica si se debe mostrar o no la localizacion en PTs
  // al sacar la alerta IC.
  public static boolean getOpeActivaLocationIcTemplate() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACC_AISLAM_FIELD_LOCATION_IC_TEMPLATE")).booleanValue();
  }

  // Método que indica si se debe mostrar o no el tag en PTs
  // al sacar la alerta IC.
  public static boolean getOpeActivaTagIcTemplate() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACC_AISLAM_FIELD_TAG_IC_TEMPLATE")).booleanValue();
  }

  // Método para activar o desactivar la envio de mensajes al técnico de operación
  // cuando recibe un PT.
  public static boolean getOpeActivateActionSendMinTecnico() throws CenBusinessRuleException  {
    return Boolean.valueOf(getCteValue("OPE_activate_action_send_min_tecnico")).booleanValue();
  }
  
  public static long getPtccNumMaximoNivelCascada() throws CenBusinessRuleException {
    return Long.valueOf(getCteValue("OPE_PTCC_NUM_MAXIMO_NIVEL_CASCADA")).longValue();
  }

  // Método que indica si esta visible o no el codigo HRO a la hora de dar de
  // alta los PTs.
  public static boolean getPtccVisibleCodHRO() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_ptcc_visible_codigo_hro")).booleanValue();
  }

  // Método que indica si esta activado o no el proceso para pasar PT de Prueba.
  public static boolean getPtccEnabledTestPosition() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ENABLE_STT_TEST_POSITION")).booleanValue();
  }

  // Method that shows if an specific Behaviour is allowed.
  public static boolean getOpeActivaIntegracionMonarchXmlWithChanges() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_ACTIVA_INTEGRACION_MONARCH_XML_WITH_CHANGES")).booleanValue();
  }
  // Method that return the value of COES the OPEN state
  public static long getOpeCoesEstadoAbierta() throws CenBusinessRuleException {
    long lOpeCoesEstadoAbierta = new Long(getCteValue("OPE_coes_estado_abierta")).longValue();

    return lOpeCoesEstadoAbierta;
  }

  // Method that return the value of state for refusal proposals.
  public static String getEstadoVertidoAnulado() throws CenBusinessRuleException {
    String szOpeEstadoVertidoAnulado = getCteValue("OPE_estado_vertido_anulado");

    return szOpeEstadoVertidoAnulado;
  }

  // Method that return the value of service for AGC [VERTI]
  public static String getOpeCTServExternoAgc() throws CenBusinessRuleException {
    String szOpeCTServExternoAgc = getCteValue("OPE_CT_SERV_EXTERNO_AGC");

    return szOpeCTServExternoAgc;
  }

  // Method that return the value local route for AGC [VERTI]
  public static String getOpeCTAgcRutaLocal() throws CenBusinessRuleException {
    String szOpeCTAgcRutaLocal = getCteValue("OPE_CT_AGC_RUTA_LOCAL");

    return szOpeCTAgcRutaLocal;
  }

  // Method that indicates if the service active rolling on PDP [VERTI]
  public static boolean getOpeActPdpRolling() throws CenBusinessRuleException {
    boolean lOpeActPdpRollingCTServRespMensual = Boolean.valueOf(getCteValue("OPE_verti_act_pdp_rolling")).booleanValue();

    return lOpeActPdpRollingCTServRespMensual;
  }

  // METODO MINIMOS TIPOS DE FIRMAS TEMPLATE
  public static Long getCodTipoFirmasPT() throws CenBusinessRuleException {
    // Returns the boxed Long. A value that cannot be parsed throws NumberFormatException here
    // rather than returning null.
    return Long.valueOf(getCteValue("OPE_PTCC_COD_TIPO_FIRMAS_PT"));
  }

  // METODO MINIMOS TIPOS DE FIRMAS TEMPLATE
  public static Long getCodTipoFirmasCyM() throws CenBusinessRuleException {
    return Long.valueOf(getCteValue("OPE_PTCC_COD_TIPO_FIRMAS_CYM"));
  }

  //METODO PARA ACTIVAR PTs AUXILIARES
  public static boolean getOpePtccActivatePtsAuxiliares() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACTIVATE_PTs_AUXILIARES")).booleanValue();
  }

  // Servicio de registro de firmas electronicas
  public static boolean getOpePtccActivateFirmasLog() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_FIRMAS_CONFIG_ACTIVA_LOG")).booleanValue();
  }

  //Activa el cambio de literal para todas las dependencias
  public static boolean getOpePtccActivaCambioLiteralEnDeposito() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_PTCC_activa_cambio_literal_en_deposito")).booleanValue();
  }

  public static String getOpeOperEspEstadoCancelado() throws CenBusinessRuleException {
    return getCteValue("OPE_OPER_ESP_ESTADO_CANCELADO");
  }
  
  public static boolean getOpeEnableIndispEmailLink() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_enable_indisp_email_link")).booleanValue();
  }

  public static boolean getOpeRelaActFiltTiposApunte() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_RELA_ACT_FILT_TIPOS_APUNTE")).booleanValue();
  }

  public static String getOpeRelaSeparador() throws CenBusinessRuleException {
    return getCteValue("OPE_RELA_SEPARADOR");
  }
  
  public static boolean getOpeRelaInterfSGMSendNodePT() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_RELA_INTERF_SGM_SEND_NODE_PT")).booleanValue();
  }

  public static long getOpeIndispNumMaxRegistrosConsulIndisp() throws CenBusinessRuleException {
    return Long.valueOf(getCteValue("OPE_INDISP_NUM_MAX_REGISTROS_CONSUL_INDISP")).longValue();
  }

  public static String getOpeIndispColorGraphNoIndisp() throws CenBusinessRuleException {
    return getCteValue("OPE_INDISP_COLOR_GRAPH_NO_INDISP");
  }

  public static boolean getOpePtMobileActSelAutoAreas() throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_PT_MOBILE_ACT_SEL_AUTO_AREAS")).booleanValue();
  }

  public static boolean getOpeRelaActDescripcionComentario() throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_rela_act_descripcion_comentario")).booleanValue();
  }

  public static String getOpeRelaEmailEventoDuplicado() throws CenBusinessRuleException {
    // Read through getDataBaseCteValuesBBDD instead of getCteValue. The two false arguments are
    // passed as they stand.
    return getDataBaseCteValuesBBDD("OPE_rela_email_evento_duplicado", false, false);
  }

  public static boolean getOpePtccActivaInterManOtsPts() throws CenBusinessRuleException {
    // The Boolean from valueOf is unboxed into the primitive return, with the same
    // true-only-for-"true" rule.
    return Boolean.valueOf(getCteValue("OPE_PTCC_ACTIVA_INTERFASE_MAN_OTS_PTS"));
  }

  public static String getOpeCodInterfaceAsociacionPtOt() throws CenBusinessRuleException{
    return getCteValue("OPE_cod_interface_asociacion_pt_ot");
  }

  public static boolean getOpeRelaActEtStDescripUsu() throws CenBusinessRuleException{
    return Boolean.valueOf(getCteValue("OPE_rela_act_et_st_descripcion_usuarios")).booleanValue();
  }

  public static long getOpeAlarPriorityDefault() throws CenBusinessRuleException {
    return Long.valueOf(getCteValue("OPE_ALAR_PRIORIDAD_DEFAULT")).longValue();
  }

  public static boolean getIndispUpdateDep() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_INDISP_UPDATE_DEP")).booleanValue();
  }

  public static boolean getInterfEMSModifHorasEnvio() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_INTERF_EMS_MODIF_HORAS_ENVIO")).booleanValue();
  }

  public static boolean getInterfSCADAModifHorasEnvio() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_INTERF_SCADA_MODIF_HORAS_ENVIO")).booleanValue();
  }

  public static boolean getActivaEnvioXMLSeos() throws CenBusinessRuleException {
    return Boolean.valueOf(getCteValue("OPE_DELI_ACTIVA_ENVIO_XML_SEOS")).booleanValue();
  }

  public static String getOpeCharsetExportSeos() throws CenBusinessRuleException {
    return getCteValue("OPE_charset_export_SEOS");
  }

  public static String getOpeInterfaseSeosEnvio() throws CenBusinessRuleException {
    return getCteValue("OPE_interfase_seos_envio");
  }

  public static String getOpeInterfaseSeosEnvio2() throws CenBusinessRuleException {
    return getCteValue("OPE_interfase_seos_envio_2");
  }

  public static String getOpeNombreFicheroSeos() throws CenBusinessRuleException {
    return getCteValue("OPE_nombre_fichero_seos");
  }

}
