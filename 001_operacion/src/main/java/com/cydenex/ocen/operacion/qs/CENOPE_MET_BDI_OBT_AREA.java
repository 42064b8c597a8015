/*
 * Looks up, for a company id and a starting element id, that element and its ancestors in
 * CENBDE_V_ELEMENTOS plus one row for the company, joins them to CENBDT_REF_COD_PARAM on the
 * element type and a key read from CENBDT_GLOBAL_CTE, and returns ID_SECUENCIAL_ELEMENTOS with
 * NOM_FUNCIONAL as DES_CENTRAL. Each execute closes the previous statement and connection,
 * prepares the statement, and then binds the three arguments and runs it in executeQuerys. The
 * open ResultSet is kept in vResultSet for getResultSet or getResults, and it must be read before
 * the next execute or closeStatements. Connections come from the pool unless setConnection
 * supplied one.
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
AND COD_CLAVE = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_TIPO_ELEMENTO_PADRE') 
*/
public class CENOPE_MET_BDI_OBT_AREA implements IExecutorMethod
{

// Class fields.
private String strError = null;
private String strMethodName = null;
private Vector vArguments = null;
/**
 * Holds one entry per query: a two-element Vector with the query name and its open ResultSet. It
 * is null until the first successful execute.
 */
private Vector vResultSet = null;
private boolean bSetConnection = false;
private PreparedStatement ps = null;

private Pool refPool = Pool.getInstance();
private Connection conndbcenope = null;

public CENOPE_MET_BDI_OBT_AREA()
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
        // Any pool connection this object already holds is freed first, while bSetConnection is
        // still false, so that connection is not lost when the field is overwritten.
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
    if (strQueryName.equals("CENOPE_QRY_BDI_OBT_AREA"))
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
        // Closing first releases the statement and pooled connection left from the previous run,
        // which also closes any ResultSet that run returned.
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

    // closeConnections resets strError, so the statement's error text is saved here and put back
    // in front afterwards; both failures then end up in one SQLException message.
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
    // Placeholders are positional: 1 and 3 are compared with ID_SECUENCIAL_EMPRESA, and 2 is the
    // ID_SECUENCIAL_ELEMENTOS the walk starts from. CONNECT BY PRIOR COD_FUNCIONAL_PADRE =
    // COD_FUNCIONAL makes each next row the one whose functional code equals the current row's
    // parent code, so the walk climbs toward ancestors. In Oracle the WHERE of a hierarchical
    // query filters rows after the walk.
    ps = conndbcenope.prepareStatement("SELECT ID_SECUENCIAL_ELEMENTOS , " +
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
    "  AND COD_CLAVE = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_TIPO_ELEMENTO_PADRE')"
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
            if (conndbcenope == null)
                conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_BDI_OBT_AREA");
        }
        catch (Exception excp)
        {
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
                refPool.freeConnection("dbcenope","CENOPE_MET_BDI_OBT_AREA", conndbcenope);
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

        // The single block must hold exactly three strings, bound in order to the three
        // placeholders; any other count fails with code 1.
        if (vQueryArgument.size() != 3)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

        //#4 You can convert the arguments to the desired format.
        ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
        // Each string is parsed as a Double and truncated toward zero, so "42" binds 42 and "42.9"
        // binds 42. A non-numeric string throws NumberFormatException, which the generic catch
        // below reports as code -2.
        ps.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
        ps.setLong(3, (new Double((String)vQueryArgument.get(2))).longValue());
        
        vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_BDI_OBT_AREA");
        vResultSetQuery.add(1, ps.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);

        // The field is replaced only after the query succeeds, so a failed run leaves the previous
        // Vector in place.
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
        // Anything else, such as a parse failure or a ClassCastException from a non-String
        // argument, is reported with code -2.
        throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
}

}
