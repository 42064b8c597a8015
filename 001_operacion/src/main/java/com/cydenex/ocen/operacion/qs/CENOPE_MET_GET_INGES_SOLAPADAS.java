package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Runs the single query CENOPE_QRY_GET_INGES_SOLAPADAS for one argument block. Its ResultSet stays
 * open for getResultSet or getResults. The statement, and any connection taken from the pool, are
 * held until closeStatements.
 */
public class CENOPE_MET_GET_INGES_SOLAPADAS implements IExecutorMethod {
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   private boolean bSetConnection = false;
   private String strLanguageUser = null;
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
      strMethodName = strMethod;
      // The language is uppercased before it replaces LAN_i18N in query text. A null strLanguage
      // throws NullPointerException here.
      strLanguageUser = strLanguage.toUpperCase();
      vArguments = vArgumentValues;
   }
// end init

/** 
 * @param conn Connection 
 */
   public void setConnection(Connection conn) {
      if (conn != null) {
         // Releases a pool connection this object may already hold. It must run while
         // bSetConnection is still false, because closeConnections skips the pool once it is true.
         closeConnections();
         conndbcenope = conn;
         // From here on, openConnections and closeConnections leave the connection alone, so the
         // caller keeps ownership of it. A null conn is ignored.
         bSetConnection = true;
      } // end if
   }
// end setConnection

   public Vector getMaxNumberOfRecords() {
      // Attributes to get and return the maxim number of records to obtain for each query.
      Vector vMaxNumberOfRecords = new Vector(1);
      // One entry, for the one query of this method.
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }
// end getMaxNumberOfRecords

/** 
 * @param strQueryName Name of the query.
 */
   public ResultSet getResultSet(String strQueryName)
   throws NameNotFoundException {
      if (strQueryName.equals("CENOPE_QRY_GET_INGES_SOLAPADAS")) {
         // Entry 0 of vResultSet is the pair {query name, ResultSet}. Before the first successful
         // execute, vResultSet is null.
         return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
      }
      // Any other name, including a different letter case, fails with code 13.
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
         // SQL failures surface as GcqsQuerySystemException with code -1 and the driver text.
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
         // Releases the previous statement and any internally taken connection, so prepare starts
         // from a fresh pool connection.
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
      // Cleared even when close failed, so a later call does not try to close the same statement
      // again.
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
      // One argument block per query, and this method has exactly one query.
      if (vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L,
                                 "Arguments blocks and number queries do not match");
      }
      if (!openConnections()) {
         throw new SQLException(strError);
      }
      // Selects incidents at node ? whose [FEC_HOR_INI_TS, FEC_HOR_FIN_TS) interval contains the
      // given instant, excluding the given incident id. A fifth parameter of -1 drops the last
      // filter. Any other value keeps only incidents with no detail linked in
      // cenope_dege_inge_rel. An incident appears once per matching detail row.
      String sQueryToken0 = "select inc.id_inge_incidencia "   +
                            "  from cenope_inge_detalle det, cenope_inge_incidencias inc "  +
                            "  where det.id_inge_incidencia = inc.id_inge_incidencia "  +
                               "  and inc.FEC_HOR_INI_TS <= ? AND inc.FEC_HOR_FIN_TS > ? "  +
                               "  and det.COD_NODO_ASOCIADO = ? "  +
                               "  and inc.id_inge_incidencia <> ? " +
                                   "  and (? = -1 OR not exists (select * from cenope_dege_inge_rel dege_inge, cenope_inge_detalle det " +
                               "   where dege_inge.id_inge_detalle = det.id_inge_detalle and det.id_inge_incidencia = inc.id_inge_incidencia))";
sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
      ps0 = conndbcenope.prepareStatement(sQueryToken0,
                                          nBrowseMode,
                                          java.sql.ResultSet.CONCUR_READ_ONLY);
      // Zero means no row limit under JDBC.
      ps0.setMaxRows(0);
   }
// end prepare

/** 
 * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
 * An empty aOldPattern leaves aInput unchanged.
 */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      // Without this guard, an empty pattern would match at startIdx forever, because startIdx
      // would never advance.
      if (aOldPattern.equals("")) {
         return aInput;
      }
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld;
      // Scans left to right and never rescans inserted text. For example, "'LAN_i18N'" with "ES"
      // gives "'ES'".
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
         result.append(aInput.substring(startIdx, idxOld));
         result.append(aNewPattern);
         startIdx = idxOld + aOldPattern.length();
      }
      result.append(aInput.substring(startIdx));
      return result.toString();
   }
// end replaceLanguage

/** 
 * Open the database connection if it's not settled.
 * @return Status of the execution.
 */
   private boolean openConnections() {
      boolean bOk = true;
      strError = new String();
      if (bSetConnection == false) {
         try {
            // Reuses a connection taken earlier and not yet freed.
            if (conndbcenope == null) 
               conndbcenope = 
                       refPool.getConnection("dbcenope", "CENOPE_MET_GET_INGES_SOLAPADAS");
         } catch (Exception excp) {
            // A pool failure is reported through strError and a false result rather than thrown.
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
            // Uses the same pool and requester names as getConnection in openConnections.
            if (conndbcenope != null) 
               refPool.freeConnection("dbcenope","CENOPE_MET_GET_INGES_SOLAPADAS",conndbcenope);
         } catch (Exception excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         // Cleared even if freeConnection failed, so the next openConnections asks the pool again.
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
         // The block must hold exactly four strings: the instant, the node code, the incident id
         // to exclude, and the -1 switch.
         if (vQueryArgument.size() != 4)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         // Both bounds take the same instant from argument 0. An incident from 10:00 to 12:00
         // matches 10:00 and 11:59, but not 12:00.
         ps0.setTimestamp(1, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(0))).getTime()));
         ps0.setTimestamp(2, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(0))).getTime()));
         ps0.setString(3, (String)vQueryArgument.get(1));
         // Numeric strings pass through Double and are truncated, so "42.9" binds 42. A
         // non-numeric string or a non-String element ends as code -2.
         ps0.setLong(4, (new Double((String)vQueryArgument.get(2))).longValue());
         ps0.setLong(5, (new Double((String)vQueryArgument.get(3))).longValue());
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_GET_INGES_SOLAPADAS");
         vResultSetQuery.add(1, ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         // Assigned only after executeQuery succeeds, so a failed run leaves the previous results
         // visible.
         vResultSet = vResultSetAux;
         return true; 
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (Exception ex) {
         // Argument parsing and casting errors land here as code -2. SQL errors get -1, and
         // argument count errors keep code 1.
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
// end executeQuerys
}
