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
public class CENSHP_CFG_LD_CALCULATION implements IExecutorMethod {

    private String                       strError      = null;
    private String		 			     strMethodName = null;
    private Vector                       vArguments    = null;
    private Vector                       vResultSet    = null;
    /**
     * True once a caller-supplied connection is set. From then on the pool is neither asked for
     * nor given back conndbcenshp.
     */
    private boolean                      bSetConnection= false;

	//Prepared Statement Objects.
	private PreparedStatement           psEstados     = null;
	private PreparedStatement           psTablas      = null;
	private PreparedStatement           psTablasNorma = null;
    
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
        // A null argument is ignored.
        if (conn!=null){
            // Returns a pool connection borrowed earlier before it is replaced. This only applies
            // while bSetConnection is still false.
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
        // Three entries, one per query in result order. 0 means no row limit.
        Vector vMaxNumberOfRecords=new Vector(3);
        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));
        vMaxNumberOfRecords.add(2,new Integer(0));
        return vMaxNumberOfRecords;
    }
    /**
     * This method will return the Resultset of the request queryName.
     * Preconditions: this method can only get called after a successful execution.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // The three names map to positions 0, 1 and 2, the order in which executeQuerys fills
        // them.
        if (strQueryName.equals("CENSHP_STATUS_ENTITY_BY_ID_LIST"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else if (strQueryName.equals("CENSHP_CFG_CALC_TABLES_LIST"))
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        else if (strQueryName.equals("CENSHP_CFG_CALC_TABLES_ACTIVE"))
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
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
            // Rethrown unchanged so its own code survives.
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
        // Closing releases the statements and the pooled connection first, and prepare borrows
        // again. A close failure is reported with code -1.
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
    		if (psEstados!=null)
    			psEstados.close();
    	}
    	catch(SQLException sqlex) {
    		strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", " +
    				"State="+sqlex.getSQLState()+"\r\n";
    		cleanupErrors=true;
    	}
        psEstados=null;

    	// Each statement is closed in its own try, so one failure does not stop the others from
    	// closing.
    	try {
    		if (psTablas!=null)
    			psTablas.close();
    	}
    	catch(SQLException sqlex) {
    		strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", " +
    				"State="+sqlex.getSQLState()+"\r\n";
    		cleanupErrors=true;
    	}
        // Cleared even if close failed, so the same statement is never closed twice.
        psTablas=null;

    	try {
    		if (psTablasNorma!=null)
    			psTablasNorma.close();
    	}
    	catch(SQLException sqlex) {
    		strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", " +
    				"State="+sqlex.getSQLState()+"\r\n";
    		cleanupErrors=true;
    	}
        psTablasNorma=null;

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
        if (vArguments.size()!=3){
            // Three blocks, one per query. Block 0 carries the state id list, and blocks 1 and 2
            // must be empty.
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        }
        //OPENING CONNECTION POOLS
        if (!openConnections()){
            throw new SQLException(strError);
        }
        //Creating PreparedStatements.
        vQueryArgument=(Vector)vArguments.get(0);
        // The state query takes a single argument, a String array for the IN list.
        if (vQueryArgument.size()!=1) {
            throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
        }
        boolean bCheckArray=false;
        try {
            PatternTemplateSQL ptSQL= new PatternTemplateSQL("SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO, OPTIMIST_LOCK, ENTIDAD   FROM CENSHP_ESTADOS   WHERE ID_ESTADO IN (? )");
            // The only argument is an array, so a ClassCastException here always yields code 11.
            bCheckArray=true;
            // An empty list would leave the IN clause with nothing to compare, so it is refused
            // with code 19.
            if (((String[])vQueryArgument.get(0)).length==0) {
                throw new GcqsQuerySystemException(19L,
                                                   "Empty arrays not allowed");
            }
            ptSQL.setArgumentArray(0,((String[])vQueryArgument.get(0)),1);    
            try {
                psEstados = 
                    conndbcenshp.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                psEstados.setMaxRows(0);
            }
            catch (NotEnoughArgumentsException neaex) {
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
        // The two table queries have no placeholders. Like psEstados, they honour nBrowseMode and
        // are read-only.
        psTablas = conndbcenshp.prepareStatement("SELECT ID_TABLA, TABLA, DESCRIPCION, ORDEN   FROM CENSHP_CFG_TABLAS_CALCULO  ORDER BY ORDEN",
					   nBrowseMode, 
					   ResultSet.CONCUR_READ_ONLY);
		psTablas.setMaxRows(0);
        // Inner join ordered by table id, so a table with no rows in CENSHP_CFG_TABLAS_NORMA does
        // not appear.
        psTablasNorma = conndbcenshp.prepareStatement("SELECT C.ID_TABLA, C.TABLA, C.DESCRIPCION,  \t   N.ID_NORMA, N.NORMA, N.ACTIVO, N.OPTIMIST_LOCK  FROM CENSHP_CFG_TABLAS_CALCULO C,   \t CENSHP_CFG_TABLAS_NORMA N  WHERE C.ID_TABLA = N.ID_TABLA    ORDER BY C.ID_TABLA",
					   nBrowseMode, 
					   ResultSet.CONCUR_READ_ONLY);
		psTablasNorma.setMaxRows(0);
                         
    }

    /**
     * Open connections for database operations.
     */
    private boolean openConnections() {
        boolean bOk        = true;
        strError = new String();
        if (!bSetConnection){
            try {
                // A connection already held is reused rather than borrowing another.
                if (conndbcenshp==null) 
                    conndbcenshp=
                        refPool.getConnection("dbcenshp", "CENSHP_CFG_LD_CALCULATION");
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
                    refPool.freeConnection("dbcenshp", "CENSHP_CFG_LD_CALCULATION", conndbcenshp);
            }
            catch(Exception excp) {
            	strError+="Msg="+excp.getMessage()+"\r\n";
            	bOk=false;
            }
            // Cleared even if freeing failed, so the next open borrows a fresh one.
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
            Vector vResultSetAux = new Vector(3);
            
            //composing vector with resulsets data
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENSHP_STATUS_ENTITY_BY_ID_LIST");
            vResultSetQuery.add(1,psEstados.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            
            // Blocks 1 and 2 are checked only here, after the state query has already run. A
            // non-empty block aborts with code 1 and no results are stored.
            Vector vQueryArgument = (Vector)vArguments.get(1);
            
            if (vQueryArgument.size()!=0) {
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            }
            
			//composing vector with resulsets data
			Vector vResultSetQueryTablas = new Vector(2);
			vResultSetQueryTablas.add(0, "CENSHP_CFG_CALC_TABLES_LIST");
			vResultSetQueryTablas.add(1, psTablas.executeQuery());
			vResultSetAux.add(1,vResultSetQueryTablas);
            
            
            Vector vQueryArgumentTablas = (Vector)vArguments.get(2);
            
            if (vQueryArgumentTablas.size()!=0) {
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            }
			//composing vector with resulsets data
			Vector vResultSetQueryActive = new Vector(2);
			vResultSetQueryActive.add(0, "CENSHP_CFG_CALC_TABLES_ACTIVE");
			vResultSetQueryActive.add(1, psTablasNorma.executeQuery());
			vResultSetAux.add(2,vResultSetQueryActive);
            
            // Results are replaced only after all three queries ran. On any failure the previous
            // vResultSet stays.
            vResultSet=vResultSetAux;
            return true;
        }
        catch (SQLException sqlex){
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch (GcqsQuerySystemException ex){
            // Without this catch, the generic handler below would rewrap the argument-count errors
            // with code -2.
            throw ex;
        }
        catch (Exception ex){
            // Anything else, such as a statement that was never prepared, is reported with code
            // -2.
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }
    }

}
