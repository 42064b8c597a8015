/*
 * Builds a DOM document holding one month of daily gas figures, one row per day of the month of
 * the reference timestamp. The public entry point creates the empty row skeleton, then reads the
 * report's configured rows from the database. Each row has either a formula code or a measure
 * code. Its daily values come from the formula engine or the measurement store, are rounded, and
 * are collected into seven per-day string lists. The last step writes those lists into the
 * skeleton's text nodes. A flag chooses between English and Spanish tag names, and that flag must
 * be the same in every step.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxFormulaData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxHelper;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxMeasuresData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.domain.CenOpeBpSegasReportHelper;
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
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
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
 * Stateless helper whose only shared state is the static logger; every method is static, and data
 * passes between steps only through parameters and the returned document.
 */
public class CenOpeBpSegasTAIIntHelper {

	//Attributes
	// Logger instance
	private static Log _logInstance = Log.getInstance();

	/**
	 * Zero, used as the starting index of loops, as the initial value of the running sums and as
	 * the default rounding precision.
	 */
	private static final int _INPUT = 0;

	/**
	 * Error code given to every CenBusinessRuleException raised here.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;

	// Measures description
	private static final String _FEED_GAS_ENERGY = "feed_gas_energy";
	private static final String _FEED_GAS_KWH = "feed_gas_kWh";
	private static final String _FEED_GAS_GJ = "feed_gas_GJ";
	private static final String _FEED_GAS_AVERAGE = "feed_gas_average";
	private static final String _FEED_GAS_VOL = "feed_gas_vol";
	private static final String _FEED_GAS_MASS = "feed_gas_mass";
	/**
	 * A row's operation description is compared with these strings to choose its daily list and
	 * running sum; a row that matches none of them is still read but fills no list.
	 */
	private static final String _FISCAL_MS = "fiscal_ms";

	/**
	 * Same value as BigDecimal.ROUND_HALF_UP, so 2.345 at scale 2 becomes 2.35.
	 */
	private static final int ROUNDING_MODE = 4;
	
	/**
	 * Serves both as an initial capacity for buffers and maps and as the number of measure slots
	 * in the precision list (seven).
	 */
	private static final int _TAM_INICIAL = 7;
	
	//MEDIDAS
	private static final int _FISCAL_MS_POSITION = 0;
	/**
	 * Indexes into the seven-slot precision list filled by setPrecission; each position belongs to
	 * one measure description.
	 */
	private static final int _FEED_GAS_MASS_POSITION = 1;
	private static final int _FEED_GAS_VOL_POSITION = 2;
	private static final int _FEED_GAS_AVERAGE_POSITION = 3;
	private static final int _FEED_GAS_GJ_POSITION = 4;
	private static final int _FEED_GAS_KWH_POSITION = 5;
	private static final int _FEED_GAS_ENERGY_POSITION = 6;
	
	/**
	 * Separator placed between the timestamp and the exception text in every error log line.
	 */
	private static final String _ERROR = "]: Error [";
	
	/**
	 * Returns the filled document for report lIdReport and the month of tsFecHorRef; bGetData
	 * selects English tag names when true and Spanish ones when false. Database failures are
	 * logged and rethrown as a business-rule exception with a localized message.
	 */
	public static Document getXmlIntegraTAI (long lIdReport, CenRqHeaderData header, Timestamp tsFecHorRef, boolean bGetData) throws CenBusinessRuleException {
		Document doc = null;
		Node refTAI = null;
		List list = null;
		// The initial capacity of 7 is only a starting size; the buffer grows as the query is
		// appended.
		StringBuffer strQuery = new StringBuffer(_TAM_INICIAL);

		try
		{
			// The skeleton already holds one empty tbTAI per day, so the loop below can address
			// every row by its day index.
			doc = createDocumentDOMTai(header, tsFecHorRef); 

			Element refElement = doc.getDocumentElement();
			NodeList refNodeList = refElement.getElementsByTagName("tbTAI");
			Calendar cal = GregorianCalendar.getInstance();
			cal.setTime(new Date(tsFecHorRef.getTime()));
			// This is the same day count that createDocumentDOMTai used, because both derive it
			// from tsFecHorRef; for a 30-day month, item(0) to item(29) all exist.
			int SIZE_DAY = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int dia = 0; dia < SIZE_DAY; dia++)
			{
				refTAI = refNodeList.item( dia);
				// Every row must get its child elements here before setValueTAI runs, because that
				// method expects the dia-th element of each tag name to exist.
				initTai (refTAI, bGetData);
			}			
			//call to get data from database
            strQuery.append("ID_REPORT = "); 
            strQuery.append(lIdReport);
            strQuery.append(" AND ENVIA_ALLEGRO = 1");
			// The filter keeps the report's rows whose send-flag column equals 1; each row
			// returned is a CenopeBalanceRepMedSegas with either a formula code or a measure code.
			list = CenopeBalanceRepMedSegas.search (header.getConn(),strQuery.toString(), null);			
			
			// With a null list the document is still returned, with every cell left as an empty
			// text node.
			if (list != null)
				createContentTAI (list, tsFecHorRef, doc, header, bGetData);
			
			return doc;

		}//catch para errores.			
		catch (SQLException e)
		{
			_logInstance.error ("["+new Timestamp(System.currentTimeMillis()).toString() +
					_ERROR + e.toString() + "]"); 
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
			throw new CenBusinessRuleException (_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		
			
	}	


	/**
	 * Creates a document whose DsTAI root holds one empty tbTAI child for each day of the
	 * reference month, for example 31 children for a 31-day month. A parser configuration failure
	 * becomes a business-rule exception.
	 */
	private static Document createDocumentDOMTai(CenRqHeaderData header, Timestamp tsFecHorRef) throws CenBusinessRuleException
	{
		Document doc = null;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
		
			//create DOM
			doc = builder.newDocument();
			
			//root element
			Element DsTAI = doc.createElement("DsTAI");
			// The namespace is set as an ordinary attribute, so the elements created afterwards
			// carry no DOM namespace URI, and the later lookups by plain tag name still find them.
			DsTAI.setAttribute("xmlns", "http://tempuri.org/DsTAI.xsd");
			Calendar cal = GregorianCalendar.getInstance();
			cal.setTime(new Date(tsFecHorRef.getTime()));
			int SIZE_DAY = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int dia = 0; dia < SIZE_DAY; dia++)
			{			
				Element tbTAI = doc.createElement("tbTAI");
				DsTAI.appendChild(tbTAI);
			}
			doc.appendChild(DsTAI);

			return doc;
		}
		catch (ParserConfigurationException e)
		{
			_logInstance.error ("["+new Timestamp(System.currentTimeMillis()).toString() +
					_ERROR + e.toString() + "]");
			String KEY = "ErrorWhileExecutingMethod";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
			throw new CenBusinessRuleException (_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		} 	
	}	
	


	/**
	 * Appends the eight fixed value elements to one day row, always in the same order: date,
	 * station, mass, volume, factor, GJ, kWh and MMBtu. bGetData picks the English name of each
	 * element; otherwise the Spanish or short name is used.
	 */
	private static final void initTai (Node refReport, boolean bGetData)
	{

		// Each element gets an empty text child, which is the node that setValueTAI later finds as
		// getChildNodes().item(0) and overwrites.
		String sValue = "";

		//DATE
		if (bGetData)
			insertNewChildElement (refReport, "Date", sValue);	
		else			
			insertNewChildElement (refReport, "Fecha", sValue);										

		//STATION
		if (bGetData)		
			insertNewChildElement (refReport, "Fiscal_Metering_Station", sValue);
		else			
			insertNewChildElement (refReport, "Station", sValue);

		//MASS_KG
		if (bGetData)		
			insertNewChildElement (refReport, "Mass_kg", sValue);	
		else			
			insertNewChildElement (refReport, "Mass", sValue);						

		//VOLUME_M3
		if (bGetData)		
			insertNewChildElement (refReport, "Volume_m3", sValue);	
		else			
			insertNewChildElement (refReport, "Volume", sValue);						

		//HHV_MJ_Sm3
		if (bGetData)		
			insertNewChildElement (refReport, "HHV_MJ_Sm3", sValue);
		else			
			insertNewChildElement (refReport, "Factor", sValue);

		//ENERGY_GJ
		if (bGetData)		
			insertNewChildElement (refReport, "Energy_GJ", sValue);
		else			
			insertNewChildElement (refReport, "Energia_GJ", sValue);

		//ENERGY_KWH		
		if (bGetData)		
			insertNewChildElement (refReport, "Energy_kWh", sValue);	
		else			
			insertNewChildElement (refReport, "Energia_KWh", sValue);	

		//ENERGY_MMBTU
		if (bGetData)		
			insertNewChildElement (refReport, "Energy_MMBtu", sValue);	
		else	
			insertNewChildElement (refReport, "Energia_MMBtu", sValue);	

		return;		
	}


	/**
	 * Creates an element and its text node through the parent's owner document, which is required
	 * because DOM nodes can only be appended within the document that created them.
	 */
	private static void insertNewChildElement (Node parentNode, String childName, String  childValue)
	{
		Element newChild = parentNode.getOwnerDocument().createElement(childName);
		Node newChildValueNode = parentNode.getOwnerDocument().createTextNode(childValue);
		newChild.appendChild(newChildValueNode);
		parentNode.appendChild(newChild);
	}

	/**
	 * Prepares the per-day lists and per-measure structures, fills them from the report rows and
	 * then writes them into doc. Any BusinessRuleException from those two steps is logged, printed
	 * and rethrown as a CenBusinessRuleException that uses its error description as both key and
	 * message.
	 */
	private static Document createContentTAI (List list, Timestamp tsFecHorRef,  
			Document doc, CenRqHeaderData header, boolean bGetData) throws CenBusinessRuleException
	{
		//get number of days in the month of tsFecHorRef
		Calendar calReq = GregorianCalendar.getInstance();
		calReq.setTime(new Date(tsFecHorRef.getTime()));
		int SIZE_MAX = calReq.getActualMaximum(Calendar.DAY_OF_MONTH);

		String strEmpty = "";

		try
		{
			//one empty value per day, used to initialise every list
			Collection col = new ArrayList(SIZE_MAX);
			// The lists are filled in advance because the code later stores values with
			// List.set(day - 1, ...), which needs the index to exist already; a day with no
			// reading keeps "".
			for (int i = 0; i < SIZE_MAX; i++)
			{
				col.add(strEmpty);
			}	

			// Each list is a separate copy of col, so setting a day in one list leaves the others
			// unchanged.
			List listFiscalMs = new ArrayList(col);
			List listFeedGasMass = new ArrayList(col);
			List listFeedGasVol = new ArrayList(col);
			List listFeedGasAverage = new ArrayList(col);
			List listFeedGasGJ = new ArrayList(col);
			List listFeedGaskWh = new ArrayList(col);
			List listFeedGasEnergy = new ArrayList(col);

			// col is rebuilt as seven zeros to seed the precision list, one slot for each measure
			// position.
			col = new ArrayList(_TAM_INICIAL);
			Integer iEmpty = new Integer(_INPUT);			
			for (int i = 0; i < _TAM_INICIAL; i++)
			{
				col.add(iEmpty);
			}	

			List listPrecission = new ArrayList (col);
			
			// Receives the six running totals keyed by measure description; it is filled only when
			// a row produces at least one value.
			Hashtable htTotalSumValues = new Hashtable (_TAM_INICIAL);

			// Must run before setValueTAI, because it fills the lists that setValueTAI reads.
			getMeasurementsReport(list, listFiscalMs, listFeedGasMass, listFeedGasVol,
					listFeedGasAverage, listFeedGasGJ, listFeedGaskWh, listFeedGasEnergy, listPrecission, 
					tsFecHorRef, header, htTotalSumValues);				


			setValueTAI (doc, tsFecHorRef, SIZE_MAX, listFiscalMs, listFeedGasMass, listFeedGasVol,
					listFeedGasAverage, listFeedGasGJ, listFeedGaskWh, listFeedGasEnergy, header, bGetData);

			return doc;

		}//try
		catch (BusinessRuleException e)
		{
			// The stack trace is printed and logged before the exception is rewrapped, so the
			// original cause is not kept in the thrown exception.
			e.printStackTrace();
			_logInstance.error ("["+new Timestamp(System.currentTimeMillis()).toString() +
					_ERROR + e.toString() + "]");
			throw new CenBusinessRuleException (_ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription());
		}//fin catch
	}
	
	/**
	 * Goes through the report rows in order. A row with a formula code gets one formula request
	 * per day, evaluated with context measures built from the readings fetched in the same pass.
	 * Otherwise a row with a measure code gets its monthly readings directly. Each value is then
	 * rounded and stored in the day slot of the list that the row's description selects. SQL and
	 * invalid-request failures become CenBusinessRuleExceptions.
	 */
	private static void getMeasurementsReport (List list, List listFiscalMs, List listFeedGasMass,
			List listFeedGasVol, List listFeedGasAverage, List listFeedGasGJ, List listFeedGaskWh, 
			List listFeedGasEnergy, List listPrecission, Timestamp tsFecHorRef,
			CenRqHeaderData header, Hashtable htTotalSumValues) throws BusinessRuleException
	{
		CenopeBalanceRepMedSegas confMed = null;
		Timestamp tsFecHorMed = null;

		List lstMeasures = new ArrayList (_TAM_INICIAL);
		List lMeasurements = new ArrayList (_TAM_INICIAL);

		// measure data
		CenBdiMeasureReadingsRequestData data = null;

		//measure values
		CenBdiMeasureReadingsValuesData values = null;
		
		//Formula data
		CenBdiFormuladorAuxFormulaData fData = null;
		List lstForms = new ArrayList (_TAM_INICIAL);
		Timestamp tsFecHorFormIni = null;
		Timestamp tsFecHorForm = null;

		//List of context measures
		Map hContextMeasures = new Hashtable(_TAM_INICIAL);
		StringBuffer strKEY = null;
		CenBdiFormuladorAuxMeasuresData mData = null;
		
		//Result formula data
		List lResultForms = new ArrayList (_TAM_INICIAL);
		
		// The sums are declared outside the row loop, so they keep adding up across all rows; each
		// sum still grows only from rows whose description matches it.
		double dTotalSumFeedGasMass = _INPUT;
		double dTotalSumFeedGasVol = _INPUT;
		double dTotalSumFeedGasAverage = _INPUT;
		double dTotalSumFeedGasGJ = _INPUT;
		double dTotalSumFeedGaskWh = _INPUT;
		double dTotalSumFeedGasEnergy = _INPUT;
		
		double dTotalSumAux = _INPUT;

		try
		{
			//get number of days and month of tsFecHorRef
			Calendar calReq = GregorianCalendar.getInstance();
			calReq.setTime(new Date(tsFecHorRef.getTime()));
			int SIZE_MAX = calReq.getActualMaximum(Calendar.DAY_OF_MONTH);
			int REQ_MONTH = calReq.get(Calendar.MONTH);
			
			// Only the month, and not the year, of each result date is compared with REQ_MONTH
			// when results are placed into days.
			for (int i = _INPUT, SIZE = list.size(); i < SIZE; i++)
			{
				confMed = (CenopeBalanceRepMedSegas)list.get(i);
				
				// Records the display precision for this row's measure before its values are
				// fetched.
				setPrecission(listPrecission, confMed);				
				
				// The formula code wins: a row that has both codes is handled only as a formula
				// row, and its measure code is ignored.
				if (!confMed.isNullCodFor())
				{
					//Init formulators values
					lstForms = new ArrayList(SIZE_MAX);

					// All daily requests start from the first instant of the reference month.
					tsFecHorFormIni = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRef, "MM");

					for (int j = _INPUT; j < SIZE_MAX; j++)
					{
						fData = new CenBdiFormuladorAuxFormulaData();
						fData.setCodFor(new Long(confMed.getCodFor()));
						fData.setOrder(new Long((long)1));
						// j is passed to moveDate as the offset, so request j is dated at the
						// month start moved by j, which is meant to match day j+1.
						tsFecHorForm = CenBdiDateFunctionsHelper.moveDate(tsFecHorFormIni, _INPUT, _INPUT, j,
								_INPUT, _INPUT,_INPUT);

						fData.setFecHorRef(tsFecHorForm);
						lstForms.add(fData);
					}					
				}
				else if (!confMed.isNullCodMedida())
				{					
					//Init measure data
					data = CenOpeBpSegasReportHelper.getMonthlyMeasureData (confMed.getCodMedida(), 
							tsFecHorRef, header);
					// These lists are reset only in the measure branch; in the formula branch
					// lstMeasures keeps whatever an earlier row left in it.
					lstMeasures = new ArrayList(_TAM_INICIAL);
					lMeasurements = new ArrayList(_TAM_INICIAL);
					if (data != null)
					{
						lstMeasures.add(data);
					}

				}
				
				//Search measurements values
				_logInstance.trace ("CenOpeBpSegasReportMonthlySummary: Init search measurements values in BDM .... "+ confMed.getDesMedidaOpe());
				int MEASURES_SIZE = lstMeasures.size();
				// Readings are fetched only when a request exists; with none, lMeasurements keeps
				// its previous contents.
				if (MEASURES_SIZE > _INPUT)
				{
					lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList)lstMeasures);						

				}
				_logInstance.trace ("CenOpeBpSegasReportMonthlySummary: End search measurements values in BDM .... "+ confMed.getDesMedidaOpe());
				
				//Create context measures and Calculate formulas
				int FORMS_SIZE = lstForms.size();
				// Only a formula row fills lstForms, so this block runs for formula rows only.
				if (FORMS_SIZE > _INPUT)
				{		
					//Init context
					_logInstance.trace ("CenOpeBpSegasReportMonthlySummary: Init context measurements .... "+ confMed.getDesMedidaOpe());
					int SIZE_CONTEXT_MEASURES = lMeasurements.size();
					for (int j = _INPUT; j < SIZE_CONTEXT_MEASURES; j++)
					{
						// Readings that carry an enumerated description are skipped, so only
						// numeric readings reach the context.
						values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);

						//not include event values
						if (values.getDescValueEnumIsNull())
						{
							mData = new CenBdiFormuladorAuxMeasuresData();
							mData.setCodMeasure(new Long(values.getMeasureCode()));
							mData.setFecHorRef(values.getMeasureDate());
							// A missing reading enters the context as positive infinity instead of
							// being left out, so the formula still finds a value under that key.
							if (values.getValueIsNull())
								mData.setValue(new Double(Double.POSITIVE_INFINITY));
							else
								mData.setValue(new Double(values.getValue()));

							// The key is the measure code, a space and the reading date as a full
							// date string; a reading with the same code and date replaces the
							// earlier entry.
							strKEY = new StringBuffer(_TAM_INICIAL);
							strKEY.append(mData.getCodMeasure());
							strKEY.append(' ');
							strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
							// hContextMeasures is created once for the whole method and is never
							// cleared, so entries from earlier formula rows stay visible to later
							// ones.
							hContextMeasures.put(strKEY.toString(), mData);
						}

					}
					_logInstance.trace ("CenOpeBpSegasReportMonthlySummary: End context measurements .... "+ confMed.getDesMedidaOpe());
					
					//Evaluate formulas
					_logInstance.trace ("CenOpeBpSegasReportMonthlySummary: Init Evaluate Forms .... "+ confMed.getDesMedidaOpe());
					// The three other maps are passed in empty, so the context readings are the
					// only extra input the engine receives besides the formula requests.
					lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms, 
							new Hashtable(_TAM_INICIAL), hContextMeasures,					
							new Hashtable (_TAM_INICIAL),
							new Hashtable (_TAM_INICIAL),
							header);
					_logInstance.trace ("CenOpeBpSegasReportMonthlySummary: End Evaluate Forms .... "+ confMed.getDesMedidaOpe());

				}
				
				
				
				
				//Fill the daily lists with the results
				if (!confMed.isNullCodFor())
				{

					//return value
					String sValue = "";
					for (int j = _INPUT; j < lResultForms.size(); j++)
					{
						dTotalSumAux = _INPUT;
						int iPrecission = _INPUT;
						
						fData = (CenBdiFormuladorAuxFormulaData) lResultForms.get(j);
						// Volume and GJ are shown with three decimals and the average with four;
						// every other measure, including the station code, is rounded to a whole
						// number.
						if ( confMed.getDesMedidaOpe().equals(_FEED_GAS_VOL) ||
								confMed.getDesMedidaOpe().equals(_FEED_GAS_GJ))
							iPrecission = 3;
						else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_AVERAGE))
							iPrecission =	4;

						// A null result leaves the day as "" and adds 0 to the sum.
						if (fData.getValue() != null)
						{
							sValue =  getRoundedValueAsString((fData.getValue()).doubleValue(), iPrecission, header);
							dTotalSumAux = (fData.getValue()).doubleValue();
						}
						else											
							sValue = "";
						tsFecHorMed = fData.getFecHorRef();
						Calendar cal = GregorianCalendar.getInstance();
						cal.setTime(new Date(tsFecHorMed.getTime()));
						int FORM_MONTH = cal.get(Calendar.MONTH);

						// The day slot is DAY_OF_MONTH minus one, so a result dated the 15th goes
						// to index 14; results that fall outside the reference month are dropped.
						if ((REQ_MONTH == FORM_MONTH) && (cal.get(Calendar.DAY_OF_MONTH) <= SIZE_MAX))
						{
							if (confMed.getDesMedidaOpe().equals(_FISCAL_MS))
								listFiscalMs.set(cal.get(Calendar.DAY_OF_MONTH) - 1, sValue);
							else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_MASS))
							{
								// The fiscal station case above stores only the text and adds
								// nothing to any sum.
								listFeedGasMass.set(cal.get(Calendar.DAY_OF_MONTH) - 1, sValue);
								dTotalSumFeedGasMass = dTotalSumFeedGasMass + dTotalSumAux;
							}
							else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_VOL))
							{
								listFeedGasVol.set(cal.get(Calendar.DAY_OF_MONTH) - 1, sValue);
								dTotalSumFeedGasVol = dTotalSumFeedGasVol + dTotalSumAux;
							}
							else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_AVERAGE))
							{
								listFeedGasAverage.set(cal.get(Calendar.DAY_OF_MONTH) - 1, sValue);
								dTotalSumFeedGasAverage = dTotalSumFeedGasAverage + dTotalSumAux;
							}
							else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_GJ))
							{
								listFeedGasGJ.set(cal.get(Calendar.DAY_OF_MONTH) - 1, sValue);
								dTotalSumFeedGasGJ = dTotalSumFeedGasGJ + dTotalSumAux;
							}
							else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_KWH))
							{
								listFeedGaskWh.set(cal.get(Calendar.DAY_OF_MONTH) - 1, sValue);
								dTotalSumFeedGaskWh = dTotalSumFeedGaskWh + dTotalSumAux;
							}
							else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_ENERGY))
							{
								listFeedGasEnergy.set(cal.get(Calendar.DAY_OF_MONTH) - 1, sValue);
								dTotalSumFeedGasEnergy = dTotalSumFeedGasEnergy + dTotalSumAux;
							}
							
						}
						
						// The totals table is overwritten after the last result of each row, so
						// once the loop ends it holds the sums over all rows seen so far.
						if (j == (lResultForms.size()-1))
						{
							htTotalSumValues.put (_FEED_GAS_MASS, new Double(dTotalSumFeedGasMass));
							htTotalSumValues.put (_FEED_GAS_VOL, new Double(dTotalSumFeedGasVol));
							htTotalSumValues.put (_FEED_GAS_AVERAGE, new Double(dTotalSumFeedGasAverage));
							htTotalSumValues.put (_FEED_GAS_GJ, new Double(dTotalSumFeedGasGJ));
							htTotalSumValues.put (_FEED_GAS_KWH, new Double(dTotalSumFeedGaskWh));
							htTotalSumValues.put (_FEED_GAS_ENERGY, new Double(dTotalSumFeedGasEnergy));			
											
						}
					}						

				}
				else if (!confMed.isNullCodMedida())
				{
					//For each measure item value
					int SIZE_M = lMeasurements.size();
					// Works like the formula loop, but on the raw readings; the same precision
					// choice is made again for each reading.
					for (int j = _INPUT; j < SIZE_M; j++)
					{
						//return value
						String sValue = "";
						dTotalSumAux = _INPUT;
						int iPrecission = _INPUT;
						if ( confMed.getDesMedidaOpe().equals(_FEED_GAS_VOL) ||
								confMed.getDesMedidaOpe().equals(_FEED_GAS_GJ))
							iPrecission = 3;
						else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_AVERAGE))
							iPrecission =	4;

						values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
						// A null reading leaves "" and adds nothing; its date is still checked
						// below.
						if (!values.getValueIsNull())
						{
							sValue = getRoundedValueAsString(values.getValue(), iPrecission, header);
							dTotalSumAux = values.getValue();
						}
						else											
							sValue = "";
						// A reading without a date cannot be placed on a day and is skipped,
						// although its value has already been formatted.
						if (!values.getMeasureDateIsNull())
						{
							tsFecHorMed = values.getMeasureDate();
							Calendar cal = GregorianCalendar.getInstance();
							cal.setTime(new Date(tsFecHorMed.getTime()));
							int MEASURE_MONTH = cal.get(Calendar.MONTH);							
							
							// The month and day range check matches the formula branch, so both
							// sources place their values in the same way.
							if ((REQ_MONTH == MEASURE_MONTH) && (cal.get(Calendar.DAY_OF_MONTH) <= SIZE_MAX))
							{
								if (confMed.getDesMedidaOpe().equals(_FISCAL_MS))
									listFiscalMs.set(cal.get(Calendar.DAY_OF_MONTH) - 1, sValue);
								else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_MASS))
								{
									listFeedGasMass.set(cal.get(Calendar.DAY_OF_MONTH) - 1, sValue);
									dTotalSumFeedGasMass = dTotalSumFeedGasMass + dTotalSumAux;
								}
								else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_VOL))
								{
									listFeedGasVol.set(cal.get(Calendar.DAY_OF_MONTH) - 1, sValue);
									dTotalSumFeedGasVol = dTotalSumFeedGasVol + dTotalSumAux;
								}
								else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_AVERAGE))
								{
									listFeedGasAverage.set(cal.get(Calendar.DAY_OF_MONTH) - 1, sValue);
									dTotalSumFeedGasAverage = dTotalSumFeedGasAverage + dTotalSumAux;
								}
								else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_GJ))
								{
									listFeedGasGJ.set(cal.get(Calendar.DAY_OF_MONTH) - 1, sValue);
									dTotalSumFeedGasGJ = dTotalSumFeedGasGJ + dTotalSumAux;
								}
								else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_KWH))
								{
									listFeedGaskWh.set(cal.get(Calendar.DAY_OF_MONTH) - 1, sValue);
									dTotalSumFeedGaskWh = dTotalSumFeedGaskWh + dTotalSumAux;
								}
								else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_ENERGY))
								{
									listFeedGasEnergy.set(cal.get(Calendar.DAY_OF_MONTH) - 1, sValue);
									dTotalSumFeedGasEnergy = dTotalSumFeedGasEnergy + dTotalSumAux;
								}
								
							}
						}
						
						//SET TOTAL SUM VALUES ONLY IN LAST ITERATION
						if (j == (SIZE_M-1))
						{
							// As in the formula branch, the totals are written only after the last
							// reading, and they hold the sums over all rows up to this one.
							htTotalSumValues.put (_FEED_GAS_MASS, new Double(dTotalSumFeedGasMass));
							htTotalSumValues.put (_FEED_GAS_VOL, new Double(dTotalSumFeedGasVol));
							htTotalSumValues.put (_FEED_GAS_AVERAGE, new Double(dTotalSumFeedGasAverage));
							htTotalSumValues.put (_FEED_GAS_GJ, new Double(dTotalSumFeedGasGJ));
							htTotalSumValues.put (_FEED_GAS_KWH, new Double(dTotalSumFeedGaskWh));
							htTotalSumValues.put (_FEED_GAS_ENERGY, new Double(dTotalSumFeedGasEnergy));			
								
						}
							
					}
				}
			}
					
			
			return;
		}
		catch (InvalidRequest e)
		{
			// The message is formatted with the argument 0 instead of details from the caught
			// exception.
			String KEY = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), new Integer(_INPUT));
			throw new CenBusinessRuleException(-100, KEY, MESSAGE);
		} 
		catch (SQLException e)
		{
			// SQL failures from the measurement or formula lookups are logged with a timestamp and
			// turned into a localized database error.
			_logInstance.error ("["+new Timestamp(System.currentTimeMillis()).toString() +
					_ERROR + e.toString() + "]"); 
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
			throw new CenBusinessRuleException (_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}

	}	


	/**
	 * For each day index it looks up the dia-th element of each tag name in the whole document and
	 * overwrites that element's text node with the day's value. The tag names must match the ones
	 * initTai created for the same bGetData, otherwise item(dia) returns null and the chained call
	 * fails.
	 */
	private static final void setValueTAI (Document doc, Timestamp tsFecHorRef, int size_day,
			List listFiscalMs, List listFeedGasMass, List listFeedGasVol, List listFeedGasAverage,
			List listFeedGasGJ, List listFeedGaskWh, List listFeedGasEnergy, CenRqHeaderData header, boolean bGetData) 
	{
		NodeList refNodeList = null;
		Node refNode = null;
		
		
		Locale currentLocale = null;		
		String strLanguageCode = header.getLanguage().getLanguageCode();
		String strCountryCode = header.getCountry().getCountryCode();	    
		currentLocale = new Locale (strLanguageCode, strCountryCode);
		// The date cell uses the request's locale with a fixed day/month/year pattern.
		SimpleDateFormat formatter = new SimpleDateFormat ("dd/MM/yyyy", currentLocale);
		Calendar cal = GregorianCalendar.getInstance();
		cal.setTime(new Date(tsFecHorRef.getTime()));
		for (int dia = 0; dia < size_day; dia++)
		{		
			// The calendar keeps the reference month and year and only changes the day, so index 0
			// shows the 1st of that month.
			cal.set(Calendar.DAY_OF_MONTH, dia+1);
			
			//DATE	
			if (bGetData)
				refNodeList = doc.getElementsByTagName("Date");
			else
				refNodeList = doc.getElementsByTagName("Fecha");
			// getElementsByTagName returns elements in document order, so its dia-th Date element
			// is the one inside the dia-th tbTAI.
			refNode = (refNodeList.item(dia)).getChildNodes().item(0);
			if (refNode != null)
				 refNode.setNodeValue(formatter.format(cal.getTime()));
			
			//FISCAL_MS
			if (bGetData)
				refNodeList = doc.getElementsByTagName("Fiscal_Metering_Station");
			else
				refNodeList = doc.getElementsByTagName("Station");
			refNode = (refNodeList.item(dia)).getChildNodes().item(0);
			if (refNode != null && listFiscalMs.get(dia) != null)
			{
				// The station value was rounded to a whole number, so a stored "2" is written as
				// D2; any other text, including the empty string of a day without data, is written
				// as D1.
				if (listFiscalMs.get(dia).toString().equals("2"))
					refNode.setNodeValue("D2");
				else
					refNode.setNodeValue("D1");				
			}

			//MASS
			if (bGetData)
				refNodeList = doc.getElementsByTagName("Mass_kg");
			else
				refNodeList = doc.getElementsByTagName("Mass");
			refNode = (refNodeList.item(dia)).getChildNodes().item(0);
			// The remaining cells copy the already formatted strings as they are, so empty days
			// stay empty.
			if (refNode != null && listFeedGasMass.get(dia) != null)
				refNode.setNodeValue(listFeedGasMass.get(dia).toString());

			//VOL
			if (bGetData)
				refNodeList = doc.getElementsByTagName("Volume_m3");
			else
				refNodeList = doc.getElementsByTagName("Volume");
			refNode =(refNodeList.item(dia)).getChildNodes().item(0);
			if (refNode != null && listFeedGasVol.get(dia) != null)
				refNode.setNodeValue(listFeedGasVol.get(dia).toString());

			//AVERAGE
			if (bGetData)
				refNodeList = doc.getElementsByTagName("HHV_MJ_Sm3");
			else
				refNodeList = doc.getElementsByTagName("Factor");
			refNode =(refNodeList.item(dia)).getChildNodes().item(0);
			if (refNode != null && listFeedGasAverage.get(dia) != null)
				refNode.setNodeValue(listFeedGasAverage.get(dia).toString());
			
			//GJ
			if (bGetData)
				refNodeList = doc.getElementsByTagName("Energy_GJ");
			else
				refNodeList = doc.getElementsByTagName("Energia_GJ");
			refNode =(refNodeList.item(dia)).getChildNodes().item(0);
			if (refNode != null && listFeedGasGJ.get(dia) != null)
				refNode.setNodeValue(listFeedGasGJ.get(dia).toString());

			//kWH
			if (bGetData)
				refNodeList = doc.getElementsByTagName("Energy_kWh");
			else
				refNodeList = doc.getElementsByTagName("Energia_KWh");
			refNode =(refNodeList.item(dia)).getChildNodes().item(0);
			if (refNode != null && listFeedGaskWh.get(dia) != null)
				refNode.setNodeValue(listFeedGaskWh.get(dia).toString());

			//MMBtu
			if (bGetData)
				refNodeList = doc.getElementsByTagName("Energy_MMBtu");
			else
				refNodeList = doc.getElementsByTagName("Energia_MMBtu");
			refNode =(refNodeList.item(dia)).getChildNodes().item(0);
			if (refNode != null && listFeedGasEnergy.get(dia) != null)
				refNode.setNodeValue(listFeedGasEnergy.get(dia).toString());
			
		}
	}

	/**
	 * Stores a display precision at the position of the row's measure: 0 for the station, 8 for
	 * the average factor, and 4 for the other measures. Descriptions that match none of these
	 * leave the list unchanged.
	 */
	private static final void setPrecission (List listPrecission, CenopeBalanceRepMedSegas confMed)
	{
		int iPrecissionStation = _INPUT;
		int iPrecissionMassVolEnergia = 4;
		int iPrecissionFactor = 8;
		
		if (confMed.getDesMedidaOpe().equals(_FISCAL_MS))
			listPrecission.set(_FISCAL_MS_POSITION, new Integer(iPrecissionStation));
		else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_MASS))
			listPrecission.set(_FEED_GAS_MASS_POSITION, new Integer(iPrecissionMassVolEnergia));
		else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_VOL))
			listPrecission.set(_FEED_GAS_VOL_POSITION, new Integer(iPrecissionMassVolEnergia));
		else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_AVERAGE))
			listPrecission.set(_FEED_GAS_AVERAGE_POSITION, new Integer(iPrecissionFactor));
		else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_GJ))
			listPrecission.set(_FEED_GAS_GJ_POSITION, new Integer(iPrecissionMassVolEnergia));
		else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_KWH))
			listPrecission.set(_FEED_GAS_KWH_POSITION, new Integer(iPrecissionMassVolEnergia));
		else if (confMed.getDesMedidaOpe().equals(_FEED_GAS_ENERGY))
			listPrecission.set(_FEED_GAS_ENERGY_POSITION, new Integer(iPrecissionMassVolEnergia));
	}

	/**
	 * Formats a date as year-month-day using the locale built from the request header's language
	 * and country codes.
	 */
	private static final String getDateAsString (Date tsFecHorRef, CenRqHeaderData header)
	{
		String strValue = null;
		Locale currentLocale = null;		
		String strLanguageCode = header.getLanguage().getLanguageCode();
		String strCountryCode = header.getCountry().getCountryCode();	    
		currentLocale = new Locale (strLanguageCode, strCountryCode);
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd", currentLocale);
		strValue = formatter.format(tsFecHorRef);		

		return strValue;			
	}
	
	/**
	 * Uses the default half-up rounding mode.
	 */
	private static final String getRoundedValueAsString (double dValue, int iPrecission, CenRqHeaderData header)
	{
		return getRoundedValueAsString (dValue, iPrecission, header, ROUNDING_MODE);
	}
	
	/**
	 * Rounds dValue to iPrecission decimals with the given mode, then formats it for the header's
	 * locale with exactly that many decimals, so 1234.5 at precision 3 in an English US locale
	 * gives "1,234.500".
	 */
	private static final String getRoundedValueAsString (double dValue, int iPrecission, CenRqHeaderData header, int roundingMode)
	{
		String strValue = null;
		Locale currentLocale = null;		
		String strLanguageCode = header.getLanguage().getLanguageCode();
		String strCountryCode = header.getCountry().getCountryCode();	    

		currentLocale = new Locale (strLanguageCode, strCountryCode);
		NumberFormat numberFormatter = 
			NumberFormat.getNumberInstance (currentLocale);
		numberFormatter.setMaximumFractionDigits(iPrecission);
		numberFormatter.setMinimumFractionDigits(iPrecission);
		// Building the BigDecimal from Double.toString rounds the printed decimal value, so 1.0005
		// at scale 3 becomes 1.001; rounding the binary double directly could give 1.000.
		BigDecimal bdValue = new BigDecimal(Double.toString(dValue));
		bdValue = bdValue.setScale(iPrecission, roundingMode);
		dValue = bdValue.doubleValue();

		// The value has already been rounded, so the formatter's own rounding has nothing left to
		// change; it only adds grouping and pads the decimals.
		strValue = numberFormatter.format (dValue);
		return strValue;

	}

}
