/*
 * Lists every row of CENOPE_PADI_ENEL_CONF_ARRA_GEO without a filter, adding the description of
 * its PRODUCCION measure and the functional name of its ID_SECUENCIAL element. execute runs
 * closeStatements, prepare and executeQuerys in that order. The old statement and pooled
 * connection are released, then a connection is taken and the fixed statement prepared. Finally
 * the argument block is checked to be empty and the open ResultSet is stored as a [query name,
 * ResultSet] pair. After setConnection, the caller's connection is used and is not returned to the
 * pool here.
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

public class CENOPE_MET_GET_ALL_PADI_ARRAGEO implements IExecutorMethod
{
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   private boolean bSetConnection = false;
   private PreparedStatement ps0 = null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
                    String strLanguage, String strCountry)
   {
      this.strMethodName = strMethod;
      this.vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn)
   {
      // The pooled connection, if any, is returned before the caller's connection is adopted for
      // the rest of the object's life.
      if (conn != null)
      {
         closeConnections();
         this.conndbcenope = conn;
         this.bSetConnection = true;
      }
   }

   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      // The accepted name is spelled ARRA_GEO, with an underscore the class name lacks; it must
      // match the name stored in executeQuerys.
      if (strQueryName.equals("CENOPE_QRY_GET_ALL_PADI_ARRA_GEO"))
      {
         return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
      }
      throw new NameNotFoundException(13L, strQueryName);
   }

   public boolean execute() throws GcqsQuerySystemException{
     return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

       public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         // Releasing first also closes the ResultSet returned by the previous run.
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

   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
     return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }


   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         closeStatements();
         this.strMethodName = strMethod;
         this.vArguments = vArgumentsParam;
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
      return this.vResultSet;
   }

   public void closeStatements() throws SQLException
   {
      this.strError = new String();
      boolean bError = false;
      try
      {
         if (ps0 != null)
            this.ps0.close();
      }
      catch (SQLException sqlex)
      {
         this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
         bError = true;
      }
      this.ps0 = null;

      // The statement error is saved because closeConnections resets strError; the thrown message
      // lists the statement error before any connection error.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if ((bError) || (!bConnOk))
      {
         throw new SQLException(this.strError);
      }
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // One argument block is required, since only one query runs.
      if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      if (!openConnections())
      {
         throw new SQLException(this.strError);
      }
      // Each scalar subquery gives null when no measure or element matches, while the raw codes
      // are still returned as PROD and COD_FUNCIONAL; OPTIMIST_LOCK is passed through as stored.
      this.ps0 = this.conndbcenope.prepareStatement("SELECT    \t   CENOPE_PADI_ENEL_CONF_ARRA_GEO.ID_CONF_ARRAN_GEO,  \t   (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_GEO.PRODUCCION) AS PRODUCCION,  \t   CENOPE_PADI_ENEL_CONF_ARRA_GEO.PRODUCCION AS PROD,  \t   (SELECT CENBDE_ELEMENTOS.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS=CENOPE_PADI_ENEL_CONF_ARRA_GEO.ID_SECUENCIAL) AS NOM_FUNCIONAL,  \t   CENOPE_PADI_ENEL_CONF_ARRA_GEO.ID_SECUENCIAL AS COD_FUNCIONAL,  \t   CENOPE_PADI_ENEL_CONF_ARRA_GEO.OPTIMIST_LOCK  FROM   \t CENOPE_PADI_ENEL_CONF_ARRA_GEO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      this.ps0.setMaxRows(0);
   }

   private boolean openConnections()
   {
      boolean bOk = true;
      this.strError = new String();
      // A connection set by the caller is used as is; the pool is asked only otherwise.
      if (!this.bSetConnection)
      {
         try
         {
            if (this.conndbcenope == null)
            {
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_ALL_PADI_ARRAGEO");
            }
         }
         catch (Exception excp)
         {
            this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
            bOk = false;
         }
      }
      return bOk;
   }

   private boolean closeConnections()
   {
      boolean bOk = true;
      this.strError = new String();
      if (!this.bSetConnection)
      {
         try
         {
            if (this.conndbcenope != null)
            {
               this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ALL_PADI_ARRAGEO", this.conndbcenope);
            }
         }
         catch (Exception excp)
         {
            this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
            bOk = false;
         }
         // The connection is cleared even if freeing it fails, so the next run fetches a new one.
         this.conndbcenope = null;
      }
      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
      {
         Vector vResultSetAux = new Vector(1);
         Vector vQueryArgument = (Vector)vArguments.get(0);
         // The query takes no parameters, so the block must be empty. This check runs after
         // prepare, so on failure the prepared statement and connection stay held until the next
         // execute or closeStatements.
         if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_GET_ALL_PADI_ARRA_GEO");
         vResultSetQuery.add(1, this.ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         this.vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex)
      {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      }
      catch (GcqsQuerySystemException ex)
      {
    	  // The argument-count error keeps its code 1 rather than becoming -2.
    	  throw ex;
      }
      catch (Exception ex)
      {
    	  throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
