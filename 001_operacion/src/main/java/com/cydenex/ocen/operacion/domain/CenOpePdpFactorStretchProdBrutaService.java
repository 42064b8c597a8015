/*
 * Rescales the monthly gross production of a list of budgets by the ratio of a new total to an
 * original total, recomputes net production and emails the outcome. executeBusinessImpl validates
 * the request, passes the list, both totals, the optional email and the user context to
 * executeCalc, and then stores a result of 0. A 0 result therefore only means the work was handed
 * off. executeCalc captures its arguments for the local GenerationThread, which a work manager
 * runs on its own pooled connection. For each budget, run sums the base gross production, scales
 * that sum and spreads it over the months in proportion. It saves original values on the first
 * stretch, updates every row, marks the budget as stretched, commits once, rolls back on error and
 * then calls sendMail.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpePDPHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupMen;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupuestos;
import com.cydenex.ocen.operacion.servlets.CenOpePdpFactorStretchProdBrutaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePdpFactorStretchProdBrutaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdpFactorStretchProdBrutaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePdpFactorStretchProdBrutaResult;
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

public class CenOpePdpFactorStretchProdBrutaService extends CenOpeStandardService {
	
  	/**
	* Error code to throw
	*/
	private static final int    _ERROR_BUSSINES_CODE = -100;

	/**
	* Message when trying to parse a request and it fails
	*/
	private static final String _INVALID_XML_FORMAT    = "InvalidXMLFormat";

	/**
	* Message when trying to validate a XML and missing a mandatory field
	*/
	private static final String _ERROR_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	
	/**
	* Message invalid request
	*/
	private static final String _INVALID_REQUEST = "InvalidRequestXMLFormat";
	
	/**
	* Filtro por identificador de PDP
	*/
	private static final String _ID_PDP_PRESUPUESTO = "ID_PDP_PRESUPUESTO = ";

	/**
	 * To string
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Execute the business logic of this service
	 */
	protected void executeBusiness(ExecuteObject object)  throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}
	
	/**
	 * Business Implementation
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		
		// Built after validation and returned through object.setBusinessObject; it carries no
		// outcome of the calculation itself.
		ICenOpePdpFactorStretchProdBrutaResult          result	= null;
		CenOpePdpFactorStretchProdBrutaRequestDOMImpl rq     = (CenOpePdpFactorStretchProdBrutaRequestDOMImpl) object.getRequest();
		ICenOpePdpFactorStretchProdBrutaRequest.ListaPdp listaPdp = null;
		double                                          doProdBrutaStretch = 0.0;
		double                                          doProdBrutaOrig = 0.0;
		String                                          strEmail = null;
		

		try{

			// Comprobamos que vienen todos los campos obligatorios en el request 
			rq.validateMandatoryFields();
			
			// Creamos el resultado que vamos a devolver 
			result = new CenOpePdpFactorStretchProdBrutaResultDOMImpl();
			
			// When the list is absent or null, nothing is scheduled, yet the request still ends
			// with result 0.
			if (rq.existsListaPdp() && rq.getListaPdp() != null){
				
				listaPdp = rq.getListaPdp();
				
				// This total becomes the divisor of the stretch factor in run(), and it is passed
				// through as given.
				doProdBrutaOrig = rq.getProdBrutaOrig();
				
				doProdBrutaStretch = rq.getProdBrutaStretch();
				
				// Without an email in the request, strEmail stays null and is still passed on to
				// sendMail.
				if (rq.existsEmail() && rq.getEmail() != null){
					strEmail = rq.getEmail();}
				
				// Returns as soon as the work is scheduled. The calculation runs later on another
				// thread using its own connection, not object's, so this request's rollback cannot
				// undo it.
				CenOpePdpFactorStretchProdBrutaService.executeCalc(
						listaPdp, 
						doProdBrutaOrig, 
						doProdBrutaStretch,
						strEmail, 
						object.getBundle(),
						rq.getLanguage(),
						rq.getCountry(),
						rq.getUser(),
						rq.getProfile());
			}
			
			// Set to 0 whether or not scheduling or the later calculation succeeds.
			result.setResult(0L);
			
			object.setBusinessObject(result);
		
		} catch (MissingMandatoryFieldException e) {
		    // Each branch rolls back the request's transaction, then wraps the original exception
		    // with code -100 and a key chosen by exception type.
		    String key = _ERROR_MANDATORY_FIELD;
		    String message = object.getBundleValue(key);
		    object.rollback();
		    throw Exception_helper.convertToCenBusinessRuleException(
		    		e, _ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidValueFormatException e) {
		    String key = _INVALID_REQUEST;
		    String message = object.getBundleValue(key);
		    object.rollback();
		    throw Exception_helper.convertToCenBusinessRuleException(
		    		e, _ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidRequest e) {
		    // InvalidRequest and InvalidResult map to the same InvalidXMLFormat key.
		    String key = _INVALID_XML_FORMAT;
		    String message = object.getBundleValue(key);
		    object.rollback();
		    throw Exception_helper.convertToCenBusinessRuleException(
		    		e, _ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidResult e) {
		    String key = _INVALID_XML_FORMAT;
		    String message = object.getBundleValue(key);
		    object.rollback();
		    throw Exception_helper.convertToCenBusinessRuleException(
		    		e, _ERROR_BUSSINES_CODE, key, message);
		}
	}
	
	/**
	 * Ejecuta el recálculo. Las operaciones de persistencia y el envío del email se ejecutan 
	 * en un proceso independiente.
	 * @param listaPdp
	 * @param doProdBrutaOrig
	 * @param doProdBrutaStretch
	 * @param strEmail
	 * @param pResourceBundle
	 */
	public static void executeCalc(
			ICenOpePdpFactorStretchProdBrutaRequest.ListaPdp listaPdp,
			double          doProdBrutaOrig,
			double          doProdBrutaStretch,
			String          strEmail,
			ResourceBundle  pResourceBundle,
			Language 		pLanguage,
			Country 		pCountry,
			User 			pUser,
			Profile 		pProfile) {
		
		// Copied into final locals because the local class GenerationThread may only capture final
		// variables. run() reads these values later, on the worker thread.
		final ResourceBundle                            resourceBundle = pResourceBundle;
		final Language 									language	   = pLanguage;
		final Country 									country		   = pCountry;
		final User 										user		   = pUser;
		final Profile 									profile		   = pProfile;
		final ICenOpePdpFactorStretchProdBrutaRequest.ListaPdp _listaPdp = listaPdp;
		final double                                    _doProdBrutaOrig = doProdBrutaOrig;
		final double                                    _doProdBrutaStretch = doProdBrutaStretch;
		final String                                    _strEmail	= strEmail;


		// The unit of work handed to the work manager. run() does the whole calculation and
		// mailing, release() does nothing, and isDaemon() reports false.
		class GenerationThread implements IWork {
			
			/**
			 * run
			 */
			public void run() {
			
				// Declared before the try block so that the finally block can still reach the
				// connection, pool, profile name, error flag and message.
				Pool					dbPool             	= null;
				Connection				conn            	= null;
				String					db					= null;
				boolean                 bError              = false;
				long                    lIdPdp              = 0l;
				int                     iSizeListPdp        = 0;
				int                     iSizePresupMen      = 0;
				double                  doGrossProd			= 0.0;
				double                  doGrossProdPdp		= 0.0;
				double                  doGrossProdStretchPdp = 0.0;
				double                  doGrossProdStretchMen = 0.0;
				double                  doNetProd			= 0.0;
				String                  key                 = null;
				String                  message             = null;
				Timestamp               tsNow               = null;
				List                    listPresupMen       = null;
				CenopePdpPresupuestos   pPDP                = null;
				CenopePdpPresupMen      pPDPMen             = null;
				ICenOpePdpFactorStretchProdBrutaRequest.ListaPdp.Pdp pdp = null;			
				
				try {
					
					Log.getInstance().trace("CenOpePdpFactorStretchrodBrutaService - Start run()");
					
					// The connection profile name comes from the bundle. db and dbPool are kept so
					// that finally can return the connection to the pool.
					db = CenFilePropertiesHelper.getProfileNameOPE(resourceBundle);
					dbPool = Pool.getInstance();
					
					conn = dbPool.getConnection(db, this.getClass().getName());
					// Autocommit is off, so every budget and month update in this run is committed
					// together after the loop or rolled back in finally.
					conn.setAutoCommit(false);

					/*************************************
					 * Persistencia *
					 *************************************/				    
				    CenOpeRqHeaderData header = new CenOpeRqHeaderData(conn, user, profile, language,
				    		country);
				    // The header wraps this connection and the captured user context. It supplies
				    // the system date, and the final commit goes through header.getConn().
				    header.setErrBundle(resourceBundle);
					
					// One timestamp is computed here and stamped on every row updated in this run.
					tsNow = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());

					iSizeListPdp = _listaPdp.getPdpCount();
					// Por cada PDP dentro de la listaPDP
					for (int i=0; i<iSizeListPdp; i++ ){
						
						pdp = _listaPdp.getPdp(i);
						lIdPdp = pdp.getIdPdp();
						
						pPDP = CenopePdpPresupuestos.read(conn, pdp.getIdPdp() );
										
						Log.getInstance().trace("PDP - codigo: " + pPDP.getCodigoPdp());							
						// Sacar la suma de la producción bruta para cada PDP original
						if (pPDP.isNullModStretch() || !pPDP.getModStretch() ){
							doGrossProdPdp = CenopePdpPresupMen.sumProdBruta(conn, _ID_PDP_PRESUPUESTO + lIdPdp);
						} else {
							doGrossProdPdp = CenopePdpPresupMen.sumProdBrutaOrig(conn, _ID_PDP_PRESUPUESTO + lIdPdp);}							
						// Aplicar el factor de Stretch con la fórmula => x = doProdBrutaStretch * doProBruta / doProdBrutaOrig
						doGrossProdStretchPdp = (_doProdBrutaStretch * doGrossProdPdp) / _doProdBrutaOrig;				
												
						// Loads the same budget's monthly rows in MES order.
						listPresupMen = CenopePdpPresupMen.search(conn,_ID_PDP_PRESUPUESTO + lIdPdp, "MES");
						iSizePresupMen = listPresupMen.size();
								
						// Recorremos la lista de presupuestos por mes, para ir actualizando la produccion bruta con la formula
						// x = doGrossProdStretchPdp * doGrossProd / doGrossProdPdp
						for (int j=0; j<iSizePresupMen; j++){
										
							pPDPMen = (CenopePdpPresupMen)listPresupMen.get(j);
										
							// Produccion bruta del mes: la original si ya se aplico el Stretch
							if (pPDP.isNullModStretch() || !pPDP.getModStretch() ){
								if (!pPDPMen.isNullProdBruta()){
									doGrossProd = pPDPMen.getProdBruta();
								} else {
									doGrossProd = 0.0;}
							} else {
									if (!pPDPMen.isNullProdBrutaOrig()){
										doGrossProd = pPDPMen.getProdBrutaOrig();
									} else {
										doGrossProd = 0.0;}
							}
											
							// Example: a month of 50 out of a sum of 200 with a target of 240 gets
							// 240 * 50 / 200 = 60. When the sum is 0, every month gets 0 instead
							// of dividing by zero.
							if( doGrossProdPdp != 0.0) {
								doGrossProdStretchMen = (doGrossProdStretchPdp * doGrossProd ) / doGrossProdPdp;
							} else {
									doGrossProdStretchMen = 0.0;
							}
							// Calcular la produccion neta con el factor de minoración
							doNetProd = CenOpePDPHelper.calcNetProd(pPDP.getIdSecuencialElementos(),doGrossProdStretchMen,conn);
										
							// Only on the first stretch are the current gross and net values saved
							// as the Orig columns. Later stretches leave those originals
							// untouched.
							if (pPDP.isNullModStretch() || !pPDP.getModStretch() ){
								pPDPMen.setProdBrutaOrig(doGrossProd);}										
							pPDPMen.setProdBruta(doGrossProdStretchMen);										
							if (pPDP.isNullModStretch() || !pPDP.getModStretch() ){
								if (!pPDPMen.isNullProdNeta())
									pPDPMen.setProdNetaOrig(pPDPMen.getProdNeta());
								else
									pPDPMen.setProdNetaOrig(0.0);;}										
							pPDPMen.setProdNeta(doNetProd);
							pPDPMen.setUpdateDateTs(tsNow);
							pPDPMen.setUpdateProgram(this.getClass().getName());
							pPDPMen.setUpdateUser(String.valueOf(user.getId()));
							// Month rows keep the lock value read in this run, whereas the budget
							// row takes the value sent in the request.
							pPDPMen.setOptimistLock(pPDPMen.getOptimistLock());
							pPDPMen.update(conn);										
						} // End iterar meses
										
						// Setting the flag makes the next run read the Orig columns as its base.
						pPDP.setModStretch(true);	
						// Update				
						pPDP.setUpdateDateTs(tsNow);
						pPDP.setUpdateProgram(this.getClass().getName());
						pPDP.setUpdateUser(String.valueOf(user.getId()));
						// The budget row's lock value comes from the request entry.
						pPDP.setOptimistLock(pdp.getOptimistLock());
						pPDP.update(conn);
						
					} // End iterar los PDP de la lista
							
					// A single commit after the loop, so a failure on any budget leaves none of
					// them committed.
					header.getConn().commit();
					
					Log.getInstance().trace("CenOpePdpFactorStretchrodBrutaService - End run()");					
							
				} catch (GcgcCorruptedRegisterException e) {
				    key = "RegisterWasModified";
				    message = resourceBundle.getString(key);
				    Log.getInstance().error(Exception_helper.getStackTrace(e));
				    Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]" + ": " + "Error [" +e.toString()+ "]");
				    bError = true;
				} catch (SQLException e) { 	  
					key = "ErrorWhileOperatingDatabase";
					message	= resourceBundle.getString(key);
					Log.getInstance().error(Exception_helper.getStackTrace(e));
					Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]" + ": " + "Error [" +e.toString()+ "]");
					bError = true;
				} catch (InvalidRequest e) {
				    key = _INVALID_XML_FORMAT;
				    message = resourceBundle.getString(key);
				    Log.getInstance().error(Exception_helper.getStackTrace(e));
				    Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]" + ": " + "Error [" +e.toString()+ "]");
				    bError = true;
				} catch (GcqsQuerySystemException e) {
					key = "ErrorWhileOperatingDatabase";
				    message = resourceBundle.getString(key);
				    Log.getInstance().error(Exception_helper.getStackTrace(e));
				    Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]" + ": " + "Error [" +e.toString()+ "]");
				    bError = true;
				} catch (BusinessRuleException e) {
					// A BusinessRuleException is reported with the InvalidXMLFormat text.
					key = "InvalidXMLFormat";
				    message = resourceBundle.getString(key);
				    Log.getInstance().error(Exception_helper.getStackTrace(e));
				    Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]" + ": " + "Error [" +e.toString()+ "]");
				    bError = true;
				} catch (Exception e) {
				    Log.getInstance().error(Exception_helper.getStackTrace(e));
				    message = e.getMessage();
				    Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]" + ": " + "Error [" + e.toString() + "]");
				    bError = true;
				} finally {
								// Rollback runs only on error. If rollback throws SQLException,
								// sendMail is skipped, because both calls share this try block.
								try {
									if (bError) {
										conn.rollback();
									}
							
								CenOpePdpFactorStretchProdBrutaService.sendMail(_strEmail, message, bError, resourceBundle);
							} catch (SQLException e) {
								Log.getInstance().error(Exception_helper.getStackTrace(e));
								Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]" + ": " + "Error [" + e.toString() + "]");
							} catch (BusinessRuleException e) {
								Log.getInstance().error(Exception_helper.getStackTrace(e));
								Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]" + ": " + "Error [" + e.toString() + "]");
							}
						// The connection is returned to the pool only if one was obtained.
						if (conn != null && db != null){
							dbPool.freeConnection(db, this.getClass().getName(), conn);}						
						conn = null;
						}
				}

			/**
			 * release
			 */
			public void release() {
			}

			/**
			 * Calculates if it is a daemon process
			 */
			public boolean isDaemon() {
				return false;
			}

		}
		
		// Scheduled on the default work manager. Scheduling failures are only logged, and the
		// caller has already been given result 0.
		GenerationThread   thread = new GenerationThread();
		
		try {
			IWorkManagerFactory workManagerFactory = WorkManagerHelper
					.getWorkManagerFactory();
			IWorkManager workManager = workManagerFactory
					.getWorkManager(CenBdiShared.getWorkManagerDefault());
			workManager.schedule(thread);
		
		} catch (WorkException e) {
			Log.getInstance().error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
							+ e.toString() + "]" + " Exception [WorkException e]");
			Log.getInstance().error(Exception_helper.getStackTrace(e));
		
		} catch (CenBusinessRuleException e) {
			Log.getInstance().error("["	+ new Timestamp(System.currentTimeMillis()).toString() 
							+ "]: Error ["+ e.toString() + "]"
							+ " Exception [CenBusinessRuleException e]");
			Log.getInstance().error(Exception_helper.getStackTrace(e));
		
		} catch (WorkManagerError e) {
			Log.getInstance().error(
					"[" 
							+ new Timestamp(System.currentTimeMillis()).toString()
							+ "]: Error ["
							+ e.toString()
							+ "]" + " Exception [WorkManagerError e]");
				Log.getInstance().error(Exception_helper.getStackTrace(e));
		}
	}
	
	/**
	 * Send Email
	 */
	private static void sendMail(String strTo, String strMessage, boolean booError, ResourceBundle bundle) throws BusinessRuleException{
		
		// The subject is the same on success and on failure; only the body changes with booError.
		CenMailHelper objMail = new CenMailHelper(bundle);
		String strSubject = "";
		String strText = "";
		
		Log.getInstance().trace("PDP - start sendMail() - to: " + strTo);
		
		strSubject = bundle.getString("EmailSubjectPDPBrutaStretch");
		
		// On error, the body is the message chosen in run's catch blocks; on success, it is the
		// fixed bundle text.
		if (booError)
			strText = strMessage;
		else
			strText = bundle.getString("EmailTextPDPBrutaStretch");
		
		objMail.sendMail(strTo, strSubject, strText);
		
		Log.getInstance().trace("PDP - end sendMail() - to: " + strTo);
	}
	
	/**
	 * getResult
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Returns the result stored by executeBusinessImpl, whose value is 0.
		Result result = (Result) object.getBusinessObject();
		return result;
	}	
}
