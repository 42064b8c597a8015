/*
 * Runs one parameterised lookup that lists the values of a single enumeration type, with
 * descriptions translated to the user's language, under the gcqs IExecutorMethod contract. Callers
 * call init, optionally setConnection, then execute, then read the ResultSet through getResultSet
 * or getResults. Each execute closes the previous statement and pooled connection, prepare opens a
 * connection and builds the SQL, and executeQuerys binds the type code and runs it.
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

public class CENOPE_MET_RELA_OBT_VAL_ENUM_FROM_TYPE implements IExecutorMethod
{
	/**
	 * Each open and close helper resets this on entry, so it holds only the errors of the latest
	 * step.
	 */
	private String strError				= null;
	private String strMethodName		= null;
	private Vector vArguments			= null;
	private Vector vResultSet			= null;
	/**
	 * Once setConnection sets this, nothing clears it, and the helpers then neither fetch nor
	 * return pooled connections.
	 */
	private boolean bSetConnection		= false;
	private String strLanguageUser		= null;

	private PreparedStatement ps		= null;

	private Pool refPool				= Pool.getInstance();
	private Connection conndbcenope		= null;

	public void init(String strMethod, Vector vArgumentValues,	
						long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
			strMethodName = strMethod;
			strLanguageUser = strLanguage.toUpperCase();
			vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn !=null)
		{
			// Runs while bSetConnection is still false, so a connection taken from the pool
			// earlier is returned before the caller's connection replaces it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}	
	}

	public Vector getMaxNumberOfRecords()
	{
		// The method will retrieve unlimited number of records,
		// the developer should modify the code returned for restrict
		// the number of records to return.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Valid only after a successful execute, since vResultSet is null until then; its single
		// entry is [query name, ResultSet].
		if (strQueryName.equals("CENOPE_QRY_RELA_OBT_VAL_ENUM_FROM_TYPE"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first returns the previous statement and pooled connection, and makes any
			// ResultSet handed out earlier unreadable.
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

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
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

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try { if (ps != null) ps.close(); }
		catch(SQLException sqlex)
		{
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps = null;

		// closeConnections resets strError, so the statement error is kept aside here and
		// prepended afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// There must be one argument block per query; anything else fails with code 6 before a
		// connection is opened.
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		if (!openConnections()) throw new SQLException(strError);
		
		String sQuery = "SELECT COD_TIPO_ENUM AS TIPO,   ID_ENUM AS CODIGO,   CENBDT_TRASLATE_TEXT (DES_ENUM, 'LAN_i18N') AS DESCRIPCION   FROM CENBDM_V_ENUM   WHERE COD_TIPO_ENUM = ?";
		// Single quotes in the language are doubled first (O'X becomes O''X) so the SQL literal
		// stays valid, and then the placeholder is replaced, so with "ES" the call reads
		// CENBDT_TRASLATE_TEXT (DES_ENUM, 'ES').
		sQuery = replaceLanguage(sQuery,"LAN_i18N",replaceLanguage(strLanguageUser,"'","''"));
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		
		// Initialize the max number records to retrieve
		ps.setMaxRows(0);
	}
	
			/**
			 * Replaces every non-overlapping match from left to right: "aXbX" with X replaced by
			 * "-" gives "a-b-". An empty pattern returns the input unchanged, which avoids an
			 * endless loop at index 0.
			 */
			public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern)
		{
			if ( aOldPattern.equals("") )
			{ 
				return aInput;
			}
			
			StringBuffer result = new StringBuffer();
			int startIdx = 0;
			int idxOld = 0;
			while ( (idxOld = aInput.indexOf(aOldPattern,  startIdx)) >= 0 ) 
			{
				result.append( aInput.substring( startIdx, idxOld ) );
				result.append( aNewPattern );
				startIdx = idxOld + aOldPattern.length();
			}
			result.append( aInput.substring(startIdx) );
			return result.toString();
		}
	
	private boolean openConnections()
	{
		boolean		bOk   = true;

		strError = new String(); 
		if (! bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_VAL_ENUM_FROM_TYPE");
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
		// A caller-supplied connection stays open and referenced; only pooled connections are
		// returned.
		if (! bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
				{
				
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_VAL_ENUM_FROM_TYPE", conndbcenope);
				}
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

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;

			int nNumQueryArguments = 0;

			//Begin ARGUMENTS_PROCESS#1
			vQueryArgument = (Vector) vArguments.get(0);
			nNumQueryArguments = vQueryArgument.size();
			// The block must hold exactly one value, the type code, or the call fails with code 1.
			if (nNumQueryArguments != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// The type code arrives as a String and passes through Double, so "12.0" binds 12 and
			// "7.9" binds 7; non-numeric input ends as code -2.
			ps.setLong(1, new Double((String) vQueryArgument.get(0)).longValue() );
			//End ARGUMENTS_PROCESS#1
								
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_VAL_ENUM_FROM_TYPE");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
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
