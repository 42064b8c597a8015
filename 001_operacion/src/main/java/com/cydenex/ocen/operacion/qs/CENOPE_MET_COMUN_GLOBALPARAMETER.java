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
 * Runs five read-only queries on the "dbcenope" pool in one call and keeps their ResultSets in a
 * fixed order. Arguments arrive as a Vector of five Vectors, one per query, in getResults order:
 * company (1 numeric), code parameter (1 numeric), module references (1 numeric), shifts (1 text),
 * single parameter (1 numeric, 1 text). Numeric arguments arrive as Strings and are parsed here.
 */
public class CENOPE_MET_COMUN_GLOBALPARAMETER  implements IExecutorMethod {
  //Definimos las variables que usaremos para el control de errores
  private String strError      = null;
  private String strMethodName = null;
  //Aqui tenemos la referencia para pasar los argumentos
  private Vector vArguments    = null;
  //Aqui tenemos la referencia para obtener el resultado
  private Vector vResultSet    = null;
  //Esta variable es usada para saber si la consulta setea su propia conexion o no
  private boolean bSetConnection = false;

  // Sentencia SQL: CENOPE_QRY_BDI_OBT_COMPANY
  private PreparedStatement psCompany    = null;

  // Sentencia SQL: CENOPE_QRY_BDI_COD_PARAM
  private PreparedStatement psCodParam    = null;

  // Sentencia SQL: CENOPE_QRY_COMUN_NODO_REF_MODULOS
  private PreparedStatement psNodoRef    = null;

  // Sentencia SQL: CENOPE_QRY_RELA_CONF_INST_TURNOS
  private PreparedStatement psTurnos    = null;

  // Sentencia SQL: CENOPE_QRY_COMUN_PARAM_UNICO
  private PreparedStatement psParamUnico    = null;

  //Obtenemos una referencia del pool de conexiones
  private Pool refPool         = Pool.getInstance();
  //Referencia de la conexion
  //Puede obtenerse del pool o haberse pasado mediante setConnection
  private Connection conndbcenope   = null;

  public CENOPE_MET_COMUN_GLOBALPARAMETER() {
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
    // Only the name and arguments are kept; user, profile, language and country are ignored. No
    // connection is opened here, but execute(int) relies on vArguments having been set by this
    // call or by an earlier execute with arguments.
    strMethodName = strMethod;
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
      // Any pooled connection was handed back just before, so the object never holds two.
      // bSetConnection is never cleared afterwards, so closeConnections leaves this connection
      // alone from now on and the caller owns closing it. A null argument changes nothing.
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
  * @return        Vector con un Integer por cada consulta
  */
  public Vector getMaxNumberOfRecords()
  {
    // Five entries, one per query in getResults order. 0 means no limit, matching setMaxRows(0) in
    // prepare.
    Vector vMaxNumberOfRecords = new Vector(5);

    //Obtenemos el numero maximo de registros a obtener de CENOPE_QRY_BDI_OBT_COMPANY
    vMaxNumberOfRecords.add(0, new Integer(0));

    //Obtenemos el numero maximo de registros a obtener de CENOPE_QRY_BDI_COD_PARAM
    vMaxNumberOfRecords.add(1, new Integer(0));

    //Obtenemos el numero maximo de registros a obtener de CENOPE_QRY_COMUN_NODO_REF_MODULOS
    vMaxNumberOfRecords.add(2, new Integer(0));

    //Obtenemos el numero maximo de registros a obtener de CENOPE_QRY_RELA_CONF_INST_TURNOS
    vMaxNumberOfRecords.add(3, new Integer(0));

    //Obtenemos el numero maximo de registros a obtener de CENOPE_QRY_COMUN_PARAM_UNICO
    vMaxNumberOfRecords.add(4, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
  * Obtiene el objeto resultSet dado un resultSet en particular
  *
  * @return        ResultSet  Resultado de la consulta
  * @param                strQueryName El nombre de la consulta del resultSet
  *
  * @throws        NameNotFoundException
  * @see                NameNotFoundException
  */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Precondition: a successful execute has filled vResultSet, otherwise the lookup hits a null
    // Vector. Each entry is [name, ResultSet], so index 1 is the ResultSet. Names must match
    // exactly, case included, and a null name fails on equals.
    if ( strQueryName.equals("CENOPE_QRY_BDI_OBT_COMPANY") )
      return((ResultSet) ( ((Vector) vResultSet.get(0)).get(1) ));

    if ( strQueryName.equals("CENOPE_QRY_BDI_COD_PARAM") )
      return((ResultSet) ( ((Vector) vResultSet.get(1)).get(1) ));

    if ( strQueryName.equals("CENOPE_QRY_COMUN_NODO_REF_MODULOS") )
      return((ResultSet) ( ((Vector) vResultSet.get(2)).get(1) ));

    if ( strQueryName.equals("CENOPE_QRY_RELA_CONF_INST_TURNOS") )
      return((ResultSet) ( ((Vector) vResultSet.get(3)).get(1) ));

    if ( strQueryName.equals("CENOPE_QRY_COMUN_PARAM_UNICO") )
      return((ResultSet) ( ((Vector) vResultSet.get(4)).get(1) ));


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
    // TYPE_FORWARD_ONLY is the JDBC constant 1003 named in the Javadoc.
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
      // Like the three-argument execute, this calls closeStatements first.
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
      // Only an SQLException from prepare is wrapped here as code -1; executeQuerys wraps its own
      // errors.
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
    // Order matters: closeStatements hands back the pooled connection, so prepare must come after
    // it to request a new one. If closing fails, the SQLException becomes code -1 and no query
    // runs.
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
  * @return        Vector 0 CENOPE_QRY_BDI_OBT_COMPANY
  *                        1 CENOPE_QRY_BDI_COD_PARAM
  *                        2 CENOPE_QRY_COMUN_NODO_REF_MODULOS
  *                        3 CENOPE_QRY_RELA_CONF_INST_TURNOS
  *                        4 CENOPE_QRY_COMUN_PARAM_UNICO
  */
  public Vector getResults()
  {
    // Null until an execute succeeds. After a failed run it still holds the previous results,
    // because executeQuerys only assigns it on full success.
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
    // Each statement is closed in its own try so one failure does not stop the rest. Every failure
    // appends its message, error code and SQL state, and each field is set to null either way.
    strError = new String();

    //Cerramos CENOPE_QRY_BDI_OBT_COMPANY
    try {
      if ( psCompany   != null ) {
        psCompany.close();
      }
    }
    catch(SQLException excp){
      strError = strError + "Msg="+excp.getMessage()+", Error code="+excp.getErrorCode()+", State="+excp.getSQLState()+"\r\n";
      bError = true;
    }

    psCompany = null;

    //Cerramos CENOPE_QRY_BDI_COD_PARAM
    try {
      if ( psCodParam   != null ) {
        psCodParam.close();
      }
    }
    catch(SQLException excp){
      strError = strError + "Msg="+excp.getMessage()+", Error code="+excp.getErrorCode()+", State="+excp.getSQLState()+"\r\n";
      bError = true;
    }

    psCodParam = null;

    //Cerramos CENOPE_QRY_COMUN_NODO_REF_MODULOS
    try {
      if ( psNodoRef   != null ) {
        psNodoRef.close();
      }
    }
    catch(SQLException excp){
      strError = strError + "Msg="+excp.getMessage()+", Error code="+excp.getErrorCode()+", State="+excp.getSQLState()+"\r\n";
      bError = true;
    }

    psNodoRef = null;

    //Cerramos CENOPE_QRY_RELA_CONF_INST_TURNOS
    try {
      if ( psTurnos   != null ) {
        psTurnos.close();
      }
    }
    catch(SQLException excp){
      strError = strError + "Msg="+excp.getMessage()+", Error code="+excp.getErrorCode()+", State="+excp.getSQLState()+"\r\n";
      bError = true;
    }

    psTurnos = null;

    //Cerramos CENOPE_QRY_COMUN_PARAM_UNICO
    try {
      if ( psParamUnico   != null ) {
        psParamUnico.close();
      }
    }
    catch(SQLException excp){
      strError = strError + "Msg="+excp.getMessage()+", Error code="+excp.getErrorCode()+", State="+excp.getSQLState()+"\r\n";
      bError = true;
    }

    psParamUnico = null;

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
    int iNumberQueries = 5;

    // The outer Vector must hold exactly five blocks, one per query, or code 6 is thrown before
    // any connection is taken. A null vArguments fails here too.
    if ( vArguments.size() != iNumberQueries )
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");


    // A pool failure is reported as SQLException, which execute turns into code -1.
    if ( !openConnections() )
      throw new SQLException(strError);

    // All five statements share the browse mode and are read-only; setMaxRows(0) means no row
    // limit.
    psCompany =  conndbcenope.prepareStatement( "SELECT ID_SECUENCIAL_EMPRESA " + "   FROM CENBDE_V_ELEMENTOS " + "   WHERE ID_SECUENCIAL_ELEMENTOS = ?" ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psCompany.setMaxRows(0);

    psCodParam =  conndbcenope.prepareStatement( "SELECT COD_CLAVE, CODIGO, DESCRIPCION " + "   FROM CENBDT_REF_COD_PARAM " + "   WHERE COD_CLAVE = ?" ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psCodParam.setMaxRows(0);

    // One row per module, with the number of its references for the given installation.
    psNodoRef =  conndbcenope.prepareStatement( "SELECT ID_COMUN_MODULOS , COUNT ( * ) AS ES_REF " +   "  FROM CENOPE_BDI_REL_MOD_INST " +   "  WHERE ID_BDI_INST = ? " +   "  GROUP BY ID_COMUN_MODULOS" ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psNodoRef.setMaxRows(0);

    // TO_NUMBER is evaluated by the database, so a non-numeric value in that column makes the
    // query fail and the error arrives as code -1.
    psTurnos =  conndbcenope.prepareStatement( "SELECT TO_NUMBER ( DES_CORT_GES_TURNOS ) AS IND_TURNO " +   "   FROM CENBDT_V_GESTION_TURNOS " +     "       WHERE COD_INSTALACION = ?" ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psTurnos.setMaxRows(0);

    // Two placeholders in this order: module id (numeric) and parameter code (text), both taken
    // from block 4.
    psParamUnico =  conndbcenope.prepareStatement( "SELECT  "+
        "       ID_COMUN_PARAMETROS, OPTIMIST_LOCK,  " +
      "            DES_PARAMETRO1, DES_PARAMETRO2, DES_PARAMETRO3 " +
       "           FROM CENOPE_COMUN_PARAMETROS " +
       "           WHERE ID_COMUN_MODULOS = ? "+
  "      AND COD_PARAMETRO = ?" ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psParamUnico.setMaxRows(0);

  }

  /**
  * Abre todas las conexiones posibles según el tipo de BD<br>
  * Esta funcion es la que reserva las conexiones necesarias
  *
  * @return        boolean Indica si abrió o no la conexión
  */
  private boolean openConnections()
  {
    // A passed connection is used as is. A pooled one is requested only when none is held, so
    // repeated execute(int) calls share it. Pool errors are returned as false with the message in
    // strError.
    boolean bOk = true;
    //Limpiamos posibles errores
    strError = new String();
    //Si no se paso ninguna conexion antes, solicitar una
    if ( !bSetConnection )
    {
      try {
        if ( conndbcenope == null )
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_GLOBALPARAMETER");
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_GLOBALPARAMETER", conndbcenope);
        }
      }
      catch(Exception excp){
        strError = strError + "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }

      // Cleared even when the pool call failed, so the next openConnections asks for a fresh
      // connection.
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
      int iNumberQueries = 5;
      // Results are gathered here and published to vResultSet only after all five queries ran.
      Vector vResultSetAux = new Vector(iNumberQueries);

      //Obteniendo los argumentos de CENOPE_QRY_BDI_OBT_COMPANY
      //Aqui obtenemos todos los argumentos y posicionamos
      Vector vQueryArgument = null;
      vQueryArgument = (Vector) vArguments.get(0);
      // Each block is checked just before its own query, so a bad count in a later block throws
      // code 1 after the earlier queries have already executed.
      if ( vQueryArgument.size() != 1 )
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      // The text is parsed as a double and truncated toward zero: "12" binds 12, "12.9" binds 12,
      // "1e3" binds 1000. Above 2^53 digits are lost, e.g. "9007199254740993" binds
      // 9007199254740992. Non-numeric or null text throws and becomes code -2.
      psCompany.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());

      Vector vResultSetQuery= new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_BDI_OBT_COMPANY");
      vResultSetQuery.add(1,psCompany.executeQuery());

      vResultSetAux.add(0,vResultSetQuery);

      //Obteniendo los argumentos de CENOPE_QRY_BDI_COD_PARAM
      //Aqui obtenemos todos los argumentos y posicionamos
      Vector vQueryArgument1 = null;
      vQueryArgument1 = (Vector) vArguments.get(1);
      if ( vQueryArgument1.size() != 1 )
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      psCodParam.setLong(1, (new Double((String) vQueryArgument1.get(0))).longValue());

      Vector vResultSetQuery1= new Vector(2);
      vResultSetQuery1.add(0,"CENOPE_QRY_BDI_COD_PARAM");
      vResultSetQuery1.add(1,psCodParam.executeQuery());

      vResultSetAux.add(1,vResultSetQuery1);

      //Obteniendo los argumentos de CENOPE_QRY_COMUN_NODO_REF_MODULOS
      //Aqui obtenemos todos los argumentos y posicionamos
      Vector vQueryArgument2 = null;
      vQueryArgument2 = (Vector) vArguments.get(2);
      if ( vQueryArgument2.size() != 1 )
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      psNodoRef.setLong(1, (new Double((String) vQueryArgument2.get(0))).longValue());

      Vector vResultSetQuery2= new Vector(2);
      vResultSetQuery2.add(0,"CENOPE_QRY_COMUN_NODO_REF_MODULOS");
      vResultSetQuery2.add(1,psNodoRef.executeQuery());

      vResultSetAux.add(2,vResultSetQuery2);

      //Obteniendo los argumentos de CENOPE_QRY_RELA_CONF_INST_TURNOS
      //Aqui obtenemos todos los argumentos y posicionamos
      Vector vQueryArgument3 = null;
      vQueryArgument3 = (Vector) vArguments.get(3);
      if ( vQueryArgument3.size() != 1 )
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      // Bound as text with no parsing, unlike the other blocks.
      psTurnos.setString(1, (String) vQueryArgument3.get(0));

      Vector vResultSetQuery3= new Vector(2);
      vResultSetQuery3.add(0,"CENOPE_QRY_RELA_CONF_INST_TURNOS");
      vResultSetQuery3.add(1,psTurnos.executeQuery());

      vResultSetAux.add(3,vResultSetQuery3);

      //Obteniendo los argumentos de CENOPE_QRY_COMUN_PARAM_UNICO
      //Aqui obtenemos todos los argumentos y posicionamos
      Vector vQueryArgument4 = null;
      vQueryArgument4 = (Vector) vArguments.get(4);
      if ( vQueryArgument4.size() != 2 )
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      // Block 4 has two entries: index 0 is the numeric module id, index 1 the parameter code as
      // text.
      psParamUnico.setLong(1, (new Double((String) vQueryArgument4.get(0))).longValue());
      psParamUnico.setString(2, (String) vQueryArgument4.get(1));

      Vector vResultSetQuery4= new Vector(2);
      vResultSetQuery4.add(0,"CENOPE_QRY_COMUN_PARAM_UNICO");
      vResultSetQuery4.add(1,psParamUnico.executeQuery());

      vResultSetAux.add(4,vResultSetQuery4);


      //Ahora ya que se han ejecutado todas las consultas guardamos el resultado
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException excp)
    {
      // SQL errors become -1, argument-count errors keep their own code 1, and anything else, such
      // as a failed parse or a ClassCastException from a non-String or non-Vector argument,
      // becomes -2.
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
