/*
 * Runs two fixed, parameterless read-only queries on the "dbcenope" connection and hands their
 * result sets back by query name: responsible users joined to their user names, and the list of
 * states. Each execute first closes the previous statements and any pool connection, then checks
 * the argument blocks, opens a connection, prepares both statements and runs them. Each result is
 * stored in vResultSet as a pair of query name and ResultSet, so getResultSet and getResults only
 * give answers after an execute has succeeded. A connection given through setConnection is used as
 * is and is never returned to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.util.Vector;

public class CENOPE_MET_COES_GET_FILTER implements isf.domain.gcqs.IExecutorMethod {

//Generic variables
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    /**
     * Null until the first successful execute; afterwards it holds one two-element vector per
     * query, in query order, with the query name at 0 and the ResultSet at 1.
     */
    private Vector vResultSet = null;
    /**
     * True once setConnection supplied a connection; openConnections and closeConnections then
     * skip the pool, so that connection stays with the caller.
     */
    private boolean bSetConnection = false;
//----------------------------------------
    private String strLanguageUser = null;
//Statements
    private java.sql.PreparedStatement psResponsables = null;
    private java.sql.PreparedStatement psEstados = null;
//----------------------------------------
// Connection pool
    private Pool refPool = Pool.getInstance();
//Connections
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName   = strMethod;
        // strLanguage must not be null; the upper-cased value replaces the LAN_i18N marker in the
        // SQL, which neither query here contains, so their text is unchanged.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments      = vArgumentValues ;
    }
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Returns any connection this object took from the pool before switching to the
            // caller's connection; a null argument is ignored and pool mode stays on.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    //No implements
    public Vector getMaxNumberOfRecords() {
        // One zero per query, matching the setMaxRows(0) calls in prepare, where 0 means no row
        // limit.
        Vector vMaxNumberOfRecords = new Vector(2);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Maps each query name to its fixed position in vResultSet, which executeQuerys fills; any
     * other name gives NameNotFoundException with code 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_COES_RESPONSABLES")) {
            return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_COES_ESTADOS")) {
            return (java.sql.ResultSet) ((Vector) vResultSet.get(1)).get(1);
        } else {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the statements from an earlier run and also frees the pool connection, so
            // prepare opens a new one; if closing fails, the queries are not run and the error
            // comes back as code -1.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws
        GcqsQuerySystemException {
        try {
            closeStatements();
            // Method name and arguments are replaced before prepare, so the block-count check uses
            // the new arguments.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws java.sql.SQLException {
        // Each close failure adds its message here and closing carries on, so one failing
        // statement does not leave the other open.
        strError = new String();
        boolean bError = false;
        // Prepared statements

        try {
            if (psResponsables != null)
                (psResponsables).close();
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
                sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so the same statement is not closed again on the next
        // run.
        psResponsables = null;

        try {
            if (psEstados != null)
                (psEstados).close();
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
                sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psEstados = null;

        // closeConnections resets strError, so the statement messages are saved here and put in
        // front of the connection messages.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new java.sql.SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
        // Exactly two argument blocks are needed, one per query, even though both queries take no
        // parameters.
        if( vArguments.size() != 2 ){
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            // strError holds the pool's message from openConnections.
            throw new java.sql.SQLException(strError);
        }

        String sQueryResponsables = "" +
            "SELECT RESP.USER_ID, USU.NAME AS USER_NAME " +
            " FROM CENOPE_COES_RESPONSABLES RESP, GCSS_USER USU " +
            " WHERE RESP.USER_ID = USU.USER_ID";

        sQueryResponsables = replaceLanguage(sQueryResponsables, "LAN_i18N", strLanguageUser);
        psResponsables = conndbcenope.prepareStatement(sQueryResponsables, nBrowseMode,
            java.sql.ResultSet.CONCUR_READ_ONLY);
        psResponsables.setMaxRows(0);

        String sQueryEstados = "" +
            "SELECT ID_ESTADO, DES_ESTADO " +
            " FROM CENOPE_COES_ESTADOS";

        sQueryEstados = replaceLanguage(sQueryEstados, "LAN_i18N", strLanguageUser);
        psEstados = conndbcenope.prepareStatement(sQueryEstados, nBrowseMode,
            java.sql.ResultSet.CONCUR_READ_ONLY);
        psEstados.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping match from left to right; an empty pattern returns the input
     * at once, because indexOf of an empty string would match at startIdx forever. Example:
     * "A_LAN_i18N_B" with "ES" finds the match at 2, appends "A_" and "ES", moves startIdx to 10,
     * then appends "_B", giving "A_ES_B".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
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

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // Open the DB connection
        if (!bSetConnection) {
            try {
                // An existing connection is reused; a new one is taken from the pool only when
                // none is held and no connection was supplied.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COES_GET_FILTER");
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

        // Db connection
        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope","CENOPE_MET_COES_GET_FILTER", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {

            // Filled locally and assigned to vResultSet only after both queries ran, so a failure
            // never leaves vResultSet half filled.
            Vector vResultSetAux = new Vector(2);

            //Responsables query execution
            Vector vQueryArgumentResponsables = (Vector) vArguments.get(0);
            // The block must be empty because the query has no placeholders; otherwise the error
            // has code 1.
            if (vQueryArgumentResponsables.size() != 0) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            Vector vResultSetResponsables = new Vector(2);
            vResultSetResponsables.add(0, "CENOPE_QRY_COES_RESPONSABLES");
            // The ResultSet stays open and belongs to its statement; the next closeStatements
            // closes the statement and with it this result.
            vResultSetResponsables.add(1, psResponsables.executeQuery());

            vResultSetAux.add(0, vResultSetResponsables);

            //Estados query execution
            Vector vQueryArgumentEstados = (Vector) vArguments.get(1);
            if (vQueryArgumentEstados.size() != 0) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            Vector vResultSetEstados = new Vector(2);
            vResultSetEstados.add(0, "CENOPE_QRY_COES_ESTADOS");
            vResultSetEstados.add(1, psEstados.executeQuery());

            vResultSetAux.add(1, vResultSetEstados);

            //---------------------------------------------------

            vResultSet = vResultSetAux;

            return true;
        } catch (java.sql.SQLException sqlex) {
            // SQL errors become code -1, this method's own argument errors pass through unchanged,
            // and anything else, such as a failed cast of an argument block, becomes code -2.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
