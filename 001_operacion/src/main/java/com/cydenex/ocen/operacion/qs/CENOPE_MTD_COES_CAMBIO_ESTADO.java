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
 * Runs two read-only queries on the dbcenope connection: the destination states reachable from one
 * origin state, and the responsible users with their names. Results are read by query name through
 * getResultSet, or as name/ResultSet pairs through getResults.
 */
public class CENOPE_MTD_COES_CAMBIO_ESTADO implements IExecutorMethod {

    /* Variables */
    private String strError           = null;
    private String strMethodName      = null;
    private Vector vArguments         = null;
    private Vector vResultSet         = null;
    private boolean bSetConnection    = false;
    private String strLanguageUser    = null;
    
    private PreparedStatement psEstados = null;
    private PreparedStatement psResponsables = null;

    /* Pool and connections variables */
    private Pool refPool = Pool.getInstance();
    /**
     * Either taken from the pool by openConnections or handed in through setConnection.
     * bSetConnection records which one, and only a pool connection is ever freed by this object.
     */
    private Connection conndbcenope = null;

    public CENOPE_MTD_COES_CAMBIO_ESTADO() {
    }   
    
    /**
     * Initializes the object info
     * @param String strMethod, name of the method
     * @param Vector vArgumentValues, method arguments
     * @param long lUserId, user identifier
     * @param String strUserName, user name
     * @param long lProfileId,perfil del usuario que ejecuta la query
     * @param String strLanguage,idioma del usuario
     * @param String strCountry,pais del usuario
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId,String strUserName,long lProfileId,String strLanguage, String strCountry){
        this.strMethodName = strMethod;
        // strLanguage must not be null. The upper-cased value is what replaceLanguage substitutes
        // into the SQL.
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
    }    
    /* Pre: Must get connection before make the query 
     *      Must have valid into args 
     * */ 
    public void setConnection(Connection conn){
        // A null connection is ignored and the pool stays in use. Once a connection is set,
        // bSetConnection stays true, so this object never frees or replaces it. Closing it is left
        // to the caller.
        if(conn != null ){
            /* Firs close the current connections and then assign new connection */
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    
    /**
     * Returns the maximum number of records and last changed
     * @return Vector vMaxNumberOfRecords,contains
     *         vMaxNumberOfRecords.get(0) = max number of records
     *         vMaxNumberOfRecords.get(1) = last changed  
     */
    public Vector getMaxNumberOfRecords(){
        // Always reports 0 and 0, so no record limit or change marker comes from this method.
        Vector vMaxNumberOfRecords = new Vector(2);
        /* Max number of records */
        vMaxNumberOfRecords.add(0,new Integer(0));
        /* Last changed record in the query used to denote that the 
         * table has been modified.
         */
        vMaxNumberOfRecords.add(1,new Integer(0));
        
        return vMaxNumberOfRecords;
    }
    
    /**
    * getResultSet(String strQueryName)
    * @param strQueryName general identifier of the query.
    * @return ResultSet result set from this query.
    * @throws NameNotFoundException.
    **/
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
        // Positions 0 and 1 follow the order in which executeQuerys stores the pairs. vResultSet
        // is null until an execute succeeds, so calling this earlier throws a
        // NullPointerException.
        if(strQueryName.equals("CENOPE_QRY_COES_ESTADOS_REL")){
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }
        if(strQueryName.equals("CENOPE_QRY_COES_RESPONSABLES")){
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
        }
        // Any other query name fails with code 13.
        throw new NameNotFoundException(
            13L,
            strQueryName
        );
    }
    
    /**
     * Executes the statements with the default cursor behaviour ResultSet.TYPE_FORWARD_ONLY
     * @return true if the query was executed successfully
     */
    public boolean execute() throws GcqsQuerySystemException{
        return (execute(ResultSet.TYPE_FORWARD_ONLY)); 
    }

    /**
     * Executes the statements and returns success
     * @return true if the query was executed successfully, false otherwise
     * @throws GcqsQuerySystemException if an exception is thrown
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
        try
        {
            /* Prepare all statements */
            closeStatements();
            prepare(nBrowseMode);
            
            /* Execute the querys */
            return (executeQuerys());
        }
        catch(GcqsQuerySystemException ex)
        {
            // Rethrown as is, so its own code (1 or 6) is not replaced by -1.
            throw ex;
        }
        catch(SQLException ex)
        {
            // Failures opening the connection or preparing the SQL surface as code -1.
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }
    
    /**
     * Executes the query with the new arguments and returns success
     * @param String strMethod, name of the method
     * @param Vector vArgumentsParam, new method arguments 
     * @return true if the query was executed successfully, 
     *         false otherwise 
     * @throws GcqsQuerySystemException if an exception is thrown
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
        return (execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY)); 
    }
    
    /**
     * Executes the query with the new arguments and returns success
     * @param String strMethod, name of the method
     * @param Vector vArgumentsParam, new method arguments 
     * @param int nBrowseMode, mode of browsing of the ResultSet obtained for the 
     *                         query in a Statement
     * @return true if the query was executed successfully, 
     *         false otherwise 
     * @throws GcqsQuerySystemException if an exception is thrown
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
        // Old statements are closed and a pool connection is released before preparing again. With
        // a connection from setConnection, the same connection is reused.
        try{
            /* before the arguments changing we close the statements and the connections */
            closeStatements();
            /* change method name and arguments */
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            /* Prepare the querys */
            prepare(nBrowseMode);
            /* Execute */
            return (executeQuerys());
        }catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }
    
    /**
     * Returns the objects of the query
     * @return vResultSet which contains the objects of the query
     */
    public Vector getResults(){
        return vResultSet;
    }
    
    /**
     * Closes the open statements in the prepare() and returns the connections
     * to the pool.
     * Must call this method before terminate (if there was an exception in execute method)
     * @throws SQLException if an exception is thrown
     */
    public void closeStatements() throws SQLException{
        /* Init error string */
        strError = new String();
        // Each statement is closed in its own try, so a failure on the first still closes the
        // second. Both fields are cleared even when close fails.
        boolean bError = false;
        try{
            if(psEstados != null){
                psEstados.close();
            }            
        }
        catch(SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", " +
                "Error code=" + sqlex.getErrorCode() + ", " +
                "State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psEstados = null;
        try{
            if(psResponsables != null){
        	psResponsables.close();
            }            
        }
        catch(SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", " +
                "Error code=" + sqlex.getErrorCode() + ", " +
                "State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psResponsables = null;
        /* Now close connections */
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk){
            // If a statement close failed, the message lists those failures.
            throw new SQLException(strError);
        }
    }
    
    /**
     * Prepare the SQL statements
     * @param nBrowseMode, cursor behaviour
     * @throws SQLException if an exception is thrown
     */
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException{
        /**********************************************************************/
        /* In this section we must check the value of vArguments before do  */
        /*  anything, for instance, check the number of querys and execute  */
        /* the operation.                                                   */
        /**********************************************************************/
        if(vArguments.size() != 2){
            // Exactly two argument blocks are required, one per statement, in the order the
            // statements run.
            throw new GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");
        }
        /**********************************************************************/
        /* Open connections                                                   */
        /**********************************************************************/

        if(!openConnections())
            throw new SQLException(strError);
        
        /* Build the SQL String and create the first statement */
        String sqlEstados = 
          "SELECT CENOPE_COES_ESTADOS.ID_ESTADO, CENOPE_COES_ESTADOS.DES_ESTADO,"
         +"IND_DEFECTO "
         +"  FROM CENOPE_COES_REL_ESTADOS, CENOPE_COES_ESTADOS "
         +"  WHERE "               
         +"  CENOPE_COES_REL_ESTADOS.ID_ESTADO_ORIGEN = ? "
         +"  AND CENOPE_COES_ESTADOS.ID_ESTADO = CENOPE_COES_REL_ESTADOS.ID_ESTADO_DESTINO"
        ;
        // This SQL contains no LAN_i18N marker, so the call leaves it unchanged.
        sqlEstados=replaceLanguage(sqlEstados,"LAN_i18N",strLanguageUser);
        // The cursor type comes from the caller's browse mode. The statement is always read-only.
        psEstados = conndbcenope.prepareStatement(sqlEstados,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit for this statement.
        psEstados.setMaxRows(0); 
        
        /* Build the SQL String and create the second statement */
        String sqlResponsables = 
          "SELECT RESP.USER_ID, USU.NAME AS USER_NAME "
         +" FROM CENOPE_COES_RESPONSABLES RESP, GCSS_USER USU "
         +" WHERE RESP.USER_ID = USU.USER_ID"
        ;
        sqlResponsables=replaceLanguage(sqlResponsables,"LAN_i18N",strLanguageUser);
        psResponsables = conndbcenope.prepareStatement(sqlResponsables,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        psResponsables.setMaxRows(0);
    }
    
    /**
     * Replaces every non-overlapping occurrence from left to right. For example, ("A LAN_i18N B
     * LAN_i18N", "LAN_i18N", "ES") gives "A ES B ES". Inserted text is not searched again.
     */
    public static String replaceLanguage(String input, String oldPattern, String newPattern) {
	// An empty pattern would match at startIdx on every pass without advancing, so the input is
	// returned unchanged.
	if (oldPattern.equals("")) return input; 
	StringBuffer result = new StringBuffer();
	int startIdx = 0;
	int idxOld = 0;
	while ((idxOld = input.indexOf(oldPattern, startIdx))>=0) {
	    result.append(input.substring(startIdx, idxOld));
	    result.append(newPattern);
	    startIdx = idxOld + oldPattern.length();
	} 
	result.append(input.substring(startIdx));
	return result.toString();
    }    
    /**
     * Open the necessary connections to pools and databases
     * @return true if there wasn't any exception, false otherwise
     */
    private boolean openConnections(){
        boolean bOk = true;
        /* Initial assumption: no errors */
        strError = new String();
        
        /* Check if we must get the connection */
        if(!bSetConnection){            
            try{
                // A connection already held is reused across executes instead of taking another
                // one from the pool.
                if(conndbcenope == null) {
                    conndbcenope =             
                        refPool.getConnection("dbcenope",
                        "CENOPE_MTD_COES_CAMBIO_ESTADO");
                }
            }
            catch(Exception excp){ 
                // A pool error becomes a false return, which prepare raises as an SQLException
                // carrying this text.
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return (bOk);
    }
    /**
     * Close the necessary connections to pools and databases
     * @return true if there wasn't any exception, false otherwise
     */
    private boolean closeConnections(){
        boolean bOk = true;
        /* Initial assumption: no errors */
        strError = new String();
        /* Check if we must free the connection */
        if(!bSetConnection){        
            try
            {
                if(conndbcenope != null) 
                    refPool.freeConnection("dbcenope","CENOPE_MTD_COES_CAMBIO_ESTADO",conndbcenope);                
            }
            catch(Exception excp){ 
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            } 
            // Cleared even when freeing fails, so the next openConnections asks the pool for a new
            // connection.
            conndbcenope = null;   
        }
        return (bOk);
    }
    /**
     * Execute the querys and store the result in vResultSet
     * @return true if the query was executed successfully, false otherwise
     * @throws GcqsQuerySystemException if exception is thrown
     */
    private boolean executeQuerys() throws GcqsQuerySystemException{
        try{                                   
            /* Structure in this way:
             * Vector(Vector("Query name",ResultSet), Vector("Query name2",ResultSet2),etc.)
             */
            Vector vResultSetAux = new Vector(2);
            Vector vFirstQueryArgument = (Vector) vArguments.get(0);
            if(vFirstQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L,
                    "Invalid number of arguments");
            
            // The single value is a numeric string, parsed as a double and truncated toward zero.
            // For example, "42.9" gives 42 and "1E3" gives 1000. A non-numeric string or a
            // non-String value ends as code -2.
            psEstados.setLong(1, (new Double((String) vFirstQueryArgument.get(0))).longValue());
            
            Vector vFirstResultSetQuery = new Vector(2);
            vFirstResultSetQuery.add(0,"CENOPE_QRY_COES_ESTADOS_REL");
            vFirstResultSetQuery.add(1,psEstados.executeQuery());
            vResultSetAux.add(0,vFirstResultSetQuery);
            
            Vector vSecondQueryArgument = (Vector) vArguments.get(1);
            // The responsibles query has no parameters, so its block must be empty.
            if(vSecondQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1L,
                    "Invalid number of arguments");
                        
            Vector vSecondResultSetQuery = new Vector(2);
            vSecondResultSetQuery.add(0,"CENOPE_QRY_COES_RESPONSABLES");
            vSecondResultSetQuery.add(1,psResponsables.executeQuery());
            vResultSetAux.add(1,vSecondResultSetQuery);
            
            // The previous results are replaced only after both queries succeed. On any failure,
            // vResultSet keeps the earlier list.
            vResultSet = vResultSetAux;
            return (true);
        }
        catch(SQLException sqlex)
        {
            // Catch order matters here. SQLException maps to -1, this method's own exceptions pass
            // through with their codes, and anything else (bad number, wrong type) maps to -2.
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }
    }
}
