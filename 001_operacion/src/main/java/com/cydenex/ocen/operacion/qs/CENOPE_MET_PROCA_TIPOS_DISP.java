/*
 * Runs one read-only SELECT with no parameters on the "dbcenope" connection, listing distinct
 * disposition types with code and description translated into the user's language. init stores the
 * upper-cased language, and prepare substitutes it for the LAN_i18N placeholder in the SQL text
 * before preparing. executeQuerys checks that the single argument block is empty, runs the query
 * and stores a [query name, ResultSet] pair that getResultSet returns. Each execute first closes
 * the previous statement and returns the pooled connection unless an outside one was given through
 * setConnection.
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

public class CENOPE_MET_PROCA_TIPOS_DISP implements IExecutorMethod
{
    private String            strError                =null;
    private String            strMethodName           =null;
    private Vector            vArguments              =null;
    private Vector            vResultSet              =null;
    private boolean           bSetConnection          =false;

    /**
     * Filled by init; prepare relies on it, so init must come before execute.
     */
    private String            strLanguageUser         =null;

    private PreparedStatement ps0                     =null;

    private Pool              refPool                 =Pool.getInstance();
    private Connection        conndbcenope            =null;


    public CENOPE_MET_PROCA_TIPOS_DISP()
    {
    }
    
    
    /**
     * strLanguage must not be null because toUpperCase is called on it. Example: "it" is stored as
     * "IT".
     */
    public void init( String strMethod, Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName=strMethod;
        // the language code is embedded in an SQL string literal, so quotes are doubled
        strLanguageUser=strLanguage.toUpperCase().replace( "'", "''" );
        vArguments=vArgumentValues;
    }
    
    
    /**
     * A null connection is ignored. A pooled connection still held is freed before the supplied
     * one replaces it for every later run.
     */
    public void setConnection( Connection conn )
    {
        if( conn != null )
        {
            closeConnections();
            conndbcenope=conn;
            bSetConnection=true;
        }
    }


    /**
     * One zero for the single query, meaning no limit, as with setMaxRows(0).
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords=new Vector( 1 );
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
        return vMaxNumberOfRecords;
    }


    /**
     * vResultSet is null until a successful execute, so calling this earlier throws
     * NullPointerException. Any other name gives NameNotFoundException code 13.
     */
    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        if( strQueryName.equals( "CENOPE_QRY_PROCA_TIPOS_DISP" ) )
        {
            return (ResultSet)( (Vector)vResultSet.get( 0 ) ).get( 1 );
        }
        
        throw new NameNotFoundException( 13, strQueryName );
    }


    public boolean execute() throws GcqsQuerySystemException
    {
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }


    /**
     * nBrowseMode is used as the ResultSet type when preparing. Closing first also closes the
     * previous ResultSet, so earlier results must be read before calling again.
     */
    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare( nBrowseMode );
            return executeQuerys();
        }

        catch( GcqsQuerySystemException ex )
        {
            throw ex;
        }

        catch( SQLException ex )
        {
            throw new GcqsQuerySystemException( -1, ex.toString() );
        }
    }
    
    
    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
    {
        return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }


    /**
     * Method name and arguments are replaced only after the old statement and connection are
     * closed without error.
     */
    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare( nBrowseMode );
            return executeQuerys();
        }
        
        catch( GcqsQuerySystemException ex )
        {
            throw ex;
        }

        catch( SQLException ex )
        {
            throw new GcqsQuerySystemException( -1, ex.toString() );
        }
    }


    public Vector getResults()
    {
        return vResultSet;
    }


    /**
     * ps0 is nulled whether or not close succeeds.
     */
    public void closeStatements() throws SQLException
    {
        // Reset here so the message built below holds only this call's errors.
        strError=new String();
        boolean bError=false;
        
        try
        {
            if( ps0 != null ) ps0.close();
        }
        
        catch( SQLException sqlex )
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        
        ps0=null;

        // The statement error is saved because closeConnections resets strError, then both
        // messages are joined into one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( bError || !bConnOk )
        {
            throw new SQLException( strError );
        }
    }


    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
    {
        String sQueryToken0="";
        
        // One block is still required even though the query has no placeholders.
        if( vArguments.size() != 1 )
        {
            throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
        }

        if( !openConnections() )
        {
            throw new SQLException( strError );
        }

        sQueryToken0="SELECT DISTINCT  (CENBDT_TRASLATE_VIEWID('O63', 'COD',CODIGO , 'LAN_i18N')) AS CODIGO , "
                   + " (CENBDT_TRASLATE_VIEWID('O63', 'DES',CODIGO , 'LAN_i18N')) AS DESCRIPCION "
                   + "  FROM CENBDT_V_OPE_TIPO_DISP";
        
        // Both translation calls carry the placeholder, and each occurrence is replaced with the
        // same language.
        sQueryToken0=replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser );
        
        ps0=conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        ps0.setMaxRows( 0 );

    }

    
    /**
	 * Replaces every occurrence of <CODE>aOldPattern</CODE> in <CODE>aInput</CODE> with <CODE>aNewPattern</CODE>.
	 * @return <CODE>aInput</CODE> with all the occurrences replaced.
	 * @param aInput Query to be replaced.
	 */
    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern )
    {
        // An empty pattern would make indexOf match at startIdx forever, so the input comes back
        // unchanged.
        if( aOldPattern.equals( "" ) )
        {
            return aInput;
        }
        
        StringBuffer result=new StringBuffer();

        // startIdx and idxOld delimit various chunks of aInput; these
        // chunks always end where aOldPattern begins
        int startIdx=0;
        int idxOld=0;
        
        // Each pass copies the text before the match, appends the replacement and moves past the
        // match. Example: "'LAN_i18N' ... 'LAN_i18N'" with "IT" gives "'IT' ... 'IT'".
        while( (idxOld=aInput.indexOf( aOldPattern, startIdx )) >= 0 )
        {
            // grab a part of aInput which does not include aOldPattern
            result.append( aInput.substring( startIdx, idxOld ) );
            // add aNewPattern to take place of aOldPattern
            result.append( aNewPattern );
            // reset the startIdx to just after the current match, to see 
            // if there are any further matches
            startIdx=idxOld + aOldPattern.length();
        }
        // the final chunk will go to the end of aInput
        result.append( aInput.substring( startIdx ) );
        
        return result.toString();
    }
    
    
    /**
     * A pool connection is taken only when none was supplied and none is held. A failure is
     * reported through strError and a false result.
     */
    private boolean openConnections()
    {
        boolean bOk=true;
        
        strError=new String();

        if( !bSetConnection )
        {
            try
            {
                if( conndbcenope == null )
                {
                    conndbcenope=refPool.getConnection( "dbcenope", "CENOPE_MET_PROCA_TIPOS_DISP" );
                }
            }
            
            catch( Exception excp )
            {
                strError+="Msg=" + excp.getMessage() + "\r\n";
                bOk=false;
            }
        }
        
        return bOk;
    }


    /**
     * The pooled connection is dropped from the field even if freeing throws; a supplied
     * connection is left alone.
     */
    private boolean closeConnections()
    {
        boolean bOk=true;
        
        strError=new String();

        if( !bSetConnection )
        {
            try
            {
                if( conndbcenope != null )
                {
                    refPool.freeConnection( "dbcenope", "CENOPE_MET_PROCA_TIPOS_DISP" , conndbcenope );
                }
            }
        
            catch( Exception excp )
            {
                strError+="Msg=" + excp.getMessage() + "\r\n";
                bOk=false;
            }
            
            conndbcenope=null;
        }
        
        return bOk;
    }
    
    
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux=new Vector( 1 );
            Vector vResultSetQuery=null;
            Vector vQueryArgument=null;

            int i=0;
            vQueryArgument=(Vector)vArguments.get( i );

            // The block must be an empty Vector; any value in it is rejected with code 1.
            if( vQueryArgument.size() != 0 )
            {
                throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
            }

            vResultSetQuery=new Vector( 2 );
            vResultSetQuery.add( 0, "CENOPE_QRY_PROCA_TIPOS_DISP" );
            vResultSetQuery.add( 1, ps0.executeQuery() );
            vResultSetAux.add( 0, vResultSetQuery );
            // Assigned only after executeQuery succeeds; on failure the earlier vector stays.
            vResultSet=vResultSetAux;

            return true;                
        }
        
        catch( SQLException sqlex )
        {
            // SQL errors map to -1 and this class's own errors pass through. A block that is not a
            // Vector, or a missing block, maps to -2.
            throw new GcqsQuerySystemException( -1, sqlex.toString() );
        }
        
        catch( GcqsQuerySystemException ex )
        {
            throw ex;
        }
        
        catch( Exception ex )
        {
            throw new GcqsQuerySystemException( -2, ex.toString() );
        }
    }
}
