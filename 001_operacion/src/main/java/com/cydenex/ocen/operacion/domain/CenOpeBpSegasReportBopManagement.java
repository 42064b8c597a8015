package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxFormulaData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxHelper;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxMeasuresData;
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
import java.util.Map;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CenOpeBpSegasReportBopManagement {
	//	Constants
	private static Log _logInstance = Log.getInstance();
	/**
	 * Every failure that is wrapped below is rethrown as a CenBusinessRuleException with this
	 * code.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Passed as the argument of the InvalidXMLFormat message.
	 */
	private static final int _INPUT = 0;
	
	public String toString() {
		return ObjectAnalyzer.toString(this,false,true);
	}
	/**
	 * 
	 * @param tsFecHorRef Timestamp Reference date
	 * @param lReportId Report Id
	 * @param header App header
	 * @return DOM <code>Document</code> object with BOP Management XML Report
	 * 				
	 */
	public static synchronized Document getDOMReport(Timestamp tsFecHorRef, long lReportId, 
							CenRqHeaderData header)
		throws CenBusinessRuleException, InvalidRequest, SQLException, BusinessRuleException {
			// Static and synchronized, so only one report is built at a time across all callers.
			Document doc = null;
			List list = null;
			List lstMeasures = new ArrayList(5);
			List lMeasurements = new ArrayList(5);
			CenBdiMeasureReadingsRequestData data = null;
			CenBdiMeasureReadingsValuesData values = null;
			Node refBalance = null;
			Node refReport = null;
			String strUserValidation = null;
			String strValidationFecHorRef = null;
			String strValidation = null;			
			
			CenBdiFormuladorAuxFormulaData fData = null;
			List lstForms = new ArrayList(5);
			Map hContextMeasures = new Hashtable(5);
			StringBuffer strKEY = null;  
			CenBdiFormuladorAuxMeasuresData mData = null;
			List lResultForms = new ArrayList(5);
			
			try {
					doc = createDocumentDOM(
													header,
													tsFecHorRef);			
					//Get the reference to the document root, in order to set balance element.
					Element refElement = doc.getDocumentElement();
					NodeList refNodeList = refElement.getElementsByTagName("balance");
					// This assumes the template from createDocumentDOM holds a balance element.
					// The first one found receives the validation text.
					refBalance = refNodeList.item(0);
			  
					SimpleDateFormat formatter2 = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");
					//Get validation Text
					CenopeBalanceRepValidation pBalanceValidation = CenOpeBpSegasReportHelper.getDataReportValidation(
																															lReportId, 
																																tsFecHorRef, 
																																header);																															
					if (pBalanceValidation != null) {
						strUserValidation = pBalanceValidation.getUserValidation();
						strValidationFecHorRef = formatter2.format(pBalanceValidation.getFecHorAct());

					  	// This gives two lines: the user, then the update time in the dd/MM/yyyy
					  	// HH:mm:ss pattern.
					  	strValidation = "Validated by "+ strUserValidation + "\n" + strValidationFecHorRef;
					}
					else {
						// With no validation row, the validation element is still added, but left
						// empty.
						strValidation = "";
					}	
					insertNewChildElement(refBalance, "validation", strValidation);
					// From here on lReportId holds the BOP management report id, whatever the
					// caller passed. The validation text above was looked up with the caller's id,
					// but the measure configuration below always uses this one.
					lReportId = CenOpeShared.getReportBpBopManagement();
					
					//Take the reference Node.
					refNodeList = refElement.getElementsByTagName("report");
					refReport = refNodeList.item(0);
					initBopManagementReport(refReport);
					//	Get the measurements that build the report's value.
					StringBuffer strQuery = new StringBuffer(5);
						strQuery.append("ID_REPORT = ");
						strQuery.append(lReportId);
					list = CenopeBalanceRepMedSegas.search(header.getConn(), strQuery.toString(), null);	
					if(list != null) {
						//Getting the Measures in the request list.
						CenopeBalanceRepMedSegas confMed = null;
						int SIZE = list.size();
						
						for (int i = 0 ; i < SIZE ; i++) {
							confMed = (CenopeBalanceRepMedSegas)list.get(i);
							// When a row has both a formula code and a measure code, the formula
							// wins. A row with neither gets an empty value in the report.
							if (!confMed.isNullCodFor()){
							_logInstance.trace("\u00ac\u00acElemento de la lista REP_MED_SEGAS, que es fórmula: "+confMed.getCodFor());
							//It is a formula... you get a input object (for FORMULADOR)
							//Now add the element into the array of formulas to evaluate
							fData = new CenBdiFormuladorAuxFormulaData();
							fData.setCodFor(new Long(confMed.getCodFor()));
							// Every formula is sent to the evaluator with the same order of 1.
							fData.setOrder(new Long(1));
							fData.setFecHorRef(tsFecHorRef);
							lstForms.add(fData);								
							}
							else if(!confMed.isNullCodMedida()) {
							//It is a measure... you get a input object
							data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(),
															tsFecHorRef, 
															header);
							//Now add the element into the array of measures to evaluate
							if(data!= null) {	
								_logInstance.trace("\u00ac\u00acElemento de la lista REP_MED_SEGAS, que es medida: "+confMed.getCodMedida());						
								// Rows whose measure data came back null are left out here. They
								// end up with an empty value in the report.
								lstMeasures.add(data);																						
							}
						}						
					}
					/******************************************************/
					/*- Get the measurement values from BDM;             */
					/******************************************************/
					_logInstance.trace("CenOpeBpSegasReportBopManagement: Init search measurements values in BDM .... ");
					
					int MEASURES_SIZE = lstMeasures.size();
					// The BDM is only queried when there are plain measures. Otherwise
					// lMeasurements stays empty.
					if (MEASURES_SIZE > 0) {
						_logInstance.trace("CenOpeBpSegasReportBopManagement - "+header.getUser());
						lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(
																	header, (ArrayList)lstMeasures
																	);
					}

					_logInstance.trace("CenOpeBpSegasReportBopManagement: End search measurements values in BDM .... ");
					
					int FORMS_SIZE = lstForms.size();
					if (FORMS_SIZE > 0) {						
						/******************************************************************************/
						/*- Cargar el mapa de mediciones a partir de las mediciones de BDM       */
						//Se crea la variable que contiene todas las mediciones (codigo de medicion + fecha de referencia) 				
						/******************************************************************************/
						_logInstance.trace("CenOpeBpSegasReportBopManagement: Init context measurements .... ");
						
						// The formula context is built only from readings fetched for this
						// report's own measure rows.
						int SIZE_CONTEXT_MEASURES = lMeasurements.size();
						for (int i=0;i<SIZE_CONTEXT_MEASURES;i++){
							values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(i);
							
							/* Only measures without an enumerated description go into
							   the context map. */
							if (values.getDescValueEnumIsNull()) {								
									mData = new CenBdiFormuladorAuxMeasuresData();
									mData.setCodMeasure(new Long(values.getMeasureCode()));
									mData.setFecHorRef(values.getMeasureDate());
									// A reading with no value goes into the context as positive
									// infinity instead of null.
									if (!values.getValueIsNull())		
										mData.setValue(new Double(values.getValue()));
									else
										mData.setValue(new Double(Double.POSITIVE_INFINITY));	
									_logInstance.trace("\u00ac\u00acMedidas que metemos en la Hastable: "+mData.getCodMeasure()+" Valor Medida: "+mData.getValue().toString());						
									//KEY a utilizar como identificador de mediciones en un mapa
									strKEY = new StringBuffer(5);
										strKEY.append(mData.getCodMeasure());
										strKEY.append(' ');
										strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
										hContextMeasures.put(strKEY.toString(),mData); 															
							}	
						}													
						_logInstance.trace("CenOpeBpSegasReportBopManagement: End context measurements .... ");	
						
						/*******************************/
						/*- Evaluar las fórmulas      */
						/*******************************/
						_logInstance.trace("CenOpeBpSegasReportBopManagement: Init Evaluate Forms .... ");		
						
						_logInstance.trace("\u00ac\u00acLISTA DE FÓRMULAS QUE SE PASA AL FORMULADOR: "+lstForms.toString());
						_logInstance.trace("\u00ac\u00acLISTA DE MEDIDAS QUE SE PASA AL FORMULADOR: "+hContextMeasures.toString());
						
						// Only the measure context is filled. The other three context maps are
						// passed empty.
						lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(
																lstForms, 
																new Hashtable(5), 
																hContextMeasures, 
																new Hashtable(5), 
																new Hashtable(5), 
																header );
						_logInstance.trace("CenOpeBpSegasReportBopManagement: End Evaluate Forms .... ");																				
					}
					
					_logInstance.trace("CenOpeBpSegasReportBopManagement: Init Set Results .... ");
					
					// This second pass walks the configuration rows in search order, so the report
					// lines follow that order.
					for (int i = 0 ; i < SIZE ; i++) {
						confMed = (CenopeBalanceRepMedSegas)list.get(i);
						//confMed tiene la medida con la que se asigna el valor correcto
						// al informe.
						String sValue = "";
						boolean booContinue = true;
						if (!confMed.isNullCodFor()){
							// A matched result is removed, and booContinue stops the scan before
							// the index can shift. Two rows with the same formula code therefore
							// take successive results.
							for (int j = 0 ; booContinue && j < lResultForms.size(); j++){
								fData = (CenBdiFormuladorAuxFormulaData)lResultForms.get(j);
								if (confMed.getCodFor() == fData.getCodFor().longValue()){
									int iPrecission = 0;
									if (!confMed.isNullDecimalNumberPrecision())
										iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
									if (fData.getValue()!=null) {	
										sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(fData.getValue(), iPrecission, header);
									}
									booContinue = false;
									lResultForms.remove(j);
								}
							}
						}else if (!confMed.isNullCodMedida()){
							for (int j=0; booContinue && j < lMeasurements.size(); j++){
								values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
								if (confMed.getCodMedida() == values.getMeasureCode()) {
									int iPrecission = 0;
									if (!confMed.isNullDecimalNumberPrecision())
										iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
									// An enumerated description takes precedence over the number.
									// A reading with neither stays as an empty string.
									if (values.getDescValueEnumIsNull() && !values.getValueIsNull()){
										sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(values.getValue(), iPrecission, header);
									}	
									else if (!values.getDescValueEnumIsNull()){
										sValue = values.getDescValueEnum();
									}															
									booContinue = false;
									// Removing the reading lets a repeated measure code match the
									// next reading with that code.
									lMeasurements.remove(j);
								}
							}
						}
						// Every configuration row adds a report line, even when nothing matched.
						setBopManagementReport(doc,sValue,confMed.getDesMedidaOpe(), header);
			  		} 
					_logInstance.trace("CenOpeBpSegasReportBopManagement: End Set Results .... ");
				}				   			
			  	return doc;
				
			} catch (CenBusinessRuleException e) {
				throw e;
			} catch (BusinessRuleException ex) {
				ex.printStackTrace();
				_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+ "]: Error ["+ex.toString()+"]");
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
																ex.getErrorDescription(), 
																ex.getErrorDescription());	
			} catch (InvalidRequest e) {
				String KEY = "InvalidXMLFormat";
				String MESSAGE = String_helper.format(	header.getErrBundle().getString("InvalidXMLFormat"),
																new Integer(_INPUT));					
				// The key and the message are taken from the error bundle under the same name.
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
																		KEY,
																		MESSAGE);
			} catch(SQLException e) {
				_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+ "]: Error ["+e.toString()+"]");
				String KEY = "ErrorWhileOperatingDatabase";
				String MESSAGE = String_helper.format(	header.getErrBundle().getString("ErrorWhileOperatingDatabase"), 
																		e.getMessage());
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
																		KEY,
																		MESSAGE);
			}
		}
	
}
