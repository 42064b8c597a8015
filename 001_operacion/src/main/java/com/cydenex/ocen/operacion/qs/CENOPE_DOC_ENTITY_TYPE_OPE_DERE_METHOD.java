/*
 * Runs one fixed, parameterized SELECT that loads a single CENOPE_DERE_DESCARGOS record by
 * ID_DERE_DESCARGO. The record is joined with its user and state rows, and the state and unit
 * texts are translated into the caller's language. A caller passes the method name, argument
 * blocks and language to init, may hand in its own connection through setConnection, then calls an
 * execute overload and reads the open ResultSet through getResultSet or getResults. Each execute
 * first closes the previous statement and pooled connection. prepare then takes a connection and
 * builds the statement, and executeQuerys binds the identifier and runs it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_DOC_ENTITY_TYPE_OPE_DERE_METHOD implements IExecutorMethod
{
    /**
     * Collects messages from the last open, close or statement-close step; each of those steps
     * resets it before adding to it.
     */
    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * True once an outside connection has been set; from then on openConnections and
     * closeConnections leave conndbcenope alone, so this object neither fetches nor frees it.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    /**
     * The only statement; the ResultSet stored in vResultSet comes from it, so closing it in
     * closeStatements also closes that ResultSet under JDBC rules.
     */
    private java.sql.PreparedStatement ps0 = null;

    private isf.db.Pool refPool  = isf.db.Pool.getInstance();
    private java.sql.Connection conndbcenope = null;

    public void init( String strMethod, java.util.Vector vArgumentValues, long lUserId,
                      String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName = strMethod;
        // Upper-cased with single quotes doubled because replaceLanguage pastes it inside a quoted
        // SQL literal; for example "es" becomes "ES", giving 'ES' in the query.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection( java.sql.Connection conn )
    {
        // A null argument is ignored. Any pooled connection is freed first, while bSetConnection
        // is still false, so it goes back to the pool before being replaced.
        if ( conn != null )
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * One entry per query, here the single value 0, matching setMaxRows(0) in prepare, which JDBC
     * reads as no row limit.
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
        // Only this one query name is known; any other name gives NameNotFoundException with code
        // 13. The lookup reads vResultSet, so it is meaningful only after a successful execute,
        // and the ResultSet stays open only until the next execute or closeStatements.
        if ( strQueryName.equals( "CENOPE_DOC_ENTITY_TYPE_OPE_DERE_QUERY" ) )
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
            // Releasing the previous statement and connection first keeps repeated calls from
            // holding an old statement or pooled connection; prepare then takes a fresh one. SQL
            // errors from any step come out as GcqsQuerySystemException code -1.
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

            // The new arguments replace those given to init and are what prepare and executeQuerys
            // check and bind.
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
     * Holds one block, a two-element vector of the query name and its ResultSet; null until the
     * first successful execute.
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
        // closeConnections resets strError, so the statement-close message is kept aside and
        // placed before any connection message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( bError || !bConnOk )
            throw new java.sql.SQLException( strError );
    }

    private void prepare( int nBrowseMode )
        throws java.sql.SQLException, isf.util.GcqsQuerySystemException 
    {
        String sQueryToken0 = "";

        // Exactly one argument block is required because there is one query; otherwise code 6 is
        // thrown before any connection is taken.
        if ( vArguments.size() != 1 )
            throw new isf.util.GcqsQuerySystemException( 6L,
                                                         "Arguments blocks and number queries do not match" );

        // A pool failure surfaces as an SQLException carrying the pool message, which execute
        // turns into code -1.
        if ( !openConnections() )
            throw new java.sql.SQLException( strError );

        // Users and states are inner-joined, so a record whose user or state has no match gives no
        // row. TRUNC cuts the tension to two decimals without rounding, for example 132.456
        // becomes 132.45. The quoted LAN_i18N placeholders are filled in before the statement is
        // prepared.
        sQueryToken0 = "SELECT "+
                   "   A.ID_DERE_DESCARGO AS ID_DERE_DESCARGO "+
                   ", "+               
                   "   A.COD_DERE_DESCARGOS_USU AS COD_DESCARGO "+
                   ", "+               
                   "   A.COD_USU_SOLICITUD AS COD_USU_SOLICITANTE "+
                   ", "+               
                   "   C.DESCRIPCION AS DES_USU_SOLICITANTE "+
                   ", "+               
                   "   A.FEC_HOR_SOLICITUD AS FECHA "+
                   ", "+               
                   "   A.ID_DERE_ESTADO AS COD_ESTADO "+
                   ", "+               
                   "  CENBDT_TRASLATE_TEXT(E.DES_ESTADO , 'LAN_i18N') AS DES_ESTADO "+
                   ", "+               
                   "   A.COD_NODO_ASOCIADO AS COD_ELEMENTO "+
                   ", "+               
                   "   ( SELECT NOM_FUNCIONAL "+
                   "FROM CENBDE_V_ELEMENTOS "+
                   "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) "+
                   ") AS DES_ELEMENTO "+
                   ", "+               
                   "   A.OPTIMIST_LOCK "+
                   ", "+               
                   "   A.COD_NODO_CENTRAL AS COD_ESTRUCTURA "+
                   ", "+               
                   "   ( SELECT NOM_FUNCIONAL "+
                   "FROM CENBDE_V_ELEMENTOS "+
                   "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_CENTRAL ) "+
                   ") AS DES_ESTRUCTURA "+
                   ", "+               
                   "   TRUNC ( A.TENSION , 2 ) AS TENSION "+
                   ", "+              
                   "   A.POSICION " +      
                   ", "+
                   "  (SELECT CENBDT_TRASLATE_TEXT (CENBDT_V_UNIDADES_MAGN.ARV_UNIDAD,'LAN_i18N')"+
                   " FROM CENBDT_V_UNIDADES_MAGN "+
                   "  WHERE "+
                   "  CENBDT_V_UNIDADES_MAGN.CODIGO = A.COD_UNIDAD) AS UNIDAD "+
                   "  FROM CENOPE_DERE_DESCARGOS A "+
                   ", "+               
                   "   CENBDT_V_USUARIOS C "+
                   ", "+               
                   "   CENOPE_DERE_ESTADOS_GEN E "+
                   "  WHERE A.ID_DERE_DESCARGO = ? AND "+
                   "   A.COD_USU_SOLICITUD = C.CODIGO AND "+
                   "   A.ID_DERE_ESTADO = E.ID_DERE_ESTADO";

        // Every occurrence is replaced, both in the state description and in the unit translation,
        // so the language is part of the SQL text rather than a bound parameter.
        sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

        // The caller's browse mode sets the ResultSet type; concurrency is always read-only.
        ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, 
                                               java.sql.ResultSet.CONCUR_READ_ONLY );
        ps0.setMaxRows( 0 );
    }

    /**
     * Builds the result piece by piece: text before each match, then the replacement, then
     * scanning resumes after the match. For "'LAN_i18N' x 'LAN_i18N'" with "ES" it returns "'ES' x
     * 'ES'". Matches do not overlap and inserted text is not re-scanned.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
    // An empty pattern would match at every index without moving startIdx forward, so the input is
    // returned unchanged instead.
    if ( aOldPattern.equals("")   )
    {
    return aInput;
    }
    StringBuffer result = new StringBuffer();
    
    int startIdx = 0;
    int idxOld = 0;

    while ((idxOld = aInput.indexOf(aOldPattern, startIdx) ) >= 0)
    {
// grab a part of aInput which does not include aOldPattern
    result.append( aInput.substring( startIdx, idxOld ));
// assign with a new substring
    result.append( aNewPattern );
// reset the startIdx to just after the current match, to see if next occurrence of aOldPattern
    startIdx = idxOld + aOldPattern.length( );
    }
    // the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        // With an outside connection nothing is fetched; otherwise a connection is taken only if
        // none is held, under the pool name "dbcenope" and this class's name.
        if ( !bSetConnection )
        {
            try
            {
                if ( conndbcenope == null )
                    conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_DERE_METHOD" );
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
        // Mirrors openConnections: only a pooled connection is freed, and the field is cleared
        // even when freeing fails, so the next open takes a new one.
        if ( !bSetConnection )
        {
            try
            {
                if ( conndbcenope != null )
                    refPool.freeConnection( "dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_DERE_METHOD", conndbcenope );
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
            // The single block must hold exactly one value, the record identifier; otherwise code
            // 1.
            if ( vQueryArgument.size() != 1 )
                throw new isf.util.GcqsQuerySystemException( 1L,
                                                             "Invalid number of arguments" );
            // The value is cast to String, parsed as a double and truncated, so "42" and "42.9"
            // both bind 42. Non-numeric text or a non-String value fails and is reported as code
            // -2.
            ps0.setLong( 1, new Double( (String)vQueryArgument.get( 0 ) ).longValue());

            java.util.Vector vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add( 0, "CENOPE_DOC_ENTITY_TYPE_OPE_DERE_QUERY" );
            vResultSetQuery.add( 1, ps0.executeQuery() );
            vResultSetAux.add( 0, vResultSetQuery );

            // vResultSet is replaced only after the query has run, so a failure leaves the
            // previous vector in place.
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
