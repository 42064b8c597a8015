package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.operacion.helper.CenOpeIndispIndiceEnergyHelper;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

/**
* Main class used to execute Indisp Energy Index Calculation Batch.
**/
public class CenOpeIndispIndiceEnergyMain {
	/**
	 *Constant with string key for the property which contains the User Name.
	 */
	private static final String _USER_NAME = "userName";
	/**
	 *Constant with string key for the property which contains the Language
	 *Code.
	 */
	private static final String _LANGUAGE_CODE = "languageCode";
	/**
	 *Constant with string key for the property which contains the Country
	 *Code.
	 */
	private static final String _COUNTRY_CODE = "countryCode";
	/**
	 *Constant with string key for the property which contains the User Id.
	 */
	private static final String _USER_ID = "userId";
	/**
	 *Constant with string key for the property which contains the Database
	 *Profile name.
	 */
	private static final String _PROFILE = "dbProfile";
	/**
	 *Constant with string key for the property which contains the Profile
	 *Id.
	 */
	private static final String _PROFILE_ID = "userId";
	/**
	 *Constant with string key for the property which contains the Date Format
	 *passed on the command line.
	 */
	private static final String _DATE_INPUT_FORMAT = "dd/MM/yyyy";
	/**
	 *Constant with string key for the property which contains the Batch
	 *Process name.
	 */
	private static final String _OPE_INDISP_NO_GEST_BATCH = "ocen.operacion.batchProcessList.CenOpeIndispIndiceEnergyBatch";
	/**
	 *Constant with the name of the class passed to the connection when the
	 *connection is openned.
	 */
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeIndispIndiceEnergyMain";

	/**
	 * Returns a String representation of the object.
	 * @return String representation of the object.
	 */
	public String toString() 	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Runs the batch for the day of ldtDate. The time is dropped and the day is written as
	 * dd/MM/yyyy in the configured language and country. That text becomes the only argument to
	 * main, so any time within one day gives the same argument.
	 */
	public static void executeProcess(Date ldtDate) {
		Date ldtDateReturn=null;
		Calendar cal=Calendar.getInstance();
		String[] args=new String[1];
		String strdate=null;
		
		Country country = null;
		Language language = null;
		
		String strLanguage = Properties_helper.getPropertyFromNode(_OPE_INDISP_NO_GEST_BATCH,
		CenOpeIndispIndiceEnergyMain._LANGUAGE_CODE);
		
		String strCountry = Properties_helper.getPropertyFromNode(_OPE_INDISP_NO_GEST_BATCH,
		CenOpeIndispIndiceEnergyMain._COUNTRY_CODE);
		
		country = new Country();				
		country.setCountryCode(strCountry);
		
		language = new Language();
		language.setLanguageCode(strLanguage);
		
		// The formatter's locale comes from the same properties node that initialize reads.
		SimpleDateFormat sdf = new SimpleDateFormat(CenOpeIndispIndiceEnergyMain._DATE_INPUT_FORMAT, new Locale(language.getLanguageCode(), country.getCountryCode()));
		
		cal.setTime(ldtDate);
		
		//Reseteamos la fecha inicial a las  0:00:00.
		cal.set(Calendar.HOUR_OF_DAY,0);
		cal.set(Calendar.MINUTE,0);
		cal.set(Calendar.SECOND,0);
		cal.set(Calendar.MILLISECOND,0);
			
		ldtDateReturn=cal.getTime();
				
		Log.getInstance().info("Reference Date gets from client is :" + ldtDateReturn);
		
		if (cal != null)
			strdate=sdf.format(cal.getTime());
		
		args[0]=strdate;
		
		
		main(args);
	}

	/**
	* Main method used from console to execute Indisp Energy Index Calculation Process.
	* @param args list of parameters to be used by the Batch.
	**/
	public static void main(String[] args){
		// The profile name is read here as well because the connection is returned to the pool
		// under it on every exit path.
		String profileDb = Properties_helper.getPropertyFromNode(_OPE_INDISP_NO_GEST_BATCH,
		CenOpeIndispIndiceEnergyMain._PROFILE);
		
		CenOpeRqHeaderData cenOpeRqData=null;
		Date  ldtStartDate=null;
        Date  ldtEndDate=null;
        int iret=0;
		try {
    	    //Log Monitor: Inicializar el proceso Batch.
    	    CenBdiLogMonitor.initExecution("OCENOPCGEIN");
			
			CenOpeIndispIndiceEnergyHelper calcIndex=new CenOpeIndispIndiceEnergyHelper();
			
			// This opens the connection with auto-commit off. Nothing the calculation writes is
			// kept until the commit below.
			cenOpeRqData=CenOpeIndispIndiceEnergyMain.initialize();
			
			//Calculamos la fecha Final
		    ldtEndDate=CenOpeIndispIndiceEnergyHelper.calculateEndDate(args, cenOpeRqData);
			//Calculamos la fecha inicial
		    ldtStartDate=CenOpeIndispIndiceEnergyHelper.calculateStartDate(args, cenOpeRqData, ldtEndDate);

		    //Comprobamos que la fecha inicial es anterior a la final.
		    if (ldtStartDate.before(ldtEndDate)){
			    // Reached only when the start is strictly before the end. Equal dates skip the
			    // calculation, and no commit or rollback is issued.
			    Log.getInstance().trace("[START] Calculate Index Energy Batch Proces. ");
				iret=calcIndex.calculateIndispEnergyNoGestBetweenDates(ldtStartDate,ldtEndDate,cenOpeRqData);
			    Log.getInstance().trace("[END] Calculate Index Energy Batch Proces. ");
				
			    // A return value of 0 commits. Any other value rolls back the whole run.
			    if (iret==0)
			    	cenOpeRqData.getConn().commit();	
			    else {
			    	cenOpeRqData.getConn().rollback();
		    		Log.getInstance().trace("There was and error during Process Batch Execution");
			    }
		    }
		    else {
		    	Log.getInstance().trace("There was and error during Process Batch Execution. Start Date is greater than end date.");
			    }
			try {
				// Pauses 5 seconds (5000 ms) before releasing the connection. On interrupt a
				// rollback is issued, which cannot undo a commit already made above.
				Thread.sleep(5000);
			} catch (InterruptedException e) {
		    	cenOpeRqData.getConn().rollback();
	    		Log.getInstance().trace("There was and error during Process Batch Execution");
			}
			
			Pool.getInstance().freeConnection(profileDb, CenOpeIndispIndiceEnergyMain._CLASS_NAME, cenOpeRqData.getConn());
			cenOpeRqData = null;
			    		
    	    //Log Monitor: End OK.
    	    CenBdiLogMonitor.endExecutionOK();		      		      
		} catch (SQLException e) {
			// Every caught exception takes the same path: rollback, release, and a NOK entry in
			// the Log Monitor. Checked and runtime exceptions do not leave main.
			manageException(cenOpeRqData, profileDb, e);
			cenOpeRqData = null;
		}
		catch (CenBusinessRuleException e) {
			manageException(cenOpeRqData, profileDb, e);
			cenOpeRqData = null;
		}
		catch (Exception ex) {
			manageException(cenOpeRqData, profileDb, ex);
			cenOpeRqData = null;
		}
		finally {
			// cenOpeRqData is null when initialize failed or the connection was already released,
			// so nothing is released in those cases.
			if (cenOpeRqData != null && cenOpeRqData.getConn() != null)
				Pool.getInstance().freeConnection(profileDb, CenOpeIndispIndiceEnergyMain._CLASS_NAME, cenOpeRqData.getConn());
		}
	}	
	
	/**
	 * Metodo que inicializa el objecto contenedor de los datos de sesi?n del proceso batch.
	 * @return objeto cenOpeRqData contenedor de datos sesi?n del proceso batch.
	 * @throws SQLException error de base datos.
	 */
	private static CenOpeRqHeaderData initialize() throws SQLException{
		// Builds the batch session from the properties node: user, profile, language, country, a
		// pooled connection and the error bundle for that locale.
		Pool 					dbPool = null;
		ResourceBundle 			errorBundle = null;
		Connection 				conn = null;
		User  					user = null;
		Profile					profile = null;
		Country                 country = null;
		Language                language = null;
		CenOpeRqHeaderData      batchSessionObject = null;
		String                  strUserName = null;
		String                  strLanguage = null;
		String                  strCountry = null;
		String                  userId = null;
		String                  profileId = null;
		String                  profileDB = null;
		
		strUserName = Properties_helper.getPropertyFromNode(CenOpeIndispIndiceEnergyMain._OPE_INDISP_NO_GEST_BATCH,
		CenOpeIndispIndiceEnergyMain._USER_NAME);
		strLanguage = Properties_helper.getPropertyFromNode(CenOpeIndispIndiceEnergyMain._OPE_INDISP_NO_GEST_BATCH,
		CenOpeIndispIndiceEnergyMain._LANGUAGE_CODE);
		strCountry = Properties_helper.getPropertyFromNode(CenOpeIndispIndiceEnergyMain._OPE_INDISP_NO_GEST_BATCH,
		CenOpeIndispIndiceEnergyMain._COUNTRY_CODE);
		userId = Properties_helper.getPropertyFromNode(CenOpeIndispIndiceEnergyMain._OPE_INDISP_NO_GEST_BATCH,
		CenOpeIndispIndiceEnergyMain._USER_ID);
		// _PROFILE_ID uses the same key as _USER_ID ("userId"), so the profile id and the user id
		// are read from the same property value.
		profileId = Properties_helper.getPropertyFromNode(CenOpeIndispIndiceEnergyMain._OPE_INDISP_NO_GEST_BATCH,
		CenOpeIndispIndiceEnergyMain._PROFILE_ID);
		profileDB = Properties_helper.getPropertyFromNode(CenOpeIndispIndiceEnergyMain._OPE_INDISP_NO_GEST_BATCH,
		CenOpeIndispIndiceEnergyMain._PROFILE);
		
		//	Creamos los objetos que contiene la información de la cabecera de la petición
		dbPool = Pool.getInstance();
		// The pool is given CenOpeAlarmIndispThread's class name as the owner label here and in
		// manageException, while main releases with _CLASS_NAME.
		conn = dbPool.getConnection(profileDB, new CenOpeAlarmIndispThread().getClass().getName());
		// With auto-commit off, only main's explicit commit makes the calculation's changes
		// permanent, and the rollback paths rely on this.
		conn.setAutoCommit(false);
		
		//	Creamos los componentes del objeto header
		user = new User();
		// Long.parseLong throws NumberFormatException when the property is missing or not numeric.
		// That is not an SQLException, so it reaches main's generic catch.
		user.setId(Long.parseLong(userId));
		user.setName(strUserName);
		
		country = new Country();				
		country.setCountryCode(strCountry);
		
		language = new Language();
		language.setLanguageCode(strLanguage);
		
		profile = new Profile();
		profile.setId(Long.parseLong(profileId));
		
		errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale(language.getLanguageCode(), country.getCountryCode()));
		
		//objeto contenedor de datos de sesión para el proceso batch.
		batchSessionObject = new CenOpeRqHeaderData(conn, user, profile,language,country);
		batchSessionObject.setErrBundle(errorBundle);
		
		
		return batchSessionObject;
	}
	
	/**
	 * Captura la excepcion lanzada liberando los recursos reservados y loguándolos a su vez.
	 * @param batchSession variable general de la sesión del proceso batch.
	 * @param profileDB perfil de base de datos de la conexión.
	 * @param exc excepción capturada.
	 */
	private static void manageException(CenOpeRqHeaderData batchSession,String profileDB,Throwable exc){
		// If the rollback or release throws, that SQLException is logged instead of the original
		// exception.
		try{
			//La sesión puede no existir si la inicialización ha fallado
			if (batchSession != null && batchSession.getConn() != null) {
				// When initialize failed before a session existed, only the Log Monitor entry is
				// written.
				batchSession.getConn().rollback();
				Pool.getInstance().freeConnection(profileDB,new CenOpeAlarmIndispThread().getClass().getName(), batchSession.getConn());
			}
			CenOpeIndispIndiceEnergyMain.treatException(exc);
		} 
		catch(SQLException ex){
			CenOpeIndispIndiceEnergyMain.treatException(ex);
		}
	}
	
	/**
	 * Escribe en el sistema Log Monitor la excepción ocurrida.
	 * @param e variable que contiene la excepción acaecida.
	 */
	private static void treatException(Throwable e) {
		//Log Monitor: Error
		CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(),e));
	}
}
