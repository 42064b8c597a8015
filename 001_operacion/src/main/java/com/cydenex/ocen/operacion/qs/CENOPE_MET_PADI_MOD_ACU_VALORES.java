/*
 * Looks up every enabled accumulated concept of one node in CENOPE_PADI_CONFIG_CPTO_ACU, together
 * with its value row from CENOPE_PADI_VALOR_CPTO_ACU for a given timestamp when such a row exists.
 * Each execute closes the prior statement and pooled connection. prepare then checks for one
 * argument block and builds the read-only statement, and executeQuerys binds three arguments and
 * stores the open ResultSet under the query name. A connection passed to setConnection is reused
 * across runs and never released here. Otherwise a connection is taken from the Pool on each run
 * and returned at the next close.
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

public class CENOPE_MET_PADI_MOD_ACU_VALORES implements IExecutorMethod {

  private String strError;
  private String strMethodName;
  private Vector vArguments;
  private Vector vResultSet;
  private boolean bSetConnection;
  private PreparedStatement ps0;
  private Pool refPool;
  private Connection conndbcenope;

  /**
   * Only the Pool reference is set up here; no connection is taken until prepare runs.
   */
  public CENOPE_MET_PADI_MOD_ACU_VALORES() {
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
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
  {
    // The stored pair is read by position: element 0 of vResultSet is the pair, and element 1 of
    // the pair is the ResultSet.
    if(strQueryName.equals("CENOPE_QRY_PADI_MOD_ACU_VALORES"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
      throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * nBrowseMode goes straight to prepareStatement as the ResultSet type, so it must be one of the
   * ResultSet.TYPE_* constants.
   */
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
    // Cleared first so that messages from an earlier run are not reported again.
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
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if(!openConnections())
      throw new SQLException(strError);
    // Oracle's (+) marks the value table as the optional side of an outer join, so every enabled
    // concept of the node is returned even without a value row. Putting (+) on the LIKE test keeps
    // that filter inside the join instead of discarding such concepts. NVL then fills the missing
    // id, lock and value columns with 0 and the timestamp with the first parameter.
    ps0 = conndbcenope.prepareStatement("SELECT \"CENOPE_PADI_CONFIG_CPTO_ACU\".\"DES_CONCEPTO\" ,    \"CENOPE_PADI_CONFIG_CPTO_ACU\".\"COD_UNIDAD\" ,    \"CENOPE_PADI_CONFIG_CPTO_ACU\".\"ID_PADI_CONFIG_CPTO_ACU\" ,    NVL ( \"CENOPE_PADI_VALOR_CPTO_ACU\".\"ID_PADI_VALOR_CPTO_ACU\" , 0 ) AS \"ID_PADI_VALOR_CPTO_ACU\" ,    NVL ( \"CENOPE_PADI_VALOR_CPTO_ACU\".\"OPTIMIST_LOCK\" , 0 ) AS \"OPTIMIST_LOCK\" ,    NVL ( \"CENOPE_PADI_VALOR_CPTO_ACU\".\"FEC_HOR_VALOR_TS\" , ? ) AS \"FEC_HOR_VALOR_TS\" ,    NVL ( \"CENOPE_PADI_VALOR_CPTO_ACU\".\"NUM_VALOR\" , 0 ) AS \"NUM_VALOR\"    FROM \"CENOPE_PADI_CONFIG_CPTO_ACU\" ,    \"CENOPE_PADI_VALOR_CPTO_ACU\"    WHERE ( \"CENOPE_PADI_VALOR_CPTO_ACU\".\"ID_PADI_CONFIG_CPTO_ACU\" ( + ) = \"CENOPE_PADI_CONFIG_CPTO_ACU\".\"ID_PADI_CONFIG_CPTO_ACU\" ) AND    ( \"CENOPE_PADI_VALOR_CPTO_ACU\".\"FEC_HOR_VALOR_TS\" ( + ) LIKE ? ) AND    ( ( \"CENOPE_PADI_CONFIG_CPTO_ACU\".\"IND_HABILITADO\" = 1 ) AND    ( \"CENOPE_PADI_CONFIG_CPTO_ACU\".\"COD_NODO_ASOCIADO\" = ? ) )   ORDER BY FEC_HOR_ALTA_TS , DES_CONCEPTO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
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
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_MOD_ACU_VALORES");
      }
      catch(Exception excp)
      {
        // A Pool failure is recorded here rather than thrown; prepare turns the false result into
        // an SQLException carrying this text.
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_MOD_ACU_VALORES", conndbcenope);
        }
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing failed, so the same connection is never handed back to the pool
      // twice.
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
      // Block layout: element 0 is the fallback timestamp, element 1 the timestamp matched by
      // LIKE, element 2 the node code. Their order must follow the placeholders in the SQL.
      if(vQueryArgument.size() != 3)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // Both date strings go through DateConverse and become Timestamps. Any non-SQL exception
      // raised while converting is rewrapped with code -2 below.
      ps0.setTimestamp(1, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
      ps0.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
      // The node code is bound as a plain string, with no numeric conversion.
      ps0.setString(3, (String)vQueryArgument.get(2));

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PADI_MOD_ACU_VALORES");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // vResultSet is replaced only after executeQuery has returned, so a failed bind leaves the
      // previous pair in the field.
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
