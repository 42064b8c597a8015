/*
 * Runs Oracle-dialect SQL through oracleh2.Driver against an H2 in-memory database and checks each
 * result: hierarchical CONNECT BY walks, (+) outer joins, bind typing, date and number formatting,
 * Oracle functions, deletes through a join, and a BLOB written through a FOR UPDATE locator.
 * Before each test, open registers the driver, connects and builds two tables. ELEM is a four-row
 * tree in which COD_PADRE holds the parent's COD, and DET has rows whose NODO holds ELEM ids.
 * close ends the connection, and with DB_CLOSE_DELAY=0 H2 drops the in-memory database at that
 * point, so tables one test creates are gone before the next opens.
 */
package oracleh2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DriverTest
{
    private Connection c;

    @Before
    public void open() throws Exception
    {
        Class.forName("oracleh2.Driver");
        c = DriverManager.getConnection("jdbc:oracleh2:mem:test;DB_CLOSE_DELAY=0", "sa", "");
        Statement st = c.createStatement();
        st.execute("CREATE TABLE ELEM (ID NUMBER(10), COD VARCHAR2(10), COD_PADRE VARCHAR2(10), TIPO VARCHAR2(3), NOM VARCHAR2(20))");
        st.execute("INSERT INTO ELEM VALUES (1, 'A', NULL, 'CEN', 'central'), (2, 'B', 'A', 'GRU', 'grupo1'),"
                + " (3, 'C', 'B', 'EQU', 'equipo'), (4, 'D', 'A', 'GRU', 'grupo2')");
        st.execute("CREATE TABLE DET (ID NUMBER(10), NODO NUMBER(10))");
        st.execute("INSERT INTO DET VALUES (10, 3), (11, 4), (12, 1)");
    }

    @After
    public void close() throws SQLException
    {
        c.close();
    }

    /**
     * Reads only the first two columns of each row, as text joined by "/", so a SQL null shows as
     * the word null, as in "12/null". The list's toString gives the bracketed form the tests
     * compare against.
     */
    private List<String> rows(PreparedStatement ps) throws SQLException
    {
        List<String> rows = new ArrayList<String>();
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            rows.add(rs.getString(1) + "/" + rs.getString(2));
        }
        return rows;
    }

    @Test
    public void connectByWalksDownParentsFirst() throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("SELECT NOM, LEVEL FROM ELEM START WITH ID = ? CONNECT BY PRIOR COD = COD_PADRE");
        ps.setInt(1, 1);
        assertEquals("[central/1, grupo1/2, equipo/3, grupo2/2]", rows(ps).toString());
    }

    @Test
    public void connectByInCorrelatedSubqueryFindsNearestAncestor() throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("SELECT D.ID, (SELECT NOM FROM ELEM WHERE TIPO = 'GRU' START WITH ID = D.NODO"
                + " CONNECT BY PRIOR COD_PADRE = COD AND ROWNUM = 1) AS GRUPO FROM DET D ORDER BY D.ID");
        assertEquals("[10/grupo1, 11/grupo2, 12/null]", rows(ps).toString());
    }

    @Test
    public void connectByStartWithOrAfterGroupByKeepsBindOrder() throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("SELECT TIPO, COUNT(*) FROM ELEM WHERE NOM <> ? GROUP BY TIPO"
                + " START WITH ID = ? OR ID = ? CONNECT BY PRIOR COD = COD_PADRE ORDER BY TIPO");
        ps.setString(1, "equipo");
        ps.setInt(2, 2);
        ps.setInt(3, 4);
        assertEquals("[GRU/2]", rows(ps).toString());
    }

    @Test
    public void connectByStartsFromStartWithRowsOfSubquery() throws SQLException
    {
        Statement st = c.createStatement();
        st.execute("CREATE TABLE TREE (ID NUMBER, PADRE VARCHAR2(5))");
        st.execute("INSERT INTO TREE VALUES (1, NULL), (2, '1'), (3, '2'), (20, 'x')");
        PreparedStatement ps = c.prepareStatement("SELECT T.ID, LEVEL FROM TREE T START WITH T.ID IN (SELECT MAX(D.NODO) FROM DET D WHERE D.ID = ?)"
                + " CONNECT BY T.ID = TO_NUMBER(PRIOR T.PADRE)");
        ps.setInt(1, 10);
        assertEquals("[3/1, 2/2, 1/3]", rows(ps).toString());
    }

    @Test
    public void connectByWithWalkInsideItsCondition() throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("SELECT NOM, LEVEL FROM ELEM START WITH ID = ? CONNECT BY PRIOR COD = COD_PADRE"
                + " AND ID <> (SELECT MAX(ID) FROM ELEM START WITH ID = ? CONNECT BY PRIOR COD = COD_PADRE)");
        ps.setInt(1, 1);
        ps.setInt(2, 3);
        assertEquals("[central/1, grupo1/2, grupo2/2]", rows(ps).toString());
    }

    @Test
    public void connectByOverJoinJoinsThenWalksThenFilters() throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("SELECT E.NOM, D.ID FROM ELEM E, DET D WHERE E.ID = D.NODO AND D.ID <> ?"
                + " START WITH E.COD = 'A' CONNECT BY PRIOR E.COD = E.COD_PADRE");
        ps.setInt(1, 12);
        assertEquals("[grupo2/11]", rows(ps).toString());
    }

    @Test
    public void statementTheParserCannotReadHasItsPartsRewritten() throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("SELECT D.ID, E.NOM FROM ELEM E, DET D WHERE D.NODO = E.ID(+) AND E.TIPO(+) = 'GRU'"
                + " AND EXISTS (SELECT 1 FROM DUAL WHERE CURRENT_TIMESTAMP AT LOCAL IS NOT NULL)"
                + " AND D.ID IN (SELECT ID FROM DET START WITH ID = 10 CONNECT BY PRIOR ID + 1 = ID)"
                + " ORDER BY D.ID");
        assertEquals("[10/null, 11/grupo2, 12/null]", rows(ps).toString());
    }

    @Test
    public void outerJoinKeepsRowsAndFiltersInTheJoin() throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("SELECT D.ID, E.NOM FROM ELEM E, DET D WHERE D.NODO = E.ID ( + ) AND E.TIPO(+) = 'GRU' ORDER BY D.ID");
        assertEquals("[10/null, 11/grupo2, 12/null]", rows(ps).toString());
    }

    @Test
    public void tokenFormsBlankOperatorsCastAliasNamedBindsTableFunctions() throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("SELECT CAST.ID, CAST.COD FROM ELEM CAST WHERE CAST.ID < = :MAXID AND CAST.ID > = 2"
                + " AND CAST.TIPO < > 'EQU' AND CAST.NOM <> ':NOM' ORDER BY CAST.ID");
        ps.setInt(1, 4);
        assertEquals("[2/B, 4/D]", rows(ps).toString());
        // SYSTEM_RANGE is an H2 table function that Oracle does not have; this driver runs it both
        // plain and inside TABLE(CAST(... AS T_NUMS)), giving column X with one row per number, so
        // (5, 5) yields the single row 5.
        ps = c.prepareStatement("SELECT X, X * 10 FROM TABLE(SYSTEM_RANGE(1, 2)) UNION ALL SELECT X, 0 FROM TABLE(CAST(SYSTEM_RANGE(?, ?) AS T_NUMS))");
        ps.setInt(1, 5);
        ps.setInt(2, 5);
        assertEquals("[1/10, 2/20, 5/0]", rows(ps).toString());
    }

    @Test
    public void bindsTypedInSubquerySelectListsAndTrunc() throws Exception
    {
        PreparedStatement ps = c.prepareStatement("SELECT X, COUNT(*) FROM (SELECT ? AS X, ID FROM ELEM WHERE TIPO = 'GRU') GROUP BY X");
        ps.setString(1, "g");
        assertEquals("[g/2]", rows(ps).toString());
        ps = c.prepareStatement("SELECT TO_CHAR(TRUNC(?), 'YYYY-MM-DD HH24:MI'), TO_CHAR(TRUNC(?, 'MM'), 'YYYY-MM-DD') FROM DUAL");
        ps.setTimestamp(1, java.sql.Timestamp.valueOf("2024-03-15 10:20:00"));
        ps.setTimestamp(2, java.sql.Timestamp.valueOf("2024-03-15 10:20:00"));
        assertEquals("[2024-03-15 00:00/2024-03-01]", rows(ps).toString());
    }

    @Test
    public void textBindFormattedAsNumber() throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("SELECT TO_CHAR(?, '00000'), TO_CHAR(?, 'YYYY') FROM DUAL");
        ps.setString(1, "1");
        ps.setTimestamp(2, java.sql.Timestamp.valueOf("2026-01-02 00:00:00"));
        assertEquals("[ 00001/2026]", rows(ps).toString());
    }

    @Test(timeout = 2000)
    public void bindDividendDividedAtNumberPrecision() throws SQLException
    {
        c.createStatement().execute("CREATE TABLE UNI (COD NUMBER, SUMA NUMBER, MULT NUMBER)");
        c.createStatement().execute("INSERT INTO UNI VALUES (1, 0, 1), (2, 32, 1.8)");
        PreparedStatement ps = c.prepareStatement("SELECT ((((? - A.SUMA) / (A.MULT)) * (B.MULT)) + B.SUMA) FROM UNI A, UNI B WHERE A.COD = ? AND B.COD = ?");
        ps.setDouble(1, 100);
        ps.setLong(2, 1);
        ps.setLong(3, 2);
        ResultSet rs = ps.executeQuery();
        rs.next();
        assertEquals(212.0, rs.getDouble(1), 0);
    }

    @Test
    public void atTimeZoneTakenBeforeMinus() throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("SELECT EXTRACT(DAY FROM D), EXTRACT(HOUR FROM D) FROM (SELECT"
                + " TO_TIMESTAMP_TZ('2024-01-02 12:00:00 +02:00', 'YYYY-MM-DD HH24:MI:SS TZH:TZM') AT TIME ZONE 'UTC'"
                + " - TO_TIMESTAMP_TZ('2024-01-01 00:00:00 +00:00', 'YYYY-MM-DD HH24:MI:SS TZH:TZM') AT TIME ZONE 'UTC' AS D FROM DUAL)");
        assertEquals("[1/10]", rows(ps).toString());
    }

    @Test
    public void distinctOrderedByExpressionOfSelectedColumn() throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("SELECT DISTINCT COD AS C, TIPO FROM ELEM ORDER BY DECODE(COD, 'A', 'Z', COD)");
        assertEquals("[B/GRU, C/EQU, D/GRU, A/CEN]", rows(ps).toString());
    }

    @Test
    public void outerJoinColumnInFunctionOrLike() throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("SELECT D.ID, E.NOM FROM ELEM E, DET D WHERE TO_CHAR(D.NODO) = TO_CHAR(E.ID(+))"
                + " AND E.NOM (+) LIKE 'grupo%' ORDER BY D.ID");
        assertEquals("[10/null, 11/grupo2, 12/null]", rows(ps).toString());
    }

    @Test
    public void deleteFromJoinDeletesFromKeyPreservedTable() throws SQLException
    {
        Statement st = c.createStatement();
        st.execute("CREATE TABLE TIPOS (TIPO VARCHAR2(3) PRIMARY KEY, BORRAR NUMBER(1))");
        st.execute("INSERT INTO TIPOS VALUES ('CEN', 0), ('GRU', 1), ('EQU', 0)");
        PreparedStatement ps = c.prepareStatement("DELETE FROM (SELECT E.ID FROM TIPOS T, ELEM E WHERE T.TIPO = E.TIPO AND T.BORRAR = ?)");
        ps.setInt(1, 1);
        assertEquals(2, ps.executeUpdate());
        assertEquals("[A/3, C/3]", rows(c.prepareStatement("SELECT COD, (SELECT COUNT(*) FROM TIPOS) FROM ELEM ORDER BY COD")).toString());
    }

    @Test
    public void numberComparedWithTextFailsNotOnRowsLeftOut() throws SQLException
    {
        Statement st = c.createStatement();
        st.execute("CREATE TABLE PARAM (CODIGO VARCHAR2(40), TIPO VARCHAR2(3))");
        st.execute("INSERT INTO PARAM VALUES ('3', 'EQU'), ('4', 'GRU'), ('http://localhost/', 'URL')");
        PreparedStatement ps = c.prepareStatement("SELECT E.NOM, P.CODIGO FROM ELEM E, PARAM P WHERE E.ID = P.CODIGO AND P.TIPO = E.TIPO AND E.ID > ? ORDER BY E.ID");
        ps.setInt(1, 3);
        assertEquals("[grupo2/4]", rows(ps).toString());
    }

    @Test
    public void dataChangeRunsThroughExecuteQuery() throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("DELETE FROM DET WHERE ID = ?");
        ps.setInt(1, 10);
        assertEquals(false, ps.executeQuery().next());
        assertEquals("[11/4, 12/1]", rows(c.prepareStatement("SELECT ID, NODO FROM DET ORDER BY ID")).toString());
    }

    @Test
    public void oracleFunctions() throws SQLException
    {
        ResultSet rs = c.createStatement().executeQuery("SELECT MONTHS_BETWEEN(DATE '2024-03-31', DATE '2024-02-29'),"
                + " MONTHS_BETWEEN(DATE '2024-03-16', DATE '2024-02-01'), TO_NUMBER(' 12.5 '), TO_NUMBER('1 234,5', '9G999D9', 'NLS_NUMERIC_CHARACTERS = '', '''),"
                + " INSTR('abcabcabc', 'bc', 3, 2), INSTR('abcabcabc', 'bc', -1, 2), INSTR('abc', 'x', 1, 1),"
                + " TO_DATE('2024-03-16', 'YYYY-MM-DD HH24.MI.SS'), TO_DATE(TO_DATE('16/03/2024 10:30', 'DD/MM/YYYY HH24:MI')),"
                + " TRANSLATE('L-12', '-0123456789', '-') FROM DUAL");
        rs.next();
        assertEquals(0, new BigDecimal(1).compareTo(rs.getBigDecimal(1)));
        assertEquals(1 + 15 / 31.0, rs.getDouble(2), 1e-9);
        assertEquals(0, new BigDecimal("12.5").compareTo(rs.getBigDecimal(3)));
        assertEquals(0, new BigDecimal("1234.5").compareTo(rs.getBigDecimal(4)));
        assertEquals(8, rs.getInt(5));
        assertEquals(5, rs.getInt(6));
        assertEquals(0, rs.getInt(7));
        assertEquals("2024-03-16 00:00:00.0", rs.getTimestamp(8).toString());
        assertEquals("2024-03-16 10:30:00.0", rs.getTimestamp(9).toString());
        assertEquals("L-", rs.getString(10));
    }

    @Test
    public void numbersReadAsTextInOraclesFormAndTypedNumber() throws SQLException
    {
        Statement st = c.createStatement();
        st.execute("CREATE TABLE NUMS (N NUMBER)");
        st.execute("INSERT INTO NUMS VALUES (10), (72140), (7.25)");
        assertEquals("[10/<10>, 72140/<72140>, 7.25/<7.25>]", rows(c.prepareStatement("SELECT N, '<' || NUM.N || '>' FROM NUMS NUM"
                + " WHERE (SELECT 1 FROM DUAL) || NUM.N IS NOT NULL")).toString());
        ResultSet counted = c.prepareStatement("SELECT COUNT(*) FROM NUMS").executeQuery();
        counted.next();
        assertEquals(new BigDecimal(3), counted.getObject(1));
        java.sql.ResultSetMetaData meta = c.prepareStatement("SELECT COUNT(*), LENGTH('ab'), 1, MAX(N) FROM NUMS").executeQuery().getMetaData();
        for (int i = 1; i <= 4; i++) {
            assertEquals(java.sql.Types.NUMERIC, meta.getColumnType(i));
        }
    }

    @Test
    public void dateReadKeepsItsTimeAndFormatsWithUnderscores() throws SQLException
    {
        ResultSet rs = c.createStatement().executeQuery("SELECT TIMESTAMP '2026-12-15 10:20:30' D,"
                + " TO_CHAR(TIMESTAMP '2026-12-15 10:20:30', 'YYYY-MM-DD HH24_MI_SS') F FROM DUAL");
        rs.next();
        assertEquals("2026-12-15 10:20:30.0", new java.sql.Timestamp(rs.getDate("D").getTime()).toString());
        assertEquals("2026-12-15 10_20_30", rs.getString("F"));
    }

    @Test
    public void havingWithoutGroupByFiltersTheRows() throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("SELECT NOM, ID FROM ELEM WHERE TIPO = ? HAVING (SELECT COUNT(*) FROM DET) > ? ORDER BY ID");
        ps.setString(1, "GRU");
        ps.setInt(2, 2);
        assertEquals("[grupo1/2, grupo2/4]", rows(ps).toString());
        ps.setInt(2, 3);
        assertEquals("[]", rows(ps).toString());
    }

    @Test
    public void timeStoredIntoDateKeepsItsWholeSecond() throws SQLException
    {
        c.createStatement().execute("CREATE TABLE STAMP (ID NUMBER(10), D DATE)");
        PreparedStatement ps = c.prepareStatement("INSERT INTO STAMP (ID, D) VALUES (1, ?)");
        ps.setTimestamp(1, java.sql.Timestamp.valueOf("2026-12-15 10:20:30.6"));
        ps.executeUpdate();
        ps = c.prepareStatement("SELECT ID, TO_CHAR(D, 'HH24:MI:SS') FROM STAMP");
        assertEquals("[1/10:20:30]", rows(ps).toString());
    }

    @Test
    public void blobWrittenThroughForUpdateLocator() throws Exception
    {
        c.setAutoCommit(false);
        c.createStatement().execute("CREATE TABLE DOCS (ID NUMBER(10) PRIMARY KEY, DOC BLOB)");
        PreparedStatement ps = c.prepareStatement("INSERT INTO DOCS (ID, DOC) VALUES (?, ?)");
        ps.setLong(1, 7);
        ps.setBlob(2, BLOB.empty_lob());
        ps.executeUpdate();
        ps = c.prepareStatement("SELECT * FROM DOCS WHERE ID=? FOR UPDATE");
        ps.setLong(1, 7);
        OracleResultSet rs = (OracleResultSet) ps.executeQuery();
        rs.next();
        OutputStream os = rs.getBLOB("DOC").getBinaryOutputStream();
        os.write(new byte[] {1, 2, 3});
        os.close();
        c.commit();
        rs = (OracleResultSet) c.createStatement().executeQuery("SELECT DOC FROM DOCS WHERE ID = 7");
        rs.next();
        assertArrayEquals(new byte[] {1, 2, 3}, rs.getBlob(1).getBytes(1, 3));
    }
}
