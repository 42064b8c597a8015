/*
 * Fetches the CENSHP_CARGA rows whose CARGO column matches a single string argument, and hands
 * back the open ResultSet under the name CENSHP_CHECK_CARGO_NUMBER_LOAD_QUERY. A run goes through
 * closeStatements, then prepare, which checks the argument shape, opens a connection and prepares
 * the statement, then executeQuerys, which binds the value and stores the result. Connections come
 * from the pool under the name dbcenshp unless setConnection supplied one, in which case the pool
 * is skipped for both get and free. Error text passes between the helpers through the shared
 * strError field.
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

public class CENSHP_CHECK_CARGO_NUMBER_LOAD_METHOD implements IExecutorMethod{

   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Set by setConnection; while true the pool is neither asked for a connection nor given one
    * back, so closing the supplied connection is left to its caller.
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
         // This must run before bSetConnection is set, because afterwards closeConnections would
         // no longer free a pooled connection held from an earlier run.
         closeConnections();
         conndbcenshp = conn;
         bSetConnection = true;
      }
      
      
   }

   public java.util.Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      // A single 0 for the single query; prepare also calls setMaxRows(0), which JDBC reads as no
      // limit.
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   } 
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      // The result is stored as a Vector holding one two-element Vector, name at index 0 and
      // ResultSet at index 1; before a successful execute vResultSet is null.
      if (strQueryName.equals("CENSHP_CHECK_CARGO_NUMBER_LOAD_QUERY"))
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
         // The previous statement is closed first, and with it its ResultSet, before a new one is
         // prepared.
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
      // closeConnections overwrites strError, so the statement message is kept in strStmtError and
      // joined in front of the pool message before throwing.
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
      // Reset regardless of close success, so a fresh statement is always prepared next.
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
      // Exactly one argument block is expected, one per query.
      if (vArguments.size() != 1)
      {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      }
      
      if (!openConnections())
      {
         throw new SQLException(strError);
      }
      ps0 = conndbcenshp.prepareStatement("SELECT *   FROM CENSHP_CARGA   WHERE CARGO = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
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
            // Nothing is fetched while a connection is still held; in pooled use closeStatements
            // has already nulled it.
            if (conndbcenshp == null)
            {
               conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_CHECK_CARGO_NUMBER_LOAD_METHOD");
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
               refPool.freeConnection("dbcenshp", "CENSHP_CHECK_CARGO_NUMBER_LOAD_METHOD", conndbcenshp);
         } catch (Exception excp) 
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         // Nulled even when freeing throws, so the connection is not passed back to the pool
         // twice.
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
         // The one value is the cargo number bound to the placeholder; more or fewer values give
         // code 1, and a non-String value fails the cast and becomes code -2.
         if (vQueryArgument.size() != 1)
         {
           throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }
         ps0.setString(1, ((String)vQueryArgument.get(0)));
         vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENSHP_CHECK_CARGO_NUMBER_LOAD_QUERY");
         // executeQuery returns a ResultSet that stays usable until ps0 is closed by the next run
         // or by closeStatements.
         vResultSetQuery.add(1, ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         // Assigned only after success, so on failure the results of the previous run stay
         // referenced.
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
