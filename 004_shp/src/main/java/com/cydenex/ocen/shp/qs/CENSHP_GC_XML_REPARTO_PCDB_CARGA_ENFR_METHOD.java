/*
 * Runs one parameterized SELECT on the "dbcenshp" connection and exposes its open ResultSet
 * through the IExecutorMethod contract. Callers supply the method name and arguments through init
 * or the three-argument execute. Each execute first closes the previous statement and, in pool
 * mode, returns the previous connection. It then prepares the statement with the requested cursor
 * type, binds three values from the single argument block, and stores the ResultSet in vResultSet
 * under a fixed query name. getResultSet and getResults only read that stored entry, so they
 * depend on a prior successful execute. After setConnection gets a non-null connection, later open
 * and close steps no longer take from or free to the pool.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_XML_REPARTO_PCDB_CARGA_ENFR_METHOD implements IExecutorMethod
{

  /**
   * strError is rebuilt by each helper (it is reset at the start of closeStatements,
   * openConnections and closeConnections), so it only describes the most recent step;
   * closeStatements joins two of these messages itself.
   */
  private String
    strError = null,
    strMethodName = null;
  private Vector
    vArguments = null,
    vResultSet = null;
  /**
   * Becomes true only through setConnection and is never reset, so from then on openConnections
   * and closeConnections leave conndbcenshp untouched.
   */
  private boolean
    bSetConnection = false;
  private PreparedStatement
    ps0 = null;
  private Pool
    refPool = Pool.getInstance();
  private Connection
    conndbcenshp = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }  

  public void setConnection(Connection conn)
  {
    // A null connection is ignored, so the instance stays in pool mode.
    if(conn != null)
    {
      // Frees any pooled connection still held; this has to happen before bSetConnection turns
      // true, because closeConnections skips the pool once the flag is set.
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }

  /**
   * Reports a single limit of 0 for the single query, which matches setMaxRows(0) in prepare; in
   * JDBC, zero means no row limit.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }
  
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Only this one name is recognised, and vResultSet starts as null, so a successful execute
    // must come first.
    if(strQueryName.equals("CENSHP_GC_XML_REPARTO_PCDB_CARGA_ENFR_QUERY"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13,strQueryName);
  }
  
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing ps0 also closes the ResultSet from an earlier run, following JDBC rules, so
      // callers must finish reading it before executing again.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex; 
    }
    catch(SQLException ex)
    {
      // SQLExceptions from closeStatements or prepare are wrapped with code -1; executeQuerys
      // already converts its own.
      throw new GcqsQuerySystemException(-1,ex.toString()); 
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      // These arguments replace the ones from init before prepare validates them.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex; 
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1,ex.toString()); 
    }
  }
  
  public Vector getResults()
  {
    return vResultSet;
  }  
  
  public void closeStatements() throws SQLException 
  {
    strError = new String();
    boolean bError = false;
    try
    {
      if(ps0 != null)
        ps0.close();
    }
    catch(SQLException sqlex)
    {
      // The message, vendor error code and SQL state are all recorded, but the method still goes
      // on to release the connection.
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true; 
    }
    // ps0 is cleared even when close failed, so no later call tries to close the same statement
    // again.
    ps0 = null;
    // The statement error is saved here because closeConnections resets strError; joining the two
    // parts lets the thrown message carry both failures.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)  throws SQLException, GcqsQuerySystemException 
  {
    //Check if the number of all queries arguments match
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    // On failure openConnections leaves its text in strError, and that text becomes the message of
    // this exception.
    if(!openConnections())
      throw new SQLException(strError);
    // Placeholders in order are: the first argument of CENSHP_F_VALOR_PARAMETRO, the discharge
    // ESTADO, and ID_DESCARGA. Only discharges with FLG_ENFRIAMIENTO = 1 and both 'A' and 'D'
    // process rows are included. A NULL PORCENTAJE counts as 100. For rows other than 'C',
    // MERMA_CLI is ENERGIA_CLI times the parameter value divided by 100; for example, 1000 with a
    // value of 0.5 gives 5. For 'C' rows it uses the torch reading difference times PCS.
    ps0 = conndbcenshp.prepareStatement("SELECT DISTINCT " + 
                                                        "   TABLA_AUX.ID_CLIENTE, " + 
                                                        "   TABLA_AUX.ID_DESCARGA, " + 
                                                        "   (NVL((SELECT N_SEC.NUM_SECUENCIA FROM CENSHP_GC_NUM_SECUENCIA N_SEC WHERE " +
                                                        "   N_SEC.COD_DESCARGA = TABLA_AUX.ID_DESCARGA),0)) AS SECUENCIA, " + 
                                                        "   ROUND(ENERGIA_CLI, 0) as ENERGIA_CLI," + 
                                                        "   VOLUMEN_TOTAL, " + 
                                                        "   DECODE (TABLA_AUX.FLG_CARGA_DESCARGA, 'C', " + 
                                                        "   ROUND ((CENSHP_F_AJUSTE_ULTIMO_CLIENTE(TABLA_AUX.ID_DESCARGA, ((TABLA_AUX.LEC_ANTORCHA_D - TABLA_AUX.LEC_ANTORCHA_A) * TABLA_AUX.PCS), " + 
                                                        "   TABLA_AUX.ID_CLIENTE, DECODE(TABLA_AUX.PORCENTAJE, NULL, 100, TABLA_AUX.PORCENTAJE), " + 
                                                        "   (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 94))) , " + 
                                                        "   0) , " +
                                                        "   (ENERGIA_CLI * CENSHP_F_VALOR_PARAMETRO(? , FECHA_FINAL)) / 100) AS MERMA_CLI, " + 
                                                        "   TABLA_AUX.FLG_CARGA_DESCARGA " + 
                                                        "  FROM " +
                                                        "   ( " +
                                                        "   SELECT " +
                                                        "   PROPIE.ID_CLIENTE, " + 
                                                        "   DESCAR.ID_DESCARGA, " + 
                                                        "   ROUND ((CENSHP_F_AJUSTE_ULTIMO_CLIENTE(DESCAR.ID_DESCARGA, DESCAR.ENERGIA_FINAL, " + 
                                                        "   PROPIE.ID_CLIENTE, DECODE(PROPIE.PORCENTAJE, NULL, 100, PROPIE.PORCENTAJE), " + 
                                                        "   (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 44))) , " + 
                                                        "   (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 44)) ENERGIA_CLI, " + 
                                                        "   DESCAR.VOLUMEN AS VOLUMEN_TOTAL, " + 
                                                        "   PROPIE.PORCENTAJE, " + 
                                                        "   PROCESO_INICIAL.FECHA_MEDICIONES AS FECHA_INICIAL, " + 
                                                        "   PROCESO_FINAL.FECHA_MEDICIONES AS FECHA_FINAL, " + 
                                                        "   PROCESO_INICIAL.LEC_ANTORCHA AS LEC_ANTORCHA_A, " + 
                                                        "   PROCESO_FINAL.LEC_ANTORCHA AS LEC_ANTORCHA_D, " + 
                                                        "   BOIL_OFF_RETORNADO_KW_KG AS PCS, " + 
                                                        "   DESCAR.FLG_CARGA_DESCARGA  " + 
                                                        "  FROM " +
                                                        "   CENSHP_PROPIETARIO_DESCARGA PROPIE, " + 
                                                        "   CENSHP_PROCESO_DESCARGA PROCESO_INICIAL, " + 
                                                        "   CENSHP_PROCESO_DESCARGA PROCESO_FINAL, " + 
                                                        "   CENSHP_DESCARGA DESCAR " + 
                                                        "   WHERE " +
                                                        "   PROCESO_INICIAL.F_AD = 'A' AND PROCESO_INICIAL.ID_DESCARGA = DESCAR.ID_DESCARGA AND " + 
                                                        "   PROCESO_FINAL.F_AD = 'D' AND PROCESO_FINAL.ID_DESCARGA = DESCAR.ID_DESCARGA AND " + 
                                                        "   PROCESO_FINAL.ID_DESCARGA = DESCAR.ID_DESCARGA AND " +
                                                        "   DESCAR.ID_DESCARGA = PROPIE.ID_DESCARGA AND DESCAR.ESTADO = ? AND " + 
                                                        "   DESCAR.FLG_ENFRIAMIENTO = 1 AND " + 
                                                        "   DESCAR.ID_DESCARGA = ? " +
                                                        "   ) TABLA_AUX " + 
                                                        "   ORDER BY TABLA_AUX.ID_DESCARGA , TABLA_AUX.ID_CLIENTE", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // A limit of zero means the driver returns every row.
    ps0.setMaxRows(0);
 }

  private boolean openConnections()
  {
    // In supplied mode this returns true without touching conndbcenshp; in pool mode it borrows a
    // connection only when none is held.
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
    try
    {
      if(conndbcenshp == null)
        conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_XML_REPARTO_PCDB_CARGA_ENFR_METHOD");
    }
    catch(Exception excp)
    {
      // The exception is turned into text rather than rethrown, so the caller decides how to
      // report it.
      strError += "Msg=" + excp.getMessage() + "\r\n";
      bOk = false; 
    }
    }
    return bOk;
  }
  

  private boolean closeConnections()
  {
    // In pool mode the field is nulled even if freeing failed, so the next open always borrows a
    // fresh connection.
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
    try
    {
      if(conndbcenshp != null)
        refPool.freeConnection("dbcenshp", "CENSHP_GC_XML_REPARTO_PCDB_CARGA_ENFR_METHOD", conndbcenshp);
    }
    catch(Exception excp)
    {
      strError += "Msg=" + excp.getMessage() + "\r\n";
      bOk = false; 
    }
    conndbcenshp = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1),
             vResultSetQuery = null,
             vQueryArgument = null;
      
        //Executes the query
        vQueryArgument = (Vector)vArguments.get(0);
        // The block must hold exactly three strings: [0] is the parameter argument, [1] is the
        // state, and [2] is the numeric discharge id.
        if(vQueryArgument.size() != 3)
          throw new GcqsQuerySystemException(1,"Invalid number of arguments");
        ps0.setString(1,(String)vQueryArgument.get(0));
        ps0.setString(2,(String)vQueryArgument.get(1));
        // The id is parsed as a Double and then truncated, so "123.0" gives 123 and "12.9" gives
        // 12. Non-numeric text or a non-String element ends up in the generic handler with code
        // -2.
        ps0.setLong(3,(new Double((String)vQueryArgument.get(2))).longValue());
        // Each entry pairs the query name at index 0 with the open ResultSet at index 1, which is
        // the layout getResultSet reads.
        vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENSHP_GC_XML_REPARTO_PCDB_CARGA_ENFR_QUERY");
        vResultSetQuery.add(1,ps0.executeQuery());
        vResultSetAux.add(0,vResultSetQuery);
      
      // vResultSet is replaced only after the query has run; if any earlier step fails, the
      // previous value stays.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1,sqlex.toString()); 
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex; 
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2,ex.toString()); 
    }
  }
}
