/*
 * Looks up the rows of CENSHP_DESCARGA whose CARGO column equals one string argument, and exposes
 * the open ResultSet under the name CENSHP_CHECK_CARGO_NUMBER_DOWNLOAD_QUERY. Each execute call
 * first closes the previous statement and gives back any pooled connection. Then prepare checks
 * the argument shape, opens a connection and builds the statement, and executeQuerys binds the
 * value and stores the result. A connection handed to setConnection is used as is and is never
 * taken from or returned to the pool. The strError field carries error text from the open and
 * close helpers into the SQLException they trigger.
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

public class CENSHP_CHECK_CARGO_NUMBER_DOWNLOAD_METHOD implements IExecutorMethod{

   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Once a caller-supplied connection is installed this is true, and from then on openConnections
    * and closeConnections leave the pool alone, so the caller owns that connection.
    */
   private boolean bSetConnection = false;
   private PreparedStatement ps0 = null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenshp = null;

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   } 
   
   public void setConnection(Connection conn)
   {
      if (conn != null)
      {
         // Any pooled connection still held is returned first; this must run while bSetConnection
         // is still false, or closeConnections would skip the pool.
         closeConnections();
         conndbcenshp = conn;
         bSetConnection = true;
      }
      
      
   }

   public java.util.Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      // There is one entry because there is one query, and 0 matches the setMaxRows(0) used in
      // prepare, which in JDBC means no row limit.
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   } 
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      // vResultSet holds one entry, a two-element Vector of query name and ResultSet, so index 1
      // is the ResultSet; execute must have succeeded first or vResultSet is still null.
      if (strQueryName.equals("CENSHP_CHECK_CARGO_NUMBER_DOWNLOAD_QUERY"))
         return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
      throw new NameNotFoundException(13, strQueryName);
   }

   public boolean execute() throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         // Closing the old statement also closes the ResultSet it produced, so results from an
         // earlier run cannot be read after this.
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      } catch (GcqsQuerySystemException ex) 
      {
         throw ex;
      } catch (SQLException ex) 
      {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   } 
   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }
   
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
   {
      try
      {
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare(nBrowseMode);
         return executeQuerys();
      } catch (GcqsQuerySystemException ex) 
      {
         throw ex;
      } catch (SQLException ex) 
      {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   } 

   public java.util.Vector getResults()
   {
      return vResultSet;
   } 

   public void closeStatements() throws SQLException 
   {
      // closeConnections resets strError itself, so the statement error is saved in strStmtError
      // and put back in front, e.g. "Msg=..., Error code=..., State=..." followed by any pool
      // message.
      strError = new String();
      boolean bError = false;
      try
      {
         if (ps0 != null)
         {
            ps0.close();
         }
         
      } catch (SQLException sqlex) 
      {
         strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      // Cleared even when close failed, so the next prepare starts with no statement.
      ps0 = null;
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk)
      {
         throw new SQLException(strError);
      }
   } 


   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // vArguments holds one argument block per query, and this method has exactly one query.
      if (vArguments.size() != 1)
      {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      }
      
      if (!openConnections())
      {
         throw new SQLException(strError);
      }
      ps0 = conndbcenshp.prepareStatement("SELECT *   FROM CENSHP_DESCARGA   WHERE CARGO = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
      ps0.setMaxRows(0);
   }

   private boolean openConnections() 
   {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection)
      {
         try 
         {
            // A pooled connection is fetched only when none is held; after closeStatements the
            // field is null again for pooled use.
            if (conndbcenshp == null)
            {
               conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_CHECK_CARGO_NUMBER_DOWNLOAD_METHOD");
            }
         } catch (Exception excp) 
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

      }
      return bOk;
   }

   private boolean closeConnections() 
   {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection)
      {


         try 
         {
            if (conndbcenshp != null)
               refPool.freeConnection("dbcenshp", "CENSHP_CHECK_CARGO_NUMBER_DOWNLOAD_METHOD", conndbcenshp);
         } catch (Exception excp) 
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         // Cleared even if freeing failed, so the same connection is not handed back to the pool a
         // second time.
         conndbcenshp = null;
      }
      
      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException 
   {
      try 
      {
         Vector vResultSetAux = new Vector(1);
         Vector vQueryArgument = (Vector)vArguments.get(0);
         Vector vResultSetQuery = null;
         // The block must hold exactly one value, the cargo number for the ? placeholder; a value
         // that is not a String fails the cast and ends in the generic handler with code -2.
         if (vQueryArgument.size() != 1)
         {
           throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }
         ps0.setString(1, ((String)vQueryArgument.get(0)));
         vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENSHP_CHECK_CARGO_NUMBER_DOWNLOAD_QUERY");
         // The ResultSet stays open and bound to ps0 until the next execute or closeStatements
         // closes that statement.
         vResultSetQuery.add(1, ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         // Replaced only after the query ran, so a failed run leaves the earlier reference in
         // place.
         vResultSet = vResultSetAux;
         return true;
      } catch (SQLException sqlex) 
      {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      } catch (GcqsQuerySystemException ex) 
      {
         throw ex;
      } catch (Exception ex) 
      {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   } 
}
