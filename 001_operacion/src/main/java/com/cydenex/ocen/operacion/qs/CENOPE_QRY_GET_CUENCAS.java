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

/**
 * This class implements the query with alias : CENOPE_QRY_GET_CUENCAS
 * <p>Query definition:
 * <p>Obtiene la cuenca. Recibe grupo e interruptor.
 * <pre>
 * select EL.id_secuencial_elementos, CT.id_valor_carac_tipo, CT.valor_caracteristica 
 *  from cenbde_valor_carac_tipo CT, cenbde_elementos EL 
 *  where CT.id_secuencial_inventario = EL.ID_SECUENCIAL_INVENTARIO 
 *  AND ( (CT.id_tipo_resto = ? AND EL.COD_TIPO_ELEMENTO='GRU')
 *   OR (CT.id_tipo_resto = ? AND EL.COD_TIPO_ELEMENTO='DER'))
 * </pre>
 * Argument #1: Valor_caracteristico defecto (numeric) grupo <br>
 * Argument #2: Valor_caracteristico rapido (numeric) interruptor <br>
 */
public class CENOPE_QRY_GET_CUENCAS implements IExecutorMethod
{
    /**
     * Contains errors, if any, after prepare or close.
     */
    private String strError;
    /**
     * The method name (the user query name).
     */
    private String strMethodName;
    /**
     * The arguments for this query.
     */
    private Vector vArguments;
    /**
     * The cursors with result set.
     */
    private Vector vResultSet;
    /**
     * If this query is associated with a transaction.
     */
    private boolean bSetConnection;
    /**
     * The prepared sql statement.
     */
    private PreparedStatement statement;
    /**
     * The JDBC-Pool.
     */
    private Pool refPool;
    /**
     * The jdbc connection.
     */
    private Connection conndbcenope;

    /**
     * Constructor for the class.
     * Initializes variables.
     */
    public CENOPE_QRY_GET_CUENCAS()
    {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        statement = null;
        // The pool is looked up once per instance; a connection is only taken from it in
        // openConnections.
        refPool = Pool.getInstance();
        conndbcenope = null;
    }

    /**
     * Initializes query definition.
     * @param strMethod Method name
     * @param vArgumentValues Argument blocks for the query execution
     * @param lUserId User code
     * @param strUserName User name
     * @param lProfileId Profile code
     * @param strLanguage User language
     * @param strCountry User country
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Sets the connection identifier associated with the transaction.
     * If this method is called, this object will use the connection
     * from the queries system, instead of creating one.
     * @param conn JDBC Connection
     * @see Connection
     */
    public void setConnection(Connection conn)
    {
        // A null connection is ignored and the object keeps using the pool. Once a connection is
        // set, bSetConnection stays true, so open and close never use the pool again and the
        // caller owns the connection.
        if(conn != null)
        {
            // Must run while bSetConnection is still false, otherwise a connection already taken
            // from the pool would be overwritten without being freed.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Creates a vector containing the maximum number of records to be consumed by the query.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry for the single query; 0 is the same value prepare passes to setMaxRows.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Return the result set data for the specified query reference name.
     * @param strQueryName Query name
     * @exception NameNotFoundException Query name not found
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // The name is compared case-sensitively. vResultSet holds one block laid out as [query
        // name, ResultSet], as built in executeQuerys.
        if(strQueryName.equals("CENOPE_QRY_GET_CUENCAS"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);

        // Any other name gives error code 13; a null name throws NullPointerException from equals.
        throw new NameNotFoundException(13L,strQueryName);
    }

    /**
    * Executes the associated method.
    * @exception GcqsQuerySystemException System exceptions associated to the query system
    */
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
    * Executes the associated method with a specified browse mode
    * @param nBrowseMode Browse mode. Available options: TYPE_FORWARD_ONLY,
    * TYPE_SCROLL_INSENSITIVE and TYPE_SCROLL_SENSITIVE.
    * @exception GcqsQuerySystemException System exceptions associated to the query system.
    */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // This overload keeps the method name and arguments from init and, like the named
            // overload, closes the previous statement first.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException gcqsex)
        {
            throw gcqsex;
        }
        catch(SQLException exep)
        {
            // SQL failures from prepare, including a failed pool lookup, are reported with code -1
            // and the exception text.
            throw new GcqsQuerySystemException(-1L, exep.toString());
        }
    }

    /**
    * Executes the specified query method and its associated arguments.
    * @param strMethod Query name.
    * @param vArgumentsParam Arguments blocks.
    * @exception GcqsQuerySystemException System exceptions associated to the query system
    */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
    * Executes the specified query method and its associated arguments.
    * @param strMethod Query name.
    * @param vArgumentsParam Arguments blocks.
    * @param nBrowseMode Browse mode. Available options: TYPE_FORWARD_ONLY,
    * TYPE_SCROLL_INSENSITIVE and TYPE_SCROLL_SENSITIVE.
    * @exception GcqsQuerySystemException System exceptions associated to the query system.
    */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closes the earlier statement and returns a pooled connection before the new
            // arguments are taken; prepare opens one again. If closing fails, the new arguments
            // are never applied.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException gcqsex)
        {
            throw gcqsex;
        }
        catch(SQLException exep)
        {
            throw new GcqsQuerySystemException(-1L, exep.toString());
        }
    }

    /**
    * Gets the query resultset
    * @return Query result set
    */
    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Close statement and connection to database, if the connection
     * wasn't passed to this object.
     * @exception SQLException If this object had called the Pool, this is thrown.
     */
    public void closeStatements() throws SQLException
    {
        boolean bError;
        strError = new String();
        bError = false;

        try {if(statement != null) statement.close();}
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call does not close the same statement again.
        statement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
            throw new SQLException(strError);
    }

    /**
    * Prepares the query
    * @exception SQLException In case of failure.
    */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Exactly one argument block, for the single query. Checked before a connection is taken,
        // so a wrong count opens nothing.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if(!openConnections())
            throw new SQLException(strError);

        // The browse mode becomes the result set type, always read-only. The first placeholder is
        // matched for GRU elements and the second for DER elements.
        statement = conndbcenope.prepareStatement("select EL.id_secuencial_elementos, CT.id_valor_carac_tipo, CT.valor_caracteristica  " +
" from cenbde_valor_carac_tipo CT, cenbde_elementos EL  " +
" where CT.id_secuencial_inventario = EL.ID_SECUENCIAL_INVENTARIO  " +
" AND ( (CT.id_tipo_resto = ? AND EL.COD_TIPO_ELEMENTO='GRU')  " +
"  OR (CT.id_tipo_resto = ? AND EL.COD_TIPO_ELEMENTO='DER'))", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // 0 means no row limit in JDBC.
        statement.setMaxRows(0);
    }

    /**
     * Open database connection, if the connection wasn't passed to this object.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if(!bSetConnection)
        {
            // A connection is only taken when none is held, so repeated execute calls without
            // closeStatements reuse the same one.
            try{if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_QRY_GET_CUENCAS");}
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Close database connection, if the connection wasn't passed to this object.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        if(!bSetConnection)
        {
            // The field is cleared even when freeing fails, so the next open takes a fresh
            // connection.
            try{if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_QRY_GET_CUENCAS", conndbcenope);}
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Executes the preparated queries.
     * @exception GcqsQuerySystemException In case of failure
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        Vector vResultSetAux, vResultSetQuery;
        Vector vQueryArgument;

        try
{
vResultSetAux= new Vector(1);
vQueryArgument = (Vector)vArguments.get(0);
// Each block must hold exactly two values, group then interruptor; code 1 is passed on unchanged
// by the catch below.
if(vQueryArgument.size() != 2)
   throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
// Values are strings parsed as double and truncated to long: "12.9" binds 12, "-3.7" binds -3,
// "1e20" binds Long.MAX_VALUE. Text that is not a number, a null value or a non-String element
// ends as code -2.
statement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
statement.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
vResultSetQuery = new Vector(2);
vResultSetQuery.add(0, "CENOPE_QRY_GET_CUENCAS");
vResultSetQuery.add(1, statement.executeQuery());
vResultSetAux.add(0, vResultSetQuery);
// vResultSet is only replaced after the query has run, so a failed execute leaves the previous
// results in place.
vResultSet = vResultSetAux;

return true;
        }
        catch(SQLException sqlex)
        {
            // SQL errors map to -1, query-system errors pass through with their own code, and
            // anything else maps to -2.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(GcqsQuerySystemException gcqsex)
        {
            throw gcqsex;
        }
        catch(Exception excp)
        {
            throw new GcqsQuerySystemException(-2L, excp.toString());
        }
    }
}
