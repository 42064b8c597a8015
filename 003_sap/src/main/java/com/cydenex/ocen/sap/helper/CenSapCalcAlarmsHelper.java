package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdmMTZ;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiReadingsForSAPAlarmsData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiSAPMethodsHelper;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiFormulateHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidasCalcFda;
import com.cydenex.ocen.sap.persistence.CensapAlarmasHis;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDatesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Esta clase se encarga de obtener las alarmas configuradas para las medidas del sistema,
 * así como los valores correspondientes a las mismas, para luego compararlos y verificar
 * si las alarmas se han levantado.
 *
 */
public class CenSapCalcAlarmsHelper {

	/**
	 * Identificador del error de operativa con la base de datos
	 */
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	
	/**
	 * Identificador del error de operativa con "GcqsQuerySystem"
	 */
	private static final String CEN_ERR_OPERATING_QUERY_SYSTEM = "ErrorWhileOperatingQuerySystem";
	
	/**
	 * Identificador del error de datos corruptos
	 */	
	private static final String CEN_ERR_CORRUPT_DATA = "CorruptedData";

	/**
	 * Identificador del error de ordenación de objetos
	 */
	private static final String CEN_ERR_BAD_CLASS_OBJECTS = "BadMeasureReadingObjectsToSort";

	/**
	 * Identificador del error de ejecución de un método
	 */
	private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";
	
	/**
	 * Identificador del error de datos incoherentes
	 */
	private static final String CEN_ERR_INCOHERENT_DATA = "IncoherentDataAt";
	
	/**
	 * Limite superior para las medidas analógicas
	 */
	public static final int _UPPER_LIMIT = 1;
	
	/**
	 * Limite inferior para las medidas analógicas
	 */
	public static final int _LOWER_LIMIT = 2;
	
	/**
	 * Limite superior respecto al valor anterior
	 */
	public static final int _UPPER_PREVIOUS = 4;
	
	/**
	 * Limite inferior respecto al valor anterior
	 */
	public static final int _LOWER_PREVIOUS = 8;
	
	/**
	 * Limite superior respecto a la media
	 */
	public static final int _UPPER_AVERAGE = 16;

	/**
	 * Limite inferior respecto a la media
	 */
	public static final int _LOWER_AVERAGE = 32;
	
	/**
	 * Limite superior para las variables
	 */
	public static final int _UPPER_VARIABLE = 64;
	
	/**
	 * Limite inferior para las variables
	 */
	public static final int _LOWER_VARIABLE = 128;
	
	/**
	 * Número de medidas a promediar
	 */
	private static final long _AVERAGE_NUMBER = 6;
	
	/**
	 * Código parámetro alarmas "estado inicial"
	 */
	private static final long _REF_COD_PARAM_STATUS = 74;

	/**
	 * Código parámetro alarmas "acción programada"
	 */
	private static final long _REF_COD_PARAM_ACTIONS = 73;

	/**
	 * Código del parámetro auxiliar de éxito/fracaso
	 */
	private static final long _REF_COD_PARAM_AUX_CODE = 81;

	/**
	 * Código del parámetro auxiliar de fecha/hora
	 */
	private static final long _REF_COD_PARAM_AUX_DATE = 82;

	/**
	 * Código del parámetro auxiliar de código de medida
	 */
	private static final long _REF_COD_PARAM_MEASURE_CODE = 85;

	/**
	 * Código del parámetro auxiliar de código de referencia de medida
	 */
	private static final long _REF_COD_PARAM_REF_MEASURE = 83;

	/**
	 * Código del parámetro auxiliar de fecha inicial
	 */
	private static final long _REF_COD_PARAM_INITIAL_DATE = 84;

	/**
	 * Código del parámetro auxiliar para alarma de Lim
	 */
	private static final long _REF_COD_PARAM_MAX_VALUE = 62;

	/**
	 * Código del parámetro auxiliar para alarma de Lmi
	 */
	private static final long _REF_COD_PARAM_MIN_VALUE = 63;

	/**
	 * Código del parámetro auxiliar para alarma de Des
	 */
	private static final long _REF_COD_PARAM_MAX_DES = 136;

	/**
	 * Código del parámetro auxiliar para alarma de Per
	 */
	private static final long _REF_COD_PARAM_MIN_DES = 137;
	
	/**
	 * Acción a realizar, sobreescribir
	 */
	private static final int _OVERWRITE = 2;

	/**
	 * Acción a realizar, actualizar
	 */
	private static final int _UPDATE = 1;

	/**
	 * Acción a realizar, no hacer nada
	 */
	private static final int _DO_NOTHING = 0;
	
	/**
	 * Tamaño inicial de objetos, tales como vectores y tablas
	 */
	private static final int _INITIAL_SIZE = 100;

	/**
	 * Nombre de la clase RecBundle
	 */
	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenSapResourceBundle";

	/**
	 * donde se registra el error en el log.
	 */
	private static final String _DB = "dbcensap";

	/**
	 * Identificador correspondiente en Querysystem al método que obtiene las alarmas de las medidas
	 */
	private static final String _QS_MEASUREMENTS_ALARMS_METHOD= "CENSAP_CONSULTA_ALARMAS_CALCULAR";
	
	/**
	 * Identificador correspondiente en Querysystem al método que obtiene las formulas
	 * de alarmas de las medidas
	 */
	private static final String _QS_MEASUREMENTS_FOR_ALARMS_METHOD= "CENSAP_GET_FOR_ALA_MEASURES_METHOD";

	/**
	 * Identificador correspondiente en Querysystem al resultado del método que obtiene las formulas
	 * de alarmas de las medidas
	 */
	private static final String _QS_MEASUREMENTS_FOR_ALARMS_QUERY = "CENSAP_GET_FOR_ALA_MEASURES_QUERY";
	
	/**
	 * Identificador correspondiente en Querysystem al método que obtiene las medidas
	 * de alarmas de las medidas
	 */
	private static final String _QS_MEASUREMENTS_MEA_ALARMS_METHOD= "CENSAP_GET_MEA_ALA_MEASURES_METHOD";

	/**
	 * Identificador correspondiente en Querysystem al resultado del método que obtiene las medidas
	 * de alarmas de las medidas
	 */
	private static final String _QS_MEASUREMENTS_MEA_ALARMS_QUERY = "CENSAP_GET_MEA_ALA_MEASURES_QUERY";

	/**
	 * Identificador correspondiente en Querysystem al método que obtiene las formulas
	 * de tipo especificado.
	 */
	private static final String _QS_FORMULAS_TYPE_METHOD= "CENSAP_GET_FORMULAS_OF_TYPES_METHOD";

	/**
	 * Identificador correspondiente en Querysystem al resultado del método que obtiene las formulas
	 * de tipo especificado.
	 */
	private static final String _QS_FORMULAS_TYPE_QUERY = "CENSAP_GET_FORMULAS_OF_TYPES_QUERY";
	
	/**
	 * Identificador correspondiente en Querysystem al método que obtiene los valores
	 * de las medidas de alarma para el dia y hora actuales.
	 */
	private static final String _QS_VALUE_MEASUREMENTS_MEA_ALARMS_METHOD= "CENSAP_GET_VALUE_MEA_ALA_MEASURES_METHOD";

	/**
	 * Identificador correspondiente en Querysystem al resultado del método que obtiene los valores
	 * de las medidas de alarma para el dia y hora actuales.
	 */
	private static final String _QS_VALUE_MEASUREMENTS_MEA_ALARMS_QUERY = "CENSAP_GET_VALUE_MEA_ALA_MEASURES_QUERY";
	
	/**
	 * Identificador correspondiente en Querysystem al método que obtiene los valores
	 * de las medidas de alarma para la medida de referencia.
	 */
	private static final String _QS_PRE_VALUE_MEASUREMENTS_MEA_ALARMS_METHOD= "CENSAP_GET_PRE_VALUE_MEA_ALA_MEASURES_METHOD";

	/**
	 * Identificador correspondiente en Querysystem al resultado del método que obtiene los valores
	 * de las medidas de alarma para la medida de referencia.
	 */
	private static final String _QS_PRE_VALUE_MEASUREMENTS_MEA_ALARMS_QUERY = "CENSAP_GET_PRE_VALUE_MEA_ALA_MEASURES_QUERY";
	
	/**
	 * Este método calcula los valores de alarma para las medidas seleccionadas. A través de una
	 * consulta en la base de datos, se obtienen las alarmas definidas para las medidas y se procede a 
	 * realizar la llamada a <code>CenBdiSAPMethodsHelper.getReadingsForSAPAlarms(CenRqHeaderData, ArrayList, Date, Date)</code>
	 * para obtener los valores correspondientes a esas medidas entre dos fechas dadas.
	 * 
	 * @param stHeader datos básicos para acceder al sistema de consultas
	 * @param dtIniDate fecha de inicio para el cálculo de alarmas
	 * @param dtEndDate fecha de fin para el cálculo de alarmas
	 * @throws BusinessRuleException
	 */
	 public static void calculateAlarms( CenRqHeaderData stHeader, Date dtIniDate, Date dtEndDate) 
	 														throws BusinessRuleException {
		ArrayList lstMeasures = null;
		ArrayList lstRequests = null;
		ArrayList lstValues = null;
		int iNumMeasures = 0;
		Hashtable hsForAlarms = new Hashtable(_INITIAL_SIZE);
		Hashtable hsMeasureDates = new Hashtable(_INITIAL_SIZE);
		Hashtable hsMeaAlarms = new Hashtable(_INITIAL_SIZE);
		CenSapMeasureAlarmsData[] stMeasureAlarms = null;
		CenBdiMeasureReadingsRequestData stRequest = null;
		ResourceBundle errorBundle = null;
		Log logInstance = null;
		int flagShowForm = 0;
		
		logInstance = Log.getInstance();
	 	// The bundle is cast to CenSapResourceBundle on every error path, so this name must
	 	// resolve to that class.
	 	errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode()));
		logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Inicio de calculateAlarms");
		try {
						
			/* Checkeo las fechas como no corruptas. */
			if (dtIniDate == null || dtEndDate == null) {
				CenBdiLogMonitor.businessError("Al menos una de las dos fechas de entrada es nula");
				throw new CenBusinessRuleException(-100, CEN_ERR_CORRUPT_DATA, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_CORRUPT_DATA));
			}
			/* Checkeo de la información necesaria contenida en el objeto pasado por parámetro */
			if (!stHeader.validateBasicQSInfo()) {
				CenBdiLogMonitor.businessError("La clase CenRqHeaderData pasada como parámetro no contiene toda la información necesaria");
				throw new CenBusinessRuleException(-100, CEN_ERR_CORRUPT_DATA, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_CORRUPT_DATA));
			}
			// Measure codes are passed to the reading query as strings, in the order of the alarm
			// definitions.
			lstMeasures = getMeasureAlarms(stHeader, errorBundle);
			iNumMeasures = lstMeasures.size();
			stMeasureAlarms = new CenSapMeasureAlarmsData[iNumMeasures];
			lstRequests = new ArrayList(iNumMeasures);
			for (int i=0; i<iNumMeasures; i++) {
				stMeasureAlarms[i]=(CenSapMeasureAlarmsData)lstMeasures.get(i);
				lstRequests.add(Long.toString(stMeasureAlarms[i].getMeasureCode()));
			}
			/* se comprueba el flagShowForm para ver si se toman las alarmas de las formulas
			 * o de las medidas*/
			flagShowForm = Integer.valueOf(CenBdiShared.getFormulaShowAlarms()).intValue();
			/* Una vez recogidas las alarmas para todas las medidas, se obtienen las lecturas
			 * y se realizan las comprobaciones.
			 */
			lstValues = CenBdiSAPMethodsHelper.getReadingsForSAPAlarms(stHeader, lstRequests, dtIniDate, dtEndDate);
			// Sorting must come before getReadingDates and checkValueAlarms. The latter pairs
			// readings with definitions by ascending measure code, and the date lists keep the
			// sorted order.
			orderValuesDataList(stHeader, lstValues);
			// Besides grouping reading dates by measure, this widens dtIniDate and dtEndDate in
			// place to cover every reading. It must therefore run before the date-range formula
			// query below, which then uses the widened range.
			hsMeasureDates = getReadingDates(lstValues, dtIniDate, dtEndDate);
			
			if (flagShowForm ==1){
				hsForAlarms = getFormulaAlarms(stHeader, errorBundle, dtIniDate, dtEndDate);				
			}
			else{
				hsForAlarms = getFormulaAlarms(stHeader, errorBundle, lstRequests);
				hsMeaAlarms = getMeasuresAlarms(stHeader, errorBundle, lstRequests);
				getAlarmMeasuresValues(stHeader, hsMeaAlarms, errorBundle);
			}
			getAlarmFormulasValues(stHeader, hsForAlarms, hsMeasureDates, flagShowForm, errorBundle);
			// The programmed action and the initial state come from _REF_COD_PARAM_ACTIONS and
			// _REF_COD_PARAM_STATUS and must parse as numbers.
			checkValueAlarms(stHeader, stMeasureAlarms, hsForAlarms, hsMeaAlarms, lstValues, 
								(Long.valueOf(CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(), _REF_COD_PARAM_ACTIONS, stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode())).longValue()), 
								(Long.valueOf(CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(), _REF_COD_PARAM_STATUS, stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode()))).longValue(), errorBundle, flagShowForm);
			logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Alarmas calculadas y saliendo.");						
		}
		catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
		}
	}

	/**
	 * 
	 * Este método auxiliar se encarga de recoger las alarmas existentes en la base de datos
	 * para las medidas.
	 * Esta información devuelta por el método es utilizada por <code>calculateAlarms</code>.
	 * 
	 * @param stHeader datos básicos para acceder al sistema de consultas
	 * @param errorBundle mensaje de error de las medidas
	 * @return el ArrayList de datos de las alarmas para las medidas con definiciones.
	 * @throws BusinessRuleException
	 */
	private static ArrayList getMeasureAlarms(CenRqHeaderData stHeader, ResourceBundle errorBundle)
														throws BusinessRuleException {
		GcqsQuerySystem querySystem = null;
		ResultSet rsetObtained = null;
		Vector vArgumentsList = null;
		Vector vArgumentsQuery = null;
		CenSapMeasureAlarmsData stTempMeasureAlarms = null;
		double dTemp=0.0;
		long lTemp=0;
		Timestamp dtTemp = null;
		String szTemp = null;
		ArrayList lstResult = null;
		Log logInstance = null;

		vArgumentsList = new Vector();
		vArgumentsQuery = new Vector();		
		lstResult = new ArrayList();
		logInstance = Log.getInstance();

		
		try {
			vArgumentsList.addElement(vArgumentsQuery);
			querySystem = new GcqsQuerySystem(_QS_MEASUREMENTS_ALARMS_METHOD,
												vArgumentsList, 
												stHeader.getUser().getId(), 
												stHeader.getUser().getName(), 
												stHeader.getProfile().getId(), 
												stHeader.getLanguage().getLanguageCode(), 
												stHeader.getCountry().getCountryCode()
												);
				
			querySystem.setConnection(stHeader.getConn());
			querySystem.execute();
			rsetObtained = querySystem.getResultSet(_QS_MEASUREMENTS_ALARMS_METHOD);

			// There is one definition per row, in query order, and checkValueAlarms walks them in
			// ascending measure code.
			while (rsetObtained.next()) {
				stTempMeasureAlarms = new CenSapMeasureAlarmsData();
				stTempMeasureAlarms.setMeasureCode(rsetObtained.getLong(1));
				// Each limit is a value and code column pair. wasNull tests the code column, read
				// last, so a limit is set only when its code is present. A NULL value with a
				// present code reads as 0.0.
				dTemp = rsetObtained.getDouble(2);
				lTemp = rsetObtained.getLong(3);
				if (!rsetObtained.wasNull())
					stTempMeasureAlarms.setUpperLimit(dTemp, lTemp);
				dTemp = rsetObtained.getDouble(4);
				lTemp = rsetObtained.getLong(5);
				if (!rsetObtained.wasNull())
					stTempMeasureAlarms.setLowerLimit(dTemp, lTemp);
				dTemp = rsetObtained.getDouble(6);
				lTemp = rsetObtained.getLong(7);
				if (!rsetObtained.wasNull())
					stTempMeasureAlarms.setUpperPrevious(dTemp, lTemp);
				dTemp = rsetObtained.getDouble(8);
				lTemp = rsetObtained.getLong(9);
				if (!rsetObtained.wasNull())
					stTempMeasureAlarms.setLowerPrevious(dTemp, lTemp);
				dTemp = rsetObtained.getDouble(10);
				lTemp = rsetObtained.getLong(11);
				if (!rsetObtained.wasNull())
					stTempMeasureAlarms.setUpperAverage(dTemp, lTemp);
				dTemp = rsetObtained.getDouble(12);
				lTemp = rsetObtained.getLong(13);
				if (!rsetObtained.wasNull())
					stTempMeasureAlarms.setLowerAverage(dTemp, lTemp);
				dTemp = rsetObtained.getDouble(14);
				lTemp = rsetObtained.getLong(15);
				if (!rsetObtained.wasNull())
					stTempMeasureAlarms.setUpperVariable(dTemp, lTemp);
				dTemp = rsetObtained.getDouble(16);
				lTemp = rsetObtained.getLong(17);
				if (!rsetObtained.wasNull())
					stTempMeasureAlarms.setLowerVariable(dTemp, lTemp);
				dTemp = rsetObtained.getDouble(18);
				lTemp = rsetObtained.getLong(19);
				if (!rsetObtained.wasNull())
					stTempMeasureAlarms.setBoolVariable(dTemp, lTemp);
				// Formula code, reference measure, initial date and SQL description are optional
				// and stay unset when NULL.
				lTemp = rsetObtained.getLong(20);
				if (!rsetObtained.wasNull())
					stTempMeasureAlarms.setFormulaCode(lTemp);
				lTemp = rsetObtained.getLong(21);
				if (!rsetObtained.wasNull())
					stTempMeasureAlarms.setRefMeasureCode(lTemp);				
				dtTemp = rsetObtained.getTimestamp(22);
				if (!rsetObtained.wasNull())
					stTempMeasureAlarms.setInitialDate(dtTemp);				
				szTemp = rsetObtained.getString(23);
				if (!rsetObtained.wasNull())
					stTempMeasureAlarms.setDescSQLFor(szTemp);

				lstResult.add(stTempMeasureAlarms);
			}
		}
		catch (GcqsQuerySystemException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_QUERY_SYSTEM, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_QUERY_SYSTEM));
		}
		catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB,	((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
		}
		finally {
			// Close failures are only logged, so they never replace the result or an exception
			// already on its way out.
			try{
				if (rsetObtained != null)
					rsetObtained.close();
				if (querySystem != null)
					querySystem.closeStatements();
			} catch (SQLException e) {
				logInstance.error(Exception_helper.getStackTrace(e));
			}
		}
		return (lstResult);
	}
	
		/**
			 * Método para saber si existe una alarma de formula para una medida en un día y hora concreto
			 * @param llCodMeasure
			 * @param tsMeasureDate
			 * @param hsForAlarms
			 * @return
			 */
			private static boolean existFormulaValue(Long llCodMeasure, Timestamp tsMeasureDate, Hashtable hsForAlarms){
				boolean lbResult = false;				
				Vector vFormulas = new Vector(_INITIAL_SIZE);
				int i =0;
				Object obj = null;
				
				// Keys are Long measure codes. A date counts when it lies inside any formula's
				// clipped window, bounds included, and the search stops at the first match.
				if (hsForAlarms.containsKey(llCodMeasure))
				{
					vFormulas = (Vector)hsForAlarms.get(llCodMeasure);		
					while (!lbResult && i<vFormulas.size()){
						CenSapFormulaAlarmsData csFor = new CenSapFormulaAlarmsData();
						csFor = (CenSapFormulaAlarmsData)vFormulas.get(i);
						if ((tsMeasureDate.compareTo(csFor.getBeginDate()) >=0) && (tsMeasureDate.compareTo(csFor.getEndDate()) <=0))
						{
							lbResult = true;
						}
						i++;
					}
				}
		return (lbResult);		
	}
	
	
	/**
 * Método para saber si existe un valor de formula de alarma en un día y hora concreto
 * @param csFor
 * @param tsMeasureDate
 * @return
 */
private static boolean existFormulaValue(CenSapFormulaAlarmsData csFor, Timestamp tsMeasureDate)
{
boolean lbResult = false;		
	
// This is true only when the formula was evaluated and its value at this exact timestamp is a
// Double. Boolean false entries, and formulas whose evaluation failed, count as absent.
if (csFor != null) 
{
if (csFor.getForValues() != null)	/*Aunque la fecha este en el intervalo definido por la formula comprobamos que existan medidas entre esas fechas*/
	{
	if ((tsMeasureDate.compareTo(csFor.getBeginDate()) >=0) && (tsMeasureDate.compareTo(csFor.getEndDate()) <=0))
	{
			if (csFor.getForValues().get(tsMeasureDate) instanceof Double)
			{
				lbResult= true;
			}	
	}
}
}
return (lbResult);
}
	
/**
	 * 
	 * Este método auxiliar se encarga de recoger las formulas de alarma existentes en la base de datos
	 * cuyo intervalo de vigencia se solapa con el de cálculo.
	 * Esta información devuelta por el método es utilizada por <code>calculateAlarms</code>.
	 * 
	 * @param stHeader datos básicos para acceder al sistema de consultas
	 * @param errorBundle mensaje de error de las medidas
	 * @param dtIniDate fecha de inicio para el cálculo de alarmas
	 * @param dtEndDate fecha de fin para el cálculo de alarmas
	 * @return tabla con el vector de formulas de cada medida, indexada por código de medida
	 * @throws BusinessRuleException
	 */
	private static Hashtable getFormulaAlarms(CenRqHeaderData stHeader, ResourceBundle errorBundle, Date dtIniDate, Date dtEndDate)
			  						throws BusinessRuleException {
		GcqsQuerySystem querySystem = null;
		ResultSet rsetObtained = null;		
		long llCodMeasure=0;
		long llCodMeasurePrev=0;	
		long llNumArguments=0;
		Vector vArgumentsList = null;
		Vector vArgumentsQuery = null;	
		String[] lsCodTypes= new String[1];
		Vector vForMeasures = null;
		Hashtable hsReturn = new Hashtable(_INITIAL_SIZE);
		Timestamp ltsDateForBegin=null;
		Timestamp ltsDateForEnd=null;
		Timestamp ltsDateCalBegin=null;
		Timestamp ltsDateCalEnd=null;
		Log logInstance = null;
		
		logInstance = Log.getInstance();
						
		CenSapFormulaAlarmsData stForAlarms = null;
	
		ltsDateCalBegin = new Timestamp(dtIniDate.getTime());
		ltsDateCalEnd = new Timestamp(dtEndDate.getTime());

		vArgumentsList  = new Vector(1);
		vArgumentsQuery = new Vector(1);	

	try {
			// Only alarm-type formulas are read here, for all measures. They are evaluated later
			// only for measures that have readings.
			lsCodTypes[0]= CenBdiShared.getFormulaTypeAlarms();
			vArgumentsQuery.add(lsCodTypes);
			vArgumentsList.addElement(vArgumentsQuery);
			
			querySystem = new GcqsQuerySystem(_QS_FORMULAS_TYPE_METHOD,
												vArgumentsList, 
												stHeader.getUser().getId(), 
												stHeader.getUser().getName(), 
												stHeader.getProfile().getId(), 
												stHeader.getLanguage().getLanguageCode(), 
												stHeader.getCountry().getCountryCode()
												);
			querySystem.setConnection(stHeader.getConn());
			querySystem.execute();


			rsetObtained = querySystem.getResultSet(_QS_FORMULAS_TYPE_QUERY);

			
			while (rsetObtained.next()) {
				
			
				ltsDateForBegin = rsetObtained.getTimestamp(5);
				ltsDateForEnd = rsetObtained.getTimestamp(6);

				// Formulas whose validity does not overlap the calculation range are dropped, and
				// overlapping ones are clipped to it. Example: validity 00:00 to 23:59 with a
				// range of 06:00 to 12:00 gives 06:00 to 12:00.
				if (ltsDateForBegin.after(ltsDateCalEnd) || ltsDateForEnd.before(ltsDateCalBegin))
				{
					/* no se hace nada */				
				}
				else
				{
					if (ltsDateForBegin.before(ltsDateCalBegin))
					{
						ltsDateForBegin = ltsDateCalBegin;
					}

					if (ltsDateForEnd.after(ltsDateCalEnd))
					{
						ltsDateForEnd = ltsDateCalEnd;
					}
					
					stForAlarms = new CenSapFormulaAlarmsData();
					llCodMeasure=rsetObtained.getLong(1);					
					stForAlarms.setFormulaCode(rsetObtained.getLong(2));
					stForAlarms.setDesFormula(rsetObtained.getString(3));
					stForAlarms.setTypeFormula(rsetObtained.getString(4));
					stForAlarms.setBeginDate(ltsDateForBegin);
					stForAlarms.setEndDate(ltsDateForEnd);				
					
					// Consecutive rows with the same measure code form one vector, so rows must
					// come ordered by measure code. A code that returns later replaces its earlier
					// vector. Code 0 marks "no group yet".
					if (llCodMeasure != llCodMeasurePrev)
					{
						if (llCodMeasurePrev != 0)
						{
							hsReturn.put(new Long(llCodMeasurePrev), vForMeasures);
						}
						llCodMeasurePrev = llCodMeasure;
						vForMeasures = new Vector(_INITIAL_SIZE);
					}
					stForAlarms.setIdZonaHoraria(rsetObtained.getLong(7));
					vForMeasures.add(stForAlarms);
				}
			}
			// The last group is stored after the loop. llCodMeasure only changes on kept rows, so
			// it names the last kept group.
			if (llCodMeasure != 0)
			{			
				hsReturn.put(new Long(llCodMeasure), vForMeasures);								
			}
		}
		catch (GcqsQuerySystemException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_QUERY_SYSTEM, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_QUERY_SYSTEM));
		}
		catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB,	((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
		}
		finally {
			try{
				if (rsetObtained != null)
					rsetObtained.close();
				if (querySystem != null)
					querySystem.closeStatements();
			} catch (SQLException e) {
				logInstance.error(Exception_helper.getStackTrace(e));
			}
		}
		return (hsReturn);
	}

	/**
	 * 
	 * Este método auxiliar se encarga de recoger las formulas de alarma (máximo, mínimo y desvío)
	 * existentes en la base de datos, para una lista de medidas cuyo código se pasa como entrada.
	 * Esta información es utilizada después por el método <code>checkValueAlarms</code>.
	 * 
	 * @param stHeader datos básicos para acceder al sistema de consultas
	 * @param errorBundle mensaje de error de las medidas
	 * @param stCodMeasures códigos de las medidas
	 * @return tabla con el vector de formulas de cada medida, indexada por código de medida
	 * @throws BusinessRuleException
	 */
	private static Hashtable getFormulaAlarms(CenRqHeaderData stHeader, ResourceBundle errorBundle, ArrayList stCodMeasures) 
															throws BusinessRuleException {
		GcqsQuerySystem querySystem = null;
		ResultSet rsetObtained = null;
		long llCodMeasure=0;
		long llCodMeasurePrev=0;		
		long llNumArguments=0;
		Vector vArgumentsList = null;
		Vector vArgumentsQuery = null;	
		String[] lsCodMeasures=null;
		String[] lsCodTypesDesvio = new String[3];
		
		Vector vForMeasures = null;
		Hashtable hsReturn = new Hashtable(_INITIAL_SIZE);

		CenSapFormulaAlarmsData stForAlarms = null;
	
		vArgumentsList  = new Vector(1);
		vArgumentsQuery = new Vector(2);
		
	try {
		// An empty code list returns an empty table without querying.
		if (stCodMeasures.size() > 0)
		{
			lsCodMeasures= new String[stCodMeasures.size()];
			for (int i =0; i<stCodMeasures.size(); i++)
			{ 
				lsCodMeasures[i] = (String)stCodMeasures.get(i);
			}
				// The arguments, in order, are the measure codes, then the max, min and deviation
				// formula types.
				vArgumentsQuery.add(lsCodMeasures);	
			/* tipos de formula de alarma: máximo, mínimo y desvío */
			lsCodTypesDesvio[0] = CenBdiShared.getFormulaTypeAlarmsMax();
			lsCodTypesDesvio[1] = CenBdiShared.getFormulaTypeAlarmsMin();
			lsCodTypesDesvio[2] = CenBdiShared.getFormulaTypeAlarmsDes();
			vArgumentsQuery.add(lsCodTypesDesvio);	
			vArgumentsList.addElement(vArgumentsQuery);
			querySystem = new GcqsQuerySystem(_QS_MEASUREMENTS_FOR_ALARMS_METHOD,
												vArgumentsList, 
												stHeader.getUser().getId(), 
												stHeader.getUser().getName(), 
												stHeader.getProfile().getId(), 
												stHeader.getLanguage().getLanguageCode(), 
												stHeader.getCountry().getCountryCode()
												);
			querySystem.setConnection(stHeader.getConn());
			querySystem.execute();


			rsetObtained = querySystem.getResultSet(_QS_MEASUREMENTS_FOR_ALARMS_QUERY);

			while (rsetObtained.next()) {
				stForAlarms = new CenSapFormulaAlarmsData();

				llCodMeasure=rsetObtained.getLong(1);
				stForAlarms.setFormulaCode(rsetObtained.getLong(2));
				stForAlarms.setDesFormula(rsetObtained.getString(3));
				stForAlarms.setTypeFormula(rsetObtained.getString(4));
				// Deviation bounds are read as whole numbers.
				stForAlarms.setUpperDes(rsetObtained.getLong(5));
				stForAlarms.setLowerDes(rsetObtained.getLong(6));
			
				if (llCodMeasure != llCodMeasurePrev)
				{
					if (llCodMeasurePrev != 0)
					{
						hsReturn.put(new Long(llCodMeasurePrev), vForMeasures);
					}
					llCodMeasurePrev = llCodMeasure;
					vForMeasures = new Vector(_INITIAL_SIZE);
				}
				vForMeasures.add(stForAlarms);
			}
			if (llCodMeasure != 0)
			{								
				hsReturn.put(new Long(llCodMeasure), vForMeasures);
			}
		}
		}
		catch (GcqsQuerySystemException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_QUERY_SYSTEM, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_QUERY_SYSTEM));
		}
		catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB,	((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
		}
		finally {
			try{
				if (rsetObtained != null)
					rsetObtained.close();
				if (querySystem != null)
					querySystem.closeStatements();
			} catch (SQLException e) {
				Log.getInstance().error(Exception_helper.getStackTrace(e));
			}
		}
		return (hsReturn);
	}

	/**
	 * 
	 * Este método auxiliar se encarga de recoger las medidas de límite (máximo y mínimo)
	 * asociadas a las alarmas de las medidas.
	 * Esta información es utilizada después por el método <code>checkValueAlarms</code>.
	 * 
	 * @param stHeader datos básicos para acceder al sistema de consultas
	 * @param errorBundle mensaje de error de las medidas
	 * @param stCodMeasures códigos de las medidas
	 * @return tabla con el vector de medidas de límite de cada medida, indexada por código de medida
	 * @throws BusinessRuleException
	 */
	private static Hashtable getMeasuresAlarms(CenRqHeaderData stHeader, ResourceBundle errorBundle, ArrayList stCodMeasures) 
															throws BusinessRuleException {
		GcqsQuerySystem querySystem = null;
		ResultSet rsetObtained = null;
		long llCodMeasure=0;
		long llCodMeasurePrev=0;		
		long llNumArguments=0;
		Vector vArgumentsList = null;
		Vector vArgumentsQuery = null;	
		String[] lsCodMeasures=null;
		String[] lsCodTypesMesaure = new String[2];
		
		Vector vMeaMeasures = null;
		Hashtable hsReturn = new Hashtable(_INITIAL_SIZE);

		CenSapMeaAlarmsData stMeaAlarms = null;
	
		vArgumentsList  = new Vector(1);
		vArgumentsQuery = new Vector(2);
		
	try {
		// An empty code list returns an empty table without querying.
		if (stCodMeasures.size() > 0)
		{
			lsCodMeasures= new String[stCodMeasures.size()];
			for (int i =0; i<stCodMeasures.size(); i++)
			{ 
				lsCodMeasures[i] = (String)stCodMeasures.get(i);
			}
				vArgumentsQuery.add(lsCodMeasures);	
			/* tipos de medida de alarma: máximo y mínimo */
			lsCodTypesMesaure[0] = CenBdiShared.getMeasureTypeAlarmsMax();
			lsCodTypesMesaure[1] = CenBdiShared.getMeasureTypeAlarmsMin();
			vArgumentsQuery.add(lsCodTypesMesaure);	
			vArgumentsList.addElement(vArgumentsQuery);
			querySystem = new GcqsQuerySystem(_QS_MEASUREMENTS_MEA_ALARMS_METHOD,
												vArgumentsList, 
												stHeader.getUser().getId(), 
												stHeader.getUser().getName(), 
												stHeader.getProfile().getId(), 
												stHeader.getLanguage().getLanguageCode(), 
												stHeader.getCountry().getCountryCode()
												);
			querySystem.setConnection(stHeader.getConn());
			querySystem.execute();


			rsetObtained = querySystem.getResultSet(_QS_MEASUREMENTS_MEA_ALARMS_QUERY);

			while (rsetObtained.next()) {
				stMeaAlarms = new CenSapMeaAlarmsData();

				// Column 1 is the alarmed measure, used as the key. Column 2 is the limit measure,
				// whose value is fetched later.
				llCodMeasure=rsetObtained.getLong(1);
				stMeaAlarms.setMeasureCode(rsetObtained.getLong(2));
				stMeaAlarms.setDesMeasure(rsetObtained.getString(3));
				stMeaAlarms.setTypeMeasure(rsetObtained.getString(4));
			
				if (llCodMeasure != llCodMeasurePrev)
				{
					if (llCodMeasurePrev != 0)
					{
						hsReturn.put(new Long(llCodMeasurePrev), vMeaMeasures);
					}
					llCodMeasurePrev = llCodMeasure;
					vMeaMeasures = new Vector(_INITIAL_SIZE);
				}
				vMeaMeasures.add(stMeaAlarms);
			}
			if (llCodMeasure != 0)
			{								
				hsReturn.put(new Long(llCodMeasure), vMeaMeasures);
			}
		}
		}
		catch (GcqsQuerySystemException e) {
			throw new BusinessRuleException(-100, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_QUERY_SYSTEM), e.toString());
		}
		catch (SQLException e) {
			throw new BusinessRuleException(-100, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),	e.toString());
		}
		finally {
			try{
				if (rsetObtained != null)
					rsetObtained.close();
				if (querySystem != null)
					querySystem.closeStatements();
			} catch (SQLException e) {
			}
		}
		return (hsReturn);
	}



	/**
	 * Este método auxiliar compara los valores recogidos de la base de datos con las alarmas
	 * obtenidas de la BBDD. 
	 * Para ello hay una serie de flags que se activan para indicar el tipo de alarma 
	 * (según este comparando con lo establecido)
	 * Si existe alguna alarma esta información se registra en la base de datos
	 * mediante una llamada a un método auxiliar, <code>insertAlarmData</code>
	 *
	 * @param stHeader datos básicos para acceder al sistema de consultas
	 * @param stMeasureAlarms array con información de alarmas para las medidas
	 * @param lstValues information acerca de los valores procedentes de la base de datos
	 * @param lProgrammedAction acción programada para recalcular alarmas
	 * @param lStatus estado de una alarma
	 * @param errorBundle mensaje de error de las medidas
	 * @throws BusinessRuleException
	 */
	private static void checkValueAlarms(CenRqHeaderData stHeader,
													CenSapMeasureAlarmsData[] stMeasureAlarms,
													Hashtable hsForAlarms,
													Hashtable hsMeaAlarms,
													ArrayList lstValues,
													long lProgrammedAction,
													long lStatus,
													ResourceBundle errorBundle, 
													int flagShowForm)
														throws BusinessRuleException {
		int iNumMeasures = 0;
		int iNumAlarms = 0;
		CenBdiReadingsForSAPAlarmsData stTempMeasureReading = null;
		int iTempFlag = 0;
		int iAlarmsThrow = 0;
		int iNumCalculate = 0;
		long lTempMeasureCode = 0;
		double dTempValue = 0;
		Double ldValue = null;
		double dForTempValue = 0;
		Double ldForValue = null;
		Vector vFormulas = new Vector(_INITIAL_SIZE);
		Vector vMeasures = new Vector(_INITIAL_SIZE);
		boolean lbWithFormulas = false;
		boolean lbForWithValue = false;
		boolean lbWithFormulasLim = false;
		Long llCodFor = null;
		String tipoAlarma = "";
		
		double dPreviousValue = 0;
		double dAverageValue = 0;
		double dFormulaValue=0;
		double dFormulaValueMax = 0;		
		double dFormulaValueMin = 0;
		double dFormulaValueDes = 0;
		double dFormulaValueUppDes = 0;
		double dUpperVariableBase = 0;
		double dLowerVariableBase = 0;
		long lUpperVariableCodeBase = 0;
		long lLowerVariableCodeBase = 0;
		double dFormulaValueLowDes = 0;		
		
		double dMeasureValueMax = 0;		
		double dMeasureValueMin = 0;

		Timestamp tsPreviousMeasureDate = null;
		long lCodPeriodo = 0;
		long lCodPeriodoMin = 0;
		long lCodPeriodoDia = 0;	
		Timestamp tsMeasureDate = null;
		double dValueDif = 0;
		
		boolean bTypeMax = false;
		boolean bTypeMin = false;
		boolean bTypeDes = false;
		
		int iNumCalculateFor = 0;
		boolean lbFormulaBool = false;
		
		boolean bTypeMeaMax = false;
		boolean bTypeMeaMin = false;
		int iNumCalculateMea = 0;
		Log logInstance = null;

		logInstance = Log.getInstance();

		logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Inicio de checkValueAlarms");
		try {
			iNumMeasures = lstValues.size();
			iNumAlarms = stMeasureAlarms.length;
			
			// With no readings, the outer loop never runs and nothing is recorded.
			if (iNumMeasures > 0)
			{
				stTempMeasureReading = (CenBdiReadingsForSAPAlarmsData)lstValues.get(0);
			}
			int iValuesPtr = 0;
			/* Se tratan las alarmas, una a una intentando de establecer correspondencias: 
			 * Para cada alarma comparada con las medidas, en función de la medida
			 * correspondientes, si existe, hay que sacar los flags y registrar las alarmas en la base de datos */
			for (int iAlarmsPtr=0; iAlarmsPtr<iNumAlarms && iValuesPtr<iNumMeasures; iAlarmsPtr++)
			{
				lTempMeasureCode = stMeasureAlarms[iAlarmsPtr].getMeasureCode();
				iTempFlag = stMeasureAlarms[iAlarmsPtr].getAlarmsFlag();
				lbFormulaBool = !stMeasureAlarms[iAlarmsPtr].getBoolVariableIsNull();
		
				// Readings with a lower code than the current definition are skipped. Every
				// reading with an equal code is checked against this definition. A reading with a
				// higher code is kept for the next definition.
				while(stTempMeasureReading != null && stTempMeasureReading.getMeasureCode()<=lTempMeasureCode)
				{
					if(stTempMeasureReading.getMeasureCode()<lTempMeasureCode)	/* si no se da igualdad */
					{
						if (++iValuesPtr < iNumMeasures)							
						{
							stTempMeasureReading = (CenBdiReadingsForSAPAlarmsData)lstValues.get(iValuesPtr);												
						}
						else
						{
							stTempMeasureReading = null;
						}
					}
					else	/* Cod de medida iguales -> se compara con las alarmas y se insertan en la base de datos */
					{ 
						if (hsForAlarms.containsKey(new Long(lTempMeasureCode)))
						{
							vFormulas = (Vector)hsForAlarms.get(new Long(lTempMeasureCode));
							if (flagShowForm == 1)
							{
								// In formula mode, all formulas of the measure are checked when
								// the reading date falls inside any one formula's window.
								// Otherwise this reading gets no formula check.
								if (existFormulaValue(new Long(lTempMeasureCode), stTempMeasureReading.getMeasureDate(), hsForAlarms))
								{
									iNumCalculate = vFormulas.size();
									lbWithFormulas = true;
								}
								else
								{
									iNumCalculate = 1;
									lbWithFormulas = false;
									lbWithFormulasLim = false;
								}
								dTempValue = stTempMeasureReading.getReadingValue();					
							}
							else
							{
								iNumCalculateFor = vFormulas.size();
								lbWithFormulasLim = true;
								lbWithFormulas = false;
								bTypeMax = false;
								bTypeMin = false;
								bTypeDes = false;
								iNumCalculate = 1;
								dTempValue = stTempMeasureReading.getReadingValue();					
								
								// Outside formula mode, this takes the max, min and deviation
								// formula values at this reading's timestamp. A formula without a
								// value there leaves its type flag false. With several formulas of
								// one type, the last one with a value wins.
								for (int i=0; i<iNumCalculateFor; i++)
								{
									CenSapFormulaAlarmsData csFor = new CenSapFormulaAlarmsData();									
									csFor = (CenSapFormulaAlarmsData)vFormulas.get(i);
									ldValue = csFor.getForValueTime(stTempMeasureReading.getMeasureDate());
									if (ldValue != null)
									{
										if (csFor.getTypeFormula().equals(CenBdiShared.getFormulaTypeAlarmsMax()))
										{									
											dFormulaValueMax = ldValue.doubleValue();
											bTypeMax = true;										
										}
										if (csFor.getTypeFormula().equals(CenBdiShared.getFormulaTypeAlarmsMin()))
										{
											dFormulaValueMin = ldValue.doubleValue();
											bTypeMin = true;
										}
										if (csFor.getTypeFormula().equals(CenBdiShared.getFormulaTypeAlarmsDes()))
										{											
											dFormulaValueDes = ldValue.doubleValue();
											bTypeDes = true;										
											dFormulaValueUppDes = new Long(csFor.getUpperDes()).doubleValue();
											dFormulaValueLowDes = new Long(csFor.getLowerDes()).doubleValue();
										}
									}																	
								}
							}
						}
						else
						{
							dTempValue = stTempMeasureReading.getReadingValue();					
							iNumCalculate = 1;
							lbWithFormulas = false;
							lbWithFormulasLim = false;
						}
						lbForWithValue = true;
						/* obtener las medidas de límite */
						if (flagShowForm != 1)
						{
							if (hsMeaAlarms.containsKey(new Long(lTempMeasureCode)))
							{
								vMeasures = (Vector)hsMeaAlarms.get(new Long(lTempMeasureCode));																		
							}
							else
							{
								vMeasures = new Vector(_INITIAL_SIZE);
							}
							iNumCalculateMea = vMeasures.size();
							bTypeMeaMax = false;
							bTypeMeaMin = false;							
							dTempValue = stTempMeasureReading.getReadingValue();																		
							
							// With several limit measures of one type, the last one with a value
							// wins.
							for (int i=0; i<iNumCalculateMea; i++)
							{
								CenSapMeaAlarmsData csMea = new CenSapMeaAlarmsData();									
								csMea = (CenSapMeaAlarmsData)vMeasures.get(i);
								ldValue = csMea.getMeaValue();
								if (ldValue != null)
								{
									if (csMea.getTypeMeasure().equals(CenBdiShared.getMeasureTypeAlarmsMax()))
									{									
										dMeasureValueMax = ldValue.doubleValue();
										bTypeMeaMax = true;										
									}
									if (csMea.getTypeMeasure().equals(CenBdiShared.getMeasureTypeAlarmsMin()))
									{
										dMeasureValueMin = ldValue.doubleValue();
										bTypeMeaMin = true;
									}
								}																	
							}
						}
						// In formula mode, each formula with a numeric value at this reading's
						// timestamp raises its own alarm when that value exceeds the definition's
						// boolean-variable threshold. The _UPPER_LIMIT bit only keeps
						// insertAlarmData from returning early.
						if (lbWithFormulas == true)
						{
							for (int i=0; i<iNumCalculate; i++)
							{
								CenSapFormulaAlarmsData csFor = new CenSapFormulaAlarmsData();
								csFor = (CenSapFormulaAlarmsData)vFormulas.get(i);
								if (existFormulaValue(csFor, stTempMeasureReading.getMeasureDate()))
								{
									ldForValue = csFor.getForValueTime(stTempMeasureReading.getMeasureDate());
									if (ldForValue != null)
									{
										dForTempValue = ldForValue.doubleValue();
									}

									llCodFor = new Long (csFor.getFormulaCode());
									lbForWithValue = true;
									
									iAlarmsThrow = 0;
									/*	Se comprueban todas las formulas, si alguna supera el limite, se registra la alarma */
									iAlarmsThrow |= _UPPER_LIMIT;
									if (dForTempValue > stMeasureAlarms[iAlarmsPtr].getBoolVariable())
									{
										dTempValue = stTempMeasureReading.getReadingValue();					
										if (!stTempMeasureReading.getReadingValueIsNull()){
											insertAlarmData(stHeader, iAlarmsThrow, lTempMeasureCode, stTempMeasureReading.getMeasureDate(), dTempValue, stMeasureAlarms[iAlarmsPtr], lProgrammedAction, lStatus, llCodFor, errorBundle);
										}
									}
								}
								else
								{
									lbForWithValue = false;
									llCodFor = null;
								}								
							}
							// This is reset so that the limit, previous and average alarms below
							// are recorded without a formula code.
							llCodFor = null;
						}
						else
						{
							llCodFor = null;									
							lbForWithValue = false;
						}
														
						
						iAlarmsThrow = 0;
						/* detectar si el valor sobrepasa el limite superior, el limite inferior o si no
						 * hay alarma*/
						if (bTypeDes && lbWithFormulasLim)
						{
							if ((iTempFlag & (_UPPER_VARIABLE | _LOWER_VARIABLE)) > 0)
							{
								dFormulaValue = stTempMeasureReading.getFormulaValue();
								if (((iTempFlag & _UPPER_VARIABLE) > 0) && ( dTempValue > (dFormulaValueDes + stMeasureAlarms[iAlarmsPtr].getUpperVariable())) )
								{																	
									iAlarmsThrow |= _UPPER_VARIABLE;
									tipoAlarma = CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(), _REF_COD_PARAM_MAX_DES, stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode());
									dUpperVariableBase = stMeasureAlarms[iAlarmsPtr].getUpperVariable();
									lUpperVariableCodeBase = stMeasureAlarms[iAlarmsPtr].getUpperVariableCode();
									stMeasureAlarms[iAlarmsPtr].setUpperVariable(dFormulaValueDes + stMeasureAlarms[iAlarmsPtr].getUpperVariable(), (new Long(tipoAlarma)).longValue());
								}
								if  (((iTempFlag & _LOWER_VARIABLE) > 0) && ( dTempValue < dFormulaValueDes + stMeasureAlarms[iAlarmsPtr].getLowerVariable()) )
								{
									tipoAlarma = CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(), _REF_COD_PARAM_MIN_DES, stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode());
									iAlarmsThrow |= _LOWER_VARIABLE;
									dLowerVariableBase = stMeasureAlarms[iAlarmsPtr].getLowerVariable();
									lLowerVariableCodeBase = stMeasureAlarms[iAlarmsPtr].getLowerVariableCode();
									stMeasureAlarms[iAlarmsPtr].setLowerVariable(dFormulaValueDes+ stMeasureAlarms[iAlarmsPtr].getLowerVariable(), (new Long(tipoAlarma)).longValue());
									
								}																	
							}
							else
							{
								dFormulaValue = 0;
							}
						}
						else
						{
							lCodPeriodoDia = (new Long(CenBdiShared.getBDIDailyPeriodicity())).longValue();
							lCodPeriodoMin = (new Long(CenBdiShared.getBDIMinutelyPeriodicity())).longValue();
							/* Valor Anterior */				
							if ((iTempFlag & (_UPPER_PREVIOUS | _LOWER_PREVIOUS)) > 0)
							{
								// In daily-rate mode, the change since the previous reading is
								// divided by the elapsed days. Example: previous 100 and current
								// 130, twelve hours apart, give 30 / 0.5 = 60 per day, compared
								// with the upper previous limit. Without a previous date the
								// elapsed value is NEGATIVE_INFINITY, and both checks are skipped.
								if ( CenBdiShared.getActivateCheckModS6() == 1 )	// si ActivateCheckModS6 está activo, se compara la variación diaria
								{
									dPreviousValue = stTempMeasureReading.getPreviousReading();
									tsPreviousMeasureDate=stTempMeasureReading.getPreviousMeasureDate();
									tsMeasureDate = stTempMeasureReading.getMeasureDate();
									lCodPeriodo = lCodPeriodoDia;
									dValueDif = calculateDifTiempo(tsPreviousMeasureDate,tsMeasureDate, lCodPeriodo);
									if (dValueDif != Double.NEGATIVE_INFINITY)									
									{			
										if ((iTempFlag & _UPPER_PREVIOUS) > 0 )
										{										
											if (((dTempValue - dPreviousValue) / dValueDif) > (stMeasureAlarms[iAlarmsPtr].getUpperPrevious()))
											{														
												iAlarmsThrow |= _UPPER_PREVIOUS;
											}
										}									
										if ((iTempFlag & _LOWER_PREVIOUS) > 0 )
										{
											if (((dTempValue - dPreviousValue) / dValueDif) < (stMeasureAlarms[iAlarmsPtr].getLowerPrevious()))
											{
												iAlarmsThrow |= _LOWER_PREVIOUS;
											}
										}									
									}																															
								}	
								else
								{
									dPreviousValue = stTempMeasureReading.getPreviousReading();
									// In absolute mode, the limits are offsets added to the
									// previous reading. Example: previous 100, upper previous 10
									// and lower previous -10 raise alarms above 110 and below 90.
									if ((iTempFlag & _UPPER_PREVIOUS) > 0 && ( dTempValue > dPreviousValue + (stMeasureAlarms[iAlarmsPtr].getUpperPrevious())) )
									{
										iAlarmsThrow |= _UPPER_PREVIOUS;									
									}
								
									if ((iTempFlag & _LOWER_PREVIOUS) > 0 && ( dTempValue < dPreviousValue + (stMeasureAlarms[iAlarmsPtr].getLowerPrevious())) )
									{
										iAlarmsThrow |= _LOWER_PREVIOUS;
									}
								}
							}
							else
							{
								dPreviousValue = 0;
							}
						
						
							// Average limits are offsets added to the reading's average, just like
							// the previous-value offsets.
							if ((iTempFlag & (_UPPER_AVERAGE | _LOWER_AVERAGE)) > 0)
							{
								dAverageValue = stTempMeasureReading.getAverageReading();
								if (((iTempFlag & _UPPER_AVERAGE) > 0) && ( dTempValue > dAverageValue + (stMeasureAlarms[iAlarmsPtr].getUpperAverage())) )
								{														
									iAlarmsThrow |= _UPPER_AVERAGE;
								}
								if  (((iTempFlag & _LOWER_AVERAGE) > 0) && ( dTempValue < dAverageValue + (stMeasureAlarms[iAlarmsPtr].getLowerAverage())) )
								{															
									iAlarmsThrow |= _LOWER_AVERAGE;
								}									
							}
							else
							 {
								dAverageValue = 0;
							}
						}

						// Avisar la alarma correspondiente.

						if (bTypeMax && lbWithFormulasLim)
						{
							if (dTempValue > dFormulaValueMax)
							{
								iAlarmsThrow |= _UPPER_LIMIT;
							}
							tipoAlarma = CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(), _REF_COD_PARAM_MAX_VALUE, stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode());
							stMeasureAlarms[iAlarmsPtr].setUpperLimit(dFormulaValueMax, (new Long(tipoAlarma)).longValue());
						}
						else if (bTypeMeaMax)
						{
							if (dTempValue > dMeasureValueMax)
							{
								iAlarmsThrow |= _UPPER_LIMIT;
							}
							tipoAlarma = CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(), _REF_COD_PARAM_MAX_VALUE, stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode());
							stMeasureAlarms[iAlarmsPtr].setUpperLimit(dMeasureValueMax, (new Long(tipoAlarma)).longValue());
						}
						else 
						{
							if (((iTempFlag & _UPPER_LIMIT) > 0) && (dTempValue > stMeasureAlarms[iAlarmsPtr].getUpperLimit()) )
							{
								iAlarmsThrow |= _UPPER_LIMIT;
							}
						}
						
						// The lower limit uses the same priority as the upper limit, with the min
						// formula, the min limit measure and the min-value alarm type code.
						if (bTypeMin && lbWithFormulasLim)
						{
							if (dTempValue < dFormulaValueMin)
							{
								iAlarmsThrow |= _LOWER_LIMIT;
							}
							tipoAlarma = CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(), _REF_COD_PARAM_MIN_VALUE, stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode());
							stMeasureAlarms[iAlarmsPtr].setLowerLimit(dFormulaValueMin, (new Long(tipoAlarma)).longValue());
						}
						else if (bTypeMeaMin)
						{
							if (dTempValue < dMeasureValueMin)
							{
								iAlarmsThrow |= _LOWER_LIMIT;
							}
							tipoAlarma = CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(), _REF_COD_PARAM_MIN_VALUE, stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode());
							stMeasureAlarms[iAlarmsPtr].setLowerLimit(dMeasureValueMin, (new Long(tipoAlarma)).longValue());
						}
						else 
						{
							if (((iTempFlag & _LOWER_LIMIT) > 0) && ( dTempValue < stMeasureAlarms[iAlarmsPtr].getLowerLimit()) )
							{
								iAlarmsThrow |= _LOWER_LIMIT;
							}
						}
						
						// Readings without a value are never recorded, though the limits set above
						// may already have changed the definition.
						if (!stTempMeasureReading.getReadingValueIsNull()){
							insertAlarmData(stHeader, iAlarmsThrow, lTempMeasureCode, stTempMeasureReading.getMeasureDate(), dTempValue, stMeasureAlarms[iAlarmsPtr], lProgrammedAction, lStatus, llCodFor, errorBundle);
						}
						if ((iAlarmsThrow & _UPPER_VARIABLE) > 0)
						{
							stMeasureAlarms[iAlarmsPtr].setUpperVariable(dUpperVariableBase, lUpperVariableCodeBase);
						}
						if ((iAlarmsThrow & _LOWER_VARIABLE) > 0)
						{
							stMeasureAlarms[iAlarmsPtr].setLowerVariable(dLowerVariableBase, lLowerVariableCodeBase);
						}
						
						// This advances to the next reading. Null ends the inner loop, and
						// iValuesPtr ends the outer one.
						if (++iValuesPtr < iNumMeasures)							
						{
							stTempMeasureReading = (CenBdiReadingsForSAPAlarmsData)lstValues.get(iValuesPtr);
						}
						else
						{
							stTempMeasureReading = null;
						}
					}
				}
			}
		}
		catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB,	((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
		}
	}

	/**
	 * Método para la inserción en la tabla histórica de alarmas.
	 * 
	 * @param stHeader datos básicos para acceder al sistema de consultas
	 * @param iAlarmsThrow indicación del tipo de alarmas que se deben tener en cuenta
	 * @param lMeasureCode código de la medida de la alarma
	 * @param dtMeasureDate fecha y hora de la medida
	 * @param dMeasureValue valor de la medida
	 * @param stMeasureAlarms array de datos correspondiente a las alarmas cargadas para una medida y periodo astronómico
	 * @param lProgrammedAction acción programada para recalcular alarmas
	 * @param lStatus indicación del estado de la alarma
	 * @param llCodFor código de fórmula de la alarma
	 * @param errorBundle mensaje de error de las fórmulas
	 * @throws BusinessRuleException
	 */
	private static void insertAlarmData(CenRqHeaderData stHeader,
														int iAlarmsThrow,
														long lMeasureCode,
														Timestamp dtMeasureDate,
														double dMeasureValue,
														CenSapMeasureAlarmsData stMeasureAlarms,
														long lProgrammedAction,
														long lStatus,
														Long llCodFor,
														ResourceBundle errorBundle)
															throws BusinessRuleException {
		
		CensapAlarmasHis rowHistAlarms = null;
		String szWhere = null;
		ArrayList lstExistingAlarms = null;
		int iNumExisting = 0;
		long[] lExistingCodes = null;
		java.sql.Date dtNewDate = null;
		int iPointer = 0;
		int iTempPointer = 0;		
		long lCode = 0;
		double dLimitValue = 0;
		boolean bGoOn = false;
		boolean bOut = false;
		boolean lbExit = false;
		String lsStateRecognize = null;
		Log logInstance = null;
		
		logInstance = Log.getInstance();
		
        try {
            dtNewDate = new java.sql.Date(dtMeasureDate.getTime());
			// Nothing is recorded when no limit bit is raised and no formula alarm applies.
			if ((iAlarmsThrow == 0) && (llCodFor == null))
			{
				return;
			}
	
			// Existing alarms are matched on measure, on timestamp to the second, and on any state
			// other than the recognized one. Formula alarms are also matched on formula code. A
			// recognized alarm is therefore never updated, and a new row is inserted beside it.
			lsStateRecognize = CenBdiShared.getAlarmsStateRecognize();

			/* Recoger las alarmas de la tabla de Historico y Actuales del sistema */
			szWhere = "COD_MEDIDA = " + Long.toString(lMeasureCode) + 
							" AND FECHA = TO_DATE('" +		
							DateConverse.dateToString_yyyy_MM_dd_HHmmss(dtMeasureDate) +
							"','YYYY-MM-DD HH24:MI:SS') AND ESTADO <> " + lsStateRecognize ;
			if (llCodFor != null)
			{
				szWhere += " AND COD_FOR = " + llCodFor.longValue(); 
			}
			
			lstExistingAlarms = new ArrayList(CensapAlarmasHis.search(stHeader.getConn(), szWhere, "COD_TIPO_ALARMA"));
			iNumExisting = lstExistingAlarms.size(); 
			lExistingCodes = new long[iNumExisting];
			for (int i=0; i<iNumExisting; i++)
			{			
				lExistingCodes[i]=((CensapAlarmasHis)lstExistingAlarms.get(i)).getCodTipoAlarma();
			}				

			iPointer = _UPPER_LIMIT;
			bGoOn = true;
			bOut = false;
			
			while (lbExit == false)
			{
				// A formula alarm writes exactly one row, using the boolean-variable code and
				// threshold whatever bits iAlarmsThrow holds, and then leaves the loop.
				if (llCodFor != null)
				{
					lCode = stMeasureAlarms.getBoolVariableCode();
					dLimitValue = stMeasureAlarms.getBoolVariable();	
					lbExit = true;
				}
				else
				{
					// bGoOn is taken from the bit iPointer holds before the switch moves it on,
					// and continue skips the write when that bit is not raised. The walk visits 1,
					// 2, 4 up to 128 and ends at 0 through the default branch. Example:
					// iAlarmsThrow 5 writes the upper limit and upper previous alarms only.
					bGoOn = (iAlarmsThrow & iPointer) <=0;
				
					switch (iPointer) {
						case _UPPER_LIMIT:
							lCode = stMeasureAlarms.getUpperLimitCode();
							dLimitValue = stMeasureAlarms.getUpperLimit();
							iPointer = _LOWER_LIMIT;
							break;
						case _LOWER_LIMIT:
							lCode = stMeasureAlarms.getLowerLimitCode();
							dLimitValue = stMeasureAlarms.getLowerLimit();
							iPointer = _UPPER_PREVIOUS;
							break;
						case _UPPER_PREVIOUS:
							lCode = stMeasureAlarms.getUpperPreviousCode();
							dLimitValue = stMeasureAlarms.getUpperPrevious();
							iPointer = _LOWER_PREVIOUS;
							break;
						case _LOWER_PREVIOUS:
							lCode = stMeasureAlarms.getLowerPreviousCode();
							dLimitValue = stMeasureAlarms.getLowerPrevious();
							iPointer = _UPPER_AVERAGE;
							break;
						case _UPPER_AVERAGE:
							lCode = stMeasureAlarms.getUpperAverageCode();
							dLimitValue = stMeasureAlarms.getUpperAverage();
							iPointer = _LOWER_AVERAGE;
							break;
						case _LOWER_AVERAGE:
							lCode = stMeasureAlarms.getLowerAverageCode();
							dLimitValue = stMeasureAlarms.getLowerAverage();
							iPointer = _UPPER_VARIABLE;
							break;
						case _UPPER_VARIABLE:
							lCode = stMeasureAlarms.getUpperVariableCode();
							dLimitValue = stMeasureAlarms.getUpperVariable();
							iPointer = _LOWER_VARIABLE;
							break;
						case _LOWER_VARIABLE:
							lCode = stMeasureAlarms.getLowerVariableCode();
							dLimitValue = stMeasureAlarms.getLowerVariable();
							iPointer = 0;
							break;
						default:
							bOut = true;
							break;
					}
					
					if (bOut == true) {
						return;
					}
							
					if (bGoOn == true) {
						continue;
					}				
				}
				iTempPointer = -1;
				// With several existing rows of the same alarm type, the last one in the
				// COD_TIPO_ALARMA order is the one used.
				for (int i=0; i<iNumExisting; i++)
				{
					if (lCode == lExistingCodes[i])
						iTempPointer = i;
				}
					 
				CenBdiShared.getAlarmsActivateNotif();
				/*Si ya existia se actualiza, sino se crea */
				if (iTempPointer != -1)
				{
					boolean bDoNothing = false;
					rowHistAlarms = (CensapAlarmasHis)lstExistingAlarms.get(iTempPointer);					
					
					// For an existing alarm, _UPDATE refreshes only state, user, update time and
					// formula code. _OVERWRITE also replaces the limit and causing values. Any
					// other value leaves the row unchanged.
					switch ((int)lProgrammedAction)
					{
					//En caso de la alarma existente la acción por defecto es actualizar y se pueden cambiar con la siguiente instrucción.
						case _UPDATE:	
							break;
						case _OVERWRITE:
							rowHistAlarms.setValorLimite(dLimitValue);
							rowHistAlarms.setValorCausante(dMeasureValue);
							break;
						default:	// _DO_NOTHING
							bDoNothing = true;
							break;
					}
					
					if (!bDoNothing)
					{
						rowHistAlarms.setEstado(lStatus);
						rowHistAlarms.setCodUsuarioAct(Long.toString(stHeader.getUser().getId()));
						rowHistAlarms.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
						// On update, an alarm raised without a formula clears any formula code
						// stored in the row.
						if (llCodFor == null)
						{
							rowHistAlarms.setNullCodFor();
						}
						else
						{
							rowHistAlarms.setCodFor(llCodFor);
						}
						rowHistAlarms.setOptimistLock(rowHistAlarms.getOptimistLock());
						/* Se actualiza */		
						rowHistAlarms.update(stHeader.getConn());
					}
				}
				else
				{	
					/* Se crea un nuevo registro en la tabla historico*/
					rowHistAlarms = new CensapAlarmasHis();
					// The new id is taken before the fields are set and the row is inserted.
					rowHistAlarms.newId(stHeader.getConn());
				
					rowHistAlarms.setCodTipoAlarma(lCode);
					rowHistAlarms.setCodMedida(lMeasureCode);
					rowHistAlarms.setFechaExtended(dtNewDate);
	
					rowHistAlarms.setValorLimite(dLimitValue);
					rowHistAlarms.setValorCausante(dMeasureValue);
					rowHistAlarms.setEstado(lStatus);
	
					if (llCodFor != null)
					{	
						rowHistAlarms.setCodFor(llCodFor);
					}
					rowHistAlarms.setCodUsuarioAct(Long.toString(stHeader.getUser().getId()));
					rowHistAlarms.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));

					rowHistAlarms.insert(stHeader.getConn());								
				}
				 // This is logged for every alarm type handled, including updated rows and rows
				 // left unchanged.
				 logAlarma (rowHistAlarms);
			}
        }catch (GcgcCorruptedRegisterException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_CORRUPT_DATA, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_CORRUPT_DATA));
		}
		catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB,	((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
		}
	}
	
	private static void logAlarma (CensapAlarmasHis pCensapAlarmasHis)
	{
		Log logInstance = Log.getInstance();
	
		logInstance.detail("Alarma insertada: ["+pCensapAlarmasHis.getCodTipoAlarma()+"]"+
							"["+pCensapAlarmasHis.getCodMedida()+"]"+
							"["+CenDatesHelper.format(pCensapAlarmasHis.getFecha())+"]"+
							"["+pCensapAlarmasHis.getValorLimite()+"]"+
							"["+pCensapAlarmasHis.getValorCausante()+"]" 
						);	
	}
	

	

	
	private static void getAlarmFormulasValues(
			CenRqHeaderData stHeader, 
			Hashtable hsForValues,
			Hashtable hsMeasureDates, 
			int flagShowForm,
			ResourceBundle errorBundle) throws CenBusinessRuleException {
		Enumeration eForMeasures = null;
		Long llCodMeasure = null;
		ArrayList lstMeasureDate = null;
		Connection conn = stHeader.getConn();
		Log logInstance = Log.getInstance();

		try {
			// This discards uncommitted work on the shared connection before the auxiliary table
			// is filled. JDBC rejects rollback in auto-commit mode, so the connection must be in
			// manual commit.
			conn.rollback();
			eForMeasures = hsForValues.keys();
			while (eForMeasures.hasMoreElements()) {
				llCodMeasure = (Long) eForMeasures.nextElement();
				// Only measures with both formulas and readings are filled and evaluated. Formulas
				// of other measures keep no values and never pass existFormulaValue.
				if (hsMeasureDates.containsKey(llCodMeasure)) {
					lstMeasureDate = (ArrayList) hsMeasureDates.get(llCodMeasure);
					// Filling must come before evaluation, which reads the auxiliary table on the
					// same connection.
					fillFormulaTable(stHeader, llCodMeasure, lstMeasureDate, errorBundle, conn);
					evaluateFormulas(llCodMeasure, hsForValues, conn, flagShowForm, errorBundle);
				}
			}
		} catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100,
					CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle)
							.getString(CEN_ERR_OPERATING_DB));
		}
	
	}
	
	private static void getAlarmMeasuresValues(
			CenRqHeaderData stHeader, 
			Hashtable hsMeaValues,
			ResourceBundle errorBundle) throws BusinessRuleException {
		
			GcqsQuerySystem querySystem = null;
			ResultSet rsetObtained = null;
			Vector vArgumentsList = null;
			Vector vArgumentsQuery = null;		
			vArgumentsList = null;
			vArgumentsQuery = null;		
			Enumeration eMeaMeasures = null;
			Long llCodMeasure = null;
			Connection conn = stHeader.getConn();
			Log logInstance = Log.getInstance();
			Vector vMeaMeasures = new Vector(_INITIAL_SIZE);
			int iNumMeasures = 0;
			CenSapMeaAlarmsData csMea = null;
			String lsCodMeasureAnt = null;
			Double ldValueMeasure = null;
			
			eMeaMeasures = hsMeaValues.keys();

			try {
				while (eMeaMeasures.hasMoreElements()) {
					llCodMeasure = (Long) eMeaMeasures.nextElement();
					vMeaMeasures = (Vector)hsMeaValues.get(llCodMeasure);					
					iNumMeasures = vMeaMeasures.size();
					for (int i=0; i<iNumMeasures; i++)
					{
						vArgumentsList = new Vector(1);
						vArgumentsQuery = new Vector(1);

						
						csMea = new CenSapMeaAlarmsData();						
						csMea = (CenSapMeaAlarmsData) vMeaMeasures.get(i);

						// Each limit measure is looked up once, independent of the reading dates.
						// The value for the reference measure is tried first, then, when that
						// returns no row, the value for the current day and hour. Only the first
						// row is used, and with no row at all the stored value is left as it was.
						lsCodMeasureAnt = new String(Long.toString(csMea.getMeasureCode()));

						if (rsetObtained != null)
							rsetObtained.close();
						if (querySystem != null)
							querySystem.closeStatements();
						rsetObtained = null;
						querySystem = null;
						vArgumentsQuery.add(lsCodMeasureAnt);
						vArgumentsList.addElement(vArgumentsQuery);
						
						querySystem = new GcqsQuerySystem(_QS_PRE_VALUE_MEASUREMENTS_MEA_ALARMS_METHOD,
														vArgumentsList, 
														stHeader.getUser().getId(), 
														stHeader.getUser().getName(), 
														stHeader.getProfile().getId(), 
														stHeader.getLanguage().getLanguageCode(), 
														stHeader.getCountry().getCountryCode()
														);
						querySystem.setConnection(stHeader.getConn());
						querySystem.execute();
	
							
						rsetObtained = querySystem.getResultSet(_QS_PRE_VALUE_MEASUREMENTS_MEA_ALARMS_QUERY);
						
						if (rsetObtained.next())
						{
							// A NULL column reads as 0.0, which then acts as the limit.
							ldValueMeasure = new Double(rsetObtained.getDouble(1));
							csMea.setMeaValue(ldValueMeasure);
						}
						else
						{
							rsetObtained.close();
							querySystem.closeStatements();
							rsetObtained = null;
							querySystem = null;
							// The fallback query reuses the same argument list.
							querySystem = new GcqsQuerySystem(_QS_VALUE_MEASUREMENTS_MEA_ALARMS_METHOD,
															vArgumentsList, 
															stHeader.getUser().getId(), 
															stHeader.getUser().getName(), 
															stHeader.getProfile().getId(), 
															stHeader.getLanguage().getLanguageCode(), 
															stHeader.getCountry().getCountryCode()
															);
							querySystem.setConnection(stHeader.getConn());
							querySystem.execute();
		
								
							rsetObtained = querySystem.getResultSet(_QS_VALUE_MEASUREMENTS_MEA_ALARMS_QUERY);
							
							if (rsetObtained.next())
							{
								ldValueMeasure = new Double(rsetObtained.getDouble(1));
								csMea.setMeaValue(ldValueMeasure);
							}							
						}
					}
				}			
			} catch (GcqsQuerySystemException e) {
				throw Exception_helper.convertToCenBusinessRuleException(e, -100,
						CEN_ERR_OPERATING_QUERY_SYSTEM, ((CenSapResourceBundle) errorBundle)
								.getString(CEN_ERR_OPERATING_QUERY_SYSTEM));
			} catch (SQLException e) {
				throw Exception_helper.convertToCenBusinessRuleException(e, -100,
						CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle)
								.getString(CEN_ERR_OPERATING_DB));
			}				
			finally {
				try {
					if (rsetObtained != null)
						rsetObtained.close();
					if (querySystem != null)
						querySystem.closeStatements();
				} catch (SQLException e) {
					logInstance.error(Exception_helper.getStackTrace(e));
				}
			}
		
	}
	
	private static Hashtable getReadingDates(ArrayList lstValues, Date dtIniDate, Date dtEndDate){
		Hashtable hsReturn = new Hashtable(_INITIAL_SIZE);
		ArrayList lstDates = new ArrayList();
		int i=0;
		CenBdiReadingsForSAPAlarmsData stTempMeasureReading = null;
		long llMeasureCode = 0;
		Log logInstance = Log.getInstance();
					
			for (i=0; i<lstValues.size(); i++)
			{
				lstDates = new ArrayList();

				stTempMeasureReading = (CenBdiReadingsForSAPAlarmsData)lstValues.get(i);
				llMeasureCode = stTempMeasureReading.getMeasureCode();

				
				if (hsReturn.containsKey(new Long(llMeasureCode)))
				{
					lstDates = (ArrayList)hsReturn.get(new Long(llMeasureCode));
					lstDates.add(stTempMeasureReading.getMeasureDate());
					hsReturn.remove(new Long(llMeasureCode));
					hsReturn.put(new Long(llMeasureCode), lstDates);
				}
				else
				{
					lstDates.add(stTempMeasureReading.getMeasureDate());
					hsReturn.put(new Long(llMeasureCode), lstDates);
				}
				// These setTime calls change the caller's Date objects, not copies. Example: with
				// a range of 08:00 to 10:00 and a reading at 07:45, dtIniDate becomes 07:45 for
				// every later use in calculateAlarms.
				if (stTempMeasureReading.getMeasureDate().before(dtIniDate))
				{
					dtIniDate.setTime(stTempMeasureReading.getMeasureDate().getTime());
				}
				if (stTempMeasureReading.getMeasureDate().after(dtEndDate))
				{
					dtEndDate.setTime(stTempMeasureReading.getMeasureDate().getTime());					
				}
			}
		return (hsReturn);
	}
	
	private static void fillFormulaAuxTable(CenRqHeaderData stHeader, ArrayList lstValues, ResourceBundle errorBundle)
									throws CenBusinessRuleException {
		CenbdmMedidasCalcFda rowTemporal = null;
		CenBdiReadingsForSAPAlarmsData stTempReadingData = null;
		Connection objConn = null;
		ArrayList lstTempReadings = null;
		java.sql.Date dtTempDate = new java.sql.Date(0);
		String szSQLDesc = null;
		long lCurrentFormula = 0, lPreviousFormula = 0;
		int iNumReadings = 0;
		int iNumMeasures = 0;
		Log logInstance = Log.getInstance();
		
		logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Inicio de executeAlarmsFormulas.");
			
		try {
			objConn = stHeader.getConn();
					
			// se hace rollback antes de empezar
			objConn.rollback();

			iNumReadings = lstValues.size();
			logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Se van a insertar ["+iNumReadings+"] registros.");
			
			rowTemporal = new CenbdmMedidasCalcFda();
			for(int iReadingsIndex = 0; iReadingsIndex < iNumReadings; iReadingsIndex++) {
				stTempReadingData = (CenBdiReadingsForSAPAlarmsData)lstValues.get(iReadingsIndex);

				rowTemporal.setCodAsociacion(stTempReadingData.getMeasureCode());	
				dtTempDate.setTime( (stTempReadingData.getMeasureDate()).getTime() );	
				rowTemporal.setFechaExtended(dtTempDate);
				rowTemporal.insert(objConn);
			}
			
			logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Registros insertados y saliendo.");		
		}
		catch (SQLException e) {
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
		}
	}
	
	
	private static void fillFormulaTable(CenRqHeaderData stHeader, 
										Long llCodMeasure, 
										ArrayList lstDates,
										ResourceBundle errorBundle,
										Connection conn) throws CenBusinessRuleException{
		CenbdmMedidasCalcFda rowTemporal = null;
		java.sql.Date dtTempDate = new java.sql.Date(0);
		Log logInstance = Log.getInstance();
		int liNumDates = 0;

		try {
			// One row object and one Date are reused, and each insert takes the fields set just
			// before it. Rows stay in the current transaction.
			rowTemporal = new CenbdmMedidasCalcFda();

			liNumDates = lstDates.size();
			for(int i = 0; i < liNumDates; i++) 
			{
				rowTemporal.setCodAsociacion(llCodMeasure);
				dtTempDate.setTime( ((Timestamp)lstDates.get(i)).getTime() );	
				rowTemporal.setFechaExtended(dtTempDate);
				rowTemporal.insert(conn);
			}
		}
		catch (SQLException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
		}
	}
	
	private static void evaluateFormulas(Long llCodMeasure,
							Hashtable hsForValues,
							Connection conn, 
							int flagShowform,
							ResourceBundle errorBundle) throws CenBusinessRuleException {
									
		Vector vForMeasures = new Vector(_INITIAL_SIZE);
		int iNumFormulas =0;
		CenSapFormulaAlarmsData csFor = null;
		String rcpFechaActualKey = null;
		vForMeasures = (Vector)hsForValues.get(llCodMeasure);
		
		iNumFormulas = vForMeasures.size();
		StringBuffer sbQuery = new StringBuffer();
		ArrayList lstResultRegs = null;
		String szDesFormula = null;
		int iMTZAlarmas = -1;
		boolean bApplyMTZToFormula = false;
		boolean bApplyMTZToCalcFda = false;
		
		// Time zone handling applies only when the global setting is 1, CenBdmMTZ is enabled and
		// this setting is positive. A value of 1 converts the stored dates inside the query. Any
		// other positive value rewrites formulas that use date functions.
		iMTZAlarmas = CenBdiShared.getSAPActivarMtzAlarmasFor();
		
		for (int i=0; i<iNumFormulas; i++){
			try{				
				rcpFechaActualKey = CenBdiFormulateHelper.getFechaActualKey(conn);
				csFor = new CenSapFormulaAlarmsData();
				csFor = (CenSapFormulaAlarmsData)vForMeasures.get(i);
				szDesFormula = csFor.getDesFormula();
				
				if (CenBdiShared.getBdiActivarMtz() == 1 && 
					CenBdmMTZ.isEnabled() &&
					iMTZAlarmas > 0)
				{
					if (iMTZAlarmas == 1)
					{
						bApplyMTZToCalcFda = true;
					}
					else
					{
						bApplyMTZToFormula = true;						
					}
				}
				
				if (bApplyMTZToFormula && CenBdiFormulateHelper.isUsingDateFunctions(szDesFormula))
				{
					szDesFormula = CenBdiFormulateHelper.applyMTZToFormula( conn, csFor.getFormulaCode(), csFor.getIdZonaHoraria(), szDesFormula);						
				}
								
				sbQuery = new StringBuffer();			
				sbQuery.append("SELECT reads.COD_MEASURE,");
				// This date format must stay in step with the yyyyMMdd HH:mm:ss pattern parsed in
				// setFormulaValues.
				sbQuery.append(" TO_CHAR(reads.DATE_MEASURE,'YYYYMMDD HH24:MI:SS') ,  ");
				sbQuery.append(szDesFormula);
				// The formula text becomes a column expression over the subquery columns
				// COD_MEASURE, DATE_MEASURE, the key-named date column and COD_MEDIDA.
				sbQuery.append(" AS VALUE FROM (SELECT cod_asociacion AS COD_MEASURE,");
				sbQuery.append(" fecha AS DATE_MEASURE,");
				if (bApplyMTZToCalcFda)
				{
					sbQuery.append(" CENBDT_F_SRV_TO_ZONA_DATE(fecha, ");
					sbQuery.append(" CENBDM_F_MEASURE_ZONE(cod_asociacion)) AS "); 
				}
				else
				{
					sbQuery.append(" fecha AS ");
				}
				sbQuery.append(rcpFechaActualKey);
				sbQuery.append(" , cod_asociacion AS COD_MEDIDA");
				sbQuery.append(" FROM CENBDM_MEDIDAS_CALC_FDA WHERE cod_asociacion = " + llCodMeasure.longValue() + ") reads ");
				lstResultRegs = DynamicQueryObject.executeTempSentence(conn, sbQuery.toString(), false);
	
				setFormulaValues(csFor, lstResultRegs, flagShowform, errorBundle);
			}	
			catch(Exception e){
				CenBdiLogMonitor.businessError(CenBdiLogMonitor.standardMessage("Error while evaluate alarm formula for measure "+"["+llCodMeasure+"]"+ "["+csFor.getDesFormula()+"] ",e),true);			
			}
		}
	}

										
	/**
	 * Recoge los valores de una formula por cada periodo de
	 * tiempo
	 * 
	 * @param stHeader datos básicos para acceder al sistema de consultas
	 * @param lstReadings información acerca de los valores
	 * @param lstResultRegs array con información de obtención de datos de la base de datos
	 * @param errorBundle mensaje de error de las formulas
	 * @throws CenBusinessRuleException
	 */
	private static void assignFormulaValuesToReadings(CenRqHeaderData stHeader,
														ArrayList lstReadings,
														ArrayList lstResultRegs,
														ResourceBundle errorBundle)
															throws CenBusinessRuleException {
		RegOutBD stTempRow = null;
		CenBdiReadingsForSAPAlarmsData stTempReading = null;
		int iReadingIndex = 0;
		int iNumReadings = 0;
		int iNumRegisters = 0;
		int iRegsIndex = 0;
		int iGoodRowsCounter = 0;
		int iReadingsFoundCounter = 0;
		String szExtractDatum = null;
		long lReadingMeasureCode = 0;
		long lRowMeasureCode = 0;
		Timestamp dtRowDate = new Timestamp(0);
		Timestamp dtReadingDate = null;
		double dRowValue = 0;
		SimpleDateFormat fmtSqlDate = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
		Log logInstance = Log.getInstance();

		logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Inicio de assignFormulaValuesToReadings.");
		
		iNumReadings = lstReadings.size();
		iReadingIndex = 0;
		iNumRegisters = lstResultRegs.size();
		stTempReading = (CenBdiReadingsForSAPAlarmsData)lstReadings.get(iReadingIndex);
		lReadingMeasureCode = stTempReading.getMeasureCode();
		dtReadingDate = stTempReading.getMeasureDate();
		logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Se van a asignar ["+iNumRegisters+"] valores a ["+iNumReadings+"] datas.");
		for(iRegsIndex = 0; 
			iRegsIndex < iNumRegisters && stTempReading != null && iRegsIndex == iGoodRowsCounter && iRegsIndex == iReadingsFoundCounter; 
			iRegsIndex++) {
			stTempRow = (RegOutBD )lstResultRegs.get(iRegsIndex);
			
			// Cod Measure
			szExtractDatum = stTempRow.getString();
			if (szExtractDatum != null) {
				lRowMeasureCode =  Long.valueOf(szExtractDatum);
				
				// Measure Date
				szExtractDatum = stTempRow.getString();
				try {
					if (szExtractDatum != null) {
						dtRowDate.setTime(fmtSqlDate.parse(szExtractDatum).getTime());
						// Formula Value
						szExtractDatum = stTempRow.getString();
						if (szExtractDatum != null) {
							dRowValue = Double.valueOf(szExtractDatum);
							// datos en regla
							iGoodRowsCounter++;
							while(stTempReading != null &&
								(   lReadingMeasureCode < lRowMeasureCode
									|| 
									   (lReadingMeasureCode == lRowMeasureCode
										&& 
										   dtRowDate.compareTo(dtReadingDate) >= 0
										) 
								)){
								// se asigna el valor a la lectura de misma medida y fecha
								if (lReadingMeasureCode == lRowMeasureCode && dtRowDate.compareTo(dtReadingDate) == 0) {
									stTempReading.setFormulaValue(dRowValue);
									iReadingsFoundCounter++;
								}
								if (++iReadingIndex < iNumReadings) {
									stTempReading = (CenBdiReadingsForSAPAlarmsData)lstReadings.get(iReadingIndex);
									lReadingMeasureCode = stTempReading.getMeasureCode();
									dtReadingDate = stTempReading.getMeasureDate();
								} else {
									stTempReading = null;
								}
							} 
						}
					}
				} catch (ParseException e) {
					logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
					throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_EXECUTING_METHOD, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_EXECUTING_METHOD));
				}
			}
		}
		if (iRegsIndex != iGoodRowsCounter || iRegsIndex != iReadingsFoundCounter) {
			throw new CenBusinessRuleException(-100, CEN_ERR_CORRUPT_DATA, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_CORRUPT_DATA));
		} else {
			logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Valores de la Fórmula asignados a los datas correspondientes.");
		}
	}

	/**
	 * Se encarga de recoger y ordenar la lista de objetos cargados para 
	 * calcular las alarmas
	 * 
	 * @param stHeader datos básicos para acceder al sistema de consultas
	 * @param lstValuesData array sin ordenar
	 * @throws BusinessRuleException
	 */
	private static void orderValuesDataList(CenRqHeaderData stHeader, ArrayList lstValuesData)
																throws BusinessRuleException {
		CenSapReadingAlarmComparator objComparator = null;
		ResourceBundle errorBundle = null;
		Log logInstance = null;

		objComparator = new CenSapReadingAlarmComparator();
		logInstance = Log.getInstance();
   	 	errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode()));
		try {
			// This sorts the caller's list in place. Elements the comparator cannot cast become a
			// business rule error.
			Collections.sort(lstValuesData, objComparator);
		} catch (ClassCastException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_BAD_CLASS_OBJECTS, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_BAD_CLASS_OBJECTS));
		}
	}
	
	private static void setFormulaValues(
			CenSapFormulaAlarmsData csFor,
			ArrayList lstResultRegs, 
			int flagShowForm,
			ResourceBundle errorBundle) throws CenBusinessRuleException{
				
		int iNumRegisters = 0;
		RegOutBD stTempRow = null;
		String lsExtract = null;
		Timestamp dtRowDate = null;
		Double dRowValue = null;
		Hashtable hsValues = new Hashtable(_INITIAL_SIZE);
		SimpleDateFormat fmtSqlDate = null;
		Log logInstance = Log.getInstance();

		try{
			fmtSqlDate = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
			iNumRegisters = lstResultRegs.size();
			for(int i = 0; i < iNumRegisters; i++)
			{
				dtRowDate = new Timestamp(0);
		
				stTempRow = (RegOutBD)lstResultRegs.get(i);
				// Column order follows the query built in evaluateFormulas: measure code, which is
				// discarded, then date, then value.
				lsExtract = stTempRow.getString();

				lsExtract = stTempRow.getString();
				// Rows without a date are skipped. Keys carry whole seconds from the formatted
				// date.
				if (lsExtract!=null){
					dtRowDate.setTime(fmtSqlDate.parse(lsExtract).getTime());
					lsExtract = stTempRow.getString();
					// In formula mode, a NULL result is kept as Boolean false, so the date is
					// known but existFormulaValue rejects it. In the other mode, NULL results are
					// left out.
					if (flagShowForm == 1)
					{						
						if (lsExtract!=null){
							dRowValue = new Double(Double.valueOf(lsExtract).doubleValue());
							hsValues.put(dtRowDate, dRowValue);
						}else{
							hsValues.put(dtRowDate, new Boolean(false));
						}
					}
					else
					{
						if (lsExtract!=null)
						{
							dRowValue = new Double(Double.valueOf(lsExtract).doubleValue());	
							hsValues.put(dtRowDate, dRowValue);
						}
					}
							
				}
			}
			// This replaces any values from an earlier evaluation of this formula.
			csFor.setForValues(hsValues);		
		}
		catch (ParseException e) {
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_EXECUTING_METHOD, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_EXECUTING_METHOD));
		}
	}
	
	private static double calculateDifTiempo(Timestamp tsPreviousDate, Timestamp tsMeasureDate, long lCodPeriodo)
																throws CenBusinessRuleException{
		long lDayPrevious = 0;
		long lMonthPrevious = 0;
		long lYearPrevious = 0;
		long lMinutesPrevious = 0;
		
		long lDayMeasure = 0;
		long lMonthMeasure =0;
		long lYearMeasure = 0;
		long lMinutesMeasure = 0;
		long lValueDif = 0;
		double dValueDif = 0;
		Calendar cPreviousDate = null;
		Calendar cMeasureDate = null;
		
		// NEGATIVE_INFINITY marks a missing previous date, and checkValueAlarms tests for exactly
		// this value.
		if (tsPreviousDate != null)
		{
			cPreviousDate = Calendar.getInstance();
			cPreviousDate.setTime(new Date(tsPreviousDate.getTime()));
			cMeasureDate = Calendar.getInstance();
			cMeasureDate.setTime(new Date(tsMeasureDate.getTime()));
			lDayPrevious = cPreviousDate.get(Calendar.DAY_OF_MONTH);
			lMonthPrevious = cPreviousDate.get(Calendar.MONTH);
			lYearPrevious = cPreviousDate.get(Calendar.YEAR);
			lDayMeasure = cMeasureDate.get(Calendar.DAY_OF_MONTH);
			lMonthMeasure = cMeasureDate.get(Calendar.MONTH);
			lYearMeasure = cMeasureDate.get(Calendar.YEAR);

			lValueDif = tsMeasureDate.getTime() - tsPreviousDate.getTime();

			// For minutely periodicity, whole seconds are divided by 60 in long arithmetic, so 90
			// s gives 1.0. For daily periodicity, whole seconds are divided by 3600 and then by 24
			// as doubles, so 36 h gives 1.5 and 90 min gives 1.5/24. Any other
			// periodicity returns 0.
			if (lCodPeriodo	== (new Long(CenBdiShared.getBDIMinutelyPeriodicity())).longValue())
			{
				lValueDif = (lValueDif / 1000);
				dValueDif = lValueDif / 60;
			}
			else
			{
				if (lCodPeriodo	== (new Long(CenBdiShared.getBDIDailyPeriodicity())).longValue())
				{
					lValueDif = (lValueDif / 1000);
					dValueDif = lValueDif / 3600.0;
					dValueDif = dValueDif / 24;
				}
			}
		}
		else
		{
			dValueDif = Double.NEGATIVE_INFINITY;
		}
		return (dValueDif);
	}
	
}
