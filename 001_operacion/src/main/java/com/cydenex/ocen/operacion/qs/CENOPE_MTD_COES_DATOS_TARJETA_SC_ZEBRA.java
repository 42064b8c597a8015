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
 * Runs two read-only queries for one special condition: its header data, and its cards in
 * ascending NUM_TARJETA order. Results are read by query name through getResultSet, or as
 * name/ResultSet pairs through getResults.
 */
public class CENOPE_MTD_COES_DATOS_TARJETA_SC_ZEBRA implements IExecutorMethod {

    /* Variables */
    private String strError           = null;
    private String strMethodName      = null;
    private Vector vArguments         = null;
    private Vector vResultSet         = null;
    private boolean bSetConnection    = false;
    private String strLanguageUser    = null;
    
    private PreparedStatement psCondicion = null;
    private PreparedStatement psTarjetas = null;

    /* Pool and connections variables */
    private Pool refPool = Pool.getInstance();
    /**
     * Either taken from the pool by openConnections or handed in through setConnection.
     * bSetConnection records which one, and only a pool connection is ever freed by this object.
     */
    private Connection conndbcenope = null;

    public CENOPE_MTD_COES_DATOS_TARJETA_SC_ZEBRA() {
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
        // Position 0 holds the condition header and position 1 holds the cards, matching the order
        // in executeQuerys. vResultSet is null until an execute succeeds, so calling this earlier
        // throws a NullPointerException.
        if(strQueryName.equals("CENOPE_QRY_COES_DATOS_TARJETA_SC_ZEBRA")){
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }
        if(strQueryName.equals("CENOPE_QRY_COES_DATOS_TARJETA_SC_ELEM_ZEBRA")){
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
            if(psCondicion != null){
                psCondicion.close();
            }            
        }
        catch(SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", " +
                "Error code=" + sqlex.getErrorCode() + ", " +
                "State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psCondicion = null;
        try{
            if(psTarjetas != null){
        	psTarjetas.close();
            }            
        }
        catch(SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", " +
                "Error code=" + sqlex.getErrorCode() + ", " +
                "State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psTarjetas = null;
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
            // Exactly two argument blocks are required, one per statement, each carrying one ID.
            throw new GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");
        }
        /**********************************************************************/
        /* Open connections                                                   */
        /**********************************************************************/

        if(!openConnections())
            throw new SQLException(strError);
        
        /* Build the SQL String and create the first statement */
        String sqlCondicion = 
            "SELECT C.ID_GRUPO, " +
            "  C.COD_COND_ESPECIAL, " +        
            "  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = C.ID_GRUPO) AS NOM_GRUPO, " +
            "  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = C.ID_SISTEMA) AS NOM_SISTEMA, " +
            "  DECODE( C.ID_EQUIPO_BDI, null, (DES_EQUIPO_NO_BDI || '-' || ITEM_KKS), " +
            "  ((SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = C.ID_EQUIPO_BDI) || ' KKS: ' || ITEM_KKS)) AS NOM_EQUIPO, " +        
            "  C.NUM_OT, " +
            "  ((SELECT COUNT(*) FROM CENOPE_COES_TARJETAS WHERE ID_COND_ESP = C.ID_COND_ESP) " +
            "  + TRUNC(((SELECT COUNT(*) FROM CENOPE_COES_TARJETAS WHERE ID_COND_ESP = C.ID_COND_ESP)/5.01),0) + 1) AS TOTAL_TARJETAS, " +
            "  C.INSTRUCCION, " +
            "  (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = C.RESPONSABLE_ALTA) AS RESPONSABLE_ALTA, " +
            "  TO_CHAR(FEC_HOR_ALTA_TS,'DD/MM/YYYY') AS FEC_HOR_ALTA_TS_FECHA, " +
            "  TO_CHAR(FEC_HOR_ALTA_TS,'HH24:MI :SS' ) AS FEC_HOR_ALTA_TS_HORA " +
            "  FROM CENOPE_COES_COND_ESP C " + 
            "  WHERE C.ID_COND_ESP = ?";
        // TOTAL_TARJETAS is the card count, plus the count divided by 5.01 and truncated, plus
        // one. So 5 cards give 5+0+1=6, 6 cards give 6+1+1=8, and 11 cards give 11+2+1=14. DECODE
        // takes the non-BDI description when ID_EQUIPO_BDI is null, because Oracle DECODE treats
        // two nulls as equal. This SQL contains no LAN_i18N marker, so the call leaves it
        // unchanged.
        sqlCondicion=replaceLanguage(sqlCondicion,"LAN_i18N",strLanguageUser);
        // The cursor type comes from the caller's browse mode. The statement is always read-only.
        psCondicion = conndbcenope.prepareStatement(sqlCondicion,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit for this statement.
        psCondicion.setMaxRows(0); 
        
        /* Build the SQL String and create the second statement */
        String sqlTarjetas = 
            "SELECT " +
            "   NUM_TARJETA, " +
            "   DECODE( ID_ELEM_BDI, null, (ITEM_KKS || ' - ' || DES_ELEM_NO_BDI), " +
            "  (ITEM_KKS|| ' - ' || (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_ELEM_BDI))) AS NOM_ELEMENTO, " +
            "   POSICION_ESTADO " +
            "   FROM CENOPE_COES_TARJETAS " +
            "   WHERE ID_COND_ESP = ? " +
            "   ORDER BY NUM_TARJETA ASC";
        // The name falls back to DES_ELEM_NO_BDI when ID_ELEM_BDI is null, and is otherwise looked
        // up in CENBDE_ELEMENTOS. Either way it is prefixed by ITEM_KKS. The text has no LAN_i18N
        // marker and passes through unchanged.
        sqlTarjetas=replaceLanguage(sqlTarjetas,"LAN_i18N",strLanguageUser);
        psTarjetas = conndbcenope.prepareStatement(sqlTarjetas,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        psTarjetas.setMaxRows(0);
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
                        "CENOPE_MTD_COES_DATOS_TARJETA_SC_ZEBRA");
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
                    refPool.freeConnection("dbcenope","CENOPE_MTD_COES_DATOS_TARJETA_SC_ZEBRA",conndbcenope);                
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
            psCondicion.setLong(1, (new Double((String) vFirstQueryArgument.get(0))).longValue());
            
            Vector vFirstResultSetQuery = new Vector(2);
            vFirstResultSetQuery.add(0,"CENOPE_QRY_COES_DATOS_TARJETA_SC_ZEBRA");
            vFirstResultSetQuery.add(1,psCondicion.executeQuery());
            vResultSetAux.add(0,vFirstResultSetQuery);
            
            Vector vSecondQueryArgument = (Vector) vArguments.get(1);
            // The card query binds its own value from the second block, which is independent of
            // the first block and must also hold exactly one value.
            if(vSecondQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L,
                    "Invalid number of arguments");
            
            psTarjetas.setLong(1, (new Double((String) vSecondQueryArgument.get(0))).longValue());
                        
            Vector vSecondResultSetQuery = new Vector(2);
            vSecondResultSetQuery.add(0,"CENOPE_QRY_COES_DATOS_TARJETA_SC_ELEM_ZEBRA");
            vSecondResultSetQuery.add(1,psTarjetas.executeQuery());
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
