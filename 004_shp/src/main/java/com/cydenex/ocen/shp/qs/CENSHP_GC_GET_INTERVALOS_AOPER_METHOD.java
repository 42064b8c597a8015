/*
 * Runs one read-only, parameterless query that returns every column and row of the view
 * CENBDT_V_SHP_INTERVALOS_AOPER over the dbcenshp connection. Each execute closes earlier
 * statements and releases any pooled connection, prepare checks the argument shape, opens a
 * connection and builds the statement, and executeQuerys runs it and stores the named ResultSet in
 * vResultSet, which getResultSet and getResults then read. A connection passed to setConnection is
 * used instead of the pool and is never released by this object.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_GET_INTERVALOS_AOPER_METHOD implements IExecutorMethod
{
   // Declaraciones privadas e inicializaci n
   private String strError            = null; 
   private String strMethodName       = null; 
   /**
    * Must hold exactly one block and that block must be empty, since the query has no parameters;
    * for example a Vector containing one empty Vector.
    */
   private Vector vArguments          = null; 
   /**
    * After a successful run, a one-element Vector whose entry pairs the query name with its open
    * ResultSet; null before.
    */
   private Vector vResultSet          = null; 
   /**
    * Once true it is never reset, so the pool is no longer used and the caller keeps ownership of
    * the connection.
    */
   private boolean bSetConnection     = false; 
   private PreparedStatement psQuery  = null; 
   private Pool refPool               = Pool.getInstance(); 
   /**
    * Fetched from the pool by openConnections only while null, and freed and cleared by
    * closeConnections unless it came from setConnection.
    */
   private Connection conndbcenshp    = null; 
    
   /**
    * M todo Init 
    */
   public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
                     long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod; 
      vArguments = vArgumentValues; 
   }
   
   /**
    * M todo SetConnection 
    */
   public void setConnection (Connection conn)
   {
      if (conn != null)
      {
         // A connection earlier taken from the pool is returned before being replaced; a null
         // argument skips all of this.
         closeConnections (); 
         conndbcenshp = conn; 
         bSetConnection = true; 
      }
   }
   
   /**
    * M todo getMaxNumberOfRecords 
    */
   public Vector getMaxNumberOfRecords ()
   {
      // A single zero for the single query.
      Vector vMaxNumberOfRecords = new Vector (1); 

      vMaxNumberOfRecords.add (0, new Integer (0)); 
         
      return vMaxNumberOfRecords; 
   }
   
   /**
    * M todo getResultSet
    */   
   public ResultSet getResultSet (String strQueryName)
      throws NameNotFoundException
   {
      // Before a successful execute vResultSet is null, so this lookup fails; any other name
      // raises code 13.
      if (strQueryName.equals ("CENSHP_GC_GET_INTERVALOS_AOPER_QUERY"))
         return (ResultSet) ( (Vector) vResultSet.get (0)).get (1); 
      else 
         throw new NameNotFoundException (13L, strQueryName); 
   }
       
   /**
    * M todo Execute
    */
   public boolean execute () throws GcqsQuerySystemException
   {
      return execute (ResultSet.TYPE_FORWARD_ONLY); 
   }
   
   /**
    * M todo Execute
    */
   public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
   {
      try 
      {
         // Closes the previous statement, and with it any result set handed out, and releases a
         // pooled connection before building anew.
         closeStatements ();
         prepare (nBrowseMode); 
         return executeQuerys (); 
      }
      catch (GcqsQuerySystemException ex)
      {
         // Argument errors pass through unchanged; SQLExceptions from closing or preparing become
         // code -1.
         throw ex; 
      }
      catch (SQLException ex)
      {
         throw new GcqsQuerySystemException (-1L, ex.toString ()); 
      }            
   }
   
   /**
    * M todo Execute
    */
   public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY); 
   }
      
   /**
    * M todo Execute
    */
   public boolean execute (String strMethod, Vector vArgumentsParam, 
                           int nBrowseMode) throws GcqsQuerySystemException
   {
      try 
      {
         closeStatements (); 
         // Set only after the old statement closed; a failing close keeps the previous name and
         // arguments.
         strMethodName = strMethod; 
         vArguments = vArgumentsParam;
         prepare (nBrowseMode); 
         return executeQuerys (); 
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex; 
      }
      catch (SQLException ex)
      {
         throw new GcqsQuerySystemException (-1L, ex.toString ()); 
      }                  
   }
      
   /**
    * M todo getResults
    */   
   public Vector getResults ()
   {
      return vResultSet; 
   }
   
   /**
    * M todo CloseStatements 
    */
   public void closeStatements () throws SQLException
   {
      boolean bError = false; 
      
      // Gathers the message, vendor code and SQLState of a failed close.
      strError = new String (); 
      
      try {if (psQuery != null) psQuery.close ();} catch (SQLException sqlex)  
      {
         strError = strError + "Msg=" + sqlex.getMessage () + ", Error code=" + 
            sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n"; 
         bError = true; 
      }
      psQuery = null; 
      
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // closeConnections resets strError, so the statement message saved above is put back in
      // front of any connection message.
      boolean bConnOk = closeConnections ();
      strError = strStmtError + strError;
      if (bError == false && bConnOk) return; 
      else 
         throw new SQLException (strError); 
   }
   
   /**
    * FM todo Prepare 
    */
   private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException 
   {  
      // Checked before the pool is touched, so a wrong block count fails with code 6 and no
      // connection is taken.
      if (vArguments.size() != 1)
      {
         throw new GcqsQuerySystemException (6L,
            "Arguments blocks and number queries do not match"); 
      }
      
      // The pool failure text left in strError becomes the exception message.
      if (openConnections() == false)
         throw new SQLException (strError); 
         
      // No placeholders, so executeQuerys binds nothing.
      psQuery = conndbcenshp.prepareStatement(
         "SELECT * " +                    
         " FROM " +
         " CENBDT_V_SHP_INTERVALOS_AOPER", 
         nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
      
      // Zero lifts the JDBC row limit, so every row of the view is returned.
      psQuery.setMaxRows (0);            
   }

   /**
    *  FM todo openConnections
    */
   private boolean openConnections ()
   {
      boolean bOk = true;  
      
      strError = new String (); 
     
      if (bSetConnection == false)
      {
         try 
         {            
            // Skipped when a connection is still held; after closeStatements it is null, so a
            // fresh one is normally fetched.
            if (conndbcenshp == null)
               conndbcenshp = refPool.getConnection ("dbcenshp", 
                  "CENSHP_GC_GET_INTERVALOS_AOPER_METHOD"); 
         }
         catch (Exception excp) 
         {
            strError = strError + "Msg=" + excp.getMessage () + "\r\n";
            bOk = false; 
         }
      }
      return bOk; 
   }
      
   /**
    *  FM todo closeConnections
    */
   private boolean closeConnections () 
   {
      boolean bOk = true; 

      strError = new String (); 

      if (bSetConnection == false)
      {
         try
         {
            // Only a pooled connection is freed; one from setConnection is left open and kept.
            if (conndbcenshp != null) 
               refPool.freeConnection ("dbcenshp", "CENSHP_GC_GET_INTERVALOS_AOPER_METHOD", 
                  conndbcenshp); 
         }
         catch (Exception excp) 
         {
            strError = strError + "Msg=" + excp.getMessage () + "\r\n";
            bOk = false; 
         }
         // Cleared even when freeing failed, so the next open fetches a new connection.
         conndbcenshp = null; 
      }
      return bOk; 
   }
   
   /**
    *  FM todo executeQuerys
    */
   private boolean executeQuerys () throws GcqsQuerySystemException
   {
      try 
      {
         
         Vector vResultSetAux = new Vector (1); 
         
         Vector vQueryArgument = (Vector) vArguments.get (0); 
         
         // Any value in the block is rejected with code 1, since the statement takes no
         // parameters.
         if (vQueryArgument.size() !=  0)
         {
            throw new GcqsQuerySystemException (1L, 
               "Invalid number of arguments"); 
         }
         
         Vector vResultSetQuery = new Vector (2); 
         vResultSetQuery.add (0, "CENSHP_GC_GET_INTERVALOS_AOPER_QUERY"); 
         // The ResultSet stays open and is closed with psQuery on the next closeStatements.
         vResultSetQuery.add (1, psQuery.executeQuery ());
         vResultSetAux.add (0, vResultSetQuery); 
            
         // Assigned only after the query ran, so a failure leaves the previous vResultSet in
         // place.
         vResultSet = vResultSetAux; 
         return true;  
      }
      catch (SQLException sqlex)
      {
         // SQL errors map to code -1, argument-count errors keep code 1, and any other exception
         // maps to code -2.
         throw new GcqsQuerySystemException (-1L, sqlex.toString ()); 
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex; 
      }      
      catch (Exception ex) 
      {
         throw new GcqsQuerySystemException (-2L, ex.toString ()); 
      }
   }
}
