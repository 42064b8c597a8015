/*
 * Runs two read-only queries against the dbcenope database and hands their open result sets back
 * by query name. Each execute call first closes the previous statements and releases any pooled
 * connection. prepare then checks the argument blocks, opens a connection and builds both
 * statements, and executeQuerys binds the second block and runs the queries in order. The first
 * query takes one string array that fills both of its IN lists. The second takes a start and end
 * date string and a receptor code, plus the language stored by init. A connection given through
 * setConnection is used as is and not returned to the pool; otherwise one is taken from the pool
 * per run and freed on the next closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_COTA_RECUPERA_AGENDA_BY_FEC_FIN implements IExecutorMethod
{
  /**
   * Error text shared by closeStatements, openConnections and closeConnections; each of them
   * resets it before adding to it, which is why closeStatements saves its own part before
   * releasing the connection.
   */
  private String          strError                                      = null;
  private String          strMethodName                                 = null;
  /**
   * Must hold exactly two Vectors: block 0 with one String array for the first query, and block 1
   * with two date strings and the receptor code for the second.
   */
  private Vector          vArguments                                    = null;
  /**
   * After a run, two Vectors of [query name, ResultSet] in query order; null until a run succeeds,
   * and replaced only when both queries have executed.
   */
  private Vector          vResultSet                                    = null;
  /**
   * Once true, the pool is neither asked for a connection nor given one back.
   */
  private boolean         bSetConnection                                = false;

  /**
   * Set only by init; the execute overloads that take new arguments leave it unchanged.
   */
  private String          strLanguageUser                               = null;
  private PreparedStatement psRelevantes                                 = null;
  private PreparedStatement psAgenda                                     = null;

  private Pool            refPool                                       = Pool.getInstance();

  // Connexion a la base de dades dbcenope
  private Connection      conndbcenope                                  = null;

  /**
   * Stores the method name, the user language and the argument blocks.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // A null language fails here with a NullPointerException.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null connection is ignored and the current mode kept. closeConnections runs before the
    // flag is set, so a connection already taken from the pool is freed rather than dropped; the
    // injected one is then never freed by this class.
    if (conn != null)
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // For the recordset of the method
    Vector vMaxNumberOfRecords = new Vector(2);
    // One entry per query, in the same order as the result pairs; both are zero, as is the
    // setMaxRows value given to each statement.
    vMaxNumberOfRecords.add(0, new Integer(0));

    vMaxNumberOfRecords.add(1, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Needs a finished run, since vResultSet is null before one. Index 1 of each pair is the
    // ResultSet and index 0 its name.
    if (strQueryName.equals("CENOPE_QRY_COTA_LIST_RELEVANTES_BY_FEC_FIN")) return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    if (strQueryName.equals("CENOPE_QRY_COTA_LIST_AGEN")) return (ResultSet) ((Vector) vResultSet.get(1)).get(1);

    // Any other name is rejected with code 13.
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first also releases a pooled connection, so prepare takes a fresh one; a failure
      // to close surfaces as code -1 and no query runs.
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      // Validation errors keep their own codes; JDBC errors below become code -1.
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }

  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();

      // Replaces the stored method name and arguments before prepare reads them; the language from
      // init is kept.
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
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    // Closing a statement also closes its ResultSet under JDBC, so these result sets are usable
    // only until the next closeStatements.
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
      if (psRelevantes != null)
      {
        psRelevantes.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared whether or not close succeeded, so the next prepare always builds a new statement.
    psRelevantes = null;
    try
    {
      if (psAgenda != null)
      {
        psAgenda.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psAgenda = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, so the statement errors are saved and put in front of any
    // connection error.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // First, check the number of blocks of arguments
    if (vArguments.size() != 2)
    {
      // Code 6: the method runs two queries, so exactly two argument blocks are required.
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    // Get the connections
    if (!openConnections()) throw new SQLException(strError);

    // Prepare the first query
    String sQueryRelevantes =
      "SELECT " + "  A.ID_RELA_APUNTES , " + "  A.FEC_HOR_INI , " + "  A.COD_INSTALACION ,  " + "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.COD_INSTALACION ) ) AS DES_INSTALACION , " + "  A.DES_APUNTE , " + "  NVL ( A.COD_TIPO_APUNTE , '' ) AS COD_TIPO_APUNTE , " + "  A.ID_RELA_EV_ACT , " + "  NVL ( D.DES_NOMBRE_EV_ACT , '' ) AS DES_NOMBRE_EV_ACT , " + "  IND_INCIDENCIA , " + "  A.COD_USUARIO , " + "  DESCRIPCION AS DES_USUARIO , " + "  A.OPTIMIST_LOCK , " + "  A.ID_APUNTE_AUX , " + "  A.IND_CORREGIDO , " + "  A.ID_RELA_ESTADOS," + "  (SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO) DES_ESTADO," + "  (SELECT MIN(FEC_HOR_APUNTE) FROM CENOPE_RELA_APUNTES START WITH ID_RELA_APUNTES = A.ID_RELA_APUNTES  " + "  CONNECT BY PRIOR ID_APUNTE_AUX = ID_RELA_APUNTES) AS FEC_HOR_APUNTE," + "  A.CREATE_USER," + "  A.ID_APUNTE_ESTADO ," + "  A.BORRADO," + "  A.FEC_HOR_FIN" + "  FROM " + "  CENOPE_RELA_APUNTES A , " + "  CENBDT_V_USUARIOS B , " + "  CENOPE_RELA_EV_ACT D " + "  WHERE " + "  a.cod_Instalacion IN ( SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION " + "  FROM CENBDE_ELEMENTOS  " + "  WHERE id_secuencial_elementos IN   "
        + " (SELECT id_bdi_inst   " + "  FROM cenope_bdi_rel_mod_Inst   " + "  WHERE id_comun_modulos =   " + "  (SELECT VALOR   " + "  FROM CENBDT_GLOBAL_CTE   " + "  WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN'))   " + "  START WITH ID_SECUENCIAL_ELEMENTOS IN   " + "  (SELECT DISTINCT ELEM.ID_SECUENCIAL_ELEMENTOS   " + "  FROM CENBDE_ELEMENTOS ELEM   " + "  WHERE '-'   " + "  || COD_TIPO_ELEMENTO   " + "  || '-' LIKE   " + "  (SELECT TIPO_ELEM_GESTION   " + "  FROM CENOPE_RELA_CONF_TURNOS CONF   " + "  WHERE ID_SECUENCIAL_ELEMENTOS IN   " + "  (SELECT DISTINCT ID_SECUENCIAL_ELEMENTOS   " + "  FROM CENBDE_ELEMENTOS   "
        + "  WHERE COD_TIPO_ELEMENTO =   " + "  (SELECT VALOR   " + "  FROM CENBDT_GLOBAL_CTE   " + "  WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')   " + "  START WITH ID_SECUENCIAL_ELEMENTOS IN (? )    " + "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL))   " + "  START WITH ID_SECUENCIAL_ELEMENTOS IN (? )    " + "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)   " + "  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) " + "  AND A.COD_USUARIO = B.CODIGO ( + ) " + "  AND A.IND_RELEVANTE = 1 "
        + "  AND ((EXISTS (SELECT * FROM CENOPE_RELA_REL_DATOS_COMUNES WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT   " + "  AND ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunFECHAFIN'))   " + "  AND FEC_HOR_FIN IS NULL)   " + "  OR ((NOT EXISTS (SELECT * FROM CENOPE_RELA_REL_DATOS_COMUNES WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT   " + "  AND ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunFECHAFIN'))   " + "  OR FEC_HOR_FIN IS NOT NULL) AND NVL(A.IND_CONFIRMADO,0) = 0))  "
        + "  AND a.ID_RELA_EV_ACT IS NOT NULL " + "  AND A.ID_RELA_EV_ACT = D.ID_RELA_EV_ACT ( + ) " + "  AND (A.ID_APUNTE_ESTADO IS NULL   " + "  AND (((EXISTS (SELECT * FROM CENOPE_RELA_REL_DATOS_COMUNES WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT   " + "  AND ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunFECHAFIN'))   " + "  AND FEC_HOR_FIN IS NULL)   " + "  OR ((NOT EXISTS (SELECT * FROM CENOPE_RELA_REL_DATOS_COMUNES WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT   "
        + "  AND ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunFECHAFIN'))   " + "  OR FEC_HOR_FIN IS NOT NULL) AND NVL(A.IND_CONFIRMADO,0) = 0)))   " + "  OR   " + "  (A.ID_APUNTE_ESTADO IS NOT NULL   " + "  AND (A.ID_APUNTE_ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_ESTADO_CERRADO_AGENDA')   " + "  OR (A.ID_APUNTE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_ESTADO_CERRADO_AGENDA')   "
        + "  AND NVL(A.IND_CONFIRMADO,0) = 0))))";
    // Substitutes the upper-cased user language for each LAN_i18N marker in the query text. The
    // text has two IN (? ) placeholders, each starting a CONNECT BY walk over CENBDE_ELEMENTOS.
    sQueryRelevantes = replaceLanguage(sQueryRelevantes, "LAN_i18N", strLanguageUser);
    Vector vQueryArgument = (Vector) vArguments.get(0);

    // Check this block has the correct number of arguments
    if (vQueryArgument.size() != 1)
    {
      // Code 1: block 0 must hold exactly one value, the id array.
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }

    // Start getting the arguments
    boolean bArrayExpected = false;
    try
    {
      PatternTemplateSQL ptSQLRelevantes = new PatternTemplateSQL(sQueryRelevantes);
      // The flag is already true before any cast of the argument, so a value that is not a String
      // array reports code 11.
      bArrayExpected = true;
      if (((String[]) vQueryArgument.get(0)).length == 0)
      {
        // A zero-length array is refused with code 19 before it reaches the template.
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      // Both placeholders receive the same array, so the ids given start both hierarchical walks
      // in the query.
      ptSQLRelevantes.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);
      bArrayExpected = true;
      if (((String[]) vQueryArgument.get(0)).length == 0)
      {
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      ptSQLRelevantes.setArgumentArray(1, (String[]) vQueryArgument.get(0), 1);
      try
      {
        // Built from the filled template text with the caller's browse mode; a
        // NotEnoughArgumentsException from the template becomes an SQLException, which execute
        // reports as code -1.
        psRelevantes = conndbcenope.prepareStatement(ptSQLRelevantes.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Under JDBC a limit of zero means no row limit.
        psRelevantes.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex)
      {
        throw new SQLException(neaex.toString());
      }
    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }

    // Prepare the statement for the query
    String sQueryAgenda =
        "SELECT SUBSTR ( A.COD_TIPO_TAREA , 0 , 1 ) AS COD_TIPO_TAREA ,  " //
        + "  NVL ( B.IND_RELATORIO, 0 ) AS IND_RELATORIO ,  " //
        + "  A.DES_ASUNTO ,  " //
        + "  A.COD_EMISOR ,  " //
        + "  E.DESCRIPCION AS DES_EMISOR, " //
        + "  C.ID_COTA_ESTADOS , " //
        + "  CENBDT_TRASLATE_TEXT(DES_ESTADO, ?)" //
        + "DES_ESTADO," //
        + "  B.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO ,  " //
        + "  A.COD_ACTIVO_FISICO ,  " //
        + "  ( SELECT NOM_FUNCIONAL  " //
        + "  FROM CENBDE_V_ELEMENTOS  " //
        + "  WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACTIVO_FISICO ) " //
        + "  ) AS DES_ACTIVO_FISICO ,  " //
        + "  C.ID_COTA_RECEPTOR ,  " //
        + "  C.OPTIMIST_LOCK ,  " //
        + "  B.ID_COTA_PERIODICIDAD_REG  " //
        + "  FROM CENOPE_COTA_REGISTROS A ,  " //
        + "  CENOPE_COTA_PERIODICIDAD_REG B ,  " //
        + "  CENOPE_COTA_RECEPTOR C ,  " //
        + "  CENBDT_V_USUARIOS D ,  " //
        + "  CENBDT_V_USUARIOS E ,  " //
        + "  CENOPE_COTA_ESTADOS F  " //
        + "  WHERE B.FEC_HOR_ENVIO_TS >= ?  " //
        + "  AND   " //
        + "  B.FEC_HOR_ENVIO_TS <= ?  " //
        + "  AND  " //
        + "  B.ID_COTA_REGISTROS = A.ID_COTA_REGISTROS  " //
        + "  AND   " //
        + "  C.ID_COTA_PERIODICIDAD_REG = B.ID_COTA_PERIODICIDAD_REG  " //
        + "  AND   " //
        + "  C.COD_RECEPTOR = ?  " //
        + "  AND  " //
        + "  C.COD_RECEPTOR = D.CODIGO  " //
        + "  AND  " //
        + "  A.COD_EMISOR = E.CODIGO  " //
        + "  AND  " //
        + "  C.ID_COTA_ESTADOS = F.ID_COTA_ESTADOS  " //
        + "  AND  " //
        + "  C.IND_AGENDA = 1  " //
        + "  ORDER BY B.FEC_HOR_ENVIO_TS DESC" //
        ;
    // This statement uses nBrowseMode, like psRelevantes. The four placeholders are bound in
    // executeQuerys: 1 is the
    // user language, 2 and 3 are the inclusive bounds on FEC_HOR_ENVIO_TS, and 4 is the receptor
    // code. Rows come back newest first.
    psAgenda = conndbcenope.prepareStatement(sQueryAgenda, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    psAgenda.setMaxRows(0);
  }

  /**
   * Replaces every occurrence of aOldPattern in aInput by aNewPattern.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    // An empty pattern matches at every index without advancing, so the loop below could never
    // end; the input is returned unchanged instead.
    if (aOldPattern.equals(""))
    {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Each match copies the text before it and then the new pattern, and the search resumes just
    // past the match. Replacing "X" by "ES" in "a_X_b_X" appends "a_", "ES", "_b_", "ES" and then
    // the empty tail, giving "a_ES_b_ES".
    for (; (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0; startIdx = idxOld + aOldPattern.length())
    {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    // With an injected connection nothing is opened, and the result is true.
    if (!bSetConnection)
    {
      // Connect to the data base dbcenope
      try
      {
        // Reuses a pooled connection that is still held.
        if (conndbcenope == null)
        {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COTA_RECUPERA_AGENDA_BY_FEC_FIN");
        }
      }
      catch (Exception excp)
      {
        // Failures are collected in strError and reported as false; prepare turns that into an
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
    strError = new String();

    // An injected connection is left open for its owner.
    if (!bSetConnection)
    {
      // Disconnect from the data base
      try
      {
        if (conndbcenope != null)
        {
          refPool.freeConnection("dbcenope", "CENOPE_MET_COTA_RECUPERA_AGENDA_BY_FEC_FIN", conndbcenope);
        }
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even when freeing failed, so the next openConnections asks the pool again.
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Execute all queries
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(2);
      Vector vResultSetQuery = new Vector(2);

      // Get the result for the query 0
      vResultSetQuery.add(0, "CENOPE_QRY_COTA_LIST_RELEVANTES_BY_FEC_FIN");
      // Query 0 runs here, before the second argument block is checked.
      vResultSetQuery.add(1, psRelevantes.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Get the arguments for the next query (1)
      Vector vQueryArgument = (Vector) vArguments.get(1);

      // Check this block has the correct number of arguments
      if (vQueryArgument.size() != 3)
      {
        // Block 1 must hold the start date, the end date and the receptor code, in that order.
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // Bind values for the query
      psAgenda.setString(1, strLanguageUser);
      // Both date strings go through DateConverse.stringLargerToDate and are bound as timestamps;
      // an argument that is not a String fails the cast and comes out as code -2.
      psAgenda.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(0)).getTime()));
      psAgenda.setTimestamp(3, new Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(1)).getTime()));
      psAgenda.setString(4, (String) vQueryArgument.get(2));

      // Get the result for the query1
      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_COTA_LIST_AGEN");
      vResultSetQuery1.add(1, psAgenda.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);

      // Published only here, so getResults and getResultSet see either the earlier value or both
      // new result sets.
      vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      // Database errors become code -1; anything else except the library's own exception becomes
      // code -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    // Rethrow the GQSE
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    // Trap and rethrow the rest of the exceptions
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    // If arrived here, then no error occurred
    return true;
  }
}
