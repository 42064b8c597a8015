/*
 * Reads every row of CENSHP_GC_DATOS_MAESTROS, twenty columns from ID_GC_DATOS_MAESTROS to
 * OPTIMIST_LOCK, with no filter and no parameters. The caller passes, through init or the
 * two-argument execute, a Vector holding exactly one inner Vector, and that inner Vector must be
 * empty. Each execute closes the previous statement and pooled connection, prepare borrows a
 * connection and prepares the SELECT, and executeQuerys runs it and stores {query name, ResultSet}
 * in vResultSet for getResultSet and getResults. The ResultSet belongs to the statement and
 * connection, so it has to be read before the next execute or closeStatements releases them.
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

public class CENSHP_GC_DETAIL_DATOS_MAESTROS_METHOD implements IExecutorMethod
{
    /**
     * Message built by the close and open steps, emptied at the start of each; it becomes the
     * SQLException text on failure.
     */
    private  String                 strError;
    private  String                 strMethodName;
    /**
     * Argument blocks; prepare insists on one, and executeQuerys insists that it is empty.
     */
    private  Vector                 vArguments;
    /**
     * One {query name, ResultSet} pair after a successful run; null before the first.
     */
    private  Vector                 vResultSet;
    /**
     * Turned on for good by setConnection, after which this instance neither borrows nor frees
     * conndbcenshp.
     */
    private  boolean                bSetConnection;
    /**
     * Statement of the latest prepare; its ResultSet is the one stored in vResultSet, and it is
     * closed at the start of the next execute.
     */
    private  PreparedStatement      ps;
    private  Pool                   refPool                   = null;
    /**
     * Pooled "dbcenshp" connection or one supplied by setConnection.
     */
    private  Connection             conndbcenshp              = null;

    public CENSHP_GC_DETAIL_DATOS_MAESTROS_METHOD()
    {
        strError        = null;
        strMethodName   = null;
        vArguments      = null;
        vResultSet      = null;
        bSetConnection  = false;
        ps              = null;
        // Pool singleton used for borrowing and freeing connections.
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
        // Only the method name and argument blocks are kept; the user, profile and locale values
        // are dropped, and no query runs here.
        strMethodName     = strMethod;
        vArguments        = vArgumentValues;
    }

    /**
     * Null is ignored. A connection this instance borrowed is freed first, because once
     * bSetConnection is true it would never be returned; the caller keeps ownership of the new
     * one.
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
     * One-element Vector with Integer 0, the same value prepare gives setMaxRows, where 0 means no
     * row limit in JDBC.
     */
    public  Vector                             getMaxNumberOfRecords          ()
    {
        Vector      vMaxNumberOfRecords         = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return      vMaxNumberOfRecords;
    }

    /**
     * Returns the stored cursor only for the exact query name used by executeQuerys; other names
     * raise NameNotFoundException with code 13.
     */
    public  ResultSet                          getResultSet                   (String strQueryName)   throws NameNotFoundException
    {
        if (strQueryName.equals("CENSHP_GC_DETAIL_DATOS_MAESTROS_QUERY"))
            return  (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw   new NameNotFoundException(13L,strQueryName);
    }

    /**
     * Forward-only cursor unless a browse mode is given.
     */
    public  boolean                                execute                    ()                  throws GcqsQuerySystemException
    {
        return  execute                     (ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first frees the old statement, and with it the ResultSet a caller may still hold,
     * before a new one is prepared; check codes 6 and 1 pass through and SQLExceptions become -1.
     */
    public  boolean                                execute                    (int nBrowseMode)   throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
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
     * Forward-only default for the overload that also replaces the name and arguments.
     */
    public  boolean                                execute                    (String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return  execute                     (strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The arguments change only after closeStatements returns, so if it throws, the old ones
     * remain.
     */
    public  boolean                                execute                    (String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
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
     * Frees the statement, then a borrowed connection; the connection step runs even if closing
     * the statement failed, and one SQLException carries both messages.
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

        ps  = null;

        // closeConnections empties strError, so the statement message is saved and put first; with
        // two failures the exception lists the statement line, then the pool line.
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
        // A count other than one block fails with code 6 before any connection is borrowed.
        if (this.vArguments.size() != 1)
            throw   new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

        // If the pool fails, its message is thrown here and execute reports it as code -1.
        if (!this.openConnections())
            throw new SQLException(strError);

        // No WHERE clause and no ORDER BY, so all rows come back in whatever order the database
        // returns them; callers reading by index depend on the column order listed. nBrowseMode
        // sets the cursor type, for example a scrollable type to move backwards.
        ps  = conndbcenshp.prepareStatement(  
              "SELECT " +
              "  ID_GC_DATOS_MAESTROS," +
              "  CODIGO," +
              "  CATEGORIA," +
              "  DESCRIPCION," +
              "  RAZON_SOCIAL," +
              "  NOMBRE_COMERCIAL," +
              "  OPERADOR," +
              "  ADMINISTRADOR," +
              "  PROPIETARIO," +
              "  INFRAEST_SALIDA," +
              "  INFRAEST_ENTRADA," +
              "  PUNTO," +
              "  CAPACIDAD," +
              "  PAIS," +
              "  PUERTO," +
              "  PCS," +
              "  TIPO," +
              "  FECHA_INICIAL," +
              "  FECHA_FINAL," +
              "  OPTIMIST_LOCK" +
              "  FROM CENSHP_GC_DATOS_MAESTROS"
        ,nBrowseMode,ResultSet.CONCUR_READ_ONLY   );
        // Zero leaves the row count unlimited.
        ps.setMaxRows(0);
    }

    /**
     * Borrows a connection only when none was supplied from outside and none is held; a pool
     * exception is caught, recorded in strError, and reported as false.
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
                    this.conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_GC_DETAIL_DATOS_MAESTROS_METHOD");

            }   catch (Exception excp)
                {
                    strError    +=  "Msg="+excp.getMessage()+"\r\n";
                    bOk         =   false;
                }
        }
        return  bOk;
    }

    /**
     * Skipped entirely for a connection from outside. Otherwise the field is cleared even when
     * freeConnection throws, so the next open borrows afresh.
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
                    refPool.freeConnection("dbcenshp","CENSHP_GC_DETAIL_DATOS_MAESTROS_METHOD",conndbcenshp);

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
     * Checks the single block, runs the SELECT and publishes the result; vResultSet changes only
     * when every step succeeds.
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
            // The query takes no parameters, so any value in the block is rejected with code 1.
            if (vQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

            vResultSetQuery                                         = new Vector(2);
            vResultSetQuery.add(0,"CENSHP_GC_DETAIL_DATOS_MAESTROS_QUERY");
            // JDBC executeQuery returns a ResultSet, never null, so a table with no rows gives an
            // empty cursor rather than a null entry.
            vResultSetQuery.add(1,ps.executeQuery());
            vResultSetAux.add(nCount,vResultSetQuery);
            this.vResultSet                                         = vResultSetAux;

            return true;
        }   catch (SQLException sqlex)
            {
                // Driver errors become code -1, the argument check passes through unchanged, and
                // anything else, such as a missing block, becomes code -2.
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
