/*
 * Looks up the CENSHP_GC_DATOS_MAESTROS rows of one type and one RAZON_SOCIAL whose date range
 * contains a given day. For each such row it returns the code, dates and two codes resolved from
 * the same table through the PUNTO and DESCRIPCION ids. The executor flow is init or
 * argument-taking execute, then execute, getResultSet and closeStatements. execute releases the
 * previous statement and pooled connection, prepare compiles the SQL on a pooled or
 * caller-supplied connection, and executeQuerys binds five strings and runs it. The ResultSet
 * stays open until the next execute or closeStatements.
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

public class CENSHP_GC_LOAD_CONTRACT_CURRENT_BY_CLIENT_METHOD implements IExecutorMethod {

    private String strError = null;

    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once setConnection supplies a connection this stays true, and the class no longer obtains or
     * frees connections itself.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

    public CENSHP_GC_LOAD_CONTRACT_CURRENT_BY_CLIENT_METHOD() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId, String strLanguage, String strCountry) {

        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Runs while the flag is still false, so a pooled connection held from an earlier
            // execute goes back to the pool before being replaced.
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        // A single 0 for the single query, matching setMaxRows(0) in prepare, meaning no row limit
        // under JDBC.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws
        NameNotFoundException {
        // Returns element 1 of the only entry, [query name, ResultSet]; any other name gives
        // NameNotFoundException code 13.
        if (strQueryName.equals("CENSHP_GC_LOAD_CONTRACT_CURRENT_BY_CLIENT_QUERY")) {
            return (ResultSet) ( (Vector) vResultSet.get(0)).
                get(1);
        }
        else {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releasing first invalidates the previously returned ResultSet. SQL failures surface
            // as code -1, and a successful run always returns true.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws
        GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam,
                           int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Arguments are replaced only after the close succeeds, so on a close failure the
            // stored block is unchanged.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * The statement is closed first, and its close also closes the handed-out ResultSet. If that
     * close fails, the connection is still released and the statement error is thrown.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (ps != null) {
                ps.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage();
            strError += ", Error code=" + sqlex.getErrorCode();
            strError += ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps = null;

        // Saved because closeConnections clears strError; both messages are joined and any failure
        // throws a single SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError) {
            if (bConnOk) {
                return;
            }
        }
        throw new SQLException(strError);
    }

    /*
     * nBrowseMode is the result set type, e.g. ResultSet.TYPE_FORWARD_ONLY
     */
    private void prepare(int nBrowseMode) throws SQLException,
        GcqsQuerySystemException {

        // Exactly one block is required, one per query; other sizes raise code 6 before a
        // connection is requested.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6,
                "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // The placeholders are, in order, the type for the DES_PUNTO lookup, the type for
        // DES_INFRA, the type of the main rows, RAZON_SOCIAL, and the day as YYYY-MM-DD. Both
        // range ends are cut to their day before the inclusive BETWEEN, so a row starting later on
        // the same day still matches. Without the cut, midnight of that day would fall before a
        // start timestamp with a time part.
        ps = conndbcenshp.prepareStatement(
            "SELECT " +
            "  CODIGO, " +
            "  RAZON_SOCIAL, " +
            "  FECHA_INICIAL, " +
            "  FECHA_FINAL, " +
            "  (SELECT CODIGO FROM CENSHP_GC_DATOS_MAESTROS WHERE TIPO = ? AND ID_GC_DATOS_MAESTROS = DM.PUNTO) AS DES_PUNTO, " +
            "  (SELECT CODIGO FROM CENSHP_GC_DATOS_MAESTROS WHERE TIPO = ? AND ID_GC_DATOS_MAESTROS = DM.DESCRIPCION) AS DES_INFRA " +
            "  FROM " +
            "  CENSHP_GC_DATOS_MAESTROS DM " +
            "  WHERE  " +
            "   DM.TIPO=? AND  " +
            "   DM.RAZON_SOCIAL = ?  " +
            "   AND  " +
            "   (  " +
            "   TO_DATE(? , 'YYYY-MM-DD') BETWEEN TO_DATE(TO_CHAR(DM.FECHA_INICIAL , 'YYYY-MM-DD'), 'YYYY-MM-DD') AND TO_DATE(TO_CHAR(DM.FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD') " +
            "   )"
            , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                // Reuses a connection already held and asks the pool only when none is; pool
                // exceptions make this return false with the message in strError.
                if (conndbcenshp == null) {
                    conndbcenshp = refPool.
                        getConnection("dbcenshp", "CENSHP_GC_LOAD_CONTRACT_CURRENT_BY_CLIENT_METHOD");
                }
            }
            catch (Exception excp) {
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
                if (conndbcenshp != null) {
                    refPool.freeConnection("dbcenshp",
                                           "CENSHP_GC_LOAD_CONTRACT_CURRENT_BY_CLIENT_METHOD",
                                           conndbcenshp);
                }
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even if freeing throws, so the next open does not reuse a connection in an
            // unknown state.
            conndbcenshp = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            vQueryArgument = (Vector) vArguments.get(0);
            // Five values for five placeholders; any other count raises code 1 before binding.
            if (vQueryArgument.size() != 5) {
                throw new GcqsQuerySystemException(1,
                    "Invalid number of arguments");
            }
            // Values bind in block order, so the block must follow the placeholder order described
            // at prepare. A non-String element causes a ClassCastException, which the generic
            // catch turns into code -2.
            ps.setString(1, (String) vQueryArgument.get(0));
            ps.setString(2, (String) vQueryArgument.get(1));
            ps.setString(3, (String) vQueryArgument.get(2));
            ps.setString(4, (String) vQueryArgument.get(3));
            ps.setString(5, (String) vQueryArgument.get(4));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,
                                "CENSHP_GC_LOAD_CONTRACT_CURRENT_BY_CLIENT_QUERY");
            // vResultSet is replaced only once executeQuery succeeds; an SQL failure becomes code
            // -1.
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
