/*
 * Runs one query on dbcenope that binds two date strings and returns a single row whose cuenta
 * column is null, exposing it under the name CENOPE_EST_USO_OPE_NULO. Each execute closes the
 * previous statement and pooled connection. prepare checks for one argument block, opens a
 * connection and builds the statement, and executeQuerys binds the dates and stores the [name,
 * ResultSet] pair in vResultSet. After setConnection, a caller-owned connection is used and is
 * never released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 *  CENOPE_EST_USO_OPE_NULO.
 */
public class CENOPE_EST_USO_OPE_NULO implements IExecutorMethod {
    /**
     *  strError.
     */
    private String strError;
    /**
     *  strMethodName.
     */
    private String strMethodName;
    /**
     *  vArguments.
     */
    private Vector vArguments;
    /**
     *  vResultSet.
     */
    private Vector vResultSet;
    /**
     *  bSetConnection.
     */
    private boolean bSetConnection;
    /**
     *  psNulo.
     */
    private PreparedStatement psNulo;
    /**
     *  refPool.
     */
    private Pool refPool;
    /**
     *  conndbcenope.
     */
    private Connection conndbcenope;

    /**
     *  Constructor.
     */
    public CENOPE_EST_USO_OPE_NULO() {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        psNulo = null;
        // Only the pool reference is obtained here; no connection is taken until execute runs.
        refPool = Pool.getInstance();
        conndbcenope = null;
    }

    /**
     *  init.
     *
     *  @param strMethod String
     *  @param vArgumentValues Vector
     *  @param lUserId long
     *  @param strUserName String
     *  @param lProfileId long
     *  @param strLanguage String
     *  @param strCountry String
     */
    public void init(final String strMethod,
            final Vector vArgumentValues,
            final long lUserId,
            final String strUserName,
            final long lProfileId,
            final String strLanguage,
            final String strCountry) {
        strMethodName = strMethod;
        // Only the method name and argument block are kept; nothing is opened until execute runs.
        vArguments = vArgumentValues;
    }

    /**
     *  setConnection.
     *
     *  @param conn Connection
     */
    public void setConnection(final Connection conn) {
        if (conn != null) {
            // Runs before the flag is set, so a pooled connection is handed back first; after
            // that, closeConnections leaves the caller's connection alone.
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
         }
    }

    /**
     * getMaxNumberOfRecords.
     *
     * @return Vector
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        // A single zero, matching the single query.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     *  getResultSet.
     *
     *  @param strQueryName String
     *
     *  @return ResultSet
     *
     *  @exception NameNotFoundException
     */
    public ResultSet getResultSet(final String strQueryName)
    throws NameNotFoundException {
        // The one pair in vResultSet holds the ResultSet at index 1. Before a successful execute,
        // vResultSet is null and this ends in a NullPointerException.
        if (strQueryName.equals("CENOPE_EST_USO_OPE_NULO")) {
            return (ResultSet) (((Vector)vResultSet.get(0)).get(1));
        }

        // Any other name is reported with code 13.
        throw new NameNotFoundException(13L, strQueryName);
    }

    /**
     *  execute.
     *
     *  @return boolean
     *
     *  @exception GcqsQuerySystemException
     */
    public boolean execute()
    throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *  execute.
     *
     *  @param nBrowseMode int
     *
     *  @return boolean
     *
     *  @exception GcqsQuerySystemException
     */
    public boolean execute(final int nBrowseMode)
    throws GcqsQuerySystemException {
        try {
            // Closing the old statement also closes its result set and hands back any pooled
            // connection, so earlier results are no longer readable.
            closeStatements();
            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // SQL failures from closing or preparing are wrapped with code -1.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     *  execute.
     *
     *  @param strMethod String
     *  @param vArgumentsParam Vector
     *
     *  @return boolean
     *
     *  @exception GcqsQuerySystemException
     */
    public boolean execute(final String strMethod,
            final Vector vArgumentsParam)
    throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *  execute.
     *
     *  @param strMethod String
     *  @param vArgumentsParam Vector
     *  @param nBrowseMode int
     *
     *  @return boolean
     *
     *  @exception GcqsQuerySystemException
     */
    public boolean execute(final String strMethod,
            final Vector vArgumentsParam,
            final int nBrowseMode)
    throws GcqsQuerySystemException {
        try {
            closeStatements();
             strMethodName = strMethod;
             // The new arguments take effect only if the old statement closed without error.
             vArguments = vArgumentsParam;
             prepare(nBrowseMode);

             return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     *  getResults.
     *
     *  @return Vector
     */
    public Vector getResults() {
        // Returns the live vector; its ResultSet stays open until the next execute or
        // closeStatements.
        return vResultSet;
    }

    /**
     *  closeStatements.
     *
     *  @exception SQLException
     */
    public void closeStatements()
    throws SQLException {
        strError = new String();

        boolean bError = false;

        // The field below is cleared even if close fails.
        try {
            if (psNulo != null) {
                psNulo.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        psNulo = null;

        // closeConnections resets strError, so the statement message is saved first and put in
        // front of any pool message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || (!bConnOk)) {
            throw new SQLException(strError);
        }
    }

    /**
     *  prepare.
     *
     *  @param nBrowseMode int
     *
     *  @exception SQLException
     *  @exception GcqsQuerySystemException
     */
    private void prepare(final int nBrowseMode)
    throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is allowed; any other count gives code 6.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        // The failure text comes from openConnections through strError.
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // Always yields a null count; the two dates are only bound, not used
        psNulo = conndbcenope.prepareStatement("SELECT cuenta " +
                                               " FROM (SELECT NULL AS cuenta, ? , ? " +
                                               " FROM dual)", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // Under JDBC, zero means no row limit.
        psNulo.setMaxRows(0);
    }

    /**
     *  openConnections.
     *
     *  @return boolean
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                // Taken from the pool only when no external connection was set and none is already
                // held.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_EST_USO_OPE_NULO");
                }
            } catch (Exception excp) {
                // The message is recorded and false returned, which makes prepare throw with this
                // text.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     *  closeConnections.
     *
     *  @return boolean
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        // Only pooled connections are handed back; an external connection stays with its caller.
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_EST_USO_OPE_NULO", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even if the release failed, so the next execute takes a new connection.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     *  executeQuerys.
     *
     *  @return boolean
     *
     *  @exception GcqsQuerySystemException
     */
    private boolean executeQuerys()
    throws GcqsQuerySystemException {
        try {
            // Built locally and assigned to vResultSet only after the query has run.
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector) vArguments.get(0);

            // The block must hold exactly two date strings; any other size gives code 1.
            if (vQueryArgument.size() != 2) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Both strings are parsed by DateConverse and bound as java.sql.Date. A non-String
            // element gives a ClassCastException, which is reported with code -2.
            psNulo.setDate(1, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            psNulo.setDate(2, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_EST_USO_OPE_NULO");
            // The stored pair is [name, ResultSet]; getResultSet reads it by position.
            vResultSetQuery.add(1, psNulo.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            // Database failures while binding or running are reported with code -1.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Anything else, such as a cast or date parsing failure, is reported with code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
