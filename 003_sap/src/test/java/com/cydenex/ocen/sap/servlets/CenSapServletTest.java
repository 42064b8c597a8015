package com.cydenex.ocen.sap.servlets;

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

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The annotations sent from SAP answer through the services file of CenSapServlet: a new one is
 * stored on the element of the virtual tree it names, with the user's name as compiler, and one
 * already stored comes back as a duplicate. Settings (pool on the in-memory H2 of
 * stubs/oracle-h2, query-system packages, bundle files) go to a temporary isf.config.dir.
 */
public class CenSapServletTest {

    private static final String URL = "jdbc:oracleh2:mem:sapservlettest;DB_CLOSE_DELAY=-1";

    private static Statement st;
    private static ServiceManager services;

    @BeforeClass
    public static void setUp() throws Exception {
        File dir = Files.createTempDirectory("sapservlettest").toFile();
        String path = dir.getAbsolutePath().replace("\\", "/") + "/";
        write(dir, "isf.db.properties", "default=dbcensap\ndbcensap.driver=oracleh2.Driver\ndbcensap.url=" + URL + "\n");
        write(dir, "isf.gcqs.properties", "packages=com.cydenex.ocen.sap.qs\n");
        for (String family : new String[] { "ocen", "ocen.sap" }) {
            write(dir, family + ".bundle.properties", "deviceType=file\n");
            write(dir, family + ".general.properties", "propertyPath=" + path + "\n");
        }
        write(dir, "CenResourceBundle_es.properties", "");
        write(dir, "CenSapResourceBundle_es.properties", "");
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection(URL);
        st = db.createStatement();
        st.execute("CREATE TABLE GCSS_USER (USER_ID NUMBER PRIMARY KEY, NAME VARCHAR2(100))");
        st.execute("CREATE TABLE CENBDT_ARBOL_VIRTUAL_ELEM (ID_ELEM_ARBOL VARCHAR2(40), ID_ELEMENTO NUMBER)");
        st.execute("CREATE TABLE CENSAP_ANNOTATIONS (ID_ANNOTATION NUMBER PRIMARY KEY, ID_SECUENCIAL_ELEMENTOS NUMBER,"
                + " DATE_ANNOTATION DATE, ANNOTATION VARCHAR2(400), FLG_REPORT_BOL NUMBER, FLG_REPORT_DIAG NUMBER,"
                + " FLG_REPORT_DIAG_EVT NUMBER, COMPILER VARCHAR2(100), COMPILER_INSERT VARCHAR2(100), CREATE_DATE DATE,"
                + " UPDATE_DATE DATE, UPDATE_PROGRAM VARCHAR2(200), UPDATE_USER VARCHAR2(40), OPTIMIST_LOCK NUMBER)");
        st.execute("CREATE SEQUENCE CENSAP_SEQ_ANNOTATIONS START WITH 10");
        st.execute("INSERT INTO GCSS_USER VALUES (540, 'Ana Ruiz')");
        st.execute("INSERT INTO CENBDT_ARBOL_VIRTUAL_ELEM VALUES ('E100', 100)");
        services = new ServiceManager(CenSapServlet.class.getResource(CenSapServlet.class.getName() + ".services"));
    }

    @Test
    public void aNewAnnotationIsStoredOnTheElementOfTheVirtualTree() throws Exception {
        Result answer = insertAnnotation("Revision del paramento");

        assertTrue(answer.toString(), answer.toString().contains("<Annotation_list/>"));
        ResultSet rs = st.executeQuery("SELECT ID_SECUENCIAL_ELEMENTOS, COMPILER, FLG_REPORT_BOL, UPDATE_USER FROM CENSAP_ANNOTATIONS"
                + " WHERE ANNOTATION = 'Revision del paramento'");
        assertTrue(rs.next());
        assertEquals(100, rs.getLong(1));
        assertEquals("Ana Ruiz", rs.getString(2));
        assertEquals(1, rs.getInt(3));
        assertEquals("540", rs.getString(4));
    }

    @Test
    public void anAnnotationAlreadyStoredComesBackAsDuplicate() throws Exception {
        insertAnnotation("Filtracion en galeria");
        Result answer = insertAnnotation("Filtracion en galeria");

        assertTrue(answer.toString(), answer.toString().contains("<description>Filtracion en galeria</description>"));
        ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM CENSAP_ANNOTATIONS WHERE ANNOTATION = 'Filtracion en galeria'");
        assertTrue(rs.next());
        assertEquals(1, rs.getInt(1));
    }

    private static Result insertAnnotation(String text) throws Exception {
        Request request = services.getRequest("<content method=\"CenSapAnnotationInsertService\" sessionId=\"1\" authorityId=\"1\""
                + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><Global><Annotation_list><Annotation>"
                + "<id_element>E100</id_element><fecha>2026-12-01 10:00:00</fecha><description>" + text + "</description>"
                + "<flg_report_bol>1</flg_report_bol><flg_report_diag>0</flg_report_diag><flg_report_diag_evt>0</flg_report_diag_evt>"
                + "</Annotation></Annotation_list></Global></content>");
        return services.getServiceFor(request, new Session(request)).execute(request);
    }

    private static void write(File dir, String name, String text) throws IOException {
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
