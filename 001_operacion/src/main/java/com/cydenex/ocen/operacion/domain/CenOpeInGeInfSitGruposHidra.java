package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeInfSitGruposHidraRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeInfSitGruposHidraResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeInfSitGruposHidraRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeInfSitGruposHidraResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.servlets.User;
import isf.util.DateHelper;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Raw Hashtable, List and Vector types are used throughout, so these warnings are suppressed.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class CenOpeInGeInfSitGruposHidra extends CenOpeStandardService {

  /** Codigo para saber el error de QC en el fichero externo de Propiedades	 */	     
  private static final String _ERROR_XML="InvalidRequestXMLFormat";
  private static final String _ERROR_XML_MissingMandatoryField="MissingMandatoryFieldInRequestXML";
  private static final String _ERROR_QS="ErrorWhileExecutingMethod";
  private static final String _ERROR_SQL="ErrorWhileOperatingDatabase";
  /** Nombre con el que se identifica en el fichero de propiedades el metodo de QS */
  private static final String _STR_METHOD_NAME = "CENOPE_MET_REPORT_SITUACION_GRUPOS_HIDRA";

  private static final int _NUMBER_COLUMNS_QS = 14; 
  private static final int _NUMBER_QUERIES = 1; // Tantas Queries tiene el metodo
  
  // Constantes para indicar el valor nulo en el array de parametros para los que no se recoja nada.
  private static final String _PARAM_NULL = "0";
  // Numero de argumentos del QS
  private static final int _NUMBER_ARGUMENTS = 6;

  // Constantes para la informacion obtenida en el resultado de la query
  private static final int _POS_ID_DERIV = 0;
  private static final int _POS_DES_DERIV = 1;
  private static final int _POS_ID_GRUPO = 2;
  private static final int _POS_DES_GRUPO = 3;
  private static final int _POS_POT_BRUTA_DERIV = 4;
  private static final int _POS_COD_MEDIDA_PIH = 5;
  private static final int _POS_COD_FUNCION = 6;
  private static final int _POS_POT_NETA_GRUPO = 7;
  private static final int _POS_POT_DISPONIBLE = 8;
  private static final int _POS_COD_MEDIDA_PE = 9;
  private static final int _POS_COD_CAUSA = 10;
  private static final int _POS_DES_CAUSA = 11;
  private static final int _POS_FEC_HOR_INI = 12;
  private static final int _POS_FEC_HOR_FIN = 13;
  private static final int _POS_VAL_SFIORO = 14;
  private static final int _POS_TOTAL_SFIORO = 15;
  
   // Constantes para la información obtenida en el array de parametros de QS
  private static final int _POS_TIPO_RELA = 0;
  private static final int _POS_FEC_HOR_REPORT = 1;
  private static final int _POS_LIST_GRUPOS = 2;
  private static final int _POS_ID_FUNCTION = 3;
  private static final int _POS_FILTRAR_ID_CAUSA = 4;
  private static final int _POS_LIST_CAUSAS = 5;

	public CenOpeInGeInfSitGruposHidra() {
		super();
	}
	
	/**
	 * Returns a string representation of this object; useful for debugging.
	 */
	public String toString() {
      return ObjectAnalyzer.toString(this, false, true);
	}

	/**
 * executeBusiness method comment.
 */
public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		// Validates the request, runs the query, loads the measurements and stores the result;
		// every checked failure is rethrown as a CenBusinessRuleException with code -100.
		String MESSAGE=null;
		
		Hashtable regWithValuePE = new Hashtable();		
		Hashtable regWithValuePEBefore = new Hashtable();		
		Hashtable regWithValuePIH = new Hashtable();
		
		Object[][] objValues_QS = null;
		ICenOpeInGeInfSitGruposHidraResult result = null;
			
		CenOpeInGeInfSitGruposHidraRequestDOMImpl request = (CenOpeInGeInfSitGruposHidraRequestDOMImpl)object.getRequest();			
			try {
				request.validateMandatoryFields();
				
				// Se obtienen los datos de la QS para formar el resultado.
				objValues_QS = obtainValuesQS(object);
				
				// Se cargan las mediciones que se van a a necesitar
				loadMeasurements(object, objValues_QS, regWithValuePE, regWithValuePEBefore, regWithValuePIH);

				
				// The result is built from the same array whose row indexes key the three
				// measurement tables.
				result = getResultValues(objValues_QS,regWithValuePE,regWithValuePEBefore,regWithValuePIH,object.getRequest().getUser());

				
				object.setBusinessObject(result);

				// Se informa el campo usuario del resultado para despu?s generar el documento XML.
				result.setUser(request.getUser());
			} catch (BusinessRuleException e) {
				// The business rule description is used both as the error text and as the message.
				throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
			}catch (InvalidResult e) {
				// The message argument is 1 for result errors and 0 for request errors.
				MESSAGE= String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(1));
				throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_XML, MESSAGE);
			}catch (InvalidRequest e) {
				MESSAGE= String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_XML, MESSAGE);
			}catch (MissingMandatoryFieldException e) {
				MESSAGE= String_helper.format(object.getBundleValue(_ERROR_XML_MissingMandatoryField), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e, -100,_ERROR_XML_MissingMandatoryField,MESSAGE);
			}catch (InvalidValueFormatException e) {
				MESSAGE= String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e, -100,_ERROR_XML, MESSAGE);
			} catch (GcqsQuerySystemException e) {
				MESSAGE= String_helper.format(object.getBundleValue(_ERROR_QS), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e,-100,_ERROR_QS,MESSAGE);		
			} catch (SQLException e) {
				MESSAGE= String_helper.format(object.getBundleValue(_ERROR_SQL), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e,-100,_ERROR_SQL,MESSAGE);
			} catch (GcgcCorruptedRegisterException e) {
				MESSAGE= String_helper.format(object.getBundleValue(_ERROR_QS), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e,-100,_ERROR_QS,MESSAGE);
			}
		}

/**
 * Permite obtener un objeto de tipo "ICenOpeInGeInfSitGruposHidraResult" 
 * Este objeto contiene los nodos que se muestran en el fichero XML que se genera como resultado.
 * @return ICenOpeInGeInfSitGruposHidraResult
 * @param objValues Object[][]
 * @param regWithValuePE Hashtable
 * @param regWithValuePIH Hashtable
 */
private static ICenOpeInGeInfSitGruposHidraResult getResultValues(Object[][] objValues,Hashtable regWithValuePE, Hashtable regWithValuePEBefore,Hashtable regWithValuePIH, User user) throws InvalidResult {

	// Resultado que se va a obtener de la operaci?n
	ICenOpeInGeInfSitGruposHidraResult result = null;
	// Maps each query row to a Reg; a null column becomes an empty string, or a null date.
	ICenOpeInGeInfSitGruposHidraResult.Reg rRow = null;
	result = new CenOpeInGeInfSitGruposHidraResultDOMImpl();
	Object[] objIndisp = null;	
	String valueString = null;
	ParsePosition pos = null;
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	int INT_ROWS = 0;

	// Se indica el usuario que se almacena en el objeto resultado.
	result.setUser(user);
		
	if (objValues != null) {
		INT_ROWS = objValues.length;
		for (int i=0;i<INT_ROWS;i++) {
						
			rRow = new ICenOpeInGeInfSitGruposHidraResult.Reg();

			objIndisp = new Object[_NUMBER_COLUMNS_QS];
			objIndisp = objValues[i];

			if (objIndisp[_POS_ID_DERIV]==null) {
				valueString = "";
			} else {
				valueString = objIndisp[_POS_ID_DERIV].toString();
			}
			rRow.setIdDeriv(valueString);
								  	  		    							    
			if (objIndisp[_POS_DES_DERIV]==null) {
				valueString = "";
			} else {
				valueString = objIndisp[_POS_DES_DERIV].toString();
			}
			rRow.setDesDeriv(valueString);
								  	  		    							    
			// Group id and description have no null check, so these columns must be present and
			// the id must be numeric.
			rRow.setIdGrupo(new Long(objIndisp[_POS_ID_GRUPO].toString()));
								  	  		    							    
			rRow.setDesGrupo(objIndisp[_POS_DES_GRUPO].toString());
								  	  		    							    
			if (objIndisp[_POS_POT_BRUTA_DERIV]==null) {
				valueString = "";
			} else {
				// Numeric values are written with a point as the decimal separator.
				valueString = objIndisp[_POS_POT_BRUTA_DERIV].toString().replace(',','.');
			}
			rRow.setPotBrutaDeriv(valueString);
								  	  		    							    
			// Se obtiene la Potencia IH del Deriv del grupo hidr?ulico del diccionario de PH
			if (regWithValuePIH.containsKey(new Long(i))) {
				valueString = ((Double)regWithValuePIH.get(new Long(i))).toString().replace(',','.');
			} else {
				valueString = "";
			}
			rRow.setPotIhDeriv(valueString);
								  	  		    							    
			if (objIndisp[_POS_COD_FUNCION]==null) {
				valueString = "";
			} else {
				valueString = objIndisp[_POS_COD_FUNCION].toString();
			}
			rRow.setCodFuncion(valueString);
								  	  		    							    
			if (objIndisp[_POS_POT_NETA_GRUPO]==null) {
				valueString = "";
			} else {
				valueString = objIndisp[_POS_POT_NETA_GRUPO].toString().replace(',','.');
			}
			rRow.setPotNetaGrupo(valueString);
								  	  		    							    
			if (objIndisp[_POS_POT_DISPONIBLE]==null) {
				valueString = "";
			} else {
				valueString = objIndisp[_POS_POT_DISPONIBLE].toString().replace(',','.');
			}
			rRow.setPotDisponible(valueString);

			// Se obtiene la Potencia del d?a del informe del grupo hidr?ulico del diccionario de PE
			if (regWithValuePE.containsKey(new Long(i))) {
				valueString = ((Double)regWithValuePE.get(new Long(i))).toString().replace(',','.');
			} else {
				valueString = "";
			}
			rRow.setPotEfectiva(valueString);
								  	  		    							    
			// Se obtiene la Potencia del d?a anterior al informe del grupo hidr?ulico del diccionario de PE
			if (regWithValuePEBefore.containsKey(new Long(i))) {
				valueString = ((Double)regWithValuePEBefore.get(new Long(i))).toString().replace(',','.');
			} else {
				valueString = "";
			}
			rRow.setPotEfectivaDiaAnt(valueString);
			
			
			if (objIndisp[_POS_COD_CAUSA]==null) {
				valueString = "";
			} else {
				valueString = objIndisp[_POS_COD_CAUSA].toString();
			}
			rRow.setCodCausa(valueString);
								  	  		    							    
			if (objIndisp[_POS_DES_CAUSA]==null) {
				valueString = "";
			} else {
				valueString = objIndisp[_POS_DES_CAUSA].toString();
			}
			rRow.setDesCausa(valueString);
								  	  		    							    
			if (objIndisp[_POS_FEC_HOR_INI] == null) {
				rRow.setFecHorIni(null);
			} else {
				// Formatting to text and parsing back trims the value to whole seconds;
				// 10:15:30.250 becomes 10:15:30.000. The formatter is created per call, so rows
				// never share a SimpleDateFormat.
				valueString = formatter.format(objIndisp[_POS_FEC_HOR_INI]);
				pos = new ParsePosition(0);
				rRow.setFecHorIni(formatter.parse(valueString, pos));	
			}			

			if (objIndisp[_POS_FEC_HOR_FIN] == null) {
				rRow.setFecHorFin(null);
			} else {
				valueString = formatter.format(objIndisp[_POS_FEC_HOR_FIN]);
				pos = new ParsePosition(0);
				rRow.setFecHorFin(formatter.parse(valueString, pos));	
			}				

			if (objIndisp[_POS_VAL_SFIORO]==null) {
				valueString = "";
			} else {
				valueString = objIndisp[_POS_VAL_SFIORO].toString().replace(',','.');
			}
			rRow.setValSfioro(valueString);
			
			if (objIndisp[_POS_TOTAL_SFIORO]==null) {
				valueString = "";
			} else {
				valueString = objIndisp[_POS_TOTAL_SFIORO].toString().replace(',','.');
			}
			rRow.setTotalSfioro(valueString);
			
			// Se a?ade el elemento fila
			result.addReg(rRow);				
				
		} /*	FIN for	*/	

	}

	return result;
}
    
	/**
     * Permite obtener los datos con los que se va a crear en nodo Reg para el ResutlNode con los datos 
     * de la petici?n.
     * El array de datos que devuelve es de Numero reg, NUMERO_PAR_COLUM_QS, valor columna.
	 * @return Object[][]
	 * @param object Execute Object
	 */
	private static Object[][] obtainValuesQS(ExecuteObject object) throws SQLException, CenBusinessRuleException,InvalidRequest , BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
				
		// Builds the six positional QS arguments from the request filter and returns one Object[]
		// per query row.
		Object[][] objArg = null;
		Object[][] objIncidences = null;
		Object[] objRow = null;
		String[]  arrayParam = null;

		List listData = null;
		List listIncidences = null;
		int intSize = 0;

		CenOpeInGeInfSitGruposHidraRequestDOMImpl request = (CenOpeInGeInfSitGruposHidraRequestDOMImpl)object.getRequest();
		ICenOpeInGeInfSitGruposHidraRequest.Filtro rGlobal = request.getFiltro();
		
		// Se forma el array con los parametros de la llamada	.						
		objArg = new Object[_NUMBER_QUERIES][_NUMBER_ARGUMENTS];

		// Se introduce el identificador de funcion
		objArg[0][_POS_ID_FUNCTION] = rGlobal.getIdFuncion().toString();
														
		// Se introduce la fecha de informe
		objArg[0][_POS_FEC_HOR_REPORT] = new Timestamp(rGlobal.getFechaInforme().getTime());
				
		// Se introduce el tipo de derivacion para el grupo para la relacion grupo-derivacion
		objArg[0][_POS_TIPO_RELA] = CenOpeShared.getTipoRelDerivDerivacionGrupo();

		// Se introduce el IdSecuencial del grupo en la posicion _POS_LIST_GRUPOS
		arrayParam = new String[1];
		// Only the first group of the request is sent as the group list.
		arrayParam[0] = rGlobal.getGrupos().getGrupo(0).getIdSecuencialElementos().toString();
   		objArg[0][_POS_LIST_GRUPOS]=arrayParam;											 	
				
		// Se introducen la lista de causas sobre las que va a filtrar
		// Dependiendo de si se filtro por causas o no se pondrá o no el valor de _POS_FILTRAR_ID_CAUSA a 1. Y si no se filtra por causas los parámetros se informará con _PARAM_NULL
		intSize = rGlobal.getCausas().getCausaCount();
		// When causes are given, the flag is 1 and every cause id is listed. Otherwise the flag is
		// 0 and the list holds one _PARAM_NULL entry, so it is never empty.
		if (intSize > 0) {
			objArg[0][_POS_FILTRAR_ID_CAUSA] = new Long(1);
			arrayParam = new String[intSize];
			for (int i=0;i<intSize;i++) {
				arrayParam[i] = rGlobal.getCausas().getCausa(i).getIdCausa().toString();
			}
		} else {
			objArg[0][_POS_FILTRAR_ID_CAUSA] = new Long(0);
			arrayParam = new String[1];
			arrayParam[0]=_PARAM_NULL+"";
		}
		objArg[0][_POS_LIST_CAUSAS] = arrayParam;
		
		// Metodo de Query System
		listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_NAME, object.getRequest(), object.getConnection());

		// List de objetos con los datos devueltos por la query System para el calculo de las incidencias
		if (listData != null && !listData.isEmpty()) {
			
			// The method runs a single query (_NUMBER_QUERIES), so its rows are the first element
			// of the returned Vector.
			listIncidences = (List)((Vector)listData).elementAt(0);
			if (listIncidences != null && !listIncidences.isEmpty()) { 
				
				int INT_ROWS = listIncidences.size();
				objIncidences = new Object[INT_ROWS][_NUMBER_COLUMNS_QS];
				// Each row is stored at its own index, so the array keeps the query's row order.
				for (int i=INT_ROWS-1;i>=0;i--)
				{			
					objRow = new Object[_NUMBER_COLUMNS_QS];
					objRow = (Object[])((Vector)listIncidences).elementAt(i);
						
					objIncidences[i] = objRow;
				}				
			}
		}			
		// Stays null when the query returns nothing; both callers treat null as no rows.
		return objIncidences;
	}
	/**
	 * Loads the PIH and PE measurement values of each query row, keyed by row index.
	 *  
	 * @param object ExecuteObject
	 * @param objValues_QS Object[][]
	 * @param regWithValuePE Hashtable
	 * @param regWithValuePEBefore Hashtable
	 * @param regWithValuePIH Hashtable
	 */
	public void loadMeasurements(
		ExecuteObject object,
		Object[][] objValues_QS,
		Hashtable regWithValuePE,
		Hashtable regWithValuePEBefore,
		Hashtable regWithValuePIH)
		throws SQLException, CenBusinessRuleException, BusinessRuleException, InvalidRequest {

		// Fills the three tables with row index to Double: PIH for the report day, PE for the
		// report day, and PE for the day before.
		CenOpeInGeInfSitGruposHidraRequestDOMImpl request = (CenOpeInGeInfSitGruposHidraRequestDOMImpl) object.getRequest();
		ICenOpeInGeInfSitGruposHidraRequest.Filtro rGlobal = request.getFiltro();

		int intNumReg = 0;
		List aLMeasure = null;
		List aLMeasurement = null;
		List aLCodMedidaPE = new ArrayList();
		List aLCodMedidaPIH = new ArrayList();
		Long codMedida = null;

		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();

		Timestamp dateReport = new Timestamp(rGlobal.getFechaInforme().getTime());
		// Previous-day reference used for the second PE request of each code.
		Timestamp dateReportBefore = getDayBefore(dateReport);
		CenBdiMeasureReadingsValuesData values = null;
		int INTSIZE = 0;
		int j = 0;
		Double dPotencia = null;
		Double dPotenciaDiaAnterior = null;
		boolean encMedida = false;
		boolean encMedidaAnterior = false;
		Timestamp fecReturn = null;		
		long numDias=0;

		if (objValues_QS != null) {
			bdiHeader.setConn(object.getConnection());
			bdiHeader.setUser(object.getRequest().getUser());
			bdiHeader.setLanguage(object.getRequest().getLanguage());
			bdiHeader.setProfile(object.getRequest().getProfile());
			bdiHeader.setCountry(object.getRequest().getCountry());

			intNumReg = objValues_QS.length;

			aLMeasure = new ArrayList();
			// Por cada código de medida se genera un registro para obtener el valor de la medida.

			for (int i = 0; i < intNumReg; i++) {

				// Comprobación del código de la medida PH
				if (objValues_QS[i][_POS_COD_MEDIDA_PIH] != null && !objValues_QS[i][_POS_COD_MEDIDA_PIH].toString().equals("")) {
					codMedida = new Long(objValues_QS[i][_POS_COD_MEDIDA_PIH].toString());
					// Each measure code is requested only once, even when several rows share it.
					if (!aLCodMedidaPIH.contains(codMedida)) {
						measureData = new CenBdiMeasureReadingsRequestData();
						measureData.initAll();
						measureData.setMeasureCode(codMedida);
						
						// Se forma una fecha ini con las horas 00:00 de la dateReport
						Timestamp fechaFinal=new Timestamp(dateReport.getTime());
						fechaFinal.setHours(0);
						fechaFinal.setMinutes(0);
						fechaFinal.setSeconds(0);
						measureData.setIniDate(fechaFinal);
						measureData.setEndDate(dateReport);
						aLMeasure.add(measureData);
						aLCodMedidaPIH.add(codMedida);
					}
				}
				
				// Comprobación del código de la medida PE
				if (objValues_QS[i][_POS_COD_MEDIDA_PE] != null && !objValues_QS[i][_POS_COD_MEDIDA_PE].toString().equals("")) {
					codMedida = new Long(objValues_QS[i][_POS_COD_MEDIDA_PE].toString());
					if (!aLCodMedidaPE.contains(codMedida)) {				
						measureData = new CenBdiMeasureReadingsRequestData();
						measureData.initAll();
						measureData.setMeasureCode(codMedida);
						// A PE code is requested twice: at the report timestamp and at the same
						// time one day earlier.
						measureData.setIniDate(dateReport);
						measureData.setEndDate(dateReport);
						aLMeasure.add(measureData);
						
						// Se recoge la medida PE del día anterior
						measureData = new CenBdiMeasureReadingsRequestData();
						measureData.initAll();
						measureData.setMeasureCode(codMedida);
						measureData.setIniDate(dateReportBefore);
						measureData.setEndDate(dateReportBefore);
						aLMeasure.add(measureData);				
						
						aLCodMedidaPE.add(codMedida);
					}
				}
			}
			
			// The readings service is only called when at least one row carries a PIH or PE code.
			if (aLMeasure.size() > 0) {

				Log.getInstance().trace("CenOpeIngeInfSitGruposHidra - " + bdiHeader.getUser());
				 
				aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, (ArrayList) aLMeasure);
				
				INTSIZE = aLMeasurement.size();

				// Results are keyed by row index rather than by measure code, so rows sharing a
				// code each get their own entry holding the same value.
				for (int i = 0; i < intNumReg; i++) {

					// Se utilizara como clave el numero de registro 
					// Se buscá la medida que ocupara en el diccionario de PIH el valor encontrado para la medida de PIH del registro
					if (objValues_QS[i][_POS_COD_MEDIDA_PIH] != null && !objValues_QS[i][_POS_COD_MEDIDA_PIH].toString().equals("")) {
						codMedida = new Long(objValues_QS[i][_POS_COD_MEDIDA_PIH].toString());							
						j = 0;
						encMedida = false;
						// Readings for all requested codes come back in one list. The first
						// reading with this code whose date falls on the report's calendar day
						// wins.
						while (j < INTSIZE && !encMedida) {
							values = (CenBdiMeasureReadingsValuesData) aLMeasurement.get(j);
							fecReturn = values.getMeasureDate();
							if (values.getMeasureCode() == codMedida.longValue()) {								
								numDias = Math.abs(DateHelper.getNumDaysBetweenDates(new Date(fecReturn.getTime()),
										new Date(dateReport.getTime())).longValue());					
								if (numDias==0) {
									// Mismo día que la fecha de informe
									dPotencia = new Double(values.getValue());	
									encMedida=true;
								}
							}	
							j++;
						}
						// Rows with no reading on the report day get no entry, and their output
						// field is left as an empty string.
						if (encMedida) {
							regWithValuePIH.put(new Long(i), dPotencia);
						}
					}
					
					if (objValues_QS[i][_POS_COD_MEDIDA_PE] != null && !objValues_QS[i][_POS_COD_MEDIDA_PE].toString().equals("")) {
						codMedida = new Long(objValues_QS[i][_POS_COD_MEDIDA_PE].toString());
						j = 0;
						encMedida = false;
						encMedidaAnterior = false;
						
						// The scan stops once both the report-day and the previous-day values are
						// found, so for each day the first matching reading is kept.
						while (j < INTSIZE && (!encMedida ||  !encMedidaAnterior) ) {
							values = (CenBdiMeasureReadingsValuesData) aLMeasurement.get(j);
							fecReturn = values.getMeasureDate();
							if (values.getMeasureCode() == codMedida.longValue()) {									
								// The day difference is absolute, so a reading one day after the
								// report also yields 1 and can fill the previous-day value.
								numDias = Math.abs(DateHelper.getNumDaysBetweenDates(new Date(fecReturn.getTime()),
										new Date(dateReport.getTime())).longValue());
								if (numDias==0) {
									// Mismo día que la fecha de informe
									dPotencia = new Double(values.getValue());	
									encMedida=true;
								}
								if (numDias==1) {
									// Si es de la fecha de informe-1. Valor de la potencia efectiva del día de ayer. 
									dPotenciaDiaAnterior = new Double(values.getValue());	
									encMedidaAnterior=true;
								}								
							}
							j++;		            
						} 						
						if (encMedida) {
							regWithValuePE.put(new Long(i), dPotencia);										
						}
						if (encMedidaAnterior){
							regWithValuePEBefore.put(new Long(i), dPotenciaDiaAnterior);
						} 							
					} 
				}				 	
			}
		}
	}
	
	/**
	 * @param object ExecuteObject
	 * @return Result
	 * @throws CenBusinessRuleException
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
	
		// Sets the user again on the stored result; a failure is only printed and the result is
		// still returned.
		ICenOpeInGeInfSitGruposHidraResult result = (ICenOpeInGeInfSitGruposHidraResult) object.getBusinessObject();		
		try {
			result.setUser(object.getRequest().getUser());
		} catch (InvalidResult e) {
			e.printStackTrace();
		} catch (InvalidRequest e) {
			e.printStackTrace();
		}
		return result;
	}
	
		// Calendar.add keeps the time of day and crosses month and year boundaries; day 1 at 09:00
		// gives the last day of the previous month at 09:00.
		protected Timestamp getDayBefore(Timestamp fec) {
			Calendar cal =  null;
			
			cal = Calendar.getInstance();
			cal.setTime(fec);
			cal.add(Calendar.DATE, -1);
			return new Timestamp(cal.getTime().getTime());
		}	
}
