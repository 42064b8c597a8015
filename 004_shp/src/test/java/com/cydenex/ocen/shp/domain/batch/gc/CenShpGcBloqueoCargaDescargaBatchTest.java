/*
 * Writes a temporary settings folder, creates the balance config and the two calculation tables in
 * a named in-memory database, runs the lock batch over a range of days, and reads back the
 * BLOQUEADO flag of every calculation row. The settings files are written and isf.config.dir is
 * set before the batch starts, because the batch takes its pool, named queries and bundles from
 * that folder. The test's own connection and the batch share the same URL, so both see the same
 * tables.
 */
package com.cydenex.ocen.shp.domain.batch.gc;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/**
 * The lock batch locks the GC and CD balance calculations of the given days whose balance
 * configuration allows locking, and leaves the others. Settings (pool on the in-memory H2 of
 * stubs/oracle-h2, named queries of com.cydenex.ocen.shp.qs, bundle files) go to a temporary
 * isf.config.dir.
 */
public class CenShpGcBloqueoCargaDescargaBatchTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps this named in-memory database alive between connections, so the
     * tables created here are still there when the batch opens its own connection on the same URL.
     */
    private static final String URL = "jdbc:oracleh2:mem:shpbloqueotest;DB_CLOSE_DELAY=-1";

    /**
     * %1$s takes GC or CD, so one column list serves both tables and the key column becomes
     * ID_GC_BALANCE_CALCULOS or ID_CD_BALANCE_CALCULOS, the same name that locks() builds.
     */
    private static final String CALCULOS = " (ID_%1$s_BALANCE_CALCULOS NUMBER PRIMARY KEY, ID_GC_BALANCE_CONFIG NUMBER,"
            + " ID_CARGA_DESCARGA VARCHAR2(40), FECHA DATE, VALOR NUMBER, BLOQUEADO NUMBER, COD_CLIENTE NUMBER,"
            + " CONTRATO VARCHAR2(40), OPTIMIST_LOCK NUMBER, COD_USUARIO_ACT VARCHAR2(40), PROGRAMA_ACT VARCHAR2(200),"
            + " FEC_HOR_ACT DATE, FEC_HOR_CREACCION DATE)";

    @Test
    public void onlyLockableCalculationsOfTheDaysAreLocked() throws Exception {
        File dir = Files.createTempDirectory("shpbloqueotest").toFile();
        // Backslashes become forward slashes and a trailing slash is added, because a backslash is
        // an escape character in a properties file and propertyPath would otherwise be read
        // wrongly on Windows.
        String path = dir.getAbsolutePath().replace("\\", "/") + "/";
        write(dir, "isf.db.properties", "default=dbcenshp\ndbcenshp.driver=oracleh2.Driver\ndbcenshp.url=" + URL + "\n");
        write(dir, "isf.gcqs.properties", "packages=com.cydenex.ocen.shp.qs\n");
        write(dir, "ocen.shp.CenShpGcBloqueoCargaDescargaBatch.properties",
                "loginName=ocen\nlanguageCode=es\ncountryCode=ES\nprofile_id=-1\n");
        for (String family : new String[] { "ocen", "ocen.shp" }) {
            write(dir, family + ".bundle.properties", "deviceType=file\n");
            write(dir, family + ".general.properties", "propertyPath=" + path + "\n");
        }
        write(dir, "CenResourceBundle_es.properties", "");
        write(dir, "CenShpResourceBundle_es.properties", "");
        // This has to be set before the batch runs, since the batch reads its settings from this
        // folder.
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection(URL);
        Statement st = db.createStatement();
        st.execute("CREATE TABLE CENSHP_GC_BALANCE_CONFIG (ID_GC_BALANCE_CONFIG NUMBER PRIMARY KEY, IND_BLOQUEO NUMBER)");
        st.execute("CREATE TABLE CENSHP_GC_BALANCE_CALCULOS" + String.format(CALCULOS, "GC"));
        st.execute("CREATE TABLE CENSHP_CD_BALANCE_CALCULOS" + String.format(CALCULOS, "CD"));
        // Config 1 has IND_BLOQUEO 1 and config 2 has 0, so only calculations of config 1 may be
        // locked.
        st.execute("INSERT INTO CENSHP_GC_BALANCE_CONFIG VALUES (1, 1), (2, 0)");
        // Row 101 is config 1 inside the range, 102 is config 2 inside the range, and 103 is
        // config 1 before the range; all start unlocked.
        st.execute("INSERT INTO CENSHP_GC_BALANCE_CALCULOS (ID_GC_BALANCE_CALCULOS, ID_GC_BALANCE_CONFIG, FECHA, BLOQUEADO, OPTIMIST_LOCK)"
                + " VALUES (101, 1, DATE '2026-12-05', 0, 1), (102, 2, DATE '2026-12-05', 0, 1), (103, 1, DATE '2026-11-20', 0, 1)");
        // Row 201 falls on the range's last day and 202 on the day after it, which checks that the
        // end day counts as inside the range.
        st.execute("INSERT INTO CENSHP_CD_BALANCE_CALCULOS (ID_CD_BALANCE_CALCULOS, ID_GC_BALANCE_CONFIG, FECHA, BLOQUEADO, OPTIMIST_LOCK)"
                + " VALUES (201, 1, DATE '2026-12-09', 0, 1), (202, 1, DATE '2026-12-10', 0, 1)");

        CenShpGcBloqueoCargaDescargaBatch.start("2026-12-02", "2026-12-09");

        // Worked out: 101 is locked because it is lockable and in range, 102 is not because its
        // config forbids it, and 103 is not because it lies outside the days.
        assertEquals("101=1 102=0 103=0", locks(st, "GC"));
        assertEquals("201=1 202=0", locks(st, "CD"));
        db.close();
    }

    /**
     * Reads id=flag pairs ordered by id and joins them with single spaces with no leading space,
     * e.g. "201=1 202=0"; table is GC or CD and forms both the table name and the key column name.
     */
    private static String locks(Statement st, String table) throws Exception {
        ResultSet rs = st.executeQuery("SELECT ID_" + table + "_BALANCE_CALCULOS, BLOQUEADO FROM CENSHP_" + table
                + "_BALANCE_CALCULOS ORDER BY 1");
        StringBuilder text = new StringBuilder();
        while (rs.next()) {
            text.append(text.length() == 0 ? "" : " ").append(rs.getLong(1)).append('=').append(rs.getLong(2));
        }
        return text.toString();
    }

    private static void write(File dir, String name, String text) throws IOException {
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
