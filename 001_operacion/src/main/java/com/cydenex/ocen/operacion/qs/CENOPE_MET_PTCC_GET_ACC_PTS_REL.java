/*
 * Runs one read-only query that, for a given permit id, returns the isolation actions of its
 * related permits together with any test data attached to each action. A caller passes argument
 * blocks through init or an execute overload. The connection either comes from the pool or is
 * supplied through setConnection. Each execute first closes the previous statement and returns any
 * pooled connection, then prepare builds the statement and executeQuerys binds the id and runs it.
 * The result is a one-entry Vector pairing the query name with its live ResultSet, read back
 * through getResultSet or getResults, and it is only usable until the next execute or
 * closeStatements.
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

public class CENOPE_MET_PTCC_GET_ACC_PTS_REL implements IExecutorMethod{
    private String          strError;
    private String          strMethodName;
    private Vector          vArguments;
    private Vector          vResultSet;
    /**
     * True once a caller has supplied its own connection; from then on openConnections and
     * closeConnections leave the connection alone, so the caller owns and closes it.
     */
    private boolean         bSetConnection;
    private String          strLanguageUser;
    private PreparedStatement ps0;
    private Pool            refPool;
    private Connection      conndbcenope;
    
    public CENOPE_MET_PTCC_GET_ACC_PTS_REL(){
        strError          = null;
        strMethodName     = null;
        vArguments        = null;
        vResultSet        = null;
        bSetConnection    = false;
        strLanguageUser   = null;
        
        refPool           = null;
        conndbcenope      = null;
        
        ps0               = null;
        
        // Only the pool reference is acquired here; the connection itself is fetched lazily by
        // openConnections on the first execute.
        refPool           = Pool.getInstance();
        conndbcenope      = null;
    }
    
    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                      long lProfileId, String strLanguage, String strCountry ){
        strMethodName     = strMethod;
        // The language is stored upper-cased for replaceLanguage, which swaps it into the query
        // text in place of the LAN_i18N token.
        strLanguageUser   = strLanguage.toUpperCase();
        vArguments        = vArgumentValues;
    }
    
    public void setConnection( Connection conn ) {
        if( conn != null ) {
            // While bSetConnection is still false this returns any pooled connection to the pool
            // before it is replaced. After the first supplied connection the flag stays true, so
            // later calls just swap the reference.
            this.closeConnections();
            conndbcenope    = conn;
            bSetConnection      = true;
        }
    }
    
    /**
     * Reports a single limit of 0 for the single query, matching setMaxRows(0) in prepare, which
     * JDBC treats as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords  = new Vector(1);
        vMaxNumberOfRecords.add ( 0, new Integer( 0 ) );
        return vMaxNumberOfRecords;
    }
    
    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        // executeQuerys stores one entry [name, ResultSet], so the ResultSet is always element 1
        // of entry 0.
        if( strQueryName.equals("CENOPE_QRY_PTCC_GET_ACC_PTS_REL") )
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        throw new NameNotFoundException( 13L, strQueryName );
    }
    
    public boolean execute() throws GcqsQuerySystemException {
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }
    
    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {
        try {
            // Closing first releases the statement and pooled connection from any earlier run, and
            // with them the earlier ResultSet, before a fresh connection is opened in prepare.
            closeStatements();
            prepare( nBrowseMode );
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException( -1L, ex.toString() );
        }
    }
    
    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {
        return execute( strMethod,vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }
    
    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {
        try {
            closeStatements();
            // The new method name and arguments replace those given to init, so prepare and
            // executeQuerys validate and bind these values instead.
            strMethodName = strMethod;
            vArguments    = vArgumentsParam;
            prepare( nBrowseMode );
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException( -1L, ex.toString() );
        }
    }
    
    public Vector getResults(){
        return vResultSet;
    }
    
    public void closeStatements() throws SQLException
    {
        // strError is rebuilt on every call and collects the statement error and the connection
        // error, so one SQLException can report both.
        strError= new String();
        boolean bError= false;
        try {
            if ( ps0 != null ) ps0.close();
        } catch (SQLException sqlex) {
            strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError= true;
        }
        
        ps0               = null;
        // closeConnections resets strError, so the statement error is saved here and put back in
        // front of the connection error afterwards.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk)
            return;
        throw new SQLException( strError );
    }
    
    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
    {
        //============================================
        if ( vArguments.size() != 1 )
            throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
        //============================================
        
        if( !openConnections() ){
            throw new SQLException( strError );
        }
        
        // The query selects actions whose permit is either one of the permits sharing an
        // associated permit with the given id (capped by ROWNUM at a global constant and
        // restricted to the permit type held in another global constant), or one of the given
        // permit's associated permits. Tests are outer-joined with (+), so actions without a test
        // still appear, while rows whose card number is 0 or null are dropped. nom_funcional_eval
        // uses the action's own name unless it has an element id and no name, in which case the
        // element's name is used. kks_eval takes item_f from the element whenever an element id is
        // present.
        String sQueryToken0 = "SELECT   "+
                                "perm_trabajo.cod_perm_trabajo,   "+
                                "a.* ,    "+
                                
                                "decode (a.id_secuencial_elementos, null, a.nom_funcional, "+
                                "decode(a.nom_funcional, null, (select e.nom_funcional from cenbde_v_elementos e    "+ 
                                "where e.id_secuencial_elementos = a.id_secuencial_elementos), a.nom_funcional)) as nom_funcional_eval,    "+
                                "decode(a.id_secuencial_elementos, null, a.kks, (select e.item_f    "+ 
                                "from cenbde_v_elementos e    where e.id_secuencial_elementos = a.id_secuencial_elementos)) as kks_eval,    "+
                                
                                "p.ID_PTCC_PRUEBA,    "+
                                "p.NUM_PRUEBA,    "+
                                "p.USUARIO AS USUARIO_PRUEBA,    "+
                                "p.OBSERVACIONES AS OBSERV_PRUEBA,    "+
                                "p.SEC_PRUEBA,    "+
                                "p.PRUEBA_VAL_AB,    "+
                                "p.PRUEBA_VAL_CR,    "+
                                "p.PRUEBA_VAL_BL,    "+
                                "p.PRUEBA_INT_AB_OFF,    "+
                                "p.PRUEBA_INT_CR_ON,    "+
                                "p.PRUEBA_INT_EX,    "+
                                "p.PRUEBA_INT_PAT,    "+
                                "p.PRUEBA_INT_BL,    "+
                                "p.OTROS_PRUEBA,    "+
                                "p.SEC_DESCARGO,    "+
                                "p.DESC_VAL_AB,    "+
                                "p.DESC_VAL_CR,    "+
                                "p.DESC_VAL_BL,    "+
                                "p.DESC_INT_AB_OFF,    "+
                                "p.DESC_INT_CR_ON,    "+
                                "p.DESC_INT_EX,    "+
                                "p.DESC_INT_PAT,    "+
                                "p.DESC_INT_BL,    "+
                                "p.OTROS_DESCARGO,    "+
                                "p.OPTIMIST_LOCK AS OPT_LOCK_PRUEBA,    "+
                                "NVL(p.ACTIVA_PRUEBA,0) AS ACTIVA_PRUEBA,    "+
                                "p.PRUEBA_INT_IN,    "+
                                "p.DESC_INT_IN,"+
                                "   PRUEBA_INT_TAG,"+
                                "   PRUEBA_VALV_TAG,"+
                                "   DESC_INT_TAG,"+
                                "   DESC_VALV_TAG    "+
                                "FROM cenope_ptcc_acc_aislamiento a,    "+
                                "cenope_ptcc_pruebas p ,    "+
                                "CENOPE_PTCC_PERM_TRABAJO perm_trabajo   "+
                                "WHERE a.id_perm_trabajo IN (    "+
                                "SELECT CENOPE_PTCC_PERM_TRABAJO. ID_PERM_TRABAJO FROM CENOPE_PTCC_PERM_TRABAJO ,   "+
                                "( SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS   "+ 
                                "WHERE ID_PERM_TR_ASOC IN (SELECT ID_PERM_TR_ASOC FROM CENOPE_PTCC_REL_PERMISOS WHERE ID_PERM_TRABAJO = ? )   "+
                                "ORDER BY ID_REL_PERM ) PTS_CASCADA    "+
                                "WHERE   "+
                                "PTS_CASCADA.ID_PERM_TRABAJO = CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO   "+
                                "AND ROWNUM <=( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PTCC_NUM_MAXIMO_NIVEL_CASCADA')   "+
                                "AND ID_PTCC_TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_WP_IC_type')   "+
                                "UNION ALL   "+
                                "SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO IN    "+
                                "(SELECT ID_PERM_TR_ASOC FROM CENOPE_PTCC_REL_PERMISOS WHERE ID_PERM_TRABAJO = ? ))    "+                                
                                "AND a.ID_ACC_AISLAMIENTO = p.ID_ACC_AISLAMIENTO(+)    "+
                                "AND NUM_TARJETA <>0    "+
                                "AND perm_trabajo.ID_PERM_TRABAJO = A.ID_PERM_TRABAJO   "+
                                "ORDER BY perm_trabajo.ID_PERM_TRABAJO, ORDEN_EJEC ASC NULLS FIRST, NUM_TARJETA";
                
                
        sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser);            
        
        // The caller's browse mode (forward-only by default) sets the ResultSet type, and the
        // statement is always read-only.
        ps0 = conndbcenope.prepareStatement ( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        ps0.setMaxRows( 0 );
    }
    
    
    /**
     * Replaces every occurrence of aOldPattern with aNewPattern, scanning left to right without
     * rescanning inserted text; for example ("x LAN_i18N y", "LAN_i18N", "ES") gives "x ES y".
     */
    public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
        // An empty pattern would make indexOf return startIdx forever without advancing, so the
        // input is returned unchanged.
        if ( aOldPattern.equals( "" ) ) return aInput;
        
        final StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            //grab a part of aInput which does not include aOldPattern
            result.append( aInput.substring(startIdx, idxOld) );
            //add aNewPattern to take place of aOldPattern
            result.append( aNewPattern );
            
            //reset the startIdx to just after the current match, to see
            //if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        //the final chunk will go to the end of aInput
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }
    
    
    private boolean openConnections(){
        boolean bOk = true;
        strError    = new String();
        
        // Only fetches from the pool when no connection was supplied, and reuses a pooled
        // connection that is still held. A pool failure is captured in strError and turned into an
        // SQLException by prepare.
        if( !bSetConnection ) 
        {
            try{
                if( conndbcenope == null )
                    conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_PTCC_GET_ACC_PTS_REL" );
            } catch( Exception excp ){
                strError += "Msg="+excp.getMessage()+ "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    private boolean closeConnections(){
        boolean bOk = true;
        strError= new String();
        
        if( !bSetConnection ) 
        {
            try{
                if( conndbcenope != null )
                    refPool.freeConnection( "dbcenope", "CENOPE_MET_PTCC_GET_ACC_PTS_REL", conndbcenope );
            } catch( Exception excp ){
                strError += "Msg="+excp.getMessage()+ "\r\n";
                bOk = false;
            }
            // Cleared even when freeing fails, so the next openConnections always asks the pool
            // for a new connection.
            conndbcenope      = null;
        }
        return bOk;
    }
    
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try{
            Vector vResultSetAux  = new Vector( 1 );
            Vector vResultSetQuery= null;
            Vector vQueryArgument = null;
            
            vQueryArgument = (Vector) vArguments.get( 0 );
            // The single block must hold exactly one value, the permit id.
            if( vQueryArgument.size() != 1) 
                throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
            
            // The id arrives as a String and is parsed as a Double then truncated, so "1234" binds
            // 1234 and "12.7" binds 12. The same id fills both placeholders, one in the cascade
            // branch and one in the associated-permit branch.
            ps0.setLong( 1, (new Double((String)vQueryArgument.get(0))).longValue() );
            ps0.setLong( 2, (new Double((String)vQueryArgument.get(0))).longValue() );
                    
            vResultSetQuery = new Vector( 2 );
            vResultSetQuery.add( 0, "CENOPE_QRY_PTCC_GET_ACC_PTS_REL" );
            vResultSetQuery.add( 1, ps0.executeQuery() );
            vResultSetAux.add( 0, vResultSetQuery );
            
            // vResultSet is only replaced after the query succeeds, so a failed run leaves the
            // previous Vector reference in place.
            vResultSet = vResultSetAux;
        }
        catch( SQLException sqlex ){
            throw new GcqsQuerySystemException( -1L, sqlex.toString() );
        }
        catch( GcqsQuerySystemException ex ){
            throw ex;
        }
        catch( Exception ex ){
            // Other failures, such as a non-numeric id (NumberFormatException) or a wrongly typed
            // argument (ClassCastException), are reported with code -2, while SQL errors use -1.
            throw new GcqsQuerySystemException( -2L, ex.toString() );
        }
        return true;
    }
}
