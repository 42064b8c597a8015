/*
 * Builds CENBDT_GLOBAL_CTE in its own schema of an in-memory oracle-h2 database reached through
 * the isf.db pool, with one row whose OPTIMIST_LOCK starts at 1, and exercises the persistence
 * class on it. One test reads the row back with a where clause. The other loads two copies of the
 * row, updates through one, and expects the other copy's update to be refused.
 */
package com.cydenex.ocen.bdi.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A global constant stored in the stand-in database (oracle-h2, through isf.db.Pool) is read
 * back with the search CenOpeShared builds, and an update on a stale copy is refused.
 */
public class CenbdtGlobalCteTest {

    private static final String PROFILE = "dbcenbdi";
    private static Connection conn;

    @BeforeClass
    public static void openDatabase() throws Exception {
        try {
            Class.forName("oracleh2.Driver");
        } catch (ClassNotFoundException e) {
            Assume.assumeTrue("oracle-h2 is not on the test class path", false);
        }
        File dir = new File("target/bdi-persistence-test");
        dir.mkdirs();
        FileWriter w = new FileWriter(new File(dir, "isf.db.properties"));
        // This profile file also lists the profile under profiles, a line the other setups leave
        // out.
        w.write("profiles=" + PROFILE + "\ndefault=" + PROFILE + "\n" + PROFILE + ".driver=oracleh2.Driver\n"
                + PROFILE + ".url=jdbc:oracleh2:mem:bdipersistence;DB_CLOSE_DELAY=-1\n" + PROFILE + ".user=sa\n"
                + PROFILE + ".password=\n");
        w.close();
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        conn = Pool.getInstance().getConnection(PROFILE, CenbdtGlobalCteTest.class.getName());
        Statement st = conn.createStatement();
        // Own schema: other tests of this JVM may have opened the same pool and made their own
        // CENBDT_GLOBAL_CTE.
        st.execute("CREATE SCHEMA BDI_PERSISTENCE_TEST");
        st.execute("SET SCHEMA BDI_PERSISTENCE_TEST");
        // OPTIMIST_LOCK holds the row version, and both copies in the stale-update test read the
        // same value from it.
        st.execute("CREATE TABLE CENBDT_GLOBAL_CTE (GLOBAL_CTE VARCHAR2(100), VALOR VARCHAR2(4000), "
                + "MODULOS VARCHAR2(10), FEC_HOR_ACT DATE, OPTIMIST_LOCK NUMBER(2))");
        st.execute("INSERT INTO CENBDT_GLOBAL_CTE VALUES ('OPE_nombre_fichero_seos', 'seos_envio.txt', 'OPE', SYSDATE, 1)");
        st.close();
        conn.commit();
    }

    @AfterClass
    public static void closeDatabase() throws Exception {
        if (conn == null) return;
        // Resets the schema before the connection goes back to the pool shared with other tests of
        // the JVM.
        Statement st = conn.createStatement();
        st.execute("SET SCHEMA PUBLIC");
        st.close();
        Pool.getInstance().freeConnection(PROFILE, CenbdtGlobalCteTest.class.getName(), conn);
    }

    @Test
    public void readsTheStoredValueAsCenOpeSharedSearchesIt() throws Exception {
        // The where clause is passed as raw SQL text, with null as the third argument.
        Vector vecElements = CenbdtGlobalCte.search(conn, "GLOBAL_CTE = 'OPE_nombre_fichero_seos' AND (MODULOS='OPE')", null);
        assertEquals(1, vecElements.size());
        CenbdtGlobalCte cte = (CenbdtGlobalCte) vecElements.elementAt(0);
        assertEquals(false, cte.isNullValor());
        assertEquals("seos_envio.txt", cte.getValor());
    }

    @Test
    public void updateOfAStaleCopyIsRefused() throws Exception {
        String where = "GLOBAL_CTE = 'OPE_nombre_fichero_seos'";
        CenbdtGlobalCte first = (CenbdtGlobalCte) CenbdtGlobalCte.search(conn, where, null).elementAt(0);
        // Both copies are read before any update, so both hold the same lock value.
        CenbdtGlobalCte stale = (CenbdtGlobalCte) CenbdtGlobalCte.search(conn, where, null).elementAt(0);
        first.setValor("seos_1.txt");
        first.update(conn);
        stale.setValor("seos_2.txt");
        try {
            stale.update(conn);
            fail("the second update must find the lock changed");
        } catch (GcgcCorruptedRegisterException e) {
            // expected: the row's OPTIMIST_LOCK moved on with the first update
        }
        // The stored value is the first update's, so the refused update changed nothing.
        assertEquals("seos_1.txt", ((CenbdtGlobalCte) CenbdtGlobalCte.search(conn, where, null).elementAt(0)).getValor());
        // Rolls back the first update so the row keeps its inserted value for the other test,
        // whichever test runs first.
        conn.rollback();
    }
}
