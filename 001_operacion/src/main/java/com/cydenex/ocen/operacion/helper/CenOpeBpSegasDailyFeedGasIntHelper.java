/*
 * Builds an XML DOM report of one day's feed gas figures for a single metering station, D1 or D2.
 * getXmlIntegraDailyFeedGas creates a DsDailyFeedGas root with one tbDailyFeedGas node and fills
 * it with empty child elements through initFeedGasXml. It then loads the configuration rows of the
 * requested report plus the fiscal_ms row of the monthly summary report and hands them to
 * createContentFeedGas. That method reads the fiscal_ms measure to choose the station and writes
 * the date and station. It then reads all plain measures in one batch, evaluates all formula rows
 * in one call, and passes each row's rounded value to setFeedGasXml, which writes it into the
 * matching text node. The bGetData flag is passed unchanged to every step, because the fill steps
 * look up the tag names that the init step created.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxFormulaData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxHelper;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxMeasuresData;
import com.cydenex.ocen.operacion.domain.CenOpeBpSegasReportHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepMedSegas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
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

/**
 * 	Class that implements the methods required to obtain
 * 	the daily feed gas report information for SEGAS BP
 * 	filled in with the information previously calculated.
 */
public class CenOpeBpSegasDailyFeedGasIntHelper {

	/** Initial arrays sizes */
	private static final int _TAM_INICIAL = 5;
	/** C??digo de la estaci??n de lectura D1 */
	private static final String _STATION_D1 = "D1";
	/** C??digo de la estaci??n de lectura D2 */
	private static final String _STATION_D2 = "D2";
	/** Etiqueta para el reporte DailyFeedGas */
	private static final String _XML_NODE_DAILY_FEED_GAS = "tbDailyFeedGas";
	
	/** Identificadores de las temporales para Balance de operaciones */
	private static final String _MEASURE_D1_TOTAL_TON = "D1_TOTAL_TON";
	/**
	 * The D1_ names are compared with each configuration row's DES_MEDIDA_OPE. setFeedGasXml uses
	 * them only when the station is D1. They also drive the rounding choice in
	 * createContentFeedGas: TOTAL_TON, VOLUME and ENERGY_MJ get three decimals, ENERGY_KWH and
	 * ENERGY_MMBTU get none, and the rest get four.
	 */
	private static final String _MEASURE_D1_C1 = "D1_C1";
	private static final String _MEASURE_D1_C2 = "D1_C2";
	private static final String _MEASURE_D1_C3 = "D1_C3";
	private static final String _MEASURE_D1_I_C4 = "D1_i_C4";
	private static final String _MEASURE_D1_N_C4 = "D1_n_C4";
	private static final String _MEASURE_D1_I_C5 = "D1_i_C5";
	private static final String _MEASURE_D1_N_C5 = "D1_n_C5";
	private static final String _MEASURE_D1_N_C6 = "D1_n_C6";
	private static final String _MEASURE_D1_CO2 = "D1_CO2";
	private static final String _MEASURE_D1_N2 = "D1_N2";
	private static final String _MEASURE_D1_VOLUME = "D1_VOLUME";
	private static final String _MEASURE_D1_HHV_NM3 = "D1_HHV_NM3";
	private static final String _MEASURE_D1_HHV_SM3 = "D1_HHV_SM3";
	private static final String _MEASURE_D1_ENERGY_MJ = "D1_ENERGY_MJ";
	private static final String _MEASURE_D1_ENERGY_KWH = "D1_ENERGY_KWH";
	private static final String _MEASURE_D1_ENERGY_MMBTU = "D1_ENERGY_MMBTU";
	/**
	 * The D2_ names mirror the D1_ set and fill the same XML nodes. They are consulted only when
	 * the station is not D1, so a D1 row in a D2 report writes nothing.
	 */
	private static final String _MEASURE_D2_TOTAL_TON = "D2_TOTAL_TON";
	private static final String _MEASURE_D2_C1 = "D2_C1";
	private static final String _MEASURE_D2_C2 = "D2_C2";
	private static final String _MEASURE_D2_C3 = "D2_C3";
	private static final String _MEASURE_D2_I_C4 = "D2_i_C4";
	private static final String _MEASURE_D2_N_C4 = "D2_n_C4";
	private static final String _MEASURE_D2_I_C5 = "D2_i_C5";
	private static final String _MEASURE_D2_N_C5 = "D2_n_C5";
	private static final String _MEASURE_D2_N_C6 = "D2_n_C6";
	private static final String _MEASURE_D2_CO2 = "D2_CO2";
	private static final String _MEASURE_D2_N2 = "D2_N2";
	private static final String _MEASURE_D2_VOLUME = "D2_VOLUME";
	private static final String _MEASURE_D2_HHV_NM3 = "D2_HHV_NM3";
	private static final String _MEASURE_D2_HHV_SM3 = "D2_HHV_SM3";
	private static final String _MEASURE_D2_ENERGY_MJ = "D2_ENERGY_MJ";
	private static final String _MEASURE_D2_ENERGY_KWH = "D2_ENERGY_KWH";
	private static final String _MEASURE_D2_ENERGY_MMBTU = "D2_ENERGY_MMBTU";

	/** Etiquetas para el procesamiento */
	private static final String _HHV = "HHV";
	/**
	 * Marks the configuration row whose reading selects the station. The query also pulls this row
	 * from the monthly summary report, so the row is found even when the requested report has
	 * none.
	 */
	private static final String _FISCAL_MS = "fiscal_ms";
	
	/** Business error code */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/** Rounding mode */
	private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;
	private static final int _INPUT = 0;
	/**
	 * 	Static method that returns the XML DOM document
	 * 	of the daily feed gas report.
	 * 
	 * 	<b>Throws:
	 * 					CenBusinessRuleException</b> - in case of errors or exceptions.
	 *   
	 *  @param lIdReport	<i>input,long</i> the report requested by the user.
	 *  @param header		<i>input,CenRqHeaderData</i> header data of the request.
	 *  @param tsFecHorRef	<i>input,Timestamp</i> Date and time to search for the values.
	 *  @param bGetData		<i>input,boolean</i> selects the set of XML tag names.
	 * 	@return				<i>output,Document</i> XML 
	 */
	public static Document getXmlIntegraDailyFeedGas (long lIdReport, CenRqHeaderData header, Timestamp tsFecHorRef, boolean bGetData) throws CenBusinessRuleException
	{
		Document 				doc 				= null;
		Node					refDailyFeedGas		= null;
		List 				list 				= null;
		// Holds the SQL filter text for CenopeBalanceRepMedSegas.search. _TAM_INICIAL is only a
		// starting capacity, and the buffer grows as text is appended.
		StringBuffer 			strQuery 			= new StringBuffer(_TAM_INICIAL);
		
		try
		{
			// Create document DOM
			doc = createDocumentDOMDailyFeedGas(header);
			
			// Get root node
			Element refElement = doc.getDocumentElement( );
			// The root has exactly one tbDailyFeedGas child, created in
			// createDocumentDOMDailyFeedGas, so item(0) is that node. initFeedGasXml must run on
			// it before createContentFeedGas, because the later lookups expect every child element
			// and its text node to exist.
			NodeList refNodeList = refElement.getElementsByTagName(_XML_NODE_DAILY_FEED_GAS);
			refDailyFeedGas = refNodeList.item(0);
							
			// Init xml
			initFeedGasXml(refDailyFeedGas, bGetData);
			
			// Get conf daily feed gas
			//search mediciones
			strQuery.append("(");
			// The filter selects rows of the requested report, plus the fiscal_ms row of the
			// report from CenOpeShared.getReportBpMonthlySummary, and keeps only rows flagged
			// ENVIA_ALLEGRO = 1. For lIdReport 7 the text starts with (ID_REPORT = 7 OR (
			// ID_REPORT = followed by the summary id. The outer parentheses make ENVIA_ALLEGRO
			// apply to both branches, since AND binds tighter than OR.
			strQuery.append("ID_REPORT = ");
			strQuery.append(lIdReport);
			strQuery.append(" OR ( ID_REPORT = ");
			strQuery.append(CenOpeShared.getReportBpMonthlySummary());
			strQuery.append(" AND DES_MEDIDA_OPE = '");
			strQuery.append(_FISCAL_MS);
			strQuery.append("'))");
			
			strQuery.append(" AND ENVIA_ALLEGRO = 1");
			
			// A null result skips filling, so the returned document keeps its empty skeleton. An
			// empty list still reaches createContentFeedGas, which writes the date but leaves
			// every measure node empty.
			list = CenopeBalanceRepMedSegas.search(header.getConn(), strQuery.toString(), null);
			
			// Set results
			if(list != null)
				createContentFeedGas(list, tsFecHorRef, doc, header, bGetData);
				
		}
		catch (SQLException e)
		{
			// The failure is logged, and the SQL error then reaches callers as a
			// CenBusinessRuleException with code -100 and the localized
			// ErrorWhileOperatingDatabase message.
			_logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error [" + e.toString() + "]");
			String finalKEY = "ErrorWhileOperatingDatabase";
			String finalMESSAGE =
				String_helper.format( header.getErrBundle().getString( finalKEY ), e.getMessage() );
			
			throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, finalKEY, finalMESSAGE ); 
		}
		
		return doc;
	}
	/**
	 * 	Static method that creates the DOM document of the XML for feed gas
	 * 
	 *  @param header <i>input,CenRqHeaderData</i> header data of the request.
	 * 	@return		  <i>output,Document</i> document 
	 */
	private static Document createDocumentDOMDailyFeedGas(CenRqHeaderData header)  throws CenBusinessRuleException
	{
		Document 				doc = null;

		try
		{
			// Builds an empty document whose root, DsDailyFeedGas, holds one empty tbDailyFeedGas
			// element. The xmlns value is set as an ordinary attribute, because elements made with
			// createElement carry no DOM namespace.
			DocumentBuilderFactory 	factory = DocumentBuilderFactory.newInstance( );
			DocumentBuilder 		builder = factory.newDocumentBuilder( );
			
			doc = builder.newDocument( );
				        
			Element eDsDailyFeedGas = doc.createElement( "DsDailyFeedGas" );
			eDsDailyFeedGas.setAttribute( "xmlns", "http://tempuri.org/IntegraDailyFeedGas.xsd" );
			
			Element tbDailyFeedGasD1 = doc.createElement( _XML_NODE_DAILY_FEED_GAS );
			eDsDailyFeedGas.appendChild(tbDailyFeedGasD1);
		
				        
			doc.appendChild( eDsDailyFeedGas );
		
		}
		catch (ParserConfigurationException e)
		{
			// A parser configuration failure is reported with the localized
			// ErrorWhileExecutingMethod message, and no document is returned.
			_logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error [" + e.toString() + "]");
			String finalKEY = "ErrorWhileExecutingMethod";
			String sMESSAGE = String_helper.format( header.getErrBundle().getString(finalKEY), e.getMessage() );
			
			throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, finalKEY, sMESSAGE );
		
		}
		
		return doc;
		
	}
	/**
	 * Method that initializes the DOM document with the XML structure Feed gas
	 * 
	 * @param refDailyFeed reference to the node to contain the report feed gas
	 * @param bGetData selects the set of XML tag names
	 * 
	 */
	private static void initFeedGasXml(Node refDailyFeed, boolean bGetData){
		
		String sValue = "";
		
		//Crear nodos Hijos
		sValue = "";

		// Both tag sets produce the same order: date, station, seven quantity nodes, then ten
		// composition nodes. true gives names such as Date and Mass_ton, false gives Fecha and
		// mass. setFeedGasXml and createContentFeedGas must get the same flag to find these nodes.
		if (bGetData) {
			insertNewChildElement(refDailyFeed,"Date", sValue);
			insertNewChildElement(refDailyFeed,"FISICAL_METERING_STATION", sValue);
		}
		else {
			insertNewChildElement(refDailyFeed,"Fecha", sValue);
			insertNewChildElement(refDailyFeed,"station", sValue);
		}
		
		if (bGetData) {
			insertNewChildElement(refDailyFeed,"Mass_ton", sValue);
			insertNewChildElement(refDailyFeed,"Volume_m3", sValue);
			insertNewChildElement(refDailyFeed,"HHV_MJ_Nm3", sValue);
			insertNewChildElement(refDailyFeed,"HHV_MJ_Sm3", sValue);
			insertNewChildElement(refDailyFeed,"Energy_GJ", sValue);
			insertNewChildElement(refDailyFeed,"Energy_kWh", sValue);
			insertNewChildElement(refDailyFeed,"Energy_MMBtu", sValue);
		}
		else {
			insertNewChildElement(refDailyFeed,"mass", sValue);
			insertNewChildElement(refDailyFeed,"volume", sValue);
			insertNewChildElement(refDailyFeed,"HHV_MJ_nm3", sValue);
			insertNewChildElement(refDailyFeed,"HHV", sValue);
			insertNewChildElement(refDailyFeed,"Energia_GJ", sValue);
			insertNewChildElement(refDailyFeed,"Energia_KWh", sValue);
			insertNewChildElement(refDailyFeed,"Energia_MMBtu", sValue);
		}
		
		// The composition node names are the same in both tag sets, so setFeedGasXml looks them up
		// without checking bGetData.
		insertNewChildElement(refDailyFeed,"Methane", sValue);
		insertNewChildElement(refDailyFeed,"Ethane", sValue);
		insertNewChildElement(refDailyFeed,"Propane", sValue);
		insertNewChildElement(refDailyFeed,"i-Butane", sValue);
		insertNewChildElement(refDailyFeed,"n-Butane", sValue);
		insertNewChildElement(refDailyFeed,"i-Pentane", sValue);
		insertNewChildElement(refDailyFeed,"n-Pentane", sValue);
		insertNewChildElement(refDailyFeed,"n-Hexane", sValue);
		insertNewChildElement(refDailyFeed,"Carbon_dioxide", sValue);
		insertNewChildElement(refDailyFeed,"Nitrogen", sValue);


	}

	/**
	 * Each element gets exactly one text child, even for an empty value. The fill code reaches it
	 * as getChildNodes().item(0) and replaces its value in place rather than adding nodes.
	 */
	private static void insertNewChildElement(Node parentNode, String childName, String childValue) {
		Element newChild = parentNode.getOwnerDocument().createElement(childName);

		Node newChildValueNode = parentNode.getOwnerDocument().createTextNode(childValue);
		newChild.appendChild(newChildValueNode);
		parentNode.appendChild(newChild);
	}

	/**
	 * 	Method that calculates the values associated with the Daily Feed Gas report, 
	 *  setting in the values of the XML.
	 * 
	 *  @param list		<i>input,List</i> List with the energy balance configuration 
	 *  				related to the daily feed gas report.
	 *  @param tsFecHorRef	<i>input,Timestamp</i> Date and time to search for the values.
	 *  @param doc		<i>input,Document</i> DOM document with the structure of the XML for Feed Gas
	 * 	@param header	<i>input,CenRqHeaderData</i>
	 *  @param bGetData <i>input,boolean</i> selects the set of XML tag names
	 * 
	 * 	@throws			<b>CenBusinessRuleException</b> If an exception occurs
	 *
	 */
	private static void createContentFeedGas(List list, Timestamp tsFecHorRef, Document doc, CenRqHeaderData header, boolean bGetData) throws CenBusinessRuleException{
	
		CenopeBalanceRepMedSegas				confMed 				= null;
		CenBdiMeasureReadingsValuesData			values	 				= null;
		CenBdiFormuladorAuxFormulaData			fData					= null;
		CenBdiFormuladorAuxMeasuresData			mData					= null;
		// Keys are the measure code, a space and the full date string of the reading. Values are
		// the measure data handed to the formula evaluator as its measure context.
		Map			hContextMeasures	= new Hashtable();
		// lstForms collects formula requests and lstMeasures collects measure requests for a batch
		// read. lMeasurements holds the readings that the result loop consumes by removal.
		List					lstForms				= new ArrayList(_TAM_INICIAL);
		List					lMeasurements			= new ArrayList(_TAM_INICIAL);
		List					lstMeasures 				= new ArrayList(_TAM_INICIAL);
		CenBdiMeasureReadingsRequestData				data = null;
		List									lResultForms 			= new ArrayList(_TAM_INICIAL);
		
		Element refElement = doc.getDocumentElement( );
		NodeList refNodeList = refElement.getElementsByTagName(_XML_NODE_DAILY_FEED_GAS);
		Node refNode = null;
		String sStation = null;
	
		StringBuffer strKEY 				= null;
		Locale currentLocale 				= null;
		// The locale comes from the request header and is shared by the date format here and the
		// number format in getRoundedValueAsString.
		String strLanguageCode 				= header.getLanguage().getLanguageCode();
		String strCountryCode 				= header.getCountry().getCountryCode();
		currentLocale 						= new Locale(strLanguageCode, strCountryCode);
		// Writes the report date as a two-digit day, two-digit month and four-digit year separated
		// by slashes.
		SimpleDateFormat formatter			= new SimpleDateFormat("dd/MM/yyyy", currentLocale);
	
	
		try
		{		
			// First pass: only fiscal_ms rows are read. Each one that yields a reading overwrites
			// sStation, so with several such rows the last one read decides.
			int finalSIZE = list.size();
			
			for (int i=0; i < list.size(); i++) 
			{
				confMed = (CenopeBalanceRepMedSegas)list.get(i);
				//solo buscar la medida fiscal
				if(confMed.getDesMedidaOpe().equals(_FISCAL_MS)){
					
					data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(), tsFecHorRef, header);

					if(data!=null){
						lstMeasures.add(data);

						// The whole accumulated request list is read each time, and the station is
						// taken from the first reading returned.
						lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList)lstMeasures);
						
						if((lMeasurements!=null)&&(!lMeasurements.isEmpty())){

							values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(0);
							//si 1=d1, si 2=d2
							if(values.getValue() == 1){
								sStation = _STATION_D1;
							}else
								sStation = _STATION_D2;
						}
					}
				}
			}
			
		    // setFeedGasXml calls equals on sStation, so rows without a fiscal reading that set it
		    // are refused. The date and station nodes are filled before any measure value.
		    if (sStation == null && finalSIZE > 0)
		    	throw new BusinessRuleException(String_helper.format(header.getErrBundle().getString("NotFound"), _FISCAL_MS), _ERROR_BUSSINES_CODE);

		    // The date and station nodes are the only elements with their names. Each holds the
		    // text node created by initFeedGasXml, so the values replace empty strings.
		    if (bGetData) {
		    	refNodeList = doc.getElementsByTagName("Date");
		    } else {
		    	refNodeList = doc.getElementsByTagName("Fecha");
		    }
			
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null)
				refNode.setNodeValue(formatter.format(tsFecHorRef));

			if (bGetData) {
				refNodeList = doc.getElementsByTagName("FISICAL_METERING_STATION");
			} else {
				refNodeList = doc.getElementsByTagName("station");
			}
	
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null)
				refNode.setNodeValue(sStation);
				
			 
			// Get measures
			for (int i=0; i < finalSIZE; i++)
			{
				// Second pass splits rows by whether they name a formula. Rows without one queue
				// their measure, if any, for a single batch read. Rows with one queue a formula
				// request for the same reference time.
				confMed = (CenopeBalanceRepMedSegas)list.get(i);

				if(confMed.isNullCodFor()){
	
					// Get measure
					if(!confMed.isNullCodMedida()){
	
						// When getMeasureData returns null, no request is queued. That row then
						// finds no matching reading and writes an empty value.
						data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(), tsFecHorRef, header);
						if(data!=null)
							lstMeasures.add(data);
					}

				}
				else{
					
					fData = new CenBdiFormuladorAuxFormulaData( );
					// Every formula is requested with order 1 and the report's reference time.
					// Results are later matched back to rows by formula code.
					fData.setCodFor(new Long(confMed.getCodFor()));
					fData.setOrder(new Long(1));
					fData.setFecHorRef(tsFecHorRef);
					lstForms.add(fData);
	
				}
			}

			_logInstance.trace("CenOpeBpSegasReportAllegroIntHelper: Init search measurements in BDM");
			if(!lstMeasures.isEmpty()){
				// One batch read serves all measure rows and replaces the list left by the first
				// pass.
				lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList)lstMeasures);
				}
			_logInstance.trace("CenOpeBpSegasReportAllegroIntHelper: End search measurements in BDM ");
        
				
			// Skipped when no row names a formula; lResultForms then stays empty.
			if(!lstForms.isEmpty()){
				
				_logInstance.trace("CenOpeBpSegasReportAllegroIntHelper: Init context measurements .... ");
						//Guardar variables de medida para la evaluaci?n

				for(int i=0; i<lMeasurements.size(); i++){
					// Only readings without an enumerated description enter the formula context. A
					// reading with a null value is stored with positive infinity as its value
					// rather than left out.
					values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(i);
					
								if( values.getDescValueEnumIsNull() ){
									
									mData = new CenBdiFormuladorAuxMeasuresData( );
									mData.setCodMeasure(new Long(values.getMeasureCode()));
									mData.setFecHorRef(values.getMeasureDate());
									if(values.getValueIsNull())
										mData.setValue(new Double(Double.POSITIVE_INFINITY));
									else
											mData.setValue(new Double(values.getValue()));
	
									// Add measure
									strKEY = new StringBuffer(_TAM_INICIAL);
									// The key joins measure code and timestamp, so readings of one
									// measure at different times stay separate. A repeat at the
									// same time replaces the earlier entry in the Hashtable.
									strKEY.append(mData.getCodMeasure());
									strKEY.append(' ');
									strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
	
									hContextMeasures.put(strKEY.toString(), mData);
								}
							}

					_logInstance.trace("CenOpeBpSegasReportAllegroIntHelper: End context measurements .... ");

					// Only the measure context is filled; the three other context tables passed to
					// evaluateFormulas are new and empty.
					_logInstance.trace("CenOpeBpSegasReportAllegroIntHelper: Init Evaluate Forms .... ");

					// Evaluate formulas
					lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms, new Hashtable(_TAM_INICIAL),
							hContextMeasures, new Hashtable(_TAM_INICIAL), new Hashtable(_TAM_INICIAL), header);
					
					_logInstance.trace("CenOpeBpSegasReportAllegroIntHelper: End Evaluate Forms .... ");
				}
				
				// Set results

				_logInstance.trace("CenOpeBpSegasReportAllegroIntHelper: Init Set Results .... ");
				// Third pass writes one value per configuration row, in list order. sValue starts
				// empty, so a row with no matching reading or result writes an empty string into
				// its node. A later row that maps to the same node replaces what an earlier one
				// wrote.
				for(int i=0; i<list.size(); i++){

					// Every row, including the fiscal_ms row and rows of the other station,
					// reaches setFeedGasXml, which ignores descriptors outside the current
					// station's set.
					confMed = (CenopeBalanceRepMedSegas)list.get(i);
					String sValue = "";
					boolean booContinue = true;
					if(confMed.isNullCodFor()){
						if(!confMed.isNullCodMedida()){
													
							// Readings are matched by measure code, and the first match is removed
							// from lMeasurements. Two rows with the same code therefore take
							// successive readings. The loop stops right after the removal, so the
							// shifted index is never used.
							for(int j=0; booContinue && j<lMeasurements.size(); j++)
							{
								values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
								if(confMed.getCodMedida() == values.getMeasureCode())
								{
									
									// Precision defaults to four decimals. kWh and MMBtu energies
									// round to whole numbers, and mass, volume and MJ energy to
									// three. For example, 12345.5 kWh becomes 12346 before locale
									// formatting.
									int iPrecission = 4;
									
										if (confMed.getDesMedidaOpe().equals(_MEASURE_D2_ENERGY_MMBTU)
												|| confMed.getDesMedidaOpe().equals(_MEASURE_D1_ENERGY_MMBTU)
												|| confMed.getDesMedidaOpe().equals(_MEASURE_D2_ENERGY_KWH)
												|| confMed.getDesMedidaOpe().equals(_MEASURE_D1_ENERGY_KWH)) {
											iPrecission = 0;
											
										}
									
										if (confMed.getDesMedidaOpe().equals(_MEASURE_D1_ENERGY_MJ)	
												|| confMed.getDesMedidaOpe().equals(_MEASURE_D1_TOTAL_TON)						
												|| confMed.getDesMedidaOpe().equals(_MEASURE_D1_VOLUME)
												|| confMed.getDesMedidaOpe().equals(_MEASURE_D2_ENERGY_MJ)	
												|| confMed.getDesMedidaOpe().equals(_MEASURE_D2_TOTAL_TON)						
												|| confMed.getDesMedidaOpe().equals(_MEASURE_D2_VOLUME))
										{
											iPrecission = 3;
											
										}	
									
									// An enumerated description, when present, is written as is
									// and takes precedence over the numeric value. A reading with
									// neither leaves sValue empty.
									if(	values.getDescValueEnumIsNull() && !values.getValueIsNull()){
										sValue = getRoundedValueAsString(values.getValue(), iPrecission, header);
									}else if (!values.getDescValueEnumIsNull()){
										sValue = values.getDescValueEnum();
									}
	
									booContinue = false;
									//extraer
									lMeasurements.remove(j);
								}
							}			
						}
						
					}
					else{
						
							//buscar forma calculada
						for(int j=0; booContinue && j<lResultForms.size(); j++){
							
							fData = (CenBdiFormuladorAuxFormulaData)lResultForms.get(j);
							
							// Formula results are matched by formula code and removed the same way
							// as readings. A result whose value is null still ends the search but
							// leaves sValue empty.
							if(confMed.getCodFor() == fData.getCodFor().longValue()){
								
								int iPrecission = 4;								
								if(fData.getValue()!=null){

									if (confMed.getDesMedidaOpe().equals(_MEASURE_D2_ENERGY_MMBTU)
											|| confMed.getDesMedidaOpe().equals(_MEASURE_D1_ENERGY_MMBTU)
											|| confMed.getDesMedidaOpe().equals(_MEASURE_D2_ENERGY_KWH)
											|| confMed.getDesMedidaOpe().equals(_MEASURE_D1_ENERGY_KWH)) {
										iPrecission = 0;
										
									}
								
									if (confMed.getDesMedidaOpe().equals(_MEASURE_D1_ENERGY_MJ)	
											|| confMed.getDesMedidaOpe().equals(_MEASURE_D1_TOTAL_TON)						
											|| confMed.getDesMedidaOpe().equals(_MEASURE_D1_VOLUME)
											|| confMed.getDesMedidaOpe().equals(_MEASURE_D2_ENERGY_MJ)	
											|| confMed.getDesMedidaOpe().equals(_MEASURE_D2_TOTAL_TON)						
											|| confMed.getDesMedidaOpe().equals(_MEASURE_D2_VOLUME))
									{
										iPrecission = 3;
										
										
									}
									// Uses the same precision table as the measure readings, so
									// measured and calculated figures of one kind print with the
									// same number of decimals.
									sValue = getRoundedValueAsString(fData.getValue().doubleValue(), iPrecission, header);

								}
								booContinue = false;
								//delete form
								lResultForms.remove(j);
							}
						}
					}
						// Set value in the XML
						setFeedGasXml(doc, sStation, sValue, confMed.getDesMedidaOpe(), bGetData);
					}
	
					
					_logInstance.trace("CenOpeBpSegasReportFeedGas: End Set Results .... ");				

		}
		catch (BusinessRuleException ex){
			// BusinessRuleException, including the NotFound error raised above when no station was
			// found, is rethrown with its description as both key and message.
			ex.printStackTrace();
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
			throw new CenBusinessRuleException (_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		}
		catch(InvalidRequest e)
		{
			// InvalidRequest from the called helpers is reported as InvalidXMLFormat, with 0 as
			// the message argument.
			String finalKEY = "InvalidXMLFormat";
			String sMESSAGE = String_helper.format( header.getErrBundle().getString(finalKEY), new Integer( 0 ) );
			
			throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, finalKEY, sMESSAGE ); 	
		}
		catch (SQLException e)
		{
			// Database errors from the helpers map to the same ErrorWhileOperatingDatabase message
			// used in getXmlIntegraDailyFeedGas.
			_logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error [" + e.toString() + "]");
			String finalKEY = "ErrorWhileOperatingDatabase";
			String sMESSAGE =
				String_helper.format( header.getErrBundle().getString( finalKEY ), e.getMessage() );
			
			throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, finalKEY, sMESSAGE ); 
		}
	
	}

	/**
	 * 	Method that assigns the value associated with the measure of XML.
	 *
	 *  @param doc				<i>input & output,Document</i> DOM document with the structure of the XML for definitions
	 *  @param sStation			<i>input,String</i> Station
	 *  @param sValue			<i>input,String</i> Value
	 *  @param strDesMedidaOpe	<i>input,String</i> Description of the operations
	 *  @param bGetData			<i>input,boolean</i> selects the set of XML tag names
	 * 
	 *
	 */
	private static void setFeedGasXml(Document doc,String sStation, String sValue, String strDesMedidaOpe, boolean bGetData){
		
		Element refElement = doc.getDocumentElement( );
		NodeList refNodeList = refElement.getElementsByTagName(_XML_NODE_DAILY_FEED_GAS);
		Node refNode = null;
		
	
		// D1 consults only D1_ descriptors, and every other station only D2_ ones. A descriptor
		// that matches no branch, such as fiscal_ms, leaves the document unchanged.
		if(sStation.equals(_STATION_D1)){
								
			// Each branch looks up the single element with the mapped name and replaces the value
			// of its text child. The null check skips an element that has no child node.
			if(strDesMedidaOpe.equals(_MEASURE_D1_TOTAL_TON)){
				
				if (bGetData) {
					refNodeList = doc.getElementsByTagName("Mass_ton");
				} else {
					refNodeList = doc.getElementsByTagName("mass");
				}
				
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
				
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_VOLUME)){

				if (bGetData) {
					refNodeList = doc.getElementsByTagName("Volume_m3");
				} else {
					refNodeList = doc.getElementsByTagName("volume");
				}
	
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_HHV_NM3)){

				if (bGetData) {
					refNodeList = doc.getElementsByTagName("HHV_MJ_Nm3");
				} else {
					refNodeList = doc.getElementsByTagName("HHV_MJ_nm3");
				}
			
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
	
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_HHV_SM3)){

				// HHV per Sm3 goes to HHV_MJ_Sm3 in one tag set and to the node named HHV in the
				// other. HHV per Nm3 differs between the sets only in the case of nm3.
				if (bGetData) {
					refNodeList = doc.getElementsByTagName("HHV_MJ_Sm3");
				} else {
					refNodeList = doc.getElementsByTagName(_HHV);
				}
			
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_ENERGY_MJ)){

				// The MJ energy descriptor is written to the node named Energy_GJ or Energia_GJ.
				// The value goes in as computed, with no unit conversion here.
				if (bGetData) {
					refNodeList = doc.getElementsByTagName("Energy_GJ");
				} else {
					refNodeList = doc.getElementsByTagName("Energia_GJ");
				}
			
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
		
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_ENERGY_KWH)){

				if (bGetData) {
					refNodeList = doc.getElementsByTagName("Energy_kWh");
				} else {
					refNodeList = doc.getElementsByTagName("Energia_KWh");
				}
			
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_ENERGY_MMBTU)){

				if (bGetData) {
					refNodeList = doc.getElementsByTagName("Energy_MMBtu");

				} else {
					refNodeList = doc.getElementsByTagName("Energia_MMBtu");
				}
			
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);

			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_C1)){

				// Composition nodes have one name in both tag sets, so these branches ignore
				// bGetData.
				refNodeList = doc.getElementsByTagName("Methane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_C2)){

				refNodeList = doc.getElementsByTagName("Ethane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_C3)){

				refNodeList = doc.getElementsByTagName("Propane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_I_C4)){

				refNodeList = doc.getElementsByTagName("i-Butane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_N_C4)){

				refNodeList = doc.getElementsByTagName("n-Butane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_I_C5)){

				refNodeList = doc.getElementsByTagName("i-Pentane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_N_C5)){

				refNodeList = doc.getElementsByTagName("n-Pentane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_N_C6)){

				refNodeList = doc.getElementsByTagName("n-Hexane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_CO2)){

				refNodeList = doc.getElementsByTagName("Carbon_dioxide");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D1_N2)){

				refNodeList = doc.getElementsByTagName("Nitrogen");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
				
			}
		}
		else{
							
			// The D2_ branches repeat the D1_ mapping node for node, so both stations fill the
			// same single set of elements.
			if(strDesMedidaOpe.equals(_MEASURE_D2_TOTAL_TON)){
			
				if (bGetData) {
					refNodeList = doc.getElementsByTagName("Mass_ton");
				} else {
					refNodeList = doc.getElementsByTagName("mass");
				}
				
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_VOLUME)){

				if (bGetData) {
					refNodeList = doc.getElementsByTagName("Volume_m3");
				} else {
					refNodeList = doc.getElementsByTagName("volume");
				}
				
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_HHV_NM3)){

				if (bGetData) {
					refNodeList = doc.getElementsByTagName("HHV_MJ_Nm3");
				} else {
					refNodeList = doc.getElementsByTagName("HHV_MJ_nm3");
				}
				
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_HHV_SM3)){

				if (bGetData) {
					refNodeList = doc.getElementsByTagName("HHV_MJ_Sm3");
				} else {
					refNodeList = doc.getElementsByTagName(_HHV);
				}
				
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_ENERGY_MJ)){

				if (bGetData) {
					refNodeList = doc.getElementsByTagName("Energy_GJ");
				} else {
					refNodeList = doc.getElementsByTagName("Energia_GJ");
				}
				
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_ENERGY_KWH)){

				if (bGetData) {
					refNodeList = doc.getElementsByTagName("Energy_kWh");
				} else {
					refNodeList = doc.getElementsByTagName("Energia_KWh");
				}
				
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_ENERGY_MMBTU)){
	
				if (bGetData) {
					refNodeList = doc.getElementsByTagName("Energy_MMBtu");
				} else {
					refNodeList = doc.getElementsByTagName("Energia_MMBtu");
				}
				
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_C1)){

				refNodeList = doc.getElementsByTagName("Methane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_C2)){

				refNodeList = doc.getElementsByTagName("Ethane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_C3)){

				refNodeList = doc.getElementsByTagName("Propane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);

			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_I_C4)){

				refNodeList = doc.getElementsByTagName("i-Butane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_N_C4)){

				refNodeList = doc.getElementsByTagName("n-Butane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_I_C5)){

				refNodeList = doc.getElementsByTagName("i-Pentane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_N_C5)){

				refNodeList = doc.getElementsByTagName("n-Pentane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_N_C6)){
				
				refNodeList = doc.getElementsByTagName("n-Hexane");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_CO2)){

				refNodeList = doc.getElementsByTagName("Carbon_dioxide");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
			
			}
			else if(strDesMedidaOpe.equals(_MEASURE_D2_N2)){

				refNodeList = doc.getElementsByTagName("Nitrogen");
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode!=null)
					refNode.setNodeValue(sValue);
				
			}
		}
	}

	/**
	 * 	Method that rounds a double and transforms it into a string with a certain format.
	 * 
	 *  @param dValue			<i>input,double</i> value
	 *  @param iPrecission		<i>input,int</i> preesision 
	 * 	@param header	<i>input,CenRqHeaderData</i>
	 * 	@return		  		<i>output,String</i> string with the format
	 */
	private static String getRoundedValueAsString(double dValue, int iPrecission, CenRqHeaderData header){
		// Uses half-up rounding, so 0.00005 at four decimals becomes 0.0001.
		return getRoundedValueAsString(dValue, iPrecission, header, ROUNDING_MODE);
	}
	/**
	 * 	Method that rounds a double and transforms it into a string
	 *  with a certain format.
	 * 
	 *  @param dValue			<i>input,double</i> value
	 *  @param iPrecission		<i>input,int</i> preesision 
	 *  @param header			<i>input,CenRqHeaderData</i> header
	 *  @param roundingMode		<i>input,int</i> ROUNDING_MODE
	 * 	@return		  			<i>output,String</i> string with the format
	 */
	private static String getRoundedValueAsString(double dValue, int iPrecission, CenRqHeaderData header, int roundingMode){
		String strValue = null;
		Locale currentLocale = null;
		String strLanguageCode 	= header.getLanguage().getLanguageCode();
		String strCountryCode 	= header.getCountry().getCountryCode();
		currentLocale = new Locale(strLanguageCode, strCountryCode);
		
		// Minimum and maximum fraction digits are both set to the precision, so trailing zeros are
		// kept. With precision 3, 2.5 prints as 2.500 in an English locale. Grouping and decimal
		// separators follow the header's locale.
		NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
		numberFormatter.setMaximumFractionDigits(iPrecission);
		numberFormatter.setMinimumFractionDigits(iPrecission); 
		
		//method BigDecimal
		BigDecimal bdValue = new BigDecimal(Double.toString(dValue));
		bdValue = bdValue.setScale(iPrecission, roundingMode);
		// The rounded value is turned back into a double and formatted with exactly iPrecission
		// decimals.
		dValue = bdValue.doubleValue();		
		strValue = numberFormatter.format(dValue);
		
		return strValue;	
	}
	
	/**
	 * 	LOG instance
	 */
	 private static final Log _logInstance = Log.getInstance( );

}
