package com.cydenex.ocen.operacion.domain;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxFormulaData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxHelper;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxMeasuresData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepValidation;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceReportPreview;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceReportSection;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceReportSegas;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceValidation;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceReportPreviewServlet;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.avalon.framework.logger.ConsoleLogger;
import org.apache.avalon.framework.logger.Logger;
import org.apache.fop.apps.Driver;
import org.apache.fop.messaging.MessageHandler;

/**
 * Holds no instance fields. All work is done by static methods, and the single instance exists so
 * that its constructor loads the periodicity codes into the static fields.
 */
public final class CenOpeBalanceHelper {
    /**
     * Each construction reloads the five periodicity codes from the shared BDI settings into the
     * static fields that calculateDates compares against. The assignments run in order, so if one
     * value fails to parse, that field and the ones after it keep their previous values, which at
     * class load are the literal defaults. The exception is only printed.
     */
    public CenOpeBalanceHelper() {
		super();
		try {
			_ANNUAL_PERIODICITY = Long.parseLong(CenBdiShared.getBDIAnnualPeriodicity());
			_HOURLY_PERIODICITY = Long.parseLong(CenBdiShared.getBDIHourlyPeriodicity());
			_MINUTELY_PERIODICITY = Long.parseLong(CenBdiShared.getBDIMinutelyPeriodicity());
			_MONTHLY_PERIODICITY = Long.parseLong(CenBdiShared.getBDIMonthlyPeriodicity());
			_DIARY_PERIODICITY = Long.parseLong(CenBdiShared.getBDIDailyPeriodicity());
		}catch(CenBusinessRuleException ex) {
			ex.printStackTrace();
		}catch(NumberFormatException ex) {
			ex.printStackTrace();
		}
    }

    /**
     * The static initializer of _instance calls this while the class loads, so the constructor has
     * already run before any static method reads the periodicity codes.
     */
    public static CenOpeBalanceHelper getInstance() {
        if (_instance == null) {
            _instance = new CenOpeBalanceHelper();
        }

        return _instance;
    }

    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }
    
    /**
     * Builds one Reg per input measure of section lSectionId at reference time tsFecHorRefIni, in
     * two passes over the same measure list. The first pass queues formula requests and reading
     * requests and records value types. The second pass matches readings and formula results back
     * to each measure and decides its used-last flag. lBalanceId is used only at the end, to look
     * up whether the balance was validated for the day of the reference time. Matched readings and
     * results are removed as they are used, so the order of the list decides which duplicate a row
     * receives.
     */
    public static ICenOpeBalanceResult.RegList getBalanceIputMeasures(ExecuteObject object, long lBalanceId, long lSectionId, Timestamp tsFecHorRefIni) throws CenBusinessRuleException {
		ICenOpeBalanceResult.RegList regList = null;
		ICenOpeBalanceResult.RegList.Reg reg = null;
		CenOpeBalanceMeasureData pData = null;
		CenBdiMeasureReadingsRequestData data = null;
		CenBdiMeasureReadingsValuesData values = null;
		List lstMeasures = new ArrayList(0);
		List lMeasurements = new ArrayList(0);
		boolean booValidate = false;
		ResourceBundle errorBundle = null;
		List lResultForms = null;
		CenBdiFormuladorAuxFormulaData fData = null;
		List listForms = new ArrayList(0);
		CenBdiFormuladorAuxFormulaData fFormulaData = null;
		// Shared by every getMeasureData call in this run, so the period start for a given period
		// code and reference time is computed only once.
		Map hDates = new Hashtable(0);

		StringBuffer strKEY = null;
		// Formula context: numeric readings keyed by measure code, a space and the reading
		// timestamp as a full string, then passed to evaluateFormulas as its measure map.
		Map hContextMeasures = new Hashtable(0);
		CenBdiFormuladorAuxMeasuresData mData = null;
		StringBuffer tipoValor = null;
		// Maps a measure code (Long) to the StringBuffer holding its value-type code. The second
		// pass reads it to fill each Reg's type and to decide whether enum codes are kept.
		Hashtable tipoMedidas = new Hashtable();
		
		try {
			regList = new ICenOpeBalanceResult.RegList();
			// Both headers share the same connection. headerOPE carries the request's own bundle
			// and serves the measure lookups; header, below, carries the BDI bundle and goes to
			// the readings, formula and date services.
			CenRqHeaderData headerOPE = new CenRqHeaderData(object.getRequest(), object.getConnection());
			headerOPE.setErrBundle(object.getBundle());
			
			// The BDI bundle is chosen by the request's language and country codes.
			errorBundle =
				ResourceBundle.getBundle(_sBDIBundleClassName, 
					new java.util.Locale(object.getRequest().getLanguage().getLanguageCode(), 
						object.getRequest().getCountry().getCountryCode()));
			
			CenRqHeaderData header = new CenRqHeaderData(object.getRequest(), object.getConnection());
			header.setErrBundle(errorBundle);
			
			_logInstance.trace("Init getInputMeasures .... ");
			List list = getInputMeasures(object, lSectionId);
			_logInstance.trace("End getInputMeasures .... ");
			
			_logInstance.trace("Init Prepare search measurements in BDM .... ");
			int iSIZE = list.size();
			for (int i = 0; i < iSIZE; i++) {
				pData = (CenOpeBalanceMeasureData) list.get(i);
				// There are three kinds of row. A formula for the real value is queued for one
				// batch evaluation. A stored real measure gets a reading request. With neither,
				// only the manual measure's value type is fetched and no reading is queued in this
				// branch.
				if (!pData.isNullCodForMeasureReal()) {
					fData = new CenBdiFormuladorAuxFormulaData();
					fData.setCodFor(new Long(pData.getCodForMeasureReal()));
					fData.setOrder(new Long(pData.getLevelForMeasureReal()));
					fData.setFecHorRef(tsFecHorRefIni);
					listForms.add(fData);
				} else if (!pData.isNullCodMeasureReal()) {
					tipoValor = new StringBuffer();
					// getMeasureData appends the measure's value-type code to the fresh tipoValor
					// and sets the request's period window. It either returns a request or throws.
					data = getMeasureData(hDates, pData.getCodMeasureReal(), tsFecHorRefIni, headerOPE, tipoValor);
					if (data != null) {
						tipoMedidas.put(new Long(data.getMeasureCode()), tipoValor);
						lstMeasures.add(data);
					}
				} else {
					tipoValor = new StringBuffer();

					// A manual-only row needs its type for display even when no reading is
					// requested, so the type is read directly from the measure configuration.
					long lCodTipoValor = getMeasureDataType(pData.getCodMeasureManual(), headerOPE);
					tipoValor.append(lCodTipoValor);
					tipoMedidas.put(new Long(pData.getCodMeasureManual()), tipoValor);
				}

				// Independently of the branch above, a manual measure whose stored last balance
				// has a value and is stamped at or after the reference time gets a fresh reading
				// request. Example: with the reference at midnight and the last balance stamped
				// 06:00 of the same day, before() is true, so the manual reading is queued.
				if (((!pData.isNullLastBalanceValue() || !pData.isNullLastBalanceValueString())
					&& (!pData.isNullLastBalanceTs())
					&& (tsFecHorRefIni.before(pData.getLastBalanceTs()) || tsFecHorRefIni.equals(pData.getLastBalanceTs())))) {
					if (!pData.isNullCodMeasureManual()) {
						tipoValor = new StringBuffer();

						data = getMeasureData(hDates, pData.getCodMeasureManual(), tsFecHorRefIni, headerOPE, tipoValor);
						if (data != null) {
							tipoMedidas.put(new Long(data.getMeasureCode()), tipoValor);
							lstMeasures.add(data);
						}
					}
				}
			}
			_logInstance.trace("End Prepare search measurements in BDM .... ");
			
			_logInstance.trace("Init search measurements values in BDM .... ");
			// The readings service is called only when something was queued. Otherwise
			// lMeasurements stays the empty list and no row finds a reading. The cast holds
			// because lstMeasures was created as an ArrayList.
			int iMEASURESSIZE = lstMeasures.size();
			if (iMEASURESSIZE > 0) {
				_logInstance.trace("CenOpeBalanceHelper - " + header.getUser());
				lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList) lstMeasures);
			}
			_logInstance.trace("End search measurements values in BDM .... ");
			
			_logInstance.trace("Init context measurements .... ");
			int iSIZECONTEXTMEASURES = lMeasurements.size();
			// Enumerated readings, those with a description, stay out of the formula context. A
			// numeric reading without a value enters as positive infinity instead of being
			// skipped. A later reading with the same code and timestamp replaces the earlier
			// entry.
			for (int i = 0; i < iSIZECONTEXTMEASURES; i++) {
				values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(i);
				if (values.getDescValueEnumIsNull()) {
					mData = new CenBdiFormuladorAuxMeasuresData();
					mData.setCodMeasure(new Long(values.getMeasureCode()));
					mData.setFecHorRef(values.getMeasureDate());
					if (!values.getValueIsNull()) {
						mData.setValue(new Double(values.getValue()));
					} else {
						mData.setValue(new Double(Double.POSITIVE_INFINITY));
					}

					strKEY = new StringBuffer(0);
					strKEY.append(mData.getCodMeasure());
					strKEY.append(' ');
					strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
					hContextMeasures.put(strKEY.toString(), mData);
				}
			}
			_logInstance.trace("End context measurements .... ");
			
    	    _logInstance.trace("Init Evaluate Forms .... ");
			// lResultForms stays null when no formula was queued. The second pass reads it only
			// for rows with a formula code, and every such row queued a formula in the first pass,
			// so it is non-null there.
			int iFORMSSIZE = listForms.size();
    	    if (iFORMSSIZE > 0) {
    	        lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(listForms, new Hashtable(0), hContextMeasures, new Hashtable(0), new Hashtable(0), header);
    		}
    	    _logInstance.trace("End Evaluate Forms .... ");
    	    
			_logInstance.trace("Init set result .... ");
			for (int i = 0; i < iSIZE; i++) {
				pData = (CenOpeBalanceMeasureData) list.get(i);

				// booRealContinue stays true until the real value has come from a formula result
				// or a reading. booManualContinue is raised only for rows whose manual reading was
				// queued.
				boolean booManualContinue = false;
				boolean booRealContinue = true;
				if (!pData.isNullCodForMeasureReal()) {
					// Takes the first result with this formula code and removes it, so two rows
					// with the same formula receive successive results. A null result value leaves
					// the report value as loaded. If no result matches, the row falls through to
					// matching a reading by its real measure code.
					for (int j = 0; booRealContinue && j < lResultForms.size(); j++) {
	            		fFormulaData = (CenBdiFormuladorAuxFormulaData) lResultForms.get(j);
	            		if (fFormulaData.getCodFor() != null && fFormulaData.getCodFor().equals(new Long(pData.getCodForMeasureReal()))) {
							if (fFormulaData.getValue() != null) {
		                		pData.setDataReportValue(fFormulaData.getValue());
							} 
		                    lResultForms.remove(j);
		                    booRealContinue = false;
	                	}
					}
				}

				// This is the same test as in the first pass, run on last-balance fields that have
				// not changed since, so it marks the rows whose manual reading was requested. The
				// stored last balance is cleared so that only the fresh reading fills it; if no
				// reading matches, it stays empty.
				if (((!pData.isNullLastBalanceValue() || !pData.isNullLastBalanceValueString())
					&& (!pData.isNullLastBalanceTs())
					&& (tsFecHorRefIni.before(pData.getLastBalanceTs()) || tsFecHorRefIni.equals(pData.getLastBalanceTs())))) {
					pData.setNullLastBalanceValue();
					pData.setNullLastBalanceValueString();
					pData.setNullLastBalanceTs();

					booManualContinue = true;
				}

				reg = new ICenOpeBalanceResult.RegList.Reg();
				reg.setIdBalanceInputMeasure(pData.getIdBalanceInputMeasure());
				reg.setIdSection(pData.getIdSection());
				reg.setSectionName(pData.getSectionName());
				reg.setIdSectionFather(pData.getidSectionFather());
				reg.setOrder(pData.getOrderOfMeasureInSection());
				reg.setCodMeasureReal(pData.getCodMeasureReal());
				reg.setCodMeasureManual(pData.getCodMeasureManual());
				reg.setMeasureName(pData.getMeasureName());
				reg.setMeasureMask(pData.getDecimalNumberPrecisionAsMask());
				reg.setNumberPrecision(pData.getDecimalNumberPrecision());

				// The type code comes from the real measure's entry first, then from the manual
				// measure's entry, and otherwise defaults to the numeric code "1".
				if (tipoMedidas.containsKey(new Long(pData.getCodMeasureReal()))) {
					tipoValor = ((StringBuffer) tipoMedidas.get(new Long(pData.getCodMeasureReal())));
					reg.setCodTipoValor(tipoValor.toString());
				} else if (tipoMedidas.containsKey(new Long(pData.getCodMeasureManual()))) {
					tipoValor = ((StringBuffer) tipoMedidas.get(new Long(pData.getCodMeasureManual())));
					reg.setCodTipoValor(tipoValor.toString());
				} else {
					reg.setCodTipoValor(MED_TIPO_VALOR_NUM);
				}

				// A null section order is reported as 1.
				if (pData.isNullSectionOrder()) {
					reg.setOrderSection(1);
				} else {
					reg.setOrderSection(pData.getSectionOrder());
				}

    		    long lCodEnumValueReal = 0;
    		    long lCodEnumValueManual = 0;
				// Scans the remaining readings until both the real side and the manual side are
				// served, and a reading whose code matches both sides serves both at once. Each
				// matched reading is removed and j is decremented, so the element that shifts into
				// slot j is not skipped.
				for (int j = 0; ((booManualContinue) || (booRealContinue)) && (j < lMeasurements.size()); j++) {
					boolean booRemove = false;
					values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
					if (booRealContinue) {
						if (pData.getCodMeasureReal() == values.getMeasureCode()) {
							// An enumerated reading sets the string value and clears the numeric
							// one. Its numeric enum code is parsed and kept only when tipoValor
							// holds the enumerated code "2". A numeric reading does the opposite,
							// and a reading with neither clears both forms, so the row shows no
							// real value.
							if (!values.getDescValueEnumIsNull()) {
								pData.setDataReportValueString(values.getDescValueEnum());
				            	pData.setNullDataReportValue();
				            	if((!values.getCodValueEnumIsNull()) && (MED_TIPO_VALOR_ENUM.equals(tipoValor.toString()))){
				            		lCodEnumValueReal = Long.parseLong(values.getCodValueEnum());
				            		pData.setCodEnumValueReal(lCodEnumValueReal);
				            	}
							} else if (!values.getValueIsNull()) {
								pData.setDataReportValue(values.getValue());
								pData.setNullDataReportValueString();
							} else {
								pData.setNullDataReportValue();
								pData.setNullDataReportValueString();
							}
							booRealContinue = false;
							booRemove = true;
						}
					}
					if (booManualContinue) {
						// The manual side follows the same three cases but also takes the
						// reading's timestamp as the last-balance time. A reading without a value
						// clears the value, the timestamp and the used-last flag.
						if (pData.getCodMeasureManual() == values.getMeasureCode()) {
							if (!values.getDescValueEnumIsNull()) {
								pData.setLastBalanceValueString(values.getDescValueEnum());
								pData.setLastBalanceTs(values.getMeasureDate());
								pData.setNullLastBalanceValue();
								if((!values.getCodValueEnumIsNull()) && (MED_TIPO_VALOR_ENUM.equals(tipoValor.toString()))){
				            		lCodEnumValueManual = Long.parseLong(values.getCodValueEnum());
									pData.setCodEnumValueManual(lCodEnumValueManual);
				            	}
				            } else if (!values.getValueIsNull()) {
								pData.setLastBalanceValue(values.getValue());
								pData.setLastBalanceTs(values.getMeasureDate());
								pData.setNullLastBalanceValueString();
							} else {
				            	pData.setNullLastBalanceValue();
								pData.setNullLastBalanceValueString();
								pData.setNullLastBalanceTs();
								pData.setNullFlagUsedLastBalanceValue();
							}
							booManualContinue = false;
							booRemove = true;
						}
					}
					if (booRemove) {
						lMeasurements.remove(j);
						j--;
					}
				}

				// A value is shown when either its numeric or its string form is set. Otherwise
				// the row carries null and enum code 0.
				if (!((pData.isNullDataReportValue()) && (pData.isNullDataReportValueString()))) {
					reg.setMeasureRealValue(pData.getDataReportValueAsString(object));
					reg.setCodValorEnumReal(pData.getCodEnumValueReal());
				} else {
					reg.setMeasureRealValue(null);
					reg.setCodValorEnumReal(0);
				}

				if (!((pData.isNullLastBalanceValue()) && (pData.isNullLastBalanceValueString()))) {
					reg.setLastBalanceValue(pData.getLastBalanceValueAsString(object));
					 reg.setCodValorEnumManual(pData.getCodEnumValueManual());
				} else {
					reg.setLastBalanceValue(null);
	                reg.setCodValorEnumManual(0);
				}

				// When there is no last balance, no timestamp, or a timestamp before the
				// reference, the stored flag is reported, or 0 if there is no last value.
				// Otherwise, if one side is missing, the flag is 1 only when the real value is
				// missing and the last balance exists. With both present it is 0 when their
				// formatted strings match and 1 when they differ, so a real value shown as 10
				// against a last balance shown as 12 gives 1.
				if ((((pData.isNullLastBalanceValue()) && (pData.isNullLastBalanceValueString()))
					|| (pData.isNullLastBalanceTs())
					|| ((!tsFecHorRefIni.before(pData.getLastBalanceTs()) && !tsFecHorRefIni.equals(pData.getLastBalanceTs()))))) {
					if ((pData.isNullLastBalanceValue()) && (pData.isNullLastBalanceValueString())) {
						reg.setUsedLast(0);
					} else {
						reg.setUsedLast(pData.getFlagUsedLastBalanceValueAsNumber());
					}
				} else if (((pData.isNullDataReportValue()) && (pData.isNullDataReportValueString()))
					|| ((pData.isNullLastBalanceValue()) && (pData.isNullLastBalanceValueString()))) {
					if (((pData.isNullDataReportValue()) && (pData.isNullDataReportValueString()))
						&& (!pData.isNullLastBalanceValue() || !pData.isNullLastBalanceValueString())) {
						reg.setUsedLast(1);
					} else {
						reg.setUsedLast(0);
					}
				} else if (pData.getDataReportValueAsString(object).equals(pData.getLastBalanceValueAsString(object))) {
					reg.setUsedLast(0);
				} else {
					reg.setUsedLast(1);
				}
				regList.addReg(reg);
			}

			// The reference is truncated to the start of its day, so any time within a day finds
			// the validation stored at that day's start.
			Timestamp tsTruncFecHorRef = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRefIni, "DD");
			booValidate = getBalanceValidation(lBalanceId, tsTruncFecHorRef,object);
			if (booValidate) {
				regList.setValidate(1);
			} else {
				regList.setValidate(0);
			}
		}catch(BusinessRuleException ex) {
			ex.printStackTrace();
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+ex.toString()+"]");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());	
		}catch(InvalidRequest ex){
			String sKEY = "InvalidXMLFormat";
			String sMESSAGE = String_helper.format(object.getBundleValue(sKEY), new Integer(0));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,sKEY,sMESSAGE);	
		}catch(InvalidResult ex){
			String sKEY = "InvalidXMLFormat";
			String sMESSAGE = String_helper.format(object.getBundleValue(sKEY), new Integer(1));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,sKEY,sMESSAGE);	
		}catch(SQLException e){
			e.printStackTrace();
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			String sKEY = "ErrorWhileOperatingDatabase";
			String sMESSAGE = String_helper.format(object.getBundleValue(sKEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,sKEY,sMESSAGE);	
		}catch(GcqsQuerySystemException e){
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			String sKEY = "ErrorWhileOperatingQuerySystem";
			String sMESSAGE = String_helper.format(object.getBundleValue(sKEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,sKEY,sMESSAGE);	
		}
		
		// Reached only when no exception was thrown.
		_logInstance.trace("End set result .... ");
	  	return regList;
	}
    
    
    /**
     * Returns the first validation row for the balance at exactly tsFecHorRef, or null when there
     * is none. The time is formatted by SQLLanguageHelper and parsed back with a TO_DATE mask down
     * to seconds. The error message comes from the header's bundle, so that bundle must be set.
     */
    public static final CenopeBalanceValidation getDataBalanceValidation(long lIdBalance, Timestamp tsFecHorRef, CenRqHeaderData header) throws CenBusinessRuleException {
		CenopeBalanceValidation	pBalanceValidation=null;
		StringBuffer strQuery = new StringBuffer("");
		// The condition is concatenated into a WHERE fragment for search; the balance id is a
		// long, so only digits and a sign can enter.
		strQuery.append("ID_BALANCE = ");
		strQuery.append(lIdBalance);
		strQuery.append(" AND TS_VALIDATION = TO_DATE('");
		strQuery.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
		strQuery.append("','yyyy-mm-dd hh24:mi:ss')");
		try {
	        List list = CenopeBalanceValidation.search(header.getConn(), strQuery.toString(), null);
	        int iSIZE = list.size();
	        if (iSIZE > 0) {
	        	pBalanceValidation = (CenopeBalanceValidation) list.get(0);
	        }

		}catch(SQLException e){
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			String sKEY = "ErrorWhileOperatingDatabase";
			String sMESSAGE = String_helper.format(header.getErrBundle().getString(sKEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,sKEY,sMESSAGE);	
		}

		return pBalanceValidation;
	}

    
    /**
     * Loads the report measures configured for a balance through the query system, one
     * CenopeBalanceReportMeasureData per row and in query order. With no results the list is
     * empty, never null.
     */
    public static List getReportMeasures(Long lIdBalance, CenRqHeaderData header) throws CenBusinessRuleException{
		ResultSet rset = null;
		GcqsQuerySystem querySystem = null;
		List list = new ArrayList(0);
		List vecResults;
		List vecArgs = new Vector(0);
		List vecArgsList = new Vector(0);
		CenopeBalanceReportMeasureData data = null;
		vecArgs.add(lIdBalance.toString());
		vecArgsList.add(vecArgs);

		try {
			String sMethodName = "CENOPE_MET_BALANCE_REPORT_MEASURE";
			// Runs the named stored method with the balance id as its single argument, under the
			// header's user, profile, language and country.
			querySystem = new GcqsQuerySystem(sMethodName, (Vector) vecArgsList, header.getUser().getId(),
													header.getUser().getName(),
													header.getProfile().getId(),
													header.getLanguage().getLanguageCode(),
													header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();

			// The first result entry holds the ResultSet at index 1.
			if (!vecResults.isEmpty()) {
				List vecAux = (Vector) vecResults.get(0);
				rset = (ResultSet) vecAux.get(1);
				while (rset.next()) {
					data = new CenopeBalanceReportMeasureData();
					data.loadResultSet(rset);
					list.add(data);
				}
			}
		}catch(SQLException e){
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			String sKEY = "ErrorWhileOperatingDatabase";
			String sMESSAGE = String_helper.format(header.getErrBundle().getString(sKEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,sKEY,sMESSAGE);	
		}catch(GcqsQuerySystemException e){
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			String sKEY = "ErrorWhileOperatingQuerySystem";
			String sMESSAGE = String_helper.format(header.getErrBundle().getString(sKEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,sKEY,sMESSAGE);	
		} finally {
			if (querySystem != null) {
				try {
					querySystem.closeStatements();
				} catch (java.sql.SQLException e) {
					e.printStackTrace();
				}
			}
			if (rset != null) {
				try {
					rset.close();
				} catch (java.sql.SQLException e) {
					e.printStackTrace();
				}
			}
		}
		
		return list;
     }
    
    
     /**
      * Computes each report measure's value at tsFecHorRef and stores it as this session's preview
      * rows for the balance and report type. Values come from three sources: hContextMeasures,
      * which holds already known values keyed by code and timestamp; readings fetched for measures
      * not found there; and formula results. hFormContextMeasures belongs to the caller and gains
      * the numeric readings. The old preview rows are deleted only after readings and formulas
      * succeed, so a failure before that point leaves the previous preview in place.
      */
     public static void evaluateReportMeasures(Long lBalanceId, String strReportType, Timestamp tsFecHorRef, Map hFormContextMeasures, 
     											Map hContextMeasures, List lReportMeasures, ExecuteObject object) throws InvalidRequest, BusinessRuleException, java.sql.SQLException {
     	List lMeasurements = new ArrayList(0);
        List listMeasures = new ArrayList(0);
    	List listForms = new ArrayList(0);
    	CenBdiFormuladorAuxFormulaData fData = null;
        CenopeBalanceReportMeasureData pMeasure = null;
        List lResultForms = null;
        StringBuffer strKEY = null;
        CenOpeBalanceReportPreviewData mData = null;
        CenOpeBalanceContextMeasuresData data = null;
        CenBdiMeasureReadingsValuesData values = null;
        CenBdiFormuladorAuxFormulaData fFormulaData = null;
        CenBdiMeasureReadingsRequestData requestData = null;
        ResourceBundle errorBundle = null;
        Map hDates = new Hashtable(0);
        CenBdiFormuladorAuxMeasuresData mFormData = null;
        
        // The header gets the BDI bundle because it goes to the readings, date and formula
        // services.
        errorBundle =
         	ResourceBundle.getBundle(_sBDIBundleClassName, 
         		new java.util.Locale(object.getRequest().getLanguage().getLanguageCode(), 
         			object.getRequest().getCountry().getCountryCode()));
         
         CenRqHeaderData header = new CenRqHeaderData(object.getRequest(), object.getConnection());
         header.setErrBundle(errorBundle);
         
        int REPORT_MEASURES_SIZE = lReportMeasures.size();
        for (int i=0; i < REPORT_MEASURES_SIZE; i++) {
            pMeasure = (CenopeBalanceReportMeasureData) lReportMeasures.get(i);
            // A row with a formula code is queued for evaluation. A plain measure is queued for a
            // reading only when its code and tsFecHorRef are not already in hContextMeasures. An
            // unknown measure code stops the whole run with MeasurementsNotConfig.
            if (!pMeasure.isNullCodForMeasure()) {
                fData = new CenBdiFormuladorAuxFormulaData();
                fData.setCodFor(new Long(pMeasure.getCodForMeasure()));
                fData.setOrder(new Long(pMeasure.getLevelMeasure()));
                fData.setFecHorRef(tsFecHorRef);
                listForms.add(fData);
            } else {
                if (!pMeasure.isNullCodMeasure()){
                	strKEY = new StringBuffer(0);
                	strKEY.append(pMeasure.getCodMeasure());
                 	strKEY.append(' ');
                 	strKEY.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
                 	if (!hContextMeasures.containsKey(strKEY.toString())){
                 		CenbdmMedidas measure = CenbdmMedidas.read(header.getConn(), pMeasure.getCodMeasure());
             			if (measure == null) {
             				throw new BusinessRuleException(object.getBundleValue("MeasurementsNotConfig"), (long) _ERROR_BUSSINES_CODE);
             			}

             			requestData = new CenBdiMeasureReadingsRequestData();
             	
	              		requestData.setMeasureCode(pMeasure.getCodMeasure());
	              		// Sets the request's start and end from the measure's period, sharing the
	              		// hDates cache across measures.
	              		calculateDates(hDates, measure, tsFecHorRef, requestData, header);
	                    listMeasures.add(requestData);
                 	}
                 
                }
            }
        }
        
        _logInstance.trace("evaluateReportMeasures - Init search measurements in BDM .... ");
        int MEASURES_SIZE = listMeasures.size();
        if(MEASURES_SIZE > 0) {
	        _logInstance.trace("CenOpeBalanceHelper - "+ header.getUser());
	        lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList) listMeasures);
        }
        _logInstance.trace("evaluateReportMeasures - End search measurements in BDM .... ");
        
        _logInstance.trace("Init context measurements .... ");
        int SIZE_CONTEXT_MEASURES = lMeasurements.size();
        for(int i = 0; i < SIZE_CONTEXT_MEASURES; i++) {
            values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(i);
            // Only numeric readings that have a value enter the formula context, keyed by code and
            // reading timestamp. Enumerated and empty readings remain only in lMeasurements for
            // the direct lookup below.
            if (values.getDescValueEnumIsNull() && !values.getValueIsNull()) {
              mFormData = new CenBdiFormuladorAuxMeasuresData();
              mFormData.setCodMeasure(new Long(values.getMeasureCode()));
              mFormData.setFecHorRef(values.getMeasureDate());
              if (!values.getValueIsNull()) {
                 	mFormData.setValue(new Double(values.getValue()));
              }else{
                    mFormData.setValue(new Double(Double.POSITIVE_INFINITY));
              }

              strKEY = new StringBuffer(0);
              strKEY.append(mFormData.getCodMeasure());
              strKEY.append(' ');
              strKEY.append(SQLLanguageHelper.simpleDateToFullString(mFormData.getFecHorRef()));
              hFormContextMeasures.put(strKEY.toString(), mFormData);
            }
        }
     	_logInstance.trace("End context measurements .... ");
        
        
       	_logInstance.trace("evaluateReportMeasures - Init eval forms .... ");
		// Called even when no formula was queued. lResultForms is whatever the formula service
		// returns for that list.
		lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(listForms, new Hashtable(0), hFormContextMeasures, new Hashtable(0), new Hashtable(0), header);
       	_logInstance.trace("evaluateReportMeasures - End eval forms .... ");
       	
       	_logInstance.trace("evaluateReportMeasures - Init delete preview value .... ");
       	// Clears this session's earlier preview for the balance and report type, so running this
       	// again replaces the rows instead of adding to them.
       	deleteBalanceReportPreviewValue(lBalanceId, strReportType, object.getRequest().getSessionId(), object);
       	_logInstance.trace("evaluateReportMeasures - End delete preview value .... ");

        _logInstance.trace("evaluateReportMeasures - Init return values .... ");
        // The second pass follows report order. Each measure yields one preview record, with
        // precision 0 when none is configured.
        for (int i=0; i<REPORT_MEASURES_SIZE; i++){
            pMeasure = (CenopeBalanceReportMeasureData) lReportMeasures.get(i);
            mData = new CenOpeBalanceReportPreviewData();
            mData.setCodMeasure(new Long(pMeasure.getCodMeasure()));
            mData.setFecHorRef(tsFecHorRef);

            if (pMeasure.isNullDecimalNumberPrecision()){
            	mData.setNumberPrecision(new Long(0));
            }else{
            	mData.setNumberPrecision(new Long(pMeasure.getDecimalNumberPrecision()));
            } 
            if (pMeasure.isNullCodForMeasure() && !pMeasure.isNullCodMeasure()) {
                strKEY = new StringBuffer(0);
                strKEY.append(pMeasure.getCodMeasure());
                strKEY.append(' ');
                strKEY.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
                // A known context value wins, taking its string form when present and its number
                // otherwise. Failing that, the first remaining reading with the same code is used
                // and removed, so a duplicate code takes the next reading. A reading with neither
                // a description nor a value leaves the record without a value.
                if (hContextMeasures.containsKey(strKEY.toString())){
                	data = (CenOpeBalanceContextMeasuresData) hContextMeasures.get(strKEY.toString());
	                if (data.getValueAsString() == null){
	                	mData.setValue(data.getValue());
	                }else{
	                	mData.setValue(data.getValueAsString());
	                }
            	}else{
            		boolean booContinue = true;	
            		for (int j = 0; booContinue && (j < lMeasurements.size()); j++) {
            			values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
            			if(!values.getMeasureCodeIsNull() && (values.getMeasureCode() == pMeasure.getCodMeasure())){
        					if (!values.getDescValueEnumIsNull()) {
        						mData.setValue(values.getDescValueEnum());
        					} else if (!values.getValueIsNull()) {
        						mData.setValue(new Double(values.getValue()));
							}
        					lMeasurements.remove(j);
        					booContinue = false;            			}
            		}
            	}
	        } else if (!pMeasure.isNullCodForMeasure()){
	        	boolean booContinue = true;
	        	// Takes the first formula result with this code and removes it, as in
	        	// getBalanceIputMeasures.
	        	for (int j = 0; booContinue && (j < lResultForms.size()); j++){
    	            fFormulaData = (CenBdiFormuladorAuxFormulaData) lResultForms.get(j);
    	            if (fFormulaData.getCodFor() != null && fFormulaData.getCodFor().equals(new Long(pMeasure.getCodForMeasure()))){
        				mData.setValue(fFormulaData.getValue());
        				lResultForms.remove(j);
        				booContinue = false;
    	            }
    		    }
    	    }
	        _logInstance.trace("evaluateReportMeasures - Init insert preview value .... ");
	        // An insert is attempted for every measure; insertBalanceReportPreview itself skips
	        // records without a usable value.
	        insertBalanceReportPreview(lBalanceId, strReportType, tsFecHorRef, mData, object);
	       	_logInstance.trace("evaluateReportMeasures - End insert preview value .... ");

        }   
        
       	_logInstance.trace("evaluateReportMeasures - End return values .... ");
    }
    

    /**
     * Writes one preview row only when the numeric value is present and is not positive or
     * negative infinity, the marker given to readings without a value, or when a string value is
     * present. The stored value is the rounded text from the preview data. The row keeps the
     * session, the measure timestamp, the balance timestamp and the current time as its update
     * date.
     */
    public static void insertBalanceReportPreview(Long lIdBalance, String strReportType, Timestamp tsFecHorRef, CenOpeBalanceReportPreviewData mData, ExecuteObject object) throws CenBusinessRuleException{
    	CenopeBalanceReportPreview pReportPreview = null;
    	try {
    		if (( mData.getValue() != null && mData.getValue().doubleValue() != Double.POSITIVE_INFINITY && mData.getValue().doubleValue() != Double.NEGATIVE_INFINITY) ||
    				(mData.getValueAsString() != null)){
	            pReportPreview = new CenopeBalanceReportPreview();
	            // The id is drawn through the connection before any field is set, and insert uses
	            // it.
	            pReportPreview.newId(object.getConnection());
	            pReportPreview.setIdBalance(lIdBalance);
	            pReportPreview.setReportType(strReportType);
	            pReportPreview.setSessionId(object.getRequest().getSessionId());
	            pReportPreview.setCodMeasure(mData.getCodMeasure());
	            pReportPreview.setMeasureTs(mData.getFecHorRef());
	            pReportPreview.setBalanceTs(tsFecHorRef);
	            pReportPreview.setMeasureValue(mData.getRoundedValueAsString(object));
	            pReportPreview.setDecimalNumberPrecision(mData.getNumberPrecision());
	            pReportPreview.setCodUsuAct(""+object.getRequest().getUser().getId());
	            pReportPreview.setFecHorAct(new java.sql.Date(new java.util.Date().getTime()));
	
	      		// Empty rounded values are only traced; the row is still inserted.
	      		if(mData.getRoundedValueAsString(object) == null || "".equals(mData.getRoundedValueAsString(object))){
	      		  	_logInstance.trace("***** PREVIEW * Codigo Medida --> "+mData.getCodMeasure()+" CON VALOR NULO");
	      		}

			  	_logInstance.trace("***** PREVIEW * Codigo Medida --> "+mData.getCodMeasure()+" *VALOR --> "+mData.getRoundedValueAsString(object)); 
	      		pReportPreview.insert(object.getConnection());
    		}
    	}catch(InvalidRequest e){
    		java.lang.String KEY = "InvalidXMLFormat";
    		java.lang.String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
    		throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);	
    	}catch(SQLException e){
    		_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
    		java.lang.String KEY = "ErrorWhileOperatingDatabase";
    		java.lang.String MESSAGE = String_helper.format(object.getBundleValue(KEY), e.getMessage());
    		throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);	
    	}
    }
    
    
    /**
     * Deletes every preview row of the balance, report type and session. The balance id is
     * concatenated as a number, while the report type and session id are bound parameters. The
     * deleted count is only traced, and zero rows is not an error.
     */
    public static void deleteBalanceReportPreviewValue(Long lIdBalance, String strReportType, String sSessionId, ExecuteObject object) throws CenBusinessRuleException{
    	 StringBuffer strUpdate = null;
    	 PreparedStatement stat = null;
    	 try{
	    	 strUpdate = new StringBuffer(0);
	    	 strUpdate.append("DELETE FROM CENOPE_BALANCE_REPORT_PREVIEW WHERE ");
	    	 strUpdate.append("ID_BALANCE = ");
	    	 strUpdate.append(lIdBalance);
	    	 strUpdate.append(" AND REPORT_TYPE = ?");
	    	 strUpdate.append(" AND SESSION_ID = ?");
	    	 
	         stat = object.getConnection().prepareStatement(strUpdate.toString());
	         stat.setString(1, strReportType);
	         stat.setString(2, sSessionId);
	         int iResult = stat.executeUpdate();
         	 _logInstance.trace(strUpdate.toString() + " --> " + iResult);
        }catch(SQLException ex){
         	_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+ex.toString()+"]");
	   		java.lang.String KEY = "ErrorWhileOperatingDatabase";
			java.lang.String MESSAGE = String_helper.format(object.getBundleValue(KEY), ex.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);	
		}finally{
			// The statement is closed on success and failure alike, and a close error is only
			// printed.
			if (stat != null) {
				try {
					stat.close();
				}catch (SQLException ex1) {
					ex1.printStackTrace();
				}
			}
		}
    }
    
      
    /**
     * Renders the preview PDF for one balance into out. It parses strFecHorRef as a dd/MM/yyyy day
     * at midnight and looks up the balance validation at that instant. The page event receives the
     * validation user, the formatted update time, the day string and a validated flag.
     * CenOpeBalanceReportPreviewServlet.createPDF then fills the document for the balance, report
     * type and session.
     */
    public static void createPDFReportPreview(String strBalanceId, String strReportType, String strSessionId, String strFecHorRef, String strUserName, java.io.ByteArrayOutputStream out, ExecuteObject object) throws CenBusinessRuleException{
    	Document document = null;
    	PdfWriter myWriter = null;
    	CenOpeBalanceReportPageEvent pPageEvent = null;
    	String strUserValidation = null;
    	String strValidationFecHorRef = null;
    	Timestamp tsFecHorRef = null;
    	boolean booValidate = false;
    	CenRqHeaderData header = null;
    	try {
    		header = new CenRqHeaderData(object.getRequest(), object.getConnection());
            header.setErrBundle(object.getBundle());
    		// A4 page with iText margins of 10 on the left and right and 50 on the top and bottom,
    		// in points.
    		document = new Document(PageSize.A4);
			document.setMargins(10, 10, 50, 50);
			document.addAuthor("Report Generator from OCEN Operacion");
			myWriter = PdfWriter.getInstance(document, out);
			
		    java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("dd/MM/yyyy");
			// SimpleDateFormat is lenient by default, so day 32 rolls into the next month instead
			// of failing. Text that does not parse raises ParseException, which is reported as
			// InvalidXMLFormat.
			tsFecHorRef = new Timestamp((formatter.parse(strFecHorRef)).getTime());
				
			java.text.SimpleDateFormat formatter2 = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			// A non-numeric strBalanceId makes Long.parseLong throw NumberFormatException, which
			// none of the catches below converts.
			CenopeBalanceValidation pBalanceValidation = getDataBalanceValidation(Long.parseLong(strBalanceId), tsFecHorRef, header);
			if(pBalanceValidation != null){
				strUserValidation = pBalanceValidation.getUserValidation();
				strValidationFecHorRef = formatter2.format(pBalanceValidation.getFecHorAct());
				booValidate = true;
			}
			
			// The page event is registered before the document opens, so it is in place from the
			// first page.
			pPageEvent = new CenOpeBalanceReportPageEvent(strUserValidation, strValidationFecHorRef, strFecHorRef, booValidate);
			myWriter.setPageEvent(pPageEvent);
			document.open();
			CenOpeBalanceReportPreviewServlet.createPDF(document, strBalanceId, strReportType, strSessionId, tsFecHorRef, header);
			Log.getInstance().trace("[Generación PDF ] Fin createPDF");
        }catch(java.text.ParseException e){
			java.lang.String KEY = "InvalidXMLFormat";
	   		java.lang.String MESSAGE = String_helper.format(object.getBundleValue(KEY), e.getMessage());
	   		throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);	
		}catch(InvalidRequest e){
	   		java.lang.String KEY = "InvalidXMLFormat";
   			java.lang.String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
   			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
    	}catch(com.lowagie.text.DocumentException e){
			java.lang.String KEY = "IOErrorStream";
			java.lang.String MESSAGE = String_helper.format(object.getBundleValue(KEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);	
        }finally{
        	// Closing the document finishes the PDF in out. It runs on failure too, so out keeps
        	// whatever had been written; a document never opened (the request's date or balance
        	// refused) is not closed, which would throw "The document is not open." over that error.
        	if (document != null && document.isOpen()) document.close();
        }
 	}
    
    
    /**
     * Returns the report sections of the balance, ordered by ORDER_OF_SECTION_IN_BALANCE
     * ascending.
     */
    public static List getsBalanceReportSections(Long lIdBalance, ExecuteObject object)throws CenBusinessRuleException{
		List list = null;
		StringBuffer strQuery = null;

		try {
			strQuery = new StringBuffer(0);
			strQuery.append("ID_BALANCE = ");
			strQuery.append(lIdBalance);
			
			list = CenopeBalanceReportSection.search(object.getConnection(), strQuery.toString(),"ORDER_OF_SECTION_IN_BALANCE ASC");
		}catch(SQLException ex){
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+ex.toString()+"]");
			java.lang.String KEY = "ErrorWhileOperatingDatabase";
			java.lang.String MESSAGE = String_helper.format(object.getBundleValue("ErrorWhileOperatingDatabase"), ex.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);	
		}
		return list;
	}

	
    /**
     * Builds the reading request for one measure. It copies the caller's connection, user,
     * profile, locale, session and authority into a header that carries the BDI bundle, then reads
     * the measure configuration. It appends the value-type code to tipo_valor, an output
     * parameter, and sets the request window through calculateDates. An unknown code raises
     * MeasurementsNotConfig with the message from the caller's bundle.
     */
    public static final CenBdiMeasureReadingsRequestData getMeasureData(Map hDates, long lCodMeasure, Timestamp tsFecHorRefIni, CenRqHeaderData headerOPE, StringBuffer tipo_valor) throws CenBusinessRuleException {
		CenBdiMeasureReadingsRequestData data = null;
		ResourceBundle errorBundle = null;
		errorBundle =
			ResourceBundle.getBundle(_sBDIBundleClassName, 
				new java.util.Locale(headerOPE.getLanguage().getLanguageCode(), 
					headerOPE.getCountry().getCountryCode()));
		CenRqHeaderData headerBDI = new CenRqHeaderData();
		headerBDI.setConn(headerOPE.getConn());
		headerBDI.setUser(headerOPE.getUser());
		headerBDI.setProfile(headerOPE.getProfile());
		headerBDI.setLanguage(headerOPE.getLanguage());
		headerBDI.setCountry(headerOPE.getCountry());
		headerBDI.setSessionId(headerOPE.getSessionId());
		headerBDI.setAuthorityId(headerOPE.getAuthorityId());
		headerBDI.setErrBundle(errorBundle);
		try {
			CenbdmMedidas measure = CenbdmMedidas.read(headerBDI.getConn(), lCodMeasure);
			if (measure == null) {
				java.lang.String KEY = "MeasurementsNotConfig";
				java.lang.String MESSAGE = headerOPE.getErrBundle().getString(KEY);
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);	
			}

			data = new CenBdiMeasureReadingsRequestData();
			data.setMeasureCode(lCodMeasure);
			// The code is appended rather than replacing the buffer's content, so each call needs
			// a fresh buffer, and the callers create one for each call.
			tipo_valor.append(measure.getCodTipoValor());
			calculateDates(hDates, measure, tsFecHorRefIni, data, headerBDI);

		}catch(SQLException e){
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			java.lang.String KEY = "ErrorWhileOperatingDatabase";
			java.lang.String MESSAGE = String_helper.format(headerOPE.getErrBundle().getString("ErrorWhileOperatingDatabase"), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}
		return data;
	}

	
	/**
	 * Returns a measure's value-type code without building a request. It is used for manual
	 * measures whose reading is not requested.
	 */
	private static final long getMeasureDataType(long lCodMeasure, CenRqHeaderData headerOPE) throws CenBusinessRuleException {
	    long lMeasureDataType=0;
	    try{
			CenbdmMedidas measure = CenbdmMedidas.read(headerOPE.getConn(), lCodMeasure);
			if (measure == null) {
				java.lang.String KEY = "MeasurementsNotConfig";
				java.lang.String MESSAGE = headerOPE.getErrBundle().getString(KEY);
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);	
			}
			lMeasureDataType = measure.getCodTipoValor();
		}catch(SQLException e){
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			java.lang.String KEY = "ErrorWhileOperatingDatabase";
			java.lang.String MESSAGE = String_helper.format(headerOPE.getErrBundle().getString("ErrorWhileOperatingDatabase"), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}
		return lMeasureDataType;
	}
	

	/**
	 * Runs the stored query method for the section and loads each row as CenOpeBalanceMeasureData,
	 * in query order. Exceptions are not caught here but go to getBalanceIputMeasures, which maps
	 * them; the finally block still closes the statements and the result set.
	 */
	private static List getInputMeasures(ExecuteObject object, long lSectionId) throws InvalidRequest, java.sql.SQLException, GcqsQuerySystemException, CenBusinessRuleException {
		ResultSet rset = null;
		GcqsQuerySystem querySystem = null;
		List list = new ArrayList(0);
		List vecResults;
		List vecArgs = new Vector(0);
		List vecArgsList = new Vector(0);
		CenOpeBalanceMeasureData data = null;
		vecArgs.add(Long.toString(lSectionId));
		vecArgsList.add(vecArgs);

		try {
			String sMethodName = "CENOPE_MET_BALANCE_INPUT_MEASURE";
			querySystem = new GcqsQuerySystem(sMethodName, (Vector) vecArgsList, object.getRequest().getUser().getId(),
															object.getRequest().getUser().getName(),
															object.getRequest().getProfile().getId(),
															object.getRequest().getLanguage().getLanguageCode(),
															object.getRequest().getCountry().getCountryCode());
			querySystem.setConnection(object.getConnection());

			querySystem.execute();
			vecResults = querySystem.getResults();
			if (!vecResults.isEmpty()) {
				List vecAux = (Vector) vecResults.get(0);
				rset = (ResultSet) vecAux.get(1);
				while (rset.next()) {
					data = new CenOpeBalanceMeasureData();
					data.loadResultSet(rset);
					list.add(data);
				}
			}
		} finally {
			if (querySystem != null) {
				try {
					querySystem.closeStatements();
				} catch (java.sql.SQLException e) {
					e.printStackTrace();
				}
			}
			if (rset != null) {
				try {
					rset.close();
				} catch (java.sql.SQLException e) {
					e.printStackTrace();
				}
			}
		}
		
		return list;
	}
	
	
	/**
	 * Sets the request's window to the period that contains tsFecHorRef: the start is tsFecHorRef
	 * truncated to the period unit, and the end is one unit later. For example, an hourly measure
	 * with reference 14:37:10 gets 14:00:00 to 15:00:00. A measure with no period, or with a code
	 * other than the five loaded, is treated as daily.
	 */
	private static final void calculateDates(Map hDates, CenbdmMedidas measure, Timestamp tsFecHorRef, CenBdiMeasureReadingsRequestData data, CenRqHeaderData header) throws CenBusinessRuleException{
		Timestamp tsFecHorIni = null;
		Timestamp tsFecHorFin = null;
		StringBuffer strKEY = null;
		long lCodPeriodo = -1;
		if (measure.isNullCodPeriodo()) {
			lCodPeriodo = _DIARY_PERIODICITY;
		} else {
			lCodPeriodo = measure.getCodPeriodo();
		}
		
		// hDates caches the start by period code and reference string, so measures that share both
		// reuse the start without another truncDate call. The end is recomputed on every call.
		strKEY = new StringBuffer(0);
		strKEY.append(lCodPeriodo);
		strKEY.append(' ');
		strKEY.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
		if (hDates.containsKey(strKEY.toString())) {
			tsFecHorIni = (Timestamp) hDates.get(strKEY.toString());
		}

		try {
			if (lCodPeriodo == _DIARY_PERIODICITY) {			// Dia
				if (tsFecHorIni == null) {
					tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRef, "DD");
					hDates.put(strKEY.toString(), tsFecHorIni);
				}
				// As the branches show, moveDate's six arguments step years, months, days, hours,
				// minutes and seconds; here the step is one day.
				tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0, 1, 0, 0, 0);
			} else if (lCodPeriodo == _ANNUAL_PERIODICITY) {			// Anyo
				if (tsFecHorIni == null) {
					tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRef, "YYYY");
					hDates.put(strKEY.toString(), tsFecHorIni);
				}
				tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 1, 0, 0, 0, 0, 0);
			} else if (lCodPeriodo == _MONTHLY_PERIODICITY) {		// Mes
				if (tsFecHorIni == null) {
					tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRef, "MM");
					hDates.put(strKEY.toString(), tsFecHorIni);
				}
				tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 1, 0, 0, 0, 0);
			} else if (lCodPeriodo == _HOURLY_PERIODICITY) {			// Hora
				if (tsFecHorIni == null) {
					tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRef, "HH24");
					hDates.put(strKEY.toString(), tsFecHorIni);
				}
				tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0, 0, 1, 0, 0);
			} else if (lCodPeriodo == _MINUTELY_PERIODICITY) {			// Minuto
				if (tsFecHorIni == null) {
					tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRef, "MI");
					hDates.put(strKEY.toString(), tsFecHorIni);
				}
				tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0, 0, 0, 1, 0);
			} else {															// Por defecto
				if (tsFecHorIni == null) {
					tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRef, "DD");
					hDates.put(strKEY.toString(), tsFecHorIni);
				}
				tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0, 1, 0, 0, 0);
			}
		}catch(NumberFormatException e) {
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			java.lang.String KEY = "CantConvertFromString2Integer";
			java.lang.String MESSAGE = header.getErrBundle().getString(KEY);
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}catch(BusinessRuleException ex) {
			ex.printStackTrace();
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+ex.toString()+"]");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());	
		}
		
		// Both dates are set only after a branch has succeeded.
		data.setIniDate(tsFecHorIni);
		data.setEndDate(tsFecHorFin);	
	}

	
	/**
	 * Runs the same exact-instant query as getDataBalanceValidation but only reports whether any
	 * row exists.
	 */
	private static final boolean getBalanceValidation(long lIdBalance, Timestamp tsFecHorRef, ExecuteObject object) throws CenBusinessRuleException {
		boolean booValidation = false;
		StringBuffer strQuery = new StringBuffer("");
		strQuery.append("ID_BALANCE = ");
		strQuery.append(lIdBalance);
		strQuery.append(" AND TS_VALIDATION = TO_DATE('");
		strQuery.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
		strQuery.append("','yyyy-mm-dd hh24:mi:ss')");
	    try {
	        List list = CenopeBalanceValidation.search(object.getConnection(), strQuery.toString(), null);
	        int SIZE = list.size();
	        if(SIZE > 0) {
	        	booValidation = true;
	        }
	    }catch(SQLException e){
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			java.lang.String KEY = "ErrorWhileOperatingDatabase";
			java.lang.String MESSAGE = String_helper.format(object.getBundleValue("ErrorWhileOperatingDatabase"), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);	
		}
		return booValidation;
	}

	/**
	 * Inserts or updates the validation of a report at tsFecHorRef. With no row at that instant, a
	 * new row is inserted with a fresh id, optimistic lock 1 and tsFecHorRef as its validation
	 * time. Otherwise the first row found gets the new description, user and update time, keeping
	 * its id and validation time.
	 */
	public static void setBalanceReportValidation(long lReportId, String strDescription, Timestamp tsFecHorRef, ExecuteObject object) throws CenBusinessRuleException {
		StringBuffer strQuery = null;
	    CenopeBalanceRepValidation pVal = null;
	    
	    strQuery = new StringBuffer("");
		strQuery.append("ID_REPORT = ");
		strQuery.append(lReportId);
		strQuery.append(" AND TS_VALIDATION = TO_DATE('");
		strQuery.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
		strQuery.append("','yyyy-mm-dd hh24:mi:ss')");
	    try {
	        List list = CenopeBalanceRepValidation.search(object.getConnection(), strQuery.toString(), null);
	        int SIZE = list.size();
	        if(SIZE == 0) {
	        	pVal = new CenopeBalanceRepValidation();
	        	pVal.newId(object.getConnection());
	        	pVal.setIdReport(lReportId);
	        	pVal.setDescription(strDescription);
	        	pVal.setTsValidation(new java.sql.Date(tsFecHorRef.getTime()));
	        	pVal.setUserValidation(object.getRequest().getUser().getName());
	        	pVal.setOptimistLock(1);
	        	pVal.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
	        	pVal.setCodUsuAct(( new Long(object.getRequest().getUser().getId()) ).toString());
	        	pVal.insert(object.getConnection());
	        }else{
	        	pVal = (CenopeBalanceRepValidation) list.get(0);
	        	pVal.setDescription(strDescription);
	        	pVal.setUserValidation(object.getRequest().getUser().getName());
	        	pVal.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
	        	pVal.setCodUsuAct(( new Long(object.getRequest().getUser().getId()) ).toString());
	        	pVal.update(object.getConnection());
	        }
	    }catch(InvalidRequest e){
    		java.lang.String KEY = "InvalidXMLFormat";
    		java.lang.String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
    		throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);	
    	}catch(SQLException e){
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			java.lang.String KEY = "ErrorWhileOperatingDatabase";
			java.lang.String MESSAGE = String_helper.format(object.getBundleValue("ErrorWhileOperatingDatabase"), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);	
		}catch(GcgcCorruptedRegisterException ex){
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+ex.toString()+"]");
			java.lang.String KEY = "ErrorWhileOperatingDatabase";
			java.lang.String MESSAGE = String_helper.format(object.getBundleValue("ErrorWhileOperatingDatabase"), ex.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}
	}


	/**
	 * Updates the description of a description row dated at or before tsFecHorRef and moves its
	 * TS_DESCRIPTION to tsFecHorRef. With several such rows, the first one that search returns is
	 * changed, since no ordering is given. With none, nothing is written and no row is created.
	 * The last catch prints any other exception and returns normally.
	 */
	public static void setDefaultBalanceReportDescription(long lReportId, String strDescription, Timestamp tsFecHorRef, ExecuteObject object) throws CenBusinessRuleException{
		StringBuffer strQuery = null;
	    CenopeBalanceReportSegas pRepSeg = null;
	    
	    strQuery = new StringBuffer("");
		strQuery.append("ID_REPORT = ");
		strQuery.append(lReportId);
		strQuery.append(" AND TS_DESCRIPTION <= TO_DATE('");
		strQuery.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
		strQuery.append("','yyyy-mm-dd hh24:mi:ss')");
	    try {
	        List list = CenopeBalanceReportSegas.search(object.getConnection(), strQuery.toString(), null);
	        int SIZE = list.size();
	        if(SIZE > 0) {
	        	pRepSeg = (CenopeBalanceReportSegas) list.get(0);
	        	pRepSeg.setDescription(strDescription);
	        	pRepSeg.setTsDescriptionExtended(new java.sql.Date(tsFecHorRef.getTime()));
	        	pRepSeg.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
	        	pRepSeg.setCodUsuAct(( new Long(object.getRequest().getUser().getId())).toString());
	        	pRepSeg.update(object.getConnection());
	        }
	    }catch(InvalidRequest e){
    		java.lang.String KEY = "InvalidXMLFormat";
    		java.lang.String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
    		throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);	
    	}catch(SQLException e){
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			java.lang.String KEY = "ErrorWhileOperatingDatabase";
			java.lang.String MESSAGE = String_helper.format(object.getBundleValue("ErrorWhileOperatingDatabase"), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);	
		}catch(GcgcCorruptedRegisterException ex){
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+ex.toString()+"]");
			java.lang.String KEY = "ErrorWhileOperatingDatabase";
			java.lang.String MESSAGE = String_helper.format(object.getBundleValue("ErrorWhileOperatingDatabase"), ex.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	/**	SEGAS REPORTS   ************************/
	public static ByteArrayOutputStream getReportBD(long lIdReport, Timestamp tsFecHorRef, String strObservaciones, ExecuteObject object) throws CenBusinessRuleException {
		ByteArrayOutputStream outResult = new java.io.ByteArrayOutputStream();
		CenRqHeaderData header = null;
		// This header is built from the connection alone, and its bundle formats the catch-all
		// message below.
		header = CenOpeReportHelper.generateRQ(object.getConnection());
		org.w3c.dom.Document document = null;
		String strCodXSL = null;
		InputStream input = null;
		StringBuffer str_Buffer = new StringBuffer();
		
		try{
			if(lIdReport == _TOLLERS_BOP_REPORT){
				document = CenOpeBpSegasReportTollersBop.getDOMReport(tsFecHorRef, lIdReport, header);
				strCodXSL = "SEGAS_REPORT_TOLLERBOP";
			} else if(lIdReport == _FEED_GAS_REPORT){
				document = CenOpeBpSegasReportFeedGas.getDOMReport(tsFecHorRef, lIdReport, strObservaciones, header);
				strCodXSL = "SEGAS_REPORT_FEED_GAS";
			} else if(lIdReport == _BOP_MANAGEMENT_REPORT){
				document = CenOpeBpSegasReportBopManagement.getDOMReport(tsFecHorRef, lIdReport, header);
				strCodXSL = "SEGAS_REPORT_BOPMANAG";
			} else if(lIdReport == _BOP_MANAGEMENT_REPORT_II){
				document = CenOpeBpSegasReportBopManagement.getDOMReport(tsFecHorRef, lIdReport, header);
				strCodXSL = "SEGAS_REPORT_MANAG_II";
			} else if(lIdReport == _QUALITY_AND_QUANTITY_REPORT){
				document = CenOpeBpSegasReportQuantity.getDOMReport(tsFecHorRef, lIdReport, header);
				strCodXSL = "SEGAS_REPORT_QUANTITY";
			} else if(lIdReport == _TAO_BI_WEEKLY_REPORT){
				document = CenOpeBpSegasReportByWeeklySummary.getDOMReport(tsFecHorRef, lIdReport, header);
				strCodXSL = "SEGAS_REPORT_BYWEEKLY";
			} else if(lIdReport == _TAO_MONTHLY_REPORT){
				document = CenOpeBpSegasReportMonthlySummary.getDOMReport(tsFecHorRef, lIdReport, header);
				strCodXSL = "SEGAS_REPORT_MONTHLY";
			} else if(lIdReport == _ACTUAL_OUTPUT_REPORT){
				document = CenOpeBpSegasReportActualOutput.getDOMReport(tsFecHorRef, lIdReport, header);
				strCodXSL = "SEGAS_REPORT_ACTUAL";
			} else if(lIdReport == _SHAREHOLDERS_REPORT){
				document = CenOpeBpSegasReportShareholders.getDOMReport(tsFecHorRef, lIdReport, header);
				strCodXSL = "SEGAS_REPORT_SHAREHOLD";
			} else if(lIdReport == _UPSTREAM_REPORT){
				document = CenOpeBpSegasReportUpstream.getDOMReport(tsFecHorRef, lIdReport, strObservaciones, header);
				strCodXSL = "SEGAS_REPORT_UPSTREAM";
			}
			
			// The template is read from the database by the code chosen above.
			input = CenOpeReportHelper.getDocument(header.getConn(), strCodXSL);
			XMLToPDF(document, input, outResult, header);
			
			str_Buffer.append("ID_REPORT = ");
			str_Buffer.append(lIdReport);
			str_Buffer.append(" AND TS_VALIDATION = TO_DATE('");
			str_Buffer.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
			str_Buffer.append("','yyyy-mm-dd hh24:mi:ss')");
			
			com.cydenex.ocen.util.CampoBinarioOracle  pCB = new com.cydenex.ocen.util.CampoBinarioOracle();
			// XMLToPDF has already closed outResult, but closing a ByteArrayOutputStream does not
			// affect its contents, so the bytes can still be written to the BLOB and returned. The
			// row is found by the same condition that setBalanceReportValidation uses.
			pCB.escribirCampoBinario(outResult, object.getConnection(), _TABLE_NAME, _FIELD_DOCUMENT, str_Buffer.toString());
		
		}catch(BusinessRuleException ex){
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+ex.toString()+"]");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());	
		}catch(Exception e){
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			java.lang.String KEY = "ErrorWhileOperatingDatabase";
			java.lang.String MESSAGE = String_helper.format(header.getErrBundle().getString("ErrorWhileOperatingDatabase"), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}finally {
			if (input != null) {
				try {
					input.close();
				}catch (java.io.IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		return outResult;
	}
	
	
	/**
	 * Feeds an XSL-FO transform straight into FOP. The DOM is serialized to text and the template
	 * is compiled by the JAXP factory. The transformer's SAX output drives the FOP driver, which
	 * renders PDF to reportOut. reportOut is flushed and closed on success and failure alike.
	 */
	public static void XMLToPDF(org.w3c.dom.Document report, InputStream xslTemplate, OutputStream reportOut, CenRqHeaderData header) throws CenBusinessRuleException, java.io.IOException {
		Driver driver;
		Logger log;
		
		try {
			driver = new Driver();
			log = null;
			// Warnings and above are shown. MessageHandler's screen logger is static, so each call
			// sets it for the whole process.
			log = new ConsoleLogger(ConsoleLogger.LEVEL_WARN);
			MessageHandler.setScreenLogger(log);
			driver.setLogger(log);
			driver.setRenderer(Driver.RENDER_PDF);
			driver.setOutputStream(reportOut);
			TransformerFactory factory = TransformerFactory.newInstance();
			Transformer transformer = factory.newTransformer(new javax.xml.transform.stream.StreamSource(xslTemplate));
			Source src = new StreamSource(new java.io.StringReader(XMLHelper.getDocumentXML(report)));
			Result res = new SAXResult(driver.getContentHandler());
			transformer.transform(src, res);
 		} catch (javax.xml.transform.TransformerException e) {
 			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			java.lang.String KEY = "ErrorWhileExecutingMethod";
			java.lang.String MESSAGE = String_helper.format(header.getErrBundle().getString("ErrorWhileExecutingMethod"), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);	
 		} finally {
			reportOut.flush();
 			reportOut.close();
		}
	}
	
	
    private static Log _logInstance = Log.getInstance();
	private static final String _sBDIBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
	/**
	 * Single error code used for every CenBusinessRuleException raised in this class.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
    private static final int _TAM_INICIAL = 0;
    private static final int _INPUT = 0;
	private static final int _OUTPUT = 1;

    
    /**
     * Literal defaults, in effect until the constructor replaces them with the configured codes,
     * and kept where loading the configuration fails.
     */
    private static long _ANNUAL_PERIODICITY = 700;
	private static long _MONTHLY_PERIODICITY = 600;   
	private static long _HOURLY_PERIODICITY = 300;   
	private static long _MINUTELY_PERIODICITY = 201;   
	private static long _DIARY_PERIODICITY = 400;   


	/**
	 * Static initializers run in text order. The periodicity defaults above are assigned first,
	 * and this call's constructor then overwrites them with the loaded codes. Placed above them,
	 * it would have its loaded values overwritten by the defaults.
	 */
	private static CenOpeBalanceHelper _instance = getInstance();

	/**
	 * Value-type codes as text, compared with buffers filled from the measure configuration. "1"
	 * is also a Reg's default type.
	 */
	private static final String MED_TIPO_VALOR_NUM = "1";
	private static final String MED_TIPO_VALOR_ENUM = "2";
	
	/**
	 * Report ids that getReportBD dispatches on; each one selects a DOM builder and a template
	 * code.
	 */
	private static long _FEED_GAS_REPORT = 1;
	private static long _TOLLERS_BOP_REPORT = 2;
	private static long _BOP_MANAGEMENT_REPORT = 3;
	private static long _BOP_MANAGEMENT_REPORT_II = 10;
	private static long _QUALITY_AND_QUANTITY_REPORT = 4;
	private static long _TAO_BI_WEEKLY_REPORT = 5;
	private static long _TAO_MONTHLY_REPORT = 6;
	private static long _ACTUAL_OUTPUT_REPORT = 7;
	private static long _SHAREHOLDERS_REPORT = 8;
	private static long _UPSTREAM_REPORT = 9;
	
	/**
	 * Table and BLOB column where getReportBD stores the rendered PDF.
	 */
	private static final String _TABLE_NAME = "Cenope_balance_rep_validation";
	private static final String _FIELD_DOCUMENT = "REPORT_BLOB";

}
