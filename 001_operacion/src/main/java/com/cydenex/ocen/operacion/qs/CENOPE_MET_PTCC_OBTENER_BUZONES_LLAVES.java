/*
 * Lists, for one work permit, its assigned ID_BUZON and COD_BUZON together with each ID_LLAVE and
 * COD_LLAVE of that buzon. Only keys whose CENOPE_PTCC_LLAVE_ASIG row belongs to the same permit
 * are listed, each with its ENTREGADA_A and the permit's GENERICO, optionally limited to three
 * ENTREGADA_A values. The caller passes one argument block of five values. Each execute runs in
 * the same order: closeStatements releases the old statement and pooled connection, prepare checks
 * the block count and builds the statement, and executeQuerys binds six placeholders from the five
 * values and stores a name–ResultSet pair. The shared fields ps, conndbcenope, strError and
 * vResultSet tie these calls together, so an instance runs one query at a time.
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

public class CENOPE_MET_PTCC_OBTENER_BUZONES_LLAVES implements IExecutorMethod
{
   /**
    * Each of openConnections, closeConnections and closeStatements clears this before adding its
    * own messages.
    */
   private String              strError        = null;
   private String              strMethodName   = null;
   private Vector              vArguments      = null;  // Input arguments
   private Vector              vResultSet      = null;  // ResultSet Vector
  /**
   * Never reset after setConnection, so the pool is not used again for opening or freeing.
   */
  private boolean         bSetConnection  = false; // If true, there was connection assignment from outside
   private String              strLanguageUser = null;  // language of user
   private PreparedStatement   ps              = null;
   private Pool                refPool         = Pool.getInstance();
   private Connection          conndbcenope     = null; // Interface to dbcenope

   public CENOPE_MET_PTCC_OBTENER_BUZONES_LLAVES()
   {
   }

   // **************** Initialization

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      // Upper-casing here requires a non-null strLanguage. The result is used only by
      // replaceLanguage in prepare.
      strLanguageUser = strLanguage.toUpperCase();
      vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn)
   {
      // Ignored for null. Otherwise any pooled connection is freed while the flag is still false,
      // and then the given one takes over.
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
   * One entry for the one query. Its 0 agrees with setMaxRows(0) in prepare, which JDBC treats as
   * unlimited.
   */
  public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0,new Integer(0));
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      // Available only after a successful execute. The next execute closes the statement, and with
      // it this ResultSet.
      if (strQueryName.equals("CENOPE_QRY_PTCC_OBTENER_BUZONES_LLAVES"))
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
         // Releasing the old statement and connection first keeps runs from piling up open
         // statements.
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

      // Checked before openConnections, so a wrong block count fails with code 6 and no pool
      // connection is taken.
      if (vArguments.size() != 1)
    
throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match"); 

      if (!this.openConnections()) throw new SQLException(strError);

      // Six placeholders in order: the permit for B, the permit for D, the flag, and three
      // ENTREGADA_A values. With a flag of 1 the last clause is always true and no ENTREGADA_A
      // filter applies.
      sQuery =
"SELECT    B.ID_BUZON,    A.COD_BUZON,    C.ID_LLAVE,    C.COD_LLAVE,    D.ENTREGADA_A,    E.GENERICO   " +
"FROM    CENOPE_PTCC_BUZONES A,    CENOPE_PTCC_BUZON_ASIG B,    CENOPE_PTCC_LLAVES C,    CENOPE_PTCC_LLAVE_ASIG D,    CENOPE_PTCC_PERM_TRABAJO E   " +
"WHERE   B.ID_PERM_TRABAJO = ?   AND E.ID_PERM_TRABAJO = B.ID_PERM_TRABAJO   AND B.ID_BUZON = C.ID_BUZON   AND B.ID_BUZON = A.ID_BUZON " + 
"  AND C.ID_LLAVE =D.ID_LLAVE   AND D.ID_PERM_TRABAJO = ?   AND (? = 1 OR D.ENTREGADA_A = ? OR D.ENTREGADA_A = ? OR D.ENTREGADA_A = ? )";;

      // Replaces every LAN_i18N with the upper-cased user language. Text without the token is left
      // as it is.
      sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);

      ps = conndbcenope.prepareStatement(sQuery,nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      ps.setMaxRows(0);
   }


/**
 * Copies aInput with each occurrence of aOldPattern replaced by aNewPattern. For example, ("X-X",
 * "X", "EN") returns "EN-EN". An empty pattern returns the input directly, because indexOf("")
 * matches everywhere and the search position would never advance.
 */
public static String replaceLanguage (
    String aInput, String aOldPattern, String aNewPattern){
  if ( aOldPattern.equals("") ) {
    return aInput;
  }

  StringBuffer result = new StringBuffer();
  int startIdx = 0;
  int idxOld = 0;

  // Each search starts after the previous match, so matches never overlap. For example, "aaaa"
  // with "aa" replaced by "b" gives "bb".
  while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
    result.append( aInput.substring(startIdx, idxOld) );
    result.append( aNewPattern );

    startIdx = idxOld + aOldPattern.length();
  }

  result.append( aInput.substring(startIdx) );
  return result.toString();
}

   private boolean openConnections()
   {
      boolean bOk = true;

      strError = new String();

      if (!bSetConnection) {

         try {
      if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_OBTENER_BUZONES_LLAVES");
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
      if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_OBTENER_BUZONES_LLAVES", conndbcenope);
      }
         catch (Exception excp) {
            strError += "Msg="+excp.getMessage()+"\r\n";bOk = false;

         }

         // Set to null even if freeing threw, so the next run requests a new pooled connection.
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

         // The block holds, in order: the permit id, the filter flag, and three ENTREGADA_A texts.
         if (vQueryArgument.size() != 5)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");        

            ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue()); //ID_PERM_TRABAJO
            // The permit id is bound twice because both the buzon assignment (B) and the key
            // assignment (D) are restricted to it.
            ps.setLong(2, new Double((String)vQueryArgument.get(0)).longValue()); //ID_PERM_TRABAJO
            // The flag passes through Double and is truncated. For example, ["42","1","A","B","C"]
            // returns every key of permit 42, while ["42","0","A","B","C"] returns only keys whose
            // ENTREGADA_A is A, B or C.
            ps.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());
            // Bound as plain strings with no parsing, so case and spacing must match the stored
            // ENTREGADA_A.
            ps.setString(4,(String)vQueryArgument.get(2));   // entregada a
            ps.setString(5,(String)vQueryArgument.get(3)); // entregada a
            ps.setString(6,(String)vQueryArgument.get(4)); // entregada a


         // Add resultset + query name to results vector
            Vector vResultSetQuery = new Vector(2);

         vResultSetQuery.add(0,"CENOPE_QRY_PTCC_OBTENER_BUZONES_LLAVES");
            vResultSetQuery.add(1, ps.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);

         // Set only after executeQuery returns, so a failed run keeps the previous results vector.
         vResultSet = vResultSetAux;

         return true;
      }
      catch (SQLException sqlex) {
         // Error codes: -1 wraps SQL errors, -2 wraps other exceptions such as a bad number or
         // cast, and code 1 is rethrown unchanged.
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
