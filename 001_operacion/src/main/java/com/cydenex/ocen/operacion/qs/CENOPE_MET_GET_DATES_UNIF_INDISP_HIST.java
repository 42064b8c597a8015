/*
 * Finds the earliest real start and the latest real end among the history rows linked to one
 * ID_INDISP, and returns them as a single-row ResultSet through the IExecutorMethod calls. The
 * caller stores arguments with init or the two-argument execute, may supply a Connection with
 * setConnection, and then calls execute. execute closes the old statement, prepares the fixed
 * query in prepare, then binds the id and runs the query in executeQuerys. ps0, conndbcenope and
 * strError are shared across these steps, and each execute replaces the previous result.
 */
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

public class CENOPE_MET_GET_DATES_UNIF_INDISP_HIST implements IExecutorMethod
{
    private String        strError          = null; 
    private String        strMethodName     = null;
    private Vector        vArguments        = null;       
    private Vector        vResultSet        = null;
    /**
     * Once this is true the pool is bypassed, and open and close leave the caller's connection
     * untouched.
     */
    private boolean       bSetConnection    = false;
    private String        strLanguageUser   = null;

    /**
     * Prepared in prepare, but bound and executed in executeQuerys. Closing it also closes the
     * ResultSet handed out from it.
     */
    private PreparedStatement ps0 = null;


    private Pool           refPool          = Pool.getInstance();

    private Connection     conndbcenope     = null;


    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName   = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments      = vArgumentValues;
    }


    public void setConnection( Connection conn )
    {
        if ( conn != null )
        {
            // Any pooled connection is returned before switching, because closeConnections skips
            // the pool once bSetConnection is set.
            closeConnections();
            conndbcenope  = conn;
            bSetConnection   = true;
        }
    }


    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector( 1 );  
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );  
        return vMaxNumberOfRecords;
    }

  
    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        // A successful execute must come first. The ResultSet is at index 1 of the stored [name,
        // ResultSet] pair.
        if ( strQueryName.equals( "CENOPE_QRY_GET_DATES_UNIF_INDISP_HIST" ) )
            return( (ResultSet) ((Vector) vResultSet.get(0)).get(1) );
        else
            throw new NameNotFoundException( 13, strQueryName );
    }


    public boolean execute() throws GcqsQuerySystemException 
    { 
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }


    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
    {

        try
        {
            // Closing first also closes the previous ResultSet and returns the pooled connection
            // before prepare takes a new one.
            closeStatements();
            prepare( nBrowseMode );
            return executeQuerys();
        } 
        catch ( GcqsQuerySystemException ex )
        {
            throw ex;
        }
        catch ( SQLException ex )
        {
            throw new GcqsQuerySystemException( -1, ex.toString() );
        }
    }


    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
    {
        return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }


    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
    {
        try
        {
            // A failure here aborts before the new method name and arguments are stored.
            closeStatements();
            strMethodName = strMethod;
            vArguments    = vArgumentsParam;
            prepare( nBrowseMode );
            return executeQuerys();
        } 
        catch ( GcqsQuerySystemException ex )
        {
            throw ex;
        }
        catch ( SQLException ex )
        {
            throw new GcqsQuerySystemException( -1, ex.toString() );
        }
    }


    public Vector getResults()
    {
        return vResultSet;
    }


    /**
     * ps0 is cleared even if close fails. The connection is released even after a failed close.
     */
    public void closeStatements() throws SQLException
    {        
        strError = new String();
        boolean bError = false;
        try
        {
            if (ps0 != null)
            {
                ps0.close();
            }
        }
        catch ( SQLException sqlex )
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        // Saved because closeConnections resets strError. Both messages end up in the thrown
        // SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError) 
            if (bConnOk) return;
        throw new SQLException(strError);
    }


    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
    {         
        // The argument count inside the block is checked later, in executeQuerys, after the
        // statement has been prepared.
        if ( vArguments.size() != 1 ) throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );        
        if (!openConnections()) throw new SQLException(strError);
 
        // Aggregates without GROUP BY always give one row. If no history row is linked, both
        // columns are NULL.
        String sQueryToken0 = "SELECT MIN(FEC_HOR_INI_REAL_TS), MAX(FEC_HOR_FIN_REAL_TS)   "+
" FROM    CENOPE_INDISP_HIST, CENOPE_INDISP_HIST_REL    "+
  "WHERE CENOPE_INDISP_HIST_REL.ID_INDISP = ?    " +
  "AND CENOPE_INDISP_HIST_REL.ID_INDISP_HIST = CENOPE_INDISP_HIST.ID_INDISP_HIST";

    sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser );
    ps0   = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    // In JDBC, 0 means no row limit, which matches getMaxNumberOfRecords.
    ps0.setMaxRows( 0 );
    }


    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern )
    {       
        // An empty pattern would never advance the search, so the input is returned as is.
        if ( aOldPattern.equals( "" ) ) {  
            return aInput;  
        }  
        StringBuffer result = new StringBuffer();  
        int startIdx = 0;  
        int idxOld   = 0;
        while ( ( idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 ) {  
            result.append( aInput.substring( startIdx, idxOld ) );  
            result.append( aNewPattern );    
            startIdx = idxOld + aOldPattern.length();  
        }  
        result.append( aInput.substring(   startIdx   ) );  
        return result.toString();
    }


    private boolean openConnections()
    {                
        boolean bOk = true;        
        strError    = new String();
    
        if (!bSetConnection)
        {
        try
        {                            
            // Reuses a pooled connection already held rather than taking another.
            if ( conndbcenope == null )
            {
                conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_GET_DATES_UNIF_INDISP_HIST" );
            }                
        } 
        catch( Exception excp )
        {
            strError += "Msg=" + excp.getMessage() + "\r\n";

            bOk      = false;
        }
        }
         
       return( bOk );
    }


    private boolean closeConnections()
    {
        boolean bOk = true;
        
        strError = new String();
        
        // Only pooled connections are returned. A caller's connection stays open.
        if ( !bSetConnection )
        {
            try
            {                
                if ( conndbcenope != null )
                  refPool.freeConnection( "dbcenope", "CENOPE_MET_GET_DATES_UNIF_INDISP_HIST", conndbcenope );            
            } 
            catch( Exception excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk       = false; 
            }        
            // Cleared even on failure, so the next open requests a fresh connection.
            conndbcenope = null;
        }
        return( bOk );
    } 
        

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {

            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            Vector vResultSetQuery;

    vQueryArgument = (Vector) vArguments.get(0);
    if ( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
    // The single argument must be a String. It is parsed as a double and truncated, so "42" and
    // "42.9" both bind 42. A non-String or non-numeric value is reported as code -2.
    ps0.setLong(1, (new Double( (String) vQueryArgument.get(0) )).longValue() );  
            vResultSetQuery = new Vector( 2 );
             
            vResultSetQuery.add( 0, "CENOPE_QRY_GET_DATES_UNIF_INDISP_HIST" );
            vResultSetQuery.add( 1, ps0.executeQuery() );

            vResultSetAux.add( 0, vResultSetQuery );            
            vResultSet = vResultSetAux;

            return( true );
        }
        catch ( SQLException sqlex )
        {
            throw new GcqsQuerySystemException( -1, sqlex.toString() );
        }
        catch ( GcqsQuerySystemException ex )
        {
            // Caught before the generic handler, so the argument-count error keeps code 1 instead
            // of becoming -2.
            throw ex;
        }
        catch ( Exception ex )
        {
            throw new GcqsQuerySystemException( -2, ex.toString() );
        }
    }

}
