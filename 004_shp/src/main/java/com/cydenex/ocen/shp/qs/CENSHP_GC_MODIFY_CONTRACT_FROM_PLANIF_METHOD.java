/*
 * Runs one read-only query that lists the DIA_GAS, CONTRATO and detail id of every
 * CENSHP_GC_PLANIF_DET row belonging to one CENSHP_GC_PLANIF id, and keeps its ResultSet paired
 * with the query name for getResultSet. execute closes the previous statement and releases any
 * pooled connection. prepare checks for one argument block, opens a connection and prepares the
 * statement, then executeQuerys binds the id and runs it. The connection comes from the shared
 * Pool unless setConnection supplies one, which this class never frees.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_MODIFY_CONTRACT_FROM_PLANIF_METHOD implements IExecutorMethod
{

    private String      strError            = null;
    private String      strMethodName       = null;
    /**
     * Exactly one block, itself holding one string: the CENSHP_GC_PLANIF id to look up.
     */
    private Vector      vArguments          = null;
    /**
     * One entry, a Vector of query name then open ResultSet; null until the first successful run.
     */
    private Vector      vResultSet          = null;
    /**
     * Set by setConnection; while true, the open and close helpers leave dbConnection to the
     * caller.
     */
    private boolean     bSetConnection      = false;
    private PreparedStatement
                        planifStatement     = null;
    private Pool        refPool             = Pool.getInstance();
    private Connection  dbConnection        = null;

    public void init(String              strMethod,
                     Vector                  vArgumentValues,
                     long                      lUserId,
                     String            strUserName,
                     long                      lProfileId,
                     String            strLanguage,
                     String            strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored; otherwise any pooled connection still held is returned before
     * the caller's one is adopted.
     */
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            closeConnections();
            dbConnection = conn;
            bSetConnection = true;
        }
    }

    /** This method must return the maximum number of rows to return
     *          by each query inside the method. A value of 0 (zero)
     *          means no limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        // One zero for the single query, matching setMaxRows(0) in prepare.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /** This method returns a query result by name. This work only
     *          for queries result type.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Works only after a successful execute; any other name, including one that differs only
        // in case, gets code 13.
        if (strQueryName.equals("CENSHP_GC_MODIFY_CONTRACT_FROM_PLANIF_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        
        throw new NameNotFoundException(13L,strQueryName);
    }

    /** This method must return a boolean if all queries of the
     *          method was satisfactorily executed.
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /** This method must return a boolean if all queries of the
     *          method was satisfactorily executed.
     * @param nBrowseMode ResultSet.TYPE_FORWARD_ONLY by default. Can use optin ResultSet.TYPE_SCROLL_INSENSITIVE and ResultSet.TYPE_SCROLL_SENSTIVE
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        // Like the three-argument form, this one closes statements from an earlier run before
        // preparing new ones.
        try
        {
            // A failure to close the earlier statement or free its connection ends the call as
            // code -1 before anything is prepared; the earlier ResultSet is closed along with its
            // statement.
            closeStatements();
            // Open connection to database
            prepare(nBrowseMode);
            // Execute all queries
            return executeQuerys();
        } catch (GcqsQuerySystemException ex)
        {
            throw ex;
        } catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /** This method must return a boolean if all queries of the
     *          method was satisfactorily executed.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Close statements and connection
            closeStatements();

            // Stored only after cleanup succeeded, so a failed close keeps the previous method
            // name and arguments.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            // Execute all queries
            return executeQuerys();
        } catch (GcqsQuerySystemException ex)
        {
            throw ex;
        } catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }
    
    public Vector getResults()
    {
        return this.vResultSet;
    }
    
    public void closeStatements() throws SQLException
    {
        this.strError = new String();
        boolean bError = false;
        try
        {
            if (planifStatement != null) planifStatement.close();
        } catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        planifStatement = null;
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections clears strError, hence the saved statement error joined in front of any
        // connection error.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }
    
    /**
     * Fails with code 6 unless there is exactly one argument block. The query returns every detail
     * row whose header id equals the bound value, in no set order since there is no ORDER BY.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Check the packet
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

        // Open connection to database
        if (!openConnections()) throw new SQLException(strError);
        
        planifStatement =
            dbConnection.prepareStatement(
                "SELECT " +
                "  CENSHP_GC_PLANIF_DET.DIA_GAS, " +
                "  CENSHP_GC_PLANIF_DET.CONTRATO, " +
                "  CENSHP_GC_PLANIF_DET.ID_GC_PLANIF_DET AS ID_DET " +
                "FROM " +
                "  CENSHP_GC_PLANIF, " +
                "  CENSHP_GC_PLANIF_DET " +
                "WHERE " +
                "  CENSHP_GC_PLANIF.ID_GC_PLANIF = ? AND " +
                "  CENSHP_GC_PLANIF.ID_GC_PLANIF = CENSHP_GC_PLANIF_DET.ID_GC_PLANIF", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                planifStatement.setMaxRows(0);
    }
    
    /**
     * A pool failure returns false with its message in strError; a held or caller-supplied
     * connection is reused.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            try
            {
                if (dbConnection == null)
                {
                    dbConnection = refPool.getConnection("dbcenshp","CENSHP_GC_MODIFY_CONTRACT_FROM_PLANIF_METHOD");
                }
            } catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    /**
     * dbConnection is cleared even when freeing fails, so the next open borrows a new one.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            try
            {
                if (dbConnection!=null)
                {
                    refPool.freeConnection("dbcenshp", "CENSHP_GC_MODIFY_CONTRACT_FROM_PLANIF_METHOD", dbConnection);
                }
            } catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            dbConnection = null;
        }
        return bOk;
    }
    
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // Assigned to vResultSet only after the query ran, so a failure leaves the previous
            // vector in place.
            Vector vResultSetAux = new Vector(1);
            
            // Prepare and execute query named 'CENSHP_GC_MODIFY_CONTRACT_FROM_PLANIF_QUERY
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // The block must hold exactly one value, else code 1; a block that is not a Vector or
            // a value that is not a String ends as code -2.
            if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            planifStatement.setString(1,(String)vQueryArgument.get(0));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSHP_GC_MODIFY_CONTRACT_FROM_PLANIF_QUERY");
            // Left open for the caller; the next closeStatements closes it with its statement.
            vResultSetQuery.add(1, planifStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;            
            return true;
        } catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(GcqsQuerySystemException ex)
        {
            throw ex;
        } catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
