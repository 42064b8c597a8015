/*
 * Runs three read-only queries for selection lists: work types and origins, with their
 * descriptions translated into the user's language, and the work centres in the element hierarchy
 * below a given element. A caller runs init or the execute overload that takes a method name and
 * arguments, may pass its own connection through setConnection, and then calls execute. execute
 * closes earlier statements, gets a pooled connection unless one was supplied, prepares the three
 * statements and runs them in order. Results are kept as name and result-set pairs, read through
 * getResults or getResultSet. closeStatements closes the statements and gives a pooled connection
 * back to the pool.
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

public class CENOPE_MET_TRAB_MANT_DESPLEGABLES implements IExecutorMethod {
    /**
     * Collects diagnostic text from the close and open helpers; each helper resets it when it
     * starts.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once a caller has supplied a connection; from then on the open and close helpers
     * neither fetch nor release a pooled connection.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * Statements for the three queries, in the same order as the result entries and argument
     * blocks.
     */
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private PreparedStatement ps2 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_TRAB_MANT_DESPLEGABLES() {
    }

    public void init(
        String strMethod,
        Vector vArgumentValues,
        long lUserId,
        String strUserName,
        long lProfileId,
        String strLanguage,
        String strCountry) {
        // The language is also upper-cased, so "es" becomes "ES" before it replaces the language
        // token.
        strMethodName = strMethod;
        // The language is embedded in SQL string literals, so quotes are escaped
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // A pooled connection this object still holds goes back to the pool before the
            // caller's connection takes its place.
            closeConnections();

            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    // One entry per query; 0 means no row limit
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(3);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Works only after a successful execute, because vResultSet is null until then; index 0, 1 or
     * 2 follows the query order used in executeQuerys.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_CONF_TIPO_TRABAJO")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_CONF_ORIGEN")) {
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_CONF_CENTROS_TRAB")) {
            return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the previous statements also releases a pooled connection, so prepare starts
            // with a fresh one and old result sets are closed with their statements.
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

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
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

    // Each entry is a pair of query name and result set
    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        boolean bError;

        strError = new String();
        bError = false;
        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException excp) {
            strError += "Msg=" + excp.getMessage() + ", Error code=" + excp.getErrorCode() + ", State=" + excp.getSQLState() + "\r\n";
            bError = true;
        }

        ps0 = null;
        try {
            if (ps1 != null) {
                ps1.close();
            }
        } catch (SQLException excp) {
            strError += "Msg=" + excp.getMessage() + ", Error code=" + excp.getErrorCode() + ", State=" + excp.getSQLState() + "\r\n";
            bError = true;
        }

        ps1 = null;
        try {
            if (ps2 != null) {
                ps2.close();
            }
        } catch (SQLException excp) {
            strError += "Msg=" + excp.getMessage() + ", Error code=" + excp.getErrorCode() + ", State=" + excp.getSQLState() + "\r\n";
            bError = true;
        }

        ps2 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement errors are saved first and then put
        // back in front of the connection error.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk) {
            return;
        } else {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        String sQueryToken0,
            sQueryToken1,
            sQueryToken2;

        // The argument vector must hold one block per query, in query order; it is checked before
        // a connection is taken, so a mismatch leaves nothing open.
        if (vArguments.size() != 3) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // CENBDT_TRASLATE_TEXT gets the user's language through the LAN_i18N literal, which
        // replaceLanguage fills in before the statement is prepared.
        sQueryToken0 =
            "select id_conf_tipo_trab," +
            "         CENBDT_TRASLATE_TEXT(desc_lrd,'LAN_i18N') AS DESC_LRD," +
            "         desc_sap," +
            "         borrado" +
            "    from cenope_conf_tipo_trabajo";

        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit, the same as the values in getMaxNumberOfRecords.
        ps0.setMaxRows(0);

        sQueryToken1 =
            "select id_conf_origen," +
            "         CENBDT_TRASLATE_TEXT(desc_lrd,'LAN_i18N') AS DESC_LRD," +
            "         desc_sap," +
            "         borrado" +
            "    from cenope_conf_origen";

        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
        ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);

        // Hierarchical query: starts at the element id bound as its only parameter, follows
        // children whose cod_funcional_padre equals the parent's cod_funcional, and keeps only
        // elements whose type matches the value stored under OPE_COD_TIPO_ELEMENTO_UTC.
        sQueryToken2 =
            "select cenbde_Elementos.id_secuencial_elementos AS id_centro," +
            "    cenbde_Elementos.nom_funcional AS centro," +
            "    (cenbde_Elementos.cod_estado_activo" +
            "    || cenbde_Elementos.cod_estado_borrado) AS estado_elem" +
            "   from cenbde_Elementos" +
            "   where cod_tipo_elemento = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_UTC')" +
            "   start with id_secuencial_elementos = ?" +
            "   connect by prior cod_funcional = cod_funcional_padre";

        // This query has no LAN_i18N token, so the call returns it unchanged.
        sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
        ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps2.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping match from left to right, e.g. "f(x,'LAN_i18N')" with "ES"
     * gives "f(x,'ES')".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at every position and the loop would never advance, so the
        // input is returned as it is.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Returns false with the reason in strError if the pool fails; a connection that is already
     * held or was supplied by the caller is reused.
     */
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_TRAB_MANT_DESPLEGABLES");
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
        // A caller-supplied connection is left open here, because its owner is the caller.
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_TRAB_MANT_DESPLEGABLES", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing fails, so the next openConnections asks the pool for a new
            // connection.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        boolean bOk;
        Vector vResultSetAux;
        Vector vQueryArgument;
        Vector vResultSetQuery;

        try {
            bOk = true;
            vResultSetAux = new Vector(3);
            // The first two queries take no parameters, so their argument blocks must be empty.
            vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_CONF_TIPO_TRABAJO");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vQueryArgument = (Vector) vArguments.get(1);
            if (vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_CONF_ORIGEN");
            vResultSetQuery.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery);

            // The third block must hold exactly one value: the element id where the hierarchy
            // starts.
            vQueryArgument = (Vector) vArguments.get(2);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // The id arrives as a String, is read as a double and is cut to a long, so "42.9"
            // binds 42; text that is not a number fails with code -2.
            ps2.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_CONF_CENTROS_TRAB");
            vResultSetQuery.add(1, ps2.executeQuery());
            vResultSetAux.add(2, vResultSetQuery);

            // Assigned only after all three queries ran, so a failure part way through never
            // leaves a partial result list in place.
            vResultSet = vResultSetAux;

            return bOk;
        } catch (SQLException sqlex) {
            // Error codes: -1 for database errors, 1 for argument count errors passed on as they
            // are, and -2 for anything else, such as a parse or cast failure.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
