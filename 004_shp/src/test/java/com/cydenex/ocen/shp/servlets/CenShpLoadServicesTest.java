/*
 * Tests that drive the load and discharge services of CenBdiShpServlet through
 * CenShpScriptDatabase.call, then read the stored rows back over a plain JDBC statement on the
 * same database. The class-level setup opens that database once and seeds vessel 9301, tank 9302,
 * gauge G1 and load 9304 with its before ('A') and after ('D') processes, tank figures and one
 * gauge reading. Every test reuses the one statement, so rows written by one test stay for the
 * others. For that reason each test inserts its own ids in the 93xx range. Assertions compare the
 * pipe-joined text built by rows.
 */
package com.cydenex.ocen.shp.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import isf.servlets.BusinessRuleException;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Adjusting, approving and deleting a load through the services file of CenBdiShpServlet, on a
 * database built from the war's schema and data scripts with the war's settings (as
 * CenShpPlanningAndMeasurementsTest): vessel 9301 with tank 9302 and level gauge 9303, load 9304.
 */
public class CenShpLoadServicesTest {

    /**
     * Shared by every test and never closed, so all inserts and checks go through one connection.
     */
    private static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        st = CenShpScriptDatabase.open().createStatement();
        st.execute("INSERT INTO CENSHP_BUQUE (ID_INV_BUQUE, NOMBRE, OPTIMIST_LOCK) VALUES (9301, 'B', 1)");
        st.execute("INSERT INTO CENSHP_TANQUE (ID_INV_TANQUE, ID_BUQUE, ORDEN, OPTIMIST_LOCK) VALUES (9302, 9301, 1, 1)");
        st.execute("INSERT INTO CENSHP_MEDIDORES (ID_INV_MED, ID_TANQUE, DESCRIPCION, TIPO, COTA, OPTIMIST_LOCK)"
                + " VALUES (9303, 9302, 'G1', 1, 10, 1)");
        // Load 9304 is stored with lock 3. The adjust test sends that value, and the approve test
        // sends 1 so that the lock check fails.
        st.execute("INSERT INTO CENSHP_CARGA (ID_CARGA, COD_CARGA, ID_BUQUE, ESTADO, OPTIMIST_LOCK) VALUES (9304, 'L9304', 9301, 13, 3)");
        st.execute("INSERT INTO CENSHP_PROCESO_CARGA (ID_PROC_CARGA, ID_CARGA, F_AD, FECHA_MEDICIONES, OPTIMIST_LOCK)"
                + " VALUES (9305, 9304, 'A', DATE '2026-12-01', 1), (9306, 9304, 'D', DATE '2026-12-02', 1)");
        st.execute("INSERT INTO CENSHP_CARGA_TANQUE (ID_CARGA_TANQUE, ID_CARGA, ID_TANQUE, F_AD, MEDIA_NIVEL, VOLUMEN_FINAL, OPTIMIST_LOCK)"
                + " VALUES (9307, 9304, 9302, 'A', 5, 100, 1), (9308, 9304, 9302, 'D', 5, 50, 1)");
        // Gauge G1 on tank 9302 starts with a before reading of -155. The adjust test expects it
        // to become the VAP value it sends.
        st.execute("INSERT INTO CENSHP_CARGA_MEDIDOR (ID_CARGA_MED, ID_CARGA, ID_MEDIDOR, ID_PRUEBA, F_AD, VALOR, OPTIMIST_LOCK)"
                + " VALUES (9309, 9304, 9303, 1, 'A', -155, 1)");
        // H2's MERGE ... KEY inserts or updates states 30 to 99. SYSTEM_RANGE counts both ends, so
        // that is 70 rows, each coded 'E' followed by its number. The ids then exist whether or
        // not the data scripts already load them.
        st.execute("MERGE INTO CENSHP_ESTADOS (ID_ESTADO, COD_ESTADO, DES_ESTADO, OPTIMIST_LOCK) KEY (ID_ESTADO) SELECT X, 'E' || X, 'Campo ', 1"
                + " FROM SYSTEM_RANGE(30, 99)");
    }

    @Test
    public void anAdjustedLoadKeepsTheTankLevelAndTemperatureSent() throws Exception {
        // Tank 9302 is sent with MEDIA_NIVEL 10 against the stored 5, and gauge G1 with VAP -150
        // against the stored -155. CONTROL carries the load's current lock 3.
        call("CenShpAdjust", "<ADJUST><CENSHP_CALCULATED_MEASURES_TEMPERATURE><row ID_TANQUE=\"9302\" DESCRIPCION=\"G1\""
                + " VAP=\"-150\" LIQ=\"-160\"/></CENSHP_CALCULATED_MEASURES_TEMPERATURE><CENSHP_CALCULATED_MEASURES_TANKS>"
                + "<row ID_TANQUE=\"9302\" MEDIA_NIVEL=\"10\" DENSIDAD_C=\"1\" CONTRACCION_C=\"1\" ASIENTO_C=\"1\" ESCORA_C=\"1\""
                + " NIVEL_CORREGIDO=\"10\" VOLUMEN=\"100\" CONTRACCION_SELFSUP_C=\"0\" VOLUMEN_FINAL=\"100\"/></CENSHP_CALCULATED_MEASURES_TANKS>"
                + "<CENSHP_FINAL_RESULTS_DATA/><CONTROL STEP=\"1\" OPTIMIST_LOCK=\"3\" ID_CARGA=\"9304\"/><CENSHP_VOLUMEN_DIF><row ID_TANQUE=\"9302\" VOLUMEN=\"0\"/></CENSHP_VOLUMEN_DIF></ADJUST>");

        // The before tank row 9307 must hold the level that was sent, and gauge reading 9309 must
        // hold the VAP value.
        assertEquals("10|", rows("SELECT MEDIA_NIVEL FROM CENSHP_CARGA_TANQUE WHERE ID_CARGA_TANQUE = 9307"));
        assertEquals("-150|", rows("SELECT VALOR FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA_MED = 9309"));
    }

    @Test
    public void approvingWithAnOldLockIsAnsweredWithTheServicesMessage() throws Exception {
        try {
            // Lock 1 cannot match the stored value, which is 3 or whatever the adjust test left.
            call("CenShpApproveLoad", "<Load_Id>9304</Load_Id><Optimist_Lock>1</Optimist_Lock>");
            fail("approved with an old lock");
        }
        catch (BusinessRuleException e) {
            // The exception carries the services' message text, and that text is what the test
            // compares.
            assertEquals("Registro fue modificado", e.getErrorDescription());
        }
    }

    @Test
    public void aDeletedLoadTakesItsSamplesAlong() throws Exception {
        // Load 9310 has no state and lock 1, which is the lock the delete request sends.
        st.execute("INSERT INTO CENSHP_CARGA (ID_CARGA, COD_CARGA, ID_BUQUE, OPTIMIST_LOCK) VALUES (9310, 'L9310', 9301, 1)");
        // The PI sample refers to the load by its id written as text, '9310', not by its code
        // 'L9310'. It must still go with the load.
        st.execute("INSERT INTO CENSHP_DATOS_PI (ID_PI, COD_CARGA, COD_COMP, F_LNG_BOIL, F_MEDIA, VALOR, OPTIMIST_LOCK)"
                + " VALUES (9311, '9310', 'methane', 'L', 1, 90, 1)");

        call("CenShpDeleteLoad", "<Load_Id>9310</Load_Id><Optimist_Lock>1</Optimist_Lock>");

        // An empty string means the query found no row.
        assertEquals("", rows("SELECT ID_CARGA FROM CENSHP_CARGA WHERE ID_CARGA = 9310"));
        assertEquals("", rows("SELECT ID_PI FROM CENSHP_DATOS_PI WHERE ID_PI = 9311"));
    }

    @Test
    public void anAdjustedDischargeChangesOnlyTheFiguresSent() throws Exception {
        // Energy 15100 equals mass 1000 times HHV 15.1, so any recalculation from the new HHV
        // would show up in these columns.
        st.execute("INSERT INTO CENSHP_DESCARGA (ID_DESCARGA, ESTADO, LNG_HHV, MASA, ENERGIA, OPTIMIST_LOCK) VALUES (9320, 11, 15.1, 1000, 15100, 1)");
        // Only the average HHV 15.35 is sent for discharge 9320, as flag D with lock 1.
        call("CenShpAdjustLD", "<Adjust><Control id_adjust=\"0\" LD_flag=\"D\" id_process=\"9320\" optimist_lock=\"1\"/>"
                + "<FinalResults lng_avg_hhv=\"15.35\"/></Adjust>");

        // UNION ALL stacks both columns into the single column that rows reads, giving
        // "1000|15100|" when neither changed.
        assertEquals("1000|15100|", rows("SELECT MASA FROM CENSHP_DESCARGA WHERE ID_DESCARGA = 9320 UNION ALL"
                + " SELECT ENERGIA FROM CENSHP_DESCARGA WHERE ID_DESCARGA = 9320"));
    }

    @Test
    public void dischargeSamplesReadFromPiLeaveTheSamplesOfOtherLoads() throws Exception {
        // This sample belongs to load code '9332', while the request below only carries samples
        // for 9330.
        st.execute("INSERT INTO CENSHP_DATOS_PI (ID_PI, COD_CARGA, COD_COMP, F_LNG_BOIL, F_MEDIA, VALOR, FEC_HOR_ACT, OPTIMIST_LOCK)"
                + " VALUES (9331, '9332', 'methane', 'L', 1, 90, DATE '2026-12-01', 1)");

        // The flag is sent in lower case 'l', while the stored sample uses 'L'.
        call("CenShpCreateModifyLngBoilOff", "<BoilOff_Type>3</BoilOff_Type><Samples><Sample><load_code>9330</load_code>"
                + "<f_lng_boil>l</f_lng_boil><cod_comp>methane</cod_comp><f_average>1</f_average><value>91</value></Sample></Samples>");

        // Row 9331 must survive the service run for load 9330.
        assertEquals("9331|", rows("SELECT ID_PI FROM CENSHP_DATOS_PI WHERE ID_PI = 9331"));
    }

    @Test
    public void anExistingLoadOrDischargeWithoutOwnersIsSavedWithItsOwnCargo() throws Exception {
        // Load 9340 and discharge 9345 each have a cargo but no owner rows yet.
        st.execute("INSERT INTO CENSHP_CARGA (ID_CARGA, COD_CARGA, CARGO, ID_BUQUE, VOLUMEN, OPTIMIST_LOCK) VALUES (9340, 'L9340', 'C9340', 9301, 100, 1)");
        st.execute("INSERT INTO CENSHP_PROCESO_CARGA (ID_PROC_CARGA, ID_CARGA, F_AD, FECHA_MEDICIONES, OPTIMIST_LOCK)"
                + " VALUES (9341, 9340, 'A', DATE '2026-12-01', 1), (9342, 9340, 'D', DATE '2026-12-02', 1)");
        st.execute("INSERT INTO CENSHP_DESCARGA (ID_DESCARGA, CARGO, ID_BUQUE, VOLUMEN, OPTIMIST_LOCK) VALUES (9345, 'C9345', 9301, 100, 1)");
        st.execute("INSERT INTO CENSHP_PROCESO_DESCARGA (ID_DESCARGA, F_AD, FECHA_MEDICIONES, OPTIMIST_LOCK)"
                + " VALUES (9345, 'A', DATE '2026-12-01', 1), (9345, 'D', DATE '2026-12-02', 1)");
        // Each process gets one detail row, linked through ID_PROCESO and marked 'L' or 'D'.
        st.execute("INSERT INTO CENSHP_LD_DETALLE (ID_LD_DETALLE, ID_PROCESO, F_LD, OPTIMIST_LOCK) VALUES (9343, 9340, 'L', 1), (9348, 9345, 'D', 1)");

        // The same request shape is sent once for the load and once for the discharge. Toller 7 is
        // the only owner information either request holds.
        call("CenShpLDDetailedManagement", "<Process id_process=\"9340\" LD_flag=\"L\" id_vessel=\"9301\" cargo=\"C9340\""
                + " volume=\"100\" toller=\"7\" optimist_lock=\"1\"/><Process_Before optimist_lock=\"1\"/><Process_After optimist_lock=\"1\"/>"
                + "<Detail id_ld_detail=\"9343\" optimist_lock=\"1\"/><Fact/><Comment/><DocDistrib/>");
        call("CenShpLDDetailedManagement", "<Process id_process=\"9345\" LD_flag=\"D\" id_vessel=\"9301\" cargo=\"C9345\""
                + " volume=\"100\" toller=\"7\" optimist_lock=\"1\"/><Process_Before optimist_lock=\"1\"/><Process_After optimist_lock=\"1\"/>"
                + "<Detail id_ld_detail=\"9348\" optimist_lock=\"1\"/><Fact/><Comment/><DocDistrib/>");

        // One owner row per process with client 7 is expected, giving "7|7|".
        assertEquals("7|7|", rows("SELECT ID_CLIENTE FROM CENSHP_PROPIETARIO_CARGA WHERE ID_CARGA = 9340 UNION ALL"
                + " SELECT ID_CLIENTE FROM CENSHP_PROPIETARIO_DESCARGA WHERE ID_DESCARGA = 9345"));
    }

    @Test
    public void aDischargeMovedLaterHasItsReportsRecalculatedFromItsOldDay() throws Exception {
        // Discharge 9350 is stored in state 11 with measurement days of 20 and 21 November.
        st.execute("INSERT INTO CENSHP_DESCARGA (ID_DESCARGA, CARGO, ID_BUQUE, ESTADO, FLG_ENFRIAMIENTO, FLG_CARGA_DESCARGA, OPTIMIST_LOCK)"
                + " VALUES (9350, 'C9350', 9301, 11, 0, 'D', 1)");
        st.execute("INSERT INTO CENSHP_PROCESO_DESCARGA (ID_DESCARGA, F_AD, FECHA_MEDICIONES, FECHA_MEDICIONES_TS, OPTIMIST_LOCK)"
                + " VALUES (9350, 'A', TIMESTAMP '2026-11-20 10:00:00', TIMESTAMP '2026-11-20 10:00:00', 1),"
                + " (9350, 'D', TIMESTAMP '2026-11-21 10:00:00', TIMESTAMP '2026-11-21 10:00:00', 1)");
        st.execute("INSERT INTO CENSHP_DESCARGA_TANQUE (ID_DESCARGA, ID_TANQUE, F_AD, VOLUMEN, OPTIMIST_LOCK) VALUES (9350, 9302, 'A', 10, 1)");

        // The request moves both processes to 25 and 26 November.
        call("CenShpCreateModifyLD", "<Process id_process=\"9350\" LD_flag=\"D\" id_vessel=\"9301\" cargo=\"C9350\" optimist_lock=\"1\""
                + " flg_carga_descarga=\"D\" id_gc_num_seq=\"0\"/><Process_Before flag_ad=\"A\" date_before=\"2026-11-25 10:00:00\" optimist_lock=\"1\"/>"
                + "<Process_After flag_ad=\"D\" date_after=\"2026-11-26 10:00:00\" optimist_lock=\"1\"/>"
                + "<Tank id_tank=\"9302\" flag_ad=\"A\" volume=\"10\" optimist_lock=\"1\"/>");

        // The daily-report date must fall back to 20 November, the discharge's earlier day before
        // the move, so the reports are recalculated from that day on.
        ResultSet rs = st.executeQuery("SELECT FEC_ACTUALIZADO_HASTA FROM CENSHP_FECHAS_BALANCES WHERE TIPO_BALANCE = 'INFORME_DIARIO'");
        rs.next();
        assertEquals("2026-11-20", rs.getString(1));
        rs.close();
    }

    /**
     * Reads only the first column of each row as a long and ends each value with '|'. A NULL
     * prints as 0, since getLong returns 0 for SQL NULL, and no rows give "".
     */
    private static String rows(String sql) throws Exception {
        StringBuilder text = new StringBuilder();
        ResultSet rs = st.executeQuery(sql);
        while (rs.next()) {
            text.append(rs.getLong(1)).append("|");
        }
        rs.close();
        return text.toString();
    }

    /**
     * Sends the fields to the named method of CenBdiShpServlet and returns the services' answer as
     * text.
     */
    private static String call(String method, String fields) throws Exception {
        return CenShpScriptDatabase.call(CenBdiShpServlet.class, method, fields);
    }
}
