/*
 * Checks how four cause and spill services and the notification mail batch treat rows that are in
 * use or carry stored values, on the script database that CenOpeJobsOnScriptDatabaseTest builds.
 * Each test seeds its rows under ids in the 653xx range through that class's shared static
 * statement. It then drives one service through the call helper, or runs the batch's main method,
 * and reads the result back with the rows helper. The static database method must run first,
 * because it sets isf.config.dir and creates the statement every test uses.
 */
package com.cydenex.ocen.operacion.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Statement;

import com.cydenex.ocen.operacion.domain.CenOpeRelaSendMailNotifBatch;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A cause still in use is answered with its association error and left as it was stored; a
 * spill associated with two incidents is answered with both new association ids; the
 * notification mail of a shift-book entry copies the entry's stored values as they are.
 */
public class CenOpeCausesInUseSpillIngeIdsAndNotifMailTest {

    /**
     * Each test class calls this, so each class gets a fresh temporary settings folder, a fresh
     * database folder and a new shared statement.
     */
    @BeforeClass
    public static void database() throws Exception {
        CenOpeJobsOnScriptDatabaseTest.database();
    }

    @Test
    public void aCauseOfAnIncidentIsNotChanged() throws Exception {
        // The incidence row that refers to cause 65301 is the only thing that puts the cause in
        // use.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_COMUN_CAUSA (ID_CAUSA, CODIGO, DESCRIPCION, FLG_ACTIVA, OPTIMIST_LOCK)"
                + " VALUES (65301, 'C1', 'vieja', 1, 1)");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA, ID_CAUSA) VALUES (65301, 65301)");

        // The request carries the stored lock 1, so the refusal checked below cannot come from a
        // stale lock and must come from the use check.
        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeUpdateCause", "<Cause><id_cause>65301</id_cause>"
                + "<code>C1</code><description>nueva</description><meaning>m</meaning><id_seq_elements>1</id_seq_elements>"
                + "<id_cause_father>0</id_cause_father><flg_update>true</flg_update><optimist_lock>1</optimist_lock>"
                + "<flg_cdm>false</flg_cdm></Cause>");

        // iderror 1 is the answer for a cause still referenced; the stored row is then read to
        // show nothing was written.
        assertTrue(answer, answer.contains("<iderror>1</iderror>"));
        // rows ends each row with a bar, so the one unchanged row reads as the old description and
        // a single bar.
        assertEquals("vieja|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = 65301"));
    }

    @Test
    public void aDeviationCauseInUseIsNotChanged() throws Exception {
        // Cause 65311 is referenced by a sub-quarter deviation row, and that reference is the use
        // being checked.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_DESV_CAUSAS (ID_CAUSA, CODIGO, DESCRIPCION, ID_CAUSA_PADRE, OPTIMIST_LOCK)"
                + " VALUES (65311, 1, 'vieja', 0, 1)");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_DESV_DESVIOS_SUBQUARTER (ID_DESVIOS_SUB, ID_CAUSA) VALUES (65311, 65311)");

        // The lock sent matches the stored one, so only the use check can refuse the update.
        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeUpdateDesvCause", "<Cause><id_cause>65311</id_cause>"
                + "<id_cause_father>0</id_cause_father><type>1</type><id_area>1</id_area><initial_date>2026-01-01 00:00:00</initial_date>"
                + "<cause_def>false</cause_def><code>1</code><description>nueva</description><optimist_lock>1</optimist_lock></Cause>");

        // Same refusal as for the plain cause: error 1, with the stored description left as it
        // was.
        assertTrue(answer, answer.contains("<iderror>1</iderror>"));
        assertEquals("vieja|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT DESCRIPCION FROM CENOPE_DESV_CAUSAS WHERE ID_CAUSA = 65311"));
    }

    @Test
    public void twoAssociationsOfASpillAreAnsweredWithTheirTwoIds() throws Exception {
        // No rows are seeded: both association rows of spill 65321 are created by the call, so
        // their ids are not known in advance.
        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeVertiAssociateInge", "<spill_inge_list>"
                + "<spill_inge><id_vertido>65321</id_vertido><id_inge_incidencia>65321</id_inge_incidencia></spill_inge>"
                + "<spill_inge><id_vertido>65321</id_vertido><id_inge_incidencia>65322</id_inge_incidencia></spill_inge></spill_inge_list>");

        // Each generated id is read back by its incidence and stripped of the row bar; the answer
        // must carry both ids, one per associated incidence.
        String first = CenOpeJobsOnScriptDatabaseTest.rows("SELECT ID_VERTI_INGE FROM CENOPE_VERTI_INGE WHERE ID_INGE_INCIDENCIA = 65321").replace("|", "");
        String second = CenOpeJobsOnScriptDatabaseTest.rows("SELECT ID_VERTI_INGE FROM CENOPE_VERTI_INGE WHERE ID_INGE_INCIDENCIA = 65322").replace("|", "");
        assertTrue(answer, answer.contains("<id_verti_inge>" + first + "</id_verti_inge>")
                && answer.contains("<id_verti_inge>" + second + "</id_verti_inge>"));
    }

    @Test
    public void aNotificationMailKeepsTheApostropheOfAStoredValue() throws Exception {
        Statement st = CenOpeJobsOnScriptDatabaseTest.st;
        // The rows form one chain keyed by 65331: an event activity on node 65331, a shift type
        // and its configuration from 08:00, user 540 on that shift, a mail address, an own-data
        // field of type TXT, and the mail configuration. That configuration ties activity, state
        // 1, 60 minutes, address and field to a subject and a message template with one {0} slot.
        st.execute("INSERT INTO CENOPE_RELA_EV_ACT (ID_RELA_EV_ACT, COD_NODO_ASOCIADO) VALUES (65331, 65331)");
        st.execute("INSERT INTO CENOPE_RELA_TIPOS_TURNO (ID_TIPO_TURNO, COD_NODO_ASOCIADO) VALUES (65331, 65331)");
        st.execute("INSERT INTO CENOPE_RELA_CONFIG_TURNOS (ID_RELA_CONFIG_TURNOS, ID_TIPO_TURNO, HOR_INI) VALUES (65331, 65331, TIMESTAMP '2026-12-01 08:00:00')");
        st.execute("INSERT INTO CENOPE_RELA_USUARIO_TURNO (ID_RELA_USUARIO_TURNO, ID_RELA_CONFIG_TURNOS, COD_USUARIO) VALUES (65331, 65331, '540')");
        st.execute("INSERT INTO CENBDT_CORREO_ELECTRONICO (ID_CORREO_ELECTRONICO, DIRECCION_CORREO) VALUES (65331, 'jefe@localhost')");
        st.execute("INSERT INTO CENOPE_RELA_DATOS_PROPIOS (ID_RELA_DATOS_PROPIOS, DES_CAMPO_PROPIO, COD_TIPO_CAMPO) VALUES (65331, 'Equipo', 'TXT')");
        st.execute("INSERT INTO CENOPE_RELA_EV_ACT_CONF_MAIL (ID_RELA_EV_ACT_CONF_MAIL, ID_RELA_EV_ACT, ID_RELA_ESTADO, NUM_MINUTOS, ID_CORREO,"
                + " ID_RELA_DATOS_PROPIOS, ASUNTO_ANTERIORES, MENSAJE_ANTERIORES) VALUES (65331, 65331, 1, 60, 65331, 65331, 'Aviso', 'Inicio {0}')");
        // The entry of that activity is in state 1, not corrected, and starts at 09:00; the batch
        // run below at 10:00 falls 60 minutes later, the NUM_MINUTOS of the configuration.
        st.execute("INSERT INTO CENOPE_RELA_APUNTES (ID_RELA_APUNTES, ID_RELA_EV_ACT, ID_APUNTE_ESTADO, IND_CORREGIDO, FEC_HOR_INI)"
                + " VALUES (65331, 65331, 1, 0, TIMESTAMP '2026-12-01 09:00:00')");
        // The doubled quote is SQL escaping, so the stored value holds one apostrophe, and the
        // mail must show it once, as stored.
        st.execute("INSERT INTO CENOPE_RELA_APUNTE_DATO_PROPIO (ID_RELA_APUNTES, ID_RELA_DATOS_PROPIOS, DES_VALOR) VALUES (65331, 65331, 'Bomba d''agua 2')");
        // dynamicPort gives the test SMTP server a free port, read back later with
        // getSmtp().getPort().
        com.icegreen.greenmail.util.GreenMail smtp = new com.icegreen.greenmail.util.GreenMail(com.icegreen.greenmail.util.ServerSetupTest.SMTP.dynamicPort());
        smtp.start();
        // The mail helper takes its port from ocen.mail.properties: one in the settings folder points at this server.
        String mail = new String(Files.readAllBytes(new File("../webapp/src/main/resources/ocen.mail.properties").toPath()), "ISO-8859-1");
        // The copy keeps every other line of the war's mail settings; the multiline pattern
        // replaces only the line starting with mailport=. ISO-8859-1 is the encoding
        // Properties.load uses on streams.
        Files.write(new File(System.getProperty("isf.config.dir"), "ocen.mail.properties").toPath(),
                mail.replaceAll("(?m)^mailport=.*$", "mailport=" + smtp.getSmtp().getPort()).getBytes("ISO-8859-1"));
        try {
            // The batch gets a day in day/month/year form and a time of day as its two arguments.
            CenOpeRelaSendMailNotifBatch.main(new String[] { "01/12/2026", "10:00:00" });

            // waitForIncomingEmail returns false after 5000 ms without a mail, and that result is
            // not checked, so a missing mail shows up as an index error on the next line.
            smtp.waitForIncomingEmail(5000, 1);
            // The first part of the multipart message is read as its text body.
            String body = (String) ((javax.mail.Multipart) smtp.getReceivedMessages()[0].getContent()).getBodyPart(0).getContent();
            // The template's {0} must be filled with the entry's start timestamp, and the own data
            // must appear as the field name, a colon and the stored value.
            assertTrue(body, body.contains("Inicio 2026-12-01 09:00:00") && body.contains("Equipo: Bomba d'agua 2"));
        }
        finally {
            // Stopped in finally so the port is released whether or not the assertions pass.
            smtp.stop();
        }
    }

    @Test
    public void anUpdatedImpactCauseKeepsItsCreationDate() throws Exception {
        // The creation timestamp is seeded with minutes, so any rewrite of it by the update shows
        // in the check below.
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_DESV_CAUSAS_IMP (ID_CAUSA_IMP, CODIGO, DESCRIPCION, ID_CAUSA_IMP_PADRE, TIPO_CAUSA,"
                + " ID_AREA, SIGNO, CREATE_DATE, OPTIMIST_LOCK) VALUES (65341, 1, 'vieja', 0, '1', 1, '+', TIMESTAMP '2026-01-15 08:30:00', 1)");

        CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeUpdateDesvCauseImp", "<Cause><id_cause_imp>65341</id_cause_imp>"
                + "<id_cause_imp_father>0</id_cause_imp_father><type>1</type><id_area>1</id_area><initial_date>2026-01-01 00:00:00</initial_date>"
                + "<signo>+</signo><code>1</code><description>nueva</description><optimist_lock>1</optimist_lock></Cause>");

        // TO_CHAR to minutes gives fixed text to compare: the description takes the new value,
        // while the creation date keeps the seeded one.
        assertEquals("nueva:2026-01-15 08:30|", CenOpeJobsOnScriptDatabaseTest.rows("SELECT DESCRIPCION, TO_CHAR(CREATE_DATE, 'YYYY-MM-DD HH24:MI')"
                + " FROM CENOPE_DESV_CAUSAS_IMP WHERE ID_CAUSA_IMP = 65341"));
    }
}
