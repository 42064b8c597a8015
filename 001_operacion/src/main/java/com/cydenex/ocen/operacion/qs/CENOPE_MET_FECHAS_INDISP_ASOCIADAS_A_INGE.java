/*
 * Looks up the CENOPE_INGE_INDISP periods tied to one ID_INGE_INCIDENCIA and returns them as an
 * open ResultSet. execute drops the previous statement and pooled connection, takes a connection
 * unless one was injected through setConnection, prepares the query and binds the single id. The
 * name and ResultSet pair goes into vResultSet for getResultSet or getResults to read. Arguments
 * arrive as strings inside one nested Vector, and errors reach the caller as
 * GcqsQuerySystemException.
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

public class CENOPE_MET_FECHAS_INDISP_ASOCIADAS_A_INGE implements IExecutorMethod{

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Never cleared after being set, so the pool code is bypassed for the rest of the object's life.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null; 
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  
  public void init(String strMethod, Vector vArgumentValues, long lUserId,
                String strUserName, long lProfileId, String strLanguage,
                String strCountry) {
    strMethodName = strMethod;
    // strLanguage must be non-null; its upper-cased form is what replaceLanguage substitutes.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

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
     * Depends on a prior successful execute, since vResultSet starts null; another name fails with
     * code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_FECHAS_INDISP_ASOCIADAS_A_INGE"))
      return (ResultSet) ( (Vector) vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * closeStatements runs first so the statement and pooled connection from the last run are
   * released; its SQLException is turned into code -1 here.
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
    catch (java.sql.SQLException ex) {
      throw new GcqsQuerySystemException ( -1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws
      GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws
      GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (java.sql.SQLException ex) {
      throw new GcqsQuerySystemException ( -1, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    boolean bError = false;
    strError = new String();
    try {
      if (ps != null)
        ps.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
          ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,
      GcqsQuerySystemException {
    // One block per query; this class has one query, so any other count fails with code 6 before a
    // connection is taken.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6,
                                         "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
        // Joins CENOPE_INGE_INDISP to CENOPE_INGE_DETALLE through CENOPE_INGE_TRAMOS and keeps
        // rows for the id in parameter 1 whose IND_OK_OPSIS is 'S'. The correlated subquery takes
        // the latest FEC_HOR_ACT among 'S' rows of the same COD_INDISP across the whole table, so
        // only the newest version of each code survives; two rows tied on that time both appear.
        // Rows whose COD_INGE_ESTADO_IND equals the value stored under OPE_ESTADO_INGE_ANUL are
        // excluded, and that subquery must return one row.
        String sQuery = 
        	"SELECT    A.FEC_HOR_INI_TS AS FEC_HOR_INI_INDISP, " + 
			"   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN_INDISP, " + 
			"   C.ID_INGE_INCIDENCIA, " + 
			"   A.COD_INDISP " + 
			"  FROM " + 
			"   CENOPE_INGE_INDISP A , " + 
			"   CENOPE_INGE_TRAMOS B , " + 
			"   CENOPE_INGE_DETALLE C " + 
			"  WHERE " + 
			"   C.ID_INGE_INCIDENCIA = ? " + 
			"   AND " + 
			"   A.IND_OK_OPSIS = 'S' " + 
			"   AND " + 
			"   A.FEC_HOR_ACT in ( SELECT MAX ( D.FEC_HOR_ACT ) " + 
			"   FROM CENOPE_INGE_INDISP D " + 
			"   WHERE " + 
			"   A.COD_INDISP = D.COD_INDISP " + 
			"   AND D.IND_OK_OPSIS = 'S' ) " + 
			"   AND A.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS " + 
			"   AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE " + 
			"   AND A.COD_INGE_ESTADO_IND <> (select valor from cenbdt_global_cte where global_cte = 'OPE_ESTADO_INGE_ANUL')";
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps.setMaxRows(0);
  }

    /**
     * Copies the text between matches and inserts aNewPattern at each, continuing after the match,
     * so "LAN_i18N_X" with pattern "LAN_i18N" and "ES" becomes "ES_X". Returning early on an empty
     * pattern avoids an endless loop, because indexOf finds an empty string at every position.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        if (aOldPattern.equals("")) {
            return aInput;
        }
        final StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);                
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope",
                                               "CENOPE_MET_FECHAS_INDISP_ASOCIADAS_A_INGE");
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    // Only connections taken from the pool are returned; an injected one is left open.
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope",
                                 "CENOPE_MET_FECHAS_INDISP_ASOCIADAS_A_INGE",
                                 conndbcenope);
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      {
        Vector vQueryArgument = (Vector) vArguments.get(0);

        // The block holds just the ID_INGE_INCIDENCIA value as a string.
        if (vQueryArgument.size() != 1 )
          throw new GcqsQuerySystemException(1,
              "Invalid number of arguments");

        // Parsed via Double then truncated, so "305.0" binds as 305.
        ps.setLong(1, new Double( (String) vQueryArgument.get(0)).longValue());
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_FECHAS_INDISP_ASOCIADAS_A_INGE");
        vResultSetQuery.add(1, ps.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
      }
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
