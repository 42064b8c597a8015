/*
 * Loads the full detail of one CENOPE_DERE_DESCARGOS record, given by a numeric id, by running
 * seven read-only queries in a fixed order and handing back their open result sets by query name.
 * The queries return the main record, its state history, its change history, its comment history,
 * the latest comments for states 2 and 4, general data for the latest change in a given state, and
 * its maneuvers. A caller supplies the language and seven argument blocks through init, or the
 * four-argument execute, optionally calls setConnection, then calls execute and reads results with
 * getResultSet or getResults. Every execute first closes the previous run's statements and
 * releases a pooled connection; then prepare opens a connection, writes the language into the SQL
 * text and prepares the statements; then executeQuerys binds the arguments and runs them. The
 * connection comes from the shared Pool unless one was supplied through setConnection, in which
 * case this class never fetches or releases it.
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
 * All state set by init, setConnection and execute lives in instance fields, and each execute
 * replaces the statements and results of the previous one.
 */
public class CENOPE_MET_DERE_DETALLE implements IExecutorMethod {



  /**
   * Holds the failure messages of the latest open, close or statement-closing step;
   * openConnections, closeConnections and closeStatements each reset it before collecting.
   */
  private String strError = null;

  private String strMethodName = null;

  /**
   * Expected to hold exactly seven blocks, each a Vector of numeric Strings; block i feeds query i
   * in executeQuerys.
   */
  private Vector vArguments = null;

  /**
   * Seven two-element Vectors of [query name, ResultSet], in the slot order used by getResultSet;
   * null until the first successful execute.
   */
  private Vector vResultSet = null;

  /**
   * Set to true once a caller supplies a connection, which turns off both pool fetch and pool
   * release; nothing in this class sets it back to false.
   */
  private boolean bSetConnection = false;

  /**
   * Upper-cased language code with single quotes doubled, written into every 'LAN_i18N' literal of
   * the queries.
   */
  private String strLanguageUser = null;

  /**
   * One statement per query, recreated on every execute and closed and nulled by closeStatements.
   */
  private PreparedStatement psDetalle = null;
  private PreparedStatement psHistEst = null;
  private PreparedStatement psHistCam = null;
  private PreparedStatement psHistCom = null;
  private PreparedStatement psComentario = null;
  private PreparedStatement psInfGeneral = null;
  private PreparedStatement psManiobras = null;

  /**
   * Shared pool; connections are fetched and returned under the name "dbcenope" with this class
   * name as tag.
   */
  private Pool refPool = Pool.getInstance ();

  private Connection conndbcenope = null;



  public CENOPE_MET_DERE_DETALLE ()
  {
      super ();
  }

  public void init (String strMethod, Vector vArgumentValues,
                    long lUserId, String strUserName, long lProfileId,
                    String strLanguage, String strCountry)
  {
    strMethodName = strMethod;

    // Upper-casing and doubling quotes means "es" becomes "ES", and "a'b" becomes "A''B", so the
    // value stays inside one SQL string literal once substituted into 'LAN_i18N'.
    strLanguageUser = CENOPE_MET_DERE_DETALLE.replaceLanguage (
        strLanguage.toUpperCase (), "'", "''");

    vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored and the current mode kept; otherwise closeConnections first
   * returns any pooled connection still held before the caller's connection takes its place.
   */
  public void setConnection (Connection conn)
  {
    if (null != conn)
    {
      closeConnections ();

      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Seven entries, one per query in the same slot order as the results, all zero, which matches
   * the setMaxRows(0) call on every statement.
   */
  public Vector getMaxNumberOfRecords ()
  {
    Vector vMaxNumberOfRecords = new Vector (7);
    vMaxNumberOfRecords.add(0, new Integer (0));
    vMaxNumberOfRecords.add(1, new Integer (0));
    vMaxNumberOfRecords.add(2, new Integer (0));
    vMaxNumberOfRecords.add(3, new Integer (0));
    vMaxNumberOfRecords.add(4, new Integer (0));
    vMaxNumberOfRecords.add(5, new Integer (0));
    vMaxNumberOfRecords.add(6, new Integer (0));

    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, since vResultSet is null before that; each name maps to
   * a fixed slot 0 to 6, whose element 1 is the ResultSet and element 0 the name. Names are
   * matched exactly with equals, and any other name raises NameNotFoundException with code 13.
   */
  public ResultSet getResultSet (String strQueryName)
      throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_DERE_DETALLE"))
    {
      return (ResultSet) ((Vector)this.vResultSet.get(0)).get (1);
    }
    else if (strQueryName.equals("CENOPE_QRY_DERE_HISTEST"))
    {
      return (ResultSet) ((Vector)this.vResultSet.get(1)).get (1);
    }
    else if (strQueryName.equals("CENOPE_QRY_DERE_HISTCAM"))
    {
      return (ResultSet) ((Vector)this.vResultSet.get(2)).get (1);
    }
    else if (strQueryName.equals("CENOPE_QRY_DERE_HISTCOM"))
    {
      return (ResultSet) ((Vector)this.vResultSet.get(3)).get (1);
    }
    else if (strQueryName.equals("CENOPE_QRY_DERE_COMENTARIO_DETALLE"))
    {
      return (ResultSet) ((Vector)this.vResultSet.get(4)).get (1);
    }
    else if (strQueryName.equals("CENOPE_QRY_DERE_DETALLE_INF_GENERAL"))
    {
      return (ResultSet) ((Vector)this.vResultSet.get(5)).get (1);
    }
    else if (strQueryName.equals("CENOPE_QRY_DERE_MANIOBRAS"))
    {
      return (ResultSet) ((Vector)this.vResultSet.get(6)).get (1);
    }
    else
    {
      throw new NameNotFoundException (13, strQueryName);
    }
  }

  public boolean execute ()
      throws GcqsQuerySystemException
  {
    // Defaults to forward-only result sets; the mode is passed through to every prepared
    // statement.
    return execute (ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute (int nBrowseMode)
      throws GcqsQuerySystemException
  {
    try
    {
      // Closing first releases the previous statements, and with them, by JDBC rules, their result
      // sets, plus any pooled connection, so results from an earlier execute cannot be read after
      // this call.
      closeStatements ();
      prepare (nBrowseMode);

      return executeQuerys ();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      // Failures from closeStatements or from prepare surface with code -1 and the SQLException
      // text.
      throw new GcqsQuerySystemException (-1, ex.toString ());
    }
  }

  /**
   * The language still comes from the last init call; only the method name and arguments are
   * replaced.
   */
  public boolean execute (String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException
  {
    return execute (strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute (String strMethod, Vector vArgumentsParam,
                          int nBrowseMode)
      throws GcqsQuerySystemException
  {
    try
    {
      closeStatements ();

      // Assigned only after closeStatements succeeds, so if closing fails the previous method name
      // and arguments stay in place.
      strMethodName = strMethod;

      vArguments = vArgumentsParam;

      prepare (nBrowseMode);

      return executeQuerys ();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException (-1, ex.toString ());
    }
  }

  /**
   * Returns the internal vector itself, null before the first successful execute; each entry is a
   * [query name, ResultSet] pair.
   */
  public Vector getResults ()
  {
    return vResultSet;
  }

  public void closeStatements ()
      throws SQLException
  {
    strError = new String();
    boolean bError = false;

    // Each statement is closed in its own try so that one failure does not skip the rest; its
    // field is nulled either way, so the next prepare always creates a new statement.
    try
    {
      if (null != psDetalle)
      {
        psDetalle.close ();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage () +
          ", Error code=" + sqlex.getErrorCode () +
          ", State=" + sqlex.getSQLState () + "\r\n";
      bError = true;
    }
    psDetalle = null;

    try
    {
      if (null != psHistEst)
      {
        psHistEst.close ();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage () +
          ", Error code=" + sqlex.getErrorCode () +
          ", State=" + sqlex.getSQLState () + "\r\n";
      bError = true;
    }
    psHistEst = null;

    try
    {
      if (null != psHistCam)
      {
        psHistCam.close ();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage () +
          ", Error code=" + sqlex.getErrorCode () +
          ", State=" + sqlex.getSQLState () + "\r\n";
      bError = true;
    }
    psHistCam = null;

    try
    {
      if (null != psHistCom)
      {
        psHistCom.close ();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage () +
          ", Error code=" + sqlex.getErrorCode () +
          ", State=" + sqlex.getSQLState () + "\r\n";
      bError = true;
    }
    psHistCom = null;

    try
    {
      if (null != psComentario)
      {
        psComentario.close ();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage () +
          ", Error code=" + sqlex.getErrorCode () +
          ", State=" + sqlex.getSQLState () + "\r\n";
      bError = true;
    }
    psComentario = null;

    try
    {
      if (null != psInfGeneral)
      {
        psInfGeneral.close ();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage () +
          ", Error code=" + sqlex.getErrorCode () +
          ", State=" + sqlex.getSQLState () + "\r\n";
      bError = true;
    }
    psInfGeneral = null;

    try
    {
      if (null != psManiobras)
      {
        psManiobras.close ();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage () +
          ", Error code=" + sqlex.getErrorCode () +
          ", State=" + sqlex.getSQLState () + "\r\n";
      bError = true;
    }
    psManiobras = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
    {
      // The message lists statement errors first and then the connection error, each line ending
      // in "\r\n"; execute turns it into a GcqsQuerySystemException with code -1.
      throw new SQLException (strError);
    }
  }



  private void prepare (int nBrowseMode)
      throws SQLException, GcqsQuerySystemException
  {
    // Checked before a connection is opened, so a wrong block count fails with code 6 without
    // touching the pool.
    if (vArguments.size() != 7)
    {
      throw new GcqsQuerySystemException (6,
                              "Arguments blocks and number queries do not match");
    }

    // A pool failure becomes an SQLException carrying the collected message.
    if (!openConnections ())
    {
      throw new SQLException (strError);
    }

    // Both placeholders receive the same record id: the first limits the inline view COMENTARIO to
    // the earliest comment time of that record, the second selects the record. The correlated
    // subquery then returns the comment text at that earliest time. Users and states are
    // inner-joined, so a record whose requester or state has no match yields no row. DECODE turns
    // a null repos time into '00.00' and 14:05 into '14.05', and TRUNC cuts tension 13.2569 to
    // 13.25.
    String sQueryDetalle  =    "SELECT " +
                "    A.ID_DERE_DESCARGO AS ID_DERE_DESCARGO , " +
                "    A.COD_DERE_DESCARGOS_USU AS COD_DERE_DESCARGOS_USU , " +
                "    A.COD_REPOS AS COD_REPOS , " +
                "    CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS , 'LAN_i18N') AS DES_REPOS , " +
                "    A.GENERACION_AFECTADA , " +
                "    DECODE ( A.FEC_HOR_INI_REPOS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_INI_REPOS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS , " +
                "    DECODE ( A.FEC_HOR_FIN_REPOS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_FIN_REPOS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS , " +
                "    ( SELECT DES_COMENTARIO " +
                "    FROM CENOPE_DERE_COMENTARIOS " +
                "    WHERE CENOPE_DERE_COMENTARIOS.ID_DERE_DESCARGO = A.ID_DERE_DESCARGO AND " +
                "    CENOPE_DERE_COMENTARIOS.FEC_HOR_COMENTARIO ( + ) = COMENTARIO.FECHA ) AS DES_COMENTARIO , " +
                "    A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO , " +
                "    A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD , " +
                "    C.DESCRIPCION AS DESCRIPCION , " +
                "    A.FEC_HOR_SOLICITUD AS FEC_HOR_SOLICITUD , " +
                "    A.ID_DERE_ESTADO AS ID_DERE_ESTADO , " +
                "    CENBDT_TRASLATE_TEXT(E.DES_ESTADO , 'LAN_i18N')AS DES_ESTADO, " +
                "    A.COD_NODO_ASOCIADO AS COD_ELEMENTO , " +
                "    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_ELEMENTO , " +
                "    A.AGENTE AS AGENTE , " +
                "    A.NUM_MIN_REP_EMERG AS NUM_MIN_REP_EMERG , " +
                "    A.OPTIMIST_LOCK , " +
                "    A.COD_NODO_CENTRAL AS COD_CENTRAL , " +
                "    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_CENTRAL ) ) AS DES_CENTRAL , " +
                "    A.FEC_HOR_INI AS FEC_HOR_INI , " +
                "    A.FEC_HOR_FIN AS FEC_HOR_FIN , " +
                "    TRUNC ( A.TENSION , 2 ) AS TENSION , " +
                "    A.POSICION , " +
                "  A.IND_MODIFICABLE , " +
                "  A.COD_UNIDAD, " +
                "  A.ORIGEN AS ORIGEN " +
                "  FROM CENOPE_DERE_DESCARGOS A , " +
                "    CENBDT_V_USUARIOS C , " +
                "    CENOPE_DERE_ESTADOS_GEN E , " +
                "    ( SELECT MIN ( FEC_HOR_COMENTARIO ) AS FECHA FROM CENOPE_DERE_COMENTARIOS WHERE CENOPE_DERE_COMENTARIOS.ID_DERE_DESCARGO = ? ) COMENTARIO " +
                "  WHERE A.ID_DERE_DESCARGO = ? AND " +
                "    A.COD_USU_SOLICITUD = C.CODIGO AND " +
                "    A.ID_DERE_ESTADO = E.ID_DERE_ESTADO";

    // The language is plain SQL text rather than a bind parameter, so it must be written in before
    // prepareStatement; with language ES, 'LAN_i18N' becomes 'ES'.
    sQueryDetalle = CENOPE_MET_DERE_DETALLE.replaceLanguage (sQueryDetalle,
                                                  "LAN_i18N", strLanguageUser);

    // Every query uses the caller's browse mode with read-only concurrency.
    psDetalle = conndbcenope.prepareStatement
          ( sQueryDetalle ,
            nBrowseMode ,
            ResultSet.CONCUR_READ_ONLY );
    // In JDBC a maximum of zero rows means no limit.
    psDetalle.setMaxRows (0);
    // Returns every state change of the record with its comment, the user who made it and the
    // translated state name, newest first; inner joins drop changes whose comment or user is not
    // found.
    String sQueryHistEst  =
                "SELECT   A.FEC_HOR_ACT AS FEC_HOR_ESTADO , " +
                "   A.ID_DERE_ESTADO AS ID_DERE_ESTADO , " +
                "   CENBDT_TRASLATE_TEXT(D.DES_ESTADO , 'LAN_i18N')AS DES_ESTADO, " +
                "   A.COD_USU_CAMBIO AS COD_USUARIO , " +
                "   C.DESCRIPCION AS DESCRIPCION , " +
                "   B.DES_COMENTARIO AS COMENTARIO " +
                "   FROM " +
                "   CENOPE_DERE_CAMBIOS_DESC A , " +
                "   CENOPE_DERE_COMENTARIOS B , " +
                "   CENBDT_V_USUARIOS C , " +
                "   CENOPE_DERE_ESTADOS_GEN D " +
                "   WHERE " +
                "   A.ID_DERE_DESCARGO = ? " +
                "   AND " +
                "   A.ID_DERE_COMENTARIO = B.ID_DERE_COMENTARIO " +
                "   AND " +
                "   B.ID_DERE_DESCARGO = A.ID_DERE_DESCARGO " +
                "   AND " +
                "   A.COD_USU_CAMBIO = C.CODIGO " +
                "   AND " +
                "   A.ID_DERE_ESTADO = D.ID_DERE_ESTADO " +
                "   ORDER BY FEC_HOR_ESTADO DESC";

    sQueryHistEst = CENOPE_MET_DERE_DETALLE.replaceLanguage (sQueryHistEst,
                                                  "LAN_i18N", strLanguageUser);

    psHistEst = conndbcenope.prepareStatement
          ( sQueryHistEst ,
            nBrowseMode ,
            ResultSet.CONCUR_READ_ONLY );
    psHistEst.setMaxRows (0);
    // When no user matches the changing code, the user description falls back to the VALOR stored
    // under 'OPE_NOT_EXISTS_USER' in CENBDT_GLOBAL_CTE; rows come newest change first.
    String sQueryHistCam  =
                "SELECT A.ID_DERE_DESCARGO AS ID_DERE_DESCARGO, " +
                "   A.ID_DERE_CAMBIOS_DESC AS ID_DERE_CAMBIOS_DESC, " +
                "   A.FEC_HOR_CAMBIO AS FEC_HOR_CAMBIO, " +
                "   A.COD_USU_CAMBIO AS COD_USUARIO_CAMBIO, " +
                "   DECODE(C.DESCRIPCION, NULL, (SELECT VALOR " +
                "   FROM CENBDT_GLOBAL_CTE " +
                "   WHERE GLOBAL_CTE = 'OPE_NOT_EXISTS_USER'), C.DESCRIPCION) AS USUARIO, " +
                "   A.FEC_HOR_INI AS FEC_HOR_INI, " +
                "   A.FEC_HOR_FIN AS FEC_HOR_FIN, " +
                "   A.COD_REPOS AS COD_REPOS, " +
                "   D.DES_CORT_REPOSICIONES AS DES_REPOS, " +
                "   B.DES_COMENTARIO AS DES_COMENTARIO " +
                "  FROM CENOPE_DERE_CAMBIOS_DESC A, " +
                "   CENOPE_DERE_COMENTARIOS B, " +
                "   CENBDT_V_USUARIOS C, " +
                "   CENBDT_V_DERE_REPOSICIONES D " +
                "  WHERE A.ID_DERE_DESCARGO = ? " +
                "   AND A.ID_DERE_COMENTARIO ( + ) = B.ID_DERE_COMENTARIO " +
                "   AND A.COD_USU_CAMBIO = C.CODIGO ( + ) " +
                "   AND A.COD_REPOS = D.COD_REPOSICIONES " +
                "   ORDER BY FEC_HOR_CAMBIO DESC";

    sQueryHistCam = CENOPE_MET_DERE_DETALLE.replaceLanguage (sQueryHistCam,
                                                  "LAN_i18N", strLanguageUser);

    psHistCam = conndbcenope.prepareStatement
          ( sQueryHistCam ,
            nBrowseMode ,
            ResultSet.CONCUR_READ_ONLY );
    psHistCam.setMaxRows (0);
    // All comments of the record with the author's description and OPTIMIST_LOCK, newest first.
    String sQueryHistCom  =
                "SELECT A.ID_DERE_DESCARGO , " +
                "   A.ID_DERE_COMENTARIO AS ID_COMENTARIO , " +
                "   A.FEC_HOR_COMENTARIO AS FEC_HOR_COMENTARIO , " +
                "   A.COD_USUARIO_COMENTARIO , " +
                "   B.DESCRIPCION , " +
                "   A.DES_COMENTARIO , " +
                "   A.OPTIMIST_LOCK " +
                "  FROM CENOPE_DERE_COMENTARIOS A , " +
                "   CENBDT_V_USUARIOS B " +
                "  WHERE A.ID_DERE_DESCARGO = ? AND " +
                "   A.COD_USUARIO_COMENTARIO = B.CODIGO " +
                "  ORDER BY FEC_HOR_COMENTARIO DESC";

    sQueryHistCom = CENOPE_MET_DERE_DETALLE.replaceLanguage (sQueryHistCom,
                                                  "LAN_i18N", strLanguageUser);

    psHistCom = conndbcenope.prepareStatement
          ( sQueryHistCom ,
            nBrowseMode ,
            ResultSet.CONCUR_READ_ONLY );
    psHistCom.setMaxRows (0);
    // Unites two branches: the change rows in state 2 and in state 4 that carry the latest
    // FEC_HOR_ACT for that state, each with its comment. All four placeholders receive the same
    // record id, and UNION drops duplicate rows.
    String sQueryComentario  =
                "SELECT   A.ID_DERE_ESTADO , " +
                "   CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N')AS DES_ESTADO, " +
                "   B.ID_DERE_COMENTARIO AS ID_DERE_COMENTARIO , " +
                "   B.DES_COMENTARIO AS DES_COMENTARIO " +
                "   FROM " +
                "   CENOPE_DERE_CAMBIOS_DESC A , " +
                "   CENOPE_DERE_COMENTARIOS B , " +
                "   CENOPE_DERE_ESTADOS_GEN C " +
                "   WHERE " +
                "   A.ID_DERE_DESCARGO = ? " +
                "   AND A.ID_DERE_ESTADO = 2 " +
                "   AND A.ID_DERE_ESTADO = C.ID_DERE_ESTADO " +
                "   AND A.ID_DERE_COMENTARIO = B.ID_DERE_COMENTARIO " +
                "   AND A.FEC_HOR_ACT = (SELECT MAX ( CENOPE_DERE_CAMBIOS_DESC.FEC_HOR_ACT) FROM CENOPE_DERE_CAMBIOS_DESC where CENOPE_DERE_CAMBIOS_DESC.ID_DERE_DESCARGO = ? AND CENOPE_DERE_CAMBIOS_DESC.ID_DERE_ESTADO = 2)" +
                "   union " +
                "   SELECT " +
                "   A.ID_DERE_ESTADO , " +
                "   C.DES_ESTADO AS DES_ESTADO, " +
                "   B.ID_DERE_COMENTARIO AS ID_DERE_COMENTARIO , " +
                "   B.DES_COMENTARIO AS DES_COMENTARIO " +
                "   FROM " +
                "   CENOPE_DERE_CAMBIOS_DESC A , " +
                "   CENOPE_DERE_COMENTARIOS B , " +
                "   CENOPE_DERE_ESTADOS_GEN C " +
                "   WHERE " +
                "   A.ID_DERE_DESCARGO = ? " +
                "   AND A.ID_DERE_ESTADO = 4 " +
                "   AND A.ID_DERE_ESTADO = C.ID_DERE_ESTADO " +
                "   AND A.ID_DERE_COMENTARIO = B.ID_DERE_COMENTARIO " +
                "   AND A.FEC_HOR_ACT = (SELECT MAX ( CENOPE_DERE_CAMBIOS_DESC.FEC_HOR_ACT) FROM CENOPE_DERE_CAMBIOS_DESC where CENOPE_DERE_CAMBIOS_DESC.ID_DERE_DESCARGO = ? AND CENOPE_DERE_CAMBIOS_DESC.ID_DERE_ESTADO = 4)";

    sQueryComentario = CENOPE_MET_DERE_DETALLE.replaceLanguage (sQueryComentario,
                                                  "LAN_i18N", strLanguageUser);

    psComentario = conndbcenope.prepareStatement
          ( sQueryComentario ,
            nBrowseMode ,
            ResultSet.CONCUR_READ_ONLY );
    psComentario.setMaxRows (0);
    // Joins the record's own fields with the change row that carries the latest FEC_HOR_ACT in a
    // given state. Placeholders 1, 3 and 4 take the record id and 2 and 5 take the state, as bound
    // in executeQuerys.
    String sQueryInfGeneral  =
                "SELECT   " +
                " 	 A.ID_DERE_DESCARGO AS ID_DERE_DESCARGO , " +
                " 	 B.COD_DERE_DESCARGOS_USU AS COD_DERE_DESCARGOS_USU , " +
                " 	 A.COD_REPOS AS COD_REPOS , " +
                " 	 CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS , 'LAN_i18N') AS DES_REPOS , " +
                " 	 A.GENERACION AS GENERACION_AFECTADA , " +
                " 	 DECODE ( A.FEC_HOR_INI_REPOS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_INI_REPOS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS , " +
                " 	 DECODE ( A.FEC_HOR_FIN_REPOS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_FIN_REPOS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS ,  " +
                "   G.DES_COMENTARIO , " +
                " 	 A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO , " +
                " 	 B.COD_USU_SOLICITUD AS COD_USU_SOLICITUD , " +
                " 	 C.DESCRIPCION AS DESCRIPCION , " +
                " 	 B.FEC_HOR_SOLICITUD AS FEC_HOR_SOLICITUD , " +
                " 	 A.ID_DERE_ESTADO AS ID_DERE_ESTADO , " +
                " 	CENBDT_TRASLATE_TEXT(E.DES_ESTADO , 'LAN_i18N') AS DES_ESTADO , " +
                " 	 B.COD_NODO_ASOCIADO AS COD_ELEMENTO , " +
                " 	 ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_ELEMENTO , " +
                " 	 A.AGENTE AS AGENTE , " +
                " 	 A.NUM_MIN_REP_EMERG AS NUM_MIN_REP_EMERG , " +
                " 	 B.OPTIMIST_LOCK , " +
                " 	 B.COD_NODO_CENTRAL AS COD_CENTRAL , " +
                " 	 ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_CENTRAL ) ) AS DES_CENTRAL , " +
                " 	 A.FEC_HOR_INI AS FEC_HOR_INI , " +
                " 	 A.FEC_HOR_FIN AS FEC_HOR_FIN , " +
                " 	 TRUNC ( B.TENSION , 2 ) AS TENSION ,  " +
                "   B.POSICION , " +
                " 	 B.IND_MODIFICABLE , " +
                " 	 B.COD_UNIDAD, " +
                "   A.FEC_HOR_INI_EJEC AS FEC_HOR_INI_EJEC, A.FEC_HOR_FIN_EJEC AS FEC_HOR_FIN_EJEC " +
                " 	FROM CENOPE_DERE_DESCARGOS B , " +
                " 	 CENOPE_DERE_CAMBIOS_DESC A , " +
                " 	 CENBDT_V_USUARIOS C , " +
                " 	 CENOPE_DERE_ESTADOS_GEN E , " +
                " 	   " +
                " 	 CENOPE_DERE_COMENTARIOS G " +
                " 	WHERE A.ID_DERE_DESCARGO = ? AND " +
                " 	 A.ID_DERE_ESTADO = ? AND " +
                " 	 B.ID_DERE_DESCARGO = ? AND " +
                " 	 B.COD_USU_SOLICITUD = C.CODIGO AND " +
                " 	 A.ID_DERE_ESTADO = E.ID_DERE_ESTADO AND " +
                " 	 A.ID_DERE_COMENTARIO = G.ID_DERE_COMENTARIO AND " +
                " 	 A.FEC_HOR_ACT = (SELECT MAX ( FEC_HOR_ACT ) FROM CENOPE_DERE_CAMBIOS_DESC WHERE CENOPE_DERE_CAMBIOS_DESC.ID_DERE_DESCARGO = ? AND CENOPE_DERE_CAMBIOS_DESC.ID_DERE_ESTADO = ? )";

    sQueryInfGeneral = CENOPE_MET_DERE_DETALLE.replaceLanguage (sQueryInfGeneral,
                                                  "LAN_i18N", strLanguageUser);

    psInfGeneral = conndbcenope.prepareStatement
          ( sQueryInfGeneral ,
            nBrowseMode ,
            ResultSet.CONCUR_READ_ONLY );
    psInfGeneral.setMaxRows (0);
    // Maneuvers of the record in no set order; the text has no 'LAN_i18N', so the language pass
    // leaves it unchanged.
    String sQueryManiobras = 
                "SELECT id_dere_maniobras as id_maniobra, " +
                "   id_dere_descargo as id_descargo, " +
                "   orden, " +
                "   elemento, " +
                "   descripcion, " +
                "   estado, " +
                "   optimist_lock " +
                "  FROM CENOPE_DERE_MANIOBRAS " +
                "  WHERE id_dere_descargo = ?";

    sQueryManiobras = CENOPE_MET_DERE_DETALLE.replaceLanguage (sQueryManiobras,
                                                  "LAN_i18N", strLanguageUser);

    psManiobras = conndbcenope.prepareStatement
          ( sQueryManiobras ,
            nBrowseMode ,
            ResultSet.CONCUR_READ_ONLY );
    psManiobras.setMaxRows (0);
  }

  /**
   * Replaces every non-overlapping occurrence from left to right; an empty pattern returns the
   * input as is, since indexOf("") would match at every position and the loop would never end.
   * Example: ("'LAN_i18N'", "LAN_i18N", "ES") gives "'ES'". The inserted text is never rescanned,
   * because the search resumes in the input just past each match.
   */
  public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
  {
    if (aOldPattern.equals(""))
    {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  /**
   * Fetches from the pool only when no caller connection is set and none is held yet. A fetch
   * failure is recorded in strError and reported as false; with a caller connection it returns
   * true without checking that connection.
   */
  private boolean openConnections ()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (null == conndbcenope)
        {
          conndbcenope = refPool.getConnection ("dbcenope",
                                       "CENOPE_MET_DERE_DETALLE");
        }
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Returns a pooled connection under the same name and tag it was fetched with, and nulls the
   * field even if that fails, so the next openConnections fetches a fresh one. With a caller
   * connection nothing happens and the caller keeps ownership.
   */
  private boolean closeConnections ()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (null != conndbcenope)
        {
          refPool.freeConnection ("dbcenope",
                                "CENOPE_MET_DERE_DETALLE",
                                conndbcenope);
        }
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }

    return bOk;
  }

  /**
   * Binds and runs the seven queries in slot order 0 to 6. Each argument is a String parsed as a
   * Double and truncated to long, so "42" gives 42, "42.9" gives 42 and "1e3" gives 1000. A wrong
   * block size raises code 1, a non-String or unparsable value raises code -2, and SQL errors
   * raise code -1.
   */
  private boolean executeQuerys ()
      throws GcqsQuerySystemException
  {
    try
    {
      // Results are gathered in a local vector and stored only at the end, so vResultSet changes
      // only after all seven queries have run.
      Vector vResultSetAux = new Vector (7);

      Vector vArgDetalle = (Vector) vArguments.get(0);
      if (vArgDetalle.size() != 1)
      {
        throw new GcqsQuerySystemException (1, "Invalid number of arguments");
      }
      // Both placeholders take the same record id: the first inside the earliest-comment view, the
      // second in the main WHERE clause.
      psDetalle.setLong(1, new Double((String) vArgDetalle.get (0)).longValue ());
      psDetalle.setLong(2, new Double((String) vArgDetalle.get (0)).longValue ());

      Vector vResultDetalle = new Vector (2);
      vResultDetalle.add (0, "CENOPE_QRY_DERE_DETALLE");
      vResultDetalle.add (1, psDetalle.executeQuery ());
      vResultSetAux.add (0, vResultDetalle);
      Vector vArgHistEst = (Vector) vArguments.get(1);
      if (vArgHistEst.size() != 1)
      {
        throw new GcqsQuerySystemException (1, "Invalid number of arguments");
      }
      psHistEst.setLong(1, new Double((String) vArgHistEst.get (0)).longValue ());

      Vector vResultHistEst = new Vector (2);
      vResultHistEst.add (0, "CENOPE_QRY_DERE_HISTEST");
      vResultHistEst.add (1, psHistEst.executeQuery ());
      vResultSetAux.add (1, vResultHistEst);
      Vector vArgHistCam = (Vector) vArguments.get(2);
      if (vArgHistCam.size() != 1)
      {
        throw new GcqsQuerySystemException (1, "Invalid number of arguments");
      }
      psHistCam.setLong(1, new Double((String) vArgHistCam.get (0)).longValue ());

      Vector vResultHistCam = new Vector (2);
      vResultHistCam.add (0, "CENOPE_QRY_DERE_HISTCAM");
      vResultHistCam.add (1, psHistCam.executeQuery ());
      vResultSetAux.add (2, vResultHistCam);
      Vector vArgHistCom = (Vector) vArguments.get(3);
      if (vArgHistCom.size() != 1)
      {
        throw new GcqsQuerySystemException (1, "Invalid number of arguments");
      }
      psHistCom.setLong(1, new Double((String) vArgHistCom.get (0)).longValue ());

      Vector vResultHistCom = new Vector (2);
      vResultHistCom.add (0, "CENOPE_QRY_DERE_HISTCOM");
      vResultHistCom.add (1, psHistCom.executeQuery ());
      vResultSetAux.add (3, vResultHistCom);
      Vector vArgComentario = (Vector) vArguments.get(4);
      if (vArgComentario.size() != 1)
      {
        throw new GcqsQuerySystemException (1, "Invalid number of arguments");
      }
      // All four placeholders, two per union branch, take the same record id.
      psComentario.setLong(1, new Double((String) vArgComentario.get (0)).longValue ());
      psComentario.setLong(2, new Double((String) vArgComentario.get (0)).longValue ());
      psComentario.setLong(3, new Double((String) vArgComentario.get (0)).longValue ());
      psComentario.setLong(4, new Double((String) vArgComentario.get (0)).longValue ());

      Vector vResultComentario = new Vector (2);
      vResultComentario.add (0, "CENOPE_QRY_DERE_COMENTARIO_DETALLE");
      vResultComentario.add (1, psComentario.executeQuery ());
      vResultSetAux.add (4, vResultComentario);
      Vector vArgInfGeneral = (Vector) vArguments.get(5);
      // This block alone needs two values: element 0 is the record id and element 1 is the state.
      if (vArgInfGeneral.size() != 2)
      {
        throw new GcqsQuerySystemException (1, "Invalid number of arguments");
      }
      // Bound as id, state, id, id, state to match placeholder order; with block ["42", "4"] the
      // query reads the latest state-4 change of record 42.
      psInfGeneral.setLong(1, new Double((String) vArgInfGeneral.get (0)).longValue ());
      psInfGeneral.setLong(2, new Double((String) vArgInfGeneral.get (1)).longValue ());
      psInfGeneral.setLong(3, new Double((String) vArgInfGeneral.get (0)).longValue ());
      psInfGeneral.setLong(4, new Double((String) vArgInfGeneral.get (0)).longValue ());
      psInfGeneral.setLong(5, new Double((String) vArgInfGeneral.get (1)).longValue ());

      Vector vResultInfGeneral = new Vector (2);
      vResultInfGeneral.add (0, "CENOPE_QRY_DERE_DETALLE_INF_GENERAL");
      vResultInfGeneral.add (1, psInfGeneral.executeQuery ());
      vResultSetAux.add (5, vResultInfGeneral);
      Vector vArgManiobras = (Vector) vArguments.get(6);
      if (vArgManiobras.size() != 1)
      {
        throw new GcqsQuerySystemException (1, "Invalid number of arguments");
      }
      psManiobras.setLong(1, new Double((String) vArgManiobras.get (0)).longValue ());

      Vector vResultManiobras = new Vector (2);
      vResultManiobras.add (0, "CENOPE_QRY_DERE_MANIOBRAS");
      vResultManiobras.add (1, psManiobras.executeQuery ());
      vResultSetAux.add (6, vResultManiobras);

      // Replaces the previous results only after every query has succeeded; on any earlier failure
      // the field keeps the old vector, whose statements closeStatements has already closed.
      vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException (-1, sqlex.toString ());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException (-2, ex.toString ());
    }
  }
}
