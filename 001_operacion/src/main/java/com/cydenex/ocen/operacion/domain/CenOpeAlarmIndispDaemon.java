/*
 * Command-line entry point that either schedules a CenOpeAlarmIndispThread work item on a work
 * manager or passes a STOP, WAIT or NOWAIT command to static methods of that class. An empty
 * argument list starts the work, and any other first argument prints the usage text in Spanish and
 * English. startDaemon does the scheduling, and it marks the new work as interrupted if scheduling
 * fails with one of its four caught exception types.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.util.log.Log;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.sql.Timestamp;

public class CenOpeAlarmIndispDaemon
{
  /*
  * toString (Implementation)
  */
 public String toString()
 {
   return ObjectAnalyzer.toString(this,false,true);
 }

  /**
   * Constructor of the daemon
   */
  public CenOpeAlarmIndispDaemon ()
  {}

  /**
   * Main of daemon
   */
  public static void main (String[] args)
  {
    // This check has to come first, because with no arguments args[0] does not exist and reading
    // it would throw ArrayIndexOutOfBoundsException.
    if(args.length == 0 )
    { //Por defecto lanza el daemon
      startDaemon ();
    }
    else if(args[0].toUpperCase().compareTo("START")==0)
    { //Lanzar el daemon
      // The argument is upper-cased and then compared, so 'start' and 'Start' also match here. The
      // STOP, WAIT and NOWAIT branches below match the same way.
      startDaemon ();
    }
    else if(args[0].toUpperCase().compareTo("STOP")==0)
    {
      CenOpeAlarmIndispThread.stopProcess();
    }
    else if(args[0].toUpperCase().compareTo("WAIT")==0)
    {
      CenOpeAlarmIndispThread.waitProcess();
    }
    else if(args[0].toUpperCase().compareTo("NOWAIT")==0)
    {
      CenOpeAlarmIndispThread.noWaitProcess();
    }
    else
    {
      // For an unknown command only the usage text is printed, and nothing is scheduled or
      // stopped.
      System.out.println("El formato correcto es CenOpeAlarmIndispDaemon [START, STOP, WAIT, NOWAIT]\n");
      System.out.println("Rigth format is CenOpeAlarmIndispDaemon [START, STOP, WAIT, NOWAIT]\n");
    }

  }

  /**
   * Lanza el hilo de trabajo CenOpeAlarmIndispThread a traves del work manager.
   */
  private static void startDaemon ()
  {
    CenOpeAlarmIndispThread demonio = new CenOpeAlarmIndispThread();
    boolean bError = false;
    IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
    try
    {
      // The work manager is looked up by the name CenOpeShared returns for this process. A
      // CenBusinessRuleException thrown in this block lands in the first catch.
      IWorkManager workManager = workManagerFactory.getWorkManager (CenOpeShared.getWorkManagerProcessAlaIndisp());
      demonio.setInterrupted(false);
      workManager.schedule (demonio);
      Log.getInstance().trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Thread CenOpeAlarmIndispThread lanzado");
    }
    catch (CenBusinessRuleException e)
    {
      bError = true;
      Log.getInstance().trace("Exception CenBusinessRuleException\n");
    }
    catch (IllegalThreadStateException e)
    {
      bError = true;
      Log.getInstance().trace("Exception IllegalThreadStateException\n");
    }
    catch (SecurityException e)
    {
      bError = true;
      Log.getInstance().trace("Exception SecurityException\n");
    }
    catch (WorkException e)
    {
      bError = true;
      Log.getInstance().trace("Exception WorkException\n");
    }
    finally
    {
      // Only the four caught failures set bError. Any other runtime exception passes through this
      // finally with bError still false, so the work is not marked interrupted.
      if( bError && (demonio != null) )
      {
        demonio.setInterrupted(true);
      }
    }
  }

}
