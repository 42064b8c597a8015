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
 * Runs CENOPE_QRY_BDT_LIST_ESTADOS_INDISP on the "dbcenope" pool and returns the rows of table
 * 'O11' for the user's language. The only parameter comes from init, so the argument block must be
 * empty.
 */
public class CENOPE_MET_BDT_LIST_ESTADOS_INDISP implements IExecutorMethod {
	/**
	 *	The error message.
	 */
	private String strError = null;

	/**
	 *	Method name.
	 */
	private String strMethodName = null;

	/**
	 *	Method arguments values.
	 */
	private Vector vArguments = null;

	/**
	 *	Vector with the results sets.
	 */
	private Vector vResultSet = null;

	/**
	 *	Indicates if the connection is sets from outside.
	 */
	private boolean bSetConnection = false;

	/**
	 *	Username language.
	 */
	private String strLanguageUser = null;

	/**
	 *	Has the SQL statements.
	 */
	private PreparedStatement ps = null;

	/**
	 *	Instance of the connection pool.
	 */
	private Pool refPool = Pool.getInstance();

	/**
	 *	Connections.
	 */
	private Connection conndbcenope = null;

	/*
	 * The constructor.
	 */
	public CENOPE_MET_BDT_LIST_ESTADOS_INDISP() {
		// Empty
	}

	/**
	 *	Inicializes the QS.
	 */
	public void init(	String strMethod, Vector vArgumentValues,
						long lUserId, String strUserName, long lProfileId,
						String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// Uppercased once here and bound in prepare. A null language fails here with a
		// NullPointerException.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 *	Sets the connections.
	 */
    public void setConnection(Connection conn) {
		// A null connection is ignored. Otherwise any pooled connection is returned first. From
		// then on the caller owns conndbcenope and the pool is no longer used.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
    }

	/**
	 *	Gets the maximum number of records.
	 * @returns Vector. The maximum number of records of each query on the QS, in the same order
	 * that they were defined.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 *	Returns the result set (ResultSet) for a given query name.
	 * @returns ResultSet. The result of the query 'CENOPE_QRY_BDT_LIST_ESTADOS_INDISP'.
	 * @throws NameNotFoundException If the query name is not known by this QS.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute, because vResultSet is null until then.
		if (strQueryName.equals("CENOPE_QRY_BDT_LIST_ESTADOS_INDISP")) {
			// Its execution must be a select
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	/**
	 *	Executes the QS with a forward only result set.
	 * @returns boolean. True if the query was executed.
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 *	Executes the QS with the given result set type.
	 * @returns boolean. True if the query was executed.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// Preparation of the SQL
			prepare(nBrowseMode);

			return executeQuerys();

		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 *	Executes the query by a new method name.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 *	Executes a new method with the given result set type.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Returns the previous statement and pooled connection before preparing again. A
			// failure aborts the call with code -1.
			closeStatements();

			strMethodName = strMethod;

			vArguments = vArgumentsParam;

			// Preparation of the SQL
			prepare(nBrowseMode);

			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 *	Returns a vector that contains the result set of the query. The elements of the vector are
	 * vectors that contain the following elements:
	 * - the name of the query (String)
	 * - the result set (ResultSet)
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/**
	 *	Closes all the PreparedStatement objects declared as class member.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps !=  null) {
				ps.close();
			}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() +
			", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}


	/*
	 *	Private methods
	 */

	/**
	 *	Prepares the String with the SQL statements
	 * @param   nBrowseMode   Result set type.
	 * @throws 	SQLException  If the pool fails while creating the PreparedStatement.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// One argument block per query. Any other count fails with code 6 before a connection is
		// taken.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L,
			"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// Rows with a null COD_IDIOMA are returned for every language, together with those for the
		// user's language. A code stored both ways therefore comes back twice.
		String strQuery = "SELECT COD AS COD_ESTADO, DES_LARGA AS DES_LARG_ESTADO, DES AS DES_CORT_ESTADO " +
				 "  FROM CENBDT_TABLA " +
				 "  WHERE IDTAB = 'O11' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)";

		ps = conndbcenope.prepareStatement(strQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
		// Bound at prepare time, which is why executeQuerys binds nothing.
		ps.setString(1, strLanguageUser);
	}

	/**
	 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right, so ("aaa",
	 * "aa", "x") gives "xa". A null aInput or aOldPattern throws a NullPointerException.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at every index without moving startIdx, so the loop would
		// never end.
		if (aOldPattern.equals("")){
			// a zero-length string can't be replaced
			return aInput;
		}

		// default string length is fine
		StringBuffer result = new StringBuffer();
		// startIdx always points to the part of aInput that hasn't been
		// appended yet; idxOld is the next occurrence of aOldPattern.
		int startIdx = 0, idxOld = 0;
		while (true) {
			// The search resumes after the replaced text. A replacement that contains the pattern,
			// such as "a" by "aa", is therefore not rescanned.
			idxOld = aInput.indexOf(aOldPattern, startIdx);
			if (idxOld >= 0) {
				// grab a part of aInput which does not include aOldPattern
				result.append(aInput.substring(startIdx, idxOld));
				// add aNewPattern to take place of aOldPattern
				result.append(aNewPattern);

				// reset the next start index to the first index past the
				// end of aOldPattern
				startIdx = idxOld + aOldPattern.length();
			} else {
				// no more occurrences, so grab the rest of the string
				//  and break
				result.append(aInput.substring(startIdx));
				break;
			}
		}
		return result.toString();
	}

	/**
	 *	Opens the necessary connections.
	 * @returns boolean. True if there're no errors during the connection assignment.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDT_LIST_ESTADOS_INDISP");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 *	Closes the necessary connections.
	 * @returns boolean. True if there're no errors.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_BDT_LIST_ESTADOS_INDISP", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Dropped even if freeing failed, so the next open asks the pool again.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 *	Executes the query with the argument set.
	 * @returns boolean Result This result is true if there're no errors during the execution.
	 * The result is stored on the class member 'vResultSet' as a vector whose only element is
	 * a vector with the query name (String) and its ResultSet.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector)vArguments.get(0); 

			// The language is the only parameter and is bound in prepare, so the block must be
			// empty; otherwise code 1.
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L,
				"Invalid number of arguments");
			}

			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_BDT_LIST_ESTADOS_INDISP");
			vResultSetQuery.add(1, ps.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after executeQuery succeeds, so a failed run keeps the previous
			// result.
			vResultSet = vResultSetAux;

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
