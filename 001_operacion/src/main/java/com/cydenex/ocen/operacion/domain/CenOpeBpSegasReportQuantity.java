/*
 * Builds an XML quantity report for a report id and reference timestamp. createDocumentDOM makes
 * the skeleton and sets the error bundle on the caller's header, which every later error message
 * reads. getDOMReport then adds the validation text and, through initQuantityReport, one empty
 * element per report field. It loads the report's configuration rows and splits them into formulas
 * and stored measures, fetches the measure readings and evaluates the formulas against those
 * readings. Last, it writes each row's rounded or enumerated value into the element that
 * setQuantityReport picks from the row's operation description.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxFormulaData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxHelper;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxMeasuresData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepMedSegas;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepValidation;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Clase usada para la generación de reportes en BP Segas.
 *
 */
public class CenOpeBpSegasReportQuantity {
	
	/**
	 * One shared logger for the whole class: trace lines mark each phase of getDOMReport, and
	 * error lines carry the current timestamp and the exception text.
	 */
	private static Log _logInstance = Log.getInstance();

	/**
	 * Tamaño inicial de las listas
	 */
	private static final int _TAM_INICIAL = 5;

	/**
	 * Tipos de parámetros
	 */
	private static final int _INPUT = 0;

	/**
	 * Constantes para los tag
	 */
	private static final String _TOTAL_VOLUME_INI = "Total_Volume_Ini";
	/**
	 * Each tag constant plays two roles: it is the element name that initQuantityReport creates
	 * and the value that setQuantityReport compares with a row's operation description. A new
	 * field therefore needs a constant, an insert and a branch. A row whose description matches no
	 * constant writes nothing.
	 */
	private static final String _TOTAL_MASS_INI = "Total_Mass_Ini";
	private static final String _TOTAL_ENERGY_MJ_INI = "Total_Energy_MJ_Ini";
	private static final String _TOTAL_ENERGY_KWH_INI = "Total_Energy_kWh_Ini";
	private static final String _TOTAL_ENERGY_MMBTU_INI = "Total_Energy_MMBTU_Ini";
	
	/**
	 * The same seven tags (level, average temperature, VL, thermal correction factor, volume,
	 * density, mass) repeat for the 71MF01 group and then the 71MF02 group.
	 */
	private static final String _LEVEL_71MF01 = "Level_71MF01";
	private static final String _AVERAGE_TEMP_71MF01 = "Average_Temp_71MF01";
	private static final String _VL_71MF01 = "VL_71MF01";
	private static final String _THERMAL_CORRECTION_FACTOR_71MF01 = "Thermal_Correction_Factor_71MF01";
	private static final String _VOLUME_71MF01 = "Volume_71MF01";
	private static final String _DENSITY_71MF01 = "Density_71MF01";
	private static final String _MASS_71MF01 = "Mass_71MF01";
	
	private static final String _LEVEL_71MF02 = "Level_71MF02";
	private static final String _AVERAGE_TEMP_71MF02 = "Average_Temp_71MF02";
	private static final String _VL_71MF02 = "VL_71MF02";
	private static final String _THERMAL_CORRECTION_FACTOR_71MF02 = "Thermal_Correction_Factor_71MF02";
	private static final String _VOLUME_71MF02 = "Volume_71MF02";
	private static final String _DENSITY_71MF02 = "Density_71MF02";
	private static final String _MASS_71MF02 = "Mass_71MF02";
	
	private static final String _METHANE = "Methane";
	private static final String _ETHANE = "Ethane";
	private static final String _PROPANE = "Propane";
	private static final String _I_BUTANE = "i_Butane";
	private static final String _N_BUTANE = "n_Butane";
	private static final String _I_PENTANE = "i_Pentane";
	private static final String _N_PENTANE = "n_Pentane";
	private static final String _NITROGEN = "Nitrogen";
	private static final String _HHV = "HHV";
	
	private static final String _TOTAL_VOLUME_FIN = "Total_Volume_Fin";
	private static final String _TOTAL_MASS_FIN = "Total_Mass_Fin";
	private static final String _TOTAL_ENERGY_MJ_FIN = "Total_Energy_MJ_Fin";
	private static final String _TOTAL_ENERGY_KWH_FIN = "Total_Energy_kWh_Fin";
	private static final String _TOTAL_ENERGY_MMBTU_FIN = "Total_Energy_MMBTU_Fin";
	
	private static final String _VOLUME_DIFF = "Volume_Diff";
	private static final String _MASS_DIFF = "Mass_Diff";
	private static final String _ENERGY_MJ_DIFF = "Energy_MJ_Diff";
	private static final String _ENERGY_KWH_DIFF = "Energy_kWh_Diff";
	private static final String _ENERGY_MMBTU_DIFF = "Energy_MMBTU_Diff";
	
	/**
	 * createDocumentDOM loads this bundle for the header's language and country and installs it as
	 * the header's error bundle, which every catch block here reads for its message.
	 */
	private static final String _sBDIBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";

	
	private static final int ROUNDING_MODE = java.math.BigDecimal.ROUND_HALF_UP ;
	/**
	 * Every CenBusinessRuleException this class builds itself carries this single code. The
	 * specific error is told apart by the key and message passed alongside it.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		// The string is built by ObjectAnalyzer through reflection over this instance. The report
		// methods are all static and never use it.
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * 
	 * Funcion que devuelve el valor del informe de cantidades en formato XML.
	 * 
	 * @param tsFecHorRef Fecha de Referencia
	 * @param lReportId Identificador de reporte 
     * @param header Header de la petición
     * @return DOM Con el informe de cantidades en formato XML.
     * @throws CenBusinessRuleException Excepción en caso de error.
	 */
	public static Document getDOMReport(Timestamp tsFecHorRef,
			long lReportId, CenRqHeaderData header) throws CenBusinessRuleException {
		Document doc = null;
		List list = null;
		// Two lists of request objects. lstMeasures collects reading requests for rows that point
		// at a stored measure, and lstForms collects formula requests for rows that carry a
		// formula code.
		List lstMeasures = new ArrayList(_TAM_INICIAL);
		List lMeasurements = null;
		CenBdiMeasureReadingsRequestData data = null;
		CenBdiMeasureReadingsValuesData values = null;
		Node refBalance = null;
		Node refReport = null;
		NodeList refNodeList = null;
		String strUserValidation = null;
		String strValidationFecHorRef = null;
		String strValidation = null;
				
		
		//FORMALARIO
		CenBdiFormuladorAuxFormulaData fData = null;
		List lstForms = new ArrayList(_TAM_INICIAL);
		// Context for formula evaluation. Each key is the measure code, a space and the full date
		// string, and each value is the numeric reading for that code at that date.
		Map hContextMeasures = new Hashtable(_TAM_INICIAL);
		StringBuffer strKEY = null;
		CenBdiFormuladorAuxMeasuresData mData = null;
		// Starts as an empty list rather than null, so the result pass simply finds no match when
		// there are no formulas to evaluate.
		List lResultForms = new ArrayList(_TAM_INICIAL);
	
		try{
			//Creamos el esqueleto del DOM
			doc = createDocumentDOM(header, tsFecHorRef);
			// The root element is "content". The "balance" and "report" lookups below search the
			// whole tree, and createDocumentDOM creates exactly one of each, so item(0) is that
			// element.
			Element refElement = doc.getDocumentElement();
						
			//Obtenemos la referencia al balance
			refNodeList = refElement.getElementsByTagName("balance");
			refBalance = refNodeList.item(0);

			//Obtenemos el objeto CenopeBalanceRepValidation
			SimpleDateFormat formatter2 = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");
			// A null result means the report has no validation record for this date, and the
			// validation element is then left empty.
			CenopeBalanceRepValidation pBalanceValidation = CenOpeBpSegasReportHelper.getDataReportValidation(lReportId, tsFecHorRef, header);
			//Si el objeto es distinto de null obtenemos la informacion necesaria
			if (pBalanceValidation!=null){
				
				strUserValidation = pBalanceValidation.getUserValidation();
				// The timestamp is formatted with day first and 24-hour time. For example, the 5th
				// of a month at 14:30:00 appears as 05/MM/yyyy 14:30:00 with the month and year
				// filled in.
				strValidationFecHorRef = formatter2.format(pBalanceValidation.getFecHorAct());
				
				// The result is two lines joined by a newline character: "Validated by <user>" on
				// the first and the formatted timestamp on the second.
				strValidation="Validated by " + strUserValidation + "\n" + strValidationFecHorRef;
				
			}else{
				// The empty string still produces a "validation" element with an empty text child.
				// The element is therefore always present and is appended after "report" inside
				// "balance".
				strValidation="";
			}				
			
			//insertamos el texto correspondiente a la validacion
			insertNewChildElement(refBalance, "validation", strValidation);
			
			//Obtenemos la referencia al "report"
			refNodeList = refElement.getElementsByTagName("report");
			refReport = refNodeList.item(0);
			
			//Añadimos el esqueleto de los nodos para el informa de cantidades
			initQuantityReport(refReport);
			
						
			//Obtenemos la lista de medidas para el identificador de reporte
			StringBuffer strQuery = new StringBuffer(_TAM_INICIAL);
	    	strQuery.append("ID_REPORT = ");
	    	strQuery.append(lReportId);
			// The filter is passed as raw condition text. For report id 42 the condition is
			// "ID_REPORT = 42". The StringBuffer grows beyond its initial capacity as needed.
			list = CenopeBalanceRepMedSegas.search(header.getConn(), strQuery.toString(), null);
						
			//Si se obtuvo la lista 
			if (list != null){

				CenopeBalanceRepMedSegas confMed = null;
				// Both passes below walk the rows in the order the search returned them. The
				// element order in the output is fixed by initQuantityReport, not by the row
				// order.
				int SIZE = list.size();
				
				//Guardamos en listas las formulas y las medidas
				
				for (int i = 0; i < SIZE; i++) {
					confMed = (CenopeBalanceRepMedSegas) list.get(i);
					//Si es de tipo Formula 
					if (!confMed.isNullCodFor()){
						fData = new CenBdiFormuladorAuxFormulaData();
						fData.setCodFor(new Long(confMed.getCodFor()));
						// Every formula is requested with order 1 at the report's reference
						// timestamp.
						fData.setOrder(new Long(1));
						fData.setFecHorRef(tsFecHorRef);
						
						lstForms.add(fData);
						
					//Si es de tipo Medida	
					}else if (!confMed.isNullCodMedida()){
						//Obtenemos la información de la medida almacenada
						data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(), tsFecHorRef, header);
						//Si existe medida almacenada la añadimos a la lista
						if (data != null) {
							// A measure whose stored data comes back null is dropped. Its row
							// later finds no reading and writes an empty string.
							lstMeasures.add(data);
						}
					}
				}
				
				/**
				 * Buscamos en BDM todas las mediciones de las medidas
				 */
				_logInstance.trace("CenOpeBpSegasReportQuantity: Init search measurements values in BDM .... ");
				
				//Si existen medidas en la lista, obtenemos las mediciones que existen en bdm
				int MEASURES_SIZE = lstMeasures.size();
				// The BDM call is skipped when there are no measures. lMeasurements then stays
				// null, and both later loops guard against that.
				if (MEASURES_SIZE >0){
					_logInstance.trace("CenOpeBpSegasReportQuantity - "+header.getUser());
					
			        // The cast holds because lstMeasures was created as an ArrayList above.
			        lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, 
							(ArrayList)lstMeasures);
				}
				_logInstance.trace("CenOpeBpSegasReportQuantity: End search measurements values in BDM .... ");
				
				
				//Si existen formulas calculamos los resultados
				int FORMS_SIZE = lstForms.size();
				if (FORMS_SIZE >0){
					
					_logInstance.trace("CenOpeBpSegasReportQuantity: Init context measurements .... ");
					/**
					 * Creamos los contextMeasures a partir de los resultados obtenidos
					 */
					int SIZE_CONTEXT_MEASURES = lMeasurements != null ? lMeasurements.size() : 0;
					for (int i = 0; i < SIZE_CONTEXT_MEASURES; i++) {
						values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(i);
						// Se usan solo las mediciones que son de tipo numericas.
						if (values.getDescValueEnumIsNull()) {
							
							// Only readings without an enumerated description enter the formula
							// context. Enumerated readings are still shown in the report by the
							// result pass below.
							mData = new CenBdiFormuladorAuxMeasuresData();
							mData.setCodMeasure(new Long(values.getMeasureCode()));
							mData.setFecHorRef(values.getMeasureDate());
							if (!values.getValueIsNull()){
								mData.setValue(new Double(values.getValue()));
							}else{
								// A numeric reading with no value still gets a context entry, with
								// value POSITIVE_INFINITY, so its key stays present for the
								// formulas.
								mData.setValue(new Double(Double.POSITIVE_INFINITY));
							}
							// The key has the form "1234 <date text>" for measure code 1234. Two
							// readings of one code at different dates give two entries. A repeated
							// code at the same date overwrites the earlier entry.
							strKEY = new StringBuffer(_TAM_INICIAL);
							strKEY.append(mData.getCodMeasure());
							strKEY.append(' ');
							strKEY.append(SQLLanguageHelper
									.simpleDateToFullString(mData.getFecHorRef()));
							hContextMeasures.put(strKEY.toString(), mData);
						}
					}
					_logInstance.trace("CenOpeBpSegasReportQuantity: End context measurements .... ");
					
					
					//Evaluamos las formulas
					_logInstance.trace("CenOpeBpSegasReportQuantity: Init Evaluate Forms .... ");
					// The formula list goes in together with the context measures and three new
					// empty maps. The returned list holds the formula data with their computed
					// values, and the result pass matches those values back to rows by formula
					// code.
					lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms,
							new Hashtable(_TAM_INICIAL), hContextMeasures,
							new Hashtable(_TAM_INICIAL),
							new Hashtable(_TAM_INICIAL), header);	
					_logInstance.trace("CenOpeBpSegasReportQuantity: End Evaluate Forms .... ");
				}
				
				
				//Seteamos los resultados
				_logInstance.trace("CenOpeBpSegasReportQuantity: Init Set Results .... ");
				// The second pass turns each configuration row into the text for its report
				// element. sValue stays "" whenever no match or no value is found.
				for (int i = 0; i < SIZE; i++) {
					confMed = (CenopeBalanceRepMedSegas) list.get(i);
					String sValue = "";
					boolean booContinue = true;
				
					//Si se trata de una formula
					if (!confMed.isNullCodFor()){
						// The search stops at the first result with the same formula code and
						// removes that result. Two rows with the same code therefore take
						// successive results, and a row left with no remaining result writes "".
						for(int j =0; booContinue && j<lResultForms.size(); j++){
							fData = (CenBdiFormuladorAuxFormulaData)lResultForms.get(j);
							if ( confMed.getCodFor()==fData.getCodFor().longValue() ) {
								// A row without a configured precision is rounded with 0 decimals.
								int iPrecission = 0;
								if (!confMed.isNullDecimalNumberPrecision()){
									iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue(); 
								}
								// A formula result with a null value leaves the element text
								// empty.
								if (fData.getValue() != null){
									sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(fData.getValue(), iPrecission, header);
								}
								booContinue = false;
								lResultForms.remove(j);
							}
						}
					//Si se trata de una medida	
					}else if (!confMed.isNullCodMedida()){
						//Recorremos el array de resultados de medidas
						for(int j =0; booContinue && lMeasurements != null && j<lMeasurements.size(); j++){
							values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
							if ( confMed.getCodMedida()==values.getMeasureCode() ) {
								int iPrecission = 0;
								if (!confMed.isNullDecimalNumberPrecision()){
									iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue(); 
								}
								// A numeric reading with a value is rounded to the row's
								// precision. An enumerated reading is shown verbatim through its
								// description. A numeric reading with no value leaves "".
								if (values.getDescValueEnumIsNull() && !values.getValueIsNull()){
									sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(values.getValue(), iPrecission, header);;
								}else if (!values.getDescValueEnumIsNull()){
									sValue = values.getDescValueEnum();
								}
								booContinue = false;
								lMeasurements.remove(j);
							}
						}
					}
										
					//Vamos añadiendo los resultados al DOM
					setQuantityReport(doc, sValue, confMed.getDesMedidaOpe());
				}
				
				_logInstance.trace("CenOpeBpSegasReportQuantity: End Set Results .... ");
			}
			
			// When the row search returns null, the document still carries the dates, the
			// validation and every field element, all with empty text.
			return doc;
			
		//En caso de que se produzca errores en alguno de los pasos.
		}catch (CenBusinessRuleException e) {
			// Rethrown unchanged so its own code and message reach the caller.
			throw e;			
		}
		catch (BusinessRuleException ex) {
			//traza del error
			ex.printStackTrace();
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
			// The stack trace is printed and logged, and the exception is wrapped with its error
			// description used as both the key and the message.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		}catch (InvalidRequest e) {
			String KEY = "InvalidXMLFormat";
			// The bundle message is formatted with _INPUT, which is 0, as its only argument.
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), new Integer(_INPUT));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);
		}catch (SQLException e) {
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "ErrorWhileOperatingDatabase";
			// The database message is inserted into the localized text, and the bundle key doubles
			// as the exception key.
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE);
		}		
	}
	
	/**
	 * Función que añade los valores que se le pasan al informe de medidas
	 * @param doc Xml que se va a rellenar
	 * @param sValue Valor a añadir al nodo correspondiente
	 * @param strDesMedidaOpe Descripcion de operacion para saber el nodo en el que se debe añadir el valor.
	 */
	private static final void setQuantityReport(Document doc,
			String sValue, String strDesMedidaOpe) {
		
		// Each branch repeats one pattern: find the first element with the matching tag, take its
		// first child and replace that child's text. The first child is the text node created by
		// initQuantityReport, so this method relies on initQuantityReport having already run on
		// the same document.
		NodeList refNodeList = null;
		Node refNode = null;
				
		// The description is compared exactly, including case, so "total_volume_ini" would match
		// no branch.
		if (strDesMedidaOpe.equals(_TOTAL_VOLUME_INI)) {
			refNodeList = doc.getElementsByTagName(_TOTAL_VOLUME_INI);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			// The child can only be missing if the element has no text node, and in that case the
			// value is skipped rather than a new node being created.
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}			
		}else if (strDesMedidaOpe.equals(_TOTAL_MASS_INI)) {
			refNodeList = doc.getElementsByTagName(_TOTAL_MASS_INI);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_TOTAL_ENERGY_MJ_INI)) {
			refNodeList = doc.getElementsByTagName(_TOTAL_ENERGY_MJ_INI);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_TOTAL_ENERGY_KWH_INI)) {
			refNodeList = doc.getElementsByTagName(_TOTAL_ENERGY_KWH_INI);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_TOTAL_ENERGY_MMBTU_INI)) {
			refNodeList = doc.getElementsByTagName(_TOTAL_ENERGY_MMBTU_INI);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_LEVEL_71MF01)) {
			refNodeList = doc.getElementsByTagName(_LEVEL_71MF01);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_AVERAGE_TEMP_71MF01)) {
			refNodeList = doc.getElementsByTagName(_AVERAGE_TEMP_71MF01);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_VL_71MF01)) {
			refNodeList = doc.getElementsByTagName(_VL_71MF01);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_THERMAL_CORRECTION_FACTOR_71MF01)) {
			refNodeList = doc.getElementsByTagName(_THERMAL_CORRECTION_FACTOR_71MF01);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_VOLUME_71MF01)) {
			refNodeList = doc.getElementsByTagName(_VOLUME_71MF01);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_DENSITY_71MF01)) {
			refNodeList = doc.getElementsByTagName(_DENSITY_71MF01);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_MASS_71MF01)) {
			refNodeList = doc.getElementsByTagName(_MASS_71MF01);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_LEVEL_71MF02)) {
			refNodeList = doc.getElementsByTagName(_LEVEL_71MF02);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_AVERAGE_TEMP_71MF02)) {
			refNodeList = doc.getElementsByTagName(_AVERAGE_TEMP_71MF02);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_VL_71MF02)) {
			refNodeList = doc.getElementsByTagName(_VL_71MF02);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_THERMAL_CORRECTION_FACTOR_71MF02)) {
			refNodeList = doc.getElementsByTagName(_THERMAL_CORRECTION_FACTOR_71MF02);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_VOLUME_71MF02)) {
			refNodeList = doc.getElementsByTagName(_VOLUME_71MF02);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_DENSITY_71MF02)) {
			refNodeList = doc.getElementsByTagName(_DENSITY_71MF02);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_MASS_71MF02)) {
			refNodeList = doc.getElementsByTagName(_MASS_71MF02);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_METHANE)) {
			refNodeList = doc.getElementsByTagName(_METHANE);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_ETHANE)) {
			refNodeList = doc.getElementsByTagName(_ETHANE);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_PROPANE)) {
			refNodeList = doc.getElementsByTagName(_PROPANE);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_I_BUTANE)) {
			refNodeList = doc.getElementsByTagName(_I_BUTANE);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_N_BUTANE)) {
			refNodeList = doc.getElementsByTagName(_N_BUTANE);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_I_PENTANE)) {
			refNodeList = doc.getElementsByTagName(_I_PENTANE);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_N_PENTANE)) {
			refNodeList = doc.getElementsByTagName(_N_PENTANE);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_NITROGEN)) {
			refNodeList = doc.getElementsByTagName(_NITROGEN);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_HHV)) {
			refNodeList = doc.getElementsByTagName(_HHV);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_TOTAL_VOLUME_FIN)) {
			refNodeList = doc.getElementsByTagName(_TOTAL_VOLUME_FIN);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_TOTAL_MASS_FIN)) {
			refNodeList = doc.getElementsByTagName(_TOTAL_MASS_FIN);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_TOTAL_ENERGY_MJ_FIN)) {
			refNodeList = doc.getElementsByTagName(_TOTAL_ENERGY_MJ_FIN);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_TOTAL_ENERGY_KWH_FIN)) {
			refNodeList = doc.getElementsByTagName(_TOTAL_ENERGY_KWH_FIN);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_TOTAL_ENERGY_MMBTU_FIN)) {
			refNodeList = doc.getElementsByTagName(_TOTAL_ENERGY_MMBTU_FIN);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_VOLUME_DIFF)) {
			refNodeList = doc.getElementsByTagName(_VOLUME_DIFF);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_MASS_DIFF)) {
			refNodeList = doc.getElementsByTagName(_MASS_DIFF);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_ENERGY_MJ_DIFF)) {
			refNodeList = doc.getElementsByTagName(_ENERGY_MJ_DIFF);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_ENERGY_KWH_DIFF)) {
			refNodeList = doc.getElementsByTagName(_ENERGY_KWH_DIFF);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}else if (strDesMedidaOpe.equals(_ENERGY_MMBTU_DIFF)) {
			refNodeList = doc.getElementsByTagName(_ENERGY_MMBTU_DIFF);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode!=null){
				refNode.setNodeValue(sValue);
			}
		}
				
	}
	
	/**
	 * Función que añade el esqueleto de los tag, necesario para el informe de cantidades.
	 * @param refReport Referencia al nodo "Report" del dom
	 */
	private static final void initQuantityReport(Node refReport) {
			
		// Each element gets an empty text child so that setQuantityReport has a node to overwrite.
		// The order of these calls is the order in which the elements appear under "report".
		String sValue = "";
			
		insertNewChildElement(refReport, _TOTAL_VOLUME_INI, sValue);
		insertNewChildElement(refReport, _TOTAL_MASS_INI, sValue);
		insertNewChildElement(refReport, _TOTAL_ENERGY_MJ_INI, sValue);
		insertNewChildElement(refReport, _TOTAL_ENERGY_KWH_INI, sValue);
		insertNewChildElement(refReport, _TOTAL_ENERGY_MMBTU_INI, sValue);
		
		insertNewChildElement(refReport, _LEVEL_71MF01, sValue);
		insertNewChildElement(refReport, _AVERAGE_TEMP_71MF01, sValue);
		insertNewChildElement(refReport, _VL_71MF01, sValue);
		insertNewChildElement(refReport, _THERMAL_CORRECTION_FACTOR_71MF01, sValue);
		insertNewChildElement(refReport, _VOLUME_71MF01, sValue);
		insertNewChildElement(refReport, _DENSITY_71MF01, sValue);
		insertNewChildElement(refReport, _MASS_71MF01, sValue);
		
		insertNewChildElement(refReport, _LEVEL_71MF02, sValue);
		insertNewChildElement(refReport, _AVERAGE_TEMP_71MF02, sValue);
		insertNewChildElement(refReport, _VL_71MF02, sValue);
		insertNewChildElement(refReport, _THERMAL_CORRECTION_FACTOR_71MF02, sValue);
		insertNewChildElement(refReport, _VOLUME_71MF02, sValue);
		insertNewChildElement(refReport, _DENSITY_71MF02, sValue);
		insertNewChildElement(refReport, _MASS_71MF02, sValue);
		
		insertNewChildElement(refReport, _METHANE, sValue);
		insertNewChildElement(refReport, _ETHANE, sValue);
		insertNewChildElement(refReport, _PROPANE, sValue);
		insertNewChildElement(refReport, _I_BUTANE, sValue);
		insertNewChildElement(refReport, _N_BUTANE, sValue);
		insertNewChildElement(refReport, _I_PENTANE, sValue);
		insertNewChildElement(refReport, _N_PENTANE, sValue);
		insertNewChildElement(refReport, _NITROGEN, sValue);
		insertNewChildElement(refReport, _HHV, sValue);
		
		
		// The closing totals follow the composition group, and the difference fields come last.
		insertNewChildElement(refReport, _TOTAL_VOLUME_FIN, sValue);
		insertNewChildElement(refReport, _TOTAL_MASS_FIN, sValue);
		insertNewChildElement(refReport, _TOTAL_ENERGY_MJ_FIN, sValue);
		insertNewChildElement(refReport, _TOTAL_ENERGY_KWH_FIN, sValue);
		insertNewChildElement(refReport, _TOTAL_ENERGY_MMBTU_FIN, sValue);
		
		insertNewChildElement(refReport, _VOLUME_DIFF, sValue);
		insertNewChildElement(refReport, _MASS_DIFF, sValue);
		insertNewChildElement(refReport, _ENERGY_MJ_DIFF, sValue);
		insertNewChildElement(refReport, _ENERGY_KWH_DIFF, sValue);
		insertNewChildElement(refReport, _ENERGY_MMBTU_DIFF, sValue);
		
	}
           
	/**
     * Función que crea y devuelve el documento DOM a partir de la hora de referencia
     * @param header Header de la petición
     * @param tsFecHorRef Fecha de referencia para obtener el periodo
     * @return Documento DOM
     * @throws BusinessRuleException Excepción en caso de error.
     */
    private static Document createDocumentDOM(CenRqHeaderData header, Timestamp tsFecHorRef) throws BusinessRuleException {
        // The method returns a document shaped as content > Global > balance, where balance holds
        // dateIni, dateFin and report. It also changes the caller's header as a side effect.
        Document doc = null;
        Timestamp tsFecIni = null;
        Timestamp tsFecFin = null;
        ResourceBundle errorBundle = null;
        
        try {
        	//Adecuamos el recurso Error Bundle a las necesidades del suministro actual
        	errorBundle = ResourceBundle.getBundle(_sBDIBundleClassName,
    				new Locale(header.getLanguage().getLanguageCode(),
    						   header.getCountry().getCountryCode()));
       	
        	CenRqHeaderData newHeader = new CenRqHeaderData(header.getConn(),
    				                                  header.getUser(),
    				                                  header.getProfile(),
    				                                  header.getLanguage(),
    				                                  header.getCountry());
    				
        	// The caller's header is modified in place. getDOMReport's error handlers read this
        	// bundle, so this must happen before any message is formatted. If the bundle lookup
        	// above fails, the header is left unchanged.
        	header.setErrBundle(errorBundle);
        	header.setSessionId(header.getSessionId());
        	header.setAuthorityId(header.getAuthorityId());
        	
        	//Obtendremos la fecha de inicio que será las 6 am del primer dia del mes 
            //y la fecha de fin que será las 6am del dia siguiente a la fecha de referencia
            tsFecIni = CenBdiDateFunctionsHelper.truncDate(header,tsFecHorRef,"MM");
            // The start is the reference timestamp truncated with "MM" and then moved by 6 in the
            // fourth offset. According to the comment above, that is 06:00 on the first day of the
            // month.
            tsFecIni = CenBdiDateFunctionsHelper.moveDate(tsFecIni,0,0,0,6,0,0);
            
            tsFecFin = CenBdiDateFunctionsHelper.truncDate(header,tsFecHorRef,"DD");
            // The end is the reference truncated with "DD" and moved by 1 in the third offset and
            // 6 in the fourth. For a reference on the 15th at 10:00, that gives the 16th at 06:00.
            tsFecFin = CenBdiDateFunctionsHelper.moveDate(tsFecFin,0,0,1,6,0,0);
                        
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.newDocument();

            //Creamos el nodo "content
            Element content  = doc.createElement("content");
            
            //Añadimos los atributos    
            content.setAttribute("method", ""); 
            // These attributes copy the header's user id and name, language, country, session id
            // and profile id. The method attribute is left empty.
            content.setAttribute("user", String.valueOf(header.getUser().getId()));
            content.setAttribute("userName", header.getUser().getName());
            content.setAttribute("language", header.getLanguage().getLanguageCode());
			content.setAttribute("country", header.getCountry().getCountryCode());
            content.setAttribute("sessionId",header.getSessionId());
            content.setAttribute("profileId", String.valueOf(header.getProfile().getId()));
            
            //Creamos el nodo "Global"
            Element global = doc.createElement("Global");
            
            //Creamos el nodo "balance"
            Element balance = doc.createElement("balance");
                        
            // Formatters created without a locale or time zone use the JVM defaults. Each field is
            // written as zero-padded digits, for example "06" for the hour and "00" for the
            // minute.
            SimpleDateFormat formatter = new SimpleDateFormat ("dd");
            //Creamos el nodo "dateIni"
            Element dateIni  = doc.createElement("dateIni");
            dateIni.setAttribute("day", formatter.format(tsFecIni)); 
            formatter = new SimpleDateFormat ("MM");
            dateIni.setAttribute("month", formatter.format(tsFecIni)); 
            formatter = new SimpleDateFormat ("yyyy");
            dateIni.setAttribute("year", formatter.format(tsFecIni)); 
            formatter = new SimpleDateFormat ("HH");
            dateIni.setAttribute("hour", formatter.format(tsFecIni)); 
            formatter = new SimpleDateFormat ("mm");
            dateIni.setAttribute("minute", formatter.format(tsFecIni)); 
            balance.appendChild(dateIni);
            
            //Creamos el nodo "dateFin"
            Element dateFin  = doc.createElement("dateFin");
            formatter = new SimpleDateFormat ("dd");
            // dateFin gets the same five attributes as dateIni, taken from the end of the window.
            dateFin.setAttribute("day", formatter.format(tsFecFin)); 
            formatter = new SimpleDateFormat ("MM");
            dateFin.setAttribute("month", formatter.format(tsFecFin)); 
            formatter = new SimpleDateFormat ("yyyy");
            dateFin.setAttribute("year", formatter.format(tsFecFin));
            formatter = new SimpleDateFormat ("HH");
            dateFin.setAttribute("hour", formatter.format(tsFecFin)); 
            formatter = new SimpleDateFormat ("mm");
            dateFin.setAttribute("minute", formatter.format(tsFecFin)); 
            balance.appendChild(dateFin);
            
            //Añadimos la date del balance
            formatter = new SimpleDateFormat ("MMM yyyy");
            Element report = doc.createElement("report");
            // The report date is the reference timestamp as abbreviated month and four-digit year.
            // The month name follows the JVM default locale, not the header's language.
            report.setAttribute("date", formatter.format(tsFecHorRef)); 
            // The report element is appended after dateFin. getDOMReport later adds the validation
            // element after it and fills the report with the field elements.
            balance.appendChild(report);
            
            
            //Añadimos el nodo balance al nodo global
            global.appendChild(balance);
          
            //Añadimos el nodo global al content
            content.appendChild(global);
            
            //Añadimos el elemento content al doc
            doc.appendChild(content);       
       
		} catch (ParserConfigurationException e) {
			// header.getErrBundle() was already set above, because the parser factory is reached
			// only after setErrBundle.
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "ErrorWhileExecutingMethod";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileExecutingMethod", MESSAGE);
		}
          
        return doc;
    }
    
    /**
     * Función que añade un nuevo nodo a el padre indicado.
     * @param parentNode Nodo padre al que se le va a añadir
     * @param childName Nombre del nodo hijo
     * @param childValue Valor del nodo hijo
     */
    private static void insertNewChildElement(Node parentNode, String childName, String childValue) {
    	    	
    	// The element and its text node are both created from the parent's owner document. DOM
    	// rejects appending a node created by a different document.
    	Element newChild = parentNode.getOwnerDocument().createElement(childName);
    	Node newChildValueNode = parentNode.getOwnerDocument().createTextNode(childValue); 
    	
    	newChild.appendChild(newChildValueNode);
    	// The new child is appended as the last child, so the order of calls decides the order of
    	// elements.
    	parentNode.appendChild(newChild);
    }
}
