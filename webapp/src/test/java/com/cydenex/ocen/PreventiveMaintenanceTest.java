/*
 * Drives the preventive maintenance servlet against a file database under target/pm-db, which each
 * test picks by setting ocen.db.dir before it makes a servlet. The first test checks the answer
 * lines of launcher for a batch that succeeds and for one that fails, then counts the inserted row
 * on a direct connection. The second calls the private saveBlob by reflection and reads the stored
 * bytes back.
 */
package com.cydenex.ocen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.util.PreventiveMaintenanceServlet;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The preventive maintenance servlet hands the lines of a DML file to the database procedure
 * CENBDT_P_PREVMAIN through the pool profile chosen on its page.
 */
public class PreventiveMaintenanceTest
{
    @Test
    public void dmlFileRunsAndCommitsOrRollsBackWhole() throws Exception
    {
        System.setProperty("ocen.db.dir", "target/pm-db");
        // Removes a database file left by an earlier run, so the final count sees only this run's
        // rows.
        new File("target/pm-db/ocen.mv.db").delete();
        PreventiveMaintenanceServlet servlet = new PreventiveMaintenanceServlet();
        String insert = "INSERT INTO CENBDT_GLOBAL_CTE (GLOBAL_CTE, VALOR) VALUES ('PM_TEST', '7');";
        // The blank line is dropped from the answer and a statement that ran gets its update count
        // after ' --> '; the [BLOB] line and the line after it come back unchanged.
        assertEquals(Arrays.asList(insert + " --> 1", "[BLOB] - UPDATE CENBDT_GLOBAL_CTE SET VALOR = ?", " WHERE GLOBAL_CTE = 'PM_TEST'"),
            servlet.launcher("dbcenope", new String[] {insert, "", "[BLOB] - UPDATE CENBDT_GLOBAL_CTE SET VALOR = ?", " WHERE GLOBAL_CTE = 'PM_TEST'"}));
        // The same insert followed by a failing statement answers '-1' first; a single PM_TEST row
        // afterwards shows that this second insert was not kept.
        assertEquals("-1", servlet.launcher("dbcenope", new String[] {insert, "INSERT INTO NO_SUCH_TABLE VALUES (1)"}).get(0));

        Connection c = DriverManager.getConnection("jdbc:oracleh2:./ocen", "ocen", "ocen");
        try {
            ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'PM_TEST'");
            rs.next();
            assertEquals(1, rs.getInt(1));
        } finally {
            c.close();
        }
    }

    @Test
    public void uploadedFileIsStoredByteForByte() throws Exception
    {
        System.setProperty("ocen.db.dir", "target/pm-db");
        // Carriage return, NUL and high bytes would show any line-ending or charset change on the
        // way to the column.
        byte[] file = {'P', 'K', 3, 4, '\r', '\n', 'a', '\n', (byte) 0xff, 0, (byte) 0xe9};
        Connection c = DriverManager.getConnection("jdbc:oracleh2:./ocen", "ocen", "ocen");
        try {
            // No file is deleted in this test, so a row left by an earlier run is removed before
            // the insert.
            c.createStatement().execute("DELETE FROM CENOPE_BALANCE_REP_VALIDATION WHERE ID_BALANCE_REP_VALIDATION = -63");
            c.createStatement().execute("INSERT INTO CENOPE_BALANCE_REP_VALIDATION (ID_BALANCE_REP_VALIDATION) VALUES (-63)");
            Method saveBlob = PreventiveMaintenanceServlet.class.getDeclaredMethod("saveBlob", String.class, InputStream.class, String.class, List.class);
            saveBlob.setAccessible(true);
            assertEquals(true, saveBlob.invoke(new PreventiveMaintenanceServlet(), "dbcenope", new ByteArrayInputStream(file),
                "UPDATE CENOPE_BALANCE_REP_VALIDATION SET REPORT_BLOB = ? WHERE ID_BALANCE_REP_VALIDATION = -63", new ArrayList<String>()));
            ResultSet rs = c.createStatement().executeQuery("SELECT REPORT_BLOB FROM CENOPE_BALANCE_REP_VALIDATION WHERE ID_BALANCE_REP_VALIDATION = -63");
            rs.next();
            assertArrayEquals(file, rs.getBytes(1));
        } finally {
            c.close();
        }
    }
}
