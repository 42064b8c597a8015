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
 * Runs CENOPE_QRY_RELA_EXISTS_EV_ACT, listing the distinct ID_RELA_APUNTES linked to one
 * ID_RELA_EV_ACT directly or through a shared ID_EV_ACT_REF.
 */
public class CENOPE_MET_RELA_EXISTS_EV_ACT implements IExecutorMethod
{
    private String           strError = null;
    private String           strMethodName = null;
    private Vector           vArguments = null;
    private Vector           vResultSet = null;
    /**
     * When true, the caller owns the connection, and the pool is never asked for or given it again
     * by this object.
     */
    private boolean          bSetConnection = false;
    private String           strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private Pool             refPool = Pool.getInstance();
    private Connection       conndbcenope = null;

    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection( Connection conn )
    {
        if( conn != null )
        {
            // bSetConnection is still false here, so a pooled connection already held is returned
            // before the caller's connection takes its place.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector( 1 );
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
        return( vMaxNumberOfRecords );
    }

    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        // vResultSet is null until execute succeeds. The name must match exactly.
        if( strQueryName.equals( "CENOPE_QRY_RELA_EXISTS_EV_ACT" ) )
            return( (ResultSet)( (Vector)vResultSet.get( 0 ) ).get( 1 ) );

        //Raise exception in case queryName do not match with queries names in the methos name map file
        throw new NameNotFoundException( 13, strQueryName );
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return( execute( ResultSet.TYPE_FORWARD_ONLY ) );
    }

    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
    {
       try
       {
           closeStatements();
           //Call the prepare method to execute the statements
           prepare( nBrowseMode );
           
           //Call the execute statements method to execute the statements
           return( executeQuerys() );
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
        return( execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY ) );
    }

    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
    {
        // Closing the old statement also closes the ResultSet from the previous run, and the
        // pooled connection is returned before prepare takes one again.
        try
        {
            //Close statements to create a new SELECT statement
            closeStatements();

            //Asignation of input values
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            
            //Call the prepare method to execute the statements
            prepare( nBrowseMode );

            return( executeQuerys() );
        }
        catch( GcqsQuerySystemException  ex )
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
        return( vResultSet );
    }

    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;


        //------------------------- 0 -> "CENOPE_QRY_RELA_EXISTS_EV_ACT"
        try
        {
            if( ps0 != null )
                ps0.close();
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        //Initialize
        ps0 = null;


        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( !bError && bConnOk )
            return;

        throw new SQLException( strError );
    }

    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
    {
        String  sQueryToken0;

        //Get number of query blocks strings
        int nNumberQueries = 1;

        //Check if the number of sets of arguments is equal to the number of query blocks
        if( vArguments.size() != nNumberQueries )
            throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

        if( !openConnections() )
            throw new SQLException( strError );


        //------------------------- 0 -> "CENOPE_QRY_RELA_EXISTS_EV_ACT"
        sQueryToken0 = "SELECT DISTINCT AP.ID_RELA_APUNTES    FROM CENOPE_RELA_APUNTES AP,    CENOPE_RELA_EV_ACT EV_ACT    WHERE AP.ID_RELA_EV_ACT = ?    OR (AP.ID_RELA_EV_ACT = EV_ACT.ID_RELA_EV_ACT    AND EV_ACT.ID_EV_ACT_REF = (SELECT ID_EV_ACT_REF FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT = ? ))";

        // In the query, the first branch of the OR is joined with every CENOPE_RELA_EV_ACT row, so
        // DISTINCT folds the repeats into one row per apunte. If the subquery finds no row, its
        // NULL never compares equal and only direct links are returned. If it finds more than one
        // row, the database raises an error.
        sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser );

        ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        ps0.setMaxRows( 0 );
    }


   //Replaces every occurrence of aOldPattern in aInput with aNewPattern
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
      {
         // An empty pattern would make indexOf return startIdx forever and never advance, so the
         // input is returned unchanged.
         if( aOldPattern.equals("") )
            return aInput;

         StringBuffer result = new StringBuffer();
         int startIdx = 0;
         int idxOld = 0;
         while( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
         {
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );

            // Matches never overlap: replacing "aa" with "b" in "aaa" gives "ba".
            startIdx = idxOld + aOldPattern.length();
         }
         result.append( aInput.substring(startIdx) );
         return result.toString();
      }

    private boolean openConnections()
    {
        boolean bOk = true;

        //Initialize error string
        strError = new String();

        //If the Connection was set with setConnection, it will not have any effect
        if( !bSetConnection )
        {
            //Get or link the connection
            //The connection will be opened only if any previous activity has not been made over it
            try
            {
                //------------------------- conn -> conndbcenope
                if( conndbcenope == null )
                    conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_EXISTS_EV_ACT" );
            }
            catch( Exception excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return( bOk );
    }

    private boolean closeConnections()
    {
        boolean bOk = true;

        //Initialize error string
        strError = new String();

        //If the Connection was set with setConnection, it will not have any effect
        if( !bSetConnection )
        {
            //Return the connection to the pool
            try
            {
                //------------------------- conn -> conndbcenope
                if( conndbcenope != null )
                    refPool.freeConnection( "dbcenope", "CENOPE_MET_RELA_EXISTS_EV_ACT", conndbcenope );
            }
            catch( Exception excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            //Initialize
            conndbcenope = null;
        }

        return( bOk );
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            //Initialization of results vector
            Vector vResultSetAux = new Vector( 1 );


            //Get query argument
            Vector vQueryArgument = (Vector)vArguments.get( 0 );

            //Check number of arguments
            if( vQueryArgument.size() != 1 )
                throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

            //Binding of input variables
            ps0.setLong( 1, new Double( (String)vQueryArgument.get( 0 ) ).longValue() );
            // The same id feeds both placeholders, the direct match and the ID_EV_ACT_REF lookup.
            // The argument is a String parsed as a Double and truncated toward zero, so "7.9"
            // binds 7.
            ps0.setLong( 2, new Double( (String)vQueryArgument.get( 0 ) ).longValue() );

            //Execute the statements
            //------------------------- 0 -> "CENOPE_QRY_RELA_EXISTS_EV_ACT"
            //Initialization of results vector
            //The first element is the name of the query
            Vector vResultSetQuery = new Vector( 2 );
            vResultSetQuery.add( 0, "CENOPE_QRY_RELA_EXISTS_EV_ACT" );

            //The second element is the result set
            vResultSetQuery.add( 1, ps0.executeQuery() );

            //Add vector to results
            vResultSetAux.add( 0, vResultSetQuery );

            //Assign executed results
            vResultSet = vResultSetAux;

            return( true );
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException( -1, sqlex.toString() );
        }
        catch( GcqsQuerySystemException ex )
        {
            throw ex;
        }
        catch( Exception ex )
        {
            // A null, non-String or non-numeric argument, or a block that is not a Vector, is
            // reported here with code -2.
            throw new GcqsQuerySystemException( -2, ex.toString() );
        }
    }
}
