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
 * Method CENOPE_MET_INGE_REL_MOTIVO_TIPOGR
 * Default RecordsPerPage: 0
 */
public class CENOPE_MET_INGE_REL_MOTIVO_TIPOGR implements IExecutorMethod{
  
  private String strError = null, strMethodName = null;
  private Vector vArguments = null, vResultSet = null;
  private boolean bSetConnection = false;
  /**
   * Set in init and substituted for the LAN_i18N marker when the query is built.
   */
  private String strLanguageUser = null;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  
  // Constructor vacio
  public CENOPE_MET_INGE_REL_MOTIVO_TIPOGR() {
  }
  
  /**
   * Inicializacion.
   * @param strMethod Nombre del metodo.
   * @param vArgumentValues Valores de los argumentos.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
    String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // init needs a non-null language, because toUpperCase would throw on null.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }
  
  /**
   * Seteo de conexion.
   * @param conn Connection.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      // Any pooled connection still held is returned before the flag is set. From then on the
      // caller owns the connection, and a null argument is ignored.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  };
  
  /**
   * Obtiene hasta cuantos registros puede almacenar la respuesta
   * @return vMaxNumberOfRecords - numero maximo de registros.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  
  /**
   * Trae el ResultSet de la query indicada.
   * @param strQueryName Nombre de la query.
   * @return ResultSet con los datos.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // The query name differs from the class name; callers must pass exactly this string.
    if(strQueryName.equals("CENOPE_QRY_DEGE_INGE_REL_MOTIVO_TIPOGR")) {
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    }
    else{
      throw new NameNotFoundException(13L, strQueryName);
    }
  }
  
  /**
   * Ejecuta el metodo. 
   */
  public boolean execute() throws GcqsQuerySystemException { 
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * Ejecuta el metodo. 
   * @param nBrowseMode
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
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
  
  /**
   * Ejecuta el metodo. 
   *  @param strMethod Nombre del metodo.
   *  @param vArgumentsParam
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * Ejecuta el metodo. 
   * @param strMethod Nombre del metodo.
   * @param vArgumentsParam
   * @param nBrowseMode
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closes the previous statement and, for a pooled connection, returns it; prepare fetches
      // one again.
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
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
  
  /**
   * Trae el resultado de la ejecucion. 
   * @return vResultSet
   */
  public Vector getResults() { return vResultSet; }
  
  /**
   * Cierro statements. 
   * @throws SQLException
   */
  public void closeStatements() throws SQLException {

    strError = new String();
    boolean bError = false;
    try {
      if (ps != null) ps.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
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
   * Prepara la query. 
   * @param nBrowseMode
   * @throws SQLException, GcqsQuerySystemException
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // There must be exactly one argument block. Its size is checked later, in executeQuerys.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,
        "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
    // Each filter has the form "column = ? OR 1 = ?". Binding 1 to the flag parameter makes the
    // condition true for every row, and any other number applies the equality. For example,
    // arguments {"A","1","B","0"} filter only on COD_TIPO_GRUPO = 'B'.
    String sQuery = "SELECT   CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_MOTIVOS AS COD_MOTIVOS , "+
    "  CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_TIPO_GRUPO AS COD_TIPO_GRUPO, "+
    "  CENOPE_INGE_REL_MOTIVO_TIPOGR.ID_INGE_REL_MOTIVO_TIPOGR AS ID_INGE_REL_MOTIVO_TIPOGR, "+
    "  CENOPE_INGE_REL_MOTIVO_TIPOGR.OPTIMIST_LOCK AS OPTIMIST_LOCK, "+
    "  CENBDT_TRASLATE_VIEWID('O1I', 'DES', CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_MOTIVOS , 'LAN_i18N') AS DES_CORT_MOTIVOS , "+
    "  (CENBDT_TRASLATE_VIEWID('I04', 'DES', CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_TIPO_GRUPO, 'LAN_i18N')) AS DES_CORT_TIPO_GRUPO "+
    "  FROM CENOPE_INGE_REL_MOTIVO_TIPOGR "+
    "  WHERE (CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_MOTIVOS = ? OR 1 = ? ) "+
    "  AND (CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_TIPO_GRUPO = ? OR 1 = ? ) "+
    "  ORDER BY DES_CORT_MOTIVOS";
  // el idioma va dentro de un literal SQL: se doblan las comillas simples
  sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser.replace("'", "''"));
  // The cursor type comes from nBrowseMode, which is forward-only when the caller gives none, and
  // the result is read-only.
  ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
  ps.setMaxRows(0);
  }
  
/**
 * Si la cadena aInput contiene una ocurrencia de
 * <i>aOldPattern</i>, substituye todas las ocurrencias por <i>aNewPattern</i>.
 */

public static String replaceLanguage(
    String aInput,
    String aOldPattern,
    String aNewPattern
) {
	// An empty pattern returns the input unchanged. Otherwise indexOf("") would match at startIdx
	// on every pass without advancing it, and the loop would never end.
	if ( aOldPattern.equals("") ) {
	return aInput;
	}

	final StringBuffer result = new StringBuffer();
	//startIdx and idxOld delimit various chunks of aInput; these
	//chunks always end where aOldPattern begins
	int startIdx = 0;
	int idxOld = 0;
		// Matches are replaced left to right without overlap, and inserted text is not searched
		// again. For example, "xLAN_i18Ny" with "ES" gives "xESy".
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
		//grab a part of aInput which does not include aOldPattern
		result.append( aInput.substring(startIdx, idxOld) );
		//add aNewPattern to take place of aOldPattern
		result.append( aNewPattern );
		//reset the startIdx to just after the current match, to see
		//if there are any further matches
		startIdx = idxOld + aOldPattern.length();
	}
	//the final chunk will go to the end of aInput
	result.append( aInput.substring(startIdx) );
	return result.toString();
}
  /**
   * Abre conexiones.
   * @return boolean bOk
   */
  private boolean openConnections() {

    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try {
        if(conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_REL_MOTIVO_TIPOGR");
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }
  
  /**
   * Cierra las conexiones.
   * @return boolean bOk
   */
  private boolean closeConnections() {
    boolean bOk = true;
    
    strError = new String();
    
    if (!bSetConnection) {
      try {
        if(conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_REL_MOTIVO_TIPOGR", conndbcenope);
      }catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Dropped even when returning it failed, so the next open takes a fresh connection from the
      // pool.
      conndbcenope = null;
    }
    return bOk;
  }
  
  /**
   * Ejecuta las querys.
   * @return true si se ejecuta correctamente
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;
      vQueryArgument = (Vector) vArguments.get(0);
      // Four values are expected: motive code, its flag, group type code, its flag. They are
      // checked here, after the statement has already been prepared.
      if(vQueryArgument.size() != 4){
        throw new GcqsQuerySystemException(1L,
          "Invalid number of arguments");
      }
      ps.setString(1, (String)vQueryArgument.get(0));
      // Flags arrive as strings and are parsed through Double and truncated, so "1.0" and "1.9"
      // both bind 1. Non-numeric or null text ends up as code -2.
      ps.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
      ps.setString(3, (String)vQueryArgument.get(2));
      ps.setLong(4, (new Double((String)vQueryArgument.get(3))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_DEGE_INGE_REL_MOTIVO_TIPOGR");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex){
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
