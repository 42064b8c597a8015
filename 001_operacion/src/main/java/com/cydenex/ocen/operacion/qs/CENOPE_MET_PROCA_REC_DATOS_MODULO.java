/*
 * Runs one read-only, parameterized SELECT on the "dbcenope" connection that returns the modules
 * of a plan for one element sequence, with group-set value, translated module type and default
 * disposition. init stores the upper-cased user language. prepare writes that language into the
 * SQL text through replaceLanguage and then prepares the statement. executeQuerys binds the two
 * ids and stores the result as a [query name, ResultSet] pair for getResultSet. Each execute first
 * closes the previous statement and returns the pooled connection unless setConnection supplied
 * one.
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

public class CENOPE_MET_PROCA_REC_DATOS_MODULO implements IExecutorMethod
{
    private String            strError                =null;
    private String            strMethodName           =null;
    private Vector            vArguments              =null;
    private Vector            vResultSet              =null;
    private boolean           bSetConnection          =false;

    /**
     * Set only by init; prepare needs it, so execute must not run before init.
     */
    private String            strLanguageUser         =null;

    private PreparedStatement ps0                     =null;

    private Pool              refPool                 =Pool.getInstance();
    private Connection        conndbcenope            =null;


    public CENOPE_MET_PROCA_REC_DATOS_MODULO()
    {
    }
    
    
    /**
     * strLanguage must be non-null because toUpperCase is called on it. Example: "es" becomes
     * "ES", which later turns 'LAN_i18N' in the query into 'ES'.
     */
    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName=strMethod;
        // the language code is embedded in an SQL string literal, so quotes are doubled
        strLanguageUser=strLanguage.toUpperCase().replace( "'", "''" );
        vArguments=vArgumentValues;
    }
    
    
    /**
     * A null connection is ignored. A held pooled connection is returned before the given one
     * takes over; the flag set here is never cleared.
     */
    public void setConnection( Connection conn )
    {
        if( conn!=null )
        {
            closeConnections();
            conndbcenope=conn;
            bSetConnection=true;
        }
    }


    /**
     * A single zero, for the single query; setMaxRows(0) below also means unlimited.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords=new Vector( 1 );
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
        return vMaxNumberOfRecords;
    }


    /**
     * Works only after a successful execute, since vResultSet starts null. Any other name throws
     * NameNotFoundException with code 13.
     */
    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        if( strQueryName.equals( "CENOPE_QRY_PROCA_REC_DATOS_MODULO" ) )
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
     * nBrowseMode becomes the ResultSet type given to prepareStatement. The previous statement is
     * closed first, which under JDBC also closes its ResultSet.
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
     * The parameters are assigned after closeStatements, so a close failure throws before the new
     * arguments are stored.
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
     * ps0 is nulled even if close fails.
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

        // closeConnections overwrites strError, so the statement message is saved and put back in
        // front of the connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( bError || !bConnOk )
        {
            throw new SQLException( strError );
        }
    }


    /**
     * Exactly one argument block is expected, one per query; it is checked before a connection is
     * taken.
     */
    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
    {
        String sQueryToken0="";

        if( vArguments.size() != 1 )
        {
            throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
        }

        if( !openConnections() )
        {
            throw new SQLException( strError );
        }

        sQueryToken0="SELECT DISTINCT MOD.ID_PROCA_MODULOS , MOD.ID_PROCA_CJTO_GRUPOS , CJTO.VALOR_CARACT_UP , MOD.COD_TIPO_MODULO , "
                   + "  (CENBDT_TRASLATE_VIEWID('O52', 'DES',MOD.COD_TIPO_MODULO , 'LAN_i18N')) AS DES_TIPO_MODULO, "
                   + "  MOD.NUM_GVR1 , MOD.NUM_GVR2 , "
                   + "  MOD.ID_SEC_DISPOSITION_DEF AS ID_ASSETTO_DEF , DISP.DISP_NAME AS DES_ASSETTO_DEF "
                   + "  FROM CENOPE_PROCA_MODULOS MOD , CENOPE_PROCA_CJTO_GRUPOS CJTO , "
                   + "  CENOPE_DISPOSITION DISP "
                   + "  WHERE CJTO.ID_PLAN = ? AND MOD.ID_SECUENCIAL_ELEMENTOS = ? "
                   + "  AND CJTO.ID_PROCA_CJTO_GRUPOS = MOD.ID_PROCA_CJTO_GRUPOS "
                   + "  AND MOD.ID_SEC_DISPOSITION_DEF = DISP.ID_SEC_DISPOSITION";

        // The placeholder sits inside a quoted SQL literal, so the language goes into the SQL text
        // rather than being bound as a parameter.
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
        // An empty pattern would match at every index without advancing startIdx, so the loop
        // would never end; the input is returned as is instead.
        if( aOldPattern.equals( "" ) )
        {
            return aInput;
        }
        
        StringBuffer result=new StringBuffer();
        
        // startIdx and idxOld delimit various chunks of aInput; these
        // chunks always end where aOldPattern begins
        int startIdx=0;
        int idxOld=0;
        
        // Matches are replaced left to right without overlap. Example:
        // "('O52','DES',X,'LAN_i18N')" with pattern "LAN_i18N" and "ES" gives
        // "('O52','DES',X,'ES')", and the loop stops when indexOf returns -1.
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
     * A pooled connection is requested only when none was supplied and none is held. A failure
     * sets strError and returns false, which prepare rethrows as an SQLException.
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
                    conndbcenope=refPool.getConnection( "dbcenope", "CENOPE_MET_PROCA_REC_DATOS_MODULO" );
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
     * The field is nulled even if freeing fails, so the next open always requests a new
     * connection. A supplied connection is never freed here.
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
                    refPool.freeConnection( "dbcenope", "CENOPE_MET_PROCA_REC_DATOS_MODULO" , conndbcenope );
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
 
    
    /**
     * The block must hold two numeric Strings, the plan id and the element sequence id, in that
     * order. Each is parsed as a Double and truncated, so "7.0" binds 7.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux=new Vector( 1 );
            Vector vResultSetQuery=null;
            Vector vQueryArgument=null;

            int i=0;
            vQueryArgument=(Vector)vArguments.get( i );
            
            if( vQueryArgument.size() != 2 )
            {
                throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
            }
            
            ps0.setLong( 1, new Double( (String)vQueryArgument.get( 0 ) ).longValue() );
            ps0.setLong( 2, new Double( (String)vQueryArgument.get( 1 ) ).longValue() );
            vResultSetQuery=new Vector( 2 );
            vResultSetQuery.add( 0, "CENOPE_QRY_PROCA_REC_DATOS_MODULO" );
            vResultSetQuery.add( 1, ps0.executeQuery() );
            vResultSetAux.add( i, vResultSetQuery );
            // vResultSet is replaced only when the query succeeds; on failure it keeps the
            // previous vector.
            vResultSet=vResultSetAux;

            return true;
        }
        
        catch( SQLException sqlex )
        {
            // SQL errors map to -1 and this class's own errors pass through. Cast, parse or index
            // errors from a malformed block map to -2.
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
