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
 * Executor for the single query CENOPE_QRY_GET_BLOCK on the "dbcenope" connection. It expects one
 * argument block holding two values: an element id and a year.
 */
public class CENOPE_MET_GET_BLOCK implements IExecutorMethod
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
		 *	Creates a new CENOPE_MET_GET_BLOCK object.
		 */		
		
		public CENOPE_MET_GET_BLOCK()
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
			if (conn != null)
			{
				// Any pool connection held so far is returned before the outside one replaces it.
				// A null argument changes nothing. bSetConnection is never cleared again, so the
				// pool stays unused afterwards.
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
			
			// One block with one query, and 0 means no row limit, as set by setMaxRows(0).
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
			// The stored pair is [query name, ResultSet], so index 1 is the ResultSet. It is only
			// present after a successful execute.
			if      ( strQueryName.equals( "CENOPE_QRY_GET_BLOCK" ) )	return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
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
							closeStatements();
							// Relies on init having set vArguments. Nothing opened by an earlier
							// call is closed first.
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
				// Closes the old statement and releases any pool connection before new arguments
				// are taken. If this fails, the call ends with code -1 and the arguments are left
				// unchanged.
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
			// One argument block per query; any other count gives code 6.
			if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
			
			if (!openConnections()) throw new SQLException(strError);

			// 
			// Prepare for CENOPE_QRY_GET_BLOCK
			//

			statement = conndbcenope.prepareStatement(
				  "SELECT ID_SECUENCIAL_ELEMENTOS, ANO, BLOQUEADO "
				+ "  FROM "
				+ "  \t CENOPE_BLOQUEO_MENSUAL BLOQ, "
				+ "  \t (SELECT "
				+ "  \t INST.ID_BDI_INST AS PRUEBA "
				+ "  \t FROM "
				+ "  \t CENOPE_BDI_REL_MOD_INST INST, "
				+ "  \t (SELECT ID_SECUENCIAL_ELEMENTOS "
				+ "  \t\tFROM CENBDE_V_ELEMENTOS"
				+ "    WHERE COD_TIPO_ELEMENTO = 'CEN' "
				+ "  \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS IN ? "
				+ "  \t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM "
				+ "   WHERE "
				+ "   INST.ID_BDI_INST = ELEM.ID_SECUENCIAL_ELEMENTOS "
				+ "  \t AND INST.ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ')) TABLA "
				+ "  WHERE "
				+ "  \t BLOQ.ID_SECUENCIAL_ELEMENTOS IN TABLA.PRUEBA AND "
				+ "   BLOQ.ANO = ?",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		
			// A limit of 0 means no row limit. The query has two placeholders, filled in
			// executeQuerys: the tree root and the year.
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
					// The pool is only asked when no connection is held yet.
					if (conndbcenope			== null)	conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_BLOCK");
				}
				catch (Exception excp)
				{
					// Pool failures become false plus a message that prepare rethrows as an
					// SQLException.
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
					if (conndbcenope		!= null)	refPool.freeConnection("dbcenope", "CENOPE_MET_GET_BLOCK", conndbcenope);
				}
				catch (Exception excp)
				{
					strError	+= "Msg=" + excp.getMessage() + "\r\n";
					bOk			=	false;
				}
			
				// Cleared even when freeing failed, so the connection is not freed twice.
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
				// Exactly two values are expected, the element id and then the year; otherwise
				// code 1.
				if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
				
				
				
				// The first placeholder is the START WITH root. The tree is walked down through
				// COD_FUNCIONAL to COD_FUNCIONAL_PADRE, keeping 'CEN' elements that are also
				// linked in CENOPE_BDI_REL_MOD_INST. The String is parsed as a double and
				// truncated, so "7.9" binds 7.
				statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
				// The year is bound the same way, so "2020.0" binds 2020. Non-numeric text ends in
				// code -2.
				statement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
				
				Vector vResultSetQuery = new Vector(2); 
				
				vResultSetQuery.add(0, "CENOPE_QRY_GET_BLOCK");
				vResultSetQuery.add(1, statement.executeQuery());
				
				vResultSetAux.add(0, vResultSetQuery);
				
				// Results are only replaced after the query succeeds.
				vResultSet = vResultSetAux;
				
				return true;
			}
			catch (SQLException sqlex)																{ throw new GcqsQuerySystemException(-1, sqlex.toString()); }
			catch (GcqsQuerySystemException ex)														{ throw ex; }
			catch (Exception ex)																	{ throw new GcqsQuerySystemException(-2, ex.toString()); }
		}
}
