/*
 * Runs one parameterised DELETE over an inline view that joins CENSHP_GC_BALANCE_CALCULOS to
 * CENSHP_GC_BALANCE_CONFIG. The view is limited to rows whose config has either of two
 * COD_TIPO_BALANCE codes, whose FECHA day lies in an inclusive range and whose BLOQUEADO is 0.
 * Arguments arrive through init or the two-argument execute as a Vector with one inner Vector of
 * four strings: two type codes, then a start and an end date in 'YYYY-MM-DD' form. Each execute
 * first closes the previous statement and pooled connection, then prepare opens a connection and
 * builds the statement, and executeQuerys binds the strings, runs it and stores the outcome in
 * vResultSet. A connection passed to setConnection is used from then on and is never taken from or
 * returned to the pool.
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

public class CENSHP_GC_DELETE_BALANCE_CALCULOS_METHOD implements IExecutorMethod
{
    /**
     * Error text built by closeStatements, openConnections and closeConnections; each resets it to
     * an empty string before adding "Msg=..." lines, and it becomes the message of the
     * SQLException they lead to.
     */
    private  String                 strError;
    private  String                 strMethodName;
    /**
     * Argument blocks, one inner Vector per query; prepare requires exactly one block.
     */
    private  Vector                 vArguments;
    /**
     * One entry per query, each a two-element Vector {query name, ResultSet}; null until the first
     * successful run.
     */
    private  Vector                 vResultSet;
    /**
     * Set to true by setConnection and never reset, after which openConnections and
     * closeConnections leave conndbcenshp alone.
     */
    private  boolean                bSetConnection;
    /**
     * Statement built by the last prepare; closed and set to null at the start of every execute.
     */
    private  PreparedStatement      ps;
    private  Pool                   refPool                   = null;
    /**
     * Either a connection borrowed from the pool under "dbcenshp" or one given to setConnection,
     * depending on bSetConnection.
     */
    private  Connection             conndbcenshp              = null;

    public CENSHP_GC_DELETE_BALANCE_CALCULOS_METHOD()
    {
        strError        = null;
        strMethodName   = null;
        vArguments      = null;
        vResultSet      = null;
        bSetConnection  = false;
        ps              = null;
        // Pool singleton used to borrow and return connections for this instance.
        refPool         = Pool.getInstance();
        conndbcenshp    = null;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    //----------------------------------------------------------------------------------------------//
    //                                      INTERNAL METHODS                                        //
    //----------------------------------------------------------------------------------------------//
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    public  void                             init                           (
                                                                                String  strMethod,
                                                                                Vector  vArgumentValues,
                                                                                long    lUserId,
                                                                                String  strUserName,
                                                                                long    lProfileId,
                                                                                String  strLanguage,
                                                                                String  strCountry
                                                                            )
    {
        // Stores only the method name and arguments; the user, profile and locale values are not
        // kept, and no database work happens until execute.
        strMethodName     = strMethod;
        vArguments        = vArgumentValues;
    }

    /**
     * A null connection is ignored. Otherwise any pooled connection is returned first, because
     * once bSetConnection is true closeConnections no longer frees it; from then on the caller
     * owns the given connection and its closing.
     */
    public  void                             setConnection                  (Connection conn)
    {
        if (conn != null)
        {
            closeConnections();
            conndbcenshp    = conn;
            bSetConnection  = true;
        }
    }

    /**
     * Returns a new one-element Vector holding Integer 0, the same value prepare passes to
     * setMaxRows, where 0 means no row limit in JDBC.
     */
    public  Vector                             getMaxNumberOfRecords          ()
    {
        Vector      vMaxNumberOfRecords         = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return      vMaxNumberOfRecords;
    }

    /**
     * Only the exact name stored by executeQuerys is accepted; any other name raises
     * NameNotFoundException with code 13. For this DELETE, ps.execute() returns false, so the
     * stored entry and the returned value are null.
     */
    public  ResultSet                          getResultSet                   (String strQueryName)   throws NameNotFoundException
    {
        if (strQueryName.equals("CENSHP_GC_DELETE_BALANCE_CALCULOS_QUERY"))
            return  (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw   new NameNotFoundException(13L,strQueryName);
    }

    /**
     * Uses a forward-only cursor as the default browse mode.
     */
    public  boolean                                execute                    ()                  throws GcqsQuerySystemException
    {
        return  execute                     (ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Reuses the arguments already set by init or a previous call. Closing first means a repeated
     * call releases the old statement and pooled connection before a new one is taken; argument
     * errors keep their own codes (6 or 1) while SQLExceptions become code -1.
     */
    public  boolean                                execute                    (int nBrowseMode)   throws GcqsQuerySystemException
    {
        try
        {
            this.closeStatements();
            this.prepare        (nBrowseMode);
            return  this.executeQuerys  ();
        }   catch (GcqsQuerySystemException ex)
            {
                throw ex;
            }   catch (SQLException ex)
                {
                    throw new GcqsQuerySystemException(-1L,ex.toString());
                }
    }

    /**
     * Forward-only default for the overload that also replaces the method name and arguments.
     */
    public  boolean                                execute                    (String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return  execute                     (strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The new name and arguments are stored only after closeStatements succeeds, so if closing
     * throws, the previous arguments stay in place.
     */
    public  boolean                                execute                    (String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            this.closeStatements();
            strMethodName   = strMethod;
            vArguments      = vArgumentsParam;
            this.prepare(nBrowseMode);
            return  this.executeQuerys();
        }   catch (GcqsQuerySystemException ex)
            {
                throw ex;
            }   catch (SQLException ex)
                {
                    throw new GcqsQuerySystemException(-1L,ex.toString());
                }
    }

    public  Vector                                 getResults                 ()
    {
        return  vResultSet;
    }

    /**
     * Closes the statement and then, unless a connection was set from outside, returns the pooled
     * one; both steps run even if the first fails, and a single SQLException reports every
     * failure.
     */
    public  void                             closeStatements                ()                  throws SQLException
    {
        strError        = new String();
        boolean bError  = false;

        try
        {
            if (ps != null)
                ps.close();
        }   catch (SQLException sqlex)
            {
                strError    += "Msg="        +sqlex.getMessage()    +", "+
                               "Error code="+sqlex.getErrorCode()  +", "+
                               "State="     +sqlex.getSQLState()   +"\r\n";
                bError      = true;
            }

        // Cleared even when close failed, so a later call does not try to close it again.
        ps  = null;

        // closeConnections resets strError, so the statement message is saved here and put back in
        // front; if both the close and the pool release fail, the thrown message holds both lines
        // in that order.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || (!bConnOk))
            throw new SQLException(strError);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    //----------------------------------------------------------------------------------------------//
    //                                      PRIVATE METHODS                                         //
    //----------------------------------------------------------------------------------------------//
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    private void                             prepare                    (int nBrowseMode)   throws SQLException,GcqsQuerySystemException
    {
        // Exactly one argument block is needed because this class runs one statement; zero or two
        // blocks raise code 6 before any connection is taken.
        if (this.vArguments.size() != 1)
            throw   new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

        // A failed pool request ends here with the pool message, which execute turns into code -1.
        if (!this.openConnections())
            throw new SQLException(strError);

        // Each FECHA is formatted to 'YYYY-MM-DD' and parsed back, dropping its time of day, and
        // BETWEEN includes both ends, so a row stamped late on the end day still matches.
        // nBrowseMode becomes the result set type.
        ps  = conndbcenshp.prepareStatement    (  "DELETE "+
                                                  "  FROM (SELECT " +
                                                  "  BCALCULOS.ID_GC_BALANCE_CALCULOS " +
                                                  "  FROM " +
                                                  "  CENSHP_GC_BALANCE_CONFIG BCONFIG, " +
                                                  "  CENSHP_GC_BALANCE_CALCULOS BCALCULOS " +
                                                  "  WHERE " +
                                                  "  BCONFIG.ID_GC_BALANCE_CONFIG = BCALCULOS.ID_GC_BALANCE_CONFIG AND " +
                                                  "  (BCONFIG.COD_TIPO_BALANCE = ? OR " +
                                                  "  BCONFIG.COD_TIPO_BALANCE = ? ) AND " +
                                                  "  TO_DATE(TO_CHAR(BCALCULOS.FECHA, 'YYYY-MM-DD'),'YYYY-MM-DD') BETWEEN " +
                                                  "   TO_DATE(? ,'YYYY-MM-DD')" +
                                                  " AND TO_DATE(? ,'YYYY-MM-DD') AND " +
                                                  "BCALCULOS.BLOQUEADO = 0 )"
        ,nBrowseMode,ResultSet.CONCUR_READ_ONLY   );
        // Zero sets no row limit.
        ps.setMaxRows(0);
    }

    /**
     * Borrows a connection only when none was set from outside and none is held; any exception
     * from the pool is caught, its message kept in strError, and false returned.
     */
    private boolean                            openConnections            ()
    {
        boolean bOk     = true;
        strError        = new String();

        if (!this.bSetConnection)
        {
            try
            {
                if (this.conndbcenshp == null)
                    this.conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_GC_DELETE_BALANCE_CALCULOS_METHOD");

            }   catch (Exception excp)
                {
                    strError    +=  "Msg="+excp.getMessage()+"\r\n";
                    bOk         =   false;
                }
        }
        return  bOk;
    }

    /**
     * With a connection set from outside this does nothing and returns true. Otherwise the field
     * is set to null even when freeConnection throws, so the next openConnections asks the pool
     * for a fresh connection.
     */
    private boolean                            closeConnections           ()
    {
        boolean     bOk         = true;
        strError                = new String();

        if (!this.bSetConnection)
        {
            try
            {
                if (this.conndbcenshp != null)
                    refPool.freeConnection("dbcenshp","CENSHP_GC_DELETE_BALANCE_CALCULOS_METHOD",conndbcenshp);

            }   catch (Exception excp)
                {
                    strError    += "Msg="+excp.getMessage()+"\r\n";
                    bOk         = false;
                }
            this.conndbcenshp   = null;
        }
        return bOk;
    }

    /**
     * Reads the single argument block and binds it in order: parameters 1 and 2 get the two type
     * codes (a row matches either), 3 the start date and 4 the end date.
     */
    private boolean                            executeQuerys              ()                  throws GcqsQuerySystemException
    {
        try
        {
            int     nCount                                          = 0;
            Vector  vResultSetAux                                   = null;
            Vector  vResultSetQuery                                 = null;
            Vector  vQueryArgument                                  = null;

            vResultSetAux                                           = new Vector(1);
            vQueryArgument                                          = ((Vector)this.vArguments.get(nCount));
            // A block of any size other than four raises code 1 before anything is bound.
            if (vQueryArgument.size() != 4)
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

            // An element that is not a String fails the cast and is reported through the generic
            // catch as code -2.
            ps.setString(1, (String)vQueryArgument.get(0));
            ps.setString(2, (String)vQueryArgument.get(1));
            ps.setString(3, (String)vQueryArgument.get(2));
            ps.setString(4, (String)vQueryArgument.get(3));

            vResultSetQuery                                         = new Vector(2);
            vResultSetQuery.add(0,"CENSHP_GC_DELETE_BALANCE_CALCULOS_QUERY");
            vResultSetQuery.add(1,ps.execute() ? ps.getResultSet() : null);
            vResultSetAux.add(nCount,vResultSetQuery);
            // Set only after the statement ran, so a failed call leaves the earlier results.
            // Element 0 holds {query name, ResultSet or null when the statement returns no rows}.
            this.vResultSet                                         = vResultSetAux;

            return true;
        }   catch (SQLException sqlex)
            {
                // Driver errors map to code -1, the argument errors above pass through unchanged,
                // and anything else, such as a failed cast, maps to code -2.
                throw new GcqsQuerySystemException(-1L,sqlex.toString());
            }   catch (GcqsQuerySystemException ex)
                {
                    throw ex;
                }   catch (Exception ex)
                    {
                        throw new GcqsQuerySystemException(-2L,ex.toString());
                    }
    }
}
