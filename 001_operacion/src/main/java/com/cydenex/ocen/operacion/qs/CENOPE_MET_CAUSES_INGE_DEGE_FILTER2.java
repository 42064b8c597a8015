/*
 * Runs a variant of the cause query that returns the stored description and meaning untranslated,
 * adds the OPR, CDM, CDM_DEF and GERENCIABLE columns, and drops the CDM filter. Only the type
 * description is still translated with the user's language. The date filter keeps causes whose
 * validity overlaps a from-to window, comparing the stored values without cutting them to the day.
 * Nine string arguments fill ten placeholders. Connection handling and the execute, close and
 * prepare sequence follow the same pattern: every execute first closes the previous statement and
 * pooled connection.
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

public class CENOPE_MET_CAUSES_INGE_DEGE_FILTER2 implements IExecutorMethod {

  private String strError = null;

  private String strMethodName = null;

  private Vector vArguments = null;

  private Vector vResultSet = null;

  private boolean bSetConnection = false;

  private String strLanguageUser = null;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethod;

    // The doubled quotes keep the language code valid inside the SQL literal it is spliced into.
    this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

    this.vArguments = vArgumentValues;
  }


  /**
   * Any pooled connection is released before the supplied one is adopted. After that,
   * bSetConnection stops this class from fetching or freeing connections, and a null argument
   * changes nothing.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }


  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Looks up the one query name; any other name raises NameNotFoundException with code 13, and
   * results exist only after a successful execute.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if(strQueryName.equals("CENOPE_QRY_CAUSES_INGE_DEGE_FILTER2")){
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    } else {
      throw new NameNotFoundException(13, strQueryName);
    }
  }


  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Any ResultSet from a previous run is closed along with its statement before the query is
   * prepared again.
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
   * The statement error is kept aside because closeConnections overwrites strError. The combined
   * text is thrown as an SQLException if either step failed.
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
    // Exactly one argument block is allowed, matching the single query.
    if(vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    if(!openConnections()) throw new SQLException(strError);

    // A 0 in a switch placeholder disables that filter. When enabled, the date clause accepts a
    // cause whose end is on or after the window start and whose start is on or before the window
    // end, or an open-ended cause that started by the window end. For example, a cause running
    // from day 10 to day 20 matches a day 15 to 25 window, and one with no end starting on day 12
    // matches too. A null FLG_ACTIVA counts as 1.
    String sQueryToken0 =
        "SELECT"+
        "    CENOPE_COMUN_CAUSA.ID_CAUSA,"+
        "    CENOPE_COMUN_CAUSA.CODIGO,"+
        "    CENOPE_COMUN_CAUSA.DESCRIPCION AS DESCRIPCION,"+
        "    CENOPE_COMUN_CAUSA.SIGNIFICADO AS SIGNIFICADO,"+
        "    CENOPE_COMUN_CAUSA.FECH_INICIO,"+
        "    CENOPE_COMUN_CAUSA.FECH_FIN,"+
        "    CENOPE_COMUN_CAUSA.ID_SECUENCIAL_ELEMENTOS,"+
        "    CENOPE_COMUN_CAUSA.OPTIMIST_LOCK,"+
        "    CENOPE_COMUN_CAUSA.ID_CAUSA_PADRE,"+
        "    CENOPE_COMUN_CAUSA.FLG_MODIFICABLE,"+
        "    CENOPE_COMUN_CAUSA.OPR,"+
        "    CENOPE_COMUN_CAUSA.CDM,"+
        "    CENOPE_COMUN_CAUSA.DEFAULT_CDM AS CDM_DEF,"+
        "    CENOPE_COMUN_CAUSA.GERENCIABLE,"+
        "    CENOPE_COMUN_CAUSA.FALLO,"+
        "    CENOPE_COMUN_CAUSA.TIPO,"+
        "    (CENBDT_TRASLATE_VIEWID('O8F', 'DES', TIPO, 'LAN_i18N')) AS DES_TIPO_CAUSA,"+
        "    CENOPE_COMUN_CAUSA.FLG_CDM"+
        "   FROM"+
        "    CENOPE_COMUN_CAUSA"+
        "   WHERE"+
        "    ( 0 = ? OR CENOPE_COMUN_CAUSA.ID_SECUENCIAL_ELEMENTOS = ? ) AND"+
        "    ( 0 = ? OR CENOPE_COMUN_CAUSA.ID_CAUSA_PADRE = ? ) AND"+
      "    ( 0 = ? OR (CENOPE_COMUN_CAUSA.FECH_FIN >= ? AND CENOPE_COMUN_CAUSA.FECH_INICIO <= ? ) or (CENOPE_COMUN_CAUSA.FECH_INICIO <= ? AND CENOPE_COMUN_CAUSA.FECH_FIN IS NULL)) AND"+
        "    ( 0 = ? OR NVL(CENOPE_COMUN_CAUSA.FLG_ACTIVA,1) = ? )"+
        "";

    // Only DES_TIPO_CAUSA carries the language placeholder here.
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    // Zero leaves the row count unlimited.
    ps0.setMaxRows(0);
    
  }

  /**
   * An empty pattern returns the input unchanged, because indexOf("") would match without moving
   * startIdx forward. Otherwise matches are replaced left to right without overlap.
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
   * Fetches from the pool only when no connection was supplied and none is held yet. A failure
   * leaves its message in strError and returns false.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection){
      try{
        if(conndbcenope == null)  conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CAUSES_INGE_DEGE_FILTER2");
      } catch(Exception excp){
          strError = strError + "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Supplied connections are left untouched. A pooled connection is nulled even when freeing it
   * throws.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection){
      try{
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_CAUSES_INGE_DEGE_FILTER2", conndbcenope);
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
      // Index 5 is the window start, bound once against FECH_FIN, and index 6 is the window end,
      // bound to both FECH_INICIO markers. Indexes 7 and 8 are the active switch and value.
      if(vQueryArgument.size() != 9) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

        // Each numeric string is parsed as a Double and truncated, so "4.7" binds 4. Unparseable
        // input ends up as code -2.
        ps0.setLong(1,  new Double((String)vQueryArgument.get(0)).longValue());
        ps0.setLong(2,  new Double((String)vQueryArgument.get(1)).longValue());
        ps0.setLong(3,  new Double((String)vQueryArgument.get(2)).longValue());
        ps0.setLong(4,  new Double((String)vQueryArgument.get(3)).longValue());
        ps0.setLong(5,  new Double((String)vQueryArgument.get(4)).longValue());
        ps0.setDate(6, new Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
        ps0.setDate(7, new Date(DateConverse.stringToDate((String)vQueryArgument.get(6)).getTime()));
      ps0.setDate(8, new Date(DateConverse.stringToDate((String)vQueryArgument.get(6)).getTime()));
        ps0.setLong(9,  new Double((String)vQueryArgument.get(7)).longValue());
        ps0.setLong(10,  new Double((String)vQueryArgument.get(8)).longValue());

        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_CAUSES_INGE_DEGE_FILTER2");
        vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Earlier results are replaced only when the query ran without error.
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
