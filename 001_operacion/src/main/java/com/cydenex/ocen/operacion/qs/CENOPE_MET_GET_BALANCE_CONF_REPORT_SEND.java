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


/**
 * Executor for the single query CENOPE_QRY_GET_BALANCE_CONF_REPORT_SEND on the "dbcenope"
 * connection. It expects one argument block holding one value, the report id.
 */
public class CENOPE_MET_GET_BALANCE_CONF_REPORT_SEND implements IExecutorMethod
{
	//
	//  Data Members
	//
		
		/**
		 *	Member for containing error text if any, to facilitate debugging.
		 */		
		
		private String		strError			= null;
		
		/**
		 *	Method name.
		 */		
		
		private String		strMethodName		= null;
		
		/**
		 *	Argument values.
		 */		
		
		private Vector		vArguments			= null;
		
		/**
		 *	Result sets.
		 */		
		
		private Vector		vResultSet			= null;
		
		/**
		 *	Flag to mark if connections were set from outside.
		 */		
		
		private boolean		bSetConnection	= false;
	    
	
	//
	//  Special Members
	//
		
		/**
		 *	Statement.
		 */		
		
	  	private PreparedStatement statement	= null;

	
	//
	//  QuerySystem Interface
	//
		
		/**
		 *	A reference to the Pool.
		 */		
		
		private Pool				refPool		= Pool.getInstance();
		
		/**
		 * Either taken from the pool by openConnections and given back by closeConnections, or
		 * handed in through setConnection. When it is handed in, bSetConnection makes this class
		 * neither fetch nor free it.
		 */
		private Connection	conndbcenope		= null;
	    

	//
	//  Constructor
	//

		/**
		 *	Creates a new CENOPE_MET_GET_BALANCE_CONF_REPORT_SEND object.
		 */		
		
		public CENOPE_MET_GET_BALANCE_CONF_REPORT_SEND()
		{
			super();
		}
		
	
	//
	//  Methods
	//

		/**
		 *	This method is used for initializing parameters of the implementor of executor methods,
		 *	before executing methods.
		 *
		 *	@param strMethod			The method's name to execute.
		 *	@param vArgumentValues		The method's arguments values, separated by blocks and inside
		 *								of each block by queries (Vectors of Vectors).
		 *	@param lUserId				The user identifier who originated the request.
		 *	@param strUserName			The user's name who originated the request.
		 *	@param lProfileId			The current profile identifier of the request.
		 *	@param strLanguage			The language for the instance of the request.
		 *	@param strCountry			The country for the instance of the request.
		 */

		public void init(String strMethod, Vector vArgumentValues, long lUserId,
										   String strUserName, long lProfileId,
										   String strLanguage, String strCountry)
		{
			strMethodName		= strMethod;
			vArguments			= vArgumentValues;
		}
		
		
		/**
		 *	Allows an external object to set a connection, instead of requesting one to the
		 *	implementor of executor methods.
		 */

		public void setConnection(Connection conn)
		{
			// A null connection is ignored and the current one is kept. Any pool connection held
			// so far is returned before the outside one replaces it. bSetConnection is never
			// cleared again, so from then on the pool is not used.
			if (conn != null)
			{
				closeConnections();
				conndbcenope	= conn;
				bSetConnection		= true;
			}
		}

		
		/**
		 *	Returns a vector with the specified maximum number of records to retrieve from each
		 *	query inside the method, when coding in pattern template. One position means a
		 *	block of queries, each one representing a query in that block, where the order of
		 *	the queries must be the same as declared by the method's pattern template(in order
		 *	of appearance). The values stand for the maximum number, where zero means no
		 *	restriction.
		 */
		
		public Vector getMaxNumberOfRecords()
		{
			Vector vMaxNumberOfRecords = new Vector(1);
			
			// One block with one query, and 0 means no row limit. This matches setMaxRows(0) in
			// prepare.
			vMaxNumberOfRecords.add(0, new Integer(0));

			return vMaxNumberOfRecords;	
		}
		
		
		/**
		 *	Returns the ResultSet object associated to the specified query name.
		 *
		 *	@param strQueryName		String containing the query's name.
		 */
	    
		public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
		{
			// Each result is stored as [query name, ResultSet] at block 0, so index 1 is the
			// ResultSet. It is only filled after a successful execute.
			if      ( strQueryName.equals( "CENOPE_QRY_GET_BALANCE_CONF_REPORT_SEND" ) )	return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
			else throw new NameNotFoundException(13, strQueryName);
		}
		
		
		/**
		 *	Executes the method with a forward-only ResultSet.
		 */
	    
		public boolean execute() throws GcqsQuerySystemException
		{
			return execute(ResultSet.TYPE_FORWARD_ONLY);
		}

		/**
		 *	Executes the method.
		 *
		 *	@param nBrowseMode		The desired type of the ResultSet:
		 *							{ TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE, TYPE_SCROLL_SENSITIVE }
		 */
		
		public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
		{
			try
			{
							// Relies on init having set vArguments. Like execute(String, Vector,
							// int), it closes an earlier statement and pooled connection first.
							closeStatements();
							prepare(nBrowseMode);
				return executeQuerys();
			}
			catch (GcqsQuerySystemException ex) { throw ex; }
			catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
		}
		
		
		/**
		 *	Executes the specified method with the given parameters.
		 *
		 *	@param strMethod			The name of the method to execute.
		 *	@param vArgumentsParam		The parameters for the method's query.
		 */
	    
		public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
		{
			return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
		}
		
		
		/**
		 *	Executes the specified method with the given parameters.
		 *
		 *	@param strMethod		The name of the method to execute.
		 *	@param vArgumentsParam	The parameters to the method's query.
		 *	@param nBrowseMode		The desired type of the ResultSet:
		 *							{ TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE, TYPE_SCROLL_SENSITIVE }
		 */
	    
		public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
		{
			try
			{
				// Releases the previous statement and any pool connection before the new arguments
				// are applied. If that close fails, the call ends with code -1 and the old
				// arguments stay in place.
				closeStatements();
				strMethodName	= strMethod;
				vArguments		= vArgumentsParam;
				prepare(nBrowseMode);
				
				return executeQuerys();
			}
			catch (GcqsQuerySystemException ex) { throw ex; }
			catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
		}
		
	
		/**
		 *	Returns the method's output parameters, which are all, the result sets of all
		 *	queries executed in the method (always in Vectors of Vectors).
		 */
	    
		public Vector getResults()
		{
			return vResultSet;
		}

	
		/**
		 *	Closes the statements opened in the method.
		 */

		public void closeStatements() throws SQLException
		{
			// strError is rebuilt on every close, so it only describes the latest failure.
			strError		= new String();
			boolean bError	= false;
			
			try
			{
				if	(statement != null)
					statement.close();
			}
			catch (SQLException sqlex)
			{
				strError	+=	"Msg="       + sqlex.getMessage  () + ", " +
								"Error code=" + sqlex.getErrorCode() + ", "  +
								"State="      + sqlex.getSQLState() + "\r\n";
				bError			= true;
			}
			
			// Cleared even when close failed, so a later close does not try the same statement
			// again.
			statement		= null;

			// The connection is released even when a statement failed to close; either failure ends
			// in one SQLException.
			String strStmtError = strError;
			boolean bConnOk = closeConnections();
			strError = strStmtError + strError;
			if (!bError && bConnOk) return;
			throw new SQLException(strError);
		}
			
	
	//
	//  ExecutorMethod Interface
	//
		
		/* Connection names: [dbcenope] */
		
		
		/**
		 *	Prepares all statements that have to be executed.
		 */

		private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
		{
			// Exactly one argument block is accepted, one per query in this method; any other
			// count gives code 6.
			if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
			
			// strError carries the pool's message when no connection could be obtained.
			if (!openConnections()) throw new SQLException(strError);

			// 
			// Prepare for CENOPE_QRY_GET_BALANCE_CONF_REPORT_SEND
			//

			statement = conndbcenope.prepareStatement(
				  "SELECT SEND.ID_REPORT AS ID_REPORT,"													
				+ "    SEND.MAIL AS MAIL,"
				+ "    SEND.SUBJECT AS SUBJECT,"
				+ "    SEND.BODY_MAIL AS BODY_MAIL,"
				+ "    MAIL.ID_CORREO_GRUPO,"
				+ "    (SELECT NOMBRE_GRUPO FROM CENBDT_CORREO_GRUPOS WHERE ID_CORREO_GRUPO = MAIL.ID_CORREO_GRUPO) AS NAME_MAIL,"
				+ "    MAIL.TO_TYPE"
				+ "   FROM CENOPE_BALANCE_REPORT_SENDING SEND,"
				+ "    CENOPE_BALANCE_REPORT_MAIL MAIL"
				+ "   WHERE SEND.ID_REPORT = ?"
				+ "    AND SEND.ID_SENDING = MAIL.ID_SENDING",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		
			// A limit of 0 means JDBC applies no row limit. The query returns one row per
			// CENOPE_BALANCE_REPORT_MAIL entry of the report's sendings, with the group name
			// looked up per row.
			statement.setMaxRows(0);
		}

		
		/**
		 *	Opens all connections to the database.
		 */

		private boolean openConnections()
		{
			boolean bOk = true;
			strError	= new String();
			
			if (!bSetConnection)
			{
				try
				{
					// An already held connection is reused; the pool is asked only when none is
					// held.
					if (conndbcenope			== null)	conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_BALANCE_CONF_REPORT_SEND");
				}
				catch (Exception excp)
				{
					// Any pool failure is turned into false plus a message instead of an
					// exception.
					strError	+= "Msg=" + excp.getMessage() + "\r\n";
					bOk			=	false;
				}
			}
		
			return bOk;
		}

		
		/**
		 *	Closes all connections to the database previously opened.
		 */

		private boolean closeConnections()
		{
			boolean bOk = true;
			strError	= new String();
			
			if (!bSetConnection)
			{
				try
				{
					// Returned under the same connection name and owner tag used when it was
					// obtained.
					if (conndbcenope		!= null)	refPool.freeConnection("dbcenope", "CENOPE_MET_GET_BALANCE_CONF_REPORT_SEND", conndbcenope);
				}
				catch (Exception excp)
				{
					strError	+= "Msg=" + excp.getMessage() + "\r\n";
					bOk			=	false;
				}
			
				// Cleared even if freeing failed, so the same connection is never freed twice.
				conndbcenope			= null;
			}
		
			return bOk;
		}

	
		/**
		 *	Executes the method.
		 */

	  	private boolean executeQuerys() throws GcqsQuerySystemException
		{
			try
			{
				Vector vResultSetAux = new Vector(1);
				Vector vQueryArgument;
				
				vQueryArgument	= (Vector)vArguments.get(0);
				// The block must hold exactly one value, the report id; otherwise code 1.
				if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
				
				
				
				// The value must be a String. It is parsed as a double and truncated, so "12.7"
				// binds 12 and "1e3" binds 1000. A non-numeric or non-String value ends in code
				// -2.
				statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
				
				Vector vResultSetQuery = new Vector(2); 
				
				vResultSetQuery.add(0, "CENOPE_QRY_GET_BALANCE_CONF_REPORT_SEND");
				vResultSetQuery.add(1, statement.executeQuery());
				
				vResultSetAux.add(0, vResultSetQuery);
				
				// Results are replaced only after the query ran, so a failure leaves the previous
				// results in place.
				vResultSet = vResultSetAux;
				
				return true;
			}
			catch (SQLException sqlex)																{ throw new GcqsQuerySystemException(-1, sqlex.toString()); }
			catch (GcqsQuerySystemException ex)														{ throw ex; }
			catch (Exception ex)																	{ throw new GcqsQuerySystemException(-2, ex.toString()); }
		}
}
