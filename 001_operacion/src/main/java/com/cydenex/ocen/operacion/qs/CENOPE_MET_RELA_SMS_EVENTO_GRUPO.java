/*
 * Looks up a mail group row by its numeric id in the dbcenope database and hands the open result
 * set back to the query framework. Each execute first closes any previous statement and releases a
 * pooled connection. prepare then opens a connection and compiles the SELECT, and executeQuerys
 * binds the single argument and stores the result under the query name that getResultSet accepts.
 * A connection passed to setConnection is used in place of the pool, and this class never fetches
 * or frees it. Because each execute closes the earlier statement, a result set from an earlier run
 * can no longer be read under JDBC rules.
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

public class CENOPE_MET_RELA_SMS_EVENTO_GRUPO implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
    /**
     * True once a caller-supplied connection is installed; from then on openConnections and
     * closeConnections leave the pool and conndbcenope untouched.
     */
    private boolean bSetConnection = false;
//-- Statement reference
	private PreparedStatement 		ps=null;
//	Pool de conexiones
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;


	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
        if (conn!=null) {
            // A connection taken from the pool is returned before the supplied one replaces it; a
            // null argument changes nothing.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException  {
		// Only meaningful after a successful execute: vResultSet holds one entry of [query name,
		// ResultSet], and element 1 of that entry is returned.
		if (strQueryName.equals("CENOPE_QRY_RELA_SMS_EVENTO_GRUPO") )
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L,strQueryName);
	}

	public boolean execute()  throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException  {
		try {
			// Closing first frees the previous statement and pooled connection, so every run takes
			// a connection from the pool again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			// SQL failures from closing or preparing are reported with code -1; framework errors
			// pass through unchanged.
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)  throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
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
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		// Close statement
		try {
			if (ps!=null) ps.close();
		} catch (SQLException sqlex ) {
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps=null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError||(!bConnOk)) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		String sQuery;
		// Exactly one argument block is expected, matching the single query this class runs.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		sQuery = "SELECT ID_CORREO_GRUPO " +
		         "  FROM CENBDT_CORREO_GRUPOS " +
		         "  WHERE ID_CORREO_GRUPO = ?";
		ps = conndbcenope.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Under JDBC a limit of 0 means no cap on the number of rows.
		ps.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
	    	try {
                if (conndbcenope==null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_SMS_EVENTO_GRUPO");
            } catch (Exception excp) {
            	strError += "Msg="+excp.getMessage()+"\r\n";
    			bOk = false;
            }
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
	    	try {
    		    if (conndbcenope!=null) {
    	            refPool.freeConnection("dbcenope","CENOPE_MET_RELA_SMS_EVENTO_GRUPO",conndbcenope);
    	        }
            } catch (Exception excp) {
            	strError += "Msg="+excp.getMessage()+"\r\n";
    			bOk = false;
            }
    		conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// The id arrives as text, is parsed as a Double and then truncated, so "42" and "42.9"
			// both bind 42. A non-numeric string or a non-String value falls to the generic
			// handler as code -2.
			ps.setLong(1,(new Double((String) vQueryArgument.get(0))).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_SMS_EVENTO_GRUPO");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// vResultSet is replaced only once the query has run, and it holds a single [query
			// name, ResultSet] pair.
			vResultSet = vResultSetAux;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
		return true;
	}


}
