/*
 * Drives CenSapServlet's services end to end on the script-built database. Each test seeds the
 * rows it needs through the shared statement, sends one request through call, and then checks the
 * business error and, where it matters, what the tables still hold through rows. The database and
 * statement are opened once for the class and shared by every test, so rows seeded in one test
 * stay there for the others. For that reason each test inserts under keys that no other test
 * inserts. Stale locks are exercised by seeding a row at lock 3 and sending lock 2.
 */
package com.cydenex.ocen.sap.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import isf.servlets.BusinessRuleException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ServiceManager;
import isf.servlets.Session;

import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The seismic depth table of CenSapServlet on a database built from the war's schema and data
 * scripts with the war's settings (webapp/src/main/resources; the bundle folder made absolute in a
 * temporary isf.config.dir, which also holds the scripts): a list naming a row to delete that does
 * not exist is refused with the corrupted-register message, and none of it is stored, and so is a
 * modify naming a missing row; an S6 model update on a stale lock is refused with the same message
 * naming its table; a template update or a scheduled download delete on a stale lock is refused and
 * leaves the row as it was.
 */
public class CenSapTableDepthOnScriptDatabaseTest {

    /**
     * Shared by every test; its connection is also handed to the PDF generator in the S6 report
     * test.
     */
    private static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        // Runs once before any test, and every seeding insert and every rows check goes through
        // this one statement.
        st = CenSapScriptDatabase.open().createStatement();
    }

    @Test
    public void aListWithAMissingRowToDeleteIsRefusedWhole() throws Exception {
        try {
            // The first entry (tipo_accion A, n_table 0) is valid on its own, while the second (B,
            // n_table 9999) names no stored row, so the whole list has to fail on the second
            // entry.
            call("CenSapTableDepth", "<depthList><depth><magnitud>5.5</magnitud><radio_1>10</radio_1><tipo_accion>A</tipo_accion>"
                    + "<n_table>0</n_table></depth><depth><magnitud>0</magnitud><radio_1>0</radio_1><tipo_accion>B</tipo_accion>"
                    + "<n_table>9999</n_table></depth></depthList>");
            fail("a missing row was deleted");
        }
        catch (BusinessRuleException e) {
            // The message names the depth table, the one where the delete found no row.
            assertEquals("Corrupted register: No rows updated in table CENSAP_SISMI_DEPTH", e.getErrorDescription());
        }
        // A count of 0 shows that the first entry of the list was not kept either. No other test
        // here writes this table, so the count does not depend on the order the tests run in.
        assertEquals("0|", rows("SELECT COUNT(*) FROM CENSAP_SISMI_DEPTH"));
    }

    @Test
    public void aModifyNamingAMissingRowIsRefusedWithTheCorruptedRegisterMessage() throws Exception {
        try {
            // n_table 9998 names no stored row, so the modify (tipo_accion M) updates nothing.
            call("CenSapTableDepth", "<depthList><depth><magnitud>4.5</magnitud><radio_1>20</radio_1><tipo_accion>M</tipo_accion>"
                    + "<n_table>9998</n_table></depth></depthList>");
            fail("a missing row was modified");
        }
        catch (BusinessRuleException e) {
            assertEquals("Corrupted register: No rows updated in table CENSAP_SISMI_DEPTH", e.getErrorDescription());
        }
    }

    @Test
    public void aTemplateChangedSinceItWasReadIsNotOverwritten() throws Exception {
        // The stored template is at lock 3 under the name 'Plantilla vigente'.
        st.execute("INSERT INTO CENSAP_TEMPLATES_REPORT (ID_TEMPLATE, NAME, ID_TYPE_TEMPLATE, ID_NODE, ID_SUBTYPE_TEMPLATE, ID_LOGO,"
                + " F_PROTECTED, OPTIMIST_LOCK) VALUES (9301, 'Plantilla vigente', 3112, 9001, 1, 1, 0, 3)");
        try {
            // The request carries lock 2, one behind the stored 3, with a different name and every
            // child list empty.
            call("CenSapUpdateTemplate", "<CenSapTemplates><report><id_template>9301</id_template><name>Plantilla antigua</name>"
                    + "<id_type_template>3112</id_type_template><id_node>9001</id_node><id_subtype_template>1</id_subtype_template>"
                    + "<id_logo>1</id_logo><f_protected>0</f_protected><optimist_lock>2</optimist_lock></report><config/><block/><item/>"
                    + "<columns/><technical_chars/><technical_chars_graphic/><owners/></CenSapTemplates>");
            fail("a stale template was stored");
        }
        catch (BusinessRuleException e) {
            // the stale lock is refused
        }
        // Both the stored name and lock 3 are expected unchanged, which shows that the refused
        // update wrote nothing.
        assertEquals("Plantilla vigente:3|", rows("SELECT NAME, OPTIMIST_LOCK FROM CENSAP_TEMPLATES_REPORT WHERE ID_TEMPLATE = 9301"));
    }

    @Test
    public void aScheduledDownloadChangedSinceItWasReadIsNotDeleted() throws Exception {
        // Stored at lock 3; the delete below sends lock 2.
        st.execute("INSERT INTO CENSAP_DESCARGAS_PROGRAMADAS (ID_DESCARGAS_PROGRAMADAS, NOMBRE_DESCARGA, PERIODICIDAD, OPTIMIST_LOCK)"
                + " VALUES (9401, 'Alarmas diarias', 'D', 3)");
        try {
            // accion B with the row's id and the stale lock.
            call("CenSapScheduledDownloads", "<accion>B</accion><id_descarga>9401</id_descarga><optimist_lock>2</optimist_lock>");
            fail("a stale scheduled download was deleted");
        }
        catch (BusinessRuleException e) {
            assertEquals("Corrupted register: No rows updated in table CENSAP_DESCARGAS_PROGRAMADAS", e.getErrorDescription());
        }
        // The row is still there: its count is 1.
        assertEquals("1|", rows("SELECT COUNT(*) FROM CENSAP_DESCARGAS_PROGRAMADAS WHERE ID_DESCARGAS_PROGRAMADAS = 9401"));
    }

    @Test
    public void anS6ModelChangedSinceItWasReadIsRefusedNamingItsTable() throws Exception {
        // The parameter code '1' is the same value as the conf's TIPO_INFORME and the request's
        // report_type.
        st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (74, '1')");
        st.execute("INSERT INTO CENSAP_CONF_S6 (ID_CONF, NAME, TIPO_INFORME, ID_SECUENCIAL_ELEMENTOS) VALUES (9201, 'Modelo beta', '1', 9001)");
        // The model row is at lock 3 under conf 9201, and the request sends lock 2.
        st.execute("INSERT INTO CENSAP_MODEL_S6 (ID_MODEL, ID_CONF, OPTIMIST_LOCK) VALUES (9202, 9201, 3)");
        try {
            call("CenSapUpdateModelReportS6Service", "<Data><id_model>9202</id_model><id_secuencial_elementos>9001</id_secuencial_elementos>"
                    + "<id_conf>9201</id_conf><create_date>2026-12-01 00:00:00</create_date><report_type>1</report_type>"
                    + "<optimist_lock>2</optimist_lock><origin>M</origin><state>1</state><block>0</block></Data>"
                    + "<characteristic_control_view/><characteristic_verification/>");
            fail("a stale model was stored");
        }
        catch (BusinessRuleException e) {
            // The message names CENSAP_MODEL_S6, the table of the model row rather than the table
            // of its conf.
            assertEquals("Corrupted register: No rows updated in table CENSAP_MODEL_S6", e.getErrorDescription());
        }
    }

    @Test
    public void anS6ReportKeepsItsLogoCellWithinThePage() throws Exception {
        // The element's name 'Presa norte' is the text the assertion looks for in the PDF.
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL, NUM_NIVEL) VALUES (9001, 'P9', 'Presa norte', 1)");
        // Conf 9101 points at element 9001, seeded just above.
        st.execute("INSERT INTO CENSAP_CONF_S6 (ID_CONF, NAME, TIPO_INFORME, ID_SECUENCIAL_ELEMENTOS) VALUES (9101, 'Modelo alfa', '1', 9001)");
        com.cydenex.ocen.util.CenRqHeaderData header = new com.cydenex.ocen.util.CenRqHeaderData();
        header.setConn(st.getConnection());
        // The header carries the shared connection and the Spanish CenSapResourceBundle as its
        // error bundle.
        header.setErrBundle(java.util.ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenSapResourceBundle", new java.util.Locale("es", "ES")));
        // Page content written uncompressed, so its text can be read.
        com.lowagie.text.Document.compress = false;

        // Decoding as ISO-8859-1 maps each byte to one character, so the PDF bytes, binary parts
        // included, survive into a String that can be searched. Document.compress is a static
        // field, so the false set above stays in force for anything else run in this JVM.
        String pdf = new String(com.cydenex.ocen.sap.domain.CenSapCreateS6PdfServlet.generatePdf(9101, false, header, 1), "ISO-8859-1");

        // In an uncompressed content stream, drawn text appears as a parenthesised literal, so
        // "(Presa norte)" means the element name was written. The text 'Infinite table loop' must
        // also be absent, and the whole PDF text serves as the failure message.
        assertTrue(pdf, pdf.contains("(Presa norte)") && !pdf.contains("Infinite table loop"));
    }

    private static String rows(String sql) throws Exception {
        // The expected strings in these tests put a colon between columns and a bar after each
        // row, as in "Plantilla vigente:3|".
        return CenSapScriptDatabase.rows(st, sql);
    }

    private static String call(String method, String fields) throws Exception {
        // A new ServiceManager is built on every call, from the .services resource next to
        // CenSapServlet that is named after the class's full name.
        ServiceManager services = new ServiceManager(CenSapServlet.class.getResource(CenSapServlet.class.getName() + ".services"));
        // The fields are wrapped in a content element with fixed session attributes: user 540,
        // language es, country ES and profile -1.
        Request request = services.getRequest("<content method=\"" + method + "\" sessionId=\"1\" authorityId=\"1\" user=\"540\""
                + " userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\">" + fields + "</content>");
        // A BusinessRuleException from the service passes out of call unchanged, and that is what
        // the tests catch.
        Result answer = services.getServiceFor(request, new Session(request)).execute(request);
        return answer.toString();
    }
}
