package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Runs the single query CENOPE_QRY_CHANGE_MASSIVE_TURN. It returns the user shift rows of one
 * installation's shift configurations whose shift date lies in an inclusive range.
 */
public class CENOPE_MET_CHANGE_MASSIVE_TURN implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	
	private boolean bSetConnection = false;
	
	
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_CHANGE_MASSIVE_TURN()
	{
	}

	/**	
		init method
	*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		
		vArguments = vArgumentValues;
	}

	/**
		Sets the connection.
	*/
	public void setConnection(Connection conn)
	{
		// A null connection is ignored. Otherwise any pooled connection is returned first, and the
		// caller owns the new one from then on.
		if(conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
		Gets the maximum records number of queries
		@return a vector holding the maximum number of records of the query
	*/
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0) );

		return vMaxNumberOfRecords;
	}
	
	/**
		Get for result set
		@param strQueryName Query name of result set that want get
		@return the resultset
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_CHANGE_MASSIVE_TURN"))
		{
			// Valid only after a successful execute. Closing the statement also closes this result
			// set, so read it first.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L,strQueryName);
		}
	}

	/**
		Executes queries
		@return true when the queries have been executed
		@exception GcqsQuerySystemException
	*/
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
		Executes queries
		@param nBrowseMode result set type used to prepare the statement
		@return true when the queries have been executed
		@exception GcqsQuerySystemException
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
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
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}	
	}
	/**
		Executes queries
		@param strMethod method name
		@param vArgumentsParam argument values
		@return true when the queries have been executed
		@exception GcqsQuerySystemException
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
		Executes queries
		@param strMethod method name
		@param vArgumentsParam argument values
		@param nBrowseMode result set type used to prepare the statement
		@return true when the queries have been executed
		@exception GcqsQuerySystemException
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Releases the previous statement and pooled connection before preparing again.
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
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}	
	}

	/**
		Return vResultSet, a vector holding one vector per query.
		Each of these holds the name of the query and the resultset
		obtained when executing the prepared statement
		@return vResultSet stored in a vector
	*/
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
		Close all statement associated
		@exception SQLException.
	*/
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if(preparedStatement != null)
				preparedStatement.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so a later call never reuses that statement.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError == true || bConnOk == false)
			throw new SQLException(strError);
	}

	/**	
		Prepare queries
		@param nBrowseMode result set type used to prepare the statement
		@exception SQLException.  GcqsQuerySystemException
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		if(vArguments.size() !=1)
		{
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}
		if(openConnections()==false)
		{
			throw new SQLException(strError);
		}
		// Both date bounds are inclusive. Equal start and end values match only shifts whose
		// FEC_TURNO equals that instant.
		preparedStatement = conndbcenope.prepareStatement(
			"SELECT   " + 
			"\t CENOPE_RELA_USUARIO_TURNO.FEC_TURNO,   " + 
			"\t CENOPE_RELA_USUARIO_TURNO.ID_RELA_CONFIG_TURNOS,   " + 
			"\t CENOPE_RELA_USUARIO_TURNO.COD_USUARIO,   " + 
			"\t CENOPE_RELA_USUARIO_TURNO.FEC_HOR_ENTRADA,   " + 
			"\t CENOPE_RELA_USUARIO_TURNO.FEC_HOR_SALIDA,   " + 
			"\t CENOPE_RELA_USUARIO_TURNO.ID_RELA_USUARIO_TURNO,   " + 
			"\t CENOPE_RELA_USUARIO_TURNO.OPTIMIST_LOCK,   " + 
			"\t CENOPE_RELA_USUARIO_TURNO.IND_DENTRO_TURNO" +
			"\t\t\t\t\t   FROM   " + 
			"\tCENOPE_RELA_USUARIO_TURNO,   " + 
			"\t(SELECT CENOPE_RELA_CONFIG_TURNOS.ID_RELA_CONFIG_TURNOS   " + 
			"\t FROM CENOPE_RELA_CONFIG_TURNOS   " + 
			"\t WHERE CENOPE_RELA_CONFIG_TURNOS.COD_INSTALACION = ? ) TURNOS   " + 
			"WHERE   " + 
			"\t CENOPE_RELA_USUARIO_TURNO.ID_RELA_CONFIG_TURNOS = TURNOS.ID_RELA_CONFIG_TURNOS   " + 
			"\t AND CENOPE_RELA_USUARIO_TURNO.FEC_TURNO >= ?   " + 
			"\t AND CENOPE_RELA_USUARIO_TURNO.FEC_TURNO <= ?"
			,
			nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		preparedStatement.setMaxRows(0);
	}

	/**
		Opens the connexions 
		@return bOk with true value if open connections ok
	*/
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(bSetConnection == false)
		{
			try
			{
				{
					// Borrows from the pool only when the connection was not supplied by the
					// caller and none is held yet.
					if(conndbcenope==null)
						conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CHANGE_MASSIVE_TURN");
				}
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
		Close connections
		@return bOk with true value if close connections ok
	*/
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		// A caller-supplied connection is never freed. A pooled one is dropped even if freeing
		// failed.
		if(bSetConnection == false)
		{
			try
			{
				
				if ( conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_CHANGE_MASSIVE_TURN",conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/**	
		Execute queries
		@return true when the queries have been executed
		@exception GcqsQuerySystemException
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			{
				Vector vQueryArgument = (Vector)vArguments.get(0);
				// Three String values are required: installation code, range start and range end.
				if( vQueryArgument.size() !=3 )
				{
					throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
				}
				// Parsed through Double, so "12.0" is accepted and fractions truncate toward zero,
				// so "12.9" binds 12. A non-numeric value raises NumberFormatException, which is
				// reported as code -2.
				preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
				// Any exception while converting either date is reported as code -2.
				preparedStatement.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
				preparedStatement.setTimestamp(3, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime()));
				Vector vResultSetQuery = new Vector(2);
				{
					{
						vResultSetQuery.add(0,"CENOPE_QRY_CHANGE_MASSIVE_TURN");
						vResultSetQuery.add(1,preparedStatement.executeQuery());
					}
				}
				vResultSetAux.add(0,vResultSetQuery);
			}
			// Replaced only on success, so a failed run keeps the previous results.
			vResultSet = vResultSetAux;
			return true;
		} catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			// Rethrown unchanged so the argument-count error keeps code 1.
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}

}
