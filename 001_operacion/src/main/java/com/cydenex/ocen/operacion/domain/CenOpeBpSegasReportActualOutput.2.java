package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxFormulaData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepMedSegas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Fills the per-day delivered-output lists of the balance report from configured measurements and
 * formulas. Each list entry is a two-slot String array. Slot 0 holds the value for the plain DO_
 * code and slot 1 the value for its "_2" counterpart.
 */
public class CenOpeBpSegasReportActualOutput {
	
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
		// Returns request data covering the month of tsFecHorRef for an existing measurement. It
		// throws when the measurement code is not configured and never returns null.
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
		// The copy keeps the caller's connection, user, session and authority but carries the
		// measurement bundle, so headerOPE's own bundle is left untouched.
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
		// The not-configured message is read from headerOPE's bundle, not from the measurement
		// bundle built above.
		if (measure != null) {
			data = new CenBdiMeasureReadingsRequestData();
			
			data.setMeasureCode(lCodMeasure);
			
			// The range starts at tsFecHorRef truncated to its month, and the end is derived from
			// that start rather than from tsFecHorRef. Any day in the same month therefore gives
			// the same range.
			tsFecHor = CenBdiDateFunctionsHelper.truncDate(header,tsFecHorRef,"MM");
			tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHor,0,1,-1,0,0,0);
			data.setIniDate(tsFecHor);
			data.setEndDate(tsFecHorFin);
			
			return data;
		}
		else
			throw new BusinessRuleException(headerOPE.getErrBundle().getString("MeasurementsNotConfig"),-100);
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
		// list. It appends one total for each configuration entry that produced at least one
		// numeric value, so listTotales is not aligned by index with list.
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
			// The requested month uses the default calendar and time zone. Only the month field is
			// kept, so the year plays no part when rows are matched later.
			calReq.setTime(new Date(tsFecHorRef.getTime()));
			int REQ_MONTH = calReq.get(Calendar.MONTH);
			
			// This precision applies only to displayed values; totals are summed from the
			// unrounded values.
			int maxPrecission =  9;
			
			int SIZE = list.size();
			for (int i=0;i<SIZE;i++) {
				confMed = (CenopeBalanceRepMedSegas)list.get(i);
				
				setPrecissionDeliveredOutput(listPrecission,confMed);
				
				// Both lists start empty for each entry and are read afterwards as the output of
				// analizeConfMed.
				lResultForms = new ArrayList(5);
				lMeasurements = new ArrayList(5);
				analizeConfMed(confMed, tsFecHorRef, lResultForms, lMeasurements, header);
				
				// A formula takes precedence over a measurement code. An entry with neither writes
				// nothing beyond its precision.
				if (!confMed.isNullCodFor()) {
					String sValue = "";
					String sTotalValue = "";
					for (int j=0;j<lResultForms.size();j++) {						
						fData = (CenBdiFormuladorAuxFormulaData)lResultForms.get(j);
						// A null formula value still writes an empty string into its day slot,
						// overwriting whatever was there.
						if ( fData.getValue() != null ) {
							sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(fData.getValue(), maxPrecission, header);
							
							// The running total is kept as a string and summed in double
							// arithmetic. For values 1.5 then 2.25 it goes from "1.5" to "3.75".
							// An empty string means nothing has been added yet.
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
						tsFecHorMed = fData.getFecHorRef();
						setDeliveredOutputValues(confMed, listLNGVesselName, listCargoNo, listSumVolLoaded, listSumMassLoaded, listSumEnergyLoadedkWh, listSumEnergyLoadedMMBTU, listSumVolCooldown, listSumMassCooldown, listSumEnergyCooldownkWh, listSumEnergyCooldownMMBTU, sValue, tsFecHorMed, REQ_MONTH);	
					}
					// A total is added only when some value was non-null, so an entry without
					// values adds no total rather than a zero.
					if (!"".equals(sTotalValue) )
						listTotales.add(new Double(sTotalValue));
				}
				else if(!confMed.isNullCodMedida()) {
					int SIZE_M = lMeasurements.size();
					String sTotalValue = "";
					for (int j=0;j<SIZE_M;j++) {	
						String sValue = "";
						values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);	
						// Enumerated readings are shown as their text and are never counted in the
						// total.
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
						// Readings without a measure date are not written to any row, although
						// their numeric value has already been counted in the total above.
						if ( !values.getMeasureDateIsNull() ) {
							tsFecHorMed = values.getMeasureDate();
							setDeliveredOutputValues(confMed, listLNGVesselName, listCargoNo, listSumVolLoaded, listSumMassLoaded, listSumEnergyLoadedkWh, listSumEnergyLoadedMMBTU, listSumVolCooldown, listSumMassCooldown, listSumEnergyCooldownkWh, listSumEnergyCooldownMMBTU, sValue, tsFecHorMed, REQ_MONTH);
						}
					}
					if (!"".equals(sTotalValue) )
						listTotales.add(new Double(sTotalValue));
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
		// Writes sValue into one slot of the day row selected by tsFecHorMed. Every list must
		// already hold a two-element String array at that index, since the row is read before it
		// is replaced.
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
		// Only the month is compared, not the year, and a date in any other month falls to index
		// 0, the first day's row. With March requested, a reading dated 15 March goes to index 14,
		// while one dated 2 April goes to index 0.
		if (REQ_MONTH == cal.get(Calendar.MONTH))
			iPos = cal.get(Calendar.DAY_OF_MONTH)-1;
		
		// A new array is stored rather than the old one changed, so the other slot is copied
		// across from the current row. A code that matches no branch changes nothing.
		if (confMed.getDesMedidaOpe().equals("DO_lng_vessel_name")) {		
			strValor = (String[])listLNGVesselName.get(iPos);
			strLNGVesselName[1] = strValor[1];
			strLNGVesselName[0] = sValue;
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
}
