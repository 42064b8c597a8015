/*
 * Fetches the FEC_HOR_ACT timestamp, returned as FEC_HOR_CAMBIO, from the permit history table for
 * one state of one work permit. Only rows whose ACCION equals the text stored in the client error
 * table under code OPE_PTCC_ACCION_CAMBIO_ESTADO, for the user's language or for no language, are
 * kept. init records the method name, the language and one argument block. execute closes earlier
 * resources, writes the language code into the SQL, prepares it on a pooled or supplied
 * connection, binds the two ids and runs it. The open ResultSet stays available through
 * getResultSet or getResults until closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.util.Vector;

public class CENOPE_MET_PTCC_GET_FECHA_CAMBIO_ESTADO_MOB implements IExecutorMethod
{
   private String    strError         = null;
   private String    strMethodName    = null;
   private Vector    vArguments       = null;
   private Vector    vResultSet       = null;
   private boolean   bSetConnection   = false;
/**
 * Upper-cased language code, written in place of LAN_i18N in the SQL text.
 */
private String strLanguageUser = null;

private PreparedStatement ps0 = null;
private Pool refPool = Pool.getInstance();
private java.sql.Connection conndbcenope = null;
/**
 * A null strLanguage fails here with a NullPointerException; for example, "es" becomes "ES".
 */
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
   strMethodName = strMethod;
   // quotes doubled because the language code is embedded in an SQL literal
   strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
  vArguments = vArgumentValues;
}
/**
 * A pooled connection is returned before being replaced, and bSetConnection then makes the caller
 * its owner; a null argument is ignored.
 */
public void setConnection(java.sql.Connection conn)
{
   if (conn != null)
   {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
   }
}
/**
 * The 0 matches setMaxRows(0), which means no row limit.
 */
public Vector getMaxNumberOfRecords()
{
   Vector vMaxNumberOfRecords = new Vector(1);

   vMaxNumberOfRecords.add(0, new Integer(0));
return vMaxNumberOfRecords;
}
/**
 * Valid only after a successful execute, because vResultSet is null until then.
 */
public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
{
   if(strQueryName.equals("CENOPE_QRY_PTCC_GET_FECHA_CAMBIO_ESTADO_MOB"))
      return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);  
   else
      throw new NameNotFoundException(13L, strQueryName);
}
public boolean execute() throws GcqsQuerySystemException
{
   return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
}
/**
 * Closing first releases the earlier statement and any pooled connection, so prepare takes a
 * pooled connection again on each run.
 */
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
{
   try
   {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(java.sql.SQLException ex)
   {
      throw new GcqsQuerySystemException(-1L, ex.toString());
   }
}
public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
{
   return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
}
/**
 * If the initial close fails, the new method name and arguments are not stored and the error
 * surfaces as code -1.
 */
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
{
   try
   {
	  closeStatements();
      strMethodName = strMethod; 
      vArguments = vArgumentsParam;
	  prepare(nBrowseMode);
      return executeQuerys();
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(java.sql.SQLException ex)
   {
      throw new GcqsQuerySystemException(-1L, ex.toString());
   }  
}
public Vector getResults()
{
   return vResultSet; 
}
public void closeStatements() throws java.sql.SQLException
{
   // closeConnections resets strError, so the statement error is saved first and joined
   // afterwards; ps0 is cleared even on failure, and one SQLException is thrown if either step
   // failed.
   strError = new String();
   boolean bError = false;

   try
   {
      if (ps0 != null)
         ps0.close();

   }
   catch (java.sql.SQLException sqlex)
   {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+ "\r\n";
      bError = true;
   }
   
   ps0=null;
   String strStmtError = strError;
   boolean bConnOk = closeConnections();
   strError = strStmtError + strError;
   if( !bError && bConnOk) 
      return;
   else
      throw new java.sql.SQLException(strError);  
}

private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
{
String sQueryToken0= null;

    // Exactly one argument block is needed for the single query; any other count fails with code 6
    // before a connection is taken.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(
        6L,
        "Arguments blocks and number queries do not match");
   if (!openConnections())
      throw new java.sql.SQLException(strError);
	// The language is written into the SQL text rather than bound, so with "ES" the filter reads
	// COD_IDIOMA ='ES'. The ACCION comparison uses a scalar subquery, so it can work only when at
	// most one error-table row matches.
	sQueryToken0 = "SELECT FEC_HOR_ACT AS FEC_HOR_CAMBIO FROM CENOPE_PTCC_HCO_PERM_TRABAJO"+ 
                  "   WHERE ID_ESTADO = ? AND ID_PERM_TRABAJO = ? AND ACCION = ("+ 
                  "   SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR ='OPE_PTCC_ACCION_CAMBIO_ESTADO'"+ 
                  "   AND (COD_IDIOMA ='LAN_i18N' or COD_IDIOMA IS NULL))";
            sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N", strLanguageUser);
   ps0 = conndbcenope.prepareStatement(sQueryToken0,
	                                   nBrowseMode,
                                       java.sql.ResultSet.CONCUR_READ_ONLY);
   ps0.setMaxRows(0);
}
/**
 * Copies text between non-overlapping matches and appends the replacement at each match. The
 * empty-pattern guard is needed because indexOf("") matches at every index and the loop would
 * never advance.
 */
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    if (aOldPattern.equals(""))  {
        return aInput;
    }
 
    StringBuffer result = new StringBuffer();   
    int idxOld = 0;
    int idxNew = 0; 
    while ((idxNew = aInput.indexOf(aOldPattern, idxOld)) >= 0) {
        result.append( aInput.substring(idxOld, idxNew) );
        result.append( aNewPattern );
 
        idxOld = idxNew + aOldPattern.length();
    }
 
    result.append( aInput.substring(idxOld) );
    return result.toString();
  }

/**
 * A connection is taken from the pool only when none is held and none was supplied; a failure is
 * kept in strError and returns false, which prepare reports as an SQLException.
 */
private boolean openConnections()
{
   boolean bOk = true;
   strError = new String();
   if (!bSetConnection)
   {
      try
      {
         if (conndbcenope == null)
            conndbcenope = refPool.getConnection("dbcenope",  "CENOPE_MET_PTCC_GET_FECHA_CAMBIO_ESTADO_MOB");
      }
      catch (Exception excp)
      {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
      }
   }
   return bOk;
}
/**
 * The field is cleared even when freeing fails, so the next open asks the pool for a fresh
 * connection.
 */
private boolean closeConnections()
{
   boolean bOk = true;
   strError = new String();
   if (!bSetConnection)
   {
      try
      {
         if (conndbcenope != null)
            refPool.freeConnection("dbcenope",  "CENOPE_MET_PTCC_GET_FECHA_CAMBIO_ESTADO_MOB", conndbcenope);
      }
      catch (Exception excp)
      {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
      }
      conndbcenope = null;
   }
   return bOk;
}
private boolean executeQuerys() throws GcqsQuerySystemException 
{ 
   Vector vResultSetAux = null;
   Vector vResultSetQuery = null;
   Vector vQueryArgument = null;
   try
   { 
      vResultSetAux = new Vector(1);
      vQueryArgument = (Vector)vArguments.get(0);

      // Exactly two values are needed: the first binds ID_ESTADO and the second ID_PERM_TRABAJO.
      // Each is a numeric string truncated through Double, so "7.5" binds 7; a non-numeric or
      // non-String value fails with code -2.
      if (vQueryArgument.size() != 2)
         throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
   ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue()); 
   ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue()); 
   // One [query name, ResultSet] pair sits inside the outer vector, and getResultSet reads it at
   // positions 0 and 1.
   vResultSetQuery = new Vector(2);
vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_FECHA_CAMBIO_ESTADO_MOB");

   java.sql.ResultSet rs0 = ps0.executeQuery();
   vResultSetQuery.add(1, rs0 );
  vResultSetAux.add(0, vResultSetQuery);


      vResultSet = vResultSetAux;
      return true;
   }
   catch(java.sql.SQLException sqlex)
   {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(Exception ex)
   {
      throw new GcqsQuerySystemException(-2L, ex.toString());
   }
}
}
