/*
 * Reads the comments stored in CENOPE_PADI_COMENTARIOS for one associated node on one calendar
 * day, newest update first, and returns the ResultSet as CENOPE_QRY_PADI_COMENTARIO. The caller
 * provides a Vector with one block containing a node code and a date-time string, through init or
 * the two-argument execute. Execute releases the previous statement and pooled connection, opens a
 * connection, prepares the SQL, binds both values and stores the [name, ResultSet] pair. A
 * connection passed to setConnection is used for every later run and is never returned to the
 * pool. The helpers share strError, which is reset at the start of each helper.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_PADI_COMENTARIO implements IExecutorMethod
{
    // Propiedades
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, the connection helpers leave conndbcenope untouched, and no method resets this
     * flag.
     */
    private boolean bSetConnection = false;

    // Declaracion de sentencias
    private PreparedStatement preparedStatement = null;

    // Declaracion de conexiones
    private Pool refPool = Pool.getInstance();
    /**
     * Borrowed from the pool named dbcenope under this class name, unless a caller supplies one
     * through setConnection.
     */
    private Connection conndbcenope = null;


    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
	strMethodName = strMethod;
	vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        // Closing first returns any connection this object borrowed, so swapping in the caller's
        // connection does not strand a pooled one.
        if (conn != null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0)); // 0 - CENOPE_QRY_PADI_COMENTARIO

        return(vMaxNumberOfRecords);
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Depends on vResultSet from a successful execute. The ResultSet sits at position 1 of the
        // first pair.
        if (strQueryName.equals("CENOPE_QRY_PADI_COMENTARIO"))
            return (ResultSet)( ((Vector)vResultSet.get(0)).get(1) );

        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
	return(execute(ResultSet.TYPE_FORWARD_ONLY)); //	ResultSet.TYPE_FORWARD_ONLY = ResultSet.TYPE_FORWARD_ONLY
    }

    /**
     * JDBC closes a statement's ResultSet when the statement is closed, so the ResultSet from the
     * previous run stops being usable once this runs.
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

    /**
     * Stores the method name and arguments before prepare, so the block-count check in prepare
     * applies to the new arguments.
     */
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
     * strError is reset at the start. Failures from closing the statement and releasing the
     * connection are combined into one SQLException, and the statement is cleared either way.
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
	// Exactly one argument block is required. Any other count fails with code 6 before a
	// connection is opened.
	if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");


	if (!openConnections())
	    throw new SQLException(strError);

            // TRUNC on both sides compares only the calendar day. For example, a comment stamped
            // late in the evening matches an argument stamped early the same morning. The first
            // placeholder takes COD_NODO_ASOCIADO, and the rows are ordered by FEC_HOR_ACT, which
            // is not a selected column.
            preparedStatement = conndbcenope.prepareStatement(
		"SELECT \"CENOPE_PADI_COMENTARIOS\".\"FEC_HOR_COMENTARIO_TS\",                         \"CENOPE_PADI_COMENTARIOS\".\"COD_USU_COMENTARIO\",                         \"CENOPE_PADI_COMENTARIOS\".\"DES_COMENTARIO\"                   FROM \"CENOPE_PADI_COMENTARIOS\"                  WHERE ( \"CENOPE_PADI_COMENTARIOS\".\"COD_NODO_ASOCIADO\" = ? ) AND                               ( TRUNC( \"CENOPE_PADI_COMENTARIOS\".\"FEC_HOR_COMENTARIO_TS\" ) = TRUNC( ?  ) )                 ORDER BY \"CENOPE_PADI_COMENTARIOS\".\"FEC_HOR_ACT\"     DESC",
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);

            preparedStatement.setMaxRows(0);
    }

    private boolean openConnections()
    {
	boolean bOk = true;
        strError = new String();

        // A caller-supplied connection skips the pool, so this returns true.
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope == null)
                	conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_PADI_COMENTARIO");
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

        // Frees only a pooled connection. Clearing the field afterwards makes the next open borrow
        // again instead of reusing a returned connection.
        if (!bSetConnection)
        {
            try
	    	{
				if (conndbcenope != null)
	    			refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_COMENTARIO", conndbcenope);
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

	    // CENOPE_QRY_PADI_COMENTARIO
	    vQueryArgument = (Vector) vArguments.get(0);

	    // The block must hold exactly two Strings: the node code, then the date-time. For example,
	    // a block with only the node code fails with code 1.
	    if (vQueryArgument.size() != 2)
	        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

	    preparedStatement.setString(1, (String)vQueryArgument.get(0));
	    // DateConverse.stringLargerToDate parses the text, and the result is bound as a Timestamp.
	    // Only its day matters, because of the TRUNC in the SQL.
	    preparedStatement.setTimestamp(2, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(1))).getTime()));
	    Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PADI_COMENTARIO" );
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
	    // Errors other than SQL and query-system errors, such as a ClassCastException when an
	    // argument is not a String, are reported as code -2.
	    throw new GcqsQuerySystemException(-2L, ex.toString());
	}    
    }
}
