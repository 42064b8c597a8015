/*
 * Runs one parameterised SQL query on the "dbcenope" connection that lists the signature rows
 * whose ID_PERM_TRABAJO equals one caller-supplied id. Each signature comes with its signing user
 * and the COD_IMPRESION of its configuration. Each execute call closes the previous statement,
 * prepares the query, then binds and runs it. The result is stored as a single [query name,
 * ResultSet] pair that getResultSet returns by name. The connection comes from the Pool on demand
 * unless one is injected through setConnection, which this class then never hands back to the
 * pool.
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

public class CENOPE_MET_PTCC_FIRMAS_PT_DETALLE implements IExecutorMethod 
{

  // Desc: constructor
  // -----------------
  public CENOPE_MET_PTCC_FIRMAS_PT_DETALLE()
  {
  }

  // Desc: initialization
  // --------------------
  public void init(String strMethod, Vector vArgumentValues, 
    long lUserId, String strUserName, long lProfileId, 
    String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // strLanguage must be non-null; the uppercased code replaces LAN_i18N in the query text.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Frees a pooled connection still held while bSetConnection is false, so it is not lost when
      // overwritten; a null conn is ignored.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // A single entry for the single query; its value is 0.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Before a successful execute vResultSet is null, so this throws NullPointerException; any
    // other name raises NameNotFoundException with code 13.
    if(strQueryName.equals("CENOPE_QRY_PTCC_FIRMAS_PT_DETALLE")){
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      // A close or release failure is wrapped with code -1 and stops the call before prepare.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements();
      strMethodName = strMethod;
      // These arguments replace the ones from init and are the ones prepare checks.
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

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    // strError is also reset by closeConnections, which is why its value is saved below.
    strError = "";
    boolean bError = false;

    try 
    {
      if (ps0 != null)
        ps0.close();
    }
    catch (SQLException sqlex) 
    {
      strError +=  "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() 
           + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Set to null even when close threw, so a failed close is not retried.
    ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // Statement messages saved before this call are put back in front of any release message.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    else
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is required, and this is checked before a connection is taken.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, 
        "Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new SQLException(strError);

    // The config table is inner-joined, so signatures without a matching config row are dropped;
    // the user join is outer, and NOMBRE falls back to NOMBRE_EXTERNO when USER_ID is null.
    String sQueryToken0 = "" + 
"SELECT "+ 
"   FIRMAS_PT.ID_FIRMAS, "+ 
"   FIRMAS_PT.ID_FIRMAS_CONFIG, "+ 
"   FIRMAS_PT.ID_FIRMAS_USUARIO, "+ 
"   USUARIO.USER_ID, "+ 
"   DECODE(USUARIO.USER_ID, null, USUARIO.NOMBRE_EXTERNO, "+ 
"   (SELECT NAME FROM GCSS_USER WHERE GCSS_USER.USER_ID = USUARIO.USER_ID)) AS NOMBRE, "+ 
"   FIRMAS_PT.FEC_FIRMA_TS, "+ 
"   FIRMAS_PT.OBSERVACIONES, "+ 

"   FIRMAS_PT.OPTIMIST_LOCK, "+ 
"   FIRMAS_CONFIG.COD_IMPRESION "+ 

"  FROM "+ 
"   CENOPE_PTCC_FIRMAS FIRMAS_PT, "+ 
"   CENOPE_PTCC_FIRMAS_USUARIO USUARIO, "+ 

"   CENOPE_PTCC_FIRMAS_CONFIG FIRMAS_CONFIG "+ 

"  WHERE "+ 

"  USUARIO.ID_FIRMAS_USUARIO(+) = FIRMAS_PT.ID_FIRMAS_USUARIO "+ 

"  AND FIRMAS_CONFIG.ID_FIRMAS_CONFIG = FIRMAS_PT.ID_FIRMAS_CONFIG "+ 

"  AND FIRMAS_PT.ID_PERM_TRABAJO = ?"+ 
"";

    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

    // nBrowseMode sets the JDBC result set type; rows are read-only.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, 
        		nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    // 0 means no row limit under JDBC.
    ps0.setMaxRows(0);

  }

  /**
   * Non-overlapping, left-to-right replacement; an empty pattern returns the input unchanged,
   * since indexOf would otherwise match it endlessly.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    if ( aOldPattern.equals("") )
		return aInput;

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf( aOldPattern, startIdx )) >= 0)
    {
		result.append(aInput.substring( startIdx, idxOld));
		result.append(aNewPattern);
		// Moving past the match keeps inserted text from being rescanned, so replacing "a" with
		// "aa" in "a" gives "aa".
		startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = "";

    if (!bSetConnection)
    {
      try 
      {
        // An injected connection or an already held pooled one is reused.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_FIRMAS_PT_DETALLE");
      } 
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = "";

    if (!bSetConnection)
    {
      try 
      {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_FIRMAS_PT_DETALLE", conndbcenope);
      } 
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeConnection threw, so a failed release is not retried.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try 
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)vArguments.get(0);

      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, 
          "Invalid number of arguments");

      // The id is parsed as a Double and truncated to long, so "7.8" binds 7; a non-numeric or
      // non-String value becomes code -2.
      ps0.setLong(1, 
        (new Double((String)vQueryArgument.get(0))).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_FIRMAS_PT_DETALLE");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Replaced only on success; after a failure the old vector remains, but its result set was
      // closed along with ps0.
      vResultSet = vResultSetAux;

      return true;

    }
    catch (SQLException sqlex) {
      // SQL errors map to -1, our own exceptions pass through, and anything else maps to -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    } 
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Never reset once true, so an injected connection stays in use for the object's lifetime.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance( );
  private Connection conndbcenope = null;

}
