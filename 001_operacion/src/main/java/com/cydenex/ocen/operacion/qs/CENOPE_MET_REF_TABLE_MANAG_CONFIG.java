/*
 * Reads every row of CENOPE_REF_TABLE_MANAG_CONFIG (ID_SEC_ELEM_AREA, ID_COMUN_MODULO,
 * COD_TIPO_ELEMENTO) with a fixed SELECT that takes no parameters. Each execute closes the
 * previous statement and any pool connection, prepares the query on a pool or caller-supplied
 * connection, checks that the single argument block is empty and stores the ResultSet under
 * CENOPE_QRY_GET_REF_TABLE_MANAG_CONFIG for getResultSet and getResults. The ResultSet is usable
 * only until the next execute or closeStatements.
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

public class CENOPE_MET_REF_TABLE_MANAG_CONFIG implements IExecutorMethod
{

   /**
    * Message text from the most recent open or close step, reset at the start of each.
    */
   private String strError = null;
   private String strMethodName = null;
   /**
    * Must hold exactly one block, and that block must be empty.
    */
   private Vector vArguments = null;
   /**
    * After a successful execute, one entry holding the query name and its ResultSet; null before.
    */
   private Vector vResultSet = null;
   /**
    * Once true it stays true in this class: the pool is no longer used and the supplied connection
    * is left for its owner to close.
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
    * Pool connection under key dbcenope, or the connection given to setConnection.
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
      // Null is ignored; otherwise a held pool connection is returned before it is replaced.
      if ( conn != null )
      {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   public Vector getMaxNumberOfRecords()
   {
      // A single 0, matching setMaxRows(0), which JDBC reads as no row limit.
      Vector vMaxNumberOfRecords = new Vector(1);

      vMaxNumberOfRecords.add(0,new Integer(0));

      return vMaxNumberOfRecords;
   }

   public java.sql.ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
   {
      // The served name contains GET, unlike the class name, so callers must ask for exactly this
      // text; any other name gives code 13. vResultSet is null until an execute succeeds.
      if ( strQueryName.equals("CENOPE_QRY_GET_REF_TABLE_MANAG_CONFIG") )
      {
         return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
      }
      throw new NameNotFoundException(13,strQueryName);
   }

   public boolean execute()
      throws GcqsQuerySystemException
   {
      // Uses a forward-only cursor by default.
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(int nBrowseMode)
      throws GcqsQuerySystemException
   {
      try
      {
         // This runs with the arguments from init or from the last execute.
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
         // Releases the previous statement, its ResultSet and any pool connection before the new
         // arguments are stored.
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
      // Cleared so that only this call's failures are reported.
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
      // Dropped even when close threw, so the statement is not closed a second time.
      ps = null;
      // closeConnections resets strError, so the statement message is saved here and put in front;
      // either failure ends in one SQLException with both texts.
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
      // One block for the one query; two blocks, for example, give code 6 before any connection is
      // borrowed.
      if ( vArguments.size() != 1 )
      {
         throw new GcqsQuerySystemException(6,
                                            "Arguments blocks and number queries do not match");
      }
      if ( !openConnections() )
      {
         throw new java.sql.SQLException(strError);
      }

      // No placeholders, so nothing is bound later; the browse mode sets the cursor type and rows
      // are read-only.
      ps =
         conndbcenope.prepareStatement("SELECT ID_SEC_ELEM_AREA,                ID_COMUN_MODULO,                COD_TIPO_ELEMENTO  FROM CENOPE_REF_TABLE_MANAG_CONFIG",
                                       nBrowseMode,
                                       ResultSet.CONCUR_READ_ONLY);
      ps.setMaxRows(0);
   }

   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();

      // A supplied connection is used as is and the method always reports success.
      if ( !bSetConnection )
      {
         try
         {
            // A pool connection left from an earlier call is reused.
            if ( conndbcenope == null )
            {
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_REF_TABLE_MANAG_CONFIG");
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

      // Pool connections only; the field is cleared even when freeing throws, and a supplied one
      // is never freed here.
      if ( !bSetConnection )
      {
         try
         {
            if ( conndbcenope != null )
            {
               refPool.freeConnection("dbcenope", "CENOPE_MET_REF_TABLE_MANAG_CONFIG", conndbcenope);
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
         // The only block must be empty: [ [] ] passes, while [ ["x"] ] gives code 1. This check
         // runs after prepare, so on rejection the statement is already prepared and the next
         // closeStatements releases it.
         Vector vQueryArgument = (Vector)vArguments.get(0);

         //********************************************************************
         // Checks the number of arguments
         //********************************************************************
         if ( vQueryArgument.size() != 0 )
         {
            throw new GcqsQuerySystemException(1,"Invalid number of arguments");
         }

         //********************************************************************
         // Executes the query and stores the ResultSet
         //********************************************************************
         Vector vResultSetQuery = new Vector(2);
         // Index 0 is the name that getResultSet compares against; index 1 is the open ResultSet.
         vResultSetQuery.add(0,"CENOPE_QRY_GET_REF_TABLE_MANAG_CONFIG");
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
         // SQL failures on execution map to code -1.
         throw new GcqsQuerySystemException(-1,
                                            sqlex.toString());
      }
      catch(GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         // Other unexpected exceptions become code -2; the argument-count error is rethrown
         // unchanged above.
         throw new GcqsQuerySystemException(-2,
                                            ex.toString());
      }
   }


}
