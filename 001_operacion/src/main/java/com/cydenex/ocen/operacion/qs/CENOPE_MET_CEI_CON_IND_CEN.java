/*
 * Runs one fixed Oracle query through the IExecutorMethod interface and hands back its open
 * ResultSet under the name CENOPE_QRY_CEI_CON_IND_CEN. Callers pass one argument block holding one
 * non-empty String array of element IDs. Each execute call first closes the previous statement
 * and, unless setConnection supplied a connection, returns the pooled one. prepare then checks the
 * arguments, borrows a connection from the "dbcenope" pool, widens the IN lists and binds the IDs,
 * and executeQuerys runs the statement and stores the result. The fields strError, ps0 and
 * conndbcenope carry state from one of these steps to the next.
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

public class CENOPE_MET_CEI_CON_IND_CEN implements IExecutorMethod {
    /**
     * Holds the text of the last pool or close failure. openConnections, closeConnections and
     * closeStatements each reset it, and prepare throws it as an SQLException message when no
     * connection can be had.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Holds one argument block per query; prepare requires exactly one block, and that block must
     * be a Vector holding a single String[].
     */
    private Vector vArguments = null;
    /**
     * Stays null until the first successful execute; after that it is a one-entry Vector whose
     * entry is itself a Vector of [query name, open ResultSet].
     */
    private Vector vResultSet = null;
    /**
     * Becomes true once setConnection has supplied a connection; from then on the pool is neither
     * asked for a connection nor given this one back, and nothing sets the flag false again.
     */
    private boolean bSetConnection = false;
//By default prepared statement is not initialized
    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    /**
     * Serves as the connection behind ps0: either the one borrowed from the pool on demand or the
     * one passed to setConnection.
     */
    private Connection conndbcenope = null;

    public CENOPE_MET_CEI_CON_IND_CEN() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Ignores null. Any pooled connection is released first, so it is returned to the pool before
     * its reference is overwritten.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports a single limit of 0; the statement likewise calls setMaxRows(0), which in JDBC means
     * no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Works only after a successful execute, because vResultSet stays null until then. The query
     * name above is the only one recognised; any other name throws code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_CEI_CON_IND_CEN")) {
            return (ResultSet) ((Vector) (vResultSet.get(0))).get(1);
        }
        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        // Runs with forward-only browsing and uses the method name and arguments stored by init.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first also closes the previous statement, and with it any ResultSet handed
            // out by the prior run.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Query-system errors pass through unchanged, while SQL errors from closing,
            // connecting or preparing are wrapped with code -1.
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
            // Overwrites the stored method name and arguments, so a later execute() without
            // arguments reuses these.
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

    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // The field is cleared even when close failed, so a failed close is not retried.
        ps0 = null;

        // closeConnections resets strError, so the statement errors are saved here and placed
        // before any connection errors.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Throws only after both the statement and the connection have been released.
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Checked before a connection is borrowed, so a wrong block count never takes a pool
        // connection.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }

        Vector vQueryArgument = (Vector) vArguments.get(0);
        // This check runs after the connection was opened; if it fails, that connection stays held
        // until the next closeStatements.
        if (vQueryArgument.size() != 1) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        }


        boolean bArrayExpected = false;
        try {


            // Returns one row for each element of the NIVEL_1 type (type codes come from
            // CENBDT_GLOBAL_CTE) that is among the given IDs in the tree named by
            // OPE_CEI_ID_ARBOL_CALC, with its code and name. An Oracle (+) outer join adds each
            // NIVEL_2 element found below the given IDs whose NIVEL_1 ancestor is that element, or
            // a null ID_MODULO when there is none. ID_GRUPO_EJEMPLO is the smallest NIVEL_3
            // element below the module, or below the TCENTRALES element when ID_MODULO is null.
            String strSQL0 = "SELECT "
                + "   TCENTRALES.ID_SECUENCIAL_ELEMENTOS AS ID_CENTRAL, "
                + "   (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TCENTRALES.ID_SECUENCIAL_ELEMENTOS) AS COD_CENTRAL, "
                + "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TCENTRALES.ID_SECUENCIAL_ELEMENTOS) AS NOM_CENTRAL, "
                + "   TMODULOS.ID_SECUENCIAL_ELEMENTOS AS ID_MODULO, "
                + "   DECODE(TMODULOS.ID_SECUENCIAL_ELEMENTOS, "
                + "   \t\tNULL, (SELECT MIN(ID_SECUENCIAL_ELEMENTOS) FROM CENBDE_ELEMENTOS "
                + "  \t\t\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) "
                + "  \t\t\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "
                + "  \t\t\t\t\t\t\t\t\t\t \t \tWHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "
                + "  \t\t\t\t\t\t\t\t\t\t \t\tSTART WITH ID_ELEMENTO = TCENTRALES.ID_SECUENCIAL_ELEMENTOS "
                + "  \t\t\t\t\t\t\t\t\t\t \t\tCONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "
                + "  \t\t\t\t\t\t\t\t\t\t\t ) "
                + "  \t\t\t ), "
                + "  \t (SELECT MIN(ID_SECUENCIAL_ELEMENTOS) FROM CENBDE_ELEMENTOS "
                + "  \t\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) "
                + "  \t\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "
                + "  \t\t\t\t\t\t\t\t\t \t \tWHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "
                + "  \t\t\t\t\t\t\t\t\t \t\tSTART WITH ID_ELEMENTO = TMODULOS.ID_SECUENCIAL_ELEMENTOS "
                + "  \t\t\t\t\t\t\t\t\t \t\tCONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "
                + "  \t\t\t\t\t\t\t\t\t\t ) "
                + "  \t\t)\t\t\t    \t ) AS ID_GRUPO_EJEMPLO\t"
                + "   FROM "
                + "   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "
                + "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1') "
                + "   ) TCENTRALES, "
                + "   (SELECT "
                + "   CE.ID_SECUENCIAL_ELEMENTOS, "
                + "   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "
                + "   \tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' ) "
                + "   \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "
                + "   \t \t\t\t\t\t\t \t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "
                + "  \t\t\t\t\t\t\t \t\t START WITH ID_ELEMENTO = CE.ID_SECUENCIAL_ELEMENTOS "
                + "  \t\t\t\t\t\t\t \t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL "
                + "  \t\t\t\t\t\t\t\t\t )\t    ) AS ID_CENTRAL "
                + "   FROM CENBDE_ELEMENTOS CE "
                + "   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' ) "
                + "   AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "
                + "  \t\t\t\t\t\t\t \t \t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "
                + "  \t\t\t\t\t\t\t \t\t START WITH ID_ELEMENTO IN (? ) "
                + "  \t\t\t\t\t\t\t \t\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "
                + "  \t\t\t\t\t\t\t\t )\t    ) TMODULOS, "
                + "   (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "
                + "   WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "
                + "   AND ID_ELEMENTO IN (? ) "
                + "   ) TARBOL"
                + "\t   WHERE "
                + "   TARBOL.ID_ELEMENTO = TCENTRALES.ID_SECUENCIAL_ELEMENTOS "
                + "   AND TCENTRALES.ID_SECUENCIAL_ELEMENTOS = TMODULOS.ID_CENTRAL(+)";

            // With this flag set, a ClassCastException from the cast below is reported as code 11.
            bArrayExpected = true;
            // An empty array would leave an IN list with no markers, so it is rejected with code
            // 19.
            if (((String[]) vQueryArgument.get(0)).length == 0) {
                throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
            }
            String[] astrArg0 = (String[]) vQueryArgument.get(0);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0) {
                throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
            }
            // Both IN lists are filled from the same array (block value 0), so each ID is bound
            // twice.
            String[] astrArg1 = (String[]) vQueryArgument.get(0);
            String strInList = buildPlaceholders(astrArg0.length);
            // replace changes both "(? )" markers. For IDs {"7","9"}, each becomes "(?, ? )", so
            // the statement has four parameters, bound below as 7, 9, 7, 9.
            ps0 = conndbcenope.prepareStatement(strSQL0.replace("(? )", "(" + strInList + " )"), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps0.setMaxRows(0);
            // JDBC parameter indexes start at 1 and continue across both loops, in the order the
            // IN lists appear in the SQL.
            int nParam = 1;
            for (int i = 0; i < astrArg0.length; i++) {
                ps0.setString(nParam++, astrArg0[i]);
            }
            for (int i = 0; i < astrArg1.length; i++) {
                ps0.setString(nParam++, astrArg1[i]);
            }
        } catch (ClassCastException ex) {
            // Maps a failed cast to code 11 with "An array value was expected", or to code 12 with
            // "A primitive value was expected".
            throw new GcqsQuerySystemException(((bArrayExpected) ? (11) : (12)), (((bArrayExpected) ? ("An array value") : ("A primitive value")) + " was expected"));
        }
    }

    /**
     * Builds nCount comma-separated markers; for example, 3 gives "?, ?, ?" and 0 gives an empty
     * string, which prepare never asks for.
     */
    private static String buildPlaceholders(int nCount) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < nCount; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append("?");
        }
        return sb.toString();
    }

    /**
     * Borrows from the "dbcenope" pool only when no outside connection was set and none is already
     * held. A failure is recorded in strError and reported as false instead of being thrown.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (bSetConnection) {
            ;//No need to cath any connection from the Pool
        } else {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_CON_IND_CEN");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Returns a pooled connection to the pool and drops the reference; an outside connection is
     * left open and kept. The reference is cleared even when freeing fails, so the next
     * openConnections borrows a fresh one.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (bSetConnection) {
            ;//Do not close the connection
        } else {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_CON_IND_CEN", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Stores the result as [query name, ResultSet] inside a one-entry Vector, the layout
     * getResultSet reads. vResultSet is replaced only after executeQuery succeeds; otherwise the
     * error is wrapped with -1 for SQL failures or -2 for any other exception.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_CEI_CON_IND_CEN");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
