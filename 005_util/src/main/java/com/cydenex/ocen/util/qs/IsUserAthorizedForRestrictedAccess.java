/*
 * Runs one parameterised count query for a single user id and hands its result set to callers of
 * the IExecutorMethod interface. Arguments arrive through init() or the three-argument execute().
 * Each execute() first runs closeStatements(), then prepare() takes a connection (from Pool unless
 * setConnection() supplied one) and builds the SELECT, and executeQuerys() binds the id and stores
 * the open ResultSet in vResultSet. getResultSet() and getResults() read that stored state, so a
 * caller must finish reading before the next execute() or closeStatements().
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class IsUserAthorizedForRestrictedAccess implements IExecutorMethod
{
    //  "boolean execute(int nBrowseMode)" is identical to execute(), except that
    // the preparedStatement is built using nBrowseMode as result set type.
    //  The "execute()" method delegates to execute(ResultSet.TYPE_FORWARD_ONLY).
    private String strError = null;
    private String strMethodName = null;
    /**
     * Holds argument blocks, one per query. prepare() requires exactly one block, and that block
     * must be a Vector holding one String user id.
     */
    private Vector vArguments = null;
    /**
     * Stays null until executeQuerys() succeeds. It then holds a one-element Vector whose element
     * is a Vector of [query name, open ResultSet].
     */
    private Vector vResultSet = null;
    /**
     * Becomes true once setConnection() supplies a connection. From then on openConnections() and
     * closeConnections() leave conndb alone, so the caller owns that connection's lifetime.
     */
    private boolean bSetConnection = false;
    private PreparedStatement preparedStatement = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndb = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
     }

    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Any connection this object took from the pool is handed back before the caller's
            // connection replaces it.
            this.closeConnections();
            this.conndb = conn;
            this.bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Returns a single zero, the same value setMaxRows(0) uses in prepare(), which JDBC treats
        // as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("IS_USER_ATHORIZED_FOR_RESTRICTED_MODE_ACCESS"))
        {
            // Valid only after a successful execute(), because vResultSet is null before that.
            // Index 1 of the inner Vector is the ResultSet that executeQuerys() stored.
            return (ResultSet)(((Vector)this.vResultSet.get(0)).get(1));
        }
        
        // Any name other than the one executeQuerys() registers is rejected with code 13.
        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return( this.execute(ResultSet.TYPE_FORWARD_ONLY) );

    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // An earlier statement is closed first. The arguments come from init().
            this.closeStatements();
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString()) ;
        }
    }


    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return( this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY) );
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            // The argument check in prepare() sees vArgumentsParam, stored above.
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString()) ;
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Public so callers can release resources after reading, and also the first step of every
     * execute(). Closing the statement also closes the ResultSet handed out earlier, as JDBC
     * requires of Statement.close().
     */
    public void closeStatements() throws SQLException
    {
        this.strError = new String();
        boolean bError = false;
        try
        {
            if (this.preparedStatement != null)
                this.preparedStatement.close();
        }
        catch (SQLException sqlex)
        {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        this.preparedStatement = null;
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        // closeConnections() resets strError, so the statement message saved above is put back in
        // front. For example, a failed statement close followed by a clean pool release yields
        // just the statement message and still throws.
        strError = strStmtError + strError;
        if (( bError == false) && (bConnOk == true))
        {  
            return;
        }
        throw new SQLException(this.strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Exactly one argument block matches the single query. An empty or two-block Vector fails
        // with code 6 before any connection is taken.
        if ( this.vArguments.size() != 1 )
        {
            throw new GcqsQuerySystemException(6L,  
                                               "Arguments blocks and number queries do not match");
        }

        // Apre le connessioni
        if (this.openConnections() == false)
        {
            throw new SQLException(strError);
        }

        // Counts the user's functional-group assignments that are open-ended or end on or after
        // the database's current date and whose group is listed in GCSS_NON_RESTR_ACCESS_GROUPS.
        // The one result row holds that count in NUM_FUNC_GROUP.
        this.preparedStatement = this.conndb.prepareStatement("SELECT COUNT(*) AS NUM_FUNC_GROUP FROM GCSS_USER_FUNCTIONAL_GROUP , GCSS_NON_RESTR_ACCESS_GROUPS   "
                                                                + "WHERE GCSS_USER_FUNCTIONAL_GROUP.USER_ID =  ? "
                                                                + "        AND (GCSS_USER_FUNCTIONAL_GROUP.LAST_ASSIGNMENT_DATE  IS NULL OR GCSS_USER_FUNCTIONAL_GROUP.LAST_ASSIGNMENT_DATE >= SYSDATE ) "
                                                                + "        AND GCSS_USER_FUNCTIONAL_GROUP.FUNCTIONAL_GROUP_ID = GCSS_NON_RESTR_ACCESS_GROUPS.FUNCTIONAL_GROUP_ID", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.preparedStatement.setMaxRows(0);
    
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        // An externally supplied connection is never taken from the pool
        if (this.bSetConnection == false)
        {
            try 
            {
                if (this.conndb == null)
                {
                    // Borrows only when no connection is held. closeStatements() at the start of
                    // execute() nulls conndb, so each run borrows a fresh pooled connection.
                    this.conndb = refPool.getConnection("db" , "IsUserAthorizedForRestrictedAccess");
                }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage()  + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        this.strError = new String();

        if (bSetConnection == false)
        {
            try 
            {
                if (this.conndb != null)
                {
                    refPool.freeConnection("db" , "IsUserAthorizedForRestrictedAccess", this.conndb);
                }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage()  + "\r\n";
                bOk = false;
            }
            // Cleared so the next openConnections() fetches again instead of using a returned
            // connection.
            this.conndb = null;
        }
        return bOk;
    }
    

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // Nel vResultSet ho un vettore di vettori
            Vector vResultSetAux = new Vector(1);
       
            // vQueryArgument e' un Vector
            Vector vQueryArgument = (Vector)this.vArguments.get(0);

            // The single block must hold exactly one value, the user id as a String. It is parsed
            // through Double and truncated, so "42" and "42.9" both bind 42, and non-numeric text
            // ends in code -2.
            if (vQueryArgument.size() != 1)
            {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Imposta i parametri (Valti della vettore)
            this.preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

            // crea il vettore che conterra le informazioni del ResultSet
            Vector vResultSetQuery = new Vector(2);
            // This is the name getResultSet() matches, which differs from the name passed to the
            // pool.
            vResultSetQuery.add(0, "IS_USER_ATHORIZED_FOR_RESTRICTED_MODE_ACCESS");
            vResultSetQuery.add(1, this.preparedStatement.executeQuery());

            // Inserisce il vettore nel vettore
            vResultSetAux.add(0, vResultSetQuery);

            // Imposta il ResultSet come vettore globale in modo di passare nella
            // getResultSet(), abbenedo un fitro sul tipo result set
            this.vResultSet = vResultSetAux;

            // Returns true on success; every failure leaves by exception.
            return true;    

        }
        catch(SQLException sqlex)
        {
            // JDBC errors map to code -1 and the argument-count check keeps its own code 1.
            // Anything else, such as a cast or number-format failure, maps to -2.
            throw new GcqsQuerySystemException(-1L, sqlex.toString()) ;
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString()) ;
        }
    }
}
