/*
 * Checks and closes a node's daily measurement data for one generation date. getValNul loads the
 * node's single measurements and hourly curves, and reports 1 if any value is missing, else 0.
 * validate takes that flag; when it is 1 it writes a zero reading for each missing value, and it
 * then blocks every measurement for the day through CenBdiMeasurementHelper. Both read the same
 * two sources from CenOpePaDiHelper, so the flag from getValNul matches the data validate sees if
 * nothing changes in between. Every failure surfaces as a BusinessRuleException: checked
 * exceptions are wrapped with code -100 and a message from errorBundle.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiUserValidationData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePaDiGlobal3ValidateHelper {
	/**
	 * Each key here serves both as the error code and as the key of the message text looked up in
	 * errorBundle.
	 */
	private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
	private static final String _CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
	private static final String CEN_ERR_INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String CEN_ERR_MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String _KEY_QS_ERROR = "ErrorWhileOperatingQuerySystem";
	private static final int _NUM_COL = 17;
	
	
	public static Integer getValNul(
			Connection conn,
			CenRqHeaderData header,
			Date datFecGen,
			Long idNodo,			
			ResourceBundle errorBundle) throws BusinessRuleException {

		Integer valNul = new Integer(0);
		Object[][] valuesMeasurements = (Object[][]) null;
		Hashtable valuesCurveData = new Hashtable();
		boolean validate = false;
		CenOpePadiContainerMeasure containerMeasure = null;
		String stMeasureDescription = "";
		Object[][] obMeasureValues = (Object[][]) null;
		String valueMea = null;
		try {
			// Rows of single measurements: column 6 holds the value as text and column 5 the
			// measure code.
			valuesMeasurements = CenOpePaDiHelper.obtainMeasurements(
					header.getConn(), header.getUser().getName(),
					header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode(),
					header.getUser().getId(), header.getProfile().getId(),
					idNodo.intValue(), datFecGen);
			// Curve containers keyed by measure code text; each holds a description and a value
			// table with the value in column 1.
			valuesCurveData = CenOpePaDiHelper.obtainCurveData(
					header.getConn(), header.getUser().getName(),
					header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode(),
					header.getUser().getId(), header.getProfile().getId(),
					idNodo.intValue(), datFecGen);
			// Stops at the first row whose column 6 is blank after trimming; once validate is
			// true, the curve checks are skipped as well.
			for (int i = 0; i < valuesMeasurements.length && !validate; i++) {
				if (((String) valuesMeasurements[i][6]).trim().equals("")) {
					validate = true;
				}
			}
			Iterator itMeasures = valuesCurveData.values().iterator();
			while(itMeasures.hasNext() && !validate){
				containerMeasure = (CenOpePadiContainerMeasure)itMeasures.next();
				stMeasureDescription = containerMeasure.getMeasureDescription();
				// Containers without a description are not checked.
				if(stMeasureDescription != null) {
					obMeasureValues = containerMeasure.getMeasureValues();					
					// The last row of the value table is left out; with 25 rows, indexes 0 to 23
					// are examined.
					for (int j = 0; j < obMeasureValues.length - 1	&& !validate; j++) {
						valueMea = (String) obMeasureValues[j][1];
						if (valueMea == null) {
							validate = true;
						}					
					}
				}
			}
			if (validate){ 
				valNul = new Integer(1);
			}
			else {
				valNul = new Integer(0);
			}
			return valNul;
		} catch (BusinessRuleException bex) {
			throw bex;
		} catch (InvalidRequest e) {	
			throw new CenBusinessRuleException(-100,
				CEN_ERR_INVALID_REQUEST_XML_FORMAT, errorBundle
						.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
					Exception_helper.getStackTrace(e));
		}
		catch (SQLException e) {
			throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_DB,
					errorBundle.getString(_CEN_ERR_OPERATING_DB), Exception_helper
							.getStackTrace(e));
		} catch (GcqsQuerySystemException e) {
			throw new CenBusinessRuleException(-100, _KEY_QS_ERROR,
					errorBundle.getString(_KEY_QS_ERROR), Exception_helper
							.getStackTrace(e));
		} catch (Exception ex) {
			// Any other exception is printed and wrapped under the generic method error key.
			ex.printStackTrace();
			throw new CenBusinessRuleException(-100,
					_ERRORWHILEEXECUTINGMETHOD, errorBundle
							.getString(_ERRORWHILEEXECUTINGMETHOD),
							Exception_helper.getStackTrace(ex));
		}
	}
	
	public static void validate(
			Connection conn,
			CenRqHeaderData header,
			Date datFecGen,
			Long idNodo,
			Integer valNul,
			ResourceBundle errorBundle) throws BusinessRuleException {

		Object[][] valuesMeasurements = (Object[][]) null;
		Hashtable valuesCurveData = new Hashtable();
		CenOpePadiContainerMeasure containerMeasure = null;
		String stMeasureDescription = "";
		Object[][] obMeasureValues = (Object[][]) null;
		String valueMea = null;
		//Insertar ceros
		Timestamp dateIni = null;
		Timestamp dateEnd = null;
		Timestamp dateCurve = null;
		Vector vMeasuresBlock = new Vector();
		ArrayList vMeasures = new ArrayList();
		CenBdiUserValidationData cenBdiUserValidationData = null;
		CenBdiMeasureReadingsValuesData measure = null;
		long codMeasure = 0;		
		try {
			valuesMeasurements = CenOpePaDiHelper.obtainMeasurements(
					header.getConn(), header.getUser().getName(),
					header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode(),
					header.getUser().getId(), header.getProfile().getId(),
					idNodo.intValue(), datFecGen);
			valuesCurveData = CenOpePaDiHelper.obtainCurveData(
					header.getConn(), header.getUser().getName(),
					header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode(),
					header.getUser().getId(), header.getProfile().getId(),
					idNodo.intValue(), datFecGen);		
			// The window runs from the generation time to one second before the same time on the
			// next day. Nanos are cleared on both ends, so sub-second parts do not shift it.
			dateIni = new Timestamp(datFecGen.getTime());
			dateEnd = addOneDay(dateIni);
			dateIni.setNanos(0);
			dateEnd.setNanos(0);	
			// Every measurement gets a block entry, whether or not its value is missing.
			for (int i = 0; i < valuesMeasurements.length; ++i) {
				cenBdiUserValidationData = new CenBdiUserValidationData();
				// The code is parsed from the text form of column 5, so a non-numeric value throws
				// NumberFormatException and ends in the generic error.
				codMeasure = Long.parseLong(valuesMeasurements[i][5] + "");
				cenBdiUserValidationData.setMeasureCode(codMeasure);
				cenBdiUserValidationData.setForDate(dateIni);
				cenBdiUserValidationData.setToDate(dateEnd);
				vMeasuresBlock.add(cenBdiUserValidationData);				
				// Zero readings are built only when valNul is exactly 1; a blank measurement gets
				// one reading at the window start.
				if (valNul.longValue() == 1 && ((String) valuesMeasurements[i][6]).trim().equals("")) {					
					measure = new CenBdiMeasureReadingsValuesData();
					measure.setMeasureCode(codMeasure);
					measure.setValue(0.0);
					measure.setMeasureDate(dateIni);
					vMeasures.add(measure);
				}
			}
			// Each curve key is parsed as a measure code and blocked over the same window.
			Enumeration itMeasures = valuesCurveData.keys();
			String code = null;
			while(itMeasures.hasMoreElements()){
				code = (String) itMeasures.nextElement(); 
				codMeasure = Long.parseLong(code);
				cenBdiUserValidationData = new CenBdiUserValidationData();
				cenBdiUserValidationData.setMeasureCode(codMeasure);
				cenBdiUserValidationData.setForDate(dateIni);
				cenBdiUserValidationData.setToDate(dateEnd);
				vMeasuresBlock.add(cenBdiUserValidationData);					
				if (valNul.longValue() == 1){
					containerMeasure = (CenOpePadiContainerMeasure)valuesCurveData.get(code);
					stMeasureDescription = containerMeasure.getMeasureDescription();
					if(stMeasureDescription != null) {
						obMeasureValues = containerMeasure.getMeasureValues();
						int j = 0;
						// Curve slot j maps to the generation time plus j hours: slot 0 is at the
						// start and slot 5 is five hours later. As in getValNul, the last row is
						// skipped.
						dateCurve = new Timestamp(datFecGen.getTime());
						dateCurve.setNanos(0);
						while(j < obMeasureValues.length - 1) {
							valueMea = (String)obMeasureValues[j][1];
							if (valueMea == null) {
								measure = new CenBdiMeasureReadingsValuesData();
								measure.setMeasureCode(codMeasure);
								measure.setValue(0.0);
								measure.setMeasureDate(dateCurve);
								vMeasures.add(measure);
							}
							++j;
							dateCurve = addOneHour(dateCurve);
						}			
					}							
				}
			}
			// With valNul 0 the method only blocks. Any other value inserts first and then blocks,
			// so the zeros are written before the measures are blocked. For a value other than 0
			// or 1 the insert list is empty, because zeros are collected only for 1.
			if (valNul.longValue() == 0){
				CenBdiMeasurementHelper.blockMeasurement(header, vMeasuresBlock,errorBundle);
			}
			else{
				CenBdiMeasurementHelper.insertMeasurement(header, vMeasures,false,false);
				CenBdiMeasurementHelper.blockMeasurement(header, vMeasuresBlock,errorBundle);
			}
			return;
		} catch (BusinessRuleException bex) {
			throw bex;
		} catch (InvalidRequest e) {
			throw new CenBusinessRuleException(-100,
					CEN_ERR_INVALID_REQUEST_XML_FORMAT, errorBundle
							.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
					Exception_helper.getStackTrace(e));
		}  catch (SQLException e) {
			throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_DB,
					errorBundle.getString(_CEN_ERR_OPERATING_DB), Exception_helper
							.getStackTrace(e));
		} catch (GcqsQuerySystemException e) {
			throw new CenBusinessRuleException(-100, _KEY_QS_ERROR,
					errorBundle.getString(_KEY_QS_ERROR), Exception_helper
							.getStackTrace(e));
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new CenBusinessRuleException(-100,
					_ERRORWHILEEXECUTINGMETHOD, errorBundle
							.getString(_ERRORWHILEEXECUTINGMETHOD),
					Exception_helper.getStackTrace(ex));
		}
	}
	
	/**
	 * Adds one calendar day and subtracts one second in the default time zone, so midnight becomes
	 * 23:59:59 of the same day. Calendar keeps the wall-clock time, so across a daylight-saving
	 * change the span is not 24 hours.
	 */
	private static Timestamp addOneDay(Timestamp ts) {
		Timestamp tsResult = null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(ts.getTime()));
		cal.add(Calendar.DAY_OF_MONTH,1);
		cal.add(Calendar.SECOND,-1);
		tsResult = new Timestamp(cal.getTime().getTime());
		return tsResult;
	}

	/**
	 * Adds one hour in the default time zone; validate uses it to step the curve slot timestamps.
	 */
	private static Timestamp addOneHour(Timestamp ts) {
		Timestamp tsResult = null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(ts.getTime()));
		cal.add(Calendar.HOUR_OF_DAY,1);		
		tsResult = new Timestamp(cal.getTime().getTime());
		return tsResult;
	}
	
}
