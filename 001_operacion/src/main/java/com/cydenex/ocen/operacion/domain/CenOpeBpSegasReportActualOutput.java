/*
 * Builds a monthly report as an XML DOM tree from the measure configuration stored for one report
 * id. getDOMReport creates a content, Global, balance and report skeleton and adds a validation
 * note. It then runs five sections in a fixed order, each chosen by the prefix of the
 * configuration's operation name: DO_, LD_, LIT_, LST_ and AO_. A section is added only when its
 * search returns rows. In each section a get method evaluates formulas or reads measure values
 * into lists or buffers owned by the caller, and a set method turns them into rowdata elements
 * under report.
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
import isf.servlets.InvalidResult;
import isf.util.log.Log;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.ResourceBundle;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Every member is static except toString, and no field is reassigned after class initialisation.
 * All per-report state therefore lives in the lists, buffers and document that getDOMReport
 * creates and hands down the call chain. Two calls for different reports share nothing but the
 * logger and the constants.
 */
public class CenOpeBpSegasReportActualOutput {
  /**
   * _logInstance = Log object to write traces.
   */
  private static Log _logInstance = Log.getInstance();

    /**
     * This error code goes on every CenBusinessRuleException this class builds when it converts a
     * lower-level failure. It also goes on the BusinessRuleException thrown for an unknown
     * measure.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    /**
     * _INPUT and _OUTPUT are the argument formatted into the InvalidXMLFormat message.
     * analizeConfMed passes _INPUT (0) when a readings request is rejected. getDOMReport passes
     * _OUTPUT (1) when writing the result document fails. The other get methods pass a literal 0.
     */
    private static final int _INPUT = 0;
    private static final int _OUTPUT = 1;

    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Returns an XML document with the MONTHLY output report in DOM format which is calculated with the configuration for this BP Segas for every day for specific date. 
     *
     * @param tsFecHorRef Date of reference for the first data on the report
     * @param lReportId Report ID
     * @param header Structure with the header data and with the connection
     *
     * @return XML document with the Balance report
     *
     * @exception CenBusinessRuleException
     */
    public static Document getDOMReport(Timestamp tsFecHorRef, long lReportId, CenRqHeaderData header)
        throws CenBusinessRuleException {
    	Document doc = null;
        List list = null;
        Node refBalance = null;
        String strUserValidation = null;
        java.util.Date validationData = null;
        String strValidationFecHorRef = null;
        String strValidation = null;
        
        try {
            _logInstance.info("CenOpeBpSegasReportActualOutput: Init");

            /** Number of days for a month */
            Calendar calReq = GregorianCalendar.getInstance();
            // The month length comes from the calendar of the reference date, so every per-day
            // list has 28 to 31 entries. For example, a reference date in February 2024 gives 29
            // and one in March gives 31.
            calReq.setTime(new Date(tsFecHorRef.getTime()));
            int SIZE_MAX = calReq.getActualMaximum(Calendar.DAY_OF_MONTH);

            String strEmpty = "";
            /** Data Vector */
            Collection col = new ArrayList(SIZE_MAX);
            // The empty strings only give the copies below their length, because ArrayList.set
            // needs an index that already exists. The cargo sections then replace every entry with
            // a two-slot array before any value is written.
            for (int i=0; i < SIZE_MAX; i++)
            	col.add(strEmpty);

            // Create an empty document as result of the Report
            doc = createDocumentDOM(header, tsFecHorRef);
            // createDocumentDOM builds exactly one balance element, so item(0) is the node the
            // validation note goes under. The sections are added under report, which is the first
            // child of balance.
            Element refElement = doc.getDocumentElement();

            NodeList refNodeList = refElement.getElementsByTagName("balance");
            refBalance = refNodeList.item(0);

            SimpleDateFormat formatter2 = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");
            // The validation record for this report and date, when there is one, decides the text
            // of the validation element. With no record the element is still added, but with empty
            // text.
            CenopeBalanceRepValidation pBalanceValidation = CenOpeBpSegasReportHelper.getDataReportValidation(lReportId, tsFecHorRef, header);
            if (pBalanceValidation != null) {
                strUserValidation = pBalanceValidation.getUserValidation();
                validationData = pBalanceValidation.getFecHorAct();                
                // The validation time is formatted in the default locale. For example, a record by
                // user <user> at 15 March 2024 10:30:00 gives the text Validated by <user>, a line
                // break, then 15/03/2024 10:30:00.
                strValidationFecHorRef = formatter2.format(validationData);
                strValidation = "Validated by " + strUserValidation + "\n" + strValidationFecHorRef;
            } else {
                strValidation = "";
            }
            // validation is appended after report, so it becomes the second child of balance. The
            // report node that the sections fill stays the first child.
            insertNewChildElement(refBalance, "validation", strValidation);            

        	// DELIVERED OUTPUT MEASURES
            StringBuffer strQuery = new StringBuffer(5);
	        // This is the condition text passed to the search. For report 42 it reads ID_REPORT =
	        // 42 AND DES_MEDIDA_OPE like 'DO_%'. Each later section builds the same text with
	        // another prefix. The report id is a long, so only digits are added to the text.
	        strQuery.append("ID_REPORT = ");
	        strQuery.append(lReportId);
	        strQuery.append(" AND DES_MEDIDA_OPE like '");
	        strQuery.append("DO_");
	        strQuery.append("%'");
	        
	        // The search uses the connection in the header. A null or empty result skips the whole
	        // section, so neither delivered_output nor total_delivered_output appears in the
	        // document.
	        list = CenopeBalanceRepMedSegas.search(header.getConn(),strQuery.toString(), null);
	        if (list != null && list.size()>0) {
	        	// There are sixteen precision slots, all starting at 0.
	        	// setPrecissionDeliveredOutput writes only the first eight, and
	        	// setDeliveredOutputResult reads only indexes 0 to 7.
	        	Collection colPre = new ArrayList(16);
	        	Integer iEmpty = new Integer(0);
	        	for (int i=0; i < 16; i++)
	        		colPre.add(iEmpty);
	        	List listPrecission = new ArrayList(colPre);
		        // There are ten per-day lists, one entry per day of the month, with index 0 for
		        // day 1. Slot 0 of each entry holds the first cargo of the day and slot 1 holds
		        // the one fed by the names ending in _2.
		        List listLNGVesselName = new ArrayList(col);
		        List listCargoNo = new ArrayList(col);
		        List listSumVolLoaded = new ArrayList(col);		        
		        List listSumMassLoaded = new ArrayList(col);
		        List listSumEnergyLoadedkWh = new ArrayList(col);
		        List listSumEnergyLoadedMMBTU = new ArrayList(col);
		        List listSumVolCooldown = new ArrayList(col);
		        List listSumMassCooldown = new ArrayList(col);
		        List listSumEnergyCooldownkWh = new ArrayList(col);
		        List listSumEnergyCooldownMMBTU = new ArrayList(col);
		        for (int i=0; i < col.size(); i++) {
		        	// Every slot gets its own two-slot array, so writing into one changes only
		        	// that day.
		        	listLNGVesselName.set(i, new String[]{"", ""});
		        	listCargoNo.set(i, new String[]{"", ""});
		        	listSumVolLoaded.set(i, new String[]{"", ""});
		        	listSumMassLoaded.set(i, new String[]{"", ""});
		        	listSumEnergyLoadedkWh.set(i, new String[]{"", ""});
		        	listSumEnergyLoadedMMBTU.set(i, new String[]{"", ""});
		        	listSumVolCooldown.set(i, new String[]{"", ""});
		        	listSumMassCooldown.set(i, new String[]{"", ""});
		        	listSumEnergyCooldownkWh.set(i, new String[]{"", ""});
		        	listSumEnergyCooldownMMBTU.set(i, new String[]{"", ""});
		        }
		        // listTotales starts empty. addTotalByMeasure grows it up to the index of each
		        // summed measure in _DO_TOTALS, so it holds at most 16 entries.
		        List listTotales = new ArrayList();
		        // The get step fills the lists in place. The set step reads those same lists and
		        // rewrites cargo entries in place while merging days. So the two calls must run in
		        // this order, on the same list objects.
		        getDeliveredOutputMeasurements(list, listLNGVesselName, listCargoNo, listSumVolLoaded, listSumMassLoaded, listSumEnergyLoadedkWh, listSumEnergyLoadedMMBTU, listSumVolCooldown, 
		        		listSumMassCooldown, listSumEnergyCooldownkWh, listSumEnergyCooldownMMBTU, listPrecission, tsFecHorRef, header, listTotales);

		        setDeliveredOutputResult(doc, tsFecHorRef, listLNGVesselName, listCargoNo, listSumVolLoaded, listSumMassLoaded, listSumEnergyLoadedkWh, 
		        		listSumEnergyLoadedMMBTU, listSumVolCooldown, listSumMassCooldown, listSumEnergyCooldownkWh, listSumEnergyCooldownMMBTU, listPrecission, header, listTotales);
		    }

	        // LNG DELIVERED MEASURES
            strQuery = new StringBuffer(5);
	        strQuery.append("ID_REPORT = ");
	        strQuery.append(lReportId);
	        strQuery.append(" AND DES_MEDIDA_OPE like '");
	        strQuery.append("LD_");
	        strQuery.append("%'");
	        
	        list = CenopeBalanceRepMedSegas.search(header.getConn(),strQuery.toString(),null);
	        if (list != null && list.size()>0) {
	        	// LNG delivered uses eight precision slots, but only indexes 0 to 3 are ever set,
	        	// one per summed quantity. The plain measure and its _2 measure share each slot.
	        	Collection colPre = new ArrayList(8);
	        	Integer iEmpty = new Integer(0);
	        	for (int i=0; i < 8; i++)
	        		colPre.add(iEmpty);
	        	List listPrecission = new ArrayList(colPre);
		        // Six per-day lists are built the same way as the delivered-output ones, with a
		        // fresh two-slot array for each day. They cover vessel name, cargo number, volume,
		        // mass and energy in two units.
		        List listLNGVesselName = new ArrayList(col);
		        List listCargoNo = new ArrayList(col);
		        List listSumVol = new ArrayList(col);		        
		        List listSumMass = new ArrayList(col);
		        List listSumEnergykWh = new ArrayList(col);
		        List listSumEnergyMMBTU = new ArrayList(col);
		        for (int i=0; i < col.size(); i++) {
		        	listLNGVesselName.set(i, new String[]{"", ""});
		        	listCargoNo.set(i, new String[]{"", ""});
		        	listSumVol.set(i, new String[]{"", ""});
		        	listSumMass.set(i, new String[]{"", ""});
		        	listSumEnergykWh.set(i, new String[]{"", ""});
		        	listSumEnergyMMBTU.set(i, new String[]{"", ""});
		        }
		        // This list is filled by addTotalByMeasure through _LD_TOTALS, so it holds at most
		        // 8 entries. Positions 0 to 3 are the main measures and positions 4 to 7 are their
		        // _2 counterparts.
		        List listTotales = new ArrayList();
		        getLNGDeliveredMeasurements(list, listLNGVesselName, listCargoNo, listSumVol, listSumMass, listSumEnergykWh, listSumEnergyMMBTU, listPrecission, tsFecHorRef, header, listTotales);
		        setLNGDeliveredResult(doc, tsFecHorRef, listLNGVesselName, listCargoNo, listSumVol, listSumMass, listSumEnergykWh, listSumEnergyMMBTU, listPrecission, header, listTotales);
		    }

	        // LNG IN TANKS MEASURES
            strQuery = new StringBuffer(5);
	        strQuery.append("ID_REPORT = ");
	        strQuery.append(lReportId);
	        strQuery.append(" AND DES_MEDIDA_OPE like '");
	        strQuery.append("LIT_");
	        strQuery.append("%'");
	        
	        list = CenopeBalanceRepMedSegas.search(header.getConn(),strQuery.toString(), null);
	        if (list != null && list.size()>0) {
	        	// LNG in tanks keeps two values per quantity: index 0 for the reading before the
	        	// month starts and index 1 for the reading at the reference date. The empty
	        	// strings remain when a value is never found.
	        	Collection colLNG = new ArrayList(2);
	        	for (int i=0; i < 2; i++)
	        		colLNG.add(strEmpty);
	        	List listSumVol = new ArrayList(colLNG);
		        List listSumMass = new ArrayList(colLNG);
		        List listSumEnergykWh = new ArrayList(colLNG);
		        List listSumEnergyMMBTU = new ArrayList(colLNG);
		        getLNGinTanksMeasurements(list, listSumVol, listSumMass, listSumEnergykWh, listSumEnergyMMBTU, tsFecHorRef, header);
		        setLNGinTanksResult(doc, tsFecHorRef, listSumVol, listSumMass, listSumEnergykWh, listSumEnergyMMBTU, header);
		    }

	        // DIFFERENCE IN LNG STORED MEASURES
            strQuery = new StringBuffer(5);
	        strQuery.append("ID_REPORT = ");
	        strQuery.append(lReportId);
	        strQuery.append(" AND DES_MEDIDA_OPE like '");
	        strQuery.append("LST_");
	        strQuery.append("%'");
	        
	        list = CenopeBalanceRepMedSegas.search(header.getConn(),strQuery.toString(), null);
	        if (list != null && list.size()>0) {
	        	// There is one buffer per quantity. getDiffInLNGStoredMeasurements appends text to
	        	// them, and setDiffInLNGStoredResult writes their contents as attributes, which
	        	// are empty when no value was appended.
	        	StringBuffer strSumVol = new StringBuffer("");
		        StringBuffer strSumMass = new StringBuffer("");
		        StringBuffer strSumEnergykWh = new StringBuffer("");
		        StringBuffer strSumEnergyMMBTU = new StringBuffer("");		        
		        getDiffInLNGStoredMeasurements(list, strSumVol, strSumMass, strSumEnergykWh, strSumEnergyMMBTU, tsFecHorRef, header);
		        setDiffInLNGStoredResult(doc, tsFecHorRef, strSumVol, strSumMass, strSumEnergykWh, strSumEnergyMMBTU, header);
		    }
	        
            // ACTUAL OUTPUT MEASURES
            strQuery = new StringBuffer(5);
	        strQuery.append("ID_REPORT = ");
	        strQuery.append(lReportId);
	        strQuery.append(" AND DES_MEDIDA_OPE like '");
	        strQuery.append("AO_");
	        strQuery.append("%'");
	        
	        list = CenopeBalanceRepMedSegas.search(header.getConn(),strQuery.toString(), null);
	        if (list != null && list.size()>0) {
	        	// This uses the same buffer scheme as the stored-difference section, filled from
	        	// the AO_ configurations with a single value per quantity.
	        	StringBuffer strSumVol = new StringBuffer("");
		        StringBuffer strSumMass = new StringBuffer("");
		        StringBuffer strSumEnergykWh = new StringBuffer("");
		        StringBuffer strSumEnergyMMBTU = new StringBuffer("");		        
		        getActualOutputMeasurements(list, strSumVol, strSumMass, strSumEnergykWh, strSumEnergyMMBTU, tsFecHorRef, header);
		        setActualOutputResult(doc, tsFecHorRef, strSumVol, strSumMass, strSumEnergykWh, strSumEnergyMMBTU, header);
		    }
	        
        } catch (CenBusinessRuleException e) {
            throw e;  // just rethrow the fault.
        } catch (BusinessRuleException ex) {
            // Any other business rule failure is printed, logged with a timestamp and rethrown as
            // CenBusinessRuleException. Its error description serves as both key and message, so
            // callers only ever see one exception type.
            ex.printStackTrace();
            _logInstance.error ("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
        } catch (InvalidResult e){
            // InvalidResult can come from the set methods while they write the DOM. The message is
            // formatted from the header's error bundle with _OUTPUT.
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(
                header.getErrBundle().getString("InvalidXMLFormat"), new Integer(_OUTPUT));
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);
        } catch (SQLException e) {
            // A database failure from any of the five searches is logged and turned into the
            // ErrorWhileOperatingDatabase message, with the driver's text inserted.
            _logInstance.error ("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = String_helper.format(
                header.getErrBundle().getString("ErrorWhileOperatingDatabase") , e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE);
        }

        _logInstance.info("CenOpeBpSegasReportActualOutput: End");
        // When no section search returns rows, the document still holds the skeleton, the
        // report_date attribute and the validation element.
        return doc;
    }

	//============================================================================
    // Function to return the measure values of the operation confMeasures
    private static void analizeConfMed(CenopeBalanceRepMedSegas confMed, Timestamp tsFecHorRef, List lResultForms, List lMeasurements, CenRqHeaderData header)
    	throws CenBusinessRuleException {
    	// This method fills the caller's lResultForms and lMeasurements instead of returning
    	// values. The formula code takes priority over the measure code. A configuration with
    	// neither code adds nothing, and the caller then writes nothing for it.
    	List lResultFormsAux = new ArrayList(5);
    	List lMeasurementsAux = new ArrayList(5);
    	Timestamp tsFecHorFormIni = null;
    	Timestamp tsFecHorForm = null;
    	CenBdiFormuladorAuxFormulaData fData = null;
    	CenBdiMeasureReadingsRequestData data = null;
    	List lstMeasures = new ArrayList(5);
        // Data from BDM for every measure
        CenBdiMeasureReadingsValuesData values = null;
    	CenBdiFormuladorAuxMeasuresData mData = null;
    	StringBuffer strKEY = null;
    	// The map is keyed by measure code and full date text. It holds the readings the
    	// formulator can look up while it evaluates each formula request.
    	Map hContextMeasures = new Hashtable(5);
    	List lstForms = new ArrayList(5);

        /** Number of days for a month */
        Calendar calReq = GregorianCalendar.getInstance();
        calReq.setTime(new Date(tsFecHorRef.getTime()));
        // SIZE_MAX decides how many daily formula requests are built. For a reference date in
        // March it is 31, one request per calendar day.
        int SIZE_MAX = calReq.getActualMaximum(Calendar.DAY_OF_MONTH);

    	try {
	    	// Process depending if it is a measure or a formula
	    	if (!confMed.isNullCodFor()) {
	    		// FORM : one formula evaluation for every day of the month
	    		lstForms = new ArrayList(SIZE_MAX + 1);
	            tsFecHorFormIni = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRef, "MM"); // first day of the month at 00:00:00:000
	            for (int j = 0; j < SIZE_MAX; j++) {
	            	fData = new CenBdiFormuladorAuxFormulaData();
	            	fData.setCodFor(new Long(confMed.getCodFor()));
	            	fData.setOrder(new Long(1L));
                    // Request j is for day j+1 of the month. For example, in March j = 0 is 1
                    // March and j = 30 is 31 March. Every request uses order 1 and the same
                    // formula code.
                    tsFecHorForm = CenBdiDateFunctionsHelper.moveDate(tsFecHorFormIni, 0, 0, j, 0, 0, 0);
                    fData.setFecHorRef(tsFecHorForm);
                    lstForms.add(fData);
                }	    	
	        } else if (!confMed.isNullCodMedida()) {
	        	// MEASURE: get always the measure values
    			data = getMonthlyMeasureData(confMed.getCodMedida(), tsFecHorRef, header);
    			if (data != null)
    				lstMeasures.add(data);    			
	        }	 
	        _logInstance.trace("CenOpeBpSegasRportActualOutput: Init search measurements values in BDM .... " + confMed.getDesMedidaOpe());
			int MEASURES_SIZE  = lstMeasures.size();
	        // obtain the list with the measures data for the period
	        if (MEASURES_SIZE > 0) {
	    		// Readings are fetched only in the measure branch. In the formula branch
	    		// lMeasurements stays as the caller passed it. Both callers in this class pass a
	    		// new empty list, so the context map stays empty for formulas evaluated here.
	    		lMeasurementsAux = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList) lstMeasures);	            
	            lMeasurements.addAll(lMeasurementsAux);
		    } 
	        _logInstance.trace("CenOpeBpSegasRportActualOutput: End search measurements values in BDM .... " + confMed.getDesMedidaOpe());
	        
	        /** Evaluation of the forms */
	        int FORMS_SIZE = lstForms.size();
	        if (FORMS_SIZE > 0) {
	        	_logInstance.trace("CenOpeBpSegasRportActualOutput: Init context measurements .... " + confMed.getDesMedidaOpe());
	        	/** Context measures required for the forms */
	            int SIZE_CONTEXT_MEASURES = lMeasurements.size();
	            for (int j = 0; j < SIZE_CONTEXT_MEASURES; j++) {
	                values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
	                // Readings with an enumerated description are kept out of the formula context.
	                // A reading with no value still enters the context, but as positive infinity
	                // instead of being left out.
	                if (values.getDescValueEnumIsNull()) { // The measures with enumerate have been discarded
                        mData = new CenBdiFormuladorAuxMeasuresData();
                        mData.setCodMeasure(new Long(values.getMeasureCode()));
	                    mData.setFecHorRef(values.getMeasureDate());
	                    if (!values.getValueIsNull())
	                    	mData.setValue(new Double(values.getValue()));
	                    else
	                    	mData.setValue(new Double(Double.POSITIVE_INFINITY));

	                    // The key is the measure code, a space, then simpleDateToFullString of the
	                    // reading date. A second reading with the same code and date replaces the
	                    // first in the Hashtable.
	                    strKEY = new StringBuffer(5);
	                    strKEY.append(mData.getCodMeasure());
	                    strKEY.append(' ');
	                    strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
	                    hContextMeasures.put(strKEY.toString(), mData);
	                }
	            }
	            _logInstance.trace("CenOpeBpSegasRportActualOutput: End context measurements .... " + confMed.getDesMedidaOpe());
		        _logInstance.trace("CenOpeBpSegasRportActualOutput: Init Evaluate Forms .... " + confMed.getDesMedidaOpe());
	            // The three other maps passed are new and empty, so only the measure context is
	            // supplied. The formulator's results are appended to the caller's list in the
	            // order it returns them.
	            lResultFormsAux = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms, new Hashtable(5), hContextMeasures, new Hashtable(5), new Hashtable(5), header);
	            lResultForms.addAll(lResultFormsAux);
	            _logInstance.trace("CenOpeBpSegasRportActualOutput: End Evaluate Forms .... " + confMed.getDesMedidaOpe());
	        }
	    } catch (BusinessRuleException ex) {
                ex.printStackTrace();
                _logInstance.error ("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
                // A business rule failure from the date helper, the readings helper or the
                // formulator is logged and rethrown with its description as both key and message.
                throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
            } catch (InvalidRequest e) {
                String KEY = "InvalidXMLFormat";
                // A rejected readings request is reported as InvalidXMLFormat, formatted with
                // _INPUT.
                String MESSAGE = String_helper.format(header.getErrBundle().getString("InvalidXMLFormat"), new Integer(_INPUT));
                throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);
            } catch (SQLException e) {
                _logInstance.error ("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                String KEY = "ErrorWhileOperatingDatabase";
                String MESSAGE = String_helper.format(
                    header.getErrBundle().getString("ErrorWhileOperatingDatabase") , e.getMessage());
                throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE);
            }
    }


	
	/**
	 * 
	 * <p>Static method to get the measurements data to consult</p>
	 * <p></p>
	 * <p>Data input: lCodMeasure: measurement code</p>
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;tsFecHorRef: time reference</p>
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;headerOPE: Header of F#06 forummate</p>
	 * <p>Data output: <code>CenBdiMeasureReadingsRequestData</code> containing the data of the query request</p>
	 * <p></p>
	 * @exception java.sql.SQLException Error in database query
	 * @exception isf.servlets.BusinessRuleException Invalid transaction
	 * @exception isf.servlets.InvalidRequest Invalid request
	 * @param lCodMeasure: measurement code
	 * @param tsFecHorRef: time reference
	 * @param headerOPE: Header of F#06 forummate
	 */
	private static final CenBdiMeasureReadingsRequestData getMonthlyMeasureData(long lCodMeasure, Timestamp tsFecHorRef, CenRqHeaderData headerOPE) throws CenBusinessRuleException, SQLException, BusinessRuleException, InvalidRequest {
		CenBdiMeasureReadingsRequestData data = null;
		ResourceBundle errorBundle = null;
		Timestamp tsFecHor = null;
		Timestamp tsFecHorFin = null;
			
		/**
		 * <p>1.- Build a new header that uses the measurement
		 *     ResourceBundle as error bundle.</p>
		 * <p><code>ResourceBundle</code>: CenBdiResourceBundle
		 * </p>
		 */
		errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle",new Locale(headerOPE.getLanguage().getLanguageCode(),headerOPE.getCountry().getCountryCode()));
		// The copy keeps the caller's connection, user, profile, language, country, session id and
		// authority id. Only its error bundle differs, so the caller's header and bundle stay
		// unchanged.
		CenRqHeaderData header = new CenRqHeaderData(headerOPE.getConn(),headerOPE.getUser(),headerOPE.getProfile(),headerOPE.getLanguage(),headerOPE.getCountry());
		header.setErrBundle(errorBundle);					
		header.setSessionId(headerOPE.getSessionId());			
		header.setAuthorityId(headerOPE.getAuthorityId());
		
		/**
		 * <p>1.1.- Search the measurement.</p>
		 * <ul>
		 * <li>If it exists => the request data for the whole month.</li>
		 * </ul>
		 */
		CenbdmMedidas measure = CenbdmMedidas.read(header.getConn(),lCodMeasure);
		// Only the existence of the measure is checked here. The record that is read is not used
		// beyond this test.
		if (measure != null) {
			data = new CenBdiMeasureReadingsRequestData();
			
			data.setMeasureCode(lCodMeasure);
			
			// The range starts at the month truncation of the reference date and ends one month
			// forward and one day back from there. A reference date of 15 March gives 1 March to
			// 31 March, both at the time truncDate produces.
			tsFecHor = CenBdiDateFunctionsHelper.truncDate(header,tsFecHorRef,"MM");
			tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHor,0,1,-1,0,0,0);
			data.setIniDate(tsFecHor);
			data.setEndDate(tsFecHorFin);
			
			return data;
		}
		else
			throw new BusinessRuleException(headerOPE.getErrBundle().getString("MeasurementsNotConfig"),_ERROR_BUSSINES_CODE);
	}
	
	/**
	 *
	 * <p>Private static method to obtain the data to fill
	 *    balance report</p>
	 * <p></p>
	 * <p>Input Data: <code>CenRqHeaderData</code> object</p>
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;list.- <code>List</code> object with configuration data of balance report with measurements
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;listLNGVesselName - <code>List</code> object of List object reference
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;listCargoNo - <code>List</code> object of List object reference
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;listSumVolLoaded - <code>List</code> object of List object reference
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;listSumMassLoaded - <code>List</code> object of List object reference
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;listSumEnergyLoadedkWh
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;listSumEnergyLoadedMMBTU
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;listSumVolCooldown
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;listSumMassCooldown
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;listSumEnergyCooldownkWh
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;listSumEnergyCooldownMMBTU
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;listPrecission
	 * <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</p>
	 * <p></p>
	 * @exception com.cydenex.ocen.util.CenBusinessRuleException A business error has occurred
	 */
	private static void getDeliveredOutputMeasurements(List list, List listLNGVesselName, List listCargoNo, List listSumVolLoaded, List listSumMassLoaded, List listSumEnergyLoadedkWh, List listSumEnergyLoadedMMBTU, List listSumVolCooldown, List listSumMassCooldown, List listSumEnergyCooldownkWh, List listSumEnergyCooldownMMBTU, List listPrecission, Timestamp tsFecHorRef, CenRqHeaderData header, List listTotales) throws CenBusinessRuleException {
		// Walks the report configuration in order and writes each value into the day row of its
		// list. It adds the total of each summed measure at that measure's fixed position, so
		// listTotales is not aligned by index with list.
		CenopeBalanceRepMedSegas confMed = null;
		Timestamp tsFecHorMed = null;
		List lMeasurements = null;
		CenBdiMeasureReadingsValuesData values = null;
		CenBdiFormuladorAuxFormulaData fData = null; 
		List lResultForms = null;
		try {
		
			/**
			 * <p>.-Calendar Request</p>
			 */
			Calendar calReq = GregorianCalendar.getInstance();
			calReq.setTime(new Date(tsFecHorRef.getTime()));
			// Only the month number is kept. setDeliveredOutputValues compares each value's month
			// against it to choose the day index.
			int REQ_MONTH = calReq.get(Calendar.MONTH);
			
			// Per-day values are formatted with 9 decimals here. The configured precision of each
			// column is applied later, when setDeliveredOutputResult writes the rows.
			int maxPrecission =  9;
			
			int SIZE = list.size();
			for (int i=0;i<SIZE;i++) {
				confMed = (CenopeBalanceRepMedSegas)list.get(i);
				
				// This runs for every configuration before its values are read. Main and _2 names
				// share a column, so the configuration that comes last in the list decides that
				// column's precision.
				setPrecissionDeliveredOutput(listPrecission,confMed);
				
				// Fresh lists are made for each configuration, so results and readings from one
				// configuration never reach the next.
				lResultForms = new ArrayList(5);
				lMeasurements = new ArrayList(5);
				analizeConfMed(confMed, tsFecHorRef, lResultForms, lMeasurements, header);
				
				if (!confMed.isNullCodFor()) {
					String sValue = "";
					String sTotalValue = "";
					for (int j=0;j<lResultForms.size();j++) {						
						fData = (CenBdiFormuladorAuxFormulaData)lResultForms.get(j);
						if ( fData.getValue() != null ) {
							// The formatted text goes into the day slot, while the unrounded value
							// feeds the running total.
							sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(fData.getValue(), maxPrecission, header);
							
							// The total is kept as the string form of a double. The first value is
							// stored as it is and later values are added to it. For example, 1.5
							// then 2.25 gives "1.5" then "3.75". BigDecimal only wraps the value;
							// the sum itself is done in double arithmetic.
							BigDecimal bdValue = new BigDecimal(Double.toString(fData.getValue().doubleValue()));
							if ("".equals(sTotalValue) ) {
								sTotalValue = Double.toString(bdValue.doubleValue());
							}
							else {
								BigDecimal bdValueAux = new BigDecimal(sTotalValue);
								sTotalValue = Double.toString(bdValue.doubleValue()+bdValueAux.doubleValue());
							}
							
						}
						else
							sValue = "";
						// The result's own reference date picks the day, not the loop index.
						tsFecHorMed = fData.getFecHorRef();
						setDeliveredOutputValues(confMed, listLNGVesselName, listCargoNo, listSumVolLoaded, listSumMassLoaded, listSumEnergyLoadedkWh, listSumEnergyLoadedMMBTU, listSumVolCooldown, listSumMassCooldown, listSumEnergyCooldownkWh, listSumEnergyCooldownMMBTU, sValue, tsFecHorMed, REQ_MONTH);	
					}
					// Names that are not in _DO_TOTALS, such as the vessel name and the cargo
					// number, pass through addTotalByMeasure without changing listTotales.
					if (!"".equals(sTotalValue) )
						addTotalByMeasure(listTotales, _DO_TOTALS, confMed.getDesMedidaOpe(), Double.parseDouble(sTotalValue));
				}
				else if(!confMed.isNullCodMedida()) {
					int SIZE_M = lMeasurements.size();
					String sTotalValue = "";
					for (int j=0;j<SIZE_M;j++) {	
						String sValue = "";
						values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);	
						// Enumerated readings are written as their text and left out of the total.
						// A reading with neither text nor value writes an empty string.
						if ( values.getDescValueEnum() != null  )
							sValue = values.getValueString();
						else if ( !values.getValueIsNull() ) {
								sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(values.getValue(), maxPrecission, header);
								
								BigDecimal bdValue = new BigDecimal(Double.toString(values.getValue()));
								if ("".equals(sTotalValue) ) {
									sTotalValue = Double.toString(bdValue.doubleValue());
								}
								else {
									BigDecimal bdValueAux = new BigDecimal(sTotalValue);
									sTotalValue = Double.toString(bdValue.doubleValue()+bdValueAux.doubleValue());
								}

						}
						// Readings without a date are not placed on any day. By this point their
						// numeric value has already been added to the total.
						if ( !values.getMeasureDateIsNull() ) {
							tsFecHorMed = values.getMeasureDate();
							setDeliveredOutputValues(confMed, listLNGVesselName, listCargoNo, listSumVolLoaded, listSumMassLoaded, listSumEnergyLoadedkWh, listSumEnergyLoadedMMBTU, listSumVolCooldown, listSumMassCooldown, listSumEnergyCooldownkWh, listSumEnergyCooldownMMBTU, sValue, tsFecHorMed, REQ_MONTH);
						}
					}
					if (!"".equals(sTotalValue) )
						addTotalByMeasure(listTotales, _DO_TOTALS, confMed.getDesMedidaOpe(), Double.parseDouble(sTotalValue));
				}
			}
			
			
		} catch (CenBusinessRuleException e) {
			throw e;
		}
	}
	
	/**
	 *
	 * <p>Private static method to obtain the measurement result
	 *    from measurement result then set the value into 
	 *    the summary data</p>
	 * <p></p>
	 * @param confMed  
	 * @param listLNGVesselName 
	 * @param listCargoNo 
	 * @param listSumVolLoaded 
	 * @param listSumMassLoaded 
	 * @param listSumEnergyLoadedkWh 
	 * @param listSumEnergyLoadedMMBTU 
	 * @param listSumVolCooldown 
	 * @param listSumMassCooldown 
	 * @param listSumEnergyCooldownkWh 
	 * @param listSumEnergyCooldownMMBTU
	 * @param sValue
	 * @param tsFecHorMed
	 * @param REQ_MONTH
	 */
	private static void setDeliveredOutputValues(CenopeBalanceRepMedSegas confMed, List listLNGVesselName, List listCargoNo, List listSumVolLoaded, List listSumMassLoaded, List listSumEnergyLoadedkWh, List listSumEnergyLoadedMMBTU, List listSumVolCooldown, List listSumMassCooldown, List listSumEnergyCooldownkWh, List listSumEnergyCooldownMMBTU, String sValue,	Timestamp tsFecHorMed, int REQ_MONTH) {
		// The index defaults to day 1 (index 0). That default applies whenever the value's month
		// differs from the requested month.
		int iPos = 0;
		String[] strValor = {"",""};
		String[] strLNGVesselName = {"",""};
		String[] strCargoNo = {"",""};
		String[] strSumVolLoaded = {"",""};
		String[] strSumMassLoaded = {"",""};
		String[] strSumEnergyLoadedkWh = {"",""};
		String[] strSumEnergyLoadedMMBTU = {"",""};
		String[] strSumVolCooldown = {"",""};
		String[] strSumMassCooldown = {"",""};
		String[] strSumEnergyCooldownkWh = {"",""};
		String[] strSumEnergyCooldownMMBTU = {"",""};
		Calendar cal = GregorianCalendar.getInstance();
		cal.setTime(new Date(tsFecHorMed.getTime()));
		// For example, a value dated 17 March with REQ_MONTH set to March gives index 16. A value
		// dated 29 February in a March report stays at index 0 and overwrites day 1.
		if (REQ_MONTH == cal.get(Calendar.MONTH))
			iPos = cal.get(Calendar.DAY_OF_MONTH)-1;
		
		// Each branch builds a new two-slot array, copies the other slot from the current entry,
		// writes sValue into its own slot and then replaces the entry. Names without a suffix
		// write slot 0. A name that matches no branch leaves every list unchanged.
		if (confMed.getDesMedidaOpe().equals("DO_lng_vessel_name")) {		
			strValor = (String[])listLNGVesselName.get(iPos);
			strLNGVesselName[1] = strValor[1];
			strLNGVesselName[0] = sValue;
			// The entry is replaced instead of being written through strValor, so the array that
			// was read from the list keeps its old contents.
			listLNGVesselName.set(iPos,strLNGVesselName);
		} else if (confMed.getDesMedidaOpe().equals("DO_cargo_no")) {
			strValor = (String[])listCargoNo.get(iPos);
			strCargoNo[1] = strValor[1];
			strCargoNo[0] = sValue;
			listCargoNo.set(iPos,strCargoNo);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_vol_loaded")) {
			strValor = (String[])listSumVolLoaded.get(iPos);
			strSumVolLoaded[1] = strValor[1];
			strSumVolLoaded[0] = sValue;
			listSumVolLoaded.set(iPos,strSumVolLoaded);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_mass_loaded")) {
			strValor = (String[])listSumMassLoaded.get(iPos);
			strSumMassLoaded[1] = strValor[1];
			strSumMassLoaded[0] = sValue;
			listSumMassLoaded.set(iPos,strSumMassLoaded);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_energy_loaded_kwh")) {
			strValor = (String[])listSumEnergyLoadedkWh.get(iPos);
			strSumEnergyLoadedkWh[1] = strValor[1];
			strSumEnergyLoadedkWh[0] = sValue;
			listSumEnergyLoadedkWh.set(iPos,strSumEnergyLoadedkWh);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_energy_loaded_MMBTU")) {
			strValor = (String[])listSumEnergyLoadedMMBTU.get(iPos);
			strSumEnergyLoadedMMBTU[1] = strValor[1];
			strSumEnergyLoadedMMBTU[0] = sValue;			
			listSumEnergyLoadedMMBTU.set(iPos,strSumEnergyLoadedMMBTU);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_vol_cooldown")) {
			strValor = (String[])listSumVolCooldown.get(iPos);
			strSumVolCooldown[1] = strValor[1];
			strSumVolCooldown[0] = sValue;			
			listSumVolCooldown.set(iPos,strSumVolCooldown);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_mass_cooldown")) {
			strValor = (String[])listSumMassCooldown.get(iPos);
			strSumMassCooldown[1] = strValor[1];
			strSumMassCooldown[0] = sValue;			
			listSumMassCooldown.set(iPos,strSumMassCooldown);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_energy_cooldown_kwh")) {
			strValor = (String[])listSumEnergyCooldownkWh.get(iPos);
			strSumEnergyCooldownkWh[1] = strValor[1];
			strSumEnergyCooldownkWh[0] = sValue;	
			listSumEnergyCooldownkWh.set(iPos,strSumEnergyCooldownkWh);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_energy_cooldown_MMBTU")) {
			strValor = (String[])listSumEnergyCooldownMMBTU.get(iPos);
			strSumEnergyCooldownMMBTU[1] = strValor[1];
			strSumEnergyCooldownMMBTU[0] = sValue;
			listSumEnergyCooldownMMBTU.set(iPos,strSumEnergyCooldownMMBTU);
		} else if (confMed.getDesMedidaOpe().equals("DO_lng_vessel_name_2")) {
			// From here on, the names ending in _2 write slot 1 and keep slot 0 as it was. A day
			// can therefore carry two independent cargos.
			strValor = (String[])listLNGVesselName.get(iPos);
			strLNGVesselName[0] = strValor[0];
			strLNGVesselName[1] = sValue;
			listLNGVesselName.set(iPos,strLNGVesselName);
		} else if (confMed.getDesMedidaOpe().equals("DO_cargo_no_2")) {
			strValor = (String[])listCargoNo.get(iPos);
			strCargoNo[0] = strValor[0];
			strCargoNo[1] = sValue;
			listCargoNo.set(iPos,strCargoNo);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_vol_loaded_2")) {
			strValor = (String[])listSumVolLoaded.get(iPos);
			strSumVolLoaded[0] = strValor[0];
			strSumVolLoaded[1] = sValue;
			listSumVolLoaded.set(iPos,strSumVolLoaded);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_mass_loaded_2")) {
			strValor = (String[])listSumMassLoaded.get(iPos);
			strSumMassLoaded[0] = strValor[0];
			strSumMassLoaded[1] = sValue;
			listSumMassLoaded.set(iPos,strSumMassLoaded);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_energy_loaded_kwh_2")) {
			strValor = (String[])listSumEnergyLoadedkWh.get(iPos);
			strSumEnergyLoadedkWh[0] = strValor[0];
			strSumEnergyLoadedkWh[1] = sValue;
			listSumEnergyLoadedkWh.set(iPos,strSumEnergyLoadedkWh);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_energy_loaded_MMBTU_2")) {
			strValor = (String[])listSumEnergyLoadedMMBTU.get(iPos);
			strSumEnergyLoadedMMBTU[0] = strValor[0];
			strSumEnergyLoadedMMBTU[1] = sValue;
			listSumEnergyLoadedMMBTU.set(iPos,strSumEnergyLoadedMMBTU);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_vol_cooldown_2")) {
			strValor = (String[])listSumVolCooldown.get(iPos);
			strSumVolCooldown[0] = strValor[0];
			strSumVolCooldown[1] = sValue;			
			listSumVolCooldown.set(iPos,strSumVolCooldown);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_mass_cooldown_2")) {
			strValor = (String[])listSumMassCooldown.get(iPos);
			strSumMassCooldown[0] = strValor[0];
			strSumMassCooldown[1] = sValue;			
			listSumMassCooldown.set(iPos,strSumMassCooldown);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_energy_cooldown_kwh_2")) {
			strValor = (String[])listSumEnergyCooldownkWh.get(iPos);
			strSumEnergyCooldownkWh[0] = strValor[0];
			strSumEnergyCooldownkWh[1] = sValue;	
			listSumEnergyCooldownkWh.set(iPos,strSumEnergyCooldownkWh);
		} else if (confMed.getDesMedidaOpe().equals("DO_sum_energy_cooldown_MMBTU_2")) {
			strValor = (String[])listSumEnergyCooldownMMBTU.get(iPos);
			strSumEnergyCooldownMMBTU[0] = strValor[0];
			strSumEnergyCooldownMMBTU[1] = sValue;
			listSumEnergyCooldownMMBTU.set(iPos,strSumEnergyCooldownMMBTU);
		}
		
	}


  /*
   * Fills the <delivered_output> section of the report with the per-cargo rows
   * for loaded and cooldown quantities, followed by the <total_delivered_output> element.
   */
  private final static void setDeliveredOutputResult(Document doc, Timestamp tsFecHorRef, List listLNGVesselName, List listCargoNo, List listSumVolLoaded, 
      List listSumMassLoaded, List listSumEnergyLoadedkWh, List listSumEnergyLoadedMMBTU, List listSumVolCooldown, List listSumMassCooldown, 
      List listSumEnergyCooldownkWh,  List listSumEnergyCooldownMMBTU,  List listPrecission, CenRqHeaderData header, List listTotales)  throws InvalidResult {

      NodeList refNodeList = null;
      Node refReport = null;
      Timestamp tsFecHorMed = null;
      Timestamp tsFecHorIni = null;
      String sValue_1 = "";
      String sValue_2 = "";
      String sPrintedValue_1 = null;
      String sPrintedValue_2 = null;
      double dVolLoaded = 0.0;
      double dMassLoaded = 0.0;
      double dEnergyLoadedkWh = 0.0;
      double dEnergyLoadedMMBTU = 0.0;
      double dVolCooldown = 0.0;
      double dMassCooldown = 0.0;
      double dEnergyCooldownkWh = 0.0;
      double dEnergyCooldownMMBTU = 0.0;
      // booCarga_n tells whether slot n has a cargo number today, and booCargaAux_n keeps
      // yesterday's value of it. booContinueCarga_n is true when today's number equals the number
      // held in strCargoNo_n, the cargo that is open in that slot.
      boolean booCarga_1 = false;
      boolean booCargaAux_1 = false;
      boolean booCarga_2 = false;
      boolean booCargaAux_2 = false;
      Timestamp tsFecHorCarga_1 = null;
      Timestamp tsFecHorCarga_2 = null;
      // These are the running totals per slot for the open cargo, kept as formatted text. They
      // restart from the day's own value whenever a new cargo begins or a day has no cargo.
      String strVolLoaded_1 = "";
      String strVolLoaded_2= "";
      String strMassLoadedAux_1 = "";
      String strMassLoadedAux_2 = "";
      String strEnergyLoadedkWhAux_1 = "";
      String strEnergyLoadedkWhAux_2 = "";
      String strEnergyLoadedMMBTUAux_1 = "";
      String strEnergyLoadedMMBTUAux_2 = "";
      String strVolCooldownAux_2 = "";
      String strMassCooldownAux_1 = "";
      String strMassCooldownAux_2 = "";
      String strVolCooldownAux_1 = "";
      String strEnergyCooldownkWhAux_1 = "";
      String strEnergyCooldownkWhAux_2 = "";
      String strEnergyCooldownMMBTUAux_2 = "";
      String strEnergyCooldownMMBTUAux_1 = "";
      String strVesselName_1 = "";
      String strVesselName_2 = "";
      String strCargoNo_1 = "";
      String strCargoNo_2 = "";
      boolean booContinueCarga_1 = false;
      boolean booContinueCarga_2 = false;
      // row_n is the element for the current day of slot n. It is appended only once the next day
      // stops continuing its cargo, or after the loop. So a run of days with the same cargo number
      // yields a single row.
      Element row_1 = null;
      Element row_2 = null;
      Element rowAux_1 = null;
      Element rowAux_2 = null;
      double dValue_1 = 0.0;
      double dValue_2 = 0.0;
      double dPrueba = 0.0;
      int iPrecission = 0;
      // This is used only in the energy cooldown kWh block. There the running sums are formatted
      // with 9 decimals before the display precision is applied.
      int MAX_PRECISSION = 9;
      // Get reference to <report> element 
      refNodeList = doc.getElementsByTagName("report") ;
      refReport = refNodeList.item(0);
      // Obtain initial hour date for the selected month
      Calendar cal = GregorianCalendar.getInstance();
      cal.setTime(new Date(tsFecHorRef.getTime()));
      // This is day 1 of the reference month, keeping the reference time of day. Loop day i is
      // this date moved forward i days.
      cal.set(Calendar.DAY_OF_MONTH, 1);
      tsFecHorIni = new Timestamp(cal.getTime().getTime());
      // Both slot dates start at day 1 and are set to the current day on every pass, so the two
      // are always equal.
      tsFecHorCarga_1 = tsFecHorIni;
      tsFecHorCarga_2 = tsFecHorIni;
      final int REQ_MONTH = cal.get(Calendar.MONTH);
      // Local reference to a date formatter
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM");
      // Local reference to <delivered_output> element
      Element del_out = doc.createElement("delivered_output");
      // compute_year_month uses yyyy_MM in the default locale; for example, March 2024 gives
      // 2024_03.
      del_out.setAttribute("compute_year_month", formatter.format(tsFecHorRef));
      // The length of the vessel-name list, which is the number of days in the month, sets the
      // loop count. All ten lists must have at least that many entries.
      final int SIZE = listLNGVesselName.size();
      // Loop every entry of the month
      for ( int i=0; i<SIZE; i++) {
          booCargaAux_1 = booCarga_1;
          booCargaAux_2 = booCarga_2;
          tsFecHorMed = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0, i, 0, 0, 0);
          /* Cargo No */
          String[] strValue = (String[])listCargoNo.get(i);      
          // A null or blank number closes any open cargo in slot 1 and marks the day as having
          // none. A non-blank number continues the open cargo only when it equals it exactly. For
          // example, C7 on days 3 and 4 continues, while C7 then C8 starts a new cargo.
          if(strValue[0]!=null && !"".equals(strValue[0].trim())){
              booCarga_1 = true;
              if(strValue[0].equals(strCargoNo_1)){
                booContinueCarga_1 = true;
              }else{
                 booContinueCarga_1 = false;
              }
          }else{
              booContinueCarga_1 = false;     
              booCarga_1 = false;
              strValue[0]="";
          }
          if(strValue[1]!=null && !"".equals(strValue[1].trim())){
              booCarga_2 = true;
              if(strValue[1].equals(strCargoNo_2)){
                booContinueCarga_2 = true;
              }else{
                 booContinueCarga_2 = false;
              }
          }else{
              booContinueCarga_2 = false;     
              booCarga_2 = false;
              strValue[1]="";
          }
          
          Calendar calFecHorCarga = GregorianCalendar.getInstance();
          calFecHorCarga.setTime(new Date(tsFecHorCarga_1.getTime()));
          // The second call sets the same date as the first, because the two slot dates are always
          // equal here. The checks below therefore both use yesterday's date.
          calFecHorCarga.setTime(new Date(tsFecHorCarga_2.getTime()));
          // A row is appended when yesterday had a cargo and today does not continue it. That row
          // was created yesterday, holds the running totals and gets yesterday's date. On the
          // first day booCargaAux_n is false, so the still-null rows are never touched.
          if(booCargaAux_1 && !booContinueCarga_1 && REQ_MONTH == calFecHorCarga.get(Calendar.MONTH)){
              row_1.setAttribute("date",getDateAsString(tsFecHorCarga_1, header));
              del_out.appendChild(row_1);
          }
          if(booCargaAux_2 && !booContinueCarga_2 && REQ_MONTH == calFecHorCarga.get(Calendar.MONTH)){
              row_2.setAttribute("date",getDateAsString(tsFecHorCarga_2, header));
              del_out.appendChild(row_2);
          }
          // On a continuing day the number is unchanged. Otherwise the day's number, possibly
          // empty, becomes the one later days are compared with. In both cases the slot date moves
          // to today.
          if(booContinueCarga_1){
              strValue[0] = strCargoNo_1;   
              tsFecHorCarga_1 = tsFecHorMed;
          }else {
              strCargoNo_1 = strValue[0];
              tsFecHorCarga_1 = tsFecHorMed;
          }
          if(booContinueCarga_2){
              strValue[1] = strCargoNo_2;   
              tsFecHorCarga_2 = tsFecHorMed;
          }else {
              strCargoNo_2 = strValue[1];
              tsFecHorCarga_2 = tsFecHorMed;
          }
          // Fresh elements are made every day. Only the element of a run's last day is ever
          // appended, and by then it carries the run's summed values.
          row_1 = doc.createElement("rowdata");
          row_2 = doc.createElement("rowdata");
          rowAux_1 = doc.createElement("rowdata");
          rowAux_2 = doc.createElement("rowdata");
          // cargo_no is empty on a day without cargo. Such rows are filled in but never appended,
          // because booCarga_n is false.
          row_1.setAttribute("cargo_no", strValue[0]);
          row_2.setAttribute("cargo_no", strValue[1]);

          /* Acum Vol Loaded */       
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          String[] strSumVolLoaded = (String[])listSumVolLoaded.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          // Null entries become empty strings in the list itself, before any parsing.
          if(strSumVolLoaded[0]==null) strSumVolLoaded[0]="";
          if(strSumVolLoaded[1]==null) strSumVolLoaded[1]="";
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumVolLoaded[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolLoaded[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strVolLoaded_1, header);
                  iPrecission = ((Integer)listPrecission.get(0)).intValue();
                  strSumVolLoaded[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,iPrecission, header);
                  sPrintedValue_1 = strSumVolLoaded[0];
                  strVolLoaded_1 = strSumVolLoaded[0];
              }else{
                  // With no value today, the running total is copied into the day entry, so the
                  // printed fallback shows the cargo's sum so far.
                  strSumVolLoaded[0] = strVolLoaded_1;
              }
          }else {
              // On a new cargo, or on a day without cargo, the running total restarts from today's
              // entry, which is empty when the day has no value.
              strVolLoaded_1 = strSumVolLoaded[0];
          }
          
          // Slot 2 keeps its own running total, so two cargos on the same day add up
          // independently.
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumVolLoaded[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolLoaded[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strVolLoaded_2, header);
                  iPrecission = ((Integer)listPrecission.get(0)).intValue();
                  strSumVolLoaded[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,iPrecission, header);
                  sPrintedValue_2 = strSumVolLoaded[1];
                  strVolLoaded_2 = strSumVolLoaded[1];
              }else{
                  strSumVolLoaded[1] = strVolLoaded_2;
              }
          }else {
              strVolLoaded_2 = strSumVolLoaded[1];
          }

          // Days that did not go through the sum print the formatted list entry. That entry holds
          // either the day's own value or the carried running total.
          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(0)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolLoaded[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(0)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolLoaded[1], header), iPrecission, header);
          }
          // The printed value is formatted once more with the precision read last, which is index
          // 0 for this quantity.
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          row_1.setAttribute("sum_vol_loaded", sPrintedValue_1);
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolLoaded[0], header),iPrecission, header);
          rowAux_1.setAttribute("sum_vol_loaded", sValue_1);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          row_2.setAttribute("sum_vol_loaded", sPrintedValue_2);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolLoaded[1], header),iPrecission, header);
          rowAux_2.setAttribute("sum_vol_loaded", sValue_2);

          /* Acum Energy Loaded MMBTU */
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          // Loaded energy in MMBTU uses precision index 3 and the same rules as volume: sum on
          // continuing days, carry the total on days without a value, restart on a new cargo.
          String[] strSumEnergyLoadedMMBTU = (String[])listSumEnergyLoadedMMBTU.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          if(strSumEnergyLoadedMMBTU[0]==null) strSumEnergyLoadedMMBTU[0]="";
          if(strSumEnergyLoadedMMBTU[1]==null) strSumEnergyLoadedMMBTU[1]="";
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumEnergyLoadedMMBTU[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedMMBTU[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyLoadedMMBTUAux_1, header);
                  iPrecission = ((Integer)listPrecission.get(3)).intValue();
                  strSumEnergyLoadedMMBTU[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,iPrecission, header);
                  sPrintedValue_1 = strSumEnergyLoadedMMBTU[0];
                  strEnergyLoadedMMBTUAux_1 = strSumEnergyLoadedMMBTU[0];
              }else{
                  strSumEnergyLoadedMMBTU[0] = strEnergyLoadedMMBTUAux_1;
              }
          }else {
              strEnergyLoadedMMBTUAux_1 = strSumEnergyLoadedMMBTU[0];
          }
          
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumEnergyLoadedMMBTU[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedMMBTU[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyLoadedMMBTUAux_2, header);
                  iPrecission = ((Integer)listPrecission.get(3)).intValue();
                  strSumEnergyLoadedMMBTU[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,iPrecission, header);
                  sPrintedValue_2 = strSumEnergyLoadedMMBTU[1];
                  strEnergyLoadedMMBTUAux_2 = strSumEnergyLoadedMMBTU[1];
              }else{
                  strSumEnergyLoadedMMBTU[1] = strEnergyLoadedMMBTUAux_2;
              }
          }else {
              strEnergyLoadedMMBTUAux_2 = strSumEnergyLoadedMMBTU[1];
          }

          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(3)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedMMBTU[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(3)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedMMBTU[1], header), iPrecission, header);
          }
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          row_1.setAttribute("sum_energy_loaded_MMBTU", sPrintedValue_1);
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedMMBTU[0], header),iPrecission, header);
          rowAux_1.setAttribute("sum_energy_loaded_MMBTU", sValue_1);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          row_2.setAttribute("sum_energy_loaded_MMBTU", sPrintedValue_2);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedMMBTU[1], header),iPrecission, header);
          rowAux_2.setAttribute("sum_energy_loaded_MMBTU", sValue_2);

          /* LNG Carrier Name */
          String[] strLNGVesselName = (String[])listLNGVesselName.get(i);
          if(strLNGVesselName[0]==null) strLNGVesselName[0]="";
          if(booContinueCarga_1){
              strLNGVesselName[0] = strVesselName_1;
          }else {
              strVesselName_1 = strLNGVesselName[0];
          }
          row_1.setAttribute("lng_vessel_name", strLNGVesselName[0]);
          
          if(strLNGVesselName[1]==null) strLNGVesselName[1]="";
          if(booContinueCarga_2){
              strLNGVesselName[1] = strVesselName_2;
          }else {
              strVesselName_2 = strLNGVesselName[1];
          }
          row_2.setAttribute("lng_vessel_name", strLNGVesselName[1]);
          
          
          /* Acum Mass Loaded */
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          // Loaded mass uses precision index 1 and follows the same running-sum rules per slot as
          // volume.
          String[] strSumMassLoaded = (String[])listSumMassLoaded.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          if(strSumMassLoaded[0]==null) strSumMassLoaded[0]="";
          if(strSumMassLoaded[1]==null) strSumMassLoaded[1]="";
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumMassLoaded[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassLoaded[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strMassLoadedAux_1, header);
                  iPrecission = ((Integer)listPrecission.get(1)).intValue();
                  strSumMassLoaded[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,iPrecission, header);
                  sPrintedValue_1 = strSumMassLoaded[0];
                  strMassLoadedAux_1 = strSumMassLoaded[0];
              }else{
                  strSumMassLoaded[0] = strMassLoadedAux_1;
              }
          }else {
              strMassLoadedAux_1 = strSumMassLoaded[0];
          }
          
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumMassLoaded[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassLoaded[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strMassLoadedAux_2, header);
                  iPrecission = ((Integer)listPrecission.get(1)).intValue();
                  strSumMassLoaded[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,iPrecission, header);
                  sPrintedValue_2 = strSumMassLoaded[1];
                  strMassLoadedAux_2 = strSumMassLoaded[1];
              }else{
                  strSumMassLoaded[1] = strMassLoadedAux_2;
              }
          }else {
              strMassLoadedAux_2 = strSumMassLoaded[1];
          }
                    
                    
          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(1)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassLoaded[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(1)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassLoaded[1], header), iPrecission, header);
          }
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          row_1.setAttribute("sum_mass_loaded", sPrintedValue_1);
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassLoaded[0], header),iPrecission, header);
          rowAux_1.setAttribute("sum_mass_loaded", sValue_1);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          row_2.setAttribute("sum_mass_loaded", sPrintedValue_2);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassLoaded[1], header),iPrecission, header);
          rowAux_2.setAttribute("sum_mass_loaded", sValue_2);

          /* Acum Energy Loaded kWh */
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          // Loaded energy in kWh uses precision index 2 and follows the same running-sum rules.
          String[] strSumEnergyLoadedkWh = (String[])listSumEnergyLoadedkWh.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          if(strSumEnergyLoadedkWh[0]==null) strSumEnergyLoadedkWh[0]="";
          if(strSumEnergyLoadedkWh[1]==null) strSumEnergyLoadedkWh[1]="";
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumEnergyLoadedkWh[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedkWh[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyLoadedkWhAux_1, header);
                  iPrecission = ((Integer)listPrecission.get(2)).intValue();
                  strSumEnergyLoadedkWh[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,iPrecission, header);
                  sPrintedValue_1 = strSumEnergyLoadedkWh[0];
                  strEnergyLoadedkWhAux_1 = strSumEnergyLoadedkWh[0];
              }else{
                  strSumEnergyLoadedkWh[0] = strEnergyLoadedkWhAux_1;
              }
          }else {
              strEnergyLoadedkWhAux_1 = strSumEnergyLoadedkWh[0];
          }
          
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumEnergyLoadedkWh[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedkWh[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyLoadedkWhAux_2, header);
                  iPrecission = ((Integer)listPrecission.get(2)).intValue();
                  strSumEnergyLoadedkWh[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,iPrecission, header);
                  sPrintedValue_2 = strSumEnergyLoadedkWh[1];
                  strEnergyLoadedkWhAux_2 = strSumEnergyLoadedkWh[1];
              }else{
                  strSumEnergyLoadedkWh[1] = strEnergyLoadedkWhAux_2;
              }
          }else {
              strEnergyLoadedkWhAux_2 = strSumEnergyLoadedkWh[1];
          }
          
          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(2)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedkWh[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(2)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedkWh[1], header), iPrecission, header);
          }
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedkWh[0], header),iPrecission, header);
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          row_1.setAttribute("sum_energy_loaded_kwh", sPrintedValue_1);
          rowAux_1.setAttribute("sum_energy_loaded_kwh", sValue_1);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedkWh[1], header),iPrecission, header);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          row_2.setAttribute("sum_energy_loaded_kwh", sPrintedValue_2);
          rowAux_2.setAttribute("sum_energy_loaded_kwh", sValue_2);

          /* Acum Vol Cooldown */
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          // Cooldown volume uses precision index 4. Its totals run independently of the loaded
          // volume.
          String[] strSumVolCooldown = (String[])listSumVolCooldown.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          if(strSumVolCooldown[0]==null) strSumVolCooldown[0]="";
          if(strSumVolCooldown[1]==null) strSumVolCooldown[1]="";
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumVolCooldown[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolCooldown[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strVolCooldownAux_1, header);
                  iPrecission = ((Integer)listPrecission.get(4)).intValue();
                  strSumVolCooldown[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,iPrecission, header);
                  sPrintedValue_1 = strSumVolCooldown[0];
                  strVolCooldownAux_1 = strSumVolCooldown[0];
              }else{
                  strSumVolCooldown[0] = strVolCooldownAux_1;
              }
          }else {
              strVolCooldownAux_1 = strSumVolCooldown[0];
          }
          
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumVolCooldown[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolCooldown[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strVolCooldownAux_2, header);
                  iPrecission = ((Integer)listPrecission.get(4)).intValue();
                  strSumVolCooldown[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,iPrecission, header);
                  sPrintedValue_2 = strSumVolCooldown[1];
                  strVolCooldownAux_2 = strSumVolCooldown[1];
              }else{
                  strSumVolCooldown[1] = strVolCooldownAux_2;
              }
          }else {
              strVolCooldownAux_2 = strSumVolCooldown[1];
          }
          
          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(4)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolCooldown[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(4)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolCooldown[1], header), iPrecission, header);
          }
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolCooldown[0], header),iPrecission, header);
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          row_1.setAttribute("sum_vol_cooldown", sPrintedValue_1);
          rowAux_1.setAttribute("sum_vol_cooldown", sValue_1);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolCooldown[1], header),iPrecission, header);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          row_2.setAttribute("sum_vol_cooldown", sPrintedValue_2);
          rowAux_2.setAttribute("sum_vol_cooldown", sValue_2);          

          /* Acum Mass Cooldown */
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          // Cooldown mass uses precision index 5, with the same per-slot sum, carry and restart
          // rules.
          String[] strSumMassCooldown = (String[])listSumMassCooldown.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          if(strSumMassCooldown[0]==null) strSumMassCooldown[0]="";
          if(strSumMassCooldown[1]==null) strSumMassCooldown[1]="";
                    
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumMassCooldown[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassCooldown[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strMassCooldownAux_1, header);
                  iPrecission = ((Integer)listPrecission.get(5)).intValue();
                  strSumMassCooldown[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,iPrecission, header);
                  sPrintedValue_1 = strSumMassCooldown[0];
                  strMassCooldownAux_1 = strSumMassCooldown[0];
              }else{
                  strSumMassCooldown[0] = strMassCooldownAux_1;
              }
          }else {
              strMassCooldownAux_1 = strSumMassCooldown[0];
          }
          
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumMassCooldown[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassCooldown[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strMassCooldownAux_2, header);
                  iPrecission = ((Integer)listPrecission.get(5)).intValue();
                  strSumMassCooldown[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,iPrecission, header);
                  sPrintedValue_2 = strSumMassCooldown[1];
                  strMassCooldownAux_2 = strSumMassCooldown[1];
              }else{
                  strSumMassCooldown[1] = strMassCooldownAux_2;
              }
          }else {
              strMassCooldownAux_2 = strSumMassCooldown[1];
          }
                    
          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(5)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassCooldown[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(5)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassCooldown[1], header), iPrecission, header);
          }
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassCooldown[0], header),iPrecission, header);
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          row_1.setAttribute("sum_mass_cooldown", sPrintedValue_1);
          rowAux_1.setAttribute("sum_mass_cooldown", sValue_1);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassCooldown[1], header),iPrecission, header);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          row_2.setAttribute("sum_mass_cooldown", sPrintedValue_2);
          rowAux_2.setAttribute("sum_mass_cooldown", sValue_2);          

          /* Acum Energy Cooldown kWh */
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          // Cooldown energy in kWh is printed with precision index 6. The running sum below is
          // instead formatted with MAX_PRECISSION (9), so the carried total keeps more decimals
          // than the printed value shows.
          String[] strSumEnergyCooldownkWh = (String[])listSumEnergyCooldownkWh.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          if(strSumEnergyCooldownkWh[0]==null) strSumEnergyCooldownkWh[0]="";
          if(strSumEnergyCooldownkWh[1]==null) strSumEnergyCooldownkWh[1]="";
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumEnergyCooldownkWh[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownkWh[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyCooldownkWhAux_1, header);
                  iPrecission = ((Integer)listPrecission.get(6)).intValue();
                  strSumEnergyCooldownkWh[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,MAX_PRECISSION, header);
                  sPrintedValue_1 = strSumEnergyCooldownkWh[0];
                  strEnergyCooldownkWhAux_1 = strSumEnergyCooldownkWh[0];
              }else{
                  strSumEnergyCooldownkWh[0] = strEnergyCooldownkWhAux_1;
              }
          }else {
              strEnergyCooldownkWhAux_1 = strSumEnergyCooldownkWh[0];
          }
          
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumEnergyCooldownkWh[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownkWh[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyCooldownkWhAux_2, header);
                  iPrecission = ((Integer)listPrecission.get(6)).intValue();
                  strSumEnergyCooldownkWh[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,MAX_PRECISSION, header);
                  sPrintedValue_2 = strSumEnergyCooldownkWh[1];
                  strEnergyCooldownkWhAux_2 = strSumEnergyCooldownkWh[1];
              }else{
                  strSumEnergyCooldownkWh[1] = strEnergyCooldownkWhAux_2;
              }
          }else {
              strEnergyCooldownkWhAux_2 = strSumEnergyCooldownkWh[1];
          }
         
          
          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(6)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownkWh[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(6)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownkWh[1], header), iPrecission, header);
          }          
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownkWh[0], header),iPrecission, header); 
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          row_1.setAttribute("sum_energy_cooldown_kwh", sPrintedValue_1);
          rowAux_1.setAttribute("sum_energy_cooldown_kwh", sValue_1);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownkWh[1], header),iPrecission, header);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          row_2.setAttribute("sum_energy_cooldown_kwh", sPrintedValue_2);
          rowAux_2.setAttribute("sum_energy_cooldown_kwh", sValue_2);

          /* Acum Energy Cooldown MMBTU */
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          // Cooldown energy in MMBTU uses precision index 7 and the same rules as the other
          // quantities.
          String[] strSumEnergyCooldownMMBTU = (String[])listSumEnergyCooldownMMBTU.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          if(strSumEnergyCooldownMMBTU[0]==null) strSumEnergyCooldownMMBTU[0]="";
          if(strSumEnergyCooldownMMBTU[1]==null) strSumEnergyCooldownMMBTU[1]="";
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumEnergyCooldownMMBTU[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownMMBTU[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyCooldownMMBTUAux_1, header);
                  iPrecission = ((Integer)listPrecission.get(7)).intValue();
                  strSumEnergyCooldownMMBTU[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,iPrecission, header);
                  sPrintedValue_1 = strSumEnergyCooldownMMBTU[0];
                  strEnergyCooldownMMBTUAux_1 = strSumEnergyCooldownMMBTU[0];
              }else{
                  strSumEnergyCooldownMMBTU[0] = strEnergyCooldownMMBTUAux_1;
              }
          }else {
              strEnergyCooldownMMBTUAux_1 = strSumEnergyCooldownMMBTU[0];
          }
          
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumEnergyCooldownMMBTU[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownMMBTU[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyCooldownMMBTUAux_2, header);
                  iPrecission = ((Integer)listPrecission.get(7)).intValue();
                  strSumEnergyCooldownMMBTU[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,iPrecission, header);
                  sPrintedValue_2 = strSumEnergyCooldownMMBTU[1];
                  strEnergyCooldownMMBTUAux_2 = strSumEnergyCooldownMMBTU[1];
              }else{
                  strSumEnergyCooldownMMBTU[1] = strEnergyCooldownMMBTUAux_2;
              }
          }else {
              strEnergyCooldownMMBTUAux_2 = strSumEnergyCooldownMMBTU[1];
          }
          
          
          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(7)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownMMBTU[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(7)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownMMBTU[1], header), iPrecission, header);
          }
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownMMBTU[0], header),iPrecission, header);
          row_1.setAttribute("sum_energy_cooldown_MMBTU", sPrintedValue_1);
          rowAux_1.setAttribute("sum_energy_cooldown_MMBTU", sValue_1);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownMMBTU[1], header),iPrecission, header);
          row_2.setAttribute("sum_energy_cooldown_MMBTU", sPrintedValue_2);
          rowAux_2.setAttribute("sum_energy_cooldown_MMBTU", sValue_2);

      } /* Loop de todos los cargamentos */
      // After the last day, a cargo that still has a number on that day is appended. Its row is
      // dated the month's last day.
      Calendar calFecHorCarga = GregorianCalendar.getInstance();
      calFecHorCarga.setTime(new Date(tsFecHorCarga_1.getTime()));
      if(booCarga_1 && REQ_MONTH == calFecHorCarga.get(Calendar.MONTH)){
          row_1.setAttribute("date",getDateAsString(tsFecHorCarga_1, header));
          del_out.appendChild(row_1);
      }
      calFecHorCarga = GregorianCalendar.getInstance();
      calFecHorCarga.setTime(new Date(tsFecHorCarga_2.getTime()));
      if(booCarga_2 && REQ_MONTH == calFecHorCarga.get(Calendar.MONTH)){
          row_2.setAttribute("date",getDateAsString(tsFecHorCarga_2, header));
          del_out.appendChild(row_2);
      }
      // delivered_output is appended even when no row qualified. In that case it holds only
      // compute_year_month.
      refReport.appendChild(del_out);

     /* Totales */
     Element total = doc.createElement("total_delivered_output");
     String strValor = "";
     iPrecission = ((Integer)listPrecission.get(7)).intValue();
     
     int sizeListTotales = listTotales.size();
     
     // Suppose only DO_sum_energy_cooldown_MMBTU_2 had values, summing to 40. listTotales then has
     // 16 entries with 40 at index 15, so this total is 0 + 40 = 40.
     if(sizeListTotales > 7){
         dEnergyCooldownMMBTU = (((Double)listTotales.get(7)));
         if(sizeListTotales > 15){
             dEnergyCooldownMMBTU += (((Double)listTotales.get(15)));
         }        
     }else{
         dEnergyCooldownMMBTU = 0.0;
     }
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dEnergyCooldownMMBTU, iPrecission, header);
     total.setAttribute("sum_energy_cooldown_mmbtu", strValor);
     iPrecission = ((Integer)listPrecission.get(6)).intValue();
     
     
     // Index 6 and index 14 hold cooldown energy in kWh for slot 1 and slot 2.
     if(sizeListTotales > 6){
        dEnergyCooldownkWh = (((Double)listTotales.get(6)));
        if(sizeListTotales > 14){
            dEnergyCooldownkWh += (((Double)listTotales.get(14))); 
        }
     }else{
        dEnergyCooldownkWh = 0.0;    
     }
     
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dEnergyCooldownkWh, iPrecission, header);
     total.setAttribute("sum_energy_cooldown_kwh", strValor);
     iPrecission = ((Integer)listPrecission.get(5)).intValue();
     
     
     // Index 5 and index 13 hold cooldown mass; a list of 6 to 13 entries gives only the slot 1
     // value.
     if(sizeListTotales > 5){     
        dMassCooldown = (((Double)listTotales.get(5)));
        if(sizeListTotales > 13){
            dMassCooldown += (((Double)listTotales.get(13)));
        }
     }else{
        dMassCooldown = 0.0;
     }
     
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dMassCooldown, iPrecission, header);
     total.setAttribute("sum_mass_cooldown", strValor);
     iPrecission = ((Integer)listPrecission.get(4)).intValue();
     
     // Index 4 and index 12 hold cooldown volume.
     if(sizeListTotales > 4){     
        dVolCooldown = (((Double)listTotales.get(4)));
        if(sizeListTotales > 12){
            dVolCooldown += (((Double)listTotales.get(12)));
        }
     }else{
        dVolCooldown = 0.0;
     }
     
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dVolCooldown, iPrecission, header);
     total.setAttribute("sum_vol_cooldown", strValor);
     iPrecission = ((Integer)listPrecission.get(3)).intValue();

     
     // Index 3 and index 11 hold loaded energy in MMBTU.
     if(sizeListTotales > 3){
        dEnergyLoadedMMBTU = (((Double)listTotales.get(3)));
        if(sizeListTotales > 11){
            dEnergyLoadedMMBTU += (((Double)listTotales.get(11)));
        }
     }else{
        dEnergyLoadedMMBTU = 0.0;
     }
     
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dEnergyLoadedMMBTU, iPrecission, header);
     total.setAttribute("sum_energy_loaded_mmbtu", strValor);
     iPrecission = ((Integer)listPrecission.get(2)).intValue();
     
     
     // Index 2 and index 10 hold loaded energy in kWh.
     if(sizeListTotales > 2){     
        dEnergyLoadedkWh = (((Double)listTotales.get(2)));
        if(sizeListTotales > 10){
            dEnergyLoadedkWh += (((Double)listTotales.get(10)));
        }
     }else{
        dEnergyLoadedkWh = 0.0;
     }
     
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dEnergyLoadedkWh, iPrecission, header);
     total.setAttribute("sum_energy_loaded_kwh", strValor);
     iPrecission = ((Integer)listPrecission.get(1)).intValue();
     
     
     // Index 1 and index 9 hold loaded mass.
     if(sizeListTotales > 1){
        dMassLoaded  = (((Double)listTotales.get(1)));
        if(sizeListTotales > 9){
            dMassLoaded += (((Double)listTotales.get(9)));
        }
     }else{
        dMassLoaded = 0.0;
     }
     
     
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dMassLoaded , iPrecission, header);
     total.setAttribute("sum_mass_loaded", strValor);
     iPrecission = ((Integer)listPrecission.get(0)).intValue();
     
     
     // Index 0 and index 8 hold loaded volume. An empty list gives 0 at precision 0 when no
     // precision was set.
     if(sizeListTotales > 0){
        dVolLoaded = (((Double)listTotales.get(0)));
        if(sizeListTotales > 8){
            dVolLoaded += (((Double)listTotales.get(8)));
        }
     }else{
        dVolLoaded = 0.0;
     }
     
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dVolLoaded, iPrecission, header);

     total.setAttribute("sum_vol_loaded",strValor);
     // The total element follows delivered_output under report.
     refReport.appendChild(total);

  }



	/**
	 * Reads the values of each configured LNG delivered measure (by formula or by
	 * measure), spreads them over the per-day lists and adds each measure's total
	 * to listTotales.
	 */
	private static void getLNGDeliveredMeasurements(
			List list,
			List listLNGVesselName,
			List listCargoNo,
			List listSumVol,
			List listSumMass,
			List listSumEnergykWh,
			List listSumEnergyMMBTU,
			List listPrecission,
			Timestamp tsFecHorRef,
			CenRqHeaderData header,
			List listTotales)
	throws CenBusinessRuleException {

		CenopeBalanceRepMedSegas confMed = null;
		Timestamp tsFecHorMed = null;

		List lMeasurements = null;
		CenBdiMeasureReadingsValuesData values = null;
		CenBdiFormuladorAuxFormulaData fData = null;
		List lResultForms = null;

		int i = 0;

		try {

			Calendar calReq = GregorianCalendar.getInstance();
			calReq.setTime(new java.util.Date(tsFecHorRef.getTime()));
			// The month index is passed to setLNGDeliveredValues, which uses it to place each
			// value on its day.
			final int REQ_MONTH = calReq.get(Calendar.MONTH);

			// Values stored in the day lists are formatted with 9 decimals. setLNGDeliveredResult
			// applies each column's configured precision when it writes them.
			final int maxPrecission = 9;

			final int SIZE = list.size();
			for (i = 0; i < SIZE; i++) {

				confMed = (CenopeBalanceRepMedSegas)list.get(i);
				// The column precision is set from this configuration before its values are read.
				// Plain and _2 names share a column, so the last matching configuration in the
				// list decides it.
				setPrecissionLNGDelivered(listPrecission, confMed);

				lResultForms = new ArrayList(5);
				lMeasurements = new ArrayList(5);

				// A formula configuration produces one request per day of the month. A measure
				// configuration produces one request covering the whole month.
				analizeConfMed(confMed, tsFecHorRef, lResultForms, lMeasurements, header);

				if (!confMed.isNullCodFor()) {

					int j = 0;

					String sValue = "";
					String sTotalValue= "";

					BigDecimal bdValue = null;
					BigDecimal bdValueAux = null;

					for (j = 0; j < lResultForms.size(); j++) {

						fData = (CenBdiFormuladorAuxFormulaData) lResultForms.get(j);

						int iPrecission = 0;
						if (!confMed.isNullDecimalNumberPrecision()) {
							iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
						}

						if(fData.getValue() != null){
							sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(
									fData.getValue(),
									maxPrecission,
									header);
							// The unrounded value is summed in double arithmetic; for example,
							// 10.5 and 4.5 leave "15.0".
							bdValue = new BigDecimal(Double.toString(fData.getValue().doubleValue()));
							if(!"".equals(sTotalValue)){
								bdValueAux = new BigDecimal(sTotalValue);
								sTotalValue = Double.toString(bdValue.doubleValue()+bdValueAux.doubleValue());
							}else{
									sTotalValue = Double.toString(bdValue.doubleValue());
							}
						}else{
							// A result without a value still clears that day's slot for this
							// measure.
							sValue = "";
						}

						// The day comes from the result's own reference date.
						tsFecHorMed = fData.getFecHorRef();

						setLNGDeliveredValues(confMed,
								listLNGVesselName,
								listCargoNo,
								listSumVol,
								listSumMass,
								listSumEnergykWh,
								listSumEnergyMMBTU,
								sValue,
								tsFecHorMed,
								REQ_MONTH);
					}

					// A total is added only when at least one result had a value, at the fixed
					// position of its measure.
					if(!"".equals(sTotalValue)){
						addTotalByMeasure(listTotales, _LD_TOTALS, confMed.getDesMedidaOpe(), Double.parseDouble(sTotalValue));
					}

				} else if (!confMed.isNullCodMedida()) {

					int j = 0;

					final int SIZE_M = lMeasurements.size();

					String sTotalValue= "";

					BigDecimal bdValue = null;
					BigDecimal bdValueAux = null;

					for (j = 0; j < SIZE_M; j++) {

						String sValue = "";

						int iPrecission = 0;
						if (!confMed.isNullDecimalNumberPrecision()) {
							iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
						}

						values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
						// Enumerated values are shown as text and are not added to the total
						if (values.getDescValueEnum() != null) {
							sValue = values.getValueString();
						}else if (!values.getValueIsNull()) {
							sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(
									values.getValue(),
									maxPrecission,
									header);
							// Numeric readings are summed the same way as formula results.
							bdValue = new BigDecimal(Double.toString(values.getValue()));
							if(!"".equals(sTotalValue)){
								bdValueAux = new BigDecimal(sTotalValue);
								sTotalValue = Double.toString(bdValue.doubleValue()+bdValueAux.doubleValue());
							}else{
									sTotalValue = Double.toString(bdValue.doubleValue());
							}
						}

						// Readings without a date are not placed on any day. A numeric value has
						// already been counted in the total by then.
						if(!values.getMeasureDateIsNull()){
							tsFecHorMed = values.getMeasureDate();
							setLNGDeliveredValues(confMed,
									listLNGVesselName,
									listCargoNo,
									listSumVol,
									listSumMass,
									listSumEnergykWh,
									listSumEnergyMMBTU,
									sValue,
									tsFecHorMed,
									REQ_MONTH);
						}
					}

					if(!"".equals(sTotalValue)){
						// Names outside _LD_TOTALS, such as vessel name and cargo number, leave
						// listTotales unchanged.
						addTotalByMeasure(listTotales, _LD_TOTALS, confMed.getDesMedidaOpe(), Double.parseDouble(sTotalValue));
					}
				}
			}

		} catch (CenBusinessRuleException e) {
			throw e;
		}
	}

	/**
	 * Stores sValue in the list matching the measure, at the position of the day of the
	 * month (position 0 when the measure date is outside the requested month). Slot 0 of
	 * each entry holds the main measure, slot 1 the "_2" measure.
	 */
	private static void setLNGDeliveredValues(CenopeBalanceRepMedSegas confMed,
			List listLNGVesselName,
			List listCargoNo,
			List listSumVol,
			List listSumMass,
			List listSumEnergykWh,
			List listSumEnergyMMBTU,
			String sValue,
			Timestamp tsFecHorMed,
			int REQ_MONTH){

		// The index defaults to 0, so a value dated outside the requested month lands on day 1.
		int iPos = 0;

		String []strValor = {"", ""};
		String []strLNGVesselName = {"", ""};
		String []strCargoNo = {"", ""};
		String []strSumVol = {"", ""};
		String []strSumMass = {"", ""};
		String []strSumEnergykWh = {"", ""};
		String []strSumEnergyMMBTU = {"", ""};

		Calendar cal = GregorianCalendar.getInstance();
		cal.setTime(new java.util.Date(tsFecHorMed.getTime()));
		// For example, a value dated the 9th of the requested month goes to index 8.
		if(REQ_MONTH == cal.get(Calendar.MONTH)){
			iPos = (cal.get(Calendar.DAY_OF_MONTH) - 1);
		}

		// Each branch makes a new two-slot array, copies the other slot from the current entry,
		// writes sValue to its own slot and replaces the entry. Names that match no branch change
		// nothing.
		if(confMed.getDesMedidaOpe().equals("LD_lng_vessel_name")){

			strValor =(String [])listLNGVesselName.get(iPos);
			strLNGVesselName[1] = strValor[1];
			strLNGVesselName[0] = sValue;

			listLNGVesselName.set(iPos, strLNGVesselName);
		}else if (confMed.getDesMedidaOpe().equals("LD_cargo_no")){

			strValor =(String [])listCargoNo.get(iPos);
			strCargoNo[1] = strValor[1];
			strCargoNo[0] = sValue;

			listCargoNo.set(iPos, strCargoNo);
		}else if (confMed.getDesMedidaOpe().equals("LD_sum_vol_delivered")){

			strValor =(String [])listSumVol.get(iPos);
			strSumVol[1] = strValor[1];
			strSumVol[0] = sValue;

			listSumVol.set(iPos, strSumVol);
		}else if (confMed.getDesMedidaOpe().equals("LD_sum_mass_delivered")){

			strValor =(String [])listSumMass.get(iPos);
			strSumMass[1] = strValor[1];
			strSumMass[0] = sValue;

			listSumMass.set(iPos, strSumMass);
		}else if (confMed.getDesMedidaOpe().equals("LD_sum_energy_delivered_kwh")){

			strValor =(String [])listSumEnergykWh.get(iPos);
			strSumEnergykWh[1] = strValor[1];
			strSumEnergykWh[0] = sValue;

			listSumEnergykWh.set(iPos, strSumEnergykWh);
		}else if (confMed.getDesMedidaOpe().equals("LD_sum_energy_delivered_MMBTU")){

			strValor =(String [])listSumEnergyMMBTU.get(iPos);
			strSumEnergyMMBTU[1] = strValor[1];
			strSumEnergyMMBTU[0] = sValue;

			listSumEnergyMMBTU.set(iPos, strSumEnergyMMBTU);
		}else if(confMed.getDesMedidaOpe().equals("LD_lng_vessel_name_2")){
			strValor =(String [])listLNGVesselName.get(iPos);
			strLNGVesselName[0] = strValor[0];
			strLNGVesselName[1] = sValue;

			listLNGVesselName.set(iPos, strLNGVesselName);
		}else if (confMed.getDesMedidaOpe().equals("LD_cargo_no_2")){

			strValor =(String [])listCargoNo.get(iPos);
			strCargoNo[0] = strValor[0];
			strCargoNo[1] = sValue;

			listCargoNo.set(iPos, strCargoNo);
		}else if (confMed.getDesMedidaOpe().equals("LD_sum_vol_delivered_2")){

			strValor =(String [])listSumVol.get(iPos);
			strSumVol[0] = strValor[0];
			strSumVol[1] = sValue;

			listSumVol.set(iPos, strSumVol);
		}else if (confMed.getDesMedidaOpe().equals("LD_sum_mass_delivered_2")){

			strValor =(String [])listSumMass.get(iPos);
			strSumMass[0] = strValor[0];
			strSumMass[1] = sValue;

			listSumMass.set(iPos, strSumMass);
		}else if (confMed.getDesMedidaOpe().equals("LD_sum_energy_delivered_kwh_2")){

			strValor =(String [])listSumEnergykWh.get(iPos);
			strSumEnergykWh[0] = strValor[0];
			strSumEnergykWh[1] = sValue;

			listSumEnergykWh.set(iPos, strSumEnergykWh);
		}else if (confMed.getDesMedidaOpe().equals("LD_sum_energy_delivered_MMBTU_2")){

			strValor =(String [])listSumEnergyMMBTU.get(iPos);
			strSumEnergyMMBTU[0] = strValor[0];
			strSumEnergyMMBTU[1] = sValue;

			listSumEnergyMMBTU.set(iPos, strSumEnergyMMBTU);
		}
	}



	// Fills the LNG delivered section of the report with one row per cargo
	// (two cargo slots per day) and appends the totals.
	final private static void setLNGDeliveredResult(Document doc,
			Timestamp tsFecHorRef, List listLNGVesselName, List listCargoNo,
			List listSumVol, List listSumMass, List listSumEnergykWh,
			List listSumEnergyMMBTU, List listPrecission,
			CenRqHeaderData header, List listTotales)
			throws InvalidResult {
		NodeList refNodeList = null;
		Node refReport = null;
		Timestamp tsFecHorMed = null;
		Timestamp tsFecHorIni = null;
		String sValue_1 = null;
		String sValue_2 = null;
		String sPrintedValue_1 = null;
		String sPrintedValue_2 = null;
		double dVolLoaded_1 = 0.0;
		double dMassLoaded_1 = 0.0;
		double dEnergyLoadedkWh_1 = 0.0;
		double dEnergyLoadedMMBTU_1 = 0.0;
		double dVolLoaded_2 = 0.0;
		double dMassLoaded_2 = 0.0;
		double dEnergyLoadedkWh_2 = 0.0;
		double dEnergyLoadedMMBTU_2 = 0.0;
		// This is the same per-slot state as in setDeliveredOutputResult: whether the slot has a
		// cargo today and had one yesterday, whether today continues the open cargo, and that
		// cargo's number, date, running sums and vessel name.
		boolean booCarga_1 = false;
		boolean booCargaAux_1 = false;
		boolean booCarga_2 = false;
		boolean booCargaAux_2 = false;
		Timestamp tsFecHorCarga_1 = null;
		Timestamp tsFecHorCarga_2 = null;
		String strVolLoaded_1 = "";
		String strMassLoadedAux_1 = "";
		String strEnergyLoadedkWhAux_1 = "";
		String strEnergyLoadedMMBTUAux_1 = "";
		String strVesselName_1 = "";
		String strCargoNo_1 = "";
		String strVolLoaded_2 = "";
		String strMassLoadedAux_2 = "";
		String strEnergyLoadedkWhAux_2 = "";
		String strEnergyLoadedMMBTUAux_2 = "";
		String strVesselName_2 = "";
		String strCargoNo_2 = "";
		boolean booContinueCarga_1 = false;
		boolean booContinueCarga_2 = false;
		Element row1 = null;
		Element row2 = null;
		Element rowAux1 = null;
		Element rowAux2 = null;
		double dValue_1 = 0.0;
		double dValue_2 = 0.0;
		int iPrecission = 0;

		refNodeList = doc.getElementsByTagName("report");
		refReport = refNodeList.item(0);
		Calendar cal = GregorianCalendar.getInstance();
		cal.setTime(new java.util.Date(tsFecHorRef.getTime()));
		cal.set(Calendar.DAY_OF_MONTH, 1);
		tsFecHorIni = new Timestamp(cal.getTime().getTime());
		// Both slot dates start at day 1 and move forward together. Every appended row is
		// therefore dated the last day of its cargo run.
		tsFecHorCarga_1 = tsFecHorIni;
		tsFecHorCarga_2 = tsFecHorIni;
		final int REQ_MONTH = cal.get(Calendar.MONTH);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM");

		Element del_out = doc.createElement("lng_delivered");
		// compute_year_month is formatted as yyyy_MM in the default locale.
		del_out.setAttribute("compute_year_month", formatter.format(tsFecHorRef));
		final int SIZE = listLNGVesselName.size();
		for (int i = 0; i < SIZE; i++) {
			booCargaAux_1 = booCarga_1;
			booCargaAux_2 = booCarga_2;
			tsFecHorMed = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0,
					i, 0, 0, 0);
			// The array belongs to listCargoNo, so blank numbers and continuation numbers are
			// written back into the list.
			String [] strCargoNo = (String[]) listCargoNo.get(i);
			// A null or blank number closes the open cargo of slot 1. A number equal to
			// yesterday's continues it, and any other number starts a new one.
			if (strCargoNo[0] != null && !"".equals(strCargoNo[0].trim())) {
				booCarga_1 = true;
				if (strCargoNo[0].equals(strCargoNo_1)) {
					booContinueCarga_1 = true;
				} else {
					booContinueCarga_1 = false;
				}
			} else {
				booContinueCarga_1 = false;
				booCarga_1 = false;
				strCargoNo[0] = "";
			}
			if (strCargoNo[1] != null && !"".equals(strCargoNo[1].trim())) {
				booCarga_2 = true;
				if (strCargoNo[1].equals(strCargoNo_2)) {
					booContinueCarga_2 = true;
				} else {
					booContinueCarga_2 = false;
				}
			} else {
				booContinueCarga_2 = false;
				booCarga_2 = false;
				strCargoNo[1] = "";
			}
			Calendar calFecHorCarga = GregorianCalendar.getInstance();
			calFecHorCarga.setTime(new java.util.Date(tsFecHorCarga_1.getTime()));
			// Yesterday's row is appended when yesterday had a cargo that today does not continue.
			// The row gets yesterday's date, and the month test passes for every date inside the
			// loop.
			if (booCargaAux_1 && booContinueCarga_1 == false && REQ_MONTH == calFecHorCarga.get(Calendar.MONTH)) {
				row1.setAttribute("date",
						getDateAsString(tsFecHorCarga_1, header));
				del_out.appendChild(row1);
			}
			
			calFecHorCarga.setTime(new java.util.Date(tsFecHorCarga_2.getTime()));
			if (booCargaAux_2 && booContinueCarga_2 == false && REQ_MONTH == calFecHorCarga.get(Calendar.MONTH)) {
				row2.setAttribute("date",
						getDateAsString(tsFecHorCarga_2, header));
				del_out.appendChild(row2);
			}
			
			if (booContinueCarga_1) {
				strCargoNo[0] = strCargoNo_1;
				tsFecHorCarga_1 = tsFecHorMed;
			} else {
				strCargoNo_1 = strCargoNo[0];
				tsFecHorCarga_1 = tsFecHorMed;
			}
			if (booContinueCarga_2) {
				strCargoNo[1] = strCargoNo_2;
				tsFecHorCarga_2 = tsFecHorMed;
			} else {
				strCargoNo_2 = strCargoNo[1];
				tsFecHorCarga_2 = tsFecHorMed;
			}
			// New rows are made for today. Only the last day of a run is appended, carrying the
			// sums collected over the whole run.
			row1 = doc.createElement("rowdata");
			rowAux1 = doc.createElement("rowdata");
			row2 = doc.createElement("rowdata");
			rowAux2 = doc.createElement("rowdata");
			row1.setAttribute("cargo_no", strCargoNo[0]);
			row2.setAttribute("cargo_no", strCargoNo[1]);
			dValue_1 = 0.0;
			dValue_2 = 0.0;
			// Delivered volume uses precision index 0. A continuing day with a value adds it to
			// the running sum, and a continuing day without one carries the sum into the list. A
			// new cargo restarts the sum from the day's value. For example, 200 then 300 on
			// consecutive days of one cargo print 200 and then 500.
			String [] strVolume = (String[]) listSumVol.get(i);
			sPrintedValue_1 = null;
			sPrintedValue_2 = null;
			if (strVolume[0] == null) {
				strVolume[0] = "";
			}
			if (strVolume[1] == null) {
				strVolume[1] = "";
			}
			if (booContinueCarga_1) {
				if (booCarga_1 && !"".equals(strVolume[0])) {
					dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(
							strVolume[0], header);
					dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(
							strVolLoaded_1, header);
					iPrecission = ((Integer) listPrecission.get(0)).intValue();
					sValue_1 = CenOpeBpSegasReportHelper
							.getRoundedValueAsString(dValue_1, iPrecission,
                                                                 header);
					sPrintedValue_1 = sValue_1;
					strVolLoaded_1 = sValue_1;
				} else {
					strVolume[0] = strVolLoaded_1;
				}
			} else {
				strVolLoaded_1 = strVolume[0];
			}
			if (booContinueCarga_2) {
				if (booCarga_2 && !"".equals(strVolume[1])) {
					dValue_2 = CenOpeBpSegasReportHelper
							.getStringAsDouble(strVolume[1], header);
					dValue_2 += CenOpeBpSegasReportHelper
							.getStringAsDouble(strVolLoaded_2, header);
					iPrecission = ((Integer) listPrecission.get(0)).intValue();
					sValue_2 = CenOpeBpSegasReportHelper
							.getRoundedValueAsString(dValue_2, iPrecission,
                                                                 header);
					sPrintedValue_2 = sValue_2;
					strVolLoaded_2 = sValue_2;
				} else {
					strVolume[1] = strVolLoaded_2;
				}
			} else {
				strVolLoaded_2 = strVolume[1];
			}
			// Days that did not go through the sum print the formatted list entry, which is the
			// day's own value or the carried sum.
			if (sPrintedValue_1 == null) {
				iPrecission = ((Integer) listPrecission.get(0)).intValue();
				sPrintedValue_1 = CenOpeBpSegasReportHelper
						.getRoundedValueAsString(
								CenOpeBpSegasReportHelper.getStringAsDouble(
										strVolume[0], header), iPrecission,
                                                         header);
			}
			if (sPrintedValue_2 == null) {
				iPrecission = ((Integer) listPrecission.get(0)).intValue();
				sPrintedValue_2 = CenOpeBpSegasReportHelper
						.getRoundedValueAsString(
								CenOpeBpSegasReportHelper.getStringAsDouble(
										strVolume[1], header), iPrecission,
                                                         header);
			}

			sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(
					CenOpeBpSegasReportHelper.getStringAsDouble(strVolume[0],
                                                                    header),
					iPrecission, header);
			// The printed value is formatted again with the precision read last, which is index 0
			// for this quantity.
			sPrintedValue_1 = CenOpeBpSegasReportHelper
					.getRoundedValueAsString(
							CenOpeBpSegasReportHelper.getStringAsDouble(
									sPrintedValue_1, header), iPrecission,
                                                      header);
			row1.setAttribute("sum_vol_delivered", sPrintedValue_1);
			rowAux1.setAttribute("sum_vol_delivered", sValue_1);

			sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(
					CenOpeBpSegasReportHelper.getStringAsDouble(strVolume[1],
                                                                    header),
					iPrecission, header);
			sPrintedValue_2 = CenOpeBpSegasReportHelper
					.getRoundedValueAsString(
							CenOpeBpSegasReportHelper.getStringAsDouble(
									sPrintedValue_2, header), iPrecission,
                                                      header);
			row2.setAttribute("sum_vol_delivered", sPrintedValue_2);
			rowAux2.setAttribute("sum_vol_delivered", sValue_2);

			dValue_1 = 0.0;
			dValue_2 = 0.0;
			// Delivered energy in MMBTU uses precision index 3 and the same per-slot rules as
			// volume.
			String [] strEnergyMMBTU = ((String[]) listSumEnergyMMBTU
					.get(i));
			sPrintedValue_1 = null;
			sPrintedValue_2 = null;
			if (strEnergyMMBTU[0] == null) {
				strEnergyMMBTU[0] = "";
			}
			if (strEnergyMMBTU[1] == null) {
				strEnergyMMBTU[1] = "";
			}
                        if (booContinueCarga_1) {
				if (booCarga_1 && !"".equals(strEnergyMMBTU[0])) {
					dValue_1 = CenOpeBpSegasReportHelper
							.getStringAsDouble(strEnergyMMBTU[0], header);
					dValue_1 += CenOpeBpSegasReportHelper
							.getStringAsDouble(
									strEnergyLoadedMMBTUAux_1, header);
					iPrecission = ((Integer) listPrecission.get(3)).intValue();
					sValue_1 = CenOpeBpSegasReportHelper
							.getRoundedValueAsString(dValue_1, iPrecission,
                                                                 header);
					sPrintedValue_1 = sValue_1;
					strEnergyLoadedMMBTUAux_1 = sValue_1;
				} else {
					strEnergyMMBTU[0] = strEnergyLoadedMMBTUAux_1;
				}
			} else {
				strEnergyLoadedMMBTUAux_1 = strEnergyMMBTU[0];
			}
			if (booContinueCarga_2) {
				if (booCarga_2 && !"".equals(strEnergyMMBTU[1])) {
					dValue_2 = CenOpeBpSegasReportHelper
							.getStringAsDouble(strEnergyMMBTU[1], header);
					dValue_2 += CenOpeBpSegasReportHelper
							.getStringAsDouble(
									strEnergyLoadedMMBTUAux_2, header);
					iPrecission = ((Integer) listPrecission.get(3)).intValue();
					sValue_2 = CenOpeBpSegasReportHelper
							.getRoundedValueAsString(dValue_2, iPrecission,
                                                                 header);
					sPrintedValue_2 = sValue_2;
					strEnergyLoadedMMBTUAux_2 = sValue_2;
				} else {
					strEnergyMMBTU[1] = strEnergyLoadedMMBTUAux_2;
				}
			} else {
				strEnergyLoadedMMBTUAux_2 = strEnergyMMBTU[1];
			}
			if (sPrintedValue_1 == null) {
				iPrecission = ((Integer) listPrecission.get(3)).intValue();
				sPrintedValue_1 = CenOpeBpSegasReportHelper
						.getRoundedValueAsString(
								CenOpeBpSegasReportHelper.getStringAsDouble(
										strEnergyMMBTU[0], header),
								iPrecission, header);
			}
			if (sPrintedValue_2 == null) {
				iPrecission = ((Integer) listPrecission.get(3)).intValue();
				sPrintedValue_2 = CenOpeBpSegasReportHelper
						.getRoundedValueAsString(
								CenOpeBpSegasReportHelper.getStringAsDouble(
										strEnergyMMBTU[1], header),
								iPrecission, header);
			}

			sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(
					CenOpeBpSegasReportHelper.getStringAsDouble(
							strEnergyMMBTU[0], header), iPrecission, header);
			sPrintedValue_1 = CenOpeBpSegasReportHelper
					.getRoundedValueAsString(
							CenOpeBpSegasReportHelper.getStringAsDouble(
									sPrintedValue_1, header), iPrecission,
                                                      header);
			row1.setAttribute("sum_energy_delivered_MMBTU",
					sPrintedValue_1);
			rowAux1.setAttribute("sum_energy_delivered_MMBTU",
					sValue_1);

			sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(
					CenOpeBpSegasReportHelper.getStringAsDouble(
							strEnergyMMBTU[1], header), iPrecission, header);
			sPrintedValue_2 = CenOpeBpSegasReportHelper
					.getRoundedValueAsString(
							CenOpeBpSegasReportHelper.getStringAsDouble(
									sPrintedValue_2, header), iPrecission,
                                                      header);
			row2.setAttribute("sum_energy_delivered_MMBTU",
					sPrintedValue_2);
			rowAux2.setAttribute("sum_energy_delivered_MMBTU",
					sValue_2);

			// The vessel name of a run's first day is repeated on the later days of that run.
			String [] strLNGVesselName = ((String[]) listLNGVesselName
					.get(i));
			if (strLNGVesselName[0] == null) {
				strLNGVesselName[0] = "";
			}
			if (strLNGVesselName[1] == null) {
				strLNGVesselName[1] = "";
			}
			if (booContinueCarga_1) {
				strLNGVesselName[0] = strVesselName_1;
			} else {
				strVesselName_1 = strLNGVesselName[0];
			}
			row1.setAttribute("lng_vessel_name",
					strLNGVesselName[0]);
			if (booContinueCarga_2) {
				strLNGVesselName[1] = strVesselName_2;
			} else {
				strVesselName_2 = strLNGVesselName[1];
			}
			row2.setAttribute("lng_vessel_name",
					strLNGVesselName[1]);

			dValue_1 = 0.0;
			dValue_2 = 0.0;
			// Delivered mass uses precision index 1, with sums per slot.
			String [] strMass = (String[]) listSumMass.get(i);
			sPrintedValue_1 = null;
			sPrintedValue_2 = null;
			if (strMass[0] == null) {
				strMass[0] = "";
			}
			if (strMass[1] == null) {
				strMass[1] = "";
			}
			if (booContinueCarga_1) {
				if (booCarga_1 && !"".equals(strMass[0])) {
					dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(
							strMass[0], header);
					dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(
							strMassLoadedAux_1, header);
					iPrecission = ((Integer) listPrecission.get(1)).intValue();
					sValue_1 = CenOpeBpSegasReportHelper
							.getRoundedValueAsString(dValue_1, iPrecission,
                                                                 header);
					sPrintedValue_1 = sValue_1;
					strMassLoadedAux_1 = sValue_1;
				} else {
					strMass[0] = strMassLoadedAux_1;
				}
			} else {
				strMassLoadedAux_1 = strMass[0];
			}
			if (booContinueCarga_2) {
				if (booCarga_2 && !"".equals(strMass[1])) {
					dValue_2 = CenOpeBpSegasReportHelper
							.getStringAsDouble(strMass[1], header);
					dValue_2 += CenOpeBpSegasReportHelper
							.getStringAsDouble(strMassLoadedAux_2, header);
					iPrecission = ((Integer) listPrecission.get(1)).intValue();
					sValue_2 = CenOpeBpSegasReportHelper
							.getRoundedValueAsString(dValue_2, iPrecission,
                                                                 header);
					sPrintedValue_2 = sValue_2;
					strMassLoadedAux_2 = sValue_2;
				} else {
					strMass[1] = strMassLoadedAux_2;
				}
			} else {
				strMassLoadedAux_2 = strMass[1];
			}
			if (sPrintedValue_1 == null) {
				iPrecission = ((Integer) listPrecission.get(1)).intValue();
				sPrintedValue_1 = CenOpeBpSegasReportHelper
						.getRoundedValueAsString(
								CenOpeBpSegasReportHelper.getStringAsDouble(
										strMass[0], header), iPrecission,
                                                         header);
			}
			if (sPrintedValue_2 == null) {
				iPrecission = ((Integer) listPrecission.get(1)).intValue();
				sPrintedValue_2 = CenOpeBpSegasReportHelper
						.getRoundedValueAsString(
								CenOpeBpSegasReportHelper.getStringAsDouble(
										strMass[1], header), iPrecission,
                                                         header);
			}

			sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(
					CenOpeBpSegasReportHelper.getStringAsDouble(strMass[0],
                                                                    header),
					iPrecission, header);
			sPrintedValue_1 = CenOpeBpSegasReportHelper
					.getRoundedValueAsString(
							CenOpeBpSegasReportHelper.getStringAsDouble(
									sPrintedValue_1, header), iPrecission,
                                                      header);
			row1.setAttribute("sum_mass_delivered", sPrintedValue_1);
			rowAux1.setAttribute("sum_mass_delivered", sValue_1);

			sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(
					CenOpeBpSegasReportHelper.getStringAsDouble(strMass[1],
                                                                    header),
					iPrecission, header);
			sPrintedValue_2 = CenOpeBpSegasReportHelper
					.getRoundedValueAsString(
							CenOpeBpSegasReportHelper.getStringAsDouble(
									sPrintedValue_2, header), iPrecission,
                                                      header);
			row2.setAttribute("sum_mass_delivered", sPrintedValue_2);
			rowAux2.setAttribute("sum_mass_delivered", sValue_2);

			dValue_1 = 0.0;
			dValue_2 = 0.0;
			// Delivered energy in kWh uses precision index 2, with sums per slot.
			String [] strEnergykWh = ((String[]) listSumEnergykWh
					.get(i));
			sPrintedValue_1 = null;
			sPrintedValue_2 = null;
			if (strEnergykWh[0] == null) {
				strEnergykWh[0] = "";
			}
			if (strEnergykWh[1] == null) {
				strEnergykWh[1] = "";
			}
			if (booContinueCarga_1) {
				if (booCarga_1 && !"".equals(strEnergykWh[0])) {
					dValue_1 = CenOpeBpSegasReportHelper
							.getStringAsDouble(strEnergykWh[0], header);
					dValue_1 += CenOpeBpSegasReportHelper
							.getStringAsDouble(strEnergyLoadedkWhAux_1,
									header);
					iPrecission = ((Integer) listPrecission.get(2)).intValue();
					sValue_1 = CenOpeBpSegasReportHelper
							.getRoundedValueAsString(dValue_1, iPrecission,
                                                                 header);
					sPrintedValue_1 = sValue_1;
					strEnergyLoadedkWhAux_1 = sValue_1;
				} else {
					strEnergykWh[0] = strEnergyLoadedkWhAux_1;
				}
			} else {
				strEnergyLoadedkWhAux_1 = strEnergykWh[0];
			}
			if (booContinueCarga_2) {
				if (booCarga_2 && !"".equals(strEnergykWh[1])) {
					dValue_2 = CenOpeBpSegasReportHelper
							.getStringAsDouble(strEnergykWh[1], header);
					dValue_2 += CenOpeBpSegasReportHelper
							.getStringAsDouble(strEnergyLoadedkWhAux_2,
									header);
					iPrecission = ((Integer) listPrecission.get(2)).intValue();
					sValue_2 = CenOpeBpSegasReportHelper
							.getRoundedValueAsString(dValue_2, iPrecission,
                                                                 header);
					sPrintedValue_2 = sValue_2;
					strEnergyLoadedkWhAux_2 = sValue_2;
				} else {
					strEnergykWh[1] = strEnergyLoadedkWhAux_2;
				}
			} else {
				strEnergyLoadedkWhAux_2 = strEnergykWh[1];
			}
			if (sPrintedValue_1 == null) {
				iPrecission = ((Integer) listPrecission.get(2)).intValue();
				sPrintedValue_1 = CenOpeBpSegasReportHelper
						.getRoundedValueAsString(
								CenOpeBpSegasReportHelper.getStringAsDouble(
										strEnergykWh[0], header), iPrecission,
                                                         header);
			}
			if (sPrintedValue_2 == null) {
				iPrecission = ((Integer) listPrecission.get(2)).intValue();
				sPrintedValue_2 = CenOpeBpSegasReportHelper
						.getRoundedValueAsString(
								CenOpeBpSegasReportHelper.getStringAsDouble(
										strEnergykWh[1], header), iPrecission,
                                                         header);
			}

			sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(
					CenOpeBpSegasReportHelper.getStringAsDouble(
							strEnergykWh[0], header), iPrecission, header);
			sPrintedValue_1 = CenOpeBpSegasReportHelper
					.getRoundedValueAsString(
							CenOpeBpSegasReportHelper.getStringAsDouble(
									sPrintedValue_1, header), iPrecission,
                                                      header);
			row1.setAttribute("sum_energy_delivered_kwh",
					sPrintedValue_1);
			rowAux1.setAttribute("sum_energy_delivered_kwh",
					sValue_1);

			sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(
					CenOpeBpSegasReportHelper.getStringAsDouble(
							strEnergykWh[1], header), iPrecission, header);
			sPrintedValue_2 = CenOpeBpSegasReportHelper
					.getRoundedValueAsString(
							CenOpeBpSegasReportHelper.getStringAsDouble(
									sPrintedValue_2, header), iPrecission,
                                                      header);
			row2.setAttribute("sum_energy_delivered_kwh",
					sPrintedValue_2);
			rowAux2.setAttribute("sum_energy_delivered_kwh",
					sValue_2);
		}

		// A cargo still open on the last day is appended, dated the month's last day.
		Calendar calFecHorCarga = GregorianCalendar.getInstance();
		calFecHorCarga.setTime(new java.util.Date(tsFecHorCarga_1.getTime()));
		if (booCarga_1 && REQ_MONTH == calFecHorCarga.get(Calendar.MONTH)) {
			row1.setAttribute("date", getDateAsString(tsFecHorCarga_1, header));
			del_out.appendChild(row1);
		}

		calFecHorCarga.setTime(new java.util.Date(tsFecHorCarga_2.getTime()));
		if (booCarga_2 && REQ_MONTH == calFecHorCarga.get(Calendar.MONTH)) {
			row2.setAttribute("date", getDateAsString(tsFecHorCarga_2, header));
			del_out.appendChild(row2);
		}

		// lng_delivered is appended even when it has no rows.
		refReport.appendChild(del_out);

		// Each total adds the main measure at index k and its _2 measure at index k+4 of
		// listTotales, using precision column k. For example, totals of 1000 for
		// LD_sum_vol_delivered and 250 for LD_sum_vol_delivered_2 give sum_vol_loaded 1250.
		Element total = doc.createElement("total_lng_delivered");
		String strValue = "";
		// totals default to 0 when missing
		iPrecission = ((Integer) listPrecission.get(3)).intValue();
		// addTotalByMeasure pads with zeros, so a size above k+4 means both entries exist.
		int sizeListTotales = listTotales.size();
		if (sizeListTotales > 3){
			dEnergyLoadedMMBTU_1 = ((Double) listTotales.get(3)).doubleValue();
			if (sizeListTotales > 7){
				dEnergyLoadedMMBTU_1 += ((Double) listTotales.get(7))
			  		  .doubleValue();
			}
		}
		else {
			dEnergyLoadedMMBTU_1 = 0;
		}
		strValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(
				dEnergyLoadedMMBTU_1, iPrecission, header);
		total.setAttribute("sum_energy_loaded_mmbtu", strValue);

		iPrecission = ((Integer) listPrecission.get(2)).intValue();
		if (sizeListTotales > 2){
			dEnergyLoadedkWh_1 = ((Double) listTotales.get(2)).doubleValue();
			if (sizeListTotales > 6){
				dEnergyLoadedkWh_1 += ((Double) listTotales.get(6))
			  	      .doubleValue();
			}
		}
		else {
			dEnergyLoadedkWh_1 = 0;
		}
		strValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(
				dEnergyLoadedkWh_1, iPrecission, header);
		total.setAttribute("sum_energy_loaded_kwh", strValue);

		iPrecission = ((Integer) listPrecission.get(1)).intValue();
		if (sizeListTotales > 1){
			dMassLoaded_1 = ((Double) listTotales.get(1)).doubleValue();
			if (sizeListTotales > 5){
				dMassLoaded_1 += ((Double) listTotales.get(5))
				    .doubleValue();
			}
		}
		else {
			dMassLoaded_1 = 0;
		}
		strValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(
				dMassLoaded_1, iPrecission, header);
		total.setAttribute("sum_mass_loaded", strValue);

		iPrecission = ((Integer) listPrecission.get(0)).intValue();
		if (sizeListTotales > 0){
			dVolLoaded_1 = ((Double) listTotales.get(0)).doubleValue();
			if (sizeListTotales > 4){
				dVolLoaded_1 += ((Double) listTotales.get(4))
				  .doubleValue();
			}
		}
		else {
			dVolLoaded_1 = 0;
		}
		strValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(
				dVolLoaded_1, iPrecission, header);
		total.setAttribute("sum_vol_loaded", strValue);
		refReport.appendChild(total);
	}



	/**
	 * For each LIT_ configuration, this reads two values: one for the day before the month starts
	 * and one at tsFecHorRef. It stores them at index 0 and index 1 of the list matching the name.
	 * Values use the configured decimals, or 0 when none is set. A missing value becomes an empty
	 * string, and names that match no list are ignored.
	 */
	private static void getLNGinTanksMeasurements(List list, List listSumVol, List listSumMass, List listSumEnergykWh,
			List listSumEnergyMMBTU, Timestamp tsFecHorRef, CenRqHeaderData header) throws CenBusinessRuleException {
		CenopeBalanceRepMedSegas confMed = null;
		Timestamp tsFecHorMed = null;

		// lMeasurements, hContextMeasures and lResultForms are declared outside the loop. A
		// formula configuration is therefore evaluated with the readings and context entries that
		// earlier configurations in the list left behind.
		List lMeasurements = new ArrayList(5);
		CenBdiMeasureReadingsValuesData values = null;

		CenBdiFormuladorAuxFormulaData fData = null;
		List lResultForms = null;

		Timestamp tsFecHorIni = null;
		Timestamp tsFecHorFin = null;

		CenBdiMeasureReadingsRequestData data = null;

		List lstMeasures = null;
		CenBdiFormuladorAuxMeasuresData mData = null;

		StringBuffer strKEY = null;
		Map hContextMeasures = new Hashtable(5);
		List lstForms = null;
		try {
			int SIZE = list.size();
			for (int i = 0; i < SIZE; ++i) {
				confMed = (CenopeBalanceRepMedSegas) list.get(i);
				lstForms = new ArrayList(5);
				lstMeasures = new ArrayList(5);
				// For example, a reference date of 15 March 2024 gives a start of 29 February 2024
				// at the time truncDate produces. The end is 15 March 2024, exactly as given.
				tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRef, "MM");
				tsFecHorIni = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0, -1, 0, 0, 0);
				tsFecHorFin = tsFecHorRef;
				// A formula configuration gets two requests, start then end, both with order 1. A
				// measure configuration gets two requests from getMeasureData for the same two
				// dates, each kept only when it is not null.
				if (!confMed.isNullCodFor()) {
					fData = new CenBdiFormuladorAuxFormulaData();
					fData.setCodFor(new Long(confMed.getCodFor()));
					fData.setOrder(new Long(1L));
					fData.setFecHorRef(tsFecHorIni);
					lstForms.add(fData);

					fData = new CenBdiFormuladorAuxFormulaData();
					fData.setCodFor(new Long(confMed.getCodFor()));
					fData.setOrder(new Long(1L));
					fData.setFecHorRef(tsFecHorFin);
					lstForms.add(fData);
				} else if (!confMed.isNullCodMedida()) {
					data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(), tsFecHorIni, header);
					if (data != null)
						lstMeasures.add(data);

					data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(), tsFecHorFin, header);
					if (data != null)
						lstMeasures.add(data);
				}

				_logInstance.trace(
						"CenOpeBpSegasRportActualOutput: Init search measurements values in BDM .... LNG IN TANKS");

				int MEASURES_SIZE = lstMeasures.size();
				// Readings are fetched only when at least one measure request exists. Otherwise
				// lMeasurements keeps its previous contents.
				if (MEASURES_SIZE > 0)
					lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList) lstMeasures);

				_logInstance.trace(
						"CenOpeBpSegasRportActualOutput: Init search measurements values in BDM .... LNG IN TANKS");

				int FORMS_SIZE = lstForms.size();
				// The context is built as in analizeConfMed: enumerated readings are skipped and
				// missing values become positive infinity.
				if (FORMS_SIZE > 0) {
					_logInstance.trace("CenOpeBpSegasRportActualOutput: Init context measurements .... LNG IN TANKS");
					int SIZE_CONTEXT_MEASURES = lMeasurements.size();

					for (int j = 0; j < SIZE_CONTEXT_MEASURES; ++j) {
						values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
						if (values.getDescValueEnumIsNull()) {
							mData = new CenBdiFormuladorAuxMeasuresData();

							mData.setCodMeasure(new Long(values.getMeasureCode()));
							mData.setFecHorRef(values.getMeasureDate());

							if (!values.getValueIsNull())
								mData.setValue(new Double(values.getValue()));
							else
								mData.setValue(new Double(Double.POSITIVE_INFINITY));

							// context key: measure code and full reference date
							strKEY = new StringBuffer(5);
							strKEY.append(mData.getCodMeasure());
							strKEY.append(' ');
							strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));

							hContextMeasures.put(strKEY.toString(), mData);
						}
					}
					_logInstance.trace("CenOpeBpSegasRportActualOutput: End context measurements .... LNG IN TANKS");
					_logInstance.trace("CenOpeBpSegasRportActualOutput: Init Evaluate Forms .... LNG IN TANKS");
					lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms, new Hashtable(5),
							hContextMeasures, new Hashtable(5), new Hashtable(5), header);
					_logInstance.trace("CenOpeBpSegasRportActualOutput: End Evaluate Forms .... LNG IN TANKS");
				}

				// A formula result whose date equals tsFecHorFin goes to index 1 and any other
				// result goes to index 0. A later result for the same index overwrites an earlier
				// one.
				if (!confMed.isNullCodFor()) {
					String sValue = "";
					for (int j = 0; j < lResultForms.size(); ++j) {
						fData = (CenBdiFormuladorAuxFormulaData) lResultForms.get(j);

						int iPrecission = 0;

						// Precision defaults to 0 decimals when the configuration has none. The
						// cargo sections use 9 decimals at this stage instead.
						if (!confMed.isNullDecimalNumberPrecision())
							iPrecission = new Long(confMed
									.getDecimalNumberPrecision()).intValue();

						if (fData.getValue() != null)
							sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(fData.getValue(), iPrecission,
									header);
						else
							sValue = "";

						// position 0 holds the start value, position 1 the end value
						tsFecHorMed = fData.getFecHorRef();
						int intPos = 0;
						// Timestamp.equals also compares nanoseconds, so only a date identical to
						// tsFecHorRef counts as the end value.
						if (tsFecHorMed.equals(tsFecHorFin))
							intPos = 1;

						if (confMed.getDesMedidaOpe().equals("LIT_sum_vol_in_tanks"))
							listSumVol.set(intPos, sValue);
						else if (confMed.getDesMedidaOpe().equals("LIT_sum_mass_in_tanks"))
							listSumMass.set(intPos, sValue);
						else if (confMed.getDesMedidaOpe().equals("LIT_sum_energy_in_tanks_kwh"))
							listSumEnergykWh.set(intPos, sValue);
						else if (confMed.getDesMedidaOpe().equals("LIT_sum_energy_in_tanks_MMBTU"))
							listSumEnergyMMBTU.set(intPos, sValue);
					}
				} else if (!confMed.isNullCodMedida()) {
					int SIZE_M = lMeasurements.size();

					for (int j = 0; j < SIZE_M; ++j) {
						String sValue = "";

						int iPrecission = 0;

						if (!confMed.isNullDecimalNumberPrecision())
							iPrecission = new Long(confMed
									.getDecimalNumberPrecision()).intValue();

						values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
						// A reading without a value writes an empty string at its index.
						if (!values.getValueIsNull())
							sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(values.getValue(), iPrecission,
									header);
						else {
							sValue = "";
						}
						// Readings without a date are skipped and leave both indexes as they were.
						if (!values.getMeasureDateIsNull()) {
							tsFecHorMed = values.getMeasureDate();
							int intPos = 0;
							if (tsFecHorMed.equals(tsFecHorFin))
								intPos = 1;

							if (confMed.getDesMedidaOpe().equals("LIT_sum_vol_in_tanks"))
								listSumVol.set(intPos, sValue);
							else if (confMed.getDesMedidaOpe().equals("LIT_sum_mass_in_tanks"))
								listSumMass.set(intPos, sValue);
							else if (confMed.getDesMedidaOpe().equals("LIT_sum_energy_in_tanks_kwh"))
								listSumEnergykWh.set(intPos, sValue);
							else if (confMed.getDesMedidaOpe().equals("LIT_sum_energy_in_tanks_MMBTU"))
								listSumEnergyMMBTU.set(intPos, sValue);
						}
					}
				}
			}
		} catch (CenBusinessRuleException bre) {
			throw bre;
		} catch (BusinessRuleException bre) {
			bre.printStackTrace();
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ bre.toString() + "]");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, bre.getErrorDescription(), bre.getErrorDescription());
		} catch (InvalidRequest ir) {
			String KEY = "InvalidXMLFormat";
			// The error is formatted as InvalidXMLFormat with 0, the same value as _INPUT.
			String MESSAGE = String_helper.format(header.getErrBundle().getString("InvalidXMLFormat"), new Integer(0));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);
		} catch (SQLException sqle) {
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ sqle.toString() + "]");

			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(header.getErrBundle().getString("ErrorWhileOperatingDatabase"),
					sqle.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE);
		}
	}

	/**
	 * This writes one rowdata per entry of listSumVol, which is two as getDOMReport builds it,
	 * each with the four quantities at the same index. The other three lists must be at least as
	 * long as listSumVol.
	 */
	private static final void setLNGinTanksResult(Document doc, Timestamp tsFecHorRef, List listSumVol,
			List listSumMass, List listSumEnergykWh, List listSumEnergyMMBTU, CenRqHeaderData header)
			throws CenBusinessRuleException, InvalidResult {
		NodeList refNodeList = null;
		Node refReport = null;
		Timestamp tsFecHorIni = null;
		Timestamp tsFecHorFin = null;
		String sValue = null;

		refNodeList = doc.getElementsByTagName("report");

		refReport = refNodeList.item(0);

		try {
			// Row 0 is labelled with the month start and row 1 with tsFecHorRef plus one day. For
			// 15 March that gives 01/03 and 16/03, each one day after the timestamp its value was
			// read for.
			tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRef, "MM");

			tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorRef, 0, 0, 1, 0, 0, 0);
		} catch (BusinessRuleException bre) {
			bre.printStackTrace();
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ bre.toString() + "]");
			// Failures from the date helper are logged and converted like the other business rule
			// errors.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, bre.getErrorDescription(), bre.getErrorDescription());
		}

		Element elem = doc.createElement("lng_in_tanks");

		int SIZE = listSumVol.size();

		for (int i = 0; i < SIZE; ++i) {
			Element row = doc.createElement("rowdata");
			if (i == 0)
				row.setAttribute("date", getDateAsString(tsFecHorIni, header));
			else {
				row.setAttribute("date", getDateAsString(tsFecHorFin, header));
			}
			sValue = (String) listSumVol.get(i);
			row.setAttribute("sum_vol_in_tanks", sValue);
			sValue = (String) listSumMass.get(i);
			row.setAttribute("sum_mass_in_tanks", sValue);
			sValue = (String) listSumEnergykWh.get(i);
			row.setAttribute("sum_energy_in_tanks_kwh", sValue);
			sValue = (String) listSumEnergyMMBTU.get(i);
			row.setAttribute("sum_energy_in_tanks_MMBTU", sValue);
			elem.appendChild(row);
		}

		refReport.appendChild(elem);
	}




	/** Method getDiffInLNGStoredMeasurements.
	  * Gathers all figures for LNG Stored, using measurements readings from the BDM 
	  * and formula results from the Formulator 
	  * for a specific operational day.
	  * @param list the report measure configurations
	  * @param strSumVol buffer receiving the stored volume
	  * @param strSumMass buffer receiving the stored mass
	  * @param strSumEnergykWh buffer receiving the stored energy in kWh
	  * @param strSumEnergyMMBTU buffer receiving the stored energy in MMBTU
	  * @param tsFecHorRef the operational date
	  * @param header the RQ header info
	  */
	private static void getDiffInLNGStoredMeasurements(List list,StringBuffer strSumVol, StringBuffer strSumMass, StringBuffer strSumEnergykWh, StringBuffer strSumEnergyMMBTU,Timestamp tsFecHorRef, CenRqHeaderData header)  throws CenBusinessRuleException
	{
		CenopeBalanceRepMedSegas confMed = null;
		
		// lMeasurements, lResultForms and hContextMeasures live outside the loop. A formula
		// configuration's context therefore includes readings fetched for earlier measure
		// configurations.
		List lMeasurements = new ArrayList(5);
		CenBdiMeasureReadingsValuesData values = null;
		
		CenBdiFormuladorAuxFormulaData fData = null;
		List lResultForms = new ArrayList(5);
		
		CenBdiMeasureReadingsRequestData data = null;
		List lstMeasures = null;
		
		CenBdiFormuladorAuxMeasuresData mData = null;
		StringBuffer strKEY = null;
		Map hContextMeasures = new Hashtable(5);
		List lstForms = null;
		try
		{
				int SIZE = list.size();
				for (int i=0;i<SIZE;i++)
				{
					confMed = (CenopeBalanceRepMedSegas)list.get(i);
					
					lstForms = new ArrayList(5);
					lstMeasures = new ArrayList(5);
						
						
						// Each configuration gets one request at tsFecHorRef. The formula code
						// wins when both codes are set.
						if (!confMed.isNullCodFor()) 
    					{
    						fData = new CenBdiFormuladorAuxFormulaData();
    						fData.setCodFor(new Long(confMed.getCodFor()));
    						fData.setOrder(new Long(1));
    						fData.setFecHorRef(tsFecHorRef);
    						lstForms.add(fData);
						}
						else if (!confMed.isNullCodMedida())
						{
							data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(),tsFecHorRef,header);
    						if (data != null) lstMeasures.add(data);
						}
						 
						
						//Search about the read measure
						_logInstance.trace("CenOpeBpSegasRportActualOutput: Init search measurements values in BDM .... DIFFERENCE IN LNG STORED");
		    			int MEASURES_SIZE = lstMeasures.size();
		    			// Readings are fetched only if getMeasureData returned a request.
		    			if (MEASURES_SIZE > 0)	lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header,(ArrayList) lstMeasures);
		    			_logInstance.trace("CenOpeBpSegasRportActualOutput: Init search measurements values in BDM .... DIFFERENCE IN LNG STORED");
		    			
						
		    			//Evaluate formulas if any
		    			
		    			int FORMS_SIZE = lstForms.size();
		    			
		    			// Formulas are evaluated only when this configuration added a formula
		    			// request.
		    			if (FORMS_SIZE > 0)
	    				{
		    				_logInstance.trace("CenOpeBpSegasRportActualOutput: Init context measurements .... DIFFERENCE IN LNG STORED");
		    				//Add temporarily measurement values, under context
		    				int SIZE_CONTEXT_MEASURES = lMeasurements.size();
		    				for (int j = 0; j < SIZE_CONTEXT_MEASURES; j++)
							{
								values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
								if (values.getDescValueEnumIsNull())
								{
									mData = new CenBdiFormuladorAuxMeasuresData();
								
									mData.setCodMeasure(new Long(values.getMeasureCode()));
									mData.setFecHorRef(values.getMeasureDate());
									if(!values.getValueIsNull()) mData.setValue(new Double(values.getValue()));
									else  mData.setValue(new Double(Double.POSITIVE_INFINITY));
									
						  			strKEY = new StringBuffer(5);
									strKEY.append(mData.getCodMeasure());
									strKEY.append(' ');
									strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
									
									hContextMeasures.put(strKEY.toString(),mData);
								}
							}
		    				_logInstance.trace("CenOpeBpSegasRportActualOutput: End context measurements .... DIFFERENCE IN LNG STORED");
    			
		    			_logInstance.trace("CenOpeBpSegasRportActualOutput: Init Evaluate Forms .... DIFFERENCE IN LNG STORED");
		    	 	lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms,
																			    		new Hashtable(5),
																			    		hContextMeasures,
																			    		new Hashtable(5),
																			    		new Hashtable(5),
																			    		header );
	    				_logInstance.trace("CenOpeBpSegasRportActualOutput: End Evaluate Forms .... DIFFERENCE IN LNG STORED");
	    				}
		    			
		    			//Append results to the output buffers
		    			if ((!confMed.isNullCodFor()) && (lResultForms.size() == 1))
						{
			    			// A formula value is written only when the evaluation returned exactly
			    			// one result. It uses the configured decimals, or 0 when none is set.
			    			String sValue = "";
			    			fData = (CenBdiFormuladorAuxFormulaData)lResultForms.get(0);
							int iPrecission = 0;
							if (!confMed.isNullDecimalNumberPrecision()) iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
							
							if (fData.getValue() != null)
							{
								sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(fData.getValue(),iPrecission,header);
							}
							else
							{
								sValue = "";
							}
							
							
							// The value is appended, so two configurations with the same name
							// leave their texts joined in one buffer. A name that matches no
							// buffer is dropped.
							if (confMed.getDesMedidaOpe().equals("LST_sum_vol_stored"))	
							 {
							 strSumVol.append(sValue);
							 }
							else if (confMed.getDesMedidaOpe().equals("LST_sum_mass_stored"))	
							{
								 strSumMass.append(sValue);
							}
							else if (confMed.getDesMedidaOpe().equals("LST_sum_energy_stored_kwh")) 
							{ 
								strSumEnergykWh.append(sValue);
							}
							else if (confMed.getDesMedidaOpe().equals("LST_sum_energy_stored_MMBTU"))
							{
								strSumEnergyMMBTU.append(sValue);
							}
							
						}
		    			else if (!confMed.isNullCodMedida())
		    			{
		    				int SIZE_M = lMeasurements.size();
		    				// A measure value is used only when exactly one reading came back and
		    				// that reading has a date. A reading without a value appends an empty
		    				// string, which leaves the buffer unchanged.
		    				if (SIZE_M == 1)
		    				{
		    					String sValue = "";
		    					
		    					int iPrecission = 0;
    							if (!confMed.isNullDecimalNumberPrecision()) iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
    							
		    					
		    					values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(0);
								if (!values.getValueIsNull()) 
								{
									sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(values.getValue(),iPrecission,header);	
								}
								else
								{
									sValue = "";
								}
		    					
		    					
								
								if (!values.getMeasureDateIsNull())
								{
									if (confMed.getDesMedidaOpe().equals("LST_sum_vol_stored"))	strSumVol.append(sValue);
									else if (confMed.getDesMedidaOpe().equals("LST_sum_mass_stored"))	strSumMass.append(sValue);
									else if (confMed.getDesMedidaOpe().equals("LST_sum_energy_stored_kwh"))	strSumEnergykWh.append(sValue);
									else if (confMed.getDesMedidaOpe().equals("LST_sum_energy_stored_MMBTU"))	strSumEnergyMMBTU.append(sValue);
								}
								
								
		    				}
		    			}
					}
				
		}
		catch (CenBusinessRuleException e) 
		{
		//Send to upper level
		throw e;	
		}
		catch (BusinessRuleException ex) 
		{
			ex.printStackTrace();
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+ex.toString()+"]");
			// Business rule failures are logged and rethrown with the description as key and
			// message.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
		}
		catch (InvalidRequest e)
		{
			String KEY = "InvalidXMLFormat";
			// The error is formatted as InvalidXMLFormat with 0, as for the other input errors.
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),new Integer(0));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}
		catch (SQLException e) 
		{
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}
		
	}
	
	/** Method setDiffInLNGStoredResult.
	  * Writes out to the XML output the DIFF IN LNG Stored section for the day
	  * being processed.
	  * @param doc the Document able to write in DOM format
	  * @param tsFecHorRef the operational date
	  * @param strSumVol the stored volume
	  * @param strSumMass the stored mass
	  * @param strSumEnergykWh the stored energy in kWh
	  * @param strSumEnergyMMBTU the stored energy in MMBTU
	  * @param header the RQ header info
	  */
	private static final void setDiffInLNGStoredResult(Document doc,Timestamp tsFecHorRef,StringBuffer strSumVol, StringBuffer strSumMass, StringBuffer strSumEnergykWh, StringBuffer strSumEnergyMMBTU, CenRqHeaderData header)
	throws InvalidResult
	{
		 NodeList refNodeList = null;
		 Node refReport = null;
		 //Get report node
		 refNodeList = doc.getElementsByTagName("report");
		 refReport = refNodeList.item(0);//Single node
		 
		 // Daily data INSERTED HERE
		 
		 Element elem = doc.createElement("lng_stored_tanks");
		 // This writes a single row dated with year and month only, for example 2024_03. Empty
		 // buffers give empty attributes.
		 Element row = doc.createElement("rowdata");
		 row.setAttribute("date",getDateAsYearMonth(tsFecHorRef,header));
		 row.setAttribute("sum_vol_stored",strSumVol.toString());
		 row.setAttribute("sum_mass_stored",strSumMass.toString());
		 row.setAttribute("sum_energy_stored_kwh",strSumEnergykWh.toString());
		 row.setAttribute("sum_energy_stored_MMBTU",strSumEnergyMMBTU.toString());
		 elem.appendChild(row);
		 refReport.appendChild(elem);
	}
	
	/** Method getActualOutputMeasurements.
	  * Gathers all figures for Actual Outputs, using measurements readings from the BDM 
	  * and formula results from the Formulator 
	  * for a specific operational day.
	  * @param list the report measure configurations
	  * @param strSumVol buffer receiving the actual output volume
	  * @param strSumMass buffer receiving the actual output mass
	  * @param strSumEnergykWh buffer receiving the actual output energy in kWh
	  * @param strSumEnergyMMBTU buffer receiving the actual output energy in MMBTU
	  * @param tsFecHorRef the operational date
	  * @param header the RQ header info
	  */
	private static void getActualOutputMeasurements(List list,StringBuffer strSumVol, StringBuffer strSumMass, StringBuffer strSumEnergykWh, StringBuffer strSumEnergyMMBTU,Timestamp tsFecHorRef, CenRqHeaderData header)  throws CenBusinessRuleException
	{
		CenopeBalanceRepMedSegas confMed = null;
		
		// This uses the same state scheme as the stored-difference section. lMeasurements and
		// hContextMeasures persist across configurations, so a formula's context may include
		// readings from earlier measure configurations.
		List lMeasurements = new ArrayList(5);
		CenBdiMeasureReadingsValuesData values = null;
		
		CenBdiFormuladorAuxFormulaData fData = null;
		List lResultForms = new ArrayList(5);
		
		CenBdiMeasureReadingsRequestData data = null;
		List lstMeasures = null;
		
		CenBdiFormuladorAuxMeasuresData mData = null;
		StringBuffer strKEY = null;
		Map hContextMeasures = new Hashtable(5);
		List lstForms = null;
		try
		{
				int SIZE = list.size();
				for (int i=0;i<SIZE;i++)
				{
					confMed = (CenopeBalanceRepMedSegas)list.get(i);
					
					lstForms = new ArrayList(5);
					lstMeasures = new ArrayList(5);
						
						
						// Each configuration gets one request at tsFecHorRef, with the formula
						// code taking priority.
						if (!confMed.isNullCodFor()) 
    					{
    						fData = new CenBdiFormuladorAuxFormulaData();
    						fData.setCodFor(new Long(confMed.getCodFor()));
    						fData.setOrder(new Long(1));
    						fData.setFecHorRef(tsFecHorRef);
    						lstForms.add(fData);
						}
						else if (!confMed.isNullCodMedida())
						{
							data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(),tsFecHorRef,header);
    						if (data != null) lstMeasures.add(data);
						}
						 
						
						//Search about the read measure
						_logInstance.trace("CenOpeBpSegasRportActualOutput: Init search measurements values in BDM .... DIFFERENCE IN LNG STORED");
		    			int MEASURES_SIZE = lstMeasures.size();
		    			// Readings are requested only when a measure request exists for this
		    			// configuration.
		    			if (MEASURES_SIZE > 0)	lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header,(ArrayList) lstMeasures);
		    			_logInstance.trace("CenOpeBpSegasRportActualOutput: Init search measurements values in BDM .... DIFFERENCE IN LNG STORED");
		    			
						
		    			//Evaluate formulas if any
		    			
		    			int FORMS_SIZE = lstForms.size();
		    			
		    			if (FORMS_SIZE > 0)
	    				{
		    				_logInstance.trace("CenOpeBpSegasRportActualOutput: Init context measurements .... DIFFERENCE IN LNG STORED");
		    				//Add temporarily measurement values, under context
		    				int SIZE_CONTEXT_MEASURES = lMeasurements.size();
		    				for (int j = 0; j < SIZE_CONTEXT_MEASURES; j++)
							{
								values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
								if (values.getDescValueEnumIsNull())
								{
									mData = new CenBdiFormuladorAuxMeasuresData();
								
									mData.setCodMeasure(new Long(values.getMeasureCode()));
									mData.setFecHorRef(values.getMeasureDate());
									if(!values.getValueIsNull()) mData.setValue(new Double(values.getValue()));
									else  mData.setValue(new Double(Double.POSITIVE_INFINITY));
									
						  			strKEY = new StringBuffer(5);
									strKEY.append(mData.getCodMeasure());
									strKEY.append(' ');
									strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
									
									hContextMeasures.put(strKEY.toString(),mData);
								}
							}
		    				_logInstance.trace("CenOpeBpSegasRportActualOutput: End context measurements .... DIFFERENCE IN LNG STORED");
    			
		    			_logInstance.trace("CenOpeBpSegasRportActualOutput: Init Evaluate Forms .... DIFFERENCE IN LNG STORED");
		    	 	lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms,
																			    		new Hashtable(5),
																			    		hContextMeasures,
																			    		new Hashtable(5),
																			    		new Hashtable(5),
																			    		header );
	    				_logInstance.trace("CenOpeBpSegasRportActualOutput: End Evaluate Forms .... DIFFERENCE IN LNG STORED");
	    				}
		    			
		    			//Append results to the output buffers
		    			if ((!confMed.isNullCodFor()) && (lResultForms.size() == 1))
						{
			    			// A value is written only when there is exactly one formula result. It
			    			// uses the configured decimals, or 0 when none is set.
			    			String sValue = "";
			    			fData = (CenBdiFormuladorAuxFormulaData)lResultForms.get(0);
							int iPrecission = 0;
							if (!confMed.isNullDecimalNumberPrecision()) iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
							
							if (fData.getValue() != null)
							{
								sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(fData.getValue(),iPrecission,header);
							}
							else
							{
								sValue = "";
							}
							
							
							// The buffer is chosen by exact name match. Unmatched names are
							// dropped, and a repeated name appends again.
							if (confMed.getDesMedidaOpe().equals("AO_sum_vol_actual_output"))strSumVol.append(sValue);
							else if (confMed.getDesMedidaOpe().equals("AO_sum_mass_actual_output"))strSumMass.append(sValue);
							else if (confMed.getDesMedidaOpe().equals("AO_sum_energy_actual_output_kwh")) strSumEnergykWh.append(sValue);
							else if (confMed.getDesMedidaOpe().equals("AO_sum_energy_actual_output_MMBTU"))strSumEnergyMMBTU.append(sValue);
							
						}
		    			else if (!confMed.isNullCodMedida())
		    			{
		    				int SIZE_M = lMeasurements.size();
		    				// Exactly one reading, and a dated one, is required before a measure
		    				// value is written.
		    				if (SIZE_M == 1)
		    				{
		    					String sValue = "";
		    					
		    					int iPrecission = 0;
    							if (!confMed.isNullDecimalNumberPrecision()) iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
    							
		    					
		    					values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(0);
								if (!values.getValueIsNull()) 
								{
									sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(values.getValue(),iPrecission,header);	
								}
								else
								{
									sValue = "";
								}
		    					
		    					
								
								if (!values.getMeasureDateIsNull())
								{
									if (confMed.getDesMedidaOpe().equals("AO_sum_vol_actual_output"))strSumVol.append(sValue);
									else if (confMed.getDesMedidaOpe().equals("AO_sum_mass_actual_output"))strSumMass.append(sValue);
									else if (confMed.getDesMedidaOpe().equals("AO_sum_energy_actual_output_kwh"))strSumEnergykWh.append(sValue);
									else if (confMed.getDesMedidaOpe().equals("AO_sum_energy_actual_output_MMBTU"))strSumEnergyMMBTU.append(sValue);
								}
								
								
		    				}
		    			}
					}
				
		}
		catch (CenBusinessRuleException e) 
		{
		//Send to upper level
		throw e;	
		}
		catch (BusinessRuleException ex) 
		{
			ex.printStackTrace();
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+ex.toString()+"]");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
		}
		catch (InvalidRequest e)
		{
			String KEY = "InvalidXMLFormat";
			// The error is formatted as InvalidXMLFormat with 0.
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),new Integer(0));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}
		catch (SQLException e) 
		{
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}
		
	}





  /**
   * Set the actual output result
   * @param  doc, Document
   * @param  tsFecHorRef, Timestamp
   * @param  strSumVol, StringBuffer
   * @param  strSumMass, StringBuffer
   * @param  strSumEnergykWh, StringBuffer
   * @param  strSumEnergyMMBTU, StringBuffer
   * @param  header, CenRqHeaderData
   * @throws InvalidResult
   */
  private static final void setActualOutputResult(Document doc, Timestamp tsFecHorRef, StringBuffer strSumVol, StringBuffer strSumMass, StringBuffer strSumEnergykWh, StringBuffer strSumEnergyMMBTU, CenRqHeaderData header) throws InvalidResult {
    NodeList refNodeList = null;
    //report
    Node refReport = null;
    //get the destination node
    refNodeList = doc.getElementsByTagName("report");
    //search node in the list and get it
    refReport = refNodeList.item(0);
    //create new element
    Element elem = doc.createElement("actual_output");
    // This writes one rowdata under actual_output, dated year_month, with the four buffers as
    // text.
    Element row = doc.createElement("rowdata");
    //fill data
    row.setAttribute("date", getDateAsYearMonth(tsFecHorRef, header));
    row.setAttribute("sum_vol_actual_output", strSumVol.toString());
    row.setAttribute("sum_mass_actual_output", strSumMass.toString());
    row.setAttribute("sum_energy_actual_output_kwh", strSumEnergykWh.toString());
    row.setAttribute("sum_energy_actual_output_MMBTU", strSumEnergyMMBTU.toString());
    //insert the new element
    elem.appendChild(row);
    //insert the new element
    refReport.appendChild(elem);
  }

  /**
   * Get Date as string to match locale format. Optimize when the variable currentLocale is static
   * @param tsFecHorRef, TimeStamp
   * @param header, CenRqHeaderData
   * @return date formated with the next format: dd/MM/yyyy
   */
  private static final String getDateAsString(Timestamp tsFecHorRef, CenRqHeaderData header) {
    // For example, 5 March 2024 gives 05/03/2024. The pattern is fixed; the header's language and
    // country only set the formatter's locale.
    String strValue = null;
    Locale currentLocale = null;
    //get the language code
    String strLanguageCode = header.getLanguage().getLanguageCode();
    //get the country code
    String strCountryCode = header.getCountry().getCountryCode();
    //create a new locate object
    currentLocale = new Locale(strLanguageCode, strCountryCode);
    //instantiate the object
    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", currentLocale);
    //get the fecha hora ref in string format
    strValue = formatter.format(tsFecHorRef);
    return strValue;
  }

  /**
   * Get Date as string to match locale format. Optimize when the variable currentLocale is static
   * @param tsFecHorRef, Date
   * @param header, CenRqHeaderData
   * @return date formated with the next format: yyyy_MM
   */
  private static final String getDateAsYearMonth(Date tsFecHorRef, CenRqHeaderData header) {
    // Year and month are formatted separately and joined with an underscore; for example, March
    // 2024 gives 2024_03.
    String strValue = null;
    String strYear = null;
    String strMonth = null;
    Locale currentLocale = null;
    //get the language code
    String strLanguageCode = header.getLanguage().getLanguageCode();
    //get the country code
    String strCountryCode = header.getCountry().getCountryCode();
    //create a new locate object
    currentLocale = new Locale(strLanguageCode, strCountryCode);
    //instantiate the object
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy", currentLocale);
    //get the year in string format
    strYear = formatter.format(tsFecHorRef);
    //instantiate the object
    formatter = new SimpleDateFormat("MM", currentLocale);
    //get the month in string format
    strMonth = formatter.format(tsFecHorRef);
    //compose the result
    strValue = strYear + "_" + strMonth;
    return strValue;
  }

  /**
   * Create the document DOM with the basics nodes
   * @param header, CenRqHeaderData
   * @param tsFecHorRef, Timestamp
   * @return Document
   */
  private static Document createDocumentDOM(CenRqHeaderData header, Timestamp tsFecHorRef) throws BusinessRuleException {
    //xml content
    Document doc = null;
    // This builds content, Global, balance and report. getDOMReport and every set method find
    // balance or report by tag name and take the first match, so the skeleton must hold one of
    // each.
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      DocumentBuilder builder = factory.newDocumentBuilder();
      doc = builder.newDocument();
      //create a new node
      //content
      Element content = doc.createElement("content");
      //populate with attributes
      content.setAttribute("method", "");
      // The content attributes copy the caller's identity and session from the header, and method
      // is left empty.
      content.setAttribute("user", String.valueOf(header.getUser().getId()));
      content.setAttribute("userName", header.getUser().getName());
      content.setAttribute("language", header.getLanguage().getLanguageCode());
      content.setAttribute("country", header.getCountry().getCountryCode());
      content.setAttribute("sessionId", header.getSessionId());
      // report_date uses dd MM yyyy in the default locale, for example 15 03 2024. This differs
      // from the dd/MM/yyyy used for row dates.
      content.setAttribute("profileId", String.valueOf(header.getProfile().getId()));
      // Global
      Element global = doc.createElement("Global");
      // balance
      Element balance = doc.createElement("balance");
      //creating the date format
      SimpleDateFormat formatter = new SimpleDateFormat("dd MM yyyy");
      // report
      Element report = doc.createElement("report");
      //filling the fields
      report.setAttribute("report_date", formatter.format(tsFecHorRef));
      //nested elements
      //report
      balance.appendChild(report);
      //balance
      global.appendChild(balance);
      //Global
      content.appendChild(global);
      //content
      doc.appendChild(content);
      return doc;
    } catch (ParserConfigurationException e) {
      //log the error
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      //KEY for error standard
      final String KEY    = "ErrorWhileExecutingMethod";
      //MESSAGE
      final String MESSAGE = String_helper.format(header.getErrBundle().getString("ErrorWhileExecutingMethod"), e.getMessage());
      // Parser configuration failures are logged and reported as ErrorWhileExecutingMethod.
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileExecutingMethod", MESSAGE);
    }
  }

  /**
   * Insert a new child containing a given node and a value +childValue+
   * @param Node parentNode, Node parent of the new child to insert
   * @param String childName, String name the new child Name
   * @param String childValue, String name the new child Value
   */
  private static void insertNewChildElement(Node parentNode, String childName, String childValue) {
    //create the new element
    Element newChild = parentNode.getOwnerDocument().createElement(childName);
    //create a node and keep it like String
    Node newChildValueNode = parentNode.getOwnerDocument().createTextNode(childValue);
    //put the String data as a child of the new created node
    newChild.appendChild(newChildValueNode);
    //keep the new element into the parent
    parentNode.appendChild(newChild);
  }

  /**
   * On the position defined by the passing parameter with the standard name set the decimal
   * precision passed like parameter confMed and defined by the attribute decimal_number_precision.
   * @param List precision
   * @param CenopeBalanceRepMedSegas confMed
   */
  private static final void setPrecissionDeliveredOutput(List listPrecission, CenopeBalanceRepMedSegas confMed) {
    //declare the integer value to set the decimal number precission
    int iPrecission = 0;
    //keep 0 when no precision is configured
    if(!confMed.isNullDecimalNumberPrecision()) {
      iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
    }
    // Main and _2 names share a column, so whichever configuration comes later in the list sets
    // it. Vessel name, cargo number and unknown names leave the list unchanged. For example,
    // DO_sum_mass_cooldown_2 with 3 decimals sets index 5 to 3.
    if (confMed.getDesMedidaOpe().equals(_DO_SUM_VOL_LOADED)) {
      listPrecission.set(_COLUMN1_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_MASS_LOADED)) {
      listPrecission.set(_COLUMN2_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_LOADED_KWH)) {
      listPrecission.set(_COLUMN3_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_LOADED_MMBTU)) {
      listPrecission.set(_COLUMN4_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_VOL_COOLDOWN)) {
      listPrecission.set(_COLUMN5_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_MASS_COOLDOWN)) {
      listPrecission.set(_COLUMN6_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_COOLDOWN_KWH)) {
      listPrecission.set(_COLUMN7_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_COOLDOWN_MMBTU)) {
      listPrecission.set(_COLUMN8_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_VOL_LOADED_2)) {
      listPrecission.set(_COLUMN1_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_MASS_LOADED_2)) {
      listPrecission.set(_COLUMN2_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_LOADED_KWH_2)) {
      listPrecission.set(_COLUMN3_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_LOADED_MMBTU_2)) {
      listPrecission.set(_COLUMN4_POS, new Integer(iPrecission));      
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_VOL_COOLDOWN_2)) {
      listPrecission.set(_COLUMN5_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_MASS_COOLDOWN_2)) {
      listPrecission.set(_COLUMN6_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_COOLDOWN_KWH_2)) {
      listPrecission.set(_COLUMN7_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_COOLDOWN_MMBTU_2)) {
      listPrecission.set(_COLUMN8_POS, new Integer(iPrecission));
    }
  }

  /**
   * On the position defined by the passing parameter with the standard name set the decimal
   * precision passed like parameter confMed and defined by the attribute decimal_number_precision.
   * @param List precision
   * @param CenopeBalanceRepMedSegas confMed
   */
  private static final void setPrecissionLNGDelivered(List listPrecission, CenopeBalanceRepMedSegas confMed) {
    //declare the integer value to set the decimal number precission
      int iPrecission = 0;
      //keep 0 when no precision is configured
      if (!confMed.isNullDecimalNumberPrecision()) {
          iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
      }
      // Only the four summed quantities set a precision, at indexes 0 to 3. For example,
      // LD_sum_energy_delivered_kwh_2 with 1 decimal sets index 2 to 1.
      if (confMed.getDesMedidaOpe().equals(_LD_SUM_VOL_DELIVERED)) {
          listPrecission.set(_COLUMN1_POS, new Integer(iPrecission));
      } else if (confMed.getDesMedidaOpe().equals(_LD_SUM_MASS_DELIVERED)) {
          listPrecission.set(_COLUMN2_POS, new Integer(iPrecission));
      } else if (confMed.getDesMedidaOpe().equals(_LD_SUM_ENERGY_DELIVERED_KWH)) {
          listPrecission.set(_COLUMN3_POS, new Integer(iPrecission));
      } else if (confMed.getDesMedidaOpe().equals(_LD_SUM_ENERGY_DELIVERED_MMBTU)) {
          listPrecission.set(_COLUMN4_POS, new Integer(iPrecission));
      } else if (confMed.getDesMedidaOpe().equals(_LD_SUM_VOL_DELIVERED_2)) {
          listPrecission.set(_COLUMN1_POS, new Integer(iPrecission));
      } else if (confMed.getDesMedidaOpe().equals(_LD_SUM_MASS_DELIVERED_2)) {
          listPrecission.set(_COLUMN2_POS, new Integer(iPrecission));
      } else if (confMed.getDesMedidaOpe().equals(_LD_SUM_ENERGY_DELIVERED_KWH_2)) {
          listPrecission.set(_COLUMN3_POS, new Integer(iPrecission));
      } else if (confMed.getDesMedidaOpe().equals(_LD_SUM_ENERGY_DELIVERED_MMBTU_2)) {
          listPrecission.set(_COLUMN4_POS, new Integer(iPrecission));
      }
  }

  /**
   * Adds a total at the fixed position of its measure in strNames (the measures in listPrecission
   * order, then their "_2" counterparts). Other measures are not totalled.
   */
  private static void addTotalByMeasure(List listTotales, String[] strNames, String strDesMedida, double dTotal) {
    // This is a linear search over the names, and the first match is used. For example, on an
    // empty list DO_sum_mass_loaded with 20 gives [0.0, 20.0], and then DO_sum_vol_loaded with 5
    // gives [5.0, 20.0].
    for (int iPos = 0; iPos < strNames.length; iPos++) {
      if (strNames[iPos].equals(strDesMedida)) {
        while (listTotales.size() <= iPos) listTotales.add(new Double(0.0));
        // The value is added, not replaced. A second DO_sum_mass_loaded of 7 in the example above
        // gives [5.0, 27.0].
        listTotales.set(iPos, new Double(((Double) listTotales.get(iPos)).doubleValue() + dTotal));
        return;
      }
    }
  }

  //**********************
  //      constants      *
  //**********************
  //_TAM_INICIAL, initial size
  private static final int _TAM_INICIAL = 5;

  // Report constants
  private static final String _DELIVERED_OUTPUT = "DO_";
  /**
   * The section prefixes match the LIKE patterns in getDOMReport and begin every operation name
   * compared in the get, set and precision methods.
   */
  private static final String _LNG_DELIVERED = "LD_";
  private static final String _LNG_IN_TANKS = "LIT_";
  private static final int _LNG_IN_TANKS_SIZE_MAX = 2;
  private static final String _LNG_STORED_TANKS = "LST_";
  private static final String _ACTUAL_OUTPUT = "AO_";
  private static final String _DO_LNG_VESSEL_NAME_2 = _DELIVERED_OUTPUT + "lng_vessel_name_2";
  private static final String _DO_CARGO_NO_2 = _DELIVERED_OUTPUT + "cargo_no_2";
  /**
   * The _2 names fill slot 1 of each day and share precision columns with their main names.
   */
  private static final String _DO_SUM_VOL_LOADED_2 = _DELIVERED_OUTPUT + "sum_vol_loaded_2";
  private static final String _DO_SUM_MASS_LOADED_2 = _DELIVERED_OUTPUT + "sum_mass_loaded_2";
  private static final String _DO_SUM_ENERGY_LOADED_KWH_2 = _DELIVERED_OUTPUT + "sum_energy_loaded_kwh_2";
  private static final String _DO_SUM_ENERGY_LOADED_MMBTU_2 = _DELIVERED_OUTPUT + "sum_energy_loaded_MMBTU_2";
  private static final String _DO_SUM_VOL_COOLDOWN_2 = _DELIVERED_OUTPUT + "sum_vol_cooldown_2";
  private static final String _DO_SUM_MASS_COOLDOWN_2 = _DELIVERED_OUTPUT + "sum_mass_cooldown_2";
  private static final String _DO_SUM_ENERGY_COOLDOWN_KWH_2 = _DELIVERED_OUTPUT + "sum_energy_cooldown_kwh_2";
  private static final String _DO_SUM_ENERGY_COOLDOWN_MMBTU_2 = _DELIVERED_OUTPUT + "sum_energy_cooldown_MMBTU_2";
  //
  private static final String _DO_LNG_VESSEL_NAME = _DELIVERED_OUTPUT + "lng_vessel_name";
  private static final String _DO_CARGO_NO = _DELIVERED_OUTPUT + "cargo_no";
  /**
   * The main names fill slot 0 of each day, and their totals sit at the first eight positions of
   * _DO_TOTALS.
   */
  private static final String _DO_SUM_VOL_LOADED = _DELIVERED_OUTPUT + "sum_vol_loaded";
  private static final String _DO_SUM_MASS_LOADED = _DELIVERED_OUTPUT + "sum_mass_loaded";
  private static final String _DO_SUM_ENERGY_LOADED_KWH = _DELIVERED_OUTPUT + "sum_energy_loaded_kwh";
  private static final String _DO_SUM_ENERGY_LOADED_MMBTU = _DELIVERED_OUTPUT + "sum_energy_loaded_MMBTU";
  private static final String _DO_SUM_VOL_COOLDOWN = _DELIVERED_OUTPUT + "sum_vol_cooldown";
  private static final String _DO_SUM_MASS_COOLDOWN = _DELIVERED_OUTPUT + "sum_mass_cooldown";
  private static final String _DO_SUM_ENERGY_COOLDOWN_KWH = _DELIVERED_OUTPUT + "sum_energy_cooldown_kwh";
  private static final String _DO_SUM_ENERGY_COOLDOWN_MMBTU = _DELIVERED_OUTPUT + "sum_energy_cooldown_MMBTU";
  //
  private static final String _LD_LNG_VESSEL_NAME = _LNG_DELIVERED + "lng_vessel_name";
  private static final String _LD_CARGO_NO = _LNG_DELIVERED + "cargo_no";
  /**
   * These are the LNG delivered names; their _2 versions follow below, and all eight feed
   * _LD_TOTALS.
   */
  private static final String _LD_SUM_VOL_DELIVERED = _LNG_DELIVERED + "sum_vol_delivered";
  private static final String _LD_SUM_MASS_DELIVERED = _LNG_DELIVERED + "sum_mass_delivered";
  private static final String _LD_SUM_ENERGY_DELIVERED_KWH = _LNG_DELIVERED + "sum_energy_delivered_kwh";
  private static final String _LD_SUM_ENERGY_DELIVERED_MMBTU = _LNG_DELIVERED + "sum_energy_delivered_MMBTU";
  //
  private static final String _LD_LNG_VESSEL_NAME_2 = _LNG_DELIVERED + "lng_vessel_name_2";
  private static final String _LD_CARGO_NO_2 = _LNG_DELIVERED + "cargo_no_2";
  private static final String _LD_SUM_VOL_DELIVERED_2 = _LNG_DELIVERED + "sum_vol_delivered_2";
  private static final String _LD_SUM_MASS_DELIVERED_2 = _LNG_DELIVERED + "sum_mass_delivered_2";
  private static final String _LD_SUM_ENERGY_DELIVERED_KWH_2 = _LNG_DELIVERED + "sum_energy_delivered_kwh_2";
  private static final String _LD_SUM_ENERGY_DELIVERED_MMBTU_2 = _LNG_DELIVERED + "sum_energy_delivered_MMBTU_2";
  // The summed measures of each section, in the order their totals are read.
  private static final String[] _DO_TOTALS = {_DO_SUM_VOL_LOADED, _DO_SUM_MASS_LOADED, _DO_SUM_ENERGY_LOADED_KWH, _DO_SUM_ENERGY_LOADED_MMBTU,
      _DO_SUM_VOL_COOLDOWN, _DO_SUM_MASS_COOLDOWN, _DO_SUM_ENERGY_COOLDOWN_KWH, _DO_SUM_ENERGY_COOLDOWN_MMBTU,
      _DO_SUM_VOL_LOADED_2, _DO_SUM_MASS_LOADED_2, _DO_SUM_ENERGY_LOADED_KWH_2, _DO_SUM_ENERGY_LOADED_MMBTU_2,
      _DO_SUM_VOL_COOLDOWN_2, _DO_SUM_MASS_COOLDOWN_2, _DO_SUM_ENERGY_COOLDOWN_KWH_2, _DO_SUM_ENERGY_COOLDOWN_MMBTU_2};
  /**
   * setLNGDeliveredResult adds index k and index k+4 for each total. The first four entries match
   * precision columns 0 to 3.
   */
  private static final String[] _LD_TOTALS = {_LD_SUM_VOL_DELIVERED, _LD_SUM_MASS_DELIVERED, _LD_SUM_ENERGY_DELIVERED_KWH, _LD_SUM_ENERGY_DELIVERED_MMBTU,
      _LD_SUM_VOL_DELIVERED_2, _LD_SUM_MASS_DELIVERED_2, _LD_SUM_ENERGY_DELIVERED_KWH_2, _LD_SUM_ENERGY_DELIVERED_MMBTU_2};

  private static final String _LIT_SUM_VOL_IN_TANKS = _LNG_IN_TANKS + "sum_vol_in_tanks";
  private static final String _LIT_SUM_MASS_IN_TANKS = _LNG_IN_TANKS + "sum_mass_in_tanks";
  private static final String _LIT_SUM_ENERGY_IN_TANKS_KWH = _LNG_IN_TANKS + "sum_energy_in_tanks_kwh";
  private static final String _LIT_SUM_ENERGY_IN_TANKS_MMBTU = _LNG_IN_TANKS + "sum_energy_in_tanks_MMBTU";
  //
  private static final String _LST_SUM_VOL_STORED = _LNG_STORED_TANKS + "sum_vol_stored";
  private static final String _LST_SUM_MASS_STORED = _LNG_STORED_TANKS + "sum_mass_stored";
  private static final String _LST_SUM_ENERGY_STORED_KWH = _LNG_STORED_TANKS + "sum_energy_stored_kwh";
  private static final String _LST_SUM_ENERGY_STORED_MMBTU = _LNG_STORED_TANKS + "sum_energy_stored_MMBTU";
  //
  private static final String _AO_SUM_VOL_ACTUAL_OUTPUT = _ACTUAL_OUTPUT + "sum_vol_actual_output";
  private static final String _AO_SUM_MASS_ACTUAL_OUTPUT = _ACTUAL_OUTPUT + "sum_mass_actual_output";
  private static final String _AO_SUM_ENERGY_ACTUAL_OUTPUT_KWH = _ACTUAL_OUTPUT + "sum_energy_actual_output_kwh";
  private static final String _AO_SUM_ENERGY_ACTUAL_OUTPUT_MMBTU = _ACTUAL_OUTPUT + "sum_energy_actual_output_MMBTU";
  //
  private static final int _Delivered_Output_SIZE = 16;
  private static final int _Lng_Delivered_SIZE = 8;
  //
  private static final int _COLUMN1_POS = 0;
  /**
   * Column positions 0 to 7 index listPrecission, in the order of the summed measures in
   * _DO_TOTALS and _LD_TOTALS.
   */
  private static final int _COLUMN2_POS = _COLUMN1_POS + 1;
  private static final int _COLUMN3_POS = _COLUMN2_POS + 1;
  private static final int _COLUMN4_POS = _COLUMN3_POS + 1;
  private static final int _COLUMN5_POS = _COLUMN4_POS + 1;
  private static final int _COLUMN6_POS = _COLUMN5_POS + 1;
  private static final int _COLUMN7_POS = _COLUMN6_POS + 1;
  private static final int _COLUMN8_POS = _COLUMN7_POS + 1;
  private static final int _COLUMN9_POS = _COLUMN8_POS + 1;
  private static final int _COLUMN10_POS = _COLUMN9_POS + 1;
  private static final int _COLUMN11_POS = _COLUMN10_POS + 1;
  private static final int _COLUMN12_POS = _COLUMN11_POS + 1;
  private static final int _COLUMN13_POS = _COLUMN12_POS + 1;
  private static final int _COLUMN14_POS = _COLUMN13_POS + 1;
  private static final int _COLUMN15_POS = _COLUMN14_POS + 1;
  private static final int _COLUMN16_POS = _COLUMN15_POS + 1;
  //
  private static final String _BDI_BUNDLE_CLASSNAME = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
  //HELPER constants
  private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;
}
