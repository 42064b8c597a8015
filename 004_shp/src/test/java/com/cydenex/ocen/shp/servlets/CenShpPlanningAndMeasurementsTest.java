/*
 * Tests the planning service of CenBdiShpServlet and the measurement and balance services of
 * CenShpGcServlet on one shared database built from the scripts. Each test seeds its own rows,
 * calls a service through CenShpScriptDatabase.call and checks either the stored rows or the
 * answer text. Failures reach the test as BusinessRuleException, whose description holds the
 * services' message. The last test starts an in-plant balance batch, polls its timer service until
 * the run reports state 1, then waits for the dbcenshp pool to get back the connections it lent.
 * Rows added here stay for the later tests, except those the failing-formula test deletes.
 */
package com.cydenex.ocen.shp.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cydenex.ocen.shp.servlets.gc.CenShpGcServlet;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;

import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A planning modified with two details, the month's measurements XML and a manual in-plant balance, on a database built
 * from the war's schema and data scripts with the war's settings (webapp/src/main/resources; the
 * bundle folder made absolute in a temporary isf.config.dir, which also holds the scripts).
 */
public class CenShpPlanningAndMeasurementsTest {

    private static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        st = CenShpScriptDatabase.open().createStatement();
    }

    @Test
    public void aPlanningModifiedWithTwoDetailsStoresBothDetailsAndTheNewHeader() throws Exception {
        // Planning 9101 has lock 1 and two details with energies 100 and 200.
        st.execute("INSERT INTO CENSHP_GC_PLANIF (ID_GC_PLANIF, ID_GC_CABECERAS, TIPO_PROG, DETALLE, ID_CLIENTE, OBSERVACIONES,"
                + " VERSION, TIPORV, OPTIMIST_LOCK) VALUES (9101, 1, '2664', '2659', 7, 'vieja', 1, 'V', 1)");
        st.execute("INSERT INTO CENSHP_GC_PLANIF_DET (ID_GC_PLANIF_DET, ID_GC_PLANIF, DIA_GAS, ENERGIA, CONTRATO, OPTIMIST_LOCK)"
                + " VALUES (9101, 9101, DATE '2026-04-01', 100, 'C1', 1), (9102, 9101, DATE '2026-04-02', 200, 'C1', 1)");

        // The header is changed to observations 'nueva', version 2 and type R. Each detail is sent
        // with its own lock 1 and new energies of 150 and 250.
        String answer = call(CenBdiShpServlet.class, "CenShpCreateModifyPlanning", "<Planif id_gc_planif=\"9101\" ajuste=\"1\""
                + " id_gc_cabeceras=\"1\" tipo_prog=\"2664\" detalle=\"2659\" id_cliente=\"7\" optimist_lock=\"1\""
                + " observaciones=\"nueva\" version=\"2\" tiporv=\"R\"/><UpdateList>" + detail(9101, "2026-04-01", 150)
                + detail(9102, "2026-04-02", 250) + "</UpdateList>");

        // The answer reports the header's new lock, 2, one above the stored 1.
        assertTrue(answer, answer.contains("<Optimist_Lock>2</Optimist_Lock>"));
        // The expected text shows columns joined by ':' and each row ended by '|'.
        assertEquals("nueva:2:R:2|", rows("SELECT OBSERVACIONES, VERSION, TIPORV, OPTIMIST_LOCK FROM CENSHP_GC_PLANIF"
                + " WHERE ID_GC_PLANIF = 9101"));
        // Both details hold their new energy, and each lock has moved from 1 to 2.
        assertEquals("150:2|250:2|", rows("SELECT ENERGIA, OPTIMIST_LOCK FROM CENSHP_GC_PLANIF_DET WHERE ID_GC_PLANIF = 9101"
                + " ORDER BY ID_GC_PLANIF_DET"));
    }

    @Test
    public void theMonthsMeasurementsAreAnsweredAsXml() throws Exception {
        // Field code S1 names balance config 502 in its description. That config's connection
        // point 601 is the master coded PX.
        st.execute("INSERT INTO CENBDT_V_SHP_CAMPOS_FICH_ATR (CODIGO, DESCRIPCION) VALUES ('S1', '502')");
        st.execute("INSERT INTO CENSHP_GC_DATOS_MAESTROS (ID_GC_DATOS_MAESTROS, TIPO, CODIGO) VALUES (601, '2626', 'PX')");
        st.execute("INSERT INTO CENSHP_GC_BALANCE_CONFIG (ID_GC_BALANCE_CONFIG, PUNTO_CONEX) VALUES (502, 601)");
        // There is one calculation in January and one in February, and only the January one falls
        // in the requested month.
        st.execute("INSERT INTO CENSHP_GC_BALANCE_CALCULOS (ID_GC_BALANCE_CALCULOS, ID_GC_BALANCE_CONFIG, FECHA, VALOR)"
                + " VALUES (9001, 502, DATE '2026-01-07', 55), (9002, 502, DATE '2026-02-07', 66)");

        String answer = call(CenShpGcServlet.class, "CenShpGcMediciones",
                "<ArgumentsBatch><dateBegin>2026-01-01</dateBegin><dateEnd>2026-01-31</dateEnd></ArgumentsBatch>");

        // The inner XML comes back escaped as text. Dropping the carriage-return entities and all
        // whitespace turns "2026-01-07 00:00:00" into the "2026-01-0700:00:00" matched here.
        assertTrue(answer, answer.replaceAll("&#13;|\\s", "").contains("&lt;salida&gt;&lt;diadegas&gt;2026-01-0700:00:00&lt;/diadegas&gt;"
                + "&lt;posicion&gt;PX&lt;/posicion&gt;&lt;provisional&gt;2655&lt;/provisional&gt;&lt;energia&gt;55&lt;/energia&gt;"));
        // The February value 66 must appear nowhere in the answer.
        assertTrue(answer, !answer.contains("66"));
    }

    @Test
    public void anEntradaOfTheMonthNamesTheInfrastructureOfItsContract() throws Exception {
        st.execute("INSERT INTO CENBDT_V_SHP_CAMPOS_FICH_ATR (CODIGO, DESCRIPCION) VALUES ('E1', '503')");
        // Contract CT9 (type 2622) holds '2572' as its description, which is the id of
        // infrastructure master SAG (type 2624).
        st.execute("INSERT INTO CENSHP_GC_DATOS_MAESTROS (ID_GC_DATOS_MAESTROS, TIPO, CODIGO, DESCRIPCION) VALUES (2572, '2624', 'SAG', NULL),"
                + " (603, '2622', 'CT9', '2572')");
        st.execute("INSERT INTO CENSHP_GC_BALANCE_CALCULOS (ID_GC_BALANCE_CALCULOS, ID_GC_BALANCE_CONFIG, FECHA, VALOR, CONTRATO)"
                + " VALUES (9003, 503, DATE '2026-03-07', 77, 'CT9')");

        String answer = call(CenShpGcServlet.class, "CenShpGcMediciones",
                "<ArgumentsBatch><dateBegin>2026-03-01</dateBegin><dateEnd>2026-03-31</dateEnd></ArgumentsBatch>");

        // The entry names SAG as infrastructure together with its contract CT9 and energy 77.
        assertTrue(answer, answer.replaceAll("&#13;|\\s", "").contains("&lt;infraestructura&gt;SAG&lt;/infraestructura&gt;"
                + "&lt;provisional&gt;2655&lt;/provisional&gt;&lt;contrato&gt;CT9&lt;/contrato&gt;&lt;energia&gt;77&lt;/energia&gt;"));
    }

    @Test
    public void theManualInPlantBalanceIsComputedForTheClientsUnderContractOnly() throws Exception {
        // The formula's SQL text is the constant 7, so every day computed yields 7.
        st.execute("INSERT INTO CENBDT_FOR (COD_FOR, DES_IDI_SQL) VALUES (9501, '7')");
        st.execute("INSERT INTO CENSHP_GC_BALANCE_CONFIG (ID_GC_BALANCE_CONFIG, COD_TIPO_BALANCE, COD_FORMULA, DECIMALES,"
                + " IND_INVOKE_MODE_FUNCTION, NIVEL_DEPENDENCIA) VALUES (9502, 'PLANTA_CLIENT', '9501', 0, 0, 1)");
        // Client '42' has a type 2622 row covering May. The type 2621 row also covers May but is
        // not expected in the result.
        st.execute("INSERT INTO CENSHP_GC_DATOS_MAESTROS (ID_GC_DATOS_MAESTROS, TIPO, RAZON_SOCIAL, FECHA_INICIAL, FECHA_FINAL)"
                + " VALUES (9503, '2622', '42', DATE '2026-05-01', DATE '2026-05-31'), (9504, '2621', 'Gas Sur SA', DATE '2026-05-01', DATE '2026-05-31')");

        call(CenShpGcServlet.class, "CenShpGcBalanceEnPlantaManual", "<batch><FechaDesde>2026-05-01</FechaDesde><FechaHasta>2026-05-02</FechaHasta></batch>");

        // From 1 to 2 May, both days included, gives one row per day, each with client 42 and
        // value 7.
        assertEquals("42:2026-05-01:7|42:2026-05-02:7|", rows("SELECT COD_CLIENTE, TO_CHAR(FECHA, 'YYYY-MM-DD'), VALOR FROM CENSHP_GC_BALANCE_CALCULOS"
                + " WHERE ID_GC_BALANCE_CONFIG = 9502 ORDER BY FECHA"));
    }

    @Test
    public void aFormulaThatCannotBeEvaluatedStoresNoBalance() throws Exception {
        // This formula divides by zero, so evaluating it fails.
        st.execute("INSERT INTO CENBDT_FOR (COD_FOR, DES_IDI_SQL) VALUES (9511, '1/0')");
        st.execute("INSERT INTO CENSHP_GC_BALANCE_CONFIG (ID_GC_BALANCE_CONFIG, COD_TIPO_BALANCE, COD_FORMULA, DECIMALES,"
                + " IND_INVOKE_MODE_FUNCTION, NIVEL_DEPENDENCIA) VALUES (9512, 'PLANTA_CLIENT', '9511', 0, 0, 1)");
        st.execute("INSERT INTO CENSHP_GC_DATOS_MAESTROS (ID_GC_DATOS_MAESTROS, TIPO, RAZON_SOCIAL, FECHA_INICIAL, FECHA_FINAL)"
                + " VALUES (9513, '2622', '43', DATE '2026-07-01', DATE '2026-07-31')");
        // The finally block removes the config and client even when an assertion fails, so later
        // in-plant balance runs on the shared database do not meet the failing formula.
        try {
            try {
                call(CenShpGcServlet.class, "CenShpGcBalanceEnPlantaManual", "<batch><FechaDesde>2026-07-01</FechaDesde><FechaHasta>2026-07-01</FechaHasta></batch>");
                fail("a balance that could not be calculated was answered as done");
            }
            catch (BusinessRuleException e) {
                assertEquals("Error c\u00e1lculo b planta cliente llamada evalue m\u00e9todo", e.getErrorDescription());
            }

            // The failed run must leave no value stored for config 9512.
            assertEquals("", rows("SELECT VALOR FROM CENSHP_GC_BALANCE_CALCULOS WHERE ID_GC_BALANCE_CONFIG = 9512"));
        }
        finally {
            st.execute("DELETE FROM CENSHP_GC_BALANCE_CONFIG WHERE ID_GC_BALANCE_CONFIG = 9512");
            st.execute("DELETE FROM CENSHP_GC_DATOS_MAESTROS WHERE ID_GC_DATOS_MAESTROS = 9513");
        }
    }

    @Test
    public void measurementsWithoutAnEndDateAreAnsweredWithTheServicesMessage() throws Exception {
        try {
            call(CenShpGcServlet.class, "CenShpGcMediciones", "<ArgumentsBatch><dateBegin>2026-01-01</dateBegin></ArgumentsBatch>");
            fail("answered without an end date");
        }
        catch (BusinessRuleException e) {
            assertEquals("Error crear xml med servicio", e.getErrorDescription());
        }
    }

    @Test
    public void balanceAndMeasurementRequestsWithoutAnEndDateAreAnsweredWithTheirServicesMessage() throws Exception {
        // Each case holds a method, a request without an end date and the message that method must
        // answer with.
        String[][] cases = {
            { "CenShpGcBatchServiceBalancesInformeDiario", "<batch><FechaDesde>2026-01-01</FechaDesde></batch>", "Error llamada batch balances informe diario" },
            { "CenShpGcBatchServiceBalancesTransporte", "<batch><FechaDesde>2026-01-01</FechaDesde></batch>", "Error llamada batch balances transporte" },
            { "CenShpGcBatchServiceAcuerdosOper", "<batch><FechaDesde>2026-01-01</FechaDesde></batch>", "Error llamada batch balances acuerdos oper" },
            { "CenShpGcMedicionesCV", "<ArgumentsBatch><dateBegin>2026-01-01</dateBegin></ArgumentsBatch>", "Error crear xml med servicio" } };
        for (String[] c : cases) {
            try {
                call(CenShpGcServlet.class, c[0], c[1]);
                fail(c[0] + " answered without an end date");
            }
            catch (BusinessRuleException e) {
                // The method name is the assertion message, so a failure shows which case broke.
                assertEquals(c[0], c[2], e.getErrorDescription());
            }
        }
    }

    @Test
    public void anInPlantBalanceWhoseBatchFailsReleasesItsLockAndItsConnections() throws Exception {
        // Counts the connections lent from the dbcenshp profile before the batch starts. That
        // count is the level to return to.
        int lent = Pool.getInstance().getProfileStatistics("dbcenshp").setAssigned.size();

        // The date comes as dd/MM/yyyy. The (?s) flag lets the regex span line breaks while it
        // pulls the session key out of <sesion>.
        String key = call(CenShpGcServlet.class, "CenShpGcBatchServiceBalancesEnPlanta", "<batch><FechaHasta>02/05/2026</FechaHasta></batch>")
                .replaceAll("(?s).*<sesion>(.*)</sesion>.*", "$1");
        String state = "";
        // Polls at most 200 times, 50 ms apart (about 10 s), until the timer answers with state 1.
        for (int i = 0; i < 200 && !state.contains("<estado>1</estado>"); i++) {
            Thread.sleep(50);
            state = call(CenShpGcServlet.class, "CenShpGcBatchServiceBalancesEnPlantaTimer", "<sesion>" + key + "</sesion>");
        }

        assertTrue(state, state.contains("<estado>1</estado>"));
        // The failed run must leave GCGC_LOCK empty.
        assertEquals("", rows("SELECT COD_ENTITY FROM GCGC_LOCK"));
        // the worker gives its connections back just after it posts its state
        for (int i = 0; i < 100 && Pool.getInstance().getProfileStatistics("dbcenshp").setAssigned.size() != lent; i++) {
            Thread.sleep(50);
        }
        assertEquals(lent, Pool.getInstance().getProfileStatistics("dbcenshp").setAssigned.size());
    }

    /**
     * Builds one DetailUpdateList entry holding a single detail with lock 1 and contract C1. The
     * day is given at midnight, e.g. "2026-04-01 00:00:00".
     */
    private static String detail(long id, String day, long energy) {
        return "<DetailUpdateList><Detail id_gc_planif_det=\"" + id + "\" dia_gas=\"" + day + " 00:00:00\" energia=\"" + energy
                + "\" optimist_lock=\"1\" contrato=\"C1\"/></DetailUpdateList>";
    }

    /**
     * Delegates to CenShpScriptDatabase.rows on the shared statement.
     */
    private static String rows(String sql) throws Exception {
        return CenShpScriptDatabase.rows(st, sql);
    }

    /**
     * Takes the servlet class as a parameter because the tests call both CenBdiShpServlet and
     * CenShpGcServlet.
     */
    private static String call(Class servlet, String method, String fields) throws Exception {
        return CenShpScriptDatabase.call(servlet, method, fields);
    }
}
