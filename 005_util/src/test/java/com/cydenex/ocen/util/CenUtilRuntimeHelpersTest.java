/*
 * Checks two runtime helpers. A process result written under key K1 by another thread must be
 * readable from the test thread, so the record outlives the thread that wrote it. A dynamic query
 * must return each column's own value, with a temporary isf.config.dir that is restored
 * afterwards.
 */
package com.cydenex.ocen.util;

import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.bdi.comun.helper.CenBdtThreadSessionHelper;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;

import org.junit.Test;

/**
 * The runtime helpers of the utility module on plain input: background process results and
 * dynamic queries.
 */
public class CenUtilRuntimeHelpersTest {

    @Test
    public void processFinishedWithErrorKeepsItsError() throws Exception {
        Thread worker = new Thread() {
            public void run() {
                try {
                    CenBdtThreadSessionHelper.insertThread(null, "K1", "TEST");
                    // The stored result is 0, with "Sin datos" as its text; obtenerResultado must
                    // answer that 0.
                    CenBdtThreadSessionHelper.updateThread(null, "K1", Long.valueOf(0), "Sin datos", "TEST");
                } catch (CenBusinessRuleException e) {
                    // run() cannot throw a checked exception. A failure ends the worker, and since
                    // join still returns, it shows up as the assertion below failing.
                    throw new IllegalStateException(e);
                }
            }
        };
        worker.start();
        worker.join();
        assertEquals(0, CenBdtThreadSessionHelper.obtenerResultado(null, "K1", "TEST"));
        // Removes K1 so that later runs in the same JVM start without it.
        CenBdtThreadSessionHelper.deleteThread(null, "K1", "TEST");
    }

    @Test
    public void dynamicQueryReadsEachColumnOwnValue() throws Exception {
        File dir = new File("target/runtime-helpers-test");
        dir.mkdirs();
        FileWriter w = new FileWriter(new File(dir, "ocen.util.DynamicQueryObject.properties"));
        // DynamicQueryObject reads its row limit and timeout from this file under isf.config.dir.
        w.write("maxRowNumber=100\nmaxTimeOut=60000\n");
        w.close();
        String previous = System.getProperty("isf.config.dir");
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        Connection conn = DriverManager.getConnection("jdbc:h2:mem:runtimehelpers");
        try {
            ArrayList rows = DynamicQueryObject.executeTempSentence(conn,
                    "SELECT 'GNL' AS CODE, CAST('Buque metanero' AS CLOB) AS DESCRIPTION");
            RegOutBD row = (RegOutBD) rows.get(0);
            // Each getString call gives the next column of the row, first CODE and then
            // DESCRIPTION, so the CLOB column must come back as its text.
            assertEquals("GNL", row.getString());
            assertEquals("Buque metanero", row.getString());
        } finally {
            conn.close();
            // Restores the setting as it was, clearing it if it was unset, so other tests in the
            // JVM are unaffected.
            if (previous == null) {
                System.clearProperty("isf.config.dir");
            } else {
                System.setProperty("isf.config.dir", previous);
            }
        }
    }
}
