package com.cydenex.ocen.util;

import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.bdi.comun.helper.CenBdtThreadSessionHelper;

import org.junit.Test;

/**
 * The runtime helpers of the utility module on plain input: background process results.
 */
public class CenUtilRuntimeHelpersTest {

    @Test
    public void processFinishedWithErrorKeepsItsError() throws Exception {
        Thread worker = new Thread() {
            public void run() {
                try {
                    CenBdtThreadSessionHelper.insertThread(null, "K1", "TEST");
                    CenBdtThreadSessionHelper.updateThread(null, "K1", Long.valueOf(0), "Sin datos", "TEST");
                } catch (CenBusinessRuleException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        worker.start();
        worker.join();
        assertEquals(0, CenBdtThreadSessionHelper.obtenerResultado(null, "K1", "TEST"));
        CenBdtThreadSessionHelper.deleteThread(null, "K1", "TEST");
    }
}
