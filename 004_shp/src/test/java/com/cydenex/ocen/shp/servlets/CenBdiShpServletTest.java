/*
 * Creates an in-memory incidence table, a sequence that starts at 100 and one stored incidence
 * numbered 41. It then sends a create-incidence request through the servlet's services file and
 * checks both the XML answer and the stored row. The settings folder and isf.config.dir are
 * prepared before the connection and the ServiceManager are created.
 */
package com.cydenex.ocen.shp.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ServiceManager;
import isf.servlets.Session;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/**
 * A shipment service answers through the services file of CenBdiShpServlet: a new incidence is
 * numbered after the highest one stored and written with the request's data. Settings (pool on
 * the in-memory H2 of stubs/oracle-h2, bundle files) go to a temporary isf.config.dir.
 */
public class CenBdiShpServletTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections, so the
     * service's pool sees the table created through the test's connection.
     */
    private static final String URL = "jdbc:oracleh2:mem:shpservlettest;DB_CLOSE_DELAY=-1";

    @Test
    public void aNewIncidenceIsNumberedAfterTheLastOneAndStored() throws Exception {
        File dir = Files.createTempDirectory("shpservlettest").toFile();
        String path = dir.getAbsolutePath().replace("\\", "/") + "/";
        write(dir, "isf.db.properties", "default=dbcenshp\ndbcenshp.driver=oracleh2.Driver\ndbcenshp.url=" + URL + "\n");
        write(dir, "ocen.util.DynamicQueryObject.properties", "maxRowNumber=1000\nmaxTimeOut=60000\n");
        for (String family : new String[] { "ocen", "ocen.bdi" }) {
            write(dir, family + ".bundle.properties", "deviceType=file\n");
            write(dir, family + ".general.properties", "propertyPath=" + path + "\n");
        }
        write(dir, "CenResourceBundle_es.properties", "");
        write(dir, "CenBdiResourceBundle_es.properties", "");
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection(URL);
        Statement st = db.createStatement();
        st.execute("CREATE TABLE CENSHP_GC_INCIDENCIAS (ID_GC_INCID NUMBER PRIMARY KEY, ID_INCIDENCIA NUMBER, FECHA DATE,"
                + " TIPO VARCHAR2(40), DESCRIPCION VARCHAR2(400), OPTIMIST_LOCK NUMBER, COD_USUARIO_ACT VARCHAR2(40),"
                + " PROGRAMA_ACT VARCHAR2(200), FEC_HOR_ACT DATE, FEC_HOR_CREACION DATE)");
        // The new row's key is expected to come from this sequence, so the first insert gets 100,
        // and the answer has to carry that value.
        st.execute("CREATE SEQUENCE CENSHP_SEQ_GC_INCIDENCIAS START WITH 100");
        // One existing incidence with number 41, so the new one should get 42; its key 7 lies
        // below the sequence start, so it cannot clash with the new key.
        st.execute("INSERT INTO CENSHP_GC_INCIDENCIAS (ID_GC_INCID, ID_INCIDENCIA, OPTIMIST_LOCK) VALUES (7, 41, 1)");

        // getResource with a name that does not begin with a slash resolves relative to the
        // servlet's package, so the services file is looked up beside the class under its full
        // name plus ".services".
        ServiceManager services = new ServiceManager(CenBdiShpServlet.class.getResource(CenBdiShpServlet.class.getName() + ".services"));
        // The content attributes carry the method, the session, user 540 and the locale; the
        // Incidence element carries the fields of the new incidence.
        Request request = services.getRequest("<content method=\"CenShpCreateModifyIncidence\" sessionId=\"1\" authorityId=\"1\""
                + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\">"
                + "<Incidence fecha=\"2026-12-01 08:30:00\" tipo=\"A\" descripcion=\"Parada de bomba\"/></content>");
        Result answer = services.getServiceFor(request, new Session(request)).execute(request);

        assertTrue(answer.toString(), answer.toString().contains("<id_gc_incid>100</id_gc_incid>"));
        ResultSet rs = st.executeQuery("SELECT ID_INCIDENCIA, TIPO, DESCRIPCION, COD_USUARIO_ACT FROM CENSHP_GC_INCIDENCIAS WHERE ID_GC_INCID = 100");
        assertTrue(rs.next());
        // One above the highest stored number: 41 + 1 = 42.
        assertEquals(42, rs.getLong(1));
        assertEquals("A", rs.getString(2));
        assertEquals("Parada de bomba", rs.getString(3));
        // The audit user column holds the request's user attribute, not its userName.
        assertEquals("540", rs.getString(4));
        db.close();
    }

    private static void write(File dir, String name, String text) throws IOException {
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
