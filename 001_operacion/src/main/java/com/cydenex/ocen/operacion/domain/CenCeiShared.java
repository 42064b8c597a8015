/*
 * Serves named configuration values for the CEI operation module. Each value is read once from the
 * global-constants table of the BDI database and then kept in a static Hashtable for later calls.
 * Every public getter passes a fixed key to getCteValue. That method makes sure the singleton, and
 * with it the table, exists. It loads the key through getDataBaseCteValues when the key is not yet
 * cached, then reads it from the table. Database access borrows a pooled connection under the BDI
 * profile and hands it back from a finally block through freeBDIConnection, while
 * refreshHashTableValues swaps in a new singleton so later reads go back to the database.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Singleton holder whose useful state is all static. The instance exists so that its constructor
 * can reset listOfCte and _CLASS_NAME. Every accessor is a static method that reaches the table
 * through getCteValue, which calls getInstance before touching it.
 */
public class CenCeiShared {
	
	/**
	 * Created lazily by getInstance and replaced by refreshHashTableValues. It is null until the
	 * first lookup, and while it is null listOfCte is null too, so nothing may read the table
	 * before getInstance has run.
	 */
	private static CenCeiShared instance = null;
	
	/**
	 * Set to this class's fully qualified name by the constructor. It is passed to the pool as the
	 * borrower's name on both getConnection and freeConnection, and it stays null until the first
	 * instance is built.
	 */
	public static String _CLASS_NAME = null;
	
	/**
	 * Cache from constant name to its text value. Only non-null database values are stored, so a
	 * missing or null constant is never cached and is looked up again on every call. Each new
	 * instance installs a fresh empty table, which is how the whole cache is dropped.
	 */
	private static Hashtable listOfCte;

	/**
	 * Pool profile used both to borrow and to return the connection; the two calls name the same
	 * profile so the connection goes back to the pool it came from.
	 */
	public static final String _DB_PROFILE_BDI = "dbcenbdi";

	/**
	 * Property node and key from which getLanguage and getCountry read the locale string; its
	 * first blank marks the end of the part they use.
	 */
	private static String _BUNDLE_NODE = "ocen.operacion.bundle";
	private static String _LOCALE      = "locales";
	private static String _BLANK_SPACE = " ";
	/**
	 * Start index for the substring taken by getLanguage and getCountry, so they keep everything
	 * from the first character up to the first blank.
	 */
	private static int _INITIAL_POSITION = 0;
	
	/**
	 * Perfil de BBDD relativo a CEI
	 */
	public static final String DB = "dbcenope";	
    /**
     * Código del error de negocio
     */
    public static final int ERROR_BUSINESS_CODE = -100;
    /**
     * Código de negocio para warnings
     */
    public static final int WARN_BUSSINES_CODE = 100;
    /**
     * Fichero de mensajes de error específico de ISF
     */
    public static final String ERROR_MESSAGES_FILE_ES = "CenOpeResourceBundle_es.properties";
    public static final String ERROR_MESSAGES_FILE_EN = "CenOpeResourceBundle_en.properties";
    /**
     * Nombre del fichero de ressourcesBundle en su localización
     */
    public static final String COMMON_ERROR_MESSAGES_FILE = "CenOpeResourceBundle_es.properties";
    public static final String OPE_RESOURCE_BUNDLE = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    public static final String BDI_RESOURCE_BUNDLE = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
    /**
     * Constructor
     */
	private CenCeiShared() {
		// Both assignments must happen here because getDataBaseCteValues relies on _CLASS_NAME for
		// the pool calls and on listOfCte being non-null.
		_CLASS_NAME = this.getClass().getName();
		// A new empty table is built on each construction rather than clearing the old one, so
		// every cached value is dropped when the singleton is replaced.
		listOfCte = new Hashtable();
	}

	/**
	* Metodo que libera la connexion a la BBDD
	*/
	private static void freeBDIConnection(Connection connBDI)
	{
		try
		{
			// Commits whatever the connection holds before it is returned. A failing commit is
			// only logged, so the caller never sees that error.
			connBDI.commit();
		}
		catch (SQLException eSQL)
		{
			Log.getInstance().trace("Error en commit: "+eSQL.getMessage());
		}
		finally
		{
		  try
		  {
		    // Runs after the commit attempt whether or not the commit succeeded, so a connection
		    // whose commit failed does not go back with pending work. After a successful commit
		    // there is nothing left for it to undo.
		    connBDI.rollback();
		    Pool.getInstance().freeConnection(CenCeiShared._DB_PROFILE_BDI, CenCeiShared._CLASS_NAME, connBDI);
		  }
		  catch (SQLException eSQL)
		  {
		    // If the rollback throws, the connection is still handed back to the pool, so a failed
		    // rollback does not keep it borrowed. The exception itself is dropped without logging.
		    Pool.getInstance().freeConnection(CenCeiShared._DB_PROFILE_BDI, CenCeiShared._CLASS_NAME, connBDI);
		  }
		}
	}
	
	/**
	 * Looks up one constant of module OPE in the global-constants table. When the first matching
	 * row has a non-null value, it stores that value in listOfCte under the row's own constant
	 * name. It returns the shared cache, which getCteValue ignores, because the insertion is the
	 * useful effect. A SQLException does not reach the caller: it is logged and the key simply
	 * stays uncached.
	 */
	private static Hashtable getDataBaseCteValues(String key){
		
	    CenbdtGlobalCte globalCte = new CenbdtGlobalCte ();
	    // Borrowed before the try so the finally block can return it on every path, including the
	    // early return for an empty result.
	    Connection conn = Pool.getInstance().getConnection(CenCeiShared._DB_PROFILE_BDI,
														   CenCeiShared._CLASS_NAME);	    
	    Vector elements = new Vector();
	    
	    try {
	    	Log.getInstance().trace("Vamos a la BD a buscar la constante: "+key);
	    	Log.getInstance().dump();
	    	
	        // The condition matches the exact key and limits rows to module OPE. For example, key
	        // OPE_CEI_TIME_TIMER produces GLOBAL_CTE='OPE_CEI_TIME_TIMER' AND MODULOS='OPE'.
	        elements = CenbdtGlobalCte.search(conn, "GLOBAL_CTE='"+ key+"' AND " +
	        												  "MODULOS='OPE'", null);
	        
	        Log.getInstance().trace("Se han encontrado "+elements.size()+" constantes.");
	    	Log.getInstance().dump();
	        
	        /*	
			 * Nos posicionamos al comienzo de la informacion que nos ha
			 * retornado la consulta sobre la BBDD.
			*/	        	        
	        if (elements.isEmpty()) return listOfCte;
	        // Only the first row is used; if several rows share the key within module OPE, the
	        // others are ignored.
	        globalCte = (CenbdtGlobalCte) elements.elementAt(0);
	        
	        Log.getInstance().trace("El valor de la constante que metemos es ->"+globalCte.getValor()+"<-");
	    	Log.getInstance().dump();
	        
	        // A null value is not cached, so getCteValue returns null for it and the next call
	        // queries the database again.
	        if (!globalCte.isNullValor())
	        {
	            listOfCte.put(globalCte.getGlobalCte(), globalCte.getValor());
	        } // if
	    }
	    catch (SQLException eSQL)
	    {		
		    Log.getInstance().trace("Error al buscar la constante: "+eSQL.getMessage());

	    } // try-catch
	    finally{
	    	// Returns the connection through freeBDIConnection on success, after a caught
	    	// SQLException and on the early return for an empty result alike.
	    	freeBDIConnection(conn);
	    }
		return listOfCte;
	}	
	
	/**
	 * Drops the whole cache by building a new singleton, whose constructor installs an empty
	 * table. It returns how many entries the old table held, or 0 when no table existed yet. For
	 * example, after three distinct non-null constants have been read it returns 3, and the next
	 * read of each goes back to the database. Nothing in this body throws the declared
	 * CenBusinessRuleException.
	 */
	public static int refreshHashTableValues() throws CenBusinessRuleException{
		int borrados = 0;
		if (listOfCte != null) {
			borrados = listOfCte.size();
			// Both branches build a new instance; the condition only decides whether there was an
			// old table whose size could be counted.
			instance = new CenCeiShared();
		}
		else {
			instance = new CenCeiShared();
		}
		return borrados;

	}
	
	
	/**
	 * Lazily creates the singleton on the first call. That construction is what initialises
	 * listOfCte and _CLASS_NAME, so getCteValue calls this before any access to the table.
	 */
	public static CenCeiShared getInstance(){
		if (instance == null) {
			instance = new CenCeiShared();
		}
		return instance;
	}
	
	/**
	 * Returns the text before the first blank of the configured locale property; for example, "es
	 * ES" gives "es". If the property has no blank, indexOf returns -1 and substring throws
	 * StringIndexOutOfBoundsException. A null property fails with NullPointerException.
	 */
	private static String getLanguage() {
		String strLocale = Properties_helper.getPropertyFromNode(_BUNDLE_NODE,_LOCALE);
		int indexBlank = strLocale.indexOf(_BLANK_SPACE);
		String strLanguageCode = strLocale.substring(_INITIAL_POSITION,indexBlank);
		return strLanguageCode;
	}

	/**
	 * Takes the same part before the first blank as getLanguage and upper-cases it, so the result
	 * comes from the language part rather than from the text after the blank; for example, "es ES"
	 * gives "ES". The same exceptions apply when there is no blank or no property.
	 */
	private static String getCountry() {
		String strLocale = Properties_helper.getPropertyFromNode(_BUNDLE_NODE,_LOCALE);
		int indexBlank = strLocale.indexOf(_BLANK_SPACE);
		String strLanguageCode = strLocale.substring(_INITIAL_POSITION,indexBlank);
		String strCountryCode = strLanguageCode.toUpperCase();
		return strCountryCode;
	}
	/**
	 * Queries the database only when the key is absent from the cache. A key whose lookup found
	 * nothing stays absent, so each later call repeats the query. listOfCte must already exist,
	 * which getCteValue ensures.
	 */
	private static void verifyExistCte(String strKey) throws CenBusinessRuleException{
		if (!listOfCte.containsKey(strKey)) {
				getDataBaseCteValues(strKey);
		}
		
	}	
	
	/**
	 * Este metodo sera el encargado de devolver los valores 
	 * de las diferentes constantes.
	 * 
	 * @return Constante leida de la BBDD
	 * 
	 */
	private static final String getCteValue(String strCte) throws CenBusinessRuleException{
		// Called for its side effect: it guarantees listOfCte exists before verifyExistCte reads
		// it. Without it, the very first lookup would fail with NullPointerException.
		getInstance();		
		verifyExistCte(strCte);
		
		// Null when the constant has no row in module OPE, has a null value, or the query failed.
		// The String getters pass that null on, while the typed getters below fail when converting
		// it.
		String strKey = (String) listOfCte.get(strCte);
		return strKey;
	}		
	
	///////// Metodos publicos para la obtencion de las constantes
	
	public static boolean _instanciated = false;
	/**
	 * Constantes
	 */
	private static final String _OPE_CEI_COD_ELE_CLA_CONFIG = "OPE_CEI_COD_ELE_CLA_CONFIG";
	/**
	 * The text of each key equals the constant's name without the leading underscore, and it is
	 * the GLOBAL_CTE value searched for. The keys starting with BDT_ are still looked up with the
	 * MODULOS='OPE' filter.
	 */
	private static final String _OPE_CEI_VALOR_FLAG_ACTIVADO = "OPE_CEI_VALOR_FLAG_ACTIVADO";
	private static final String _OPE_CEI_VALOR_FLAG_DESACTIVADO = "OPE_CEI_VALOR_FLAG_DESACTIVADO";
	private static final String _OPE_CEI_COD_ACC_SERV_JAVA_COPIAR = "OPE_CEI_COD_ACC_SERV_JAVA_COPIAR";
	private static final String _OPE_CEI_COD_ACC_SERV_JAVA_MODIFICAR = "OPE_CEI_COD_ACC_SERV_JAVA_MODIFICAR";
	private static final String _OPE_CEI_COD_ACC_SERV_JAVA_BORRAR = "OPE_CEI_COD_ACC_SERV_JAVA_BORRAR";
	private static final String _OPE_CEI_COD_ELE_CLA_TEM = "OPE_CEI_COD_ELE_CLA_TEM";
	private static final String _OPE_CEI_COD_ELE_CLA_OUTPUT = "OPE_CEI_COD_ELE_CLA_OUTPUT";
	private static final String _OPE_CEI_COD_ELE_CLA_INPUT = "OPE_CEI_COD_ELE_CLA_INPUT";
	private static final String _OPE_CEI_ID_TIPO_RESTO_CT_TIPO_GRUPO_ELEMENTO_NIVEL_3 = "OPE_CEI_ID_TIPO_RESTO_CT_TIPO_GRUPO_ELEMENTO_NIVEL_3";
	private static final String _OPE_CEI_COD_TIP_CAL_GRAF = "OPE_CEI_COD_TIP_CAL_GRAF";
	private static final String _OPE_CEI_COD_ELE_CLA_ASSETO = "OPE_CEI_COD_ELE_CLA_ASSETO";
	private static final String _OPE_CEI_COD_MAS_REF_CAU = "OPE_CEI_COD_MAS_REF_CAU";
	private static final String _OPE_CEI_COD_MAS_NUM_DEC = "OPE_CEI_COD_MAS_NUM_DEC";
	private static final String _OPE_CEI_COD_MAS_NUM_ENT = "OPE_CEI_COD_MAS_NUM_ENT";
	private static final String _OPE_CEI_COD_FOR_MOD_CEI = "OPE_CEI_COD_FOR_MOD_CEI";
	private static final String _OPE_CEI_FOR_DES_IDI_SQL_BEGIN_PAR = "OPE_CEI_FOR_DES_IDI_SQL_BEGIN_PAR";
	private static final String _OPE_CEI_FOR_DES_IDI_SQL_BEGIN_PAR_GRU_VAR = "OPE_CEI_FOR_DES_IDI_SQL_BEGIN_PAR_GRU_VAR";
	private static final String _OPE_CEI_COD_TIP_EVE_AUT = "OPE_CEI_COD_TIP_EVE_AUT";
	private static final String _OPE_CEI_COD_CAU_EVE_CAM_ASS_FUN = "OPE_CEI_COD_CAU_EVE_CAM_ASS_FUN";
	private static final String _OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_PADRE = "OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_PADRE";
	private static final String _OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_GRUPO = "OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_GRUPO";
	private static final String _OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_COD_PAR_CLA = "OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_COD_PAR_CLA";
	private static final String _OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_PAR_GEN = "OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_PAR_GEN";
	private static final String _OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_PAR_TIP = "OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_PAR_TIP";
	private static final String _OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_CON = "OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_CON";
	private static final String _OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_GRU_EVE = "OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_GRU_EVE";
	private static final String _OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_FECHA_ACT = "OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_FECHA_ACT";
	private static final String _OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_FECHA_INI = "OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_FECHA_INI";
	private static final String _OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_FECHA_FIN = "OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_FECHA_FIN";
	private static final String _OPE_CEI_COD_CAU_EVE_FIN_DIA = "OPE_CEI_COD_CAU_EVE_FIN_DIA";
	private static final String _OPE_CEI_COD_OPE_MAT_IGUAL = "OPE_CEI_COD_OPE_MAT_IGUAL";
	private static final String _OPE_CEI_COD_OPE_MAT_DISTINTO = "OPE_CEI_COD_OPE_MAT_DISTINTO";
	private static final String _OPE_CEI_COD_OPE_MAT_MAYOR = "OPE_CEI_COD_OPE_MAT_MAYOR";
	private static final String _OPE_CEI_COD_OPE_MAT_MENOR = "OPE_CEI_COD_OPE_MAT_MENOR";
	private static final String _OPE_CEI_COD_OPE_MAT_MAYOR_IGUAL = "OPE_CEI_COD_OPE_MAT_MAYOR_IGUAL";
	private static final String _OPE_CEI_COD_OPE_MAT_MENOR_IGUAL = "OPE_CEI_COD_OPE_MAT_MENOR_IGUAL";
	private static final String _OPE_CEI_COD_PER_MES = "OPE_CEI_COD_PER_MES";
	private static final String _OPE_CEI_COD_PER_DIA = "OPE_CEI_COD_PER_DIA";
	private static final String _OPE_CEI_COD_PER_FEC = "OPE_CEI_COD_PER_FEC";
	private static final String _OPE_CEI_ID_GRA_FAM_E = "OPE_CEI_ID_GRA_FAM_E";
	private static final String _OPE_CEI_ID_ARBOL_CALC = "OPE_CEI_ID_ARBOL_CALC";
	private static final String _OPE_CEI_COD_PAR_OUT_VAL_CON_ESP_REF = "OPE_CEI_COD_PAR_OUT_VAL_CON_ESP_REF";
	private static final String _OPE_CEI_COD_PAR_OUT_VAL_CON_ESP_EFE = "OPE_CEI_COD_PAR_OUT_VAL_CON_ESP_EFE";
	private static final String _OPE_CEI_COD_PAR_OUT_VAL_CON_ESP_OPT = "OPE_CEI_COD_PAR_OUT_VAL_CON_ESP_OPT";
	private static final String _OPE_CEI_COD_PAR_OUT_VAL_POT_AUX_REF = "OPE_CEI_COD_PAR_OUT_VAL_POT_AUX_REF";
	private static final String _OPE_CEI_COD_PAR_OUT_VAL_DUR = "OPE_CEI_COD_PAR_OUT_VAL_DUR";
	private static final String _OPE_CEI_COD_PAR_INP_VAL_CAR_BRU_MED = "OPE_CEI_COD_PAR_INP_VAL_CAR_BRU_MED";
	private static final String _OPE_CEI_COD_PAR_CON_VAL_CAR_BRU_MED_VAL = "OPE_CEI_COD_PAR_CON_VAL_CAR_BRU_MED_VAL";
	private static final String _OPE_CEI_COD_PAR_LOC_A = "OPE_CEI_COD_PAR_LOC_A";
	private static final String _OPE_CEI_COD_PAR_LOC_B = "OPE_CEI_COD_PAR_LOC_B";
	private static final String _OPE_CEI_COD_PAR_LOC_C = "OPE_CEI_COD_PAR_LOC_C";
	private static final String _OPE_CEI_COD_PAR_LOC_D = "OPE_CEI_COD_PAR_LOC_D";
	private static final String _OPE_CEI_COD_PAR_LOC_E = "OPE_CEI_COD_PAR_LOC_E";
	private static final String _OPE_CEI_COD_PAR_LOC_TG = "OPE_CEI_COD_PAR_LOC_TG";	
	private static final String _OPE_CEI_ID_PAR_TIP_CONFIG_COMB = "OPE_CEI_ID_PAR_TIP_CONFIG_COMB";
	private static final String _OPE_CEI_ID_PAR_CON_EST_MAS_HABILITADO_CONF = "OPE_CEI_ID_PAR_CON_EST_MAS_HABILITADO_CONF";
	private static final String _OPE_CEI_COD_TIP_CAL_CALC = "OPE_CEI_COD_TIP_CAL_CALC";
	private static final String _OPE_CEI_COD_TIP_CAL_COND = "OPE_CEI_COD_TIP_CAL_COND";
	private static final String _OPE_CEI_VALOR_ERROR_MINIMOS_CUADRADOS = "OPE_CEI_VALOR_ERROR_MINIMOS_CUADRADOS";
	private static final String _OPE_CEI_COD_TIP_ADQ_VAL_AUT = "OPE_CEI_COD_TIP_ADQ_VAL_AUT";
	private static final String _OPE_CEI_ID_PAR_TIP_OUT_DEV_TOT = "OPE_CEI_ID_PAR_TIP_OUT_DEV_TOT";
	private static final String _OPE_CEI_ID_PAR_TIP_OUT_DEV_EXT = "OPE_CEI_ID_PAR_TIP_OUT_DEV_EXT";
	private static final String _OPE_CEI_ID_PAR_TIP_OUT_DEV_INT = "OPE_CEI_ID_PAR_TIP_OUT_DEV_INT";
	private static final String _OPE_CEI_DESC_CONCEPTO_SELECCION_VACIA = "OPE_CEI_DESC_CONCEPTO_SELECCION_VACIA";
	private static final String _OPE_CEI_DESC_CONCEPTO_NO_APLICABLE = "OPE_CEI_DESC_CONCEPTO_NO_APLICABLE";
	private static final String _OPE_CEI_COD_TIP_EVE_CAL_CONVALIDADO = "OPE_CEI_COD_TIP_EVE_CAL_CONVALIDADO";
	private static final String _OPE_CEI_COD_TIP_EVE_CAL_NO_CONVALIDADO = "OPE_CEI_COD_TIP_EVE_CAL_NO_CONVALIDADO";
	private static final String _OPE_CEI_COD_TIP_EVE_CAL_NO_ANALIZADO = "OPE_CEI_COD_TIP_EVE_CAL_NO_ANALIZADO";
	private static final String _OPE_CEI_COD_TIP_EVE_CAL_PENDIENTE = "OPE_CEI_COD_TIP_EVE_CAL_PENDIENTE";
	private static final String _OPE_CEI_COD_TIPO_MEDIDA_CEI = "OPE_CEI_COD_TIPO_MEDIDA_CEI";
	private static final String _OPE_CEI_COD_TIPO_UBICACION_FUNCIONAL = "OPE_CEI_COD_TIPO_UBICACION_FUNCIONAL";
	private static final String _OPE_CEI_COD_TIPO_UBICACION_FISICA = "OPE_CEI_COD_TIPO_UBICACION_FISICA";
	private static final String _BDT_REPORT_FUN_PAR_CON_VALUE = "BDT_REPORT_FUN_PAR_CON_VALUE";
	private static final String _BDT_REPORT_FUN_PAR_INP_VALUE = "BDT_REPORT_FUN_PAR_INP_VALUE";
	private static final String _BDT_REPORT_FUN_PAR_OUT_VALUE = "BDT_REPORT_FUN_PAR_OUT_VALUE";
	private static final String _BDT_REPORT_FUN_PAR_TEM_VALUE = "BDT_REPORT_FUN_PAR_TEM_VALUE";
	private static final String _BDT_REPORT_FUN_PAR_CON_DES = "BDT_REPORT_FUN_PAR_CON_DES";
	private static final String _BDT_REPORT_FUN_PAR_INP_DES = "BDT_REPORT_FUN_PAR_INP_DES";
	private static final String _BDT_REPORT_FUN_PAR_TEM_DES = "BDT_REPORT_FUN_PAR_TEM_DES";
	private static final String _BDT_REPORT_FUN_PAR_OUT_DES = "BDT_REPORT_FUN_PAR_OUT_DES";
	private static final String _BDT_REPORT_FUN_PAR_CON_UNIDAD = "BDT_REPORT_FUN_PAR_CON_UNIDAD";
	private static final String _BDT_REPORT_FUN_PAR_INP_UNIDAD = "BDT_REPORT_FUN_PAR_INP_UNIDAD";
	private static final String _BDT_REPORT_FUN_PAR_TEM_UNIDAD = "BDT_REPORT_FUN_PAR_TEM_UNIDAD";
	private static final String _BDT_REPORT_FUN_PAR_OUT_UNIDAD = "BDT_REPORT_FUN_PAR_OUT_UNIDAD";
	private static final String _BDT_REPORT_FUN_PAR_OUT_COSTO = "BDT_REPORT_FUN_PAR_OUT_COSTO";
	private static final String _BDT_REPORT_FUN_PAR_CON_VALUE_FAMILIA = "BDT_REPORT_FUN_PAR_CON_VALUE_FAMILIA";
	private static final String _BDT_REPORT_FUN_PAR_INP_VALUE_FAMILIA = "BDT_REPORT_FUN_PAR_INP_VALUE_FAMILIA";
	private static final String _BDT_REPORT_FUN_PAR_OUT_VALUE_FAMILIA = "BDT_REPORT_FUN_PAR_OUT_VALUE_FAMILIA";
	private static final String _BDT_REPORT_FUN_PAR_TEM_VALUE_FAMILIA = "BDT_REPORT_FUN_PAR_TEM_VALUE_FAMILIA";
	private static final String _BDT_REPORT_FUN_PAR_OUT_COSTO_FAMILIA = "BDT_REPORT_FUN_PAR_OUT_COSTO_FAMILIA";
	private static final String _OPE_CEI_CenOpeCeiGraCurGruCopy = "OPE_CEI_CenOpeCeiGraCurGruCopy";
	private static final String _OPE_CEI_CenOpeCeiGraCurGruDeletePer = "OPE_CEI_CenOpeCeiGraCurGruDeletePer";
	private static final String _OPE_CEI_CenOpeCeiGraCurGruInsert = "OPE_CEI_CenOpeCeiGraCurGruInsert";
	private static final String _OPE_CEI_CenOpeCeiGraCurGruInsertPer = "OPE_CEI_CenOpeCeiGraCurGruInsertPer";
	private static final String _OPE_CEI_CenOpeCeiGraCurTraGruUpdate = "OPE_CEI_CenOpeCeiGraCurTraGruUpdate";
	private static final String _OPE_CEI_CenOpeCeiProGruRun = "OPE_CEI_CenOpeCeiProGruRun";
	private static final String _OPE_CEI_CenOpeCeiSimCon = "OPE_CEI_CenOpeCeiSimCon";
	private static final String _OPE_CEI_CenOpeCeiGraCurValParGruDelete = "OPE_CEI_CenOpeCeiGraCurValParGruDelete";
	private static final String _OPE_CEI_CenOpeCeiParInpValGruUpdate = "OPE_CEI_CenOpeCeiParInpValGruUpdate";
	private static final String _OPE_CEI_CenOpeCeiCosComCenInsert = "OPE_CEI_CenOpeCeiCosComCenInsert";
	private static final String _OPE_CEI_CenOpeCeiCosComCenUpdate = "OPE_CEI_CenOpeCeiCosComCenUpdate";
	private static final String _OPE_CEI_CenOpeCeiConEspIndQuery = "OPE_CEI_CenOpeCeiConEspIndQuery";
	private static final String _OPE_CEI_CenOpeCeiGruEveGruUpdate = "OPE_CEI_CenOpeCeiGruEveGruUpdate";
	private static final String _OPE_CEI_TIME_TIMER = "OPE_CEI_TIME_TIMER";
	
	/**
	 * Métodos públicos de acceso a las constantes
	 */
	public final static String getCodEleClaConfig() throws CenBusinessRuleException{
		// Like every getter below, this returns the cached or freshly loaded text for a fixed key,
		// and null when the constant cannot be found.
		return (getCteValue(_OPE_CEI_COD_ELE_CLA_CONFIG));
	}

	public final static String getValorFlagActivado() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_VALOR_FLAG_ACTIVADO));
	}

	public final static String getValorFlagDesactivado() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_VALOR_FLAG_DESACTIVADO));
	}

	public final static String getCodAccServJavaCopiar() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_ACC_SERV_JAVA_COPIAR));
	}
		
	public final static String getCodAccServJavaModificar() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_ACC_SERV_JAVA_MODIFICAR));
	}
	
	public final static String getCodAccServJavaBorrar() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_ACC_SERV_JAVA_BORRAR));
	}	
	
	public final static String getCodEleClaTemporal() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_ELE_CLA_TEM));
	}

	public final static String getCodEleClaOutput() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_ELE_CLA_OUTPUT));
	}

	public final static String getCodEleClaInput() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_ELE_CLA_INPUT));
	}

	public final static String getIdTipoRestoTipoElementoNivel3() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_ID_TIPO_RESTO_CT_TIPO_GRUPO_ELEMENTO_NIVEL_3));
	}

	public final static String getCodTipCalGraf() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_TIP_CAL_GRAF));
	}
	
	public final static String getCodEleClaAsseto() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_ELE_CLA_ASSETO));
	}
	
	public final static String getCodMasRefCau() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_MAS_REF_CAU));
	}

	public final static String getCodMasDecimal() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_MAS_NUM_DEC));
	}

	public final static String getCodMasInteger() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_MAS_NUM_ENT));
	}

	public final static long getCodForModCei() throws CenBusinessRuleException{
		// Long.valueOf parses the stored text as a decimal long; for example, "12" gives 12. A
		// null or non-numeric value throws NumberFormatException, which is unchecked and is not
		// turned into CenBusinessRuleException.
		return (Long.valueOf(getCteValue(_OPE_CEI_COD_FOR_MOD_CEI)).longValue());
	}
	
	public final static String getForDesIdiSqlBeginPar() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_FOR_DES_IDI_SQL_BEGIN_PAR));
	}

	public final static String getForDesIdiSqlBeginParGruVar() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_FOR_DES_IDI_SQL_BEGIN_PAR_GRU_VAR));
	}

	/**
	 * Unlike its neighbours, this value is held in code and never read from the database; being
	 * public and non-final, it can be reassigned by any caller.
	 */
	public static String _OPE_CEI_PARAM_FORMULATE_IDENTIFIER = ":";

	public final static String getCodTipEveAut() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_TIP_EVE_AUT));
	}
	
	public final static String getCodCauEveCamAssFun() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_CAU_EVE_CAM_ASS_FUN));
	}
	
	public final static String getForDesIdiSqlExpPenIdPadre() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_PADRE));
	}

	public final static String getForDesIdSqlExpPenIdGrupo() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_GRUPO));
	}

	public final static String getForDesIdSqlExpPenCodParCla() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_COD_PAR_CLA));
	}

	public final static String getForDesIdSqlExpPenIdParGen() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_PAR_GEN));
	}

	public final static String getForDesIdSqlExpPenIdParTip() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_PAR_TIP));
	}

	public final static String getForDesIdSqlExpPenIdCon() throws CenBusinessRuleException{
	  return (getCteValue(_OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_CON));
	}

	public final static String getForDesIdSqlExpPenIdGruEve() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_ID_GRU_EVE));
	}

	public final static String getForDesIdSqlExpPenFechaAct() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_FECHA_ACT));
	}
	
	public final static String getForDesIdSqlExpPenFechaIni() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_FECHA_INI));
	}

	public final static String getForDesIdSqlExpPenFechaFin() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_FECHA_FIN));
	}

	public final static String getCodCauEveFinDia() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_CAU_EVE_FIN_DIA));
	}

	public final static String getCodOpeMatIgual() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_OPE_MAT_IGUAL));
	}

	public final static String getCodOpeMatDistinto() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_OPE_MAT_DISTINTO));
	}

	public final static String getCodOpeMatMayor() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_OPE_MAT_MAYOR));
	}

	public final static String getCodOpeMatMenor() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_OPE_MAT_MENOR));
	}

	public final static String getCodOpeMatMayorIgual() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_OPE_MAT_MAYOR_IGUAL));
	}

	public final static String getCodOpeMatMenorIgual() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_OPE_MAT_MENOR_IGUAL));
	}

	public final static String getCodPerMes() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PER_MES));
	}
	public final static String getCodPerDia() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PER_DIA));
	}
	public final static String getCodPerFec() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PER_FEC));
	}
	
	public final static Long getIdGraFamE() throws CenBusinessRuleException{
		// Wraps the parsed value in a Long; text such as "7" gives 7. Null, blanks, or a decimal
		// like "7.0" throw NumberFormatException.
		return (new Long(getCteValue(_OPE_CEI_ID_GRA_FAM_E)));
	}
	
	public final static String getIdArbolCalc() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_ID_ARBOL_CALC));
	}
	
	public final static String getCodParOutValConEspRef() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PAR_OUT_VAL_CON_ESP_REF));
	}	

	public final static String getCodParOutValConEspEfe() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PAR_OUT_VAL_CON_ESP_EFE));
	}	

	public final static String getCodParOutValConEspOpt() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PAR_OUT_VAL_CON_ESP_OPT));
	}	

	public final static String getCodParOutValPotAuxRef() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PAR_OUT_VAL_POT_AUX_REF));
	}	

	public final static String getCodParOutValDur() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PAR_OUT_VAL_DUR));
	}	

	public final static String getCodParInpValCarBruMed() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PAR_INP_VAL_CAR_BRU_MED));
	}	

	public final static String getCodParConValCarBruMedVal() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PAR_CON_VAL_CAR_BRU_MED_VAL));
	}

	public final static String getCodParLocA() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PAR_LOC_A));
	}

	public final static String getCodParLocB() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PAR_LOC_B));
	}

	public final static String getCodParLocC() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PAR_LOC_C));
	}
	
	public final static String getCodParLocD() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PAR_LOC_D));
	}

	public final static String getCodParLocE() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PAR_LOC_E));
	}
	
	public final static String getCodParLocTG() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_PAR_LOC_TG));
	}

	public final static Long getIdParTipConfigComb() throws CenBusinessRuleException{
		// Same conversion as getIdGraFamE, so the stored text must be a plain decimal integer.
		return (new Long(getCteValue(_OPE_CEI_ID_PAR_TIP_CONFIG_COMB)));
	}

	public final static Long getIdParConEstMasHabilitadoConf() throws CenBusinessRuleException{
		// Converted the same way; a missing constant surfaces as NumberFormatException rather than
		// a null result.
		return (new Long(getCteValue(_OPE_CEI_ID_PAR_CON_EST_MAS_HABILITADO_CONF)));
	}

	public final static String getCodTipCalCalc() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_TIP_CAL_CALC));
	}

	public final static String getCodTipCalCond() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_TIP_CAL_COND));
	}
	
	public final static Double getValorErrorMinimosCuadrados() throws CenBusinessRuleException{
		  // Read as text first because the stored value may use a comma as its decimal separator.
		  String sValue = getCteValue(_OPE_CEI_VALOR_ERROR_MINIMOS_CUADRADOS);
		  // Every comma becomes a point before parsing; for example, "0,05" becomes "0.05" and
		  // then 0.05. Text with more than one separator, such as "1,000,5", becomes "1.000.5" and
		  // throws NumberFormatException. A missing constant makes replace throw
		  // NullPointerException.
		  sValue = sValue.replace(',','.');
		return (new Double(sValue));
	}
	
	public final static String getCodTipAdqValAut() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_TIP_ADQ_VAL_AUT));
	}

	public final static Long getIdParTipOutDevTot() throws CenBusinessRuleException{
		// Parsed like the other Long getters; this one and the next two read three separate
		// constants, each cached independently.
		return (new Long(getCteValue(_OPE_CEI_ID_PAR_TIP_OUT_DEV_TOT)));
	}

	public final static Long getIdParTipOutDevExt() throws CenBusinessRuleException{
		return (new Long(getCteValue(_OPE_CEI_ID_PAR_TIP_OUT_DEV_EXT)));
	}
	
	public final static Long getIdParTipOutDevInt() throws CenBusinessRuleException{
		return (new Long(getCteValue(_OPE_CEI_ID_PAR_TIP_OUT_DEV_INT)));
	}
	public final static String getDescConceptoSeleccionVacia() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_DESC_CONCEPTO_SELECCION_VACIA));
	}
	public final static String getDescConceptoNoAplicable()throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_DESC_CONCEPTO_NO_APLICABLE));
	}
	public final static String getCodTipEveCalConvalidado()throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_TIP_EVE_CAL_CONVALIDADO));
	}
	public final static String getCodTipEveCalNoConvalidado()throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_TIP_EVE_CAL_NO_CONVALIDADO));
	}
	public final static String getCodTipEveCalNoAnalizado()throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_TIP_EVE_CAL_NO_ANALIZADO));
	}
	public final static String getCodTipEveCalPendiente()throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_TIP_EVE_CAL_PENDIENTE));
	}
	public final static String getCodTipoMedidaCei() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_COD_TIPO_MEDIDA_CEI));
	}
	public final static Long getCodTipoUbicacionFuncional() throws CenBusinessRuleException{
		// Although named as a code, the value is returned as a Long and must parse as one.
		return (new Long(getCteValue(_OPE_CEI_COD_TIPO_UBICACION_FUNCIONAL)));
	}
	public final static Long getCodTipoUbicacionFisica() throws CenBusinessRuleException{
		return (new Long(getCteValue(_OPE_CEI_COD_TIPO_UBICACION_FISICA)));
	}


	/**
	 * The report getters follow the same cached lookup as the rest and return the raw text, which
	 * may be null.
	 */
	public static String getReportFunParConDes() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_CON_DES);
	}
	public static String getReportFunParInpDes() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_INP_DES);
	}
	public static String getReportFunParTemDes() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_TEM_DES);
	}
	public static String getReportFunParOutDes() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_OUT_DES);
	}
	public static String getReportFunParConUnit() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_CON_UNIDAD);
	}
	public static String getReportFunParInpUnit() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_INP_UNIDAD);
	}
	public static String getReportFunParTemUnit() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_TEM_UNIDAD);
	}
	public static String getReportFunParOutUnit() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_OUT_UNIDAD);
	}
	public static String getReportFunParOutCosto() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_OUT_COSTO);
	}
	public static String getReportFunParConValue() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_CON_VALUE);
	}
	public static String getReportFunParInpValue() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_INP_VALUE);
	}
	public static String getReportFunParOutValue() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_OUT_VALUE);
	}
	public static String getReportFunParTemValue() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_TEM_VALUE);
	}
	
	/**
	 * The family variants are separate constants with their own keys, so each is loaded and cached
	 * on its own first use.
	 */
	public static String getReportFunParOutCostoFamilia() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_OUT_COSTO_FAMILIA);
	}
	public static String getReportFunParConValueFamilia() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_CON_VALUE_FAMILIA);
	}
	public static String getReportFunParInpValueFamilia() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_INP_VALUE_FAMILIA);
	}
	public static String getReportFunParOutValueFamilia() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_OUT_VALUE_FAMILIA);
	}
	public static String getReportFunParTemValueFamilia() throws CenBusinessRuleException{
		return getCteValue(_BDT_REPORT_FUN_PAR_TEM_VALUE_FAMILIA);
	}

	public final static boolean getCenOpeCeiGraCurGruCopy() throws CenBusinessRuleException{
		// Only the exact text "1" counts as enabled; "0", "true" or "1 " all give false. A missing
		// constant makes equals throw NullPointerException, because it is called on the looked-up
		// value.
		return (getCteValue(_OPE_CEI_CenOpeCeiGraCurGruCopy).equals("1"));
	}
	public final static boolean getCenOpeCeiGraCurGruDeletePer() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_CenOpeCeiGraCurGruDeletePer).equals("1"));
	}
	public final static boolean getCenOpeCeiGraCurGruInsert() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_CenOpeCeiGraCurGruInsert).equals("1"));
	}
	public final static boolean getCenOpeCeiGraCurGruInsertPer() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_CenOpeCeiGraCurGruInsertPer).equals("1"));
	}
	public final static boolean getCenOpeCeiGraCurTraGruUpdate() throws CenBusinessRuleException{
		// Same flag rule as the getters above: true only for the exact text "1".
		return (getCteValue(_OPE_CEI_CenOpeCeiGraCurTraGruUpdate).equals("1"));
	}
	public final static boolean getCenOpeCeiProGruRun() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_CenOpeCeiProGruRun).equals("1"));
	}
	public final static boolean getCenOpeCeiSimCon() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_CenOpeCeiSimCon).equals("1"));
	}
	public final static boolean getCenOpeCeiGraCurValParGruDelete() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_CenOpeCeiGraCurValParGruDelete).equals("1"));
	}
	public final static boolean getCenOpeCeiParInpValGruUpdate() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_CenOpeCeiParInpValGruUpdate).equals("1"));
	}
	public final static boolean getCenOpeCeiCosComCenInsert() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_CenOpeCeiCosComCenInsert).equals("1"));
	}
	public final static boolean getCenOpeCeiCosComCenUpdate() throws CenBusinessRuleException{
		return (getCteValue(_OPE_CEI_CenOpeCeiCosComCenUpdate).equals("1"));
	}

	public final static Long getTimeTimer() throws CenBusinessRuleException{
		// Parsed as a Long like the other numeric getters. Because of the cache, a changed
		// database value is seen only after refreshHashTableValues.
		return (new Long(getCteValue(_OPE_CEI_TIME_TIMER)));
	}

	public final static boolean getCenOpeCeiConEspIndQuery() throws CenBusinessRuleException{
		// Same flag rule: true only when the stored text is exactly "1".
		return (getCteValue(_OPE_CEI_CenOpeCeiConEspIndQuery).equals("1"));
	}
	
	public final static boolean getCenOpeCeiGruEveGruUpdate () throws CenBusinessRuleException{
		// The last flag getter follows the same rule, and it also throws NullPointerException when
		// the constant is missing.
		return (getCteValue(_OPE_CEI_CenOpeCeiGruEveGruUpdate).equals("1"));
	}
}
