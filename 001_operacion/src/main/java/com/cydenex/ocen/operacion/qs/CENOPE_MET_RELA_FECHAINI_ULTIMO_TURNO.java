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
 * Returns the latest FEC_HOR_INI of 'ET' or 'ST' apuntes whose installation is the given element
 * or any element below it.
 */
public class CENOPE_MET_RELA_FECHAINI_ULTIMO_TURNO implements IExecutorMethod
{
    private String           strError = null;
    private String           strMethodName = null;
    private Vector           vArguments = null;
    private Vector           vResultSet = null;
    private boolean          bSetConnection = false;
    private PreparedStatement ps0 = null;
    private Pool             refPool = Pool.getInstance();
    private Connection       conndbcenope = null;

    /**
     * This class never reads the language, so strLanguage may be null here.
     */
    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection( Connection conn )
    {
        if( conn != null )
        {
            // This runs before bSetConnection is set, so any pooled connection is freed first.
            // Afterwards the caller's connection is never returned to the pool here.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        // Zero matches setMaxRows(0), meaning no row limit.
        Vector vMaxNumberOfRecords = new Vector( 1 );
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
        return( vMaxNumberOfRecords );
    }

    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        // Only valid after a successful execute, since vResultSet is null until then.
        if( strQueryName.equals( "CENOPE_QRY_RELA_FECHAINI_ULTIMO_TURNO" ) )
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


        //------------------------- 0 -> "CENOPE_QRY_RELA_FECHAINI_ULTIMO_TURNO"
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
        //Get number of query blocks strings
        int nNumberQueries = 1;

        //Check if the number of sets of arguments is equal to the number of query blocks
        if( vArguments.size() != nNumberQueries )
            throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

        // After the connection is ready, the query walks the element tree from the given id down
        // through COD_FUNCIONAL_PADRE. TO_CHAR turns the numeric ids into text to match
        // COD_INSTALACION. MAX without GROUP BY always yields exactly one row, with FEC_HOR_INI
        // NULL when nothing matches.
        if( !openConnections() )
            throw new SQLException( strError );


        //------------------------- 0 -> "CENOPE_QRY_RELA_FECHAINI_ULTIMO_TURNO"
        ps0 = conndbcenope.prepareStatement( "SELECT max(FEC_HOR_INI) AS FEC_HOR_INI "
            + "  FROM CENOPE_RELA_APUNTES "
            + "  WHERE (COD_TIPO_APUNTE = 'ET' OR COD_TIPO_APUNTE = 'ST')  "
            + "  AND COD_INSTALACION IN (SELECT TO_CHAR(ID_SECUENCIAL_ELEMENTOS) "
            + "   FROM CENBDE_V_ELEMENTOS "
            + "   START WITH ID_SECUENCIAL_ELEMENTOS = ? "
            + "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)",
                                             nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        ps0.setMaxRows( 0 );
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
                    conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_FECHAINI_ULTIMO_TURNO" );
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
                    refPool.freeConnection( "dbcenope", "CENOPE_MET_RELA_FECHAINI_ULTIMO_TURNO", conndbcenope );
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

    /**
     * The single argument must be a numeric String. It is parsed as a Double and truncated toward
     * zero, so "15.0" and "15.6" both bind 15. vResultSet changes only when the query succeeds.
     */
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

            //Execute the statements
            //------------------------- 0 -> "CENOPE_QRY_RELA_FECHAINI_ULTIMO_TURNO"
            //Initialization of results vector
            //The first element is the name of the query
            Vector vResultSetQuery = new Vector( 2 );
            vResultSetQuery.add( 0, "CENOPE_QRY_RELA_FECHAINI_ULTIMO_TURNO" );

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
            // A null, non-String or non-numeric argument, or a block that is not a Vector,
            // surfaces here as code -2.
            throw new GcqsQuerySystemException( -2, ex.toString() );
        }
    }
}
