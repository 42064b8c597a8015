/*
 * Runs one three-parameter query on the "dbcenope" pool connection. It returns COD_INVENTARIO and
 * ID_SECUENCIAL_INVENTARIO for element rows with a given ITEM_F, a given ID_SECUENCIAL_EMPRESA and
 * COD_ESTADO_BORRADO = 0, kept only when the element lies in the subtree under a given element id.
 * The call sequence matches its sibling classes: init, then execute, which closes the old
 * statement, prepares the new one and binds and runs it. The open ResultSet is kept in vResultSet
 * under the query name. An external connection given to setConnection turns off the pool's get and
 * free calls for this instance.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;

/**
 * DAO Class CENOPE_MET_VERIFY_ITEM_UNDER_NODE
 */
public class CENOPE_MET_VERIFY_ITEM_UNDER_NODE implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * Stays true once setConnection has received a non-null connection, and from then on
     * closeConnections never frees conndbcenope.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    private java.sql.PreparedStatement ps0 = null;

    //Pool object
    private Pool   refPool     = Pool.getInstance();

    //Used connections
    private java.sql.Connection conndbcenope = null;

    public void init(String strMethod,java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // Only upper-cased. This query text contains no LAN_i18N token, so replaceLanguage returns
        // it unchanged.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(java.sql.Connection conn)
    {
        if (conn != null) {
          // The pooled connection is returned while bSetConnection is still false; after that,
          // closeConnections would skip it.
          closeConnections();
          conndbcenope = conn;
          bSetConnection = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords() {

        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        // The accepted name lacks the "MET_" part of the class name and must match the label
        // stored by executeQuerys.
        if (strQueryName.equals("CENOPE_VERIFY_ITEM_UNDER_NODE"))
            return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
        else
            throw new isf.domain.gcqs.NameNotFoundException((long)13, strQueryName);
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {

        // Order matters: closing first releases the previous statement and pooled connection, and
        // prepare then acquires them again. SQLExceptions become code -1.
        try {
            //Close previous statements
            closeStatements();

            //Prepare execution
            prepare(nBrowseMode);

            //Execute all the SQL statements
            return executeQuerys();

        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod,java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod,java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {

        try {
            //Close previous statements
            closeStatements();

            //Re-assign values
            strMethodName = strMethod;
            // This overrides the values from init. The new arguments must still contain one block
            // of three values.
            vArguments = vArgumentsParam;

            //Prepare execution
            prepare(nBrowseMode);

            //Execute all the SQL statements
            return executeQuerys();

        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public java.util.Vector getResults() {return vResultSet;}

    public void closeStatements() throws java.sql.SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (ps0 != null) ps0.close();

        } catch (java.sql.SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() +
                                 ", Error code=" + sqlex.getErrorCode() +
                                            ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Set to null even when close threw, so prepare always builds a new statement.
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections overwrote strError, so the statement error is restored ahead of any
        // pool error, and both go into the one exception.
        strError = strStmtError + strError;
        if (!bError && bConnOk)
            return;

        throw new java.sql.SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {

        // One block for the single query, otherwise code 6.
        if (vArguments.size() != 1)
            throw new isf.util.GcqsQuerySystemException((long)6, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new java.sql.SQLException(strError);

        // The subquery walks down the tree (PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) from the
        // element given by the third placeholder and includes that start element itself. It reads
        // CENBDE_ELEMENTOS, while the outer filter reads the CENBDE_V_ELEMENTOS view. The
        // placeholders in order are ITEM_F, ID_SECUENCIAL_EMPRESA and the root element id.
        String sQueryToken0 =
        "SELECT   CENBDE_V_INVENTARIO.COD_INVENTARIO ,   CENBDE_V_INVENTARIO.ID_SECUENCIAL_INVENTARIO "+
        "  FROM   CENBDE_V_INVENTARIO , "+
        "  CENBDE_V_ELEMENTOS "+
        "  WHERE "+
        "  CENBDE_V_ELEMENTOS.ITEM_F = ? AND "+
        "  CENBDE_V_INVENTARIO.ID_SECUENCIAL_EMPRESA = ? AND "+
        "  CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_INVENTARIO.ID_SECUENCIAL_INVENTARIO AND "+
        "  CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS "+
        "   FROM CENBDE_ELEMENTOS "+
        "   START WITH ID_SECUENCIAL_ELEMENTOS = ? "+
        "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) AND CENBDE_V_ELEMENTOS.COD_ESTADO_BORRADO = 0";
        // Get token in language
        sQueryToken0 = CENOPE_MET_VERIFY_ITEM_UNDER_NODE.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

        //Pool connection
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // 0 tells JDBC to return every row.
        ps0.setMaxRows(0);
    }

    /**
     * Static helper used by prepare to replace a token in the query text. The search resumes just
     * past each match, so a replacement that contains the pattern is never scanned again.
     */
    static public String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
                if ( aOldPattern.equals("") ) {
                    return aInput;
           }
          StringBuffer result = new StringBuffer(  );
          //startIdx and idxOld delimit various chunks of aInput; these
          //chunks always end where aOldPattern begins
          int startIdx = 0;
          int idxOld = 0;
          // Each pass copies the text up to the match and then the replacement, e.g. "aXbXc" with
          // "X" and "_" gives "a_b_c".
          while ( (idxOld = aInput.indexOf(aOldPattern, startIdx  )) >= 0 ) {
              //grab a part of aInput which does not include aOldPattern
              result.append( aInput.substring(startIdx, idxOld) );
              //add aNewPattern to take place of aOldPattern
              result.append( aNewPattern );
           //reset the startIdx to just after the current match, to see
              //if there are any further matches
              startIdx = idxOld + aOldPattern.length();
          }
          //the final chunk will go to the end of aInput
          result.append( aInput.substring(startIdx) );
          return result.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection){

            // Connection to conndbcenope
            try {
                // A held connection is reused, and the pool is asked only when conndbcenope is
                // null.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_VERIFY_ITEM_UNDER_NODE");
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

        if (!bSetConnection){

                if (conndbcenope != null)
                try {refPool.freeConnection("dbcenope","CENOPE_MET_VERIFY_ITEM_UNDER_NODE",conndbcenope);}
                catch (Exception excp) {strError = strError + "Msg=" + excp.getMessage() + "\r\n";bOk = false;}
                // Cleared whatever freeConnection did, so no released connection stays referenced.
                conndbcenope = null;

        }

        return bOk;
    }

    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {

        try {

            java.util.Vector vResultSetAux = new java.util.Vector(1);

            //Execute query 1 CENOPE_VERIFY_ITEM_UNDER_NODE
            java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
            // Exactly three values, in placeholder order.
            if (vQueryArgument.size() != 3)
              throw new isf.util.GcqsQuerySystemException((long)1, "Invalid number of arguments");

            ps0.setString(1, (String)vQueryArgument.get(0));
            ps0.setString(2, (String)vQueryArgument.get(1));
            // The first two values are bound as strings as given. The third must parse as a number
            // and is truncated to a long, e.g. "42.0" binds 42. Parse failures end as code -2.
            ps0.setLong(3, (new Double((String)vQueryArgument.get(2))).longValue());

            java.util.Vector vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_VERIFY_ITEM_UNDER_NODE");

            java.sql.ResultSet rsqlQuery = ps0.executeQuery();
            vResultSetQuery.add(1, rsqlQuery);
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned last, so getResults and getResultSet see a new result only after
            // executeQuery succeeds.
            vResultSet = vResultSetAux;
            return true;

        } catch (java.sql.SQLException sqlex) {
            // Codes: -1 for a JDBC failure, the class's own errors rethrown unchanged, and -2 for
            // any other exception, such as a bad cast or number.
            throw new isf.util.GcqsQuerySystemException((long)-1, sqlex.toString());
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new isf.util.GcqsQuerySystemException((long)-2, ex.toString());
        }
    }
}
