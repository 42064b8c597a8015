/*
 * Counts the rows of CENOPE_ININ_INFORMES whose ID_INCIDENCIA equals one numeric argument, as an
 * IExecutorMethod with a single query. Each execute first closes the previous statement and any
 * pooled connection. prepare then checks that there is exactly one argument block, obtains a
 * connection and compiles the SELECT. executeQuerys binds the value, runs the query and stores the
 * open ResultSet under the name CENOPE_QRY_ININ_INFORME_ENVIADO. The connection comes either from
 * the pool under "dbcenope" or from setConnection, and only a pooled one is freed by
 * closeConnections. The ResultSet stays readable until the next execute or closeStatements closes
 * its statement.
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

// $Class_JBuilder
public class CENOPE_MET_ININ_INFORMES
// $End_class_JBuilder
	implements IExecutorMethod {
	
    // $Attributes
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    /**
     * Holds one [query name, ResultSet] pair per query, as built by executeQuerys; it is null
     * until the first successful execute.
     */
    private Vector vResultSet = null;
    /**
     * When true the caller owns the connection: openConnections fetches none and closeConnections
     * neither frees nor clears it. Nothing in this class resets it to false.
     */
    private boolean bSetConnection = false;
    /**
     * Compiled by prepare; closeStatements closes it and sets it to null before every new run.
     */
    private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
    /**
     * Either a pooled connection fetched lazily by openConnections or the one passed to
     * setConnection.
     */
    private Connection conndbcenope = null;
    
    // $End_attributes
        
        
        //////////////////////////////
        // Public methods definitions  //////////////////////////////////////////////////////////////////////////
        public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
        	String strLanguage, String strCountry){
        // $init_method_body
		strMethodName = strMethod;
		vArguments = vArgumentValues;
        
        // $End_init_method_body
    }
    
    public void setConnection(Connection conn){
    	
        // $setConnection_method_body
    	if (conn != null) {
			// Must run before the assignment. With the flag still false it returns any pooled
			// connection; run afterwards, it would hand the caller's connection to the pool and
			// null it.
			closeConnections();
            conndbcenope = conn;
			bSetConnection = true;
    	}
        
        // $End_setConnection_method_body
    }
    
    public Vector getMaxNumberOfRecords(){
        // $getMaxNumberOfRecords_method_body
		Vector vMaxNumberOfRecords = new Vector(1);
			// One entry for the single query, in the same position as its pair in vResultSet; 0 is
			// also the value prepare passes to setMaxRows, which JDBC reads as no row limit.
			vMaxNumberOfRecords.add(0,new Integer(0));		// CENOPE_ININ_INFORMES
			
		return vMaxNumberOfRecords;
        
        // $End_getMaxNumberOfRecords_method_body
    }
    
    /**
     * Only valid after a successful execute, since vResultSet is null before it. The name must
     * match exactly, case included; any other name throws code 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException{
        // $getResultSet_method_body
		if (strQueryName.equals("CENOPE_QRY_ININ_INFORME_ENVIADO"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
            
	    throw new NameNotFoundException(13L, strQueryName);
        
        // $End_getResultSet_method_body
    }
    
    public boolean execute() throws isf.util.GcqsQuerySystemException{
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    
    }
    
    /**
     * Closing first releases the previous run's statement and pooled connection, which under JDBC
     * also closes that run's ResultSet. A close failure reaches the caller as code -1 before
     * anything new is prepared.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException{
        // $execute_method_body
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
        
        // $End_execute_method_body
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException{
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * The new method name and arguments are stored only after the previous run has been closed,
     * and prepare validates them next.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException{
        // $execute_method_body
		try {
		    closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
        
        // $End_execute_method_body
    }
    
    public Vector getResults(){
        // $getResults_method_body
			return vResultSet;
        
        // $End_getResults_method_body
    }
    
    public void closeStatements() throws SQLException{
        // $closeStatements_method_body
		strError = new String();
		boolean bError = false;
		
        try {
            if (preparedStatement != null) preparedStatement.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Nulled even when close() threw, so the next prepare always builds a fresh statement.
        preparedStatement = null;
			
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError to empty, so the statement message saved above is put
		// back in front of any connection message; if both fail, the text lists the statement
		// error first.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError==false && bConnOk==true)
			return;

		throw new SQLException(strError);
        
        // $End_closeStatements_method_body
    }
        
        
        /////////////////////////////////////
        // Private methods definitions  /////////////////////////////////////////////////////////////////////////
        private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // $prepare_method_body
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		
		// Reached only with exactly one argument block, one per query; a pool failure surfaces as
		// an SQLException carrying the message gathered by openConnections.
		if (openConnections()==false)
			throw new SQLException(strError);
        
            // DECODE gives 0 or 1, never NULL, so COUNT returns the number of matching rows as one
            // row named NUM_INFORMES, for example 0 when the incident has no reports. The scroll
            // type comes from execute and is TYPE_FORWARD_ONLY by default.
            preparedStatement = conndbcenope.prepareStatement(
                "SELECT COUNT(DECODE(ID_ININ_INFORMES,NULL,0,1)) AS \"NUM_INFORMES\""+
                "    FROM CENOPE_ININ_INFORMES"+
                "    WHERE ID_INCIDENCIA = ?",
                        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setMaxRows(0);	// By default
        
        // $End_prepare_method_body
    }
    
    /**
     * Asks the pool only when the caller supplied no connection and none is held, so repeated
     * prepares without a close reuse one connection. Any exception from the pool becomes a false
     * result, with its message in strError.
     */
    private boolean openConnections() {
        // $openConnections_method_body
			boolean bOk = true;
			strError = new String();
			
			if (bSetConnection == false) {
				try {
					if (conndbcenope == null) {
						conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_ININ_INFORMES");
					}
				}
				catch (Exception excp) {
					strError = strError + "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
				}
			}
			
			return bOk;
        
        // $End_openConnections_method_body
    }
    
    /**
     * With a caller-supplied connection nothing is touched. Otherwise the reference is cleared
     * even when freeing throws, so the next openConnections asks the pool for a new one.
     */
    private boolean closeConnections() {
        // $closeConnections_method_body
			boolean bOk = true;
			strError = new String();
            
			if (bSetConnection == false) {
				try {
                    if (conndbcenope != null) {
                        refPool.freeConnection("dbcenope","CENOPE_MET_ININ_INFORMES",conndbcenope);
                    }
				}
				catch (Exception excp) {
					 strError = strError + "Msg=" + excp.getMessage() + "\r\n";
					 bOk = false;
				}
				
				conndbcenope = null;
			}
			
			return bOk;
        
        // $End_closeConnections_method_body
    }
    
    /**
     * Results are built in a local vector and published to vResultSet only after the query has
     * run, so a failed run never stores a partial result. Errors map to codes: 1 for a wrong
     * argument count, -1 for SQL errors and -2 for anything else.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        // $executeQuerys_method_body
	
		try {
			// Local variables //////////////////////////////////////////////////////////////////////////////////
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;
			
			// Executing queries ////////////////////////////////////////////////////////////////////////////////
			{ // CENOPE_ININ_INFORMES
				Vector vResultSetQuery = null;
				
				////// Obtaining input arguments from query input arguments block ///////////////////////////////
				vQueryArgument = (Vector) vArguments.get(0);
				// The block must hold exactly one String. It is read as a Double and truncated
				// toward zero, so "42" and "42.9" both bind 42, while "abc" raises
				// NumberFormatException and ends as code -2.
				if (vQueryArgument.size() != 1)
					throw new GcqsQuerySystemException(1,"Invalid number of arguments");
					
				////// Argument number1 ///////////////////////////////
				// Argument is not optional /////////////////////////
				preparedStatement.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
				/////////////////////////////////////////////////////
					
				////// Executing query //////////////////////////////////////////////////////////////////////////
				vResultSetQuery = new Vector(2);
				// This name is the key getResultSet matches, and index 1 holds the ResultSet it
				// returns.
				vResultSetQuery.add(0,"CENOPE_QRY_ININ_INFORME_ENVIADO");
				vResultSetQuery.add(1,preparedStatement.executeQuery());
				
				vResultSetAux.add(0,vResultSetQuery);
			}
			vResultSet = vResultSetAux;
			/////////////////////////////////////////////////////////////////////////////////////////////////////
            
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
		} catch (Exception ex) {
		    throw new GcqsQuerySystemException(-2,ex.toString());
		}
        
        
        // $End_executeQuerys_method_body
    }
    
}
// $End_class
