/*
 * Runs one parameterized SELECT on a "dbcenope" connection and returns its ResultSet under the
 * name CENOPE_QRY_PAFU_HISTORICO_TERM. A caller supplies arguments through init or the
 * three-argument execute. Each execute closes the previous statement and pooled connection, opens
 * a connection, prepares the SQL, binds the group code and runs the query. The arguments are a
 * Vector holding one inner Vector with one value. Results are kept in vResultSet as [[name,
 * ResultSet]] and read through getResults or getResultSet.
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

public class CENOPE_MET_PAFU_HISTORICO_TERM implements IExecutorMethod
{
   /**
    * Holds error text from the latest open, close or cleanup step; each of those resets it first,
    * so it only carries the newest messages.
    */
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Set once setConnection supplies a connection; from then on openConnections and
    * closeConnections leave the pool alone, and the caller owns that connection.
    */
   private boolean bSetConnection = false;
   private PreparedStatement ps0 = null;
   private Pool refPool = isf.db.Pool.getInstance();
   private Connection conndbcenope = null;

   public CENOPE_MET_PAFU_HISTORICO_TERM() {}

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn)
   {
      // A null argument is ignored, so pooled handling continues; otherwise any pooled connection
      // held is returned first, because closeConnections still sees the flag as false.
      if (conn != null)
      {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   /**
    * One entry per query, in argument-block order; the single query here gets 0.
    */
   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0)); // CENOPE_QRY_PAFU_HISTORICO_TERM
      return vMaxNumberOfRecords;
   }

   /**
    * Digs the ResultSet out of the [[name, ResultSet]] structure built by executeQuerys;
    * vResultSet starts null, so call this only after a successful execute.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      if (strQueryName.equals("CENOPE_QRY_PAFU_HISTORICO_TERM")) // CENOPE_QRY_PAFU_HISTORICO_TERM
         return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
      else
         throw new NameNotFoundException(13, strQueryName);
   }

   public boolean execute() throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * closeStatements runs first, releasing the previous statement and pooled connection before a
    * new connection is taken. Closing the statement also closes the ResultSet handed out earlier,
    * so callers must finish reading before re-executing.
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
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
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
   }

   public boolean execute(String strMethod, Vector vArguments) throws GcqsQuerySystemException
   {
      return execute(strMethod, vArguments, ResultSet.TYPE_FORWARD_ONLY);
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
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
   }

   public Vector getResults()
   {
      return vResultSet;
   }

   public void closeStatements() throws SQLException
   {
      strError = new String();
      SQLException sqlex;
      boolean bError = false;
      try
      {
         if (ps0 != null)
            ps0.close();
      }
      catch (SQLException sqlexRef)
      {
         sqlex = sqlexRef;
         strError += "Msg=" + sqlex.getMessage()
                   + ", Error code=" + sqlex.getErrorCode()
                   + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      ps0 = null;

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // closeConnections resets strError, so the statement message is saved beforehand and put in
      // front; if both steps fail, the exception text is the statement line followed by the pool
      // line.
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (! bError && bConnOk)
         return;
      else
         throw new SQLException(strError);
   }

   // Private methods
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // Exactly one argument block is required, matching the single query; error 6 is raised
      // before any connection is taken.
      if (vArguments.size() != 1)
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

      // A failed pool fetch becomes an SQLException carrying strError, which execute wraps as code
      // -1. The query outer-joins users with Oracle's (+), so rows without a matching user still
      // return with a null DESCRIPCION. Only applied rows are kept, newest first.
      if (! this.openConnections())
         throw new SQLException(strError);

      // CENOPE_QRY_PAFU_HISTORICO_TERM
      ps0 = conndbcenope.prepareStatement("SELECT A.ID_PAFU_TERMICAS, A.ID_PAFU_TIPOS_INFORME, A.COD_GRUPO, A.FEC_EDICION,                         " +
                               "A.NUM_REVISION, A.FEC_HOR_APLICACION_TS AS FEC_HOR_APLICACION, A.COD_USU_RESPONSABLE, B.DESCRIPCION                        " +
                               "FROM CENOPE_PAFU_TERMICAS  A, CENBDT_V_USUARIOS  B                      " +
                               "WHERE COD_GRUPO = ?                         " +
                               "AND NOT FEC_HOR_APLICACION_TS IS NULL                      " +
                               "AND A.COD_USU_RESPONSABLE = B.CODIGO  (+)             " +
                               "ORDER BY A.FEC_HOR_APLICACION_TS DESC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Under JDBC, 0 means no row limit.
      ps0.setMaxRows(0);
   }

   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();
      if (! bSetConnection)
      {
         try
         {
            // Reuses a connection already held and only fetches one when none is held.
            if (conndbcenope == null)
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_HISTORICO_TERM");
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
      if (! bSetConnection)
      {
         try
         {
            if (conndbcenope != null)
               refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_HISTORICO_TERM", conndbcenope);
         }
         catch (Exception excp)
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         // Cleared even when freeing fails, so the next open fetches a fresh connection.
         conndbcenope = null;
      }
      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
      {
         Vector vResultSetAux = new Vector(1);
         Vector vQueryArgument = (Vector) vArguments.get(0);
         // The block must hold exactly one value, the group code bound as a String; a non-String
         // value fails the cast and ends as code -2.
         if (vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

         ps0.setString(1, (String) vQueryArgument.get(0));
         // ======================
         //   EXECUTE QUERY
         // ======================
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_PAFU_HISTORICO_TERM"); // CENOPE_QRY_PAFU_HISTORICO_TERM
         vResultSetQuery.add(1, ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         // vResultSet is replaced only after executeQuery has returned.
         vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex)
      {
         throw new GcqsQuerySystemException(-1, sqlex.toString());
      }
      catch (GcqsQuerySystemException ex)
      {
         // Rethrown unchanged, so the argument-count error keeps code 1 instead of falling into
         // the -2 branch.
         throw ex;
      }
      catch (Exception ex)
      {
         throw new GcqsQuerySystemException(-2, ex.toString());
      }
   }
} // End of user class
