/*
 * Fetches rows from CENSHP_GC_ACUERDOS_OPER, with optional inclusive date bounds and an optional
 * cap on how many of the latest rows by FECHA_ACUERDO are kept, behind the IExecutorMethod
 * contract. Callers set one argument block of six Strings through init or execute. execute
 * releases the previous statement and pooled connection. prepare validates the block count and
 * builds the Oracle statement on a pooled or caller-supplied connection. executeQuerys then binds
 * the six values and stores the open ResultSet under CENSHP_GC_ACUERDOS_OPERATIVOS, where it stays
 * usable only until the next execute or closeStatements.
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

public class CENSHP_GC_ACUERDOS_OPERATIVOS implements IExecutorMethod
	{
		private String strError				=	null;
		private String strMethodName		= 	null;
      private Vector vArguments				=	null;
		private Vector vResultSet			= 	null;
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


		/**
		 * A null connection is ignored. Otherwise any pooled connection is handed back first so it
		 * is not held alongside the new one, and the given connection then serves every later
		 * execute.
		 */
		public void setConnection(Connection conn)
		{
			if ( conn != null )
			{
				closeConnections();
				conndbcenshp = conn;
				bSetConnection = true;
			}
		}

		/**
		 * Returns a new one-element Vector holding Integer 0 on each call.
		 */
		public Vector getMaxNumberOfRecords()
		{
			Vector vMaxNumberOfRecords = new Vector(1);
			vMaxNumberOfRecords.add(0, new Integer(0));
			return vMaxNumberOfRecords;
		}


		public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
		{
			if ( strQueryName.equals("CENSHP_GC_ACUERDOS_OPERATIVOS") ) 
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

		/**
		 * Closing first means repeated calls hold at most one borrowed connection. SQLExceptions
		 * from closing, borrowing or preparing are rewrapped as code -1, while argument errors
		 * keep their own codes.
		 */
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
				// Runs before the new method name and arguments are stored, so if closing fails
				// the old values stay and the error is reported as code -1.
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


			// Kept aside because closeConnections resets strError.
			String strStmtError = strError;
			boolean bConnOk = closeConnections();
			strError = strStmtError + strError;
			if ( bError == true  ||  bConnOk == false )
			{
				throw new SQLException(strError);
			}
		}


		/**
		 * The inner query filters on TRUNC(FECHA_ACUERDO), so time of day is ignored and both
		 * YYYYMMDD bounds include their whole day; it also sorts newest first. The outer ROWNUM
		 * filter then keeps the first N of those newest rows before re-sorting them oldest first.
		 * For example, a limit of 10 yields the ten latest rows in ascending FECHA_ACUERDO order.
		 */
		private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
		{
			if ( vArguments.size() != 1 )
			{
				throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
			}

			if ( openConnections() != true )
			{
				throw new SQLException(strError);
			}

			// Null date bounds disable the date filter; a row limit of -1 returns every row
			statement	= conndbcenshp.prepareStatement( "SELECT * "+
															"  FROM"+
															"\t(SELECT ID_GC_ACUERDO, FECHA_ACUERDO, ENERGIA_PLANTA, ENERGIA_OTROS, SALDO,   "+
															"\t\t\tBRS_0, BRS_1, BRS_2, SALDO_BRS_0,SALDO_BRS_1, SALDO_BRS_2, OPTIMIST_LOCK, ESTADO   "+
															"\t\t\tFROM CENSHP_GC_ACUERDOS_OPER   "+
															"\t\t\tWHERE (TRUNC(FECHA_ACUERDO) >= TO_DATE (? , 'YYYYMMDD' ) OR ? IS NULL)   "+
															"\t\t\tAND (TRUNC(FECHA_ACUERDO) <= TO_DATE (? , 'YYYYMMDD' ) OR ? IS NULL)   "+
															"\t\t\tORDER BY FECHA_ACUERDO DESC   "+
															"\t\t) "+
															"  WHERE ROWNUM <= ? OR ? = -1 "+
															"  ORDER BY FECHA_ACUERDO",
															nBrowseMode,
															ResultSet.CONCUR_READ_ONLY );

			statement.setMaxRows(0);
		}


		private boolean openConnections()
		{
			boolean bOk	= true;
			strError = new String ("");

			// With a caller-supplied connection nothing is borrowed. A borrow failure is recorded
			// in strError and returned as false, which prepare raises as an SQLException.
			if ( bSetConnection == false )
			{
				try
				{
					if ( conndbcenshp == null )
					{
						conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_ACUERDOS_OPERATIVOS");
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
						refPool.freeConnection("dbcenshp", "CENSHP_GC_ACUERDOS_OPERATIVOS", conndbcenshp);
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

				// Each placeholder is bound from its own element: 0 and 1 feed the lower bound and
				// its IS NULL test, 2 and 3 the upper bound, and 4 and 5 the row limit and its -1
				// test. The caller therefore gives each value twice, e.g. "10","10" for a ten-row
				// cap or "-1","-1" for all rows.
				if ( vQueryArgument.size() != 6 )
				{
					throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
				}

				statement.setString(1, (String) vQueryArgument.get(0) );
				statement.setString(2, (String) vQueryArgument.get(1) );
				statement.setString(3, (String) vQueryArgument.get(2) );
				statement.setString(4, (String) vQueryArgument.get(3) );
				// Limits are parsed through Double and truncated, so "10.9" binds 10. A
				// non-numeric or null string ends in code -2.
				statement.setLong(5,   (new Double( (String) vQueryArgument.get(4)) ).longValue() );
				statement.setLong(6,   (new Double( (String) vQueryArgument.get(5)) ).longValue() );

				vResultSetQuery = new Vector(2);

				vResultSetQuery.add(0, "CENSHP_GC_ACUERDOS_OPERATIVOS" );
				vResultSetQuery.add(1, statement.executeQuery() );

				vResultSetAux.add(0, vResultSetQuery);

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
