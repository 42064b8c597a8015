/*
 * Looks up des_parametro1 in cenope_comun_parametros for one parameter code given as a String and
 * returns it as pot_net_max_per. Each execute call closes the previous statement and pooled
 * connection, prepare gets a connection and prepares the fixed query, and executeQuerys binds the
 * code and runs it. The result is kept as a single name/ResultSet pair read through getResultSet
 * or getResults. After setConnection, the caller's connection is used and is never returned to the
 * pool by this class.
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

/*
	<com.cydenex.ocen.operacion.qs.CENOPE_MET_OBTAIN_POT_NET_MAX_PERMAN arguments="String">
    ps = conndbcenope--> Connection
    query0 = "select des_parametro1 as pot_net_max_per   from cenope_comun_parametros   where cod_parametro = ?"
	</com.cydenex.ocen.operacion.qs.CENOPE_MET_OBTAIN_POT_NET_MAX_PERMAN>
*/
public class CENOPE_MET_OBTAIN_POT_NET_MAX_PERMAN implements IExecutorMethod{
   private String strError = null;
   private String strMethodName = null;
   /**
    * Holds exactly one block. That block is a Vector whose only element is the parameter code
    * String.
    */
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Becomes true on the first non-null setConnection and stays true. From then on, the pool is
    * neither asked for connections nor given any back.
    */
   private boolean bSetConnection = false;
   private PreparedStatement ps = null;
   private Pool refPool = null;
   private Connection conndbcenope = null;


  public CENOPE_MET_OBTAIN_POT_NET_MAX_PERMAN () {
    refPool = Pool.getInstance();
  }

  public void init(String strMethod, Vector vArgumentValues,long lUserId, String strUserName,long lProfileId, String strLanguage, String strCountry){
      strMethodName = strMethod;
      vArguments = vArgumentValues;
  }
  public void setConnection (Connection conn) {
    if (conn != null) {
      // Frees a pooled connection first, so it is not lost when the field is overwritten.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  public Vector getMaxNumberOfRecords () {
    Vector vMaxNumberOfRecords = new Vector(1);
    // A single 0 for the single query, matching setMaxRows(0), which in JDBC means no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_OBTAIN_POT_NET_MAX_PERMAN")) {
      // Requires an earlier successful execute. Before that, vResultSet is null.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    } else {
      throw new NameNotFoundException(13L, strQueryName);
    }
  }
  public boolean execute () throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the previous statement also closes any ResultSet handed out before, under JDBC
      // rules.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString());
    }
  }
  public boolean execute (String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute (String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString());
    }
  }
  public Vector getResults () {
    return vResultSet;
  }
  /**
   * Closes the statements and releases a pooled connection, even when a statement failed to close.
   */
  public void closeStatements () throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps != null) {
        ps.close();
      }
    } catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    // Kept aside because closeConnections overwrites strError. The statement message comes first
    // in the combined text.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk) {
      return;
    } else {
      throw new SQLException(strError);
    }
  }

	private void prepare (int nBrowseMode) throws SQLException,GcqsQuerySystemException {
    // Only the block count is checked here. The inner argument count is checked in executeQuerys,
    // after the statement is already prepared.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L,
        "Arguments blocks and number queries do not match");
    }
    if (this.openConnections()) {
      ps = conndbcenope.prepareStatement("select des_parametro1 as pot_net_max_per   from cenope_comun_parametros   where cod_parametro = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps.setMaxRows(0);
    } else {
      throw new SQLException(strError);
    }
  }

  private boolean openConnections () {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
			// Fetches from the dbcenope pool only when no connection is held. A pool exception is
			// reported as false with its message in strError.
			if ( conndbcenope == null )
				conndbcenope = refPool.getConnection("dbcenope",  "CENOPE_MET_OBTAIN_POT_NET_MAX_PERMAN");

      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }
private boolean closeConnections () {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
				if ( conndbcenope != null )
					refPool.freeConnection("dbcenope", "CENOPE_MET_OBTAIN_POT_NET_MAX_PERMAN", conndbcenope);

      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Always cleared when the pool is in use, even after a failed free, so stale handles are not
      // reused.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys () throws GcqsQuerySystemException { 
    try {
      Vector vResultSetAux = new Vector(1);
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // Exactly one value is required. Zero or two values fail with code 1 before anything is
        // bound.
        if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(
          1L,"Invalid number of arguments");
        // A non-String value fails the cast with a ClassCastException, which the generic handler
        // reports as code -2.
        ps.setString(1,(String)vQueryArgument.get(0));
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_OBTAIN_POT_NET_MAX_PERMAN");
        vResultSetQuery.add(1, ps.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    } catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch(GcqsQuerySystemException ex) {
    	throw ex;
    } catch(Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
