/*
 * Runs one parameterised query that finds work permits concurrent with a reference permit: those
 * of chosen types and states, other than that permit and sharing its associated node. Three
 * optional filters can narrow the rows: by item, by the reference permit's isolation cards, or by
 * permits holding cards on a given KKS. Each row carries the permit's codes, state, type code and
 * a state description translated to the user's language. The caller calls init and may call
 * setConnection. It then calls execute, which runs closeStatements, prepare and executeQuerys in
 * turn, reads the result through getResultSet under the query name, and calls closeStatements when
 * done.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PTCC_GET_PTS_CONCURRENTES implements IExecutorMethod {

    /**
     * Reset by both connection helpers, so closeStatements saves it before calling
     * closeConnections.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once the caller owns the connection; pool fetch and free are then skipped.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    /**
     * Stays open between execute and closeStatements; closing it closes the ResultSet the caller
     * reads.
     */
    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTCC_GET_PTS_CONCURRENTES() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
            long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        // Upper-cased here and later written into the SQL text as a quoted literal.
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Frees a connection taken from the pool earlier, if any, before the caller's
            // connection replaces it.
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry, 0, in step with setMaxRows(0), the JDBC value for no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {
        // vResultSet is null before the first successful execute, so this works only after one.
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_PTS_CONCURRENTES"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode)
            throws isf.util.GcqsQuerySystemException {
        boolean bExecuted = false;
        try {
            // Frees the last statement and pooled connection first; a ResultSet from the last run
            // is closed here.
            this.closeStatements();
            this.prepare(nBrowseMode);
            bExecuted = this.executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
        return bExecuted;
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws isf.util.GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws isf.util.GcqsQuerySystemException {
        boolean bExecuted = false;
        try {
            this.closeStatements();

            // Stored for later no-argument execute calls as well.
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            bExecuted = this.executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
        return bExecuted;
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws java.sql.SQLException {
        this.strError = new String();
        boolean bError = false;
        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage()
                            + ", Error code=" + sqlex.getErrorCode()
                            + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        // Joins the statement error with any connection error, since closeConnections has just
        // reset strError.
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(this.strError);
    }

    private void prepare(int nBrowseMode)
    throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // Exactly one argument block, matching the single query.
        if (vArguments.size() != 1)
            throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        if (!this.openConnections())
            throw new SQLException(this.strError);
        // Each "(? = 0) OR ..." clause makes a filter optional: when the bound flag is 0 the
        // clause is true and that filter drops out. DECODE with NULL takes the element's ITEM_F
        // from CENBDE_V_ELEMENTOS when PT.ITEM_ELEMENTO is null, and ITEM_ELEMENTO otherwise. Only
        // isolation rows with NUM_TARJETA <> 0 take part.
        String sQueryToken0 = "SELECT PT.COD_PERM_TRABAJO,"
                                + "    PT.ITEM_ELEMENTO,"
                                + "    PT.ID_ESTADO,"
                                + "    PT.ID_PTCC_TIPO,"
                                + "    PT.ID_PERM_TRABAJO,"
                                + "    (SELECT COD_TIPO FROM CENOPE_PTCC_TIPOS WHERE ID_PTCC_TIPO = PT.ID_PTCC_TIPO) AS COD_TIPO_PTCC,"
                                + "    (SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO, '" + replaceLanguage(strLanguageUser, "'", "''") + "') FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO = PT.ID_ESTADO) AS DES_ESTADO"
                                + "   FROM CENOPE_PTCC_PERM_TRABAJO PT"
                                + "   WHERE PT.ID_PTCC_TIPO IN (? )"
                                + "   AND PT.ID_ESTADO IN (? )"
                                + "   AND PT.ID_PERM_TRABAJO <> ?"
                                + "   AND ( (? = 0)"
                                + "   OR (DECODE(PT.ITEM_ELEMENTO, NULL, "
                                + "   (SELECT ITEM_F "
                                + "   FROM CENBDE_V_ELEMENTOS "
                                + "   WHERE ID_SECUENCIAL_ELEMENTOS = PT.COD_ELEMENTO "
                                + "   ), PT.ITEM_ELEMENTO)"
                                + " = ? ) )"
                                + "   AND ( (? = 0)"
                                + "   OR (DECODE(PT.ITEM_ELEMENTO, NULL, "
                                + "   (SELECT ITEM_F "
                                + "   FROM CENBDE_V_ELEMENTOS "
                                + "   WHERE ID_SECUENCIAL_ELEMENTOS = PT.COD_ELEMENTO "
                                + "   ), PT.ITEM_ELEMENTO)"
                                + " IN "
                                + "   (SELECT KKS "
                                + "   FROM CENOPE_PTCC_ACC_AISLAMIENTO "
                                + "   WHERE ID_PERM_TRABAJO = ? "
                                + "AND NUM_TARJETA <> 0 "
                                + "   )))"
                                + "   AND ( (? = 0)"
                                + "   OR (PT.ID_PERM_TRABAJO IN "
                                + "   (SELECT ID_PERM_TRABAJO "
                                + "   FROM CENOPE_PTCC_ACC_AISLAMIENTO "
                                + "   WHERE KKS = ? "
                                + "AND NUM_TARJETA <> 0 "
                                + "   )))"
                                + "   AND COD_NODO_ASOCIADO = (SELECT COD_NODO_ASOCIADO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? )";
        Vector vQueryArgument = null;
        PatternTemplateSQL ptSQL0 = null;
        boolean bArrayExpected = false;
        vQueryArgument = (Vector) vArguments.get(0);
        // Seven entries: 0 types String[], 1 states String[], 2 reference permit id, 3 item-filter
        // flag, 4 value compared as item and as KKS, 5 isolation-filter flag, 6 KKS-filter flag.
        // Ten placeholders are filled from them, so entry 2 is bound three times and entry 4
        // twice. For instance, with flags 3=1, 5=0 and 6=0, only the item filter applies and
        // compares each permit's item with entry 4.
        if (vQueryArgument.size() != 7)
            throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
        try {
            ptSQL0 = new PatternTemplateSQL(sQueryToken0);
            bArrayExpected = true;
            // Both IN lists are rejected when empty, since they would match nothing.
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new isf.util.GcqsQuerySystemException(19, "Empty arrays not allowed");
            ptSQL0.setArgumentArray(0, ((String[]) vQueryArgument.get(0)), 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(1)).length == 0)
                throw new isf.util.GcqsQuerySystemException(19, "Empty arrays not allowed");
            ptSQL0.setArgumentArray(1, ((String[]) vQueryArgument.get(1)), 1);
            bArrayExpected = false;
            // Placeholder 2 leaves out the reference permit itself.
            ptSQL0.setArgument(2, (String) vQueryArgument.get(2), 1);
            bArrayExpected = false;
            // Entry 3 switches the item filter; 0 turns it off.
            ptSQL0.setArgument(3, (String) vQueryArgument.get(3), 1);
            bArrayExpected = false;
            // Entry 4 is bound here and again at placeholder 8 with 0 as the last argument, unlike
            // the other bindings; keep it so if the order of bindings changes.
            ptSQL0.setArgument(4, (String) vQueryArgument.get(4), 0);
            bArrayExpected = false;
            // Entry 5 switches the isolation-card filter.
            ptSQL0.setArgument(5, (String) vQueryArgument.get(5), 1);
            bArrayExpected = false;
            // The reference permit id again, selecting the isolation rows whose KKS values the
            // permit's item must be among.
            ptSQL0.setArgument(6, (String) vQueryArgument.get(2), 1);
            bArrayExpected = false;
            // Entry 6 switches the filter on permits holding cards for the KKS in entry 4.
            ptSQL0.setArgument(7, (String) vQueryArgument.get(6), 1);
            bArrayExpected = false;
            ptSQL0.setArgument(8, (String) vQueryArgument.get(4), 0);
            bArrayExpected = false;
            // Last use of entry 2: only permits with the same COD_NODO_ASOCIADO as the reference
            // permit match; if no such permit exists, the subquery gives NULL and no row matches.
            ptSQL0.setArgument(9, (String) vQueryArgument.get(2), 1);
            try {
                // A missing placeholder shows up as NotEnoughArgumentsException and is rethrown as
                // SQLException for execute to wrap.
                ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps0.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            // Code 11 means an array entry had the wrong type and 12 a single-value entry, as
            // tracked by bArrayExpected.
            throw new isf.util.GcqsQuerySystemException(bArrayExpected ? 11 : 12,
                    (bArrayExpected ? "An array value" : "A primitive value")
                    + " was expected");
        }
    }

    /**
     * Doubles each single quote in the language code so it stays inside one SQL literal; a code
     * without quotes, such as "EN", comes back unchanged. An empty pattern returns the input,
     * avoiding an endless match at the same index.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        if (aOldPattern.equals(""))
            return aInput;
        StringBuffer result = new StringBuffer();
        int idxOld = 0;
        int startIdx = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        // Nothing is fetched while the caller owns the connection or one is already held.
        if (!this.bSetConnection) {
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_PTS_CONCURRENTES");
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();
        // Only a pooled connection is freed and nulled; a caller's connection is kept.
        if (!this.bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_PTS_CONCURRENTES", conndbcenope);
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys()
            throws isf.util.GcqsQuerySystemException {
        ResultSet rs0 = null;
        Vector vResultSetQuery = null;
        Vector vResultSetAux = null;

        try {
            vResultSetAux = new Vector(1);
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_PTS_CONCURRENTES");
            // Left open for the caller until the next execute or closeStatements.
            rs0 = ps0.executeQuery();
            vResultSetQuery.add(1, rs0);

            vResultSetAux.add(0, vResultSetQuery);

            // Set only after the query succeeds.
            this.vResultSet = vResultSetAux;
        } catch (SQLException sqlex) {
            throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            // Non-SQL failures get code -2.
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
        return true;
    }
}
