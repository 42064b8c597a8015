/*
 * Lists the CENOPE_SECO_ACCION rows tied to one node code and hands back the open ResultSet under
 * the name CENOPE_QRY_SECO_LIST_ACCIONES. A call to execute closes the previous statement and
 * pooled connection, opens a connection, prepares the SELECT, binds the node code from the single
 * argument block and stores the result. The result is a one-entry Vector holding a [query name,
 * ResultSet] pair. The fields strError, ps0 and conndbcenope carry state between these private
 * steps.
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

public class CENOPE_MET_SECO_LIST_ACCIONES implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true when a caller supplies a connection; from then on this object never takes
   * connections from the pool or frees them.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_SECO_LIST_ACCIONES()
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
      // Frees any pool connection held so far, because after the flag is set closeConnections
      // skips the pool.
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
    // Only the one query name is known; the ResultSet is element 1 of the pair stored by
    // executeQuerys, and other names fail with code 13.
    if(strQueryName.equals("CENOPE_QRY_SECO_LIST_ACCIONES"))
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
      // Closing comes before the new name and arguments are stored, so if closing throws, the
      // previous arguments remain.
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

    // closeConnections overwrites strError, so the statement error text is saved here and joined
    // back in front.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    if(vArguments.size() != 1)
      { throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"); }

    if(!openConnections())
    {
      throw new SQLException(strError);
    }

    // Columns are aliased so callers read ID_ACCION, COD_ACCION, DES_ACCION and OPTIMIST_LOCK;
    // rows are ordered by description.
    ps0 = conndbcenope.prepareStatement(
                            "SELECT ID_SECO_ACCION AS ID_ACCION , " +
                            "   COD_ACCION AS COD_ACCION , " +
                            "   DES_ACCION AS DES_ACCION , " +
                            "   OPTIMIST_LOCK AS OPTIMIST_LOCK " +
                            "   FROM CENOPE_SECO_ACCION  " +
                            " WHERE COD_NODO_ASOCIADO = ? " +
                            "   ORDER BY DES_ACCION",
                            nBrowseMode,
                            ResultSet.CONCUR_READ_ONLY);
// Zero means no row limit under JDBC, in line with the single 0 from getMaxNumberOfRecords.
ps0.setMaxRows(0); }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SECO_LIST_ACCIONES");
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
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_LIST_ACCIONES", conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so openConnections will request a new pool connection next
      // time.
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
      // The block must hold exactly one value, the node code; a value that is not a String fails
      // the cast and is reported as code -2.
      if(vQueryArgument.size() != 1)
      {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }
      ps0.setString(1, (String)vQueryArgument.get(0));
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_SECO_LIST_ACCIONES");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Only a successful run replaces vResultSet; after a failure the earlier result stays.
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
