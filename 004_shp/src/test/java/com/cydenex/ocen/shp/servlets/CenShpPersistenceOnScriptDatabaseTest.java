/*
 * Checks that modifying discharge 9330 through CenBdiShpServlet writes only the figures sent and
 * keeps the stored process dates. The class-level setup seeds the discharge with before ('A') and
 * after ('D') processes and one tank on the shared script database. rows joins every column of
 * every row with '|' so that one string covers both processes.
 */
package com.cydenex.ocen.shp.servlets;

import static org.junit.Assert.assertEquals;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Services of CenBdiShpServlet whose persistence classes write the rows, on a database built from
 * the war's schema and data scripts with the war's settings (as CenShpLoadServicesTest):
 * download 9330 with its before and after processes and tank 9331.
 */
public class CenShpPersistenceOnScriptDatabaseTest {

    private static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        st = CenShpScriptDatabase.open().createStatement();
        st.execute("INSERT INTO CENSHP_DESCARGA (ID_DESCARGA, ESTADO, OPTIMIST_LOCK) VALUES (9330, 11, 1)");
        // The before process is measured at 07:00 with plate 08:30, the after process at 18:00
        // with plate 16:45. Both start with consumption 1.
        st.execute("INSERT INTO CENSHP_PROCESO_DESCARGA (ID_DESCARGA, F_AD, FECHA_MEDICIONES, FECHA_PLANCHA, CONSUMO, OPTIMIST_LOCK)"
                + " VALUES (9330, 'A', TIMESTAMP '2026-11-20 07:00:00', TIMESTAMP '2026-11-20 08:30:00', 1, 1),"
                + " (9330, 'D', TIMESTAMP '2026-11-22 18:00:00', TIMESTAMP '2026-11-22 16:45:00', 1, 1)");
        st.execute("INSERT INTO CENSHP_DESCARGA_TANQUE (ID_DESCARGA, ID_TANQUE, F_AD, VOLUMEN, OPTIMIST_LOCK) VALUES (9330, 9331, 'A', 100, 1)");
    }

    @Test
    public void aModifiedDownloadKeepsTheProcessDatesItWasNotSent() throws Exception {
        // Consumptions 5 and 7 and a tank volume of 120 are sent, but no process dates.
        call("CenShpCreateModifyDownload", "<Download id_descarga=\"9330\" optimist_lock=\"1\" id_gc_num_secuencia=\"0\""
                + " id_gc_num_secuencia_ant=\"0\"/><Download_Before flag_ad=\"A\" consumo=\"5\" optimist_lock=\"1\"/>"
                + "<Download_After flag_ad=\"D\" consumo=\"7\" optimist_lock=\"1\"/>"
                + "<Tank id_tank=\"9331\" flag_ad=\"A\" volumen=\"120\" optimist_lock=\"1\"/>");

        // ORDER BY F_AD puts 'A' before 'D'. Each process yields its new consumption and then both
        // of its unchanged dates.
        assertEquals("5|2026-11-20 07:00:00|2026-11-20 08:30:00|7|2026-11-22 18:00:00|2026-11-22 16:45:00|",
                rows("SELECT CONSUMO, TO_CHAR(FECHA_MEDICIONES, 'YYYY-MM-DD HH24:MI:SS'), TO_CHAR(FECHA_PLANCHA, 'YYYY-MM-DD HH24:MI:SS')"
                        + " FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = 9330 ORDER BY F_AD"));
    }

    private static String rows(String sql) throws Exception {
        StringBuilder text = new StringBuilder();
        ResultSet rs = st.executeQuery(sql);
        while (rs.next()) {
            // Appends every column as text, so a NULL column becomes "null|".
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                text.append(rs.getString(i)).append("|");
            }
        }
        rs.close();
        return text.toString();
    }

    private static String call(String method, String fields) throws Exception {
        return CenShpScriptDatabase.call(CenBdiShpServlet.class, method, fields);
    }
}
