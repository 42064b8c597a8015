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
 * Runs CENOPE_QRY_CEI_SUB_COM_PER, with descriptions translated into the language given to init.
 * Connection ownership follows setConnection: a caller's connection is never freed here, while a
 * pooled one is released by closeStatements.
 */
public class CENOPE_MET_CEI_SUB_COM_PER implements IExecutorMethod{
        
         //Member variables
     private String strError = null;
     private String strMethodName = null;        
            
     private Vector vArguments = null; 
     private Vector vResultSet = null;           
                     
     private boolean bSetConnection = false;                
     /**
      * Filled only by init, upper-cased with quotes doubled. init fails on a null language.
      */
     private String strLanguageUser = null;          
     
     private PreparedStatement preparedStatement = null;
            
     private Pool refPool = Pool.getInstance();
     private Connection conndbcenope = null;                 

	/**
	* Default Constructor.
	*/
    public CENOPE_MET_CEI_SUB_COM_PER(){
    }

	/**
	* Initialization.
	*/    
    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry) {
        //Set parameters
        strMethodName = strMethod;
        // Quotes are doubled because the language is written into an SQL literal
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");    
        vArguments = vArgumentValues;
    }        

	/**
	* Set a connection for executing queries.
	*/ 
    public void setConnection(Connection conn) {
        if(conn != null) {       
            // Frees any pooled connection before adopting the caller's one; a null argument is
            // ignored.
            closeConnections();             
            conndbcenope = conn;            
            bSetConnection = true;
        }
    }       
        
	/**
	* Get the numbers of rows.
	*/ 
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        
        return vMaxNumberOfRecords;
    }    

	/**
	* Get the results for a query or a result set.
	*/     
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {        
        if(strQueryName.equals("CENOPE_QRY_CEI_SUB_COM_PER")) {        
           // The single entry is [query name, ResultSet] from the last successful execute; other
           // names fail with code 13.
           return (ResultSet)((Vector)vResultSet.get(0)).get(1);           
        }                                     
        throw new NameNotFoundException((long)13, strQueryName);
    }        
        
	/**
	* Execute the actual method with the arguments provided.
	*
	* @return <code> true </code> if everything went fine.
	* <br>		  
	* @exception isf.util.GcqsQuerySystemException in case of error.
	*/     
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

	/**
	* Execute the actual method with the arguments provided.
	*
	* @return <code> true </code> if everything went fine.
	* <br>		  
	* @exception isf.util.GcqsQuerySystemException in case of error.
	*/     
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {               
        try{
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }catch(GcqsQuerySystemException ex){
            throw ex;
        }catch(SQLException ex){
            throw new GcqsQuerySystemException((long)-1, ex.toString());
        }        
    }
    
	/**
	* Execute the actual method with the arguments provided.
	*
	* @return <code> true </code> if everything went fine.
	* <br>		  
	* @exception isf.util.GcqsQuerySystemException in case of error.
	*/         
    public boolean execute(String strMethod, Vector vArgumentsParam) 
											throws GcqsQuerySystemException{
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

	/**
	* Execute the actual method with the arguments provided.
	*
	* @return <code> true </code> if everything went fine.
	* <br>		  
	* @exception isf.util.GcqsQuerySystemException in case of error.
	*/         
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
    										throws GcqsQuerySystemException{                   
        try{
            // Releases the old statement and pooled connection before preparing again.
            closeStatements(); 
        
            strMethodName = strMethod;
            vArguments = vArgumentsParam;        
        
            prepare(nBrowseMode);                                 
            return executeQuerys();
        }catch(GcqsQuerySystemException ex){
            throw ex;
        }catch(SQLException ex){
            throw new GcqsQuerySystemException((long)-1, ex.toString());
        }        
    }       

	/**
	* Get the actual method's results.
	*/ 
    public Vector getResults() {
        return vResultSet;                		
    }                  

	/**
	* Close the statements of the executor.
	*/ 
    public void closeStatements() throws SQLException {
        strError = new String();                
        boolean bError = false;            
        
        try {
            if(preparedStatement != null)
                preparedStatement.close();    
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", " + 
                        "Error code=" + sqlex.getErrorCode() + ", " +
                        "State=" + sqlex.getSQLState() + "\r\n";            
            bError = true;
        }                        
        preparedStatement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(!bError && bConnOk)
            return;
        throw new SQLException(strError);                    
    }    

	/**
	* Prepare the statements to be executed.
	*/ 
    private void prepare(int nBrowseMode) throws SQLException, 
												 GcqsQuerySystemException {
        if(vArguments.size() != 1) 
            throw new GcqsQuerySystemException((long)6,
                "Arguments blocks and number queries do not match");

        if(!openConnections()) {
            throw new SQLException(strError);
         }         

        // Selects each fuel subtype at most once (DISTINCT), however many consumption rows match.
        // Placeholder 1 is the element id; placeholders 2 and 3 are dates as 'YYYY-MM-DD', and
        // both bounds are inclusive at midnight of the given days.
        String query = "SELECT DISTINCT " +
          "   CVSC.N_SUBTIPO_COMBUSTIBLE AS ID_SUB_COMB, " +
          "   CENBDT_TRASLATE_TEXT (CVSC.DESC_CORTA,'LAN_i18N') AS COD_SUB_COMB, " +
          "   CENBDT_TRASLATE_TEXT (CVSC.DESCRIPCION,'LAN_i18N') AS DES_SUB_COMB " +
          "  FROM " +
          "   CENBDT_V_SUBTIPO_COMBUSTIBLE CVSC, " +
          "   CENCMB_CONSUMOS_OPE CCO, " +
          "   CENBDT_COMBUSTIBLE CC " +
          "  WHERE " +
          "   CCO.ID_SECUENCIAL_ELEMENTOS = ? " +
          "   AND CC.N_COMBUSTIBLE = CCO.N_COMBUSTIBLE " +
          "   AND CC.N_SUBTIPO_COMBUSTIBLE = CVSC.N_SUBTIPO_COMBUSTIBLE " +
          "   AND CCO.FECHA >= TO_DATE( ? , 'YYYY-MM-DD') " +
          "   AND CCO.FECHA <= TO_DATE( ? , 'YYYY-MM-DD')";

        // The language sits in the SQL text, not in a bind value, so it must be spliced in before
        // prepareStatement. Both LAN_i18N markers sit inside quotes, so "es" becomes the literal
        // 'ES'.
        query = replaceLanguage(query, "LAN_i18N", strLanguageUser);
   		preparedStatement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);
    }

    /**
     * Devuelve String de busqueda con el idioma 
     * @param input texto de la consulta
     * @param oldPattern marcador a reemplazar
     * @param newPattern texto que sustituye al marcador
     * @return la consulta con el marcador reemplazado
     */
    public static String replaceLanguage(String input, String oldPattern, String newPattern) {
        
    	// indexOf matches an empty pattern at every position without advancing startIdx, so the
    	// loop below would never end.
    	if (oldPattern.equals("")) {
    		return input;
    	}
    	
    	StringBuffer result = new StringBuffer();
    	int startIdx = 0;
    	int idxOld = 0;
    	
    	// Searching continues in the input after the marker, never in the inserted text, so a
    	// replacement containing the marker is not expanded again. Example: ("a X b X", "X", "ES")
    	// gives "a ES b ES".
    	while ((idxOld = input.indexOf(oldPattern, startIdx)) >= 0) {
    		result.append(input.substring(startIdx, idxOld));
    		result.append(newPattern);
    		startIdx = idxOld + oldPattern.length();
    	}
    	
    	// Adds the tail after the last marker, or the whole input when none was found.
    	result.append(input.substring(startIdx));
    	return result.toString();
    	
    }    
    
	/**
	* Open the connections needed by the executor.
	*/         
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
                        
        if (!bSetConnection){       
            try {                                                            
	            if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_SUB_COM_PER");                     
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
    
        return bOk;
    }

	/**
	* Close the connections used by the executor.
	*/      
    private boolean closeConnections() { 
        boolean bOk = true;
        strError = new String();      
        
        if (!bSetConnection){
            try {                        		
                if (conndbcenope != null )                     
	                refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_SUB_COM_PER", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        	// Cleared even if freeing failed, so the next open goes back to the pool.
        	conndbcenope = null;
        }
        
        return bOk;
    }    
    
	/**
	* The real query executing method.
	*/ 
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try{
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
                  
            vQueryArgument = (Vector)vArguments.get(0);
            // Expects exactly three values: element id, start date and end date.
            if(vQueryArgument.size() != 3)
                throw new GcqsQuerySystemException((long)1, "Invalid number of arguments");

            // Parsed through Double and truncated, so "12.0" binds 12. Bad numbers, nulls or
            // non-Strings end in code -2.
            preparedStatement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            // Dates are bound as text and parsed by TO_DATE, so a malformed date fails at
            // execution with code -1.
            preparedStatement.setString(2, (String)vQueryArgument.get(1));
            preparedStatement.setString(3, (String)vQueryArgument.get(2));
            
            // Create the vector with the results
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_CEI_SUB_COM_PER");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only after success; a failed run keeps the previous results.
            vResultSet = vResultSetAux;
            return true;
        } catch(SQLException sqlex){
            throw new GcqsQuerySystemException((long)-1, sqlex.toString());            
        } catch(GcqsQuerySystemException ex){
            throw ex;
        } catch(Exception ex){
            throw new GcqsQuerySystemException((long)-2, ex.toString());
        }
    }

}
