/*
 * Runs one parameterised query that lists DEGE and INGE tramos overlapping a date window for a
 * chosen set of stations, and hands the open ResultSet back through the IExecutorMethod calls. The
 * caller stores arguments with init or the two-argument execute, may supply its own Connection
 * with setConnection, and then calls execute. execute closes the previous statement, prepares and
 * binds the query in prepare, and runs it in executeQuerys. getResultSet or getResults then read
 * the stored result. The fields ps0, conndbcenope and strError are shared across these steps, and
 * each execute replaces the previous statement and result.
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

public class CENOPE_MET_GET_DATES_DEGES_INGES_SOLAPADAS_CENTRAL implements IExecutorMethod
{
    /**
     * Collects error text from the last open or close step. openConnections and closeConnections
     * reset it, so closeStatements saves and merges it around the connection release.
     */
    private String        strError          = null; 
    private String        strMethodName     = null;
    private Vector        vArguments        = null;       
    private Vector        vResultSet        = null;
    /**
     * True once a caller supplies a connection. From then on openConnections and closeConnections
     * leave conndbcenope alone and never touch the pool.
     */
    private boolean       bSetConnection    = false;
    private String        strLanguageUser   = null;

    /**
     * The only statement this class runs. Closing it, at the next execute or closeStatements, also
     * closes the ResultSet handed out from it under JDBC rules.
     */
    private PreparedStatement ps0 = null;


    private Pool           refPool          = Pool.getInstance();

    /**
     * Holds either a pooled connection taken in openConnections and returned in closeConnections,
     * or the caller's connection after setConnection.
     */
    private Connection     conndbcenope     = null;


    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName   = strMethod;
        // The upper-cased language is used only as the replacement for LAN_i18N in the query text.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments      = vArgumentValues;
    }


    public void setConnection( Connection conn )
    {
        if ( conn != null )
        {
            // Any pooled connection is returned first, because once bSetConnection is set
            // closeConnections no longer frees it.
            closeConnections();
            conndbcenope  = conn;
            bSetConnection   = true;
        }
    }


    public Vector getMaxNumberOfRecords()
    {
        // The single 0 limit matches setMaxRows(0) in prepare, which JDBC treats as no row limit.
        Vector vMaxNumberOfRecords = new Vector( 1 );  
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );  
        return vMaxNumberOfRecords;
    }

  
    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        // Only this one query name is known. The ResultSet sits at index 1 of the [name,
        // ResultSet] pair built by executeQuerys, so a successful execute must come first.
        if ( strQueryName.equals( "CENOPE_QRY_GET_DATES_DEGES_INGES_SOLAPADAS_CENTRAL" ) )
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
            // The previous statement is closed and a pooled connection returned before prepare
            // acquires a fresh one. SQL errors from either step surface as code -1.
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
            // This runs before the new method name and arguments are stored, so a close failure
            // leaves the previous ones in place.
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
     * ps0 is cleared even when close fails. The connection is released even after a failed close;
     * then the statement error is thrown.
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

        // closeConnections resets strError, so the statement message is kept here and placed in
        // front of any connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Throws if either the statement close or the connection release failed.
        if (!bError) 
            if (bConnOk) return;
        throw new SQLException(strError);
    }


    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
    {         
        // Exactly one argument block is accepted because this class runs a single query.
        if ( vArguments.size() != 1 ) throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );        
        if (!openConnections()) throw new SQLException(strError);
 
        // Two branches are joined by UNION ALL: DEGE rows marked ES_DEGE 1 and INGE rows marked
        // ES_DEGE 0. A tramo overlaps when it ends after the first date and starts before the
        // second. COD_CENTRAL is found by walking CONNECT BY from the detail node up to the
        // element whose type equals the OPE_station_net value. The mode parameter is ignored when
        // the OPE_activate_req_management_function_group value is 0. The DEGE branch also drops
        // details listed in CENOPE_DEGE_INGE_REL. Each branch has one IN (? ) placeholder, which
        // is widened below.
        String sQueryToken0 = "SELECT unique    "+
  "(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS    "+	
  "WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    "+
  "START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO    "+
  "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS COD_CENTRAL,    "+
  "TRAMOS.FEC_HOR_INI_TS AS FEC_HOR_INI,    "+ 
  "TRAMOS.FEC_HOR_FIN_TS AS FEC_HOR_FIN,    "+  
  "1 AS ES_DEGE,    "+
  "DEGE.ID_DEGE_DESCARGO AS ID_ENTIDAD,    "+
  "(SELECT IND_CALC_POT FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO) AS IND_CALC_POT,    "+
  "(SELECT IND_CALC_POT_PI FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO) AS IND_CALC_POT_PI   "+ 
  "FROM CENOPE_DEGE_DESCARGOS DEGE,    "+
    "CENOPE_DEGE_DETALLE DETALLE,    "+
    "CENOPE_DEGE_TRAMOS TRAMOS,    "+
    "CENOPE_DEGE_FUNCION_GRUPODESC FUNCION   "+
  "WHERE DEGE.ID_DEGE_DESCARGO = DETALLE.ID_DEGE_DESCARGO    "+
   "AND DETALLE.ID_DEGE_DETALLE = TRAMOS.ID_DEGE_DETALLE    "+
   "AND TRAMOS.FEC_HOR_FIN_TS > TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')    "+
   "AND TRAMOS.FEC_HOR_INI_TS < TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')    "+
   "AND DEGE.ID_DEGE_DESCARGO = FUNCION.ID_DEGE_DESCARGO (+)    "+
   "AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_activate_req_management_function_group') = 0) OR FUNCION.COD_MODO_FUNCIONAM = ? )    "+	
   "AND (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS    "+
  "WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    "+
  "START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO    "+
  "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) IN (? )   "+
  "AND ((DEGE.ID_DEGE_ESTADO IN (SELECT ID_DEGE_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE IND_CALC_POT = 1)) OR    "+
  "(DEGE.ID_DEGE_ESTADO IN (SELECT ID_DEGE_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE IND_CALC_POT_PI = 1)))    "+
    "AND DETALLE.ID_DEGE_DETALLE NOT IN (SELECT ID_DEGE_DETALLE FROM CENOPE_DEGE_INGE_REL)   "+
  "UNION ALL   "+
  "SELECT unique    "+
  "(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS    "+
  "WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    "+
  "START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO    "+
  "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS COD_CENTRAL,    "+
  "TRAMOS.FEC_HOR_INI_TS AS FEC_HOR_INI,    "+
  "TRAMOS.FEC_HOR_FIN_TS AS FEC_HOR_FIN,    "+
  "0 AS ES_DEGE,    "+ 
  "INGE.ID_INGE_INCIDENCIA AS ID_ENTIDAD,    "+
  "(SELECT IND_CALC_POT FROM CENOPE_INGE_ESTADOS WHERE ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS IND_CALC_POT,    "+
  "(SELECT IND_CALC_POT_PI FROM CENOPE_INGE_ESTADOS WHERE ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS IND_CALC_POT_PI   "+
  "FROM CENOPE_INGE_INCIDENCIAS INGE,    "+
  "CENOPE_INGE_DETALLE DETALLE,    "+
  "CENOPE_INGE_TRAMOS TRAMOS,    "+
  "CENOPE_INGE_FUNCION_GRUPO FUNCION   "+
  "WHERE INGE.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA    "+
  "AND DETALLE.ID_INGE_DETALLE = TRAMOS.ID_INGE_DETALLE    "+
  "AND TRAMOS.FEC_HOR_FIN_TS > TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')    "+ 
  "AND TRAMOS.FEC_HOR_INI_TS < TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')    "+
  "AND INGE.ID_INGE_INCIDENCIA = FUNCION.ID_INGE_INCIDENCIA (+)    "+
  "AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_activate_req_management_function_group') = 0) OR FUNCION.COD_MODO_FUNCIONAM = ? )    "+
  "AND (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS    "+
  "WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    "+
  "START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO    " +
  "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) IN (? )    "+
  "AND ((INGE.ID_INGE_ESTADO IN (SELECT ID_INGE_ESTADO FROM CENOPE_INGE_ESTADOS WHERE IND_CALC_POT = 1)) OR    "+
 "(INGE.ID_INGE_ESTADO IN (SELECT ID_INGE_ESTADO FROM CENOPE_INGE_ESTADOS WHERE IND_CALC_POT_PI = 1)))   "+
  "ORDER BY COD_CENTRAL, FEC_HOR_INI";

    sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser );

// Argument verification block. Query nr.: 0
   Vector vQueryArgument = (Vector) vArguments.get(0);
    // The block must hold four values: the from date, to date and mode as Strings, then a String[]
    // of station ids.
    if ( vQueryArgument.size() != 4 ) throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
    boolean              bArrayExpected = false;
    try
    {
        bArrayExpected = false;
        String strDateFrom = (String) vQueryArgument.get(0);
        bArrayExpected = false;
        String strDateTo = (String) vQueryArgument.get(1);
        bArrayExpected = false;
        String strModo = (String) vQueryArgument.get(2);
        // Set just before the array cast, so a ClassCastException there is reported as code 11
        // rather than 12.
        bArrayExpected = true;
        String[] astrCentrales = (String[]) vQueryArgument.get(3);
        // An empty array would turn the placeholder into IN (), so it is refused with code 19.
        if ( astrCentrales.length == 0 ) throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
        bArrayExpected = false;
        StringBuffer sbInList = new StringBuffer();
        for ( int i = 0; i < astrCentrales.length; i++ )
        {
            if ( i > 0 ) sbInList.append( ", " );
            sbInList.append( "?" );
        }
        // Both IN (? ) placeholders, one per UNION ALL branch, get one marker per station. For
        // three stations each becomes IN (?, ?, ?).
        String sQueryComplete = replaceLanguage( sQueryToken0, "IN (? )", "IN (" + sbInList.toString() + ")" );
        ps0 = conndbcenope.prepareStatement( sQueryComplete, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        ps0.setMaxRows( 0 );
        int nParam = 1;
        // Both branches take parameters in the same order (from, to, mode, stations), so the same
        // values are bound twice. With two stations the first block fills indexes 1 to 5 and the
        // second fills 6 to 10.
        for ( int nBlock = 0; nBlock < 2; nBlock++ )
        {
            ps0.setString( nParam++, strDateFrom );
            ps0.setString( nParam++, strDateTo );
            ps0.setString( nParam++, strModo );
            for ( int i = 0; i < astrCentrales.length; i++ )
            {
                ps0.setString( nParam++, astrCentrales[i] );
            }
        }
    } catch ( ClassCastException ex ) { throw new GcqsQuerySystemException( bArrayExpected ? 11 : 12 , ( bArrayExpected ? "An array value" : "A primitive value" ) + " was expected" ); }

    }


    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern )
    {       
        // An empty pattern would match at the same position forever without advancing, so the
        // input is returned unchanged.
        if ( aOldPattern.equals( "" ) ) {  
            return aInput;  
        }  
        StringBuffer result = new StringBuffer();  
        int startIdx = 0;  
        int idxOld   = 0;
        // Copies the text between matches plus the replacement and resumes after each match, so
        // inserted text is never rescanned. Replacing "ab" with "x" in "abcab" gives "xcx".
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
    
        // With a caller's connection nothing is acquired and the result is true.
        if (!bSetConnection)
        {
        try
        {                            
            // Reuses a pooled connection already held instead of taking a second one.
            if ( conndbcenope == null )
            {
                conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_GET_DATES_DEGES_INGES_SOLAPADAS_CENTRAL" );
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
        
        // Only pooled connections go back to the pool. A caller's connection is left open for its
        // owner.
        if ( !bSetConnection )
        {
            try
            {                
                if ( conndbcenope != null )
                  refPool.freeConnection( "dbcenope", "CENOPE_MET_GET_DATES_DEGES_INGES_SOLAPADAS_CENTRAL", conndbcenope );            
            } 
            catch( Exception excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk       = false; 
            }        
            // Cleared even when freeing fails, so the next openConnections requests a new
            // connection.
            conndbcenope = null;
        }
        return( bOk );
    } 
        

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // The result is stored as a one-element Vector holding a [query name, ResultSet] pair,
            // the shape getResultSet reads.
            Vector vResultSetAux = new Vector( 1 );
            Vector vResultSetQuery;
            vResultSetQuery = new Vector( 2 );
             
            vResultSetQuery.add( 0, "CENOPE_QRY_GET_DATES_DEGES_INGES_SOLAPADAS_CENTRAL" );
            vResultSetQuery.add( 1, ps0.executeQuery() );
            vResultSetAux.add( 0, vResultSetQuery );
            vResultSet = vResultSetAux;

            return( true );
        }
        catch ( SQLException sqlex )
        {
            // SQL failures become code -1 and any other failure becomes code -2.
            throw new GcqsQuerySystemException( -1, sqlex.toString() );
        }
        catch ( Exception ex )
        {
            throw new GcqsQuerySystemException( -2, ex.toString() );
        }
    }

}
