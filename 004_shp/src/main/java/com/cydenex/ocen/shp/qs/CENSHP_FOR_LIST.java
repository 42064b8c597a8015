/*
 * Runs a single parameterised lookup that returns cod_for and des_for from CENBDT_V_FOR for one
 * cod_for_mod value, behind the IExecutorMethod contract. Each execute first closes the previous
 * statement and releases any pooled connection. prepare then checks the argument blocks, borrows a
 * connection and builds the statement, and executeQuerys binds the value and stores the open
 * ResultSet. A connection given through setConnection is used instead of the pool and is never
 * released here. Results stay readable only until the next execute or closeStatements, because
 * closing a statement also closes its ResultSet.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_FOR_LIST implements IExecutorMethod
	{
		private String strError				=	null;
		private String strMethodName		= 	null;
      private Vector vArguments				=	null;
		private Vector vResultSet			= 	null;
		/**
		 * Once true, conndbcenshp is owned by the caller. openConnections and closeConnections
		 * then skip the pool, and the reference is never cleared here.
		 */
		private boolean bSetConnection	=	false;
		private PreparedStatement statement	= null;
		private Pool refPool						= Pool.getInstance();
		private Connection conndbcenshp	= null;

		public void init(String strMethod,
						 	  Vector vArgumentValues,
						 	  long lUserId,
						 	  String strUserName,
						 	  long lProfileId,
						 	  String strLanguage,
						 	  String strCountry )
		{
			strMethodName	= strMethod;
			vArguments		= vArgumentValues;
		}


		public void setConnection(Connection conn)
		{
			if ( conn != null )
			{
				closeConnections();
				conndbcenshp = conn;
				bSetConnection = true;
			}
		}

		public Vector getMaxNumberOfRecords()
		{
			Vector vMaxNumberOfRecords = new Vector(1);
			vMaxNumberOfRecords.add(0, new Integer(0));
			return vMaxNumberOfRecords;
		}


		/**
		 * Only the exact name CENSHP_FOR_LIST is accepted; any other name raises code 13. The
		 * ResultSet is element 1 of the single name-and-ResultSet pair built by executeQuerys.
		 * vResultSet stays null until an execute has succeeded.
		 */
		public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
		{
			if ( strQueryName.equals("CENSHP_FOR_LIST") ) 
			{
				return (ResultSet) (((Vector) vResultSet.get(0)).get(1));
			}
			else
			{
				throw new NameNotFoundException(13L, strQueryName);
			}
		}

		public boolean execute() throws GcqsQuerySystemException
		{
			return execute(ResultSet.TYPE_FORWARD_ONLY);
		}

		public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
		{
			boolean bOk	= false;

			try
			{
			   closeStatements();
			   prepare(nBrowseMode);
				bOk = executeQuerys();
			}
			catch( GcqsQuerySystemException ex)
			{
				throw ex;
			}
			catch (SQLException ex)
			{
				throw new GcqsQuerySystemException(-1L, ex.toString() );
			}

			return bOk;
		}

		public boolean execute(String strMethod,
							   	   Vector vArgumentsParam) throws GcqsQuerySystemException
		{
			return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
		}


		public boolean execute(String strMethod,
							   	   Vector vArgumentsParam,
							   	   int nBrowseMode) throws GcqsQuerySystemException
		{
			boolean bOk	= false;

			try
			{
				closeStatements();

				strMethodName	= strMethod;
				vArguments		= vArgumentsParam;

				prepare(nBrowseMode);
				bOk			= executeQuerys();
			}
			catch( GcqsQuerySystemException ex)
			{
				throw ex;
			}
			catch (SQLException ex)
			{
				throw new GcqsQuerySystemException(-1L, ex.toString() );
			}

			return bOk;
		}


		public java.util.Vector getResults()
		{
			return vResultSet;
		}


		/**
		 * The statement is nulled even when close fails. Its error text is kept in strStmtError
		 * because closeConnections resets strError. Both texts are then joined, so the thrown
		 * SQLException carries every failure.
		 */
		public void closeStatements() throws SQLException
		{
			strError = new String ("");
			boolean bError = false;

			try
			{
				if ( statement != null )
				{
					statement.close();
				}
			}
			catch (SQLException sqlex)
			{
				strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
				bError = true;
			}



			statement = null;


			String strStmtError = strError;
			boolean bConnOk = closeConnections();
			strError = strStmtError + strError;
			if ( bError == true  ||  bConnOk == false )
			{
				throw new SQLException(strError);
			}
		}


		private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
		{
			// There is one argument block per query, and this executor runs one query, so any
			// other count is code 6.
			if ( vArguments.size() != 1 )
			{
				throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
			}

			if ( openConnections() != true )
			{
				throw new SQLException(strError);
			}

			statement	= conndbcenshp.prepareStatement( "SELECT cod_for, des_for "+
															"  FROM CENBDT_V_FOR "+
															"  WHERE cod_for_mod = ?",
															nBrowseMode,
															ResultSet.CONCUR_READ_ONLY );

			// Zero means no row limit under JDBC.
			statement.setMaxRows(0);
		}


		private boolean openConnections()
		{
			boolean bOk	= true;
			strError = new String ("");

			if ( bSetConnection == false )
			{
				try
				{
					if ( conndbcenshp == null )
					{
						conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_FOR_LIST");
					}
				}
				catch (Exception excp)
				{
					strError = strError + "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
				}
			}

			return bOk;
		}


		/**
		 * Clears the reference even if freeing fails, so a later close never frees the same
		 * connection twice.
		 */
		private boolean closeConnections()
		{
			boolean bOk	= true;
			strError = new String ("");

			if ( bSetConnection == false )
			{
				try
				{
					if ( conndbcenshp != null )
					{
						refPool.freeConnection("dbcenshp", "CENSHP_FOR_LIST", conndbcenshp);
					}
				}
				catch (Exception excp)
				{
					strError = strError + "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
				}

				conndbcenshp = null;
			}

			return bOk;
		}


		private boolean executeQuerys() throws GcqsQuerySystemException
		{
			boolean bOk	= false;

			try
			{
				Vector vResultSetAux;
				Vector vResultSetQuery;
				Vector vQueryArgument;

				vResultSetAux = new Vector(1);
				vQueryArgument = (Vector) vArguments.get(0);

				if ( vQueryArgument.size() != 1 )
				{
					throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
				}

				// The value arrives as a String, is parsed through Double and then truncated, so
				// "42" and "42.9" both bind 42. A non-numeric string fails with
				// NumberFormatException, which the generic handler turns into code -2.
				statement.setLong(1, (new Double( (String) vQueryArgument.get(0)) ).longValue() );

				vResultSetQuery = new Vector(2);

				vResultSetQuery.add(0, "CENSHP_FOR_LIST" );
				vResultSetQuery.add(1, statement.executeQuery() );

				vResultSetAux.add(0, vResultSetQuery);

				// Assigned only after executeQuery succeeds, so getResultSet never sees a
				// half-built pair.
				vResultSet	= vResultSetAux;
				bOk = true;
			}
			catch (SQLException sqlex)
			{
				throw new GcqsQuerySystemException(-1L, sqlex.toString() );
			}
			catch ( GcqsQuerySystemException ex)
			{
				throw ex;
			}
			catch (Exception ex)
			{
				throw new GcqsQuerySystemException(-2L, ex.toString() );
			}

			return bOk;
		}
}
