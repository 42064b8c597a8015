package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxFormulaData;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepMedSegas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class CenOpeBpSegasReportActualOutput {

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
			final int REQ_MONTH = calReq.get(Calendar.MONTH);

			// Display strings are always rounded to this fixed number of decimals.
			final int maxPrecission = 9;

			final int SIZE = list.size();
			for (i = 0; i < SIZE; i++) {

				confMed = (CenopeBalanceRepMedSegas)list.get(i);
				setPrecissionLNGDelivered(listPrecission, confMed);

				// New lists for each configured measure, so one measure's results are never
				// carried into the next.
				lResultForms = new ArrayList(5);
				lMeasurements = new ArrayList(5);

				analizeConfMed(confMed, tsFecHorRef, lResultForms, lMeasurements, header);

				// When a formula is configured, it takes precedence and the measure code is not
				// read.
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
							// The running total is kept as a string and summed in double
							// arithmetic. For example, 1.5 and then 2.25 give "1.5" and then
							// "3.75".
							bdValue = new BigDecimal(Double.toString(fData.getValue().doubleValue()));
							if(!"".equals(sTotalValue)){
								bdValueAux = new BigDecimal(sTotalValue);
								sTotalValue = Double.toString(bdValue.doubleValue()+bdValueAux.doubleValue());
							}else{
									sTotalValue = Double.toString(bdValue.doubleValue());
							}
						}else{
							// A null result still writes an empty string, which clears that day's
							// slot.
							sValue = "";
						}

						// The result's own date decides the day slot, not the requested reference
						// date.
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

					// A total is added only when at least one result had a value. So listTotales
					// can hold fewer entries than list, and its positions need not match list
					// positions.
					if(!"".equals(sTotalValue)){
						listTotales.add(new Double (sTotalValue));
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
							bdValue = new BigDecimal(Double.toString(values.getValue()));
							if(!"".equals(sTotalValue)){
								bdValueAux = new BigDecimal(sTotalValue);
								sTotalValue = Double.toString(bdValue.doubleValue()+bdValueAux.doubleValue());
							}else{
									sTotalValue = Double.toString(bdValue.doubleValue());
							}
						}

						// A reading without a measure date still counts toward the total but is
						// not placed in any day slot.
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
						listTotales.add(new Double (sTotalValue));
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

		// Stays 0 when the measure date falls outside the requested month.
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
		// Only the month is compared, not the year. A reading dated the 15th of the requested
		// month goes to position 14, and any reading from another month goes to position 0, on top
		// of day 1.
		if(REQ_MONTH == cal.get(Calendar.MONTH)){
			iPos = (cal.get(Calendar.DAY_OF_MONTH) - 1);
		}

		// A measure name that matches none of these leaves every list unchanged.
		if(confMed.getDesMedidaOpe().equals("LD_lng_vessel_name")){

			// A new two-slot array replaces the day's entry. The other slot is copied from the
			// current entry, so writing the main measure keeps the "_2" value and the other way
			// round. Each list must already hold a String[2] at every day position, or get()
			// fails.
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

}
