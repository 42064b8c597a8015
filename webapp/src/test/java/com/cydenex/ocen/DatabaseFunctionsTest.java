/*
 * Calls the SQL functions the schema defines as aliases and compares their output. Each test
 * inserts the rows its calls read into one in-memory database held open for the whole class.
 * Results are flattened to strings by rows and one, so each expectation is a single string:
 * columns are joined by '/', and table functions show their list of rows as List.toString prints
 * it. Ids differ between tests because all of them share one database and none deletes what it
 * inserts.
 */
package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The project's own database functions (the CREATE ALIAS entries of db/ocen-schema.sql), run
 * through the driver on a database made from the schema and data scripts, on rows each test
 * inserts.
 */
public class DatabaseFunctionsTest
{
    private static Connection c;

    @BeforeClass
    public static void open() throws Exception
    {
        Class.forName("oracleh2.Driver");
        c = DriverManager.getConnection("jdbc:oracleh2:mem:functions;DB_CLOSE_DELAY=-1", "ocen", "ocen");
    }

    @AfterClass
    public static void close() throws SQLException
    {
        c.close();
    }

    /**
     * Runs the statements in order on one Statement. A failing statement throws and leaves the
     * rest unrun.
     */
    private static void run(String... sql) throws SQLException
    {
        Statement st = c.createStatement();
        for (String s : sql) {
            st.execute(s);
        }
        st.close();
    }

    /** The rows of a query, each as its columns' strings joined by '/'. */
    private static List<String> rows(String sql) throws SQLException
    {
        List<String> rows = new ArrayList<String>();
        Statement st = c.createStatement();
        ResultSet rs = st.executeQuery(sql);
        while (rs.next()) {
            StringBuilder row = new StringBuilder();
            // A null column is appended as the text null, which is how the expectations show a
            // function returning null.
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                row.append(i > 1 ? "/" : "").append(rs.getString(i));
            }
            rows.add(row.toString());
        }
        st.close();
        return rows;
    }

    private static String one(String sql) throws SQLException
    {
        // Only the first row is kept, and a query returning no rows throws
        // IndexOutOfBoundsException.
        return rows(sql).get(0);
    }

    @Test
    public void clientErrorTextPrefersTheLanguageRow() throws SQLException
    {
        run("INSERT INTO CENBDT_ERROR_CLI (COD_ERROR, COD_IDIOMA, DES_ERROR) VALUES ('ACCION', 'ES', 'Cambio de estado'),"
            + " ('ACCION', NULL, 'State change')");
        // IT has no row of its own, so the second call falls back to the text stored with a null
        // language.
        assertEquals("Cambio de estado/State change",
            one("SELECT CENBDT_TRASLATE_ERROR_CLI('ACCION', 'ES'), CENBDT_TRASLATE_ERROR_CLI('ACCION', 'IT') FROM DUAL"));
    }

    @Test
    public void installationTypeNameFollowsTheNodeTechnology() throws SQLException
    {
        // Element 501 reaches characteristic value 3 through inventory 601 and remaining type 701
        // with code 1305, while element 502 has no value.
        run("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO) VALUES (501, 601), (502, 602)",
            "INSERT INTO CENBDE_TIPO_RESTO (ID_TIPO_RESTO, COD_CARACTERISTICA) VALUES (701, '1305')",
            "INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, VALOR_CARACTERISTICA) VALUES (601, 701, '3')",
            "INSERT INTO CENOPE_TIPO_INSTALACION_NODO (COD_TIPO_INSTALACION, DESCRIPCION, MOSTRAR_ENTIDAD, VALOR_CARAC) VALUES"
                + " ('G', 'Aerogenerador', '2430', 3), ('G', 'Grupo', '2430', NULL), ('G', 'Grupo hidraulico', '2430', 4),"
                + " ('G', 'Alarma de grupo', '2428', NULL)");
        // Element 501 under entity 2430 takes the row whose VALOR_CARAC equals its value 3.
        // Element 502, with no value, takes the row whose VALOR_CARAC is null. Entity 2428 has a
        // single row.
        assertEquals("Aerogenerador/Grupo/Alarma de grupo", one("SELECT CENOPE_F_GET_NAME_TYPE_INSTAL('G', 501, '2430'),"
            + " CENOPE_F_GET_NAME_TYPE_INSTAL('G', 502, '2430'), CENOPE_F_GET_NAME_TYPE_INSTAL('G', 501, '2428') FROM DUAL"));
    }

    @Test
    public void measureZoneAndDeviationDate() throws SQLException
    {
        run("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, ID_ZONA_HORARIA) VALUES (401, 7)");
        // Measure 402 has no row, so its zone comes back null.
        assertEquals("7/null", one("SELECT CENBDM_F_MEASURE_ZONE(401), CENBDM_F_MEASURE_ZONE(402) FROM DUAL"));
        // The first argument is a count of days taken from the date: 2 days before 10 March gives
        // 8 March at midnight, and half a day gives noon on 9 March.
        assertEquals("2020-03-08 00:00:00/2020-03-09 12:00:00", one("SELECT TO_CHAR(CENBDM_F_8(2, TO_DATE('2020-03-10', 'YYYY-MM-DD')),"
            + " 'YYYY-MM-DD HH24:MI:SS'), TO_CHAR(CENBDM_F_8(0.5, TO_DATE('2020-03-10', 'YYYY-MM-DD')), 'YYYY-MM-DD HH24:MI:SS') FROM DUAL"));
    }

    @Test
    public void lastClientTakesWhatTheRoundedSharesLeave() throws SQLException
    {
        run("INSERT INTO CENSHP_PROPIETARIO_DESCARGA (ID_PROP, ID_DESCARGA, ID_CLIENTE, PORCENTAJE) VALUES (801, 81, 1, 33.335),"
            + " (802, 81, 2, 33.335), (803, 81, 3, 33.33)");
        // The three shares add to 100. The first two clients get their share rounded to 2
        // decimals, 33.34 each, and the last client gets what remains: 100 - 33.34 - 33.34 =
        // 33.32.
        assertEquals("33.34/33.34/33.32", one("SELECT ROUND(CENSHP_F_AJUSTE_ULTIMO_CLIENTE(81, 100, 1, 33.335, 2), 2),"
            + " ROUND(CENSHP_F_AJUSTE_ULTIMO_CLIENTE(81, 100, 2, 33.335, 2), 2), ROUND(CENSHP_F_AJUSTE_ULTIMO_CLIENTE(81, 100, 3, 33.33, 2), 2)"
            + " FROM DUAL"));
    }

    @Test
    public void gasDayRunsFromSixToSix() throws SQLException
    {
        String f = "'YYYY-MM-DD HH24:MI:SS'";
        // With offsets 0, 0, 0 the day starts at 06:00, and with 1 and -1 it ends one second
        // before 06:00 the next day. For the balance day, 05:59:59 on the 10th still belongs to
        // the 9th, while 06:00:00 opens the 10th.
        assertEquals("2020-01-10 06:00:00/2020-01-11 05:59:59/2020-01-09 00:00:00/2020-01-10 00:00:00",
            one("SELECT TO_CHAR(CENSHP_F_CAMBIO_FECHA(TO_DATE('2020-01-10', 'YYYY-MM-DD'), 0, 0, 0), " + f + "),"
                + " TO_CHAR(CENSHP_F_CAMBIO_FECHA(TO_DATE('2020-01-10', 'YYYY-MM-DD'), 1, -1, 0), " + f + "),"
                + " TO_CHAR(CENSHP_F_CALC_DIA_BALANCES(TO_DATE('2020-01-10 05:59:59', " + f + ")), " + f + "),"
                + " TO_CHAR(CENSHP_F_CALC_DIA_BALANCES(TO_DATE('2020-01-10 06:00:00', " + f + ")), " + f + ") FROM DUAL"));
    }

    @Test
    public void parameterValueIsTheLastOnOrBeforeTheDate() throws SQLException
    {
        run("INSERT INTO CENSHP_GC_PARAM_VALORES (ID_GC_PARAM_VALORES, ID_GC_PARAM, FECHA, VALOR) VALUES"
            + " (901, 91, TO_DATE('2020-01-01', 'YYYY-MM-DD'), 1.5), (902, 91, TO_DATE('2020-06-01', 'YYYY-MM-DD'), 2)");
        // A value applies from its own date on: 31 May still sees 1.5, 1 June sees 2, and a date
        // before the first value gives null.
        assertEquals("1.5/2/null", one("SELECT CENSHP_F_VALOR_PARAMETRO(91, TO_DATE('2020-05-31', 'YYYY-MM-DD')),"
            + " CENSHP_F_VALOR_PARAMETRO(91, TO_DATE('2020-06-01', 'YYYY-MM-DD')), CENSHP_F_VALOR_PARAMETRO(91, TO_DATE('2019-12-31', 'YYYY-MM-DD'))"
            + " FROM DUAL"));
    }

    /** A discharge of 1200 m3 over twelve hours across a month end, a quarter of it client 5's. */
    @Test
    public void dischargeIsSharedOutByDayAndCounted() throws SQLException
    {
        run("INSERT INTO CENSHP_DESCARGA (ID_DESCARGA, VOLUMEN) VALUES (82, 1200)",
            "INSERT INTO CENSHP_PROCESO_DESCARGA (ID_DESCARGA, F_AD, FECHA_MEDICIONES) VALUES"
                + " (82, 'A', TO_DATE('2020-01-31 18:00', 'YYYY-MM-DD HH24:MI')), (82, 'D', TO_DATE('2020-02-01 06:00', 'YYYY-MM-DD HH24:MI'))",
            "INSERT INTO CENSHP_PROPIETARIO_DESCARGA (ID_PROP, ID_DESCARGA, ID_CLIENTE, PORCENTAJE) VALUES (804, 82, 5, 25)");
        // The twelve hours from 18:00 on 31 January to 06:00 on 1 February split evenly, 6 hours
        // and 600 m3 on each day. 2 February lies inside the range, so it comes back with 0.
        assertEquals("[2020-01-31/600, 2020-02-01/600, 2020-02-02/0]", rows("SELECT TO_CHAR(FECHA, 'YYYY-MM-DD'), VALOR"
            + " FROM CENSHP_F_REPARTO_LD_DIA('D', '2020-01-31 00:00:00', '2020-02-02 23:59:59', 'VOLUMEN')").toString());
        // Client 5's quarter of each day's volume, 150, over a range ending on 1 February.
        assertEquals("[2020-01-31/150, 2020-02-01/150]", rows("SELECT TO_CHAR(FECHA, 'YYYY-MM-DD'), VALOR"
            + " FROM CENSHP_F_REPARTO_LD_DIA_TOLLER('D', '2020-01-31', '2020-02-01', 'VOLUMEN', '5')").toString());
        // The month counter starts on 1 February, so January's 600 is left out, and the total
        // stays 600 on the 2nd because nothing new arrives.
        assertEquals("[2020-02-01/600, 2020-02-02/600]", rows("SELECT TO_CHAR(FECHA, 'YYYY-MM-DD'), VALOR"
            + " FROM CENSHP_F_CONTADOR_MES('D', 'VOLUMEN', '0', '2020-02-01 00:00:00', '2020-02-02 23:59:59')").toString());
        // The year counter also keeps January's 600, giving 1200 on both days.
        assertEquals("[2020-02-01/1200, 2020-02-02/1200]", rows("SELECT TO_CHAR(FECHA, 'YYYY-MM-DD'), VALOR"
            + " FROM CENSHP_F_CONTADOR_ANYO('D', 'VOLUMEN', '0', '2020-02-01 00:00:00', '2020-02-02 23:59:59')").toString());
    }

    @Test
    public void loadExportListsEachOwnersShare() throws SQLException
    {
        run("INSERT INTO CENSHP_BUQUE (ID_INV_BUQUE, NOMBRE) VALUES (83, 'Metanero')",
            "INSERT INTO CENSHP_CARGA (ID_CARGA, COD_CARGA, CARGO, ID_BUQUE, VOLUMEN, MASA, ENERGIA_FINAL, ESTADO, PAIS)"
                + " VALUES (84, 'L-84', 'C1', 83, 1000, 450000, 6000000, 2, 'ES')",
            "INSERT INTO CENSHP_PROCESO_CARGA (ID_PROC_CARGA, ID_CARGA, F_AD, FECHA_MEDICIONES) VALUES"
                + " (841, 84, 'A', TO_DATE('2020-03-01 10:00', 'YYYY-MM-DD HH24:MI')), (842, 84, 'D', TO_DATE('2020-03-02 04:00', 'YYYY-MM-DD HH24:MI'))",
            "INSERT INTO CENSHP_PROPIETARIO_CARGA (ID_PROP, ID_CARGA, ID_CLIENTE, PORCENTAJE) VALUES (851, 84, 6, 60.05), (852, 84, 7, NULL)");
        // Owner 6's row scales volume, mass and energy by 60.05%, so 1000 gives 600.5, 450000
        // gives 270225 and 6000000 gives 3603000. Owner 7, with a null percentage, shows the full
        // load.
        assertEquals("[L-84/C1/6/83/Metanero/600.5/270225/3603000/2, L-84/C1/7/83/Metanero/1000/450000/6000000/2]",
            rows("SELECT CODE, CARGO, TOLLER, VESSEL, VESSEL_DES, VOLUME, MASS, ENERGY, STATUS"
                + " FROM CENSHP_F_EXPORT_DETAILED(83, 'ES', '0', '02/03/2020', '31/03/2020')").toString());
        // The load runs from arrival on 1 March to departure on 2 March, so a range starting on 3
        // March finds nothing.
        assertEquals(0, rows("SELECT * FROM CENSHP_F_EXPORT_DETAILED(0, '0', '0', '03/03/2020', '31/03/2020')").size());
        // A range covering only 1 March finds both owner rows, even with 0 and '0' passed for
        // vessel and country.
        assertEquals(2, rows("SELECT * FROM CENSHP_F_EXPORT_DETAILED(0, '0', '0', '01/03/2020', '01/03/2020')").size());
    }
}
