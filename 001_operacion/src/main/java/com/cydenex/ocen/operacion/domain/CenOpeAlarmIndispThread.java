/*
 * Runs the alarm-unavailability calculation as a repeating batch loop: each cycle opens a session,
 * lists the nodes, and schedules one CenOpeAlarmIndispCalculationThread per node on a work
 * manager. The children share the static hashDates table with this class. Each child's entry
 * starts as a Date and is later replaced by a Long result code. The parent polls that table until
 * every entry has finished, then commits or rolls back its own connection and sleeps. Marker files
 * in a configured folder control the process from outside: start, wait and stop. The JVM exits
 * whenever run ends.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.operacion.helper.CenOpeAlarmIndispMethodHelper;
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
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * CenOpeAlarmIndispThread
 * Se utiliza como batch para realizar el cálculo de las alarmas.
 */
public class CenOpeAlarmIndispThread implements IWork {
    /**
    * toString
    * @return String 
    */
    public String toString() {
        // Builds the text through ObjectAnalyzer, passing this instance and two fixed flags.
        return ObjectAnalyzer.toString( this, false, true );
    }
    
    /**
     * Main loop of the daemon. It returns at once if a start marker already exists, and otherwise
     * repeats cycles until a stop marker appears. Every path, normal or failing, ends in
     * System.exit(0) in the finally block, so the whole JVM stops when this method returns.
     */
    public void run() {
        Calendar calDate =null;
        CenOpeRqHeaderData batchSessionObject = null;
        // The database profile name is read before the try block, so manageException and the
        // finally block can use it to return the connection to the pool.
        String profileDB = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess",
                                                                  _PROFILE );
        long lSleepTime = 0;
        List vecNodes = null;
        long loSize = 0;
        Long loIdNode = null;
        int iPos = 0;
        
        // Hashtable: clave IdNode -> fecha de lanzamiento del hilo (Date) o su codigo de resultado (Long).
        hashDates = new Hashtable( _INITIAL_SIZE ); 
        
        // Fecha de la fecha final del proceso
        Date ldtEndDate = null;
        
        // Fecha de la fecha inicial del proceso
        Date ldtStartDate = null;
        
        // Set to false each cycle while children are still pending, and true once
        // updateThreadsCalc finds every hashDates entry finished.
        boolean booValidate = true;
        
        Log log = Log.getInstance();
        boolean bError = false;
        try {
            // Single-instance guard: isRunning tests whether the start marker file exists. If it
            // does, the whole body is skipped and the finally block still ends the JVM.
            if( !CenOpeAlarmIndispThread.isRunning() ) {
                CenOpeAlarmIndispThread.startProcess();
                
                // Inicializamos la ruta y el fichero de traza del pool.
                initializeGlobal();
                
                // Either marker file ends the loop. Both are checked again on every pass, so a
                // stop marker created during a sleep takes effect at the next pass.
                while( !CenOpeAlarmIndispThread.isStop( _FILE_STOP_ORDER ) &&
                       !CenOpeAlarmIndispThread.isStop( _FILE_STOP_LOG )) {
                    // While the wait marker exists, the pass does nothing and the loop tests the
                    // markers again straight away, without any sleep between passes.
                    if ( !CenOpeAlarmIndispThread.isWait() ) {
                        
                        // Obtenemos el tiempo de espera del Demonio
                        lSleepTime = new Long( CenOpeShared.getProcessAlaIndispSleepTime() ).longValue() *
                                _SLEEP_MINUTE;

                        // Inicializa los datos de la session.
                        batchSessionObject = CenOpeAlarmIndispThread.initialize();
                        
                        // Obtiene la fecha y hora del systema
                        calDate = Calendar.getInstance();
                        // The end of the window is the system time at the start of the cycle; the
                        // start comes from the stored last launch date.
                        ldtEndDate = new Date( calDate.getTime().getTime() );
                        
                        // Obtenemos todas las centrales.
                        vecNodes = CenOpeAlarmIndispMethodHelper.obtainNodeList(batchSessionObject);
                        
                        // Obtenemos la fecha de inicio del proceso
                        ldtStartDate = CenOpeAlarmIndispMethodHelper.obtainStartDate(batchSessionObject);
                        
                        // The start and end dates pass through the same helper with opposite
                        // flags, so the two bounds of the range are adjusted in different ways.
                        ldtStartDate = CenOpeAlarmIndispMethodHelper.resetDateByConstant(ldtStartDate, false);
                        ldtEndDate = CenOpeAlarmIndispMethodHelper.resetDateByConstant(ldtEndDate, true);
                        
                        // With no nodes, loSize becomes 1, so exactly one child is still launched,
                        // using node id 0 (see the loop below).
                        if ( !vecNodes.isEmpty() ){
                            loSize = vecNodes.size();
                        }
                        else{
                            // The constant is reused here as the count 1, not as a result code.
                            loSize = _OK_EXECUTION_THREAD;
                        }
                        
                        log.detail( "CenOpeAlarmIndispThread -> Recupera centrales y lanza "+loSize+" hilos");
                        
                        // The children are kept in an array so that the finally block can flag
                        // every one of them as interrupted if the parent fails.
                        lstDataRunnables = new CenOpeAlarmIndispCalculationThread[new Long(loSize).intValue()];
                        
                        for( iPos = 0; iPos < loSize; iPos++ ) {
                            if ( !vecNodes.isEmpty() ){
                                loIdNode = (Long)vecNodes.get( iPos );
                            }
                            else{
                                loIdNode = new Long(0);
                            }
                            // Each node starts with a Date value, meaning "launched, not
                            // finished". A duplicate node id would overwrite the earlier entry, so
                            // the table would hold fewer entries than there are children.
                            hashDates.put(loIdNode, new java.util.Date());
                            CenOpeAlarmIndispCalculationThread alaIndCalc =
                                new CenOpeAlarmIndispCalculationThread( ldtStartDate, ldtEndDate, loIdNode, hashDates );
                            lstDataRunnables[iPos]=alaIndCalc;
                            IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
                            IWorkManager workManager =
                                workManagerFactory.getWorkManager( CenOpeShared.getWorkManagerProcessAlaIndisp() );
                            // The work manager is looked up again on each iteration by the name
                            // from CenOpeShared, and the child is scheduled there. The child
                            // receives the shared hashDates table to write its result code into.
                            workManager.schedule( alaIndCalc );
                            log.trace( "[" + new Timestamp( System.currentTimeMillis() ).toString() +
                                       "]: Thread CenOpeAlarmIndispCalculationThread [loIdNode = " + loIdNode + 
                                       "] lanzado");
                        }
                        
                        // Esperamos a que terminen todos los hijos.
                        booValidate = false;
                        // Polls every 5000 ms. Example: if three nodes are launched and one still
                        // holds its Date, updateThreadsCalc returns false and the parent sleeps
                        // again. The loop also stops if the interrupted flag is set.
                        while(!booValidate && !isInterrupted()){
                            Thread.currentThread().sleep(5000);
                            
                            // Chequeamos de nuevo las fechas de todos los hilos.
                            booValidate = updateThreadsCalc();
                        }

                        // An interruption observed while waiting is turned into an exception
                        // through CenOpeAlaSynchronizedToken. It then reaches the catch blocks,
                        // which roll back the work and flag the children.
                        if ( isInterrupted ()) {
                            CenOpeAlaSynchronizedToken.throwInterruptedException();
                        }
                        
                        // Commits only when every child has finished and none reported the
                        // rollback code -2. Otherwise all of the parent's updates in this cycle
                        // are rolled back together, because the connection has auto-commit off.
                        if(booValidate && canDoCommit()){

                            // Actualizamos la fecha de ultima lanzada en la global de Ope.
                            CenOpeAlarmIndispMethodHelper.updateLaunchDate(ldtEndDate, batchSessionObject);
                            
                            /* Se decrementará en una unidad, 
                             * hasta llegar a cero, el valor de la constante OPE_PROCESS_NUM_DAYS_BACK
                             * de la tabla CenbdtGlobalCte cuando se termine el método run del thread principal.*/
                            List lCte = CenbdtGlobalCte.search(batchSessionObject.getConn(),
                                                               "global_cte = 'OPE_PROCESS_NUM_DAYS_BACK'", null);
                            
                            // Decrements the stored value of OPE_PROCESS_NUM_DAYS_BACK by one per
                            // successful cycle, down to a floor of zero. Example: "3" becomes "2".
                            // At "0" the row is left unchanged and no refresh happens.
                            if(!lCte.isEmpty()){
                                CenbdtGlobalCte cte = (CenbdtGlobalCte)lCte.get(0);
                                // The value is stored as text and parsed with Integer, so a
                                // non-numeric value fails here and is handled by the generic
                                // Exception catch.
                                if(new Integer(cte.getValor()).intValue()>0){
                                    cte.setValor("" + (new Integer(cte.getValor()).intValue()-1));
                                    cte.setFecHorActExtended(new Date(new java.util.Date().getTime()));
                                    cte.update(batchSessionObject.getConn());
                                    
                                    CenOpeShared.refreshHashTableValues();
                                }
                            }
                            
                            // The launch date update and the counter update are committed together
                            // in one transaction on the session connection.
                            batchSessionObject.getConn().commit();
                            Log.getInstance().trace("Se hace commit en el hilo principal");
                        }
                        else{
                            // Reached when a child reported code -2. The launch date is not
                            // advanced, so the next cycle computes from the same start date.
                            batchSessionObject.getConn().rollback();
                            Log.getInstance().trace("Se hace rollback en el hilo principal");
                        }
                        // The connection goes back to the pool every cycle, because initialize
                        // takes a new one at the start of the next cycle.
                        Pool.getInstance().freeConnection( profileDB,
                                                           ( new CenOpeAlarmIndispThread()).getClass().getName(),
                                                           batchSessionObject.getConn() );
                        
                        // Inicializamos la variable a un nuevo objeto.
                        hashDates = new Hashtable( _INITIAL_SIZE );
                        
                        // Llamamos al recolector de basura para liberar memoria.
                        System.gc();

                        // Sleep length in milliseconds is the configured minutes times 60000; for
                        // example, 5 minutes gives 300000 ms. The stop markers are only checked
                        // again after this sleep.
                        Thread.currentThread().sleep( lSleepTime );                       
                    }
                }
                // On a normal exit through a stop marker, the start marker is deleted so that a
                // later launch is not treated as a duplicate.
                CenOpeAlarmIndispThread.exceptionProcess();
            }   // if
        }
        catch( SQLException e ) {
            // Each catch marks the run as failed so that the finally block flags the children. It
            // then removes the start marker and rolls back through manageException.
            bError = true;
            manageException( batchSessionObject, profileDB, e );
        }
        catch( CenBusinessRuleException e ) {
            bError = true;
            manageException( batchSessionObject, profileDB, e );
        }
        catch( InterruptedException e ) {
            bError = true;
            manageException( batchSessionObject, profileDB, e );            
        }
        catch( WorkException e ) {        
            bError = true;
            manageException( batchSessionObject, profileDB, e );            
        }       
		catch(Exception e) {
			// Catch-all for anything else, including unchecked exceptions thrown by the helpers or
			// by parsing properties.
			Log.getInstance().error("Error capturado por tipo Exception");
			bError = true;
			manageException( batchSessionObject, profileDB, e );
		}
        finally {
            // Only on failure: every child created in the last cycle is told to stop through its
            // own setInterrupted.
            if(bError && lstDataRunnables != null){
                for( int iThreadIndex = 0 ; iThreadIndex<lstDataRunnables.length; iThreadIndex++ ){
                    if(lstDataRunnables[iThreadIndex]!=null)
                        lstDataRunnables[iThreadIndex].setInterrupted(true);
                }
            }
            log.detail("Free Connection if necessary");
            // Returns the connection held by the last session object. This also runs after a
            // normal cycle or after manageException has already freed it.
            if ( batchSessionObject != null && batchSessionObject.getConn() != null ) {
                Pool.getInstance().freeConnection( profileDB,
                                                   ( new CenOpeAlarmIndispThread()).getClass().getName(),
                                                   batchSessionObject.getConn() );
            }
            // Ends the JVM whatever happened above, so nothing after run executes in this process.
            System.exit( 0 );
        }		        
    }    
   
    /**
    * isDaemon
    * @return boolean false siempre.
    */
    public boolean isDaemon (){
      // Always false, whatever the state of the process.
      return false;
    }
    
    /**
    * setInterrupted
    * @param booInterrupted 
    */    
    public void setInterrupted( boolean booInterrupted ) {
        // The flag is sticky: once true, a later call with false cannot clear it. It is static, so
        // it is shared by every instance and by stopProcess.
        if ( !bInterrupted) {
            bInterrupted = booInterrupted;
        }
    }
    
    /**
    * isInterrupted
    * @return boolean 
    */    
    public boolean isInterrupted() {
         // Read by the wait loop in run. stopProcess can set it from another caller because the
         // field is static.
         return bInterrupted;
    }
   
   /**
    * release
    */
    public void release () {
    }
   
    /**
    * printTracePool
    * @param strMessage 
    */    
    public void printTracePool( String strMessage ) {
        
        // Declaración de variables.
        String strAux = null;
        
        // Fin declaración de variables.
        if (wantTraze()) {
            try{
                // The writer is opened with append set to false, so each call truncates the trace
                // file and leaves only the latest message in it. The path depends on sRootString,
                // so initializeGlobal must have run first.
                salTrazaPool = new BufferedWriter(new FileWriter(sRootString + sName + ".txt" ,false));
                // Writes one timestamped line, then flushes so the text reaches the file
                // immediately.
                if (salTrazaPool != null){
                    strAux = new java.util.Date().toString() + " -- " + strMessage + '\n';
                    salTrazaPool.write( strAux );
                    salTrazaPool.flush();
                }
            }
            catch (IOException ioe){
                Log.getInstance().trace( "Error al sacar la traza del Pool." );
            }
        }
    }
    
    /**
    * stopProcess
    */     
    public static void stopProcess(){
    
        // Declaración de variables.
        StringBuffer sRoot = new StringBuffer( _INITIAL_SIZE );
        // External control: creates the stop marker that ends the loop in run, deletes the start
        // marker, and sets the shared interrupted flag so that a parent waiting on children stops
        // too.
        FileOutputStream fFile = null;
        String strUbiFile = null;
        
        // Fin declaración de variables.

        try {
            // The folder comes from the system property first and falls back to the configured
            // rootString. The same lookup is repeated in every marker method, so all of them agree
            // on the folder.
            strUbiFile = System.getProperty( _FILE_POSITION);
            if (strUbiFile == null) {
                strUbiFile = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                                    _ROOT_STRING );
            }
            sRoot.append( strUbiFile );
            sRoot.append( System.getProperty( _FILE_SEPARATOR ) );
            // Only the file's existence matters to isStop; the single byte written is not read by
            // any code here.
            fFile = new FileOutputStream( sRoot.toString() + _FILE_STOP_ORDER );
            fFile.write( _OK_EXECUTION_THREAD );
            // Deleting the start marker lets a new run pass the isRunning check after this process
            // has stopped.
            File f1 = new File( sRoot.toString() + _FILE_START_ORDER);
            f1.delete();
            f1 = null;
            bInterrupted = true;
        }
        catch (IOException e) {
            Log.getInstance().error("{" + new Timestamp(System.currentTimeMillis()).toString() + "}: " +
                                    "Excepcion IOException in stopProcess" );
        }
        finally {
            try {
                fFile.close();
            }
            catch (IOException ioe) {
                Log.getInstance().error( _IO_EXCEPTION_TEXT );
            }
        }
    }
    
    /**
    * waitProcess
    */   
    public static void waitProcess(){
       
        // Declaración de variables.
        StringBuffer sRoot = new StringBuffer( _INITIAL_SIZE );
        // Creates the wait marker. While it exists, run skips its cycles until noWaitProcess or
        // startProcess deletes it.
        FileOutputStream fFile = null;
        String strUbiFile = null;
        
        // Fin declaración de variables.
        
        try {
            strUbiFile = System.getProperty( _FILE_POSITION);
            if (strUbiFile == null) {
                strUbiFile = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                                    _ROOT_STRING );
            }            
            sRoot.append( strUbiFile );
            sRoot.append( System.getProperty( _FILE_SEPARATOR ) );
            // The file is opened without append, so a second call simply recreates the marker.
            fFile = new FileOutputStream( sRoot.toString() + _FILE_WAIT_ORDER);
            fFile.write( _OK_EXECUTION_THREAD );
        }
        catch ( IOException e ) {
            Log.getInstance().error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                     "Excepcion IOException in waitProcess" );
        }
        finally {
            try {
                fFile.close();
            }
            catch ( IOException ioe ) {
                Log.getInstance().error( _IO_EXCEPTION_TEXT );
            }
        }
    }

    /**
    * startProcess
    */    
    public static void startProcess ( ){
        
        // Declaración de variables.
        StringBuffer sRoot = new StringBuffer( _INITIAL_SIZE );
        // Marks the process as running by creating the start marker, and clears any pending wait
        // marker so the first cycle is not skipped.
        FileOutputStream fFile = null;
        String strUbiFile = null;

        // Fin declaración de variables.
        
        try{
            strUbiFile = System.getProperty( _FILE_POSITION);
            if ( strUbiFile == null ) {
                strUbiFile = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                                    _ROOT_STRING );
            }            
            sRoot.append( strUbiFile );
            sRoot.append( System.getProperty( _FILE_SEPARATOR ) );
            // isRunning in a later launch finds this file and refuses to start a second loop.
            fFile = new FileOutputStream(sRoot.toString() + _FILE_START_ORDER);
            fFile.write( _OK_EXECUTION_THREAD );
            // Borrado del fichero Wait.
            File f1 = new File( sRoot.toString() + _FILE_WAIT_ORDER );
            // File.delete returns false when the file is absent; that result is ignored, so a
            // missing wait marker is not an error.
            f1.delete();
        }
        catch ( IOException e ) {
            Log.getInstance().error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                     "Excepcion IOException in startProcess" );
        }
        finally {
            try{
                fFile.close();
            }
            catch (IOException ioe){
                Log.getInstance().error( _IO_EXCEPTION_TEXT );
            }
        }
    }
    
    /**
    * noWaitProcess
    */       
    public static void noWaitProcess(){
    
        // Declaración de variables.
        StringBuffer sRoot = new StringBuffer( _INITIAL_SIZE );
        // Removes the wait marker so that paused cycles resume on the next pass of run. This
        // method has no try block because File.delete does not throw IOException.
        String strUbiFile = null;     
        
        // Fin declaración de variables.        

        strUbiFile = System.getProperty( _FILE_POSITION );
        if( strUbiFile == null ) {
            strUbiFile = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                                _ROOT_STRING );
        }
        sRoot.append( strUbiFile );
        sRoot.append( System.getProperty( _FILE_SEPARATOR ) );
        // Nothing happens if the marker does not exist.
        File fFile = new File( sRoot.toString() + _FILE_WAIT_ORDER);
        fFile.delete();
    }

    /**
    * updateThreadsCalc
    * @return boolean 
    */    
    private boolean updateThreadsCalc(){
        // Declaración de variables.
        boolean booValidate = true;
        // Returns true only when every entry is finished. An entry is finished when it holds a
        // Long whose value is neither 1 nor -1. An empty table yields true.
        Long loKey = null;
        Enumeration e = null;
        
        // Fin declaración de variables.
        
        e = hashDates.keys();
        // Enumerates the keys while children may still be writing to the table; each lookup is a
        // separate synchronized Hashtable call.
        while( e.hasMoreElements() ){
            loKey = (Long)e.nextElement();

            // Guardamos la fecha de inicio, por lo tanto no ha acabado aun.
            if( hashDates.get(loKey) instanceof java.util.Date ){
                // A Date value means the child has not yet written its result.
                booValidate &= false;
            }
            else 
            if( hashDates.get(loKey) instanceof Long &&
              ( ((Long)hashDates.get(loKey)).intValue() == _KO_EXECUTION_THREAD ||
                ((Long)hashDates.get(loKey)).intValue() == _OK_EXECUTION_THREAD ) ){
                // Codes 1 and -1 also count as not finished. So -2, or any other Long value, is
                // what releases the parent. Example: values {5→-2, 7→0} return true.
                booValidate &= false;
            }
        }
        
        // The &= false form makes any single pending entry give false, regardless of the order of
        // enumeration.
        return booValidate;
    }
    
    /**
    * canDoCommit
    * @return boolean 
    */       
    private boolean canDoCommit(){
        // Declaración de variables.
        boolean booValidate = true;
        // Returns false if any child wrote -2, the code that forbids commit. Other finished codes
        // allow commit, and an empty table also allows it.
        Long loKey = null;
        Enumeration e = null;
        
        // Fin declaración de variables.
        e = hashDates.keys();
        while(e.hasMoreElements()){
            loKey = (Long)e.nextElement();
            // Si algún hijo ha acabado mal, no es posible hacer commit
            if( hashDates.get(loKey) instanceof Long &&
                ((Long)hashDates.get(loKey)).intValue() == _KO_ROLLBACK_THREAD ){
                // One failing node is enough to roll back the parent's launch date and day-counter
                // updates for the whole cycle.
                booValidate &= false;
            }
        }
        
        return booValidate;            
    }     
   
    /**
    * manageException
    * @param batchSession 
    * @param profileDB 
    * @param exc 
    */   
    private static void manageException( CenOpeRqHeaderData batchSession, String profileDB, Exception exc ){
        // Removes the start marker first, so that a later launch is not blocked, then rolls back
        // and frees the connection before logging the original exception.
        try {
            CenOpeAlarmIndispThread.exceptionProcess();
            batchSession.getConn().rollback();
            Pool.getInstance().freeConnection( profileDB,
                                               ( new CenOpeAlarmIndispThread()).getClass().getName(),
                                               batchSession.getConn() );
            Log.getInstance().error( "Libera conexión por excepción" ) ;
                
            // The original exception is logged only when the rollback and release succeed. If the
            // rollback fails, the SQLException from the rollback is logged instead.
            CenOpeAlarmIndispThread.treatException( exc );
        }
        catch( SQLException ex ) {
            CenOpeAlarmIndispThread.treatException( ex );
        }
    }
    
    /**
    * initialize
    * @return CenOpeRqHeaderData 
    * @throws SQLException 
    */   
    private static CenOpeRqHeaderData initialize() throws SQLException {
        // Declaración de variables.
        Pool dbPool = null;
        // Builds a fresh batch session for one cycle. It gets a pooled connection and fills in
        // user, profile, country and language from the process properties.
        ResourceBundle errorBundle = null;
        Connection conn = null;
        User user = null;
        Profile profile = null;
        Country country = null;
        Language language = null;
        CenOpeRqHeaderData batchSessionObject = null;
        
        String strUserName = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                                    _USER_NAME );
        String strLanguage = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                                    _LANGUAGE_CODE );
        String strCountry = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                                   _COUNTRY_CODE );
        String userId = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                               _USER_ID );
        String profileId = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                                  _PROFILE_ID );
        String profileDB = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                                  _PROFILE );
        // Fin declaración de variables.
        
        dbPool = Pool.getInstance();
        // Every call takes a new connection from the pool, so the caller must free it; run does
        // this at the end of each cycle.
        conn = dbPool.getConnection( profileDB, ( new CenOpeAlarmIndispThread()).getClass().getName() );
        // Auto-commit is turned off so that run decides whether to commit or roll back the whole
        // cycle.
        conn.setAutoCommit( false );
        
        // Configuración de los datos de la sesión.
        user = new User();
        user.setId( Long.parseLong( userId ) );
        user.setName( strUserName );
        country = new Country();
        country.setCountryCode( strCountry );
        language = new Language();
        language.setLanguageCode( strLanguage );
        profile = new Profile();
        profile.setId( Long.parseLong( profileId ) );
        // The message bundle locale is built from the configured language and country codes; for
        // example "es" and "ES" give the locale es_ES.
        errorBundle = ResourceBundle.getBundle( "com.cydenex.ocen.util.bundle.CenOpeResourceBundle",
                                                new Locale( language.getLanguageCode(), country.getCountryCode() ) );
        batchSessionObject = new CenOpeRqHeaderData( conn, user, profile, language, country );
        batchSessionObject.setErrBundle( errorBundle );
        
        return batchSessionObject;
    }
    
    /**
    * treatException
    * @param e 
    */   
    private static void treatException( Exception e ) {
        // Writes the message to the log and the stack trace to standard error; nothing is
        // rethrown.
        Log.getInstance().error( e.getMessage() );
        e.printStackTrace();
    }

	/**
    * wantTraze
    * @return boolean 
    */   
    private static boolean wantTraze() {
        // Declaración de variables.
        String sTraze = null;
        // Tracing is on only when a file named by the poolLogTrace property exists under
        // sRootString. Creating or removing that file turns tracing on or off while the process
        // runs.
        boolean result = false;
        FileInputStream input = null;
        
        // Fin declaración de variables.
        
        try{
            sTraze = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                            _TRACE_LOG_NAME);
            // Opening the file only proves that it exists. The return in the inner finally
            // discards any exception raised during close, so the result still comes back.
            input = new FileInputStream(sRootString + sTraze);
            result = true;
        }
        catch (FileNotFoundException notFound){
            result = false; 
        }
        finally{
            try{
                input.close();
            }
            catch (IOException ioe){
                Log.getInstance().error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                         "Excepcion IOException in wantTraze" );
            }
            finally{
                // Se devuelve el resultado aunque falle el cierre del fichero.
                return result;
            }
        }
    }    
   
    /**
    * initializeGlobal
    */    
    private void initializeGlobal () {
        // Sets the pool trace file name and root folder that printTracePool and wantTraze use, and
        // deletes any trace file left by an earlier run.
        String strUbiFile = null;
        File file = null;       
        
        sName = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                       _POOL_LOG_NAME );
        strUbiFile = System.getProperty( _FILE_POSITION );
        if ( strUbiFile == null ) {
            strUbiFile = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                                _ROOT_STRING );
        }        
        // sRootString is static and this appends to it, so the folder path is built once per
        // process; run calls this only once, before the loop.
        sRootString.append( strUbiFile );
        sRootString.append( System.getProperty( _FILE_SEPARATOR ) );
        
        // Borra el fichero de Log del pool si existe.
        file = new File(sRootString.toString() + sName + ".txt");
        // Example: root folder /data plus the name pool gives /data/pool.txt, which is deleted if
        // it exists.
        file.delete();
        file = null;        
    }    
    /**
    * exceptionProcess
    */
    private static void exceptionProcess(){
        // Deletes only the start marker. The stop and wait markers are left as they are.
        StringBuffer sRoot = new StringBuffer( _INITIAL_SIZE );
        String strUbiFile = null;
        
        strUbiFile = System.getProperty( _FILE_POSITION );
        if( strUbiFile == null ) {
            strUbiFile = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                                _ROOT_STRING);
        }        
        sRoot.append( strUbiFile );
        sRoot.append( System.getProperty( _FILE_SEPARATOR ) );
        // Called on both normal and failing exits, so a new launch can pass isRunning afterwards.
        File f1 = new File( sRoot.toString() + _FILE_START_ORDER );
        f1.delete();
        f1 = null;    
    }
    
    /**
    * isStop
    * @param file 
    * @return boolean 
    */
    private static boolean isStop( String file ) {
    
        // Declaración de variables.
        StringBuffer sRoot = new StringBuffer( _INITIAL_SIZE );
        // Returns true if the named marker file exists in the control folder; run calls it with
        // both stop marker names.
        FileInputStream fFile = null;
        boolean booResult = false;
        String strUbiFile = null;
        // Fin declaración de variables.
        
        try {
            strUbiFile = System.getProperty( _FILE_POSITION);
            if (strUbiFile == null) {
                strUbiFile = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                                    _ROOT_STRING );
            }             
            
            sRoot.append( strUbiFile );
            sRoot.append( System.getProperty( _FILE_SEPARATOR ) );
            // A missing file leaves booResult false. The value is then returned from the inner
            // finally, even if closing fails.
            fFile = new FileInputStream(sRoot.toString() + file);
            booResult = true;
        }
        catch (FileNotFoundException e){
            booResult = false; 
        }
        finally{
            try{
                fFile.close();
            }
            catch (IOException ioe){
                Log.getInstance().error( _IO_EXCEPTION_TEXT );
            }
            finally{
                // Se devuelve el resultado aunque falle el cierre del fichero.
                return booResult;
            }
        }
    }
    
    /**
    * isWait
    * @return boolean 
    */    
    private static boolean isWait(){
    
        // Declaración de variables.
        StringBuffer sRoot = new StringBuffer( _INITIAL_SIZE );
        // Same existence test as isStop, fixed to the wait marker.
        boolean booResult = false;
        FileInputStream fFile = null;
        String strUbiFile = null;

        // Fin declaración de variables.
        
        try{
            strUbiFile = System.getProperty( _FILE_POSITION );
            if (strUbiFile == null) {
                strUbiFile = Properties_helper.getPropertyFromNode( "ocen.operacion.CenOpeAlarmIndispProcess", 
                                                                    _ROOT_STRING );
            }       
            
            sRoot.append( strUbiFile );
            sRoot.append( System.getProperty( _FILE_SEPARATOR ) );
            // Only whether the file exists matters; its contents are never read.
            fFile = new FileInputStream( sRoot.toString() + _FILE_WAIT_ORDER );
            booResult = true;
        }
        catch ( FileNotFoundException e ){
            booResult = false; 
        }
        finally{
            try{
                fFile.close();
            }
            catch ( IOException ioe ){
                Log.getInstance().error( _IO_EXCEPTION_TEXT );
            }
            finally{
                // Se devuelve el resultado aunque falle el cierre del fichero.
                return booResult;
            }
        }
    }
   
    /**
    * isRunning
    * @return boolean 
    */   
    private static boolean isRunning(){
    
        // Declaración de variables.
        StringBuffer sRoot = new StringBuffer( _INITIAL_SIZE );
        // Returns true if the start marker exists, meaning another loop is considered active. It
        // logs which case applies.
        FileInputStream fFile = null;
        boolean booResult = false;
        String strUbiFile = null;

        // Fin declaración de variables.        
        try {
            strUbiFile = System.getProperty( _FILE_POSITION );
            if( strUbiFile == null ){
                strUbiFile = Properties_helper.getPropertyFromNode("ocen.operacion.CenOpeAlarmIndispProcess", 
                                                                   _ROOT_STRING);
            }        
            
            sRoot.append(strUbiFile);
            sRoot.append(System.getProperty(_FILE_SEPARATOR));
            // A start marker left behind by a process that ended without exceptionProcess also
            // makes this return true, and a new launch then does nothing.
            fFile = new FileInputStream(sRoot.toString() + _FILE_START_ORDER);
            // Logged at error level because a second daemon was refused.
            Log.getInstance().error( "INTENTO DE DUPLICAR EL PROCESO DEMONIO" );
            booResult = true;
        }
        catch ( FileNotFoundException e ){
            Log.getInstance().trace( "SE LEVANTA UN NUEVO PROCESO DEMONIO" );
            booResult = false; 
        }
        finally{
            try{
                fFile.close();
            }
            catch (IOException ioe){
                Log.getInstance().error( _IO_EXCEPTION_TEXT );
            }
            finally{
                // Se devuelve el resultado aunque falle el cierre del fichero.
                return booResult;
            }
        }
    }
    
    /**
     * These keys are looked up under the node ocen.operacion.CenOpeAlarmIndispProcess through
     * Properties_helper.
     */
    private static final String _USER_NAME = "userName";
    private static final String _LANGUAGE_CODE = "languageCode";
    private static final String _COUNTRY_CODE = "countryCode";
    private static final String _USER_ID = "userId";
    private static final String _PROFILE = "dbProfile";
    private static final String _PROFILE_ID = "userId";
    private static final String _OPE_ALARM_INDISP = "ocen.operacion.CenOpeAlarmIndispProcess";
    /**
     * Milliseconds per minute, used to turn the configured sleep in minutes into a Thread.sleep
     * argument.
     */
    private static final int _SLEEP_MINUTE = 60000;
    private static final int _INITIAL_SIZE = 10;
    private static final String _POOL_LOG_NAME ="poolLogName";
    private static final String _ROOT_STRING = "rootString";
    private static final String _TRACE_LOG_NAME = "poolLogTrace";
    /**
     * Static and filled only by initializeGlobal. Before that call it is empty, so wantTraze and
     * printTracePool would resolve paths against an empty prefix.
     */
    private static StringBuffer sRootString = new StringBuffer( _INITIAL_SIZE ); 
    private BufferedWriter salTrazaPool = null;
    private String sName = ""; 
    
    /**
     * Shared with every child calculation thread: key is the node id (Long), value is a Date while
     * running or a Long result code once finished. It is recreated at the start of run and after
     * each cycle.
     */
    private static Hashtable hashDates = null;
    
    /**
     * Names of the marker files inside the control folder. Their existence, not their contents,
     * drives isStop, isWait and isRunning.
     */
    private static final String _FILE_STOP_ORDER = "stopOpeAlaIndisp";
    private static final String _FILE_STOP_LOG = "stopOpeAlaIndispLog";
    private static final String _FILE_WAIT_ORDER = "waitOpeAlaIndisp";
    private static final String _FILE_START_ORDER = "startOpeAlaIndisp";
    /**
     * System property that gives the control folder. When it is unset, the rootString property is
     * used instead.
     */
    private static final String _FILE_POSITION = "UbicacionFicheros";
    private static final String _FILE_SEPARATOR = "file.separator";
    private static final String _IO_EXCEPTION_TEXT = "Excepcion IOException";

    /**
     * In hashDates, 1 and -1 both count as not finished in updateThreadsCalc. The value 1 is also
     * used as the single-byte content of marker files and as the child count when there are no
     * nodes.
     */
    private static final int _OK_EXECUTION_THREAD = 1;
    /**
     * Treated by the parent the same way as 1: the child is still pending.
     */
    private static final int _KO_EXECUTION_THREAD = -1;
    
    // Codigo de un hijo que impide hacer commit en el hilo principal.
    private static final int _KO_ROLLBACK_THREAD = -2;
    
    /**
     * Static, so stopProcess and any instance share one flag. Once true it stays true for the life
     * of the JVM.
     */
    private static boolean bInterrupted = false;
    
    // array de runnables que se debe de parar en caso de interrupt en el thread principal.
    private CenOpeAlarmIndispCalculationThread[] lstDataRunnables = null;
    
}
