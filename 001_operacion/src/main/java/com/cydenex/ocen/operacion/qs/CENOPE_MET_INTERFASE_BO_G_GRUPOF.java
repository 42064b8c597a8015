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

/**
 * Executor for one fixed query with no parameters, run on the "dbcenope" pool. Usual order: init,
 * optionally setConnection, execute, getResultSet, then closeStatements.
 */
public class CENOPE_MET_INTERFASE_BO_G_GRUPOF implements IExecutorMethod 
{
   /**
    * Error message.
    */
   private String strError = null;
   /**
    * Name of the method to be invoked.
    */
   private String strMethodName = null;
   /**
    * Arguments sent by the user
    */
   private Vector vArguments = null;
   /**
    * Result set
    */
   private Vector vResultSet = null;
   /**
    * If the connection has been inyected from outside
    */
   private boolean bSetConnection = false;

   private java.sql.PreparedStatement preparedStatement = null;

   private Pool refPool = Pool.getInstance();

   private Connection conndbcenope = null;

   /**
    * Constructor
    */
   public CENOPE_MET_INTERFASE_BO_G_GRUPOF() {}

   /**
    * Initializes the object
    */
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
                    String strLanguage, String strCountry )
   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   /**
    * It allows to set the connection from outside, so avoiding to take a connection from the pool. In this
    * situation, the caller program is responsible for closing the connection.
    */
   public void setConnection(Connection conn)
   {
      if (conn != null)
      {
         // Return any pooled connection first. Once bSetConnection is true, closeConnections never
         // frees a connection, and nothing clears the flag.
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   /**
    * It contains, for each query (in order) a numeric value with the maximum number of records to be returned.
    * A value of 0 means no maximum.
    */
   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);

      vMaxNumberOfRecords.add(0, new Integer(0));

      return vMaxNumberOfRecords;
   }

   /**
    * It returns the result set of a query which is specified by name.
    * To be invoked after the queries have been executed with success.
    *
    * @param strQueryName Name of the query that generated the result set
    * @return The specified result set
    * @throws NameNotFoundException If there is no query with that name
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      // Only this exact name is accepted. Before a successful execute, vResultSet is null and this
      // line throws NullPointerException.
      if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_GRUPOF"))
         return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

      throw new NameNotFoundException(13, strQueryName);
   }

   /**
    * It prepares and executes the queries with the default browse mode.
    *
    * @return If the queries have been executed successfully or not
    * @throws GcqsQuerySystemException If there is an internal error in the query system
    */
   public boolean execute() throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * It prepares and executes the queries.
    *
    * @param nBrowseMode Execution mode
    * @return If the queries have been executed successfully or not
    * @throws GcqsQuerySystemException If there is an internal error in the query system
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      boolean bExecute = false;

      try
      {
         closeStatements();
         prepare(nBrowseMode);
         bExecute = executeQuerys();
      }
      catch (GcqsQuerySystemException ex)
      {
         // Rethrown unchanged so its own error code survives; only SQLException is wrapped with
         // code -1.
         throw ex;
      }
      catch (SQLException ex)
      {
         throw new GcqsQuerySystemException(-1, ex.toString());
      }

      return bExecute;
   }

   /**
    * It executes the queries overwriting the method name and the arguments, with the default browse mode.
    *
    * @param strMethod Method name
    * @param vArgumentsParam User arguments
    * @return If the queries have been executed successfully or not
    * @throws GcqsQuerySystemException If there is an internal error in the query system
    */
   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * It closes the current statement, prepares the queries again and executes them, overwriting the method
    * name and the arguments.
    *
    * @param strMethod Method name
    * @param vArgumentsParam User arguments
    * @param nBrowseMode Execution mode
    * @return If the queries have been executed successfully or not
    * @throws GcqsQuerySystemException If there is an internal error in the query system
    */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
      boolean bExecute = false;

      try
      {
         // Releases the previous statement and the pooled connection; prepare then takes a fresh
         // connection.
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;

         prepare(nBrowseMode);

         bExecute = executeQuerys();
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch (SQLException ex)
      {
         throw new GcqsQuerySystemException(-1, ex.toString());
      }

      return bExecute;
   }

   /**
    * It returns the results of the last execution.
    *
    * @return A vector with, for each query, a vector holding the query name and its result set
    */
   public Vector getResults()
   {
      return vResultSet;
   }

   /**
    * It closes the statement used in the pending query and the connection to the database.
    *
    * @throws SQLException Any error occurred while closing the different objects
    */
   public void closeStatements() throws SQLException
   {
      strError = new String();
      boolean bError = false;

      try
      {
         if (preparedStatement != null)
            preparedStatement.close();
      }
      catch (SQLException sqlex)
      {
         strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                    ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      // Cleared even when close failed, so a later call does not try to close it again.
      preparedStatement = null;

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk)
         throw new SQLException(strError);
   }

   /**
    * It prepares the queries with all conditions and parameters to be ready to get executed
    *
    * @param nBrowseMode Execution mode
    * @throws SQLException Any occurred error in the statement
    * @throws GcqsQuerySystemException When the argument structure doesn't match with the one defined
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {

      // Exactly one argument block is allowed, because this executor runs a single query. This is
      // checked before any connection is taken.
      if (vArguments.size() != 1)
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

      if (!openConnections())
         throw new SQLException(strError);

      Vector vQueryArgument = (Vector) vArguments.get(0);
      // The query takes no parameters, so the block must be empty. This check runs after the
      // connection is opened, so a failure here keeps a pooled connection until closeStatements.
      if (vQueryArgument.size() != 0)
         throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      boolean bArrayExpected = false;

      try
      {
         PatternTemplateSQL ptSQL = null;


         // Each row is a single text column: element id, characteristic value and update time,
         // separated by tabs (CHR(9)). CHR(58) is a colon, so the time reads YYYYMMDDHH24:MI:SS.
         // Elements come from the subtree rooted at the id stored under cod_clave 4003, walked
         // from cod_funcional down to cod_funcional_padre. Oracle applies the cod_clave 4007 type
         // filter after the walk, so elements of other types still connect the tree. Each
         // cod_clave lookup must match exactly one row, or Oracle raises an error. The window runs
         // from midnight N days back to today's midnight, with N read from cod_clave 79. With N =
         // 7 it covers the seven days before today plus the instant of today's midnight; later
         // updates from today are excluded.
         ptSQL = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||c.valor_caracteristica|| CHR(9) ||" +
            "TO_CHAR (c.FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || " +
            "'MI' || CHR ( 58 ) || 'SS' ) " +
               "from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b , " +
               "(select id_secuencial_elementos, id_secuencial_inventario from cenbde_elementos a " +
                "where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) " +
                "start with id_secuencial_elementos = (select codigo as filiera_geo from cenbdt_REF_cod_param where cod_clave = 4003) " +
                "connect by prior cod_funcional = cod_funcional_padre ) a " +
            "where b.id_secuencial_inventario = a.id_secuencial_inventario " +
            "and id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) " +
            "and b.id_valor_carac_tipo = c.id_valor_carac_tipo " +
            "and c.fec_hor_act between trunc(sysdate, 'DD') - " +
                "( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

         try
         {
            // The template has no parameters, but getCompleteForm still declares
            // NotEnoughArgumentsException. It is converted to SQLException so that callers see
            // code -1.
            preparedStatement = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

            // In JDBC, zero means no row limit; this matches the single 0 from
            // getMaxNumberOfRecords.
            preparedStatement.setMaxRows(0);
         }
         catch (NotEnoughArgumentsException neaex)
         {
            throw new SQLException(neaex.toString());
         }
      }
      catch (ClassCastException ex)
      {
         throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
      }
   }

   /**
    * It opens the database connections necessaries.
    * A possible Exception thrown is detailed like an error message.
    *
    * @return If the execution has been done properly or not.
    */
   private boolean openConnections()
   {
      boolean bOk = true;

      strError = new String();

      if (!bSetConnection)
      {
         try
         {
            // Reuses a connection kept from an earlier run. The same pool name and class name are
            // passed to freeConnection.
            if (conndbcenope == null)
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRUPOF");
         }
         catch (Exception excp)
         {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }

      return bOk;
   }

   /**
    * It returns the pooled database connection, unless it was set from outside.
    * A possible Exception thrown is detailed like an error message.
    *
    * @return If the execution has been done properly or not.
    */
   private boolean closeConnections()
   {
      boolean bOk = true;

      strError = new String();

      if (!bSetConnection)
      {
         try
         {
            if (conndbcenope != null)
               refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRUPOF", conndbcenope);
         }
         catch (Exception excp)
         {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         // Dropped even when freeConnection failed, so the next openConnections asks the pool for
         // a new one.
         conndbcenope = null;
      }

      return bOk;
    }

   /**
    * It executes all queries and generates each result set if it is needed.
    *
    * @return If the execution has been done properly or not.
    * @throws GcqsQuerySystemException An exception occurred when executed (SQLException) or any other happened
    */
   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      boolean bOk = false;

      try
      {
         Vector vResultSetAux = new Vector(1);
         Vector vResultSetQuery = null;

         vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_G_GRUPOF");
         // Layout: one entry per query, each holding [query name, ResultSet]. getResultSet reads
         // index 1 of entry 0.
         vResultSetQuery.add(1, preparedStatement.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);

         // Replaced only after executeQuery succeeds, so a failed run leaves the earlier results
         // in place.
         vResultSet = vResultSetAux;
         bOk = true;
      }
      catch (SQLException sqlex)
      {
         throw new GcqsQuerySystemException(-1, sqlex.toString());
      }
      catch (Exception ex)
      {
         // Code -1 marks SQL errors and -2 anything else, such as a null statement when prepare
         // has not run.
         throw new GcqsQuerySystemException(-2, ex.toString());
      }

      return bOk;
   }
}
