/*
 * Sends the CenOpeSuInConfigStates service of CenOpeSegasServlet against two seeded state rows to
 * check an optimistic-lock update. setUp writes the settings into a temporary directory and points
 * isf.config.dir at it. It then creates and fills CENOPE_SUIN_CONFIG_ESTADOS and builds one
 * ServiceManager that both tests share. configStates sends one parametro element with the id and
 * lock given and returns the service's Result. Each test touches only its own row, so the order in
 * which they run does not change the outcome.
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
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The supply-incidence state configuration answers through the services file of
 * CenOpeSegasServlet: the report flag of each state is stored with the user, and a state changed
 * since the client read it is refused. Settings (pool on the in-memory H2 of stubs/oracle-h2,
 * bundle files) go to a temporary isf.config.dir.
 */
public class CenOpeSegasServletTest {

    private static final String URL = "jdbc:oracleh2:mem:segasservlettest;DB_CLOSE_DELAY=-1";

    private static Statement st;
    private static ServiceManager services;

    @BeforeClass
    public static void setUp() throws Exception {
        File dir = Files.createTempDirectory("segasservlettest").toFile();
        String path = dir.getAbsolutePath().replace("\\", "/") + "/";
        // Only the dbcenope pool is configured, on the in-memory URL above.
        write(dir, "isf.db.properties", "default=dbcenope\ndbcenope.driver=oracleh2.Driver\ndbcenope.url=" + URL + "\n");
        write(dir, "ocen.operacion.general.properties", "dbProfileName=dbcenope\npropertyPath=" + path + "\n");
        write(dir, "ocen.general.properties", "propertyPath=" + path + "\n");
        write(dir, "ocen.bundle.properties", "deviceType=file\n");
        write(dir, "ocen.operacion.bundle.properties", "deviceType=file\n");
        // The general bundle has no keys here; the only text needed, RegisterWasModified, is in
        // the operation bundle.
        write(dir, "CenResourceBundle_es.properties", "");
        write(dir, "CenOpeResourceBundle_es.properties", "RegisterWasModified=Registro modificado\n");
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection(URL);
        st = db.createStatement();
        st.execute("CREATE TABLE CENOPE_SUIN_CONFIG_ESTADOS (ID_SUIN_CONFIG_ESTADOS NUMBER PRIMARY KEY, ID_SUIN_ESTADO NUMBER,"
                + " COD_NODO_ASOCIADO VARCHAR2(40), IND_RELATORIO NUMBER, COD_USUARIO_ACT VARCHAR2(40), FEC_HOR_ACT DATE, OPTIMIST_LOCK NUMBER)");
        // Row 1 holds lock 1, so a request with lock 1 matches it.
        st.execute("INSERT INTO CENOPE_SUIN_CONFIG_ESTADOS VALUES (1, 10, 'N1', 0, '1', SYSDATE, 1)");
        // Row 2 holds lock 5, so the lock 4 sent in aStateChangedSinceItWasReadIsRefused is stale.
        st.execute("INSERT INTO CENOPE_SUIN_CONFIG_ESTADOS VALUES (2, 20, 'N1', 0, '1', SYSDATE, 5)");
        services = new ServiceManager(CenOpeSegasServlet.class.getResource(CenOpeSegasServlet.class.getName() + ".services"));
    }

    @Test
    public void theReportFlagOfAStateIsStoredWithTheUser() throws Exception {
        Result answer = configStates(1, 1);

        assertTrue(answer.toString(), answer.toString().contains("<result>true</result>"));
        ResultSet rs = st.executeQuery("SELECT IND_RELATORIO, COD_USUARIO_ACT, OPTIMIST_LOCK FROM CENOPE_SUIN_CONFIG_ESTADOS WHERE ID_SUIN_CONFIG_ESTADOS = 1");
        assertTrue(rs.next());
        // indicativo="true" is stored as 1.
        assertEquals(1, rs.getInt(1));
        // The user attribute of the request, 540, replaces the seeded '1'.
        assertEquals("540", rs.getString(2));
        // Lock 1 went in and 2 is stored: one raise per accepted update.
        assertEquals(2, rs.getLong(3));
    }

    @Test
    public void aStateChangedSinceItWasReadIsRefused() throws Exception {
        try {
            configStates(2, 4);
            fail("a stale state was stored");
        }
        catch (BusinessRuleException e) {
            // The refusal carries the RegisterWasModified text from CenOpeResourceBundle_es.
            assertEquals("Registro modificado", e.getErrorDescription());
        }
        ResultSet rs = st.executeQuery("SELECT IND_RELATORIO FROM CENOPE_SUIN_CONFIG_ESTADOS WHERE ID_SUIN_CONFIG_ESTADOS = 2");
        assertTrue(rs.next());
        // Still 0, so nothing was written for the refused request.
        assertEquals(0, rs.getInt(1));
    }

    private static Result configStates(long id, long lock) throws Exception {
        // Node code N1 matches the COD_NODO_ASOCIADO of both seeded rows.
        Request request = services.getRequest("<content method=\"CenOpeSuInConfigStates\" sessionId=\"1\" authorityId=\"1\""
                + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\">"
                + "<cod_nodo_ref codigo=\"N1\"/><parametro id=\"" + id + "\" indicativo=\"true\" optimist_lock=\"" + lock + "\"/></content>");
        return services.getServiceFor(request, new Session(request)).execute(request);
    }

    private static void write(File dir, String name, String text) throws IOException {
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
