package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Query-system methods of 001_operacion mended in issue 77, run through the driver on rows each
 * test inserts and rolls back (as in CenOpeQueryResultsTest).
 */
public class CenOpeQueryResults77h6Test
{
    private static Connection c;

    @BeforeClass
    public static void database() throws Exception
    {
        Class.forName("oracleh2.Driver");
        c = DriverManager.getConnection("jdbc:oracleh2:mem:cenopequeryresults77h6;DB_CLOSE_DELAY=-1", "ocen", "ocen");
        c.setAutoCommit(false);
    }

    @AfterClass
    public static void close() throws Exception
    {
        c.close();
    }

    @After
    public void rollback() throws Exception
    {
        c.rollback();
    }

    private static void insert(String... rows) throws Exception
    {
        Statement st = c.createStatement();
        for (String row : rows) {
            st.execute(row);
        }
        st.close();
    }

    /** Runs the method on the blocks given and gives the columns asked for, "a|b" a row, sorted. */
    private static List<String> rows(String method, String query, Vector[] blocks, String... columns) throws Exception
    {
        IExecutorMethod m = (IExecutorMethod) Class.forName("com.cydenex.ocen.operacion.qs." + method).newInstance();
        m.init(method, new Vector(), 540, "ocen", -1, "es", "ES");
        m.setConnection(c);
        m.execute(method, new Vector(Arrays.asList(blocks)));
        ResultSet rs = m.getResultSet(query);
        List<String> rows = new ArrayList<String>();
        while (rs.next()) {
            StringBuilder row = new StringBuilder();
            for (String column : columns) {
                row.append(row.length() == 0 ? "" : "|").append(rs.getString(column));
            }
            rows.add(row.toString());
        }
        m.closeStatements();
        Collections.sort(rows);
        return rows;
    }

    @Test
    public void shiftUsersKeepAUserWithoutOccupation() throws Exception
    {
        insert("INSERT INTO CENOPE_RELA_USUARIO_TURNO (ID_RELA_USUARIO_TURNO, ID_RELA_APUNTES, COD_USUARIO, COD_OCUPACION) VALUES"
                + " (9961, 9960, '540', NULL), (9962, 9960, '540', 'OC1')",
            "INSERT INTO CENBDT_TABLA (IDTAB, COD, DES, COD_IDIOMA) VALUES ('O1M', 'OC1', 'Jefe', 'ES'), ('O1M', 'OC1', 'Chief', 'EN')");
        assertEquals(Arrays.asList("9961|null", "9962|Jefe"), rows("CENOPE_MET_RELA_OBT_USR_ACTUALES", "CENOPE_QRY_RELA_OBT_USR_ACTUALES",
            new Vector[] { new Vector(Arrays.asList((Object) new String[] { "9960" })) }, "ID_RELA_USUARIO_TURNO", "OCUPACION"));
    }
}
