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

/**
*  CENOPE_MET_DEGE_INFORMACION
*  TITLE:  Métodos para recuperar la información general de una intervención (hoja resumen)
*/

public class CENOPE_MET_DEGE_INFORMACION implements IExecutorMethod
{

//
// Instance data:
//

   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   private boolean bSetConnection = false;
   private String strLanguageUser = null;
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
      strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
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
      if (strQueryName.equals("CENOPE_QRY_DEGE_INF_GENERAL"))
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



  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    if (vArguments.size() != 1) {		// The argument list in type Vector should have a size matching the number of queries.
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
      throw new SQLException(strError);
    }
    String sQuery = "SELECT   A.ID_DEGE_DESCARGO ,   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,   A.ID_DEGE_ESTADO ,   A.COD_USU_SOLICITUD ,   E.DESCRIPCION ,   A.COD_NODO_ASOCIADO AS COD_CENTRAL ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL ,   FEC_HOR_INI_TS AS FEC_HOR_INI ,   FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT ,   FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT ,   FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV ,   FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV ,   DECODE ( FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS ,   DECODE ( FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS ,   COD_REPOS ,   NUM_MIN_REP_EMERG ,   A.ID_INGE_REL_MOTIVO_TIPOGR ,   G.COD_MOTIVOS ,   (CENBDT_TRASLATE_VIEWID('O1I', 'DES', G.COD_MOTIVOS, 'LAN_i18N')) AS DES_CORT_MOTIVOS ,   IND_MODIFICABLE ,   A.OPTIMIST_LOCK ,   G.COD_TIPO_GRUPO ,   A.DES_TRABAJO_A_REALIZAR ,   B.DES_COMENTARIO AS DES_COMENTARIO ,   B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO,   A.ID_CAUSA,   CENBDT_TRASLATE_TEXT (J.DESCRIPCION,'LAN_i18N') AS DES_CAUSA,   A.COD_MOTIVACION AS COD_MOTIVACION,   A.DIFERIDO,   A.ORIGEN AS ORIGEN,   A.NOTA_EJERCICIO AS NOTA,   A.FEC_NOTA_TS AS FEC_NOTA,   A.COD_CLASE_TRAB,   A.COD_TIPO_TRAB,   A.RECURSO_EXT,   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA,   A.cod_naturaleza,   A.cod_tipo_intervencion,   A.cod_caracterizacion,   A.COD_REPOS_EMERG   FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_COMENTARIOS B ,   CENOPE_DEGE_REL_EST_DESC C ,   CENBDT_V_USUARIOS E ,   CENOPE_INGE_REL_MOTIVO_TIPOGR G ,   CENBDT_V_DEGE_INGE_MOTIVOS H,   CENOPE_COMUN_CAUSA J   WHERE   A.ID_DEGE_DESCARGO = ?   AND A.COD_USU_SOLICITUD = E.CODIGO (+)   AND A.ID_INGE_REL_MOTIVO_TIPOGR = G.ID_INGE_REL_MOTIVO_TIPOGR ( + )   AND G.COD_MOTIVOS = H.COD_MOTIVOS ( + )   AND A.ID_DEGE_DESCARGO = C.ID_DEGE_DESCARGO   AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   AND B.ID_DEGE_COMENTARIO = C.ID_DEGE_COMENTARIO   AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO   AND C.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS ) FROM CENOPE_DEGE_REL_EST_DESC D WHERE D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND D.ID_DEGE_ESTADO = A.ID_DEGE_ESTADO)   AND A.ID_CAUSA = J.ID_CAUSA ( + )";
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
    psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode ,ResultSet.CONCUR_READ_ONLY);
    psQuery.setMaxRows(0);
  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {

    if (aOldPattern.equals(""))
    {
      /** a blank pattern has been specified */
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    //  startIdx and idxOld delimit various chunks of aInput; these
    //  chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      //  grab a part of aInput which does not include aOldPattern
      result.append(aInput.substring(startIdx, idxOld));
      //  add aNewPattern to take place of aOldPattern
      result.append(aNewPattern);
      //  reset the startIdx to just after the current match, to see
      //  if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    // the final chunk will go to the end of aInput
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

//
// Instance methods (private):
//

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
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_INFORMACION");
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
            	refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_INFORMACION", conndbcenope);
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
           Vector vQueryArgument = (Vector)(vArguments.get(0));
           if (vQueryArgument.size() != 1) // The argument list in type Vector should have a size matching the number of arguments.
           {
              throw new GcqsQuerySystemException(1, "Invalid number of arguments");
           }
           // Argument 0 in array for query 0, length = 1, elements = "?"
           psQuery.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

           // Build the ResultSet vector of vectors for query 0,
           //    ResultSet[0][0] = Name of the query
           //    ResultSet[0][1] = ResultSet returned by the query

           Vector vResultSetQuery = new Vector(2);
           vResultSetQuery.add(0, "CENOPE_QRY_DEGE_INF_GENERAL");
           vResultSetQuery.add(1, psQuery.executeQuery());
           vResultSetAux.add(0, vResultSetQuery);
           vResultSet = vResultSetAux;

           return true;
      }
      catch (SQLException sqlex)
      {
         throw new GcqsQuerySystemException(-1,sqlex.toString());
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch (Exception ex)
      {
         throw new GcqsQuerySystemException(-2, ex.toString());
      }
   }
}
