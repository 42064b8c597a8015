/*
 * Joins CENOPE_RELA_CONFIG_TURNOS with CENOPE_RELA_TIPOS_TURNO to pair each configuration id in a
 * first list with the visible configurations (IND_ACTUAL_VISIBLE = 1) under the node codes in a
 * second list that share its DES_TIPO_TURNO, DES_TURNO and NUM_ORDEN. Both lists arrive as String
 * arrays in one argument block. prepare expands each "(? )" in the SQL into one placeholder per
 * element and binds the first array, then the second, so positions follow the text. executeQuerys
 * only runs the statement and files the ResultSet for getResultSet. Every execute frees the
 * previous pooled connection and takes a new one, unless setConnection supplied one.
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

public class CENOPE_MET_RELA_OBT_CONF_TURNOS_BY_ELEM_GEST implements IExecutorMethod {
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   private boolean bSetConnection = false;
   private String strLanguageUser = null;
   private PreparedStatement preparedStatement = null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      this.strMethodName = strMethod;
      // Upper-cased once here for replaceLanguage in prepare, e.g. "es" becomes "ES"; a null
      // language throws NullPointerException.
      this.strLanguageUser = strLanguage.toUpperCase();
      this.vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn) {
      if(conn != null) {
         // Runs before bSetConnection is set, so any pooled connection still held is returned to
         // the pool first.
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
      if(strQueryName.equals("CENOPE_QRY_RELA_OBT_CONF_TURNOS_BY_ELEM_GEST")) {
         // Precondition: a successful execute, since vResultSet is null before it; index 0 is the
         // only query, and its element 1 is the ResultSet.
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
         // Closing the old statement also closes its ResultSet and frees the pooled connection
         // before prepare takes another.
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
      // closeConnections overwrites strError, so the statement message is kept and joined back in
      // front of the connection message.
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if(bError || !bConnOk) {
         throw new SQLException(this.strError);
      }
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      // One argument block for the one query; any other count fails with code 6 before a
      // connection is opened.
      if(this.vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      } else if(!this.openConnections()) {
         throw new SQLException(this.strError);
      } else {
         String sqlQuery = "SELECT TURNOS_CENT.ID_RELA_CONFIG_TURNOS AS TURNO_GEST,    TURNOS_CENT.COD_NODO_ASOCIADO AS ID_ELEM_GEST,    CONFIG.ID_RELA_CONFIG_TURNOS AS TURNO_CONSULTA,    TIPOS.COD_NODO_ASOCIADO AS ID_ELEM_CONSULTA,    TURNOS_CENT.ID_TIPO_TURNO AS ID_TIPO_TURNO_GEST   FROM CENOPE_RELA_CONFIG_TURNOS CONFIG, CENOPE_RELA_TIPOS_TURNO TIPOS,   (SELECT CONFIG.ID_RELA_CONFIG_TURNOS, CONFIG.DES_TURNO, CONFIG.NUM_ORDEN,    TIPOS.ID_TIPO_TURNO, TIPOS.COD_NODO_ASOCIADO, TIPOS.DES_TIPO_TURNO   FROM CENOPE_RELA_CONFIG_TURNOS CONFIG,    CENOPE_RELA_TIPOS_TURNO TIPOS   WHERE CONFIG.ID_TIPO_TURNO = TIPOS.ID_TIPO_TURNO    AND CONFIG.ID_RELA_CONFIG_TURNOS IN (? )) TURNOS_CENT   WHERE CONFIG.ID_TIPO_TURNO = TIPOS.ID_TIPO_TURNO    AND TIPOS.COD_NODO_ASOCIADO IN (? )    AND TIPOS.DES_TIPO_TURNO = TURNOS_CENT.DES_TIPO_TURNO    AND CONFIG.DES_TURNO = TURNOS_CENT.DES_TURNO    AND CONFIG.NUM_ORDEN = TURNOS_CENT.NUM_ORDEN    AND CONFIG.IND_ACTUAL_VISIBLE = 1";
         // Each LAN_i18N marker in the SQL text is swapped for the user's language before the
         // placeholders are expanded.
         sqlQuery = replaceLanguage(sqlQuery, "LAN_i18N", this.strLanguageUser);
         Vector vQueryArgument = (Vector)this.vArguments.get(0);
         // The block must hold exactly two values, both read as String arrays below; otherwise
         // code 1.
         if(vQueryArgument.size() != 2) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         } else {
            // Tracks which kind of argument was being read, to report a ClassCastException correctly
            boolean bArrayExpected = false;

            try {
               bArrayExpected = true;
               String[] astrFirst = (String[])vQueryArgument.get(0);
               // Rejected with code 19 because expandPlaceholder would turn an empty array into
               // "()", an empty IN list.
               if(astrFirst.length == 0) {
                  throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
               }

               bArrayExpected = true;
               String[] astrSecond = (String[])vQueryArgument.get(1);
               if(astrSecond.length == 0) {
                  throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
               }

               // The inner call expands the first "(? )", the one in the TURNOS_CENT subquery,
               // into "(?,...)", which no longer matches, so the outer call reaches the one on
               // COD_NODO_ASOCIADO. Example: first ["5","7"] and second ["N1"] give "IN (?,?)"
               // then "IN (?)".
               String strCompleteQuery = expandPlaceholder(expandPlaceholder(sqlQuery, astrFirst.length), astrSecond.length);
               this.preparedStatement = this.conndbcenope.prepareStatement(strCompleteQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
               this.preparedStatement.setMaxRows(0);
               // nParam runs on across both loops, so in the example above parameters 1 and 2 take
               // 5 and 7 and parameter 3 takes N1.
               int nParam = 1;
               for(int i = 0; i < astrFirst.length; i++) {
                  this.preparedStatement.setString(nParam++, astrFirst[i]);
               }
               for(int i = 0; i < astrSecond.length; i++) {
                  this.preparedStatement.setString(nParam++, astrSecond[i]);
               }
            } catch (ClassCastException ex) {
               // Both values here are cast to String[], so a failed cast always reports code 11,
               // "An array value was expected".
               throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value") + " was expected");
            }

         }
      }
   }

   // Replaces the first "(? )" in strSql with a list of nValues placeholders
   private static String expandPlaceholder(String strSql, int nValues) {
      // Precondition: strSql contains "(? )"; otherwise idx is -1 and substring(0, -1) throws. idx
      // + 4 skips exactly those four characters, so with nValues 3 the marker becomes "(?,?,?)".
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

   // Replaces every occurrence of aOldPattern in aInput with aNewPattern
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      // An empty pattern returns the input unchanged; indexOf("") would match at startIdx every
      // time and the loop would never advance.
      if(aOldPattern.equals("")) {
         return aInput;
      } else {
         StringBuffer result = new StringBuffer();
         int startIdx = 0;

         int idxOld = 0;
         // Matches are found left to right without overlap, each search resuming just past the
         // last match: replacing "ab" with "Z" in "xabyab" gives "xZyZ".
         for(; (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0; startIdx = idxOld + aOldPattern.length()) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
         }

         // Adds the text after the last match, or the whole input when nothing matched.
         result.append(aInput.substring(startIdx));
         return result.toString();
      }
   }

   private boolean openConnections() {
      boolean bOk = true;
      this.strError = new String();
      if(!this.bSetConnection) {
         try {
            if(this.conndbcenope == null) {
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_CONF_TURNOS_BY_ELEM_GEST");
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
               this.refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_CONF_TURNOS_BY_ELEM_GEST", this.conndbcenope);
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         // Cleared even if freeing failed, so the next openConnections asks the pool again.
         this.conndbcenope = null;
      }

      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         Vector vResultSetAux = new Vector(1);
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_CONF_TURNOS_BY_ELEM_GEST");
         // Every parameter was bound in prepare, so this only executes and files the open
         // ResultSet as [query name, ResultSet] inside a one-element Vector.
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
