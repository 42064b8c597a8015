/*
 * Stand-in for com.cydenex.ocsf.util.log.Log, a library no registry serves: the trace log that
 * CenOpeInsertLogsTimerServices writes, sent to java.util.logging.
 */
package com.cydenex.ocsf.util.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Log {

    private static final Log INSTANCE = new Log();

    private final Logger logger = Logger.getLogger("ocsf");

    public static Log getInstance() {
        return INSTANCE;
    }

    public void trace(String message) {
        logger.log(Level.INFO, message);
    }
}
