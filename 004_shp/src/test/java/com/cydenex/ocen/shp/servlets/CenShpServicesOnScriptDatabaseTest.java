/*
 * Runs four shipment services end to end against one scripted database and checks the rows they
 * leave behind. One Statement, opened before any test runs, is shared by all of them, so rows that
 * one test inserts or a service writes stay in the database for the others. Each test seeds its
 * own data with plain SQL, calls a service by name through call, and compares the selected rows as
 * the text built by CenShpScriptDatabase.rows.
 */
package com.cydenex.ocen.shp.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cydenex.ocen.shp.servlets.gc.CenShpGcServlet;

import isf.servlets.BusinessRuleException;

import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Shipment services through the services files of CenBdiShpServlet and CenShpGcServlet, on a
 * database built from the war's schema and data scripts with the war's settings (as
 * CenShpLoadServicesTest): cisterns, an adjustment planning, a load's owners and an operational
 * agreement moved to another day.
 */
public class CenShpServicesOnScriptDatabaseTest {

    private static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        st = CenShpScriptDatabase.open().createStatement();
    }

    @Test
    public void aCisternRequestWithTwoCisternsStoresEachWithItsOwnData() throws Exception {
        // Both cisterns go in a single request, and the expected text checks that each stored row
        // keeps its own ENERGIA and N_ALBARAN.
        call("CenShpCreateModifyCistern", "<Cistern id_cliente=\"7\" fecha_salida=\"2026-06-01 10:00:00\" energia=\"100\""
                + " n_albaran=\"A1\" estado=\"1\"/><Cistern id_cliente=\"8\" fecha_salida=\"2026-06-02 10:00:00\" energia=\"200\""
                + " n_albaran=\"A2\" estado=\"1\"/>");

        // The query has no filter, so any other cistern row in the table would change the expected
        // text.
        assertEquals("7:100:A1|8:200:A2|", rows("SELECT ID_CLIENTE, ENERGIA, N_ALBARAN FROM CENSHP_GC_CISTERNAS ORDER BY ID_CLIENTE"));
    }

    @Test
    public void aSecondAdjustmentPlanningForTheSameDayClientAndContractIsRefused() throws Exception {
        // The same text is sent twice, so the second request repeats the day, client and contract
        // of the first.
        String adjustment = "<Planif id_gc_planif=\"0\" ajuste=\"1\" tipo_prog=\"2649\" detalle=\"2659\" id_cliente=\"7\" optimist_lock=\"1\""
                + " version=\"1\" tiporv=\"V\"/><UpdateList><DetailUpdateList><Detail id_gc_planif_det=\"0\" dia_gas=\"2026-08-01 00:00:00\""
                + " energia=\"100\" optimist_lock=\"1\" contrato=\"C1\"/></DetailUpdateList></UpdateList>";
        call("CenShpCreateModifyPlanning", adjustment);

        // fail throws an AssertionError, which the BusinessRuleException catch does not handle, so
        // an accepted second call fails the test.
        try {
            call("CenShpCreateModifyPlanning", adjustment);
            fail("a second adjustment was stored");
        }
        catch (BusinessRuleException e) {
            // COUNT(*) is a number, so rows prints it as the whole number 1, meaning only the
            // first planning of this type was kept.
            assertEquals("1|", rows("SELECT COUNT(*) FROM CENSHP_GC_PLANIF WHERE TIPO_PROG = '2649'"));
        }
    }

    @Test
    public void aLoadEditedWithItsOwnersStoresTheLoadCodeOnEachOwner() throws Exception {
        // Load 31 starts with one owner, client 7 at 100 percent, plus process rows flagged A and
        // D, tank 36 and gauge 38, which the request below refers to.
        st.execute("INSERT INTO CENSHP_CARGA (ID_CARGA, COD_CARGA, ID_BUQUE, OPTIMIST_LOCK) VALUES (31, 'ACMNOR260901', 9301, 1)");
        st.execute("INSERT INTO CENSHP_PROCESO_CARGA (ID_PROC_CARGA, ID_CARGA, F_AD, FECHA_MEDICIONES, OPTIMIST_LOCK)"
                + " VALUES (32, 31, 'A', DATE '2026-09-01', 1), (33, 31, 'D', DATE '2026-09-02', 1)");
        st.execute("INSERT INTO CENSHP_PROPIETARIO_CARGA (ID_PROP, ID_CARGA, COD_CARGA, ID_CLIENTE, PORCENTAJE, OPTIMIST_LOCK)"
                + " VALUES (34, 31, 'ACMNOR260901', 7, 100, 1)");
        st.execute("INSERT INTO CENSHP_CARGA_TANQUE (ID_CARGA_TANQUE, ID_CARGA, ID_TANQUE, F_AD, OPTIMIST_LOCK) VALUES (35, 31, 36, 'A', 1)");
        st.execute("INSERT INTO CENSHP_CARGA_MEDIDOR (ID_CARGA_MED, ID_CARGA, ID_MEDIDOR, ID_PRUEBA, F_AD, OPTIMIST_LOCK) VALUES (37, 31, 38, 1, 'A', 1)");

        // Two owners at 50 percent are sent in place of the single one, and neither carries a load
        // code.
        call("CenShpCreateModifyLoad", "<Load_before load_id=\"31\" id_vessel=\"9301\" date_before=\"2026-09-01 10:00:00\" optimist_lock=\"1\"/>"
                + "<Load_after id_vessel=\"9301\" date_after=\"2026-09-02 10:00:00\" optimist_lock=\"1\"/><Load_Owner toller=\"7\" rate=\"50\"/>"
                + "<Load_Owner toller=\"9\" rate=\"50\"/><Tank id_tank=\"36\" flag_ad=\"A\" optimist_lock=\"1\"/>"
                + "<Gauge id_gauge=\"38\" flag_ad=\"A\" test_number=\"1\" value=\"5\" optimist_lock=\"1\"/>");

        // Exactly two rows are expected: the earlier row at 100 percent is gone, and both owners
        // now hold the load's code.
        assertEquals("ACMNOR260901:7:50|ACMNOR260901:9:50|", rows("SELECT COD_CARGA, ID_CLIENTE, PORCENTAJE FROM CENSHP_PROPIETARIO_CARGA"
                + " WHERE ID_CARGA = 31 ORDER BY ID_CLIENTE"));
    }

    @Test
    public void aMovedAgreementIsRebalancedFromItsOldDay() throws Exception {
        // The stored balances accumulate by date: 10, then 10+100=110, then 110+1000=1110 for
        // agreements 11, 12 and 13.
        st.execute("INSERT INTO CENSHP_GC_ACUERDOS_OPER (ID_GC_ACUERDO, FECHA_ACUERDO, ENERGIA_PLANTA, ENERGIA_OTROS, BRS_1, BRS_2,"
                + " AUTOMATICO, ESTADO, SALDO, OPTIMIST_LOCK) VALUES (11, DATE '2026-06-01', 10, 0, 0, 0, 0, 1, 10, 1),"
                + " (12, DATE '2026-06-02', 100, 0, 0, 0, 0, 1, 110, 1), (13, DATE '2026-06-03', 1000, 0, 0, 0, 0, 1, 1110, 1)");
        // the data script's in-plant balance date gives way to this case's own
        st.execute("DELETE FROM CENSHP_FECHAS_BALANCES WHERE TIPO_BALANCE = 'EN_PLANTA'");
        st.execute("INSERT INTO CENSHP_FECHAS_BALANCES (ID_FECHAS_BALANCES, TIPO_BALANCE, FEC_ACTUALIZADO_HASTA, OPTIMIST_LOCK)"
                + " VALUES (21, 'EN_PLANTA', '2026-06-30', 1)");

        // Agreement 11 keeps its plant energy of 10 but moves from 2026-06-01 to 2026-06-04, after
        // the other two.
        call("CenShpGcOpAgreementCreateModify", "<Agreement_Id>11</Agreement_Id><Agreement_Date>2026-06-04</Agreement_Date>"
                + "<Plant_Energy>10</Plant_Energy><Other_Energy>0</Other_Energy><Estado>1</Estado><Optimist_Lock>1</Optimist_Lock>");

        // Recomputed from the old day onward: 12 now opens at 100, 13 adds 1000 to reach 1100, and
        // 11 comes last, adding 10 to reach 1110.
        assertEquals("12:100|13:1100|11:1110|", rows("SELECT ID_GC_ACUERDO, SALDO FROM CENSHP_GC_ACUERDOS_OPER ORDER BY FECHA_ACUERDO"));
        // Row 21, inserted above, has its date moved back from 2026-06-30 to the moved agreement's
        // old day.
        assertEquals("2026-06-01|", rows("SELECT FEC_ACTUALIZADO_HASTA FROM CENSHP_FECHAS_BALANCES WHERE ID_FECHAS_BALANCES = 21"));
    }

    private static String rows(String sql) throws Exception {
        return CenShpScriptDatabase.rows(st, sql);
    }

    private static String call(String method, String fields) throws Exception {
        // Method names starting with CenShpGc go to CenShpGcServlet and all others go to
        // CenBdiShpServlet, so CenShpCreateModifyPlanning, for example, is served by
        // CenBdiShpServlet.
        return CenShpScriptDatabase.call(method.startsWith("CenShpGc") ? CenShpGcServlet.class : CenBdiShpServlet.class, method, fields);
    }
}
