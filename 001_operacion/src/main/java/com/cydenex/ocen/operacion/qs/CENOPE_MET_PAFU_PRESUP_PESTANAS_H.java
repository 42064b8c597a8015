/*
 * Runs six read-only SQL queries, each fetching the rows tied to one identifier in column
 * ID_PAFU_PRESUPUESTO_H from a different table, and returns the open result sets as a Vector of
 * name/ResultSet pairs. A caller first stores a method name, a language and six argument blocks
 * through init or the four-argument execute, then calls execute. Execute closes whatever the last
 * run left, prepares all six statements on one connection, then binds and runs them in order 0 to
 * 5. The connection comes from the shared Pool under the name "dbcenope" unless setConnection
 * supplied one, in which case the pool is not touched. Result sets stay readable until the next
 * execute or closeStatements call, which closes the statements and releases any pooled connection.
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

/**
 * Each instance keeps one set of six statements and one connection between calls, so every new
 * execute closes the previous batch before starting the next.
 */
public class CENOPE_MET_PAFU_PRESUP_PESTANAS_H implements IExecutorMethod {
    /**
     * Collects error text from the latest statement close, connection open or connection release;
     * each of those steps resets it, and it becomes the message of the SQLException that follows.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * One entry per query, in query order; each entry must itself be a Vector holding exactly one
     * String that parses as a number.
     */
    private Vector vArguments = null;
    /**
     * Set only after all six queries ran; entry i is a two-element Vector of the query name and
     * its ResultSet.
     */
    private Vector vResultSet = null;
    /**
     * Once true, the connection belongs to the caller: openConnections and closeConnections skip
     * the pool and never release or null it.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    /**
     * Statement slots matching query indexes 0 to 5 and result entries 0 to 5; null when closed or
     * not yet prepared.
     */
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private PreparedStatement ps2 = null;
    private PreparedStatement ps3 = null;
    private PreparedStatement ps4 = null;
    private PreparedStatement ps5 = null;

    /**
     * Fetched once per instance and used only while no caller connection has been set.
     */
    private Pool refPool = Pool.getInstance();
    /**
     * Either the caller's connection or one borrowed from the pool; prepare creates all six
     * statements on it.
     */
    private Connection conndbcenope = null;

    public CENOPE_MET_PAFU_PRESUP_PESTANAS_H() {
    }

    /**
     * Only the method name, language and arguments are kept; the user, profile and country values
     * are not stored. The language is upper-cased and later passed to replaceLanguage as the text
     * for LAN_i18N.
     */
    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName,
                     long lProfileId, String strLanguage,
                     String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. Otherwise any pooled connection is released first, while
     * bSetConnection is still false, so it goes back to the pool before the field is overwritten;
     * the result of that release is not checked.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns six Integer zeros, one per query slot in the same order as the results, matching the
     * setMaxRows(0) given to every statement.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector<Object>(6);

        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));
        vMaxNumberOfRecords.add(4, new Integer(0));
        vMaxNumberOfRecords.add(5, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Maps each query name to its fixed slot in vResultSet and returns the ResultSet stored at
     * index 1 of that slot, so it is meant for use after execute has returned true. A name outside
     * the six gives NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws
    NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_PESTANAS_H")) {
            return (ResultSet) ( (Vector) vResultSet.get(0)).get(1);
        }

        if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_CORR_COM_H")) {
            return (ResultSet) ( (Vector) vResultSet.get(1)).get(1);
        }

        if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_CORR_HUM_H")) {
            return (ResultSet) ( (Vector) vResultSet.get(2)).get(1);
        }

        if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_CORR_COM_CAB_H")) {
            return (ResultSet) ( (Vector) vResultSet.get(3)).get(1);
        }

        if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_CORR_HUM_CAB_H")) {
            return (ResultSet) ( (Vector) vResultSet.get(4)).get(1);
        }

        if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_TABLA_CAB_H")) {
            return (ResultSet) ( (Vector) vResultSet.get(5)).get(1);
        }

        throw new NameNotFoundException(13L, strQueryName);
    }

    /**
     * Uses a forward-only cursor and reuses the arguments from init or from the last four-argument
     * execute.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * nBrowseMode is passed to JDBC as the result set type, for example
     * ResultSet.TYPE_SCROLL_INSENSITIVE. Query-system errors pass through unchanged, while an
     * SQLException from closing, opening or preparing becomes code -1 with the exception text.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first releases the previous batch's statements and, for a pooled connection,
            // the connection itself; a failure here aborts the run before anything is prepared.
            closeStatements();
            this.prepare(nBrowseMode);

            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException( -1, ex.toString());
        }
    }

    public boolean execute(String strMethod,
                           Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam,
                       ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Same flow as execute(int), but the method name and argument blocks given here replace those
     * from init and remain in place for later calls of the shorter forms.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam,
                           int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements(); //We close all the statements if not closed yet..

            // The new method name and arguments are stored before prepare and executeQuerys read them.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            this.prepare(nBrowseMode);

            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException( -1, ex.toString());
        }
    }

    /**
     * Returns the stored Vector itself, so the ResultSets inside it close when closeStatements
     * closes their statements.
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closes the six statements one at a time, so a failure on one does not stop the others, and
     * sets each slot to null whether or not its close failed. Each failure adds a line of the form
     * Msg=..., Error code=..., State=... to strError.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        //cerramos los disintos pstatos que quedep por ahí vivos
        try {
            if (ps0 != null) {
                ps0.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                    sqlex.getErrorCode() + ", State=" +
                    sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;
        try {
            if (ps1 != null) {
                ps1.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                    sqlex.getErrorCode() + ", State=" +
                    sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;
        try {
            if (ps2 != null) {
                ps2.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                    sqlex.getErrorCode() + ", State=" +
                    sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps2 = null;
        try {
            if (ps3 != null) {
                ps3.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                    sqlex.getErrorCode() + ", State=" +
                    sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps3 = null;
        try {
            if (ps4 != null) {
                ps4.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                    sqlex.getErrorCode() + ", State=" +
                    sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps4 = null;
        try {
            if (ps5 != null) {
                ps5.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                    sqlex.getErrorCode() + ", State=" +
                    sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps5 = null;

        //cerramos conections
        String strStmtError = strError;
        // closeConnections resets strError, so the statement messages were saved just before and
        // are put in front of any connection message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Throws if any statement failed to close or the pooled connection could not be released.
        // For example, a failing ps2 close still lets the connection be released, and then one
        // SQLException carries the ps2 line followed by any connection message.
        if (!bError) {
            if (!bConnOk) {
                throw new SQLException(strError);
            }
        }
        else {
            throw new SQLException(strError);
        }
    }

    /**
     * Creates all six statements on one connection, read-only and with the requested cursor type.
     * If one fails, the statements created before it stay in their slots until the next
     * closeStatements.
     */
    private void prepare(int nBrowseMode) throws SQLException,
    GcqsQuerySystemException {
        // One argument block per query is required; the count is checked before a connection is
        // borrowed, so a wrong count takes nothing from the pool and ends with code 6.
        if (vArguments.size() != 6) {
            throw new GcqsQuerySystemException(
                    6L,
                    "Arguments blocks and number queries do not match");
        }

        // strError then holds the pool's message, which execute wraps as code -1.
        if (!openConnections()){
          throw new SQLException(strError);
        }
        //Query CENOPE_QRY_PAFU_PRESUP_PESTANAS_H
        //-----------------------------------------------------------------
        String sQueryToken0 = "SELECT " +
          "   PEST.ID_PRESUP_PESTANA_H AS ID_PRESUP_PESTANA, " +
          "   PEST.OPTIMIST_LOCK, " +
          "   PEST.NUM_PESTANA, " +
          "   PEST.GAS_PCS, " +
          "   PEST.ENERGIA_NETA, " +
          "   PEST.MINIMO_TECNICO, " +
          "   PEST.PLENA_CARGA, " +
          "   PEST.POT_MAXIMA, " +
          "   PEST.EFICIENCIA " +
          "  FROM " +
          "   CENOPE_PAFU_PRESUP_PESTANAS_H PEST " +
          "  WHERE " +
          "   PEST.ID_PAFU_PRESUPUESTO_H = ?";

        // Every query text goes through replaceLanguage, so any LAN_i18N token becomes the
        // upper-cased language code before the statement is prepared.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
                                       strLanguageUser);

        ps0 = conndbcenope.prepareStatement(sQueryToken0,
                                            nBrowseMode,
                                            ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit in JDBC, so every matching row is returned.
        ps0.setMaxRows(0);

        //Query CENOPE_QRY_PAFU_PRESUP_CORR_COM_H
        //-----------------------------------------------------------------
        String sQueryToken1 = "SELECT " +
          "   COM.ID_CORR_COM_H AS ID_CORR_COM, " +
          "   COM.OPTIMIST_LOCK, " +
          "   COM.FC_CEN, " +
          "   COM.COL1, " +
          "   COM.COL2, " +
          "   COM.COL3, " +
          "   COM.COL4, " +
          "   COM.COL5, " +
          "   COM.COL6, " +
          "   COM.COL7, " +
          "   COM.COL8, " +
          "   COM.COL9, " +
          "   COM.COL10, " +
          "   COM.COL11, " +
          "   COM.COL12, " +
          "   COM.COL13, " +
          "   COM.COL14, " +
          "   COM.COL15, " +
          "   COM.COL16, " +
          "   COM.COL17, " +
          "   COM.COL18 " +
          "  FROM " +
          "   CENOPE_PAFU_PRESUP_CORR_COM_H COM " +
          "  WHERE " +
          "   COM.ID_PAFU_PRESUPUESTO_H = ?";

        // Queries 1 and 3 read the same columns, FC_CEN and COL1 to COL18, from two tables, and
        // queries 2 and 4 read TBS and TBH1 to TBH14; each pair differs only in table and in the
        // alias given to the key column.
        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N",
                                       strLanguageUser);

        ps1 = conndbcenope.prepareStatement(sQueryToken1,
                                            nBrowseMode,
                                            ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);

        //Query CENOPE_QRY_PAFU_PRESUP_CORR_HUM_H
        //-----------------------------------------------------------------
        String sQueryToken2 = "SELECT " +
          "   HUM.ID_CORR_HUM_H AS ID_CORR_HUM, " +
          "   HUM.OPTIMIST_LOCK, " +
          "   HUM.TBS, " +
          "   HUM.TBH1, " +
          "   HUM.TBH2, " +
          "   HUM.TBH3, " +
          "   HUM.TBH4, " +
          "   HUM.TBH5, " +
          "   HUM.TBH6, " +
          "   HUM.TBH7, " +
          "   HUM.TBH8, " +
          "   HUM.TBH9, " +
          "   HUM.TBH10, " +
          "   HUM.TBH11, " +
          "   HUM.TBH12, " +
          "   HUM.TBH13, " +
          "   HUM.TBH14 " +
          "  FROM " +
          "   CENOPE_PAFU_PRESUP_CORR_HUM_H HUM " +
          "  WHERE " +
          "   HUM.ID_PAFU_PRESUPUESTO_H = ?";

        sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N",
                                       strLanguageUser);

        ps2 = conndbcenope.prepareStatement(sQueryToken2,
                                            nBrowseMode,
                                            ResultSet.CONCUR_READ_ONLY);
        ps2.setMaxRows(0);

        //Query CENOPE_QRY_PAFU_PRESUP_CORR_COM_CAB_H
        //-----------------------------------------------------------------
        String sQueryToken3 = "SELECT " +
          "   COM.ID_PRESUP_CO_C_C_H AS ID_PRESUP_CORR_C_CAB, " +
          "   COM.OPTIMIST_LOCK, " +
          "   COM.FC_CEN, " +
          "   COM.COL1, " +
          "   COM.COL2, " +
          "   COM.COL3, " +
          "   COM.COL4, " +
          "   COM.COL5, " +
          "   COM.COL6, " +
          "   COM.COL7, " +
          "   COM.COL8, " +
          "   COM.COL9, " +
          "   COM.COL10, " +
          "   COM.COL11, " +
          "   COM.COL12, " +
          "   COM.COL13, " +
          "   COM.COL14, " +
          "   COM.COL15, " +
          "   COM.COL16, " +
          "   COM.COL17, " +
          "   COM.COL18 " +
          "  FROM " +
          "   CENOPE_PAFU_PRESUP_CO_C_CAB_H COM " +
          "  WHERE " +
          "   COM.ID_PAFU_PRESUPUESTO_H = ?";

        sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N",
                                       strLanguageUser);

        // The key column is aliased ID_PRESUP_CORR_C_CAB here and ID_PRESUP_CORR_H_CAB in query 4,
        // so readers of these result sets must use the aliases and not the table's column names.
        ps3 = conndbcenope.prepareStatement(sQueryToken3,
                                            nBrowseMode,
                                            ResultSet.CONCUR_READ_ONLY);
        ps3.setMaxRows(0);

        //Query CENOPE_QRY_PAFU_PRESUP_CORR_HUM_CAB_H
        //-----------------------------------------------------------------
        String sQueryToken4 = "SELECT " +
          "   HUM.ID_PRESUP_CO_H_CAB_H AS ID_PRESUP_CORR_H_CAB, " +
          "   HUM.OPTIMIST_LOCK, " +
          "   HUM.TBS, " +
          "   HUM.TBH1, " +
          "   HUM.TBH2, " +
          "   HUM.TBH3, " +
          "   HUM.TBH4, " +
          "   HUM.TBH5, " +
          "   HUM.TBH6, " +
          "   HUM.TBH7, " +
          "   HUM.TBH8, " +
          "   HUM.TBH9, " +
          "   HUM.TBH10, " +
          "   HUM.TBH11, " +
          "   HUM.TBH12, " +
          "   HUM.TBH13, " +
          "   HUM.TBH14 " +
          "  FROM " +
          "   CENOPE_PAFU_PRESUP_CO_H_CAB_H HUM " +
          "  WHERE " +
          "   HUM.ID_PAFU_PRESUPUESTO_H = ?";

        sQueryToken4 = replaceLanguage(sQueryToken4, "LAN_i18N",
                                       strLanguageUser);

        ps4 = conndbcenope.prepareStatement(sQueryToken4,
                                            nBrowseMode,
                                            ResultSet.CONCUR_READ_ONLY);
        ps4.setMaxRows(0);

        //Query CENOPE_QRY_PAFU_PRESUP_TABLA_CAB_H
        String sQueryToken5 = "SELECT TABLA.ID_TABLA_CAB_H AS ID_TABLA, " +
          "   TABLA.COEFF AS COEF, " +
          "   TABLA.UNO, " +
          "   TABLA.DOS, " +
          "   TABLA.TRES, " +
          "   TABLA.CUATRO, " +
          "   TABLA.CINCO, " +
          "   TABLA.SEIS, " +
          "   TABLA.OPTIMIST_LOCK AS OL, " +
          "   NVL(TABLA.NUM_PESTANA, 0) AS NUM_PESTANA " +
          "  FROM CENOPE_PAFU_PRESUP_TABLA_CAB_H TABLA " +
          "  WHERE TABLA.ID_PAFU_PRESUPUESTO_H = ?";

        // Query 5 returns NUM_PESTANA as 0 where the column is null, through the Oracle NVL
        // function, and renames COEFF to COEF and OPTIMIST_LOCK to OL.
        sQueryToken5 = replaceLanguage(sQueryToken5, "LAN_i18N",
                                       strLanguageUser);

        ps5 = conndbcenope.prepareStatement(sQueryToken5,
                                            nBrowseMode,
                                            ResultSet.CONCUR_READ_ONLY);
        ps5.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right. Example:
     * input "a_X_b_X", pattern "X" and replacement "ES" give "a_ES_b_ES". An empty pattern returns
     * the input at once, because indexOf of an empty string always matches at startIdx and the
     * loop would never end.
     */
    public static String replaceLanguage(String aInput, String aOldPattern,
                                         String aNewPattern) {
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            // Resuming after the matched text means inserted text is never rescanned, even if
            // aNewPattern contains aOldPattern.
            startIdx = idxOld + aOldPattern.length();
        }
        // Appends whatever follows the last match, or the whole input when there was no match.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Borrows from the pool only when the caller supplied no connection and none is already held.
     * A pool exception is caught, recorded as a Msg= line in strError and reported by returning
     * false.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope",
                    "CENOPE_MET_PAFU_PRESUP_PESTANAS_H");
                }
            }
            catch (Exception excp) {
              strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Releases the pooled connection under the same pool name and label used to borrow it. The
     * field is set to null even if the release throws, so the next openConnections borrows a fresh
     * one. With a caller-supplied connection nothing is released and true is returned.
     */
    private boolean closeConnections(){
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope",
                                           "CENOPE_MET_PAFU_PRESUP_PESTANAS_H",
                                           conndbcenope);
                }
            }
            catch (Exception excp) {
              strError += "Msg=" + excp.getMessage() + "\r\n";
              bOk = false;
            }

            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Binds the single argument of each block as a long and runs the six queries in order 0 to 5,
     * collecting the results in a new Vector. The String is parsed as a Double and truncated, so
     * "42" and "42.9" both bind 42 and "1e3" binds 1000.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector<Object>(6);
            Vector vResultSetQuery = null;
            Vector vQueryArgument = null;

            //Query 0
            vQueryArgument = (Vector) vArguments.get(0);
            // A block with other than one value stops the run with code 1; queries that already
            // ran keep their ResultSets open on their statements until the next closeStatements.
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(
                        1L,
                        "Invalid number of arguments");
            }

            ps0.setLong(1,
                    new Double( (String) vQueryArgument.get(0)).longValue());

            // The slot layout is shared with getResultSet: index 0 holds the query name and index
            // 1 the ResultSet.
            vResultSetQuery = new Vector<Object>(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PAFU_PRESUP_PESTANAS_H");
            vResultSetQuery.add(1, ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            //Query 1
            Vector vQueryArgument1 = (Vector) vArguments.get(1);
            if (vQueryArgument1.size() != 1) {
                throw new GcqsQuerySystemException(
                        1L,
                        "Invalid number of arguments");
            }

            ps1.setLong(1,
                        new Double( (String) vQueryArgument1.get(0)).
                        longValue());
            Vector vResultSetQuery1 = new Vector<Object>(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_PAFU_PRESUP_CORR_COM_H");
            vResultSetQuery1.add(1, ps1.executeQuery());

            vResultSetAux.add(1, vResultSetQuery1);

            //Query 2
            Vector vQueryArgument2 = (Vector) vArguments.get(2);
            if (vQueryArgument2.size() != 1) {
                throw new GcqsQuerySystemException(
                        1L,
                        "Invalid number of arguments");
            }

            ps2.setLong(1,
                    new Double( (String) vQueryArgument2.get(0)).longValue());

            Vector vResultSetQuery2 = new Vector<Object>(2);
            vResultSetQuery2.add(0, "CENOPE_QRY_PAFU_PRESUP_CORR_HUM_H");
            vResultSetQuery2.add(1, ps2.executeQuery());

            vResultSetAux.add(2, vResultSetQuery2);

            //Query 3
            Vector vQueryArgument3 = (Vector) vArguments.get(3);
            if (vQueryArgument3.size() != 1) {
                throw new GcqsQuerySystemException(
                        1L,
                        "Invalid number of arguments");
            }

            ps3.setLong(1,
                    new Double( (String) vQueryArgument3.get(0)).longValue());

            Vector vResultSetQuery3 = new Vector<Object>(2);
            vResultSetQuery3.add(0, "CENOPE_QRY_PAFU_PRESUP_CORR_COM_CAB_H");
            vResultSetQuery3.add(1, ps3.executeQuery());

            vResultSetAux.add(3, vResultSetQuery3);

            //Query 4
            Vector vQueryArgument4 = (Vector) vArguments.get(4);
            if (vQueryArgument4.size() != 1) {
                throw new GcqsQuerySystemException(
                        1L,
                        "Invalid number of arguments");
            }

            ps4.setLong(1,
                    new Double( (String) vQueryArgument4.get(0)).longValue());

            Vector vResultSetQuery4 = new Vector<Object>(2);
            vResultSetQuery4.add(0, "CENOPE_QRY_PAFU_PRESUP_CORR_HUM_CAB_H");
            vResultSetQuery4.add(1, ps4.executeQuery());

            vResultSetAux.add(4, vResultSetQuery4);

            //Query 5
            Vector vQueryArgument5 = (Vector) vArguments.get(5);
            if (vQueryArgument5.size() != 1) {
                throw new GcqsQuerySystemException(
                        1L,
                        "Invalid number of arguments");
            }

            ps5.setLong(1,
                        new Double( (String) vQueryArgument5.get(0)).
                        longValue());

            Vector vResultSetQuery5 = new Vector<Object>(2);
            vResultSetQuery5.add(0, "CENOPE_QRY_PAFU_PRESUP_TABLA_CAB_H");
            vResultSetQuery5.add(1, ps5.executeQuery());

            vResultSetAux.add(5, vResultSetQuery5);

            // vResultSet is replaced only after all six queries succeed, so a failure partway
            // leaves the Vector from the previous run in place.
            vResultSet = vResultSetAux;

            return true;
        }
        catch (SQLException sqlex) {
            // SQL failures while binding or running become code -1, the same code execute uses.
            throw new GcqsQuerySystemException( -1, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            // Any other failure, such as a non-numeric String, a non-String value or a null block,
            // becomes code -2 with the exception text.
            throw new GcqsQuerySystemException( -2, ex.toString());
        }
    }
}
