/*
 * Runs the same upward walk from an element through its ancestors, plus a company row, but joins
 * CENBDT_REF_COD_PARAM with COD_CLAVE fixed to 200 and returns the rows under the name
 * CENOPE_QRY_BDI_OBT_CENTRAL. Unlike the other lookups here, prepare checks, converts and binds
 * all three arguments, so executeQuerys only runs the statement and stores the open ResultSet.
 * Each execute first closes the previous statement and returns any pooled connection. Results must
 * therefore be read before the next execute or closeStatements.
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

/* SELECT ID_SECUENCIAL_ELEMENTOS , NOM_FUNCIONAL AS DES_CENTRAL 
FROM ( SELECT DISTINCT ( ID_SECUENCIAL_ELEMENTOS ) , COD_TIPO_ELEMENTO , NOM_FUNCIONAL 
FROM CENBDE_V_ELEMENTOS
WHERE ID_SECUENCIAL_EMPRESA = ?
START WITH ID_SECUENCIAL_ELEMENTOS = ?
CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL
UNION
SELECT ID_SECUENCIAL_EMPRESA , 'XXX' , 'YYY' 
FROM CENBDE_EMPRESA 
WHERE ID_SECUENCIAL_EMPRESA = ? ) ,
CENBDT_REF_COD_PARAM 
WHERE COD_TIPO_ELEMENTO = CODIGO 
AND COD_CLAVE = 200
*/
public class CENOPE_MET_BDI_OBT_CENTRAL implements IExecutorMethod
{

// Class fields.
private String strError = null;
private String strMethodName = null;
private Vector vArguments = null;
private Vector vResultSet = null;
/**
 * True once setConnection has supplied a connection; from then on openConnections and
 * closeConnections leave conndbcenope untouched, and the caller owns its lifetime.
 */
private boolean bSetConnection = false;
private PreparedStatement ps = null;

private Pool refPool = Pool.getInstance();
private Connection conndbcenope = null;

public CENOPE_MET_BDI_OBT_CENTRAL()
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
    // Only the exact name CENOPE_QRY_BDI_OBT_CENTRAL is accepted; any other name, including one
    // that differs only in case, throws NameNotFoundException with code 13.
    if (strQueryName.equals("CENOPE_QRY_BDI_OBT_CENTRAL"))
    {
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
        closeStatements();

        // Arguments are replaced only after the old statement closed without error, so a failed
        // close leaves the previous arguments in place.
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

    // The argument count below is checked after the connection is opened, so a count error leaves
    // a pooled connection held until the next closeStatements.
    if (!openConnections()) throw new SQLException(strError);
    Vector vQueryArgument = (Vector)vArguments.get(0);

    // Exactly three strings are expected; for example, a two-element block fails with code 1.
    if (vQueryArgument.size() != 3)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    // Indicates if an expected argument is a primitive value or an array.
    boolean bArrayExpected = false;


    try
    {
        // Creates the query with its arguments.
        String strSQL = "SELECT ID_SECUENCIAL_ELEMENTOS , " +
    "  NOM_FUNCIONAL as DES_CENTRAL " +
    "  FROM  " +
    "  ( SELECT DISTINCT ( ID_SECUENCIAL_ELEMENTOS ) , COD_TIPO_ELEMENTO , NOM_FUNCIONAL " +
    "  FROM CENBDE_V_ELEMENTOS " +
    "  WHERE ID_SECUENCIAL_EMPRESA = ? " +
    "  START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
    "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
    "  UNION " +
    "  SELECT ID_SECUENCIAL_EMPRESA , 'XXX' , 'YYY' " +
    "  FROM CENBDE_EMPRESA " +    
    "  WHERE ID_SECUENCIAL_EMPRESA = ? ) , " +
    "  CENBDT_REF_COD_PARAM " +
    "  WHERE COD_TIPO_ELEMENTO = CODIGO " +
    "  AND COD_CLAVE = 200";

        // Sets the arguments for the main query
        bArrayExpected = false; //#1
        // The casts sit inside the ClassCastException handler, and bArrayExpected is false at each
        // one, so a non-String argument yields code 12 and "A primitive value was expected".
        String strArgument0 = (String)vQueryArgument.get(0); 
        
        bArrayExpected = false; //#2
        String strArgument1 = (String)vQueryArgument.get(1); 
        
        bArrayExpected = false; //#2
        String strArgument2 = (String)vQueryArgument.get(2); 
        
        try
        {
            ps = conndbcenope.prepareStatement(strSQL, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps.setMaxRows(0); //#1  The default value.
            // Parsing through Double truncates toward zero, so "7" binds 7 and "7.8" binds 7.
            ps.setLong(1, (new Double(strArgument0)).longValue());
            ps.setLong(2, (new Double(strArgument1)).longValue());
            ps.setLong(3, (new Double(strArgument2)).longValue());
        }
        catch (NumberFormatException nfex)
        {
            // A non-numeric argument becomes an SQLException, which execute wraps with code -1,
            // not the -2 the other lookups use.
            throw new SQLException(nfex.toString());
        }
    }
    catch(ClassCastException ex)
    {
        throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value") + " was expected");
    }

}

private boolean openConnections()
{
    boolean bOk = true;

    strError = new String();
    if (!bSetConnection)
    {
        try
        {
            // The pool is asked for a connection under "dbcenope" and this class name, and only
            // when none is held.
            if (conndbcenope == null)
                conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_BDI_OBT_CENTRAL");
        }
        catch (Exception excp)
        {
            // Failures are reported through strError and the return value, not an exception;
            // prepare turns a false return into an SQLException that carries this text.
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
                refPool.freeConnection("dbcenope","CENOPE_MET_BDI_OBT_CENTRAL", conndbcenope);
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

        vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_BDI_OBT_CENTRAL");
        // The ResultSet is left open for the caller; the next execute or closeStatements closes it
        // together with its statement.
        vResultSetQuery.add(1, ps.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);

        // Replaced only after the query succeeds, so a failed run keeps the previous Vector.
        vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
        throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (Exception ex)
    {
        throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
}

}
