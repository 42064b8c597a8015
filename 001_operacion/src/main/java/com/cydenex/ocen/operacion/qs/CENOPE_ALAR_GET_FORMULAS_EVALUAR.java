/*
 * Runs one read-only query that lists formula ids tied to a given parameter and operand, either
 * directly or through an active link whose name matches an alarm still open at a given instant.
 * Arguments come from init or from the three-argument execute. Each execute closes any previous
 * statement, then prepare checks the block count, opens a pooled connection unless setConnection
 * supplied one, and prepares the SQL. executeQuerys then binds the values and stores the live
 * ResultSet under its query name. getResultSet and getResults return that result, which stays
 * usable only until the next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_ALAR_GET_FORMULAS_EVALUAR implements IExecutorMethod {
/***************************************************************************
 *		INITIALIZE INSTANCE ATTRIBUTES GLOBALLY FOR THIS CLASS
 ***************************************************************************/
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Expected to hold exactly one block, itself a Vector of three Strings: parameter id, operand
	 * and a date string.
	 */
	private Vector vArguments = null;
	/**
	 * Set only after a query runs: a one-element Vector whose entry is the pair [query name,
	 * ResultSet].
	 */
	private Vector vResultSet = null;
	/**
	 * True once setConnection has supplied a connection; from then on openConnections and
	 * closeConnections never touch the pool.
	 */
	private boolean bSetConnection = false;

/***************************************************************************
 *		VARIABLES DECLARATION FOR QUERY PREPARED STATEMENT OBJECT
 ***************************************************************************/
	private PreparedStatement ps0 = null;

/***************************************************************************
 *		OBJECT WITHIN A CONNECTION CLASS TO ACCESS TO THE DATABASE
 ***************************************************************************/
	private Pool refPool = Pool.getInstance();

/***************************************************************************
 *		CONNECTION TO THE DATABASE
 ***************************************************************************/
	private Connection conndbcenope = null;


//	The following method will initialize the method name and the arguments
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null argument is ignored; otherwise any pooled connection is handed back first, so it is
	 * not lost when the field is overwritten.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	//	One entry per result set; 0 means no limit on the number of records
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

//	The following method will get the specific results for every resultset according to its name
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Before any execute, vResultSet is still null and this line throws NullPointerException;
		// any name other than the one stored in executeQuerys gives error 13.
		if ( strQueryName.equals("CENOPE_ALAR_GET_FORMULAS_EVALUAR") ) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the old statement also closes its ResultSet and, in pooled use, releases the
			// connection, which prepare then reacquires.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			// -1 marks a database failure; query-system errors pass through unchanged.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// These replace what init stored, so later calls to the no-argument execute reuse
			// them.
			this.strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		// closeConnections resets strError, so the statement message is saved before that call and
		// joined in front of any connection message after it; a failure in either step raises a
		// single SQLException carrying both texts.
		strError = new String();
		boolean bError = false;
		// Close query statement for CENOPE_ALAR_GET_FORMULAS_EVALUAR.
		try {
			if ( ps0 != null )
				ps0.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == true || bConnOk == false)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Error 6: exactly one argument block is required because only one query runs.
		if ( vArguments.size() != 1 )
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if( openConnections() == false)
			throw new SQLException(strError);

		//		*** The prepared statement for CENOPE_ALAR_GET_FORMULAS_EVALUAR method.
		String sQueryToken0 =
		"SELECT FORMULA.ID_COMUN_FORMULA "+
		"  FROM CENOPE_COMUN_FORMULA FORMULA "+
		"  WHERE FORMULA.ID_PARAMETRO = ? "+
		"   AND FORMULA.DES_OPERANDO = ? "+
		"  UNION ALL "+
		"  SELECT UNIQUE FORMULA.ID_COMUN_FORMULA "+
		"  FROM CENOPE_COMUN_FORMULA FORMULA, CENOPE_RELA_EV_ACT EV "+
		"  WHERE EV.ID_COMUN_FORMULA = FORMULA.ID_COMUN_FORMULA "+
		"   AND FORMULA.ID_PARAMETRO = ? "+
		"   AND FORMULA.DES_OPERANDO_F = ? "+
		"   AND EXISTS (SELECT ALAR.ID_ALARMA FROM CENOPE_ALAR_ALARMAS ALAR "+
		"   WHERE /*ALAR.ID_NODO_INSTAL = EV.COD_INSTALACION "+
		"   AND ((EV.COD_NODO_ASOCIADO IS NULL AND ALAR.ID_NODO_GRUPO IS NULL) "+
		"   OR (EV.COD_NODO_ASOCIADO IS NOT NULL AND ALAR.ID_NODO_GRUPO = EV.COD_NODO_ASOCIADO)) "+
		"   AND ALAR.TIPO_INSTALACION = EV.COD_TIPO_INSTALACION "+
		"   AND*/ ALAR.DES_ALARMA = EV.DES_NOMBRE_EV_ACT "+
		"   AND ALAR.FEC_HOR_ALARMA_TS <= ? AND ALAR.FEC_HOR_FIN_ALAR_TS IS NULL) "+
		"   AND EV.IND_ACTIVADO = 1";
		// UNIQUE removes duplicate ids within the second branch, but UNION ALL keeps a formula
		// that matches both branches twice.
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
//		*** No limit on the number of rows ***
		ps0.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_ALAR_GET_FORMULAS_EVALUAR");
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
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
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_ALAR_GET_FORMULAS_EVALUAR", conndbcenope);
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next openConnections asks the pool for a new
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			Vector vQueryArgument;

			vQueryArgument = (Vector) vArguments.get(0);
			// Error 1 unless the block holds exactly three values.
			if( vQueryArgument.size() != 3)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			//			*** The prepared statement assign parameters for CENOPE_ALAR_GET_FORMULAS_EVALUAR method. ***
			ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
			ps0.setString(2, (String) vQueryArgument.get(1));
			// Placeholders 3 and 4 repeat 1 and 2 because both branches of the UNION ALL filter on
			// the same parameter and operand.
			ps0.setLong(3, (new Double((String) vQueryArgument.get(0))).longValue());
			ps0.setString(4, (String) vQueryArgument.get(1));
			// Open alarms count only if they started at or before this instant.
			ps0.setTimestamp(  5, new Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(2)).getTime())  );

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_ALAR_GET_FORMULAS_EVALUAR");
			// The ResultSet stays bound to ps0 and must be read before that statement is closed.
			vResultSetQuery.add(1, ps0.executeQuery());

			// *** Add all the result set query to the execution result vector object. ***
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			// Other failures, such as an argument that is not a String, become error -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
