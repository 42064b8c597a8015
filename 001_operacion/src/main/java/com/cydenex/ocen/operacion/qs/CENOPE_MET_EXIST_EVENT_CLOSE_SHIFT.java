/*
 * Counts rows of CENOPE_RELA_APUNTES for one installation within a time window, limited to the
 * event type held in the global constant table, and returns the count as a one-row ResultSet. init
 * stores the argument blocks and the upper-cased language. execute closes any earlier statement
 * and pooled connection, borrows a connection unless one was injected, prepares the SQL and binds
 * the three arguments. The result is kept as a name and ResultSet pair in vResultSet, which
 * getResultSet and getResults read. Failures reach the caller as GcqsQuerySystemException: -1 for
 * SQL errors, -2 for other unexpected exceptions, and 6 or 1 for argument problems.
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

public class CENOPE_MET_EXIST_EVENT_CLOSE_SHIFT implements IExecutorMethod{

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private String strLanguageUser = null; 
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId,
            String strUserName, long lProfileId, String strLanguage,
            String strCountry) {
        strMethodName = strMethod;
        // toUpperCase needs a non-null strLanguage; a null one throws NullPointerException here,
        // before any query runs.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

  /**
   * Any connection taken from the pool earlier is returned first, while bSetConnection is still
   * false; null arguments are ignored.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * One entry of 0, matching setMaxRows(0), which JDBC treats as no row limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_EXIST_EVENT_CLOSE_SHIFT"))
      return (ResultSet) ( (Vector) vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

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
    // strStmtError keeps the close-statement message, because closeConnections starts strError
    // over.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,
      GcqsQuerySystemException {
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6,
                                         "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
        // Counts CENOPE_RELA_APUNTES rows linked by ID_RELA_EV_ACT to a CENOPE_RELA_EV_ACT row
        // whose type equals the value stored under OPE_COD_TIPO_EV_ACT_CIERRE_TURNO and whose
        // installation is parameter 1. FEC_HOR_APUNTE must lie between parameters 2 and 3, both
        // ends included. COUNT(*) gives exactly one row, 0 when nothing matches. The null test on
        // BORRADO keeps rows with no value there, which <> 1 alone would drop because a comparison
        // with null is unknown.
        String sQuery = 
        	"SELECT COUNT(*) AS EXISTE_EVENTO " + 
			"   FROM CENOPE_RELA_EV_ACT CONF, " + 
			"   CENOPE_RELA_APUNTES APU " + 
			"   WHERE CONF.COD_TIPO_EV_ACT = (SELECT VALOR " + 
			"   FROM CENBDT_GLOBAL_CTE " + 
			"   WHERE GLOBAL_CTE = 'OPE_COD_TIPO_EV_ACT_CIERRE_TURNO')" + 
			"   AND CONF.COD_INSTALACION = ? " + 
			"   AND APU.ID_RELA_EV_ACT = CONF.ID_RELA_EV_ACT " + 
			"   AND APU.FEC_HOR_APUNTE BETWEEN ? AND ? " +
			"AND (APU.BORRADO <> 1 OR APU.BORRADO is null)";
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps.setMaxRows(0);
  }

    /**
     * Copies the text before each match, appends aNewPattern, and resumes after the match, so
     * replaceLanguage("aXbX", "X", "ES") builds "a", "ES", "b", "ES" plus an empty tail, giving
     * "aESbES". An empty pattern returns the input unchanged, which also stops indexOf from
     * matching at the same index forever.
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
                                               "CENOPE_MET_EXIST_EVENT_CLOSE_SHIFT");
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
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope",
                                 "CENOPE_MET_EXIST_EVENT_CLOSE_SHIFT",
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

                // Placeholder order: installation code, start of window, end of window.
                if (vQueryArgument.size() != 3 )
                  throw new GcqsQuerySystemException(1,
                      "Invalid number of arguments");

        ps.setLong(1, new Double( (String) vQueryArgument.get(0)).longValue());
        // The returned Date's milliseconds become a Timestamp; any exception from the conversion
        // other than SQLException or GcqsQuerySystemException is reported by the last catch as
        // code -2.
        ps.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate ((String) vQueryArgument.get(1)).getTime()));
        ps.setTimestamp(3, new Timestamp(DateConverse.stringLargerToDate ((String) vQueryArgument.get(2)).getTime()));
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_EXIST_EVENT_CLOSE_SHIFT");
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
