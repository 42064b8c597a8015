/*
 * Runs one parameterised query that lists the state-change history of a single budget id, newest
 * first, with each state's description translated into the user's language and the changing user's
 * name looked up. init stores the language and argument blocks. execute closes any earlier
 * statement, opens or reuses a connection, prepares the SQL and binds the one argument.
 * getResultSet or getResults then hand back the open ResultSet, which stays usable until the next
 * closeStatements call releases the statement and any pooled connection.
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

public class CENOPE_MET_PDD_HCO_ESTADOS implements IExecutorMethod
{
	/**
	 * Holds error text from the open and close helpers; each helper resets it, so it only carries
	 * the messages of the latest call.
	 */
	private String strError            = null;
	private String strMethodName       = null;
	private Vector vArguments          = null;
	private Vector vResultSet          = null;
	/**
	 * Becomes true once a caller supplies a connection; from then on the pool is neither asked for
	 * a connection nor given one back, because the caller owns it.
	 */
	private boolean bSetConnection     = false;
	private String strLanguageUser     = null;

	private PreparedStatement ps0    = null;
	private Pool refPool             = Pool.getInstance();
	private Connection conndbcenope          = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			         String strUserName, long lProfileId, String strLanguage,
			         String strCountry)
	{
		strMethodName = strMethod;
		// The language is inlined into a quoted SQL literal, so single quotes are doubled; for
		// example "o'x" becomes "O''X".
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Runs while bSetConnection is still false, so a connection held from the pool is
			// returned before the caller's connection replaces it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	};

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single zero, matching the setMaxRows(0) in prepare, which JDBC treats as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	};

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Only valid after a successful execute, since vResultSet is null before that; index 0 of
		// the first block holds the query name and index 1 holds the ResultSet.
		if (strQueryName.equals("CENOPE_QRY_PDD_HCO_ESTADOS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	};

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	};

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing the previous statement also closes the ResultSet it returned and frees a
			// pooled connection, so results from an earlier run become unusable.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex)
		{
			throw ex;
		} catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	};

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	};

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		} catch (GcqsQuerySystemException ex)
		{
			throw ex;
		} catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	};

	public Vector getResults()
	{
		return vResultSet;
	};

	public void closeStatements() throws SQLException
	{
		strError = new String("");
		boolean bError = false;
		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + 
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;

		// closeConnections resets strError, so the statement's error text is saved first and put
		// in front afterwards; both failures are reported in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	};

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is allowed because this method runs a single query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);
		
			String sQueryToken0 =
				"SELECT "+ 
				"  \tHCO_ESTADOS.ID_PDP_ESTADO, "+
				"   CENBDT_TRASLATE_TEXT(ESTADOS.DES_ESTADO, 'LAN_i18N') DES_ESTADO, "+
				"  \tHCO_ESTADOS.FEC_HOR_CAMBIO_TS AS FECHA_CAMBIO, "+
				"  \tHCO_ESTADOS.COMENTARIO, "+
				"  \tHCO_ESTADOS.USUARIO_CAMBIO AS ID_USUARIO, "+
				"  \t(SELECT NAME FROM GCSS_USER WHERE USER_ID = HCO_ESTADOS.USUARIO_CAMBIO) AS DES_USUARIO "+
				"  FROM "+
				"  \tCENOPE_PDP_HCO_ESTADOS HCO_ESTADOS, "+ 
				"   CENOPE_PDP_ESTADOS ESTADOS "+
				"  WHERE "+
				"  \tHCO_ESTADOS.ID_PDP_PRESUPUESTO = ? "+ 
				"   AND HCO_ESTADOS.ID_PDP_ESTADO = ESTADOS.ID_PDP_ESTADO "+
				"  ORDER BY "+
				"  \tHCO_ESTADOS.FEC_HOR_CAMBIO_TS DESC";
			// Puts the upper-cased language into the CENBDT_TRASLATE_TEXT call in place of the
			// LAN_i18N token.
			sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser); 
			ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps0.setMaxRows(0);
		
	};

	/**
	 * Replace a substring contained within a given string by another one.
	 *
	 * @param aInput    String where the substring will be replaced.
	 * @param aOldPattern    Old substring to be replaced.
	 * @param aNewPattern    New substring to replace.
	 * @return String        Initial string with aOldPattern replaced by aNewPattern.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

		// An empty pattern would match at every index without advancing, so the input is returned
		// as it is.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Replaces non-overlapping matches from left to right: "ab" to "x" in "abab" appends "x",
		// then "x", then the empty tail, giving "xx".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}		
	

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String("");

		if (!bSetConnection)
		{
			try {
			            
			// Reuses a connection already taken from the pool and asks for a new one only when
			// none is held.
			if (conndbcenope == null)
			{
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PDD_HCO_ESTADOS");
			}
			} 
			            
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		
		return bOk;
	};	

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String("");

		if (!bSetConnection)
		{
			try {
			            
			if (conndbcenope != null)
			{
				refPool.freeConnection("dbcenope", "CENOPE_MET_PDD_HCO_ESTADOS", conndbcenope);
			}
			} 
			            
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next openConnections asks the pool for a
			// fresh connection.
			conndbcenope = null;
		}

		
		return bOk;
	};	

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);

			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The budget id arrives as text, is parsed as a Double and then truncated, so "42" and
			// "42.9" both bind 42; text that is not numeric ends as error -2.
			ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());

			Vector vResultSetQuery0 = new Vector(2);
			vResultSetQuery0.add(0, "CENOPE_QRY_PDD_HCO_ESTADOS");
			vResultSetQuery0.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery0);

			// Assigned only after the query succeeds, so a failure leaves the previous results
			// vector in place.
			vResultSet = vResultSetAux;

		} catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex)
		{
			throw ex;
		} catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		return true;
	};
}
