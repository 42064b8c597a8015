package com.cydenex.ocen;

import static org.junit.Assert.assertTrue;

import com.cydenex.ocen.util.CampoBinarioOracle;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

/**
 * The template of the daily plant report that CenShpReportSendMail mails (004) is the document
 * named by SHP_DOC_PLANTILLA_INFORME, read as the batch reads it from the database the war's
 * scripts create.
 */
public class ShpReportMailTemplateTest
{
    @Test
    public void theDailyReportTemplateCarriesTheDateAndTheReadingsTheBatchReplaces() throws Exception
    {
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection("jdbc:oracleh2:mem:shpmailtemplate;DB_CLOSE_DELAY=-1", "ocen", "ocen");
        ByteArrayOutputStream doc = new ByteArrayOutputStream();
        new CampoBinarioOracle().obtenerCampoBinario(doc, db, "CENBDT_DOCUMENTOS", "DOC_BYTES",
                "COD_DOCUM = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_DOC_PLANTILLA_INFORME')");
        String text = doc.toString();
        for (String key : new String[] { "@fecha", "@NIVELES1", "@EMISION4", "@CARGAS1", "@DESCARGAS4", "@EMISION_PLANTA1",
                "@CARGA_BUQUE1", "@DESCARGA_BUQUE1", "@CISTERNAS1", "@PCS1" }) {
            assertTrue(key + " in " + text, text.contains(key));
        }
        db.close();
    }
}
