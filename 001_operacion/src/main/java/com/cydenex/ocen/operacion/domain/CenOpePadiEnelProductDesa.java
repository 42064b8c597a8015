package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePadiEnelDesaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiEnelDesaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiEnelDesaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiEnelDesaResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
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
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Servicio que lanza en segundo plano el calculo de produccion PADI ENEL
 * y permite consultar si el resultado ya esta disponible.
 */
public class CenOpePadiEnelProductDesa extends CenOpeStandardService {

    /*---------------------------------------------------------------------------------
     * FIELDS
     *-------------------------------------------------------------------------------*/
    // Error ids
    private static final int _ERROR_BUSSINES_CODE = -100 ;
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister" ;
	/**
	 * Filled only by the worker thread's catch blocks and read by constructResult.
	 */
	private Vector vErrors = new Vector();
	private static final String _INVALID_REQUEST = "InvalidRequestXMLFormat" ;
	private static final String _ERROR_QUERY_SYSTEM =  "ErrorWhileOperatingQuerySystem" ;
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat" ;
	private static final String _ERROR_DATABASE = "ErrorWhileOperatingDatabase" ;
	private static final String _MISSING_FIELD = "MissingMandatoryFieldInRequestXML" ;
	private static final String _ERROR_EXECUTING = "ErrorWhileExecutingMethod" ;

	/**
	 * Loaded with the locale built from the request's language and country codes.
	 */
	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle" ;


    /**
     * Initial capacity of the two static tables, which are shared by every instance of this
     * service.
     */
    private static final int _INITIAL_SIZE = 10 ;

    /*---------------------------------------------------------------------------------
     * MISC METHODS
     *-------------------------------------------------------------------------------*/

    /**
     * Returns a string representation of this instance.
     */
    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    } // toString()

    /**
     * implement business method
     */
    public void executeBusiness(ExecuteObject object)
        throws CenBusinessRuleException {

        executeBusinessImpl(object);

    } // executeBusiness()

    /**
     * Implements the implementation of business rule.
     *
     * @see com.cydenex.ocen.domain.CenOpeStandardService#executeBusiness(com.cydenex.ocen.domain.ExecuteObject)
     */
    private void executeBusinessImpl(ExecuteObject object)
            throws CenBusinessRuleException {

      // The request must be a CenOpePadiEnelDesaRequestDOMImpl, or this cast throws
      // ClassCastException.
      CenOpePadiEnelDesaRequestDOMImpl rqREQUEST = (CenOpePadiEnelDesaRequestDOMImpl)object.getRequest();
      Log logInstance = Log.getInstance();
      Result rs = null;
	  Language language = null;
	  Country country = null;
	  Integer intState = null;
          try {
                  rs = new ResultDOMImpl();

				  language = rqREQUEST.getLanguage();
                  country = rqREQUEST.getCountry();
	    		  // The worker thread reuses this bundle to look up the database profile name.
	    		  ResourceBundle errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
                  ICenOpePadiEnelDesaRequest.Global global = null;
                  
                  boolean bEjecucion = false;

                  CenOpePadiEnelDesaRequestDOMImpl padiProductRq = rqREQUEST;

					// validate mandatory fields
					padiProductRq.validateMandatoryFields();

					// Get the global data
                    global = padiProductRq.getGlobal();
                    
					// The key joins session id, user and sequence id. The launch and all later
					// polls must send the same three values to reach the same entry in the static
					// tables.
					String strKey = object.getRequest().getSessionId() + object.getRequest().getUser() + global.getIdSecuencialElementos(); 

					// Get the execution
					bEjecucion = global.getEjecucion();

	
					// When true, the request may start a calculation. When false, it only polls
					// and never starts one.
					if (bEjecucion){
						// Analyze if we are waiting for the result
						 if (hmQueriesState.containsKey(strKey)){
							// OK we are already waiting for the result
							intState = (Integer)hmQueriesState.get(strKey);
							// State 0 means the calculation is still running. Keep these values in
							// step with the worker and with the false branch below.
							if (intState.intValue() == 0){
								// We put this result to indicate that the server is still waiting for the
								// result.
								rs = getResultStateProcess();
							} else {
								// We can return the result of the query and remove it on
								// the internal structures.
								// NOTE: Pay attention to the code in calculatePadiProduc to see how
								// the states and result variables are filled.
								rs = (ICenOpePadiEnelDesaResult)hmQueries.get(strKey);
								// Set the result as ready.
								((ICenOpePadiEnelDesaResult)rs).setReady(1);
								// Remove the information in internal structures
								hmQueries.remove(strKey);
								// After this removal, the next request with the same key starts a
								// new calculation when ejecucion is true. When it is false, that
								// request reports not ready.
								hmQueriesState.remove(strKey);
							}
						}// end if
						 else {
							// So i have to insert information in internal structures to wait until information
							// is completed
							// State 0 indicates that the query is still calculating
							// State 1 indicates that the query is ready
							// Set the result as not ready
							rs = getResultStateProcess();
							// We need to start a thread to calculate the production
							IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
							// Work is scheduled on the default work manager named by CenOpeShared.
							IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerParteDefault());
							hmQueriesState.put(strKey, new Integer(0));

	                    	// The local class reads errorBundle, strKey, rqREQUEST, object and
	                    	// logInstance from the enclosing method. These must stay effectively
	                    	// final.
	                    	class CalculationThread implements IWork {

		                        public CalculationThread() {
		                            super();
		                        }

							    /**
							     * Runs on a work-manager thread, after executeBusinessImpl has
							     * already returned a "not ready" result to the caller.
							     */
							    public void run() {
									Pool dbPool = null;
									Connection conn = null;
									boolean bError = false;
									Result result = null;
									String strDB = null;
									try{
			                        	result = new CenOpePadiEnelDesaResultDOMImpl();
										strDB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
										dbPool = Pool.getInstance();
										// The connection is borrowed under the class name of this
										// local class and must be returned under the same name in
										// the finally block.
										conn = dbPool.getConnection(strDB, this.getClass().getName());
										conn.setAutoCommit(false);
			                           		// fill result
											// Note that the result is going to be set as ready in another place
											hmQueries.put(strKey, calculatePadiProduc(rqREQUEST,conn,errorBundle));
											// State 1 means the work has ended, whether it
											// succeeded or not. The next poll returns the stored
											// result and removes both entries.
											hmQueriesState.put(strKey, new Integer(1));
									} catch ( InvalidRequest ir ) {
										ir.printStackTrace();
										bError = true ;
	                            		String strKEY     = _INVALID_XML_FORMAT ;
	                            		String strMESSAGE = object.getBundleValue( strKEY );
	                            		// vErrors belongs to this service instance. Messages added
	                            		// here are read by constructResult when the failed result
	                            		// is built.
	                            		vErrors.add(strMESSAGE);
										Exception_helper.convertToCenBusinessRuleException( ir, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
										return;
									} catch ( InvalidResult ir ) {
										ir.printStackTrace();
										bError = true ;
	                            		String strKEY     = _INVALID_XML_FORMAT ;
	                            		String strMESSAGE = object.getBundleValue( strKEY );
	                            		vErrors.add(strMESSAGE);
										Exception_helper.convertToCenBusinessRuleException( ir, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
										return;
			                        } catch ( java.sql.SQLException e ) {
										e.printStackTrace();
										bError = true ;
	                            		String strKEY     = _ERROR_DATABASE ;
	                            		String strMESSAGE = object.getBundleValue( strKEY );
	                            		vErrors.add(strMESSAGE);
										Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
										return;
			                        } catch ( BusinessRuleException e ) {
										e.printStackTrace();
										bError = true ;
										String strKEY     = _ERROR_DATABASE ;
										String strMESSAGE = object.getBundleValue( strKEY );
										vErrors.add(strMESSAGE);
										Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
										return;
			                        } catch ( MissingMandatoryFieldException e ) {
										e.printStackTrace();
										bError = true ;
										logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+"]");
										String strKEY     = _MISSING_FIELD ;
										String strMESSAGE = object.getBundleValue( strKEY );
										vErrors.add(strMESSAGE);
										Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
										return;
									} catch ( GcqsQuerySystemException e ) {
										e.printStackTrace();
										bError = true ;
										logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+"]");
										String strKEY     = _ERROR_QUERY_SYSTEM ;
										// The query-system message is formatted with the value 0
										// as its argument.
										String strMESSAGE = String_helper.format(object.getBundleValue( strKEY ), new Integer(0));
										vErrors.add(strMESSAGE);
										Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
										return;
									} catch ( InvalidValueFormatException e ) {
										e.printStackTrace() ;
										bError = true ;
										String strKEY     = _INVALID_REQUEST ;
										String strMESSAGE = object.getBundleValue( strKEY );
										vErrors.add(strMESSAGE);
										Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
										return;
									} catch ( ParseException e ) {
										e.printStackTrace();
										bError = true ;
										String strKEY     = _INVALID_REQUEST ;
										String strMESSAGE = object.getBundleValue( strKEY );
										vErrors.add(strMESSAGE);
										Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
										return;
									} catch ( GcgcCorruptedRegisterException e ) {
										e.printStackTrace();
										bError = true ;
										logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+"]");
										String strKEY     = _CORRUPTED_REGISTER ;
										String strMESSAGE = object.getBundleValue( strKEY );
										vErrors.add(strMESSAGE);
										Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
										return;
									} catch ( Exception e ) {
										e.printStackTrace();
										bError = true ;
										logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+"]");
			                            String strMESSAGE = e.getMessage() ;
			                            vErrors.add(strMESSAGE);
										Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strMESSAGE, strMESSAGE );
										return;
			                        } finally {
										if(bError) {
											try
											{
												// If building this result throws, the result created
												// at the start of run is stored instead.
												result = constructResult(false);
											}
											catch ( InvalidRequest ir )
											{
												ir.printStackTrace() ;
											}
											catch ( InvalidResult ir )
											{
												ir.printStackTrace() ;
											}
											hmQueries.put(strKey, result);
											hmQueriesState.put(strKey, new Integer(1));
										} // end if
										// The connection goes back to the pool only if one was
										// obtained. A failure before getConnection leaves nothing
										// to free.
										if(conn != null && strDB != null)
										{
											dbPool.freeConnection(strDB, this.getClass().getName(), conn);
										}
										conn = null;
									}
							    }//fin run

							    public void release() {}

						        /**
						         * Returns false so the work is not treated as a daemon.
						         */
						        public boolean isDaemon() {
						            return false;
						        }

							 }//fin thread

							// Now we start the thread
							boolean bScheduled = false;
							try {
								workManager.schedule(new CalculationThread());
								bScheduled = true;
							} finally {
								if (!bScheduled) {
									hmQueriesState.remove(strKey);
								}
							}


						}//end else
							// We have to return the result but the thread is running
					} // end if
					else { // bEjecucion = false, it means the user ask if the query is ready or not.
						// Analyze if we are waiting for the result
						 if (hmQueriesState.containsKey(strKey)){
							// we are already waiting for the result
							intState = (Integer)hmQueriesState.get(strKey);
							if (intState.intValue() == 0){
								// We put this result to indicate that the server is still waiting for the
								// result.
								rs = getResultStateProcess();
							} else {
								// We can return the result of the query and remove it on
								// the internal structures.
								// NOTE: Pay attention to the code in calculatePadiProduc to see how
								// the states and result variables are filled.
								rs = (ICenOpePadiEnelDesaResult)hmQueries.get(strKey);
								// Set the result as ready.
								((ICenOpePadiEnelDesaResult)rs).setReady(1);
								// Remove the information in internal structures
								hmQueries.remove(strKey);
								hmQueriesState.remove(strKey);
							}
						} else {
							// We have to return a result as not ready yet.
							rs = getResultStateProcess();
						}// else

					}

					// getResult reads this business object back for the response.
					object.setBusinessObject(rs);

				} //try
				catch ( InvalidRequest ir ) {
					ir.printStackTrace();
         			String strKEY     = _INVALID_XML_FORMAT ;
         			String strMESSAGE = object.getBundleValue( strKEY );
					throw Exception_helper.convertToCenBusinessRuleException( ir, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
				} catch ( InvalidResult ir ) {
					ir.printStackTrace();
         			String strKEY     = _INVALID_XML_FORMAT ;
         			String strMESSAGE = object.getBundleValue( strKEY );
					throw Exception_helper.convertToCenBusinessRuleException( ir, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
				} catch ( MissingMandatoryFieldException e ) {
					e.printStackTrace();
         			String strKEY     = _INVALID_XML_FORMAT ;
         			String strMESSAGE = object.getBundleValue( strKEY );
					throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
				} catch ( InvalidValueFormatException e ) {
					e.printStackTrace();
         			String strKEY     = _INVALID_XML_FORMAT ;
         			String strMESSAGE = object.getBundleValue( strKEY );
					throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
				} catch ( WorkException e ) {
					e.printStackTrace();
         			String strKEY     = _ERROR_EXECUTING ;
         			String strMESSAGE = object.getBundleValue( strKEY );
					throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
				} //end try




    } // executeBusinessImpl


/*-----------------------------------------------------------------------------------
 	 * PRIVATE METHODS
 	 *---------------------------------------------------------------------------------*/

     private ResultDOMImpl calculatePadiProduc( 
			Request rq,
			java.sql.Connection conn, 
			java.util.ResourceBundle errorBundle) 
				throws BusinessRuleException, MissingMandatoryFieldException, 
					 InvalidValueFormatException, InvalidRequest, InvalidResult, 
					 java.sql.SQLException, GcgcCorruptedRegisterException, 
					 GcqsQuerySystemException, ParseException
		{
			// Five positional arguments for the batch main method. Their order is fixed by that
			// method.
			String[] strargumentos    = new String[5];
			long lonisSecuencialElementos = 0;
			Date dfecha = null;
			boolean  bcommit  = false, bCorrect = false; 
			CenOpePadiEnelDesaRequestDOMImpl rqREQUEST = (CenOpePadiEnelDesaRequestDOMImpl)rq;
            ResultDOMImpl rs = new ResultDOMImpl();
			// Validates again here, because this runs on the worker thread.
			rqREQUEST.validateMandatoryFields();
			CenRqHeaderData header = new CenOpeRqHeaderData(rqREQUEST,conn);
			header.setErrBundle(errorBundle);
			header.setLog(Log.getInstance());
			ICenOpePadiEnelDesaRequest.Global rqGlobal = rqREQUEST.getGlobal();

			// Extract the values
			lonisSecuencialElementos = rqGlobal.getIdSecuencialElementos();
			dfecha             = rqGlobal.getDate();
			bcommit            = rqGlobal.getCommit();

			java.sql.Timestamp tfecha = new java.sql.Timestamp(dfecha.getTime());
		
			// SimpleDateFormat is created per call, so it is never shared between worker threads.
			java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
			
			// Arguments for the batch process: date, commit, sequence id and two disabled flags
			String strfecha = df.format(tfecha);
			// The pattern gives a four-digit year, then a two-digit month and day, joined by
			// hyphens.
			strargumentos[0] = strfecha;
			// String.valueOf gives "true" or "false".
			strargumentos[1] = String.valueOf(bcommit);
			// For a sequence id of 42 this is "42".
			strargumentos[2] = String.valueOf(lonisSecuencialElementos);
			strargumentos[3] = String.valueOf(false);
			strargumentos[4] = String.valueOf(false);	
			// Runs synchronously on the worker thread. Any exception it throws goes up to run,
			// whose finally stores a failed result.
			CenOpePadiEnelBatchProductSection.main(strargumentos);
			bCorrect = true;
			// The result is built only after main returns normally, so a result built here is
			// always marked correct.
			rs = constructResult(bCorrect);
			return rs;
		}

   /**
	 * Construct a simple result informing the final status of the execution<br>
	 *
	 */

    private CenOpePadiEnelDesaResultDOMImpl constructResult(boolean bCorrect)
        throws InvalidResult, InvalidRequest
        {
          // Builds a final result with the correct flag and every message collected in vErrors so
          // far. With no errors, the message list stays empty.
          int iCount = 0;
          int iTotal = 0;
          	String sError = "";

            CenOpePadiEnelDesaResultDOMImpl rs = new CenOpePadiEnelDesaResultDOMImpl();

            rs.setCorrect(bCorrect);

        		// Messages are added in the order they were collected.
        		if (vErrors != null)
                {
                  iTotal = vErrors.size();
                  for(iCount = 0; iCount < iTotal; iCount++)
                  {
                    sError = (String)vErrors.get(iCount);
                    rs.addMensaje(sError);
                  }

                }

			return rs;
        }


   /**
	 * Returns a standard result for the query state process
	 *
	 */
    private ICenOpePadiEnelDesaResult getResultStateProcess()
		throws InvalidResult
	{

		// Returns a new result whose ready flag is 0, the "not ready" answer sent to pollers.
		ICenOpePadiEnelDesaResult result = new CenOpePadiEnelDesaResultDOMImpl();

		// 0: the result is not ready yet
		result.setReady( 0 );

		return result;

	} // getResultStateProcess()
    /*---------------------------------------------------------------------------------
     * GETTERS/SETTERS METHODS
     *---------------------------------------------------------------------------------*/



    /**
    * Getter method for property result.
    *
    * @return Value of property result.
    */
    public Result getResult(ExecuteObject object)
        throws CenBusinessRuleException {

        // Returns whatever executeBusinessImpl stored: a "not ready" result or the finished
        // result.
        Result result = (Result)object.getBusinessObject();
        return result;

        } // getResult()

  /**
	 * The Hashtable for States information
	 */
	private static java.util.Hashtable hmQueriesState = new java.util.Hashtable(_INITIAL_SIZE);

	/**
	 * The Hashtable for results
	 */
	private static java.util.Hashtable hmQueries = new java.util.Hashtable(_INITIAL_SIZE);


}//end
