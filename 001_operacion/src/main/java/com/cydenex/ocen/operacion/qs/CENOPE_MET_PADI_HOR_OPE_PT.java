package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Module CENOPE_MET_PADI_HOR_OPE_PT method.
 *
 */
public class CENOPE_MET_PADI_HOR_OPE_PT implements IExecutorMethod {
    
/********** GC/QS PROLOG **********/
    private String              strError = null;
    private String              strMethodName = null;
    private Vector              vArguments = null;
    private Vector              vResultSet = null;
    /**
     * While true, the connection came from setConnection and is never fetched from or freed to the
     * pool here.
     */
    private boolean             bSetConnection = false;
    
    private PreparedStatement   ps0 = null;
    
    private Pool                refPool = Pool.getInstance();
    
    /** Connection Object for link "dbcenope" */
    private Connection          conndbcenope = null;
    

/********** GC/QS PROLOG  End **********/

    
    
    
    
 /********** CONSTRUCTOR **********/
 
    /*  Public constructor */
    public CENOPE_MET_PADI_HOR_OPE_PT() {

    }




 /********** Executor Init **********/
 
    /**
     * Initializes the current method object.
     * @param strMethod Method name
     * @param vArgumentValues Vector with method arguments
     * @param lUserId User identifier
     * @param strUserName User Name
     * @param lProfileId Profile identifier
     * @param strLanguage Language of the current user
     * @param strCountry The country of the current user
     */
    public void init(String strMethod, Vector vArgumentValues, 
                     long lUserId, String strUserName, 
                     long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }




 /********** Connection set-up **********/

    /**
     * Passes a connection object per argument.
     * @param conn Connection object.
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored. Any pooled connection is returned before the external one
        // is adopted. From then on, bSetConnection keeps open/close away from the pool, so the
        // caller owns that connection's lifetime.
        if (conn != null) {
            closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

 

    /********** MaxNumberOfRecords **********/

    /**
     * Performs the "getMaxNumberOfRecords" operation.
     * @return
     * <body><pre>
     * Vector
     * &lt;--- 0 ,
     * &lt;--- int
     * </pre>
     * </body>
     */
    public Vector getMaxNumberOfRecords() {
        // Zero is reported as the record limit, meaning unlimited.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }




    /********** getResultSet **********/

    /**
     * Performs the "getResultSet" operation. Returns the recordset of a 
     * select query according to a user defined query name.
     * @param strQueryName Query name.
     * @return ResultSet JDBC object with the result.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Only the name "CENOPE_QRY_PADI_HOR_OPE_PT" is known. Any other name is error 13. This
        // method reads the result of the last successful execute, so calling it before any execute
        // fails because no result vector exists yet.
        if ( strQueryName.equals("CENOPE_QRY_PADI_HOR_OPE_PT") )
            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }




 /********** execute **********/
 
    /**
     * Performs the "execute" operation. 
     * Executes a query execution plan and returns the query results 
     * in a vector object.
     * @return true
     * @throws GcqsQuerySystemException error
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }




    /**
     * Performs the "execute" operation. 
     * Executes a query execution plan and returns the query results 
     * in a vector object.
     * @param nBrowseMode JDBC <code>ResultSet</code> object BrowseMode
     * (TYPE_FORWARD_ONLY | TYPE_SCROLL_INSENSITIVE | TYPE_SCROLL_SENSITIVE)
     * @return true
     * @throws GcqsQuerySystemException (error)
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            
            closeStatements();
            prepare(nBrowseMode);
            
            return executeQuerys();
        
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            // Database errors raised while opening or preparing are reported with code -1, the
            // same as during execution.
            throw new GcqsQuerySystemException(-1L
                                              ,ex.toString());
        }
    }




 /********** execute Redefined **********/

    /**
     * Performs the "execute" operation. 
     * Executes a query execution plan and returns the query results 
     * in a vector object. <br>Sets a new arguments set.
     * @param strMethod Method name.
     * @param vArgumentsParam Vector with method arguments defined 
     * in GC/QS arguments block format.
     * @return true
     * @throws GcqsQuerySystemException (error)
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }




    /**
     * Performs the "execute" operation. 
     * Executes a query execution plan and returns the query results 
     * in a vector object. <br>Sets a new arguments set.
     * @param strMethod Method name.
     * @param vArgumentsParam Vector with method arguments defined in GC/QS 
     * arguments block format.
     * @param nBrowseMode JDBC <code>ResultSet</code> BrowseMode 
     * (TYPE_FORWARD_ONLY | TYPE_SCROLL_INSENSITIVE | TYPE_SCROLL_SENSITIVE).
     * @return true
     * @throws GcqsQuerySystemException (error)
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            
            // Releasing the old statement and pooled connection first keeps the previous run from
            // holding them while the new one is prepared.
            closeStatements();
            
            
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
        
            prepare(nBrowseMode);
        
            
            return executeQuerys();
        
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L
                                              ,ex.toString());
        }
    }




 /********** getResults **********/

    /**
     * Performs the "getResults" operation. Returns a vector with the results 
     * of the last executed query.
     * @return
     * <body><pre>
     * [ Vector 0
     * &lt;--- [ Vector
     * &lt;------[ 0 , String (query name)
     * &lt;------[ 1 , ResultSet JDBC object with the results
     * ].
     * </pre></body>
     */
    public Vector getResults() {
        return this.vResultSet;
    }




 /********** Close JDBC Driver Connection **********/

    /**
     * Performs the "closeStatements" operation. Closes the prepared statement
     * and the connection with the database engine.
     * @throws SQLException (error)
     */
    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        
        try {
            /* Close PreparedStatements */
            if (this.ps0 != null) {
                this.ps0.close();
            }
           
        } catch (SQLException sqlex) {
            this.strError = this.strError + 
                            "Msg=" + sqlex.getMessage() + 
                            ", Error code=" + sqlex.getErrorCode() + 
                            ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // The statement reference is cleared even if close failed, so a retry never closes it
        // twice.
        this.ps0 = null;

        // Close Connections
         
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( bError || !bConnOk ) {
            // Statement and connection failures both surface as one SQLException carrying the
            // collected text.
            throw new SQLException(this.strError);
        }
    }




 /********** Prepare Statements **********/

    /**
     * Open JDBC Driver Connections and prepares query Statements 
     * according to the type of Browse Mode.
     * @param nBrowseMode JDBC <code>ResultSet</code> BrowseMode 
     * (TYPE_FORWARD_ONLY | TYPE_SCROLL_INSENSITIVE | TYPE_SCROLL_SENSITIVE).
     * @throws GcqsQuerySystemException (error).
     * @throws SQLException (error).
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        
        // Only one query runs, so exactly one argument block is accepted. Anything else is error
        // 6.
        if (this.vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L
                                              ,"Arguments blocks and number queries do not match");
        }

        
        // If opening fails, the collected pool message becomes the exception text.
        if(!openConnections()) throw new SQLException(this.strError);
        
        
        // The first branch returns the unsupplied, uncorrected records of the node after the given
        // date. The second adds the single latest record at or before that date. Because of ORDER
        // BY FEC_HOR_INI ASC, that earlier record always comes first. UNION also drops rows
        // repeated between branches.
        this.ps0 = this.conndbcenope.prepareStatement("(SELECT DISTINCT "
+"   RELA.ID_RELA_APUNTES, "
+"   RELA.FEC_HOR_INI, "
+"   RELA.COD_TIPO_APUNTE, "
+"   RELA.ID_RELA_EV_ACT, "
+"   CONF.TIPO_CONTADOR, "
+"   CONF.COD_MEDIDA, "
+"   CONF.VAL_MEDICION "
+"   FROM cenope_rela_apuntes RELA, "
+"   (SELECT cod_tipo_apunte, d.ID_NODO, e.ID_COD_TIPO_APUNTE, e.TIPO_CONTADOR, d.COD_MEDIDA, e.VAL_MEDICION "
+"   FROM cenope_padi_conf_contador d, "
+"   cenope_padi_conf_apuntes_cont e "
+"   WHERE d.id_contador = e.id_contador "
+"   AND d.batch = (SELECT valor "
+"   FROM cenbdt_global_cte "
+"   WHERE global_cte = 'OPE_PADI_TERM_HOR_FUNC')) CONF "
+"   WHERE RELA.fec_hor_ini > ? "
+"   AND RELA.COD_TIPO_APUNTE = CONF.cod_tipo_apunte "
+"   AND RELA.ID_RELA_EV_ACT = CONF.ID_COD_TIPO_APUNTE "
+"   AND RELA.IND_CORREGIDO = 0 "
+"   AND CONF.ID_NODO = RELA.COD_INSTALACION "
+"   AND CONF.ID_NODO =? ) "
+"  UNION "
+"  (SELECT DISTINCT ID_RELA_APUNTES, "
+"   FEC_HOR_INI, "
+"   COD_TIPO_APUNTE, "
+"   ID_RELA_EV_ACT, "
+"   (select TIPO_CONTADOR FROM cenope_padi_conf_apuntes_cont e WHERE e.ID_COD_TIPO_APUNTE = id_rela_ev_act), "
+"   (select COD_MEDIDA FROM cenope_padi_conf_contador d, "
+"   cenope_padi_conf_apuntes_cont e "
+"   WHERE "
+"   D.ID_CONTADOR = E.ID_CONTADOR "
+"   AND E.ID_COD_TIPO_APUNTE = id_rela_ev_act), "
+"   (select VAL_MEDICION FROM cenope_padi_conf_contador d, "
+"   cenope_padi_conf_apuntes_cont e "
+"   WHERE "
+"   D.ID_CONTADOR = E.ID_CONTADOR "
+"   AND E.ID_COD_TIPO_APUNTE = id_rela_ev_act) "
+"   FROM cenope_rela_apuntes "
+"   WHERE "
+"   ID_RELA_APUNTES = ( "
+"   SELECT MAX(RELA.ID_RELA_APUNTES) "
+"   FROM cenope_rela_apuntes RELA, "
+"   (SELECT cod_tipo_apunte, d.ID_NODO, e.ID_COD_TIPO_APUNTE, e.TIPO_CONTADOR "
+"   FROM cenope_padi_conf_contador d, "
+"   cenope_padi_conf_apuntes_cont e "
+"   WHERE d.id_contador = e.id_contador "
+"   AND d.id_nodo =? "
+"   AND d.batch = (SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_PADI_TERM_HOR_FUNC')) CONF "
+"   WHERE RELA.fec_hor_ini <= ? "
+"   AND RELA.COD_TIPO_APUNTE = CONF.cod_tipo_apunte "
+"   AND RELA.ID_RELA_EV_ACT = CONF.ID_COD_TIPO_APUNTE "
+"   AND CONF.ID_NODO = RELA.COD_INSTALACION "
+"   AND RELA.IND_CORREGIDO = 0 )) ORDER BY FEC_HOR_INI ASC" ,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        
        
        // In JDBC, zero means no row limit. This matches the 0 reported by getMaxNumberOfRecords.
        this.ps0.setMaxRows(0);
        
    }




 /********** Open Database Connections **********/

    /**
     * Open JDBC Driver Connections.
     * @return true / false
     */
    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        

        // CONNECTION dbcenope link
        
        if( !this.bSetConnection) {
            
            // An existing connection is reused. The pool is asked only when none is held.
            try {
                if(this.conndbcenope == null) {
                    this.conndbcenope = this.refPool.getConnection( "dbcenope" 
,"CENOPE_MET_PADI_HOR_OPE_PT");
                 }
            } catch (Exception excp) {
               
                this.strError = this.strError + 
                                "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        
        return bOk;
    }




 /********** Close Database Connections **********/

  /**
     * Performs the "closeConnections" operation. Close the connection between 
     * the client and the database engine.
     * @return true / false
     */
    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();
        

        // CONNECTION dbcenope link
        
        if( !this.bSetConnection) {

            // Only pooled connections are freed. The reference is dropped even when freeing fails,
            // so the next open always asks the pool again.
            try {
                if(this.conndbcenope != null) {
                this.refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_HOR_OPE_PT"
                                           ,this.conndbcenope);
                }                
            } catch (Exception excp) {
                this.strError = this.strError + 
                                "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            
            // Clearing the reference here is what lets openConnections fetch a new one.
            this.conndbcenope = null;
        }
       
        return bOk;
    }




 /********** Execution code **********/

    /**
     * Executes a plan for all previously open arguments and returns 
     * the results in a vector.
     * @return true
     * @throws GcqsQuerySystemException (error)
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
    
        Vector vResultSetAux = null;
        Vector vQueryArgument = null;
        
        try {
            vResultSetAux = new Vector(1);
            vQueryArgument = (Vector)this.vArguments.get(0);
            

            // Each argument block must hold exactly two entries: node id at index 0 and date
            // string at index 1. Both are cast to String, so any other type ends as error -2.
            if(vQueryArgument.size() != 2)
                throw new GcqsQuerySystemException( 1L , "Invalid number of arguments");


            // Placeholders 1 and 4 both take the timestamp from argument 1, and placeholders 2 and
            // 3 both take the node id from argument 0. This matches the order of the "?" marks in
            // the SQL: start date, node, node, cut-off date. Reordering the SQL means reordering
            // these calls.
            this.ps0.setTimestamp( 1
                                , new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));           
            // The node id is parsed through Double and then truncated, so "12" and "12.0" both
            // bind 12, and "12.7" binds 12 as well. A non-numeric string fails here and ends as
            // error -2.
            this.ps0.setLong( 2
                            , new Double((String)vQueryArgument.get(0)).longValue() );
            this.ps0.setLong( 3
                        , new Double((String)vQueryArgument.get(0)).longValue() );
            this.ps0.setTimestamp(4
                                , new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
            
            // Result layout: element 0 is the query name and element 1 is the open ResultSet.
            // getResultSet depends on exactly these positions.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PADI_HOR_OPE_PT");
            vResultSetQuery.add(1, this.ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
           
            // The stored result is replaced only after the query succeeded, so a failed run leaves
            // the previous result in place.
            this.vResultSet = vResultSetAux;
            return true;
        
        } catch(SQLException sqlex) {
            // SQL failures map to -1, known query-system errors pass through unchanged, and
            // anything else maps to -2.
            throw new GcqsQuerySystemException( -1L, sqlex.toString());
        } catch(GcqsQuerySystemException ex) { 
            throw ex;
        } catch(Exception ex) {
            throw new GcqsQuerySystemException( -2L, ex.toString());
        }
    }




}


/**
 * Method : CENOPE_MET_PADI_HOR_OPE_PT
 * 
 * Expected :
 * <body><pre>
 * 0. Long , ID_NODO
 * 1. Timestamp , FEC_HOR_FUN
 * </pre>
 * </body>
 */
