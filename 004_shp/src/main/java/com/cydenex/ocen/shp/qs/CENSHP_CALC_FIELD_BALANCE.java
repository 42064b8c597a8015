package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Method class. 
 * Invocation pattern:
 * init
 * setConnection (optional)
 * execute, either the no-arguments version or the arguments-based definition AND input data arguments.
 * getMaxNumberOfRecords (optional)
 * getResultset (optional)
 * getResults
 * closeStatements
 */
public class CENSHP_CALC_FIELD_BALANCE implements IExecutorMethod {

    /**
     * Error text collected by openConnections, closeConnections and closeStatements. Each of them
     * resets it before appending, and it becomes the message of the SQLException they lead to.
     */
    private String                       strError      = null;
    private String		 			     strMethodName = null;
    private Vector                       vArguments    = null;
    private Vector                       vResultSet    = null;
    /**
     * True once a caller-supplied connection is set. From then on openConnections and
     * closeConnections leave conndbcenshp untouched.
     */
    private boolean                      bSetConnection= false;

	//Prepared Statement Objects.
	private PreparedStatement           psBalance     = null;
    
    //Connection Pools.
    private Pool                         refPool       = Pool.getInstance();
    private Connection                   conndbcenshp = null;

    /**
     * This method is used for initiating the state.
     */
    public void init(String strMethod, Vector vArgumentValues, 
                    long lUserId, String strUserName, long lProfileId, 
                    String strLanguage, String strCountry){
        //Save arguments to be used during the execute phase
        strMethodName = strMethod;
        vArguments    = vArgumentValues;
    }

     /**
     * This method is used for setting a Connection from external sources.
     * So, this Connection will never get close by this class.
     */
    public void setConnection(Connection conn){
        // A null argument is ignored, so the current connection and mode stay as they are.
        if (conn!=null){
            // Returns any connection already borrowed from the pool before it is overwritten. This
            // only has effect while bSetConnection is still false.
            closeConnections();
            
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    /**
     * This method will return the maximum number of records
     * of each query used to execute the method. 
     * 0 means all records.
     */
    public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords=new Vector(1);
        // One entry per query, in result order. 0 matches the setMaxRows(0) call in prepare.
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }
    /**
     * This method will return the Resultset of the request queryName.
     * Preconditions: this method can only get called after a successful execution.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // vResultSet holds a single [name, ResultSet] pair. Any other name fails with code 13.
        if (strQueryName.equals("CENSHP_CALC_FIELD_BALANCE"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L,strQueryName);
    }

    /**
     * This method is used for executing the defined queries in the method definition
     * using only arguments inputs.
     */
    public boolean execute()
                throws GcqsQuerySystemException {
        // Defaults to forward-only browsing.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * This method is used for executing the defined queries in the method definition
     * using only arguments inputs, and browsing mode for ResultSets.
     *
     * @param nBrowseMode browse mode for ResultSets
     */
    public boolean execute(int nBrowseMode)
                throws GcqsQuerySystemException {
        try {
        	closeStatements();
        	//preparing the queries will create statements and add parameters
        	prepare(nBrowseMode);

        	//Executing stage.
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex){
            // Rethrown as is, so its own code reaches the caller instead of -1.
            throw ex;
        }
        catch (SQLException ex){
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    /**
     * This method is used for executing the defined queries in the method definition
     * using an arguments block received as parameter.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)
                throws GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * This method is used for executing the defined queries in the method definition
     * using an arguments block received as parameter, and browsing mode for ResultSets.
     *
     * @param nBrowseMode browse mode for ResultSets
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, 
                           int nBrowseMode)
                throws GcqsQuerySystemException {
        // closeStatements releases the statement and the pooled connection, and prepare borrows
        // again. A failure while closing arrives here as an SQLException and is reported with code
        // -1.
        try {
            //close and release old statements and connections.
            closeStatements();
            
            //overriding old information about the arguments
            strMethodName   = strMethod;
            vArguments      = vArgumentsParam;
            
            //preparing the queries will create statements and add parameters
            prepare(nBrowseMode);
            
            //Executing stage.
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex){
            throw ex;
        }
        catch (SQLException ex){
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    /**
     * This method is used for getting the resulsets returned by the execution.
     * Preconditions: this method can only get called after a successful execution.
     */    
    public Vector getResults(){
        return vResultSet;
    }
    
    /**
     * Close all created statements and related pooled connections.
     */
    public void closeStatements() throws SQLException {
    	strError = new String();
    	boolean cleanupErrors=false;
    	
    	//CLOSING PREPARE STATEMENTS
    	try {
    		if (psBalance!=null)
    			psBalance.close();
    	}
    	catch(SQLException sqlex) {
    		strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", " +
    				"State="+sqlex.getSQLState()+"\r\n";
    		cleanupErrors=true;
    	}
        // Cleared even when close failed, so a later call does not close the same statement again.
        psBalance=null;

    	//CLOSING CONNECTION POOLS
    	String strStmtError = strError;
    	boolean bConnOk = closeConnections();
    	strError = strStmtError + strError;
    	if (cleanupErrors || !bConnOk) {
    		throw new SQLException(strError);
    	}
    }

    /**
     * This method is used for creating the PreparedStatement objects for the defined queries.
     * It will check First the parameters for input, passing the correct array flag values for 
     * template engine to create the corresponded SQL. 
     */
    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException {
        Vector      vQueryArgument      = null;
        
        //checking for correct number of arguments blocks.
        if (vArguments.size()!=1){
            // Exactly one block is accepted, because this method runs a single query.
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        }
        //OPENING CONNECTION POOLS
        if (!openConnections()){
            throw new SQLException(strError);
        }
        //Creating PreparedStatements.
        vQueryArgument=(Vector)vArguments.get(0);
        // Block layout: 0 and 4 are String arrays for the two IN lists. 1 is the upper and 2 the
        // lower date bound, as dd/mm/yyyy text. 3 is the client code.
        if (vQueryArgument.size()!=5) {
            throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
        }
        // bCheckArray always states what the next cast expects. A ClassCastException then maps to
        // code 11 for an array slot or 12 for a scalar slot.
        boolean bCheckArray=false;
        try {
            // Both UNION branches repeat the same filter. Placeholders 0-4 serve the first SELECT
            // and 5-9 the second, with the same date and client values. A client code of 0 makes
            // DECODE compare cod_cliente with itself, so every row with a non-null cod_cliente
            // matches.
            PatternTemplateSQL ptSQL= new PatternTemplateSQL("SELECT A.id_gc_balance_calculos,   \t A.id_gc_balance_config,   \t A.fecha,   \t A.valor,   \t B.Descripcion AS Descripcion,   \t A.cod_cliente,    A.bloqueado as modificado   FROM censhp_gc_balance_calculos A, censhp_gc_balance_config B   WHERE A.Fecha <= TO_DATE(? , 'dd/mm/yyyy') AND   \t A.Fecha >= TO_DATE(? , 'dd/mm/yyyy') AND   \t A.cod_cliente = DECODE(? , 0, A.COD_CLIENTE, ? ) AND   \t A.id_gc_balance_config IN (? ) AND    \t A.id_gc_balance_config = B.id_gc_balance_config   UNION   SELECT A.id_gc_balance_calculos,   \t A.id_gc_balance_config,   \t A.fecha,   \t A.valor,   \t A.contrato || '_' || + A.id_gc_balance_config AS Descripcion,   \t A.cod_cliente ,    a.bloqueado as modificado   FROM censhp_gc_balance_calculos A, censhp_gc_balance_config B   WHERE A.Fecha <= TO_DATE(? , 'dd/mm/yyyy') AND   \t A.Fecha >= TO_DATE(? , 'dd/mm/yyyy') AND   \t A.cod_cliente = DECODE(? , 0, A.COD_CLIENTE, ? ) AND   \t A.id_gc_balance_config IN (? ) AND    \t A.id_gc_balance_config = B.id_gc_balance_config");
            bCheckArray=false;
            ptSQL.setArgument(0,(String)vQueryArgument.get(1),0);    bCheckArray=false;
            ptSQL.setArgument(1,(String)vQueryArgument.get(2),0);    bCheckArray=false;
            ptSQL.setArgument(2,(String)vQueryArgument.get(3),1);    bCheckArray=false;
            // The client code fills both DECODE placeholders. The flag is raised here for the
            // array cast that follows.
            ptSQL.setArgument(3,(String)vQueryArgument.get(3),1);    bCheckArray=true;
            // An empty list would leave the IN clause with nothing to compare, so it is refused
            // with code 19.
            if (((String[])vQueryArgument.get(0)).length==0) {
                throw new GcqsQuerySystemException(19L,
                                                   "Empty arrays not allowed");
            }
            ptSQL.setArgumentArray(4,((String[])vQueryArgument.get(0)),1);    bCheckArray=false;
            ptSQL.setArgument(5,(String)vQueryArgument.get(1),0);    bCheckArray=false;
            ptSQL.setArgument(6,(String)vQueryArgument.get(2),0);    bCheckArray=false;
            ptSQL.setArgument(7,(String)vQueryArgument.get(3),1);    bCheckArray=false;
            ptSQL.setArgument(8,(String)vQueryArgument.get(3),1);    bCheckArray=true;
            if (((String[])vQueryArgument.get(4)).length==0) {
                throw new GcqsQuerySystemException(19L,
                                                   "Empty arrays not allowed");
            }
            ptSQL.setArgumentArray(9,((String[])vQueryArgument.get(4)),1);    
            try {
                // Prepared with nBrowseMode as the result set type, read-only.
                psBalance = 
                    conndbcenshp.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // 0 means no row limit, as getMaxNumberOfRecords reports.
                psBalance.setMaxRows(0);
            }
            catch (NotEnoughArgumentsException neaex) {
                // Wrapped so that execute reports it with code -1.
                throw new SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex){
            throw new GcqsQuerySystemException(
                            (bCheckArray?11L:
                                         12L),
                            (bCheckArray?"An array value":
                                         "A primitive value") + " was expected");
        }                             
    }

    /**
     * Open connections for database operations.
     */
    private boolean openConnections() {
        boolean bOk        = true;
        strError = new String();
        if (!bSetConnection){
            try {
                // A connection already held is reused instead of borrowing a second one.
                if (conndbcenshp==null) 
                    conndbcenshp=
                        refPool.getConnection("dbcenshp", "CENSHP_CALC_FIELD_BALANCE");
            }
            catch(Exception excp) {
                // A failure is reported through strError and the false return, not thrown.
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk=false;
            }

        }
        return bOk;
    }

    /**
     * Close connections pool, free resources.
     */
    private boolean closeConnections() {
        boolean bOk        = true;
        strError = new String();

        // A caller-supplied connection is never freed or cleared here.
        if (!bSetConnection){
            try {
                if (conndbcenshp!=null) 
                    refPool.freeConnection("dbcenshp", "CENSHP_CALC_FIELD_BALANCE", conndbcenshp);
            }
            catch(Exception excp) {
            	strError+="Msg="+excp.getMessage()+"\r\n";
            	bOk=false;
            }
            // Cleared even if freeing failed, so the next openConnections borrows a fresh one.
            conndbcenshp=null;
        }
        return bOk;
    }
    
    /**
     * Perform database operations.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
	  		//Vector to store ResultSet(s).
            Vector vResultSetAux = new Vector(1);
            
            //composing vector with resulsets data
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENSHP_CALC_FIELD_BALANCE");
            vResultSetQuery.add(1,psBalance.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            
            // Results are replaced only after the query ran, so a failure leaves the previous
            // vResultSet in place.
            vResultSet=vResultSetAux;
            return true;
        }
        catch (SQLException sqlex){
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch (Exception ex){
            // Anything else, such as a statement that was never prepared, is reported with code
            // -2.
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }
    }

}
