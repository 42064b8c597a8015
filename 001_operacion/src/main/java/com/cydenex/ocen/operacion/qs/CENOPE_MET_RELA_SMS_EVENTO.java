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

/**
 * Runs two queries in order, group then event, each taking one numeric group id, on the "dbcenope"
 * connection.
 */
public class CENOPE_MET_RELA_SMS_EVENTO implements IExecutorMethod {
	
	private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    
    
 /** Current language  */
    private String strLanguageUser = null;
        
	
 /** Statement for query 'CENOPE_QRY_RELA_SMS_EVENTO_GRUPO' */ 
    private PreparedStatement psGroup = null;
    
    /** Statement for query 'CENOPE_QRY_RELA_SMS_EVENTO' */ 
    private PreparedStatement psEvent = null;
    
    
    
      

	
    
	private Pool refPool = Pool.getInstance();
	
		
	/* Connections */
	
	private Connection conndbcenope = null;
    
    
    
    /** Default Constructor */
    
 
    
    public CENOPE_MET_RELA_SMS_EVENTO() {
    	
    }
    
    
    
    
    
   /** Initialize method. */
 
    
    
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {
  strMethodName = strMethod;
        // strLanguage must not be null; it is upper-cased before being substituted into the query
        // text.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
        }




   /**
     * Set an external connection to execute this query
     * This method lets the developer use the same connection
     * to execute this query and other executions out of this method
     * @param conn Connection to use
    */

    
    
    
     public void setConnection(Connection conn) {
        // Null is ignored. The pooled connection is freed before switching to the caller's
        // connection, which is never freed here.
        if (conn!=null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    
    
    
    
    
    
    /** Returns a vector with the maximum allowed records per each query to be retrieved.
     * For queries that returns ResultSet behind reads, the value will be 0 (zero).
     * @return Vector with the maximum allowed records per each query.
     */
  
  
    
    public Vector getMaxNumberOfRecords() {
        // One zero entry per query, both unlimited, matching setMaxRows(0).
        Vector vMaxNumberOfRecords = new Vector(2);
        vMaxNumberOfRecords.add(0,new Integer(0));
vMaxNumberOfRecords.add(1,new Integer(0));
 return vMaxNumberOfRecords;
    }
    
    
    
    
    
    
   /**
     * Returns a result set obtained by query executions if appropriate.
     * @param strQueryName Query name to be retrieved.
     * @return ResultSet for the query.
     */
    
    
    
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    	
  if (strQueryName.equals("CENOPE_QRY_RELA_SMS_EVENTO_GRUPO")) 
  {
  // Index 0 is the group query, as stored by executeQuerys.
  return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
  } 

 else if (strQueryName.equals("CENOPE_QRY_RELA_SMS_EVENTO")) 
  {
  // Index 1 is the event query. Both branches throw a NullPointerException before any successful
  // execute.
  return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
  } 
  else 
  {
  throw new NameNotFoundException(13, strQueryName);
  }
  
  }
        
        
        
    
    
    
        /** Executes this execution previous assignment of its properties. */
    
    public boolean execute() throws GcqsQuerySystemException {
    	
     return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    
    
    

  /**
     * Executes this execution previous assignment of its properties.
     * To handle cursors' behaviors, this method gets int values according to
     * JDBC API.
     * @param nBrowseMode BrowseMode of the ResultSet to be retrieved.
     *        It uses ResultSet.TYPE_ values of JDBC 2.0.
     *        ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE
     *        or ResultSet.TYPE_SCROLL_SENSITIVE.
     */
    
    
    
    
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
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
    
    
    
    
   /**
     * Executes this execution.
     * @param strMethod String name of the method.
     * @param vArgumentsParam Vector of arguments to be set in the executions
     *        for this method.
     * @return True if queries' execution is fine.
     */
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    
    
    
    
    /**
     * Executes this execution.
     * To handle cursors' behaviors, this method gets int values according to
     * JDBC API.
     * @param strMethod String name of the method.
     * @param vArgumentsParam Vector of arguments to be set in the executions
     *        for this method.
     * @param nBrowseMode BrowseMode of the ResultSet to be retrieved.
     *        It uses ResultSet.TYPE_ values of JDBC 2.0.
     *        ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE
     *        or ResultSet.TYPE_SCROLL_SENSITIVE.
     */
     

     
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
    
    
    
    
   /** Get execution results */
    
    
    public Vector getResults() {
        return vResultSet;
    }
    
    
    
 
  
  
  /**
     * Closes the statements, and ResultSets if there are any.
     * Furthermore, connections are closed and freed.
     */

  
    
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        
        
              
        
        try {
            if (psGroup!=null)
                psGroup.close();
        } catch (SQLException sqlex) {
            strError +="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
// Cleared even if close failed; the event statement is still closed afterwards.
psGroup = null;
     
try {
            if (psEvent!=null)
                psEvent.close();
        } catch (SQLException sqlex) {
            strError +="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
psEvent = null;
        
        
         
        
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk ) {
        return;
        } else {
        throw new SQLException(strError);
        }
    }
    
    
    
    
    
   /**
     * Prepares statements needed to perform this execution.
     * Checks for arguments and connections.
     * @param nBrowseMode BrowseMode of the ResultSet to be retrieved.
     */
    
    
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Two argument blocks are required, one per query; otherwise error 6.
        if (vArguments.size() != 2) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        
        
    /* Generates PreparedStatement for 'CENOPE_QRY_RELA_SMS_EVENTO_GRUPO'*/

String sQueryGroup = "SELECT ID_CORREO_GRUPO  "
+ " FROM CENBDT_CORREO_GRUPOS  "
+ " WHERE ID_CORREO_GRUPO = ? ";

// Any LAN_i18N placeholder is replaced by the user's language
sQueryGroup = replaceLanguage(sQueryGroup, "LAN_i18N",strLanguageUser);
        psGroup = conndbcenope.prepareStatement(sQueryGroup, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psGroup.setMaxRows(0);







/* Generates PreparedStatement for 'CENOPE_QRY_RELA_SMS_EVENTO'*/

String sQueryEvent = "SELECT CE.COD_USUARIO, \t CE.NOMBRE_USUARIO, \t DECODE ((SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU CU WHERE CU.USER_ID = CE.USER_ID), NULL, NULL, (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU CU WHERE CU.USER_ID = CE.USER_ID)||(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_sms_string')) AS NUM_TELEFONO, \t NOMBRE_GRUPO, \t CE.DIRECCION_CORREO AS DIRECCION_CORREO   FROM CENBDT_CORREO_GRUPOS CG, CENBDT_CORREO_GRUPOS_DET CGD, CENBDT_CORREO_ELECTRONICO CE  "
+ " WHERE CG.ID_CORREO_GRUPO = ? "
+ " \t AND CG.ID_CORREO_GRUPO = CGD.ID_CORREO_GRUPO "
+ " \t AND CGD.ID_CORREO_ELECTRONICO = CE.ID_CORREO_ELECTRONICO";

// Neither query text contains LAN_i18N, so both pass through replaceLanguage unchanged.
sQueryEvent = replaceLanguage(sQueryEvent, "LAN_i18N",strLanguageUser);
        // The phone number gets the BDI_sms_string constant appended only when the user has one;
        // DECODE returns NULL when it is missing.
        psEvent = conndbcenope.prepareStatement(sQueryEvent, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psEvent.setMaxRows(0);





    
    }
    
    
    
    /**
     * Replaces all occurrences of a substring within a string with another string.
     *
     * @param  aInput String to be scanned by looking for the specified search String.
     * @param aOldPattern  the old search String to be replaced.
     * @param aNewPattern  the new String to replace aOldPattern with.
     * @return  String with the replacements.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      if ( aOldPattern.equals("") ) { // an empty pattern would never advance the loop
        return aInput;
      }
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      while ( (idxOld =aInput.indexOf(aOldPattern,startIdx)  ) >=0 ) {
        result.append(aInput.substring(startIdx, idxOld));
        result.append(aNewPattern);
        // Scanning resumes after the match, so inserted text is never rescanned. For example, "a
        // LAN_i18N b" with "ES" gives "a ES b".
        startIdx = idxOld + aOldPattern.length();
      }
      result.append(aInput.substring(startIdx));
      return result.toString();
    }
    
    
    
    
       /**
     * Opens the connection from the pool under the logical connection name
     * "dbcenope". Nothing is opened when the connection was already
     * set up by setConnection method.
     */
    
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        
        if (!bSetConnection) {
            try {
                if (conndbcenope==null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_SMS_EVENTO");
            } catch (Exception excp) {
                strError +="Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        
        return bOk;
    }
    
    
    
    
    
    
   /** Close and free connections. */
    
    
    
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        
        if (!bSetConnection) {
            try {
                if (conndbcenope!=null)
                	refPool.freeConnection("dbcenope","CENOPE_MET_RELA_SMS_EVENTO",conndbcenope);
            } catch (Exception excp) {
                strError +="Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            
            conndbcenope = null;
        }
        
        return bOk;
    }
    
    
    
    
    
    
    /** Execute queries previous preparing statements */
    
    
    private boolean executeQuerys() throws GcqsQuerySystemException {
    	
        try {
        	        	
        	
            // Results are published only after both queries succeed.
            Vector vResultSetAux = new Vector(2);
                    
        
                      
        
        // Process operations for 'CENOPE_QRY_RELA_SMS_EVENTO_GRUPO'
        
        
            // Set query arguments
            Vector vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            
            // The text is parsed as a double and truncated, so "12.7" binds 12 and "1e3" binds
            // 1000. Non-numeric or null text ends as error code -2.
            psGroup.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
                                                
            
            
            // Execute query
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_RELA_SMS_EVENTO_GRUPO");
            vResultSetQuery.add(1,psGroup.executeQuery());
            // Slot 0 holds the group result and slot 1 the event result; getResultSet reads these
            // fixed positions.
            vResultSetAux.add(0,vResultSetQuery);
 // Process operations for 'CENOPE_QRY_RELA_SMS_EVENTO'
        
        
            // Set query arguments
            Vector vQueryArgument1 = (Vector) vArguments.get(1);
            if (vQueryArgument1.size()!=1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            
            // Same parsing rule as the group argument. If this query fails, the group ResultSet
            // stays open on psGroup and vResultSet is unchanged.
            psEvent.setLong(1, new Double((String) vQueryArgument1.get(0)).longValue());
                                                
            
            
            // Execute query
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0,"CENOPE_QRY_RELA_SMS_EVENTO");
            vResultSetQuery1.add(1,psEvent.executeQuery());
            vResultSetAux.add(1,vResultSetQuery1);
            
            
            // Publish the new results
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
    
            		
        
  
}
