/*
 * Looks up the IND_OBLIGATORIO flag in cenope_rela_config_anom for one installation code and one
 * field code, behind the IExecutorMethod contract. The caller passes one argument block of two
 * strings through init or execute. execute closes the previous run, prepares the statement on a
 * dbcenope connection and runs it. The open ResultSet is then fetched by query name. A pooled
 * connection is held until closeStatements returns it, unless setConnection supplied the
 * connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_RELA_VALIDA_NUEVA_ANOMALIA implements IExecutorMethod {

	private String strError = null;
    
	private String strMethodName = null;
    
	private Vector vArguments = null;
    
	/**
	 * Set only after a successful run. Element 0 pairs the query name with its open ResultSet.
	 */
	private Vector vResultSet = null;
    
	/**
	 * When true, the connection belongs to the caller of setConnection and the pool is bypassed.
	 */
	private boolean bSetConnection = false;
    
	private java.sql.PreparedStatement ps = null;
    
	private Pool refPool = Pool.getInstance();
    
	private java.sql.Connection conndbcenope = null;

	public CENOPE_MET_RELA_VALIDA_NUEVA_ANOMALIA() {
	}


	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null argument is ignored. Otherwise any pooled connection is freed first, then the
	 * caller's connection is used and kept open by this class.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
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

	/**
	 * Any other name gives NameNotFoundException code 13. A run must have succeeded first, since
	 * the ResultSet comes from vResultSet.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_RELA_VALIDA_NUEVA_ANOMALIA")) {
			return (ResultSet) (((Vector) vResultSet.get(0)).get(1));
		} else {
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing the previous statement also closes its ResultSet under JDBC, so earlier results
	 * can't be read after this call. SQL errors are wrapped as code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// Creates the connection and prepared statements
			prepare(nBrowseMode);
			// Executes the queries
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Close the prepared statements
			closeStatements();
			// Executes the queries
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// Create the connections and prepared statements
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public java.util.Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		// Prepared Statements
		try {
			if (this.ps != null) {
				this.ps.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.ps = null;        
		// closeConnections resets strError, so the statement errors are saved and joined in front
		// of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk)) {
				throw new SQLException(strError);
		}
	}

	/**
	 * A block count other than one gives code 6 before a connection is taken.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Validations
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		// Connections
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// Prepared Statements
		this.ps = conndbcenope.prepareStatement("select IND_OBLIGATORIO from cenope_rela_config_anom   where cod_instalacion = ?   AND cod_campo = ?" , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps.setMaxRows(0);
	}

	/**
	 * Takes a pooled connection only when none is held and none was handed in. A pool failure is
	 * recorded in strError and returned as false.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_VALIDA_NUEVA_ANOMALIA");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_VALIDA_NUEVA_ANOMALIA", conndbcenope);
				}
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}
    
	/**
	 * Returns true whenever no exception is thrown. A block not exactly two items long gives code
	 * 1, SQL failures give code -1, and other errors, such as a non-String item, give code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		boolean bOk = true;

		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 2) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			// Both codes are bound as plain strings, installation code first and field code
			// second, matching the two placeholders.
			ps.setString(1, (String) vQueryArgument.get(0));
			ps.setString(2, (String) vQueryArgument.get(1));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_VALIDA_NUEVA_ANOMALIA");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		    
		return bOk;
	}
}
