/*
 * Builds an XML DOM report of feed-gas readings for one reference timestamp and one report id.
 * getDOMReport first builds the skeleton through createDocumentDOM (content, Global, balance,
 * report) and adds validation text. initFeedGasReport then adds the date fields and an empty
 * placeholder element for every reported quantity. Next it loads the report's configuration rows,
 * and createContent fetches measure readings and evaluates formulas for them, passing each result
 * to setFeedGasReport, which overwrites the matching placeholder's text. The placeholders must
 * exist before createContent runs. Failures are turned into CenBusinessRuleException with code
 * -100.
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

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds only static methods and constants; the working state is local to each call, apart from the
 * shared static log.
 */
public class CenOpeBpSegasReportFeedGas
{
	/**
	 * Code given to every CenBusinessRuleException built in this class. Exceptions of that type
	 * thrown by helpers are passed on with their own code.
	 */
	private final static int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Used as index 0, so item(_INPUT) takes the first node of a NodeList or child list. It is
	 * also the argument formatted into the InvalidXMLFormat message.
	 */
	private final static int _INPUT = 0;


	/**
	 * Delegates to ObjectAnalyzer; the class has no instance fields, only statics.
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString (this, false, true );
	}
	
	/**
	 * Returns the finished document for report lReportId at tsFecHorRef. tsFecHorRef must be
	 * non-null because it is formatted into several elements. header supplies the database
	 * connection, the user data and the error bundle used for messages. A null strObservation is
	 * written as empty text.
	 */
	public static Document getDOMReport (Timestamp tsFecHorRef,
										 long lReportId,
										 String strObservation,
										 CenRqHeaderData header)
	throws CenBusinessRuleException
	{
		Document doc					= null;
		
		Node refBalance					= null;	
		Node refReport				    = null;	

		NodeList refNodeList			= null;


		List list					= null;//CenopeBalanceRepMedSegas

		String strUserValidation		= null;
		String strValidationFecHorRef	= null;
		String strValidation			= null;
		
		CenBdiMeasureReadingsRequestData data 	= null; 
		
		
		try
		{
			//.... Create Document .....//
			doc = createDocumentDOM (header, tsFecHorRef);
			
			//.... Get Element Root of document "content" .....//
			Element refElement 			= doc.getDocumentElement();
			
			//.... Get the "balance" section of the element (refElement) --> content" .....//
			refNodeList   				= refElement.getElementsByTagName("balance");			
			// createDocumentDOM creates exactly one balance element, so the first match is that
			// element.
			refBalance 					= refNodeList.item(_INPUT);		
					
			//.... Get the result from _VALIDATE view .....//
			SimpleDateFormat formatter2     = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			// Looks up the validation row for this report and time. A null result is treated as
			// "not validated".
			CenopeBalanceRepValidation pBalanceValidation = CenOpeBpSegasReportHelper.getDataReportValidation 
			(lReportId, tsFecHorRef, header);
			
			//.... The report has been validate or not .....//
			if (pBalanceValidation != null) 
			{
				strUserValidation		= pBalanceValidation.getUserValidation();	
				strValidationFecHorRef 	= formatter2.format (pBalanceValidation.getFecHorAct());				
				// Text is "Validated by ", the user, a newline, then the formatted validation
				// time.
				strValidation 			= "Validated by " + strUserValidation + "\n" + strValidationFecHorRef;
			}
			else
			{
				// Keeps the validation element present with empty text; strUserValidation stays
				// null in this branch.
				strValidation = "";
			}
			
			//.... Add the values of _VALIDATE view to  the XML document .....//
			insertNewChildElement (refBalance,  "validation",  strValidation);
			// Appended after report and validation, so balance's children end up as report,
			// validation, usuario_validacion, observation.
			insertNewChildElement (refBalance,  "usuario_validacion",  strUserValidation);
			
			
			// getElementsByTagName searches all descendants of the root; the single report element
			// sits under balance.
			refNodeList  = refElement.getElementsByTagName("report");	
			refReport = refNodeList.item(_INPUT);
			
			//.... To init the element which contain the input data .....//
			initFeedGasReport (refReport, tsFecHorRef);			
						
			//.... Get the measurements and format of information .....//
			StringBuffer strQuery = new StringBuffer(_TAM_INICIAL);
			// Filter built from the numeric id alone; for example, id 42 gives "ID_REPORT = 42".
			strQuery.append("ID_REPORT = ");
			strQuery.append(lReportId);
			
			// Returns the configuration rows; each row names either a formula or a measure, plus
			// the description that selects the target element.
			list = CenopeBalanceRepMedSegas.search(header.getConn(), strQuery.toString(), null);	
			
			//.... Execute all measurements .....//	
			if (list != null)
			{
				// With a null list, every placeholder keeps its empty text.
				createContent (list, tsFecHorRef, doc, header);
			}
			
			if (strObservation == null)
			{
				strObservation = "";
			}
			
			// Written last, after the readings have been placed into the report element.
			insertNewChildElement (refBalance,  "observation",  strObservation);
			
			return doc;
			
		} 
		catch (CenBusinessRuleException e)
		{
			// Passed through unchanged, so its own code and message reach the caller.
			throw e;
		}
		catch( BusinessRuleException ex )
		{
			ex.printStackTrace();
			_logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error ["  + ex.toString() + "]" );
			// Wraps the framework exception with code -100, using its error description as both
			// key and message.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription() );
		}
		
		catch (SQLException e)
		{
			_logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error ["  + e.toString() + "]" );
			String KEY = "ErrorWhileOperatingDatabase"; 
										
			// Message text comes from the request's error bundle and is formatted with the SQL
			// error message.
			String MESSAGE = String_helper.format( header.getErrBundle().getString( "ErrorWhileOperatingDatabase" ),
												   e.getMessage());
			throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE ); 
		}
			
	}
	

	
	/**
	 * Fills the report placeholders from the configuration rows in five steps. Formula rows
	 * (formula code set) queue a formula. Measure rows queue a reading request; a row with both
	 * codes set counts as a formula. All readings are fetched in one batch, numeric readings
	 * become the formula context, the formulas are evaluated, and a second pass over the rows in
	 * the same order writes each value. Rows with neither code set still call setFeedGasReport,
	 * with empty text.
	 */
	private static void createContent (List list,
										Timestamp tsFecHorRef,
										Document doc,
										CenRqHeaderData header)
	throws CenBusinessRuleException		
	{
		CenopeBalanceRepMedSegas confMed = null;
		
		//.... DTO formule --> CenBdiFormuladorAuxFormulaData .....//
		CenBdiFormuladorAuxFormulaData fData = null;
		
		//.... Associated to external formulas .....//
		List lstForms 				= new ArrayList(_TAM_INICIAL);
				
		//.... Key measure aux .....//
		StringBuffer strKEY 		= null;	
  
		//.... Measure data .....//
		List lMeasurements 			= new ArrayList (_TAM_INICIAL);	

 		//.... measures to request .....//
		List lstMeasures 				= new ArrayList(_TAM_INICIAL);
		
		//.... Request data .....//
		CenBdiMeasureReadingsRequestData data = null;	
		
		//.... Values data .....//
		CenBdiMeasureReadingsValuesData values = null;							
		
		//.... measure for formule --> CenBdiFormuladorAuxMeasuresData .....//
		CenBdiFormuladorAuxMeasuresData mData = null;
		
		//.... Collection based on hashtable --> where false get --> null .....//
		Map hContextMeasures = new Hashtable();
					
		//.... Evaluate list of DTO --> CenBdiFormuladorAuxFormulaData .....//
		List lResultForms = new ArrayList(_TAM_INICIAL);
		
		String sValue;
		
		try
		{
			// SIZE is reused by the second pass, which walks the same rows.
			int SIZE = list.size();
			for (int i = 0; i < SIZE; i++)
			{	
				// Every element must be a CenopeBalanceRepMedSegas, or the cast fails.
				confMed = (CenopeBalanceRepMedSegas) list.get(i);
				
		//.... 1) Init DATA to get values .....//
				//.... Foumule  or Measure .....//
				if ( !confMed.isNullCodFor() ) 
				{
					//.... DTO PUT .....//
					fData = new CenBdiFormuladorAuxFormulaData();
					fData.setCodFor(new Long (confMed.getCodFor()));
					// Every formula gets order 1, and all use the report's reference time.
					fData.setOrder(new Long (1));
					fData.setFecHorRef(tsFecHorRef);
					lstForms.add(fData);
				}
				else if ( !confMed.isNullCodMedida() )	
				{
					//.... Get measurement to request .....//
					data = CenOpeBpSegasReportHelper.getMeasureData (confMed.getCodMedida(), tsFecHorRef, header);
					
					//.... DTO Put .....//
					if (data != null)
					{
						lstMeasures.add(data);
					}
				}
				
			}// end for
			
			
		//.... 2) Init MEASUREMENTS VALUES .....//
			_logInstance.trace("CenOpeBpSegasReportFeedGas: Init search measurements values in BDM .... ");
			//.... Get measurement values .....//
			int MEASURES_SIZE = lstMeasures.size();
			// The readings service is called only when at least one measure was requested.
			if (MEASURES_SIZE > 0)
			{
				// lstMeasures was created as an ArrayList, so this cast holds.
				lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings (header, (ArrayList) lstMeasures);; 
			}
			_logInstance.trace("CenOpeBpSegasReportFeedGas: End search measurements values in BDM .... ");
		
		//.... 3) Init CONTEXT measurements for --> evaluate Formulas .....//
			int FORMS_SIZE = lstForms.size();
			// The context is built and formulas are evaluated only when at least one formula row
			// exists; otherwise lResultForms stays empty.
			if (FORMS_SIZE > 0)
			{
				_logInstance.trace("CenOpeBpSegasReportFeedGas: Init context measurements .... ");
				int SIZE_CONTEXT_MEASURES = lMeasurements.size();
				for (int i = 0; i < SIZE_CONTEXT_MEASURES; i++)
				{
					values = (CenBdiMeasureReadingsValuesData) lMeasurements.get (i);
					
					//There is no enum, so there is no description enum
					if (values.getDescValueEnumIsNull())
					{
						mData = new CenBdiFormuladorAuxMeasuresData();
						mData.setCodMeasure (new Long (values.getMeasureCode()));
						mData.setFecHorRef (values.getMeasureDate());
						
						//.... Is there a measure value? .....//
						if (!values.getValueIsNull())
						{
							mData.setValue (new Double (values.getValue()));	
						}
						else
						{
							// A reading with no value still enters the context, with positive
							// infinity standing in for the value, so formulas find the key.
							mData.setValue (new Double (Double.POSITIVE_INFINITY));
						}
						
						//.... Generate key measure (cod medida + separator + fecha hora)	.....//
						strKEY = new StringBuffer(_TAM_INICIAL);
						strKEY.append(mData.getCodMeasure());
						strKEY.append(' ');
						strKEY.append(SQLLanguageHelper.simpleDateToFullString (mData.getFecHorRef()));
						
						//.... Attached measure "context" .....//
						hContextMeasures.put(strKEY.toString(), mData);
					}
				}
				_logInstance.trace("CenOpeBpSegasReportFeedGas: End context measurements .... ");

		//.... 4) Evaluate Formulas .....//
				_logInstance.trace("CenOpeBpSegasReportFeedGas: Init Evaluate Forms .... ");
				// Only the measure context is filled; the other three maps are passed empty. The
				// returned list carries a value, possibly null, per evaluated formula.
				lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms, 
																new  Hashtable(_TAM_INICIAL),
																hContextMeasures,
																new  Hashtable(_TAM_INICIAL),
																new  Hashtable(_TAM_INICIAL),
																header);
				_logInstance.trace("CenOpeBpSegasReportFeedGas: End Evaluate Forms .... ");
			}
		
			//.... 5) Set results in --> xml document .....// 
			boolean booContinue = true;
			_logInstance.trace("CenOpeBpSegasReportFeedGas: Init Set Results .... ");
			// Second pass in configuration order; rows that share a description write the same
			// element, and the last one wins.
			for (int i = 0; i < SIZE; i++)
			{	
				// Reset per row, so a row without a match writes empty text rather than the
				// previous row's value.
				sValue = "";
				confMed = (CenopeBalanceRepMedSegas) list.get(i);
				booContinue = true;
								
				//.... Foumule  or Measure .....//
				if ( !confMed.isNullCodFor() ) 
				{
					//.... Search in "result evaluate forms" .....//
					for (int j = 0; booContinue && (j < lResultForms.size()); j++)
					{
						fData = (CenBdiFormuladorAuxFormulaData) lResultForms.get(j);
						
						// getCodFor() is a Long, so it is unboxed to compare by value rather than
						// by reference.
						if (confMed.getCodFor() == fData.getCodFor().longValue()) 
						{
							int iPrecission = 0;
							if (!confMed.isNullDecimalNumberPrecision()) 
							{
								  // Decimal places come from the configuration row; the default is
								  // 0 when none is set.
								  iPrecission = new Long (confMed.getDecimalNumberPrecision()).intValue();		   	
							}
								
							// A null formula value leaves the text empty instead of being rounded.
							if (fData.getValue() != null)
							{
								sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString (fData.getValue(), iPrecission, header);
			                }
								
							booContinue = false;
							// Removing the matched result shortens later searches, and a later row
							// with the same code can only match a different entry. The inner loop
							// stops right after, so the index shift does no harm.
							lResultForms.remove(j);	//to improve the search
						}
					}//end for
				}
				else if ( !confMed.isNullCodMedida() )	
				{
					//.... Search in "measurement values (results)" .....//
					for (int j = 0; booContinue && (j < lMeasurements.size()); j++)
					{
						values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
						
						// The first reading with the row's measure code is taken. If the batch
						// holds several readings for that code, later ones are left for later
						// rows.
						if (confMed.getCodMedida() == values.getMeasureCode()) 
						{
							int iPrecission = 0;
							if (!confMed.isNullDecimalNumberPrecision()) 
							{
                				iPrecission = new Long (confMed.getDecimalNumberPrecision()).intValue(); 	
							}
								
							// An enum description wins over the numeric value and is written as it
							// is, without rounding.
							if (values.getDescValueEnumIsNull() == false) 
							{
								sValue = values.getDescValueEnum(); 
							} 
							else if (  ! values.getValueIsNull()) 
							{
								sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString 
								(values.getValue(), iPrecission, header); 	
							}
								
							booContinue = false;
							// Same removal as for formulas: each reading is consumed by at most
							// one row.
							lMeasurements.remove(j);	//to improve the search
						}
					}//end for
				}
				
				// The description selects the element; a description that setFeedGasReport does
				// not recognise writes nothing.
				setFeedGasReport (doc, sValue, confMed.getDesMedidaOpe());
				
			}//end for
			_logInstance.trace("CenOpeBpSegasReportFeedGas: End Set Results .... ");
		}
		catch (CenBusinessRuleException e)
		{
			throw e;
		}
		catch( BusinessRuleException ex )
		{
			ex.printStackTrace();
			_logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error ["  + ex.toString() + "]" );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription() );
		}
		catch (InvalidRequest e)
		{
			String KEY = "InvalidXMLFormat"; 
			String MESSAGE = String_helper.format( header.getErrBundle().getString( "InvalidXMLFormat" ),
												   new Integer( _INPUT ) );
			// Request errors are reported as InvalidXMLFormat, with the message formatted with 0.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE );
		}
		catch (SQLException e)
		{
			_logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error ["  + e.toString() + "]" );
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( "ErrorWhileOperatingDatabase" ),
												   e.getMessage());
			throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE );
		}
	}
	
	

	/**
	 * Writes sValue into the text node of the first element whose tag corresponds to
	 * strDesMedidaOpe. Most descriptions are the tag name itself. AVERAGE_FLOW, M_FEED_GAS,
	 * E_FEED_GAS and V_FEED_GAS map to the FeedGas_* tags, and the composition codes (C1, CO2, N2
	 * and so on) map to named components. strDesMedidaOpe must be non-null. The target element
	 * must already exist, or item(0) returns null and the chained getChildNodes call throws.
	 */
	private final static void setFeedGasReport (Document doc, String sValue, String strDesMedidaOpe)
	{
		
		//.... Report Data .....//
		NodeList refNodeList = null;
		Node refNode = null;
		

				
		// Branches are tested in order with exact, case-sensitive equals; unmatched descriptions
		// fall through and change nothing.
		if (strDesMedidaOpe.equals(_AVERAGE_FLOW)) 
		{		     
			refNodeList = doc.getElementsByTagName("FeedGas_Average");
			// The first child is the text node that insertNewChildElement created with the
			// placeholder, so setting its value replaces the element's text.
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			// Guards against an element with no child; placeholders made by initFeedGasReport
			// always have one.
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}


		} 
		else if (strDesMedidaOpe.equals(_M_FEED_GAS)) 
		{		     
			refNodeList = doc.getElementsByTagName("FeedGas_Mass");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}


			
		} 
		else if (strDesMedidaOpe.equals(_E_FEED_GAS)) 
		{	     
			refNodeList = doc.getElementsByTagName("FeedGas_Energy");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}


		}
		else if (strDesMedidaOpe.equals(_V_FEED_GAS)) 
		{	     
			refNodeList = doc.getElementsByTagName("FeedGas_Volume");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}


		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_STREAM_1)) 
		{	
			// For the stream, total, volume, HHV and energy codes, the description constant
			// doubles as the tag name, so these constants must match the tags created in
			// initFeedGasReport.
			refNodeList = doc.getElementsByTagName(_MEASURE_D1_STREAM_1);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}


		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_STREAM_2)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D1_STREAM_2);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}


		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_TOTAL_NM3)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D1_TOTAL_NM3);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_TOTAL_TON)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D1_TOTAL_TON);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}		

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_C1)) 
		{	
			//Methane
			refNodeList = doc.getElementsByTagName("D1_Methane");
			// Composition codes use different tag names; D1_C1 writes to D1_Methane, and the D2
			// block repeats the same mapping with the D2_ prefix.
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}				

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_C2)) 
		{
			//Ethane	
			refNodeList = doc.getElementsByTagName("D1_Ethane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_C3)) 
		{	
			//Propane
			refNodeList = doc.getElementsByTagName("D1_Propane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}


		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_I_C4)) 
		{	
			//i-Butane
			refNodeList = doc.getElementsByTagName("D1_i_Butane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_N_C4)) 
		{	 
			//n-Butane
			refNodeList = doc.getElementsByTagName("D1_n_Butane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_I_C5)) 
		{	
			//i-Pentane
			refNodeList = doc.getElementsByTagName("D1_i_Pentane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

			
		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_N_C5)) 
		{	
			//n-Pentane
			refNodeList = doc.getElementsByTagName("D1_n_Pentane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null) {
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_N_C6)) 
		{	
			//n-Hexane
			refNodeList = doc.getElementsByTagName("D1_n_Hexane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}				

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_CO2)) 
		{	
			//Carbon dioxide
			refNodeList = doc.getElementsByTagName("D1_Carbon_dioxide");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}				

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_N2)) 
		{	
			//Nitrogen
			refNodeList = doc.getElementsByTagName("D1_Nitrogen");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}				

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_VOLUME)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D1_VOLUME);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			
			}				

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_HHV_NM3)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D1_HHV_NM3);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_HHV_SM3)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D1_HHV_SM3);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_ENERGY_MJ)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D1_ENERGY_MJ);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_ENERGY_KWH)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D1_ENERGY_KWH);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}				

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D1_ENERGY_MMBTU)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D1_ENERGY_MMBTU);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			
			
		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_STREAM_1)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D2_STREAM_1);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}				

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_STREAM_2)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D2_STREAM_2);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_STREAM_3)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D2_STREAM_3);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_STREAM_4)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D2_STREAM_4);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_M_D2_TOTAL_NM3)) 
		{	
			// This constant holds "D2_TOTAL_NM3", the same as the tag created in
			// initFeedGasReport.
			refNodeList = doc.getElementsByTagName(_MEASURE_M_D2_TOTAL_NM3);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_TOTAL_TON)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D2_TOTAL_TON);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}				

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_C1)) 
		{	
			//Methane	
			refNodeList = doc.getElementsByTagName("D2_Methane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_C2)) 
		{	
			//Ethane	
			refNodeList = doc.getElementsByTagName("D2_Ethane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}				

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_C3)) 
		{	
			//Propane	
			refNodeList = doc.getElementsByTagName("D2_Propane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_I_C4)) 
		{	
			//i-Butane	
			refNodeList = doc.getElementsByTagName("D2_i_Butane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}		

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_N_C4)) 
		{	
			//n-Butane	
			refNodeList = doc.getElementsByTagName("D2_n_Butane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_I_C5)) 
		{	
			//i-Pentane	
			refNodeList = doc.getElementsByTagName("D2_i_Pentane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}		

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_N_C5)) 
		{	
			//n-Pentane	
			refNodeList = doc.getElementsByTagName("D2_n_Pentane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_N_C6)) 
		{	
			//n-Hexane	
			refNodeList = doc.getElementsByTagName("D2_n_Hexane");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_CO2)) 
		{	
			//Carbon dioxide	
			refNodeList = doc.getElementsByTagName("D2_Carbon_dioxide");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}				

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_N2)) 
		{	
			//Nitrogen	
			refNodeList = doc.getElementsByTagName("D2_Nitrogen");
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}				

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_VOLUME)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D2_VOLUME);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_HHV_NM3)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D2_HHV_NM3);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}				

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_HHV_SM3)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D2_HHV_SM3);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_ENERGY_MJ)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D2_ENERGY_MJ);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_ENERGY_KWH)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D2_ENERGY_KWH);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}				

		} 
		else if (strDesMedidaOpe.equals(_MEASURE_D2_ENERGY_MMBTU)) 
		{	
			refNodeList = doc.getElementsByTagName(_MEASURE_D2_ENERGY_MMBTU);
			refNode = refNodeList.item(_INPUT).getChildNodes().item(_INPUT);
			if (refNode != null)
			{
				refNode.setNodeValue(sValue);
			}			

		}				
	}
		

	/**
	 * Appends two date groups to the report element, then an empty placeholder for every tag that
	 * setFeedGasReport can fill. The first group is a date moved from tsFecHorRef by
	 * CenBdiDateFunctionsHelper.moveDate; the second is tsFecHorRef itself. Each date is split
	 * into day ("dd", zero-padded, e.g. "07"), month ("MM") and four-digit year elements.
	 */
	private final static void initFeedGasReport (Node refReport, Timestamp tsFecHorRef)
	{
		SimpleDateFormat formatter 	= null;
		Timestamp tsDailyProgram 	= null;
		String sValue	 			= "";

		//1) GAS DAILY PROGRAM
		tsDailyProgram = CenBdiDateFunctionsHelper.moveDate(tsFecHorRef, 0,0,2,0,0,0);//day +2		
		
		// A new formatter per field; "dd" and "MM" pad to two digits and "yyyy" gives four.
		formatter = new SimpleDateFormat ("dd");
		sValue = formatter.format(tsDailyProgram);			
		insertNewChildElement(refReport, "Gas_Daily_Program_Day", sValue);

		formatter = new SimpleDateFormat ("MM");
		sValue = formatter.format(tsDailyProgram);
		insertNewChildElement(refReport, "Gas_Daily_Program_Month", sValue);

		formatter = new SimpleDateFormat ("yyyy");
		sValue = formatter.format(tsDailyProgram);
		insertNewChildElement(refReport, "Gas_Daily_Program_Year", sValue);
	
		//2) FEED GAS
		formatter = new SimpleDateFormat ("dd");
		// Feed-gas input date fields use the unmoved reference timestamp.
		sValue = formatter.format(tsFecHorRef);
		insertNewChildElement(refReport, "Feed_Gas_Actual_Input_Day", sValue);

		formatter = new SimpleDateFormat ("MM");
		sValue = formatter.format(tsFecHorRef);
		insertNewChildElement(refReport, "Feed_Gas_Actual_Input_Month", sValue);

		formatter = new SimpleDateFormat ("yyyy");
		sValue = formatter.format(tsFecHorRef);				
		insertNewChildElement(refReport, "Feed_Gas_Actual_Input_Year", sValue);

		//3) FEED GAS CONINCIDENCE INFORNATION
		sValue = "";
		// Every placeholder starts with an empty text node, which setFeedGasReport later
		// overwrites. Removing a name here makes setFeedGasReport fail for that description.
		insertNewChildElement(refReport, "FeedGas_Average", sValue);// GENERICO
		insertNewChildElement(refReport, "FeedGas_Mass", sValue);// GENERICO
		insertNewChildElement(refReport, "FeedGas_Volume", sValue);// GENERICO
		insertNewChildElement(refReport, "FeedGas_Energy", sValue);// GENERICO

		// The D1 and D2 tags are appended in this order, and that order is the order of the
		// children in the output.
		insertNewChildElement(refReport, "D1_STREAM_1", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_STREAM_2", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_TOTAL_NM3", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_TOTAL_TON", sValue);// GENERICO
		//composition
		insertNewChildElement(refReport, "D1_Methane", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_Ethane", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_Propane", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_i_Butane", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_n_Butane", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_i_Pentane", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_n_Pentane", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_n_Hexane", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_Carbon_dioxide", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_Nitrogen", sValue);// GENERICO

		insertNewChildElement(refReport, "D1_VOLUME", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_HHV_NM3", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_HHV_SM3", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_ENERGY_MJ", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_ENERGY_KWH", sValue);// GENERICO
		insertNewChildElement(refReport, "D1_ENERGY_MMBTU", sValue);// GENERICO

		//FEED GAS CONINCIDENCE INFORNATION for D2
		insertNewChildElement(refReport, "D2_STREAM_1", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_STREAM_2", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_STREAM_3", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_STREAM_4", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_TOTAL_NM3", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_TOTAL_TON", sValue);// GENERICO
		//composition
		insertNewChildElement(refReport, "D2_Methane", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_Ethane", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_Propane", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_i_Butane", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_n_Butane", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_i_Pentane", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_n_Pentane", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_n_Hexane", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_Carbon_dioxide", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_Nitrogen", sValue);// GENERICO

		insertNewChildElement(refReport, "D2_VOLUME", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_HHV_NM3", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_HHV_SM3", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_ENERGY_MJ", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_ENERGY_KWH", sValue);// GENERICO
		insertNewChildElement(refReport, "D2_ENERGY_MMBTU", sValue);// GENERICO	

	}
	
	
	
	
	/**
	 * Creates a new document whose root "content" carries session attributes from header, with
	 * Global, balance and report nested below it. header's user, language, country and profile
	 * must be non-null, since their getters are chained.
	 */
	private static Document createDocumentDOM (CenRqHeaderData header,
											    Timestamp tsFecHorRef)
	throws CenBusinessRuleException
	{
		Document doc = null;
		
		try
		{  															
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
									   
			//Create object to document
			doc = builder.newDocument();
				
			//Create and add section of document 
			Element content = doc.createElement ("content");
		
			//Create and add attributes at "content" section
			content.setAttribute ("method", "");
			content.setAttribute ("user",  String.valueOf(header.getUser().getId()));
			content.setAttribute ("userName", header.getUser().getName());
			content.setAttribute ("language", header.getLanguage().getLanguageCode());
			content.setAttribute ("country", header.getCountry().getCountryCode());
			content.setAttribute ("sessionId",  header.getSessionId());
			content.setAttribute ("profileId",  String.valueOf(header.getProfile().getId()));
			
			//Add "global" and "balance" to document
			Element global 					= doc.createElement ("Global");
			Element balance 				= doc.createElement ("balance");
			SimpleDateFormat formatter 		= null;
			formatter = new SimpleDateFormat("dd/MM/yyyy");
			
			Element report = doc.createElement ("report");
			// Report date attribute is the reference timestamp as day/month/year without time.
			report.setAttribute ("date", formatter.format(tsFecHorRef));
				
			// Builds the chain content, Global, balance, report; getDOMReport relies on exactly
			// one balance and one report existing.
			balance.appendChild(report);
			global.appendChild(balance);
			content.appendChild(global);
			doc.appendChild(content);				
		} 
		catch (ParserConfigurationException e)
		{
			_logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error ["  + e.toString() + "]" );
			String KEY = "ErrorWhileExecutingMethod";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( "ErrorWhileExecutingMethod" ),
													e.getMessage());
			// Parser setup failure is reported with the ErrorWhileExecutingMethod message and code
			// -100.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileExecutingMethod", MESSAGE );
		}
	
		return doc;
	}
	

	
//---- Utilities Methods	
	/**
	*************************************************************************
	* It inserts a new child to the node specified to the method recieved
	* as parameter.
	*
 	*************************************************************************
	*/
	private static void insertNewChildElement( Node parentNode, String childName, String childValue ) 
	{
		// Uses the parent's owner document, so the parent must be a node inside a document, not
		// the Document itself.
		Element newChild = parentNode.getOwnerDocument().createElement( childName );
		// A text node is created even for an empty string, giving setFeedGasReport a first child
		// to overwrite.
		Node newChildValueNode = parentNode.getOwnerDocument().createTextNode( childValue );
		newChild.appendChild(newChildValueNode);
		parentNode.appendChild(newChild);
	}

	/**
	 * Shared static log used for trace and error lines.
	 */
	private static Log _logInstance = Log.getInstance();
	/**
	 * Starting capacity for the lists, buffers and hashtables created here; it is only a sizing
	 * hint.
	 */
	private final static int _TAM_INICIAL = 5;

	/**
	 * Configuration description values compared with getDesMedidaOpe() in setFeedGasReport; they
	 * must match the stored text exactly.
	 */
	private final static String _AVERAGE_FLOW		= "AVERAGE_FLOW";

	private final static String _M_FEED_GAS			= "M_FEED_GAS";
	private final static String _E_FEED_GAS			= "E_FEED_GAS";
	private final static String _V_FEED_GAS			= "V_FEED_GAS";

	// FORMULA --> STREAM 1
	private final static String _MEASURE_D1_STREAM_1				= "D1_STREAM_1";
	
	// FORMULA --> STREAM 2
	private final static String _MEASURE_D1_STREAM_2				= "D1_STREAM_2";
	
	// MEASURE		
	private final static String _MEASURE_D1_TOTAL_NM3  			= "D1_TOTAL_NM3";
	/**
	 * From here on, each constant's text equals the description stored on the configuration rows;
	 * C-numbered and N2 codes map to component tags rather than to themselves.
	 */
	private final static String _MEASURE_D1_TOTAL_TON				= "D1_TOTAL_TON";
	private final static String _MEASURE_D1_C1					= "D1_C1";
	private final static String _MEASURE_D1_C2					= "D1_C2";
	private final static String _MEASURE_D1_C3					= "D1_C3";
	private final static String _MEASURE_D1_I_C4					= "D1_i_C4";
	private final static String _MEASURE_D1_N_C4					= "D1_n_C4";
	private final static String _MEASURE_D1_I_C5					= "D1_i_C5";
	private final static String _MEASURE_D1_N_C5					= "D1_n_C5";
	private final static String _MEASURE_D1_N_C6					= "D1_n_C6";
	private final static String _MEASURE_D1_CO2					= "D1_CO2";
	private final static String _MEASURE_D1_N2 					= "D1_N2";
	private final static String _MEASURE_D1_VOLUME  				= "D1_VOLUME";
	private final static String _MEASURE_D1_HHV_NM3  				= "D1_HHV_NM3";
	private final static String _MEASURE_D1_HHV_SM3  				= "D1_HHV_SM3";
	private final static String _MEASURE_D1_ENERGY_MJ  			= "D1_ENERGY_MJ";
	private final static String _MEASURE_D1_ENERGY_KWH  			= "D1_ENERGY_KWH";
	private final static String _MEASURE_D1_ENERGY_MMBTU  			= "D1_ENERGY_MMBTU";
	
	//---- FORMULA --> STREAMS
	private final static String _MEASURE_D2_STREAM_1  			= "D2_STREAM_1";
	/**
	 * D2 has four stream codes where D1 has two; initFeedGasReport creates matching placeholders
	 * for all of them.
	 */
	private final static String _MEASURE_D2_STREAM_2  			= "D2_STREAM_2";
	private final static String _MEASURE_D2_STREAM_3  			= "D2_STREAM_3";
	private final static String _MEASURE_D2_STREAM_4  			= "D2_STREAM_4";

	// MEASURE	
	private final static String _MEASURE_M_D2_TOTAL_NM3  			= "D2_TOTAL_NM3";
	private final static String _MEASURE_D2_TOTAL_TON				= "D2_TOTAL_TON";
	private final static String _MEASURE_D2_C1		 			   	= "D2_C1";
	private final static String _MEASURE_D2_C2			 		   	= "D2_C2";
	private final static String _MEASURE_D2_C3			 		   	= "D2_C3";
	private final static String _MEASURE_D2_I_C4					= "D2_i_C4";
	private final static String _MEASURE_D2_N_C4  				= "D2_n_C4";
	private final static String _MEASURE_D2_I_C5  				= "D2_i_C5";
	private final static String _MEASURE_D2_N_C5  				= "D2_n_C5";
	private final static String _MEASURE_D2_N_C6  				= "D2_n_C6";
	private final static String _MEASURE_D2_CO2  					= "D2_CO2";
	private final static String _MEASURE_D2_N2  					= "D2_N2";
	private final static String _MEASURE_D2_VOLUME  				= "D2_VOLUME";
	private final static String _MEASURE_D2_HHV_NM3  				= "D2_HHV_NM3";
	private final static String _MEASURE_D2_HHV_SM3  				= "D2_HHV_SM3";
	private final static String _MEASURE_D2_ENERGY_MJ  			= "D2_ENERGY_MJ";
	private final static String _MEASURE_D2_ENERGY_KWH  			= "D2_ENERGY_KWH";
	private final static String _MEASURE_D2_ENERGY_MMBTU  			= "D2_ENERGY_MMBTU";

	//*** Decimal places
	private static final int ROUNDING_MODE		= BigDecimal.ROUND_HALF_UP;
}
