/*
 * Checks whether a user may run a given query by counting matching rows in GCSS_USER_QUERY, and
 * hands the result set to callers of the IExecutorMethod interface. Arguments arrive through
 * init() or the three-argument execute(). Each execute() runs closeStatements(), then prepare()
 * takes a connection (pooled unless setConnection() gave one) and builds the SELECT, and
 * executeQuerys() binds the user and query ids and stores the open ResultSet in vResultSet.
 * getResultSet() and getResults() read that stored state, so they work only after a successful
 * execute() and before the next closeStatements().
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

public class IsUserAuthorizedForQuery implements IExecutorMethod
{
    //  "boolean execute(int nBrowseMode)" is identical to execute(), except that
    // the preparedStatement is built using nBrowseMode as result set type.
    //  The "execute()" method delegates to execute(ResultSet.TYPE_FORWARD_ONLY).
    private String strError = null;
    private String strMethodName = null;
    /**
     * Holds one argument block: a Vector of two Strings, the user id then the query id.
     */
    private Vector vArguments = null;
    /**
     * After success this holds [["CHECK_QUERY_AUTHORIZATION", ResultSet]]. When execute() fails it
     * is not reassigned, so it keeps the previous run's Vector, whose ResultSet closeStatements()
     * has already closed.
     */
    private Vector vResultSet = null;
    /**
     * Set by setConnection(). Afterwards pool calls are skipped and the connection is never
     * released here.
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
            // Returns any pooled connection first, because once bSetConnection is true
            // closeConnections() no longer frees it.
            this.closeConnections();
            this.conndb = conn;
            this.bSetConnection = true;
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
        // Matches only the name executeQuerys() stores. The ResultSet sits at index 1 of the
        // single inner Vector.
        if (strQueryName.equals("CHECK_QUERY_AUTHORIZATION"))
        {
            return (ResultSet)(((Vector)this.vResultSet.get(0)).get(1));
        }
        
        throw new NameNotFoundException(13L, strQueryName);
    }

    // Use all the SELECT
    public boolean execute() throws GcqsQuerySystemException
    {
        return( this.execute(ResultSet.TYPE_FORWARD_ONLY) );

    }
    
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // An earlier statement is closed first, and the arguments are those given to init().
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

    // Use all the SELECT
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
            // prepare() validates the new arguments, assigned above.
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
     * Also the first step of each execute(). Closing the statement closes any ResultSet obtained
     * from it, so a caller still reading a result must not trigger another execute().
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
        // closeConnections() overwrote strError, so prepending the saved statement text keeps both
        // messages. For example, two failures give the statement line followed by the pool line in
        // one SQLException.
        strError = strStmtError + strError;
        if (( bError == false) && (bConnOk == true))
        {  
            return;
        }
        throw new SQLException(this.strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // The single argument block corresponds to the single query. Any other count fails with
        // code 6 before a connection is opened.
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

        // Counts GCSS_USER_QUERY rows linking the user (first ?) to the query (second ?).
        // B_AUTHORIZED is therefore 0 when no link exists and positive otherwise.
        this.preparedStatement = this.conndb.prepareStatement("SELECT COUNT(*) AS B_AUTHORIZED  FROM GCSS_USER_QUERY   "
                                                        + "WHERE GCSS_USER_QUERY.USER_ID =  ? "
                                                        + "                AND GCSS_USER_QUERY.QUERY_ID= ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit under JDBC, and getMaxNumberOfRecords() reports the same zero.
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
                    // Taken only when no connection is held. closeStatements() in execute() nulls
                    // conndb first, so each run borrows afresh.
                    this.conndb = refPool.getConnection("db" , "IsUserAuthorizedForQuery");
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
                    refPool.freeConnection("db" , "IsUserAuthorizedForQuery", this.conndb);
                }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage()  + "\r\n";
                bOk = false;
            }
            // Nulling after release forces the next openConnections() to borrow again.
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


            // Two values are needed, one per placeholder, so a block of one or three fails with
            // code 1.
            if (vQueryArgument.size() != 2)
            {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Imposta i parametri (Valti della vettore)
            this.preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            // Each id is parsed through Double and then truncated, so "7" and "7.5" both bind 7. A
            // non-String element or non-numeric text ends in code -2.
            this.preparedStatement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
		
            // crea il vettore che conterra le informazioni del ResultSet
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CHECK_QUERY_AUTHORIZATION");
            // The ResultSet stays open and tied to preparedStatement until the next
            // closeStatements().
            vResultSetQuery.add(1, this.preparedStatement.executeQuery());

            // Inserisce il vettore nel vettore
            vResultSetAux.add(0, vResultSetQuery);

            // Imposta il ResultSet come vettore globale in modo di passare nella
            // getResultSet(), abbenedo un fitro sul tipo result set
            this.vResultSet = vResultSetAux;

            // Returns only true, and failures always surface as GcqsQuerySystemException.
            return true;    

        }
        catch(SQLException sqlex)
        {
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
