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

/**
 * Builds the monthly actual output report for a BP Segas as a DOM document, section by section,
 * from the measure configuration of one report.
 */
public class CenOpeBpSegasReportActualOutput {

    private static Log _logInstance     = Log.getInstance();

    private static final int _ERROR_BUSSINES_CODE = -100;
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
        java.sql.Timestamp validationData = null;
        String strValidationFecHorRef = null;
        String strValidation = null;
        String[] sIni = {"", ""};
        
        try {
            _logInstance.info("CenOpeBpSegasReportActualOutput: Init");

            /** Number of days for a month */
            Calendar calReq = GregorianCalendar.getInstance();
            calReq.setTime(new Date(tsFecHorRef.getTime()));
            // This is the month length of the reference date in the default time zone, e.g. 29 for
            // a February in a leap year or 31 for March.
            int SIZE_MAX = calReq.getActualMaximum(Calendar.DAY_OF_MONTH);

            String strEmpty = "";
            /** Data Vector */
            Collection col = new ArrayList(SIZE_MAX);
            // There is one slot per day of the month. Every per-day list below copies this, so its
            // size equals the month length and set(i) stays in range for indexes 0 to SIZE_MAX-1.
            for (int i=0; i < SIZE_MAX; i++)
            	col.add(strEmpty);

            // Create an empty document as result of the Report
            doc = createDocumentDOM(header, tsFecHorRef);
            Element refElement = doc.getDocumentElement();

            NodeList refNodeList = refElement.getElementsByTagName("balance");
            // This takes the first balance element; item(0) returns null if the document has none.
            refBalance = refNodeList.item(0);

            SimpleDateFormat formatter2 = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");
            CenopeBalanceRepValidation pBalanceValidation = CenOpeBpSegasReportHelper.getDataReportValidation(lReportId, tsFecHorRef, header);
            // Without a validation record the validation element is still added, with empty text.
            // With one, the text is "Validated by", the user, a line break, and the update time as
            // dd/MM/yyyy HH:mm:ss.
            if (pBalanceValidation != null) {
                strUserValidation = pBalanceValidation.getUserValidation();
                validationData = pBalanceValidation.getFecHorAct();                
                strValidationFecHorRef = formatter2.format(validationData);
                strValidation = "Validated by " + strUserValidation + "\n" + strValidationFecHorRef;
            } else {
                strValidation = "";
            }
            insertNewChildElement(refBalance, "validation", strValidation);            

        	// DELIVERED OUTPUT MEASURES
            StringBuffer strQuery = new StringBuffer(5);
	        strQuery.append("ID_REPORT = ");
	        strQuery.append(lReportId);
	        // In LIKE the underscore matches any single character, so 'DO_%' selects descriptions
	        // that start with DO followed by at least one more character. The same holds for the
	        // other prefixes below.
	        strQuery.append(" AND DES_MEDIDA_OPE like '");
	        strQuery.append("DO_");
	        strQuery.append("%'");
	        
	        list = CenopeBalanceRepMedSegas.search(header.getConn(),strQuery.toString(), null);
	        // Each section runs only when its query returns rows. Otherwise the document keeps
	        // whatever createDocumentDOM put there for that section.
	        if (list != null && list.size()>0) {
	        	// The delivered output section has sixteen precision slots, all starting at 0; the
	        	// LNG delivered section below uses eight.
	        	Collection colPre = new ArrayList(16);
	        	Integer iEmpty = new Integer(0);
	        	for (int i=0; i < 16; i++)
	        		colPre.add(iEmpty);
	        	List listPrecission = new ArrayList(colPre);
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
		        	// Every slot is set to the same sIni array instance, so writing into that
		        	// array would change every day at once. Replacing a slot affects only that
		        	// day.
		        	listLNGVesselName.set(i, sIni);
		        	listCargoNo.set(i, sIni);
		        	listSumVolLoaded.set(i, sIni);
		        	listSumMassLoaded.set(i, sIni);
		        	listSumEnergyLoadedkWh.set(i, sIni);
		        	listSumEnergyLoadedMMBTU.set(i, sIni);		        	
		        	listSumVolCooldown.set(i, sIni);
		        	listSumMassCooldown.set(i, sIni);
		        	listSumEnergyCooldownkWh.set(i, sIni);
		        	listSumEnergyCooldownMMBTU.set(i, sIni);
		        }
		        List listTotales = new ArrayList();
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
	        	Collection colPre = new ArrayList(8);
	        	Integer iEmpty = new Integer(0);
	        	for (int i=0; i < 8; i++)
	        		colPre.add(iEmpty);
	        	List listPrecission = new ArrayList(colPre);
		        List listLNGVesselName = new ArrayList(col);
		        List listCargoNo = new ArrayList(col);
		        List listSumVol = new ArrayList(col);		        
		        List listSumMass = new ArrayList(col);
		        List listSumEnergykWh = new ArrayList(col);
		        List listSumEnergyMMBTU = new ArrayList(col);
		        for (int i=0; i < col.size(); i++) {
		        	listLNGVesselName.set(i, sIni);
		        	listCargoNo.set(i, sIni);
		        	listSumVol.set(i, sIni);
		        	listSumMass.set(i, sIni);
		        	listSumEnergykWh.set(i, sIni);
		        	listSumEnergyMMBTU.set(i, sIni);		        	
		        }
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
	        	// There are two slots per quantity, each starting as an empty string.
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
            ex.printStackTrace();
            _logInstance.error ("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
            // The exception is mapped to code -100, with its original description used as both key
            // and message.
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
        } catch (InvalidResult e){
            String KEY = "InvalidXMLFormat";
            // The format argument is _OUTPUT (1), while analizeConfMed passes _INPUT (0) for an
            // invalid request.
            String MESSAGE = String_helper.format(
                header.getErrBundle().getString("InvalidXMLFormat"), new Integer(_OUTPUT));
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);
        } catch (SQLException e) {
            _logInstance.error ("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "ErrorWhileOperatingDatabase";
            // The database message is folded into the localized text.
            String MESSAGE = String_helper.format(
                header.getErrBundle().getString("ErrorWhileOperatingDatabase") , e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE);
        }

        _logInstance.info("CenOpeBpSegasReportActualOutput: End");
        return doc;
    }

	//============================================================================
    // Function to return the measure values of the operation confMeasures
    private static void analizeConfMed(CenopeBalanceRepMedSegas confMed, Timestamp tsFecHorRef, List lResultForms, List lMeasurements, CenRqHeaderData header)
    	throws CenBusinessRuleException {
    	// Resolves one configuration row into values for the month of tsFecHorRef. Readings are
    	// appended to lMeasurements and formula results to lResultForms, and neither list is
    	// cleared. Failures surface as CenBusinessRuleException with code -100.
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
    	Map hContextMeasures = new Hashtable(5);
    	List lstForms = new ArrayList(5);

        /** Number of days for a month */
        Calendar calReq = GregorianCalendar.getInstance();
        calReq.setTime(new Date(tsFecHorRef.getTime()));
        int SIZE_MAX = calReq.getActualMaximum(Calendar.DAY_OF_MONTH);

    	// A formula takes precedence: when both a formula code and a measure code are set, only
    	// the formula is evaluated. With neither set, nothing is added to either output list.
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
                    // This offsets from the month's first day by j, so a 30-day month yields 30
                    // evaluations, one per date from day 1 through day 30, each with order 1.
                    tsFecHorForm = CenBdiDateFunctionsHelper.moveDate(tsFecHorFormIni, 0, 0, j, 0, 0, 0);
                    fData.setFecHorRef(tsFecHorForm);
                    lstForms.add(fData);
                }	    	
	        } else if (!confMed.isNullCodMedida()) {
	        	// MEASURE: get always the measure values
    			data = getMonthlyMeasureData(confMed.getCodMedida(), tsFecHorRef, header);
    			// A null request adds nothing, so no readings are fetched for this row.
    			if (data != null)
    				lstMeasures.add(data);    			
	        }	 
	        _logInstance.trace("CenOpeBpSegasRportActualOutput: Init search measurements values in BDM .... " + confMed.getDesMedidaOpe());
			int MEASURES_SIZE  = lstMeasures.size();
	        // obtain the list with the measures data for the period
	        if (MEASURES_SIZE > 0) {
	    		// This is reached only when there is a measure request. The readings are appended
	    		// to lMeasurements, so anything already in it is kept.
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
	            // The context is built from all of lMeasurements, not only readings fetched in
	            // this call. For a formula row, which fetches nothing itself, it holds only what
	            // the caller had already put in that list.
	            for (int j = 0; j < SIZE_CONTEXT_MEASURES; j++) {
	                values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
	                if (values.getDescValueEnumIsNull()) { // The measures with enumerate have been discarded
                        mData = new CenBdiFormuladorAuxMeasuresData();
                        mData.setCodMeasure(new Long(values.getMeasureCode()));
	                    mData.setFecHorRef(values.getMeasureDate());
	                    // Missing readings enter the context as positive infinity rather than
	                    // zero, so they stay distinguishable from a real zero reading.
	                    if (!values.getValueIsNull())
	                    	mData.setValue(new Double(values.getValue()));
	                    else
	                    	mData.setValue(new Double(Double.POSITIVE_INFINITY));

	                    // The key is the measure code, a space, then the full date text. Two
	                    // readings with the same code and date collapse to one entry, and the
	                    // later one wins.
	                    strKEY = new StringBuffer(5);
	                    strKEY.append(mData.getCodMeasure());
	                    strKEY.append(' ');
	                    strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
	                    hContextMeasures.put(strKEY.toString(), mData);
	                }
	            }
	            _logInstance.trace("CenOpeBpSegasRportActualOutput: End context measurements .... " + confMed.getDesMedidaOpe());
		        _logInstance.trace("CenOpeBpSegasRportActualOutput: Init Evaluate Forms .... " + confMed.getDesMedidaOpe());
	            // Only the measure context is filled; the other three maps are passed empty.
	            lResultFormsAux = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms, new Hashtable(5), hContextMeasures, new Hashtable(5), new Hashtable(5), header);
	            // Results are appended, so the caller's list accumulates across calls.
	            lResultForms.addAll(lResultFormsAux);
	            _logInstance.trace("CenOpeBpSegasRportActualOutput: End Evaluate Forms .... " + confMed.getDesMedidaOpe());
	        }
	    } catch (BusinessRuleException ex) {
                ex.printStackTrace();
                _logInstance.error ("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
                throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
            } catch (InvalidRequest e) {
                String KEY = "InvalidXMLFormat";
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

}
