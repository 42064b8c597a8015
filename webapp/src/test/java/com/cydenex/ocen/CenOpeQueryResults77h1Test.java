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
 * Query-system methods of 001_operacion (issue 77, helper 1) run through the driver on a database
 * made from the schema and data scripts, on rows each test inserts and rolls back.
 */
public class CenOpeQueryResults77h1Test
{
    private static Connection c;

    @BeforeClass
    public static void database() throws Exception
    {
        Class.forName("oracleh2.Driver");
        c = DriverManager.getConnection("jdbc:oracleh2:mem:cenopequeryresults77h1;DB_CLOSE_DELAY=-1", "ocen", "ocen");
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

    /** Runs the method on the blocks given and gives the columns asked for (a label or a position), "a|b" a row. */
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
                String value = column.matches("\\d+") ? rs.getString(Integer.parseInt(column)) : rs.getString(column);
                row.append(row.length() == 0 ? "" : "|").append(value);
            }
            rows.add(row.toString());
        }
        m.closeStatements();
        Collections.sort(rows);
        return rows;
    }

    private static Vector block(Object... values)
    {
        return new Vector(Arrays.asList(values));
    }

    /** Two companies with the same functional codes: a user set on one company's group is not a user of the other company's plant. */
    @Test
    public void usersOfANodeStayInTheNodesCompany() throws Exception
    {
        insert("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, ID_SECUENCIAL_EMPRESA) VALUES"
            + " (9801, 'PLANT', NULL, 1), (9802, 'G1', 'PLANT', 1), (9811, 'PLANT', NULL, 2), (9812, 'G1', 'PLANT', 2)",
            "INSERT INTO CENBDT_CONFIG_USU_BDI (USER_ID, MODULO_BDI_INI, ELEMENTO_BDI_INI) VALUES (9821, 'OPE', '9802')");
        assertEquals(Arrays.asList("9821"), rows("CENOPE_MET_GET_USERS_BY_NODO", "CENOPE_QRY_GET_USERS_BY_NODO",
            new Vector[] { block("OPE", "9801") }, "USER_ID"));
        assertEquals(Arrays.asList(), rows("CENOPE_MET_GET_USERS_BY_NODO", "CENOPE_QRY_GET_USERS_BY_NODO",
            new Vector[] { block("OPE", "9811") }, "USER_ID"));
    }

    /** The cause of an unavailability is given in the user's language. */
    @Test
    public void unavailabilityCauseInTheUserLanguage() throws Exception
    {
        insert("INSERT INTO CENBDT_TABLA (IDTAB, COD, DES, COD_IDIOMA) VALUES ('O2H', '9831', 'Avería', 'ES')",
            "INSERT INTO CENOPE_INDISP_INDISP (ID_INDISP, COD_INDISP, COD_CAUSA, FEC_HOR_INI_REAL_TS, FEC_HOR_FIN_REAL_TS)"
                + " VALUES (9832, 'I-9832', '9831', TIMESTAMP '2024-01-05 08:00:00', TIMESTAMP '2024-01-05 10:00:00')");
        // every filter off (-1), the row cap 100, the dates only parsed
        String[] a = new String[64];
        Arrays.fill(a, "-1");
        for (int i : new int[] { 29, 30, 35, 36, 41, 42 }) {
            a[i] = "2024-01-05";
        }
        for (int i : new int[] { 57, 58, 60, 61 }) {
            a[i] = "05/01/2024 00:00:00";
        }
        a[52] = "100";
        a[62] = "0";
        a[63] = "0";
        assertEquals(Arrays.asList("I-9832|Avería"), rows("CENOPE_MET_INDISP_GET_INDISP", "CENOPE_QRY_INDISP_GET_INDISP",
            new Vector[] { block((Object[]) a) }, "COD_INDISP", "CAUSA"));
    }

    /** An unavailability sent under two details: each detail gives only its latest sending, once. */
    @Test
    public void padiValidUnavailabilitiesAreTheLatestSendingOfEachDetail() throws Exception
    {
        insert("INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA, COD_NODO_ASOCIADO) VALUES (9841, '9849')",
            "INSERT INTO CENOPE_INGE_DETALLE (ID_INGE_DETALLE, ID_INGE_INCIDENCIA, COD_NODO_ASOCIADO, POT_NOMINAL) VALUES"
                + " (9842, 9841, '9848', 100), (9843, 9841, '9848', 100)",
            "INSERT INTO CENOPE_INGE_TRAMOS (ID_INGE_TRAMOS, ID_INGE_DETALLE, ID_INGE_INCIDENCIA) VALUES (9844, 9842, 9841), (9845, 9843, 9841)",
            "INSERT INTO CENOPE_INGE_INDISP (ID_INGE_INDISP, ID_INGE_TRAMOS, COD_INDISP, FEC_HOR_ENVIO_TS, FEC_HOR_INI_TS, FEC_HOR_FIN_TS,"
                + " POT_DISPONIBLE, IND_ETIQVALOR, IND_OK_OPSIS, COD_INGE_ESTADO_IND) VALUES"
                + " (9851, 9844, 'K', TIMESTAMP '2024-01-05 09:00:00', TIMESTAMP '2024-01-05 08:00:00', TIMESTAMP '2024-01-05 10:00:00', 10, 1, 'S', 'AV'),"
                + " (9852, 9844, 'K', TIMESTAMP '2024-01-05 12:00:00', TIMESTAMP '2024-01-05 08:00:00', TIMESTAMP '2024-01-05 10:00:00', 20, 1, 'S', 'AV'),"
                + " (9853, 9845, 'K', TIMESTAMP '2024-01-05 09:00:00', TIMESTAMP '2024-01-05 08:00:00', TIMESTAMP '2024-01-05 10:00:00', 30, 1, 'S', 'AV')");
        String from = "2024-01-01";
        String to = "2024-01-31";
        assertEquals(Arrays.asList("20", "30"), rows("CENOPE_MET_INDISP_VALID_PADI", "CENOPE_QRY_INDISP_VALID_PADI",
            new Vector[] { block(from, to, from, to, from, to, new String[] { "9848" }) }, "POT_DISPONIBLE"));
    }

    /** The section rows of a discharge linked to an incidence show the discharge's state, as its summary row does. */
    @Test
    public void dischargeSectionRowsShowTheDischargeState() throws Exception
    {
        insert("INSERT INTO CENOPE_INGE_ESTADOS (ID_INGE_ESTADO, DES_ESTADO) VALUES (9861, 'incidence state')",
            "INSERT INTO CENOPE_DEGE_ESTADOS_GEN (ID_DEGE_ESTADO, DES_ESTADO) VALUES (9862, 'discharge state')",
            "INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA, ID_INGE_ESTADO) VALUES (9863, 9861)",
            "INSERT INTO CENOPE_INGE_DETALLE (ID_INGE_DETALLE, ID_INGE_INCIDENCIA) VALUES (9864, 9863)",
            "INSERT INTO CENOPE_DEGE_DESCARGOS (ID_DEGE_DESCARGO, ID_DEGE_ESTADO) VALUES (9865, 9862)",
            "INSERT INTO CENOPE_DEGE_DETALLE (ID_DEGE_DETALLE, ID_DEGE_DESCARGO) VALUES (9866, 9865)",
            "INSERT INTO CENOPE_DEGE_INGE_REL (ID_DEGE_DETALLE, ID_INGE_DETALLE) VALUES (9866, 9864)",
            "INSERT INTO CENOPE_DEGE_TRAMOS (ID_DEGE_TRAMOS, ID_DEGE_DESCARGO, ID_DEGE_DETALLE) VALUES (9867, 9865, 9866), (9868, 9865, 9866)");
        assertEquals(Arrays.asList("D|0|9862|discharge state", "D|1|9862|discharge state", "D|1|9862|discharge state"),
            rows("CENOPE_MET_INGE_DEGE_INGE_ASOC", "CENOPE_QRY_INGE_DEGE_INGE_ASOC", new Vector[] { block("9863") },
                "TIPO_TRABAJO", "TRAMO", "COD_ESTADO", "DES_ESTADO"));
    }

    /** Another incidence is affected only through a section of its detail on the shared node. */
    @Test
    public void incidencesAffectedOnlyThroughSectionsOfTheSharedNode() throws Exception
    {
        insert("INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA) VALUES (9871), (9872)",
            "INSERT INTO CENOPE_INGE_DETALLE (ID_INGE_DETALLE, ID_INGE_INCIDENCIA, COD_NODO_ASOCIADO, COD_INGE_DETALLE_USU) VALUES"
                + " (9873, 9871, 'N1', 'A-1'), (9874, 9872, 'N1', 'B-1'), (9875, 9872, 'N2', 'B-2')",
            "INSERT INTO CENOPE_INGE_TRAMOS (ID_INGE_TRAMOS, ID_INGE_DETALLE, ID_INGE_INCIDENCIA, FEC_HOR_INI_TS, FEC_HOR_FIN_TS, POT_DISPONIBLE) VALUES"
                + " (9876, 9873, 9871, TIMESTAMP '2024-01-05 10:00:00', TIMESTAMP '2024-01-05 12:00:00', 50),"
                + " (9877, 9874, 9872, TIMESTAMP '2024-01-05 14:00:00', TIMESTAMP '2024-01-05 16:00:00', 10),"
                + " (9878, 9875, 9872, TIMESTAMP '2024-01-05 10:30:00', TIMESTAMP '2024-01-05 11:00:00', 10)");
        assertEquals(Arrays.asList(), rows("CENOPE_MET_INGE_GET_INGES_AFFECT", "CENOPE_QRY_INGE_GET_INGES_AFFECT",
            new Vector[] { block("9871") }, "ID_INGE_INCIDENCIA"));
    }
}
