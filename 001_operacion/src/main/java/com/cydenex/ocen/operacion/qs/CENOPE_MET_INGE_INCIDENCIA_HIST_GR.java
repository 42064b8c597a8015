/*
 * Runs one read-only query that lists the CENOPE_INGE_DETALLE rows belonging to the incidence of a
 * given ID_INGE_CAMBIOS_INC, and returns the open ResultSet through IExecutorMethod. The call
 * order matches its sibling executor: arguments come from init or execute, an optional Connection
 * comes from setConnection, and each execute closes the old statement and connection before
 * prepare and executeQuerys run. Unlike its sibling, it binds no language, so the id is always
 * parameter 1.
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

public class CENOPE_MET_INGE_INCIDENCIA_HIST_GR implements IExecutorMethod {
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Once true, the connection came from setConnection, so the pool is neither asked for nor given
    * back a connection.
    */
   private boolean bSetConnection = false;
   private PreparedStatement ps = null;

   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;

   public CENOPE_MET_INGE_INCIDENCIA_HIST_GR() {
   }

   /**
    * Initialize SQL Executor.
    */
   public void init(String strMethod, Vector vArgumentValues, long lUserId,
		    String strUserName, long lProfileId,
		    String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn) {
      if ( conn != null ) {
         // Any pooled connection is returned before the field is overwritten. A null argument
         // leaves everything unchanged.
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return    vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
   {
      // Valid only after a successful execute has stored the single result entry.
      if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_HIST_GR"))
	 return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      throw new NameNotFoundException(13L, strQueryName);
   }

   public boolean execute()
      throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(int nBrowseMode)
      throws GcqsQuerySystemException
   {
      try
      {
	 // Under JDBC, closing the old statement also closes any ResultSet returned by an earlier
	 // call.
	 closeStatements();
	 prepare(nBrowseMode);
	 return executeQuerys();
      }
      catch (GcqsQuerySystemException ex)
      {
	 throw ex;
      }
      catch (SQLException ex)
      {
	 throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   public boolean execute(String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
      throws GcqsQuerySystemException
   {
      try
      {
	 closeStatements();
	 strMethodName = strMethod;
	 vArguments = vArgumentsParam;
	 prepare(nBrowseMode);
	 return executeQuerys();
      }
      catch (GcqsQuerySystemException ex)
      {
	 throw ex;
      }
      catch (SQLException ex)
      {
	 throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   public Vector getResults()
   {
      return vResultSet;
   }

   public void closeStatements()
      throws SQLException
   {
      strError = new String();
      boolean bError = false;
      try
      {
	 if (ps != null)
	    ps.close();
      }
      catch (SQLException sqlex)
      {
	 strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
	    sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
	 bError = true;
      }
      ps = null;

      String strStmtError = strError;
      // closeConnections overwrites strError, so the statement messages are kept aside and put
      // back in front.
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk)
	 throw new SQLException(strError);
   }

   private void prepare(int nBrowseMode)
      throws SQLException, GcqsQuerySystemException
   {
      // Exactly one argument block is required, one for each query run.
      if (vArguments.size() != 1)
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      if (!openConnections())
         throw new SQLException(strError);

      ps = conndbcenope.prepareStatement("SELECT   A.COD_NODO_ASOCIADO AS COD_GRUPO" +
	 " ,     ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =" +
	 " TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO" +
	 " ,    A.COD_INGE_DETALLE_USU" +
	 " ,    A.ID_INGE_DETALLE" +
	 " ,    A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR" +
	 " ,    TRUNC ( A.POT_NOMINAL , 2 ) POT_NOMINAL" +
	 " ,    A.IND_AGRUPACION" +
	 "    FROM   CENOPE_INGE_DETALLE A" +
	 " ,    CENOPE_INGE_CAMBIOS_INC B" +
	 "   WHERE   B.ID_INGE_CAMBIOS_INC = ?" +
	 "   AND B.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA",
	 nBrowseMode, ResultSet.CONCUR_READ_ONLY);
   // Under JDBC, zero means no row limit.
   ps.setMaxRows(0);
   }

   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection)
      {
	 try
	 {
	    // An existing connection is reused rather than taking another from the pool.
	    if (conndbcenope == null)
	       conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_INCIDENCIA_HIST_GR");


	 }
	 catch (Exception excp)
	 {
	    strError += "Msg=" + excp.getMessage() + "\r\n";
	    bOk = false;
	 }
      }
      return bOk;
   }

   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection)
      {
	 try
	 {
	    if (conndbcenope != null)
	       refPool.freeConnection("dbcenope",
			       "CENOPE_MET_INGE_INCIDENCIA_HIST_GR",
			       conndbcenope);


	 }
	 catch (Exception excp)
	 {
	    strError += "Msg=" + excp.getMessage() + "\r\n";
	    bOk = false;
	 }
         // The field is cleared even when freeing fails, so the next open asks the pool for a
         // fresh connection.
         conndbcenope = null;
      }
      return bOk;
   }

   private boolean executeQuerys()
      throws GcqsQuerySystemException
   {
      try {
         Vector vResultSetAux = new Vector(1);
         Vector vQueryArgument = (Vector)vArguments.get(0);
        if (vQueryArgument.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // The id is parsed through Double and truncated, so "7.0" and "7.9" both bind 7. Input
        // that is not numeric ends in error code -2.
        long l0 = new Double((String)vQueryArgument.get(0)).longValue();
        ps.setLong(1, l0);

        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_INGE_INCIDENCIA_HIST_GR");
        vResultSetQuery.add(1, ps.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
        // The results change only after executeQuery succeeds. The layout is one entry holding the
        // query name and the ResultSet.
        vResultSet = vResultSetAux;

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
