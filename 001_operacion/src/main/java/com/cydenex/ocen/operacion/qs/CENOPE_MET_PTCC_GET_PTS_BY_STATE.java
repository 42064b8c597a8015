/*
 * Runs one parameterised query that lists work permits whose state is in a given set and whose
 * element code matches, with each state's description translated to the user's language, and hands
 * the open result back through the executor interface. A caller calls init to store the method
 * name, argument blocks and language, and may pass its own connection with setConnection. It then
 * calls execute, which closes any previous statement, builds the SQL in prepare and runs it in
 * executeQuerys. The result stays in vResultSet as a one-entry Vector holding the query name and
 * its ResultSet until the next execute or closeStatements, which closes the statement and returns
 * a pooled connection.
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

public class CENOPE_MET_PTCC_GET_PTS_BY_STATE implements IExecutorMethod {

    /**
     * Error text built up by closeStatements, openConnections and closeConnections; both
     * connection helpers reset it first, so a caller that needs earlier text must copy it before
     * calling them.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set once a caller supplies a connection; after that this object never fetches a connection
     * from the pool or frees one to it.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    /**
     * Built by prepare and left open while the caller reads its ResultSet; closing it in
     * closeStatements also closes that ResultSet under JDBC rules.
     */
    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTCC_GET_PTS_BY_STATE() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
            long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        // Upper-cased once here; prepare writes this value into the SQL text as a literal rather
        // than binding it.
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Any connection fetched from the pool earlier is freed first, which only happens
            // while bSetConnection is still false, so it is not lost when replaced.
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // A single 0 entry, matching setMaxRows(0) in prepare, which JDBC reads as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {
        // Only usable after a successful execute, since vResultSet is null until then; the
        // ResultSet sits at index 1 of the first query entry.
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_PTS_BY_STATE"))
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
            // Closes the last statement and frees a pooled connection before prepare opens a fresh
            // one, so repeated runs never hold two; any ResultSet from the last run becomes
            // unusable here.
            this.closeStatements();
            this.prepare(nBrowseMode);
            bExecuted = this.executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // SQL failures from closeStatements, openConnections or prepare are wrapped with code
            // -1.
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

            // Overwrites what init stored, so a later execute() without arguments reuses these
            // values.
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
        // Cleared even when close failed, so the next call does not try to close the same
        // statement again.
        ps0 = null;
        // closeConnections resets strError, so the statement error is saved here and put in front
        // of any connection error; both failures then end up in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(this.strError);
    }

    private void prepare(int nBrowseMode)
    throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // vArguments holds one block per query and there is one query, so exactly one block is
        // accepted.
        if (vArguments.size() != 1)
            throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        if (!this.openConnections())
            throw new SQLException(this.strError);
        // The language is written in as a quoted literal, with single quotes doubled by
        // replaceLanguage, while the state list and the element code fill the two placeholders in
        // order.
        String sQueryToken0 = "SELECT PT.ID_PERM_TRABAJO,"
                                + "    PT.COD_PERM_TRABAJO,"
                                + "    PT.ID_ESTADO,"
                                + "    CENBDT_TRASLATE_TEXT ((SELECT DES_ESTADO FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO = PT.ID_ESTADO) , '" + replaceLanguage(strLanguageUser, "'", "''") + "') AS DES_ESTADO"
                                + "   FROM CENOPE_PTCC_PERM_TRABAJO PT"
                                + "   WHERE PT.ID_ESTADO IN (? )"
                                + "    AND PT.COD_ELEMENTO = ?";
        Vector vQueryArgument = null;
        PatternTemplateSQL ptSQL0 = null;
        boolean bArrayExpected = false;
        // The block must hold two entries: a String[] of states for the IN list and a String
        // element code.
        vQueryArgument = (Vector) vArguments.get(0);
        if (vQueryArgument.size() != 2)
            throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
        try {
            ptSQL0 = new PatternTemplateSQL(sQueryToken0);
            // Records which cast is under way so the ClassCastException handler below can report
            // whether an array or a single value had the wrong type.
            bArrayExpected = true;
            // An empty array would leave the IN list with nothing to match, so it is rejected
            // before binding.
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new isf.util.GcqsQuerySystemException(19, "Empty arrays not allowed");
            ptSQL0.setArgumentArray(0, ((String[]) vQueryArgument.get(0)), 1);
            bArrayExpected = false;
            ptSQL0.setArgument(1, (String) vQueryArgument.get(1), 1);
            try {
                // NotEnoughArgumentsException from getCompleteForm is turned into SQLException so
                // execute wraps it like any other SQL error.
                ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps0.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            throw new isf.util.GcqsQuerySystemException(bArrayExpected ? 11 : 12,
                    (bArrayExpected ? "An array value" : "A primitive value")
                    + " was expected");
        }
    }

    /**
     * Replaces every non-overlapping match of aOldPattern, scanning left to right; for example
     * "A'B" with ' replaced by '' gives "A''B". An empty pattern returns the input as is, since
     * indexOf would match again at the same index and the loop would never end.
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
        // With a caller's connection nothing is fetched; a pooled connection is taken only when
        // none is held yet.
        if (!this.bSetConnection) {
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_PTS_BY_STATE");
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
        // A caller's connection is neither freed nor cleared; a pooled one goes back to the pool,
        // and the field is nulled even if freeing fails.
        if (!this.bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_PTS_BY_STATE", conndbcenope);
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
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_PTS_BY_STATE");
            // The ResultSet is stored open; the caller must finish reading it before the next
            // execute or closeStatements closes ps0.
            rs0 = ps0.executeQuery();
            vResultSetQuery.add(1, rs0);

            vResultSetAux.add(0, vResultSetQuery);

            // Replaced only after the query succeeds, so on failure it still holds the last run's
            // entry, whose ResultSet closeStatements has already closed.
            this.vResultSet = vResultSetAux;
        } catch (SQLException sqlex) {
            throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
        return true;
    }
}
