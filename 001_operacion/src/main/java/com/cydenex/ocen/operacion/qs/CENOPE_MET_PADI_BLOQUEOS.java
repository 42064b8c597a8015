/*
 * Runs one read-only query on CENOPE_PADI_BLOQUEOS that selects the rows whose FEC_HOR_PARTE
 * equals a date passed as a string, and returns the open ResultSet under the name
 * CENOPE_QRY_PADI_BLOQUEOS. The caller sets the arguments through init or the two-argument
 * execute, can supply its own Connection, and then calls execute. Execute closes the previous
 * statement, prepares the SQL on a pooled or supplied connection, binds the date and stores a
 * Vector of [name, ResultSet] pairs. The arguments are a Vector holding one inner Vector per
 * query. The open, close and prepare helpers share strError and conndbcenope, so strError holds
 * the messages from the latest helper call.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PADI_BLOQUEOS implements IExecutorMethod
{
    // Propiedades
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true once setConnection supplies a connection. From then on openConnections and
     * closeConnections leave conndbcenope alone, so the caller keeps ownership of it.
     */
    private boolean bSetConnection = false;

    // Declaracion de sentencias
    private PreparedStatement preparedStatement = null;

    // Declaracion de conexiones
    private Pool refPool = Pool.getInstance();
    /**
     * Null until openConnections borrows a connection from the pool named dbcenope or
     * setConnection assigns one. closeConnections returns a pooled connection and resets this
     * field to null.
     */
    private Connection conndbcenope = null;


    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
	strMethodName = strMethod;
	vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Returns any pooled connection first so it is not lost when it is replaced. A null
            // argument changes nothing, and once the flag is set it is never cleared.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0)); // 0 - CENOPE_QRY_PADI_BLOQUEOS

        return(vMaxNumberOfRecords);
    }

    /**
     * Only valid after a successful execute, because vResultSet is built there. Any other name
     * raises NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_PADI_BLOQUEOS"))
            return (ResultSet)( ((Vector)vResultSet.get(0)).get(1) );

        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
	return(execute(ResultSet.TYPE_FORWARD_ONLY)); //	ResultSet.TYPE_FORWARD_ONLY = ResultSet.TYPE_FORWARD_ONLY
    }

    /**
     * closeStatements must run before prepare. Under JDBC, closing the old statement also closes
     * the ResultSet handed out earlier, so callers must finish reading it before executing again.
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

	// closeConnections resets strError, so the statement message is saved here and placed in
	// front. If both steps fail, the thrown SQLException carries both messages.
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
	// There must be one argument block per query. With this single query, a Vector holding two
	// blocks fails with code 6 before any connection is taken.
	if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");


	if (!openConnections())
	    throw new SQLException(strError);

            preparedStatement = conndbcenope.prepareStatement(
		"SELECT " + 
		"ID_PADI_BLOQUEOS " +
		", COD_INSTALACION " +
		", FEC_HOR_PARTE " +
		", IND_PROTEGIDO " +
		", OPTIMIST_LOCK  " +
		" FROM CENOPE_PADI_BLOQUEOS " +
		"  WHERE FEC_HOR_PARTE = ?",
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);

            preparedStatement.setMaxRows(0);
    }

    private boolean openConnections()
    {
	boolean bOk = true;
        strError = new String();

        // A supplied connection is used as it is, and in that case this method returns true.
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope == null)
                	conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_PADI_BLOQUEOS");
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
				if (conndbcenope != null)
	    			refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_BLOQUEOS", conndbcenope);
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

    /**
     * The block must hold exactly one String, which DateConverse.stringToDate parses and which is
     * bound as a java.sql.Date to FEC_HOR_PARTE. A non-String value causes a ClassCastException
     * that is reported as code -2. SQL errors are reported as code -1.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
	try
	{
	    Vector      vResultSetAux = new Vector(1);
	    Vector      vQueryArgument = null;

	    // CENOPE_QRY_PADI_BLOQUEOS
	    vQueryArgument = (Vector) vArguments.get(0);

	    if (vQueryArgument.size() != 1)
	        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

	    preparedStatement.setDate(1, new Date((DateConverse.stringToDate((String)vQueryArgument.get(0))).getTime()));
	    Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PADI_BLOQUEOS" );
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
	    throw new GcqsQuerySystemException(-2L, ex.toString());
	}    
    }
}
