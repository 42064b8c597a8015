/*
 * Runs one read-only query listing a node's incidents whose start falls in a date range, with no
 * validation id (null or 0) and state other than 3, and returns its open ResultSet under its query
 * name. Execute closes the previous statement and pooled connection. Prepare then checks for
 * exactly one argument block, opens or reuses a connection and compiles the statement. Finally
 * executeQuerys binds three strings and publishes the result in vResultSet. A connection given to
 * setConnection is kept and not freed here; a pooled one is returned by closeStatements.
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

public class CENOPE_MET_PROD_INCIDENCES_VALIDATED implements IExecutorMethod {
	private String					strError						= null;
	private String					strMethodName					= null;
	private Vector					vArguments						= null;
	private Vector					vResultSet						= null;
	/**
	 * Once true, the pool is neither used nor released here, so the caller owns the connection;
	 * nothing here clears it.
	 */
	private boolean					bSetConnection					= false;
	private String					strLanguageUser					= null;
	private PreparedStatement		ps0								= null;
	private Pool					refPool							= Pool.getInstance();
	private Connection 				conndbcenope					= null;
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName		= strMethod;
		// Doubling quotes lets the language sit inside the quoted 'LAN_i18N' literals; a null
		// language throws NullPointerException.
		strLanguageUser		= strLanguage.toUpperCase().replace("'", "''");
		vArguments			= vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null ) {
			// The pooled connection must be freed before the flag is set, or it would never go
			// back to the pool.
			closeConnections();
			conndbcenope						= conn;
			bSetConnection					= true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// A single 0 for the single query, matching setMaxRows(0), which JDBC reads as no row
		// limit.
		Vector					vMaxNumberOfRecords				= new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute; other names throw NameNotFoundException with code
		// 13.
		if (strQueryName.equals("CENOPE_QRY_PROD_INCIDENCES_VALIDATED")) 
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws  GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the old statement closes its ResultSet too, so earlier results must be read
			// before running again.
			closeStatements();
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

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName		= strMethod;
			vArguments			= vArgumentsParam;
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
		// Even if the statement fails to close, the connection is still released, and both errors
		// end in one SQLException.
		strError = new String();
		boolean	bError					= false;
		try {
			if(ps0 != null) ps0.close();
		}
		catch (SQLException sqlex) {
			strError					= strError + "Msg="+sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState()+"\r\n";
			bError						= true;
		}
		ps0				= null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections overwrites strError, hence the saved copy placed in front of its
		// message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one block is required; any other count fails with code 6 before a connection is
		// taken.
		if(vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if(!openConnections()) throw new SQLException(strError);

		// The end bound is the second date plus one day, so if both strings are midnight of the
		// same day the window covers that whole day; both must match YYYYMMDDHH24MISS.
		String sQueryToken0 = "SELECT    A.ID_SUIN_INCIDENCIAS ,    A.OPTIMIST_LOCK ,    A.COD_NODO_ASOCIADO ,    A.COD_SUIN_USU ,    A.ID_SUIN_ESTADO ,    CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO,    A.FEC_HOR_INI_TS ,    A.FEC_HOR_FIN_TS ,    DECODE ( A.ID_TOLLER , NULL , '' ) AS COD_TOLLER ,    D.DES_TOLLER ,    A.COD_MOTIVO ,    (CENBDT_TRASLATE_VIEWID('O1I', 'DES', A.COD_MOTIVO, 'LAN_i18N')) AS DES_CORT_MOTIVOS,    A.DES_COMENTARIO ,    A.IND_FACTURACION   FROM   CENOPE_SUIN_INCIDENCIAS A ,   CENOPE_SUIN_ESTADOS B ,   CENBDT_V_DEGE_INGE_MOTIVOS C ,   CENBDT_V_TOLLERS D   WHERE   A.COD_NODO_ASOCIADO = ? AND    ( A.ID_PROD_VALIDACION IS NULL OR    A.ID_PROD_VALIDACION = 0 ) AND   A.ID_SUIN_ESTADO <> 3 AND   A.FEC_HOR_INI_TS >= TO_DATE ( ? , 'YYYYMMDDHH24MISS' ) AND   A.FEC_HOR_INI_TS < ( TO_DATE ( ? , 'YYYYMMDDHH24MISS' ) + 1 ) AND   A.ID_SUIN_ESTADO = B.ID_SUIN_ESTADO AND   A.COD_MOTIVO = C.COD_MOTIVOS ( + ) AND   A.ID_TOLLER = TO_CHAR ( D.COD_TOLLER ( + ) )";
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// Read-only, with the scrolling mode chosen by the caller.
		ps0  = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		
	}

	// Replaces every literal occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern returns the input unchanged instead of matching at every index.
		if (aOldPattern.equals("")) return aInput;
		StringBuffer result		= new StringBuffer();
		int startIdx			= 0;
		int idxOld				= 0;
		// Each match is replaced and scanning resumes past it, so the replacement is never scanned
		// again.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx			= idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk				= true;
		strError				= new String();
		if (!bSetConnection) {
			try {
				// A connection already held is reused; a failed borrow returns false with the
				// message in strError.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PROD_INCIDENCES_VALIDATED");
			}
			catch (Exception excp) {
				strError			= strError + "Msg=" + excp.getMessage() +"\r\n";
				bOk					= false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk				= true;
		strError				= new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null ) refPool.freeConnection("dbcenope", "CENOPE_MET_PROD_INCIDENCES_VALIDATED",conndbcenope);
			}
			catch (Exception excp) {
				strError			= strError + "Msg=" + excp.getMessage() +"\r\n";
				bOk					= false;
			}
			// Dropped even after a failed release, so the next run borrows again.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Built locally and assigned to vResultSet only on success, so a failure leaves the
			// previous value in place.
			Vector					vResultSetAux 					= new Vector(1);
			Vector					vQueryArgument					= null;
			Vector					vResultSetQuery 				= null;

			vQueryArgument = (Vector)vArguments.get(0);		
			// The block must hold three values, bound in order: node code, start date and end
			// date.
			if(vQueryArgument.size()!=3) 
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments");
			// All three are bound as strings; a non-String element fails the cast and is reported
			// as code -2.
			ps0.setString(1, (String)vQueryArgument.get(0));
			
			ps0.setString(2, (String)vQueryArgument.get(1));
			
			ps0.setString(3, (String)vQueryArgument.get(2));
			
			vResultSetQuery 				= new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PROD_INCIDENCES_VALIDATED");
			// Stored as query name at 0 and open ResultSet at 1, the layout getResultSet reads.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			vResultSet						= vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			// SQL errors map to -1, wrong block sizes pass through as 1, and anything else maps to
			// -2.
			throw new GcqsQuerySystemException( -1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
