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
 * Methods implemented for the GCQS Layer within a Business Component.
 * These methods are called from GCQS Runtime Environment. <br>
 * Details of these methods are below:
 * <br>
 * void init(String, Vector, long, String, long, String, String) - Initializes the method name, arguments and user language.<br>
 * void setConnection(Connection) - Sets an external Connection to be used by the Query Block.<br>
 * boolean execute(...) - Prepares and executes the Query Block.<br>
 * void closeStatements() - Closes the Statement and releases the pooled connection.<br>
 * ResultSet getResultSet(str) - Returns the ResultSet associated to this method(Query).<br>
 * Vector getResults() - Returns all results associated to this method.<br>
 */
public class CENOPE_MET_PTCC_GET_ELE_UNDER_NODE implements IExecutorMethod
{
    //{[Variables]<GCEDITOR>Variables Declarations</GCEDITOR>}

    /* Error(s) message */
    private String strError = null;
    /* Method (Query) Name */
    private String strMethodName = null;
    /* Arguments of this Method (Query) */
    private Vector vArguments = null;
    /* ResultSet(s) associated to the Query Blocks */
    private Vector vResultSet = null;
    /* Flag to know if any connection was set */
    private boolean bSetConnection = false;
    /* Language of the user */
    private String strLanguageUser = null;

    /* PreparedStatement */
    private PreparedStatement ps0 = null;


    //{[Variables]<GCEDITOR>Variables Declarations</GCEDITOR>}

    /* Pool atached to this Method */
    private Pool refPool = Pool.getInstance();
    /* Connection Ojbect(s) related to the datasource */
    private Connection conndbcenope = null;

    //{[Variables]<GCEDITOR>Variables Declarations</GCEDITOR>}

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // Upper-cased and passed to replaceLanguage, although this query text has no LAN_i18N to
        // replace. A null language throws NullPointerException.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;

        //{[init]<GCEDITOR>Constructor Implementation</GCEDITOR>}

    }

    /**
     * If this Method (Query) has more than 1 Query Blocks, this method will set a Connection Object
     * to all query blocks.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Returns any pooled connection before adopting the caller's. From then on, the caller
            // owns the connection's lifetime.
            closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }


    /**
     * Returns a Vector with the Maximum Number of Records for each Query Block; 0 means there is not any limit
     * for the number of query records.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // This is a single query block with no row limit, matching setMaxRows(0).
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }


    /**
     * Returns the ResultSet associated to the query name(string) parameter.
     * @param: String with the name of the querie.
     * @throws: NameNotFoundException if the querie name is not the one of this method.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        //{[setResultSet]<GCEDITOR>getResultset(String) Method (ResultSet)</GCEDITOR>}

        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_ELE_UNDER_NODE")) {
            // The block layout is [query name, ResultSet], and it stays null until an execute
            // succeeds.
            return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }


    /**
     * Prepares and executes the Query with a forward only result set.
     * @param: void.
     * @returns: Boolean value if all querys were executed successfully or not.
     * @throws: GCQS Query system exception.
     */
    public boolean execute() throws GcqsQuerySystemException {
        //{[execute]<GCEDITOR>Execute Method (Query)</GCEDITOR>}

        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Prepares and executes the Query.
     * @param: result set type used to prepare the statement.
     * @returns: Boolean value if all querys were executed successfully or not.
     * @throws: GCQS Query system exception.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        //{[execute]<GCEDITOR>Execute Method (Query)</GCEDITOR>}

        try {
            this.closeStatements();
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }


    /**
     * Closes the previous statement, prepares it again and executes the Query with different query arguments.
     * @param: method name.
     * @param: Vector of (query) arguments to be used in this new query.
     * @returns: Boolean value if all querys were executed successfully or not.
     * @throws: GCQS Query system exception.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        //{[execute]<GCEDITOR>Execute (Query)</GCEDITOR>}

        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Closes the previous statement, prepares it again and executes the Query with different query arguments.
     * @param: method name.
     * @param: Vector of (query) arguments to be used in this new query.
     * @param: result set type used to prepare the statement.
     * @returns: Boolean value if all querys were executed successfully or not.
     * @throws: GCQS Query system exception.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        //{[execute]<GCEDITOR>Execute Method (Query)</GCEDITOR>}

        try {
            // Also frees a pooled connection, so prepare fetches a fresh one. A close failure
            // stops here with code -1.
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;

            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }


    /**
     * Returns a Vector of Query(s) Result(s) such as ResultSet(s), Number of Updated/Deleted/Inserted rows.
     */
    public Vector getResults() {
        //{[setResults]<GCEDITOR>Results</GCEDITOR>}

        return this.vResultSet;
    }


    /**
     * Closes the Statement Object related to this Method (query) and releases the pooled connection.
     * @param: none.
     * @returns: none.
     * @throws: SQLException
     */
    public void closeStatements() throws SQLException {
        //{[closeStatements]<GCEDITOR>Closes the statement related to this method and its Query Blocks</GCEDITOR>}

        this.strError = new String();
        boolean bError = false;

        try {
            if (ps0 != null) ps0.close();
        } catch (SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even if close failed, so the statement is never closed twice.
        ps0 = null;

        String strStatementError = this.strError;
        boolean bClosed = this.closeConnections();
        this.strError = strStatementError + this.strError;
        if (bError || !bClosed) throw new SQLException(this.strError);
    }


    /**
     * Opens the connection and prepares the query of this Method.
     * @param: result set type used to prepare the statement.
     * @returns: none.
     * @throws: SQLException
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        //{[prepare]<GCEDITOR>Prepares all query blocks related to this method</GCEDITOR>}


        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // A pool failure is raised as SQLException with the pool's message.
        if (!this.openConnections()) throw new SQLException(this.strError);

        // Oracle hierarchical query. It starts at the node matching both the tree id and the
        // element id and walks down through ID_ELEMENTO_PADRE to every descendant. The start node
        // itself is included, and unique drops elements reached more than once. The parameter
        // order is tree id, then element id.
        String sQueryToken0 = "SELECT unique E.ID_ELEMENTO   " +
                "\t FROM CENBDT_V_ARBOL_VIRTUAL_ELEM E   " +
                "\t START WITH E.ID_ARBOL = ?   " +
                "\t AND E.ID_ELEMENTO = ?   " +
                "\t CONNECT BY PRIOR E.ID_ELEMENTO = E.ID_ELEMENTO_PADRE";
        sQueryToken0 = CENOPE_MET_PTCC_GET_ELE_UNDER_NODE.replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
        // The result set type comes from nBrowseMode. The short overloads pass 1003, which is
        // ResultSet.TYPE_FORWARD_ONLY.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);

        //{[BEGIN]<GCEDITOR>User Implementation Before Each Prepare of Query Block</GCEDITOR>}

        //{[END]<GCEDITOR>User Implementation Before QS Prepares</GCEDITOR>}
    }

    /**
     * Replaces every non-overlapping match, left to right, and never rescans the replacement text.
     * An empty pattern returns the input unchanged so the loop cannot stall. For example, ("a X b
     * X", "X", "ES") gives "a ES b ES".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        if (aOldPattern.equals("")) return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            // grab a part of aInput which does not include aOldPattern
            result.append(aInput.substring(startIdx, idxOld));
            // add aNewPattern to take place of aOldPattern
            result.append(aNewPattern);
            // reset the startIdx to just after the current match, to see
            // if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        // the final chunk will go to the end of aInput
        result.append(aInput.substring(startIdx));
        return result.toString();
    }


    /**
     * Gets the connection from the pool unless one was set from outside.
     * @param: void.
     * @returns: boolean value if everything is Ok or not.
     * @throws: none.
     */
    private boolean openConnections() {
        //{[OpenConnections]<GCEDITOR>Initialize connections</GCEDITOR>}

        boolean bOk = true;
        this.strError = new String();

        // Only pooled connections are fetched here. A connection set from outside is used as is.
        if (!this.bSetConnection) {
            try {
                // Fetched only when none is held, so repeated prepare calls share one connection.
                if (this.conndbcenope == null) this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_ELE_UNDER_NODE");
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }


    /**
     * Returns the connection to the pool unless it was set from outside.
     * @param: void.
     * @returns: boolean value if everything is Ok or not.
     * @throws: none.
     */
    private boolean closeConnections() {
        //{[CloseConnections]<GCEDITOR>Close connections</GCEDITOR>}

        boolean bOk = true;
        this.strError = new String();

        if (!this.bSetConnection) {
            try {
                // External connections are never freed here, and the caller closes them.
                if (this.conndbcenope != null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_ELE_UNDER_NODE", this.conndbcenope);
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even if freeing failed, so the next open starts from the pool.
            this.conndbcenope = null;
        }
        return bOk;
    }


    /**
     * Execute all Query Blocks related.
     * @param: void.
     * @returns: boolean value if everything is Ok or not.
     * @throws: GCQS Query system exception.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        //{[ExecuteQuerys]<GCEDITOR>Execute all query's</GCEDITOR>}

        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = null;
            Vector vResultSetQuery = null;

            vQueryArgument = (Vector) this.vArguments.get(0);
            // Exactly two values are required: tree id, then element id.
            if (vQueryArgument.size() != 2)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Values arrive as strings and are parsed as double and truncated, so "7.9" binds 7.
            // Bad text or a non-String value surfaces as code -2.
            ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue()); /* ID ARBOL */
            ps0.setLong(2, new Double((String) vQueryArgument.get(1)).longValue()); /* ID ELEMENTO*/

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_ELE_UNDER_NODE");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Stored only after the query has run. On any earlier exception, the previous results
            // stay.
            this.vResultSet = vResultSetAux;

            //{[BEGIN]<GCEDITOR> User Code Before Return. </GCEDITOR>}

            //{[END]<GCEDITOR> User Code Before Return. </GCEDITOR>}

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }

    }


    //{[ExtraClassDeclaration]<GCEDITOR>Here must be defined your own variables, functions and another things .. etc</GCEDITOR>}


}
