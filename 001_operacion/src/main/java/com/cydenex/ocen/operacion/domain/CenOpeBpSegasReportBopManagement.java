/*
 * Builds the BOP management report as an in-memory XML document for one reference time and returns
 * it to the caller. createDocumentDOM makes the content, Global, balance and report skeleton, and
 * initBopManagementReport fills report with 236 empty named elements. getDOMReport then reads the
 * configured rows. Rows with a formula code are evaluated through the formula helper against a map
 * of plain measurement readings, and rows with a measure code take their reading directly.
 * setBopManagementReport writes each row's text into the element whose tag equals the row's name.
 * The call order matters, because writing only edits elements that already exist.
 */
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
import org.w3c.dom.DOMException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import java.math.BigDecimal;

/**
 * Holds only static members apart from a reflective toString, so no instance state exists.
 * getDOMReport is static synchronized and locks on the class object, so two report builds never
 * overlap inside one class loader. Every other method is private and is reached only from
 * getDOMReport, so the same lock covers them for this flow.
 */
public class CenOpeBpSegasReportBopManagement {
	//	Constants
	private static Log _logInstance = Log.getInstance();
	/**
	 * Numeric code given to every CenBusinessRuleException this class creates itself, whether the
	 * cause was a business rule, an invalid request, a database error or a parser configuration
	 * error. Callers therefore can't tell these causes apart by code and must look at the key.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * The single argument formatted into the InvalidXMLFormat bundle message when an
	 * InvalidRequest is caught. Where and how the 0 appears depends on the bundle text.
	 */
	private static final int _INPUT = 0;
	
	/**
	 * Delegates to ObjectAnalyzer with the flags false and true as given. Every field of this
	 * class is static, so the instance carries no state of its own.
	 */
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
			// Starts as null and is replaced by the skeleton from createDocumentDOM. Every later
			// step mutates this same object in place, and it is the value returned at the end.
			Document doc = null;
			// Holds the configuration rows found for the report id. If the search returns null,
			// the whole block that fetches readings, evaluates formulas and writes values is
			// skipped, and the document keeps only empty elements.
			List list = null;
			// Request objects for rows that name a measure, in row order. It is declared as List
			// but created as an ArrayList, which is why the later cast to ArrayList for the
			// readings helper holds.
			List lstMeasures = new ArrayList(5);
			// Replaced by the helper's result only when at least one measure request exists.
			// Otherwise it stays this empty list, so both the context-map loop and the
			// measure-matching loop run zero times.
			List lMeasurements = new ArrayList(5);
			CenBdiMeasureReadingsRequestData data = null;
			// Reused cursor over readings, first while building the context map and again while
			// matching rows to readings in the result pass.
			CenBdiMeasureReadingsValuesData values = null;
			Node refBalance = null;
			Node refReport = null;
			// These three strings feed the validation element. strValidation is set on both
			// branches of the null test before it is used, either to the validated-by text or to
			// an empty string.
			String strUserValidation = null;
			String strValidationFecHorRef = null;
			String strValidation = null;			
			
			// Reused holder: first for each new formula request added to lstForms, later as a
			// cursor over the evaluated results in lResultForms.
			CenBdiFormuladorAuxFormulaData fData = null;
			// Formula requests in row order. When it stays empty, the context map is not built,
			// the evaluator is not called, and lResultForms remains the empty list created below.
			List lstForms = new ArrayList(5);
			// Maps a text key of measure code, one space and full date to the reading's data. A
			// Hashtable rejects null keys and values, and the building loop only ever puts a
			// freshly created data object under a key built by StringBuffer.toString.
			Map hContextMeasures = new Hashtable(5);
			// Rebuilt for every reading put into the context map. The initial capacity of 5 only
			// sizes the first buffer, which grows as text is appended.
			StringBuffer strKEY = null;  
			CenBdiFormuladorAuxMeasuresData mData = null;
			// Results from the formula evaluator. Matched entries are removed during the result
			// pass, so each result serves at most one row.
			List lResultForms = new ArrayList(5);
			
			try {
					// The skeleton must come first, because the next lookups by tag name expect
					// the balance and report elements that createDocumentDOM builds.
					doc = createDocumentDOM(
													header,
													tsFecHorRef);			
					//Get the reference to the document root, in order to set balance element.
					Element refElement = doc.getDocumentElement();
					// getElementsByTagName searches all descendants of the root in document order.
					// The skeleton has exactly one balance element, so item(0) is that element.
					NodeList refNodeList = refElement.getElementsByTagName("balance");
					refBalance = refNodeList.item(0);
			  
					// Pattern with two-digit day and month, four-digit year, a 24-hour clock and
					// seconds, used only for the validation timestamp. A new formatter per call
					// keeps SimpleDateFormat, which is not thread-safe, confined to this call.
					SimpleDateFormat formatter2 = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");
					//Get validation Text
					CenopeBalanceRepValidation pBalanceValidation = CenOpeBpSegasReportHelper.getDataReportValidation(
																															lReportId, 
																																tsFecHorRef, 
																																header);																															
					// A null result means no validation record exists for the passed report id and
					// reference time. The validation element is then still written, holding empty
					// text.
					if (pBalanceValidation != null) {
						strUserValidation = pBalanceValidation.getUserValidation();
						// Formats the record's update time with the pattern above. This is the
						// time printed on the second line of the validation text.
						strValidationFecHorRef = formatter2.format(pBalanceValidation.getFecHorAct());

					  	// Produces "Validated by ", the user text, a line break, then the
					  	// formatted time. With user text U the first line reads "Validated by U".
					  	strValidation = "Validated by "+ strUserValidation + "\n" + strValidationFecHorRef;
					}
					else {
						strValidation = "";
					}	
					// Appended to balance after report, because createDocumentDOM already placed
					// report there. In the output, report comes first and validation second.
					insertNewChildElement(refBalance, "validation", strValidation);
					// The caller's id is used only for the validation lookup above. From here on,
					// the configuration rows are always read for the BOP management id that
					// CenOpeShared returns, whatever id was passed in.
					lReportId = CenOpeShared.getReportBpBopManagement();
					
					//Take the reference Node.
					refNodeList = refElement.getElementsByTagName("report");
					// The skeleton holds a single report element, so item(0) is the parent that
					// receives all the named value elements.
					refReport = refNodeList.item(0);
					// Every named element must exist before any value is written, because
					// setBopManagementReport only edits the text of existing elements and never
					// creates them.
					initBopManagementReport(refReport);
					//	Get the measurements that build the report's value.
					StringBuffer strQuery = new StringBuffer(5);
						// Builds the filter text "ID_REPORT = " followed by the id as a long, for
						// example "ID_REPORT = 42". The id is numeric, so no quoting is needed.
						strQuery.append("ID_REPORT = ");
						strQuery.append(lReportId);
					// Uses the request's connection and passes null as the third argument. Rows
					// come back in whatever order the search yields, and that order drives both
					// the request lists and the order in which values are written.
					list = CenopeBalanceRepMedSegas.search(header.getConn(), strQuery.toString(), null);	
					// Everything from here up to the return happens only when the search returns a
					// list: reading fetch, formula evaluation and writing values. An empty list
					// runs the same steps with zero rows.
					if(list != null) {
						//Getting the Measures in the request list.
						CenopeBalanceRepMedSegas confMed = null;
						// Captured once and reused by the result pass further down. The list
						// itself is never changed in between, so the count still matches there.
						int SIZE = list.size();
						
						for (int i = 0 ; i < SIZE ; i++) {
							confMed = (CenopeBalanceRepMedSegas)list.get(i);
							// The formula code is tested before the measure code, so a row that
							// carries both is treated as a formula. The result pass tests in the
							// same order, which keeps the two passes consistent. A row carrying
							// neither code adds no request.
							if (!confMed.isNullCodFor()){
							_logInstance.trace("\u00ac\u00acElemento de la lista REP_MED_SEGAS, que es fórmula: "+confMed.getCodFor());
							//It is a formula... you get a input object (for FORMULADOR)
							//Now add the element into the array of formulas to evaluate
							fData = new CenBdiFormuladorAuxFormulaData();
							// The code is boxed as Long because the formula data type holds a
							// Long. The result pass unboxes it with longValue to compare against
							// the row's primitive code.
							fData.setCodFor(new Long(confMed.getCodFor()));
							// Every formula request uses order 1 and the report's reference time,
							// so all formulas are evaluated for the same instant as the measures.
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
								// Rows whose request came back null from getMeasureData are left
								// out here. Unless another row requested the same measure code, no
								// reading will match them later, and their element keeps its empty
								// text.
								_logInstance.trace("\u00ac\u00acElemento de la lista REP_MED_SEGAS, que es medida: "+confMed.getCodMedida());						
								lstMeasures.add(data);																						
							}
						}						
					}
					/******************************************************/
					/*- Get the measurement values from BDM;             */
					/******************************************************/
					_logInstance.trace("CenOpeBpSegasReportBopManagement: Init search measurements values in BDM .... ");
					
					// Counts the measure requests. If there are none, the batched readings call
					// below is skipped entirely.
					int MEASURES_SIZE = lstMeasures.size();
					if (MEASURES_SIZE > 0) {
						_logInstance.trace("CenOpeBpSegasReportBopManagement - "+header.getUser());
						// All measure requests go into a single batched call carrying the request
						// header. The cast holds because lstMeasures was created as an ArrayList.
						lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(
																	header, (ArrayList)lstMeasures
																	);
					}

					_logInstance.trace("CenOpeBpSegasReportBopManagement: End search measurements values in BDM .... ");
					
					// The context map and the formula evaluation run only if at least one formula
					// row exists. Otherwise readings are used only by direct measure rows in the
					// result pass.
					int FORMS_SIZE = lstForms.size();
					if (FORMS_SIZE > 0) {						
						/******************************************************************************/
						/*- Cargar el mapa de mediciones a partir de las mediciones de BDM       */
						//Se crea la variable que contiene todas las mediciones (codigo de medicion + fecha de referencia) 				
						/******************************************************************************/
						_logInstance.trace("CenOpeBpSegasReportBopManagement: Init context measurements .... ");
						
						// Walks every returned reading, including ones that direct measure rows
						// will later take. The same reading can therefore feed a formula and also
						// fill a measure row.
						int SIZE_CONTEXT_MEASURES = lMeasurements.size();
						for (int i=0;i<SIZE_CONTEXT_MEASURES;i++){
							values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(i);
							
							/* Only measures without an enumerated description go into
							   the context map. */
							if (values.getDescValueEnumIsNull()) {								
									// A new data object per reading, so map entries never share a
									// mutable object.
									mData = new CenBdiFormuladorAuxMeasuresData();
									// Boxes the reading's code as a Long. The same Long becomes
									// the first part of the map key below.
									mData.setCodMeasure(new Long(values.getMeasureCode()));
									mData.setFecHorRef(values.getMeasureDate());
									// A missing numeric value is stored as positive infinity
									// rather than null, so every entry holds a Double. What a
									// formula yields from an infinite input is decided by the
									// evaluator.
									if (!values.getValueIsNull())		
										mData.setValue(new Double(values.getValue()));
									else
										mData.setValue(new Double(Double.POSITIVE_INFINITY));	
									// The trace text is built before the call, so its
									// concatenation runs whether or not trace output is enabled.
									_logInstance.trace("\u00ac\u00acMedidas que metemos en la Hastable: "+mData.getCodMeasure()+" Valor Medida: "+mData.getValue().toString());						
									//KEY a utilizar como identificador de mediciones en un mapa
									strKEY = new StringBuffer(5);
										// The key is the code, one space, then the date text from
										// simpleDateToFullString; code 1234 gives "1234 " followed
										// by that text. Two readings with equal code and date
										// collide, and the later one replaces the earlier in the
										// map.
										strKEY.append(mData.getCodMeasure());
										strKEY.append(' ');
										strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
										// put replaces any earlier entry with the same key, so for
										// duplicates the last reading in list order is the one
										// formulas see.
										hContextMeasures.put(strKEY.toString(),mData); 															
							}	
						}													
						_logInstance.trace("CenOpeBpSegasReportBopManagement: End context measurements .... ");	
						
						/*******************************/
						/*- Evaluar las fórmulas      */
						/*******************************/
						_logInstance.trace("CenOpeBpSegasReportBopManagement: Init Evaluate Forms .... ");		
						
						// Both collections' toString run while the argument string is built, even
						// when trace output is off. With large lists this costs time on every
						// report.
						_logInstance.trace("\u00ac\u00acLISTA DE FÓRMULAS QUE SE PASA AL FORMULADOR: "+lstForms.toString());
						_logInstance.trace("\u00ac\u00acLISTA DE MEDIDAS QUE SE PASA AL FORMULADOR: "+hContextMeasures.toString());
						
						// Only the measurement context map is filled. The other three maps are
						// passed empty, so formulas can draw only on the readings gathered above.
						// The returned list holds results whose codes are matched to rows below.
						lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(
																lstForms, 
																new Hashtable(5), 
																hContextMeasures, 
																new Hashtable(5), 
																new Hashtable(5), 
																header );
						_logInstance.trace("CenOpeBpSegasReportBopManagement: End Evaluate Forms .... ");																				
					}
					
					// From here the rows are walked a second time in the same order as when the
					// requests were built, and each row's value is written into the document.
					_logInstance.trace("CenOpeBpSegasReportBopManagement: Init Set Results .... ");
					
					// SIZE still equals list.size(), since the configuration list is read but
					// never modified between the two passes.
					for (int i = 0 ; i < SIZE ; i++) {
						confMed = (CenopeBalanceRepMedSegas)list.get(i);
						//confMed tiene la medida con la que se asigna el valor correcto
						// al informe.
						String sValue = "";
						// sValue defaults to empty text, so a row with no match, or with a null
						// value, writes an empty string. booContinue ends the inner search at the
						// first match.
						boolean booContinue = true;
						if (!confMed.isNullCodFor()){
							// Linear search of the remaining results, with size re-read on each
							// test. Because matches are removed, r formula rows against r results
							// take at most r(r+1)/2 comparisons; for example, 10 rows need at most
							// 55.
							for (int j = 0 ; booContinue && j < lResultForms.size(); j++){
								fData = (CenBdiFormuladorAuxFormulaData)lResultForms.get(j);
								// Compares the row's primitive long with the unboxed result code,
								// so equal codes match without depending on Long identity.
								if (confMed.getCodFor() == fData.getCodFor().longValue()){
									int iPrecission = 0;
									// Precision defaults to 0 decimals when the row has none. A
									// configured precision is stored as a long and narrowed to int
									// here, so a stored 3 becomes int 3.
									if (!confMed.isNullDecimalNumberPrecision())
										iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
									// A null result value leaves sValue empty. Otherwise the
									// helper rounds the value to iPrecission places and formats it
									// using the header's settings.
									if (fData.getValue()!=null) {	
										sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(fData.getValue(), iPrecission, header);
									}
									booContinue = false;
									// The removal happens right after booContinue is cleared, so
									// the loop ends before the shifted index is read. Removing
									// matched results means two rows with the same code each
									// consume a separate result in list order, and a row left with
									// none writes empty text.
									lResultForms.remove(j);
								}
							}
						}else if (!confMed.isNullCodMedida()){
							// Same matching scheme as for formulas, over the readings list.
							// Matched readings are removed, so duplicate measure rows take
							// successive readings rather than the same one twice.
							for (int j=0; booContinue && j < lMeasurements.size(); j++){
								values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
								if (confMed.getCodMedida() == values.getMeasureCode()) {
									// Precision defaults to 0 decimals here too, narrowed from the
									// row's long value when one is configured.
									int iPrecission = 0;
									if (!confMed.isNullDecimalNumberPrecision())
										iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
									// A reading without an enumerated description and with a value
									// writes its rounded number. One with a description writes
									// that description text as is, and one with neither writes
									// empty text.
									if (values.getDescValueEnumIsNull() && !values.getValueIsNull()){
										sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(values.getValue(), iPrecission, header);
									}	
									else if (!values.getDescValueEnumIsNull()){
										sValue = values.getDescValueEnum();
									}															
									booContinue = false;
									// Safe to remove at index j because the loop exits straight
									// after. The context map was already built from the full list,
									// so this removal doesn't change what formulas saw.
									lMeasurements.remove(j);
								}
							}
						}
						// Called for every row, even when sValue is empty, which just rewrites
						// empty text. The row's name picks the target element, and a name that
						// matches no branch changes nothing.
						setBopManagementReport(doc,sValue,confMed.getDesMedidaOpe(), header);
			  		} 
					_logInstance.trace("CenOpeBpSegasReportBopManagement: End Set Results .... ");
				}				   			
			  	// On a normal return the document always holds the skeleton, the validation
			  	// element and all 236 report elements, with value text only where rows matched.
			  	return doc;
				
			} catch (CenBusinessRuleException e) {
				// Rethrown unchanged, so business errors raised inside helpers keep their own code
				// and text instead of being wrapped with -100.
				throw e;
			} catch (BusinessRuleException ex) {
				// The stack trace goes to standard error, and the log gets a timestamped error
				// line. The wrapper then uses the error description as both its key and its
				// message.
				ex.printStackTrace();
				_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+ "]: Error ["+ex.toString()+"]");
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
																ex.getErrorDescription(), 
																ex.getErrorDescription());	
			} catch (InvalidRequest e) {
				// The key names the bundle entry. The message formats that entry's text with the
				// integer 0 from _INPUT.
				String KEY = "InvalidXMLFormat";
				String MESSAGE = String_helper.format(	header.getErrBundle().getString("InvalidXMLFormat"),
																new Integer(_INPUT));					
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
																		KEY,
																		MESSAGE);
			} catch(SQLException e) {
				// Logs the SQL error with a timestamp, then looks up the same key in the header's
				// error bundle and formats it with the driver's message. Exceptions not listed
				// here, such as DOMException or runtime exceptions, reach the caller as thrown.
				_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+ "]: Error ["+e.toString()+"]");
				String KEY = "ErrorWhileOperatingDatabase";
				String MESSAGE = String_helper.format(	header.getErrBundle().getString("ErrorWhileOperatingDatabase"), 
																		e.getMessage());
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
																		KEY,
																		MESSAGE);
			}
		}



    /**
     * Writes the value into the first child of the report element whose tag
     * matches the measure name. Most decrease values that parse to zero are
     * written as an empty string.
     */
    private static final void setBopManagementReport(Document doc, String sValue, String strDesMedidaOpe,
                                            CenRqHeaderData header) throws CenBusinessRuleException, DOMException{
        // Working variables shared by all branches. doValue is assigned only in the decrease-value
        // branches, just before their zero test; elsewhere it stays 0 and is not read.
        NodeList refNodeList = null;
        Node refNode = null;
        double doValue = 0;
        // Expects a non-null name, since each test calls equals on it. Tests run top to bottom,
        // the first equal name wins, and at most one branch runs per call. Matching is
        // case-sensitive, so "feedgas_day_mass" matches nothing.
        if(strDesMedidaOpe.equals("Latest_EGAS_Forecast_mmscfd_day")){

            // Searches the whole document and takes the first element with this tag in document
            // order, which is the one initBopManagementReport created. The element must exist: on
            // an empty list item(0) is null, and the chained call fails.
            refNodeList = doc.getElementsByTagName("Latest_EGAS_Forecast_mmscfd_day");
            // The first child is the text node that insertNewChildElement attached when the
            // element was created.
            refNode = refNodeList.item(0).getChildNodes().item(0);
            // insertNewChildElement always gives the element one text child, so this test passes
            // for every element made by initBopManagementReport. setNodeValue on a text node
            // replaces its whole content.
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Latest_EGAS_Forecast_mmscfd_month")){
            // Each period variant has its own branch. The same lookup and write pattern as the day
            // forecast repeats, with the tag text equal to the tested name.
            refNodeList = doc.getElementsByTagName("Latest_EGAS_Forecast_mmscfd_month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Latest_EGAS_Forecast_mmscfd_year")){
            refNodeList = doc.getElementsByTagName("Latest_EGAS_Forecast_mmscfd_year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Latest_EGAS_Forecast_mmscfd_start")){
            refNodeList = doc.getElementsByTagName("Latest_EGAS_Forecast_mmscfd_start");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_mmscfd_day")){
            // The mmscfd feed gas averages take their own four branches, separate from the
            // unsuffixed feed gas averages further down. Matching is by whole name, so one name
            // never catches the other.
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_mmscfd_day");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_mmscfd_month")){
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_mmscfd_month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_mmscfd_year")){
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_mmscfd_year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_mmscfd_start")){
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_mmscfd_start");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_day")){
            // The unsuffixed feed gas averages, one per period. Their names are shorter but differ
            // from the mmscfd names, so equals keeps them apart.
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_day");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_month")){
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_year")){
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_start")){
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_start");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_LNG_NET_Flow_day")){
            // Net LNG flow averages, day to start. Like every branch here, an unmatched row name
            // never reaches this code.
            refNodeList = doc.getElementsByTagName("Average_LNG_NET_Flow_day");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_LNG_NET_Flow_month")){
            refNodeList = doc.getElementsByTagName("Average_LNG_NET_Flow_month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_LNG_NET_Flow_year")){
            refNodeList = doc.getElementsByTagName("Average_LNG_NET_Flow_year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_LNG_NET_Flow_start")){
            refNodeList = doc.getElementsByTagName("Average_LNG_NET_Flow_start");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Ambient_Temperature_day")){
            // Ambient temperature averages. The text written is whatever the result pass produced,
            // so temperature precision comes from the row's configured decimal count.
            refNodeList = doc.getElementsByTagName("Average_Ambient_Temperature_day");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Ambient_Temperature_month")){
            refNodeList = doc.getElementsByTagName("Average_Ambient_Temperature_month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Ambient_Temperature_year")){
            refNodeList = doc.getElementsByTagName("Average_Ambient_Temperature_year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Ambient_Temperature_start")){
            refNodeList = doc.getElementsByTagName("Average_Ambient_Temperature_start");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Day_Mass")){
            // The feed gas totals use three quantities (mass, volume, energy) for each of four
            // periods, giving twelve branches in the same order as the elements were created.
            refNodeList = doc.getElementsByTagName("FeedGas_Day_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Day_Volume")){
            refNodeList = doc.getElementsByTagName("FeedGas_Day_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Day_Energy")){
            refNodeList = doc.getElementsByTagName("FeedGas_Day_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Month_Mass")){
            refNodeList = doc.getElementsByTagName("FeedGas_Month_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Month_Volume")){
            refNodeList = doc.getElementsByTagName("FeedGas_Month_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Month_Energy")){
            refNodeList = doc.getElementsByTagName("FeedGas_Month_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Year_Mass")){
            refNodeList = doc.getElementsByTagName("FeedGas_Year_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Year_Volume")){
            refNodeList = doc.getElementsByTagName("FeedGas_Year_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Year_Energy")){
            refNodeList = doc.getElementsByTagName("FeedGas_Year_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_FromStart_Mass")){
            refNodeList = doc.getElementsByTagName("FeedGas_FromStart_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_FromStart_Volume")){
            refNodeList = doc.getElementsByTagName("FeedGas_FromStart_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_FromStart_Energy")){
            refNodeList = doc.getElementsByTagName("FeedGas_FromStart_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Ini_LNG_in_Tanks_Mass")){
            // Tank and flow figures in mass, then volume, then energy. Each quantity has initial
            // tank, net, delivered and final tank entries, twelve branches in all.
            refNodeList = doc.getElementsByTagName("Ini_LNG_in_Tanks_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_NET_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_NET_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Fin_LNG_in_Tanks_Mass")){
            refNodeList = doc.getElementsByTagName("Fin_LNG_in_Tanks_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Ini_LNG_in_Tanks_Volume")){
            refNodeList = doc.getElementsByTagName("Ini_LNG_in_Tanks_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_NET_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_NET_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Fin_LNG_in_Tanks_Volume")){
            refNodeList = doc.getElementsByTagName("Fin_LNG_in_Tanks_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Ini_LNG_in_Tanks_Energy")){
            refNodeList = doc.getElementsByTagName("Ini_LNG_in_Tanks_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_NET_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_NET_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Fin_LNG_in_Tanks_Energy")){
            refNodeList = doc.getElementsByTagName("Fin_LNG_in_Tanks_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Day_Mass")){
            // Production totals take twelve branches: day, month, year and from-start, each in
            // mass, volume and energy. A row name reaching these has already failed every test
            // above, since the chain is linear.
            refNodeList = doc.getElementsByTagName("LNG_Production_Day_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Month_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Month_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Year_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Year_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_FromStart_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_Production_FromStart_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Day_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Day_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Month_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Month_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Year_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Year_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_FromStart_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Production_FromStart_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Day_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Day_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Month_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Month_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Year_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Year_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_FromStart_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Production_FromStart_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Day_Mass")){
            // Delivered totals follow the same twelve-branch layout as production, with the same
            // three quantities for each of the four periods.
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Day_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Month_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Month_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Year_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Year_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_FromStart_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_FromStart_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Day_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Day_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Month_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Month_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Year_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Year_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_FromStart_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_FromStart_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Day_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Day_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Month_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Month_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Year_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Year_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_FromStart_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_FromStart_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Efficiency_Day")){
            // Efficiency has four branches, one per period. Whatever text the result pass produced
            // is written without further processing.
            refNodeList = doc.getElementsByTagName("Efficiency_Day");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Efficiency_Month")){
            refNodeList = doc.getElementsByTagName("Efficiency_Month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Efficiency_Year")){
            refNodeList = doc.getElementsByTagName("Efficiency_Year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Efficiency_FromStart")){
            refNodeList = doc.getElementsByTagName("Efficiency_FromStart");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("ProdRate_Day")){
            // Production rate has four branches, one per period. These names are distinct from the
            // ADP production rate names at the end, which are read from CenOpeShared.
            refNodeList = doc.getElementsByTagName("ProdRate_Day");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("ProdRate_Month")){
            refNodeList = doc.getElementsByTagName("ProdRate_Month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("ProdRate_Year")){
            refNodeList = doc.getElementsByTagName("ProdRate_Year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("ProdRate_FromStart")){
            refNodeList = doc.getElementsByTagName("ProdRate_FromStart");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Production_vs_ADP_Day")){
            // Production versus ADP has four period branches, and the value text is written as
            // given.
            refNodeList = doc.getElementsByTagName("Production_vs_ADP_Day");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Production_vs_ADP_Month")){
            refNodeList = doc.getElementsByTagName("Production_vs_ADP_Month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Production_vs_ADP_Year")){
            refNodeList = doc.getElementsByTagName("Production_vs_ADP_Year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Production_vs_ADP_FromStart")){
            refNodeList = doc.getElementsByTagName("Production_vs_ADP_FromStart");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_EGAS_Month")){
            // Loadings cover three groups (EGAS, UFGAS and TOTAL), each with month, year and
            // from-start but no day, so nine branches in all.
            refNodeList = doc.getElementsByTagName("LngLoadings_EGAS_Month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_EGAS_Year")){
            refNodeList = doc.getElementsByTagName("LngLoadings_EGAS_Year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_EGAS_FromStart")){
            refNodeList = doc.getElementsByTagName("LngLoadings_EGAS_FromStart");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_UFGAS_Month")){
            refNodeList = doc.getElementsByTagName("LngLoadings_UFGAS_Month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_UFGAS_Year")){
            refNodeList = doc.getElementsByTagName("LngLoadings_UFGAS_Year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_UFGAS_FromStart")){
            refNodeList = doc.getElementsByTagName("LngLoadings_UFGAS_FromStart");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_TOTAL_Month")){
            refNodeList = doc.getElementsByTagName("LngLoadings_TOTAL_Month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_TOTAL_Year")){
            refNodeList = doc.getElementsByTagName("LngLoadings_TOTAL_Year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_TOTAL_FromStart")){
            refNodeList = doc.getElementsByTagName("LngLoadings_TOTAL_FromStart");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("External_Restriction")){
            // Single external-restriction text. It comes from an enumerated description or a
            // rounded number, depending on the reading the row matched.
            refNodeList = doc.getElementsByTagName("External_Restriction");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Production_Event")){
            // Three production event slots: the unsuffixed name, then _2 and _3. Each is a
            // separate element and a separate branch.
            refNodeList = doc.getElementsByTagName("Production_Event");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Production_Event_2")){
            refNodeList = doc.getElementsByTagName("Production_Event_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Production_Event_3")){
            refNodeList = doc.getElementsByTagName("Production_Event_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_1")){
            // Opens the decrease block. Only the numeric VALUE names listed as blanking below get
            // the zero test; TXT names are written as given.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1_day_lng")){
            // Parses the row's text with the helper using the header, before deciding whether to
            // write it.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    // If the parsed number compares equal to 0, the element gets empty text instead. Negative zero
    // also compares equal; infinity and NaN do not, so their text is kept.
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1_day_lng");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1_month_lng")){

            // Unlike the day variant above, the month, year and start variants of row 1 for both
            // lng and cargoes skip the zero test. A zero here is written as its text.
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1_month_lng");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1_month_cargoes")){

            // Cargo counts for row 1 are written as given, with no parsing step.
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1_month_cargoes");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1_year_lng")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1_year_lng");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1_year_cargoes")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1_year_cargoes");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1_start_lng")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1_start_lng");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1_start_cargoes")){


            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1_start_cargoes");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_1_1")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_1_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_1_2")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_1_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_1_3")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_1_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_1_4")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_1_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1")){
            // The row-1 total value uses the zero test, just as the day lng variant does.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    // For example, if the result pass wrote "0" with precision 0 and the helper parses it to 0,
    // this element ends up empty. A nonzero result keeps its text.
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_2_1")){

            // Rows 2 to 15 share one layout: four TXT columns written as given, then the row VALUE
            // and VALUE_n_1 to _4, all five with the zero test.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_2_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_2_2")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_2_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_2_3")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_2_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_2_4")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_2_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_2")){
        // The row-2 total value blanks a zero like the others. The text tested is the rounded
        // string from the result pass, so a small value rounded to all zeros can also end up
        // blank.
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_2_1")){
        // Each column value is tested on its own, so one column can be blank while its neighbours
        // show numbers.
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_2_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_2_2")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_2_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_2_3")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_2_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_2_4")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_2_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_3_1")){

            // Row 3 text columns: the four TXT branches run without parsing.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_3_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_3_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_3_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_3_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_3_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_3_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_3_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_3")){
            // Row 3 total value, with the zero test before writing.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_3_1")){
            // Row 3 column values, each parsed and blanked independently when zero.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_3_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_3_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_3_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_3_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_3_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_3_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_3_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_4_1")){
            // Row 4 text columns, written as given.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_4_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_4_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_4_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_4_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_4_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_4_4")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_4_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_4")){
            // Row 4 total value and, after it, four column values. All five blank a zero.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_4_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_4_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_4_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_4_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_4_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_4_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_4_4")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_4_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_5_1")){
            // Row 5 text columns, with no numeric handling.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_5_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_5_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_5_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_5_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_5_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_5_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_5_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_5")){
            // Row 5 numeric entries: the total and four columns, each blanked when the parsed
            // value is 0.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_5");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_5_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_5_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_5_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_5_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_5_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_5_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_5_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_5_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_6_1")){
            // Row 6 text columns.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_6_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_6_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_6_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_6_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_6_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_6_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_6_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_6")){
            // Row 6 numeric entries follow the same parse, zero test and write steps.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_6");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_6_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_6_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_6_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_6_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_6_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_6_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_6_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_6_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_7_1")){
            // Row 7 text columns. The varied indentation in this stretch does not change
            // behaviour, since each branch still runs a single lookup and write.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_7_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_7_2")){
                refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_7_2");
                refNode = refNodeList.item(0).getChildNodes().item(0);
                if(refNode != null)
                    refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_7_3")){

                refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_7_3");
                refNode = refNodeList.item(0).getChildNodes().item(0);
                if(refNode != null)
                    refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_7_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_7_4");

            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_7")){
            // Row 7 total value, zero test included.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);

            if(doValue == 0){
                sValue = "";
            }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_7");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_7_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
            if(doValue == 0){
                sValue = "";
            }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_7_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_7_2")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_7_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_7_3")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_7_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_7_4")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_7_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_8_1")){
            // Row 8 text columns.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_8_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_8_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_8_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_8_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_8_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_8_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_8_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_8")){
            // Row 8 numeric entries, each blanked when zero.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_8");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_8_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_8_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_8_2")){
    doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_8_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_8_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_8_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_8_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_8_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_9_1")){
            // Row 9 text columns.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_9_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_9_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_9_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_9_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_9_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_9_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_9_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_9")){
            // Row 9 numeric entries, each blanked when zero.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_9");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_9_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_9_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_9_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_9_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_9_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_9_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_9_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_9_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_10_1")){
            // Row 10 text columns.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_10_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_10_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_10_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_10_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_10_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_10_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_10_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_10")){
            // Row 10 numeric entries, each blanked when zero.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_10");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_10_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_10_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_10_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_10_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_10_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_10_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_10_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_10_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_11_1")){
            // Row 11 text columns.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_11_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_11_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_11_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_11_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_11_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_11_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_11_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_11")){
            // Row 11 numeric entries, each blanked when zero.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_11");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_11_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_11_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_11_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_11_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_11_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_11_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_11_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_11_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_12_1")){
            // Row 12 text columns.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_12_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_12_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_12_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_12_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_12_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_12_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_12_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_12")){
            // Row 12 numeric entries, each blanked when zero.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_12");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_12_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_12_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_12_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_12_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_12_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_12_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_12_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_12_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_13_1")){
            // Row 13 text columns.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_13_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_13_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_13_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_13_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_13_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_13_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_13_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_13")){
            // Row 13 numeric entries, each blanked when zero.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_13");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_13_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_13_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_13_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_13_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_13_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_13_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_13_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_13_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_14_1")){
            // Row 14 text columns.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_14_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_14_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_14_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_14_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_14_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_14_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_14_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_14")){
            // Row 14 numeric entries, each blanked when zero.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_14");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_14_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_14_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_14_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_14_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_14_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_14_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_14_4")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_14_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_15_1")){
            // Row 15 text columns, the last decrease row.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_15_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_15_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_15_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_15_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_15_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_15_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_15_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_15")){
            // Row 15 numeric entries, each blanked when zero. These are the last literal names
            // tested before the ADP names.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_15");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_15_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_15_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_15_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_15_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_15_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_15_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_15_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_15_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals(CenOpeShared.getAdpProductionRateDay())){
            // If a getter returned a name already used above, initBopManagementReport would have
            // created two elements with it, and this lookup would only ever reach the first.
            refNodeList = doc.getElementsByTagName(CenOpeShared.getAdpProductionRateDay());
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals(CenOpeShared.getAdpProductionRateMonth())){
            // Month variant, also read from CenOpeShared.
            refNodeList = doc.getElementsByTagName(CenOpeShared.getAdpProductionRateMonth());
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals(CenOpeShared.getAdpProductionRateYear())){

           // Year variant. A rate row whose name matches none of the four getters falls through,
           // and nothing is written.
           refNodeList = doc.getElementsByTagName(CenOpeShared.getAdpProductionRateYear());
           refNode = refNodeList.item(0).getChildNodes().item(0);
           if(refNode != null)
               refNode.setNodeValue(sValue);

        }else if(strDesMedidaOpe.equals(CenOpeShared.getAdpProductionRateFromStart())){
           // From-start variant, the last test in the chain. A name reaching here has been
           // compared against every earlier name.
           refNodeList = doc.getElementsByTagName(CenOpeShared.getAdpProductionRateFromStart());
           refNode = refNodeList.item(0).getChildNodes().item(0);
           if(refNode != null)
               refNode.setNodeValue(sValue);
        }
    }


    /**
     * Metodo: initBopManagementReport
     * <p>
     * Descripcion: Inicializa el nodo del informe con elemetos del nodo Bop Management.
     * </p>
     *
     * @param refReport Referencia a informe.
     */
    private static final void initBopManagementReport(Node refReport) throws CenBusinessRuleException {

        // Every element starts with this empty text. The empty text node it creates is what
        // setBopManagementReport later rewrites, so it must be present even when a value is never
        // filled.
        String sBopValue = "";

        // Each measure gets four period variants with the suffixes day, month, year and start.
        // Lines 21 to 113 add 93 elements, and the method adds 236 in total.
        insertNewChildElement(refReport, "Latest_EGAS_Forecast_mmscfd_day",sBopValue);
        // Call order is output order, because each insertion appends at the end of report. The
        // same order is mirrored in setBopManagementReport's chain.
        insertNewChildElement(refReport, "Latest_EGAS_Forecast_mmscfd_month",sBopValue);
        insertNewChildElement(refReport, "Latest_EGAS_Forecast_mmscfd_year",sBopValue);
        insertNewChildElement(refReport, "Latest_EGAS_Forecast_mmscfd_start",sBopValue);
        // The mmscfd and unsuffixed feed gas averages give eight elements together. The net LNG
        // flow and ambient temperature averages follow with four each, bringing this part of the
        // block to 20.
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_mmscfd_day",sBopValue);
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_mmscfd_month",sBopValue);
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_mmscfd_year",sBopValue);
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_mmscfd_start",sBopValue);
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_day",sBopValue);
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_month",sBopValue);
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_year",sBopValue);
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_start",sBopValue);
        insertNewChildElement(refReport, "Average_LNG_NET_Flow_day",sBopValue);
        insertNewChildElement(refReport, "Average_LNG_NET_Flow_month",sBopValue);
        insertNewChildElement(refReport, "Average_LNG_NET_Flow_year",sBopValue);
        insertNewChildElement(refReport, "Average_LNG_NET_Flow_start",sBopValue);
        insertNewChildElement(refReport, "Average_Ambient_Temperature_day",sBopValue);
        insertNewChildElement(refReport, "Average_Ambient_Temperature_month",sBopValue);
        insertNewChildElement(refReport, "Average_Ambient_Temperature_year",sBopValue);
        insertNewChildElement(refReport, "Average_Ambient_Temperature_start",sBopValue);
        // Feed gas totals: four periods times mass, volume and energy make 12 elements, bringing
        // the running count to 32.
        insertNewChildElement(refReport, "FeedGas_Day_Mass",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Day_Volume",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Day_Energy",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Month_Mass",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Month_Volume",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Month_Energy",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Year_Mass",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Year_Volume",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Year_Energy",sBopValue);
        insertNewChildElement(refReport, "FeedGas_FromStart_Mass",sBopValue);
        insertNewChildElement(refReport, "FeedGas_FromStart_Volume",sBopValue);
        insertNewChildElement(refReport, "FeedGas_FromStart_Energy",sBopValue);
        // Tank and flow group: initial tank, net, delivered and final tank, for each of mass,
        // volume and energy, make 12 elements and a running count of 44.
        insertNewChildElement(refReport, "Ini_LNG_in_Tanks_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_NET_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Mass",sBopValue);
        insertNewChildElement(refReport, "Fin_LNG_in_Tanks_Mass",sBopValue);
        insertNewChildElement(refReport, "Ini_LNG_in_Tanks_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_NET_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Volume",sBopValue);
        insertNewChildElement(refReport, "Fin_LNG_in_Tanks_Volume",sBopValue);
        insertNewChildElement(refReport, "Ini_LNG_in_Tanks_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_NET_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Energy",sBopValue);
        insertNewChildElement(refReport, "Fin_LNG_in_Tanks_Energy",sBopValue);
        // Production totals add 12 elements (four periods, three quantities), for a running count
        // of 56.
        insertNewChildElement(refReport, "LNG_Production_Day_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Month_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Year_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_FromStart_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Day_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Month_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Year_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_FromStart_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Day_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Month_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Year_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_FromStart_Energy",sBopValue);
        // Delivered totals add another 12, for a running count of 68.
        insertNewChildElement(refReport, "LNG_Delivered_Day_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Month_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Year_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_FromStart_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Day_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Month_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Year_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_FromStart_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Day_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Month_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Year_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_FromStart_Energy",sBopValue);
        // Efficiency, production rate and production versus ADP add four period elements each,
        // bringing the count to 80.
        insertNewChildElement(refReport, "Efficiency_Day",sBopValue);
        insertNewChildElement(refReport, "Efficiency_Month",sBopValue);
        insertNewChildElement(refReport, "Efficiency_Year",sBopValue);
        insertNewChildElement(refReport, "Efficiency_FromStart",sBopValue);
        insertNewChildElement(refReport, "ProdRate_Day",sBopValue);
        insertNewChildElement(refReport, "ProdRate_Month",sBopValue);
        insertNewChildElement(refReport, "ProdRate_Year",sBopValue);
        insertNewChildElement(refReport, "ProdRate_FromStart",sBopValue);
        insertNewChildElement(refReport, "Production_vs_ADP_Day",sBopValue);
        insertNewChildElement(refReport, "Production_vs_ADP_Month",sBopValue);
        insertNewChildElement(refReport, "Production_vs_ADP_Year",sBopValue);
        insertNewChildElement(refReport, "Production_vs_ADP_FromStart",sBopValue);
        // Loadings: three groups times month, year and from-start make 9 elements, with no day
        // entry, for a running count of 89.
        insertNewChildElement(refReport, "LngLoadings_EGAS_Month",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_EGAS_Year",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_EGAS_FromStart",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_UFGAS_Month",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_UFGAS_Year",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_UFGAS_FromStart",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_TOTAL_Month",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_TOTAL_Year",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_TOTAL_FromStart",sBopValue);
        // External restriction and the three event slots add 4, closing the first block at 93
        // elements.
        insertNewChildElement(refReport, "External_Restriction",sBopValue);
        insertNewChildElement(refReport, "Production_Event",sBopValue);
        insertNewChildElement(refReport, "Production_Event_2",sBopValue);
        insertNewChildElement(refReport, "Production_Event_3",sBopValue);

        // Decrease row 1 has its own shape: one TXT, six period values split into lng and cargoes
        // plus the day lng value, four TXT columns and one total, making 13 elements.
        insertNewChildElement(refReport, "Decrease_Production_TXT_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1_day_lng",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1_month_lng",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1_month_cargoes",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1_year_lng",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1_year_cargoes",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1_start_lng",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1_start_cargoes",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_1_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_1_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_1_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_1_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1",sBopValue);

        // Rows 2 to 15 each add nine elements: four TXT columns, the row total and four value
        // columns. Fourteen rows give 126 elements.
        insertNewChildElement(refReport, "Decrease_Production_TXT_2_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_2_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_2_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_2_4",sBopValue);
        // In each of rows 2 to 15, the total sits between the text columns and the value columns,
        // and setBopManagementReport tests the names in the same order.
        insertNewChildElement(refReport, "Decrease_Production_VALUE_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_2_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_2_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_2_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_2_4",sBopValue);
        // Row 3 repeats the nine-element shape. Only the row number in each name changes.
        insertNewChildElement(refReport, "Decrease_Production_TXT_3_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_3_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_3_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_3_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_3_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_3_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_3_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_3_4",sBopValue);
        // Row 4, nine elements.
        insertNewChildElement(refReport, "Decrease_Production_TXT_4_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_4_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_4_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_4_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_4_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_4_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_4_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_4_4",sBopValue);
        // Row 5, nine elements.
        insertNewChildElement(refReport, "Decrease_Production_TXT_5_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_5_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_5_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_5_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_5",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_5_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_5_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_5_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_5_4",sBopValue);
        // Row 6, nine elements.
        insertNewChildElement(refReport, "Decrease_Production_TXT_6_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_6_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_6_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_6_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_6",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_6_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_6_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_6_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_6_4",sBopValue);
        // Row 7, nine elements.
        insertNewChildElement(refReport, "Decrease_Production_TXT_7_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_7_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_7_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_7_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_7",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_7_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_7_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_7_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_7_4",sBopValue);
        // Row 8, nine elements.
        insertNewChildElement(refReport, "Decrease_Production_TXT_8_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_8_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_8_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_8_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_8",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_8_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_8_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_8_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_8_4",sBopValue);
        // Row 9, nine elements.
        insertNewChildElement(refReport, "Decrease_Production_TXT_9_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_9_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_9_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_9_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_9",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_9_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_9_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_9_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_9_4",sBopValue);
        // Row 10, nine elements.
        insertNewChildElement(refReport, "Decrease_Production_TXT_10_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_10_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_10_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_10_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_10",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_10_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_10_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_10_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_10_4",sBopValue);
        // Row 11, nine elements.
        insertNewChildElement(refReport, "Decrease_Production_TXT_11_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_11_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_11_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_11_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_11",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_11_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_11_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_11_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_11_4",sBopValue);
        // Row 12, nine elements.
        insertNewChildElement(refReport, "Decrease_Production_TXT_12_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_12_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_12_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_12_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_12",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_12_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_12_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_12_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_12_4",sBopValue);
        // Row 13, nine elements.
        insertNewChildElement(refReport, "Decrease_Production_TXT_13_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_13_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_13_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_13_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_13",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_13_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_13_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_13_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_13_4",sBopValue);
        // Row 14, nine elements.
        insertNewChildElement(refReport, "Decrease_Production_TXT_14_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_14_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_14_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_14_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_14",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_14_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_14_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_14_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_14_4",sBopValue);
        // Row 15, the last decrease row, nine elements.
        insertNewChildElement(refReport, "Decrease_Production_TXT_15_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_15_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_15_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_15_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_15",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_15_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_15_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_15_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_15_4",sBopValue);
        // The four ADP rate names come from CenOpeShared and add the final 4 elements, for 93 + 13
        // + 126 + 4 = 236 in total.
        insertNewChildElement(refReport, CenOpeShared.getAdpProductionRateDay(),sBopValue);
        insertNewChildElement(refReport, CenOpeShared.getAdpProductionRateMonth(),sBopValue);
        insertNewChildElement(refReport, CenOpeShared.getAdpProductionRateYear(),sBopValue);
        insertNewChildElement(refReport, CenOpeShared.getAdpProductionRateFromStart(),sBopValue);
    }



    /**
     * Builds the DOM document for the BOP report, holding the header information
     * and the report date.
     */
    private static Document createDocumentDOM(CenRqHeaderData cenRqHeaderData, Timestamp tsFecHorRef) throws CenBusinessRuleException
    {
        // Starts null, and is returned only after the full skeleton has been appended. A parser
        // configuration failure exits through the catch instead.
        Document doc = null;
        Element content = null;
        Element ofertas, details;

        try
        {
            // A fresh factory and builder per call, each with default settings. The new document
            // is empty until the root is appended.
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.newDocument();

            // Root element of the report. Its attributes copy request context from the header, so
            // the header's user, language, country and profile must be non-null, because each is
            // dereferenced.
            content = doc.createElement("content");
            // The method attribute is always set to empty text here. This method never writes a
            // value into it.
            content.setAttribute("method", "");
            // User and profile ids are turned into text with String.valueOf, for example id 7
            // becomes "7".
            content.setAttribute("user", String.valueOf(cenRqHeaderData.getUser().getId()));
            content.setAttribute("userName", cenRqHeaderData.getUser().getName());
            content.setAttribute("language", cenRqHeaderData.getLanguage().getLanguageCode());
            content.setAttribute("country", cenRqHeaderData.getCountry().getCountryCode());
            content.setAttribute("sessionId", cenRqHeaderData.getSessionId());
            content.setAttribute("profileId", String.valueOf(cenRqHeaderData.getProfile().getId()));

            // The variable named ofertas holds the Global element, and details holds balance. They
            // are nested as content, then Global, then balance, then report.
            ofertas = doc.createElement("Global");
            details = doc.createElement("balance");
            // Two-digit day, month name abbreviated in the JVM default locale, and four-digit
            // year. The text therefore changes with the server locale.
            SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
            Element report = doc.createElement("report");
            // The report's date attribute carries the reference time formatted with the pattern
            // above. Only day, month and year are kept, and the time of day is dropped.
            report.setAttribute("date", df.format(tsFecHorRef));
            // The tree is built bottom-up while detached, and content is attached as the document
            // root last. A document can hold only one root element.
            details.appendChild(report);
            ofertas.appendChild(details);
            content.appendChild(ofertas);
            doc.appendChild(content);

            return doc;
        }
        catch (ParserConfigurationException e)
        {
            // Logs the parser error with a timestamp, then wraps it with the
            // ErrorWhileExecutingMethod key and the bundle text formatted with the exception
            // message.
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            final String KEY= "ErrorWhileExecutingMethod";
            final String MESSAGE= String_helper.format( cenRqHeaderData.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
    }

    /**
     * Appends to the parent node a new element holding the given text value.
     *
     * @param parentNode node that receives the new element
     * @param childName name of the new element
     * @param childValue text content of the new element
     */
    private static void insertNewChildElement (Node parentNode, String childName, String childValue) {
        // Both nodes are created by the parent's owner document, so they belong to the same
        // document as the parent and can be appended without importing.
        Element newChild = parentNode.getOwnerDocument().createElement(childName);
        // A text node is created even for empty text. This guarantees every inserted element has
        // one child that setBopManagementReport can later overwrite.
        Node newChildValueNode = parentNode.getOwnerDocument().createTextNode(childValue);
        newChild.appendChild(newChildValueNode);
        // Appends at the end of the parent's children, so repeated calls keep call order. A
        // repeated name adds a second element rather than replacing the first.
        parentNode.appendChild(newChild);
    }

    /**
     * Holds 5, the same figure the report method passes literally as the initial capacity of its
     * lists, maps and buffers.
     */
    private static final int _TAM_INICIAL= 5;

    /**
     * These values equal, character for character, the feed gas tag literals created in
     * initBopManagementReport and tested in setBopManagementReport.
     */
    private static final String _AVERAGE_FEED_GAS_FLOW_DAY = "Average_Feed_Gas_Flow_day";
    private static final String _AVERAGE_FEED_GAS_FLOW_MONTH = "Average_Feed_Gas_Flow_month";
    private static final String _AVERAGE_FEED_GAS_FLOW_YEAR = "Average_Feed_Gas_Flow_year";
    private static final String _AVERAGE_FEED_GAS_FLOW_START = "Average_Feed_Gas_Flow_start";
    private static final String _AVERAGE_FEED_GAS_FLOW_MMSCFD_DAY = "Average_Feed_Gas_Flow_mmscfd_day";
    private static final String _AVERAGE_FEED_GAS_FLOW_MMSCFD_MONTH = "Average_Feed_Gas_Flow_mmscfd_month";
    private static final String _AVERAGE_FEED_GAS_FLOW_MMSCFD_YEAR = "Average_Feed_Gas_Flow_mmscfd_year";
    private static final String _AVERAGE_FEED_GAS_FLOW_MMSCFD_START = "Average_Feed_Gas_Flow_mmscfd_start";
    /**
     * Production-versus-ADP names, one per period. They equal the literals used by both report
     * methods.
     */
    private static final String _PRODUCTION_VS_ADP_DAY = "Production_vs_ADP_Day";
    private static final String _PRODUCTION_VS_ADP_MONTH = "Production_vs_ADP_Month";
    private static final String _PRODUCTION_VS_ADP_YEAR = "Production_vs_ADP_Year";
    private static final String _PRODUCTION_VS_ADP_FROMSTART = "Production_vs_ADP_FromStart";
    /**
     * Forecast names in day, month, year and start form, identical to the literal tags in the
     * report methods.
     */
    private static final String _LATEST_EGAS_FORECAST_MMSCFD_DAY = "Latest_EGAS_Forecast_mmscfd_day";
    private static final String _LATEST_EGAS_FORECAST_MMSCFD_MONTH = "Latest_EGAS_Forecast_mmscfd_month";
    private static final String _LATEST_EGAS_FORECAST_MMSCFD_YEAR = "Latest_EGAS_Forecast_mmscfd_year";
    private static final String _LATEST_EGAS_FORECAST_MMSCFD_START = "Latest_EGAS_Forecast_mmscfd_start";
    /**
     * Net LNG flow averages, one name per period.
     */
    private static final String _AVERAGE_LNG_NET_FLOW_DAY = "Average_LNG_NET_Flow_day";
    private static final String _AVERAGE_LNG_NET_FLOW_MONTH = "Average_LNG_NET_Flow_month";
    private static final String _AVERAGE_LNG_NET_FLOW_YEAR = "Average_LNG_NET_Flow_year";
    private static final String _AVERAGE_LNG_NET_FLOW_START = "Average_LNG_NET_Flow_start";
    /**
     * Ambient temperature averages, one name per period.
     */
    private static final String _AVERAGE_AMBIENT_TEMPERATURE_DAY = "Average_Ambient_Temperature_day";
    private static final String _AVERAGE_AMBIENT_TEMPERATURE_MONTH = "Average_Ambient_Temperature_month";
    private static final String _AVERAGE_AMBIENT_TEMPERATURE_YEAR = "Average_Ambient_Temperature_year";
    private static final String _AVERAGE_AMBIENT_TEMPERATURE_START = "Average_Ambient_Temperature_start";
    /**
     * Feed gas totals: four periods times mass, volume and energy, twelve names.
     */
    private static final String _FEEDGAS_DAY_MASS = "FeedGas_Day_Mass";
    private static final String _FEEDGAS_DAY_VOLUME = "FeedGas_Day_Volume";
    private static final String _FEEDGAS_DAY_ENERGY = "FeedGas_Day_Energy";
    private static final String _FEEDGAS_MONTH_MASS = "FeedGas_Month_Mass";
    private static final String _FEEDGAS_MONTH_VOLUME = "FeedGas_Month_Volume";
    private static final String _FEEDGAS_MONTH_ENERGY = "FeedGas_Month_Energy";
    private static final String _FEEDGAS_YEAR_MASS = "FeedGas_Year_Mass";
    private static final String _FEEDGAS_YEAR_VOLUME = "FeedGas_Year_Volume";
    private static final String _FEEDGAS_YEAR_ENERGY = "FeedGas_Year_Energy";
    private static final String _FEEDGAS_FROMSTART_MASS = "FeedGas_FromStart_Mass";
    private static final String _FEEDGAS_FROMSTART_VOLUME = "FeedGas_FromStart_Volume";
    private static final String _FEEDGAS_FROMSTART_ENERGY = "FeedGas_FromStart_Energy";
    /**
     * Tank and flow names grouped by quantity: mass first, then volume, then energy, each with
     * initial tank, net, delivered and final tank.
     */
    private static final String _INI_LNG_IN_TANKS_MASS = "Ini_LNG_in_Tanks_Mass";
    private static final String _LNG_NET_MASS = "LNG_NET_Mass";
    private static final String _LNG_DELIVERED_MASS = "LNG_Delivered_Mass";
    private static final String _FIN_LNG_IN_TANKS_MASS = "Fin_LNG_in_Tanks_Mass";
    private static final String _INI_LNG_IN_TANKS_VOLUME = "Ini_LNG_in_Tanks_Volume";
    private static final String _LNG_NET_VOLUME = "LNG_NET_Volume";
    private static final String _LNG_DELIVERED_VOLUME = "LNG_Delivered_Volume";
    private static final String _FIN_LNG_IN_TANKS_VOLUME = "Fin_LNG_in_Tanks_Volume";
    private static final String _INI_LNG_IN_TANKS_ENERGY = "Ini_LNG_in_Tanks_Energy";
    private static final String _LNG_NET_ENERGY = "LNG_NET_Energy";
    private static final String _LNG_DELIVERED_ENERGY = "LNG_Delivered_Energy";
    private static final String _FIN_LNG_IN_TANKS_ENERGY = "Fin_LNG_in_Tanks_Energy";
    //Production
    private static final String _LNG_PRODUCTION_DAY_MASS = "LNG_Production_Day_Mass";
    /**
     * Production totals for month, year and from-start, following the day name above; the same
     * pattern repeats for volume and energy.
     */
    private static final String _LNG_PRODUCTION_MONTH_MASS = "LNG_Production_Month_Mass";
    private static final String _LNG_PRODUCTION_YEAR_MASS = "LNG_Production_Year_Mass";
    private static final String _LNG_PRODUCTION_FROMSTART_MASS = "LNG_Production_FromStart_Mass";
    private static final String _LNG_PRODUCTION_DAY_VOLUME = "LNG_Production_Day_Volume";
    private static final String _LNG_PRODUCTION_MONTH_VOLUME = "LNG_Production_Month_Volume";
    private static final String _LNG_PRODUCTION_YEAR_VOLUME = "LNG_Production_Year_Volume";
    private static final String _LNG_PRODUCTION_FROMSTART_VOLUME = "LNG_Production_FromStart_Volume";
    private static final String _LNG_PRODUCTION_DAY_ENERGY = "LNG_Production_Day_Energy";
    private static final String _LNG_PRODUCTION_MONTH_ENERGY = "LNG_Production_Month_Energy";
    private static final String _LNG_PRODUCTION_YEAR_ENERGY = "LNG_Production_Year_Energy";
    private static final String _LNG_PRODUCTION_FROMSTART_ENERGY = "LNG_Production_FromStart_Energy";
    //LNG delivered
    private static final String _LNG_DELIVERED_DAY_MASS = "LNG_Delivered_Day_Mass";
    /**
     * Delivered totals laid out like production: four periods per quantity.
     */
    private static final String _LNG_DELIVERED_MONTH_MASS = "LNG_Delivered_Month_Mass";
    private static final String _LNG_DELIVERED_YEAR_MASS = "LNG_Delivered_Year_Mass";
    private static final String _LNG_DELIVERED_FROMSTART_MASS = "LNG_Delivered_FromStart_Mass";
    private static final String _LNG_DELIVERED_DAY_VOLUME = "LNG_Delivered_Day_Volume";
    private static final String _LNG_DELIVERED_MONTH_VOLUME = "LNG_Delivered_Month_Volume";
    private static final String _LNG_DELIVERED_YEAR_VOLUME = "LNG_Delivered_Year_Volume";
    private static final String _LNG_DELIVERED_FROMSTART_VOLUME = "LNG_Delivered_FromStart_Volume";
    private static final String _LNG_DELIVERED_DAY_ENERGY = "LNG_Delivered_Day_Energy";
    private static final String _LNG_DELIVERED_MONTH_ENERGY = "LNG_Delivered_Month_Energy";
    private static final String _LNG_DELIVERED_YEAR_ENERGY = "LNG_Delivered_Year_Energy";
    private static final String _LNG_DELIVERED_FROMSTART_ENERGY = "LNG_Delivered_FromStart_Energy";
    //Efficiency
    private static final String _EFFICIENCY_DAY = "Efficiency_Day";
    /**
     * Efficiency names, one per period, identical to the report's element tags.
     */
    private static final String _EFFICIENCY_MONTH = "Efficiency_Month";
    private static final String _EFFICIENCY_YEAR = "Efficiency_Year";
    private static final String _EFFICIENCY_FROMSTART = "Efficiency_FromStart";
    //Production Rate
    private static final String _PRODRATE_DAY = "ProdRate_Day";
    /**
     * Production rate names. The ADP production rate names are not defined here, since they come
     * from CenOpeShared.
     */
    private static final String _PRODRATE_MONTH = "ProdRate_Month";
    private static final String _PRODRATE_YEAR = "ProdRate_Year";
    private static final String _PRODRATE_FROMSTART = "ProdRate_FromStart";
    //LNG Loadings EGAS
    private static final String _LNGLOADINGS_EGAS_MONTH = "LngLoadings_EGAS_Month";
    /**
     * Loadings names: each of the three groups has month, year and from-start, with no day entry.
     */
    private static final String _LNGLOADINGS_EGAS_YEAR = "LngLoadings_EGAS_Year";
    private static final String _LNGLOADINGS_EGAS_FROMSTART = "LngLoadings_EGAS_FromStart";
    //LNG Loadings UFGAS
    private static final String _LNGLOADINGS_UFGAS_MONTH = "LngLoadings_UFGAS_Month";
    private static final String _LNGLOADINGS_UFGAS_YEAR = "LngLoadings_UFGAS_Year";
    private static final String _LNGLOADINGS_UFGAS_FROMSTART = "LngLoadings_UFGAS_FromStart";
    //LNG Loadings TOTAL CARGOES
    private static final String _LNGLOADINGS_TOTAL_MONTH = "LngLoadings_TOTAL_Month";
    private static final String _LNGLOADINGS_TOTAL_YEAR = "LngLoadings_TOTAL_Year";
    private static final String _LNGLOADINGS_TOTAL_FROMSTART = "LngLoadings_TOTAL_FromStart";
    //External Restriction
    private static final String _EXTERNAL_RESTRICTION = "External_Restriction";
    //Production Event 1,2,3
    private static final String _PRODUCTION_EVENT = "Production_Event";
    /**
     * Event slot names _2 and _3 complete the set with the unsuffixed name above.
     */
    private static final String _PRODUCTION_EVENT_2 = "Production_Event_2";
    private static final String _PRODUCTION_EVENT_3 = "Production_Event_3";
    //DECREASE PRODUCTION
    private static final String _DECREASE_PRODUCTION_TXT_1 = "Decrease_Production_TXT_1";
    /**
     * Row-1 decrease value names: a day lng value, then month, year and start, each in lng and
     * cargoes form.
     */
    private static final String _DECREASE_PRODUCTION_VALUE_1_day_lng = "Decrease_Production_VALUE_1_day_lng";
    private static final String _DECREASE_PRODUCTION_VALUE_1_month_lng = "Decrease_Production_VALUE_1_month_lng";
    private static final String _DECREASE_PRODUCTION_VALUE_1_month_cargoes = "Decrease_Production_VALUE_1_month_cargoes";
    private static final String _DECREASE_PRODUCTION_VALUE_1_year_lng = "Decrease_Production_VALUE_1_year_lng";
    private static final String _DECREASE_PRODUCTION_VALUE_1_year_cargoes = "Decrease_Production_VALUE_1_year_cargoes";
    private static final String _DECREASE_PRODUCTION_VALUE_1_start_lng = "Decrease_Production_VALUE_1_start_lng";
    private static final String _DECREASE_PRODUCTION_VALUE_1_start_cargoes = "Decrease_Production_VALUE_1_start_cargoes";
    /**
     * Row-1 text column names, four in all, matching the TXT_1_n tags.
     */
    private static final String _DECREASE_PRODUCTION_TXT_1_1 = "Decrease_Production_TXT_1_1";
    private static final String _DECREASE_PRODUCTION_TXT_1_2 = "Decrease_Production_TXT_1_2";
    private static final String _DECREASE_PRODUCTION_TXT_1_3 = "Decrease_Production_TXT_1_3";
    private static final String _DECREASE_PRODUCTION_TXT_1_4 = "Decrease_Production_TXT_1_4";
    /**
     * Row-1 total value name, one of the names whose zero values the report writer blanks.
     */
    private static final String _DECREASE_PRODUCTION_VALUE_1 = "Decrease_Production_VALUE_1";
    private static final String _DECREASE_PRODUCTION_TXT_2_1 = "Decrease_Production_TXT_2_1";
    private static final String _DECREASE_PRODUCTION_TXT_2_2 = "Decrease_Production_TXT_2_2";


    // ==================== Decrease Production Parameter Keys ====================
    private static final String _DECREASE_PRODUCTION_TXT_2_3 = "Decrease_Production_TXT_2_3";
    /**
     * Row 2 text column and total names. The row's four value columns are defined in the later
     * group.
     */
    private static final String _DECREASE_PRODUCTION_TXT_2_4 = "Decrease_Production_TXT_2_4";
    /**
     * Row 2 total. Its four value columns are declared further down, under the row 2 to 15 value
     * group.
     */
    private static final String _DECREASE_PRODUCTION_VALUE_2 = "Decrease_Production_VALUE_2";

    /**
     * Rows 3 to 15 repeat the pattern: four text column names and one total per row.
     */
    private static final String _DECREASE_PRODUCTION_TXT_3_1 = "Decrease_Production_TXT_3_1";
    private static final String _DECREASE_PRODUCTION_TXT_3_2 = "Decrease_Production_TXT_3_2";
    private static final String _DECREASE_PRODUCTION_TXT_3_3 = "Decrease_Production_TXT_3_3";
    private static final String _DECREASE_PRODUCTION_TXT_3_4 = "Decrease_Production_TXT_3_4";
    private static final String _DECREASE_PRODUCTION_VALUE_3 = "Decrease_Production_VALUE_3";

    private static final String _DECREASE_PRODUCTION_TXT_4_1 = "Decrease_Production_TXT_4_1";
    private static final String _DECREASE_PRODUCTION_TXT_4_2 = "Decrease_Production_TXT_4_2";
    private static final String _DECREASE_PRODUCTION_TXT_4_3 = "Decrease_Production_TXT_4_3";
    private static final String _DECREASE_PRODUCTION_TXT_4_4 = "Decrease_Production_TXT_4_4";
    private static final String _DECREASE_PRODUCTION_VALUE_4 = "Decrease_Production_VALUE_4";

    private static final String _DECREASE_PRODUCTION_TXT_5_1 = "Decrease_Production_TXT_5_1";
    private static final String _DECREASE_PRODUCTION_TXT_5_2 = "Decrease_Production_TXT_5_2";
    private static final String _DECREASE_PRODUCTION_TXT_5_3 = "Decrease_Production_TXT_5_3";
    private static final String _DECREASE_PRODUCTION_TXT_5_4 = "Decrease_Production_TXT_5_4";
    private static final String _DECREASE_PRODUCTION_VALUE_5 = "Decrease_Production_VALUE_5";

    private static final String _DECREASE_PRODUCTION_TXT_6_1 = "Decrease_Production_TXT_6_1";
    private static final String _DECREASE_PRODUCTION_TXT_6_2 = "Decrease_Production_TXT_6_2";
    private static final String _DECREASE_PRODUCTION_TXT_6_3 = "Decrease_Production_TXT_6_3";
    private static final String _DECREASE_PRODUCTION_TXT_6_4 = "Decrease_Production_TXT_6_4";
    private static final String _DECREASE_PRODUCTION_VALUE_6 = "Decrease_Production_VALUE_6";

    private static final String _DECREASE_PRODUCTION_TXT_7_1 = "Decrease_Production_TXT_7_1";
    private static final String _DECREASE_PRODUCTION_TXT_7_2 = "Decrease_Production_TXT_7_2";
    private static final String _DECREASE_PRODUCTION_TXT_7_3 = "Decrease_Production_TXT_7_3";
    private static final String _DECREASE_PRODUCTION_TXT_7_4 = "Decrease_Production_TXT_7_4";
    private static final String _DECREASE_PRODUCTION_VALUE_7 = "Decrease_Production_VALUE_7";

    private static final String _DECREASE_PRODUCTION_TXT_8_1 = "Decrease_Production_TXT_8_1";
    private static final String _DECREASE_PRODUCTION_TXT_8_2 = "Decrease_Production_TXT_8_2";
    private static final String _DECREASE_PRODUCTION_TXT_8_3 = "Decrease_Production_TXT_8_3";
    private static final String _DECREASE_PRODUCTION_TXT_8_4 = "Decrease_Production_TXT_8_4";
    private static final String _DECREASE_PRODUCTION_VALUE_8 = "Decrease_Production_VALUE_8";

    private static final String _DECREASE_PRODUCTION_TXT_9_1 = "Decrease_Production_TXT_9_1";
    private static final String _DECREASE_PRODUCTION_TXT_9_2 = "Decrease_Production_TXT_9_2";
    private static final String _DECREASE_PRODUCTION_TXT_9_3 = "Decrease_Production_TXT_9_3";
    private static final String _DECREASE_PRODUCTION_TXT_9_4 = "Decrease_Production_TXT_9_4";
    private static final String _DECREASE_PRODUCTION_VALUE_9 = "Decrease_Production_VALUE_9";

    private static final String _DECREASE_PRODUCTION_TXT_10_1 = "Decrease_Production_TXT_10_1";
    private static final String _DECREASE_PRODUCTION_TXT_10_2 = "Decrease_Production_TXT_10_2";
    private static final String _DECREASE_PRODUCTION_TXT_10_3 = "Decrease_Production_TXT_10_3";
    private static final String _DECREASE_PRODUCTION_TXT_10_4 = "Decrease_Production_TXT_10_4";
    private static final String _DECREASE_PRODUCTION_VALUE_10 = "Decrease_Production_VALUE_10";

    private static final String _DECREASE_PRODUCTION_TXT_11_1 = "Decrease_Production_TXT_11_1";
    private static final String _DECREASE_PRODUCTION_TXT_11_2 = "Decrease_Production_TXT_11_2";
    private static final String _DECREASE_PRODUCTION_TXT_11_3 = "Decrease_Production_TXT_11_3";
    private static final String _DECREASE_PRODUCTION_TXT_11_4 = "Decrease_Production_TXT_11_4";
    private static final String _DECREASE_PRODUCTION_VALUE_11 = "Decrease_Production_VALUE_11";

    private static final String _DECREASE_PRODUCTION_TXT_12_1 = "Decrease_Production_TXT_12_1";
    private static final String _DECREASE_PRODUCTION_TXT_12_2 = "Decrease_Production_TXT_12_2";
    private static final String _DECREASE_PRODUCTION_TXT_12_3 = "Decrease_Production_TXT_12_3";
    private static final String _DECREASE_PRODUCTION_TXT_12_4 = "Decrease_Production_TXT_12_4";
    private static final String _DECREASE_PRODUCTION_VALUE_12 = "Decrease_Production_VALUE_12";

    private static final String _DECREASE_PRODUCTION_TXT_13_1 = "Decrease_Production_TXT_13_1";
    private static final String _DECREASE_PRODUCTION_TXT_13_2 = "Decrease_Production_TXT_13_2";
    private static final String _DECREASE_PRODUCTION_TXT_13_3 = "Decrease_Production_TXT_13_3";
    private static final String _DECREASE_PRODUCTION_TXT_13_4 = "Decrease_Production_TXT_13_4";
    private static final String _DECREASE_PRODUCTION_VALUE_13 = "Decrease_Production_VALUE_13";

    private static final String _DECREASE_PRODUCTION_TXT_14_1 = "Decrease_Production_TXT_14_1";
    private static final String _DECREASE_PRODUCTION_TXT_14_2 = "Decrease_Production_TXT_14_2";
    private static final String _DECREASE_PRODUCTION_TXT_14_3 = "Decrease_Production_TXT_14_3";
    private static final String _DECREASE_PRODUCTION_TXT_14_4 = "Decrease_Production_TXT_14_4";
    private static final String _DECREASE_PRODUCTION_VALUE_14 = "Decrease_Production_VALUE_14";

    private static final String _DECREASE_PRODUCTION_TXT_15_1 = "Decrease_Production_TXT_15_1";
    private static final String _DECREASE_PRODUCTION_TXT_15_2 = "Decrease_Production_TXT_15_2";
    private static final String _DECREASE_PRODUCTION_TXT_15_3 = "Decrease_Production_TXT_15_3";
    private static final String _DECREASE_PRODUCTION_TXT_15_4 = "Decrease_Production_TXT_15_4";
    private static final String _DECREASE_PRODUCTION_VALUE_15 = "Decrease_Production_VALUE_15";

    // Decrease Production Value Parameter Keys (rows 2-15 - columns 1, 2, 3, 4)
    private static final String _DECREASE_PRODUCTION_VALUE_2_1 = "Decrease_Production_VALUE_2_1";
    /**
     * Row 2 value columns 2 to 4, which follow column 1 above. Each is blanked on zero by the
     * report writer.
     */
    private static final String _DECREASE_PRODUCTION_VALUE_2_2 = "Decrease_Production_VALUE_2_2";
    private static final String _DECREASE_PRODUCTION_VALUE_2_3 = "Decrease_Production_VALUE_2_3";
    private static final String _DECREASE_PRODUCTION_VALUE_2_4 = "Decrease_Production_VALUE_2_4";

    private static final String _DECREASE_PRODUCTION_VALUE_3_1 = "Decrease_Production_VALUE_3_1";
    private static final String _DECREASE_PRODUCTION_VALUE_3_2 = "Decrease_Production_VALUE_3_2";
    private static final String _DECREASE_PRODUCTION_VALUE_3_3 = "Decrease_Production_VALUE_3_3";
    private static final String _DECREASE_PRODUCTION_VALUE_3_4 = "Decrease_Production_VALUE_3_4";

    private static final String _DECREASE_PRODUCTION_VALUE_4_1 = "Decrease_Production_VALUE_4_1";
    private static final String _DECREASE_PRODUCTION_VALUE_4_2 = "Decrease_Production_VALUE_4_2";
    private static final String _DECREASE_PRODUCTION_VALUE_4_3 = "Decrease_Production_VALUE_4_3";
    private static final String _DECREASE_PRODUCTION_VALUE_4_4 = "Decrease_Production_VALUE_4_4";

    private static final String _DECREASE_PRODUCTION_VALUE_5_1 = "Decrease_Production_VALUE_5_1";
    private static final String _DECREASE_PRODUCTION_VALUE_5_2 = "Decrease_Production_VALUE_5_2";
    private static final String _DECREASE_PRODUCTION_VALUE_5_3 = "Decrease_Production_VALUE_5_3";
    private static final String _DECREASE_PRODUCTION_VALUE_5_4 = "Decrease_Production_VALUE_5_4";

    private static final String _DECREASE_PRODUCTION_VALUE_6_1 = "Decrease_Production_VALUE_6_1";
    private static final String _DECREASE_PRODUCTION_VALUE_6_2 = "Decrease_Production_VALUE_6_2";
    private static final String _DECREASE_PRODUCTION_VALUE_6_3 = "Decrease_Production_VALUE_6_3";
    private static final String _DECREASE_PRODUCTION_VALUE_6_4 = "Decrease_Production_VALUE_6_4";

    private static final String _DECREASE_PRODUCTION_VALUE_7_1 = "Decrease_Production_VALUE_7_1";
    private static final String _DECREASE_PRODUCTION_VALUE_7_2 = "Decrease_Production_VALUE_7_2";
    private static final String _DECREASE_PRODUCTION_VALUE_7_3 = "Decrease_Production_VALUE_7_3";
    private static final String _DECREASE_PRODUCTION_VALUE_7_4 = "Decrease_Production_VALUE_7_4";

    private static final String _DECREASE_PRODUCTION_VALUE_8_1 = "Decrease_Production_VALUE_8_1";
    private static final String _DECREASE_PRODUCTION_VALUE_8_2 = "Decrease_Production_VALUE_8_2";
    private static final String _DECREASE_PRODUCTION_VALUE_8_3 = "Decrease_Production_VALUE_8_3";
    private static final String _DECREASE_PRODUCTION_VALUE_8_4 = "Decrease_Production_VALUE_8_4";

    private static final String _DECREASE_PRODUCTION_VALUE_9_1 = "Decrease_Production_VALUE_9_1";
    private static final String _DECREASE_PRODUCTION_VALUE_9_2 = "Decrease_Production_VALUE_9_2";
    private static final String _DECREASE_PRODUCTION_VALUE_9_3 = "Decrease_Production_VALUE_9_3";
    private static final String _DECREASE_PRODUCTION_VALUE_9_4 = "Decrease_Production_VALUE_9_4";

    private static final String _DECREASE_PRODUCTION_VALUE_10_1 = "Decrease_Production_VALUE_10_1";
    private static final String _DECREASE_PRODUCTION_VALUE_10_2 = "Decrease_Production_VALUE_10_2";
    private static final String _DECREASE_PRODUCTION_VALUE_10_3 = "Decrease_Production_VALUE_10_3";
    private static final String _DECREASE_PRODUCTION_VALUE_10_4 = "Decrease_Production_VALUE_10_4";

    private static final String _DECREASE_PRODUCTION_VALUE_11_1 = "Decrease_Production_VALUE_11_1";
    private static final String _DECREASE_PRODUCTION_VALUE_11_2 = "Decrease_Production_VALUE_11_2";
    private static final String _DECREASE_PRODUCTION_VALUE_11_3 = "Decrease_Production_VALUE_11_3";
    private static final String _DECREASE_PRODUCTION_VALUE_11_4 = "Decrease_Production_VALUE_11_4";

    private static final String _DECREASE_PRODUCTION_VALUE_12_1 = "Decrease_Production_VALUE_12_1";
    private static final String _DECREASE_PRODUCTION_VALUE_12_2 = "Decrease_Production_VALUE_12_2";
    private static final String _DECREASE_PRODUCTION_VALUE_12_3 = "Decrease_Production_VALUE_12_3";
    private static final String _DECREASE_PRODUCTION_VALUE_12_4 = "Decrease_Production_VALUE_12_4";

    private static final String _DECREASE_PRODUCTION_VALUE_13_1 = "Decrease_Production_VALUE_13_1";
    private static final String _DECREASE_PRODUCTION_VALUE_13_2 = "Decrease_Production_VALUE_13_2";
    private static final String _DECREASE_PRODUCTION_VALUE_13_3 = "Decrease_Production_VALUE_13_3";
    private static final String _DECREASE_PRODUCTION_VALUE_13_4 = "Decrease_Production_VALUE_13_4";

    private static final String _DECREASE_PRODUCTION_VALUE_14_1 = "Decrease_Production_VALUE_14_1";
    private static final String _DECREASE_PRODUCTION_VALUE_14_2 = "Decrease_Production_VALUE_14_2";
    private static final String _DECREASE_PRODUCTION_VALUE_14_3 = "Decrease_Production_VALUE_14_3";
    private static final String _DECREASE_PRODUCTION_VALUE_14_4 = "Decrease_Production_VALUE_14_4";

    private static final String _DECREASE_PRODUCTION_VALUE_15_1 = "Decrease_Production_VALUE_15_1";
    private static final String _DECREASE_PRODUCTION_VALUE_15_2 = "Decrease_Production_VALUE_15_2";
    private static final String _DECREASE_PRODUCTION_VALUE_15_3 = "Decrease_Production_VALUE_15_3";
    private static final String _DECREASE_PRODUCTION_VALUE_15_4 = "Decrease_Production_VALUE_15_4";

    /**
     * Holds BigDecimal.ROUND_HALF_UP, which rounds ties away from zero. For example, 2.345 set to
     * two places gives 2.35, and -2.345 gives -2.35.
     */
    private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;
}
