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
    * GCQS method executer class.
*/

public class CENOPE_MET_DEGE_HISTCAM_DETALLE implements IExecutorMethod  {
  /** Used string for internal errors. */
  private String strError =null;

  /** Method to execute. */
  private String strMethodName = null;

  /** Arguments values. */
  private Vector vArguments = null;

  /** Results from the executed query. */
  private Vector vResultSet = null;

  /** Indicates if the connection has been passed. */
  private boolean bSetConnection  = false;

  /** Language of the user. */
  private String strLanguageUser = null;

  /** Query preparedStatement. */
  private PreparedStatement ps0 = null;


  /** Query preparedStatement. */
  private PreparedStatement ps1 = null;


  /** Query preparedStatement. */
  private PreparedStatement ps2 = null;


  /** Pool connection. */
  private Pool refPool = Pool.getInstance();


  /** DB connection. */
  private Connection conndbcenope = null;

  /**
   * Stores the parameter values for the method to be executed.
   *
   * @param strMethod Name of the method to be executed.
   * @param vArgumentValues Arguments blocks (each block stores the parameter values).
   * @param lUserId Internal user id.
   * @param strUserName Internal user name.
   * @param lProfileId Profile id of the group of the user.
   * @param strLanguage User language (XX).
   * @param strCountry User country code  (XX).
   */
  public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ){
    // Initialize used fields.
    strMethodName = strMethod;
    // The language is upper-cased once here and later replaces LAN_i18N in every query. A null
    // language throws NullPointerException.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }


  /**
   * In the case the connection is passed using this method.
   *
   * @param conn The connection to the database.
   */
  public void setConnection( Connection conn ) {
    // A null connection is ignored and the current one is kept. Any pooled connection is freed
    // first. Once a caller's connection is set, bSetConnection stays true and this class never
    // frees or replaces it through the pool.
    if( conn != null ){
      // Close connections.
      closeConnections();
      // Set connection and indique is set.
      conndbcenope = conn;
      bSetConnection = true;
    }
  }


  /**
   * Returns a vector with three blocks indicating, for every query, the number of
   * records. If the value is 0, the maximum number is 'all'.
   *
   * @return A vector with three blocks indicating, for every query, the number of
   * records. If the value is 0, the maximum number is 'all'.
   */
  public Vector getMaxNumberOfRecords() {
     // There is one entry per query, in execution order. Zero means no limit, matching
     // setMaxRows(0) in prepare.
     Vector vMaxNumberOfRecords = new Vector(3);
     vMaxNumberOfRecords.add( 0, new Integer(0) );
     vMaxNumberOfRecords.add( 1, new Integer(0) );
     vMaxNumberOfRecords.add( 2, new Integer(0) );
     return vMaxNumberOfRecords;
  }


  /**
     * Returns the result for a executed query.
     *
     * @param strQueryName Name of the query as it comes defined in the qry file.
     * @return A java.sql.ResultSet with the results of executing the query.
     * @throws NameNotFoundException If no query with such a name was executed.
     */
    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException{
      // CENOPE_QRY_DEGE_HISTCAM_DETALLE
    if( strQueryName.equals("CENOPE_QRY_DEGE_HISTCAM_DETALLE") ){
        // Positions 0, 1 and 2 follow the execution order in executeQuerys. Calling this before a
        // successful execute throws NullPointerException, because vResultSet is null.
        return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
      }// CENOPE_QRY_DEGE_DETALLE_CAMB
    if( strQueryName.equals("CENOPE_QRY_DEGE_DETALLE_CAMB") ){
        return ((ResultSet)((Vector)vResultSet.get(1)).get(1));
      }// CENOPE_QRY_DEGE_HISTCAM_DETALLE_TRAMOS
    if( strQueryName.equals("CENOPE_QRY_DEGE_HISTCAM_DETALLE_TRAMOS") ){
        return ((ResultSet)((Vector)vResultSet.get(2)).get(1));
      }
    // Any name other than the three query names is rejected with code 13.
    throw new NameNotFoundException( 13, strQueryName );
  }


  /**
     * Executes the queries with the stored arguments in forward-only browse mode.
     *
     * @return True if the execution of the query_s was succesful, false otherwise.
      * @throws GcqsQuerySystemException If any error ocurrs while executing the query.
     */
    public boolean execute() throws GcqsQuerySystemException{
      // TYPE_FORWARD_ONLY result sets can only be read once, from first row to last.
      return execute( ResultSet.TYPE_FORWARD_ONLY );
    }


    /**
     * Executes the queries with the stored arguments in the indicated browse mode.
     *
     * @param nBrowseMode Result set type used to prepare the statements.
     * @return True if the execution of the query_s was succesful, false otherwise.
      * @throws GcqsQuerySystemException If any error ocurrs while executing the query.
     */
    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException{
      // This overload uses the arguments stored by init and closes statements beforehand.
      try{
        closeStatements();
        prepare( nBrowseMode );
        return( executeQuerys() );
      }catch( GcqsQuerySystemException qex ){
        throw qex;
      }catch( SQLException sqlex ){
        // SQL errors become code -1. Query system exceptions pass through unchanged.
        throw new GcqsQuerySystemException( -1, sqlex.toString() );
      }
    }

    /* Executes the indicated method in forward-only browse mode. */
    public boolean execute(String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
    {
        return( execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY ) );
    }

    /**
                 * Indicate to thre Executor to execute the indicated method with the indicated parameters.
                 *
                 * @param strMethod Name of the method to be executed.
                 * @param vArgumentsParam Arguments blocks (each block stores the parameter values).
                 * @param nBrowseMode Result set type used to prepare the statements.
                 * @return True if the execution of the query_s was succesful, false otherwise.
                  * @throws GcqsQuerySystemException If any error ocurrs while executing the query.
                 */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
            try
       {
         // Closing the statements also frees a pooled connection, so prepare gets a fresh one.
         // prepare checks the argument count against the vArguments assigned below.
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare( nBrowseMode );
         return( executeQuerys() );
       }catch( GcqsQuerySystemException qex ){
         throw qex;
       }catch( SQLException sqlex ){
         throw new GcqsQuerySystemException( -1, sqlex.toString() );
       }
    }


   /**
     * Returns a vector with the results of the executed query_s.
     *
     * @return A vector with the results ob the executed query_s.
     */
    public Vector getResults() {
      // Null until the first fully successful execution.
      return vResultSet;
    }


  /**
  * Close query statements and connections.
  */
  public void closeStatements() throws SQLException{
    // Each close is tried on its own, and its message is appended here, so one failure does not
    // stop the others from closing.
    strError = new String();
    boolean bError = false;
    // Close query 0.
    try{
      if( ps0 != null )
        ps0.close();
    }catch( SQLException sqlex ){
      strError += "Msg=" +sqlex.getMessage()+", Error code=" +sqlex.getErrorCode()+
                  ", State=" +sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    // The reference is dropped even if close failed, so a failed statement is not closed again.
    ps0 = null;
    // Close query 1.
    try{
      if( ps1 != null )
        ps1.close();
    }catch( SQLException sqlex ){
      strError += "Msg=" +sqlex.getMessage()+", Error code=" +sqlex.getErrorCode()+
                  ", State=" +sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    ps1 = null;
    // Close query 2.
    try{
      if( ps2 != null )
        ps2.close();
    }catch( SQLException sqlex ){
      strError += "Msg=" +sqlex.getMessage()+", Error code=" +sqlex.getErrorCode()+
                  ", State=" +sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    ps2 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( ( bError ) || ( !bConnOk ) )
      throw new SQLException( strError );
  }


  /**
    * Prepares the statements to use for the query execution.
    */
  private void prepare( int nBrowseMode ) throws SQLException,GcqsQuerySystemException {
    // Number of queries to be executed must be same als number of parameters.
    if( vArguments.size() != 3 )
      throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
    // Get connection if it is not passed in the prerequisites call.
    if( !openConnections() )
       throw new SQLException( strError );
    // Query 0.
    String sQueryToken0 = "SELECT A.ID_DEGE_DESCARGO ,    A.FEC_HOR_CAMBIO_TS AS FEC_HOR_CAMBIO ,    B.ID_DEGE_ESTADO ,    A.COD_USU_CAMBIO AS COD_USU_CAMBIO ,    DECODE(E.DESCRIPCION, NULL,    (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), E.DESCRIPCION) AS DESCRIPCION ,    B.COD_NODO_ASOCIADO AS COD_CENTRAL ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO )    ) AS DES_CENTRAL ,    A.FEC_HOR_INI_TS AS FEC_HOR_INI ,    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,    A.FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT ,    A.FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT ,    A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV ,    A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV ,    DECODE ( A.FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS ,    DECODE ( A.FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS ,    A.COD_REPOS ,    CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS , 'LAN_i18N') AS DES_CORT_REPOSICIONES ,    A.NUM_MIN_REP_EMERG ,    A.ID_INGE_REL_MOTIVO_TIPOGR ,    DECODE (G.COD_MOTIVOS,NULL,    (SELECT CODIGO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA=A.ID_CAUSA),   G.COD_MOTIVOS) AS COD_MOTIVOS,    DECODE (G.COD_MOTIVOS,NULL,    (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION , 'LAN_i18N')DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA=A.ID_CAUSA),    CENBDT_TRASLATE_VIEWID('O1I', 'DES', G.COD_MOTIVOS , 'LAN_i18N')) AS DES_CORT_MOTIVOS,    B.IND_MODIFICABLE ,    A.OPTIMIST_LOCK ,    A.DES_TRABAJO_A_REALIZAR ,    G.COD_TIPO_GRUPO ,    C.DES_COMENTARIO ,    A.COD_MOTIVACION ,    A.ORIGEN,    G.ID_INGE_REL_MOTIVO_TIPOGR AS CODIGO_MOTIVO,    A.NOTA_EJERCICIO AS NOTA,    A.FEC_NOTA_TS AS FEC_NOTA ,   A.CONSECUENCIA,   A.DURACION,   A.PREAVISO,   A.CONDICION_ESP,   A.CONDICION_PREV,   A.CONDICION_FIN,   A.AFECTA_COMENT,   A.NEC_GESTIONABLE,   A.NEC_DIURNOS,   A.NEC_LABORABLE,   A.AFECTA_GRUPOS,   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA,   A.COD_NATURALEZA,   A.COD_TIPO_INTERVENCION,   A.COD_CARACTERIZACION,   A.RESPONSABLE,   A.TELEFONO,   A.RELEVANTE,   DECODE (G.COD_MOTIVOS,NULL,    (SELECT CODIGO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA=A.ID_CAUSA),    G.COD_MOTIVOS ) AS COD_CORT_MOTIVOS,   A.NEOMANTE,   A.COD_INTERNO,   A.COD_CLASIFICACION_XM,   CENBDT_TRASLATE_VIEWID('OE5', 'DES_LARGA', A.COD_CLASIFICACION_XM , 'LAN_i18N') AS DES_CLASIFICACION_XM   FROM CENOPE_DEGE_CAMBIOS_DESC A ,    CENOPE_DEGE_DESCARGOS B ,    CENOPE_DEGE_COMENTARIOS C ,    CENBDT_V_USUARIOS E ,    CENOPE_INGE_REL_MOTIVO_TIPOGR G    WHERE A.ID_DEGE_CAMBIOS_DESC = ?    AND A.COD_USU_CAMBIO = E.CODIGO ( + )    AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO    AND A.ID_INGE_REL_MOTIVO_TIPOGR = G.ID_INGE_REL_MOTIVO_TIPOGR ( + )    AND A.ID_DEGE_COMENTARIO = C.ID_DEGE_COMENTARIO";
  
    // The user language is written straight into the SQL text wherever LAN_i18N appears, so it
    // ends up inside the quoted arguments of the translation functions. It is not a bind
    // parameter.
    sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser );
    // Prepare query 0.
    ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    // A maximum of zero rows means every row is returned.
    ps0.setMaxRows( 0 );
    // Query 1.
    String sQueryToken1 = "SELECT   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,            B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE ,            C.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS ,              A.FEC_HOR_INI_TS AS FEC_HOR_INI ,            A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,                   C.COD_NODO_ASOCIADO AS COD_GRUPO ,             ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO ) ) AS DES_GRUPO ,          ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( D.COD_NODO_ASOCIADO ) ) AS COD_FUNCIONAL_GRUPO ,            TRUNC ( B.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE ,            TRUNC ( C.POT_NOMINAL , 2 ) AS POT_NOMINAL ,                    A.OPTIMIST_LOCK AS OPTIMIST_LOCK    FROM   CENOPE_DEGE_CAMBIOS_DESC A ,            CENOPE_DEGE_CAMBIOS_DET B ,            CENOPE_DEGE_DETALLE C ,    CENOPE_DEGE_DESCARGOS D   WHERE   A.ID_DEGE_CAMBIOS_DESC = ?   AND A.ID_DEGE_DESCARGO = ?   AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   AND A.ID_DEGE_DESCARGO = C.ID_DEGE_DESCARGO   AND A.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO   AND C.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE   AND A.FEC_HOR_CAMBIO_TS = B.FEC_HOR_CAMBIO_TS       ORDER BY B.ID_DEGE_CAMBIOS_DET";
  
    // Query 1 has no LAN_i18N token, so this call returns the text unchanged.
    sQueryToken1 = replaceLanguage( sQueryToken1, "LAN_i18N", strLanguageUser );
    // Prepare query 1.
    ps1 = conndbcenope.prepareStatement( sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    ps1.setMaxRows( 0 );
    // Query 2.
    String sQueryToken2 = "SELECT DISTINCT   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE ,   B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU ,   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,   A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO ,    ( SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO , 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO ) AS DES_ESTADO ,   A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD ,   DECODE(C.DESCRIPCION, NULL,    (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), C.DESCRIPCION) AS DESCRIPCION ,   A.COD_NODO_ASOCIADO AS COD_CENTRAL ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL ,   D.FEC_HOR_INI_TS AS FEC_HOR_INI ,   D.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   B.IND_AGRUPACION AS IND_AGRUPACION ,   B.COD_NODO_ASOCIADO AS COD_GRUPO ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO ,    ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS COD_FUNCIONAL_GRUPO ,   TRUNC ( D.POT_DISPONIBLE , 3 ) AS POT_DISPONIBLE ,   TRUNC ( D.POT_NOMINAL , 3 ) AS POT_NOMINAL ,   TRUNC ( D.ENE_INDISPONIBLE, 3 ) AS ENE_INDISPONIBLE,   TRUNC ( D.POT_INDISPONIBLE , 3 ) AS POT_INDISPONIBLE ,   D.NUM_ORDEN AS NUM_ORDEN,   A.IND_MODIFICABLE AS IND_MODIFICABLE ,   A.OPTIMIST_LOCK AS OPTIMIST_LOCK ,   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR ,   A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR,   CENBDT_TRASLATE_VIEWID('M2C', 'DES', D.TIPO_INSPECCION , 'LAN_i18N') AS TIPO_INSPECCION,   D.ACUM,   D.VAPOR   FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_DETALLE B ,   CENBDT_V_USUARIOS C ,   CENOPE_DEGE_TRAMOS_CAMBIOS D,   CENOPE_DEGE_CAMBIOS_DESC E,   CENOPE_DEGE_CAMBIOS_DET F   WHERE   E.ID_DEGE_CAMBIOS_DESC = ?   AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   AND A.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO   AND A.ID_DEGE_DESCARGO = E.ID_DEGE_DESCARGO   AND B.ID_DEGE_DETALLE = D.ID_DEGE_DETALLE   AND B.ID_DEGE_DETALLE = F.ID_DEGE_DETALLE   AND A.COD_USU_SOLICITUD = C.CODIGO ( + )   AND F.FEC_HOR_CAMBIO_TS = E.FEC_HOR_CAMBIO_TS   AND F.FEC_HOR_CAMBIO_TS = D.FEC_HOR_ACT   ORDER BY D.NUM_ORDEN";
  
    sQueryToken2 = replaceLanguage( sQueryToken2, "LAN_i18N", strLanguageUser );
    // Prepare query 2.
    ps2 = conndbcenope.prepareStatement( sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    ps2.setMaxRows( 0 );
  }


  /**
     * Function that substitute in a string one string by another one.
     *
     * @param aInput The input where substitute.
     * @param aOldPattern The string to substitute.
     * @param aNewPattern The new string
     * @return A string where the occurrencies of aOldPattern have been substituted by
     * aNewPattern.
     */
    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern ){
        // An empty pattern must return early: indexOf("") matches at every position, startIdx
        // would never advance, and the loop would not end.
        if( aOldPattern.equals("") )
            return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while( (idxOld=aInput.indexOf( aOldPattern, startIdx)) >=0 ){
            result.append( aInput.substring( startIdx, idxOld ) );
            result.append( aNewPattern);
            // Scanning resumes after the inserted text, so a replacement that contains the pattern
            // is not matched again. For example, "'LAN_i18N'" with "ES" gives "'ES'".
            startIdx = idxOld + aOldPattern.length();
        }
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }


  /**
   * Open the connection to the database.
   *
   * @return True if every connection is OK, false otherwise.
   */
  private boolean openConnections(){
    boolean bOk = true;
    // Cleared so that only this call's error reaches the exception thrown by prepare.
    strError = new String();
    // Open connection if it is not passed in the prerequisites.
    if( !bSetConnection ){
        try{
            if( conndbcenope == null )
              conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_DEGE_HISTCAM_DETALLE" );
          }catch( Exception excp ){
            strError += "Msg="+excp.getMessage()+"\r\n";
            bOk = false;
          }
        }
    return bOk;
  }

  /**
   * Close jdbc connection.
   *
   * @return True if every connection is OK, false otherwise.
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    // Close connection if it was not passed in the prerequisites call.
    if( !bSetConnection ){
        try{
          if( conndbcenope != null )
            refPool.freeConnection( "dbcenope", "CENOPE_MET_DEGE_HISTCAM_DETALLE", conndbcenope );
        }catch( Exception excp ){
          strError += "Msg="+excp.getMessage()+"\r\n";
          bOk = false;
        }
      // The connection is cleared even when freeConnection failed, so the next openConnections
      // asks the pool for a new one.
      conndbcenope = null;
    }
    return bOk;
  }


  /**
   * Binds the arguments and executes the three queries.
   *
   * @return True if every query was executed.
   * @throws GcqsQuerySystemException If the number of arguments of a block is not correct,
   * a database error occurs or any other exception occurs.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException{
    try{
      // Vector with the results.
      Vector vResultSetAux = new Vector(3);
      // Query 0.
        // Get num records (parameters, in order of appearence).
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // Block sizes must match the placeholders in each query: 1, 2 and 1.
        if( ( vQueryArgument ).size() != 1 )
          throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
        // Bind parameters.
        ps0.setLong( 1, (new Double( (String)vQueryArgument.get(0) )).longValue() );
        // Execute query.
        Vector vResultSetQuery = new Vector(2);
        // Each entry holds the query name at index 0 and the ResultSet at index 1. getResultSet
        // reads index 1 by position.
        vResultSetQuery.add( 0, "CENOPE_QRY_DEGE_HISTCAM_DETALLE" );
        vResultSetQuery.add( 1, ps0.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );
      // Query 1.
        // Get num records (parameters, in order of appearence).
        Vector vQueryArgument1 = (Vector)vArguments.get(1);
        if( ( vQueryArgument1 ).size() != 2 )
          throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
        // Bind parameters.
        ps1.setLong( 1, (new Double( (String)vQueryArgument1.get(0) )).longValue() );
        // The value order follows the placeholders: ID_DEGE_CAMBIOS_DESC first, then
        // ID_DEGE_DESCARGO. Each value must be a String. It is parsed as a Double and truncated,
        // so "12.9" binds 12 and "1e3" binds 1000.
        ps1.setLong( 2, (new Double( (String)vQueryArgument1.get(1) )).longValue() );
        // Execute query.
        Vector vResultSetQuery1 = new Vector(2);
        vResultSetQuery1.add( 0, "CENOPE_QRY_DEGE_DETALLE_CAMB" );
        vResultSetQuery1.add( 1, ps1.executeQuery() );
      vResultSetAux.add( 1, vResultSetQuery1 );
      // Query 2.
        // Get num records (parameters, in order of appearence).
        Vector vQueryArgument2 = (Vector)vArguments.get(2);
        // A non-numeric or non-String value fails with NumberFormatException or
        // ClassCastException, which surfaces as code -2.
        if( ( vQueryArgument2 ).size() != 1 )
          throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
        // Bind parameters.
        ps2.setLong( 1, (new Double( (String)vQueryArgument2.get(0) )).longValue() );
        // Execute query.
        Vector vResultSetQuery2 = new Vector(2);
        vResultSetQuery2.add( 0, "CENOPE_QRY_DEGE_HISTCAM_DETALLE_TRAMOS" );
        vResultSetQuery2.add( 1, ps2.executeQuery() );
      vResultSetAux.add( 2, vResultSetQuery2 );
      // Set results.
      vResultSet = vResultSetAux;
      // vResultSet is replaced only after all three queries have run, so a failure leaves the
      // earlier results in place.
      return( true );
    }catch( SQLException sqlex ){
    // SQL errors are code -1. Anything else, such as a bad argument cast, an out-of-range block or
    // a parse failure, is code -2.
    throw new GcqsQuerySystemException( -1, sqlex.toString() );
  }catch( GcqsQuerySystemException qex ){
    throw qex;
  }catch( Exception ex ){
    throw new GcqsQuerySystemException( -2, ex.toString() );
  }
  }
 
}
