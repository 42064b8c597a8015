/*
 * Runs one parameterized SELECT on a connection from the "dbcenope" pool and returns the field
 * code, mandatory flag and lock column of each configuration row for a given associated node.
 * Arguments come from init or from the three-argument execute. Each execute first closes the
 * previous statement and gives back the pooled connection, then opens a connection, prepares the
 * statement and runs it. The open ResultSet is kept in vResultSet as a [query name, ResultSet]
 * pair inside a one-element Vector, and getResultSet reads it by that name. A connection handed in
 * through setConnection is never fetched or freed here.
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

public class CENOPE_MET_DEIN_CONFIG_CAMPOS implements IExecutorMethod {

    private String    strError                 = null;
    private String    strMethodName            = null;
    private Vector    vArguments               = null;
    private Vector    vResultSet               = null;
    /**
     * Only setConnection sets this, and it never goes back to false, so from then on
     * openConnections and closeConnections skip the pool and the caller owns the connection.
     */
    private boolean   bSetConnection           = false;


    private PreparedStatement                  ps0                = null;


    private Pool      refPool                             = Pool.getInstance();


    private Connection conndbcenope  = null;



    public CENOPE_MET_DEIN_CONFIG_CAMPOS() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * closeConnections runs before the flag is set, so a pooled connection held so far is returned
     * first; a null argument changes nothing.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * One entry per query; 0 matches setMaxRows(0) in prepare, which JDBC treats as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * vResultSet stays null until the first successful execute; the ResultSet is the second
     * element of the single pair.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_DEIN_CONFIG_CAMPOS"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13,strQueryName);

    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The order matters: the old statement and pooled connection are released before prepare opens
     * a new connection. SQL errors are wrapped with code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw(ex);
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * closeStatements runs before the new method name and arguments are stored, so a failure there
     * leaves the previous arguments in place.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw(ex);
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * ps0 is nulled even when close fails, and the connection is still released. Both failures end
     * up in one SQLException message.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (ps0 != null) {
                ps0.close();
            }

        }
        catch(SQLException sqlex2) {
            strError += "Msg=" + sqlex2.getMessage() + ", Error code=" + sqlex2.getErrorCode() + ", State=" + sqlex2.getSQLState() + "\r\n";
            bError = true;
        }

        ps0 = null;



        // closeConnections resets strError, so the statement error is saved here and put back in
        // front of any connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // vArguments must hold exactly one block, one per query. For example, a Vector holding a
        // single Vector with the node code passes this check.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }


        if (!openConnections()) {
            throw new SQLException(strError);
        }


        ps0 = conndbcenope.prepareStatement("SELECT COD_CAMPO, IND_OBLIGATORIO, OPTIMIST_LOCK       FROM CENOPE_DEIN_CONFIGURACION         WHERE COD_NODO_ASOCIADO = ?", 
                                                nBrowseMode, 
                                                ResultSet.CONCUR_READ_ONLY);
        // 0 means no row limit.
        ps0.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        // With an external connection this returns true at once and leaves strError empty.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope",  "CENOPE_MET_DEIN_CONFIG_CAMPOS");
                }

            }
            catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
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
                    refPool.freeConnection("dbcenope",  "CENOPE_MET_DEIN_CONFIG_CAMPOS", conndbcenope);
                }

            }
            catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeConnection threw, so the next openConnections asks the pool for
            // a fresh connection.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            // The block must hold exactly one value. It is cast to String and bound to the node
            // placeholder; a value of another type fails the cast and is reported with code -2.
            Vector vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            ps0.setString(1, (String)vQueryArgument.get(0));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEIN_CONFIG_CAMPOS");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // vResultSet is replaced only after the query has run.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch(GcqsQuerySystemException ex) {
            throw(ex);
        }
        catch(Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
