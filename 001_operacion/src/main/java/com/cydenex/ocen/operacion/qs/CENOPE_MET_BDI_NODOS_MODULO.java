/*
 * Runs one Oracle hierarchical query that climbs from a given element through its ancestors and
 * returns the ids of those related to a given module id. The calls follow the same order as the
 * other executor. execute closes the old statement and pooled connection, prepare opens a
 * connection and prepares the SQL, and executeQuerys binds three arguments and stores the open
 * ResultSet for getResultSet and getResults. A connection passed to setConnection replaces pool
 * handling for all later calls.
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

public class CENOPE_MET_BDI_NODOS_MODULO implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    /**
     * Expected as a Vector with one block of three numeric Strings, in bind order: company id,
     * start element id, module id.
     */
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true through setConnection it stays true, and the pool is no longer used to open or
     * free connections.
     */
    private boolean bSetConnection = false;
    /**
     * The single statement; closing it also closes the ResultSet held in vResultSet.
     */
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection  conndbcenope = null;
	public CENOPE_MET_BDI_NODOS_MODULO()
	{
    }
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Frees any pooled connection held so far before switching to the caller's connection;
            // null is ignored.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return (vMaxNumberOfRecords);
    }
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only this query name is recognised; vResultSet must have been filled by a successful
        // execute.
        if (strQueryName.equals("CENOPE_QRY_BDI_NODOS_MODULO"))
        {
            return ((ResultSet) ((Vector)vResultSet.get(0)).get(1));
        }
        else throw new NameNotFoundException(13L, strQueryName);
    }
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing before preparing releases the previous results and pooled connection; a
            // close failure ends the run with code -1.
            closeStatements();
            prepare(nBrowseMode);
            return (executeQuerys());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L,ex.toString());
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
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return (executeQuerys());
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
            if (ps0 != null)
                ps0.close();
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( bError || ! bConnOk )
        {
            throw new SQLException(strError);
        }
    }
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Exactly one argument block is accepted because there is one query, checked before any
        // connection is taken.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if ( ! openConnections() ) throw new SQLException(strError);
        // CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL makes each next row the parent of
        // the previous one, so the walk goes from the start element up to its ancestors, and
        // DISTINCT drops repeated ids. In Oracle the company filter in the inner WHERE is applied
        // after the hierarchy is built. The outer WHERE then keeps only ids related to the module,
        // and only the id is returned, renamed ID_SECUENCIAL_ELEMENTOS.
        String sQueryToken0 =
              "SELECT ID AS ID_SECUENCIAL_ELEMENTOS   FROM    ( SELECT DISTINCT ( ID_SECUENCIAL_ELEMENTOS ) AS ID , COD_FUNCIONAL , NOM_FUNCIONAL , COD_FUNCIONAL_PADRE , COD_TIPO_ELEMENTO , NUM_NIVEL   FROM CENBDE_V_ELEMENTOS   WHERE ID_SECUENCIAL_EMPRESA = ?   START WITH ID_SECUENCIAL_ELEMENTOS = ?   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL )   WHERE ID IN ( SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS = ? )   ORDER BY NUM_NIVEL , COD_FUNCIONAL_PADRE , COD_FUNCIONAL";
        ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // A limit of 0 means every row is returned.
        ps0.setMaxRows(0);
    }
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            try
            {
                // A pool connection is fetched only when none is held, so a failed earlier close
                // does not cause a second fetch.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDI_NODOS_MODULO");
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return (bOk);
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_NODOS_MODULO", conndbcenope);
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the next run fetches a new pooled connection.
            conndbcenope = null;
        }
        return (bOk);
    }
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // The three values map one to one onto the three placeholders in text order; any other
            // count fails with code 1.
            if (vQueryArgument.size() != 3)
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            // Each String is parsed as a Double and truncated, e.g. 7.0 binds 7; text that is not
            // a number fails with code -2.
            ps0.setLong(1, ((new Double((String)(vQueryArgument.get(0)))).longValue()));
			ps0.setLong(2, ((new Double((String)(vQueryArgument.get(1)))).longValue()));
			ps0.setLong(3, ((new Double((String)(vQueryArgument.get(2)))).longValue()));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_BDI_NODOS_MODULO");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Set only after executeQuery succeeds; getResultSet reads the ResultSet at index 1 of
            // the stored pair.
            vResultSet = vResultSetAux;
            return(true);
        }
        catch (SQLException sqlex)
        {
            // SQL errors map to -1, the argument-count error passes through with code 1, and other
            // failures map to -2.
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }
    }
}
