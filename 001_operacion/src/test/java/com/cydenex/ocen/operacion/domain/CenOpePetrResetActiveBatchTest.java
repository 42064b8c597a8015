/*
 * Writes every configuration file into a directory under target and points isf.config.dir at it.
 * It then creates and fills the three tables through the same pool and runs the batch's main
 * method. Finally it compares the tables as joined strings.
 */
package com.cydenex.ocen.operacion.domain;

import static org.junit.Assert.assertEquals;

import isf.db.Pool;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/**
 * The PeTR reset batch run as from the command line, on an in-memory stand-in database: the active
 * permits are switched off by the batch's user and only the open activities are closed, by the
 * automatic user of the global constants.
 */
public class CenOpePetrResetActiveBatchTest {

    @Test
    public void switchesOffActivePermitsAndClosesOpenActivities() throws Exception {
        File dir = new File("target/petr-reset-test");
        dir.mkdirs();
        // The path is resolved against the working directory, so the test must run from the module
        // directory with the webapp module beside it.
        String bundles = new File("../webapp/src/main/resources/bundles").getAbsolutePath() + "/";
        String url = "jdbc:oracleh2:mem:petrreset;DB_CLOSE_DELAY=-1";
        // Both pool names, dbcenope and dbcenbdi, point at one in-memory URL, and
        // DB_CLOSE_DELAY=-1 keeps that database open after connections close, so the batch's
        // connections see the tables created here.
        write(dir, "isf.db.properties", "dbcenope.driver=oracleh2.Driver\ndbcenope.url=" + url
                + "\ndbcenope.user=sa\ndbcenope.password=\ndbcenbdi.driver=oracleh2.Driver\ndbcenbdi.url=" + url
                + "\ndbcenbdi.user=sa\ndbcenbdi.password=\n");
        // user_id 540 is the user the assertions expect on the switched-off permit and the closed
        // activity.
        write(dir, "ocen.operacion.batchProcessList.PetrResetActivo.properties",
                "language_code=es\ncountry_code=ES\nuser_id=540\nprofile_id=1\n");
        write(dir, "ocen.operacion.bundle.properties", "deviceType=file\nbaseNameBundle=CenOpeResourceBundle\n");
        write(dir, "ocen.operacion.general.properties", "propertyPath=" + bundles + "\n");
        write(dir, "ocen.bundle.properties", "deviceType=file\n");
        write(dir, "ocen.general.properties", "propertyPath=" + bundles + "\n");
        write(dir, "ocen.util.DynamicQueryObject.properties", "maxRowNumber=100\nmaxTimeOut=60000\n");
        // Set before the pool is obtained below, so the connection uses the dbcenope settings
        // written above.
        System.setProperty("isf.config.dir", dir.getAbsolutePath());

        Connection conn = Pool.getInstance().getConnection("dbcenope", "test");
        Statement st = conn.createStatement();
        st.execute("CREATE TABLE CENBDT_GLOBAL_CTE (GLOBAL_CTE VARCHAR2(100), VALOR VARCHAR2(4000), "
                + "MODULOS VARCHAR2(10), FEC_HOR_ACT DATE, OPTIMIST_LOCK NUMBER(2))");
        // 1430 is the value expected in COD_USU_DESACTIVACION of the activity the batch closes.
        st.execute("INSERT INTO CENBDT_GLOBAL_CTE VALUES ('OPE_COD_USUARIO_AUTOMATICO', '1430', 'OPE', SYSDATE, 1)");
        st.execute("CREATE TABLE CENOPE_PETR_PERMISO (ID_PERMISO NUMBER, ACTIVO VARCHAR2(10), "
                + "FEC_HOR_ACT DATE, COD_USUARIO_ACT VARCHAR2(100), OPTIMIST_LOCK NUMBER)");
        // Permit 1 is active and permit 2 already inactive with user 'old'; only the first may
        // change.
        st.execute("INSERT INTO CENOPE_PETR_PERMISO VALUES (1, '1', NULL, NULL, 1), (2, '0', NULL, 'old', 1)");
        st.execute("CREATE TABLE CENOPE_PETR_HIST_ACTIVIDAD (ID_HIST_ACT NUMBER, FECHA_FIN DATE, FEC_HOR_ACT DATE, "
                + "COD_USU_ACT VARCHAR2(100), COD_USU_DESACTIVACION VARCHAR2(100), OPTIMIST_LOCK NUMBER)");
        // Activity 1 is open (null FECHA_FIN); activity 2 is already closed and must keep its
        // 'old' users and lock 1.
        st.execute("INSERT INTO CENOPE_PETR_HIST_ACTIVIDAD VALUES (1, NULL, NULL, NULL, NULL, 1), "
                + "(2, DATE '2020-01-01', NULL, 'old', 'old', 1)");
        // Committed so the rows are visible to the connections the batch opens.
        conn.commit();

        CenOpePetrResetActiveBatch.main(new String[0]);

        // Rows read as id:ACTIVO:user:lock; permit 1 goes from ACTIVO 1 to 0 with user 540 and
        // lock 1 to 2, while permit 2 stays 0:old:1.
        assertEquals("1:0:540:2|2:0:old:1|", rows(st, "SELECT ID_PERMISO, ACTIVO, COD_USUARIO_ACT, OPTIMIST_LOCK "
                + "FROM CENOPE_PETR_PERMISO ORDER BY ID_PERMISO"));
        // Only closed activities are selected: activity 1 now appears with 540 as updating user,
        // 1430 as deactivating user and lock 2, and activity 2 is unchanged.
        assertEquals("1:540:1430:2|2:old:old:1|", rows(st, "SELECT ID_HIST_ACT, COD_USU_ACT, COD_USU_DESACTIVACION, "
                + "OPTIMIST_LOCK FROM CENOPE_PETR_HIST_ACTIVIDAD WHERE FECHA_FIN IS NOT NULL ORDER BY ID_HIST_ACT"));
        st.close();
        Pool.getInstance().freeConnection("dbcenope", "test", conn);
    }

    /**
     * Joins the four columns of each row with colons and ends each row with a bar; a null column
     * appears as the text "null".
     */
    private static String rows(Statement st, String sql) throws Exception {
        StringBuilder text = new StringBuilder();
        ResultSet rs = st.executeQuery(sql);
        while (rs.next()) {
            for (int i = 1; i <= 4; i++) text.append(rs.getString(i)).append(i < 4 ? ":" : "|");
        }
        rs.close();
        return text.toString();
    }

    private static void write(File dir, String name, String text) throws Exception {
        FileWriter w = new FileWriter(new File(dir, name));
        w.write(text);
        w.close();
    }
}
