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

/**
 * Runs one fixed count query for a single user id and keeps its ResultSet for lookup by name. The
 * statement, connection and result stay open until closeStatements().
 */
public class IS_USER_ATHORIZED_FOR_RESTRICTED_MODE_ACCESS implements IExecutorMethod
{
    //  "boolean execute(int nBrowseMode)" is identical to execute(), except that
    // the preparedStatement is built using nBrowseMode as result set type.
    //  The "execute()" method delegates to execute(ResultSet.TYPE_FORWARD_ONLY).
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;

    private PreparedStatement preparedStatement = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndb = null;

    /**
     * Only the method name and argument vector are kept. User, profile and locale values are not
     * used by this class.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        // A null connection is ignored. Any pooled connection is returned before the caller's one
        // is adopted. From then on closeConnections() neither releases nor clears it.
        if (conn != null)
        {
            this.closeConnections();
            this.conndb = conn;
            this.bSetConnection = true;
        }
    }

    /**
     * The single zero matches setMaxRows(0) in prepare(), which JDBC treats as no row limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Reference function. Available at the end of the execute method.
     * In case of error throw exception.
     * If method is executed and not finded the requested Vector throw an exception.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Valid only after a successful execute. Before that vResultSet is null and this throws
        // NullPointerException. The name must match the one stored at index 0 in executeQuerys().
        if (strQueryName.equals("IS_USER_ATHORIZED_FOR_RESTRICTED_MODE_ACCESS"))
        {
            return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
        }
        
        throw new NameNotFoundException(13L, strQueryName);
    }

    /**
     * Use the SELECT.
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        return( execute(ResultSet.TYPE_FORWARD_ONLY) );

    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // This closes an earlier statement first, and it uses the arguments given to init().
            this.closeStatements();
            this.prepare(nBrowseMode);
            return executeQuerys();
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


    /**
     * Use the SELECT
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return( execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY) );
    }

    /**
     * Use the SELECT
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing the statement also closes the ResultSet from any earlier call, so callers
            // must be done with it.
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            // prepare() checks vArgumentsParam, stored above.
            this.prepare(nBrowseMode);
            return executeQuerys();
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

    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
            if (this.preparedStatement != null)
                this.preparedStatement.close();
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        this.preparedStatement = null;
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (( bError == false) && (bConnOk == true))
        {  
            return;
        }
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // One argument block per query, and this class runs exactly one query. A failure here is
        // error 6.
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

        // COUNT(*) always yields exactly one row, holding zero when the user has no current
        // assignment to a non-restricted group. A null LAST_ASSIGNMENT_DATE counts as never
        // expiring.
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
                    // The pool key and tag must match those in closeConnections() for the
                    // connection to be released.
                    this.conndb = refPool.getConnection("db" , "IS_USER_ATHORIZED_FOR_RESTRICTED_MODE_ACCESS");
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
        strError = new String();

        if (bSetConnection == false)
        {
            try 
            {
                if (this.conndb != null)
                {
                    refPool.freeConnection("db" , "IS_USER_ATHORIZED_FOR_RESTRICTED_MODE_ACCESS", this.conndb);
                }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage()  + "\r\n";
                bOk = false;
            }
            // Cleared even when freeConnection() fails, so a later open takes a fresh connection.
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

            // The block must hold exactly one entry, a String that is parsed through double and
            // then truncated. For example "42.9" gives 42 and "1e3" gives 1000. Above 2^53
            // precision is lost: "9007199254740993" gives 9007199254740992. A null, non-String or
            // non-numeric value ends as error -2.
            if (vQueryArgument.size() != 1)
            {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Imposta i parametri (Valti della vettore)
            this.preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
								
            // crea il vettore che conterra le informazioni del ResultSet
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "IS_USER_ATHORIZED_FOR_RESTRICTED_MODE_ACCESS");
            vResultSetQuery.add(1, this.preparedStatement.executeQuery());

            // Inserisce il vettore nel vettore
            vResultSetAux.add(0, vResultSetQuery);

            // Imposta il ResultSet come vettore globale in modo di passare nella
            // getResultSet(), abbenedo un fitro sul tipo result set
            this.vResultSet = vResultSetAux;		 	

            // Reached only after the query ran. On any failure vResultSet keeps the previous
            // result.
            return true;    

        }
        catch(SQLException sqlex)
        {
            // SQL failures map to -1 and anything unexpected to -2. Error 1 passes through
            // unchanged.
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
