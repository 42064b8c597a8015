package com.cydenex.ocen.util.qs;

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
 * Declaration of GCSM_GET_CTX_ACTIVITY_VARIABLES
 */
public class GCSM_GET_CTX_ACTIVITY_VARIABLES implements IExecutorMethod {
	/**
	 * Runs one fixed query and keeps its ResultSet in vResultSet as a single block of [query name,
	 * ResultSet]. strError holds the text of the last connection or close failure.
	 */
	private String strError;
	private String strMethodName;
	private Vector vArguments;
	private Vector vResultSet;
	/**
	 * Set to true once a caller supplies its own connection. From then on the pool is never asked
	 * for that connection and never given it back, so the caller owns it.
	 */
	private boolean bSetConnection;
	private PreparedStatement ps0;
	private Pool refPool = null;
	private Connection conndb;

	public GCSM_GET_CTX_ACTIVITY_VARIABLES() {
		this.strError = null;
		this.strMethodName = null;
		this.vArguments = null;
		this.vResultSet = null;
		this.bSetConnection = false;
		this.ps0 = null;
		this.refPool = Pool.getInstance();
		this.conndb = null;
	}
	/**
	 * Init the query para exc
	 * @param strMethod
	 * @param vArgumentValues
	 * @param lUserId
	 * @param strUserName
	 * @param lProfileId
	 * @param strLanguage
	 * @param strCountry
	 */
    @Override
    public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}
	/**
	 * Sett the connection
	 * @param conn
	 */
    @Override
    public void setConnection(Connection conn) {
		// I verify if the parameter is null.
		if (conn != null) {
			// Any pooled connection held so far goes back to the pool before it is replaced.
			closeConnections(); // I close all the connections open.
			this.conndb = conn; // Use the received connection.
			this.bSetConnection = true; // It indicates that the useris the
										// owner of the connection.
		}
	}

	/**
     * Get the records
     * @return
	 * @see isf.domain.gcqs.IExecutorMethod#getMaxNumberOfRecords()
	 */
    @Override
    public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// Holds one entry per query. The 0 matches setMaxRows(0) in prepare, where JDBC reads 0 as
		// no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * Get the result of the exe
	 * @param strQueryName
	 * @return
	 * @throws NameNotFoundException
	 */
    @Override
    public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {
		// The lookup name is GCSM_GET_ACTIVITY_VARIABLES_BY_CTX, not the class name, and it must
		// equal the tag stored in executeQuerys. Any other name gives error 13. Before a
		// successful execute, vResultSet is null.
		if (strQueryName.equals("GCSM_GET_ACTIVITY_VARIABLES_BY_CTX"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}
    @Override
    public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
    @Override
    public boolean execute(int iScrollType)
            throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			// Uses the arguments stored by init.
			prepare(iScrollType);
			return (executeQuerys());
		} catch (isf.util.GcqsQuerySystemException gException) {
			throw gException;
		} catch (SQLException sException) {
			throw new GcqsQuerySystemException(
					-1L, sException.toString());
		}
	}
    @Override
    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,
				ResultSet.TYPE_FORWARD_ONLY);
	}
    @Override
    public boolean execute(String strMethod, Vector vArgumentsParam,
			int iScrollType) throws isf.util.GcqsQuerySystemException {
		try {
			// Releases the previous statement and any pooled connection first, so prepare below
			// takes a fresh connection.
			closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			prepare(iScrollType);
			return (executeQuerys());
		} catch (isf.util.GcqsQuerySystemException gException) {
			throw gException;
		} catch (SQLException sException) {
			throw new GcqsQuerySystemException(
					-1L, sException.toString());
		}
	}

	/**
         * Method that returns an Vector with all the ResultSet.
         */
    @Override
    public Vector getResults() {
		return this.vResultSet;
	}

	/**
	 * It closes all the prepared querys and close the conection
	 * 
	 * @throws SQLException
	 */
    @Override
    public void closeStatements() throws SQLException {
		// The SQLException carries the statement close messages followed by the connection
		// release message.
		this.strError = new String();

		boolean bError = false;
		/*
		 * I close the statements that we have opened.
		 */
		try {
			if (this.ps0 != null)
				this.ps0.close();
		} catch (SQLException sqlex) {
			this.strError = this.strError + "Msg=" + sqlex.getMessage()
					+ ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Dropped even when close failed, so the next prepare always builds a new statement.
		this.ps0 = null;

		/*
		 * If there is no error and I can close the connection then I don't
		 * launch exception.
		 */
		String strStmtError = this.strError;
		boolean bConnOk = closeConnections();
		this.strError = strStmtError + this.strError;
		if (!bError) {
			// If the statement could not be closed, the connection has still been released and the
			// exception is thrown.
			if (bConnOk)
				return;
		}

		throw new SQLException(this.strError);
	}

    // <editor-fold defaultstate="collapsed" desc="Preparador">
	/**
	 * Creation of the prepared querys.
	 *
         * @param iScrollType Type of scrolling of the ResultSet which will
         * contains the querys
         *
         * @throws SQLException If there is any error making the connection
         * @throws GcqsQuerySystemException Si hay algún error con los argumentos
	 */
	private void prepare(int iScrollType) throws SQLException,
			GcqsQuerySystemException {
		/*
		 * I look if the number of argmumentos and queries are equal.
		 */
		if (this.vArguments.size() != 1) {
			// This class runs exactly one query, so exactly one argument block is expected. The
			// size of the block is checked later in executeQuerys.
			throw new GcqsQuerySystemException(
					6L,
					"Arguments blocks and number queries do not match");
		}
		// A pool failure becomes an SQLException with the collected message, which execute reports
		// as code -1.
		if (!openConnections())
			throw new SQLException(this.strError);
		/*
		 * Instructions of Query 0.
		 */
        String sQuery = "SELECT CONTEXT_ID,ACTIVITY_ID,SEMANTIC,VALUE FROM GCSM_CTX_ACTIVITY_VARIABLES WHERE CONTEXT_ID = ?";
        this.ps0 = this.conndb.prepareStatement(sQuery, iScrollType,
				ResultSet.CONCUR_READ_ONLY);
		/*
		 * It is assigned 0 to controll the max number of rows.
		 */
		this.ps0.setMaxRows(0);
	}
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Conexion pool">
	/**
         * To open the conection to DB if it is not assigned.
         * @return true If there are not problem opening the conection, in other
         * case false
         */
	private boolean openConnections() {
		// Returns false instead of throwing, so prepare can raise one SQLException with the
		// collected text. An existing connection is reused, not taken again.
		boolean bOk = true;
		this.strError = new String();
		/*
		 * If the user has not assigned any connection, I take one from the
		 * pool.
		 */
		if (!this.bSetConnection) {
			try {
				if (this.conndb == null){
                    this.conndb = refPool.getConnection("db", "GCSM_GET_CTX_ACTIVITY_VARIABLES");
				}
			} catch (Exception excp) {
				this.strError = this.strError + "Msg=" + excp.getMessage()
						+ "\r\n";
				bOk = false;
			}
		}
		return (bOk);
	}

    // <editor-fold defaultstate="collapsed" desc="Release Pool Conexions">
	/**
         * To release the connection taken from the pool.
         * @return true if there are not error closing connections.
         */
	private boolean closeConnections() {
		boolean bOk = true;
		this.strError = new String();
		/*
		 * If the user has not assigned any connection, I return the pooled
		 * connection.
		 */
		if (!this.bSetConnection) {
			try {
				if (this.conndb != null){
                    this.refPool.freeConnection("db", "GCSM_GET_CTX_ACTIVITY_VARIABLES", this.conndb);
				}
			} catch (Exception excp) {
				this.strError = this.strError + "Msg=" + excp.getMessage()
						+ "\r\n";
				bOk = false;
			}
			// Cleared even if freeConnection failed, so the next openConnections asks the pool for
			// a new connection.
			this.conndb = null;
		}
		return (bOk);
    }
    // </editor-fold>

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Executor">
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument; // Dependiendo del número de argumentos
			Vector vResultSetQuery; // Dependiendo del número de argumentos

			/*
			 * Execution of query 0.
			 */
			vQueryArgument = (Vector) vArguments.get(0);
			// One value is bound, for CONTEXT_ID.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(
						1L,
						"Invalid number of arguments");

			// The value must be a String holding a number. It is parsed as a double and truncated,
			// so "5.9" binds 5. A null, non-String or non-numeric value ends in code -2.
			this.ps0.setLong(1, new Double((String) vQueryArgument.get(0))
					.longValue());
			vResultSetQuery = new Vector(2);
			// This tag is the name getResultSet expects, so both must change together.
			vResultSetQuery.add(0, "GCSM_GET_ACTIVITY_VARIABLES_BY_CTX");
			vResultSetQuery.add(1, this.ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after the query ran, so a failed call leaves the earlier results in
			// place.
			this.vResultSet = vResultSetAux;
			return (true);
		} catch (SQLException sqlex) {
			// Codes: -1 for database errors, 1 for a wrong argument count (passed through
			// unchanged), -2 for anything else.
			throw new GcqsQuerySystemException(
					-1L, sqlex.toString());
		} catch (GcqsQuerySystemException spEx) {
			throw spEx;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(
					-2L, ex.toString());
		}
	}
    // </editor-fold>
}
