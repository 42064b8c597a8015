/*
 * Checks that the oracleh2 driver gives Oracle's types in date arithmetic: DATE minus DATE yields
 * days as a number, a number added to a DATE adds days, binds and AT TIME ZONE take Oracle's types
 * and precedence, and SUM over text sums its numbers. query binds every ? to 2020-01-02 12:00 and
 * joins the first column's values with "|", with BigDecimals stripped of trailing zeros.
 */
package oracleh2;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TypeRewriterTest
{
    private Connection c;

    @Before
    public void open() throws Exception
    {
        Class.forName("oracleh2.Driver");
        c = DriverManager.getConnection("jdbc:oracleh2:mem:types;DB_CLOSE_DELAY=0", "sa", "");
        Statement st = c.createStatement();
        st.execute("CREATE TABLE TRAMO (ID NUMBER(10), FEC_INI DATE, FEC_FIN DATE, POT NUMBER, VALOR VARCHAR2(20))");
        st.execute("INSERT INTO TRAMO VALUES (1, TIMESTAMP '2020-01-01 00:00:00', TIMESTAMP '2020-01-02 06:00:00', 10, '2.5'),"
                + " (2, TIMESTAMP '2020-01-01 12:00:00', TIMESTAMP '2020-01-03 00:00:00', 4, '1.25')");
    }

    @After
    public void close() throws SQLException
    {
        c.close();
    }

    /** First column of the rows, "|" between them; each ? is 2020-01-02 12:00. */
    private String query(String sql) throws SQLException
    {
        PreparedStatement ps = c.prepareStatement(sql);
        for (int i = 1; i <= ps.getParameterMetaData().getParameterCount(); i++) {
            ps.setTimestamp(i, Timestamp.valueOf("2020-01-02 12:00:00"));
        }
        StringBuilder sb = new StringBuilder();
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            Object v = rs.getObject(1);
            sb.append(sb.length() > 0 ? "|" : "").append(v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : v);
        }
        ps.close();
        return sb.toString();
    }

    @Test
    public void dateMinusDateIsDays() throws SQLException
    {
        assertEquals("300|144", query("SELECT TRUNC((FEC_FIN - FEC_INI) * 24 * POT, 2) FROM TRAMO ORDER BY ID"));
        assertEquals("1.25|1.5", query("SELECT ROUND(FEC_FIN - FEC_INI, 2) FROM TRAMO ORDER BY ID"));
        assertEquals("2|3", query("SELECT TRUNC(FEC_FIN) - TRUNC(FEC_INI) + 1 FROM TRAMO ORDER BY ID"));
        assertEquals("2", query("SELECT FLOOR(MAX(F) - MIN(I)) FROM (SELECT FEC_FIN F, FEC_INI I FROM TRAMO) T"));
        assertEquals("0|1", query("SELECT DECODE(NVL(FEC_INI, SYSDATE) - TRUNC(FEC_INI), 0, 0, 1) FROM TRAMO ORDER BY ID"));
        assertEquals("2", query("SELECT ID FROM TRAMO WHERE FEC_FIN - FEC_INI > 1.3"));
    }

    @Test
    public void parametersTakeTheTypesOracleGivesThem() throws SQLException
    {
        assertEquals("-2160|-1440", query("SELECT (FEC_INI - ?) * 24 * 60 FROM TRAMO ORDER BY ID"));
        assertEquals("-1", query("SELECT SIGN((? - 0.5) - MAX(FEC_FIN)) FROM TRAMO"));
        assertEquals("1", query("SELECT ID FROM TRAMO WHERE FEC_FIN <= (? - (POT / 40))"));
        assertEquals("2020-01-03 00:00:00.0", query("SELECT TRUNC(FEC_FIN) + ROWNUM FROM TRAMO WHERE ID = 1"));
        assertEquals("2", query("SELECT ID FROM TRAMO WHERE TO_CHAR(TRUNC(FEC_INI) + 1) <= ? AND TO_CHAR(FEC_FIN) > ?"));
        PreparedStatement ps = c.prepareStatement("SELECT FEC_INI + ? FROM TRAMO WHERE FEC_FIN < FEC_INI - ?");
        ps.setDouble(1, 0.5);
        ps.setDouble(2, -1.3);
        ResultSet rs = ps.executeQuery();
        rs.next();
        assertEquals(Timestamp.valueOf("2020-01-01 12:00:00"), rs.getTimestamp(1));
        assertEquals(false, rs.next());
    }

    @Test
    public void atTimeZoneBindsBeforeMinus() throws SQLException
    {
        assertEquals("30|36", query("SELECT ROUND(SYSDATE + (CAST(FEC_FIN AS TIMESTAMP WITH TIME ZONE) AT TIME ZONE 'UTC'"
                + " - CAST(FEC_INI AS TIMESTAMP WITH TIME ZONE) AT TIME ZONE 'UTC') * 24 - SYSDATE, 2) FROM TRAMO ORDER BY ID"));
        assertEquals("30|36", query("SELECT ROUND(SYSDATE + (TO_TIMESTAMP_TZ(CAST(FEC_FIN AS TIMESTAMP)) AT TIME ZONE 'UTC'"
                + " - TO_TIMESTAMP_TZ(CAST(FEC_INI AS TIMESTAMP)) AT TIME ZONE 'UTC') * 24 - SYSDATE, 2) FROM TRAMO ORDER BY ID"));
    }

    @Test
    public void sumOfTextSumsItsNumbers() throws SQLException
    {
        assertEquals("3.75", query("SELECT SUM(VALOR) FROM TRAMO"));
        assertEquals("14", query("SELECT SUM(V) FROM (SELECT TRIM(TO_CHAR(POT)) AS V FROM TRAMO)"));
    }
}
