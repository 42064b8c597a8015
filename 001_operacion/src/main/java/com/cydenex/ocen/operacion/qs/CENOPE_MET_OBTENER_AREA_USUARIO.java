/*
 * Returns the cod_area values linked to one user identifier by joining CENOPE_ARE_SUB_ROL to
 * CENOPE_USU_ARE_SUB_ROL. Each execute call releases the previous statement and pooled connection,
 * prepare gets a connection and prepares the fixed query, and executeQuerys converts the single
 * String argument to a long, binds it and runs the query. The ResultSet is stored under the name
 * CENOPE_QRY_OBTENER_AREA_USUARIO until the next execute. Once setConnection supplies a
 * connection, the pool is no longer used.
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
	<com.cydenex.ocen.operacion.qs.CENOPE_MET_OBTENER_AREA_USUARIO arguments="String">
    ps = conndbcenope--> Connection
    query0 = "select A.cod_area from CENOPE_ARE_SUB_ROL A, CENOPE_USU_ARE_SUB_ROL B where A.ID_ARE_SUB_ROL = B.ID_ARE_SUB_ROL AND B.ID_USU = ?"
	</com.cydenex.ocen.operacion.qs.CENOPE_MET_OBTENER_AREA_USUARIO>
*/
public class CENOPE_MET_OBTENER_AREA_USUARIO implements IExecutorMethod{
    private String strError = null;
    private String strMethodName = null;
    /**
     * One block is expected. Its only element is the user identifier as a numeric String.
     */
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Only ever set to true. When it is true, connection opening and release are left to the
     * caller.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = null;
    private Connection conndbcenope = null;


  public CENOPE_MET_OBTENER_AREA_USUARIO () {
    refPool = Pool.getInstance();
  }

  public void init(String strMethod, Vector vArgumentValues,long lUserId, String strUserName,long lProfileId, String strLanguage, String strCountry){
      strMethodName = strMethod;
      vArguments = vArgumentValues;
  }
  public void setConnection (Connection conn) {
    if (conn != null) {
      // Returns any connection taken from the pool before the caller's replaces it. A null conn
      // changes nothing.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  public Vector getMaxNumberOfRecords () {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_OBTENER_AREA_USUARIO")) {
      // Must follow a successful execute, because vResultSet stays null until executeQuerys sets
      // it.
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
      // Runs first so each call starts with no open statement. Under JDBC this also closes any
      // ResultSet returned earlier.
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
   * ps is cleared even when closing it fails.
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
    // Preserved because closeConnections resets strError. Any thrown SQLException carries both
    // messages.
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
        // Checks only the number of blocks. The value count inside the block is checked in
        // executeQuerys.
        if (vArguments.size() != 1) {
          throw new GcqsQuerySystemException(6L,
            "Arguments blocks and number queries do not match");
        }
        if (this.openConnections()) {
          ps = conndbcenope.prepareStatement("select A.cod_area from CENOPE_ARE_SUB_ROL A, CENOPE_USU_ARE_SUB_ROL B where A.ID_ARE_SUB_ROL = B.ID_ARE_SUB_ROL AND B.ID_USU = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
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
			// A held connection is reused; otherwise one is fetched from the dbcenope pool, and
			// failures return false with the message kept in strError.
			if ( conndbcenope == null )
				conndbcenope = refPool.getConnection("dbcenope",  "CENOPE_MET_OBTENER_AREA_USUARIO");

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
					refPool.freeConnection("dbcenope", "CENOPE_MET_OBTENER_AREA_USUARIO", conndbcenope);

      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared whether or not freeing succeeded, so the next open fetches a fresh pooled
      // connection.
      conndbcenope = null;
    }
    return bOk;
  }

    private boolean executeQuerys () throws GcqsQuerySystemException { 
      try {
        Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // Exactly one value is required; any other count fails with code 1.
            if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(
              1L,"Invalid number of arguments");
            // Parsed as a Double, then truncated toward zero, so "12.7" binds 12 and "-3.9" binds
            // -3. A non-numeric or null value throws, and the generic handler reports it as code
            // -2.
            ps.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
          Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_OBTENER_AREA_USUARIO");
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
