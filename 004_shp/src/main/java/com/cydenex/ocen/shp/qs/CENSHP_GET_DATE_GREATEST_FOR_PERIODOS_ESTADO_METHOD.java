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

/**
 * Runs one query without parameters: the latest FECHA_FIN among periods of the type named by
 * SHP_STATE_TYPE_DAILY_REPORT in CENBDT_GLOBAL_CTE. Because of MAX, the result always has one row,
 * and FECHA is null when no period matches.
 */
public class CENSHP_GET_DATE_GREATEST_FOR_PERIODOS_ESTADO_METHOD implements IExecutorMethod
{
  //
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, the connection belongs to the caller, and openConnections and closeConnections
   * leave it alone.
   */
  private boolean bSetConnection = false;
  //
  private PreparedStatement psFechaGreatest = null;
  //
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenshp = null;
  //

//=========================================================
//
//=========================================================
/**
 * Constructor
 */
public CENSHP_GET_DATE_GREATEST_FOR_PERIODOS_ESTADO_METHOD()
{
  super();
}


//=========================================================
//
//=========================================================
/**
 * Metodo para inicializar los atributos de la instancia
 */
public void init(String strMethod, Vector vArgumentValues,
                 long lUserId, String strUserName, long lProfileId,
                 String strLanguage, String strCountry)
{
  strMethodName = strMethod;
  vArguments = vArgumentValues;
} // Fin del metodo init()


//=========================================================
//
//=========================================================
/**
 * Metodo para establecer la conexion a base de datos
 */
public void setConnection(java.sql.Connection conn)
{
  // A null connection is ignored, and any pooled connection already held stays in use.
  if (conn != null) {
    // Runs while bSetConnection is still false, so a connection borrowed earlier goes back to the
    // pool first.
    closeConnections();
    // Asigna la conexion dada
    conndbcenshp = conn;
    bSetConnection = true;
  }
}


//=========================================================
//
//=========================================================
public Vector getMaxNumberOfRecords()
{
  Vector vMaxNumberOfRecords = new Vector(1);

  // One entry for the single block. 0 means no row limit, matching setMaxRows(0) in prepare.
  vMaxNumberOfRecords.add(0, new Integer(0));
  // El numero de registros es ilimitado
  return(vMaxNumberOfRecords);
}


//=========================================================
//
//=========================================================
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
{
  // Valid only after a successful execute, because vResultSet is null until then.
  if (strQueryName.equals("CENSHP_GET_DATE_GREATEST_FOR_PERIODOS_ESTADO")) {
    // Recupera el ResultSet de la query name='CENSHP_GET_DATE_GREATEST_FOR_PERIODOS_ESTADO' almacenado dentro del bloque 0
    return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
  }
  else {
    // Any other name fails with code 13.
    throw new NameNotFoundException(13, strQueryName);
  }
} // Fin del metodo getResultSet()


//=========================================================
//
//=========================================================
/**
 * Metodo para ejecutar la query
 */
public boolean execute() throws GcqsQuerySystemException
{
  return execute(ResultSet.TYPE_FORWARD_ONLY);
} // Fin de execute()


//=========================================================
//
//=========================================================
/**
 * Metodo para ejecutar la query
 */
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
{
  try {
    closeStatements();
    prepare(nBrowseMode);
    return(executeQuerys());
  }
  catch (GcqsQuerySystemException ex) {
    throw ex;
  }
  catch (SQLException ex) {
    throw new GcqsQuerySystemException(-1, ex.toString());
  }
}


//=========================================================
//
//=========================================================
public boolean execute(String strMethod, Vector vArgumentsParam)
throws GcqsQuerySystemException
{
  return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
}


//=========================================================
//
//=========================================================
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
throws GcqsQuerySystemException
{
  try {
    // Cierra los PreparedStatement's abiertos
    closeStatements();
    // Asigna el nuevo parametro
    strMethodName = strMethod;
    vArguments = vArgumentsParam;
    // closeStatements has already returned a pooled connection, so prepare borrows a fresh one. A
    // failed close stops the call with code -1.
    prepare(nBrowseMode);
    // Ejecuta las querys
    return(executeQuerys());
  }
  catch (GcqsQuerySystemException ex) {
    throw ex;
  }
  catch (SQLException ex) {
    throw new GcqsQuerySystemException(-1, ex.toString());
  }
}


//=========================================================
//
//=========================================================
public java.util.Vector getResults()
{
  return(vResultSet);
} // Fin del metodo getResults()


//=========================================================
//
//=========================================================
public void closeStatements() throws SQLException
{
  strError = new String();
  boolean bError = false;

  // PreparedStatement psFechaGreatest
  try {
    if (psFechaGreatest != null) {
      psFechaGreatest.close();
    }
  }
  catch (SQLException sqlex) {
    strError += "Msg=" + sqlex.getMessage() + ", " +
                "Error code=" + sqlex.getErrorCode() + ", " +
                "State=" + sqlex.getSQLState() + "\r\n";
    bError = true;
  }
  // Cleared even when close failed, so a later call does not close it again.
  psFechaGreatest = null;

  // The connection is released even when a statement failed to close; either failure ends
  // in one SQLException.
  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  if ((bError) || (!bConnOk)) {
    throw new SQLException(strError);
  }
}


//=========================================================
//
//=========================================================
private void prepare(int nBrowseMode)
throws SQLException, GcqsQuerySystemException
{
  //
  if (vArguments.size() != 1) {
    // Exactly one argument block is needed. Anything else fails with code 6.
    throw new GcqsQuerySystemException(6,
                                       "Arguments blocks and number queries do not match");
  }

  // Abre las conexiones
  if (!openConnections()) {
    throw new SQLException(strError);
  }

  // Crea los PreparedStatement's
  psFechaGreatest = conndbcenshp.prepareStatement("SELECT MAX (FECHA_FIN) AS FECHA  FROM CENSHP_PERIODOS_ESTADO PERIODOS   WHERE PERIODOS.TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_STATE_TYPE_DAILY_REPORT')",
                                                  nBrowseMode,
                                                  ResultSet.CONCUR_READ_ONLY);
  // Valida el limite del numero de registros consultados
  psFechaGreatest.setMaxRows(0);
} // Fin del metodo prepare()


//=========================================================
//
//=========================================================
/**
 * Metodo que abre la conexiones a base de datos
 */
private boolean openConnections()
{
  boolean bOk = true;

  strError = new String();

  // Borrows from the pool only when no connection was set from outside and none is held yet.
  if (!bSetConnection) {
    // Obtiene las conexiones
    try {
      if (conndbcenshp == null) {
        conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GET_DATE_GREATEST_FOR_PERIODOS_ESTADO_METHOD");
      }
    }
    catch (Exception excp) {
      strError += "Msg=" + excp.getMessage() + "\r\n";
      bOk = false;
    }
  }

  return bOk;
} // Fin del metodo openConnections()


//=========================================================
//
//=========================================================
/**
 * Metodo que cierra las conexiones a base de datos
 */
private boolean closeConnections()
{
  boolean bOk = true;

  strError = new String();

  // A connection given through setConnection is not freed here, because the caller owns it.
  if (!bSetConnection) {
    // Libera las conexiones del pool
    try {
      if (conndbcenshp != null) {
        refPool.freeConnection("dbcenshp", "CENSHP_GET_DATE_GREATEST_FOR_PERIODOS_ESTADO_METHOD", conndbcenshp);
      }
    }
    catch (Exception excp) {
      strError += "Msg=" + excp.getMessage() + "\r\n";
      bOk = false;
    }
    // Cleared even if freeing failed, so the same connection is never returned twice.
    conndbcenshp = null;
  }

  return bOk;
} // Fin del metodo closeConnections()


//=========================================================
//
//=========================================================
/**
 * Ejecuta cada una de las querys que contiene las colecciones de datos
 */
private boolean executeQuerys() throws GcqsQuerySystemException
{
  try {
    // Crea el vector que contendra los resultados; cada posicion
    // corresponde a un bloque y contiene el nombre de la query y su ResultSet
    Vector vResultSetAux = new Vector(1);

    // Procesa el bloque actual de las querys
    Vector vQueryArgument = (Vector)vArguments.get(0);

    // Valida el numero de parametros de la query
    if (vQueryArgument.size() != 0) {
      // The block must be an empty Vector, because the query has no placeholders.
      throw new GcqsQuerySystemException(1,
                                         "Invalid number of arguments");
    }

    // Este query no necesita parametros

    // Crea la estructura que contendra el ResultSet de la query y su nombre
    Vector vResultSetQuery = new Vector(2);

    // Agrega el nombre de la query que genero el ResultSet
    vResultSetQuery.add(0, "CENSHP_GET_DATE_GREATEST_FOR_PERIODOS_ESTADO");

    // Ejecuta la query preparada psFechaGreatest
    vResultSetQuery.add(1, psFechaGreatest.executeQuery());

    // Agrega los resultados a la estructura correspondiente al
    // numero de bloque de la ejecucion
    vResultSetAux.add(0, vResultSetQuery);

    // Asigna la estructura en donde estan los bloques de los resultados de las
    // querys
    vResultSet = vResultSetAux;

    // vResultSet was replaced only after the query ran, so a failure leaves the previous results
    // in place.
    return true;
  }
  catch (SQLException sqlex) {
    throw new GcqsQuerySystemException(-1, sqlex.toString());
  }
  catch (GcqsQuerySystemException ex) {
    throw ex;
  }
  catch (Exception ex) {
    // Errors other than SQL or query-system errors, such as a failed cast of the argument block,
    // are reported with code -2.
    throw new GcqsQuerySystemException(-2, ex.toString());
  }
} // Fin del metodo executeQuerys()
} // Fin de la clase
