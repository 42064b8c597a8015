/*
 * Runs six read-only SQL queries that together gather the report data for one incidence. These are
 * its header row, its detail rows, their tramos, the indisp rows, a merged change history and its
 * latest comment, and it hands back their open result sets. The caller supplies six argument
 * blocks through init or execute(String, Vector). execute closes any previous statements, prepare
 * builds and prepares all six statements on a pooled or caller-supplied connection, and
 * executeQuerys binds the remaining arguments and runs them in a fixed order. The results are kept
 * as six [name, ResultSet] pairs, read by name through getResultSet or as a whole through
 * getResults, and they stay usable only until the next execute or closeStatements closes the
 * statements behind them.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;

/**
 * Every call shares the argument, statement, connection and result fields, so a second execute
 * closes the result sets handed out by the first one.
 */
public class CENOPE_MET_INGE_INFORME_INTERV implements IExecutorMethod
{
   
  // ATTRIBUTES

  private String strError = null;

  private String strMethodName = null;

  /**
   * Holds six argument blocks, one Vector per query in result order. Blocks 0 and 3 hold two
   * values and the others hold one. Each value is read as a String, and every block except block 4
   * is parsed through Double.
   */
  private Vector vArguments = null;

  /**
   * Holds six two-element Vectors, each with the query name at index 0 and its open ResultSet at
   * index 1. It is replaced only after all six queries run, so it stays null until the first
   * successful execute.
   */
  private Vector vResultSet = null; 

  
  /**
   * Set to true once a caller hands in a connection through setConnection. From then on
   * openConnections and closeConnections leave the connection alone, and this class never returns
   * it to the pool.
   */
  private boolean bSetConnection = false;

  /**
   * Holds the language code, upper-cased with quotes doubled, that replaceLanguage writes over the
   * LAN_i18N marker inside quoted SQL literals.
   */
  private String strLanguageUser = null;

  /**
   * Statement for the incidence header row. closeStatements closes it and sets it to null before
   * every new prepare.
   */
  private PreparedStatement psIncidencia = null;

  /**
   * Statement for the detail rows; executeQuerys binds it with the single id from block 1.
   */
  private PreparedStatement psDetalle = null;

  /**
   * Statement for the tramos; executeQuerys binds it with the single id from block 2.
   */
  private PreparedStatement psTramos = null;

  /**
   * Statement for the indisp rows; executeQuerys binds it with the two values from block 3.
   */
  private PreparedStatement psIndisp = null;

  /**
   * Unlike the other statements, its placeholders are bound inside prepare, not in executeQuerys.
   */
  private PreparedStatement psIntervenciones = null;

  /**
   * Statement for the latest comment; executeQuerys binds it with the single id from block 5.
   */
  private PreparedStatement psComentarios = null;

  /**
   * Shared pool instance, used only while no connection has been supplied through setConnection.
   */
  private Pool refPool = null; 

  /**
   * Current connection, either borrowed from the pool under the name dbcenope or handed in by the
   * caller. All six statements are prepared on it.
   */
  private Connection conndbcenope = null; 


  // CONSTRUCTOR

  public CENOPE_MET_INGE_INFORME_INTERV()
  {
    // The pool is fetched once per instance, but nothing is borrowed until openConnections runs
    // during prepare.
    refPool = Pool.getInstance(); 
  }


  // IExecutorMethod INTERFACE

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
    long lProfileId, String strLanguage, String strCountry)
  {
    // Stores the call inputs without touching the database; the connection is opened and the
    // statements are prepared only when execute runs. lUserId, strUserName, lProfileId and
    // strCountry are not kept.
    strMethodName = strMethod; 
    // Doubles each single quote so the value stays a single SQL literal once it is spliced between
    // quotes. For example, es becomes ES and o'x becomes O''X. A null strLanguage throws
    // NullPointerException here.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;

  }

  public void setConnection(java.sql.Connection conn)
  {
    // A null connection is ignored, which leaves any existing pooled connection and the pool mode
    // in place.
    if (conn != null)
    {
      // Returns a previously borrowed pool connection before replacing it. On the first such call
      // bSetConnection is still false, so the release really happens; the result and error text
      // are discarded.
      closeConnections();
      conndbcenope = conn; 
      bSetConnection = true;
    }

  }

  /**
   * Reports one row limit per query in result order. Zero matches the setMaxRows(0) set on each
   * statement, which in JDBC means no limit.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(6);
    vMaxNumberOfRecords.add(0, new Integer(0)); 
    vMaxNumberOfRecords.add(1, new Integer(0)); 
    vMaxNumberOfRecords.add(2, new Integer(0)); 
    vMaxNumberOfRecords.add(3, new Integer(0)); 
    vMaxNumberOfRecords.add(4, new Integer(0)); 
    vMaxNumberOfRecords.add(5, new Integer(0)); 

    return vMaxNumberOfRecords;
  }

  /**
   * Maps each query name to its fixed slot in vResultSet and returns the ResultSet at position 1
   * of that pair. For example, CENOPE_QRY_INGE_INCIDENCIA_INFORME_TR yields slot 2. The lookup
   * needs a prior successful execute, because vResultSet starts as null.
   */
  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_INFORME"))
    {
      return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);      
    }
    else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_INFORME_GR"))
    {
      return (java.sql.ResultSet) ((Vector) vResultSet.get(1)).get(1);      
    }
    else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_INFORME_TR"))
    {
      return (java.sql.ResultSet) ((Vector) vResultSet.get(2)).get(1);      
    }
    else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_INFORME_INDISP"))
    {
      return (java.sql.ResultSet) ((Vector) vResultSet.get(3)).get(1);      
    }
    else if (strQueryName.equals("CENOPE_QRY_INGE_INFORME_INTERVENCIONES"))
    {
      return (java.sql.ResultSet) ((Vector) vResultSet.get(4)).get(1);      
    }
    else if (strQueryName.equals("CENOPE_QRY_INGE_COMENT_DET"))
    {
      return (java.sql.ResultSet) ((Vector) vResultSet.get(5)).get(1);      
    }

    // Any other name, including one that differs only in case, ends here with error code 13.
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    // Uses forward-only result sets and the arguments stored earlier by init or a previous
    // execute.
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * The browse mode becomes the result set type of all six prepared statements, for example
   * TYPE_SCROLL_INSENSITIVE to allow moving backwards.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first releases the previous statements and, in pool mode, returns the connection,
      // so prepare starts on a newly borrowed one. If any close fails, the SQLException ends the
      // call before anything new is prepared.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      // Rethrown unchanged so its own code, such as 6 from prepare or 1 from an argument check, is
      // not replaced by -1.
      throw ex;
    }
    catch (java.sql.SQLException ex)
    {
      // SQL failures from closing, opening or preparing are reported with code -1 and the driver's
      // message text.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
    
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
    throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      // The new method name and arguments replace those stored by init, and they remain in place
      // for later parameterless execute calls.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
    
  }

  public Vector getResults()
  { 
    // Returns the field itself, so callers see the same pairs that getResultSet reads, and those
    // pairs change on the next execute.
    return vResultSet;
  }


  public void closeStatements() throws java.sql.SQLException
  {
    // Starts a fresh error text. Each statement below is closed in its own try block, so one
    // failing close still lets the rest close and be set to null.
    strError = new String(); 
    boolean bError = false; 
      
    try
    {    
      if (psIncidencia != null)
        psIncidencia.close();      
    }
    catch(java.sql.SQLException sqlex)
    {
      // Appends one line per failed close, in the form Msg=..., Error code=..., State=...,
      // separated by CRLF.
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
        ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Set to null even after a failed close, so the next prepare always creates a new statement.
    psIncidencia = null;

    try
    {    
      if (psDetalle != null)
        psDetalle.close();      
    }
    catch(java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
        ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psDetalle = null;

    try
    {    
      if (psTramos != null)
        psTramos.close();      
    }
    catch(java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
        ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTramos = null;

    try
    {    
      if (psIndisp != null)
        psIndisp.close();      
    }
    catch(java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
        ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psIndisp = null;

    try
    {    
      if (psIntervenciones != null)
        psIntervenciones.close();      
    }
    catch(java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
        ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psIntervenciones = null;

    try
    {    
      if (psComentarios != null)
        psComentarios.close();      
    }
    catch(java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
        ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psComentarios = null;

    // closeConnections resets strError, so the statement errors are saved first and then placed in
    // front of whatever the connection release adds.
    String strStmtError = strError;
    // In pool mode this returns the connection even when a statement failed to close.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // One exception sums up every failure, and it is thrown only after all six statements and the
    // connection have been handled.
    if (bError || ! bConnOk)
    {
      throw new java.sql.SQLException(strError);
    }
    
  }


  // PRIVATE METHODS

  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException 
  {
    // Exactly six argument blocks are required, one per statement. Any other count fails with code
    // 6 before a connection is taken.
    if (vArguments.size() != 6)
    {
      throw new GcqsQuerySystemException(6L,
        "Arguments blocks and number queries do not match");
    }
          
    // In pool mode this borrows a connection if none is held; with a caller-supplied connection it
    // always succeeds.
    if (! openConnections())
    {
      throw new java.sql.SQLException(strError);
    }
  
    // Builds the header query for one incidence. Placeholders 1 to 8 feed the second argument of
    // each date conversion and placeholder 9 is the incidence id, matching the order in
    // executeQuerys. A NUM_MIN_REP_EMERG of 125 gives NUM_HOR 2, NUM_MIN 5 and reposicion 02:05,
    // while null gives 0, 0 and 00:00. ORIGEN_DEGE takes the OPE_yes constant when any detail of
    // the incidence has a CENOPE_DEGE_INGE_REL row, and OPE_no otherwise. Outer joins on D, J and
    // K keep the row when those are missing, but the plain joins to C, f, g, h and i drop it.
    String sQueryIncidencia = "SELECT    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS"
+ " WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" , "
+ "  C.DESCRIPCION AS \"DES_USU_SOLICITUD\" ,   TO_CHAR (CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_SOLICITUD_TS, ?"
+ " ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_SOLICITUD , "
+ "  CENBDT_TRASLATE_TEXT(DECODE ((Select count(*) from CENOPE_DEGE_INGE_REL REL WHERE REL.ID_INGE_DETALLE IN "
+ "(SELECT ID_INGE_DETALLE FROM CENOPE_INGE_DETALLE WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA)), "
+ "   0, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_no'), "
+ "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_yes')), 'LAN_i18N') AS ORIGEN_DEGE, "
+ "   CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS DES_MOTIVO,   CENBDT_TRASLATE_VIEWID('O00', 'DES', "
+ "a.cod_repos, 'LAN_i18N') AS des_repos, "
+ "  TO_CHAR (CENBDT_F_SRV_TO_USR_DATE (A.FEC_HOR_INI_REPOS_TS, ? ) , 'hh24.mi' ) AS FEC_HOR_INI_REPOS , "
+ "  TO_CHAR (CENBDT_F_SRV_TO_USR_DATE (A.FEC_HOR_FIN_REPOS_TS, ? ) , 'hh24.mi' ) AS FEC_HOR_FIN_REPOS , "
+ "  NVL ( TRUNC ( A.NUM_MIN_REP_EMERG/60 , 0 ) , 0 ) AS NUM_HOR , "
+ "  NVL ( MOD ( A.NUM_MIN_REP_EMERG , 60 ) , 0 ) AS NUM_MIN , "
+ "  TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (A.FEC_HOR_INI_TS, ? ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_INI , "
+ "  TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (A.FEC_HOR_FIN_TS, ? ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_FIN , "
+ "  TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (A.FEC_HOR_INI_REV_TS, ? ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_INI_REV , "
+ "  TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (A.FEC_HOR_FIN_REV_TS, ? ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_FIN_REV , "
+ "  A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO , "
+ "  f.des_comentario , "
+ "  g.des_estado , "
+ "  TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (h.fec_hor_estado_ts, ? ) , 'dd/mm/yyyy hh24.mi' ) AS fec_hor_Estado , "
+ "  i.des_comentario AS com_estado, "
+ "  DECODE((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = "
+ "'OPE_active_codigo_causa_indisp'),'TRUE',J.CODIGO"
+ "||' - '||CENBDT_TRASLATE_TEXT (J.DESCRIPCION,'LAN_i18N'),'FALSE',"
+ "CENBDT_TRASLATE_TEXT (J.DESCRIPCION,'LAN_i18N')) AS DES_CAUSA, "
+ "  CENBDT_TRASLATE_VIEWID('O58', 'DES', K.COD_MODO_FUNCIONAM, 'LAN_i18N') AS DES_MODO_FUNCIONAM, "
+ "  CENBDT_TRASLATE_VIEWID('O9I', 'DES', A.COD_NATURALEZA, 'LAN_i18N') AS NATURALEZA, "
+ "  CENBDT_TRASLATE_VIEWID('O9J', 'DES', A.COD_TIPO_INTERVENCION, 'LAN_i18N') AS INTERVENCION,  "
+ " CENBDT_TRASLATE_VIEWID('O9M', 'DES', A.COD_CARACTERIZACION, 'LAN_i18N') AS CARACTERIZACION,  "
+ "  DECODE ( A.NUM_MIN_REP_EMERG , NULL , '00:00' , "
+ "(decode (length (trunc( A.NUM_MIN_REP_EMERG/60, 0)), 1, '0' || to_char(trunc ( A.NUM_MIN_REP_EMERG/60, 0)), "
+ "to_char(trunc ( A.NUM_MIN_REP_EMERG/60, 0)))) || ':' || (decode (length (mod( A.NUM_MIN_REP_EMERG,60)), 1, '0' "
+ "|| to_char(mod (A.NUM_MIN_REP_EMERG,60)), to_char(mod (A.NUM_MIN_REP_EMERG,60)) ))) as reposicion,   "
+ "(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL ) AS DES_EQUIPO , "
+ "  CENBDT_TRASLATE_TEXT(DECODE(A.RELEVANTE,1,'Si',0,'No',' '), 'LAN_i18N') AS RELEVANTE,   "
+ "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_inge_dege_act_flag_relevante') AS SHOW_RELEVANTE  "
+ " FROM   CENOPE_INGE_INCIDENCIAS A , "
+ "  CENBDT_V_USUARIOS C ,   CENOPE_INGE_REL_MOTIVO_TIPOGR D ,"
+ "   CENOPE_INGE_COMENTARIOS f ,   CENOPE_INGE_ESTADOS g , "
+ "  CENOPE_INGE_REL_EST_INC h ,   CENOPE_INGE_COMENTARIOS i, "
+ "  CENOPE_COMUN_CAUSA J,   CENOPE_INGE_FUNCION_GRUPO K "
+ "  WHERE   a.ID_INGE_INCIDENCIA = ? "
+ "  AND A.COD_USU_SOLICITUD = C.CODIGO   "
+ "AND a.fec_hor_solicitud_ts = f.fec_hor_comentario_ts   "
+ "AND a.id_inge_incidencia = f.id_inge_incidencia   "
+ "AND a.id_inge_estado = g.id_inge_estado   "
+ "AND a.id_inge_incidencia = h.id_inge_incidencia   "
+ "AND a.id_inge_estado = h.id_inge_estado   AND "
+ "h.id_inge_comentario = i.id_inge_comentario   "
+ "AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR (+)   "
+ "AND A.ID_CAUSA = J.ID_CAUSA (+)   "
+ "AND A.ID_INGE_INCIDENCIA = K.ID_INGE_INCIDENCIA (+)";
    // Replaces every LAN_i18N marker with the user language, so the translation functions receive
    // a literal such as 'ES'.
    sQueryIncidencia = replaceLanguage(sQueryIncidencia, "LAN_i18N", strLanguageUser);
    psIncidencia = conndbcenope.prepareStatement(sQueryIncidencia, nBrowseMode, 
      java.sql.ResultSet.CONCUR_READ_ONLY);
    // setMaxRows(0) removes any row cap, matching the zero reported by getMaxNumberOfRecords.
    psIncidencia.setMaxRows(0); 
  
    // Returns detail rows for the incidence sorted by DES_GRUPO. The inner join to
    // CENBDE_ELEMENTOS drops details whose COD_NODO_ASOCIADO matches no element. UP is read from
    // CENBDT_V_UNIDADES_DE_OFERTA through the element's characteristic of the type named by
    // OPE_tipo_resto_UP, and it is null when no such value exists.
    String sQueryDetalle = "SELECT "
+ "  A.COD_INGE_DETALLE_USU , "
+ "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = "
+ "TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_GRUPO\","
+ "    (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA "
+ "   FROM CENBDT_V_UNIDADES_DE_OFERTA, CENBDE_VALOR_CARAC_TIPO "
+ "   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = "
+ "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP')    "
+ "AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO    "
+ "AND CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA)"
+ " AS UP  "
+ " FROM "
+ "  CENOPE_INGE_DETALLE A,   CENBDE_ELEMENTOS E "
+ "  WHERE   A.ID_INGE_INCIDENCIA = ? "
+ "  AND E.ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO "
+ "  ORDER BY DES_GRUPO";    
    sQueryDetalle = replaceLanguage(sQueryDetalle, "LAN_i18N", strLanguageUser);
    psDetalle = conndbcenope.prepareStatement(sQueryDetalle, nBrowseMode, 
      java.sql.ResultSet.CONCUR_READ_ONLY);
    psDetalle.setMaxRows(0); 

    // Returns one row per tramo of any detail of the incidence, ordered by start, end, then group.
    // Numbers are truncated to two decimals and formatted with a comma as the decimal separator
    // and a dot for grouping, so 1234.567 shows as 1.234,56 with left padding. IND_INDISP is SI
    // when the tramo has an indisp row whose send time is the latest for its COD_INDISP, and NO
    // otherwise. Dates are formatted as stored, without the user conversion used in the header
    // query.
    String sQueryTramos = "SELECT    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS "
      + "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO ,   TO_CHAR "
      + "(TRUNC ( A.POT_NOMINAL , 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS POT_NOMINAL ,   TO_CHAR ( "
      + "B.FEC_HOR_INI_TS , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_INI ,   TO_CHAR ( B.FEC_HOR_FIN_TS , 'dd/mm/yyyy hh24.mi' "
      + ") AS FEC_HOR_FIN,   TO_CHAR (TRUNC( B.POT_INDISPONIBLE, 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS "
      + "POT_INDISPONIBLE,   TO_CHAR (TRUNC( B.POT_DISPONIBLE, 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS "
      + "POT_DISPONIBLE,   TO_CHAR (TRUNC( B.ENE_INDISPONIBLE, 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS "
      + "ENE_INDISPONIBLE ,    ( SELECT DECODE ( COUNT ( ID_INGE_INDISP ) , 0 , 'NO' , 'SI' )    FROM    CENOPE_INGE_INDISP "
      + "C    WHERE    C.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS    AND C.FEC_HOR_ENVIO_TS "
      + "= ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP ) ) AS IND_INDISP,"
      + "   B.vapor   FROM   CENOPE_INGE_DETALLE A ,   CENOPE_INGE_TRAMOS B   WHERE   A.ID_INGE_INCIDENCIA = ? "
      + "  AND A.ID_INGE_DETALLE = B.ID_INGE_DETALLE   ORDER BY B.FEC_HOR_INI_TS , B.FEC_HOR_FIN_TS , Des_grupo";


    sQueryTramos = replaceLanguage(sQueryTramos, "LAN_i18N", strLanguageUser);
    psTramos = conndbcenope.prepareStatement(sQueryTramos, nBrowseMode, 
      java.sql.ResultSet.CONCUR_READ_ONLY);
    psTramos.setMaxRows(0); 

    // Both placeholders compare the same column, so the two values of block 3 must name the same
    // incidence for any row to return. ENE_INDISP depends on DES_PARAMETRO1 of parameter REE. With
    // 1 it is the span in hours times the lost power (nominal minus available), truncated to one
    // decimal; with 0, one minute is added to the span first. For 10:00 to 10:59 with nominal 100
    // and available 40, 1 gives 59 and 0 gives 60, and any other value gives null.
    String sQueryIndisp = "SELECT   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE "
    + "ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(C.COD_NODO_ASOCIADO)) AS DES_GRUPO,   A.COD_INDISP AS COD_INDISP, "
    + "  TO_CHAR ( A.FEC_HOR_INI_TS , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_INI,   TO_CHAR ( A.FEC_HOR_FIN_TS , "
    + "'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_FIN,   TO_CHAR ( TRUNC (A.POT_DISPONIBLE, 2)) AS POT_DISPONIBLE, "
    + "  TO_CHAR ( DECODE ((SELECT DES_PARAMETRO1 FROM CENOPE_COMUN_PARAMETROS "
    + "WHERE COD_PARAMETRO = 'REE'), 1,   "
    + "\t\tTRUNC ((A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS) * 24 * (C.POT_NOMINAL-A.POT_DISPONIBLE), 1), 0,   "
    + "\t\tTRUNC (((A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS) + (1/(24*60))) * 24 * (C.POT_NOMINAL - A.POT_DISPONIBLE), 1))) AS ENE_INDISP,   "
    + "\t\tTO_CHAR (A.FEC_HOR_ENVIO_TS , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_ENVIO,   "
    + "\t\tA.DES_COMENTARIO AS DES_COMENTARIO   FROM CENOPE_INGE_INDISP A,   "
    + "\t CENOPE_INGE_TRAMOS B,   "
    + "\t CENOPE_INGE_DETALLE C   WHERE C.ID_INGE_INCIDENCIA = ? "
    + "  AND C.ID_INGE_INCIDENCIA = ?   AND C.ID_INGE_DETALLE = B.ID_INGE_DETALLE   AND B.ID_INGE_TRAMOS = A.ID_INGE_TRAMOS";

    sQueryIndisp = replaceLanguage(sQueryIndisp, "LAN_i18N", strLanguageUser);
    psIndisp = conndbcenope.prepareStatement(sQueryIndisp, nBrowseMode,
      java.sql.ResultSet.CONCUR_READ_ONLY);
    psIndisp.setMaxRows(0);

    // Builds a merged history sorted by date, then type, from four UNION branches. These are the
    // flagged changes in cenope_inge_cambios_inc, each state change after the first with its
    // previous state, flagged edits of linked event or activity apuntes reached through the
    // CONNECT BY chain, and comments on linked apuntes with ind_corregido 0. UNION also removes
    // identical rows. Parts are joined with ' || ', and a trailing separator is cut, so 'Trabajo
    // || ' becomes 'Trabajo'.
    String sQueryIntervenciones = "select * from"
      + "   (select"
      + "   DATOS.TIPO,"
      + "   DATOS.FECHA,"
      + "   DATOS.USUARIO,"
      + "   DATOS.ESTADO_ACTUAL,"
      + "   DATOS.ESTADO_ANTERIOR,"
      + "   decode ((substr((DATOS.COMENTARIO),LENGTH(DATOS.COMENTARIO)-3,LENGTH(DATOS.COMENTARIO))), ' || ' , substr((DATOS.COMENTARIO),1,length(DATOS.COMENTARIO)-4), (DATOS.COMENTARIO)) AS COMENTARIO"
      + "   from"
      + "   (select"
      + "   (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Modificacion') TIPO,"
      + "    I.FEC_HOR_CAMBIO_TS as FECHA,"
      + "   (select name from gcss_user where user_id = I.cod_usu_cambio) AS USUARIO,"
      + "   '' AS ESTADO_ACTUAL,"
      + "   '' AS ESTADO_ANTERIOR,"
      + "   decode (I.cambio_trabajo, 1, des_trabajo_a_realizar || ' || ' ) ||"
      + "   decode (I.cambio_datos_ejec, 1 , (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Datos_Ejecucion') || ' || ') ||"
      + "   decode (I.cambio_datos_ons, 1 , (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Datos_ONS') || ' || ' ) ||"
      + "   decode (I.cambio_causa, 1 , (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Causa')) as COMENTARIO"
      + "   from"
      + "    cenope_inge_cambios_inc I"
      + "   where"
      + "    I.id_inge_incidencia = ?"
      + "    AND"
      + "    (I.cambio_trabajo = 1 or cambio_datos_ejec = 1 or cambio_datos_ons = 1 or cambio_causa = 1)) DATOS"

      + "   UNION"

      + "   select"
      + "    (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Modificacion') TIPO,"
      + "    FEC_HOR_ESTADO_TS AS FECHA,"
      + "    (select name from gcss_user where user_id = est.cod_usuario) as usuario,"
      + "    (select des_estado from cenope_inge_estados where id_inge_estado = est.id_inge_estado) as estado_actual,"
      + "    (select des_estado from cenope_inge_estados where id_inge_estado = (select R.id_inge_estado from cenope_inge_rel_est_inc R where R.id_inge_rel_est_inc = (select max(rel.ID_INGE_REL_EST_INC) from cenope_inge_rel_est_inc rel where rel.ID_INGE_INCIDENCIA = est.id_inge_incidencia and rel.id_inge_rel_est_inc < est.id_inge_rel_est_inc))) as estado_anterior,"
      + "    (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Estado') as COMENTARIO"
      + "   from"
      + "    cenope_inge_rel_est_inc est"
      + "   where"
      + "    est.id_inge_incidencia = ?"
      + "    AND"
      + "    est.id_inge_rel_est_inc > (select min (rel.ID_INGE_REL_EST_INC) from cenope_inge_rel_est_inc rel where rel.ID_INGE_INCIDENCIA = est.id_inge_incidencia)"

      + "   UNION"

      + "   select"
      + "   DATOS.TIPO,"
      + "   DATOS.FECHA,"
      + "   DATOS.USUARIO,"
      + "   DATOS.ESTADO_ACTUAL,"
      + "   DATOS.ESTADO_ANTERIOR,"
      + "   decode ((substr((DATOS.COMENTARIO),LENGTH(DATOS.COMENTARIO)-3,LENGTH(DATOS.COMENTARIO))), ' || ' , substr((DATOS.COMENTARIO),1,length(DATOS.COMENTARIO)-4), (DATOS.COMENTARIO)) AS COMENTARIO"
      + "   from"
      + "   ("
      + "   select"
      + "    decode(cod_tipo_apunte, (select valor from cenbdt_global_cte where global_cte like 'OPE_Tipo_Evento'), (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Evento'), (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Actividad')) as tipo,"
      + "    rela.fec_hor_apunte AS FECHA,"
      + "    (select name from gcss_user where user_id = rela.cod_usuario_act) as usuario,"
      + "    '' as estado_actual,"
      + "    '' as estado_anterior,"
      + "    decode (cambio_elemento, 1, (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Equipo_Afectado') || ': ' || (select nom_funcional from cenbde_elementos where id_secuencial_elementos = rela.cod_equipo_afectado) || ' || ') ||"
      + "    decode (cambio_descripcion, 1 , (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Descripcion') || ': ' || rela.des_apunte) as comentario"
      + "   from"
      + "    cenope_rela_apuntes rela,"
      + "    cenope_inge_rel_rela ing"
      + "   where"
      + "    (rela.cod_tipo_apunte like (select valor from cenbdt_global_cte where global_cte like 'OPE_Tipo_Evento')"
      + "    or"
      + "    rela.cod_tipo_apunte like (select valor from cenbdt_global_cte where global_cte like 'OPE_Tipo_Actividad'))"
      + "    AND"
      + "    ing.id_inge_incidencia = ?"
      + "    AND"
      + "    rela.id_rela_apuntes = ing.id_rela_apuntes"
      + "    AND"
      + "    rela.id_rela_apuntes in"
      + "    (SELECT id_rela_apuntes FROM CENOPE_RELA_APUNTES START WITH CENOPE_RELA_APUNTES.ID_RELA_APUNTES"
      + "    in (SELECT ( CENOPE_INGE_REL_RELA.ID_RELA_APUNTES) FROM"
      + "    CENOPE_INGE_REL_RELA WHERE ID_INGE_INCIDENCIA = ? )"
      + "    CONNECT BY PRIOR ID_RELA_APUNTES = ID_APUNTE_AUX)"
      + "    AND"
      + "    (rela.cambio_elemento = 1 or rela.cambio_descripcion = 1) ) DATOS"
      + "   UNION"

      + "   select"
      + "   decode((select rela.cod_tipo_apunte from cenope_rela_apuntes rela where rela.id_rela_apuntes = com.id_rela_apuntes), (select valor from cenbdt_global_cte where global_cte like 'OPE_Tipo_Evento'), (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Evento'), (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Actividad')) as tipo,"
      + "    com.fec_hor_comentario AS FECHA,"
      + "    (select name from gcss_user where user_id = com.cod_usuario_act) as usuario,"
      + "    '' as estado_actual,"
      + "    '' as estado_anterior,"
      + "    (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Comentario_Añadido') || ': ' ||com.des_comentario as comentario"
      + "   from"
      + "    cenope_rela_comentarios com"
      + "   where"
      + "    id_rela_apuntes in ("
      + "    SELECT CENOPE_INGE_REL_RELA.ID_RELA_APUNTES FROM"
      + "    CENOPE_INGE_REL_RELA, cenope_rela_apuntes"
      + "    WHERE ID_INGE_INCIDENCIA = ?"
      + "    AND"
      + "    cenope_rela_apuntes.id_rela_apuntes = CENOPE_INGE_REL_RELA.id_rela_apuntes"
      + "    AND"
      + "    (cenope_rela_apuntes.cod_tipo_apunte like (select valor from cenbdt_global_cte where global_cte like 'OPE_Tipo_Evento')"
      + "    or"
      + "    cenope_rela_apuntes.cod_tipo_apunte like (select valor from cenbdt_global_cte where global_cte like 'OPE_Tipo_Actividad'))"
      + "    AND"
      + "    cenope_rela_apuntes.ind_corregido = 0)"
      + "   )"
      + "   order by fecha asc, tipo asc";
    

    sQueryIntervenciones = replaceLanguage(sQueryIntervenciones, "LAN_i18N", strLanguageUser);

    // The same incidence id fills all five placeholders of the query
    Vector vQueryArgumentIntervenciones = (Vector) vArguments.get(4);
    // Block 4 must hold exactly one value, the id as a String; any other size fails with code 1.
    if (vQueryArgumentIntervenciones.size() != 1)
    {
      throw new GcqsQuerySystemException(1L, 
        "Invalid number of arguments");
    }
    // bArrayExpected stays false, so a non-String value ends in code 12 with the message A
    // primitive value was expected.
    boolean bArrayExpected = false;
    try {
      bArrayExpected = false;
      String strIdIncidencia = (String) vQueryArgumentIntervenciones.get(0);
    
      // This statement is prepared with nBrowseMode as its result set type. Its placeholders are
      // bound here rather than in
      // executeQuerys, with the string as given instead of parsed to a number.
      psIntervenciones = 
        conndbcenope.prepareStatement(sQueryIntervenciones, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);   
      psIntervenciones.setMaxRows(0);
      // The five placeholders fall one each in the first, second and fourth branches and two in
      // the third, once in its join and once in its CONNECT BY start set.
      for (int i = 1; i <= 5; i++)
      {
        psIntervenciones.setString(i, strIdIncidencia);
      }
    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException(
        (bArrayExpected ? 11L : 12L), 
        (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }

    // Selects the latest comment of the incidence, meaning rows whose timestamp equals that
    // incidence's maximum, so two comments sharing that timestamp are both returned.
    String sQueryComentarios = "SELECT   a.ID_INGE_COMENTARIO ,   a.DES_COMENTARIO   FROM   CENOPE_INGE_COMENTARIOS a "
      + "  WHERE   a.ID_INGE_INCIDENCIA = ? "
      + "  AND FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( b.FEC_HOR_COMENTARIO_TS )    FROM "
      + "CENOPE_INGE_COMENTARIOS b"
      + "    \t WHERE b.ID_INGE_INCIDENCIA = a.id_inge_incidencia )";
    sQueryComentarios = replaceLanguage(sQueryComentarios, "LAN_i18N", strLanguageUser);
    psComentarios = conndbcenope.prepareStatement(sQueryComentarios, nBrowseMode, 
      java.sql.ResultSet.CONCUR_READ_ONLY);
    psComentarios.setMaxRows(0); 
  
  }

  /**
   * Replaces every non-overlapping occurrence of aOldPattern from left to right by copying the
   * text between matches. For example, 'LAN_i18N' x 'LAN_i18N' with ES becomes 'ES' x 'ES'. Input
   * without the pattern comes back unchanged.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // An empty pattern would match at startIdx on every pass without advancing, so the input is
    // returned as is.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);

     // Resuming after the match keeps the inserted replacement from being searched again, so a
     // replacement that contains the pattern cannot cause an endless loop.
     startIdx = idxOld + aOldPattern.length();
    }
    // Copies the tail after the last match, or the whole input when nothing matched.
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;    
    // Resets the error text so that any failure message from here is the only one prepare reports.
    strError = new String();
  
    // With a caller-supplied connection nothing is borrowed and the result is always true.
    if (! bSetConnection)
    {
      try
      {
        // A held connection is reused. Within execute, closeStatements has just released it in
        // pool mode, so each execute borrows a new one.
        if (conndbcenope == null)
        {
          conndbcenope = refPool.getConnection("dbcenope", 
        		  "CENOPE_MET_INGE_INFORME_INTERV"
          );
        }
      }
      catch (java.lang.Exception excp)
      {
        // Any exception from the pool becomes a false result, and prepare then throws an
        // SQLException carrying this text.
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;      
      }           
    }
  
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;    
    // Resets strError, which is why closeStatements saves its own messages before calling here.
    strError = new String();
  
    // Only pool-borrowed connections are released; a caller's connection is left open and kept.
    if (! bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
        {
          refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_INFORME_INTERV"
          	  , conndbcenope);
        }
      }
      catch (java.lang.Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Set to null even when the release fails, so the next openConnections borrows a new
      // connection instead of reusing this one.
      conndbcenope = null;
    }
   
    return bOk;
  }


  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      // Results are collected in a local Vector and stored in vResultSet only after all six
      // queries run, so a failure part-way leaves vResultSet as it was.
      Vector vResultSetAux = new Vector(6);

      Vector vQueryArgumentIncidencia = (Vector) vArguments.get(0);
      // Block 0 holds two values. Index 0 is the incidence id for placeholder 9, and index 1 is
      // the value passed to all eight date conversions in placeholders 1 to 8.
      if (vQueryArgumentIncidencia.size() != 2)
      {
        throw new GcqsQuerySystemException(1L, 
          "Invalid number of arguments");
      }
      // Values arrive as Strings and go through Double, so '42' and '42.9' both bind as 42. A
      // non-numeric, null or non-String value raises an exception that is reported as code -2.
      psIncidencia.setLong(1, new Double((String) vQueryArgumentIncidencia.get(1)).longValue());      
      psIncidencia.setLong(2, new Double((String) vQueryArgumentIncidencia.get(1)).longValue());      
      psIncidencia.setLong(3, new Double((String) vQueryArgumentIncidencia.get(1)).longValue());      
      psIncidencia.setLong(4, new Double((String) vQueryArgumentIncidencia.get(1)).longValue());      
      psIncidencia.setLong(5, new Double((String) vQueryArgumentIncidencia.get(1)).longValue());      
      psIncidencia.setLong(6, new Double((String) vQueryArgumentIncidencia.get(1)).longValue());      
      psIncidencia.setLong(7, new Double((String) vQueryArgumentIncidencia.get(1)).longValue());      
      psIncidencia.setLong(8, new Double((String) vQueryArgumentIncidencia.get(1)).longValue());      
      psIncidencia.setLong(9, new Double((String) vQueryArgumentIncidencia.get(0)).longValue());      
      Vector vResultSetIncidencia = new Vector(2);
      vResultSetIncidencia.add(0, "CENOPE_QRY_INGE_INCIDENCIA_INFORME");
      // The query runs at once and its ResultSet is stored open; it stays valid only while
      // psIncidencia is open.
      vResultSetIncidencia.add(1, psIncidencia.executeQuery());
      vResultSetAux.add(0, vResultSetIncidencia);

      Vector vQueryArgumentDetalle = (Vector) vArguments.get(1);
      if (vQueryArgumentDetalle.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, 
          "Invalid number of arguments");
      }
      // Block 1 must hold one value, the incidence id for the single detail placeholder.
      psDetalle.setLong(1, new Double((String) vQueryArgumentDetalle.get(0)).longValue());      
      Vector vResultSetDetalle = new Vector(2);
      vResultSetDetalle.add(0, "CENOPE_QRY_INGE_INCIDENCIA_INFORME_GR");
      vResultSetDetalle.add(1, psDetalle.executeQuery());
      vResultSetAux.add(1, vResultSetDetalle);

      Vector vQueryArgumentTramos = (Vector) vArguments.get(2);
      if (vQueryArgumentTramos.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, 
          "Invalid number of arguments");
      }
      // Block 2 must hold one value, the incidence id for the single tramos placeholder.
      psTramos.setLong(1, new Double((String) vQueryArgumentTramos.get(0)).longValue());      
      Vector vResultSetTramos = new Vector(2);
      vResultSetTramos.add(0, "CENOPE_QRY_INGE_INCIDENCIA_INFORME_TR");
      vResultSetTramos.add(1, psTramos.executeQuery());
      vResultSetAux.add(2, vResultSetTramos);
      
      Vector vQueryArgumentIndisp = (Vector) vArguments.get(3);
      if (vQueryArgumentIndisp.size() != 2)
      {
        throw new GcqsQuerySystemException(1L, 
          "Invalid number of arguments");
      }
      // Block 3 carries two values, bound in order to the two placeholders of the indisp query.
      psIndisp.setLong(1, new Double((String) vQueryArgumentIndisp.get(0)).longValue());      
      psIndisp.setLong(2, new Double((String) vQueryArgumentIndisp.get(1)).longValue());      
      Vector vResultSetIndisp = new Vector(2);
      vResultSetIndisp.add(0, "CENOPE_QRY_INGE_INCIDENCIA_INFORME_INDISP");
      vResultSetIndisp.add(1, psIndisp.executeQuery());
      vResultSetAux.add(3, vResultSetIndisp);
      
      Vector vResultSetIntervenciones = new Vector(2);
      vResultSetIntervenciones.add(0, "CENOPE_QRY_INGE_INFORME_INTERVENCIONES");
      // This statement was already bound in prepare, so no argument block is read for it here.
      vResultSetIntervenciones.add(1, psIntervenciones.executeQuery());
      vResultSetAux.add(4, vResultSetIntervenciones);
      
      Vector vQueryArgumentComentarios = (Vector) vArguments.get(5);
      if (vQueryArgumentComentarios.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, 
          "Invalid number of arguments");
      }
      // Block 5 must hold one value, the incidence id for the latest-comment query.
      psComentarios.setLong(1, new Double((String) vQueryArgumentComentarios.get(0)).longValue());      
      Vector vResultSetComentarios = new Vector(2);
      vResultSetComentarios.add(0, "CENOPE_QRY_INGE_COMENT_DET");
      vResultSetComentarios.add(1, psComentarios.executeQuery());
      vResultSetAux.add(5, vResultSetComentarios);
      

      // Reached only when every query has succeeded.
      vResultSet = vResultSetAux; 
      return true;
    }
    catch (java.sql.SQLException sqlex)
    {
      // SQL errors while binding or executing map to code -1, as they do in execute.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      // Argument-count errors keep code 1 instead of falling into the generic handler below.
      throw ex;
    }
    catch (Exception ex)
    {
      // Any other exception, such as NumberFormatException from a bad id or ClassCastException
      // from a non-String value, becomes code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
     
  }


}
