/*
 * Runs two read-only queries against the dbcenope connection for one record of
 * CENOPE_DELI_DESCARGOS, selected by its numeric id. The first returns the record's general
 * fields, with translated descriptions and formatted dates. The second returns the COD_ESTADO
 * values in CENOPE_DELI_TRAN_EST whose parent state is the record's current state. Each execute
 * call runs closeStatements, then prepare, then executeQuerys, so statements and any pooled
 * connection are released and taken again on every run. Callers then read the two result sets
 * through getResults or getResultSet by query name.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**Implementation for for executor of methods: CENOPE_MET_DELI_GET_GENERALES_DELI.*/

public class CENOPE_MET_DELI_GET_GENERALES_DELI implements IExecutorMethod {
  
  // Auxiliary information

  private String                                    strError                      = null;                    // General error string
  private String                                    strMethodName                 = null;                    // Method name
  /**
   * Must hold exactly two argument blocks, one per query and in query order; each block is a
   * Vector holding one String id.
   */
  private Vector                                    vArguments                    = null;                    // Method arguments
  /**
   * Holds two [query name, ResultSet] pairs at indexes 0 and 1, filled only by executeQuerys;
   * getResultSet reads the ResultSet at position 1 of each pair.
   */
  private Vector                                    vResultSet                    = null;                    // Query result set
  /**
   * Once true, openConnections and closeConnections leave the connection alone, so the caller of
   * setConnection keeps ownership of it; nothing in the shown code sets it back to false.
   */
  private boolean                                   bSetConnection                = false;                   // Indicate whether a connection has been set or not
  /**
   * Already upper-cased and quote-escaped by init, because it is spliced into the SQL text rather
   * than bound as a parameter.
   */
  private String                                    strLanguageUser               = null;                    // Language for user
  // *****************************************************************************************************************************************
  // CENOPE_QRY_DELI_GET_GENERALES_DELI query
  // *****************************************************************************************************************************************  
  private java.sql.PreparedStatement                ps0                           = null;                    // Query CENOPE_QRY_DELI_GET_GENERALES_DELI
  // *****************************************************************************************************************************************
  // CENOPE_QRY_DELI_ESTADO_SIG_DELI query
  // *****************************************************************************************************************************************  
  private java.sql.PreparedStatement                ps1                           = null;                    // Query CENOPE_QRY_DELI_ESTADO_SIG_DELI
  // Pool, connections and cursors
  private Pool                                      refPool                       = Pool.getInstance();      // Connection pool
  /**
   * Either taken from the pool on each prepare and handed back in closeConnections, or supplied by
   * setConnection and kept for the object's lifetime.
   */
  private Connection                                conndbcenope                  = null;                    // Connection for datamodel dbcenope
  
  // ******************************************************************************************************************************
  // Init routine
  // ******************************************************************************************************************************
  
  /** Initialization routine*/
  
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    // Global storage
    strMethodName = strMethod;
    // Doubling single quotes keeps the value a valid SQL literal inside 'LAN_i18N', e.g. "es"
    // becomes "ES" and "o'x" becomes "O''X"; a null language throws NullPointerException here.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }
  
  // ******************************************************************************************************************************
  // setConnection routine
  // ******************************************************************************************************************************
  
  /** setConnection. Uses the given connection instead of one taken from the pool.*/
  
  public void setConnection(Connection conn) {
    // A null connection is ignored, and the object keeps using the pool.
    if (conn != null) {
      // Any pooled connection still held is returned to the pool before it is replaced; the result
      // of that release is not checked.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  // ******************************************************************************************************************************
  // getMaxNumberOfRecords routine
  // ******************************************************************************************************************************
  
  /** A distinct number of rows may be defined for every resultset to control maximum fetched number of rows.*/
  
  public Vector getMaxNumberOfRecords() {
    // One entry per query, in the same order as the result set pairs; 0 matches the setMaxRows(0)
    // used in prepare, which in JDBC means no row limit.
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    return vMaxNumberOfRecords;
  }
  
  // ******************************************************************************************************************************
  // getResultSet routine
  // ******************************************************************************************************************************
  
  /** Get result set for a query.*/
  
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // *****************************************************************************************************************************************
    // CENOPE_QRY_DELI_GET_GENERALES_DELI query
    // *****************************************************************************************************************************************
    if (strQueryName.equals("CENOPE_QRY_DELI_GET_GENERALES_DELI")) return (ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
    // *****************************************************************************************************************************************
    // CENOPE_QRY_DELI_ESTADO_SIG_DELI query
    // *****************************************************************************************************************************************
    if (strQueryName.equals("CENOPE_QRY_DELI_ESTADO_SIG_DELI")) return (ResultSet) ((java.util.Vector) vResultSet.get(1)).get(1);
    else throw new NameNotFoundException(13, strQueryName);
  }
  
  // ******************************************************************************************************************************
  // execute routine
  // ******************************************************************************************************************************
  
  /** Specific execution with default browse mode. 
   * Arguments content is provided at init or a prior call to execute.*/
  
  public boolean execute() throws GcqsQuerySystemException {
    // Reuses the argument blocks stored by init or by a previous three-argument execute.
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  // ******************************************************************************************************************************
  // execute routine
  // ******************************************************************************************************************************
  
  /**Specific execution with input browse mode and arguments provided at init or a prior call to execute.*/
  
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first releases the previous run's statements, and so their result sets, before new
      // ones are prepared.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex1) {
      throw ex1;
    } catch (SQLException ex) {
      // Throw with numeric code to indicate sql exception
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }
  
  // ******************************************************************************************************************************
  // execute routine
  // ******************************************************************************************************************************
  
  /**Generic execution. Arguments content is provided as input for every call to execute.*/
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    // Forward-only is passed to prepareStatement as the result set type.
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  // ******************************************************************************************************************************
  // execute routine
  // ******************************************************************************************************************************
  
  /** Generic execution with input browse mode. Arguments content is provided as input for every call to execute.*/
  
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Runs before the new arguments are stored, so the old statements are closed even if the new
      // arguments later fail validation.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex1) {
      throw ex1;
    } catch (SQLException ex) {
      // Throw with numeric code to indicate sql exception
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }
  
  // ******************************************************************************************************************************
  // getResults routine
  // ******************************************************************************************************************************
  
  /** Return exact query result set.*/
  
  public Vector getResults() {
    return vResultSet;
  }
  
  // ******************************************************************************************************************************
  // closeStatements routine
  // ******************************************************************************************************************************
  
  /** Close prepared statements.*/
  
  public void closeStatements() throws java.sql.SQLException {
    
    // Reset so the message built below only describes failures from this call.
    strError = new String();
    boolean bError = false;
    
    // **************************************************************************************************************************************
    // CENOPE_QRY_DELI_GET_GENERALES_DELI query
    // **************************************************************************************************************************************
    try {
      // The statement is closed before the connection is released, since closing the connection
      // first could leave the statement unusable.
      if (ps0 != null) ps0.close();
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so a broken statement is never closed twice.
    ps0 = null;
    // **************************************************************************************************************************************
    // CENOPE_QRY_DELI_ESTADO_SIG_DELI query
    // **************************************************************************************************************************************
    try {
      // Each statement is closed in its own try, so a failure on ps0 still lets ps1 be closed.
      if (ps1 != null) ps1.close();
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Same as ps0: the field is cleared whatever the close outcome.
    ps1 = null;
    
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, so the statement messages saved just above are put back in
    // front of its own message.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // The connection is released even when a statement failed to close; either failure ends in one
    // SQLException.
    if (bError || !bConnOk) throw new java.sql.SQLException(strError);
  }
  
  // ******************************************************************************************************************************
  // prepare routine
  // ******************************************************************************************************************************
  
  /** Open all connections used by class and prepare selected queries.*/
  
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Checked before any connection is taken, so a wrong number of blocks fails with code 6 and
    // holds no connection.
    if (vArguments.size() != 2) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    
    // Open connection
    if (!this.openConnections()) throw new java.sql.SQLException(strError);
    
    // *****************************************************************************************************************************************
    // CENOPE_QRY_DELI_GET_GENERALES_DELI query
    // *****************************************************************************************************************************************
    String sQueryToken0 = 
        "SELECT " +
        "  C.ID_DELI_DESCARGOS, " +
        "  C.OPTIMIST_LOCK, " +
        "  C.COD_DELI, " +
        "  C.TIPO_INSTALACION, " +
        "  CENBDT_TRASLATE_VIEWID('O2G', 'DES', C.TIPO_INSTALACION, 'LAN_i18N') AS DES_TIPO_INSTALACION, " +
        "  C.ID_NODO_INSTAL, " +
        "  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = C.ID_NODO_INSTAL) AS DES_NODO_INSTAL, " +
        "  C.ID_NODO_GRUPO, " +
        "  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = C.ID_NODO_GRUPO) AS DES_NODO_GRUPO, " +
        "  C.COD_ESTADO, " +
        "  CENBDT_TRASLATE_VIEWID('O2I', 'DES', C.COD_ESTADO, 'LAN_i18N') AS DES_ESTADO, " +
        "  C.FEC_HOR_INI_REAL_TS, " +
        "  C.FEC_HOR_FIN_REAL_TS, " +
        "  C.TIPO_DELI, " +
        "  CENBDT_TRASLATE_VIEWID('O2C', 'DES', C.TIPO_DELI, 'LAN_i18N') AS DES_TIPO_DELI, " +
        "  C.POSICION, " +
        "  C.ID_SOLICITANTE, " +
        "  C.COD_REPOSICION, " +
        "  C.FEC_HOR_INI_REPOS_TS, " +
        "  C.FEC_HOR_FIN_REPOS_TS, " +
        "  C.NUM_MIN_REP_EMERG, " +
        "  C.FEC_HOR_SOLICITUD_TS, " +
        "  C.FEC_HOR_INI_PREV_TS, " +
        "  C.FEC_HOR_FIN_PREV_TS, " +
        "  C.TRABAJO_REALIZAR, " +
        "  C.OBSERVACIONES, " +
        "  C.COD_MOTIVO, " +
        "  C.COD_ORIGEN, " +
        "  C.AGENTE, " +
        "  C.GENERACION_COND, " +
        "  C.CONSIGNA_POT, " +
        "  TO_CHAR(C.FEC_HOR_INI_REAL_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_INI_REF, " +
        "  TO_CHAR(C.FEC_HOR_FIN_REAL_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_FIN_REF, " +
        "  TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(C.FEC_HOR_FIN_REAL_TS, ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI :SS' ) as FECHA_FIN_LOCAL, " +
        "  TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE (C.FEC_HOR_INI_REAL_TS, ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI :SS' ) as FECHA_INI_LOCAL, " +
        "  TO_CHAR(C.FEC_HOR_INI_REPOS_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_INI_REPOS_REF, " +
        "  TO_CHAR(C.FEC_HOR_FIN_REPOS_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_FIN_REPOS_REF, " +
        "  TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(C.FEC_HOR_FIN_REPOS_TS, ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI :SS' ) as FECHA_FIN_REPOS_LOCAL, " +
        "  TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE (C.FEC_HOR_INI_REPOS_TS, ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI :SS' ) as FECHA_INI_REPOS_LOCAL, " +
        "  TO_CHAR(C.FEC_HOR_INI_PREV_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_INI_PREVIS_REF, " +
        "  TO_CHAR(C.FEC_HOR_FIN_PREV_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_FIN_PREVIS_REF, " +
        "  TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(C.FEC_HOR_FIN_PREV_TS, ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI :SS' ) as FECHA_FIN_PREVIS_LOCAL, " +
        "  TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE (C.FEC_HOR_INI_PREV_TS, ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI :SS' ) as FECHA_INI_PREVIS_LOCAL, " +
        "  TO_CHAR(C.FEC_HOR_SOLICITUD_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_SOLIC_REF, " +
        "  TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(C.FEC_HOR_SOLICITUD_TS, ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI :SS' ) as FECHA_SOLIC_LOCAL, " +
        "  C.CARGADA_EXCEL, " +
        "  (select VALOR_CARACTERISTICA from CENBDE_V_ELEMENTOS,CENBDE_TIPO_RESTO,CENBDE_VALOR_CARAC_TIPO,(SELECT ID_ELEMENTO   " +
        " FROM CENBDT_ARBOL_VIRTUAL_ELEM AV START WITH ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE CTE   " +
        " WHERE CTE.GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE' ) AND ID_ELEMENTO = (SELECT ID_NODO_INSTAL FROM    CENOPE_DELI_DESCARGOS CD where " +
        "CD.ID_DELI_DESCARGOS = ? ) CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL) ARBOL    " +
        "where ID_SECUENCIAL_ELEMENTOS = ARBOL.ID_ELEMENTO   " +
        "AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   " +
        "AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = CENBDE_TIPO_RESTO.ID_TIPO_RESTO   "  +
        "AND CENBDE_TIPO_RESTO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE CTE   WHERE CTE.GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGIA') " +
        "AND ROWNUM = 1) AS COD_TECNOLOGIA, " +
        "  (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS WHERE " +
        "  ID_SECUENCIAL_ELEMENTOS in ( " +
        "  SELECT ID_ELEMENTO " +
        "   FROM CENBDT_ARBOL_VIRTUAL_ELEM AV " +
        "   START WITH ID_ARBOL = " +
        "   (SELECT VALOR " +
        "   FROM CENBDT_GLOBAL_CTE CTE " +
        "   WHERE CTE.GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE' " +
        "   ) AND ID_ELEMENTO = (SELECT ID_NODO_INSTAL FROM    CENOPE_DELI_DESCARGOS CD where CD.ID_DELI_DESCARGOS = ? ) " +
        "   CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL) " +
        "   AND COD_TIPO_ELEMENTO = (select valor from cenbdt_global_cte where global_cte = 'OPE_COD_TIPO_ELEM_TECNOLOGIA')) AS ID_AREA, " +
        "  C.ID_PETICIONARIO, " +
        "  C.ZONA_DESCARGO, " +
        "  C.ZONA_TRABAJO " +
        "  FROM " +
        "  CENOPE_DELI_DESCARGOS C " +
        "  WHERE " +
        "  C.ID_DELI_DESCARGOS =?" ;
    // Replace query element
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    // The browse mode becomes the ResultSet type, so a scrollable mode from the caller is
    // honoured, always read-only.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

    // Default maximum number of rows for all resultsets
    ps0.setMaxRows(0);
    // *****************************************************************************************************************************************
    // CENOPE_QRY_DELI_ESTADO_SIG_DELI query
    // *****************************************************************************************************************************************
    String sQueryToken1 = 
    "SELECT   " +
    "COD_ESTADO   " +
    "FROM   " +
    "CENOPE_DELI_TRAN_EST   " +
    "WHERE COD_ESTADO_PADRE=(SELECT   " +
    "\t \t\t\t\t\tC.COD_ESTADO   " +
    "\t\t\t\t\t\tFROM   " +
    "\t\t\t\t\t\tCENOPE_DELI_DESCARGOS C   " +
    "\t\t\t\t\t\tWHERE   " +
    "\t\t\t\t\t\tC.ID_DELI_DESCARGOS =? )" ;
    // Replace query element
    sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
    // The text has no LAN_i18N token, so replaceLanguage above returns it unchanged before it is
    // prepared.
    ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

    // Default maximum number of rows for all resultsets
    ps1.setMaxRows(0);
  }
  
  // ********************************************************************************************************************************************************************************************
  // replaceLanguage
  // ********************************************************************************************************************************************************************************************
  
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // Without this guard an empty pattern would match at startIdx on every pass, startIdx would
    // never advance and the loop would not end.
    if (aOldPattern.equals("")) return aInput; //a null string shall not be used
    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Matches are found left to right and do not overlap: replacing "aa" in "aaa" with "b" gives
    // "ba".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      //grab a part of aInput which does not include aOldPattern
      result.append(aInput.substring(startIdx, idxOld));
      //add aNewPattern to take place of aOldPattern
      result.append(aNewPattern);
      //reset the startIdx to just after the current match, to see 
      //if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append(aInput.substring(startIdx));
    // For example, "COD_IDIOMA = 'LAN_i18N'" with "ES" becomes "COD_IDIOMA = 'ES'"; input without
    // the pattern comes back unchanged.
    return result.toString();
  }

  // ******************************************************************************************************************************
  // openConnections routine
  // ******************************************************************************************************************************
  
  private boolean openConnections() {
    boolean bOk = true;
    // Cleared so that, on failure, prepare can throw exactly this message.
    strError = new String();
    
    // open dbcenope connection, if necessary
    if (!bSetConnection) {
      try {
        // A connection is taken only when none is held; closeStatements normally releases it just
        // before, so each execute gets one from the pool.
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DELI_GET_GENERALES_DELI");
      } catch (Exception excp) {
        // Any exception from the pool is turned into a false return; prepare then throws the
        // message as an SQLException, which execute wraps with code -1.
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    
    return bOk;
  }
  
  // ******************************************************************************************************************************
  // closeConnections routine
  // ******************************************************************************************************************************
  
  private boolean closeConnections() {
    boolean bOk = true;
    // Reset so the caller sees only this release's message; closeStatements keeps its own messages
    // separately.
    strError = new String();
    
    // close connection dbcenope
    if (!bSetConnection) {
      try {
        // The connection is handed back under the same data model and caller names used when it
        // was taken in openConnections.
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DELI_GET_GENERALES_DELI", conndbcenope);
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeConnection throws, so the next openConnections always asks the pool
      // for a new connection.
      conndbcenope = null;
    }
    
    return bOk;
  }
  
  // ******************************************************************************************************************************
  // executeQuerys routine
  // ******************************************************************************************************************************
  
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      // Filled locally and published to vResultSet only after both queries ran, so a failure on
      // the second query leaves vResultSet as it was.
      Vector vResultSetAux = new Vector(2);
      // ****************************************************************************************************************************************
      // Query CENOPE_QRY_DELI_GET_GENERALES_DELI
      // ****************************************************************************************************************************************
      // UI arguments fetch
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // Only the block size is checked; a non-String element or a non-numeric string fails in the
      // parsing below and ends as code -2.
      if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // ----------------------------------------------------------------------------------------------------
      ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
      // The query has three markers, all bound to the same id: the COD_TECNOLOGIA subquery, the
      // ID_AREA subquery and the main WHERE clause, in that order.
      ps0.setLong(2, (new Double((String) vQueryArgument.get(0))).longValue());
      // The id is parsed as a double and truncated, so "42" and "42.9" both bind 42, and "1e3"
      // binds 1000.
      ps0.setLong(3, (new Double((String) vQueryArgument.get(0))).longValue());
      // Execute query and get resultset
      java.util.Vector vResultSetQuery = new java.util.Vector(2);
      // The name stored with the ResultSet is the same string getResultSet matches on.
      vResultSetQuery.add(0, "CENOPE_QRY_DELI_GET_GENERALES_DELI");
      vResultSetQuery.add(1, ps0.executeQuery());
      // Index 0 holds the general-data query, index 1 the state-transition query; getResultSet
      // relies on this order.
      vResultSetAux.add(0, vResultSetQuery);
      // ****************************************************************************************************************************************
      // Query CENOPE_QRY_DELI_ESTADO_SIG_DELI
      // ****************************************************************************************************************************************
      // UI arguments fetch
      Vector vQueryArgument1 = (Vector) vArguments.get(1);
      // The second block is checked only after the first query has already run; its failure still
      // leaves vResultSet unchanged.
      if (vQueryArgument1.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // ----------------------------------------------------------------------------------------------------
      ps1.setLong(1, (new Double((String) vQueryArgument1.get(0))).longValue());
      // Execute query and get resultset
      java.util.Vector vResultSetQuery1 = new java.util.Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_DELI_ESTADO_SIG_DELI");
      vResultSetQuery1.add(1, ps1.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);
      // Both pairs are published together, replacing the results of any earlier run.
      vResultSet = vResultSetAux;
      
      return true;
    } catch (SQLException sqlex) {
      // Throw with numeric code to indicate sql exception
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    // Repass implementation exception
    } catch (GcqsQuerySystemException ex) {
      // Re-thrown unchanged so the argument-count code 1 is not turned into -2.
      throw ex;
    } catch (Exception ex) {
      // Catches everything else from the code above, such as NumberFormatException from parsing an
      // id or ClassCastException from a wrong element type.
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
  
} // end CENOPE_MET_DELI_GET_GENERALES_DELI
