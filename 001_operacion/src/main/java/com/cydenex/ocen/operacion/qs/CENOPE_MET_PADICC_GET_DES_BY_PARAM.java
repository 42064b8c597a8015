/*
 * Looks up the operating description DES_MEDIDA_OPE of one measure code by joining CENBDM_MEDIDAS
 * to CENOPE_PADICC_CONF_MEDIDAS through CENBDT_REF_COD_PARAM, returning at most one row. Each
 * execute closes the previous statement and pooled connection. Then prepare checks the single
 * argument block, connects to dbcenope and builds ps0, and executeQuerys converts and binds the
 * code and stores the open ResultSet under the name CENOPE_QRY_PADICC_GET_DESC_BY_PARAM.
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

public class CENOPE_MET_PADICC_GET_DES_BY_PARAM implements IExecutorMethod {
	private java.lang.String strError = null;
	private java.lang.String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Once a caller connection is set, later executes neither borrow nor free connections, so
	 * closing it is left to the caller.
	 */
	public void setConnection(Connection conn) {
		//Asignación explicita de una conexión.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * The single 1 matches setMaxRows(1) in prepare, telling callers to expect no more than one
	 * row.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(1));
		return vMaxNumberOfRecords;
	}

	/**
	 * Callers must ask for CENOPE_QRY_PADICC_GET_DESC_BY_PARAM exactly, spelled with DESC, as that
	 * is the name stored in executeQuerys; other names raise code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PADICC_GET_DESC_BY_PARAM"))
			return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
		else throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);	
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// A failure closing the previous statement or returning its connection stops the run
			// before the new arguments are stored.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
				throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public java.util.Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		boolean bError = false;
		strError = new String();
		try {
			if ((ps0 != null)) {ps0.close();}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		//Cerrar Conexion
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == true || bConnOk == false)
			throw new java.sql.SQLException(strError);
	}


	/**
	 * COD_PARAM and CODIGO are compared through TO_CHAR on both sides, so the join matches on
	 * their text form whatever their column types. No ORDER BY is given, so when several
	 * configurations match a measure, which description survives the one-row limit is not fixed by
	 * the query.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Verificar si el numero de argumentos corresponde con el numero de consultas del ResultSet.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		// Abrir Conexiones.
		if (openConnections() == false) throw new java.sql.SQLException(strError);


		// Crear los PreparedStatements	
		ps0 = conndbcenope.prepareStatement(
		  "SELECT C.DES_MEDIDA_OPE AS DES_MEDIDA "+ // col0: DES_MEDIDA_OPE 
		  "  FROM CENBDM_MEDIDAS A, "+
		  "  \t CENBDT_REF_COD_PARAM B, "+
		  "  \t CENOPE_PADICC_CONF_MEDIDAS C "+
		  "  WHERE TO_CHAR(A.COD_PARAM) = TO_CHAR(B.CODIGO) "+
		  "  AND (B.COD_CLAVE = C.COD_MEDIDA_OPE) "+
		  "  AND (A.COD_MEDIDA = ? )"	// param1: long COD_MEDIDA 
		, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Caps the result at one row, so the caller reads a single description or none.
		ps0.setMaxRows(1);
	}


	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {
				//Conexion al Pool de conexiones de datos.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_GET_DES_BY_PARAM" );
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {
				//Conexion al Pool de conexiones dbcenope.
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_GET_DES_BY_PARAM", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if the pool rejects the connection, so a later run always borrows anew.
			conndbcenope = null;
		}
		return bOk;
	}


	/**
	 * The one argument is a numeric String read through Double and truncated to long: 42 and 42.0
	 * bind 42, 42.9 binds 42, and 1e3 binds 1000. A non-numeric String throws
	 * NumberFormatException, reported as code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vQueryArgument = null;
			Vector vResultSetAux = new Vector (1);
			// Consulta Nº1.
			vQueryArgument = (Vector)vArguments.get(0);
			// Verificar argumentos
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// Asignar Argumentos
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			// Ejecutar y asignar a Vector ResultSet.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADICC_GET_DESC_BY_PARAM");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Only a fully executed query replaces the stored result.
			vResultSet = vResultSetAux;
			return true;
		} catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException (-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException (-2L, ex.toString());
		}
	}
}
