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
 * Runs the single query CENOPE_QRY_RELA_EV_ACT for one ID_RELA_EV_ACT. Its ResultSet stays
 * readable only until closeStatements closes ps0, because closing a JDBC statement also closes its
 * result set.
 */
public class CENOPE_MET_RELA_EV_ACT implements IExecutorMethod
{
    private String           strError = null;
    private String           strMethodName = null;
    private Vector           vArguments = null;
    private Vector           vResultSet = null;
    /**
     * Once true, the connection belongs to the caller, and openConnections and closeConnections
     * never take it from or give it back to the pool. Nothing in this class sets it back to false.
     */
    private boolean          bSetConnection = false;
    private String           strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private Pool             refPool = Pool.getInstance();
    private Connection       conndbcenope = null;

    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName = strMethod;
        // strLanguage must not be null, or toUpperCase throws here.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection( Connection conn )
    {
        if( conn != null )
        {
            // This runs while bSetConnection is still false, so a connection this object took from
            // the pool is handed back before the caller's connection replaces it.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector( 1 );
        // Zero matches setMaxRows(0) in prepare, which JDBC reads as no row limit.
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
        return( vMaxNumberOfRecords );
    }

    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        // Only valid after a successful execute, since vResultSet is null before that. The name
        // match is exact and case-sensitive.
        if( strQueryName.equals( "CENOPE_QRY_RELA_EV_ACT" ) )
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

    /**
     * closeStatements closes the previous statement and its ResultSet and returns the pooled
     * connection. prepare then takes a connection again.
     */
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


        //------------------------- 0 -> "CENOPE_QRY_RELA_EV_ACT"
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

        // An already set conndbcenope is reused, so repeated prepare calls hold at most one pooled
        // connection.
        if( !openConnections() )
            throw new SQLException( strError );


        //------------------------- 0 -> "CENOPE_QRY_RELA_EV_ACT"
        sQueryToken0 = "SELECT A.COD_INSTALACION,    A.COD_NODO_ASOCIADO,    ( SELECT NOM_FUNCIONAL " +
            "   FROM CENBDE_V_ELEMENTOS " +
            "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO,    A.COD_TIPO_APUNTE,"
            + "A.COD_TIPO_GENERACION,    A.DES_NOMBRE_EV_ACT,"
            + "A.DES_PLANTILLA,    A.ID_RELA_EV_ACT,"
            + "A.IND_ACTUAL_VISIBLE,    A.OPTIMIST_LOCK, A.NUM_OCURRENCIAS,    A.IND_RELEVANTE,    A.COD_EQUIPO_AFECTADO,    ( SELECT NOM_FUNCIONAL " +
            "   FROM CENBDE_V_ELEMENTOS " +
            "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS DES_EQUIPO_AFECTADO,    ( SELECT COD_TIPO_ELEMENTO " +
            "   FROM CENBDE_V_ELEMENTOS " +
            "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS COD_TIPO_ELEMENTO,    IND_BLOQ_MENSUAL,    " +
            "NVL(IND_ANOMALIA_OBLI,0) AS IND_ANOMALIA_OBLI,    NVL(IND_ANOMALIA,0) AS IND_ANOMALIA,    NVL(IND_ANOMALIA_AUTO,0) AS IND_ANOMALIA_AUTO,    COD_TIPO_DOCUM,    NVL(ADM_AUTO, 0) AS ADM_AUTO,   A.COD_TIPO_EV_ACT " +
            "   FROM CENOPE_RELA_EV_ACT A " +
            "  WHERE A.ID_RELA_EV_ACT = ?";

        sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser );

        // In the query, each scalar subquery yields NULL when no element matches, and TO_NUMBER
        // makes the query fail when a code is not numeric. The NVL columns report 0 instead of
        // NULL.
        if( ps0 != null )
            ps0.close();
        ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        ps0.setMaxRows( 0 );
    }


   //Replaces every occurrence of aOldPattern in aInput with aNewPattern
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
      {
         // Without this guard an empty pattern would loop forever, because indexOf of an empty
         // string returns startIdx and startIdx would never advance.
         if( aOldPattern.equals("") )
            return aInput;

         StringBuffer result = new StringBuffer();
         int startIdx = 0;
         int idxOld = 0;
         while( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
         {
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );

            // Matching resumes after the replaced text, so matches never overlap. Replacing "aa"
            // with "b" in "aaa" gives "ba", and replacing "LAN_i18N" with "ES" in "X_LAN_i18N"
            // gives "X_ES".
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
                    conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_EV_ACT" );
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
                    refPool.freeConnection( "dbcenope", "CENOPE_MET_RELA_EV_ACT", conndbcenope );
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
     * The argument must be a String. It is parsed as a Double and truncated toward zero, so "42",
     * "42.0" and "4.2e1" all bind 42, and "42.9" also binds 42. vResultSet is replaced only on
     * success, so a failed call leaves the previous results in place.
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
            //------------------------- 0 -> "CENOPE_QRY_RELA_EV_ACT"
            //Initialization of results vector
            //The first element is the name of the query
            Vector vResultSetQuery = new Vector( 2 );
            vResultSetQuery.add( 0, "CENOPE_QRY_RELA_EV_ACT" );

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
            // A null, non-String or non-numeric argument, or a block that is not a Vector, ends up
            // here and is reported with code -2.
            throw new GcqsQuerySystemException( -2, ex.toString() );
        }
    }
}
