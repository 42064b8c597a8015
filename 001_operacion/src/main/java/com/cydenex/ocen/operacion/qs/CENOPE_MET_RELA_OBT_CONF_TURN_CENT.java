/*
 * Given one CENOPE_RELA_CONFIG_TURNOS id and a list of group ids, returns distinct rows that pair
 * the configuration's installation, matched as ID_CENTRAL in CENOPE_RELA_TURNOS_CEN_GRU, with each
 * listed ID_GRUPO. A scalar subquery adds, per group, the visible configuration with the same
 * NUM_ORDEN. The single argument block holds a String and then a String array. prepare expands the
 * two "(? )" markers into one placeholder and one per array element and binds them in text order.
 * executeQuerys runs the statement and keeps its ResultSet under the query name, and connections
 * follow the same pool-or-supplied rule as setConnection.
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

public class CENOPE_MET_RELA_OBT_CONF_TURN_CENT implements IExecutorMethod {
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Set by setConnection; while true, the pool is never asked for or given back conndbcenope, and
    * the caller owns it.
    */
   private boolean bSetConnection = false;
   private PreparedStatement preparedStatement = null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      this.strMethodName = strMethod;
      this.vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn) {
      if(conn != null) {
         // Runs while bSetConnection is still false, so a pooled connection held from an earlier
         // run goes back to the pool before the caller's replaces it.
         this.closeConnections();
         this.conndbcenope = conn;
         this.bSetConnection = true;
      }

   }

   public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      if(strQueryName.equals("CENOPE_QRY_RELA_OBT_CONF_TURN_CENT")) {
         // Valid only after a successful execute; vResultSet is null before then.
         return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
      } else {
         throw new NameNotFoundException(13L, strQueryName);
      }
   }

   public boolean execute() throws GcqsQuerySystemException {
      return this.execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
         // Closing the old statement closes its ResultSet too and releases the pooled connection,
         // so prepare starts from a fresh one.
         this.closeStatements();
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
      try {
         this.closeStatements();
         this.strMethodName = strMethod;
         this.vArguments = vArgumentsParam;
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   public Vector getResults() {
      return this.vResultSet;
   }

   public void closeStatements() throws SQLException {
      this.strError = new String();
      boolean bError = false;

      try {
         if(this.preparedStatement != null) {
            this.preparedStatement.close();
         }
      } catch (SQLException sqlex) {
         this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      this.preparedStatement = null;
      // Saved because closeConnections resets strError; the statement message is put back ahead of
      // any connection message.
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if(bError || !bConnOk) {
         throw new SQLException(this.strError);
      }
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      // One argument block for the one query; any other count fails with code 6 before a
      // connection is taken.
      if(this.vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      } else if(!this.openConnections()) {
         throw new SQLException(this.strError);
      } else {
         Vector vQueryArgument = (Vector)this.vArguments.get(0);
         // Exactly two values: the configuration id as a String and the group ids as a String
         // array; otherwise code 1.
         if(vQueryArgument.size() != 2) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         } else {
            // Tracks which kind of argument was being read, to report a ClassCastException correctly
            boolean bArrayExpected = false;

            try {
               String sqlQuery = "SELECT DISTINCT    TURNOS.ID_RELA_CONFIG_TURNOS AS turno_cent,    CENGRU.ID_CENTRAL AS cod_central,    (SELECT ID_RELA_CONFIG_TURNOS FROM CENOPE_RELA_CONFIG_TURNOS WHERE COD_INSTALACION = CENGRU.ID_GRUPO AND NUM_ORDEN = TURNOS.NUM_ORDEN AND IND_ACTUAL_VISIBLE = 1) AS turno_grup,    CENGRU.ID_GRUPO AS cod_grupo   FROM    CENOPE_RELA_CONFIG_TURNOS TURNOS,    CENOPE_RELA_TURNOS_CEN_GRU CENGRU   WHERE    TURNOS.ID_RELA_CONFIG_TURNOS = (? )    AND CENGRU.ID_GRUPO in (? )    AND TURNOS.COD_INSTALACION = CENGRU.ID_CENTRAL";
               // bArrayExpected follows the cast in progress: false while reading the first value
               // as String and true for the second as String[], so a wrong type reports code 12 "A
               // primitive value was expected" or code 11 "An array value was expected".
               bArrayExpected = false;
               String strFirst = (String)vQueryArgument.get(0);
               bArrayExpected = true;
               String[] astrSecond = (String[])vQueryArgument.get(1);
               // Only the array is checked: an empty one would expand to "()", so it fails with
               // code 19.
               if(astrSecond.length == 0) {
                  throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
               }

               // The first "(? )", after the = on ID_RELA_CONFIG_TURNOS, is expanded with 1 into
               // "(?)", which no longer matches, so the second call reaches the group list.
               // Example: "C1" and ["G1","G2"] give "= (?)" and "in (?,?)".
               String strCompleteQuery = expandPlaceholder(expandPlaceholder(sqlQuery, 1), astrSecond.length);
               this.preparedStatement = this.conndbcenope.prepareStatement(strCompleteQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
               this.preparedStatement.setMaxRows(0);
               int nParam = 1;
               // Parameter 1 is always the single id, and the group ids follow from 2, so in the
               // example G1 and G2 take 2 and 3.
               this.preparedStatement.setString(nParam++, strFirst);
               for(int i = 0; i < astrSecond.length; i++) {
                  this.preparedStatement.setString(nParam++, astrSecond[i]);
               }
            } catch (ClassCastException ex) {
               throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value") + " was expected");
            }

         }
      }
   }

   // Replaces the first "(? )" in strSql with a list of nValues placeholders
   private static String expandPlaceholder(String strSql, int nValues) {
      // Precondition: strSql contains "(? )", or substring(0, -1) throws; idx + 4 skips that
      // four-character marker, so with nValues 2 it becomes "(?,?)".
      int idx = strSql.indexOf("(? )");
      StringBuffer sb = new StringBuffer(strSql.substring(0, idx));
      sb.append('(');
      for(int i = 0; i < nValues; i++) {
         if(i > 0) {
            sb.append(',');
         }
         sb.append('?');
      }
      sb.append(')');
      sb.append(strSql.substring(idx + 4));
      return sb.toString();
   }

   private boolean openConnections() {
      boolean bOk = true;
      this.strError = new String();
      if(!this.bSetConnection) {
         try {
            if(this.conndbcenope == null) {
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_CONF_TURN_CENT");
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }

      return bOk;
   }

   private boolean closeConnections() {
      boolean bOk = true;
      this.strError = new String();
      if(!this.bSetConnection) {
         try {
            if(this.conndbcenope != null) {
               this.refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_CONF_TURN_CENT", this.conndbcenope);
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         // Cleared even if freeing failed, so the next openConnections takes a new pooled
         // connection.
         this.conndbcenope = null;
      }

      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         Vector vResultSetAux = new Vector(1);
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_CONF_TURN_CENT");
         // Parameters were all bound in prepare; the open ResultSet is filed as [query name,
         // ResultSet] in a one-element Vector for getResultSet and getResults.
         vResultSetQuery.add(1, this.preparedStatement.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         this.vResultSet = vResultSetAux;
         return true;
      } catch (SQLException sqlex) {
         // Database failures become code -1; any other exception becomes code -2, both carrying
         // the exception text.
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      } catch (Exception ex) {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
