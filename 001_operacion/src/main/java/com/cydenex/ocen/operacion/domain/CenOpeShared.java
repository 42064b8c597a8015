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
			Pool.getInstance().freeConnection(_DB_PROFILE_BDI, _CLASS_NAME, connBDI);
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
					pCenbdtGlobalCte = (CenbdtGlobalCte) vecElements.elementAt(0);
	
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
			Pool.getInstance().freeConnection(_DB_PROFILE_BDI, _CLASS_NAME, conn);
		} catch (DeviceException e) {
			e.printStackTrace();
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
					pCenbdtGlobalCte = (CenbdtGlobalCte) vecElements.elementAt(0);
	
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
			Pool.getInstance().freeConnection(_DB_PROFILE_BDI, _CLASS_NAME, conn);
		} catch (DeviceException e) {
			e.printStackTrace();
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
	private static Hashtable getDataBaseCteValues(String str_Key){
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
			pCenbdtGlobalCte = (CenbdtGlobalCte) vec_Elements.elementAt(0);
			Log.getInstance().trace("El valor de la constante que metemos es ->" + pCenbdtGlobalCte.getValor() + "<-" );
			Log.getInstance().dump();
			// A row whose value is null is not cached, so every later lookup of that key goes back
			// to the database.
			if (pCenbdtGlobalCte.isNullValor() == false){
				listOfCte.put(pCenbdtGlobalCte.getGlobalCte(),pCenbdtGlobalCte.getValor());				
			}
		} catch (SQLException eSQL) {
			Pool.getInstance().freeConnection(_DB_PROFILE_BDI, _CLASS_NAME, conn);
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
	 * database row surfaces here as the unchecked exception thrown by the loader.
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

}
