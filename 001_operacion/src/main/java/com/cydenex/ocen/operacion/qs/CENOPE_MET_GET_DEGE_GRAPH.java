/*
 * Runs one read-only query that returns, for a set of node codes, the DEGE tramos whose start
 * falls between two dates and whose descargo has a given state, newest first, and hands the open
 * ResultSet back as CENOPE_QRY_GET_DEGE_GRAPH. Unlike the vertido lookup, every argument is
 * checked and bound in prepare, and executeQuerys only runs the prepared statement. The SQL comes
 * from a PatternTemplateSQL whose first slot gets one "?" per node, so the number of bind
 * positions grows with the node array. Connection handling and the call order are init, then
 * execute, then getResultSet, with the pool used unless setConnection supplied a connection.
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
import java.util.Arrays;
import java.util.Vector;

public class CENOPE_MET_GET_DEGE_GRAPH implements IExecutorMethod {
   private String strError;
   private String strMethodName;
   private Vector vArguments;
   private Vector vResultSet;
   private boolean bSetConnection;
   private PreparedStatement ps0;
   private isf.db.Pool refPool;
   private Connection conndbcenope;

   public CENOPE_MET_GET_DEGE_GRAPH() {
      this.strError = null;
      this.strMethodName = null;
      this.vArguments = null;
      this.vResultSet = null;
      this.bSetConnection = false;
      this.ps0 = null;
      this.refPool = Pool.getInstance();
      this.conndbcenope = null;
   }

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      this.strMethodName = strMethod;
      this.vArguments = vArgumentValues;
   }

   /**
    * A pooled connection is freed before the caller's connection replaces it, and bSetConnection
    * then keeps open and close from touching it.
    */
   public void setConnection(Connection conn) {
      if (conn != null) {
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

   /**
    * vResultSet is null until an execute succeeds, so this must follow one.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      if (strQueryName.equals("CENOPE_QRY_GET_DEGE_GRAPH")) {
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

   /**
    * The arguments are swapped in before prepare, which validates and binds them.
    */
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
         if (this.ps0 != null) {
            this.ps0.close();
         }
      } catch (SQLException sqlex) {
         this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      this.ps0 = null;
      // closeConnections clears strError, so the statement-close message is kept here and placed
      // in front of any connection message.
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk) {
         throw new SQLException(this.strError);
      }
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      // There is one query, so exactly one argument block is accepted.
      if (this.vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      } else if (!this.openConnections()) {
         throw new SQLException(this.strError);
      } else {
         Vector vQueryArgument = (Vector)this.vArguments.get(0);
         // The block must hold four values in order: a String array of node codes, the start date,
         // the end date and the state, all as strings.
         if (vQueryArgument.size() != 4) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         } else {
            boolean bArrayExpected = false;

            try {
               PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT DETALLE.COD_NODO_ASOCIADO,   \t TRAMOS.FEC_HOR_INI_TS,   \t TRAMOS.FEC_HOR_FIN_TS,   \t TRAMOS.POT_INDISPONIBLE   FROM CENOPE_DEGE_DETALLE DETALLE,   \t CENOPE_DEGE_TRAMOS TRAMOS,   \t CENOPE_DEGE_DESCARGOS DESCARGOS   WHERE DETALLE.COD_NODO_ASOCIADO IN(? )    AND TRAMOS.ID_DEGE_DETALLE = DETALLE.ID_DEGE_DETALLE    AND DESCARGOS.ID_DEGE_DESCARGO = DETALLE.ID_DEGE_DESCARGO    AND TRAMOS.FEC_HOR_INI_TS BETWEEN ? AND ?    AND DESCARGOS.ID_DEGE_ESTADO = ?   ORDER BY TRAMOS.FEC_HOR_INI_TS DESC");
               // The flag is true only while the first value is cast to String[], so a
               // ClassCastException reports code 11 for a bad array and code 12 for a later String
               // cast.
               bArrayExpected = true;
               String[] aNodos = (String[])vQueryArgument.get(0);
               // An empty node array is rejected with code 19 before any statement is prepared.
               if (aNodos.length == 0) {
                  throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
               } else {
                  // One "?" per node goes into template slot 0, so three nodes give three IN
                  // placeholders.
                  String[] aMarks = new String[aNodos.length];
                  Arrays.fill(aMarks, "?");
                  ptSQL0.setArgumentArray(0, aMarks, 1);
                  bArrayExpected = false;
                  String strFecIni = (String)vQueryArgument.get(1);
                  ptSQL0.setArgument(1, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1);
                  bArrayExpected = false;
                  String strFecFin = (String)vQueryArgument.get(2);
                  ptSQL0.setArgument(2, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1);
                  bArrayExpected = false;
                  String strEstado = (String)vQueryArgument.get(3);
                  ptSQL0.setArgument(3, "?", 1);

                  try {
                     this.ps0 = this.conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                     this.ps0.setMaxRows(0);
                     int nParam = 1;
                     // Binding positions must follow the template order: with three nodes,
                     // positions 1 to 3 take the nodes, 4 the start date, 5 the end date and 6 the
                     // state.
                     for (int i = 0; i < aNodos.length; i++) {
                        this.ps0.setString(nParam++, aNodos[i]);
                     }
                     this.ps0.setString(nParam++, strFecIni);
                     this.ps0.setString(nParam++, strFecFin);
                     this.ps0.setString(nParam, strEstado);
                  } catch (NotEnoughArgumentsException neaex) {
                     throw new SQLException(neaex.toString());
                  }

               }
            } catch (ClassCastException ex) {
               throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
            }
         }
      }
   }


   /**
    * Borrows from the pool only if no caller connection was set and none is held, and a pool
    * failure is returned as false with its message in strError.
    */
   private boolean openConnections() {
      boolean bOk = true;
      this.strError = new String();
      if (!this.bSetConnection) {
         try {
            if (this.conndbcenope == null) {
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_DEGE_GRAPH");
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
               this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_DEGE_GRAPH", this.conndbcenope);
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         // Dropping the reference even after a failed free makes the next open borrow again rather
         // than reuse it.
         this.conndbcenope = null;
      }

      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         Vector vResultSetAux = new Vector(1);
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_GET_DEGE_GRAPH");
         // All parameters were bound in prepare, so this only runs the statement and stores [query
         // name, ResultSet] as the single result entry.
         vResultSetQuery.add(1, this.ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         this.vResultSet = vResultSetAux;
         return true;
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      } catch (Exception ex) {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
