/*
 * Tests four PADI servlet requests against the shared script database: a monthly block request for
 * two plants, a plant's demineralized water consumption report, the erroneous-measures list and a
 * parameter's evolution. Each test seeds its own rows through the shared statement, sends an XML
 * body to the reports servlet through the shared call helper, and checks either the XML answer or
 * rows read back from the database. Rows use ids in the 9640000 and 964xx ranges. The database
 * must be prepared once, before any test runs, by the class-level setup.
 */
package com.cydenex.ocen.operacion.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A monthly block request whose second plant has no stored row, a plant's demineralized water
 * consumption, the erroneous measures of the cycles area's plants and the evolution of a group's
 * parameter without auxiliary consumption setting, on the script database.
 */
public class CenOpePaDiBlockConsumptionAndEvolutionTest {

    /**
     * Runs once for the class, before any test, and delegates to the shared script-database setup
     * so the statement and call helpers used below are ready.
     */
    @BeforeClass
    public static void database() throws Exception {
        CenOpeJobsOnScriptDatabaseTest.database();
    }

    /**
     * Seeds a block row only for plant 9640011 and sends both plants in one request, the first
     * with its row id and lock and the second with neither, to check the second gets a row of its
     * own.
     */
    @Test
    public void aMonthlyBlockOfAPlantWithoutRowAfterOneWithARowInsertsItsOwnRow() throws Exception {
        // Row 9640001 with lock 1 is the one the first Datos element refers to, so that plant's
        // update must find it and keep its id.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_BLOQUEO_MENSUAL (ID_CENOPE_BLOQUEO_MENSUAL, ID_SECUENCIAL_ELEMENTOS, ANO, MES,"
                + " BLOQUEADO, BLOQUEADO_OPR, BLOQUEADO_SAP, OPTIMIST_LOCK) VALUES (9640001, 9640011, 2026, 1, 0, 0, 0, 1)");

        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpePaDiBloqueoMensual", "<Central>"
                + datos("<id_cenope_bloqueo_mensual>9640001</id_cenope_bloqueo_mensual>", 9640011, "<optimist_lock>1</optimist_lock>")
                + datos("", 9640012, "") + "</Central>");

        // The expected string gives each plant's element id and whether its row id is still
        // 9640001: 9640011 keeps the seeded row (1), and 9640012 must have a different, newly
        // inserted id (0). The answer is only the failure message.
        assertEquals(answer, "9640011:1|9640012:0|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT ID_SECUENCIAL_ELEMENTOS, CASE WHEN ID_CENOPE_BLOQUEO_MENSUAL = 9640001 THEN 1 ELSE 0 END"
                + " FROM CENOPE_BLOQUEO_MENSUAL WHERE ID_SECUENCIAL_ELEMENTOS IN (9640011, 9640012) ORDER BY 1"));
    }

    /**
     * Sends plant 96431 with a single group, 96432, and checks the consumption line is tagged with
     * the plant's code and name instead of that group's.
     */
    @Test
    public void theDemineralizedWaterOfAPlantIsReportedUnderThePlantsCodeAndName() throws Exception {
        // The daily demineralized water measure of plant 96431 (consumption section 3), in m3, with its reading of the day.
        String[] rows = { "INSERT INTO CENOPE_PADICC_APARTADOS (ID_APARTADO, DESCRIPCION) VALUES (3, 'Consumos')",
            "INSERT INTO CENOPE_PADICC_SUBAPART (ID_SUBAPARTADO, ID_APARTADO, DESCRIPCION) VALUES (96431, 3, 'Agua desmineralizada')",
            "INSERT INTO CENOPE_PADICC_SUBAPART_CENTRAL (ID_SUBAPARTADO, COD_CENTRAL, ACTIVO) VALUES (96431, '96431', 1)",
            "INSERT INTO CENOPE_PADICC_CONF_MEDIDAS (ID_CONFIG_MEDIDA, COD_MEDIDA_OPE, DES_MEDIDA_OPE, IND_BDM) VALUES (96431, '96431', 'CSMO_AG_DESM_D', 1)",
            "INSERT INTO CENOPE_PADICC_REL_SUB_MED (ID_CONFIG_MEDIDA, ID_SUBAPARTADO, COD_CENTRAL, COD_ORIGEN_MEDIDA) VALUES (96431, 96431, '96431', '1')",
            "INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (96431, '96431')",
            "INSERT INTO CENBDM_V_MEDIDAS (COD_MEDIDA, COD_PARAM, ARV_UNIDAD, COD_ORIGEN, COD_PERIODO, COD_UBICACION) VALUES (96431, 96431, 'm3', '1', 1012, '96431')",
            "INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, DES_MEDIDA, COD_UNIDAD, COD_PERIODO) VALUES (96431, 'M', 3, 1012)",
            "INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR) VALUES (96431, TIMESTAMP '2026-12-01 00:00:00', 12.5)" };
        for (String row : rows) {
            CenOpeJobsOnScriptDatabaseTest.st.execute(row);
        }

        // The date is the same day as the seeded reading, and the only group listed, 96432, has no
        // rows of its own in the seed.
        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpePaDiCCConsumo", "<cod_central>96431</cod_central>"
                + "<des_central>Central 96431</des_central><fecha>2026-12-01 00:00:00</fecha><grupos><grupo codigo=\"96432\" descripcion=\"Grupo 96432\"/></grupos>");

        // The measure description comes from the sub-section row ('Agua desmineralizada') and the
        // unit from the ARV_UNIDAD column of the measures view.
        assertTrue(answer, answer.contains("des_medida=\"Agua desmineralizada\"") && answer.contains("des_unidad=\"m3\""));
        // cod_grupo carries the plant code 96431 and des_grupo the plant description sent in the
        // request, not group 96432.
        assertTrue(answer, answer.contains("cod_grupo=\"96431\"") && answer.contains("des_grupo=\"Central 96431\""));
    }

    @Test
    public void theMeasureWithoutReadingOfTheFirstOfTwoCycleAreaPlantsIsListedAsErroneous() throws Exception {
        // Plants 96471 and 96472 of the cycles area; the daily measure 96471 of the first has no reading.
        String[] rows = { "INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO, NOM_FUNCIONAL)"
                + " VALUES (96471, 'C96471', '1132', 'CEN', 'Central 96471'), (96472, 'C96472', '1132', 'CEN', 'Central 96472')",
            "INSERT INTO CENOPE_PADICC_APARTADOS (ID_APARTADO, DESCRIPCION) VALUES (96471, 'Consumos')",
            "INSERT INTO CENOPE_PADICC_SUBAPART (ID_SUBAPARTADO, ID_APARTADO, DESCRIPCION) VALUES (96471, 96471, 'Agua 96471')",
            "INSERT INTO CENOPE_PADICC_SUBAPART_CENTRAL (ID_SUBAPARTADO, COD_CENTRAL, ACTIVO) VALUES (96471, '96471', 1)",
            "INSERT INTO CENOPE_PADICC_CONF_MEDIDAS (ID_CONFIG_MEDIDA, COD_MEDIDA_OPE, DES_MEDIDA_OPE, IND_BDM, COD_UNIDAD) VALUES (96471, '96471', 'AGUA_96471', 1, 3)",
            "INSERT INTO CENOPE_PADICC_REL_SUB_MED (ID_CONFIG_MEDIDA, ID_SUBAPARTADO, COD_CENTRAL, COD_ORIGEN_MEDIDA) VALUES (96471, 96471, '96471', '1')",
            "INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (96471, '96471')",
            "INSERT INTO CENBDM_V_MEDIDAS (COD_MEDIDA, COD_PARAM, COD_UNIDAD, COD_ORIGEN, COD_PERIODO, COD_UBICACION, DES_MEDIDA) VALUES (96471, 96471, 3, '1', 1012, '96471', 'Medida 96471')",
            "INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, DES_MEDIDA, COD_UNIDAD, COD_PERIODO) VALUES (96471, 'Medida 96471', 3, 1012)" };
        for (String row : rows) {
            CenOpeJobsOnScriptDatabaseTest.st.execute(row);
        }

        // Only a date is sent, so the servlet has to find the plants from the seeded element rows,
        // both of which have parent functional code '1132'.
        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpePaDiCCErrorMeasures", "<fecha>2026-12-01</fecha>");

        // Measure 96471 is configured and present in both measure tables, but nothing is inserted
        // into CENBDM_MEDICION_S for it, which is the case expected to come back with error="1".
        assertTrue(answer, answer.contains("central=\"Central 96471\"") && answer.contains("des_Medida=\"Medida 96471\"") && answer.contains("error=\"1\""));
    }

    @Test
    public void theEvolutionOfAParameterOfAGroupWithoutAuxiliaryConsumptionSettingIsAnswered() throws Exception {
        // One daily measure of parameter 96452 at group 96450, unit 3, with its reading of the day; no RESTA_ENE setting.
        String[] rows = { "INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (96450, '1')",
            "INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS (ID_PADI_CONFIG_MEDIDAS, COD_PARAM, COD_UTILIZACION, DES_MEDIDA_OPE) VALUES (96450, 96450, '2020/01/01', 'SYS_BDM')",
            "INSERT INTO CENBDM_V_MEDIDAS (COD_MEDIDA, COD_PARAM, COD_TIPO_MEDIDA, COD_TIPO_UBICACION, COD_UBICACION, COD_PERIODO, COD_UNIDAD, DES_MEDIDA)"
                + " VALUES (96451, 96452, 1, '1', '96450', 1012, 3, 'Potencia 96451')",
            "INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, DES_MEDIDA, COD_UNIDAD, COD_PERIODO) VALUES (96451, 'Potencia 96451', 3, 1012)",
            "INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR) VALUES (96451, TIMESTAMP '2026-12-01 00:00:00', 7)" };
        for (String row : rows) {
            CenOpeJobsOnScriptDatabaseTest.st.execute(row);
        }

        // Each filter matches the seed: period 1012 and unit 3 as in the measures view, group
        // 96450 as its location, parameter 96452 as its COD_PARAM, and a one-day window from
        // 2026-12-01 that holds the reading.
        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpePaDiGetEvolParam", "<cod_periodo>1012</cod_periodo>"
                + "<cod_unidad>3</cod_unidad><cod_grupo>96450</cod_grupo><fec_hor_ini>2026-12-01 00:00:00</fec_hor_ini>"
                + "<fec_hor_fin>2026-12-02 00:00:00</fec_hor_fin><bdm_param code=\"96452\"/>");

        // The reading inserted as 7 is expected back formatted as 7.0, next to the measure's
        // description.
        assertTrue(answer, answer.contains("Potencia 96451") && answer.contains("7.0"));
    }

    /**
     * Builds one <Datos> element for the block request for the given element, year 2026, month 1,
     * with every flag false. The id and lock arguments are raw XML fragments copied in as they
     * are, so passing "" leaves that tag out.
     */
    private static String datos(String id, long element, String lock) {
        return "<Datos>" + id + "<id_secuencial_elementos>" + element + "</id_secuencial_elementos><ano>2026</ano><mes>1</mes>"
                + "<bloqueado>false</bloqueado>" + lock + "<bloq_opr>false</bloq_opr><change_b>false</change_b><change_b_opr>false</change_b_opr></Datos>";
    }
}
