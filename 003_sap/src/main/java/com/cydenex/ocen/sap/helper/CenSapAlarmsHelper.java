package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdmGruposMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdmGruposMedidasElem;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtFor;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.sap.persistence.CensapAlarmasHis;
import com.cydenex.ocen.sap.persistence.CensapAlarmasMed;
import com.cydenex.ocen.sap.persistence.CensapAlarmasVarForDef;
import com.cydenex.ocen.sap.persistence.CensapAlarmasVarMed;
import com.cydenex.ocen.sap.persistence.CensapAlarmasVarMedDet;
import com.cydenex.ocen.sap.persistence.CensapAlarmsFormula;
import com.cydenex.ocen.sap.persistence.CensapAlarmsMeasures;
import com.cydenex.ocen.sap.persistence.CensapConfigUsu;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateDefAlertRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ResultDBQueryDOMImpl;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * All methods are static. Methods that receive stHeader or conn work on that connection and never
 * commit or roll back, so the caller owns the transaction. Only getAlarmLimits opens and releases
 * a connection of its own.
 */
public class CenSapAlarmsHelper
{
	/**
	 * Mensajes de error
	 */
	private static final String CEN_ERR_INCOHERENT_DATA = "IncoherentDataAt";
	/**
	 * These are message keys looked up in CenSapResourceBundle, not the texts themselves. Some
	 * methods use the same keys as literals. ErrorWhileOperatingDatabase and IncoherentDataAt take
	 * message arguments.
	 */
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
	private static final String CEN_ERR_MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String CEN_ERR_INVALID_RESULT_XML_FORMAT = "InvalidResultXMLFormat"; 
	private static final String CEN_ERR_REG_MODIFIED = "RegisterWasModified";
	private static final String CEN_ERR_REG_CREATED = "RegisterWasCreated";
	private static final String CEN_ERR_REG_NOT_FOUND = "RegisterNotFound";
	private static final String CEN_ERR_NOEXIST_MEASURE = "SapCalcVarNoExistMeasure";
	private static final String CEN_ERR_NOEXIST_MEASURE_COTA = "SapCalcVarNoExistMeasureCota";
	private static final String CEN_ERR_NOEXIST_FORMULA = "SapCalcVarNoExistFormula";
	private static final String CEN_ERR_NODEF_CTE = "SapCalcVarNodefCte";
	private static final String CEN_ERR_NODEF_NOCTE = "SapCalcVarNodefNocte";
	private static final String CEN_ERR_NOCTE_DEF = "SapCalcVarNocteDef";
	private static final String CEN_ERR_NUMBER_MAY_DEF_CTE = "SapCalcVarNumberMayDefCte";
	private static final String CEN_ERR_NUMBER_MAY_CTE_DEF = "SapCalcVarNumberMayCteDef";
	
	/**
	 * Cte para saber que el tipo de instrumento local
	 */
	private static final String GLOBALCTE_TYPE_LOCAT = "1";
	
	/**
	 * Constantes almacenadas en cenbdt_global_cte
	 */
	private static final String CENBDT_GLOBAL_CTE_TYPE_ALARM = "SAP_type_formula_alarms";
	/**
	 * These name rows in cenbdt_global_cte whose valor holds the FORMULA_TYPE or TIPO_MEDIDA
	 * values used when deleting existing alarms.
	 */
	private static final String CENBDT_GLOBAL_CTE_TYPE_ALARM_MAX = "SAP_type_formula_alarms_max";
	private static final String CENBDT_GLOBAL_CTE_TYPE_ALARM_MIN = "SAP_type_formula_alarms_min";
	private static final String CENBDT_GLOBAL_CTE_TYPE_ALARM_DES = "SAP_type_formula_alarms_des";
	private static final String CENBDT_GLOBAL_CTE_TYPE_MEASURE_MAX = "SAP_type_measure_alarms_max";
	private static final String CENBDT_GLOBAL_CTE_TYPE_MEASURE_MIN = "SAP_type_measure_alarms_min";
  
	/**
	 * Claves de ref_cod_param para los límites de las alarmas de variable
	 * y para los códigos de tipo de elemento de una central y de una obra.
	 */
	private static final long REF_COD_PARAM_ALARM_VARIABLE_UPP     = 86;
	/**
	 * These are ids of ref_cod_param rows read with CenbdtRefCodParam.read, and their codigo holds
	 * the alarm type code. The element type keys below are strings because they are placed inside
	 * a quoted COD_CLAVE literal.
	 */
	private static final long REF_COD_PARAM_ALARM_VARIABLE_LOW     = 87;
	private static final String REF_COD_PARAM_CENTRAL_ELEM_TYPE = "121";
	private static final String REF_COD_PARAM_OBRA_ELEM_TYPE    = "160"; 
	
	
	/**
	 * Tamaño inicial de la lista
	 */
	private static final int _INITIAL_SIZE = 100;	
	
	/**
	 * Constante para Construir los mensajes de error.
	 */
	private static final String CONSTANT_ERROR = "]: Error [";
	
	/**
	 * Constantes para la conexión a BBDD
	 */
	private static final String FILE_PROPERTIES = "ocen.sap.CenSapAlarmsCalculationBatch.properties";
	/**
	 * Keys read from FILE_PROPERTIES: the pool profile for the connection, and the language and
	 * country for the bundle used by getAlarmLimits.
	 */
	private static final String CTE_DB = "dbProfile";
	private static final String CTE_LANGUAGE_CODE  = "languageCode";
	private static final String CTE_COUNTRY_CODE   = "countryCode";
	private static final String BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenSapResourceBundle";
	
	/**
	 * Constantes con los tipos de alarmas
	 */
	private static final long _TIPO_ALARMA_MIN = 2;
	/**
	 * Alarm type codes read directly by getAlarmLimits, where the minimum is 2 and the maximum 1.
	 */
	private static final long _TIPO_ALARMA_MAX = 1;
	
		
	public static void calculateAlarms(CenRqHeaderData stHeader, Date dtIniDate, Date dtEndDate, ResourceBundle errorBundle) throws BusinessRuleException {
		
	}
	
	/**
	 * updateConfigAlerts facilita la inicialización de la tabla initHour del modelo.
	 * 
	 * @param stHeader contiene la cabecera de rq
	 * @param szInitHour información con la hora de inicio del proceso de cálculo de 
	 * 		alarmas de toda la instalación
	 * @param szUserId el usuario
	 * @param errorBundle los errores de la aplicación
	 */
	public static void updateConfigAlerts(CenRqHeaderData stHeader, String szInitHour, String szUserId, ResourceBundle errorBundle) throws BusinessRuleException{
		CensapConfigUsu rowConfigUsu = null;
		Log logInstance = null;
		long   lUserId  = 0;
		java.sql.Date fecHorAct = null;
		
		/** Instancia al motor de logs */
		logInstance = Log.getInstance();
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio de launchInterface");
		try{
			// A null user id makes the method do nothing at all.
			if(szUserId != null){
			
			// A non-numeric user id throws NumberFormatException, which is not caught here.
			lUserId = (Long.parseLong(szUserId));
			fecHorAct = new java.sql.Date(System.currentTimeMillis());
			
			rowConfigUsu = CensapConfigUsu.read(stHeader.getConn(), lUserId);
			
			// There is one configuration row per user id. The first call inserts it, and later
			// calls replace only initHora.
			if(rowConfigUsu == null){
				/**
				 * No existe el registro con el valor initHora, procederemos a
				 * introducirlo.
				 */
			  rowConfigUsu = new CensapConfigUsu();
			  rowConfigUsu.setUserId(lUserId);
			  rowConfigUsu.setFecHorAct(fecHorAct);
			  // The audited user is the request user from the header, which can differ from
			  // szUserId, the owner of the row.
			  rowConfigUsu.setCodUsuarioAct(Long.toString(stHeader.getUser().getId()));
			  rowConfigUsu.setInitHora(szInitHour);
			  rowConfigUsu.insert(stHeader.getConn())  ;
			} else {
				/**
				 * Existe el registro con el valor initHora, procederemos a actualizarlo.
				 */
			  rowConfigUsu.setInitHora(szInitHour);
			  rowConfigUsu.update(stHeader.getConn());
			}
			}
		} catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			// Here the message comes from the bundle, and the exception text is passed separately
			// as detail.
			throw new BusinessRuleException(-100, ((com.cydenex.ocen.util.bundle.CenSapResourceBundle)errorBundle).getString ("ErrorWhileOperatingDatabase"), e.toString());
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw new BusinessRuleException(-100, ((com.cydenex.ocen.util.bundle.CenSapResourceBundle)errorBundle).getString ("CorruptedData"), e.toString());
		}		
	}
	
	/**
	 * searchAlertsXML que dada un array de códigos de instalaciones, una 
	 * fecha de inicio y una fecha de fin, devuelve un els datos de las 
	 * alarmas ocurridas en las instalaciones seleccionadas desde la fecha
	 * de inicio hasta la fecha de fin
	 * 
	 * @param stHeader contiene la cabecera de rq
	 * @param stSearchAlert estructura con los datos iniciales de busqueda de alarmas
	 * @param errorBundle los errores de la aplicación
	 * @return el resultado de la consulta de alarmas
	 */
	public static ResultDBQueryDOMImpl searchAlertsXML(CenRqHeaderData stHeader, CenSapSearchAlertData stSearchAlert, ResourceBundle errorBundle) throws BusinessRuleException{
		ResultDBQueryDOMImpl result = null;
		Log logInstance = null;
		String szQuery = null;
		
		/** Instancia al motor de logs */
		logInstance = Log.getInstance();
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio de searchAlertsXML");
		try{
			szQuery = searchAlertsQuery(stSearchAlert,errorBundle);
			
			// The query text is executed exactly as built, with no bind parameters. An empty
			// statement is refused before it reaches the database.
			if (szQuery.trim().compareTo("") == 0) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [Error en la generación del SQL (searchAlertsXML)]");
			    throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString ("CorruptedData"), 100);
			}
			result = DynamicQueryObject.executeSentence(stHeader.getConn(), szQuery, false);
		} catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenSapResourceBundle) errorBundle).getString ("ErrorWhileOperatingDatabase"), e.toString());
		} catch (InvalidResult e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw new BusinessRuleException(-100, ((com.cydenex.ocen.util.bundle.CenSapResourceBundle)errorBundle).getString ("InvalidResultXMLFormat"), e.toString());
		}
		
		return result;
	}
	
	/**
	 * searchAlertsQuery que dada un array de códigos de instalaciones, una 
	 * fecha de inicio y una fecha de fin, genera la consulta sql que devuelve los 
	 * datos de las alarmas producidas en las instalaciones seleccionadas desde la fecha
	 * de inicio hasta la fecha de fin
	 * 
	 * @param stSearchAlert estructura con los datos iniciales de busqueda de alarmas
	 * @param errorBundle los errores de la aplicación
	 * @return un string con la consulta SQL 
	 */
	public static String searchAlertsQuery(CenSapSearchAlertData stSearchAlert, ResourceBundle errorBundle) throws BusinessRuleException{
		String  szQuery = null;
		Log logInstance = null;
		String dateStringInitDate = null;
		String dateStringEndDate = null;
		// H writes the hour on the 24-hour clock, which matches the HH24 mask given to TO_DATE. A
		// 12-hour pattern would shift afternoon times by twelve hours.
		SimpleDateFormat formatterDates = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");
		
		/** Instancia al motor de logs */
		logInstance = Log.getInstance();
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio de searchAlertsQuery");
		
		try{
			/**
			 * Creación de la qyery a ejecutar
			 */
			szQuery =   "SELECT AH.ID_ALARMAS_HIS,        " +
						"AH.FECHA AS DATE_ALARM,         "+
						"TU.COD_UBICACION AS COD_INSTRUMENT,         "+
						"TU.DES_UBICACION AS DESC_INSTRUMENT,         "+
						"VM.COD_MEDIDA AS COD_MEASURE,         "+
						"VM.DES_MEDIDA AS DESC_MEASURE,         "+
						"AH.VALOR_CAUSANTE AS VALUE_MEASURE,         "+
						"AH.ESTADO AS COD_ALARM_STATUS,         "+
						"AH.COD_TIPO_ALARMA AS COD_TYPE_ALARM,         "+
						"AH.VALOR_LIMITE AS VALUE_LIMIT,         "+
						"FF.DES_FOR,         "+
						"AH.OPTIMIST_LOCK  AS OPTIMIST_LOCK  ";
			
			/** Se comprueba si hay que hacer la comprobación con la
			 *  Tabla de DE para buscar la Central que cuelga el
			 *  Instrumento.
			 */
			String sValue = "1".equals(stSearchAlert.getCodInstrumentType()) ? "START WITH ELE.ID_SECUENCIAL_ELEMENTOS = TU.COD_UBICACION ": "START WITH ELE.ID_SECUENCIAL_INVENTARIO = TU.COD_UBICACION ";
			if (!stSearchAlert.getCodInstrumentIsNull()){ 
				// The walk goes upward from the instrument, one parent per step, and keeps the
				// ancestor whose element type matches the code stored under ref_cod_param key 121.
				szQuery+= ",(SELECT ELE.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELE " +
						"WHERE ELE.COD_TIPO_ELEMENTO "+
						"= (SELECT CODIGO "+
						"FROM CENBDT_V_REF_COD_PARAM REF_COD_PARAM WHERE "+
						"REF_COD_PARAM.COD_CLAVE = '"+REF_COD_PARAM_CENTRAL_ELEM_TYPE+"') "+
						sValue+
						"CONNECT BY PRIOR ELE.COD_FUNCIONAL_PADRE = ELE.COD_FUNCIONAL) AS DES_DAM ";
			} else {
				// An empty column keeps the result layout identical whether or not an instrument
				// was given.
				szQuery+= ", '' AS DES_DAM ";
			}
			/** Se comprueba si hay que hacer la comprobación con la
			 *  Tabla de DE para buscar la Obra que cuelga la
			 *  Central.
			 */
			if (!stSearchAlert.getCodInstrumentIsNull()) {
				// This is the same upward walk, keeping the ancestor of the type under key 160.
				// The column returns the name of that ancestor's parent, not of the ancestor
				// itself.
				szQuery += ",(SELECT (" +
						"SELECT  ELEAUX.NOM_FUNCIONAL " +
						"FROM CENBDE_ELEMENTOS ELEAUX " +
						"WHERE ELEAUX.COD_FUNCIONAL = ELE.COD_FUNCIONAL_PADRE" +
						") AS NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELE " +
						" WHERE ELE.COD_TIPO_ELEMENTO "+
						"= (SELECT CODIGO "+
						" FROM CENBDT_V_REF_COD_PARAM REF_COD_PARAM WHERE "+
						"REF_COD_PARAM.COD_CLAVE = '"+REF_COD_PARAM_OBRA_ELEM_TYPE+"') "+
						sValue+
						"CONNECT BY PRIOR ELE.COD_FUNCIONAL_PADRE = ELE.COD_FUNCIONAL) AS DES_OBRA  ";
			} else {
				szQuery += ", '' AS DES_OBRA  ";
			}
			szQuery+= ", AH.USR_RECONOCE,(SELECT NAME FROM GCSS_USER   WHERE USER_ID = AH.USR_RECONOCE) AS DES_RECONOCE  "+
					  "FROM  CENSAP_ALARMAS_HIS AH, CENBDM_MEDIDAS VM, "+
					  "        CENBDT_FOR FF,   "+
					  "CENBDM_UBICACION TU";
			/**
			 * Hay que mirar si los hijos del elemento están en la tabla de DE
			 */
			if (!stSearchAlert.getFlagDependentstIsNull()){
				if (stSearchAlert.getFlagDependents().longValue() > 0) {
					// The walk goes downward from the requested instrument, itself included, one
					// level of children per step. It is exposed as "elementos" and added only when
					// the dependents flag is above 0.
					szQuery+= ",(select id_Secuencial_elementos FROM CENBDE_V_ELEMENTOS "+
							"  START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = '"+
							escapeSqlLiteral(stSearchAlert.getCodInstrument())+
							"'  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_padre) elementos";
				}
			}
 
			// Every optional filter below ends in "AND". The date range is the only fragment
			// without a trailing AND, so it must always come last, and it is what closes the WHERE
			// clause. That is why missing dates raise MissingMandatoryFieldInRequestXML instead of
			// the filter being dropped. A new optional filter has to go before the date block and
			// end in " AND ". The (+) on FF keeps alarms that have no formula in the result, with
			// DES_FOR null.
			szQuery+= " WHERE AH.COD_MEDIDA = VM.COD_MEDIDA  AND AH.COD_FOR = FF.COD_FOR(+) AND " +
					  "TU.ID_UBICACION = VM.ID_UBICACION AND ";
			
			/**
			 * Filtro por tipo de ubicación
			 */
			if ((!stSearchAlert.getCodInstrumentTypeIsNull()) && 
				(stSearchAlert.getCodInstrumentType().trim().compareTo("") != 0)) {
				// Request values go into quoted literals, so each one passes through
				// escapeSqlLiteral. Blank or null values are treated as absent and add no filter.
				szQuery+= "       TU.COD_TIPO_UBICACION = '"+escapeSqlLiteral(stSearchAlert.getCodInstrumentType())+"' AND  ";
			}
			
			/**
			 * Filtro por el COD_INSTRUMENT
			 */
			if ((!stSearchAlert.getCodInstrumentIsNull()) && (!stSearchAlert.getFlagDependentstIsNull())){
				// Flag 0 matches the instrument alone. Any other value matches the instrument and
				// all its descendants through "elementos". A blank instrument code adds no
				// location filter.
				if (stSearchAlert.getFlagDependents().longValue() == 0) {
					
					if (stSearchAlert.getCodInstrument().trim().compareTo("") != 0){
						szQuery+= "    TU.COD_UBICACION = '"+escapeSqlLiteral(stSearchAlert.getCodInstrument())+"' AND  ";
					}
				} else {
					if (stSearchAlert.getCodInstrument().trim().compareTo("") != 0){ 
						szQuery+= " TU.COD_UBICACION = elementos.id_Secuencial_elementos AND  ";
					}
				}
			}
			
			/**
			 * Filtro por el tipo de alerta
			 */
			if ((!stSearchAlert.getCodTypeAlertIsNull()) && 
				(stSearchAlert.getCodTypeAlert().trim().compareTo("") != 0)) {
				szQuery+= "       AH.COD_TIPO_ALARMA = '"+escapeSqlLiteral(stSearchAlert.getCodTypeAlert())+"' AND  ";
			}
			/**
			 * Filtro por el estado de la alerta
			 */
			if ((!stSearchAlert.getStateAlertIsNull()) && 
				(stSearchAlert.getStateAlert().trim().compareTo("") != 0)) {
				szQuery+= "       AH.ESTADO = '"+escapeSqlLiteral(stSearchAlert.getStateAlert())+"' AND  ";
			}
			/**
			 * Recuperamos el valor de la fecha de inicio, excepción en el caso 
			 * de que esté vacío
			 */
			if (!stSearchAlert.getDateIniAlertIsNull()) {
				dateStringInitDate = formatterDates.format(stSearchAlert.getDateIniAlert());
				if (dateStringInitDate.trim().compareTo("") != 0) {
					/**
					 * Recuperamos el valor de la fecha de fin, excepción en el caso 
					 * de que esté vacío
					 */
					if (!stSearchAlert.getDateFinAlertIsNull()) {
						dateStringEndDate = formatterDates.format(stSearchAlert.getDateFinAlert());
						if (dateStringEndDate.trim().compareTo("") != 0) {
							/**
							 * Filtro por las restricciones de fecha
							 */
							szQuery += "       AH.FECHA BETWEEN TO_DATE('"+dateStringInitDate+"','YYYY-MM-DD HH24:MI:SS') AND " +
									   "       TO_DATE('"+dateStringEndDate+"','YYYY-MM-DD HH24:MI:SS') ";
						} else {
							logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [Error en la recuperación de la fecha de fin]");
							throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString ("MissingMandatoryFieldInRequestXML"), 100);
						}
					} else {
						logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [Error en la recuperación de la fecha de fin]");
						throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString ("MissingMandatoryFieldInRequestXML"), 100);
					}
				} else {
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [Error en la recuperación de la fecha de inicio]");
					throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString ("MissingMandatoryFieldInRequestXML"), 100);
				}
			} else {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [Error en la recuperación de la fecha de inicio]");
				throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString ("MissingMandatoryFieldInRequestXML"), 100);
			}
			
			if (szQuery.trim().compareTo("") == 0) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [Error en la generación del SQL]");
			    throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString ("CorruptedData"), 100);
			}
		
		} catch (BusinessRuleException e) {
			throw e;
		}
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Fin de searchAlertsQuery");
		
		return szQuery;
	}

	/**
	 * searchAlertsMeasuresGroupQuery que dada una instalacion y las medidas que lo componen
	 * se obtienen dichas medidas  
	 */
	public static String searchAlertsMeasuresGroupQuery(CenSapSearchAlertData stSearchAlert, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException, SQLException{
		String  szQuery = null;
		StringBuffer sbQuery = null; 
		Log logInstance = null;
		String dateStringInitDate = null;
		String dateStringEndDate = null;
		SimpleDateFormat formatterDates = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");
		CenbdmGruposMedidas grupoMedidas = null;
 		CenbdmGruposMedidasElem medidaGrupo = null;
		
		/** Instancia al motor de logs */
		logInstance = Log.getInstance();
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio de searchAlertsMeasuresGroupQuery");
		
		try{
			/**
			 * Se obtienen todos los elementos del grupo.
			 */
			grupoMedidas= new CenbdmGruposMedidas();
			// The match ignores case on both sides, so "grp1" finds a group stored as "GRP1". The
			// value goes into a quoted literal, so it is escaped first.
			String condicion ="UPPER(COD_GRUPO) = UPPER('"+escapeSqlLiteral(stSearchAlert.getMeasuresGroup())+"')";
			Vector vGrupo= CenbdmGruposMedidas.search(conn,condicion,null);
			// Only the first matching group is used. The group must exist: with no match the
			// vector is empty, and elementAt(0) throws ArrayIndexOutOfBoundsException instead of a
			// BusinessRuleException.
			grupoMedidas = (CenbdmGruposMedidas) vGrupo.elementAt(0);
			long idGrupo = grupoMedidas.getIdGrupo();
			
			condicion = "ID_GRUPO = "+idGrupo;
			
			Vector vMedidas = CenbdmGruposMedidasElem.search(conn,condicion,null);
			
			/**
			 * Creación de la qyery a ejecutar
			 */
			sbQuery = new StringBuffer();
			sbQuery.append("SELECT AH.ID_ALARMAS_HIS,        " +
						"AH.FECHA AS DATE_ALARM,         ");
			sbQuery.append("TU.COD_UBICACION AS COD_INSTRUMENT,         ");
			sbQuery.append("TU.DES_UBICACION AS DESC_INSTRUMENT,         ");
			sbQuery.append("VM.COD_MEDIDA AS COD_MEASURE,         ");
			sbQuery.append("VM.DES_MEDIDA AS DESC_MEASURE,         ");
			sbQuery.append("AH.VALOR_CAUSANTE AS VALUE_MEASURE,         ");
			sbQuery.append("AH.ESTADO AS COD_ALARM_STATUS,         ");
			sbQuery.append("AH.COD_TIPO_ALARMA AS COD_TYPE_ALARM,         ");
			sbQuery.append("AH.VALOR_LIMITE AS VALUE_LIMIT,         ");
			sbQuery.append("AH.OPTIMIST_LOCK  AS OPTIMIST_LOCK  ");
		
			/** 
			 * Se comprueba si hay que hacer la comprobación con la 
			 * Tabla de DE para buscar la Central que cuelga el
			 * Instrumento.
			 */
			String sValue = "1".equals(stSearchAlert.getCodInstrumentType()) ? "START WITH ELE.ID_SECUENCIAL_ELEMENTOS = TU.COD_UBICACION ": "START WITH ELE.ID_SECUENCIAL_INVENTARIO = TU.COD_UBICACION ";
			if (!stSearchAlert.getCodInstrumentIsNull()){ 
				sbQuery.append(",(SELECT ELE.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELE ") ;
				sbQuery.append("WHERE ELE.COD_TIPO_ELEMENTO ");
				sbQuery.append("= (SELECT CODIGO ");
				sbQuery.append("FROM CENBDT_V_REF_COD_PARAM REF_COD_PARAM WHERE ");
				sbQuery.append("REF_COD_PARAM.COD_CLAVE = '");
				sbQuery.append(REF_COD_PARAM_CENTRAL_ELEM_TYPE+"') ");
				sbQuery.append(sValue);
				sbQuery.append("CONNECT BY PRIOR ELE.COD_FUNCIONAL_PADRE = ELE.COD_FUNCIONAL) AS DES_DAM ");
			} else {
				sbQuery.append(", '' AS DES_DAM ");
		    }
			sbQuery.append(", AH.USR_RECONOCE,(SELECT NAME FROM GCSS_USER  ");
			sbQuery.append(" WHERE USER_ID = AH.USR_RECONOCE) AS DES_RECONOCE ");
			sbQuery.append(" FROM  CENSAP_ALARMAS_HIS AH, CENBDM_MEDIDAS VM,  ");
			sbQuery.append(" CENBDM_UBICACION TU");
			
			sbQuery.append(" WHERE AH.COD_MEDIDA = VM.COD_MEDIDA ");
			sbQuery.append(" AND TU.ID_UBICACION = VM.ID_UBICACION ");
			
			/**
			 * Se concatenan las medidas a comprobar
			 */
			sbQuery.append("AND VM.COD_MEDIDA IN ");
			// The measure codes are appended unquoted, so they must be numeric. The opening
			// parenthesis is written only with the first element, so the group needs at least one
			// measure. Codes 12, 15 and 40 produce "IN (12,15,40) AND".
			for(int i=0; i<vMedidas.size();i++){
				medidaGrupo = new CenbdmGruposMedidasElem();
				medidaGrupo = (CenbdmGruposMedidasElem) vMedidas.elementAt(i);
				
				if(i==0){
					sbQuery.append('(');
					sbQuery.append(medidaGrupo.getCodMedida());
				}else{
					sbQuery.append(',');
					sbQuery.append(medidaGrupo.getCodMedida());
				}
			}
			// The same rule applies as in searchAlertsQuery. This fragment and each optional
			// filter end in AND, and the mandatory date range below closes the clause.
			sbQuery.append(") AND");
			
			
			/**
			 * Filtro por el tipo de alerta
			 */
			if ((!stSearchAlert.getCodTypeAlertIsNull()) && 
				(stSearchAlert.getCodTypeAlert().trim().compareTo("") != 0)) {
				sbQuery.append("       AH.COD_TIPO_ALARMA = '");
				sbQuery.append(escapeSqlLiteral(stSearchAlert.getCodTypeAlert()));
				sbQuery.append("' AND  ");
			}
			/**
			 * Filtro por el estado de la alerta
			 */
			if ((!stSearchAlert.getStateAlertIsNull()) && 
				(stSearchAlert.getStateAlert().trim().compareTo("") != 0)) {
				sbQuery.append("       AH.ESTADO = '");
				sbQuery.append(escapeSqlLiteral(stSearchAlert.getStateAlert()));
				sbQuery.append("' AND  ");
			}
			/**
			 * Recuperamos el valor de la fecha de inicio, excepción en el caso 
			 * de que esté vacío
			 */
			if (!stSearchAlert.getDateIniAlertIsNull()) {
				dateStringInitDate = formatterDates.format(stSearchAlert.getDateIniAlert());
				if (dateStringInitDate.trim().compareTo("") != 0) {
					/**
					 * Recuperamos el valor de la fecha de fin, excepción en el caso 
					 * de que esté vacío
					 */
					if (!stSearchAlert.getDateFinAlertIsNull()) {
						dateStringEndDate = formatterDates.format(stSearchAlert.getDateFinAlert());
						if (dateStringEndDate.trim().compareTo("") != 0) {
							/**
							 * Filtro por las restricciones de fecha
							 */
							sbQuery.append("       AH.FECHA BETWEEN TO_DATE('");
							sbQuery.append(dateStringInitDate);
							sbQuery.append("','YYYY-MM-DD HH24:MI:SS') AND");
							sbQuery.append("        TO_DATE('");
							sbQuery.append(dateStringEndDate);
							sbQuery.append("','YYYY-MM-DD HH24:MI:SS') ");
						} else {
							logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [Error en la recuperación de la fecha de fin]");
							throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString ("MissingMandatoryFieldInRequestXML"), 100);
						}
					} else {
						logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [Error en la recuperación de la fecha de fin]");
						throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString ("MissingMandatoryFieldInRequestXML"), 100);
					}
				} else {
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [Error en la recuperación de la fecha de inicio]");
					throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString ("MissingMandatoryFieldInRequestXML"), 100);
				}
			} else {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [Error en la recuperación de la fecha de inicio]");
				throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString ("MissingMandatoryFieldInRequestXML"), 100);
			}
			
			
			/**
			 * Convertimos el Sringbuffer a string
			 */
			szQuery = sbQuery.toString();
			
			if (szQuery.trim().compareTo("") == 0) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [Error en la generación del SQL]");
			    throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString ("CorruptedData"), 100);
			}
		
		} catch (BusinessRuleException e) {
			throw e;
		}
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Fin de searchAlertsQuery");
		
		return szQuery;
	}
	
	/**
	 * Duplica las comillas simples para poder usar el valor como literal SQL.
	 */
	private static String escapeSqlLiteral(String szValue) {
		// Doubling single quotes keeps the value inside its literal: ab'c becomes ab''c. A null
		// input returns null.
		return szValue == null ? null : szValue.replace("'", "''");
	}
	
	/**
	 * updateAlarmsVar se utiliza para actualizar la tabla CENSAP_ALARMAS_VAR_MED, el 
	 * valor Optimist_Lock es obligatorio, si su valor es menor que 1 entonces se procederá 
	 * a dar de alta un nuevo registro en CENSAP_ALARMAS_VAR_MED, en caso contrario se 
	 * actualiza el registro de la medida. Se comprobará que los datos proporcionados sean
	 * correctos, se borrará (si existe) el detalle actual y se dará de alta el nuevo detalle.
	 * 
	 * @param alUpdateAlarmsVar array con los datos para modificar o dar de alta
	 * @param stHeader contiene la cabecera de rq
	 * @param errorBundle los errores de la aplicación
	 */
	public static void updateAlarmsVar(ArrayList alUpdateAlarmsVar, CenRqHeaderData stHeader, ResourceBundle errorBundle) throws BusinessRuleException{
		CenSapUpdateAlarmsVarData wcUpdateAlarmsVar = null;
		ArrayList alUpdateAlarmsVarDetail = null;
		CenSapUpdateAlarmsVarDetData wcUpdateAlarmsVarDet = null;
		
		CensapAlarmasVarMed rowAVMObtained = null;
		CensapAlarmasVarMedDet rowAVMDObtained = null;
		
		int iCounter=0;
		int iTotal=0;
		
		int iDetailCounter=0;
		int iDetailTotal=0;
		
		/**
		 * lIdMeasure se utiliza para identificar la medida historica 
		 */
		long lIdMeasure=0;
		
		Log logInstance = null;
		
		/**
		 * Instancia al motor de logs
		 */
		logInstance = Log.getInstance();
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del proceso updateAlarmsVar");
		try {
			iTotal = alUpdateAlarmsVar.size();
			/**
			 * Se bucla los datos de alUpdateAlarmsVar con los datos a modificar/insertar
			 */
			for(iCounter=0; iCounter<iTotal; iCounter++){
				wcUpdateAlarmsVar = (CenSapUpdateAlarmsVarData)alUpdateAlarmsVar.get(iCounter);
				/**
				 * Se procede a comprobar la variable alUpdateAlarmsVar
				 */
				checkUpdateAlarmsVar(wcUpdateAlarmsVar, stHeader, errorBundle);
				/**
				 * Con el identificador de medida y el optimist lock se decide
				 * si se trata de un insert o un update
				 */
				lIdMeasure = wcUpdateAlarmsVar.getCodMeasure();
				// This insert/update choice repeats the version rule of checkUpdateAlarmsVar,
				// which has already rejected any item whose measure code is below 1 or whose
				// version is stale.
				if(wcUpdateAlarmsVar.getOptimistLock() < 1){
					/*
					 * Está dando de alta se procede a dar de alta del registro
					 */
					rowAVMObtained = new CensapAlarmasVarMed();
					rowAVMObtained.setCodMedida(lIdMeasure);
					rowAVMObtained.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
					rowAVMObtained.setCodUsuarioAct(Long.toString(stHeader.getUser().getId()));
					rowAVMObtained.setCodUsuarioAct(Long.toString(stHeader.getUser().getId()));
					rowAVMObtained.setCodFor(wcUpdateAlarmsVar.getCodFor());
					rowAVMObtained.setCodMedidaCota(wcUpdateAlarmsVar.getCodMeasureCota());
					/**
					 * La variable fecha inicial es opcional, tiene que comprobarse
					 * en caso de que esté vacía no hacer nada.
					 */
					if (!wcUpdateAlarmsVar.getFechaInicialIsNull()) {
						rowAVMObtained.setFechaInicialExtended(new java.sql.Date(wcUpdateAlarmsVar.getFechaInicial().getTime()));
					}
					rowAVMObtained.insert(stHeader.getConn())  ;
				} else {
					/*
					 * Está modificando se procede a actualización del registro
					 */
					rowAVMObtained = CensapAlarmasVarMed.read(stHeader.getConn(), lIdMeasure);
					/**
					 * Se actualiza la fecha de actualización con la fecha actual
					 * y el código de usuario con el usuario recuperado desde la cabecera
					 */
					rowAVMObtained.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
					rowAVMObtained.setCodUsuarioAct(Long.toString(stHeader.getUser().getId()));
					rowAVMObtained.setCodFor(wcUpdateAlarmsVar.getCodFor());
					rowAVMObtained.setCodMedidaCota(wcUpdateAlarmsVar.getCodMeasureCota());
					/**
					 * La variable fecha inicial es opcional, tiene que comprobarse
					 * en caso de que esté vacía no hacer nada.
					 */
					if (!wcUpdateAlarmsVar.getFechaInicialIsNull()) {
						rowAVMObtained.setFechaInicialExtended(new java.sql.Date(wcUpdateAlarmsVar.getFechaInicial().getTime()));
					}
					rowAVMObtained.update(stHeader.getConn());
					
					/**
					 * Hay que borrar el detalle antiguo, lo nuevo se introducirá posteriormente
					 */
					deleteUpdateAlarmsVarDetail(lIdMeasure, stHeader, errorBundle);
				}
				
				/**
				 * Se procede a dar de alta ahora el detalle, sólo si alUpdateAlarmsVarDetail no 
				 * es vacía
				 */
				if (!wcUpdateAlarmsVar.getDetailIsNull()) {
					alUpdateAlarmsVarDetail = wcUpdateAlarmsVar.getDetail();
					iDetailTotal = alUpdateAlarmsVarDetail.size();
					
					/**
					 * Se bucla los datos del detalle a insertar
					 */
					for(iDetailCounter=0; iDetailCounter<iDetailTotal; iDetailCounter++){
						wcUpdateAlarmsVarDet = (CenSapUpdateAlarmsVarDetData)alUpdateAlarmsVarDetail.get(iDetailCounter);
						
						/*
						 * Está dando de alta se procede a dar de alta del registro
						 */
						rowAVMDObtained = new CensapAlarmasVarMedDet();
						rowAVMDObtained.setCodMedida(lIdMeasure);
						rowAVMDObtained.setCodCte(wcUpdateAlarmsVarDet.getCodCte());
						rowAVMDObtained.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));					
						rowAVMDObtained.setCodUsuarioAct(Long.toString(stHeader.getUser().getId()));
						rowAVMDObtained.setValorCte(wcUpdateAlarmsVarDet.getValorCte());
						rowAVMDObtained.insert(stHeader.getConn())  ;
					}
				}
			}
		} catch (SQLException e) {
			Object[] errores = new Object[1];
			errores[0] = e.toString();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			// Both failures become a BusinessRuleException with code -100, carrying the bundle key
			// as identifier. For SQL errors the exception text is passed as the message argument.
			throw new BusinessRuleException(-100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB, errores));
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw new BusinessRuleException(-100, CEN_ERR_CORRUPTED_DATA, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_CORRUPTED_DATA));
		}	
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: FIN de updateAlarmsVar");
	}
	
	/**
	 * checkUpdateAlarmsVar se utiliza para verificar que la información a introducir
	 * es correcta. En caso contario se disparará la excepción BusinessRuleException.
	 * 
	 * @param wcUpdateAlarmsVar los datos para modificar o dar de alta
	 * @param stHeader contiene la cabecera de rq
	 * @param errorBundle los errores de la aplicación
	 */
	private static void checkUpdateAlarmsVar(CenSapUpdateAlarmsVarData wcUpdateAlarmsVar, CenRqHeaderData stHeader, ResourceBundle errorBundle) throws BusinessRuleException{
		CensapAlarmasVarMed rowAVMToCheck = null;
		CensapAlarmasVarForDef rowAVMDefToCheck = null;
		Vector vUAVCheckDetail = null;
		ArrayList alUAVDetail = null;
		
		long lIdMeasure = 0;
		long lOptimistLock =0;
		int iCounter =0;
		int iTotal = 0;
		
		boolean bNew = false;
		
		String zsBDWhere = null;
		String zsBDOrder = null;

		CenSapUpdateAlarmsVarDetData wcUpdateAlarmsVarDet = null;
		int iCteEquals = 0;
		long lOldCodCte = 0;
		long lNewCodCte = 0;
		
		Log logInstance = null;
		
		/**
		 * Instancia al motor de logs
		 */
		logInstance = Log.getInstance();
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del proceso checkUpdateAlarmsVar");
		try {
			/**
			 * lIdMeasure se utiliza para identificar la medida historica 
			 */
			if (!wcUpdateAlarmsVar.getCodMeasureIsNull()) {
				lIdMeasure = wcUpdateAlarmsVar.getCodMeasure();
			}
			if (!wcUpdateAlarmsVar.getOptimistLockIsNull()) {
				lOptimistLock = wcUpdateAlarmsVar.getOptimistLock();
			}
			/**
			 * Si lIdMeasure <= 0 OR lOptimistLock <= 0 (salvo en un alta) -> se lanza excepción de datos corrompidos
			 */
			if (lIdMeasure >= 1 && lOptimistLock < 1) {
				/**
				 * Son valores correctos y el optimist lock está a 0: se trata de un alta
				 */
				bNew = true;
			} else if (lIdMeasure >= 1 && lOptimistLock >= 1) {
				/**
				 * Son valores correctos y el optimist lock es distinto de cero:
				 * se trata de una modificación
				 */
				bNew = false;
			} else {
				/**
				 * Se ha lanzado datos corruptos
				 */
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_CORRUPTED_DATA) + "]");
				throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_CORRUPTED_DATA), 100);
			}
			/**
			 * En una modificación se comprueba que el registro no se haya
			 * modificado anteriormente.
			 */
			if (!bNew) {
				rowAVMToCheck = CensapAlarmasVarMed.read(stHeader.getConn(), lIdMeasure);
			    // The version compared is the one the client sent with the request. A mismatch
			    // means the row was written again after the client read it.
			    if (rowAVMToCheck.getOptimistLock() != lOptimistLock) {
			        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_REG_MODIFIED) + "]");
				    throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_REG_MODIFIED), 100);
			    }
			}		
			
			/**
			 * Existe el código de la medida
			 */
			if (CenbdmMedidas.read(stHeader.getConn(), wcUpdateAlarmsVar.getCodMeasure()) == null) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NOEXIST_MEASURE) + "]");
				throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NOEXIST_MEASURE), 100);
			}
			
			/**
			 * Exite el código de cota para la medida
			 */
			if (CenbdmMedidas.read(stHeader.getConn(), wcUpdateAlarmsVar.getCodMeasureCota()) == null) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NOEXIST_MEASURE_COTA) + "]");
				throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NOEXIST_MEASURE_COTA), 100);
			}
			
			/**
			 * Exite el código de formula para la medida
			 */
			if (CenbdtFor.read(stHeader.getConn(), wcUpdateAlarmsVar.getCodFor()) == null) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NOEXIST_FORMULA) + "]");
				throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NOEXIST_FORMULA), 100);
			}
			
			/**
			 * Se obtiene la definición de constantes de la fórmula
			 */
			zsBDWhere = " COD_FOR = "+Long.toString(wcUpdateAlarmsVar.getCodFor());
			zsBDOrder = " COD_ORDEN ASC ";
			vUAVCheckDetail = CensapAlarmasVarForDef.search(stHeader.getConn(), zsBDWhere, zsBDOrder);
			
			/**
			 * Si vUAVCheckDetail es vacío -> puede que no haya constantes, detail debe estar vacío
			 */
			if (vUAVCheckDetail.isEmpty()) {
				
				/**
				 * Se comprobará si detail está vacío. En caso de que no lo esté arrojará una excepción
				 */
				if (!wcUpdateAlarmsVar.getDetailIsNull()) {
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NODEF_CTE) + "]");
					throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NODEF_CTE), 100);
				}				
			
			} else {
				alUAVDetail = wcUpdateAlarmsVar.getDetail();
				/**
				 * Si alUAVDetail es vacío entonces lanzamos una excepción, no se han definido valores
				 */
				if (wcUpdateAlarmsVar.getDetailIsNull()) {
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NOCTE_DEF) + "]");
					throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NOCTE_DEF), 100);
				}
				
				/**
				 * El tamaño de la definición y del detalle debe ser el mismo
				 */
				if (vUAVCheckDetail.size() != alUAVDetail.size()) {
					/**
					 * Si vUAVCheckDetail es mayor que el tamaño de alUAVDetail: NumberMayDefCte
					 * en caso contrario: NumberMayCteDef
					 */
					if (vUAVCheckDetail.size() > alUAVDetail.size()) {
						logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NUMBER_MAY_DEF_CTE) + "]");
						throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NUMBER_MAY_DEF_CTE), 100);
					} else  {
						logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NUMBER_MAY_CTE_DEF) + "]");
						throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NUMBER_MAY_CTE_DEF), 100);						
					} 
				}
				
				/**
				 * Se comprueba, posición a posición, que el código de constante
				 * coincida con el de la definición
				 */
				iTotal = alUAVDetail.size();
				iCteEquals = 0;
				for(iCounter=0; iCounter<iTotal; iCounter++){
					wcUpdateAlarmsVarDet = (CenSapUpdateAlarmsVarDetData)alUAVDetail.get(iCounter);
					rowAVMDefToCheck = (CensapAlarmasVarForDef)vUAVCheckDetail.elementAt(iCounter);
					
					/**
					 * Obtenemos los valores de las constantes de los dos objetos
					 */
					if (!wcUpdateAlarmsVarDet.getCodCteIsNull()) {
						lNewCodCte = wcUpdateAlarmsVarDet.getCodCte();
					} else {
						lNewCodCte = 0;
					}
					if (!rowAVMDefToCheck.isNullCodCte()) {
						lOldCodCte = rowAVMDefToCheck.getCodCte();
					} else {
						lOldCodCte = 0;
					}
					
					// A missing or non-positive code on either side never counts as a match. Such
					// a pair therefore also ends in SapCalcVarNodefNocte.
					if (lOldCodCte > 0 && lNewCodCte > 0) {
						if (lOldCodCte == lNewCodCte) {
							iCteEquals++;
						}
					}
				}
				/**
				 * En el caso de que no todos sean iguales se arroja una exception
				 */
				if (iTotal != iCteEquals) {
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NODEF_NOCTE) + "]");
					throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NODEF_NOCTE), 100);
				}
			}
		} catch (SQLException e) {
			Object[] errores = new Object[1];
			errores[0] = e.toString();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw new BusinessRuleException(-100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB, errores));
		}
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: FIN del proceso checkUpdateAlarmsVar");
	}
	
	/**
	 * deleteUpdateAlarmsVarDetail se utiliza para borrar de la tabla CENSAP_ALARMAS_VAR_MED_DET
	 * a partir de un código de identificación de medida
	 * 
	 * @param lIdMeasureVar el id de la medida histórica
	 * @param stHeader la cabecera de la petición
	 * @param errorBundle los errores
	 */
	private static void deleteUpdateAlarmsVarDetail(long lIdMeasureVar, CenRqHeaderData stHeader, ResourceBundle errorBundle) throws BusinessRuleException{
		CensapAlarmasVarMedDet rowAVMDDeleteUpdate = null;
		
		int iCounter = 0;
		int iTotal = 0;
		
		Vector rowsAVMDDeleteUpdate = null;
		
		String zsWhere = null;
		
		Log logInstance = null;
		
		/**
		 * Instancia al motor de logs
		 */
		logInstance = Log.getInstance();
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del proceso deleteUpdateAlarmsVarDetail");
		/**
		 * Se borrarán todos los datos asociados al código medida
		 */
		try{
			zsWhere = " COD_MEDIDA = "+ Long.toString(lIdMeasureVar);
			// Every detail row of the measure is deleted one at a time. An empty result deletes
			// nothing.
			rowsAVMDDeleteUpdate = CensapAlarmasVarMedDet.search(stHeader.getConn(), zsWhere, "");
			
			/**
			 * Si rowsAVMDDeleteUpdate es vacía no se borra
			 */
			if (!rowsAVMDDeleteUpdate.isEmpty()) {
				iTotal = rowsAVMDDeleteUpdate.size();
				for(iCounter=0; iCounter<iTotal; iCounter++) {
				    rowAVMDDeleteUpdate = (CensapAlarmasVarMedDet)rowsAVMDDeleteUpdate.elementAt(iCounter);
				    rowAVMDDeleteUpdate.delete(stHeader.getConn());
				}
			}
		} catch (SQLException e) {
			Object[] errores = new Object[1];
			errores[0] = e.toString();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw new BusinessRuleException(-100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB, errores));
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw new BusinessRuleException(-100, CEN_ERR_CORRUPTED_DATA, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_CORRUPTED_DATA));
		}
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: FIN del proceso deleteUpdateAlarmsVarDetail");
	}
	
	/**
	 * updateAlarmsVarForDef se utiliza para actualizar la tabla CENSAP_ALARMAS_VAR_FOR_DEF
	 * si el optimist_lock es menor que 1, entonces se procederá a dar de alta un nuevo registro.
	 * En caso contrario se busca el registro por formula_id y order_id y se modifica. Se comprobará
	 * que los datos proporcionados sean correctos.
	 * 
	 * @param alUpdateAlarmsVarForDef array con los datos para modificar o dar de alta
	 * @param stHeader contiene la cabecera de rq
	 * @param errorBundle los errores de la aplicación
	 */
	public static void updateAlarmsVarForDef(ArrayList alUpdateAlarmsVarForDef, CenRqHeaderData stHeader, ResourceBundle errorBundle) throws BusinessRuleException{
		CenSapUpdateAlarmsVarForDefData wcUpdateAlarmsVarForDef = null;
		CensapAlarmasVarForDef rowAVFDObtained = null;
		
		
		int iCounter=0;
		int iTotal=0;

		
		/**
		 * Identificadores de la fórmula y del orden
		 */
		long lIdFormula=0;
		long lIdOrder=0;
		
		Log logInstance = null;
		
		/**
		 * Instancia al motor de logs
		 */
		logInstance = Log.getInstance();
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del proceso updateAlarmsVarForDef");
		try {
			iTotal = alUpdateAlarmsVarForDef.size();
			/**
			 * Se bucla los datos de alUpdateAlarmsVarForDef con los datos a modificar/insertar
			 */
			for(iCounter=0; iCounter<iTotal; iCounter++){
				wcUpdateAlarmsVarForDef = (CenSapUpdateAlarmsVarForDefData)alUpdateAlarmsVarForDef.get(iCounter);
				/**
				 * Se procede a comprobar la variable alUpdateAlarmsVarForDef
				 */
				checkUpdateAlarmsVarForDef(wcUpdateAlarmsVarForDef, stHeader, errorBundle);
				/**
				 * Se procede a modificar o a dar de alta
				 */
				lIdFormula = wcUpdateAlarmsVarForDef.getCodFor();
				lIdOrder = wcUpdateAlarmsVarForDef.getCodOrder();
				
				// The pair (formula, order) is the key for both read and insert.
				// checkUpdateAlarmsVarForDef has already ensured that the pair is new for an
				// insert, and that the version matches for an update.
				if(wcUpdateAlarmsVarForDef.getOptimistLock() < 1){
					/*
					 * Está dando de alta se procede a dar de alta del registro
					 */
					rowAVFDObtained = new CensapAlarmasVarForDef();
					rowAVFDObtained.setCodFor(lIdFormula);
					rowAVFDObtained.setCodOrden(lIdOrder);
					/**
					 * Se fija la fecha de modificación con la fecha actual
					 * y el código de usuario con el usuario recuperado desde la cabecera
					 */
					rowAVFDObtained.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));					
					rowAVFDObtained.setCodUsuarioAct(Long.toString(stHeader.getUser().getId()));
					rowAVFDObtained.setCodCte(wcUpdateAlarmsVarForDef.getCodCte());
					/**
					 * La variable fnc es opcional tiene que comprobarse
					 * en caso de que esté vacía no hacer nada.
					 */
					if (!wcUpdateAlarmsVarForDef.getCodFncIsNull()) {
						rowAVFDObtained.setCodFnc(wcUpdateAlarmsVarForDef.getCodFnc());
					}
					rowAVFDObtained.insert(stHeader.getConn())  ;
				} else {
					/*
					 * Está modificando se procede a actualización del registro
					 */
					rowAVFDObtained = CensapAlarmasVarForDef.read(stHeader.getConn(), lIdFormula, lIdOrder);
					/**
					 * Se actualiza la fecha de modificación con la fecha actual
					 * y el código de usuario con el usuario recuperado desde la cabecera
					 */
					rowAVFDObtained.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
					rowAVFDObtained.setCodUsuarioAct(Long.toString(stHeader.getUser().getId()));
					rowAVFDObtained.setCodCte(wcUpdateAlarmsVarForDef.getCodCte());
					/**
					 * La variable fnc es opcional; si está vacía se pone a null
					 * para que elimine los valores anteriores.
					 */
					if (!wcUpdateAlarmsVarForDef.getCodFncIsNull()) {
						rowAVFDObtained.setCodFnc(wcUpdateAlarmsVarForDef.getCodFnc());
					}else{
						rowAVFDObtained.setNullCodFnc();
					}
					rowAVFDObtained.update(stHeader.getConn());
				}
			}
		} catch (SQLException e) {
			Object[] errores = new Object[1];
			errores[0] = e.toString();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw new BusinessRuleException(-100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB, errores));
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw new BusinessRuleException(-100, CEN_ERR_CORRUPTED_DATA, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_CORRUPTED_DATA));
		}	
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: FIN de updateAlarmsVarForDef");
	}
	
	/**
	 * checkUpdateAlarmsVarForDef se utiliza para verificar que la información a introducir
	 * es correcta. En caso contario se disparará la excepción BusinessRuleException.
	 * 
	 * @param wcUpdateAlarmsVarForDef los datos para modificar o dar de alta
	 * @param stHeader contiene la cabecera de rq
	 * @param errorBundle los errores de la aplicación
	 */
	private static void checkUpdateAlarmsVarForDef(CenSapUpdateAlarmsVarForDefData wcUpdateAlarmsVarForDef, CenRqHeaderData stHeader, ResourceBundle errorBundle) throws BusinessRuleException{
		CensapAlarmasVarForDef rowAVMDToCheck = null;
		
		long lIdFormula = 0;
		long lIdOrder = 0;
		long lOptimistLock =0;
		
		boolean bNew = false;
		
		Log logInstance = null;
		
		/**
		 * Instancia al motor de logs
		 */
		logInstance = Log.getInstance();
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del proceso checkUpdateAlarmsVarForDef");
		try {
			/**
			 * Se obtienen la fórmula, el orden y el optimist lock
			 */
			if (!wcUpdateAlarmsVarForDef.getCodForIsNull()) {
				lIdFormula = wcUpdateAlarmsVarForDef.getCodFor();
			}
			if (!wcUpdateAlarmsVarForDef.getCodOrderIsNull()) {
				lIdOrder = wcUpdateAlarmsVarForDef.getCodOrder();
			}
			if (!wcUpdateAlarmsVarForDef.getOptimistLockIsNull()) {
				lOptimistLock = wcUpdateAlarmsVarForDef.getOptimistLock();
			}
			/**
			 * Comprobación: Si lIdFormula <= 0 OR lIdOrder <= 0 -> Datos corruptos
			 * Si lOptimistLock < 1 es un alta, en caso contrario una modificación
			 */
			if (lIdFormula >= 1 && lIdOrder >= 1 && lOptimistLock < 1) {
				/**
				 * Son valores correctos y el optimist lock está a 0: se trata de un alta
				 */
				bNew = true;
			} else if (lIdFormula >= 1 && lIdOrder >= 1 && lOptimistLock >= 1) {
				/**
				 * Son valores correctos y el optimist lock es distinto de cero:
				 * se trata de una modificación
				 */
				bNew = false;
			} else {
				/**
				 * Se ha lanzado datos corruptos
				 */
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_CORRUPTED_DATA) + "]");
				throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_CORRUPTED_DATA), 100);
			}
			/**
			 * En una modificación se comprueba que el registro no se haya modificado
			 * anteriormente; en un alta, que el registro no exista todavía.
			 */
			if (!bNew) {
				rowAVMDToCheck = CensapAlarmasVarForDef.read(stHeader.getConn(), lIdFormula, lIdOrder);
			    if (rowAVMDToCheck.getOptimistLock() != lOptimistLock) {
			        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_REG_MODIFIED) + "]");
				    throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_REG_MODIFIED), 100);
			    }
			} else {
				// On an insert the pair (formula, order) must not exist yet. A duplicate gets the
				// same RegisterWasModified message as a stale version, so the message alone does
				// not tell the two cases apart.
				rowAVMDToCheck = CensapAlarmasVarForDef.read(stHeader.getConn(), lIdFormula, lIdOrder);
				/**
				 * Si rowAVMDToCheck es distinto de nulo el registro ya existe y no se puede dar de alta
				 */
				if (rowAVMDToCheck != null) {
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_REG_MODIFIED) + "]");
				    throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_REG_MODIFIED), 100);
				}
			}
			
			/**
			 * Exite el código de formula
			 */
			if (CenbdtFor.read(stHeader.getConn(), lIdFormula) == null) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NOEXIST_FORMULA) + "]");
				throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_NOEXIST_FORMULA), 100);
			}
		} catch (SQLException e) {
			Object[] errores = new Object[1];
			errores[0] = e.toString();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw new BusinessRuleException(-100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB, errores));
		}
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: FIN del proceso checkUpdateAlarmsVarForDef");
	}
	
	/**
	 * deleteAlarmsVarForDef se utiliza para borrar de la tabla CENSAP_ALARMAS_VAR_FOR_DEF
	 * a partir de un código de identificación de formula y un orden
	 * 
	 * @param alDeleteAlarmsVarForDef el id de la formula y el orden de tratamiento
	 * @param stHeader la cabecera de la petición
	 * @param errorBundle los errores
	 */
	public static void deleteAlarmsVarForDef(ArrayList alDeleteAlarmsVarForDef, CenRqHeaderData stHeader, ResourceBundle errorBundle) throws BusinessRuleException{
		CenSapDeleteAlarmsVarForDefData wcDeleteAlarmsVarForDef = null;
		
		CensapAlarmasVarForDef rowAVDDObtained = null;
		
		int iCounter=0;
		int iTotal=0;
		
		/**
		 * Identificadores de la fórmula y del orden
		 */
		long lIdFormula=0;
		long lIdOrder=0;
		
		Log logInstance = null;
		
		/**
		 * Instancia al motor de logs
		 */
		logInstance = Log.getInstance();
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del proceso deleteAlarmsVarForDef");
		try {
			iTotal = alDeleteAlarmsVarForDef.size();
			/**
			 * Se bucla los datos de alDeleteAlarmsVarForDef con los datos a eliminar
			 */
			for(iCounter=0; iCounter<iTotal; iCounter++){
				wcDeleteAlarmsVarForDef = (CenSapDeleteAlarmsVarForDefData)alDeleteAlarmsVarForDef.get(iCounter);
				/**
				 * Se procede a comprobar la variable wcDeleteAlarmsVarForDef
				 */
				checkDeleteAlarmsVarForDef(wcDeleteAlarmsVarForDef, stHeader, errorBundle);
				/**
				 * Se procede a borrar el registro
				 */
				lIdFormula = wcDeleteAlarmsVarForDef.getCodFor();
				lIdOrder = wcDeleteAlarmsVarForDef.getCodOrder();
				// The row is read again after the check, with the same connection and key, and
				// that copy is the one deleted.
				rowAVDDObtained = CensapAlarmasVarForDef.read(stHeader.getConn(), lIdFormula, lIdOrder);
				rowAVDDObtained.delete(stHeader.getConn());
			}
		} catch (SQLException e) {
			Object[] errores = new Object[1];
			errores[0] = e.toString();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw new BusinessRuleException(-100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB, errores));
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw new BusinessRuleException(-100, CEN_ERR_CORRUPTED_DATA, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_CORRUPTED_DATA));
		}
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: FIN de DeleteAlarmsVarForDef");
	}
	
	/**
	 * checkDeleteAlarmsVarForDef se utiliza para verificar que la información a borrar
	 * es correcta. En caso contario se disparará la excepción BusinessRuleException.
	 * En caso de que los datos estén corruptos se lanza la excepción CorruptedData y
	 * en caso de que no coincide el optimistLock se lanza la excepción RegisterWasCreated.
	 * 
	 * @param wcDeleteAlarmsVarForDef los datos del registros a borrar
	 * @param stHeader los datos de la cabecera
	 * @param errorBundle contiene los mensajes de error
	 */
	private static void checkDeleteAlarmsVarForDef(CenSapDeleteAlarmsVarForDefData wcDeleteAlarmsVarForDef, CenRqHeaderData stHeader, ResourceBundle errorBundle) throws BusinessRuleException{
		CensapAlarmasVarForDef rowAVDDToCheck = null;
		
		long lIdFormula = 0;
		long lIdOrder = 0;
		long lOptimistLock =0;
		
		Log logInstance = null;
		
		/**
		 * Instancia al motor de logs
		 */
		logInstance = Log.getInstance();
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del proceso checkDeleteAlarmsVarForDef");
		try {
			/**
			 * Se obtienen la fórmula, el orden y el optimist lock
			 */
			if (!wcDeleteAlarmsVarForDef.getCodForIsNull()) {
				lIdFormula = wcDeleteAlarmsVarForDef.getCodFor();
			}
			if (!wcDeleteAlarmsVarForDef.getCodOrderIsNull()) {
				lIdOrder = wcDeleteAlarmsVarForDef.getCodOrder();
			}
			if (!wcDeleteAlarmsVarForDef.getOptimistLockIsNull()) {
				lOptimistLock = wcDeleteAlarmsVarForDef.getOptimistLock();
			}
			/**
			 * Comprobación: Si lIdFormula >= 1 AND lIdOrder >= 1 AND lOptimistLock >=1 -> Datos correctos
			 * Si lIdFormula <= 0 OR lIdOrder <= 0 OR lOptimistLock <= 0 -> Datos corruptos
			 */
			if (lIdFormula > 0 && lIdOrder > 0 && lOptimistLock > 0) {
				/**
				 * Se procede a comprobar que el registro buscado por id no se haya
				 * modificado anteriormente, en caso contrario, error.
				 */
				rowAVDDToCheck = CensapAlarmasVarForDef.read(stHeader.getConn(), lIdFormula, lIdOrder);
			    if (rowAVDDToCheck == null) {
				    Object[] registerNotFoundArg = { "ALARMAS_VAR_FOR_DEF: " + lIdFormula + ", " + lIdOrder };
				    throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_REG_NOT_FOUND, registerNotFoundArg), 100);
			    }
			    if (rowAVDDToCheck.getOptimistLock() != lOptimistLock) {
			        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_REG_CREATED) + "]");
				    throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_REG_CREATED), 100);
			    }
			} else {
				/**
				 * Se ha lanzado datos corruptos
				 */
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_CORRUPTED_DATA) + "]");
				throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString (CEN_ERR_CORRUPTED_DATA), 100);
			}
		} catch (SQLException e) {
			Object[] errores = new Object[1];
			errores[0] = e.toString();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw new BusinessRuleException(-100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB, errores));
		}
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: FIN del proceso checkDeleteAlarmsVarForDef");
	}

	/**
	 * setVariableAlarmsLimits fija los límites mínimo y máximo de las alarmas de una medida.
	 * 
	 * @param stHeader la cabecera de al apetición
	 * @param lCodMeasure el código de la medida
	 * @param lOptimistLock el optimist lock del detalle
	 * @param lMaxValue el valor máximo de la variable
	 * @param lMinValue el valor mínimo de la variable
	 * @param errorBundle para la generación de errores
	 * @throws CenBusinessRuleException 
	 */
	public static void setVariableAlarmsLimits(CenRqHeaderData stHeader, long lCodMeasure, long lOptimistLock, Long lMaxValue, Long lMinValue, ResourceBundle errorBundle) throws CenBusinessRuleException{
		
		String szUpperCode = null;
		String szLowerCode = null;
		
		/** Instancia al motor de logs */
		Log logInstance = null;
		
		/** Se obtiene el motor de logs */
		logInstance = Log.getInstance();
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio de setVariableAlarmsLimits");	
				
		try{
			/**
			 * Obtenemos los códigos de tipo de alarma de valor mínimo (clave 87)
			 * y de valor máximo (clave 86).
			 */
			szLowerCode = CenbdtRefCodParam.read(stHeader.getConn(), REF_COD_PARAM_ALARM_VARIABLE_LOW).getCodigo();
			szUpperCode = CenbdtRefCodParam.read(stHeader.getConn(), REF_COD_PARAM_ALARM_VARIABLE_UPP).getCodigo();
			
			/**
			 * Se introduce la información de lMinValue en la base de datos
			 */
			fillLimitsValues(stHeader, lCodMeasure, Long.parseLong(szLowerCode), lOptimistLock, lMinValue, errorBundle);
			logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Introducido el valor mínimo.");
			
			/**
			 * Se introduce la información de lMaxValue en la base de datos
			 */
			fillLimitsValues(stHeader, lCodMeasure, Long.parseLong(szUpperCode), lOptimistLock, lMaxValue, errorBundle);
			logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Introducido el valor Máximo.");
		} catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,CEN_ERR_OPERATING_DB,((CenSapResourceBundle) errorBundle).getString (CEN_ERR_OPERATING_DB));
		}
	}
	
	/**
	 * fillLimitsValues rellena la tabla CENSAP_ALARMAS_MED, en función de los datos recibidos
	 * en los parámetros inicales. Se dará de alta el registro si al hacer la búsqueda en la tabla
	 * CENSAP_ALARMAS_MED no existe registro con los datos de búsqueda (lCodMeasure, lAlarmTypeCode).
	 * En caso contrario, se modificará el registro si el optimist_lock proporcionado por el cliente
	 * coincide con el actual.
	 * 
	 * @param stHeader la cabecera de la petición
	 * @param lCodMeasure el código de medida de la base de datos
	 * @param lAlarmTypeCode el código de tipo de alarma de la base de datos
	 * @param lOptimistLock la versión a consultar con la de la base de datos
	 * @param lLimit el límite de la alarma para el tipo especificado
	 * @param errorBundle mensajes de error generados
	 * @throws CenBusinessRuleException En caso de error con la base de datos
	 */
	private static void fillLimitsValues(CenRqHeaderData stHeader, long lCodMeasure, long lAlarmTypeCode, long lOptimistLock, Long lLimit, ResourceBundle errorBundle) throws CenBusinessRuleException{
		CensapAlarmasMed rowAlarmLimits 	= null;
		boolean bNew						= false;
		
		String szWhere 						= null;
		
		Vector vFoundedRows					= null;
		
		/** Instancia al motor de logs */
		Log logInstance = null;
		
		/** Se obtiene el motor de logs */
		logInstance = Log.getInstance();
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio de fillLimitsValues");
		
		try{
			
			/**
			 * Fabricamos la condición de búsqueda.
			 */
			szWhere = "COD_TIPO_ALARMA = " + lAlarmTypeCode + " AND COD_MEDIDA = " + lCodMeasure;
			
			vFoundedRows = CensapAlarmasMed.search(stHeader.getConn(), szWhere, "");
			
			// The row count for the pair (alarm type, measure) decides the case. None means an
			// insert, and the client version must be 0. Exactly one means an update, and the
			// client version must equal the stored one. More than one is reported as
			// IncoherentDataAt.
			if(vFoundedRows.isEmpty()){
				/**
				 * Elemento no existente, operación de alta. Sólo se permitirá
				 * el alta cuando el optimist lock esté fijado a 0.
				 */
				if(lOptimistLock != 0){
					// An existing row is required for any version other than 0. Otherwise the call
					// gets the same RegisterWasModified message as a stale version.
					throw new CenBusinessRuleException(-100, CEN_ERR_REG_MODIFIED, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_REG_MODIFIED));
				}
				bNew = true;	
				rowAlarmLimits = new CensapAlarmasMed();
				rowAlarmLimits.setCodTipoAlarma(lAlarmTypeCode);
				rowAlarmLimits.setCodMedida(lCodMeasure);

			}else if(vFoundedRows.size() == 1){
				/**
				 * Comprobamos que la versión del elemento sea la adecuada, 
				 * en caso contrario, error. 
				 */
				rowAlarmLimits = (CensapAlarmasMed) vFoundedRows.elementAt(0);
				if(rowAlarmLimits.getOptimistLock() != lOptimistLock){
					throw new CenBusinessRuleException(-100, CEN_ERR_REG_MODIFIED, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_REG_MODIFIED));
			   	}
			}else{
				/**
				 * Se han encontrado más de los esperados. Error.
				 */
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Se han encontrado más registros de los esperados: [" + szWhere + "]");
				// The message arguments are the expected row count, 1, and the table in which the
				// extra rows were found.
				Object[] errores = new Object[2];
				errores[0] = new Long(1);
				errores[1] = "CENSAP_ALARMAS_MED";
				throw new CenBusinessRuleException(-100, CEN_ERR_INCOHERENT_DATA, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_INCOHERENT_DATA, errores));
			}
			
			/**
			 * Se procede a asignar los valores.
			 */
			if(lLimit != null){
				rowAlarmLimits.setLimite(lLimit.longValue());
			}else{
				rowAlarmLimits.setNullLimite();
			}
			
			
			rowAlarmLimits.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
			rowAlarmLimits.setCodUsuarioAct(Long.toString(stHeader.getUser().getId()));

			/**
			 * Insertamos o actualizamos en función del valor 
			 * del booleano que nos indica de lo que se trata.
			 */
			if(bNew){
				rowAlarmLimits.insert(stHeader.getConn());
			}else{
				rowAlarmLimits.update(stHeader.getConn());
			}

			logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Registro Creado");
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,CEN_ERR_CORRUPTED_DATA,((CenSapResourceBundle) errorBundle).getString (CEN_ERR_CORRUPTED_DATA));
		} catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,CEN_ERR_OPERATING_DB,((CenSapResourceBundle) errorBundle).getString (CEN_ERR_OPERATING_DB));
		}
	}
	
	/**
	 * manageFormulaAlarmas añade la formula
	 * 
	 * @param conn los datos de la conexion
	 * @param errorBundle el gestor de errores
	 * @param stHeader los datos de cabecera
	 * @param upDefAlert los datos de la alerta
	 */
	public static void manageFormulaAlarmas(Connection conn, ResourceBundle errorBundle, CenRqHeaderData stHeader, ICenSapUpdateDefAlertRequest.UpdateDefAlert upDefAlert) throws CenBusinessRuleException{
		try {
			ICenSapUpdateDefAlertRequest.UpdateDefAlert.FormulaList forList = upDefAlert.getFormulaList();
			long lCodMedida = upDefAlert.getCodMeasure();
			
			// The measure's existing formula alarms are always removed first, so the request
			// replaces the whole set. An empty list leaves the measure with none.
			deleteFormulaAlarmas(conn,errorBundle,lCodMedida);
			
			int forCount = forList.getFormulaCount();
			
			// The boolean alarm header is ensured before any formula is inserted, and removed
			// again when no formula is left. insertAlarmBoolean reads and writes through
			// stHeader.getConn(), while the formula rows go through conn.
			if(forCount > 0){
				insertAlarmBoolean(stHeader,errorBundle,lCodMedida);
				for (int i = 0; i < forCount; i++){
					ICenSapUpdateDefAlertRequest.UpdateDefAlert.FormulaList.Formula forTag = forList.getFormula(i);
					insertFormulaAlarmas(stHeader,conn,errorBundle,forTag,lCodMedida);
				}
			} else { //Elimina la marca de alarma booleana creada en caso de borrar todas las formulas
				deleteAlarmBoolean(conn,errorBundle,lCodMedida);
			}
		} catch (InvalidRequest e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_MISSING_MANDATORY_FIELD, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_MISSING_MANDATORY_FIELD));
		}
	}
	
	/**
	 * insertFormulaAlarmas añade la formula
	 * 
	 * @param stHeader los datos de cabecera
	 * @param conn los datos de la conexion
	 * @param errorBundle el gestor de errores
	 * @param forTag el tag de formula
	 * @param lCodMedida el codmedida
	 */
	public static void insertFormulaAlarmas(CenRqHeaderData stHeader, Connection conn, ResourceBundle errorBundle, ICenSapUpdateDefAlertRequest.UpdateDefAlert.FormulaList.Formula forTag, long lCodMedida) throws CenBusinessRuleException{
		
		try {
			CenSapAlarmsHelper cenAlarmsHelper = new CenSapAlarmsHelper();
			// The update program recorded is the fully qualified name of this class.
			String strClassName = cenAlarmsHelper.getClass().getName();
			java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());
			String strUserId = stHeader.getUser().getId() + "";
			
			CensapAlarmsFormula pAlarmsFormula = new CensapAlarmsFormula();
			// A new identifier is taken through the connection before the fields are set.
			pAlarmsFormula.newId(conn);
			pAlarmsFormula.setCodMedida(lCodMedida);
			pAlarmsFormula.setCodFor(forTag.getCodFormula());
			// The formula type is taken from the request, not from the global constant. The next
			// call's deleteFormulaAlarmas removes this row only when the request carried that same
			// configured type.
			pAlarmsFormula.setFormulaType(forTag.getTypeFormula());
			// Both validity dates must be present, because each is converted to a Timestamp
			// straight away.
			pAlarmsFormula.setBeginValidDateTs(new java.sql.Timestamp(forTag.getBeginDateFormula().getTime()));
			pAlarmsFormula.setEndValidDateTs(new java.sql.Timestamp(forTag.getEndDateFormula().getTime()));
			pAlarmsFormula.setUpdateDateExtended(datToday);
			pAlarmsFormula.setCreateDateExtended(datToday);
			pAlarmsFormula.setUpdateUser(strUserId);
			pAlarmsFormula.setUpdateProgram(strClassName);
			pAlarmsFormula.insert(conn);

		} catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_OPERATING_DB));
		} catch (InvalidRequest e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_OPERATING_DB));
		}
	}
	
	/**
	 * insertAlarmBoolean introduce los datos de cabecera en la tabla de alarmas del programa
	 * para permitir la creación de las alarmas booleanas
	 * 
	 * @param stHeader los datos de cabecera
	 * @param errorBundle el gestor de errores
	 * @param lCodMedida el código de la medida
	 */
	public static void insertAlarmBoolean(CenRqHeaderData stHeader, ResourceBundle errorBundle, long lCodMedida) throws CenBusinessRuleException{
		String strSearch = null;
		Vector vAlarms = null;
		CensapAlarmasMed pAlarmMed = null;
		java.sql.Date  fecHorAct = new java.sql.Date(System.currentTimeMillis());
		
		try{
			
			/**
			 * Si ya existe la alarma booleana de la medida no se inserta de nuevo.
			 */
			strSearch = "COD_TIPO_ALARMA = " + CenBdiShared.getBooleanTypeAlarms();
			strSearch += " AND COD_MEDIDA = " + lCodMedida;
			vAlarms = CensapAlarmasMed.search(stHeader.getConn(), strSearch, "");
			if(vAlarms.isEmpty()){
				pAlarmMed = new CensapAlarmasMed();
				pAlarmMed.newId(stHeader.getConn());
				pAlarmMed.setCodMedida(lCodMedida);
				pAlarmMed.setCodTipoAlarma(new Long(CenBdiShared.getBooleanTypeAlarms()));
				// The header is created with a limit of 0.0.
				pAlarmMed.setLimite(0.0);
				pAlarmMed.setFecHorActExtended(fecHorAct);
				pAlarmMed.setCodUsuarioAct(Long.toString(stHeader.getUser().getId()));
				pAlarmMed.insert(stHeader.getConn());
			}
		} catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_OPERATING_DB));
		}
	}
	
	/**
	 * deleteAlarmBoolean borra la referencia de cabecera que hizo falta introducir para crear
	 * alarmas booleanas, esto sólo ocurre cuando no hay fórmulas en una alarma booleana.
	 * 
	 * @param conn los datos de la conexión
	 * @param errorBundle el gestor de errores
	 * @param lCodMedida el código de medida
	 */
	public static void deleteAlarmBoolean(Connection conn, ResourceBundle errorBundle, long lCodMedida) throws CenBusinessRuleException{
		String strSearch = null;
		Vector vAlarms = null;
		Vector vAlarmsHis = null;
		CensapAlarmasMed pAlarmMed = null;
		
		try{
			/**
			 * Hay que hacer un search por tipo de alarma booleana.
			 * Si no existe una alarma booleana para la medida no se sigue.
			 */
			strSearch = "COD_TIPO_ALARMA = " + CenBdiShared.getBooleanTypeAlarms();
			strSearch += " AND COD_MEDIDA = " + lCodMedida;
			vAlarms = CensapAlarmasMed.search(conn, strSearch, "");
			if(!vAlarms.isEmpty()){
				/**
				 * Se toma el primer elemento encontrado.
				 */
				pAlarmMed = (CensapAlarmasMed) vAlarms.elementAt(0);
				/**
				 * Si hay registros en el histórico de alarmas no se puede borrar,
				 * sólo se deja el límite a nulo.
				 */
				vAlarmsHis =  CensapAlarmasHis.search(conn, strSearch, "");
				if(vAlarmsHis.isEmpty()) {
					/**
					 * No hay registros en alarmas historico, se puede borrar el registro.
					 */
					pAlarmMed.delete(conn);
				}else{
					/**
					 * Se ha encontrado registros en el histórico, se deja el límite a nulo.
					 */
					pAlarmMed.setNullLimite();
					pAlarmMed.update(conn);
				}
			}
		} catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_OPERATING_DB));
		} catch (GcgcCorruptedRegisterException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_CORRUPTED_DATA, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_CORRUPTED_DATA));
		}
	}
	
	/**
	 * deleteFormulaAlarmas borra las referencias de alarmas existentes
	 * de una medida
	 * 
	 * @param conn los datos de la conexión
	 * @param errorBundle el gestor de errores
	 * @param lCodMedida el código de la medida
	 */
	public static void deleteFormulaAlarmas(Connection conn, ResourceBundle errorBundle, long lCodMedida) throws CenBusinessRuleException{
		try{
			
			Iterator iForAlarms = null;
			CensapAlarmsFormula pAlarmsFormula = null;
			List lForAlarms = new Vector(_INITIAL_SIZE);
			
			/**
			 * Obtiene el tipo de alarma de formula
			 */
			Vector listTypeAlarm = CenbdtGlobalCte.search(conn, "GLOBAL_CTE ='"+CENBDT_GLOBAL_CTE_TYPE_ALARM+"'", null);
			String typeAlarm = ((CenbdtGlobalCte)listTypeAlarm.get(0)).getValor();
			
			// Only rows whose FORMULA_TYPE equals the configured SAP_type_formula_alarms value are
			// removed. Formula rows of any other type are kept.
			String strCondition = "COD_MEDIDA = " +lCodMedida+" AND FORMULA_TYPE = '"+typeAlarm+"'";
			lForAlarms = CensapAlarmsFormula.search(conn, strCondition,"");
			iForAlarms = lForAlarms.iterator();

			while(iForAlarms.hasNext()){
				pAlarmsFormula = (CensapAlarmsFormula) iForAlarms.next();
				pAlarmsFormula.delete(conn);
			}
		} catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_OPERATING_DB));
		} catch (GcgcCorruptedRegisterException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_CORRUPTED_DATA, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_CORRUPTED_DATA));
		}
	}

	/**
	 * manageFormulaAlarmasVar añade la alarma de variacion
	 * 
	 * @param conn los datos de la conexion
	 * @param errorBundle el gestor de errores
	 * @param stHeader los datos de cabecera
	 * @param upDefAlert los datos de la alerta
	 */
	public static void manageFormulaAlarmasVar(Connection conn, ResourceBundle errorBundle, CenRqHeaderData stHeader, ICenSapUpdateDefAlertRequest.UpdateDefAlert upDefAlert) throws CenBusinessRuleException{
		
		Long codForMax = null;
		String typeForMax = "";
		Long codForMin = null;
		String typeForMin = "";
		Long codForDes = null;
		String typeForDes = "";
		ArrayList listTypes = new ArrayList();
		
		try {
			long lCodMedida = upDefAlert.getCodMeasure();
			
			typeForMax = upDefAlert.getTypeForMax();
			if(typeForMax != null){
				listTypes.add(typeForMax);
			}
			typeForMin = upDefAlert.getTypeForMin();
			if(typeForMin != null){
				listTypes.add(typeForMin);
			}
			typeForDes = upDefAlert.getTypeForDes();
			if(typeForDes != null){
				listTypes.add(typeForDes);
			}
			
			// Deletion goes by the three variation types configured in cenbdt_global_cte, not by
			// the types in the request. A request carrying only codForMax still removes stored min
			// and des formulas. Each formula is inserted again only when its code is sent.
			deleteFormulaAlarmasVar(conn,errorBundle,lCodMedida, listTypes);
			
			codForMax = upDefAlert.getCodForMax();
			if(codForMax != null){
				insertFormulaAlarmasVar(stHeader,conn,errorBundle,codForMax, typeForMax, lCodMedida);
			}
			codForMin = upDefAlert.getCodForMin();
			if(codForMin != null){
				insertFormulaAlarmasVar(stHeader,conn,errorBundle,codForMin, typeForMin, lCodMedida);
			}
			codForDes = upDefAlert.getCodForDes();
			if(codForDes != null){
				insertFormulaAlarmasVar(stHeader,conn,errorBundle,codForDes, typeForDes, lCodMedida);
			}
		} catch (InvalidRequest e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_MISSING_MANDATORY_FIELD, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_MISSING_MANDATORY_FIELD));
		}
	}
	
	/**
	 * insertFormulaAlarmasVar añade la formula de variacion
	 * 
	 * @param stHeader los datos de cabecera
	 * @param conn los datos de la conexion
	 * @param errorBundle el gestor de errores
	 * @param codFor el código de formula
	 * @param formulaType el tipo de formula
	 * @param lCodMedida el codmedida
	 */
	public static void insertFormulaAlarmasVar(CenRqHeaderData stHeader, Connection conn, ResourceBundle errorBundle, Long codFor, String formulaType, long lCodMedida) throws CenBusinessRuleException{
		
		try {
			CenSapAlarmsHelper cenAlarmsHelper = new CenSapAlarmsHelper();
			String strClassName = cenAlarmsHelper.getClass().getName();
			java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());
			String strUserId = stHeader.getUser().getId() + "";
			
			CensapAlarmsFormula pAlarmsFormula = new CensapAlarmsFormula();
			pAlarmsFormula.newId(conn);
			pAlarmsFormula.setCodMedida(lCodMedida);
			pAlarmsFormula.setCodFor(codFor);
			pAlarmsFormula.setFormulaType(formulaType);
			pAlarmsFormula.setUpdateDateExtended(datToday);
			pAlarmsFormula.setCreateDateExtended(datToday);
			pAlarmsFormula.setUpdateUser(strUserId);
			pAlarmsFormula.setUpdateProgram(strClassName);
			pAlarmsFormula.insert(conn);

		} catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_OPERATING_DB));
		}
	}
	
	/**
	 * deleteFormulaAlarmasVar borra las referencias de alarmas de variacion existentes
	 * de una medida
	 * 
	 * @param conn los datos de la conexión
	 * @param errorBundle el gestor de errores
	 * @param lCodMedida el código de la medida
	 * @param listTypes los tipos de formula recibidos
	 */
	public static void deleteFormulaAlarmasVar(Connection conn, ResourceBundle errorBundle, long lCodMedida, ArrayList listTypes) throws CenBusinessRuleException{
		try{
			
			Iterator iForAlarms = null;
			CensapAlarmsFormula pAlarmsFormula = null;
			List lForAlarms = new Vector(_INITIAL_SIZE);


			String strCondition = "COD_MEDIDA = " +lCodMedida;
			String types = "";
			
			
			/**
			 * Obtiene los tipos de alarma de formula de variacion
			 */
			Vector listTypeAlarm = CenbdtGlobalCte.search(conn, "GLOBAL_CTE IN ('"+CENBDT_GLOBAL_CTE_TYPE_ALARM_MAX+"','"+CENBDT_GLOBAL_CTE_TYPE_ALARM_MIN+"','"+CENBDT_GLOBAL_CTE_TYPE_ALARM_DES+"')", null);
			
			// The configured values become a quoted IN list: values A, B and C give "'A','B','C'".
			// At least one of the three constants must exist, or get(0) throws
			// ArrayIndexOutOfBoundsException.
			types = "'" + ((CenbdtGlobalCte)listTypeAlarm.get(0)).getValor() + "'";
			for(int i = 1; i < listTypeAlarm.size(); i++){
				types+=",'" + ((CenbdtGlobalCte)listTypeAlarm.get(i)).getValor() + "'";
			}
			strCondition+=" AND FORMULA_TYPE IN ("+types+")";			
			
			lForAlarms = CensapAlarmsFormula.search(conn, strCondition, "");
			iForAlarms = lForAlarms.iterator();

			while(iForAlarms.hasNext()){
				pAlarmsFormula = (CensapAlarmsFormula) iForAlarms.next();
				pAlarmsFormula.delete(conn);
				
			}
		} catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_OPERATING_DB));
		} catch (GcgcCorruptedRegisterException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_CORRUPTED_DATA, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_CORRUPTED_DATA));
		}
	}
	

	/**
	 * manageMeasureAlarmas añade la alarma de variacion por medida
	 * 
	 * @param conn los datos de la conexion
	 * @param errorBundle el gestor de errores
	 * @param stHeader los datos de cabecera
	 * @param upDefAlert los datos de la alerta
	 */
	public static void manageMeasureAlarmas(Connection conn, ResourceBundle errorBundle, CenRqHeaderData stHeader, ICenSapUpdateDefAlertRequest.UpdateDefAlert upDefAlert) throws CenBusinessRuleException{
		
		Long codMeaMax = null;
		String typeMeaMax = "";
		Long codMeaMin = null;
		String typeMeaMin = "";

		ArrayList listTypes = new ArrayList();
		
		try {
			long lCodMedida = upDefAlert.getCodMeasure();
			
			typeMeaMax = upDefAlert.getTypeMeaMax();
			if(typeMeaMax != null){
				listTypes.add(typeMeaMax);
			}
			typeMeaMin = upDefAlert.getTypeMeaMin();
			if(typeMeaMax != null){
				listTypes.add(typeMeaMin);
			}

			// Deletion covers both measure types configured in cenbdt_global_cte, whatever the
			// request carried. Each related measure is inserted again only when its code is sent.
			deleteMeasureAlarmas(conn,errorBundle,lCodMedida, listTypes);
			
			codMeaMax = upDefAlert.getCodMeaMax();
			if(codMeaMax != null){
				insertMeasureAlarmas(stHeader,conn,errorBundle,codMeaMax, typeMeaMax, lCodMedida);
			}
			codMeaMin = upDefAlert.getCodMeaMin();
			if(codMeaMin != null){
				insertMeasureAlarmas(stHeader,conn,errorBundle,codMeaMin, typeMeaMin, lCodMedida);
			}

		} catch (InvalidRequest e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_MISSING_MANDATORY_FIELD, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_MISSING_MANDATORY_FIELD));
		}
	}
	
	/**
	 * insertMeasureAlarmas añade la medida de la alarma
	 * 
	 * @param stHeader los datos de cabecera
	 * @param conn los datos de la conexion
	 * @param errorBundle el gestor de errores
	 * @param codMea el código de la medida relacionada
	 * @param measureType el tipo de medida
	 * @param lCodMedida el codmedida
	 */
	public static void insertMeasureAlarmas(CenRqHeaderData stHeader, Connection conn, ResourceBundle errorBundle, Long codMea, String measureType, long lCodMedida) throws CenBusinessRuleException{
		
		try {
			CenSapAlarmsHelper cenAlarmsHelper = new CenSapAlarmsHelper();
			String strClassName = cenAlarmsHelper.getClass().getName();
			java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());
			String strUserId = stHeader.getUser().getId() + "";
			
			CensapAlarmsMeasures pAlarmsMeasure = new CensapAlarmsMeasures();
			pAlarmsMeasure.newId(conn);
			pAlarmsMeasure.setCodMedida(lCodMedida);
			// lCodMedida is the measure that owns the alarm, and codMea is the related measure it
			// is compared with.
			pAlarmsMeasure.setCodMedidaAnt(codMea);
			pAlarmsMeasure.setTipoMedida(measureType);
			pAlarmsMeasure.setUpdateDateExtended(datToday);
			pAlarmsMeasure.setCreateDateExtended(datToday);
			pAlarmsMeasure.setUpdateUser(strUserId);
			pAlarmsMeasure.setUpdateProgram(strClassName);
			pAlarmsMeasure.insert(conn);

		} catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_OPERATING_DB));
		}
	}
	
	/**
	 * deleteMeasureAlarmas borra las referencias de alarmas existentes
	 * de una medida
	 * 
	 * @param conn los datos de la conexión
	 * @param errorBundle el gestor de errores
	 * @param lCodMedida el código de la medida
	 * @param listTypes los tipos de medida recibidos
	 */
	public static void deleteMeasureAlarmas(Connection conn, ResourceBundle errorBundle, long lCodMedida, ArrayList listTypes) throws CenBusinessRuleException{
		try{
			
			Iterator iMeaAlarms = null;
			CensapAlarmsMeasures pAlarmsMeasure = null;
			List lMeaAlarms = new Vector(_INITIAL_SIZE);
			
			String strCondition = "COD_MEDIDA = " +lCodMedida;
			String types = "";
			
			Vector listTypeAlarm = CenbdtGlobalCte.search(conn, "GLOBAL_CTE IN ('"+CENBDT_GLOBAL_CTE_TYPE_MEASURE_MAX+"','"+CENBDT_GLOBAL_CTE_TYPE_MEASURE_MIN+"')", null);
			
			// The same quoted list is built as for the formula types. At least one of the two
			// measure constants must exist, or get(0) throws ArrayIndexOutOfBoundsException.
			types = "'" + ((CenbdtGlobalCte)listTypeAlarm.get(0)).getValor() + "'";
			for(int i = 1; i < listTypeAlarm.size(); i++){
				types+=",'" + ((CenbdtGlobalCte)listTypeAlarm.get(i)).getValor() + "'";
			}
			
			strCondition+=" AND TIPO_MEDIDA IN ("+types+")";
			
			lMeaAlarms = CensapAlarmsMeasures.search(conn, strCondition,"");
			iMeaAlarms = lMeaAlarms.iterator();

			while(iMeaAlarms.hasNext()){
				pAlarmsMeasure = (CensapAlarmsMeasures) iMeaAlarms.next();
				pAlarmsMeasure.delete(conn);
			}
		} catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_OPERATING_DB));
		} catch (GcgcCorruptedRegisterException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_CORRUPTED_DATA, ((CenSapResourceBundle) errorBundle).getString (CEN_ERR_CORRUPTED_DATA));
		}
	}
	
	/**
	 * obtenerConexion obtiene una nueva conexión a la base de datos.
	 * 
	 * @param assignedTo el nombre asignado a la nueva conexión
	 * @param errorBundle la clase con los errores del sistema
	 * @return la nueva conexión
	 */
	private static Connection obtenerConexion(String assignedTo, ResourceBundle errorBundle) throws BusinessRuleException{
		/**
		 * Motor de logs
		 */
		Log logInstance = Log.getInstance();
		
		/**
		 * Variables para definir el perfil de acceso a la base de datos
		 */
		Pool refPool = null;
		Connection refConnection = null;
		
		/**
		 * Obtenemos el perfil de acceso a la base de datos
		 */
		Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
		String profileDb = propiedades.getProperty(CTE_DB);
		
		try{
			refPool = Pool.getInstance();
			refConnection = refPool.getConnection(profileDb, assignedTo);
			// Connections from this method are not in auto-commit mode. Whoever takes one must
			// commit or roll back before releasing it.
			refConnection.setAutoCommit(false);
			return refConnection;
		} catch (SQLException sqle) { 
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + sqle.toString() + "]");
			throw new BusinessRuleException(-100, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqle.toString());
		}
	}
	
	/**
	 * liberarConexion libera una conexión.
	 * 
	 * @param assignedTo el nombre asignado a la conexión
	 * @param connection la conexión a liberar
	 * @return siempre null
	 */
	private static Connection liberarConexion(String assignedTo, Connection connection){
		
		/**
		 * Variables para definir el perfil de acceso a la base de datos.
		 */
		Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
		String profileDb = propiedades.getProperty(CTE_DB);
		Pool refPool = null;		
		
		/**
		 * Liberamos la conexión.
		 */
		refPool = Pool.getInstance();
		// The connection must be released under the same profile and name it was taken with.
		refPool.freeConnection(profileDb,assignedTo, connection);
		// This always returns null, so callers can clear their reference in the same statement.
		return null;
	}
	
	/**
	 * getAlarmLimits obtiene los límites de las alarmas de una medida concreta.
	 * 
	 * @param lCodMeasure el código de la medida.
	 * @return los límites de las alarmas.
	 */
	public static ArrayList getAlarmLimits(Long lCodMeasure){
		// The result holds the minimum limit first and the maximum second, with null for a missing
		// row or a null limit: a minimum of 5.0 and no maximum gives [5.0, null]. Errors are only
		// logged, and the list can then hold fewer than two entries.
		ArrayList lLimits = new ArrayList(); 
		CensapAlarmasMed alarm = null;
		
		/**
		 * Errores del sistema
		 */
		ResourceBundle errorBundle = null; 
		
		/**
		 *  Conexión con base de datos.
		 */
		Connection conn = null;
		
		/** 
		 * Variables para la conexión*/
		Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
		String sLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
		String sCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
		
		/**
		 * Se obtiene un bundle de errores para trabajar con excepciones,
		 * con el idioma configurado en el fichero de propiedades.
		 */
		errorBundle = ResourceBundle.getBundle(BUNDLE_CLASS_NAME, new Locale(sLanguage, sCountry));
						
		try{
			// The connection is released in the finally block whatever happens. Only reads are
			// made, so no commit is needed.
			conn = obtenerConexion("conn", errorBundle);
			
			// The arguments are the alarm type, then the measure. Type 2 is read as the minimum
			// and type 1 as the maximum.
			alarm = CensapAlarmasMed.read(conn, _TIPO_ALARMA_MIN, lCodMeasure);
			if(alarm != null && !alarm.isNullLimite()){
				lLimits.add(new Double(alarm.getLimite()));
			}else{
				lLimits.add(null);
			}
			
			alarm = CensapAlarmasMed.read(conn,_TIPO_ALARMA_MAX, lCodMeasure);
			if(alarm != null && !alarm.isNullLimite()){
				lLimits.add(new Double(alarm.getLimite()));
			}else{
				lLimits.add(null);
			}
		} catch (BusinessRuleException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
		} catch (SQLException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
		}finally{
			liberarConexion("conn", conn);
		}
		return lLimits;
	}
}
