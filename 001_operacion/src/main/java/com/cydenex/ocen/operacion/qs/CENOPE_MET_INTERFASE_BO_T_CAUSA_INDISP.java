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
 * Runs one fixed query that takes no arguments and exposes its ResultSet under the single name
 * CENOPE_QRY_INTERFASE_BO_T_CAUSA_INDISP.
 */
public class CENOPE_MET_INTERFASE_BO_T_CAUSA_INDISP implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, the caller owns the connection and this class never borrows from or returns to
	 * the pool again.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(java.lang.String strMethod, java.util.Vector vArgumentValues, long lUserId, 
		java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, 
		java.lang.String strCountry)
	{
		// This method is invoked by the service. Remember invocation values.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn)
	{
		// A null connection is ignored, and any pooled connection already held is kept.
		if(conn != null)
		{
			// Close current connections
			closeConnections();
			// Set parameter connection as current connection
			conndbcenope = conn;
			// Set flag
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// No es necesario. Est\u00e1 aqu\u00ed porque es necesario implementar la interfaz. Devolvemos un 0.
		Vector vMaxNumberOfRecords = new Vector(1);
		// Always a single 0.
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Valid only after a successful execute. Before that vResultSet is null and this throws
	 * NullPointerException.
	 */
	public ResultSet getResultSet(java.lang.String strQueryName) throws NameNotFoundException
	{
		// In this case we only have one block and one QueryName
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_CAUSA_INDISP"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Like the overload with arguments, this closes the current statement and releases a pooled
	 * connection first, but it uses the arguments given to init.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Prepare the querys
			prepare(nBrowseMode);

			// Execute the querys
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			// Rethrow the exception
			throw ex;
		}
		catch(SQLException ex)
		{
			// Rethrow the SQL exception converted into a GcqsQuerySystemException
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first releases a pooled connection, so prepare borrows a fresh one even if the
	 * arguments are then rejected.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Close previous statements
			closeStatements();

			// Override invocation values.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			// Prepare the querys
			prepare(nBrowseMode);

			// Execute the querys
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			// Rethrow the exception
			throw ex;
		}
		catch(SQLException ex)
		{
			// Rethrow the SQL exception converted into a GcqsQuerySystemException
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * The pooled connection is released even when closing the statement failed, and a failure in
	 * either step throws.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();

		// Close statement
		boolean bError = false;
		try
		{
			if(preparedStatement != null)
				preparedStatement.close();
		}
		catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so a later call does not try to close it again.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * Arguments must be exactly one block holding no values. The block count is checked before a
	 * connection is opened; the value count only after, so that failure leaves the connection held
	 * until closeStatements.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// The number of arguments must be 1
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
			
		// Open connections
		if(!openConnections())
			throw new SQLException(strError);

		// Import arguments
		Vector vQueryArgument = (Vector)vArguments.get(0);

		// Check arguments
		if(vQueryArgument.size() != 0 )
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

		// Now prepare the query
		boolean bArrayExpected = false;
		// Each row is one text column with fields separated by tabs. CHR(58) is ':', so a
		// timestamp is the eight date digits followed directly by the time, ending in e.g.
		// "14:05:09". substr with start 0 is read by Oracle as start 1, giving the first 200
		// characters. Rows are kept when update_date is between midnight N days back and today's
		// midnight, both ends included, N being the number stored under key 79. With N = 3,
		// anything updated today after midnight is left out. The subqueries for keys 4001 and 79
		// must return exactly one row: more raises an Oracle error, and none yields no rows.
		try
		{
			// Create the PatternTemplateSQL object.
			PatternTemplateSQL patternSQL = new PatternTemplateSQL("select id_causa ||chr(9)||id_secuencial_elementos||chr(9)||id_causa_padre||chr(9)||descripcion||chr(9)||substr(significado,0,200) || CHR(9) ||TO_CHAR ( update_date , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' )|| CHR(9) ||TO_CHAR ( fech_inicio , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' )|| CHR(9) ||TO_CHAR ( fech_fin , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' )  from cenope_comun_causa where id_secuencial_elementos = (select codigo as filiera_termo from cenbdt_REF_cod_param where cod_clave = 4001) and update_date between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

			// setMaxRows(0) means no row limit.
			try
			{
				// Create the PreparedStatement
				preparedStatement = conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Setup query
				preparedStatement.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	/**
	 * Borrows only when no caller connection was set and none is already held; a held connection
	 * is reused.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		// open connection for Querys
		strError = new String();
		if(!bSetConnection)
			try
			{
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_CAUSA_INDISP");
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		return bOk;
	}

	/**
	 * Only a pooled connection is returned and forgotten. A caller-supplied one stays assigned and
	 * open.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		// close connections
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_CAUSA_INDISP",conndbcenope);
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection failed, so the next prepare borrows a new one.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Builds one block whose element 0 is the query name and element 1 the ResultSet, the layout
	 * getResultSet reads. vResultSet is replaced only when the query succeeds. The ResultSet
	 * belongs to preparedStatement, so closing that statement closes it too.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Result of the method execution
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_T_CAUSA_INDISP");
			vResultSetQuery.add(1,preparedStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
