/*
 * Runs one read-only SQL query, with no bound parameters, over every row of
 * CENOPE_DERE_CONFIG_CAMPOS, returning COD_CAMPO, IND_OBLIGATORIO and DES_CAMPO translated into
 * the user's language. init keeps the method name, upper-cased language and argument blocks. Each
 * execute closes the previous statement and pooled connection, then prepare validates the blocks,
 * opens a connection and builds the statement with the language filled in. executeQuerys runs it
 * and stores the ResultSet under its query name for getResultSet. A connection passed to
 * setConnection is used from then on instead of the pool and is left for the caller to close.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
  *  Metodo para recuperar la  descripcion de los campos .
  */


public class CENOPE_MET_DERE_CONFIG_CAMPOS implements IExecutorMethod
{

   /**
    * Message buffer shared by open, close and prepare steps; reset at the start of each open or
    * close.
    */
   private String strError = null;
   private String strMethodName = null;
   private java.util.Vector vArguments = null;
   /**
    * Holds one vector of query name and ResultSet after a successful execute; null before.
    */
   private java.util.Vector vResultSet = null;
   /**
    * Set by setConnection; while true the pool is neither asked for nor given back a connection.
    */
   private boolean bSetConnection = false;
   private String strLanguageUser = null;
   private java.sql.PreparedStatement ps = null;
   private isf.db.Pool refPool = isf.db.Pool.getInstance();
   private java.sql.Connection conndbcenope = null;


   public CENOPE_MET_DERE_CONFIG_CAMPOS()
   {
   }



   /**
    * Needed before execute, since prepare substitutes strLanguageUser into the query; only method
    * name, language and arguments are stored.
    */
   public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      strLanguageUser = strLanguage.toUpperCase();
      vArguments = vArgumentValues ;
   }



   /**
    * Releases any pooled connection before adopting the supplied one; null leaves the current
    * state untouched.
    */
   public void setConnection(Connection conn) {
      if(conn != null) {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }



   public java.util.Vector getMaxNumberOfRecords()
   {
      java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }



   /**
    * Returns the stored ResultSet only for this exact name; before a successful execute vResultSet
    * is null.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      if (strQueryName.equals("CENOPE_QRY_DERE_CONFIG_CAMPOS"))
         return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
      throw new NameNotFoundException(13L, strQueryName);
   }



   public boolean execute() throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }



   /**
    * Closes what the previous run left open, prepares with the given ResultSet type and runs;
    * SQLException is wrapped into GcqsQuerySystemException.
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
      catch(SQLException ex)
         {
            throw new GcqsQuerySystemException(-1, ex.toString());
         }
   }



   public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }



   /**
    * Replaces method name and argument blocks before preparing; language stays as init set it.
    */
   public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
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
      catch(SQLException ex)
         {
            throw new GcqsQuerySystemException(-1, ex.toString());
         }
   }



   public java.util.Vector getResults()
   {
      return vResultSet;
   }



   /**
    * Closing ps also closes the ResultSet callers may still be reading, so results must be
    * consumed before the next execute.
    */
   public void closeStatements() throws java.sql.SQLException
   {
      strError = new String();
      boolean bError = false;
      try
         {
            if (ps != null) ps.close();
         }
      catch(SQLException sqlex)
         {
            strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState() + "\r\n";
            bError = true;
         }
      ps = null;

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // The statement message is saved first because closeConnections empties strError.
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if(!bError && bConnOk)
         return;

      throw new SQLException(strError);
   }



   /**
    * Exactly one argument block is required; a pool failure surfaces as SQLException with the
    * pool's message.
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      if (vArguments.size() != 1)
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

      if (!openConnections())
         throw new SQLException(strError);

      // CENBDT_TRASLATE_TEXT receives DES_CAMPO and the language code put in place of LAN_i18N
      // below; with language "es" from init the literal becomes 'ES'.
      String sQuery = "SELECT COD_CAMPO AS COD_CAMPO ,    "
   + "CENBDT_TRASLATE_TEXT(DES_CAMPO , 'LAN_i18N') AS DES_CAMPO,  "
   + "IND_OBLIGATORIO AS IND_OBLIGATORIO   "
   + "FROM CENOPE_DERE_CONFIG_CAMPOS";

      // the language code lands inside a quoted SQL literal, so quotes are doubled
      sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser.replace("'", "''"));
      ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps.setMaxRows(0);
   }


  /**

  *     Replace all occurrences of a a substring of this string with a new substring.
  *     Global substitute.
  *     @param input           String that may-be contain a substring to be replaced
  *     @param oldPattern    the substring to search for
  *     @param newPattern     the substring to replace with
  *     @return                       String whit substring reemplazated.
  */

   public static String replaceLanguage(String input, String oldPattern, String newPattern)
   {

      // An empty pattern would make indexOf return startIdx forever, so the input is returned as
      // is.
      if( oldPattern.equals("") ) return input;

      StringBuffer result = new StringBuffer();

      //startIdx and idxOld  delimit various chunks of input; these
      //chunks always end where "old" ;  Append/concatenate
      //put all the substitute strings into a single large init string.

      int startIdx = 0;
      int idxOld = 0;
      // Each match copies the text before it plus newPattern, then skips past the match in input;
      // one occurrence of LAN_i18N here yields a single substitution.
      while( (idxOld = input.indexOf(oldPattern, startIdx)) >= 0 ) {
           result.append( input.substring( startIdx, idxOld ) );
           result.append( newPattern );
           startIdx = idxOld + oldPattern.length();
      }

      result.append( input.substring(startIdx) );

      return result.toString();
   }



   /**
    * Fetches from the "dbcenope" pool only if no connection is held and none was injected; false
    * signals failure, with details in strError.
    */
   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();

      if(!bSetConnection) {
         try
         {
            if (conndbcenope == null)
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DERE_CONFIG_CAMPOS");
         }
         catch(Exception excp)
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }

      return bOk;
   }



   /**
    * The field is cleared even when freeConnection throws, so a broken connection is not reused;
    * injected connections are left alone.
    */
   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();

      if(!bSetConnection) {
         try
         {
            if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_CONFIG_CAMPOS", conndbcenope);
         }
         catch(Exception excp)
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         conndbcenope = null;
      }

      return bOk;
   }



   /**
    * Builds the result as [query name, ResultSet] inside a one-entry vector; SQL errors and other
    * exceptions are wrapped into GcqsQuerySystemException.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
         {
            java.util.Vector vResultSetAux = new java.util.Vector(1);
            java.util.Vector vQueryArgument = null;
            vQueryArgument = (java.util.Vector)vArguments.get(0);
            // The block must be empty, since the query has no placeholders; a block holding one
            // value fails here before the query runs.
            if (vQueryArgument.size() != 0)
               throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            java.util.Vector vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DERE_CONFIG_CAMPOS");
            vResultSetQuery.add(1, ps.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Only set once executeQuery has returned.
            vResultSet = vResultSetAux;
            return true;
         }
       catch(SQLException sqlex)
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
