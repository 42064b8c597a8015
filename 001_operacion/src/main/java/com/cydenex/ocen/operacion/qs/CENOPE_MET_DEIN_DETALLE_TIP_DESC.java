/*
 * Runs one parameterized query that reads the CENOPE_DEIN_TIPOS_DESC row for one
 * ID_DEIN_TIPOS_DESC and exposes the open ResultSet under the name
 * CENOPE_QRY_DEIN_DETALLE_TIP_DESC. Each execute call closes the previous statement and releases
 * the pooled connection, prepare checks the argument block and opens a connection, and
 * executeQuerys binds the id and runs the query. A connection passed to setConnection replaces the
 * pool and is never released here. init keeps only the method name and arguments.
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

public class CENOPE_MET_DEIN_DETALLE_TIP_DESC implements IExecutorMethod {

  /**
   * Error text; each of openConnections, closeConnections and closeStatements resets it on entry.
   */
  private String strError                 = null;
  private String strMethodName            = null;
  private Vector vArguments               = null;
  /**
   * One-element Vector holding a [query name, ResultSet] pair, null before the first successful
   * execute.
   */
  private Vector vResultSet               = null;
  /**
   * True after setConnection, making openConnections and closeConnections leave the caller's
   * connection alone.
   */
  private boolean bSetConnection          = false;

  private PreparedStatement ps0           = null;

  private Pool refPool                    = Pool.getInstance();
  private Connection conndbcenope         = null;

  //Constructor de Clase
  public CENOPE_MET_DEIN_DETALLE_TIP_DESC() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if(conn != null){
        // Called while bSetConnection may still be false, so any pooled connection is returned
        // before being replaced.
        closeConnections();
        this.conndbcenope = conn;
        this.bSetConnection = true;
    }
  }
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Works only after a successful execute, since vResultSet is filled there.
    if (strQueryName.equals("CENOPE_QRY_DEIN_DETALLE_TIP_DESC")) {
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * nBrowseMode is used as the ResultSet type; SQL errors are wrapped with code -1.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * Arguments given here replace the ones from init for this and later calls.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }
  public Vector getResults()
  {
    return this.vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    this.strError = new String();
    boolean bError = false;

    try {
      if(ps0 != null)
        ps0.close();      
    }
    catch (SQLException sqlex) {
      this.strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.ps0 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // The single query needs exactly one argument block, else code 6.
    if (this.vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections()) {
        throw new SQLException(this.strError);
    }

    String sQueryToken0 = "SELECT ID_DEIN_TIPOS_DESC, OPTIMIST_LOCK, COD_TIPO_DESC_USU, DES_TIPO_DESCARGO" +
    "    FROM CENOPE_DEIN_TIPOS_DESC" +
    "    WHERE ID_DEIN_TIPOS_DESC = ?";

    ps0 = this.conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit under JDBC, consistent with getMaxNumberOfRecords.
    ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();
    if(bSetConnection)
        return bOk;

    try {
      // A pooled connection is taken only when none is held.
      if(this.conndbcenope == null)
         this.conndbcenope = refPool.getConnection("dbcenope" ,"CENOPE_MET_DEIN_DETALLE_TIP_DESC");
    }
    catch (Exception excp) {
      this.strError += "Msg="+excp.getMessage()+"\r\n";
      bOk = false;
    }
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();
    if(this.bSetConnection)
        return bOk;

    try {
    	if(this.conndbcenope != null)
            refPool.freeConnection("dbcenope","CENOPE_MET_DEIN_DETALLE_TIP_DESC", this.conndbcenope);
    }
    catch (Exception excp) {
      this.strError += "Msg="+excp.getMessage()+"\r\n";
      bOk = false;
    }
    // Cleared even if freeing fails, so the next run requests a fresh connection.
    this.conndbcenope = null;
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)this.vArguments.get(0);
      // The block must carry exactly one value, the id, else code 1.
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // Parsed as a double then truncated, so "7" and "7.5" both bind 7; non-numeric text ends in
      // code -2.
      this.ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_DEIN_DETALLE_TIP_DESC");
      vResultSetQuery.add(1, this.ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      this.vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }

}
