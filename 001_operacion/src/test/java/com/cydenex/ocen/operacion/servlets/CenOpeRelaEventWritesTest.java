/*
 * Exercises shift-book writes on the shared script database, mostly through CenOpeReportsServlet's
 * services and in two cases by direct calls: the overdue check of CenOpeRelaShiftsHelper and the
 * work-order update of CenOpeRelaApunteInterface. Each test seeds its own rows with
 * CenOpeJobsOnScriptDatabaseTest.st and calls a service with CenOpeJobsOnScriptDatabaseTest.call.
 * It then checks the answer text, the rows left behind, or the error code of the
 * BusinessRuleException thrown. Every refusal here carries code -100, whether the record is
 * unknown or its optimist_lock no longer matches.
 */
package com.cydenex.ocen.operacion.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cydenex.ocen.operacion.helper.CenOpeRelaShiftsHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;

import isf.servlets.BusinessRuleException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Writes of the shift book's events on the script database: the work order of an entry, the mass
 * change and mass delete of events and the indicator links of an entry and its DG and EM copies;
 * and the SMS part count of a long entry and the overdue check of an overnight shift.
 */
public class CenOpeRelaEventWritesTest {

    @BeforeClass
    public static void database() throws Exception {
        CenOpeJobsOnScriptDatabaseTest.database();
    }

    @Test
    public void anEntryAskedToTakeAWorkOrderWithoutOneIsAnsweredAndAnUnknownEntryRefused() throws Exception {
        // The entry is inserted with only its id and lock, so no work order columns are set.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_RELA_APUNTES (ID_RELA_APUNTES, OPTIMIST_LOCK) VALUES (9522001, 1)");

        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeRelaApunteOtService",
                "<Apunte><id_rela_apuntes>9522001</id_rela_apuntes><optimist_lock>1</optimist_lock><accion>1</accion></Apunte>");

        // The answer echoes the entry with its lock raised from 1 to 2, which shows the entry was
        // written.
        assertTrue(answer, answer.contains("<id_rela_apuntes>9522001</id_rela_apuntes><optimist_lock>2</optimist_lock>"));
        try {
            // Id 9522999 is never inserted, so this call must throw instead of answering.
            CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeRelaApunteOtService",
                    "<Apunte><id_rela_apuntes>9522999</id_rela_apuntes><optimist_lock>1</optimist_lock><accion>0</accion></Apunte>");
            fail("an unknown entry was answered");
        }
        catch (BusinessRuleException e) {
            assertEquals(-100, e.getErrorCode());
        }
    }

    @Test
    public void aMassChangeOfAnEventChangedSinceItWasReadIsRefused() throws Exception {
        // The stored event has lock 3 while the request below sends 2, so the change must be
        // refused as stale.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_RELA_EV_ACT (ID_RELA_EV_ACT, COD_TIPO_GENERACION, IND_ACTUAL_VISIBLE, OPTIMIST_LOCK)"
                + " VALUES (9522101, 'M', 1, 3)");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_RELA_APUNTES (ID_RELA_APUNTES, ID_RELA_EV_ACT, OPTIMIST_LOCK) VALUES (9522101, 9522101, 1)");
        try {
            CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeRelaEvActMasivo",
                    "<ev_act><id_rela_ev_act>9522101</id_rela_ev_act><optimist_lock>2</optimist_lock><cod_tipo_generacion>M</cod_tipo_generacion></ev_act>"
                    + "<nodoDatos><ind_relevante>false</ind_relevante><ind_anomalia>false</ind_anomalia><ind_anomalia_auto>false</ind_anomalia_auto>"
                    + "<ind_modif_propios>false</ind_modif_propios><bloq_mensual>false</bloq_mensual><ind_anomalia_obli>false</ind_anomalia_obli>"
                    + "<datos_comunes id_rela_datos_comunes=\"9522101\" ind_obligatorio=\"0\"/><datos_propios num_orden=\"1\" des_campo_propio=\"P\""
                    + " cod_tipo_campo=\"NUM\" cod_unidad=\"MW\" ind_descripcion=\"0\" ind_obligatorio=\"0\"/></nodoDatos>");
            fail("a stale mass change was stored");
        }
        catch (BusinessRuleException e) {
            assertEquals(-100, e.getErrorCode());
        }
        // Counting every id from 9522101 upward would also catch any new event row the mass change
        // made. Only the seeded row may be there.
        assertEquals("1|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT COUNT(*) FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT >= 9522101"));
    }

    @Test
    public void aMassDeleteOfAnUnknownEventIsRefused() throws Exception {
        try {
            // No event 9522999 exists, so the mass delete has no row to match.
            CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeRelaEvActDelMassiveService",
                    "<ev_act><id_rela_ev_act>9522999</id_rela_ev_act><optimist_lock>1</optimist_lock></ev_act>");
            fail("the delete of an unknown event was answered");
        }
        catch (BusinessRuleException e) {
            assertEquals(-100, e.getErrorCode());
        }
    }

    @Test
    public void deletingALinkOfAnEntryDeletesTheLinksOfItsDgAndEmCopiesAndAnswersTheLinkAskedFor() throws Exception {
        // Entry 9522201 points at 9522203 as its DG copy and at 9522202 as its EM copy; the two
        // copies point at nothing.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_RELA_APUNTES (ID_RELA_APUNTES, ID_RELA_DG, ID_RELA_EM, OPTIMIST_LOCK)"
                + " VALUES (9522201, 9522203, 9522202, 1), (9522202, NULL, NULL, 1), (9522203, NULL, NULL, 1)");
        // Each of the three entries gets one link to indicator instance 95222, so a count on that
        // instance sees all three.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_GEST_REL_IND_INST_RELA (ID_IND_INST_RELA, ID_IND_INS, ID_RELA, OPTIMIST_LOCK)"
                + " VALUES (9522201, 95222, 9522201, 1), (9522202, 95222, 9522202, 1), (9522203, 95222, 9522203, 1)");

        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeDeleteRelIndInstRela",
                "<indInstRela><idIndInstRela>9522201</idIndInstRela><optLock>1</optLock></indInstRela>");

        assertTrue(answer, answer.contains("<idIndInstRela>9522201</idIndInstRela>"));
        // Zero rows for 95222 means the links of both copies went with the one asked for.
        assertEquals("0|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT COUNT(*) FROM CENOPE_GEST_REL_IND_INST_RELA WHERE ID_IND_INS = 95222"));
    }

    @Test
    public void aLongSmsIsCountedWithThePartHeaderOfItsLastPart() throws Exception {
        // The event name 'Aviso' is the first part of the subject quoted below.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_RELA_EV_ACT (ID_RELA_EV_ACT, DES_NOMBRE_EV_ACT, OPTIMIST_LOCK) VALUES (9567001, 'Aviso', 1)");
        // RPAD pads 'a' with 'a' up to 600 characters, giving the long text that forces several
        // parts.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_RELA_APUNTES (ID_RELA_APUNTES, ID_RELA_EV_ACT, FEC_HOR_INI, DES_APUNTE, OPTIMIST_LOCK)"
                + " VALUES (9567001, 9567001, TIMESTAMP '2026-03-01 10:00:00', RPAD('a', 600, 'a'), 1)");

        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeRelaEnvioCorreoSmsService",
                "<tipo_peticion>0</tipo_peticion><id_rela_apuntes>9567001</id_rela_apuntes><envio_sms>true</envio_sms>");

        // Subject "Aviso, , 01/03/2026 10:00:00" and 600 characters of text: 11 parts once each part's header reads "(n de 11)".
        assertTrue(answer, answer.contains(": 629, 11<"));
    }

    @Test
    public void anOvernightShiftOfAnInstallationWithoutShiftSettingsIsNotOverdueBeforeItsEndTheNextMorning() throws Exception {
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_RELA_APUNTES (ID_RELA_APUNTES, COD_INSTALACION, OPTIMIST_LOCK) VALUES (9567101, '9567101', 1)");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_RELA_CONFIG_TURNOS (ID_RELA_CONFIG_TURNOS, HOR_INI, HOR_FIN, OPTIMIST_LOCK)"
                + " VALUES (9567101, TIMESTAMP '2000-01-01 22:00:00', TIMESTAMP '2000-01-01 06:00:00', 1)");
        // The shift of the day six hours ago: from 22:00 on it to 06:00 the day after, so now is before its end.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_RELA_ENT_SAL_TURNO (ID_ENT_SAL_TURNO, ID_RELA_AP_APERTURA, ID_RELA_CONFIG_TURNOS, FEC_TURNO)"
                + " VALUES (9567101, 9567101, 9567101, TRUNC(SYSDATE - 6/24))");

        // The header carries the test's own connection; the other four constructor arguments are
        // null.
        CenOpeRqHeaderData header = new CenOpeRqHeaderData(CenOpeJobsOnScriptDatabaseTest.st.getConnection(), null, null, null, null);

        // isTurnoDesfasado is given the id of the entry/exit row inserted above, whose shift runs
        // 22:00 to 06:00.
        assertFalse(new CenOpeRelaShiftsHelper().isTurnoDesfasado(9567101, header));
    }

    @Test
    public void aWorkOrderStateChangeOfAnElementMarksOnlyThatElementsEntriesNotRelevant() throws Exception {
        // Both entries share work order 9537001 and number 537 but belong to installations
        // '9537001' and '9537002'.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_RELA_APUNTES (ID_RELA_APUNTES, ID_OT, NUM_OT, COD_INSTALACION, IND_RELEVANTE, OPTIMIST_LOCK)"
                + " VALUES (9537001, 9537001, 537, '9537001', 1, 1), (9537002, 9537001, 537, '9537002', 1, 1)");

        // All four arguments are strings. The third matches the installation of the first entry
        // only, and "CERR" is the new state.
        com.cydenex.ocen.operacion.domain.CenOpeRelaApunteInterface.manage("9537001", "537", "9537001", "CERR");

        // Only 9537001 drops to IND_RELEVANTE 0 and takes state CERR; 9537002 keeps 1 and a null
        // state.
        assertEquals("9537001:0:CERR|9537002:1:null|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT ID_RELA_APUNTES, IND_RELEVANTE, ESTADO_OT"
                + " FROM CENOPE_RELA_APUNTES WHERE ID_OT = 9537001 ORDER BY ID_RELA_APUNTES"));
    }
}
