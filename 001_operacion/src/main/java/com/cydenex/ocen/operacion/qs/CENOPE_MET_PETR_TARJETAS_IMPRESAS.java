/*
 * Runs one read-only query that lists the COD_TPELIGRO codes (as COD_TARJETA) from
 * cenope_petr_aislamiento for one id_permiso, keeping only rows whose estado_ais is above 1.
 * Arguments arrive through init or an execute overload as an outer Vector holding one inner Vector
 * with one numeric string. Each execute first closes the previous statement and releases its
 * connection, then prepare takes a connection and builds the statement, and executeQuerys binds
 * the value and stores the ResultSet. The connection comes from the pool under "dbcenope" unless
 * setConnection supplied one, which is then never handed back to the pool.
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

public class CENOPE_MET_PETR_TARJETAS_IMPRESAS implements IExecutorMethod {

   private String                       strError             = null;
   private String                       strMethodName        = null;
   private Vector                       vArguments           = null;
   private Vector                       vResultSet           = null;

   /**
    * Set once setConnection accepts a caller-owned connection and never cleared; afterwards
    * openConnections and closeConnections leave conndbcenope untouched.
    */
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
         // Runs while bSetConnection is still false, so a pooled connection held so far goes back
         // to the pool before it is overwritten; otherwise closeConnections would skip the
         // release.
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
      if (strQueryName.equals("CENOPE_QRY_PETR_TARJETAS_IMPRESAS")) {
         // Valid only after a successful execute: vResultSet is null before then, and a later
         // execute closes this ResultSet by closing its statement.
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
         // Closing first means at most one statement is open at a time; the pooled connection is
         // released here and taken again in prepare.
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
         // The new arguments are stored only after the old statement closed; if closeStatements
         // throws, the previous arguments stay in place.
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

      // Close PreparedStatement 0 : CENOPE_QRY_PETR_TARJETAS_IMPRESAS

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
      // closeConnections resets strError when it starts, so the statement error is saved first and
      // put in front afterwards; a failed close plus a failed release gives both "Msg=" lines.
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
         // Code 6 comes before any connection is taken; an empty outer Vector or two blocks both
         // stop here.
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      }

      // Connect to database
      if (!openConnections()) {
         throw new SQLException(strError);
      }

      // Preprocess query CENOPE_QRY_PETR_TARJETAS_IMPRESAS and gets the prepared statement.
      ps0 = conndbcenope.prepareStatement("select A.COD_TPELIGRO AS COD_TARJETA "
                        + "  from cenope_petr_aislamiento A "
                        + "  where A.id_permiso = ? "
                        + "  and A.estado_ais > 1", 
                        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows(0);

   }

   private boolean openConnections() {

      boolean bOk = true;

       strError = new String();

       if (!bSetConnection)
       {
            try {
                if(conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PETR_TARJETAS_IMPRESAS");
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
                refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_TARJETAS_IMPRESAS", conndbcenope);
            }
         }
         catch (Exception excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         // Cleared even when freeConnection threw, so the next openConnections asks the pool for a
         // fresh connection.
         conndbcenope = null;
      }

      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException {

      try {
         // Use a Vector to return the results
         Vector vResultSetAux = new Vector(1);
         Vector vResultSetQuery;

         // Execute query CENOPE_QRY_PETR_TARJETAS_IMPRESAS
         // With only one set of parameters, only a vector is needed
         // in order to encompass the arguments for this query
         Vector vQueryArgument = (Vector)vArguments.get(0);
         // Make sure argument length are correct for this query
         if (vQueryArgument.size() != 1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }

          // Input parameters
          ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

         // The bound value was parsed as a Double and truncated, so "42" and "42.9" both bind 42.
         vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_PETR_TARJETAS_IMPRESAS");
         vResultSetQuery.add(1, ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         // Stored only after executeQuery succeeded, so a failed run leaves vResultSet as it was.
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
         // Anything else, such as a non-numeric string or a non-String value, becomes code -2.
         throw new GcqsQuerySystemException(-2, ex.toString());
      }
   }
}
