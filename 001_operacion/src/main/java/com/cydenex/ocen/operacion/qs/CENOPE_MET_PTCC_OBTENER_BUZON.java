/*
 * Looks up the COD_BUZON of the CENOPE_PTCC_BUZONES row whose ID_BUZON is assigned to a given
 * ID_PERM_TRABAJO, for the query system. The caller supplies one argument block with the permit
 * id. Each execute call first runs closeStatements to drop the previous statement and pooled
 * connection. It then runs prepare to check the blocks, open a connection and build the SQL, and
 * finally executeQuerys to bind the id and store the result as a name–ResultSet pair. The fields
 * ps, conndbcenope, strError and vResultSet are shared across these steps, so one instance serves
 * one query at a time.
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

public class CENOPE_MET_PTCC_OBTENER_BUZON implements IExecutorMethod
{
   /**
    * Reset and refilled by each of openConnections, closeConnections and closeStatements, so it
    * only reports the most recent step.
    */
   private String              strError        = null;
   private String              strMethodName   = null;
   private Vector              vArguments      = null;  // Input arguments
   private Vector              vResultSet      = null;  // ResultSet Vector
  /**
   * Stays true once set by setConnection, so openConnections and closeConnections leave the
   * connection alone from then on.
   */
  private boolean         bSetConnection  = false; // If true, there was connection assignment from outside
   private String              strLanguageUser = null;  // language of user
   private PreparedStatement   ps              = null;
   private Pool                refPool         = Pool.getInstance();
   private Connection          conndbcenope     = null; // Interface to dbcenope

   public CENOPE_MET_PTCC_OBTENER_BUZON()
   {
   }

   // **************** Initialization

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      // The language is upper-cased here, so init needs a non-null strLanguage. The value is used
      // only by replaceLanguage in prepare.
      strLanguageUser = strLanguage.toUpperCase();
      vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn)
   {
      // A null connection changes nothing. A non-null one first makes closeConnections hand any
      // pooled connection back, because the flag is still false at that point.
      if (conn != null)
      {
         // If previous connection was not freed before, free it
         this.closeConnections();
         // Assign new conn
         conndbcenope = conn;
         bSetConnection = true;
      }
   }
  /**
   * The single 0 entry lines up with setMaxRows(0) in prepare, which means no row limit in JDBC.
   */
  public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0,new Integer(0));
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      // Valid only after a successful execute. The ResultSet is closed once the next execute
      // closes the statement that produced it.
      if (strQueryName.equals("CENOPE_QRY_PTCC_OBTENER_BUZON"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
         throw new NameNotFoundException(13,strQueryName);
   }

// **************** Perform execution

   public boolean execute() throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      try {
         // Runs before prepare, so a statement and connection left from the previous run are
         // released first.
         closeStatements();
         prepare(nBrowseMode);
      return executeQuerys();
      }
      catch (GcqsQuerySystemException ex) { // not wrapping GcqsQuerySystemException
         throw ex;
      }
      catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

// **************** Perform execution

   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
      try {
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare(nBrowseMode);

         return executeQuerys();
      }
      catch (GcqsQuerySystemException ex) { // not wrapping GcqsQuerySystemException
         throw ex;
      }
      catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   public Vector getResults()
   {
      return vResultSet;
   }

// **************** Error handling and clean up

   public void closeStatements() throws SQLException
   {
      strError = new String();
      boolean bError = false;
         try {
            if(ps!=null) ps.close();
         }
         catch (SQLException sqlex) {
            strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
          };
      ps = null;
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if ((!bError)&&(bConnOk)) return; // if all successful
      throw new SQLException(strError);
   }

// **************** Private methods

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      String   sQuery;

      // Runs before any connection is taken, so a wrong block count fails with code 6 without
      // using the pool.
      if (vArguments.size() != 1)
    
throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match"); 

      if (!this.openConnections()) throw new SQLException(strError);

      // The inner SELECT is compared with =, so it must yield at most one ID_BUZON. Several rows
      // make the database raise an error, reported as code -1, and no row gives an empty result.
      sQuery =
"SELECT COD_BUZON " +
"FROM CENOPE_PTCC_BUZONES " +
"WHERE ID_BUZON =   " +   
"(SELECT ID_BUZON FROM CENOPE_PTCC_BUZON_ASIG WHERE ID_PERM_TRABAJO = ? )";

      // Replaces every LAN_i18N in the text with the upper-cased user language. Text without that
      // token is returned as it was.
      sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);

      ps = conndbcenope.prepareStatement(sQuery,nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      ps.setMaxRows(0);
   }


/**
 * Builds a copy of aInput with each occurrence of aOldPattern replaced by aNewPattern. For
 * example, ("a_X_b_X", "X", "es") gives "a_es_b_es". An empty pattern returns the input at once,
 * because indexOf("") matches at every position and the loop would never end.
 */
public static String replaceLanguage (
    String aInput, String aOldPattern, String aNewPattern){
  if ( aOldPattern.equals("") ) {
    return aInput;
  }

  StringBuffer result = new StringBuffer();
  int startIdx = 0;
  int idxOld = 0;

  // Matches are found left to right without overlap, since the search resumes after each match.
  // For example, "aaa" with "aa" replaced by "b" gives "ba".
  while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
    result.append( aInput.substring(startIdx, idxOld) );
    result.append( aNewPattern );

    startIdx = idxOld + aOldPattern.length();
  }

  // Appends the tail after the last match, or the whole input when nothing matched.
  result.append( aInput.substring(startIdx) );
  return result.toString();
}

   private boolean openConnections()
   {
      boolean bOk = true;

      strError = new String();

      if (!bSetConnection) {

         try {
      if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_OBTENER_BUZON");
      }
         catch (Exception excp) {
            strError += "Msg="+excp.getMessage()+"\r\n";bOk = false;

         }
      }
      return bOk;
   }

   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();

      if (!bSetConnection) {

         try {
      if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_OBTENER_BUZON", conndbcenope);
      }
         catch (Exception excp) {
            strError += "Msg="+excp.getMessage()+"\r\n";bOk = false;

         }

         // Cleared even when freeing threw, so a later run asks the pool again instead of reusing
         // this connection.
         conndbcenope = null;
      }

         return bOk;
   }


  private boolean executeQuerys() throws GcqsQuerySystemException
  {

      try {

         Vector vResultSetAux = new Vector(1);
         Vector vQueryArgument;
      
      vQueryArgument = (Vector)vArguments.get(0);

         // The block must hold exactly one value, the permit id, as a String.
         if (vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");        

            // Parsed through Double and truncated, so "7.8" binds 7. Bad text or a non-String
            // value goes to the generic catch as code -2.
            ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue()); //ID_PERM_TRABAJO


         // Add resultset + query name to results vector
            Vector vResultSetQuery = new Vector(2);

         vResultSetQuery.add(0,"CENOPE_QRY_PTCC_OBTENER_BUZON");
            vResultSetQuery.add(1, ps.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);

         // Replaced only on success, so a failed run leaves the previous vector in place.
         vResultSet = vResultSetAux;

         return true;
      }
      catch (SQLException sqlex) {
         // Error codes: -1 for JDBC errors, -2 for any other exception, and query-system codes
         // such as 1 pass through unchanged.
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      }
      catch (GcqsQuerySystemException ex) {
         throw ex;
      }
      catch (Exception ex) {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
