package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxFormulaData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxHelper;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxMeasuresData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepMedSegas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.log.Log;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CenOpeBpSegasReportActualOutput {

	private static Log _logInstance = Log.getInstance();

	private static void getLNGinTanksMeasurements(List list, List listSumVol, List listSumMass, List listSumEnergykWh,
			List listSumEnergyMMBTU, Timestamp tsFecHorRef, CenRqHeaderData header) throws CenBusinessRuleException {
		CenopeBalanceRepMedSegas confMed = null;
		Timestamp tsFecHorMed = null;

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
		// This context map is created once, so entries from earlier config rows remain visible to
		// later formula evaluations.
		Map hContextMeasures = new Hashtable(5);
		List lstForms = null;
		try {
			int SIZE = list.size();
			for (int i = 0; i < SIZE; ++i) {
				confMed = (CenopeBalanceRepMedSegas) list.get(i);
				lstForms = new ArrayList(5);
				lstMeasures = new ArrayList(5);
				tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRef, "MM");
				// The start point is one step of moveDate's third offset before the month start,
				// and setLNGinTanksResult labels both rows one such step later than the timestamps
				// read here.
				tsFecHorIni = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0, -1, 0, 0, 0);
				tsFecHorFin = tsFecHorRef;
				// A formula code takes precedence; the measure code is used only when no formula
				// is configured, and a row with neither writes nothing.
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

				// The readings call is skipped when no measure was requested, so lMeasurements
				// keeps whatever list it held before.
				int MEASURES_SIZE = lstMeasures.size();
				if (MEASURES_SIZE > 0)
					lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList) lstMeasures);

				_logInstance.trace(
						"CenOpeBpSegasRportActualOutput: Init search measurements values in BDM .... LNG IN TANKS");

				int FORMS_SIZE = lstForms.size();
				if (FORMS_SIZE > 0) {
					_logInstance.trace("CenOpeBpSegasRportActualOutput: Init context measurements .... LNG IN TANKS");
					int SIZE_CONTEXT_MEASURES = lMeasurements.size();

					for (int j = 0; j < SIZE_CONTEXT_MEASURES; ++j) {
						values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
						// Only readings without an enumerated description go into the formula
						// context.
						if (values.getDescValueEnumIsNull()) {
							mData = new CenBdiFormuladorAuxMeasuresData();

							mData.setCodMeasure(new Long(values.getMeasureCode()));
							mData.setFecHorRef(values.getMeasureDate());

							// A null reading still enters the context, but as positive infinity
							// rather than being left out.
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

				if (!confMed.isNullCodFor()) {
					String sValue = "";
					for (int j = 0; j < lResultForms.size(); ++j) {
						fData = (CenBdiFormuladorAuxFormulaData) lResultForms.get(j);

						// Precision defaults to 0 decimals when none is configured.
						int iPrecission = 0;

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
						// Only an exact match with the end timestamp selects slot 1; any other
						// date overwrites slot 0. The four output lists must already hold at least
						// two entries, or set throws.
						int intPos = 0;
						if (tsFecHorMed.equals(tsFecHorFin))
							intPos = 1;

						// An unrecognised description is ignored and leaves the lists untouched.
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
						if (!values.getValueIsNull())
							sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(values.getValue(), iPrecission,
									header);
						else {
							sValue = "";
						}
						// Readings without a date are skipped, so their slot keeps its previous
						// value.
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
			// Rethrown as is so it is not rewrapped below; every other failure becomes code -100.
			throw bre;
		} catch (BusinessRuleException bre) {
			bre.printStackTrace();
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ bre.toString() + "]");
			throw new CenBusinessRuleException(-100, bre.getErrorDescription(), bre.getErrorDescription());
		} catch (InvalidRequest ir) {
			String KEY = "InvalidXMLFormat";
			// The message uses the bundle's InvalidXMLFormat text with 0 as its argument.
			String MESSAGE = String_helper.format(header.getErrBundle().getString("InvalidXMLFormat"), new Integer(0));
			throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);
		} catch (SQLException sqle) {
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ sqle.toString() + "]");

			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(header.getErrBundle().getString("ErrorWhileOperatingDatabase"),
					sqle.getMessage());
			throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", MESSAGE);
		}
	}

	private static final void setLNGinTanksResult(Document doc, Timestamp tsFecHorRef, List listSumVol,
			List listSumMass, List listSumEnergykWh, List listSumEnergyMMBTU, CenRqHeaderData header)
			throws CenBusinessRuleException, InvalidResult {
		NodeList refNodeList = null;
		Node refReport = null;
		Timestamp tsFecHorIni = null;
		Timestamp tsFecHorFin = null;
		String sValue = null;

		refNodeList = doc.getElementsByTagName("report");

		// The lng_in_tanks element is added under the first "report" element; if there is none,
		// item(0) is null and the append fails.
		refReport = refNodeList.item(0);

		try {
			tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRef, "MM");

			tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorRef, 0, 0, 1, 0, 0, 0);
		} catch (BusinessRuleException bre) {
			bre.printStackTrace();
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ bre.toString() + "]");
			throw new CenBusinessRuleException(-100, bre.getErrorDescription(), bre.getErrorDescription());
		}

		Element elem = doc.createElement("lng_in_tanks");

		// The row count comes from listSumVol, so the other three lists must be at least as long.
		int SIZE = listSumVol.size();

		for (int i = 0; i < SIZE; ++i) {
			Element row = doc.createElement("rowdata");
			// Row 0 is labelled with the month start and every later row with the reference moved
			// forward one step, matching the start and end slots filled by
			// getLNGinTanksMeasurements.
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

}
