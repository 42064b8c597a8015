package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * This class uses JDBC System calls.
 */
public class CENOPE_MET_INGE_ESTADOS_PERFIL implements IExecutorMethod
{
	private String strError = null;

	private String strMethodName = null;
	private Vector vArguments = null;

	private Vector vResultSet = null;

	/**
	 * When true the caller owns the connection, and the pool is never used by this instance.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;

	// Constructor
	public CENOPE_MET_INGE_ESTADOS_PERFIL()
	{
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
			long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}


	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// Called before bSetConnection is set, so a pooled connection is freed first rather
			// than leaked.
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}


	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}


	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_INGE_ESTADOS_PERFIL"))
		{
			// Valid only after a successful execute; returns the ResultSet from the single
			// name/result pair.
			return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13,strQueryName);
	}


	public boolean execute() throws GcqsQuerySystemException
	{
		// Get a default ResultSet
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Executes a given method based on the arguments contained in <code>vArguments</code>.
	 * @return True if the method was executed with success.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Prepare SQL
			prepare(nBrowseMode);
			// Execute
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			// Throw again!
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		// Get a default ResultSet
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Close any previously initiated statements
			closeStatements();
			// Assign method to the executor
			this.strMethodName = strMethod;
			// Assign Arguments
			this.vArguments = vArgumentsParam;
			// Prepare SQL
			prepare(nBrowseMode);
			// Execute
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			// Throw again!
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	public Vector getResults()
	{
		return this.vResultSet;
	}


	public void closeStatements() throws SQLException
	{
		// Initialize errors string
		this.strError = new String();
		boolean bError = false;
		// Close what needs to be closed in the try-catch!
		try
		{
			if(this.ps != null)
				this.ps.close();
		}
		catch(SQLException sqlex)
		{
			this.strError += ("Msg=" + sqlex.getMessage() + ", ");
			this.strError += ("Error code=" + sqlex.getErrorCode() + ", ");
			this.strError += ("State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}
		// Cleared even if close failed, so the statement is not closed twice; any close or release
		// failure is rethrown as one SQLException.
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || bConnOk == false)
			throw new SQLException(this.strError);
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{

		// A single argument block is required, matching the single query.
		if(this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// Open connections if needed (also, initializes the strError variable)
		if(openConnections() == false)
			throw new SQLException(this.strError);

		// Get the argument vector
		Vector vQueryArgument = (Vector) this.vArguments.get(0);
		// The one value must be a non-empty String array of profile ids.
		if(vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");

		// Cast debugging variables
		boolean bArrayExpected = false;

		// Build the SQL
		try
		{
			// Lists only transitions with CAMBIO_DETALLE = 1 whose state and parent both match the
			// profile's row; UNIQUE removes rows repeated across several profiles.
			PatternTemplateSQL ptSQL = new PatternTemplateSQL(
"SELECT  unique REL.ID_INGE_ESTADO,   "+
" (SELECT EST.DES_ESTADO FROM CENOPE_INGE_ESTADOS EST WHERE EST.ID_INGE_ESTADO = REL.ID_INGE_ESTADO) AS DES_ESTADO,   "+ 
" REL.ID_INGE_PADRE,   "+
" (SELECT EST.DES_ESTADO FROM CENOPE_INGE_ESTADOS EST WHERE EST.ID_INGE_ESTADO = REL.ID_INGE_PADRE) AS DES_ESTADO_PADRE,  "+ 
" PERFIL.OPTIMIST_LOCK  "+ 
" FROM CENOPE_INGE_REL_ESTADOS REL,   "+
" CENOPE_INGE_REL_ESTADOS_PERFIL PERFIL   "+
" WHERE PERFIL.ID_PERFIL IN (? )   "+
" AND PERFIL.ID_INGE_ESTADO = REL.ID_INGE_ESTADO AND PERFIL.ID_INGE_ESTADO_PADRE = REL.ID_INGE_PADRE AND PERFIL.CAMBIO_DETALLE = 1"
			);

			// Set before the cast so that a non-array argument is reported as code 11 rather than
			// 12.
			bArrayExpected = true;
			// Test for empty array
			if(((String[]) vQueryArgument.get(0)).length == 0)
			{
				// Rejected here because an empty IN list is not valid SQL.
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			}
			// The whole array is bound to template argument 0, the IN placeholder.
			ptSQL.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);

			try
			{
				// Commit the statement creation
				this.ps = this.conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Set the maximum number of rows
				this.ps.setMaxRows(0);

				}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}


	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		if(!bSetConnection)
		{
			try
			{
				// Get connection to dbcenope
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_ESTADOS_PERFIL");
			} // try
			// In case of failure, return false for Error. Save message.
			catch(Exception excp)
			{
				this.strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
		} // if

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		// The pool is touched only when the connection was not supplied by the caller.
		if(!bSetConnection)
		{
			// First dbcenope
			try
			{
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_ESTADOS_PERFIL", conndbcenope);
			}
			catch(Exception excp)
			{
				this.strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			// The reference is dropped even if the release failed, so the connection is never
			// freed twice.
			conndbcenope = null;

		} // if

		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Define aux variables
			Vector vResultSetAux = new Vector(1), vResultSetQuery = null;
			// Execute the first 
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_ESTADOS_PERFIL");
			// The ResultSet stays open for the caller until closeStatements closes its statement.
			vResultSetQuery.add(1, this.ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assign result
			this.vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(Exception ex)
		{
			// Any failure that is not an SQLException becomes code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
