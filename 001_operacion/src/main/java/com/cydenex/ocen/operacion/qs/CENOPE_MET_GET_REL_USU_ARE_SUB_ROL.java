/*
 * Runs one fixed, parameterless query that reads every row of CENOPE_USU_ARE_SUB_ROL and exposes
 * the ResultSet under the name CENOPE_QRY_GET_USU_ARE_SUB_ROL. Arguments come from init or the
 * two-argument execute. Each execute closes the previous statement and pooled connection, prepares
 * the SELECT, checks that the single argument block is empty, runs it and stores the name and
 * ResultSet pair in vResultSet. Connections come from the dbcenope pool unless setConnection
 * supplied one, which is then kept and never released here.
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

public class CENOPE_MET_GET_REL_USU_ARE_SUB_ROL  implements IExecutorMethod {

	private String				strError				  	    = null;
	private String				strMethodName			    = null;
	private Vector				vArguments						    = null;
	/**
	 * Holds one two-element Vector of query name and ResultSet; null until the first successful
	 * execute.
	 */
	private Vector				vResultSet					    = null;
	/**
	 * Once true it stays true, and pooled connections are then neither taken nor freed.
	 */
	private boolean				bSetConnection			    = false;

	private PreparedStatement	preparedStatement		  	    = null;

	private Pool				refPool					        = Pool.getInstance();
	private Connection			conndbcenope					      = null;

	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		strMethodName			 = strMethod;
		vArguments				 = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		// A null connection is ignored and the current mode is kept.
		if (conn != null) {
			//cerramos las anteriores conexiones
			closeConnections();
			//asignamos las conexiones suministradas por el método externo al objeto interno
			//este método debe tener un preparedstatement con una sola consulta
			conndbcenope			=		conn;
			bSetConnection		=		true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		//número de elementos que contiene el preparedstatement
		vMaxNumberOfRecords.addElement(new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException	{

		if (strQueryName.equals("CENOPE_QRY_GET_USU_ARE_SUB_ROL"))	{
			// Valid only after a successful execute, since vResultSet is null before that.
			return (ResultSet)((Vector)vResultSet.elementAt(0)).elementAt(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}


	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closes the previous statement first; it reuses the arguments from init.
	 */
	public boolean execute(int nScroll) throws GcqsQuerySystemException {
		try {
			// Closing the statement also closes its earlier ResultSet and frees the pooled
			// connection that prepare then takes again.
			closeStatements();
			prepare(nScroll);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
	}	


	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nScroll)
		throws GcqsQuerySystemException {
		try {
			closeStatements();

			// Stored only after closeStatements succeeds, so a close failure keeps the old
			// arguments.
			strMethodName		= strMethod;
			vArguments			= vArgumentsParam;

			prepare(nScroll);
			
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
	}


	public Vector getResults() {
		return vResultSet;
	}


	public void closeStatements() throws SQLException {
		strError	= new String();
		boolean bError	= false;
		try {
			if ( preparedStatement != null) preparedStatement.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() +
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so it is not closed twice.
		preparedStatement		= null;

		// closeConnections resets strError, so the statement message is kept here and joined back
		// in front of the connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nScroll)
		throws SQLException, GcqsQuerySystemException {

		int  nQueryArguments = vArguments.size();
		int nNumQueries = 1;
		// Exactly one argument block is accepted; any other count fails with code 6 before a
		// connection is taken.
		if (nNumQueries != nQueryArguments)
			throw new GcqsQuerySystemException(6L,
				"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// No WHERE clause and no placeholders, so nothing is bound and all rows come back.
		preparedStatement = conndbcenope.prepareStatement("SELECT " +
						"     USU_ARE_SUB_ROL, " +
						"     ID_USU, " +
						"     ID_ARE_SUB_ROL, " +
						"     OPTIMIST_LOCK " +
						" FROM " +
						"     CENOPE_USU_ARE_SUB_ROL", 
												nScroll,
												ResultSet.CONCUR_READ_ONLY);

		// Zero means no row limit in JDBC.
		preparedStatement.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean	bOk			= true;
		strError			= new String();

		if (!bSetConnection) { // opening prepareform (opening means getting connection)
			try {
				// A connection already held is reused.
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_REL_USU_ARE_SUB_ROL");
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {
		boolean	bOk			= true;
		strError			= new String();

		// An external connection is kept open; only pooled ones go back to the pool.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_REL_USU_ARE_SUB_ROL", conndbcenope);
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next open takes a fresh one.
			conndbcenope = null;
		}

		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException	{
		try {
			Vector	vResultSetAux		 = new Vector(1);
			Vector	vQueryArgument;

			int		nQueryArguments;

			nQueryArguments		= 0;
			vQueryArgument		 = (Vector)vArguments.elementAt(0);
			// The block must be an empty Vector, because the query has no parameters; any element
			// fails with code 1.
			if (vQueryArgument.size() != nQueryArguments)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			Vector	vResultSetQuery	= new Vector(2);

			vResultSetQuery.addElement("CENOPE_QRY_GET_USU_ARE_SUB_ROL");
			vResultSetQuery.addElement(preparedStatement.executeQuery());
			vResultSetAux.addElement(vResultSetQuery);

			// Replaced only after the query ran, so a failure keeps the previous Vector.
			vResultSet		= vResultSetAux;

			return true;
		}
		catch		(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch		(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch		(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
