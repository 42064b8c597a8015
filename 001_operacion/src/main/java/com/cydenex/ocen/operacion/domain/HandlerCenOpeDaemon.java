package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiStartupInterfacesLauncher;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.sql.Timestamp;

/**
 * This is the HandlerCenOpeDaemon starter class. It launches the instance of
 * CenOpeDaemon needed for the service.
 *
 */
public class HandlerCenOpeDaemon
{

    /**
     * Clase HandlerCenOpeDaemon
     */
    public HandlerCenOpeDaemon()
    {
    }

    /**
     *
     * Main de la clase
     *
     * @param args String[]
     */
    public static void main(String[] args)
    {
        try
        {
            // Commands match case-insensitively through toUpperCase. With no argument, or an
            // unknown one, usage is printed in Spanish and English and main returns normally.
            if (args.length == 0)
            {
               System.out.println("El formato correcto es " +
                "HandlerCenOpeDaemon  [START, STOP, WAIT, NOWAIT, KILL, SINCRO]\n");

               System.out.println("Rigth format is " +
                "HandlerCenOpeDaemon  [START, STOP, WAIT, NOWAIT, KILL, SINCRO]\n");
            }
            else if (
                args[0].toUpperCase().compareTo("START") == 0)
            {
                startDaemon();
            } else if (
                args[0].toUpperCase().compareTo(
                    "STOP") == 0)
            {
                CenOpeDaemon.stopProcess();
            } else if (
                args[0].toUpperCase().compareTo("WAIT") == 0)
            {
                CenOpeDaemon.waitProcess();
            } else if (
                args[0].toUpperCase().compareTo(
                    "NOWAIT") == 0)
            {
                CenOpeDaemon.nowaitProcess();
            } else if (args[0].toUpperCase().compareTo("KILL") == 0)
            {
                CenOpeDaemon.killProcess();
            } else if (args[0].toUpperCase().compareTo("SINCRO") == 0)
            {
                // SINCRO makes the same call as KILL.
                CenOpeDaemon.killProcess();
            } else {
                System.out.println("El formato correcto es " +
                                   "HandlerCenOpeDaemon  [START, STOP, WAIT, NOWAIT, KILL, SINCRO]\n");
                System.out.println("Rigth format is " +
                                   "HandlerCenOpeDaemon  [START, STOP, WAIT, NOWAIT, KILL, SINCRO]\n");
            }
        }
        catch (BusinessRuleException e)
        {
            // A BusinessRuleException from any command is printed, not rethrown, so main still
            // returns normally.
            System.out.println("Error de BusinessRuleException: "+
                   "[" + e.toString() + "]" + "\r\n");
        }
    }

    //
    // Private methods
    //

    /**
     * This method starts the command line instance.
     *
     * @throws BusinessRuleException
     */
    private static void startDaemon()
        throws BusinessRuleException
    {
        // Starts the daemon
        CenOpeDaemon demonio = null;
        demonio = new CenOpeDaemon();

        // Checks the number of threads
        if (demonio != null && demonio.getNumero() == 0)
        {
            // A daemon whose getNumero is 0 is dropped; startup and scheduling are skipped.
            demonio = null;

            Log.getInstance().trace("Daemon is empty. Finalize program.\n");

            return;
        }

        // Checks if Daemon is null
        if (demonio == null)
        {
            Log.getInstance().trace("Daemon is null. Finalize program.\n");

            return;
        }

        // Runs only after the daemon passes the zero check, and before it is scheduled.
        CenBdiStartupInterfacesLauncher.startup();

        // Gets the WorkManager factory
        IWorkManagerFactory workManagerFactory = 
            WorkManagerHelper.getWorkManagerFactory();
  	
        // Gets the Batch Default WorkManager
        IWorkManager workManager = 
            workManagerFactory.getWorkManager(
                CenOpeShared.getWorkManagerBatchDefault());
        
        Log logInstance = Log.getInstance();

        // Starts a new flag
        boolean bError = false;

        //
        // The daemon is now configured and initialized. Now the daemon is
        // submited into the WorkManager
        //
        try
        {
            // Start the daemon thread
            workManager.schedule(demonio);

            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
                "Thread demonio lanzado");
  	
        } catch (IllegalThreadStateException e)
        {
            // Sets the error flag
            bError = true;

            // Each scheduling failure sets bError before returning, so the finally block calls
            // CenOpeDaemon.stopProcess. On success the flag stays false and the daemon keeps
            // running.
            Log.getInstance().trace("Exception IllegalThreadStateException\n");

            return;

        } catch (SecurityException e)
        {
            // Sets the error flag
            bError = true;

            Log.getInstance().trace("Exception SecurityException\n");

            return;

        } catch (WorkException e)
        {
            // Sets the error flag
            bError = true;

            Log.getInstance().trace("Exception WorkException\n");

            return;
        } finally
        {
            // If there was an error; stops the daemon
            if (bError && demonio != null)
            {
                // Stops the process
                CenOpeDaemon.stopProcess();
            }
        }
    }

} // class
