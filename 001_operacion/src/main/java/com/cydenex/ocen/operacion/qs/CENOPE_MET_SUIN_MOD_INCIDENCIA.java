/*
 * Runs two fixed read-only queries on the dbcenope database and returns their open result sets by
 * query name. The first lists the rows of CENBDT_V_TOLLERS ordered by description. The second
 * reads code and description pairs from CENBDT_TABLA for one table id, keeping rows with no
 * language or the caller's language. A caller stores the language and argument blocks through
 * init, can install its own connection with setConnection, then calls an execute overload. Each
 * execute closes what the previous run left open, prepares both statements and runs them in order,
 * keeping name/ResultSet pairs for getResultSet and getResults.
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

public class CENOPE_MET_SUIN_MOD_INCIDENCIA implements IExecutorMethod{
	private String strError;
	private String strMethodName;
	private Vector vArguments;
	private Vector vResultSet;
	/**
	 * Set once a caller-supplied connection is installed; from then on openConnections and
	 * closeConnections neither borrow nor release, so closing that connection is left to the
	 * caller.
	 */
	private boolean bSetConnection;
	private String strLanguageUser;

	private PreparedStatement psTollers;
	private PreparedStatement psMotivos;
	
	private Pool refPool;
	/**
	 * Either borrowed from the pool under the name dbcenope or given through setConnection; for
	 * pooled use it is null between runs.
	 */
	private Connection conndbcenope;	

	public CENOPE_MET_SUIN_MOD_INCIDENCIA() {
		strError 		= null;
		strMethodName	= null;
		vArguments		= null;
		vResultSet		= null;
		bSetConnection	= false;
		strLanguageUser	= null;
	
		psTollers		= null;
		psMotivos		= null;

		refPool 		= Pool.getInstance();
		conndbcenope 	= null;		
	}

	public void init(String strMethod,
					Vector vArgumentValues,
					long lUserId,
					String strUserName,
					long lProfileId,
					String strLanguage,
					String strCountry) {
		strMethodName = strMethod;
		// Uppercased, with each single quote doubled, because the value is later pasted inside a
		// quoted SQL literal; for example o'x becomes O''X.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Any pooled connection is returned first, because once the flag is set
			// closeConnections no longer releases it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One zero per query, in the same order as the result pairs, matching the setMaxRows(0) given
	 * to each statement.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Works only after a successful execute: index 0 holds the tollers pair, index 1 the second
	 * pair, and element 1 of each pair is the open ResultSet; any other name throws code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_SUIN_TOLLERS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_SUIN_MOTIVOS"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else throw new NameNotFoundException(13L,strQueryName);
	}


	public boolean execute()
		throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * nBrowseMode becomes the result set type passed to prepareStatement; closing first releases
	 * the previous statements, their result sets and any pooled connection.
	 */
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			// SQL failures from closing, borrowing or preparing surface as code -1 with the
			// driver's text.
			throw new GcqsQuerySystemException(-1L,
												ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			closeStatements();
			// The new method name and argument blocks replace those from init, but only after the
			// old statements are closed.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,
												ex.toString());
		}
	}


	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Attempts every close even if an earlier one fails, gathering each driver message in
	 * strError, and throws one SQLException at the end if anything failed.
	 */
	public void closeStatements()
		throws SQLException {

		strError = new String();
		boolean bError = false;

		try {
			if (psTollers != null)
				psTollers.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() +
						", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psTollers        = null;

		try {
			if (psMotivos != null)
				psMotivos.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() +
						", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psMotivos        = null;
						
		// closeConnections resets strError, so the statement messages are saved here and put back
		// in front of any connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
		throws SQLException,
				GcqsQuerySystemException {

		// Exactly two argument blocks are needed, one per query in execution order; the check
		// comes before a connection is borrowed, so a mismatch holds none.
		if (vArguments.size() != 2) {
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");
		}

		// On failure strError carries the pool's message into the exception text.
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		String sQueryTollers = 
				"SELECT COD_TOLLER , DES_TOLLER   FROM CENBDT_V_TOLLERS   ORDER BY 2";

		sQueryTollers = replaceLanguage(sQueryTollers, "LAN_i18N", strLanguageUser);

		psTollers = conndbcenope.prepareStatement(sQueryTollers, 
					nBrowseMode,
					ResultSet.CONCUR_READ_ONLY);
		psTollers.setMaxRows(0);

		String sQueryMotivos = 
				"SELECT COD AS COD_MOTIVOS,  DES AS DES_CORT_MOTIVOS   FROM CENBDT_TABLA   WHERE IDTAB = 'O1U' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')  ORDER BY 2";

		// Inserts the already escaped language into the quoted literal, so ES gives COD_IDIOMA =
		// 'ES'; rows whose COD_IDIOMA is null match every language.
		sQueryMotivos = replaceLanguage(sQueryMotivos, "LAN_i18N", strLanguageUser);

		psMotivos = conndbcenope.prepareStatement(sQueryMotivos, 
					nBrowseMode,
					ResultSet.CONCUR_READ_ONLY);
		psMotivos.setMaxRows(0);
		
	}

	 /**
	  * Replaces each non-overlapping match from left to right without rescanning inserted text;
	  * replacing ' with '' in a'b' gives a''b''. An empty pattern returns the input unchanged,
	  * because indexOf would keep matching it at the same index.
	  */
	 public static String replaceLanguage( String aInput, String aOldPattern, 
	 	String aNewPattern) {
		 if ( aOldPattern.equals("") ) {
		   return aInput;
		   }
		   final StringBuffer result = new StringBuffer();
		   int startIdx = 0;
		   int idxOld = 0;
		   while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			   result.append( aInput.substring(startIdx, idxOld) );
			   result.append( aNewPattern );
			   startIdx = idxOld + aOldPattern.length();
			   }
		   result.append( aInput.substring(startIdx) );
		   return result.toString();
	   }



	

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		// Borrows only for pooled use and only when no connection is held.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SUIN_MOD_INCIDENCIA");
			}
			catch (Exception excp) {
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
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_SUIN_MOD_INCIDENCIA", conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next run borrows afresh.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Each argument block must be empty because neither query takes parameters; pairs are built in
	 * a new vector and stored in vResultSet only after both queries have run.
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(2);
			Vector vQueryArgument;
			Vector vResultSetQuery;

			vQueryArgument = (Vector)vArguments.get(0);
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");
			}

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SUIN_TOLLERS");
			vResultSetQuery.add(1, psTollers.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vQueryArgument = (Vector)vArguments.get(1);
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");
			}

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SUIN_MOTIVOS");
			vResultSetQuery.add(1, psMotivos.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);


			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,
												sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			// Rethrown unchanged; without this catch the general one below would rewrap it as code
			// -2.
			throw ex;
		}
		catch (Exception ex) {
			// Other failures, such as an argument block that is not a Vector, become code -2.
			throw new GcqsQuerySystemException(-2L,
												ex.toString());
		}
	}
}
