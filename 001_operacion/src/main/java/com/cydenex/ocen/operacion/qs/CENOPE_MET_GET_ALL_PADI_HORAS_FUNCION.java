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
 * Query System Class
 */

/**
 * This class executes the named queries which retrieve data from all models (BDM), repositories, etc.
 */
public class CENOPE_MET_GET_ALL_PADI_HORAS_FUNCION implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	 * Only the method name and argument blocks are kept; user, profile, language and country are
	 * not used because this query has no language token and no parameter.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, java.lang.String strLanguage, java.lang.String strCountry) {

		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Otherwise any pooled connection already held is returned
	 * first, while bSetConnection is still false. After that, openConnections and closeConnections
	 * leave the supplied connection alone, so the caller owns closing it.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	/**
	 * There is one entry per query. The 0 matches setMaxRows(0), which JDBC treats as no row
	 * limit.
	 */
	public java.util.Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * vResultSet has the layout [[queryName, ResultSet]]. Calling this before a successful execute
	 * throws NullPointerException. Any other name, compared case-sensitively, throws code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_GET_ALL_PADI_HORAS_FUNCION")) {
			return (ResultSet)((Vector)(this.vResultSet.get(0))).get(1);
		} else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * An earlier statement and pooled connection are released first. SQL errors become code -1.
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		boolean bSuccess;
		try {
			closeStatements();
			prepare(nBrowseMode); // Prepara la ejecucion de la query
			bSuccess = executeQuerys();
			return bSuccess;
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Order matters: closeStatements returns a pooled connection, and the new arguments are stored
	 * before prepare opens one, so prepare's block-count check sees the new vector.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		boolean bSuccess;
		try {
			closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			bSuccess = executeQuerys();
			return bSuccess;
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	public java.util.Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closing the statement also closes the ResultSet handed out by getResultSet, so call this
	 * only after the caller has finished reading. It also returns a pooled connection.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
			bError = true;
		}

		// Para que el recolector de basura del sistema se encargue de liberar la memoria del statement
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || bConnOk == false)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// There must be exactly one argument block, one per query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		//Obtiene un pool connection para este método pq no existe conexión establecida con dbcenope
		if (openConnections() == false)
			throw new SQLException(strError);

		// Each scalar subquery must find at most one row per code, or the database rejects the
		// query; a code with no match yields NULL. There is no WHERE clause, so every
		// configuration row is returned.
		String sQueryToken0 =  "SELECT    " +
				               "\t   CENOPE_PADI_ENEL_CONF_HORAFUNC.ID_ENEL_CONFIG_HORAFUNC,  " +
				               "\t   (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_HORAFUNC.PRODUCCION) AS PRODUCCION,  " + 
				               "\t   CENOPE_PADI_ENEL_CONF_HORAFUNC.PRODUCCION AS PROD,  " + 
				               "\t   (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_HORAFUNC.SINCRONO) AS SINCRONO,  " +
				               "\t   CENOPE_PADI_ENEL_CONF_HORAFUNC.SINCRONO AS SINC,  " +
				               "\t   (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_HORAFUNC.BOMBEO) AS BOMBEO,  " +
				               "\t   CENOPE_PADI_ENEL_CONF_HORAFUNC.BOMBEO AS BOMB,  " + 
				               "       (SELECT CENBDE_ELEMENTOS.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS=CENOPE_PADI_ENEL_CONF_HORAFUNC.ID_SECUENCIAL) AS NOM_FUNCIONAL,  " +
				               "\t   CENOPE_PADI_ENEL_CONF_HORAFUNC.ID_SECUENCIAL AS COD_FUNCIONAL,  " + 
				               "\t   CENOPE_PADI_ENEL_CONF_HORAFUNC.OPTIMIST_LOCK  " +
				               "FROM   " +
				               "\t CENOPE_PADI_ENEL_CONF_HORAFUNC";

		this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps0.setMaxRows(0);
	}

	/**
	 * Method which opens connection related to a pool to perform the query
	 * @return boolean if it is true connections are opened, else however there is some problem
	 */
	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		// Si no se ha establecido una connection, trata de obtenerla del pool
		// de conexiones para hacer una conexion con las bases de datos involucradas
		if (this.bSetConnection == false) {

			// Conexion con la bd dbcenope
			try {
				// A connection is fetched only when none is held.
				if (this.conndbcenope == null) {
					// obtiene la conexion con el pool
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_ALL_PADI_HORAS_FUNCION");
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Method which closes connection related to a pool after to perform the query
	 * @return boolean if it is true connections are closed, else however there is some problem
	 */
	private boolean closeConnections() {

		boolean bOk = true;
		strError = new String();

		// With a caller-supplied connection nothing is released and true is returned. Otherwise
		// the reference is dropped even if freeConnection throws, so the next open asks the pool
		// again.
		if (this.bSetConnection == false) {

			try {
				if (this.conndbcenope != null)
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ALL_PADI_HORAS_FUNCION", this.conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Para que el recolector de basura del sistema se encargue de liberar la memoria de la Connection
			this.conndbcenope = null;
		}

		return bOk;

	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector) this.vArguments.get(0);
			// This query binds no parameters, so its block must be empty. A block that is not a
			// Vector fails with code -2.
			if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_ALL_PADI_HORAS_FUNCION");
			// The ResultSet stays open and tied to ps0 until closeStatements.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assign resultsets to the global result vector
			this.vResultSet = vResultSetAux;

			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
