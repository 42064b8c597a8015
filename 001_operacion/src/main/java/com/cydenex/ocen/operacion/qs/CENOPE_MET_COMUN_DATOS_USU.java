/*
 * Looks up user details for two string keys and hands back the open ResultSet under
 * "CENOPE_QRY_COMUN_DATOS_USU", with a code taken from one user view and a description from
 * another. Each execute closes the previous statement and pooled connection, then prepare checks
 * for one argument block, opens a connection and builds the statement, and executeQuerys binds the
 * two keys and runs it. The connection comes from the shared Pool under "dbcenope" unless
 * setConnection supplied one, and strError carries failure text from the open and close helpers
 * into the thrown SQLException.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COMUN_DATOS_USU implements isf.domain.gcqs.IExecutorMethod
{

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true the pool is bypassed for good and the caller owns the connection.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps = null;

    private Pool refPool = Pool.getInstance();
    private java.sql.Connection conndbcenope = null;


    public CENOPE_MET_COMUN_DATOS_USU() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * This method Adds a pre-stablished connection to the query.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            // Done before the flag is set, because closeConnections ignores the pool once
            // bSetConnection is true.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new java.lang.Integer(0));

        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // vResultSet holds a single name and ResultSet pair; other names raise code 13.
        if (strQueryName.equals("CENOPE_QRY_COMUN_DATOS_USU"))
            return(ResultSet)((Vector)vResultSet.get(0)).get(1);
        else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the statement here also closes the ResultSet from an earlier call.
            this.closeStatements();
            this.prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException excp) {
            // Rethrown unchanged so its own code survives.
            throw excp;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.strMethodName = strMethod;
            // Replaces the values given to init before prepare checks them.
            this.vArguments = vArgumentsParam;

            this.prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException excp) {
            throw excp;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closes the prepared statement and releases the pooled connection.
     *
     * @exception SQLException If closing the statement or the connection fails
     */
    public void closeStatements() throws SQLException {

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
        ps = null;

        String strStmtError = strError;
        // closeConnections resets strError, so the statement message is saved first and prefixed
        // to it.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block, matching the single query.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }

		// The two views share no join column; each placeholder filters one of them, so the result
		// pairs every CENBDT_V_USUARIOS_CL row with DESCRIPCION equal to the first key with every
		// CENBDT_V_USUARIOS_LD row with CODIGO equal to the second, giving one row when each
		// matches once and none when either matches nothing.
		ps = conndbcenope.prepareStatement("SELECT CENBDT_V_USUARIOS_CL.CODIGO AS COD_USUARIO_MS  , " +
			"  CENBDT_V_USUARIOS_LD.DESCRIPCION AS DES_USUARIO_MS " +
			"  FROM CENBDT_V_USUARIOS_CL " +
			"  , CENBDT_V_USUARIOS_LD " +
			"  WHERE CENBDT_V_USUARIOS_CL.DESCRIPCION = ? " +
			"     AND CENBDT_V_USUARIOS_LD.CODIGO = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit.
		ps.setMaxRows(0);

    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                // Reuses a connection still held from an earlier call.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_COMUN_DATOS_USU");
                }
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

        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope","CENOPE_MET_COMUN_DATOS_USU",conndbcenope);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the next open fetches a new one.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {

            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);

            // Exactly two values, bound in order as strings; an element that is not a String
            // throws ClassCastException, reported as code -2.
            if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            ps.setString(1, (String)vQueryArgument.get(0));
            ps.setString(2, (String)vQueryArgument.get(1));

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_COMUN_DATOS_USU");
            // The ResultSet stays open and belongs to ps until the next closeStatements.
            vResultSetQuery.add(1, ps.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Stored only after success, so a failed run leaves the earlier vResultSet.
            vResultSet = vResultSetAux;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException excp) {
            throw excp;
        } catch (Exception excp) {
            throw new GcqsQuerySystemException(-2, excp.toString());
        }
        return true;
    }

}
