/*
 * Runs the monthly production calculation as a polled background job. The first request with the
 * execution flag set schedules the job, and later requests with the same key read its outcome.
 * Requests are keyed by session id, user and element sequence id. Three static tables, shared by
 * all instances and threads, hold each key's state, result and error message. The job turns the
 * request date and id into arguments for CenOpePdpMonthlyProdCalcProcBatch and runs it in
 * non-batch mode. Callers call executeBusiness first and then getResult to read the object it
 * stored.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpePdpMonthlyPeriodicityRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePdpMonthlyPeriodicityResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdpMonthlyPeriodicityRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePdpMonthlyPeriodicityResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpePdpMonthlyProdCalcProcService extends CenOpeStandardService {

    /**
     * Base name of the resource bundle loaded with the request's language and country; the
     * background job reads the operations database profile name from it.
     */
    private final static String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

    private static final int _INITIAL_SIZE = 10;
    /**
     * Maps each request key to its job state: _INPUT (0) while the job runs, 1 once it has ended
     * with or without an error.
     */
    private static Hashtable hmQueriesState = new Hashtable(_INITIAL_SIZE);
    /**
     * Results of finished jobs by key; written only on success, so a failed key has a state and an
     * error but no entry here.
     */
    private static Hashtable hmQueries = new Hashtable(_INITIAL_SIZE);
    /**
     * Error messages by key; a key present here makes the next poll throw a
     * CenBusinessRuleException carrying that message.
     */
    private static Hashtable hmErrors = new Hashtable(_INITIAL_SIZE);
    private static final int _INPUT = 0;
    /**
     * Business error code used for every CenBusinessRuleException raised by this class.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;

    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

	/**
	 * Ejecuta el flujo de negocio.
	 * @param object ExecuteObject {@link ExecuteObject}.
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	/**
	 * Devuelve el resultado.
	 * @param object ExecuteObject {@link ExecuteObject}.
	 * @return Result.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Reads the object stored by executeBusiness at the end of executeBusinessImpl, so it must
		// be called after executeBusiness on the same ExecuteObject.
		Result result = (Result) object.getBusinessObject();
		return result;
	}

	/**
	 * Recibe la instancia sobre la que se ejecuta el flujo de negocio.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        Log logInstance = Log.getInstance();

        Request request = object.getRequest();

        Result rs = null;

        Language language = null;
        Country country = null;

        Integer intState = null;

        try {
            rs = new ResultDOMImpl();

            language = request.getLanguage();
            country = request.getCountry();

            // Captured by the background job below to resolve the database profile, so it must
            // stay effectively final.
            ResourceBundle errorBundle = ResourceBundle.getBundle(szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			
            //request data
			ICenOpePdpMonthlyPeriodicityRequest.Global pGlobal = null;
			boolean bEjecucion = false;
            CenOpePdpMonthlyPeriodicityRequestDOMImpl rq = (CenOpePdpMonthlyPeriodicityRequestDOMImpl)request;
            // Runs before any key is built or job scheduled; the checked exceptions it raises are
            // turned into CenBusinessRuleException by the catch blocks at the end.
            rq.validateMandatoryFields();
          
			  // Data from request
			  pGlobal = rq.getGlobal();
			
			  // The key is the plain concatenation of the three values, so session "S1", user "u1"
			  // and element id 42 give "S1u42"; a new session or a different element id starts a
			  // separate job.
			  String strKey = object.getRequest().getSessionId() + object.getRequest().getUser()+ pGlobal.getIdSecuencialElementos();
			
			  bEjecucion = pGlobal.getEjecucion();
            if (hmQueriesState.containsKey(strKey)) {
			
			    intState = (Integer)hmQueriesState.get(strKey);
			
			    // The job for this key is still running, so the caller gets a not-ready result and
			    // polls again.
			    if (intState.intValue() == _INPUT) {
			        rs = getResultStateProcess(false);
			    }
			    else {
			        // State 1 means the job ended; the result is null if it failed. State and
			        // result are then dropped so the next request with this key starts over.
			        rs = (ICenOpePdpMonthlyPeriodicityResult)hmQueries.get(strKey);
			            
			        hmQueriesState.remove(strKey);
			        hmQueries.remove(strKey);
			            
			        if (hmErrors.containsKey(strKey)) {
			            String sError = (String)hmErrors.get(strKey);
			            // The error is removed before throwing so it is reported once; the
			            // following poll finds no key and starts fresh.
			            hmErrors.remove(strKey);
			            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, sError, sError);
			        }
			        else {
			            ((ICenOpePdpMonthlyPeriodicityResult)rs).setReady(1);  
			        }
			    }
            }
            else {
				// Unknown key: answer not ready (ready 0) at once. A job starts only when the
				// execution flag is set; otherwise nothing is recorded and later polls keep
				// getting ready 0.
				rs = getResultStateProcess(false);

				// lanza el cálculo en segundo plano
				if ( bEjecucion ) {
					// Recorded before scheduling so a poll that arrives while the job runs sees
					// _INPUT and does not start a second job.
					hmQueriesState.put(strKey, new Integer(_INPUT));
					IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
					IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerParteDefault());
					// Local class capturing strKey, object, errorBundle and logInstance; the job
					// works only through them and the static tables.
					class GenerationThread implements IWork {
						public void run ()
						{
							Pool dbPool = null;
							Connection conn = null;
							String strDB = null;
							try {
								strDB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
								dbPool = Pool.getInstance();
								// getClass() here names GenerationThread, and the same name is
								// passed when the connection is freed in the finally block.
								conn = dbPool.getConnection(strDB, getClass().getName());
								conn.setAutoCommit(false);	
            
								// The result is stored before the state flips to 1. Both tables
								// are Hashtables, so a poll that reads state 1 also sees the
								// stored result.
								hmQueries.put(strKey, calculateMonthlyProd(object.getRequest()));
								hmQueriesState.put(strKey, new Integer(1)); // TERMINADO
							}
							catch(SQLException e) {
								e.printStackTrace();
			                	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
								String strKEY = "ErrorWhileOperatingDatabase";
								String strMESSAGE = object.getBundleValue(strKEY);

								// Each catch ends the job the same way: state 1 plus an error
								// message, so the next poll throws with that message.
								hmQueriesState.put(strKey, new Integer(1));
								hmErrors.put(strKey, strMESSAGE);
								return;
							}
							catch(BusinessRuleException ex) {
								ex.printStackTrace();
			                	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
								hmQueriesState.put(strKey, new Integer(1));
								hmErrors.put(strKey, ex.getErrorDescription());
								return;
							}
							catch(InvalidResult e) {
								e.printStackTrace();
			                	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
								String strKEY = "InvalidXMLFormat";
								String strMESSAGE = object.getBundleValue(strKEY);

								hmQueriesState.put(strKey, new Integer(1));
								hmErrors.put(strKey, strMESSAGE);
								return;
							}
							catch(InvalidRequest e) {
								e.printStackTrace();
			                	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
								String strKEY = "InvalidXMLFormat";
								String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(_INPUT));

								hmQueriesState.put(strKey, new Integer(1));
								hmErrors.put(strKey, strMESSAGE);
								return;
							}
							catch(GcgcCorruptedRegisterException e) {
								e.printStackTrace();
			                	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
								String strKEY = "ErrorWhileExecutingMethod";
								String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(_INPUT));

								hmQueriesState.put(strKey, new Integer(1));
								hmErrors.put(strKey, strMESSAGE);
								return;
							}
							catch(GcqsQuerySystemException e) {
								String strKEY = "ErrorWhileExecutingMethod";
								String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(_INPUT));
       
								e.printStackTrace();  
								Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE);
								hmQueriesState.put(strKey, new Integer(1));
								hmErrors.put(strKey, strMESSAGE);
								return;
							}
							catch(Exception e) {
								e.printStackTrace();
			                	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
								// Falls back to toString when the exception carries no message, so
								// the stored error is never null.
								String strMESSAGE = e.getMessage() != null ? e.getMessage() : e.toString();

								hmQueriesState.put(strKey, new Integer(1));
								hmErrors.put(strKey, strMESSAGE);
								return;
							}
							finally {
								// conn stays null if getConnection failed, and then nothing is
								// returned to the pool.
								if(conn != null && strDB != null)
			                    {
				                   	dbPool.freeConnection(strDB, getClass().getName(), conn);
			                		conn = null;
				        		}
							}
						}

						public void release() {
						}

						public boolean isDaemon() {
							return false;
						}
					}
					// Scheduling returns without waiting for the job; a scheduling failure arrives
					// as the WorkException caught below.
					workManager.schedule(new GenerationThread());
				}

            }

			// Stores this poll's answer: ready 0 while the job is pending or not started, or the
			// finished result with ready 1.
			object.setBusinessObject(rs);
			
		}
        catch(InvalidResult e) {
			// Each of these catches maps a request or result failure to a CenBusinessRuleException
			// with code -100 and the localized InvalidXMLFormat message.
			String strKEY = "InvalidXMLFormat";
			String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(1));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE);
		}
		catch(InvalidRequest e) {
			String strKEY = "InvalidXMLFormat";
			String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE);
		}
		catch(MissingMandatoryFieldException e) {
			String strKEY = "InvalidXMLFormat";
			String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE);
		}
		catch(InvalidValueFormatException e) {
			String strKEY = "InvalidXMLFormat";
			String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE);
		}
   		catch(WorkException e) {
			String strKEY = "ErrorWhileExecutingMethod";
			String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(_INPUT));
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE);    			
    	}      
   	}


	/**
	 * Runs the calculation for the request's element id and date by calling the batch class, and
	 * returns an empty monthly result that the poll later marks ready.
	 */
	private ResultDOMImpl calculateMonthlyProd(Request rq) throws BusinessRuleException,
                                                                  MissingMandatoryFieldException,
                                                                  InvalidValueFormatException,
                                                                  InvalidRequest,
                                                                  InvalidResult,
                                                                  SQLException,
                                                                  GcgcCorruptedRegisterException,
                                                                  GcqsQuerySystemException {
      
       long lIdSecuencialElementos = 0;
       Date dFecReport = null;
       String [] strArguments = null;
       String strfecha = null;
       Timestamp tsFec = null;

		//request data
		ICenOpePdpMonthlyPeriodicityRequest.Global globalRequest = null;
		CenOpePdpMonthlyPeriodicityRequestDOMImpl calcRq = (CenOpePdpMonthlyPeriodicityRequestDOMImpl)rq;
		calcRq.validateMandatoryFields();
          
    	  //init data
        ResultDOMImpl rs = new ResultDOMImpl();
        CenOpePdpMonthlyPeriodicityResultDOMImpl res = new CenOpePdpMonthlyPeriodicityResultDOMImpl();
		
		// get data from request
		
        globalRequest = calcRq.getGlobal();
		lIdSecuencialElementos = globalRequest.getIdSecuencialElementos();  
		// The request date goes through java.sql.Date and Timestamp, and formatting with
		// yyyy-MM-dd keeps only year, month and day, dropping any time of day.
		dFecReport = new Date(globalRequest.getDate().getTime());
 
       	tsFec = new Timestamp(dFecReport.getTime());
       	//format de la fecha
        SimpleDateFormat dfformat = new SimpleDateFormat("yyyy-MM-dd");
        strfecha = dfformat.format(tsFec);
       	
       	// The batch reads index 0 as the calculation date and index 1 as the single installation
       	// id, and ignores later entries. With two or more arguments it also skips loading the
       	// default installation list.
       	strArguments = new String[5];
       	strArguments[0] = strfecha;
       	strArguments[1] = String.valueOf(lIdSecuencialElementos);
       			
       	CenOpePdpMonthlyProdCalcProcBatch calcBatch = new CenOpePdpMonthlyProdCalcProcBatch();
       	// false skips the log monitor. init catches and logs its own exceptions, so a failure
       	// inside the batch does not reach the job's catch blocks.
       	calcBatch.init(strArguments, false);

       // forward the results
 
        rs = res;
        // res has no fields set here; the poll that retrieves it sets ready to 1.
        return rs;        
	} 


    /**
	 *  Construye el resultado con el estado de la operación.
	 */
    private ICenOpePdpMonthlyPeriodicityResult getResultStateProcess(boolean bError) throws InvalidResult {
        // ready 0 means still running and 1 means done; bError only picks the flag, and every
        // caller in this class passes false.
        ICenOpePdpMonthlyPeriodicityResult result = new CenOpePdpMonthlyPeriodicityResultDOMImpl();
        
        if (!bError) {
            result.setReady(0);  
        }
        else {
            result.setReady(1);  
        }
        
        return result;
    }

}
