/*
 * Searches CENBDE_ELEMENTOS for elements whose ITEM_F matches a LIKE pattern, limited to one
 * element and its descendants and optionally skipping a list of ids. The single argument block
 * must hold four values: three strings and a non-empty string array. prepare checks them and
 * builds the full SQL text through PatternTemplateSQL before preparing the statement.
 * executeQuerys then only runs that statement and stores the result set under the query name. Each
 * execute first closes the previous statement and, unless the caller supplied the connection,
 * returns the pooled connection before a new one is opened.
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

public class CENOPE_MET_PTCC_GET_KKS_POPUP implements IExecutorMethod {
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   private boolean bSetConnection = false;
   /**
    * Upper-cased in init, so "es" is stored as "ES"; it replaces LAN_i18N in the query text.
    */
   private String strLanguageUser = null;
   private PreparedStatement ps = null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      this.strMethodName = strMethod;
      this.strLanguageUser = strLanguage.toUpperCase();
      this.vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn) {
      if (conn != null) {
         // While bSetConnection is false this returns any pooled connection to the pool. Once it
         // is true, later calls only swap the reference, and the caller stays responsible for
         // closing it.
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
      if (strQueryName.equals("CENOPE_QRY_PTCC_GET_KKS_POPUP")) {
         // Valid only after a successful execute. The result set closes when the next execute or
         // closeStatements closes ps.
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
         if (this.ps != null) {
            this.ps.close();
         }
      } catch (SQLException sqlex) {
         this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      this.ps = null;
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      // Statement errors come first and connection errors after, because closeConnections reset
      // strError in between.
      strError = strStmtError + strError;
      if (bError || !bConnOk) {
         throw new SQLException(this.strError);
      }
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      if (this.vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      } else if (!this.openConnections()) {
         throw new SQLException(this.strError);
      } else {
         // The CONNECT BY subquery starts at the element whose id matches the second marker. It
         // then adds every row whose COD_FUNCIONAL_PADRE equals an already chosen row's
         // COD_FUNCIONAL, so the whole subtree qualifies. A third value of 0 turns off the NOT IN
         // list, and any other value excludes the listed ids. Only rows with COD_ESTADO_BORRADO
         // equal to 0 come back.
         String sQuery = "SELECT ID_SECUENCIAL_ELEMENTOS,    NOM_FUNCIONAL,    ITEM_F AS KKS,   COD_FUNCIONAL    FROM CENBDE_ELEMENTOS    WHERE ITEM_F LIKE ?    AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    START WITH ID_SECUENCIAL_ELEMENTOS = ?    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)   AND (? = 0 OR ID_SECUENCIAL_ELEMENTOS NOT IN (? )) AND COD_ESTADO_BORRADO = 0";
         sQuery = replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser);
         Vector vQueryArgument = (Vector)this.vArguments.get(0);
         if (vQueryArgument.size() != 4) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         } else {
            // tracks which kind of value was being read when a ClassCastException occurs
            boolean bArrayExpected = false;

            try {
               PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
               bArrayExpected = false;
               ptSQL.setArgument(0, (String)vQueryArgument.get(0), 0);
               bArrayExpected = false;
               ptSQL.setArgument(1, (String)vQueryArgument.get(1), 1);
               bArrayExpected = false;
               ptSQL.setArgument(2, (String)vQueryArgument.get(2), 1);
               // Set just before the cast below. A non-array in the fourth place reports code 11
               // "An array value was expected", while a non-String in the first three places
               // reports code 12.
               bArrayExpected = true;
               // An empty array is refused with code 19 before it reaches the template.
               if (((String[])vQueryArgument.get(3)).length == 0) {
                  throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
               }

               ptSQL.setArgumentArray(3, (String[])vQueryArgument.get(3), 1);

               try {
                  // executeQuerys binds no parameters, so the four values must already be in the
                  // text getCompleteForm returns. A NotEnoughArgumentsException is rethrown as an
                  // SQLException, which execute turns into code -1.
                  this.ps = this.conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                  this.ps.setMaxRows(0);
               } catch (NotEnoughArgumentsException neaex) {
                  throw new SQLException(neaex.toString());
               }
            } catch (ClassCastException ex) {
               throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
            }
         }
      }
   }

   /**
    * Replaces every non-overlapping occurrence from left to right. For example, "A LAN_i18N B
    * LAN_i18N" with "ES" gives "A ES B ES". An empty pattern returns the input unchanged, since
    * indexOf would otherwise keep matching at the same index and the loop would never end.
    */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      if (aOldPattern.equals("")) {
         return aInput;
      } else {
         StringBuffer result = new StringBuffer();
         int startIdx = 0;

         int idxOld;
         for (; (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0; startIdx = idxOld + aOldPattern.length()) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
         }

         result.append(aInput.substring(startIdx));
         return result.toString();
      }
   }

   private boolean openConnections() {
      boolean bOk = true;
      this.strError = new String();
      // The pool is asked only when no connection was supplied and none is held, so repeated calls
      // reuse the current one.
      if (!this.bSetConnection) {
         try {
            if (this.conndbcenope == null) {
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_KKS_POPUP");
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
               this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_KKS_POPUP", this.conndbcenope);
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         // Cleared even if freeing failed, so a connection this object tried to return is never
         // reused.
         this.conndbcenope = null;
      }

      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         Vector vResultSetAux = new Vector(1);
         // All argument checks happened in prepare. Here an SQLException from executeQuery becomes
         // code -1 and any other failure becomes code -2.
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_KKS_POPUP");
         vResultSetQuery.add(1, this.ps.executeQuery());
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
