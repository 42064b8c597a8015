/*
 * Runs two read-only, parameterized SELECTs on the "dbcenope" connection for one group-set id. One
 * joins the ESIM tramos with their disposition names, and the other joins the UP tramos with the
 * group set's characteristic value. Each execute closes the previous statements and releases the
 * pooled connection, then prepares both statements, binds one value per query and stores the
 * results in vResultSet as [query name, ResultSet] pairs. getResultSet picks from those pairs by
 * query name. A connection passed to setConnection replaces the pool for the life of the object
 * and is never freed here.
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

public class CENOPE_MET_PROCA_RECUPERA_TRAMOS implements IExecutorMethod
{
    /**
     * Error text from the last close or open; openConnections, closeConnections and
     * closeStatements each reset it to empty before appending.
     */
    private String            strError                =null;
    private String            strMethodName           =null;
    private Vector            vArguments              =null;
    private Vector            vResultSet              =null;
    /**
     * Set once an outside connection is supplied and never cleared; from then on this class
     * neither takes from nor returns to the pool.
     */
    private boolean           bSetConnection          =false;

    private PreparedStatement ps0                     =null;
    private PreparedStatement ps1                     =null;

    private Pool              refPool                 =Pool.getInstance();
    private Connection        conndbcenope            =null;


    public CENOPE_MET_PROCA_RECUPERA_TRAMOS()
    {
    }
    
    
    /**
     * Only the method name and the argument vector are kept; the user, profile, language and
     * country values are not used by this class. The arguments must be two Vectors, each holding
     * one numeric String.
     */
    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName=strMethod;
        vArguments=vArgumentValues;
    }
    
    
    /**
     * A null connection is ignored. Any pooled connection still held is returned first, so
     * switching to the given one does not leak it.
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
     * One zero per query, in the same order as getResultSet; this matches setMaxRows(0), which
     * means no row limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords=new Vector( 2 );
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
        vMaxNumberOfRecords.add( 1, new Integer( 0 ) );

        return vMaxNumberOfRecords;
    }


    /**
     * Valid only after a successful execute; before that vResultSet is null and this throws
     * NullPointerException. Index 0 is the ESIM query and index 1 is the UP query, the order
     * executeQuerys fills them.
     */
    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        if( strQueryName.equals( "CENOPE_QRY_PROCA_RECUPERA_TRAMOS_ESIM" ) )
        {
            return (ResultSet)( (Vector)vResultSet.get( 0 ) ).get( 1 );
        }

        if( strQueryName.equals( "CENOPE_QRY_PROCA_RECUPERA_TRAMOS_UP" ) )
        {
            return (ResultSet)( (Vector)vResultSet.get( 1 ) ).get( 1 );
        }
        
        throw new NameNotFoundException( 13, strQueryName );
    }


    public boolean execute() throws GcqsQuerySystemException
    {
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }


    /**
     * nBrowseMode is passed to prepareStatement as the ResultSet type, for example
     * ResultSet.TYPE_SCROLL_INSENSITIVE for a scrollable result. Closing first releases the last
     * run's statements and connection before new ones are taken.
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
            // Failures from closing, opening or preparing surface as code -1 with the driver's
            // text.
            throw new GcqsQuerySystemException( -1, ex.toString() );
        }
    }
    
    
    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
    {
        return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }


    /**
     * The new method name and arguments are stored only after closeStatements succeeds, so a close
     * failure leaves the earlier arguments in place.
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
     * Each statement is closed in its own try, so a failure on ps0 does not stop ps1 from closing.
     * Both are nulled either way. Under JDBC, closing a statement also closes its ResultSet, so
     * results obtained earlier become unusable.
     */
    public void closeStatements() throws SQLException
    {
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

        try
        {
            if( ps1 != null ) ps1.close();
        }
        
        catch( SQLException sqlex )
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        
        ps1=null;
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( bError || !bConnOk )
        {
            throw new SQLException( strError );
        }
    }


    /**
     * The argument count is checked before the connection is opened, so a wrong block count never
     * takes a pooled connection.
     */
    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
    {
        if( vArguments.size() != 2 )
        {
            throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
        }

        if( !openConnections() )
        {
            throw new SQLException( strError );
        }

        ps0=conndbcenope.prepareStatement( "SELECT TR.ID_TRAMOS_ESIM , TR.FEC_INI_TRAMO_TS , TR.FEC_FIN_TRAMO_TS , TR.NOTA , TR.ID_SEC_DISPOSITION , DISP.DISP_NAME, "
                                         + "   TR.NUM_GVR1, TR.NUM_GVR2 "
                                         + "   FROM CENOPE_PROCA_TRAMOS_ESIM TR , CENOPE_DISPOSITION DISP "
                                         + "   WHERE TR.ID_PROCA_CJTO_GRUPOS = ? "
                                         + "   AND TR.ID_SEC_DISPOSITION = DISP.ID_SEC_DISPOSITION", 
                                            nBrowseMode, ResultSet.CONCUR_READ_ONLY );

        // Zero removes any row limit, so every matching tramo is returned.
        ps0.setMaxRows( 0 );
        
        ps1=conndbcenope.prepareStatement( "SELECT UP.ID_TRAMOS_UP , UP.FEC_INI_TRAMO_TS , UP.FEC_FIN_TRAMO_TS , UP.NOM_ASETO , UP.DISPONIBILIDAD , "
                                         + "   UP.POT_MAX , UP.POT_MIN , UP.POT_IMP , UP.SEMIBANDA , UP.GRAD_SAL , UP.GRAD_DIS , UP.TIEMPO_AVV , UP.TIEMPO_ARR , "
                                         + "   UP.TIEMPO_AV_UP , UP.TIEMPO_AV_DW , UP.OPTIMIST_LOCK , UP.COD_MOTIVACION , CJTO.VALOR_CARACT_UP "
                                         + "  FROM CENOPE_PROCA_TRAMOS_UP UP , CENOPE_PROCA_CJTO_GRUPOS CJTO "
                                         + "  WHERE UP.ID_PROCA_CJTO_GRUPOS = ? "
                                         + "  AND UP.ID_PROCA_CJTO_GRUPOS = CJTO.ID_PROCA_CJTO_GRUPOS" , nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        ps1.setMaxRows( 0 );
    }
    
    
    /**
     * A pooled connection is requested only when none was supplied and none is held. On failure
     * the message goes to strError and false is returned, which prepare turns into an
     * SQLException.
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
                    conndbcenope=refPool.getConnection( "dbcenope", "CENOPE_MET_PROCA_RECUPERA_TRAMOS" );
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
     * The field is nulled even when freeing throws, so the next open always asks the pool for a
     * fresh connection; a supplied connection is left untouched.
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
                    refPool.freeConnection( "dbcenope", "CENOPE_MET_PROCA_RECUPERA_TRAMOS" , conndbcenope );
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
     * Block i binds to query i. Each value is parsed as a Double and truncated to long, so "42"
     * and "42.9" both bind 42. A non-numeric string throws NumberFormatException, which ends up as
     * code -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux=new Vector( 2 );
            Vector vResultSetQuery=null;
            Vector vQueryArgument=null;

            int i=0;
            vQueryArgument=(Vector)vArguments.get( i );
            
            // Each query has exactly one placeholder, the group-set id, so a block must hold
            // exactly one value.
            if( vQueryArgument.size() != 1 )
            {
                throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
            }
            
            ps0.setLong( 1, new Double( (String)vQueryArgument.get( 0 ) ).longValue() );
            vResultSetQuery=new Vector( 2 );
            vResultSetQuery.add( 0, "CENOPE_QRY_PROCA_RECUPERA_TRAMOS_ESIM" );
            vResultSetQuery.add( 1, ps0.executeQuery() );
            vResultSetAux.add( i, vResultSetQuery );
            i++;
            
            vQueryArgument=(Vector)vArguments.get( i );
            
            if( vQueryArgument.size() != 1 )
            {
                throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
            }
            
            ps1.setLong( 1, new Double( (String)vQueryArgument.get( 0 ) ).longValue() );
            vResultSetQuery=new Vector( 2 );
            vResultSetQuery.add( 0, "CENOPE_QRY_PROCA_RECUPERA_TRAMOS_UP" );
            vResultSetQuery.add( 1, ps1.executeQuery() );
            vResultSetAux.add( i, vResultSetQuery );
            // vResultSet is replaced only after both queries have run; if either fails, it keeps
            // the earlier vector.
            vResultSet=vResultSetAux;

            return true;
        }

        catch( SQLException sqlex )
        {
            // SQL errors map to -1 and this class's own errors pass through unchanged. Cast, parse
            // and index errors from malformed arguments map to -2.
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
