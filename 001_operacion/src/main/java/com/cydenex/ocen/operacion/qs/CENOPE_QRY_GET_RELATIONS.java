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
 * This class implements the query with alias : CENOPE_QRY_GET_RELATIONS
 * <p>Query definition:
 * <p>Obtiene un listado de intencionadores o derivados
 * <pre>
 * SELECT id_secuencial_elementos as id_grupo, nom_funcional 
 *  FROM cenbde_elementos 
 *  WHERE id_secuencial_elementos in ( 
 *   SELECT cod_rel_fin 
 *   FROM cenbde_it_rel_deriv 
 *   WHERE cod_rel_ini = ? and tipo_rel_deriv = ? )
 *   AND cod_tipo_elemento = ?
 * </pre>
 * Argument #1: ID secuencial (numeric) ID secuencial de l objeto que obtiene sus relaciones<br>
 * Argument #2: Tipo relacion (varchar) Tipo de relacion (DER,INT)<br>
 * Argument #3: Tipo elemento (varchar) C&oacute;digo de tipo de elemento del invnetario o -1 para todo el inventario<br>
 */
public class CENOPE_QRY_GET_RELATIONS implements IExecutorMethod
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
    public CENOPE_QRY_GET_RELATIONS()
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
        if(strQueryName.equals("CENOPE_QRY_GET_RELATIONS"))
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
        // Exactly one argument block, checked before any connection is taken.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        // A failed pool lookup surfaces as SQLException, which execute reports as code -1.
        if(!openConnections())
            throw new SQLException(strError);

        // Here the values are bound during prepare, not in executeQuerys. A block must hold three
        // values: element id, relation type, element type.
        Vector vQueryArgument = (Vector)vArguments.get(0);
if(vQueryArgument.size() != 3)
   throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
boolean bArrayExpected = false;
try
{
bArrayExpected = false;
String strIdSecuencial = (String)vQueryArgument.get(0);
bArrayExpected = false;
String strTipoRelacion = (String)vQueryArgument.get(1);
bArrayExpected = false;
String strTipoElemento = (String)vQueryArgument.get(2);
// All three values are read as Strings before the statement is prepared, so a wrong element type
// fails before any SQL is sent. The query returns elements reached through cod_rel_fin from the
// given cod_rel_ini with the given relation type, then filtered by element type.
statement = conndbcenope.prepareStatement("SELECT id_secuencial_elementos as id_grupo, nom_funcional  " +
" FROM cenbde_elementos  " +
" WHERE id_secuencial_elementos in ( " +
"  \t SELECT cod_rel_fin " +
"  \t FROM cenbde_it_rel_deriv " +
"  \t WHERE cod_rel_ini = ? and tipo_rel_deriv = ? ) " +
"  \t AND (cod_tipo_elemento = ? OR ? = '-1')", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
statement.setMaxRows(0);
try
{
 // The id is parsed as double and truncated: "40.6" binds 40. A null id throws
 // NullPointerException, which neither this method nor execute wraps.
 statement.setLong(1, (new Double(strIdSecuencial)).longValue());
}
catch(NumberFormatException nfex)
{
 // Non-numeric id text becomes an SQLException, so execute reports it as code -1 rather than -2.
 throw new SQLException(nfex.toString());
}
statement.setString(2, strTipoRelacion);
// Compared by plain equality, unless the value is "-1", which returns elements of every
// cod_tipo_elemento.
statement.setString(3, strTipoElemento);
statement.setString(4, strTipoElemento);
 }
 catch(ClassCastException cceeex)
 {
// A non-String element in the block is reported as code 12 with the text "A primitive value was
// expected".
throw new GcqsQuerySystemException((bArrayExpected) ? 11L : 12L, ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");
 }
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
            try{if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_QRY_GET_RELATIONS");}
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
            try{if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_QRY_GET_RELATIONS", conndbcenope);}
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

        try
{
vResultSetAux= new Vector(1);
vResultSetQuery = new Vector(2);
vResultSetQuery.add(0, "CENOPE_QRY_GET_RELATIONS");
vResultSetQuery.add(1, statement.executeQuery());
vResultSetAux.add(0, vResultSetQuery);
// Replaced only after the query has run, so a failed execute leaves the previous results.
vResultSet = vResultSetAux;

return true;
        }
        catch(SQLException sqlex)
        {
            // Only two mappings here, SQL errors to -1 and anything else to -2, since argument
            // errors were already raised in prepare.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(Exception excp)
        {
            throw new GcqsQuerySystemException(-2L, excp.toString());
        }
    }
}
