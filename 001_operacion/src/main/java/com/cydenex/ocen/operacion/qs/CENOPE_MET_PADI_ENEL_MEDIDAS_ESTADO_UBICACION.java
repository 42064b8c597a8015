/*
 * Runs one fixed SQL query that joins measures with their measurement attributes and returns, for
 * each row whose date range overlaps a supplied interval, the measure code, both dates converted
 * to zone or node time, the value and the location code. execute closes any previous statement and
 * pooled connection, and prepare then builds and prepares the statement. executeQuerys checks the
 * two date arguments, binds them as timestamps and runs the query. The ResultSet is then read
 * through getResultSet or getResults. Connections come from the pool unless setConnection supplies
 * one, which is then never freed here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_PADI_ENEL_MEDIDAS_ESTADO_UBICACION implements IExecutorMethod
{
  private String                     strError             = null;
  private String                     strMethodName        = null;
  /**
   * Outer vector of argument blocks; exactly one block of two date strings is required.
   */
  private Vector                     vArguments           = null;
  /**
   * Null until executeQuerys succeeds; then a one-element vector whose entry holds the query name
   * and the ResultSet.
   */
  private Vector                     vResultSet           = null;
  /**
   * Once true, the pool is bypassed on open and close, so the caller keeps ownership of the
   * supplied connection.
   */
  private boolean                    bSetConnection       = false;
  private String                     strLanguageUser      = null;
  private PreparedStatement        r01p0_PrepareStatement = null;
  private Pool                       refPool              = Pool.getInstance();
  private Connection               conndbcenope       = null;
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName   = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments      = vArgumentValues;
  }

  public void setConnection (Connection conn) {
    if (conn != null) {
      // Releases any pooled connection while bSetConnection is still false, since afterwards
      // closeConnections would skip it.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  //The Integer number represents the MAX number of Records to be returned
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords  = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0) );
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    //Each querys returns a Vector this vector has two elements
    //the element 0 is the query name
    //the element 1 is the resultset object.
    if      (strQueryName.equals("CENOPE_QRY_PADI_ENEL_MEDIDAS_ESTADO_UBICACION"))
       return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
    else
      throw new NameNotFoundException(13L,strQueryName);
  }

  //Implements the execute method
  public boolean execute() throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
  try {
      // Closing first releases the prior statement and pooled connection before a new one is
      // prepared.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }catch (GcqsQuerySystemException ex) {
      throw ex;
    }catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /* Overloaded execute method */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
  try {
      closeStatements();
      // Arguments are swapped in only after closing succeeds.
      strMethodName   = strMethod;
      vArguments      = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }catch (GcqsQuerySystemException ex) {
      throw ex;
    }catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError      = new String();
    boolean b_error = false;
    try {if (r01p0_PrepareStatement != null) r01p0_PrepareStatement.close(); }catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; b_error = true; }
    r01p0_PrepareStatement = null;
    // closeConnections clears strError, so the statement's error text is kept and put back in
    // front of any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (b_error || !bConnOk)
      throw new SQLException(strError);
  }

  //Preparing querys process
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // This class runs one query, so exactly one argument block is accepted.
    if (vArguments.size() != 1)
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections())
          throw new SQLException(strError);
    /**
     * Processing query.-
     * CENOPE_QRY_PADI_ENEL_MEDIDAS_ESTADO_UBICACION
     * select
     *   MED.COD_MEDIDA,
     *   DECODE(MEDIDAS.ID_ZONA_HORARIA, NULL, (CENBDT_F_SRV_TO_NODE_DATE(FECHA_DESDE,
     *   (SELECT COD_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = MEDIDAS.ID_UBICACION))),
     *   (CENBDT_F_SRV_TO_ZONA_DATE(FECHA_DESDE, MEDIDAS.ID_ZONA_HORARIA))) AS FECHA_DESDE,
     *   DECODE(MEDIDAS.ID_ZONA_HORARIA, NULL, (CENBDT_F_SRV_TO_NODE_DATE(FECHA_HASTA,
     *   (SELECT COD_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = MEDIDAS.ID_UBICACION))),
     *   (CENBDT_F_SRV_TO_ZONA_DATE(FECHA_HASTA, MEDIDAS.ID_ZONA_HORARIA))) AS FECHA_HASTA,
     *   MED.VALOR,
     *   (SELECT COD_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = MEDIDAS.ID_UBICACION) AS COD_UBICACION
     * from
     *   CENBDM_MEDICIONES_ATTR_MED MED, CENBDM_MEDIDAS MEDIDAS
     * where FECHA_HASTA > ?
     * and FECHA_DESDE < ?
     * and MEDIDAS.COD_MEDIDA = MED.COD_MEDIDA
     */
    String sQueryToken0;
    // Unlike the inlined literals used elsewhere, both ? marks here are real JDBC parameters,
    // bound as timestamps in executeQuerys.
    sQueryToken0 = "SELECT   MED.COD_MEDIDA,   DECODE(MEDIDAS.ID_ZONA_HORARIA, NULL, (CENBDT_F_SRV_TO_NODE_DATE(FECHA_DESDE,    (SELECT COD_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = MEDIDAS.ID_UBICACION))),    (CENBDT_F_SRV_TO_ZONA_DATE(FECHA_DESDE, MEDIDAS.ID_ZONA_HORARIA))) AS FECHA_DESDE,    DECODE(MEDIDAS.ID_ZONA_HORARIA, NULL, (CENBDT_F_SRV_TO_NODE_DATE(FECHA_HASTA,    (SELECT COD_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = MEDIDAS.ID_UBICACION))),    (CENBDT_F_SRV_TO_ZONA_DATE(FECHA_HASTA, MEDIDAS.ID_ZONA_HORARIA))) AS FECHA_HASTA,   MED.VALOR,   (SELECT COD_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = MEDIDAS.ID_UBICACION) AS COD_UBICACION   FROM   CENBDM_MEDICIONES_ATTR_MED MED,   CENBDM_MEDIDAS MEDIDAS   WHERE   FECHA_HASTA > ?   AND FECHA_DESDE < ?   AND MEDIDAS.COD_MEDIDA = MED.COD_MEDIDA";
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    // The statement is prepared before the argument count is checked, so a bad count leaves it
    // open until the next closeStatements.
    r01p0_PrepareStatement = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    r01p0_PrepareStatement.setMaxRows(0);
  }

  public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern){
      // An empty pattern would match at every position forever, so the input is returned
      // unchanged.
      if ( aOldPattern.equals("") ) return aInput;
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      // For example "X LAN_i18N Y" with "EN" yields "X EN Y"; every occurrence is replaced.
      while ( (idxOld = aInput.indexOf(aOldPattern, startIdx) ) >= 0 ){
       result.append( aInput.substring( startIdx, idxOld ) );
       result.append( aNewPattern );
       startIdx = idxOld + aOldPattern.length();
      }
      result.append( aInput.substring(startIdx) );
      return result.toString();
  }

  private boolean openConnections()
  {
    boolean b_OpenConnectionsRet = true;
    strError  = new String();
    if (!bSetConnection) {
        try {
            // Takes a pool connection only when none is held.
            if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_ENEL_MEDIDAS_ESTADO_UBICACION");
        }catch (Exception excp) { strError+="Msg=" + excp.getMessage() + "\r\n"; b_OpenConnectionsRet = false; }
    }
    return b_OpenConnectionsRet;
  }

  private boolean closeConnections()
  {
    boolean b_CloseConnectionsRet = true;
    strError  = new String();
    if (!bSetConnection) {
        try {
            if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_ENEL_MEDIDAS_ESTADO_UBICACION", conndbcenope);
        }catch (Exception excp) { strError+="Msg=" + excp.getMessage() + "\r\n"; b_CloseConnectionsRet = false; }
        // Cleared even when freeing fails, so a later open fetches a new connection.
        conndbcenope = null;
    }
    return b_CloseConnectionsRet;
  }
  //Creates the VECTOR record set
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try{
      Vector vResultSetAux = new Vector(1);
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // Two arguments are needed: the interval start and end as strings.
        if (vQueryArgument.size() != 2)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // Each string is parsed by DateConverse into a Date and bound as a Timestamp; a parse or
        // cast failure lands in the generic catch and is reported as code -2.
        r01p0_PrepareStatement.setTimestamp(1, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(0))).getTime()));
        r01p0_PrepareStatement.setTimestamp(2, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(1))).getTime()));
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_PADI_ENEL_MEDIDAS_ESTADO_UBICACION");
        // The ResultSet remains open with the statement until closeStatements runs.
        vResultSetQuery.add(1, r01p0_PrepareStatement.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
        vResultSet=vResultSetAux;        return true;
    }catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString());}
    catch (GcqsQuerySystemException ex) { throw ex;}
    catch (Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString());}
  }
}
