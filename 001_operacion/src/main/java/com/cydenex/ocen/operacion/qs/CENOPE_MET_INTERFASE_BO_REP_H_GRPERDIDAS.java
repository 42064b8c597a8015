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
 * Runs one fixed query that takes no parameters. The connection comes from the "dbcenope" pool
 * unless setConnection supplies one.
 */
public class CENOPE_MET_INTERFASE_BO_REP_H_GRPERDIDAS  implements IExecutorMethod
{
  //- Error message if open or close false
  private String strError = null;
  //- Method name to execute
  private String strMethodName = null;
  //- Arguments
  private Vector vArguments = null;
  //- Result set
  private Vector vResultSet = null;
  //- Connection encapsulated
  private boolean bSetConnection = false;
  //- Prepared Statements
  private PreparedStatement ps0 = null;
  //- These are the singleton pointers to the needed pools
  private Pool refPool = Pool.getInstance();
  /**
   * This class frees and clears this connection only while bSetConnection is false.
   */
  private Connection conndbcenope = null;
  
  /**
   * init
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


  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Frees any pooled connection first, because once the flag is set closeConnections no longer
      // returns it to the pool. A null argument is ignored, and the flag is never reset.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));    //- 0 = Dynamic size by default, and the 0th resultset

    return vMaxNumberOfRecords;
  }
  
  //- Note: vResultSet HAS TO BE a Vector of resultsets, and a resultset is also a Vector
  //- This object does not accept Strings as ResultSets, or the returned results are unexpected
  public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
  {
    //- The second parameter already possesses the resultset
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_GRPERDIDAS"))
        return (ResultSet)((Vector)vResultSet.get(0)).get(1);

    // Names are compared case-sensitively. The matching branch needs a prior successful execute,
    // because vResultSet is null until then.
    throw new NameNotFoundException(13L, strQueryName);
  }
  
  /**
   * execute
   *
   * @return boolean
   */
  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }



  /**
   * execute
   *
   * @param nTypeOfResultSetAccess int
   * @return boolean
   */
  public boolean execute(int nTypeOfResultSetAccess) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      //- Prepare and execute
      prepare(nTypeOfResultSetAccess);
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
   * execute
   *
   * @param strMethod String
   * @param vArguments Vector
   * @return boolean
   */
  public boolean execute(String strMethod, Vector vArguments) throws isf.util.GcqsQuerySystemException
  {
    return execute(strMethod, vArguments, ResultSet.TYPE_FORWARD_ONLY);
  }



  /**
   * execute
   *
   * @param strMethod String
   * @param vArguments Vector
   * @param nTypeOfResultSetAccess int
   * @return boolean
   */
  public boolean execute(String strMethod, Vector vArguments, int nTypeOfResultSetAccess) throws isf.util.GcqsQuerySystemException
  {
    // Closing also returns a pooled connection, so prepare takes a fresh one.
    try
    {
      //- Take off all of the statements
      closeStatements();
      strMethodName = strMethod;
      this.vArguments = vArguments;
      //- Prepare and execute
      prepare(nTypeOfResultSetAccess);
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
    return vResultSet;
  }

  /**
   * closeStatements
   *
   * @throws SQLException
   */
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
      if (ps0 != null)
        ps0.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    //- Drop the statement reference even if closing failed
    ps0 = null;

    //- The connections are closed even if an error occurred
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
       return;

    // The message comes from whichever step failed.
    throw new SQLException(strError);
  }



  /**
   * prepare
   *
   * @param nTypeOfResultSetAccess int
   * @throws SQLException
   */
  private void prepare(int nTypeOfResultSetAccess) throws SQLException, isf.util.GcqsQuerySystemException
  {
  
 
    // Exactly one argument block is allowed, and it must be empty because the query takes no
    // parameters. The block count is checked before a connection is taken.
    Vector vQueryArgument;
    //- The number of argument blocks must match the number of queries
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    //- Open connections, if false then this method will exit
    if (!openConnections())
      throw new SQLException(strError);

    
      //- Query 0 = CENOPE_QRY_INTERFASE_BO_REP_H_GRPERDIDAS
      //- Query arguments
      vQueryArgument = (Vector)vArguments.get(0);
      
      //- The number of query arguments must match the number of query parameters
      if (vQueryArgument.size() != 0)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      boolean bArrayExpected = false;
      try {
    // Each row is one tab-separated column: element id, function type, origin code, value,
    // timestamp. The function type comes from the disposition under config 4021, or else from one
    // characteristic of the type in parameter 4010. The mask gives six decimals, so 12.5 becomes
    // "12.500000" with the session's decimal character. Rows have FEC_HOR_ACT from midnight N days
    // back up to today's midnight, both ends included, with N taken from parameter 79. With N = 1
    // this is yesterday 00:00 to today 00:00.
    PatternTemplateSQL ptSQL0 = null;
    //- Create template form and set the arguments
    
    ptSQL0 = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4021 /* Param Asseto en Vigor Hidro*/ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) " +
   "|| chr(9) || " +
   "TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from " +
   //- From 1/2
   "(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from " +
   "cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b " +
   "where med.cod_config = 3655 /* Param Indicadores. P\u00e9rdidas por Grupo [Actual]per Gruppo */ " +
   "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional " +
   ") melem, " +
   //- From 2/2
   "cenbdm_medicion_s mc " +
   "where mc.COD_MEDIDA = melem.COD_MEDIDA " +
   "and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

    //- Except when executing... we just report to a higher point
    try
    {
      ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nTypeOfResultSetAccess, ResultSet.CONCUR_READ_ONLY);
      // Zero means no row limit.
      ps0.setMaxRows(0);

     
    }
    catch (NotEnoughArgumentsException neaex)
    {
      //- This exception should be never thrown in this moment
      throw new SQLException(neaex.toString());
    }
    //- For ClassCastException handling
    }
    catch (ClassCastException ex)
    {
      // bArrayExpected is never set to true here, so a cast failure reports code 12.
      throw new GcqsQuerySystemException((bArrayExpected) ? 11L : 12L, ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");
    }  
      
  }
  
 /**
  * openConnections
  *
  * @return boolean
  */
 private boolean openConnections()
 {
   boolean bOk = true;
   strError = new String();
   
   //- Open these connections only if it is not encapsulating a connection
   if (!bSetConnection)
   {
     //- Try to get the connection
     try
     {
       if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_GRPERDIDAS");
     }
     catch(Exception excp)
     {
       strError += "Msg=" + excp.getMessage() + "\r\n";
       bOk = false;
     }
   }

   return bOk;
 }

 
 /**
  * closeConnections
  *
  * @return boolean
  */
 private boolean closeConnections()
 {
   boolean bOk = true;
   // Resets the message, so text from an earlier step is lost.
   strError = "";

   //- Close these connections only if it is not encapsulating a connection
   if (!bSetConnection)
   {
     //- Try to free the connection
     try
     {
        if (conndbcenope != null)
           refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_GRPERDIDAS", conndbcenope);
     }
     catch (Exception excp)
     {
       strError += "Msg=" + excp.getMessage() + "\r\n";
       bOk = false;
     }
     // Cleared even if freeing failed, so the next open asks the pool again.
     conndbcenope = null;
   }

   return bOk;
 }
 
 /**
  * executeQuerys
  *
  * @return boolean
  */
 private boolean executeQuerys() throws GcqsQuerySystemException
 {
   try
   {
     //- Build a new results Vector instead of clearing the old one
     Vector vResultSetAux = new Vector(1);
     //- Add a new resultset
     Vector vResultSetQuery = null;

     //- Execute queries and put them into the corresponding Vectors

     //- Query 0
     vResultSetQuery = new Vector(2);
     vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_H_GRPERDIDAS");
     // This ResultSet closes with ps0. closeStatements, or execute with arguments, closes ps0, so
     // read the ResultSet before then.
     vResultSetQuery.add(1, ps0.executeQuery());
     vResultSetAux.add(0, vResultSetQuery);
     
     // Assigned only after the query succeeds, so a failure keeps the previous results.
     vResultSet = vResultSetAux;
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
