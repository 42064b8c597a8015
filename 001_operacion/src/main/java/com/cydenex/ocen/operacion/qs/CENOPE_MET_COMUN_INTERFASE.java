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
 * Runs one read-only query on the interface view of the "dbcenope" pool. Arguments are a Vector
 * holding one Vector with one String, the interface code; getResults then holds a single [name,
 * ResultSet] entry.
 */
public class CENOPE_MET_COMUN_INTERFASE  implements IExecutorMethod {
  //Definimos las variables que usaremos para el control de errores
  private String strError      = null;
  private String strMethodName = null;
  //Aqui tenemos la referencia para pasar los argumentos
  private Vector vArguments    = null;
  //Aqui tenemos la referencia para obtener el resultado
  private Vector vResultSet    = null;
  //Esta variable es usada para saber si la consulta setea su propia conexion o no
  private boolean bSetConnection = false;

  // Sentencia SQL: CENOPE_QRY_COMUN_INTERFASE
  private PreparedStatement psInterfase    = null;

  //Obtenemos una referencia del pool de conexiones
  private Pool refPool         = Pool.getInstance();
  //Referencia de la conexion
  //Puede obtenerse del pool o haberse pasado mediante setConnection
  private Connection conndbcenope   = null;

  public CENOPE_MET_COMUN_INTERFASE() {
  }

  /**
  * Este método coloca el nombre de la consulta y los argumentos<BR>
  * Este método debe de llamarse antes de hacer la preparación
  *
  * @param                    strMethod              Nombre de la consulta
  * @param                    vArgumentValues      Argumentos para la consulta
  */

  public void init( 
    String strMethod
  , Vector vArgumentValues
  , long lUserId
  , String strUserName
  , long lProfileId
  , String strLanguage
  , String strCountry  )
  {
    strMethodName = strMethod;
    // Only the name and arguments are kept; user, profile, language and country are ignored.
    // execute(int) relies on vArguments being set here or by an earlier execute with arguments.
    vArguments   = vArgumentValues;

  }

  /**
  * Este metodo setea una conexion para que sea utilizada por esta consulta<BR>
  * La conexion pasada no sera devuelta al pool por esta consulta
  * <br><br><b> Nota:</b><br>
  * Si se obtuvo previamente una conexion del pool, esta sera devuelta y se toma la conexion pasada
  *
  * @param                conn        Conexion de BD para aplicar
  */
  public void setConnection (Connection conn)
  {
    //Solo si hay una referencia
    if ( conn != null )
    {
      //Cerramos posibles conexiones
      closeConnections();
      // Any pooled connection was handed back just before. bSetConnection is never cleared, so
      // this connection is never returned to the pool here and the caller owns it. A null argument
      // changes nothing.
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
  * Obtener el max numero de registros de los result set de la consulta<br>
  * El proposito de los objetos Integer es indicar el max numero de registros que se desean obtener.
  * El valor 0 significa que son todos los registros existentes (por default).<br>
  * El orden es el de las consultas
  *
  * @return        Vector con un Integer para CENOPE_QRY_COMUN_INTERFASE
  */
  public Vector getMaxNumberOfRecords()
  {
    // One entry; 0 means no limit, matching setMaxRows(0) in prepare.
    Vector vMaxNumberOfRecords = new Vector(1);

    //Obtenemos el numero maximo de registros a obtener de CENOPE_QRY_COMUN_INTERFASE
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
  * Obtiene el objeto resultSet dado un resultSet en particular
  *
  * @return        ResultSet  Resultado de la consulta
  * @param                strQueryName El nombre de la consulta del resultSet CENOPE_QRY_COMUN_INTERFASE
  *
  * @throws        NameNotFoundException
  * @see                NameNotFoundException
  */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Precondition: a successful execute has filled vResultSet. Each entry is [name, ResultSet],
    // so index 1 is the ResultSet. The name must match exactly.
    if ( strQueryName.equals("CENOPE_QRY_COMUN_INTERFASE") )
      return((ResultSet) ( ((Vector) vResultSet.get(0)).get(1) ));


    // Any other name ends here with code 13.
    throw new NameNotFoundException(13L, strQueryName);
  }

  /**
  * Ejecuta la consulta con el modo del ResultSet "1003"<BR>
  * Obtiene a TODOS los registros o registros posibles
  * <br><b> Nota: </b>
  * <ul>
  * <li>Para saber si se uso otra conexion, esto se encuentra en el atributo bSetConnection</li>
  * </ul>
  * @return        boolean Verdadero si no hay errores, otro caso falso
  *
  * @throws        GcqsQuerySystemException Excepcion del sistema.
  */
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
  * Ejecuta la consulta con un modo determinado del ResultSet<BR>
  * Obtiene a TODOS los registros o registros posibles
  * <br><b> Nota: </b>
  * <ul>
  * <li>Para saber si se uso otra conexion, esto se encuentra en el atributo bSetConnection</li>
  * </ul>
  * @return        boolean Verdadero si no hay errores, otro caso falso
  *
  * @throws        GcqsQuerySystemException Excepción del sistema.
  */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    boolean bOK = false;

    try
    {
      // This overload calls closeStatements first, which also returns a pooled connection.
      closeStatements();
      prepare(nBrowseMode);
      bOK = executeQuerys();
    }
    catch(GcqsQuerySystemException excp)
    {
      throw excp;
    }
    catch(SQLException excp)
    {
      throw new GcqsQuerySystemException(-1L, excp.toString());
    }

    return(bOK);
  }


  /**
  * Ejecuta la consulta con modo del ResultSet "1003"<BR>
  * Obtiene a TODOS los registros o registros posibles.
  * <br><b> Nota: </b>
  * <ul>
  * <li>Para saber si se uso otra conexion, esto se encuentra en el atributo bSetConnection</li>
  * </ul>
  * @return        boolean Verdadero si la consulta se ejecuto correctamente, otro caso falso
  * @param                strMethod              Nombre de la consulta a ejecutar
  * @param                vArgumentsParam      Lista de parametros para obtener
  *
  * @throws        GcqsQuerySystemException Excepción del sistema
  */
  public boolean execute(
    String strMethod
  , Vector vArgumentsParam
  ) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
  * Ejecuta la consulta con un modo determinado del ResultSet<BR>
  * Obtiene a TODOS los registros o registros posibles.
  * <br><b> Nota: </b>
  * <ul>
  * <li>Antes de ejecutar se cierran los recursos de una ejecución previa</li>
  * <li>Para saber si se uso otra conexion, esto se encuentra en el atributo bSetConnection</li>
  * </ul>
  * @return        boolean Verdadero si la consulta se ejecuto correctamente, otro caso falso
  * @param                strMethod              Nombre de la consulta a ejecutar
  * @param                vArgumentsParam      Lista de parametros para obtener
  *
  * @throws        GcqsQuerySystemException Excepción del sistema.
  */
  public boolean execute(
    String strMethod
  , Vector vArgumentsParam
  , int nBrowseMode ) throws GcqsQuerySystemException
  {
    boolean bOK = false;
    // closeStatements hands back the pooled connection, so prepare must follow it to get a new
    // one. A close failure becomes code -1 and the query does not run.
    try
    {
      //Antes de ejecutar debemos de cerrar recursos si hubo ejecución previa
      closeStatements();
      //Inicializamos los parametros
      strMethodName = strMethod;
      //Guardamos los argumentos
      vArguments   = vArgumentsParam;
      //Preparamos todo lo necesario para la ejecución
      prepare(nBrowseMode);
      //Ejecutamos las consultas
      bOK = executeQuerys();
    }
    catch(GcqsQuerySystemException excp)
    {
      throw excp;
    }
    catch(SQLException excp)
    {
      throw new GcqsQuerySystemException(-1L, excp.toString());
    }

    return bOK;
  }

  /**
  * Obtiene un vector ordenado de ResultSet y resultNames<br>
  * Con este método se garantiza que el orden sea el mismo que se declaro en las consultas
  *
  * @return        Vector 0 CENOPE_QRY_COMUN_INTERFASE
  */
  public Vector getResults()
  {
    // Null until an execute succeeds; a failed run leaves the previous result in place.
    return vResultSet;
  }

  /**
  * Cierra todos los statements existentes, ademas de la conexión de base de datos<br>
  * Se asignan a null cada uno recurso<br>
  *
  * @throws        SQLException Excepción de base de datos
  */
  public void closeStatements() throws SQLException
  {
    //Debemos de cerrar de tal manera que podamos guardar todos los errores al cerrar
    boolean bError = false;
    strError = new String();

    //Cerramos CENOPE_QRY_COMUN_INTERFASE
    try {
      if ( psInterfase   != null ) {
        psInterfase.close();
      }
    }
    catch(SQLException excp){
      strError = strError + "Msg="+excp.getMessage()+", Error code="+excp.getErrorCode()+", State="+excp.getSQLState()+"\r\n";
      bError = true;
    }

    psInterfase = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( (!bError) && (bConnOk) )
      ;
    else
      throw new SQLException(strError);
  }

  /**
  * Prepara los querys a ejecutar de esta consulta<br>
  *
  * @param                 nBrowseMode El modo del resultSet a obtener
  * @throws         SQLException
  * @throws         GcqsQuerySystemException
  */
  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
    //Solo si la conexión no se paso se reserva una, otro caso se usa la existente
    int iNumberQueries = 1;

    // Exactly one argument block is accepted, otherwise code 6 before any connection is taken.
    if ( vArguments.size() != iNumberQueries )
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");


    if ( !openConnections() )
      throw new SQLException(strError);

    // activo_flag is returned under the label flag, so callers read that column as "flag".
    // Read-only, no row limit.
    psInterfase =  conndbcenope.prepareStatement( 
    "Select " +
    "  id_interfase , " +
    "  cod_interfase , " +
    "  des_interfase , " +
    "  activo_flag as flag " +
    "  from " +
    "  cenbdt_v_interfase " +
    "  where " +
    "  cod_interfase = ?" ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psInterfase.setMaxRows(0);

  }

  /**
  * Abre todas las conexiones posibles según el tipo de BD<br>
  * Esta funcion es la que reserva las conexiones necesarias
  *
  * @return        boolean Indica si abrió o no la conexión
  */
  private boolean openConnections()
  {
    // A passed connection is used as is; a pooled one is requested only when none is held. Pool
    // errors come back as false with the message in strError.
    boolean bOk = true;
    //Limpiamos posibles errores
    strError = new String();
    //Si no se paso ninguna conexion antes, solicitar una
    if ( !bSetConnection )
    {
      try {
        if ( conndbcenope == null )
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_INTERFASE");
      }
      catch(Exception excp){
        strError = strError + "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
    }
    return(bOk);
  }

  /**
  * Cierra todas las conexiones abiertas según el tipo de BD<br>
  * Esta funcion es la que devuelve al pool las conexiones solicitadas previamente,
  * pero solo si NO se paso una conexion mediante setConnection
  *
  * @return        boolean Indica si cerro o no la conexion
  */
  private boolean closeConnections()
  {
    //Devolveremos si hubo error de alguna conexion
    boolean bOk = true;
    //Limpiamos posibles errores
    strError = new String();
    //Si no se paso ninguna conexion antes, devolver la conexion utilizada
    if ( !bSetConnection )
    {
      try  {
        if ( conndbcenope != null ){
          refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_INTERFASE", conndbcenope);
        }
      }
      catch(Exception excp){
        strError = strError + "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }

      // Cleared even when the pool call failed, so the next open requests a fresh connection.
      conndbcenope = null;
    }
    return(bOk);
  }

  /**
  * Ejecuta todas las consultas<br>
  *
  * @return        boolean Verdadero si se ejecutaron todas las consultas, otro caso genera una excepción
  *
  * @throws        GcqsQuerySystemException Excepción generada por el sistema
  */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      int iNumberQueries = 1;
      // The result is published to vResultSet only after the query ran.
      Vector vResultSetAux = new Vector(iNumberQueries);

      //Obteniendo los argumentos de CENOPE_QRY_COMUN_INTERFASE
      //Aqui obtenemos todos los argumentos y posicionamos
      Vector vQueryArgument = null;
      vQueryArgument = (Vector) vArguments.get(0);
      if ( vQueryArgument.size() != 1 )
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      // Bound as text without parsing; a non-String element throws ClassCastException, which
      // becomes code -2.
      psInterfase.setString(1, (String) vQueryArgument.get(0));

      Vector vResultSetQuery= new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_COMUN_INTERFASE");
      vResultSetQuery.add(1,psInterfase.executeQuery());

      vResultSetAux.add(0,vResultSetQuery);

      //Ahora ya que se han ejecutado todas las consultas guardamos el resultado
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException excp)
    {
      // SQL errors become -1, argument-count errors keep code 1, anything else becomes -2.
      throw new GcqsQuerySystemException(-1L, excp.toString());
    }
    catch(GcqsQuerySystemException excp)
    {
      throw excp;
    }
    catch(Exception excp)
    {
          throw new GcqsQuerySystemException(-2L,excp.toString());
    }
  }
}
