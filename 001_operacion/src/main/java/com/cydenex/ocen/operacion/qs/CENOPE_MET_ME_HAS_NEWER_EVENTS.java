/*
 * Counts uncorrected events of type 'EGN' for one piece of equipment at or after a given time,
 * leaving out one event id, and exposes the count as a JDBC ResultSet. Each execute first closes
 * the previous statement and, unless setConnection supplied a connection, returns the pooled one.
 * Then prepare checks the argument block, reacquires a connection and builds the statement, and
 * executeQuerys binds three string arguments and runs it. The result is kept in vResultSet as one
 * [query name, ResultSet] pair, read through getResultSet or getResults.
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
import java.util.Vector;

public class CENOPE_MET_ME_HAS_NEWER_EVENTS implements IExecutorMethod{

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set by setConnection and never cleared; after that, openConnections and closeConnections skip
   * the pool and leave the connection to whoever supplied it.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_ME_HAS_NEWER_EVENTS(){
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
  
  /**
   * Frees any pooled connection still held before adopting the caller's connection; a null
   * argument changes nothing.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
        closeConnections();
        conndbcenope = conn;
        bSetConnection = true;
    }
  }  

  /**
   * The single query gets 0, the same value prepare passes to setMaxRows, which JDBC reads as no
   * row limit.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer (0));
    return vMaxNumberOfRecords;
  }

  /**
   * Needs a successful execute first, because vResultSet is null before that; the ResultSet stays
   * readable only until the next execute or closeStatements closes ps0.
   */
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException {
    if(strQueryName.equals("CENOPE_QRY_ME_HAS_NEWER_EVENTS"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
      return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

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
      // closeConnections resets strError, so the statement message is saved here and placed before
      // the pool message when both fail.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk)
          throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // There is one argument block per query and this executor runs one query, so any other count
    // fails with code 6 before a connection is opened.
    if (vArguments.size() != 1) {
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if(!openConnections()) throw new SQLException(strError);
    // executeQuerys binds the placeholders in this order: equipment code, inclusive lower time
    // bound, then the event id to exclude. COUNT without GROUP BY yields exactly one row, with 0
    // when nothing matches.
    ps0=conndbcenope.prepareStatement("SELECT COUNT(APUNTES.ID_RELA_APUNTES) NUMBER_OF_NEWER_EVENTS " +
    "  FROM CENOPE_RELA_APUNTES APUNTES " +
    "  WHERE APUNTES.COD_EQUIPO_AFECTADO = ? AND " +
    "   APUNTES.FEC_HOR_APUNTE >= ? AND " +
    "  \t APUNTES.IND_CORREGIDO = 0 AND " +
    "  \t APUNTES.ID_RELA_APUNTES <> ? AND " +
    "  \t APUNTES.COD_TIPO_APUNTE = 'EGN'", nBrowseMode ,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
      try{
            if(conndbcenope == null)conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ME_HAS_NEWER_EVENTS");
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
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_ME_HAS_NEWER_EVENTS", conndbcenope);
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
      if (vQueryArgument.size() != 3) {
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // Numbers arrive as strings and pass through Double, so "42" and "42.9" both bind 42; a
      // non-numeric string ends as code -2.
      ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
      ps0.setTimestamp(2,new java.sql.Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(1))).getTime()));
      ps0.setLong(3,(new Double((String)vQueryArgument.get(2))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_ME_HAS_NEWER_EVENTS");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Assigned only after executeQuery succeeds, so a failed run leaves the earlier Vector in
      // place, whose ResultSet closeStatements has already closed.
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
