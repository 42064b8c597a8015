/*
 * Looks up the short description for one code in a database view and returns the open ResultSet
 * through the IExecutorMethod contract. Each execute first closes any earlier statement and frees
 * any pooled connection. Then prepare checks the argument blocks, opens a connection and builds
 * the statement, and executeQuerys binds the single code and stores the result. The connection and
 * statement stay open after execute returns, so the caller can read the ResultSet until the next
 * closeStatements call.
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



public class CENOPE_MET_BDT_OBT_POS_MARCHA implements IExecutorMethod {
  /**
   * Reset to empty by closeStatements, openConnections and closeConnections; it collects the
   * messages that become the text of a thrown SQLException.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once a caller supplies a connection, and no code resets it. From then on
   * openConnections and closeConnections leave the pool alone, and the caller owns that
   * connection.
   */
  private boolean bSetConnection = false;
  

  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();  private Connection conndbcenope = null;

  /**
   * Only the method name and arguments are kept; the user, profile and locale values play no part
   * in this query.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
  	    strMethodName = strMethod;
  	    vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored. Any pooled connection held so far is returned first, so it is
   * not lost when the field is overwritten.
   */
  public void setConnection(Connection conn) {
  	    if (conn != null) {
  	      closeConnections();
  	      conndbcenope = conn;
  	      bSetConnection = true;
  	    }
  }

  /**
   * One entry, 0, for the single query this class runs.
   */
  public Vector getMaxNumberOfRecords() {
  	    Vector vMaxNumberOfRecords = new Vector(1);
  	    vMaxNumberOfRecords.add(0, new Integer(0));
  	    return vMaxNumberOfRecords;
  }

  /**
   * Needs a successful execute first, since vResultSet is null until then. The layout is
   * [[queryName, ResultSet]], so index 0 and then 1 reaches the ResultSet; any other name gives
   * error 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
  	    if (strQueryName.equals("CENOPE_QRY_BDT_OBT_POS_MARCHA")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
  	    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
  	   return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
  	    try {
  	      // Closing the previous statement also closes the ResultSet it produced, so results from
  	      // an earlier execute cannot be read after this point.
  	      closeStatements();
  	      prepare(nBrowseMode);
  	      return executeQuerys();
  	    }
  	    catch (GcqsQuerySystemException ex) {
  	      throw ex;
  	    }
  	    catch (SQLException ex) {
  	      throw new GcqsQuerySystemException(-1, ex.toString());
  	    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
  	    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
  	    try {
  	      closeStatements();
  	      strMethodName = strMethod;
  	      vArguments = vArgumentsParam;
  	      prepare(nBrowseMode);
  	      return executeQuerys();
  	    }
  	    catch (GcqsQuerySystemException ex) {
  	      throw ex;
  	    }
  	    catch (SQLException ex) {
  	      throw new GcqsQuerySystemException(-1, ex.toString());
  	    }
  }

  public Vector getResults() {
  	    return vResultSet;
  }

  /**
   * Runs even when nothing is open. The statement is dropped and the connection released before
   * any error is reported, and the error text joins both failures, statement first.
   */
  public void closeStatements() throws SQLException {
  	    strError = new String();
  	    boolean bError = false;
  	    try {
  	      if (ps != null) {
  	        ps.close();
  	      }
  	    }
  	    catch(SQLException sqlex) {
  	      strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
  	      bError = true;
  	    }
  	    ps = null;
  	    // closeConnections resets strError, so the statement message is saved here and put back in
  	    // front afterwards.
  	    String strStmtError = strError;
  	    boolean bConnOk = closeConnections();
  	    strError = strStmtError + strError;
  	    if (bError || !bConnOk) throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
  	    // The outer vector must hold exactly one argument block, one per query. For example,
  	    // [["05"]] passes, while an empty vector or two blocks fail with error 6.
  	    if (vArguments.size() != 1) {
  	      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
  	    }
  	    
  	      if (!openConnections()) throw new SQLException(strError);

          ps = conndbcenope.prepareStatement("SELECT DES_CORT_POS_MARCHA " +
        		        "        FROM CENBDT_V_DEIN_POS_MARCHA " +
        		        "     WHERE COD_POS_MARCHA = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
  	    // In JDBC, 0 means no row limit, so every matching row is returned.
  	    ps.setMaxRows(0);
  }

  private boolean openConnections() {
  	    boolean bOk = true;
  	    strError = new String();
  	    if (!bSetConnection){
  	      try {
  	        // A connection already held is reused instead of asking the pool again.
  	        if (conndbcenope == null) {
  	          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDT_OBT_POS_MARCHA");
  	        }
  	      } catch (Exception excp) {
  	        strError+="Msg=" + excp.getMessage() + "\r\n";
  	        bOk = false;
  	      }
  	    }
  	    return bOk;
  }
  

  private boolean closeConnections() {
  	    boolean bOk = true;
  	    strError = new String();
  	    if (!bSetConnection) {
  	      try {
  	        if (conndbcenope != null) {
  	          refPool.freeConnection("dbcenope", "CENOPE_MET_BDT_OBT_POS_MARCHA", conndbcenope);
  	        }
  	      }
  	      catch (Exception excp) {
  	    	  strError+="Msg="+excp.getMessage()+"\r\n";
  	          bOk = false;
  	      }
  	      // Cleared even when freeing failed, so the next openConnections asks the pool for a new
  	      // one.
  	      conndbcenope = null;
  	    }
  	    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
  	    try {
  	      Vector vResultSetAux = new Vector(1);
  	      Vector vQueryArgument = (Vector)vArguments.get(0);
  	      // The block must hold exactly one value, the code for the single placeholder. A value
  	      // that is not a String fails the cast and comes out as error -2.
  	      if (vQueryArgument.size() != 1) {
  	        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
  	      }

  	      ps.setString(1,(String)vQueryArgument.get(0));

  	    
  	      Vector vResultSetQuery = new Vector(2);
  	      vResultSetQuery.add(0, "CENOPE_QRY_BDT_OBT_POS_MARCHA");
  	      vResultSetQuery.add(1, ps.executeQuery());
  	      vResultSetAux.add(0, vResultSetQuery);

  	      // Assigned only after the query succeeds, so a failed run leaves vResultSet as it was.
  	      vResultSet = vResultSetAux;

  	      return true;
  	    }
  	    catch (SQLException sqlex) {
  	      throw new GcqsQuerySystemException(-1, sqlex.toString());
  	    }
  	    catch (GcqsQuerySystemException ex) {
  	      throw ex;
  	    }
  	    catch (Exception ex) {
  	      throw new GcqsQuerySystemException(-2, ex.toString());
  	    }
  }
}
