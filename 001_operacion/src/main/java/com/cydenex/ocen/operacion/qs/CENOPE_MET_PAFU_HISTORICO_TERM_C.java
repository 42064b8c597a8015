/*
 * Returns the applied rows of one group from CENOPE_PAFU_TERMICAS as a single ResultSet named
 * CENOPE_QRY_PAFU_HISTORICO_TERM_C. The result merges plain rows with one collapsed row per set of
 * rows that carry COD_GRUPO_COMB. Each execute first closes the previous statement and pooled
 * connection, then takes a connection, prepares the UNION query, binds two numeric arguments and
 * runs it. Arguments arrive as one inner Vector of two numeric strings. The result is stored as
 * [[name, ResultSet]] and read through getResults or getResultSet, while a connection given
 * through setConnection stays outside pool handling.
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

public class CENOPE_MET_PAFU_HISTORICO_TERM_C implements IExecutorMethod
{
   /**
    * Holds error text from the latest open, close or cleanup step; each step clears it before
    * appending.
    */
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * True after setConnection; from then on the pool is neither asked for nor given back this
    * connection.
    */
   private boolean bSetConnection = false;
   private PreparedStatement ps0 = null;
   private Pool refPool = isf.db.Pool.getInstance();
   private Connection conndbcenope = null;

   public CENOPE_MET_PAFU_HISTORICO_TERM_C() {}

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn)
   {
      // A non-null connection replaces the current one, and a pooled connection held until now is
      // freed first because the flag is still false at that point.
      if (conn != null)
      {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   /**
    * Single entry, value 0, for the only query.
    */
   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0)); // CENOPE_QRY_PAFU_HISTORICO_TERM_C
      return vMaxNumberOfRecords;
   }

   /**
    * Valid only after a successful execute, since vResultSet is null until then; any other name
    * raises NameNotFoundException.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      if (strQueryName.equals("CENOPE_QRY_PAFU_HISTORICO_TERM_C")) // CENOPE_QRY_PAFU_HISTORICO_TERM_C
         return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
      else
         throw new NameNotFoundException(13, strQueryName);
   }

   public boolean execute() throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * Cleanup precedes preparation, so each run takes a new pooled connection, and any ResultSet
    * from the last run is closed along with its statement.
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

   /**
    * closeStatements runs before the new method name and arguments are stored, so cleanup acts on
    * the previous run's statement.
    */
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
      // Because closeConnections clears strError, the statement message saved just before is
      // prepended, so one SQLException reports both failures in that order.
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
      // One argument block is needed for the one query; otherwise error 6 is raised and no
      // connection is opened.
      if (vArguments.size() != 1)
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

      // The first UNION branch keeps rows without COD_GRUPO_COMB and their own ID. The second
      // branch takes rows with COD_GRUPO_COMB, sets the ID to 0 and applies DISTINCT, so combined
      // rows that match in every other column become one row. Under SQL UNION rules, column names
      // come from the first branch and duplicates across branches are removed. A scalar subquery
      // gives a null description when no user matches, and NVL turns a null REVISION into 0. There
      // is no ORDER BY.
      if (! this.openConnections())
         throw new SQLException(strError);

      // CENOPE_QRY_PAFU_HISTORICO_TERM_C
      ps0 = conndbcenope.prepareStatement("SELECT ID_PAFU_TERMICAS, A.ID_PAFU_TIPOS_INFORME, A.COD_GRUPO, A.FEC_EDICION,    " +
                               "A.NUM_REVISION, A.FEC_HOR_APLICACION_TS AS FEC_HOR_APLICACION, A.COD_USU_RESPONSABLE,    " +
                               "(select b.descripcion from cenbdt_v_usuarios b where b.codigo = a.cod_usu_responsable) as descripcion,    " +
                               "NVL(A.REVISION, 0) AS REVISION   " +
                               "FROM CENOPE_PAFU_TERMICAS A   " +
                               "WHERE COD_GRUPO = ?   " +
                               "AND NOT FEC_HOR_APLICACION_TS IS NULL   " +
                               "AND A.COD_GRUPO_COMB is null   " +
                               "UNION   " +
                               "SELECT distinct 0 as ID_PAFU_INFORME, A.ID_PAFU_TIPOS_INFORME, A.COD_GRUPO, A.FEC_EDICION,    " +
                               "A.NUM_REVISION, A.FEC_HOR_APLICACION_TS AS FEC_HOR_APLICACION, A.COD_USU_RESPONSABLE,    " +
                               "(select b.descripcion from cenbdt_v_usuarios b where b.codigo = a.cod_usu_responsable) as descripcion,    " +
                               "NVL(A.REVISION, 0 ) AS REVISION   " +
                               "FROM CENOPE_PAFU_TERMICAS A   " +
                               "WHERE A.COD_GRUPO = ?   " +
                               "AND NOT A.FEC_HOR_APLICACION_TS IS NULL   " +
                               "AND A.COD_GRUPO_COMB is not null",
                               nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Zero tells JDBC not to cap the row count.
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
            // Only fetches when no connection is held, so repeated opens reuse it.
            if (conndbcenope == null)
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_HISTORICO_TERM_C");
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
               refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_HISTORICO_TERM_C", conndbcenope);
         }
         catch (Exception excp)
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         // Nulled even after a failed free, so the next open asks the pool again.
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
         // Exactly two values are required: the first binds the group code of the first branch,
         // the second that of the second branch.
         if (vQueryArgument.size() != 2)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

         // Each value is parsed as a Double, then truncated toward zero to a long, so "12.7" binds
         // 12 and "3" binds 3. Text that is not numeric throws NumberFormatException, which the
         // generic catch reports as code -2.
         ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
         ps0.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
         // ======================
         //   EXECUTE QUERY
         // ======================
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_PAFU_HISTORICO_TERM_C"); // CENOPE_QRY_PAFU_HISTORICO_TERM_C
         vResultSetQuery.add(1, ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         // Assigned only once executeQuery has returned.
         vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex)
      {
         throw new GcqsQuerySystemException(-1, sqlex.toString());
      }
      catch (GcqsQuerySystemException ex)
      {
         // Rethrown as is, so the code-1 argument error is not rewrapped as -2.
         throw ex;
      }
      catch (Exception ex)
      {
         throw new GcqsQuerySystemException(-2, ex.toString());
      }
   }
} // End of user class
