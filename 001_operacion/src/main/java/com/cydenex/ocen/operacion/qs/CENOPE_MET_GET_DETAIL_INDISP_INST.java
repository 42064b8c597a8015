/*
 * Runs eight read-only SQL queries that gather the detail of one CENOPE_GEST_IND_INST record,
 * selected by ID_IND_INST, together with the rows linked to it, and returns the open result sets
 * by query name. A caller sets the method up with init, and optionally setConnection, then calls
 * an execute overload. That call closes any earlier statements, prepares all eight statements on
 * one connection, binds one numeric argument per query and runs the queries in a fixed order. The
 * results are kept as a Vector of eight [name, ResultSet] pairs, read through getResults or
 * getResultSet. The connection comes from the shared pool unless an external one was supplied, and
 * closeStatements both closes the statements and hands a pooled connection back.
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

/**
 * Holds per-call state in fields, so one instance serves one caller at a time. The fields are the
 * arguments, the language code, the eight prepared statements, the connection and the last
 * results.
 */
public class CENOPE_MET_GET_DETAIL_INDISP_INST implements IExecutorMethod
{
  // Fields
  private String            strError                  = null;                     // Contiene el
                                                                                // error.
  private String            strMethodName             = null;                     // Contiene el nombre del
                                                                                // método
  private Vector            vArguments                = null;                    // Contiene los argumentos que
                                                                                  // necesita
                                                                                  // el método
  private Vector            vResultSet                = null;                                 // Contiene los
                                                                                  // resultset
  // Variables de la clase
  private boolean           bSetConnection            = false;
  /**
   * Upper-cased language code with single quotes doubled. It replaces the LAN_i18N placeholder
   * inside the SQL string literals. For example, "es" becomes ES, so 'LAN_i18N' turns into 'ES'.
   */
  private String            strLanguageUser           = null;
  // Campos
  private PreparedStatement psIndInst                 = null;
  private PreparedStatement psSolIntv                 = null;
  private PreparedStatement psIndisPotencia           = null;
  private PreparedStatement psSfioro                  = null;
  private PreparedStatement psHistEstIntv             = null;
  private PreparedStatement psHistCamIntv             = null;
  private PreparedStatement psIndInstComments         = null;
  private PreparedStatement psIninFromIndInst         = null;
  
  /**
   * Shared pool used only when no external connection was given. Connections are taken and
   * returned under the pool name "dbcenope".
   */
  private Pool              refPool                   = Pool.getInstance();
  /**
   * Either a pooled connection owned by this object or, after setConnection, a connection owned by
   * the caller that this class never frees.
   */
  private Connection        conndbcenope              = null;

  
  public CENOPE_MET_GET_DETAIL_INDISP_INST()
  {}


  /**
   * Inicializa el metodo.
   * 
   * @param String
   *          strMethod, nombre del método que se va a ejecutar.
   * @param Vector
   *          vArgumentValues, contiene los parámetros que se van a pasar al método.
   * @param long
   *          lUserId, identificador de usuario
   * @param String
   *          strUserName, contiene el usuario o identificador.
   * @param long
   *          lProfileId, identificador del profile
   * @param String
   *          strLanguage, identificador del idioma
   * @param String
   *          strCountry, identificador del país.
   */
  public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
      String strLanguage, String strCountry )
  {
    // The method name is stored but never read by the query logic. The query set is fixed
    // regardless of its value.
    strMethodName = strMethod;
    // El idioma se inserta dentro de un literal SQL: se escapan las comillas
    strLanguageUser = strLanguage.toUpperCase().replace( "'", "''" );
    // Expected to hold exactly eight Vectors, one per query, each with a single numeric String.
    // prepare and executeQuerys check both sizes.
    vArguments = vArgumentValues;
  }


  /** Usa la conexión recibida en lugar de obtener una del pool. **/
  public void setConnection( Connection conn )
  {
    // A null connection is ignored, so the object keeps using the pool.
    if( conn != null )
    {
      // Any pooled connection held so far is returned first, while bSetConnection is still false.
      // Once the flag is set, openConnections and closeConnections leave the connection untouched.
      closeConnections();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }


  /**
   * Obtiene el número máximo de registros para select cuyo cursor es de tipo
   * forward only.
   * 
   * @return Vector, contiene un valor por cada uno de los ocho selects del
   *         método.
   */
  public Vector getMaxNumberOfRecords()
  {
    // One entry per query, in getResultSet order. Each value is zero, matching the setMaxRows(0)
    // that prepare applies, which in JDBC means no row limit.
    Vector vMaxNumberOfRecords = new Vector( 8 );
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 1, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 2, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 3, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 4, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 5, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 6, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 7, new Integer( 0 ) );
    return vMaxNumberOfRecords;
  }


  /**
   * Obtiene el resultado para un select por su nombre
   * 
   * @param String
   *          strQueryName nombre del select
   * @return ResultSet
   */
  public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
  {
    // Maps each query name to its slot in vResultSet and returns element 1 of that [name,
    // ResultSet] pair. vResultSet must have been filled by a successful execute first. An unknown
    // name raises NameNotFoundException with code 13.
    if( strQueryName.equals( "CENOPE_QRY_GET_IND_INST" ) )
    {
      return (ResultSet) ( (Vector) vResultSet.get( 0 ) ).get( 1 );
    }
    else
      if( strQueryName.equals( "CENOPE_QRY_GET_SOL_INTV" ) )
      {
        return (ResultSet) ( (Vector) vResultSet.get( 1 ) ).get( 1 );
      }
      else
        if( strQueryName.equals( "CENOPE_QRY_GET_INDIS_POTENCIA" ) )
        {
          return (ResultSet) ( (Vector) vResultSet.get( 2 ) ).get( 1 );
        }
        else
          if( strQueryName.equals( "CENOPE_QRY_GET_SFIORO" ) )
          {
            return (ResultSet) ( (Vector) vResultSet.get( 3 ) ).get( 1 );
          }
          else
            if( strQueryName.equals( "CENOPE_QRY_GET_HIST_EST_INTV" ) )
            {
              return (ResultSet) ( (Vector) vResultSet.get( 4 ) ).get( 1 );
            }
            else
              if( strQueryName.equals( "CENOPE_QRY_GET_HIST_CAM_INTV" ) )
              {
                return (ResultSet) ( (Vector) vResultSet.get( 5 ) ).get( 1 );
              }
              else
                if( strQueryName.equals( "CENOPE_QRY_GET_IND_INST_COMMENTS" ) )
                {
                  return (ResultSet) ( (Vector) vResultSet.get( 6 ) ).get( 1 );
                }
                else
                  if( strQueryName.equals( "CENOPE_QRY_GET_ININ_FROM_IND_INST" ) )
                  {
                    return (ResultSet) ( (Vector) vResultSet.get( 7 ) ).get( 1 );
                  }
                  else
                  {
                    throw new NameNotFoundException( 13L, strQueryName );
                  }
  }


  /**
   * Este método ejecuta los selects que se realicen en el método, inicializando
   * previamente los statement con cursores de tipo forward only con concurrencia
   * read only.
   * 
   * @return boolean, si todo ha ido bien devuelve verdadero.
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    // Defaults to a forward-only cursor.
    return execute( ResultSet.TYPE_FORWARD_ONLY );
  }


  /**
   * Este método ejecuta los selects que se realicen en el método, inicializando
   * previamente los statement con el cursor que se recibe por parámetro y la
   * concurrencia read only.
   * 
   * @param int
   *          nBrowseMode, tipo de cursor
   * @return boolean, si todo ha ido correctamente.
   */
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      // Statements from an earlier run are closed, and the statements are prepared and then
      // executed.
      closeStatements();
      // prepare must follow closeStatements, because closeStatements also releases a pooled
      // connection, which prepare then reopens. The result sets produced here stay valid only
      // until the next execute or closeStatements closes their statements.
      prepare( nBrowseMode );
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex )
    {
      // Passes argument-count errors (codes 6 and 1) and generic errors (code -2) through
      // unchanged. Without this clause they would not be wrapped as SQL errors.
      throw ex;
    }
    catch( SQLException ex )
    {
      // SQL failures from closing, opening or preparing are turned into code -1, with the driver's
      // text.
      throw new GcqsQuerySystemException( -1L, ex.toString() );
    }
  }


  /**
   * Este método ejecuta los selects que se realicen en el método, inicializando
   * previamente los statement con cursores de tipo forward only con concurrencia
   * read only.
   * 
   * @param String
   *          strMethod, nombre del método a ejecutar.
   * @param Vector
   *          vArgumentsParam, argumentos para la ejcución del método.
   * @return boolean, si todo ha ido bien, verdadero.
   */
  public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
  {
    // Same as the three-argument form, with a forward-only cursor.
    return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }


  /**
   * Este método ejecuta los selects que se realicen en el método, inicializando
   * previamente los statement con el cursor que se recibe por parámetro y la
   * concurrencia read only.
   * 
   * @param String
   *          strMethod, nombre del método a ejecutar.
   * @param Vector
   *          vArgumentsParam, argumentos para la ejcución del método.
   * @param int
   *          nBrowseMode, tipo de cursor
   * @return boolean, si todo ha ido bien, verdadero.
   */
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      // Replaces the stored method name and arguments from init. The language code is not touched,
      // so init must still have run for the LAN_i18N placeholder to get a real value.
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare( nBrowseMode );
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch( SQLException ex )
    {
      throw new GcqsQuerySystemException( -1L, ex.toString() );
    }
  }


  /**
   * Este metodo devuelve el resultado de los selects que se ejecutan en el
   * método.
   * 
   * @return Vector, contiene los resultset de los selects ejecutados en el
   *         método.
   */
  public Vector getResults()
  {
    return vResultSet;
  }


  /**
   * Cierra todos los statements utilizados por el método y cierra la conexión
   * del pool.
   */
  public void closeStatements() throws SQLException
  {
    // Starts an empty message that collects one line per statement that fails to close.
    strError = new String();
    boolean bError = false;
    try
    {
      // Each statement is closed in its own try, so one failure still lets the remaining seven be
      // closed. The field is nulled either way. Closing a statement also closes the ResultSet it
      // produced, which invalidates anything returned by getResults.
      if( this.psIndInst != null )
      {
        this.psIndInst.close();
      }
    }
    catch( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
          + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.psIndInst = null;
    try
    {
      if( this.psSolIntv != null )
      {
        this.psSolIntv.close();
      }
    }
    catch( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
          + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.psSolIntv = null;
    try
    {
      if( this.psIndisPotencia != null )
      {
        this.psIndisPotencia.close();
      }
    }
    catch( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
          + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.psIndisPotencia = null;
    try
    {
      if( this.psSfioro != null )
      {
        this.psSfioro.close();
      }
    }
    catch( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
          + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.psSfioro = null;
    try
    {
      if( this.psHistEstIntv != null )
      {
        this.psHistEstIntv.close();
      }
    }
    catch( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
          + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.psHistEstIntv = null;
    try
    {
      if( this.psHistCamIntv != null )
      {
        this.psHistCamIntv.close();
      }
    }
    catch( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
          + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.psHistCamIntv = null;
    try
    {
      if( this.psIndInstComments != null )
      {
        this.psIndInstComments.close();
      }
    }
    catch( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
          + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.psIndInstComments = null;
    try
    {
      if( this.psIninFromIndInst != null )
      {
        this.psIninFromIndInst.close();
      }
    }
    catch( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
          + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.psIninFromIndInst = null;
    // closeConnections resets strError, so the statement messages are saved here and put back in
    // front of any pool message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Throws only after every statement and the connection have been handled. For example, if
    // psSfioro fails to close and freeing the connection also fails, the message holds two lines,
    // the statement line first.
    if( bError || !bConnOk )
    {
      throw new SQLException( strError );
    }
  }


  /**
   * Inicializa los statements
   * 
   * @param int
   *          nBrowseMode, tipo de cursor
   */
  private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
  {
    // The outer Vector must hold exactly one argument block per query. Any other size fails with
    // code 6 before a connection is taken.
    if( vArguments.size() != 8 )
    {
      throw new GcqsQuerySystemException( 6L,
          "Arguments blocks and number queries do not match" );
    }
    // A pool failure leaves its message in strError, which becomes the SQLException text and then
    // code -1 in execute.
    if( !openConnections() )
    {
      throw new SQLException( strError );
    }
    // Main record. The (+) marks are Oracle outer joins, so a missing element or cause still
    // returns the row, with null descriptions. The single parameter is ID_IND_INST.
    String sQueryIndInst =
    "SELECT IND.ID_IND_INST, IND.COD_IND_INST, IND.FEC_HOR_ACT,"+
    "    IND.COD_ESTADO, IND.COD_USUARIO_ACT, IND.FEC_INI_TS, FEC_FIN_TS,"+
    "    IND.FEC_NOT_INI_TS, IND.FEC_NOT_FIN_TS, EL1.NOM_FUNCIONAL AS DESC_ELEMENTO_INDISP,"+
    "    EL2.NOM_FUNCIONAL AS DESC_ELEMENTO_INTERV, IND.COD_MODO_FUNCIONAM, "+
    "CENBDT_TRASLATE_TEXT(CAU.DESCRIPCION , 'LAN_i18N') AS DESC_CAUSA," +
    "    IND.DESCRIPCION ,"+
    " IND.ind_ind_pot, IND.ID_CAUSA, IND.ELEM_IND, IND.ELEM_INTV ,"+
    " IND.OPTIMIST_LOCK,"+
    "    IND.COD_REPOS, IND.NUM_MIN_REP_EMERG, IND.COD_MOTIVACION, IND.FEC_HOR_INI_REPOS, IND.FEC_HOR_FIN_REPOS,"+
    "    IND.NOTA_EJERCICIO AS NOTA, IND.FEC_NOTA_TS AS FEC_NOTA, IND.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA,"+
    "    CENBDT_TRASLATE_TEXT(CAU.CODIGO , 'LAN_i18N') AS COD_CAUSA,"+
    "   COD_TIPO_INTERRUPCION   " +
    "FROM CENOPE_GEST_IND_INST IND, CENBDE_ELEMENTOS EL1, CENBDE_ELEMENTOS EL2,"+
    "    CENOPE_COMUN_CAUSA CAU"+
    "   WHERE IND.ELEM_IND = EL1.ID_SECUENCIAL_ELEMENTOS (+)"+
    "    AND IND.ELEM_INTV = EL2.ID_SECUENCIAL_ELEMENTOS (+)"+
    "    AND CAU.ID_CAUSA (+) = IND.ID_CAUSA"+
    "    AND IND.ID_IND_INST = ?";
    // Each query's text gets its language literal filled in before it is prepared. The code is put
    // into the SQL text, not bound as a parameter.
    sQueryIndInst = replaceLanguage( sQueryIndInst, "LAN_i18N", strLanguageUser );
    // Every statement uses the caller's cursor type with read-only concurrency, so the result sets
    // cannot be updated.
    this.psIndInst = conndbcenope.prepareStatement( sQueryIndInst, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    this.psIndInst.setMaxRows( 0 );
    // Requests from CENOPE_GEST_SOL_INTV whose ID_IND_INST equals the parameter, outer-joined back
    // to the main record. Element names come from scalar subqueries, so a missing element gives
    // null. Rows are sorted by COD_ESTADO.
    String sQuerySolIntv =
    "SELECT    CENOPE_GEST_SOL_INTV.ID_SOL_INTV ,"+
    "    CENOPE_GEST_SOL_INTV.CODIGO ,"+
    "    CENOPE_GEST_SOL_INTV.CODIGO_OPERACION ,"+
    "    CENOPE_GEST_SOL_INTV.DESCRIPCION ,"+
    "    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_GEST_SOL_INTV.ELEM_INTV )) AS DES_ELEM_INTV ,"+
    "    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_GEST_SOL_INTV.ELEM_IND )) AS DES_ELEM_INDISP ,"+
    "    CENBDT_TRASLATE_VIEWID('O58', 'DES', CENOPE_GEST_SOL_INTV.TIPO_FUNCION, 'LAN_i18N') AS FUNCION,"+
    "    CENOPE_GEST_SOL_INTV.FEC_INI_TS AS FEC_INI_INTV,"+
    "    CENOPE_GEST_SOL_INTV.FEC_FIN_TS AS FEC_FIN_INTV ,"+
    "    CENBDT_TRASLATE_VIEWID('O53', 'DES', CENOPE_GEST_SOL_INTV.COD_ESTADO, 'LAN_i18N') AS ESTADO,"+
    "    CENOPE_GEST_IND_INST.ID_IND_INST ,"+
    "    CENOPE_GEST_IND_INST.COD_IND_INST ,"+
    "    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_GEST_IND_INST.ELEM_IND )) AS DES_ELEM_INDISP ,"+
    "    CENOPE_GEST_IND_INST.FEC_INI_TS AS FEC_INI_IND ,"+
    "    CENOPE_GEST_IND_INST.FEC_FIN_TS AS FEC_FIN_IND" +
    "   FROM "+
    "   CENOPE_GEST_SOL_INTV ,"+
    "    CENOPE_GEST_IND_INST "+
    "  WHERE "+
    "   CENOPE_GEST_SOL_INTV.ID_IND_INST = CENOPE_GEST_IND_INST.ID_IND_INST(+) AND "+
    "   ( CENOPE_GEST_SOL_INTV.ID_IND_INST = ? ) "+
    "   ORDER BY CENOPE_GEST_SOL_INTV.COD_ESTADO";
    sQuerySolIntv = replaceLanguage( sQuerySolIntv, "LAN_i18N", strLanguageUser );
    this.psSolIntv = conndbcenope.prepareStatement( sQuerySolIntv, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    this.psSolIntv.setMaxRows( 0 );
    // Rows linked through CENOPE_GEST_REL_IND_INST_INDIS where ORIGEN is null or '0' (NVL maps
    // null to '0'). POT_INDISPONIBLE is POT_NOMINAL minus POT_DISPONIBLE, truncated to two
    // decimals; for example, 100.456 minus 40.123 gives 60.33. DES_CENTRAL_GRUPO walks up the
    // element tree from the group node and keeps the name of the element of type 'CEN'. Rows are
    // ordered newest FEC_HOR_INI first.
    String sQueryIndisPotencia =
    "SELECT REL.ID_INGE_INDISP, REL. OPTIMIST_LOCK,"+
    "    A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,"+
    "    B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE ,"+
    "    B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU ,"+
    "    B.IND_AGRUPACION AS IND_AGRUPACION ,"+
    "    A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO ,"+
    "   CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N') AS DES_ESTADO,"+
    "    A.FEC_HOR_INI_TS AS FEC_HOR_INI ,"+
    "    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,"+
    "    A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO ,"+
    "    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO ,"+
    "    B.COD_NODO_ASOCIADO AS COD_GRUPO ,"+
    "    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO ,"+
    "    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN'"+
    "    START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO )"+
    "    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) AS DES_CENTRAL_GRUPO ,"+
    "    TRUNC ( B.POT_NOMINAL , 2 ) AS POT_NOMINAL ,"+
    "    TRUNC ( B.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE ,"+
    "    TRUNC ( ( B.POT_NOMINAL - B.POT_DISPONIBLE ) , 2 ) AS POT_INDISPONIBLE ,"+
    "    ( SELECT SUM ( ENE_INDISPONIBLE )"+
    "    FROM CENOPE_DEGE_TRAMOS"+
    "    WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE"+
    "    AND ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) AS ENE_INDISPONIBLE ,"+
    "    A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,"+
    "    A.OPTIMIST_LOCK AS OL_DESCARGO ,"+
    "    B.OPTIMIST_LOCK AS OL_DETALLE ,"+
    "    A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_INGE_REL_MOTIVO ,"+
    "    A.IND_MODIFICABLE ,"+
    "    D.COD_MOTIVOS AS COD_MOTIVO ,"+
    "    CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS , 'LAN_i18N') AS DES_MOTIVO ,"+
    "    A.des_trabajo_a_realizar as des_trabajo ,"+
    "    ( SELECT MAX ( F.ID_INGE_DETALLE ) FROM CENOPE_DEGE_INGE_REL F WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE ) ID_INGE_DETALLE ,"+
    "    ( SELECT MAX ( G.COD_INGE_DETALLE_USU ) FROM CENOPE_DEGE_INGE_REL F , CENOPE_INGE_DETALLE G"+
    "    WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE AND G.ID_INGE_DETALLE = F.ID_INGE_DETALLE ) COD_INGE_DETALLE_USU ,"+
    "    A.COD_USU_SOLICITUD "+
    "   , (SELECT CENBDT_TRASLATE_VIEWID('O58', 'DES', G.COD_MODO_FUNCIONAM , 'LAN_i18N') "+
    "  FROM CENOPE_DEGE_FUNCION_GRUPODESC G " +
    "   WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO "+
    "   ) AS DES_FUNCION " +
    "   , ( SELECT G.COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC G WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) AS COD_MODO_FUNCIONAM " +
    "   , ( SELECT CENBDT_TRASLATE_TEXT(H.DESCRIPCION , 'LAN_i18N') FROM CENOPE_COMUN_CAUSA H WHERE H.ID_CAUSA = A.ID_CAUSA ) AS DES_CAUSA "+
    "  FROM"+
    "    CENOPE_DEGE_DESCARGOS A ,"+
    "    CENOPE_DEGE_DETALLE B ,"+
    "    CENOPE_DEGE_ESTADOS_GEN C ,"+
    "    CENOPE_INGE_REL_MOTIVO_TIPOGR D ,"+
    "    CENBDT_V_DEGE_INGE_MOTIVOS E ,"+
    "    CENOPE_COMUN_CAUSA H ,"+
    "    CENOPE_GEST_REL_IND_INST_INDIS REL "+
    "  WHERE"+
    "    A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO"+
    "    AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + )"+
    "    AND D.COD_MOTIVOS = E.COD_MOTIVOS ( + ) AND H.ID_CAUSA ( + ) = A.ID_CAUSA"+
    "    AND B.ID_DEGE_DESCARGO = REL.ID_INGE_INDISP AND REL.ID_IND_INST = ?"+
    "    AND NVL(REL.ORIGEN,'0') = '0' "+
    "  ORDER BY FEC_HOR_INI DESC , ID_DEGE_DESCARGO , IND_AGRUPACION , COD_DEGE_DESCARGOS_USU";
    
    sQueryIndisPotencia = replaceLanguage( sQueryIndisPotencia, "LAN_i18N", strLanguageUser );
    this.psIndisPotencia = conndbcenope.prepareStatement( sQueryIndisPotencia, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    this.psIndisPotencia.setMaxRows( 0 );
    // Rows from CENOPE_VERTI_VERTIDOS linked to the record. The joins to both element rows are
    // inner joins, so a row whose central or affected element is missing is dropped. SUM_VALOR
    // adds up all values of that row's ID_VERTIDO.
    String sQuerySfioro =
    "SELECT"+
    "    VER.COD_VERTIDO,"+
    "    EL1.NOM_FUNCIONAL AS CENTRAL,"+
    "    EL2.NOM_FUNCIONAL AS ELEMENTO,"+
    "    VER.COD_FUNCION,"+
    "    VER.FEC_HOR_INI,"+
    "    VER.FEC_HOR_FIN,"+
    "    VER.ID_VERTIDO,"+
    "    IIV.OPTIMIST_LOCK,"+
    "    VER.COD_ESTADO AS COD_ESTADO_VER,"+
    "    (SELECT SUM(CENOPE_VERTI_VALORES.VALOR) FROM CENOPE_VERTI_VALORES WHERE CENOPE_VERTI_VALORES.ID_VERTIDO = VER.ID_VERTIDO) AS SUM_VALOR,"+
    "    CENBDT_TRASLATE_VIEWID('O1X', 'DES', VER.COD_ESTADO, 'LAN_i18N') AS DES_ESTADO"+
    "   FROM"+
    "    CENOPE_GEST_REL_IND_INST_VERTI IIV,"+
    "    CENOPE_VERTI_VERTIDOS VER,"+
    "    CENBDE_ELEMENTOS EL1,"+
    "    CENBDE_ELEMENTOS EL2"+
    "   WHERE"+
    "    IIV.ID_VERTIDO = VER.ID_VERTIDO AND IIV.ID_IND_INST = ?"+
    "    AND EL1.ID_SECUENCIAL_ELEMENTOS = VER.COD_NODO_CENTRAL"+
    "    AND EL2.ID_SECUENCIAL_ELEMENTOS = VER.COD_ELEMENTO_AFECTADO";
    sQuerySfioro = replaceLanguage( sQuerySfioro, "LAN_i18N", strLanguageUser );
    this.psSfioro = conndbcenope.prepareStatement( sQuerySfioro, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    this.psSfioro.setMaxRows( 0 );
    // State history of the record. It is an inner join with GCSS_USER, so entries whose COD_USER
    // has no user row are left out. There is no ORDER BY, so the row order is up to the database.
    String sQueryHistEstIntv =
    "SELECT EST.FEC_ESTADO_TS,   EST.COD_ESTADO,   CENBDT_TRASLATE_VIEWID('O54','DES',EST.COD_ESTADO,'LAN_i18N') AS DESCRIPCION ,   EST.COD_USER,   EST.OBSERVACIONES,   USU.NAME   FROM CENOPE_GEST_IND_INST_HIST_ESTA EST,   GCSS_USER USU   WHERE EST.ID_IND_INST = ?   AND USU.USER_ID = EST.COD_USER";
    sQueryHistEstIntv = replaceLanguage( sQueryHistEstIntv, "LAN_i18N", strLanguageUser );
    this.psHistEstIntv = conndbcenope.prepareStatement( sQueryHistEstIntv, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    this.psHistEstIntv.setMaxRows( 0 );
    // Change history of the record. The inner joins to cause and user mean entries without a
    // matching cause or user are not returned. Only DESCRIPCION is translated, while CODIGO is
    // returned as stored.
    String sQueryHistCamIntv =
    "SELECT CAMB.FEC_CAMBIO_TS, CAMB.COD_USER, CAMB.FEC_INI_TS, CAMB.FEC_FIN_TS,   CENBDT_TRASLATE_TEXT(CAU.DESCRIPCION , 'LAN_i18N') AS DESC_CAUSA,   CAU.CODIGO AS COD_CAUSA,   \t CAMB.OBSERVACIONES , USU.NAME, CAMB.ID_HIST_CAMBIOS, CAMB.COD_TIPO_INTERRUPCION   FROM CENOPE_GEST_IND_INST_HIST_CAMB CAMB, CENOPE_COMUN_CAUSA CAU , GCSS_USER USU   WHERE CAU.ID_CAUSA = CAMB.ID_CAUSA AND CAMB.ID_IND_INST = ? AND USU.USER_ID = CAMB.COD_USER";
    sQueryHistCamIntv = replaceLanguage( sQueryHistCamIntv, "LAN_i18N", strLanguageUser );
    this.psHistCamIntv = conndbcenope.prepareStatement( sQueryHistCamIntv, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    this.psHistCamIntv.setMaxRows( 0 );
    // Comments on the record. The user name comes from a scalar subquery, so a comment by an
    // unknown user is still returned, with a null DES_USUARIO. The text has no LAN_i18N, so the
    // replace leaves it unchanged.
    String sQueryIndInstComments =
    "SELECT COMENT.ID_GEST_COMENTARIO,   \t COMENT.FEC_HOR_COMENTARIO_TS,   \t COMENT.COD_USUARIO_COMENTARIO,   \t (SELECT GCSS_USER.NAME FROM GCSS_USER WHERE GCSS_USER.USER_ID = COMENT.COD_USUARIO_COMENTARIO) AS DES_USUARIO,   \t COMENT.DES_COMENTARIO    FROM CENOPE_GEST_COMENTARIOS COMENT    WHERE COMENT.ID_IND_INST = ?";
    sQueryIndInstComments = replaceLanguage( sQueryIndInstComments, "LAN_i18N", strLanguageUser );
    this.psIndInstComments = conndbcenope.prepareStatement( sQueryIndInstComments, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    this.psIndInstComments.setMaxRows( 0 );
    // Incidents from CENOPE_ININ_INCIDENCIAS linked to the record through
    // CENOPE_ININ_REL_IND_INST. The state description, element name and installation name come
    // from scalar subqueries and may be null.
    String sQueryIninFromIndInst =
    "SELECT ININ.ID_INCIDENCIA,   \t ININ.COD_ININ_INCIDENCIAS_USU,   \t (SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') FROM CENOPE_ININ_ESTADOS WHERE ID_ININ_ESTADO = ININ.ID_ININ_ESTADO) AS ESTADO,   \t ININ.COD_ACT_FISICO AS ELEMENTO ,   \t (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( ININ.COD_ACT_FISICO ) ) AS DES_ELEMENTO ,   \t ININ.COD_NODO_ASOCIADO AS INSTALACION ,   \t (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( ININ.COD_NODO_ASOCIADO ) ) AS DES_INSTALACION ,   \t ININ.FEC_HOR_INI_TS,   \t ININ.FEC_HOR_FIN_TS    FROM CENOPE_ININ_REL_IND_INST REL,    \t CENOPE_ININ_INCIDENCIAS ININ    WHERE REL.ID_INCIDENCIA = ININ.ID_INCIDENCIA    AND REL.ID_IND_INST = ?";
    sQueryIninFromIndInst = replaceLanguage( sQueryIninFromIndInst, "LAN_i18N", strLanguageUser );
    this.psIninFromIndInst = conndbcenope.prepareStatement( sQueryIninFromIndInst, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    this.psIninFromIndInst.setMaxRows( 0 );
  }


  // Cambia patrones de la query
  public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern )
  {
    // An empty pattern would match at every index without moving startIdx forward, so the loop
    // would never end. The input is returned as is instead.
    if( aOldPattern.equals( "" ) )
    {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Replaces every non-overlapping match from left to right. For example, "a 'LAN_i18N' b
    // 'LAN_i18N'" with ES gives "a 'ES' b 'ES'". A null replacement is appended as the text null.
    while( (idxOld = aInput.indexOf( aOldPattern, startIdx )) >= 0 )
    {
      // Gets the piece of the String which
      // is before the match
      // and adds it to result
      result.append( aInput.substring( startIdx, idxOld ) );
      // Adds the replacement
      // of the old pattern
      // to result
      result.append( aNewPattern );
      // Moves the start index
      // to search for the old pattern
      // to the end of the last
      // match
      startIdx = idxOld + aOldPattern.length();
    }
    // Adds the last part of the input String
    // to result
    result.append( aInput.substring( startIdx ) );
    // Returns a new String even when there was no match.
    return result.toString();
  }


  /*FUNCIONES PRIVADAS PARA GESTION DE LA CONEXION*/
  /**
   * Si la conexión no viene en la instanciacion de la clase, la obtiene de un
   * pool
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    // With an external connection, nothing is opened and the result is always true.
    if( !bSetConnection )
    {
      // A connection still held, for example after a failed run, is reused rather than taken
      // again. Any exception from the pool is caught and reported through strError and a false
      // result.
      try
      {
        // Obtiene una conexion del pool
        if( conndbcenope == null )
          conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_GET_DETAIL_INDISP_INST" );
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }


  /**
   * Si no se ha inicializado la clase con la conexion se devuelve al pool la
   * conexion adquirida con openConnection.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    // Resets strError, so callers that need earlier messages must copy them beforehand, as
    // closeStatements does.
    strError = new String();
    if( !bSetConnection )
    {
      try
      {
        if( conndbcenope != null )
          refPool.freeConnection( "dbcenope", "CENOPE_MET_GET_DETAIL_INDISP_INST", conndbcenope );
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The field is cleared even when freeing fails, so the next openConnections asks the pool
      // for a fresh connection.
      conndbcenope = null;
    }
    return bOk;
  }


  /**
   * Este metodo es llamado desde execute que realiza la ejecucion de las querys.
   * 
   * @return boolean, si todo ha ido bien, verdadero.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      // Built locally and published only after all eight queries have run. If one fails part way,
      // vResultSet keeps whatever the previous run stored.
      Vector vResultSetAux = new Vector( 8 );
      Vector vQueryArgumentIndInst = (Vector) vArguments.get( 0 );
      // Each block must hold exactly one value. Otherwise the run stops with code 1, and the
      // queries that already ran keep their result sets open until the statements are closed.
      if( vQueryArgumentIndInst.size() != 1 )
      {
        throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
      }
      // The argument is a String parsed as a double and truncated toward zero. For example, "4711"
      // binds 4711 and "12.9" binds 12. A non-numeric or non-String value ends in the generic
      // catch as code -2.
      this.psIndInst.setLong( 1, new Double( (String) vQueryArgumentIndInst.get( 0 ) ).longValue() );
      Vector vResultSetIndInst = new Vector( 2 );
      vResultSetIndInst.add( 0, "CENOPE_QRY_GET_IND_INST" );
      // Each slot is a two-element Vector: the query name that getResultSet looks up, then the
      // open ResultSet.
      vResultSetIndInst.add( 1, this.psIndInst.executeQuery() );
      vResultSetAux.add( 0, vResultSetIndInst );
      Vector vQueryArgumentSolIntv = (Vector) vArguments.get( 1 );
      if( vQueryArgumentSolIntv.size() != 1 )
      {
        throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
      }
      this.psSolIntv.setLong( 1, new Double( (String) vQueryArgumentSolIntv.get( 0 ) ).longValue() );
      Vector vResultSetSolIntv = new Vector( 2 );
      vResultSetSolIntv.add( 0, "CENOPE_QRY_GET_SOL_INTV" );
      vResultSetSolIntv.add( 1, this.psSolIntv.executeQuery() );
      vResultSetAux.add( 1, vResultSetSolIntv );
      Vector vQueryArgumentIndisPotencia = (Vector) vArguments.get( 2 );
      if( vQueryArgumentIndisPotencia.size() != 1 )
      {
        throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
      }
      this.psIndisPotencia.setLong( 1, new Double( (String) vQueryArgumentIndisPotencia.get( 0 ) ).longValue() );
      Vector vResultSetIndisPotencia = new Vector( 2 );
      vResultSetIndisPotencia.add( 0, "CENOPE_QRY_GET_INDIS_POTENCIA" );
      vResultSetIndisPotencia.add( 1, this.psIndisPotencia.executeQuery() );
      vResultSetAux.add( 2, vResultSetIndisPotencia );
      Vector vQueryArgumentSfioro = (Vector) vArguments.get( 3 );
      if( vQueryArgumentSfioro.size() != 1 )
      {
        throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
      }
      this.psSfioro.setLong( 1, new Double( (String) vQueryArgumentSfioro.get( 0 ) ).longValue() );
      Vector vResultSetSfioro = new Vector( 2 );
      vResultSetSfioro.add( 0, "CENOPE_QRY_GET_SFIORO" );
      vResultSetSfioro.add( 1, this.psSfioro.executeQuery() );
      vResultSetAux.add( 3, vResultSetSfioro );
      Vector vQueryArgumentHistEstIntv = (Vector) vArguments.get( 4 );
      if( vQueryArgumentHistEstIntv.size() != 1 )
      {
        throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
      }
      this.psHistEstIntv.setLong( 1, new Double( (String) vQueryArgumentHistEstIntv.get( 0 ) ).longValue() );
      Vector vResultSetHistEstIntv = new Vector( 2 );
      vResultSetHistEstIntv.add( 0, "CENOPE_QRY_GET_HIST_EST_INTV" );
      vResultSetHistEstIntv.add( 1, this.psHistEstIntv.executeQuery() );
      vResultSetAux.add( 4, vResultSetHistEstIntv );
      Vector vQueryArgumentHistCamIntv = (Vector) vArguments.get( 5 );
      if( vQueryArgumentHistCamIntv.size() != 1 )
      {
        throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
      }
      this.psHistCamIntv.setLong( 1, new Double( (String) vQueryArgumentHistCamIntv.get( 0 ) ).longValue() );
      Vector vResultSetHistCamIntv = new Vector( 2 );
      vResultSetHistCamIntv.add( 0, "CENOPE_QRY_GET_HIST_CAM_INTV" );
      vResultSetHistCamIntv.add( 1, this.psHistCamIntv.executeQuery() );
      vResultSetAux.add( 5, vResultSetHistCamIntv );
      Vector vQueryArgumentIndInstComments = (Vector) vArguments.get( 6 );
      if( vQueryArgumentIndInstComments.size() != 1 )
      {
        throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
      }
      this.psIndInstComments.setLong( 1, new Double( (String) vQueryArgumentIndInstComments.get( 0 ) ).longValue() );
      Vector vResultSetIndInstComments = new Vector( 2 );
      vResultSetIndInstComments.add( 0, "CENOPE_QRY_GET_IND_INST_COMMENTS" );
      vResultSetIndInstComments.add( 1, this.psIndInstComments.executeQuery() );
      vResultSetAux.add( 6, vResultSetIndInstComments );
      Vector vQueryArgumentIninFromIndInst = (Vector) vArguments.get( 7 );
      if( vQueryArgumentIninFromIndInst.size() != 1 )
      {
        throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
      }
      this.psIninFromIndInst.setLong( 1, new Double( (String) vQueryArgumentIninFromIndInst.get( 0 ) ).longValue() );
      Vector vResultSetIninFromIndInst = new Vector( 2 );
      vResultSetIninFromIndInst.add( 0, "CENOPE_QRY_GET_ININ_FROM_IND_INST" );
      vResultSetIninFromIndInst.add( 1, this.psIninFromIndInst.executeQuery() );
      vResultSetAux.add( 7, vResultSetIninFromIndInst );
      
      // Only this line makes the new results visible to getResults and getResultSet.
      this.vResultSet = vResultSetAux;
      return true;
    }
    catch( SQLException sqlex )
    {
      // Driver errors during binding or execution become code -1.
      throw new GcqsQuerySystemException( -1L, sqlex.toString() );
    }
    catch( GcqsQuerySystemException ex )
    {
      // This clause sits before the generic catch, so code 1 errors keep their code instead of
      // being turned into -2.
      throw ex;
    }
    catch( Exception ex )
    {
      // Parsing and cast failures of the arguments end here, as code -2 with the exception text.
      throw new GcqsQuerySystemException( -2L, ex.toString() );
    }
  }
}
