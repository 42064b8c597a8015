/*
 * Runs a hierarchical Oracle query that walks CENBDE_ELEMENTOS from given start ids down through
 * child rows whose COD_FUNCIONAL_PADRE matches the parent's COD_FUNCIONAL. It keeps elements of
 * the given types and returns the distinct ones linked in CENOPE_BDI_REL_MOD_INST to the given
 * module ids. The three lists arrive as String arrays in one argument block and are placed into
 * the SQL text through PatternTemplateSQL in prepare, so the statement is rebuilt on every execute
 * and executeQuerys binds nothing. Each execute first closes the previous statement and any pool
 * connection. The stored ResultSet is usable only until the next execute or closeStatements.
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

public class CENOPE_MET_REF_NODE_BY_MODULO implements IExecutorMethod
{

   /**
    * Message text from the last open or close step; each of those steps resets it before recording
    * its own failures.
    */
   private String strError = null;
   private String strMethodName = null;
   /**
    * Must hold exactly one block, a Vector of three non-empty String arrays.
    */
   private Vector vArguments = null;
   /**
    * A one-element Vector wrapping the pair of query name and ResultSet after a successful
    * execute; null before.
    */
   private Vector vResultSet = null;
   /**
    * Set once setConnection accepts a connection and never cleared in this class; after that the
    * pool is bypassed and the supplied connection is not freed here.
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
    * A pool connection under key dbcenope, or the caller's connection from setConnection.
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
      // A null argument changes nothing; otherwise a held pool connection is freed before the
      // field is replaced.
      if ( conn != null )
      {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);

      // Reports a limit of 0, in line with setMaxRows(0) in prepare, which JDBC treats as no
      // limit.
      vMaxNumberOfRecords.add(0,new Integer(0));

      return vMaxNumberOfRecords;
   }

   public java.sql.ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
   {
      // Only this name is served and others give code 13; vResultSet is null until an execute
      // succeeds.
      if ( strQueryName.equals("CENOPE_QRY_REF_NODE_BY_MODULO") )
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
         // Releases the previous statement, its ResultSet and any pool connection before new
         // arguments are taken.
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
      // Reset so this call's messages start empty.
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
      // Cleared even if close threw, so the same statement is not closed twice.
      ps = null;
      // closeConnections overwrites strError, so the statement's message is kept here and prefixed
      // afterwards; a failure in either step raises one SQLException holding both.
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
      // One block for the one query; any other count fails with code 6 before a connection is
      // taken.
      if ( vArguments.size() != 1 )
      {
         throw new GcqsQuerySystemException(6,
                                            "Arguments blocks and number queries do not match");
      }
      if ( !openConnections() )
      {
         throw new java.sql.SQLException(strError);
      }

      // The connection is already open at this point, so failures below leave it held until the
      // next closeStatements.
      Vector vQueryArgument = (Vector)(vArguments.get(0));

      // All three arrays must be present; a block of two or four entries gives code 1.
      if ( vQueryArgument.size() != 3 )
      {
         throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      }

      // Chooses the code for a failed cast. The flag is set before each array cast, so a non-array
      // entry reports code 11 ("An array value was expected"); a ClassCastException raised before
      // the flag is first set reports 12.
      boolean bArrayExpected = false;

      try
      {
         // In Oracle the inner WHERE on COD_TIPO_ELEMENTO filters after the CONNECT BY walk, so
         // rows of other types still link parents to deeper children. DISTINCT removes repeats,
         // for example an element linked to two of the given module ids.
         PatternTemplateSQL ptSQL = new  PatternTemplateSQL("SELECT distinct(ELEM.ID_SECUENCIAL_ELEMENTOS),   \t ELEM.COD_FUNCIONAL,   \t ELEM.NOM_FUNCIONAL   FROM CENOPE_BDI_REL_MOD_INST REL,   \t ( SELECT ID_SECUENCIAL_ELEMENTOS,   \t \t\t COD_FUNCIONAL,   \t\t\t NOM_FUNCIONAL   \t FROM CENBDE_ELEMENTOS   \t WHERE COD_TIPO_ELEMENTO IN (? )   \t START WITH ID_SECUENCIAL_ELEMENTOS IN (? )   \t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) ELEM   WHERE REL.ID_COMUN_MODULOS IN (? )   \t AND REL.ID_BDI_INST = ELEM.ID_SECUENCIAL_ELEMENTOS");

         bArrayExpected = true;

         // An empty array is rejected with code 19 before it reaches the template; for example the
         // block [["T1"], [], ["5"]] fails on its second entry.
         if ( ((String[])(vQueryArgument.get(0))).length == 0 )
         {
            throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
         }
         ptSQL.setArgumentArray(0,(String[])(vQueryArgument.get(0)),0);

         bArrayExpected = true;

         if ( ((String[])(vQueryArgument.get(1))).length == 0 )
         {
            throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
         }
         ptSQL.setArgumentArray(1,(String[])(vQueryArgument.get(1)),1);

         bArrayExpected = true;

         if ( ((String[])(vQueryArgument.get(2))).length == 0 )
         {
            throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
         }
         ptSQL.setArgumentArray(2,(String[])(vQueryArgument.get(2)),1);

         try
         {
            // The result set type comes from nBrowseMode; concurrency is read-only.
            ps =
               conndbcenope.prepareStatement(ptSQL.getCompleteForm(),
                                             nBrowseMode,
                                             ResultSet.CONCUR_READ_ONLY);
            ps.setMaxRows(0);
         }
         catch (NotEnoughArgumentsException neaex)
         {
            // A template that cannot be completed becomes an SQLException, which execute reports
            // as code -1.
            throw new java.sql.SQLException(neaex.toString());
         }
      }

      catch(ClassCastException ex)
      {
         // The message text follows the same flag as the code.
         throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12),
                                            (bArrayExpected ? "An array value" : "A primitive value") +
                                            " was expected");
      }
   }

   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();

      // With a supplied connection nothing is borrowed and the result is always true.
      if ( !bSetConnection )
      {
         try
         {
            // A still-held pool connection is reused instead of borrowing another.
            if ( conndbcenope == null )
            {
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_REF_NODE_BY_MODULO");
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

      // Only pool connections are returned; the field is cleared even when freeing throws, and a
      // supplied connection stays open.
      if ( !bSetConnection )
      {
         try
         {
            if ( conndbcenope != null )
            {
               refPool.freeConnection("dbcenope", "CENOPE_MET_REF_NODE_BY_MODULO", conndbcenope);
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

         //********************************************************************
         // Executes the query and stores the ResultSet
         //********************************************************************
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0,"CENOPE_QRY_REF_NODE_BY_MODULO");
         // No values are bound here; prepare already placed all three lists into the SQL text.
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
         // SQL failures on execution map to code -1 and any other exception maps to -2.
         throw new GcqsQuerySystemException(-1,
                                            sqlex.toString());
      }
      catch(Exception ex)
      {
         throw new GcqsQuerySystemException(-2,
                                            ex.toString());
      }
   }


}
