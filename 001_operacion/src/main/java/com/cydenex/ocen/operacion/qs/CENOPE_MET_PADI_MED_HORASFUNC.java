/*
 * Runs one parameterized query that lists the COD_MEDIDA values of CENOPE_PADI_MED_HORASFUNC for a
 * given COD_NODO, in ORDEN_MED order, behind the IExecutorMethod contract. A caller sets the
 * method name and argument blocks through init or the three-argument execute. Each execute then
 * closes the previous statement, prepares the SQL on a connection, and binds the single argument
 * before running it. The result is kept in vResultSet as a pair of query name and open ResultSet,
 * and is read back through getResults or through getResultSet by name. The connection comes from
 * the shared Pool unless setConnection supplied one, and this class never frees a supplied
 * connection.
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

public class CENOPE_MET_PADI_MED_HORASFUNC implements IExecutorMethod {

  /**
   * Error text shared by the helpers; closeStatements, openConnections and closeConnections each
   * reset it before appending, so it holds only the messages of the latest step.
   */
  private String strError;
  private String strMethodName;
  private Vector vArguments;
  private Vector vResultSet;
  /**
   * Set once setConnection adopts a caller's connection; from then on openConnections and
   * closeConnections leave conndbcenope untouched, so the caller owns it.
   */
  private boolean bSetConnection;
  private PreparedStatement ps0;
  private Pool refPool;
  private Connection conndbcenope;

  public CENOPE_MET_PADI_MED_HORASFUNC() {
    strError = null;
    strMethodName = null;
    vArguments = null;
    vResultSet = null;
    bSetConnection = false;
    ps0 = null;
    refPool = Pool.getInstance();
    conndbcenope = null;
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null argument is ignored. Any pooled connection still held is returned first, so it is not
    // lost when the field is overwritten.
    if(conn != null)
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Zero matches the setMaxRows(0) applied in prepare, which JDBC reads as no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
  {
    // Valid only after a successful execute, because vResultSet is filled only there; any other
    // name raises NameNotFoundException.
    if(strQueryName.equals("CENOPE_QRY_PADI_MED_HORASFUNC"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
      throws GcqsQuerySystemException
  {
    // This is the same default the two-argument
    // execute passes.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
      throws GcqsQuerySystemException
  {
    try
    {
      // Closing the old statement also closes the ResultSet it produced, so results from an
      // earlier run cannot be read after this call.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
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
      // Statements are closed before the method name and arguments are replaced, so if closing
      // fails the old values stay in place.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;  }

  public void closeStatements()
      throws SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {
      if(ps0 != null)
        ps0.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(!bError && bConnOk)
      return;
    else
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)
      throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is accepted, matching the single statement this method prepares.
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if(!openConnections())
      throw new SQLException(strError);
    ps0 = conndbcenope.prepareStatement("SELECT COD_MEDIDA " +
        "  FROM CENOPE_PADI_MED_HORASFUNC " +
        "  WHERE COD_NODO = ? " +
        "  ORDER BY ORDEN_MED", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                   ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
      try
      {
        if(conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_MED_HORASFUNC");
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_MED_HORASFUNC", conndbcenope);
        }
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys()
      throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;
      vQueryArgument = (Vector)vArguments.get(0);
      if(vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // The argument is a numeric string parsed as a double and truncated; for example "42.9"
      // binds 42. A non-numeric string raises an exception that the last catch rewraps with code
      // -2.
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PADI_MED_HORASFUNC");
      // The ResultSet is stored open and unread, so the caller must consume it before the next
      // execute or closeStatements.
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
