/*
 * Runs one parameterised DELETE over an inline view joining CENSHP_GC_BALANCE_CALCULOS and
 * CENSHP_GC_BALANCE_CONFIG. The view is restricted to rows whose config has one of two
 * COD_TIPO_BALANCE codes, whose FECHA day is on or after a given date and whose BLOQUEADO is 0,
 * with no upper date bound. The caller gives a Vector holding one inner Vector of three strings:
 * the two type codes and the start date as 'YYYY-MM-DD'. Every execute closes the old statement
 * and any pooled connection, prepare borrows a connection and prepares the SQL, and executeQuerys
 * binds and runs it, saving the outcome in vResultSet. After setConnection the given connection is
 * used and the pool is not touched for it.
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

public class CENSHP_GC_DELETE_RECALCULO_BALANCE_CALCULOS_METHOD implements IExecutorMethod
{
    /**
     * Message text from the last close or open step; reset to empty at the start of each and used
     * as the SQLException message when one fails.
     */
    private  String                 strError;
    private  String                 strMethodName;
    /**
     * Vector of argument blocks; prepare accepts only a single block.
     */
    private  Vector                 vArguments;
    /**
     * Holds one {query name, ResultSet} pair per query once a run has completed; null before that.
     */
    private  Vector                 vResultSet;
    /**
     * Becomes true in setConnection and stays true, so pool borrowing and freeing are skipped
     * afterwards.
     */
    private  boolean                bSetConnection;
    /**
     * Statement from the most recent prepare; each execute closes it and sets it to null before
     * building a new one.
     */
    private  PreparedStatement      ps;
    private  Pool                   refPool                   = null;
    /**
     * Pooled connection for "dbcenshp" or the caller's connection, as chosen by bSetConnection.
     */
    private  Connection             conndbcenshp              = null;

    public CENSHP_GC_DELETE_RECALCULO_BALANCE_CALCULOS_METHOD()
    {
        strError        = null;
        strMethodName   = null;
        vArguments      = null;
        vResultSet      = null;
        bSetConnection  = false;
        ps              = null;
        // Shared Pool instance that supplies and takes back connections.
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
        // Keeps the method name and argument blocks only; user, profile, language and country are
        // ignored and nothing runs yet.
        strMethodName     = strMethod;
        vArguments        = vArgumentValues;
    }

    /**
     * Null is ignored. A pooled connection still held is freed first, since after bSetConnection
     * turns true closeConnections would skip it; the caller remains responsible for closing the
     * connection passed in.
     */
    public  void                             setConnection                  (Connection conn)
    {
        if (conn != null)
        {
            this.closeConnections   ();
            conndbcenshp            = conn;
            bSetConnection          = true;
        }
    }

    /**
     * New one-element Vector holding Integer 0, matching the setMaxRows(0) call in prepare, which
     * in JDBC means no row limit.
     */
    public  Vector                             getMaxNumberOfRecords          ()
    {
        Vector      vMaxNumberOfRecords         = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return      vMaxNumberOfRecords;
    }

    /**
     * Matches only the query name written by executeQuerys, otherwise NameNotFoundException with
     * code 13; since a DELETE makes ps.execute() return false, the value returned is null.
     */
    public  ResultSet                          getResultSet                   (String strQueryName)   throws NameNotFoundException
    {
        if (strQueryName.equals("CENSHP_GC_DELETE_RECALCULO_BALANCE_CALCULOS_QUERY"))
            return  (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw   new NameNotFoundException(13L,strQueryName);
    }

    /**
     * Default browse mode is a forward-only cursor.
     */
    public  boolean                                execute                    ()                  throws GcqsQuerySystemException
    {
        return  execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Runs with the arguments already stored. Closing first frees the previous statement and
     * pooled connection; codes from argument checks (6 or 1) are rethrown as they are, and any
     * SQLException is wrapped as code -1.
     */
    public  boolean                                execute                    (int nBrowseMode)   throws GcqsQuerySystemException
    {
        try
        {
            this.closeStatements        ();
            this.prepare        (nBrowseMode);
            return  executeQuerys();
        } catch (GcqsQuerySystemException ex)
        {
            throw ex;
        } catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    /**
     * Forward-only default for the overload that also replaces the name and arguments.
     */
    public  boolean                                execute                    (String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return  this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Name and arguments are replaced only once closeStatements has returned, so a failure while
     * closing keeps the old ones.
     */
    public  boolean                                execute                    (String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            this.closeStatements        ();
            strMethodName   = strMethod;
            vArguments      = vArgumentsParam;
            this.prepare                (nBrowseMode);
            return  this.executeQuerys  ();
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
     * Closes the statement, then frees a pooled connection if this instance borrowed one; the
     * second step runs even when the first fails, and both messages go into one SQLException.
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
        // Set to null whatever close did, so the next call does not close it twice.
        ps  = null;
        // closeConnections clears strError, so the statement message is kept here and placed
        // before the connection message; with both failing, the exception text shows the statement
        // line first.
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
        // One block for the single statement; any other count fails with code 6 before a
        // connection is borrowed.
        if (this.vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

        // Pool failure surfaces here with its message and reaches the caller of execute as code
        // -1.
        if (!this.openConnections())
            throw new SQLException(strError);

        // The time of day is dropped from FECHA by formatting it to 'YYYY-MM-DD' and parsing it
        // back, so every row on the start day counts regardless of its time. nBrowseMode is used
        // as the result set type.
        ps  = conndbcenshp.prepareStatement(  "DELETE " +
                                              "FROM (SELECT " +
                                              "  BCALCULOS.ID_GC_BALANCE_CALCULOS " +
                                              "  FROM " +
                                              "  CENSHP_GC_BALANCE_CONFIG BCONFIG, " +
                                              "  CENSHP_GC_BALANCE_CALCULOS BCALCULOS " +
                                              "  WHERE " +
                                              "  BCONFIG.ID_GC_BALANCE_CONFIG = BCALCULOS.ID_GC_BALANCE_CONFIG AND " +
                                              "  (BCONFIG.COD_TIPO_BALANCE = ? OR " +
                                              "  BCONFIG.COD_TIPO_BALANCE = ? ) AND " +
                                              "  TO_DATE(TO_CHAR(BCALCULOS.FECHA, 'YYYY-MM-DD'),'YYYY-MM-DD') >= " +
                                              "  TO_DATE(? ,'YYYY-MM-DD') AND " +
                                              "  BCALCULOS.BLOQUEADO = 0)"
        ,nBrowseMode,ResultSet.CONCUR_READ_ONLY   );
        // Zero means no limit on rows.
        ps.setMaxRows(0);
    }

    /**
     * Borrows from the pool only if no outside connection was set and none is held; an exception
     * is caught, its message stored in strError, and false returned.
     */
    private boolean                            openConnections            ()
    {
        boolean     bOk         = true;
        strError                = new String();
        if (!this.bSetConnection)
        {
            try
            {
                if (this.conndbcenshp == null)
                    this.conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_GC_DELETE_RECALCULO_BALANCE_CALCULOS_METHOD");
            }   catch (Exception excp)
                {
                    strError    += "Msg="+excp.getMessage()+"\r\n";
                    bOk         = false;
                }
        }
        return  bOk;
    }

    /**
     * Does nothing when the connection came from outside. Otherwise the field is cleared even if
     * freeConnection throws, so the next open borrows a new connection.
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
                    refPool.freeConnection("dbcenshp","CENSHP_GC_DELETE_RECALCULO_BALANCE_CALCULOS_METHOD",this.conndbcenshp);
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
     * Binds the three strings in block order: the two type codes, either of which may match, then
     * the start date.
     */
    private boolean                            executeQuerys              ()                  throws GcqsQuerySystemException
    {
        try
        {
            int     nCount                                  = 0;
            int     nColumn                                 = 1;
            Vector  vResultSetAux                           = null;
            Vector  vResultSetQuery                         = null;
            Vector  vQueryArgument                          = null;

            vResultSetAux                                   = new Vector(1);
            vQueryArgument                                  = ((Vector)this.vArguments.get(nCount));
            // Exactly three values are required; any other size raises code 1 and nothing is
            // bound.
            if (vQueryArgument.size()!=3)
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

            // nColumn is post-incremented: the first call binds parameter 1 and leaves it at 2,
            // the second binds 2 and leaves 3, and the third binds 3 without incrementing. A value
            // that is not a String fails the cast and becomes code -2.
            ps.setString(nColumn++, (String)vQueryArgument.get(0));
            ps.setString(nColumn++, (String)vQueryArgument.get(1));
            ps.setString(nColumn, (String)vQueryArgument.get(2));


            vResultSetQuery                                 = new Vector(2);
            vResultSetQuery.add(0,"CENSHP_GC_DELETE_RECALCULO_BALANCE_CALCULOS_QUERY");
            vResultSetQuery.add(1,ps.execute() ? ps.getResultSet() : null);
            vResultSetAux.add(nCount,vResultSetQuery);
            // Replaced only on success, so after an error the previous results remain. Element 0
            // is {query name, ResultSet or null when the statement returns no rows}.
            this.vResultSet                                 = vResultSetAux;

            return true;
        }   catch (SQLException sqlex)
            {
                // SQLExceptions become code -1, the argument check error is rethrown unchanged,
                // and other exceptions, such as a failed cast, become code -2.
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
