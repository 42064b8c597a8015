package com.cydenex.ocen.operacion.domain;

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

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Computes alarms and unavailabilities for one node over a date range. It then waits on the shared
 * status table for every other node before it commits or rolls back its own connection.
 */
public class CenOpeAlarmIndispCalculationThread implements IWork
{
  /*
  * toString (Implementation)
  */
 public String toString()
 {
   return ObjectAnalyzer.toString(this,false,true);
 }

 //**************************************************************
 // IMPLEMENTATION THREAD
 //**************************************************************

  /**
  * Constructor: Create a new object CenOpeAlarmIndispCalculationThread with
  * req parameters
  * @param ldtStartDate Data of process beginning
  * @param ldtEndDate Data of process end
  * @param loIdNode Node to process
  * @param hashDates locked object
  */
 public CenOpeAlarmIndispCalculationThread( Date ldtStartDate, Date ldtEndDate, Long loIdNode, Hashtable hashDates )
 {
   // hHashDates holds the status table passed to this instance's constructor.
   dtStartDate=ldtStartDate;
   dtEndDate=ldtEndDate;
   loNode=loIdNode;
   hHashDates = hashDates;
 }

 /**
  * Constructor: Create a new object CenOpeAlarmIndispCalculationThread
  * without parameters
  */
 public CenOpeAlarmIndispCalculationThread()
 {
 }

//------------------------------------------------------------------------------------------------------
 /**
  * Executes the logic associated with this work (thread).
  *
  * Block while the work is processing.
  *
  * This method is implemented.
  *
  */
 public void run()
 {
   CenOpeAlarmIndispCalculation alarmIndispCalc = new CenOpeAlarmIndispCalculation();
   HashMap hashAlarmsIndisp = null;
   CenOpeRqHeaderData     rqHeaderData = null;
   String profileDB = null;
   try
   {
     // initialize opens a connection with autocommit off, and every stage below uses it. Nothing
     // is committed until updateStateExecution decides.
     rqHeaderData =initialize();
     profileDB = Properties_helper.getPropertyFromNode( _OPE_ALARM_INDISP,_PROFILE );
     hashAlarmsIndisp = alarmIndispCalc.obtainAlarmsToCalculate(dtStartDate, dtEndDate, loNode, rqHeaderData);

     // Interruption is polled only between stages, so a stage already in progress always runs to
     // completion before the flag is seen.
     if(isInterrupted())
     {
       CenOpeAlaSynchronizedToken.throwInterruptedException();
     }

     alarmIndispCalc.calculateAlarms(hashAlarmsIndisp,rqHeaderData);

     if(isInterrupted())
     {
       CenOpeAlaSynchronizedToken.throwInterruptedException();
     }

     alarmIndispCalc.generateAlarmsAndUnavailabilities(hashAlarmsIndisp,rqHeaderData);

     if(isInterrupted())
     {
       CenOpeAlaSynchronizedToken.throwInterruptedException();
     }

     alarmIndispCalc.generateCodes(loNode, rqHeaderData);

     Log.getInstance().trace("Termina Correctamente el proceso");

     // On success this records OK for the node, then blocks until every node has reported.
     updateStateExecution(rqHeaderData.getConn());
   }
   catch(CenBusinessRuleException ex)
   { //Controlar la excepcion en proceso de negocio
     Log.getInstance().error("exc 2");
     ex.printStackTrace();
     // A KO for this node makes canDoCommit false for every node still deciding, so all of them
     // roll back.
     booException = true;
     updateStateExecution(rqHeaderData.getConn());
     return;
   }
   catch(InterruptedException ex)
   { //Controlar la excepcion en proceso de interrupcion
     Log.getInstance().error("exc 3");
     ex.printStackTrace();
     booException = true;
     updateStateExecution(rqHeaderData.getConn());
     return;
   }
   catch(Exception ex)
   {
     Log.getInstance().error("exc 4");
     ex.printStackTrace();
     booException = true;
     updateStateExecution(rqHeaderData != null ? rqHeaderData.getConn() : null);
     return;
   }
   finally
   {
     // The connection goes back to the pool after the commit or rollback. Nothing is freed when
     // initialize failed before the header was built.
     if(rqHeaderData!=null)
     {
       // The owner name must match the one given to getConnection in initialize.
       Pool.getInstance().freeConnection(profileDB, (new CenOpeAlarmIndispCalculationThread()).getClass().getName(), rqHeaderData.getConn() );
     }
   }
 }

  /**
  * Executes when there aren`t more iterations.
  *
  */
  public void release() {}

 /**
  * Called before <code>run()</code> to determine whether threads are marked
  * as daemons.
  *
  * Return a boolean which determines whether threads are marked as daemons.
  * The <code>false</code>  indicates threads are not marked as daemons.
  *
  * This method is implemented.
  *
  */
 public boolean isDaemon() { return false; }

 /**
  *  This method is to interrupt the actual process out of here
  *
  */
 public void setInterrupted(boolean booInterrupted)
 {
   //Una vez interrumpido, el hilo no puede volver a marcarse como no interrumpido

   if(bInterrupted==false)
     bInterrupted = booInterrupted;
 }

 public boolean isInterrupted()
 {
   return bInterrupted;
 }

 //**************************************************************
 // PRIVATES FUNCTIONS
 //**************************************************************

 /**
  * This function is the param basic to execute
  * @return CenOpeRqHeaderData
  */
 private static CenOpeRqHeaderData initialize() throws SQLException
 {
   Pool                   dbPool = null;
   ResourceBundle       errorBundle = null;
   Connection        conn = null;
   User                   user = null;
   Profile                profile = null;
   Country                country = null;
   Language        language = null;
   CenOpeRqHeaderData batchSessionObject = null;

   // All settings come from the _OPE_ALARM_INDISP node. A missing or non-numeric id makes
   // Long.parseLong throw NumberFormatException.
   String strUserName      = Properties_helper.getPropertyFromNode( _OPE_ALARM_INDISP,_USER_NAME );
   String strLanguage      = Properties_helper.getPropertyFromNode( _OPE_ALARM_INDISP,_LANGUAGE_CODE );
   String strCountry       = Properties_helper.getPropertyFromNode( _OPE_ALARM_INDISP,_COUNTRY_CODE );
   String userId           = Properties_helper.getPropertyFromNode( _OPE_ALARM_INDISP,_USER_ID );
   String profileId        = Properties_helper.getPropertyFromNode( _OPE_ALARM_INDISP,_PROFILE_ID );
   String profileDB        = Properties_helper.getPropertyFromNode( _OPE_ALARM_INDISP,_PROFILE );


   dbPool = Pool.getInstance();
   conn = dbPool.getConnection(profileDB, (new CenOpeAlarmIndispCalculationThread()).getClass().getName() );
   // Autocommit is off so that the commit is decided only after all node threads have reported.
   conn.setAutoCommit(false);

   user = new User();
   user.setId(Long.parseLong(userId));
   user.setName(strUserName);

   country = new Country();
   country.setCountryCode(strCountry);

   language = new Language();
   language.setLanguageCode(strLanguage);

   profile = new Profile();
   profile.setId( Long.parseLong(profileId) );

   // Error bundle for the configured language and country
   errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale(language.getLanguageCode(), country.getCountryCode()));

   batchSessionObject = new CenOpeRqHeaderData(conn, user, profile, language, country);
   batchSessionObject.setErrBundle(errorBundle);

   return batchSessionObject;
 }

 /**
  * Marks the end of this thread's execution, waits for the other threads
  * and then commits or rolls back
  */
 private void updateStateExecution(Connection conn)
 {
   boolean booValidate = false;

   // Only nodes already registered as keys are updated. An unregistered node still waits and then
   // commits or rolls back according to the others.
   if (hHashDates.containsKey(loNode))
   {
     if(booException)
     {
       Log.getInstance().trace("Añade KO en el fin de la ejecución");
       hHashDates.put(loNode, new Long(_KO_EXECUTION_THREAD) );
     }
     else
     {
       Log.getInstance().trace("Añade OK en el fin de la ejecución");
       hHashDates.put(loNode, new Long(_OK_EXECUTION_THREAD) );
     }
   }

   try
   {
     // Polls every 5 seconds, with no limit, until no entry still holds a date. A node that never
     // stores a Long keeps every caller waiting.
     while (!booValidate)
     {
       Thread.sleep(1000*5);
       booValidate = updateThreadsCalc();
     }

     // Commits only if no node holds -1 or -2. Nodes already at 2 (committed) do not block the
     // commit.
     if(booValidate && canDoCommit())
     {  //Hace el commit si todos correctos
       conn.commit();
       Log.getInstance().trace("Se hace commit en el hilo");
       updateStateCommit(true);
     }
     else
     {  //si una ejecucion sale KO hace rollback
       if (conn != null)
       {
         conn.rollback();
       }
       Log.getInstance().trace("Se hace rollback en el hilo");
       updateStateCommit(false);
     }
   }
   catch( InterruptedException ex )
   {
     updateStateCommit(false);
   }
   catch( SQLException ex )
   {
     updateStateCommit(false);
   }
 }

 /**
  * Stores the commit or rollback state of this thread's node
  */
 private void updateStateCommit(boolean booOk)
 {
   // Replaces the execution code with the commit outcome. A stored -2 makes canDoCommit false for
   // nodes that have not yet decided.
   if (hHashDates.containsKey(loNode))
   {
     if(booOk)
     {
       hHashDates.put(loNode, new Long(_OK_COMMIT_THREAD) );
     }
     else
     {
       hHashDates.put(loNode, new Long(_KO_ROLLBACK_THREAD) );
     }
   }
 }

 /**
  * Checks whether every thread has finished its execution
  * @return boolean
  */
 private boolean updateThreadsCalc()
 {
   boolean booValidate = true;
   Long loKey = null;
   Enumeration e = null;

   e = hHashDates.keys();

   while (e.hasMoreElements())
   {
     loKey = (Long)e.nextElement();
     // A java.util.Date value marks a node still running. java.sql.Date and Timestamp are
     // subclasses and count too.
     if(hHashDates.get(loKey) instanceof java.util.Date)
     {
       booValidate = booValidate & false;
     }
   }
   return booValidate;
 }

 /**
  * Checks that no thread ended with an execution or rollback error
  * @return boolean
  */
 private boolean canDoCommit()
 {
   boolean booOk = true;
   Long loKey = null;
   Enumeration e = null;

   e = hHashDates.keys();

   while (e.hasMoreElements())
   {
     loKey = (Long)e.nextElement();
     // Only the negative codes, -1 (failed run) and -2 (rolled back), block the commit. The codes
     // 1 and 2 pass.
     if(hHashDates.get(loKey) instanceof Long &&
        (((Long)hHashDates.get(loKey)).intValue()==_KO_EXECUTION_THREAD || ((Long)hHashDates.get(loKey)).intValue()==_KO_ROLLBACK_THREAD) )
     {
       booOk = booOk & false;
     }
   }
   return booOk;
 }

 private boolean       bInterrupted = false;
 private Date        dtStartDate = null;
 private Date        dtEndDate = null;
 private Long        loNode = null;

 // Locker
 private Hashtable hHashDates = null;

 /**
  * Set when this instance's run fails.
  */
 private boolean booException = false;

 //**************************************************************
 // CONSTANTS
 //**************************************************************
 private static final String _USER_NAME      = "userName";
 private static final String _LANGUAGE_CODE      = "languageCode";
 private static final String _COUNTRY_CODE       = "countryCode";
 private static final String _USER_ID            = "userId";
 private static final String _PROFILE            = "dbProfile";
 private static final String _PROFILE_ID         = "userId";
 private static final String _OPE_ALARM_INDISP   = "ocen.operacion.CenOpeAlarmIndispProcess";

 /**
  * Per-node codes stored as Long in hHashDates, which replace the date a node holds while it runs.
  */
 private static final int    _OK_EXECUTION_THREAD = 1;
 private static final int    _OK_COMMIT_THREAD = 2;
 private static final int    _KO_EXECUTION_THREAD = -1;
 private static final int    _KO_ROLLBACK_THREAD = -2;


}
