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
 * Runs two queries. Block 0 is the latest FECHA_INICIO for a given TIPO and ESTADO. Block 1 is the
 * periods next to the close boundary. Each block in vResultSet holds the query name at index 0 and
 * its ResultSet at index 1.
 */
public class CENSHP_GET_DATES_FOR_PROTECT_VALIDATIONS_METHOD implements IExecutorMethod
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
  private PreparedStatement psValidadoHasta = null;
  private PreparedStatement psPeriodosCierre = null;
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
public CENSHP_GET_DATES_FOR_PROTECT_VALIDATIONS_METHOD()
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
    // pool before the given one replaces it.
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
  Vector vMaxNumberOfRecords = new Vector(2);

  // One entry per query block, in block order. 0 means no row limit, matching setMaxRows(0) in
  // prepare.
  vMaxNumberOfRecords.add(0, new Integer(0));
  vMaxNumberOfRecords.add(1, new Integer(0));
  // El numero de registros es ilimitado
  return(vMaxNumberOfRecords);
}


//=========================================================
//
//=========================================================
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
{
  // Valid only after a successful execute. Block indexes follow the order used in executeQuerys.
  if (strQueryName.equals("CENSHP_GET_UNTIL_VALIDATED_BALANCE")) {
    // Recupera el ResultSet de la query name='CENSHP_GET_UNTIL_VALIDATED_BALANCE' almacenado dentro del bloque 0
    return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
  }
  else if (strQueryName.equals("CENSHP_GET_PERIODOS_CIERRE_QUERY")) {
    // Recupera el ResultSet de la query name='CENSHP_GET_PERIODOS_CIERRE_QUERY' almacenado dentro del bloque 1
    return ((ResultSet)((Vector)vResultSet.get(1)).get(1));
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

  // PreparedStatement psValidadoHasta
  try {
    if (psValidadoHasta != null) {
      psValidadoHasta.close();
    }
  }
  catch (SQLException sqlex) {
    strError += "Msg=" + sqlex.getMessage() + ", " +
                "Error code=" + sqlex.getErrorCode() + ", " +
                "State=" + sqlex.getSQLState() + "\r\n";
    bError = true;
  }
  psValidadoHasta = null;

  // PreparedStatement psPeriodosCierre
  try {
    // Each statement is closed in its own try, so a failure on the first still closes the second.
    if (psPeriodosCierre != null) {
      psPeriodosCierre.close();
    }
  }
  catch (SQLException sqlex) {
    strError += "Msg=" + sqlex.getMessage() + ", " +
                "Error code=" + sqlex.getErrorCode() + ", " +
                "State=" + sqlex.getSQLState() + "\r\n";
    bError = true;
  }
  // Cleared even when close failed, so a later call does not close it again.
  psPeriodosCierre = null;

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
  if (vArguments.size() != 2) {
    // Exactly two argument blocks are needed, one per query. Anything else fails with code 6.
    throw new GcqsQuerySystemException(6,
                                       "Arguments blocks and number queries do not match");
  }

  // Abre las conexiones
  if (!openConnections()) {
    throw new SQLException(strError);
  }

  // Crea los PreparedStatement's
  psValidadoHasta = conndbcenshp.prepareStatement("SELECT MAX(ESTADOS.FECHA_INICIO) AS VALIDADO_HASTA   FROM CENSHP_PERIODOS_ESTADO ESTADOS   WHERE ESTADOS.TIPO = ?   AND ESTADOS.ESTADO = ?",
                                                  nBrowseMode,
                                                  ResultSet.CONCUR_READ_ONLY);
  // Valida el limite del numero de registros consultados
  psValidadoHasta.setMaxRows(0);

  // Returns every row whose FECHA_FIN equals the latest end of a closed period, or whose
  // FECHA_INICIO equals the earliest start of an open period. The state codes and the period type
  // are read from CENBDT_GLOBAL_CTE. The query can return no rows, one row, or several.
  psPeriodosCierre = conndbcenshp.prepareStatement("SELECT CIERRE.ID_PERIODO,  CIERRE.FECHA_INICIO,  CIERRE.FECHA_FIN,  CIERRE.ESTADO,  (SELECT DESCRIPCION FROM CENBDT_V_SHP_ESTADOS_PERIODO WHERE CODIGO = CIERRE.ESTADO) AS DES_ESTADO,  CIERRE.OPTIMIST_LOCK   FROM CENSHP_PERIODOS_ESTADO\tCIERRE\t        WHERE CIERRE.FECHA_FIN IN(     \t     SELECT MAX(FECHA_FIN) AS P_CERRADO   \t\t FROM CENSHP_PERIODOS_ESTADO\t\t\t   \t\t  \tWHERE ESTADO = (SELECT VALOR   \t\t\t\t  \t\t    FROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\t  WHERE GLOBAL_CTE = 'SHP_CLOSING_PERIOD_STATUS_CLOSE')  \t\t\t AND TIPO = (SELECT VALOR   \t\t\t\t  \t\t    FROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\t  WHERE GLOBAL_CTE = 'SHP_STATE_TYPE_PERIOD'))  \t      OR CIERRE.FECHA_INICIO IN (  \t\t\t SELECT MIN(FECHA_INICIO) AS P_ABIERTO   \t\t\t FROM CENSHP_PERIODOS_ESTADO\t\t   \t\t\t \tWHERE ESTADO = (SELECT VALOR   \t\t\t\t\t  \t\t    FROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\t\t  WHERE GLOBAL_CTE = 'SHP_CLOSING_PERIOD_STATUS_OPEN')  \t\t\t\t AND TIPO = (SELECT VALOR   \t\t\t\t  \t\t    FROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\t  WHERE GLOBAL_CTE = 'SHP_STATE_TYPE_PERIOD'))",
                                                   nBrowseMode,
                                                   ResultSet.CONCUR_READ_ONLY);
  // Valida el limite del numero de registros consultados
  psPeriodosCierre.setMaxRows(0);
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
        conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GET_DATES_FOR_PROTECT_VALIDATIONS_METHOD");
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
        refPool.freeConnection("dbcenshp", "CENSHP_GET_DATES_FOR_PROTECT_VALIDATIONS_METHOD", conndbcenshp);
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
    Vector vResultSetAux = new Vector(2);

    // Procesa el bloque actual de las querys
    Vector vQueryArgument = (Vector)vArguments.get(0);

    // Valida el numero de parametros de la query
    if (vQueryArgument.size() != 2) {
      // Block 0 holds exactly two numeric strings, TIPO and ESTADO.
      throw new GcqsQuerySystemException(1,
                                         "Invalid number of arguments");
    }

    // Establece los parametros de entrada
    psValidadoHasta.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
    // Both values are parsed as a Double and then truncated, so "4" gives 4 and "4.9" gives 4. A
    // non-numeric string or null ends up as code -2. Because of MAX, the query always returns one
    // row, with a null VALIDADO_HASTA when nothing matches.
    psValidadoHasta.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());

    // Crea la estructura que contendra el ResultSet de la query y su nombre
    Vector vResultSetQuery = new Vector(2);

    // Agrega el nombre de la query que genero el ResultSet
    vResultSetQuery.add(0, "CENSHP_GET_UNTIL_VALIDATED_BALANCE");

    // Ejecuta la query preparada psValidadoHasta
    vResultSetQuery.add(1, psValidadoHasta.executeQuery());

    // Agrega los resultados a la estructura correspondiente al
    // numero de bloque de la ejecucion
    vResultSetAux.add(0, vResultSetQuery);

    // Procesa el bloque actual de las querys
    Vector vQueryArgument1 = (Vector)vArguments.get(1);

    // Valida el numero de parametros de la query
    if (vQueryArgument1.size() != 0) {
      // Block 1 must be an empty Vector, even though its query takes no parameters.
      throw new GcqsQuerySystemException(1,
                                         "Invalid number of arguments");
    }

    // Este query no necesita parametros

    // Crea la estructura que contendra el ResultSet de la query y su nombre
    Vector vResultSetQuery1 = new Vector(2);

    // Agrega el nombre de la query que genero el ResultSet
    vResultSetQuery1.add(0, "CENSHP_GET_PERIODOS_CIERRE_QUERY");

    // Ejecuta la query preparada psPeriodosCierre
    vResultSetQuery1.add(1, psPeriodosCierre.executeQuery());

    // Agrega los resultados a la estructura correspondiente al
    // numero de bloque de la ejecucion
    vResultSetAux.add(1, vResultSetQuery1);

    // Asigna la estructura en donde estan los bloques de los resultados de las
    // querys
    vResultSet = vResultSetAux;

    // vResultSet was replaced only after both queries ran, so a failure leaves the previous
    // results in place.
    return true;
  }
  catch (SQLException sqlex) {
    throw new GcqsQuerySystemException(-1, sqlex.toString());
  }
  catch (GcqsQuerySystemException ex) {
    throw ex;
  }
  catch (Exception ex) {
    throw new GcqsQuerySystemException(-2, ex.toString());
  }
} // Fin del metodo executeQuerys()
} // Fin de la clase
