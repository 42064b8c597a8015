/*
 * Runs three read-only queries keyed on the same validation id and hands back their open result
 * sets by query name. A caller supplies a Vector of three argument blocks through init or execute.
 * Execute then closes earlier statements, and prepare opens or reuses a connection and compiles
 * the three statements. Finally executeQuerys binds one id per block and stores each ResultSet,
 * paired with its query name, in vResultSet. getResultSet and getResults read that stored Vector,
 * so they only return results after a successful execute. A connection given to setConnection is
 * used as is; otherwise one is borrowed from the pool and freed in closeStatements.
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

public class CENOPE_MET_PROD_DET_VALIDACION implements IExecutorMethod {
	private String					strError						= null;
	private String					strMethodName					= null;
	private Vector					vArguments						= null;
	private Vector					vResultSet						= null;
	/**
	 * True once a caller's connection is installed; it stops openConnections and closeConnections
	 * from borrowing or freeing pool connections, and nothing here resets it.
	 */
	private boolean					bSetConnection					= false;
	private String					strLanguageUser					= null;
	private PreparedStatement		ps0								= null;
	private PreparedStatement		ps1								= null;
	private PreparedStatement		ps2								= null;
	private Pool					refPool							= Pool.getInstance();
	private Connection 				conndbcenope					= null;
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName		= strMethod;
		// Upper-cased with each single quote doubled, so the value fits inside a quoted SQL
		// literal when it replaces LAN_i18N; for example es becomes ES.
		strLanguageUser		= strLanguage.toUpperCase().replace("'", "''");
		vArguments			= vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null ) {
			// Frees any pooled connection first; this must run before bSetConnection is set,
			// because closeConnections does nothing once the flag is true.
			closeConnections();
			conndbcenope						= conn;
			bSetConnection					= true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// One entry per query, in query order; each 0 matches the setMaxRows(0) in prepare, which
		// JDBC reads as no row limit.
		Vector					vMaxNumberOfRecords				= new Vector(3);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Reads the result stored at the query's fixed position; before a successful execute
	 * vResultSet is null and this throws NullPointerException.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PROD_DET_DATOS_GEN")) 
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		if (strQueryName.equals("CENOPE_QRY_PROD_CARACTERISTICAS")) 
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		if (strQueryName.equals("CENOPE_QRY_PROD_LIST_INCIDENCIAS")) 
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws  GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing earlier statements also closes their result sets under JDBC, so callers must finish
	 * reading old results before running again.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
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

	/**
	 * Replaces the stored argument blocks, so a later execute() with no arguments reuses these.
	 */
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
		// Each statement that fails to close adds one line of message, vendor code and SQLState,
		// and the remaining statements are still closed.
		strError = new String();
		boolean	bError					= false;
		try {
			if(ps0 != null) ps0.close();
		}
		catch (SQLException sqlex) {
			strError					= strError + "Msg="+sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState()+"\r\n";
			bError						= true;
		}
		// Nulled even when close failed, so a later call never retries the same statement.
		ps0				= null;
		try {
			if(ps1 != null) ps1.close();
		}
		catch (SQLException sqlex) {
			strError					= strError + "Msg="+sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState()+"\r\n";
			bError						= true;
		}
		ps1				= null;
		try {
			if(ps2 != null) ps2.close();
		}
		catch (SQLException sqlex) {
			strError					= strError + "Msg="+sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState()+"\r\n";
			bError						= true;
		}
		ps2				= null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the statement errors are saved first and put in
		// front; if ps1 and the pool release both fail, the message has two lines, with ps1's
		// first.
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// One argument block is needed per query; two or four blocks fail with code 6 before any
		// connection is taken.
		if(vArguments.size()!=3)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if(!openConnections()) throw new SQLException(strError);

		String sQueryToken0 = "SELECT A.ID_PROD_VALIDACION , A.OPTIMIST_LOCK , A.FEC_HOR_VAL_TS ,    A.COD_NODO_ASOCIADO ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO ,    A.IND_VALIDADO , A.DES_COMENTARIO   FROM CENOPE_PROD_VALIDACION A   WHERE ID_PROD_VALIDACION = ?";
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// nBrowseMode sets scrollability, such as ResultSet.TYPE_FORWARD_ONLY; the results are
		// always read-only.
		ps0  = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		
		String sQueryToken1 = "SELECT A.ID_PROD_CARACTERISTICA , A.OPTIMIST_LOCK , A.COD_ACT_FISICO ,    A.COD_MAGNITUD , A.COD_UNIDAD , A.VALOR , A.ID_PROD_TIPO_CARACT   FROM CENOPE_PROD_CARACTERISTICA A   WHERE A.ID_PROD_VALIDACION = ?";
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		ps1  = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
		
		// The (+) outer join keeps incidents with no matching toller, and DISTINCT drops repeated
		// rows; both LAN_i18N tokens become the user's language.
		String sQueryToken2 = "SELECT DISTINCT    A.ID_SUIN_INCIDENCIAS ,    A.OPTIMIST_LOCK ,    A.COD_NODO_ASOCIADO ,    A.COD_SUIN_USU ,    A.ID_SUIN_ESTADO ,    CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO,    A.FEC_HOR_INI_TS ,    A.FEC_HOR_FIN_TS ,    DECODE ( A.ID_TOLLER , NULL , '' ) AS COD_TOLLER ,    D.DES_TOLLER ,    A.COD_MOTIVO ,    (CENBDT_TRASLATE_VIEWID('O1I', 'DES',A.COD_MOTIVO , 'LAN_i18N')) AS DES_CORT_MOTIVOS,    A.DES_COMENTARIO ,    A.IND_FACTURACION   FROM   CENOPE_SUIN_INCIDENCIAS A ,   CENOPE_SUIN_ESTADOS B ,   CENBDT_V_TOLLERS D   WHERE   A.ID_PROD_VALIDACION = ? AND   A.ID_SUIN_ESTADO = B.ID_SUIN_ESTADO AND   A.ID_TOLLER = TO_CHAR ( D.COD_TOLLER ( + ) )";
		sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
		ps2  = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);
		
	}

	// Replaces every literal occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern would match at every index, so the input is returned unchanged;
		// replaceLanguage("'LAN_i18N'", "LAN_i18N", "ES") gives 'ES'.
		if (aOldPattern.equals("")) return aInput;
		StringBuffer result		= new StringBuffer();
		int startIdx			= 0;
		int idxOld				= 0;
		// Each pass copies the text up to the match, adds the replacement and resumes after the
		// match, so replacement text is never scanned again.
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
				// Borrows only when no connection is held; any exception turns into false, with
				// its message in strError.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PROD_DET_VALIDACION");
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
				if (conndbcenope != null ) refPool.freeConnection("dbcenope", "CENOPE_MET_PROD_DET_VALIDACION",conndbcenope);
			}
			catch (Exception excp) {
				strError			= strError + "Msg=" + excp.getMessage() +"\r\n";
				bOk					= false;
			}
			// Cleared even if freeing failed, so the next openConnections borrows a fresh one.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Results go into a local Vector and are published to vResultSet only after all three
			// queries run, so a failure leaves vResultSet as it was.
			Vector					vResultSetAux 					= new Vector(3);
			Vector					vQueryArgument					= null;
			Vector					vResultSetQuery 				= null;

			vQueryArgument = (Vector)vArguments.get(0);		
			if(vQueryArgument.size()!=1) 
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments");
			// The id is parsed as a double and truncated, so "42" and "42.9" both bind 42; a
			// non-numeric string raises NumberFormatException, which is reported as code -2.
			ps0.setLong(1, Double.valueOf((String)vQueryArgument.get(0)).longValue());
			
			vResultSetQuery 				= new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PROD_DET_DATOS_GEN");
			// Each entry is a two-element Vector with the query name at 0 and the open ResultSet
			// at 1, which getResultSet reads.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			vQueryArgument = (Vector)vArguments.get(1);		
			if(vQueryArgument.size()!=1) 
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments");
			ps1.setLong(1, Double.valueOf((String)vQueryArgument.get(0)).longValue());
			
			vResultSetQuery 				= new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PROD_CARACTERISTICAS");
			vResultSetQuery.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
			
			vQueryArgument = (Vector)vArguments.get(2);		
			if(vQueryArgument.size()!=1) 
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments");
			ps2.setLong(1, Double.valueOf((String)vQueryArgument.get(0)).longValue());
			
			vResultSetQuery 				= new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PROD_LIST_INCIDENCIAS");
			vResultSetQuery.add(1, ps2.executeQuery());
			vResultSetAux.add(2, vResultSetQuery);
			
			vResultSet						= vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			// Error codes are -1 for SQL errors, 1 for wrong block sizes (passed through
			// unchanged), and -2 for anything else, such as a bad cast.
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
