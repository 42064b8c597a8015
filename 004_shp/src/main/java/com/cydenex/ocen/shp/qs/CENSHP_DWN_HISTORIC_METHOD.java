/*
 * Runs one read-only query on the dbcenshp database that lists the history of a download: change
 * time, user name and status, joined to GCSS_USER by the acting user's id and ordered with the
 * highest history id first. Arguments come from init or the two-argument execute as one block
 * holding one value. Each execute closes the earlier statement and pooled connection, prepares the
 * statement, binds the download id and keeps the open result set for getResultSet and getResults.
 * A connection passed to setConnection replaces the pool and is never freed by this class.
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
 * Descripcion: Clase para el metodo CENSHP_DWN_HISTORIC_METHOD
 */
public class CENSHP_DWN_HISTORIC_METHOD implements IExecutorMethod {

   // Variables globales privadas
   private String strError = null;
   private String strMethodName = null;
   /**
    * One argument block, a Vector that must hold exactly one String with the download id.
    */
   private Vector vArguments = null;
   /**
    * A single pair of query name and open ResultSet at index 0, replaced only after the query has
    * run.
    */
   private Vector vResultSet = null;
   /**
    * Once true, the pool is skipped both when opening and when closing, so the caller keeps
    * ownership of its connection.
    */
   private boolean bSetConnection = false;
   private PreparedStatement psHistoric = null;
   private Pool refPool = Pool.getInstance();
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
         // the flag is set it would no longer be freed.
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
      // A single zero for the single query, matching the setMaxRows(0) on the statement.
      Vector vMaxNumberOfRecords = new Vector(1);     
      vMaxNumberOfRecords.add(0, new Integer(0));     
      return vMaxNumberOfRecords;
   }

   /**
    *
    * Metodo Obtener un ResultSet del metodo
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      // Only this name is known; any other name raises code 13.
      if (strQueryName.equals("CENSHP_DWN_HISTORIC_QUERY")) {
         return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
      }
      throw new NameNotFoundException(13, strQueryName);
   }

   /** 
    *
    * Metodo Ejecucion del metodo.
    */
   public boolean execute() throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   /** 
    *
    * Metodo Ejecucion del metodo.
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      
      try {
         // Closing first releases the earlier statement and pooled connection, so a result set
         // obtained before this call can no longer be read.
         closeStatements();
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
         // The new arguments also replace those stored by init for later calls without arguments.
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
      strError = new String();
      boolean bError = false;
      try {
         // A close failure is recorded in strError rather than thrown at once, so the connection
         // is still released below.
         if (psHistoric != null) psHistoric.close();
      } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() +
            ", Error code=" + sqlex.getErrorCode() +
            ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      psHistoric = null;
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // closeConnections resets strError, so the statement message is saved first and put in front
      // of its own message.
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
      // Exactly one block is required; otherwise code 6 is raised before any connection is taken.
      if (vArguments.size() != 1)
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      if (!openConnections()) throw new SQLException(strError);
         
      psHistoric = conndbcenshp.prepareStatement(
         "SELECT HIS.FEC_HOR_ACT , NAME , HIS.STATUS " +
            "  FROM CENSHP_DESCARGA DES ,    CENSHP_HISTORICO_DESCARGAS HIS ,  " +
            " \t GCSS_USER  " +
            " WHERE DES.ID_DESCARGA=? " +
            "  AND DES.ID_DESCARGA=HIS.ID_DESCARGA " +
            "  AND HIS.COD_USUARIO_ACT=USER_ID " +
            "  ORDER BY HIS.ID_HISTORIC DESC",
         nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // In JDBC a limit of zero means no row limit.
      psHistoric.setMaxRows(0);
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
               conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_DWN_HISTORIC_METHOD");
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
               refPool.freeConnection("dbcenshp", "CENSHP_DWN_HISTORIC_METHOD", conndbcenshp);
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
         // Assigned to vResultSet only after the query succeeds, so a failure leaves the previous
         // value in place.
         Vector vResultSetAux = new Vector(1);
         // Ejecucion de la query CENSHP_DWN_HISTORIC_QUERY
         Vector vQueryArgument = (Vector)vArguments.get(0);
         if (vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         // The String goes through Double and is truncated toward zero, so "17.8" binds 17; a
         // non-numeric value or a non-String element ends as code -2.
         psHistoric.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENSHP_DWN_HISTORIC_QUERY");
         vResultSetQuery.add(1, psHistoric.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         // Asignar resultados
         vResultSet = vResultSetAux;
         return true;
      } catch (SQLException sqlex) {
         // SQL errors become code -1, argument-count errors keep code 1, and any other failure,
         // such as parsing, becomes code -2.
         throw new GcqsQuerySystemException(-1, sqlex.toString());
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (Exception ex) {
         throw new GcqsQuerySystemException(-2, ex.toString());
      }
   }

}
