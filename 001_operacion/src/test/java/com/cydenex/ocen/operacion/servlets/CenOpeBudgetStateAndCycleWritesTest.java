/*
 * Uses the database and helpers of CenOpeJobsOnScriptDatabaseTest: its setup runs once before
 * these tests, call sends a service name and XML body through CenOpeReportsServlet and returns the
 * answer, and rows reads a query back as text. Each test works on its own budget id or group code.
 */
package com.cydenex.ocen.operacion.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Budget and cycle jobs on the script database: a lost-production budget's state change, the
 * validation of a fuel budget not yet stored and a cycle sent without observations.
 */
public class CenOpeBudgetStateAndCycleWritesTest {

    /**
     * Runs once before every test here, so the shared script database exists before any call.
     */
    @BeforeClass
    public static void database() throws Exception {
        CenOpeJobsOnScriptDatabaseTest.database();
    }

    @Test
    public void aBudgetBackToDraftKeepsItsCreationDate() throws Exception {
        // Budget 9565001 starts in state 2111 with a fixed creation timestamp, so any reset of
        // that timestamp would show.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_PDP_PRESUPUESTOS (ID_PDP_PRESUPUESTO, CODIGO_PDP, ID_ESTADO, CREATE_DATE_TS,"
                + " OPTIMIST_LOCK) VALUES (9565001, 'PDP-G5', 2111, TO_DATE('2020-03-04 05:06:07', 'YYYY-MM-DD HH24:MI:SS'), 1)");

        CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpePdpCambioEstadoService",
                "<id_estado>2109</id_estado><listaPdp><idPdp>9565001</idPdp></listaPdp>");

        // The state is now 2109 while the creation timestamp still equals the one inserted above.
        assertEquals("2109:2020-03-04 05:06:07|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT ID_ESTADO, TO_CHAR(CREATE_DATE_TS, 'YYYY-MM-DD HH24:MI:SS')"
                + " FROM CENOPE_PDP_PRESUPUESTOS WHERE ID_PDP_PRESUPUESTO = 9565001"));
    }

    @Test
    public void validatingABudgetNotYetStoredAnswersItsIdAndLock() throws Exception {
        // An id of -1 stands for a budget not yet stored; the answer must echo that id together
        // with lock 3.
        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpePafuPresupValid",
                "<Presup><id_pafu_presupuesto>-1</id_pafu_presupuesto><validado>1</validado><optimist_lock>3</optimist_lock></Presup>");

        assertTrue(answer, answer.contains("<id_pafu_presupuesto>-1</id_pafu_presupuesto>") && answer.contains("<optimist_lock>3</optimist_lock>"));
    }

    @Test
    public void aNewCycleWithoutObservationsIsWritten() throws Exception {
        // id -1 asks for a new cycle for group 9565 and plant code C-G5, with an empty arranques
        // element.
        CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpePafuCiclosService",
                "<nodoDatos><id_pafu_ciclos>-1</id_pafu_ciclos><id_pafu_tipo_informe>1</id_pafu_tipo_informe>"
                + "<cod_grupo>9565</cod_grupo><cod_central>C-G5</cod_central><arranques/></nodoDatos>");

        // Finding exactly one row for group 9565 shows the cycle was written.
        assertEquals("C-G5|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT COD_CENTRAL FROM CENOPE_PAFU_CICLOS WHERE COD_GRUPO = '9565'"));
    }
}
