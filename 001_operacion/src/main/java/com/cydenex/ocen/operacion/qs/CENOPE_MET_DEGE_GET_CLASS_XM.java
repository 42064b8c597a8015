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
 * Executor for the single query CENOPE_QRY_DEGE_GET_CLASS_XM. It expects exactly one argument
 * block, and that block must hold exactly one value: the element id the hierarchy walk starts
 * from.
 */
public class CENOPE_MET_DEGE_GET_CLASS_XM implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null ;

  /**
   * Set initialization data.
   * @param strMethod String: Name of method to execute.
   * @param vArgumentValues Vector: Vector with values for method blocks (Vector). Each block with
   *    array of values for query arguments. (values in String type)
   * @param lUserId long: user identification.
   * @param strUserName String: user name
   * @param lProfileId long: profile code
   * @param strLanguage String: language code
   * @param strCountry String: country code
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId,
                   String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // A null strLanguage throws NullPointerException here. The upper-cased value is later spliced
    // into the SQL text as the language code.
    strLanguageUser = strLanguage.toUpperCase() ;
    vArguments = vArgumentValues;
  }

  /**
   * Once a non-null connection is supplied, the caller owns it. Any pool connection still held is
   * returned first, and bSetConnection then stops this class from borrowing or freeing pool
   * connections. A null argument is ignored.
   */
  public void setConnection(Connection conn){
    if( conn != null){
      closeConnections() ;
      conndbcenope = conn ;
      bSetConnection = true ;
    }
  }

  /**
   * Get number of Records to produce for each block.
   * @return Vector: vector with number of records for each block
   */
  public Vector getMaxNumberOfRecords() {
    // One entry, because there is one query block.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Get a result set for execute method. Before to execute the method, should know the names of
   * method querys.
   * @param strQueryName String: query name.
   * @throws NameNotFoundException
   * @return ResultSet: result set for query name.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Only valid after a successful execute. Before that, vResultSet is null and the lookup throws
    // NullPointerException.
    if (strQueryName.equals("CENOPE_QRY_DEGE_GET_CLASS_XM")) {
      return (ResultSet) ( ( (Vector) vResultSet.get(0)).get(1));
    }
    throw new NameNotFoundException(13, strQueryName);
  }

  /**
   * Execute method.
   * @throws GcqsQuerySystemException
   * @return boolean: always 'true'
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute method.
   * @param nBrowseMode int: client-server movement mode
   * @throws GcqsQuerySystemException
   * @return boolean: always 'true'
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException( -1, ex.toString());
    }
  }

  /**
   * Execute method.
   * @param strMethod String: Name of method to execute.
   * @param vArgumentsParam Vector: Vector for block values (Vector). Each block with
   *  array of values for query arguments. (values in String type)
   * @throws GcqsQuerySystemException
   * @return boolean: always 'true'
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws
      GcqsQuerySystemException {
    try {
      // Closes the previous statement and returns any pool connection; prepare then borrows again.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException( -1, ex.toString());
    }
  }

  /**
   * Recover result sets produced when done execute method.
   * @return Vector: result sets (format [query][1]).
   */
 public Vector getResults() {
    return vResultSet;
  }

  /**
   * Close all active statements and free any related resources.
   * When you are done to use the methods of the classes, you should remember to call this method.
   * @throws SQLException
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if(ps0 != null){
        ps0.close();
      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
          sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // The statement is dropped even when close fails, so a second call never closes it twice.
    ps0 = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( (bError == false) && (bConnOk == true)) {
      return;
    }
    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one block is required, matching the one query.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6,
                                         "Arguments blocks and number queries do not match");
    }
    if (openConnections() == false) {
      throw new SQLException(strError);
    }
//QUERY 0
    String sQueryToken0   = "select CODIGO"
                          + ", DESCRIPCION"
                          + ", DES_LARGA"
                          + ", NODO"
                          + "   from CENBDT_V_OPE_CLASIFICACION_XM"
                          + " where NODO = ("
                          + "    SELECT id_secuencial_elementos"
                          + "    FROM cenbde_elementos"
                          + "    WHERE cod_tipo_elemento = (SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_COD_TIPO_ELEMENTO_AREA')"
                          + "    START WITH id_secuencial_elementos = ?"
                          + "    CONNECT BY PRIOR cod_funcional_padre = cod_funcional)"
                          + "   AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')"
                          + " ORDER BY TO_NUMBER(CODIGO)";
      // The language goes inside a quoted SQL literal, so single quotes are doubled
      sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
                                     strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
    // The element id is the only bind parameter. The CONNECT BY walk climbs from that element
    // through cod_funcional_padre and keeps the ancestor whose type is the area constant. Because
    // NODO is compared with "=", the walk must yield at most one row, or the query fails.
    ps0 = conndbcenope.
          prepareStatement(sQueryToken0, nBrowseMode,
                            ResultSet.CONCUR_READ_ONLY);
     
    // 0 means no row limit in JDBC.
    ps0.setMaxRows(0);
  }
  
    /**
     * Replaces every non-overlapping occurrence, left to right. For example, ("a X b X", "X",
     * "ES") gives "a ES b ES". An empty pattern returns the input unchanged, since indexOf("")
     * would match without advancing and never end the loop. A null replacement is appended as
     * "null".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        if(aOldPattern.equals("")){
            return aInput;
        }
        
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while((idxOld = aInput.indexOf(aOldPattern, startIdx))>=0){
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        
        result.append(aInput.substring(startIdx));
        
        return result.toString();
    }

  /**
   * Borrows from the pool only when no caller connection was set and none is already held; a held
   * connection is reused.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if( bSetConnection == false){
      try {
        if( conndbcenope == null ){
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_GET_CLASS_XM");
        }
      } catch(Exception excp){
        strError += "Msg=" + excp.getMessage()+"\r\n";
        bOk = false ;
      }
    }
    return bOk ;
  }

  private boolean closeConnections(){
    boolean bOk = true;
    // This reset discards any message collected earlier in the same call chain.
    strError = new String();
    if( bSetConnection == false ){
      try {
        if( conndbcenope != null ){
           refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_GET_CLASS_XM", conndbcenope);
        }
      } catch(Exception excp){
        strError += "Msg=" + excp.getMessage()+"\r\n";
        bOk = false ;
      }
      // The reference is cleared even if freeing fails, so the next open borrows a fresh
      // connection.
      conndbcenope = null ;
    }
    return bOk ;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1,
                                           "Invalid number of arguments");
      }
      // The value is parsed as a double and truncated, so "42" and "42.9" both bind 42. Text that
      // is not numeric ends as error code -2.
      ps0.setLong(1, (new Double( (String) vQueryArgument.get(0))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_DEGE_GET_CLASS_XM");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Results are replaced only after the query runs, in the format [[query name, ResultSet]].
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException( -1, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException( -2, ex.toString());
    }
  }

}
