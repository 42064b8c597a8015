/*
 * Runs three read-only queries on the dbcenshp database for one download: the toller contractor
 * states of a BDI element, the download's final result row, and the owners' share percentages. The
 * caller supplies three argument blocks through init or the two-argument execute. Each execute
 * closes the previous statements and pooled connection, prepares the three statements, binds one
 * numeric value per block and stores the open result sets. getResultSet and getResults then read
 * those result sets until the next execute or closeStatements. A connection passed to
 * setConnection replaces the pool and is never freed by this class.
 */
package com.cydenex.ocen.shp.qs;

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
 * Descripcion: Clase para el metodo CENSHP_DWN_FINAL_RESULTS_SHARE
 */
public class CENSHP_DWN_FINAL_RESULTS_SHARE implements IExecutorMethod {

   // Variables globales privadas
   private String strError = null;
   private String strMethodName = null;
   /**
    * Three argument blocks, one per query in the order contractor type, download result, owners;
    * each block is a Vector that must hold exactly one String.
    */
   private Vector vArguments = null;
   /**
    * Set only by executeQuerys: three pairs of query name and open ResultSet at indexes 0 to 2,
    * and getResultSet reads position 1 of each pair.
    */
   private Vector vResultSet = null;
   /**
    * Once true, openConnections and closeConnections skip the pool, so the caller's connection is
    * neither fetched nor freed here.
    */
   private boolean bSetConnection = false;
   private PreparedStatement psContractorType = null;
   private PreparedStatement psDownloadResult = null;
   private PreparedStatement psDownloadOwners = null;
   private Pool refPool = Pool.getInstance();
   /**
    * Either a pooled connection, held from prepare until the next closeStatements, or the caller's
    * connection.
    */
   private Connection conndbcenshp = null;

   /**
    *        
    * Metodo Inicializacion de la clase.
    */
   public void init(String strMethod, Vector vArgumentValues,
                    long lUserId, String strUserName, long lProfileId,
                    String strLanguage, String strCountry) {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }
    

   /**
    * 
    * Metodo Establecer la conexion.
    */
   public void setConnection(Connection conn) {
      if (conn != null) {
         // Returns any connection already taken from the pool before the flag is set, because once
         // the flag is set closeConnections would no longer free it.
         closeConnections();
         conndbcenshp = conn;
         bSetConnection = true;
      }
   }

   /**
    *
    * Metodo Obtener el numero maximo de registros a leer en cada query.
    */
   public Vector getMaxNumberOfRecords() {
      // One zero per query, in the same order as the result blocks, matching the setMaxRows(0)
      // given to each statement.
      Vector vMaxNumberOfRecords = new Vector(3);     
      vMaxNumberOfRecords.add(0, new Integer(0));     
      vMaxNumberOfRecords.add(1, new Integer(0));     
      vMaxNumberOfRecords.add(2, new Integer(0));     
      return vMaxNumberOfRecords;
   }

   /**
    *
    * Metodo Obtener un ResultSet del metodo
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      // Names map to the fixed indexes 0 to 2 filled in executeQuerys; any other name raises
      // NameNotFoundException with code 13.
      if (strQueryName.equals("CENSHP_TOLLER_CONTRACTOR_TYPE")) {
         return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
      } else if (strQueryName.equals("CENSHP_DWN_FINAL_RESULT_SORT")) {
         return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
      } else if (strQueryName.equals("CENSHP_DWN_SHARING")) {
         return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
      }
      throw new NameNotFoundException(13, strQueryName);
   }

   /** 
    *
    * Metodo Ejecucion del metodo.
    */
   public boolean execute() throws GcqsQuerySystemException {
      // Forward-only by default; prepare also makes every statement read-only.
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   /** 
    *
    * Metodo Ejecucion del metodo.
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      
      try {
         // Closing first releases the statements and pooled connection of an earlier run, so
         // result sets obtained before this call can no longer be read.
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         // SQL failures from closing or preparing surface as code -1, while argument errors raised
         // by prepare keep their own codes.
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
   }

   /**
    *
    * Metodo Ejecucion del metodo.
    */
   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   /** 
    *
    * Metodo Ejecucion del metodo.
    */
   public boolean execute(String strMethod, Vector vArgumentsParam,
      int nBrowseMode) throws GcqsQuerySystemException {
      try {
         // Same steps as execute(int), but the new arguments also replace those stored by init for
         // later calls without arguments.
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare(nBrowseMode);
         return executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
   }

   /**
    *
    * Metodo Obtener los resultados en un vector.
    */
   public Vector getResults() {
      return vResultSet;
   }

   /**
    * 
    * Metodo Cerrar los Statements creados en el metodo.
    */
   public void closeStatements() throws SQLException {
      // Each statement is closed in its own try, so one failure still lets the others close, and
      // their messages accumulate in strError.
      strError = new String();
      boolean bError = false;
      try {
         if (psContractorType != null) psContractorType.close();
      } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() +
            ", Error code=" + sqlex.getErrorCode() +
            ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      psContractorType = null;
      try {
         if (psDownloadResult != null) psDownloadResult.close();
      } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() +
            ", Error code=" + sqlex.getErrorCode() +
            ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      psDownloadResult = null;
      try {
         if (psDownloadOwners != null) psDownloadOwners.close();
      } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() +
            ", Error code=" + sqlex.getErrorCode() +
            ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      psDownloadOwners = null;
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // closeConnections resets strError, so the statement messages are saved first and put in
      // front of its own message.
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (!bError && bConnOk) return;
      throw new SQLException(strError);
   }

   /**
    *
    * Metodo Preparar los statements de las queries.
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      // Exactly three blocks are required, one per statement; otherwise code 6 is raised before
      // any connection is taken.
      if (vArguments.size() != 3)
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      // Raises the pool's message as an SQLException when no connection can be obtained.
      if (!openConnections()) throw new SQLException(strError);
      //ESTADOS TOLLER para el contratista de un elemento BDI
      psContractorType = conndbcenshp.prepareStatement(
         "SELECT E.COD_CONTRATA , E.EMP_DES_CONTRATA, ST.ID_ESTADO AS COD_TIPO_CONTRATA " +
            "  FROM CENBDT_CONTRATA_EMPRESA E ,  " +
            " \t CENBDT_CONTRATA_DELEGACION D ,  " +
            " \t CENBDT_CONTRATA_ELEM_BDI B ,  " +
            " \t (SELECT ID_ESTADO, COD_ESTADO FROM CENSHP_ESTADOS WHERE ENTIDAD = 'TOL') ST  " +
            " WHERE E.COD_CONTRATA = D.COD_CONTRATA AND  " +
            " \t D.COD_DELEGACION = B.COD_DELEGACION AND  " +
            " \t B.COD_ELEM_BDI = ? AND  " +
            " \t ST.COD_ESTADO = D.COD_TIPO_CONTRATA  " +
            " ORDER BY E.EMP_DES_CONTRATA",
         nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // In JDBC a limit of zero means no row limit.
      psContractorType.setMaxRows(0);         
      //RESULTADO FINAL DESCARGA

      psDownloadResult = conndbcenshp.prepareStatement(
         "SELECT VOLUMEN, ENERGIA_FINAL, ESTADO, OPTIMIST_LOCK " +
            "  FROM CENSHP_DESCARGA " +
            "  WHERE ID_DESCARGA = ?",
         nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psDownloadResult.setMaxRows(0);
      
      // DISTRIBUCION DEL RESULTADO DE LA DESCARGA
      psDownloadOwners = conndbcenshp.prepareStatement(
         "SELECT ID_CLIENTE, PORCENTAJE " +
            "  FROM CENSHP_PROPIETARIO_DESCARGA " +
            "  WHERE ID_DESCARGA = ? " +
            "  ORDER BY PORCENTAJE DESC",
         nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psDownloadOwners.setMaxRows(0);
   }

   /**
    *
    * Metodo: Establecer la conexion.
    */
   private boolean openConnections() {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection) {
         try {
            if (conndbcenshp == null)
               conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_DWN_FINAL_RESULTS_SHARE");
         } catch (Exception excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }
      return bOk;
   }

   /**
    *
    * Metodo: Liberar la conexion.
    */
   private boolean closeConnections() {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection) {
         try {
            if (conndbcenshp != null)
               refPool.freeConnection("dbcenshp", "CENSHP_DWN_FINAL_RESULTS_SHARE", conndbcenshp);
         } catch (Exception excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         // Cleared even when freeing failed, so the next openConnections asks the pool for a new
         // connection.
         conndbcenshp = null;
      }
      return bOk;
   }

   /**
    *
    * Metodo Ejecucion de las queries.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         // Built locally and assigned only after all three queries succeed, so a failure part way
         // leaves vResultSet as it was.
         Vector vResultSetAux = new Vector(3);
         // Ejecucion de la query CENSHP_TOLLER_CONTRACTOR_TYPE
         Vector vContractorArgument = (Vector)vArguments.get(0);
         // Each block must hold exactly one value, otherwise code 1 is raised.
         if (vContractorArgument.size() != 1)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         // The String goes through Double and is truncated toward zero, so "42" and "42.9" both
         // bind 42; a non-numeric value or a non-String element ends as code -2.
         psContractorType.setLong(1, new Double((String)vContractorArgument.get(0)).longValue());
         Vector vContractorResultSetQuery = new Vector(2);
         vContractorResultSetQuery.add(0, "CENSHP_TOLLER_CONTRACTOR_TYPE");
         vContractorResultSetQuery.add(1, psContractorType.executeQuery());
         vResultSetAux.add(0, vContractorResultSetQuery);
         // Ejecucion de la query CENSHP_DWN_FINAL_RESULT_SORT
         Vector vDownloadArgument = (Vector)vArguments.get(1);
         if (vDownloadArgument.size() != 1)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         // Same parsing; binds the download id whose volume, final energy, state and optimistic
         // lock value are read.
         psDownloadResult.setLong(1, new Double((String)vDownloadArgument.get(0)).longValue());
         Vector vDownloadResultSetQuery = new Vector(2);
         vDownloadResultSetQuery.add(0, "CENSHP_DWN_FINAL_RESULT_SORT");
         vDownloadResultSetQuery.add(1, psDownloadResult.executeQuery());
         vResultSetAux.add(1, vDownloadResultSetQuery);
         // Ejecucion de la query CENSHP_DWN_SHARING
         Vector vOwnersArgument = (Vector)vArguments.get(2);
         if (vOwnersArgument.size() != 1)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         // Owners of the download given in the third block come back ordered by percentage,
         // largest first.
         psDownloadOwners.setLong(1, new Double((String)vOwnersArgument.get(0)).longValue());
         Vector vSharingResultSetQuery = new Vector(2);
         vSharingResultSetQuery.add(0, "CENSHP_DWN_SHARING");
         vSharingResultSetQuery.add(1, psDownloadOwners.executeQuery());
         vResultSetAux.add(2, vSharingResultSetQuery);
         // Asignar resultados
         vResultSet = vResultSetAux;
         return true;
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1, sqlex.toString());
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (Exception ex) {
         throw new GcqsQuerySystemException(-2, ex.toString());
      }
   }

}
