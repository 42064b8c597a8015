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
 * This class implements the query with alias : CENOPE_QRY_GET_ELEMENT_BY_TYPE
 * <p>Query definition:
 * <p>Obtiene los elementos de un inventario segun el código 
 * de typo de elemento y el suborden.
 * <pre>
 * SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , COD_FUNCIONAL , NOM_FUNCIONAL 
 *  FROM CENBDE_ELEMENTOS 
 *  WHERE COD_TIPO_ELEMENTO = ? OR ? = '-1' 
 *  START WITH ID_SECUENCIAL_ELEMENTOS = ? 
 *  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ORDER BY COD_FUNCIONAL
 * </pre>
 * Argument #1: Tipo elemento (varchar) C&oacute;digo de tipo de elemento del invnetario o -1 para todo el inventario<br>
 * Argument #2: Padre (numeric) Suborden inicial de inventario
 */
public class CENOPE_QRY_GET_ELEMENT_BY_TYPE implements IExecutorMethod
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
    public CENOPE_QRY_GET_ELEMENT_BY_TYPE()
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
        // A null connection is ignored and the pool stays in use. Once set, bSetConnection stays
        // true and the caller owns the connection.
        if(conn != null)
        {
            // Must run before bSetConnection becomes true, otherwise a pooled connection would be
            // overwritten without being freed.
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
        // Case-sensitive match. vResultSet holds one block laid out as [query name, ResultSet].
        if(strQueryName.equals("CENOPE_QRY_GET_ELEMENT_BY_TYPE"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);

        // Any other name gives code 13; a null name throws NullPointerException from equals.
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
            // Uses the name and arguments from init and closes the previous statement first.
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
            // arguments are taken. If closing fails, the new arguments are never applied.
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
        // Cleared even when close failed, so it is not closed twice.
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
        // Exactly one argument block; checked before any connection is taken.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if(!openConnections())
            throw new SQLException(strError);

        // Oracle hierarchical query: starts at the element given by the third placeholder and
        // walks down through rows whose COD_FUNCIONAL_PADRE equals the parent's COD_FUNCIONAL.
        // Oracle applies the WHERE filter after the tree is built, so elements of another type are
        // still walked through and only left out of the result. With "-1" as type code the second
        // test is true and the whole subtree is returned.
        statement = conndbcenope.prepareStatement("SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , COD_FUNCIONAL , NOM_FUNCIONAL " +
"  FROM CENBDE_ELEMENTOS " +
"  WHERE COD_TIPO_ELEMENTO = ? OR ? = '-1' " +
"  START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
"  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ORDER BY COD_FUNCIONAL", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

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
            // Only taken when none is held, so repeated execute calls without closeStatements
            // reuse one connection.
            try{if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_QRY_GET_ELEMENT_BY_TYPE");}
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
            // Cleared even when freeing fails, so the next open takes a fresh connection.
            try{if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_QRY_GET_ELEMENT_BY_TYPE", conndbcenope);}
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
// Two values: element type code, then starting element id. Code 1 is passed on unchanged below.
if(vQueryArgument.size() != 2)
   throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
// The same type code goes to both type placeholders; they must stay identical for the "-1" test in
// the WHERE clause to match the type filter.
statement.setString(1, (String)vQueryArgument.get(0));
statement.setString(2, (String)vQueryArgument.get(0));
// The starting id is parsed as double and truncated: "57.8" binds 57. Non-numeric text, null or a
// non-String element ends as code -2.
statement.setLong(3, (new Double((String)vQueryArgument.get(1))).longValue());
vResultSetQuery = new Vector(2);
vResultSetQuery.add(0, "CENOPE_QRY_GET_ELEMENT_BY_TYPE");
vResultSetQuery.add(1, statement.executeQuery());
vResultSetAux.add(0, vResultSetQuery);
// Replaced only after the query has run, so a failed execute leaves the previous results.
vResultSet = vResultSetAux;

return true;
        }
        catch(SQLException sqlex)
        {
            // SQL errors map to -1, query-system errors keep their code, anything else maps to -2.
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
