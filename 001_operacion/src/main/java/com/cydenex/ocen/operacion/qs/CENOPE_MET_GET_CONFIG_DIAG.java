/*
 * Fetches diagram settings for one TIPO_INDISPONIBILIDAD value with two SELECTs: the temporal axis
 * layout from CENOPE_CONFIG_TEMPORAL_DIAGRAM and the state colours from
 * CENOPE_CONFIG_COLORES_DIAGRAMA. Arguments arrive as two blocks, one per query, each holding one
 * numeric string, so each query receives its own type code. execute closes both old statements and
 * any pooled connection, prepares both statements on one connection, runs them in order and stores
 * two name/ResultSet pairs in vResultSet at positions 0 and 1. getResultSet maps each query name
 * to its position, and both result sets stay readable only until the next execute or
 * closeStatements.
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

/**
* Executor for the CENOPE_QRY_GET_CONFIG_DIAG_TEM and
* CENOPE_QRY_GET_CONFIG_DIAG_COL queries.
*/
public class CENOPE_MET_GET_CONFIG_DIAG implements IExecutorMethod {

	/**
	 * Reset by openConnections and closeConnections before they append, so closeStatements keeps
	 * its own messages aside.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Two blocks, for example [["3"], ["3"]]: block 0 feeds the temporal query and block 1 the
	 * colour query.
	 */
	private Vector vArguments = null;
	// EACHVECTOR ((String(query name), ResultSet(query result)))
	private Vector vResultSet = null;
	/**
	 * True after the first non-null setConnection and never reset; the caller then owns the
	 * connection.
	 */
	private boolean bSetConnection = false;
	/**
	 * Upper-cased language from init, passed to replaceLanguage for both query strings.
	 */
	private String strLanguageUser = null;
        // PreparedStatements vars
	private PreparedStatement ps0 = null;
	/**
	 * ps0 runs the temporal query and ps1 the colour query; both share conndbcenope.
	 */
	private PreparedStatement ps1 = null;
	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;

	public CENOPE_MET_GET_CONFIG_DIAG(){
	}

	/**
	 * strLanguage is upper-cased here, so it must not be null; the user, profile and country
	 * values are not kept.
	 */
	public void init(String strMethod, Vector vArgumentValues,
		long lUserId, String strUserName, long lProfileId,
		String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * Any pooled connection still held is returned first; a null argument leaves the current mode
	 * unchanged.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			this.closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}
		return;
	}

	/**
	 * One 0 per query in query order, matching setMaxRows(0) on both statements, which means no
	 * row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Positions 0 and 1 follow the order in which executeQuerys adds the pairs; any other name
	 * gives code 13, and a prior successful execute is needed because vResultSet starts null.
	 */
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_GET_CONFIG_DIAG_TEM"))
		{
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}

		if (strQueryName.equals("CENOPE_QRY_GET_CONFIG_DIAG_COL"))
		{
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		}

		throw new NameNotFoundException(13L,
			strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Releases both old statements and the pooled connection before preparing; a close failure is
	 * rethrown as code -1 and neither query runs.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try
		{
			this.closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,
				ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The new name and arguments are stored only once the old statements are closed.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			this.closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,
				ex.toString());
		}
	}

	public Vector getResults() {
		return this.vResultSet;
	}

	/**
	 * Each statement is closed in its own try, so a failure on ps0 still lets ps1 close; all
	 * messages are joined into one SQLException at the end.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		// Close of PreparedStatements
		try
		{
			if(ps0 != null) ps0.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
				+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		try
		{
			if(ps1 != null) ps1.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
				+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps1 = null;
		// Kept aside because closeConnections clears strError before adding its own messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
                
		// Exactly two blocks are needed, one per query, otherwise code 6 before any connection is
		// opened.
		if (vArguments.size() != 2)	// Query command-arguments block
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");

		// A pool failure's message becomes the SQLException text, reported by execute as code -1.
		if (!this.openConnections())
			throw new SQLException(strError);

		String sQueryToken0 = "SELECT UNIDADES_PRI, INTERVALO_PRI, ETIQUETA_PRI, ALINEACION_PRI, SEPARADORES_PRI, " +
		  "  UNIDADES_SEC, INTERVALO_SEC, ETIQUETA_SEC, ALINEACION_SEC, SEPARADORES_SEC " +
		  "  FROM CENOPE_CONFIG_TEMPORAL_DIAGRAM " +
		  "  WHERE TIPO_INDISPONIBILIDAD = ?";

		sQueryToken0 = this.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// Read-only statement with the caller's cursor type; the single placeholder is bound in
		// executeQuerys.
		ps0 = this.conndbcenope.prepareStatement(
			sQueryToken0, nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);


		// Set the maximum number of records that a query can return
		
			ps0.setMaxRows(0);



		String sQueryToken1 = "SELECT COD_ESTADO, COLOR, ENTIDAD, ID_ESTADO " +
		  "  FROM CENOPE_CONFIG_COLORES_DIAGRAMA " +
		  "  WHERE TIPO_INDISPONIBILIDAD = ?";

		sQueryToken1 = this.replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		// Prepared on the same connection and with the same browse mode as ps0.
		ps1 = this.conndbcenope.prepareStatement(
			sQueryToken1, nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);


		// Set the maximum number of records that a query can return
		
			ps1.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping match from left to right; for example ("a LAN_i18N b",
	 * "LAN_i18N", "EN") gives "a EN b". The empty-pattern guard keeps the loop from repeating at
	 * one index forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern,
		String aNewPattern)
	{
		if ( aOldPattern.equals("") )
		{
			return aInput;
		}
		
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
		{
			result.append( aInput.substring(startIdx,idxOld) );
			result.append( aNewPattern );
		
			startIdx = idxOld + aOldPattern.length();
		}
		
		result.append( aInput.substring(startIdx) );
		
		return result.toString();
	}

	/**
	 * Only in pool mode, and only when no connection is held, is one borrowed; an exception turns
	 * into false with its message in strError.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if(this.conndbcenope == null)
				this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_CONFIG_DIAG");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	/**
	 * Clears the pooled reference even if the release throws; a caller-supplied connection is left
	 * open.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if(this.conndbcenope != null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_CONFIG_DIAG", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try
		{
			Vector vResultSetAux = new Vector(2);	// Two ResultSets
			Vector vQueryArgument = null;
			// Each query argument
			// ARGUMENT(0)-> Command number 0
			// Execution of query 0
			vQueryArgument = (Vector) vArguments.get(0);
			// Each block is checked just before its own query runs, so a bad block 1 is detected
			// only after query 0 has executed.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");

			// Parsed as a double then truncated, so "3" and "3.8" both bind 3; a non-numeric value
			// surfaces as code -2.
			ps0.setLong(1, (new Double(
				(String) vQueryArgument.get(0))).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_CONFIG_DIAG_TEM");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Each query argument
			// ARGUMENT(1)-> Command number 1
			// Execution of query 1
			vQueryArgument = (Vector) vArguments.get(1);
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");

			// Same parsing as block 0, applied to the colour query's own value.
			ps1.setLong(1, (new Double(
				(String) vQueryArgument.get(0))).longValue());

			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_GET_CONFIG_DIAG_COL");
			vResultSetQuery1.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);

			// Stored only after both queries succeed; if query 1 fails, the pair from query 0 is
			// discarded and vResultSet keeps its earlier value.
			this.vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}

}
