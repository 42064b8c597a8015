/*
 * Runs one filtered SELECT over CENOPE_CEI_GRA_GEN for the IExecutorMethod framework and hands
 * back the open ResultSet. Each execute first calls closeStatements to drop the previous statement
 * and connection. Then prepare opens a connection and builds the statement, and executeQuerys
 * binds the seven string arguments and stores the result. A connection given through setConnection
 * replaces the pool and is never freed here.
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

public class CENOPE_MET_CEI_GRA_GEN implements IExecutorMethod
{
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * True once setConnection has installed a caller's connection; from then on the open and close
    * helpers leave conndbcenope alone, and nothing here resets it.
    */
   private boolean bSetConnection = false;

   private PreparedStatement psQuery = null;
   private Pool refPool = null;
   private Connection conndbcenope = null;

   public CENOPE_MET_CEI_GRA_GEN()
   {
   refPool = Pool.getInstance();
    }

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      // Only the method name and argument blocks are kept; user, profile and locale are ignored,
      // and no database work happens until execute.
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn)
   {
      if (conn != null)
      {
         // A held pooled connection is returned first, because once bSetConnection is true
         // closeConnections would no longer free it; a null argument changes nothing.
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);

      // One entry, 0, for the one query; prepare also sets maxRows to 0, which JDBC treats as no
      // limit.
      vMaxNumberOfRecords.add(0, new Integer(0) );
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      if (strQueryName.equals("CENOPE_QRY_CEI_GRA_GEN"))
      {
         // The ResultSet sits at index 1 of the single block executeQuerys stores; any other query
         // name raises code 13.
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      }
      throw new NameNotFoundException((long)13, strQueryName);
   }

   public boolean execute() throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         // Closing the previous statement also closes its ResultSet; if that fails, the
         // SQLException becomes code -1 and the new query never runs.
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch (SQLException ex)
      {
         throw new GcqsQuerySystemException((long)-1, ex.toString());
      }
   }

   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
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
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch (SQLException ex)
      {
         throw new GcqsQuerySystemException((long)-1, ex.toString());
      }
   }

   public Vector getResults()
   {
      return vResultSet;
   }

   public void closeStatements() throws SQLException
   {
      strError = new String();
      boolean bError = false;

      try
      {
         if (psQuery != null)    psQuery.close();
      }
      catch (SQLException sqlex)
      {
         strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      psQuery = null;
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      // closeConnections starts strError afresh, so the saved statement errors are put back in
      // front of its own message.
      strError = strStmtError + strError;
      if (bError || !bConnOk)    throw new SQLException(strError);
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // One query needs exactly one argument block; anything else is error 6.
      if (vArguments.size() != 1)    throw new GcqsQuerySystemException((long)6, "Arguments blocks and number queries do not match");
      if (!openConnections())    throw new SQLException(strError);

      	// nBrowseMode is the JDBC ResultSet type, TYPE_FORWARD_ONLY from the shorter overloads. In
      	// the WHERE, 1 = ? with the code keeps that type only, 0 = ? keeps any non-null type, the
      	// next 1 = ? adds untyped rows, and 0 = ? on name or series turns that filter off; names
      	// match as case-insensitive substrings.
      	psQuery = conndbcenope.prepareStatement
(
	"SELECT ID_GRA_GEN ,   	 ID_SER_GEN ,   	 NOM_GRA_GEN ,   	 DES_GRA_GEN ,   	 COD_TIP_GRU ,   	 OPTIMIST_LOCK   FROM CENOPE_CEI_GRA_GEN   WHERE (   		 ( 1 = ? AND COD_TIP_GRU = ? )   	 	OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL )   	 	OR ( 1 = ? AND COD_TIP_GRU IS NULL )   	 )   	 AND   	 ( 0 = ? OR UPPER ( NOM_GRA_GEN ) LIKE '%' || UPPER ( ? ) || '%' )   	 AND   	 ( 0 = ? OR ID_SER_GEN = ? )"
, nBrowseMode, ResultSet.CONCUR_READ_ONLY
);

      psQuery.setMaxRows(0);
   }

   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection)
      {
         try
         {
         // The pool is asked only while no connection is held; a failure is kept in strError and
         // returned as false, which prepare turns into an SQLException.
         if (conndbcenope == null)    conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_CEI_GRA_GEN");
         }
         catch (Exception excp)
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
            if (conndbcenope != null)    refPool.freeConnection ("dbcenope", "CENOPE_MET_CEI_GRA_GEN", conndbcenope);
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
      try
      {
         Vector vResultSetQuery = null;
         Vector vQueryArgument = null;
         Vector vResultSetAux = new Vector(1);
         vQueryArgument = (Vector)vArguments.get(0);
         // Expected order: type code, type flag, null-type flag, name flag, name text, series
         // flag, series id.
         if (vQueryArgument.size() != 7)    throw new GcqsQuerySystemException((long)1, "Invalid number of arguments");

	// Numbers pass through Double and are truncated, so "1.9" binds 1, and non-numeric text ends
	// as code -2. Example: A, 1, 0, 1, foo, 0, 0 returns rows of type A whose name contains foo in
	// any case, from every series.
	psQuery.setLong(1, new Double((String)vQueryArgument.get(1)).longValue());
	psQuery.setString(2, (String)vQueryArgument.get(0));
	psQuery.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());
	psQuery.setLong(4, new Double((String)vQueryArgument.get(2)).longValue());
	psQuery.setLong(5, new Double((String)vQueryArgument.get(3)).longValue());
	psQuery.setString(6, (String)vQueryArgument.get(4));
	psQuery.setLong(7, new Double((String)vQueryArgument.get(5)).longValue());
	psQuery.setLong(8, new Double((String)vQueryArgument.get(6)).longValue());

         vResultSetQuery = new Vector(2);
         // Stored as one block of query name then ResultSet, the layout getResultSet reads.
         vResultSetQuery.add(0, "CENOPE_QRY_CEI_GRA_GEN");
         vResultSetQuery.add(1, psQuery.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex)
      {
         throw new GcqsQuerySystemException((long)-1, sqlex.toString());
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch (Exception ex)
      {
         throw new GcqsQuerySystemException((long)-2, ex.toString());
      }
   }
}
