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
 * Runs one query that lists, per box, the keys linked to a work permit and its related permits.
 * The result is exposed under the name CENOPE_QRY_PTCC_GET_ICS_LLAVES_EXTRAIDAS.
 */
public class CENOPE_MET_PTCC_GET_ICS_LLAVES_EXTRAIDAS implements IExecutorMethod 
{
  private String strError = null;
  private String strMethodName = null;

  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * True once a connection was handed in through setConnection. From then on openConnections and
   * closeConnections leave it alone. Nothing in this class sets it back to false.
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
    // Upper-cased because it replaces LAN_i18N in the SQL, so "es" becomes "ES". A null language
    // throws NullPointerException.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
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
      // Must run while bSetConnection is still false, so that any connection taken from the pool
      // is returned before being replaced. A null argument is ignored and the current connection
      // is kept.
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
    // vResultSet stays null until execute succeeds, so calling this earlier throws
    // NullPointerException. Element 0 is the pair [query name, ResultSet].
    if (strQueryName.equals("CENOPE_QRY_PTCC_GET_ICS_LLAVES_EXTRAIDAS"))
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
      // GcqsQuerySystemException is rethrown so its own code, such as 6, survives. Database errors
      // are wrapped with code -1.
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
    // Cleared even when close failed, so a later call does not close it again.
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
    sQueryToken0 = "SELECT DISTINCT   PT.COD_PERM_TRABAJO,   PT.ID_PERM_TRABAJO,   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PT.COD_NODO_ASOCIADO) AS INSTALACION,   LL.COD_LLAVE AS LLAVE,   BU.COD_BUZON AS DES_BUZON,   PT.ID_ESTADO AS ESTADO,   PT.FEC_HOR_SOLICITUD,   PT.IND_DESCARGO,   PT.ALCANCE,   BA.ID_BUZON,   LA.ID_LLAVE,    (SELECT COUNT(ID_ACC_AISLAMIENTO)    FROM CENOPE_PTCC_ACC_AISLAMIENTO    WHERE    ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO    AND (? = 0 OR ID_VERSION_LAA = (SELECT MAX(ID_VERSION_LAA) FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO))    AND IND_ACCION_TARJETA = 'T') AS NUM_TARJETAS,   PT.IND_RIESGOS_ESP AS PTRE,   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PT.COD_SOLICITANTE) AS DES_SOLICITANTE,   CENBDT_TRASLATE_VIEWID('O1S', 'DES',(SELECT COD_SUB_AREA FROM CENOPE_ARE_SUB_ROL WHERE ID_ARE_SUB_ROL = (SELECT ID_ARE_SUB_ROL FROM CENOPE_USU_ARE_SUB_ROL WHERE ID_USU = PT.COD_SOLICITANTE)) , 'LAN_i18N') as AREA_SOLICITANTE,   PT.GENERICO,   PT.DES_EJECUTOR,   (SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO , 'LAN_i18N') FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO = PT.ID_ESTADO) AS DES_ESTADO,   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PT.COD_ELEMENTO) AS ELEMENTO   FROM CENOPE_PTCC_REL_PERMISOS RP, CENOPE_PTCC_LLAVES LL,   CENOPE_PTCC_BUZONES BU, CENOPE_PTCC_BUZON_ASIG BA,   CENOPE_PTCC_PERM_TRABAJO PT, CENOPE_PTCC_LLAVE_ASIG LA   WHERE RP.ID_PERM_TRABAJO = ?   AND RP.ID_PERM_TR_ASOC = PT.ID_PERM_TRABAJO   AND BA.ID_PERM_TRABAJO = RP.ID_PERM_TR_ASOC   AND BA.ID_BUZON = BU.ID_BUZON   AND BU.ID_BUZON = LL.ID_BUZON   AND LA.ID_LLAVE = LL.ID_LLAVE   AND LA.ID_PERM_TRABAJO = ?   ORDER BY BU.COD_BUZON";
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    // The caller's browse mode sets the scroll type, and concurrency is always read-only. In JDBC,
    // setMaxRows(0) means no row limit.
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
      // Without this guard, indexOf("") would match at startIdx every time and the loop would
      // never end.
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
      // Each match is skipped whole: with the 8-character "LAN_i18N" found at index 10, the search
      // resumes at 18. Inserted text is never searched again.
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
        // Reuses a connection already held, so repeated prepare calls take only one from the pool.
        // Pool name and label must match those given to freeConnection.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_ICS_LLAVES_EXTRAIDAS");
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
        // Only pooled connections are returned; one supplied through setConnection stays with the
        // caller.
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_ICS_LLAVES_EXTRAIDAS", conndbcenope); 
      } catch (Exception excp) {
        strError = strError.concat("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      // Cleared even when freeConnection fails, so the same connection is never freed twice.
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
      // The block holds exactly two strings. Index 0 fills the "? = 0" flag: 0 counts T cards
      // across all isolation versions, and any other value counts only those of the latest
      // ID_VERSION_LAA. Index 1 is the permit id.
      if (vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      
 // Asignar los parametros de la QUERY 
      ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      // The permit id fills both the RP and the LA filter. Values go through Double, so "15" and
      // "15.0" bind 15 and "15.9" binds 15. A non-numeric, null or non-String argument ends as
      // code -2.
      ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
      ps0.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());
      
      // Ejecutar la QUERY 
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_ICS_LLAVES_EXTRAIDAS");
      vResultSetQuery.add(1, ps0.executeQuery());
      // vResultSet is replaced only after executeQuery succeeds, so a failure keeps the previous
      // result. The ResultSet stays open until ps0 is closed.
      vResultSetAux.add(0, vResultSetQuery);
     
      // update de estructura de salida
      vResultSet = vResultSetAux;

      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      // Caught before Exception so that code 1 reaches the caller unchanged instead of becoming
      // -2.
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
