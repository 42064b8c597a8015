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
 *  Type 'select'. Class that implements the 'CENOPE_DOC_ENTITIES_TYPE_DERE' method
 */
public class CENOPE_DOC_ENTITIES_TYPE_DERE_METHOD implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector  vArguments   = null;
  private Vector  vResultSet   = null;
  /**
   * Once set to true by setConnection, this is never reset, so the pool is not used again for this
   * instance.
   */
  private boolean bSetConnection = false;

  /*- i18n Start -*/
  private String strLanguageUser = null;
  /*- i18n End -*/

  private PreparedStatement ps0  = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  /**
   *  Init the method with his arguments.
   *
   *  @param  String    strMethod:     method name
   *  @param  Vector    vArgumentValues:  arguments
   *  @param  long      lUserId:  user identification
   *  @param  String    strUserName:  user name
   *  @param  long      lProfileId:  security profile identification
   *  @param  String    strLanguage:  language code in ISO 639 standard
   *  @param  String    strCountry:  country code in ISO 3166 standard
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId,
      String strUserName, long lProfileId, String strLanguage,
      String strCountry) {

    strMethodName = strMethod;

    /*- i18n Start -*/
    // quotes are doubled because the language code is placed inside an SQL literal
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    /*- i18n End -*/

    vArguments = vArgumentValues;

  }

  /**
   * To set a different connection to the database from the default defined
   * for the external system. 
   * 
   * @param Connection conn:	connection to be used instead of the default for
   * 	execute the method statements. When a new connection is set, the old one
   * 	(if there was any) is closed.
   */
  public void setConnection(Connection conn) {
    
    // A null connection is ignored and the current one is kept. Any pooled connection is handed
    // back first, while bSetConnection is still false. After that the caller owns the connection,
    // and this class never takes or frees it again.
    if(conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Purpose: Obtain the maximun number of records corrsponding to paradigm methods
   */
  public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
  }



  /**
   *  Retrieves the ResultSet related with queryName.
   *
   *  @param String strQueryName: name of the queryName
   *  @return ResultSet result: ResultSet of queryName
   */

   public ResultSet getResultSet(String strQueryName)
       throws NameNotFoundException {

      // If no execute has succeeded, vResultSet is null and this throws NullPointerException. Any
      // other name raises NameNotFoundException.
      if (strQueryName.equals("CENOPE_DOC_ENTITIES_TYPE_DERE_QUERY")){
          return (ResultSet)  ((Vector) vResultSet.get(0)).get(1);
      }

      throw new NameNotFoundException (13, strQueryName);

   }

  /**
   *  Execute all queryNames and obtain their ResultSets
   *  @return boolean: true if execution of queryNames has been ok.
   */
  public boolean execute() throws GcqsQuerySystemException {

    return execute(ResultSet.TYPE_FORWARD_ONLY);

  }

  /**
   *  Execute all queryNames and obtain their ResultSets
   *  @return boolean: true if execution of queryNames has been ok.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

    try {

      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();

    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }

  }

  /**
   *  Execute the method.
   *  @param  String strMethod:  method name
   *  @param  Vector vArgumentsParam:  arguments
   *  @return boolean: true if execution of queryNames has been ok.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException {

    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


  /**
   *  Execute the method.
   *  @param  String strMethod:  method name
   *  @param  Vector vArgumentsParam:  arguments
   *  @return boolean: true if execution of queryNames has been ok.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
      throws GcqsQuerySystemException {

    try {

      // Closes the previous statement and frees a pooled connection before prepare opens one
      // again.
      closeStatements();

      strMethodName = strMethod;

      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();

    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }

  }


  /**
   *  Obtain the executed queries' result sets.
   *  @return Vector:  result sets
   */
  public Vector getResults() {
    return vResultSet;
  }


  /**
   *  Statement closer.
   */
  public void closeStatements() throws SQLException {

    strError = new String();

    boolean bError = false;

    // Cierre del PreparedStatement ps0

    try {
      if (ps0 != null)  {
        ps0.close();
      }
    } catch (SQLException sqlex0) {
      strError += "Msg=" + sqlex0.getMessage() +
          ", Error code=" + sqlex0.getErrorCode() +
          ", State=" + sqlex0.getSQLState() +
          "\r\n";
      bError = true;
    }

    // Cleared even when close failed, so the same statement is never closed twice.
    ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk) {
      return;
    } else {
      throw new SQLException(strError);
    }
  }


  /**
   *  Implementar SQL for RDB environments.
   *
   * @param   nBrowseMode   result set type of the statement
   */
  private void prepare(int nBrowseMode) throws SQLException,
      GcqsQuerySystemException {
    // The single query needs exactly one argument block. This is checked before a pooled
    // connection is taken.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException (6,"Arguments blocks and number queries do not match") ;
    }

    if(!openConnections())
      throw new SQLException(strError);

    // The two ? are bound in executeQuerys, document id first and entity type id second. Each
    // 'LAN_i18N' sits inside an SQL literal and is replaced below with the escaped language code.
    String sQueryToken0 = "SELECT   CENOPE_DERE_DESCARGOS.ID_DERE_DESCARGO AS ID_ENTIDAD " +
",   CENOPE_DERE_DESCARGOS.ID_DERE_DESCARGO AS ID_DERE_DESCARGO " +
",   CENOPE_DERE_DESCARGOS.OPTIMIST_LOCK AS OPTIMIST_LOCK " +
",   CENOPE_DERE_DESCARGOS.COD_DERE_DESCARGOS_USU AS CODIGO " +
",   CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO AS COD_ESTADO " +
",   ( SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO , 'LAN_i18N') DES_ESTADO FROM CENOPE_DERE_ESTADOS_GEN WHERE CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO = CENOPE_DERE_ESTADOS_GEN.ID_DERE_ESTADO ) AS ESTADO " +
",   CENOPE_DERE_DESCARGOS.FEC_HOR_INI AS FECHA_INICIO " +
",   CENOPE_DERE_DESCARGOS.FEC_HOR_FIN AS FECHA_FIN " +
",   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS   " +
"\tWHERE ID_SECUENCIAL_ELEMENTOS = COD_NODO_CENTRAL ) AS CENTRAL " +
",   (CENOPE_DERE_DESCARGOS.TENSION || ' ' ||   " +
"\t(SELECT CENBDT_TRASLATE_TEXT (CENBDT_V_UNIDADES_MAGN.ARV_UNIDAD,'LAN_i18N') FROM CENBDT_V_UNIDADES_MAGN   " +
"\t WHERE CODIGO = CENOPE_DERE_DESCARGOS.COD_UNIDAD) ) AS TENSION   " +
"FROM   CENOPE_DERE_DESCARGOS " +
",   CENBDT_V_DOC_ENTIDADES_DOCUM   " +
"WHERE   CENBDT_V_DOC_ENTIDADES_DOCUM.ID_DOCUM = ?   " +
"AND CENBDT_V_DOC_ENTIDADES_DOCUM.ID_TIPO_ENTIDAD = ?   " +
"AND CENOPE_DERE_DESCARGOS.ID_DERE_DESCARGO = CENBDT_V_DOC_ENTIDADES_DOCUM.ID_ENTIDAD";

    /*- i18n Start -*/
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    /*- i18n End -*/

    ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // In JDBC, zero means no row limit, which matches the single 0 returned by
    // getMaxNumberOfRecords.
    ps0.setMaxRows(0);
  }

  /**
   *  Replaces aOldPattern patterns to aNewPattern new parts to aInput string.
   *
   * @param   aInput: string where replacements are performed
   * @param   aOldPattern: pattern to search
   * @param   aNewPattern: string to substitute
   * @return String: result string with the replacements
   */

  public static String replaceLanguage(String aInput,
      String aOldPattern,
      String aNewPattern) {

    // An empty pattern returns the input unchanged; without this check, indexOf("") would match at
    // startIdx forever and the loop would never end.
    if (aOldPattern.equals(""))
      return aInput;

    StringBuffer result = new StringBuffer();

    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Example: ("x 'LAN_i18N' y 'LAN_i18N'", "LAN_i18N", "ES") gives "x 'ES' y 'ES'". The search
    // resumes in aInput after each match, so text inserted from aNewPattern is never scanned
    // again.
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }

    // Copies the tail after the last match, or the whole input when there was no match.
    result.append(aInput.substring(startIdx));
    return result.toString();

  }

  /**
   * connections opener
   */
  private boolean openConnections() {

    boolean bOk = true;
    strError = new String();

    // When a pooled connection is already held, it is reused and not requested again.
    if(!bSetConnection) {
      try {
        if(conndbcenope==null)
          conndbcenope = refPool.
              getConnection("dbcenope", "CENOPE_DOC_ENTITIES_TYPE_DERE_METHOD");

      } catch (Exception excp) {
        strError += "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * connections closer
   */
  private boolean closeConnections() {

    boolean bOk = true;
    strError = new String();

    if(!bSetConnection) {
      try {
        if(conndbcenope != null)
          refPool.freeConnection("dbcenope",
              "CENOPE_DOC_ENTITIES_TYPE_DERE_METHOD", conndbcenope);
      } catch (Exception excp) {
        strError += "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   *  Execute the select queries.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {

      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;

      vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size() != 2) {
         throw new GcqsQuerySystemException (1, "Invalid number of arguments");
      }
      // Values are parsed as Double and then truncated, so "12.0" and "12.9" both bind 12. A
      // non-numeric or null string, or an element that is not a String, ends up as code -2.
      ps0.setLong(1,new Double((String)  vQueryArgument.get(0)).longValue());
      ps0.setLong(2,new Double((String)  vQueryArgument.get(1)).longValue());

      // Block layout is [query name, ResultSet]; getResultSet reads index 1 of block 0.
      Vector vResultSetQuery = new Vector (2);
      vResultSetQuery.add (0, "CENOPE_DOC_ENTITIES_TYPE_DERE_QUERY");
      vResultSetQuery.add (1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Results are replaced only after the query succeeds, so a failed run leaves the previous
      // ones in place.
      vResultSet = vResultSetAux;

      return true;

    } catch (SQLException sqlex) {
      // SQL errors map to -1, this method's own errors pass through unchanged, and anything else
      // maps to -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

  }

} // End of 'CENOPE_DOC_ENTITIES_TYPE_DERE_METHOD'
