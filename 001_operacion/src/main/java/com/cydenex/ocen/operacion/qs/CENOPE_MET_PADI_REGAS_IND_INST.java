package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.util.Vector;

/**
 * Runs CENOPE_QRY_PADI_REGAS_IND_INST, which lists installation unavailabilities in effect on a
 * given day, excluding those in the state named by OPE_estado_indisp_annulata. The cause
 * description is translated into the user's language.
 */
public class CENOPE_MET_PADI_REGAS_IND_INST implements IExecutorMethod
{
    private String strError=null;
    private String strMethodName=null;    
    private Vector vArguments=null;    
    private Vector vResultSet=null;
    private boolean bSetConnection = false;
/**
 * Upper-cased copy of the init language. It is bound as parameter 1 in prepare, so init must run
 * before execute.
 */
private String strLanguageUser = null;
 private PreparedStatement ps = null;
 private Pool refPool = Pool.getInstance();
 
private java.sql.Connection conndbcenope = null;


  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
// N3S_i18N - in caso di riempimento con la lingua
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }
    public void setConnection(java.sql.Connection conn)
    {// Connections should be set before open the Result Set    
      if(conn != null)
      {
        closeConnections(); // close existing connection and the dbobjet used them
        conndbcenope = conn;
        // From here on this instance never frees the caller's connection.
        bSetConnection = true;
      }
    }
  public java.util.Vector getMaxNumberOfRecords()
    {// All queries defined in this Query System are limited by this mehtod to the sql max rows number
        Vector vMaxNumberOfRecords = new Vector(1);
        // 0 means no row limit, matching setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        java.sql.ResultSet rs=null;
        // Valid only after a successful execute.
        if(strQueryName.equals("CENOPE_QRY_PADI_REGAS_IND_INST"))
          rs = (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
          throw new NameNotFoundException(13,strQueryName);

        return rs;
    }
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
          { throw ex; }
        catch(java.sql.SQLException ex)
          { throw new GcqsQuerySystemException(-1,ex.toString()); }
    }
  public boolean execute(String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
    {
        return execute( strMethod,vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // This frees the pooled connection, so prepare obtains a new one.
            closeStatements();    // Close statements created by this method
            strMethodName = strMethod;
            vArguments = vArgumentsParam; 

            prepare(nBrowseMode); // Create prepare statements 

            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
          { throw ex; }
        catch(java.sql.SQLException ex)
          { throw new GcqsQuerySystemException(-1,ex.toString()); }
    }
    public java.util.Vector getResults()
    {
      return vResultSet;
    }

    public void closeStatements() throws java.sql.SQLException
    {// Close JDBC objects
        strError = new String();
        boolean bError = false;

        try { // Close statements with the result sets inside
            if(ps != null) ps.close();
            }
        catch(java.sql.SQLException sqlex)
          { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }

        ps = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
          throw new java.sql.SQLException(strError);
    }
    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException        
    {// Create the prepare statements 
      // Only one argument block is accepted, for the single query.
      if(vArguments.size() != 1)
        throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
       if(!openConnections())
          throw new java.sql.SQLException(strError);

      // Create prepare statement for  CENOPE_QRY_PADI_REGAS_IND_INST

        // The user's language is bound as the first parameter
        String sQueryToken = "SELECT COD_IND_INST,   \t ELEM_IND,   \t (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ELEM_IND) AS DES_ELEM_IND,   \t FEC_INI_TS,   \t FEC_FIN_TS,   \t ID_CAUSA,   \t(SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION , ?)DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = CENOPE_GEST_IND_INST.ID_CAUSA) AS DES_CAUSA,   \t DESCRIPCION    FROM CENOPE_GEST_IND_INST    WHERE TRUNC(FEC_INI_TS) <= ?    AND (TRUNC(FEC_FIN_TS) >= ? OR TRUNC(FEC_FIN_TS) IS NULL)    AND COD_ESTADO NOT IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_indisp_annulata')";
        ps = conndbcenope.prepareStatement(sQueryToken,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
        // Parameter 1 is bound at prepare time. executeQuerys binds only parameters 2 and 3, so
        // this binding must stay here.
        ps.setString(1,strLanguageUser);
    }
    /**
     * Replaces every non-overlapping match of aOldPattern, scanning left to right. For example,
     * ("aaa", "aa", "x") gives "xa" and ("a_b_c", "_", "-") gives "a-b-c". An empty pattern
     * returns aInput unchanged.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
      if (aOldPattern.equals("")) { //a zero-length string can't be a pattern
                return aInput;
      }
      //result will hold the result
      StringBuffer result = new StringBuffer();
      //startIdx and idxOld delimit various chunks of aInput; these
      //chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      // Scanning resumes after the whole match, which keeps the loop finite and the matches
      // non-overlapping.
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
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if(!bSetConnection)
        {
        try
        {
            // A pooled connection is fetched only when none is held, so repeated execute calls
            // reuse it.
            if(conndbcenope == null)
         conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PADI_REGAS_IND_INST");
        }
        catch(Exception excp)
          { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
        }
        return bOk;
    }
    private boolean closeConnections()
    {
        boolean bOk=true;
        strError = new String();
        if(!bSetConnection) 
        {
        try
        {
            if (conndbcenope != null)
                   refPool.freeConnection("dbcenope","CENOPE_MET_PADI_REGAS_IND_INST",conndbcenope);
        }
        catch(Exception excp)
          { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }

         // The field is cleared even if freeConnection threw.
         conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
           Vector vResultSetAux = new Vector(1);  
           Vector vResultSetQuery=null; 
           Vector vQueryArgument=null;

        // Execute query CENOPE_QRY_PADI_REGAS_IND_INST
        vQueryArgument = (Vector)vArguments.get(0);

        // Exactly one value is expected: the reference day, as a String parsed by DateConverse.
        if(vQueryArgument.size() != 1)
          throw new GcqsQuerySystemException(1,"Invalid number of arguments");

        // The same day is bound to both bounds. A row matches when it starts on or before that day
        // and ends on or after it, or has no end.
        ps.setDate(2,new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
        ps.setDate(3,new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PADI_REGAS_IND_INST");
      // Closing ps in closeStatements also closes this ResultSet.
      vResultSetQuery.add(1,ps.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      vResultSet = vResultSetAux;

      return true;
        }
        catch(java.sql.SQLException sqlex)
        { throw new GcqsQuerySystemException(-1,sqlex.toString()); }
        catch(GcqsQuerySystemException ex)
        { throw ex; }
        catch(Exception ex)
        { throw new GcqsQuerySystemException(-2,ex.toString()); }        
    }
}
