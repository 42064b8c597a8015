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
 * Runs the single query CENOPE_QRY_NOD_ARBOL_N_REF on the dbcenope connection. One statement and
 * one connection are kept between calls, so the ResultSet stays readable until closeStatements
 * runs.
 */
public class CENOPE_MET_NOD_ARBOL_N_REF implements  IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, the connection belongs to the caller. openConnections and closeConnections leave it
   * alone, and nothing in this class sets the flag back to false.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  /**
   * Only the method name and argument blocks are kept; user, profile, language and country are not
   * used here.
   */
  public void init( String strMethod,
                    Vector vArgumentValues,
                    long lUserId,
                    String strUserName,
                    long lProfileId,
                    String strLanguage,
                    String strCountry ) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }


  /**
   * Método que permite recibir una conexión <isf.db.WrapperConnection>
   * externa al servlet para la consecuente ejecución <execute>
   * @param conn objeto que contiene la conexión recibida
   * @return void
   * @access public
   */
  public void setConnection(Connection conn) {
    // Si no es nula la conexión
    if (conn != null)
    {
      // Si hay conexiones abiertas mediante el Pool, cerrarlas
      closeConnections();
  
      // Asignar la conexión
      conndbcenope = conn;
      
      // Evitar posteriores asignaciones sin la liberación de la conexión
      bSetConnection = true;
    }
  }


  /**
   * Método que proporciona el número máximo de registros devueltos por las queries,
   * donde cada posición del vector devuelto contiene el valor asociado a la query
   * según la posición indicada en su configuración.
   * @return El vector con los valores para cada query
   * @access public
   */
  public Vector getMaxNumberOfRecords() {

    // There is one entry per query in configuration order, and this class has a single query at
    // position 0.
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add( 0, new Integer(0) );

    return vMaxNumberOfRecords;
  }


  /**
   * @param strQueryName String
   * @throws NameNotFoundException
   * @return ResultSet
   * @access public
   */
  public ResultSet getResultSet( String strQueryName )
                                                  throws NameNotFoundException {

    // Query CENOPE_QRY_NOD_ARBOL_N_REF
    if ( strQueryName.equals("CENOPE_QRY_NOD_ARBOL_N_REF") ) {
      // This is only valid after a successful execute, because until then vResultSet is null.
      // Entry 0 is the pair [query name, ResultSet].
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    }

    // Any other name, including a case variant, is reported with code 13.
    throw new NameNotFoundException( 13, strQueryName );
  }


  /**
   * Función que ejecuta las queries con el conjunto de argumentos y el modo
   * de recorrido por defecto ya inicializado previamente, ResultSet.TYPE_FORWARD_ONLY
   * @return boolean true si termina con éxito
   * @access public
   */
  public boolean execute () throws GcqsQuerySystemException {
    return execute( ResultSet.TYPE_FORWARD_ONLY );
  }


  /**
   * Función que ejecuta las queries con el conjunto de argumentos ya inicializado
   * previamente.
   * @param nBrowseMode int modo de recorrido: utilizar una de las constantes de
   * la clase ResultSet: <i>TYPE_FORWARD_ONLY</i>, <i>TYPE_SCROLL_SENSITIVE</i> o
   * <i>TYPE_SCROLL_INSENSITIVE</i>
   *
   * @return boolean true si termina con éxito
   * @see java.sql.ResultSet
   * @override
   */
  public boolean execute ( int nBrowseMode ) throws GcqsQuerySystemException {

    // prepare here builds the statement with the mode passed, read-only.
    try
    {
      closeStatements();
      // Preparar las queries.
      prepare(nBrowseMode);

      // Ejecutar las queries
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      // The exception is rethrown unchanged so its own code survives; only SQLException is mapped
      // to -1.
      throw ex;
    }
    catch(SQLException ex)
    {
      // Error base de datos
      throw new GcqsQuerySystemException( -1, ex.toString() );
    }
  }


  /**
   * Función que ejecuta las queries con el conjunto de argumentos recibido y
   * el modo de recorrido por defecto es ResultSet.TYPE_FORWARD_ONLY
   * @param strMethod String nombre del subcommand/método
   * @param vArgumentsParam Vector con Vectores de argumentos correspondiente a
   * cada query a ejecutar.
   * @throws GcqsQuerySystemException
   * @return boolean true si termina con éxito
   * @access public
   */
  public boolean execute(String strMethod, Vector vArgumentsParam)
                                            throws GcqsQuerySystemException {
    return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }


  /**
   * Función que ejecuta las queries con el conjunto de argumentos recibido.
   * @param strMethod String nombre del subcommand/método
   * @param vArgumentsParam Vector con Vectores de argumentos correspondiente a
   * cada query a ejecutar.
   * @param nBrowseMode int modo de recorrido: utilizar una de las constantes
   * de la clase ResultSet: <i>TYPE_FORWARD_ONLY</i>, <i>TYPE_SCROLL_SENSITIVE</i> o
   * <i>TYPE_SCROLL_INSENSITIVE</i>
   * @throws GcqsQuerySystemException
   * @return boolean true si termina con éxito
   * @see java.sql.ResultSet
   * @override
   */
  public boolean execute( String strMethod,
                          Vector vArgumentsParam,
                          int nBrowseMode ) throws GcqsQuerySystemException {
    // closeStatements also hands a pooled connection back to the Pool, so prepare fetches a fresh
    // one.
    try
    {
      // Cerrar todos los posibles Statements que existan con anterioridad.
      closeStatements();

      // Actualización de los datos relacionados
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      // Preparar las querys y Statements correspondientes
      prepare(nBrowseMode);

      // Ejecutar las queries
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch( SQLException ex )
    {
      // Error base de datos
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }


  /**
   * Función que obtiene el resultado correspondiente a las queries ejecutadas,
   * cuya estructura está definida por los respectivos conjuntos de elementos establecidos
   * como nombre de la query y su correspondiente objeto de resultado. La posición en el
   * vector es la indicada previamente en el archivo de configuración asociada a cada query.
   *
   * @return Vector con Vectores correspondientes a cada query. Cada posición del vector contiene
   * un vector con los dos elementos relacionados.
   * @access public
   */
  public Vector getResults() {

    return vResultSet;
  }


  /**
   * Función que cierra todos los statements de las queries ejecutadas.<br><br>
   * NOTA: Es responsabilidad de la clase que se esté intentando cerrar los
   * result sets primero antes de llamar a este método. De otro modo, puede
   * ocurrir que la ejecución de una nueva consulta no pueda llevarse a cabo.
   * @throws SQLException
   * @return void
   * @access public
   */
  public void closeStatements() throws SQLException {

    // Error asociado al cerrado del los statements y liberalición de conexiones
    strError = new String();

    // Indicador de error
    boolean bError = false;

    // Sección CENOPE_QRY_NOD_ARBOL_N_REF
    try {
      if (ps != null) {
        ps.close();
      }
    }
    catch (SQLException sqlex) {

      // Acumulamos los errores posibles del Step
      strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    // ps is cleared even when close failed, so no later call works on that statement again.
    ps = null;


    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(strError);
    }

  }


  private void prepare( int nBrowseMode )
                        throws SQLException, GcqsQuerySystemException  {

    // Verificar la long coherente queries y argumentos
    if (vArguments.size() != 1) {
      // Exactly one argument block is accepted, one per query, and it is checked before any
      // connection is taken.
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }

    // Abrir las conexiones
    if(!openConnections()) {
      throw new SQLException(strError);
    }

    Vector vQueryArgument = null;

    // Recepción de argumentos
    // Vector de argumentos para la query CENOPE_QRY_NOD_ARBOL_N_REF
    vQueryArgument = (Vector) vArguments.get(0);

    // Se han de incluir 4 argumentos
    if ( vQueryArgument.size() != 4) {
      // There must be exactly four values, one for each ? marker in the query.
      throw new GcqsQuerySystemException(1, "Invalid number of arguments");
    }

    // Variable booleana para la comprobación previa de los argumentos
    boolean bArrayExpected = false;

    // Preparar statement de la query
    try
    {
      // Preparar la query con los campos para los argumentos a sustraer del
      // vector de argumentos siendo el número de ? en la query coherente con los elementos
      // dentro del vector de argumentos para poder sustituir los posibles complementos
      // del patrón posicional

      // Obtener los argumentos; se espera que todos sean valores primitivos.
      String strArg0 = (String)vQueryArgument.get(0);
      // Every value must be a String. Since bArrayExpected is never set to true, a
      // ClassCastException is always reported as code 12. The casts run before prepareStatement,
      // so no statement exists yet, though the connection is already taken.
      String strArg1 = (String)vQueryArgument.get(1);
      String strArg2 = (String)vQueryArgument.get(2);
      String strArg3 = (String)vQueryArgument.get(3);

      // Crear el Statement.
      ps = conndbcenope.prepareStatement(  "SELECT ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL, COD_FUNCIONAL_PADRE, NUM_NIVEL                  FROM CENBDE_V_ELEMENTOS      WHERE ID_SECUENCIAL_EMPRESA = ?      START WITH ID_SECUENCIAL_ELEMENTOS = ?      CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    INTERSECT      SELECT DISTINCT ( ID_SECUENCIAL_ELEMENTOS ) , COD_FUNCIONAL, NOM_FUNCIONAL, COD_FUNCIONAL_PADRE, NUM_NIVEL                  FROM CENBDE_V_ELEMENTOS     WHERE ID_SECUENCIAL_EMPRESA = ?     START WITH ID_SECUENCIAL_ELEMENTOS IN                                                ( SELECT ID_BDI_INST                                                FROM CENOPE_BDI_REL_MOD_INST                                                WHERE ID_COMUN_MODULOS = ? )      CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL    ORDER BY 5 , 4 , 2", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      // Cambiamos la posible tasa defecto
      ps.setMaxRows(0);

      // Establecer los argumentos de la query
      ps.setString( 1, strArg0 );
      // Markers 1 and 3 each filter one side of the INTERSECT by ID_SECUENCIAL_EMPRESA. Marker 2
      // is the element whose descendants are walked, and marker 4 the ID_COMUN_MODULOS whose
      // linked elements' ancestors are walked. Only rows on both paths are returned.
      ps.setString( 2, strArg1 );
      ps.setString( 3, strArg2 );
      // ORDER BY 5, 4, 2 uses select-list positions: NUM_NIVEL, then COD_FUNCIONAL_PADRE, then
      // COD_FUNCIONAL. setMaxRows(0) leaves the row count unlimited.
      ps.setString( 4, strArg3 );

    }
    catch( ClassCastException ex )
    {
      // Establecer el error
      // Tipo error, siendo 11 será argumento vector y 12 argumento primitivo
      throw new GcqsQuerySystemException( (bArrayExpected ? (long)11 : (long)12),
                (bArrayExpected ? "An array value" : "A primitive value" ) +
                 " was expected" );
    }
  }


  /**
   * With a caller-supplied connection this returns true without doing anything. Otherwise a pooled
   * connection is fetched only if none is held. Any exception becomes false, with its message in
   * strError.
   */
  private boolean openConnections() {

    boolean bOk = true;

    // Limpiar posibles errores
    strError = new String();

    if ( !bSetConnection ) {
      // Obtención de las conexiones
      try {
        if ( conndbcenope == null ) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_NOD_ARBOL_N_REF");
        }
      }
      catch (Exception excp) {

        strError += "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
    }

    return bOk;
  }


  /**
   * A caller-supplied connection is never released here. A pooled one is returned and the field is
   * cleared even when freeing fails, so the next open fetches a new one.
   */
  private boolean closeConnections() {

    boolean bOk = true;

    // Limpiar posibles errores
    strError = new String();
    if (!bSetConnection) {
      // Liberación de las conexiones (Regresa por el Pool)
      try {
        if(conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_NOD_ARBOL_N_REF", conndbcenope);
        }
      }
      catch (Exception excp) {

        strError += "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
  
      conndbcenope = null;
    }

    return bOk;
  }


  /**
   * vResultSet is replaced only after executeQuery succeeds, so on failure the previous results
   * stay in place. SQL errors become code -1, anything else becomes -2.
   */
  private boolean executeQuerys()
                  throws GcqsQuerySystemException {

    try{

      // Vector auxiliar
      Vector vResultSetAux = new Vector( 1 );

      // Sección de query CENOPE_QRY_NOD_ARBOL_N_REF

      // Establecer el resultado de la query como par nombre y result set
      Vector vResultSetQuery = new Vector( 2 );

      // En primer lugar se establece el nombre
      vResultSetQuery.add( 0, "CENOPE_QRY_NOD_ARBOL_N_REF" );

      // En segundo lugar el resultado del statement
      vResultSetQuery.add ( 1, ps.executeQuery() );

      // Establecer la query en el vector general de resultados
      vResultSetAux.add( 0, vResultSetQuery );


      // Establecer el vector de result sets a partir del valor generado
      vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex) {

      throw new GcqsQuerySystemException( -1, sqlex.toString() );
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException( -2, ex.toString() );
    }
  }
}
