package com.cydenex.ocen.util;

import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.domain.gcdb.GcdbStatusDBPool;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.RequestDOMImp;
import isf.servlets.Result;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;
import isf.xml.DOMHelper;

import java.sql.Timestamp;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * This file is in charge of loading a separate Thread that's suppossed to ask (poll) the DBPool state
 * with a sequential time. Inside this daemonThread both the Business Tier call to this domain and logs
 * are wrapped.
 * 	<p>This class is a Singleton to avoid multiple thread asking different states.
 *
 */
public class CenDBPoolStatusPollerDaemon implements IWork
{

	// Descriptor file
	private static final String _szPropertiesString = "ocen.util.CenDBPoolStatusPollerDaemon.properties";

	// Properties
	private static final String _szDefaultCountryCode      = "countryCode";
	private static final String _szDefaultLanguageCode     = "languageCode";
	private static final String _szDefaultPollingStatus    = "pollingActive";
	private static final String _szDefaultPollTime         = "pollTime";
	private static final String _szDefaultLogLevel         = "logLevel";

	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
	// Constants for this class
	private static final String CEN_ERR_EXECUTING_METHOD   = "ErrorWhileExecutingMethod";

	/**
	 * Only 1 and 3 get their own branch in run(). Any other value, including the fallback 6, logs
	 * each poll result at trace.
	 */
	private static final int    _INFO_LOG_LEVEL  = 1;
	private static final int    _ERROR_LOG_LEVEL = 3;
	private static final int    _TRACE_LOG_LEVEL = 6;

	/**
	 * Filled from the properties file in initializeClass. Together they choose the locale of the
	 * error bundle.
	 */
	private static Language                    _stLanguage = null;
	private static Country                     _stCountry = null;

	/**
	 * Created once, under _objCreationCriticalRegion, in getInstance. This same object is the work
	 * item handed to the work manager.
	 */
	private static CenDBPoolStatusPollerDaemon _instance              = null;
	/**
	 * True while the work item is scheduled. runClass sets it and run() clears it on exit, so a
	 * second worker cannot be scheduled in between.
	 */
	private static boolean                     _bThrDaemon            = false;
	private static Object                      _objCreationCriticalRegion = new Object();
	private static Log                         _logInstance           = null;
	private static ResourceBundle              _errorBundle           = null;

	// Thread state management
	private static boolean                     _bRunFlag          = true;
	/**
	 * Sleep between polls, in milliseconds. Zero means polling is off: setPollingActive refuses to
	 * start and setPollTime(0) clears the run flag.
	 */
	private static long                        _lDelayMillis      = 0;
	private static int                         _iLogLevel         = 0;

	/**
	 *
	 * Simple constructor. Basically loads all properties and initializes the class
	 */
	private CenDBPoolStatusPollerDaemon ()
	{
		super();

		initializeClass();
	}
	
	/**
	 *
	 * Class Initialization Method. Obtains all properties related to the Auto DB Pool Status
	 * Polling Thread.
	 *
	 * <p>          Properties read from the file:
	 *<ul>
	 *<li>Country Code - Used by the bundle to select the correct error file
	 *<li>Language Code - Used by the bundle to select the correct error file
	 *<li>Polling Status - Activates or Inactivates the polling thread inside the timer
	 *<li>Poll Time - Modify the time between pollings
	 *<li>Log Level -  Modifes what the timer outputs to the log file
	 *</ul>
	 * 
	 * <p>          Properties are referenced by name. They are set as constants
	 *             at the top of this file.
	 */

	private void initializeClass ()
	{
		Properties       ptyPollerDaemon          = null;
		String           szPropertiesData         = null;

		// The log and the locale holders are created before reading properties, because the
		// warnings and the bundle lookup below need them.
		_logInstance = Log.getInstance();
		
		// Initialize all objects
		_stLanguage          = new Language();
		_stCountry           = new Country();

		ptyPollerDaemon          = PropertiesLoader.getInstance().getProperties(_szPropertiesString);
		
		szPropertiesData = ptyPollerDaemon.getProperty(_szDefaultCountryCode);
		if(szPropertiesData == null)
		{
			_logInstance.warning("["  +  new Timestamp(System.currentTimeMillis()).toString()  +  "] Error: Country not found");
		}
		else
		{
			_stCountry.setCountryCode(szPropertiesData);
		}

		szPropertiesData = ptyPollerDaemon.getProperty(_szDefaultLanguageCode);
		if(szPropertiesData == null)
		{
			_logInstance.warning("["  +  new Timestamp(System.currentTimeMillis()).toString()  +  "] Error: Language not found");
		}
		else
		{
			_stLanguage.setLanguageCode(szPropertiesData);
		}

		// Set the resource bundle with country / language from the properties file
		_errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(_stLanguage.getLanguageCode(),_stCountry.getCountryCode()));

		// Set the status of the thread.
		szPropertiesData = ptyPollerDaemon.getProperty(_szDefaultPollingStatus);
		if(szPropertiesData == null)
		{
			_logInstance.warning("["  +  new Timestamp(System.currentTimeMillis()).toString()  +  "] Error: Polling Status not found");
			// A missing poll status or poll time leaves polling off. A missing or bad log level
			// only falls back to trace.
			_bRunFlag = false;
		}
		else
		{
			try
			{
				// Boolean.valueOf never throws. Any text other than "true" (case ignored) simply
				// turns polling off.
				_bRunFlag = (Boolean.valueOf(szPropertiesData)).booleanValue();
			}
			catch( Throwable e  )
			{
				// En caso de error desactivamos el Pool de auto refresco.
				_logInstance.error(                 "["  + new Timestamp ( System.currentTimeMillis() ).toString()  + "]: Error setting Polling Status [" + e.toString() + "]");
				Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_EXECUTING_METHOD, ((CenBdiResourceBundle)_errorBundle).getString(CEN_ERR_EXECUTING_METHOD));					
				_bRunFlag = false;
			}
		}

		// Set the time between pollings.
		szPropertiesData = ptyPollerDaemon.getProperty(_szDefaultPollTime);
		if(szPropertiesData == null)
		{
			_logInstance.warning("["  +  new Timestamp(System.currentTimeMillis()).toString()  +  "] Error: Poll Time not found");
			_bRunFlag = false;
		}
		else
		{
			try
			{
				// Non-numeric text makes Long.valueOf throw NumberFormatException, which disables
				// polling below.
				_lDelayMillis = (Long.valueOf(szPropertiesData)).longValue();
				if(_lDelayMillis == 0)
				{
					_bRunFlag = false;
				}
			}
			catch( Throwable e )
			{
				// En caso de error desactivamos el Pool de auto refresco.
				_logInstance.error(                 "["  + new Timestamp ( System.currentTimeMillis() ).toString()  + "]: Error setting Poll Time [" + e.toString() + "]");
				Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_EXECUTING_METHOD, ((CenBdiResourceBundle)_errorBundle).getString(CEN_ERR_EXECUTING_METHOD));					
				_bRunFlag = false;
			}
		}

		// Set the log level of the thread.
		szPropertiesData = ptyPollerDaemon.getProperty(_szDefaultLogLevel);
		if(szPropertiesData == null)
		{
			_logInstance.warning("["  +  new Timestamp(System.currentTimeMillis()).toString()  +  "] Error: Log Level not found");
			_iLogLevel = _TRACE_LOG_LEVEL;
		}
		else
		{
			try
			{
				// Read as a long and narrowed to int.
				_iLogLevel = (Long.valueOf(szPropertiesData)).intValue();
			}
			catch( Throwable e)
			{
				// En caso de error usamos el nivel de traza.
				_logInstance.error(                 "["  + new Timestamp ( System.currentTimeMillis() ).toString()  + "]: Error setting Log Level [" + e.toString() + "]");
				Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_EXECUTING_METHOD, ((CenBdiResourceBundle)_errorBundle).getString(CEN_ERR_EXECUTING_METHOD));
				_iLogLevel = _TRACE_LOG_LEVEL;
			}
		}
	}

	/**
	 *
	 * This Method starts the Daemon Thread that polls the DBPool.
	 * It has validations to avoid launching multiple threads.
	 */
	private static void runClass()
	{
		Log          logInstance      = null;

		IWorkManager           workManager = null;
		IWorkManagerFactory    workManagerFactory;

		// Debug Section
		Log.getInstance().trace( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: POOL STATUS DAEMON: Testing Daemon Thread" );

		// Callers hold _objCreationCriticalRegion, so this check and the flag update below cannot
		// interleave with another scheduling attempt.
		if( !_bThrDaemon && _bRunFlag)
		{
			logInstance        = Log.getInstance();
			workManagerFactory = WorkManagerHelper.getWorkManagerFactory();

			try
			{
				// Como corresponde el timer al estado de conexiones
				workManager = workManagerFactory.getWorkManager(CenUtilShared.getWorkManagerConexionesEstados());
				
				workManager.schedule(_instance);
				// Set only after schedule succeeds. On failure it stays false, so the next
				// getInstance or setPollingActive(true) tries again.
				_bThrDaemon = true;

				// Debug Section
				Log.getInstance().trace( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: POOL STATUS DAEMON: Running Daemon Thread" );
			}
			catch( CenBusinessRuleException e )
			{
				logInstance.error( "Error [" + e.toString() + "]" );   
				// Debug Section
				Log.getInstance().trace( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: POOL STATUS DAEMON: Interrupted Daemon Thread" );
			}
			catch (WorkException e)
			{
				logInstance.error( "Error [" + e.toString() + "]" );   
				// Debug Section
				Log.getInstance().trace( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: POOL STATUS DAEMON: Interrupted Daemon Thread" );
			}
		}
	}

	/**
	 *
	 * This Method gets instance for the singleton DBPool Status Poller and runs the Daemon Thread if it's
	 * not running and polling is active.
	 */

	public static CenDBPoolStatusPollerDaemon getInstance()
	{
		// Creation, the run-flag check and scheduling share one lock. Concurrent callers get one
		// instance and at most one scheduled worker.
		synchronized(_objCreationCriticalRegion)
		{
			// Debug Section
			Log.getInstance().trace( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: POOL STATUS DAEMON: Asking New Instance" );
			if (null == _instance)
			{
				_instance = new CenDBPoolStatusPollerDaemon();
				// Debug Section
				Log.getInstance().trace( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: POOL STATUS DAEMON: Obtaining Singleton Object" );
			}

			// The Daemon Thread launch could be start just after the instance creation
			if(_bRunFlag)
			{
				// Debug Section
				Log.getInstance().trace( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: POOL STATUS DAEMON: Launching Thread Test" );
				// Runs on every getInstance call. runClass itself does nothing when a worker is
				// already scheduled.
				runClass();
			}
		}
		return _instance;
	}

	/**
	 * This function is the one who really executes the polling method, it is launch by the
	 * Timer (when the Class is instantiate) and keeps alive as a separated Thread in the Server.
	 * This one goes to sleep when it isn't asking (polling) for the pool, and loops while
	 * polling is active.
	 */

	public void run() {

		final String szRequestDrv = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><content method=\"getStatusDBPool\" sessionId=\"apphost.example-7943a4:f7f6efc5c9:-7e13\" authorityId=\"apphost.example.GCCOM.ssn-1\" user=\"21\" userName=\"POLL SERVICE\" language=\"es\" country=\"ES\"></content>";

	     // RequestDOMImp Request Object
	    RequestDOMImp      rq   = null;
	    Result             rs   = null;

	    GcdbStatusDBPool   lsdbpDomain                      = null;

	    try
	    {
	        // The request is built once and reused on every poll. If it cannot be built, the run
	        // flag is cleared and the loop never runs.
	        rq = new RequestDOMImp(DOMHelper.stringToDOM(szRequestDrv));
	    }
	    catch( Throwable e )
	    {
	        // En caso de error apagamos el Pool de auto refresco.
	    	Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_EXECUTING_METHOD, ((CenBdiResourceBundle)_errorBundle).getString(CEN_ERR_EXECUTING_METHOD));
	        _bRunFlag = false;
	    }

	    // setPollingActive(false) or setPollTime(0) end the loop only at this check, after the
	    // current poll and sleep have finished.
	    while (_bRunFlag)
	    {
		    //Mientras el timer esté activado
		    try
		    {
		        lsdbpDomain = new GcdbStatusDBPool();
		        rs = lsdbpDomain.execute(rq);
		        switch(_iLogLevel)
		        {
			        case _INFO_LOG_LEVEL:
				    	// Log Section
				    	_logInstance.info( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: POOL STATUS TRACE [" + rs.toString() + "]" );
			        	break;
			        case _ERROR_LOG_LEVEL:
				    	// Log Section
				    	_logInstance.error( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: POOL STATUS TRACE [" + rs.toString() + "]" );
			        	break;
			        default:
				    	// Log Section
				    	_logInstance.trace( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: POOL STATUS TRACE [" + rs.toString() + "]" );
			        	break;
		        }
		    }
		    catch( Throwable e )
		    {
		        // Log Section
		        _logInstance.error( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: Error while polling POOL STATUS [" + e.toString() + "]" );
	    		// A failed poll is logged and the loop goes on. Only the run flag ends polling.
	    		Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_EXECUTING_METHOD, ((CenBdiResourceBundle)_errorBundle).getString(CEN_ERR_EXECUTING_METHOD));
		    }

			try
			{
		        // The delay is reread each round, so a new setPollTime value applies from the next
		        // sleep. An interrupted sleep is logged and does not end the loop.
		        Thread.sleep(_lDelayMillis);
			}
	        catch( Throwable e )
	        {
	            // Log Section
	            _logInstance.error( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: Error while waiting for next polling [" + e.toString() + "]" );
	    		Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_EXECUTING_METHOD, ((CenBdiResourceBundle)_errorBundle).getString(CEN_ERR_EXECUTING_METHOD));
	        }
	    }

		synchronized(_objCreationCriticalRegion)
		{
			// Cleared under the lock so a later getInstance or setPollingActive(true) can schedule
			// a new worker.
			_bThrDaemon = false;
	    }
	}

	/**
	 * This method sets the polling activity. When activating with a non zero poll time
	 * it also launches the Daemon Thread if it isn't running.
	 */

	public void setPollingActive(boolean bActive)
	{
		synchronized(_objCreationCriticalRegion)
		{
			// Debug Section
			Log.getInstance().trace( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: POOL STATUS DAEMON: Setting Thread Activity [" + bActive + "]" );

			// While the poll time is zero, activation is refused and polling is switched off
			// instead.
			if(bActive && _lDelayMillis != 0)
			{
				_bRunFlag = bActive;
				// Debug Section
				Log.getInstance().trace( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: POOL STATUS DAEMON: Launching Thread Test" );
				runClass();
			}
			else
			{
				_bRunFlag = false;
			}
		}
	}

	/**
	 * This method sets the time of the loop inside the Daemon thread that does the actual
	 * polling job. A zero poll time stops the polling.
	 */

	public void setPollTime(long lPollTime)
	{
		synchronized(_objCreationCriticalRegion)
		{
			// Debug Section
			Log.getInstance().trace( "["  + new Timestamp ( System.currentTimeMillis() ).toString() + "]: POOL STATUS DAEMON: Setting Thread Poll Time [" + lPollTime + "]" );

			// A nonzero value does not restart a stopped loop; setPollingActive(true) does that.
			_lDelayMillis = lPollTime;

			if(lPollTime == 0)
			{
				_bRunFlag = false;
			}
		}
	}

	/**
	 * Nothing to free here; the loop is stopped through the run flag.
	 */
	public void release() {
	}

	public boolean isDaemon() {
	    return true;
	}

}
