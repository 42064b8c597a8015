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
 * Returns the IDs of active tests (ACTIVA_PRUEBA = 1) for the cascade of a work permit plus its
 * directly associated permit. The result is exposed as CENOPE_QRY_PTCC_GET_ICS_PRUEBAS_SELECTION.
 */
public class CENOPE_MET_PTCC_GET_ICS_PRUEBAS_SELECTION implements IExecutorMethod 
{
  private String strError = null;
  private String strMethodName = null;

  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * Set only by setConnection and never cleared here. While it is true, pool handling is skipped
   * in both directions.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement ps0 = null;

 
  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  /**
   * Inicializa el metodo con su nombre, argumentos e idioma del usuario
   *
   * @param strMethod: Nombre del metodo
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // Upper-cased for the LAN_i18N substitution; a null language throws NullPointerException.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * Establece la conexion con la clase
   *
   * @param conn: representa la conexion
   */
  public void setConnection(Connection conn)
  { 
    if (conn != null)
    {
      // Returns any pooled connection before the flag is raised; setting the flag first would
      // leave that connection held. A null connection is ignored.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true; 
    }
  }

  public Vector getMaxNumberOfRecords() 
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Obtiene el ResultSet de la query que corresponde con el nombre
   *
   * @param strQueryName: representa el nombre del la query
   */
  public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
  {
    // Valid only after a successful execute, because vResultSet starts null. Any other name,
    // including a different case, ends with code 13.
    if (strQueryName.equals("CENOPE_QRY_PTCC_GET_ICS_PRUEBAS_SELECTION"))
       return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
 
    throw new NameNotFoundException(13, strQueryName);
    
  }

  /**
   * Ejecuta un Metodo con los datos indicados previamente mediante el metodo init. Utiliza las conexiones redistibuidas por el QS
   *
   * @throws: GcqsQuerySystemException
   */ 
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Ejecuta un Metodo con los datos indicados previamente mediante el metodo init. Utiliza las conexiones redistibuidas por el QS
   *
   * @param nBrowseMode: tipo de recorrido del ResultSet
   * @throws: GcqsQuerySystemException
   */ 
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      // Keeps the code of a GcqsQuerySystemException; SQL errors become -1.
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }


  /**
   * Ejecuta un Metodo con los datos indicados mediante parametro.
   *
   * @param strMethod: Nombre del Metodo
   * @param vArgumentsParam: Valores de los argumentos del metodo
   */ 
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Ejecuta un Metodo con los datos indicados mediante parametro.
   *
   * @param strMethod: Nombre del Metodo
   * @param vArgumentsParam: Valores de los argumentos del metodo
   * @param nBrowseMode: tipo de recorrido del ResultSet
   */ 
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }


  /**
   * Cierra las sentencias abiertas y libera las conexiones
   *
   */
  public void closeStatements() throws java.sql.SQLException
  {
    // Inicializar el error
    strError = new String();

    // Definir la variable que indicara el estado
    boolean bError = false;

    // Cerrar la sentencia abierta para la query
 try {
      if (ps0 != null) 
        ps0.close();
    } catch (SQLException sqlex) {
      strError = strError.concat("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    // Nulled even if close failed.
    ps0 = null;
    
    // Liberar las conexiones
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!(!bError && bConnOk))
      throw new SQLException(strError);
  }
  
  /*
   * Prepara la query de acuerdo al tipo y numero de Argumentos
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Contenido de las Queries 
    String sQueryToken0 = "";


    // Verificar si el numero de argumentos y el numero de queries coinciden
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    // No abrir conexiones si ha habido un error
    if (!openConnections())
      throw new SQLException(strError);


    // Definir Query: SQL_1
    sQueryToken0 = "SELECT ID_PTCC_PRUEBA   FROM CENOPE_PTCC_PRUEBAS   WHERE ID_PERM_TRABAJO IN    (SELECT CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO    FROM CENOPE_PTCC_PERM_TRABAJO ,    (SELECT ID_PERM_TRABAJO    FROM CENOPE_PTCC_REL_PERMISOS    WHERE ID_PERM_TR_ASOC IN    (SELECT ID_PERM_TR_ASOC    FROM CENOPE_PTCC_REL_PERMISOS    WHERE ID_PERM_TRABAJO = ?    )    ORDER BY ID_REL_PERM    ) PTS_CASCADA    WHERE PTS_CASCADA.ID_PERM_TRABAJO = CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO    AND ROWNUM  <=    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_PTCC_NUM_MAXIMO_NIVEL_CASCADA'    )    AND ID_PTCC_TIPO =    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_WP_IC_type'    )    UNION ALL    SELECT ID_PERM_TRABAJO    FROM CENOPE_PTCC_PERM_TRABAJO    WHERE ID_PERM_TRABAJO =    (SELECT ID_PERM_TR_ASOC    FROM CENOPE_PTCC_REL_PERMISOS    WHERE ID_PERM_TRABAJO = ?    )    )   AND ACTIVA_PRUEBA = 1";
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    // The statement uses the requested scroll type and is read-only. setMaxRows(0) leaves the row
    // count unlimited.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }


  /*
   * Sustituye un patron en una cadena por otra cadena.
   * Se debe especificar la cadena en la cual se va a hacer la sustitucion,
   * el patron de busqueda, y la cadena que se va a colocar en lugar del patron de busqueda 
   * Ejemplo: replaceLanguage('CENBDT_TRASLATE_ID(T_CT.TITULO_CONTENIDO,T_CT.ID_CATALOGO, 'LAN_i18N')', 'LAN_i18N', 'ES')
   */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
      // An empty pattern would make indexOf match at the same position forever, so the input is
      // returned as is.
      if ( aOldPattern.equals("") ) {
         return aInput;
      }

      //guarda un primer buffer de resultado
      StringBuffer result = new StringBuffer();
      //cada vez que se encuentra una substring, se toma el offset para empezar a
      //buscar la siguiente substring; esta variable controla ese tema
      int startIdx = 0;
      //lugar donde se hace la busqueda de la otra substring
      int idxOld = 0;
      //mientras se haya encontrado la substring a reemplazar
      while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
        //se adiciona al buffer resultado, el contenido del texto de entrada hasta donde
        //fue encontrada la substring, mas el texto agregado para el reemplazo
        result.append( aInput.substring(startIdx, idxOld) );
        result.append( aNewPattern);

        //la nueva posicion de inicio de busqueda se actualiza a la ultima
        //se tiene en cuenta la longitud de la substring a reemplazar.
        //sirve para empezar a busquedas justo despues de la substring que se encontro.
        startIdx = idxOld + aOldPattern.length();
        //volver a buscar y repetir el ciclo
      }
      // The copy resumes right after each match: for "LAN_i18N" at index 4, at index 12. Text
      // already inserted is never searched again.
      result.append(aInput.substring(startIdx)); //agrega el texto sobrante
      return result.toString();
  }

  /**
   * Este Metodo abre las conexiones con Base de Datos.
   * @return si abre las conexiones correctamente
   */
  private boolean openConnections()
  {
    boolean bOk = true;

    // Inicializar el mensaje de error
    strError = new String();

    // Si la conexion ha sido establecida saltar la codificación del metodo
    if (!bSetConnection) {
 
      // Obtener la conexion del pool si aun no existe
      try {
        // Takes a pool connection only when none is held and none was supplied. The name and label
        // must match those used to free it.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_ICS_PRUEBAS_SELECTION");
      } catch (Exception excp) {
        strError = strError.concat("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Libera las conexiones de Base de Datos establecidas por el QS.
   *
   * @return si libera las conexiones correctamente
   */
  private boolean closeConnections()
  {
    boolean bOk = true;

    // Inicializar el mensaje de error
    strError = new String();
    
    // Si la conexion ha sido establecida saltar la codificación del metodo
    if (!bSetConnection) {

      // Devolver la conexion al pool si existe
      try {
        // A connection from setConnection belongs to the caller and is not returned here.
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_ICS_PRUEBAS_SELECTION", conndbcenope); 
      } catch (Exception excp) {
        strError = strError.concat("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      // Set to null even after a failed free, so that a second call cannot free it twice.
      conndbcenope = null;
    }
    return bOk;
  }

  /*
   * Ejecuta las queries
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;
      Vector vQueryArgument = null;

      // Asignar los indices de los argumentos
      vQueryArgument = (Vector) vArguments.get(0);
      // Exactly one string is required, the permit id. "7.0" binds 7, and a non-numeric or null
      // value fails with code -2.
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      
 // Asignar los parametros de la QUERY 
      ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      // The same id fills the cascade lookup and the UNION ALL branch. The cascade stops at the
      // row count in OPE_PTCC_NUM_MAXIMO_NIVEL_CASCADA. The UNION ALL branch compares with "=", so
      // more than one associated row makes the database raise an error, reported as -1.
      ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
      
      // Ejecutar la QUERY 
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_ICS_PRUEBAS_SELECTION");
      vResultSetQuery.add(1, ps0.executeQuery());
      // vResultSet changes only after the query succeeds. The ResultSet closes with ps0.
      vResultSetAux.add(0, vResultSetQuery);
     
      // update de estructura de salida
      vResultSet = vResultSetAux;

      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      // Listed before Exception so that code 1 is not rewrapped as -2.
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
