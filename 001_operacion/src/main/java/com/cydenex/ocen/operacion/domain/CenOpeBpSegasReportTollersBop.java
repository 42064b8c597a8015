/*
 * Builds a DOM report of one balance at a reference time: a content/Global/balance/report
 * skeleton, a validation line, and one text element per gas component and LNG figure. getDOMReport
 * reads the report's measure configuration rows, each of which names either a formula code or a
 * measure code. It fetches all measure readings in one call and evaluates all formulas in one
 * call, feeding the numeric readings in as context. It then walks the rows again, rounds or
 * describes each value, and writes it into the element matching the row's description.
 * initTollersBopReport must run before setTollersBopReport, because the setter expects every
 * target element and its text child to exist.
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

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CenOpeBpSegasReportTollersBop {

	/**
	 * Shared logger for the trace lines and error messages of every static method here.
	 */
	private static Log _logInstance = Log.getInstance();

	/**
	 * Initial capacity used for every working list, map and string buffer; the collections grow
	 * past it as needed.
	 */
	private static final int _TAM_INICIAL = 5;
	
	/**
	 * Descriptions matched against each configuration row's getDesMedidaOpe(). Most map to an
	 * element name with a hyphen turned into an underscore, so "n-PENTANE" fills the n_PENTANE
	 * element.
	 */
	private static final String _N_PENTANE 			= "n-PENTANE";
	private static final String _I_PENTANE  		= "i-PENTANE";
	private static final String _N_BUTANE  			= "n-BUTANE";
	private static final String _I_BUTANE  			= "i-BUTANE";
	private static final String _PROPANE  			= "PROPANE";
	private static final String _ETHANE  			= "ETHANE";
	private static final String _METANE  			= "METANE";
	private static final String _NITROGEN  			= "NITROGEN";
	private static final String _LNG_FINAL_VOLUME  	= "LNG_FINAL_VOLUME";
	private static final String _LNG_INI_VOLUME 	= "LNG_INI_VOLUME";
	private static final String _LNG_FINAL_LEVEL 	= "LNG_FINAL_LEVEL";
	private static final String _LNG_INI_LEVEL  	= "LNG_INI_LEVEL";
	private static final String _LNG_NET 			= "LNG_NET";

	/**
	 * Error code attached to every CenBusinessRuleException built in this class.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Index zero: the first match of getElementsByTagName, the first child node, and also the
	 * argument formatted into the InvalidXMLFormat message.
	 */
	private static final int _INPUT = 0;

	public CenOpeBpSegasReportTollersBop() 
	{
 	}
	
	public String toString() 
	{
		// Text form comes from the generic ObjectAnalyzer; the class has no instance fields of its
		// own.
		return ObjectAnalyzer.toString(this,false,true);
	}	

	/**
	 * Returns the finished document. If the configuration search returns null, the document still
	 * carries the validation line and the blank report elements. Business-rule, invalid-request
	 * and SQL failures all leave as CenBusinessRuleException with code -100.
	 */
	public static Document getDOMReport(Timestamp tsFecHorRef, long lReportId, CenRqHeaderData header) throws CenBusinessRuleException
	{
		Document doc=null;

		List list = null;
		List lstMeasures = new ArrayList(_TAM_INICIAL);
		List lMeasurements = new ArrayList(_TAM_INICIAL);
		CenBdiMeasureReadingsRequestData data 	= null;
		CenBdiMeasureReadingsValuesData values 	= null;
		Node refBalance = null;
		Node refReport  = null;

		String strUserValidation 			= null;
		String strValidationFecHorRef 		= null;
		String strValidation				= null;

		CenBdiFormuladorAuxFormulaData 		fData = null;
		List lstForms 						= new ArrayList(_TAM_INICIAL);

		Map hContextMeasures 					= new Hashtable(_TAM_INICIAL);
		StringBuffer strKEY 					= null;
		CenBdiFormuladorAuxMeasuresData mData 	= null;
		List lResultForms 						= new ArrayList(_TAM_INICIAL);

		try {
			// create Document DOM
			doc	= createDocumentDOM(header, tsFecHorRef);

			// refElement[0] => content
			Element refElement 	  = doc.getDocumentElement();
			
			// refNodeList[0] => balance
			NodeList refNodeList = refElement.getElementsByTagName("balance");
			// Both the balance and report elements were created by createDocumentDOM just above,
			// so their first match is always present.
			refBalance			 = refNodeList.item(_INPUT);
			SimpleDateFormat formatter2 = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");

			// se recoge la validación
			CenopeBalanceRepValidation pBalanceValidation =
					CenOpeBpSegasReportHelper.getDataReportValidation(lReportId, tsFecHorRef, header);
			// With a validation record the text reads "Validated by <user>" followed by a newline
			// and the update time as dd/MM/yyyy HH:mm:ss. Without one an empty string is written,
			// but the validation element is still added.
			if(pBalanceValidation != null)
			{
				strUserValidation = pBalanceValidation.getUserValidation();
				strValidationFecHorRef = formatter2.format(pBalanceValidation.getFecHorAct());
				strValidation = "Validated by " + strUserValidation + "\n" + strValidationFecHorRef;
			}
			else
				strValidation = "";

			// insert the validation in the report
			insertNewChildElement(refBalance, "validation", strValidation);

			// refNodeList[0] => report
			refNodeList	  = refElement.getElementsByTagName("report");
			// Blank child elements must exist before any value is set, because setTollersBopReport
			// overwrites the first text child of the first element found by name.
			refReport	  = refNodeList.item(_INPUT);
			initTollersBopReport(refReport);

			// query for the balance measure
			StringBuffer strQuery = new StringBuffer(_TAM_INICIAL);
			// The search filter is the text "ID_REPORT = " followed by the numeric id, so a report
			// id of 7 gives "ID_REPORT = 7".
			strQuery.append("ID_REPORT = ");
            strQuery.append(lReportId);

            // search for the balance measures configuration
            list = CenopeBalanceRepMedSegas.search(header.getConn(),strQuery.toString(),null);
			if(list != null)
			{
				CenopeBalanceRepMedSegas confMed = null;

				// analyze if there any measure in the balance that has calculation form
				// or the measurement returned is enumerated
				int SIZE = list.size();
				// First pass: collects formulas to evaluate and reading requests to send. A row
				// with a formula code takes the formula branch, and its measure code is then
				// ignored.
				for(int i=0;i<SIZE;i++)
				{
					confMed = (CenopeBalanceRepMedSegas)list.get(i);
					// -----------------------------------------------------------
					// Verify if the measure has a formule associate to get the value
					// -----------------------------------------------------------
					if(!confMed.isNullCodFor())
					{
						fData = new CenBdiFormuladorAuxFormulaData();
						// Each formula is requested once with order 1 at the report's reference
						// time.
						fData.setCodFor(new Long(confMed.getCodFor()));
						fData.setOrder(new Long(1));
						fData.setFecHorRef(tsFecHorRef);
						lstForms.add(fData);
					}
					// -----------------------------------------------------------
					// Otherwise, if the measure has a measure code, request its
					// reading
					// -----------------------------------------------------------
					else if(!confMed.isNullCodMedida())
					{
						// llamada al helper que ejecuta la consulta en la BDM
						data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(),tsFecHorRef,header);
						// A null request means no reading is asked for this row, so its report
						// value later stays "".
						if(data != null)
						{
							lstMeasures.add(data);
						}
					}
				}// for(int i=0;i<SIZE;i++)

				// -----------------------------------------------------------
				// Get the values of the measures stored in the BDM
				// -----------------------------------------------------------
				_logInstance.trace("CenOpeBpSegasReportTollersBop: Init search measurements values in BDM .... ");
				int MEASURES_SIZE = lstMeasures.size();
				// The reading service is only called when there is something to read; otherwise
				// lMeasurements stays the empty list created above.
				if(MEASURES_SIZE>0)
				{
					_logInstance.trace("CenOpeBpSegasReportTollersBop - "+header.getUser());
					lMeasurements	 = CenBdiMeasureReadingsHelper.getMeasurementReadings(header,(ArrayList)lstMeasures);
				}
				_logInstance.trace("CenOpeBpSegasReportTollersBop: End search measurements values in BDM .... ");
				// -----------------------------------------------------------
				// Evaluate all the forms accord to values of measurements
				// -----------------------------------------------------------
				int FORMS_SIZE = lstForms.size();
				// Formulas are evaluated only when at least one row has a formula code, so
				// lResultForms otherwise stays empty.
				if(FORMS_SIZE>0)
				{
					_logInstance.trace("CenOpeBpSegasReportTollersBop: Init context measurements .... ");
					// get the context measures
					int SIZE_CONTEXT_MEASURES = lMeasurements.size();
					for(int i=0;i<SIZE_CONTEXT_MEASURES;i++)
					{
						values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(i);
						// Only numeric readings go into the formula context; readings with an
						// enumerated description are left out.
						if(values.getDescValueEnumIsNull())
						{
							mData = new CenBdiFormuladorAuxMeasuresData();
							mData.setCodMeasure(new Long(values.getMeasureCode()));
							mData.setFecHorRef(values.getMeasureDate());
							if(!values.getValueIsNull())
							{
								mData.setValue(new Double(values.getValue()));
							}
							else
							{
								// A reading with no numeric value is still put in the context,
								// carrying positive infinity as its value.
								mData.setValue(new Double(Double.POSITIVE_INFINITY));
							}

							// Build KEY to get measurer value
							strKEY = new StringBuffer(_TAM_INICIAL);
							strKEY.append(mData.getCodMeasure());
							strKEY.append(' ');
							strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
							// Set measure in the context
							hContextMeasures.put(strKEY.toString(),mData);
						} // if(values.getDescValueEnumIsNull())
					} // for(int i=0;i<SIZE_CONTEXT_MEASURES;i++)
					_logInstance.trace("CenOpeBpSegasReportTollersBop: End context measurements .... ");
					_logInstance.trace("CenOpeBpSegasReportTollersBop: Init Evaluate Forms .... ");

					// evaluate forms
					lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms, new Hashtable(_TAM_INICIAL),
																			  hContextMeasures, new Hashtable(_TAM_INICIAL),
																			  new Hashtable(_TAM_INICIAL), header);
					_logInstance.trace("CenOpeBpSegasReportTollersBop: End Evaluate Forms .... ");
				}
				_logInstance.trace("CenOpeBpSegasReportTollersBop: Init Set Results .... ");
				// -----------------------------------------------------------
				// Assign the values to the report model according, first analyze
				// if the measurement is a enumerated
				// -----------------------------------------------------------
				for(int i=0;i<SIZE;i++)
				{
					confMed = (CenopeBalanceRepMedSegas)list.get(i);
					String sValue = "";
					boolean booContinue = true;
					// Verify if the measure has a formule associate to get the value
					if(!confMed.isNullCodFor())
					{
						// The matched result is removed and the loop stops at once, so removing
						// inside the loop does not skip entries. A later row with the same formula
						// code can only match a result still left in the list.
						for(int j=0;booContinue && j<lResultForms.size();j++)
						{
							fData = (CenBdiFormuladorAuxFormulaData)lResultForms.get(j);
							if(confMed.getCodFor() == fData.getCodFor().longValue())
							{
								// Precision defaults to 0 decimal places when the row does not
								// configure one.
								int iPrecission = 0;
								if(!confMed.isNullDecimalNumberPrecision())
									iPrecission = (new Long(confMed.getDecimalNumberPrecision())).intValue();
								// round the value to the configured number of decimal positions
								if(fData.getValue() != null)
									sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(fData.getValue(), iPrecission, header);
								booContinue = false;
								lResultForms.remove(j);
							}
						} // for(int j=0;booContinue && j<lResultForms.size();j++)
					}// if(!confMed.isNullCodFor())
					// -----------------------------------------------------------
					// Otherwise take the measured value or its enumerated
					// description
					// -----------------------------------------------------------
					else if(!confMed.isNullCodMedida())
					{
						// if we couldn't get the data from the BDM we put blank("") value
						// in this case
						for(int j=0;booContinue && j<lMeasurements.size();j++)
						{
							values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
							// The first reading with the row's measure code is used and then
							// removed, so duplicate rows consume readings in list order.
							if(confMed.getCodMedida() == values.getMeasureCode())
							{
								int iPrecission = 0;
								if(!confMed.isNullDecimalNumberPrecision())
									iPrecission = (new Long(confMed.getDecimalNumberPrecision())).intValue();

								// A numeric reading is rounded to the row's precision, and an
								// enumerated reading shows its description unrounded. A numeric
								// reading with no value leaves "".
								if(values.getDescValueEnumIsNull() && !values.getValueIsNull())
								{
									// round the value to the configured number of decimal positions
									sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(values.getValue(), iPrecission, header);
								}
								else if(!values.getDescValueEnumIsNull())
									sValue = values.getDescValueEnum();
								booContinue = false;
								lMeasurements.remove(j);
							}
						} // for(int j=0;booContinue && j<lMeasurements.size();j++)
					}
					// Called for every row, even one with a blank value. When two rows carry the
					// same description, the later row's value is the one that stays.
					setTollersBopReport(doc,sValue,confMed.getDesMedidaOpe(),header);
				} // for(int i=0;i<SIZE;i++)
				_logInstance.trace("CenOpeBpSegasReportTollersBop: End Set Results .... ");
			} // if(list != null)
		}
		catch(CenBusinessRuleException e)
		{
			// Passed through unchanged so that it is not rewrapped by the handlers below.
			throw e;
		}
		catch(BusinessRuleException ex)
		{
			ex.printStackTrace();
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+ex.toString()+"]");
			// The error description serves as both the key and the message of the wrapped
			// exception.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
		}
		catch(InvalidRequest e)
		{
			String KEY 	= "InvalidXMLFormat";
			// The message text comes from the request's error bundle under the InvalidXMLFormat
			// key.
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),new Integer(_INPUT));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}
		catch(SQLException e)
		{
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			String KEY 	= "ErrorWhileOperatingDatabase";
			// The message is the bundle text for ErrorWhileOperatingDatabase, formatted with the
			// SQL exception's message.
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}

		return doc;
	}

	/**
	 * In this method are assigns the values according to the Node passed.
	 */
	private static final void setTollersBopReport(Document doc,String sValue, String strDesMedidaOpe,
												  CenRqHeaderData header)
	{
		// Writes sValue into the report element chosen by the row's description. A description
		// matching none of the constants leaves the document unchanged.
		NodeList refNodeList 	= null;
		Node 	 refNode		= null;
		String sParteEntera 	= null;
		String sParteDecimal 	= null;
		String sCeros 			= "";

		Locale currentLocale 	= null;

		String strLanguageCode = header.getLanguage().getLanguageCode();
		String strCountryCode  = header.getCountry().getCountryCode();
	
		// The locale is built from the request header's language and country codes. Only its
		// decimal separator is used, and only by the METANE branch.
		currentLocale = new Locale( strLanguageCode, strCountryCode);

		DecimalFormatSymbols decimalFormatter = 	new DecimalFormatSymbols(currentLocale);
		char cSeparador		 = decimalFormatter.getDecimalSeparator(); // separador decimal del locale

		if(strDesMedidaOpe.equals(_N_PENTANE))
		{
			refNodeList = doc.getElementsByTagName("n_PENTANE");
			// Takes the text node that insertNewChildElement created as the element's only child.
			// Its value is replaced in place, so no extra text node is added.
			refNode		= refNodeList.item(_INPUT).getChildNodes().item(_INPUT);			
			if(refNode!=null)
				refNode.setNodeValue(sValue);
		}
		else if(strDesMedidaOpe.equals(_I_PENTANE))
		{
			refNodeList = doc.getElementsByTagName("i_PENTANE");
			refNode		= refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if(refNode!=null)
				refNode.setNodeValue(sValue);
		}
		else if(strDesMedidaOpe.equals(_N_BUTANE))
		{
			refNodeList = doc.getElementsByTagName("n_BUTANE");
			refNode		= refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if(refNode!=null)
				refNode.setNodeValue(sValue);
		}
		else if(strDesMedidaOpe.equals(_I_BUTANE))
		{
			refNodeList = doc.getElementsByTagName("i_BUTANE");
			refNode		= refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if(refNode!=null)
				refNode.setNodeValue(sValue);
		}
		else if(strDesMedidaOpe.equals(_PROPANE))
		{
			refNodeList = doc.getElementsByTagName("PROPANE");
			refNode		= refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if(refNode!=null)
				refNode.setNodeValue(sValue);
		}
		else if(strDesMedidaOpe.equals(_ETHANE))
		{
			refNodeList = doc.getElementsByTagName("ETHANE");
			refNode		= refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if(refNode!=null)
				refNode.setNodeValue(sValue);
		}
		else if(strDesMedidaOpe.equals(_METANE))
		{
			refNodeList = doc.getElementsByTagName("METANE");
			refNode		= refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if(refNode!=null)
			{
				// un valor cero con decimales (0,000...) se muestra como "0"
				int iPosSeparadorDec = sValue.indexOf(cSeparador);
				// A value that has no separator, or starts with one (position 0), is written
				// unchanged.
				if (iPosSeparadorDec >0)
				{
					sParteEntera = sValue.substring(0, iPosSeparadorDec);
					sParteDecimal = sValue.substring(iPosSeparadorDec+1);
					int iLongitud = sParteDecimal.length();
					// Only the exact text "0" counts here, so "-0,00" is written unchanged.
					if (sParteEntera.equals("0"))
					{
						// Builds a string of zeros as long as the decimal part, for the comparison
						// on the next line; three decimals give "000".
						for (int i=0;i<iLongitud;i++)
							sCeros += "0";
						if (sParteDecimal.equals(sCeros))
							refNode.setNodeValue("0");
						else
							refNode.setNodeValue(sValue);
					}
					else 
						refNode.setNodeValue(sValue);
				}
				else
					refNode.setNodeValue(sValue);
			}
		}
		else if(strDesMedidaOpe.equals(_NITROGEN))
		{
			// Each remaining branch simply overwrites the text with sValue, and the element name
			// equals the description.
			refNodeList = doc.getElementsByTagName("NITROGEN");
			refNode		= refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if(refNode!=null)
				refNode.setNodeValue(sValue);
		}
		else if(strDesMedidaOpe.equals(_LNG_FINAL_VOLUME))
		{
			refNodeList = doc.getElementsByTagName("LNG_FINAL_VOLUME");
			refNode		= refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if(refNode!=null)
				refNode.setNodeValue(sValue);
		}
		else if(strDesMedidaOpe.equals(_LNG_INI_VOLUME))
		{
			refNodeList = doc.getElementsByTagName("LNG_INI_VOLUME");
			refNode		= refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if(refNode!=null)
				refNode.setNodeValue(sValue);
		}
		else if(strDesMedidaOpe.equals(_LNG_FINAL_LEVEL))
		{
			refNodeList = doc.getElementsByTagName("LNG_FINAL_LEVEL");
			refNode		= refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if(refNode!=null)
				refNode.setNodeValue(sValue);
		}
		else if(strDesMedidaOpe.equals(_LNG_INI_LEVEL))
		{
			refNodeList = doc.getElementsByTagName("LNG_INI_LEVEL");
			refNode		= refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if(refNode!=null)
				refNode.setNodeValue(sValue);
		}
		else if(strDesMedidaOpe.equals(_LNG_NET))
		{
			refNodeList = doc.getElementsByTagName("LNG_NET");
			refNode		= refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if(refNode!=null)
				refNode.setNodeValue(sValue);
		}
	}

	/**
	 * Set the node values to blank
	 */
	private static final void initTollersBopReport(Node refReport)
	{
		// Each element gets an empty text child, so the report keeps all thirteen elements even
		// when no value arrives. The order here (final volume, final level, initial volume,
		// initial level, net) is the element order in the output.
		String sValue = "";
		insertNewChildElement(refReport,"n_PENTANE",sValue);
		insertNewChildElement(refReport,"i_PENTANE",sValue);
		insertNewChildElement(refReport,"n_BUTANE",sValue);
		insertNewChildElement(refReport,"i_BUTANE",sValue);
		insertNewChildElement(refReport,"PROPANE",sValue);
		insertNewChildElement(refReport,"ETHANE",sValue);
		insertNewChildElement(refReport,"METANE",sValue);
		insertNewChildElement(refReport,"NITROGEN",sValue);
		insertNewChildElement(refReport,"LNG_FINAL_VOLUME",sValue);
		insertNewChildElement(refReport,"LNG_FINAL_LEVEL",sValue);
		insertNewChildElement(refReport,"LNG_INI_VOLUME",sValue);
		insertNewChildElement(refReport,"LNG_INI_LEVEL",sValue);
		insertNewChildElement(refReport,"LNG_NET",sValue);
	}

	private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;	// Modo redondeo
	
	/**
	 * Create the report document with its content, Global, balance and report nodes
	 */
	private static Document createDocumentDOM(CenRqHeaderData header, Timestamp tsFecHorRef) throws CenBusinessRuleException
	{
		// The resulting tree is content, which holds Global, which holds balance, which holds
		// report. Later steps append the validation element to balance after report, and the value
		// elements inside report.
		Document doc = null;
		
		try { 
				// create Document DOM
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance(); 
				DocumentBuilder builder = factory.newDocumentBuilder();
				doc = builder.newDocument(); 

				// Set root node
				Element content = doc.createElement("content");
				// method is always set to an empty string. The other attributes copy the user id
				// and name, language, country, session id and profile id from the header.
				content.setAttribute("method", "");
				content.setAttribute("user",String.valueOf(header.getUser().getId()));
				content.setAttribute("userName", header.getUser().getName());
				content.setAttribute("language", header.getLanguage().getLanguageCode());
				content.setAttribute("country", header.getCountry().getCountryCode());
				content.setAttribute("sessionId", header.getSessionId());
				content.setAttribute("profileId", String.valueOf(header.getProfile().getId()));

				Element global = doc.createElement("Global");
				
				/** Se crea el nodo balance */
				Element balance = doc.createElement("balance");

				// create the report node and assign value to the report date
				// establecer a balance
				SimpleDateFormat formatter = new SimpleDateFormat ("dd MMM yyyy");
				Element report 					= doc.createElement("report");
				// The report date uses the pattern "dd MMM yyyy". No locale is passed, so the
				// month abbreviation follows the JVM's default locale rather than the request's.
				report.setAttribute("date",formatter.format(tsFecHorRef));
				balance.appendChild(report);
				// añadir a global
				global.appendChild(balance);
				// añadir a content
				content.appendChild(global);
				// añadir a doc
				doc.appendChild(content); 
		}
		catch (ParserConfigurationException e) 
		{
			// A parser configuration failure is logged and wrapped with the
			// ErrorWhileExecutingMethod bundle message.
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			String KEY 	= "ErrorWhileExecutingMethod";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}

		return doc;
	}

	/** Se crea el nuevo elemento con su valor */
	private static void insertNewChildElement(Node parentNode, String childName, String childValue)
	{
		// Both nodes are created from the parent's owner document, so they can be appended to it.
		// A text child is created even for an empty value, which setTollersBopReport relies on
		// when it reads the first child.
		Element newChild = parentNode.getOwnerDocument().createElement(childName);
		Node newChildValueNode = parentNode.getOwnerDocument().createTextNode(childValue);
		newChild.appendChild(newChildValueNode);
		parentNode.appendChild(newChild);
	}
}
