/*
 * Lists the keys available for a work permit by running one UNION query on a "dbcenope"
 * connection. The query combines keys of a given box that have no assignment row and a null
 * ASIGNADA column with keys already assigned to the permit. A call to init stores the arguments,
 * and each execute closes the previous statement and pooled connection, prepares ps0 and binds the
 * two values. The ResultSet is stored under CENOPE_QRY_PTCC_GET_FREE_KEYS and stays open until the
 * next execute or closeStatements. A connection from setConnection replaces pool use for the rest
 * of the object's life.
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

public class CENOPE_MET_PTCC_GET_FREE_KEYS implements IExecutorMethod
{
   /**
    * Reset to empty by closeStatements, openConnections and closeConnections before they append
    * "Msg=..." lines.
    */
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Once true, openConnections and closeConnections skip the pool entirely, so the caller must
    * close the connection it supplied.
    */
   private boolean bSetConnection = false;
   private String strLanguageUser = null;
   private PreparedStatement ps0 = null;
   private Pool refPool = Pool.getInstance ();
   private Connection conndbcenope = null;

   public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      // Throws NullPointerException on a null language; the value only matters for LAN_i18N
      // tokens, and this query has none.
      strLanguageUser = strLanguage.toUpperCase ();
      // Must be a Vector with one inner Vector of two numeric Strings.
      vArguments = vArgumentValues;
   } /* init(..) */

   public void setConnection (Connection conn)
   {
      // A null connection is ignored, so pool use continues.
      if (conn == null)
         ;
      else
      {
         // Returns any pooled connection while the pool path is still active, before the caller's
         // connection replaces it.
         closeConnections ();
         conndbcenope = conn;
         bSetConnection = true;
      }
   } /* setConnection(Connection) */

   public Vector getMaxNumberOfRecords ()
   {
      Vector vMaxNumberOfRecords = new Vector (1);

      // 0 here matches setMaxRows(0), meaning all rows are returned.
      vMaxNumberOfRecords.add (0, new Integer (0));
      return vMaxNumberOfRecords;
   } /* getMaxNumberOfRecords() */

   public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
   {
      // vResultSet is null until an execute succeeds; only the one query name is recognised, and
      // any other name gets code 13.
      if (strQueryName.equals ("CENOPE_QRY_PTCC_GET_FREE_KEYS"))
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
         // Works with whatever vArguments init or the previous execute left.
         closeStatements ();
         prepare (nBrowseMode);
         return executeQuerys ();
      }
      catch (GcqsQuerySystemException ex)
      {
         // SQLExceptions from closing or preparing are wrapped with code -1; query-system
         // exceptions keep their code.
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
         // The order matters. Closing first returns the pooled connection, and prepare checks
         // the new vArguments because they are stored before it.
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

      // Closing ps0 also closes the ResultSet given out earlier. The connection is freed even if
      // that close failed.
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
      // Cleared regardless of the close outcome, so the next prepare starts fresh.
      ps0 = null;
      // Saved because closeConnections overwrites strError; the final message lists the statement
      // error first, then the connection error.
      String strStmtError = strError;
      boolean bConnOk = closeConnections ();
      strError = strStmtError + strError;
      // Returns normally only when both the statement close and the connection release succeeded.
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
         // Code 6 is raised unless exactly one argument block is given, matching the single query.
         throw new GcqsQuerySystemException (6,
                                             "Arguments blocks and number queries do not match");
      }
      // openConnections returns false only if the pool throws, leaving that message in strError.
      if (!openConnections ())
      {
         throw new SQLException (strError);
      }
      // Placeholder 1 is the box id (ID_BUZON) and placeholder 2 the work permit id. UNION removes
      // duplicate (ID_LLAVE, COD_LLAVE) rows.
      String sQueryToken0 =
         "SELECT    LLAVES.ID_LLAVE,    LLAVES.COD_LLAVE   FROM CENOPE_PTCC_LLAVES LLAVES   WHERE " +
         "   NOT EXISTS (SELECT ASIG.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG ASIG WHERE LLAVES.ID" +
         "_LLAVE = ASIG.ID_LLAVE)    AND LLAVES.ASIGNADA IS NULL    AND ID_BUZON = ?   UNION    " +
         "SELECT ASIG.ID_LLAVE ,    (SELECT COD_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_LLAVE = AS" +
         "IG.ID_LLAVE) AS COD_LLAVE    FROM CENOPE_PTCC_LLAVE_ASIG ASIG WHERE ID_PERM_TRABAJO = ?";
      // No LAN_i18N occurs in this SQL, so the text passes through unchanged.
      sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);
      // The ResultSet scroll type is the caller's nBrowseMode, and updates are never allowed.
      ps0 = conndbcenope.prepareStatement (sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows (0);
   } /* prepare(int) */

   /**
    * Walks aInput with indexOf, copying the text before each match and then aNewPattern, and
    * resumes after the match. For example, ("xLAN_i18NyLAN_i18N", "LAN_i18N", "EN") gives
    * "xENyEN". An empty pattern returns the input unchanged, since otherwise indexOf would match
    * at startIdx forever.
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
    * A connection is fetched only without a caller connection and when none is currently held.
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
               conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_PTCC_GET_FREE_KEYS");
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
    * Frees a pooled connection and always clears the field afterwards, even on failure; a caller
    * connection is neither freed nor cleared.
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
               refPool.freeConnection ("dbcenope", "CENOPE_MET_PTCC_GET_FREE_KEYS", conndbcenope);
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
         // Code 1 unless the block has exactly two values.
         if (vQueryArgument.size () != 2)
         {
            throw new GcqsQuerySystemException (1,
                                                "Invalid number of arguments");
         }
         // Values are parsed as Double and truncated to long, so "7.0" binds 7; a non-numeric or
         // non-String value falls into the generic catch as code -2.
         ps0.setLong (1, new Double ((String)vQueryArgument.get (0)).longValue ());
         // The second value binds the permit id in the UNION's second branch.
         ps0.setLong (2, new Double ((String)vQueryArgument.get (1)).longValue ());
         vResultSetQuery = new Vector (2);
         vResultSetQuery.add (0, "CENOPE_QRY_PTCC_GET_FREE_KEYS");
         vResultSetQuery.add (1, ps0.executeQuery ());
         vResultSetAux.add (0, vResultSetQuery);
         // Only replaced after a successful executeQuery.
         vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex)
      {
         // SQL failures during binding or execution become code -1.
         throw new GcqsQuerySystemException (-1, sqlex.toString ());
      }
      catch (GcqsQuerySystemException ex)
      {
         // Listed before Exception so that codes 1 and 6 are not rewrapped as -2.
         throw ex;
      }
      catch (Exception ex)
      {
         throw new GcqsQuerySystemException (-2, ex.toString ());
      }
   } /* executeQuerys() */
}
