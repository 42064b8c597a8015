/*
 * Runs one parameterized read against the dbcenope database: a single argument block holding one
 * String selects NUM_MODIF from CENOPE_V_COMUN_MODIFS where COD_MODULO matches it. Arguments
 * arrive through init or through an execute overload. Each execute first closes the previous
 * statement and pooled connection. It then takes a pooled connection, unless setConnection
 * injected one, prepares the statement, binds the value and stores the open ResultSet under the
 * query name. That ResultSet stays readable through getResultSet or getResults until the next
 * execute or closeStatements, and closeStatements is also what hands the pooled connection back.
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

public class CENOPE_MET_COMUN_NUM_MODIF implements IExecutorMethod
{


    /**
     * Scratch text for error messages. openConnections and closeConnections reset it on every
     * call, so any message must be read or saved before either of them runs again.
     */
    private String strError = null;


    private String strMethodName = null;


    private Vector vArguments = null;


    private Vector vResultSet = null;


    /**
     * Becomes true once setConnection receives a non-null connection and is never cleared. While
     * it is true the pool is bypassed: the injected connection is neither fetched nor freed here.
     */
    private boolean bSetConnection = false;


    private PreparedStatement psQuery = null;

    private Pool refPool = Pool.getInstance();

    // DBPool Objects
    private Connection conndbcenope = null;



    public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }


    public void setConnection ( Connection conn )
    {
        // A null argument is ignored and pool mode stays in place. A connection already taken from
        // the pool is freed before the injected one replaces it, because the flag is still false
        // during that closeConnections call.
        if ( conn != null )
        {
            closeConnections();
            conndbcenope = conn;

            bSetConnection = true;
        }
    }


    public Vector getMaxNumberOfRecords ()
    {
        Vector vMaxNumberOfRecords = new Vector(1);

        // Holds one entry per query. The 0 matches setMaxRows(0) in prepare, which JDBC treats as
        // no row limit.
        vMaxNumberOfRecords.add ( 0, new Integer(0));

        return vMaxNumberOfRecords;
    }


    public ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException
    {
        // Valid only after a successful execute, since vResultSet is null before that. The layout
        // is [[query name, ResultSet]], so index 0 and then index 1 reach the ResultSet.
        if ( strQueryName.equals("CENOPE_QRY_COMUN_NUM_MODIF") )
        {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }
        else
        {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    public boolean execute () throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute ( int nBrowseMode ) throws GcqsQuerySystemException
    {
        try
        {
            // Closing the old statement also closes the ResultSet a previous execute returned, so
            // callers must finish reading it before running again.
            closeStatements();
            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            // Rethrown unchanged so that its own code, such as 6 from prepare, is not replaced by
            // -1 below.
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }


    public boolean execute ( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute ( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();

            // The new method name and arguments replace those given to init, both for this call
            // and for later calls of execute without arguments.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }


    public Vector getResults ()
    {
        return vResultSet;
    }


    /* Close the parametrized formulas (if created) and the connections (if opened)
    */
    public void closeStatements () throws SQLException
    {
        strError = new String();
        boolean bError=false;

        try
        {
            if(psQuery != null)
                 psQuery.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError=true;
        }
        psQuery = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // The statement message comes first and the connection message after it. If both fail, the
        // text holds the statement's Msg/Error code/State line followed by the pool's Msg line.
        strError = strStmtError + strError;
        if(bError || !bConnOk)
        {
            throw new SQLException(strError);
        }
    }


    /* Method which creates all the statements and opens needed connections */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Verification of the number of queries defined in the function block
         if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // First open needed database connections
        if(!openConnections())
            throw new SQLException(strError);


        // Base connections have been opened
        // Begin query statements creation
        psQuery = conndbcenope.prepareStatement("SELECT \"CENOPE_V_COMUN_MODIFS\".\"NUM_MODIF\"               FROM \"CENOPE_V_COMUN_MODIFS\"              WHERE \"CENOPE_V_COMUN_MODIFS\".\"COD_MODULO\" = ?", nBrowseMode ,  ResultSet.CONCUR_READ_ONLY );

        // Zero means no row limit under JDBC, so every matching row is returned. The single
        // placeholder is bound later, in executeQuerys, not here.
        psQuery.setMaxRows(0);


        // Every prepare statement is defined
    }


    private boolean openConnections()
    {
        boolean bOk=true;
        strError = new String();
        // With an injected connection nothing is fetched and the result is always true. In pool
        // mode a connection is requested only when none is held. closeStatements always leaves the
        // field null first, so each execute takes a fresh connection.
        if(!bSetConnection)
        {
            try
            {
                //Nos traemos una conexión
                if(conndbcenope==null)conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_COMUN_NUM_MODIF");

            }
            catch ( Exception excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk=false;
            }
        }
        return bOk;
    }


    private boolean closeConnections()
    {
        boolean bOk=true;
        strError = new String();
        // An injected connection is left open and kept. A pooled one is handed back and the field
        // is cleared even when freeing it throws.
        if(!bSetConnection)
        {
            try
            {
                //Liberamos la conexión
                if(conndbcenope!=null)refPool.freeConnection("dbcenope","CENOPE_MET_COMUN_NUM_MODIF",conndbcenope);

            }
            catch ( Exception excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk=false;
            }
            conndbcenope=null;
        }
        return bOk;

    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);



            // prepare has already checked that there is exactly one block. That block must hold
            // exactly one String: a different size gives code 1, and a non-String value raises a
            // ClassCastException that the last catch turns into code -2.
            Vector vQueryArgument = (Vector) vArguments.get(0);

            if(vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // Setting parameters fom vector

            psQuery.setString(1, (String) vQueryArgument.get(0));



            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add ( 0, "CENOPE_QRY_COMUN_NUM_MODIF" );
            // The ResultSet is stored still open, so it depends on psQuery and the connection
            // remaining open until the caller has read it.
            vResultSetQuery.add ( 1, psQuery.executeQuery() );

            vResultSetAux.add ( 0, vResultSetQuery );

            // Assigned only after the query succeeds. After a failure the field still refers to
            // the previous run's vector, whose ResultSet closeStatements has already closed.
            vResultSet = vResultSetAux;

            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            // Placed before the generic catch so that code 1 from the size check keeps its code
            // instead of becoming -2.
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
