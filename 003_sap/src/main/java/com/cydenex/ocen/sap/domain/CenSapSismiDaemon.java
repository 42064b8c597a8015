package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.util.log.Log;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.sql.Timestamp;

/**
 * Launches and controls the CenSapSismiThread process.
 */
public class CenSapSismiDaemon {

    public String toString() {
        
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Starts, stops, pauses or resumes the Sismi process, depending on the arguments.
     * Keywords are:
     * - START (or no argument): Starts the daemon.
     * - STOP: Notifies the daemon to stop.
     * - WAIT: Notifies the daemon to pause its iterations.
     * - NOWAIT: Notifies the daemon to resume its iterations.
     * @param   args[] <code>String</code>
     */
    public static void main(String args[]) {

        // With no argument the default is START. Only args[0] is read, so any further arguments
        // are ignored.
        if (args.length == 0) {
            startDaemon();
        } else {
            // toUpperCase makes the keyword match case-insensitive, so "start" and "Start" behave
            // like "START".
            if (args[0].toUpperCase().compareTo("START") == 0) {
                startDaemon();
            } else {
                // STOP, WAIT and NOWAIT only create or delete order files in the files location.
                // They can therefore be run from a separate process while a daemon polls those
                // files.
                if (args[0].toUpperCase().compareTo("STOP") == 0) {                    
                	CenSapSismiThread.stopProcess();
                } else {
                    if (args[0].toUpperCase().compareTo("WAIT") == 0) {
                    	CenSapSismiThread.waitProcess();
                    } else {
                        if (args[0].toUpperCase().compareTo("NOWAIT") == 0) {
                        	CenSapSismiThread.noWaitProcess();                            
                        } else {
                            // An unknown keyword only logs the expected usage, once in Spanish and
                            // once in English, and does nothing else.
                            Log.getInstance().error("El formato correcto es CenSapSismiDaemon [START, STOP, WAIT, NOWAIT]");
                            Log.getInstance().error("Rigth format is CenSapSismiDaemon [START, STOP, WAIT, NOWAIT]");
                        }
                    }
                }
            }
        }
    } //  metodo main

    /**
     * Schedules a new CenSapSismiThread in the batch work manager.
     * If scheduling fails, the thread is flagged as interrupted.
     */
    private static void startDaemon() {

        boolean bError = false;
        CenSapSismiThread daemon = new CenSapSismiThread();
        IWorkManagerFactory workManagerFactory = 
            WorkManagerHelper.getWorkManagerFactory();
        try {
            IWorkManager workManager = 
                workManagerFactory.getWorkManager(CenBdiShared.getWorkManagerBatchSismi());

            // The interrupted flag is static, and setInterrupted changes it only while it is
            // false. This call cannot clear a flag already set in this JVM.
            daemon.setInterrupted(false);
            // Exceptions other than the four caught below are not handled here and propagate out
            // of main.
            workManager.schedule(daemon);
            Log.getInstance().trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
                                    "Thread CenSapSismiThread lanzado");
        } catch (CenBusinessRuleException e) {
            bError = true;
            Log.getInstance().error("Exception CenBusinessRuleException");
        } catch (IllegalThreadStateException e) {
            bError = true;
            Log.getInstance().error("Exception IllegalThreadStateException");
        } catch (SecurityException e) {
            bError = true;
            Log.getInstance().error("Exception SecurityException");
        } catch (WorkException e) {
            bError = true;
            Log.getInstance().error("Exception WorkException");
        } finally {
            if (bError && daemon != null) {
                daemon.setInterrupted(true);
            }
        }
    }


} // class CenSapSismiDaemon
