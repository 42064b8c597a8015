/*
 * Runs one fixed, parameterised SQL query that returns the ID_SECUENCIAL, VELOC_MED_D, VELOC_MAX_D
 * and VELOC_MIN_D columns for elements reached by walking an element hierarchy, and hands back the
 * open ResultSet under a single query name. A caller supplies arguments through init or
 * execute(strMethod, args). execute closes any previous statement, gets a pooled connection unless
 * one was injected, binds the parameters, and stores the result in vResultSet. getResultSet and
 * getResults then read that stored vector.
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

public class CENOPE_MET_PADI_ENEL_SECCION_VEL_VIENTO
  implements IExecutorMethod
{
  
  /**
   * Error text built by closeStatements, openConnections and closeConnections. Each of them resets
   * it, so it holds only the latest failure chain.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set once a caller injects a connection and never cleared. While it is true, the pool acquire
   * and free paths are skipped, so the caller keeps ownership of that connection.
   */
  private boolean bSetConnection = false;
  /**
   * The statement that owns the ResultSet handed out. Closing it in closeStatements also closes
   * that ResultSet under JDBC rules.
   */
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  
  /**
   * Only stores the method name and the argument vector; the user, profile, language and country
   * values are ignored. No connection is opened until execute runs.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, final String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
  
  public void setConnection(Connection conn)
  {
    // A null connection is ignored. Any pooled connection still held is returned before the flag
    // is set, because once the flag is true closeConnections no longer frees anything.
    if (conn != null)
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  /**
   * The single zero matches setMaxRows(0) in prepare, which under JDBC means no row limit.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    
    return vMaxNumberOfRecords;
  }
  
  
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // Only this one name is accepted; any other name raises NameNotFoundException with code 13.
    // The ResultSet is element 1 of the first block stored by executeQuerys, so this is meaningful
    // only after a successful execute.
    if (strQueryName.equals("CENOPE_QRY_PADI_ENEL_SECCION_VEL_VIENTO")) {
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L, strQueryName);
  }
  

  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      // Closes the previous statement and, in pooled mode, returns the connection, so prepare
      // works on a freshly obtained one. This also closes any ResultSet returned earlier.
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
      // JDBC failures are wrapped with code -1 and the exception text.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      
      // Overwrites the stored method and arguments, so a later parameterless execute reruns with
      // these values.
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
  
 

  public Vector getResults()
  {
    return vResultSet;
  }
  
  public void closeStatements()
    throws SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {
      if (ps != null) {
        ps.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    
    ps = null;
    // closeConnections resets strError, so the statement-close text is saved here and prepended
    // afterwards. ps has already been cleared whether or not close failed.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Throws a combined SQLException if either the statement close or the connection release
    // failed.
    if ((!bError) && (bConnOk)) {
      return;
    }
    throw new SQLException(strError);
  }
  
  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is required because the method runs one query; otherwise it fails
    // with code 6.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    // openConnections returns false only when the pool throws; its message travels in strError.
    if (!openConnections()) {
      throw new SQLException(strError);
    }
    // Placeholders 1 and 3 are compared with the daily and monthly periodicity constants, and 2
    // and 4 with the characteristic value of the nearest CEN ancestor. Placeholders 5 and 7 choose
    // the hierarchy start. With the second argument 1, the walk starts at every area-type element;
    // with 1234, "? <> 1" holds and the walk starts at element 1234 via placeholder 6. DECODE
    // falls back to the literal 37 when OPE_ID_COMUN_MODULOS_RVEL has no value.
    ps = conndbcenope.prepareStatement("SELECT   \t TABLA.ID_SECUENCIAL,   \t TABLA.VELOC_MED_D,   \t TABLA.VELOC_MAX_D,   \t TABLA.VELOC_MIN_D   FROM   \t (   \t SELECT   \t ( SELECT ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_VEL_VIEN WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS ID_SECUENCIAL,    \t\t ( SELECT VELOC_MED_D FROM CENOPE_PADI_ENEL_CONF_VEL_VIEN WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS VELOC_MED_D,   \t\t ( SELECT VELOC_MAX_D FROM CENOPE_PADI_ENEL_CONF_VEL_VIEN WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS VELOC_MAX_D,   \t\t ( SELECT VELOC_MIN_D FROM CENOPE_PADI_ENEL_CONF_VEL_VIEN WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS VELOC_MIN_D   \tFROM   \t\t ( SELECT ID_SECUENCIAL_ELEMENTOS , COD_TIPO_ELEMENTO , NOM_FUNCIONAL ,   \t\t\t\tNUM_NIVEL , COD_FUNCIONAL_PADRE , ID_SECUENCIAL_INVENTARIO   \t\t FROM CENBDE_V_ELEMENTOS   \t\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_group_net' )    \t AND   \t (((SELECT VALOR   \t FROM CENBDT_GLOBAL_CTE   \t WHERE GLOBAL_CTE = 'OPE_periodicity_daily') = ?   \t AND   \t ((SELECT VALOR_CARACTERISTICA   \t FROM CENBDE_VALOR_CARAC_TIPO   \t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t FROM CENBDE_V_ELEMENTOS ELEMENTOS   \t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   \t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   \t \t\t\t\t\t\t\t\t AND   \t\t\t\t\t\t\t\t\t\t ID_TIPO_RESTO = (SELECT VALOR   \t \t\t\t\t \t\t\t FROM CENBDT_GLOBAL_CTE    \t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) IS NULL   \t OR   \t (SELECT VALOR_CARACTERISTICA   \t FROM CENBDE_VALOR_CARAC_TIPO   \t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t FROM CENBDE_V_ELEMENTOS ELEMENTOS   \t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   \t\t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   \t\t\t\t\t\t\t\t\t AND ID_TIPO_RESTO = (SELECT VALOR   \t\t\t\t\t\t\t\t\t FROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))   \t OR   \t ((SELECT VALOR   \t FROM CENBDT_GLOBAL_CTE   \t\tWHERE GLOBAL_CTE = 'OPE_periodicity_monthly') = ?   \t AND   \t\t(SELECT VALOR_CARACTERISTICA   \t\t FROM CENBDE_VALOR_CARAC_TIPO   \t\t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t \t \t\t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS ELEMENTOS   \t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   \t\t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   \t\t\t AND ID_TIPO_RESTO = (SELECT VALOR   \t\t\t\t\t\t\t\t\tFROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\t\t\tWHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))   \t\t \t AND NUM_NIVEL <= ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_LEVEL_NODES' )    \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_AREA' ) AND ? = 1   \t\t \t \t\t\t\t\t\t \t UNION   \t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )   \t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) ELEMENTOS ,   \t\t CENOPE_BDI_REL_MOD_INST   \tWHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS =   \t\t (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR   \t\t FROM CENBDT_GLOBAL_CTE   \t\t\t\t WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RVEL'),NULL,37,   \t\t\t\t (SELECT CENBDT_GLOBAL_CTE.VALOR   \t\t\t\t FROM CENBDT_GLOBAL_CTE   \t\t\t\t WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RVEL')))   \t\t AND CENOPE_BDI_REL_MOD_INST.ID_BDI_INST = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS ) TABLA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    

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
        if (conndbcenope == null) {
          // A connection is requested only when none is held, under pool name "dbcenope" and
          // tagged with the class name.
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_ENEL_SECCION_VEL_VIENTO");
        }
      }
      catch (Exception excp)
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
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_ENEL_SECCION_VEL_VIENTO", conndbcenope);
        }
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so the next openConnections requests a new connection
      // instead of reusing one already handed back.
      conndbcenope = null;
    }
    return bOk;
  }
  
  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    
    try
    {
      
      Vector vResultSetAux = new Vector(1);
      
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // The single block must hold exactly two strings, the periodicity value and the element
      // selector; otherwise it fails with code 1.
      if (vQueryArgument.size() != 2) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // First argument fills the four periodicity placeholders, second the element selection placeholders
      ps.setString(1, (String)vQueryArgument.get(0));
      ps.setString(2, (String)vQueryArgument.get(0));
      ps.setString(3, (String)vQueryArgument.get(0));
      ps.setString(4, (String)vQueryArgument.get(0));
      // The selector is parsed as a Double and truncated, so "12.0" and "12.7" both bind 12. A
      // non-numeric string throws NumberFormatException, which surfaces as code -2.
      ps.setLong(5, new Double((String)vQueryArgument.get(1)).longValue());
      ps.setLong(6, new Double((String)vQueryArgument.get(1)).longValue());
      ps.setLong(7, new Double((String)vQueryArgument.get(1)).longValue());
      
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PADI_ENEL_SECCION_VEL_VIENTO");
      // The ResultSet stays open and tied to ps and the pooled connection, so the caller must read
      // it before the next execute or closeStatements.
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      
      // vResultSet is replaced only on success; a failed run leaves the previous vector in place.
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
      // Any other failure, such as an argument that is not a String or Vector, is reported with
      // code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
