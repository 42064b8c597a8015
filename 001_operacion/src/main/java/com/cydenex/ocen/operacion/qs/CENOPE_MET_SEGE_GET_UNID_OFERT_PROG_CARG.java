/*
 * Runs one read-only SELECT and returns its open ResultSet under the name
 * CENOPE_QRY_SEGE_GET_UNID_OFERT_PROG_CARG. The query lists distinct offer-unit codes and long
 * names found on the elements of a hierarchy whose starting rows are chosen by a single string
 * argument. Each execute call closes the previous statement and any pooled connection; then
 * prepare opens a connection and prepares the fixed SQL, and executeQuerys checks the argument,
 * binds it and runs the query. A connection set through setConnection replaces the pool for the
 * life of the instance, and the static replaceLanguage helper does literal substring replacement.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_SEGE_GET_UNID_OFERT_PROG_CARG implements isf.domain.gcqs.IExecutorMethod{

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  /**
   * Language code from init, upper-cased, so init needs a non-null language; prepare passes it to
   * replaceLanguage as the replacement for LAN_i18N.
   */
  private String strLanguageUser = null;

  private PreparedStatement ps = null;

  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_SEGE_GET_UNID_OFERT_PROG_CARG() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * Returns any pooled connection through closeConnections before adopting the given one; null is
   * ignored, and afterwards the pool is no longer used.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute has filled vResultSet with the pair [query name,
   * ResultSet]; any other name raises code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_SEGE_GET_UNID_OFERT_PROG_CARG"))
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
 
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * The previous statement, its ResultSet and any pooled connection are released before preparing
   * again. SQLExceptions become code -1, and query-system exceptions keep their codes.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try{
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }catch(GcqsQuerySystemException ex){
      throw ex;
    }catch(java.sql.SQLException ex){
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
      try{
        closeStatements();
        strMethodName = strMethod;
        vArguments = vArgumentsParam;
        prepare(nBrowseMode);
        return executeQuerys();
      }catch(GcqsQuerySystemException ex){
        throw ex;
      }catch(java.sql.SQLException ex){
        throw new GcqsQuerySystemException(-1L, ex.toString());
      }
  }

  public Vector getResults() {
    return vResultSet;
  }
  
  /**
   * closeConnections resets strError, so the statement's message is kept in strStmtError and
   * joined in front of it; the combined text is thrown if either close failed.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try{
      if (ps != null)
        ps.close();
    }catch(SQLException sqlex){
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    
    ps = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }
  
  /**
   * Checks only that there is exactly one argument block; its contents are checked later in
   * executeQuerys, after the statement is prepared.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);

    String sQuery = null;

    // The inline view picks its start rows in one of two mutually exclusive ways from the same
    // bound value: when it equals 1, every element with COD_TIPO_ELEMENTO 'ARE'; otherwise only
    // the element whose id is that value. CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE
    // then adds all descendants. For example, "57" yields element 57 and its subtree, while "1"
    // yields all ARE elements and their subtrees.
    sQuery =  "SELECT UNIQUE CARACTERISTICA.VALOR_CARACTERISTICA AS UNIDAD_OFERTA , UNIDADES_OFERTA.DES_LARG_UOFERTA AS NOMBRE   "
            + "\t FROM CENBDT_REF_COD_PARAM REF_COD_PARAM ,   "
            + "\t\t\tCENBDE_VALOR_CARAC_TIPO CARACTERISTICA ,   "
            + "\t\t\t ( SELECT *   "
            + "\tFROM CENBDE_ELEMENTOS   "
            + "\tSTART WITH ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   "
            + "\t\t \t \t\t\t\t\t\t \t UNION   "
            + "\t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )   "
            + "\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) ELEMENTOS ,   "
            + "\tCENBDT_V_UNIDADES_DE_OFERTA UNIDADES_OFERTA ,   "
            + "\tCENOPE_SEGE_CONFIG_PRO_CARGA   "
            + "WHERE REF_COD_PARAM.COD_CLAVE = 112   "
            + "AND REF_COD_PARAM.CODIGO = CARACTERISTICA.ID_TIPO_RESTO   "
            + "AND CARACTERISTICA.ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO   "
            + "AND CARACTERISTICA.VALOR_CARACTERISTICA = UNIDADES_OFERTA.COD_UOFERTA   "
            + "AND CARACTERISTICA.VALOR_CARACTERISTICA = CENOPE_SEGE_CONFIG_PRO_CARGA.COD_UO";

    // Replace Language
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
	
    ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps.setMaxRows(0);
  }
  
  /**
   * Replaces every non-overlapping occurrence from left to right: ("A_X_B_X", "X", "EN") finds X
   * at 2, then at 6, and yields "A_EN_B_EN". The empty-pattern return is needed because indexOf of
   * "" matches at startIdx every time, so the loop would never advance.
   */
  public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
  
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      // Searching resumes in the input just past the match, so replacement text that contains the
      // pattern is never rescanned.
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    
    return result.toString();
  }

  /**
   * Fetches from the dbcenope pool only when no connection was injected and none is held; a
   * failure becomes false plus a message in strError.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
      try{
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SEGE_GET_UNID_OFERT_PROG_CARG");
      }catch(Exception excp){
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    return bOk;
  }

  /**
   * Frees a pooled connection and nulls the field even if freeConnection throws; an injected
   * connection is left untouched.
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
        try{
          if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_SEGE_GET_UNID_OFERT_PROG_CARG", conndbcenope);
        }catch(Exception excp){
          strError = strError + "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
        conndbcenope = null;
    }
    return bOk;
  }
  
  /**
   * The argument block must hold exactly one element, a String, or a ClassCastException surfaces
   * as code -2. The middle catch rethrows the code-1 error unchanged; without it, the final catch
   * would rewrap that error as code -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException{
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;

      vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // the single argument fills all three placeholders of the query
      ps.setString((1), ((String) vQueryArgument.get(0)));
      ps.setString((2), ((String) vQueryArgument.get(0)));
      ps.setString((3), ((String) vQueryArgument.get(0)));
      
      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_SEGE_GET_UNID_OFERT_PROG_CARG");
      vResultSetQuery.add(1, ps.executeQuery()); 
      vResultSetAux.add(0, vResultSetQuery);
      
      vResultSet = vResultSetAux;
      return true;
    } catch(java.sql.SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString()); 
    } catch(GcqsQuerySystemException ex){
      throw ex; 
    } catch(Exception ex){
      throw new GcqsQuerySystemException(-2L, ex.toString()); 
    }
  }
}
