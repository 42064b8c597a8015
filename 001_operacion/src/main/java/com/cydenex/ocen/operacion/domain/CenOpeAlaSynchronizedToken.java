/*
 * Throws an InterruptedException whose message carries the current time and the calling thread's
 * name.
 */
package com.cydenex.ocen.operacion.domain;

import java.sql.Timestamp;

/**
 * Mensajes tipo token para sincronizar threads
 */
public class CenOpeAlaSynchronizedToken {
  
    /**
     * emite InterruptedException
     *
     */
    public static void throwInterruptedException() throws InterruptedException {
        // Uses the fixed description "Process interrupted".
        throwInterruptedException("Process interrupted");
    }
  
    /**
     * emite InterruptedException con un mensaje
     *
     */
    public static void throwInterruptedException(String strDescription) throws InterruptedException {
        // The message has the form "[timestamp]: description [thread name]", built from the time
        // of the call.
        throw new InterruptedException("[" + new Timestamp(System.currentTimeMillis()).toString() +
                                       "]: " + strDescription + " [" +
                                       Thread.currentThread().getName() + "]");
    }
  
}
