/*
 * Drives four work-permit operations on the shared script database of
 * CenOpeJobsOnScriptDatabaseTest. A key sheet row and a limitation sheet row go straight to the
 * load methods of the domain classes. The permit recovery and the discharge-type delete go through
 * CenOpePtccServlet's services by way of that class's call helper. Rows are seeded with its static
 * statement st and checked with its rows helper, whose text the assertions expect as each row's
 * columns joined by colons and ended by a bar. Load errors come back as a list of
 * CenBdiPlantillaCargaSalida, which descriptions turns into one text.
 */
package com.cydenex.ocen.operacion.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaEntrada;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaSalida;
import com.cydenex.ocen.operacion.domain.CenOpeLimitInterfInsert;
import com.cydenex.ocen.operacion.domain.CenOpeMailKeyInterfInsert;

/**
 * Sheet loads of keys and limitations, the recovery of a permit and the delete of a typified
 * discharge type, on the script database.
 */
public class CenOpePtccSheetLoadsRecoveryAndTypeDeleteTest {

    @BeforeClass
    public static void database() throws Exception {
        // The schema and settings are built by the other test class, so this class runs on the
        // database that class prepares.
        CenOpeJobsOnScriptDatabaseTest.database();
    }

    @Test
    public void aKeySheetLoadedAgainWithTheKeysOwnPreassignmentIsAccepted() throws Exception {
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL, ID_SECUENCIAL_INVENTARIO) VALUES (9101001, 'G1-MK', 1, 9101001)");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_PTCC_BUZONES (ID_BUZON, COD_BUZON, ID_SECUENCIAL_ELEMENTOS, OPTIMIST_LOCK) VALUES (9101001, 'G1-BZ', 9101001, 1)");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_PTCC_LLAVES (ID_LLAVE, ID_BUZON, COD_LLAVE, ASIGNADA, OPTIMIST_LOCK) VALUES (9101001, 9101001, 'G1-K1', 'P1', 1)");
        // A sheet row is a list of cells, each given as row "2", column number, value and file
        // name. Columns 1 to 4 hold the element id, mailbox code, key code and preassignment, the
        // same values as the rows just inserted.
        ArrayList row = new ArrayList(Arrays.asList(new CenBdiPlantillaCargaEntrada("2", "1", "9101001", "g1.xls"),
                new CenBdiPlantillaCargaEntrada("2", "2", "G1-BZ", "g1.xls"), new CenBdiPlantillaCargaEntrada("2", "3", "G1-K1", "g1.xls"),
                new CenBdiPlantillaCargaEntrada("2", "4", "P1", "g1.xls")));

        // loadData takes a list of rows, so the single row is wrapped in an outer list.
        List errors = CenOpeMailKeyInterfInsert.loadData(new ArrayList(Arrays.asList(row)));

        // The joined error texts are the assertion message, so a failure shows what the load
        // reported.
        assertTrue(descriptions(errors), errors.isEmpty());
        assertEquals("1|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT COUNT(*) FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON = 9101001 AND ASIGNADA = 'P1'"));
    }

    @Test
    public void aLimitationRowWithoutHoursIsReportedAsMissingTramoData() throws Exception {
        // Only columns 1, 3, 5 and 8 are filled and no hour cells are given; the load must answer
        // this with the missing-tramo text.
        ArrayList row = new ArrayList(Arrays.asList(new CenBdiPlantillaCargaEntrada("2", "1", "G1-LIM", "g1.xls"),
                new CenBdiPlantillaCargaEntrada("2", "3", "20261201 00:00:00", "g1.xls"),
                new CenBdiPlantillaCargaEntrada("2", "5", "20261202 00:00:00", "g1.xls"),
                new CenBdiPlantillaCargaEntrada("2", "8", Double.valueOf(10), "g1.xls")));

        List errors = CenOpeLimitInterfInsert.manageLimitacion(new ArrayList(Arrays.asList(row)));

        assertTrue(descriptions(errors), descriptions(errors).contains("Faltan datos en el Tramo"));
    }

    @Test
    public void recoveringAnUnknownPermitIsAnsweredWithErrorOne() throws Exception {
        // No permit with id 9101201 is inserted, so the recovery has nothing to find.
        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpePtccServlet.class, "CenOpePtccRecuperarPt",
                "<id_perm_trabajo>9101201</id_perm_trabajo><optimist_lock>1</optimist_lock>");

        assertTrue(answer, answer.contains("<error>1</error>"));
    }

    @Test
    public void deletingOneTypeAlsoDeletesItsIsolationActions() throws Exception {
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_PTCC_TIPOS_DESC (ID_PTCC_TIPO_DESC, CODIGO, OPTIMIST_LOCK) VALUES (9101101, 'G1-TD', 1)");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_PTCC_AA_TIPO_DESC (ID_AA_TIPO_DESC, ID_PTCC_TIPO_DESC, OPTIMIST_LOCK) VALUES (9101102, 9101101, 1)");

        // The request names only the type; its child isolation-action row in
        // CENOPE_PTCC_AA_TIPO_DESC must be removed with it.
        CenOpeJobsOnScriptDatabaseTest.call(CenOpePtccServlet.class, "CenOpePtccDeleteTiposDesc", "<desc id_ptcc_tipo_desc=\"9101101\"/>");

        assertEquals("0|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT COUNT(*) FROM CENOPE_PTCC_TIPOS_DESC WHERE ID_PTCC_TIPO_DESC = 9101101"));
        assertEquals("0|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT COUNT(*) FROM CENOPE_PTCC_AA_TIPO_DESC WHERE ID_PTCC_TIPO_DESC = 9101101"));
    }

    /**
     * Appends getDescripcionError of each result followed by '|', so an empty list gives "". Every
     * element is cast to CenBdiPlantillaCargaSalida, so an element of another type throws
     * ClassCastException.
     */
    private static String descriptions(List errors) {
        StringBuilder text = new StringBuilder();
        for (Object error : errors) {
            text.append(((CenBdiPlantillaCargaSalida) error).getDescripcionError()).append('|');
        }
        return text.toString();
    }
}
