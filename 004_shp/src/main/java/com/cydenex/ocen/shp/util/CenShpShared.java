package com.cydenex.ocen.shp.util;

import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcParamValores;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcTablaRelacion;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * A setting can be read in two ways. Methods taking a Connection query the global cte table on
 * every call, across all modules, and throw BusinessRuleException when the key is missing. Methods
 * without one go through getCteValue. That path caches non-null values of module SHP only and
 * takes its own connection on profile _DB_PROFILE_BDI. The string constants here are keys of that
 * table, not the settings themselves.
 */
public class CenShpShared {

	 /**
	  * Only one instance is kept at a time. Constructing one also replaces the shared cache, so
	  * every new instance empties all cached settings.
	  */
	 private static CenShpShared instance = null;
	 private static final String _szFilePropertiesComb = "ocen.combustible.general.properties"; 
	 private static final String _szFilePropertiesBdi = "ocen.bdi.general.properties";
	
	 
	 /**
	  * This holds only non-null values. getCteValue fills it lazily and refreshHashTableValues
	  * empties it.
	  */
	 private static Hashtable listOfCte = null;
	 // Lista de valores de configuración que se vayan leyendo en ejecucion
	 
	 /**
	  * M&eacute;todo que devuelve el valor de una Cte a trav&eacute;s de la consulta sobre la hashtable.
	  * Si la CTE no est&aacute; en la lista la busca en BBDD.
	  *  
	  */
	private static String getCteValue(String strCte) throws CenBusinessRuleException{
		
		// This makes sure listOfCte exists. The table is created only by the constructor, so
		// without this call verifyExistCte would dereference null on first use.
		CenShpShared.getInstance();

		// Si la CTE no esta en la lista se carga desde BBDD
		CenShpShared.verifyExistCte(strCte);
		// This is null when no row matches, the row's VALOR is null or the read failed with
		// SQLException, because none of these is cached. Such keys go back to the database on
		// every call.
		String strKey = (String)listOfCte.get(strCte);
		
		return strKey;
	}	
	
	 /**
	  * Devuelve la instancia &uacute;nica, cre&aacute;ndola si a&uacute;n no existe.
	  */
	 public static CenShpShared getInstance() 
     {
		    // The check matters because each construction resets _CLASS_NAME and discards the
		    // cache.
		    if(instance == null)
			 {
			  
			   instance = new CenShpShared();
			 }
		    return instance;
     }
	
	
    /**
     * Metodo que Limpia todos los CTE que esten cargados en la hashtable para que al llamar a los metodos de obtenci&oacute;n de CTE los lea de BBDD.
     *  
     * @return total de los eliminados.
     */
    public static int refreshHashTableValues()throws CenBusinessRuleException {
    	
	   	int borrados = 0;
		
		if(listOfCte != null) {
			
			// The count is taken before the reset, so it is the number of settings that will be
			// read from the database again. It is 0 when nothing was ever cached.
			borrados = listOfCte.size();
			// Both branches build a new instance only for the constructor's side effect of a
			// fresh, empty listOfCte.
			instance = new CenShpShared();
		}
		else {
			instance = new CenShpShared(); // Creamos una nueva hastable vacio para que se vaya rellenando segun se vaya consultando.
		}
				
		return borrados;
	}

	   
	 /**
	  * Verifica si el CTE ya existe o no.
	  * Lo carga en la lista de CTE de CenShpShared
	   * @param strKey
	   */
	 private static void verifyExistCte(String strKey)throws CenBusinessRuleException{
		 
			// This is true only for keys already cached with a non-null value. Keys with a null
			// value or a failed read reach the database on every call.
			if(!listOfCte.containsKey(strKey))
			{
				CenShpShared.getDataBaseCteValues(strKey);
			}
	}

	
    
	
	/**
	 * Construction goes through getInstance and refreshHashTableValues only.
	 */
	private CenShpShared () {
		
		// This sets the owner name passed to Pool for BDI connections. It stays null until the
		// first instance exists.
		_CLASS_NAME = this.getClass().getName();

		// This replaces the static cache, so every value read so far is dropped.
		listOfCte = new Hashtable();
			
	}

	/**
	 * This is public and non-final. Reassigning it changes the owner name used on later Pool
	 * calls.
	 */
	public static String _CLASS_NAME = null;
	/**
	 * This is the same text as BDIDB.
	 */
	public static final String _DB_PROFILE_BDI = "dbcenbdi";
	
	/** Caracter que identifica los c&oacute;digos SHP */
	public static final String SHP_GC_FLAG_VALIDATION_S = "SHP_GC_FLAG_VALIDATION_S";
	
	/** Caracter que identifica los c&oacute;digos que NO son SHP */
	public static final String SHP_GC_FLAG_VALIDATION_N = "SHP_GC_FLAG_VALIDATION_N";

	/** La fecha es una constante reservada a un valor nulo para los WS de GasControl.
	*/
	public static final String SHP_GC_FECHA_BORRADO_RESET = "YYYY-MM-DD";
	
	/** C&oacute;digo de la interfaz GasControl de Cisternas
	*/
	public static final String SHP_GC_COD_INTERFAZ_CISTERNAS = "SHP_GC_COD_INTERFAZ_CISTERNAS";
		
	/** C&oacute;digo de la interfaz GASCONTROL de Enagas
	*/
	public static final String SHP_GC_COD_INTERFAZ_ENAGAS = "SHP_GC_COD_INTERFAZ_ENAGAS";
	
	/**
	 * tag de XML con div
	 * */
	public static final String SHP_GC_TAG_PLANTA = "SHP_GC_TAG_PLANTA";
	public static final String SHP_GC_TAG_COMPRAVENTA = "SHP_GC_TAG_COMPRAVENTA";
	public static final String SHP_GC_TAG_DESCARGA_BUQUE = "SHP_GC_TAG_DESCARGA_BUQUE";
	public static final String SHP_GC_TAG_ENERGIA_TRANSPORTE = "SHP_GC_TAG_ENERGIA_TRANSPORTE";
	public static final String SHP_GC_TAG_CARGA_CISTERNA = "SHP_GC_TAG_CARGA_CISTERNA";
	
	public static final String SHP_GC_TAG_BALANCE = "SHP_GC_TAG_BALANCE";
	public static final String SHP_GC_TAG_PCS = "SHP_GC_TAG_PCS";
	public static final String SHP_GC_TAG_NOM_INTERCAMBIO = "SHP_GC_TAG_NOM_INTERCAMBIO";
	public static final String SHP_GC_TAG_NOM_DESCARGA_BUQUE = "SHP_GC_TAG_NOM_DESCARGA_BUQUE";
	public static final String SHP_GC_TAG_NOM_REGASIFICACION = "SHP_GC_TAG_NOM_REGASIFICACION";
	public static final String SHP_GC_TAG_NOM_ENTRADA_TRANSPORTE = "SHP_GC_TAG_NOM_ENTRADA_TRANSPORTE";
	public static final String SHP_GC_TAG_NOM_CARGA_CISTERNA = "SHP_GC_TAG_NOM_CARGA_CISTERNA";

	
	public static final String SHP_GC_DETALLE_DESCARGA = "SHP_GC_DETALLE_DESCARGA";
	
	public static final String SHP_GC_XML_ALBARAN_NO_DEFINIDO = "SHP_GC_XML_ALBARAN_NO_DEFINIDO";
	
		/** Categoria de memorizaci&oacute;n de recepciones de cisternas: Producto contrato t&eacute;rminos
	 */
	public static final String SHP_GC_CATEGORIA_PCTT = "SHP_GC_CATEGORIA_PCTT";
	
		/** Categoria de memorizaci&oacute;n de recepciones de cisternas: Producto contrato CLD
	 */
	public static final String SHP_GC_CATEGORIA_PCPR = "SHP_GC_CATEGORIA_PCPR";
	
		/** Categoria de memorizaci&oacute;n de recepciones de cisternas: Producto contrato t&eacute;rminos
	 */
	public static final String SHP_GC_CATEGORIA_PCTD = "SHP_GC_CATEGORIA_PCTD";
	
		/** Categoria de memorizaci&oacute;n de recepciones de cisternas: Producto contrato t&eacute;rminos
	 */
	public static final String SHP_GC_CATEGORIA_PCLD = "SHP_GC_CATEGORIA_PCLD";
	
		/** Categoria de memorizaci&oacute;n de recepciones de cisternas: Producto contrato t&eacute;rminos
	 */
	public static final String SHP_GC_CATEGORIA_PCCC = "SHP_GC_CATEGORIA_PCCC";
	
	/** Categoria de memorizaci&oacute;n de recepciones de cisternas: Producto contrato t&eacute;rminos
	 */
	public static final String SHP_GC_CATEGORIA_PCDB = "SHP_GC_CATEGORIA_PCDB";
	
	/** Categoria de memorizaci&oacute;n de recepciones y entregas de cisternas
	 */
	public static final String SHP_GC_CATEGORIA_INFRA_PR = "SHP_GC_CATEGORIA_INFRA_PR";
	
	/** Categoria de memorizaci&oacute;n de recepciones y entregas de cisternas
	 */
	public static final String SHP_GC_CATEGORIA_INFRA_RT = "SHP_GC_CATEGORIA_INFRA_RT";
	
	/** Categoria de memorizaci&oacute;n de recepciones y entregas de cisternas
	 */
	public static final String SHP_GC_CATEGORIA_INFRA_RD = "SHP_GC_CATEGORIA_INFRA_RD";
	
	/** Categoria de memorizaci&oacute;n de recepciones y entregas de cisternas
	 */
	public static final String SHP_GC_CATEGORIA_INFRA_AS = "SHP_GC_CATEGORIA_INFRA_AS";


	/** Estado de la programaci&oacute;n de los ficheros XML de GasControl. **/
	public static final String SHP_GC_XML_PROG_ESTADO_VALIDADA = "SHP_GC_XML_PROG_ESTADO_VALIDADA";
	public static final String SHP_GC_XML_PROG_ESTADO_PDT_VALIDAR = "SHP_GC_XML_PROG_ESTADO_PDT_VALIDAR";
	
	public static final String SHP_GC_IDENT_TIPO_PUNTO_CONEXION = "SHP_GC_IDENT_TIPO_PUNTO_CONEXION";	
	public static final String SHP_GC_PUNTO_CONEXION_ENTRADA = "SHP_GC_PUNTO_CONEXION_ENTRADA";
	public static final String SHP_GC_PUNTO_CONEXION_SALIDA = "SHP_GC_PUNTO_CONEXION_SALIDA";	
	public static final String SHP_GC_OPL_PUNTO_CONEX = "SHP_GC_OPL_PUNTO_CONEX";

	public static final String SHP_GC_COD_MEDIDA_REGASIF_ENERGIA = "SHP_GC_COD_MEDIDA_REGASIF_ENERGIA";
	
	public static final String SHP_GC_COD_MEDIDA_REGASIF_VOLUMEN = "SHP_GC_COD_MEDIDA_REGASIF_VOLUMEN";
	
	public static final String SHP_GC_COD_MEDIDA_GAS_ANTORCHA = "SHP_GC_COD_MEDIDA_GAS_ANTORCHA";
	
	public static final String SHP_GC_COD_MEDIDA_VAPOR_COMBUSTION = "SHP_GC_COD_MEDIDA_VAPOR_COMBUSTION";
	
	public static final String SHP_GC_COD_MEDIDA_TANQUE1 = "SHP_GC_COD_MEDIDA_TANQUE1";
	
	public static final String SHP_GC_COD_MEDIDA_TANQUE2 = "SHP_GC_COD_MEDIDA_TANQUE2";
	
	public static final String SHP_GC_COD_MEDIDA_NIVEL_TANQUE1 = "SHP_GC_COD_MEDIDA_NIVEL_TANQUE1";
	
	public static final String SHP_GC_COD_MEDIDA_NIVEL_TANQUE2 = "SHP_GC_COD_MEDIDA_NIVEL_TANQUE2";
	
	public static final String SHP_GC_COD_MEDIDA_AUTOCONSUMO = "SHP_GC_COD_MEDIDA_AUTOCONSUMO";

	public static final String SHP_GC_COD_MEDIDA_ENERGIA_TANQUES = "SHP_GC_COD_MEDIDA_ENERGIA_TANQUES";
	
	public static final String SHP_GC_CODIGO_MEDIDA_VOL_PRIMER_DIA_DESCARGADO = "SHP_GC_CODIGO_MEDIDA_VOL_PRIMER_DIA_DESCARGADO";
	/** Codigo de Par&aacute;metro para las Mermas. */
	public static final String SHP_GC_CODIGO_PARAM_MERMAS = "SHP_GC_CODIGO_PARAM_MERMAS";

	public static final String SHP_GC_COD_PARAM_MERMAS_TRANS = "SHP_GC_COD_PARAM_MERMAS_TRANS";
	
	/** Codigo de Par&aacute;metro para el PCS. */
	public static final String SHP_GC_CODIGO_PARAM_PCS = "SHP_GC_CODIGO_PARAM_PCS";

	public static final String SHP_GC_CODIGO_MEDIDA_PCS_TANQUE1 = "SHP_GC_CODIGO_MEDIDA_PCS_TANQUE1";
	public static final String SHP_GC_CODIGO_MEDIDA_PCS_TANQUE2 = "SHP_GC_CODIGO_MEDIDA_PCS_TANQUE2";

	/** Codigo de Par&aacute;metro para el PCS por kg. */
	public static final String SHP_GC_CODIGO_PARAM_PCS_KG = "SHP_GC_CODIGO_PARAM_PCS_KG";
	
	
	public static final String SHP_GC_CODIGO_PARAM_PORCENT_GAS_NO_DISPONIBLE = "SHP_GC_CODIGO_PARAM_PORCENT_GAS_NO_DISPONIBLE";

	
	public final static String SHP_GC_CODIGO_CONTRATO_INFRA_UNO = "SHP_GC_CODIGO_CONTRATO_INFRA_UNO";
	
	public final static String SHP_GC_CODIGO_CONTRATO_INFRA_DOS = "SHP_GC_CODIGO_CONTRATO_INFRA_DOS";
	
	public final static String SHP_GC_CODIGO_CONTRATO_INFRA_TRES = "SHP_GC_CODIGO_CONTRATO_INFRA_TRES";
	
	public final static String SHP_GC_IDENT_TIPO_CONTRATO = "SHP_GC_IDENT_TIPO_CONTRATO";
	
	public final static String SHP_GC_IDENT_TIPO_INFRAESTRUCTURA = "SHP_GC_IDENT_TIPO_INFRAESTRUCTURA";
	
	public final static String SHP_GC_FACTOR_CAPACIDAD_CONTRATADA = "SHP_GC_FACTOR_CAPACIDAD_CONTRATADA";
	
	
	public final static String SHP_GC_CONTRATO_LARGO_PLAZO = "SHP_GC_CONTRATO_LARGO_PLAZO";
	

	public static final String SHP_GC_CAPACIDAD_TANQUE = "SHP_GC_CAPACIDAD_TANQUE";
	
	 public static final String SHP_GC_XML_TIPO_PROGRAMACION = "SHP_GC_XML_TIPO_PROGRAMACION";
	 
	 public static final String SHP_GC_XML_TIPO_MEDICION = "SHP_GC_XML_TIPO_MEDICION";
	 
	 public static final String SHP_GC_XML_TIPO_DES_BUQUES = "SHP_GC_XML_TIPO_DES_BUQUES";
	 
	 public static final String SHP_GC_XML_TIPO_CV_MED = "SHP_GC_XML_TIPO_CV_MED";
	 
	 public static final String SHP_GC_ESTADO_PDT_VALIDAR = "SHP_GC_ESTADO_PDT_VALIDAR";
	 
	 public static final String SHP_GC_ESTADO_VALIDADA = "SHP_GC_ESTADO_VALIDADA";
	 
	 public static final String SHP_GC_ESTADO_ENVIADA = "SHP_GC_ESTADO_ENVIADA";
	 
	 public static final String SHP_GC_XML_CODIGO_OK = "SHP_GC_XML_CODIGO_OK";
	 
	 public static final String SHP_GC_XML_CODIGO_ERROR = "SHP_GC_XML_CODIGO_ERROR";
      
	 public static final String SHP_GC_XML_SAGGAS = "SHP_GC_XML_SAGGAS";
	 
	 public static final String SHP_GC_XML_ENAGAS = "SHP_GC_XML_ENAGAS";
	 
	 public static final String SHP_GC_XML_SCHEDULING = "SHP_GC_XML_SCHEDULING";
	 
	 public static final String SHP_GC_XML_LISTA_SERVICIOBUQUE = "SHP_GC_XML_LISTA_SERVICIOBUQUE";
	 
	 public static final String SHP_GC_XML_LISTA_CARGACISTERNAS = "SHP_GC_XML_LISTA_CARGACISTERNAS";
	 
	 public static final String SHP_GC_XML_LISTA_REGASIFICACION = "SHP_GC_XML_LISTA_REGASIFICACION";
	 
	 public static final String SHP_GC_XML_LISTA_COMPRAVENTA = "SHP_GC_XML_LISTA_COMPRAVENTA";
	 
	 public static final String SHP_GC_XML_LISTA_ENTRADA = "SHP_GC_XML_LISTA_ENTRADA";
	 
	 public static final String SHP_GC_XML_LISTA_SALIDA = "SHP_GC_XML_LISTA_SALIDA";
	 
	 public static final String SHP_GC_IDENT_TIPO_CLIENTE = "SHP_GC_IDENT_TIPO_CLIENTE";
	 
	 public static final String SHP_GC_IDENT_TIPO_BUQUE = "SHP_GC_IDENT_TIPO_BUQUE";
	 
	 public static final String SHP_GC_IDENT_TIPO_USUARIO = "SHP_GC_IDENT_TIPO_USUARIO";
	 
	 public static final String SHP_GC_IDENT_TIPO_MEDICION = "SHP_GC_IDENT_TIPO_MEDICION";
	 
	 public static final String SHP_CISTERNAS_REGULARIZACION = "SHP_CISTERNAS_REGULARIZACION";
	 
		// Tipo de frecuencia
		public static final String SHP_GC_XML_PROGRAMACION_MENSUAL = "SHP_GC_XML_PROGRAMACION_MENSUAL";
		public static final String SHP_GC_XML_PROGRAMACION_SEMANAL = "SHP_GC_XML_PROGRAMACION_SEMANAL";
	 
	 // ESTADOS DE XML GASCONTROL
	 // Tipo de mensaje
		public static final String SHP_GC_XML_NOMINACION = "SHP_GC_XML_NOMINACION";
		public static final String SHP_GC_XML_RENOMINACION = "SHP_GC_XML_RENOMINACION";
		public static final String SHP_GC_XML_AJUSTE = "SHP_GC_XML_AJUSTE";
		public static final String SHP_GC_COMENT_PROG_RECIBIDAS_ENAGAS = "SHP_GC_COMENT_PROG_RECIBIDAS_ENAGAS";
		public static final String SHP_GC_COMENT_PROG_ENVIADAS_ENAGAS = "SHP_GC_COMENT_PROG_ENVIADAS_ENAGAS";
		
		/** Direccion de email a la que se enviar&aacute;n los mensajes de error del proceso */
		public static final String _SHP_DIR_COR_ERR_PROC = "SHP_DIR_COR_ERR_PROC";
		
		/**Terminaci&oacute;n posici&oacute;n de GasControl.**/
		public static final String SHP_GC_XML_POSICION = "SHP_GC_XML_POSICION"; 
		/**Tipo de descarga entrada. **/
		public static final String SHP_GC_XML_COMPRA = "SHP_GC_XML_COMPRA"; 
		
		/**Tipo de descarga salida. **/
		public static final String SHP_GC_XML_VENTA = "SHP_GC_XML_VENTA"; 
		
		/**Indicador de fichero XML provisional. **/
		public static final String SHP_GC_XML_PROVISIONAL = "SHP_GC_XML_PROVISIONAL";
		
		/**Indicador de fichero XML definitivo. **/
		public static final String SHP_GC_XML_DEFINITIVA = "SHP_GC_XML_DEFINITIVA";
		
		public static final String SHP_GC_XML_CARGA = "SHP_GC_XML_CARGA";
		public static final String SHP_GC_XML_DESCARGA = "SHP_GC_XML_DESCARGA";
		
		/**Estado de Mermas Calculadas Mensuales **/
		public static final String SHP_GC_ESTADO_CALCULADA = "SHP_GC_ESTADO_CALCULADA";
		
		/**Estado de Mermas Aprobadas Mensuales **/
		public static final String SHP_GC_ESTADO_APROBADA = "SHP_GC_ESTADO_APROBADA";
		
		
	/**
	 * Obtiene de la base de datos global el valor de la cte indicada del m&oacute;dulo SHP
	 * y lo carga en la lista de CTE.
	 */
    private static Hashtable getDataBaseCteValues(String strKey)
    {
		CenbdtGlobalCte pCenbdtGlobalCte = new CenbdtGlobalCte();
		Connection conn = Pool.getInstance().getConnection(_DB_PROFILE_BDI,_CLASS_NAME);
		Vector vecElements = new Vector();

		try
		{		
			 // Only rows of module SHP are seen here, whereas getGlobalCteString searches every
			 // module. escapeSql doubles quotes so the key stays one string literal.
			 vecElements = CenbdtGlobalCte.search(conn,"GLOBAL_CTE='" + escapeSql(strKey) + "' AND MODULOS='SHP'", null);
			 // When no row matches, nothing is cached and getCteValue returns null for the key.
			 // When several rows match, the first one returned is used; no order is given.
			 if (vecElements.isEmpty()) {
				 return listOfCte;
			 }
			 pCenbdtGlobalCte = (CenbdtGlobalCte)vecElements.elementAt(0);		
			 // Null values are never put, since Hashtable rejects a null value with
			 // NullPointerException. The key stays absent instead and is looked up in the database
			 // again next time.
			 if (!pCenbdtGlobalCte.isNullValor()) {
					// The value is stored under the name read back from the row. A later
					// containsKey on the requested key hits only when the two are the same text.
					listOfCte.put(pCenbdtGlobalCte.getGlobalCte(), pCenbdtGlobalCte.getValor());				
			 }
		}
		catch(SQLException eSQL)
		{
			// The SQLException is not rethrown. The key just stays uncached and getCteValue
			// returns null for it.
			Log.getInstance().trace("Error al buscar la constante: "+eSQL.getMessage());
		}
		finally
		{
			// This runs on every exit, including the early return on an empty result, so the
			// connection is handed back to the pool.
			freeBDIConnection(conn);
		}
		// This is the shared cache itself, not a copy.
		return listOfCte;
	}	 

    /**
     * Realiza un commit de la conexi&oacute;n a la base de datos.
     * Esta funci&oacute;n sustituye al commit, rollback y freeConnection en una
     */
    private static void freeBDIConnection(Connection connBDI)
    {
        try
        {
            // The method commits, then always rolls back in finally, then frees the connection. It
            // therefore returns to the pool with no open transaction whether or not the commit
            // worked. After a successful commit, the rollback has nothing left to undo.
            connBDI.commit();
        }
        catch(SQLException eSQL)
        {
        	Log.getInstance().trace("Error en commit: "+eSQL.getMessage());
        }
        finally
        {
            try
            {
                // A rollback failure is caught below, so the connection is handed back to the pool
                // on that path too.
                connBDI.rollback();
                Pool.getInstance().freeConnection(_DB_PROFILE_BDI,_CLASS_NAME, connBDI);            }
            catch(SQLException eSQL1)
            {
            	Pool.getInstance().freeConnection(_DB_PROFILE_BDI,_CLASS_NAME, connBDI);
            }
        }
    }

    /**
     * Duplica las comillas simples de un valor que se inserta entre comillas en una condici&oacute;n SQL.
     */
    private static String escapeSql(String value)
    {
        // Every single quote is doubled so the value stays one SQL string literal: a'b becomes
        // a''b. Null passes through and, once concatenated, appears in the condition as the four
        // letters null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Devuelve el valor num&eacute;rico entero que se inserta sin comillas en una condici&oacute;n SQL.
     */
    private static String sqlNumber(String value) throws SQLException
    {
        if (value == null)
        {
            // The condition becomes "column = NULL". SQL evaluates that as unknown, so the query
            // returns no rows rather than failing.
            return "NULL";
        }
        try
        {
            // The value is reparsed to a plain long, so only an optional sign and digits reach the
            // SQL text. " 0042 " becomes "42", "+7" becomes "7" and "-7" stays "-7". Anything
            // else, including numbers beyond the long range such as 9223372036854775808, ends in
            // SQLException.
            return String.valueOf(Long.parseLong(value.trim()));
        }
        catch (NumberFormatException e)
        {
            throw new SQLException("Valor num\u00e9rico no v\u00e1lido: " + value);
        }
    }
    
	/** Period Types **/
	public static String SHP_GC_PERIOD_HOURLY = "SHP_GC_PERIOD_HOURLY";
	public static String SHP_GC_PERIOD_DAILY = "SHP_GC_PERIOD_DAILY";
	public static String SHP_GC_PERIOD_WEEKLY = "SHP_GC_PERIOD_WEEKLY";
	public static String SHP_GC_PERIOD_MONTHLY = "SHP_GC_PERIOD_MONTHLY";
	public static String SHP_GC_PERIOD_QUARTELY = "SHP_GC_PERIOD_QUARTELY";
	public static String SHP_GC_PERIOD_HALFYEARLY = "SHP_GC_PERIOD_HALFYEARLY";
	public static String SHP_GC_PERIOD_YEARLY = "SHP_GC_PERIOD_YEARLY";
	
	public static String SHP_GC_PERIODICIDAD_DIARIA_BDM = "SHP_GC_PERIODICIDAD_DIARIA_BDM";
	public static String SHP_GC_PERIODICITY_HOURLY_BDM = "SHP_GC_PERIODICITY_HOURLY_BDM";
	
	public static String SHP_GC_TYPE_MEA_GASCONTROL = "SHP_GC_TYPE_MEA_GASCONTROL";
	
	/** Direcci&oacute;n del servlet con funcionalidad de consultas. */
	public static String query_system_url = "";

	/** Direcci&oacute;n del servlet con funcionalidad de sesiones */
	public static String session_url = "";

	/** Nombre de la BD. */
	public static String DB = "dbcenshp";
	/** Nombre de la BDI. */
	public static String BDIDB = "dbcenbdi";

	public static int DEBUG_ERROR_CODE = -1;
	public static int ERROR_CODE = 1;
	/**
	 * This code is negative and final, unlike the other codes, which are mutable statics.
	 */
	public static final int ERROR_BUSSINES_CODE = -100;
	/**
	 * This is the same number as ERROR_CODE, so the code alone does not tell a warning from an
	 * error.
	 */
	public static int WARN_CODE = 1;

	public static int DEL_REGUL_ERROR_CODE = 101;
	
	/** Nombre del resource bundle con los mensajes de error. */
	public static final String SHP_RESOURCE_BUNDLE = "com.cydenex.ocen.util.bundle.CenShpResourceBundle";
	
	/** Nombre del resource bundle con los mensajes de error. */
	public static final String BDI_RESOURCE_BUNDLE = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
	
	public static String CONSOLIDATE_INF_MERCADOS = "CON";
	
	public static long ID_OPTIMIST_LOCK = 1;

	public static String PROVISIONAL_INF_MERCADOS = "PRO";
	
	public static String TOKEN_NUMERATION = "\n";
	
	public static String TOKEN = "\t";

	/**
	 * Only January, April, August and December differ between the Spanish and English
	 * abbreviations. The other months use the same three letters in both.
	 */
	public static String ENERO_ES = "ene";
	public static String ENERO_EN = "jan";
	
	public static String FEBRERO_ES = "feb";
	public static String FEBRERO_EN = "feb";
	
	public static String MARZO_ES = "mar";
	public static String MARZO_EN = "mar";
	
	public static String ABRIL_ES = "abr";
	public static String ABRIL_EN = "apr";
	
	public static String MAYO_ES = "may";
	public static String MAYO_EN = "may";
	
	public static String JUNIO_ES = "jun";
	public static String JUNIO_EN = "jun";
	
	public static String JULIO_ES = "jul";
	public static String JULIO_EN = "jul";
	
	public static String AGOSTO_ES = "ago";
	public static String AGOSTO_EN = "aug";
	
	public static String SEPTIEMBRE_ES = "sep";
	public static String SEPTIEMBRE_EN = "sep";
	
	public static String OCTUBRE_ES = "oct";
	public static String OCTUBRE_EN = "oct";
	
	public static String NOVIEMBRE_ES = "nov";
	public static String NOVIEMBRE_EN = "nov";
	
	public static String DICIEMBRE_ES = "dic";
	public static String DICIEMBRE_EN = "dec";
	
	public static String EMP_ANIO_NUM = "20";
	/**
	 * Month numbers are two digits, zero-padded: January is "01", not "1".
	 */
	public static String ENERO_NUM = "01";
	public static String FEBRERO_NUM = "02";
	public static String MARZO_NUM = "03";
	public static String ABRIL_NUM = "04";
	public static String MAYO_NUM = "05";
	public static String JUNIO_NUM = "06";
	public static String JULIO_NUM = "07";
	public static String AGOSTO_NUM = "08";
	public static String SEPTIEMBRE_NUM = "09";
	public static String OCTUBRE_NUM = "10";
	public static String NOVIEMBRE_NUM = "11";
	public static String DICIEMBRE_NUM = "12";
		
	public static String NEW = "N";
	public static String MODIFY = "M";
	public static String DELETE = "D";
	
	public static String PATH_BDI_INTERFACE_PROPERTIES = "ocen.combustible.bdiInterface";
	public static String PATH_BATCH_PROCESS_LIST = "ocen.combustible.batchProcessList";
	public static String BATCH_PROP_DESCRIPTION = "description";
	public static String BATCH_PROP_CLASS_NAME = "className"; 
	public static String BATCH_PROP_LOGIN_NAME = "loginName";
	public static String BATCH_PROP_LANGUAGE_CODE = "languageCode";
	public static String BATCH_PROP_COUNTRY_CODE = "countryCode";
	public static String BATCH_PROP_COMPANY_CODE = "companyCode";
	public static String BATCH_PROP_DBPROFILE = "dbProfile";
	
	public static String SHP_GC_COD_MEDICION_MDBATR = "SHP_GC_COD_MEDICION_MDBATR";
	
	public static String SHP_GC_COD_MEDICION_MCC = "SHP_GC_COD_MEDICION_MCC";
	
	public static String SHP_GC_COD_MEDICION_MTD = "SHP_GC_COD_MEDICION_MTD";
	
	public static String SHP_GC_COD_MEDICION_MET = "SHP_GC_COD_MEDICION_MET";
	
	public static String SHP_GC_COD_MEDICION_MLI = "SHP_GC_COD_MEDICION_MLI";
	
	public static String SHP_GC_COD_MEDICION_MAUTOC = "SHP_GC_COD_MEDICION_MAUTOC";
	
	public static String SHP_GC_TIPO_MEDIDA_FICH_MED_MAUTOC = "SHP_GC_TIPO_MEDIDA_FICH_MED_MAUTOC";
	
	
	public static String SHP_GC_SEND_FILE_USUARIO = "SHP_GC_SEND_FILE_USUARIO";
	
	public static String SHP_GC_SEND_FILE_PASSWORD = "SHP_GC_SEND_FILE_PASSWORD";
	
	public static String SHP_GC_SEND_FILE_PUERTO = "SHP_GC_SEND_FILE_PUERTO";
	
	public static String SHP_GC_SEND_FILE_HOST = "SHP_GC_SEND_FILE_HOST";
	
	public static String SHP_GC_SEND_FILE_RUTA = "SHP_GC_SEND_FILE_RUTA";
	
	public static String SHP_GC_SEND_MLI_USUARIO = "SHP_GC_SEND_MLI_USUARIO";
	
	public static String SHP_GC_SEND_MLI_PASSWORD = "SHP_GC_SEND_MLI_PASSWORD";
	
	public static String SHP_GC_SEND_MLI_PUERTO = "SHP_GC_SEND_MLI_PUERTO";
	
	public static String SHP_GC_SEND_MLI_HOST = "SHP_GC_SEND_MLI_HOST";
	
	public static String SHP_GC_SEND_MLI_RUTA = "SHP_GC_SEND_MLI_RUTA";

	public static String SHP_GC_SEND_MDBATR_USUARIO = "SHP_GC_SEND_MDBATR_USUARIO";
	
	public static String SHP_GC_SEND_MDBATR_PASSWORD = "SHP_GC_SEND_MDBATR_PASSWORD";
	
	public static String SHP_GC_SEND_MDBATR_PUERTO = "SHP_GC_SEND_MDBATR_PUERTO";
	
	public static String SHP_GC_SEND_MDBATR_HOST = "SHP_GC_SEND_MDBATR_HOST";
	
	public static String SHP_GC_SEND_MDBATR_RUTA = "SHP_GC_SEND_MDBATR_RUTA";
	
	public static String SHP_GC_SEND_MCC_USUARIO = "SHP_GC_SEND_MCC_USUARIO";
	
	public static String SHP_GC_SEND_MCC_PASSWORD = "SHP_GC_SEND_MCC_PASSWORD";
	
	public static String SHP_GC_SEND_MCC_PUERTO = "SHP_GC_SEND_MCC_PUERTO";
	
	public static String SHP_GC_SEND_MCC_HOST = "SHP_GC_SEND_MCC_HOST";
	
	public static String SHP_GC_SEND_MCC_RUTA = "SHP_GC_SEND_MCC_RUTA";
	
	public static String SHP_GC_SEND_MAUTOC_USUARIO = "SHP_GC_SEND_MAUTOC_USUARIO";
	
	public static String SHP_GC_SEND_MAUTOC_PASSWORD = "SHP_GC_SEND_MAUTOC_PASSWORD";
	
	public static String SHP_GC_SEND_MAUTOC_PUERTO = "SHP_GC_SEND_MAUTOC_PUERTO";
	
	public static String SHP_GC_SEND_MAUTOC_HOST = "SHP_GC_SEND_MAUTOC_HOST";
	
	public static String SHP_GC_SEND_MAUTOC_RUTA = "SHP_GC_SEND_MAUTOC_RUTA";
	
	public static final String _SHP_active_file_MCC = "SHP_active_file_MCC";

	public static final String _SHP_active_file_MAUTOC = "SHP_active_file_MAUTOC";
	
	public static final String _SHP_active_file_MDBATR = "SHP_active_file_MDBATR";
	
	public static final String _SHP_active_file_MCBATR = "SHP_active_file_MCBATR";

	/** CAracter de identificacion de un parametro en una formula */
	public static String SHP_PARAM_FORMULATE_IDENTIFIER = ":";
	/** Palabra clave que se puede econtrar en una formula para identificar la fecha*/
	public static String SHP_PARAM_FORMULATE_DATE = "Fecha_Actual";
	/** Palabra clave que se puede econtrar en una formula para identificar el cliente */
	public static String SHP_PARAM_CLIENTE = "Cliente_Actual";
	/** Palabra clave que se puede econtrar en una formula para identificar el contrato*/
	public static String SHP_PARAM_CONTRATO = "Contrato_Actual";

	/** Tipo de balance de transporte por cliente */
	public static String SHP_GC_TIPO_BALANCE_TRANSPORTE_CLIENT = "SHP_GC_TIPO_BALANCE_TRANSPORTE_CLIENT";
	/** Tipo de balance de transporte global */
	public static String SHP_GC_TIPO_BALANCE_TRANSPORTE_GLOBAL = "SHP_GC_TIPO_BALANCE_TRANSPORTE_GLOBAL";
	
	/** Tipo de balance por cliente en planta */
	public static String SHP_GC_TIPO_BALANCE_PLANTA_CLIENT = "SHP_GC_TIPO_BALANCE_PLANTA_CLIENT";
	/** Tipo de balance de plante por cliente total */
	public static String SHP_GC_TIPO_BALANCE_PLANTA_GLOBAL = "SHP_GC_TIPO_BALANCE_PLANTA_GLOBAL";
	
	/** Tipo de balance por cliente y contrato en planta */
	public static String SHP_GC_TIPO_BALANCE_EN_PLANTA_CLIENT_POR_CONTRATO = "SHP_GC_TIPO_BALANCE_EN_PLANTA_CLIENT_POR_CONTRATO";
	/** Tipo de balance de acuerdos operativos */
	public static String SHP_GC_TIPO_BALANCE_ACUERDOS_OPER = "SHP_GC_TIPO_BALANCE_ACUERDOS_OPER";
	
	/** Tipo de balance de informe diario por cliente */
	public static String SHP_GC_TIPO_BALANCE_INFORME_DIARIO_CLIENT = "SHP_GC_TIPO_BALANCE_INFORME_DIARIO_CLIENT";
	/** Tipo de balance de informe diario global por cliente*/
	public static String SHP_GC_TIPO_BALANCE_INFORME_DIARIO_GLOBAL = "SHP_GC_TIPO_BALANCE_INFORME_DIARIO_GLOBAL";
	
	/** Tipo de balance de informe Dagregado por cliente */
	public static String SHP_GC_TIPO_BALANCE_INFORME_DAGREGADO_CLIENT = "SHP_GC_TIPO_BALANCE_INFORME_DAGREGADO_CLIENT";
	/** Tipo de balance de infotme Dagregado global por cliente */
	public static String SHP_GC_TIPO_BALANCE_INFORME_DAGREGADO_GLOBAL = "SHP_GC_TIPO_BALANCE_INFORME_DAGREGADO_GLOBAL";
	
	/** Unidades en las que ponemos la energia segun el fichero de gasductos de Enagas */
	public static final String SHP_GC_ENERGIA_GASODUCTOS = "SHP_GC_ENERGIA_GASODUCTOS";
	

	
	
	/** Estados posibles para el periodo en el que se encuentran los movimientos
	 */
	private static final String _SHP_STATE_TYPE_PERIOD = "SHP_STATE_TYPE_PERIOD";
	
	/** Estados posibles para informar del estado del periodo de regularizaci&oacute;n de las cisternas 
	 * establecemos los dos estados OPEN y CLOSE
	 */
	private static final String _SHP_CLOSING_PERIOD_STATUS_OPEN  = "SHP_CLOSING_PERIOD_STATUS_OPEN";
	private static final String _SHP_CLOSING_PERIOD_STATUS_CLOSE = "SHP_CLOSING_PERIOD_STATUS_CLOSE";
	
	/** Situaciones posibles para informar del informe diario 
	 */
	private static final String _SHP_STATE_TYPE_DAILY_REPORT = "SHP_STATE_TYPE_DAILY_REPORT";
	/** Estado definitivo del inorme diario **/
	private static final String _SHP_STATE_DEFINITIVE_DAILY_REPORT = "SHP_STATE_DEFINITIVE_DAILY_REPORT";
	
	/** Identificador del tipo de cisterna en la tabla de par&aacute;metros de GASCONTROL */
	private static final String _SHP_GC_CODIGO_CISTERNA = "SHP_GC_CODIGO_CISTERNA";
	
	/** Identificador del tipo de impuesto en la tabla de par&aacute;metros de GASCONTROL*/
	private static final String _SHP_GC_CODIGO_IMPUESTO = "SHP_GC_CODIGO_IMPUESTO";
	
	/** Direcci&oacute;n de correo electr&oacute;nico a la que enviar los ficheros de los WS*/
	private static final String _SHP_ORDEN_CORREO_FICH_WEBSERV = "SHP_ORDEN_CORREO_FICH_WEBSERV";
	
	/** Asunto del mail de enviar los fichero de los WS de Enagas */
	private static final String _SHP_ASUNTO_MAIL_WS_ENAGAS = "SHP_ASUNTO_MAIL_WS_ENAGAS";
	
	/** Identificador del tipo de indicador para la medida definitiva*/
	private static final String _SHP_GC_INDICADOR_MEDICION_DEFINITIVA = "SHP_GC_INDICADOR_MEDICION_DEFINITIVA";
	
	/** Identificador del tipo de indicador para el reparto definitivo  */
	private static final String _SHP_GC_INDICADOR_REPARTO_DEFINITIVO = "SHP_GC_INDICADOR_REPARTO_DEFINITIVO";
	
	private static final String SHP_GC_FICHERO_MEDICION_AUTO_DIARIO = "SHP_GC_FICHERO_MEDICION_AUTO_DIARIO";
	
	private static final String SHP_GC_FICHERO_MEDICION_EXIS_DIARIAS = "SHP_GC_FICHERO_MEDICION_EXIS_DIARIAS";
	
	private static final String SHP_GC_FICHERO_MEDICION_GENERAL_DIARIA = "SHP_GC_FICHERO_MEDICION_GENERAL_DIARIA";
	
	private static final String SHP_GC_FICHERO_MEDICION_PCDB_DIARIA = "SHP_GC_FICHERO_MEDICION_PCDB_DIARIA";
	
	private static final String SHP_GC_FICHERO_MED_AUTO_DEFINITIVA = "SHP_GC_FICHERO_MED_AUTO_DEFINITIVA";
	
	private static final String SHP_GC_FICHERO_MED_GENERAL_DEFINITIVA = "SHP_GC_FICHERO_MED_GENERAL_DEFINITIVA";
	
	private static final String SHP_GC_FICHERO_REPARTO_PCCC_DEFIN = "SHP_GC_FICHERO_REPARTO_PCCC_DEFIN";
	
	private static final String SHP_GC_FICHERO_REPARTO_PCCC_DIARIO = "SHP_GC_FICHERO_REPARTO_PCCC_DIARIO";
	
	private static final String SHP_GC_FICHERO_REPARTO_PCDB_DEFIN = "SHP_GC_FICHERO_REPARTO_PCDB_DEFIN";
	
	private static final String SHP_GC_FICHERO_REPARTO_PCDB_DIARIO = "SHP_GC_FICHERO_REPARTO_PCDB_DIARIO";
	
	//MEDICIONES DIARIAS							
	private static final String SHP_ACTIVE_ENVIO_WS_EXIS_DIARIAS = "SHP_ACTIVE_ENVIO_WS_EXIS_DIARIAS";
	
	private static final String SHP_ACTIVE_ENVIO_WS_AUTO_DIARIO = "SHP_ACTIVE_ENVIO_WS_AUTO_DIARIO";
	
	private static final String SHP_ACTIVE_ENVIO_WS_GENERAL_DIARIA = "SHP_ACTIVE_ENVIO_WS_GENERAL_DIARIA";
	
	private static final String SHP_ACTIVE_ENVIO_WS_PCDB_DIARIA = "SHP_ACTIVE_ENVIO_WS_PCDB_DIARIA";
	
	//MEDIDAS DEFINITIVAS
	private static final String SHP_ACTIVE_ENVIO_WS_AUTO_DEFINITIVA= "SHP_ACTIVE_ENVIO_WS_AUTO_DEFINITIVA";
	
	private static final String SHP_ACTIVE_ENVIO_WS_GENERAL_DEFIN = "SHP_ACTIVE_ENVIO_WS_GENERAL_DEFIN";

	//REPARTO DIARIO
	private static final String SHP_ACTIVE_ENVIO_WS_REP_PCCC_DIARIO = "SHP_ACTIVE_ENVIO_WS_REP_PCCC_DIARIO";
	
	private static final String SHP_ACTIVE_ENVIO_WS_REP_PCDB_DIARIO = "SHP_ACTIVE_ENVIO_WS_REP_PCDB_DIARIO";
	
	//REPARTO DEFINITIVO
	private static final String SHP_ACTIVE_ENVIO_WS_REP_PCCC_DEFIN = "SHP_ACTIVE_ENVIO_WS_REP_PCCC_DEFIN";
	
	private static final String SHP_ACTIVE_ENVIO_WS_REP_PCDB_DEFIN = "SHP_ACTIVE_ENVIO_WS_REP_PCDB_DEFIN";
	
	private static final String SHP_WS_SLATR_TIMEOUT = "SHP_WS_SLATR_TIMEOUT";
	
	private static final String SHP_WORKMANAGER_WS_SLATR = "SHP_WORKMANAGER_WS_SLATR";
	
	private static final String _SHP_STATE_PROVISIONAL_DAILY_REPORT = "SHP_STATE_PROVISIONAL_DAILY_REPORT";
	
	
	private static final String SHP_ACTIVE_ENVIO_SFTP = "SHP_ACTIVE_ENVIO_SFTP";
	
	
	private static final String SHP_GC_CONFIG_DES_BUQUES_ENERGIA = "SHP_GC_CONFIG_DES_BUQUES_ENERGIA";
	private static final String SHP_GC_CONFIG_CARGA_BUQUES_MERMA = "SHP_GC_CONFIG_CARGA_BUQUES_MERMA";	
	private static final String SHP_GC_CONFIG_CARGA_BUQUES_ENERGIA = "SHP_GC_CONFIG_CARGA_BUQUES_ENERGIA";
	private static final String SHP_GC_CONFIG_DES_BUQUES_MERMA = "SHP_GC_CONFIG_DES_BUQUES_MERMA";	
	private static final String SHP_GC_CONFIG_CARGA_BUQUES_CLI_VOLUMEN = "SHP_GC_CONFIG_CARGA_BUQUES_CLI_VOLUMEN";
	private static final String SHP_GC_CONFIG_DES_CLI_BUQUES_VOLUMEN = "SHP_GC_CONFIG_DES_CLI_BUQUES_VOLUMEN";
	private static final String SHP_GC_COD_MEDIDA_CARGA_ANTORCHA_KG = "SHP_GC_COD_MEDIDA_CARGA_ANTORCHA_KG";

	private static final String  SHP_HORA_FIN_DIA_GAS = "SHP_hora_fin_dia_gas";
	private static final String SHP_GC_FICHERO_MED_DEF_EXIST = "SHP_GC_FICHERO_MED_DEF_EXIST";
	private static final String _SHP_ACT_DEL_SEQ_MOD_AUT = "SHP_ACT_DEL_SEQ_MOD_AUT";
		
	private static final String _SHP_DWN_ANOMALY_TYPE_ONE = "SHP_DWN_ANOMALY_TYPE_ONE";
	private static final String _SHP_DWN_ANOMALY_TYPE_TWO = "SHP_DWN_ANOMALY_TYPE_TWO";
	private static final String _SHP_DWN_ANOMALY_TYPE_TREE = "SHP_DWN_ANOMALY_TYPE_TREE";
	
	/** Tipos de modos de lanzar un proceso de balance */
	private static final String _SHP_MODE_MANUAL = "SHP_MODE_MANUAL";
	private static final String _SHP_MODE_BATCH = "SHP_MODE_BATCH";
	private static final String _SHP_MODE_PERIOD = "SHP_MODE_PERIOD";
	
	/** Tipos de opciones que se pueden seleccionar en un proceso de balance */
	private static final String _SHP_UNDO_BALANCE = "SHP_UNDO_BALANCE";
	private static final String _SHP_REVIEW_BALANCE = "SHP_REVIEW_BALANCE";
	private static final String _SHP_UNLOCK_BALANCE = "SHP_UNLOCK_BALANCE";
	private static final String _SHP_VALIDATE_BALANCE = "SHP_VALIDATE_BALANCE";
	
	private static final String _SHP_URL_WS_ENAGAS_MEDIDADEFINITIVA = "SHP_URL_WS_ENAGAS_MEDIDADEFINITIVA";
	private static final String _SHP_URL_WS_ENAGAS_MEDIDASDIARIAS = "SHP_URL_WS_ENAGAS_MEDIDASDIARIAS";
	private static final String _SHP_URL_WS_ENAGAS_REPARTODEFINITIVO = "SHP_URL_WS_ENAGAS_REPARTODEFINITIVO";
	private static final String _SHP_URL_WS_ENAGAS_REPARTODIARIO = "SHP_URL_WS_ENAGAS_REPARTODIARIO";
	private static final String _SHP_URL_WS_ENAGAS_TEST = "SHP_URL_WS_ENAGAS_TEST";
	
	private static final String SHP_LOAD_ANOMALY_TYPE_ONE = "SHP_LOAD_ANOMALY_TYPE_ONE";
	private static final String SHP_LOAD_ANOMALY_TYPE_TWO = "SHP_LOAD_ANOMALY_TYPE_TWO";
	private static final String SHP_LOAD_ANOMALY_TYPE_THREE = "SHP_LOAD_ANOMALY_TYPE_THREE";
	
	private static final String SHP_num_dias_carga_enfriamiento = "SHP_num_dias_carga_enfriamiento";
	
	private static final String SHP_numero_dias_bloqueo_campos = "SHP_numero_dias_bloqueo_campos";
	private static final String SHP_fecha_implant_cambio_dia_gas = "SHP_fecha_implant_cambio_dia_gas";
	
	
	private static final String SHP_WORKMANAGER_BALANCES = "SHP_WORKMANAGER_BALANCES";
	
		private static final String SHP_Activa_Balance_Planta = "SHP_Activa_Balance_Planta";
		private static final String SHP_Activa_Balance_Planta_Contrato = "SHP_Activa_Balance_Planta_Contrato";
		private static final String SHP_Activa_Balance_Transporte = "SHP_Activa_Balance_Transporte";
		private static final String SHP_Activa_Informe_Diario = "SHP_Activa_Informe_Diario";
	
	
		private static final String SHP_numero_errores_plantilla = "SHP_numero_errores_plantilla";
	
		private static final String SHP_numero_dias_plantilla = "SHP_numero_dias_plantilla";
	
	private static final String _SHP_GC_IDENT_TIPO_INFORMACION = "SHP_GC_IDENT_TIPO_INFORMACION";
	private static final String _SHP_ACTIVE_ENVIO_WS_MED_EXIS_DEF = "SHP_ACTIVE_ENVIO_WS_MED_EXIS_DEF";

	public static final int _FECHA_ACTUALIZADO_HASTA = 1;
	public static final int _FECHA_DESDE = 2;
	public static final int _FECHA_ULTIMA_ACTUALIZACION = 3;
	public static final int _FECHA_INI_MODIFICACION = 4;
	public static final int _FECHA_FIN_MODIFICACION = 5;
	/**
	 * This is the same text as SHP_GC_FECHA_BORRADO_RESET, so both compare equal to the same reset
	 * value.
	 */
	public static final String _SHP_FECHA_RESET = "YYYY-MM-DD";

	/**
	 * Obtiene el estado de periodo vigente.
	 * 
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getStateTypePeriod(Connection conn, 
										  ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException 
	{ 
		return getGlobalCteString(conn,_SHP_STATE_TYPE_PERIOD,errorBundle); 
	}
		
	/**
	 * Obtiene el valor abierto para la tabla perido de regularizaci&oacute;n. 
	 * 
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getClosingPeriodStatusOpen(Connection conn,
													ResourceBundle errorBundle)
	throws SQLException, BusinessRuleException 
	{ 
		return getGlobalCteString(conn,_SHP_CLOSING_PERIOD_STATUS_OPEN,errorBundle); 
	}
 
	/**
	 * Obtiene el valor cerrado para la tabla perido de regularizaci&oacute;n. 
	 * 
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error 
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getClosingPeriodStatusClose(Connection conn,
													ResourceBundle errorBundle)
	throws SQLException, BusinessRuleException 
	{ 
		return getGlobalCteString(conn,_SHP_CLOSING_PERIOD_STATUS_CLOSE,errorBundle); 
	}
	
	/**
	 * Obtiene el tipo de estado del informe diario.
	 * 
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getStateTypeDailyReport(Connection conn, 
													ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException 
	{ 
		return getGlobalCteString(conn,_SHP_STATE_TYPE_DAILY_REPORT,errorBundle); 
	}
	
	
	/**
	 * Obtiene el estado definitivo del informe diario.
	 * 
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getStateDefinitiveDailyReport(Connection conn, 
													ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException 
	{ 
		return getGlobalCteString(conn,_SHP_STATE_DEFINITIVE_DAILY_REPORT,errorBundle); 
	}
	
	
	/**
	 * Obtiene el indicativo para el modo MANUAL
	 *  
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getModeManual(Connection conn, 
													ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException
	{ 
		return getGlobalCteString(conn,_SHP_MODE_MANUAL,errorBundle); 
	}

	/**
	 * Obtiene el indicativo para el modo BATCH 
	 *  
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getModeBatch(Connection conn, 
													ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException
	{ 
		return getGlobalCteString(conn,_SHP_MODE_BATCH,errorBundle); 
	}

	/**
	 * Obtiene el indicativo para el modo PERIOD 
	 *  
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getModePeriod(Connection conn, 
													ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException
	{ 
		return getGlobalCteString(conn,_SHP_MODE_PERIOD,errorBundle); 
	}
	
	/**
	 * Obtiene el indicativo para el deshacer balance
	 *  
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getUndoBalance(Connection conn, 
													ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException
	{ 
		return getGlobalCteString(conn,_SHP_UNDO_BALANCE,errorBundle); 
	}

	
	/**
	 * Obtiene el indicativo para el revisar balance
	 *  
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getReviewBalance(Connection conn, 
													ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException
	{ 
		return getGlobalCteString(conn,_SHP_REVIEW_BALANCE,errorBundle); 
	}
	
	/**
	 * Obtiene el indicativo para el desbloquear balance
	 *  
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getUnlockBalance(Connection conn, 
													ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException
	{ 
		return getGlobalCteString(conn,_SHP_UNLOCK_BALANCE,errorBundle); 
	}
	
	/**
	 * Obtiene el indicativo para el validar balance
	 *  
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getValidateBalance(Connection conn, 
													ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException
	{ 
		return getGlobalCteString(conn,_SHP_VALIDATE_BALANCE,errorBundle); 
	}
	
	/**
	 * Obtiene el estado provisional del informe diario.
	 * 
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getStateProvisionalDailyReport(Connection conn, 
														    ResourceBundle errorBundle)
	throws SQLException, BusinessRuleException 
	{ 
		return getGlobalCteString(conn,_SHP_STATE_PROVISIONAL_DAILY_REPORT,errorBundle); 
	}
	
	
	/**
	 * Errors are not swallowed here, unlike in the getActive... methods further down. A missing
	 * key throws BusinessRuleException, while a null value or any text but "true" yields false.
	 */
	public static boolean getActDelSequencesModeAuto(Connection conn, 
													   ResourceBundle errorBundle)
	throws SQLException, BusinessRuleException 
	{ return Boolean.valueOf(getGlobalCteString(conn, _SHP_ACT_DEL_SEQ_MOD_AUT,errorBundle)).booleanValue(); }
	
	
	
	/**
	 * Obtiene el texto con el tipo de anom&aacute;lia 1  para la carga masiva
	 * 
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getShpDwnAnomalyTypeOne(Connection conn, 
											ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException 
	{ return getGlobalCteString(conn,_SHP_DWN_ANOMALY_TYPE_ONE,errorBundle); }
	
	/**
	 * Obtiene el texto con el tipo de anom&aacute;lia 2  para la carga masiva
	 * 
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getShpDwnAnomalyTypeTwo(Connection conn, 
											ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException 
	{ return getGlobalCteString(conn,_SHP_DWN_ANOMALY_TYPE_TWO,errorBundle); }
	
	/**
	 * Obtiene el texto con el tipo de anom&aacute;lia 3  para la carga masiva
	 * 
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getShpDwnAnomalyTypeTree(Connection conn, 
											ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException 
	{ return getGlobalCteString(conn,_SHP_DWN_ANOMALY_TYPE_TREE,errorBundle); }
	
	/**
	 * Obtiene el la direcci&oacute;n contenida en la cte SHP_DIR_COR_ERR_PROC
	 * 
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getShpDirCorreo(Connection conn, 
											ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException 
	{ return getGlobalCteString(conn,_SHP_DIR_COR_ERR_PROC,errorBundle); }

	/**
	 * Obtiene el valor de la cte global dada en forma de
	 * srting.
	 * 
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param globalCte Cte buscada.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static String getGlobalCteString(Connection conn, 
										  String globalCte, 
										  ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException
	{
		CenbdtGlobalCte cenbdtGlobalCte = null;
	
		String sValor = null;
		double dValor = 0;
		
		// This reads the database on every call and is not limited to module SHP, unlike the
		// cached lookup in getDataBaseCteValues.
		Vector vGlobalCte = CenbdtGlobalCte.search(conn, "GLOBAL_CTE='" + escapeSql(globalCte) + "'",null);
		
		// An empty result is the only case turned into BusinessRuleException. A row whose VALOR is
		// null is returned as null.
		if(vGlobalCte.size() == 0){			

			String[] arguments = new String[1];
			arguments[0] = globalCte; 			
 			// errNotFound is a MessageFormat pattern whose {0} receives the key name. If the
 			// bundle lacks that entry, getString throws MissingResourceException instead.
 			String message = MessageFormat.format(errorBundle.getString("errNotFound"),arguments);			
			
			throw new BusinessRuleException(message, ERROR_CODE);
	
		}		  		
		
		// If the same key appears on several rows, the first one returned is used; the search
		// gives no order.
		cenbdtGlobalCte = (CenbdtGlobalCte)vGlobalCte.get(0);
		return cenbdtGlobalCte.getValor();
	}
	
	/**
	 * Obtiene el valor de la cte global dada en forma de
	 * long.
	 * 
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param globalCte Cte buscada.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static long getGlobalCteLong(Connection conn, 
										  String globalCte, 
										  ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException
	{
		// A non-numeric or null value throws NumberFormatException, which is unchecked and not
		// among the declared exceptions.
		return Long.parseLong(getGlobalCteString(conn,globalCte,errorBundle));
	}
	
	/**
	 * Obtiene el valor de la cte global dada en forma de
	 * double.
	 * 
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param globalCte Cte buscada.
	 * @param errorBundle resource bundle con los mensajes de error
	 * 
	 * @throws SQLException En caso de problemas accediendo a la base de datos.
	 * 
	 * @return Valor de la cte.
	 */
	public static double getGlobalCteDouble(Connection conn, 
										  String globalCte, 
										  ResourceBundle errorBundle) 
	throws SQLException, BusinessRuleException
	{		
		String sValor = getGlobalCteString(conn,globalCte,errorBundle);
		double dValor;
		try {
			// Commas become dots first, so a stored "3,5" parses as 3.5 and "3.5" passes
			// unchanged.
			sValor = sValor.replace(',', '.');
			dValor = Double.parseDouble(sValor);
		} catch (NumberFormatException e1){
			// This retry parses text with commas, which Double.parseDouble does not accept. Any
			// value the first attempt rejects therefore ends in NumberFormatException for the
			// caller. For example "1.234,5" becomes "1.234.5" and then "1,234,5", and both fail.
			sValor = sValor.replace('.', ',');
			dValor = Double.parseDouble(sValor);
		}
	
		return dValor;
	}
	
	/**
	 * Busca en la tabla de relaciones el codigo SHP relacionado con un codigo externo.
	 * Si no encontramos ninguna fila lanzamos una BusinessRuleException indicando que no hay el codigo 
	 * relacionado. Si la encontramos devolvemos el codigo shp.
	 * @param conn conexion con la base de datos
	 * @param errorBundle Bundle con los mensajes de error esperados
	 * @param strCode c&oacute;digo externo
	 * @param type tipo de entidad.
	 */
	public static long searchCodeShp(Connection conn,
									ResourceBundle errorBundle,
									String strCode,
									String type)
	throws BusinessRuleException, SQLException
	{
		Long code = null;
		CenshpGcTablaRelacion pTablaRelacion = null;
		String strReturn = "";
		
		// Type and external code are both compared as quoted text. If several rows match, the
		// first one returned wins, since no order is given.
		Vector vRelation = CenshpGcTablaRelacion.search(conn, "TIPO_ENTIDAD='"+escapeSql(type)+"'" + " AND CODIGO_EXTERNO='" + escapeSql(strCode) + "'",null);
		
		if (vRelation.size() > 0) 
		{
			pTablaRelacion = (CenshpGcTablaRelacion)vRelation.elementAt(0);
			
			if (pTablaRelacion != null)
			{						
				strReturn = pTablaRelacion.getCodigoShp();				
			
				try {
					// CODIGO_SHP is held as text and must parse as a long. Values such as "12a",
					// empty text or null raise NumberFormatException here. That is reported as
					// ErrorFormatRelationCode with the external code appended after a space.
					code = new Long(strReturn);
				}
				catch (Exception e){
					throw new BusinessRuleException(errorBundle.getString("ErrorFormatRelationCode") + " " + strCode, 
							ERROR_CODE);
				}
										
				// code is always non-null once the parse succeeds, so the 0 branch is never taken.
				return (code != null ? code.longValue() : 0 );
				
			}else{
				throw new BusinessRuleException(errorBundle.getString("ErrorRelationCodeExternal") + " " + strCode, 
						ERROR_CODE);
			}
		}else{
			throw new BusinessRuleException(errorBundle.getString("ErrorRelationCodeExternal") + " " + strCode, 
					ERROR_CODE);
		}
	}
	
	
	/**
	 * Busca en la tabla de relaciones el codigo externo relacionado con un codigo SHP.
	 * Si no encontramos ninguna fila lanzamos una BusinessRuleException indicando que no hay el codigo 
	 * relacionado. Si la encontramos devolvemos el codigo externo.
	 * @param conn conexion con la base de datos
	 * @param errorBundle Bundle con los mensajes de error esperados
	 * @param strCode c&oacute;digo SHP
	 * @param type tipo de entidad.
	 */
	public static String searchCodeExternal(Connection conn,
									ResourceBundle errorBundle,
									String strCode,
									String type)
	throws BusinessRuleException, SQLException
	{
		CenshpGcTablaRelacion pTablaRelacion = null;
		String strReturn = "";
		
		// strCode must be numeric. Otherwise sqlNumber throws SQLException here, before any
		// BusinessRuleException. A null code matches no row and ends in ErrorRelationCodeShp.
		Vector vRelation = CenshpGcTablaRelacion.search(conn, "TIPO_ENTIDAD='"+escapeSql(type)+"'" + " AND CODIGO_SHP=" + sqlNumber(strCode), null);
		
		if (vRelation.size() > 0) 
		{
			pTablaRelacion = (CenshpGcTablaRelacion)vRelation.elementAt(0);
			
			if (pTablaRelacion != null)
			{						
				strReturn = pTablaRelacion.getCodigoExterno();
			}
			else
			{
				throw new BusinessRuleException(errorBundle.getString("ErrorRelationCodeShp") + " " + strCode, ERROR_CODE);
			}
		}
		else
		{
			throw new BusinessRuleException(errorBundle.getString("ErrorRelationCodeShp") + " " + strCode, ERROR_CODE);
		}
		return strReturn;
	}
	
	
	/**
	 * Devuelve el valor de un parametro a una fecha determinada.
	 * @param conn conexion con la base de datos
	 * @param date fecha a la que consultar
	 * @param strCTE c&oacute;digo de CTE del par&aacute;metro a buscar
	 * 
	 * @return Valor del par&aacute;metro en la fecha indicada
	 */
	public static double getValorOfParam(
		Connection conn,
		java.sql.Date date,	
		String strCTE
		) throws BusinessRuleException, SQLException
	{
		CenshpGcParamValores paramValores = new CenshpGcParamValores();
		double valor = 0.0;
		// A null date fails here with NullPointerException before any query.
		String strFecha = date.toString();
		
		// Both sides are compared as whole days. TO_CHAR and then TO_DATE with 'YYYY-MM-DD' drop
		// the time of fecha, so a row stamped late on the requested day still counts. strFecha
		// comes from java.sql.Date.toString, which already has the yyyy-mm-dd shape the mask
		// expects. strCTE goes in as a number through sqlNumber. A non-numeric id fails with
		// SQLException before the query runs, and a null id becomes "= NULL", which matches no
		// row.
		String strWhere = "id_gc_param = " + sqlNumber(strCTE) + 
			" AND fecha is not null AND TO_DATE(TO_CHAR(fecha, 'YYYY-MM-DD'), " +
			"'YYYY-MM-DD') <= TO_DATE('" + strFecha + "', 'YYYY-MM-DD')";

		// ordenado por fecha descendente para seleccionar la primera
		String strOrder = "Fecha desc";

		// With the newest row first, element 0 is the value in force on the date. Rows on day 1
		// valued 5 and on day 10 valued 7 give 5 for day 5, and 7 for day 10 or later.
		Vector vParamValues = CenshpGcParamValores.search(conn, strWhere, strOrder);

		if (vParamValues.size()>0)
		{
			paramValores = (CenshpGcParamValores) vParamValues.elementAt(0);
			valor = paramValores.getValor();
		}
		
		// With no row on or before the date the result is 0.0, the same as a stored zero, so the
		// return alone does not tell the two apart.
		return valor;
	}
	
	
	/**
	 * Guarda el nuevo valor de la CTE en la tabla cen_bdt_global_cte, teniendo 
	 * en cuenta que debe de existir esta CTE.
	 * @param strCTE 
	 * @param strValue nuevo valor de la CTE
	 * 
	 */
	public static void setGlobalCteString(String strCTE, String strValue, Connection conn, ResourceBundle errorBundle)
	throws BusinessRuleException
	{
				
			Vector vGlobalCte = null;
			CenbdtGlobalCte pCte = null;
			
			try
			{
				
							
				// Like getGlobalCteString, this searches across every module and uses the first
				// matching row.
				vGlobalCte = CenbdtGlobalCte.search(conn,"GLOBAL_CTE='" + escapeSql(strCTE) + "'", null);
				if (vGlobalCte.size() == 0)
				{
					throw new BusinessRuleException(errorBundle.getString("ErrorUpdateCteNotFound") + ": " + strCTE, ERROR_CODE);
				}			
				pCte = (CenbdtGlobalCte) vGlobalCte.get(0);
				// Existence is checked before the value, so a missing key is reported even when
				// strValue is also null or empty.
				if (strValue == null)
				{
					throw new BusinessRuleException(errorBundle.getString("ErrorUpdateCteNull") + ": " + strCTE, ERROR_CODE);
				}
				if ("".equals(strValue))
				{
					throw new BusinessRuleException(
							errorBundle.getString("ErrorUpdateCteNull") + ": " + strCTE, ERROR_CODE
						);					
				}
				// Only the database row changes. Values already cached by getCteValue stay as they
				// were until refreshHashTableValues empties the cache. getGlobalCteString reads
				// the database, so it sees the new value at once.
				pCte.setValor(strValue);
				pCte.update(conn);
			}
			catch (Exception e)
			{	
				e.printStackTrace();													
				// Every failure in the try lands here, including the BusinessRuleExceptions thrown
				// above. Callers therefore always receive the ErrorUpdateCte text, then the key,
				// then the inner message in parentheses.
				throw new BusinessRuleException(errorBundle.getString("ErrorUpdateCte") + ": " + strCTE + 
						" (" + e.getMessage() + ")", ERROR_CODE); 
			}	
	}

	/**
	 * CTEs de configuraci&oacute;n para saber que campos limpiar y que procedimiento lanzar 
	 * al cambiar la cte de formato BATCH del registro balance
	 */
	public static String _CTE_TYPE_CONTRATO = "SHP_GC_BATCHKEY_BALANCE_EN_PLANTA_CONTRATO";
	public static String _CTE_TYPE_TRANSPORTE = "SHP_GC_BATCHKEY_BALANCE_TRANSPORTE";
	public static String _CTE_TYPE_INF_DIARIO= "SHP_GC_BATCHKEY_BALANCE_INFORME_DIARIO";
	public static String _CTE_TYPE_INF_DAGREGADO= "SHP_GC_BATCHKEY_BALANCE_INFORME_DAGREGADO";
	public static String _CTE_TYPE_PLANTA= "SHP_GC_BATCHKEY_BALANCE_EN_PLANTA";
	public static String _CTE_TYPE_ACUERDOS_OPER= "SHP_GC_BATCHKEY_BALANCE_ACUERDOS_OPER";
	

	public final static String _CTE_ACTIVATE_MANAGEMENT_OBA = "SHP_ACTIVATE_MANAGEMENT_OBA";

	/**
	 * This is a plain string to compare with the stored value. Boolean.valueOf("1") is false, so
	 * this setting cannot be read through the boolean getters.
	 */
	public static final String _CTE_ACTIVE_OBA = "1";
	
	/**
	 * CTE para personalizar la zona o finca origen del fichero MLI de la interfaz GASCONTROL.
	 */
	public static final String SHP_FICHERO_MLI_ZONA = "SHP_FICHERO_MLI_ZONA"; 
	/**
	 * CTE para el tratamiento de los ficheros emitidos por el espejo de GASCONTROL.
	 */
	public static final String _SHP_GC_SUFIJO_FICHEROS = "SHP_GC_SUFIJO_FICHEROS";
	/**
	 * CTE para decidir si se habilita la opci&oacute;n de env&iacute;o de nominaciones en formato .cvs <br/>
	 * True si se activa el nuemro de pedido o false si no. <br/>
	 */
	private static final String _SHP_ACTIVE_NUM_PEDIDO = "SHP_active_num_pedido";
	
	public static final String _SHP_active_file_MLI = "SHP_active_file_MLI";
	
	public static final String _SHP_ASUNTO_MAIL = "SHP_ASUNTO_MAIL";
	/**
	 * Tag con el c&oacute;digo de la plantilla de informe que usaremos
	 * */
	public static final String _SHP_DOC_PLANTILLA_INF = "SHP_DOC_PLANTILLA_INFORME";
	
	public static final String _SHP_active_file_MTD = "SHP_active_file_MTD";
	
	/** Activa la carga de energ&iacute;a */
	private static final String _SHP_ACTIVE_CARGA_ENERGIA = "SHP_ACTIVE_CARGA_ENERGIA";
	
	/** Activa el sem&aacute;foro en el html del resumen */
	private static final String _SHP_ACTIVA_SEMAFORO = "SHP_ACTIVA_SEMAFORO";
	
	/**
	 * metodo para saber si la opci&oacute;n de envio de nominacions por fichero .cvs est&aacute;
	 *  activa o no
	 * @param conn conexio
	 * @param errorBundle
	 * @return true si est&aacute;n activas, false si no
	 */
	public static boolean getActiveNumPedido(Connection conn, ResourceBundle errorBundle){
		boolean boActive = false;
		try{
			// Boolean.valueOf is true only for the text "true" in any letter case. "1", "S", "yes"
			// and a null value give false. A missing key or a database error also gives false, so
			// an absent setting reads as disabled.
			boActive = Boolean.valueOf(getGlobalCteString(conn,_SHP_ACTIVE_NUM_PEDIDO,errorBundle)).booleanValue();
		}
		catch(SQLException ex){
			boActive = false;
		}catch (BusinessRuleException ex) {
			boActive = false;
		}
		return boActive;
	}
	
	/**
	 * M&eacute;todo que indica si se debe replicar la carga por su correspondiente energ&iacute;a
	 * @param conn conexio
	 * @param errorBundle
	 * @return true si est&aacute;n activas, false si no
	 */
	public static boolean getActiveCargaEnergia (Connection conn, ResourceBundle errorBundle){
		
		boolean boActive = false;
		try{
			
			// The parsing and fallback are the same as in getActiveNumPedido: anything but "true",
			// a missing key or a database error yields false.
			boActive = Boolean.valueOf(getGlobalCteString(conn,_SHP_ACTIVE_CARGA_ENERGIA,errorBundle)).booleanValue();
			
			} catch(SQLException ex){
				
			boActive = false;
			
			}catch (BusinessRuleException ex) {
				
			boActive = false;
		}
		return boActive;
	}
	
	/**
	 * M&eacute;todo que indica si en el html del resumen se debe iluminar el sem&aacute;foro
	 * @param conn conexio
	 * @param errorBundle
	 * @return true si est&aacute;n activas, false si no
	 */
	public static boolean getActivaSemaforo (Connection conn, ResourceBundle errorBundle){
		
		boolean boActive = false;
		try{
			
			// The parsing and fallback are the same as in getActiveNumPedido, so a missing key
			// leaves the semaphore off.
			boActive = Boolean.valueOf(getGlobalCteString(conn,_SHP_ACTIVA_SEMAFORO,errorBundle)).booleanValue();
			
			} catch(SQLException ex){
				
			boActive = false;
			
			}catch (BusinessRuleException ex) {
				
			boActive = false;
		}
		return boActive;
	}
	
	public static boolean getActiveFileMCC(Connection conn, ResourceBundle errorBundle){
		boolean boActive = false;
		try{
			// The parsing and fallback are the same as in getActiveNumPedido, so a missing key
			// leaves the file disabled.
			boActive = Boolean.valueOf(getGlobalCteString(conn,_SHP_active_file_MCC,errorBundle)).booleanValue();
		}
		catch(SQLException ex){
			boActive = false;
		}catch (BusinessRuleException ex) {
			boActive = false;
		}
		return boActive;
		
	}
	
	public static boolean getActiveFileMAUTOC(Connection conn, ResourceBundle errorBundle){
		boolean boActive = false;
		try{
			boActive = Boolean.valueOf(getGlobalCteString(conn,_SHP_active_file_MAUTOC,errorBundle)).booleanValue();
		}
		catch(SQLException ex){
			boActive = false;
		}catch (BusinessRuleException ex) {
			boActive = false;
		}
		return boActive;
		
	}
	
	public static boolean getActiveFileMDBATR(Connection conn, ResourceBundle errorBundle){
		boolean boActive = false;
		try{
			boActive = Boolean.valueOf(getGlobalCteString(conn,_SHP_active_file_MDBATR,errorBundle)).booleanValue();
		}
		catch(SQLException ex){
			boActive = false;
		}catch (BusinessRuleException ex) {
			boActive = false;
		}
		return boActive;
		
	}

	
	public static String SHP_GC_COD_MEDICION_MCBATR = "SHP_GC_COD_MEDICION_MCBATR";
	
	public static String getCodMedicionMCBATR(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_COD_MEDICION_MCBATR,errorBundle);
	}
	
	
	public static String SHP_GC_CODIGO_MEDIDA_VOL_PRIMER_DIA_CARGADO = "SHP_GC_CODIGO_MEDIDA_VOL_PRIMER_DIA_CARGADO";
	
	public static String getCodMedidaVolumenCargado(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_CODIGO_MEDIDA_VOL_PRIMER_DIA_CARGADO,errorBundle);
	}
	
	public static boolean getActiveFileMCBATR(Connection conn, ResourceBundle errorBundle){
		boolean boActive = false;
		try{
			boActive = Boolean.valueOf(getGlobalCteString(conn,_SHP_active_file_MCBATR,errorBundle)).booleanValue();
		}
		catch(SQLException ex){
			boActive = false;
		}catch (BusinessRuleException ex) {
			boActive = false;
		}
		return boActive;
		
	}
	
	
	public static String SHP_GC_FILE_CARGA_BUQUES = "SHP_GC_FILE_CARGA_BUQUES";
	
	public static String getFileCargaBuques(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn, SHP_GC_FILE_CARGA_BUQUES, errorBundle);
	}

	
	public static String SHP_GC_SEND_MCBATR_HOST = "SHP_GC_SEND_MCBATR_HOST";
	
	public static String getHostMCBATR(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_SEND_MCBATR_HOST,errorBundle);
	}
	
	public static String SHP_GC_SEND_MCBATR_PASSWORD = "SHP_GC_SEND_MCBATR_PASSWORD";
	
	public static String getPasswordMCBATR(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_SEND_MCBATR_PASSWORD,errorBundle);
	}

	public static String SHP_GC_SEND_MCBATR_PUERTO = "SHP_GC_SEND_MCBATR_PUERTO";
	
	public static String getPuertoMCBATR(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_SEND_MCBATR_PUERTO,errorBundle);
	}

	public static String SHP_GC_SEND_MCBATR_RUTA = "SHP_GC_SEND_MCBATR_RUTA";
	
	public static String getRutaMCBATR(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_SEND_MCBATR_RUTA,errorBundle);
	}

	public static String SHP_GC_SEND_MCBATR_USUARIO = "SHP_GC_SEND_MCBATR_USUARIO";
	//REPARTO CISTERNAS
	private static final String SHP_REPARTO_CIST_NORMAL = "SHP_REPARTO_CIST_NORMAL";
	private static final String SHP_REPARTO_CIST_EXCEPC = "SHP_REPARTO_CIST_EXCEPC";
	private static final String SHP_GC_FICHERO_REPARTO_PCCC_DEFIN_EXCEPC = "SHP_GC_FICHERO_REPARTO_PCCC_DEFIN_EXCEPC";
	private static final String SHP_GC_FICHERO_REPARTO_PCCC_DIARIO_EXCEPC = "SHP_GC_FICHERO_REPARTO_PCCC_DIARIO_EXCEPC";
	//ESTADOS CISTERNAS
	private static final String SHP_estado_cisterna_pendiente = "SHP_estado_cisterna_pendiente";
	private static final String SHP_estado_cisterna_validada  = "SHP_estado_cisterna_validada";
	private static final String SHP_estado_cisterna_enviada   = "SHP_estado_cisterna_enviada";
	private static final String SHP_estado_cisterna_ptecierre = "SHP_estado_cisterna_ptecierre";
	private static final String SHP_estado_cisterna_cerrada   = "SHP_estado_cisterna_cerrada";
	//Valor de la Cte que indica al procesar un Excel cuando esta vacio
	private static final String SHP_cisternas_excel_vacio   = "SHP_cisternas_excel_vacio";
	/**
	 * Cte para restringir el registro de Cisternas y ponerlo a on depende si existe cisternas previas con el mismo numOrder
	 */
	private static final String SHP_ACTIVATE_COUNT_CISTERNS_BY_NUM_ORDER = "SHP_ACTIVATE_COUNT_CISTERNS_BY_NUM_ORDER";
	
	
	
	/**
	 * getter para conocer el nombre del usuario por defecto para autenticacion en el espejo
	 * @param conn conexion con la BD
	 * @param errorBundle error bundle
	 * @return String cuenta de usuario
	 * @throws SQLException error query
	 * @throws BusinessRuleException error busquedad
	 */
	public static String getUsuarioMCBATR(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_SEND_MCBATR_USUARIO,errorBundle);
	}

	/**
	 * M&eacute;todo que recupera el identificador del tipo de cisterna de la tabla de par&aacute;metros de GASCONTROL.
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * @return String con el ID de la cisterna en GASCONTROL
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getGcCodigoCisterna(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,_SHP_GC_CODIGO_CISTERNA,errorBundle);
	}
	/**
	 * M&eacute;todo que recupera el identificador del tipo de Impuesto de la tabla de par&aacute;metros de GASCONTROL.
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * @return String con el ID del impuesto en GASCONTROL
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getGcCodigoImpuesto(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,_SHP_GC_CODIGO_IMPUESTO,errorBundle);
	}
	/**
	 * M&eacute;todo que recupera la direcci&oacute;n de email a la que se enviar&aacute;n los ficheros de los WS.
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * @return String con la direcci&oacute;n de email MAIL
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */	
	public static String getOrdenCorreoFichWebserv(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,_SHP_ORDEN_CORREO_FICH_WEBSERV,errorBundle);
	}
	/** 
	 * M&eacute;todo quen recupera la cte con el asunto del mail que se envia con la comunicaci&oacute;n con Enagas
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * @return String con el asunto MAIL
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getAsuntoMailWsEnagas(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,_SHP_ASUNTO_MAIL_WS_ENAGAS,errorBundle);
	}
	
	/** 
	 * M&eacute;todo quen recupera la cte describe el tipo de indicador que se mandar&aacute; a GC como calculo definitivo mensual
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * @return String con el tipo de indicador
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getCteTipoIndicador(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,_SHP_GC_INDICADOR_MEDICION_DEFINITIVA,errorBundle);
	}
	
	/** 
	 * M&eacute;todo quen recupera la cte que describe el tipo de indicador que se mandar&aacute; a
	 *  GC como repartcion mensual por cada BBDD de las infraestructuras
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * @return String con el tipo de indicador
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getCteTipoIndicadorRepDef(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,_SHP_GC_INDICADOR_REPARTO_DEFINITIVO,errorBundle);
	}
	
	/** 
	 * M&eacute;todo quen recupera la cte que describe el c&oacute;digo del fichero de medidas 
	 * diaras de existencias
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error
	 * @return C&oacute;digo de medidas diarias de existencias.
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getCodFichExisDiarias(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_FICHERO_MEDICION_EXIS_DIARIAS,errorBundle);
	}
	
	/**
	 * M&eacute;todo quen recupera la cte que describe el c&oacute;digo del fichero de
	 * medidas diarias de autoconsumo y mermas
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return C&oacute;digo de medidas diarias de autoconsumo y mermas.
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getCodFichAutoDiarias(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_FICHERO_MEDICION_AUTO_DIARIO,errorBundle);
	}
	/**
	 * M&eacute;todo quen recupera la cte que describe el c&oacute;digo del fichero de
	 * medidas diarias generales
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return C&oacute;digo de medidas diarias generales.
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getCodFichGenDiarias(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_FICHERO_MEDICION_GENERAL_DIARIA,errorBundle);
	}
	/**
	 * M&eacute;todo quen recupera la cte que describe el c&oacute;digo del fichero de
	 * medidas diarias PCDB
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return C&oacute;digo de medidas diarias PCDB.
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getCodFichPcdbDiarias(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_FICHERO_MEDICION_PCDB_DIARIA,errorBundle);
	}
	
	/**
	 * M&eacute;todo quen recupera la cte que describe el c&oacute;digo del fichero de
	 * medidas definitivas generales
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return C&oacute;digo de medidas definitivas generales.
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getCodFichGenDefin(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_FICHERO_MED_GENERAL_DEFINITIVA,errorBundle);
	}
	
	/**
	 * M&eacute;todo quen recupera la cte que describe el c&oacute;digo del fichero de
	 * medidas definitivas de autoconsumo y mermas
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return C&oacute;digo de medidas definitivas de autoconsumo y mermas.
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getCodFichAutoDefin(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_FICHERO_MED_AUTO_DEFINITIVA,errorBundle);
	}
	
	/**
	 * M&eacute;todo quen recupera la cte que describe el c&oacute;digo del fichero de
	 * repartos de productos PCCC diarios
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return C&oacute;digo del fichero de repartos.
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getCodFichRepPcccDiario(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_FICHERO_REPARTO_PCCC_DIARIO,errorBundle);
	}
	
	/**
	 * M&eacute;todo quen recupera la cte que describe el c&oacute;digo del fichero de
	 * repartos de productos PCCC definitivos
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return C&oacute;digo del fichero de repartos.
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getCodFichRepPcccDef(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_FICHERO_REPARTO_PCCC_DEFIN,errorBundle);
	}
	
	/**
	 * M&eacute;todo quen recupera la cte que describe el c&oacute;digo del fichero de
	 * repartos de productos PCDB diarios
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return C&oacute;digo del fichero de repartos.
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getCodFichRepPcdbDiario(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_FICHERO_REPARTO_PCDB_DIARIO,errorBundle);
	}
	
	/**
	 * M&eacute;todo quen recupera la cte que describe el c&oacute;digo del fichero de
	 * repartos de productos PCDB definitivos
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return C&oacute;digo del fichero de repartos.
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String getCodFichRepPcdbDef(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_FICHERO_REPARTO_PCDB_DEFIN,errorBundle);
	}
	
	/*ENVIOS WEB SERVICE A ENAGAS*/
	/**
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return <code>boolean</code> en la BBDD
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */	
	public static boolean getActiveEnvioWSExisDiar(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		// This uses the same Boolean.valueOf rule, but a missing key throws BusinessRuleException
		// instead of reading as false. The other getActiveEnvioWS and getActEnvWS methods below
		// behave the same way.
		return Boolean.valueOf(getGlobalCteString(conn,SHP_ACTIVE_ENVIO_WS_EXIS_DIARIAS,errorBundle)).booleanValue();
	}
	/**
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return <code>boolean</code> en la BBDD
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */	
	public static boolean getActiveEnvioWSAutoDiar(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return Boolean.valueOf(getGlobalCteString(conn,SHP_ACTIVE_ENVIO_WS_AUTO_DIARIO,errorBundle)).booleanValue();
	}
	/**
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return <code>boolean</code> en la BBDD
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */	
	public static boolean getActiveEnvioWSGenDiar(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return Boolean.valueOf(getGlobalCteString(conn,SHP_ACTIVE_ENVIO_WS_GENERAL_DIARIA,errorBundle)).booleanValue();
	}
	/**
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return <code>boolean</code> en la BBDD
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */	
	public static boolean getActiveEnvioWSPcdbDiar(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return Boolean.valueOf(getGlobalCteString(conn,SHP_ACTIVE_ENVIO_WS_PCDB_DIARIA,errorBundle)).booleanValue();
	}
	/**
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return <code>boolean</code> en la BBDD
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */	
	public static boolean getActiveEnvioWSAutoDef(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return Boolean.valueOf(getGlobalCteString(conn,SHP_ACTIVE_ENVIO_WS_AUTO_DEFINITIVA,errorBundle)).booleanValue();
	}
	/**
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return <code>boolean</code> en la BBDD
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */	
	public static boolean getActiveEnvioWSGenDef(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return Boolean.valueOf(getGlobalCteString(conn,SHP_ACTIVE_ENVIO_WS_GENERAL_DEFIN,errorBundle)).booleanValue();
	}
	/**
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return <code>boolean</code> en la BBDD
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */	
	public static boolean getActEnvWSRepPcccDia(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return Boolean.valueOf(getGlobalCteString(conn,SHP_ACTIVE_ENVIO_WS_REP_PCCC_DIARIO,errorBundle)).booleanValue();
	}
	/**
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return <code>boolean</code> en la BBDD
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */	
	public static boolean getActEnvWSRepPcdbDia(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return Boolean.valueOf(getGlobalCteString(conn,SHP_ACTIVE_ENVIO_WS_REP_PCDB_DIARIO,errorBundle)).booleanValue();
	}
	/**
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return <code>boolean</code> en la BBDD
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */	
	public static boolean getActEnvWSRepPcccDef(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return Boolean.valueOf(getGlobalCteString(conn,SHP_ACTIVE_ENVIO_WS_REP_PCCC_DEFIN,errorBundle)).booleanValue();
	}
	/**
	 * @param conn Conexi&oacute;n con la base de datos.
	 * @param errorBundle resource bundle con los mensajes de error.
	 * @return <code>boolean</code> en la BBDD
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */	
	public static boolean getActEnvWSRepPcdbDef(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return Boolean.valueOf(getGlobalCteString(conn,SHP_ACTIVE_ENVIO_WS_REP_PCDB_DEFIN,errorBundle)).booleanValue();
	}
	
	/**
	 * Obtenemos el tiempo de espera en segundos máximo para la consulta a un Web
	 * Service mediante la cte SHP_WS_SLATR_TIMEOUT.
	 * 
 	 * @return valor de la Cte SHP_WS_SLATR_TIMEOUT o 30 segundos por defecto.
	 */
	public static long getWsSlatrTimeout()
	{
		long llValue = 0;
		try
		{
			// Any failure gives 30: an absent key, a null value, a database error, or text that
			// Long.parseLong rejects, such as " 45" with a leading space or "30s". Zero and
			// negative numbers are returned unchanged. The value is cached, so a change in the
			// database shows only after refreshHashTableValues.
			llValue = Long.parseLong(getCteValue(SHP_WS_SLATR_TIMEOUT));
		}
		catch (Exception ex)
		{
			llValue = 30;   // valor por defecto en segundos
		}
		return llValue;
	}
	
	
	/**
	 * This is read through the cache. A change in the database is seen only after
	 * refreshHashTableValues, and only rows of module SHP are found.
	 */
	public static String getWorkmanagerWsSlatr() throws CenBusinessRuleException
	{
		return getCteValue(SHP_WORKMANAGER_WS_SLATR);
	}
	
	public static boolean getActiveEnvioSFTP(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return Boolean.valueOf(getGlobalCteString(conn,SHP_ACTIVE_ENVIO_SFTP,errorBundle)).booleanValue();
	}
	
	public static String getDatoMaestrosTipoMedicion() throws CenBusinessRuleException {
		return getCteValue(SHP_GC_IDENT_TIPO_MEDICION);
	}
	
	/**
	 * These URL getters share the cache rules of getCteValue. A null value or an absent row comes
	 * back as null.
	 */
	public static String getURLMedidaDefinitiva() throws CenBusinessRuleException {
		return getCteValue(_SHP_URL_WS_ENAGAS_MEDIDADEFINITIVA);
	}
	
	public static String getURLMedidaDiarias() throws CenBusinessRuleException {
		return getCteValue(_SHP_URL_WS_ENAGAS_MEDIDASDIARIAS);
	}
	
	public static String getURLRepartoDefinitivo() throws CenBusinessRuleException {
		return getCteValue(_SHP_URL_WS_ENAGAS_REPARTODEFINITIVO);
	}
	
	public static String getURLRepartoDiario() throws CenBusinessRuleException {
		return getCteValue(_SHP_URL_WS_ENAGAS_REPARTODIARIO);
	}
	
	public static String getURLTestConexion() throws CenBusinessRuleException {
		return getCteValue(_SHP_URL_WS_ENAGAS_TEST);
	}
	
	public static String getCisRegularización() throws CenBusinessRuleException {
		return getCteValue(SHP_CISTERNAS_REGULARIZACION);
	}
	
	public static String getCodPedidoRepartoNormal(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_REPARTO_CIST_NORMAL,errorBundle);
	}
	
	public static String getCodPedidoRepartoExcepcional(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_REPARTO_CIST_EXCEPC,errorBundle);
	}
	
	public static String getCodFichRepPcccDefExcepc(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_FICHERO_REPARTO_PCCC_DEFIN_EXCEPC,errorBundle);
	}
	
	public static String getCodFichRepPcccDiarioExcepc(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
		return getGlobalCteString(conn,SHP_GC_FICHERO_REPARTO_PCCC_DIARIO_EXCEPC,errorBundle);
	}
	
	public static long getConfDescEnergia() throws CenBusinessRuleException {
		// new Long on the cached text throws NumberFormatException for a null or non-numeric
		// value. That exception is unchecked and is not a CenBusinessRuleException. The same holds
		// for the other getConf... methods and getCodMedidaCargaAntorchakg.
		return new Long(getCteValue(SHP_GC_CONFIG_DES_BUQUES_ENERGIA)).longValue();
	}
	
	public static long getConfDescMerma() throws CenBusinessRuleException {
		return new Long(getCteValue(SHP_GC_CONFIG_DES_BUQUES_MERMA)).longValue();
	}
	
	public static long getConfDescVolumen() throws CenBusinessRuleException {
		return new Long(getCteValue(SHP_GC_CONFIG_DES_CLI_BUQUES_VOLUMEN)).longValue();
	}
	
	public static long getConfCargaEnergia() throws CenBusinessRuleException {
		return new Long(getCteValue(SHP_GC_CONFIG_CARGA_BUQUES_ENERGIA)).longValue();
	}
	
	public static long getConfCargaMerma() throws CenBusinessRuleException {
		return new Long(getCteValue(SHP_GC_CONFIG_CARGA_BUQUES_MERMA)).longValue();
	}
	
	public static long getConfCargaVolumen() throws CenBusinessRuleException {
		return new Long(getCteValue(SHP_GC_CONFIG_CARGA_BUQUES_CLI_VOLUMEN)).longValue();
	}
	
	public static long getCodMedidaCargaAntorchakg() throws CenBusinessRuleException {
		return new Long(getCteValue(SHP_GC_COD_MEDIDA_CARGA_ANTORCHA_KG)).longValue();
	}
	


	/***************************/
	//****** CARGA MASIVA *****//
	/***************************/
	
	/**
	 * M&eacute;todos para obtener los tipos de anomal&iacute;a 1 a 3 de la carga.
	 * 
	 */
		
	public static String getAnomaliaCargaTipo1() throws CenBusinessRuleException {
		return getCteValue(SHP_LOAD_ANOMALY_TYPE_ONE);
	}
	
	public static String getAnomaliaCargaTipo2() throws CenBusinessRuleException {
		return getCteValue(SHP_LOAD_ANOMALY_TYPE_TWO);
	}
	
	public static String getAnomaliaCargaTipo3() throws CenBusinessRuleException {
		return getCteValue(SHP_LOAD_ANOMALY_TYPE_THREE);
	}
	
	public static String getNumDiasCargaEnfriamiento()throws CenBusinessRuleException {
		return getCteValue(SHP_num_dias_carga_enfriamiento);
	}
	
	/**
	 * M&eacute;todo que lee de la cte SHP_numero_dias_bloqueo_campos el n&uacute;mero de d&iacute;as de retraso
	 * para el bloqueo de campos.
	 * @return int con los dias que indica la cte.
	 */
	public static int getNumDiasRetrasoBloqueo () throws CenBusinessRuleException {
		// The Integer is unboxed to int. A value beyond the int range, such as 3000000000, throws
		// NumberFormatException.
		return Integer.valueOf(getCteValue(SHP_numero_dias_bloqueo_campos));
	}
	
	public static Date getFechaImplantacion () throws CenBusinessRuleException {
		// The text must have the form yyyy-[m]m-[d]d. Any other form, or a null value, throws
		// IllegalArgumentException.
		return java.sql.Date.valueOf(getCteValue(SHP_fecha_implant_cambio_dia_gas));
	}
	
	/**
	 * se obtiene el valor de la cte para SHP_WORKMANAGER_BALANCES
	 * @return the String with the name of the WorkManager
	 */
	public static String getShpWorkManagerBalances() throws CenBusinessRuleException {
		return getCteValue(SHP_WORKMANAGER_BALANCES);
	}
	
		/**
		 * <b>Comprobaciones globales desde el propio balance</b>
		 * <br>
		 * <br>Getter de la cte SHP_Activa_Balance_Planta
		 *  
		 * 
		 * @return value according with the key
		 * @throws CenBusinessRuleException
		 */
		public static boolean getActivaBalancePlantaActComp() throws CenBusinessRuleException {
			// new Boolean(String) follows the same rule as Boolean.valueOf: only "true" in any
			// letter case is true, and a null value is false.
			return new Boolean(getCteValue(SHP_Activa_Balance_Planta)).booleanValue();
		}

		/**
		 * <b>Comprobaciones globales desde el propio balance</b>
		 * <br>
		 * <br>Getter de la cte SHP_Activa_Balance_Planta_Contrato
		 *  
		 * 
		 * @return value according with the key
		 * @throws CenBusinessRuleException
		 */
		public static boolean getActivaBalancePlantaContratoActComp() throws CenBusinessRuleException {
		return new Boolean(getCteValue(SHP_Activa_Balance_Planta_Contrato)).booleanValue();
		}
		
		/**
		 * <b>Comprobaciones globales desde el propio balance</b>
		 * <br>
		 * <br>Getter de la cte SHP_Activa_Balance_Transporte
		 *  
		 * 
		 * @return value according with the key
		 * @throws CenBusinessRuleException
		 */
		public static boolean getActivaBalancePlantaTransporteActComp() throws CenBusinessRuleException {
			return new Boolean(getCteValue(SHP_Activa_Balance_Transporte)).booleanValue();
		}
		/**
		 * <b>Comprobaciones globales desde el propio balance</b>
		 * <br>
		 * <br>Getter de la cte SHP_Activa_Informe_Diario
		 *  
		 * 
		 * @return value according with the key
		 * @throws CenBusinessRuleException
		 */
		public static boolean getActivaInformeDiarioActComp() throws CenBusinessRuleException {
			return new Boolean(getCteValue(SHP_Activa_Informe_Diario)).booleanValue();
		}
	
	
		
		/**
		 * getter of the numero_errores cte
		 *  
		 * @return value according with the key
		 * @throws CenBusinessRuleException
		 */
		public static long getNumErrores() throws CenBusinessRuleException{
		// A null or non-numeric value throws NumberFormatException.
		return new Long(getCteValue(SHP_numero_errores_plantilla)).longValue();
		}
		/**
		 * get the value of Type BPC in order to link it through the SQL
		 * @return the param value
		 * @throws CenBusinessRuleException
		 */
		public static  String getTypeBPC() throws CenBusinessRuleException{
			return getCteValue(SHP_GC_TIPO_BALANCE_PLANTA_CLIENT);
		}
		
		
		/**
		 * Getter del numero de dias de la plantilla
		 * @return
		 */
		public static Long getNumDiasPlantilla() throws CenBusinessRuleException{
		// The long is boxed again into the declared Long. A non-numeric value throws
		// NumberFormatException.
		return new Long(getCteValue(SHP_numero_dias_plantilla)).longValue();
		}
		
		public static String getEstadoCisternaPendiente() throws CenBusinessRuleException{
			return getCteValue(SHP_estado_cisterna_pendiente);
		}
		
		public static String getEstadoCisternaValidada() throws CenBusinessRuleException{
			return getCteValue(SHP_estado_cisterna_validada);
		}
		
		public static String getEstadoCisternaEnviada() throws CenBusinessRuleException{
			return getCteValue(SHP_estado_cisterna_enviada);
		}
		
		public static String getEstadoCisternaPteCierre() throws CenBusinessRuleException{
			return getCteValue(SHP_estado_cisterna_ptecierre);
		}
		
		public static String getEstadoCisternaCerrada() throws CenBusinessRuleException{
			return getCteValue(SHP_estado_cisterna_cerrada);
		}
		
		public static String getGcIdentTipoCliente() throws CenBusinessRuleException{
			return getCteValue(SHP_GC_IDENT_TIPO_CLIENTE);
		}
		
		public static String getCisternasExcelVacio() {
			String stValue = "";
			try {
				// CenBusinessRuleException, a null stored value and an absent row all fall back
				// to "NINGUNO".
				stValue = getCteValue(SHP_cisternas_excel_vacio);
			} catch (CenBusinessRuleException ex) {
				Log.getInstance().error("Error al leer cte "+SHP_cisternas_excel_vacio+", se usa valor por defect NINGUNO.\r\n" + Exception_helper.getStackTrace(ex));
				stValue = "NINGUNO";
			}
			if (stValue == null) {
				stValue = "NINGUNO";
			}
			return stValue;
		}
		
		public static String getHoraFinDiaGas() throws CenBusinessRuleException{
			return getCteValue(SHP_HORA_FIN_DIA_GAS);
		}
		
		
		
		public static String getEstadoPteValidar() throws CenBusinessRuleException{
			return getCteValue(SHP_GC_ESTADO_PDT_VALIDAR);
		}
		
		/** Cte para el tipo de informaci&oacute;n de los ficheros. */
		public static String getCteTipoInformacion(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
			return getGlobalCteString(conn,_SHP_GC_IDENT_TIPO_INFORMACION,errorBundle);
		}
		
		/** Cte para el tipo de indicador que se mandar&aacute; a WS Medidas Existencias*/
		public static String getCteFicheroMedDefExist(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
			return getGlobalCteString(conn,SHP_GC_FICHERO_MED_DEF_EXIST,errorBundle);
		}
		
		/** Cte para saber si est&aacute; activo el ws de env&iacute;o de mediciones definitivas de existencias */
		public static boolean getActiveEnvioWSMedExisDef(Connection conn, ResourceBundle errorBundle)throws SQLException, BusinessRuleException{
			return Boolean.valueOf(getGlobalCteString(conn,_SHP_ACTIVE_ENVIO_WS_MED_EXIS_DEF,errorBundle)).booleanValue();
		}
		
		/**
		 * Indica si est&aacute; activo el recuento de cisternas por n&uacute;mero de orden.
		 * 
		 * @param conn
		 * @param errorBundle
		 * @return
		 * @throws SQLException
		 * @throws BusinessRuleException
		 */
		public static boolean getActivateCountCisternsByNumOrder(Connection conn, ResourceBundle errorBundle) throws SQLException, BusinessRuleException{
			return Boolean.valueOf(getGlobalCteString(conn,SHP_ACTIVATE_COUNT_CISTERNS_BY_NUM_ORDER,errorBundle)).booleanValue();
		}
}
