/*
 * Runs twelve read-only SQL queries that gather the data for one internal incident (header, texts,
 * state history, corrective actions, antecedents, comments, linked events and linked general
 * incidents) and returns their open result sets by query name. A caller supplies the method name,
 * arguments and language through init or execute, and may supply its own connection with
 * setConnection. Each execute closes the previous statements, prepares all twelve statements in
 * prepare, binds and runs them in executeQuerys, and stores name/ResultSet pairs in vResultSet.
 * The fixed index of each query is shared by getMaxNumberOfRecords, getResultSet and the argument
 * blocks, so the three must stay in step.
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

public class CENOPE_MET_ININ_NFO_GENERAL implements  IExecutorMethod {
  /**
   * Collects error text from the last close or open step, one "Msg=..." line per failure; it is
   * reset at the start of closeStatements, openConnections and closeConnections.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Twelve argument blocks, one Vector of String values per query, in the same order as the
   * queries in executeQuerys.
   */
  private Vector vArguments = null;
  /**
   * Twelve two-element Vectors of query name and open ResultSet; it stays null until the first
   * execute run that completes.
   */
  private Vector vResultSet = null;
  /**
   * True once setConnection has given an external connection; from then on openConnections and
   * closeConnections leave the pool and the connection alone.
   */
  private boolean bSetConnection = false;
  /**
   * Upper-cased language code with single quotes doubled, spliced into the SQL text in place of
   * the LAN_i18N token.
   */
  private String strLanguageUser = null;
  private PreparedStatement psCabecera = null;
  private PreparedStatement psDescripcion = null;
  private PreparedStatement psEfectos = null;
  private PreparedStatement psHstcoEstados = null;
  private PreparedStatement psCausas = null;
  private PreparedStatement psCorreccionesApys = null;
  private PreparedStatement psCorreccionesAcCor = null;
  private PreparedStatement psComentAntecedente = null;
  private PreparedStatement psListAntecedente = null;
  private PreparedStatement psGestComentario = null;
  private PreparedStatement psEventosAsociados = null;
  private PreparedStatement psListInge = null;

  /**
   * Pool singleton that lends and takes back the "dbcenope" connection when no external connection
   * is set.
   */
  private Pool refPool = Pool.getInstance();
  /**
   * Connection used to prepare every statement; either borrowed from refPool in openConnections or
   * given through setConnection.
   */
  private Connection conndbcenope = null;

  public CENOPE_MET_ININ_NFO_GENERAL()
  {
  }

  /**
   * Only the method name, language and argument blocks are kept; strLanguage must not be null
   * because it is upper-cased directly. Doubling single quotes keeps the language inside the
   * quoted 'LAN_i18N' literals it replaces, so a value like "E'S" becomes E''S.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }
  /**
   * A null connection is ignored and the current state stays as it is. Otherwise any pooled
   * connection is handed back first, since closeConnections only frees it while bSetConnection is
   * still false, and then the given one is used for every later execute; this class never closes
   * it.
   */
  public void setConnection(java.sql.Connection  conn)
  {
    if (conn != null)
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Returns one limit per query, index for index with vResultSet; 0 matches the setMaxRows(0) in
   * prepare, which in JDBC means no row limit.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(12);

    vMaxNumberOfRecords.add(0,new Integer(0));
    vMaxNumberOfRecords.add(1,new Integer(0));
    vMaxNumberOfRecords.add(2,new Integer(0));
    vMaxNumberOfRecords.add(3,new Integer(0));
    vMaxNumberOfRecords.add(4,new Integer(0));
    vMaxNumberOfRecords.add(5,new Integer(0));
    vMaxNumberOfRecords.add(6,new Integer(0));
    vMaxNumberOfRecords.add(7,new Integer(0));
    vMaxNumberOfRecords.add(8,new Integer(0));
    vMaxNumberOfRecords.add(9,new Integer(0));
    vMaxNumberOfRecords.add(10,new Integer(0));
    vMaxNumberOfRecords.add(11,new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Looks the name up among the twelve fixed query names and returns the ResultSet at position 1
   * of that slot. execute must have succeeded first, because vResultSet is only filled there. Any
   * other name raises NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_ININ_NFO_GENERAL_CABECERA"))
      return (java.sql.ResultSet) ((Vector)vResultSet.get(0)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_DESCRIPCION"))
      return (java.sql.ResultSet) ((Vector)vResultSet.get(1)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_NFO_EFECTOS"))
      return (java.sql.ResultSet) ((Vector)vResultSet.get(2)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_DETALLE_HSTCO_ESTADOS"))
      return (java.sql.ResultSet) ((Vector)vResultSet.get(3)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_DETALLE_CAUSAS"))
      return (java.sql.ResultSet) ((Vector)vResultSet.get(4)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_CORRECCIONES_A_P_Y_S_A"))
      return (java.sql.ResultSet) ((Vector)vResultSet.get(5)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_CORRECCIONES_AC_COR"))
      return (java.sql.ResultSet) ((Vector)vResultSet.get(6)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_NFO_COMENT_ANTECEDENTE"))
      return (java.sql.ResultSet) ((Vector)vResultSet.get(7)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_NFO_LIST_ANTECEDENTE"))
      return (java.sql.ResultSet) ((Vector)vResultSet.get(8)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_NFO_GEST_COMENTARIO_LISTADO"))
      return (java.sql.ResultSet) ((Vector)vResultSet.get(9)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_EVENTOS_ASOCIADOS"))
      return (java.sql.ResultSet) ((Vector)vResultSet.get(10)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_LIST_INGE"))
      return (java.sql.ResultSet) ((Vector)vResultSet.get(11)).get(1);

    throw new NameNotFoundException(13,strQueryName);
  }

  /**
   * Runs with forward-only result sets, the plain JDBC default.
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * Closing before preparing releases the statements and the pooled connection of the previous
   * run, so their result sets are no longer readable afterwards. prepare then reopens a
   * connection, and an SQLException from either step is wrapped with code -1 while
   * GcqsQuerySystemException passes through unchanged.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
     closeStatements();
     prepare(nBrowseMode);
     return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
     throw ex;
    }
    catch (SQLException ex)
    {
     throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  /**
   * Same as execute(), but first replaces the method name and argument blocks given to init.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * The new name and arguments are stored only after closeStatements succeeds, so a failed close
   * leaves the old ones in place.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
     closeStatements();
     strMethodName = strMethod;
     vArguments = vArgumentsParam;
     prepare(nBrowseMode);
     return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
     throw ex;
    }
    catch (SQLException ex)
    {
     throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  /**
   * Returns the live Vector of name/ResultSet pairs, not a copy; its result sets belong to
   * statements that the next execute or closeStatements closes.
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * Closes the twelve statements one by one, each in its own try so that a failure on one still
   * lets the rest close, and nulls each field either way. Then it hands back a pooled connection,
   * and if any step failed it throws one SQLException carrying every collected message.
   */
  public void closeStatements() throws SQLException
  {
    boolean bError = false;

    strError = new String();
    try
    {
      if (psCabecera != null)
        psCabecera.close();
    }
    catch (java.sql.SQLException sqlex)
    {
      // Appends one line per failed close, for example "Msg=closed, Error code=17008, State=08003"
      // followed by CRLF, so several failures add up in order.
      strError += "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psCabecera = null;

    try
    {
      if (psDescripcion != null)
        psDescripcion.close();
    }
    catch (java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psDescripcion = null;

    try
    {
      if (psEfectos != null)
        psEfectos.close();
    }
    catch (java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psEfectos = null;

    try
    {
      if (psHstcoEstados != null)
        psHstcoEstados.close();
    }
    catch (java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psHstcoEstados = null;

    try
    {
      if (psCausas != null)
        psCausas.close();
    }
    catch (java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psCausas = null;

    try
    {
      if (psCorreccionesApys != null)
        psCorreccionesApys.close();
    }
    catch (java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psCorreccionesApys = null;

    try
    {
      if (psCorreccionesAcCor != null)
        psCorreccionesAcCor.close();
    }
    catch (java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psCorreccionesAcCor = null;

    try
    {
      if (psComentAntecedente != null)
        psComentAntecedente.close();
    }
    catch (java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psComentAntecedente = null;

    try
    {
      if (psListAntecedente != null)
        psListAntecedente.close();
    }
    catch (java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psListAntecedente = null;

    try
    {
      if (psGestComentario != null)
        psGestComentario.close();
    }
    catch (java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psGestComentario = null;

    try
    {
      if (psEventosAsociados != null)
        psEventosAsociados.close();
    }
    catch (java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psEventosAsociados = null;

    try
    {
      if (psListInge != null)
        psListInge.close();
    }
    catch (java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psListInge = null;


    // closeConnections resets strError, so the statement errors are saved first and put back in
    // front of any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  /**
   * Checks that there are exactly twelve argument blocks, gets a connection, then prepares the
   * twelve statements in query-index order with the requested result set type and read-only
   * concurrency. The SQL is built here and parameters are bound later in executeQuerys, so the
   * number of ? marks in each query must match the setLong calls there.
   */
  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
    String sQueryCabecera  = null;
    String sQueryDescripcion  = null;
    String sQueryEfectos  = null;
    String sQueryHstcoEstados  = null;
    String sQueryCausas  = null;
    String sQueryCorreccionesApys  = null;
    String sQueryCorreccionesAcCor  = null;
    String sQueryComentAntecedente  = null;
    String sQueryListAntecedente  = null;
    String sQueryGestComentario  = null;
    String sQueryEventosAsociados  = null;
    String sQueryListInge  = null;

    // The block count is checked before a connection is taken, so a bad call borrows nothing from
    // the pool; code 6 reports the mismatch.
    if (vArguments.size() != 12)
    {
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    }
    // openConnections leaves its failure text in strError, which becomes the SQLException message
    // and then the -1 wrapper message in execute.
    if (!openConnections())
      throw new SQLException(strError);

    // Header query with three parameters: the first two are the internal incident id used by the
    // energy subquery and the third selects the header row itself. The energy subquery sums, over
    // the latest send of every unavailability record not in state 'AI' on the nodes linked to the
    // incident, hours times lost power truncated to two decimals. Oracle date subtraction gives
    // days, so 0.5 days with nominal 100 and available 40 gives 0.5*24*60 = 720; when the 'REE'
    // parameter is 0 one minute is added, giving (0.5+1/1440)*24*60 = 721.
    sQueryCabecera  = "SELECT A.FEC_HOR_INI_TS AS \"F_INICIO\" ,"
                  + "    A.FEC_HOR_FIN_TS AS \"F_FIN\" ,"
                  + "    A.NUM_MIN_NO_INDISPONIBILIDAD AS \"MIN_NOINDISP\" ,"
                  + "    A.NUM_MIN_INDISPONIBILIDAD AS \"MIN_INDISP\" ,"
                  + "    CENBDT_TRASLATE_VIEWID('O1H', 'DES', A.COD_TIPO ,'LAN_i18N') AS \"TIPO\" ,"
                  + "    CENBDT_TRASLATE_VIEWID('O1E', 'DES', A.COD_FALLO ,'LAN_i18N') AS \"FALLO\" ,"
                  + "    CENBDT_TRASLATE_VIEWID('O1G', 'DES', A.COD_ORIGEN ,'LAN_i18N') AS \"ORIGEN\","

                  + "    ( SELECT SUM ( DECODE ( ( SELECT DES_PARAMETRO1 FROM CENOPE_COMUN_PARAMETROS"
                  + "   \t \t\t\t\tWHERE COD_PARAMETRO = 'REE' ) , 1 ,"
                  + "   \t \t\t\t\tTRUNC ( ( D.FEC_HOR_FIN_TS - D.FEC_HOR_INI_TS ) *24* ( B.POT_NOMINAL - D.POT_DISPONIBLE ) , 2 ) ,"
                  + "   \t\t\t\t\t0 , TRUNC ( ( D.FEC_HOR_FIN_TS - D.FEC_HOR_INI_TS + ( 1/ ( 24*60 ) ) ) *24* ( B.POT_NOMINAL - D.POT_DISPONIBLE ) , 2 ) ) )"
                  + "    FROM CENOPE_INGE_INCIDENCIAS A , CENOPE_INGE_DETALLE B , CENOPE_INGE_TRAMOS C , CENOPE_INGE_INDISP D"
                  + "    WHERE A.ID_INGE_INCIDENCIA IN ( SELECT ID_INCIDENCIA_GEN FROM CENOPE_ININ_REL_INGE"
                  + "    \t\t\t\t\t\t\t \t WHERE ID_INCIDENCIA_INT = ? )"
                  + "    AND B.COD_NODO_ASOCIADO IN ( SELECT DISTINCT ( A.COD_NODO_ASOCIADO ) FROM CENOPE_INGE_DETALLE A , CENOPE_ININ_REL_INGE C"
                  + "   \t\t\t\t\t\t\t WHERE A.ID_INGE_INCIDENCIA = C.ID_INCIDENCIA_GEN"
                  + "   \t\t\t\t\t\t\t AND C.ID_INCIDENCIA_INT = ? )"
                  + "    AND D.COD_INGE_ESTADO_IND <> 'AI'"
                  + "    AND D.FEC_HOR_ENVIO_TS = ( SELECT MAX ( F.FEC_HOR_ENVIO_TS )"
                  + "   \t\t\t\t\t\t\t FROM CENOPE_INGE_INDISP F"
                  + "   \t\t\t\t\t\t\t WHERE F.COD_INDISP = D.COD_INDISP )"
                  + "   \tAND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA"
                  + "    AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA"
                  + "    AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE"
                  + "    AND C.ID_INGE_TRAMOS = D.ID_INGE_TRAMOS ) AS ENERGIA_INDISPONIBLE ,"

                  + "    A.COD_TIPO AS COD_TIPO ,"
                  + "    A.COD_FALLO AS COD_FALLO ,"
                  + "    A.COD_ORIGEN AS COD_ORIGEN ,"
                  + "    TRUNC ( A.POT_AFECTADA , 2 ) AS POT_AFECTADA ,"
                  + "    A.OPTIMIST_LOCK AS OPTIMIST_LOCK_ININ ,"
                  + "    NVL ( A.IND_INGE , 0 ) AS IND_INGE"
                  + "   FROM CENOPE_ININ_INCIDENCIAS A"
                  + "   WHERE ID_INCIDENCIA = ?";
    // Every LAN_i18N token becomes the user's language, so the CENBDT_TRASLATE_VIEWID calls
    // receive it as a quoted literal.
    sQueryCabecera = replaceLanguage(sQueryCabecera,"LAN_i18N",strLanguageUser);
    psCabecera = conndbcenope.prepareStatement(sQueryCabecera,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // setMaxRows(0) removes any row limit, matching the zeros from getMaxNumberOfRecords.
    psCabecera.setMaxRows(0);

    // Reads the three description texts of the incident; it has one parameter, the incident id.
    sQueryDescripcion  = "SELECT DES_SITUACION_PREVIA AS \"S_PREVIA\","
                  + "                DES_PREL AS \"S_PRELIMINAR\","
                  + "                DES_FINAL AS \"S_FINAL\""
                  + "   FROM CENOPE_ININ_INCIDENCIAS"
                  + "   WHERE ID_INCIDENCIA = ?";
    // This text has no LAN_i18N token, so replaceLanguage returns it unchanged; the same holds for
    // every query here without the token.
    sQueryDescripcion = replaceLanguage(sQueryDescripcion,"LAN_i18N",strLanguageUser);
    psDescripcion = conndbcenope.prepareStatement(sQueryDescripcion,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psDescripcion.setMaxRows(0);

    // Reads the preliminary and final effect texts of the incident by its id.
    sQueryEfectos  = "SELECT DES_EFECTOS_PREL AS \"E_PRELIMINAR\","
                  + "                DES_EFECTOS_FINAL AS \"E_FINAL\""
                  + "   FROM CENOPE_ININ_INCIDENCIAS"
                  + "   WHERE ID_INCIDENCIA = ?";
    sQueryEfectos = replaceLanguage(sQueryEfectos,"LAN_i18N",strLanguageUser);
    psEfectos = conndbcenope.prepareStatement(sQueryEfectos,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psEfectos.setMaxRows(0);

    // State history of the incident, newest first, with each translated state name and the user
    // who set it; the inner join to the user view drops rows whose user code is not found there.
    sQueryHstcoEstados  = "SELECT C.FEC_HOR_ESTADO_TS AS \"FECHA\","
                  + "     CENBDT_TRASLATE_TEXT (A.DES_ESTADO, 'LAN_i18N') AS \"ESTADO\","
                  + "     C.COD_USUARIO AS \"USUARIO\","
                  + "     D.DESCRIPCION AS \"DES_USUARIO\", "
                  + "     C.DES_COMENTARIO AS \"COMENTARIO\""
                  + "   FROM CENOPE_ININ_REL_EST_INC C,"
                  + "     CENOPE_ININ_ESTADOS A,"
                  + "     CENBDT_V_USUARIOS D"
                  + "   WHERE C.ID_INCIDENCIA = ?"
                  + "     AND C.ID_ININ_ESTADO = A.ID_ININ_ESTADO"
                  + "     AND C.COD_USUARIO = D.CODIGO"
                  + "   ORDER BY FEC_HOR_ESTADO_TS DESC";
    sQueryHstcoEstados = replaceLanguage(sQueryHstcoEstados,"LAN_i18N",strLanguageUser);
    psHstcoEstados = conndbcenope.prepareStatement(sQueryHstcoEstados,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psHstcoEstados.setMaxRows(0);

    // Reads the apparent, root and final cause texts of the incident by its id.
    sQueryCausas  = "SELECT DES_CAUSA_APARENTE AS \"C_APARENTE\","
                  + "                DES_CAUSA_RAIZ AS \"C_RAIZ\","
                  + "                DES_CAUSA_FINAL AS \"C_FINAL\""
                  + "   FROM CENOPE_ININ_INCIDENCIAS"
                  + "   WHERE ID_INCIDENCIA = ?";
    sQueryCausas = replaceLanguage(sQueryCausas,"LAN_i18N",strLanguageUser);
    psCausas = conndbcenope.prepareStatement(sQueryCausas,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psCausas.setMaxRows(0);

    // Reads the preliminary, final and notes texts of the plan for the incident by its id.
    sQueryCorreccionesApys  = "SELECT DES_PLAN_PREL AS \"D_PRELIMINAR\","
                  + "   DES_PLAN_FINAL AS \"D_FINAL\","
                  + "   DES_PLAN_NOTES AS \"D_NOTES\""
                  + "   FROM CENOPE_ININ_INCIDENCIAS"
                  + "   WHERE ID_INCIDENCIA = ?";
    sQueryCorreccionesApys = replaceLanguage(sQueryCorreccionesApys,"LAN_i18N",strLanguageUser);
    psCorreccionesApys = conndbcenope.prepareStatement(sQueryCorreccionesApys,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psCorreccionesApys.setMaxRows(0);

    // Corrective actions of the incident in NUM_ORDEN order, with three parameters: the first two
    // feed the two CENBDT_F_SRV_TO_USR_DATE calls and the third is the incident id. The second of
    // the two columns is formatted as text like "05/03/2021 14.30" for reports.
    sQueryCorreccionesAcCor  = "SELECT TACOR.COD_USU_RESPON AS \"COD_USU\" ,"
                  + "   TUSU.DESCRIPCION AS \"USUARIO\" ,"
                  + "   TACOR.DES_ACCION AS \"D_ACCION\" ,"
                  + "   CENBDT_F_SRV_TO_USR_DATE (TACOR.FEC_HOR_PLAZO_EJEC_TS, ? ) AS \"PLAZO_EJEC\" ,"
                  + "   TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE(TACOR.FEC_HOR_PLAZO_EJEC_TS, ? ) , 'DD/MM/YYYY HH24.MI' ) AS PLAZO_EJEC_INFORME ,"
                  + "   TACOR.OPTIMIST_LOCK AS \"OL\" ,"
                  + "   TACOR.ID_ACC_CORR AS \"ID\" ,"
                  + "   TACOR.IND_ENVIADO AS \"ENVIADO\" ,"
                  + "   TACOR.NUM_ORDEN AS \"N_ORDEN\""
                  + "   FROM CENOPE_ININ_INCIDENCIAS TININ , CENOPE_ININ_ACC_CORR TACOR , CENBDT_V_USUARIOS TUSU"
                  + "   WHERE TININ.ID_INCIDENCIA = ? AND TININ.ID_INCIDENCIA = TACOR.ID_INCIDENCIA"
                  + "   AND TACOR.COD_USU_RESPON = TUSU.CODIGO"
                  + "   ORDER BY TACOR.NUM_ORDEN ASC";
    sQueryCorreccionesAcCor = replaceLanguage(sQueryCorreccionesAcCor,"LAN_i18N",strLanguageUser);
    psCorreccionesAcCor = conndbcenope.prepareStatement(sQueryCorreccionesAcCor,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psCorreccionesAcCor.setMaxRows(0);

    // Reads the antecedents comment of the incident together with its optimistic lock value, so a
    // later update can check the row has not changed.
    sQueryComentAntecedente  = "SELECT DES_ANTECEDENTES AS \"D_COMENTARIO\","
                  + "    \t   OPTIMIST_LOCK AS \"OL\""
                  + "         FROM CENOPE_ININ_INCIDENCIAS"
                  + "     WHERE ID_INCIDENCIA = ?";
    sQueryComentAntecedente = replaceLanguage(sQueryComentAntecedente,"LAN_i18N",strLanguageUser);
    psComentAntecedente = conndbcenope.prepareStatement(sQueryComentAntecedente,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psComentAntecedente.setMaxRows(0);

    // Lists incidents recorded as antecedents of the given incident, highest incident id first,
    // with state text and the functional name of the physical element. The element name subquery
    // converts COD_ACT_FISICO with TO_NUMBER, so a non-numeric code makes the query fail at fetch
    // time.
    sQueryListAntecedente  = "SELECT A.ID_INCIDENCIA AS \"ID_INT_ININ\","
                  + "                   A.COD_ININ_INCIDENCIAS_USU AS \"COD_ININ\","
                  + "                   C.DES_ESTADO AS \"ESTADO\","
                  + "                   A.FEC_HOR_INI_TS AS \"F_INI\","
                  + "                   A.FEC_HOR_FIN_TS AS \"F_FIN\","
                  + "                   A.COD_ACT_FISICO AS \"ELEMENTO\","
                  + "                   ( SELECT NOM_FUNCIONAL"
                  + "                FROM CENBDE_V_ELEMENTOS"
                  + "                WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACT_FISICO )"
                  + "              ) AS \"DES_ELEMENTO\","
                  + "             B.OPTIMIST_LOCK AS \"OL\""
                  + "            FROM CENOPE_ININ_INCIDENCIAS A,\t"
                  + "             \t CENOPE_ININ_INC_ANTECEDENTES B,"
                  + "              CENOPE_ININ_ESTADOS C"
                  + "     WHERE B.ID_INCIDENCIA = ?"
                  + "            \t  AND B.ID_INC_RELACIONADA (+) = A.ID_INCIDENCIA"
                  + "                  AND C.ID_ININ_ESTADO = A.ID_ININ_ESTADO"
                  + "         ORDER BY A.ID_INCIDENCIA DESC";
    sQueryListAntecedente = replaceLanguage(sQueryListAntecedente,"LAN_i18N",strLanguageUser);
    psListAntecedente = conndbcenope.prepareStatement(sQueryListAntecedente,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psListAntecedente.setMaxRows(0);

    // Comments of the incident, newest first, joined to the user view for the author's
    // description.
    sQueryGestComentario  = "SELECT FEC_HOR_COMENT_TS AS \"FECHA\","
                  + "                  \t   COD_USU_COMENT AS \"COD_USU\","
                  + "                               DESCRIPCION AS DES_USUARIO,"
                  + "           \t   DES_COMENTARIO AS \"D_COMENTARIO\","
                  + "                  \t   ID_COMENTARIO AS \"ID_COMENTARIO\","
                  + "                  \t   OPTIMIST_LOCK AS \"OL\""
                  + "                  FROM CENOPE_ININ_COMENTARIO  A,"
                  + "     CENBDT_V_USUARIOS B"
                  + "                WHERE ID_INCIDENCIA = ?"
                  + "                 AND A.COD_USU_COMENT = B.CODIGO"
                  + "     ORDER BY FEC_HOR_COMENT_TS DESC";
    sQueryGestComentario = replaceLanguage(sQueryGestComentario,"LAN_i18N",strLanguageUser);
    psGestComentario = conndbcenope.prepareStatement(sQueryGestComentario,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psGestComentario.setMaxRows(0);

    // Entries linked to the incident through CENOPE_ININ_REL_RELA, oldest first, with two
    // parameters: the first feeds the date-conversion call and the second is the incident id. TIPO
    // falls back to the short entry description when there is no related event; the outer joins
    // keep entries with no event or no matching user.
    sQueryEventosAsociados  = "SELECT A.IND_RELEVANTE AS \"RELEVANTE\" ,"
                  + "    A.FEC_HOR_INI AS \"FECHA_CREACION\" ,"
                  + "   TO_CHAR (CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_INI , ? ), 'DD/MM/YYYY HH24.MI' ) AS \"FECHA_CREACION_INFORME\" ,"
                  + "    DECODE ( A.ID_RELA_EV_ACT , NULL , D.DES_CORT_APUNTE , B.DES_NOMBRE_EV_ACT ) AS \"TIPO\" ,"
                  + "    A.DES_APUNTE AS \"DESCRIPCION\" ,"
                  + "    A.COD_USUARIO AS \"USUARIO\" ,"
                  + "    C.DESCRIPCION AS \"DES_USUARIO\" ,"
                  + "    A.ID_RELA_APUNTES AS \"ID\" ,"
                  + "    A.OPTIMIST_LOCK AS \"OL\" ,"
                  + "   A.COD_TIPO_APUNTE AS \"COD_TIPO_APUNTE\" ,"
                  + "   A.ID_RELA_EV_ACT AS \"ID_RELA_EV_ACT\" ,"
                  + "   A.IND_CORREGIDO AS IND_CORREGIDO"
                  + "   FROM CENOPE_RELA_APUNTES A ,"
                  + "    CENOPE_RELA_EV_ACT B ,"
                  + "    CENBDT_V_USUARIOS C ,"
                  + "    CENBDT_V_RELA_APUNTE D"
                  + "   WHERE A.ID_RELA_APUNTES IN ( SELECT C.ID_RELA_APUNTES FROM CENOPE_ININ_REL_RELA C WHERE C.ID_INCIDENCIA = ? )"
                  + "   AND A.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT ( + )"
                  + "   AND A.COD_USUARIO = C.CODIGO ( + )"
                  + "   AND A.COD_TIPO_APUNTE = D.COD_APUNTE"
                  + "   ORDER BY FECHA_CREACION ASC";
    sQueryEventosAsociados = replaceLanguage(sQueryEventosAsociados,"LAN_i18N",strLanguageUser);
    psEventosAsociados = conndbcenope.prepareStatement(sQueryEventosAsociados,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psEventosAsociados.setMaxRows(0);

    // General incidents and their details linked to the internal incident, ordered by general
    // incident and then detail; POT_DISPONIBLE is the sum of available power over all segments of
    // each detail, and the single parameter is the internal incident id.
    sQueryListInge  = "SELECT (SELECT SUM(POT_DISPONIBLE)"
                  + "   \t FROM CENOPE_INGE_TRAMOS"
                  + "   \t\t WHERE ID_INGE_DETALLE = C.ID_INGE_DETALLE) POT_DISPONIBLE,"
                  + "   A.ID_INCIDENCIA_GEN AS ID_INGE_INCIDENCIA ,"
                  + "    C.ID_INGE_DETALLE AS ID_INGE_DETALLE ,"
                  + "    C.COD_INGE_DETALLE_USU AS COD_INGE ,"
                  + "    D.ID_INGE_ESTADO ,"
                  + "   CENBDT_TRASLATE_TEXT (D.DES_ESTADO, 'LAN_i18N') as DES_ESTADO,"
                  + "    C.COD_NODO_ASOCIADO ,"
                  + "    ( SELECT NOM_FUNCIONAL"
                  + "    FROM CENBDE_V_ELEMENTOS"
                  + "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO )"
                  + "    ) AS DES_NODO_ASOCIADO ,"
                  + "    C.IND_AGRUPACION AS IND_AGRUPACION ,"
                  + "    A.OPTIMIST_LOCK AS OPTIMIST_LOCK"
                  + "   FROM CENOPE_ININ_REL_INGE A ,"
                  + "    CENOPE_INGE_INCIDENCIAS B ,"
                  + "    CENOPE_INGE_DETALLE C ,"
                  + "    CENOPE_INGE_ESTADOS D"
                  + "   WHERE A.ID_INCIDENCIA_INT = ?"
                  + "    AND A.ID_INCIDENCIA_GEN = B.ID_INGE_INCIDENCIA"
                  + "    AND C.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA"
                  + "    AND B.ID_INGE_ESTADO = D.ID_INGE_ESTADO"
                  + "   ORDER BY A.ID_INCIDENCIA_GEN , C.ID_INGE_DETALLE";
    sQueryListInge = replaceLanguage(sQueryListInge,"LAN_i18N",strLanguageUser);
    psListInge = conndbcenope.prepareStatement(sQueryListInge,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psListInge.setMaxRows(0);

  }
  /**
   * Search for a pattern into the text and replace the found pattern with a new one.
   * It does not support regular expressions. It is a quick replacement
   *
   * @param  aInput the original String.
   * @param  aOldPattern  pattern string to search for
   * @param  aNewPattern  string to replace pattern with
   * @return returns text with pattern replaced
   **/
   public static String replaceLanguage( String aInput,String aOldPattern,String aNewPattern)
   {
    // An empty pattern would match at every position without ever moving startIdx forward, so the
    // input is returned as is.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }

    // Matches are replaced left to right without overlap and the replacement is never searched
    // again; for example "X 'LAN_i18N' Y 'LAN_i18N'" with "ES" gives "X 'ES' Y 'ES'".
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ( (idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0 ) {
      //grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx,idxOld) );
      //add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );

      //reset the startIdx to just after the current match, to see
      //if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
   //the final chunk will go to the end of aInput
   result.append( aInput.substring(startIdx) );
   return result.toString();
  }
  /**
   * Borrows a "dbcenope" connection from the pool only when no external connection is set and none
   * is held yet; a failure is recorded in strError and reported as false instead of thrown.
   */
  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_ININ_NFO_GENERAL");
      } catch (Exception excp)
      {
        strError += "Msg=" +excp.getMessage() +"\r\n";
        bOk = false;
      }
    }
    return bOk;
  }
  /**
   * For a pooled connection, hands it back to the pool and nulls the field even if freeing fails,
   * so the next openConnections always borrows afresh; an external connection is left untouched
   * and the result is true.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;

    strError = new String();
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope","CENOPE_MET_ININ_NFO_GENERAL",conndbcenope);
      } catch (Exception excp)
      {
        strError += "Msg=" +excp.getMessage() +"\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Binds each argument block to its statement, runs it and stores the name/ResultSet pair at the
   * same index, in order from 0 to 11. vResultSet is replaced only after all twelve run, so on any
   * failure it keeps whatever it held before. SQL errors map to code -1, argument count errors
   * keep code 1, and any other failure maps to code -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
   try
   {
    Vector vResultSetAux = new Vector(12);
    ResultSet rsCabecera = null;
    ResultSet rsDescripcion = null;
    ResultSet rsEfectos = null;
    ResultSet rsHstcoEstados = null;
    ResultSet rsCausas = null;
    ResultSet rsCorreccionesApys = null;
    ResultSet rsCorreccionesAcCor = null;
    ResultSet rsComentAntecedente = null;
    ResultSet rsListAntecedente = null;
    ResultSet rsGestComentario = null;
    ResultSet rsEventosAsociados = null;
    ResultSet rsListInge = null;
    Vector vResultCabecera = null;
    Vector vResultDescripcion = null;
    Vector vResultEfectos = null;
    Vector vResultHstcoEstados = null;
    Vector vResultCausas = null;
    Vector vResultCorreccionesApys = null;
    Vector vResultCorreccionesAcCor = null;
    Vector vResultComentAntecedente = null;
    Vector vResultListAntecedente = null;
    Vector vResultGestComentario = null;
    Vector vResultEventosAsociados = null;
    Vector vResultListInge = null;
    Vector vArgsCabecera = null;
    Vector vArgsCorreccionesApys = null;
    Vector vArgsDescripcion = null;
    Vector vArgsCausas = null;
    Vector vArgsEfectos = null;
    Vector vArgsListAntecedente = null;
    Vector vArgsComentAntecedente = null;
    Vector vArgsGestComentario = null;
    Vector vArgsHstcoEstados = null;
    Vector vArgsListInge = null;
    Vector vArgsCorreccionesAcCor = null;
    Vector vArgsEventosAsociados = null;

    vArgsCabecera = (Vector) vArguments.get(0);
    // Each block must hold exactly as many values as its query has distinct inputs; here three
    // incident ids for the three placeholders of the header query.
    if (vArgsCabecera.size() != 3)
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    // Values arrive as Strings and pass through Double, so "42.0" is accepted and "42.9" becomes
    // 42; a non-numeric string or a non-String value ends in the -2 catch.
    psCabecera.setLong(1,(new Double((String)vArgsCabecera.get(0)).longValue()));
    psCabecera.setLong(2,(new Double((String)vArgsCabecera.get(1)).longValue()));
    psCabecera.setLong(3,(new Double((String)vArgsCabecera.get(2)).longValue()));

    rsCabecera = psCabecera.executeQuery();
    vResultCabecera = new Vector(2);
    vResultCabecera.add(0,"CENOPE_QRY_ININ_NFO_GENERAL_CABECERA");
    vResultCabecera.add(1,rsCabecera);
    vResultSetAux.add(0,vResultCabecera);
    vArgsDescripcion = (Vector) vArguments.get(1);
    if (vArgsDescripcion.size() != 1)
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    psDescripcion.setLong(1,(new Double((String)vArgsDescripcion.get(0)).longValue()));

    rsDescripcion = psDescripcion.executeQuery();
    vResultDescripcion = new Vector(2);
    vResultDescripcion.add(0,"CENOPE_QRY_ININ_DESCRIPCION");
    vResultDescripcion.add(1,rsDescripcion);
    vResultSetAux.add(1,vResultDescripcion);
    vArgsEfectos = (Vector) vArguments.get(2);
    if (vArgsEfectos.size() != 1)
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    psEfectos.setLong(1,(new Double((String)vArgsEfectos.get(0)).longValue()));

    rsEfectos = psEfectos.executeQuery();
    vResultEfectos = new Vector(2);
    vResultEfectos.add(0,"CENOPE_QRY_ININ_NFO_EFECTOS");
    vResultEfectos.add(1,rsEfectos);
    vResultSetAux.add(2,vResultEfectos);
    vArgsHstcoEstados = (Vector) vArguments.get(3);
    if (vArgsHstcoEstados.size() != 1)
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    psHstcoEstados.setLong(1,(new Double((String)vArgsHstcoEstados.get(0)).longValue()));

    rsHstcoEstados = psHstcoEstados.executeQuery();
    vResultHstcoEstados = new Vector(2);
    vResultHstcoEstados.add(0,"CENOPE_QRY_ININ_DETALLE_HSTCO_ESTADOS");
    vResultHstcoEstados.add(1,rsHstcoEstados);
    vResultSetAux.add(3,vResultHstcoEstados);
    vArgsCausas = (Vector) vArguments.get(4);
    if (vArgsCausas.size() != 1)
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    psCausas.setLong(1,(new Double((String)vArgsCausas.get(0)).longValue()));

    rsCausas = psCausas.executeQuery();
    vResultCausas = new Vector(2);
    vResultCausas.add(0,"CENOPE_QRY_ININ_DETALLE_CAUSAS");
    vResultCausas.add(1,rsCausas);
    vResultSetAux.add(4,vResultCausas);
    vArgsCorreccionesApys = (Vector) vArguments.get(5);
    if (vArgsCorreccionesApys.size() != 1)
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    psCorreccionesApys.setLong(1,(new Double((String)vArgsCorreccionesApys.get(0)).longValue()));

    rsCorreccionesApys = psCorreccionesApys.executeQuery();
    vResultCorreccionesApys = new Vector(2);
    vResultCorreccionesApys.add(0,"CENOPE_QRY_ININ_CORRECCIONES_A_P_Y_S_A");
    vResultCorreccionesApys.add(1,rsCorreccionesApys);
    vResultSetAux.add(5,vResultCorreccionesApys);
    vArgsCorreccionesAcCor = (Vector) vArguments.get(6);
    // This block has two values: index 1 fills the two date-conversion placeholders and index 0
    // fills the incident id, so the binding order differs from the block order.
    if (vArgsCorreccionesAcCor.size() != 2)
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    psCorreccionesAcCor.setLong(1,(new Double((String)vArgsCorreccionesAcCor.get(1)).longValue()));
    psCorreccionesAcCor.setLong(2,(new Double((String)vArgsCorreccionesAcCor.get(1)).longValue()));
    psCorreccionesAcCor.setLong(3,(new Double((String)vArgsCorreccionesAcCor.get(0)).longValue()));

    rsCorreccionesAcCor = psCorreccionesAcCor.executeQuery();
    vResultCorreccionesAcCor = new Vector(2);
    vResultCorreccionesAcCor.add(0,"CENOPE_QRY_ININ_CORRECCIONES_AC_COR");
    vResultCorreccionesAcCor.add(1,rsCorreccionesAcCor);
    vResultSetAux.add(6,vResultCorreccionesAcCor);
    vArgsComentAntecedente = (Vector) vArguments.get(7);
    if (vArgsComentAntecedente.size() != 1)
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    psComentAntecedente.setLong(1,(new Double((String)vArgsComentAntecedente.get(0)).longValue()));

    rsComentAntecedente = psComentAntecedente.executeQuery();
    vResultComentAntecedente = new Vector(2);
    vResultComentAntecedente.add(0,"CENOPE_QRY_ININ_NFO_COMENT_ANTECEDENTE");
    vResultComentAntecedente.add(1,rsComentAntecedente);
    vResultSetAux.add(7,vResultComentAntecedente);
    vArgsListAntecedente = (Vector) vArguments.get(8);
    if (vArgsListAntecedente.size() != 1)
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    psListAntecedente.setLong(1,(new Double((String)vArgsListAntecedente.get(0)).longValue()));

    rsListAntecedente = psListAntecedente.executeQuery();
    vResultListAntecedente = new Vector(2);
    vResultListAntecedente.add(0,"CENOPE_QRY_ININ_NFO_LIST_ANTECEDENTE");
    vResultListAntecedente.add(1,rsListAntecedente);
    vResultSetAux.add(8,vResultListAntecedente);
    vArgsGestComentario = (Vector) vArguments.get(9);
    if (vArgsGestComentario.size() != 1)
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    psGestComentario.setLong(1,(new Double((String)vArgsGestComentario.get(0)).longValue()));

    rsGestComentario = psGestComentario.executeQuery();
    vResultGestComentario = new Vector(2);
    vResultGestComentario.add(0,"CENOPE_QRY_ININ_NFO_GEST_COMENTARIO_LISTADO");
    vResultGestComentario.add(1,rsGestComentario);
    vResultSetAux.add(9,vResultGestComentario);
    vArgsEventosAsociados = (Vector) vArguments.get(10);
    // As with the corrective actions, index 1 goes to the date-conversion placeholder and index 0
    // to the incident id.
    if (vArgsEventosAsociados.size() != 2)
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    psEventosAsociados.setLong(1,(new Double((String)vArgsEventosAsociados.get(1)).longValue()));
    psEventosAsociados.setLong(2,(new Double((String)vArgsEventosAsociados.get(0)).longValue()));

    rsEventosAsociados = psEventosAsociados.executeQuery();
    vResultEventosAsociados = new Vector(2);
    vResultEventosAsociados.add(0,"CENOPE_QRY_ININ_EVENTOS_ASOCIADOS");
    vResultEventosAsociados.add(1,rsEventosAsociados);
    vResultSetAux.add(10,vResultEventosAsociados);
    vArgsListInge = (Vector) vArguments.get(11);
    if (vArgsListInge.size() != 1)
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    psListInge.setLong(1,(new Double((String)vArgsListInge.get(0)).longValue()));

    rsListInge = psListInge.executeQuery();
    vResultListInge = new Vector(2);
    vResultListInge.add(0,"CENOPE_QRY_ININ_LIST_INGE");
    vResultListInge.add(1,rsListInge);
    vResultSetAux.add(11,vResultListInge);

    // Publishing the new Vector only here means getResultSet never sees a partly filled set of
    // twelve.
    vResultSet = vResultSetAux;
    return true;
   }
   catch (SQLException sqlex)
   {
    // A GcqsQuerySystemException already thrown above is caught by its own clause and rethrown
    // unchanged, so its code 1 is kept rather than turned into -2.
    throw new GcqsQuerySystemException(-1,sqlex.toString());
   }
   catch (GcqsQuerySystemException ex)
   {
    throw ex;
   }
   catch (Exception ex)
   {
    throw new GcqsQuerySystemException(-2,ex.toString());
   }
  }
}
