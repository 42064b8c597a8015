/*
 * Runs one read-only query on cenope_comun_parametros that returns the row id as ID_TIEMPO,
 * DES_PARAMETRO1 as TIEMPO_PERMISO and OPTIMIST_LOCK for a given cod_parametro and
 * ID_COMUN_MODULOS. The caller passes one argument block holding a text code and a numeric string,
 * either through init or an execute overload. Each execute closes the previous statement and
 * connection, prepare opens a connection and prepares the SQL, and executeQuerys binds both values
 * and keeps the ResultSet for getResultSet and getResults. A connection supplied through
 * setConnection replaces the pooled one and is never freed by this class.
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

public class CENOPE_MET_PETR_TIEMPO_PERMISO implements IExecutorMethod {

   private String                       strError             = null;
   private String                       strMethodName        = null;
   private Vector                       vArguments           = null;
   /**
    * Holds one entry, itself a Vector of [query name, ResultSet], once a query has run;
    * getResultSet reads element 0 then index 1.
    */
   private Vector                       vResultSet           = null;

   private boolean                     bSetConnection       = false;

   private PreparedStatement ps0 = null;

   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;


   public void init(String strMethod, Vector vArgumentValues, 
                        long lUserId, String strUserName, long lProfileId,
                        String strLanguage, String strCountry) {

      strMethodName = strMethod;
      vArguments = vArgumentValues;   
   }
   
   public void setConnection(Connection conn)
   {
      if (conn != null)
      {
         // The pooled connection, if any, is freed first, because once bSetConnection is true
         // closeConnections no longer releases anything.
         closeConnections();
         conndbcenope       = conn;
         bSetConnection       = true;
      }
   }
   

   public java.util.Vector getMaxNumberOfRecords() {

      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));

      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

      // Get the execution result according to the indicated query name.
      if (strQueryName.equals("CENOPE_QRY_PETR_TIEMPO_PERMISO")) {
         // Throws NullPointerException if no execute has succeeded yet, since vResultSet is still
         // null.
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      } 
      else {
         throw new NameNotFoundException(13L, strQueryName);
      }
   }

   public boolean execute() throws GcqsQuerySystemException {

      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

      try {
         // Closing the old statement also closes the ResultSet handed out by the previous run, so
         // callers must finish reading before calling execute again.
         closeStatements();
         prepare(nBrowseMode); // prepare statement to use.
         return executeQuerys();
      }
      catch (GcqsQuerySystemException ex) {
         throw ex;
      }
      catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
   }

   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
            throws GcqsQuerySystemException {

      try {
         closeStatements();
         // Assigned after closeStatements, so a failure while closing keeps the earlier method
         // name and arguments.
         this.strMethodName         = strMethod;
         this.vArguments           = vArgumentsParam;
         prepare(nBrowseMode); // prepare statement to use.
         return executeQuerys();
      }
      catch (GcqsQuerySystemException ex) {
         throw ex;
      }
      catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
   }

   public Vector getResults() {
      return vResultSet;
   }

   public void closeStatements() throws java.sql.SQLException {

      strError      = new String();
      boolean bError = false;

      // Close PreparedStatement 0 : CENOPE_QRY_PETR_TIEMPO_PERMISO

      try {
         if (ps0 != null) {
            ps0.close();
         }
      }
      catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      ps0 = null;
   
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // strError is copied before this call because closeConnections overwrites it; both messages
      // end up in the single SQLException thrown below.
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk) {
         throw new SQLException(strError);
      }
   }

   private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {

      // so far there should be only one array of argument otherwise it is not processable
      // because the method could be in an inconsistence state
      if (vArguments.size() != 1) {
         // Code 6 means the outer Vector did not hold exactly one argument block.
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      }

      // Connect to database
      if (!openConnections()) {
         throw new SQLException(strError);
      }
      // The two placeholders are bound in order by executeQuerys: cod_parametro as text,
      // ID_COMUN_MODULOS as a number.
      ps0 = conndbcenope.prepareStatement("select ID_COMUN_PARAMETROS AS ID_TIEMPO " 
                                         +",DES_PARAMETRO1 AS TIEMPO_PERMISO, OPTIMIST_LOCK " 
                                         +"from cenope_comun_parametros " 
                                         +"  where cod_parametro =? AND ID_COMUN_MODULOS = ?" , 
                                         nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // With zero, JDBC applies no row limit.
      ps0.setMaxRows(0);

   }


   private boolean openConnections() {

      boolean bOk = true;

        strError = new String();

        if (!bSetConnection)
        {
            try {
                if(conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PETR_TIEMPO_PERMISO");
                }
            }
            catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

      return bOk;
   }

   private boolean closeConnections() {

      boolean bOk = true;

      strError = new String();

      if (!bSetConnection)
      {
         try
         {
            if (conndbcenope != null) {
                refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_TIEMPO_PERMISO", conndbcenope);
            }
         }
         catch (Exception excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         // Dropped regardless of whether freeing succeeded, so a later openConnections fetches a
         // new pooled connection.
         conndbcenope = null;
      }

      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException {

      try {
         // Use a Vector to return the results
         Vector vResultSetAux = new Vector(1);
         Vector vResultSetQuery;

         Vector vQueryArgument;


         // Execute query CENOPE_QRY_PETR_TIEMPO_PERMISO
         // With only one set of parameters, only a vector is needed
         // in order to encompass the arguments for this query
         vQueryArgument = (Vector)vArguments.get(0);
         // Make sure argument length are correct for this query
         if (vQueryArgument.size() != 2) {
            // Code 1 when the block holds other than two values, for example a code without a
            // module id.
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }

          // Input parameters
          ps0.setString(1, (String)vQueryArgument.get(0));
          // The code is bound unchanged as text; the module id is parsed as a Double and
          // truncated, so ["X", "3.9"] binds "X" and 3.
          ps0.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());

         vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_PETR_TIEMPO_PERMISO");
         vResultSetQuery.add(1, ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         // Assigned only after executeQuery returned, so on failure the earlier results stay in
         // vResultSet.
         vResultSet = vResultSetAux;

         return true;
      }
      catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1, sqlex.toString());
      }
      catch (GcqsQuerySystemException ex) {
         throw ex;
      }
      catch (Exception ex) {
         // A non-numeric module id or a non-String argument ends up here as code -2.
         throw new GcqsQuerySystemException(-2, ex.toString());
      }
   }
}
