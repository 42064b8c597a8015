/*
 * Counts how many entries of one mail group have a mail address and how many have a phone number.
 * It runs two counting queries over the join of CENBDT_CORREO_GRUPOS_DET and
 * cenbdt_correo_electronico, each returning one DIRS_DEFINED column. Callers pass two argument
 * blocks, each holding one group id, through init or execute. execute closes the last run,
 * prepares both statements on a dbcenope connection and runs them in order. Results are read by
 * query name and stay open until closeStatements, which also returns a pooled connection unless
 * setConnection supplied one.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_RELA_VALIDATE_CORREO_SMS implements IExecutorMethod {

	private String strError = null;
    
	private String strMethodName = null;
    
	private Vector vArguments = null;
    
	/**
	 * After a successful run, index 0 holds the mail query's name and ResultSet, and index 1 holds
	 * the phone query's; getResultSet relies on that order.
	 */
	private Vector vResultSet = null;
    
	/**
	 * When true, the connection came from setConnection, so the pool is never asked for one or
	 * given one back.
	 */
	private boolean bSetConnection = false;
    
	private java.sql.PreparedStatement psCorreo = null;
	private java.sql.PreparedStatement psSms = null;
    
	private Pool refPool = Pool.getInstance();
    
	private java.sql.Connection conndbcenope = null;

	public CENOPE_MET_RELA_VALIDATE_CORREO_SMS() {
	}


	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null argument is ignored. Otherwise any pooled connection is released before the caller's
	 * connection replaces it, and from then on the caller owns it.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();                
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One zero per query, in the same order as the result blocks. Zero is also the value passed to
	 * setMaxRows, meaning no row limit under JDBC.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Any name other than the two query names gives NameNotFoundException code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_RELA_VALIDATE_CORREO")) {
			return (ResultSet) (((Vector) vResultSet.get(0)).get(1));
		} else if (strQueryName.equals("CENOPE_QRY_RELA_VALIDATE_SMS")) {
			return (ResultSet) (((Vector) vResultSet.get(1)).get(1));
		} else {
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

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

	/**
	 * The new method name and arguments are stored only after the old statements close. If closing
	 * fails, the error surfaces as code -1 and the previous arguments stay in place.
	 */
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

	/**
	 * Each statement is closed in its own try, so a failure on the mail statement still lets the
	 * phone statement close. Both messages end up in one SQLException.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		// Prepared Statements
		try {
			if (this.psCorreo != null) {
				this.psCorreo.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psCorreo = null;        
		try {
			if (this.psSms != null) {
				this.psSms.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psSms = null;                
		// closeConnections resets strError, so the statement errors are saved here and joined back
		// in front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk)) {
				throw new SQLException(strError);
		}
	}

	/**
	 * Exactly two blocks are required, one per query, or code 6 is thrown before a connection is
	 * taken.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Validations
		if (vArguments.size() != 2) {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		// Connections
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// Prepared Statements
		this.psCorreo = conndbcenope.prepareStatement("(select count(*) AS DIRS_DEFINED   from CENBDT_CORREO_GRUPOS_DET GRUPO,   cenbdt_correo_electronico CORREO   where CORREO.ID_CORREO_ELECTRONICO = GRUPO.ID_CORREO_ELECTRONICO   and GRUPO.id_correo_grupo = ?   and CORREO.direccion_correo is not null)" , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.psCorreo.setMaxRows(0);

		this.psSms = conndbcenope.prepareStatement("(select count(*) AS DIRS_DEFINED   from CENBDT_CORREO_GRUPOS_DET GRUPO,   cenbdt_correo_electronico CORREO   where CORREO.ID_CORREO_ELECTRONICO = GRUPO.ID_CORREO_ELECTRONICO   and GRUPO.id_correo_grupo = ?   and CORREO.num_telefono is not null)" , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.psSms.setMaxRows(0);		
		
	}

	/**
	 * Takes a pooled connection only when none is held and none was handed in. A pool failure is
	 * recorded in strError and returned as false rather than thrown.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_VALIDATE_CORREO_SMS");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_VALIDATE_CORREO_SMS", conndbcenope);
				}
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}
    
	private boolean executeQuerys() throws GcqsQuerySystemException {
		boolean bOk = true;

		try {
			Vector vResultSetAux = new Vector(2);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			// The group id string is parsed as a Double and truncated to a long, so "12.0" and
			// "12.9" both bind 12. A non-numeric or null item ends as code -2.
			psCorreo.setLong(1, (new Double((String) vQueryArgument.get(0)).longValue()));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_VALIDATE_CORREO");
			vResultSetQuery.add(1, psCorreo.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// The second block feeds the phone query and is checked the same way. If it fails, the
			// mail ResultSet already opened is not stored.
			vQueryArgument = (Vector) vArguments.get(1);
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			psSms.setLong(1, (new Double((String) vQueryArgument.get(0)).longValue()));
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_VALIDATE_SMS");
			vResultSetQuery.add(1, psSms.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
			// Assigned only after both queries have run, so vResultSet never holds one query's
			// result without the other's.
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
