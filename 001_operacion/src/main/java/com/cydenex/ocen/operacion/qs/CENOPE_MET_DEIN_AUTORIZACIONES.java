/*
 * Runs one parameterised query on the "dbcenope" pool that returns the authorisation records of a
 * single discharge request, each with its state text, timestamp, authorised user, acting user and
 * optimistic-lock value. A caller calls init, may call setConnection, then calls execute, and
 * reads the result through getResultSet or getResults. Each execute releases the previous
 * statement and pooled connection, prepare opens a connection and builds the SQL with the user's
 * language, and executeQuerys binds the request id and runs it. Database errors become
 * GcqsQuerySystemException with code -1, other unexpected errors code -2.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_DEIN_AUTORIZACIONES implements IExecutorMethod {
    /**
     * Holds the latest error message; both connection helpers clear it on entry, so it must be
     * read right after the call that set it.
     */
    private java.lang.String strError=null;
    private String strMethodName=null;
    private Vector vArguments=null;
    private Vector vResultSet=null;
    /**
     * True once a caller has supplied its own connection; from then on connection handling belongs
     * to that caller and the pool is skipped.
     */
    private boolean bSetConnection=false;
    private String strLanguageUser=null;

    private java.sql.PreparedStatement ps0=null;

  private isf.db.Pool refPool=isf.db.Pool.getInstance();
    

    private java.sql.Connection conndbcenope=null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName=strMethod;
        // The uppercase form with doubled apostrophes is what replaceLanguage inserts into the
        // quoted language literal; "es" becomes ES.
        strLanguageUser=strLanguage.toUpperCase().replace("'", "''");
        vArguments=vArgumentValues;
    }
    
    public void setConnection(java.sql.Connection conn) {
        if(conn!=null) {
            // Returns any pooled connection before the flag changes, since closeConnections
            // ignores the pool afterwards.
            closeConnections();
            conndbcenope=conn;
            bSetConnection=true;
        }
    }
    
    /**
     * A single 0, in step with setMaxRows(0): rows are not capped.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords=new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Reads the ResultSet at position 1 of the first stored pair; a name other than the one
     * checked gives code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if(strQueryName.equals("CENOPE_QRY_DEIN_AUTORIZACIONES"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);

        else
            throw new NameNotFoundException(13L, strQueryName);
    }
    
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the previous statement also closes its ResultSet, so results from an earlier
            // execute must be consumed first.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex){
            throw ex;
        }
        catch(java.sql.SQLException ex){
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Stores the new method name and arguments, so a later execute() without arguments reruns with
     * these.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName=strMethod;
            vArguments=vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex){
            throw ex;
        }
        catch(java.sql.SQLException ex){
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    public Vector getResults() {
        return vResultSet;
    }
    
    public void closeStatements() throws java.sql.SQLException{
        strError=new String();
        boolean bError=false;
        try{
                if(ps0!=null)
                    ps0.close();
            }
            catch(java.sql.SQLException sqlex) {
                strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
                bError=true;
            }
        ps0=null;

        // Saved because closeConnections clears strError; the two messages are joined before any
        // exception is thrown.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
                throw new java.sql.SQLException(strError);
    }
    
    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
        String sQueryToken0;
        // Exactly one argument block is expected, matching the one query run here.
        if(vArguments.size()!=1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        
        // A failed pool request leaves its message in strError, which becomes the SQLException
        // text.
        if(!openConnections())
            throw new java.sql.SQLException(strError);

        // The ? is the discharge request id; the user view is joined twice, as A for the
        // authorised user and B for the acting user.
        sQueryToken0="SELECT CENOPE_DEIN_AUTORIZACIONES.ID_DEIN_ESTADO , CENBDT_TRASLATE_TEXT(CENOPE_DEIN_ESTADOS.DES_ESTADO , 'LAN_i18N')DES_ESTADO ,   CENOPE_DEIN_AUTORIZACIONES.FEC_HOR_AUT_TS AS FEC_HOR_AUT ,    COD_USU_AUTORIZADO , A.DESCRIPCION AS DES_USU_AUTORIZADO , COD_USUARIO ,    B.DESCRIPCION AS DES_USUARIO , CENOPE_DEIN_AUTORIZACIONES.OPTIMIST_LOCK   FROM CENOPE_DEIN_AUTORIZACIONES , CENOPE_DEIN_ESTADOS , CENBDT_V_USUARIOS A , CENBDT_V_USUARIOS B   WHERE CENOPE_DEIN_AUTORIZACIONES.ID_DEIN_DESCARGO = ? AND    CENOPE_DEIN_AUTORIZACIONES.ID_DEIN_ESTADO = CENOPE_DEIN_ESTADOS.ID_DEIN_ESTADO   AND CENOPE_DEIN_AUTORIZACIONES.COD_USU_AUTORIZADO = A.CODIGO   AND CENOPE_DEIN_AUTORIZACIONES.COD_USUARIO = B.CODIGO";
        sQueryToken0=replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
        ps0=conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means rows are not limited.
        ps0.setMaxRows(0);

    }
/**
 * Walks the input from left to right, copying the text up to each match and then the replacement;
 * "p LAN_i18N q" with DE gives "p DE q". Returning early on an empty pattern prevents an endless
 * loop, because indexOf would keep matching at the same index.
 */
public static String replaceLanguage(String aInput, 
                          String aOldPattern, 
                          String aNewPattern){
if ( aOldPattern.equals("") ) {
  return aInput;
}


final StringBuffer result = new StringBuffer();
//startIdx and idxOld delimit various chunks of aInput; these 
//chunks always end where aOldPattern begins
int startIdx = 0;
int idxOld = 0;
while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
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
        boolean bOk=true;
        strError=new String();
        
        if(!bSetConnection) {
            try {
                // Only when no connection is held is one borrowed from the pool, registered under
                // this class's name.
                if(conndbcenope==null) conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_DEIN_AUTORIZACIONES");

            }
            catch(Exception excp) {
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk=false;
            }
        }
        
        return bOk;
    }
    
    private boolean closeConnections() {
        boolean bOk=true;
        strError=new String();

        if(!bSetConnection) {
            try {
                if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEIN_AUTORIZACIONES", conndbcenope);
            }
            catch(Exception excp) {
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk=false;
            }
            // The reference is cleared whether or not freeing succeeded, so the next open borrows
            // afresh.
            conndbcenope=null;
        }
        
        return bOk;
    }
    
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux=new Vector(1);
            
            // Generate data for query 0
            Vector vQueryArgument=(Vector)vArguments.get(0);
            // The single block must contain exactly one value, the request id.
            if(vQueryArgument.size()!=1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
                
// The String is parsed as a Double and truncated to long, e.g. "7.0" binds 7; a bad number or
// non-String value is reported through the generic catch as -2.
ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            Vector vResultSetQuery=new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEIN_AUTORIZACIONES");
            // Wrapped as the pair (query name, ResultSet) in a one-element Vector; vResultSet is
            // set only after the query returns.
            vResultSetQuery.add(1, ps0.executeQuery());
            
            vResultSetAux.add(0, vResultSetQuery);
            
            vResultSet=vResultSetAux;
            
            return true;
        }
        catch(java.sql.SQLException sqlex){
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex){
            // Argument-count errors pass through unchanged with code 1, rather than being wrapped
            // as -2 by the generic catch.
            throw ex;
        }
        catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
