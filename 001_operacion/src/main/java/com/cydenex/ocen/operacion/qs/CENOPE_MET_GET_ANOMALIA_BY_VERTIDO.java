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
public class CENOPE_MET_GET_ANOMALIA_BY_VERTIDO implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	 * strLanguage must not be null. The upper-cased value later replaces LAN_i18N in the query
	 * text.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, java.lang.String strLanguage, java.lang.String strCountry) {

		this.strMethodName = strMethod;
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. A pooled connection already held is returned before the flag
	 * is set; afterwards only the caller closes the supplied connection.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	/**
	 * One entry for the one query; 0 agrees with setMaxRows(0), which JDBC reads as no limit.
	 */
	public java.util.Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * The stored layout is [[queryName, ResultSet]]. Before a successful execute this throws
	 * NullPointerException; other names throw code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_GET_ANOMALIA_BY_VERTIDO")) {
			return (ResultSet)((Vector)(this.vResultSet.get(0))).get(1);
		} else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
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
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * prepare runs after the new arguments are stored, so its block-count check applies to the
	 * new vector. The new vector's inner size is checked in executeQuerys.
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
		return this.vResultSet;
	}

	/**
	 * Closing ps0 also closes the ResultSet it produced, and a pooled connection goes back to the
	 * pool.
	 */
	public void closeStatements() throws SQLException {

		this.strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
			bError = true;
		}

		// Para que el recolector de basura del sistema se encargue de liberar la memoria del statement
		this.ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		if (this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		
		//Obtiene un pool connection para este método pq no existe conexión establecida con dbcenope
		if (!this.openConnections())
			throw new SQLException(strError);

		// The ESTADO subquery must return at most one row per incident. A missing state gives
		// NULL. There is one row per CENOPE_VERTI_ANOMALIAS link with the bound ID_VERTIDO.
		String sQueryToken0 = "SELECT inc.ID_INCIDENCIA,"+
						  	  "    inc.COD_ININ_INCIDENCIAS_USU,"+
						  	  "    inc.FEC_HOR_INI_TS,"+
						  	  "    inc.FEC_HOR_FIN_TS,"+
						  	  "    (SELECT CENBDT_TRASLATE_TEXT (e.DES_ESTADO, 'LAN_i18N') FROM CENOPE_ININ_ESTADOS e WHERE e.ID_ININ_ESTADO = inc.ID_ININ_ESTADO) ESTADO,"+
							  "   inc.COD_NODO_ASOCIADO AS NODO_ASOCIADO"+
						  	  "   FROM CENOPE_VERTI_ANOMALIAS rel,"+
						  	  "    CENOPE_ININ_INCIDENCIAS inc"+
						  	  "   WHERE rel.ID_INCIDENCIA = inc.ID_INCIDENCIA and"+
						  	  "    rel.ID_VERTIDO = ?";

		// Substitution happens on the SQL text, so the language ends up inside the quoted literal
		// rather than as a parameter.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);

		this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps0.setMaxRows(0);
	}
	
	/**
	 * This method replaces a token for the real value of language
	 * i.e. replace LAN_i18N for the user's language
	 * 
	 * @param aInput is the text where some pattern is replaced with a real value
	 * @param aOldPattern is the token to be replaced with language
	 * @param aNewPattern is the real value of language to apply in the query
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

		// An empty pattern returns the input as is, since indexOf("") would otherwise match at the
		// same index endlessly. Example: "'LAN_i18N'" with "EN" gives "'EN'".
		if (aOldPattern.equals("")) return aInput;

		final StringBuffer result = new StringBuffer();

		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;

		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {

			//grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );

			//add aNewPattern to take place of oldPattern
			result.append( aNewPattern );

			//reset the startIdx to just after the current match, to see
			//if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}

		//the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	/**
	 * Method which opens connection related to a pool to perform the query
	 * @return boolean if it is true connections are opened, else however there is some problem
	 */
	private boolean openConnections() {

		boolean bOk = true;
		this.strError = new String();

		// Si no se ha establecido una connection, trata de obtenerla del pool
		// de conexiones para hacer una conexion con las bases de datos involucradas
		
		if (this.bSetConnection == false) {

			// Conexion con la bd dbcenope
			try {
				// A connection is taken from the pool only if none is held.
				if (this.conndbcenope == null) {
					// obtiene la conexion con el pool
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_ANOMALIA_BY_VERTIDO");
				}
			} 
			catch (Exception excp) {
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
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
		this.strError = new String();

		// With a caller-supplied connection nothing is freed and the result is true. Otherwise the
		// field is cleared even when freeConnection fails, so the next open fetches anew.
		if (this.bSetConnection == false) {

			try {
				if (this.conndbcenope != null)
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ANOMALIA_BY_VERTIDO", this.conndbcenope);
			} catch (Exception excp) {
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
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
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The value comes in as a String, is parsed as a double and truncated: "7.8" gives 7.
			// Beyond 2^53, digits are lost. Null, non-String or unparsable input becomes code -2.
			this.ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_ANOMALIA_BY_VERTIDO");
			// The ResultSet remains open and bound to ps0 until closeStatements.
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
