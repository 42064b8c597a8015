/*
 * Checks a request that carries a list of budgets plus an original and a stretched lost-production
 * figure, then hands the recalculation to a background work item and answers at once. Inside one
 * database transaction, the work item rescales each budget's monthly rows and monthly cause rows
 * by the ratio of stretched to original. It keeps the pre-stretch values the first time and then
 * flags the budget as stretched. When it finishes, it rolls back on any error and emails either a
 * success text or the error message to the address from the request. The caller's result only
 * shows that the request was accepted, never whether the background calculation succeeded.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupMen;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupMenCau;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupuestos;
import com.cydenex.ocen.operacion.servlets.CenOpePdpFactorStretchProdPerdidaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePdpFactorStretchProdPerdidaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdpFactorStretchProdPerdidaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePdpFactorStretchProdPerdidaResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Profile;
import isf.servlets.Result;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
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
import java.util.List;
import java.util.ResourceBundle;

public class CenOpePdpFactorStretchProdPerdidaService extends CenOpeStandardService{

	/**
	 * Shared code for all four validation failures in executeBusinessImpl; they differ only in the
	 * bundle key.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";

	private static final String _ERROR_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQUEST = "InvalidRequestXMLFormat";


    public String toString() {
        return ObjectAnalyzer.toString(this,false,true);
    }

	/**
	 * Entry point called by the standard service; all work is done in executeBusinessImpl.
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{

		executeBusinessImpl(object);

	}

	/**
	 * Checks mandatory fields, then schedules executeCalc only when the request has a non-null
	 * budget list. With no list, nothing is scheduled and the result is still 0. The email is
	 * optional and may reach sendMail as null.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

		ICenOpePdpFactorStretchProdPerdidaResult result = null;
		CenOpePdpFactorStretchProdPerdidaRequestDOMImpl rq =
			(CenOpePdpFactorStretchProdPerdidaRequestDOMImpl) object.getRequest();

		ICenOpePdpFactorStretchProdPerdidaRequest.ListaPdp listaPdp = null;
		double doProdPerdidaStretch = 0;
		double doProdPerdidaOrig = 0;

		String strEmail = null;

		try{

			rq.validateMandatoryFields();

			result = new CenOpePdpFactorStretchProdPerdidaResultDOMImpl();

			if (rq.existsListaPdp() && rq.getListaPdp() != null){
				listaPdp = rq.getListaPdp();
				doProdPerdidaOrig = rq.getProdPerdidaOrig();
				doProdPerdidaStretch = rq.getProdPerdidaStretch();

				if (rq.existsEmail() && rq.getEmail() != null){
					strEmail = rq.getEmail();
				}

				executeCalc(listaPdp, doProdPerdidaOrig, doProdPerdidaStretch,
					strEmail, object.getBundle(), rq.getLanguage(), rq.getCountry(),
					rq.getUser(), rq.getProfile());
			}

			// Set as soon as scheduling returns, because executeCalc runs the calculation
			// asynchronously; a later failure is reported only by email.
			result.setResult(0);
			object.setBusinessObject(result);
		} catch (MissingMandatoryFieldException e) {
			String key = _ERROR_MANDATORY_FIELD;
			String message = object.getBundleValue(key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidValueFormatException e) {
			String key = _INVALID_REQUEST;
			String message = object.getBundleValue(key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidRequest e) {
			String key = _INVALID_XML_FORMAT;
			String message = object.getBundleValue(key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidResult e) {
			String key = _INVALID_XML_FORMAT;
			String message = object.getBundleValue(key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE, key, message);
		}

	}


	/**
	 * Builds a local work item that captures every parameter (hence final) and schedules it on the
	 * default work manager. It returns before the work runs, so callers get no outcome from it.
	 */
	public static void executeCalc(
			final ICenOpePdpFactorStretchProdPerdidaRequest.ListaPdp listaPdp,
			final double doProdPerdidaOrig,
			final double doProdPerdidaStretch,
			final String strEmail,
			final ResourceBundle bundle,
			final Language language,
			final Country country,
			final User user,
			final Profile profile) {

		// One-shot unit of work for the work manager: it is not a daemon and holds nothing to
		// release, so all its state lives in local variables of run().
		class GenerationThread implements IWork {

			public void release() { }
			public boolean isDaemon() { return false; }
			public void run()
			{
				Pool dbPool = null;
				Connection conn = null;

				String db = null;
				// Read in the finally block to decide between rollback and commit-less exit, and
				// whether the mail carries an error message or the success text.
				boolean bError = false;
				long lIdPdp = 0;
				int iSizeListPdp = 0;
				int iSizePresupMen = 0;
				int iSizePresupMenCau = 0;
				double doLostProd = 0;
				double doLostProdPdp = 0;
				double doLostProdStretchPdp = 0;
				double doLostProdStretchMen = 0;
				String key = null;
				String message = null;
				Timestamp tsNow = null;

				List listPresupMen = null;
				List listPresupMenCau = null;

				CenopePdpPresupuestos pPDP = null;
				CenopePdpPresupMen pPDPMen = null;
				CenopePdpPresupMenCau pPDPMenCau = null;

				ICenOpePdpFactorStretchProdPerdidaRequest.ListaPdp.Pdp pdp = null;

				try {
					Log.getInstance().trace("CenOpePdpFactorStretchrodPerdidaService - Start run()");

					// Without an original lost production the stretch ratio is undefined.
					if (doProdPerdidaOrig == 0) {
						// The early return still passes through finally, so the user is mailed
						// this message; conn is still null, so no rollback or pool release
						// happens.
						key = "InvalidXMLFormat";
						message = bundle.getString(key);
						bError = true;
						return;
					}

					// Also serves as a guard in finally: the connection is returned to the pool
					// only when both db and conn were obtained.
					db = CenFilePropertiesHelper.getProfileNameOPE(bundle);
					dbPool = Pool.getInstance();
					conn = dbPool.getConnection(db, this.getClass().getName());
					// Every budget in the list is updated within one transaction, committed once
					// after the loop. Any error rolls back all of them in the finally block.
					conn.setAutoCommit(false);

					CenOpeRqHeaderData header = new CenOpeRqHeaderData(
							conn, user, profile, language, country);
					header.setErrBundle(bundle);

					// One timestamp is taken per run, so every row updated in this run gets the
					// same update time.
					tsNow = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());

					iSizeListPdp = listaPdp.getPdpCount();
					for (int i = 0; i < iSizeListPdp; i++) {
						pdp = listaPdp.getPdp(i);
						lIdPdp = pdp.getIdPdp();

						pPDP = CenopePdpPresupuestos.read(conn, pdp.getIdPdp());
						Log.getInstance().trace("PDP - codigo: " + pPDP.getCodigoPdp());

						// Already stretched budgets are recalculated from the saved original lost production
						if (!pPDP.isNullModStretchPerdida() && pPDP.getModStretchPerdida()){
							doLostProdPdp = CenopePdpPresupMen.sumProdPerdidaOrig(
									conn, "ID_PDP_PRESUPUESTO = " + lIdPdp);
						}
						else{
							// A budget not yet stretched uses its current lost production as the
							// base.
							doLostProdPdp = CenopePdpPresupMen.sumProdPerdida(
									conn, "ID_PDP_PRESUPUESTO = " + lIdPdp);
						}

						// Scales this budget's lost production by stretch/original. For example,
						// with original 1000, stretch 800 and a budget total of 250, the stretched
						// total is 200. A zero doProdPerdidaOrig is rejected at the start of
						// run().
						doLostProdStretchPdp = ((doProdPerdidaStretch*doLostProdPdp) / doProdPerdidaOrig);

						listPresupMen = CenopePdpPresupMen.search(conn,
								"ID_PDP_PRESUPUESTO = " + lIdPdp, "MES");
						iSizePresupMen = listPresupMen.size();
						for (int j = 0; j < iSizePresupMen; j++) {
							pPDPMen = (CenopePdpPresupMen)listPresupMen.get(j);

							// Each month's base value is chosen by the same flag as the budget
							// total, so the month shares add up to that total; a null value counts
							// as 0.
							if (!pPDP.isNullModStretchPerdida() && pPDP.getModStretchPerdida()){
								if (!pPDPMen.isNullProdPerdidaOrig()){
									doLostProd = pPDPMen.getProdPerdidaOrig();
								}
								else{
									doLostProd = 0;
								}
							}
							else{
								if (!pPDPMen.isNullProdPerdida()){
									doLostProd = pPDPMen.getProdPerdida();
								}
								else{
									doLostProd = 0;
								}
							}

							// Spreads the stretched total over months in proportion to each
							// month's share. With a total of 250 stretched to 200, a month holding
							// 50 gets 200 * 50 / 250 = 40. A zero total gives every month 0
							// instead of dividing by zero.
							if (doLostProdPdp != 0){
								doLostProdStretchMen = ((doLostProdStretchPdp * doLostProd) / doLostProdPdp);
							}
							else{
								doLostProdStretchMen = 0;
							}

							// The original value is stored only on the first stretch, while the
							// flag is still unset. Later runs then read it back above and
							// scale from it, so repeated stretches do not compound.
							if (pPDP.isNullModStretchPerdida() || !pPDP.getModStretchPerdida()){
								pPDPMen.setProdPerdidaOrig(doLostProd);
							}
							
							// Overwrites the current value with the stretched one, while the
							// original saved above stays untouched on later runs.
							pPDPMen.setProdPerdida(doLostProdStretchMen);
							pPDPMen.setUpdateDateTs(tsNow);
							pPDPMen.setUpdateProgram(this.getClass().getName());
							pPDPMen.setUpdateUser(String.valueOf(user.getId()));
							pPDPMen.setOptimistLock(pPDPMen.getOptimistLock());
							pPDPMen.update(conn);
						}

						// Cause rows are scaled against the monthly table's total, doLostProdPdp,
						// not against a sum of cause rows, so their share is relative to the
						// monthly budget.
						listPresupMenCau = CenopePdpPresupMenCau.search(conn,
								"ID_PDP_PRESUPUESTO = " + lIdPdp, "MES");
						iSizePresupMenCau = listPresupMenCau.size();
						for (int j = 0; j < iSizePresupMenCau; j++) {
							pPDPMenCau = (CenopePdpPresupMenCau)listPresupMenCau.get(j);

							if (!pPDP.isNullModStretchPerdida() && pPDP.getModStretchPerdida()){
								if (!pPDPMenCau.isNullProdPerdidaOrig()){
									doLostProd = pPDPMenCau.getProdPerdidaOrig();
								}
								else{
									doLostProd = 0;
								}
							}
							else{
								if (!pPDPMenCau.isNullProdPerdida()){
									doLostProd = pPDPMenCau.getProdPerdida();
								}
								else{
									doLostProd = 0;
								}
							}

							if (doLostProdPdp != 0){
								doLostProdStretchMen = ((doLostProdStretchPdp * doLostProd) / doLostProdPdp);
							}
							else{
								doLostProdStretchMen = 0;
							}

							// Same first-stretch rule as the monthly rows. pPDP's flag is only set
							// after both loops, so both loops for this budget see the flag as it
							// was before this run.
							if (pPDP.isNullModStretchPerdida() || !pPDP.getModStretchPerdida()){
								pPDPMenCau.setProdPerdidaOrig(doLostProd);
							}
							
							pPDPMenCau.setProdPerdida(doLostProdStretchMen);
							pPDPMenCau.setUpdateDateTs(tsNow);
							pPDPMenCau.setUpdateProgram(this.getClass().getName());
							pPDPMenCau.setUpdateUser(String.valueOf(user.getId()));
							pPDPMenCau.setOptimistLock(pPDPMenCau.getOptimistLock());
							pPDPMenCau.update(conn);
						}

						// Marks the budget so the next run reads the saved originals instead of
						// the already stretched values.
						pPDP.setModStretchPerdida(true);
						pPDP.setUpdateDateTs(tsNow);
						pPDP.setUpdateProgram(this.getClass().getName());
						pPDP.setUpdateUser(String.valueOf(user.getId()));
						// Uses the lock value sent in the request item rather than the one on the
						// row just read.
						pPDP.setOptimistLock(pdp.getOptimistLock());
						pPDP.update(conn);
					}

					// Commits through the header's connection, the same one opened above, so all
					// budgets in the list are saved together only when each one succeeded.
					header.getConn().commit();

					Log.getInstance().trace("CenOpePdpFactorStretchrodPerdidaService - End run()");
				} catch (GcgcCorruptedRegisterException e) {
					key = "RegisterWasModified";
					message = bundle.getString(key);
					Log.getInstance().error(Exception_helper.getStackTrace(e));
					Log.getInstance().error(
							"[" + (new Timestamp(System.currentTimeMillis())).toString() + "]"
									+ ": Error [" + e.toString() + "]");
					bError = true;
				} catch (SQLException e) {
					key = "ErrorWhileOperatingDatabase";
					message = bundle.getString(key);
					Log.getInstance().error(Exception_helper.getStackTrace(e));
					Log.getInstance().error(
							"[" + (new Timestamp(System.currentTimeMillis())).toString() + "]"
									+ ": Error [" + e.toString() + "]");
					bError = true;
				} catch (InvalidRequest e) {
					key = "InvalidXMLFormat";
					message = bundle.getString(key);
					Log.getInstance().error(Exception_helper.getStackTrace(e));
					Log.getInstance().error(
							"[" + (new Timestamp(System.currentTimeMillis())).toString() + "]"
									+ ": Error [" + e.toString() + "]");
					bError = true;
				} catch (GcqsQuerySystemException e) {
					key = "ErrorWhileOperatingDatabase";
					message = bundle.getString(key);
					Log.getInstance().error(Exception_helper.getStackTrace(e));
					Log.getInstance().error(
							"[" + (new Timestamp(System.currentTimeMillis())).toString() + "]"
									+ ": Error [" + e.toString() + "]");
					bError = true;
				} catch (BusinessRuleException e) {
					key = "InvalidXMLFormat";
					message = bundle.getString(key);
					Log.getInstance().error(Exception_helper.getStackTrace(e));
					Log.getInstance().error(
							"[" + (new Timestamp(System.currentTimeMillis())).toString() + "]"
									+ ": Error [" + e.toString() + "]");
					bError = true;
				} catch (Exception e) {
					Log.getInstance().error(Exception_helper.getStackTrace(e));
					message = e.getMessage();
					Log.getInstance().error(
							"[" + (new Timestamp(System.currentTimeMillis())).toString() + "]"
									+ ": Error [" + e.toString() + "]");
					bError = true;
				} finally {
					// Rollback and mail happen in finally, so a mail goes out on success, on error
					// and after the early return for a zero original. A rollback or mail failure
					// is only logged.
					try {
						if (bError && conn != null)
	                         conn.rollback();
	                     sendMail(strEmail, message, bError, bundle);
					} catch (SQLException e) {
						Log.getInstance().error(
								Exception_helper.getStackTrace(e));
						Log.getInstance().error(
								"[" + (new Timestamp(System.currentTimeMillis())).toString() + "]"
								+ ": Error [" + e.toString() + "]");
					} catch (BusinessRuleException e) {
						Log.getInstance().error(
								Exception_helper.getStackTrace(e));
						Log.getInstance().error(
								"[" + (new Timestamp(System.currentTimeMillis())).toString() + "]"
								+ ": Error [" + e.toString() + "]");
					}
					// Runs even when the mail step fails, so the pooled connection is always
					// returned once it was obtained.
					if (conn != null && db != null)
						dbPool.freeConnection(db, this.getClass().getName(), conn);
					conn = null;
				}

			}
		}


		// Scheduling hands the work to the work manager's threads, so run() executes after
		// executeCalc has returned.
		GenerationThread thread = new GenerationThread();
	    IWorkManagerFactory workManagerFactory = null;
	    IWorkManager workManager = null;

	    try {
            workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
            workManager = workManagerFactory.getWorkManager(CenBdiShared.getWorkManagerDefault());

            workManager.schedule(thread);

	    } catch (WorkException e) {
	          Log.getInstance().error(
	        		  "[" + (new Timestamp(System.currentTimeMillis())).toString()
	        		  + "]: Error [" + e.toString() + "]" +
	              " Exception [WorkException e]");
	          Log.getInstance().error(Exception_helper.getStackTrace(e));
	    } catch (CenBusinessRuleException e) {
	          Log.getInstance().error(
	        		  "[" + (new Timestamp(System.currentTimeMillis())).toString()
	        		  + "]: Error [" + e.toString() + "]" +
	              " Exception [CenBusinessRuleException e]");
	          Log.getInstance().error(Exception_helper.getStackTrace(e));
	    } catch (WorkManagerError e) {
	      Log.getInstance().error(
	    		  "[" + (new Timestamp(System.currentTimeMillis())).toString()
	    		  + "]: Error [" + e.toString() + "]" +
	          " Exception [WorkManagerError e]");
	      Log.getInstance().error(Exception_helper.getStackTrace(e));
	    }

	}


	/**
	 * The subject always comes from the bundle. On error the body is the message collected in
	 * run(); otherwise it is the bundle's success text. The recipient is whatever the request
	 * supplied, possibly null.
	 */
	private static void sendMail(String strTo, String strMessage, boolean booError, ResourceBundle bundle) throws BusinessRuleException{


		CenMailHelper objMail = new CenMailHelper(bundle);

		String strSubject = "";
		String strText = "";

		Log.getInstance().trace("PDP - start sendMail() - to: " + strTo);

		strSubject = bundle.getString("EmailSubjectPDPPerdidaStretch");

		if (booError){
			strText = strMessage;
		}
		else{
			strText = bundle.getString("EmailTextPDPPerdidaStretch");
		}

		objMail.sendMail(strTo, strSubject, strText);

		Log.getInstance().trace("PDP - end sendMail() - to: " + strTo);
	}




	/**
	 * Returns the result object stored by executeBusinessImpl, which only exists when validation
	 * passed.
	 */
	protected Result getResult(ExecuteObject object)
			throws CenBusinessRuleException {
		Result result = (Result)object.getBusinessObject();
		return result;
	}



}
