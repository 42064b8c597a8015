/*
 * Sets up a throwaway configuration folder and an in-memory database, then drives two
 * CenSapVcServlet services through its services file and checks both the answer text and the
 * stored rows. setUp writes the settings and points isf.config.dir at them. It then creates the
 * beneficiary, concession and concession-beneficiary tables with their sequences, and only after
 * that builds the shared ServiceManager. The sequence start values fix the ids the tests expect:
 * 31 for the first beneficiary and 7 for the first concession. Both tests share the one database
 * and the one service manager.
 */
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

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A concession beneficiary answers through the services file of CenSapVcServlet: it is stored
 * under the next id of its sequence and the id and lock go back to the client; a new concession
 * answers the lock its row holds. Settings (pool on the in-memory H2 of stubs/oracle-h2, bundle
 * files) go to a temporary isf.config.dir.
 */
public class CenSapVcServletTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive while the JVM runs, not only while a
     * connection is open. The same URL goes into the pool settings and into this test's own
     * connection, so both see one database.
     */
    private static final String URL = "jdbc:oracleh2:mem:sapvcservlettest;DB_CLOSE_DELAY=-1";

    private static Statement st;
    private static ServiceManager services;

    @BeforeClass
    public static void setUp() throws Exception {
        File dir = Files.createTempDirectory("sapvcservlettest").toFile();
        // Backslashes become slashes because a properties file reads a backslash as an escape; the
        // value also ends with a slash.
        String path = dir.getAbsolutePath().replace("\\", "/") + "/";
        // Names dbcensap as the default pool and gives it the stub driver and the URL above.
        write(dir, "isf.db.properties", "default=dbcensap\ndbcensap.driver=oracleh2.Driver\ndbcensap.url=" + URL + "\n");
        for (String family : new String[] { "ocen", "ocen.sap" }) {
            // Both the ocen and ocen.sap families get deviceType=file, and their propertyPath
            // points at this folder, where the empty bundle files below are written.
            write(dir, family + ".bundle.properties", "deviceType=file\n");
            write(dir, family + ".general.properties", "propertyPath=" + path + "\n");
        }
        // Empty Spanish bundles, matching the language es and country ES that the requests ask
        // for.
        write(dir, "CenResourceBundle_es.properties", "");
        write(dir, "CenSapResourceBundle_es.properties", "");
        // Set before the ServiceManager is built at the end of setUp.
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        // Loads the stub driver so that DriverManager can hand out its connections.
        Class.forName("oracleh2.Driver");
        // This connection stays open and is used only for the table creation and the checks.
        Connection db = DriverManager.getConnection(URL);
        st = db.createStatement();
        // Only these three tables and their sequences are created in this database.
        st.execute("CREATE TABLE CENSAP_VC_BENEFICIARY (ID_BENEFICIARY NUMBER PRIMARY KEY, BENEFICIARY VARCHAR2(200),"
                + " TYPE_BENEFICIARY VARCHAR2(40), CREATE_DATE DATE, UPDATE_DATE DATE, UPDATE_PROGRAM VARCHAR2(200),"
                + " UPDATE_USER VARCHAR2(40), OPTIMIST_LOCK NUMBER)");
        // Starts at 31, so the first beneficiary stored gets id 31, the value the first test
        // expects.
        st.execute("CREATE SEQUENCE CENSAP_SEQ_VC_BENEFICIARY START WITH 31");
        st.execute("CREATE TABLE CENSAP_VC_CONCESSION (ID_CONCESSION NUMBER PRIMARY KEY, ID_NODE NUMBER, VALIDATE_DATE DATE,"
                + " VOLUME_AVE NUMBER, VOLUME_MAX NUMBER, JUMP NUMBER, POWER_AVE_NOM NUMBER, POWER_CAN_PUB NUMBER, RATE_CAN_PUB NUMBER,"
                + " EXEM_CAN_PUB VARCHAR2(40), POWER_CAN_PUB_ASIDE NUMBER, NOTE_CAN_PUB_ASIDE VARCHAR2(200), POWER_OUT_COAST NUMBER,"
                + " RATE_OUT_COAST NUMBER, POWER_OUT_COAST_ASIDE NUMBER, NOTE_OUT_COAST_ASIDE VARCHAR2(200), POWER_OUT_BIM NUMBER,"
                + " RATE_OUT_BIM NUMBER, POWER_OUT_BIM_ASIDE NUMBER, NOTE_OUT_BIM_ASIDE VARCHAR2(200), ADDITIONAL_REGIONAL NUMBER,"
                + " PUMPING_ABSORPTION NUMBER, UPDATE_PROGRAM VARCHAR2(200), UPDATE_USER VARCHAR2(40), CREATE_DATE DATE, UPDATE_DATE DATE,"
                + " ID_SIZE VARCHAR2(40), SCADENZA_DATE DATE, YEAR_PUMPING_ABSORTION NUMBER, ID_MEASURE_PUMPING NUMBER,"
                + " NOTE_ADDITIONAL_REGIONAL VARCHAR2(200), TIPOLOGIA VARCHAR2(40), NOTE_PUMPING_ABS VARCHAR2(200),"
                + " POWER_ADD_REG_ASIDE NUMBER, UPDATE_USER_TARIF VARCHAR2(40), OPTIMIST_LOCK NUMBER)");
        // Starts at 7, the id the concession test expects.
        st.execute("CREATE SEQUENCE CENSAP_SEQ_VC_CONCESSION START WITH 7");
        st.execute("CREATE TABLE CENSAP_VC_CONC_BENEFICIARY (ID_CONCESSION_BENEFICIARY NUMBER PRIMARY KEY, ID_CONCESSION NUMBER,"
                + " PERCENT NUMBER, POWER VARCHAR2(40), UPDATE_PROGRAM VARCHAR2(200), UPDATE_USER VARCHAR2(40), CREATE_DATE DATE,"
                + " UPDATE_DATE DATE, BENEFICIARY VARCHAR2(40), TYPE_BENEFICIARY VARCHAR2(40), OPTIMIST_LOCK NUMBER)");
        // No start value is given, so H2 starts it at 1.
        st.execute("CREATE SEQUENCE CENSAP_SEQ_VC_CONC_BENEFICIARY");
        // Built last, once the configuration and schema exist; both tests use this one manager.
        services = new ServiceManager(CenSapVcServlet.class.getResource(CenSapVcServlet.class.getName() + ".services"));
    }

    @Test
    public void aNewBeneficiaryIsStoredAndItsIdAnswered() throws Exception {
        // The beneficiary element holds an inner beneficiary element with the name, and no id is
        // sent.
        Request request = services.getRequest("<content method=\"CenSapInsertBeneficiary\" sessionId=\"1\" authorityId=\"1\""
                + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><CenSapDates><beneficiary>"
                + "<beneficiary>Comune di Pieve</beneficiary><type_beneficiary>COM</type_beneficiary></beneficiary></CenSapDates></content>");
        Result answer = services.getServiceFor(request, new Session(request)).execute(request);

        // The answer has to carry the sequence's first value.
        assertTrue(answer.toString(), answer.toString().contains("<id_beneficiary>31</id_beneficiary>"));
        ResultSet rs = st.executeQuery("SELECT BENEFICIARY, TYPE_BENEFICIARY, UPDATE_USER FROM CENSAP_VC_BENEFICIARY WHERE ID_BENEFICIARY = 31");
        assertTrue(rs.next());
        assertEquals("Comune di Pieve", rs.getString(1));
        assertEquals("COM", rs.getString(2));
        // UPDATE_USER holds 540, the request's user attribute, not the userName ocen.
        assertEquals("540", rs.getString(3));
    }

    @Test
    public void aNewConcessionWithBeneficiariesAnswersTheLockOfItsRow() throws Exception {
        // Two nodo entries, at 60 and 40 percent, for beneficiaries 1 and 2; the documentation
        // element is empty.
        Request request = services.getRequest("<content method=\"CenSapInsertConcession\" sessionId=\"1\" authorityId=\"1\""
                + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><CenSapDates><concession>"
                + "<id_node>100</id_node><validate_date>2026-01-01</validate_date><volume_ave>10.5</volume_ave><jump>50</jump>"
                + "<power_ave_nom>1000</power_ave_nom><power_can_pub>100</power_can_pub><rate_can_pub>1.2</rate_can_pub>"
                + "<exem_can_pub>N</exem_can_pub><power_out_coast>200</power_out_coast><rate_out_coast>2.2</rate_out_coast>"
                + "<power_out_bim>300</power_out_bim><rate_out_bim>3.3</rate_out_bim><id_size>G</id_size>"
                + "<scadenza_date>2040-01-01</scadenza_date><tipologia>T1</tipologia></concession><beneficiary><nodo>"
                + "<id_beneficiary>1</id_beneficiary><percent>60</percent><power>CAN</power><type_beneficiary>C</type_beneficiary>"
                + "</nodo><nodo><id_beneficiary>2</id_beneficiary><percent>40</percent><power>BIM</power><type_beneficiary>R</type_beneficiary>"
                + "</nodo></beneficiary><documentation/></CenSapDates></content>");
        Result answer = services.getServiceFor(request, new Session(request)).execute(request);

        // Reads, in one row, the lock of concession 7 and how many concession beneficiaries point
        // at it.
        ResultSet rs = st.executeQuery("SELECT OPTIMIST_LOCK, (SELECT COUNT(*) FROM CENSAP_VC_CONC_BENEFICIARY WHERE ID_CONCESSION = 7)"
                + " FROM CENSAP_VC_CONCESSION WHERE ID_CONCESSION = 7");
        assertTrue(rs.next());
        // Both nodo entries were stored under concession 7.
        assertEquals(2, rs.getInt(2));
        // The lock is read from the row rather than fixed, and it has to follow id_concession
        // directly in the answer.
        assertTrue(answer.toString(), answer.toString().contains("<id_concession>7</id_concession><optimist_lock>" + rs.getLong(1) + "</optimist_lock>"));
    }

    private static void write(File dir, String name, String text) throws IOException {
        // FileWriter replaces any file of that name and writes in the platform's default charset.
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
