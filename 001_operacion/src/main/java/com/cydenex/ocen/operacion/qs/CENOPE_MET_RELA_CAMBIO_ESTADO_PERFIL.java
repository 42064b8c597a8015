/*
 * Looks up the status-history rows of one record whose status is marked as initial in the
 * configuration for that record's ID_RELA_EV_ACT. Argument blocks come from init or from execute.
 * Each execute first releases the previous statement and connection, then prepares the query and
 * binds a numeric id, and stores the ResultSet for getResultSet and getResults. A connection
 * handed in with setConnection belongs to the caller and is never returned to the pool.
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

public class CENOPE_MET_RELA_CAMBIO_ESTADO_PERFIL implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Selects between the pooled connection (false) and the caller-owned connection (true); it is
	 * never reset.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_RELA_CAMBIO_ESTADO_PERFIL()
	{
	}

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) 
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection( Connection conn ) 
	{
		if ( conn != null )
		{
			// This runs while the flag is still false, so a connection already taken from the pool
			// is returned before the caller's connection replaces it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// Needs a prior successful execute; otherwise vResultSet has no entry. Unknown names raise
		// code 13.
		if ( strQueryName.equals("CENOPE_QRY_RELA_CAMBIO_ESTADO_PERFIL") ) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Releasing the statement first closes the earlier ResultSet, so callers must finish
			// reading it before running the query again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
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
		

		try
		{
			if (ps0 != null) 
			{
				ps0.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;
		

		// Kept aside because closeConnections resets strError; a failure in either step ends in
		// one SQLException that carries both messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( ! bError && bConnOk ) return;
		throw new SQLException(strError);
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// One block per query: a vector of two blocks raises code 6 without opening a connection.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"); 
		if (!openConnections()) throw new SQLException(strError);

		// Keeps only history rows for the given record whose status is configured with
		// ESTADO_INICIAL = 1 for that record's ID_RELA_EV_ACT; the configuration table links
		// through the record, not through the history row.
		String sQueryToken0 = "SELECT HIST.ID_APUNTES_ESTADOS,    HIST.UPDATE_USER,    HIST.CREATE_USER,    HIST.ID_PERFIL    FROM CENOPE_RELA_HISTORICO_ESTADOS HIST,    CENOPE_RELA_APUNTES APUNTE,    CENOPE_RELA_CONF_APUNT_ESTADOS CONF    WHERE HIST.ID_RELA_APUNTES = ?    AND HIST.ID_RELA_APUNTES = APUNTE.ID_RELA_APUNTES    AND CONF.ID_RELA_EV_ACT = APUNTE.ID_RELA_EV_ACT    AND CONF.ID_APUNTES_ESTADOS = HIST.ID_APUNTES_ESTADOS    AND CONF.ESTADO_INICIAL = 1";
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// A limit of 0 means no row limit in JDBC, which is also what getMaxNumberOfRecords
		// reports.
		ps0.setMaxRows(0);
		
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
	{
		// Returning early avoids an endless loop, because an empty pattern would match at the same
		// index over and over.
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

			startIdx = idxOld + aOldPattern.length();
		}
		

		// Copies the text after the last match; with no match the whole input is returned.
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if ( ! bSetConnection )
		{
			try
			{
				// The connection is borrowed under this class's name from the "dbcenope" pool, and
				// only when none is held.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_CAMBIO_ESTADO_PERFIL");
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

		if ( ! bSetConnection )
		{
			try
			{
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_CAMBIO_ESTADO_PERFIL", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
			// Set to null even after a failed release, so a stale connection is never reused.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;
		
			Vector vQueryArgument = (Vector)vArguments.get(0);
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments"); 

			// The String is parsed as a double and truncated: "42" binds 42, "12.9" binds 12 and
			// "1e3" binds 1000. Text that is not a number, or a null value, falls through to code
			// -2.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			
			// Add result Set and its name to result set vector
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_CAMBIO_ESTADO_PERFIL");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Replaced only after the query runs; if an earlier step throws, the field keeps the
			// previous vector.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			// SQL errors map to code -1 and any other exception to -2; argument-count errors pass
			// through with their own code.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
