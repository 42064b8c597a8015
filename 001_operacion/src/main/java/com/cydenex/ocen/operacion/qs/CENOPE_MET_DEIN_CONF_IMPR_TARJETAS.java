/*
 * Reads the mandatory flag of the 'FEC_OBL_IMP_TAR' configuration field for one associated node,
 * using a connection from the "dbcenope" pool or one supplied by the caller. Each execute releases
 * the previous statement and pooled connection, validates the single argument block, then opens a
 * connection, prepares the query and runs it. The open ResultSet is stored as a [query name,
 * ResultSet] pair in vResultSet, and getResultSet returns it under that name. When setConnection
 * has supplied a connection, opening and releasing are skipped and that connection stays with the
 * caller.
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

public class CENOPE_MET_DEIN_CONF_IMPR_TARJETAS implements IExecutorMethod {

    private String    strError                 = null;
    private String    strMethodName            = null;
    private Vector    vArguments               = null;
    private Vector    vResultSet               = null;
    /**
     * Set only by setConnection and never cleared, so once set the pool is bypassed for the rest
     * of this object's life.
     */
    private boolean   bSetConnection           = false;


    private PreparedStatement                  ps0                = null;


    private Pool      refPool                             = Pool.getInstance();


    private Connection conndbcenope  = null;



    public CENOPE_MET_DEIN_CONF_IMPR_TARJETAS() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * The current pooled connection is returned before the flag changes; if a connection was
     * already supplied, the new one simply replaces it.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * A single 0 for the single query, consistent with setMaxRows(0), meaning no limit.
     */
    public Vector getMaxNumberOfRecords() {
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Any other name throws code 13. Before a successful execute vResultSet is null.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_DEIN_CONF_IMPR_TARJETAS"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13,strQueryName);

    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Releasing before preparing means each call runs on a freshly obtained pooled connection.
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
     * Arguments are stored only after the old statement is released; if release throws, they are
     * not updated.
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
     * The statement reference is dropped even if its close fails, and the connection is released
     * regardless. Errors from both steps are combined into one SQLException.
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



        // strError is overwritten inside closeConnections, hence the copy and the concatenation
        // afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is required because exactly one query runs; otherwise code 6
        // is thrown before any connection is opened.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }


        // strError carries the pool's message when getConnection threw.
        if (!openConnections()) {
            throw new SQLException(strError);
        }


        // The field code is fixed in the SQL; only the node code is bound.
        ps0 = conndbcenope.prepareStatement("SELECT IND_OBLIGATORIO FROM CENOPE_DEIN_CONFIGURACION WHERE COD_CAMPO = 'FEC_OBL_IMP_TAR' AND COD_NODO_ASOCIADO = ?", 
                                                nBrowseMode, 
                                                ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        // An external connection is never fetched here, so this returns true without touching the
        // pool.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope",  "CENOPE_MET_DEIN_CONF_IMPR_TARJETAS");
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
                    refPool.freeConnection("dbcenope",  "CENOPE_MET_DEIN_CONF_IMPR_TARJETAS", conndbcenope);
                }

            }
            catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even after a failed free, so a stale reference is not reused.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            // Exactly one value is allowed, for the single placeholder; a count such as 0 or 2
            // throws code 1. A non-String value ends as code -2.
            Vector vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            ps0.setString(1, (String)vQueryArgument.get(0));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEIN_CONF_IMPR_TARJETAS");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only on success; a failing query leaves the earlier vResultSet object
            // unchanged.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex) {
            // Codes used: -1 for SQL errors, -2 for any other unexpected exception; argument
            // errors pass through unchanged.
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
