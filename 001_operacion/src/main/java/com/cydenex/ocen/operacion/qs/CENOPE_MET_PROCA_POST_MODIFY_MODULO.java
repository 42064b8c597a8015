/*
 * Fetches, for one plan id and one module's sequential element id, the plan's optimistic-lock
 * value, the module id, its group-set id, the group set's optimistic-lock value and the module's
 * optimistic-lock value, using a single read-only prepared SELECT. A caller either calls init and
 * then execute(), or hands the method name and arguments straight to execute. Every execute path
 * closes the previous statement and pooled connection, then prepares, binds and runs the query.
 * The open ResultSet is kept under a fixed name for getResultSet or getResults until the next
 * close. A connection from setConnection is used without ever being returned to the pool;
 * otherwise one is borrowed from "dbcenope" per execute.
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

public class CENOPE_MET_PROCA_POST_MODIFY_MODULO implements IExecutorMethod {
    
    /**
     * Receives the message of the latest statement or connection failure; the close and open
     * helpers each start it empty.
     */
    private String strError                 = null;  
    private String strMethodName            = null;
    private Vector vArguments               = null;
    private Vector vResultSet               = null;
    /**
     * True once a caller has supplied a connection. From then on the pool is bypassed, and nothing
     * here resets the flag.
     */
    private boolean bSetConnection          = false;
    
    private PreparedStatement psQuery       = null;
    
    private Pool refPool                    = Pool.getInstance();
    private Connection    conndbcenope      = null;
    
    
    /** Creates a new instance of CENOPE_MET_PROCA_POST_MODIFY_MODULO */
    public CENOPE_MET_PROCA_POST_MODIFY_MODULO (){
        
    }
    
       
    /**
     * Stores the method name and argument blocks only; user, profile and locale parameters are
     * discarded.
     */
    public void init ( String strMethod, Vector vArgumentValues , long lUserId, String strUserName,
                long lProfileId, String strLanguage, String strCountry ) {
        this.strMethodName = strMethod;
    
        this.vArguments = vArgumentValues;
        
    }        
     
    /**
     * Gives back any borrowed connection before adopting the caller's one. Null input leaves the
     * current connection mode unchanged.
     */
    public void setConnection ( java.sql.Connection conn ) {    
        if ( conn != null ) {      
            closeConnections ();
            
            conndbcenope        = conn;
            bSetConnection      = true;
        }
    }
    
    
    /**
     * 0 mirrors the setMaxRows(0) call in prepare, which means unlimited rows.
     */
    public Vector getMaxNumberOfRecords () {
        Vector vMaxNumberOfRecords = new Vector ( 1 );
        vMaxNumberOfRecords.add( 0, new Integer ( 0 ) );
        
        return vMaxNumberOfRecords;
    }
    
    /**
     * vResultSet is null until a successful execute, so call this only afterwards. Index 0 holds
     * the [name, ResultSet] pair, and a wrong name gives code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        
        if ( strQueryName.equals ("CENOPE_QRY_PROCA_RECUPERA_IDS_MODULO" ) ) {
            return ((ResultSet)((Vector)this.vResultSet.get (0)).get (1));
        }
        else {
            throw new NameNotFoundException ( 13L,
                    strQueryName );
        }
    }
    
    
    
     public boolean execute () throws GcqsQuerySystemException {
         return execute ( ResultSet.TYPE_FORWARD_ONLY );
     }
     
    public boolean     execute ( int nBrowseMode ) throws GcqsQuerySystemException {      
        try {
            // Releasing the prior statement and connection first keeps one statement alive at a
            // time. A release failure maps to code -1 and the query is skipped.
            closeStatements ();
            prepare ( nBrowseMode);
            return executeQuerys ();
        } 
        catch ( GcqsQuerySystemException ex ) {
            throw ex;
        }
        catch ( SQLException ex ) {
            throw new GcqsQuerySystemException ( -1L, ex.toString() );
        }
    }
    
    
    
    public boolean     execute ( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {
        return execute ( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }
    
    
    public boolean     execute ( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {      
        try {
            // If closing throws, the new method name and arguments are never stored.
            closeStatements ();
            this.strMethodName      = strMethod;
            this.vArguments         = vArgumentsParam;
            
            prepare ( nBrowseMode );
            return executeQuerys ();
        } 
        catch ( GcqsQuerySystemException ex ) {
            throw ex;
        }
        catch ( SQLException ex ) {
            throw new GcqsQuerySystemException ( -1L, ex.toString() );
        }
    }
    
    
     public Vector getResults () {
        return this.vResultSet;
     }
    
    
    /**
     * Tries both the statement close and the connection release, then throws a single SQLException
     * holding both messages if either failed.
     */
    public void closeStatements () throws SQLException {
        strError                = new String ();
        boolean bError          = false;
        
        try {
            
            if (psQuery!=null) {
                psQuery.close ();
            }
        }
        catch ( SQLException sqlex ) {
            strError = strError + "Msg=" + sqlex.getMessage () +", Error code=" + sqlex.getErrorCode () 
                    + ", State=" + sqlex.getSQLState () + "\r\n";
            bError = true;        
        }
        
        // Dropped even after a failed close, so the same statement is not closed on the next call.
        psQuery     = null;
        
        // Kept aside because closeConnections clears strError; the two messages are then
        // concatenated in statement-then-connection order.
        String strStmtError = strError;
        boolean bConnOk = closeConnections ();
        strError = strStmtError + strError;
        if (bError||(!bConnOk)) {
            throw new SQLException (this.strError);
        }
    }
        
            
    private void prepare ( int nBrowseMode ) throws   SQLException,
                                                        GcqsQuerySystemException {           
        // Exactly one argument block is accepted for the one query; any other count raises code 6
        // before a connection is borrowed.
        if ( vArguments.size () != 1 ) {
            throw new GcqsQuerySystemException ( 6L,
                                                 "Arguments blocks and number queries do not match" );
        }    
        
        if ( !openConnections () ) {
            throw new SQLException (strError);
        }
        
        // ----------------------------------------- QUERIES -------------------------------------- /
        
// QUERY        
        psQuery = this.conndbcenope.prepareStatement (  "SELECT PLAN.OPTIMIST_LOCK AS ID_PLAN_OL , MOD.ID_PROCA_MODULOS , CJTO.ID_PROCA_CJTO_GRUPOS , "
                                                        + "  CJTO.OPTIMIST_LOCK AS ID_PROCA_CJTO_GRUPOS_OL , MOD.OPTIMIST_LOCK AS ID_PROCA_MODULOS_OL   "
                                                        + "FROM CENOPE_PROCA_PLANES PLAN , CENOPE_PROCA_CJTO_GRUPOS CJTO , CENOPE_PROCA_MODULOS MOD   "
                                                        + "WHERE PLAN.ID_PLAN = ? AND MOD.ID_SECUENCIAL_ELEMENTOS = ?   AND PLAN.ID_PLAN = CJTO.ID_PLAN   "
                                                        + "AND CJTO.ID_PROCA_CJTO_GRUPOS = MOD.ID_PROCA_CJTO_GRUPOS",
                                                        nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );

        // Parameter 1 of the statement above is the plan id and parameter 2 is the module's
        // sequential element id. The five columns add the module's optimistic lock to what the
        // group query returns, and 0 max rows means no limit.
        psQuery.setMaxRows ( 0 );
      
    }
    
    /**
     * Only in pool mode, and only when no connection is held, is one borrowed. A failure is logged
     * in strError and returns false for prepare to raise.
     */
    private boolean openConnections () {
        boolean bOk = true;
        strError    = new String ();

        if ( !bSetConnection ) {
            try {            
                if ( conndbcenope == null ) {
                    conndbcenope = refPool.getConnection ( "dbcenope", "CENOPE_MET_PROCA_POST_MODIFY_MODULO");
                }
            }  
            catch ( Exception excp )     {
                strError   = strError + "Msg=" + excp.getMessage () + "\r\n";
                bOk        = false;
            }
        }
        return bOk;
    }
    
    
    
    /**
     * Hands a borrowed connection back and nulls the field even if that fails. A caller-supplied
     * connection stays open.
     */
    private boolean closeConnections () {
        boolean bOk         = true;
        strError            = new String ();
        
        if ( !bSetConnection ) {
            try {
                
                if ( this.conndbcenope != null ) {      
                    refPool.freeConnection ( "dbcenope", "CENOPE_MET_PROCA_POST_MODIFY_MODULO", this.conndbcenope );
                }
            }
            catch ( Exception excp )  {
                strError   = strError + 
                        "Msg=" + excp.getMessage () + "\r\n";
                bOk        = false;
            }
            
            this.conndbcenope = null;
        }
        
       return bOk;
       
    }
    
    
    /**
     * Block 0 must contain exactly two Strings, plan id first and module sequential element id
     * second. Wrong types or non-numeric text end as code -2.
     */
    private boolean executeQuerys () throws GcqsQuerySystemException {
        
        try {
            Vector vResultSetAux            = new Vector ( 1);
            Vector vResultSetQuery;
            Vector vQueryArgument           = (Vector) this.vArguments.get ( 0 );
            
            if ( vQueryArgument.size () != 2 ) {
                throw new GcqsQuerySystemException ( 1L,
                "Invalid number of arguments" );
            } 
            
            // ---- Valores a pasar a la consulta ---- //
            this.psQuery.setLong ( 1, new Double ( (String) vQueryArgument.get ( 0 ) ).longValue () );
            // Values go through Double, so "7.5" binds 7 and "2e2" binds 200 after truncation to
            // long.
            this.psQuery.setLong ( 2, new Double ( (String) vQueryArgument.get ( 1 ) ).longValue () );
            
           
            
            // ---------------------------------------------------------------------------------
            //                             EJECUCION DE LA QUERY
            // ---------------------------------------------------------------------------------
            vResultSetQuery = new Vector ( 2 );
            // getResultSet looks up this exact name.
            vResultSetQuery.add ( 0, "CENOPE_QRY_PROCA_RECUPERA_IDS_MODULO" );
            // The ResultSet remains open until the next closeStatements closes psQuery.
            vResultSetQuery.add ( 1, this.psQuery.executeQuery () );

            vResultSetAux.add ( 0, vResultSetQuery);
            
            // Only a successful query replaces the stored vector; a failure keeps the earlier one.
            this.vResultSet          = vResultSetAux;
        } 
        catch ( SQLException sqlex ) {
            throw new GcqsQuerySystemException ( -1L, sqlex.toString () );
        }
        catch ( GcqsQuerySystemException ex ) {
            // Rethrown directly so the code 1 argument error keeps its own code.
            throw ex;
        }
        catch ( Exception ex ) {
            throw new GcqsQuerySystemException ( -2L, ex.toString () );
        }
        
        return true;
    }
    
    
}
