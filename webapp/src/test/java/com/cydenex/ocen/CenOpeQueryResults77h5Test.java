package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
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
public class CenOpeQueryResults77h5Test
{
    private static Connection c;

    @BeforeClass
    public static void database() throws Exception
    {
        Class.forName("oracleh2.Driver");
        c = DriverManager.getConnection("jdbc:oracleh2:mem:cenopequeryresults77h5;DB_CLOSE_DELAY=-1", "ocen", "ocen");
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

    /** Runs the method on the blocks given and gives the columns asked for, "a|b" a row. */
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
        return rows;
    }

    private static Vector block(Object... values)
    {
        return new Vector(Arrays.asList(values));
    }

    /** Incidencia 9801 (one detail) whose motivation is an O55 entry held in Spanish and English. */
    private static void incidenciaWithMotivationInTwoLanguages() throws Exception
    {
        insert("INSERT INTO CENBDT_V_DEGE_REPOSICIONES (COD_REPOSICIONES, DES_CORT_REPOSICIONES) VALUES ('R9801', 'repos')",
            "INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA, COD_USU_SOLICITUD, COD_REPOS, ID_INGE_ESTADO, COD_MOTIVACION)"
                + " VALUES (9801, '540', 'R9801', 1, 'MOT9801')",
            "INSERT INTO CENOPE_INGE_DETALLE (ID_INGE_DETALLE, ID_INGE_INCIDENCIA) VALUES (9802, 9801)",
            "INSERT INTO CENBDT_TABLA (IDTAB, COD, DES, DES_LARGA, COD_IDIOMA) VALUES"
                + " ('O55', '9801', 'MOT9801', 'motivo', 'ES'), ('O55', '9801', 'MOT9801', 'reason', 'EN')");
    }

    @Test
    public void totIncidenciaMotivationInTheUserLanguage() throws Exception
    {
        incidenciaWithMotivationInTwoLanguages();
        Vector b = block("9801");
        assertEquals(Arrays.asList("motivo"), rows("CENOPE_MET_INGE_TOT_INCIDENCIA", "CENOPE_QRY_INGE_INCIDENCIA",
            new Vector[] { b, b, b, b, b, b, b }, "DES_MOTIVACION"));
    }

    @Test
    public void incidenciaAndDetalleMotivationInTheUserLanguage() throws Exception
    {
        incidenciaWithMotivationInTwoLanguages();
        assertEquals(Arrays.asList("motivo"), rows("CENOPE_MET_INGE_INCIDENCIA_AND_DETALLE", "CENOPE_QRY_INGE_INCIDENCIA",
            new Vector[] { block("9801"), block("9801") }, "DES_MOTIVACION"));
    }

    @Test
    public void incidenciaDegeCdmMotivationInTheUserLanguage() throws Exception
    {
        incidenciaWithMotivationInTwoLanguages();
        Vector b = block("9801");
        assertEquals(Arrays.asList("motivo"), rows("CENOPE_MET_INGE_INCIDENCIA_DEGE_CDM", "CENOPE_QRY_INGE_INCIDENCIA",
            new Vector[] { b, b, b, b }, "DES_MOTIVACION"));
    }

    @Test
    public void detalleIncidenciaMotivationInTheUserLanguage() throws Exception
    {
        incidenciaWithMotivationInTwoLanguages();
        Vector b = block("9801");
        assertEquals(Arrays.asList("motivo"), rows("CENOPE_MET_INGE_DETALLE_INCIDENCIA", "CENOPE_QRY_INGE_INCIDENCIA",
            new Vector[] { block("CENOPE_INGE_INCIDENCIAS", "COD_MOTIVACION"), b, b, b, b, b, b }, "DES_MOTIVACION"));
    }

    @Test
    public void ininDetailOfAnIncidentWithoutOrigin() throws Exception
    {
        insert("INSERT INTO CENOPE_ININ_INCIDENCIAS (ID_INCIDENCIA, DES_PREL, COD_ORIGEN) VALUES (9811, 'no origin', NULL), (9812, 'origin 2', '2')");
        assertEquals(Arrays.asList("no origin|null"), rows("CENOPE_MET_ININ_INFO_GENERAL_DETALLE", "CENOPE_QRY_ININ_INFO_GENERAL_DETALLE",
            new Vector[] { block("9811") }, "S_PRELIMINAR", "ORIGEN"));
        assertEquals(Arrays.asList("origin 2|Electrico"), rows("CENOPE_MET_ININ_INFO_GENERAL_DETALLE", "CENOPE_QRY_ININ_INFO_GENERAL_DETALLE",
            new Vector[] { block("9812") }, "S_PRELIMINAR", "ORIGEN"));
    }

    @Test
    public void ininIncidentDetailOfAnIncidentWithoutOrigin() throws Exception
    {
        insert("INSERT INTO CENOPE_ININ_INCIDENCIAS (ID_INCIDENCIA, DES_PREL, COD_ORIGEN) VALUES (9811, 'no origin', NULL)");
        Vector b = block("9811");
        Vector b2 = block("9811", "9811");
        assertEquals(Arrays.asList("no origin|null"), rows("CENOPE_MET_ININ_DETALLE_INCIDENCIA", "CENOPE_QRY_ININ_INFO_GENERAL_DETALLE",
            new Vector[] { b, b, b, b2, b, b, b2, b, b, b, b }, "S_PRELIMINAR", "ORIGEN"));
    }

    @Test
    public void ininReportOfAnIncidentWithoutOrigin() throws Exception
    {
        insert("INSERT INTO CENOPE_ININ_INCIDENCIAS (ID_INCIDENCIA, DES_PREL, COD_ORIGEN) VALUES (9811, 'no origin', NULL)");
        Vector b = block("9811");
        Vector b2 = block("9811", "9811");
        assertEquals(Arrays.asList("no origin|null"), rows("CENOPE_MET_ININ_INFORME", "CENOPE_QRY_ININ_INFO_GENERAL_DETALLE",
            new Vector[] { block("YYYY-MM-DD", "0", "0"), block("9811", "9811", "9811", "9811"), b, b2, b2, b, block(), block(), b, b, b, b, b, b,
                b, b, block("x", "9811"), b, b, block("1"), block("1") }, "S_PRELIMINAR", "ORIGEN"));
    }

    @Test
    public void lastExecutionOfAProcessIsItsLatest() throws Exception
    {
        insert("INSERT INTO CENOPE_COMUN_PROCESOS (ID_COMUN_PROCESOS, DES_PROCESO, FEC_HOR_ACT) VALUES"
            + " (9821, 'P9821', TIMESTAMP '2024-01-05 10:00:00'), (9822, 'P9821', TIMESTAMP '2024-01-20 09:30:00')");
        assertEquals(Arrays.asList("2024-01-20 09:30"), rows("CENOPE_MET_GET_INF_PROCESSES", "CENOPE_QRY_GET_ULM_EJEC",
            new Vector[] { block("YYYY-MM-DD HH24:MI", "P9821", "P9821") }, "FECHA_ULTIMA_EJECUCION"));
    }
}
