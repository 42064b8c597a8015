/*
 * Runs one fixed Oracle query that returns each qualifying CENBDT_TABLA row with IDTAB 'T0P' as a
 * single tab-separated text column of COD, DES_larga, DES and FEC_HOR_ACT, and hands the open
 * ResultSet back through the IExecutorMethod contract. Callers store the method name and argument
 * vector with init or the three-argument execute, then call execute, which closes the previous
 * statement and pooled connection, checks the arguments, prepares the statement and runs it.
 * Results are read with getResultSet or getResults. A connection passed to setConnection replaces
 * the pool for every later call.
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

public class CENOPE_MET_INTERFASE_BO_T_REGION implements IExecutorMethod {

    /**
     * Collects error text from openConnections, closeConnections and closeStatements; each of them
     * resets it to empty first.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Must hold exactly one element, itself an empty Vector, or prepare rejects the call.
     */
    private Vector vArguments = null;
    /**
     * After a successful run this is a one-element Vector whose element is a two-element Vector of
     * query name and ResultSet; it keeps its previous value if the query fails.
     */
    private Vector vResultSet = null;
    /**
     * Once true it is never reset, so openConnections and closeConnections skip all work and the
     * caller's connection is kept.
     */
    private boolean bSetConnection = false;
    private PreparedStatement preparedStatement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_INTERFASE_BO_T_REGION() {
    }

    public void init(String strMethod, Vector vArgumentValues,
            long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored; otherwise any pooled connection is freed first, while
     * bSetConnection is still false, so it is not held alongside the external one.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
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

    /**
     * The ResultSet belongs to preparedStatement, and closing a JDBC statement closes its result
     * set, so read it before the next execute or closeStatements. Any other name throws
     * NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws
            NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_REGION")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * SQLExceptions from closing, connecting or preparing become GcqsQuerySystemException with
     * code -1; exceptions already of that type pass through unchanged.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException excp) {
            throw excp;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            // Cleanup runs before the new method and arguments are stored, so a failure here
            // leaves the old ones in place.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException excp) {
            throw excp;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * preparedStatement is set to null even if close fails, so the next call does not try to close
     * it again.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (preparedStatement != null) {
                preparedStatement.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() +
                    ", Error code=" + sqlex.getErrorCode() +
                    ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement = null;
        // closeConnections resets strError, so the statement message is saved here and put in
        // front of any connection message; both failures end up in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }

    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Checked before a connection is taken, so a wrong block count uses no pool connection.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        Vector vQueryArgument = null;
        vQueryArgument = (Vector) vArguments.get(0);
        // Runs after openConnections, so when this throws the connection stays assigned until the
        // next closeStatements.
        if (vQueryArgument.size() != 0) {
            throw new GcqsQuerySystemException(1L,
                    "Invalid number of arguments");
        }
        boolean bArrayExpected = false;
        try {
            PatternTemplateSQL patternTemplateSql = null;
            // BETWEEN includes both ends and the upper bound is today's midnight: if the value
            // under COD_CLAVE 79 is 7, rows updated from midnight seven days back up to midnight
            // today match, but rows updated later today do not. FEC_HOR_ACT is formatted as
            // YYYYMMDDHH24:MI:SS, with CHR(58) giving the colons and CHR(9) the tabs between
            // fields.
            patternTemplateSql = new PatternTemplateSQL("select TB.COD || CHR(9) ||TB.DES_larga || CHR(9) ||TB.DES|| CHR(9) ||TO_CHAR ( TB.FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) AS REGISTRO from CENBDT_TABLA_DESCRIPTOR TD, CENBDT_TABLA TB where TD.IDTAB = 'T0P' AND TB.IDTAB = TD.IDTAB AND TB.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
            try {
                // setMaxRows(0) sets no JDBC row limit; nBrowseMode picks the result set type,
                // forward-only from the short execute overloads.
                preparedStatement = conndbcenope.prepareStatement(patternTemplateSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setMaxRows(0);
            } catch (isf.util.NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
                    ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");
        }

    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // In pooled mode a connection is fetched only when none is held; closeStatements leaves it
        // null, so each execute takes a fresh one.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_REGION");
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

        // With an external connection nothing is freed or cleared.
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_REGION", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing fails, so a later call never frees the same connection
            // again.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws
            GcqsQuerySystemException {
        try {
            Vector vResultSetAux = null;
            Vector vResultSetQuery = null;

            vResultSetAux = new Vector(1);

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_REGION");
            // vResultSet is replaced only after executeQuery succeeds; SQL errors map to code -1
            // and any other exception to -2.
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
