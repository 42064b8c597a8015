/*
 * Counts the rows of CENOPE_RELA_APUNTES whose ID_RELA_EV_ACT equals one numeric argument, and
 * serves the count through IExecutorMethod. The method name and arguments come from init or from
 * the execute overloads. Each execute first closes the previous statement and gives back any
 * pooled connection. prepare then takes a connection and builds the statement, and executeQuerys
 * binds the argument and files the open ResultSet under the query name. The connection comes from
 * the shared pool unless setConnection supplied one, and the ResultSet stays open until the next
 * execute or closeStatements.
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

public class CENOPE_MET_RELA_OBT_APUNTE implements IExecutorMethod {
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * True once a caller has supplied the connection; from then on openConnections and
    * closeConnections leave conndbcenope alone, so the caller keeps ownership and must close it.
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
         // Runs while bSetConnection is still false, so a connection taken from the pool earlier
         // is freed before being replaced.
         this.closeConnections();
         this.conndbcenope = conn;
         this.bSetConnection = true;
      }

   }

   public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords = new Vector(1);
      // Zero matches setMaxRows(0) in prepare, which under JDBC means no row limit.
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      if(strQueryName.equals("CENOPE_QRY_RELA_OBT_APUNTE")) {
         // Precondition: execute must have succeeded first, since vResultSet stays null until
         // then; the stored layout is a one-element Vector holding [query name, ResultSet].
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
         // Closing first also closes the previous ResultSet and frees its pooled connection, so
         // each run takes a fresh one in openConnections.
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
      // closeConnections resets strError, so the statement error is saved here and put back in
      // front of any connection error.
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if(bError || !bConnOk) {
         throw new SQLException(this.strError);
      }
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      // Exactly one argument block is accepted because a single query runs; any other count fails
      // with code 6 before a connection is taken.
      if(this.vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      } else if(!this.openConnections()) {
         throw new SQLException(this.strError);
      } else {
         this.preparedStatement = this.conndbcenope.prepareStatement("SELECT COUNT(*)  AS COUNT      FROM CENOPE_RELA_APUNTES     WHERE ID_RELA_EV_ACT = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         this.preparedStatement.setMaxRows(0);
      }
   }

   private boolean openConnections() {
      boolean bOk = true;
      this.strError = new String();
      if(!this.bSetConnection) {
         try {
            if(this.conndbcenope == null) {
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_APUNTE");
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
               this.refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_APUNTE", this.conndbcenope);
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         // Cleared even when freeing fails, so the next openConnections asks the pool again
         // instead of reusing this connection.
         this.conndbcenope = null;
      }

      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         Vector vResultSetAux = new Vector(1);
         Vector vQueryArgument = (Vector)this.vArguments.get(0);
         // The block must hold exactly one value, the ID_RELA_EV_ACT key; otherwise code 1.
         if(vQueryArgument.size() != 1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         } else {
            // The value arrives as a String and passes through Double, so "42" binds 42 and "12.9"
            // binds 12, truncated toward zero; non-numeric text throws NumberFormatException,
            // reported below as code -2.
            this.preparedStatement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_APUNTE");
            vResultSetQuery.add(1, this.preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            this.vResultSet = vResultSetAux;
            return true;
         }
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (Exception ex) {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
