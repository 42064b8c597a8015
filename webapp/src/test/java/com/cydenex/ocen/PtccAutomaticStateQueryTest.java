package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.List;

import org.junit.Test;

/**
 * The PTCC automatic state change batch reads the permits of its named query (a SELECT * of
 * CENOPE_PTCC_PERM_TRABAJO) by position and takes the first column as the permit id: on a database
 * made from the schema and data scripts, the first column of each row is the id.
 */
public class PtccAutomaticStateQueryTest
{
    @Test
    public void firstColumnOfThePermitsToChangeIsTheId() throws Exception
    {
        Class.forName("oracleh2.Driver");
        Connection c = DriverManager.getConnection("jdbc:oracleh2:mem:ptccstate;DB_CLOSE_DELAY=-1", "ocen", "ocen");
        Statement st = c.createStatement();
        st.execute("INSERT INTO CENOPE_PTCC_PERM_TRABAJO (ID_PERM_TRABAJO, AGENTE_DESC, ID_ESTADO, NUM_DIAS_DEV, FEC_HOR_SOLICITUD)"
            + " VALUES (77, 'agent', (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ptcc_estados_cambio_autom_batch'),"
            + " 1, TIMESTAMP '2026-11-24 09:00:00')");
        st.close();

        Object[][] values = { { Timestamp.valueOf("2026-11-25 00:00:00") } };
        List rows = (List) CenOpeQuerySystemHelper.callQuerySystem(values, "CENOPE_MET_GET_PTCC_TO_CHANGE_STATE_BATCH",
            "u", "es", "ES", 540, 1, null, c).get(0);

        assertEquals(1, rows.size());
        assertEquals("77", ((Object[]) rows.get(0))[0].toString());
        c.close();
    }
}
