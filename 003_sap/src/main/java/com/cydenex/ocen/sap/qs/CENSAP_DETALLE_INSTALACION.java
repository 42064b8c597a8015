/*
 * Runs two read-only lookups against the dbcensap database for one element: the translated name of
 * an element type, and the image documents (TIPO_DOCUM 'I') attached to an element for a company.
 * A caller sets the object up with init, and optionally setConnection, then calls execute, which
 * closes any previous statements, prepares both queries and runs them. The open ResultSets are
 * then read by name through getResultSet or together through getResults. The connection is
 * borrowed from the shared Pool in prepare and returned in closeStatements, unless one was
 * supplied through setConnection, in which case the pool is never touched.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_DETALLE_INSTALACION implements IExecutorMethod {
   
    /**
     * Error text of the last openConnections, closeConnections or closeStatements call; each of
     * them resets it before appending.
     */
    private String strError;
    private String strMethodName;
    private Vector  vArguments;
   
    /**
     * Two entries, each a Vector of [query name, open ResultSet], in the order element type then
     * photos; null until execute first succeeds.
     */
    private Vector vResultSet;
    
    /**
     * Set by setConnection; while true, openConnections and closeConnections leave conndbcensap
     * alone, so the caller keeps ownership of that connection.
     */
    private boolean bSetConnection;
    private String  strLanguageUser;
    
    private PreparedStatement psTipoElemento;
    private PreparedStatement psFotos;
     
    private Pool refPool;
    private Connection   conndbcensap;
   
    
    
    public CENSAP_DETALLE_INSTALACION() {
        strError = null;
        
        strMethodName = null;
        
        vArguments = null;
        
        vResultSet = null;
        
        bSetConnection = false;
        
        strLanguageUser = null;
        
        psTipoElemento = null;
        psFotos = null;
        
        refPool = Pool.getInstance();
        conndbcensap   = null;
    }
    
    /**
     * Only the method name, argument blocks and language are kept. Prepare reads the language, so
     * init must run before any execute, and a null language throws NullPointerException here.
     */
    public void init(String strMethod, 
                     Vector vArgumentValues,
                     long lUserId, 
                     String strUserName,
                     long lProfileId,
                     String strLanguage,
                     String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }
    
    /**
     * A null connection is ignored; otherwise any pooled connection is returned first, and from
     * then on the given connection is used and never freed by this object.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcensap = conn;
            bSetConnection = true;
        }
    }
    
    /**
     * One entry per query, both zero, in the same order as vResultSet.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(2);
       vMaxNumberOfRecords.add(0,new Integer(0));
       vMaxNumberOfRecords.add(1,new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Each query name maps to a fixed slot in vResultSet; calling this before a successful execute
     * throws NullPointerException because vResultSet is still null.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        //unknown query name: throw an exception
        if (strQueryName.equals("CENSAP_TIPO_ELEM_DESC")) {
            return (java.sql.ResultSet) ( (Vector) vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENSAP_FOTOS_ELEMENTO")) {
            return (java.sql.ResultSet) ( (Vector) vResultSet.get(1)).get(1);
        }
        throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
    }
    
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Closing first releases the previous statements and any pooled connection, so repeated calls
     * do not leak them; prepare then borrows a fresh connection. SQLExceptions are rewrapped with
     * code -1.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException( -1L, ex.toString());
        }
    }
    
    public boolean execute(String strMethod, 
                           Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Same as execute(int), but first replaces the method name and argument blocks, which later
     * no-argument calls will reuse.
     */
    public boolean execute(String strMethod, 
                           Vector vArgumentsParam, 
                           int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod; 
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException( -1L, ex.toString());
        }
    }
    
    public java.util.Vector getResults() {
        return vResultSet;
    }
    
    /**
     * Tries to close both statements even if the first close fails, then returns the connection;
     * all failures are gathered into strError and thrown together as one SQLException only after
     * everything has been released.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        
        try {
            if (psTipoElemento != null) {
                psTipoElemento.close();
            }
        }
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psTipoElemento = null;
        
        try {
            if (psFotos != null) {
                psFotos.close();
            }
        }
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psFotos = null;
        
        // closeConnections resets strError, so the statement errors are saved here and put back in
        // front of its own.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }
    
    private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {
        
        String sQueryTemp;
       
        
        // vArguments must hold exactly one argument block per query: index 0 for the element type,
        // index 1 for the photos.
        if (vArguments.size() != 2) throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // Request Connections
        if (!openConnections()) throw new SQLException(strError);
        
        psTipoElemento = null;
        sQueryTemp = "SELECT CENBDT_TRASLATE_TEXT(NOM_TIPO_ELEMENTO , 'LAN_i18N') as NOM_TIPO_ELEMENTO "+
                     "  FROM CENBDE_V_TIPO_ELEMENTO "+  
                     "  WHERE COD_TIPO_ELEMENTO = ?";   
        // Puts the user language where LAN_i18N sits inside the quoted SQL literal; doubling
        // single quotes keeps the value inside that literal, so ES stays ES while O'X becomes
        // O''X.
        sQueryTemp = replaceLanguage(sQueryTemp,"LAN_i18N",strLanguageUser.replace("'", "''"));
        psTipoElemento = conndbcensap.prepareStatement(sQueryTemp,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
        // Per JDBC, zero means no limit on the number of rows.
        psTipoElemento.setMaxRows(0);
        
        psFotos = null;
        sQueryTemp = "SELECT ID_DOCUM AS ID_FOTO , "+
                     "   ID_SECUENCIAL_ELEMENTO , "+
                     "   PATH_DOCUM AS PATH_FOTO , "+
                     "   F_FOTOINI "+
                     "  FROM CENBDT_V_DOCUM_ELEMENTOS "+
                     "  WHERE ID_SECUENCIAL_ELEMENTO = ? AND "+
                     "   F_EMPRESA = ? AND " +
                     "   TIPO_DOCUM='I'";
        sQueryTemp = replaceLanguage(sQueryTemp,"LAN_i18N",strLanguageUser.replace("'", "''"));
        psFotos = conndbcensap.prepareStatement(sQueryTemp,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
        psFotos.setMaxRows(0);
        
    }
  /**
   * Replaces every non-overlapping occurrence of aOldPattern, left to right; for example
   * f(X,'LAN_i18N') with ES gives f(X,'ES'). The empty-pattern check is required because indexOf
   * of an empty string matches at startIdx every time, so the loop would never end.
   */
  public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) {
     if ( aOldPattern.equals("") ) {
        return aInput;
     }
     StringBuffer result = new StringBuffer();
     int startIdx = 0;
     int idxOld = 0;
     while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        result.append( aInput.substring(startIdx, idxOld) );
        result.append( aNewPattern );
        startIdx = idxOld + aOldPattern.length();
     }
     result.append( aInput.substring(startIdx) );
     return result.toString();
  }
    /**
     * Borrows from the pool only when no caller connection is set and none is held yet; a pool
     * failure is recorded in strError and reported as false, which prepare turns into an
     * SQLException.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcensap == null) {
                    conndbcensap = refPool.getConnection("dbcensap", "CENSAP_DETALLE_INSTALACION");
                }
            }
            catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    /**
     * Returns a pooled connection and clears the field even when freeing fails; with a
     * caller-supplied connection it does nothing and reports success.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcensap != null) {
                    refPool.freeConnection("dbcensap", "CENSAP_DETALLE_INSTALACION", conndbcensap);
                }
            }
            catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcensap   = null;
        }
        return bOk;
    }
    
    /**
     * Binds and runs both queries in order, building the result pairs in a local Vector that
     * replaces vResultSet only after both succeed, so a failure leaves vResultSet as it was.
     */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        
        
        try {
            Vector vResultSetAux = new Vector(2);
            Vector vResultSetQuery;
            Vector vQueryArgument;
            
            vQueryArgument = (Vector) vArguments.get(0);
            // The element-type block must carry exactly one String, the type code, which is bound
            // as text.
            if (vQueryArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
            psTipoElemento.setString(1,(String) vQueryArgument.get(0));
            //Add query result to result set
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSAP_TIPO_ELEM_DESC");
            vResultSetQuery.add(1, psTipoElemento.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            
            vQueryArgument = (Vector) vArguments.get(1);
            if (vQueryArgument.size() != 2) throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Both photo arguments arrive as numeric strings, parsed as double and truncated
            // toward zero: 42 gives 42, 7.9 gives 7. Index 0 is the element sequence id, index 1
            // the F_EMPRESA value.
            psFotos.setLong(1,(new Double((String) vQueryArgument.get(0))).longValue());
            psFotos.setLong(2,(new Double((String) vQueryArgument.get(1))).longValue());
            //Add query result to result set
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSAP_FOTOS_ELEMENTO");
            vResultSetQuery.add(1, psFotos.executeQuery());
            vResultSetAux.add(1, vResultSetQuery);
            vResultSet = vResultSetAux;
            
            return true;
        }
        catch (SQLException sqlex) {
            throw new isf.util.GcqsQuerySystemException( -1L, sqlex.toString());
        }
        catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new isf.util.GcqsQuerySystemException( -2L, ex.toString());
        }
    }
    
    
}
