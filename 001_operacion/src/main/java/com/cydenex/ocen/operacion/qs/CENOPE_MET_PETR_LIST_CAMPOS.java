/*
 * Runs a fixed, parameterless, read-only query over CENOPE_PETR_CFG_CAMPOS, ordered by DES_CAMPO,
 * and returns the open ResultSet. init stores the method name and argument blocks, and
 * setConnection may supply an external connection. Each execute overload closes the previous
 * statement, then prepare checks the arguments, opens a connection and prepares the SQL.
 * executeQuerys runs that SQL and stores [query name, ResultSet] in vResultSet. closeStatements
 * releases the statement and, unless the connection came from setConnection, returns it to the
 * pool.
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

public class CENOPE_MET_PETR_LIST_CAMPOS implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Holds either a pooled connection or the external one from setConnection; a pooled one is
     * null between closeStatements and the next prepare.
     */
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName,
                     long lProfileId, String strLanguage,
                     String strCountry) {
        // The language and user parameters are ignored, because this query has no per-language
        // text.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections(); // Closing connections if they are already open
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
        // Valid only after a successful execute; before that vResultSet is null, and other names
        // fail with code 13.
        if (strQueryName.equals("CENOPE_QRY_PETR_LIST_CAMPOS"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closes the earlier statement and its ResultSet, and releases a pooled connection,
            // before preparing anew; SQLExceptions become code -1.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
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
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException sqlex) {
            strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
            bError = true;
        }
        ps = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode)
            throws SQLException, GcqsQuerySystemException {
        String sQuery = null;
        // One argument block is required, one per query; any other count fails with code 6.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        // The connection is opened before the argument check below, so when that check throws, the
        // connection stays held until the next execute or closeStatements.
        if (!openConnections())
            throw new SQLException(strError);

        Vector vQueryArgument = (Vector) vArguments.get(0);
        // The SQL has no placeholders, so the block must be an empty Vector; a block holding one
        // value fails with code 1.
        if (vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

        // Begins the preparation of the first Query
        PatternTemplateSQL ptSQL = null;
        // Never set to true here, so a ClassCastException inside the try always maps to code 12.
        boolean bArrayExpected = false;
        try {
            sQuery = "SELECT ID_PETR_CONFIGURACION" +
                    " ,    OPTIMIST_LOCK" +
                    " ,    COD_CAMPO" +
                    " ,    DES_CAMPO" +
                    " ,    OBLIGATORIO AS IND_OBLIGATORIO " +
                    "  FROM CENOPE_PETR_CFG_CAMPOS " +
                    "  ORDER BY DES_CAMPO";
            ptSQL = new PatternTemplateSQL(sQuery);
            try {
                // getCompleteForm supplies the SQL text; its NotEnoughArgumentsException is
                // rethrown as SQLException, which execute reports with code -1.
                ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // 0 means no row limit in JDBC, matching the 0 returned by getMaxNumberOfRecords.
                ps.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }

        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
                    (bArrayExpected ? ("An array value") : ("A primitive value")) +
                            " was expected");
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PETR_LIST_CAMPOS");
                }
            } catch (Exception excp) {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_LIST_CAMPOS", conndbcenope);
                }
            } catch (Exception excp) {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
            // Cleared even if freeConnection fails, so a later openConnections fetches a fresh
            // connection.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys()
            throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PETR_LIST_CAMPOS");
            // The query runs only here, and the ResultSet depends on ps and the connection, so it
            // must be read before closeStatements or the next execute closes them.
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after the query succeeded, so a failure leaves the previous vector in
            // place.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }

}
