/*
 * Runs one fixed, parameterized SELECT that loads a single CENOPE_RELA_APUNTES record by
 * ID_RELA_APUNTES. The row also carries the user description, the names of the affected element
 * and installation, the installation's parent element and the linked CENOPE_RELA_EV_ACT name. init
 * records the method name and argument blocks, and setConnection can hand in an outside
 * connection. Each execute overload closes what the previous run left open, then prepare obtains a
 * connection and builds the statement, and executeQuerys binds the identifier and runs it. Results
 * are read as an open ResultSet through getResultSet or getResults.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_DOC_ENTITY_TYPE_OPE_EVACT_METHOD implements IExecutorMethod
{
    /**
     * Collects messages from the last open, close or statement-close step; each of those steps
     * resets it before appending.
     */
    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * Set once an outside connection is handed in; afterwards openConnections and closeConnections
     * neither fetch nor free conndbcenope, leaving that connection to its owner.
     */
    private boolean bSetConnection = false;

    /**
     * The single statement behind the stored ResultSet; closing it in closeStatements closes that
     * ResultSet too, as JDBC defines.
     */
    private java.sql.PreparedStatement ps0 = null;

    private isf.db.Pool refPool  = isf.db.Pool.getInstance();
    private java.sql.Connection conndbcenope = null;

    public void init( String strMethod, java.util.Vector vArgumentValues, long lUserId,
                      String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        // Only the method name and argument blocks are kept; user, profile, language and country
        // are not used, since this query text has no language placeholder.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection( java.sql.Connection conn )
    {
        // A null connection is ignored. A pooled connection still held is returned to the pool
        // first, because bSetConnection is still false at that point.
        if ( conn != null )
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * A single entry 0 for the single query, matching setMaxRows(0), which JDBC treats as no row
     * limit.
     */
    public java.util.Vector getMaxNumberOfRecords() 
    {
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
        return vMaxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet( String strQueryName ) 
        throws isf.domain.gcqs.NameNotFoundException 
    {
        // Any name other than this query's gives NameNotFoundException code 13. It reads
        // vResultSet, so it only makes sense after a successful execute, and the ResultSet is
        // usable until the next execute or closeStatements.
        if ( strQueryName.equals( "CENOPE_DOC_ENTITY_TYPE_OPE_EVACT_QUERY" ) )
            return (java.sql.ResultSet)((java.util.Vector)(vResultSet.get( 0 ))).get( 1 );
        else
            throw new isf.domain.gcqs.NameNotFoundException( 13L, 
                                                             strQueryName );
    }

    public boolean execute() 
        throws isf.util.GcqsQuerySystemException
    {
        return execute( java.sql.ResultSet.TYPE_FORWARD_ONLY );
    }

    public boolean execute( int nBrowseMode ) 
        throws isf.util.GcqsQuerySystemException
    {
        try
        { 
            // The previous statement and pooled connection are closed before prepare takes a new
            // connection, so repeated runs do not keep the old ones. An SQLException from any step
            // becomes GcqsQuerySystemException code -1.
            closeStatements();
            prepare( nBrowseMode ); 
            return executeQuerys(); 
        }
        catch ( isf.util.GcqsQuerySystemException ex )
        { throw ex; }
        catch ( java.sql.SQLException ex )
        { throw new isf.util.GcqsQuerySystemException( -1L, ex.toString() ); }
    }

    public boolean execute( String strMethod, java.util.Vector vArgumentsParam ) 
        throws isf.util.GcqsQuerySystemException
    {
        return execute( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY );
    }

    public boolean execute( String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode ) 
        throws isf.util.GcqsQuerySystemException
    {
        try
        {
            closeStatements();

            // These arguments replace those from init and are what prepare and executeQuerys
            // validate and bind.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare( nBrowseMode );

            return executeQuerys();
        }
        catch ( isf.util.GcqsQuerySystemException ex )
        { throw ex; }
        catch ( java.sql.SQLException ex )
        { throw new isf.util.GcqsQuerySystemException( -1L, ex.toString() ); }
    }

    /**
     * One block holding a two-element vector of query name and ResultSet; null before the first
     * successful execute.
     */
    public java.util.Vector getResults() 
    {
        return vResultSet;
    }

    public void closeStatements() 
        throws java.sql.SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
            if ( ps0 != null )
                ps0.close();
        }
        catch( java.sql.SQLException sqlex )
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" 
                                + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections starts strError afresh, so the statement-close message saved above is
        // placed ahead of any connection message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( bError || !bConnOk )
            throw new java.sql.SQLException( strError );
    }

    private void prepare( int nBrowseMode )
        throws java.sql.SQLException, isf.util.GcqsQuerySystemException 
    {
        // One argument block per query, and there is one query; any other count gives code 6
        // before a connection is taken.
        if ( vArguments.size() != 1 )
            throw new isf.util.GcqsQuerySystemException( 6L,
                                                         "Arguments blocks and number queries do not match" );

        // If the pool cannot supply a connection, its message is raised as an SQLException, which
        // execute wraps as code -1.
        if ( !openConnections() )
            throw new java.sql.SQLException( strError );

        // The (+) marker makes the user join an Oracle outer join, so an entry whose COD_USUARIO
        // has no match still returns with DES_USUARIO null. Inside the DES_NOMBRE_EV_ACT subquery,
        // alias B names CENOPE_RELA_EV_ACT, not the user view. COD_PADRE finds the installation's
        // element V, then the element whose COD_FUNCIONAL equals V's COD_FUNCIONAL_PADRE, and
        // returns its id. For example, if the installation's parent functional code is P,
        // COD_PADRE is the id of the element coded P.
        ps0 = conndbcenope.prepareStatement( "SELECT "+ 
                                           "  A.ID_RELA_APUNTES "+
                                           ", "+
                                           "  A.FEC_HOR_APUNTE "+
                                           ", "+
                                           "  A.FEC_HOR_INI "+
                                           ", "+
                                           "  A.FEC_HOR_FIN "+
                                           ", "+
                                           "  A.COD_EQUIPO_AFECTADO AS COD_ELEMENTO "+
                                           ", "+
                                           "   ( SELECT NOM_FUNCIONAL "+
                                           "   FROM CENBDE_V_ELEMENTOS "+
                                           "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) "+
                                           "   ) AS DES_ELEMENTO "+
                                           ", "+
                                           "  A.COD_INSTALACION AS COD_ESTRUCTURA "+
                                           ", "+
                                           "   ( SELECT NOM_FUNCIONAL "+
                                           "   FROM CENBDE_V_ELEMENTOS "+
                                           "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INSTALACION ) "+
                                           "   ) AS DES_ESTRUCTURA "+
                                           ", "+
                                           "   ( SELECT V1.ID_SECUENCIAL_ELEMENTOS "+ 
                                           "   FROM CENBDE_V_ELEMENTOS V , CENBDE_V_ELEMENTOS V1 "+
                                           "   WHERE V.ID_SECUENCIAL_ELEMENTOS = A.COD_INSTALACION "+
                                           "  \t AND V1.ID_SECUENCIAL_ELEMENTOS = ( SELECT V2.ID_SECUENCIAL_ELEMENTOS "+
                                           "  \t\t\t\t \t FROM CENBDE_V_ELEMENTOS V2 "+
                                           "  \t\t\t\t\t WHERE V2.COD_FUNCIONAL = V.COD_FUNCIONAL_PADRE ) "+
                                           ") AS COD_PADRE "+
                                           ", "+
                                           "  A.COD_USUARIO "+
                                           ", "+
                                           "  B.DESCRIPCION AS DES_USUARIO "+
                                           ", "+
                                           "  A.DES_DESCRIPCION AS COMENTARIO"+
                                           ", "+
                                           "  A.ID_RELA_EV_ACT "+
                                           ", "+
                                           "   ( SELECT B.DES_NOMBRE_EV_ACT "+
                                           "  FROM CENOPE_RELA_EV_ACT B "+
                                           "  WHERE B.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT ) AS DES_NOMBRE_EV_ACT "+
                                           ", "+
                                           "  A.IND_INCIDENCIA "+
                                           ", "+
                                           "  A.IND_RELEVANTE "+
                                           ", "+
                                           "  A.IND_CORREGIDO "+
                                           ", "+
                                           "  A.ID_APUNTE_AUX AS ID_APUNTE_ANTERIOR "+
                                           ", "+
                                           "  A.OPTIMIST_LOCK "+
                                           "  FROM CENOPE_RELA_APUNTES A , CENBDT_V_USUARIOS B "+
                                           "  WHERE A.ID_RELA_APUNTES = ? "+
                                           "  AND A.COD_USUARIO = B.CODIGO ( + )", 
                                           nBrowseMode, 
                                           java.sql.ResultSet.CONCUR_READ_ONLY );
        // 0 means no row limit in JDBC, agreeing with getMaxNumberOfRecords.
        ps0.setMaxRows( 0 );
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        // An outside connection is used as is; otherwise one is fetched from the "dbcenope" pool
        // under this class's name, but only when none is already held.
        if ( !bSetConnection )
        {
            try
            {
                if ( conndbcenope == null )
                    conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_EVACT_METHOD" );
            }
            catch ( Exception excp )
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return( bOk );
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        // Only a pooled connection is returned. The field is cleared even if returning it fails,
        // so the next open asks the pool again.
        if ( !bSetConnection )
        {
            try
            {
                if ( conndbcenope != null )
                    refPool.freeConnection( "dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_EVACT_METHOD", conndbcenope );
            }
            catch ( Exception excp )
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return( bOk );
    }

    private boolean executeQuerys()
        throws isf.util.GcqsQuerySystemException
    {
        try
        {
            java.util.Vector vResultSetAux = new java.util.Vector(1);
            java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get( 0 );
            // The block must contain exactly one value, the entry identifier; otherwise code 1.
            if ( vQueryArgument.size() != 1 )
                throw new isf.util.GcqsQuerySystemException( 1L,
                                                             "Invalid number of arguments" );
            // The value is cast to String, parsed as a double and truncated, so "7" and "7.8" both
            // bind 7. Non-numeric text or a non-String value ends up as code -2 in the general
            // catch.
            ps0.setLong( 1, new Double( (String)vQueryArgument.get( 0 ) ).longValue());

            java.util.Vector vResultSetQuery = new java.util.Vector(2);
            // This name is the key getResultSet compares against, so the two strings must stay
            // equal.
            vResultSetQuery.add( 0, "CENOPE_DOC_ENTITY_TYPE_OPE_EVACT_QUERY" );
            vResultSetQuery.add( 1, ps0.executeQuery() );
            vResultSetAux.add( 0, vResultSetQuery );

            // vResultSet changes only after executeQuery returns, so a failing run leaves the
            // earlier vector as it was.
            vResultSet = vResultSetAux;

            return true;
        }
        catch ( java.sql.SQLException sqlex )
        { throw new isf.util.GcqsQuerySystemException( -1L, sqlex.toString() ); }
        catch ( isf.util.GcqsQuerySystemException ex )
        { throw ex; }
        catch ( java.lang.Exception ex )
        { throw new isf.util.GcqsQuerySystemException( -2L, ex.toString() ); }
    }
}
