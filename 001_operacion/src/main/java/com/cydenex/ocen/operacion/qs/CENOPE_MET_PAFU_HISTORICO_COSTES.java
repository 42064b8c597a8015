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

/**
 * Executable class. Must implement the isf.domain.gcqs.IExecutorMethod interface.
 */
public class CENOPE_MET_PAFU_HISTORICO_COSTES implements IExecutorMethod {
	//======================================================================
	// Private attributes:
	//======================================================================
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();		// Connection pool reference
	private Connection conndbcenope = null;		// Connection to the dbcenope

	//======================================================================
	// Initialization method:
	//======================================================================
	/**
	 * Stores the method name and its argument blocks.
	 */
	public void init(String strMethod,  Vector vArgumentValues, long lUserId,
		String strUserName, long lProfileId, String strLanguage,
		String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	//======================================================================
	// Class methods:
	//======================================================================
	/**
	 * Sets the connection to be used by the Executor object.
	 * NOTE: If this method is used, the CALLING APPLICATION MUST MANAGE
	 * THE CONNECTION POOL. Otherwise, the Executor object uses its own
	 * pool methods.
	 * PRE: Connection object initialized and NOT closed.
	 * @param conn Connection object of the database
	 */
	public void setConnection(Connection conn) {
		if(conn != null) {
			// Any pool connection held so far is returned before the external one takes its place.
			// From then on bSetConnection stays true, so this object never gets or frees a pool
			// connection again.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Gets the maximum number of records per page for each SELECT (0 = no limit).
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Gets the result set for a given query, which is identified by its query name.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute, since vResultSet is set there.
		if(strQueryName.equals("CENOPE_QRY_PAFU_HISTORICO_COSTES"))
			return(ResultSet)(((Vector)vResultSet.get(0)).get(1));
		throw new NameNotFoundException(13L,strQueryName);
	}

	/**
	 * Executes the method with Scroll Tape set to FORWARD_ONLY.
	 */
	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the tasks registered using the same input arguments of "init" method.
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			// Connection and prepare failures are reported with code -1. Framework exceptions keep
			// their own code.
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	/**
	 * Executes a given task with a given array of input arguments.
	 * The Scroll Tape is set to FORWARD_ONLY.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes a given task with a given array of input arguments.
	 * The previous statements are closed and prepared again with the given browse mode.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	/**
	 * @return Vector holding, for each query, a Vector with the query name
	 *         (element 0) and its ResultSet (element 1).
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closes the prepared queries.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if(ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError == true || bConnOk == false)
			throw new SQLException(strError);
	}

	/**
	 * Performs a "light" checking and prepares the queries.
	 */
	private void prepare(int nBrowseMode) throws SQLException,
														isf.util.GcqsQuerySystemException {
		//----------- 1. - Check Consistency of arguments blocks and queries:
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
				"Arguments blocks and number queries do not match");
		//----------- 2. - Open connections
		if(openConnections() == false)
			throw new SQLException(strError);
		//----------- 3. - Prepare Queries:
		//----- 3.1.- Query 1
		ps0 = conndbcenope.prepareStatement("SELECT A.ID_PAFU_COSTES,            A.ID_PAFU_TIPOS_INFORME,            A.COD_GRUPO,            A.FEC_EDICION," +
			"                               A.NUM_REVISION,            A.FEC_HOR_APLICACION_TS AS FEC_HOR_APLICACION,            A.COD_USU_RESPONSABLE,            B.DESCRIPCION" +
			"                        FROM CENOPE_PAFU_COSTES A,          CENBDT_V_USUARIOS B" +
			"           WHERE NOT FEC_HOR_APLICACION_TS IS NULL                    AND A.COD_GRUPO = ?" +
				"                         AND A.COD_USU_RESPONSABLE =  B.CODIGO" +
			"           ORDER BY A.FEC_HOR_APLICACION_TS DESC"
			,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC, matching the 0 from getMaxNumberOfRecords, so the whole
		// history is returned.
		ps0.setMaxRows(0);
	}

	/**
	 * Gets the connection to "dbcenope" from the pool, unless a connection
	 * was set from outside with setConnection.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// An external connection is used as it is. Otherwise an open pooled connection is reused,
		// and only a null one is taken from the pool.
		if(bSetConnection == false) {
			try {
				//--- 1.- Open Connections to "dbcenope":
				//--- 1.1.- Get connection:
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
						"CENOPE_MET_PAFU_HISTORICO_COSTES");
			} catch (Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Close all connections opened previously.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if(bSetConnection == false) {
			try {
				//--- 1.- Close Connections to "dbcenope":
				//--- 1.1.- Close connection:
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope",
						"CENOPE_MET_PAFU_HISTORICO_COSTES",conndbcenope);
			} catch (Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Performs the query.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		//*--------------------------------------------------------------------------
		//* Query 1
		//*--------------------------------------------------------------------------
		try {
			Vector vResultSetAux = new Vector(1);	// One result block per query
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Each argument block must hold exactly one value, the group code. Any other count
			// fails with code 1 before anything is bound.
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L,
					"Invalid number of arguments");
			// Binds the single value as text to the only placeholder, A.COD_GRUPO. Cost rows whose
			// responsible user has no CODIGO in CENBDT_V_USUARIOS are left out by the inner join.
			ps0.setString(1,
				(String)vQueryArgument.get(0));
			Vector vResultSetQuery = new Vector(2);	// CQ name + ResultSet:
			vResultSetQuery.add(0,"CENOPE_QRY_PAFU_HISTORICO_COSTES");
			// The ResultSet belongs to ps0. Under JDBC, closing ps0 in closeStatements closes this
			// ResultSet too, so callers must read it before closeStatements or the next execute
			// with a method name.
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Results are replaced only after the query has run, so a failed call leaves the
			// previous results visible through getResults and getResultSet.
			vResultSet = vResultSetAux;
		}
		//*-------------------
		//* Exception Handling
		//*-------------------
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex){
			// Anything else, such as a null or non-Vector argument block or a non-String value, is
			// reported with code -2.
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
		return true;
	}
}
