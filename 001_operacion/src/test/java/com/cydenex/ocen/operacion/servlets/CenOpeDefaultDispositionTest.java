/*
 * Drives CenOpeInsertAssettiEsim three times, on the script database of
 * CenOpeJobsOnScriptDatabaseTest, to check the default-disposition rule for one UP. A first
 * default is stored; a second default for another element of the same UP is refused with result 6
 * and leaves no rows; the stored default, sent again with its id and lock, is updated in place.
 * The steps depend on each other, because the id read after the first call is what the third call
 * sends.
 */
package com.cydenex.ocen.operacion.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The default check of CenOpeInsertAssettiEsim on the script database: a second default disposition
 * of an UP is refused with 6, while the stored default itself can still be updated.
 */
public class CenOpeDefaultDispositionTest {

    /**
     * Builds the database and sets the shared statement before the test below touches it.
     */
    @BeforeClass
    public static void database() throws Exception {
        CenOpeJobsOnScriptDatabaseTest.database();
    }

    /**
     * Builds a request with a single element of UP UPV954, function type F and the given modality,
     * plus one disposition flagged default with the given name and priority. idAndLock is spliced
     * in as raw XML before the name: empty for a new disposition, or the id and lock elements for
     * an update.
     */
    private static String disposition(String idAndLock, String name, long elem, String modality, int priority) {
        return "<Global><elemList><elem><id_sec_elem>" + elem + "</id_sec_elem><UP>UPV954</UP><function_type>F</function_type><modality>"
                + modality + "</modality></elem></elemList><disposition>" + idAndLock + "<name>" + name + "</name><default>1</default><priority>"
                + priority + "</priority><fec_div>2026-01-01</fec_div></disposition></Global>";
    }

    @Test
    public void aSecondDefaultDispositionOfAnUpIsRefusedButTheStoredDefaultCanBeUpdated() throws Exception {
        // The UP, its offer unit and two group elements; each element is tied to UPV954 through
        // characteristic type 2413, so both belong to the same UP.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENBDT_IT_UP_ASSETO (COD_UP, N_GRUPOS) VALUES ('UPV954', 1)");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENBDT_V_UNIDADES_DE_OFERTA (COD_UOFERTA, DES_CORT_UOFERTA) VALUES ('UPV954', 'UPV954')");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_TIPO_ELEMENTO, ID_SECUENCIAL_INVENTARIO)"
                + " VALUES ('9540001', 'GRU', 9540001), ('9540002', 'GRU', 9540002)");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, VALOR_CARACTERISTICA)"
                + " VALUES (9540001, 2413, 'UPV954'), (9540002, 2413, 'UPV954')");

        // (a) the UP has no default yet
        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeInsertAssettiEsim", disposition("", "A954", 9540001, "M", 1));
        // Result 0 means stored; the new id is then read back by name and stripped of the row bar
        // for step (c).
        assertTrue(answer, answer.contains("<result>0</result>"));
        String id = CenOpeJobsOnScriptDatabaseTest.rows("SELECT ID_SEC_DISPOSITION FROM CENOPE_DISPOSITION WHERE DISP_NAME = 'A954'").replace("|", "");

        // (b) another default for the same UP
        answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeInsertAssettiEsim", disposition("", "B954", 9540002, "M", 2));
        // Result 6 is the refusal, and the two zero counts show that neither the disposition nor
        // its element row was written.
        assertTrue(answer, answer.contains("<result>6</result>"));
        assertEquals("0|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT COUNT(*) FROM CENOPE_DISPOSITION WHERE DISP_NAME = 'B954'"));
        assertEquals("0|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT COUNT(*) FROM CENOPE_DISPOSITION_ELEM WHERE ID_SECUENCIAL_ELEMENTOS = 9540002"));

        // (c) the stored default itself, updated
        answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeInsertAssettiEsim",
                disposition("<id_sec_disposition>" + id + "</id_sec_disposition><optimist_lock>1</optimist_lock>", "A954", 9540001, "N", 5));
        // The stored default sent with its own id is not counted against itself. The row keeps its
        // default flag, takes priority 5 and moves its lock from 1 to 2, and its single element
        // row carries the new modality N.
        assertTrue(answer, answer.contains("<result>0</result>"));
        assertEquals("1:5:2|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT DISP_DEFAULT, DISP_PRIORITY, OPTIMIST_LOCK FROM CENOPE_DISPOSITION WHERE ID_SEC_DISPOSITION = " + id));
        assertEquals("9540001:F:N|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT ID_SECUENCIAL_ELEMENTOS, FUNCTION_TYPE, MODALITY FROM CENOPE_DISPOSITION_ELEM WHERE ID_SEC_DISPOSITION = " + id));
    }
}
