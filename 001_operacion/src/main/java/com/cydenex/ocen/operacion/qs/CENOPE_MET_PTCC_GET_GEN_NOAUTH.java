/*
 * Finds the related permits of a work permit whose associated permit is not yet in the authorized
 * state, by running one SELECT on a "dbcenope" connection. The authorized state value is read from
 * the CENBDT_GLOBAL_CTE row 'OPE_estado_ptcc_autorizado' inside the query. After init stores the
 * argument block, each execute closes the old statement and pooled connection, prepares ps0 and
 * binds the single permit id. The open ResultSet is kept under CENOPE_QRY_PTCC_GET_GEN_NOAUTH
 * until the next execute or closeStatements. A connection passed to setConnection takes the place
 * of the pool.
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

public class CENOPE_MET_PTCC_GET_GEN_NOAUTH implements IExecutorMethod
{
   /**
    * Holds the latest error text; closeStatements and both connection helpers reset it before
    * appending.
    */
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Set permanently once a caller connection arrives; after that the pool is never asked for or
    * given a connection.
    */
   private boolean bSetConnection = false;
   private PreparedStatement ps0 = null;
   private Pool refPool = Pool.getInstance ();
   private Connection conndbcenope = null;

   public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      // The language, user and profile parameters are ignored; only the method name and arguments
      // are stored.
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   } /* init(..) */

   public void setConnection (Connection conn)
   {
      // Null is ignored, so the object keeps using the pool.
      if (conn == null)
         ;
      else
      {
         // Any pooled connection is released before it is replaced by the caller's.
         closeConnections ();
         conndbcenope = conn;
         bSetConnection = true;
      }
   } /* setConnection(Connection) */

   public Vector getMaxNumberOfRecords ()
   {
      Vector vMaxNumberOfRecords = new Vector (1);

      // Returns 0, the same as setMaxRows(0): no limit on rows.
      vMaxNumberOfRecords.add (0, new Integer (0));
      return vMaxNumberOfRecords;
   } /* getMaxNumberOfRecords() */

   public ResultSet getResultSet (String strQueryName) throws NameNotFoundException 
   {
      // Valid only after a successful execute has filled vResultSet; other names raise code 13.
      if (strQueryName.equals ("CENOPE_QRY_PTCC_GET_GEN_NOAUTH"))
         return (ResultSet)((Vector)vResultSet.get (0)).get (1);
      throw new NameNotFoundException (13, strQueryName);
   } /* getResultSet(String) */

   public boolean execute () throws GcqsQuerySystemException
   {
      return execute (ResultSet.TYPE_FORWARD_ONLY);
   } /* execute() */

   public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         // Runs with the arguments last stored by init or an earlier execute.
         closeStatements ();
         prepare (nBrowseMode);

         return executeQuerys ();
      }
      catch (GcqsQuerySystemException ex)
      {
         // SQLExceptions are wrapped as code -1; query-system errors pass through with their own
         // code.
         throw ex;
      }
      catch (SQLException ex)
      {
         String s = ex.toString ();
         throw new GcqsQuerySystemException (-1, s);
      }
   } /* execute(int) */

   public boolean execute (String strMethod, Vector vArgumentsParam)
   throws GcqsQuerySystemException
   {
      return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   } /* execute(String, Vector) */

   public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode)
   throws GcqsQuerySystemException
   {
      try
      {
         // closeStatements frees the pooled connection before prepare fetches another. prepare
         // checks the new vArguments, since they are stored before it.
         closeStatements ();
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
         String s = ex.toString ();
         throw new GcqsQuerySystemException (-1, s);
      }
   } /* execute(String, Vector, int) */

   public Vector getResults()
   {
      return vResultSet;
   }

// closeStatements
   public void closeStatements () throws SQLException
   {
      // cerrar accesoD.G.
      boolean bError= false;

      // Closing ps0 also closes the ResultSet from getResultSet. The pool connection is released
      // even if that close failed.
      strError = new String ();
      try
      {
         if (ps0 != null)
            ps0.close ();
      }
      catch (SQLException sqlex)
      {
         strError = strError + "Msg=" + sqlex.getMessage () +
                    ", Error code=" + sqlex.getErrorCode () +
                    ", State=" + sqlex.getSQLState () + "\r\n";
         bError= true;
      }
      // Always cleared so a failed close never leaves a stale statement for the next prepare.
      ps0 = null;
      // Kept because closeConnections resets strError; both messages are then joined with the
      // statement error first.
      String strStmtError = strError;
      boolean bConnOk = closeConnections ();
      strError = strStmtError + strError;
      // Throws unless both closing ps0 and releasing the connection worked.
      if (!bError)
      {
         if (bConnOk)
            return;
      }
      throw new SQLException (strError);
   } /* closeStatements() */

// private methods
   private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // crear accesoD.G.
      if (vArguments.size () != 1)
      {
         // Exactly one argument block is required for the one query.
         throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
      }
      // Fails only if the pool threw, with its message in strError.
      if (!openConnections ())
      {
         throw new SQLException (strError);
      }
      // SELECT * returns the columns of both joined tables; the only placeholder is the permit id
      // whose relations are listed.
      String sQueryToken0 =
               "SELECT *   FROM    CENOPE_PTCC_REL_PERMISOS,    CENOPE_PTCC_PERM_TRABAJO   WHERE " +
               "   CENOPE_PTCC_REL_PERMISOS.ID_PERM_TRABAJO = ?    AND CENOPE_PTCC_REL_PERMISOS.I" +
               "D_PERM_TR_ASOC = CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO    AND CENOPE_PTCC_PERM_" +
               "TRABAJO.ID_ESTADO <>    (SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHER" +
               "E CENBDT_GLOBAL_CTE.GLOBAL_CTE ='OPE_estado_ptcc_autorizado')";
      // The result type comes from nBrowseMode and is read-only.
      ps0 = conndbcenope.prepareStatement (sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows (0);
   } /* prepare(int) */

   private boolean openConnections ()
   {
      // Fetches from the pool only when no caller connection is set and none is held.
      boolean bOk = true;

      strError = new String ();
      if (!bSetConnection)
      {
         try
         {
            if (conndbcenope == null)
               conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_PTCC_GET_GEN_NOAUTH");
         }
         catch (Exception excp)
         {
            strError = strError + "Msg=" + excp.getMessage () + "\r\n";
            bOk = false;
         }
      }
      return bOk;
   } /* openConnections() */

   private boolean closeConnections ()
   {
      // Returns a pooled connection and clears the field even if freeing failed; a caller's
      // connection stays untouched.
      boolean bOk = true;

      strError = new String ();
      if (!bSetConnection)
      {
         try
         {
            if (conndbcenope != null)
               refPool.freeConnection ("dbcenope", "CENOPE_MET_PTCC_GET_GEN_NOAUTH", conndbcenope);
         }
         catch (Exception excp)
         {
            strError = strError + "Msg=" + excp.getMessage () + "\r\n";
            bOk = false;
         }
         conndbcenope = null;
      }
      return bOk;
   } /* closeConnections() */

   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
      {
         Vector vResultSetAux = new Vector (1);
         Vector vResultSetQuery;
         Vector vQueryArgument = null;

         vQueryArgument = (Vector)vArguments.get (0);
         // Code 1 unless the block holds exactly one value.
         if (vQueryArgument.size () != 1)
         {
            throw new GcqsQuerySystemException (1, "Invalid number of arguments");
         }
         // The String is parsed as Double and truncated, so "3.5" binds 3; non-numeric text ends
         // in code -2 below.
         ps0.setLong (1, new Double ((String)vQueryArgument.get (0)).longValue ());
         vResultSetQuery = new Vector (2);
         vResultSetQuery.add (0, "CENOPE_QRY_PTCC_GET_GEN_NOAUTH");
         vResultSetQuery.add (1, ps0.executeQuery ());
         vResultSetAux.add (0, vResultSetQuery);
         // Set only once the query has run.
         vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex)
      {
         throw new GcqsQuerySystemException (-1, sqlex.toString ());
      }
      catch (GcqsQuerySystemException ex)
      {
         // Must precede the generic catch so code 1 is not turned into -2.
         throw ex;
      }
      catch (Exception ex)
      {
         throw new GcqsQuerySystemException (-2, ex.toString ());
      }
   } /* executeQuerys() */
}
