/*
 * Looks up every row of CENOPE_PTCC_VERSIONES_LAA for one ID_PERM_TRABAJO value and returns the
 * live ResultSet through IExecutorMethod. execute first calls closeStatements to release the old
 * statement and pooled connection. Then prepare checks the block count and prepares the fixed SQL,
 * and executeQuerys checks, parses and binds the single argument before running it. The connection
 * comes from the shared pool unless setConnection supplied one; bSetConnection then stops this
 * class from fetching or freeing it. strError carries failure text from the open and close helpers
 * into the exceptions they cause.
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

public class CENOPE_MET_PTCC_VERSIONES_LAA
  implements IExecutorMethod 
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * After setConnection this stays true, so pool handling is skipped for the rest of the
     * object's life.
     */
    private boolean bSetConnection = false;
    private PreparedStatement statement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;
    

    public CENOPE_MET_PTCC_VERSIONES_LAA() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, 
                     String strUserName, long lProfileId, String strLanguage, 
                     String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (null != conn) {
            // Frees any pooled connection first; if one was already injected this does nothing and
            // the old one is only replaced.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_VERSIONES_LAA")) {
            // Read only after a successful execute, since vResultSet is null before that; index 1
            // of the stored pair is the ResultSet.
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // JDBC closes a statement's ResultSet along with it, so results from the previous run
            // become unreadable here.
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

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            // These arguments replace the ones from init and are reused by later execute calls
            // that take no arguments.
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
     * statement is nulled even if close fails.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (null != statement) {
                statement.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + 
                        ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        statement = null;
        // closeConnections clears strError, so the statement message is kept here and joined back
        // in front.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // One argument block per query and one query here; any other count gives code 6 before a
        // connection is opened.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        // The placeholder is bound only in executeQuerys, so if the count check there fails, this
        // statement and its connection stay held until the next closeStatements.
        statement = 
                conndbcenope.prepareStatement("SELECT * FROM CENOPE_PTCC_VERSIONES_LAA " + 
                                              "   WHERE ID_PERM_TRABAJO =?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means no limit on rows.
        statement.setMaxRows(0);
    }



    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        // An injected connection is never replaced; a pooled one is fetched only when none is
        // held.
        if (!bSetConnection) {
            try {
                if (null == conndbcenope) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_VERSIONES_LAA");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        // A caller-injected connection is left open for the caller to close.
        if (!bSetConnection) {
            try {
                if (null != conndbcenope) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_VERSIONES_LAA", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Dropped even if freeing failed, so this object does not reuse it.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
                Vector vQueryArgument = (Vector) vArguments.get(0);
                // The block must hold exactly the one ID_PERM_TRABAJO value, else code 1.
                if (vQueryArgument.size() != 1) {
                    throw new GcqsQuerySystemException(1, "Invalid number of arguments");
                }
                // The String is parsed as a double and truncated to long, so "42" and "42.9" both
                // bind 42; a non-numeric or non-String value ends as code -2.
                statement.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_PTCC_VERSIONES_LAA");
                vResultSetQuery.add(1, statement.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
            // Stored only after the query succeeds, so a failed run keeps the previous vector.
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
