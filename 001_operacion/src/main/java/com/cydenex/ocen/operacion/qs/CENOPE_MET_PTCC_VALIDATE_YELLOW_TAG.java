/*
 * Runs one read-only lookup of CENOPE_PTCC_LOCK rows whose ID_NODO_ASOCIADO is in a
 * caller-supplied array, and returns the live ResultSet through IExecutorMethod. Arguments come
 * from init or from the argument-taking execute. Each execute closes the previous statement and
 * pooled connection, prepares a new statement from a PatternTemplateSQL and runs it; getResultSet
 * or getResults then read the stored pair. The connection comes from the shared pool unless
 * setConnection supplied one, and bSetConnection decides whether this class fetches and frees it.
 * strError is scratch text that each open or close step resets, fills with failure messages and
 * turns into the exception text.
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

public class CENOPE_MET_PTCC_VALIDATE_YELLOW_TAG
  implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true it stays true, so openConnections and closeConnections skip all pool work and the
     * injected connection is never freed here.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement statement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;
    

    public CENOPE_MET_PTCC_VALIDATE_YELLOW_TAG() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, 
                     String strUserName, long lProfileId, String strLanguage, 
                     String strCountry) {
        strMethodName = strMethod;
        // Uppercased once here; prepare substitutes it for the LAN_i18N token. A null language
        // throws NullPointerException at this line.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (null != conn) {
            // Returns any pooled connection before switching, so none is left checked out; if a
            // connection was already injected, this does nothing and the old one is simply
            // replaced.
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

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_VALIDATE_YELLOW_TAG")) {
            // Valid only after a successful execute, since vResultSet is null until then; the
            // stored vector holds one [query name, ResultSet] pair, and index 1 is the ResultSet.
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Under JDBC, closing a statement also closes its open ResultSet, so results from an
            // earlier run cannot be read once this runs.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // Only SQLException from closing or preparing arrives here; it becomes code -1
            // carrying the driver's text.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            // These values replace the ones from init and are reused by later calls to the execute
            // overloads that take no arguments.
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
            if (null != statement) {
                statement.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + 
                        ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close fails, so a broken statement is never closed twice or reused.
        statement = null;
        // closeConnections resets strError, so the statement message is saved here and put back in
        // front; both failures end up in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // One argument block per query, and this class runs exactly one query; any other count
        // fails with code 6 before a connection is opened.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        
                String sql =
                    "select COD_LOCK, ID_SECUENCIAL_ELEMENTOS, ID_NODO_ASOCIADO from " +
                    "  CENOPE_PTCC_LOCK where ID_NODO_ASOCIADO in (? )";
                // Replaces every LAN_i18N in the text with the user's language; text without the
                // token passes through unchanged.
                sql = replaceLanguage(sql, "LAN_i18N", strLanguageUser);
                
        
                Vector vQueryArgument = (Vector) vArguments.get(0);
                // The single block must hold exactly one value, the array for the IN list, else
                // code 1.
                if (vQueryArgument.size() != 1) {
                    throw new GcqsQuerySystemException(1, "Invalid number of arguments");
                }
                boolean bArrayExpected = false;
                try {
                    PatternTemplateSQL template = new PatternTemplateSQL(sql);
                    // Set before the casts below, so a ClassCastException from them reports code
                    // 11; only one raised before this point yields code 12.
                    bArrayExpected = true;
                    // An empty array is rejected with code 19 before the template is filled, since
                    // an empty IN list is not valid SQL.
                    if (((String[]) vQueryArgument.get(0)).length == 0)
                        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
                    template.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);
                    try {
                        // No parameter is set on this statement later, so the query runs exactly
                        // as the template's completed text reads; nBrowseMode picks the cursor
                        // type and results are read-only.
                        statement = conndbcenope.prepareStatement(template.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                        // Zero means no row limit under JDBC.
                        statement.setMaxRows(0);
                    } catch (NotEnoughArgumentsException neaex) {
                        // Rewrapped as SQLException so execute reports it as code -1.
                        throw new SQLException(neaex.toString());
                    }
                } catch (ClassCastException ex) {
                    throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12), 
                                                       (bArrayExpected ? 
                                                        "An array value" : 
                                                        "A primitive value") + " was expected");
                }
    }

    /**
     * Replaces every non-overlapping match, scanning left to right: for ("A_LAN_i18N_B",
     * "LAN_i18N", "ES") it finds the token at 2, appends "A_" and "ES", resumes at 10, then
     * appends "_B", giving "A_ES_B".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at startIdx forever without advancing, so the input is
        // returned as is.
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
        // With an injected connection nothing is fetched; otherwise the pool is asked only when no
        // connection is held, so repeated calls keep the same one.
        if (!bSetConnection) {
            try {
                if (null == conndbcenope) {
                    conndbcenope = 
                            refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_VALIDATE_YELLOW_TAG");
                }
            } catch (Exception excp) {
                // The message stays in strError, which prepare throws as SQLException.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        // An injected connection belongs to the caller and is left open.
        if (!bSetConnection) {
            try {
                if (null != conndbcenope) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_VALIDATE_YELLOW_TAG", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Dropped even if freeing failed, so this object never uses it again.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_VALIDATE_YELLOW_TAG");
            vResultSetQuery.add(1, statement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only after executeQuery succeeds, so a failed run leaves the previous
            // vector, whose ResultSet closeStatements already closed.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
