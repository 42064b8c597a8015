/*
 * Runs one parameterized lookup against the dbcenope database and hands its ResultSet to callers
 * through the IExecutorMethod interface. A caller supplies the language and argument blocks with
 * init, or passes them to execute. execute closes the previous statement, checks the arguments,
 * opens a connection, prepares the SELECT and runs it. The result is kept as a one-entry vector
 * that pairs the query name with its ResultSet, and getResultSet and getResults read it back. A
 * connection comes either from the shared Pool, returned by closeStatements, or from
 * setConnection, in which case this class never opens or frees it.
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

public class CENOPE_MET_PTCC_GET_DESC_NODO implements IExecutorMethod {

	/**
	 * Built by openConnections, closeConnections and closeStatements, each of which resets it
	 * before appending, so it only describes the latest call.
	 */
	private String strError=null;
	private String strMethodName= null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once setConnection has supplied a caller-owned connection; from then on openConnections
	 * and closeConnections leave the Pool untouched.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues,
				 long lUserId, String strUserName, long lProfileId,
				 String strLanguage, String strCountry) {
	 strMethodName = strMethod;
	 // The language must be non-null; it is uppercased because replaceLanguage inserts it verbatim
	 // into the SQL.
	 strLanguageUser = strLanguage.toUpperCase();
	 vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if(conn != null) {
			// Returns any pooled connection first, so it is not lost when the reference is
			// overwritten.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords() {
     Vector vMaxNumberOfRecords = new Vector(1);
     // A single 0 entry is returned; prepare likewise calls setMaxRows(0), which JDBC treats as no
     // limit.
     vMaxNumberOfRecords.add(0, new Integer(0));
     return vMaxNumberOfRecords;
	}  

	public ResultSet getResultSet(String strQueryName)
					  throws NameNotFoundException {

		// Only valid after a successful execute, since vResultSet is filled there; the ResultSet
		// sits at index 1 of the first entry.
		if(strQueryName.equals("CENOPE_QRY_PTCC_GET_DESC_NODO"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13, strQueryName); 
	}

	public boolean execute()
				  throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY); //1003
	}

	public boolean execute(int nBrowseMode)
						throws GcqsQuerySystemException {
		try {
			// Closing the old statement also closes the ResultSet from the previous run, per JDBC,
			// and frees a pooled connection before prepare fetches one again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
				  throws GcqsQuerySystemException {
		
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY); //1003
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
				  throws GcqsQuerySystemException {
		try {
			closeStatements();
			// The new method name and arguments replace those from init before prepare validates
			// them.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	
	public Vector getResults() {
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if(ps0 != null)
				ps0.close();
		} catch(SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even if close failed, so the next call does not retry the same statement.
		ps0 = null;
		// closeConnections resets strError, so the statement error is saved here and prepended to
		// the connection error; either failure raises one SQLException carrying both messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk) throw new SQLException(strError);
	}

	/**
	 * Runs right after closeStatements has nulled ps0 and, for pooled use, the connection; it
	 * reopens the connection and prepares with the requested scroll type and read-only
	 * concurrency.
	 */
	private void prepare(int nBrowseMode)
				throws SQLException, GcqsQuerySystemException {

			/*
			* Checks that the number of blocks with arguments and queries are equal.
			*/
			if(vArguments.size() != 1)
					throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

			// Establishes the connections needed to execute the methods.
			if(!openConnections())
				throw new SQLException(strError);

			// Lists id and description of the description types for the element bound to the
			// placeholder, skipping id 0, keeping only rows whose ESTADO equals the value stored
			// in CENBDT_GLOBAL_CTE, sorted by description.
			String sQueryToken0= "SELECT ID_PTCC_TIPO_DESC AS ID, DES_TIPO_DESC AS CODIGO " +
		"  FROM CENOPE_PTCC_TIPOS_DESC " +
		"  WHERE COD_ELEMENTO = ? " +
		"\t \t\t\t \t " +
		"  AND ID_PTCC_TIPO_DESC <> 0 " + 
		"  AND ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PTCC_DESC_TIP_ESTADO_ACTIVO') " +
		"  ORDER BY CODIGO";
			// This query text holds no LAN_i18N token, so the call returns it unchanged.
			sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
			ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps0.setMaxRows(0);
		
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern would match at startIdx forever without advancing, so the input is
		// returned as is.
		if (aOldPattern.equals(""))
			return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Copies text up to each match, appends the replacement and resumes after the match; e.g.
		// "X = 'LAN_i18N'" with "ES" gives "X = 'ES'".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	
	
	/**
	 * This method establishes all the necessary connections whith the 
	 * databases for the execution of the methods or queries, depending 
	 * of whether the flag bSetConnection is set to true or false.
	 * @return boolean true if has succeed or false otherwise.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection) {
			try {
				// An existing connection is reused, so a second prepare without a close does not
				// take another one from the pool.
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_DESC_NODO");
			} catch(Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	/**
	 * This method frees the obtained connections with the databases,
	 * them depend of whether the flag bSetConnection is set to true or false.
	 * @return boolean true if has succeed or false otherwise.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		
		strError = new String();
		if(!bSetConnection) {
			try {
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_DESC_NODO", conndbcenope);
			} catch(Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled so openConnections fetches a fresh one next time; a caller-supplied
			// connection is neither freed nor cleared.
			conndbcenope = null;
		}
		return bOk;
	}

		private boolean executeQuerys()
					 throws GcqsQuerySystemException {

			try {

				Vector vResultSetQuery = null;
				Vector vQueryArgument = null;
		
				Vector vResultSetAux = new Vector(1);
				
		 vQueryArgument = (Vector)vArguments.get(0);
		 // Exactly one value is required, cast to String and bound to the single placeholder; a
		 // non-String value surfaces as error code -2.
		 if(vQueryArgument.size() == 1)
		 		ps0.setString(1, (String)vQueryArgument.get(0));
		 else
		 	 throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		 // Index 0 holds the query name and index 1 its ResultSet, the layout getResultSet reads.
		 vResultSetQuery = new Vector(2);
		 vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_DESC_NODO");
		 vResultSetQuery.add(1, ps0.executeQuery());
		 vResultSetAux.add(0, vResultSetQuery);
		vResultSet = vResultSetAux;

				return true;
			} catch(java.sql.SQLException sqlex) {
				// SQL errors map to code -1 and other unexpected exceptions to -2, while the code
				// 1 argument error passes through unchanged.
				throw new GcqsQuerySystemException(-1, sqlex.toString());
			} catch(GcqsQuerySystemException ex) {
				throw ex;
			} catch(Exception ex) {
				throw new GcqsQuerySystemException(-2, ex.toString());
			}
		}

}
