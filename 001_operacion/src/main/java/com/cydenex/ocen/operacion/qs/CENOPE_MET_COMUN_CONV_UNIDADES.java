/*
 * Converts a numeric value from one unit to another of the same magnitude with a single SQL
 * expression over two rows of the unit table, and exposes the result as an open ResultSet under
 * one query name. Each execute closes the previous statement and any pooled connection, and opens
 * a connection unless a caller supplied one. It then prepares the query and binds the value and
 * the two unit codes from the single argument block. The statement, connection and error text are
 * fields shared between these steps, and the ResultSet stays usable until the next execute or
 * closeStatements.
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

public class CENOPE_MET_COMUN_CONV_UNIDADES implements IExecutorMethod
{
	/*
	** Members
	*/
	private String strError                      = null;
	private String strMethodName                 = null;
	private Vector vArguments                    = null;
	private Vector vResultSet                    = null;
	/**
	 * Becomes true once setConnection has given a connection, and from then on the pool is never
	 * asked for or given it.
	 */
	private boolean bSetConnection               = false;
	private PreparedStatement statement          = null;	
	private Pool refPool                         = null;
	private Connection conndbcenope              = null;

	/*
	** Constructor
	*/
	public CENOPE_MET_COMUN_CONV_UNIDADES()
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
		// The user, profile, language and country values are ignored by this conversion.
		vArguments      = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// Any pooled connection still held goes back to the pool before the caller's
			// connection takes its place.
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
		if(strQueryName.equals("CENOPE_QRY_COMUN_CONV_UNIDADES"))
		{
    	// Valid only after a successful execute; index 1 of the stored pair is the ResultSet.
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
			// Closing the old statement also closes the ResultSet from the previous execute.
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
			// The arguments are replaced before prepare so that its block-count check sees them.
			strMethodName = strMethod;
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

		// The statement error is saved because closeConnections resets strError; both messages end
		// up in the thrown exception.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is needed because there is a single query.
		if(vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		if(!openConnections())
		{
			throw new SQLException(strError);
		}

		// The value is first brought to a base form by subtracting unit A's additive constant and
		// dividing by its multiplier, then scaled by unit B's multiplier and shifted by its
		// constant. For example, the value 212 with A (sum 32, mult 1.8) and B (sum 0, mult 1)
		// gives ((212 - 32) / 1.8) * 1 + 0 = 100. No row comes back if either code is absent or
		// the two units differ in magnitude.
		statement = conndbcenope.prepareStatement("SELECT ((((? - \"CENBDT_UNIDAD_A\".\"CTE_VALOR_SUM\") / (\"CENBDT_UNIDAD_A\".\"CTE_VALOR_MULT\")) * (\"CENBDT_UNIDAD_B\".\"CTE_VALOR_MULT\")) + \"CENBDT_UNIDAD_B\".\"CTE_VALOR_SUM\") AS CONV_VAL "+
            "         FROM \"CENBDT_UNIDAD\" \"CENBDT_UNIDAD_A\", "+
      		"                 \"CENBDT_UNIDAD\" \"CENBDT_UNIDAD_B\" "+
      		"          WHERE ( \"CENBDT_UNIDAD_A\".\"COD_MAGNITUD\" = \"CENBDT_UNIDAD_B\".\"COD_MAGNITUD\" ) AND "+
            "                ( ( \"CENBDT_UNIDAD_A\".\"COD_UNIDAD\" = ? ) AND "+
            "                ( \"CENBDT_UNIDAD_B\".\"COD_UNIDAD\" = ? ) )",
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
					// A connection still held from an earlier run is reused.
					if(conndbcenope == null)
					{
						conndbcenope = refPool.getConnection("dbcenope",
														   	 "CENOPE_MET_COMUN_CONV_UNIDADES");								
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
										 "CENOPE_MET_COMUN_CONV_UNIDADES",
										 conndbcenope);
			   }
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even if freeing failed, so the next openConnections fetches a new one.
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

			// Expects exactly three strings: the value, the source unit code and the target unit
			// code.
			if(!(vQueryArgument.size() == 3))
			{
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}

			// The value keeps its fraction, but the unit codes go through Double and are
			// truncated, so "7.0" binds 7. Text that is not a number fails with code -2.
			statement.setDouble(1, new Double((String)vQueryArgument.get(0)));
			statement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			statement.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());
				
			Vector vResultSetQuery = new Vector(2);
			// Stored as the query name at 0 and the ResultSet at 1 of a pair, which is the layout
			// getResultSet reads.
			vResultSetQuery.add(0, "CENOPE_QRY_COMUN_CONV_UNIDADES");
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
			// Failures that are neither SQL nor framework errors, such as bad number text, are
			// wrapped with code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
