package com.cydenex.ocen.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Compressed reports.
 */
public class CenUtilFilesAndMailTest {

    @Test
    public void shortReportSurvivesCompression() throws Exception {
        assertEquals("OK", UtilReport.decompress(UtilReport.compress("OK")));
    }
}
