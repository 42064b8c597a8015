/*
 * Runs the automatic PTCC state-change batch once, for a reference date. main registers the run
 * with the log monitor, starts the interfaces and builds a session header from batch properties
 * with a pooled connection whose auto-commit is off. If the monitor allows the run, it derives the
 * date and calls CenOpePtccChangeAutomaticState.changeStatePtcc, committing only on a zero result.
 * Every exception routes to manageException, which rolls back, releases the connection and ends
 * the monitored run as failed. executeProcess lets other code trigger the same run for a given
 * date by turning it into the single text argument that main parses.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiStartupInterfacesLauncher;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpePtccChangeAutomaticStatMain {

	private static final String _USER_NAME = "userName";
	private static final String _LANGUAGE_CODE = "languageCode";
	private static final String _COUNTRY_CODE = "countryCode";
	private static final String _USER_ID = "userId";
	private static final String _PROFILE = "dbProfile";
	private static final String _PROFILE_ID = "userId";
	private static final String _DATE_INPUT_FORMAT = "dd/MM/yyyy";
	private static final String _OPE_PTCC_BATCH_PROPERTY = "ocen.operacion.batchProcessList.CenOpePtccChangeAutomaticStateBatch";
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpePtccChangeAutomaticStatMain";
	
	@Override
	public String toString(){
		return ObjectAnalyzer.toString(this, false, true);    
	}
	
	/**
	 * The database profile is read before the try block so that the catch handlers and the finally
	 * block can release the connection under the same profile.
	 */
	public static void main(String[] args){		
		
		String profileDb      = Properties_helper.getPropertyFromNode(_OPE_PTCC_BATCH_PROPERTY, _PROFILE);		
				
		CenOpeRqHeaderData cenOpeRqData = null;
		Date ldtDate = null;			
		int iret = 0;
		String sAuxP = null;
		
	    try {
	    	CenBdiLogMonitor.initExecution("CENPTCCSTATCHANGE");
			CenBdiStartupInterfacesLauncher.startup();    	
			
	    	cenOpeRqData = initialize();    		
	    	
	    	// When the monitor disables the run, nothing is executed and the connection is not
	    	// released in this branch; the finally block releases it because cenOpeRqData is still
	    	// non-null.
	    	if(CenBdiLogMonitor.getEnableExecution(cenOpeRqData.getConn(), "CENPTCCSTATCHANGE")) {
				/**
				 * Initial Log.
				 */
				Log.getInstance().trace("[INICIO] Proceso Batch Cambio de Estado automático PTCC. ");
				   		
				//Obtención de fecha de referencia
				ldtDate = calculateDate(args, cenOpeRqData);
	    		
				/**
				 * Unit of work
				 */
				iret = CenOpePtccChangeAutomaticState.changeStatePtcc(ldtDate, cenOpeRqData);
				
				// Any nonzero result is logged but not committed, and the connection is still
				// released below.
				if (iret == 0){
					cenOpeRqData.getConn().commit();
				}else{
				    Log.getInstance().error("Error en la ejecución del proceso Batch Cambio de Estado automático PTCC");   	    	
				} 
				Log.getInstance().trace("[FIN] Proceso Batch Cambio de Estado automático PTCC");
				
				// Waits five seconds before releasing the connection; an interruption is only
				// logged and does not stop the release.
				try {
					Thread.sleep(5000);
				}catch(InterruptedException e){
					/**
					 * Log interrupted execution message.
					 */
					Log.getInstance().error("Error en la ejecución de la parada del proceso Batch");
				}
			    Pool.getInstance().freeConnection(profileDb, _CLASS_NAME, cenOpeRqData.getConn());
			    // Clearing the reference stops the finally block from releasing the same
			    // connection twice.
			    cenOpeRqData = null;
	    	}
	    	CenBdiLogMonitor.endExecutionOK();
		}catch(SQLException e) {
			// The three handlers behave the same way; manageException has already released the
			// connection, so clearing the reference stops the finally block from releasing it
			// again.
			manageException(cenOpeRqData, profileDb, e);
			cenOpeRqData = null;
			return;
	    } catch(CenBusinessRuleException e) {
	    	manageException(cenOpeRqData, profileDb, e);
	    	cenOpeRqData = null;
	    	return;
	    } catch(Exception ex) {
	    	manageException(cenOpeRqData, profileDb, ex);
	    	cenOpeRqData = null;
	    	return;
	    } finally {
		    // cenOpeRqData is null when initialize threw before returning or the connection was already
		    // released, so there is nothing to release then.
		    if(cenOpeRqData != null && cenOpeRqData.getConn() != null) {
		    	Pool.getInstance().freeConnection(profileDb, _CLASS_NAME, cenOpeRqData.getConn());
		    }
		}
	}

	/**
	 * Gives the midnight of the reference day: for example, a current time of 14:35:10.250 becomes
	 * 00:00:00.000 of the same day.
	 */
	private static Date calculateDate(String[] args, CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException {
		
		Date     ldtDateReturn = null;
		Date     ldtDate = null;
		Calendar cal = Calendar.getInstance();
		Locale locale = null;
		SimpleDateFormat df = null;
		
		try {
			// Exactly one argument is parsed as day/month/year with the configured language and
			// country; no arguments, or two or more, use the current time.
			if (args.length == 1) {
				locale = new Locale(cenOpeRqData.getLanguage().getLanguageCode(), cenOpeRqData.getCountry().getCountryCode());
				df = new SimpleDateFormat(_DATE_INPUT_FORMAT, locale); 		
				Log.getInstance().info("Fecha/Hora introducida por parametro es :"+args[0]);
				ldtDate = df.parse(args[0]);
			}
			else {
				ldtDate = new Date();
			}
			cal.setTime(ldtDate);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			ldtDateReturn = cal.getTime();
			ldtDateReturn = CenOpeDateHelper.resetDateInProcess(ldtDateReturn);
			Log.getInstance().info("Fecha de Referencia es :"+ldtDateReturn);
		} catch(ParseException e) {
			// A malformed argument becomes a business rule exception built with the session's
			// error bundle, which main then handles through manageException.
			throw CenOpeTreatExceptions.getBusinessRuleException(
					e,
					cenOpeRqData.getErrBundle());
		}
				
		return ldtDateReturn;
	}
	
	/**
	 * The connection is taken first and auto-commit is switched off, so the batch writes become
	 * permanent only through the explicit commit in main.
	 */
	private static CenOpeRqHeaderData initialize() throws SQLException{
		
		Pool dbPool = null;
		ResourceBundle errorBundle = null;
		Connection conn = null;
		User user = null;
		Profile profile = null;
		Country country = null;
		Language language = null;
		CenOpeRqHeaderData batchSessionObject = null;
		
		String strUserName = Properties_helper.getPropertyFromNode(_OPE_PTCC_BATCH_PROPERTY, _USER_NAME);
		String strLanguage = Properties_helper.getPropertyFromNode(_OPE_PTCC_BATCH_PROPERTY, _LANGUAGE_CODE);
		String strCountry = Properties_helper.getPropertyFromNode(_OPE_PTCC_BATCH_PROPERTY, _COUNTRY_CODE);
		String userId = Properties_helper.getPropertyFromNode(_OPE_PTCC_BATCH_PROPERTY, _USER_ID);
		String profileId = Properties_helper.getPropertyFromNode(_OPE_PTCC_BATCH_PROPERTY, _PROFILE_ID);
		String profileDB = Properties_helper.getPropertyFromNode(_OPE_PTCC_BATCH_PROPERTY, _PROFILE);
		
		dbPool = Pool.getInstance();
		conn = dbPool.getConnection(profileDB, new CenOpePtccChangeAutomaticStatMain().getClass().getName());
		conn.setAutoCommit(false);
		
		user = new User();
		// The user and profile ids must be numeric strings; otherwise Long.parseLong throws
		// NumberFormatException, which reaches the general Exception handler in main.
		user.setId(Long.parseLong(userId));
	 	user.setName(strUserName);

		country = new Country();
		country.setCountryCode(strCountry);
							
		language = new Language();
		language.setLanguageCode(strLanguage);
		    
	    profile = new Profile();
		profile.setId(Long.parseLong(profileId));

		// The message bundle is loaded for the configured language and country;
		// ResourceBundle.getBundle throws MissingResourceException if no matching bundle is found.
		errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", 
					new Locale(language.getLanguageCode(), country.getCountryCode()));		
		
		batchSessionObject = new CenOpeRqHeaderData(
				conn, 
				user,  
				profile,
				language, 
				country);

		batchSessionObject.setErrBundle(errorBundle);
		
		return batchSessionObject;
	}

	/**
	 * With a live session, the work is rolled back and the connection is released before the
	 * failure is recorded; if either step throws SQLException, that error is recorded instead of
	 * the original.
	 */
	private static void manageException(CenOpeRqHeaderData batchSession, String profileDB, Throwable exc) {
	 
	  // No session or connection yet (initialization failed): only record the error
	  if (batchSession == null || batchSession.getConn() == null) {
		  treatException(exc);
		  return;
	  }
	  try {
		  batchSession.getConn().rollback();
	      Pool.getInstance().freeConnection(profileDB, new CenOpePtccChangeAutomaticStatMain().getClass().getName(), batchSession.getConn());
	      treatException(exc);
	  } catch (SQLException ex) {
		  treatException(ex);
	  }
	}

	/**
	 * Closes the monitored run as failed, with a message built from the exception text.
	 */
	private static void treatException (Throwable e){
	    
	   CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
   	}
	
	/**
	 * The date is truncated to midnight, formatted as dd/MM/yyyy and passed as the only argument,
	 * so main takes the one-argument parsing path in calculateDate.
	 */
	public static void executeProcess(Date ldtDate) {
		
		Date     ldtDateReturn = null;
		Calendar cal = Calendar.getInstance();
		
		String [] args = new String[1];
		
		String strdate = null;
		
		SimpleDateFormat sdf = new SimpleDateFormat(_DATE_INPUT_FORMAT);
		
		cal.setTime(ldtDate);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		ldtDateReturn = cal.getTime();
		Log.getInstance().info("Fecha de Referencia recibida de cliente es :" + ldtDateReturn);
		
		if(cal != null){							
			strdate = sdf.format(cal.getTime());		
		}
   		
		args[0] = strdate;
    	main(args);
	}	
	
}
