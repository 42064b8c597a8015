/*
 * Looks up the ID_SECUENCIAL_EMPRESA of the element whose ID_SECUENCIAL_ELEMENTOS equals a single
 * numeric argument, and returns the rows as an open ResultSet under the name
 * CENOPE_QRY_BDI_OBT_COMPANY. Each execute closes the previous statement and connection, prepares
 * the statement, and then binds the argument and runs it in executeQuerys. Results are read with
 * getResultSet or getResults before the next execute or closeStatements closes them. Connections
 * come from the pool unless setConnection supplied one.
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

/* SELECT ID_SECUENCIAL_EMPRESA 
   FROM CENBDE_V_ELEMENTOS 
   WHERE ID_SECUENCIAL_ELEMENTOS = ?
*/
public class CENOPE_MET_BDI_OBT_COMPANY implements IExecutorMethod
{

// Class fields.
private String strError = null;
private String strMethodName = null;
/**
 * Must hold exactly one block, itself a Vector with exactly one String element id; prepare and
 * executeQuerys check those two sizes.
 */
private Vector vArguments = null;
private Vector vResultSet = null;
private boolean bSetConnection = false;
private PreparedStatement ps = null;

private Pool refPool = Pool.getInstance();
/**
 * Either a pool connection taken in openConnections and returned in closeConnections, or, once
 * setConnection ran, the caller's connection, which this class never frees.
 */
private Connection conndbcenope = null;

public CENOPE_MET_BDI_OBT_COMPANY()
{
}

public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
}

public void setConnection(Connection conn)
{
    if (conn != null)
    {
        closeConnections();
        conndbcenope = conn;
        // From here on the caller owns the connection: open and close skip the pool, and
        // closeStatements closes only the statement.
        bSetConnection = true;
    }
}

public Vector getMaxNumberOfRecords()
{
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
}

public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
{
    if (strQueryName.equals("CENOPE_QRY_BDI_OBT_COMPANY"))
    {
        // vResultSet is null until the first successful execute, so this only works after one;
        // index 1 of the single entry is the ResultSet stored by executeQuerys.
        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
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
        throw new GcqsQuerySystemException(-1L, ex.toString());
    }
}

public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
{
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
}

public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
{
    try
    {        
        // The previous statement and connection are released before the new arguments are stored
        // and prepared.
        closeStatements();

        this.strMethodName = strMethod;
        this.vArguments = vArgumentsParam;

        prepare(nBrowseMode);

        return executeQuerys();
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
    return vResultSet;
}

public void closeStatements() throws SQLException
{
    strError = new String();
    boolean bError = false;

    try
    {
        if (ps != null)
            ps.close();
    }
    catch (SQLException sqlex)
    {
        strError = strError + "Msg=" + sqlex.getMessage() +
                   ", Error code=" + sqlex.getErrorCode() +
                   ", State=" + sqlex.getSQLState() + (char)13 + (char)10;
        bError = true;
    }
    ps = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
        throw new SQLException(strError);
}

private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
{
    if (vArguments.size() != 1)
    {
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) throw new SQLException(strError);
    // Only the statement is prepared here; its single placeholder is bound later in executeQuerys,
    // after the argument count has been checked.
    ps = conndbcenope.prepareStatement("SELECT ID_SECUENCIAL_EMPRESA " +
   "   FROM CENBDE_V_ELEMENTOS " +
   "   WHERE ID_SECUENCIAL_ELEMENTOS = ?"
    , nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    ps.setMaxRows(0); //#1  The default value.
}

private boolean openConnections()
{
    boolean bOk = true;

    strError = new String();
    if (!bSetConnection)
    {
        try
        {
            // Fetches from the pool only when no connection is held, so a second open without a
            // close keeps the same one.
            if (conndbcenope == null)
                conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_BDI_OBT_COMPANY");
        }
        catch (Exception excp)
        {
            // Errors go into strError with CR LF endings instead of being thrown; prepare raises
            // them as an SQLException.
            strError = strError + "Msg=" + excp.getMessage() + (char)13 + (char)10;
            bOk = false;
        } // catch (Exception excp)
    }

    return bOk;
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
                refPool.freeConnection("dbcenope","CENOPE_MET_BDI_OBT_COMPANY", conndbcenope);
        }
        catch (Exception excp)
        {
            strError = strError + "Msg=" + excp.getMessage() + (char)13 + (char)10;
            bOk = false;
        } // catch (Exception excp)
        conndbcenope = null;
    }

    return bOk;
}

private boolean executeQuerys() throws GcqsQuerySystemException
{
    try
    {
        // Querys result set.
        Vector vResultSetAux = new Vector(1);

        Vector vResultSetQuery = null; //#2
        Vector vQueryArgument = (Vector)vArguments.get(0); //#3

        // Exactly one argument is required, else code 1. It is parsed as a Double and truncated,
        // so "15" and "15.6" both bind 15, and a non-numeric string fails with code -2 through the
        // generic catch.
        if (vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

        //#4 You can convert the arguments to the desired format.
        ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
        
        vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_BDI_OBT_COMPANY");
        // Runs with the value just bound; the ResultSet stays open for the caller.
        vResultSetQuery.add(1, ps.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);

        // Replaced only after the query succeeds, so a failed run keeps the previous Vector.
        vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
        throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
        throw ex;
    }
    catch (Exception ex)
    {
        throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
}

}
