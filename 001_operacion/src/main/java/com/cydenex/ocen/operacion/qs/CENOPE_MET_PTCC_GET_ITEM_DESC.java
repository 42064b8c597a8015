/*
 * Looks up the ITEM_F value of CENBDE_V_ELEMENTOS for one ID_SECUENCIAL_ELEMENTOS. The argument
 * vector must hold exactly one block, and that block must hold that one id as numeric text. Each
 * execute first closes the previous statement and any pooled connection. prepare then opens a
 * connection and a statement, and executeQuerys binds the id and stores the open result set under
 * the query name. The result set stays readable through getResultSet or getResults only until the
 * next execute or closeStatements closes its statement.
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

public class CENOPE_MET_PTCC_GET_ITEM_DESC implements IExecutorMethod {
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * True once a caller has supplied its own connection. From then on the pool is never asked for
    * a connection or given one back, so closing that connection is the caller's job.
    */
   private boolean bSetConnection = false;
   private PreparedStatement ps = null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      this.strMethodName = strMethod;
      this.vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn) {
      if (conn != null) {
         // Runs while bSetConnection is still false, so a connection this object took from the
         // pool is handed back before the caller's connection replaces it.
         this.closeConnections();
         this.conndbcenope = conn;
         this.bSetConnection = true;
      }

   }

   public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords = new Vector(1);
      // Zero matches the setMaxRows(0) in prepare, which under JDBC means no row limit.
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      if (strQueryName.equals("CENOPE_QRY_PTCC_GET_ITEM_DESC")) {
         // vResultSet stays null until an execute succeeds, so this call must follow one. Element
         // 0 is the single pair of query name and result set built in executeQuerys.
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
         // If closing the earlier statement or connection fails, the SQLException becomes code -1
         // and no new query runs.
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
         // These are replaced only after the old statement closed, so a failed close leaves the
         // previous method name and arguments in place.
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
         if (this.ps != null) {
            this.ps.close();
         }
      } catch (SQLException sqlex) {
         this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      this.ps = null;
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // closeConnections resets strError on entry, which is why the statement's message was copied
      // aside and is joined back in front of the connection's message.
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk) {
         throw new SQLException(this.strError);
      }
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      // Only one query runs, so exactly one argument block is accepted; any other count gives code
      // 6 before a connection is opened.
      if (this.vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      } else if (!this.openConnections()) {
         throw new SQLException(this.strError);
      } else {
         this.ps = this.conndbcenope.prepareStatement("SELECT ITEM_F FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         this.ps.setMaxRows(0);
      }
   }

   private boolean openConnections() {
      boolean bOk = true;
      this.strError = new String();
      // A caller-supplied connection is used as is; otherwise the pool is asked only when no
      // connection is held. A failure is kept as text in strError and reported as false, which
      // prepare turns into an SQLException.
      if (!this.bSetConnection) {
         try {
            if (this.conndbcenope == null) {
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_ITEM_DESC");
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
      if (!this.bSetConnection) {
         try {
            if (this.conndbcenope != null) {
               this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_ITEM_DESC", this.conndbcenope);
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         // Dropped even when freeing it failed, so the next openConnections asks the pool for a
         // fresh one.
         this.conndbcenope = null;
      }

      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         Vector vResultSetAux = new Vector(1);
         Vector vQueryArgument = (Vector)this.vArguments.get(0);
         if (vQueryArgument.size() != 1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }

         // The text is parsed as a double and truncated toward zero, so "42" and "42.9" both bind
         // 42. Non-numeric text ends as code -2, and a block without exactly one value ends as
         // code 1.
         this.ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_ITEM_DESC");
         vResultSetQuery.add(1, this.ps.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         this.vResultSet = vResultSetAux;
         return true;
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (Exception ex) {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
