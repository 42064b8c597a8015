/*
 * Finds the ID_SECUENCIAL_ELEMENTOS values of CENBDE_V_ELEMENTOS rows whose NOM_FUNCIONAL equals
 * one string argument, using the dbcenope connection. execute drops the previous statement and
 * pooled connection, checks the arguments, opens, prepares and runs the query, and keeps the open
 * ResultSet under the query name. getResultSet and getResults read that result until the next
 * execute or closeStatements. With a connection from setConnection, the pool is left out and the
 * caller keeps ownership.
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

public class CENOPE_MET_GET_ID_SEC_ELEM implements IExecutorMethod {

    /**
     * Message text of the latest connection or statement step, rebuilt from empty by each one.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * One block per query, which must be a Vector holding the functional name.
     */
    private Vector vArguments = null;
    /**
     * Null before the first successful run; afterwards one Vector pairing the query name with its
     * ResultSet.
     */
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Any pooled connection is released before the caller's one is adopted, since
            // closeConnections ignores the pool once bSetConnection is true.
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        // Needs a prior successful execute; unknown names give code 13.
        if (strQueryName.equals("CENOPE_QRY_GET_ID_SEC_ELEM") == true)
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * closeStatements must run first, freeing the old statement and pooled connection before
     * prepare takes another; SQL errors in these steps become code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        boolean bExecute = false;
        try {
            closeStatements();
            // Prepare objects
            prepare(nBrowseMode);
            // Execute query
            bExecute = executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
        return bExecute;
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Overwrites the arguments given to init, then follows the same steps as execute(int).
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        boolean bExecute = false;
        try {
            // Close statements
            closeStatements();

            // Set method name and arguments values
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            // Prepare objects
            prepare(nBrowseMode);

            // Execute query
            bExecute = executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
        return bExecute;
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Any ResultSet handed out earlier is closed together with the statement.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (ps != null)
                ps.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
                    + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // The statement message is kept aside because closeConnections resets strError; both
        // messages end up in the thrown exception.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError == true || bConnOk == false) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Verify number of argument blocks
        if (vArguments.size() != 1) {
            // There must be exactly one argument block, otherwise code 6, with no connection
            // opened.
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // Open connections
        if (openConnections() == false) {
            throw new SQLException(strError);
        }

        // Prepare statement

        ps = conndbcenope.prepareStatement(
                "SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS WHERE NOM_FUNCIONAL =?", nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        // No row limit; the ResultSet type follows nBrowseMode and is read-only.
        ps.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // Open connection named dbcenope
        if (bSetConnection == false) {
            // A pooled connection is requested only when none is held; a pool exception returns
            // false with the message saved.
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_ID_SEC_ELEM");
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        // Close connection named dbcenope
        if (bSetConnection == false) {
            // The held connection is forgotten even when freeing throws, so a later open asks the
            // pool again.
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ID_SEC_ELEM", conndbcenope);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            // Execute queries
            Vector vResultSetAux = new Vector(1);

            // QUERY CENOPE_QRY_GET_ID_SEC_ELEM
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // Only a block with exactly one value runs; other sizes give code 1.
            if (vQueryArgument.size() == 1) {
                // The name is bound as given, with no numeric parsing; a value that is not a
                // String fails the cast and ends as code -2.
                ps.setString(1, (String) vQueryArgument.get(0));
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_GET_ID_SEC_ELEM");
                vResultSetQuery.add(1, ps.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
            } else
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // Assigned only after the query ran, so a failed run leaves the earlier Vector, whose
            // ResultSet is already closed.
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
