/*
 * Looks up codes in the master-data table through one two-parameter query on a connection from the
 * dbcenshp pool, and exposes the open ResultSet to the generic query system. Arguments come from
 * init or the three-argument execute. Each execute closes the previous statement and pooled
 * connection through closeStatements, prepare validates the block count and opens a connection,
 * and executeQuerys binds the strings and records the result. Everything stays open until the next
 * execute or an explicit closeStatements. With setConnection the caller owns the connection, and
 * the pool is not touched.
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

public class CENSHP_GC_LOAD_FILES_MED_MET_POSICION_METHOD implements IExecutorMethod
{
	private String					strError = null;
	private String					strMethodName = null;
	private Vector					vArguments = null;
	private Vector					vResultSet = null;
	/**
	 * True means a caller-owned connection is in use, and the pool is bypassed for both opening
	 * and freeing.
	 */
	private boolean					bSetConnection = false;
	private PreparedStatement		preparedStatement = null;
    private Pool                    refPool= Pool.getInstance();
    private Connection              connection = null;
	

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * closeConnections runs while the flag is still false, so a pooled connection already held is
	 * returned first. Later calls only replace the reference.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			connection = conn;
			bSetConnection= true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords= new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Reads entry 0 of vResultSet, so it needs an earlier successful execute. An unknown name
	 * raises code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENSHP_GC_LOAD_FILES_MED_MET_POSICION_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first releases the prior statement, its ResultSet and the pooled connection, and
	 * prepare then acquires a new one. Any SQLException on the way is rethrown as code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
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

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Arguments are replaced only after closeStatements succeeds.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments= vArgumentsParam;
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

    /**
     * The statement error text is kept in strStmtError because closeConnections clears strError.
     * The final message lists the statement failure, then the connection failure.
     */
    public void closeStatements() throws SQLException
    {
		strError= new String();
        boolean bError = false;
		try
		{
			if (preparedStatement != null)
				preparedStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() +
						", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() +
						"\r\n";
			bError = true;
		}
		// Nulled regardless of the close outcome, so the next call does not reuse a statement.
		preparedStatement = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (bConnOk == false))
			throw new SQLException(strError);
    }

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one block is required, since this class runs a single query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (openConnections() == false)
			throw new SQLException(strError);

		// Same contract filter as the lookup by DESCRIPCION, but it takes PUNTO from the row with
		// CODIGO parameter 1. It returns CODIGO of the rows of TIPO parameter 2 whose ID equals
		// that PUNTO.
		preparedStatement = connection.prepareStatement("SELECT   CENSHP_GC_DATOS_MAESTROS.CODIGO   FROM   CENSHP_GC_DATOS_MAESTROS,   (SELECT    PUNTO    FROM    CENSHP_GC_DATOS_MAESTROS DM    WHERE    DM.CODIGO = ? AND   (DM.DESCRIPCION IN (SELECT CENBDT_GLOBAL_CTE.VALOR    FROM    CENBDT_GLOBAL_CTE    WHERE    CENBDT_GLOBAL_CTE.GLOBAL_CTE LIKE ('SHP_GC_CODIGO_CONTRATO_INFRA%') AND    CENBDT_GLOBAL_CTE.MODULOS = 'SHP' ))) TABLA_DATOS   WHERE   CENSHP_GC_DATOS_MAESTROS.TIPO = ? AND   CENSHP_GC_DATOS_MAESTROS.ID_GC_DATOS_MAESTROS = TABLA_DATOS.PUNTO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);
	}

	/**
	 * An already held or supplied connection is reused. A pool exception is reported as false with
	 * its message in strError.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false)
		{
			try
			{   
                if (connection == null)              
                    connection = refPool.getConnection("dbcenshp", "CENSHP_GC_LOAD_FILES_MED_MET_POSICION_METHOD");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		    
		return bOk;
	}

	/**
	 * In pool mode the reference is cleared even if freeing throws, and the failure is reported
	 * only through the return value and strError.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false)
		{
			try
			{
                if (connection != null)              
                    refPool.freeConnection("dbcenshp", "CENSHP_GC_LOAD_FILES_MED_MET_POSICION_METHOD", connection);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			connection = null;
		}

		return bOk;
	}

	/**
	 * Argument-count errors keep code 1. Cast or other runtime failures map to -2, and SQL
	 * failures to -1.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

			/************************************************************************/
			/*		EXECUTE CENSHP_GC_LOAD_FILES_MED_MET_POSICION_QUERY		*/
			/************************************************************************/
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The block is [CODIGO, TIPO]. A block of one or three strings is rejected before
			// anything is bound.
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// SET ARGUMENT CODIGO
			preparedStatement.setString(1, (String)vQueryArgument.get(0));
			// SET ARGUMENT TIPO
			preparedStatement.setString(2, (String)vQueryArgument.get(1));

			// Stored as [name, ResultSet] so getResultSet can match the single query name.
			Vector vResultSetQuery= new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_LOAD_FILES_MED_MET_POSICION_QUERY");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			/************************************************************************/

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
