/*
 * Runs one SELECT that lists CENOPE_CEI_GRA_FAM_CON rows joined to CENOPE_CEI_GRA on ID_GRA,
 * optionally narrowed to a single ID_GRA_FAM_CON, and hands the open ResultSet to the
 * IExecutorMethod framework. Each execute closes the earlier statement and any pooled connection.
 * Then prepare opens a connection and builds the statement, and executeQuerys binds the two string
 * arguments and keeps the result. A connection given through setConnection replaces the pool and
 * is never freed here.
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

public class CENOPE_MET_CEI_GRA_REF_INT implements IExecutorMethod
{
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Set by setConnection and never reset here; while true, the open and close helpers neither
    * fetch nor release conndbcenope.
    */
   private boolean bSetConnection = false;

   private PreparedStatement psQuery = null;
   private Pool refPool = null;
   private Connection conndbcenope = null;

   public CENOPE_MET_CEI_GRA_REF_INT()
   {
   refPool = Pool.getInstance();
    }

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      // The user, profile and locale values are not kept; nothing runs until execute.
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn)
   {
      if (conn != null)
      {
         // Frees any pooled connection before adopting the caller's one, since afterwards
         // closeConnections skips the release; null is ignored.
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);

      // Reports 0 for the one query, as does setMaxRows(0), which JDBC reads as no limit.
      vMaxNumberOfRecords.add(0, new Integer(0) );
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      if (strQueryName.equals("CENOPE_QRY_CEI_GRA_REF_INT"))
      {
         // The single stored block holds the query name at 0 and the ResultSet at 1; other names
         // give code 13.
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
         // Closing the previous statement also closes its ResultSet; a failure here stops the run
         // as code -1.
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
      // Puts the statement errors saved before closeConnections, which resets strError, ahead of
      // the connection message.
      strError = strStmtError + strError;
      if (bError || !bConnOk)    throw new SQLException(strError);
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // Exactly one argument block, for the one query, or error 6.
      if (vArguments.size() != 1)    throw new GcqsQuerySystemException((long)6, "Arguments blocks and number queries do not match");
      if (!openConnections())    throw new SQLException(strError);

      	// NUM_INT_FIJOS is the largest ORD_CUR_TRA among CENOPE_CEI_GRA_CUR_TRA rows whose
      	// CENOPE_CEI_GRA_CUR belongs to the family in the first parameter, or NULL when there are
      	// none; 0 = ? in the outer WHERE drops the family filter.
      	psQuery = conndbcenope.prepareStatement
(
	"SELECT    CCGFC.ID_GRA_FAM_CON,    CCG.NUM_INT_X_DEF,    (SELECT MAX(CCGCT.ORD_CUR_TRA) FROM CENOPE_CEI_GRA_CUR_TRA CCGCT, CENOPE_CEI_GRA_CUR CCGC WHERE CCGCT.ID_GRA_CUR = CCGC.ID_GRA_CUR AND CCGC.ID_GRA_FAM_CON = ? ) AS NUM_INT_FIJOS   FROM CENOPE_CEI_GRA_FAM_CON CCGFC, CENOPE_CEI_GRA CCG   WHERE CCGFC.ID_GRA=CCG.ID_GRA AND    (0=? OR CCGFC.ID_GRA_FAM_CON = ? )"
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
         // A connection is fetched only if none is held; a failure is recorded in strError and
         // returned as false for prepare to raise.
         if (conndbcenope == null)    conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_CEI_GRA_REF_INT");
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
            if (conndbcenope != null)    refPool.freeConnection ("dbcenope", "CENOPE_MET_CEI_GRA_REF_INT", conndbcenope);
         }
         catch (Exception excp)
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         // Cleared even after a failed release so the next open fetches a fresh one.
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
         // Expected: filter flag, then family id.
         if (vQueryArgument.size() != 2)    throw new GcqsQuerySystemException((long)1, "Invalid number of arguments");

	// The family id binds both the subquery and the outer filter; numbers go through Double and
	// are truncated, so "42.7" binds 42, and bad text ends as code -2. Example: 1, 42 returns only
	// family 42 with NUM_INT_FIJOS for it; 0, 42 returns every family, the subquery still using
	// 42.
	psQuery.setLong(1, new Double((String)vQueryArgument.get(1)).longValue());
	psQuery.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
	psQuery.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());

         vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_CEI_GRA_REF_INT");
         // Kept as one block of query name then ResultSet, the layout getResultSet reads.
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
