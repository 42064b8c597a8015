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
 * Runs CENOPE_QRY_NUM_DOCUM_EXT_ASOCIADOS, which always returns one row from DUAL. DECODE turns
 * the count of linked documents into doc_asociados: 0 stays 0, any other count becomes 1, so 3
 * linked documents give 1.
 */
public class CENOPE_MET_NUM_DOCUM_EXT_ASOCIADOS implements  IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, the connection belongs to the caller. openConnections and closeConnections leave it
   * alone, and nothing in this class resets the flag.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  /**
   * Only the method name and argument blocks are kept; the other parameters are not used here.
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

    // Query CENOPE_QRY_NUM_DOCUM_EXT_ASOCIADOS
    if ( strQueryName.equals("CENOPE_QRY_NUM_DOCUM_EXT_ASOCIADOS") ) {
      // This is only valid after a successful execute, because until then vResultSet is null.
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

    // Here prepare passes nBrowseMode to prepareStatement, always with CONCUR_READ_ONLY.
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
    // closeStatements also returns a pooled connection, so prepare fetches a fresh one. The values
    // are bound in executeQuerys, after vArguments has been replaced.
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

    // Sección CENOPE_QRY_NUM_DOCUM_EXT_ASOCIADOS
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
      // Exactly one argument block is accepted, and it is checked before any connection is taken.
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }

    // Abrir las conexiones
    if(!openConnections()) {
      throw new SQLException(strError);
    }

    // Preparar statement de la query
    ps = conndbcenope.prepareStatement("SELECT DECODE((SELECT Count(*) FROM cenbdt_doc_entidades_docum A,cenbdt_doc_tipo_entidad B   WHERE B.cod_tipo_entidad = ? and A.id_tipo_entidad = B.id_tipo_entidad and A.id_entidad = ? ),0,0,1) AS doc_asociados   FROM DUAL",
                                    nBrowseMode,
                                    ResultSet.CONCUR_READ_ONLY );


    // Cambiamos la posible tasa defecto
    ps.setMaxRows(0);
  }


  /**
   * With a caller-supplied connection this returns true untouched. Otherwise a pooled connection
   * is fetched only if none is held, and failures become false.
   */
  private boolean openConnections() {

    boolean bOk = true;

    // Limpiar posibles errores
    strError = new String();

    if ( !bSetConnection ) {
      // Obtención de las conexiones
      try {
        if ( conndbcenope == null ) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_NUM_DOCUM_EXT_ASOCIADOS");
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
   * cleared even if freeing fails.
   */
  private boolean closeConnections() {

    boolean bOk = true;

    // Limpiar posibles errores
    strError = new String();
    if (!bSetConnection) {
      // Liberación de las conexiones (Regresa por el Pool)
      try {
        if(conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_NUM_DOCUM_EXT_ASOCIADOS", conndbcenope);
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
   * The block's values are checked and bound here, not in prepare. The second value is parsed as a
   * Double and truncated, so "12" and "12.9" both bind 12. A non-numeric or null value, or a
   * non-String one, ends as code -2.
   */
  private boolean executeQuerys()
                  throws GcqsQuerySystemException {

    try{
      // Vector auxiliar
      Vector vResultSetAux = new Vector( 1 );

      // Sección de query CENOPE_QRY_NUM_DOCUM_EXT_ASOCIADOS

      // Vector de argumentos para la query CENOPE_QRY_NUM_DOCUM_EXT_ASOCIADOS
      Vector vQueryArgument = (Vector) vArguments.get(0);

      // Se han de incluir 2 argumentos
      if ( vQueryArgument.size() != 2) {
        // Two values are expected: the code for B.cod_tipo_entidad and the id for A.id_entidad.
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }

      // Preparar los argumentos

      // Argumentos primitivos confirmados
      ps.setString( 1, (String) vQueryArgument.get( 0 ) );

      // Argumentos primitivos confirmados
      ps.setLong( 2, new Double( (String) vQueryArgument.get( 1 ) ).longValue());

      // Establecer el resultado de la query como par nombre y result set
      Vector vResultSetQuery = new Vector( 2 );

      // En primer lugar se establece el nombre
      vResultSetQuery.add( 0, "CENOPE_QRY_NUM_DOCUM_EXT_ASOCIADOS" );

      // En segundo lugar el resultado del statement
      vResultSetQuery.add ( 1, ps.executeQuery() );

      // Establecer la query en el vector general de resultados
      vResultSetAux.add( 0, vResultSetQuery );


      // Establecer el vector de result sets a partir del valor generado
      vResultSet = vResultSetAux;

      // vResultSet is replaced only after executeQuery succeeds, so on failure the previous
      // results stay in place.
      return true;
    }
    catch (SQLException sqlex) {

      throw new GcqsQuerySystemException( -1, sqlex.toString() );
    }
    catch (GcqsQuerySystemException ex) {

      // This catch must stay before catch (Exception) so that code 1 above is not rewrapped as -2.
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException( -2, ex.toString() );
    }
  }
}
