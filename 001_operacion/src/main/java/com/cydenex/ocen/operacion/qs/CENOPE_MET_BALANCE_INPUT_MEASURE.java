/*
 * Runs one read-only query that, for a root section id, lists the balance input measures of that
 * section and of all sections below it, each joined to its measure description. A caller first
 * gives the method name and arguments, either through init or through the execute overloads that
 * take them. execute then closes any earlier statement and connection, prepares the statement on a
 * pooled or caller-supplied connection, binds the id and runs it. getResultSet or getResults
 * return the open ResultSet. The statement, connection and error text are shared fields, so one
 * instance serves one run at a time, and a ResultSet stays usable only until the next execute or
 * closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_BALANCE_INPUT_MEASURE implements IExecutorMethod {

    /**
     * Error text from the last open, close or statement-close step; each of those steps resets it,
     * and prepare and closeStatements put it into the SQLException they throw.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Argument blocks, one per query: here exactly one block holding exactly one String value, the
     * root id_section.
     */
    private Vector vArguments = null;
    /**
     * Null until a run succeeds; after that it is a one-element Vector whose entry is the pair
     * [query name, ResultSet].
     */
    private Vector vResultSet = null;
    /**
     * Set to true once a caller supplies a connection; from then on this class never borrows or
     * frees a pool connection, and closing that connection is left to the caller.
     */
    private boolean bSetConnection = false;
    private PreparedStatement psQuery = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Holds either a connection borrowed from the pool under the name dbcenope, or the caller's
     * connection when bSetConnection is true.
     */
    private Connection conndbcenope = null;

    public CENOPE_MET_BALANCE_INPUT_MEASURE() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored. Any pool connection held so far is returned before the caller's
     * connection replaces it; later calls skip that release because closeConnections does nothing
     * once bSetConnection is true.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns a single entry, 0, the same value prepare passes to setMaxRows.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Reads the ResultSet from the pair built by executeQuerys, so a successful execute must come
     * first; vResultSet is null before that. Any other name gives NameNotFoundException with code
     * 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_BALANCE_INPUT_MEASURE")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    // Obtiene el resultset con todos los datos del componente
    public boolean execute() throws GcqsQuerySystemException {

        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    // Obtiene el resultset con todos los datos del componente
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first ends the previous run: its statement, and with it its ResultSet, is
            // closed and any pool connection is returned before prepare borrows again.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();

        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // Failures from closing or preparing surface as code -1 with the SQLException text.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // The old statement is closed before the new method name and arguments are stored, so
            // a close failure leaves the earlier arguments in place.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (psQuery != null) {
                psQuery.close();
            }
        } catch (SQLException sqlex) {
            strError = (new StringBuilder(String.valueOf(strError))).append("Msg=").append(sqlex.getMessage())
                    .append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState())
                    .append("\r\n").toString();
            bError = true;
        }

        // Cleared even when close threw, so a later call never closes the same statement twice.
        psQuery = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections resets strError, so the saved statement message goes first and any pool
        // message is appended after it.
        strError = strStmtError + strError;
        // With a caller-supplied connection closeConnections always returns true, so only a
        // statement-close failure can throw here.
        if (!bError && bConnOk) {
        } else {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Checked before any connection is taken: this method runs one query, so the caller must
        // pass exactly one argument block, or the call fails with code 6.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        // A failure to borrow a pool connection carries the pool's message from strError.
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // ResultSet 1..1 : CENOPE_QRY_BALANCE_INPUT_MEASURE
        psQuery = conndbcenope
                .prepareStatement(
                        "SELECT bm.id_balance_input_measure, bm.id_section, s.section_name,    s.id_section_father, bm.order_of_measure_in_section,    bm.cod_measure_real, bm.cod_for_measure_real,    bm.level_for_measure_real, bm.cod_measure_manual,    bm.last_balance_value, bm.last_balance_ts,    bm.flag_used_last_balance_value, bm.decimal_number_precision,    m.des_medida AS description, s.order_of_section_in_tree as section_order    FROM cenope_balance_input_measure bm,    cenbdm_medidas m,    (SELECT id_section, NAME AS section_name, id_section_father, order_of_section_in_tree    FROM cenope_balance_section    START WITH id_section = ?    CONNECT BY PRIOR id_section = id_section_father) s    WHERE bm.id_section = s.id_section    AND NVL (bm.cod_measure_manual, bm.cod_measure_real) = m.cod_medida   ORDER BY bm.id_section, bm.order_of_measure_in_section ASC",
                        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // The one placeholder is the root section id. The inner CONNECT BY walks down through
        // id_section_father, so measures of that section and every descendant come back; each is
        // described from cenbdm_medidas by its manual code when set, otherwise its real code
        // (NVL), and rows are sorted by section id, then position in the section.
        psQuery.setMaxRows(0); // No limit

    }

    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        // Reuses a connection already held, borrows only when none is held, and never borrows when
        // the caller supplied one.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BALANCE_INPUT_MEASURE");
                }
            } catch (Exception excp) {
                strError = (new StringBuilder(String.valueOf(strError))).append("Msg=").append(excp.getMessage())
                        .append("\r\n").toString();
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_BALANCE_INPUT_MEASURE", conndbcenope);
                }
            } catch (Exception excp) {
                strError = (new StringBuilder(String.valueOf(strError))).append("Msg=").append(excp.getMessage())
                        .append("\r\n").toString();
                bOk = false;
            }
            // Dropped even when freeing threw, so the next open borrows a new connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Binds the id, runs the query and replaces vResultSet only on success. Error codes:
     * SQLException -1, wrong value count 1, any other exception -2, such as a value that is not a
     * String or not numeric.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vQueryArgument = null;
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = null;

            // Recoge los valores de las sentencias preparadas y result sets
            // Query: CENOPE_QRY_BALANCE_INPUT_MEASURE
            vQueryArgument = (Vector) vArguments.get(0);
            // Revisa el número de argumentos de la query
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // Argumento 1 numérico largo: id_section
            psQuery.setLong(1, (new Double(((String) vQueryArgument.get(0)))).longValue());

            // The id bound above is parsed as a Double and truncated to long, so "12" and "12.9"
            // both bind 12.
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_BALANCE_INPUT_MEASURE");
            // The ResultSet stays open, tied to psQuery, until closeStatements runs.
            vResultSetQuery.add(1, psQuery.executeQuery());

            // ResultSets para query CENOPE_QRY_BALANCE_INPUT_MEASURE
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after the query ran, so a failed run leaves the earlier Vector in
            // place.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
