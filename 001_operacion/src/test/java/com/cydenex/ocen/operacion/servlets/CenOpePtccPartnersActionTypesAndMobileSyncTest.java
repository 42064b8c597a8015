/*
 * Tests PTCC and work-permit services of the PTCC servlet against the shared script database:
 * updating external partners, renaming an action type, mobile synchronisation and update of means
 * conditions, and repeated updates of a permit with an insulating action. Each test seeds rows
 * with ids in the 656xx range, sends an XML body through the shared call helper, then checks the
 * answer or rows read back through the rows helper. Those rows come back as strings with columns
 * joined by ':' and each row ended by '|'. The database must be prepared once by the class setup
 * before any test.
 */
package com.cydenex.ocen.operacion.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * PTCC and work-permit services on the script database: the external partners of a request,
 * the update of a permit action type, the mobile synchronisation of means conditions and the
 * insulations of an updated work permit.
 */
public class CenOpePtccPartnersActionTypesAndMobileSyncTest {

    @BeforeClass
    public static void database() throws Exception {
        CenOpeJobsOnScriptDatabaseTest.database();
    }

    /**
     * Two partners of group 65601 are sent in one request: the first flagged delete="1", the
     * second with a new name, to check the delete does not carry over to the second.
     */
    @Test
    public void aPartnerSentAfterADeletedOneIsRenamedNotDeleted() throws Exception {
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, NOM_FUNCIONAL)"
                + " VALUES (65600, 'CT656', NULL, 'Central 656'), (65601, 'CT656-G1', 'CT656', 'Grupo 656')");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_PTCC_USUARIOS_EXT (ID_USER_EXT, NOMBRE, ID_SECUENCIAL_ELEMENTOS, BORRADO, OPTIMIST_LOCK)"
                + " VALUES (65600, 'Ana 656', 65601, 0, 1), (65601, 'Luis 656', 65601, 0, 1)");

        CenOpeJobsOnScriptDatabaseTest.call(CenOpePtccServlet.class, "CenOpePtccModifyExtPartners",
                "<extPartners id_user_ext=\"65600\" nodo=\"65601\" nombre=\"Ana 656\" optimist_lock=\"1\" delete=\"1\"/>"
                + "<extPartners id_user_ext=\"65601\" nodo=\"65601\" nombre=\"Luis Gil 656\" optimist_lock=\"1\"/>");
        // Reads the partners back through the generic query adapter with argument 65600; the
        // answer must hold the new name and no longer show the deleted partner.
        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "GcqsQuerySystemServletAdapter",
                "<Query><method>CENOPE_MET_PTCC_GET_USU_EXT</method><ArgumentList><argument value=\"65600\"/></ArgumentList></Query>");

        assertTrue(answer, answer.contains("<NOMBRE>Luis Gil 656</NOMBRE>") && !answer.contains("Ana 656"));
    }

    /**
     * This class seeds no action type 65609, so the rename targets a missing row; the check is
     * only that its id is not echoed in the answer.
     */
    @Test
    public void renamingAnActionTypeThatIsGoneIsAnsweredWithoutAnError() throws Exception {
        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpePtccServlet.class, "CenOpePeTrTipoAccModif",
                "<nodoDatos><id_tipoaccion>65609</id_tipoaccion><des_tipoaccion>Aislar</des_tipoaccion><orden>1</orden>"
                + "<optimist_lock>1</optimist_lock></nodoDatos>");

        assertTrue(answer, !answer.contains("65609"));
    }

    @Test
    public void aMobileSyncStoresTheVoltageAbsenceFlagAndLeavesTheSeniorManagersOne() throws Exception {
        // Only IND_MOBILE and the lock are set, so both flags checked below start unset in this
        // row.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_PTCC_COND_MEDIOS (ID_COND_MEDIOS, IND_MOBILE, OPTIMIST_LOCK) VALUES (65610, 1, 1)");

        // The sync sends the senior-manager flag as 0 and the tag ind_mobile_ausencia_tens_ejec as
        // 1. The expectation below shows that tag lands in column IND_MOBILE_AUSENCIA_TENSION.
        CenOpeJobsOnScriptDatabaseTest.call(CenOpePtccServlet.class, "CenOpePtMobileCondMediosSincroService",
                "<lista_cond_medios><cond_medios><id_cond_medios>65610</id_cond_medios><optimist_lock>1</optimist_lock>"
                + "<ind_mobile_riesg_jefe_om>0</ind_mobile_riesg_jefe_om><ind_mobile_ausencia_tens_ejec>1</ind_mobile_ausencia_tens_ejec>"
                + "</cond_medios></lista_cond_medios>");

        assertEquals("1:0|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT IND_MOBILE_AUSENCIA_TENSION, IND_MOBILE_RIESG_JEFE_OM"
                + " FROM CENOPE_PTCC_COND_MEDIOS WHERE ID_COND_MEDIOS = 65610"));
    }

    @Test
    public void aPermitUpdatedTwiceWithAnInsulatingActionKeepsOneInsulation() throws Exception {
        // The permit starts at lock 1; the insulation-general row and action 65630 linked to it
        // make the action an insulating one.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_PETR_PERMISO (ID_PERMISO, COD_PERMISO, ESTADO, GRUPO, LIBRO, OPTIMIST_LOCK)"
                + " VALUES (65630, 'PETR-65630', 1, '1', '0', 1)");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_PETR_AISLA_GEN (ID_AISLA_GEN, ELEMENTO, TRABAJO, OPTIMIST_LOCK) VALUES (65630, 1, 'Abrir', 1)");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_PETR_ACCION (ID_ACCION, DES_ACCION, ID_AISLA_GEN, OPTIMIST_LOCK) VALUES (65630, 'Aislar', 65630, 1)");

        // The same update is sent twice to check the insulation is not duplicated.
        for (int i = 0; i < 2; i++) {
            // The lock is read fresh before each call because the first update may change it, and
            // stripping the row separator leaves just the number to send as optimist_lock.
            String lock = CenOpeJobsOnScriptDatabaseTest.rows("SELECT OPTIMIST_LOCK FROM CENOPE_PETR_PERMISO WHERE ID_PERMISO = 65630").replace("|", "");
            CenOpeJobsOnScriptDatabaseTest.call(CenOpePtccServlet.class, "CenOpePeTrCreateModifyPermission", "<Permission permission_id=\"65630\""
                    + " permission_code=\"PETR-65630\" optimist_lock=\"" + lock + "\"><action_list><item_action><action_id>65630</action_id>"
                    + "<action_order>1</action_order><action_desc>Aislar</action_desc><action_type>2140</action_type></item_action></action_list>"
                    + "<ot_list/><insulate_list/></Permission>");
        }

        // Exactly one insulation row is expected after two updates: number 1, with its code built
        // as the permit code plus "-1".
        assertEquals("1:PETR-65630-1|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT N_AISLAMIENTO, COD_TPELIGRO FROM CENOPE_PETR_AISLAMIENTO"
                + " WHERE ID_PERMISO = 65630"));
    }

    @Test
    public void aMeansConditionsUpdateStoresTheVoltageAbsenceMobileFlagAndTheSeniorManagersOne() throws Exception {
        // This time the senior-manager flag starts at 0, so the update must turn it on.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_PTCC_COND_MEDIOS (ID_COND_MEDIOS, IND_MOBILE, IND_MOBILE_RIESG_JEFE_OM, OPTIMIST_LOCK)"
                + " VALUES (65640, 1, 0, 1)");

        // The update is the reverse of the sync case: senior-manager flag 1 and voltage-absence
        // flag 0. It sends empty risk-means and safety-instruction lists.
        CenOpeJobsOnScriptDatabaseTest.call(CenOpePtccServlet.class, "CenOpePtccRiesgosMediosUpdateService",
                "<detail><id_cond_medios>65640</id_cond_medios><optimist_lock>1</optimist_lock><ind_mobile_riesg_jefe_om>1</ind_mobile_riesg_jefe_om>"
                + "<ind_mobile_ausencia_tens_ejec>0</ind_mobile_ausencia_tens_ejec></detail><lista_riesgos_medios/><lista_instr_seg/>");

        // Expected "0:1|": voltage absence stored as 0 and senior-manager flag as 1.
        assertEquals("0:1|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT IND_MOBILE_AUSENCIA_TENSION, IND_MOBILE_RIESG_JEFE_OM"
                + " FROM CENOPE_PTCC_COND_MEDIOS WHERE ID_COND_MEDIOS = 65640"));
    }
}
