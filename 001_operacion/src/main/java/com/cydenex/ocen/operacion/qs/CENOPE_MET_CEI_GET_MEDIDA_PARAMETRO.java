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

/**
 * Looks up COD_MEDIDA in CENBDM_V_MEDIDAS by exact match on five columns, and stores the rows
 * under the name CENOPE_QRY_CEI_GET_MEDIDA_PARAMETRO.
 */
public class CENOPE_MET_CEI_GET_MEDIDA_PARAMETRO implements IExecutorMethod {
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
        // A null connection is ignored. Otherwise the pooled connection is released first, and
        // afterwards the caller owns and closes this connection.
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
        if ( strQueryName.equals( "CENOPE_QRY_CEI_GET_MEDIDA_PARAMETRO" ) )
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
            // Closing the previous statement also closes its result set, and without an external
            // connection it returns the pooled connection.
            this.closeStatements();
            // Assign after making prepare, if an error fails the already made assignment is not valid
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

        // From here a pooled connection is held even if the argument checks in executeQuerys fail.
        // closeStatements returns it.
        if ( !this.openConnections() )
            throw new SQLException( this.strError );

        // There is no ORDER BY, so row order is not defined. Several rows come back if the view
        // holds more than one match. nBrowseMode is used as the result set type, read only.
        this.ps0 = this.conndbcenope.prepareStatement(
                "SELECT " + "   COD_MEDIDA " + "  FROM " + "   CENBDM_V_MEDIDAS " + "  WHERE " + "   DES_MEDIDA = ? AND " + "   COD_TIPO_MEDIDA = ? AND " +
                "   COD_PERIODO = ? AND " + "   COD_UBICACION = ? AND " + "   COD_TIPO_UBICACION = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY );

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
                    this.conndbcenope = this.refPool.getConnection( "dbcenope", "CENOPE_MET_CEI_GET_MEDIDA_PARAMETRO" );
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
                    this.refPool.freeConnection( "dbcenope", "CENOPE_MET_CEI_GET_MEDIDA_PARAMETRO", this.conndbcenope );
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
            // Expected block: entries 0 (description) and 3 (location code) are plain strings.
            // Entries 1 (measure type), 2 (period) and 4 (location type) are numeric strings.
            Vector vQueryArgument = ( Vector )this.vArguments.get( 0 );

            if ( vQueryArgument.size() != 5 )
                throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

            // A non-String entry throws ClassCastException, which reaches the generic catch as
            // code -2.
            ps0.setString( 1, ( String )vQueryArgument.get( 0 ) );

            // The value is parsed as a Double and truncated toward zero, so "3.7" binds 3. An
            // unparsable or null string ends as code -2.
            ps0.setLong( 2, new Double( ( String )vQueryArgument.get( 1 ) ).longValue() );

            ps0.setLong( 3, new Double( ( String )vQueryArgument.get( 2 ) ).longValue() );

            ps0.setString( 4, ( String )vQueryArgument.get( 3 ) );

            ps0.setLong( 5, new Double( ( String )vQueryArgument.get( 4 ) ).longValue() );

            Vector vResultSetQuery = new Vector( 2 );
            vResultSetQuery.add( 0, "CENOPE_QRY_CEI_GET_MEDIDA_PARAMETRO" );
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
