package com.cydenex.ocen.sap.servlets;

import static org.junit.Assert.assertTrue;

import isf.servlets.Request;
import isf.servlets.ServiceManager;
import isf.servlets.Session;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The query system of CenSapServlet (GcqsQuerySystemServletAdapter in its services file) runs the
 * named method of com.cydenex.ocen.sap.qs and answers its rows. Settings (pool on the in-memory H2
 * of stubs/oracle-h2, query-system packages, bundle files) go to a temporary isf.config.dir.
 */
public class CenSapQuerySystemTest {

    private static final String URL = "jdbc:oracleh2:mem:sapquerysystemtest;DB_CLOSE_DELAY=-1";

    private static ServiceManager services;

    @BeforeClass
    public static void setUp() throws Exception {
        File dir = Files.createTempDirectory("sapquerysystemtest").toFile();
        String path = dir.getAbsolutePath().replace("\\", "/") + "/";
        write(dir, "isf.db.properties", "default=dbcensap\ndbcensap.driver=oracleh2.Driver\ndbcensap.url=" + URL + "\n");
        write(dir, "isf.gcqs.properties", "packages=com.cydenex.ocen.sap.qs\n");
        for (String family : new String[] { "ocen", "ocen.sap" }) {
            write(dir, family + ".bundle.properties", "deviceType=file\n");
            write(dir, family + ".general.properties", "dbProfileName=dbcensap\npropertyPath=" + path + "\n");
        }
        write(dir, "CenResourceBundle_es.properties", "InvalidXMLFormat=Invalid XML format\n");
        write(dir, "CenSapResourceBundle_es.properties", "");
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection(URL);
        Statement st = db.createStatement();
        st.execute("CREATE TABLE CENBDT_V_INSTRUMENTOS_EN_FOTO (COORD_X VARCHAR2(4000), COORD_Y VARCHAR2(4000), ID_FOTO NUMBER,"
                + " ID_INSTRUMENTO NUMBER, ID_INSTRUM_EN_FOTO NUMBER)");
        st.execute("CREATE TABLE CENBDE_V_ELEMENTOS (COD_ESTADO_ACTIVO NUMBER, COD_ESTADO_BORRADO NUMBER, COD_ESTADO_DISPONIBLE NUMBER,"
                + " COD_FUNCIONAL VARCHAR2(4000), COD_TIPO_ELEMENTO VARCHAR2(4000), ID_SECUENCIAL_ELEMENTOS VARCHAR2(4000),"
                + " NOM_FUNCIONAL VARCHAR2(4000))");
        st.execute("CREATE TABLE CENBDE_V_TIPO_ELEMENTO (COD_TIPO_ELEMENTO VARCHAR2(4000), ICONO VARCHAR2(4000))");
        st.execute("INSERT INTO CENBDE_V_TIPO_ELEMENTO VALUES ('PZ', 'piezometro.gif')");
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS VALUES (1, 0, 1, 'PZ-01', 'PZ', '501', 'Piezometro galeria')");
        st.execute("INSERT INTO CENBDT_V_INSTRUMENTOS_EN_FOTO VALUES ('10', '20', 7, 501, 71)");
        st.execute("INSERT INTO CENBDT_V_INSTRUMENTOS_EN_FOTO VALUES ('30', '40', 7, 502, 72)");
        services = new ServiceManager(CenSapServlet.class.getResource(CenSapServlet.class.getName() + ".services"));
    }

    @Test
    public void aPhotoListsAnInstrumentThatHasNoElementRowToo() throws Exception {
        String answer = query("CENSAP_INSTALACIONES_EN_FOTO", "<ArgumentList><argument value=\"7\"/></ArgumentList>");

        assertTrue(answer, answer.contains("<ID_INSTRUM_EN_FOTO>71</ID_INSTRUM_EN_FOTO>"));
        assertTrue(answer, answer.contains("<ICONO>piezometro.gif</ICONO>"));
        assertTrue(answer, answer.contains("<ID_INSTRUM_EN_FOTO>72</ID_INSTRUM_EN_FOTO>"));
    }

    private static String query(String method, String arguments) throws Exception {
        Request request = services.getRequest("<content method=\"GcqsQuerySystemServletAdapter\" sessionId=\"1\" authorityId=\"1\""
                + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><Query><method>" + method
                + "</method>" + arguments + "</Query></content>");
        return services.getServiceFor(request, new Session(request)).execute(request).toString();
    }

    private static void write(File dir, String name, String text) throws IOException {
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
