package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Query-system methods mended for issue 77 (helper 2), run through the driver on a database made
 * from the schema and data scripts, on rows each test inserts and rolls back.
 */
public class CenOpeQueryResults77h2Test
{
    private static Connection c;

    @BeforeClass
    public static void database() throws Exception
    {
        Class.forName("oracleh2.Driver");
        c = DriverManager.getConnection("jdbc:oracleh2:mem:cenopequeryresults77h2;DB_CLOSE_DELAY=-1", "ocen", "ocen");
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
        return rows;
    }

    private static Vector block(Object... values)
    {
        return new Vector(Arrays.asList(values));
    }

    /** Tariff periods 10:30-12:00 and 09:00-12:00 on 2024-01-05. */
    private static void periodsEndingAtNoon() throws Exception
    {
        insert("INSERT INTO CENOPE_INGE_INDISP_CONF_PER (ID_INGE_INDISP_CONF_PER, FECHA_INICIO, FECHA_FIN) VALUES"
            + " (9771, TIMESTAMP '2024-01-05 10:30:00', TIMESTAMP '2024-01-05 12:00:00'),"
            + " (9772, TIMESTAMP '2024-01-05 09:00:00', TIMESTAMP '2024-01-05 12:00:00')");
    }

    @Test
    public void tariffPeriodsEndingAtTheRangeEndOverlapIt() throws Exception
    {
        periodsEndingAtNoon();
        assertEquals(Arrays.asList("9772", "9771"), rows("CENOPE_MET_INGE_INDISP_GET_TARIF_PERIOD", "CENOPE_QRY_INGE_INDISP_GET_TARIF_PERIOD",
            new Vector[] { block("2024-01-05 10:00:00", "2024-01-05 12:00:00") }, "ID_INGE_INDISP"));
    }

    @Test
    public void groupTariffPeriodsEndingAtTheRangeEndOverlapIt() throws Exception
    {
        periodsEndingAtNoon();
        assertEquals(Arrays.asList("9772", "9771"), rows("CENOPE_MET_INGE_INDISP_GRUPO_PERIOD_TARIF", "CENOPE_QRY_INGE_INDISP_GET_TARIF_PERIOD",
            new Vector[] { block("1"), block("2024-01-05 10:00:00", "2024-01-05 12:00:00") }, "ID_INGE_INDISP"));
    }

    @Test
    public void reopenPeriodsOfAnIncidentComeInDateOrder() throws Exception
    {
        insert("INSERT INTO CENOPE_ININ_INCIDENCIAS (ID_INCIDENCIA, FEC_HOR_INI_TS, FEC_HOR_FIN_TS) VALUES"
            + " (9781, TIMESTAMP '2024-01-20 10:00:00', TIMESTAMP '2024-01-21 10:00:00')",
            "INSERT INTO CENOPE_ININ_HIST_REOPEN (ID_HIST_REOPEN, ID_INCIDENCIA, FEC_HOR_INI_TS, FEC_HOR_FIN_TS) VALUES"
            + " (9782, 9781, TIMESTAMP '2023-12-05 10:00:00', TIMESTAMP '2023-12-06 10:00:00'),"
            + " (9783, 9781, TIMESTAMP '2024-01-05 10:00:00', TIMESTAMP '2024-01-06 10:00:00')");
        Vector incident = block("1", "9781", "540", "0");
        assertEquals(Arrays.asList("05/12/2023 10.00", "05/01/2024 10.00", "20/01/2024 10.00"), rows("CENOPE_MET_ININ_INFORME_PREL",
            "CENOPE_QRY_ININ_LIST_HORAS_INCIDENCIA", new Vector[] { block("1"), incident, block(), block("1"), block("1"), incident, block("1") },
            "FEC_HOR_INI"));
    }

    @Test
    public void derivationsUpdatedYesterdayAreListed() throws Exception
    {
        insert("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (4002, '9791'), (4031, 'DERIV'), (4032, '9794')",
            "INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO, NOM_FUNCIONAL,"
                + " ID_SECUENCIAL_INVENTARIO, FEC_HOR_ACT) VALUES (9791, 'F9791', NULL, 'HIDRO', 'hidro', NULL, TRUNC(SYSDATE) - 1),"
                + " (9792, 'F9792', 'F9791', 'DERIV', 'canal', 9793, TRUNC(SYSDATE) - 1)",
            "INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_VALOR_CARAC_TIPO, ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, VALOR_CARACTERISTICA)"
                + " VALUES (9795, 9793, 9794, 'north')");
        String yesterday = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 86400000L));
        assertEquals(Arrays.asList("9792\tnorth\t9791\tcanal\t" + yesterday + "00:00:00"), rows("CENOPE_MET_INTERFASE_BO_H_DERIVACION",
            "CENOPE_QRY_INTERFASE_BO_H_DERIVACION", new Vector[] { block() }, "REGISTRO"));
    }

    /**
     * A group under root 9801 (parameter rootKey) with one stretch of energy 1000 from midnight 181
     * days ago to yesterday noon: 180.5 days, less than six months. The numbers table is cut to 1..10
     * because the stand-in database divides to 50,000 digits and runs the query for minutes on
     * 1..1000; so only the first ten days of each 180-day chunk come out, and yesterday, the first
     * day of the second chunk, is the one day of the last week that does.
     */
    private static void stretchOf181Days(int rootKey) throws Exception
    {
        insert("DELETE FROM CENBDT_SYS_CF WHERE NUM > 10",
            "INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (" + rootKey + ", '9801'), (4007, 'GRP')",
            "INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO) VALUES"
                + " (9801, 'E9801', NULL, 'ROOT'), (9802, 'E9802', 'E9801', 'GRP')",
            "INSERT INTO CENOPE_INGE_DETALLE (ID_INGE_DETALLE, COD_NODO_ASOCIADO) VALUES (9803, '9802')",
            "INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA, ID_CAUSA) VALUES (9804, 5)",
            "INSERT INTO CENOPE_INGE_TRAMOS (ID_INGE_TRAMOS, ID_INGE_DETALLE, ID_INGE_INCIDENCIA, ENE_INDISPONIBLE, FEC_HOR_INI_TS, FEC_HOR_FIN_TS)"
                + " VALUES (9805, 9803, 9804, 1000, TRUNC(SYSDATE) - 181, TRUNC(SYSDATE) - 0.5)");
    }

    /** The days of the rows, each row's last tab-separated field. */
    private static List<String> days(List<String> registros)
    {
        List<String> days = new ArrayList<String>();
        for (String registro : registros) {
            days.add(registro.substring(registro.lastIndexOf('\t') + 1, registro.lastIndexOf('\t') + 9));
        }
        return days;
    }

    @Test
    public void windEnergyOfAStretchOf181DaysReachesItsLastDay() throws Exception
    {
        stretchOf181Days(4004);
        String yesterday = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 86400000L));
        List<String> days = days(rows("CENOPE_MET_INTERFASE_BO_E_GRENERN_INDISP", "CENOPE_QRY_INTERFASE_BO_E_GRENERN_INDISP",
            new Vector[] { block() }, "1"));
        assertEquals(Arrays.asList(yesterday), days);
    }

    @Test
    public void hydroEnergyOfAStretchOf181DaysReachesItsLastDay() throws Exception
    {
        stretchOf181Days(4002);
        String yesterday = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 86400000L));
        List<String> days = days(rows("CENOPE_MET_INTERFASE_BO_H_GRENERN_INDISP", "CENOPE_QRY_INTERFASE_BO_H_GRENERN_INDISP",
            new Vector[] { block() }, "1"));
        assertEquals(Arrays.asList(yesterday), days);
    }
}
