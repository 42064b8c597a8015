/*
 * Runs one read-only JDBC query that lists measurement details from CENBDM_V_MEDIDAS for an array
 * of measurement codes, joined to cenope_padi_med_rel_apa_med. The open ResultSet is returned
 * under the name CENOPE_QRY_PADI_CONSULTA_MEDIDAS. Each execute closes the previous statement and
 * connection, prepares the SQL from the single argument array, and runs it. A pooled "dbcenope"
 * connection is used unless setConnection supplied one; the class never fetches or frees a
 * supplied connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PADI_CONSULTA_MEDIDAS implements IExecutorMethod 
{
	/**
	 * Error text shared by the connection and statement helpers; each helper resets it at the
	 * start.
	 */
	private	String				strError = null;
	private	String				strMethodName = null;
	private	Vector				vArguments = null;
	private	Vector				vResultSet = null;
	/**
	 * True once a caller-supplied connection is in use; the pool is then neither asked nor given
	 * back anything.
	 */
	private	boolean				bSetConnection = false;

	private PreparedStatement		ps = null;
	private Pool				refPool = Pool.getInstance();
	private Connection			conndbcenope = null;

	public CENOPE_MET_PADI_CONSULTA_MEDIDAS() {
	}

	/**
	 * Only the method name and argument blocks are kept; user, profile, language and country are
	 * not stored.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn!=null) {
			// Releases any pooled connection while bSetConnection is still false, before the
			// supplied one takes its place.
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
	 * Only this one query name is recognised; any other name fails with code 13. vResultSet is
	 * null until an execute succeeds.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PADI_CONSULTA_MEDIDAS"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The previous statement and pooled connection are released before prepare opens a connection
	 * again. Query-system errors keep their code; SQL errors are wrapped as code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
		 	closeStatements();
		 	prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same sequence as execute(int), after replacing the method name and argument blocks.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
		 	closeStatements();
		 	prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		// Starts empty so this call reports only its own failures.
		strError = new String();
		boolean bError = false;
		try {
			if (ps!=null) ps.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps = null;
		// Saved because closeConnections resets strError; the statement message then goes in front
		// of any pool message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is expected, for the single query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!openConnections()) throw new SQLException(strError);
		String sQuery;
		// A code is returned only if a relation row links it through COD_MEDIDA_BDM = COD_MEDIDA.
		// A code linked to several relation rows appears once per row.
		sQuery = "SELECT ID_APARTADO , " +
						"   COD_MEDIDA , " +
						"   DES_MEDIDA , " +
						"   COD_UBICACION , " +
					"  \t DES_UBICACION , " +
					"  \t COD_PARAM , " +
					"  \t DES_PARAM , " +
					"  \t COD_TIPO_VALOR , " +
					"  \t DES_TIPO_VALOR , " +
					"  \t COD_ORIGEN , " +
					"  \t DES_ORIGEN , " +
					"  \t COD_PERIODO , " +
					"  \t DES_PERIODO , " +
					"  \t COD_EQMED_ACT , " +
					"  \t DES_EQMED_ACT , " +
					"  \t COD_UNIDAD , " +
					"  \t ARV_UNIDAD , " +
					"  \t DES_UNIDAD , " +
					"  \t F_MODIFICABLE , " +
					"  \t F_PROTEGIDA , " +
					"  \t TIENE_MEDICIONES , " +
					"  \t COD_TIPO_MEDIDA , " +
					"  \t DES_TIPO_MEDIDA , " +
					"  \t GESTION_CALENDARIO , " +
					"  \t FECHA_VALOR , " +
					"  \t VALOR , " +
					"  \t COD_TIPO_ENUM , " +
					"  \t MINIMO_MED , " +
					"  \t MAXIMO_MED , " +
					"  \t F_GUARDA_VALOR , " +
					"  \t F_GUARDA_MAXMIN , " +
					"  \t V_MIN_CONTADOR , " +
					"  \t V_MAX_CONTADOR , " +
					"  \t F_INDEX_ANT , " +
					"  \t F_INDEX_POST , " +
					"  \t COD_PART_AGR " +
				"   FROM CENBDM_V_MEDIDAS , cenope_padi_med_rel_apa_med " +
				"   WHERE COD_MEDIDA IN ( ? ) " +
				"   and cenope_padi_med_rel_apa_med.COD_MEDIDA_BDM = COD_MEDIDA";
		Vector queryArgument;
		queryArgument = (Vector) vArguments.get(0);
		// The block must hold exactly one entry, the String[] of measurement codes.
		if (queryArgument.size() != 1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		boolean bArrayExpected = false;
		try {	
			PatternTemplateSQL ptSQL;
			ptSQL = new PatternTemplateSQL(sQuery);
			// Set before the only cast, so any ClassCastException here is reported as code 11.
			bArrayExpected = true;
			// An empty code array is refused with code 19.
			if (((String[]) queryArgument.get(0)).length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			ptSQL.setArgumentArray(0, (String[]) queryArgument.get(0), 1);

			try {
				 // Read-only with the caller's scroll type; setMaxRows(0) means no row limit.
				 ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps.setMaxRows(0);
			} catch (NotEnoughArgumentsException neaex) {
				// The template's missing-argument error is raised as an SQLException and reaches
				// the caller as code -1.
				throw new SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value") + " was expected");
		}

	}


	/**
	 * Asks the pool only when no connection is held and none was supplied; a pool failure returns
	 * false and leaves the message in strError.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_CONSULTA_MEDIDAS");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	/**
	 * A pooled connection is handed back and the field cleared; a supplied connection stays as it
	 * is.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_CONSULTA_MEDIDAS", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Stores [query name, ResultSet] in a one-element vector; getResultSet reads index 0 and then
	 * index 1.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADI_CONSULTA_MEDIDAS");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after executeQuery succeeds; SQL errors map to -1 and any other
			// exception to -2.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
