/*
 * Checks rows from the project's schema and data scripts through the application's own classes: a
 * state-relation search by action, the virtual-tree query method run on rows the test inserts, and
 * the MIME-type lookup that reads a constant row. The first two tests share one in-memory
 * connection, opened once before them and closed after all of them. The third uses the pool's
 * database instead, so its insert must be committed before the lookup reads it.
 */
package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydenex.ocen.bdi.persistence.CenbdtRelacionesEstados;
import com.cydenex.ocen.sap.qs.CENSAP_VC_GET_INFO_NODE_VIRTUAL_TREE_METHOD;
import com.cydenex.ocen.util.CenMailHelper;

import isf.db.Pool;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Rows and columns of db/ocen-schema.sql and db/ocen-data.sql read through the project's own
 * persistence and query-system classes: the state relations a new vessel takes by action, and the
 * virtual tree whose element and parent ids are both text paths, the MIME type a file type's child
 * constant of MIME_TYPE names.
 */
public class ConfigurationRowsTest
{
    /**
     * Shared by the first two tests, so rows one test inserts stay visible to the other for the
     * life of the class.
     */
    private static Connection c;

    @BeforeClass
    public static void open() throws Exception
    {
        Class.forName("oracleh2.Driver");
        c = DriverManager.getConnection("jdbc:oracleh2:mem:rows;DB_CLOSE_DELAY=-1", "ocen", "ocen");
    }

    @AfterClass
    public static void close() throws Exception
    {
        c.close();
    }

    @Test
    public void vesselStateRelationsAreFoundByAction() throws Exception
    {
        for (String action : new String[] {"ACTIVAR INVENTARIO", "ACTIVAR HUECO"}) {
            // The condition is passed as SQL text, and each action must match exactly one row.
            Vector found = CenbdtRelacionesEstados.search(c, "ACCION = '" + action + "'", null);
            assertEquals(action, 1, found.size());
            CenbdtRelacionesEstados states = (CenbdtRelacionesEstados) found.get(0);
            assertEquals(action, states.getAccion());
            // The row must be active and not marked deleted.
            assertTrue(states.getValorActivo() && !states.getValorBorrado());
        }
    }

    @Test
    public void virtualTreeNodeListsTheElementsBelowItsPath() throws Exception
    {
        c.createStatement().execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL) VALUES (1, 'A'), (2, 'B'), (3, 'C'), (4, 'D')");
        // Paths nest by dots, and each row points at its parent's path: A is 1, B is 1.2 below it,
        // C is 1.2.1 and D is 1.2.1.1.
        c.createStatement().execute("INSERT INTO CENBDT_ARBOL_VIRTUAL_ELEM (ID_ARBOL, ID_ELEMENTO, ID_ELEM_ARBOL, ID_ELEM_ARBOL_PADRE) VALUES "
            + "(9, 1, '1', NULL), (9, 2, '1.2', '1'), (9, 3, '1.2.1', '1.2'), (9, 4, '1.2.1.1', '1.2.1')");
        CENSAP_VC_GET_INFO_NODE_VIRTUAL_TREE_METHOD m = new CENSAP_VC_GET_INFO_NODE_VIRTUAL_TREE_METHOD();
        // One argument row, tree 9 and element 2, whose path is 1.2. The expected result holds C
        // and D, the elements below that path, and leaves out B itself and A above it.
        m.init("CENSAP_VC_GET_INFO_NODE_VIRTUAL_TREE_METHOD", new Vector(Arrays.asList(new Vector(Arrays.asList("9", "2")))), 540, "ocen", -1, "es", "ES");
        m.setConnection(c);
        m.execute();
        // The first result is a vector whose second entry is the open result set.
        ResultSet rs = (ResultSet) ((Vector) m.getResults().get(0)).get(1);
        List<String> names = new ArrayList<String>();
        while (rs.next()) {
            names.add(rs.getString("NOM_FUNCIONAL"));
        }
        // Closed only after the rows are read, since the result set comes from the method's
        // statements.
        m.closeStatements();
        assertEquals(Arrays.asList("C", "D"), names);
    }

    @Test
    public void theMimeTypeOfAFileTypeIsItsChildOfMimeType() throws Exception
    {
        // With no directory configured, the pool's database goes under target, and any file left
        // there from an earlier run is deleted first.
        if (System.getProperty("ocen.db.dir") == null) {
            System.setProperty("ocen.db.dir", "target/rows-db");
            new java.io.File("target/rows-db/ocen.mv.db").delete();
        }
        Connection pooled = Pool.getInstance().getConnection("dbcenbdi", "ConfigurationRowsTest");
        pooled.createStatement().execute("INSERT INTO CENBDT_GLOBAL_CTE (GLOBAL_CTE, MODULOS, VALOR) VALUES ('MIME_TYPE_ODS', 'BDI',"
            + " 'application/vnd.oasis.opendocument.spreadsheet')");
        // Committed before the connection goes back to the pool, so the lookup, which does not use
        // this connection, can see the row.
        pooled.commit();
        Pool.getInstance().freeConnection("dbcenbdi", "ConfigurationRowsTest", pooled);

        // The extension ods is expected to resolve to the value of the MIME_TYPE_ODS row.
        assertEquals("application/vnd.oasis.opendocument.spreadsheet", CenMailHelper.getMimeType("ods"));
    }
}
