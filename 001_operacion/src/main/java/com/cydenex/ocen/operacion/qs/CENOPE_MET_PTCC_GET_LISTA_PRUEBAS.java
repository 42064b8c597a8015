/*
 * Lists the tests in CENOPE_PTCC_PRUEBAS for one ID_PERM_TRABAJO, highest NUM_PRUEBA first. Each
 * row carries a user name from gcss_user, two counts of card actions and the latest UPDATE_DATE.
 * prepare checks that there is one argument block, opens a connection and prepares the statement.
 * executeQuerys then binds the id from that block and stores the open result set under
 * CENOPE_QRY_PTCC_GET_LISTA_PRUEBAS. Every execute begins with closeStatements, which closes the
 * last statement, and with it the last result set, and returns any pooled connection before a new
 * one is taken.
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

public class CENOPE_MET_PTCC_GET_LISTA_PRUEBAS implements IExecutorMethod {
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   private boolean bSetConnection = false;
   /**
    * Kept in upper case so that any LAN_i18N marker in the query text becomes, for example, "ES"
    * when init received "es".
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
         // The first call still sees bSetConnection as false, so a pooled connection goes back to
         // the pool. After that, pool handling stops and the supplied connection belongs to the
         // caller.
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
      if (strQueryName.equals("CENOPE_QRY_PTCC_GET_LISTA_PRUEBAS")) {
         // Returns the result set of the last successful execute; before one, vResultSet is null
         // and this call fails.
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
         // If closing the previous statement or connection fails, the SQLException becomes code -1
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
      // The statement's message is kept ahead of the connection's, since closeConnections cleared
      // strError on entry.
      strError = strStmtError + strError;
      if (bError || !bConnOk) {
         throw new SQLException(this.strError);
      }
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      // Exactly one block is required. A mismatch gives code 6 and is raised before any connection
      // is opened.
      if (this.vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      } else if (!this.openConnections()) {
         throw new SQLException(this.strError);
      } else {
         // NUM_TARJETAS counts rows of the same test and permit whose action has
         // IND_ACCION_TARJETA 'T' and ACTIVA_PRUEBA 1. NUM_TARJETAS_OLD counts the same rows
         // without the ACTIVA_PRUEBA filter, and FECHA is their latest UPDATE_DATE. DISTINCT folds
         // only rows that agree on every column, so a test whose rows carry different USUARIO
         // values appears once per user.
         String sQuery = "SELECT DISTINCT prueba.NUM_PRUEBA,   (select name from gcss_user where user_id = prueba.USUARIO) as usuario,   (SELECT COUNT(p.NUM_PRUEBA)    FROM CENOPE_PTCC_PRUEBAS p,    CENOPE_PTCC_ACC_AISLAMIENTO acc    WHERE p.NUM_PRUEBA = prueba.NUM_PRUEBA    AND p.ID_PERM_TRABAJO = prueba.ID_PERM_TRABAJO    AND acc.ID_ACC_AISLAMIENTO = p.ID_ACC_AISLAMIENTO    AND acc.IND_ACCION_TARJETA = 'T'    AND p.ACTIVA_PRUEBA = 1) AS NUM_TARJETAS,   (SELECT MAX(P.UPDATE_DATE)    FROM CENOPE_PTCC_PRUEBAS p    WHERE p.NUM_PRUEBA = prueba.NUM_PRUEBA    AND p.ID_PERM_TRABAJO = prueba.ID_PERM_TRABAJO) as FECHA,   (SELECT COUNT(p.NUM_PRUEBA)    FROM CENOPE_PTCC_PRUEBAS p,    CENOPE_PTCC_ACC_AISLAMIENTO acc    WHERE p.NUM_PRUEBA = prueba.NUM_PRUEBA    AND p.ID_PERM_TRABAJO = prueba.ID_PERM_TRABAJO    AND acc.ID_ACC_AISLAMIENTO = p.ID_ACC_AISLAMIENTO    AND acc.IND_ACCION_TARJETA = 'T') AS NUM_TARJETAS_OLD    FROM CENOPE_PTCC_PRUEBAS prueba    WHERE prueba.ID_PERM_TRABAJO = ?   ORDER BY NUM_PRUEBA DESC";
         sQuery = replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser);
         this.ps = this.conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         this.ps.setMaxRows(0);
      }
   }

   /**
    * Copies the text between matches and appends the replacement at each match. The scan resumes
    * right after the match, so the replacement text itself is never searched again. An empty
    * pattern returns the input untouched.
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
      // A connection is taken from the pool only when none was supplied and none is held. Any
      // failure is reported as false with its message in strError.
      if (!this.bSetConnection) {
         try {
            if (this.conndbcenope == null) {
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_LISTA_PRUEBAS");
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
               this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_LISTA_PRUEBAS", this.conndbcenope);
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         // Cleared whether or not freeing succeeded, so the next openConnections starts from an
         // empty slot.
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

         // The id text goes through Double, so "1234" and "1234.0" both bind 1234, and fractions
         // are cut toward zero. A non-numeric or non-String value falls to the last catch as code
         // -2, and a block without exactly one value gives code 1.
         this.ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_LISTA_PRUEBAS");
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
