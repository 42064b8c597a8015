package com.cydenex.ocen.operacion.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A cause still in use is answered with its association error and left as it was stored, and
 * a spill associated with two incidents is answered with both new association ids.
 */
public class CenOpeAssociatedCausesAndSpillIngeIdsTest {

    @BeforeClass
    public static void database() throws Exception {
        CenOpeJobsOnScriptDatabaseTest.database();
    }

    private static String one(String sql) throws Exception {
        ResultSet rs = CenOpeJobsOnScriptDatabaseTest.st.executeQuery(sql);
        String value = rs.next() ? rs.getString(1) : null;
        rs.close();
        return value;
    }

    @Test
    public void aCauseOfAnIncidentIsNotChanged() throws Exception {
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_COMUN_CAUSA (ID_CAUSA, CODIGO, DESCRIPCION, FLG_ACTIVA, OPTIMIST_LOCK)"
                + " VALUES (65301, 'C1', 'vieja', 1, 1)");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA, ID_CAUSA) VALUES (65301, 65301)");

        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeUpdateCause", "<Cause><id_cause>65301</id_cause>"
                + "<code>C1</code><description>nueva</description><meaning>m</meaning><id_seq_elements>1</id_seq_elements>"
                + "<id_cause_father>0</id_cause_father><flg_update>true</flg_update><optimist_lock>1</optimist_lock>"
                + "<flg_cdm>false</flg_cdm></Cause>");

        assertTrue(answer, answer.contains("<iderror>1</iderror>"));
        assertEquals("vieja", one("SELECT DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = 65301"));
    }

    @Test
    public void aDeviationCauseInUseIsNotChanged() throws Exception {
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_DESV_CAUSAS (ID_CAUSA, CODIGO, DESCRIPCION, ID_CAUSA_PADRE, OPTIMIST_LOCK)"
                + " VALUES (65311, 1, 'vieja', 0, 1)");
        CenOpeJobsOnScriptDatabaseTest.st.execute("INSERT INTO CENOPE_DESV_DESVIOS_SUBQUARTER (ID_DESVIOS_SUB, ID_CAUSA) VALUES (65311, 65311)");

        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeUpdateDesvCause", "<Cause><id_cause>65311</id_cause>"
                + "<id_cause_father>0</id_cause_father><type>1</type><id_area>1</id_area><initial_date>2026-01-01 00:00:00</initial_date>"
                + "<cause_def>false</cause_def><code>1</code><description>nueva</description><optimist_lock>1</optimist_lock></Cause>");

        assertTrue(answer, answer.contains("<iderror>1</iderror>"));
        assertEquals("vieja", one("SELECT DESCRIPCION FROM CENOPE_DESV_CAUSAS WHERE ID_CAUSA = 65311"));
    }

    @Test
    public void twoAssociationsOfASpillAreAnsweredWithTheirTwoIds() throws Exception {
        String answer = CenOpeJobsOnScriptDatabaseTest.call(CenOpeReportsServlet.class, "CenOpeVertiAssociateInge", "<spill_inge_list>"
                + "<spill_inge><id_vertido>65321</id_vertido><id_inge_incidencia>65321</id_inge_incidencia></spill_inge>"
                + "<spill_inge><id_vertido>65321</id_vertido><id_inge_incidencia>65322</id_inge_incidencia></spill_inge></spill_inge_list>");

        String first = one("SELECT ID_VERTI_INGE FROM CENOPE_VERTI_INGE WHERE ID_INGE_INCIDENCIA = 65321");
        String second = one("SELECT ID_VERTI_INGE FROM CENOPE_VERTI_INGE WHERE ID_INGE_INCIDENCIA = 65322");
        assertTrue(answer, answer.contains("<id_verti_inge>" + first + "</id_verti_inge>")
                && answer.contains("<id_verti_inge>" + second + "</id_verti_inge>"));
    }
}
