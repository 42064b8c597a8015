/*
 * Runs one parameterless read-only query and returns its ResultSet as
 * CENOPE_QRY_PADI_COMBUSTIBLES. The query returns COD and DESCRIPCION pairs from the view
 * CENBDT_V_COMBUSTIBLES_OPE plus two fixed rows built from DUAL. A call to execute closes any
 * earlier statement and pooled connection, opens a connection, prepares the SQL and runs it. The
 * argument Vector still needs one block for the query, but that block must be empty. getResults
 * and getResultSet read the stored [name, ResultSet] pair, so they are only meaningful after a
 * successful execute.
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

public class CENOPE_MET_PADI_COMBUSTIBLES implements IExecutorMethod
{
    // Propiedades
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true when setConnection supplies a connection. The pool helpers then skip both
     * fetching and freeing it.
     */
    private boolean bSetConnection = false;

    // Declaracion de sentencias
    private PreparedStatement preparedStatement = null;

    // Declaracion de conexiones
    private Pool refPool = Pool.getInstance();
    /**
     * Shared by prepare and the connection helpers. Outside an execute call it is null unless a
     * connection was supplied.
     */
    private Connection conndbcenope = null;


    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
	strMethodName = strMethod;
	vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        // Ignores null. Any connection this object borrowed from the pool goes back before the
        // supplied one takes its place.
        if (conn != null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        // Holds one entry per query in query order, and this class has a single query at index 0.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0)); // 0 - CENOPE_QRY_PADI_COMBUSTIBLES

        return(vMaxNumberOfRecords);
    }

    /**
     * Reads the ResultSet at position 1 of the only stored pair. An unknown name raises code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_PADI_COMBUSTIBLES"))
            return (ResultSet)( ((Vector)vResultSet.get(0)).get(1) );

        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
	return(execute(ResultSet.TYPE_FORWARD_ONLY)); //	ResultSet.TYPE_FORWARD_ONLY = ResultSet.TYPE_FORWARD_ONLY
    }

    /**
     * Reuses the arguments from init or an earlier execute. closeStatements must run first so the
     * old statement is closed before a new one is prepared.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            return(executeQuerys());
        }
        catch(GcqsQuerySystemException ex)
        {
        	throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);

            return(executeQuerys());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;  
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults()
    {
        return(vResultSet);
    }

    /**
     * Clears the statement even when close fails. Both failures are collected into one
     * SQLException, and the statement message is kept because closeConnections resets strError.
     */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

	try
	{
	    if (preparedStatement != null)
		preparedStatement.close();
	}
	catch(SQLException sqlex)
	{
	    strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
	    bError = true;
	}

        preparedStatement = null;

	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (!bError && bConnOk)
	    return;
	else
	    throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
	// Checks the block count before opening a connection, so a wrong count costs no pool access
	// and fails with code 6.
	if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");


	if (!openConnections())
	    throw new SQLException(strError);

            // UNION removes duplicate rows, so a fixed row that matches a view row exactly appears
            // once. There is no ORDER BY, so the database decides the row order. Each fixed
            // description is 'C' joined to a lower-cased literal.
            preparedStatement = conndbcenope.prepareStatement(
		"SELECT COD, DESCRIPCION FROM CENBDT_V_COMBUSTIBLES_OPE " +
		" UNION " +
		" SELECT '000000000100000000010000000000' AS COD , "+
		"   'C'    ||LOWER('ARB\u00d3N AUT\u00d3CTONO') AS DESCRIPCION "+
		" FROM DUAL "+
		" UNION "+
		" SELECT '000000000100000000090000000000' AS COD , "+
		"   'C'    ||LOWER('ARB\u00d3N AUT\u00d3CTONO C.V.') AS DESCRIPCION "+
		" FROM DUAL",
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);

            // In JDBC, zero means no limit on returned rows.
            preparedStatement.setMaxRows(0);
    }

    private boolean openConnections()
    {
	boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            try
            {
                // If a connection is already held, it is reused instead of borrowing a second one.
                if (conndbcenope == null)
                	conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_PADI_COMBUSTIBLES");
            }
            catch (Exception excp)
        	{
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
        	}
        }

	return(bOk);
    }

    private boolean closeConnections()
    {
	boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            try
	    	{
				// Only a pooled connection is returned, under the same pool and owner names used
				// to borrow it. The field is then cleared so the next open borrows a new one.
				if (conndbcenope != null)
	    			refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_COMBUSTIBLES", conndbcenope);
	    	}
            catch (Exception excp)
	        {
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
	        }

            conndbcenope = null;
        }

        return(bOk);
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
	try
	{
	    Vector      vResultSetAux = new Vector(1);
	    Vector      vQueryArgument = null;

	    // CENOPE_QRY_PADI_COMBUSTIBLES
	    vQueryArgument = (Vector) vArguments.get(0);

	    // The block must exist and be empty. For example, a Vector holding one empty Vector
	    // passes, while a block with any value fails with code 1.
	    if (vQueryArgument.size() != 0)
	        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

	    Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PADI_COMBUSTIBLES" );
	    vResultSetQuery.add(1, preparedStatement.executeQuery());
	    vResultSetAux.add(0, vResultSetQuery);

	    // Asignacion de result sets
	    vResultSet = vResultSetAux;

            return (true);
	}
	catch(SQLException sqlex)
	{
	    throw new GcqsQuerySystemException(-1L, sqlex.toString());
	}
	catch(GcqsQuerySystemException ex)
	{
	    throw ex;
	}
	catch(Exception ex)
	{
	    // Errors other than SQL and query-system errors, such as a ClassCastException when the
	    // block is not a Vector, are reported as code -2.
	    throw new GcqsQuerySystemException(-2L, ex.toString());
	}    
    }
}
