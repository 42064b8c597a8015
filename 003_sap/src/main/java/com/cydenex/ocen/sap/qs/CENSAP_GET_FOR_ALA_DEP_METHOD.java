/*
 * Runs one parameterized SQL query on a connection from the "dbcensap" pool and keeps its open
 * ResultSet for the caller. The query returns CENSAP_ALARMS_FORMULA rows, with the CENBDT_FOR
 * description, for measures whose location sits in an element subtree rooted at the single string
 * argument. Each execute closes the previous statement and any pooled connection, prepares again,
 * binds the argument, and stores a [query name, ResultSet] pair, which getResultSet and getResults
 * then read. After setConnection, the caller's connection is used and the class neither takes nor
 * frees pooled connections.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_GET_FOR_ALA_DEP_METHOD implements IExecutorMethod
{

	/**
	 * Holds error text from the last close or open step; openConnections and closeConnections each
	 * reset it.
	 */
	private String strError = null;

	private String strMethodName = null;
	private Vector vArguments = null;

	private Vector vResultSet = null;

	/**
	 * Once true, openConnections and closeConnections skip the pool, so the caller keeps ownership
	 * of the connection; nothing here sets it back to false.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();

	private Connection conndbcensap = null;

	/**
	 * Only the method name and argument blocks are kept; the user, profile and locale parameters
	 * are not used.
	 */
	public void init( String strMethod, Vector vArgumentValues, long lUserId,
	                  String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}

	public void setConnection( Connection conn)
	{
		if( conn != null)
		{
			// Returns any pooled connection first, because once the flag is set closeConnections
			// would no longer free it.
			closeConnections();

			conndbcensap = conn;

			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords;

		vMaxNumberOfRecords = new Vector(1);
		// One entry for the one query this class runs.
		vMaxNumberOfRecords.add( 0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet( String strQueryName) throws NameNotFoundException
	{
		if ( strQueryName.equals("CENSAP_GET_FOR_ALA_DEP_QUERY"))
		{
			// vResultSet element 0 is the [name, ResultSet] pair built by executeQuerys, so index
			// 1 is the ResultSet.
			return (ResultSet)(((Vector) vResultSet.get(0)).get(1));
		}

		else
		{
			throw new NameNotFoundException( 13L, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute( int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bResult = false;

		try
		{
			// Closing the old statement also closes its ResultSet under JDBC, and releases a
			// pooled connection so prepare takes a fresh one.
			closeStatements();
			prepare( nBrowseMode);

			bResult = executeQuerys();
		}

		catch( GcqsQuerySystemException ex)
		{
			throw ex;
		}

		catch( SQLException ex)
		{
			throw new GcqsQuerySystemException( -1L, ex.toString());
		}

		return bResult;
	}

	public boolean execute( String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bResult = false;

		try
		{
			closeStatements();

			// The new arguments are stored only after cleanup succeeds, so a failed close leaves
			// the old ones in place.
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;

			prepare( nBrowseMode);

			bResult = executeQuerys();
		}

		catch( GcqsQuerySystemException ex)
		{
			throw ex;
		}

		catch( SQLException ex)
		{
			throw new GcqsQuerySystemException( -1L, ex.toString());
		}

		return bResult;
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
			if( ps0 != null)
			{
				ps0.close();
			}
		}

		catch( SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
			          ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so the next prepare never reuses it.
		ps0 = null;

		// closeConnections resets strError, so the statement error is saved and put in front of
		// the connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError || (bConnOk == false))
		{
			throw new SQLException( strError);
		}
	}

	private void prepare( int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// There must be exactly one argument block, because there is one query; otherwise error 6
		// is thrown.
		if( vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match");
		}

		if ( openConnections() == false)
		{
			throw new SQLException( strError);
		}

		// START WITH ? CONNECT BY PRIOR walks down from the element whose ID_SECUENCIAL_ELEMENTOS
		// is the bound value, through children linked by COD_FUNCIONAL_PADRE. nBrowseMode sets the
		// ResultSet type, and the ResultSet is read-only.
		ps0 = conndbcensap.prepareStatement("SELECT   \t "+
			"CENSAP_ALARMS_FORMULA.COD_MEDIDA,   \t "+
			"CENSAP_ALARMS_FORMULA.COD_FOR,   \t "+
			"CENBDT_FOR.DES_FOR,   \t "+
			"CENSAP_ALARMS_FORMULA.FORMULA_TYPE,   \t "+
			"CENSAP_ALARMS_FORMULA.BEGIN_VALID_DATE_TS,   \t "+
			"CENSAP_ALARMS_FORMULA.END_VALID_DATE_TS   FROM   \t"+
			"CENSAP_ALARMS_FORMULA,   \tCENBDM_MEDIDAS,   \t"+
			"CENBDT_FOR   WHERE CENBDM_MEDIDAS.ID_UBICACION IN    ( SELECT "+
			"VU.ID_UBICACION AS ID_UBICACION   \t FROM CENBDM_UBICACION VU   \t "+
			"WHERE    VU.COD_TIPO_UBICACION = ( SELECT CODIGO AS COD_TIPO_FUNCIONAL FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = "+
			"6 )   \t AND VU.COD_UBICACION IN   \t (SELECT "+
			"ID_SECUENCIAL_ELEMENTOS   \t FROM CENBDE_ELEMENTOS VE    START WITH "+
			"ID_SECUENCIAL_ELEMENTOS = ?   \t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) )   AND CENBDM_MEDIDAS.COD_MEDIDA = "+
			"CENSAP_ALARMS_FORMULA.COD_MEDIDA   AND CENBDT_FOR.COD_FOR = CENSAP_ALARMS_FORMULA.COD_FOR",  nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// JDBC treats 0 as no row limit.
		ps0.setMaxRows( 0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if( bSetConnection == false)
		{
			try
			{
				if( conndbcensap == null)
				{
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_GET_FOR_ALA_DEP_METHOD");
				}
			}

			catch( Exception excp)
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


		if( bSetConnection == false)
		{
			try
			{
				if( conndbcensap != null)
				{
					refPool.freeConnection("dbcensap", "CENSAP_GET_FOR_ALA_DEP_METHOD", conndbcensap);
				}
			}

			catch( Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Set to null even when freeing fails, so the same connection is not freed twice.
			conndbcensap = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux;
			Vector vResultSetQuery;
			Vector vQueryArgument;

			vResultSetAux = new Vector(1);


			vQueryArgument = (Vector)( vArguments.get(0));
			// The block must hold exactly one value. A value that is not a String fails the cast
			// below and is reported as -2.
			if( vQueryArgument.size() != 1)
			{
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments");
			}
			ps0.setString( 1, (String) vQueryArgument.get(0));

			vResultSetQuery = new Vector(2);

			// This name must match the one getResultSet checks.
			vResultSetQuery.add( 0, "CENSAP_GET_FOR_ALA_DEP_QUERY");
			vResultSetQuery.add( 1, ps0.executeQuery());

			vResultSetAux.add( 0, vResultSetQuery);

			vResultSet = vResultSetAux;

		}

		catch( java.sql.SQLException sqlex)
		{
			throw new GcqsQuerySystemException( -1L, sqlex.toString());
		}

		catch( GcqsQuerySystemException ex)
		{
			throw ex;
		}

		catch( Exception ex)
		{
			throw new GcqsQuerySystemException( -2L, ex.toString());
		}

		return true;
	}
}
