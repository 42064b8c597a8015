/*
 * Runs one fixed parameterized SELECT that joins CENOPE_PROCA_DECADALE with CENBDT_V_USUARIOS on
 * the user code and returns COD_ESTADO, COD_USUARIO_CONV, the user's DESCRIPCION and FEC_CONVALIDA
 * for one ID_PROCA_DECADALE. Arguments come from init or from execute. Each execute first closes
 * the previous statement and any pool connection, then prepares the statement on a pool or
 * caller-supplied connection, binds the single id and stores the ResultSet for getResultSet and
 * getResults. That ResultSet is usable only until the next execute or closeStatements, because
 * closing a JDBC statement closes its ResultSet and a pool connection is handed back at the same
 * time.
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

public class CENOPE_MET_REC_DATOS_CENTRAL_DECAD implements IExecutorMethod
{

   /**
    * Message text from the last open or close step; each of those steps resets it first, so it
    * only describes that step's failures.
    */
   private String strError = null;
   private String strMethodName = null;
   /**
    * Argument blocks: a Vector that must hold exactly one block, itself a Vector holding one
    * String id.
    */
   private Vector vArguments = null;
   /**
    * After a successful execute, a one-element Vector whose entry is a two-element Vector of query
    * name and ResultSet; null before the first run.
    */
   private Vector vResultSet = null;
   /**
    * Becomes true once setConnection accepts a connection and nothing in this class sets it back,
    * so from then on the pool is not used and the supplied connection is never freed here.
    */
   private boolean bSetConnection = false;

   //***************************************************************************
   // API for child Querys
   //***************************************************************************
   private PreparedStatement ps = null;
   //***************************************************************************
   // Connections
   //***************************************************************************
   private Pool refPool = Pool.getInstance();
   /**
    * Either a connection borrowed from the pool under key dbcenope or the one passed to
    * setConnection.
    */
   private Connection conndbcenope = null;

   //***************************************************************************
   // Interface Implementation
   //***************************************************************************
   public void init(String strMethod,
                    Vector vArgumentValues,
                    long   lUserId,
                    String strUserName,
                    long   lProfileId,
                    String strLanguage,
                    String strCountry)
   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   public void setConnection(java.sql.Connection conn)
   {
      // A null argument is ignored and the current mode stays; otherwise a pool connection still
      // held is returned first, so it is not lost when the field is overwritten.
      if ( conn != null )
      {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   public Vector getMaxNumberOfRecords()
   {
      // A single limit of 0, which matches the setMaxRows(0) in prepare; in JDBC that means no row
      // limit.
      Vector vMaxNumberOfRecords = new Vector(1);

      vMaxNumberOfRecords.add(0,new Integer(0));

      return vMaxNumberOfRecords;
   }

   public java.sql.ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
   {
      // Only this query name is served, and any other name yields NameNotFoundException code 13.
      // This must follow a successful execute, since vResultSet is null before that.
      if ( strQueryName.equals("CENOPE_QRY_REC_DATOS_CENTRAL_DECAD") )
      {
         return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
      }
      throw new NameNotFoundException(13,strQueryName);
   }

   public boolean execute()
      throws GcqsQuerySystemException
   {
      // Defaults to a forward-only cursor.
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(int nBrowseMode)
      throws GcqsQuerySystemException
   {
      try
      {
         // Unlike the overload with arguments, this runs with the arguments from init or from the
         // last execute.
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch(java.sql.SQLException ex)
      {
         throw new GcqsQuerySystemException(-1,
                                            ex.toString());
      }

   }

   public boolean execute(String strMethod,Vector vArgumentsParam)
      throws GcqsQuerySystemException
   {
      return execute(strMethod,
                     vArgumentsParam,
                     ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(String strMethod,Vector vArgumentsParam,
                          int nBrowseMode)
      throws GcqsQuerySystemException
   {
      try
      {
         // Closing first releases the previous statement, its ResultSet and any pool connection
         // before the method name and arguments are replaced.
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch(java.sql.SQLException ex)
      {
         throw new GcqsQuerySystemException(-1,
                                            ex.toString());
      }
   }

   public Vector getResults()
   {
      return vResultSet;
   }

   public void closeStatements()
      throws java.sql.SQLException
   {
      // Started empty so the text built below covers only this call.
      strError = new String();
      boolean bError = false;

      try
      {
         if ( ps != null)
         {
            ps.close();
         }
      }
      catch (java.sql.SQLException sqlex)
      {
         strError += "Msg=" + sqlex.getMessage() +
                     ", Error code=" + sqlex.getErrorCode() +
                     ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      // Cleared even when close failed, so a later call does not try to close the same statement
      // again.
      ps = null;
      // closeConnections resets strError, so the statement's message is saved here and put in
      // front of the connection's message afterwards; a failure in either step then throws one
      // SQLException that carries both texts.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if ( bError )
      {
         throw new java.sql.SQLException(strError);
      }
      if ( !bConnOk )
      {
         throw new java.sql.SQLException(strError);
      }
   }


   //****************************************************************************
   // Private Methods
   //****************************************************************************
   private void prepare(int nBrowseMode)
      throws java.sql.SQLException,
             GcqsQuerySystemException
   {
      // Exactly one argument block is accepted, one for the single query; a Vector of two blocks,
      // for example, is rejected with code 6 before any connection is opened.
      if ( vArguments.size() != 1 )
      {
         throw new GcqsQuerySystemException(6,
                                            "Arguments blocks and number queries do not match");
      }
      if ( !openConnections() )
      {
         throw new java.sql.SQLException(strError);
      }

      // The browse mode sets the ResultSet type and rows are read-only; the single ? takes the id
      // bound in executeQuerys.
      ps =
         conndbcenope.prepareStatement("SELECT PLAN.COD_ESTADO AS COD_ESTADO ,   PLAN.COD_USUARIO_CONV AS COD_USUARIO_CONV ,   USU.DESCRIPCION AS DES_USUARIO_CONV ,   PLAN.FEC_CONVALIDA AS FEC_CONVALIDA   FROM CENOPE_PROCA_DECADALE PLAN , CENBDT_V_USUARIOS USU   WHERE PLAN.ID_PROCA_DECADALE = ?   AND PLAN.COD_USUARIO_CONV = USU.CODIGO",
                                       nBrowseMode,
                                       ResultSet.CONCUR_READ_ONLY);
      ps.setMaxRows(0);
   }

   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();

      // With a supplied connection nothing is borrowed and the call always succeeds.
      if ( !bSetConnection )
      {
         try
         {
            // A pool connection still held from an earlier call is reused rather than borrowed
            // again.
            if ( conndbcenope == null )
            {
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_REC_DATOS_CENTRAL_DECAD");
            }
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

      // Supplied connections are left open; only a pool connection is returned, and the field is
      // cleared even when freeing it throws.
      if ( !bSetConnection )
      {
         try
         {
            if ( conndbcenope != null )
            {
               refPool.freeConnection("dbcenope", "CENOPE_MET_REC_DATOS_CENTRAL_DECAD", conndbcenope);
            }
         }
         catch (Exception excp)
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         conndbcenope = null;
      }
      return bOk;
   }

   private boolean executeQuerys()
      throws GcqsQuerySystemException
   {
      try
      {
         //********************************************************************
         // Initialize local variables
         //********************************************************************
         Vector vResultSetAux = new Vector(1);
         // The block must hold exactly one value: ["42"] passes, while [] or ["1","2"] ends with
         // code 1. The value is parsed as a double and truncated, so "42" binds 42 and "42.9" also
         // binds 42; a non-String value or non-numeric text ends in the generic catch as code -2.
         Vector vQueryArgument = (Vector)vArguments.get(0);

         //********************************************************************
         // Checks the number of arguments
         //********************************************************************
         if ( vQueryArgument.size() != 1 )
         {
            throw new GcqsQuerySystemException(1,"Invalid number of arguments");
         }

         //********************************************************************
         // Set the arguments in the ps
         //********************************************************************
         ps.setLong(1,(new Double( (String)vQueryArgument.get(0) )).longValue());

         //********************************************************************
         // Executes the query and stores the ResultSet
         //********************************************************************
         Vector vResultSetQuery = new Vector(2);
         // Index 0 holds the name that getResultSet matches and index 1 holds the ResultSet.
         vResultSetQuery.add(0,"CENOPE_QRY_REC_DATOS_CENTRAL_DECAD");
         vResultSetQuery.add(1,ps.executeQuery() );
         vResultSetAux.add(0,vResultSetQuery);

         //********************************************************************
         // Stores the results for the next child method
         //********************************************************************
         vResultSet = vResultSetAux;

         return true;
      }
      catch(SQLException sqlex)
      {
         // SQL failures from binding or executing map to code -1.
         throw new GcqsQuerySystemException(-1,
                                            sqlex.toString());
      }
      catch(GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         // Parse and cast failures land here as code -2; the argument-count error is rethrown
         // unchanged by the catch above.
         throw new GcqsQuerySystemException(-2,
                                            ex.toString());
      }
   }


}
