package com.cydenex.ocen.shp.qs;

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
 * This class serves as an implementation of the IExecutorMethod interface 
 * Specifically, serves to implement the request called by: CENSHP_NUMBER_PERIOD_CLOSED_METHOD 
 */

public class CENSHP_NUMBER_PERIOD_CLOSED_METHOD implements IExecutorMethod {
	
    private String 				   strError; 
    private String                 strMethodName; 
    private Vector                 vArguments; 
    private Vector                 vResultSet; 
    /**
     * bSetConnection becomes true once a caller supplies the connection. From then on,
     * openConnections and closeConnections never take from or return to the pool, and nothing here
     * sets it back to false.
     */
    private boolean                bSetConnection; 
    private PreparedStatement      ps; 
    private Pool                   refPool; 
    private Connection             conndbcenshp; 

    /** 
    * Constructor of the class that executes the method 
    */ 
    public CENSHP_NUMBER_PERIOD_CLOSED_METHOD() { 
        strError = null; 
        strMethodName = null; 
        vArguments = null; 
        vResultSet = null; 
        bSetConnection = false; 
        ps = null; 
        refPool = Pool.getInstance();
        conndbcenshp = null; 
    } 

    public 
    void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) { 
        strMethodName = strMethod; 
        vArguments = vArgumentValues; 
    } 

    /**
     * A null connection is ignored. A pooled connection held so far is returned first so it is not
     * lost when replaced. An earlier caller-supplied connection is just dropped, since
     * closeConnections skips it.
     */
    public 
    void setConnection(Connection conn) { 
        if (conn == null)  
            return; 
        closeConnections(); 
        conndbcenshp = conn; 
        bSetConnection = true; 
    } 

    public 
    Vector getMaxNumberOfRecords() { 
        //returns a Vector with the maximum number of records that the executor 
        //will read from the cursor in each result set by the cursor 
        Vector vMaxNumberOfRecords = new Vector(1); 
        vMaxNumberOfRecords.add(0, new Integer(0)); //retrieve all rows from the cursor 
        return vMaxNumberOfRecords; 
    } 

    public 
    ResultSet getResultSet(String strQueryName) 
            throws NameNotFoundException { 
        // The name must match the one stored by executeQuerys. Before a successful execute,
        // vResultSet is null and this call throws NullPointerException.
        if (strQueryName.equals("CENSHP_NUMBER_PERIOD_CLOSED_QUERY")) 
            return (ResultSet) (((Vector) vResultSet.get(0)).get(1)); 
        else 
            throw new NameNotFoundException(13L,  
                                            strQueryName); 
    } 

    public 
    boolean execute() 
            throws GcqsQuerySystemException{ 
        return execute(ResultSet.TYPE_FORWARD_ONLY); 
    } 

    public 
    boolean execute(int nBrowseMode) 
            throws GcqsQuerySystemException { 
        // Uses the arguments given to init, which must hold exactly one block, one per query, or
        // prepare fails with code 6.
        try { 
            closeStatements();
            prepare(nBrowseMode); 
            return executeQuerys(); 
        } catch (GcqsQuerySystemException ex) { 
            throw ex; 
        } catch (SQLException ex) { 
            throw new GcqsQuerySystemException(-1, ex.toString()); 
        } 
    } 

    public 
    boolean execute(String strMethod, Vector vArgumentsParam)  
        throws GcqsQuerySystemException { 
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY); 
    } 

    public 
    boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)  
            throws GcqsQuerySystemException { 
        // closeStatements closes the old statement and returns a pooled connection, so prepare
        // below fetches a fresh one.
        try { 
            //before beginning it is necessary to free the resources occupied  by  
            //the statements 
            closeStatements(); 
                    
            strMethodName = strMethod; //update the method name 
            vArguments = vArgumentsParam; //update the argument values 
            //prepare the statements to execute them 
            prepare(nBrowseMode); 
            return executeQuerys(); 
        } catch(GcqsQuerySystemException ex) { 
            throw ex; 
        } catch (SQLException ex) { 
            throw new GcqsQuerySystemException(-1, ex.toString()); 
        } 
    } 

    public 
    Vector getResults() { 
        return vResultSet; 
	} 


    public 
    void closeStatements() 
            throws SQLException{ 
        // If closing ps fails, the pooled connection is still returned and the close message is
        // thrown, and ps is cleared either way. If freeing fails, the pool's message follows the
        // close message.
        strError = new String(); 
        boolean bError = false;  
        // 
        try { 
            if (ps != null)  
                ps.close(); 
        } catch (SQLException sqlex) { 
            strError += ("Msg=" + sqlex.getMessage() + ", " + "Error code=" +  
                         sqlex.getErrorCode() + ", " + "State=" + 
                         sqlex.getSQLState() + "\r\n"); 
            bError = true; 
        } 
        ps = null; 
        // 
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError) { 
            if (bConnOk) 
                return; 
        } 
        // 
        throw new SQLException(strError); 
    } 

    /** 
    * Auxiliary method, not defined in the interface, which checks whether the 
    * argument structure is valid for the method with which it is called   
    */ 
  //metodo que prepara la LLAMADA 
    private   
    void prepare(int nBrowseMode)  
            throws SQLException, GcqsQuerySystemException 	{ 
        // do a preliminary check of the number of 
        // queries and arguments 
        if (vArguments.size() != 1) 
            throw new GcqsQuerySystemException(6L,  
                                               "Arguments blocks and number queries do not match"); 
        //open connections to the database 
        if (!openConnections()) 
            throw new SQLException(strError); 
        // prepare the statement 
        ps = conndbcenshp.prepareStatement // <- SQL statement 
		( 
			"SELECT count(*) AS PERIODOS_CERRADOS " + 
			" FROM CENSHP_PERIODOS_ESTADO CIERRE " + 
			" WHERE CIERRE.ESTADO = (SELECT VALOR   \t\t\t\t  \t\t    " +
			 		    "FROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\t  " + 
			 		    "WHERE GLOBAL_CTE = 'SHP_CLOSING_PERIOD_STATUS_CLOSE')  \t\t\t " + 
			"AND CIERRE.TIPO = (SELECT VALOR   \t\t\t\t  \t\t    " +
			 		    "FROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\t  " +
			 		    "WHERE GLOBAL_CTE = 'SHP_STATE_TYPE_PERIOD')"
		, nBrowseMode, ResultSet.CONCUR_READ_ONLY);          
        // The query has no placeholders. count(*) without GROUP BY always yields exactly one row,
        // holding zero when no period matches. Each subselect on CENBDT_GLOBAL_CTE must return a
        // single value.
        ps.setMaxRows(0);  //maximum rows to retrieve = All rows found  
    } 
   

    /** 
    * Auxiliary method, not defined in the interface, which opens connections 
    * to the pool as necessary to execute   
    */ 
  // metodo que abre la DB 
  	private  
	boolean openConnections() { 
        // Fetches from the pool only when no connection was supplied and none is held, so repeated
        // calls reuse one connection. A pool failure is reported through strError and false, not
        // thrown.
        boolean bOk = true; 
        strError = new String(); 
        // 
        if (!bSetConnection) { 
            try { 
                if (conndbcenshp == null) 
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_NUMBER_PERIOD_CLOSED_METHOD"); 
            } 
            catch(Exception excp) { 
                strError += ("Msg=" + excp.getMessage() + "\r\n"); 
                bOk = false; 
            } 
        } 
        return bOk; 
    } 

    /** 
    * Auxiliary method, not defined in the interface, which closes the connections 
    * to the pool as necessary to execute   
    */ 
 //metodo que cierra la conexion   
	private  
	boolean closeConnections() { 
        // The reference is cleared even when freeConnection throws, so a failed release is not
        // retried. Connections supplied through setConnection are never released here.
        boolean bOk = true; 
        strError = new String(); 
        // 
        if (!bSetConnection) { 
            try { 
                if (conndbcenshp != null) 
                    refPool.freeConnection("dbcenshp", "CENSHP_NUMBER_PERIOD_CLOSED_METHOD", conndbcenshp); 
            } 
            catch(Exception excp) { 
                strError += ("Msg=" + excp.getMessage() + "\r\n"); 
                bOk = false; 
            }
            conndbcenshp = null; 
        } 
        return bOk; 
    } 

    /** 
    * Auxiliary method, not defined in the interface, which executes the 
    * previously prepared queries   
    */ 
  //metodo que ejecuta las LLAMADAS  
	private   
	boolean executeQuerys()  
	throws GcqsQuerySystemException { 
        try { 
            Vector vResultSetAux = new Vector(1); 
            Vector vQueryArgument; 
            Vector vResultSetQuery; 
                
            //The query takes no arguments; the argument count is checked and the query is executed   
            vQueryArgument = (Vector)(vArguments.get(0)); 
            // The single block must be an empty Vector, or this fails with code 1. A block of
            // another type raises ClassCastException, reported as code -2.
            if (vQueryArgument.size() != 0)  
                throw new GcqsQuerySystemException(1L, 
                                                   "Invalid number of arguments"); 
            vResultSetQuery = new Vector(2); 
            vResultSetQuery.add(0, "CENSHP_NUMBER_PERIOD_CLOSED_QUERY"); 
            // The ResultSet stays open for getResultSet. Closing ps in closeStatements closes it
            // too, so it must be read before the next execute with arguments.
            vResultSetQuery.add(1, ps.executeQuery()); 
            vResultSetAux.add(0, vResultSetQuery); 
            // Layout is one entry holding the query name and the ResultSet. It is replaced only
            // after the query succeeds, so on failure the previous result stays.
            vResultSet = vResultSetAux; 
            return true; 
        } catch (SQLException sqlex) { 
            throw new GcqsQuerySystemException(-1, sqlex.toString()); 
        } catch(GcqsQuerySystemException ex) { 
            throw ex; 
        } catch(Exception ex) { 
            throw new GcqsQuerySystemException(-2, ex.toString()); 
        } 
    } 
}
