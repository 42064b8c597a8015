package com.cydenex.ocen.sap.vc.servlets;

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
 * A concession beneficiary answers through the services file of CenSapVcServlet: it is stored
 * under the next id of its sequence and the id and lock go back to the client. Settings (pool on
 * the in-memory H2 of stubs/oracle-h2, bundle files) go to a temporary isf.config.dir.
 */
public class CenSapVcServletTest {

    private static final String URL = "jdbc:oracleh2:mem:sapvcservlettest;DB_CLOSE_DELAY=-1";

    @Test
    public void aNewBeneficiaryIsStoredAndItsIdAnswered() throws Exception {
        File dir = Files.createTempDirectory("sapvcservlettest").toFile();
        String path = dir.getAbsolutePath().replace("\\", "/") + "/";
        write(dir, "isf.db.properties", "default=dbcensap\ndbcensap.driver=oracleh2.Driver\ndbcensap.url=" + URL + "\n");
        for (String family : new String[] { "ocen", "ocen.sap" }) {
            write(dir, family + ".bundle.properties", "deviceType=file\n");
            write(dir, family + ".general.properties", "propertyPath=" + path + "\n");
        }
        write(dir, "CenResourceBundle_es.properties", "");
        write(dir, "CenSapResourceBundle_es.properties", "");
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection(URL);
        Statement st = db.createStatement();
        st.execute("CREATE TABLE CENSAP_VC_BENEFICIARY (ID_BENEFICIARY NUMBER PRIMARY KEY, BENEFICIARY VARCHAR2(200),"
                + " TYPE_BENEFICIARY VARCHAR2(40), CREATE_DATE DATE, UPDATE_DATE DATE, UPDATE_PROGRAM VARCHAR2(200),"
                + " UPDATE_USER VARCHAR2(40), OPTIMIST_LOCK NUMBER)");
        st.execute("CREATE SEQUENCE CENSAP_SEQ_VC_BENEFICIARY START WITH 31");

        ServiceManager services = new ServiceManager(CenSapVcServlet.class.getResource(CenSapVcServlet.class.getName() + ".services"));
        Request request = services.getRequest("<content method=\"CenSapInsertBeneficiary\" sessionId=\"1\" authorityId=\"1\""
                + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><CenSapDates><beneficiary>"
                + "<beneficiary>Comune di Pieve</beneficiary><type_beneficiary>COM</type_beneficiary></beneficiary></CenSapDates></content>");
        Result answer = services.getServiceFor(request, new Session(request)).execute(request);

        assertTrue(answer.toString(), answer.toString().contains("<id_beneficiary>31</id_beneficiary>"));
        ResultSet rs = st.executeQuery("SELECT BENEFICIARY, TYPE_BENEFICIARY, UPDATE_USER FROM CENSAP_VC_BENEFICIARY WHERE ID_BENEFICIARY = 31");
        assertTrue(rs.next());
        assertEquals("Comune di Pieve", rs.getString(1));
        assertEquals("COM", rs.getString(2));
        assertEquals("540", rs.getString(3));
        db.close();
    }

    private static void write(File dir, String name, String text) throws IOException {
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
