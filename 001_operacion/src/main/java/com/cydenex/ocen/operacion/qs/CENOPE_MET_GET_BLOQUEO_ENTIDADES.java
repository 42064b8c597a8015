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
 * Executor for CENOPE_QRY_GET_BLOQUEO_ENTIDADES. Unlike the other methods here, the statement is
 * both built and bound in prepare, because the number of placeholders depends on the length of the
 * type array.
 */
public class CENOPE_MET_GET_BLOQUEO_ENTIDADES implements IExecutorMethod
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
		 * Either pooled, and then freed by closeConnections, or set from outside through
		 * setConnection, and then left untouched.
		 */
		private Connection	conndbcenope		= null;
	    

	//
	//  Constructor
	//

		/**
		 *	Creates a new CENOPE_MET_GET_BLOQUEO_ENTIDADES object.
		 */		
		
		public CENOPE_MET_GET_BLOQUEO_ENTIDADES()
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
			// Returns any pool connection held so far, then keeps the outside one for the rest of
			// this object's life. A null argument is ignored.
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
			
			// One block with one query, and 0 means no row limit.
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
			// Index 1 of the stored [name, ResultSet] pair. It is only available after a
			// successful execute.
			if      ( strQueryName.equals( "CENOPE_QRY_GET_BLOQUEO_ENTIDADES" ) )	return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
			else throw new NameNotFoundException(13, strQueryName);
		}
		
		
		/**
		 *	Executes the method.
		 */
	    
		public boolean execute() throws GcqsQuerySystemException
		{
			return execute(ResultSet.TYPE_FORWARD_ONLY);
		}

		/**
		 *	Executes the method.
		 *
		 *	@param nBrowseMode		The ResultSet type the statement is prepared with.
		 */
		
		public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
		{
			try
			{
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
		 *	@param nBrowseMode		The ResultSet type the statement is prepared with.
		 */
	    
		public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
		{
			try
			{
				// Releases the old statement and any pool connection before new arguments are
				// taken. A close failure ends the call with code -1.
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
			// Prepare for CENOPE_QRY_GET_BLOQUEO_ENTIDADES
			//

			
			{
				//
				// Prepare arguments for CENOPE_QRY_GET_BLOQUEO_ENTIDADES:
				//

				Vector vQueryArgument;
				// Records which cast is in progress, so a ClassCastException is reported as code
				// 11 when an array was expected or 12 when a single value was.
				boolean bArrayExpected = false;

				// Get Vector for this query:

				vQueryArgument	= (Vector)vArguments.get(0);

				// Verify if number of arguments is correct:

				if (vQueryArgument.size() != 3) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

				try
				{
					// Get the parameters:

					bArrayExpected = true;
					// The first value must be a String[] of element types. An empty array is
					// rejected with code 19, since it would leave the IN list with no placeholder.
					String[] astrTipos = (String[])vQueryArgument.get(0);
					if (astrTipos.length == 0) throw new GcqsQuerySystemException(19, "Empty arrays not allowed");

					bArrayExpected = false;
					// The element id and the year must be plain Strings and are bound as text,
					// without the numeric parsing used elsewhere.
					String strElemento = (String)vQueryArgument.get(1);

					bArrayExpected = false;
					String strAno = (String)vQueryArgument.get(2);

					// One placeholder per type; for example, 3 types give "?, ?, ?".
					StringBuffer sbMarks = new StringBuffer();
					for (int i = 0; i < astrTipos.length; i++)
					{
						if (i > 0) sbMarks.append(", ");
						sbMarks.append("?");
					}

					// Prepare the statement:

					statement = conndbcenope.prepareStatement("SELECT ELEM.ID_SECUENCIAL_ELEMENTOS,   "												+
														"\t ELEM.NOM_FUNCIONAL,   "													 		+
														"\t BLOQ.ANO,   "																		+
														"\t BLOQ.MES,   "																		+  
														"\t NVL(BLOQ.BLOQ_INDISP,0) BLOQ_INDISP ,   "	 										+   
														"\t NVL(BLOQ.BLOQ_SFIORO,0) BLOQ_SFIORO , \t   "	 									+   
														"\t NVL(BLOQ.BLOQ_EVENTO,0) BLOQ_EVENTO ,   "	 										+
														"\t BLOQ.ID_CENOPE_BLOQUEO_ENTIDADES,   "												+
														"\t BLOQ.OPTIMIST_LOCK   "																+
														" FROM CENOPE_BLOQUEO_ENTIDADES BLOQ,   "												+
														" (SELECT ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL   "									+
														"\t \t FROM CENBDE_V_ELEMENTOS   "														+
														"\t\tWHERE COD_TIPO_ELEMENTO IN (" + sbMarks.toString() + " )   "					+
														"\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ?   "											+
														"\t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM   "						+
														" WHERE BLOQ.ID_SECUENCIAL_ELEMENTOS (+)= ELEM.ID_SECUENCIAL_ELEMENTOS   "				+
														" AND BLOQ.ANO (+)= ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
					// A limit of 0 means no row limit. The (+) outer joins keep every element of
					// the subtree even without a row for that year, and NVL reports the missing
					// flags as 0.
					statement.setMaxRows(0);

					// Binding order must follow the placeholders: types at 1..n, the START WITH
					// element at n+1, the year at n+2. With 3 types, the element goes to 4 and the
					// year to 5.
					int nParam = 1;
					for (int i = 0; i < astrTipos.length; i++)
						statement.setString(nParam++, astrTipos[i]);
					statement.setString(nParam++, strElemento);
					statement.setString(nParam, strAno);
				}
				catch (ClassCastException ex) { throw new GcqsQuerySystemException(bArrayExpected? 11 : 12, (bArrayExpected? "An array value" : "A primitive value") + " was expected"); }
			}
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
					if (conndbcenope			== null)	conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_BLOQUEO_ENTIDADES");
				}
				catch (Exception excp)
				{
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
					if (conndbcenope		!= null)	refPool.freeConnection("dbcenope", "CENOPE_MET_GET_BLOQUEO_ENTIDADES", conndbcenope);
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
				// All arguments were already checked and bound in prepare, so this only runs the
				// statement.
				Vector vResultSetAux = new Vector(1);
				Vector vResultSetQuery = new Vector(2); 
				
				vResultSetQuery.add(0, "CENOPE_QRY_GET_BLOQUEO_ENTIDADES");
				vResultSetQuery.add(1, statement.executeQuery());
				
				vResultSetAux.add(0, vResultSetQuery);
				
				// Replaced only after executeQuery returns, so a failure keeps the previous
				// results.
				vResultSet = vResultSetAux;
				
				return true;
			}
			catch (SQLException sqlex)																{ throw new GcqsQuerySystemException(-1, sqlex.toString()); }
			catch (Exception ex)																	{ throw new GcqsQuerySystemException(-2, ex.toString()); }
		}
}
