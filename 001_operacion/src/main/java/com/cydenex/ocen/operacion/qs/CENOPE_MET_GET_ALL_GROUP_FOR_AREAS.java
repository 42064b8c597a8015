/*
 * Runs a hierarchical query over cenbde_elementos: starting from a list of element ids, it walks
 * down to the rows whose cod_funcional_padre equals the prior row's cod_funcional. It keeps the
 * rows of one element type up to a given level. Unlike the other two executors here, prepare both
 * checks the arguments and fills them into a PatternTemplateSQL, so the prepared SQL text already
 * carries the values. executeQuerys only runs it and stores the [query name, ResultSet] pair.
 * execute first releases the previous statement and pooled connection before preparing again.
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

public class CENOPE_MET_GET_ALL_GROUP_FOR_AREAS implements IExecutorMethod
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
      if (conn != null)
      {
         // Any pooled connection is returned before the caller's connection is adopted; after
         // that, open and close leave that connection to the caller.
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
      if (strQueryName.equals("CENOPE_QRY_GET_ALL_GROUP_FOR_AREAS"))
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
         // This must come before prepare: it closes the old statement, and with it any ResultSet
         // handed out by the previous run.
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

      // closeConnections clears strError, so the statement error is saved and put before any
      // connection error in the combined message that is thrown.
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
      // Exactly one argument block is required, because this class runs a single query.
      if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      if (!openConnections())
      {
         throw new SQLException(this.strError);
      }
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // The block holds three values: two single String values and, last, a String array for the
      // IN list of start ids.
      if (vQueryArgument.size() != 3)
         throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      boolean bArrayExpected = false;
      try
      {
                 PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("select id_secuencial_elementos, nom_funcional    from cenbde_elementos    where cod_tipo_elemento = ?    and num_nivel <= ?   start with id_secuencial_elementos IN (? )   connect by prior cod_funcional = cod_funcional_padre");
         // bArrayExpected is updated before each cast so the ClassCastException handler below can
         // tell which kind of value was wrong: code 12 for a single value, code 11 for the array.
         bArrayExpected = false;
         ptSQL0.setArgument(0, (String)vQueryArgument.get(0), 0);
         bArrayExpected = false;
         ptSQL0.setArgument(1, (String)vQueryArgument.get(1), 1);
         bArrayExpected = true;
         // An empty id array is refused with code 19 before the template is filled.
         if (((String[])vQueryArgument.get(2)).length == 0)
           throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
         ptSQL0.setArgumentArray(2, (String[])vQueryArgument.get(2), 0);
         try
         {
           // getCompleteForm may raise NotEnoughArgumentsException; it is rethrown as
           // SQLException, which execute reports as code -1.
           this.ps0 = this.conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
           this.ps0.setMaxRows(0);
         }
         catch (NotEnoughArgumentsException neaex)
         {
           throw new SQLException(neaex.toString());
         }
        }
        catch (ClassCastException ex)
        {
          throw new GcqsQuerySystemException(bArrayExpected?11:12,(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
   }

   private boolean openConnections()
   {
      boolean bOk = true;
      this.strError = new String();
      // A connection is fetched from the pool only when the caller has not supplied one, and only
      // if none is already held.
      if (!this.bSetConnection)
      {
         try
         {
            if (this.conndbcenope == null)
            {
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_ALL_GROUP_FOR_AREAS");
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
               this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ALL_GROUP_FOR_AREAS", this.conndbcenope);
            }
         }
         catch (Exception excp)
         {
            this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
            bOk = false;
         }
         // The connection is cleared even when freeing it fails, so the next run asks the pool
         // again.
         this.conndbcenope = null;
      }
      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
      {
         Vector vResultSetAux = new Vector(1);
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_GET_ALL_GROUP_FOR_AREAS");
         // Nothing is bound here; the values were already placed into the SQL text during prepare.
         vResultSetQuery.add(1, this.ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         this.vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex)
      {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      }
      catch (Exception ex)
      {
    	  throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
