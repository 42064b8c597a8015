package com.cydenex.ocen.operacion.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ServiceManager;
import isf.servlets.Session;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.Locale;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A service of each operation servlet answers through its services file: a work permit action type
 * (CenOpePtccServlet) and a cause deactivation (CenOpeReportsServlet); the ONS unavailability file
 * servlet answers a request without its parameters with a well-formed error document. Settings (pool on the
 * in-memory H2 of stubs/oracle-h2, bundle files) go to a temporary isf.config.dir.
 */
public class CenOpeServletsTest {

    private static final String URL = "jdbc:oracleh2:mem:opeservletstest;DB_CLOSE_DELAY=-1";

    private static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        File dir = Files.createTempDirectory("opeservletstest").toFile();
        String path = dir.getAbsolutePath().replace("\\", "/") + "/";
        write(dir, "isf.db.properties", "default=dbcenope\ndbcenope.driver=oracleh2.Driver\ndbcenope.url=" + URL + "\n");
        write(dir, "ocen.operacion.general.properties", "dbProfileName=dbcenope\npropertyPath=" + path + "\n");
        write(dir, "ocen.operacion.bundle.properties", "deviceType=file\nbaseNameBundle=CenOpeResourceBundle\n");
        write(dir, "ocen.general.properties", "propertyPath=" + path + "\n");
        write(dir, "ocen.bundle.properties", "deviceType=file\n");
        write(dir, "CenResourceBundle_es.properties", "");
        write(dir, "CenOpeResourceBundle_es.properties",
                "CauseCommentaryHistCreate=Alta\nCauseCommentaryHistDeactivate=Baja\nRegisterWasModified=Registro modificado\n");
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection(URL);
        st = db.createStatement();
        st.execute("CREATE TABLE CENOPE_PETR_TIPO_ACCION (ID_TIPO_ACC NUMBER PRIMARY KEY, DES_TIPO_ACC VARCHAR2(200), ORDEN NUMBER,"
                + " FEC_HOR_ACT DATE, FEC_HOR_CREACION DATE, COD_USUARIO_ACT VARCHAR2(40), PROGRAMA_ACT VARCHAR2(200), OPTIMIST_LOCK NUMBER)");
        st.execute("CREATE SEQUENCE CENOPE_SEQ_PETR_TIPO_ACCION START WITH 12");
        String cause = " CODIGO VARCHAR2(40), DESCRIPCION VARCHAR2(200), SIGNIFICADO VARCHAR2(200), FECH_INICIO DATE, FECH_FIN DATE,"
                + " UPDATE_DATE DATE, UPDATE_PROGRAM VARCHAR2(200), UPDATE_USER VARCHAR2(40), OPTIMIST_LOCK NUMBER";
        st.execute("CREATE TABLE CENOPE_COMUN_CAUSA (ID_CAUSA NUMBER PRIMARY KEY, FLG_ACTIVA NUMBER, CREATE_DATE DATE, CDM NUMBER,"
                + " DEFAULT_CDM NUMBER, FALLO NUMBER, FLG_CDM NUMBER, FLG_MODIFICABLE NUMBER, GERENCIABLE NUMBER, ID_CAUSA_PADRE NUMBER,"
                + " ID_SECUENCIAL_ELEMENTOS NUMBER, OPR NUMBER, TIPO VARCHAR2(40)," + cause + ")");
        st.execute("CREATE TABLE CENOPE_COMUN_CAUSA_HIST (ID_CAUSA_HIST NUMBER PRIMARY KEY, ID_CAUSA NUMBER, COMENTARIO VARCHAR2(200),"
                + " CREATE_DATE DATE," + cause + ")");
        st.execute("CREATE SEQUENCE CENOPE_SEQ_COMUN_CAUSA_HIST");
    }

    @Test
    public void aWorkPermitActionTypeIsStoredUnderItsSequence() throws Exception {
        String answer = call(CenOpePtccServlet.class, "<content method=\"CenOpePeTrTipoAccAlta\"" + HEADER
                + "<nodoDatos><des_tipoaccion>Consignar</des_tipoaccion><orden>3</orden></nodoDatos></content>");

        assertTrue(answer, answer.contains("<id_tipoaccion>12</id_tipoaccion>"));
        ResultSet rs = st.executeQuery("SELECT DES_TIPO_ACC, ORDEN, COD_USUARIO_ACT FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = 12");
        assertTrue(rs.next());
        assertEquals("Consignar", rs.getString(1));
        assertEquals(3, rs.getInt(2));
        assertEquals("540", rs.getString(3));
    }

    @Test
    public void aDeactivatedCauseIsClosedWithItsHistory() throws Exception {
        st.execute("INSERT INTO CENOPE_COMUN_CAUSA (ID_CAUSA, CODIGO, DESCRIPCION, FLG_ACTIVA, FECH_INICIO, OPTIMIST_LOCK)"
                + " VALUES (77, 'C77', 'Averia caldera', 1, DATE '2026-01-01', 3)");

        String answer = call(CenOpeReportsServlet.class, "<content method=\"CenOpeCauseDesactivar\"" + HEADER
                + "<Nodo><Cause><id_cause>77</id_cause><optimist_lock>3</optimist_lock></Cause></Nodo></content>");

        assertTrue(answer, answer.contains("<optimist_lock>4</optimist_lock>"));
        ResultSet rs = st.executeQuery("SELECT FLG_ACTIVA, FECH_FIN FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = 77");
        assertTrue(rs.next());
        assertEquals(0, rs.getInt(1));
        assertFalse(rs.getString(2) == null);
        rs = st.executeQuery("SELECT COMENTARIO FROM CENOPE_COMUN_CAUSA_HIST WHERE ID_CAUSA = 77 ORDER BY ID_CAUSA_HIST");
        assertTrue(rs.next());
        assertEquals("Alta", rs.getString(1));
        assertTrue(rs.next());
        assertEquals("Baja", rs.getString(1));
    }

    @Test
    public void theOnsFileErrorAnswerIsOneXmlDocument() throws Exception {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { HttpServletRequest.class }, (proxy, method, args) -> method.getName().equals("getLocale")
                        ? new Locale("es", "ES") : method.getName().equals("getParameterNames") ? Collections.emptyEnumeration() : null);
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        final ServletOutputStream out = new ServletOutputStream() {
            public void write(int b) { body.write(b); }
            public boolean isReady() { return true; }
            public void setWriteListener(WriteListener listener) { }
        };
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { HttpServletResponse.class }, (proxy, method, args) -> method.getName().equals("getOutputStream") ? out : null);

        new CenOpeIndispGenerateOnsFileServlet().doGet(request, response);

        String answer = body.toString("ISO-8859-1");
        assertTrue(answer, answer.contains("<ERROR>ERROR NO SE HAN INTRODUCIDO PARAMETROS OBLIGATORIOS</ERROR>"));
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body.toByteArray()));
    }

    private static final String HEADER = " sessionId=\"1\" authorityId=\"1\" user=\"540\" userName=\"ocen\" language=\"es\""
            + " country=\"ES\" profileId=\"-1\">";

    private static String call(Class servlet, String xml) throws Exception {
        ServiceManager services = new ServiceManager(servlet.getResource(servlet.getName() + ".services"));
        Request request = services.getRequest(xml);
        Result answer = services.getServiceFor(request, new Session(request)).execute(request);
        return answer.toString();
    }

    private static void write(File dir, String name, String text) throws IOException {
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
