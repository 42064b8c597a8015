package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiStartupInterfacesLauncher;
import com.cydenex.ocen.bdi.comun.helper.CenBdtThreadSessionHelper;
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
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Clase principal del proceso OCENOPAID: limitaciones automáticas, generación
 * de indisponibilidades por limitaciones, asociación de energías a
 * indisponibilidades y generación de ineficiencias. Cada parte puede estar
 * operativa de forma independiente.
 */
public class CenOpeAlarIndispMainGeneration {

  private static final String _USER_NAME = "userName";
  private static final String _LANGUAGE_CODE = "languageCode";
  private static final String _COUNTRY_CODE = "countryCode";
  private static final String _USER_ID = "userId";
  private static final String _PROFILE = "dbProfile";
  private static final String _PROFILE_ID = "userId";
  
  /**
   * Reference date format for argument 0, parsed with the configured language and country;
   * executeProcess formats the date it passes with the same pattern.
   */
  private static final String _DATE_INPUT_FORMAT = "dd/MM/yyyy";
  private static final String _OPE_ALAR_INDISP_BATCH = "ocen.operacion.batchProcessList.CenOpeAlarIndispBatch";
  private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeAlarIndispMainGeneration";
  
  private static final String STR_TYPE = "OPE_PADI";

  @Override
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * <p>
   * Punto de entrada del proceso. Argumentos opcionales, por posición:
   * </p>
   * <ul>
   * <li>0: fecha de referencia (dd/MM/yyyy).</li>
   * <li>1: zona horaria.</li>
   * <li>2: flag de ejecución manual (1/0).</li>
   * <li>3: clave de ejecución del hilo.</li>
   * <li>4: usuario (ejecución WEB).</li>
   * </ul>
   * 
   * @param args
   */
  public static void main(String[] args) {

    String profileDb = Properties_helper.getPropertyFromNode(_OPE_ALAR_INDISP_BATCH, _PROFILE);
    CenOpeRqHeaderData cenOpeRqData = null;
    Date ldtStartDate = null;
    Date ldtEndDate = null;
    long lIdTimeZone = 0;
    long lManual = 0;
    String strKey = null;
    String strComment = null;
    String strUserId = null;
    Map mUnav = null;
    boolean bConnFreed = false;
    
    try {
          
      CenBdiLogMonitor.initExecution("OCENOPAID");
      
      /** Arrancamos el proceso que arranca las aplicaciones */
      CenBdiStartupInterfacesLauncher.startup();
      
      /** Cargamos los objetos necesarios para la ejecución del proceso */
      cenOpeRqData = initialize();
      
      /** obtenemos si hay zona horaria en caso contrario le ponemos por defecto valor -1 */
      lIdTimeZone = obtainTimeZone(args);
      
      /** Calculamos la fecha de final del proceso */
      ldtEndDate = calculateEndDate(args, cenOpeRqData, lIdTimeZone);

      /** Calculamos la fecha de inicio del proceso */
      ldtStartDate = calculateStartDate(ldtEndDate);
      
      // Only the value 1 marks the execution as manual. A non-numeric value throws here, and the
      // general Exception handler ends the run as NOK.
      if(args.length>2 && args[2]!=null){
        lManual = new Long(args[2]).longValue();
      }
      
      /** Obtenemos la clave de ejecución */
      if(args.length>3 && args[3]!=null){
        strKey = args[3];
      }
      
      Log.getInstance().trace("Clave Hilo = "+strKey);
      
      /** Determinamos el origen de la ejecución y el usuario */
      if(args.length>4 ){
    	strComment = "Ejecución WEB";  
        strUserId = args[4];
      } else {
    	strComment = "Ejecución BATCH";
        strUserId = cenOpeRqData.getUser().getId() + "";
      }
      
      CenOpeLogProcess.initMainExecution(
          "OCENOPAID", lManual==1, ldtEndDate, lIdTimeZone, strUserId,
          ldtStartDate, ldtEndDate, strComment);
      
      // Each sub-process switched off is still registered with initSubProcess(..., false, ...) so
      // the execution log lists it as not run.
      if(CenOpeShared.getAplicaProcesoLimitAutom()) {
    	  
    	Log.getInstance().trace("[INICIO] Proceso Limitaciones Automáticas");
          
        /** Procesamos las limitaciones automáticas */
        CenOpeLimitacionesAutomaticas.runProcess(ldtStartDate, ldtEndDate, lIdTimeZone, cenOpeRqData);
        
        Log.getInstance().trace("[FIN] Proceso Limitaciones Automáticas");

      } else {
    	  
    	CenOpeLogProcess.initSubProcess("OCENOPAID_AUTO_LIM", false, null);  
      }
      
      if(CenOpeShared.getOpeRunGenLimit()) {
    	  
    	Log.getInstance().trace("[INICIO] Proceso Generación Indisp por Limitaciones");  
    		  
        /** Generamos las indisponibilidades asociadas a las limitaciones */
        CenOpeAlarLimitationsGeneration.generateLimitations(ldtStartDate, ldtEndDate, cenOpeRqData, lIdTimeZone);

        Log.getInstance().trace("[FIN] Proceso Generación Indisp por Limitaciones");
        
        /** Hacemos commit de los datos insertados */
        cenOpeRqData.getConn().commit();
      }  else {
  		  
        CenOpeLogProcess.initSubProcess("OCENOPAID_INDISP_LIM", false, null);  
      }
      
      if(CenOpeShared.getOpeRunAsociaEnergiasIndisp()) {
    	  
        Log.getInstance().trace("[INICIO] Proceso Asociación Energías a Indisponibilidades");  
	    try {
        
	    	  /** Asociamos las energías perdidas a las indisponibilidades */
	    	  mUnav = CenOpeAlarIndispEnergyLostAsoc.searchUnavailabilites(ldtStartDate, ldtEndDate, cenOpeRqData, lIdTimeZone, true);
	    } catch(Exception e) {
	    	
	    	  CenOpeLogProcess.endSubProcess("NOK", "");
	    	  throw e;
	    }
	    
        Log.getInstance().trace("[FIN] Proceso Asociación Energías a  Indisponibilidades");
        
      } 
      
      if(CenOpeShared.getOpeRunIneficiencias()) {
    	  	  
          Log.getInstance().trace("[INICIO] Proceso Generación Ineficiencias"); 
    	  
    	  CenOpeLogProcess.initSubProcess("OCENOPAID_INEF", true, null);

          /** Generamos las ineficiencias */
          CenOpeAlarInefficiencyGeneration.generateInefficiencies(ldtStartDate, ldtEndDate, cenOpeRqData, lIdTimeZone);
          
          Log.getInstance().trace("[FIN] Proceso Generación Ineficiencias");
          
          /** Hacemos el commit de los datos insertados */
          cenOpeRqData.getConn().commit();
      } else {
    	  
    	  CenOpeLogProcess.initSubProcess("OCENOPAID_INEF", false, null);
      }

      /** Esperamos un tiempo antes de liberar la conexión */
      try {
        Thread.sleep(5000);
      } catch (InterruptedException e) {
        Log.getInstance().trace("Error en la ejecución de la parada del proceso");
      }
      
      /** Devolvemos la conexión */
      Pool.getInstance().freeConnection(profileDb, _CLASS_NAME, cenOpeRqData.getConn());
      bConnFreed = true;
      
      CenOpeLogProcess.endMainExecution("OK", "OCENOPAID", null);
      
      CenBdiLogMonitor.endExecutionOK();
      
      /** Llamamos al metodo de actualizar THREAD SUCCESSFUL */
      if(strKey !=null){
        CenBdtThreadSessionHelper.updateThread(cenOpeRqData, strKey, new Long(1), "OK", STR_TYPE);
      }
      
    } catch (SQLException e) {
      
      bConnFreed = true;
    	manageException(cenOpeRqData, profileDb, e, strKey);
    	
      return;
      
    } catch (CenBusinessRuleException e) {
      bConnFreed = true;
    	
    	manageException(cenOpeRqData, profileDb, e, strKey);
    	
      return;
      
    } catch (Exception ex) {
      bConnFreed = true;
    	
    	manageException(cenOpeRqData, profileDb, ex, strKey);
    	
      return;
      
    } finally {
      
    	/** Desbloqueamos la conexion */
        if(!bConnFreed && cenOpeRqData != null && cenOpeRqData.getConn() != null){
          Pool.getInstance().freeConnection(profileDb, _CLASS_NAME,
              cenOpeRqData.getConn());
        }
    }
  }
  
  /**
   * Método encargado de calcula la fecha de final del proceso. Si se ha indicado fecha por 
   * parámetros se coge esa, en caso contrario se coge la fecha actual.
   * 
   * @param args Parametros a partir de los cuales se obtendran las fechas.
   * @param cenOpeRqData Datos de la incialización del proceso.
   * @param lIdTimeZone Zona horaria.
   * @return El valor de la fecha de final.
   * @throws CenBusinessRuleException Si se produce algún error controlado.
   */
  private static Date calculateEndDate(String[] args, CenOpeRqHeaderData cenOpeRqData, long lIdTimeZone)
		  throws CenBusinessRuleException {
	  
	Date ldtDateReturn = null;
    Date ldtDate = null;
    Calendar cal = Calendar.getInstance();
    Locale locale = null;
    SimpleDateFormat df = null;
    
    try {
      
      // A single argument is always parsed as the date, because obtainTimeZone gives -1 when there
      // are fewer than two arguments. With no arguments the current date is used.
      if(args.length ==1 && lIdTimeZone==-1 || args.length > 1){
        locale = new Locale(cenOpeRqData.getLanguage().getLanguageCode(),
            cenOpeRqData.getCountry().getCountryCode());
        df = new SimpleDateFormat(_DATE_INPUT_FORMAT, locale);
        Log.getInstance().info("Fecha/Hora introducida por parametro es :"+args[0]);
        ldtDate = df.parse(args[0]);

      } else{
        ldtDate = new Date();  
      }
      
      // Truncates to midnight, so any time of day in the input is dropped.
      cal.setTime(ldtDate);
      cal.set(Calendar.HOUR_OF_DAY, 0);
      cal.set(Calendar.MINUTE, 0);
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);
      ldtDateReturn = cal.getTime();
      ldtDateReturn = CenOpeDateHelper.resetDateInProcess(ldtDateReturn);
      Log.getInstance().info("Fecha de Referencia es :"+ldtDateReturn);
      
    } catch (ParseException e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData
          .getErrBundle());
    }
    
    return ldtDateReturn;
  }
  
  /**
   * Calcula la fecha inicial del proceso: la fecha final menos un día más un segundo.
   * 
   * @param ldtDate Fecha de final del proceso.
   * @return Fecha Inicio del Proceso.
   * @throws CenBusinessRuleException Si se produce algún error controlado.
   */
  private static Date calculateStartDate(Date ldtDate)
  	throws CenBusinessRuleException {

	Date ldtDateReturn = null;
	Calendar cal = Calendar.getInstance();  
	  
    cal.setTime(ldtDate);
    cal.add(Calendar.DAY_OF_MONTH, -1);
    cal.add(Calendar.SECOND, 1);   
    ldtDateReturn = cal.getTime();
    
    return ldtDateReturn;
  }
  
  /**
   * Metodo para obtener la zona horaria por argumentos del sistema.
   * 
   * @param args Variable a recorrer.
   * @return Zona Horario (Por defecto -1).
   */
  private static long obtainTimeZone(String[] args) {
  
    long lIdTimeZone = -1;
    
    try {

      if(args.length > 1){
        lIdTimeZone = Long.parseLong(args[1]);
      }
      
    } catch (NumberFormatException e) {
      lIdTimeZone = -1;
    }
    
    return lIdTimeZone;
  }
  
  /**
   * Metodo encaragado de obterner los datos necesarios para la ejecución del proceso.
   * 
   * @return Datos generales de la ejecución del proceso.
   * @throws SQLException Si se produce algun error SQL.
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
    // Batch settings come from the CenOpeAlarIndispBatch node. The user and profile ids must parse
    // as long values, otherwise initialize throws.
    String strUserName = Properties_helper.getPropertyFromNode(_OPE_ALAR_INDISP_BATCH, _USER_NAME);
    String strLanguage = Properties_helper.getPropertyFromNode(_OPE_ALAR_INDISP_BATCH, _LANGUAGE_CODE);
    String strCountry = Properties_helper.getPropertyFromNode(_OPE_ALAR_INDISP_BATCH, _COUNTRY_CODE);
    String userId = Properties_helper.getPropertyFromNode(_OPE_ALAR_INDISP_BATCH, _USER_ID);
    String profileId = Properties_helper.getPropertyFromNode(_OPE_ALAR_INDISP_BATCH, _PROFILE_ID);
    String profileDB = Properties_helper.getPropertyFromNode(_OPE_ALAR_INDISP_BATCH, _PROFILE);
    
    // CONNECTION
    dbPool = Pool.getInstance();
    conn = dbPool.getConnection(profileDB, new CenOpeAlarmIndispThread()
        .getClass().getName());
    // Auto-commit is off so each sub-process commits its own work and a failure can roll back what
    // is still uncommitted.
    conn.setAutoCommit(false);
    
    // USER
    user = new User();
    user.setId(Long.parseLong(userId));
    user.setName(strUserName);
    // COUNTRY
    country = new Country();
    country.setCountryCode(strCountry);
    // LANGUAGE
    language = new Language();
    language.setLanguageCode(strLanguage);
    // PROFILE
    profile = new Profile();
    profile.setId(Long.parseLong(profileId));
    // The error bundle uses the configured language and country, the same locale used to parse the
    // input date.
    errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale(
        language.getLanguageCode(), country.getCountryCode()));
    // BATCH SESSION OBJECT
    batchSessionObject = new CenOpeRqHeaderData(conn, user, profile, language, country);
    // ERROR BUNDLE
    batchSessionObject.setErrBundle(errorBundle);
   
    return batchSessionObject; 
  }
  
  /**
   * Metodo para la gestión de excepciones.
   * 
   * @param batchSession Datos de la sesión del proceso.
   * @param profileDB Perfil de la base de datos.
   * @param exc Excepción lanzada.
   * @param strKey Clave de ejecución del hilo.
   */
  private static void manageException(CenOpeRqHeaderData batchSession, String profileDB, Exception exc, String strKey){
    
    try {
        
      if(batchSession != null && batchSession.getConn() != null){
        batchSession.getConn().rollback();
        Pool.getInstance().freeConnection(profileDB, new CenOpeAlarmIndispThread().getClass().getName(), batchSession.getConn());
      }
      treatException(exc);
	    
      Log.getInstance().trace("Comprobamos clave de ejecución: ");
        
      if(strKey != null){
        Log.getInstance().trace("KEY_THREAD: "+strKey);
        CenBdtThreadSessionHelper.updateThread(batchSession, strKey, new Long(0), exc.toString(), STR_TYPE);
      }
      
    } catch (SQLException ex) {
      
      treatException(ex);
      
    } catch (CenBusinessRuleException ex) {
      
      treatException(ex);
    }
    
  }
  
  /**
   * Método que encapsula el trabajo a realizar ante una excepción ya que es el mismo código se puede
   * reutilizar.
   */
  private static void treatException(Exception e){
    
    CenBdiLogMonitor.endExecutionNOK("Error inesperado: "
       + CenBdiLogMonitor.standardMessage(e.toString(), e));
    
    CenOpeLogProcess.endMainExecution("NOK", "OCENOPAID", CenBdiLogMonitor.standardMessage(e.toString(), e));
    
  }
  
  /**
   * Metodo para la ejecución del proceso desde la aplicación WEB.
   * 
   * @param ldtDate Fecha de referencia.
   * @param lTimeZone Zona Horaria.
   * @param lManual Flag (1/0) para ejecución manual.
   * @param strKey Clave de ejecución del hilo.
   * @param loUserId Usuario que lanza la ejecución.
   */
  public static void executeProcess(Date ldtDate, long lTimeZone, long lManual, String strKey, long loUserId) {

    Date ldtDateReturn = null;
    Calendar cal = Calendar.getInstance();
    String[] args = new String[5];
    
    String strdate = null;
    String strFormat = "dd/MM/yyyy";
    SimpleDateFormat sdf = new SimpleDateFormat(strFormat);   
 
    // Truncated to midnight before formatting. Only dd/MM/yyyy is passed on, so the time is lost
    // anyway.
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
    args[1] = String.valueOf(lTimeZone);
    args[2] = String.valueOf(lManual);
    args[3] = strKey;
    args[4] = loUserId+"";
    
    CenOpeAlarIndispMainGeneration.main(args);
  }
}
