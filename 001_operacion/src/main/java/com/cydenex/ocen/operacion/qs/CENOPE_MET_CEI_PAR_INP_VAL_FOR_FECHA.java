/*
 * Reads CENOPE_CEI_PAR_INP_VAL rows joined to their CENOPE_CEI_GRU_EVE group, optionally narrowed
 * by a list of ID_PAR_INP values, a list of group ids and a lower bound on the group's start time,
 * and returns them under CENOPE_QRY_CEI_PAR_INP_VAL_FOR_FECHA. Every execute closes the prior
 * statement and pooled connection. Next, prepare validates the six-value argument block and
 * prepares SQL built through PatternTemplateSQL, and executeQuerys stores the [name, ResultSet]
 * pair that getResultSet and getResults return. Connections come from the "dbcenope" pool unless
 * setConnection supplied one, which then stays with the caller.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_CEI_PAR_INP_VAL_FOR_FECHA implements IExecutorMethod
{
   private String       strError = null;
   private String       strMethodName = null;
   private Vector       vArguments = null;
   private Vector       vResultSet = null;
   /**
    * Turned on by setConnection; after that the pool is never touched and closeStatements leaves
    * the connection open.
    */
   private boolean      bSetConnection = false;

   private PreparedStatement ps0 = null;

   private Pool         refPool = Pool.getInstance();
   private Connection   conndbcenope = null;

   public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   public void setConnection( Connection conn )
   {
      if ( conn != null )
      {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      // A single zero entry for the single query, in line with setMaxRows(0), which imposes no row
      // limit.
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
   {
      // Returns element 1 of the stored pair; any other name raises NameNotFoundException with
      // code 13.
      if ( strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_VAL_FOR_FECHA") ) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      else throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
   }

   public boolean execute() throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         // Closing first means the previous ResultSet is closed before a new one is produced; a
         // failure while closing aborts the run with code -1.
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
         throw new GcqsQuerySystemException(-1L, ex.toString());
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
         throw new GcqsQuerySystemException(-1L, ex.toString());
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

      try { if ( ps0 != null ) ps0.close(); } catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
      ps0 = null;

      // closeConnections starts strError afresh, so the statement message is held here and put in
      // front of the connection message.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if ( bError || !bConnOk ) throw new SQLException(strError);
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // One block for the one query; otherwise code 6, raised before a connection is taken.
      if ( vArguments.size() != 1 ) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

      if ( !openConnections() ) throw new SQLException(strError);

      Vector vQueryArgument = (Vector)vArguments.get(0);
      // Order of the values: switch, String[] of ID_PAR_INP, switch, String[] of group ids,
      // switch, start-time bound; any other count gives code 1.
      if ( vQueryArgument.size() != 6 ) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      boolean bArrayExpected = false;

      try
      {
         // A "0" in any "0 = ?" switch disables the filter that follows it. The time filter
         // compares TO_CHAR text, which sorts like time only because the fixed-width 'YYYY-MM-DD
         // HH24.MI' form puts the largest unit first, so the bound must be written in that same
         // form, with a dot between hour and minute.
         PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT   "
                                                            + "\t CCPIV.ID_PAR_INP_VAL, CCPIV.ID_PAR_INP, CCPIV.ID_GRU_EVE, CCPIV.VAL_PAR_INP_DECOD, CCPIV.COD_PAR_INP_ADQ   "
                                                            + "FROM   "
                                                            + "\t CENOPE_CEI_PAR_INP_VAL CCPIV,   "
                                                            + "\t CENOPE_CEI_GRU_EVE CCGE   "
                                                            + "WHERE\t   "
                                                            + "\t CCPIV.ID_GRU_EVE = CCGE.ID_GRU_EVE   "
                                                            + "\t AND (0 = ? OR CCPIV.ID_PAR_INP IN (? ))   "
                                                            + "\t AND (0 = ? OR CCGE.ID_GRU_EVE IN (? ))   "
                                                            + "\t AND (0 = ? OR TO_CHAR(CCGE.FEC_INI_PER_TS, 'YYYY-MM-DD HH24.MI') >= ? )");

         // Set before every cast so that a ClassCastException maps to code 11 (list expected) or
         // code 12 (String expected).
         bArrayExpected = false;
         ptSQL0.setArgument(0, (String)vQueryArgument.get(0), 1);
         bArrayExpected = true;
         // Empty lists are refused with code 19, which applies even when the matching switch turns
         // that filter off.
         if ( ((String[])vQueryArgument.get(1)).length == 0 ) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
         ptSQL0.setArgumentArray(1, (String[])vQueryArgument.get(1), 1);
         bArrayExpected = false;
         ptSQL0.setArgument(2, (String)vQueryArgument.get(2), 1);
         bArrayExpected = true;
         if ( ((String[])vQueryArgument.get(3)).length == 0 ) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
         ptSQL0.setArgumentArray(3, (String[])vQueryArgument.get(3), 1);
         bArrayExpected = false;
         ptSQL0.setArgument(4, (String)vQueryArgument.get(4), 1);
         bArrayExpected = false;
         ptSQL0.setArgument(5, (String)vQueryArgument.get(5), 0);

         try
         {
            // Nothing is bound afterwards, so the text from getCompleteForm must already be
            // complete; a missing template argument surfaces as an SQLException.
            ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps0.setMaxRows(0);
         }
         catch(NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
      }
      catch(ClassCastException ex) { throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected"); }
   };

   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();

      if ( !bSetConnection )
      {
         // Only a null reference triggers a pool request, and the class name is passed along with
         // the pool name; errors go to strError and return false.
         try { if ( conndbcenope == null )  conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_INP_VAL_FOR_FECHA"); } catch(Exception excp) {strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
      }

      return bOk;
   }


   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();

      if ( !bSetConnection )
      {
         try { if ( conndbcenope != null )  refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_INP_VAL_FOR_FECHA", conndbcenope); } catch(Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
         // Dropped even if freeConnection failed, so a stale connection is never reused.
         conndbcenope = null;
      }

      return bOk;
   }


   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
      {
         Vector vResultSetAux = new Vector(1);

         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_INP_VAL_FOR_FECHA" );
         vResultSetQuery.add(1, ps0.executeQuery() );
         vResultSetAux.add(0, vResultSetQuery);

         // Replaced only once executeQuery has succeeded.
         vResultSet = vResultSetAux;
         return true;
      }
      catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
      catch(Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
   };

}
