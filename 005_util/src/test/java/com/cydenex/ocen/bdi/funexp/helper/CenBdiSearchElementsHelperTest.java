/*
 * Creates the element tables in their own schema of an in-memory oracle-h2 database reached
 * through the isf.db pool, with one central and one group below it. It then asks
 * CenBdiSearchElementsHelper for characteristics of these elements. The general helper builds each
 * request for company 1 and one characteristic, while the second test asks for a technical
 * characteristic over a list of ids.
 */
package com.cydenex.ocen.bdi.funexp.helper;

import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.db.Pool;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Elements stored in CENBDE_ELEMENTOS of the stand-in database (oracle-h2, through isf.db.Pool)
 * are found by id or functional code, with their general and technical characteristics.
 */
public class CenBdiSearchElementsHelperTest {

    private static final String PROFILE = "dbcenbdi";
    private static Connection conn;

    @BeforeClass
    public static void openDatabase() throws Exception {
        try {
            Class.forName("oracleh2.Driver");
        } catch (ClassNotFoundException e) {
            // Skips the whole class when the driver is not on the class path.
            Assume.assumeTrue("oracle-h2 is not on the test class path", false);
        }
        File dir = new File("target/bdi-funexp-test");
        dir.mkdirs();
        FileWriter w = new FileWriter(new File(dir, "isf.db.properties"));
        w.write("default=" + PROFILE + "\n" + PROFILE + ".driver=oracleh2.Driver\n"
                + PROFILE + ".url=jdbc:oracleh2:mem:bdifunexp;DB_CLOSE_DELAY=-1\n" + PROFILE + ".user=sa\n"
                + PROFILE + ".password=\n");
        w.close();
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        conn = Pool.getInstance().getConnection(PROFILE, CenBdiSearchElementsHelperTest.class.getName());
        // Element 20 (CT1-G1) hangs below element 10 (CT1), which has no parent. Only inventory
        // 200, the group's, has a value for characteristic 55, and key 113 of CENBDT_REF_COD_PARAM
        // points at 55.
        String[] sql = {
            // Own schema: other tests of this JVM share the pool and may make the same tables.
            "CREATE SCHEMA BDI_FUNEXP_TEST", "SET SCHEMA BDI_FUNEXP_TEST",
            "CREATE TABLE CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS NUMBER, COD_FUNCIONAL VARCHAR2(40), "
                + "COD_FUNCIONAL_PADRE VARCHAR2(40), NOM_FUNCIONAL VARCHAR2(100), COD_TIPO_ELEMENTO VARCHAR2(10), "
                + "ID_SECUENCIAL_INVENTARIO NUMBER, ID_SECUENCIAL_EMPRESA NUMBER)",
            "CREATE TABLE CENBDE_TIPO_ELEMENTO (COD_TIPO_ELEMENTO VARCHAR2(10), NOM_TIPO_ELEMENTO VARCHAR2(100))",
            "CREATE TABLE CENBDE_TIPO_RESTO (ID_TIPO_RESTO NUMBER, DES_CARACTERISTICA VARCHAR2(100))",
            "CREATE TABLE CENBDE_VALOR_CARAC_TIPO (ID_SECUENCIAL_INVENTARIO NUMBER, ID_TIPO_RESTO NUMBER, "
                + "VALOR_CARACTERISTICA VARCHAR2(100))",
            "CREATE TABLE CENBDT_REF_COD_PARAM (COD_CLAVE NUMBER, CODIGO VARCHAR2(100))",
            "INSERT INTO CENBDE_ELEMENTOS VALUES (10, 'CT1', NULL, 'Central 1', 'CEN', 100, 1)",
            "INSERT INTO CENBDE_ELEMENTOS VALUES (20, 'CT1-G1', 'CT1', 'Grupo 1', 'GRU', 200, 1)",
            "INSERT INTO CENBDE_TIPO_ELEMENTO VALUES ('CEN', 'Central')",
            "INSERT INTO CENBDE_TIPO_RESTO VALUES (55, 'Codigo UF')",
            "INSERT INTO CENBDE_VALOR_CARAC_TIPO VALUES (200, 55, 'UF07')",
            "INSERT INTO CENBDT_REF_COD_PARAM VALUES (113, '55')" };
        Statement st = conn.createStatement();
        for (int i = 0; i < sql.length; i++) st.execute(sql[i]);
        st.close();
        conn.commit();
    }

    @AfterClass
    public static void closeDatabase() throws Exception {
        if (conn == null) return;
        Statement st = conn.createStatement();
        // Puts the connection back on the default schema before it returns to the shared pool, so
        // the next user does not land in this test's schema.
        st.execute("SET SCHEMA PUBLIC");
        st.close();
        Pool.getInstance().freeConnection(PROFILE, CenBdiSearchElementsHelperTest.class.getName(), conn);
    }

    /**
     * Requests one general characteristic of one element, whose identifier is read according to
     * identifType; company is fixed at 1.
     */
    private static Vector general(String identifType, String identif, String charact) throws Exception {
        CenBdiSearchElementsData data = new CenBdiSearchElementsData();
        data.setIdentifType(identifType);
        data.setIdentif(identif);
        data.setCompany("1");
        data.setIdCharGeneral(charact);
        return new CenBdiSearchElementsHelper().getGeneralCharact(new CenRqHeaderData(conn), data);
    }

    @Test
    public void climbsFromAGroupToItsCentralAndStopsAtTheRoot() throws Exception {
        // In these calls identification type 3 matches the numeric id and type 1 the functional
        // code. Characteristic 7 gives the code as the second entry, 3 gives the element type, and
        // 11 gives the parent's code and id.
        assertEquals("CT1-G1", general("3", "20", "7").get(1));
        assertEquals("GRU", general("1", "CT1-G1", "3").get(0));
        assertEquals(Arrays.asList("CT1", "10"), general("1", "CT1-G1", "11"));
        assertEquals("CEN", general("1", "CT1", "3").get(0));
        // The root and an unknown id both give -1 for both entries rather than an empty vector.
        assertEquals(Arrays.asList("-1", "-1"), general("1", "CT1", "11"));
        assertEquals(Arrays.asList("-1", "-1"), general("3", "-1", "7"));
    }

    @Test
    public void technicalCharacteristicGivesFiveEntriesPerElementThatHasIt() throws Exception {
        CenBdiSearchElementsData data = new CenBdiSearchElementsData();
        data.setIdentifType("3");
        // No general characteristics are asked for, only technical code 113.
        data.setLstId(new Vector(Arrays.asList("10", "20")));
        data.setLstGenCharact(new Vector());
        data.setLstTechCharact(new Vector(Arrays.asList("113")));
        Vector result = new CenBdiSearchElementsHelper().getCharactsOfElements(new CenRqHeaderData(conn), data);
        // Element 10 has no value for the characteristic and adds nothing. Element 20 adds five
        // entries: its id, the TEC marker, the description of characteristic 55, the requested
        // code and the value.
        assertEquals(Arrays.asList("20", "TEC", "Codigo UF", "113", "UF07"), result);
    }
}
