/*
 * Runs one fixed query over CENOPE_COMUN_CAUSA through the IExecutorMethod contract and returns
 * the open ResultSet as a single named block. The caller supplies arguments through init or the
 * three-argument execute. Each execute then closes the previous statement and pooled connection,
 * takes a connection and prepares the SQL with the user's language spliced in. It then binds nine
 * string arguments to eleven placeholders and stores the result. The connection comes from the
 * pool under "dbcenope" unless setConnection supplied one, and a supplied connection is never
 * acquired or released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_CAUSES_INGE_DEGE_FILTER implements IExecutorMethod {

  private String strError = null;

  private String strMethodName = null;

  private Vector vArguments = null;

  private Vector vResultSet = null;

  private boolean bSetConnection = false;

  private String strLanguageUser = null;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  /**
   * The language is upper-cased and has single quotes doubled because replaceLanguage splices it
   * into the SQL as literal text rather than binding it as a parameter.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethod;

    this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

    this.vArguments = vArgumentValues;
  }


  /**
   * A null connection is ignored. Otherwise any pooled connection still held is returned first,
   * while bSetConnection is still false, and from then on openConnections and closeConnections
   * leave the connection alone.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }


  /**
   * Always a single entry of 0, matching the setMaxRows(0) in prepare, where zero means no row
   * limit.
   */
  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Only this one query name is recognised. The ResultSet sits at index 1 of the first block built
   * by executeQuerys, so a successful execute must have run first.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if(strQueryName.equals("CENOPE_QRY_CAUSES_INGE_DEGE_FILTER")){
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    } else {
      throw new NameNotFoundException(13, strQueryName);
    }
  }


  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first also closes any ResultSet from an earlier call, because JDBC closes a result set
   * with its statement. SQLExceptions from these steps are rewrapped with code -1.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try{
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();

    } catch(GcqsQuerySystemException ex){
      throw ex;
    } catch(SQLException ex){
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }


  public boolean execute(String strMethod, Vector vArgumentsParam)
                   throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


  /**
   * The method name and argument blocks are stored before preparing, so a later call to the
   * no-argument execute reuses them.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try{
      closeStatements();

      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();

    } catch(GcqsQuerySystemException ex){
      throw ex;
    } catch(SQLException ex){
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults(){
    return vResultSet;
  }

  /**
   * closeConnections resets strError, so the statement error is saved first and prepended to it.
   * An SQLException carrying both messages is thrown if either the statement close or the
   * connection release failed.
   */
  public void closeStatements() throws SQLException {
    boolean bError;
    strError = new String();
    bError = false;

    try{
      if(ps0 != null){
        ps0.close();
      }
    } catch (SQLException sqlex){
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || (!bConnOk)) {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is accepted because the class runs a single query.
    if(vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    if(!openConnections()) throw new SQLException(strError);

    // Each filter pairs a switch placeholder with its value: a switch of 0 makes the clause true,
    // and the final FLG_CDM clause uses -1 instead. The date clause cuts both sides to the day and
    // replaces a missing start or end with a far-past or far-future sentinel, so a cause with no
    // end date matches every date from its start onward. A null FLG_ACTIVA counts as 1.
    // DESCRIPCION_CAUSA_TIPO appends the translated literal and type name only when TIPO is
    // neither null nor -1.
    String sQueryToken0 =
        "SELECT"+
        "    CENOPE_COMUN_CAUSA.ID_CAUSA,"+
        "    CENOPE_COMUN_CAUSA.CODIGO,"+
        "    CENBDT_TRASLATE_TEXT(CENOPE_COMUN_CAUSA.DESCRIPCION , 'LAN_i18N')DESCRIPCION,"+
        "    CENBDT_TRASLATE_TEXT(CENOPE_COMUN_CAUSA.SIGNIFICADO, 'LAN_i18N') AS SIGNIFICADO,"+
        "    CENOPE_COMUN_CAUSA.FECH_INICIO,"+
        "    CENOPE_COMUN_CAUSA.FECH_FIN,"+
        "    CENOPE_COMUN_CAUSA.ID_SECUENCIAL_ELEMENTOS,"+
        "    CENOPE_COMUN_CAUSA.OPTIMIST_LOCK,"+
        "    CENOPE_COMUN_CAUSA.ID_CAUSA_PADRE,"+
        "    CENOPE_COMUN_CAUSA.FLG_MODIFICABLE,"+
        "    CENOPE_COMUN_CAUSA.FALLO,"+
        "    CENOPE_COMUN_CAUSA.TIPO,"+
        "    (CENBDT_TRASLATE_VIEWID('O8F', 'DES', TIPO, 'LAN_i18N')) AS DES_TIPO_CAUSA,"+
        "    (CENBDT_TRASLATE_TEXT(CENOPE_COMUN_CAUSA.DESCRIPCION , 'LAN_i18N') ||"+
        "    DECODE( CENOPE_COMUN_CAUSA.TIPO,NULL, '',-1, '',"+
        "    CENBDT_TRASLATE_TEXT((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_LITERAL_TIPO_CAUSA_DEGE_INGE'), 'LAN_i18N')"+
        "    || (CENBDT_TRASLATE_VIEWID('O8F', 'DES', TIPO, 'LAN_i18N')))) AS DESCRIPCION_CAUSA_TIPO,"+
        "    CENOPE_COMUN_CAUSA.FLG_CDM"+
        "   FROM"+
        "    CENOPE_COMUN_CAUSA"+
        "   WHERE"+
        "    ( 0 = ? OR CENOPE_COMUN_CAUSA.ID_SECUENCIAL_ELEMENTOS = ? ) AND"+
        "    ( 0 = ? OR CENOPE_COMUN_CAUSA.ID_CAUSA_PADRE = ? ) AND"+
        "    ( 0 = ? OR ( NVL(TO_DATE(TO_CHAR(CENOPE_COMUN_CAUSA.FECH_INICIO,'yyyy-mm-dd'),'yyyy-mm-dd'),TO_DATE('1900/01/01','yyyy-mm-dd')) <= TO_DATE(TO_CHAR(? ,'yyyy-mm-dd'),'yyyy-mm-dd') AND"+
        " NVL(TO_DATE(TO_CHAR(CENOPE_COMUN_CAUSA.FECH_FIN,'yyyy-mm-dd'),'yyyy-mm-dd'), TO_DATE('9999-12-31','yyyy-mm-dd')) >= TO_DATE(TO_CHAR(? ,'yyyy-mm-dd'),'yyyy-mm-dd') ) ) AND"+
        "    ( 0 = ? OR NVL(CENOPE_COMUN_CAUSA.FLG_ACTIVA,1) = ? )"+
        "    AND (-1 = ? OR"+
        " (CENOPE_COMUN_CAUSA.FLG_CDM = ? ))"+
        "";

    // Every LAN_i18N occurrence becomes the language code inside its existing quotes, so
    // 'LAN_i18N' with language "es" becomes 'ES'.
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    ps0.setMaxRows(0);
    
  }

  /**
   * Replaces each non-overlapping occurrence from left to right; "a X b X" with X replaced by "ES"
   * gives "a ES b ES". An empty pattern returns the input unchanged, because indexOf would match
   * it at every position without advancing startIdx and the loop would never end.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  /**
   * Takes a pool connection only when none was supplied and none is held. A failure is reported
   * through strError and a false return, which prepare turns into an SQLException.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection){
      try{
        if(conndbcenope == null)  conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CAUSES_INGE_DEGE_FILTER");
      } catch(Exception excp){
          strError = strError + "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Does nothing for a supplied connection. A pooled one is released and set to null even when
   * freeing it fails.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection){
      try{
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_CAUSES_INGE_DEGE_FILTER", conndbcenope);
      } catch (Exception excp){
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try{
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)vArguments.get(0);
      // Nine strings fill eleven placeholders. Indexes 0 to 4 are the element switch and id, the
      // parent switch and id, and the date switch. Index 5, the date, goes to both date markers; 6
      // and 7 are the active switch and value; 8 goes to both the CDM switch and its value, so -1
      // disables that filter.
      if(vQueryArgument.size() != 9) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

        // Numbers pass through Double and are truncated, so "3.0" binds 3 and "2.9" binds 2. A
        // non-numeric string throws NumberFormatException, which is reported with code -2.
        ps0.setLong(1,  new Double((String)vQueryArgument.get(0)).longValue());
        ps0.setLong(2,  new Double((String)vQueryArgument.get(1)).longValue());
        ps0.setLong(3,  new Double((String)vQueryArgument.get(2)).longValue());
        ps0.setLong(4,  new Double((String)vQueryArgument.get(3)).longValue());
        ps0.setLong(5,  new Double((String)vQueryArgument.get(4)).longValue());
        ps0.setDate(6, new Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
        ps0.setDate(7, new Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
        ps0.setLong(8,  new Double((String)vQueryArgument.get(6)).longValue());
        ps0.setLong(9,  new Double((String)vQueryArgument.get(7)).longValue());
        ps0.setLong(10,  new Double((String)vQueryArgument.get(8)).longValue());
        ps0.setLong(11,  new Double((String)vQueryArgument.get(8)).longValue());
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_CAUSES_INGE_DEGE_FILTER");
        vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // The field is replaced only after the query succeeds.
      vResultSet = vResultSetAux;

      return true;
    } catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch(GcqsQuerySystemException ex){
      throw ex;
    } catch(Exception ex){
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
  
    
  
}
