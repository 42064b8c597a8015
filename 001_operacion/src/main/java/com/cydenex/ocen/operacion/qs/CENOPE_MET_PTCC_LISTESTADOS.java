/*
 * Runs one fixed read-only query listing the rows of CENOPE_PTCC_ESTADOS, with descriptions
 * translated to the caller's language, and hands back the open ResultSet under the name
 * CENOPE_QRY_PTCC_LISTESTADOS. After init and an optional setConnection, each execute closes the
 * previous statement and pooled connection. prepare then opens a connection and builds the
 * statement, and executeQuerys runs it and stores the result in vResultSet. The helpers share
 * strError, and each one resets it before recording its own failures.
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

public class CENOPE_MET_PTCC_LISTESTADOS implements IExecutorMethod {
    private String strError = null;

    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections leave the pool alone, so a connection
     * supplied through setConnection is never returned to the pool here.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement psQuery = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTCC_LISTESTADOS() {
        super();
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. Otherwise any pooled connection still held is freed while
     * bSetConnection is still false, and only then is the supplied one adopted.
     */
    public void setConnection(Connection conn)  {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Holds a single 0 for the single query, in line with the setMaxRows(0) call in prepare, which
     * JDBC reads as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only an exact, case-sensitive match is accepted; any other name raises code 13. The
     * ResultSet is read from the pair executeQuerys stored, so a successful execute must come
     * first.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_LISTESTADOS")) {
                return (ResultSet)((Vector)vResultSet.get(0)).get(1);
            } else throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first also closes any ResultSet from the earlier run, since JDBC closes a
     * statement's result with it. It also returns a pooled connection before prepare takes one.
     * SQL failures become code -1, and query-system errors pass through unchanged.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
                                                        throws GcqsQuerySystemException {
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
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults()  {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        boolean bError = false;
        strError = new String();

        try {
            if (psQuery != null) {
                  psQuery.close();
                  }
        } catch(SQLException sqlex) {
              strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
              bError = true;
        }

        psQuery = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement's message saved just above is put
        // back ahead of whatever the release adds.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    /**
     * Needs exactly one argument block, one per query, or it raises code 6. A failed open is
     * raised as an SQLException carrying strError, which execute maps to code -1.
     */
    private void prepare(int nBrowseMode) throws SQLException,
                                                                        GcqsQuerySystemException {
        String sQuery = null;
        // Arguments and parameters
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // Open connections
        if (!openConnections())
            throw new SQLException(strError);

        // Prepared statement for CENOPE_QRY_PTCC_LISTESTADOS
        sQuery = "SELECT ID_ESTADO,   " +

"CENBDT_TRASLATE_TEXT (DES_ESTADO, \'LAN_i18N\') AS DES_ESTADO,  " +

"IND_SHOW,   " +

"NVL(FILTRA_PDEF, 0) AS IND_DEFECTO,   " +

"NVL(IND_FILTRO_ASOC_GEN, 0) AS IND_ASOC_GEN  " +

"FROM CENOPE_PTCC_ESTADOS  ORDER BY 1";

        // The quoted placeholder becomes the language code, so with language ES the text reads
        // CENBDT_TRASLATE_TEXT (DES_ESTADO, 'ES'). NVL reports null flags as 0.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psQuery.setMaxRows(0);
    }

     // Replace in the string "aInput" by ocurrences of "aOldPaternn" by "aNewPattern"
     public static String replaceLanguage(     String aInput,
                                    String aOldPattern,
                                    String aNewPattern)
    {
      // An empty pattern would match at startIdx again and again without advancing, so the input
      // comes back unchanged. Otherwise matches are replaced left to right without overlap:
      // ("a-X-X", "X", "EN") gives "a-EN-EN".
      if (aOldPattern.equals("")) {
        return aInput;
      }
      StringBuffer result = new StringBuffer();
      //startIdx and idxOld delimit various chunks of aInput; these
      //chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        //grab a part of aInput which does not include aOldPattern
        result.append(aInput.substring(startIdx, idxOld));
        // add aNewPattern to take place of aOldPattern
        result.append(aNewPattern);

        //reset the startIdx to just after the current match, to see
        //if there are any further matches
        startIdx = idxOld + aOldPattern.length();
      }
      //the final chunk will go to the end of aInput
      result.append(aInput.substring(startIdx));
      return result.toString();
    }

    /**
     * Asks the pool only when no connection was supplied and none is held, so repeated calls reuse
     * the same one. A pool failure returns false, with its message left in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_LISTESTADOS");
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            };
       }
            return bOk;
    }

    /**
     * Clears the field even when freeing fails, so the next open asks the pool afresh. Once a
     * connection has been supplied, this does nothing and returns true.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_LISTESTADOS", conndbcenope);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            };
            conndbcenope = null;
       }
        return bOk;
    }

    /**
     * The block must be an empty Vector because the query has no parameters; otherwise it raises
     * code 1. vResultSet is replaced only on success, with one [name, ResultSet] pair. A block
     * that is not a Vector surfaces as code -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery;
            Vector vQueryArgument;

            // Querys Arguments
            vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_PTCC_LISTESTADOS");
            vResultSetQuery.add(1,psQuery.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

        // Add resultsets to vResultSet
        vResultSet = vResultSetAux;
        return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
