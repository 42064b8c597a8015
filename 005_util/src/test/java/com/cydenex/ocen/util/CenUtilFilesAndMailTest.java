/*
 * Checks that UtilReport.compress and decompress round-trip a short text, and that an FTPS upload
 * to localhost port 2121 ends as a CenBusinessRuleException carrying the code asserted.
 */
package com.cydenex.ocen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Compressed reports and FTPS uploads.
 */
public class CenUtilFilesAndMailTest {

    @Test
    public void shortReportSurvivesCompression() throws Exception {
        assertEquals("OK", UtilReport.decompress(UtilReport.compress("OK")));
    }

    @Test
    public void ftpsUploadWithoutItsHelperIsABusinessError() {
        try {
            FTPSConnection.sendFileFTPS("true", "localhost", 2121, "ocen", "ocen", "in/a.xml", "out/a.xml", false);
            fail();
        } catch (CenBusinessRuleException e) {
            assertEquals("Error calling FPTS send file", e.getCode());
        }
    }
}
