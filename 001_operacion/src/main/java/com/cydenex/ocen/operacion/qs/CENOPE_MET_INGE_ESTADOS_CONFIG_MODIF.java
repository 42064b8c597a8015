/*
 * Runs one fixed read-only query that lists the states with their modification flags for a single
 * profile id, drawing its connection from the "dbcenope" pool unless one was supplied through
 * setConnection. Callers set the method name and arguments through init or the argument-taking
 * execute. Each execute first calls closeStatements, which closes the previous statement and
 * returns any pooled connection. Then prepare reopens a connection and builds the statement, and
 * executeQuerys runs it and stores the result set under the query name. getResultSet and
 * getResults only read what the last successful execute stored.
 */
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
public class CENOPE_MET_INGE_ESTADOS_CONFIG_MODIF implements IExecutorMethod
{
	/**
	 * Shared message buffer: openConnections, closeConnections and closeStatements each reset it,
	 * and its text becomes the message of the SQLException they lead to.
	 */
	private String strError = null;

	private String strMethodName = null;
	/**
	 * Expected shape: a Vector holding exactly one inner Vector, which holds exactly one String,
	 * the profile id; prepare checks both sizes.
	 */
	private Vector vArguments = null;

	/**
	 * Holds one element, itself a Vector of [query name, ResultSet]; null until the first
	 * successful execute.
	 */
	private Vector vResultSet = null;

	/**
	 * Once true, openConnections and closeConnections skip the pool, so the supplied connection is
	 * never replaced or freed here.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;

	// Constructor
	public CENOPE_MET_INGE_ESTADOS_CONFIG_MODIF()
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
			// Runs while the flag is still false, so a pooled connection held at that moment is
			// returned to the pool before being overwritten.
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
		if(strQueryName.equals("CENOPE_QRY_INGE_ESTADOS_CONFIG_MODIF"))
		{
			// Before a successful execute vResultSet is null, so this call throws
			// NullPointerException; the name accepted is the one executeQuerys stores.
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
			// This also frees the pooled connection, so every run reacquires one in prepare.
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
			// Failures from closing the old statement or preparing the new one surface with code
			// -1.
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
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, which is why the statement message was saved first and
		// is put back in front of the connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || bConnOk == false)
			throw new SQLException(this.strError);
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{

		// One argument block per query, and this class runs exactly one query.
		if(this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// Open connections if needed (also, initializes the strError variable)
		if(openConnections() == false)
			throw new SQLException(this.strError);

		// Get the argument vector
		Vector vQueryArgument = (Vector) this.vArguments.get(0);
		if(vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");

		// Cast debugging variables
		boolean bArrayExpected = false;

		// Build the SQL
		try
		{
			PatternTemplateSQL ptSQL = new PatternTemplateSQL(
"SELECT REL.ID_INGE_ESTADO as ID_ESTADO,   "+
" (SELECT EST.DES_ESTADO   "+ 
" FROM CENOPE_INGE_ESTADOS EST   "+
" WHERE EST.ID_INGE_ESTADO = REL.ID_INGE_ESTADO) AS DES_ESTADO,   "+
" NVL (PERFIL.CAMPO_BASICO, 0) AS CAMPOS_BASICOS,   "+
" NVL (PERFIL.CAMPO_ESTRUCTURAL, 0) AS CAMPOS_ESTRUCTURALES,   "+
" NVL (PERFIL.CAMPO_AUX_PROPIO, 0) AS CAMPOS_AUX_PROP,   "+
" NVL (PERFIL.ENTIDAD_EXT, 0) AS ENTIDADES_EXT,   "+
" PERFIL.OPTIMIST_LOCK AS OPTIMIST_LOCK   "+
" FROM CENOPE_INGE_ESTADOS REL, CENOPE_INGE_CONFIG_MODIF_PERF PERFIL   "+
" WHERE PERFIL.ID_PERFIL = ?   "+
" AND PERFIL.ID_INGE_ESTADO = REL.ID_INGE_ESTADO   "+
" UNION   "+
" SELECT EST.ID_INGE_ESTADO AS ID_ESTADO,  "+
" EST.DES_ESTADO AS DES_ESTADO,   "+
" 0 AS CAMPOS_BASICOS,   "+
" 0 AS CAMPOS_ESTRUCTURALES,   "+
" 0 AS CAMPOS_AUX_PROP,   "+
" 0 AS ENTIDADES_EXT,   "+
" 0 AS OPTIMIST_LOCK  "+
" FROM CENOPE_INGE_ESTADOS EST  "+
" WHERE ID_INGE_ESTADO NOT IN (SELECT ID_INGE_ESTADO FROM CENOPE_INGE_CONFIG_MODIF_PERF WHERE ID_PERFIL = ? )"
			);

			bArrayExpected = false;
			// The same profile id fills both placeholders: the join branch takes states that have
			// a row for the profile, and the NOT IN branch adds every other state with zero flags.
			// For example, if profile 7 has rows for states 1 and 2 and state 3 has none, the
			// result holds 1 and 2 with their values and 3 with zeros. A non-String argument
			// throws ClassCastException, which is reported as code 12.
			ptSQL.setArgument(0, (String) vQueryArgument.get(0), 1);

			bArrayExpected = false;
			ptSQL.setArgument(1, (String) vQueryArgument.get(0), 1);

			try
			{
				// Commit the statement creation
				this.ps = this.conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Set the maximum number of rows
				this.ps.setMaxRows(0);

				}
			catch(NotEnoughArgumentsException neaex)
			{
				// Rewrapped so that execute reports it with code -1, like other SQL failures.
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			// bArrayExpected is false at both assignments, so a cast failure here always yields
			// code 12.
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
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_ESTADOS_CONFIG_MODIF");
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
		if(!bSetConnection)
		{
			// First dbcenope
			try
			{
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_ESTADOS_CONFIG_MODIF", conndbcenope);
			}
			catch(Exception excp)
			{
				this.strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections asks the pool again.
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
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_ESTADOS_CONFIG_MODIF");
			// The ResultSet stays bound to ps; the next execute closes ps in closeStatements,
			// which under JDBC closes this result too, so callers must read it before running
			// again.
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
			// Any non-SQL failure, such as a null statement, is reported with code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
