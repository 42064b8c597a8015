/*
 * Computes producible, produced, lost and not-produced energy, wind hours and economic loss for
 * unavailability rows found in a date window, then writes them back. associateIndispEnergyLost
 * drives the run: it loads the rows grouped by installation node and builds PI reading requests
 * for each row, or for each sub-period not covered by a related set or line row. It reads PI,
 * falls back to BDM measurements scaled by a power ratio, and, when the IAE table flag is on,
 * splits each row into daily CENOPE_INDISP_IAE sections. The static dateIniMin links the row
 * search to the price lookup, and the steps depend on the order the driver calls them.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiAdquisitionExceptionData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.helper.CenOpeAlarIndispEnergyLostAsocHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpePiReadingDataHelper;
import com.cydenex.ocen.operacion.helper.CenOpePiReadingRequestData;
import com.cydenex.ocen.operacion.helper.CenOpePiReadingResultData;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeIndispEnergyData;
import com.cydenex.ocen.operacion.persistence.CenOpeMedTagData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIae;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Holds no instance state: every processing member is static, and the static dateIniMin is the
 * only field that changes between calls, so all runs in one class loader share it.
 */
public class CenOpeAlarIndispEnergyLostAsoc {

	@Override
	public String toString() {
		// Delegates formatting to ObjectAnalyzer and passes the two flags through unchanged; what
		// they select is decided in that helper.
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Entry point of the calculation. lManual 1 or 2 marks a manual run, which lets addTagsPi keep
	 * a row's own end date even past ldtEndDate; 2 also sends every producible request down the
	 * meteorological path. A non-null mUnavIn replaces the database search, switches overlap
	 * checks to the table query in relationedIndispManual and sets dateIniMin from ltsIniMin.
	 * Checked failures from the main steps end the sub-process as NOK. Errors in single rows or in
	 * the mail check are only collected in lErrors, and the run still ends as OK.
	 */
	public static void associateIndispEnergyLost(Date ldtStartDate,
			Date ldtEndDate, CenOpeRqHeaderData cenOpeRqData, long lIdTimeZone,
			long lManual, Map mUnavIn, Timestamp ltsIniMin) {
		Map mUnav = null;
		Map mTags = null;
		Map mapReqPi = null;
		// Holds the requests on the real-values interface, keyed like mapReqPi. addTagsPi fills
		// both maps together, and obtainMeasurementsRealFromPi reads this one to flag the mapReqPi
		// entries whose real value is zero.
		Map mapReqPi41N = new HashMap();
		// Holds the per-day IAE requests for producible and produced energy. buildRequestIae
		// appends to them inside obtainMeasurementsFromPi, and obtainMeasurementsFromPiIae sends
		// them to PI.
		List listEnerProducibleIae = new ArrayList(10);
		List listEnerProducidaIae = new ArrayList(10);
		// Collects error texts from the later steps. Its size is subtracted from the processed
		// count given to endSubProcess, so each message lowers the OK count by one, even when a
		// single failure adds two messages.
		List lErrors = new ArrayList(10);
		Map mapIndisp = null;
		Map hashValuesPrice = null;

		CenopeIndispIndisp indispAux = null;
		long lContador = 0;


		// Set only when the caller supplies the map. It is passed on so that overlap checks query
		// the table instead of the in-memory groups, and so that processUnavAero splits aero
		// periods around the related rows.
		boolean boIndisp = false;

		try {

			// Both manual modes open the sub-process with a note that the rows' own end dates are
			// used. This matches addTagsPi, which keeps the piece end whenever lManual is
			// non-zero.
			if (lManual == 1 || lManual == 2) {
				CenOpeLogProcess
						.initSubProcess(
								"OCENOPCAR_ENERGY",
								true,
								"Cálculo de energía lanzado manualmente. Se toma como fecha de fin la de las indisp");
			} else {
				// An automatic run with a supplied map opens no sub-process here, yet
				// endSubProcess is still called at the end of this method.
				if (mUnavIn == null) {
					CenOpeLogProcess.initSubProcess("OCENOPCAR_ENERGY", true,
							null);
				}
			}

			if (mUnavIn == null) {
				// booMark is false, so the rows are only read and reset here, not stamped with
				// CALC_DATE. roundAndUpdateUnav stamps them after the energies are written.
				mUnav = searchUnavailabilites(ldtStartDate, ldtEndDate,
						cenOpeRqData, lIdTimeZone, false);
			} else {
				mUnav = mUnavIn;
				boIndisp = true;
				// Replaces the static minimum start with the caller's value; in the search branch
				// searchUnavailabilites lowers it instead. Either way it becomes the lower bound
				// of the price lookup below.
				dateIniMin = ltsIniMin;
			}

			// Loads prices from dateIniMin onwards, which setEconomicLoss looks up for each IAE
			// section. This runs before the empty check, so it also runs when no rows were found.
			hashValuesPrice = CenOpeAlarIndispEnergyLostAsocHelper
					.getValuesPrice(dateIniMin, cenOpeRqData);

			// Each value is one installation's LinkedHashMap from the helper's hash code to a
			// CenopeIndispIndisp. This first pass only counts the rows and builds the ID_INDISP
			// filter text for the mail check.
			Iterator iterSet = mUnav.values().iterator();
			String strCheckNullProductible = "";

			LOG.trace("*** LISTA DE INDISPONIBILIDADES A TRATAR ***");

			while (iterSet.hasNext()) {
				mapIndisp = (LinkedHashMap) iterSet.next();
				Iterator iter = mapIndisp.keySet().iterator();
				while (iter.hasNext()) {
					indispAux = (CenopeIndispIndisp) mapIndisp.get(iter.next());
					LOG.trace("Indisponibilidad = " + indispAux.getIdIndisp()
							+ " con COD_INDISP = " + indispAux.getCodIndisp());

					// IN lists are split in blocks of 1000 ids
					if (lContador == 0) {
						// Example with 1002 ids: the text becomes "(ID_INDISP IN (a1, ..., a1000)
						// OR ID_INDISP IN (a1001, a1002". The closing parentheses are appended only
						// when the null-producible check below runs.
						strCheckNullProductible = "(ID_INDISP IN ("
								+ String.valueOf(indispAux.getIdIndisp());
					} else if ((lContador % 1000) == 0) {
						// Every 1000th id opens a new IN group joined by OR, so no single list
						// holds more than 1000 entries.
						strCheckNullProductible += ") OR ID_INDISP IN ("
								+ String.valueOf(indispAux.getIdIndisp());
					} else {
						strCheckNullProductible += ", "
								+ String.valueOf(indispAux.getIdIndisp());
					}
					// lContador is both the block position tested above and the number of rows
					// reported as processed.
					lContador += 1;
				}
			}

			CenOpeLogProcess.registerLog("Se van a procesar " + lContador
					+ " indisponibilidades.");

			// With no rows, none of the steps below runs, and the sub-process ends OK with a count
			// of zero.
			if (!mUnav.isEmpty()) {

				// mTags holds keys of the form "<node id>-<characteristic code>", as the power
				// lookups in setEnergyToUnav and energyBdm build them. It supplies the PI tags,
				// the BDM measure codes and the nominal powers used in the scaling.
				mTags = CenOpeAlarIndispEnergyLostAsocHelper.searchTags(mUnav,
						ldtStartDate, ldtEndDate, cenOpeRqData);

				// Builds one request per row piece and characteristic in mapReqPi on the total
				// interface, plus the matching real-value requests in mapReqPi41N. Requests whose
				// hash key already exists are not added again.
				mapReqPi = obtainPiRequestObjectEnergy(mUnav, mTags,
						ldtEndDate, lManual, mapReqPi41N, cenOpeRqData, boIndisp);

				// Must run before obtainMeasurementsFromPi. It sets isNullPowerProduciblePI on
				// mapReqPi entries whose real value is zero; that flag is copied into the
				// total-interface requests and later routes setEnergyToUnav to the BDM path.
				obtainMeasurementsRealFromPi(mapReqPi41N, mapReqPi,
						cenOpeRqData);

				// Writes the PI value into each mapReqPi entry that has a good quality flag. With
				// the IAE flag on, it also creates or reloads the daily IAE rows and returns their
				// real-value requests.
				List listIaeValoresReales = obtainMeasurementsFromPi(
						mapReqPi, cenOpeRqData, listEnerProducibleIae,
						listEnerProducidaIae, ldtEndDate);

				if (CenOpeShared.getOpeTabIndispIae()) {
					// Fills each IAE section's producible, produced and lost energy, its economic
					// loss and its not-produced energy, updating each section on the connection.
					obtainMeasurementsFromPiIae(listEnerProducibleIae,
							listEnerProducidaIae, listIaeValoresReales, mTags,
							cenOpeRqData, hashValuesPrice);
				}

				// Accumulates the PI values or BDM estimates into the row objects held in mUnav;
				// nothing is written to the table in this step.
				setEnergyToUnav(mUnav, mapReqPi, ldtEndDate, mTags, lErrors,
						cenOpeRqData, boIndisp);

				if (CenOpeShared.getOpeTabIndispIae()) {
					// With IAE sections on, the row's producible, produced, lost and not-produced
					// energies are replaced by sums over its sections, overwriting what
					// setEnergyToUnav accumulated.
					setEnergyToUnavFromIae(mUnav, lErrors, cenOpeRqData);
				}

				// Writes every row and commits per row. The first commit also makes permanent the
				// IAE deletes, inserts and updates made earlier on the same connection.
				roundAndUpdateUnav(mUnav, lErrors, ldtStartDate, cenOpeRqData);

				try {
					String strMailList = CenOpeShared.getMailListUnavNullProd();

					// The check needs at least one row id and a configured address list; otherwise
					// it is skipped with a trace line.
					if (strCheckNullProductible != null
							&& strCheckNullProductible.length() > 0
							&& strMailList != null && strMailList.length() > 0) {
						// Closes the last IN list and the outer parenthesis, for example
						// "(ID_INDISP IN (5, 7)) AND (ENERGIA_PRODUCIBLE IS NULL OR ...)". The
						// search then returns the IAE sections of this run that still lack
						// producible energy or its origin.
						strCheckNullProductible += ")) AND (ENERGIA_PRODUCIBLE IS NULL OR ORIGEN_ENER_PRODUCIBLE IS NULL)";
						List vCheckProdUnav = CenopeIndispIae.search(
								cenOpeRqData.getConn(),
								strCheckNullProductible, null);
						if (vCheckProdUnav != null
								&& vCheckProdUnav.size() > 0) {

							String[] strMails = null;
							String strListIndisp = "";

							if (strMailList == null || strMailList.length() <= 0) {
								throw new Exception(
										"No ha sido posible recuperar las direcciones de correo de los destinatarios. Constante [OPE_MAIL_UNAV_NULL_PROD]");
							}
							// Recipients are separated by semicolons in the configured list.
							strMails = strMailList.split(";");

							CenMailHelper objMail = new CenMailHelper(cenOpeRqData.getErrBundle());
							objMail.setBufTo(strMails);
							objMail.setSubject("OCEN RNV - Check Indisponibilidades con E. Producible nula");
							// strSubject holds the mail body passed to setText; the subject line
							// is the fixed text set above. The body starts with the count of
							// affected sections and then lists one line per section.
							String strSubject = "Se han encontrado errores en : "
									+ vCheckProdUnav.size()
									+ " , indisponibilidades\n";
							strSubject += "Se ha encontrado afectación sobre la siguientes indisponibilidades:\n";
							SimpleDateFormat sdf = new SimpleDateFormat(
									"dd/MM/yyyy HH:mm:ss");
							for (int i = 0; i < vCheckProdUnav.size(); i++) {
								CenopeIndispIae indErrIae = (CenopeIndispIae) vCheckProdUnav
										.get(i);
								// Each line gives the row id, section id, section start and end,
								// the two null flags and the update date, all formatted with sdf.
								strListIndisp += "ID_INDISP: "
										+ String.valueOf(indErrIae
												.getIdIndisp())
										+ " - ID_IAE: "
										+ indErrIae.getIdIndispIae()
										+ " - FECHA INICIO: "
										+ sdf.format(indErrIae.getFechaIniTs())
										+ " - FECHA FIN: "
										+ sdf.format(indErrIae.getFechaFinTs())
										+ " - E. PROD NULL?: "
										+ indErrIae
												.isNullEnergiaProducible()
										+ " - ORIGEN E. PROD NULL?: "
										+ indErrIae
												.isNullOrigenEnerProducible()
										+ " - UPDATE_DATE: "
										+ sdf.format(indErrIae.getUpdateDate())
										+ "\n";
								LOG.trace("--- CHECK NULL PRODUCIBLE: ID_INDISP: "
										+ indErrIae.getIdIndisp()
										+ " - ID_IAE: "
										+ indErrIae.getIdIndispIae()
										+ " - FECHA INICIO: "
										+ sdf.format(indErrIae.getFechaIniTs())
										+ " - FECHA FIN: "
										+ sdf.format(indErrIae.getFechaFinTs())
										+ " - E. PROD NULL?: "
										+ indErrIae
												.isNullEnergiaProducible()
										+ " - ORIGEN E. PROD NULL?: "
										+ indErrIae
												.isNullOrigenEnerProducible()
										+ " - UPDATE_DATE: "
										+ sdf.format(indErrIae
												.getUpdateDate()));
							}
							strSubject = strSubject + strListIndisp;
							objMail.setText(strSubject);
							// An empty attachment map, so sendMailAttachment sends the body
							// without any files.
							objMail.setHNomBytesFich(new HashMap());
							
							try {
								objMail.sendMailAttachment();
							} catch (CenBusinessRuleException e) {
								LOG.warning("No se ha podido enviar correo de informe de indisponibilidades con E. Producible nula");
								LOG.warning("El listado de indisponibilidades con errores es: "
										+ strListIndisp);
								LOG.error(e.getMessage());
								lErrors.add(e.getMessage());
							}
						} else {
							LOG.trace("No se han encontrado indisponibilidades con E. Producible nula");
						}

					} else {
						LOG.trace("N/A comprobación E. Producible");
					}
				} catch (SQLException e) {
					LOG.error(e.getMessage());
					lErrors.add("Se ha producido un error al intentar comprobar la información de la Producible de las indisponibilidades.");
					lErrors.add(e.getMessage());
				} catch (CenBusinessRuleException e) {
					LOG.error(e.getMessage());
					lErrors.add("No se ha recuperado el listado de direcciones de correo electrónico para el aviso de indisponibilidades con E. producible nula");
					lErrors.add(e.getMessage());
				} catch (Exception e) {
					LOG.error(e.getMessage());
					lErrors.add("Se ha producido un error inesperado");
					lErrors.add(e.getMessage());
				}

			}
			// Reports the processed count as rows minus error messages; for example, 120 rows with
			// 3 messages gives 117.
			CenOpeLogProcess.endSubProcess("OK", lErrors, (lContador - lErrors
					.size()));
		} catch (InvalidRequest e) {
			CenOpeLogProcess.endSubProcess("NOK", lErrors);
		} catch (GcqsQuerySystemException e) {
			CenOpeLogProcess.endSubProcess("NOK", lErrors);
		} catch (SQLException e) {
			CenOpeLogProcess.endSubProcess("NOK", lErrors);
		} catch (GcgcCorruptedRegisterException e) {
			CenOpeLogProcess.endSubProcess("NOK", lErrors);
		} catch (CenBusinessRuleException e) {
			CenOpeLogProcess.endSubProcess("NOK", lErrors);
		} catch (BusinessRuleException e) {
			CenOpeLogProcess.endSubProcess("NOK", lErrors);

		}
	}

	/**
	 * Loads the unavailability rows whose calculation, creation or user date lies in the window,
	 * or whose real period touches it, and groups them by ID_NODO_INSTAL in a LinkedHashMap of
	 * LinkedHashMaps. lIdTimeZone -1 keeps all rows; any other value keeps only installations
	 * whose time zone id matches. The energy fields of kept rows are cleared and dateIniMin is
	 * lowered to the earliest start. With booMark, each row also gets CALC_DATE = ldtStartDate and
	 * is updated. SQL and corrupted-register errors become CenBusinessRuleException.
	 */
	public static Map searchUnavailabilites(Date ldtStartDate, Date ldtEndDate,
			CenOpeRqHeaderData cenOpeRqData, long lIdTimeZone, boolean booMark)
			throws CenBusinessRuleException, InvalidRequest,
			GcqsQuerySystemException {
		List alUnav = null;
		String strWhere = null;
		Map mUnav = null;
		Map mUnavAero = null;
		Iterator iterator = null;
		CenopeIndispIndisp indispIndisp = null;
		// andDate closes one to_date and opens the second bound of a BETWEEN. toDate only closes a
		// to_date. toMask also closes the condition and appends " or ".
		String andDate = "', 'yyyy-mm-dd hh24:mi:ss')  and to_date('";
		String toDate = "', 'yyyy-mm-dd hh24:mi:ss')";
		String toMask = "', 'yyyy-mm-dd hh24:mi:ss')) or ";
		Long lIdZonaHoraria = null;
		try {
			// Matches any row with CALC_DATE, CREATE_DATE or DATE_USER_TS inside the window. It
			// also matches rows whose real period covers the window, starts in it, ends in it, or
			// starts before the window end with no end yet.
			strWhere = "((CALC_DATE between to_date('"
					+ SQLLanguageHelper.simpleDateToFullString(ldtStartDate)
					+ andDate
					+ SQLLanguageHelper.simpleDateToFullString(ldtEndDate)
					+ "', 'yyyy-mm-dd hh24:mi:ss'))"
					+ " or (CREATE_DATE between to_date('"
					+ SQLLanguageHelper.simpleDateToFullString(ldtStartDate)
					+ andDate
					+ SQLLanguageHelper.simpleDateToFullString(ldtEndDate)
					+ toMask
					+ "(DATE_USER_TS between to_date('"
					+ SQLLanguageHelper.simpleDateToFullString(ldtStartDate)
					+ andDate
					+ SQLLanguageHelper.simpleDateToFullString(ldtEndDate)
					+ toMask
					+ "(FEC_HOR_INI_REAL_TS <= to_date('"
					+ SQLLanguageHelper.simpleDateToFullString(ldtStartDate)
					+ toDate
					+ " and FEC_HOR_FIN_REAL_TS >= to_date('"
					+ SQLLanguageHelper.simpleDateToFullString(ldtEndDate)
					+ toDate + ")"
					+ " or (FEC_HOR_INI_REAL_TS between to_date('"
					+ SQLLanguageHelper.simpleDateToFullString(ldtStartDate)
					+ andDate
					+ SQLLanguageHelper.simpleDateToFullString(ldtEndDate)
					+ toMask
					+ "((FEC_HOR_FIN_REAL_TS between to_date('"
					+ SQLLanguageHelper.simpleDateToFullString(ldtStartDate)
					+ andDate
					+ SQLLanguageHelper.simpleDateToFullString(ldtEndDate)
					+ "', 'yyyy-mm-dd hh24:mi:ss')) or "
					+ "(FEC_HOR_INI_REAL_TS <= to_date('"
					+ SQLLanguageHelper.simpleDateToFullString(ldtEndDate)
					+ "', 'yyyy-mm-dd hh24:mi:ss') and FEC_HOR_FIN_REAL_TS is null)))";
			// Rows arrive grouped by installation, with the higher ID_NODO_GRUPO first and then
			// ordered by real start. The LinkedHashMaps keep this order for all later passes.
			strWhere += " ORDER BY ID_NODO_INSTAL, ID_NODO_GRUPO desc, FEC_HOR_INI_REAL_TS asc ";
			LOG.trace("Consulta de Indisponibilidades sobre las que se va a calcular su Energía");
			LOG.trace("Select * from CENOPE_INDISP_INDISP WHERE  " + strWhere);
			alUnav = CenopeIndispIndisp.search(cenOpeRqData.getConn(),
					strWhere, null);
			iterator = alUnav.iterator();
			mUnav = new LinkedHashMap();
			while (iterator.hasNext()) {
				indispIndisp = (CenopeIndispIndisp) iterator.next();
				if (lIdTimeZone != -1) {
					// The time zone is looked up for each row, but only when a filter value is
					// given.
					lIdZonaHoraria = CenOpeAlarIndispEnergyLostAsocHelper
							.getIdTimeZone(indispIndisp.getIdNodoInstal(),
									cenOpeRqData);
				}
				if (lIdTimeZone == -1
						|| (lIdTimeZone != -1 && lIdZonaHoraria == lIdTimeZone)) {
					// Clearing these fields before accumulation keeps values stored by an earlier
					// run out of the sums built in setEnergyFromIndispData.
					indispIndisp.setNullEnergiaProducible();
					indispIndisp.setNullEnergiaProducida();
					indispIndisp.setNullEnergiaPerdida();
					indispIndisp.setNullEnergiaNoProduc();
					indispIndisp.setNullHorasViento();
					// Rows come ordered by ID_NODO_INSTAL, so an installation's group is already
					// the last entry when it is removed and put back, and the map order stays the
					// same.
					if (mUnav.containsKey(new Long(indispIndisp
							.getIdNodoInstal()))) {
						mUnavAero = (LinkedHashMap) mUnav.get(new Long(
								indispIndisp.getIdNodoInstal()));
						// Rows with equal helper hash codes share a key, so a later row replaces
						// the earlier one in the group.
						mUnavAero.put(CenOpeAlarIndispEnergyLostAsocHelper
								.getHashCode(indispIndisp), indispIndisp);
						mUnav.remove(new Long(indispIndisp.getIdNodoInstal()));
						mUnav.put(new Long(indispIndisp.getIdNodoInstal()),
								mUnavAero);
					} else {
						mUnavAero = new LinkedHashMap();
						mUnavAero.put(CenOpeAlarIndispEnergyLostAsocHelper
								.getHashCode(indispIndisp), indispIndisp);
						mUnav.put(new Long(indispIndisp.getIdNodoInstal()),
								mUnavAero);
					}
					// Keeps the earliest real start seen. dateIniMin is static and only lowered
					// here, so a later run in the same class loader starts from this value unless
					// the caller overrides it.
					if (indispIndisp.getFecHorIniRealTs().compareTo(dateIniMin) < 0) {
						dateIniMin = indispIndisp.getFecHorIniRealTs();
					}
					if (booMark) {
						// Marking stamps CALC_DATE with the window start and updates each row at
						// once; no commit happens here.
						indispIndisp.setCalcDate(new java.sql.Date(ldtStartDate
								.getTime()));
						indispIndisp.update(cenOpeRqData.getConn());
					}
				}
			}
		} catch (SQLException e) {
			// Both failure kinds are reported with the ErrorSelectIndisp bundle text formatted
			// with the database message, plus the first project line of the stack trace.
			String strKEY = "ErrorSelectIndisp";
			String strMESSAGE = String_helper.format((cenOpeRqData
					.getErrBundle().getString(strKEY)), e.getMessage());
			String logError = strMESSAGE
					+ CenBdiLogMonitor.getFirstOcenErrorLine(e);
			LOG.trace(logError);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strMESSAGE,
					CenBdiLogMonitor.getFirstOcenErrorLine(e));
		} catch (GcgcCorruptedRegisterException e) {
			String strKEY = "ErrorSelectIndisp";
			String strMESSAGE = String_helper.format((cenOpeRqData
					.getErrBundle().getString(strKEY)), e.getMessage());
			String logError = strMESSAGE
					+ CenBdiLogMonitor.getFirstOcenErrorLine(e);
			LOG.trace(logError);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strMESSAGE,
					CenBdiLogMonitor.getFirstOcenErrorLine(e));
		}
		return mUnav;
	}

	/**
	 * Final pass over the rows. For each row it sets the update metadata, rounds each non-null
	 * energy and recomputes the economic loss from the row's IAE sections. It then validates the
	 * figures, stamps CALC_DATE with ldtStartDate and writes the row with its own commit. A
	 * corrupted-register or SQL failure on one row rolls back only that row and adds an error. If
	 * the rollback itself fails, the loop ends and the failure is rethrown as
	 * CenBusinessRuleException.
	 */
	@SuppressWarnings({ "deprecation" })
	private static void roundAndUpdateUnav(Map unav, List<String> lstErrors,
			Date ldtStartDate, CenOpeRqHeaderData cenOpeRqData)
			throws CenBusinessRuleException {
		Map mapIndisp = null;
		CenopeIndispIndisp indisp = null;
		Iterator iterSet = unav.values().iterator();
		List listIae = null;
		CenopeIndispIae pIae = null;
		double doLossEconomic = 0;

		try {

			while (iterSet.hasNext()) {
				mapIndisp = (LinkedHashMap) iterSet.next();
				Iterator iter = mapIndisp.keySet().iterator();
				while (iter.hasNext()) {
					try {
						indisp = (CenopeIndispIndisp) mapIndisp.get(iter
								.next());
						// The update date is the current time passed through
						// CenOpeDateHelper.resetDateInProcess.
						indisp
								.setUpdateDateExtended(new java.sql.Date(
												CenOpeDateHelper
														.resetDateInProcess(
																new Date())
														.getTime()));
						indisp.setUpdateUser(cenOpeRqData.getUser().getId()
								+ "");
						indisp.setUpdateProgram(CLASS_NAME);

						// Null fields are left null; only fields that hold a value are rounded
						// through evalRound.
						if (!indisp.isNullEnergiaProducida()) {
							indisp
									.setEnergiaProducida(CenOpeAlarIndispEnergyLostAsocHelper
											.evalRound(indisp
													.getEnergiaProducida()));
						}
						if (!indisp.isNullEnergiaProducible()) {
							indisp
									.setEnergiaProducible(CenOpeAlarIndispEnergyLostAsocHelper
											.evalRound(indisp
													.getEnergiaProducible()));
						}
						if (!indisp.isNullEnergiaNoProduc()) {
							indisp
									.setEnergiaNoProduc(CenOpeAlarIndispEnergyLostAsocHelper
											.evalRound(indisp
													.getEnergiaNoProduc()));
						}
						if (!indisp.isNullEnergiaPerdida()) {
							indisp
									.setEnergiaPerdida(CenOpeAlarIndispEnergyLostAsocHelper
											.evalRound(indisp
													.getEnergiaPerdida()));
						}
						if (!indisp.isNullHorasViento()) {
							indisp
									.setHorasViento(CenOpeAlarIndispEnergyLostAsocHelper
											.evalRound(indisp.getHorasViento()));
						}

						// Reset for each row so one row's sections are not added to the next row's
						// total.
						doLossEconomic = 0;

						// The row's economic loss is the sum over all of its IAE sections; for
						// example, sections with 12.5 and 4.0 give 16.5 before rounding.
						listIae = CenopeIndispIae
								.search(cenOpeRqData.getConn(),
										"ID_INDISP  = "
												+ indisp.getIdIndisp(), "");

						if (listIae != null) {
							for (int i = 0; i < listIae.size(); i++) {
								pIae = (CenopeIndispIae) listIae.get(i);
								doLossEconomic += pIae.getPerdidaEconomica();
							}

							// A null producible makes the loss null, and a producible of exactly 0
							// makes it 0.0, whatever the sections hold. Only in other cases is the
							// rounded sum stored.
							if (indisp.isNullEnergiaProducible()) {
								indisp.setNullPerdidaEconomica();
							} else if (indisp.getEnergiaProducible() == 0) {
								indisp.setPerdidaEconomica(0.0);
							} else {
								indisp
										.setPerdidaEconomica(CenOpeAlarIndispEnergyLostAsocHelper
												.evalRound(doLossEconomic));
							}

						} else {
							indisp.setNullPerdidaEconomica();
						}

						LOG
								.trace("UPDATE UNAVAILABILITY: "
										+ indisp.getIdIndisp()
										+ "\t"
										+ indisp.getCodIndisp()
										+ "\tEnergía Producida = "
										+ indisp.getEnergiaProducida()
										+ "\tEnergía Producible = "
										+ indisp.getEnergiaProducible()
										+ "\tEnergía No-Producida = "
										+ indisp.getEnergiaNoProduc()
										+ "\tEnergía Perdida = "
										+ indisp.getEnergiaPerdida()
										+ "\tHoras de Viento = "
										+ indisp.getHorasViento()
										+ "\tPérdida Económica = "
										+ indisp.getPerdidaEconomica());

						// Each figure is checked against the row's code. A
						// CenBusinessRuleException from these checks is not caught per row, so it
						// ends the pass before this row and the remaining rows are written.
						CenOpeAlarIndispEnergyLostAsocHelper
								.validateMaxMinDataValues(indisp
										.getEnergiaProducida(), indisp
										.getCodIndisp());
						CenOpeAlarIndispEnergyLostAsocHelper
								.validateMaxMinDataValues(indisp
										.getEnergiaProducible(), indisp
										.getCodIndisp());
						CenOpeAlarIndispEnergyLostAsocHelper
								.validateMaxMinDataValues(indisp
										.getEnergiaNoProduc(), indisp
										.getCodIndisp());
						CenOpeAlarIndispEnergyLostAsocHelper
								.validateMaxMinDataValues(indisp
										.getEnergiaPerdida(), indisp
										.getCodIndisp());
						CenOpeAlarIndispEnergyLostAsocHelper
								.validateMaxMinDataValues(indisp
										.getHorasViento(), indisp
										.getCodIndisp());
						CenOpeAlarIndispEnergyLostAsocHelper
								.validateMaxMinDataValues(indisp
										.getPerdidaEconomica(), indisp
										.getCodIndisp());

						// FEC_FIN_REAL_NULA records whether the real end is null;
						// relationedIndispManual filters on this column.
						indisp.setFecFinRealNula(indisp
								.isNullFecHorFinRealTs());
						indisp
								.setCalcDate(new java.sql.Date(ldtStartDate
										.getTime()));
						indisp.update(cenOpeRqData.getConn());
						// Committing per row keeps the earlier rows when a later one fails. It
						// also makes permanent every IAE change still pending on this connection.
						cenOpeRqData.getConn().commit();

					} catch (GcgcCorruptedRegisterException e) {
						// After the rollback, the corrupted row is skipped and processing
						// continues with the next row.
						LOG.trace("Registro Corrupto. Indisponibilidad: ID - "
								+ indisp.getIdIndisp() + "  COD_INDISP - "
								+ indisp.getCodIndisp());
						lstErrors.add("Error al tratar indisp "
								+ indisp.getCodIndisp());
						cenOpeRqData.getConn().rollback();
					} catch (SQLException e) {
						e.printStackTrace();
						String strKEY = "ErrorUpdateIndisp";
						String strMESSAGE = String_helper.format((cenOpeRqData
								.getErrBundle().getString(strKEY)), e
								.getMessage());
						String logError = strMESSAGE
								+ CenBdiLogMonitor.getFirstOcenErrorLine(e);
						LOG.trace(logError);
						lstErrors.add("Error al tratar indisp "
								+ indisp.getCodIndisp());
						cenOpeRqData.getConn().rollback();
					}

				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			String strKEY = "ErrorUpdateIndisp";
			String strMESSAGE = String_helper.format((cenOpeRqData
					.getErrBundle().getString(strKEY)), e.getMessage());

			String logError = strMESSAGE
					+ CenBdiLogMonitor.getFirstOcenErrorLine(e);

			LOG.trace(logError);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strMESSAGE,
					CenBdiLogMonitor.getFirstOcenErrorLine(e));
		}
	}

	/**
	 * Turns each request result in hValPi into energies on the matching row in mUnav. A producible
	 * request flagged null in PI goes to BDM: a set row uses its own measurement, while aero and
	 * line rows get a share of the set, scaled by nominal aero power over set power. Other
	 * requests add their PI value through setEnergyFromIndispData. Any exception on one request
	 * records an error with the row code, and the loop moves on.
	 */
	private static void setEnergyToUnav(Map mUnav, Map hValPi,
			Date ldtEndDate, Map mTags, List lErrors,
			CenOpeRqHeaderData cenOpeRqData, boolean boIndisp)
			throws CenBusinessRuleException, SQLException {
		CenOpeIndispEnergyData indispEnergyData = null;
		Map mapUnavSet = null;
		CenopeIndispIndisp indispAux = null;
		List listIndisp = null;
		CenOpeMedTagData medTagSet = null;
		CenOpeMedTagData medTagAero = null;
		Double doPowerSet = null;
		Double doPowerAero = null;
		Iterator iterValPi = hValPi.values().iterator();

		CenopeIndispIndisp pIndisp = null;

		while (iterValPi.hasNext()) {
			indispEnergyData = (CenOpeIndispEnergyData) iterValPi.next();

			// The row is found inside its installation group by the helper, from the request's
			// data; a request with no matching row is ignored.
			mapUnavSet = (Map) mUnav.get(new Long(indispEnergyData
					.getIdNodoInstall()));
			indispAux = CenOpeAlarIndispEnergyLostAsocHelper
					.getIndispAsocEnergyData(mapUnavSet, indispEnergyData);

			try {
				if (indispAux != null) {
					// Set rows without a usable PI producible value take producible and lost
					// energy from their own BDM measurement, with produced set to 0. All three are
					// nulled when BDM gives nothing.
					if ((indispEnergyData.getIdCarac() == CenOpeShared
							.getOpeCodCaracteristicaEnergiaProducible())
							&& indispEnergyData.getIsNullPowerProduciblePI()
							&& indispAux.getTipoInstalacion().equals(
									CenOpeShared.getProcessAlaIndispSetType())) {

						setEnergyFromBdmMeasurement(indispAux, mTags,
								ldtEndDate, cenOpeRqData, true, false);

					} else if ((indispEnergyData.getIdCarac() == CenOpeShared
							.getOpeCodCaracteristicaEnergiaProducible())
							&& indispEnergyData.getIsNullPowerProduciblePI()
							&& (indispAux.getTipoInstalacion().equals(
									CenOpeShared.getProcessAlaIndispAeroType()) || indispAux
									.getTipoInstalacion().equals(
											CenOpeShared
													.getProcessAlaIndispLineaType()))) {

						// Looks for a set row on the same installation that starts exactly when
						// this aero or line row starts; its stored figures, if any, are shared out
						// by power.
						listIndisp = CenopeIndispIndisp
								.search(
										cenOpeRqData.getConn(),
										"ID_NODO_INSTAL = "
												+ indispAux.getIdNodoInstal()
												+ " AND TIPO_INSTALACION = "
												+ CenOpeShared
														.getProcessAlaIndispSetType()
												+ " AND FEC_HOR_INI_REAL_TS = to_date('"
												+ SQLLanguageHelper
														.simpleDateToFullString(indispAux
																.getFecHorIniRealTs())
												+ "', 'yyyy-mm-dd hh24:mi:ss')",
										"");

						doPowerAero = null;
						doPowerSet = null;
						// Nominal powers come from mTags under the keys "<group id>-<power code>"
						// and "<installation id>-<power code>"; a missing key leaves that power
						// null.
						String strKeyAero = indispAux.getIdNodoGrupo() + "-"
								+ CenOpeShared.getOpeCodCaracteristicaPotencia();
						if (mTags.containsKey(strKeyAero)) {
							medTagAero = (CenOpeMedTagData) mTags
									.get(strKeyAero);
							doPowerAero = new Double(medTagAero.getValorCarac());
						}

						String strKeySet = indispAux.getIdNodoInstal() + "-"
								+ CenOpeShared.getOpeCodCaracteristicaPotencia();
						if (mTags.containsKey(strKeySet)) {
							medTagSet = (CenOpeMedTagData) mTags.get(strKeySet);
							doPowerSet = new Double(medTagSet.getValorCarac());
						}

						if (!listIndisp.isEmpty()) {

							pIndisp = (CenopeIndispIndisp) listIndisp.get(0);

							// When the set row has neither producible nor lost energy, this row's
							// BDM power is scaled instead. For example, aero power 2, set power 50
							// and BDM power 1000 give 40 as producible and lost, with produced 0.
							// Without all three values the row keeps its current figures.
							if (pIndisp.isNullEnergiaProducible()
									&& pIndisp.isNullEnergiaPerdida()) {
								Double doPower = setEnergyFromBdmMeasurement(
										indispAux, mTags, ldtEndDate,
										cenOpeRqData, false, false);

								if (doPowerAero != null && doPowerSet != null
										&& doPower != null) {
									Double doIter = (doPowerAero / doPowerSet)
											* doPower;

									indispAux
											.setEnergiaProducible(CenOpeAlarIndispEnergyLostAsocHelper
													.evalRound(doIter));
									indispAux
											.setEnergiaPerdida(CenOpeAlarIndispEnergyLostAsocHelper
													.evalRound(doIter));
									indispAux
											.setEnergiaProducida(CenOpeAlarIndispEnergyLostAsocHelper
													.evalRound(0.0));
								}
							} else {
								// Otherwise the set row's stored figures are shared out: aero 2,
								// set 50, set producible 1000 and set lost 800 give 40 and 32.
								Double doIter = (doPowerAero / doPowerSet)
										* pIndisp.getEnergiaProducible();
								indispAux
										.setEnergiaProducible(CenOpeAlarIndispEnergyLostAsocHelper
												.evalRound(doIter));

								doIter = (doPowerAero / doPowerSet)
										* pIndisp.getEnergiaPerdida();
								indispAux
										.setEnergiaPerdida(CenOpeAlarIndispEnergyLostAsocHelper
												.evalRound(doIter));
								indispAux
										.setEnergiaProducida(CenOpeAlarIndispEnergyLostAsocHelper
												.evalRound(0.0));
							}
						} else {
							// With no matching set row, BDM is read with the group-level tag and
							// scaled the same way. All three energies are nulled when any value is
							// missing.
							Double doPower = setEnergyFromBdmMeasurement(
									indispAux, mTags, ldtEndDate, cenOpeRqData,
									false, true);

							if (doPowerAero != null && doPowerSet != null
									&& doPower != null) {
								Double doIter = (doPowerAero / doPowerSet)
										* doPower;
								indispAux
										.setEnergiaProducible(CenOpeAlarIndispEnergyLostAsocHelper
												.evalRound(doIter));
								indispAux
										.setEnergiaPerdida(CenOpeAlarIndispEnergyLostAsocHelper
												.evalRound(doIter));
								indispAux
										.setEnergiaProducida(CenOpeAlarIndispEnergyLostAsocHelper
												.evalRound(0.0));
							} else {
								indispAux.setNullEnergiaProducible();
								indispAux.setNullEnergiaPerdida();
								indispAux.setNullEnergiaProducida();
							}
						}

						// The origin is set to METEO-BDM for every request taking this branch,
						// even when the energies ended up null or unchanged.
						indispAux.setOrigenEnerProducible(LITERAL_METEO);

					} else {
						// Normal case: the PI value is added to the row's running figures.
						setEnergyFromIndispData(mUnav, indispAux,
								indispEnergyData, ldtEndDate, boIndisp,
								cenOpeRqData);
					}

					// Putting the row back under the same key keeps its position in the
					// LinkedHashMap.
					mapUnavSet.put(CenOpeAlarIndispEnergyLostAsocHelper
							.getHashCode(indispAux), indispAux);
				}

			} catch (Exception e) {
				lErrors.add("Error al procesar la indisp con código: "
						+ indispAux.getCodIndisp());

			}

		}

	}

	/**
	 * Reads a BDM power for the row's real period, ending at ldtEndDate when the row has no end.
	 * The measure code is the mTags value for the BDM production characteristic, taken at group
	 * level when booNodoGrupo is set; a missing or non-positive code gives null. With booUpdate,
	 * producible and lost get the rounded power and produced gets 0, or all three are nulled when
	 * no power is found. An acquisition error in the first error entry is rethrown as a business
	 * exception.
	 */
	private static Double setEnergyFromBdmMeasurement(
			CenopeIndispIndisp indispAux, Map mTags, Date ldtEndDate,
			CenOpeRqHeaderData cenOpeRqData, boolean booUpdate,
			boolean booNodoGrupo) throws CenBusinessRuleException {
		List alMeasures = new ArrayList(10);
		List alErrorMeasures = null;
		Double doPower = null;
		String strCode = null;
		Timestamp ltsEndDate = null;
		long loMeasureCode = 0;

		if (booNodoGrupo) {
			strCode = CenOpeAlarIndispEnergyLostAsocHelper
					.getTagPowerUnav(
							mTags,
							indispAux,
							CenOpeShared.getOpeCodCaracteristicaPotProdBdm(),
							true);
		} else {
			strCode = CenOpeAlarIndispEnergyLostAsocHelper
					.getTagPowerUnav(
							mTags,
							indispAux,
							CenOpeShared.getOpeCodCaracteristicaPotProdBdm(),
							false);
		}

		if (strCode != null) {
			// A non-numeric code throws NumberFormatException here, which the catch in
			// setEnergyToUnav turns into an error entry.
			loMeasureCode = Long.parseLong(strCode);
		}

		// An open row is measured up to the window end.
		if (indispAux.getFecHorFinRealTs() == null) {
			ltsEndDate = new Timestamp(ldtEndDate.getTime());
		} else {
			ltsEndDate = indispAux.getFecHorFinRealTs();
		}

		if (loMeasureCode > 0) {
			alErrorMeasures = CenOpeAlarIndispEnergyLostAsocHelper
					.getMeasureValue(loMeasureCode, alMeasures, indispAux
							.getFecHorIniRealTs(), ltsEndDate, cenOpeRqData);

			if (alErrorMeasures != null
					&& !alErrorMeasures.isEmpty()
					&& ((CenBdiAdquisitionExceptionData) alErrorMeasures.get(0))
							.getException() != null) {
				throw CenOpeTreatExceptions
						.getBusinessRuleException(((CenBdiAdquisitionExceptionData) alErrorMeasures
								.get(0)).getException().getMessage());
			}
			// calculatePowerInter derives the value from the measures placed in alMeasures over
			// the given start and end.
			doPower = CenOpeAlarIndispEnergyLostAsocHelper
					.calculatePowerInter(alMeasures, indispAux
							.getFecHorIniRealTs(), ltsEndDate);

			if (doPower != null && booUpdate) {
				indispAux
						.setEnergiaProducible(CenOpeAlarIndispEnergyLostAsocHelper
								.evalRound(doPower));
				indispAux
						.setEnergiaPerdida(CenOpeAlarIndispEnergyLostAsocHelper
								.evalRound(doPower));
				indispAux
						.setEnergiaProducida(CenOpeAlarIndispEnergyLostAsocHelper
								.evalRound(0.0));
			} else if (booUpdate) {
				indispAux.setNullEnergiaProducible();
				indispAux.setNullEnergiaProducida();
				indispAux.setNullEnergiaPerdida();
			}
		} else {
			if (booUpdate) {
				indispAux.setNullEnergiaProducible();
				indispAux.setNullEnergiaProducida();
				indispAux.setNullEnergiaPerdida();
			}
		}

		return doPower;
	}

	/**
	 * Adds one PI value to the row's running figures. Producible and produced values are first
	 * multiplied by the batch conversion factor. Unless the piece overlaps a related set or line
	 * row, producible adds to lost energy and produced subtracts from it, so lost ends as
	 * producible minus produced over the unrelated pieces. Aero and line rows get not-produced =
	 * producible - produced after each call; set rows get it nulled.
	 */
	private static void setEnergyFromIndispData(Map mUnav,
			CenopeIndispIndisp indispAux, CenOpeIndispEnergyData indispEnergyData,
			Date ldtEndDate, boolean boIndisp, CenOpeRqHeaderData cenOpeRqData)
			throws CenBusinessRuleException {

		double powerValue = 0;
		double energyLost = 0;
		double energyNoProduc = 0;
		boolean bRelationed = false;

		// bRelationed is computed only when the row's installation has a group, which holds for
		// every row grouped by searchUnavailabilites.
		if (mUnav.containsKey(new Long(indispAux.getIdNodoInstal()))) {
			bRelationed = relaWithIndisp(((Map) mUnav.get(new Long(indispAux
					.getIdNodoInstal()))), indispEnergyData, ldtEndDate,
					boIndisp, cenOpeRqData);
		}

		powerValue = indispEnergyData.getPowerValue();
		if (indispEnergyData.getIdCarac() == CenOpeShared.getOpeCodCaracteristicaEnergiaProducible()
				|| indispEnergyData.getIdCarac() == CenOpeShared.getOpeCodCaracteristicaEnergiaProducida()) {
			// Wind-hour values are not scaled by the factor.
			powerValue = powerValue * CenOpeShared.getFactorConvFuncionTotalBatchRNV();
		}

		energyLost = indispAux.getEnergiaPerdida();

		if (indispEnergyData.getIdCarac() == CenOpeShared.getOpeCodCaracteristicaEnergiaProducible()) {

			// With factor f and PI values 50 for producible and 20 for produced on one unrelated
			// piece, the row ends with producible 50f, produced 20f and lost 30f. Further pieces
			// add on top.
			indispAux.setEnergiaProducible(indispAux.getEnergiaProducible()
					+ powerValue);

			if (!bRelationed) {
				energyLost += powerValue;
			}
		} else if (indispEnergyData.getIdCarac() == CenOpeShared.getOpeCodCaracteristicaEnergiaProducida()) {
			indispAux.setEnergiaProducida(indispAux.getEnergiaProducida()
					+ powerValue);

			if (!bRelationed) {
				energyLost -= powerValue;
			}

		} else if (indispEnergyData.getIdCarac() == CenOpeShared.getOpeCodCaracteristicaHorasViento()) {
			// A null PI value clears wind hours. Otherwise each call replaces the field rather
			// than adding to it, so with several pieces the value of the last one processed is
			// kept.
			if (indispEnergyData.isNullPowerValue()) {
				indispAux.setNullHorasViento();
			} else {
				// seconds to hours
				indispAux.setHorasViento((powerValue / 3600));
			}
		}


		// Written for every characteristic, so a wind-hours request leaves lost energy as it was.
		indispAux.setEnergiaPerdida(energyLost);

		if (indispAux.getTipoInstalacion().equals(
				CenOpeShared.getProcessAlaIndispAeroType())
				|| indispAux.getTipoInstalacion().equals(
						CenOpeShared.getProcessAlaIndispLineaType())) {
			energyNoProduc = indispAux.getEnergiaProducible()
					- indispAux.getEnergiaProducida();
			indispAux.setEnergiaNoProduc(energyNoProduc);
		} else {
			indispAux.setNullEnergiaNoProduc();
		}

		if (indispEnergyData.getIdCarac() == CenOpeShared.getOpeCodCaracteristicaEnergiaProducible() &&
			!indispEnergyData.getIsNullPowerProduciblePI() &&
			!CenOpeShared.getOpeTabIndispIae()) {

			// The PI origin is set only when producible came from PI and IAE sections are off;
			// with sections on, setEnergyToUnavFromIae sets the origin to IAE.
			indispAux.setOrigenEnerProducible(LITERAL_PI);
		}
	}

	/**
	 * Builds the PI requests for every row according to its installation type. A set row requests
	 * its own period. Any overlapping line rows are then requested split around the set; only if
	 * none overlaps are the aero rows split around the set directly. A line row requests its own
	 * period unless it overlaps a set, and then its aero rows are split around it. Any other type
	 * goes to processUnavAero. Returns mapReqPi and fills mapReqPi41N on the way.
	 */
	private static Map obtainPiRequestObjectEnergy(Map mUnav, Map mTags,
			Date ldtEndDate, long lManual, Map mapReqPi41N,
			CenOpeRqHeaderData cenOpeRqData, boolean boIndisp) throws CenBusinessRuleException {
		Map mapUnav = null;

		String esAeroSet = null;
		CenopeIndispIndisp indispAux = null;
		String sIndex = null;
		Map mapReqPi = null;
		boolean booLinea = false;

		mapReqPi = new HashMap();
		Iterator iterSet = mUnav.values().iterator();

		while (iterSet.hasNext()) {

			mapUnav = (LinkedHashMap) iterSet.next();
			Iterator iter = mapUnav.keySet().iterator();
			while (iter.hasNext()) {
				sIndex = (String) iter.next();
				indispAux = (CenopeIndispIndisp) mapUnav.get(sIndex);
				esAeroSet = indispAux.getTipoInstalacion();

				// The set type is compared ignoring case; the line type below uses exact
				// comparison.
				if (esAeroSet
						.equalsIgnoreCase(CenOpeShared.getProcessAlaIndispSetType())) {
					processUnavSetPark(mapReqPi, mTags, indispAux, ldtEndDate,
							lManual, mapReqPi41N, cenOpeRqData);
					booLinea = processUnavLineaPark(mapUnav, mapReqPi, mTags,
							indispAux, ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
					if (!booLinea) {
						processUnavAeroPark(mapUnav, mapReqPi, mTags, indispAux,
								ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
					}

				} else if (esAeroSet
						.equals(CenOpeShared.getProcessAlaIndispLineaType())) {
					processUnavLinea(mapUnav, mapReqPi, mTags, indispAux,
							ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
					processUnavAeroPark(mapUnav, mapReqPi, mTags, indispAux,
							ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
				} else {
					processUnavAero(mapUnav, mapReqPi, mTags, indispAux,
							ldtEndDate, lManual, mapReqPi41N, cenOpeRqData,
							boIndisp);
				}

			}

		}

		return mapReqPi;
	}

	/**
	 * Sends every total-interface request in one PI call. Each request gets a sequential entity
	 * id, and hashKey maps it back to its mapReqPi key: ids 0, 1 and 2 for three keys mean a
	 * result with id 1 updates the second key. With the IAE flag on, the first producible and
	 * first produced request of each row also build that row's daily IAE requests. Only results
	 * with a value and a flag at or above the configured quality update powerValue. Returns the
	 * IAE real-value requests.
	 */
	private static List obtainMeasurementsFromPi(Map hashRequestPi,
			CenOpeRqHeaderData cenOpeRqData, List listEnerProducibleIae,
			List listEnerProducidaIae, Date ldtEndDate) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {

		List lMeasuresValues = new ArrayList(10);
		List lRequestPi = new ArrayList(10);
		List lValues = new ArrayList(10);
		List listIndispTratadaProducible = new ArrayList(10);
		List listIndispTratadaProducida = new ArrayList(10);
		List listIaeValoresReales = new ArrayList(10);
		CenOpeIndispEnergyData indispEnergyData = null;
		CenOpePiReadingRequestData objRequestPi = null;
		CenOpePiReadingResultData objResultPi = null;
		Map hashKey = new HashMap();
		long cont = 0;

		Iterator iteratorMea = hashRequestPi.keySet().iterator();
		while (iteratorMea.hasNext()) {
			String sHashCode = (String) iteratorMea.next();
			objRequestPi = new CenOpePiReadingRequestData();
			indispEnergyData = (CenOpeIndispEnergyData) hashRequestPi
					.get(sHashCode);
			hashKey.put(new Long(cont), sHashCode);
			objRequestPi.setIdEntitiy(new Long(cont++));
			objRequestPi.setStartDate(indispEnergyData.getStartDate());
			objRequestPi.setEndDate(indispEnergyData.getEndDate());
			objRequestPi.setNumPeriods(new Long(1));
			objRequestPi.setIdInterfase(new Long(indispEnergyData
					.getIdInterfase()));
			objRequestPi.setTag(indispEnergyData.getTag());
			// Meteorological requests are always sent flagged as null producible, so they take the
			// BDM path later whatever PI returns.
			if (indispEnergyData.getCaracMeteologia()) {
				objRequestPi.setNullPowerProduciblePI(true);
			} else {
				objRequestPi.setNullPowerProduciblePI(indispEnergyData
						.getIsNullPowerProduciblePI());
			}

			LOG.trace("REQUEST TO PI :" + sHashCode);

			lRequestPi.add(objRequestPi);

			if (CenOpeShared.getOpeTabIndispIae()
					&& indispEnergyData.getIdCarac() ==
						CenOpeShared.getOpeCodCaracteristicaEnergiaProducible()) {
				LOG.trace("JLAG ID_INDISP = " + new Long(indispEnergyData.getIdUnav()) +
						" PRODUCIBLE CARACTERISTICA INDISPONIBILIDAD -> " +
						indispEnergyData.getIdCarac() );

				// Only the first producible request of each row builds IAE requests. The flag
				// passed says whether the produced side already created the sections, so the
				// sections are deleted and recreated only once per row.
				if (listIndispTratadaProducible.indexOf(
						Long.valueOf(indispEnergyData.getIdUnav())) == -1) {
					LOG.trace("JLAG ID_INDISP = " +
							new Long(indispEnergyData.getIdUnav()) + " PRODUCIBLE ");
					buildRequestIae(indispEnergyData, cenOpeRqData,
							listEnerProducibleIae,
							listIndispTratadaProducida.contains(
									new Long(indispEnergyData.getIdUnav())),
							ldtEndDate, listIaeValoresReales, true);
					listIndispTratadaProducible.add(
							new Long(indispEnergyData.getIdUnav()));
				}
			} else if (CenOpeShared.getOpeTabIndispIae()
					&& indispEnergyData.getIdCarac() ==
						CenOpeShared.getOpeCodCaracteristicaEnergiaProducida()) {
				LOG.trace("JLAG ID_INDISP = " + new Long(indispEnergyData.getIdUnav()) +
						" PRODUCIDA CARACTERISTICA INDISPONIBILIDAD -> " +
						indispEnergyData.getIdCarac() );

				if (listIndispTratadaProducida.indexOf(
						Long.valueOf(indispEnergyData.getIdUnav())) == -1) {

					LOG.trace("JLAG ID_INDISP = " +
							new Long(indispEnergyData.getIdUnav()) + " PRODUCIDA ");
					buildRequestIae(indispEnergyData, cenOpeRqData,
							listEnerProducidaIae,
							listIndispTratadaProducible.contains(
									new Long(indispEnergyData.getIdUnav())),
							ldtEndDate, listIaeValoresReales, false);
					listIndispTratadaProducida.add(
							new Long(indispEnergyData.getIdUnav()));
				}
			}


		}

		// Section real values are read here, before the per-section producible values are
		// requested, so the zero flags are ready for obtainMeasurementsFromPiIae.
		if (CenOpeShared.getOpeTabIndispIae()) {
			if (!listIaeValoresReales.isEmpty()) {

				obtainValuesRealesIAE(listIaeValoresReales, cenOpeRqData);

			}
		}

		LOG.trace("Solicitamos los datos a PI (Función TOTAL).");
		lMeasuresValues = CenOpePiReadingDataHelper.obtainValuesFromPi(
				lRequestPi, cenOpeRqData);

		for (int i = 0; i < lMeasuresValues.size(); i++) {
			objResultPi = (CenOpePiReadingResultData) lMeasuresValues.get(i);

			LOG.trace("FLAG_PI - indica la calidad de la medida: "
					+ objResultPi.getFlag());

			// Results that lack a value or have a low flag leave the entry's power value as it
			// was.
			if ((objResultPi.getValue() != null)
					&& (objResultPi.getFlag() != null)
					&& (objResultPi.getFlag() >= CenOpeShared
							.getOpeRangoValidoCalidadPi())) {

				indispEnergyData = (CenOpeIndispEnergyData) hashRequestPi
						.get(hashKey.get(objResultPi.getIdEntitiy()));
				indispEnergyData.setPowerValue(objResultPi.getValue());
				hashRequestPi.put(hashKey.get(objResultPi.getIdEntitiy()),
						indispEnergyData);
				LOG.trace("RESULT FROM PI : " + hashKey.get(objResultPi.getIdEntitiy())
						+ "\t Value : " + objResultPi.getValue());
			}
		}

		return listIaeValoresReales;

	}

	/**
	 * Reads the real values of the non-meteorological entries of mapReqPi41N in one PI call. Each
	 * good-quality result equal to 0 marks the mapReqPi entry under the same key as null
	 * producible. This relies on an entry and its counterpart in mapReqPi having equal helper hash
	 * codes; addTagsPi builds both from the same fields, except the interface.
	 */
	private static void obtainMeasurementsRealFromPi(Map mapReqPi41N,
			Map mapReqPi, CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {

		List lMeasuresValues = new ArrayList(10);
		List lRequestPi = new ArrayList(10);
		CenOpeIndispEnergyData indispEnergyData = null;
		CenOpePiReadingRequestData objRequestPi = null;
		CenOpePiReadingResultData objResultPi = null;
		Map hashKey = new HashMap();
		long cont = 0;
		String sHashCode = null;

		Iterator iteratorMea = mapReqPi41N.keySet().iterator();
		while (iteratorMea.hasNext()) {
			sHashCode = (String) iteratorMea.next();
			objRequestPi = new CenOpePiReadingRequestData();
			indispEnergyData = (CenOpeIndispEnergyData) mapReqPi41N.get(sHashCode);
			hashKey.put(new Long(cont), sHashCode);
			// cont also advances for meteorological entries, so the ids sent can have gaps;
			// hashKey still maps each id to its key.
			objRequestPi.setIdEntitiy(new Long(cont++));
			objRequestPi.setStartDate(indispEnergyData.getStartDate());
			objRequestPi.setEndDate(indispEnergyData.getEndDate());
			objRequestPi.setNumPeriods(new Long(1));
			objRequestPi.setIdInterfase(new Long(indispEnergyData.getIdInterfase()));
			objRequestPi.setTag(indispEnergyData.getTag());
			if (!indispEnergyData.getCaracMeteologia()) {
				LOG.trace("REQUEST TO PI VALORES REALES:" + sHashCode);
				lRequestPi.add(objRequestPi);
			} else {
				LOG.trace("NO SOLICITA REQUEST TO PI VALORES REALES - METEO:" + sHashCode);
			}

		}

		LOG.trace("Solicitamos los datos a PI para obtener valores reales (45AG).");
		lMeasuresValues = CenOpePiReadingDataHelper.obtainValuesFromPi(
				lRequestPi, cenOpeRqData);

		for (int i = 0; i < lMeasuresValues.size(); i++) {
			objResultPi = (CenOpePiReadingResultData) lMeasuresValues.get(i);

			// a real value of zero means the producible energy has to come from another source
			if ((objResultPi.getValue() != null) && (objResultPi.getFlag() != null)
					&& (objResultPi.getFlag() >= CenOpeShared.getOpeRangoValidoCalidadPi())
					&& objResultPi.getValue().doubleValue() == 0) {

				// The key found through the result's entity id is used to reach the
				// total-interface entry of the same piece.
				sHashCode = (String) hashKey.get(objResultPi.getIdEntitiy());
				indispEnergyData = (CenOpeIndispEnergyData) mapReqPi.get(sHashCode);

				indispEnergyData.setIsNullPowerProduciblePI(true);

				mapReqPi.put(sHashCode, indispEnergyData);
			}
		}
	}

	/**
	 * A set row requests its whole real period, with the end clamped by addTagsPi.
	 */
	private static void processUnavSetPark(Map mapReqPi, Map mTags,
			CenopeIndispIndisp indispOne, Date ldtEndDate, long lManual, Map mapReqPi41N,
			CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException {

		addTagsPi(mapReqPi, mTags, indispOne, indispOne.getFecHorIniRealTs(),
				indispOne.getFecHorFinRealTs(), ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
	}

	/**
	 * For each other aero row on the same installation, requests PI over the pieces chosen by
	 * caseCalcIndisp against the reference row, which is a set, a line or a line copy. Case 1,
	 * aero encloses the reference: before, during and after pieces. Case 2, aero lies inside: its
	 * whole period. Case 3, aero starts before and ends inside: before and during. Case 4, aero
	 * starts inside and ends after: during and after. Case 0 adds nothing.
	 */
	private static void processUnavAeroPark(Map mapIndisp, Map mapReqPi,
			Map mTags, CenopeIndispIndisp indispSet, Date ldtEndDate,
			long lManual, Map mapReqPi41N, CenOpeRqHeaderData cenOpeRqData)
			throws CenBusinessRuleException {

		Iterator iterIndisp = null;
		iterIndisp = mapIndisp.values().iterator();
		while (iterIndisp.hasNext()) {
			CenopeIndispIndisp indispAero = (CenopeIndispIndisp) iterIndisp
					.next();

			if (indispAero.getIdIndisp() != indispSet.getIdIndisp()
					&& indispAero.getIdNodoInstal() == indispSet
							.getIdNodoInstal()
					&& indispAero.getTipoInstalacion().equals(
							CenOpeShared.getProcessAlaIndispAeroType())) {

				switch (caseCalcIndisp(indispSet, indispAero, ldtEndDate)) {
				case 1:
					addTagsPi(mapReqPi, mTags, indispAero,
							CenOpeAlarIndispEnergyLostAsocHelper
									.getFechaIni(mapIndisp, indispAero
											.getFecHorIniRealTs(), indispSet
											.getFecHorIniRealTs(),
											CenOpeShared
													.getProcessAlaIndispAeroType()),
							indispSet.getFecHorIniRealTs(), ldtEndDate,
							lManual, mapReqPi41N, cenOpeRqData);

					// The during piece uses the reference row's dates but the aero row's ids and
					// tags. The before and after bounds come from the helper's getFechaIni and
					// getFechaFin.
					addTagsPi(mapReqPi, mTags, indispAero, indispSet
							.getFecHorIniRealTs(), indispSet
							.getFecHorFinRealTs(), ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);

					addTagsPi(
									mapReqPi,
									mTags,
									indispAero,
									indispSet.getFecHorFinRealTs(),
									CenOpeAlarIndispEnergyLostAsocHelper
											.getFechaFin(mapIndisp, indispSet
													.getFecHorFinRealTs(),
													indispAero
															.getFecHorFinRealTs(),
													ldtEndDate,
													CenOpeShared
															.getProcessAlaIndispAeroType()),
									ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
					break;
				case 2:
					addTagsPi(mapReqPi, mTags, indispAero, indispAero
							.getFecHorIniRealTs(), indispAero
							.getFecHorFinRealTs(), ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
					break;

				case 3:
					addTagsPi(mapReqPi, mTags, indispAero,
							CenOpeAlarIndispEnergyLostAsocHelper
									.getFechaIni(mapIndisp, indispAero
											.getFecHorIniRealTs(), indispSet
											.getFecHorIniRealTs(),
											CenOpeShared
													.getProcessAlaIndispAeroType()),
							indispSet.getFecHorIniRealTs(), ldtEndDate,
							lManual, mapReqPi41N, cenOpeRqData);
					addTagsPi(mapReqPi, mTags, indispAero, indispSet
							.getFecHorIniRealTs(), indispSet
							.getFecHorFinRealTs(), ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
					break;
				case 4:
					addTagsPi(mapReqPi, mTags, indispAero, indispSet
							.getFecHorIniRealTs(), indispSet
							.getFecHorFinRealTs(), ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
					addTagsPi(
									mapReqPi,
									mTags,
									indispAero,
									indispSet.getFecHorFinRealTs(),
									CenOpeAlarIndispEnergyLostAsocHelper
											.getFechaFin(mapIndisp, indispSet
													.getFecHorFinRealTs(),
													indispAero
															.getFecHorFinRealTs(),
													ldtEndDate,
													CenOpeShared
															.getProcessAlaIndispAeroType()),
									ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
					break;

				}

			}
		}

	}

	/**
	 * Applies the same split as processUnavAeroPark to line rows overlapping a set. After each
	 * line case, the aero rows are split around the line, or around the set in case 2, where the
	 * line lies inside it. Returns true when any line row overlaps, so the caller skips splitting
	 * aero rows around the set directly.
	 */
	private static boolean processUnavLineaPark(Map mapIndisp, Map mapReqPi,
			Map mTags, CenopeIndispIndisp indispSet, Date ldtEndDate,
			long lManual, Map mapReqPi41N, CenOpeRqHeaderData cenOpeRqData)
			throws CenBusinessRuleException {

		Iterator iterIndisp = null;
		boolean booLinea = false;

		CenopeIndispIndisp indispAux = null;
		iterIndisp = mapIndisp.values().iterator();
		while (iterIndisp.hasNext()) {
			CenopeIndispIndisp indispLinea = (CenopeIndispIndisp) iterIndisp
					.next();

			if (indispLinea.getIdIndisp() != indispSet.getIdIndisp()
					&& indispLinea.getIdNodoInstal() == indispSet
							.getIdNodoInstal()
					&& indispLinea.getTipoInstalacion().equals(
							CenOpeShared.getProcessAlaIndispLineaType())) {

				switch (caseCalcIndisp(indispSet, indispLinea, ldtEndDate)) {
				case 1:
					booLinea = true;
					addTagsPi(mapReqPi, mTags, indispLinea,
							CenOpeAlarIndispEnergyLostAsocHelper
									.getFechaIni(mapIndisp, indispLinea
											.getFecHorIniRealTs(), indispSet
											.getFecHorIniRealTs(),
											CenOpeShared
													.getProcessAlaIndispLineaType()),
							indispSet.getFecHorIniRealTs(), ldtEndDate,
							lManual, mapReqPi41N, cenOpeRqData);
					addTagsPi(mapReqPi, mTags, indispLinea, indispSet
							.getFecHorIniRealTs(), indispSet
							.getFecHorFinRealTs(), ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
					addTagsPi(
									mapReqPi,
									mTags,
									indispLinea,
									indispSet.getFecHorFinRealTs(),
									CenOpeAlarIndispEnergyLostAsocHelper
											.getFechaFin(mapIndisp, indispSet
													.getFecHorFinRealTs(),
													indispLinea
															.getFecHorFinRealTs(),
													ldtEndDate,
													CenOpeShared
															.getProcessAlaIndispLineaType()),
									ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
					processUnavAeroPark(mapIndisp, mapReqPi, mTags, indispLinea, ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);


					break;

				case 2:
					booLinea = true;
					addTagsPi(mapReqPi, mTags, indispLinea, indispLinea
							.getFecHorIniRealTs(), indispLinea
							.getFecHorFinRealTs(), ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);

					// The line lies inside the set here, so the aero rows are split around the set
					// itself.
					processUnavAeroPark(mapIndisp, mapReqPi, mTags, indispSet, ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);

					break;

				case 3:
					booLinea = true;
					addTagsPi(mapReqPi, mTags, indispLinea,
							CenOpeAlarIndispEnergyLostAsocHelper
									.getFechaIni(mapIndisp, indispLinea
											.getFecHorIniRealTs(), indispSet
											.getFecHorIniRealTs(),
											CenOpeShared
													.getProcessAlaIndispLineaType()),
							indispSet.getFecHorIniRealTs(), ldtEndDate,
							lManual, mapReqPi41N, cenOpeRqData);
					addTagsPi(mapReqPi, mTags, indispLinea, indispSet
							.getFecHorIniRealTs(), indispSet
							.getFecHorFinRealTs(), ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);

					processUnavAeroPark(mapIndisp, mapReqPi, mTags, indispLinea, ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);

					break;
				case 4:
					booLinea = true;
					addTagsPi(mapReqPi, mTags, indispLinea, indispSet
							.getFecHorIniRealTs(), indispSet
							.getFecHorFinRealTs(), ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
					addTagsPi(
									mapReqPi,
									mTags,
									indispLinea,
									indispSet.getFecHorFinRealTs(),
									CenOpeAlarIndispEnergyLostAsocHelper
											.getFechaFin(mapIndisp, indispSet
													.getFecHorFinRealTs(),
													indispLinea
															.getFecHorFinRealTs(),
													ldtEndDate,
													CenOpeShared
															.getProcessAlaIndispLineaType()),
									ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);

					// Case 4 uses a copy of the line starting at the set start, so the aero rows
					// are split from there onwards; the original line object is left unchanged.
					indispAux = indispLinea.copy();
					indispAux.setFecHorIniRealTs(indispSet
							.getFecHorIniRealTs());

					processUnavAeroPark(mapIndisp, mapReqPi, mTags, indispAux, ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);

					break;
				}

			}
		}
		return booLinea;
	}

	/**
	 * A line row requests its own period only when no set row of its installation overlaps it.
	 */
	private static void processUnavLinea(Map mapIndisp, Map mapReqPi, Map mTags,
			CenopeIndispIndisp indispLinea, Date ldtEndDate, long lManual, Map mapReqPi41N
			, CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException {

		if (!relationedIndisp(mapIndisp, indispLinea, ldtEndDate)) {
			addTagsPi(mapReqPi, mTags, indispLinea, indispLinea
					.getFecHorIniRealTs(), indispLinea.getFecHorFinRealTs(),
					ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
		}

	}

	/**
	 * Classifies how the second row's period lies against the first. Open ends and ends after
	 * ldtEndDate are clamped to ldtEndDate. Only a set or line first row gets a case; any other
	 * type gives 0. With the first row at 10:00-12:00: 09:00-13:00 gives 1; 10:30-11:00 or
	 * 10:00-12:00 gives 2; 09:00-11:00 gives 3; 11:00-13:00 gives 4. 08:00-10:00 and 12:00-13:00
	 * give 0, because the rows must share more than an instant.
	 */
	private static int caseCalcIndisp(CenopeIndispIndisp indispSet,
			CenopeIndispIndisp indispAero, Date ldtEndDate)
			throws CenBusinessRuleException {
		Timestamp dtIniSet = null;
		Timestamp dtIniAero = null;
		Timestamp dtFinSet = null;
		Timestamp dtFinAero = null;
		int iReturn = 0;

		if (!indispSet.isNullFecHorFinRealTs()
				&& indispSet.getFecHorFinRealTs().compareTo(ldtEndDate) <= 0) {
			dtFinSet = indispSet.getFecHorFinRealTs();
		} else {
			dtFinSet = new Timestamp(ldtEndDate.getTime());
		}

		if (!indispAero.isNullFecHorFinRealTs()
				&& indispAero.getFecHorFinRealTs().compareTo(ldtEndDate) <= 0) {
			dtFinAero = indispAero.getFecHorFinRealTs();
		} else {
			dtFinAero = new Timestamp(ldtEndDate.getTime());
		}

		dtIniSet = indispSet.getFecHorIniRealTs();
		dtIniAero = indispAero.getFecHorIniRealTs();

		if (indispSet.getTipoInstalacion().equals(
				CenOpeShared.getProcessAlaIndispSetType())
				|| indispSet.getTipoInstalacion().equals(
						CenOpeShared.getProcessAlaIndispLineaType())) {

			if (dtIniAero.compareTo(dtIniSet) < 0
					&& dtFinAero.compareTo(dtFinSet) > 0) {
				iReturn = 1;

			} else if ((dtIniAero.compareTo(dtIniSet) == 0 && dtFinAero
					.compareTo(dtFinSet) == 0)
					|| (dtIniAero.compareTo(dtIniSet) >= 0 && dtFinAero
							.compareTo(dtFinSet) <= 0)) {
				iReturn = 2;

			} else if (dtIniAero.compareTo(dtIniSet) < 0
					&& dtFinAero.compareTo(dtIniSet) > 0
					&& dtFinAero.compareTo(dtFinSet) <= 0) {
				iReturn = 3;

			} else if (dtIniAero.compareTo(dtIniSet) >= 0
					&& dtIniAero.compareTo(dtFinSet) < 0
					&& dtFinAero.compareTo(dtFinSet) > 0) {
				iReturn = 4;
			}

		}
		return iReturn;
	}

	/**
	 * Requests PI for an aero row. With a supplied map, related set and line rows are read from
	 * the table: with none, the whole period is requested; otherwise the period, with its end
	 * clamped to ldtEndDate, is split around them and each piece is requested. Without a supplied
	 * map, the whole period is requested only when no related row is found in memory, and nothing
	 * otherwise.
	 */
	@SuppressWarnings("deprecation")
	private static void processUnavAero(Map mapIndisp, Map mapReqPi, Map mTags,
			CenopeIndispIndisp indispAero, Date ldtEndDate, long lManual, Map mapReqPi41N
			, CenOpeRqHeaderData cenOpeRqData, boolean boIndisp)
			throws CenBusinessRuleException {
		List vList = null;
		ArrayList listResultDates = null;
		ArrayList listDates = null;
		CenopeIndispIndisp indispAux = null;
		CenopeIndispIndisp indispSet = null;
		Timestamp dtIniSet = null;
		Timestamp dtFinSet = null;
		Timestamp dtIniAux = null;
		Timestamp dtFinAux = null;

		if (boIndisp) {
			vList = relationedIndispManual(mapIndisp, indispAero, ldtEndDate,
					cenOpeRqData);

			if (vList.isEmpty()) {
				addTagsPi(mapReqPi, mTags, indispAero, indispAero
						.getFecHorIniRealTs(), indispAero
						.getFecHorFinRealTs(), ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
			} else {
				indispAux = indispAero.copy();
				indispAux.setFecHorIniRealTs(indispAero.getFecHorIniRealTs());
				if (!indispAero.isNullFecHorFinRealTs()
						&& indispAero.getFecHorFinRealTs().compareTo(ldtEndDate) <= 0) {
					indispAux.setFecHorFinRealTs(indispAero.getFecHorFinRealTs());
				} else {
					indispAux
						.setFecHorFinRealTs(
								new Timestamp(ldtEndDate.getTime()));
				}

				listResultDates = new ArrayList();

				// split the aero period by each related set/line unavailability
				for (int i = 0; i < vList.size(); i++) {
					indispSet = (CenopeIndispIndisp) vList.get(i);
					// The first related row splits the clamped aero period. Each later row takes a
					// copy of the list built so far as its input, and its results are appended to
					// that same list.
					if (i == 0) {
						listDates = new ArrayList();
						listDates.add(indispAux);
					} else {
						listDates = (ArrayList) listResultDates.clone();
					}

					for (int j = 0; j < listDates.size(); j++) {

						indispAux = (CenopeIndispIndisp) listDates.get(j);

						// The related row's end is capped at the piece end, or taken as the piece
						// end when the row is open.
						if (!indispSet.isNullFecHorFinRealTs()
								&& indispSet.getFecHorFinRealTs().compareTo(
										indispAux.getFecHorFinRealTs()) <= 0) {

							dtFinSet = indispSet.getFecHorFinRealTs();
						} else {
							dtFinSet = indispAux.getFecHorFinRealTs();
						}
						dtFinAux = indispAux.getFecHorFinRealTs();
						dtIniSet = indispSet.getFecHorIniRealTs();
						dtIniAux = indispAux.getFecHorIniRealTs();

						// The related row lies strictly inside the piece, so the piece is cut in
						// two: piece 08:00-14:00 and set 10:00-12:00 give 08:00-10:00 and
						// 12:00-14:00.
						if (dtIniAux.compareTo(dtIniSet) < 0
								&& dtFinAux.compareTo(dtFinSet) > 0) {
							indispAux = indispAero.copy();
							indispAux.setFecHorIniRealTs(dtIniAux);
							indispAux.setFecHorFinRealTs(dtIniSet);
							listResultDates.add(indispAux);

							indispAux = indispAero.copy();
							indispAux.setFecHorIniRealTs(dtFinSet);
							indispAux.setFecHorFinRealTs(dtFinAux);
							listResultDates.add(indispAux);

						} else if (dtIniAux.compareTo(dtIniSet) >= 0
								&& dtIniAux.compareTo(dtFinSet) < 0
								&& dtFinAux.compareTo(dtFinSet) > 0) {

							indispAux = indispAero.copy();
							indispAux.setFecHorIniRealTs(dtFinSet);
							indispAux.setFecHorFinRealTs(dtFinAux);
							listResultDates.add(indispAux);

						} else if (dtIniAux.compareTo(dtIniSet) < 0
								&& dtFinAux.compareTo(dtIniSet) > 0
								&& dtFinAux.compareTo(dtFinSet) <= 0) {
							indispAux = indispAero.copy();
							indispAux.setFecHorIniRealTs(dtIniAux);
							indispAux.setFecHorFinRealTs(dtIniSet);
							listResultDates.add(indispAux);

						} else if (dtFinAux.compareTo(dtIniSet) > 0
								&& dtIniAux.compareTo(dtFinSet) < 0) {
							if (dtIniSet.compareTo(dtIniAux) <= 0
									&& dtFinSet.compareTo(dtFinAux) >= 0) {
								listResultDates.add(indispAux);
							}
						} else {

							// No overlap, so the piece is kept whole.
							listResultDates.add(indispAux);

						}

					}

				}

				// Every piece in the final list becomes a request with the aero row's ids; equal
				// hash keys are not added twice.
				for (int i = 0; i < listResultDates.size(); i++) {

					indispAux = (CenopeIndispIndisp) listResultDates.get(i);
					addTagsPi(mapReqPi, mTags, indispAux, indispAux
							.getFecHorIniRealTs(), indispAux
							.getFecHorFinRealTs(), ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
				}
			}
		} else {

			if (!relationedIndisp(mapIndisp, indispAero, ldtEndDate)) {
				addTagsPi(mapReqPi, mTags, indispAero, indispAero
						.getFecHorIniRealTs(), indispAero
						.getFecHorFinRealTs(), ldtEndDate, lManual, mapReqPi41N, cenOpeRqData);
			}

		}
	}

	/**
	 * Adds up to four requests for one row piece, each keyed by the helper's hash code and skipped
	 * when the key already exists. Producible on the total interface goes to mapReqPi, and the
	 * same on the real-values interface goes to mapReqPi41N; for line rows both are kept even
	 * without a tag. Produced energy on the total interface needs a tag. Aero rows also get a
	 * wind-hours request on its own interface.
	 */
	private static void addTagsPi(Map mapReqPi, Map mTags,
			CenopeIndispIndisp indisp, Timestamp startDate, Timestamp endDate,
			Date ldtConsultEndDate, long lManual, Map mapReqPi41N
			, CenOpeRqHeaderData cenOpeRqData)
			throws CenBusinessRuleException {

		CenOpeIndispEnergyData piProducibleEnergy = null;
		CenOpeIndispEnergyData piProducidaEnergy = null;
		CenOpeIndispEnergyData piHorasVientoEnergy = null;
		Timestamp finalDate = null;

		// The piece end is kept when it is set and either not after the window end or the run is
		// manual; otherwise the window end is used. With window end 18:00 and piece end 20:00,
		// automatic runs request up to 18:00 and manual runs up to 20:00; an open piece always
		// ends at 18:00.
		if (endDate != null
				&& (endDate.compareTo(ldtConsultEndDate) <= 0 || lManual != 0)) {
			finalDate = endDate;
		} else {
			finalDate = new Timestamp(ldtConsultEndDate.getTime());
		}


		piProducibleEnergy = new CenOpeIndispEnergyData();
		piProducibleEnergy.setIdNodoGrupo(indisp.getIdNodoGrupo());
		piProducibleEnergy.setIdNodoInstall(indisp.getIdNodoInstal());
		piProducibleEnergy.setIdUnav(indisp.getIdIndisp());
		piProducibleEnergy.setStartDate(startDate);
		piProducibleEnergy.setEndDate(finalDate);
		piProducibleEnergy
				.setIdCarac(CenOpeShared.getOpeCodCaracteristicaEnergiaProducible());
		piProducibleEnergy.setTag(CenOpeAlarIndispEnergyLostAsocHelper
				.getTagPowerUnav(mTags, indisp, CenOpeShared
						.getOpeCodCaracteristicaEnergiaProducible(), false));
		piProducibleEnergy.setIdInterfase(Long
				.parseLong(CenOpeShared.getCodInterfaseOpenlinkTotal()));
		// Manual mode 2 or a meteorological characteristic case marks the request.
		// obtainMeasurementsFromPi then sends it flagged null producible, and
		// obtainMeasurementsRealFromPi skips it. isCaractCaseMeteo queries the table on every
		// call.
		if (lManual == 2 || isCaractCaseMeteo(indisp.getCasoCarac(), cenOpeRqData)) {
			piProducibleEnergy.setCaracMeteologia(true);
		}

		if (!mapReqPi
				.containsKey(CenOpeAlarIndispEnergyLostAsocHelper
						.getHashCode(piProducibleEnergy))) {
			// A producible request without a tag is still queued for line rows; for the other
			// types it is dropped.
			if (!piProducibleEnergy.isNullTag()
					|| indisp.getTipoInstalacion().equals(
							CenOpeShared.getProcessAlaIndispLineaType())) {
				mapReqPi
						.put(CenOpeAlarIndispEnergyLostAsocHelper
								.getHashCode(piProducibleEnergy),
								piProducibleEnergy);
			}
		}

		piProducibleEnergy = new CenOpeIndispEnergyData();
		piProducibleEnergy.setIdNodoGrupo(indisp.getIdNodoGrupo());
		piProducibleEnergy.setIdNodoInstall(indisp.getIdNodoInstal());
		piProducibleEnergy.setIdUnav(indisp.getIdIndisp());
		piProducibleEnergy.setStartDate(startDate);
		piProducibleEnergy.setEndDate(finalDate);
		piProducibleEnergy
				.setIdCarac(CenOpeShared.getOpeCodCaracteristicaEnergiaProducible());
		piProducibleEnergy.setTag(CenOpeAlarIndispEnergyLostAsocHelper
				.getTagPowerUnav(mTags, indisp, CenOpeShared
						.getOpeCodCaracteristicaEnergiaProducible(), false));
		piProducibleEnergy.setIdInterfase(Long
				.parseLong(CenOpeShared.getCodInterfaseValoresReales()));
		if (lManual == 2 || isCaractCaseMeteo(indisp.getCasoCarac(), cenOpeRqData)) {
			piProducibleEnergy.setCaracMeteologia(true);
		}

		if (!mapReqPi41N
				.containsKey(CenOpeAlarIndispEnergyLostAsocHelper
						.getHashCode(piProducibleEnergy))) {
			if (!piProducibleEnergy.isNullTag()
					|| indisp.getTipoInstalacion().equals(
							CenOpeShared.getProcessAlaIndispLineaType())) {
				mapReqPi41N
						.put(CenOpeAlarIndispEnergyLostAsocHelper
								.getHashCode(piProducibleEnergy),
								piProducibleEnergy);
			}
		}

		piProducidaEnergy = new CenOpeIndispEnergyData();
		piProducidaEnergy.setIdNodoGrupo(indisp.getIdNodoGrupo());
		piProducidaEnergy.setIdNodoInstall(indisp.getIdNodoInstal());
		piProducidaEnergy.setIdUnav(indisp.getIdIndisp());
		piProducidaEnergy.setStartDate(startDate);
		piProducidaEnergy.setEndDate(finalDate);
		piProducidaEnergy.setIdInterfase(Long
				.parseLong(CenOpeShared.getCodInterfaseOpenlinkTotal()));
		piProducidaEnergy
				.setIdCarac(CenOpeShared.getOpeCodCaracteristicaEnergiaProducida());
		piProducidaEnergy.setTag(CenOpeAlarIndispEnergyLostAsocHelper
				.getTagPowerUnav(mTags, indisp, CenOpeShared
						.getOpeCodCaracteristicaEnergiaProducida(), false));

		// The produced request is queued only when a tag was found.
		if (!mapReqPi
				.containsKey(CenOpeAlarIndispEnergyLostAsocHelper
						.getHashCode(piProducidaEnergy))) {
			if (!piProducidaEnergy.isNullTag()) {
				mapReqPi
						.put(CenOpeAlarIndispEnergyLostAsocHelper
								.getHashCode(piProducidaEnergy),
								piProducidaEnergy);
			}
		}

		if (indisp.getTipoInstalacion().equalsIgnoreCase(
				CenOpeShared.getProcessAlaIndispAeroType())) {

			piHorasVientoEnergy = new CenOpeIndispEnergyData();
			piHorasVientoEnergy.setIdNodoGrupo(indisp.getIdNodoGrupo());
			piHorasVientoEnergy.setIdNodoInstall(indisp.getIdNodoInstal());
			piHorasVientoEnergy.setIdUnav(indisp.getIdIndisp());
			// The wind-hours request starts at the row's own real start rather than at startDate,
			// so for a split piece it runs from the row start to the piece end.
			piHorasVientoEnergy.setStartDate(indisp.getFecHorIniRealTs());
			piHorasVientoEnergy.setEndDate(finalDate);
			piHorasVientoEnergy
					.setIdCarac(CenOpeShared.getOpeCodCaracteristicaHorasViento());
			piHorasVientoEnergy.setIdInterfase(Long
					.parseLong(CenOpeShared.getCodInterfaseOpenlinkHorasViento()));
			// The tag is composed by getTagWindSpeed from the wind, cut-in and cut-off tags of the
			// row.
			piHorasVientoEnergy
					.setTag(CenOpeAlarIndispEnergyLostAsocHelper.getTagWindSpeed(
							CenOpeAlarIndispEnergyLostAsocHelper.getTagPowerUnav(
									mTags,
									indisp,
									CenOpeShared.getOpeCodCaracteristicaHorasViento(),
									false),
							CenOpeAlarIndispEnergyLostAsocHelper.getTagPowerUnav(
									mTags,
									indisp,
									CenOpeShared.getOpeCodCaracteristicaCutIn(),
									false),
							CenOpeAlarIndispEnergyLostAsocHelper.getTagPowerUnav(
									mTags,
									indisp,
									CenOpeShared.getOpeCodCaracteristicaCutOff(),
									false)));

			if (!mapReqPi
					.containsKey(CenOpeAlarIndispEnergyLostAsocHelper
							.getHashCode(piHorasVientoEnergy))) {
				if (!piHorasVientoEnergy.isNullTag()) {
					mapReqPi
							.put(CenOpeAlarIndispEnergyLostAsocHelper
									.getHashCode(piHorasVientoEnergy),
									piHorasVientoEnergy);
				}
			}
		}
	}

	/**
	 * Returns true when another row of the same installation has a related type and the helper
	 * reports its period as related. A set or line row is related to an aero row, and a set row to
	 * a line row. A set row passed as the first argument never matches.
	 */
	private static boolean relationedIndisp(Map mUnav,
			CenopeIndispIndisp indispAero, Date ldtEndDate)
			throws CenBusinessRuleException {
		Iterator iterIndisp = null;
		boolean bReturn = false;

		iterIndisp = mUnav.values().iterator();

		while (iterIndisp.hasNext()) {
			CenopeIndispIndisp indispAux = (CenopeIndispIndisp) iterIndisp
					.next();

			if (indispAero.getIdIndisp() != indispAux.getIdIndisp()
					&& indispAero.getIdNodoInstal() == indispAux
							.getIdNodoInstal()
					&&
					((indispAero.getTipoInstalacion().equals(
							CenOpeShared.getProcessAlaIndispAeroType()) &&
					(indispAux.getTipoInstalacion().equals(
							CenOpeShared.getProcessAlaIndispSetType()) || indispAux
							.getTipoInstalacion().equals(
									CenOpeShared.getProcessAlaIndispLineaType()))) ||
					(indispAero.getTipoInstalacion().equals(
							CenOpeShared.getProcessAlaIndispLineaType()) &&
					(indispAux.getTipoInstalacion().equals(
							CenOpeShared.getProcessAlaIndispSetType()))))) {
				if (CenOpeAlarIndispEnergyLostAsocHelper.relationedIndisp(
						indispAero, indispAux, ldtEndDate)) {
					bReturn = true;
				}

			}
		}

		return bReturn;
	}


	/**
	 * Reads the related rows from the table instead of the in-memory groups: set or line rows for
	 * an aero row, set rows for a line row, on the same installation. A row overlaps when it
	 * starts before the aero end and either has no real end or ends after the aero start. The aero
	 * end is clamped to ldtEndDate. SQL failures become CenBusinessRuleException.
	 */
	private static List relationedIndispManual(Map mUnav,
			CenopeIndispIndisp indispAero, Date ldtEndDate,
			CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException {

		String strWhere = "";
		List vList = null;
		String toDate = "', 'yyyy-mm-dd hh24:mi:ss')";

		Date ldtFinAero = null;
		Date ldtIniAero = new Date(indispAero.getFecHorIniRealTs().getTime());

		if (indispAero.getTipoInstalacion().equals(
				CenOpeShared.getProcessAlaIndispAeroType())) {
			strWhere += "id_nodo_instal = " + indispAero.getIdNodoInstal()
					+ " and tipo_instalacion in ("
					+ CenOpeShared.getProcessAlaIndispLineaType() + ", "
					+ CenOpeShared.getProcessAlaIndispSetType() + ")";
		} else if (indispAero.getTipoInstalacion().equals(
				CenOpeShared.getProcessAlaIndispLineaType())) {
			strWhere += "id_nodo_instal = "
					+ indispAero.getIdNodoInstal()
					+ " and tipo_instalacion = "
					+ CenOpeShared.getProcessAlaIndispSetType();
		}

		if (!indispAero.isNullFecHorFinRealTs()
				&& indispAero.getFecHorFinRealTs().compareTo(ldtEndDate) <= 0) {
			ldtFinAero = indispAero.getFecHorFinRealTs();
		} else {
			ldtFinAero = new Timestamp(ldtEndDate.getTime());
		}

		// Uses FEC_FIN_REAL_NULA, kept in step with the end date by roundAndUpdateUnav, to pick
		// out open-ended rows. For example, aero 08:00-14:00 matches a set from 13:00 with no end
		// and a set 06:00-09:00, but not one at 14:00-15:00.
		strWhere += " and ((fec_fin_real_nula = 1 and fec_hor_ini_real_ts < to_date('"
				+ SQLLanguageHelper.simpleDateToFullString(ldtFinAero)
				+ toDate
				+ ")"
				+ " or (fec_fin_real_nula = 0 and (fec_hor_ini_real_ts < to_date('"
				+ SQLLanguageHelper.simpleDateToFullString(ldtFinAero)
				+ toDate
				+ " and fec_hor_fin_real_ts > to_date('"
				+ SQLLanguageHelper.simpleDateToFullString(ldtIniAero)
				+ toDate + ")))";

		try {
			vList = CenopeIndispIndisp.search(cenOpeRqData.getConn(),
					strWhere, "");
		} catch (SQLException e) {
			String strKEY = "ErrorSelectIndisp";
			String strMESSAGE = String_helper.format(cenOpeRqData
					.getErrBundle().getString(strKEY), e.getMessage());
			String logError = strMESSAGE
					+ CenBdiLogMonitor.getFirstOcenErrorLine(e);
			LOG.trace(logError);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strMESSAGE,
					CenBdiLogMonitor.getFirstOcenErrorLine(e));
		}

		return vList;
	}

	/**
	 * Decides whether the request's piece overlaps a related row. The matching row is copied with
	 * the piece's dates, so only that piece is tested. With a supplied map the table is queried
	 * and set rows never count as related; otherwise the in-memory check is used.
	 */
	private static boolean relaWithIndisp(Map mUnav,
			CenOpeIndispEnergyData indispEnergyData, Date ldtEndDate,
			boolean boIndisp, CenOpeRqHeaderData cenOpeRqData)
			throws CenBusinessRuleException {

		CenopeIndispIndisp indispAux = null;
		CenopeIndispIndisp indispCopy = null;

		boolean bReturnRelationed = false;
		List vList = null;

		indispAux = CenOpeAlarIndispEnergyLostAsocHelper.getIndispAsocEnergyData(
				mUnav, indispEnergyData);

		if (indispAux != null)
			indispCopy = indispAux.copy();

		if (indispCopy != null) {
			indispCopy.setFecHorIniRealTs(indispEnergyData.getStartDate());
			indispCopy.setFecHorFinRealTs(indispEnergyData.getEndDate());
		}

		if (boIndisp) {

			if (!indispCopy.getTipoInstalacion().equals(
					CenOpeShared.getProcessAlaIndispSetType())) {
				vList = relationedIndispManual(mUnav, indispCopy, ldtEndDate,
						cenOpeRqData);
			}

			bReturnRelationed = vList != null && !vList.isEmpty();
		} else {

			bReturnRelationed = relationedIndisp(mUnav, indispCopy, ldtEndDate);
		}

		return bReturnRelationed;
	}


	/**
	 * Creates the row's daily IAE sections and one PI request per section. The first call for a
	 * row deletes its existing sections and inserts new ones; the call for the other
	 * characteristic finds them by row id and section start. Sections cover the row's whole stored
	 * real period, ending at ldtEndDate when open, not only the piece in indispData. Producible
	 * non-meteorological requests also get a real-values request in listIaeValoresReales. Returns
	 * listIae.
	 */
	private static List buildRequestIae(CenOpeIndispEnergyData indispData,
			CenOpeRqHeaderData cenOpeRqData, List listIae,
			boolean booIndispTratada, Date ldtEndDate,
			List listIaeValoresReales, boolean booProducible)
			throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {

		List listIndisp = null;
		List lIndispIae = null;

		Timestamp ldtFecha = null;
		Timestamp ldtFechaIni = null;
		Timestamp ldtFechaFin = null;

		CenOpePiReadingRequestData objRequestPi = null;

		CenopeIndispIae pIndispIae = null;
		CenopeIndispIae pIndIaeNew = null;
		Calendar cal = Calendar.getInstance();

		listIndisp = CenopeIndispIae.search(cenOpeRqData.getConn(),
				"ID_INDISP = " + indispData.getIdUnav(), "");

		if (!listIndisp.isEmpty()) {

			// Existing sections are deleted only on the first call for the row; the second call
			// reuses them.
			if (!booIndispTratada) {
				LOG
						.trace("Se borran los registros de CENOPE_INDISP_IAE para la ID_INDISP = "
								+ indispData.getIdUnav());
				for (int i = 0; i < listIndisp.size(); i++) {
					pIndispIae = (CenopeIndispIae) listIndisp.get(i);
					pIndispIae.delete(cenOpeRqData.getConn());
				}
			}
		}




		// The row is read again from the table, so the sections follow its stored real dates.
		CenopeIndispIndisp pIndisp = CenopeIndispIndisp.read(cenOpeRqData
				.getConn(), indispData.getIdUnav());


		Timestamp ldtEnd;
		if (pIndisp.isNullFecHorFinRealTs()) {
			ldtEnd = new Timestamp(ldtEndDate.getTime());
		} else {
			ldtEnd = pIndisp.getFecHorFinRealTs();
		}
		ldtFecha = pIndisp.getFecHorIniRealTs();
		LOG.trace("** PERIODO DE LA INDISPONIBILIDAD "
						+ indispData.getIdUnav() + " **");
		LOG.trace(" FECHA INICIO: " + indispData.getStartDate());
		LOG.trace(" FECHA FIN: " + indispData.getEndDate());
		LOG.trace(" FECHA INICIO TABLA: " + pIndisp.getFecHorIniRealTs());
		LOG.trace(" FECHA FIN TABLA: " + pIndisp.getFecHorFinRealTs());

		// Both ends are truncated to midnight in the JVM default time zone, to count calendar
		// days.
		cal.setTime(new Date(ldtEnd.getTime()));
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		Timestamp ldtFin = new Timestamp(cal.getTimeInMillis());

		cal.setTime(new Date(pIndisp.getFecHorIniRealTs().getTime()));
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		Timestamp ldtIni = new Timestamp(cal.getTimeInMillis());

		// lDays starts as the helper's day difference and gains one when the end is after its
		// midnight. If daysBetweenDates gives 2 for the 5th 10:00 to the 7th 06:00, the result is
		// 3 sections: 5th 10:00-23:59:59, 6th 00:00-23:59:59 and 7th 00:00-06:00.
		long lDays = CenOpeDateHelper.daysBetweenDates(
				new Date(ldtFin.getTime()), new Date(ldtIni.getTime()));

		// An end exactly at midnight adds no day. From the 5th 10:00 to the 6th 00:00, with a
		// difference of 1, this gives one section from the 5th 10:00 to the 6th 00:00.
		if (ldtEnd.compareTo(ldtFin) > 0) {
			lDays += 1;
		}

		LOG.trace(" NUMERO DE DIAS ENTRE EL PERIODO: " + lDays);

		// one IAE section per day of the unavailability
		if ((lDays + 1) > 0) {
			// A row whose start and end fall on the same midnight still gets one section.
			if (lDays == 0) {
				lDays = 1;
			}
			for (int j = 0; j < lDays; j++) {
				if (!booIndispTratada) {
					pIndIaeNew = new CenopeIndispIae();

					pIndIaeNew
							.setCreateDateExtended(new java.sql.Date(System
									.currentTimeMillis()));
					pIndIaeNew.setIdIndisp(indispData.getIdUnav());
					pIndIaeNew.setOptimistLock(1L);
					pIndIaeNew
							.setUpdateDateExtended(new java.sql.Date(System
									.currentTimeMillis()));
					pIndIaeNew
							.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpeAlarIndispEnergyLost");

					pIndIaeNew.setUpdateUser(cenOpeRqData.getUser().getId()
							+ "");

					// The first section starts at the real start and ends at 23:59:59 that day, or
					// at the row end when there is only one section.
					if (j == 0) {
						pIndIaeNew.setFechaIniTs(pIndisp
								.getFecHorIniRealTs());
						ldtFechaIni = pIndisp.getFecHorIniRealTs();
						if (lDays == 1) {
							ldtFechaFin = ldtEnd;
							pIndIaeNew.setFechaFinTs(ldtEnd);
						} else {
							cal.setTime(ldtFechaIni);
							cal.set(Calendar.HOUR_OF_DAY, 23);
							cal.set(Calendar.MINUTE, 59);
							cal.set(Calendar.SECOND, 59);
							cal.set(Calendar.MILLISECOND, 0);

							ldtFechaFin = new Timestamp(cal.getTimeInMillis());

							pIndIaeNew.setFechaFinTs(ldtFechaFin);
						}

					} else if (j == lDays - 1 && lDays > 1) {

						ldtFecha = CenBdiDateFunctionsHelper.moveDate(
								ldtFecha, 0, 0, 1, 0, 0, 0);
						cal.setTime(ldtFecha);
						cal.set(Calendar.HOUR_OF_DAY, 0);
						cal.set(Calendar.MINUTE, 0);
						cal.set(Calendar.SECOND, 0);
						cal.set(Calendar.MILLISECOND, 0);

						ldtFechaIni = new Timestamp(cal.getTimeInMillis());

						pIndIaeNew.setFechaIniTs(ldtFechaIni);
						pIndIaeNew.setFechaFinTs(ldtEnd);

						ldtFechaFin = ldtEnd;

					} else {
						ldtFecha = CenBdiDateFunctionsHelper.moveDate(
								ldtFecha, 0, 0, 1, 0, 0, 0);
						cal.setTime(ldtFecha);
						cal.set(Calendar.HOUR_OF_DAY, 0);
						cal.set(Calendar.MINUTE, 0);
						cal.set(Calendar.SECOND, 0);
						cal.set(Calendar.MILLISECOND, 0);

						ldtFechaIni = new Timestamp(cal.getTimeInMillis());
						pIndIaeNew.setFechaIniTs(ldtFechaIni);

						cal.setTime(ldtFecha);
						cal.set(Calendar.HOUR_OF_DAY, 23);
						cal.set(Calendar.MINUTE, 59);
						cal.set(Calendar.SECOND, 59);
						cal.set(Calendar.MILLISECOND, 0);

						ldtFechaFin = new Timestamp(cal.getTimeInMillis());

						pIndIaeNew.setFechaFinTs(ldtFechaFin);

					}
					// newId assigns the key before the insert; the section id then serves as the
					// PI entity id, so results map back to sections.
					pIndIaeNew.newId(cenOpeRqData.getConn());

					pIndIaeNew.insert(cenOpeRqData.getConn());
					LOG.trace("TRAMO " + j + ": " + ldtFechaIni + " -- "
							+ ldtFechaFin);
				} else {

					if (j == 0) {
						ldtFechaIni = pIndisp.getFecHorIniRealTs();
						if (lDays == 1) {
							ldtFechaFin = ldtEnd;
						} else {
							cal.setTime(ldtFechaIni);
							cal.set(Calendar.HOUR_OF_DAY, 23);
							cal.set(Calendar.MINUTE, 59);
							cal.set(Calendar.SECOND, 59);
							cal.set(Calendar.MILLISECOND, 0);

							ldtFechaFin = new Timestamp(cal.getTimeInMillis());
						}
					} else if (j == lDays - 1 && lDays > 1) {
						ldtFecha = CenBdiDateFunctionsHelper.moveDate(
								ldtFecha, 0, 0, 1, 0, 0, 0);
						cal.setTime(ldtFecha);
						cal.set(Calendar.HOUR_OF_DAY, 0);
						cal.set(Calendar.MINUTE, 0);
						cal.set(Calendar.SECOND, 0);
						cal.set(Calendar.MILLISECOND, 0);

						ldtFechaIni = new Timestamp(cal.getTimeInMillis());

						ldtFechaFin = ldtEnd;

					} else {
						ldtFecha = CenBdiDateFunctionsHelper.moveDate(
								ldtFecha, 0, 0, 1, 0, 0, 0);
						cal.setTime(ldtFecha);
						cal.set(Calendar.HOUR_OF_DAY, 0);
						cal.set(Calendar.MINUTE, 0);
						cal.set(Calendar.SECOND, 0);
						cal.set(Calendar.MILLISECOND, 0);

						ldtFechaIni = new Timestamp(cal.getTimeInMillis());

						cal.setTime(ldtFecha);
						cal.set(Calendar.HOUR_OF_DAY, 23);
						cal.set(Calendar.MINUTE, 59);
						cal.set(Calendar.SECOND, 59);
						cal.set(Calendar.MILLISECOND, 0);

						ldtFechaFin = new Timestamp(cal.getTimeInMillis());
					}

					// On the second call for the row, the section is found by row id and exact
					// start, which must equal the times written by the first call.
					String strWhere = "ID_INDISP = "
							+ indispData.getIdUnav()
							+ " AND FECHA_INI_TS = TO_DATE('"
							+ SQLLanguageHelper
									.simpleDateToFullString(ldtFechaIni)
							+ "', 'YYYY-MM-DD HH24:MI:SS')";
					lIndispIae = CenopeIndispIae.search(cenOpeRqData.getConn(),
							strWhere, "");

					if (!lIndispIae.isEmpty()) {
						pIndIaeNew = (CenopeIndispIae) lIndispIae.get(0);
					}
				}

				objRequestPi = new CenOpePiReadingRequestData();
				objRequestPi.setIdEntitiy(new Long(pIndIaeNew
						.getIdIndispIae()));
				objRequestPi.setStartDate(ldtFechaIni);
				objRequestPi.setEndDate(ldtFechaFin);
				objRequestPi.setNumPeriods(new Long(1));
				objRequestPi
						.setIdInterfase(new Long(indispData.getIdInterfase()));

				objRequestPi.setTag(indispData.getTag());
				// Meteorological requests are flagged null producible so the BDM path handles
				// them, and no real-value request is built for them below.
				if (indispData.getCaracMeteologia()) {
					objRequestPi.setNullPowerProduciblePI(true);
				}

				listIae.add(objRequestPi);
				if (booProducible && !indispData.getCaracMeteologia()) {
					objRequestPi = new CenOpePiReadingRequestData();
					objRequestPi.setIdEntitiy(new Long(pIndIaeNew
							.getIdIndispIae()));
					objRequestPi.setStartDate(ldtFechaIni);
					objRequestPi.setEndDate(ldtFechaFin);
					objRequestPi.setNumPeriods(new Long(1));
					objRequestPi.setIdInterfase(Long
							.parseLong(CenOpeShared
									.getCodInterfaseValoresReales()));
					objRequestPi.setTag(indispData.getTag());

					listIaeValoresReales.add(objRequestPi);
				}
			}
		}
		return listIae;
	}

	/**
	 * Fills the IAE sections from PI and BDM and writes each change. First it copies the
	 * zero-real-value flags onto the producible requests with the same section id. Good PI
	 * producible results set producible, origin PI and economic loss. Sections with no good
	 * result, no result at all, or a null flag then take BDM values with origin METEO-BDM,
	 * replacing any PI value. Good produced results set produced, and lost = producible -
	 * produced. Finally, not-produced energy is computed for every section seen on the producible
	 * side.
	 */
	private static void obtainMeasurementsFromPiIae(List listEnerProducibleIae,
			List listEnerProducidaIae, List listValoresReales, Map mTags,
			CenOpeRqHeaderData cenOpeRqData, Map hashValuesPrice)
			throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
		List lMeasuresValuesProducible = new ArrayList(10);
		List lMeasuresValuesProducida = new ArrayList(10);
		CenOpePiReadingResultData objResultPi = null;
		CenopeIndispIae pIndispIae = null;
		List lstIndispIae = new ArrayList(10);
		List listIae = new ArrayList(10);
		CenOpePiReadingRequestData objPi = null;
		CenOpePiReadingRequestData objValorReal = null;
		CenOpePiReadingRequestData objValorTotal = null;

		for (int j = 0; j < listValoresReales.size(); j++) {
			objValorReal =
				(CenOpePiReadingRequestData)listValoresReales.get(j);

			for (int k = 0; k < listEnerProducibleIae.size(); k++) {
				objValorTotal =
					(CenOpePiReadingRequestData)listEnerProducibleIae.get(k);

				// Section ids are the entity ids in both lists, so the flags match by id.
				if (objValorReal.getIdEntitiy().equals(
						objValorTotal.getIdEntitiy())) {

					objValorTotal.setNullPowerProduciblePI(
							objValorReal.getIsNullPowerProduciblePI());
				}
			}
		}

		LOG
				.trace("Solicitamos los datos a PI de IAE Energía Producible (Función Total -50N-).");
		lMeasuresValuesProducible = CenOpePiReadingDataHelper
				.obtainValuesFromPi(listEnerProducibleIae, cenOpeRqData);
		LOG.trace("Pi nos devuelve " + lMeasuresValuesProducible.size()
							+ " valores.");
		for (int i = 0; i < lMeasuresValuesProducible.size(); i++) {
			objResultPi = (CenOpePiReadingResultData) lMeasuresValuesProducible
					.get(i);

			pIndispIae = CenopeIndispIae.read(cenOpeRqData.getConn(),
					objResultPi.getIdEntitiy());

			// Every section with a producible result is recorded, whether or not its value was
			// usable.
			lstIndispIae.add(Long.valueOf(pIndispIae.getIdIndispIae()));
			listIae.add(Long.valueOf(pIndispIae.getIdIndispIae()));

			if ((objResultPi.getValue() != null)
					&& (objResultPi.getFlag() != null)
					&& (objResultPi.getFlag() >= CenOpeShared
							.getOpeRangoValidoCalidadPi())) {

				// PI totals are multiplied by the batch conversion factor before rounding, the
				// same conversion used for the rows.
				double doPowerValue = (objResultPi.getValue() *
					CenOpeShared.getFactorConvFuncionTotalBatchRNV());

				pIndispIae
						.setEnergiaProducible(CenOpeAlarIndispEnergyLostAsocHelper
								.evalRound(doPowerValue));

				pIndispIae.setOrigenEnerProducible(LITERAL_PI);
				LOG.trace("- Actualizado con valor de PI para el ID_INDISP_IAE = "
								+ pIndispIae.getIdIndispIae() + " -");

			} else {
				pIndispIae.setNullEnergiaProducible();
				LOG.trace("- Sin valor de PI para el ID_INDISP_IAE = "
								+ pIndispIae.getIdIndispIae() + " -");
			}

			// Economic loss is recomputed only when producible holds a value; otherwise the stored
			// loss is left as it was.
			if (!pIndispIae.isNullEnergiaProducible()) {
				setEconomicLoss(pIndispIae, hashValuesPrice);
			}

			pIndispIae.update(cenOpeRqData.getConn());

		}

		LOG.trace("Valores pedidos para el producible "
						+ listEnerProducibleIae.size() + ".");
		for (int i = 0; i < listEnerProducibleIae.size(); i++) {
			objPi = (CenOpePiReadingRequestData)listEnerProducibleIae.get(i);

			// A section with no PI result, or whose real value was zero, falls back to BDM through
			// energyBdm.
			if (!lstIndispIae.contains(objPi.getIdEntitiy())
					|| objPi.getIsNullPowerProduciblePI()) {

				pIndispIae = CenopeIndispIae.read(cenOpeRqData.getConn(),
						objPi.getIdEntitiy());

				if (!listIae.contains(pIndispIae.getIdIndispIae())){
					listIae.add(Long.valueOf(pIndispIae.getIdIndispIae()));
				}
				energyBdm(pIndispIae, mTags, cenOpeRqData);

				pIndispIae.setOrigenEnerProducible(LITERAL_METEO);

				if (!pIndispIae.isNullEnergiaProducible()) {
					setEconomicLoss(pIndispIae, hashValuesPrice);
				}

				pIndispIae.update(cenOpeRqData.getConn());

			}
		}



		LOG.trace("Solicitamos los datos a PI de IAE Energía Producida.");
		lMeasuresValuesProducida = CenOpePiReadingDataHelper
				.obtainValuesFromPi(listEnerProducidaIae, cenOpeRqData);
		for (int i = 0; i < lMeasuresValuesProducida.size(); i++) {
			objResultPi = (CenOpePiReadingResultData) lMeasuresValuesProducida
					.get(i);


			if ((objResultPi.getValue() != null)
					&& (objResultPi.getFlag() != null)
					&& (objResultPi.getFlag() >= CenOpeShared
							.getOpeRangoValidoCalidadPi())) {

				double doPowerValue = objResultPi.getValue()
						* CenOpeShared.getFactorConvFuncionTotalBatchRNV();

				pIndispIae = CenopeIndispIae.read(cenOpeRqData.getConn(),
						objResultPi.getIdEntitiy());
				pIndispIae
						.setEnergiaProducida(CenOpeAlarIndispEnergyLostAsocHelper
								.evalRound(doPowerValue));
				// Lost energy uses the producible already stored on the section, from PI or BDM;
				// for example, 120 producible and 90 produced give 30.
				pIndispIae.setEnergiaPerdida(CenOpeAlarIndispEnergyLostAsocHelper
						.evalRound(pIndispIae.getEnergiaProducible()
								- pIndispIae.getEnergiaProducida()));

				pIndispIae.update(cenOpeRqData.getConn());

			}
		}

		// Sections that appear only in produced requests are not in listIae, so they get no
		// not-produced energy here.
		for (int i = 0; i < listIae.size(); i++) {

			pIndispIae = CenopeIndispIae.read(cenOpeRqData.getConn(),
					(Long) listIae.get(i));

			setNotProducedEnergy(mTags, pIndispIae, listEnerProducibleIae,
					listEnerProducidaIae, cenOpeRqData);

			pIndispIae.update(cenOpeRqData.getConn());
		}

	}

	/**
	 * Computes a section's not-produced energy. Set rows get null. For aero and line rows, the
	 * related set rows (and line rows, for aero) overlapping the section are read in start order
	 * and merged. With none, not-produced = producible - produced. Otherwise the section is split
	 * around them. With no piece left, the value is 0; else it is producible over the pieces (from
	 * PI when the origin is PI, else from scaled BDM) minus produced over the pieces from PI.
	 */
	private static void setNotProducedEnergy(Map mTags,
			CenopeIndispIae pIndispIae, List listEnerProducibleIae,
			List listEnerProducidaIae,  CenOpeRqHeaderData cenOpeRqData)
			throws CenBusinessRuleException, SQLException {

		List lstMeasuresPowerValues = new ArrayList(10);
		List alErrorMeasures = null;
		Double doPower = null;
		String strCode = null;
		long loMeasureCode = 0;
		Double doProducible = new Double(0);
		Double doProducida = new Double(0);
		Double doPowerAero = null;
		Double doPowerSet = null;
		Double doIter = new Double(0);

		boolean booFind = false;
		boolean booCalc = false;
		List listIndisp = null;
		List listIndispAgrup = new Vector();
		ArrayList listDates = null;
		ArrayList listResultDates = null;
		Timestamp dtIniSet = null;
		Timestamp dtFinSet = null;
		Timestamp dtIniAux = null;
		Timestamp dtFinAux = null;
		CenOpeMedTagData medTagSet = null;
		CenOpeMedTagData medTagAero = null;
		CenopeIndispIndisp pIndisp = null;
		CenopeIndispIndisp pIndispAnt = null;
		CenopeIndispIndisp indispSet = null;

		CenOpeIndispEnergyData energyData = null;
		CenOpePiReadingRequestData objPiReqData;
		CenOpePiReadingRequestData objNewPiReqData;
		CenOpePiReadingResultData objResultPi = null;

		List listEnerProducibleIaeNew = new ArrayList(10);
		List lMeasuresValuesProducible = new ArrayList(10);

		List listEnerProducidaIaeNew = new ArrayList(10);
		List lMeasuresValuesProducida = new ArrayList(10);

		String strWhere = "";

		pIndisp = CenopeIndispIndisp.read(cenOpeRqData.getConn(),
				pIndispIae.getIdIndisp());

		if (pIndisp.getTipoInstalacion().equals(
				CenOpeShared.getProcessAlaIndispSetType())) {

			pIndispIae.setNullEnergiaNoProduc();

		} else if (pIndisp.getTipoInstalacion().equals(
				CenOpeShared.getProcessAlaIndispAeroType())
				|| pIndisp.getTipoInstalacion().equals(
						CenOpeShared.getProcessAlaIndispLineaType())) {

			strWhere = "ID_NODO_INSTAL = " + pIndisp.getIdNodoInstal();
			if (pIndisp.getTipoInstalacion().equals(
					CenOpeShared.getProcessAlaIndispLineaType())) {
				strWhere = strWhere.concat(" AND TIPO_INSTALACION = "
						+ CenOpeShared.getProcessAlaIndispSetType());
			} else if (pIndisp.getTipoInstalacion().equals(
					CenOpeShared.getProcessAlaIndispAeroType())) {
				strWhere = strWhere.concat(" AND (TIPO_INSTALACION = "
						+ CenOpeShared.getProcessAlaIndispSetType()
						+ " OR TIPO_INSTALACION = "
						+ CenOpeShared.getProcessAlaIndispLineaType() + ")");
			}
			// Matches rows that start before the section end and either have no end or end after
			// the section start.
			strWhere = strWhere
					.concat(" AND (FEC_HOR_FIN_REAL_TS IS NULL OR FEC_HOR_FIN_REAL_TS > to_date('"
							+ SQLLanguageHelper
									.simpleDateToFullString(pIndispIae
											.getFechaIniTs())
							+ "', 'yyyy-mm-dd hh24:mi:ss')"
							+ ")"
							+ " AND FEC_HOR_INI_REAL_TS < to_date('"
							+ SQLLanguageHelper
									.simpleDateToFullString(pIndispIae
											.getFechaFinTs())
							+ "', 'yyyy-mm-dd hh24:mi:ss')");

			listIndisp = CenopeIndispIndisp.search(cenOpeRqData.getConn(),
					strWhere, "FEC_HOR_INI_REAL_TS ASC");

			// merge overlapping related unavailabilities
			for (int i = 0; i < listIndisp.size(); i++) {

				indispSet = (CenopeIndispIndisp) listIndisp.get(i);

				// A row starting at or after the last kept row's end is appended. A row
				// overlapping it extends that end, so 10:00-12:00 and 11:00-14:00 become
				// 10:00-14:00, while a row ending inside it adds nothing. After an open-ended kept
				// row, later rows are dropped; an open-ended row after a closed one is appended.
				if (listIndispAgrup.isEmpty()) {
					listIndispAgrup.add(indispSet);
				} else {
					pIndispAnt = (CenopeIndispIndisp) listIndispAgrup
							.get(listIndispAgrup.size() - 1);

					if (pIndispAnt.isNullFecHorFinRealTs()
							|| indispSet.isNullFecHorFinRealTs()) {
						if (!pIndispAnt.isNullFecHorFinRealTs()) {
							listIndispAgrup.add(indispSet);
						}
					} else {
						if (indispSet.getFecHorIniRealTs().compareTo(
								pIndispAnt.getFecHorFinRealTs()) >= 0) {
							listIndispAgrup.add(indispSet);
						} else if (pIndispAnt.getFecHorFinRealTs().compareTo(
								indispSet.getFecHorFinRealTs()) <= 0) {
							// The end is changed only on the loaded row object; it is not written
							// back to the table.
							pIndispAnt.setFecHorFinRealTs(indispSet
									.getFecHorFinRealTs());
							listIndispAgrup.remove(listIndispAgrup.size() - 1);
							listIndispAgrup.add(pIndispAnt);
						} else if (pIndispAnt.getFecHorFinRealTs().compareTo(
								indispSet.getFecHorFinRealTs()) > 0) {
						}
					}
				}
			}

			if (listIndispAgrup.isEmpty()) {


				pIndispIae
						.setEnergiaNoProduc(CenOpeAlarIndispEnergyLostAsocHelper
								.evalRound(pIndispIae.getEnergiaProducible()
										- pIndispIae.getEnergiaProducida()));
			} else {

				energyData = new CenOpeIndispEnergyData();
				energyData.setStartDate(pIndispIae.getFechaIniTs());
				energyData.setEndDate(pIndispIae.getFechaFinTs());

				listResultDates = new ArrayList();
				// Splitting follows processUnavAero: the first merged row cuts the whole section,
				// and later rows take a copy of the list built so far and append to it. For
				// example, section 00:00-23:59:59 with merged set 10:00-12:00 gives 00:00-10:00
				// and 12:00-23:59:59.
				for (int i = 0; i < listIndispAgrup.size(); i++) {
					indispSet = (CenopeIndispIndisp) listIndispAgrup.get(i);

					if (i == 0) {
						listDates = new ArrayList();
						listDates.add(energyData);
					} else {
						listDates = (ArrayList) listResultDates.clone();
					}

					for (int j = 0; j < listDates.size(); j++) {

						energyData = (CenOpeIndispEnergyData) listDates.get(j);

						// The related end is capped at the piece end, or taken as the piece end
						// when the row is open.
						if (!indispSet.isNullFecHorFinRealTs()
								&& indispSet.getFecHorFinRealTs().compareTo(
										energyData.getEndDate()) <= 0) {

							dtFinSet = indispSet.getFecHorFinRealTs();
						} else {
							dtFinSet = new Timestamp(energyData.getEndDate()
									.getTime());
						}
						dtFinAux = energyData.getEndDate();

						dtIniSet = indispSet.getFecHorIniRealTs();
						dtIniAux = energyData.getStartDate();

						if (dtIniAux.compareTo(dtIniSet) < 0
								&& dtFinAux.compareTo(dtFinSet) > 0) {

							energyData = new CenOpeIndispEnergyData();
							energyData.setStartDate(dtIniAux);
							energyData.setEndDate(dtIniSet);
							listResultDates.add(energyData);

							energyData = new CenOpeIndispEnergyData();
							energyData.setStartDate(dtFinSet);
							energyData.setEndDate(dtFinAux);
							listResultDates.add(energyData);

						} else if (dtIniAux.compareTo(dtIniSet) >= 0
								&& dtFinAux.compareTo(dtFinSet) > 0) {

							energyData = new CenOpeIndispEnergyData();
							energyData.setStartDate(dtFinSet);
							energyData.setEndDate(dtFinAux);
							listResultDates.add(energyData);

						} else if (dtIniAux.compareTo(dtIniSet) < 0
								&& dtFinAux.compareTo(dtIniSet) > 0
								&& dtFinAux.compareTo(dtFinSet) <= 0) {

							energyData = new CenOpeIndispEnergyData();
							energyData.setStartDate(dtIniAux);
							energyData.setEndDate(dtIniSet);
							listResultDates.add(energyData);

						} else if ((dtFinAux.compareTo(dtIniSet) <= 0)
								|| (dtIniAux.compareTo(dtFinSet) >= 0)) {

							listResultDates.add(energyData);
						}
					}
				}

				// The section is fully covered by related rows, so nothing was lost outside them
				// and not-produced is 0.
				if (listResultDates.isEmpty()) {
					pIndispIae.setEnergiaNoProduc(0.0);
				} else {

					// PI-origin sections re-read producible from PI for each remaining piece,
					// using copies of the section's original request with the piece dates.
					if (pIndispIae.getOrigenEnerProducible().equals(LITERAL_PI)) {

						for (int i = 0; i < listEnerProducibleIae.size()
								&& !booFind; i++) {
							objPiReqData = (CenOpePiReadingRequestData) listEnerProducibleIae
									.get(i);

							if (objPiReqData.getIdEntitiy().longValue() == pIndispIae
									.getIdIndispIae()) {
								booFind = true;

								for (int j = 0; j < listResultDates.size(); j++) {
									energyData = (CenOpeIndispEnergyData) listResultDates
											.get(j);

									objNewPiReqData = new CenOpePiReadingRequestData();
									objNewPiReqData.setStartDate(energyData
											.getStartDate());
									objNewPiReqData.setEndDate(energyData
											.getEndDate());
									objNewPiReqData.setIdEntitiy(objPiReqData
											.getIdEntitiy());
									objNewPiReqData
											.setIdInterfase(objPiReqData.getIdInterfase());
									objNewPiReqData.setKey(objPiReqData.getKey());
									objNewPiReqData.setNullPowerProduciblePI(objPiReqData
											.getIsNullPowerProduciblePI());
									objNewPiReqData.setNumPeriods(objPiReqData
											.getNumPeriods());
									objNewPiReqData.setTag(objPiReqData.getTag());

									listEnerProducibleIaeNew
											.add(objNewPiReqData);
								}
							}
						}
						lMeasuresValuesProducible = CenOpePiReadingDataHelper
								.obtainValuesFromPi(listEnerProducibleIaeNew,
										cenOpeRqData);
						for (int i = 0; i < lMeasuresValuesProducible.size(); i++) {
							objResultPi = (CenOpePiReadingResultData) lMeasuresValuesProducible
									.get(i);

							if ((objResultPi.getValue() != null)
									&& (objResultPi.getFlag() != null)
									&& (objResultPi.getFlag() >= CenOpeShared
											.getOpeRangoValidoCalidadPi())) {

								// Keeps a running total in energy units, and not-produced is set
								// to the rounded total after each good result; pieces giving 40
								// and 25 end at 65.
								doProducible += objResultPi.getValue()
										* CenOpeShared.getFactorConvFuncionTotalBatchRNV();

								pIndispIae.setEnergiaNoProduc(
										CenOpeAlarIndispEnergyLostAsocHelper
												.evalRound(doProducible));


							}
						}

					} else {

						// Other origins estimate each piece from the group-level BDM power, scaled
						// by nominal aero power over set power and summed into doIter.
						for (int i = 0; i < listResultDates.size(); i++) {
							energyData = (CenOpeIndispEnergyData) listResultDates
									.get(i);

							CenopeIndispIae pIndispIaeAux = new CenopeIndispIae();

							pIndispIaeAux = pIndispIae.copy();
							pIndispIaeAux
									.setFechaIniTs(energyData.getStartDate());
							pIndispIaeAux.setFechaFinTs(energyData.getEndDate());

							String strKeyAero = pIndisp.getIdNodoGrupo() + "-"
									+ CenOpeShared.getOpeCodCaracteristicaPotencia();
							if (mTags.containsKey(strKeyAero)) {
								medTagAero = (CenOpeMedTagData) mTags
										.get(strKeyAero);
								doPowerAero = new Double(medTagAero
										.getValorCarac());
							}

							String strKeySet = pIndisp.getIdNodoInstal() + "-"
									+ CenOpeShared.getOpeCodCaracteristicaPotencia();
							if (mTags.containsKey(strKeySet)) {
								medTagSet = (CenOpeMedTagData) mTags
										.get(strKeySet);
								doPowerSet = new Double(medTagSet
										.getValorCarac());
							}

							doPower = setEnergyFromBdmIae(mTags, pIndispIaeAux,
									cenOpeRqData, false, true);

							if (doPowerAero != null && doPowerSet != null
									&& doPower != null) {
								doIter = doIter
										+ (doPowerAero / doPowerSet) * doPower;
								booCalc = true;
							}

							// booCalc stays true once any piece has been computed. Until then,
							// every piece without all three values nulls the four energies of the
							// section.
							if (booCalc) {
								pIndispIae
										.setEnergiaNoProduc(CenOpeAlarIndispEnergyLostAsocHelper
												.evalRound(doIter));
							} else {
								pIndispIae.setNullEnergiaProducible();
								pIndispIae.setNullEnergiaPerdida();
								pIndispIae.setNullEnergiaProducida();
								pIndispIae.setNullEnergiaNoProduc();
							}
						}

					}

					// Produced energy over the same pieces is read from PI with copies of the
					// section's produced request and summed with the factor.
					booFind = false;
					for (int i = 0; i < listEnerProducidaIae.size()
							&& !booFind; i++) {
						objPiReqData = (CenOpePiReadingRequestData) listEnerProducidaIae
								.get(i);

						if (objPiReqData.getIdEntitiy().longValue() == pIndispIae
								.getIdIndispIae()) {
							booFind = true;

							for (int j = 0; j < listResultDates.size(); j++) {
								energyData = (CenOpeIndispEnergyData) listResultDates
										.get(j);
								objNewPiReqData = new CenOpePiReadingRequestData();
								objNewPiReqData.setStartDate(energyData
										.getStartDate());
								objNewPiReqData.setEndDate(energyData
										.getEndDate());
								objNewPiReqData.setIdEntitiy(objPiReqData
										.getIdEntitiy());
								objNewPiReqData
										.setIdInterfase(objPiReqData.getIdInterfase());
								objNewPiReqData.setKey(objPiReqData.getKey());
								objNewPiReqData.setNullPowerProduciblePI(objPiReqData
										.getIsNullPowerProduciblePI());
								objNewPiReqData.setNumPeriods(objPiReqData
										.getNumPeriods());
								objNewPiReqData.setTag(objPiReqData.getTag());
								listEnerProducidaIaeNew.add(objNewPiReqData);
							}
						}
					}

					lMeasuresValuesProducida = CenOpePiReadingDataHelper
							.obtainValuesFromPi(listEnerProducidaIaeNew,
									cenOpeRqData);
					for (int i = 0; i < lMeasuresValuesProducida.size(); i++) {
						objResultPi = (CenOpePiReadingResultData) lMeasuresValuesProducida
								.get(i);

						if ((objResultPi.getValue() != null)
								&& (objResultPi.getFlag() != null)
								&& (objResultPi.getFlag() >= CenOpeShared
										.getOpeRangoValidoCalidadPi())) {

							doProducida += objResultPi.getValue()
									* CenOpeShared.getFactorConvFuncionTotalBatchRNV();
						}
					}

					// Not-produced is reduced by the produced energy over the pieces without
					// further rounding; for example, 65 - 15 gives 50.
					if (!pIndispIae.isNullEnergiaNoProduc()) {
						pIndispIae
								.setEnergiaNoProduc(pIndispIae
										.getEnergiaNoProduc()
										- doProducida);
					}

				}
			}
		}

	}



	/**
	 * Performs the same BDM reading as setEnergyFromBdmMeasurement, but over the section's dates;
	 * the parent row is read to find the tag. With booUpdate, the section's producible and lost
	 * get the rounded power and produced gets 0, or all three are nulled.
	 */
	private static Double setEnergyFromBdmIae(Map mTags,
			CenopeIndispIae pIndispIae, CenOpeRqHeaderData cenOpeRqData,
			boolean booUpdate, boolean booNodoGrupo)
			throws CenBusinessRuleException, SQLException {

		List alMeasures = new ArrayList(10);
		List alErrorMeasures = null;
		Double doPower = null;
		String strCode = null;
		long loMeasureCode = 0;
		CenopeIndispIndisp pIndisp = null;

		pIndisp = CenopeIndispIndisp.read(cenOpeRqData.getConn(), pIndispIae
				.getIdIndisp());

		if (booNodoGrupo) {
			strCode = CenOpeAlarIndispEnergyLostAsocHelper.getTagPowerUnav(mTags,
					pIndisp, CenOpeShared.getOpeCodCaracteristicaPotProdBdm(),
					true);
		} else {
			strCode = CenOpeAlarIndispEnergyLostAsocHelper.getTagPowerUnav(mTags,
					pIndisp, CenOpeShared.getOpeCodCaracteristicaPotProdBdm(),
					false);
		}

		if (strCode != null) {
			loMeasureCode = Long.parseLong(strCode);
		}

		// A missing or non-positive measure code skips BDM and returns null.
		if (loMeasureCode > 0) {
			LOG.trace("Llamada a BDM para la medida = " + loMeasureCode);

			alErrorMeasures = CenOpeAlarIndispEnergyLostAsocHelper
					.getMeasureValue(loMeasureCode, alMeasures,
							pIndispIae.getFechaIniTs(), pIndispIae
									.getFechaFinTs(), cenOpeRqData);

			if (alErrorMeasures != null
					&& !alErrorMeasures.isEmpty()
					&& ((CenBdiAdquisitionExceptionData) alErrorMeasures.get(0))
							.getException() != null) {
				throw CenOpeTreatExceptions
						.getBusinessRuleException(((CenBdiAdquisitionExceptionData) alErrorMeasures
								.get(0)).getException().getMessage());
			}

			doPower = CenOpeAlarIndispEnergyLostAsocHelper.calculatePowerInter(
					alMeasures, pIndispIae.getFechaIniTs(), pIndispIae
							.getFechaFinTs());

			if (doPower != null && booUpdate) {

				pIndispIae
						.setEnergiaProducible(CenOpeAlarIndispEnergyLostAsocHelper
								.evalRound(doPower));
				pIndispIae.setEnergiaPerdida(CenOpeAlarIndispEnergyLostAsocHelper
						.evalRound(doPower));
				pIndispIae
						.setEnergiaProducida(CenOpeAlarIndispEnergyLostAsocHelper
								.evalRound(0.0));
			} else if (booUpdate) {
				pIndispIae.setNullEnergiaProducible();
				pIndispIae.setNullEnergiaProducida();
				pIndispIae.setNullEnergiaPerdida();
			}
		} else {
			if (booUpdate) {
				pIndispIae.setNullEnergiaProducible();
				pIndispIae.setNullEnergiaProducida();
				pIndispIae.setNullEnergiaPerdida();
			}
		}

		return doPower;
	}

	/**
	 * BDM fallback for one section. A set section takes its own measurement. An aero or line
	 * section takes the group-level measurement scaled by nominal aero power over set power: 2 and
	 * 50 with 1000 give 40 as producible and lost, with produced 0. All three are nulled when any
	 * value is missing.
	 */
	private static void energyBdm(CenopeIndispIae pIndispIae, Map mTags,
			CenOpeRqHeaderData cenOpeRqData) throws SQLException, CenBusinessRuleException {
		CenopeIndispIndisp pInd = null;
		CenOpeMedTagData medTagSet = null;
		CenOpeMedTagData medTagAero = null;
		List listIndisp = null;
		Double doPowerSet = null;
		Double doPowerAero = null;
		Double doIter = null;
		LOG.trace("METEOLOGICA con ID_INDISP_IAE = "
						+ pIndispIae.getIdIndisp());

		pInd = CenopeIndispIndisp.read(cenOpeRqData.getConn(), pIndispIae
				.getIdIndisp());

		if (pInd != null) {

			if (pInd.getTipoInstalacion().equals(
					CenOpeShared.getProcessAlaIndispSetType())) {

				setEnergyFromBdmIae(mTags, pIndispIae, cenOpeRqData, true, false);

			} else if (pInd.getTipoInstalacion().equals(
					CenOpeShared.getProcessAlaIndispAeroType())
					|| pInd.getTipoInstalacion().equals(
							CenOpeShared.getProcessAlaIndispLineaType())) {

				listIndisp = CenopeIndispIndisp.search(cenOpeRqData.getConn(),
						"ID_NODO_INSTAL = " + pInd.getIdNodoInstal()
								+ " AND TIPO_INSTALACION = "
								+ CenOpeShared.getProcessAlaIndispSetType()
								+ " AND FEC_HOR_INI_REAL_TS = to_date('"
								+ SQLLanguageHelper.simpleDateToFullString(pInd
										.getFecHorIniRealTs())
								+ "', 'yyyy-mm-dd hh24:mi:ss')", "");

				String strKeyAero = pInd.getIdNodoGrupo() + "-"
						+ CenOpeShared.getOpeCodCaracteristicaPotencia();
				if (mTags.containsKey(strKeyAero)) {
					medTagAero = (CenOpeMedTagData) mTags.get(strKeyAero);
					doPowerAero = new Double(medTagAero.getValorCarac());
				}

				String strKeySet = pInd.getIdNodoInstal() + "-"
						+ CenOpeShared.getOpeCodCaracteristicaPotencia();
				if (mTags.containsKey(strKeySet)) {
					medTagSet = (CenOpeMedTagData) mTags.get(strKeySet);
					doPowerSet = new Double(medTagSet.getValorCarac());
				}


				// booUpdate is false here, so the section is changed only through the scaled
				// values below.
				Double doPower = setEnergyFromBdmIae(mTags, pIndispIae,
						cenOpeRqData, false, true);

				if (doPowerAero != null && doPowerSet != null
						&& doPower != null) {
					doIter = (doPowerAero / doPowerSet) * doPower;

					pIndispIae
							.setEnergiaProducible(CenOpeAlarIndispEnergyLostAsocHelper
									.evalRound(doIter));
					pIndispIae
							.setEnergiaPerdida(CenOpeAlarIndispEnergyLostAsocHelper
									.evalRound(doIter));
					pIndispIae
							.setEnergiaProducida(CenOpeAlarIndispEnergyLostAsocHelper
									.evalRound(0.0));
				} else {
					pIndispIae.setNullEnergiaProducible();
					pIndispIae.setNullEnergiaPerdida();
					pIndispIae.setNullEnergiaProducida();
				}

			}
		}

	}

	/**
	 * Reads all section real values in one PI call. Each good-quality result equal to 0 flags
	 * every request with that section id as null producible, and obtainMeasurementsFromPiIae then
	 * copies the flags to the producible requests.
	 */
	private static void obtainValuesRealesIAE(List listValoresRealesIae, CenOpeRqHeaderData cenOpeRqData)
			throws CenBusinessRuleException {

		List lMeasuresValues = new ArrayList(10);
		CenOpePiReadingResultData objResultPi = null;
		CenOpePiReadingRequestData objRequestPi = null;

		for (int i = 0; i < listValoresRealesIae.size(); i++)  {
			objRequestPi = (CenOpePiReadingRequestData)listValoresRealesIae.get(i);
		}

		LOG.trace("Solicitamos los datos a PI (IAE) para obtener valores reales (45AG) por tramo.");
		lMeasuresValues = CenOpePiReadingDataHelper.obtainValuesFromPi(
				listValoresRealesIae, cenOpeRqData);

		for (int i = 0; i < lMeasuresValues.size(); i++) {
			objResultPi = (CenOpePiReadingResultData) lMeasuresValues.get(i);

			if ((objResultPi.getValue() != null) && (objResultPi.getFlag() != null)
					&& (objResultPi.getFlag() >= CenOpeShared.getOpeRangoValidoCalidadPi())
					&& objResultPi.getValue().doubleValue() == 0) {

				for (int j = 0; j < listValoresRealesIae.size(); j++)  {
					objRequestPi = (CenOpePiReadingRequestData)listValoresRealesIae.get(j);
					if (objRequestPi.getIdEntitiy().equals(objResultPi.getIdEntitiy())) {
						objRequestPi.setNullPowerProduciblePI(true);
					}
				}
			}
		}
	}


	/**
	 * Computes a section's economic loss with calculateEconomicLossInter from the loaded prices,
	 * the section dates and its producible energy; a null result leaves the stored loss as it was.
	 */
	private static void setEconomicLoss(CenopeIndispIae pIndispIae,
			Map hashValuesPrice) throws SQLException,
			GcgcCorruptedRegisterException {
		Double doValuePrice = null;

		Log.getInstance().trace("*** setEconomicLoss() ***");
		Log.getInstance().trace("ID_INDISP = " + pIndispIae.getIdIndisp());
		Log.getInstance().trace("ID_INDISP_IAE = " + pIndispIae.getIdIndispIae());

		doValuePrice = CenOpeAlarIndispEnergyLostAsocHelper
				.calculateEconomicLossInter(hashValuesPrice, pIndispIae
						.getFechaIniTs(), pIndispIae.getFechaFinTs(),
						pIndispIae.getEnergiaProducible());

		if (doValuePrice != null) {
			pIndispIae.setPerdidaEconomica(doValuePrice);
		}

	}


	/**
	 * Replaces each row's lost, producible, produced and not-produced energy with sums over its
	 * IAE sections and sets the origin to IAE. An SQL failure records the row code and moves on to
	 * the next row, keeping any sums already set.
	 */
	private static void setEnergyToUnavFromIae(Map mUnav, List lErrors,
			CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException {
		CenopeIndispIndisp indispAux = null;
		LinkedHashMap mapIndisp = null;
		String strWhere = null;

		Iterator iterSet = mUnav.values().iterator();

		LOG.trace("CALCULANDO ENERGIAS A PARTIR DE IAE PARA INDISP ");

		while (iterSet.hasNext()) {
			mapIndisp = (LinkedHashMap) iterSet.next();
			Iterator iter = mapIndisp.keySet().iterator();
			while (iter.hasNext()) {

				try {
					indispAux = (CenopeIndispIndisp) mapIndisp.get(iter.next());
					strWhere = "id_indisp = " + indispAux.getIdIndisp();

					indispAux.setEnergiaPerdida(CenopeIndispIae
							.sumEnergiaPerdida(cenOpeRqData.getConn(),
									strWhere));

					indispAux.setEnergiaProducible(CenopeIndispIae
							.sumEnergiaProducible(cenOpeRqData.getConn(),
									strWhere));

					indispAux.setEnergiaProducida(CenopeIndispIae
							.sumEnergiaProducida(cenOpeRqData.getConn(),
									strWhere));

					indispAux.setOrigenEnerProducible(LITERAL_IAE);

					indispAux.setEnergiaNoProduc(CenopeIndispIae
							.sumEnergiaNoProduc(cenOpeRqData.getConn(),
									strWhere));

				} catch (SQLException ex) {
					lErrors.add("Error en el cálculo de valores IAE para indisp "
							+ indispAux.getCodIndisp());
				}
			}
		}

	}

	// true when the characteristic case is flagged as meteorological
	private static boolean isCaractCaseMeteo(long lCasoCarac,
			CenOpeRqHeaderData rqHeader) throws CenBusinessRuleException {
		ArrayList listReg = null;
		String strSelect = null;
		String strCode = null;
		boolean booIsCaractCaseMeteo = false;

		// Any row of CENBDT_V_OPE_CASO_CARAC with this code and CARACT_METEO = 1 makes the case
		// meteorological; the code is compared as text.
		strSelect = "SELECT * FROM CENBDT_V_OPE_CASO_CARAC WHERE CODIGO = '"
				+ lCasoCarac + "' AND CARACT_METEO = 1";
		listReg = new ArrayList();
		try {
			listReg = DynamicQueryObject.executeTempSentence(
					rqHeader.getConn(), strSelect, false);
			if (!listReg.isEmpty()) {
				booIsCaractCaseMeteo = true;
			}
		} catch (Exception e) {
			String strKEY = "ErrorOperarBBDD";
			String strMESSAGE = String_helper.format(rqHeader
					.getErrBundle().getString(strKEY), e.getMessage());
			String logError = strMESSAGE
					+ CenBdiLogMonitor.getFirstOcenErrorLine(e);
			LOG.trace(logError);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strMESSAGE,
					CenBdiLogMonitor.getFirstOcenErrorLine(e));
		}
		return booIsCaractCaseMeteo;
	}




	private static final Log LOG = Log.getInstance();

	/**
	 * Written to UPDATE_PROGRAM of each row in roundAndUpdateUnav.
	 */
	private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeAlarIndispEnergyLost";

	/**
	 * Error code given to every CenBusinessRuleException raised in this class.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;

	/**
	 * Values stored as the origin of producible energy: a PI reading, a BDM-based estimate, or
	 * sums over IAE sections.
	 */
	private static final String LITERAL_PI = "PI";
	private static final String LITERAL_METEO = "METEO-BDM";
	private static final String LITERAL_IAE = "IAE";
	/**
	 * Initialized at class load to the then-current time and read as the start of the price
	 * lookup. searchUnavailabilites only ever lowers it, and associateIndispEnergyLost overwrites
	 * it with a supplied value.
	 */
	private static Timestamp dateIniMin = new Timestamp((new Date())
			.getTime());
}
