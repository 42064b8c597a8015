/*
 * Lists the rows of CENOPE_RELA_ME_VALIDA sorted by ESTADO_ACTUAL and then ESTADO_SIGUIENTE, gated
 * by one numeric argument, and returns them as a JDBC ResultSet. execute closes any previous
 * statement and pooled connection. prepare then checks that exactly one argument block was given,
 * opens a connection unless setConnection supplied one, and prepares the SQL, after which
 * executeQuerys binds the argument and runs it. The result is held in vResultSet as one [query
 * name, ResultSet] pair until the next execute closes the statement.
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

public class CENOPE_MET_ME_VALIDATION_RULES_LIST implements IExecutorMethod{

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true in setConnection and stays true, so the pool helpers then neither acquire nor
   * free the connection.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_ME_VALIDATION_RULES_LIST(){
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
  
  public void setConnection(Connection conn) {
    if (conn != null) {
        closeConnections();
        conndbcenope = conn;
        bSetConnection = true;
    }
  }  

  /**
   * A single 0 for the single query, matching the setMaxRows(0) in prepare, which JDBC treats as
   * unlimited.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer (0));
    return vMaxNumberOfRecords;
  }

  /**
   * vResultSet is null until a successful execute, so this must follow one; any other name gives
   * code 13.
   */
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException {
    if(strQueryName.equals("CENOPE_QRY_ME_VALIDATION_RULES_LIST"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
      return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing comes first so the old ResultSet and pooled connection are released before prepare
   * replaces ps0; SQL errors here become code -1.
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

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * vArgumentsParam is stored before prepare checks it.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
      try {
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

  public Vector getResults() {
      return vResultSet;
  }

  public void closeStatements()
      throws SQLException {
      strError = new String();
      boolean bError = false;
      try {
          if(ps0 != null)
              ps0.close();
      } catch (SQLException sqlex) {
          strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
      }
      ps0 = null;
      // Kept aside because closeConnections resets strError; both parts are joined into the thrown
      // message.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk)
          throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // This executor has one query and therefore accepts exactly one argument block; other counts
    // fail with code 6.
    if (vArguments.size() != 1) {
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if(!openConnections()) throw new SQLException(strError);
    // WHERE 1 = ? turns the argument into a switch: binding 1 returns every row, and any other
    // number, such as 0, returns an empty result.
    ps0=conndbcenope.prepareStatement("SELECT ID_VALIDACION, ESTADO_ACTUAL, ESTADO_SIGUIENTE, INDICATIVO, OPTIMIST_LOCK " +
    "  FROM CENOPE_RELA_ME_VALIDA " +
    "  WHERE 1 = ? " +
    "  ORDER BY ESTADO_ACTUAL ASC, ESTADO_SIGUIENTE ASC", nBrowseMode ,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
      try{
            if(conndbcenope == null)conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ME_VALIDATION_RULES_LIST");
      }catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
      try{
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_ME_VALIDATION_RULES_LIST", conndbcenope);
      }catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;

  }

  @SuppressWarnings("rawtypes")
private boolean executeQuerys() throws GcqsQuerySystemException 
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)vArguments.get(0);
      if (vQueryArgument.size() != 1) {
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // The string passes through Double and is truncated, so "1", "1.0" and "1.9" all bind 1 and
      // list every rule, "2" lists none, and a non-numeric value fails with code -2.
      ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_ME_VALIDATION_RULES_LIST");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Replaced only after the query succeeds; on failure getResults still returns the earlier
      // Vector.
      vResultSet = vResultSetAux;

      return true;
    }catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
