package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.ProxyConfig;

import isf.db.Pool;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.Profile;
import isf.servlets.Session;
import isf.servlets.User;
import isf.util.ResourceFileNotFound;
import isf.util.log.Log;
import isf.util.timer.IWork;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;

/**
 * Manages the Sismi process. Stops the process if a stop order file
 * (stopSismiOrder or stopSismiLog) is found at the files location, pauses it while
 * a waitSismiOrder file exists, and uses a startSismiOrder file to avoid running twice.
 * At the end of the process frees the connection.
 * It can also run once in batch mode through the static method main.
 *
 * @see         CenSapSismiDaemon
 * @see         CenSapSismiThreadMain
 **/
public class CenSapSismiThread implements IWork {

    /**
     * Flag set when the thread has been sent an interrupt.
     */
    private static boolean bInterrupted = false;
    
    private static final String _USER_NAME = "userName";
    private static final String _LANGUAGE_CODE = "languageCode";
    private static final String _COUNTRY_CODE = "countryCode";
    private static final String _USER_ID = "userId";
    private static final String _PROFILE = "dbProfile";
    private static final String _PROFILE_ID = "userId";
    private static final String _SISMI_CONF = "ocen.sap.CenSapSismi";

    /**
     * Milliseconds per minute. The polling time from CenBdiShared is in minutes and is multiplied
     * by this, e.g. 5 gives 300000 ms. The product is a long, so it does not overflow int.
     */
    private static final int _SLEEP_MINUTE = 60000; 
    private static final int _INITIAL_SIZE = 10; 
    private static final String _POOL_LOG_NAME = "poolLogName";
    private static final String _ROOT_STRING = "rootString";
    private static final String _TRACE_LOG_NAME = "poolLogTrace";
    private static final String _TIME_ZONE = "timeZone";
    
    /**
     * Static path prefix of the files location, filled by initializeGlobal. wantTraze and
     * printTracePool build paths from it, so they depend on that call having run.
     */
    private static StringBuffer sRootString = new StringBuffer(_INITIAL_SIZE);
    
    
    private BufferedWriter salTrazaPool = null;
    private String sName = "";
    private static final String _UBICACION_FICHEROS = "UbicacionFicherosSismi";
    private static final String _FILE_SEPARATOR = "file.separator";
    private static final String _START_ORDER = "startSismiOrder";
    private static final String _WAIT_ORDER = "waitSismiOrder";
    private static final String _CIERRE_CORCHETE = "]:";
    private static final String _IOEXCEPTION = "Excepcion IOException";
    private static final String _FILE_STOP_ORDER = "stopSismiOrder";    
    private static final String _FILE_STOP_LOG = "stopSismiLog";
    
    /**
     *        Overwritten toString method to get the String representation of this class
     */
    public String toString() {

        return ObjectAnalyzer.toString(this, false, true);
    }


    /**
     * Main process of the application when running as a daemon.
     * Iterates until a stop order file is found, sleeping the polling time
     * between iterations.
     *
     * @see CenSapSismiThreadMain
     */    
    public void run() {

        CenSapBatchSessionObject session = null;
        Calendar calDate = null;
        Date ldtDate = null;
        Log log = Log.getInstance();
        long lSleepTime = 0;
        // Read once before the loop. The same pool profile is used to take connections in
        // initialize and to return them here.
        String profileDB = Properties_helper.getPropertyFromNode(_SISMI_CONF, _PROFILE);
        try {
            // An existing start order file means another instance is considered running. The loop
            // is then skipped, and the finally block still ends the JVM.
            if (!isRunning()) {
                // The start order file is written before the loop so a second launch sees it.
                // startProcess also removes a pending wait order, so a new run never starts
                // paused.
                startProcess();
                initializeGlobal();
                // Both stop files are checked at the top of every pass, so a stop takes effect at
                // most one polling interval after it is requested.
                while ((!isStop(_FILE_STOP_ORDER)) && (!isStop(_FILE_STOP_LOG))) {
                    //get polling time on miliseconds
                    lSleepTime = new Long(CenBdiShared.getPollingTime()).longValue() * _SLEEP_MINUTE;
                    // While the wait order file exists no iteration runs and no sleep happens. The
                    // loop keeps re-checking the order files until the wait file is deleted.
                    if (!isWait()) {
                        // A polling time of zero or less never runs an iteration. The loop then
                        // only re-checks the stop and wait files.
                        if (lSleepTime > 0) {
                            //CenSapSismiThreadMain need a valid session
                            session = initialize();
                            calDate = Calendar.getInstance();
                            ldtDate = new Date(calDate.getTime().getTime());
                            log.detail("CenSapSismiThread -> New Iteration: " + 
                                       ldtDate);
                            //Main process. Modifies the database
                            CenSapSismiThreadMain.mainProcess(session);
                            //If there isn't any error, then commit all database
                            //modifications                          
                            session.getConnection().commit();
                            //Return the connection to the pool
                            Pool.getInstance().freeConnection(profileDB, 
                	                                          (new CenSapSismiThread()).getClass().getName(), 
                                                              session.getConnection());
                            //Invoke the garbage collector for releasing not used objects
                            //Be carefull with this statement.,.....
                            System.gc();                            
                            // sleep is static and pauses the calling thread. It runs after the
                            // commit and the connection release, so no connection is held while
                            // idle.
                            Thread.currentThread().sleep(lSleepTime);
                        }
                    }
                }
                //Stop process
                exceptionProcess();
            }
            
            // Reached both after a normal stop and when another instance was detected.
            log.trace("End method run");
        } catch (SQLException exception) {
            // For these three types the current iteration is rolled back and the start order file
            // is deleted, so a later START is accepted. The loop does not resume.
            manageException(session, exception);
        } catch (CenBusinessRuleException exception) {
            manageException(session, exception);
        } catch (InterruptedException exception) {
            manageException(session, exception);
        } catch (Throwable t) {
            // Any other failure, including runtime exceptions from the main process or from
            // initialize, is only logged here.
            log.error(Exception_helper.getStackTrace(t));
        } finally {
            //Free the connection at the end of the process if there is one.
            log.detail("Free Connection if necessary");
            // session still refers to the last iteration's object. Its connection is handed back
            // to the pool on every exit path.
            if (session != null) {
                if (session.getConnection() != null) {
                    Pool.getInstance().freeConnection(profileDB, 
                                                      (new CenSapSismiThread()).getClass().getName(), 
                                                      session.getConnection());
                }
            }
            log.dump();
            // Always ends the JVM with status 0, whether the loop stopped normally or failed. The
            // exit code cannot tell the outcomes apart.
            System.exit(0);
        }
    }

    /**
     * Must be implemented to release the resources used by a service.
     * For now, this method is ignored
     */    
    public void release() {}

    /**
     * Must return true only if the thread is a daemon thread. An daemon must be
     * always running. If this method returns false you must think how to stop
     * the thread after some conditions or periods of execution
     *
     * @return    boolean
     */    
    public boolean isDaemon() {

        return false;
    }


    /**
     * This method is used by the method startDaemon() to change the
     * bInterrupted flag. Once set, the flag is not cleared.
     */    
    public void setInterrupted(boolean bInterrupt) {

        // bInterrupted is static, so all instances share it. Once true it stays true for the life
        // of the JVM, and stopProcess also sets it directly.
        if (!this.bInterrupted) this.bInterrupted = bInterrupt;
    }

    /**
     * Returns true if the thread was sent a interrupt flag
     */    
    public boolean isInterrupted() {

        return this.bInterrupted;
    }

    /**
     * Prints the trace of the pool. If the file named by the poolLogTrace
     * property exists in the files location, the message is written to the
     * file rootString/poolLogName.txt.
     *
     * @param strMessage    Message printed in the file.
     */    
    public void printTracePool(String strMessage) {

        String strAux = null;

        // Checked on every call, so tracing can be switched on or off while running by creating or
        // deleting the trace file.
        if (wantTraze()) {
            // The file is opened with append set to false, so each call overwrites it and the file
            // holds only the latest message.
            try {
                //Se obtiene la salida de datos de fichero
                salTrazaPool = new BufferedWriter(new FileWriter(this.sRootString
                                                                 + this.sName 
                                                                 + ".txt", false));
                //Se concatena la fecha con el mensaje
                if (salTrazaPool != null) {
                    strAux = new java.util.Date().toString() + " -- " 
                                       + strMessage + "\n";
                    salTrazaPool.write(strAux);
                    salTrazaPool.flush();
                }
            } catch (IOException ioexception) {
                Log.getInstance().trace("Error al sacar la traza del Pool.");
            }
        }
    } // fin printTracePool

    /**
     * Creates a file <code>[rootString]/stopSismiOrder</code> and deletes the start order file.
     * The method <code>run()</code> checks the existence of this file
     * on every iteration. In case found, then stops the daemon execution.
     *
     */    
    public static void stopProcess() {

        StringBuffer  sRoot         = new StringBuffer(_INITIAL_SIZE);
        FileOutputStream fFile      = null;
        File f1;
        String strUbiFile = null;
        try {
            //Se establece la ruta de los ficheros
            strUbiFile = System.getProperty(_UBICACION_FICHEROS);
            if (strUbiFile == null) {
                strUbiFile = Properties_helper.getPropertyFromNode(_SISMI_CONF, _ROOT_STRING);
            }
            sRoot.append(strUbiFile);
            sRoot.append(System.getProperty(_FILE_SEPARATOR));
            // The byte written does not matter; only the file's existence is checked.
            fFile = new FileOutputStream(sRoot.toString() + _FILE_STOP_ORDER);
            fFile.write(1);
            //Elimina el fichero de arranque
            f1 = new File(sRoot.toString() + _START_ORDER);        
            // Removing the start order file lets a later START proceed once the running loop has
            // ended. A missing file is ignored.
            f1.delete();
            //garbage collector will collect it
            f1 = null;
            // Set only when both file operations above succeed. It changes the flag in the JVM
            // running this command, not in a daemon running in another process.
            bInterrupted = true;    
        } catch (IOException e) {
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + 
                                    _CIERRE_CORCHETE + "Excepcion IOException in stopProcess");
        } finally {
            //Se cierra el flujo de datos de escritura
            try {
                if (fFile != null) {
                    fFile.close();
                }
            } catch (IOException ioexception) {
                Log.getInstance().error(_IOEXCEPTION);
            }
        }
    }

    /**
     * Creates a file <code>[rootString]/waitSismiOrder</code>.
     * The method <code>run()</code> checks the existence of this file
     * on every iteration. In case found, then pauses the daemon execution until
     * <code>noWaitProcess</code> method is called.
     */    
    public static void waitProcess() {

        StringBuffer  sRoot         = new StringBuffer(_INITIAL_SIZE);
        FileOutputStream fFile      = null;
        String strUbiFile = null;
        try {
            //Se establece la ruta de los ficheros
            strUbiFile = System.getProperty(_UBICACION_FICHEROS);
            if (strUbiFile == null) {
                strUbiFile = Properties_helper.getPropertyFromNode(_SISMI_CONF, _ROOT_STRING);
            }
            sRoot.append(strUbiFile);
            sRoot.append(System.getProperty(_FILE_SEPARATOR));
            // While this file exists the daemon stays paused. noWaitProcess deletes it, and so
            // does startProcess on the next start.
            fFile = new FileOutputStream(sRoot.toString() + _WAIT_ORDER);
            fFile.write(1);
        } catch (IOException e) {
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + 
                                    _CIERRE_CORCHETE + "Excepcion IOException in waitProcess");
        } finally {
            //Se cierra el flujo de datos de escritura
            try {
                if (fFile != null) {
                    fFile.close();
                }
            } catch (IOException ioexception) {
                Log.getInstance().error(_IOEXCEPTION);
            }
        }
    } // waitProcess

    /**
     * Creates a file <code>[rootString]/startSismiOrder</code> and deletes the wait order file.
     * The method <code>isRunning()</code> checks the existence of this file
     * to avoid launching the daemon twice.
     */    
    public static void startProcess() {

        StringBuffer  sRoot         = new StringBuffer(_INITIAL_SIZE);
        FileOutputStream fFile      = null;
        File f1;
        String strUbiFile = null;
        try {
            //Se establece la ruta de los ficheros
            strUbiFile = System.getProperty(_UBICACION_FICHEROS);
            if (strUbiFile == null) {
                strUbiFile = Properties_helper.getPropertyFromNode(_SISMI_CONF, _ROOT_STRING);
            }
            sRoot.append(strUbiFile);
            sRoot.append(System.getProperty(_FILE_SEPARATOR));
            // FileOutputStream truncates an existing file, so starting over an old start file does
            // not fail.
            fFile = new FileOutputStream(sRoot.toString() + _START_ORDER);
            fFile.write(1);
            //and delete the file waitSismiOrder
            f1 = new File(sRoot.toString() + _WAIT_ORDER);        
            // A leftover stopSismiOrder is not removed here. While that file exists, the loop in
            // run() ends on its first check.
            f1.delete();
        } catch (IOException e) {
            // The failure is only logged, and run() continues without a start order file.
            Log.getInstance().error(Exception_helper.getStackTrace(e));
        } finally {
            //Se cierra el flujo de datos de escritura
            try {
                if (fFile != null) {
                    fFile.close();
                }
            } catch (IOException ioexception) {
                Log.getInstance().error(_IOEXCEPTION);
            }
        }
    } // startProcess

    /**
     * Deletes the file waitSismiOrder, to allow the thread to run again.
     * Which previously was waited.
     *
     * @see waitProcess
     */    
    public static void noWaitProcess() {

        StringBuffer  sRoot         = new StringBuffer(_INITIAL_SIZE);
        File fFile      = null;
        String strUbiFile = null;
        //Se establece la ruta de los ficheros
        strUbiFile = System.getProperty(_UBICACION_FICHEROS);
        if (strUbiFile == null) {
            strUbiFile = Properties_helper.getPropertyFromNode(_SISMI_CONF, _ROOT_STRING);
        }
        sRoot.append(strUbiFile);
        sRoot.append(System.getProperty(_FILE_SEPARATOR));
        fFile = new File(sRoot.toString() + _WAIT_ORDER);
        // Deleting a file that does not exist returns false and is ignored, so NOWAIT without a
        // prior WAIT has no effect.
        fFile.delete();
    } // noWaitProcess

    /**
     * Handles exceptions thrown by process.
     * Rolls back the operations, deletes the start order file and logs the exception.
     *
     */
    private static void manageException(CenSapBatchSessionObject batchSession, Exception exc) {

        try {
            // Autocommit is off, so the rollback undoes only the work since the last commit.
            // Earlier iterations that already committed are kept.
            if (batchSession != null && batchSession.getConnection() != null) {
                batchSession.getConnection().rollback();
            }
            // Only reached if the rollback succeeds. If rollback throws, the start order file is
            // left in place.
            exceptionProcess();
        } catch (SQLException exc2) {
            treatException(exc2);
        } finally {
            // The original exception is logged in every case, after any rollback failure has been
            // logged.
            treatException(exc);
        }
    }

    /**
     * Initializes a CenSapBatchSessionObject with connection and session objects to be used
     * by the main process method.
     * @return <code>CenSapBatchSessionObject</code> whith information to interact with Pools.
     * @throws  SQLException       If there is a connection problem
     * @see     CenSapBatchSessionObject
     */
    private static CenSapBatchSessionObject initialize() throws SQLException {

        Pool          dbPool     = null;
        ResourceBundle errorBundle  = null;
        Session         session     = null;
        Connection      conn = null;
        //Object
        User user = null;
        Profile profile = null;
        Method method = null;
        Country country = null;
        Language language = null;
        CenSapBatchSessionObject batchSessionObject = null;
        String strUserName = Properties_helper.getPropertyFromNode(_SISMI_CONF, _USER_NAME);
        String strLanguage = Properties_helper.getPropertyFromNode(_SISMI_CONF, _LANGUAGE_CODE);
        String strCountry = 
            Properties_helper.getPropertyFromNode(_SISMI_CONF, _COUNTRY_CODE);
        String userId = Properties_helper.getPropertyFromNode(_SISMI_CONF, _USER_ID);
        String profileId = Properties_helper.getPropertyFromNode(_SISMI_CONF, _PROFILE_ID);
        String profileDB = Properties_helper.getPropertyFromNode(_SISMI_CONF, _PROFILE);
        //Obtenemos timezone de properties
        String timeZone = Properties_helper.getPropertyFromNode(_SISMI_CONF, _TIME_ZONE);
        //Main connection object for all the application
        dbPool = Pool.getInstance();
        // The class name is passed as the owner, and it is the same value used by freeConnection
        // in run and main.
        conn = dbPool.getConnection(profileDB, 
	                            (new CenSapSismiThread()).getClass().getName());        
        //Caution setting the connection : Repositories can be use the autocommit property.
        conn.setAutoCommit(false);
        //Session creation and populating
        user = new User();
        // userId must be numeric, or Long.parseLong throws NumberFormatException out of
        // initialize.
        user.setId(Long.parseLong(userId));
        user.setName(strUserName);
        //For now this information is not used.
        country = new Country();
        country.setCountryCode(strCountry);
        //For now this information is not used.
        language = new Language();
        language.setLanguageCode(strLanguage);
        //For now this information is not used.
        profile = new Profile();
        // The profile id must be numeric as well, for the same reason.
        profile.setId(Long.parseLong(profileId));
        //For now this information is not used.
        method = new Method();
        method.setMethodName(_SISMI_CONF);
        session = new Session(user, country, language, profile, method);
        //Class Locale. Used for International purposes,
        //For now, with only this profile is enough.
         errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenSapResourceBundle",  
                                   new Locale(language.getLanguageCode(), country.getCountryCode()));
        // The bundle locale is built from the configured language and country codes.
        batchSessionObject = new CenSapBatchSessionObject(conn, session,
                                                                 errorBundle);
        batchSessionObject.setTimeZone(timeZone);
		// This runs on every call to initialize, which is once per iteration in daemon mode.
		ProxyConfig.initialize();
        return batchSessionObject;
    } // metodo initialize

    /**
     * Treat the Exception. If you need to change the the log methodology, I recommend do it over this method
     *
     */
    private static void treatException(Exception e) {

        Log.getInstance().error(e.getMessage());
        Log.getInstance().error(Exception_helper.getStackTrace(e));
    } // metodo treatException

    /**
     *Indicates if the user wants a traza file.
     *The user must created a file with the specific name donde le distinguirá de todos los demás.
     *Puede usarse un hilo que periódicamente consulte si ha sido modificado para no tener que llamar a este
     *método constantemente
     */
    private static boolean wantTraze() {

        boolean flag = false;
        File      fFile = null;
        String    sTraze = Properties_helper.getPropertyFromNode(_SISMI_CONF, 
	                                                             _TRACE_LOG_NAME);
        
        // sRootString must already hold the files location, and the trace file name comes from the
        // poolLogTrace property.
        fFile = new File(sRootString + sTraze);
        //Si existe el fichero con el nombre determinado, trazará
        if (fFile.exists()) {

            flag = true;
        } else {

            flag = false;
        } // fin if
        
        return flag;
    } // fin wantTrace

    /**
     *Inicializa los datos importantes
     *
     */
    private void initializeGlobal() {

        File file;
        String strUbiFile = null;
        //Obtiene el nombre corto del sistema del fichero de propiedades
        sName = Properties_helper.getPropertyFromNode(_SISMI_CONF, 
                                                        _POOL_LOG_NAME);
        //Se establece la ruta de los ficheros
        strUbiFile = System.getProperty(_UBICACION_FICHEROS);
        if (strUbiFile == null) {
            strUbiFile = Properties_helper.getPropertyFromNode(_SISMI_CONF, _ROOT_STRING);
        }
        // Appends to the static buffer. run() calls this once per JVM, and the JVM always exits at
        // the end, so the prefix is built only once.
        sRootString.append(strUbiFile);
        sRootString.append(System.getProperty(_FILE_SEPARATOR));
        //Se borra el fichero .txt con el nombre obtenido   
        file = new File(sRootString.toString() + sName + ".txt");
        // A trace file left by a previous run is removed at start, so the file only shows output
        // from this run.
        file.delete();
        //garbage collector will collect it
        file = null;    
    }

    /**
     * Deletes the start order file from disk, and causes the thread to not run in daemon
     * mode.
     */    
    private static void exceptionProcess() {

        StringBuffer  sRoot         = new StringBuffer(_INITIAL_SIZE);
        File f1;
        String strUbiFile = null;
        //Se establece la ruta de los ficheros
        strUbiFile = System.getProperty(_UBICACION_FICHEROS);
        if (strUbiFile == null) {
            strUbiFile = Properties_helper.getPropertyFromNode(_SISMI_CONF, _ROOT_STRING);
        }
        sRoot.append(strUbiFile);
        sRoot.append(System.getProperty(_FILE_SEPARATOR));
        //Elimina el fichero de arranque
        f1 = new File(sRoot.toString() + _START_ORDER);        
            // Called when the loop stops and after handled failures, so the next START is not
            // refused.
            f1.delete();
        //garbage collector will collect it
        f1 = null;
        
    }

    /**
     * Checks if there is a file with the given name on process location.
     */    
    private static boolean isStop(String file) {

        StringBuffer  sRoot         = new StringBuffer(_INITIAL_SIZE);
        File fFile      = null;
        boolean booResult = false;
        String strUbiFile = null;
        //Se establece la ruta de los ficheros
        strUbiFile = System.getProperty(_UBICACION_FICHEROS);
        if (strUbiFile == null) {
            strUbiFile = Properties_helper.getPropertyFromNode(_SISMI_CONF, _ROOT_STRING);
        }
        sRoot.append(strUbiFile);
        sRoot.append(System.getProperty(_FILE_SEPARATOR));
        // The name is appended directly after the separator, so it must be a plain file name.
        fFile = new File(sRoot.toString() + file);
        if (fFile.exists())
            booResult = true;
        else
            booResult = false;

        return booResult;      
    } // metodo isStop


    /**
     * Checks if there is a wait order file.
     * If there is one File object of that name on process location
     *
     *@return booResult: indicates that there is a result, if there is a file.    
     */    
    private static boolean isWait() {

        StringBuffer  sRoot         = new StringBuffer(_INITIAL_SIZE);
        boolean booResult = false;
        File fFile      = null;
        String strUbiFile = null;
        //Se establece la ruta de los ficheros
        strUbiFile = System.getProperty(_UBICACION_FICHEROS);
        if (strUbiFile == null) {
            strUbiFile = Properties_helper.getPropertyFromNode(_SISMI_CONF, _ROOT_STRING);
        }
        sRoot.append(strUbiFile);
        sRoot.append(System.getProperty(_FILE_SEPARATOR));
        fFile = new File(sRoot.toString() + _WAIT_ORDER);
        if (fFile.exists())
            booResult = true;
        else
            booResult = false;

        return booResult;        
    } // metodo isWait


    /**
     * Checks if there is a file that informs us that a process is running.
     * We will run the main method. Only the first time. On the other times 
     * will go away after printing a warning.
     *
     *@return booResult: indicates that there is a result, if there is a file.    
     */    
    private static boolean isRunning() {

        StringBuffer  sRoot         = new StringBuffer(_INITIAL_SIZE);
        File fFile      = null;
        boolean booResult = false;
        String strUbiFile = null;
        //Se establece la ruta de los ficheros
        strUbiFile = System.getProperty(_UBICACION_FICHEROS);
        if (strUbiFile == null) {
            strUbiFile = Properties_helper.getPropertyFromNode(_SISMI_CONF, _ROOT_STRING);
        }
        sRoot.append(strUbiFile);
        sRoot.append(System.getProperty(_FILE_SEPARATOR));
        fFile = new File(sRoot.toString() + _START_ORDER);
        if (fFile.exists()){
            // A start order file left by a process that ended without removing it blocks every
            // later start until STOP or a manual deletion removes it.
            Log.getInstance().error("INTENTO DE DUPLICAR EL PROCESO DEMONIO");
            booResult = true;
        }else{
            Log.getInstance().trace("SE LEVANTA UN NUEVO PROCESO DEMONIO");
            booResult = false;
        }

        return booResult;        
    } // metodo isRunning 

/**
 * Static method. Runs a single iteration of the process in batch mode.
 *
 * @param   args[] <code>String</code>
 */
public static void main (String args[]){
        CenSapBatchSessionObject session = null;
        Calendar calDate = null;
        Timestamp ldtDate = null;
        Log log = Log.getInstance();
        String profileDB = Properties_helper.getPropertyFromNode(_SISMI_CONF, _PROFILE);
        boolean bError = false;
        
    try{
             // Batch mode neither checks nor writes any order file, so it runs even while a daemon
             // instance is active.
             session = initialize();
             calDate = Calendar.getInstance();
             ldtDate = new Timestamp(calDate.getTime().getTime());
             log.detail("CenSapSismiThread -> New Iteration, batch mode: " + 
                    ldtDate);
              //Main process. Modifies the database
              CenSapSismiThreadMain.mainProcess(session);
              // One commit covers the whole iteration. On any caught exception, manageException
              // rolls back instead.
              session.getConnection().commit();
     } catch (SQLException exception) {
           bError = true;
           // manageException also deletes the start order file, even though batch mode never
           // created it, and this affects a daemon running from the same location.
           manageException(session, exception);
     } catch (CenBusinessRuleException exception) {
           bError = true;
           manageException(session, exception); } catch (ResourceFileNotFound e){
           bError = true;
           manageException(session, e);} catch (NoSuchElementException e){
           bError = true;
           manageException(session, e);}
           catch (Exception e){
           bError = true;
           manageException(session, e);
     } finally {
          //Free the connection at the end of the process if there is one.
          log.detail("Free Connection if necessary. " + bError);
          if (session != null) {
            if (session.getConnection() != null) {
                Pool.getInstance().freeConnection(profileDB, 
                                                  (new CenSapSismiThread()).getClass().getName(), 
                                                  session.getConnection());
              }
            }
              
       log.dump();
       // The exit status is 0 even when bError is true.
       System.exit(0);
      }//fin del finally
  }//main
}
