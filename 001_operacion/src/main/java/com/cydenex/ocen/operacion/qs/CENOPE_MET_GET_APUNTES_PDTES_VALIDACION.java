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
 * Runs one fixed query listing entries pending user confirmation (PEND_CONF_USUA = 1) and exposes
 * its ResultSet under the name CENOPE_QRY_GET_APUNTES_PDTES_VALIDACION.
 */
public class CENOPE_MET_GET_APUNTES_PDTES_VALIDACION implements IExecutorMethod
{
   private String                 strError = null;
   private String                 strMethodName = null;
   private Vector                 vArguments = null;
   private Vector                 vResultSet = null;
   private boolean                bSetConnection = false;
   private PreparedStatement      ps = null;
   private Pool                   refPool = Pool.getInstance(); 


   private Connection             conndbcenope = null;


   /**
    * Initializes class
    * @param strMethod    method to execute
    * @param vArgumentValues Vector of Vectors of values to make the initialization before execution
    */
   public void init(String strMethod, Vector  vArgumentValues,
                    long lUserId, String strUserName, long lProfileId, String 	strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   /**
    * @see IExecutorMethod
    */
   public void setConnection(Connection conn)
   {
      // Any pooled connection is released first. From then on bSetConnection stays true, so this
      // object never opens or frees a connection again and the caller owns it.
      if (conn != null)
      {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   /**
    * Returns the maximum number of records for each query in query executor
    * @return        Vector, it contains the maximum number of records for each query
    */
   public Vector getMaxNumberOfRecords()
   {
      // One entry per query; 0 matches setMaxRows(0), which sets no row limit.
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   /**
    * Returns a result set buffered of a query
    * @param strQueryName      query name
    * @return                  <CODE>ResultSet</CODE>
    * @see                     NameNotFoundException
    */
   public ResultSet     getResultSet(String strQueryName) throws NameNotFoundException
   {
      // Valid only after a successful execute; before that vResultSet is null. Any other name
      // throws code 13.
      if (strQueryName.equals("CENOPE_QRY_GET_APUNTES_PDTES_VALIDACION"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      else
            throw new NameNotFoundException(13L, strQueryName);
   }


   //execute methods
   /**
    * Executes all the querys defined in method
    * @return        boolean       true if ok, rises a exception if not ok
    * @see           GcqsQuerySystemException
    */
   public boolean   execute() throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }
   /**
    * Executes all the querys defined in method
    * @param         nBrowseMode  allows to scan resultSet forward or backward
    * @return        true if ok, rises a exception if not ok
    * @see           GcqsQuerySystemException
    */
   public boolean   execute(int nBrowseMode) throws GcqsQuerySystemException
   {
     try
     {
        closeStatements();
        prepare(nBrowseMode);
        return executeQuerys();
     }
     catch(GcqsQuerySystemException ex)
     {
       throw ex;
     }
     catch(SQLException  ex)
     {
       throw new GcqsQuerySystemException(-1L, ex.toString());
     }

   }


   /**
    * Executes a method of the query system.
    * @param         strMethod Name of the method
    * @param         vArgumentsParam Argument values for the query
    * @return        true if it is ok, rises a exception if not ok
    * @see           GcqsQuerySystemException
    */
   public boolean   execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }
   /**
    * Executes a method of the query system.
    * @param         strMethod Name of the method
    * @param         vArgumentsParam Argument values for the query
    * @param         nBrowseMode allows to scan resulset backward and forward
    * @return        true if it is ok, rises a exception if not ok
    * @see           GcqsQuerySystemException
    */
   public boolean   execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
          // Releases the previous statement and pooled connection before re-preparing. If that
          // fails nothing runs and the SQLException becomes code -1.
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
      catch(SQLException  ex)
      {
        throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   /**
    * Returns all the results from the previous executed query
    * @return        Vector, format
    * Vector
    * <vectors, one vector for each query
    * <vector[0], query name
    * <vector[1], query results, the kind of value depends on query result
    */
   public Vector    getResults()
   {
      return vResultSet;
   }


      /**
    * Closes the statements of the method
    */
   public void closeStatements() throws SQLException
   {

      strError = new String();
      boolean bError = false;
      //PreparedStatements
	    try
	    {
	       if (ps != null)
		 ps.close();
	    }
	    catch(SQLException sqlex)
	    {
	       strError = strError +
			  "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState() + "\r\n";
	       bError = true;
	    }
	    // Cleared even when close fails, so a broken statement is not closed twice. The connection
	    // is still released after it.
	    ps = null;
	    String strStmtError = strError;
	    boolean bConnOk = closeConnections();
	    strError = strStmtError + strError;
	    if ((bError) || (!bConnOk))
	    {
	       throw new SQLException(strError);
	    }
   }
   
   
   private void     prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
     String sQuery = null;

     // Exactly one argument block is required, one per query; otherwise code 6.
     if (vArguments.size() != 1)
       throw new  GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");


     //open connections
     if (!openConnections())
       throw new SQLException(strError);
     //create statements
     sQuery = 
   "SELECT APU.COD_INSTALACION,   " +
   "\t APU.COD_EQUIPO_AFECTADO AS COD_EQUIPO, " +
   "   APU.ID_RELA_APUNTES,   " +
   "\t APU.ID_RELA_EV_ACT,    " +
   "\t APU.FEC_HOR_APUNTE,    " +
   "\t APU.DES_APUNTE AS DES_APUNTE,    " +
   "\t B.DES_NOMBRE_EV_ACT AS DES_DESCRIPCION ,    " +
   "\t C.DESCRIPCION AS COD_EQUIPO_AFECTADO,   " +
   "\t NVL ( (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = APU.COD_INSTALACION ) , '' ) " +
    "AS DES_INSTALACION ,    " +
   "\t APU.OPTIMIST_LOCK,   " +
   "\t APU.COD_TIPO_APUNTE,   " +
   "\t APU.IND_SMS,   " +
   "\t B.SMS AS GRUPO_SMS,   " +
   "\t (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(APU.COD_EQUIPO_AFECTADO )) AS DES_EQUIPO_AFECTADO   " +  
   "FROM CENOPE_RELA_APUNTES APU,   " +
   "\t CENBDT_V_USUARIOS C ,   " +
   "\t CENOPE_RELA_EV_ACT B,   " +
   "\t CENBDE_V_ELEMENTOS ELE   " +
   "WHERE   " +
   "\t APU.COD_INSTALACION = ELE.ID_SECUENCIAL_ELEMENTOS AND    "+
   "\t APU.PEND_CONF_USUA = 1 AND    "+
   "\t APU.COD_USUARIO = C.CODIGO (+) AND    "+
   "\t APU.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT AND    "+
   "\t (0 = ? OR APU.COD_USUARIO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE "+
   "WHERE MODULOS = 'OPE' AND GLOBAL_CTE = 'OPE_ID_USUARIO_SISTEMA_PARA_DEMONIO_OPERACION'))";


     // Parameter 1 drives the "0 = ?" switch: 0 returns every pending entry, any other value keeps
     // only entries whose COD_USUARIO equals the OPE_ID_USUARIO_SISTEMA_PARA_DEMONIO_OPERACION
     // setting. The join on ELE drops entries whose installation is not in CENBDE_V_ELEMENTOS,
     // while (+) keeps entries with no matching user. The raw equipment code comes back as
     // COD_EQUIPO; COD_EQUIPO_AFECTADO holds the user's DESCRIPCION. A non-numeric
     // COD_EQUIPO_AFECTADO makes TO_NUMBER fail the whole query.
     ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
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
	    // Takes a pooled connection only when none is held, so repeated prepares reuse it.
	    if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_APUNTES_PDTES_VALIDACION");

	    
	 }
	 catch(Exception excp)
	 {
	     strError = strError + "Msg=" + excp.getMessage() + "\r\n";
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
	      if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_GET_APUNTES_PDTES_VALIDACION", conndbcenope);
	   }
	   catch(Exception excp)
	   {
		   strError = strError + "Msg=" + excp.getMessage() + "\r\n";
		   bOk = false;
	   }

	   // Cleared even if freeing fails, so the next open takes a fresh connection from the pool.
	   conndbcenope = null;

	   
	}

	return bOk;
    }   
    
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
            int    nArg = 0;
            Vector vQueryArgument = null;
            try
            {
               Vector   vResultSetAux = new Vector(1);
               Vector   vResultSetQuery = null;
               //Querys
            vQueryArgument = (Vector)vArguments.get(nArg);
            // The block must hold exactly one value; otherwise code 1.
            if (vQueryArgument.size() != 1)
            {
               throw new   GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }

            // The value is parsed as a Double and truncated, so "2.7" binds 2 and "0" binds 0. A
            // non-numeric, null or non-String value ends as code -2.
            ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());   	    //execute query
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_APUNTES_PDTES_VALIDACION");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
      // Replaced only after executeQuery has succeeded.
      vResultSet = vResultSetAux;
      }
            catch(SQLException sqlex)
            {
              throw new GcqsQuerySystemException(-1L,
                sqlex.toString());
            }
            catch(GcqsQuerySystemException ex)
            {
              throw ex;
            }
            catch(Exception ex)
            {
              throw new GcqsQuerySystemException(-2L,
                ex.toString());
            }
            return true;
    }
   
}
