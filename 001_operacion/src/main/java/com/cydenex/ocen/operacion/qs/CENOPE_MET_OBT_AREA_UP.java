/*
 * Looks up the area-type elements on the path from a given element up through its ancestors within
 * one company, returning their ids and names. It uses the same lifecycle as the other executor
 * methods. init or the argument-taking execute supplies one block of three numeric strings, and
 * execute releases the previous statement and pooled connection. prepare checks the block count,
 * borrows a "dbcenope" connection unless one was supplied, and prepares a fixed hierarchical
 * query. executeQuerys validates and binds the three values, runs the query and stores the
 * ResultSet under its name for getResultSet.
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

public class CENOPE_MET_OBT_AREA_UP implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;

  /* Statements */
  private PreparedStatement ps0 = null;
  /* Connection */
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_OBT_AREA_UP() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if(conn != null) {
      // Any held pooled connection is returned first. From then on the pool is bypassed and the
      // caller closes its own connection.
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

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException	{
    // This requires a prior successful execute. The ResultSet is closed by the next execute or
    // closeStatements, because that closes ps0.
    if(strQueryName.equals("CENOPE_QRY_OBT_AREA_UP")) return(((ResultSet)((Vector)vResultSet.get(0)).get(1)));
    else throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return(execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try
    {
      // Cleans up the previous run first, which under JDBC also closes the ResultSet it returned.
      closeStatements();
      prepare(nBrowseMode);
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Runs before the new arguments are stored, so a failed close leaves the old arguments in
      // place.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults() {
    return(vResultSet);
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps0 != null) ps0.close();
    }
    catch(SQLException sqlex)	{
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    // Kept aside because closeConnections resets strError. Statement and connection failures are
    // thrown together as one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk) throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is required, otherwise code 6 is thrown before any connection is
    // taken.
    if(vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    if(!openConnections()) throw new SQLException(strError);
    // START WITH and CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL start at the given
    // element and step to each parent. Under Oracle's rules, the company filter drops rows after
    // the walk rather than cutting the walk short. The UNION adds the company row with the
    // literals 'XXX' and 'YYY' as type and name. The outer filter keeps rows whose type equals the
    // OPE_COD_TIPO_ELEMENTO_AREA constant, or 'ARE' when that value is null, so the company row
    // survives only when the constant is 'XXX'. If that constant subquery returns more than one
    // row, Oracle raises an error, which surfaces as code -1.
    ps0 = conndbcenope.prepareStatement("SELECT ID_SECUENCIAL_ELEMENTOS " +
    				",   NOM_FUNCIONAL as DES_CENTRAL " +
    				"  FROM    ( SELECT DISTINCT ( ID_SECUENCIAL_ELEMENTOS ) " +
    				", COD_TIPO_ELEMENTO " +
    				", NOM_FUNCIONAL " +
    				"  FROM CENBDE_V_ELEMENTOS " +
    				"  WHERE ID_SECUENCIAL_EMPRESA = ? " +
    				"  START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
    				"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
    				"  UNION " +
    				"  SELECT ID_SECUENCIAL_EMPRESA " +
    				", 'XXX' " +
    				", 'YYY' " +
    				"  FROM CENBDE_EMPRESA " +
    				"  WHERE ID_SECUENCIAL_EMPRESA = ? ) " +
    				"  WHERE COD_TIPO_ELEMENTO = " +
    				"decode((select valor from cenbdt_global_cte where global_cte = 'OPE_COD_TIPO_ELEMENTO_AREA'), null, 'ARE', " +
    				"  \t \t\t\t\t\t \t\t\t\t (select valor from cenbdt_global_cte where global_cte = 'OPE_COD_TIPO_ELEMENTO_AREA'))", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Under JDBC, setMaxRows(0) means no row limit.
    ps0.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection) {
      try {
      	// A connection that is still held is reused, and a new one is borrowed only when none is
      	// held.
      	if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_OBT_AREA_UP");
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return(bOk);
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection) {
      try {
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_OBT_AREA_UP", conndbcenope);
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The reference is dropped even after a failed release.
      conndbcenope = null;
    }
    return(bOk);
  }

  private boolean executeQuerys() throws GcqsQuerySystemException	{
    try
    {
      /* Result Set */
      Vector vResultSetAux = new Vector(1);
      /* Argument Vector */
      Vector vQueryArgument;
      /* Query0 Execution */
      vQueryArgument = (Vector)vArguments.get(0);
      /* Number of arguments validation */
      if(vQueryArgument.size() != 3) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      /* Argument Assignment */
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      ps0.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
      ps0.setLong(3, (new Double((String)vQueryArgument.get(2))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_OBT_AREA_UP");
      // The ResultSet is stored as the pair [query name, ResultSet] at index 0 of a one-element
      // vector, where getResultSet reads it.
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      /* Result Feeding */
      this.vResultSet = vResultSetAux;
      return(true);
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      // Failures other than SQL or query-system errors, such as a bad number format or cast,
      // become code -2.
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
