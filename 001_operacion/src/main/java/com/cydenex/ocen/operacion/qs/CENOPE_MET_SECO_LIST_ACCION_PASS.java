/*
 * Lists pending action runs that are due before a given time and hands back the open ResultSet
 * under the name CENOPE_QRY_SECO_LIST_ACCION_PASS. execute closes the previous statement and any
 * pooled connection, then prepares a four-table join. It binds a timestamp parsed from the single
 * argument block, runs the query and stores the result as a one-entry Vector holding a [query
 * name, ResultSet] pair. setConnection lets a caller supply the connection; otherwise one is taken
 * from the "dbcenope" pool and given back on the next close.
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

public class CENOPE_MET_SECO_LIST_ACCION_PASS implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once setConnection has handed over a caller's connection; pool get and free are skipped
   * from then on.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_SECO_LIST_ACCION_PASS()
  {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      // The pooled connection is released before the caller's one takes its place, since
      // closeConnections ignores the pool once the flag is set.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // Returns element 1 of the stored pair; any name other than this query's fails with code 13.
    if(strQueryName.equals("CENOPE_QRY_SECO_LIST_ACCION_PASS"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
      { throw ex; }
    catch(SQLException ex)
      { throw new GcqsQuerySystemException(-1, ex.toString()); }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      // Closing happens before the new arguments are stored, so a failed close leaves the old ones
      // in place.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
      { throw ex; }
    catch(SQLException ex)
      { throw new GcqsQuerySystemException(-1, ex.toString()); }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try { if(ps0 != null) ps0.close(); } catch(SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; if(!bError) bError = true; }

    ps0 = null;

    // closeConnections resets strError, so the statement message is kept here and put back first.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // One argument block is required, matching the single query.
    if(vArguments.size() != 1)
      { throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"); }

    if(!openConnections())
    {
      throw new SQLException(strError);
    }

    // Joins each run in state 'PE' whose FEC_HOR_TMDI_TS is earlier than the bound time to its
    // sequence, which must be in state 'EJ', and through CENOPE_SECO_ACCIONES to the action
    // description, returned as DES_COMENTARIO. Each row also carries the database's SYSDATE as
    // FEC_HOR_ACTUAL_TS. Rows are sorted by node code, then by sequence name.
    ps0 = conndbcenope.prepareStatement(
                            "SELECT B.COD_NODO_ASOCIADO , B.DES_NOMBRE , D.DES_ACCION AS DES_COMENTARIO , A.FEC_HOR_TMDI_TS , " +
                            "  SYSDATE AS FEC_HOR_ACTUAL_TS " +
                            "  FROM CENOPE_SECO_REL_EJEC_ACC A , CENOPE_SECO_SECUENCIAS B , " +
                            "  CENOPE_SECO_ACCIONES C , CENOPE_SECO_ACCION D " +
                            "  WHERE B.COD_ESTADO = 'EJ' AND " +
                            "  B.ID_SECO_SEC_PLAN = A.ID_SECO_SEC_PLAN AND " +
                            "  A.COD_ESTADO = 'PE' AND " +
                            "  A.FEC_HOR_TMDI_TS < ? AND " +
                            "  C.ID_SECO_ACCIONES = A.ID_SECO_ACCIONES AND " +
                            "  D.ID_SECO_ACCION = C.ID_SECO_ACCION " +
                            "  ORDER BY 1 , 2",
                            nBrowseMode,
                            ResultSet.CONCUR_READ_ONLY);
ps0.setMaxRows(0); }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SECO_LIST_ACCION_PASS");
      }
      catch(Exception excp)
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
    strError = new String();
    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_LIST_ACCION_PASS", conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even on failure, so the next open takes a new pool connection.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;
      Vector vResultSetQuery = null;

      vQueryArgument = (Vector)vArguments.get(0);
      if(vQueryArgument.size() != 1)
      {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }
      // The string is parsed by DateConverse.stringLargerToDate, and its millisecond time becomes
      // the Timestamp bound to the single placeholder; any non-SQL exception while binding is
      // reported as code -2.
      ps0.setTimestamp(1, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_SECO_LIST_ACCION_PASS");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // vResultSet changes only when the query succeeds; otherwise the previous result is kept.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
      { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
    catch(GcqsQuerySystemException ex)
      { throw ex; }
    catch(Exception ex)
      { throw new GcqsQuerySystemException(-2, ex.toString()); }
  }

}
