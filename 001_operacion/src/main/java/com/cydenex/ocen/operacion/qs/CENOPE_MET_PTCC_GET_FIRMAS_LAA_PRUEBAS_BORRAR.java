/*
 * Runs one parameterized SELECT on a "dbcenope" connection and keeps its open ResultSet under the
 * fixed name CENOPE_QRY_PTCC_GET_FIRMAS_LAA_PRUEBAS_BORRAR. The caller calls init with the
 * arguments, then an execute overload, then getResultSet or getResults. Each execute first closes
 * the previous statement and returns any pooled connection, then prepare builds ps0 and
 * executeQuerys binds the values and runs it. The ResultSet stays valid until the next execute or
 * closeStatements. A connection given through setConnection is never fetched from or freed to the
 * pool.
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

public class CENOPE_MET_PTCC_GET_FIRMAS_LAA_PRUEBAS_BORRAR implements IExecutorMethod
{
   /**
    * Collects error text for closeStatements, openConnections and closeConnections; each of them
    * resets it to empty before appending.
    */
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Becomes true once setConnection receives a non-null connection and is never reset; from then
    * on the pool is not touched and the caller owns conndbcenope.
    */
   private boolean bSetConnection = false;
   private String strLanguageUser = null;
   private PreparedStatement ps0 = null;
   private Pool refPool = Pool.getInstance ();
   private Connection conndbcenope = null;

   public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      // strLanguage must not be null. Its value replaces LAN_i18N in the SQL, but this query has
      // no such token.
      strLanguageUser = strLanguage.toUpperCase ();
      // Expected to be a Vector holding one Vector of numeric Strings; prepare checks the outer
      // size and executeQuerys the inner one.
      vArguments = vArgumentValues;
   } /* init(..) */

   public void setConnection (Connection conn)
   {
      // A null connection is ignored and leaves the current state as it is.
      if (conn == null)
         ;
      else
      {
         // Runs while bSetConnection is still false, so a connection taken from the pool goes back
         // to it before being replaced.
         closeConnections ();
         conndbcenope = conn;
         bSetConnection = true;
      }
   } /* setConnection(Connection) */

   public Vector getMaxNumberOfRecords ()
   {
      // The single 0 matches setMaxRows(0) in prepare, which in JDBC means no row limit.
      Vector vMaxNumberOfRecords = new Vector (1);

      vMaxNumberOfRecords.add (0, new Integer (0));
      return vMaxNumberOfRecords;
   } /* getMaxNumberOfRecords() */

   public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
   {
      // Needs a successful execute first, because vResultSet is only assigned there; any other
      // name fails with code 13.
      if (strQueryName.equals ("CENOPE_QRY_PTCC_GET_FIRMAS_LAA_PRUEBAS_BORRAR"))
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
         // Reuses the arguments stored by init or by the last execute call.
         closeStatements ();
         prepare (nBrowseMode);
         return executeQuerys ();
      }
      catch (GcqsQuerySystemException ex)
      {
         // Passes argument and count errors through unchanged; SQLExceptions from closeStatements
         // or prepare become code -1 carrying the exception text.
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
         // Closing first returns the pooled connection, so prepare fetches a fresh one. The new
         // arguments are stored before prepare runs, so its block count check sees them.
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

      // Closing ps0 also closes the ResultSet handed out by getResultSet. The connection is freed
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
      // Cleared even if close failed, so the next prepare always builds a new statement.
      ps0 = null;
      // closeConnections resets strError, so the statement error is saved here and placed in front
      // of the connection error afterwards.
      String strStmtError = strError;
      boolean bConnOk = closeConnections ();
      strError = strStmtError + strError;
      // Throws if either step failed. For example, if only freeing the connection failed, the
      // message is just that one "Msg=..." line.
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
         // There is exactly one query, so exactly one argument block is accepted.
         throw new GcqsQuerySystemException (6,
                                             "Arguments blocks and number queries do not match");
      }
      // Fails only when the pool throws; the message is left in strError by openConnections.
      if (!openConnections ())
      {
         throw new SQLException (strError);
      }
      // Placeholders 1 and 2 are the element ids for the config and section tables, and 3 is the
      // work permit id. The section type comes from the CENOBDT constant row at run time, not from
      // the arguments.
      String sQueryToken0 =
         "SELECT ID_FIRMAS FROM   CENOPE_PTCC_FIRMAS,   (SELECT    FIRMAS.ID_FIRMAS_CONFIG   FROM    " +
         "CENOPE_PTCC_FIRMAS_CONFIG FIRMAS,    CENOPE_PTCC_FIRMAS_SECCION SECCIONES   WHERE    FIRMAS" +
         ".ID_SECCION = SECCIONES.ID_SECCION    AND SECCIONES.ID_TIPO_INF = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'CENOPE_PTCC_ID_TIPO_INF_LAA_PRUEBAS')    AND FIRMAS.ID_SECUENCIAL_ELEMENTOS =?    AND SECCIONES.ID_SECUENCIAL_ELEMENTOS = ?    AND SECCIONES.VISIBLE = 1 AND FIRMAS.VISIBLE = 1    AND FIRMAS.FLG_BORRAR_PRUEBAS_LAA = 1) FIRMAS_BORRAR   WHERE   FIRMAS_BORRAR.ID_FIRMAS_CONFIG = CENOPE_PTCC_FIRMAS.ID_FIRMAS_CONFIG    AND ID_PERM_TRABAJO = ?";
      sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);
      // nBrowseMode becomes the ResultSet type, for example TYPE_FORWARD_ONLY from the shorter
      // overloads; the result is always read-only.
      ps0 = conndbcenope.prepareStatement (sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows (0);
   } /* prepare(int) */

   /**
    * Replaces every non-overlapping match from left to right and never rescans inserted text; for
    * example ("A_LAN_i18N_B", "LAN_i18N", "ES") gives "A_ES_B". The empty-pattern guard is needed
    * because indexOf("") matches at every index and the loop would never end.
    */
   public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
   {
      if (aOldPattern.equals (""))
      {
         return aInput;
      }
      StringBuffer result = new StringBuffer ();
      //startIdx and idxOld delimit various chunks of aInput; these
      //chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0)
      {
         //grab a part of aInput which does not include aOldPattern
         result.append (aInput.substring (startIdx, idxOld));
         //add aNewPattern to take place of aOldPattern
         result.append (aNewPattern);

         //reset the startIdx to just after the current match, to see
         //if there are any further matches
         startIdx = idxOld + aOldPattern.length ();
      }
      //the final chunk will go to the end of aInput
      result.append (aInput.substring (startIdx));
      return result.toString ();
   }

   /**
    * Takes a pool connection only when no caller connection is set and none is already held, so
    * repeated calls reuse one connection.
    */
   private boolean openConnections ()
   {
      boolean bOk = true;

      strError = new String ();
      if (!bSetConnection)
      {
         try
         {
            if (conndbcenope == null)
               conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_PTCC_GET_FIRMAS_LAA_PRUEBAS_BORRAR");
         }
         catch (Exception excp)
         {
            strError = strError + "Msg=" + excp.getMessage () + "\r\n";
            bOk = false;
         }
      }
      return bOk;
   } /* openConnections() */

   /**
    * Sets conndbcenope to null even when freeConnection throws, so the next openConnections
    * fetches a fresh connection.
    */
   private boolean closeConnections ()
   {
      boolean bOk = true;

      strError = new String ();
      if (!bSetConnection)
      {
         try
         {
            if (conndbcenope != null)
               refPool.freeConnection ("dbcenope", "CENOPE_MET_PTCC_GET_FIRMAS_LAA_PRUEBAS_BORRAR", conndbcenope);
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
         // The block must hold exactly two values: the element id and the permit id.
         if (vQueryArgument.size () != 2)
         {
            throw new GcqsQuerySystemException (1,
                                                "Invalid number of arguments");
         }
         // Each String is parsed as a Double and then truncated, so "12.9" binds as 12; a
         // non-numeric value throws NumberFormatException, which is reported below as code -2. The
         // first value fills both placeholders 1 and 2.
         ps0.setLong (1, new Double ((String)vQueryArgument.get (0)).longValue ());
         ps0.setLong (2, new Double ((String)vQueryArgument.get (0)).longValue ());
         ps0.setLong (3, new Double ((String)vQueryArgument.get (1)).longValue ());
         vResultSetQuery = new Vector (2);
         vResultSetQuery.add (0, "CENOPE_QRY_PTCC_GET_FIRMAS_LAA_PRUEBAS_BORRAR");
         vResultSetQuery.add (1, ps0.executeQuery ());
         vResultSetAux.add (0, vResultSetQuery);
         // Assigned only after executeQuery returns, so a failed bind never installs a half-built
         // entry.
         vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex)
      {
         // Catch order matters: GcqsQuerySystemException must come before Exception to keep its
         // own code, and all other failures, such as bad casts or number parsing, get code -2.
         throw new GcqsQuerySystemException (-1, sqlex.toString ());
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch (Exception ex)
      {
         throw new GcqsQuerySystemException (-2, ex.toString ());
      }
   } /* executeQuerys() */
}
