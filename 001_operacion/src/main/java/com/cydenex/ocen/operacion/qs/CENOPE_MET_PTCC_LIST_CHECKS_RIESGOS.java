/*
 * Lists the risk checks in CENOPE_PTCC_CHKS_RIESGOS that are attached to one element or to any
 * element above it in the CENBDE_V_ELEMENTOS hierarchy. The open ResultSet is returned under the
 * name CENOPE_QRY_PTCC_LIST_CHECKS_RIESGOS. Each execute closes the previous statement and pooled
 * connection, and prepare opens a connection and prepares the query with one placeholder.
 * executeQuerys then converts the single argument to a long, binds it and runs the query into
 * vResultSet. strError is shared scratch text that each helper resets before recording failures.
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

public class CENOPE_MET_PTCC_LIST_CHECKS_RIESGOS implements IExecutorMethod {
    private String strError = null;

    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, the pool is neither asked for nor given back a connection here, so a supplied
     * connection stays with the caller.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement psQuery = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTCC_LIST_CHECKS_RIESGOS() {
        super();
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. Otherwise any pooled connection still held is freed before the
     * supplied one is adopted.
     */
    public void setConnection(Connection conn)  {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Holds a single 0 for the single query, matching setMaxRows(0), which JDBC reads as no row
     * limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only the exact name is accepted; any other raises code 13. The ResultSet comes from the pair
     * stored by executeQuerys, so a successful execute must come first.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_LIST_CHECKS_RIESGOS")) {
                return (ResultSet)((Vector)vResultSet.get(0)).get(1);
            } else throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first also closes an earlier ResultSet and returns the pooled connection before
     * prepare takes one again. SQL failures become code -1.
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

    /**
     * The method name and argument blocks given here replace those from init before prepare checks
     * them.
     */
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
        // back in front.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    /**
     * Needs one argument block, else code 6; the bound value is checked later, in executeQuerys.
     * The query starts at the element whose id is bound and climbs through COD_FUNCIONAL_PADRE to
     * each parent, so checks on the element and on all its ancestors come back. NVL turns a null
     * default into 0.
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

        // Prepared statement for CENOPE_QRY_PTCC_LIST_CHECKS_RIESGOS
        sQuery = "SELECT    CHKS_RIESGOS,    TIPO,    DESCRIPCION,    ID_SEC_ELEM,    ACTIVO,    NVL(VALOR_DEFECTO, 0)   FROM    CENOPE_PTCC_CHKS_RIESGOS   WHERE    CENOPE_PTCC_CHKS_RIESGOS.ID_SEC_ELEM in (SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_V_ELEMENTOS    START WITH ID_SECUENCIAL_ELEMENTOS = ?    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)   ORDER BY TIPO, CHKS_RIESGOS, DESCRIPCION";


        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psQuery.setMaxRows(0);
    }

     // Replace in the string "aInput" by ocurrences of "aOldPaternn" by "aNewPattern"
     public static String replaceLanguage(     String aInput,
                                    String aOldPattern,
                                    String aNewPattern)
    {
      // An empty pattern would match at startIdx forever without advancing, so the input comes
      // back unchanged. Otherwise matches are replaced left to right: ("a-X-X", "X", "EN") gives
      // "a-EN-EN".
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
     * Asks the pool only when no connection was supplied and none is held. A failure returns
     * false, with its message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_LIST_CHECKS_RIESGOS");
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            };
       }
            return bOk;
    }

    /**
     * Clears the field even if freeing fails, so the next open asks the pool afresh. Once a
     * connection has been supplied, this does nothing.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_LIST_CHECKS_RIESGOS", conndbcenope);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            };
            conndbcenope = null;
       }
        return bOk;
    }

    /**
     * The block must hold exactly one value, else code 1. vResultSet is replaced only on success,
     * with one [name, ResultSet] pair. SQL failures become -1, query-system errors pass through,
     * and anything else becomes -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery;
            Vector vQueryArgument;

            // Querys Arguments
            vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // The value must be a String holding a number. It is parsed as a double and truncated,
            // so "42" binds 42 and "42.9" also binds 42. A non-String or unparseable value
            // surfaces as code -2.
            psQuery.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_PTCC_LIST_CHECKS_RIESGOS");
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
