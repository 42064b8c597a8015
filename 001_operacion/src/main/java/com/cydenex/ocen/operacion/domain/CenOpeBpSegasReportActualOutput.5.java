package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import isf.servlets.InvalidResult;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds report sections into an existing DOM document. The rounding and parsing follow the
 * request header passed in.
 */
public class CenOpeBpSegasReportActualOutput {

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

		// The document must already contain a "report" element. Without one, item(0) returns null
		// and the appendChild calls at the end fail.
		refNodeList = doc.getElementsByTagName("report");
		refReport = refNodeList.item(0);
		Calendar cal = GregorianCalendar.getInstance();
		cal.setTime(new java.util.Date(tsFecHorRef.getTime()));
		// Only the day is reset, so tsFecHorIni keeps the hour and minute of tsFecHorRef. Every
		// entry time is derived from it with offset i.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		tsFecHorIni = new Timestamp(cal.getTime().getTime());
		tsFecHorCarga_1 = tsFecHorIni;
		tsFecHorCarga_2 = tsFecHorIni;
		// Calendar months are zero-based. This value is only compared with other Calendar.MONTH
		// values, never printed.
		final int REQ_MONTH = cal.get(Calendar.MONTH);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM");

		Element del_out = doc.createElement("lng_delivered");
		del_out.setAttribute("compute_year_month", formatter.format(tsFecHorRef));
		final int SIZE = listLNGVesselName.size();
		for (int i = 0; i < SIZE; i++) {
			// Keep the previous entry's cargo flags before they are overwritten. The flushes below
			// test them to decide whether a cargo has just ended.
			booCargaAux_1 = booCarga_1;
			booCargaAux_2 = booCarga_2;
			// tsFecHorMed is the i-th entry's time. It only becomes a row date once a cargo closes
			// on it.
			tsFecHorMed = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0,
					i, 0, 0, 0);
			// Every list must hold at least SIZE elements, and each element must be a String[] of
			// two or more slots: slot 0 for the first cargo and slot 1 for the second. These
			// arrays are written back in place, for example blanks become "" and continued values
			// are overwritten.
			String [] strCargoNo = (String[]) ((String[]) listCargoNo.get(i));
			// A blank or whitespace-only cargo number counts as no cargo. Continuation then needs
			// an exact, untrimmed match with the previous cargo number.
			if (strCargoNo[0] != null && !"".equals(strCargoNo[0].trim())) {
				booCarga_1 = true;
				// strCargoNo_1 holds the previous entry's cargo number at this point. It is
				// updated further down, after the flush.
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
			// tsFecHorCarga_1 still holds the previous entry's time here. It is only moved on
			// further down, so the flush must stay before that update.
			calFecHorCarga.setTime(new java.util.Date(tsFecHorCarga_1.getTime()));
			// Flushes the row built on the previous entry, once that entry had a cargo and the
			// current entry does not carry the same cargo number on. The date is the cargo's last
			// entry. Only the month is compared with the requested one, not the year, so a cargo
			// whose last entry falls outside that month is never written.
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
			
			// Both branches move the cargo date to the current entry. A cargo therefore ends up
			// dated by its last entry.
			if (booContinueCarga_1) {
				// The number is unchanged on continuation, since it just compared equal, so this
				// keeps strCargoNo_1 as the row's cargo_no.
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
			// New rows are made for every entry. A row only reaches the document when its cargo
			// closes on the next entry or after the loop. So the row that is kept carries the
			// totals summed over all of the cargo's entries.
			row1 = doc.createElement("rowdata");
			rowAux1 = doc.createElement("rowdata");
			row2 = doc.createElement("rowdata");
			rowAux2 = doc.createElement("rowdata");
			row1.setAttribute("cargo_no", strCargoNo[0]);
			row2.setAttribute("cargo_no", strCargoNo[1]);
			dValue_1 = 0.0;
			dValue_2 = 0.0;
			String [] strVolume = (String[]) ((String[]) listSumVol.get(i));
			sPrintedValue_1 = null;
			sPrintedValue_2 = null;
			if (strVolume[0] == null) {
				strVolume[0] = "";
			}
			if (strVolume[1] == null) {
				strVolume[1] = "";
			}
			// A continuing cargo adds this entry to the running total, and that sum becomes the
			// printed value. For example, cargo "A" with 100 and then 50 prints 150 on the second
			// row. That row is the one appended when the cargo ends.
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
					// A continuing cargo with no value for this entry shows the running total
					// unchanged, e.g. 100 stays 100.
					strVolume[0] = strVolLoaded_1;
				}
			} else {
				// A new cargo, or no cargo at all, restarts the running total from this entry's
				// own value, even when that value is empty.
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
			// No continuing sum was made, so this entry's own value is printed, or the carried
			// running total when it was empty.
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

			// iPrecission is index 0 on every path here, because either the continuing branch or
			// the null check above has just set it. The same holds for index 3, 1 and 2 in the
			// later blocks.
			sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(
					CenOpeBpSegasReportHelper.getStringAsDouble(strVolume[0],
                                                                    header),
					iPrecission, header);
			// The printed value is parsed and rounded again with the same precision, so every
			// attribute goes through one formatting path.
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
			String [] strEnergyMMBTU = (String[]) ((String[]) listSumEnergyMMBTU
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
					// Energy in MMBTU uses precision index 3, unlike volume.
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

			String [] strLNGVesselName = (String[]) ((String[]) listLNGVesselName
					.get(i));
			if (strLNGVesselName[0] == null) {
				strLNGVesselName[0] = "";
			}
			if (strLNGVesselName[1] == null) {
				strLNGVesselName[1] = "";
			}
			// While a cargo continues, the vessel name from its first entry is kept and later
			// names are ignored.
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
			String [] strMass = (String[]) ((String[]) listSumMass.get(i));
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
					// Mass uses precision index 1.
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
			String [] strEnergykWh = (String[]) ((String[]) listSumEnergykWh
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
					// Energy in kWh uses precision index 2.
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

		Calendar calFecHorCarga = GregorianCalendar.getInstance();
		calFecHorCarga.setTime(new java.util.Date(tsFecHorCarga_1.getTime()));
		// Flush the cargoes still open after the last entry, using the same month check as inside
		// the loop. With empty lists both flags stay false, so the null rows are never touched.
		if (booCarga_1 && REQ_MONTH == calFecHorCarga.get(Calendar.MONTH)) {
			row1.setAttribute("date", getDateAsString(tsFecHorCarga_1, header));
			del_out.appendChild(row1);
		}

		calFecHorCarga.setTime(new java.util.Date(tsFecHorCarga_2.getTime()));
		if (booCarga_2 && REQ_MONTH == calFecHorCarga.get(Calendar.MONTH)) {
			row2.setAttribute("date", getDateAsString(tsFecHorCarga_2, header));
			del_out.appendChild(row2);
		}

		// The delivered section is attached before the totals, so total_lng_delivered follows it
		// in the report.
		refReport.appendChild(del_out);

		Element total = doc.createElement("total_lng_delivered");
		String strValue = "";
		// totals default to 0 when missing
		iPrecission = ((Integer) listPrecission.get(3)).intValue();
		// The size is checked per quantity, so a short list gives zero for the missing totals
		// instead of failing.
		int sizeListTotales = listTotales.size();
		// Each total adds entries k and k+4 of listTotales, one per cargo slot: k=0 volume, 1
		// mass, 2 kWh, 3 MMBTU. With 6 entries, volume is [0]+[4] and mass is [1]+[5], while kWh
		// and MMBTU take [2] and [3] alone. Entries must be Double.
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
}
