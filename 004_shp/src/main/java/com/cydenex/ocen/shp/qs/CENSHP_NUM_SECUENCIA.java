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
 * Specifically, serves to implement the request called by: CENSHP_NUM_SECUENCIA 
 */

public class CENSHP_NUM_SECUENCIA  implements IExecutorMethod {
	
    private String 				   strError; 
    private String                 strMethodName; 
    private Vector                 vArguments; 
    private Vector                 vResultSet; 
    /**
     * bSetConnection becomes true once a caller supplies the connection. After that the pool is
     * never used for getting or freeing, and nothing here resets it.
     */
    private boolean                bSetConnection; 
    private PreparedStatement      ps; 
    private Pool                   refPool; 
    private Connection             conndbcenshp; 

    /** 
    * Constructor of the class that executes the method 
    */ 
    public CENSHP_NUM_SECUENCIA() { 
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
     * A null connection is ignored. A pooled connection held so far is returned before being
     * replaced, while an earlier caller-supplied one is simply dropped.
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
        // Must match the name stored by executeQuerys. Calling this before a successful execute
        // throws NullPointerException, because vResultSet is still null.
        if (strQueryName.equals("CENSHP_NUM_SECUENCIA")) 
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
        try { 
            closeStatements();
            // Uses the arguments from init. prepare requires exactly one block (code 6).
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
        // closeStatements releases the old statement, its result set and any pooled connection, so
        // prepare opens a fresh one.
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
        // A failure closing ps still returns the pooled connection and throws the close message. A
        // pool failure adds the pool's message after it.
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
		
"SELECT ID_GC_NUM_SECUENCIA,\t   " + 
"\t NUM_SECUENCIA||'-'||TO_CHAR(FECHA,'dd/mm/yyyy')||'-'||(SELECT BUQ.NOMBRE FROM CENSHP_BUQUE BUQ WHERE BUQ.ID_INV_BUQUE= ID_BUQUE) AS NUM_SECUENCIA,   " +
"\t OPTIMIST_LOCK,   " +
"\t COD_CARGA AS COD   " +
"FROM CENSHP_GC_NUM_SECUENCIA   " +
"WHERE COD_CARGA IS NULL AND COD_DESCARGA IS NULL   " +
"UNION   " +
"SELECT ID_GC_NUM_SECUENCIA,\t   " +
"\t NUM_SECUENCIA||'-'||TO_CHAR(FECHA,'dd/mm/yyyy')||'-'||(SELECT BUQ.NOMBRE FROM CENSHP_BUQUE BUQ WHERE BUQ.ID_INV_BUQUE= ID_BUQUE) AS NUM_SECUENCIA,   " +
"\t OPTIMIST_LOCK,   " +
"\t COD_CARGA AS COD   " +
"FROM CENSHP_GC_NUM_SECUENCIA   " +
"WHERE COD_CARGA = ?   " +  //cod cargue
"UNION   " + 
"SELECT ID_GC_NUM_SECUENCIA,\t   " +
"\t NUM_SECUENCIA||'-'||TO_CHAR(FECHA,'dd/mm/yyyy')||'-'||(SELECT BUQ.NOMBRE FROM CENSHP_BUQUE BUQ WHERE BUQ.ID_INV_BUQUE= ID_BUQUE) AS NUM_SECUENCIA,   " +
"\t OPTIMIST_LOCK,   " +
"\t COD_DESCARGA AS COD   " +
"FROM CENSHP_GC_NUM_SECUENCIA   " +
"WHERE COD_DESCARGA = ?" //cod descarga
, nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
	 
			
        // The three branches return unassigned rows, rows whose COD_CARGA equals the first
        // parameter, and rows whose COD_DESCARGA equals the second. UNION drops duplicate rows.
        // COD holds the load code in the first two branches and the unload code in the third.
        // NUM_SECUENCIA joins sequence, date as dd/mm/yyyy and ship name with hyphens.
        ps.setMaxRows(0);  //maximum rows to retrieve = All rows found 
    } 


    /** 
    * Auxiliary method, not defined in the interface, which opens connections 
    * to the pool as necessary to execute   
    */ 
  // metodo que abre la DB 
  	private  
	boolean openConnections() { 
        boolean bOk = true; 
        strError = new String(); 
        // 
        if (!bSetConnection) { 
            try { 
                // Takes a pool connection only when none was supplied or is held. Failure is
                // returned as false with the message in strError.
                if (conndbcenshp == null) 
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_NUM_SECUENCIA"); 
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
        boolean bOk = true; 
        strError = new String(); 
        // 
        if (!bSetConnection) { 
            try { 
                // The reference is cleared even if freeing throws, so a failed release is not
                // retried. Supplied connections are never freed here.
                if (conndbcenshp != null) 
                    refPool.freeConnection("dbcenshp", "CENSHP_NUM_SECUENCIA", conndbcenshp); 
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
                
            //The arguments of the single query are processed and the query is executed   
            vQueryArgument = (Vector)(vArguments.get(0));
            // Block 0 must hold exactly two values, load code then unload code, or this fails with
            // code 1. Each is a String parsed as a decimal and truncated to long: "15.9" binds 15
            // and "1e3" binds 1000. A non-String, null or non-numeric value ends in code -2.
            if (vQueryArgument.size() != 2)
            	throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            /* Argumentos: pCarga y pDescarga */
            	    ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue()); 	
            	    ps.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
            	
            	    vResultSetQuery = new Vector(2); 
                    vResultSetQuery.add(0, "CENSHP_NUM_SECUENCIA"); 
                	// The ResultSet stays open until ps is closed by closeStatements, which closes
                	// it as well.
                	vResultSetQuery.add(1, ps.executeQuery()); 

            	vResultSetAux.add(0, vResultSetQuery); 
            	// vResultSet is replaced only on success. Its single entry holds the query name
            	// and the ResultSet.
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
