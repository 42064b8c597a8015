/*
 * Runs one counting query against the dbcenope database for the query system. The caller passes
 * one argument block that holds a version id, and the result comes back as a named ResultSet.
 * Every execute call runs in the same order: closeStatements closes the previous statement and
 * returns a pooled connection, prepare checks the blocks and builds the statement on a fresh
 * connection, and executeQuerys binds the id and stores the result. The fields ps, conndbcenope,
 * strError and vResultSet carry state between these calls, so an instance handles one query at a
 * time.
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

public class CENOPE_MET_PTCC_NUM_TARJETAS_VERSION implements IExecutorMethod
{
   /**
    * Holds the error text from openConnections, closeConnections and closeStatements. Each of them
    * resets it before appending, so it only describes the latest step.
    */
   private String              strError        = null;
   private String              strMethodName   = null;
   private Vector              vArguments      = null;  // Input arguments
   private Vector              vResultSet      = null;  // ResultSet Vector
   /**
    * Once set it is never cleared, so every later run skips the pool for both opening and freeing.
    */
   private boolean         bSetConnection  = false; // If true, there was connection assignment from outside
   private PreparedStatement   ps              = null;
   private Pool                refPool         = Pool.getInstance();
   private Connection          conndbcenope     = null; // Interface to dbcenope

   public CENOPE_MET_PTCC_NUM_TARJETAS_VERSION()
   {
   }

   // **************** Initialization

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn)
   {
      // A null argument is ignored, which leaves the current connection and pool mode untouched.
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
    * Returns a one-element vector holding 0, with one entry for the single query. This matches
    * prepare, which calls setMaxRows(0), the JDBC value for no row limit.
    */
   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0,new Integer(0));
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      // The ResultSet sits at index 1 of the pair built in executeQuerys. It exists only after a
      // successful execute, and it closes when the next execute closes its statement.
      if (strQueryName.equals("CENOPE_QRY_PTCC_NUM_TARJETAS_VERSION"))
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
         // Closing first releases the previous statement and pooled connection before prepare
         // takes another one.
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
      // This check runs before openConnections, so a wrong block count fails with code 6 without
      // holding a pool connection.
      if (vArguments.size() != 1)
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      if (!this.openConnections()) throw new SQLException(strError);

      // COUNT over a column skips nulls, and with no GROUP BY it always returns exactly one row.
      // That row holds 0 when nothing matches.
      ps = conndbcenope.prepareStatement(
             "SELECT COUNT(NUM_TARJETA) AS TARJETA FROM CENOPE_PTCC_ACC_AISLAMIENTO "
           + "  \t WHERE ID_VERSION_LAA =? AND NUM_TARJETA > -1"
           ,nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      ps.setMaxRows(0);
   }

   private boolean openConnections()
   {
      boolean bOk = true;

      strError = new String();

      if (!bSetConnection) {

         try {
      if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_NUM_TARJETAS_VERSION");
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
      if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_NUM_TARJETAS_VERSION", conndbcenope);
      }
         catch (Exception excp) {
            strError += "Msg="+excp.getMessage()+"\r\n";bOk = false;

         }

         // The reference is cleared even when freeing fails, so the next openConnections asks the
         // pool for a new connection.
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

         // The single block must hold exactly one value, the version id, as a String.
         if (vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            // The text is parsed through Double, so "42" and "42.0" both bind 42 and "42.9" binds
            // 42. Non-numeric text or a non-String value ends in the generic catch with code -2.
            ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue()); //ID_VERSION_LAA

         // Add resultset + query name to results vector
            Vector vResultSetQuery = new Vector(2);

         vResultSetQuery.add(0,"CENOPE_QRY_PTCC_NUM_TARJETAS_VERSION");
            vResultSetQuery.add(1, ps.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);

         // Assigned only after the query succeeds, so vResultSet keeps its previous value when a
         // run fails.
         vResultSet = vResultSetAux;

         return true;
      }
      catch (SQLException sqlex) {
         // Error codes: -1 wraps a JDBC failure, -2 wraps any other exception, and codes raised
         // here (1) pass through unchanged.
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
