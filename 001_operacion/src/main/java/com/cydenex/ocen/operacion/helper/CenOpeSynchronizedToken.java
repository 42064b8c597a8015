/*
 * Lets threads block on a shared instance until another thread calls notifyMethod on it, and
 * builds InterruptedExceptions stamped with the current time and thread name.
 */
package com.cydenex.ocen.operacion.helper;

import java.sql.Timestamp;

public class CenOpeSynchronizedToken {
    /**
     * Blocks until notified on this same instance or interrupted; wait can also return spuriously,
     * so callers should recheck their condition.
     */
    public synchronized void sleepMethod() throws InterruptedException {
        wait();
    }
    
    public synchronized void notifyMethod() {
        notifyAll();
    }

    public static void throwInterruptedException() throws InterruptedException {
        throwInterruptedException("Process interrupted");
    }

    public static void throwInterruptedException(String strDescription) throws InterruptedException {
        throw new InterruptedException("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +
                                       strDescription + " [" + Thread.currentThread().getName() + "]");
    }
}
