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
*  CENOPE_MET_DEGE_INFORME_INTERVENCIONES
*  TITLE:  Métodos para recuperar el seguimiento de los cambios de una intervención
*/

public class CENOPE_MET_DEGE_INFORME_INTERVENCIONES implements IExecutorMethod
{

//
// Instance data:
//

   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   private boolean bSetConnection = false;
   private PreparedStatement psQuery = null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;

   /**
    *
    * @param strMethod String
    * @param vArgumentValues Vector
    * @param lUserId long
    * @param strUserName String
    * @param lProfileId long
    * @param strLanguage String
    * @param strCountry String
    */


    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

/**
 *  Assign a database connection to be used in the execution process.
 *  @param  conn Database connection.
 */
   public void setConnection(Connection conn)
   {
      if (conn != null)
      {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

/**
 *  Get the maximum number of records to be retrieved from the database.
 *  @return Vector with the different maximum numbers.
 */
   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

/**
 *  Returns the ResultSet, opened on the database, that corresponds to the input query name.
 *  @return ResultSet
 *  @param String with the query name.
 *  @throws NameNotFoundException
 */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      if (strQueryName.equals("CENOPE_QRY_DEGE_INFORME_ACOMPANHAMENTO"))
      {
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      }
      else
      {
         throw new NameNotFoundException(13, strQueryName);
      }
   }

 // Execute the query statements.

   public boolean execute() throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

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
         throw new GcqsQuerySystemException(-1,ex.toString());
      }
   }

   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
      	 closeStatements();
         strMethodName=strMethod;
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
         throw new GcqsQuerySystemException(-1,ex.toString());
      }
   }

/**
 *  Get a Vector with the results of each query.
 *  @return Vector with the result of each query.
 */
   public Vector getResults()
   {
      return vResultSet;
   }

/**
 *  This method closes all the imported data sets JDBC statements on the database server.
 */
   public void closeStatements() throws SQLException
   {
      strError = new String();
      boolean bError=false;

      try
      {
         if (psQuery != null)
         {
            psQuery.close();
         }
      }
      catch (SQLException sqlex)
      {
          strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
      }

      psQuery = null;

      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (!bError &&  bConnOk)
      {
         return;
      }

      throw new SQLException(strError);
   }



//
// Instance methods (private):
//

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
   	   if (vArguments.size() != 1) // The argument list in type Vector should have a size matching the number of queries.
      {
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      }

      if  (!openConnections())
      {
         throw new SQLException(strError);
      }

      Vector queryArgument = (Vector)(vArguments.get(0));
      if (queryArgument.size() != 1) // The argument list in type Vector should have a size matching the number of arguments.
      {
         throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }

      boolean isArrayExpected = false;

      try
      {
         // Query 0 : CENOPE_QRY_DEGE_INFORME_ACOMPANHAMENTO
         PatternTemplateSQL pts = new PatternTemplateSQL("select * from (   select   DATOS.TIPO,   DATOS.FECHA,   DATOS.USUARIO,   DATOS.ESTADO_ACTUAL,   DATOS.ESTADO_ANTERIOR,   decode ((substr((DATOS.COMENTARIO),LENGTH(DATOS.COMENTARIO)-3,LENGTH(DATOS.COMENTARIO))), ' || ' , substr((DATOS.COMENTARIO),1,length(DATOS.COMENTARIO)-4), (DATOS.COMENTARIO)) as comentario   from   (select   (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Modificacion') as TIPO,   D.FEC_HOR_CAMBIO_TS as FECHA,   (select name from gcss_user where user_id = D.cod_usu_cambio) AS USUARIO,   '' AS ESTADO_ACTUAL,   '' AS ESTADO_ANTERIOR,   decode (D.cambio_trabajo, 1, des_trabajo_a_realizar || ' || ') ||   decode (D.cambio_datos_ejec, 1 , (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Datos_Ejecucion') || ' || ') ||   decode (D.cambio_datos_ons, 1 , (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Datos_ONS') || ' || ') ||   decode (D.cambio_causa, 1 , (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Causa')) as COMENTARIO   from    cenope_dege_cambios_desc D   where    D.id_dege_descargo = ?   AND   (D.cambio_trabajo = 1 or D.cambio_datos_ejec = 1 or D.cambio_datos_ons = 1 or D.cambio_causa = 1)) DATOS    UNION   select    (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Modificacion') as TIPO,    FEC_HOR_ESTADO_TS AS FECHA,    (select name from gcss_user where user_id = est.cod_usuario) as usuario,    (select des_estado from cenope_dege_estados_gen where id_dege_estado = est.id_dege_estado) as estado_actual,    (select des_estado from cenope_dege_estados_gen where id_dege_estado = (select R.id_dege_estado from cenope_dege_rel_est_desc R where R.id_dege_rel_esta_desc = (select max(rel.ID_DEGE_REL_ESTA_DESC) from cenope_dege_rel_est_desc rel where rel.ID_DEGE_DESCARGO = est.id_dege_descargo and rel.id_dege_rel_esta_desc < est.id_dege_rel_esta_desc))) as estado_anterior,    (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Estado') as COMENTARIO   from    cenope_dege_rel_est_desc est   where    est.id_dege_descargo = ?    AND    est.id_dege_rel_esta_desc > (select min (rel.ID_DEGE_REL_ESTA_DESC) from cenope_dege_rel_est_desc rel where rel.ID_DEGE_DESCARGO = est.id_dege_descargo)   ) order by fecha asc, tipo asc");

         // Arguments block (aArguments[0]) for query 0, length = 1: ID of CENOPE_DEGE_DESCARGOS, used for both placeholders
         isArrayExpected = false;
         pts.setArgument(0, (String)queryArgument.get(0), 1);

         isArrayExpected = false;
         pts.setArgument(1, (String)queryArgument.get(0), 1);

         try
         {
            psQuery = conndbcenope.prepareStatement(pts.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            psQuery.setMaxRows(0);
         }
         catch (NotEnoughArgumentsException neaex)
         {
            throw new SQLException(neaex.toString());
         }
      }
      catch (ClassCastException ex)
      {
         throw new GcqsQuerySystemException(isArrayExpected ? 11 : 12, (isArrayExpected ? "An array value" : "A primitive value") + " was expected");
      }
   }

/**
 *  Opens a database connection to the CEN subschema, except if setConnection was used.
 *  @return boolean indicating if there has been an error while opening the connection to the CEN subschema.
 */
   private boolean openConnections()
   {
      boolean bOk = true;

      strError = new String();

      if  (!bSetConnection)
      {
         try
         {
            if (conndbcenope==null)
            {
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_INFORME_INTERVENCIONES");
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
 *  Closes all the database connections to the CEN subschema, except if setConnection was used.
 *  @return boolean indicating if there has been an error while closing the connection to the CEN subschema.
 */
   private boolean closeConnections()
   {
      boolean bOk = true;

      strError = new String();

      if  (!bSetConnection)
      {
         try
         {
            if (conndbcenope != null)
            {
            	refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_INFORME_INTERVENCIONES", conndbcenope);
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

/**
 *  Executes the query statement.
 *  @return boolean indicating if there has been an error while executing the queries.
 */
   private boolean executeQuerys() throws GcqsQuerySystemException
   {
     try
     {
       Vector vResultSetAux = new Vector(1);
       Vector vResultSetQuery;

       // Build the ResultSet vector of vectors for query 0,
       //    ResultSet[0][0] = Name of the query
       //    ResultSet[0][1] = ResultSet returned by the query
       vResultSetQuery = new Vector(2);
       vResultSetQuery.add(0,"CENOPE_QRY_DEGE_INFORME_ACOMPANHAMENTO");
       vResultSetQuery.add(1, psQuery.executeQuery());
       vResultSetAux.add(0, vResultSetQuery);

       vResultSet = vResultSetAux;

       return true;
     }
     catch (SQLException sqlex)
     {
       throw new GcqsQuerySystemException(-1,sqlex.toString());
     }
     catch (Exception ex)
     {
       throw new GcqsQuerySystemException(-2, ex.toString());
     }
   }
}
