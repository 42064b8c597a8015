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

/**
 * Runs the single query CENOPE_QRY_GET_INGES_WITH_NEW_COMMENT for one argument block. The
 * ResultSet stays open until closeStatements releases the statement and any pool connection.
 */
public class CENOPE_MET_GET_INGES_WITH_NEW_COMMENT implements IExecutorMethod {
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   private boolean bSetConnection = false;
   private PreparedStatement ps0 = null;
   private Pool refPool = Pool.getInstance();
   
   private Connection conndbcenope = null;

/** 
 * Initialize the object.
 * @param strMethod Method to execute.
 * @param vArgumentValues Arguments for the method.
 * @param lUserId Identification of the user asking for execution.
 * @param strUserName Name of the user asking for execution.
 * @param lProfileId Profile of the user asking for execution.
 * @param strLanguage Language of the user.
 * @param strCountry Country of the user.
 */
   public void init(String strMethod, Vector vArgumentValues,
                    long lUserId, String strUserName, long lProfileId,
                    String strLanguage, String strCountry) {
      // This method builds no language-dependent text, so the language, user and country arguments
      // are not kept.
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }
// end init

/** 
 * @param conn Connection 
 */
   public void setConnection(Connection conn) {
      if (conn != null) {
         // Must run before bSetConnection becomes true. Otherwise, a connection already taken from
         // the pool would never be freed.
         closeConnections();
         conndbcenope = conn;
         // A caller-supplied connection is never freed or replaced by this object. A null conn
         // leaves the current state unchanged.
         bSetConnection = true;
      } // end if
   }
// end setConnection

   public Vector getMaxNumberOfRecords() {
      // Attributes to get and return the maxim number of records to obtain for each query.
      Vector vMaxNumberOfRecords = new Vector(1);
      // One entry, matching the one query of this method.
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }
// end getMaxNumberOfRecords

/** 
 * @param strQueryName Name of the query.
 */
   public ResultSet getResultSet(String strQueryName)
   throws NameNotFoundException {
      if (strQueryName.equals("CENOPE_QRY_GET_INGES_WITH_NEW_COMMENT")) {
         // Valid only after a successful execute. Until then vResultSet is null.
         return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
      }
      // Names are compared exactly. Any other name fails with code 13.
      throw new NameNotFoundException(13L, strQueryName);
   }
// end getResultSet

/** 
 * Execute the method prepared in the previous directive, initialized with no browse mode.
 * @return true when successfully executed
 */
   public boolean execute()
   throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }
// end execute

/** 
 * Prepare the method to execute and then executes it.
 * @param nBrowseMode Mode to open the resultset (browse or no browse mode).
 *          (ResultSet.TYPE_FORWARD_ONLY=1003) or (ResultSet.TYPE_SCROLL_INSENSITIVE=1004).
 * @return true when successfully executed
 */
   public boolean execute(int nBrowseMode)
   throws GcqsQuerySystemException {
      try {
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }
// end execute

/** 
 * Prepare the method to execute and then executes it.
 * @param strMethod Method to execute.
 * @param vArgumentsParam Arguments for the method.
 * @return true when successfully executed
 */
   public boolean execute(String strMethod, Vector vArgumentsParam)
   throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }
// end execute

/** 
 * Prepare the method to execute and then executes it.
 * @param strMethod Method to execute.
 * @param vArgumentsParam Arguments for the method.
 * @param nBrowseMode Mode to open the resultset (browse or no browse mode).
 *          (ResultSet.TYPE_FORWARD_ONLY=1003) or (ResultSet.TYPE_SCROLL_INSENSITIVE=1004).
 * @return true when successfully executed
 */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
   throws GcqsQuerySystemException {
      try {
         // Closes the old statement and frees an internally taken connection before prepare opens
         // a new one.
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare(nBrowseMode);
         return executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }
// end execute

/** 
 * To obtain the resultsets of all the queries executed by the method.
 */
   public Vector getResults() {
      return vResultSet;
   }
// end getResults

/** 
 * Close all objects created with java.sql.Statement.
 */
   public void closeStatements()
   throws SQLException {
      strError = new String();
      boolean bError = false;
      try {
         if (ps0 != null)
            ps0.close();
      }
      catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage()     + ", "
                  +  "Error code=" + sqlex.getErrorCode() + ", "
                  +  "State=" + sqlex.getSQLState()   + "\r\n";
         bError = true;
      }
      // Cleared even when close failed, so a repeated call does not close it twice.
      ps0 = null;
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk) {
         throw new SQLException(strError);
      }
   }
// end closeStatements

/** 
 * Prepare the method to execute.
 * @param nBrowseMode Mode to open the resultset (browse or no browse mode).
 *          (ResultSet.TYPE_FORWARD_ONLY=1003) or (ResultSet.TYPE_SCROLL_INSENSITIVE=1004).
 */
   private void prepare(int nBrowseMode)
   throws SQLException, GcqsQuerySystemException {
      // Exactly one argument block is accepted, one per query.
      if (vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L,
                                 "Arguments blocks and number queries do not match");
      }
      if (!openConnections()) {
         throw new SQLException(strError);
      }
      // Returns each distinct COD_INGE_DETALLE_USU of detail rows whose incident has at least one
      // comment with ID_INGE_COMENTARIO above the bound value. If no comment is newer, the result
      // is empty.
      ps0 = conndbcenope.prepareStatement("SELECT DISTINCT(COD_INGE_DETALLE_USU) AS COD_INGE" +
      "   FROM CENOPE_INGE_COMENTARIOS COMENT, " +
      "   CENOPE_INGE_DETALLE DET" +
      "   WHERE COMENT.ID_INGE_COMENTARIO > ? " +
      "   AND DET.ID_INGE_INCIDENCIA = COMENT.ID_INGE_INCIDENCIA",
                                          nBrowseMode,
                                          java.sql.ResultSet.CONCUR_READ_ONLY);
      // Zero means no row limit under JDBC.
      ps0.setMaxRows(0);
   }
// end prepare

/** 
 * Open the database connection if it's not settled.
 * @return Status of the execution.
 */
   private boolean openConnections() {
      boolean bOk = true;
      strError = new String();
      if (bSetConnection == false) {
         try {
            // A connection taken earlier and not yet freed is reused.
            if (conndbcenope == null) 
               conndbcenope = 
                       refPool.getConnection("dbcenope", "CENOPE_MET_GET_INGES_WITH_NEW_COMMENT");
         } catch (Exception excp) {
            // Pool errors are turned into a false result with the message in strError.
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }
      return bOk;   
   }
// end openConnections

/** 
 * Close the database connection if it was opened internally.
 * @return Status of the execution.
 */
   private boolean closeConnections() {
      boolean bOk = true;
      strError = new String();
      if (bSetConnection == false) {
         try {
            // Pool and requester names match those used in openConnections.
            if (conndbcenope != null) 
               refPool.freeConnection("dbcenope","CENOPE_MET_GET_INGES_WITH_NEW_COMMENT",conndbcenope);
         } catch (Exception excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         // Cleared whether or not freeConnection succeeded, so the next open asks the pool again.
         conndbcenope = null;
      }
      return bOk;
   }
// end closeConnections

/** 
 * This method executes all querys of the method with its arguments.
 * @return true when successfully executed
 */
   private boolean executeQuerys()
   throws GcqsQuerySystemException {
      try { 
         Vector vQueryArgument;
         Vector vResultSetAux = new Vector(1); 
         vQueryArgument = (Vector) vArguments.get(0);
         // The block must hold exactly one element: the comment id threshold.
         if (vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         // The string is parsed as a Double and truncated, so "1500.7" binds 1500. Text that is
         // not a number ends as code -2.
         ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_GET_INGES_WITH_NEW_COMMENT");
         vResultSetQuery.add(1, ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         // Replaced only after the query runs, so a failure keeps the earlier results.
         vResultSet = vResultSetAux;
         return true; 
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (Exception ex) {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
// end executeQuerys
}
