/*
 * Runs one fixed, read-only SQL query that lists DEIN discharges linked to a document and entity
 * type. For each discharge it returns the installation and physical asset names, the translated
 * requesting service and state, and a count of cards in the discharge's grouping. init sets the
 * language and arguments. Each execute closes the previous statement and pool connection, prepares
 * the query with the language spliced in, binds two numeric arguments and stores the open
 * ResultSet. Callers read it by name through getResultSet or as a nested Vector through
 * getResults. A connection given through setConnection is used as it is and never returned to the
 * pool here.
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

public class CENOPE_DOC_ENTITIES_TYPE_DEIN_METHOD implements IExecutorMethod
{

  /************************ Private Globals **************************************/
  private String strError = null;
  private String strMethodName = null;

  /**
   * One argument block per query; exactly one block of two numeric strings is accepted.
   */
  private Vector vArguments = null;
  /**
   * Holds a single [query name, ResultSet] pair after a successful execute, and null before that.
   */
  private Vector vResultSet = null;
  /**
   * When true, the connection belongs to the caller, and the open and close helpers skip the pool.
   */
  private boolean bSetConnection = false;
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
    // Upper-casing here means the SQL always receives the language code in capitals; init must
    // precede execute.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }


  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // bSetConnection is still false at this point, so any pool connection held is freed before
      // being replaced.
      closeConnections();  // Se cierra la conexión si ya existía o se pretende volver a setear
      conndbcenope = conn;
      bSetConnection = true;
    }
  }


  /* Vector que contiene el numero maximo de registros que almacenan los resultsets del executor. */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    
    // The 0 mirrors setMaxRows(0) in prepare, which in JDBC means no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Needs a prior successful execute; any other name raises NameNotFoundException with code 13.
    if (strQueryName.equals("CENOPE_DOC_ENTITIES_TYPE_DEIN_QUERY"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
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
      // Frees the old statement, and with it its ResultSet, plus the pool connection, before
      // prepare borrows again.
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
      // This also frees a pool connection, which prepare then borrows again.
      closeStatements();  // Para re-preparar las sentencias
      strMethodName = strMethod;
      // These arguments replace the ones from init for this call and for later no-argument calls.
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
    // Set to null even after a failed close, so the next close attempt skips it.
    ps0 = null;
    
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections clears strError first, which is why the statement message was saved just
    // before this call.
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
    
    // Fails only when the pool cannot supply a connection; the collected message becomes the
    // SQLException text.
    if (!openConnections())
      throw new SQLException(strError);

    /* Preparación de la consulta QUERY */
    String sQueryToken0 = "SELECT " +
                          "  CENOPE_DEIN_DESCARGOS.ID_DEIN_DESCARGO AS ID_ENTIDAD , " +
                          "  CENOPE_DEIN_DESCARGOS.ID_DEIN_DESCARGO AS ID_DEIN_DESCARGO , " +
                          "  CENOPE_DEIN_DESCARGOS.COD_DEIN_DESCARGO_USU AS COD_DESCARGO , " +
                          "  ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_DEIN_DESCARGOS.COD_NODO_ASOCIADO ) ) AS DES_INSTALACION , " +
                          "  ( SELECT NOM_FUNCIONAL " +
                          "   FROM CENBDE_V_ELEMENTOS " +
                          "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_DEIN_DESCARGOS.COD_ACT_FISICO ) " +
                          "   ) AS DES_ACT_FISICO , " +
                          "  (CENBDT_TRASLATE_VIEWID('M04', 'DES', CENOPE_DEIN_DESCARGOS.COD_SERV_SOLICITANTE, 'LAN_i18N')) AS DES_SERV_SOLICITANTE , " +
                          "  CENBDT_TRASLATE_TEXT(CENOPE_DEIN_ESTADOS.DES_ESTADO , 'LAN_i18N')DES_ESTADO, " +
                          "  (SELECT COUNT(*) AS NUM_TARJ_PEL " +
                          "  \t\tFROM CENOPE_DEIN_AGR_TARJ " +
                          "  \t\tWHERE (ID_AGR_TARJ = (SELECT ID_AGR_TARJ AS AGRUPACION FROM CENOPE_DEIN_DESCARGOS WHERE (ID_DEIN_DESCARGO=CENOPE_DEIN_DESCARGOS.ID_DEIN_DESCARGO AND CENOPE_DEIN_DESCARGOS.ID_DEIN_DESCARGO = CENBDT_V_DOC_ENTIDADES_DOCUM.ID_ENTIDAD))))AS NUM_TARJ_PEL   " +
                          "FROM " +
                          "  CENOPE_DEIN_DESCARGOS , " +
                          "  CENBDT_V_DOC_ENTIDADES_DOCUM , " +
                          "  CENBDT_V_EM_SERVICIOS , " +
                          "  CENOPE_DEIN_ESTADOS   " +
                          "WHERE " +
                          "  CENBDT_V_DOC_ENTIDADES_DOCUM.ID_DOCUM = ? " +
                          "  AND CENBDT_V_DOC_ENTIDADES_DOCUM.ID_TIPO_ENTIDAD = ? " +
                          "  AND CENOPE_DEIN_DESCARGOS.ID_DEIN_DESCARGO = CENBDT_V_DOC_ENTIDADES_DOCUM.ID_ENTIDAD " +
                          "  AND CENOPE_DEIN_DESCARGOS.ID_DEIN_ESTADO = CENOPE_DEIN_ESTADOS.ID_DEIN_ESTADO " +
                          "  AND CENOPE_DEIN_DESCARGOS.COD_SERV_SOLICITANTE = CENBDT_V_EM_SERVICIOS.CODIGO ( + )";
  
    // Doubling single quotes keeps the language inside its SQL literal; for example "en" becomes
    // 'EN' in both translation calls. The ? markers take the document id and the entity type, and
    // no ORDER BY is applied, so row order is left to the database.
    sQueryToken0 = replaceLanguage ( sQueryToken0, "LAN_i18N", strLanguageUser.replace("'", "''") ); 
      
    // Uses the caller's browse mode with read-only concurrency.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows( 0 );
  } /* Fin de prepare() */


  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    // indexOf with an empty pattern matches at startIdx every time, so without this return the
    // loop would never end.
    if (aOldPattern.equals(""))
      return aInput;

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Each pass copies the text before the match, appends the replacement and resumes just past
    // the match.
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

    // A caller-supplied connection is never replaced, and a held pool connection is reused rather
    // than borrowed again.
    if (!bSetConnection )
    {
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_DOC_ENTITIES_TYPE_DEIN_METHOD");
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

    // Only pool connections are freed; the field is nulled even on failure so the next open
    // borrows anew.
    if (!bSetConnection )
    {
      try {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_DOC_ENTITIES_TYPE_DEIN_METHOD", conndbcenope);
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
      // Two values are expected, bound in order to the document id and entity type markers.
      if (vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Parsing through Double accepts "7" or "7.0" and truncates "7.8" to 7; bad text ends as
      // code -2 in the last catch.
      ps0.setLong(1, (new Double( (String) vQueryArgument.get(0) ) ).longValue()  );
      ps0.setLong(2, (new Double( (String) vQueryArgument.get(1) ) ).longValue()  );
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_DOC_ENTITIES_TYPE_DEIN_QUERY");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Replaced only once the query has run without error.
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


} /* Fin de clase CENOPE_DOC_ENTITIES_TYPE_DEIN_METHOD */
