/*
 * Runs two read-only queries against the "dbcenope" database for one maintenance-work history
 * record: its detail row by history id, and its comments by work id filtered by a list of operator
 * codes. A call to execute closes the previous statements and connection, rebuilds both prepared
 * statements in prepare, and then runs them in executeQuerys. Results are stored as [query name,
 * ResultSet] pairs in vResultSet, and callers read them by query name through getResultSet. The
 * connection is either borrowed from the shared pool per run or supplied once through
 * setConnection, after which the pool is no longer used.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

public class CENOPE_MET_TRAB_MANT_HCO_DETAIL implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  /**
   * Two argument blocks: index 0 holds the detail query's single id string, and index 1 holds the
   * comments query's work id string plus a String array of operator codes.
   */
  private java.util.Vector vArguments = null;
  /**
   * One [query name, ResultSet] pair per query, with detail at index 0 and comments at index 1; it
   * is replaced only when executeQuerys finishes both queries.
   */
  private java.util.Vector vResultSet = null;
  /**
   * Becomes true once a caller hands in a connection and never goes back to false, so
   * openConnections and closeConnections stop using the pool from then on.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private java.sql.PreparedStatement psDetail = null;
  private java.sql.PreparedStatement psComents = null;


  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope = null;

  public CENOPE_MET_TRAB_MANT_HCO_DETAIL ()
  {
  }

  public void init (String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId
, String strLanguage, String strCountry)
  {
      strMethodName = strMethod;
      // Upper-cased once here so that prepare can substitute it for the LAN_i18N token in both
      // query texts.
      strLanguageUser = strLanguage.toUpperCase();
      vArguments = vArgumentValues;
  }

  public void setConnection (java.sql.Connection conn)
  {
    if (conn != null)
    {
      // Any pooled connection is freed before the flag is set, because once bSetConnection is true
      // closeConnections skips the pool and that connection would never be returned.
      closeConnections ();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public java.util.Vector getMaxNumberOfRecords ()
  {
    // One zero per query, in the same order as the results; this matches setMaxRows(0) in prepare,
    // which JDBC reads as no row limit.
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(2);
    vMaxNumberOfRecords.add (0, new Integer (0));
    vMaxNumberOfRecords.add (1, new Integer (0));

    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet (String strQueryName) throws NameNotFoundException
  {
    // The lookup uses a fixed index into vResultSet rather than the stored name, so the order
    // built in executeQuerys must match these branches; an unknown name gives error code 13.
    if (strQueryName.equals("CENOPE_QRY_TRAB_MANT_HCO_DETAIL"))
      return (java.sql.ResultSet ) ((java.util.Vector) vResultSet.get (0)).get (1);
    if (strQueryName.equals("CENOPE_QRY_TRAB_MANT_COMENTS"))
      return (java.sql.ResultSet ) ((java.util.Vector) vResultSet.get (1)).get (1);
    throw (new NameNotFoundException (13L, strQueryName));
  }

  public boolean execute () throws isf.util.GcqsQuerySystemException
  {
    return execute (java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute (int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
     boolean bQueryResult;

    try
    {
      // Closing the old statements also closes their result sets and returns a pooled connection,
      // so results from a previous run are unusable after this; prepare then borrows a connection
      // again.
      closeStatements ();
      prepare (nBrowseMode);

      bQueryResult = executeQuerys ();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException (-1L, ex.toString());
    }

    return bQueryResult;
  }

  public boolean execute (String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam,
                   java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute (String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode)

        throws isf.util.GcqsQuerySystemException
  {
     boolean bQueryResult;

    try
    {
      closeStatements ();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare (nBrowseMode);

      bQueryResult = executeQuerys ();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException (-1L, ex.toString ());
    }

    return bQueryResult;
  }

  public java.util.Vector getResults ()
  {
    return vResultSet;
  }

  public void closeStatements () throws java.sql.SQLException
  {
    // Each statement is closed in its own try, so a failure on one still lets the other close;
    // messages accumulate and are thrown together at the end.
    strError = new String ();
    boolean bError = false;

    try
    {
       if (psDetail != null)
           psDetail.close();
    }
    catch (java.sql.SQLException sqlex)
    {
       strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
       bError = true;
    }
    psDetail = null;

    try
    {
       if (psComents != null)
           psComents.close();
    }
    catch (java.sql.SQLException sqlex)
    {
       strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
       bError = true;
    }
    psComents = null;

    // closeConnections resets strError, so the statement errors are saved first and put in front
    // of any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
    {
      throw new java.sql.SQLException(strError);
    }
  }

  private void prepare (int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
  {
    String sQueryDetail;
    String sQueryComents;

    // Exactly two blocks, one per query, are checked before a connection is borrowed, so a bad
    // call fails without touching the pool.
    if (vArguments.size() != 2)
       throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");

    if (!openConnections ())
      throw new java.sql.SQLException (strError);

    /* Query SQL: CENOPE_QRY_TRAB_MANT_HCO_DETAIL */
    sQueryDetail = "SELECT "
    + "ID_TRAB_MANT_HCO, "
    + "  ID_TRAB_MANT, "
    + "   OPTIMIST_LOCK, "
    + "   SEND_RELA_JEFE_TURNO, "
    + "   SEND_RELA_OPERADOR, "
    + "   FECHA_INICIO, "
    + "   ESTADO, "
    + "   CODIGO, "
    + "   VERSION, "
    + "   ENVIO_SGM, "
    + "   POSICION, "
    + "   (SELECT COD_FUNCIONAL || '-' || NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TMAN_HCO.POSICION) AS DES_POSICION, "
    + "   TLF_POSICION, "
    + "   CT, "
    + "   ID_TIPO_TRAB, "
    + "   ID_ORIGEN, "
    + "   DESCRIPCION, "
    + "   AFECTA_VALIDACION, "
    + "   FECHA_FIN, "
    + "   SOLICITUD_MOVILIZ, "
    + "   PERSONA_RESP, "
    + "   TLF_RESP, "
    + "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = TMAN_HCO.USUARIO) AS USUARIO, "
    + "  TRAB_SOLITARIO "
    + "  FROM CENOPE_TRAB_MANT_HCO TMAN_HCO "
    + "  WHERE ID_TRAB_MANT_HCO = ?";
    
    sQueryDetail = replaceLanguage(sQueryDetail, "LAN_i18N", strLanguageUser);

    // nBrowseMode becomes the result set type, for example TYPE_FORWARD_ONLY when the no-argument
    // execute is used.
    psDetail = conndbcenope.prepareStatement(sQueryDetail, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
    psDetail.setMaxRows(0);
    /* Query SQL: CENOPE_QRY_TRAB_MANT_COMENTS */
    sQueryComents = "SELECT "
    + "ID_TRAB_MANT, "
    + "   OPTIMIST_LOCK, "
    + "   ID_TRAB_MANT_COMENT, "
    + "   FECHA_TS, "
    + "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = TMAN_COM.USUARIO "
    + "   ) AS USUARIO, "
    + "   COMENTARIO "
    + "  FROM CENOPE_TRAB_MANT_COMENTARIOS TMAN_COM "
    + "  WHERE ID_TRAB_MANT = ? "
    + "  AND COMENT_OPERADOR IN (? )";
    
    sQueryComents = replaceLanguage(sQueryComents, "LAN_i18N", strLanguageUser);

    // The comments query binds its values here in prepare, while the detail query binds its id
    // later in executeQuerys.
    java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(1);

    if (vQueryArgument.size() != 2)
       throw new GcqsQuerySystemException (1L, "Invalid number of arguments");

    boolean bArrayExpected = false;

    try
    {
      // The flag records which cast is running, so a ClassCastException maps to 12 when the id is
      // not a String and to 11 when the second value is not a String[].
      bArrayExpected = false;
      String strIdTrabMant = (String) vQueryArgument.get(0);
      bArrayExpected = true;

      String[] astrComentOperador = (String[]) vQueryArgument.get(1);

      if (astrComentOperador.length == 0)
         throw new GcqsQuerySystemException (19L, "Empty arrays not allowed");

      // One placeholder is built per code: with 3 codes this gives "?, ?, ?", the clause becomes
      // IN (?, ?, ? ), and the codes bind to parameters 2 to 4 after the id at 1. An empty array
      // would leave IN with nothing in it, which is why it is rejected above.
      StringBuffer sbPlaceholders = new StringBuffer();
      for (int i = 0; i < astrComentOperador.length; i++)
      {
        if (i > 0)
          sbPlaceholders.append(", ");
        sbPlaceholders.append("?");
      }
      sQueryComents = replaceLanguage(sQueryComents, "IN (? )", "IN (" + sbPlaceholders.toString() + " )");

      psComents = conndbcenope.prepareStatement(sQueryComents, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
      psComents.setMaxRows(0);
      psComents.setString(1, strIdTrabMant);
      for (int i = 0; i < astrComentOperador.length; i++)
      {
        psComents.setString(i + 2, astrComentOperador[i]);
      }
    }
    catch (java.lang.ClassCastException ex)
    {
      throw new GcqsQuerySystemException (bArrayExpected ? 11L : 12L,
                                               (bArrayExpected ? "An array value" : "A primitive value") +
                                               " was expected");
    }
  }

  /**
   * Replaces every non-overlapping match from left to right: for example, "a?b?" with "?" replaced
   * by "x" gives "axbx". An empty pattern returns the input unchanged, because indexOf("") would
   * match at startIdx again and again without moving forward.
   */
  public static String replaceLanguage(String aInput, String aOldPattern,
                                       String aNewPattern) {

        if (aOldPattern.equals("")) {
          return aInput;
        }

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;

        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          result.append(aInput.substring(startIdx, idxOld));
          result.append(aNewPattern);

          // Scanning resumes after the matched text, so characters just inserted by the
          // replacement are never matched again.
          startIdx = idxOld + aOldPattern.length();
        }

        result.append(aInput.substring(startIdx));
        return result.toString();        
  }      
  /**
   * Borrows from the pool only when no caller connection was set and none is already held. On
   * failure it writes the message into strError and returns false, which prepare turns into an
   * SQLException.
   */
  private boolean openConnections ()
  {
    boolean bOk = true;

    strError = new String ();

    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope == null)
        {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_TRAB_MANT_HCO_DETAIL");
        }
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Returns the pooled connection under the same pool name and owner as when it was borrowed, and
   * clears the reference even if freeing fails. With a caller-supplied connection it does nothing
   * and returns true.
   */
  private boolean closeConnections ()
  {
    boolean bOk = true;

    strError = new String ();

    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
        {
          refPool.freeConnection("dbcenope", "CENOPE_MET_TRAB_MANT_HCO_DETAIL", conndbcenope);
        }
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Binds the detail id, runs both statements, and wraps SQL failures as code -1 and any other
   * failure as code -2.
   */
  private boolean executeQuerys () throws GcqsQuerySystemException
  {
    boolean bQueryResult = true;
    java.util.Vector vResultSetAux;

    try
    {
      vResultSetAux = new java.util.Vector(2);

      /* Query #1: CENOPE_QRY_TRAB_MANT_HCO_DETAIL */
      java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(0);

      if (vQueryArgument.size() != 1)
         throw new GcqsQuerySystemException (1L, "Invalid number of arguments");

      // The id string is parsed through Double and then truncated, so "42" binds 42 and "42.9"
      // binds 42.
      psDetail.setLong (1, new Double((String) vQueryArgument.get(0)).longValue());

      java.util.Vector vResultSetQuery = new java.util.Vector(2);

      vResultSetQuery.add (0, "CENOPE_QRY_TRAB_MANT_HCO_DETAIL");
      vResultSetQuery.add (1, psDetail.executeQuery());
      vResultSetAux.add (0, vResultSetQuery);

      /* Query #2: CENOPE_QRY_TRAB_MANT_COMENTS */

      java.util.Vector vResultSetComents = new java.util.Vector(2);

      vResultSetComents.add (0, "CENOPE_QRY_TRAB_MANT_COMENTS");
      vResultSetComents.add (1, psComents.executeQuery());
      vResultSetAux.add (1, vResultSetComents);

      // The new vector is published only after both queries have run, so a failure partway leaves
      // the previous vResultSet in place.
      vResultSet = vResultSetAux;
    }
    catch (java.sql.SQLException sqlexc)
    {
      throw new GcqsQuerySystemException (-1, sqlexc.toString());
    }
    catch (java.lang.Exception excp)
    {
      throw new GcqsQuerySystemException (-2, excp.toString());
    }

    return bQueryResult;
  }
} // Fin de clase
