/*
 * Looks up rows of censhp_gc_planif joined to censhp_gc_planif_det on id_gc_planif for one
 * id_cliente, detalle, DIA_GAS day and contrato, where tipo_prog equals any of three given values,
 * behind the IExecutorMethod contract. One argument block of seven Strings arrives through init or
 * execute. execute first releases the earlier statement and pooled connection. prepare checks the
 * block count and builds the statement on a pooled or caller-supplied connection, and
 * executeQuerys binds the values and stores the open ResultSet. The stored result is labelled
 * CENSHP_GC_ADJUST_CHECK_QUERY rather than the class name, and only that label retrieves it.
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

public class CENSHP_GC_ADJUST_CHECK_METHOD implements IExecutorMethod
	{
		private String strError				=	null;
		private String strMethodName		= 	null;
      private Vector vArguments				=	null;
		private Vector vResultSet			= 	null;
		/**
		 * Set only by setConnection. Afterwards the pool is never touched, and the supplied
		 * connection is neither released nor cleared.
		 */
		private boolean bSetConnection	=	false;
		private PreparedStatement statement	= null;
		/**
		 * Shared pool instance, taken when the object is built. Connections are borrowed and freed
		 * under the pool name dbcenshp, with the class name as the second argument.
		 */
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
		 * Any other name, including the class name, raises code 13. The pair read here is the one
		 * executeQuerys builds, so a successful execute is required first.
		 */
		public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
		{
			if ( strQueryName.equals("CENSHP_GC_ADJUST_CHECK_QUERY") ) 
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
		 * Throws only after both the statement close and the connection release have been tried,
		 * so a failing close still frees the pooled connection.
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


		/**
		 * The YYYY-MM-DD argument is compared to DIA_GAS after formatting and reparsing it, which
		 * drops the time of day, so any moment on that day matches. The three tipo_prog
		 * placeholders let one call accept up to three values; repeating a value narrows the
		 * match.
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

			statement	= conndbcenshp.prepareStatement( "SELECT PLA.id_gc_planif,"+
															"    PLA.id_cliente,"+
															"    PLA.detalle,"+
															"    DET.dia_gas,"+
															"    DET.contrato"+
															"   FROM censhp_gc_planif PLA,"+
															"    censhp_gc_planif_det DET"+
															"   WHERE (PLA.tipo_prog = ? OR PLA.tipo_prog = ? OR PLA.tipo_prog = ? ) AND"+
															"    PLA.id_cliente=? AND"+
															"    PLA.detalle=? AND"+
															"    TO_DATE( ? , 'YYYY-MM-DD') = TO_DATE(TO_CHAR(DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') AND"+
															"    PLA.id_gc_planif=DET.id_gc_planif AND"+
															"    DET.contrato=?",
															nBrowseMode,
															ResultSet.CONCUR_READ_ONLY );

			statement.setMaxRows(0);
		}


		private boolean openConnections()
		{
			boolean bOk	= true;
			strError = new String ("");

			// Borrows only when no connection is held and none was supplied. Failures come back as
			// false, with the text in strError.
			if ( bSetConnection == false )
			{
				try
				{
					if ( conndbcenshp == null )
					{
						conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_ADJUST_CHECK_METHOD");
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

			// Supplied connections are left open for the caller. Pooled ones are freed, and the
			// reference is cleared even if freeing throws.
			if ( bSetConnection == false )
			{
				try
				{
					if ( conndbcenshp != null )
					{
						refPool.freeConnection("dbcenshp", "CENSHP_GC_ADJUST_CHECK_METHOD", conndbcenshp);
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

				// Exactly seven values are needed, in placeholder order: three tipo_prog values,
				// id_cliente, detalle, the day and contrato.
				if ( vQueryArgument.size() != 7 )
				{
					throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
				}

				statement.setString(1, (String) vQueryArgument.get(0) );
				statement.setString(2, (String) vQueryArgument.get(1) );
				statement.setString(3, (String) vQueryArgument.get(2) );
				// Only id_cliente is bound as a number. Its String is parsed through Double and
				// truncated, so "1234.0" binds 1234, and a non-numeric value ends as code -2.
				statement.setLong(4,   (new Double( (String) vQueryArgument.get(3)) ).longValue() );
				statement.setString(5, (String) vQueryArgument.get(4) );
				statement.setString(6, (String) vQueryArgument.get(5) );
				statement.setString(7, (String) vQueryArgument.get(6) );

				vResultSetQuery = new Vector(2);

				vResultSetQuery.add(0, "CENSHP_GC_ADJUST_CHECK_QUERY" );
				vResultSetQuery.add(1, statement.executeQuery() );

				vResultSetAux.add(0, vResultSetQuery);

				// Stored only on success. An SQL failure is rewrapped as code -1, and any other
				// unexpected exception as -2.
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
