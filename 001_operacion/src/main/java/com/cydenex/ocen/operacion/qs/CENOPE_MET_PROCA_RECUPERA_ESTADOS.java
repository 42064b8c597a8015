/*
 * Runs two parameterless SELECTs on CENBDT_TABLA, one for IDTAB 'O57' and one for 'O66', and keeps
 * only rows that have no language or have the user's language. Each ResultSet is stored under its
 * own query name. init upper-cases the user's language. prepare writes it into both SQL texts
 * through replaceLanguage, and executeQuerys checks that both argument blocks are empty and runs
 * the two statements in order. Connection handling matches the other executors: a connection from
 * setConnection is never freed here, and a pooled one is borrowed in prepare and freed in
 * closeStatements.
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

public class CENOPE_MET_PROCA_RECUPERA_ESTADOS implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    /**
     * Set upper-cased in init; if init was never called it stays null and the filter compares
     * against the text null.
     */
    private String strLanguageUser = null;

    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PROCA_RECUPERA_ESTADOS() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId, String strLanguage,
                     String strCountry) {
        strMethodName = strMethod;
        // Upper-casing makes a caller's "es" match a stored COD_IDIOMA of "ES".
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(2);

        // Two entries, one for each query in vResultSet.
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));

        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws
            NameNotFoundException {
        // The order is fixed by executeQuerys: 'O57' rows are at index 0.
        if (strQueryName.equals("CENOPE_QRY_PROCA_RECUPERA_ESTADOS")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }
        // 'O66' rows are at index 1.
        if (strQueryName.equals("CENOPE_QRY_PROCA_REC_ESTADOS_DECAD")) {
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
        }

        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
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
            closeStatements();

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
        // Both statements are closed even if the first one fails. Their messages are concatenated,
        // and a single SQLException is thrown after the connection is handled.
        strError = new String();
        boolean bError = false;


        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
                       sqlex.getErrorCode() +
                       ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        try {
            if (ps1 != null) {
                ps1.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
                       sqlex.getErrorCode() +
                       ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;

        String strStmtError = strError;
        // closeConnections resets strError, so the statement errors are saved first and then
        // prepended to any connection errors.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException,
            GcqsQuerySystemException {
        // One block per query, so exactly two blocks are required, even though both must be empty.
        if (vArguments.size() != 2) {
            throw new GcqsQuerySystemException(6,
                    "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // The language is placed inside a quoted SQL literal, so quotes are doubled
        String strLanguageSql = strLanguageUser == null ? null
                                : strLanguageUser.replace("'", "''");

        // LAN_i18N sits inside a quoted literal rather than being a JDBC parameter, so it is
        // replaced in the text before preparing; a language of "ES" yields COD_IDIOMA = 'ES'.
        String sQueryToken0 = "SELECT COD AS CODIGO,DES AS DESCRIPCION " +
                              "  FROM CENBDT_TABLA " +
                              "  WHERE IDTAB =\'O57\' " +
                              " AND (COD_IDIOMA IS NULL OR COD_IDIOMA = \'LAN_i18N\')";

        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
                                       strLanguageSql);

        ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
                                                 ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);

        // Same filter as the first query but for IDTAB 'O66'.
        String sQueryToken1 =
                "SELECT COD CODIGO,DES DESCRIPCION " +
                "  FROM CENBDT_TABLA " +
                "  WHERE IDTAB =\'O66\' " +
                " AND (COD_IDIOMA IS NULL OR COD_IDIOMA = \'LAN_i18N\')";
        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N",
                                       strLanguageSql);
        ps1 = this.conndbcenope.prepareStatement(sQueryToken1, nBrowseMode,
                                                 ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);

    }

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern
    public static String replaceLanguage(final String aInput, final String
                                         aOldPattern, final String aNewPattern) {
        // An empty pattern would match at every position without advancing startIdx and would loop
        // forever, so the input is returned unchanged.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        final StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;

        // The search resumes in aInput after each match, so inserted text is never searched again;
        // "a LAN_i18N b" with "ES" becomes "a ES b".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        // Appends the tail after the last match, or the whole input if nothing matched.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (this.conndbcenope == null) {
                    this.conndbcenope = refPool.getConnection(
                            "dbcenope",
                            "CENOPE_MET_PROCA_RECUPERA_ESTADOS");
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
                if (this.conndbcenope != null) {
                    refPool.freeConnection("dbcenope",
                                           "CENOPE_MET_PROCA_RECUPERA_ESTADOS",
                                           this.conndbcenope);
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Reset even if freeing failed, so the next open borrows a new connection.
            this.conndbcenope = null;
        }


        return bOk;
    }


    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(2);

            //////////////////////////////////////////////////////////////////////////////////////////////////
            //// BLOCK 0 ////
            //////////////////////////////////////////////////////////////////////////////////////////////////

            Vector vQueryArgument = (Vector) vArguments.get(0);

            // Neither query takes parameters, so a block with any values is rejected with code 1.
            if (vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_PROCA_RECUPERA_ESTADOS");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);


            //////////////////////////////////////////////////////////////////////////////////////////////////
            //// (0)BLOCK 0 ////
            //////////////////////////////////////////////////////////////////////////////////////////////////

            //////////////////////////////////////////////////////////////////////////////////////////////////
            //// BLOCK 1 ////
            //////////////////////////////////////////////////////////////////////////////////////////////////

            Vector vQueryArgument1 = (Vector) vArguments.get(1);

            // Same check for the second query's block.
            if (vQueryArgument1.size() != 0) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            Vector vResultSetQuery1 = new Vector(2);

            vResultSetQuery1.add(0, "CENOPE_QRY_PROCA_REC_ESTADOS_DECAD");
            vResultSetQuery1.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);
            // Both pairs are published together only after both queries have executed.
            vResultSet = vResultSetAux;

            return true;
            //////////////////////////////////////////////////////////////////////////////////////////////////
            //// (0)BLOCK 1 ////
            //////////////////////////////////////////////////////////////////////////////////////////////////
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Failures that are neither SQL errors nor argument errors, such as bad casts, are
            // reported as code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }


}
