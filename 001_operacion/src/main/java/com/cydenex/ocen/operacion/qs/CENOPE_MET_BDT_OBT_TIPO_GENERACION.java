/*
 * Reads the short and long descriptions for one code from a shared lookup table, limited to one
 * table identifier and to rows that have no language or the language given at init, and returns
 * them through IExecutorMethod. init upper-cases the language, and prepare checks the argument
 * blocks, opens a connection and writes the language into the SQL text. executeQuerys then binds
 * the code and stores the ResultSet. The statement and connection opened by execute stay live
 * until the next closeStatements, which each execute also calls first.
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



public class CENOPE_MET_BDT_OBT_TIPO_GENERACION implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;

	/**
	 * Upper-cased in init and read by every prepare, so init must come before execute; a null
	 * language throws NullPointerException in init.
	 */
	private String strLanguageUser = null;

	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Any pooled connection is returned first, and after this the
	 * class never takes from or frees to the pool.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * A single 0 entry, for the one query this class runs.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * vResultSet is null until execute succeeds. The stored layout [[queryName, ResultSet]] is
	 * read at index 0 and then 1, and any other name gives error 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_BDT_OBT_TIPO_GENERACION"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)throws GcqsQuerySystemException
	{
		try
		{
			// Closing the previous statement also closes its ResultSet, so results from the
			// earlier run cannot be read after this.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Drops the statement and releases the connection before reporting any failure, and joins both
	 * error messages, statement first.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if (ps != null)
				ps.close();
		}
		catch (SQLException sqlex)
		{
			strError +=
				"Msg="
					+ sqlex.getMessage()
					+ ", Error code="
					+ sqlex.getErrorCode()
					+ ", State="
					+ sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		ps = null;
		// closeConnections resets strError, so the statement message is held here and put back in
		// front.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}


	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is expected, for the single query; any other count gives
		// error 6 before any connection is opened.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(	6,"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// The COD_IDIOMA test keeps both rows without a language and rows in the user's language,
		// so one code can return more than one row. With ES, only rows whose COD_IDIOMA is NULL or
		// 'ES' match.
		String sQuery =
			"SELECT DES AS DES_CORT_GENERACION, "
				+ "   DES_LARGA AS DES_LARG_GENERACION "
				+ "  FROM CENBDT_TABLA "
				+ "  WHERE COD = ? "
				+ "  AND IDTAB ='O02' "
				+ "  AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";
		// the language is inlined as an SQL string literal
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser.replace("'", "''"));
		ps =
			conndbcenope.prepareStatement(
				sQuery,
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no limit on the number of rows.
		ps.setMaxRows(0);
	}

	/**
	 * Replaces every occurrence, left to right, without rescanning inserted text. For example, "=
	 * 'LAN_i18N'" with "EN" becomes "= 'EN'".
	 */
	public static String replaceLanguage (
		String aInput,
		String aOldPattern,
		String aNewPattern)
	{
		// An empty pattern would be found at every index without moving startIdx forward, so the
		// input is returned unchanged to keep the loop finite.
		if (aOldPattern.equals(""))
		{
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			// Continue after the match, so a replacement that contains the pattern is not matched
			// again.
			startIdx = idxOld + aOldPattern.length();
		}
		// Append whatever follows the last match, or the whole input when nothing matched.
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				// A connection already held is reused instead of asking the pool again.
				if (conndbcenope == null)
				{
					conndbcenope =
						refPool.getConnection(
							"dbcenope",
							"CENOPE_MET_BDT_OBT_TIPO_GENERACION");
				}
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
				{
					refPool.freeConnection(
						"dbcenope",
						"CENOPE_MET_BDT_OBT_TIPO_GENERACION",
						conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections asks the pool for a new
			// one.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// The block must hold exactly one code, otherwise error 1. A value that is not a
			// String fails the cast and comes out as error -2.
			if (vQueryArgument.size() != 1)
			{
				throw new GcqsQuerySystemException(
					1,
					"Invalid number of arguments");
			}
			ps.setString(1, (String) vQueryArgument.get(0));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_BDT_OBT_TIPO_GENERACION");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Set only after the query succeeds, so a failed run leaves vResultSet as it was.
			vResultSet = vResultSetAux;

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
