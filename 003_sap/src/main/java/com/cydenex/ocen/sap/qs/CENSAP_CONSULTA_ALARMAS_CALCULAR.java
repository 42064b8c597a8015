/*
 * Runs one fixed, parameterless, read-only query that pivots the active alarm limits into one row
 * per measure code, and keeps the open ResultSet for the caller. The caller supplies a method name
 * and an argument Vector through init or the three-argument execute, then calls execute. execute
 * closes any earlier statement and pooled connection, prepare takes a connection from the pool (or
 * uses one injected with setConnection) and prepares the SQL, and executeQuerys runs it and stores
 * the result. The ResultSet stays open in vResultSet until the next execute or closeStatements,
 * and getResultSet and getResults read it in between.
 */
package com.cydenex.ocen.sap.qs;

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
 * All fields below are per-instance mutable state shared by the execute, close and lookup methods
 * without synchronization.
 */
public class CENSAP_CONSULTA_ALARMAS_CALCULAR implements IExecutorMethod
{
   /**
    * Collects error text. closeStatements, openConnections and closeConnections each reset it to
    * empty before appending, so it only describes the most recent attempt.
    */
   private String strError = null;

   private String strMethodName = null;

   /**
    * The outer Vector must hold exactly one block, which prepare checks. That block must be an
    * empty Vector, which executeQuerys checks, because the SQL has no bind parameters.
    */
   private Vector vArguments = null;

   /**
    * After a successful run this holds one entry: a two-element Vector with the query name at
    * index 0 and the open ResultSet at index 1.
    */
   private Vector vResultSet = null;

   /**
    * Becomes true once a caller injects a connection and is never reset in this class. From then
    * on the pool is neither asked for a connection nor given one back.
    */
   private boolean bSetConnection = false;

   /**
    * Closing this statement in closeStatements also closes the ResultSet it produced, as JDBC
    * defines for statements.
    */
   private PreparedStatement ps0 = null;
                                                             /**
                                                              * Connections are borrowed and returned under the
                                                              * pool name "dbcensap", with this class name as the
                                                              * second argument.
                                                              */
                                                             private Pool refPool = Pool.getInstance();
                                                             /**
                                                              * Null whenever no pooled connection is held.
                                                              * openConnections fills it lazily, and
                                                              * closeConnections returns and clears it unless the
                                                              * connection was injected.
                                                              */
                                                             private Connection conndbcensap = null;

   /**
    * Only the method name and arguments are kept; the user, profile, language and country values
    * are not used here.
    */
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   /**
    * A null connection is ignored. Otherwise the pooled connection is released while
    * bSetConnection is still false, so it really goes back to the pool. Setting the flag first
    * would skip that release and keep the pooled connection forever.
    */
   public void setConnection(Connection conn)
   {
      if (conn != null)
      {
         closeConnections();
         conndbcensap = conn;
         bSetConnection = true;
      }
   }

   /**
    * Reports one limit of 0 for the single query, the same value prepare passes to setMaxRows,
    * which JDBC treats as no limit.
    */
   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   /**
    * Only this class's own query name is recognized, and any other name raises
    * NameNotFoundException with code 13. Call this only after a successful execute, because
    * vResultSet stays null until then.
    */
   public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      if (strQueryName.equals("CENSAP_CONSULTA_ALARMAS_CALCULAR"))
      {
         return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
      }
      else
      {
         throw new NameNotFoundException(13L, strQueryName);
      }
   }

   /**
    * Defaults to a forward-only cursor.
    */
   public boolean execute() throws GcqsQuerySystemException
   {
      return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * Closing first releases the previous statement and pooled connection before a new one is
    * borrowed. The browse mode becomes the ResultSet type passed to prepareStatement.
    * SQLExceptions from closing or preparing are wrapped with code -1, while framework exceptions
    * pass through unchanged.
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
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

   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * The method name and arguments are replaced only after closeStatements succeeds, so a failed
    * close leaves the earlier values stored.
    */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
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

   /**
    * Returns the stored Vector itself. The ResultSet inside still belongs to this object and is
    * closed by its next execute or closeStatements.
    */
   public Vector getResults()
   {
      return vResultSet;
   }

   /**
    * Closes the statement and then releases the connection, and throws one SQLException carrying
    * the messages of both steps if either failed. ps0 is nulled even when close fails, so the
    * statement is not closed a second time.
    */
   public void closeStatements() throws SQLException
   {
      strError = new String();
      boolean bError = false;

      try
      {
         if (ps0 != null)
         {
            ps0.close();
         }
      }
      catch (SQLException sqlex)
      {
         strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                     ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      ps0 = null;

      // closeConnections resets strError, so the statement message is saved here and prepended
      // afterwards. For example, a failed statement close followed by a clean release ends up with
      // just the statement message.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || (!bConnOk))
      {
         throw new SQLException(strError);
      }
   }

   /**
    * Checks the block count, borrows a connection, then prepares the SQL without running it. If
    * the pool fails, the text strError holds becomes the SQLException message.
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      if (vArguments.size() != 1)
      {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      }

      if (!openConnections())
      {
         throw new SQLException(strError);
      }

   // The inner query joins each limit to its alarm type, keeps active types ('S') with a non-null
   // limit, and pivots per COD_MEDIDA with MAX(DECODE). A limit lands in a column only when the
   // two concatenated flags match, so LIM_SUP needs F_MAYOR and F_VALOR_ACTUAL both 'S', and
   // LIM_FOR_BOL needs F_MAYOR and F_MENOR both 'N'. For example, one such 'SS' type with limit 5
   // gives LIM_SUP=5 and its code in LIM_SUP_CODE, with the other columns null. The outer scalar
   // subqueries need at most one CENSAP_ALARMAS_VAR_MED row per measure, or Oracle rejects the
   // query.
   String sQuery0 = "SELECT COD_MEDIDA " +
                    ",   LIM_SUP " +
                    ",   LIM_SUP_CODE " +
                    ",   LIM_INF " +
                    ",   LIM_INF_CODE " +
                    ",   ANT_SUP " +
                    ",   ANT_SUP_CODE " +
                    ",   ANT_INF " +
                    ",   ANT_INF_CODE " +
                    ",   MED_SUP " +
                    ",   MED_SUP_CODE " +
                    ",   MED_INF " +
                    ",   MED_INF_CODE " +
                    ",   VAR_SUP " +
                    ",   VAR_SUP_CODE " +
                    ",   VAR_INF " +
                    ",   VAR_INF_CODE " +
                    ",   LIM_FOR_BOL " +
                    ",   LIM_FOR_BOL_CODE" +
                    ",   ( SELECT COD_FOR FROM CENSAP_ALARMAS_VAR_MED WHERE COD_MEDIDA = MED.COD_MEDIDA ) AS COD_FOR " +
                    ",    ( SELECT COD_MEDIDA_COTA FROM CENSAP_ALARMAS_VAR_MED WHERE COD_MEDIDA = MED.COD_MEDIDA ) AS COD_MEDIDA_COTA " +
                    ",    ( SELECT FECHA_INICIAL FROM CENSAP_ALARMAS_VAR_MED WHERE COD_MEDIDA = MED.COD_MEDIDA ) AS COD_FOR " +
                    ",    ( SELECT DES_IDI_SQL FROM CENBDT_FOR WHERE COD_FOR = ( SELECT COD_FOR FROM CENSAP_ALARMAS_VAR_MED WHERE COD_MEDIDA = MED.COD_MEDIDA ) ) AS DESC_SQL_FOR " +
                    "  FROM ( SELECT A.COD_MEDIDA " +
                    ",   MAX ( DECODE ( B.F_MAYOR||B.F_VALOR_ACTUAL , 'SS' , NVL ( A.LIMITE , 0 ) , NULL ) ) AS LIM_SUP " +
                    ",   MAX ( DECODE ( B.F_MAYOR||B.F_VALOR_ACTUAL , 'SS' , A.COD_TIPO_ALARMA , NULL ) ) AS LIM_SUP_CODE " +
                    ",   MAX ( DECODE ( B.F_MENOR||B.F_VALOR_ACTUAL , 'SS' , NVL ( A.LIMITE , 0 ) , NULL ) ) AS LIM_INF " +
                    ",   MAX ( DECODE ( B.F_MENOR||B.F_VALOR_ACTUAL , 'SS' , A.COD_TIPO_ALARMA , NULL ) ) AS LIM_INF_CODE " +
                    ",   MAX ( DECODE ( B.F_MAYOR||B.F_VALOR_ANTERIOR , 'SS' , NVL ( A.LIMITE , 0 ) , NULL ) ) AS ANT_SUP " +
                    ",   MAX ( DECODE ( B.F_MAYOR||B.F_VALOR_ANTERIOR , 'SS' , A.COD_TIPO_ALARMA , NULL ) ) AS ANT_SUP_CODE " +
                    ",   MAX ( DECODE ( B.F_MENOR||B.F_VALOR_ANTERIOR , 'SS' , NVL ( A.LIMITE , 0 ) , NULL ) ) AS ANT_INF " +
                    ",   MAX ( DECODE ( B.F_MENOR||B.F_VALOR_ANTERIOR , 'SS' , A.COD_TIPO_ALARMA , NULL ) ) AS ANT_INF_CODE " +
                    ",   MAX ( DECODE ( B.F_MAYOR||B.F_VALOR_MEDIA6 , 'SS' , NVL ( A.LIMITE , 0 ) , NULL ) ) AS MED_SUP " +
                    ",   MAX ( DECODE ( B.F_MAYOR||B.F_VALOR_MEDIA6 , 'SS' , A.COD_TIPO_ALARMA , NULL ) ) AS MED_SUP_CODE " +
                    ",   MAX ( DECODE ( B.F_MENOR||B.F_VALOR_MEDIA6 , 'SS' , NVL ( A.LIMITE , 0 ) , NULL ) ) AS MED_INF " +
                    ",   MAX ( DECODE ( B.F_MENOR||B.F_VALOR_MEDIA6 , 'SS' , A.COD_TIPO_ALARMA , NULL ) ) AS MED_INF_CODE " +
                    ",   MAX ( DECODE ( B.F_MAYOR||B.F_VALOR_VARIABLE , 'SS' , NVL ( A.LIMITE , 0 ) , NULL ) ) AS VAR_SUP " +
                    ",   MAX ( DECODE ( B.F_MAYOR||B.F_VALOR_VARIABLE , 'SS' , A.COD_TIPO_ALARMA , NULL ) ) AS VAR_SUP_CODE " +
                    ",   MAX ( DECODE ( B.F_MENOR||B.F_VALOR_VARIABLE , 'SS' , NVL ( A.LIMITE , 0 ) , NULL ) ) AS VAR_INF " +
                    ",   MAX ( DECODE ( B.F_MENOR||B.F_VALOR_VARIABLE , 'SS' , A.COD_TIPO_ALARMA , NULL ) ) AS VAR_INF_CODE " +
                    ",   MAX ( DECODE ( B.F_MAYOR||B.F_MENOR , 'NN' , NVL ( A.LIMITE , 0 ) , NULL ) ) AS LIM_FOR_BOL " +
                    ",   MAX ( DECODE ( B.F_MAYOR||B.F_MENOR , 'NN' , A.COD_TIPO_ALARMA , NULL ) ) AS LIM_FOR_BOL_CODE " +
                    "  FROM CENSAP_ALARMAS_MED A " +
                    ",    CENSAP_TIPO_ALARMA B " +
                    "  WHERE A.COD_TIPO_ALARMA = B.COD_TIPO_ALARMA " +
                    "   AND B.TIPO_ACTIVO = 'S' " +
                    "   AND A.LIMITE IS NOT NULL " +
                    "  GROUP BY COD_MEDIDA " +
                    "   ) MED " +
                    "    order by cod_medida";

      // No bind parameters exist, so executeQuerys can run the statement straight away. Rows are
      // ordered by cod_medida.
      ps0  = conndbcensap.prepareStatement(sQuery0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows(0); // No maximum counter


      }


   /**
    * With an injected connection this does nothing and returns true. Otherwise it borrows a
    * connection only when none is held, and reports a pool failure as false with the message in
    * strError instead of throwing.
    */
   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection) {

                                                                          try
                                                                          {
                                                                                  if (conndbcensap == null) {
                                                                                          conndbcensap = refPool.getConnection ("dbcensap", "CENSAP_CONSULTA_ALARMAS_CALCULAR");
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

   /**
    * The field is nulled even when freeing fails, so the next openConnections borrows a fresh
    * connection. An injected connection is left untouched.
    */
   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection) {

                                                                          try
                                                                          {
                                                                                  if (conndbcensap != null) {
                                                                                          refPool.freeConnection ("dbcensap", "CENSAP_CONSULTA_ALARMAS_CALCULAR", conndbcensap);
                                                                                  }

                                                                          }
                                                                          catch (Exception excp)
                                                                          {
                                                                                  strError += "Msg=" + excp.getMessage() + "\r\n";
                                                                                  bOk = false;
                                                                          }

                                                                       conndbcensap = null;

                                                       }
                                                                         return bOk;
     }

   /**
    * The single block must be empty; a block holding one value, for instance, fails with code 1.
    * vResultSet is replaced only after executeQuery succeeds. SQL errors map to -1 and other
    * runtime errors to -2.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
      {
         Vector vResultSetAux = new Vector(1);

         Vector vQueryArgument = (Vector) vArguments.get(0);

         if (vQueryArgument.size() != 0)
         {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }
   
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENSAP_CONSULTA_ALARMAS_CALCULAR");
         vResultSetQuery.add(1, ps0.executeQuery());
   
     
       vResultSetAux.add(0, vResultSetQuery);

         vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex)
      {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch (Exception ex)
      {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
} //CENSAP_CONSULTA_ALARMAS_CALCULAR
