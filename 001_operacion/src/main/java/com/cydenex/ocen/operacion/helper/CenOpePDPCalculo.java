/*
 * Schedules background work that builds or rebuilds yearly PDP budgets for network nodes.
 * executeCalc reads a pending calculation record, resolves its reference nodes and, for each node,
 * inserts a draft budget header with its state history through insertPDP. It then computes twelve
 * monthly figures through CenOpePDPHelper and inserts one monthly row per month, deletes the
 * pending record, commits and mails the requester. recalculatePDPs takes a spill record, finds the
 * linked budgets whose state is flagged for recalculation and rewrites the lost, gross and net
 * figures of their existing monthly rows. Each run borrows a pooled connection with autocommit
 * off, rolls back if an exception was caught and returns the connection to the pool.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePdpCalcPendientes;
import com.cydenex.ocen.operacion.persistence.CenopePdpDeltaStorage;
import com.cydenex.ocen.operacion.persistence.CenopePdpEstados;
import com.cydenex.ocen.operacion.persistence.CenopePdpHcoEstados;
import com.cydenex.ocen.operacion.persistence.CenopePdpPerdidaEstadistica;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupMen;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupuestos;
import com.cydenex.ocen.operacion.persistence.CenopePdpRelVertidos;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerError;
import isf.util.timer.WorkManagerHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Holds only static entry points and helpers; the only state shared between calls is the static
 * logger.
 */
public class CenOpePDPCalculo {

	/**
	 * Returns as soon as the work is queued. Failures while scheduling or running are only logged,
	 * so the caller never learns whether the budgets were produced.
	 */
	public static void executeCalc(final long lIdCalc, final ResourceBundle bundle, final Language language, final Country country, final User user,
			final Profile profile) {
		// The local work class reads these captured values later, when the work manager runs it on
		// its own thread.
		final ResourceBundle finalBundle = bundle;
		final Language finalLanguage = language;
		final Country finalCountry = country;
		final User finalUser = user;
		final Profile finalProfile = profile;
		final long finalIdCalc = lIdCalc;
				// The unit of work handed to the work manager; all of the calculation happens
				// inside run.
				class GenerationThread implements IWork {
				public void run() {
					Pool dbPool = null;
					Connection conn = null;
					String db = null;
					boolean bError = false;
					long lIdNode = 0;
					double doLostProd = 0;
					double doDelta = 0;
					double doGrossProd = 0;
					double doNetProd = 0;
					Date dtIniMonth = null;
					Date dtEndMonth = null;
					Date dtActualMonth = null;
					Timestamp tsNow = null;
					// Starts at the current JVM time and is reused for every month boundary, so
					// each use must reset every field it relies on.
					final Calendar cCal = Calendar.getInstance();
					List listVertidosH = null;
					List listNodosRef = null;
					CenopePdpPresupuestos pPDP = null;
					CenopePdpPresupMen pPDPMen = null;
					CenopePdpCalcPendientes pCalc = null;
					try {
						_TRACER.trace("CenOpePDPCalculo - Start run()");
						db = CenFilePropertiesHelper.getProfileNameOPE(finalBundle);
						dbPool = Pool.getInstance();
						conn = dbPool.getConnection(db, this.getClass().getName());
						// With autocommit off, every budget, monthly row and the pending-record
						// deletion of this run are committed together later, and a failure on any
						// node undoes them all.
						conn.setAutoCommit(false);
						final CenOpeRqHeaderData header = new CenOpeRqHeaderData(conn, finalUser, finalProfile, finalLanguage, finalCountry);
						header.setErrBundle(finalBundle);
						// A second header on the same connection, used only for calcDeltaStorage,
						// so its work joins the same transaction.
						final CenRqHeaderData headerBdi = new CenRqHeaderData(conn, finalUser, finalProfile, finalLanguage, finalCountry);
						// One timestamp from the system date helper stamps every row written in
						// this run.
						tsNow = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
						// Truncates the JVM clock to the start of the current month: a time in
						// mid-month becomes day 1 at 00:00:00.000. The result is passed to the
						// helpers as the reference month.
						cCal.set(Calendar.DAY_OF_MONTH, 1);
						cCal.set(Calendar.HOUR_OF_DAY, 0);
						cCal.set(Calendar.MINUTE, 0);
						cCal.set(Calendar.SECOND, 0);
						cCal.set(Calendar.MILLISECOND, 0);
						dtActualMonth = new Date(cCal.getTimeInMillis());
						// The pending record supplies the element, year, budget type and mail
						// address for the whole run.
						pCalc = CenopePdpCalcPendientes.read(conn, finalIdCalc);
						// The loop below casts each entry to Long, so this call must return node
						// ids as Long values.
						listNodosRef = CenOpeComunHelper.getNodosRef(pCalc.getIdSecuencialElementos(), CenOpeShared.getOpeIdComunModulosPDP(),
								finalUser.getId(), finalUser.getName(), finalProfile.getId(), finalLanguage.getLanguageCode(),
								finalCountry.getCountryCode(), true, header.getConn());
						_TRACER.trace("Nodos Referencia obtenidos: " + listNodosRef.size());
						final int iSize = listNodosRef.size();
						for (int i = 0; i < iSize; i++) {
							// A fresh list per node is shared by the twelve calcLostProduction
							// calls for that node.
							listVertidosH = new ArrayList();
							lIdNode = ((Long) listNodosRef.get(i)).longValue();
							// The header is inserted before the months because its id keys every
							// monthly row.
							pPDP = insertPDP(lIdNode, pCalc.getAnio(), pCalc.getIdPdpTipo(), tsNow, header);
							// j runs from 0 to 11, matching the Calendar month constants; the
							// stored month number is j + 1.
							for (int j = 0; j < 12; j++) {
								doLostProd = 0;
								doDelta = 0;
								doGrossProd = 0;
								doNetProd = 0;
								// Day 1 is set first so that moving to a shorter month never
								// overflows into the following month.
								cCal.set(Calendar.DAY_OF_MONTH, 1);
								cCal.set(Calendar.MONTH, j);
								cCal.set(Calendar.YEAR, (int) pCalc.getAnio());
								cCal.set(Calendar.HOUR_OF_DAY, 0);
								cCal.set(Calendar.MINUTE, 0);
								cCal.set(Calendar.SECOND, 0);
								cCal.set(Calendar.MILLISECOND, 0);
								// Start of month j at midnight in the budget year.
								dtIniMonth = new Date(cCal.getTimeInMillis());
								cCal.set(Calendar.DAY_OF_MONTH, 1);
								// The end bound is the first day of the next month. For j = 11 the
								// month wraps to January and the year becomes the budget year plus
								// one, read back from the year set above.
								if (j == 11) {
									cCal.set(Calendar.MONTH, 0);
									cCal.set(Calendar.YEAR, cCal.get(Calendar.YEAR) + 1);
								} else {
									cCal.set(Calendar.MONTH, j + 1);
								}
								dtEndMonth = new Date(cCal.getTimeInMillis());
								// The order matters: lost production and delta storage feed
								// calcGrossProd, and the gross figure feeds calcNetProd.
								doLostProd = CenOpePDPHelper.calcLostProduction(lIdNode, pCalc.getAnio(), dtActualMonth, dtIniMonth, dtEndMonth,
										pPDP.getIdPdpPresupuesto(), tsNow, listVertidosH, "ONLINE", header);
								doDelta = CenOpePDPHelper.calcDeltaStorage(lIdNode, pCalc.getAnio(), dtActualMonth, dtIniMonth, headerBdi);
								doGrossProd = CenOpePDPHelper.calcGrossProd(lIdNode, pCalc.getAnio(), dtActualMonth, dtIniMonth, doLostProd, doDelta,
										header);
								doNetProd = CenOpePDPHelper.calcNetProd(lIdNode, doGrossProd, header.getConn());
								pPDPMen = new CenopePdpPresupMen();
								// The "ONLINE-" prefix marks rows created here, unlike the "SPILL
								// - " prefix written by recalculatePDPs.
								pPDPMen.setUpdateProgram("ONLINE" + "-" + CenOpePDPCalculo.class.getName());
								pPDPMen.setUpdateUser(String.valueOf(finalUser.getId()));
								pPDPMen.setCreateDateTs(tsNow);
								pPDPMen.setUpdateDateTs(tsNow);
								pPDPMen.setIdPdpPresupuesto(pPDP.getIdPdpPresupuesto());
								pPDPMen.setMes(j + 1);
								pPDPMen.setProdPerdida(doLostProd);
								pPDPMen.setDeltaStorage(doDelta);
								pPDPMen.setProdBruta(doGrossProd);
								pPDPMen.setProdNeta(doNetProd);
								// The Act columns start equal to the base values; recalculatePDPs
								// later reads DeltaStorageAct when it is not null and falls back
								// to DeltaStorage otherwise.
								pPDPMen.setProdPerdidaAct(doLostProd);
								pPDPMen.setDeltaStorageAct(doDelta);
								pPDPMen.setProdBrutaAct(doGrossProd);
								pPDPMen.setProdNetaAct(doNetProd);
								// A key is assigned before the insert.
								pPDPMen.newId(header.getConn());
								pPDPMen.insert(header.getConn());
							}
						}
						// Deleting in the same transaction means the pending record disappears
						// only when every node's budget was stored.
						pCalc.delete(header.getConn());
						header.getConn().commit();
						// The mail is sent after the commit. An exception here is still logged as
						// an error, but the committed data stays.
						sendMail(pCalc.getEmail(), finalBundle);
						_TRACER.trace("PDP - end run()");
					} catch (final Exception e) {
						_TRACER.error(Exception_helper.getStackTrace(e));
						_TRACER.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
						bError = true;
					} finally {
						try {
							// Rolls back only after an error, since a successful run has already
							// committed.
							if ((bError) && (conn != null)) {
								conn.rollback();
							}
						} catch (final SQLException e) {
							_TRACER.error(Exception_helper.getStackTrace(e));
							_TRACER.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
						}
						// The connection goes back to the pool on success and on failure; the null
						// checks cover a failure before it was obtained.
						if ((conn != null) && (db != null)) {
							dbPool.freeConnection(db, this.getClass().getName(), conn);
						}
						conn = null;
					}
				}

				/**
				 * Nothing to free here; the connection is returned inside run.
				 */
				public void release() {
				}

				/**
				 * The work is not marked as daemon.
				 */
				public boolean isDaemon() {
					return false;
				}
			}
		// Scheduling uses the default work manager named by CenBdiShared; all three scheduling
		// failures are swallowed after logging.
		final GenerationThread thread = new GenerationThread();
		try {
			final IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
			final IWorkManager workManager = workManagerFactory.getWorkManager(CenBdiShared.getWorkManagerDefault());
			workManager.schedule(thread);
		} catch (final WorkException e) {
			_TRACER.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]" + " Exception [" + "WorkException" + " e]");
			_TRACER.error(Exception_helper.getStackTrace(e));
		} catch (final CenBusinessRuleException e) {
			_TRACER.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]" + " Exception [" + "CenBusinessRuleException" + " e]");
			_TRACER.error(Exception_helper.getStackTrace(e));
		} catch (final WorkManagerError e) {
			_TRACER.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]" + " Exception [" + "WorkManagerError" + " e]");
			_TRACER.error(Exception_helper.getStackTrace(e));
		}
	}

	/**
	 * Inserta el presupuesto y su historico de estados
	 */
	private static CenopePdpPresupuestos insertPDP(final long lIdNode, final long lAnio, final long lIdPdpTipo, final Timestamp tsNow,
			final CenOpeRqHeaderData header) throws CenBusinessRuleException, SQLException, InvalidRequest {
		List vList = null;
		String strWhere = null;
		final CenopePdpPresupuestos pPres = new CenopePdpPresupuestos();
		CenopePdpDeltaStorage pDelta = null;
		CenopePdpPerdidaEstadistica pEstLost = null;
		CenopePdpHcoEstados pHco = null;
		_TRACER.trace("PDP - start insertPDP()");
		pPres.setUpdateProgram(CenOpePDPCalculo.class.getName());
		pPres.setUpdateUser(String.valueOf(header.getUser().getId()));
		pPres.setCreateUser(String.valueOf(header.getUser().getId()));
		pPres.setUpdateDateTs(tsNow);
		pPres.setCreateDateTs(tsNow);
		pPres.setCreateDateOrigTs(tsNow);
		pPres.setUpdateDateActTs(tsNow);
		pPres.setIdSecuencialElementos(lIdNode);
		pPres.setAnio(lAnio);
		pPres.setIdTipoPdp(lIdPdpTipo);
		// The version is the next one for this node, year and type, and the budget code at 220 is
		// built from it, so this call must come first.
		pPres.setNumVersion(CenOpePDPHelper.getNextVersion(lIdNode, lAnio, lIdPdpTipo, header));
		// New budgets start as drafts; the history row below records the same state.
		pPres.setIdEstado(CenOpeShared.getOpePdpEstadoBorrador());
		pPres.setCodigoPdp(CenOpePDPHelper.getCodPDP(lIdNode, pPres.getNumVersion(), lIdPdpTipo, lAnio, header));
		// Both searches use this filter on node and year; sorting by NUM_VERSION DESC makes the
		// first element the latest version.
		strWhere = "ID_SECUENCIAL_ELEMENTOS = " + lIdNode + " AND ANIO = " + lAnio;
		vList = CenopePdpDeltaStorage.search(header.getConn(), strWhere, "NUM_VERSION DESC");
		// With no matching row the delta storage reference is left unset.
		if (!vList.isEmpty()) {
			pDelta = (CenopePdpDeltaStorage) vList.get(0);
			pPres.setIdDeltaStorage(pDelta.getIdDeltaStorage());
		}
		// The latest statistical-loss record, if any, is linked the same way.
		vList = CenopePdpPerdidaEstadistica.search(header.getConn(), strWhere, "NUM_VERSION DESC");
		if (!vList.isEmpty()) {
			pEstLost = (CenopePdpPerdidaEstadistica) vList.get(0);
			pPres.setIdPerdidaEstadistica(pEstLost.getIdPerdidaEstadistica());
		}
		pPres.setBorrado(false);
		pPres.setManual(false);
		// The key is assigned before insert, and the history row below needs it.
		pPres.newId(header.getConn());
		pPres.insert(header.getConn());
		// Insertamos el historico
		pHco = new CenopePdpHcoEstados();
		pHco.setUpdateProgram(CenOpePDPCalculo.class.getName());
		pHco.setUpdateUser(String.valueOf(header.getUser().getId()));
		pHco.setCreateDateTs(tsNow);
		pHco.setIdPdpPresupuesto(pPres.getIdPdpPresupuesto());
		pHco.setIdPdpEstado(CenOpeShared.getOpePdpEstadoBorrador());
		pHco.setFecHorCambioTs(tsNow);
		pHco.setUsuarioCambio(String.valueOf(header.getUser().getId()));
		pHco.newId(header.getConn());
		// The header and its first history row are written on the caller's connection and commit
		// or roll back with the caller's transaction.
		pHco.insert(header.getConn());
		return pPres;
	}

	/**
	 * Envia email
	 * @param strTo
	 * @param bundle
	 * @throws BusinessRuleException
	 */
	private static void sendMail(final String strTo, final ResourceBundle bundle) throws BusinessRuleException {
		// The subject and body come from fixed bundle keys; ResourceBundle.getString throws
		// MissingResourceException when a key is absent, and that exception propagates to run's
		// catch.
		final CenMailHelper objMail = new CenMailHelper(bundle);
		String strSubject = null;
		String strText = null;
		_TRACER.trace("PDP - start sendMail() - to: " + strTo);
		strSubject = bundle.getString("EmailSubjectPDP");
		strText = bundle.getString("EmailTextPDP");
		objMail.sendMail(strTo, strSubject, strText);
		_TRACER.trace("PDP - end sendMail() - to: " + strTo);
	}

	/**
	 * Unlike executeCalc, scheduling errors propagate to the caller through the declared
	 * exceptions, because the lines that queue the work are not wrapped in a try.
	 */
	public static void recalculatePDPs(final long lIdVertiH, final Language language, final Country country, final User user, final Profile profile,
			final ResourceBundle bundle) throws CenBusinessRuleException, WorkException {
		final long finalIdVertiH = lIdVertiH;
		final Language finalLanguage = language;
		final Country finalCountry = country;
		final User finalUser = user;
		final Profile finalProfile = profile;
		final ResourceBundle finalBundle = bundle;
				class GenerationThread implements IWork {
				public void run() {
					Pool dbPool = null;
					Connection conn = null;
					String db = null;
					boolean bError = false;
					boolean bContinue = false;
					List vList = null;
					List listVertidosH = null;
					List listPresupMen = null;
					List listEstados = null;
					CenopePdpRelVertidos pRel = null;
					CenopePdpPresupuestos pPDP = null;
					CenopePdpPresupMen pPDPMen = null;
					final Calendar cCal = Calendar.getInstance();
					Date dtIniMonth = null;
					Date dtEndMonth = null;
					Date dtActualMonth = null;
					Timestamp tsNow = null;
					long lIdNode = 0;
					int iYear = 0;
					int iSizeStates = 0;
					double doLostProd = 0;
					double doDelta = 0;
					double doGrossProd = 0;
					double doNetProd = 0;
					// The catch blocks in this run log only the exception text through this
					// instance, without a stack trace.
					final Log logInstance = Log.getInstance();
					try {
						db = CenFilePropertiesHelper.getProfileNameOPE(finalBundle);
						dbPool = Pool.getInstance();
						conn = dbPool.getConnection(db, this.getClass().getName());
						conn.setAutoCommit(false);
						final CenOpeRqHeaderData header = new CenOpeRqHeaderData(conn, finalUser, finalProfile, finalLanguage, finalCountry);
						tsNow = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
						cCal.set(Calendar.DAY_OF_MONTH, 1);
						cCal.set(Calendar.HOUR_OF_DAY, 0);
						cCal.set(Calendar.MINUTE, 0);
						cCal.set(Calendar.SECOND, 0);
						cCal.set(Calendar.MILLISECOND, 0);
						// This value is replaced for each month by the budget's own creation
						// month.
						dtActualMonth = new Date(cCal.getTimeInMillis());
						// Each relation row for the spill id names one budget to reconsider.
						vList = CenopePdpRelVertidos.search(conn, "ID_VERTI_VERTIDO_H = " + finalIdVertiH, "");
						// States whose MOD_PREV_RECALC is 1 allow recalculation; a null flag
						// counts as 0.
						listEstados = CenopePdpEstados.search(conn, "NVL(MOD_PREV_RECALC, 0) = 1", "");
						iSizeStates = listEstados.size();
						final int iSize = vList.size();
						for (int i = 0; i < iSize; i++) {
							pRel = (CenopePdpRelVertidos) vList.get(i);
							pPDP = CenopePdpPresupuestos.read(conn, pRel.getIdPdpPresupuesto());
							bContinue = false;
							// The scan stops at the first matching state. bContinue then gates
							// both the month loop and the header update, so budgets in other
							// states are left untouched.
							for (int iState = 0; (iState < iSizeStates) && (!bContinue); iState++) {
								if (pPDP.getIdEstado() == ((CenopePdpEstados) listEstados.get(iState)).getIdPdpEstado()) {
									bContinue = true;
								}
							}
							for (int iMonth = 0; (pPDP != null) && (iMonth < 12) && (bContinue); iMonth++) {
								_TRACER.trace("**CenOpeVertiHelper -  CALC PDP: " + pPDP.getIdPdpPresupuesto() + " - Mes: " + (iMonth + 1) + " **");
								doLostProd = 0;
								doDelta = 0;
								doGrossProd = 0;
								doNetProd = 0;
								cCal.set(Calendar.DAY_OF_MONTH, 1);
								cCal.set(Calendar.MONTH, iMonth);
								cCal.set(Calendar.YEAR, (int) pPDP.getAnio());
								cCal.set(Calendar.HOUR_OF_DAY, 0);
								cCal.set(Calendar.MINUTE, 0);
								cCal.set(Calendar.SECOND, 0);
								cCal.set(Calendar.MILLISECOND, 0);
								dtIniMonth = new Date(cCal.getTimeInMillis());
								// The month bounds are derived exactly as in executeCalc.
								cCal.set(Calendar.DAY_OF_MONTH, 1);
								if (iMonth == 11) {
									cCal.set(Calendar.MONTH, 0);
									cCal.set(Calendar.YEAR, cCal.get(Calendar.YEAR) + 1);
								} else {
									cCal.set(Calendar.MONTH, iMonth + 1);
								}
								dtEndMonth = new Date(cCal.getTimeInMillis());
								lIdNode = pPDP.getIdSecuencialElementos();
								iYear = (int) pPDP.getAnio();
								// The calendar is moved to the budget's original creation time
								// only after the month bounds are computed, and that time is
								// truncated to its month start. Each month iteration resets every
								// field it uses, so this move does not leak into the next month.
								dtActualMonth = pPDP.getCreateDateOrigTs();
								cCal.setTimeInMillis(dtActualMonth.getTime());
								cCal.set(Calendar.DAY_OF_MONTH, 1);
								cCal.set(Calendar.HOUR_OF_DAY, 0);
								cCal.set(Calendar.MINUTE, 0);
								cCal.set(Calendar.SECOND, 0);
								cCal.set(Calendar.MILLISECOND, 0);
								dtActualMonth.setTime(cCal.getTimeInMillis());
								// listVertidosH is never assigned in this method, so the helper
								// receives null here.
								doLostProd = CenOpePDPHelper.calcLostProduction(lIdNode, pPDP.getAnio(), dtActualMonth, dtIniMonth, dtEndMonth,
										pPDP.getIdPdpPresupuesto(), tsNow, listVertidosH, "SPILL", header);
								// Delta storage is not recalculated. It is taken from the stored
								// monthly row, preferring the Act value, and stays 0 when no row
								// exists for the month.
								listPresupMen = CenopePdpPresupMen.search(header.getConn(), "ID_PDP_PRESUPUESTO = " + pPDP.getIdPdpPresupuesto()
										+ " AND MES = " + (iMonth + 1), "");
								if (!listPresupMen.isEmpty()) {
									pPDPMen = (CenopePdpPresupMen) listPresupMen.get(0);
									if (pPDPMen.isNullDeltaStorageAct()) {
										doDelta = pPDPMen.getDeltaStorage();
									} else {
										doDelta = pPDPMen.getDeltaStorageAct();
									}
								}
								doGrossProd = CenOpePDPHelper.calcGrossProd(lIdNode, iYear, dtActualMonth, dtIniMonth, doLostProd, doDelta, header);
								doNetProd = CenOpePDPHelper.calcNetProd(lIdNode, doGrossProd, header.getConn());
								// The row is fetched again and only the base lost, gross and net
								// columns are updated; the Act columns and delta are kept. When no
								// row exists nothing is inserted.
								listPresupMen = CenopePdpPresupMen.search(header.getConn(), "ID_PDP_PRESUPUESTO = " + pPDP.getIdPdpPresupuesto()
										+ " AND MES = " + (iMonth + 1), "");
								if (!listPresupMen.isEmpty()) {
									pPDPMen = (CenopePdpPresupMen) listPresupMen.get(0);
									pPDPMen.setUpdateProgram("SPILL" + " - " + this.getClass().getName());
									pPDPMen.setUpdateUser(String.valueOf(header.getUser().getId()));
									pPDPMen.setUpdateDateTs(tsNow);
									pPDPMen.setProdPerdida(doLostProd);
									pPDPMen.setProdBruta(doGrossProd);
									pPDPMen.setProdNeta(doNetProd);
									pPDPMen.update(header.getConn());
								}
							}
							// Stamps the header with the recalculation time and program tag.
							if ((pPDP != null) && (bContinue)) {
								pPDP.setUpdateDateActTs(tsNow);
								pPDP.setUpdateProgram("SPILL" + " - " + this.getClass().getName());
								pPDP.update(header.getConn());
							}
						}
						// One commit covers every budget linked to the spill.
						conn.commit();
					} catch (final SQLException e) {
						logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
						bError = true;
					} catch (final BusinessRuleException ex) {
						logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
						bError = true;
					} catch (final Exception e) {
						logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
						bError = true;
					} finally {
						// As in executeCalc, it rolls back on error and always returns the
						// connection.
						try {
							if ((bError) && (conn != null)) {
								conn.rollback();
							}
						} catch (final SQLException e) {
							_TRACER.error(Exception_helper.getStackTrace(e));
							logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
						}
						if ((conn != null) && (db != null)) {
							dbPool.freeConnection(db, this.getClass().getName(), conn);
						}
						conn = null;
					}
				}

				public void release() {
				}

				public boolean isDaemon() {
					return false;
				}
			}
		final GenerationThread thread = new GenerationThread();
		final IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
		final IWorkManager workManager = workManagerFactory.getWorkManager(CenBdiShared.getWorkManagerDefault());
		workManager.schedule(thread);
	}

	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpePDPCalculo";
	/**
	 * Shared static logger used by both scheduling paths and by executeCalc's run.
	 */
	private static final Log _TRACER = Log.getInstance();
}
