/*
 * Looks up one plan by its numeric identifier and returns one read-only result set. That result
 * set holds the plan's state, validating user code and description, validation date and market
 * type, joined against the user view. The caller supplies argument blocks through init or the
 * argument-taking execute, then runs execute. execute closes earlier statements, prepares the
 * query, binds the identifier and runs it, and results are read through getResults or
 * getResultSet. The connection comes from the shared pool under the "dbcenope" key unless
 * setConnection injects one, which closeConnections then never frees.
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

public class CENOPE_MET_PROCA_RECUPERA_DATOS_CENTRAL implements IExecutorMethod
{
	/**
	 * Holds the text of the latest connection or statement failure; openConnections and
	 * closeConnections reset it on entry, so it only reflects the most recent attempt.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, the connection belongs to the caller: openConnections and closeConnections leave
	 * it alone from then on, since nothing sets the flag back.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement psPlan = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init ( String strMethod , Vector vArgumentValues , long lUserId , String strUserName , long lProfileId , String strLanguage , String strCountry )
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection ( Connection conn )
	{
		if ( conn != null )
		{
			// Returns any pooled connection held so far before the injected one replaces it,
			// because once the flag is set closeConnections would skip it.
			closeConnections(); // libera connecsiones
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// One entry per query, matching the single result set; 0 is the same value this class
		// passes to setMaxRows.
		Vector vMaxNumberOfRecords = new Vector ( 1 );

		vMaxNumberOfRecords.add ( 0 , new Integer ( 0 ) );

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException
	{
				// The results vector holds one [name, ResultSet] pair per query, so the result set
				// sits at index 1 of the first pair.
				if ( strQueryName.equals ( "CENOPE_QRY_PROCA_RECUPERA_DATOS_CENTRAL" ) )
				{
					return ( ResultSet ) ( ( Vector ) vResultSet.get ( 0 ) ).get ( 1 );
				}
				else
				{
					throw new NameNotFoundException ( 13 , strQueryName );
				}
	}

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

	public boolean execute ( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first also closes the result set handed out by the previous run, since JDBC
			// closes a statement's current result set with it, and returns a pooled connection
			// that prepare then reopens.
			closeStatements();
			prepare ( nBrowseMode );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			throw new GcqsQuerySystemException ( -1 , ex.toString() );
		}
	}

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
	public boolean execute ( String strMethod , Vector vArgumentsParam , int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Name and arguments are swapped only after the old statement closes, so a failure
			// there keeps the previous ones.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare ( nBrowseMode );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			throw new GcqsQuerySystemException ( -1 , ex.toString() );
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
			if ( psPlan != null )
			{
				psPlan.close();
			}
		}
		catch ( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psPlan = null;

		// closeConnections clears strError on entry, so the statement error is saved here and put
		// in front of any connection error before throwing.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || ( bConnOk == false ) ) throw new SQLException ( strError );
	}

	private void prepare ( int nBrowseMode ) throws SQLException , GcqsQuerySystemException
	{
		// Exactly one argument block is required, one per query; any other count fails with code
		// 6.
		if ( vArguments.size() != 1 )
		{
			throw new GcqsQuerySystemException ( 6 , "Arguments blocks and number queries do not match" );
		}

		if ( openConnections() == false ) throw new SQLException ( strError );

		String sQueryPlan="SELECT PLAN.COD_ESTADO AS COD_ESTADO ,   PLAN.COD_USUARIO_CONV AS COD_USUARIO_CONV ,   USU.DESCRIPCION AS DES_USUARIO_CONV ,   PLAN.FEC_CONVALIDA AS FEC_CONVALIDA,   PLAN.TIPO_MERCADO AS TIPO_MERCADO   FROM CENOPE_PROCA_PLANES PLAN , CENBDT_V_USUARIOS USU   WHERE PLAN.ID_PLAN = ?   AND PLAN.COD_USUARIO_CONV = USU.CODIGO";
		psPlan = conndbcenope.prepareStatement ( sQueryPlan , nBrowseMode , ResultSet.CONCUR_READ_ONLY );
		// Under JDBC a maximum of 0 rows means no limit.
		psPlan.setMaxRows ( 0 );
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if ( bSetConnection == false )
		{
			try
			{
				// Only asks the pool when no connection is held, so repeated opens without a close
				// reuse the same one.
				if ( conndbcenope == null ) conndbcenope = refPool.getConnection ( "dbcenope" , "CENOPE_MET_PROCA_RECUPERA_DATOS_CENTRAL" );
			}
			catch ( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if ( bSetConnection == false )
		{
			try
			{
				if ( conndbcenope != null ) refPool.freeConnection ( "dbcenope" , "CENOPE_MET_PROCA_RECUPERA_DATOS_CENTRAL" , conndbcenope );
			}
			catch ( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next openConnections asks the pool for a
			// fresh connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector ( 1 );
			Vector vQueryArgument = ( Vector ) vArguments.get ( 0 );
			if ( vQueryArgument.size() == 1 )
			{
				// The identifier arrives as text and goes through Double, so "42" and "42.0" both
				// bind 42 and "42.9" binds 42; unparsable text or a non-String element ends in the
				// catch-all with code -2.
				psPlan.setLong ( 1 , new Double ( ( String ) vQueryArgument.get ( 0 ) ).longValue() );
			}
			else
			{
				throw new GcqsQuerySystemException ( 1 , "Invalid number of arguments" );
			}
			Vector vResultSetQuery = new Vector ( 2 );
			vResultSetQuery.add ( 0 , "CENOPE_QRY_PROCA_RECUPERA_DATOS_CENTRAL" );
			vResultSetQuery.add ( 1 , psPlan.executeQuery() );
			vResultSetAux.add ( 0 , vResultSetQuery );
			// Assigned only after the query succeeds, so a failed run leaves the previous results
			// vector in place.
			vResultSet = vResultSetAux;

			return true;
		}
		catch ( SQLException sqlex )
		{
			throw new GcqsQuerySystemException ( -1 , sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new GcqsQuerySystemException ( -2 , ex.toString() );
		}
	}
}
