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
 *  Executor of the query CENOPE_MET_GET_EMPRESA_INDISP
 */

public class CENOPE_MET_GET_EMPRESA_INDISP implements IExecutorMethod
{
    /**
     * Holds the text of the last failure. openConnections, closeConnections and closeStatements
     * each reset it, so it only describes the step that ran last.
     */
    private String strError                     = null;
    private String strMethodName                = null;
    private Vector vArguments                   = null;
    private Vector vResultSet                   = null;
    /**
     * Becomes true once setConnection adopts a caller's connection and is never reset. From then
     * on this class neither takes from nor returns to the pool, and the caller owns that
     * connection.
     */
    private boolean bSetConnection              = false;
    private PreparedStatement ps                = null;
    private Pool refPool                        = null;
    private Connection conndbcenope             = null;

    /**
     *  Constructor of the class
     */
    public CENOPE_MET_GET_EMPRESA_INDISP()
    {
        refPool = Pool.getInstance();
        conndbcenope= null;
    }

    /**
     *  Assigns values to initialize properly the methods to access the external datasources 
     *  @param strMethod         Method identification
     *  @param vArgumentValues   Values to be assigned to the variable arguments
     *  @param lUserId           User identifier
     *  @param strUserName       User name
     *  @param lProfileId        Profile identifier
     *  @param strLanguage       Language        
     *  @param strCountry        Country
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName= strMethod;
        vArguments= vArgumentValues;
    }

    /**
     *  Assign the connection to a datasource
     *  @param conn    Connection created outside
     */
    public void setConnection(Connection conn)
    {
        if (conn!=null)
        {
            // A pooled connection still held is returned first so it is not lost when the field is
            // overwritten. A null argument is ignored and pool mode stays in force.
            closeConnections();
            conndbcenope= conn;
            bSetConnection= true;
        }
    }

    /**
     *  Returns an object vector that represents the maximum number of records returned by each query
     *  @return        An object vector
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords= new Vector(1);
        // There is one entry per query. The 0 matches the setMaxRows(0) in prepare, which in JDBC
        // means no row limit.
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords; 
    }

    /**
     *  Returns the ResultSet produced by a specific query
     *  @param strQueryName    Query name
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
    	// This query name is the only one known. Calling this before a successful execute fails
    	// because the result vector is still null.
    	if (strQueryName.equals("CENOPE_QRY_GET_EMPRESA_INDISP"))
        	return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13,strQueryName);
    }

    /**
     *  Execute the queries when not exists datasources or the connection was created outside
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *  Execute the queries when not exists datasources or the connection was created outside
     *  @param nBrowseMode    Result set scroll type
     */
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
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    /**
     *  Execute the queries reusing an existing datasource or a connection that was defined by the setConnection method
     *  @param strMethod        Method identification
     *  @param vArgumentsParam  Values to be assigned to the variable arguments
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *  Execute the queries reusing an existing datasource or a connection that was defined by the setConnection method
     *  @param strMethod        Method identification
     *  @param vArgumentsParam  Values to be assigned to the variable arguments
     *  @param nBrowseMode      Result set scroll type
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing the old statement also closes its ResultSet and, in pool mode, returns the
            // connection, so prepare then fetches a fresh one. Earlier results must be read before
            // this call.
            closeStatements();
            strMethodName= strMethod;
            vArguments= vArgumentsParam;
            prepare(nBrowseMode);     
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    /**
     *  Returns the result of the queries as a Vector array of Vectors
     *  @return    A Vector, array of Vectors as produced by a query
     */
    public Vector getResults()
    {
        return vResultSet;
    }    

    /**
     *  Closes objects that were opened as part of a previous execution
     */
    public void closeStatements() throws SQLException
    {
        strError= new String();
        boolean bError= false;
        try
        {
            if (ps!= null)
                ps.close();
            
        }
        catch(SQLException sqlex)
        {
            strError+= "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() + "\r\n";
            bError= true;
        }
        ps= null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || bConnOk== false)    
            throw new SQLException(strError);
    }

    /**
     *  Prepare the execution of the queries
     *  @param nBrowseMode    Result set scroll type 
     */
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        // Exactly one argument block is allowed, one per query. That block must hold exactly one
        // value, the node code.
        if (vArguments.size()!= 1)
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

        if (openConnections()== false)
            throw new SQLException(strError);
            
        Vector vQueryArgument;        
        String sQuery;

        vQueryArgument= (Vector)vArguments.get(0);
        if (vQueryArgument.size()!= 1)
            throw new GcqsQuerySystemException(1,"Invalid number of arguments");

        boolean bArrayExpected= false;
        try
        {
            sQuery = "SELECT id_inge_config_indisp, cod_nodo_asociado, id_empresa, cod_agente   "
            								+" FROM cenope_inge_config_indisp   "
            								+" WHERE cod_nodo_asociado = ?";
            bArrayExpected= false;
            // The node code must be a String. Any other type raises ClassCastException, which is
            // reported as code 12 because bArrayExpected is false.
            String strNodo= (String)vQueryArgument.get(0);
            ps= conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps.setString(1, strNodo);
            ps.setMaxRows(0); 
        }
        catch(ClassCastException ex)
        {
            throw new GcqsQuerySystemException((bArrayExpected? 11 : 12), (bArrayExpected? "An array value" :"A primitive value") + " was expected");
        }
    }

    /**
     *  Open a connection to an internal or external datasource
     *  @return    True if OK, False otherwise
     */
    private boolean openConnections()
    {
        // In pool mode a connection is fetched only when none is held. A failure comes back as
        // false plus strError, not as an exception.
        boolean bOk= true;
        strError= new String();
        if (bSetConnection== false)
        {
            try 
            {		
                if (conndbcenope== null)
                	conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_EMPRESA_INDISP");
            }
            catch(Exception excp)
            {
                strError+= "Msg=" + excp.getMessage() + "\r\n";
                bOk= false;
            }
        }
        return bOk;
    }

    /**
     *  Close a connection to an internal or external datasource
     *  @return    True if OK, False otherwise
     */
    private boolean closeConnections()
    {
        boolean bOk= true;
        strError= new String();
        if (bSetConnection== false)
        {
            try
            {
                if (conndbcenope!= null)
                	refPool.freeConnection("dbcenope","CENOPE_MET_GET_EMPRESA_INDISP",conndbcenope);
            }
            catch (Exception excp)
            {
                strError+= "Msg=" + excp.getMessage() + "\r\n";
                bOk= false;
            }
            // Cleared even when freeing failed, so the next openConnections asks the pool for a
            // new connection.
            conndbcenope= null;
        }
        return bOk;
    }

    /**
     *  Effectively perform the execution of the queries
     *  @return    True when the queries were executed; errors are thrown
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try 
        {
            // Results are built locally and published only after executeQuery succeeds, so a
            // failing run leaves the previous results in place. The shape is [[query name,
            // ResultSet]], which is what getResultSet reads.
            Vector vResultSetAux= new Vector(1);
            Vector vResultSetQuery;
            
            vResultSetQuery= new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_GET_EMPRESA_INDISP");
            vResultSetQuery.add(1,ps.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);                

            vResultSet= vResultSetAux;
            
            return true;
        }
        catch (SQLException sqlex)
        {
            // Code -1 marks SQL failures and -2 any other exception.
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }
}
