/*
 * Finds the pending calculations for an element in the element tree, its descendants and its
 * ancestors, limited to a given year and type id. init stores the language and argument blocks.
 * Each execute first closes the previous statement and connection, then opens or reuses a
 * connection, prepares the hierarchical query, binds four parameters from three argument values
 * and runs it. The resulting ResultSet is exposed through getResultSet under the query name, or
 * through getResults. It stays open until the next closeStatements call.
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

public class CENOPE_MET_PDP_CALC_EN_CURSO implements IExecutorMethod
{
	/**
	 * Error text built by the helper methods; each of them clears it before adding its own
	 * messages.
	 */
	private String strError            = null;
	private String strMethodName       = null;
	private Vector vArguments          = null;
	private Vector vResultSet          = null;
	/**
	 * Set by setConnection; while true, the connection belongs to the caller and is never taken
	 * from or returned to the pool here.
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
		// Upper-cased and kept for the replaceLanguage call in prepare.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Frees any pooled connection before the caller's connection is stored, because
			// freeing is skipped once bSetConnection is true.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	};

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry with value 0, the same no-limit value that prepare passes to setMaxRows.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	};

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// The ResultSet is read from index 1 of the only block; calling this before a successful
		// execute fails because vResultSet is still null.
		if (strQueryName.equals("CENOPE_QRY_PDP_CALC_EN_CURSO"))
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
			// Closes the previous statement, and with it the ResultSet it produced, and returns a
			// pooled connection before a new one is opened in prepare.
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
			// The statement is closed before the new method name and arguments are stored, so a
			// failure there leaves the old arguments in place.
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

		// The error text is saved because closeConnections clears strError; both messages are then
		// joined into the thrown SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	};

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// The argument vector must hold exactly one block, one for each query this method runs.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);
		
			// The first CONNECT BY subquery walks from the bound element down to its descendants,
			// and the second walks up to its ancestors; UNION ALL joins both lists, and the outer
			// join keeps pending calculations for those elements that match the year and type.
			String sQueryToken0 =
				"SELECT CALC.ID_PDP_CALC "+
				"  FROM CENOPE_PDP_CALC_PENDIENTES CALC, "+
				"   (SELECT ID_SECUENCIAL_ELEMENTOS "+
				"   FROM CENBDE_ELEMENTOS "+
				"   START WITH ID_SECUENCIAL_ELEMENTOS = ? "+
				"   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE "+
				"   UNION ALL "+
				"   SELECT ID_SECUENCIAL_ELEMENTOS "+
				"   FROM CENBDE_ELEMENTOS "+
				"   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
				"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ELEM "+
				"  WHERE CALC.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS "+
				"  AND CALC.ANIO = ? "+
				"  AND CALC.ID_PDP_TIPO = ?";
			
				// The query text contains no LAN_i18N token, so this call returns it unchanged.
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

		// With an empty pattern, indexOf would match at the same index forever, so the input is
		// returned unchanged.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Each match is skipped by the pattern's length, so matches never overlap and the text
		// after the last match is appended once at the end.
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
			            
			// A connection already held is reused; the pool is asked only when none is held.
			if (conndbcenope == null)
			{
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PDP_CALC_EN_CURSO");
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
				refPool.freeConnection("dbcenope", "CENOPE_MET_PDP_CALC_EN_CURSO", conndbcenope);
			}
			} 
			            
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Reset even after a failed free, so the next open always gets a new pool connection.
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

			// The three values are, in order, the element id, the year and the type id.
			if (vQueryArgument.size() != 3)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The element id is bound twice: once for the descendants and once for the ancestors
			ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
			ps0.setLong(2, (new Double((String) vQueryArgument.get(0))).longValue());
			// The year and type bind to the third and fourth placeholders; each is parsed as a
			// Double and truncated, so "3.0" binds 3, and text that is not numeric becomes error
			// -2.
			ps0.setLong(3, (new Double((String) vQueryArgument.get(1))).longValue());
			ps0.setLong(4, (new Double((String) vQueryArgument.get(2))).longValue());

			Vector vResultSetQuery0 = new Vector(2);
			vResultSetQuery0.add(0, "CENOPE_QRY_PDP_CALC_EN_CURSO");
			vResultSetQuery0.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery0);

			// Replaced only when the query has run, so on error the previous results vector stays.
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
