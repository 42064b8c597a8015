/*
 * Runs one parameterised SQL query that lists change-history rows for a single load id, joining
 * the user table to get each row's NAME and keeping only rows whose COD_AJUSTE is not null, newest
 * ID_HISTORIC first. The caller supplies one argument block through init or the three-argument
 * execute. Execute then releases the previous statement and pooled connection, prepares the
 * statement, binds the id and runs it, and stores the open ResultSet for getResultSet or
 * getResults. The ps0, conndbcenshp and strError fields are shared across these calls, so an
 * instance handles one query at a time.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_LOADS_MODIFICATIONS_RECORD implements IExecutorMethod {

    /**
     * Error text for the latest connection or statement step; openConnections, closeConnections
     * and closeStatements each reset it to empty before appending.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;

    /**
     * Once true, the connection belongs to the caller: openConnections and closeConnections stop
     * getting or freeing pooled connections, and no code sets it back to false.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

    public CENSHP_LOADS_MODIFICATIONS_RECORD() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored. Otherwise closeConnections runs while bSetConnection is still
     * false, so a pooled connection held so far goes back to the pool before the caller's
     * connection replaces it.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    /**
     * One entry per query, and 0 matches setMaxRows(0) in prepare, which under JDBC means no row
     * limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Only this exact name is accepted; the ResultSet is element 1 of the single [name, ResultSet]
     * pair that executeQuerys stores.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENSHP_LOADS_MODIFICATIONS_RECORD"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    /**
     * Defaults to a forward-only cursor; the browse mode goes straight to prepareStatement as the
     * result set type.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * closeStatements must run first: closing the old statement also closes its ResultSet under
     * JDBC, and a pooled connection is returned before prepare takes one again. SQLExceptions
     * become code -1, while query-system exceptions pass through unchanged.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The new method name and arguments are stored only after the old statement is closed, and
     * prepare checks them before any query runs.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * The statement's error text is saved before closeConnections resets strError and is joined
     * back afterwards, so one SQLException carries both failures; ps0 is nulled even when close
     * throws.
     */
    public void closeStatements() throws SQLException {
        strError = new String();

        boolean bError = false;

        try {
            if (ps0 != null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is needed because exactly one query is run; any other count
        // fails with code 6 before a connection is opened.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);

        // The single ? is the load id. DECODE returns CAMPO when ID_MEDIDOR is null; otherwise it
        // returns the DESCRIPCION from CENSHP_MEDIDORES whose ID_INV_MED equals ID_MEDIDOR.
        ps0 = conndbcenshp.prepareStatement("SELECT FEC_HOR_ACT , NAME ,   \t DECODE ( ID_MEDIDOR , NULL , CAMPO , ( SELECT DESCRIPCION FROM CENSHP_MEDIDORES WHERE ID_INV_MED=ID_MEDIDOR ) ) AS CAMPO ,   \t VALOR_ANTERIOR , VALOR_NUEVO   FROM CENSHP_HISTORICO_CARGAS ,   GCSS_USER   WHERE ID_CARGA= ?   AND COD_USUARIO_ACT= USER_ID    AND COD_AJUSTE IS NOT NULL   ORDER BY ID_HISTORIC DESC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        ps0.setMaxRows(0);
    }

    /**
     * Reuses a connection that is already held and asks the pool only when there is none and no
     * caller connection was set; a pool failure returns false with its message in strError instead
     * of throwing.
     */
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenshp == null)
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_LOADS_MODIFICATIONS_RECORD");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * With a caller connection this does nothing and returns true; otherwise it frees the pooled
     * connection and clears the field, even when freeing throws.
     */
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenshp != null)
                    refPool.freeConnection("dbcenshp", "CENSHP_LOADS_MODIFICATIONS_RECORD", conndbcenshp);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenshp = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // The result is built in a local vector and assigned to vResultSet only after
            // executeQuery succeeds, so on failure vResultSet keeps its earlier value.
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = null;

            vQueryArgument = (Vector) vArguments.get(0);

            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // The id arrives as a String, is parsed as a double and then truncated, so "42",
            // "42.0" and "42.9" all bind 42. A non-numeric string throws NumberFormatException,
            // which is reported as code -2.
            ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENSHP_LOADS_MODIFICATIONS_RECORD");
            vResultSetQuery.add(1, ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
