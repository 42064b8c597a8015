/*
 * Runs two SAP services from CenSapServlet's services file against the local database and checks
 * the rows they leave behind. Copies of the settings, with propertyPath replaced, are written
 * under target. The config and database folders are named through system properties before the
 * ServiceManager is built. A measure and an open alarm are seeded and committed on a JDBC
 * connection. An alarm recognition and a limits definition then run through the manager, and the
 * same connection reads the results back.
 */
package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydenex.ocen.sap.servlets.CenSapServlet;

import isf.servlets.Request;
import isf.servlets.ServiceManager;
import isf.servlets.Session;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import org.junit.Test;

/**
 * On a database made from db/ocen-schema.sql and db/ocen-data.sql, an alarm is recognized
 * (CenSapUpdateAlert, state 2) and a measure's limits and mail list are defined
 * (CenSapUpdateDefAlert) through the services file of CenSapServlet: both read the alarm states,
 * alarm types and SAP constants of the data script. The bundle folder the settings name is
 * given as this module's own.
 */
public class SapAlarmConfigurationTest
{
    @Test
    public void anAlarmIsRecognizedAndAMeasureGetsItsLimits() throws Exception
    {
        // The settings copies go under target, so the classpath ones keep their own propertyPath.
        File dir = new File("target/sapalarm-config");
        dir.mkdirs();
        for (String name : new String[] { "ocen.general.properties", "ocen.sap.general.properties" }) {
            Properties settings = new Properties();
            settings.load(SapAlarmConfigurationTest.class.getResourceAsStream("/" + name));
            // propertyPath becomes the absolute bundles folder with a trailing slash; every other
            // key is stored as it was loaded.
            settings.setProperty("propertyPath", new File("src/main/resources/bundles").getAbsolutePath() + "/");
            settings.store(new FileOutputStream(new File(dir, name)), null);
        }
        // The configuration folder is named before the ServiceManager below is built.
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        // the pool keeps its connections for the whole run, so the tests that use it share one database folder
        System.setProperty("ocen.db.dir", "target/pm-db");
        // Any database file an earlier run left in the shared folder is removed before the manager
        // and the connection are created.
        new File("target/pm-db/ocen.mv.db").delete();
        ServiceManager services = new ServiceManager(CenSapServlet.class.getResource(CenSapServlet.class.getName() + ".services"));

        Class.forName("oracleh2.Driver");
        Connection c = DriverManager.getConnection("jdbc:oracleh2:./ocen", "ocen", "ocen");
        try {
            Statement st = c.createStatement();
            // the formula deviation types, reference codes the data script adds
            st.execute("MERGE INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) KEY (COD_CLAVE) VALUES (1100, '9'), (1101, '10')");
            // Measure 5001 goes into both CENBDM_MEDIDAS and CENBDM_V_MEDIDAS with lock 1.
            st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, DES_MEDIDA, OPTIMIST_LOCK) VALUES (5001, 'Piezometro', 1)");
            st.execute("INSERT INTO CENBDM_V_MEDIDAS (COD_MEDIDA, DES_MEDIDA, OPTIMIST_LOCK) VALUES (5001, 'Piezometro', 1)");
            // Alarm 900 of type 1 starts in state 1 for measure 5001, caused by value 15 against
            // limit 12. Its lock 1 is the one the update request sends.
            st.execute("INSERT INTO CENSAP_ALARMAS_HIS (ID_ALARMAS_HIS, COD_MEDIDA, COD_TIPO_ALARMA, ESTADO, FECHA, VALOR_CAUSANTE,"
                + " VALOR_LIMITE, OPTIMIST_LOCK) VALUES (900, 5001, 1, 1, TIMESTAMP '2026-12-01 10:00:00', 15, 12, 1)");
            // The seed rows are committed so the services, which work through connections other
            // than c, can see them.
            c.commit();

            // The request asks for state 2 on alarm 900. content adds user 540, which the check
            // below expects in USR_RECONOCE.
            Request request = services.getRequest(content("CenSapUpdateAlert", "<UpdateAlert><Id_Alarmas_His>900</Id_Alarmas_His>"
                + "<Cod_Measure>5001</Cod_Measure><Cod_Type_Alert>1</Cod_Type_Alert><Date_Alert>2026-12-01 10:00:00</Date_Alert>"
                + "<State_Alert>2</State_Alert><Optimist_Lock>1</Optimist_Lock></UpdateAlert>"));
            // The service is chosen from the request's method attribute and runs at once with a
            // fresh session built on the same request.
            services.getServiceFor(request, new Session(request)).execute(request);
            // Max 9, min 0.5 and prior upper 1 are the three limits the later query reads back,
            // and presa@localhost is the mail list entry.
            request = services.getRequest(content("CenSapUpdateDefAlert", "<UpdateDefAlert><Cod_Measure>5001</Cod_Measure>"
                + "<Min_Value>0.5</Min_Value><Max_Value>9</Max_Value><Prior_Upper_Value>1</Prior_Upper_Value>"
                + "<Optimist_Lock>0</Optimist_Lock><Email>presa@localhost</Email></UpdateDefAlert>"));
            services.getServiceFor(request, new Session(request)).execute(request);

            ResultSet rs = st.executeQuery("SELECT ESTADO, USR_RECONOCE FROM CENSAP_ALARMAS_HIS WHERE ID_ALARMAS_HIS = 900");
            assertTrue(rs.next());
            assertEquals(2, rs.getInt(1));
            // 540 is the user attribute that content sets.
            assertEquals(540, rs.getInt(2));
            // Only rows holding a limit are read, ordered by alarm type so the joined text is
            // fixed: type 1 holds the maximum 9, type 2 the minimum 0.5 and type 3 the prior upper
            // value 1, each printed as a double.
            rs = st.executeQuery("SELECT COD_TIPO_ALARMA, LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = 5001 AND LIMITE IS NOT NULL"
                + " ORDER BY COD_TIPO_ALARMA");
            StringBuilder limits = new StringBuilder();
            while (rs.next()) {
                limits.append(rs.getInt(1)).append('=').append(rs.getDouble(2)).append(' ');
            }
            assertEquals("1=9.0 2=0.5 3=1.0 ", limits.toString());
            rs = st.executeQuery("SELECT EMAIL FROM CENSAP_ALARMAS_NOTIF WHERE COD_MEDIDA = 5001");
            assertTrue(rs.next());
            assertEquals("presa@localhost", rs.getString(1));
        } finally {
            c.close();
        }
    }

    /**
     * Wraps a service body in the content element passed to ServiceManager.getRequest, where
     * method names the service and the session, authority, user 540 and Spanish locale attributes
     * are fixed.
     */
    private static String content(String method, String body)
    {
        return "<content method=\"" + method + "\" sessionId=\"1\" authorityId=\"1\" user=\"540\" userName=\"ocen\" language=\"es\""
            + " country=\"ES\" profileId=\"-1\">" + body + "</content>";
    }
}
