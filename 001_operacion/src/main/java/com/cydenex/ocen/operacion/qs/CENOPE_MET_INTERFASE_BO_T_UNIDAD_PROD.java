/*
 * Runs one fixed query with no arguments. It joins cenbdt_it_up to CENBDT_v_bo_tipos_up, keeps
 * rows updated within a day window read from a parameter table, and adds one constant row. Each
 * row comes back as a single tab-separated text column. Each execute call closes the previous
 * statement, checks the argument blocks and takes a pooled connection unless one was injected
 * through setConnection. It then prepares and runs the statement. The open ResultSet is stored
 * under the query name for getResultSet and getResults, and closeStatements returns pooled
 * connections to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Query provider for method CENOPE_MET_INTERFASE_BO_T_UNIDAD_PROD
 */
public class
CENOPE_MET_INTERFASE_BO_T_UNIDAD_PROD
implements IExecutorMethod
{
    /**
     * Error text from the last statement, open or close step; openConnections and closeConnections
     * each reset it to empty first.
     */
    private String                          strError                = null;
    private String                          strMethodName           = null;
    private Vector                          vArguments              = null;
    private Vector                          vResultSet              = null;
    /**
     * Becomes true once a caller injects a connection; from then on the pool is neither asked for
     * nor given back a connection.
     */
    private boolean                         bSetConnection          = false;
    private PreparedStatement               ps0                     = null;
    private isf.db.Pool               refPool                 = null;

    // Connections
    private Connection                      conndbcenope             = null;

    /**
     * Constructor for the CENOPE_MET_INTERFASE_BO_T_UNIDAD_PROD object
     */
    public
    CENOPE_MET_INTERFASE_BO_T_UNIDAD_PROD()
    {
        refPool = isf.db.Pool.getInstance();
    }

    /**
     * Stores only the method name and argument blocks; the user, profile, language and country
     * values are ignored, and no query runs here.
     */
    public
    void
    init (
            String       strMethod,
            Vector       vArgumentValues,
            long         lUserId,
            String       strUserName,
            long         lProfileId,
            String       strLanguage,
            String       strCountry
        )
    {
        strMethodName   =   strMethod;
        vArguments      =   vArgumentValues;

    }

    /**
     * Sets the connection attribute of the CENOPE_MET_INTERFASE_BO_T_UNIDAD_PROD object
     *
     *@param  conn  The new connection value
     */
    public
    void
    setConnection(
            Connection conn
        )
    {
        // A null connection is ignored and the current one is kept.
        if(conn != null )
        {
            // The flag is still false here, so a pooled connection is freed before being replaced.
            // Setting the flag first would skip that release. An earlier injected connection is
            // not closed here.
            closeConnections();
            conndbcenope              =   conn;
            bSetConnection              =   true;
        }
    }

    public
    Vector
    getMaxNumberOfRecords(
        )
    {
        // Holds one entry per query, with the value 0, the same number passed to setMaxRows.
        Vector vMaxNumberOfRecords              = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Gets the resultSet attribute of the CENOPE_MET_INTERFASE_BO_T_UNIDAD_PROD object
     *
     *@return                                    The resultSet value
     */
    public
    ResultSet
    getResultSet(
            String strQueryName
        )
    throws
            NameNotFoundException
    {
        // Valid only after a successful execute; before that vResultSet is null.
        if(strQueryName.equals( "CENOPE_QRY_INTERFASE_BO_T_UNIDAD_PROD"))
        return (ResultSet) ( (Vector) vResultSet.get(0) ).get(1);


        throw new NameNotFoundException( 13, strQueryName);
    }

    public
    boolean
    execute(
        )
    throws
            GcqsQuerySystemException
    {


        return execute( java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public
    boolean
    execute(
        int nBrowseMode
        )
    throws
            GcqsQuerySystemException
    {
        try
        {
            // Closing first releases the prior statement, its ResultSet and any pooled connection.
            // If that close fails, the SQLException becomes code -1 and no query runs.
            closeStatements();
            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException( -1, ex.toString() );
        }
    }

    public
    boolean
    execute(
            String strMethod,
            Vector vArgumentsParam
        )
    throws
            GcqsQuerySystemException
    {


        return execute( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public
    boolean
    execute(
            String strMethod,
            Vector vArgumentsParam,
            int nBrowseMode
        )
    throws
            GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            // The new method name and arguments are stored only after the old statement is closed,
            // and prepare then validates them.
            strMethodName   =   strMethod;
            vArguments      =   vArgumentsParam;
            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException( -1, ex.toString() );
        }
    }

    public
    Vector
    getResults(
        )
    {
        return vResultSet;
    }

    public
    void
    closeStatements(
        )
    throws
            SQLException
    {
        strError            =   new String();
        boolean bError      =   false;

        try
        {
            if (ps0 != null) ps0.close();
        }
        catch (SQLException sqlex)
        {
            strError    +=  "Msg="          + sqlex.getMessage() +
                ", Error code=" + sqlex.getErrorCode() +
                ", State="      + sqlex.getSQLState() + "\r\n";
            bError      =   true;
        }
        // Cleared even when close failed, so a later call does not try to close it again.
        ps0 = null;

        // closeConnections resets strError, so the statement error is saved and put in front. A
        // failing statement close plus a failing pool release gives one SQLException carrying both
        // "Msg=" lines.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
        throw new SQLException(strError);
    }

    private
    void
    prepare(
        int nBrowseMode
        )
    throws
            SQLException,
            GcqsQuerySystemException
    {
        // Needs exactly one argument block, one per query, or it fails with code 6.
        if(vArguments.size() != 1)
        throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections())
        throw new SQLException(strError);

        Vector vQueryArgument   =   (Vector) vArguments.get(0);
        // The SQL has no placeholders, so the block must be empty; any value gives code 1.
        if(vQueryArgument.size() != 0)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

        boolean bArrayExpected  =   false;
        try
        {
            // Joins id_up_sec, codigo, cod_up and FEC_HOR_ACT, formatted YYYYMMDDHH24:MI:SS, into
            // REGISTRO with CHR(9) tabs. The window runs from today's midnight minus N days up to
            // today's midnight, with N read from CENBDT_REF_COD_PARAM. For N = 3 on a day at
            // 15:00, rows updated from midnight three days earlier up to today's midnight qualify,
            // and later rows today do not. UNION adds a constant '-1' row and removes duplicate
            // rows.
            PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(
    "select id_up_sec||"+
            " CHR(9) ||codigo||"+
            " CHR(9) ||cod_up||"+
            " CHR(9) ||TO_CHAR ( FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) AS REGISTRO"+
    " from cenbdt_it_up, CENBDT_v_bo_tipos_up"+
    " where tipo_up = descripcion " +
    "AND FEC_HOR_ACT  between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) "+
    "and trunc(sysdate, 'DD') " +
    "union " +
    "select '-1'|| CHR(9) ||'0' || CHR(9) ||'Nessuna UP'|| CHR(9) ||TO_CHAR ( sysdate , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) "+
    "from dual" + "");
            try
            {
                // The result set has nBrowseMode as its type.
                // Template errors become SQLException and reach callers as code -1.
                ps0 = conndbcenope.prepareStatement( ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );

                // 0 means no row limit
                ps0.setMaxRows( 0);

                return;
            }
            catch (NotEnoughArgumentsException neaex)
            { throw new SQLException( neaex.toString() ); }
        }
        catch (ClassCastException ex)
        {
            throw new GcqsQuerySystemException( bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    private
    boolean
    openConnections(
        )
    {
        boolean bOk             =   true;
        strError                =   new String();

        // With an injected connection nothing is opened and the method returns true.
        if (!bSetConnection)
        {
            // conndbcenope
            try
            {
                // A connection still held from an earlier open is reused rather than requested
                // again.
                if(conndbcenope == null)
                conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_UNIDAD_PROD");
            }
            catch(Exception excp)
            {
                strError    +=  "Msg=" + excp.getMessage() + "\r\n";
                bOk         =   false;
            }
        }

        return bOk;
    }

    private
    boolean
    closeConnections(
        )
    {
        boolean bOk             =   true;
        strError                =   new String();

        // An injected connection is never freed or cleared here; its caller owns it.
        if (!bSetConnection)
        {
            // conndbcenope
            try
            {
                if(conndbcenope != null)
                refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_UNIDAD_PROD", conndbcenope);
            }
            catch(Exception excp)
            {
                strError    +=  "Msg=" + excp.getMessage() + "\r\n";
                bOk         =   false;
            }

            // Cleared even when the release failed, so the next open asks the pool for a new one.
            conndbcenope        =   null;
        }

        return bOk;
    }

    private
    boolean
    executeQuerys(
        )
    throws
            GcqsQuerySystemException
    {
        try
        {
            // The result is an outer vector with one entry, the pair [query name, open ResultSet];
            // getResultSet reads index 1 of that pair.
            Vector vResultSetAux                    = new Vector(1);
            Vector vResultSetQuery                  = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_UNIDAD_PROD");
            // The ResultSet stays open and tied to ps0 until the next execute or closeStatements
            // closes the statement.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet                              = vResultSetAux;

            return true;
        }
        catch ( SQLException sqlex )
        { throw new GcqsQuerySystemException( -1, sqlex.toString() ); }
        catch (Exception ex)
        {
            // Any non-SQL failure, such as ps0 being null, is reported as code -2.
            throw new GcqsQuerySystemException( -2, ex.toString() );
        }
    }
}
