package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Returns the ID_GRU_EVE of the event groups of one element whose period start falls inside a date
 * range, oldest first.
 */
public class CENOPE_MET_CEI_GET_ID_GRU_EVE_BETWEEN_DATES implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;

    /*  DataSource Connection */
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    /**
     * Initialize object with the value which correspond to the named method to execute
     * @param strMethod
     * @param vArgumentValues
     * @param lUserId
     * @param strUserName
     * @param lProfileId
     * @param strLanguage
     * @param strCountry
     */
    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    /**
     * Sets a Connection to the implicit objects. The implicit object close connection are ignore.
     * @param conn implicit connection
     */
    public void setConnection( Connection conn ) {
        // A null connection is ignored. Otherwise the pooled connection is released, and from then
        // on the caller owns and closes this connection.
        if ( conn != null ) {
            this.closeConnections(); // Close implicitl objects connections
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

    /**
     * Devuelve un vector con una unica posicion con el valor 0.
     * @return Vector
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector( 1 );
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
        return vMaxNumberOfRecords;
    }

    /**
     * Devuelve el resultset del method ejecutado asi identificado por un name query
     * @param strQueryName
     * @throws NameNotFoundException
     * @return ResultSet
     */
    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException {
        // vResultSet stays null until an execution succeeds, so an earlier call throws
        // NullPointerException. Any other name gives error 13.
        if ( strQueryName.equals( "CENOPE_QRY_CEI_GET_ID_GRU_EVE_BETWEEN_DATES" ) )
            return ( ( ResultSet )( ( Vector )this.vResultSet.get( 0 ) ).get( 1 ) ); // Position 0
        else
            throw new NameNotFoundException( 13L, strQueryName );
    }

    /**
     * Reliza la ejecucion diferida establecida por el init y documentada por strMethodName
     * @throws GcqsQuerySystemException
     * @return boolean
     */
    public boolean execute() throws GcqsQuerySystemException {
        return this.execute( ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     *
     * @param nBrowseMode ResultSet.TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE = 1003 / 1004
     * @throws GcqsQuerySystemException
     * @return boolean
     */
    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            // Prepared Statements configuration if it is external connection this already was opening
            prepare( nBrowseMode );
            // Data sets inmediate ejecution
            return executeQuerys();
        } catch ( GcqsQuerySystemException ex ) {
            throw ex;
        } catch ( SQLException ex ) {
            throw new GcqsQuerySystemException( -1, ex.toString() );
        }
    }

    /**
     *
     * @param strMethod
     * @param vArgumentsParam
     * @throws GcqsQuerySystemException
     * @return boolean
     */
    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {
        return this.execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     *
     * @param strMethod
     * @param vArgumentsParam
     * @param nBrowseMode ResultSet.TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE = 1003 / 1004
     * @throws GcqsQuerySystemException
     * @return boolean
     */
    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {
        try {
            // This closes the previous statement and its result set. Without an external
            // connection it also returns the connection, which prepare takes again.
            this.closeStatements();
            // Assign before making prepare, so prepare checks the new argument blocks
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            // Preparing for opening external connection already
            prepare( nBrowseMode );
            // Because they are external connections ejecution has to be inmediate
            return executeQuerys();
        } catch ( GcqsQuerySystemException ex ) {
            throw ex;
        } catch ( SQLException ex ) {
            throw new GcqsQuerySystemException( -1, ex.toString() );
        }
    }

    /**
     *  Return result sets created by the last execution
     * @return Vector
     */
    public Vector getResults() {
        return this.vResultSet;
    }

    /**
     * Close each satement created inmediatly before a new execution attempt is made.
     * It does not close result set, statement is closed insted.
     * It can liberate the same statement several times
     */
    public void closeStatements() throws SQLException {
        boolean bError = false;
        this.strError = new String();

        try {
            if ( this.ps0 != null )
                this.ps0.close();
        } catch ( SQLException sqlex ) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // necessary for garbage collection
        this.ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if ( bError || !bConnOk )
            throw new SQLException( this.strError );
    }

    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is accepted, because there is a single query. Any other count
        // gives error 6.
        if ( this.vArguments.size() != 1 )
            throw new GcqsQuerySystemException( 6L,
                                                "Arguments blocks and number queries do not match" );

        if ( !this.openConnections() )
            throw new SQLException( this.strError );

        // The start date is inclusive and the end date exclusive, so back-to-back ranges never
        // return the same group. Each flag appears twice: 0 disables its filter, 1 applies it, and
        // any other value matches no row. The validation filter keeps groups with at least one
        // parameter row and no null VAL_PAR_INP_DECOD. The constant subquery must yield exactly
        // one row. nBrowseMode is used as the result set type, read only.
        this.ps0 = this.conndbcenope.prepareStatement(
                "SELECT " + "  \tCCGE.ID_GRU_EVE " + "  FROM " + "  \tCENOPE_CEI_GRU_EVE CCGE " + "  WHERE " + "  \tCCGE.FEC_INI_PER_TS >= ? " +
                "  \tAND CCGE.FEC_INI_PER_TS < ? " + "  \tAND CCGE.ID_SECUENCIAL_ELEMENTOS = ? " + "  \tAND (? = 0 OR (? = 1 AND CCGE.COD_TIP_PER_CAL = " +
                "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_EVE_CAL_CONVALIDADO'))) " +
                "  \tAND (? = 0 OR (? = 1 AND NOT EXISTS (SELECT * FROM CENOPE_CEI_PAR_INP_VAL WHERE ID_GRU_EVE = CCGE.ID_GRU_EVE AND VAL_PAR_INP_DECOD IS NULL) " +
                "  \t\t\t\t\t \t \t AND EXISTS (SELECT * FROM CENOPE_CEI_PAR_INP_VAL WHERE ID_GRU_EVE = CCGE.ID_GRU_EVE))) " +
                "  \tORDER BY FEC_INI_PER_TS ASC", nBrowseMode, ResultSet.CONCUR_READ_ONLY );

        // Zero means no row limit, which matches getMaxNumberOfRecords.
        this.ps0.setMaxRows( 0 );
    }

    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();

        if ( !this.bSetConnection ) {
            try {
                // Reuse the connection if it is already open
                if ( this.conndbcenope == null )
                    this.conndbcenope = this.refPool.getConnection( "dbcenope", "CENOPE_MET_CEI_GET_ID_GRU_EVE_BETWEEN_DATES" );
            } catch ( Exception excp ) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();

        if ( !this.bSetConnection ) {
            try {
                if ( this.conndbcenope != null )
                    this.refPool.freeConnection( "dbcenope", "CENOPE_MET_CEI_GET_ID_GRU_EVE_BETWEEN_DATES", this.conndbcenope );
            } catch ( Exception excp ) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // respect garbage collection
            this.conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Position 0 is for the (internal) query name, and the
            // position 1 is for the resultset itself.
            Vector vResultSetAux = new Vector( 1 ); // Statement with 1 query in
            // Arguments are bound here rather than in prepare. The five-entry check therefore runs
            // only after the statement has been prepared on the connection.
            Vector vQueryArgument = ( Vector )this.vArguments.get( 0 );

            if ( vQueryArgument.size() != 5 )
                throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

            // The text is parsed by DateConverse.stringLargerToDate, and its millisecond time is
            // bound as a Timestamp.
            ps0.setTimestamp( 1, new Timestamp( DateConverse.stringLargerToDate( ( String )vQueryArgument.get( 0 ) ).getTime() ) );

            ps0.setTimestamp( 2, new Timestamp( DateConverse.stringLargerToDate( ( String )vQueryArgument.get( 1 ) ).getTime() ) );

            // Numeric strings go through Double and are truncated toward zero, so "42" and "42.9"
            // both bind 42. Text that is not a number throws NumberFormatException, which is
            // reported as code -2.
            ps0.setLong( 3, new Double( ( String )vQueryArgument.get( 2 ) ).longValue() );

            // Argument 3 fills both placeholders of the convalidated filter. Argument 4 fills both
            // placeholders of the validation filter.
            ps0.setLong( 4, new Double( ( String )vQueryArgument.get( 3 ) ).longValue() );

            ps0.setLong( 5, new Double( ( String )vQueryArgument.get( 3 ) ).longValue() );

            ps0.setLong( 6, new Double( ( String )vQueryArgument.get( 4 ) ).longValue() );

            ps0.setLong( 7, new Double( ( String )vQueryArgument.get( 4 ) ).longValue() );
            Vector vResultSetQuery = new Vector( 2 );
            vResultSetQuery.add( 0, "CENOPE_QRY_CEI_GET_ID_GRU_EVE_BETWEEN_DATES" );
            vResultSetQuery.add( 1, ps0.executeQuery() );
            vResultSetAux.add( 0, vResultSetQuery );
            // vResultSet is replaced only after the query has run, so a failed run leaves the
            // previous vector.
            this.vResultSet = vResultSetAux;
            return true;
        } catch ( SQLException sqlex ) {
            throw new GcqsQuerySystemException( -1, sqlex.toString() );
        } catch ( GcqsQuerySystemException ex ) {
            throw ex;
        } catch ( Exception ex ) {
            throw new GcqsQuerySystemException( -2, ex.toString() );
        }
    }
}
