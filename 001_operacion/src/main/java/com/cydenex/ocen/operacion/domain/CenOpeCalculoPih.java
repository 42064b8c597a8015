/*
 * Runs the PIH batch calculation in the background and lets the caller poll for its outcome with
 * repeated requests. Each call builds a key from session id, user and idSecuencialElementos and
 * checks it in three static tables shared by every instance and thread: a state table (0 while
 * running, 1 when finished), a result table and an error table. On the first request with the
 * execution flag set, a GenerationThread work item is scheduled. It runs calculatePIH, which
 * starts CenOpeCalculoPIHBatch with five string arguments, then stores the result or an error
 * message under the key. Later requests with the same key get a waiting result until the state
 * turns 1. After that they receive the stored result, or an exception carrying the stored error,
 * and the key's entries are removed.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeCalculoPIHRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCalculoPIHResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCalculoPIHRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCalculoPIHResult;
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
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * 	Metodo Invocador del proceso batch que realiza el calculo de la PIH.
 */
public class CenOpeCalculoPih extends CenOpeStandardService
{
	/**
	 * Resource bundle family loaded with the request's language and country; the worker thread
	 * uses the loaded bundle to find the database profile name.
	 */
	private static final String 					szBundleClassName 				= "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private static final int 						_INITIAL_SIZE		= 10;
	/**
	 * Key to state: _INPUT (0) means the calculation is scheduled or running, 1 means it finished
	 * with either a result or an error. It is static, so all requests on this server see the same
	 * entries.
	 */
	private static Hashtable 						hmQueriesState 		= new Hashtable( _INITIAL_SIZE );
	/**
	 * Key to the finished ResultDOMImpl; it is written before the state becomes 1 on success.
	 */
	private static Hashtable 						hmQueries 			= new Hashtable( _INITIAL_SIZE );
	/**
	 * Key to the error message of a failed run; its presence is what makes a finished poll throw
	 * instead of returning a result.
	 */
	private static Hashtable 						hmErrors			= new Hashtable( _INITIAL_SIZE );	
	private static final int		_INPUT			= 0;
	/**
	 * Business error code attached to every CenBusinessRuleException this class raises.
	 */
	private static final int 		_ERROR_BUSSINES_CODE 				= -100;	
	
	/**
	 *Invocador del proceso batch que realiza el calculo de la PIH.
	 */
	public CenOpeCalculoPih()
	{
		super();
	}
	/**
	 * Dumps the information about this class
	 *
	 * @return the formated information about this class
	 */
	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString( this, false, true );
	}
	/**
	 * Execution of business logic methods 
	 *
	 * @param eo with the required data for the execution of the business logic
	 * @throws CenBusinessRuleException if an application error was detected
	 */
    public void executeBusiness(ExecuteObject eo) throws CenBusinessRuleException
	{
		// All work, including scheduling of the background calculation, happens in
		// executeBusinessImpl; getResult then reads what it stored.
		executeBusinessImpl( eo );
	}
    /**
     * Returns the business object that executeBusinessImpl set: either a waiting result with ready
     * 0 or the finished result with ready 1.
     */
    public Result getResult( ExecuteObject eo ) throws CenBusinessRuleException
    {
        Result rs = ( Result )eo.getBusinessObject();

        return rs;
    }
	/**
	 * Implementation of business logic methods (execution)
	 *
	 * @param eoExecuteObject with the required data for the execution of the business logic
	 * @throws CenBusinessRuleException if an application error was detected
	 */
    private void executeBusinessImpl(ExecuteObject eoExecuteObject)
    throws CenBusinessRuleException
    {
        String strKEY                   = null,
               strMESSAGE               = null;
        // Captured together with strKey, errorBundle and eoExecuteObject by the local
        // GenerationThread class, so it is used from the worker thread after this method has
        // returned.
        Log logInstance = Log.getInstance();
        Integer intState = null;
        Request rqRequest = eoExecuteObject.getRequest();

        Result rResult = null;
        Language lLanguage = null;
        Country country = null;
        
        try
        {
            rResult = new ResultDOMImpl();
            lLanguage = rqRequest.getLanguage();
            country = rqRequest.getCountry();
            // The bundle is built here on the request thread because the worker needs it later to
            // resolve the database profile.
            ResourceBundle errorBundle = ResourceBundle.
            getBundle(szBundleClassName,
                      new Locale(lLanguage.getLanguageCode(),
                                 country.getCountryCode()));
            
            ICenOpeCalculoPIHRequest.Global pGlobal = null;

            boolean bEjecucion = false;
            
            // The request must be a CenOpeCalculoPIHRequestDOMImpl; any other type fails with a
            // ClassCastException, which none of the catch blocks below handle.
            CenOpeCalculoPIHRequestDOMImpl pihRq = ( CenOpeCalculoPIHRequestDOMImpl ) rqRequest;
            
            // Missing or badly formatted fields end here, through the
            // MissingMandatoryFieldException and InvalidValueFormatException handlers, before any
            // table is touched.
            pihRq.validateMandatoryFields( );
            
            pGlobal = pihRq.getGlobal();
            
            // The key is a plain concatenation; for example session "S1", user "U" and id 42 give
            // "S1U42". A later poll must repeat all three values to find the same entry.
            String strKey = eoExecuteObject.getRequest().getSessionId() + 
                     eoExecuteObject.getRequest().getUser() + 
                     pGlobal.getIdSecuencialElementos();
            bEjecucion = pGlobal.getEjecucion();            
            
            if( hmQueriesState.containsKey( strKey ) )
            {
                // la lista ya existe la buscamos en la tabla de estados
                // debera haber sido inicializada de forma asincrona al
                // ser invocado por primera vez
                intState = ( Integer )hmQueriesState.get( strKey );
                
                // State still _INPUT means the worker has not finished, so only a not-ready result
                // is returned and the tables are left untouched.
                if( intState.intValue( ) == _INPUT )
                {
                    rResult = ( Result )getResultStateProcess( false );
                }
                else
                {
                    // una vez procesada, recuperamos la respuesta, codificada
                    // en un Object de la clase ICenOpeCalculoPIHResult
                    // y la borramos de las tablas de estados y datos
                    rResult = ( ICenOpeCalculoPIHResult )hmQueries.get( strKey );
                    // Removing the state and result ends this key's run, so the next request with
                    // the execution flag for the same key schedules a new calculation.
                    hmQueriesState.remove( strKey );
                    hmQueries.remove( strKey );

                    if( hmErrors.containsKey( strKey ) )
                    {
                        String strError = ( String ) hmErrors.get( strKey );
                        hmErrors.remove( strKey );

                        // A failed run is reported only once: the message is removed first and
                        // then raised with code -100.
                        throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, strError, strError );
                    }
                    else
                    {
                        ( ( ICenOpeCalculoPIHResult ) rResult ).setReady( 1 );
                    }
                }
            }
            else
            {
                // si la lista no existe y se pide la ejecucion, la ponemos
                // en marcha, para que se vaya procesando de forma asincrona
                // y ponemos su estado a _INPUT
                rResult = ( Result )getResultStateProcess( false );
                // putIfAbsent on the Hashtable checks and inserts atomically. Of two concurrent
                // first requests with the same key, only the one that inserts _INPUT schedules the
                // work; the other just returns the waiting result.
                if (bEjecucion && hmQueriesState.putIfAbsent( strKey, new Integer( _INPUT ) ) == null)
	                {
	                	IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
	                	// Work items go to the work manager whose name CenOpeShared gives as the
	                	// default, not to a thread started here.
	                	IWorkManager workManager = workManagerFactory.getWorkManager( CenOpeShared.getWorkManagerParteDefault() );

	                	// Local work item whose run executes on a work-manager thread; it reports
	                	// back only through the static tables, never through the return value.
	                	class GenerationThread implements IWork
                    {
                        public void run()
                        {
                            Pool dbPool = null;
                            Connection conn = null;
                            String strDB = null;
                
                            try
                            {
                                // The profile name comes from the bundle captured at request time;
                                // strDB stays null if this call throws, which the finally block
                                // checks.
                                strDB = CenFilePropertiesHelper.
                                getProfileNameOPE(errorBundle);
                                dbPool = Pool.getInstance();
                                // The local class name is passed as the owner when the connection
                                // is taken and again when it is freed, so both calls use the same
                                // pair.
                                conn = dbPool.getConnection(strDB,getClass().getName());
                                conn.setAutoCommit( false );
                                // calculatePIH runs fully before the put; the state becomes 1 only
                                // after the result is stored, so a poll that sees 1 on success
                                // also finds the result.
                                hmQueries.put( strKey,
                                calculatePIH(eoExecuteObject.
                                getRequest() ) );
                                hmQueriesState.put( strKey,
                                                    new Integer( 1 ) );
                
                            }
                            catch ( SQLException e )
                            {
                                e.printStackTrace();
                
                                logInstance.error( "[" +
                                new Timestamp( System.
                                               currentTimeMillis() ).
                                toString() + "]: Error [" +
                                e.toString() + "]" );
                                // Each failure branch sets the state to 1 and records a localized
                                // or raw message, so the next poll throws it instead of waiting
                                // forever.
                                String strKEY = "ErrorWhileOperatingDatabase";
                                String strMESSAGE = eoExecuteObject.getBundleValue( strKEY );
                                hmQueriesState.put( strKey,
                                new Integer( 1 ) );
                                hmErrors.put( strKey, strMESSAGE );
                            }
                            catch (BusinessRuleException be)
                            {
                                be.printStackTrace();
                                logInstance.error("["+new Timestamp(System.
                                currentTimeMillis()).
                                    toString()+"]: Error ["+be.
                                toString()+"]");
                                hmQueriesState.put(strKey, new Integer(1));
                                hmErrors.put(strKey, be.
                                    getErrorDescription());
                            }
                            catch ( InvalidResult e )
                            {
                                e.printStackTrace();
                                logInstance.error( "[" +
                                new Timestamp( System.currentTimeMillis() ).
                                toString() + "]: Error [" +
                                e.toString() + "]" );
                                
                                String strKEY = "InvalidXMLFormat";
                                String strMESSAGE = eoExecuteObject.getBundleValue( strKEY );
                                hmQueriesState.put( strKey,
                                                    new Integer( 1 ) );
                                hmErrors.put( strKey, strMESSAGE );
                            }
                            
                            catch ( InvalidRequest e )
                            {
                                e.printStackTrace();
                                logInstance.error( "[" +
                                new Timestamp( System.currentTimeMillis() ).
                                toString() + "]: Error [" +
                                e.toString() + "]" );

                                String strKEY = "InvalidXMLFormat";
                                // The bundle text is formatted with the value of _INPUT (0) as its
                                // argument.
                                String strMESSAGE = String_helper.format( eoExecuteObject.getBundleValue( strKEY ), new Integer( _INPUT ) );
                                hmQueriesState.put( strKey,
                                                    new Integer( 1 ) );
                                hmErrors.put( strKey, strMESSAGE );
                            }
                            
                            catch ( GcgcCorruptedRegisterException e )
                            {
                                e.printStackTrace();
                                logInstance.error( "[" +
                                new Timestamp( System.currentTimeMillis() ).
                                toString() + "]: Error [" +
                                e.toString() + "]" );

                                String strKEY = "ErrorWhileExecutingMethod";
                                String strMESSAGE = String_helper.format( eoExecuteObject.getBundleValue( strKEY ), new Integer( _INPUT ) );
                                hmQueriesState.put( strKey,
                                                   new Integer( 1 ) );
                                hmErrors.put( strKey, strMESSAGE );
                            }
                            
                            catch (GcqsQuerySystemException e) {
                                // Query system failures are recorded under the
                                // ErrorWhileExecutingMethod bundle message, formatted with 0.
                                String strKEY =
                                    "ErrorWhileExecutingMethod";
                                String strMESSAGE =
                                        String_helper.format(eoExecuteObject
                                                             .getBundleValue(strKEY),
                                                             new Integer(0));

                                e.printStackTrace();
                                Exception_helper.convertToCenBusinessRuleException(e,
                                                                                   _ERROR_BUSSINES_CODE,
                                                                                   strKEY,
                                                                                   strMESSAGE);
                                hmQueriesState.put( strKey,
                                                    new Integer( 1 ) );
                                hmErrors.put( strKey, strMESSAGE );
                            }
                            catch ( Exception e )
                            {
                                e.printStackTrace();
                                logInstance.error( "[" +
                                new Timestamp( System.currentTimeMillis() ).
                                toString() + "]: Error [" +
                                e.toString() + "]" );

                                // Falls back to toString when the exception carries no message, so
                                // the stored error is never a null value.
                                String strMESSAGE = e.getMessage() != null ? e.getMessage() : e.toString();
                                hmQueriesState.put( strKey,
                                                    new Integer( 1 ) );
                                hmErrors.put( strKey, strMESSAGE );
                            }
                            finally
                            {
                                //close connection
                                if (conn != null && strDB != null)
                                {
                                    dbPool.freeConnection(strDB,
                                                getClass().getName(),
                                                          conn);
                                }
                                conn = null;
                            }
                        }
                        
                            /**
                             * Nothing is held that needs releasing when the work manager stops
                             * this item.
                             */
                            public void release() 
                            { 
                               
                            } 

                            public boolean isDaemon() 
                            { 
                               // Reports the item as not long-lived to the work manager.
                               return false; 
                            } 

                   } 
                        // If schedule throws, for instance a WorkException, the _INPUT entry is
                        // removed so the key is not left waiting forever and a later request can
                        // try again. The exception still reaches the WorkException handler below.
                        boolean bScheduled = false;
                        try {
                            workManager.schedule( new GenerationThread() );
                            bScheduled = true;
                        } finally {
                            if (!bScheduled) {
                                hmQueriesState.remove(strKey);
                            }
                        }
                            
                                  
                   }
            }
            // Stored for getResult; executeBusinessImpl itself returns nothing.
            eoExecuteObject.setBusinessObject( rResult );
            }
        catch ( InvalidResult ir )
        {
            // Each handler maps a request-side failure to a CenBusinessRuleException with code
            // -100 and a bundle message. Only this one formats its message with 1 instead of 0.
            strKEY = "InvalidXMLFormat";
            strMESSAGE = String_helper.format( eoExecuteObject.getBundleValue( strKEY ),
                                               new Integer( 1 ) );
            throw Exception_helper.convertToCenBusinessRuleException( ir,
                                                                      _ERROR_BUSSINES_CODE,
                                                                      strKEY,
                                                                      strMESSAGE );
        }
        catch (InvalidRequest ir)
        {
            strKEY = "InvalidXMLFormat";
            strMESSAGE = String_helper.format(eoExecuteObject.getBundleValue(strKEY),
                                              new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(ir,
                                                                     _ERROR_BUSSINES_CODE,
                                                                     strKEY,
                                                                     strMESSAGE);
        }
        catch (MissingMandatoryFieldException e)
        {
            strKEY = "InvalidXMLFormat";
            strMESSAGE = String_helper.format(eoExecuteObject.getBundleValue(strKEY),
                                              new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                     _ERROR_BUSSINES_CODE,
                                                                     strKEY,
                                                                     strMESSAGE);
        }
        catch (InvalidValueFormatException e)
        {
            strKEY = "InvalidXMLFormat";
            strMESSAGE = String_helper.format(eoExecuteObject.getBundleValue(strKEY),
                                              new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                     _ERROR_BUSSINES_CODE,
                                                                     strKEY,
                                                                     strMESSAGE);
        }
        catch (WorkException e)
        {
            // Reached when the work manager cannot be obtained or refuses the item; the key's
            // state entry has already been removed.
            strKEY = "ErrorWhileExecutingMethod";
            strMESSAGE = String_helper.format(eoExecuteObject.getBundleValue(strKEY),
                                              new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                     _ERROR_BUSSINES_CODE,
                                                                     strKEY,
                                                                     strMESSAGE);
        }
    }
	
	/**
	 * Calcula la PIH lanzando el proceso batch CenOpeCalculoPIHBatch.
	 * 
	 * @param rqRequest
	 * @return Result
	 * @throws BusinessRuleException
	 * @throws MissingMandatoryFieldException
	 * @throws InvalidValueFormatException
	 * @throws InvalidRequest
	 * @throws InvalidResult
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 */
    private ResultDOMImpl calculatePIH(Request rqRequest)
        throws BusinessRuleException,
               MissingMandatoryFieldException,
               InvalidValueFormatException,
               InvalidRequest, InvalidResult,
               SQLException, GcgcCorruptedRegisterException,
               GcqsQuerySystemException {
        
        // Runs on the worker thread; the connection opened by the caller is not passed in, so this
        // method receives only the request.
        long idSecuencialElementos = 0L;
        java.sql.Date dFecReport = null;
        String[] strArguments = null;
        String strfecha = null;        
        Timestamp tsFec = null;
        
        ICenOpeCalculoPIHRequest.Global globalRequest = null;
		CenOpeCalculoPIHRequestDOMImpl pihRq = (CenOpeCalculoPIHRequestDOMImpl)rqRequest;
		// Validation repeats here because this method receives only the raw request from the
		// worker thread.
		pihRq.validateMandatoryFields( );
		ResultDOMImpl rs = new ResultDOMImpl();
		ICenOpeCalculoPIHResult res = new CenOpeCalculoPIHResultDOMImpl();
		
		globalRequest = pihRq.getGlobal();

		idSecuencialElementos = globalRequest.getIdSecuencialElementos();
   		// The request date becomes a java.sql.Date and then a Timestamp with the same
   		// milliseconds; only its year, month and day survive the formatting below.
   		dFecReport = new java.sql.Date(globalRequest.getDate().getTime());
   		tsFec = new java.sql.Timestamp(dFecReport.getTime());   		
		
   		// A new SimpleDateFormat is created per call; the batch receives the date as a yyyy-MM-dd
   		// string.
   		SimpleDateFormat dfformat = new SimpleDateFormat("yyyy-MM-dd");
   		
		strfecha = dfformat.format(tsFec);
		//5 argumentos: fecCalculo, bGenerarFactura, idSecuencialElementos, 
		//bLogFicheroAdicional, bLogBdAdicional
		strArguments = new String[5];
		// Argument order follows the comment above. For id 42 the array is the formatted date,
		// "true", "42", "false", "false", meaning an invoice is generated and no extra file or
		// database logging is requested.
		strArguments[0] = strfecha;
		strArguments[1] = String.valueOf(true);
		strArguments[2] = String.valueOf(idSecuencialElementos);
		strArguments[3] = String.valueOf(false);
		strArguments[4] = String.valueOf(false);
        //lanzamos el calculo de la PIH del batch
		com.cydenex.ocen.operacion.domain.CenOpeCalculoPIHBatch.main(strArguments);
		//The PIH has been properly calculated !
		rs = (ResultDOMImpl)res;
		// Any exception from the batch reaches GenerationThread.run, which records it as this
		// key's error.
		return rs;
	}
   /**
    * Modela un XML para situaciones de Espera y Errores.
    *  
    * @param bError
    * @return Result
    * @throws InvalidResult
    */
	private ICenOpeCalculoPIHResult getResultStateProcess( boolean bError ) throws InvalidResult
	{
		// Builds a fresh result each time; bError false gives ready 0 (still waiting) and true
		// gives ready 1. Every call in this class passes false.
		ICenOpeCalculoPIHResult result = new CenOpeCalculoPIHResultDOMImpl();

		if( !bError )
		{
			result.setReady( 0 );
		}
		else
		{
			result.setReady( 1 );
		}

		return result;
	}
}
