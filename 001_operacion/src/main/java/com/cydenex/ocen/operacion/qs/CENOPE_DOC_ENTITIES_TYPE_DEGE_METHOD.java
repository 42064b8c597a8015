/*
 * Runs one fixed, read-only SQL query that lists DEGE discharge details linked to a document and
 * entity type, with translated state and reason texts, and hands the open ResultSet to the caller.
 * A caller first calls init to set the language and argument blocks, then one of the execute
 * overloads. Each execute closes any previous statement, prepares the query with the language
 * spliced in, binds the two numeric arguments and runs it. Results come back as a nested Vector
 * through getResults, or by query name through getResultSet. The connection is borrowed from the
 * pool and returned in closeStatements, unless the caller supplied one through setConnection.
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

public class CENOPE_DOC_ENTITIES_TYPE_DEGE_METHOD implements IExecutorMethod
{

  /************************ Private Globals **************************************/
  private String strError = null;
  private String strMethodName = null;

  /**
   * Outer Vector holds one argument block per query; prepare requires exactly one block, and
   * executeQuerys requires that block to hold two numeric strings.
   */
  private Vector vArguments = null;
  /**
   * Set by executeQuerys to a one-element Vector whose entry is the pair [query name, ResultSet];
   * it stays null until an execute succeeds.
   */
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections leave conndbcenope alone, so a connection
   * passed to setConnection is never returned to the pool by this class.
   */
  private boolean bSetConnection = false;
  /**
   * Upper-cased language code that prepare writes in place of every LAN_i18N marker in the SQL
   * text.
   */
  private String strLanguageUser = null;
  
  /* Attributes of Query QUERY */
  private PreparedStatement ps0 = null;

  /* Conexión */
  private Pool refPool = Pool.getInstance();
  
  /** Pool connection to dbcenope */
  private Connection conndbcenope = null;


  /* Implementación de métodos de interface IExecutorMethod */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // init must run before any execute, because prepare reads this value and vArguments.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }


  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Runs while bSetConnection is still false, so a connection already borrowed from the pool
      // is freed before the caller's one replaces it; on a second setConnection call nothing is
      // freed.
      closeConnections();  // Se cierra la conexión si ya existía o se pretende volver a setear
      conndbcenope = conn;
      bSetConnection = true;
    }
  }


  /* Vector que contiene el numero maximo de registros que almacenan los resultsets del executor. */
  public Vector getMaxNumberOfRecords()
  {
    // One entry per query; the 0 matches the setMaxRows(0) in prepare, which in JDBC means no row
    // limit.
    Vector vMaxNumberOfRecords = new Vector(1);
    
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Valid only after a successful execute; the ResultSet sits at index 1 of the single
    // name/result pair.
    if (strQueryName.equals("CENOPE_DOC_ENTITIES_TYPE_DEGE_QUERY"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }


  public boolean execute() throws GcqsQuerySystemException
  {
    // Defaults to a forward-only ResultSet; the int overload lets the caller ask for a scrollable
    // one.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first frees the previous statement, which by JDBC rules also closes its ResultSet,
      // and returns the pool connection that prepare then borrows again.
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
      // Statement and connection failures are wrapped with code -1, the same code executeQuerys
      // uses for SQL errors.
      throw new GcqsQuerySystemException(-1, ex.toString());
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
      // This also returns a pool connection, so prepare borrows one again.
      closeStatements();  // Para re-preparar las sentencias
      // Replaces the arguments given to init, so later calls to the no-argument execute reuse
      // these.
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
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }


  public Vector getResults()
  {
    return vResultSet;
  }


  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    /* Cerrar query QUERY */
    try {
      if ( ps0 != null )
        ps0.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so a later call does not try to close the same statement
    // again.
    ps0 = null;
    
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError before writing its own message, so the statement error is
    // saved first and put in front of it.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( bError || !bConnOk )
      throw new SQLException(strError);
  }


  /*********************************** Private Methods ***************************************/

  /*
  ** Inicio de la consultas
  */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    /* Revisión inicial sobre consistencia de bloques de consultas con argumentos */
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    
    // With a caller-supplied connection this always succeeds; otherwise the pool failure message
    // in strError becomes the SQLException text.
    if (!openConnections())
      throw new SQLException(strError);

    /* Preparación de la consulta QUERY */
    String sQueryToken0 = "SELECT " +
                          "   B.ID_DEGE_DETALLE AS ID_ENTIDAD , " +
                          "   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO , " +
                          "   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE , " +
                          "   B.COD_DEGE_DESCARGOS_USU AS COD_DESCARGO , " +
                          "   B.IND_AGRUPACION AS IND_AGRUPACION , " +
                          "   A.ID_DEGE_ESTADO AS COD_ESTADO , " +
                          "  CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N')AS DES_ESTADO, " +
                          "   A.FEC_HOR_INI_TS AS FEC_HOR_INI , " +
                          "   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN , " +
                          "   A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO , " +
                          "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO , " +
                          "   B.COD_NODO_ASOCIADO AS COD_GRUPO , " +
                          "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO , " +
                          "   TRUNC ( B.POT_NOMINAL , 2 ) AS POT_NOMINAL , " +
                          "   TRUNC ( B.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE , " +
                          "   TRUNC ( ( B.POT_NOMINAL - B.POT_DISPONIBLE ) , 2 ) AS POT_INDISPONIBLE , " +
                          "   (SELECT SUM(ENE_INDISPONIBLE) " +
                          "   FROM CENOPE_DEGE_TRAMOS " +
                          "   WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +
                          "   AND ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO) AS ENE_INDISPONIBLE, " +
                          "   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD , " +
                          "   A.OPTIMIST_LOCK AS OL_DESCARGO , " +
                          "   B.OPTIMIST_LOCK AS OL_DETALLE , " +
                          "   A.IND_MODIFICABLE , " +
                          "   D.COD_MOTIVOS AS COD_MOTIVO , " +
                          "   (CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N')) AS DES_MOTIVO , " +
                          "   A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO , " +
                          "   ( SELECT MAX(F.ID_INGE_DETALLE) FROM CENOPE_DEGE_INGE_REL F WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE ) ID_INGE_DETALLE, " +
                          "   ( SELECT MAX(G.COD_INGE_DETALLE_USU) FROM CENOPE_DEGE_INGE_REL F, CENOPE_INGE_DETALLE G " +
                          "   WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE AND G.ID_INGE_DETALLE = F.ID_INGE_DETALLE ) COD_INGE_DETALLE_USU, " +
                          "   A.COD_USU_SOLICITUD   " +
                          "FROM " +
                          "   CENOPE_DEGE_DESCARGOS A , " +
                          "   CENOPE_DEGE_DETALLE B , " +
                          "   CENOPE_DEGE_ESTADOS_GEN C , " +
                          "   CENOPE_INGE_REL_MOTIVO_TIPOGR D , " +
                          "   CENBDT_V_DEGE_INGE_MOTIVOS E , " +
                          "   CENBDT_V_DOC_ENTIDADES_DOCUM   " +
                          "WHERE " +
                          "   CENBDT_V_DOC_ENTIDADES_DOCUM.ID_DOCUM = ? " +
                          "   AND CENBDT_V_DOC_ENTIDADES_DOCUM.ID_TIPO_ENTIDAD = ? " +
                          "   AND B.ID_DEGE_DETALLE = CENBDT_V_DOC_ENTIDADES_DOCUM.ID_ENTIDAD " +
                          "   AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
                          "   AND (A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO AND B.ID_DEGE_DETALLE = CENBDT_V_DOC_ENTIDADES_DOCUM.ID_ENTIDAD) " +
                          "   AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + ) " +
                          "   AND D.COD_MOTIVOS = E.COD_MOTIVOS ( + ) " +
                          "  ORDER BY COD_DESCARGO";
  
    // Every marker gets the upper-cased language with any single quote doubled, so the value stays
    // inside the SQL string literal; for example "es" becomes 'ES'. Parameter 1 is the document id
    // and parameter 2 the entity type, and rows are ordered by COD_DESCARGO.
    sQueryToken0 = replaceLanguage ( sQueryToken0, "LAN_i18N", strLanguageUser.replace("'", "''") ); 
      
    // Browse mode comes from the execute call, while concurrency is fixed at read-only.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows( 0 );
  } /* Fin de prepare() */


  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    // An empty pattern would match at every index without moving startIdx forward, so the loop
    // would never end; the input is returned unchanged instead.
    if (aOldPattern.equals(""))
      return aInput;

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Copies the text between matches and appends the replacement for each one; for example "x
    // LAN_i18N y LAN_i18N" with "ES" gives "x ES y ES". Matches never overlap, because the search
    // resumes after the end of each match.
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));

    return result.toString();
  }


  /* Abrir las conexiones */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    // A caller-supplied connection is used as it is, and a pool connection already held is kept
    // rather than borrowed twice.
    if (!bSetConnection )
    {
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_DOC_ENTITIES_TYPE_DEGE_METHOD");
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    
    return bOk;
  } /* Fin de openConnections() */


  /* Cerrar las conexiones */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    // Only a pool connection is freed; the field is nulled even if freeConnection throws, so
    // openConnections borrows a fresh one next time.
    if (!bSetConnection )
    {
      try {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_DOC_ENTITIES_TYPE_DEGE_METHOD", conndbcenope);
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      conndbcenope = null;
    }
    
    return bOk;
  } /* Fin de closeConnections() */


  /* Ejecución de query's */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    Vector vQueryArgument;
    
    try
    {
      Vector vResultSetAux = new Vector(1);

      /* Ejecución de la query QUERY */
      vQueryArgument = (Vector)vArguments.get(0);
      // The single block must hold exactly two values, bound in order to the two ? markers.
      if (vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Each value is a string parsed as a double and truncated to a long, so "42" and "42.9" both
      // bind 42; a non-numeric string throws NumberFormatException, which the last catch turns
      // into code -2.
      ps0.setLong(1, (new Double( (String) vQueryArgument.get(0) ) ).longValue()  );
      ps0.setLong(2, (new Double( (String) vQueryArgument.get(1) ) ).longValue()  );
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_DOC_ENTITIES_TYPE_DEGE_QUERY");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Assigned only after the query has run, so a failed call leaves the Vector from an earlier
      // run in place.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  } /* Fin de executeQuerys() */


} /* Fin de clase CENOPE_DOC_ENTITIES_TYPE_DEGE_METHOD */
