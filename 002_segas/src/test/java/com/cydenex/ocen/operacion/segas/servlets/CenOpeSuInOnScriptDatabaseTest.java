/*
 * Runs the servlet's supply-incidence services end to end against a scratch database built from
 * the webapp's SQL scripts and property files. The @BeforeClass step copies rewritten scripts and
 * settings into a temporary folder, puts that folder on the context class loader, sets the system
 * properties and opens one shared Statement. Each test seeds rows through that statement, sends an
 * XML request through call(), and checks the answer text and the table contents through rows().
 * Every test uses the same connection, so rows left by one test stay visible to later ones. The
 * tests that seed fixed ids delete those rows in finally blocks.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import isf.servlets.BusinessRuleException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ServiceManager;
import isf.servlets.Session;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Supply incidences of CenOpeSegasServlet on a database built from the war's schema and data
 * scripts with the war's settings (webapp/src/main/resources; the bundle folder made absolute in a
 * temporary isf.config.dir, which also holds the scripts): a new incidence is answered with its id,
 * and an unknown one is refused with the not-found message.
 */
public class CenOpeSuInOnScriptDatabaseTest {

    /**
     * Opened once in database() and shared by every test and by rows(); it is never closed here.
     */
    private static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        // Resolved against the working directory, so the test only finds the scripts when run from
        // this module's folder, with the webapp module as its sibling.
        File resources = new File("../webapp/src/main/resources").getAbsoluteFile();
        // A new, empty folder on each run, so files from earlier runs are never reused.
        File dir = Files.createTempDirectory("segasscripts").toFile();
        // The scripts without the functions of the war's own classes, which this module cannot load.
        new File(dir, "db").mkdir();
        String schema = new String(Files.readAllBytes(new File(resources, "db/ocen-schema.sql").toPath()), "UTF-8");
        // With (?m), ^ and $ match at each line, so every matching CREATE ALIAS line becomes an
        // empty line and every other line keeps its place.
        Files.write(new File(dir, "db/ocen-schema.sql").toPath(),
                schema.replaceAll("(?m)^CREATE ALIAS \\w+ FOR 'com\\.cydenex\\.ocen\\.db\\..*$", "").getBytes("UTF-8"));
        // The data script is copied unchanged; Files.copy would fail if the target existed, but
        // the folder was just created.
        Files.copy(new File(resources, "db/ocen-data.sql").toPath(), new File(dir, "db/ocen-data.sql").toPath());
        // The temporary folder is listed before the resources folder, so it is searched first
        // between the two; the previous context loader stays the parent.
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { dir.toURI().toURL(), resources.toURI().toURL() },
                Thread.currentThread().getContextClassLoader()));
        // 006_sequence's generator is not on this module's class path: the framework's default one.
        for (String name : new String[] { "ocen.general", "ocen.bdi.general", "ocen.operacion.general", "isf.db" }) {
            // Properties are read and written as ISO-8859-1, so the bytes round-trip unchanged
            // apart from the two edits.
            String text = new String(Files.readAllBytes(new File(resources, name + ".properties").toPath()), "ISO-8859-1");
            // A relative prefix such as webapp/src/main/resources/x becomes the absolute resources
            // path followed by /x, and each sequenceGenerator line is blanked.
            Files.write(new File(dir, name + ".properties").toPath(), text.replace("webapp/src/main/resources/", resources.getPath() + "/")
                    .replaceAll("(?m)^sequenceGenerator=.*$", "").getBytes("ISO-8859-1"));
        }
        // Set only after all rewritten files are in place, so the folder is complete when the
        // property is read.
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        System.setProperty("ocen.db.dir", Files.createTempDirectory("segasscriptsdb").toString());
        // Loads the driver class so that DriverManager can find a driver for the URL below.
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection("jdbc:oracleh2:./ocen", "ocen", "ocen");
        st = db.createStatement();
    }

    @Test
    public void aNewIncidenceIsAnsweredWithItsId() throws Exception {
        // Element 1 is seeded in both tables; the node code 1 in the requests below matches this
        // id.
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL, ID_SECUENCIAL_INVENTARIO) VALUES (1, 'CT1-G1', 1, 1)");
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL) VALUES (1, 'CT1-G1', 1)");

        // The fields are inner XML, which call() wraps in a content element.
        String answer = call("CenOpeSuInInsertIncidence", "<cod_nodo_asociado>1</cod_nodo_asociado><cod_usuario>ana</cod_usuario>"
                + "<cod_motivo>M1</cod_motivo><ind_facturacion>true</ind_facturacion><fec_hor_ini_ts>2026-01-10 08:00:00</fec_hor_ini_ts>"
                + "<fec_hor_fin_ts>2026-01-10 10:00:00</fec_hor_fin_ts>");

        // The answer text is the assertion message, so a failure shows the whole reply; id 1 is
        // expected because it is the first incidence stored in this table.
        assertTrue(answer, answer.contains("<result>true</result><id_suin_incidencias>1</id_suin_incidencias>"));
        // rows() gives "id:motivo|" for each row, so "1:M1|" means exactly one row exists, with id
        // 1.
        assertEquals("1:M1|", rows("SELECT ID_SUIN_INCIDENCIAS, COD_MOTIVO FROM CENOPE_SUIN_INCIDENCIAS"));

        // The end is optional: an incidence with none is kept open.
        answer = call("CenOpeSuInInsertIncidence", "<cod_nodo_asociado>1</cod_nodo_asociado><cod_usuario>ana</cod_usuario>"
                + "<cod_motivo>M1</cod_motivo><ind_facturacion>true</ind_facturacion><fec_hor_ini_ts>2026-01-11 08:00:00</fec_hor_ini_ts>");
        // This second request carries no fec_hor_fin_ts element.
        assertTrue(answer, answer.contains("<result>true</result>"));
        // The WHERE keeps only the second incidence; a null end prints as "null" because
        // StringBuilder.append writes null objects that way.
        assertEquals("M1:null|", rows("SELECT COD_MOTIVO, FEC_HOR_FIN_TS FROM CENOPE_SUIN_INCIDENCIAS WHERE FEC_HOR_INI_TS > DATE '2026-01-11'"));
    }

    @Test
    public void anIncidenceInsideAnEarlierOneIsRefusedAsADuplicate() throws Exception {
        // The seeded incidence covers four hours on node 1, and the request below asks for one
        // hour inside that span.
        st.execute("INSERT INTO CENOPE_SUIN_INCIDENCIAS (ID_SUIN_INCIDENCIAS, COD_NODO_ASOCIADO, COD_MOTIVO, FEC_HOR_INI_TS, FEC_HOR_FIN_TS,"
                + " ID_SUIN_ESTADO, OPTIMIST_LOCK) VALUES (9101, '1', 'M2', TIMESTAMP '2026-02-01 08:00:00', TIMESTAMP '2026-02-01 12:00:00', 1, 1)");
        try {
            call("CenOpeSuInInsertIncidence", "<cod_nodo_asociado>1</cod_nodo_asociado><cod_usuario>ana</cod_usuario>"
                    + "<cod_motivo>M2</cod_motivo><ind_facturacion>true</ind_facturacion><fec_hor_ini_ts>2026-02-01 09:00:00</fec_hor_ini_ts>"
                    + "<fec_hor_fin_ts>2026-02-01 10:00:00</fec_hor_fin_ts>");
            // Reached only if call() returns normally instead of throwing the refusal.
            fail("an incidence inside an earlier one was stored");
        }
        catch (BusinessRuleException e) {
            // The refusal is checked by its exact description text.
            assertEquals("Insert suin duplicated", e.getErrorDescription());
        }
        finally {
            // Runs even when an assertion fails, so the overlapping seed never reaches the other
            // tests.
            st.execute("DELETE FROM CENOPE_SUIN_INCIDENCIAS WHERE COD_MOTIVO = 'M2'");
        }
    }

    @Test
    public void anIncidenceModifiedWithoutAnEndIsKeptOpen() throws Exception {
        // Seeded with lock 1 and an end two hours after its start.
        st.execute("INSERT INTO CENOPE_SUIN_INCIDENCIAS (ID_SUIN_INCIDENCIAS, COD_NODO_ASOCIADO, COD_MOTIVO, FEC_HOR_INI_TS, FEC_HOR_FIN_TS,"
                + " ID_SUIN_ESTADO, OPTIMIST_LOCK) VALUES (9102, '1', 'M3', TIMESTAMP '2026-03-01 08:00:00', TIMESTAMP '2026-03-01 10:00:00', 1, 1)");
        try {
            // The record carries optimist_lock 1, matching the seed, and has no fec_hor_fin_ts
            // attribute.
            String answer = call("CenOpeSuInModIncidence", "<incidenciaList><incidenciaReg id_suin_incidencias=\"9102\" optimist_lock=\"1\""
                    + " cod_nodo_asociado=\"1\" cod_motivo=\"M3\" cod_usuario=\"ana\" id_toller=\"0\" num_valor=\"0\" ind_facturacion=\"true\""
                    + " fec_hor_ini_ts=\"2026-03-01 08:00:00\"/></incidenciaList>");

            assertTrue(answer, answer.contains("<result>true</result>"));
            // "null:2|" shows the end was cleared and the lock went from 1 to 2.
            assertEquals("null:2|", rows("SELECT FEC_HOR_FIN_TS, OPTIMIST_LOCK FROM CENOPE_SUIN_INCIDENCIAS WHERE ID_SUIN_INCIDENCIAS = 9102"));
        }
        finally {
            st.execute("DELETE FROM CENOPE_SUIN_INCIDENCIAS WHERE COD_MOTIVO = 'M3'");
        }
    }

    @Test
    public void anUnknownIncidenceIsRefusedWithTheNotFoundMessage() throws Exception {
        try {
            // Id 999 is never seeded by these tests.
            call("CenOpeSuInDelIncidence", "<incidenciaList><incidenciaReg id_suin_incidencias=\"999\" optimist_lock=\"1\"/></incidenciaList>");
            fail("an unknown incidence was deleted");
        }
        catch (BusinessRuleException e) {
            assertEquals("Cant make the action in table: DELETE, CENOPE_SUIN_INCIDENCIAS", e.getErrorDescription());
        }
    }

    /**
     * Renders each row as its column values joined by ':' and closed by '|'; for example, the row
     * (1, 'M1') becomes "1:M1|". An empty result gives the empty string.
     */
    private static String rows(String sql) throws Exception {
        StringBuilder text = new StringBuilder();
        ResultSet rs = st.executeQuery(sql);
        int columns = rs.getMetaData().getColumnCount();
        while (rs.next()) {
            for (int i = 1; i <= columns; i++) {
                Object value = rs.getObject(i);
                // Numbers go through longValue, so a decimal 1 prints as "1" and any fraction is
                // cut off; a null prints as "null".
                text.append(value instanceof Number ? String.valueOf(((Number) value).longValue()) : value).append(i < columns ? ":" : "|");
            }
        }
        rs.close();
        return text.toString();
    }

    /**
     * Builds a new ServiceManager on every call, wraps the fields in a content element with fixed
     * session attributes, and returns the Result's string form. Refusals leave execute as
     * BusinessRuleException, which the tests catch.
     */
    private static String call(String method, String fields) throws Exception {
        // The name does not start with '/', so getResource resolves it inside the servlet's
        // package folder, as the fully qualified class name followed by .services.
        ServiceManager services = new ServiceManager(CenOpeSegasServlet.class.getResource(CenOpeSegasServlet.class.getName() + ".services"));
        // The fields are inserted verbatim, without escaping, so they must already be well-formed
        // XML.
        Request request = services.getRequest("<content method=\"" + method + "\" sessionId=\"1\" authorityId=\"1\" user=\"540\""
                + " userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\">" + fields + "</content>");
        // The Session is built from the request itself.
        Result answer = services.getServiceFor(request, new Session(request)).execute(request);
        return answer.toString();
    }
}
