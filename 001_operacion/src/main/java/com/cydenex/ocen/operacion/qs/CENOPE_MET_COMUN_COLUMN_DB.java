/*
 * Looks up the data-dictionary details of a column in ALL_TAB_COLUMNS, given a table name and a
 * column name: owner, table, column, data type, precision and scale. init, or the execute that
 * takes arguments, sets the single argument block, and setConnection can hand in a connection that
 * the caller owns. Each execute closes the previous statement and any pooled connection, then
 * prepares the query and binds both names. getResultSet then returns the open ResultSet under one
 * query name. The statement, connection and error text are fields shared by these steps.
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

public class CENOPE_MET_COMUN_COLUMN_DB implements IExecutorMethod
{
	/*
	** Members
	*/
	private String strError                      = null;
	private String strMethodName                 = null;
	private Vector vArguments                    = null;
	private Vector vResultSet                    = null;
	/**
	 * Becomes true once a caller supplies a connection, after which the pool is never asked for or
	 * given this connection.
	 */
	private boolean bSetConnection               = false;
	private PreparedStatement statement          = null;	
	private Pool refPool                         = null;
	private Connection conndbcenope              = null;

	/*
	** Constructor
	*/
	public CENOPE_MET_COMUN_COLUMN_DB()
	{
		refPool = Pool.getInstance();
	}
	
	public void init(String strMethod,
							 Vector vArgumentValues,
							 long lUserId,
							 String strUserName,
							 long lProfileId,
              				 String strLanguage,
              				 String strCountry)
	{
		strMethodName   = strMethod;
		// The user, profile, language and country values are ignored because the SQL has no
		// language-dependent part.
		vArguments      = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// Any pooled connection still held is released before the caller's one is adopted; a
			// null argument is ignored.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
				
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}	

	public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_COMUN_COLUMN_DB"))
		{
    	// Valid only after a successful execute, when index 1 of the single stored pair is the
    	// ResultSet.
    	return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13, strQueryName);
		}
	}	
	
	public boolean execute()throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);	
	}

	public boolean execute(int nBrowseMode)throws GcqsQuerySystemException
	{
		try
		{
			// Closing the previous statement also closes the ResultSet returned by the last
			// execute.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);	
	}    

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			// The new arguments are set before prepare so that its block-count check applies to
			// them.
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);						
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if(statement != null)
			statement.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() +
				    ", Error code=" + sqlex.getErrorCode() +
				    ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		statement = null;

		// The statement is cleared even if closing it fails.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is needed because this method runs a single query.
		if(vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		if(!openConnections())
		{
			throw new SQLException(strError);
		}

		// The OWNER condition sits inside an SQL block comment, so matching rows for every owner
		// visible to the connection are returned. Both names are compared with plain equality.
		statement = conndbcenope.prepareStatement("SELECT OWNER , TABLE_NAME , COLUMN_NAME , DATA_TYPE , DATA_PRECISION , DATA_SCALE "+
														  "  FROM ALL_TAB_COLUMNS "+
														  "  WHERE /*OWNER = 'CENOPE_ADMINIS' AND */"+
														  "   TABLE_NAME = ? "+
														  "   AND "+
                                                          "   COLUMN_NAME = ?",
															 nBrowseMode,
															 ResultSet.CONCUR_READ_ONLY);

		// Zero means no row limit.
		statement.setMaxRows(0);
		
	}	


	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		do
		{
			if(!bSetConnection)
			{
				try
				{
					// A connection already held is reused rather than taken from the pool again.
					if(conndbcenope == null)
					{
						conndbcenope = refPool.getConnection("dbcenope",
															 "CENOPE_MET_COMUN_COLUMN_DB");
					}
				}
				catch(Exception excp)
				{
					strError += "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
					break;
				}
			}
		}while(false);

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope != null)
				{
					refPool.freeConnection("dbcenope",
										 "CENOPE_MET_COMUN_COLUMN_DB",
										 conndbcenope);
				}

			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even if freeing failed, so the next execute fetches a new pooled connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys()throws GcqsQuerySystemException
	{

		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);

			// The block must hold exactly two strings, the table name first and the column name
			// second.
			if(!(vQueryArgument.size() == 2))
			{
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}

			// Both names are bound as given, with no trimming or change of case.
			statement.setString(1, (String)vQueryArgument.get(0));
			statement.setString(2, (String)vQueryArgument.get(1));
			Vector vResultSetQuery = new Vector(2);
			// Stored as a pair of query name and ResultSet inside a one-element vector, which is
			// the layout getResultSet expects.
			vResultSetQuery.add(0, "CENOPE_QRY_COMUN_COLUMN_DB");
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
 		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
