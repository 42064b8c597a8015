/*
 * Computes four hour totals for one identifier over a date range and returns them in a single
 * result row. The caller supplies one argument block of three strings (identifier, start date, end
 * date as YYYY-MM-DD), then calls execute. prepare fills a 28-slot SQL template and prepares it on
 * a database connection, which comes from the pool or from setConnection. executeQuerys runs it
 * and stores the ResultSet under its query name, where getResultSet and getResults read it.
 * Callers must call closeStatements when done: it closes the statement, which also closes its
 * result set, and returns any pool connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * An instance holds at most one prepared statement, one pool connection and one result vector at a
 * time; each execute closes the previous statement and connection before building new ones.
 */
public class CENOPE_MET_PADICC_GET_HORAS_DISP_TECNICA implements IExecutorMethod {

    /**
     * Error report.
     */
    private String strError = null;
    /**
     * Method name to be executed.
     */
    private String strMethodName = null;
    /**
     * Vector of argument blocks. Each block is a vector holding the arguments
     * of one query.
     */
    private Vector vArguments = null;
    /**
     * Vector of result sets. Each result set is represented by a vector which
     * first element is the name of the executed query. The second element will
     * be the result set. The first element of the vector (position 0) represents
     * the first result set (the first query in the method), and so on.
     */
    private Vector vResultSet = null;
    /**
     * Indicates if the persistent connection(s) is (are) indicated by the
     * developer, or if it (they) will be asked for.
     *
     * @see isf.domain.gcqs.IExecutorMethod#setConnection(Connection)
     */
    private boolean bSetConnection = false;
    /**
     * Statement object for sending sql statement to the DBMS.
     */
    private PreparedStatement ps = null;
    /**
     * Pool. It is not used while a connection indicated by the developer is
     * set (see IExecutorMethod.setConnection(connection)).
     *
     * @see isf.domain.gcqs.IExecutorMethod#setConnection(Connection)
     */
    private Pool refPool = Pool.getInstance();
    /**
     * Connection object (persistent) (connection to database dbcenope). It maybe
     * replaced by the connection object (persistent) indicated by the developer
     * (see IExecutorMethod.setConnection(connection)).
     *
     * @see isf.domain.gcqs.IExecutorMethod#setConnection(Connection)
     */
    private Connection conndbcenope = null;

    /**
     * Only the method name and argument blocks are kept; the user, profile, language and country
     * parameters are not stored.
     */
    public void init(String strMethodName, Vector vArguments, long lCodUser, String strUSERNAME, long lCodProfile, String strIdLanguage, String strIdCountry) {
        this.strMethodName = strMethodName;
        this.vArguments = vArguments;
    }

    public void setConnection(Connection dbcenopepersistent) {
        // A null connection is ignored, so the instance keeps using the pool.
        if (dbcenopepersistent != null) {
            // This runs while bSetConnection is still false, so a connection already taken from
            // the pool is handed back before it is replaced.
            closeConnections();
            this.conndbcenope = dbcenopepersistent;
            // From here on openConnections and closeConnections skip the pool for this instance,
            // so the caller owns the connection's lifetime.
            this.bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // A single 0 entry, matching the setMaxRows(0) call in prepare, where JDBC treats zero as
        // no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // vResultSet starts null, so this needs a prior successful execute; any other query name
        // gets code 13.
        if (strQueryName.equals("CENOPE_QRY_PADICC_GET_HORAS_DISP_TECNICA")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        // Forward-only is the default cursor type; prepare passes it to prepareStatement.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int numberType) throws GcqsQuerySystemException {
        try {
            // Closing first frees the previous statement and pool connection, which invalidates
            // any ResultSet handed out by an earlier execute.
            this.closeStatements();
            this.prepare(numberType);
            return executeQuerys();
        } catch (GcqsQuerySystemException gqsex) {
            throw gqsex;
        } catch (SQLException sqlex) {
            // JDBC failures from closing or preparing are reported to the caller as code -1 with
            // the exception text.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
    }

    public boolean execute(String strMethodName, Vector vArguments) throws GcqsQuerySystemException {
        return this.execute(strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethodName, Vector vArguments, int numberType) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            // Unlike the one-argument execute, this replaces the name and argument blocks set by
            // init before preparing.
            this.strMethodName = strMethodName;
            this.vArguments = vArguments;
            this.prepare(numberType);
            return executeQuerys();
        } catch (GcqsQuerySystemException gqsex) {
            throw gqsex;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
    }

    public Vector getResults() {
        // Returns the stored vector itself, laid out as the vResultSet field comment describes, or
        // null before any execute.
        return this.vResultSet;
    }

    public void closeStatements() throws SQLException {
        // strError is rebuilt on each call, so it only describes the failures of this close.
        strError = new String();
        boolean bError = false;
        try {
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // ps is cleared even when close failed, so a failed statement is never closed twice.
        ps = null;
        // closeConnections resets strError, so the statement error is saved here and put back in
        // front of the connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // The connection has already been released when this throws, so a close failure never
        // leaves a pool connection held.
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     * Doubles the single quotes of a value so it stays inside an SQL string
     * literal.
     */
    private static String escapeLiteral(String value) {
        // A null value passes through, and the concatenation at the call sites renders it as the
        // text null inside the TO_DATE literal; for example O'B becomes O''B.
        return value == null ? null : value.replace("'", "''");
    }

    private void prepare(int numberType) throws SQLException, GcqsQuerySystemException {
        // One argument block per query is required, and this method has exactly one query; a
        // mismatch gets code 6.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        // The connection is opened before the block is checked, so a code 1 error still leaves it
        // held until the next closeStatements.
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        // Index 0 is the identifier, used both as the START WITH element and as COD_NODO_ASOCIADO;
        // indices 1 and 2 are the range start and end.
        Vector vQueryArgument = (Vector)vArguments.get(0);
        if (vQueryArgument.size() != 3) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        }
        // Each assignment below leaves this false, so a non-String argument gets code 12 from the
        // catch at the end.
        boolean bArrayExpected = false;
        try {
            // Four scalar subqueries from DUAL each sum VAL.VALOR for incidences with the given
            // node and values dated in the range. The GN columns use concepts 2, 4, 6 and 10 and
            // the CTR columns use 1, 3, 5 and 9. TABLA holds the calendar days of the ancestor
            // chain from the element whose NUM_NIVEL is the highest among chain members that have
            // calendar rows. The A columns outer-join it and keep dates that are absent or not
            // FESTIVO = 1; the B columns inner-join only FESTIVO = 1 days. Example: value 3 on a
            // FESTIVO = 1 day and 5 on an uncalendared day give GN_A 5 and GN_B 3. No matching
            // rows yields NULL, not 0.
            PatternTemplateSQL ptSQL = new PatternTemplateSQL("SELECT " +
            "   (SELECT SUM(VAL.VALOR) " +
            "   FROM CENOPE_INTE_CONCEPTOS CON, CENOPE_INTE_CONCEPTOS_VALORES VAL, CENOPE_ININ_INCIDENCIAS ININ, " +
            "   (SELECT LAB.DIA, lab.festivo " +
            "   FROM CENBDT_CALENDARIO_LABORAL LAB, " +
            "   (SELECT ID_SECUENCIAL_ELEMENTOS, NUM_NIVEL " +
            "   FROM CENBDE_ELEMENTOS " +
            "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
            "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ELEMENTOS, " +
            "   (SELECT MAX (ELEMENTOS.NUM_NIVEL) AS NIVEL " +
            "   FROM CENBDT_CALENDARIO_LABORAL CAL, " +
            "   (SELECT ID_SECUENCIAL_ELEMENTOS, NUM_NIVEL " +
            "   FROM CENBDE_ELEMENTOS " +
            "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
            "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ELEMENTOS " +
            "   WHERE CAL.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) MAX " +
            "   WHERE LAB.DIA BETWEEN ? AND ? " +
            "   AND LAB.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
            "   AND ELEMENTOS.NUM_NIVEL = MAX.NIVEL) TABLA " +
            "   WHERE VAL.ID_INTE_CONCEPTO = CON.ID_INTE_CONCEPTO AND ININ.ID_INCIDENCIA = VAL.ID_ININ_INCIDENCIA " +
            "   AND ININ.COD_NODO_ASOCIADO = ? AND CON.ID_INTE_CONCEPTO IN (2,4,6,10) " +
            "   AND VAL.FECHA BETWEEN ? AND ? " +
            "   AND TABLA.DIA(+) = VAL.FECHA AND (TABLA.FESTIVO IS NULL OR TABLA.FESTIVO <> 1)) AS HORAS_GN_A, " +
            "   (SELECT SUM(VAL.VALOR) " +
            "   FROM CENOPE_INTE_CONCEPTOS CON, CENOPE_INTE_CONCEPTOS_VALORES VAL, CENOPE_ININ_INCIDENCIAS ININ, " +
            "   (SELECT LAB.DIA, lab.festivo " +
            "   FROM CENBDT_CALENDARIO_LABORAL LAB, " +
            "   (SELECT ID_SECUENCIAL_ELEMENTOS, NUM_NIVEL " +
            "   FROM CENBDE_ELEMENTOS " +
            "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
            "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ELEMENTOS, " +
            "   (SELECT MAX (ELEMENTOS.NUM_NIVEL) AS NIVEL " +
            "   FROM CENBDT_CALENDARIO_LABORAL CAL, " +
            "   (SELECT ID_SECUENCIAL_ELEMENTOS, NUM_NIVEL " +
            "   FROM CENBDE_ELEMENTOS " +
            "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
            "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ELEMENTOS " +
            "   WHERE CAL.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) MAX " +
            "   WHERE LAB.DIA BETWEEN ? AND ? " +
            "   AND LAB.FESTIVO = 1 " +
            "   AND LAB.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
            "   AND ELEMENTOS.NUM_NIVEL = MAX.NIVEL) TABLA " +
            "   WHERE VAL.ID_INTE_CONCEPTO = CON.ID_INTE_CONCEPTO AND ININ.ID_INCIDENCIA = VAL.ID_ININ_INCIDENCIA " +
            "   AND ININ.COD_NODO_ASOCIADO = ? AND CON.ID_INTE_CONCEPTO IN (2,4,6,10) " +
            "   AND VAL.FECHA BETWEEN ? AND ? " +
            "   AND TABLA.DIA = VAL.FECHA) AS HORAS_GN_B, " +
            "  (SELECT SUM(VAL.VALOR) " +
            "  FROM CENOPE_INTE_CONCEPTOS CON, CENOPE_INTE_CONCEPTOS_VALORES VAL, CENOPE_ININ_INCIDENCIAS ININ, " +
            "   (SELECT LAB.DIA, lab.festivo " +
            "   FROM CENBDT_CALENDARIO_LABORAL LAB, " +
            "   (SELECT ID_SECUENCIAL_ELEMENTOS, NUM_NIVEL " +
            "   FROM CENBDE_ELEMENTOS " +
            "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
            "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ELEMENTOS, " +
            "   (SELECT MAX (ELEMENTOS.NUM_NIVEL) AS NIVEL " +
            "   FROM CENBDT_CALENDARIO_LABORAL CAL, " +
            "   (SELECT ID_SECUENCIAL_ELEMENTOS, NUM_NIVEL " +
            "   FROM CENBDE_ELEMENTOS " +
            "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
            "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ELEMENTOS " +
            "   WHERE CAL.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) MAX " +
            "   WHERE LAB.DIA BETWEEN ? AND ? " +
            "   AND LAB.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
            "   AND ELEMENTOS.NUM_NIVEL = MAX.NIVEL) TABLA " +
            "   WHERE VAL.ID_INTE_CONCEPTO = CON.ID_INTE_CONCEPTO AND ININ.ID_INCIDENCIA = VAL.ID_ININ_INCIDENCIA " +
            "   AND ININ.COD_NODO_ASOCIADO = ? AND CON.ID_INTE_CONCEPTO IN (1,3,5, 9) " +
            "   AND VAL.FECHA BETWEEN ? AND ? " +
            "   AND TABLA.DIA(+) = VAL.FECHA AND (TABLA.FESTIVO IS NULL OR TABLA.FESTIVO <> 1)) AS HORAS_CTR_A, " +
            "   (SELECT SUM(VAL.VALOR) " +
            "   FROM CENOPE_INTE_CONCEPTOS CON, CENOPE_INTE_CONCEPTOS_VALORES VAL, CENOPE_ININ_INCIDENCIAS ININ, " +
            "   (SELECT LAB.DIA, lab.festivo " +
            "   FROM CENBDT_CALENDARIO_LABORAL LAB, " +
            "   (SELECT ID_SECUENCIAL_ELEMENTOS, NUM_NIVEL " +
            "   FROM CENBDE_ELEMENTOS " +
            "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
            "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ELEMENTOS, " +
            "   (SELECT MAX (ELEMENTOS.NUM_NIVEL) AS NIVEL " +
            "   FROM CENBDT_CALENDARIO_LABORAL CAL, " +
            "   (SELECT ID_SECUENCIAL_ELEMENTOS, NUM_NIVEL " +
            "   FROM CENBDE_ELEMENTOS " +
            "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
            "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ELEMENTOS " +
            "   WHERE CAL.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) MAX " +
            "   WHERE LAB.DIA BETWEEN ? AND ? " +
            "   AND LAB.FESTIVO = 1 " +
            "   AND LAB.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
            "   AND ELEMENTOS.NUM_NIVEL = MAX.NIVEL) TABLA " +
            "   WHERE VAL.ID_INTE_CONCEPTO = CON.ID_INTE_CONCEPTO AND ININ.ID_INCIDENCIA = VAL.ID_ININ_INCIDENCIA " +
            "   AND ININ.COD_NODO_ASOCIADO = ? AND CON.ID_INTE_CONCEPTO IN (1,3,5,9) " +
            "   AND VAL.FECHA BETWEEN ? AND ? " +
            "   AND TABLA.DIA = VAL.FECHA) AS HORAS_CTR_B " +
            "   FROM DUAL");
            // Slots follow the 28 placeholders in text order, seven per subquery: two element ids,
            // the calendar range, the node, and the value range. Slots 0 to 6 serve HORAS_GN_A, 7
            // to 13 HORAS_GN_B, 14 to 20 HORAS_CTR_A and 21 to 27 HORAS_CTR_B. The third argument
            // is 0 for the identifier and 1 for the date expressions.
            bArrayExpected = false;
            ptSQL.setArgument(0, (String)vQueryArgument.get(0), 0);
            bArrayExpected = false;
            ptSQL.setArgument(1, (String)vQueryArgument.get(0), 0);
            bArrayExpected = false;
            // Dates are written into the SQL as TO_DATE text after quote doubling, so a value not
            // in YYYY-MM-DD form makes the query fail in the database rather than here.
            ptSQL.setArgument(2, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(3, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(4, (String)vQueryArgument.get(0), 0);
            bArrayExpected = false;
            ptSQL.setArgument(5, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(6, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(7, (String)vQueryArgument.get(0), 0);
            bArrayExpected = false;
            ptSQL.setArgument(8, (String)vQueryArgument.get(0), 0);
            bArrayExpected = false;
            ptSQL.setArgument(9, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(10, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(11, (String)vQueryArgument.get(0), 0);
            bArrayExpected = false;
            ptSQL.setArgument(12, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(13, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(14, (String)vQueryArgument.get(0), 0);
            bArrayExpected = false;
            ptSQL.setArgument(15, (String)vQueryArgument.get(0), 0);
            bArrayExpected = false;
            ptSQL.setArgument(16, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(17, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(18, (String)vQueryArgument.get(0), 0);
            bArrayExpected = false;
            ptSQL.setArgument(19, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(20, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(21, (String)vQueryArgument.get(0), 0);
            bArrayExpected = false;
            ptSQL.setArgument(22, (String)vQueryArgument.get(0), 0);
            bArrayExpected = false;
            ptSQL.setArgument(23, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(24, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(25, (String)vQueryArgument.get(0), 0);
            bArrayExpected = false;
            ptSQL.setArgument(26, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(27, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            try {
                // No parameters are bound on ps afterwards, so the text from getCompleteForm is
                // what runs; numberType picks the cursor type and the result set is read-only.
                ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), numberType, ResultSet.CONCUR_READ_ONLY);
                ps.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                // An incomplete template becomes an SQLException, which the execute methods report
                // as code -1.
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ccex) {
            // Code 11 would mean an array was expected, code 12 a primitive value.
            throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Open the necessary connections for execute the methods. The connections
     * are obtained from the domain class manager pool.
     *
     * @return boolean true if the connections were correctly open, false
     * on the contrary.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        // A developer-supplied connection is used as is, and a pool connection already held is
        // reused rather than fetched again.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_GET_HORAS_DISP_TECNICA");
                }
            } catch (Exception excp) {
                // The failure is only recorded here; prepare turns the false result into an
                // SQLException carrying this text.
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Close the necessary connections for execute the methods. The connections
     * belong to the domain class manager pool.
     *
     * @return boolean true if the connections were correctly close, false on the
     * contrary.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        // A connection given through setConnection is never freed here; the caller closes it.
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_GET_HORAS_DISP_TECNICA", conndbcenope);
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // The reference is dropped even if freeConnection threw, so the next openConnections
            // asks the pool for a new connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Execute the querys associated with the requested method.
     *
     * @return boolean If true, the queries has been correctly executed, false
     * on the contrary.
     * @exception GcqsQuerySystemException. Raised if the execution of the
     * query fails.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // The outer vector has one entry, a two-element vector of query name and ResultSet,
            // which is the index getResultSet reads.
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery;
                vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_PADICC_GET_HORAS_DISP_TECNICA");
                vResultSetQuery.add(1, ps.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
            // vResultSet is replaced only after executeQuery returns, so on failure it keeps the
            // earlier entry, whose result set was closed with its statement.
            vResultSet = vResultSetAux;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            // Failures other than SQLException are reported as code -2, kept apart from JDBC
            // errors at -1.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
        // The method only returns true; every failure is reported through an exception instead.
        return true;
    }
}
