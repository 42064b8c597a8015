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
* This class serves as an implementation of the IExecutorMethod interface 
* Specifically, serves to implement the request called by: CENSHP_PRECISION_UNIT 
*/ 
	public 
class CENSHP_PRECISION_UNIT implements IExecutorMethod { 

    private String 				  strError; 
    private String                 strMethodName; 
    private Vector                 vArguments; 
    private Vector                 vResultSet; 
    /**
     * bSetConnection becomes true once a caller supplies the connection. The pool is then bypassed
     * in both directions, and nothing here clears the flag.
     */
    private boolean                bSetConnection; 
    private PreparedStatement      ps; 
    private Pool                   refPool; 
    private Connection             conndbcenshp; 

    /** 
    * Constructor of the class that executes the method 
    */ 
    public CENSHP_PRECISION_UNIT() { 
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

    public 
    void setConnection(Connection conn) { 
        if (conn == null)  
            return; 
        // Returns a pooled connection before replacing it. A null argument changes nothing.
        closeConnections(); 
        conndbcenshp = conn; 
        bSetConnection = true; 
    } 

    public 
    Vector getMaxNumberOfRecords() { 
        //returns a Vector with the maximum number of records that the executor 
        //will read from the cursor in each result set by the querys 
        Vector vMaxNumberOfRecords = new Vector(1); 
        // 0 means no limit, so every row of the cursor is read.
        vMaxNumberOfRecords.add(0, new Integer(0)); 
        return vMaxNumberOfRecords; 
    } 

    public 
    ResultSet getResultSet(String strQueryName) 
            throws NameNotFoundException { 
        // Must match the name stored by executeQuerys. Before a successful execute, vResultSet is
        // null and this throws NullPointerException.
        if (strQueryName.equals("CENSHP_PRECISION_UNIT")) 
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
            // Uses the arguments from init. prepare needs one block holding one String[].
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
        // closeStatements frees the old statement and pooled connection, so prepare rebuilds the
        // SQL and fetches a new connection.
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
        // A close failure still returns the pooled connection and throws its message. A pool
        // failure adds the pool's message after it.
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
        // querys and arguments 
        if (vArguments.size() != 1) 
            throw new GcqsQuerySystemException(6L,  
                                               "Arguments blocks and number queries do not match"); 
        //open connections to the database 
        if (!openConnections()) 
            throw new SQLException(strError); 
        // The connection is already open here, so a failed argument check below leaves it held
        // until closeStatements.
        Vector vQueryArgument;  
        boolean bArrayExpected = false;  
        vQueryArgument = (Vector)(vArguments.get(0)); 
        // Exactly one value is expected, the array of ids for the IN list, or this fails with code
        // 1.
        if (vQueryArgument.size() != 1) 
            throw new GcqsQuerySystemException(1L,  
                                               "Invalid number of arguments");         
        PatternTemplateSQL ptSQL;         
        try { 
            ptSQL = new PatternTemplateSQL // <- SQL statement 
		( 
    	"SELECT ID_PREC, MAGNITUD, DECIMALES, FORMATO, MASCARA   " + 
    	"FROM CENSHP_CFG_PRECISION   " + 
    	"WHERE ID_PREC IN (? )"
    	
    	); 
        
            // Set just before the only cast, so a failed cast reports code 11, "An array value was
            // expected". Code 12 is left for a ClassCastException raised before this point.
            bArrayExpected = true; 
            // An empty IN list is not valid SQL, so an empty array is rejected with code 19 before
            // any statement is built.
            if (((String[]) vQueryArgument.get(0)).length == 0) 
                throw new GcqsQuerySystemException(19L,  
                                                   "Empty arrays not allowed"); 
            ptSQL.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);   	    
            //ASIGNAR A PS 
            try { 
                // The statement text depends on the ids, so it is rebuilt by every prepare.
                // executeQuerys binds no parameters, so getCompleteForm must yield the full text.
                // A template still lacking arguments surfaces as SQLException, code -1.
                ps = conndbcenshp.prepareStatement 
                    (ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
                ps.setMaxRows(0);  //maximum rows to retrieve = All rows found 
            } catch (NotEnoughArgumentsException neaex) { 
                throw new SQLException(neaex.toString()); 
            }             
        } 
        catch(ClassCastException ex) { 
            throw new 
                GcqsQuerySystemException(bArrayExpected ?
                                         11L : 
                                         12L, 
                                         (bArrayExpected ? "An array value" : "A primitive value") + 
                                         " was expected"); 
        } 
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
                // reported as false with the message in strError.
                if (conndbcenshp == null) 
                    conndbcenshp = refPool.getConnection("dbcenshp",  
                                                    "CENSHP_PRECISION_UNIT"); 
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
                // The reference is cleared even when freeing throws, so a failed release is not
                // retried. Supplied connections are never freed here.
                if (conndbcenshp != null) 
                    refPool.freeConnection("dbcenshp", 
                                           "CENSHP_PRECISION_UNIT", conndbcenshp); 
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
    * previously prepared querys   
    */ 
  //metodo que ejecuta las LLAMADAS  
    private   
    boolean executeQuerys()  
    throws GcqsQuerySystemException { 
        try { 
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery; 
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSHP_PRECISION_UNIT");
            // All values are already in the SQL text, so the query runs as prepared. The ResultSet
            // stays open until closeStatements closes ps.
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery); 
            // vResultSet is replaced only on success. Its single entry holds the query name and
            // the ResultSet.
            vResultSet = vResultSetAux; 
            return true; 
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString()); 
	} catch (Exception ex) { 
            throw new GcqsQuerySystemException(-2, ex.toString()); 
        }
    }

}
